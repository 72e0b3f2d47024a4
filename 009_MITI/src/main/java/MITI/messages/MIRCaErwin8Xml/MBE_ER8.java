/*
 * Defines the texts of the ERwin 8 XML export bridge: the bridge description, its parameters with
 * their choices and defaults, and the log messages it emits. Each parameter option is built from
 * an enumeration literal and a default literal declared just above it. The int constants record
 * each choice's position in its enumeration array. Three nested message classes differ only in how
 * many string parameters they fill; each prefixes its global code with MBE_ER8 and can render
 * text, build a LogEvent or log directly. The static block collects every literal into
 * ALL_LITERALS, which listAllTextLiterals hands to the TextLiteralsCollection base, then calls
 * loadLocalizations on a new instance.
 */
package MITI.messages.MIRCaErwin8Xml;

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
 * Everything here is a static constant, so callers reach messages as MBE_ER8.NAME.log(...) without
 * creating an instance; the only instance shown is the one made inside the static block.
 */
public class MBE_ER8 extends TextLiteralsCollection {

	
	/**
	 * Static so the nested static message classes can call it from getGlobalCode without an
	 * enclosing instance; it must return the same string as getPrefix, or the instance and the
	 * messages would report different prefixes.
	 */
	public static String prefix() {
		return "MBE_ER8";
	}
	
	/**
	 * Instance-side twin of prefix(), overriding the collection's accessor; both hard-code
	 * "MBE_ER8", so a rename has to touch both.
	 */
	public String getPrefix() {
		return "MBE_ER8";
	}
	
	/**
	 * Unlike the prefix, this id names the export bridge itself; TextLiteralsCollection asks for
	 * it through this protected override.
	 */
	protected String getDocumentId() {
		return "MIRCaErwin8XmlExport";
	}
	
	/**
	 * Plain parameterized text for the bridge description and option defaults; its parameters
	 * array is passed straight to ParameterizedTextLiteral, and every instance shown passes null.
	 */
	public static class TextInstance extends ParameterizedTextLiteral {
		
		public TextInstance(String code, String constantName, String text, TextLiteralParameter[] parameters) {
			super(code, constantName, text, parameters);
		}
		
		/**
		 * Final, so no subclass can change it; it renders with an empty argument array, which fits
		 * the texts given to this class, none of which contain a {n} placeholder.
		 */
		public final String toString() {
			return createParameterizedText(new String[0]);
		}
		
	}
	
	
	////>>>>>BRIDGE Specification
	
	public static final TextInstance BRIDGE_SPEC_CAERWIN8XML_EXPORT_DESCRIPTION
		= new TextInstance(
			"CaErwin8XmlExportDescription",
			"BRIDGE_SPEC_CAERWIN8XML_EXPORT_DESCRIPTION",
			"The bridge generates an ERwin XML file. \n" +

			"\n" +

			"EXPORTING TO CA ERwin 8 DATA MODELER (ERwin FORMAT)\n" +

			"\n" +

			"This bridge relies on the CA ERwin Data Modeler COM/OLE API to export "
						+"erwin metadata files." +
						"  Therefore, CA ERwin 8 Data Modeler must be properly installed on the machine executing this bridge.\n" +

			"\n" +

			"FREQUENTLY ASKED QUESTIONS\n" +

			"\n" +

			"Q: What are the required configuration steps when running the bridge as a Windows service?\n" +

			"A: This bridge interacts with ERwin via its COM based API which may "
						+"have to display messages on the desktop." +
						"  Therefore, if this bridge is running within a server launched as a " +
			"Windows service (rather than a classic Windows desktop application),"+ 
"  click on the 'Properties' menu of such service, go to the 'Log On' tab, "+ 
" select 'This account' and specify the same user name and password used as Windows session when using "+ 
"ERwin"+ 
", and restart the Windows service." +

			"\n" +

			"\n",

			null);	
	
	


	/**
	 * Default value for BP_FILE; its text is empty, so the file option starts without a preset
	 * path.
	 */
	public static final TextInstance BP_FILE_DEFAULT = new TextInstance(
			"BP_FILE_DEFAULT",
			"BP_FILE_DEFAULT",
			"" ,
			
			null
	);

	/**
	 * The only option shown with a null enumeration argument, since a file path is free text; its
	 * default is BP_FILE_DEFAULT above. The documentation tells users the output format follows
	 * the file name's extension, .xml or .erwin.
	 */
	public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral(		
		"BP_FILE",
		"BP_FILE",
		"File", 
		"File", 
		"File", 
		"This bridge generates either an .XML or .erwin (native ERwin) file. \n" +
		 " The bridge determines which format based upon the extension of the file name in this bridge parameter.\n" +
		 " \n" +
		 " In order to load the converted .XML model in ERwin: \n" +
		 " \n" +
		 " 1. Choose 'Open' from the File menu. \n" +
		 " 2. In the 'List files of type' list box select XML Files (*.xml). \n" +
		 " 3. Locate the drive and the folder that contains the file you want to open. \n" +
		 "   - Double-click on the folders in the Folders list to switch to a different \n" +
		 "   - folder. If necessary, switch to a different drive by selecting a drive from the Drives list. \n" +
		 " 4. Locate the file you want to open. Type the name of the file in the 'File Name' text box or select it from the File Name list. \n" +
		 " 5. Click 'Open'. \n" +
		 " " , // documentation
		null,
		BP_FILE_DEFAULT
		
	);
	/**
	 * Choice literals repeat their display text as both code and text; the int below must equal
	 * the literal's index in BP_VERSION_ENUM's array, here 0 because Latest is listed first.
	 */
	public static final TextLiteral BP_VERSION_ENUM_LATEST = new TextLiteral( "Latest", "BP_VERSION_ENUM_LATEST", "Latest" );
	/** Literal value position in the enumeration BP_VERSION_ENUM */
	public static final int _BP_VERSION_ENUM_LATEST = 0;
	
