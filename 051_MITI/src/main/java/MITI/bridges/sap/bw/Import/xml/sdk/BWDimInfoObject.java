package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  BWDimInfoObject Object Class - can be custom enhanced (bridge project) for BW XML Object
**/
public class BWDimInfoObject extends BWObject
{
	/**
	 * Text flag, not parsed. Holds "" until set.
	 */
	protected String isNavAttribute = "";
	public void setisNavAttribute(String val) {
		isNavAttribute = val;
	}
	public String getisNavAttribute() {
		return isNavAttribute;
	}
}
