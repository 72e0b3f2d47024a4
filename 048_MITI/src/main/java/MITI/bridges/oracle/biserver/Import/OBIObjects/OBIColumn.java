package MITI.bridges.oracle.biserver.Import.OBIObjects;

/**
 * A column of a physical table: its data type, precision, scale and nullability; the column of
 * an alias table names the column of the source table it stands for.
 */
public class OBIColumn extends OBIObject {

	public OBITable table = null;
	public String dataType;
	public int precision;
	public int scale;
	public boolean nullable;
	/** The id of the source table's column, for a column of an alias table */
	public String sourceColumnId;

	public OBIColumn(String id, String name, String dataType, int precision, int scale, boolean nullable, String sourceColumnId) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_COLUMN;
		this.dataType = dataType;
		this.precision = precision;
		this.scale = scale;
		this.nullable = nullable;
		this.sourceColumnId = sourceColumnId;
	}
}
