/*
 * Registers a connected-transformation subtype with element type 238 and no attributes or links of
 * its own.
 */
package MITI.sdk;

public class MIRGenericConnectedTransformation extends MIRConnectedTransformation {
	static final MIRMetaClass META = new MIRMetaClass(MIRGenericConnectedTransformation.class, 238, MIRConnectedTransformation.META);
}
