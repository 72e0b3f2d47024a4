/*
 * Declares the text catalog for one export bridge: a description, seven bridge parameters with
 * their enumerated choices and defaults, and the status, warning and error messages the export
 * logs. Each literal is a public static final field. The static block at the end appends them to
 * ALL_LITERALS in declaration order, and only then builds a throwaway instance and calls the
 * inherited loadLocalizations, so the list is complete before that call. The base class reaches
 * the list through listAllTextLiterals. Messages are typed by how many String arguments they take:
 * MessageInstance takes none, MessageInstance_String one and MessageInstance_String_String two,
 * and each funnels its log overloads into generateLogEvent.
 */
package MITI.messages.MIRCaErwin9Xml;

import MITI.util.log.MIRLogger;

import java.util.ArrayList;

/**
 * Collection class whose content is entirely static; the base class is given its prefix, a
 * document identifier and the literal list through getPrefix, getDocumentId and
 * listAllTextLiterals. It has no explicit constructor, so the default one is what the static block
 * uses.
 */
public class MBE_ER9 extends MITI.util.text.TextLiteralsCollection {
/**
 * Single registry shared by the class and every instance, filled only by the static block below.
 * It must stay declared above that block: Java runs static initializers in source order, so a
 * block placed earlier would find this list unset.
 */
private static final java.util.ArrayList<MITI.util.text.TextLiteral> ALL_LITERALS = new java.util.ArrayList<MITI.util.text.TextLiteral>();

/**
 * Short prefix for this collection, exposed both statically and per instance. The three message
 * classes spell out the same "MBE_ER9" text themselves instead of reading this constant, so a
 * change here does not reach their global codes.
 */
private static final String PREFIX = "MBE_ER9";

/**
 * Static form of getPrefix, usable without an instance; both return the same constant.
 */
public static String prefix() {
  return PREFIX;
}

/**
 * Instance form of the prefix, returning the same value as prefix() for every instance.
 */
public String getPrefix() {
  return PREFIX;
}

/**
 * Fixed identifier handed to the base class through this protected hook; it is a separate string
 * from PREFIX and does not follow it.
 */
protected String getDocumentId() {
  return "MIRCaErwin9XmlExport";
}

/**
 * Literal without parameters, used for the bridge description and the two option defaults; every
 * TextInstance in this class is built with null parameters.
 */
public static class TextInstance
  extends MITI.util.text.ParameterizedTextLiteral {
  /**
   * Passes name, key, text and parameters straight to the superclass; the name and key differ only
   * for the description literal.
   */
  public TextInstance(String name, String key, String text, MITI.util.text.TextLiteralParameter[] parameters) {
    super(name, key, text, parameters);
  }

  /**
   * Formats with an empty argument array, since these texts declare no parameters. Being a final
   * override of Object.toString, string concatenation of a TextInstance yields this formatted
   * text.
   */
  public final String toString() {
    return createParameterizedText(new String[0]);
  }
}


/**
 * Help text for the bridge as a whole; the embedded \n sequences are line breaks inside the text,
 * and unlike the other literals its name argument differs from its key.
 */
public static final TextInstance
BRIDGE_SPEC_CAERWIN9XML_EXPORT_DESCRIPTION = new TextInstance("CaErwin9XmlExportDescription", "BRIDGE_SPEC_CAERWIN9XML_EXPORT_DESCRIPTION", "The bridge generates an ERwin XML file. \n\nEXPORTING TO CA ERwin 9 DATA MODELER (ERwin FORMAT)\n\nThis bridge relies on the CA ERwin Data Modeler COM/OLE API to export erwin metadata files.  Therefore, CA ERwin 9 Data Modeler must be properly installed on the machine executing this bridge.\n\nFREQUENTLY ASKED QUESTIONS\n\nQ: What are the required configuration steps when running the bridge as a Windows service?\nA: This bridge interacts with ERwin via its COM based API which may have to display messages on the desktop.  Therefore, if this bridge is running within a server launched as a Windows service (rather than a classic Windows desktop application),  click on the 'Properties' menu of such service, go to the 'Log On' tab,  select 'This account' and specify the same user name and password used as Windows session when using ERwin, and restart the Windows service.\n\n", null);

/**
 * Default value object for BP_FILE. It must be declared above BP_FILE, because Java rejects a
 * simple-name reference to a static field declared later in another static field's initializer.
 */
public static final TextInstance
BP_FILE_DEFAULT = new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);

/**
 * Option definition: name, key, two identical label strings, a type word, help text, an
 * enumeration and a default. Across this class the type word is "File", "Enumerated", "Boolean" or
 * "String"; the enumeration slot is null for File and String options and holds an enumeration
 * literal for the others.
 */
public static final MITI.util.text.BridgeOptionLiteral
BP_FILE = new MITI.util.text.BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File", "File", "This bridge generates either an .XML or .erwin (native ERwin) file. \n The bridge determines which format based upon the extension of the file name in this bridge parameter.\n \n In order to load the converted .XML model in ERwin: \n \n 1. Choose 'Open' from the File menu. \n 2. In the 'List files of type' list box select XML Files (*.xml). \n 3. Locate the drive and the folder that contains the file you want to open. \n   - Double-click on the folders in the Folders list to switch to a different \n   - folder. If necessary, switch to a different drive by selecting a drive from the Drives list. \n 4. Locate the file you want to open. Type the name of the file in the 'File Name' text box or select it from the File Name list. \n 5. Click 'Open'. \n ", null, BP_FILE_DEFAULT
);

/**
 * Choices for BP_VERSION. Each TextLiteral takes a name, a key and a text, and for every choice
 * here the name and the text are the same label.
 */
public static final MITI.util.text.TextLiteral
BP_VERSION_AUTO_DETECT = new MITI.util.text.TextLiteral("Auto Detect", "BP_VERSION_AUTO_DETECT", "Auto Detect");
/**
 * Each int constant equals its choice's index in the BP_VERSION_ENUM array: auto-detect is 0, then
 * 9.6 is 1 down to 9.0 at 6. Inserting or reordering a choice means renumbering these constants to
 * keep them aligned with the array.
 */
public static final int _BP_VERSION_AUTO_DETECT = 0;
public static final MITI.util.text.TextLiteral
BP_VERSION_ENUM_9_6 = new MITI.util.text.TextLiteral("9.6", "BP_VERSION_ENUM_9_6", "9.6");
public static final int _BP_VERSION_ENUM_9_6 = 1;
public static final MITI.util.text.TextLiteral
BP_VERSION_ENUM_9_5_2 = new MITI.util.text.TextLiteral("9.5.2", "BP_VERSION_ENUM_9_5_2", "9.5.2");
public static final int _BP_VERSION_ENUM_9_5_2 = 2;
public static final MITI.util.text.TextLiteral
BP_VERSION_ENUM_9_5 = new MITI.util.text.TextLiteral("9.5", "BP_VERSION_ENUM_9_5", "9.5");
public static final int _BP_VERSION_ENUM_9_5 = 3;
public static final MITI.util.text.TextLiteral
BP_VERSION_ENUM_9_2 = new MITI.util.text.TextLiteral("9.2", "BP_VERSION_ENUM_9_2", "9.2");
public static final int _BP_VERSION_ENUM_9_2 = 4;
public static final MITI.util.text.TextLiteral
BP_VERSION_ENUM_9_1 = new MITI.util.text.TextLiteral("9.1", "BP_VERSION_ENUM_9_1", "9.1");
public static final int _BP_VERSION_ENUM_9_1 = 5;
public static final MITI.util.text.TextLiteral
BP_VERSION_ENUM_9_0 = new MITI.util.text.TextLiteral("9.0", "BP_VERSION_ENUM_9_0", "9.0");
public static final int _BP_VERSION_ENUM_9_0 = 6;

