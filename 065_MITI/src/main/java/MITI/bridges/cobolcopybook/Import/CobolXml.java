/*
 * Holds the element and attribute names found in the XML that Cb2XmlWrapper produces, and the
 * importer reads copybook items, OCCURS clauses and conditions with them, plus the literal that
 * boolean attributes are compared against.
 */
package MITI.bridges.cobolcopybook.Import;

public class CobolXml {

	// xml elements
	public static final String E_COPYBOOK = "copybook";
	public static final String A_COPYBOOK_FILENAME = "filename";
	public static final String E_ITEM = "item";
	public static final String A_ITEM_DISPLAY_LENGTH = "display-length";
	public static final String A_ITEM_LEVEL = "level";
	public static final String A_ITEM_NAME = "name";
	public static final String A_ITEM_PICTURE = "picture";
	public static final String A_ITEM_NUMERIC = "numeric";
	public static final String A_ITEM_SCALE = "scale"; // no. of digits after
														// the decimal point
	public static final String A_ITEM_SIGNED = "signed";
	public static final String A_ITEM_USAGE = "usage";
	public static final String A_ITEM_OCCURS = "occurs";
	/**
	 * The lower bound, when present, makes the importer write "OCCURS min TO max".
	 */
	public static final String A_ITEM_OCCURS_MIN = "occurs-min";
	public static final String A_ITEM_DEPENDING_ON = "depending-on";
	/**
	 * This value is appended as " OF ..." after the DEPENDING ON name.
	 */
	public static final String A_ITEM_DEPENDING_ON_OF = "depending-on-of";
	public static final String E_CONDITION = "condition";
	/**
	 * This is the same "name" string as the item attribute; which one applies depends on the
	 * element it is read from.
	 */
	public static final String A_CONDITION_NAME = "name";
	public static final String A_CONDITION_VALUE = "value";

	// bridge specific
	public static final String BOOLEAN_TRUE = "true";
}