	public static final TextLiteral BP_VERSION_ENUM_8_2 = new TextLiteral( "8.2", "BP_VERSION_ENUM_8_2", "8.2" );
	/** Literal value position in the enumeration BP_VERSION_ENUM */
	public static final int _BP_VERSION_ENUM_8_2 = 1;
	
	public static final TextLiteral BP_VERSION_ENUM_8_0 = new TextLiteral( "8.0", "BP_VERSION_ENUM_8_0", "8.0" );
	/** Literal value position in the enumeration BP_VERSION_ENUM */
	public static final int _BP_VERSION_ENUM_8_0 = 2;
	
	
	/**
	 * The array order fixes the positions the _BP_VERSION_ENUM_* ints claim: Latest at 0, 8.2 at
	 * 1, 8.0 at 2. Reordering the array without renumbering those ints would make them point at
	 * the wrong version.
	 */
	public static final BridgeOptionEnumerationLiteral BP_VERSION_ENUM = new BridgeOptionEnumerationLiteral(		
		"BP_VERSION_ENUM",  // constantName
		"BP_VERSION_ENUM",  // label
		"",						// documentation
		new TextLiteral[] {
			BP_VERSION_ENUM_LATEST,
			BP_VERSION_ENUM_8_2,
			BP_VERSION_ENUM_8_0
		}
	);
	/**
	 * Enumerated option tying BP_VERSION_ENUM to its default; Latest is passed as the default, and
	 * it must be one of the array's members for the pairing to make sense.
	 */
	public static final BridgeOptionLiteral BP_VERSION = new BridgeOptionLiteral(		
		"BP_VERSION",
		"BP_VERSION",
		"Version", 
		"Version", 
		"Enumerated", 
		"Specify here the version of ERwin to generate the data model for.\n" +

		"\n" +

		"When generating an ERwin 8 binary file (*.erwin), this version "
						+"of the software must be installed locally.\n" +

		"\n" +

		"When generating an ERwin 8 xml file (*.xml), "
						+"any version can be generated for use on the local or a remote computer." +

		"\n" +

		"", // documentation
		BP_VERSION_ENUM,
		BP_VERSION_ENUM_LATEST
		
	);
	/**
	 * The triple underscore stands in for the ampersand in "Logical & physical", both in the field
	 * name and in the constantName string; the two are kept identical.
	 */
	public static final TextLiteral BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL = new TextLiteral( "Logical & physical", "BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL", "Logical & physical" );
	/** Literal value position in the enumeration BP_DESIGN_LEVEL_ENUM */
	public static final int _BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL = 0;
	
	public static final TextLiteral BP_DESIGN_LEVEL_ENUM_LOGICAL_ONLY = new TextLiteral( "Logical only", "BP_DESIGN_LEVEL_ENUM_LOGICAL_ONLY", "Logical only" );
	/** Literal value position in the enumeration BP_DESIGN_LEVEL_ENUM */
	public static final int _BP_DESIGN_LEVEL_ENUM_LOGICAL_ONLY = 1;
	
	public static final TextLiteral BP_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY = new TextLiteral( "Physical only", "BP_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY", "Physical only" );
	/** Literal value position in the enumeration BP_DESIGN_LEVEL_ENUM */
	public static final int _BP_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY = 2;
	
	
	/**
	 * Logical & physical sits at index 0, matching _BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL, and
	 * it is also the default chosen by BP_DESIGN_LEVEL below.
	 */
	public static final BridgeOptionEnumerationLiteral BP_DESIGN_LEVEL_ENUM = new BridgeOptionEnumerationLiteral(		
		"BP_DESIGN_LEVEL_ENUM",  // constantName
		"BP_DESIGN_LEVEL_ENUM",  // label
		"",						// documentation
		new TextLiteral[] {
			BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL,
			BP_DESIGN_LEVEL_ENUM_LOGICAL_ONLY,
			BP_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY
		}
	);
	/**
	 * The documentation text names 'Logical & physical' as the default, and the last argument
	 * passes the same literal; if the default argument changes, the sentence in the text has to
	 * change with it.
	 */
	public static final BridgeOptionLiteral BP_DESIGN_LEVEL = new BridgeOptionLiteral(		
		"BP_DESIGN_LEVEL",
		"BP_DESIGN_LEVEL",
		"Design level", 
		"Design level", 
		"Enumerated", 
		"Specify here the design level of the data model to generate.\n" +

		"\n" +

		"'Logical only' : will generate a logical data model\n" +

		"\n" +

		"'Physical only' : will generate a physical data model\n" +

		"\n" +

		"'Logical & physical' : will generate a logical and physical data model\n" +

		"\n" +

		"The default value for this option is 'Logical & physical'\n" +

		"", // documentation
		BP_DESIGN_LEVEL_ENUM,
		BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL
		
	);
	/**
	 * Auto Detect is index 0 and the default of BP_TARGET_DATABASE; the option documentation says
	 * it makes the bridge infer the database from the source model.
	 */
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_AUTO_DETECT = new TextLiteral( "Auto Detect", "BP_TARGET_DATABASE_ENUM_AUTO_DETECT", "Auto Detect" );
	/** Literal value position in the enumeration BP_TARGET_DATABASE_ENUM */
	public static final int _BP_TARGET_DATABASE_ENUM_AUTO_DETECT = 0;
	
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_DB2_FOR_I_5_X_6_X = new TextLiteral( "DB2 for i 5.x/6.x", "BP_TARGET_DATABASE_ENUM_DB2_DB2_FOR_I_5_X_6_X", "DB2 for i 5.x/6.x" );
	/** Literal value position in the enumeration BP_TARGET_DATABASE_ENUM */
	public static final int _BP_TARGET_DATABASE_ENUM_DB2_DB2_FOR_I_5_X_6_X = 1;
	
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_1 = new TextLiteral( "DB2 for LUW 9.1", "BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_1", "DB2 for LUW 9.1" );
	/** Literal value position in the enumeration BP_TARGET_DATABASE_ENUM */
	public static final int _BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_1 = 2;
	
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_5 = new TextLiteral( "DB2 for LUW 9.5", "BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_5", "DB2 for LUW 9.5" );
	/** Literal value position in the enumeration BP_TARGET_DATABASE_ENUM */
	public static final int _BP_TARGET_DATABASE_ENUM_DB2_FOR_LUW_9_5 = 3;
	
