/*
 * Defines the localizable texts of a model import bridge as static constants: its description, its
 * bridge options with their enumerated values and defaults, and its messages. The fields are built
 * in declaration order. The static block then adds each one to ALL_LITERALS and calls
 * loadLocalizations on a throwaway instance, and listAllTextLiterals hands that same list back to
 * the base collection. The two message classes put the prefix in front of each global code and
 * turn a text, level and code into a LogEvent or a bracketed message string.
 */
package MITI.messages.MIRNorbeviaRnFrameworkManager2;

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
 * Messages and options of the Norbevia Framework Manager import (bridge CognosRnFrameworkManager2), the
 * bridge the repository import runs on the model specifications it downloads.
 */
public class MBI_CFM2 extends TextLiteralsCollection {
	/**
	 * Shared by every instance and filled once by the static block, so it holds 22 literals after
	 * class loading; listAllTextLiterals returns it as is.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

	/**
	 * getGlobalCode joins this to each message's base code with an underscore, so the codes of
	 * this collection read MBI_CFM2_ followed by the base code.
	 */
	private static final String PREFIX = "MBI_CFM2";

	public static String prefix() {
		return PREFIX;
	}

	public String getPrefix() {
		return PREFIX;
	}

	protected String getDocumentId() {
		return "MIRNorbeviaRnFrameworkManager2Import";
	}

	/**
	 * Text without a level, used for the description and the option defaults; toString passes an
	 * empty parameter array, so no placeholder gets a value from it.
	 */
	public static class TextInstance extends ParameterizedTextLiteral {
		public TextInstance(final String key, final String name, final String text, final TextLiteralParameter[] parameters) {
			super(key, name, text, parameters);
		}

		@Override
		public final String toString() {
			return createParameterizedText(new String[0]);
		}
	}

	/**
	 * The bridge description, registered first in the static block; it takes no parameters, so
	 * null is passed for them.
	 */
	public static final TextInstance BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_IMPORT_DESCRIPTION = new TextInstance("CognosRnFrameworkManager2ImportDescription", "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_IMPORT_DESCRIPTION", "", null);

