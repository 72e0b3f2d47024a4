/*
 * Abstract model element that is the base type for relationships such as realizations.
 */
package MITI.sdk;

public abstract class MIRRelationship extends MIRModelElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRRelationship.class, 15, MIRModelElement.META);
}