	/**
	 * The field and its constantName string both use mixed case ("DB2_for_LUW_9_7"); since the
	 * string has to match the field name, renaming one means renaming the other.
	 */
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_for_LUW_9_7 = new TextLiteral( "DB2 for LUW 9.7", "BP_TARGET_DATABASE_ENUM_DB2_for_LUW_9_7", "DB2 for LUW 9.7" );
	/** Literal value position in the enumeration BP_TARGET_DATABASE_ENUM */
	public static final int _BP_TARGET_DATABASE_ENUM_DB2_for_LUW_9_7 = 4;
	
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_zOS_8_1 = new TextLiteral( "DB2 for z/OS 8.1", "BP_TARGET_DATABASE_ENUM_DB2_zOS_8_1", "DB2 for z/OS 8.1" );
	/** Literal value position in the enumeration BP_TARGET_DATABASE_ENUM */
	public static final int _BP_TARGET_DATABASE_ENUM_DB2_zOS_8_1 = 5;
	
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_DB2_zOS_9_1 = new TextLiteral( "DB2 for z/OS 9.1", "BP_TARGET_DATABASE_ENUM_DB2_zOS_9_1", "DB2 for z/OS 9.1" );
	/** Literal value position in the enumeration BP_TARGET_DATABASE_ENUM */
	public static final int _BP_TARGET_DATABASE_ENUM_DB2_zOS_9_1 = 6;
	
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_INFORMIX_9_X = new TextLiteral( "Informix 9.x", "BP_TARGET_DATABASE_ENUM_INFORMIX_9_X", "Informix 9.x" );
	/** Literal value position in the enumeration BP_TARGET_DATABASE_ENUM */
	public static final int _BP_TARGET_DATABASE_ENUM_INFORMIX_9_X = 7;
	
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_MYSQL_5_X = new TextLiteral( "MySQL 5.x", "BP_TARGET_DATABASE_ENUM_MYSQL_5_X", "MySQL 5.x" );
	/** Literal value position in the enumeration BP_TARGET_DATABASE_ENUM */
	public static final int _BP_TARGET_DATABASE_ENUM_MYSQL_5_X = 8;
	
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_2_0 = new TextLiteral( "ODBC/Generic 2.0", "BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_2_0", "ODBC/Generic 2.0" );
	/** Literal value position in the enumeration BP_TARGET_DATABASE_ENUM */
	public static final int _BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_2_0 = 9;
	
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_3_0 = new TextLiteral( "ODBC/Generic 3.0", "BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_3_0", "ODBC/Generic 3.0" );
	/** Literal value position in the enumeration BP_TARGET_DATABASE_ENUM */
	public static final int _BP_TARGET_DATABASE_ENUM_ODBC_GENERIC_3_0 = 10;
	
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_ORACLE_10_X = new TextLiteral( "Oracle 10.x", "BP_TARGET_DATABASE_ENUM_ORACLE_10_X", "Oracle 10.x" );
	/** Literal value position in the enumeration BP_TARGET_DATABASE_ENUM */
	public static final int _BP_TARGET_DATABASE_ENUM_ORACLE_10_X = 11;
	
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_ORACLE_11_X = new TextLiteral( "Oracle 11.x", "BP_TARGET_DATABASE_ENUM_ORACLE_11_X", "Oracle 11.x" );
	/** Literal value position in the enumeration BP_TARGET_DATABASE_ENUM */
	public static final int _BP_TARGET_DATABASE_ENUM_ORACLE_11_X = 12;
	
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_PROGRESS_9_X = new TextLiteral( "Progress 9.x", "BP_TARGET_DATABASE_ENUM_PROGRESS_9_X", "Progress 9.x" );
	/** Literal value position in the enumeration BP_TARGET_DATABASE_ENUM */
	public static final int _BP_TARGET_DATABASE_ENUM_PROGRESS_9_X = 13;
	
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SAS = new TextLiteral( "SAS", "BP_TARGET_DATABASE_ENUM_SAS", "SAS" );
	/** Literal value position in the enumeration BP_TARGET_DATABASE_ENUM */
	public static final int _BP_TARGET_DATABASE_ENUM_SAS = 14;
	
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SQL_SERVER_2000 = new TextLiteral( "SQL Server 2000", "BP_TARGET_DATABASE_ENUM_SQL_SERVER_2000", "SQL Server 2000" );
	/** Literal value position in the enumeration BP_TARGET_DATABASE_ENUM */
	public static final int _BP_TARGET_DATABASE_ENUM_SQL_SERVER_2000 = 15;
	
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SQL_SERVER_2005 = new TextLiteral( "SQL Server 2005", "BP_TARGET_DATABASE_ENUM_SQL_SERVER_2005", "SQL Server 2005" );
	/** Literal value position in the enumeration BP_TARGET_DATABASE_ENUM */
	public static final int _BP_TARGET_DATABASE_ENUM_SQL_SERVER_2005 = 16;
	
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SQL_SERVER_2008 = new TextLiteral( "SQL Server 2008", "BP_TARGET_DATABASE_ENUM_SQL_SERVER_2008", "SQL Server 2008" );
	/** Literal value position in the enumeration BP_TARGET_DATABASE_ENUM */
	public static final int _BP_TARGET_DATABASE_ENUM_SQL_SERVER_2008 = 17;
	
