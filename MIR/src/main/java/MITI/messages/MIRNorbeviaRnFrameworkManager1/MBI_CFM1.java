/*
 * Declares the text literals and import options for one model import: a file option, three
 * enumerated options and one boolean option, each option paired with its allowed values and
 * default. The static block registers every literal in one shared list and then loads
 * localizations through a throwaway instance. The list is returned by listAllTextLiterals, and the
 * prefix and document id name the collection.
 */
package MITI.messages.MIRNorbeviaRnFrameworkManager1;

import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Messages and options of the Norbevia Framework Manager import for ReportNet (bridge CognosRnFrameworkManager1), the
 * bridge the repository import runs on the model specifications it downloads.
 */
public class MBI_CFM1 extends TextLiteralsCollection {
	/**
	 * Shared by all instances and filled once by the static block. The order of the adds fixes the
	 * order that listAllTextLiterals returns.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

	private static final String PREFIX = "MBI_CFM1";

	/**
	 * Static form of getPrefix, for callers without an instance; both methods return the same
	 * constant.
	 */
	public static String prefix() {
		return PREFIX;
	}

	public String getPrefix() {
		return PREFIX;
	}

	protected String getDocumentId() {
		return "MIRNorbeviaRnFrameworkManager1Import";
	}

	/**
	 * A literal whose toString renders its text with no argument values.
	 */
	public static class TextInstance extends ParameterizedTextLiteral {
		public TextInstance(final String key, final String name, final String text, final TextLiteralParameter[] parameters) {
			super(key, name, text, parameters);
		}

		@Override
		public final String toString() {
			// Passes an empty argument array, so any parameter placeholders in the text get no
			// values.
			return createParameterizedText(new String[0]);
		}
	}

	/**
	 * Has empty text and null parameters, so its toString renders no arguments.
	 */
	public static final TextInstance BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_IMPORT_DESCRIPTION = new TextInstance("CognosRnFrameworkManager1ImportDescription", "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_IMPORT_DESCRIPTION", "", null);

