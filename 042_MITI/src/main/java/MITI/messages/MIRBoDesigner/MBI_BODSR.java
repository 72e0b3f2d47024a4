package MITI.messages.MIRBoDesigner;

import MITI.messages.MIRModelBridge.MBCM;
import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * A class containing all literals of the MBI_BODSR document <br>
 */
public class MBI_BODSR extends TextLiteralsCollection {
	/**
	 * A list of all literals in this document
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS;
	/**
	 * A prefix used to identify all resource keys in this document
	 */
	private static final String PREFIX = "MBI_BODSR";

	/**
	 * @return A prefix used to identify all resource keys in all MBI_BODSR documents
	 */
	public static String prefix() {
		return PREFIX;
	}

	/**
	 * @return A prefix used to identify all resource keys in this document
	 */
	public String getPrefix() {
		return PREFIX;
	}

	/**
	 * @return The document Id of this bundle
	 */
	protected String getDocumentId() {
		return "MIRBoDesignerImport";
	}

	/**
	 * A text literal with parameters and builtin toString methods
	 */
	public static class TextInstance extends ParameterizedTextLiteral {
		/**
		 * Constructor
		 */
		public TextInstance(String _name, String _key, String _default, TextLiteralParameter[] _parameters) {
			super(_name, _key, _default, _parameters);
		}