/**
 * Enumeration for BP_VERSION; after auto-detect the entries run from the highest version label to
 * the lowest, the same order the _BP_VERSION_* constants number.
 */
public static final MITI.util.text.BridgeOptionEnumerationLiteral
BP_VERSION_ENUM =
  new MITI.util.text.BridgeOptionEnumerationLiteral("BP_VERSION_ENUM",
                                                    "BP_VERSION_ENUM",
                                                    "",
                                                    new MITI.util.text.TextLiteral[] {
                                                      BP_VERSION_AUTO_DETECT,
                                                      BP_VERSION_ENUM_9_6,
                                                      BP_VERSION_ENUM_9_5_2,
                                                      BP_VERSION_ENUM_9_5,
                                                      BP_VERSION_ENUM_9_2,
                                                      BP_VERSION_ENUM_9_1,
                                                      BP_VERSION_ENUM_9_0,
                                                    });


/**
 * Enumerated option whose default is the very same object as the first array entry,
 * BP_VERSION_AUTO_DETECT, whose constant is 0.
 */
public static final MITI.util.text.BridgeOptionLiteral
BP_VERSION = new MITI.util.text.BridgeOptionLiteral("BP_VERSION", "BP_VERSION", "Version", "Version", "Enumerated", "Specify here the version of ERwin to generate the data model for.\n\nWhen generating an ERwin 9 binary file (*.erwin), this version of the software must be installed locally.\n\nWhen generating an ERwin 9 xml file (*.xml), any version can be generated for use on the local or a remote computer.\n", BP_VERSION_ENUM, BP_VERSION_AUTO_DETECT
);

/**
 * Design-level choices: the combined level is index 0 and serves as the default below, logical
 * only is 1 and physical only is 2.
 */
public static final MITI.util.text.TextLiteral
BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL = new MITI.util.text.TextLiteral("Logical & physical", "BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL", "Logical & physical");
public static final int _BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL = 0;
public static final MITI.util.text.TextLiteral
BP_DESIGN_LEVEL_ENUM_LOGICAL_ONLY = new MITI.util.text.TextLiteral("Logical only", "BP_DESIGN_LEVEL_ENUM_LOGICAL_ONLY", "Logical only");
public static final int _BP_DESIGN_LEVEL_ENUM_LOGICAL_ONLY = 1;
public static final MITI.util.text.TextLiteral
BP_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY = new MITI.util.text.TextLiteral("Physical only", "BP_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY", "Physical only");
public static final int _BP_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY = 2;

/**
 * Array order defines the positions mirrored by the _BP_DESIGN_LEVEL_ENUM_* constants; the
 * trailing comma before the brace is legal Java and adds no element.
 */
public static final MITI.util.text.BridgeOptionEnumerationLiteral
BP_DESIGN_LEVEL_ENUM =
  new MITI.util.text.BridgeOptionEnumerationLiteral("BP_DESIGN_LEVEL_ENUM",
                                                    "BP_DESIGN_LEVEL_ENUM",
                                                    "",
                                                    new MITI.util.text.TextLiteral[] {
                                                      BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL,
                                                      BP_DESIGN_LEVEL_ENUM_LOGICAL_ONLY,
                                                      BP_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY,
                                                    });


/**
 * Default is the combined entry at index 0, matching the default stated in the option's own help
 * text.
 */
public static final MITI.util.text.BridgeOptionLiteral
BP_DESIGN_LEVEL = new MITI.util.text.BridgeOptionLiteral("BP_DESIGN_LEVEL", "BP_DESIGN_LEVEL", "Design level", "Design level", "Enumerated", "Specify here the design level of the data model to generate.\n\n'Logical only' : will generate a logical data model\n\n'Physical only' : will generate a physical data model\n\n'Logical & physical' : will generate a logical and physical data model\n\nThe default value for this option is 'Logical & physical'\n", BP_DESIGN_LEVEL_ENUM, BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL
);

/**
 * Target database choices, 26 in all: auto-detect at 0 and the named databases at 1 to 25. Each
 * int constant equals its literal's position in BP_TARGET_DATABASE_ENUM, so the last entry sits at
 * 25.
 */
