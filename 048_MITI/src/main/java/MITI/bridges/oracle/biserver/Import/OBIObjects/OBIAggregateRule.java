package MITI.bridges.oracle.biserver.Import.OBIObjects;

/**
 * An aggregation rule of a measure: its expression, for a dimension or a logical table source.
 */
public class OBIAggregateRule extends OBIObject {

	public String expression = "";
	public String dimensionId = "";
	public String logicalTableId = "";

	public OBIAggregateRule(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_AGGREGATE_RULE;
	}
}