	/**
	 * Empty text; used only as the default of BP_FILE.
	 */
	public static final TextInstance BP_FILE_DEFAULT = new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);

	/**
	 * A file option with BP_FILE_DEFAULT as its default, whose text is empty.
	 */
	public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File", "File", "The Framework Manager model XML file to import (model.xml of the project folder, or the model specification of a published package).", null, BP_FILE_DEFAULT);

	public static final TextLiteral BP_FOLDER_REPRESENTATION_ENUM_IGNORE = new TextLiteral("Ignore", "BP_FOLDER_REPRESENTATION_ENUM_IGNORE", "Ignore");
	public static final TextLiteral BP_FOLDER_REPRESENTATION_ENUM_FLAT = new TextLiteral("Flat", "BP_FOLDER_REPRESENTATION_ENUM_FLAT", "Flat");
	public static final TextLiteral BP_FOLDER_REPRESENTATION_ENUM_HIERARCHICAL = new TextLiteral("Hierarchical", "BP_FOLDER_REPRESENTATION_ENUM_HIERARCHICAL", "Hierarchical");
	/**
	 * Lists the three choices in the order Ignore, Flat, Hierarchical, the same order the option
	 * description explains them.
	 */
	public static final BridgeOptionEnumerationLiteral BP_FOLDER_REPRESENTATION_ENUM = new BridgeOptionEnumerationLiteral("BP_FOLDER_REPRESENTATION_ENUM", "BP_FOLDER_REPRESENTATION_ENUM", "", new TextLiteral[] { BP_FOLDER_REPRESENTATION_ENUM_IGNORE, BP_FOLDER_REPRESENTATION_ENUM_FLAT, BP_FOLDER_REPRESENTATION_ENUM_HIERARCHICAL });

	/**
	 * The last argument, BP_FOLDER_REPRESENTATION_ENUM_IGNORE, is the default, which matches the
	 * "(default)" mark in the description. If one changes, the other must change too.
	 */
	public static final BridgeOptionLiteral BP_FOLDER_REPRESENTATION = new BridgeOptionLiteral("BP_FOLDER_REPRESENTATION", "BP_FOLDER_REPRESENTATION", "Folder representation", "Folder representation", "Enumerated", "Specify how the folders of the model are represented.\n'Ignore' - The folders are ignored (default).\n'Flat' - Each folder is a diagram of its query subjects.\n'Hierarchical' - Each folder is a diagram of its query subjects, in a package nested as the folders are.", BP_FOLDER_REPRESENTATION_ENUM, BP_FOLDER_REPRESENTATION_ENUM_IGNORE);

	public static final TextLiteral BP_PACKAGE_REPRESENTATION_ENUM_IGNORE = new TextLiteral("Ignore", "BP_PACKAGE_REPRESENTATION_ENUM_IGNORE", "Ignore");
	public static final TextLiteral BP_PACKAGE_REPRESENTATION_ENUM_MODEL = new TextLiteral("Model", "BP_PACKAGE_REPRESENTATION_ENUM_MODEL", "Model");
	/**
	 * Two choices. A new choice needs its own literal, a place in this array, a line in the
	 * description and an add in the static block.
	 */
	public static final BridgeOptionEnumerationLiteral BP_PACKAGE_REPRESENTATION_ENUM = new BridgeOptionEnumerationLiteral("BP_PACKAGE_REPRESENTATION_ENUM", "BP_PACKAGE_REPRESENTATION_ENUM", "", new TextLiteral[] { BP_PACKAGE_REPRESENTATION_ENUM_IGNORE, BP_PACKAGE_REPRESENTATION_ENUM_MODEL });

	/**
	 * Default is BP_PACKAGE_REPRESENTATION_ENUM_IGNORE, which matches the "(default)" mark in the
	 * description.
	 */
	public static final BridgeOptionLiteral BP_PACKAGE_REPRESENTATION = new BridgeOptionLiteral("BP_PACKAGE_REPRESENTATION", "BP_PACKAGE_REPRESENTATION", "Package representation", "Package representation", "Enumerated", "Specify how the packages of the model are represented.\n'Ignore' - The model is named after the model (default).\n'Model' - The model is named after its package, the first package the model defines.", BP_PACKAGE_REPRESENTATION_ENUM, BP_PACKAGE_REPRESENTATION_ENUM_IGNORE);

	public static final TextLiteral BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL = new TextLiteral("Physical", "BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL", "Physical");
	public static final TextLiteral BP_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL = new TextLiteral("Logical and physical", "BP_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL", "Logical and physical");
	public static final BridgeOptionEnumerationLiteral BP_TABLES_DESIGN_LEVEL_ENUM = new BridgeOptionEnumerationLiteral("BP_TABLES_DESIGN_LEVEL_ENUM", "BP_TABLES_DESIGN_LEVEL_ENUM", "", new TextLiteral[] { BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL, BP_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL });

	/**
	 * Default is BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL, which matches the "(default)" mark on
	 * 'Physical' in the description.
	 */
	public static final BridgeOptionLiteral BP_TABLES_DESIGN_LEVEL = new BridgeOptionLiteral("BP_TABLES_DESIGN_LEVEL", "BP_TABLES_DESIGN_LEVEL", "Tables design level", "Tables design level", "Enumerated", "The design level of the query subjects read from tables (dbQuery).\n'Physical' - In the physical view of the model only (default).\n'Logical and physical' - In both the logical and the physical view.", BP_TABLES_DESIGN_LEVEL_ENUM, BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL);

	/**
	 * Uses the boolean enumeration shared from MBCM rather than its own values, with true as the
	 * default. Its values are therefore not added to ALL_LITERALS here.
	 */
	public static final BridgeOptionLiteral BP_IGNORE_USAGE_PROPERTY = new BridgeOptionLiteral("BP_IGNORE_USAGE_PROPERTY", "BP_IGNORE_USAGE_PROPERTY", "Ignore usage property", "Ignore usage property", "Boolean", "Specify whether the usage property of a query item is ignored (default). When it is not, a query item of usage fact is a measure, the others are dimension attributes.", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);

	static {
		// This block runs after the field initializers above it, in textual order, so every
		// literal already exists when it is added. Moving the block above the fields would add
		// nulls. Each enumeration value is added before its enumeration, and each enumeration
		// before its option.
		ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_FILE_DEFAULT);
		ALL_LITERALS.add(BP_FILE);
		ALL_LITERALS.add(BP_FOLDER_REPRESENTATION_ENUM_IGNORE);
		ALL_LITERALS.add(BP_FOLDER_REPRESENTATION_ENUM_FLAT);
		ALL_LITERALS.add(BP_FOLDER_REPRESENTATION_ENUM_HIERARCHICAL);
		ALL_LITERALS.add(BP_FOLDER_REPRESENTATION_ENUM);
		ALL_LITERALS.add(BP_FOLDER_REPRESENTATION);
		ALL_LITERALS.add(BP_PACKAGE_REPRESENTATION_ENUM_IGNORE);
		ALL_LITERALS.add(BP_PACKAGE_REPRESENTATION_ENUM_MODEL);
		ALL_LITERALS.add(BP_PACKAGE_REPRESENTATION_ENUM);
		ALL_LITERALS.add(BP_PACKAGE_REPRESENTATION);
		ALL_LITERALS.add(BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL);
		ALL_LITERALS.add(BP_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL);
		ALL_LITERALS.add(BP_TABLES_DESIGN_LEVEL_ENUM);
		ALL_LITERALS.add(BP_TABLES_DESIGN_LEVEL);
		ALL_LITERALS.add(BP_IGNORE_USAGE_PROPERTY);

		// Runs only after all seventeen adds, so the new instance's listAllTextLiterals already
		// returns the full list when localizations load.
		new MBI_CFM1().loadLocalizations();
	}

	/**
	 * Returns the shared static list itself, so a caller that changes it changes it for every
	 * instance.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}
}
