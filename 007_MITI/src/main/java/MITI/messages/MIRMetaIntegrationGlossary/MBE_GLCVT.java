/*
 * Holds the bridge's text literals: the export description, the File option and its default, each
 * tied to this prefix and document id. The static block registers every literal in ALL_LITERALS,
 * which listAllTextLiterals returns, and then loads localizations.
 */
package MITI.messages.MIRMetaIntegrationGlossary;

import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Externalized strings for the bridge.
 */
public class MBE_GLCVT extends TextLiteralsCollection {
	/**
	 * Filled once by the static block; listAllTextLiterals returns this same list, not a copy.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	
	public static class TextInstance extends ParameterizedTextLiteral {
		public TextInstance (String docId, String literalId, String defaultText, TextLiteralParameter[] parameters) {
			super(docId, literalId, defaultText, parameters);	
		}
		@Override
		public final String toString() {
			// Renders the text with no parameter values supplied.
			return super.createParameterizedText(new String[0]);
		}
	}

	
	private static final String PREFIX = "MBE_GLCVT";
	public static String prefix() { return PREFIX; }
	@Override public String getPrefix() { return PREFIX; }
	@Override protected String getDocumentId() { return "MIRMetaIntegrationGlossaryExport"; }
	
	public static final TextInstance BRIDGE_SPEC_METAINTEGRATIONGLOSSARY_EXPORT_DESCRIPTION = new TextInstance("MetaIntegrationGlossaryExportDescription", "BRIDGE_SPEC_METAINTEGRATIONGLOSSARY_EXPORT_DESCRIPTION", "", null);
	public static final TextInstance BP_FILE_DEFAULT = new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);
	/**
	 * BP_FILE_DEFAULT must stay declared above this line, since static fields initialize in
	 * textual order and a later declaration would still be null here.
	 */
	public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File", "File", "Specify the output file where to save the generated glossary.", null, BP_FILE_DEFAULT);
	static {
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONGLOSSARY_EXPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_FILE_DEFAULT);
		ALL_LITERALS.add(BP_FILE);
		(new MBE_GLCVT()).loadLocalizations();
	}
	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}

}
