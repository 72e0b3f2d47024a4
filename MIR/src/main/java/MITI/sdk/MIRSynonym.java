/*
 * Lets a synonym point to one model object, read back through a cast getter; this class defines no
 * setter for it.
 */
package MITI.sdk;

public class MIRSynonym extends MIRModelElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRSynonym.class, 49, MIRModelElement.META);
	/**
	 * Reverse name Synonym names this element from the model-object side.
	 */
	static final MIRMetaLink L_MODEL_OBJECT = META.link(142, "ModelObject", 59, false, 0, "Synonym");

	public MIRModelObject getModelObject() { return (MIRModelObject) _getLink(L_MODEL_OBJECT); }
}