public static final MITI.util.text.TextLiteral
BP_TARGET_DATABASE_ENUM_AUTO_DETECT = new MITI.util.text.TextLiteral("Auto Detect", "BP_TARGET_DATABASE_ENUM_AUTO_DETECT", "Auto Detect");
public static final int _BP_TARGET_DATABASE_ENUM_AUTO_DETECT = 0;
public static final MITI.util.text.TextLiteral
BP_TARGET_DATABASE_ENUM_DB2_DB2_FOR_I_5_X_6_X = new MITI.util.text.TextLiteral("DB2 for i 5.x/6.x", "BP_TARGET_DATABASE_ENUM_DB2_DB2_FOR_I_5_X_6_X", "DB2 for i 5.x/6.x");
public static final int _BP_TARGET_DATABASE_ENUM_DB2_DB2_FOR_I_5_X_6_X = 1;
public static final MITI.util.text.TextLiteral
BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_1 = new MITI.util.text.TextLiteral("DB2 for LUW 9.1", "BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_1", "DB2 for LUW 9.1");
public static final int _BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_1 = 2;
public static final MITI.util.text.TextLiteral
BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_5 = new MITI.util.text.TextLiteral("DB2 for LUW 9.5", "BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_5", "DB2 for LUW 9.5");
public static final int _BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_5 = 3;
public static final MITI.util.text.TextLiteral
BP_TARGET_DATABASE_ENUM_DB2_for_LUW_9_7 = new MITI.util.text.TextLiteral("DB2 for LUW 9.7", "BP_TARGET_DATABASE_ENUM_DB2_for_LUW_9_7", "DB2 for LUW 9.7");
public static final int _BP_TARGET_DATABASE_ENUM_DB2_for_LUW_9_7 = 4;
public static final MITI.util.text.TextLiteral
BP_TARGET_DATABASE_ENUM_DB2_zOS_8_1 = new MITI.util.text.TextLiteral("DB2 for z/OS 8.1", "BP_TARGET_DATABASE_ENUM_DB2_zOS_8_1", "DB2 for z/OS 8.1");
public static final int _BP_TARGET_DATABASE_ENUM_DB2_zOS_8_1 = 5;
public static final MITI.util.text.TextLiteral
BP_TARGET_DATABASE_ENUM_DB2_zOS_9_1 = new MITI.util.text.TextLiteral("DB2 for z/OS 9.1", "BP_TARGET_DATABASE_ENUM_DB2_zOS_9_1", "DB2 for z/OS 9.1");
public static final int _BP_TARGET_DATABASE_ENUM_DB2_zOS_9_1 = 6;
public static final MITI.util.text.TextLiteral
BP_TARGET_DATABASE_ENUM_INFORMIX_9_X = new MITI.util.text.TextLiteral("Informix 9.x", "BP_TARGET_DATABASE_ENUM_INFORMIX_9_X", "Informix 9.x");
public static final int _BP_TARGET_DATABASE_ENUM_INFORMIX_9_X = 7;
public static final MITI.util.text.TextLiteral
BP_TARGET_DATABASE_ENUM_MYSQL_5_X = new MITI.util.text.TextLiteral("MySQL 5.x", "BP_TARGET_DATABASE_ENUM_MYSQL_5_X", "MySQL 5.x");
public static final int _BP_TARGET_DATABASE_ENUM_MYSQL_5_X = 8;
public static final MITI.util.text.TextLiteral
BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_2_0 = new MITI.util.text.TextLiteral("ODBC/Generic 2.0", "BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_2_0", "ODBC/Generic 2.0");
public static final int _BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_2_0 = 9;
public static final MITI.util.text.TextLiteral
BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_3_0 = new MITI.util.text.TextLiteral("ODBC/Generic 3.0", "BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_3_0", "ODBC/Generic 3.0");
public static final int _BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_3_0 = 10;
public static final MITI.util.text.TextLiteral
BP_TARGET_DATABASE_ENUM_ORACLE_10_X = new MITI.util.text.TextLiteral("Oracle 10.x", "BP_TARGET_DATABASE_ENUM_ORACLE_10_X", "Oracle 10.x");
public static final int _BP_TARGET_DATABASE_ENUM_ORACLE_10_X = 11;
public static final MITI.util.text.TextLiteral
BP_TARGET_DATABASE_ENUM_ORACLE_11_X = new MITI.util.text.TextLiteral("Oracle 11.x", "BP_TARGET_DATABASE_ENUM_ORACLE_11_X", "Oracle 11.x");
public static final int _BP_TARGET_DATABASE_ENUM_ORACLE_11_X = 12;
public static final MITI.util.text.TextLiteral
BP_TARGET_DATABASE_ENUM_PROGRESS_9_X = new MITI.util.text.TextLiteral("Progress 9.x", "BP_TARGET_DATABASE_ENUM_PROGRESS_9_X", "Progress 9.x");
public static final int _BP_TARGET_DATABASE_ENUM_PROGRESS_9_X = 13;
public static final MITI.util.text.TextLiteral
BP_TARGET_DATABASE_ENUM_SAS = new MITI.util.text.TextLiteral("SAS", "BP_TARGET_DATABASE_ENUM_SAS", "SAS");
public static final int _BP_TARGET_DATABASE_ENUM_SAS = 14;
public static final MITI.util.text.TextLiteral
BP_TARGET_DATABASE_ENUM_SQL_SERVER_2000 = new MITI.util.text.TextLiteral("SQL Server 2000", "BP_TARGET_DATABASE_ENUM_SQL_SERVER_2000", "SQL Server 2000");
public static final int _BP_TARGET_DATABASE_ENUM_SQL_SERVER_2000 = 15;
public static final MITI.util.text.TextLiteral
BP_TARGET_DATABASE_ENUM_SQL_SERVER_2005 = new MITI.util.text.TextLiteral("SQL Server 2005", "BP_TARGET_DATABASE_ENUM_SQL_SERVER_2005", "SQL Server 2005");
public static final int _BP_TARGET_DATABASE_ENUM_SQL_SERVER_2005 = 16;
public static final MITI.util.text.TextLiteral
BP_TARGET_DATABASE_ENUM_SQL_SERVER_2008 = new MITI.util.text.TextLiteral("SQL Server 2008", "BP_TARGET_DATABASE_ENUM_SQL_SERVER_2008", "SQL Server 2008");
public static final int _BP_TARGET_DATABASE_ENUM_SQL_SERVER_2008 = 17;
public static final MITI.util.text.TextLiteral
BP_TARGET_DATABASE_ENUM_SQL_SERVER_2012 = new MITI.util.text.TextLiteral("SQL Server 2012", "BP_TARGET_DATABASE_ENUM_SQL_SERVER_2012", "SQL Server 2012");
public static final int _BP_TARGET_DATABASE_ENUM_SQL_SERVER_2012 = 18;
public static final MITI.util.text.TextLiteral
BP_TARGET_DATABASE_ENUM_SQL_AZURE = new MITI.util.text.TextLiteral("SQL Azure", "BP_TARGET_DATABASE_ENUM_SQL_AZURE", "SQL Azure");
public static final int _BP_TARGET_DATABASE_ENUM_SQL_AZURE = 19;
public static final MITI.util.text.TextLiteral
BP_TARGET_DATABASE_ENUM_SYBASE_12_5 = new MITI.util.text.TextLiteral("Sybase 12.5", "BP_TARGET_DATABASE_ENUM_SYBASE_12_5", "Sybase 12.5");
public static final int _BP_TARGET_DATABASE_ENUM_SYBASE_12_5 = 20;
public static final MITI.util.text.TextLiteral
BP_TARGET_DATABASE_ENUM_SYBASE_15 = new MITI.util.text.TextLiteral("Sybase 15", "BP_TARGET_DATABASE_ENUM_SYBASE_15", "Sybase 15");
public static final int _BP_TARGET_DATABASE_ENUM_SYBASE_15 = 21;
public static final MITI.util.text.TextLiteral
BP_TARGET_DATABASE_ENUM_SYBASE_IQ_12_X = new MITI.util.text.TextLiteral("Sybase IQ 12.x", "BP_TARGET_DATABASE_ENUM_SYBASE_IQ_12_X", "Sybase IQ 12.x");
public static final int _BP_TARGET_DATABASE_ENUM_SYBASE_IQ_12_X = 22;
public static final MITI.util.text.TextLiteral
BP_TARGET_DATABASE_ENUM_TERADATA_2_6 = new MITI.util.text.TextLiteral("Teradata 2.6", "BP_TARGET_DATABASE_ENUM_TERADATA_2_6", "Teradata 2.6");
public static final int _BP_TARGET_DATABASE_ENUM_TERADATA_2_6 = 23;
public static final MITI.util.text.TextLiteral
BP_TARGET_DATABASE_ENUM_TERADATA_12 = new MITI.util.text.TextLiteral("Teradata 12", "BP_TARGET_DATABASE_ENUM_TERADATA_12", "Teradata 12");
public static final int _BP_TARGET_DATABASE_ENUM_TERADATA_12 = 24;
public static final MITI.util.text.TextLiteral
BP_TARGET_DATABASE_ENUM_TERADATA_13 = new MITI.util.text.TextLiteral("Teradata 13", "BP_TARGET_DATABASE_ENUM_TERADATA_13", "Teradata 13");
public static final int _BP_TARGET_DATABASE_ENUM_TERADATA_13 = 25;

/**
 * The array must list the choices in the same order as their int constants above; a choice added
 * to the fields but left out of this array is not offered by the option.
 */