	/**
	 * SQL Azure is placed after SQL Server 2008 at 18, so every later entry's int is one higher
	 * than a purely alphabetical list would suggest; the ints follow array order, not names.
	 */
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SQL_AZURE = new TextLiteral( "SQL Azure", "BP_TARGET_DATABASE_ENUM_SQL_AZURE", "SQL Azure" );
	/** Literal value position in the enumeration BP_TARGET_DATABASE_ENUM */
	public static final int _BP_TARGET_DATABASE_ENUM_SQL_AZURE = 18;
	
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SYBASE_12_5 = new TextLiteral( "Sybase 12.5", "BP_TARGET_DATABASE_ENUM_SYBASE_12_5", "Sybase 12.5" );
	/** Literal value position in the enumeration BP_TARGET_DATABASE_ENUM */
	public static final int _BP_TARGET_DATABASE_ENUM_SYBASE_12_5 = 19;
	
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SYBASE_15 = new TextLiteral( "Sybase 15", "BP_TARGET_DATABASE_ENUM_SYBASE_15", "Sybase 15" );
	/** Literal value position in the enumeration BP_TARGET_DATABASE_ENUM */
	public static final int _BP_TARGET_DATABASE_ENUM_SYBASE_15 = 20;
	
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_SYBASE_IQ_12_X = new TextLiteral( "Sybase IQ 12.x", "BP_TARGET_DATABASE_ENUM_SYBASE_IQ_12_X", "Sybase IQ 12.x" );
	/** Literal value position in the enumeration BP_TARGET_DATABASE_ENUM */
	public static final int _BP_TARGET_DATABASE_ENUM_SYBASE_IQ_12_X = 21;
	
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_TERADATA_2_6 = new TextLiteral( "Teradata 2.6", "BP_TARGET_DATABASE_ENUM_TERADATA_2_6", "Teradata 2.6" );
	/** Literal value position in the enumeration BP_TARGET_DATABASE_ENUM */
	public static final int _BP_TARGET_DATABASE_ENUM_TERADATA_2_6 = 22;
	
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_TERADATA_12 = new TextLiteral( "Teradata 12", "BP_TARGET_DATABASE_ENUM_TERADATA_12", "Teradata 12" );
	/** Literal value position in the enumeration BP_TARGET_DATABASE_ENUM */
	public static final int _BP_TARGET_DATABASE_ENUM_TERADATA_12 = 23;
	
	public static final TextLiteral BP_TARGET_DATABASE_ENUM_TERADATA_13 = new TextLiteral( "Teradata 13", "BP_TARGET_DATABASE_ENUM_TERADATA_13", "Teradata 13" );
	/** Literal value position in the enumeration BP_TARGET_DATABASE_ENUM */
	public static final int _BP_TARGET_DATABASE_ENUM_TERADATA_13 = 24;
	
	
	/**
	 * Twenty-five choices, indexed 0 to 24. For example, Teradata 13 is the last element, so its
	 * position is 24, which is the value of _BP_TARGET_DATABASE_ENUM_TERADATA_13. Inserting a
	 * database in the middle shifts every later index, so each following int constant must be
	 * bumped by one.
	 */
	public static final BridgeOptionEnumerationLiteral BP_TARGET_DATABASE_ENUM = new BridgeOptionEnumerationLiteral(		
		"BP_TARGET_DATABASE_ENUM",  // constantName
		"BP_TARGET_DATABASE_ENUM",  // label
		"",						// documentation
		new TextLiteral[] {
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
			BP_TARGET_DATABASE_ENUM_SQL_AZURE,
			BP_TARGET_DATABASE_ENUM_SYBASE_12_5,
			BP_TARGET_DATABASE_ENUM_SYBASE_15,
			BP_TARGET_DATABASE_ENUM_SYBASE_IQ_12_X,
			BP_TARGET_DATABASE_ENUM_TERADATA_2_6,
			BP_TARGET_DATABASE_ENUM_TERADATA_12,
			BP_TARGET_DATABASE_ENUM_TERADATA_13
		}
	);
	/**
	 * Uses Auto Detect as default, so an export run without this option set relies on detection;
	 * messages 12, 28 and 30 below report the database actually chosen.
	 */
	public static final BridgeOptionLiteral BP_TARGET_DATABASE = new BridgeOptionLiteral(		
		"BP_TARGET_DATABASE",
		"BP_TARGET_DATABASE",
		"Target database", 
		"Target database", 
		"Enumerated", 
		"Specify the target database. 'Auto Detect' means that the bridge will try to auto-detect the target database from the originating model.\n" +

		"", // documentation
		BP_TARGET_DATABASE_ENUM,
		BP_TARGET_DATABASE_ENUM_AUTO_DETECT
		
	);
	/**
	 * Boolean options reuse the shared MBCM.BOOLEAN_ENUM instead of a local enumeration; this one
	 * defaults to false, so dimensional roles and types are exported only when the user turns it
	 * on.
	 */
	public static final BridgeOptionLiteral BP_EXPORT_DIMENSIONAL_PROPERTIES = new BridgeOptionLiteral(		
		"BP_EXPORT_DIMENSIONAL_PROPERTIES",
		"BP_EXPORT_DIMENSIONAL_PROPERTIES",
		"Export dimensional properties", 
		"Export dimensional properties", 
		"Boolean", 
		"This option enables the dimensional modeling features of ERwin for this model "
						+"and exports the dimensional role (Fact, Dimension, Outrigger) and dimensional type (fixed vs "
						+"slowly changing) of the tables." ,
		MBCM.BOOLEAN_ENUM,
		MBCM.BOOLEAN_ENUM_VALUE_FALSE
		
	);

	/**
	 * Empty default for the indentation option; the option's documentation says that no
	 * indentation gives the more compact file.
	 */
	public static final TextInstance BP_XML_INDENTATION__PRETTY_PRINTING__DEFAULT = new TextInstance(
			"BP_XML_INDENTATION__PRETTY_PRINTING__DEFAULT",
			"BP_XML_INDENTATION__PRETTY_PRINTING__DEFAULT",
			"" ,
			
			null
	);

