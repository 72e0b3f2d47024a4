/*
 * Defines the localizable texts of an export bridge: its description, its option definitions with
 * their defaults and allowed values, and its coded log messages. Every literal is a public static
 * final field, built in declaration order during class initialization. A static block at the end
 * then registers each one in one shared list and loads localizations. Each message type formats
 * its text from typed string arguments, and its log overloads all end in one call that builds a
 * LogEvent and hands it to an MIRLogger. listAllTextLiterals returns the shared list that the
 * static block fills.
 */
package MITI.messages.MIRBoInformationDesignToolCommon;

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
 * Holds one static instance per text, so callers use the constants directly and never need an
 * instance; the static block creates the only instance shown here, just to call loadLocalizations.
 */
public class MBE_BOIDT extends TextLiteralsCollection
{
	/**
	 * Shared registry of every literal in this class, returned by listAllTextLiterals. It must
	 * stay declared above the static block so that it is already a non-null list when the block
	 * runs add on it.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS= new ArrayList<TextLiteral>();
	/**
	 * Namespace for this collection; every message type below prepends it and an underscore to its
	 * code to form the global code.
	 */
	private static final String PREFIX= "MBE_BOIDT";
	/**
	 * Static form of the prefix, usable without an instance; it returns the same constant as
	 * getPrefix, so the two can never disagree.
	 */
	public static String prefix()
	{
		return MBE_BOIDT.PREFIX;
	}
	/**
	 * Instance form of the prefix, for code that only holds a TextLiteralsCollection reference; it
	 * reads the same PREFIX constant as prefix().
	 */
	public String getPrefix()
	{
		return MBE_BOIDT.PREFIX;
	} 
	/**
	 * Returns a fixed document id string that differs from PREFIX, so the collection is keyed by
	 * two separate identifiers; changing either one on its own splits them apart.
	 */
	protected String getDocumentId()
	{
		return "MIRBoInformationDesignToolExport";
	}
	/**
	 * Plain text literal without placeholders: all instances here pass null parameters, and
	 * toString formats with an empty argument array.
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		public TextInstance(String name, String id, String defaultText, TextLiteralParameter[] parameters)
		{
			super(name,id,defaultText,parameters);
		}
		/**
		 * Final, so subclasses cannot change the rendering; with an empty argument array the text
		 * is formatted with no parameter values supplied.
		 */
		public final String toString()
		{
			return createParameterizedText(new String[]{});
		}
	}
	/**
	 * Long description text of the bridge. It is a TextInstance with null parameters, so callers
	 * read it through toString() with no arguments.
	 */
	public static final TextInstance BOINFORMATIONDESIGNTOOLEXPORT_DESCRIPTION= new TextInstance("BoInformationDesignToolExportDescription","BOINFORMATIONDESIGNTOOLEXPORT_DESCRIPTION","This bridge relies on the Business Objects Semantic Layer Java SDK in order to export metadata to a UNX Universe.  Therefore, the Semantic Layer Java SDK must be properly installed on the computer executing this bridge.\nFor XI versions 4.1 and newer, the Semantic Layer java SDK is supported.\nFor XI versions 4.0 and older, the Semantic Layer java SDK is not supported.\n\nIf unsure whether the Semantic Layer Java SDK is installed properly, be sure to check the following:\n- BusinessObjects Information Design Tool can be started on the machine which the bridge is running on.  It generally is installed as part of the BusinessObjects client tools.\n- In Windows Control Panel > Programs > Programs and Features, you see 'SAP BusinessObjects BI platform 4.1 Client Tools'.\n- In the BusinessObjects client tools installation directory, you see a folder 'SL SDK'. For example: C:\\Program Files (x86)\\SAP BusinessObjects\\SAP BusinessObjects Enterprise XI 4.0\\SL SDK\n\nThe required SL SDK is not installed by default. You need to install the SL SDK as an additional component to the Client Tools.\nIf the 'SL SDK' folder is not present in the client installation directory:\n- click the button 'Uninstall/Change' on the 'SAP BusinessObjects BI platform 4.1 Client Tools' to run the installation wizard again,\n- Select the Modify option and click Next twice.\n- In the 'Select Features' screen, scroll down to Developer Components and check 'SAP BusinessObjects Semantic Layer Java SDK',\n- Follow the remaining steps to install the Semantic Layer SDK resources on your machine. The 'SL SDK' folder should now be available.\n\nAlso, at bridge runtime be sure that you have:\n- valid login access to a BO repository server (the bridge must login to the BO platform)\n\n\nFREQUENTLY ASKED QUESTIONS\n\nQ: What user name and password should I supply as login?\nA: Please provide a BO user name and password, the same way you would open the universe with Information Design Tool. \nFor example: Administrator\nIf you are not sure about which user name and password to use, you should contact your company BO system administrator.\nThe user should be a member of BusinessObjects groups:\n- 'Universe Designer Users' to be able to open universes.\n\n\nKNOWN LIMITATIONS\n\n1. UNX Universes based on jdbc connections are supported. UNX Universes based on other types of connections (odbc, oledb, ...) are only supported if using a 32bit JVM.\n2. Metadata coverage of the BusinessLayer is limited to Folders and Business Objects. Other objects (Filters, Hierarchies...) are not supported in 4.1.\n3. Only universes based on relational data foundation are supported.\n",null);
	/**
	 * Empty default for the repository name option; each String, Password, Directory and File
	 * option below gets its default from a separate TextInstance like this one.
	 */
	public static final TextInstance BP_REPOSITORY_NAME_DEFAULT= new TextInstance("BP_REPOSITORY_NAME_DEFAULT","BP_REPOSITORY_NAME_DEFAULT","",null);
	/**
	 * The fifth argument names the value kind (String here). Options of kind String, Password,
	 * Directory and File pass null as the enumeration argument, and only the Enumerated and
	 * Boolean options pass an enumeration.
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_NAME= new BridgeOptionLiteral("BP_REPOSITORY_NAME","BP_REPOSITORY_NAME","System","System","String","Enter here the name of the Business Objects repository to login to.\nThis is the name of the Central Management Server.  This server will be used to login, by default on port 6400. For example: localhost.  If the CMS server is configured in a Cluster environment, the cluster name may be specified with the following syntax: cms:port@cluster.  For example: localhost:6400@MYCLUSTER\n",null,MBE_BOIDT.BP_REPOSITORY_NAME_DEFAULT);
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE= new TextLiteral("Enterprise","BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE","Enterprise");
	public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE= 0;
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP= new TextLiteral("LDAP","BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP","LDAP");
	public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP= 1;
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD= new TextLiteral("Windows AD","BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD","Windows AD");
	public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD= 2;
	/**
	 * Groups the three authentication choices in index order 0, 1, 2. The third argument is an
	 * empty string, as in the other enumeration built below.
	 */
	public static final BridgeOptionEnumerationLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM= new BridgeOptionEnumerationLiteral("BP_REPOSITORY_AUTHENTICATION_MODE_ENUM","BP_REPOSITORY_AUTHENTICATION_MODE_ENUM","",new TextLiteral[] {MBE_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE,MBE_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP,MBE_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD});
	/**
	 * Enumerated option whose default is the Enterprise literal itself (index 0), not a
	 * TextInstance. The default must be one of the literals in the enumeration passed just before
	 * it.
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_AUTHENTICATION_MODE= new BridgeOptionLiteral("BP_REPOSITORY_AUTHENTICATION_MODE","BP_REPOSITORY_AUTHENTICATION_MODE","Authentication mode","Authentication mode","Enumerated","Select the login authentication mode to be performed.\n\n  'Enterprise' - Business Objects Enterprise login.\n  'LDAP' - Login using an LDAP server.\n  'Windows AD' - Login using a Windows Active Directory server.\n\nThe default authentication mode is 'Enterprise'.\n\nNote: Windows AD authentication can be configured using Kerberos configuration files.\nUpdate the file $MetaIntegration/conf/conf.properties to specify the java virtual machine parameters:\nM_JAVA_OPTIONS=-Djava.security.auth.login.config=C:\\Windows\\bscLogin.conf -Djava.security.krb5.conf=C:\\Windows\\krb5.ini\n\nFor details, see SAP Note 1621106:\nhttp://service.sap.com/sap/support/notes/1621106",MBE_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM,MBE_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);
	/**
	 * The only non-empty option default among the TextInstance defaults in this class.
	 */
	public static final TextInstance BP_REPOSITORY_USER_NAME_DEFAULT= new TextInstance("BP_REPOSITORY_USER_NAME_DEFAULT","BP_REPOSITORY_USER_NAME_DEFAULT","Administrator",null);
	public static final BridgeOptionLiteral BP_REPOSITORY_USER_NAME= new BridgeOptionLiteral("BP_REPOSITORY_USER_NAME","BP_REPOSITORY_USER_NAME","User name","User name","String","A repository installation of Business Objects (BO) requires the user to identify himself/herself using a login. \nA standalone installation of BO does not require such identification.\nFor example: Administrator\nThe user should be a member of the BusinessObjects group:\n- 'Universe Designer Users' to be able to open universes.",null,MBE_BOIDT.BP_REPOSITORY_USER_NAME_DEFAULT);
	public static final TextInstance BP_REPOSITORY_USER_PASSWORD_DEFAULT= new TextInstance("BP_REPOSITORY_USER_PASSWORD_DEFAULT","BP_REPOSITORY_USER_PASSWORD_DEFAULT","",null);
	/**
	 * Declared with the Password kind and an empty default, so nothing is filled in unless the
	 * user provides a value.
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_USER_PASSWORD= new BridgeOptionLiteral("BP_REPOSITORY_USER_PASSWORD","BP_REPOSITORY_USER_PASSWORD","Password","Password","Password","A repository installation of Business Objects (BO) requires the user to identify himself/herself using a login name and password.",null,MBE_BOIDT.BP_REPOSITORY_USER_PASSWORD_DEFAULT);
	public static final TextInstance BP_DIRECTORY_DEFAULT= new TextInstance("BP_DIRECTORY_DEFAULT","BP_DIRECTORY_DEFAULT","",null);
	/**
	 * Option of the Directory kind; its help text names the output location of the generated
	 * files, and ERR_INVALID_OUTPUT_DIRECTORY and ERR_NO_OUTPUT_DIRECTORY report problems with
	 * that location.
	 */
	public static final BridgeOptionLiteral BP_DIRECTORY= new BridgeOptionLiteral("BP_DIRECTORY","BP_DIRECTORY","Directory","Directory","Directory","Specify here the directory where to generate the universe files (Business Layer, Data Foundation).\nThis directory is usually the root directory of an IDT Project, or one of its sub directories.",null,MBE_BOIDT.BP_DIRECTORY_DEFAULT);
	public static final TextInstance BP_CONNECTION_DEFAULT= new TextInstance("BP_CONNECTION_DEFAULT","BP_CONNECTION_DEFAULT","",null);
	/**
	 * Option of the File kind. Its default field is named BP_CONNECTION_DEFAULT rather than
	 * following the option name, so search by that name when changing it;
	 * ERR_INVALID_CONNECTION_FILE reports a bad value.
	 */
	public static final BridgeOptionLiteral BP_CONNECTION_FILE= new BridgeOptionLiteral("BP_CONNECTION_FILE","BP_CONNECTION_FILE","Connection file","Connection file","File","Specify the local CNX connection file to use for the universe. \nThis connection file is usually located in the root directory of the IDT Project, or in one of its sub directories. \nThe bridge needs a working Connection to create new Tables and Joins in the universe. This is a mandatory parameter.\n",null,MBE_BOIDT.BP_CONNECTION_DEFAULT);
	public static final TextInstance BP_DATABASE_CATALOG_QUALIFIER_DEFAULT= new TextInstance("BP_DATABASE_CATALOG_QUALIFIER_DEFAULT","BP_DATABASE_CATALOG_QUALIFIER_DEFAULT","",null);
	/**
	 * Free-text qualifier with an empty default; its help text says it prefixes table names, so an
	 * empty value means no prefix is applied.
	 */
	public static final BridgeOptionLiteral BP_DATABASE_CATALOG_QUALIFIER= new BridgeOptionLiteral("BP_DATABASE_CATALOG_QUALIFIER","BP_DATABASE_CATALOG_QUALIFIER","Database catalog qualifier","Database catalog qualifier","String","Specify the Database catalog qualifier, if any is necessary.  This qualifier is used as a prefix, when inserting Tables into the DataFoundation.\n\nFor Microsoft Access, it is the path to the MDB file, for example: \nC:\\Program Files (x86)\\Business Objects\\BusinessObjects Enterprise 12.0\\Samples\\en\\UniverseSamples\\efashion\n\nFor Microsoft SQLServer, it is the name of the database, for example: \nAdventureWorks2008\n",null,MBE_BOIDT.BP_DATABASE_CATALOG_QUALIFIER_DEFAULT);
	/**
	 * Boolean option that reuses the shared enumeration and literals from MBCM instead of defining
	 * its own, defaulting to the false value.
	 */
	public static final BridgeOptionLiteral BP_DATA_MODEL_OUTER_JOINS= new BridgeOptionLiteral("BP_DATA_MODEL_OUTER_JOINS","BP_DATA_MODEL_OUTER_JOINS","Data model Outer Joins","Data model Outer Joins","Boolean","Most modeling and ETL tools only define the metadata of foreign keys and do not specify the type of SQL join (inner or outer) that should be defined in Business Intelligence tools.\n\nThis parameter controls the type of joins which are generated for each foreign key relationship.\n'False' - Use only Inner joins for foreign key relationships (Default).\n'True' - Use the foreign key relationship optionality (optional versus mandatory) to determine if an Inner or Outer join should be used.\n",MBCM.BOOLEAN_ENUM,MBCM.BOOLEAN_ENUM_VALUE_FALSE);
	public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL= new TextLiteral("Only as defined by source model","BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL","Only as defined by source model");
	public static final int _BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL= 0;
	public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA= new TextLiteral("Autodetect additional Facts and Dimensions","BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA","Autodetect additional Facts and Dimensions");
	public static final int _BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA= 1;
	public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS= new TextLiteral("Manually specified additional Facts and Dimensions","BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS","Manually specified additional Facts and Dimensions");
	public static final int _BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS= 2;
	/**
	 * Array order fixes the indices 0, 1 and 2 that the neighbouring int constants repeat.
	 */
	public static final BridgeOptionEnumerationLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM= new BridgeOptionEnumerationLiteral("BP_DIMENSIONAL_MODELING_DETECTION_ENUM","BP_DIMENSIONAL_MODELING_DETECTION_ENUM","",new TextLiteral[] {MBE_BOIDT.BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL,MBE_BOIDT.BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA,MBE_BOIDT.BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS});
	/**
	 * Defaults to the autodetect literal, which is index 1, not the first entry of the
	 * enumeration.
	 */
	public static final BridgeOptionLiteral BP_DIMENSIONAL_MODELING_DETECTION= new BridgeOptionLiteral("BP_DIMENSIONAL_MODELING_DETECTION","BP_DIMENSIONAL_MODELING_DETECTION","Dimensional modeling detection","Dimensional modeling detection","Enumerated","When using this bridge to convert a data model created in a data modeling or ETL tool and then forward engineer it to an OLAP/BI model, the dimensional role that has been specified for each table (fact, dimension, outrigger) is always used by the bridge to infer how those tables are converted into BI facts and dimensions.\n\nThis parameter controls how additional table's dimensional role (fact, dimension, outrigger) is to be detected, if the source model did not specify that table's dimensional role.\n\n'Only as defined by source model' - Use the tables dimensional role if defined by the source model.\n\n'Autodetect additional Facts and Dimensions' - Automatic detection of fact and dimension tables from the relational schema, based on foreign keys.  This algorithm considers tables with only incoming foreign keys as fact tables.  Tables with outgoing foreign keys are considered dimension tables or outrigger tables depending on the minimum distance (number of foreign key relationships) to a fact table.  Tables with no foreign key relationships to any other tables are considered to be dimension tables.\n\n'Manually specified additional Facts and Dimensions' - Manually specify the fact and dimension tables.\n",MBE_BOIDT.BP_DIMENSIONAL_MODELING_DETECTION_ENUM,MBE_BOIDT.BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA);
	public static final TextInstance BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DEFAULT= new TextInstance("BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DEFAULT","BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DEFAULT","",null);
	/**
	 * String option whose help text gives a semicolon-separated list of table names as its
	 * example; the default is an empty string.
	 */
	public static final BridgeOptionLiteral BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES= new BridgeOptionLiteral("BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES","BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES","Dimensional modeling detection Fact tables","Dimensional modeling detection Fact tables","String","When using this bridge to convert a data model created in a data modeling or ETL tool then and forward engineer it to an OLAP/BI model, the dimensional role that has been specified for each table (fact, dimension, outrigger) is used by the bridge to infer how those tables are converted into BI facts and dimensions.  Specify the list of fact tables of your model in this parameter, and the bridge will consider those tables as fact tables when generating dimensions and measures. For example: dbo.Fact1; Fact2.\n \nThis parameter is useful if the source tool does not support this notion of table dimensional role, and may be used to work around the limitations of the source tool.\n\nThe behavior of this parameter may be combined with the 'Dimensional modeling detection Dimension tables' parameter, so that some tables are handled as facts and the others as dimensions.",null,MBE_BOIDT.BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DEFAULT);
	/**
	 * Boolean option built on the shared MBCM enumeration with a true default, so it has no
	 * TextInstance default of its own, unlike the fact tables option above it.
	 */
	public static final BridgeOptionLiteral BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES= new BridgeOptionLiteral("BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES","BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES","Dimensional modeling detection Dimension tables","Dimensional modeling detection Dimension tables","Boolean","When using this bridge to convert a data model created in a data modeling or ETL tool and then forward engineer it to an OLAP/BI model, the dimensional role that has been specified for each table (fact, dimension, outrigger) is used by the bridge to infer how those tables are converted into BI facts and dimensions.  You may use this parameter to control whether the bridge should assume that all tables are dimensions.\n\n'True' - The bridge assumes that all tables are dimensions\n'False' - The bridge uses the dimensional role specified on each table, if any.\n\nThe parameter's default value is True. \nThis parameter is useful if the source tool does not support this notion of table dimensional role, and may be used to work around the limitations of the source tool.\n\nThe behavior of this parameter may be combined with the 'Dimensional modeling detection Fact tables' parameter, so that some tables are handled as facts and the others as dimensions.",MBCM.BOOLEAN_ENUM,MBCM.BOOLEAN_ENUM_VALUE_TRUE);
	/**
	 * Message type with two string parameters; the number of arguments in its toString, log and
	 * getMessage overloads must match the two placeholders {0} and {1} in each instance's text.
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{
		public MessageInstance_String_String(String code, String id, String defaultText, TextLiteralParameter[] parameters, String logLevel, PossibleCause[] possibleCauses)
		{
			super(code,id,defaultText,parameters,logLevel,possibleCauses);
		}
		/**
		 * Builds the global code from PREFIX, an underscore and the base class code, so a base
		 * code of "13" reads "MBE_BOIDT_13". Each code string passed in this class is distinct,
		 * which keeps the global codes distinct.
		 */
		public String getGlobalCode() 
		{
			return MBE_BOIDT.PREFIX + "_" +  super.getGlobalCode();
		}
		/**
		 * Argument order is significant: s0 fills {0} and s1 fills {1}.
		 */
		public final String toString(String s0, String s1)
		{
			return createParameterizedText(new String[]{s0,s1});
		}
		/**
		 * Formats the message, then wraps it in a LogEvent carrying the instance's level and
		 * global code; the fourth constructor argument is always null here.
		 */
		public final LogEvent generateLogEvent(Throwable e, String s0, String s1)
		{
			String message = createParameterizedText(new String[]{s0,s1});
			LogEvent event = new LogEvent(message, getLevel(),getGlobalCode(),null);
			// Keeps the raw arguments on the event alongside the formatted text, in the same order
			// as the placeholders.
			event.setParameters(new String[]{s0,s1});
			// A null throwable is allowed and simply leaves the event without a stack trace; every
			// overload that takes no Throwable passes null here.
			if (e!=null)
			{
				event.setStackTrace(e);
			}
			return event;
		}
		/**
		 * Every log overload of this type ends here, so event building stays in one place:
		 * generateLogEvent builds the event and the given logger receives it.
		 */
		public final void log(MIRLogger logger,Throwable e, String s0, String s1)
		{
			logger.log(generateLogEvent(e,s0,s1));
		}
		/**
		 * Uses the logger returned by MIRLogger.getLogger() and no throwable.
		 */
		public final void log(String s0, String s1)
		{
			log(MIRLogger.getLogger(),null, s0,s1);
		}
		/**
		 * Caller-chosen logger, no throwable.
		 */
		public final void log(MIRLogger logger,String s0, String s1)
		{
			log(logger,null, s0,s1);
		}
		/**
		 * Attaches the throwable's stack trace and uses the logger from MIRLogger.getLogger().
		 */
		public final void log(Throwable e,String s0, String s1)
		{
			log(MIRLogger.getLogger(),e, s0,s1);
		}
		/**
		 * Puts the bracketed global code before the formatted text, so with base code "13"
		 * ERR_LOGIN_FAILED.getMessage("admin","host1") reads "[MBE_BOIDT_13] Failed to login as
		 * admin on server host1".
		 */
		public final String getMessage(String s0, String s1)
		{
			return "[" + getGlobalCode() + "] " +createParameterizedText(new String[]{s0,s1});
		}
	}
	/**
	 * Code "1", ERROR level, two placeholders: {0} comes right after "failed" and {1} after the
	 * colon.
	 */
	public static final MessageInstance_String_String ERR_QUERY_FAILED=new MessageInstance_String_String("1","ERR_QUERY_FAILED","The query execution failed {0}: {1}",new TextLiteralParameter[] {new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"ERROR",null);
	/**
	 * Message type without parameters; instances pass null as the parameter array and the text has
	 * no placeholders.
	 */
	public static class MessageInstance extends MessageLiteral
	{
		public MessageInstance(String code, String id, String defaultText, TextLiteralParameter[] parameters, String logLevel, PossibleCause[] possibleCauses)
		{
			super(code,id,defaultText,parameters,logLevel,possibleCauses);
		}
		public String getGlobalCode() 
		{
			return MBE_BOIDT.PREFIX + "_" +  super.getGlobalCode();
		}
		public final String toString()
		{
			return createParameterizedText(new String[]{});
		}
		/**
		 * Unlike the parameterized types, it never calls setParameters, since there are no
		 * arguments to record.
		 */
		public final LogEvent generateLogEvent(Throwable e)
		{
			String message = createParameterizedText(new String[]{});
			LogEvent event = new LogEvent(message, getLevel(),getGlobalCode(),null);
			if (e!=null)
			{
				event.setStackTrace(e);
			}
			return event;
		}
		public final void log(MIRLogger logger,Throwable e)
		{
			logger.log(generateLogEvent(e));
		}
		/**
		 * Uses the logger from MIRLogger.getLogger() and no throwable; the call ends in
		 * log(MIRLogger, Throwable).
		 */
		public final void log()
		{
			log(MIRLogger.getLogger(),null);
		}
		public final void log(MIRLogger logger)
		{
			log(logger,null);
		}
		public final void log(Throwable e)
		{
			log(MIRLogger.getLogger(),e);
		}
		/**
		 * Returns the bracketed global code followed by the fixed text, for example "[MBE_BOIDT_2]
		 * " plus the root folder message.
		 */
		public final String getMessage()
		{
			return "[" + getGlobalCode() + "] " +createParameterizedText(new String[]{});
		}
	}
	/**
	 * Code "2" at FATAL level; the level is set by the string argument on each instance, not by
	 * the name prefix, and this name carries none of the ERR_, WRN_ or STS_ prefixes.
	 */
	public static final MessageInstance COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER=new MessageInstance("2","COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER","Could not retrieve the root universe folder.",null,"FATAL",null);
	/**
	 * Single-parameter message type; s0 fills {0}. Apart from its argument count it works the same
	 * way as the two-parameter type.
	 */
	public static class MessageInstance_String extends MessageLiteral
	{
		public MessageInstance_String(String code, String id, String defaultText, TextLiteralParameter[] parameters, String logLevel, PossibleCause[] possibleCauses)
		{
			super(code,id,defaultText,parameters,logLevel,possibleCauses);
		}
		public String getGlobalCode() 
		{
			return MBE_BOIDT.PREFIX + "_" +  super.getGlobalCode();
		}
		public final String toString(String s0)
		{
			return createParameterizedText(new String[]{s0});
		}
		/**
		 * Records the single argument on the event and attaches a stack trace only when e is
		 * non-null.
		 */
		public final LogEvent generateLogEvent(Throwable e, String s0)
		{
			String message = createParameterizedText(new String[]{s0});
			LogEvent event = new LogEvent(message, getLevel(),getGlobalCode(),null);
			event.setParameters(new String[]{s0});
			if (e!=null)
			{
				event.setStackTrace(e);
			}
			return event;
		}
		public final void log(MIRLogger logger,Throwable e, String s0)
		{
			logger.log(generateLogEvent(e,s0));
		}
		public final void log(String s0)
		{
			log(MIRLogger.getLogger(),null, s0);
		}
		public final void log(MIRLogger logger,String s0)
		{
			log(logger,null, s0);
		}
		public final void log(Throwable e,String s0)
		{
			log(MIRLogger.getLogger(),e, s0);
		}
		public final String getMessage(String s0)
		{
			return "[" + getGlobalCode() + "] " +createParameterizedText(new String[]{s0});
		}
	}
	/**
	 * Code "5", ERROR level, one placeholder that receives the rejected id.
	 */
	public static final MessageInstance_String ERR_INVALID_UNX_ID=new MessageInstance_String("5","ERR_INVALID_UNX_ID","Invalid Universe ID: {0}",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"ERROR",null);
	/**
	 * Codes "6" and "7" report the same condition at two levels: failing to detect the
	 * installation is ERROR, failing to detect its version is only WARNING.
	 */
	public static final MessageInstance COULD_NOT_DETECT_BO_INSTALLATION=new MessageInstance("6","COULD_NOT_DETECT_BO_INSTALLATION","Could not detect Information Design Tool installation. Please verify the software is correctly installed.",null,"ERROR",null);
	public static final MessageInstance COULD_NOT_DETECT_BO_VERSION=new MessageInstance("7","COULD_NOT_DETECT_BO_VERSION","Could not detect Information Design Tool version.",null,"WARNING",null);
	/**
	 * STATUS level, so it reports progress rather than a problem; its argument is the detected
	 * version string.
	 */
	public static final MessageInstance_String DETECTED_BO_VERSION=new MessageInstance_String("8","DETECTED_BO_VERSION","Detected Information Design Tool version '{0}'",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"STATUS",null);
	public static final MessageInstance_String UNSUPPORTED_BO_VERSION=new MessageInstance_String("9","UNSUPPORTED_BO_VERSION","Information Design Tool version '{0}' is not supported by this bridge.",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"ERROR",null);
	public static final MessageInstance_String ERR_WRONG_AUTH_METHOD=new MessageInstance_String("10","ERR_WRONG_AUTH_METHOD","Login failed: the authentication method {0} is not supported",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"ERROR",null);
	/**
	 * Text is only "{0}", so the logged message is exactly the string passed in; only the code and
	 * level come from this constant.
	 */
	public static final MessageInstance_String ERR_LOGIN_ERROR=new MessageInstance_String("11","ERR_LOGIN_ERROR","{0}",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"ERROR",null);
	/**
	 * No parameters; used when the login is refused because the password has expired.
	 */
	public static final MessageInstance ERR_EXPIRED_PASSWORD=new MessageInstance("12","ERR_EXPIRED_PASSWORD","Login failed: password is expired",null,"ERROR",null);
	/**
	 * Argument order is user name first (s0) and server second (s1), matching "Failed to login as
	 * {0} on server {1}".
	 */
	public static final MessageInstance_String_String ERR_LOGIN_FAILED=new MessageInstance_String_String("13","ERR_LOGIN_FAILED","Failed to login as {0} on server {1}",new TextLiteralParameter[] {new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"ERROR",null);
	/**
	 * Three-parameter message type; its overloads carry s0, s1 and s2 into {0}, {1} and {2} in
	 * that order.
	 */
	public static class MessageInstance_String_String_String extends MessageLiteral
	{
		public MessageInstance_String_String_String(String code, String id, String defaultText, TextLiteralParameter[] parameters, String logLevel, PossibleCause[] possibleCauses)
		{
			super(code,id,defaultText,parameters,logLevel,possibleCauses);
		}
		public String getGlobalCode() 
		{
			return MBE_BOIDT.PREFIX + "_" +  super.getGlobalCode();
		}
		public final String toString(String s0, String s1, String s2)
		{
			return createParameterizedText(new String[]{s0,s1,s2});
		}
		/**
		 * Same steps as the smaller types: format, build the event with level and global code,
		 * store the three raw arguments, then attach a stack trace only when e is non-null.
		 */
		public final LogEvent generateLogEvent(Throwable e, String s0, String s1, String s2)
		{
			String message = createParameterizedText(new String[]{s0,s1,s2});
			LogEvent event = new LogEvent(message, getLevel(),getGlobalCode(),null);
			event.setParameters(new String[]{s0,s1,s2});
			if (e!=null)
			{
				event.setStackTrace(e);
			}
			return event;
		}
		public final void log(MIRLogger logger,Throwable e, String s0, String s1, String s2)
		{
			logger.log(generateLogEvent(e,s0,s1,s2));
		}
		public final void log(String s0, String s1, String s2)
		{
			log(MIRLogger.getLogger(),null, s0,s1,s2);
		}
		public final void log(MIRLogger logger,String s0, String s1, String s2)
		{
			log(logger,null, s0,s1,s2);
		}
		public final void log(Throwable e,String s0, String s1, String s2)
		{
			log(MIRLogger.getLogger(),e, s0,s1,s2);
		}
		public final String getMessage(String s0, String s1, String s2)
		{
			return "[" + getGlobalCode() + "] " +createParameterizedText(new String[]{s0,s1,s2});
		}
	}
	/**
	 * Code "14", STATUS level; arguments are user, server, then version, in that order.
	 */
	public static final MessageInstance_String_String_String STS_LOGIN_SUCCESS=new MessageInstance_String_String_String("14","STS_LOGIN_SUCCESS","Successfully logged in as {0} on server {1} (version {2})",new TextLiteralParameter[] {new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String",""),new TextLiteralParameter("2","String","")},"STATUS",null);
	public static final MessageInstance_String STS_CREATING_CONNECTION_SHORTCUT=new MessageInstance_String("15","STS_CREATING_CONNECTION_SHORTCUT","Creating connection shortcut for '{0}'...",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"STATUS",null);
	public static final MessageInstance_String ERR_COULD_NOT_CREATE_CONNECTION_SHORTCUT=new MessageInstance_String("16","ERR_COULD_NOT_CREATE_CONNECTION_SHORTCUT","Could not create connection shortcut: {0}",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"ERROR",null);
	/**
	 * Uses FATAL where the related ERR_ messages use ERROR; the argument is the directory path
	 * that was not found.
	 */
	public static final MessageInstance_String ERR_NO_OUTPUT_DIRECTORY=new MessageInstance_String("17","ERR_NO_OUTPUT_DIRECTORY","The output directory does not exist: {0}",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"FATAL",null);
	public static final MessageInstance STS_EXPORTING_TABLES=new MessageInstance("18","STS_EXPORTING_TABLES","Exporting Tables and Columns...",null,"STATUS",null);
	/**
	 * WARNING level with table name then reason, so one failed table is reported without the FATAL
	 * or ERROR level used by the setup messages.
	 */
	public static final MessageInstance_String_String WRN_CANNOT_EXPORT_TABLE=new MessageInstance_String_String("19","WRN_CANNOT_EXPORT_TABLE","Could not export table '{0}': {1}",new TextLiteralParameter[] {new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"WARNING",null);
	public static final MessageInstance STS_CREATING_BUSINESSLAYER=new MessageInstance("20","STS_CREATING_BUSINESSLAYER","Creating Business Layer...",null,"STATUS",null);
	public static final MessageInstance STS_CREATING_DATAFOUNDATION=new MessageInstance("21","STS_CREATING_DATAFOUNDATION","Creating Data Foundation...",null,"STATUS",null);
	/**
	 * Column first (s0) and table second (s1); the order is the reverse of the table-first layout
	 * that WRN_CANNOT_EXPORT_TABLE uses.
	 */
	public static final MessageInstance_String_String WRN_CANNOT_EXPORT_COLUMN=new MessageInstance_String_String("22","WRN_CANNOT_EXPORT_COLUMN","Could not find column '{0}' in table '{1}'",new TextLiteralParameter[] {new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"WARNING",null);
	public static final MessageInstance STS_OPENING_CONNECTION=new MessageInstance("23","STS_OPENING_CONNECTION","Opening connection...",null,"STATUS",null);
	public static final MessageInstance_String ERR_COULD_NOT_OPEN_CONNECTION=new MessageInstance_String("24","ERR_COULD_NOT_OPEN_CONNECTION","Could not open the connection. {0}",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"ERROR",null);
	public static final MessageInstance_String_String STS_DETECTED_CONNECTION_DBMS=new MessageInstance_String_String("25","STS_DETECTED_CONNECTION_DBMS","Detected connection DBMS: {0} via {1}",new TextLiteralParameter[] {new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"STATUS",null);
	public static final MessageInstance_String WRN_UNKNOWN_CONNECTION_DBMS=new MessageInstance_String("26","WRN_UNKNOWN_CONNECTION_DBMS","Could not recognize connection DBMS: {0}",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"WARNING",null);
	public static final MessageInstance_String STS_SAVING_DATA_FOUNDATION=new MessageInstance_String("27","STS_SAVING_DATA_FOUNDATION","Saving Data Foundation to {0} ...",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"STATUS",null);
	public static final MessageInstance_String STS_SAVING_BUSINESS_LAYER=new MessageInstance_String("28","STS_SAVING_BUSINESS_LAYER","Saving Business Layer to {0} ...",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"STATUS",null);
	/**
	 * Fixed warning text with no parameters about running in a 64-bit JVM.
	 */
	public static final MessageInstance WRN_64BIT_JVM_DETECTED=new MessageInstance("29","WRN_64BIT_JVM_DETECTED","Detected a 64 bit JVM, which should work for universes based on JDBC connections. Universes based on ODBC connections require using a 32bit JVM.",null,"WARNING",null);
	public static final MessageInstance WRN_WRONG_CONNECTIONSERVER_CONFIGURATION=new MessageInstance("30","WRN_WRONG_CONNECTIONSERVER_CONFIGURATION","The system property 'businessobjects.connectivity.directory' is not configured correctly.",null,"WARNING",null);
	public static final MessageInstance STS_EXPORTING_JOINS=new MessageInstance("31","STS_EXPORTING_JOINS","Exporting Joins...",null,"STATUS",null);
	public static final MessageInstance_String_String WRN_CANNOT_EXPORT_JOIN=new MessageInstance_String_String("32","WRN_CANNOT_EXPORT_JOIN","Could not export join '{0}': {1}",new TextLiteralParameter[] {new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"WARNING",null);
	/**
	 * Two parameters: the resource being saved and the error text.
	 */
	public static final MessageInstance_String_String ERR_CANNOT_SAVE_RESOURCE=new MessageInstance_String_String("33","ERR_CANNOT_SAVE_RESOURCE","Error saving resource '{0}': {1}",new TextLiteralParameter[] {new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"ERROR",null);
	/**
	 * Codes "34" and "35" are both FATAL and each takes the offending path as {0}.
	 */
	public static final MessageInstance_String ERR_INVALID_CONNECTION_FILE=new MessageInstance_String("34","ERR_INVALID_CONNECTION_FILE","The specified connection file is not valid '{0}'.",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"FATAL",null);
	public static final MessageInstance_String ERR_INVALID_OUTPUT_DIRECTORY=new MessageInstance_String("35","ERR_INVALID_OUTPUT_DIRECTORY","The specified output directory is not valid '{0}'.",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"FATAL",null);
	/**
	 * Runs after all static fields above it are initialized, because Java initializes static
	 * members in textual order; moving this block above any literal would register null for it.
	 */
	static
	{
		// Adds all 60 literals in declaration order; each new literal must also be added here or
		// the list returned by listAllTextLiterals will not contain it. The int index constants
		// are not literals and are not added.
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BOINFORMATIONDESIGNTOOLEXPORT_DESCRIPTION);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BP_REPOSITORY_NAME_DEFAULT);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BP_REPOSITORY_NAME);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BP_REPOSITORY_USER_NAME_DEFAULT);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BP_REPOSITORY_USER_NAME);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BP_REPOSITORY_USER_PASSWORD_DEFAULT);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BP_REPOSITORY_USER_PASSWORD);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BP_DIRECTORY_DEFAULT);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BP_DIRECTORY);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BP_CONNECTION_DEFAULT);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BP_CONNECTION_FILE);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BP_DATABASE_CATALOG_QUALIFIER_DEFAULT);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BP_DATABASE_CATALOG_QUALIFIER);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BP_DATA_MODEL_OUTER_JOINS);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BP_DIMENSIONAL_MODELING_DETECTION_ENUM);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BP_DIMENSIONAL_MODELING_DETECTION);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DEFAULT);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.ERR_QUERY_FAILED);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.ERR_INVALID_UNX_ID);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.COULD_NOT_DETECT_BO_INSTALLATION);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.COULD_NOT_DETECT_BO_VERSION);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.DETECTED_BO_VERSION);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.UNSUPPORTED_BO_VERSION);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.ERR_WRONG_AUTH_METHOD);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.ERR_LOGIN_ERROR);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.ERR_EXPIRED_PASSWORD);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.ERR_LOGIN_FAILED);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.STS_LOGIN_SUCCESS);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.STS_CREATING_CONNECTION_SHORTCUT);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.ERR_COULD_NOT_CREATE_CONNECTION_SHORTCUT);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.ERR_NO_OUTPUT_DIRECTORY);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.STS_EXPORTING_TABLES);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.WRN_CANNOT_EXPORT_TABLE);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.STS_CREATING_BUSINESSLAYER);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.STS_CREATING_DATAFOUNDATION);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.WRN_CANNOT_EXPORT_COLUMN);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.STS_OPENING_CONNECTION);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.ERR_COULD_NOT_OPEN_CONNECTION);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.STS_DETECTED_CONNECTION_DBMS);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.WRN_UNKNOWN_CONNECTION_DBMS);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.STS_SAVING_DATA_FOUNDATION);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.STS_SAVING_BUSINESS_LAYER);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.WRN_64BIT_JVM_DETECTED);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.WRN_WRONG_CONNECTIONSERVER_CONFIGURATION);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.STS_EXPORTING_JOINS);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.WRN_CANNOT_EXPORT_JOIN);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.ERR_CANNOT_SAVE_RESOURCE);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.ERR_INVALID_CONNECTION_FILE);
		MBE_BOIDT.ALL_LITERALS.add(MBE_BOIDT.ERR_INVALID_OUTPUT_DIRECTORY);
		// Comes after the last add, so any lookup made while loading localizations that goes
		// through listAllTextLiterals already sees the complete list.
		new MBE_BOIDT().loadLocalizations();
	}
	/**
	 * Returns the shared static list itself rather than a copy, so every instance, including the
	 * one created in the static block, sees the same 60 entries.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return MBE_BOIDT.ALL_LITERALS;
	} 
}