public static final MITI.util.text.BridgeOptionEnumerationLiteral
BP_TARGET_DATABASE_ENUM =
  new MITI.util.text.BridgeOptionEnumerationLiteral("BP_TARGET_DATABASE_ENUM",
                                                    "BP_TARGET_DATABASE_ENUM",
                                                    "",
                                                    new MITI.util.text.TextLiteral[] {
                                                      BP_TARGET_DATABASE_ENUM_AUTO_DETECT,
                                                      BP_TARGET_DATABASE_ENUM_DB2_DB2_FOR_I_5_X_6_X,
                                                      BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_1,
                                                      BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_5,
                                                      BP_TARGET_DATABASE_ENUM_DB2_for_LUW_9_7,
                                                      BP_TARGET_DATABASE_ENUM_DB2_zOS_8_1,
                                                      BP_TARGET_DATABASE_ENUM_DB2_zOS_9_1,
                                                      BP_TARGET_DATABASE_ENUM_INFORMIX_9_X,
                                                      BP_TARGET_DATABASE_ENUM_MYSQL_5_X,
                                                      BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_2_0,
                                                      BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_3_0,
                                                      BP_TARGET_DATABASE_ENUM_ORACLE_10_X,
                                                      BP_TARGET_DATABASE_ENUM_ORACLE_11_X,
                                                      BP_TARGET_DATABASE_ENUM_PROGRESS_9_X,
                                                      BP_TARGET_DATABASE_ENUM_SAS,
                                                      BP_TARGET_DATABASE_ENUM_SQL_SERVER_2000,
                                                      BP_TARGET_DATABASE_ENUM_SQL_SERVER_2005,
                                                      BP_TARGET_DATABASE_ENUM_SQL_SERVER_2008,
                                                      BP_TARGET_DATABASE_ENUM_SQL_SERVER_2012,
                                                      BP_TARGET_DATABASE_ENUM_SQL_AZURE,
                                                      BP_TARGET_DATABASE_ENUM_SYBASE_12_5,
                                                      BP_TARGET_DATABASE_ENUM_SYBASE_15,
                                                      BP_TARGET_DATABASE_ENUM_SYBASE_IQ_12_X,
                                                      BP_TARGET_DATABASE_ENUM_TERADATA_2_6,
                                                      BP_TARGET_DATABASE_ENUM_TERADATA_12,
                                                      BP_TARGET_DATABASE_ENUM_TERADATA_13,
                                                    });


/**
 * Defaults to entry 0, auto-detect, the same object that heads the enumeration array.
 */
public static final MITI.util.text.BridgeOptionLiteral
BP_TARGET_DATABASE = new MITI.util.text.BridgeOptionLiteral("BP_TARGET_DATABASE", "BP_TARGET_DATABASE", "Target database", "Target database", "Enumerated", "Specify the target database. 'Auto Detect' means that the bridge will try to auto-detect the target database from the originating model.\n", BP_TARGET_DATABASE_ENUM, BP_TARGET_DATABASE_ENUM_AUTO_DETECT
);

/**
 * Boolean options reuse the shared boolean enumeration and value literals from MBCM; those objects
 * are not added to this class's ALL_LITERALS. This option defaults to false, while BP_VALIDATE_XML
 * defaults to true.
 */
public static final MITI.util.text.BridgeOptionLiteral
BP_EXPORT_DIMENSIONAL_PROPERTIES = new MITI.util.text.BridgeOptionLiteral("BP_EXPORT_DIMENSIONAL_PROPERTIES", "BP_EXPORT_DIMENSIONAL_PROPERTIES", "Export dimensional properties", "Export dimensional properties", "Boolean", "This option enables the dimensional modeling features of ERwin for this model and exports the dimensional role (Fact, Dimension, Outrigger) and dimensional type (fixed vs slowly changing) of the tables.", MITI.messages.MIRModelBridge.MBCM.BOOLEAN_ENUM, MITI.messages.MIRModelBridge.MBCM.BOOLEAN_ENUM_VALUE_FALSE
);

/**
 * Default object for the indentation option, declared first because
 * BP_XML_INDENTATION__PRETTY_PRINTING_ names it in its initializer.
 */
public static final TextInstance
BP_XML_INDENTATION__PRETTY_PRINTING__DEFAULT = new TextInstance("BP_XML_INDENTATION__PRETTY_PRINTING__DEFAULT", "BP_XML_INDENTATION__PRETTY_PRINTING__DEFAULT", "", null);

/**
 * Free-text "String" option, so its enumeration slot is null; per its help text the value typed is
 * the indentation unit itself, such as a tab or spaces.
 */
public static final MITI.util.text.BridgeOptionLiteral
BP_XML_INDENTATION__PRETTY_PRINTING_ = new MITI.util.text.BridgeOptionLiteral("BP_XML_INDENTATION__PRETTY_PRINTING_", "BP_XML_INDENTATION__PRETTY_PRINTING_", "XML Indentation (pretty printing)", "XML Indentation (pretty printing)", "String", "This option controls the pretty printing of the XML, for the purpose of opening the generated file in a text editor.\n\nFor example, specify here a tabulation character, or some space characters.\n\nBy default, there is no indentation which leads to a more compact file.\n", null, BP_XML_INDENTATION__PRETTY_PRINTING__DEFAULT
);

/**
 * Defaults to true; per its help text the setting matters only when the extension given in BP_FILE
 * selects the binary output rather than XML.
 */
public static final MITI.util.text.BridgeOptionLiteral
BP_VALIDATE_XML = new MITI.util.text.BridgeOptionLiteral("BP_VALIDATE_XML", "BP_VALIDATE_XML", "Validate XML", "Validate XML", "Boolean", "Specify here if the generated xml file should be validated against the erwin XML Schema before it is converted to the *.erwin binary format.\n This parameter is only used when generating a *.erwin binary file. \n When generating an erwin xml file only, no validation is performed. \n This parameter should be set to 'True' for most common usages.\n ", MITI.messages.MIRModelBridge.MBCM.BOOLEAN_ENUM, MITI.messages.MIRModelBridge.MBCM.BOOLEAN_ENUM_VALUE_TRUE
);

/**
 * Message taking one String argument. Every instance of it in this class has a template with
 * exactly one {0} marker and a single parameter declaration named "0" of type "String".
 */