	/**
	 * Typed "String" with a null enumeration, so any characters may be entered, such as a tab or
	 * spaces, as its documentation suggests.
	 */
	public static final BridgeOptionLiteral BP_XML_INDENTATION__PRETTY_PRINTING_ = new BridgeOptionLiteral(		
		"BP_XML_INDENTATION__PRETTY_PRINTING_",
		"BP_XML_INDENTATION__PRETTY_PRINTING_",
		"XML Indentation (pretty printing)", 
		"XML Indentation (pretty printing)", 
		"String", 
		"This option controls the pretty printing of the XML, for the purpose of opening "
						+"the generated file in a text editor.\n" +

		"\n" +

		"For example, specify here a tabulation character, or some space characters.\n" +

		"\n" +

		"By default, there is no indentation which leads to a more compact file." +

		"\n" +

		"",
		null,
		BP_XML_INDENTATION__PRETTY_PRINTING__DEFAULT
		
	);
	/**
	 * Defaults to true; per its documentation it matters only on the .erwin path, where the XML is
	 * checked against the schema before conversion. Messages 19, 20 and 21 report that check.
	 */
	public static final BridgeOptionLiteral BP_VALIDATE_XML = new BridgeOptionLiteral(		
		"BP_VALIDATE_XML",
		"BP_VALIDATE_XML",
		"Validate XML", 
		"Validate XML", 
		"Boolean", 
		"Specify here if the generated xml file should be validated against the erwin "
						+"XML Schema before it is converted to the *.erwin binary format." +

		"\n" +

		" This parameter is only used when generating a *.erwin binary file. " +

		"\n" +

		" When generating an erwin xml file only, no validation is performed. " +

		"\n" +

		" This parameter should be set to 'True' for most common usages." +

		"\n" +

		" ",
		MBCM.BOOLEAN_ENUM,
		MBCM.BOOLEAN_ENUM_VALUE_TRUE
		
	);

	////<<<<<BRIDGE Specification


	public static class MessageInstance_String extends MessageLiteral {
		
		/**
		 * Message carrying exactly one string argument for placeholder {0}; level and possible
		 * causes go unchanged to MessageLiteral.
		 */
		public MessageInstance_String(String code, String constantName, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
			super(code, constantName, text, parameters, level, causes);
		}
		
		
		/**
		 * The inherited global code is prefixed with this collection's prefix and an underscore;
		 * for an inherited code of 1 the result would be MBE_ER8_1.
		 */
		public String getGlobalCode() {
			return prefix() + '_' + super.getGlobalCode();
		}
		
		
		/**
		 * Final overload taking the single value that fills {0}, wrapped in a one-element array.
		 */
		public final String toString( final String param0 ) {
			return createParameterizedText( new String[] {param0} );
		}
		
		
		/**
		 * Builds the event in three steps: render the text, create the LogEvent with this
		 * message's level and prefixed global code, then attach the raw argument so the event
		 * keeps it apart from the formatted text.
		 */
		public final LogEvent generateLogEvent(Throwable cause, final String param0 ) {
			String msgText = createParameterizedText( new String[] {param0} );
			LogEvent res = new LogEvent( msgText, getLevel(), getGlobalCode(), null );
			res.setParameters( new String[] {param0} );
			// A null cause is allowed and simply leaves the event without a stack trace.
			if ( cause != null ) {
				res.setStackTrace(cause);
			}
			return res;
		}
		
		
		/**
		 * Every other log overload of this class funnels into this one, so changing how events are
		 * sent needs only this line.
		 */
		public final void log( MIRLogger logger, Throwable cause, final String param0 ) {
			logger.log( generateLogEvent(cause,param0) );
		}
		
		/**
		 * Convenience form: default logger from MIRLogger.getLogger() and no cause.
		 */
		public final void log( final String param0 ) {
			log( MIRLogger.getLogger(), null, param0 );
		}
		
		/**
		 * Explicit logger, no cause; the null is passed on and skipped by the cause check in
		 * generateLogEvent.
		 */
		public final void log( MIRLogger logger, final String param0 ) {
			log( logger, null, param0 );
		}
		
		/**
		 * Default logger with a cause, for reporting a caught exception alongside the message.
		 */
		public final void log( Throwable cause, final String param0 ) {
			log( MIRLogger.getLogger(), cause, param0 );
		}
		
		
		/**
		 * Unlike toString, this adds the code in brackets ahead of the text; for
		 * ERW8_E_UNABLE_TO_OPEN_OUTPUT_FILE with "out.xml" it gives the prefixed code in brackets,
		 * a space, then "Unable to open or create the output file 'out.xml'".
		 */
		public final String getMessage( final String param0 ) {
			return '[' + getGlobalCode() + "] " + createParameterizedText( new String[] {param0} );
		}
		
		
	}
	

	/**
	 * Message with no arguments; it mirrors MessageInstance_String but renders from an empty array
	 * and never calls setParameters on its event.
	 */
	public static class MessageInstance extends MessageLiteral {
		
		public MessageInstance(String code, String constantName, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
			super(code, constantName, text, parameters, level, causes);
		}
		
		
		
		/**
		 * Same prefixing rule as the other message classes, so codes from all three share the
		 * MBE_ER8_ form.
		 */
		public String getGlobalCode() {
			return prefix() + '_' + super.getGlobalCode();
		}
		
		/**
		 * Final override of toString with no arguments; it gives the bare text without the
		 * bracketed code that getMessage adds.
		 */
		public final String toString() {
			return createParameterizedText( new String[0] );
		}
		
		/**
		 * The event gets text, level and prefixed code; with no arguments there is nothing to
		 * attach, so only the optional stack trace is added.
		 */
		public final LogEvent generateLogEvent(Throwable cause) {
			String msgText = createParameterizedText( new String[0] );
			LogEvent res = new LogEvent( msgText, getLevel(), getGlobalCode(), null );
			if ( cause != null ) {
				res.setStackTrace(cause);
			}
			return res;
		}
		
		
		/**
		 * Target of the three log overloads below, each of which fills in a default logger, a null
		 * cause, or both.
		 */
		public final void log( MIRLogger logger, Throwable cause ) {
			logger.log( generateLogEvent(cause) );
		}
		
		/**
		 * Used for the STATUS progress lines such as "Exporting Entities ...", which need neither
		 * arguments nor a cause.
		 */
		public final void log() {
			log( MIRLogger.getLogger(), null );
		}
		
		public final void log( MIRLogger logger ) {
			log( logger, null );
		}
		
