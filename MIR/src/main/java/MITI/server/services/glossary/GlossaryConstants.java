package MITI.server.services.glossary;

import MITI.server.services.common.external.AttributeType;

/**
 * The attributes of glossary terms.
 */
public class GlossaryConstants {

	/** Term.Abbreviation. */
	public static final AttributeType TERM__ABBREVIATION = new AttributeType(184);
	/** The alternate abbreviation, held as the user defined property "AlternateAbbreviation". */
	public static final AttributeType TERM__ALT_ABBREVIATION = new AttributeType();
	/** Term.Documentation. */
	public static final AttributeType DOCUMENTATION = new AttributeType(185);

	static {
		TERM__ALT_ABBREVIATION.setDisplayName("AlternateAbbreviation");
	}
}
