/*
 * Adds twelve attributes of a field to what BWObject carries, each a protected String that starts
 * as "". Each is read and written through a setter/getter pair named set or get plus the field
 * name. Values that look numeric or boolean, such as length, position, precision, mandatory and
 * selectable, are stored as text exactly as given. A caller that needs a number must parse it and
 * handle "" or non-numeric text itself.
 */
package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  BWField Object Class - can be custom enhanced (bridge project) for BW XML Object
**/
public class BWField extends BWObject
{
	protected String conversionExit = "";
	public void setconversionExit(String val) {
		conversionExit = val;
	}
	public String getconversionExit() {
		return conversionExit;
	}
	protected String dataElementName = "";
	public void setdataElementName(String val) {
		dataElementName = val;
	}
	public String getdataElementName() {
		return dataElementName;
	}
	protected String dataTypeDictionary = "";
	public void setdataTypeDictionary(String val) {
		dataTypeDictionary = val;
	}
	public String getdataTypeDictionary() {
		return dataTypeDictionary;
	}
	protected String fieldname = "";
	public void setfieldname(String val) {
		fieldname = val;
	}
	public String getfieldname() {
		return fieldname;
	}
	/**
	 * length and lengthInternal are separate fields with no link between them, so setting one
	 * leaves the other unchanged.
	 */
	protected String length = "";
	public void setlength(String val) {
		length = val;
	}
	public String getlength() {
		return length;
	}
	protected String lengthInternal = "";
	public void setlengthInternal(String val) {
		lengthInternal = val;
	}
	public String getlengthInternal() {
		return lengthInternal;
	}
	protected String mandatory = "";
	public void setmandatory(String val) {
		mandatory = val;
	}
	public String getmandatory() {
		return mandatory;
	}
	protected String position = "";
	public void setposition(String val) {
		position = val;
	}
	public String getposition() {
		return position;
	}
	protected String precision = "";
	public void setprecision(String val) {
		precision = val;
	}
	public String getprecision() {
		return precision;
	}
	protected String selectable = "";
	public void setselectable(String val) {
		selectable = val;
	}
	public String getselectable() {
		return selectable;
	}
	protected String type = "";
	public void settype(String val) {
		type = val;
	}
	public String gettype() {
		return type;
	}
	/**
	 * Kept as a plain string; nothing here checks that it names another field of the same
	 * structure.
	 */
	protected String unitFieldName = "";
	public void setunitFieldName(String val) {
		unitFieldName = val;
	}
	public String getunitFieldName() {
		return unitFieldName;
	}
}
