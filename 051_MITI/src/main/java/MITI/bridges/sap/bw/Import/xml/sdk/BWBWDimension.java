/*
 * Adds four text attributes of a dimension to what BWObject carries, each a protected String with
 * a setter that stores the value and a getter that returns it.
 */
package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  BWDimension Object Class - can be custom enhanced (bridge project) for BW XML Object
**/
public class BWBWDimension extends BWObject
{
	/**
	 * Each field starts as "", so its getter returns "" until set. A setter passes null through
	 * unchanged.
	 */
	protected String dimensionType = "";
	public void setdimensionType(String val) {
		dimensionType = val;
	}
	public String getdimensionType() {
		return dimensionType;
	}
	protected String isLineItem = "";
	public void setisLineItem(String val) {
		isLineItem = val;
	}
	public String getisLineItem() {
		return isLineItem;
	}
	protected String isMeasure = "";
	public void setisMeasure(String val) {
		isMeasure = val;
	}
	public String getisMeasure() {
		return isMeasure;
	}
	protected String isTime = "";
	public void setisTime(String val) {
		isTime = val;
	}
	public String getisTime() {
		return isTime;
	}
}