		public final void log( Throwable cause ) {
			log( MIRLogger.getLogger(), cause );
		}
		
		
		/**
		 * Bracketed global code, a space, then the text; the same layout as the one-argument
		 * variant.
		 */
		public final String getMessage() {
			return '[' + getGlobalCode() + "] " + createParameterizedText( new String[0] );
		}
	}
	

	/**
	 * Code "1" becomes the global code after prefixing; FATAL level, with {0} intended for the
	 * output path.
	 */
	public static final MessageInstance_String ERW8_E_UNABLE_TO_OPEN_OUTPUT_FILE = new MessageInstance_String("1", 
		"ERW8_E_UNABLE_TO_OPEN_OUTPUT_FILE",
		"Unable to open or create the output file '{0}'",
		new TextLiteralParameter[] {
			new TextLiteralParameter("0", "String", "")
		},
		"FATAL",
		null
			
	);
	/**
	 * WARNING pointing at a details location through {0}; the no-argument ERW8_E_ERROR_LOG_FILE
	 * (code 25) states that such a log was created.
	 */
	public static final MessageInstance_String ERW8_E_ERROR_LOG_FILE2 = new MessageInstance_String("2", 
		"ERW8_E_ERROR_LOG_FILE2",
		"For details see {0}",
		new TextLiteralParameter[] {
			new TextLiteralParameter("0", "String", "")
		},
		"WARNING",
		null
			
	);
	/**
	 * The STATUS messages in this run carry no parameters, so they use MessageInstance and are
	 * logged with log().
	 */
	public static final MessageInstance ERW8_E_EXPORTING_CLASS = new MessageInstance("4", 
		"ERW8_E_EXPORTING_CLASS",
		"Exporting Entities ...",
		null,
		"STATUS",
		null
			
	);
	public static final MessageInstance ERW8_E_EXPORTING_TYPE = new MessageInstance("5", 
		"ERW8_E_EXPORTING_TYPE",
		"Exporting Types ...",
		null,
		"STATUS",
		null
			
	);
	public static final MessageInstance ERW8_E_EXPORTING_DIAGRAM = new MessageInstance("6", 
		"ERW8_E_EXPORTING_DIAGRAM",
		"Exporting Diagrams ...",
		null,
		"STATUS",
		null
			
	);
	public static final MessageInstance ERW8_E_EXPORTING_ASSOCIATION = new MessageInstance("7", 
		"ERW8_E_EXPORTING_ASSOCIATION",
		"Exporting Associations...",
		null,
		"STATUS",
		null
			
	);
	public static final MessageInstance ERW8_E_EXPORTING_GENERALIZATION = new MessageInstance("8", 
		"ERW8_E_EXPORTING_GENERALIZATION",
		"Exporting Generalizations ...",
		null,
		"STATUS",
		null
			
	);
	public static final MessageInstance ERW8_E_EXPORTING_UDP = new MessageInstance("9", 
		"ERW8_E_EXPORTING_UDP",
		"Exporting User Defined Properties ...",
		null,
		"STATUS",
		null
			
	);
	public static final MessageInstance ERW8_E_EXPORTING_STORED_PROCEDURE = new MessageInstance("10", 
		"ERW8_E_EXPORTING_STORED_PROCEDURE",
		"Exporting Stored Procedures ...",
		null,
		"STATUS",
		null
			
	);
	/**
	 * STATUS message with the database name in {0}; ERW8_E_AUTODETECTED_DATABASE and
	 * ERW8_E_SET_DEFAULT_TARGET_DB cover the detected and fallback cases.
	 */
	public static final MessageInstance_String ERW8_E_TARGET_DATABASE_DETECTED = new MessageInstance_String("12", 
		"ERW8_E_TARGET_DATABASE_DETECTED",
		"Using '{0}' as target database",
		new TextLiteralParameter[] {
			new TextLiteralParameter("0", "String", "")
		},
		"STATUS",
		null
			
	);
	public static final MessageInstance_String ERW8_E_DESIGN_LEVEL = new MessageInstance_String("13", 
		"ERW8_E_DESIGN_LEVEL",
		"Exporting {0} information",
		new TextLiteralParameter[] {
			new TextLiteralParameter("0", "String", "")
		},
		"STATUS",
		null
			
	);
	public static final MessageInstance_String ERW8_E_TRANSFORM_LEVEL = new MessageInstance_String("14", 
		"ERW8_E_TRANSFORM_LEVEL",
		"Transform {0} during export",
		new TextLiteralParameter[] {
			new TextLiteralParameter("0", "String", "")
		},
		"STATUS",
		null
			
	);
	/**
	 * WARNING, not FATAL: the text says the association named in {0} is skipped, so logging it
	 * reports a loss without stopping the run by level alone.
	 */
	public static final MessageInstance_String ERW8_E_NON_BINARY_ASSOCIATION = new MessageInstance_String("15", 
		"ERW8_E_NON_BINARY_ASSOCIATION",
		"Non binary Association not supported: skipping Association '{0}'",
		new TextLiteralParameter[] {
			new TextLiteralParameter("0", "String", "")
		},
		"WARNING",
		null
			
	);
	public static final MessageInstance_String ERW8_E_TOO_MANY_SUPERTYPES = new MessageInstance_String("16", 
		"ERW8_E_TOO_MANY_SUPERTYPES",
		"Generalization with multiple supertypes not supported: skipping Generalization '{0}'",
		new TextLiteralParameter[] {
			new TextLiteralParameter("0", "String", "")
		},
		"WARNING",
		null
			
	);
	public static final MessageInstance ERW8_E_EXPORTING_VIEW = new MessageInstance("18", 
		"ERW8_E_EXPORTING_VIEW",
		"Exporting Views...",
		null,
		"STATUS",
		null
			
	);
	/**
	 * INFO level with the schema in {0}; it pairs with ERW8_E_GENERATED_XML_VALID (INFO) and
	 * ERW8_E_GENERATED_XML_NOT_VALID (ERROR) for the outcome.
	 */
	public static final MessageInstance_String ERW8_E_VALIDATING_XML = new MessageInstance_String("19", 
		"ERW8_E_VALIDATING_XML",
		"Validating the XML file with schema '{0}'...",
		new TextLiteralParameter[] {
			new TextLiteralParameter("0", "String", "")
		},
		"INFO",
		null
			
	);
	public static final MessageInstance ERW8_E_GENERATED_XML_VALID = new MessageInstance("20", 
		"ERW8_E_GENERATED_XML_VALID",
		"The XML file is valid",
		null,
		"INFO",
		null
			
	);
	public static final MessageInstance ERW8_E_GENERATED_XML_NOT_VALID = new MessageInstance("21", 
		"ERW8_E_GENERATED_XML_NOT_VALID",
		"The XML file is not valid",
		null,
		"ERROR",
		null
			
	);
	
