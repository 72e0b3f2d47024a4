/*
 * Names the six log message levels, most severe first, by the text a numeric level converts to.
 * fromString maps that text back and rejects any other text, null included, with an
 * IllegalArgumentException.
 */
package MITI.sf.client.axis.gen;

/**
 * Level of a log message, named as MessageLiteral.LEVEL_TEXT names it.
 */
public enum MessageLevel {
	FATAL("FATAL"), ERROR("ERROR"), WARNING("WARNING"), STATUS("STATUS"), INFO("INFO"), DEBUG("DEBUG");

	private final String value;

	MessageLevel(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public static MessageLevel fromString(String value) {
		for (MessageLevel level : values())
			if (level.value.equals(value))
				return level;
		throw new IllegalArgumentException(value);
	}

	@Override
	public String toString() {
		return value;
	}
}