public static class MessageInstance_String
  extends MITI.util.text.MessageLiteral {
  /**
   * Arguments are code, key, template, parameter declarations, a level word and possible causes;
   * every message in this class passes null for possible causes.
   */
  public MessageInstance_String(String code, String key, String text, MITI.util.text.TextLiteralParameter[] parameters, String level,
                                MITI.util.text.PossibleCause[] possibleCauses) {
    super(code, key, text, parameters, level, possibleCauses);
  }

  /**
   * Global code is "MBE_ER9_" followed by whatever the inherited getGlobalCode returns;
   * generateLogEvent and getMessage both read the code through this override.
   */
  public String getGlobalCode() {
    return "MBE_ER9" + "_" + super.getGlobalCode();
  }

  /**
   * Overload, not an override: toString() without arguments still comes from the superclass, so
   * concatenating the object does not go through this method.
   */
  public final String toString(String p0) {
    return createParameterizedText(new String[] {
                                   p0});
  }

  /**
   * Builds the event in three steps: format the template with p0, create the LogEvent from that
   * text, this message's level and the prefixed global code, then hand p0 again to setParameters
   * alongside the formatted text.
   */
  public final MITI.server.services.common.LogEvent generateLogEvent(Throwable cause,
                                       String p0) {

    String message = createParameterizedText(new String[] {
                                             p0});
    MITI.server.services.common.LogEvent result =
      new MITI.server.services.common.LogEvent(message, this.
                               getLevel(), this.getGlobalCode(), null);
    // The parameters array holds the same single value, in the same position, as the one used for
    // formatting.
    result.setParameters(new String[] {p0});
    // A null cause is accepted and only leaves the stack trace unset; every overload without a
    // Throwable argument passes null here.
    if (cause != null) {
      result.setStackTrace(cause);
    }
    return result;
  }


  /**
   * All other log overloads end here; the logger is dereferenced directly, so it must be non-null.
   */
  public final void log(MITI.util.log.MIRLogger logger, Throwable cause, String p0) {

    logger.log(generateLogEvent(cause, p0));
  }


  /**
   * Looks up the logger through MIRLogger.getLogger() on each call and logs without a cause.
   */
  public final void log(String p0) {
    MIRLogger logger = MIRLogger.getLogger();

    this.log(logger, null, p0);
  }


  /**
   * Logs to the given logger without a cause, so no stack trace is attached.
   */
  public final void log(MITI.util.log.MIRLogger logger, String p0) {
    this.log(logger, null, p0);
  }


  /**
   * Uses the logger from MIRLogger.getLogger() but keeps the cause, so its stack trace goes into
   * the event.
   */
  public final void log(Throwable cause, String p0) {
    MIRLogger logger = MIRLogger.getLogger();

    this.log(logger, cause, p0);
  }

  /**
   * Returns the global code in square brackets, a space, then the formatted text; it builds the
   * string only and logs nothing.
   */
  public final String getMessage(String p0) {
    return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[] {
                                                                       p0});
  }
}

/**
 * FATAL message with code "1": the output file name goes in p0 and fills the {0} marker in the
 * template.
 */
public static final MessageInstance_String
ERW9_E_UNABLE_TO_OPEN_OUTPUT_FILE = new MessageInstance_String("1", "ERW9_E_UNABLE_TO_OPEN_OUTPUT_FILE", "Unable to open or create the output file '{0}'", new MITI.util.text.TextLiteralParameter[] {
  new MITI.util.text.TextLiteralParameter("0", "String", "")}, "FATAL", null);

/**
 * WARNING with code "2", the one-argument counterpart of ERW9_E_ERROR_LOG_FILE (code "25"), which
 * takes no argument; p0 names where the details are.
 */
public static final MessageInstance_String
ERW9_E_ERROR_LOG_FILE2 = new MessageInstance_String("2", "ERW9_E_ERROR_LOG_FILE2", "For details see {0}", new MITI.util.text.TextLiteralParameter[] {
  new MITI.util.text.TextLiteralParameter("0", "String", "")}, "WARNING", null);

/**
 * Message with a fixed text: every instance has null parameters and no placeholder, and
 * generateLogEvent never calls setParameters.
 */
public static class MessageInstance
  extends MITI.util.text.MessageLiteral {
  public MessageInstance(String code, String key, String text, MITI.util.text.TextLiteralParameter[] parameters, String level,
                         MITI.util.text.PossibleCause[] possibleCauses) {
    super(code, key, text, parameters, level, possibleCauses);
  }

  /**
   * Same "MBE_ER9_" prefixing as the one-argument class, written out again rather than shared.
   */
  public String getGlobalCode() {
    return "MBE_ER9" + "_" + super.getGlobalCode();
  }

  /**
   * Final override of Object.toString, so concatenating one of these messages yields its text
   * without the code prefix.
   */
  public final String toString() {
    return createParameterizedText(new String[0]);
  }

  /**
   * Same build as the one-argument version minus setParameters, since there are no arguments to
   * record.
   */
  public final MITI.server.services.common.LogEvent generateLogEvent(Throwable cause) {

    String message = createParameterizedText(new String[0]);
    MITI.server.services.common.LogEvent result =
      new MITI.server.services.common.LogEvent(message, this.
                               getLevel(), this.getGlobalCode(), null);
    // The stack trace is attached only for a non-null cause; log() and log(logger) both arrive
    // here with null.
    if (cause != null) {
      result.setStackTrace(cause);
    }
    return result;
  }


  /**
   * Every zero-argument log overload ends here and needs a non-null logger.
   */
  public final void log(MITI.util.log.MIRLogger logger, Throwable cause) {

    logger.log(generateLogEvent(cause));
  }


  /**
   * Looks up the logger through MIRLogger.getLogger() on each call and logs without a cause.
   */
  public final void log() {
    MIRLogger logger = MIRLogger.getLogger();

    this.log(logger, null);
  }


  /**
   * Logs to the caller's logger with no stack trace.
   */
  public final void log(MITI.util.log.MIRLogger logger) {
    this.log(logger, null);
  }


  /**
   * Logs through MIRLogger.getLogger() and attaches the cause's stack trace.
   */
  public final void log(Throwable cause) {
    MIRLogger logger = MIRLogger.getLogger();

    this.log(logger, cause);
  }

  /**
   * Bracketed global code, a space, then the fixed text; nothing is logged.
   */
  public final String getMessage() {
    return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[0]);
  }
}

/**
 * STATUS messages announcing each export phase, with codes "4" to "10". Across the class the codes
 * skip "3", "11", "17" and "32", and each code in use is distinct, so a new message needs an
 * unused one.
 */
public static final MessageInstance
ERW9_E_EXPORTING_CLASS = new MessageInstance("4", "ERW9_E_EXPORTING_CLASS", "Exporting Entities ...", null, "STATUS", null);

public static final MessageInstance
ERW9_E_EXPORTING_TYPE = new MessageInstance("5", "ERW9_E_EXPORTING_TYPE", "Exporting Types ...", null, "STATUS", null);

public static final MessageInstance
ERW9_E_EXPORTING_DIAGRAM = new MessageInstance("6", "ERW9_E_EXPORTING_DIAGRAM", "Exporting Diagrams ...", null, "STATUS", null);

public static final MessageInstance
ERW9_E_EXPORTING_ASSOCIATION = new MessageInstance("7", "ERW9_E_EXPORTING_ASSOCIATION", "Exporting Associations...", null, "STATUS", null);

public static final MessageInstance
ERW9_E_EXPORTING_GENERALIZATION = new MessageInstance("8", "ERW9_E_EXPORTING_GENERALIZATION", "Exporting Generalizations ...", null, "STATUS", null);

public static final MessageInstance
ERW9_E_EXPORTING_UDP = new MessageInstance("9", "ERW9_E_EXPORTING_UDP", "Exporting User Defined Properties ...", null, "STATUS", null);

public static final MessageInstance
ERW9_E_EXPORTING_STORED_PROCEDURE = new MessageInstance("10", "ERW9_E_EXPORTING_STORED_PROCEDURE", "Exporting Stored Procedures ...", null, "STATUS", null);