	/**
	 * Two-argument message class, declared after the earlier messages; the messages using it come
	 * after this declaration, which their static initializers need.
	 */
	public static class MessageInstance_String_String extends MessageLiteral {
		
		public MessageInstance_String_String(String code, String constantName, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
			super(code, constantName, text, parameters, level, causes);
		}
		
		
		/**
		 * Same prefixing as the other two classes; the three copies must stay alike for codes to
		 * look uniform in logs.
		 */
		public String getGlobalCode() {
			return prefix() + '_' + super.getGlobalCode();
		}
		
		
		public final String toString( final String param0, final String param1 ) {
			return createParameterizedText( new String[] {param0, param1} );
		}
		
		
		/**
		 * Both arguments are formatted into the text and also stored on the event in the same
		 * order, {0} then {1}.
		 */
		public final LogEvent generateLogEvent(Throwable cause, final String param0, final String param1 ) {
			String msgText = createParameterizedText( new String[] {param0, param1} );
			LogEvent res = new LogEvent( msgText, getLevel(), getGlobalCode(), null );
			// Array order has to match the placeholder numbers; swapping param0 and param1 here
			// would disagree with the formatted text.
			res.setParameters( new String[] {param0, param1} );
			if ( cause != null ) {
				res.setStackTrace(cause);
			}
			return res;
		}
		
		
		/**
		 * Central two-argument log call; the overloads below supply the default logger or a null
		 * cause.
		 */
		public final void log( MIRLogger logger, Throwable cause, final String param0, final String param1 ) {
			logger.log( generateLogEvent(cause,param0,param1) );
		}
		
		public final void log( final String param0, final String param1 ) {
			log( MIRLogger.getLogger(), null, param0, param1 );
		}
		
		public final void log( MIRLogger logger, final String param0, final String param1 ) {
			log( logger, null, param0, param1 );
		}
		
		public final void log( Throwable cause, final String param0, final String param1 ) {
			log( MIRLogger.getLogger(), cause, param0, param1 );
		}
		
		
		/**
		 * Bracketed global code, then the text with {0} and {1} filled from the two arguments in
		 * order.
		 */
		public final String getMessage( final String param0, final String param1 ) {
			return '[' + getGlobalCode() + "] " + createParameterizedText( new String[] {param0, param1} );
		}
		
		
	}
	
