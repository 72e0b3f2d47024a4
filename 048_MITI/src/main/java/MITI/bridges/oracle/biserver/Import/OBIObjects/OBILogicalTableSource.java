package MITI.bridges.oracle.biserver.Import.OBIObjects;

import java.util.ArrayList;
import java.util.List;

/**
 * A source of a logical table: how its logical columns map to physical columns, the joins of its physical tables, and its filter and aggregation content.
 */
public class OBILogicalTableSource extends OBIObject {

	public List<OBIColumnMapping> columnMappings = new ArrayList<OBIColumnMapping>();
	public List<OBILogicalTableSourceJoinInfo> joinInfos = new ArrayList<OBILogicalTableSourceJoinInfo>();
	public String filterExpression = "";
	public String aggregateExpression = "";

	public OBILogicalTableSource(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_LOGICAL_TABLE_SOURCE;
	}
}