/**
 * STATUS with one argument, the database label the export uses; ERW9_E_AUTODETECTED_DATABASE (code
 * "30") reports a detected one in the same way.
 */
public static final MessageInstance_String
ERW9_E_TARGET_DATABASE_DETECTED = new MessageInstance_String("12", "ERW9_E_TARGET_DATABASE_DETECTED", "Using '{0}' as target database", new MITI.util.text.TextLiteralParameter[] {
  new MITI.util.text.TextLiteralParameter("0", "String", "")}, "STATUS", null);

/**
 * p0 names the level being exported; ERW9_E_TRANSFORM_LEVEL below takes the same kind of argument
 * for its transform notice.
 */
public static final MessageInstance_String
ERW9_E_DESIGN_LEVEL = new MessageInstance_String("13", "ERW9_E_DESIGN_LEVEL", "Exporting {0} information", new MITI.util.text.TextLiteralParameter[] {
  new MITI.util.text.TextLiteralParameter("0", "String", "")}, "STATUS", null);

public static final MessageInstance_String
ERW9_E_TRANSFORM_LEVEL = new MessageInstance_String("14", "ERW9_E_TRANSFORM_LEVEL", "Transform {0} during export", new MITI.util.text.TextLiteralParameter[] {
  new MITI.util.text.TextLiteralParameter("0", "String", "")}, "STATUS", null);

/**
 * WARNINGs that report a skipped element by name in p0; the export continues, unlike the FATAL
 * messages.
 */
public static final MessageInstance_String
ERW9_E_NON_BINARY_ASSOCIATION = new MessageInstance_String("15", "ERW9_E_NON_BINARY_ASSOCIATION", "Non binary Association not supported: skipping Association '{0}'", new MITI.util.text.TextLiteralParameter[] {
  new MITI.util.text.TextLiteralParameter("0", "String", "")}, "WARNING", null);

public static final MessageInstance_String
ERW9_E_TOO_MANY_SUPERTYPES = new MessageInstance_String("16", "ERW9_E_TOO_MANY_SUPERTYPES", "Generalization with multiple supertypes not supported: skipping Generalization '{0}'", new MITI.util.text.TextLiteralParameter[] {
  new MITI.util.text.TextLiteralParameter("0", "String", "")}, "WARNING", null);

/**
 * Status for the view phase; code "18" follows the gap at "17".
 */
public static final MessageInstance
ERW9_E_EXPORTING_VIEW = new MessageInstance("18", "ERW9_E_EXPORTING_VIEW", "Exporting Views...", null, "STATUS", null);

/**
 * Validation trio: INFO on start with the schema name in p0, INFO on success, ERROR when the file
 * is invalid.
 */
public static final MessageInstance_String
ERW9_E_VALIDATING_XML = new MessageInstance_String("19", "ERW9_E_VALIDATING_XML", "Validating the XML file with schema '{0}'...", new MITI.util.text.TextLiteralParameter[] {
  new MITI.util.text.TextLiteralParameter("0", "String", "")}, "INFO", null);

public static final MessageInstance
ERW9_E_GENERATED_XML_VALID = new MessageInstance("20", "ERW9_E_GENERATED_XML_VALID", "The XML file is valid", null, "INFO", null);

public static final MessageInstance
ERW9_E_GENERATED_XML_NOT_VALID =
  new MessageInstance("21", "ERW9_E_GENERATED_XML_NOT_VALID", "The XML file is not valid", null, "ERROR", null);

/**
 * Message taking two String arguments; p0 and p1 fill {0} and {1} in that order, so swapping the
 * arguments swaps their places in the text.
 */
public static class MessageInstance_String_String
  extends MITI.util.text.MessageLiteral {
  /**
   * Same six constructor arguments as the other message classes; each instance here declares
   * parameters "0" and "1", both of type "String".
   */
  public MessageInstance_String_String(String code, String key, String text, MITI.util.text.TextLiteralParameter[] parameters,
                                       String level, MITI.util.text.PossibleCause[] possibleCauses) {
    super(code, key, text, parameters, level, possibleCauses);
  }

  /**
   * Third copy of the "MBE_ER9_" prefixing, kept identical so codes from all three classes share
   * one form.
   */
  public String getGlobalCode() {
    return "MBE_ER9" + "_" + super.getGlobalCode();
  }

  /**
   * Overload of toString taking both arguments; the no-argument toString still comes from the
   * superclass.
   */
  public final String toString(String p0, String p1) {
    return createParameterizedText(new String[] {
                                   p0, p1});
  }

  /**
   * Formats the template with p0 and p1, builds the LogEvent with level and prefixed code, then
   * records both arguments through setParameters.
   */
  public final MITI.server.services.common.LogEvent generateLogEvent(Throwable cause,
                                       String p0, String p1) {

    String message = createParameterizedText(new String[] {
                                             p0, p1});
    MITI.server.services.common.LogEvent result =
      new MITI.server.services.common.LogEvent(message, this.
                               getLevel(), this.getGlobalCode(), null);
    // Raw arguments are recorded in the same order as in the formatting array.
    result.setParameters(new String[] {p0, p1});
    // A null cause leaves the stack trace unset, as in the other classes.
    if (cause != null) {
      result.setStackTrace(cause);
    }
    return result;
  }


  /**
   * Every two-argument log overload ends here; the logger must be non-null.
   */
  public final void log(MITI.util.log.MIRLogger logger, Throwable cause, String p0,
                        String p1) {

    logger.log(generateLogEvent(cause, p0, p1));
  }


  /**
   * Logger looked up through MIRLogger.getLogger() on each call; no cause.
   */
  public final void log(String p0, String p1) {
    MIRLogger logger = MIRLogger.getLogger();

    this.log(logger, null, p0, p1);
  }


  /**
   * Caller-supplied logger, no cause.
   */
  public final void log(MITI.util.log.MIRLogger logger, String p0, String p1) {
    this.log(logger, null, p0, p1);
  }


  /**
   * Looked-up logger with the cause's stack trace attached.
   */
  public final void log(Throwable cause, String p0, String p1) {
    MIRLogger logger = MIRLogger.getLogger();

    this.log(logger, cause, p0, p1);
  }

  /**
   * Bracketed global code, a space, then the template filled with both arguments.
   */
  public final String getMessage(String p0, String p1) {
    return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[] {
                                                                       p0, p1});
  }
}

/**
 * FATAL; p0 is the error code and p1 the message text, matching their order in the template.
 */
public static final MessageInstance_String_String
ERW9_E_UNABLE_TO_START_CONVERTER = new MessageInstance_String_String("22", "ERW9_E_UNABLE_TO_START_CONVERTER", "Unable to save the model in erwin format. Error code={0}. Message: {1}", new MITI.util.text.TextLiteralParameter[] {
  new MITI.util.text.TextLiteralParameter("0", "String", ""), new MITI.util.text.TextLiteralParameter("1", "String", "")}, "FATAL", null);

/**
 * STATUS at the start of the conversion step; ERW9_E_ERROR_WHEN_LOADING_XML (code "24") is its
 * FATAL failure counterpart.
 */