	/**
	 * FATAL with {0} taking an error code and {1} a message, both passed as strings because every
	 * parameter here is typed "String".
	 */
	public static final MessageInstance_String_String ERW8_E_UNABLE_TO_START_CONVERTER = new MessageInstance_String_String("22", 
		"ERW8_E_UNABLE_TO_START_CONVERTER",
		"Unable to save the model in erwin format. Error code={0}. Message: {1}",
		new TextLiteralParameter[] {
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", "")
		},
		"FATAL",
		null
			
	);
	public static final MessageInstance ERW8_E_LOADING_XML = new MessageInstance("23", 
		"ERW8_E_LOADING_XML",
		"Converting XML to erwin format...",
		null,
		"STATUS",
		null
			
	);
	public static final MessageInstance ERW8_E_ERROR_WHEN_LOADING_XML = new MessageInstance("24", 
		"ERW8_E_ERROR_WHEN_LOADING_XML",
		"An error occured when saving as erwin format",
		null,
		"FATAL",
		null
			
	);
	public static final MessageInstance ERW8_E_ERROR_LOG_FILE = new MessageInstance("25", 
		"ERW8_E_ERROR_LOG_FILE",
		"An error log has been created.",
		null,
		"WARNING",
		null
			
	);
	/**
	 * Name uses ERW_ rather than ERW8_, and the constantName string repeats that exactly; {0} and
	 * {1} are the two tables in the loop.
	 */
	public static final MessageInstance_String_String ERW_E_LOOP_FOUND = new MessageInstance_String_String("26", 
		"ERW_E_LOOP_FOUND",
		"A foreign key loop is detected between tables '{0}' and '{1}' and the export result may not be able to be properly opened",
		new TextLiteralParameter[] {
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", "")
		},
		"WARNING",
		null
			
	);
	public static final MessageInstance_String_String ERW_E_LOOP_GENERALIZATION = new MessageInstance_String_String("27", 
		"ERW_E_LOOP_GENERALIZATION",
		"A loop in the Generalization '{0}' with child Entity '{1}' has been detected, and the export result may not be able to be properly opened",
		new TextLiteralParameter[] {
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", "")
		},
		"WARNING",
		null
			
	);
	/**
	 * {0} is the database name that could not be matched and {1} the one used instead; logged as
	 * WARNING, so the export continues with the fallback.
	 */
	public static final MessageInstance_String_String ERW8_E_SET_DEFAULT_TARGET_DB = new MessageInstance_String_String("28", 
		"ERW8_E_SET_DEFAULT_TARGET_DB",
		"Could not understand database '{0}'. Setting target database to '{1}'",
		new TextLiteralParameter[] {
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", "")
		},
		"WARNING",
		null
			
	);
	public static final MessageInstance ERW8_INITIALIZED_LOGICAL_TYPES = new MessageInstance("29", 
		"ERW8_INITIALIZED_LOGICAL_TYPES",
		"Initialized logical datatypes",
		null,
		"STATUS",
		null
			
	);
	/**
	 * Logged when the Auto Detect choice resolves to a database, with that database's name in {0}.
	 */
	public static final MessageInstance_String ERW8_E_AUTODETECTED_DATABASE = new MessageInstance_String("30", 
		"ERW8_E_AUTODETECTED_DATABASE",
		"Auto-detected database '{0}'",
		new TextLiteralParameter[] {
			new TextLiteralParameter("0", "String", "")
		},
		"STATUS",
		null
			
	);
	/**
	 * FATAL: the text asks the user to change either the target database or the version, the two
	 * enumerated options declared above.
	 */
	public static final MessageInstance_String ERW8_E_DATABASE_NOT_SUPPORTED = new MessageInstance_String("31", 
		"ERW8_E_DATABASE_NOT_SUPPORTED",
		"Database '{0}' is not supported by selected tool version. Please pick another database or select another tool version",
		new TextLiteralParameter[] {
			new TextLiteralParameter("0", "String", "")
		},
		"FATAL",
		null
			
	);
	
	
	/**
	 * Declared after all the literals, and Java runs static initializers in textual order, so
	 * every constant already exists when the static block below adds it.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	

	static {
		// Parameter literals are added first, each choice before the enumeration that groups it
		// and the enumeration before its option; keeping this list complete matters, as a constant
		// left out would be absent from what listAllTextLiterals returns.
		ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN8XML_EXPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_FILE_DEFAULT);
		ALL_LITERALS.add(BP_FILE);
		ALL_LITERALS.add(BP_VERSION_ENUM_LATEST);
		ALL_LITERALS.add(BP_VERSION_ENUM_8_2);
		ALL_LITERALS.add(BP_VERSION_ENUM_8_0);
		ALL_LITERALS.add(BP_VERSION_ENUM);
		ALL_LITERALS.add(BP_VERSION);
		ALL_LITERALS.add(BP_DESIGN_LEVEL_ENUM_LOGICAL___PHYSICAL);
		ALL_LITERALS.add(BP_DESIGN_LEVEL_ENUM_LOGICAL_ONLY);
		ALL_LITERALS.add(BP_DESIGN_LEVEL_ENUM_PHYSICAL_ONLY);
		ALL_LITERALS.add(BP_DESIGN_LEVEL_ENUM);
		ALL_LITERALS.add(BP_DESIGN_LEVEL);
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
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SQL_AZURE);
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SYBASE_12_5);
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SYBASE_15);
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_SYBASE_IQ_12_X);
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_TERADATA_2_6);
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_TERADATA_12);
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM_TERADATA_13);
		ALL_LITERALS.add(BP_TARGET_DATABASE_ENUM);
		ALL_LITERALS.add(BP_TARGET_DATABASE);
		ALL_LITERALS.add(BP_EXPORT_DIMENSIONAL_PROPERTIES);
		ALL_LITERALS.add(BP_XML_INDENTATION__PRETTY_PRINTING__DEFAULT);
		ALL_LITERALS.add(BP_XML_INDENTATION__PRETTY_PRINTING_);
		ALL_LITERALS.add(BP_VALIDATE_XML);

		
		// Message literals follow, in declaration order; a new message constant needs its own add
		// call here as well as its field.
		ALL_LITERALS.add(ERW8_E_UNABLE_TO_OPEN_OUTPUT_FILE);
		ALL_LITERALS.add(ERW8_E_ERROR_LOG_FILE2);
		ALL_LITERALS.add(ERW8_E_EXPORTING_CLASS);
		ALL_LITERALS.add(ERW8_E_EXPORTING_TYPE);
		ALL_LITERALS.add(ERW8_E_EXPORTING_DIAGRAM);
		ALL_LITERALS.add(ERW8_E_EXPORTING_ASSOCIATION);
		ALL_LITERALS.add(ERW8_E_EXPORTING_GENERALIZATION);
		ALL_LITERALS.add(ERW8_E_EXPORTING_UDP);
		ALL_LITERALS.add(ERW8_E_EXPORTING_STORED_PROCEDURE);
		ALL_LITERALS.add(ERW8_E_TARGET_DATABASE_DETECTED);
		ALL_LITERALS.add(ERW8_E_DESIGN_LEVEL);
		ALL_LITERALS.add(ERW8_E_TRANSFORM_LEVEL);
		ALL_LITERALS.add(ERW8_E_NON_BINARY_ASSOCIATION);
		ALL_LITERALS.add(ERW8_E_TOO_MANY_SUPERTYPES);
		ALL_LITERALS.add(ERW8_E_EXPORTING_VIEW);
		ALL_LITERALS.add(ERW8_E_VALIDATING_XML);
		ALL_LITERALS.add(ERW8_E_GENERATED_XML_VALID);
		ALL_LITERALS.add(ERW8_E_GENERATED_XML_NOT_VALID);
		ALL_LITERALS.add(ERW8_E_UNABLE_TO_START_CONVERTER);
		ALL_LITERALS.add(ERW8_E_LOADING_XML);
		ALL_LITERALS.add(ERW8_E_ERROR_WHEN_LOADING_XML);
		ALL_LITERALS.add(ERW8_E_ERROR_LOG_FILE);
		ALL_LITERALS.add(ERW_E_LOOP_FOUND);
		ALL_LITERALS.add(ERW_E_LOOP_GENERALIZATION);
		ALL_LITERALS.add(ERW8_E_SET_DEFAULT_TARGET_DB);
		ALL_LITERALS.add(ERW8_INITIALIZED_LOGICAL_TYPES);
		ALL_LITERALS.add(ERW8_E_AUTODETECTED_DATABASE);
		ALL_LITERALS.add(ERW8_E_DATABASE_NOT_SUPPORTED);
		
		// Runs only after ALL_LITERALS is complete, so anything loadLocalizations reaches through
		// listAllTextLiterals sees every constant. The instance is created while the class is
		// still initializing, which works because the literal fields above are already set.
		new MBE_ER8().loadLocalizations();
	}
	
	/**
	 * Returns the shared static list itself rather than a copy, so every instance reports the same
	 * literals.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}
	
}
