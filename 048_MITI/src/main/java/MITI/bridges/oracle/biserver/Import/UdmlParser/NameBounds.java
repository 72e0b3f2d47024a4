package MITI.bridges.oracle.biserver.Import.UdmlParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The double-quoted names of a UDML line: where each quoted part starts and ends, so that a
 * keyword is found only outside them (a name may hold " AS ").
 */
public class NameBounds {

	/** The positions of the opening and closing quotes, in pairs. */
	private final List<Integer> bounds = new ArrayList<Integer>();

	public NameBounds(String line) {
		int open = -1;
		for (int i = 0; i < line.length(); i++) {
			if (line.charAt(i) != '"')
				continue;
			if (open < 0) {
				open = i;
			} else if (i + 1 < line.length() && line.charAt(i + 1) == '"') {
				// a doubled quote inside a name
				i++;
			} else {
				bounds.add(open);
				bounds.add(i);
				open = -1;
			}
		}
	}

	/**
	 * The position of a quote: the first opening quote at 0, its closing quote at 1, and so on;
	 * -1 past the last one.
	 */
	public int getBoundAt(int index) {
		return index < bounds.size() ? bounds.get(index) : -1;
	}

	/**
	 * The first position of the text in the line outside the quoted names, -1 when there is none.
	 */
	public int findIndexOf(String line, String text) {
		for (int from = 0; (from = line.indexOf(text, from)) >= 0; from++) {
			if (!isQuoted(from))
				return from;
		}
		return -1;
	}

	private boolean isQuoted(int position) {
		for (int i = 0; i + 1 < bounds.size(); i += 2) {
			if (position > bounds.get(i) && position < bounds.get(i + 1))
				return true;
		}
		return false;
	}
}
