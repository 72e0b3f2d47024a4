package MITI.server.services.datapreview;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes data preview results as CSV.
 */
public class DataPreviewUtil {

	/**
	 * Writes the rows (after a line of column names when header), the values separated by
	 * separator (null: ","), each quoted with quote (null: "\"", doubled inside a value) when it
	 * holds the separator, the quote or a line break; nullValue (null: empty) for SQL NULL; at most
	 * maxRows rows (-1: all).
	 */
	public static void exportToCSV(Writer writer, DataPreviewResult result, boolean header, String separator, String quote, String nullValue, int maxRows) throws IOException {
		String sep = separator == null ? "," : separator;
		String q = quote == null ? "\"" : quote;
		if (header) {
			writeLine(writer, result.getColumnNames(), sep, q, nullValue);
		}
		int n = 0;
		for (String[] row : result.getRows()) {
			if (maxRows >= 0 && n++ >= maxRows) {
				break;
			}
			writeLine(writer, row, sep, q, nullValue);
		}
		writer.flush();
	}

	private static void writeLine(Writer writer, String[] values, String sep, String q, String nullValue) throws IOException {
		for (int i = 0; i < values.length; i++) {
			String v = values[i] == null ? (nullValue == null ? "" : nullValue) : values[i];
			if (v.contains(sep) || v.contains(q) || v.indexOf('\n') >= 0 || v.indexOf('\r') >= 0) {
				v = q + v.replace(q, q + q) + q;
			}
			writer.write(i == 0 ? v : sep + v);
		}
		writer.write("\r\n");
	}
}
