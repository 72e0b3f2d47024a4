package MITI.sdk;

public class MIRRelationshipProjection extends MIRPresentationElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRRelationshipProjection.class, 63, MIRPresentationElement.META);
}
