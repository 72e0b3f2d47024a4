package MITI.bridges.sap.bw.Import.jco.BWObjects;

import java.util.Map;
import java.util.TreeMap;

/**
 * The ABAP code of a routine (RSAABAP): its code id and its lines by line number.
 */
public class ABAP {

	private final String _codeId;
	private final Map<Integer, String> _lines = new TreeMap<Integer, String>();

	public ABAP(String codeId) {
		_codeId = codeId;
	}

	/**
	 * A line of the code at its line number (LINE_NO); a later line with the same number replaces
	 * the earlier one.
	 */
	public void addCodeLine(String lineNo, String line) {
		_lines.put(Integer.valueOf(lineNo.trim()), line);
	}

	/**
	 * The code: its lines in line number order, each ended by a new line.
	 */
	public String getCode() {
		StringBuilder code = new StringBuilder();
		for (String line : _lines.values()) {
			code.append(line).append('\n');
		}
		return code.toString();
	}
}
