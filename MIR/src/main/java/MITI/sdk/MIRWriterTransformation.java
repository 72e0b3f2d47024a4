/*
 * A connected transformation kind declaring nothing beyond its metaclass registration.
 */
package MITI.sdk;

public class MIRWriterTransformation extends MIRConnectedTransformation {
	static final MIRMetaClass META = new MIRMetaClass(MIRWriterTransformation.class, 260, MIRConnectedTransformation.META);
}
