/*
 * Declares source and destination store-connection ends, both to element type 216, with no
 * accessors. They exist only in META, for generic link access.
 */
package MITI.sdk;

public class MIRMappingModel extends MIRModel {
	static final MIRMetaClass META = new MIRMetaClass(MIRMappingModel.class, 80, MIRModel.META);
	static final MIRMetaLink L_SOURCE_STORE_CONNECTION = META.link(40, "SourceStoreConnection", 216, false, 0, "SourceOfMappingModel");
	static final MIRMetaLink L_DESTINATION_STORE_CONNECTION = META.link(41, "DestinationStoreConnection", 216, false, 0, "DestinationOfMappingModel");
}