		/**
		 * @return The custom text with no parameter values substituted
		 */
		public final String toString() {
			return createParameterizedText(new String[] {});
		}
	}

	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BRIDGE_SPEC_BODESIGNER_IMPORT_DESCRIPTION = new TextInstance("BoDesignerImportDescription", "BRIDGE_SPEC_BODESIGNER_IMPORT_DESCRIPTION", "This bridge imports the metadata of a universe designed with the BusinessObjects Designer (.unv): its connection, tables, joins and contexts, its classes with their dimensions, details and measures and the lineage of their SQL, its conditions and hierarchies.\n\nThe universe is read through the Designer COM API, from a universe file or from the BusinessObjects Enterprise repository (the universe's repository path); Designer must be installed on the machine executing this bridge.", null);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_REPOSITORY_NAME_DEFAULT = new TextInstance("BP_REPOSITORY_NAME_DEFAULT", "BP_REPOSITORY_NAME_DEFAULT", "", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_NAME = new BridgeOptionLiteral("BP_REPOSITORY_NAME", "BP_REPOSITORY_NAME", "Repository name", "Repository name", "String", "Enter here the name of the BusinessObjects Enterprise repository to login to, as server@cluster. For example: localhost@cms", null, BP_REPOSITORY_NAME_DEFAULT);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE = new TextLiteral("Enterprise", "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE", "Enterprise");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE = 0;
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP = new TextLiteral("LDAP", "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP", "LDAP");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP = 1;
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD = new TextLiteral("Windows AD", "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD", "Windows AD");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD = 2;
	/**
	 * Constant instance of an enumeration literal <br>
	 */
	public static final BridgeOptionEnumerationLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM = new BridgeOptionEnumerationLiteral("BP_REPOSITORY_AUTHENTICATION_MODE_ENUM", "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM", "", new TextLiteral[] { BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE, BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP, BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD });
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_AUTHENTICATION_MODE = new BridgeOptionLiteral("BP_REPOSITORY_AUTHENTICATION_MODE", "BP_REPOSITORY_AUTHENTICATION_MODE", "Authentication mode", "Authentication mode", "Enumerated", "Select the login authentication mode to the BusinessObjects Enterprise repository.\n\n  'Enterprise' - Business Objects Enterprise login.\n  'LDAP' - Login using an LDAP server.\n  'Windows AD' - Login using a Windows Active Directory server.\n\nThe default authentication mode is 'Enterprise'.", BP_REPOSITORY_AUTHENTICATION_MODE_ENUM, BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_REPOSITORY_USER_NAME_DEFAULT = new TextInstance("BP_REPOSITORY_USER_NAME_DEFAULT", "BP_REPOSITORY_USER_NAME_DEFAULT", "Administrator", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_USER_NAME = new BridgeOptionLiteral("BP_REPOSITORY_USER_NAME", "BP_REPOSITORY_USER_NAME", "User name", "User name", "String", "Enter here the user name to login to the BusinessObjects Enterprise repository. For example: Administrator", null, BP_REPOSITORY_USER_NAME_DEFAULT);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_REPOSITORY_USER_PASSWORD_DEFAULT = new TextInstance("BP_REPOSITORY_USER_PASSWORD_DEFAULT", "BP_REPOSITORY_USER_PASSWORD_DEFAULT", "", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_USER_PASSWORD = new BridgeOptionLiteral("BP_REPOSITORY_USER_PASSWORD", "BP_REPOSITORY_USER_PASSWORD", "Password", "Password", "Password", "Enter here the password of the user of the BusinessObjects Enterprise repository.", null, BP_REPOSITORY_USER_PASSWORD_DEFAULT);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_UNIVERSE_REPOSITORY_PATH_DEFAULT = new TextInstance("BP_UNIVERSE_REPOSITORY_PATH_DEFAULT", "BP_UNIVERSE_REPOSITORY_PATH_DEFAULT", "", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_UNIVERSE_REPOSITORY_PATH = new BridgeOptionLiteral("BP_UNIVERSE_REPOSITORY_PATH", "BP_UNIVERSE_REPOSITORY_PATH", "Universe", "Universe", "Repository_Model", "Specify here the path of the universe to import in the repository: its folder and name, or its id.", null, BP_UNIVERSE_REPOSITORY_PATH_DEFAULT);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_SILENT_EXECUTION_ENUM_SILENT = new TextLiteral("Silent", "BP_SILENT_EXECUTION_ENUM_SILENT", "Silent");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_SILENT_EXECUTION_ENUM_SILENT = 0;
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_SILENT_EXECUTION_ENUM_INTERACTIVE = new TextLiteral("Interactive", "BP_SILENT_EXECUTION_ENUM_INTERACTIVE", "Interactive");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_SILENT_EXECUTION_ENUM_INTERACTIVE = 1;
	/**
	 * Constant instance of an enumeration literal <br>
	 */
	public static final BridgeOptionEnumerationLiteral BP_SILENT_EXECUTION_ENUM = new BridgeOptionEnumerationLiteral("BP_SILENT_EXECUTION_ENUM", "BP_SILENT_EXECUTION_ENUM", "", new TextLiteral[] { BP_SILENT_EXECUTION_ENUM_SILENT, BP_SILENT_EXECUTION_ENUM_INTERACTIVE });
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_SILENT_EXECUTION = new BridgeOptionLiteral("BP_SILENT_EXECUTION", "BP_SILENT_EXECUTION", "Silent execution", "Silent execution", "Enumerated", "Specifies whether Designer is shown while the bridge runs.\n\n  'Silent' - Designer stays hidden; a dialog box it opens fails the import.\n  'Interactive' - Designer is shown and its dialog boxes wait for the user.", BP_SILENT_EXECUTION_ENUM, BP_SILENT_EXECUTION_ENUM_SILENT);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_CLOSE_AFTER_EXECUTION = new BridgeOptionLiteral("BP_CLOSE_AFTER_EXECUTION", "BP_CLOSE_AFTER_EXECUTION", "Close after execution", "Close after execution", "Boolean", "Specifies whether Designer is closed when the import ends.", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_TABLE_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL = new TextLiteral("Logical and physical", "BP_TABLE_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL", "Logical and physical");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_TABLE_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL = 0;
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_TABLE_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY = new TextLiteral("Physical only", "BP_TABLE_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY", "Physical only");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_TABLE_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY = 1;
	/**
	 * Constant instance of an enumeration literal <br>
	 */
	public static final BridgeOptionEnumerationLiteral BP_TABLE_DESIGN_LEVEL_ENUM = new BridgeOptionEnumerationLiteral("BP_TABLE_DESIGN_LEVEL_ENUM", "BP_TABLE_DESIGN_LEVEL_ENUM", "", new TextLiteral[] { BP_TABLE_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL, BP_TABLE_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY });
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_TABLE_DESIGN_LEVEL = new BridgeOptionLiteral("BP_TABLE_DESIGN_LEVEL", "BP_TABLE_DESIGN_LEVEL", "Table design level", "Table design level", "Enumerated", "Specifies the design level of the universe's tables in the imported model.\n\n  'Logical and physical' - the tables are part of the logical and of the physical model.\n  'Physical only' - the tables are part of the physical model only.", BP_TABLE_DESIGN_LEVEL_ENUM, BP_TABLE_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_CLASS_REPRESENTATION_ENUM_FLAT = new TextLiteral("As a flat dimension", "BP_CLASS_REPRESENTATION_ENUM_FLAT", "As a flat dimension");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_CLASS_REPRESENTATION_ENUM_FLAT = 0;
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_CLASS_REPRESENTATION_ENUM_HIERARCHIES = new TextLiteral("As a dimension with hierarchies", "BP_CLASS_REPRESENTATION_ENUM_HIERARCHIES", "As a dimension with hierarchies");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_CLASS_REPRESENTATION_ENUM_HIERARCHIES = 1;
	/**
	 * Constant instance of an enumeration literal <br>
	 */
	public static final BridgeOptionEnumerationLiteral BP_CLASS_REPRESENTATION_ENUM = new BridgeOptionEnumerationLiteral("BP_CLASS_REPRESENTATION_ENUM", "BP_CLASS_REPRESENTATION_ENUM", "", new TextLiteral[] { BP_CLASS_REPRESENTATION_ENUM_FLAT, BP_CLASS_REPRESENTATION_ENUM_HIERARCHIES });
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_CLASS_REPRESENTATION = new BridgeOptionLiteral("BP_CLASS_REPRESENTATION", "BP_CLASS_REPRESENTATION", "Class representation", "Class representation", "Enumerated", "Specifies how the classes of a universe are imported.\n\n  'As a flat dimension' - each class is a dimension of its objects, its subclasses are dimensions of their own.\n  'As a dimension with hierarchies' - each top class is a dimension and its subclasses are its hierarchies.", BP_CLASS_REPRESENTATION_ENUM, BP_CLASS_REPRESENTATION_ENUM_FLAT);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_INCLUDE_LIST_OF_VALUES = new BridgeOptionLiteral("BP_INCLUDE_LIST_OF_VALUES", "BP_INCLUDE_LIST_OF_VALUES", "Include List of Values", "Include List of Values", "Boolean", "Specifies whether the lists of values of the universe's objects are imported.", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);


	/**
	 * The static constructor
	 */
	static {
		// Add all literals to the list.................................................................
		ALL_LITERALS = new ArrayList<TextLiteral>();
		ALL_LITERALS.add(BRIDGE_SPEC_BODESIGNER_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_REPOSITORY_NAME_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY_NAME);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE);
		ALL_LITERALS.add(BP_REPOSITORY_USER_NAME_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY_USER_NAME);
		ALL_LITERALS.add(BP_REPOSITORY_USER_PASSWORD_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY_USER_PASSWORD);
		ALL_LITERALS.add(BP_UNIVERSE_REPOSITORY_PATH_DEFAULT);
		ALL_LITERALS.add(BP_UNIVERSE_REPOSITORY_PATH);
		ALL_LITERALS.add(BP_SILENT_EXECUTION_ENUM_SILENT);
		ALL_LITERALS.add(BP_SILENT_EXECUTION_ENUM_INTERACTIVE);
		ALL_LITERALS.add(BP_SILENT_EXECUTION_ENUM);
		ALL_LITERALS.add(BP_SILENT_EXECUTION);
		ALL_LITERALS.add(BP_CLOSE_AFTER_EXECUTION);
		ALL_LITERALS.add(BP_TABLE_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL);
		ALL_LITERALS.add(BP_TABLE_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY);
		ALL_LITERALS.add(BP_TABLE_DESIGN_LEVEL_ENUM);
		ALL_LITERALS.add(BP_TABLE_DESIGN_LEVEL);
		ALL_LITERALS.add(BP_CLASS_REPRESENTATION_ENUM_FLAT);
		ALL_LITERALS.add(BP_CLASS_REPRESENTATION_ENUM_HIERARCHIES);
		ALL_LITERALS.add(BP_CLASS_REPRESENTATION_ENUM);
		ALL_LITERALS.add(BP_CLASS_REPRESENTATION);
		ALL_LITERALS.add(BP_INCLUDE_LIST_OF_VALUES);

		// Load the localizations.....................................................................
		MBI_BODSR collection = new MBI_BODSR();
		collection.loadLocalizations();
	}

	/**
	 * Returns a list of literals in this collection
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}
}
