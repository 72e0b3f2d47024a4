/*
 * Holds an InfoObject's descriptive values as plain strings, each set and read through its own
 * accessor pair; every field starts as "" rather than null, so a value never set reads back empty.
 */
package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  InfoObject: its type (CHA, KYF, TIM, UNI, DPA), dictionary data type, internal length, precision and aggregation - BW XML object
**/
public class BWInfoObject extends BWObject
{
	protected String infoObjectType = "";
	public void setinfoObjectType(String val) {
		infoObjectType = val;
	}
	public String getinfoObjectType() {
		return infoObjectType;
	}
	protected String dataTypeDictionary = "";
	public void setdataTypeDictionary(String val) {
		dataTypeDictionary = val;
	}
	public String getdataTypeDictionary() {
		return dataTypeDictionary;
	}
	/**
	 * Length and precision are kept as text exactly as given; nothing parses or checks them as
	 * numbers.
	 */
	protected String lengthInternal = "";
	public void setlengthInternal(String val) {
		lengthInternal = val;
	}
	public String getlengthInternal() {
		return lengthInternal;
	}
	protected String precision = "";
	public void setprecision(String val) {
		precision = val;
	}
	public String getprecision() {
		return precision;
	}
	protected String aggregation = "";
	public void setaggregation(String val) {
		aggregation = val;
	}
	public String getaggregation() {
		return aggregation;
	}
}
