/*
 * Lets a store model own design packages, data packages, business rules and physical targets. Both
 * package kinds offer plain add, add through _addLinkUniqueName with '_', remove one, a sorted
 * set, a caller-typed iterator, a count and lookup by name. Business rules have add, set, iterator
 * and name lookup but no unique-name add, remove or count. Physical targets can only be added, and
 * only through the unique-name path.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public class MIRStoreModel extends MIRModel {
	static final MIRMetaClass META = new MIRMetaClass(MIRStoreModel.class, 2, MIRModel.META);
	/**
	 * Design and data packages use separate links with different targets, 9 and 141, but the same
	 * reverse name, StoreModel.
	 */
	static final MIRMetaLink L_DESIGN_PACKAGE = META.link(24, "DesignPackage", 9, true, 3, "StoreModel");
	static final MIRMetaLink L_DATA_PACKAGE = META.link(25, "DataPackage", 141, true, 3, "StoreModel");
	static final MIRMetaLink L_BUSINESS_RULE = META.link(26, "BusinessRule", 100, true, 3, "StoreModel");
	static final MIRMetaLink L_PHYSICAL_TARGET = META.link(27, "PhysicalTarget", 53, true, 3, "StoreModel");

	public MIRStoreModel() {
	}

	/**
	 * Builds a store model from an existing one by handing source to setFrom.
	 */
	public MIRStoreModel(MIRStoreModel source) {
		setFrom(source);
	}

	public boolean addDesignPackage(MIRDesignPackage value) { return _addLink(L_DESIGN_PACKAGE, value); }
	/**
	 * Same link as addDesignPackage, but the add goes through _addLinkUniqueName with '_' as its
	 * last argument; the data-package variant below works the same way.
	 */
	public boolean addDesignPackageUniqueName(MIRDesignPackage value) { return _addLinkUniqueName(L_DESIGN_PACKAGE, value, '_'); }
	public boolean removeDesignPackage(MIRDesignPackage value) { return _removeLink(L_DESIGN_PACKAGE, value); }
	public SortedSet<MIRDesignPackage> getDesignPackages() { return this.<MIRDesignPackage>_getLinks(L_DESIGN_PACKAGE); }
	/**
	 * T is not checked here; a T narrower than the stored packages fails with ClassCastException
	 * only when an element is read.
	 */
	public <T extends MIRDesignPackage> Iterator<T> getDesignPackageIterator() { return this.<T>_getLinkIterator(L_DESIGN_PACKAGE); }
	public int getDesignPackageCount() { return _getLinkCount(L_DESIGN_PACKAGE); }
	/**
	 * Finds one design package by name through _findLink and casts it to MIRDesignPackage.
	 */
	public MIRDesignPackage getDesignPackage(String name) { return (MIRDesignPackage) _findLink(L_DESIGN_PACKAGE, name); }
	public boolean addDataPackage(MIRDataPackage value) { return _addLink(L_DATA_PACKAGE, value); }
	public boolean addDataPackageUniqueName(MIRDataPackage value) { return _addLinkUniqueName(L_DATA_PACKAGE, value, '_'); }
	/**
	 * Removes the one data package given through _removeLink.
	 */
	public boolean removeDataPackage(MIRDataPackage value) { return _removeLink(L_DATA_PACKAGE, value); }
	public SortedSet<MIRDataPackage> getDataPackages() { return this.<MIRDataPackage>_getLinks(L_DATA_PACKAGE); }
	public <T extends MIRDataPackage> Iterator<T> getDataPackageIterator() { return this.<T>_getLinkIterator(L_DATA_PACKAGE); }
	public int getDataPackageCount() { return _getLinkCount(L_DATA_PACKAGE); }
	public MIRDataPackage getDataPackage(String name) { return (MIRDataPackage) _findLink(L_DATA_PACKAGE, name); }
	public boolean addBusinessRule(MIRBusinessRule value) { return _addLink(L_BUSINESS_RULE, value); }
	public SortedSet<MIRBusinessRule> getBusinessRules() { return this.<MIRBusinessRule>_getLinks(L_BUSINESS_RULE); }
	public <T extends MIRBusinessRule> Iterator<T> getBusinessRuleIterator() { return this.<T>_getLinkIterator(L_BUSINESS_RULE); }
	/**
	 * Name lookup for business rules, cast to MIRBusinessRule.
	 */
	public MIRBusinessRule getBusinessRule(String name) { return (MIRBusinessRule) _findLink(L_BUSINESS_RULE, name); }
	/**
	 * The only add for physical targets in this class, and it always passes '_' to
	 * _addLinkUniqueName.
	 */
	public boolean addPhysicalTargetUniqueName(MIRPhysicalTarget value) { return _addLinkUniqueName(L_PHYSICAL_TARGET, value, '_'); }
}
