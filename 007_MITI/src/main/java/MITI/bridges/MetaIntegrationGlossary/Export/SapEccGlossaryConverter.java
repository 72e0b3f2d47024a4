/*
 * Builds a glossary model from an SAP ECC model: a depth traversal collects design packages and
 * derived types whose native type is DataElement or Domain, then packages become categories,
 * domains with values become conceptual domains, and data elements become terms. Every converted
 * source object is recorded in object2GlossaryMap, which later steps use to find parent categories
 * and supertype domains, so packages must be converted before domains and data elements, and all
 * domains before their hierarchy is linked. Categories left empty are deleted at the end. The
 * collections are fields, so a second convert call on the same instance also sees what the first
 * collected.
 */
package MITI.bridges.MetaIntegrationGlossary.Export;

import MITI.MIRException;
import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.MIRCategory;
import MITI.sdk.MIRConceptualDomain;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRGlossaryModel;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRTerm;
import MITI.sdk.MIRTypeValue;
import MITI.sdk.MIR_Object;
import MITI.util.VersionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class SapEccGlossaryConverter implements IGlossaryConverter {

	private MIRModel model = null;
	private MIRGlossaryModel glossary = null;
	/**
	 * Maps each source object passed to setCommon to the glossary object made from it; lookups by
	 * namespace or parent return null for objects never converted.
	 */
	private HashMap<MIRElement, MIRElement> object2GlossaryMap = new HashMap<MIRElement, MIRElement>();
	
	/**
	 * Kept in traversal order, which convertDesignPackage relies on: a nested package's parent
	 * must already be converted when the child is.
	 */
	private ArrayList<MIRDesignPackage> designPackages = new ArrayList<MIRDesignPackage>();
	private HashSet<MIRDerivedType> dataElements = new HashSet<MIRDerivedType>();
	private HashSet<MIRDerivedType> domains = new HashSet<MIRDerivedType>();
	
	/**
	 * Traversal callback that only gathers objects into the three collections; it creates nothing
	 * in the glossary.
	 */
	private class ObjectCollector implements MIR_Object.MIRTraversalOperation {

		@Override
		public boolean traverse(MIRObject object) {
			short elemType = object.getElementType();
			// Decides which objects the depth traversal processes and descends into: the model,
			// its design packages (9) and the derived types (5) they hold, the domains and data
			// elements that pre_process collects.
			if ((elemType == 2) || (elemType == 9) || (elemType == 5)) {
				return true;
			}
			
			return false;
		}

		@Override
		public void pre_process(MIRObject object, boolean parentTraversed) {
			if (object instanceof MIRDesignPackage) {
				designPackages.add((MIRDesignPackage) object);
			}
			else if (object instanceof MIRDerivedType) {
				if (((MIRDerivedType)object).getNativeType().equals("DataElement")) {
					dataElements.add((MIRDerivedType) object);
				} else if (((MIRDerivedType)object).getNativeType().equals("Domain")) {
					domains.add((MIRDerivedType) object);	
				}
			}
			
		}

		@Override
		public void post_process(MIRObject object) {
			
		}
		
	}
	
	
	
	/**
	 * Create a MIRGlossaryModel from a given object model 
	 * @throws MIRException 
	 */
	@Override
	public MIRGlossaryModel convert(MIRModel model) throws MIRException {
		
		this.model = model;
		
		// Alone Glossary model, return *******************************************
		if (this.model.isInstanceOf((short) 266)) {
			return (MIRGlossaryModel)this.model;
		}

		// traverse the model and find relevant objects to import
		ObjectCollector collector = new ObjectCollector();
		this.model.depthTraversal(collector);
		
		// Create the glossary
		glossary = new MIRGlossaryModel(); 
		glossary.setName(this.model.getName());
		glossary.setDescription(this.model.getDescription());

		glossary.setDesignLevel((byte) 1);
		glossary.setStoreType((byte) 3);
		glossary.addMetadataOrigin(generateMetadataOrigin(ProfileIds.META_INTEGRATION__GLOSSARY));
		glossary.setSystemType(model.getSystemType());
	
		//-----------------------------------------------------------
		// convert all the objects
		//-----------------------------------------------------------
		for (MIRDesignPackage dp : designPackages) {
			convertDesignPackage(dp);
		}
		
		for (MIRDerivedType dom : domains) {
			convertDomain(dom);
		}

		for (MIRDerivedType de : dataElements) {
			convertDataElement(de);
		}
				
		//-----------------------------------------------------------
		// now set up the hierarchy between domains
		//-----------------------------------------------------------
		for (MIRDerivedType dom : domains) {
			MIRConceptualDomain glossDom = (MIRConceptualDomain)object2GlossaryMap.get(dom);
			if (glossDom == null) continue;
			
			MIRConcreteType concreteType = dom.getDerivedFromConcreteType();
			if (concreteType.isInstanceOf((short) 5)) {
				if (((MIRDerivedType)concreteType).getUserDefined()) {
					MIRConceptualDomain superDom = (MIRConceptualDomain)object2GlossaryMap.get(concreteType);
					if (superDom == null) continue;
					
					glossDom.addSupertypeConceptualDomain(superDom);
				}
			}
		}
		
		// cleanup the glossary
		this.cleanupGlossary(glossary);
		
		return glossary;
	}

	
	private void setCommon(MIRModelObject modelObj, MIRElement glossObj) {
		glossObj.setName(modelObj.getName());
		// Falls back to the type value's own value when the source name is empty, e.g. a value "A"
		// with no name yields a term named "A".
		if (glossObj.getName().isEmpty() && modelObj instanceof MIRTypeValue) 
			glossObj.setName(((MIRTypeValue)modelObj).getValue());
		
		glossObj.setDescription(modelObj.getDescription());
		
		// remember the glossary object
		object2GlossaryMap.put(modelObj, glossObj);		
	}

	private void convertDesignPackage(MIRDesignPackage dp) {
		MIRCategory cat = new MIRCategory();
		setCommon(dp, cat);
		
		// if the parent is the model, add to glossary
		if (dp.getParent() == this.model) {
			glossary.addCategory(cat);
		} else if (dp.getNamespace() instanceof MIRDesignPackage) {
			MIRCategory parentCat = (MIRCategory)object2GlossaryMap.get(dp.getParent());
			parentCat.addNamespaceElement(cat);
		}
	}
	
	private void convertDataElement(MIRDerivedType de) {
		MIRNamespace ns = de.getNamespace();
		MIRCategory cat = (MIRCategory) object2GlossaryMap.get(ns);

		MIRTerm term = new MIRTerm();
		setCommon(de, term);
		// Replaces the name from setCommon with the physical name, which also serves as the
		// abbreviation.
		term.setName(de.getPhysicalName());
		term.setAbbreviation(de.getPhysicalName());
		term.setType((byte) 1);
		term.setDocumentation(de.getComment());
		
		// Added with a unique name to the category of the package that owns the data element; that
		// package must have been converted already.
		cat.addNamespaceElementUniqueName(term);
		
		// handle imported package data elements
		Iterator iter = de.getImportedByPackageIterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			if (obj instanceof MIRDesignPackage) {
				MIRDesignPackage dp = (MIRDesignPackage)obj;
				
				MIRCategory importedCat = (MIRCategory)object2GlossaryMap.get(dp);
				if (importedCat != null) {
					importedCat.addImportedNamespaceElement(term);
				}
			}
		}
	}
		
	private void convertDomain(MIRDerivedType dom) {
		// handle the case of a domain with no typevalues
		if (dom.getTypeValueCount()==0) {
			return;
		}
		
		MIRNamespace ns = dom.getNamespace();
		MIRCategory cat = (MIRCategory) object2GlossaryMap.get(ns);
		
		MIRConceptualDomain glossDom = new MIRConceptualDomain();
		setCommon(dom, glossDom);
		
		// A non-user-defined copy of the domain's type that carries the values attached to the
		// glossary domain.
		MIRDerivedType derivedType = new MIRDerivedType();
		derivedType.setName(dom.getName());
		derivedType.setDataType(dom.getDataType());
		derivedType.setUserDefined(false);
		derivedType.setLength(dom.getLength());
		derivedType.setScale(dom.getScale());
		
		glossDom.addDerivedType(derivedType);
		
		// for the domain, create a term for each valid domain value
		Iterator iter = dom.getTypeValueIterator();
		while (iter.hasNext()) {
			MIRTypeValue tv = (MIRTypeValue)iter.next();
			// Values with an empty string are skipped, so a domain whose values are all empty
			// still gets a conceptual domain with no terms.
			if (tv.getValue().length() == 0) continue;
			
			MIRTerm term = new MIRTerm();
			setCommon(tv, term);
			glossDom.addNamespaceElement(term);
			    
			// One copy of the value is shared by the derived type and the term, linking the two.
			MIRTypeValue newValue = new MIRTypeValue(tv);
			derivedType.addTypeValue(newValue);
			term.addTypeValue(newValue);
		}

		cat.addNamespaceElementUniqueName(glossDom);
	}
	
	static void cleanupGlossary(MIRGlossaryModel gloss) {
		// cleanup the glossary, removing any empty categories
		List<MIRNamespaceElement> emptyCats = new ArrayList<MIRNamespaceElement>();
		for (Iterator iter = gloss.getCategoryIterator(); iter.hasNext( ); ) {
			MIRCategory cat = (MIRCategory)iter.next();
			
			if (cleanupCategory(cat)) {
				emptyCats.add(cat);				
			}
		}
		// Deletion happens after the loop so the category iterator is not changed while in use.
		for (MIRNamespaceElement elem : emptyCats) {
			elem.delete();
		}
	}

	/**
	 * Cleans subcategories depth first, so emptiness propagates upward: if category A holds only B
	 * and B is empty, B is deleted here and A then reports itself empty to its caller.
	 */
	private static boolean cleanupCategory(MIRCategory cat) {
		List<MIRNamespaceElement> emptyCats = new ArrayList<MIRNamespaceElement>();
		for (Iterator iter = cat.getNamespaceElementIterator(); iter.hasNext( ); ) {
			MIRNamespaceElement elem = (MIRNamespaceElement)iter.next();
			if (elem instanceof MIRCategory) {
				if (cleanupCategory((MIRCategory)elem)) {
					emptyCats.add(elem);				
				}
			}
		}
		for (MIRNamespaceElement elem : emptyCats) {
			elem.delete();
		}
		
		// return true if the category has no objects left in it
		if (cat.getNamespaceElementCount() == 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Generate the MetadataOrigin object for the generated glossary.
	 */
	@SuppressWarnings("boxing")
	static MIRMetadataOrigin generateMetadataOrigin(int profileId) {
		// Names the tool and bridge; the version strings are set only when version info for the
		// jar loads.
		MIRMetadataOrigin bo = new MIRMetadataOrigin();
		VersionInfo vi = VersionInfo.loadMitiJar(SapEccGlossaryConverter.class);
		bo.setBridgeName("Metadata Manager");
		bo.setToolName("Metadata Manager");
		if (vi != null) {
			bo.setBridgeVersion(vi.getVersionString());
			bo.setToolVersion(vi.getVersionString());
		}

		bo.setProfileId(profileId);
		return bo;
	}
}
