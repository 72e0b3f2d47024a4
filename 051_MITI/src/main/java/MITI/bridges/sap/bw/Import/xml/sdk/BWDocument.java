/*
 * Adds six text attributes to what BWObject carries, each read and written through a setter/getter
 * pair that does no checking or conversion. Content sits in body or bodyBinary, both Strings, and
 * isBinary is also text. No code here ties them together, so callers set the ones that match.
 */
package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  Document Object Class - can be custom enhanced (bridge project) for BW XML Object
**/
public class BWDocument extends BWObject
{
	protected String body = "";
	public void setbody(String val) {
		body = val;
	}
	public String getbody() {
		return body;
	}
	protected String bodyBinary = "";
	public void setbodyBinary(String val) {
		bodyBinary = val;
	}
	public String getbodyBinary() {
		return bodyBinary;
	}
	protected String documentName = "";
	public void setdocumentName(String val) {
		documentName = val;
	}
	public String getdocumentName() {
		return documentName;
	}
	protected String isBinary = "";
	public void setisBinary(String val) {
		isBinary = val;
	}
	public String getisBinary() {
		return isBinary;
	}
	protected String language = "";
	public void setlanguage(String val) {
		language = val;
	}
	public String getlanguage() {
		return language;
	}
	protected String mimeType = "";
	public void setmimeType(String val) {
		mimeType = val;
	}
	public String getmimeType() {
		return mimeType;
	}
}
