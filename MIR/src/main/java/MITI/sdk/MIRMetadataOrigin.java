/*
 * Describes where a model's metadata came from, as string attributes plus an integer profile id,
 * each read and written through _getAttribute and _setAttribute with its MIRMetaAttribute
 * constant. It sits inside a model: L_MODEL is its container end toward MIRModel, and
 * MIRModel.L_METADATA_ORIGIN is the matching end, each naming the other as its opposite.
 */
package MITI.sdk;

public class MIRMetadataOrigin extends MIRModelObject {
	/**
	 * Meta class number 348 is the destination that MIRModel.L_METADATA_ORIGIN names; the parent
	 * meta class is MIRModelObject's.
	 */
	static final MIRMetaClass META = new MIRMetaClass(MIRMetadataOrigin.class, 348, MIRModelObject.META);
	static final MIRMetaAttribute A_SOURCE = META.attribute(197, "Source", "");
	static final MIRMetaAttribute A_BRIDGE_NAME = META.attribute(198, "BridgeName", "");
	static final MIRMetaAttribute A_ENCODING = META.attribute(199, "Encoding", "");
	static final MIRMetaAttribute A_FORMAT_NAME = META.attribute(200, "FormatName", "");
	static final MIRMetaAttribute A_FORMAT_VERSION = META.attribute(201, "FormatVersion", "");
	/**
	 * The only non-string attribute; its default is written as the int 0, matching the Integer
	 * cast in getProfileId.
	 */
	static final MIRMetaAttribute A_PROFILE_ID = META.attribute(202, "ProfileId", 0);
	static final MIRMetaAttribute A_TOOL_NAME = META.attribute(203, "ToolName", "");
	static final MIRMetaAttribute A_TOOL_VERSION = META.attribute(204, "ToolVersion", "");
	static final MIRMetaAttribute A_VENDOR_NAME = META.attribute(205, "VendorName", "");
	static final MIRMetaAttribute A_BRIDGE_VERSION = META.attribute(206, "BridgeVersion", "");
	/**
	 * Arguments follow MIRMetaLink's constructor order: association type 411, name, destination
	 * 218 (MIRModel's number), single, kind 2 (AGGREGATED, the end pointing to the container) and
	 * the opposite end's name, which getOpposite looks up on MIRModel.
	 */
	static final MIRMetaLink L_MODEL = META.link(411, "Model", 218, false, 2, "MetadataOrigin");

	public MIRMetadataOrigin() {
	}

	/**
	 * Fills the new object through setFrom(source); the explicit no-arg constructor above is
	 * needed because declaring this one removes Java's implicit default.
	 */
	public MIRMetadataOrigin(MIRMetadataOrigin source) {
		setFrom(source);
	}

	public String getSource() { return (String) _getAttribute(A_SOURCE); }
	public void setSource(String value) { _setAttribute(A_SOURCE, value); }
	public String getBridgeName() { return (String) _getAttribute(A_BRIDGE_NAME); }
	public void setBridgeName(String value) { _setAttribute(A_BRIDGE_NAME, value); }
	public String getEncoding() { return (String) _getAttribute(A_ENCODING); }
	public void setEncoding(String value) { _setAttribute(A_ENCODING, value); }
	public void setFormatName(String value) { _setAttribute(A_FORMAT_NAME, value); }
	public void setFormatVersion(String value) { _setAttribute(A_FORMAT_VERSION, value); }
	public int getProfileId() { return (Integer) _getAttribute(A_PROFILE_ID); }
	public void setProfileId(int value) { _setAttribute(A_PROFILE_ID, value); }
	public String getToolName() { return (String) _getAttribute(A_TOOL_NAME); }
	public void setToolName(String value) { _setAttribute(A_TOOL_NAME, value); }
	public String getToolVersion() { return (String) _getAttribute(A_TOOL_VERSION); }
	public void setToolVersion(String value) { _setAttribute(A_TOOL_VERSION, value); }
	public String getVendorName() { return (String) _getAttribute(A_VENDOR_NAME); }
	public void setBridgeVersion(String value) { _setAttribute(A_BRIDGE_VERSION, value); }
}
