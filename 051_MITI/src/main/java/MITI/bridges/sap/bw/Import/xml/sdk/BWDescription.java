/*
 * Adds four text attributes to what BWObject carries: a body, an isBinary flag kept as text, a
 * language and a MIME type. Each setter stores its value unchanged and each getter returns it.
 */
package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  BWDescription Object Class - can be custom enhanced (bridge project) for BW XML Object
**/
public class BWDescription extends BWObject
{
	/**
	 * Starts as "", which getbody returns until setbody is called.
	 */
	protected String body = "";
	public void setbody(String val) {
		body = val;
	}
	public String getbody() {
		return body;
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
