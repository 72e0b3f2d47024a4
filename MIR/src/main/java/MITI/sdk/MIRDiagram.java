/*
 * Abstract base for diagrams. It holds a background color and a maximum definition length as int
 * attributes, and links to presentation elements, model elements and the owning design package.
 * Each accessor forwards to the inherited helpers with its meta constant. The design package link
 * is the reverse end of MIRDesignPackage's L_DIAGRAM.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public abstract class MIRDiagram extends MIRModelElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRDiagram.class, 10, MIRModelElement.META);
	static final MIRMetaAttribute A_BACKGROUND_COLOR = META.attribute(41, "BackgroundColor", 0);
	static final MIRMetaAttribute A_MAX_DEFINITION_LENGTH = META.attribute(42, "MaxDefinitionLength", 0);
	static final MIRMetaLink L_PRESENTATION_ELEMENT = META.link(67, "PresentationElement", 61, true, 3, "Diagram");
	static final MIRMetaLink L_MODEL_ELEMENT = META.link(68, "ModelElement", 12, true, 0, "Diagram");
	static final MIRMetaLink L_DESIGN_PACKAGE = META.link(69, "DesignPackage", 9, false, 2, "Diagram");

	public void setBackgroundColor(int value) { _setAttribute(A_BACKGROUND_COLOR, value); }
	/**
	 * Unboxes an Integer; the int 0 registered for A_MAX_DEFINITION_LENGTH keeps the stored type
	 * consistent with this cast.
	 */
	public int getMaxDefinitionLength() { return (Integer) _getAttribute(A_MAX_DEFINITION_LENGTH); }
	public void setMaxDefinitionLength(int value) { _setAttribute(A_MAX_DEFINITION_LENGTH, value); }
	public boolean addPresentationElement(MIRPresentationElement value) { return _addLink(L_PRESENTATION_ELEMENT, value); }
	public boolean addModelElement(MIRModelElement value) { return _addLink(L_MODEL_ELEMENT, value); }
	public SortedSet<MIRModelElement> getModelElements() { return this.<MIRModelElement>_getLinks(L_MODEL_ELEMENT); }
	public <T extends MIRModelElement> Iterator<T> getModelElementIterator() { return this.<T>_getLinkIterator(L_MODEL_ELEMENT); }
	public boolean containsModelElement(MIRModelElement value) { return _containsLink(L_MODEL_ELEMENT, value); }
	public MIRModelElement getModelElement(String name) { return (MIRModelElement) _findLink(L_MODEL_ELEMENT, name); }
	public MIRDesignPackage getDesignPackage() { return (MIRDesignPackage) _getLink(L_DESIGN_PACKAGE); }
	public boolean addDesignPackage(MIRDesignPackage value) { return _addLink(L_DESIGN_PACKAGE, value); }
	/**
	 * Drops the design package link with _removeLinks, the all-links form, even though that link
	 * is flagged false and read as a single object.
	 */
	public boolean removeDesignPackage() { return _removeLinks(L_DESIGN_PACKAGE); }
}
