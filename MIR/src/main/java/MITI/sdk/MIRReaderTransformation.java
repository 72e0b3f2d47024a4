/*
 * Connected-transformation subtype that only registers its metaclass.
 */
package MITI.sdk;

public class MIRReaderTransformation extends MIRConnectedTransformation {
	static final MIRMetaClass META = new MIRMetaClass(MIRReaderTransformation.class, 251, MIRConnectedTransformation.META);
}
