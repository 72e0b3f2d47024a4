package MITI.server.services.common.mir;

/**
 * The text of a search, and how it matches: as a part of a value or the whole value, with or
 * without regard to case.
 */
public class SearchText {

	private String text;
	private boolean wholeValue;
	private boolean caseSensitive;

	public SearchText(String text) {
		this(text, false, false);
	}

	public SearchText(String text, boolean wholeValue, boolean caseSensitive) {
		this.text = text;
		this.wholeValue = wholeValue;
		this.caseSensitive = caseSensitive;
	}

	public String getText() {
		return text;
	}

	public boolean isWholeValue() {
		return wholeValue;
	}

	public boolean isCaseSensitive() {
		return caseSensitive;
	}
}
