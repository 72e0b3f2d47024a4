/*
 * Typed access for a design package to three links declared on its metaclass: many diagrams, one
 * default class diagram and a store model. Each method passes its link constant to an inherited
 * generic link helper.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public class MIRDesignPackage extends MIRPackage {
	static final MIRMetaClass META = new MIRMetaClass(MIRDesignPackage.class, 9, MIRPackage.META);
	/**
	 * This link targets metaclass 10, which is MIRDiagram's id. Its reverse name "DesignPackage"
	 * is the name of MIRDiagram's L_DESIGN_PACKAGE, so the two constants describe one link from
	 * both ends.
	 */
	static final MIRMetaLink L_DIAGRAM = META.link(45, "Diagram", 10, true, 3, "DesignPackage");
	static final MIRMetaLink L_DEFAULT_DIAGRAM = META.link(46, "DefaultDiagram", 11, false, 0, "DefaultOfDesignPackage");
	static final MIRMetaLink L_STORE_MODEL = META.link(47, "StoreModel", 2, false, 2, "DesignPackage");

	public boolean addDiagram(MIRDiagram value) { return _addLink(L_DIAGRAM, value); }
	public boolean addDiagramUniqueName(MIRDiagram value) { return _addLinkUniqueName(L_DIAGRAM, value, '_'); }
	public SortedSet<MIRDiagram> getDiagrams() { return this.<MIRDiagram>_getLinks(L_DIAGRAM); }
	public <T extends MIRDiagram> Iterator<T> getDiagramIterator() { return this.<T>_getLinkIterator(L_DIAGRAM); }
	public int getDiagramCount() { return _getLinkCount(L_DIAGRAM); }
	public MIRDiagram getDiagram(String name) { return (MIRDiagram) _findLink(L_DIAGRAM, name); }
	public boolean addDefaultDiagram(MIRClassDiagram value) { return _addLink(L_DEFAULT_DIAGRAM, value); }
	public boolean addStoreModel(MIRStoreModel value) { return _addLink(L_STORE_MODEL, value); }
}
