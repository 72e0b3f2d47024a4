package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  Hyperlink Object Class - can be custom enhanced (bridge project) for BW XML Object
**/
public class BWHyperlink extends BWObject
{
	/**
	 * Stored unchecked as given. Holds "" until set.
	 */
	protected String url = "";
	public void seturl(String val) {
		url = val;
	}
	public String geturl() {
		return url;
	}
}