	public static final TextInstance BP_FILE_DEFAULT = new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);

	/**
	 * A String option: null stands for no enumeration, and the default is the separate
	 * BP_FILE_DEFAULT literal, which must be declared above because a static initializer can't
	 * read a later field by its simple name.
	 */
	public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File", "File", "The Framework Manager model XML file to import (model.xml of the project folder, or the model specification of a published package).", null, BP_FILE_DEFAULT);

	/**
	 * Folder values, grouped below in the order Ignore, Flat, Hierarchical; Ignore is also the
	 * option's default.
	 */
	public static final TextLiteral BP_FOLDER_REPRESENTATION_ENUM_IGNORE = new TextLiteral("Ignore", "BP_FOLDER_REPRESENTATION_ENUM_IGNORE", "Ignore");
	public static final TextLiteral BP_FOLDER_REPRESENTATION_ENUM_FLAT = new TextLiteral("Flat", "BP_FOLDER_REPRESENTATION_ENUM_FLAT", "Flat");
	public static final TextLiteral BP_FOLDER_REPRESENTATION_ENUM_HIERARCHICAL = new TextLiteral("Hierarchical", "BP_FOLDER_REPRESENTATION_ENUM_HIERARCHICAL", "Hierarchical");
	/**
	 * Each of the three values must be declared before this line for the array to refer to them.
	 */
	public static final BridgeOptionEnumerationLiteral BP_FOLDER_REPRESENTATION_ENUM = new BridgeOptionEnumerationLiteral("BP_FOLDER_REPRESENTATION_ENUM", "BP_FOLDER_REPRESENTATION_ENUM", "", new TextLiteral[] { BP_FOLDER_REPRESENTATION_ENUM_IGNORE, BP_FOLDER_REPRESENTATION_ENUM_FLAT, BP_FOLDER_REPRESENTATION_ENUM_HIERARCHICAL });

	/**
	 * Enumerated option whose default is one of the members of its own enumeration,
	 * BP_FOLDER_REPRESENTATION_ENUM_IGNORE.
	 */
	public static final BridgeOptionLiteral BP_FOLDER_REPRESENTATION = new BridgeOptionLiteral("BP_FOLDER_REPRESENTATION", "BP_FOLDER_REPRESENTATION", "Folder representation", "Folder representation", "Enumerated", "Specify how the folders of the model are represented.\n'Ignore' - The folders are ignored (default).\n'Flat' - Each folder is a diagram of its query subjects.\n'Hierarchical' - Each folder is a diagram of its query subjects, in a package nested as the folders are.", BP_FOLDER_REPRESENTATION_ENUM, BP_FOLDER_REPRESENTATION_ENUM_IGNORE);

	public static final TextLiteral BP_PACKAGE_REPRESENTATION_ENUM_IGNORE = new TextLiteral("Ignore", "BP_PACKAGE_REPRESENTATION_ENUM_IGNORE", "Ignore");
	public static final TextLiteral BP_PACKAGE_REPRESENTATION_ENUM_MODEL = new TextLiteral("Model", "BP_PACKAGE_REPRESENTATION_ENUM_MODEL", "Model");
	public static final BridgeOptionEnumerationLiteral BP_PACKAGE_REPRESENTATION_ENUM = new BridgeOptionEnumerationLiteral("BP_PACKAGE_REPRESENTATION_ENUM", "BP_PACKAGE_REPRESENTATION_ENUM", "", new TextLiteral[] { BP_PACKAGE_REPRESENTATION_ENUM_IGNORE, BP_PACKAGE_REPRESENTATION_ENUM_MODEL });

	/**
	 * Same shape as the folder option: a two-value enumeration with IGNORE as default.
	 */
	public static final BridgeOptionLiteral BP_PACKAGE_REPRESENTATION = new BridgeOptionLiteral("BP_PACKAGE_REPRESENTATION", "BP_PACKAGE_REPRESENTATION", "Package representation", "Package representation", "Enumerated", "Specify how the packages of the model are represented.\n'Ignore' - The model is named after the model (default).\n'Model' - The model is named after its package: the package of the repository package path when given, else the first package the model defines.", BP_PACKAGE_REPRESENTATION_ENUM, BP_PACKAGE_REPRESENTATION_ENUM_IGNORE);

	public static final TextLiteral BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL = new TextLiteral("Physical", "BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL", "Physical");
	public static final TextLiteral BP_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL = new TextLiteral("Logical and physical", "BP_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL", "Logical and physical");
	public static final BridgeOptionEnumerationLiteral BP_TABLES_DESIGN_LEVEL_ENUM = new BridgeOptionEnumerationLiteral("BP_TABLES_DESIGN_LEVEL_ENUM", "BP_TABLES_DESIGN_LEVEL_ENUM", "", new TextLiteral[] { BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL, BP_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL });

	/**
	 * Default PHYSICAL, the first of the two values in BP_TABLES_DESIGN_LEVEL_ENUM.
	 */
	public static final BridgeOptionLiteral BP_TABLES_DESIGN_LEVEL = new BridgeOptionLiteral("BP_TABLES_DESIGN_LEVEL", "BP_TABLES_DESIGN_LEVEL", "Tables design level", "Tables design level", "Enumerated", "The design level of the query subjects read from tables (dbQuery).\n'Physical' - In the physical view of the model only (default).\n'Logical and physical' - In both the logical and the physical view.", BP_TABLES_DESIGN_LEVEL_ENUM, BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL);

	/**
	 * Unlike the other enumerated options, its enumeration and its default true come from the
	 * shared boolean literals of MBCM, which the static block doesn't add to this collection's
	 * list.
	 */
	public static final BridgeOptionLiteral BP_IGNORE_USAGE_PROPERTY = new BridgeOptionLiteral("BP_IGNORE_USAGE_PROPERTY", "BP_IGNORE_USAGE_PROPERTY", "Ignore usage property", "Ignore usage property", "Boolean", "Specify whether the usage property of a query item is ignored (default). When it is not, a query item of usage fact is a measure, the others are dimension attributes.", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);

	public static final TextInstance BP_REPOSITORY_PACKAGE_PATH_DEFAULT = new TextInstance("BP_REPOSITORY_PACKAGE_PATH_DEFAULT", "BP_REPOSITORY_PACKAGE_PATH_DEFAULT", "", null);

	/**
	 * A String option like BP_FILE, with its own default literal declared just above it.
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_PACKAGE_PATH = new BridgeOptionLiteral("BP_REPOSITORY_PACKAGE_PATH", "BP_REPOSITORY_PACKAGE_PATH", "__Repository package path", "__Repository package path", "String", "Internal: the content manager search path of the model, set by the repository import.", null, BP_REPOSITORY_PACKAGE_PATH_DEFAULT);

	/**
	 * Message with one String parameter; generateLogEvent, log and getMessage each wrap param_0 in
	 * a one-element array, so {0} is the only placeholder filled.
	 */
	public static class MessageInstance_String extends MessageLiteral {
		public MessageInstance_String(final String key, final String name, final String text, final TextLiteralParameter[] parameters, final String level, final PossibleCause[] possibleCauses) {
			super(key, name, text, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			// With a base code of 2, NOT_MODEL_XML reports MBI_CFM2_2.
			return PREFIX + "_" + super.getGlobalCode();
		}

		public final LogEvent generateLogEvent(final Throwable exception, final String param_0) {
			// The event gets the filled text, while setParameters below keeps param_0 itself, so
			// the raw value is kept apart from the message.
			final LogEvent event = new LogEvent(createParameterizedText(new String[] { param_0 }), getLevel(), getGlobalCode(), null);
			event.setParameters(new String[] { param_0 });
			// A null exception adds no stack trace, and the event is still returned.
			if (exception != null) {
				event.setStackTrace(exception);
			}
			return event;
		}

		public final void log(final MIRLogger logger, final Throwable exception, final String param_0) {
			logger.log(generateLogEvent(exception, param_0));
		}

		/**
		 * Logs to MIRLogger.getLogger() with no exception attached.
		 */
		public final void log(final String param_0) {
			log(MIRLogger.getLogger(), null, param_0);
		}

		public final String getMessage(final String param_0) {
			// For example, NOT_MODEL_XML.getMessage("a.xml") gives "[MBI_CFM2_2] The file 'a.xml'
			// is not a ..." when the base code is 2.
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { param_0 });
		}
	}

	/**
	 * Message without parameters; its only log method uses MIRLogger.getLogger() and sets neither
	 * a stack trace nor parameters on the event.
	 */
	public static class MessageInstance extends MessageLiteral {
		public MessageInstance(final String key, final String name, final String text, final TextLiteralParameter[] parameters, final String level, final PossibleCause[] possibleCauses) {
			super(key, name, text, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return PREFIX + "_" + super.getGlobalCode();
		}

		public final void log() {
			MIRLogger.getLogger().log(new LogEvent(createParameterizedText(new String[0]), getLevel(), getGlobalCode(), null));
		}
	}

	/**
	 * Level STATUS, no parameters.
	 */
	public static final MessageInstance IMPORTING_MODEL = new MessageInstance("1", "IMPORTING_MODEL", "Importing the model...", null, "STATUS", null);

	/**
	 * FATAL, while OBJECT_NOT_FOUND below is only a WARNING; both declare parameter 0 of type
	 * String to match their {0}.
	 */
	public static final MessageInstance_String NOT_MODEL_XML = new MessageInstance_String("2", "NOT_MODEL_XML", "The file '{0}' is not a Norbevia Framework Manager model XML", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "FATAL", null);

	public static final MessageInstance_String OBJECT_NOT_FOUND = new MessageInstance_String("3", "OBJECT_NOT_FOUND", "Could not find referenced object {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);

	static {
		ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_IMPORT_DESCRIPTION);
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
		ALL_LITERALS.add(BP_REPOSITORY_PACKAGE_PATH_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY_PACKAGE_PATH);
		ALL_LITERALS.add(IMPORTING_MODEL);
		ALL_LITERALS.add(NOT_MODEL_XML);
		ALL_LITERALS.add(OBJECT_NOT_FOUND);

		// Runs after every add above, so the list is already complete when loadLocalizations is
		// called; a literal declared after this block would still be null when added, since static
		// fields initialize in textual order.
		new MBI_CFM2().loadLocalizations();
	}

	/**
	 * Returns the shared static list itself, not a copy.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}
}
