package MITI.bridges.sap.bw.Import.xml.sdk;

import MITI.bridges.sap.bw.Import.xml.BW_Object;

/**
*  BWIndex Object Class - can be custom enhanced (bridge project) for BW XML Object
**/
public class BWIndex extends BW_Object
{
	/**
	 * Extends BW_Object rather than BWObject, as BWAssociation does. unique is text, not a
	 * boolean. All three fields start as "".
	 */
	protected String indexName = "";
	public void setindexName(String val) {
		indexName = val;
	}
	public String getindexName() {
		return indexName;
	}
	protected String tableName = "";
	public void settableName(String val) {
		tableName = val;
	}
	public String gettableName() {
		return tableName;
	}
	protected String unique = "";
	public void setunique(String val) {
		unique = val;
	}
	public String getunique() {
		return unique;
	}
}