public static final MessageInstance
ERW9_E_LOADING_XML = new MessageInstance("23", "ERW9_E_LOADING_XML", "Converting XML to erwin format...", null, "STATUS", null);

public static final MessageInstance
ERW9_E_ERROR_WHEN_LOADING_XML = new MessageInstance("24", "ERW9_E_ERROR_WHEN_LOADING_XML", "An error occured when saving as erwin format", null, "FATAL", null);

/**
 * WARNING with a fixed text; ERW9_E_ERROR_LOG_FILE2 carries the same kind of notice with a path
 * argument.
 */
public static final MessageInstance
ERW9_E_ERROR_LOG_FILE = new MessageInstance("25", "ERW9_E_ERROR_LOG_FILE", "An error log has been created.", null, "WARNING", null);

/**
 * Template built from two adjacent constants joined with +, which Java folds into one compile-time
 * string; the \' escapes are plain apostrophes. p0 and p1 are the two table names.
 */
public static final MessageInstance_String_String
ERW_E_LOOP_FOUND = new MessageInstance_String_String("26", "ERW_E_LOOP_FOUND", "A foreign key loop is detected between tables \'{0}\' and \'{1}\'" + " and the export result may not be able to be properly opened", new MITI.util.text.TextLiteralParameter[] {
  new MITI.util.text.TextLiteralParameter("0", "String", ""), new MITI.util.text.TextLiteralParameter("1", "String", "")}, "WARNING", null);

/**
 * p0 names the generalization and p1 its child entity; the template is folded from two constants
 * the same way.
 */
public static final MessageInstance_String_String
ERW_E_LOOP_GENERALIZATION = new MessageInstance_String_String("27", "ERW_E_LOOP_GENERALIZATION", "A loop in the Generalization \'{0}\' with child Entity \'{1}\' has " + "been detected, and the export result may not be able to be properly opened", new MITI.util.text.TextLiteralParameter[] {
  new MITI.util.text.TextLiteralParameter("0", "String", ""), new MITI.util.text.TextLiteralParameter("1", "String", "")}, "WARNING", null);

/**
 * p0 is the database text that could not be matched and p1 the fallback target chosen instead.
 */
public static final MessageInstance_String_String
ERW9_E_SET_DEFAULT_TARGET_DB = new MessageInstance_String_String("28", "ERW9_E_SET_DEFAULT_TARGET_DB", "Could not understand database \'{0}\'. Setting target database to \'{1}\'", new MITI.util.text.TextLiteralParameter[] {
  new MITI.util.text.TextLiteralParameter("0", "String", ""), new MITI.util.text.TextLiteralParameter("1", "String", "")}, "WARNING", null);

/**
 * Fixed STATUS text with code "29".
 */
public static final MessageInstance
ERW9_INITIALIZED_LOGICAL_TYPES = new MessageInstance("29", "ERW9_INITIALIZED_LOGICAL_TYPES", "Initialized logical datatypes", null, "STATUS", null);

public static final MessageInstance_String
ERW9_E_AUTODETECTED_DATABASE = new MessageInstance_String("30", "ERW9_E_AUTODETECTED_DATABASE", "Auto-detected database \'{0}\'", new MITI.util.text.TextLiteralParameter[] {
  new MITI.util.text.TextLiteralParameter("0", "String", "")}, "STATUS", null);

/**
 * FATAL when the chosen database is not offered for the chosen tool version; p0 names the
 * database.
 */
public static final MessageInstance_String
ERW9_E_DATABASE_NOT_SUPPORTED = new MessageInstance_String("31", "ERW9_E_DATABASE_NOT_SUPPORTED", "Database \'{0}\' is not supported by selected tool version. " + "Please pick another database or select another tool version", new MITI.util.text.TextLiteralParameter[] {
  new MITI.util.text.TextLiteralParameter("0", "String", "")}, "FATAL", null);

/**
 * STATUS carrying in p0 the API version found.
 */
public static final MessageInstance_String
STARTED_ERWIN = new MessageInstance_String("33", "STARTED_ERWIN", "Found CA ERwin Data Modeler API version {0}, exporting to this format.", new MITI.util.text.TextLiteralParameter[] {
  new MITI.util.text.TextLiteralParameter("0", "String", "")}, "STATUS", null);

/**
 * WARNING carrying in p0 the version assumed when detection fails.
 */
public static final MessageInstance_String
CANNOT_DETECT_ERWIN_VERSION = new MessageInstance_String("34", "CANNOT_DETECT_ERWIN_VERSION", "Could not detect ERwin version. ERwin may not be installed correctly. Assuming version \'{0}\'", new MITI.util.text.TextLiteralParameter[] {
  new MITI.util.text.TextLiteralParameter("0", "String", "")}, "WARNING", null);

/**
 * ERROR with a fixed text when no installation is found.
 */
public static final MessageInstance
CANNOT_DETECT_ERWIN_INSTALLATION = new MessageInstance("35", "CANNOT_DETECT_ERWIN_INSTALLATION", "Could not detect ERwin installation.", null, "ERROR", null);

/**
 * The whole template is {0}, so the formatted text is just p0, logged at ERROR with code "36".
 */
public static final MessageInstance_String
BUFFERED_ERROR = new MessageInstance_String("36", "BUFFERED_ERROR", "{0}", new MITI.util.text.TextLiteralParameter[] {
  new MITI.util.text.TextLiteralParameter("0", "String", "")}, "ERROR", null);

/**
 * STATUS announcing detection; FOUND_INSTALLATION follows with the result.
 */
public static final MessageInstance
DETECTING_INSTALLATION = new MessageInstance("37", "DETECTING_INSTALLATION", "Detecting CA ERwin Data Modeler installation...", null, "STATUS", null);

/**
 * p0 is the bit width; for "64" the text reads "Found 64 bit version of" followed by the tool
 * name.
 */
