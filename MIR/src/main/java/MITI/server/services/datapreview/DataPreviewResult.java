package MITI.server.services.datapreview;

import java.util.List;

/**
 * Rows of data read by a data preview: the column names and the values of each row (null for
 * SQL NULL).
 */
public class DataPreviewResult {

	private String[] columnNames;
	private List<String[]> rows;

	public DataPreviewResult(String[] columnNames, List<String[]> rows) {
		this.columnNames = columnNames;
		this.rows = rows;
	}

	public String[] getColumnNames() {
		return columnNames;
	}

	public List<String[]> getRows() {
		return rows;
	}
}
