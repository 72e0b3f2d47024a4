package MITI.util.text;

/**
 * A message of a collection: a parameterized text with a number and a level. Levels are ordered
 * from the most severe (FATAL) to the most verbose (DEBUG); NONE logs nothing.
 */
public class MessageLiteral extends ParameterizedTextLiteral {

	public static final int NONE = 0;
	public static final int FATAL = 1;
	public static final int ERROR = 2;
	public static final int WARNING = 3;
	public static final int STATUS = 4;
	public static final int INFO = 5;
	public static final int DEBUG = 6;

	/** The level names, indexed by level. */
	public static final String[] LEVEL_TEXT = { "NONE", "FATAL", "ERROR", "WARNING", "STATUS", "INFO", "DEBUG" };

	private final String number;
	private final int level;
	private final PossibleCause[] possibleCauses;

	public MessageLiteral(String number, String literal, String text, TextLiteralParameter[] params, String type, PossibleCause[] possibleCauses) {
		super(number, literal, text, params);
		this.number = number;
		this.level = parseLevel(type);
		this.possibleCauses = possibleCauses;
	}

	/**
	 * The level of a level name (case-insensitive), or of its number; INFO for anything else.
	 */
	public static int parseLevel(String text) {
		if (text != null) {
			String name = text.trim();
			for (int i = 0; i < LEVEL_TEXT.length; i++)
				if (LEVEL_TEXT[i].equalsIgnoreCase(name) || String.valueOf(i).equals(name))
					return i;
		}
		return INFO;
	}

	public static String convertLevelToText(int level) {
		return level >= 0 && level < LEVEL_TEXT.length ? LEVEL_TEXT[level] : String.valueOf(level);
	}

	/** The message number; each collection puts its prefix in front. */
	public String getGlobalCode() {
		return number;
	}

	public int getLevel() {
		return level;
	}

	public PossibleCause[] getPossibleCauses() {
		return possibleCauses;
	}
}
