/*
 * Holds the text properties of a BWODS object alongside the data it inherits from BWObject. Each
 * setter stores its value unchanged and each getter returns it. There is no validation, no
 * conversion and no required call order.
 */
package MITI.bridges.sap.bw.Import.xml.sdk;

public class BWODS extends BWObject {

	/**
	 * Fields start as empty text, so a getter called before its setter returns "" rather than
	 * null; a setter given null stores null.
	 */
	protected String autoActivateData = "";

	public void setautoActivateData( String value ) { autoActivateData = value; }

	public String getautoActivateData() { return autoActivateData; }

	protected String autoCompressData = "";

	public void setautoCompressData( String value ) { autoCompressData = value; }

	public String getautoCompressData() { return autoCompressData; }

	protected String autoProcessData = "";

	public void setautoProcessData( String value ) { autoProcessData = value; }

	public String getautoProcessData() { return autoProcessData; }

	protected String autoQualtiyOk = "";

	public void setautoQualtiyOk( String value ) { autoQualtiyOk = value; }

	public String getautoQualtiyOk() { return autoQualtiyOk; }

	/**
	 * Act and Mod table settings come in pairs of data type and size category, stored
	 * independently with no check that the two agree.
	 */
	protected String odsTableActDataType = "";

	public void setodsTableActDataType( String value ) { odsTableActDataType = value; }

	public String getodsTableActDataType() { return odsTableActDataType; }

	protected String odsTableActSizeCategory = "";

	public void setodsTableActSizeCategory( String value ) { odsTableActSizeCategory = value; }

	public String getodsTableActSizeCategory() { return odsTableActSizeCategory; }

	protected String odsTableModDataType = "";

	public void setodsTableModDataType( String value ) { odsTableModDataType = value; }

	public String getodsTableModDataType() { return odsTableModDataType; }

	protected String odsTableModSizeCategory = "";

	public void setodsTableModSizeCategory( String value ) { odsTableModSizeCategory = value; }

	public String getodsTableModSizeCategory() { return odsTableModSizeCategory; }

	protected String odsType = "";

	public void setodsType( String value ) { odsType = value; }

	public String getodsType() { return odsType; }

	/**
	 * Mode and flag values are kept as plain strings, leaving their interpretation to callers.
	 */
	protected String readMode = "";

	public void setreadMode( String value ) { readMode = value; }

	public String getreadMode() { return readMode; }

	protected String reportingEnabled = "";

	public void setreportingEnabled( String value ) { reportingEnabled = value; }

	public String getreportingEnabled() { return reportingEnabled; }

}
