package MITI.bridges.oracle.biserver.Import.OBIObjects;

import java.util.ArrayList;
import java.util.List;

/**
 * A physical table: its columns; an alias table names its source table, a select or stored
 * procedure table has its SQL for each database type.
 */
public class OBITable extends OBIObject {

	/** The SQL of a select or stored procedure table, one for each database type. */
	public static class DatabaseSqls {
		private final List<OBIExpression> expressions = new ArrayList<OBIExpression>();

		public void addExpression(OBIExpression expression) {
			expressions.add(expression);
		}

		public List<OBIExpression> getExpressions() {
			return expressions;
		}
	}

	public List<OBIColumn> columns = new ArrayList<OBIColumn>();
	public int x;
	public int y;
	/** The table type: select, sp (stored procedure), none (an alias) or empty */
	public String type = "";
	public String sourceTableId = "";
	public String variableId = "";
	public DatabaseSqls dbSqls = new DatabaseSqls();

	public OBITable(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_TABLE;
	}

	public boolean isSelect() {
		return type.equalsIgnoreCase("select");
	}

	public boolean isStoredProcedure() {
		return type.equalsIgnoreCase("sp") || type.equalsIgnoreCase("storedProc") || type.equalsIgnoreCase("stored proc");
	}

	/** An alias table, whose columns are those of another table. */
	public boolean isAlias() {
		return !sourceTableId.isEmpty();
	}
}