public static final MessageInstance_String
FOUND_INSTALLATION = new MessageInstance_String("38", "FOUND_INSTALLATION", "Found {0} bit version of CA ERwin Data Modeler.", new MITI.util.text.TextLiteralParameter[] {
  new MITI.util.text.TextLiteralParameter("0", "String", "")}, "STATUS", null);




  static {
    // Registers every literal in declaration order: each group of choices, then its enumeration,
    // then its option, then the remaining options and all messages. This block must stay after
    // every field it names, since a simple-name reference to a static field declared later would
    // not compile.
    ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN9XML_EXPORT_DESCRIPTION);
    // From the next entry on, option, enumeration and message objects go in through a raw
    // ArrayList cast, which skips the compiler's TextLiteral element check; TextLiteral and
    // TextInstance objects use plain adds.
    ALL_LITERALS.add(BP_FILE_DEFAULT);
    ((ArrayList) ALL_LITERALS).add((Object) BP_FILE);
    // The seven version choices go in before BP_VERSION_ENUM and BP_VERSION, in the same order as
    // the enumeration array.
    ALL_LITERALS.add(BP_VERSION_AUTO_DETECT);
    ALL_LITERALS.add(BP_VERSION_ENUM_9_6);
    ALL_LITERALS.add(BP_VERSION_ENUM_9_5_2);
    ALL_LITERALS.add(BP_VERSION_ENUM_9_5);
    ALL_LITERALS.add(BP_VERSION_ENUM_9_2);
    ALL_LITERALS.add(BP_VERSION_ENUM_9_1);
    ALL_LITERALS.add(BP_VERSION_ENUM_9_0);
    ((ArrayList) ALL_LITERALS).add((Object) BP_VERSION_ENUM);
    ((ArrayList) ALL_LITERALS).add((Object) BP_VERSION);
    // The three design-level choices precede their enumeration and option, matching array order.
    ALL_LITERALS.add(BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL);
    ALL_LITERALS.add(BP_DESIGN_LEVEL_ENUM_LOGICAL_ONLY);
    ALL_LITERALS.add(BP_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY);
    ((ArrayList) ALL_LITERALS).add((Object) BP_DESIGN_LEVEL_ENUM);
    ((ArrayList) ALL_LITERALS).add((Object) BP_DESIGN_LEVEL);
    // All 26 target database choices are added before BP_TARGET_DATABASE_ENUM, in the same order
    // as that array.
    ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_AUTO_DETECT);
    ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_DB2_DB2_FOR_I_5_X_6_X);
    ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_1);
    ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_5);
    ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_DB2_for_LUW_9_7);
    ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_DB2_zOS_8_1);
    ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_DB2_zOS_9_1);
    ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_INFORMIX_9_X);
    ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_MYSQL_5_X);
    ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_2_0);
    ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_3_0);
    ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_ORACLE_10_X);
    ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_ORACLE_11_X);
    ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_PROGRESS_9_X);
    ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SAS);
    ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SQL_SERVER_2000);
    ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SQL_SERVER_2005);
    ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SQL_SERVER_2008);
    ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SQL_SERVER_2012);
    ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SQL_AZURE);
    ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SYBASE_12_5);
    ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SYBASE_15);
    ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SYBASE_IQ_12_X);
    ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_TERADATA_2_6);
    ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_TERADATA_12);
    ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_TERADATA_13);
    ((ArrayList) ALL_LITERALS).add((Object) BP_TARGET_DATABASE_ENUM);
    ((ArrayList) ALL_LITERALS).add((Object) BP_TARGET_DATABASE);
    ((ArrayList) ALL_LITERALS).add((Object) BP_EXPORT_DIMENSIONAL_PROPERTIES);
    // The indentation default is a TextInstance, so it takes a plain add; the option and every
    // message after it use the raw cast.
    ALL_LITERALS.add(BP_XML_INDENTATION__PRETTY_PRINTING__DEFAULT);
    ((ArrayList) ALL_LITERALS).add((Object) BP_XML_INDENTATION__PRETTY_PRINTING_);
    ((ArrayList) ALL_LITERALS).add((Object) BP_VALIDATE_XML);
    ((ArrayList) ALL_LITERALS).add((Object) ERW9_E_UNABLE_TO_OPEN_OUTPUT_FILE);
    ((ArrayList) ALL_LITERALS).add((Object) ERW9_E_ERROR_LOG_FILE2);
    ((ArrayList) ALL_LITERALS).add((Object) ERW9_E_EXPORTING_CLASS);
    ((ArrayList) ALL_LITERALS).add((Object) ERW9_E_EXPORTING_TYPE);
    ((ArrayList) ALL_LITERALS).add((Object) ERW9_E_EXPORTING_DIAGRAM);
    ((ArrayList) ALL_LITERALS).add((Object) ERW9_E_EXPORTING_ASSOCIATION);
    ((ArrayList) ALL_LITERALS).add((Object) ERW9_E_EXPORTING_GENERALIZATION);
    ((ArrayList) ALL_LITERALS).add((Object) ERW9_E_EXPORTING_UDP);
    ((ArrayList) ALL_LITERALS).add((Object) ERW9_E_EXPORTING_STORED_PROCEDURE);
    ((ArrayList) ALL_LITERALS).add((Object) ERW9_E_TARGET_DATABASE_DETECTED);
    ((ArrayList) ALL_LITERALS).add((Object) ERW9_E_DESIGN_LEVEL);
    ((ArrayList) ALL_LITERALS).add((Object) ERW9_E_TRANSFORM_LEVEL);
    ((ArrayList) ALL_LITERALS).add((Object) ERW9_E_NON_BINARY_ASSOCIATION);
    ((ArrayList) ALL_LITERALS).add((Object) ERW9_E_TOO_MANY_SUPERTYPES);
    ((ArrayList) ALL_LITERALS).add((Object) ERW9_E_EXPORTING_VIEW);
    ((ArrayList) ALL_LITERALS).add((Object) ERW9_E_VALIDATING_XML);
    ((ArrayList) ALL_LITERALS).add((Object) ERW9_E_GENERATED_XML_VALID);
    ((ArrayList) ALL_LITERALS).add((Object) ERW9_E_GENERATED_XML_NOT_VALID);
    ((ArrayList) ALL_LITERALS).add((Object) ERW9_E_UNABLE_TO_START_CONVERTER);
    ((ArrayList) ALL_LITERALS).add((Object) ERW9_E_LOADING_XML);
    ((ArrayList) ALL_LITERALS).add((Object) ERW9_E_ERROR_WHEN_LOADING_XML);
    ((ArrayList) ALL_LITERALS).add((Object) ERW9_E_ERROR_LOG_FILE);
    ((ArrayList) ALL_LITERALS).add((Object) ERW_E_LOOP_FOUND);
    ((ArrayList) ALL_LITERALS).add((Object) ERW_E_LOOP_GENERALIZATION);
    ((ArrayList) ALL_LITERALS).add((Object) ERW9_E_SET_DEFAULT_TARGET_DB);
    ((ArrayList) ALL_LITERALS).add((Object) ERW9_INITIALIZED_LOGICAL_TYPES);
    ((ArrayList) ALL_LITERALS).add((Object) ERW9_E_AUTODETECTED_DATABASE);
    ((ArrayList) ALL_LITERALS).add((Object) ERW9_E_DATABASE_NOT_SUPPORTED);
    ((ArrayList) ALL_LITERALS).add((Object) STARTED_ERWIN);
    ((ArrayList) ALL_LITERALS).add((Object) CANNOT_DETECT_ERWIN_VERSION);
    ((ArrayList) ALL_LITERALS).add((Object) CANNOT_DETECT_ERWIN_INSTALLATION);
    ((ArrayList) ALL_LITERALS).add((Object) BUFFERED_ERROR);
    ((ArrayList) ALL_LITERALS).add((Object) DETECTING_INSTALLATION);
    ((ArrayList) ALL_LITERALS).add((Object) FOUND_INSTALLATION);
    // Runs last so that every literal is already in ALL_LITERALS; it executes once, during class
    // initialization, on a fresh instance that is then discarded. An exception thrown here fails
    // class initialization, leaving every field of this class unusable.
    new MBE_ER9().loadLocalizations();
  }

  /**
   * Returns the shared static list itself, not a copy, so any change a caller makes alters the
   * registry for every instance.
   */
  protected java.util.ArrayList<MITI.util.text.TextLiteral> listAllTextLiterals() {
    return ALL_LITERALS;
  }
}
