package MITI.bridges.sap.bw.Import.jco;

import MITI.bridges.sap.bw.Import.jco.BWContainers.IBAPIQueryResult;

import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoRecordField;
import com.sap.conn.jco.JCoRecordFieldIterator;
import com.sap.conn.jco.JCoTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The tables of an executed BAPI, read row by row.
 */
public class BAPIQueryResult implements IBAPIQueryResult {

	private final JCoFunction _function;

	public BAPIQueryResult(JCoFunction function) {
		_function = function;
	}

	/**
	 * The rows of a table parameter, each a map of field name to value; none for a table the BAPI
	 * does not have.
	 */
	@Override
	public Collection<Map<String, String>> getTableResult(String tableName) {
		Collection<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		JCoTable table = _function.getTableParameterList().getTable(tableName);
		if (table == null || table.getNumRows() == 0) {
			return rows;
		}
		table.firstRow();
		do {
			Map<String, String> row = new LinkedHashMap<String, String>();
			for (JCoRecordFieldIterator fields = table.getRecordFieldIterator(); fields.hasNextField();) {
				JCoRecordField field = fields.nextRecordField();
				row.put(field.getName(), field.getString());
			}
			rows.add(row);
		} while (table.nextRow());
		return rows;
	}
}
