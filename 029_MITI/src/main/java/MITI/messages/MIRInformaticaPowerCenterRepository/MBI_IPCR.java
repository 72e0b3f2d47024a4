/*
 * Holds the localizable text for an import bridge: its long description, the connection, filter
 * and miscellaneous options with their default texts, the choices of the object-type option, and
 * the log messages the bridge emits. Plain texts are TextInstance objects, and options are
 * BridgeOptionLiteral objects that point either to such a default text, to a boolean enumeration
 * default from MBCM, or to nothing. Messages use one of four nested classes chosen by their
 * arguments: none, one String, one int or two Strings. Each message class prefixes its global code
 * with PREFIX and formats its arguments through createParameterizedText, then returns the text,
 * wraps it in a LogEvent, or hands that event to a MIRLogger. The static initializer runs after
 * every field above it is set, copies the literals into ALL_LITERALS, which listAllTextLiterals
 * returns, and then loads localizations once through a fresh instance.
 */
package MITI.messages.MIRInformaticaPowerCenterRepository;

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
 * Wrapper class for the "MBI_IPCR" resource bundle. Defines TEXT and LOG events
 * literals for the same bundle.
 */
public class MBI_IPCR extends TextLiteralsCollection {
   /** List of all literals defined in the collection. */
   private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

   /** MBI_IPCR collection name prefix. */
   private static final String PREFIX = "MBI_IPCR";
   /**
    * Gets the MBI_IPCR collection prefix.
    * @return "MBI_IPCR"
    */
   public static String prefix(){
      // Static counterpart of getPrefix for callers without an instance; both return the same
      // PREFIX constant that each nested message class also prepends to its global code, so a
      // change to PREFIX changes every message code in this collection at once.
      return PREFIX;
   }

   /** Gets the collection prefix.
    * @return Collection prefix string.
    */
   public String getPrefix() {
      // Instance form of the collection prefix; it reads the same constant as prefix(), so the
      // static and instance answers cannot drift apart.
      return PREFIX;
   }

   /**
    * Gets the documentation id.
      * @return documentation id
      */
   protected String getDocumentId() {
         // The documentation id is a fixed literal and is not built from PREFIX, so changing
         // either one leaves the other as it is.
         return "MIRInformaticaPowerCenterRepositoryImport" ;
      }


   /** Message instance implementation for TEXT events with parameters. */
   public static class TextInstance extends ParameterizedTextLiteral {

      /** Constructs TEXT literal instance with placeholders. */
      public TextInstance(String name, String id, String text, TextLiteralParameter[] parameters ){
         // Forwards name, id, text and parameters unchanged to the base class; every TextInstance
         // declared in this class passes null for parameters, matching texts that carry no {n}
         // placeholders.
         super(name, id,  text, parameters );
      }

      /**
       *  The overridden method to prevent wrong use of this class,
       *  because parameterized text without actual parameters can fail at runtime
       *  when formatter is creating message.
       */
      public final String toString() {
         // Formats with an empty argument array rather than returning raw text, and the method is
         // final, so a subclass cannot replace how these texts are turned into strings.
         return createParameterizedText(new String [] {});
      }
   }


   /**
    * Language: default.
    */
   public static final TextInstance BRIDGE_SPEC_INFORMATICAPOWERCENTERREPOSITORY_IMPORT_DESCRIPTION = new TextInstance("InformaticaPowerCenterRepositoryImportDescription","BRIDGE_SPEC_INFORMATICAPOWERCENTERREPOSITORY_IMPORT_DESCRIPTION","Imports directly from Informatica PowerCenter Repository. \nBefore attempting to import from the Informatica PowerCenter Repository using this bridge please do the following:\n1. Confirm that the Informatica client software is installed on the machine where the bridge is to be run\n2. Use the username and password intended for the bridge to open Informatica Designer and view the specific metadata to be imported.\n\n\nNote about completeness of the Metadata Import for Lineage Presenation.\n\nWhen one asks for a lineage of a data warehouse column one expects to get an answer reflecting the run-time reality of the whole ETL process (execution plan). The process can involve multiple source systems, multiple phases and multiple increments.\n\nIn the case of Informatica, an ETL process executes workflows. A workflow can be executed many time with different parameters. Not all types of parameters affect lineage. Connectivity or SQL overwrite parameters that change sources or targets affect lineage. Date parameters that control incremental loading do not affect lineage.\n\nThe Informatica repository stores workflows in folders. The Informatica folder structure can be aligned with execution process structure but does not have to.\n\nIt is recommended that one should import Informatica metadata according to the ETL execution process.  In order to do so, please consult with the data warehouse/ETL architect/administrator to find out a list of all workflow and corresponding parameters that make up the whole ETL process.\n\nIncluded in this analysis may be:\n\n- multiple source systems - a single-source execution plan extracts data from a single instance of a single source system. A multi-source execution plan extracts data from multiple instances of the same source system (Homogeneous) or multiple instances of dissimilar source systems (Heterogeneous). For example, a business might have an instance of ERP in one location and time zone and another instance of the same ERP in another location and time zone (Homogeneous) OR a business might have an instance of CRM in one location, an instance of ERP in another location, and a second instance of the ERP in yet a third location (Heterogeneous).\n\n- multiple phases - extraction, loading, post-proccesing\n\n- multiple increments - full, incremental and micro loads\n\n\nFREQUENTLY ASKED QUESTIONS \nQ: What PowerCenter transformations are supported by this bridge? A: The bridge currently supports these primary transformations: Readers, Writers, Expressions, Aggregations, Lookups, Joins, and Filters.  Any others will be undefined. \n\nQ: How do I provide metadata to the support team to reproduce an issue?\n\nA: Create a backup of the Informatica PowerCenter metadata you are trying to import by using the pmrep command on the command line on a machine that has a full client installation of Informatica PowerCenter and is able to connect to the repository.\n\n- Open a command line window on the app server and go to the directory where pmrep.exe is (same as for the 'Path to the Informatica binary files' parameter for the bridge)\n\n- Enter the following commands:\n  - pmrep.exe\n  - connect -r Repo_name -n user_name -x password -h host -o port \n      where these variables match the entries in the bridge for the PowerCenter Repository connection \n  - backup -o c:\\temp\\InfaBackup.dat \n\nThe backup file is written to the Informatica PoserCenter Server and may be retrieved there. \n\n",null);

   /**
    * Language: default.
    */
   public static final TextInstance BP_INFORMATICA_DOMAIN_DEFAULT = new TextInstance("BP_INFORMATICA_DOMAIN_DEFAULT","BP_INFORMATICA_DOMAIN_DEFAULT","",null);

   /**
    * Language: default.
    */
   public static final BridgeOptionLiteral BP_INFORMATICA_DOMAIN = new BridgeOptionLiteral("BP_INFORMATICA_DOMAIN","BP_INFORMATICA_DOMAIN","Informatica Domain","Informatica Domain","String","Informatica Domain Name. This parameter is not applicable for Informatica PowerCenter before 8.0.For connecting to the PowerCenter 7.x or earlier use host name and port number instead and keep this parameter empty.",null,MBI_IPCR.BP_INFORMATICA_DOMAIN_DEFAULT);

   /**
    * Language: default.
    */
   public static final TextInstance BP_SECURITY_DOMAIN_DEFAULT = new TextInstance("BP_SECURITY_DOMAIN_DEFAULT","BP_SECURITY_DOMAIN_DEFAULT","Native",null);

   /**
    * Language: default.
    */
   public static final BridgeOptionLiteral BP_SECURITY_DOMAIN = new BridgeOptionLiteral("BP_SECURITY_DOMAIN","BP_SECURITY_DOMAIN","Informatica Security Domain","Informatica Security Domain","String","Informatica Security Domain Name. This parameter is not applicable for Informatica PowerCenter before 8.0.For connecting to the PowerCenter 7.x or earlier use host name and port number instead and keep this parameter empty.",null,MBI_IPCR.BP_SECURITY_DOMAIN_DEFAULT);

   /**
    * Language: default.
    */
   public static final TextInstance BP_GATEWAY_HOST_NAME_OR_ADDRESS_DEFAULT = new TextInstance("BP_GATEWAY_HOST_NAME_OR_ADDRESS_DEFAULT","BP_GATEWAY_HOST_NAME_OR_ADDRESS_DEFAULT","",null);

   /**
    * Language: default.
    */
   public static final BridgeOptionLiteral BP_GATEWAY_HOST_NAME_OR_ADDRESS = new BridgeOptionLiteral("BP_GATEWAY_HOST_NAME_OR_ADDRESS","BP_GATEWAY_HOST_NAME_OR_ADDRESS","Gateway Host Name or Address","Gateway Host Name or Address","String","This parameter is optional for  Informatica PowerCenter 8.0 or later but is required for all versions before 8.0.\n\nFor PowerCenter 8.0 and later enter the Informatica Gateway node address. If this parameter is not specified, Informatica will try to locate this address automatically.\n\nFor PowerCenter 7.x and earlier enter the Informatica PowerCenter Repository Server address. ",null,MBI_IPCR.BP_GATEWAY_HOST_NAME_OR_ADDRESS_DEFAULT);

   /**
    * Language: default.
    */
   public static final TextInstance BP_GATEWAY_PORT_NUMBER_DEFAULT = new TextInstance("BP_GATEWAY_PORT_NUMBER_DEFAULT","BP_GATEWAY_PORT_NUMBER_DEFAULT","",null);

   /**
    * Language: default.
    */
   public static final BridgeOptionLiteral BP_GATEWAY_PORT_NUMBER = new BridgeOptionLiteral("BP_GATEWAY_PORT_NUMBER","BP_GATEWAY_PORT_NUMBER","Gateway Port Number","Gateway Port Number","Numeric","This parameter is optional for the Informatica PowerCenter 8.0 or later but is required for all versions before 8.0.\n\nFor PowerCenter 8.0 and later enter the Informatica Gateway node port number. If this parameter is not specified, Informatica will try to locate the port number automatically.\n\nFor PowerCenter 7.x and earlier enter the Informatica PowerCenter Repository Server port number. ",null,MBI_IPCR.BP_GATEWAY_PORT_NUMBER_DEFAULT);

   /**
    * Language: default.
    */
   public static final TextInstance BP_REPOSITORY_NAME_DEFAULT = new TextInstance("BP_REPOSITORY_NAME_DEFAULT","BP_REPOSITORY_NAME_DEFAULT","",null);

   /**
    * Language: default.
    */
   public static final BridgeOptionLiteral BP_REPOSITORY_NAME = new BridgeOptionLiteral("BP_REPOSITORY_NAME","BP_REPOSITORY_NAME","Repository Name","Repository Name","String","For PowerCenter 8.0 and later enter the Repository Service name.\n\nFor PowerCenter 7.x and earlier enter the Informatica PowerCenter Repository name.",null,MBI_IPCR.BP_REPOSITORY_NAME_DEFAULT);

   /**
    * Language: default.
    */
   public static final TextInstance BP_REPOSITORY_USER_NAME_DEFAULT = new TextInstance("BP_REPOSITORY_USER_NAME_DEFAULT","BP_REPOSITORY_USER_NAME_DEFAULT","Administrator",null);

   /**
    * Language: default.
    */
   public static final BridgeOptionLiteral BP_REPOSITORY_USER_NAME = new BridgeOptionLiteral("BP_REPOSITORY_USER_NAME","BP_REPOSITORY_USER_NAME","Repository User Name","Repository User Name","String","Enter the Informatica PowerCenter Repository user name. If this parameter is not specified, default anonymous access is used to read and import repository objects. If this parameter is specified, a matching password must be specified as well. The user must have 'read' permission on PowerCenter folder(s) containing the metadata to import. Also the user must have 'Access Repository Manager' privilege to access the PowerCenter repository content.",null,MBI_IPCR.BP_REPOSITORY_USER_NAME_DEFAULT);

   /**
    * Language: default.
    */
   public static final TextInstance BP_REPOSITORY_USER_PASSWORD_DEFAULT = new TextInstance("BP_REPOSITORY_USER_PASSWORD_DEFAULT","BP_REPOSITORY_USER_PASSWORD_DEFAULT","",null);

   /**
    * Language: default.
    */
   public static final BridgeOptionLiteral BP_REPOSITORY_USER_PASSWORD = new BridgeOptionLiteral("BP_REPOSITORY_USER_PASSWORD","BP_REPOSITORY_USER_PASSWORD","Repository User Password","Repository User Password","Password","Enter the Informatica PowerCenter Repository user password. This parameter is required only if Repository user name is specified. The password can be either plain text or encrypted using Informatica 'pmpasswd' utility. Be sure to set the 'Repository User Password is Encrypted' bridge parameter to tell the system what type of password is used.\n\nThis import bridge is warrantied to be read only and will never affect the Repository contents. It is therefore safe to attempt the initial metadata harvesting  as 'Administrator' in order to ensure that the entire Repository content is extracted without any access permission issue. Eventually, the administrator can set up a 'read only' user.\n\nRefer to the tool documentation on permissions and security for more details. ",null,MBI_IPCR.BP_REPOSITORY_USER_PASSWORD_DEFAULT);

   /**
    * Language: default.
    */
   public static final BridgeOptionLiteral BP_REPOSITORY_USER_PASSWORD_IS_ENCRYPTED = new BridgeOptionLiteral("BP_REPOSITORY_USER_PASSWORD_IS_ENCRYPTED","BP_REPOSITORY_USER_PASSWORD_IS_ENCRYPTED","Repository User Password is Encrypted","Repository User Password is Encrypted","Boolean","Set this option to 'True' if you are using an encrypted password based upon the Informatica PowerCenter Repository 'pmpasswd' utility for extra security.  Otherwise set this parameter to 'false'",MBCM.BOOLEAN_ENUM,MBCM.BOOLEAN_ENUM_VALUE_FALSE);

   /**
    * Language: default.
    */
   public static final BridgeOptionLiteral BP_USE_CACHE = new BridgeOptionLiteral("BP_USE_CACHEN","BP_USE_CACHE","Cache control","Cache control","Boolean","If true, the bridge will get changes from the last start. Otherwise all caches will be dropped and skipped.",MBCM.BOOLEAN_ENUM,MBCM.BOOLEAN_ENUM_VALUE_FALSE);


   /**
    * Language: default.
    */
   public static final TextInstance BP_PATH_TO_THE_INFORMATICA_BINARY_FILES_DEFAULT = new TextInstance("BP_PATH_TO_THE_INFORMATICA_BINARY_FILES_DEFAULT","BP_PATH_TO_THE_INFORMATICA_BINARY_FILES_DEFAULT","",null);

	/**
	 * Language: default.
	 */
	public static final BridgeOptionLiteral BP_PATH_TO_THE_INFORMATICA_BINARY_FILES = new BridgeOptionLiteral("BP_PATH_TO_THE_INFORMATICA_BINARY_FILES","BP_PATH_TO_THE_INFORMATICA_BINARY_FILES","Path to PMREP","Path to PMREP","File","The path to the PMREP application file installed with a PowerCenter client. The client must be compatible with the source PowerCenter Repository server.\n\nExamples:\n'c:\\Informatica\\9.6.1\\clients\\PowerCenterClient\\client\\bin\\pmrep.exe'\n'etc/Informatica/bin/pmrep'    ",null,MBI_IPCR.BP_PATH_TO_THE_INFORMATICA_BINARY_FILES_DEFAULT);

   /**
    * Language: default.
    */
   public static final TextInstance BP_FOLDER_NAME_FILTER_DEFAULT = new TextInstance("BP_FOLDER_NAME_FILTER_DEFAULT","BP_FOLDER_NAME_FILTER_DEFAULT","",null);

   /**
    * Language: default.
    */
   public static final BridgeOptionLiteral BP_FOLDER_NAME_FILTER = new BridgeOptionLiteral("BP_FOLDER_NAME_FILTER","BP_FOLDER_NAME_FILTER","Folder Name Filter","Folder Name Filter","Repository_Subset","Enter the name of the 'filter' folders in the Informatica PowerCenter Repository.  Use this parameter if you need to limit the scope of repository structure browsing.  If specifified, the bridge will only look in these folders and any children for metadata to import.",null,MBI_IPCR.BP_FOLDER_NAME_FILTER_DEFAULT);
   /**
    * Language: default.
    */
   public static final TextLiteral BP_OBJECT_TYPES_ENUM_SOURCES_ONLY = new TextLiteral("Sources only","BP_OBJECT_TYPES_ENUM_SOURCES_ONLY","Sources only");
   /**
    * Each int constant pairs with the literal just above it and equals that literal's position in
    * the array given to BP_OBJECT_TYPES_ENUM: sources 0, targets 1, mappings 2, workflows 3, all
    * 4. Reordering that array without renumbering these constants would break the pairing.
    */
   public static final int _BP_OBJECT_TYPES_ENUM_SOURCES_ONLY = 0;

   /**
    * Language: default.
    */
   public static final TextLiteral BP_OBJECT_TYPES_ENUM_TARGETS_ONLY = new TextLiteral("Targets only","BP_OBJECT_TYPES_ENUM_TARGETS_ONLY","Targets only");
   /**
    * Position 1 in the BP_OBJECT_TYPES_ENUM array, directly after the sources-only choice at 0.
    */
   public static final int _BP_OBJECT_TYPES_ENUM_TARGETS_ONLY = 1;

   /**
    * Language: default.
    */
   public static final TextLiteral BP_OBJECT_TYPES_ENUM_MAPPINGS__SOURCES_AND_TARGETS = new TextLiteral("Mappings, sources and targets","BP_OBJECT_TYPES_ENUM_MAPPINGS__SOURCES_AND_TARGETS","Mappings, sources and targets");
   /**
    * Position 2 in the enumeration array; by its text this is the one choice that brings mappings
    * together with their sources and targets.
    */
   public static final int _BP_OBJECT_TYPES_ENUM_MAPPINGS__SOURCES_AND_TARGETS = 2;

   /**
    * Language: default.
    */
   public static final TextLiteral BP_OBJECT_TYPES_ENUM_WORKFLOWS_ONLY = new TextLiteral("Workflows only","BP_OBJECT_TYPES_ENUM_WORKFLOWS_ONLY","Workflows only");
   /**
    * Position 3 in the enumeration array, between the mappings choice and the all-objects choice.
    */
   public static final int _BP_OBJECT_TYPES_ENUM_WORKFLOWS_ONLY = 3;

   /**
    * Language: default.
    */
   public static final TextLiteral BP_OBJECT_TYPES_ENUM_ALL_SUPPORTED_OBJECTS = new TextLiteral("All supported objects","BP_OBJECT_TYPES_ENUM_ALL_SUPPORTED_OBJECTS","All supported objects");
   /**
    * Position 4, the last entry of the enumeration array; this same literal is passed as the
    * default of BP_OBJECT_TYPES, so the option's default is the choice whose constant is 4.
    */
   public static final int _BP_OBJECT_TYPES_ENUM_ALL_SUPPORTED_OBJECTS = 4;

   /**
    * Language: default.
    */
   public static final BridgeOptionEnumerationLiteral BP_OBJECT_TYPES_ENUM = new BridgeOptionEnumerationLiteral("BP_OBJECT_TYPES_ENUM","BP_OBJECT_TYPES_ENUM","", new TextLiteral[]{
      BP_OBJECT_TYPES_ENUM_SOURCES_ONLY,
      BP_OBJECT_TYPES_ENUM_TARGETS_ONLY,
      BP_OBJECT_TYPES_ENUM_MAPPINGS__SOURCES_AND_TARGETS,
      BP_OBJECT_TYPES_ENUM_WORKFLOWS_ONLY,
      BP_OBJECT_TYPES_ENUM_ALL_SUPPORTED_OBJECTS,
  } );

   /**
    * Language: default.
    */
   public static final BridgeOptionLiteral BP_OBJECT_TYPES = new BridgeOptionLiteral("BP_OBJECT_TYPES","BP_OBJECT_TYPES","Object Types","Object Types","Enumerated","Select the metadata object type(s) to import.\n'Sources only' - Source objects only\n'Targets only' - Target objects only\n'Workflows only' - Workflow objects only\n'Mappings, sources and targets' - Source objects, target objects and mappings\n'All supported objects' - All objects contains in a folder which are imported by this bridge. ",BP_OBJECT_TYPES_ENUM,BP_OBJECT_TYPES_ENUM_ALL_SUPPORTED_OBJECTS);

   /**
    * Language: default.
    */
   public static final TextInstance BP_REPOSITORY_SUBSET_DEFAULT = new TextInstance("BP_REPOSITORY_SUBSET_DEFAULT","BP_REPOSITORY_SUBSET_DEFAULT","",null);

   /**
    * Language: default.
    */
   public static final BridgeOptionLiteral BP_REPOSITORY_SUBSET = new BridgeOptionLiteral("BP_REPOSITORY_SUBSET","BP_REPOSITORY_SUBSET","Repository subset","Repository subset","Repository_Subset","Enter a semicolon separated list of Informatica PowerCenter Repository object paths.  A path is defined as folder_name/object_type/object_name where:\nfolder_name is the PowerCenter folder name.  The folder_name may be quoted or double quoted if it includes embedded spaces.\nobject_type is one of the supported PowerCenter types: 'source', 'target', 'mapping' or 'workflow'.\nobject_name is thePowerCenter repository object name.  Use an asterisk (*) if you need all objects of specified type.\n\nExamples: 'Folder1'/source/account - import source table with name 'account' from the folder with name 'Folder1'\n'Folder1'/mapping/* - import all mappings from the folder with name 'Folder1'\n'Folder1'/source/*;'Folder2'/target/customer - import all source tables from the folder with name 'Folder1' and one target table with the name 'customer' from folder 'Folder2'.\n",null,MBI_IPCR.BP_REPOSITORY_SUBSET_DEFAULT);

   /**
   * Language: default.
   */
   public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("BP_MISCELLANEOUS","BP_MISCELLANEOUS","Miscellaneous","Miscellaneous","String","Specify miscellaneous options identified with a -letter and value.\n\nFor example, -l -c -m 4G -j -Dname=value -Xms1G\n \n-l set INFA_HOME_PATH environment variable to the directory where PMREP is located.\n -e allow any parameter file extensions. By default .TXT and .PRM file extensions for \"Parameter files directory\" are supported.\n -c disable XML element caching (that speeds up file bridge execution) to save memory.\n \n-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n -p the file path to xml imported by the bridge from the Informatica tool. Used for debug purposes.\n -j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n ",null,null);


   /**
    * Message instance implementation for log messages with parameters.
    */
   public static class MessageInstance_String extends MessageLiteral {
      /** Constructs event literal with parameters. */
      public MessageInstance_String(String name, String id, String pattern,
                                    TextLiteralParameter[] allParameters, String level, PossibleCause[] posCauses)
      {
         // Passes pattern, parameter descriptors, level and possible causes straight to
         // MessageLiteral; each MessageInstance_String in this class declares exactly one String
         // parameter named "0", matching the single {0} in its pattern, and passes null for
         // possible causes.
         super(name, id, pattern, allParameters, level, posCauses);
      }

      /** Gets the event global code. */
      public String getGlobalCode(){
         // Puts PREFIX and an underscore before the base code, so a base code of "16" would come
         // back as "MBI_IPCR_16"; generateLogEvent and getMessage both read the code through this
         // method, so events and bracketed texts carry the same prefixed code.
         return PREFIX + "_" + super.getGlobalCode();
      }

      /** Gets text of the message without location.
        * @return message human readable text with replaced vars.
        */
      public final String toString(final String var0){
         // Wraps var0 in a one-element array so the single placeholder always receives exactly one
         // argument, unlike the no-argument toString of TextInstance and MessageInstance.
         return createParameterizedText(new String [] {var0});
      }

      /** Generate log event from this Java string-specific literal. */
      public final LogEvent generateLogEvent(Throwable e, final String var0){
         // The text is formatted once here and put into the event; the raw argument is stored
         // separately a few steps later, so the event keeps both the finished text and the value
         // that produced it.
         String message = createParameterizedText(new String [] {var0});
         // The level comes from the literal, for example "WARNING" for WRN_CORRUPTED_PATH or
         // "DEBUG" for DBG_PMREP_CMD_LINE, and the code from getGlobalCode; the fourth constructor
         // argument is passed as null.
         LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
         // Stores the argument as a one-element array in the same order as the placeholder, next
         // to the text formatted from it.
         event.setParameters(new String [] { var0 });
         // A null throwable is allowed, because the shorter log overloads pass null; in that case
         // no stack trace is attached.
         if (e != null){
            event.setStackTrace(e);
         }
         // The event is returned without being logged, so callers can build it and route it
         // themselves instead of using log.
         return event;
      }

      /** Log this Java string-specific literal. */
      public final void log(MIRLogger logger, Throwable e, final String var0){
         // The other log overloads of this class all end here, so the event is built the same way
         // whichever overload a caller picks.
         logger.log( generateLogEvent(e, var0));
      }

      /**
       * Uses the logger returned by MIRLogger.getLogger() and attaches no throwable.
       */
      public final void log(final String var0){   log(MIRLogger.getLogger(), null, var0);   }

      /**
       * Logs to the caller's logger and attaches no throwable.
       */
      public final void log(MIRLogger logger, final String var0){   log(logger, null, var0);   }

      /**
       * Uses the default logger from MIRLogger.getLogger() and attaches the given throwable as the
       * stack trace.
       */
      public final void log(Throwable e, final String var0){   log(MIRLogger.getLogger(), e, var0);   }

      /**
        * Gets event text represented as a string consisting of its global code and its text message.
        * @param var0 user parameter.
        * @return Event text representation useful for creation of the error messages dynamically.
        */
      public final String getMessage(final String var0){
         // Formats exactly as toString(var0) does; the only difference is the code added in front
         // on the next step.
         String message = createParameterizedText(new String [] {var0});
         // For example WRN_CORRUPTED_PATH.getMessage("a/b") gives "[" plus its global code plus "]
         // Corrupted object path 'a/b'. Ignoring the path.", a text that can go into an exception
         // message while still naming its code.
         message = "[" + getGlobalCode() + "] " + message;
         return message;
      }
   }


/**
   * Language: default.
   */
   public static final MessageInstance_String MSG_PROCESSING_DIRECTORY = new MessageInstance_String("2","MSG_PROCESSING_DIRECTORY","Processing the PowerCenter repository '{0}' directory...",new TextLiteralParameter[]{	new TextLiteralParameter("0","String","")},"STATUS",null);

/**
   * Language: default.
   */
   public static final MessageInstance_String MSG_PROCESSING_CONTENT = new MessageInstance_String("3","MSG_PROCESSING_CONTENT","Processing the PowerCenter repository '{0}' content...",new TextLiteralParameter[]{	new TextLiteralParameter("0","String","")},"STATUS",null);

/**
   * Language: default.
   */
   public static final MessageInstance_String MSG_LOG_LINE = new MessageInstance_String("6","MSG_LOG_LINE","{0}",new TextLiteralParameter[]{	new TextLiteralParameter("0","String","")},"INFO",null);

/**
   * Language: default.
   */
   public static final MessageInstance_String MSG_PROCESS_STDOUT = new MessageInstance_String("9","MSG_PROCESS_STDOUT","Informatica pmrep process stdout log: \n{0}",new TextLiteralParameter[]{	new TextLiteralParameter("0","String","")},"ERROR",null);

/**
   * Language: default.
   */
   public static final MessageInstance_String MSG_PROCESS_STDERR = new MessageInstance_String("10","MSG_PROCESS_STDERR","Informatica pmrep process stderr log: \n{0}",new TextLiteralParameter[]{	new TextLiteralParameter("0","String","")},"ERROR",null);

/**
   * Language: default.
   */
   public static final MessageInstance_String EX_CANNOT_CREATE_PMREP_SCRIPT = new MessageInstance_String("12","EX_CANNOT_CREATE_PMREP_SCRIPT","Cannot create  pmrep script file '{0}'.",new TextLiteralParameter[]{	new TextLiteralParameter("0","String","")},"FATAL",null);

      /**
   * Language: default.
   */
   public static final MessageInstance_String WRN_FOLDER_NAME_CANT_BE_ACCESSED = new MessageInstance_String("13","WRN_FOLDER_NAME_CANT_BE_ACCESSED","Folder with name '{0}' contains special characters and cannot be accessed.",new TextLiteralParameter[]{	new TextLiteralParameter("0","String","")},"WARNING",null);



   /**
    * Message instance implementation for log messages without parameters.
    */
   public static class MessageInstance extends MessageLiteral {
      /** Constructs event literal with parameters. */
      public MessageInstance(String name, String id, String pattern,
                             TextLiteralParameter[] allParameters, String level, PossibleCause[] posCauses)
      {
         // Same forwarding as the other message classes; every literal of this class passes null
         // for parameters, since its pattern holds no placeholders.
         super(name, id, pattern, allParameters, level, posCauses);
      }

      /** Gets the event global code. */
      public String getGlobalCode(){
         // Same prefixing rule as the parameterized classes: a base code of "15" would come back
         // as "MBI_IPCR_15".
         return PREFIX + "_" + super.getGlobalCode();
      }

      /**
       * The overridden method to prevent wrong use of this class,
       * because parameterized text without actual parameters can fail at runtime
       * when formatter is creating message.
       */
      public final String toString() {
         // Only this no-argument form exists in this class, matching literals whose patterns take
         // no values.
         return createParameterizedText(new String [] {});
      }

      /** Generate log event from this message. */
      public final LogEvent generateLogEvent(Throwable e){
         // Formats with an empty argument array, and unlike the parameterized classes no
         // setParameters call follows, so the event holds only text, level and prefixed code.
         String message = createParameterizedText(new String [] {});
         LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
         // log() and log(logger) pass null here, which skips the stack trace.
         if (e != null){
            event.setStackTrace(e);
         }
         // Returned without logging, so a caller can inspect or forward the event itself.
         return event;
      }

      /** Log this Message. Accepts java exception. */
      public final void log(MIRLogger logger, Throwable e){
         // The three shorter log overloads below all route through this method, so events are
         // built in one place.
         logger.log( generateLogEvent(e));
      }

      /**
       * Default logger from MIRLogger.getLogger(), no throwable.
       */
      public final void log(){   log(MIRLogger.getLogger(), null);   }

      /**
       * Caller's logger, no throwable.
       */
      public final void log(MIRLogger logger){   log(logger, null);   }

      /**
       * Default logger with the given throwable attached as stack trace.
       */
      public final void log(Throwable e){   log(MIRLogger.getLogger(), e);   }

      /**
       * Gets event text represented as a string consisting of its global code and its text message.
       * @return Event text representation useful for creation of the error messages dynamically.
       */
      public final String getMessage(){
         // For example ERR_MUST_SPECIFY_SECURITY_DOMAIN.getMessage() gives "[" plus its global
         // code plus "] Missing security domain name parameter value.".
         String message = createParameterizedText(new String [] {});
         message = "[" + getGlobalCode() + "] " + message;
         return message;
      }
   }


   /**
    * Language: default.
    */
   public static final MessageInstance EX_FAILED_TO_EXECUTE_PMREP = new MessageInstance("15","EX_FAILED_TO_EXECUTE_PMREP","Failed to execute Informatica pmrep command.",null,"FATAL",null);

   /**
    * Language: default.
    */
   public static final MessageInstance_String WRN_CORRUPTED_PATH = new MessageInstance_String("16","WRN_CORRUPTED_PATH","Corrupted object path '{0}'. Ignoring the path.",new TextLiteralParameter[]{	new TextLiteralParameter("0","String","")},"WARNING",null);

   /**
    * Language: default.
    */
   public static final MessageInstance WRN_OBJECT_LIST_IS_EMPTY = new MessageInstance("17","WRN_OBJECT_LIST_IS_EMPTY","Object list is empty. Nothing to import.",null,"WARNING",null);

   /**
    * Language: default.
    */
   public static final MessageInstance EX_NO_EXPORT_FOUND = new MessageInstance("18","EX_NO_EXPORT_FOUND","No objects were exported from Informatica PowerCenter repository.",null,"FATAL",null);

   /**
    * Language: default.
    */
   public static final MessageInstance WRN_PMREP_ERRORS_FOUND = new MessageInstance("19","WRN_PMREP_ERRORS_FOUND","Execution of the pmrep completed but errors were found.",null,"WARNING",null);

   /**
    * Language: default.
    */
   public static final MessageInstance ERR_CONNECTION_FAILED = new MessageInstance("20","ERR_CONNECTION_FAILED","Informatica PowerCenter repository connection failed. Objects may not be accessible.",null,"WARNING",null);

   /**
    * Language: default.
    */
   public static final MessageInstance MSG_PMREP_OUTPUT = new MessageInstance("21","MSG_PMREP_OUTPUT","pmrep execution failed.",null,"WARNING",null);

   /**
    * Language: default.
    */
   public static final MessageInstance_String DBG_PMREP_CMD_LINE = new MessageInstance_String("22","DBG_PMREP_CMD_LINE","{0}",new TextLiteralParameter[]{	new TextLiteralParameter("0","String","")},"DEBUG",null);

   /**
    * Language: default.
    */
   public static final MessageInstance_String DBG_PMREP_OUT_LINE = new MessageInstance_String("23","DBG_PMREP_OUT_LINE","{0}",new TextLiteralParameter[]{	new TextLiteralParameter("0","String","")},"DEBUG",null);

   /**
    * Language: default.
    */
   public static final MessageInstance ERR_MUST_SPECIFY_SECURITY_DOMAIN = new MessageInstance("24","ERR_MUST_SPECIFY_SECURITY_DOMAIN","Missing security domain name parameter value.",null,"ERROR",null);

   /**
    * Language: default.
    */
   public static final MessageInstance ERR_CANNOT_USE_SECURITY_DOMAIN = new MessageInstance("25","ERR_CANNOT_USE_SECURITY_DOMAIN","Cannot use security domain name in combination with gateway host parameters.",null,"ERROR",null);

   /**
    * Language: default.
    */
   public static final MessageInstance ERR_MUST_SPECIFY_DOMAIN_OR_GATEWAY = new MessageInstance("26","ERR_MUST_SPECIFY_DOMAIN_OR_GATEWAY","Missing domain name or gateway host/port connectivity information.",null,"ERROR",null);

   /**
    * Language: default.
    */
   public static final MessageInstance ERR_CANNOT_USE_DOAMIN_AND_GATEWAY = new MessageInstance("27","ERR_CANNOT_USE_DOAMIN_AND_GATEWAY","Cannot use both, domain name and gateway host/port at the same time to connect. Please specify only one of them.",null,"ERROR",null);

   /**
    * Language: default.
    */
   public static final MessageInstance_String MSG_EXPORT_DONE_WHITOUTIMPORTING = new MessageInstance_String("28","MSG_EXPORT_DONE_WHITOUTIMPORTING","Export from Informatica repository to '{0}' completed successfully. Import has been interrupted because miscellaneous option '-p' is specified.",new TextLiteralParameter[]{	new TextLiteralParameter("0","String","")},"INFO",null);


   /**
    * Message instance implementation for log messages with parameters.
    */
   public static class MessageInstance_int extends MessageLiteral {
      /** Constructs event literal with parameters. */
      public MessageInstance_int(String name, String id, String pattern,
                                 TextLiteralParameter[] allParameters, String level, PossibleCause[] posCauses)
      {
         // The parameter descriptors of this class's literal are typed "int" instead of "String";
         // WRN_PMREP_OUTPUT_ATTEMPT is the only literal declared with this class.
         super(name, id, pattern, allParameters, level, posCauses);
      }

      /** Gets the event global code. */
      public String getGlobalCode(){
         // Same prefixing rule as the other message classes, so this literal's code also starts
         // with "MBI_IPCR_".
         return PREFIX + "_" + super.getGlobalCode();
      }

      /** Gets text of the message without location.
        * @return message human readable text with replaced vars.
        */
      public final String toString(final int var0){
         // The int is turned into text with String.valueOf before formatting, so 3 becomes "3" and
         // -1 becomes "-1"; no separators are added at this step.
         return createParameterizedText(new String [] { String.valueOf(var0) });
      }

      /** Generate log event from this Java int-specific literal. */
      public final LogEvent generateLogEvent(Throwable e, final int var0){
         // For example WRN_PMREP_OUTPUT_ATTEMPT with var0 = 2 formats to "Trying again... 2
         // attempts left.".
         String message = createParameterizedText(new String [] { String.valueOf(var0) });
         LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
         // The stored parameter is the string form too, so event parameters are strings in every
         // message class of this collection.
         event.setParameters(new String [] { String.valueOf(var0) });
         // A null throwable, as passed by log(var0) and log(logger, var0), means no stack trace is
         // set.
         if (e != null){
            event.setStackTrace(e);
         }
         return event;
      }

      /** Log this Java int-specific literal. */
      public final void log(MIRLogger logger, Throwable e, final int var0){
         // The other log overloads of this class all end here.
         logger.log( generateLogEvent(e, var0));
      }

      /**
       * Default logger, no throwable.
       */
      public final void log(final int var0){   log(MIRLogger.getLogger(), null, var0);   }

      /**
       * Caller's logger, no throwable.
       */
      public final void log(MIRLogger logger, final int var0){   log(logger, null, var0);   }

      /**
       * Default logger with the given throwable attached.
       */
      public final void log(Throwable e, final int var0){   log(MIRLogger.getLogger(), e, var0);   }

      /**
       * Gets event text represented as a string consisting of its global code and its text message.
       * @param var0 user parameter, formatted with String.valueOf.
       * @return Event text representation useful for creation of the error messages dynamically.
       */
      public final String getMessage(final int var0){
         // Same String.valueOf conversion as toString(int), so the bracketed text and the plain
         // text show the number identically.
         String message = createParameterizedText(new String [] {String.valueOf(var0)});

         // For example getMessage(1) gives "[" plus the global code plus "] Trying again... 1
         // attempts left.", with the pattern text used as written for every count.
         message = "[" + getGlobalCode() + "] " + message;
         return message;
      }
   }


/**
   * Language: default.
   */
   public static final MessageInstance_int WRN_PMREP_OUTPUT_ATTEMPT = new MessageInstance_int("29","WRN_PMREP_OUTPUT_ATTEMPT","Trying again... {0} attempts left.",new TextLiteralParameter[]{	new TextLiteralParameter("0","int","")},"WARNING",null);

   /**
    * Language: default.
    */
   public static final MessageInstance EX_NO_CHANGES_FOUND = new MessageInstance("30","EX_NO_CHANGES_FOUND","No changes was detected since last import from Informatica PowerCenter repository.",null,"FATAL",null);

/**
   * Language: default.
   */
   public static final MessageInstance_String HARVESTING_CHANGES = new MessageInstance_String("31","HARVESTING_CHANGES","Harvesting changes detected: {0}",new TextLiteralParameter[]{	new TextLiteralParameter("0","String","")},"STATUS",null);



   /**
    * Message instance implementation for log messages with parameters.
    */
   public static class MessageInstance_String_String extends MessageLiteral {
      /** Constructs event literal with parameters. */
      public MessageInstance_String_String(String name, String id, String pattern,
                                           TextLiteralParameter[] allParameters, String level, PossibleCause[] posCauses)
      {
         // Takes two String parameters named "0" and "1"; MSG_LIBRARY_PATH is the only literal
         // declared with this class.
         super(name, id, pattern, allParameters, level, posCauses);
      }

      /** Gets the event global code. */
      public String getGlobalCode(){
         // Same prefixing rule as the other message classes.
         return PREFIX + "_" + super.getGlobalCode();
      }

      /** Gets text of the message without location.
        * @return message human readable text with replaced vars.
        */
      public final String toString(final String var0, final String var1){
         // Argument order matters: var0 fills {0} and var1 fills {1}, so for MSG_LIBRARY_PATH
         // swapping them would print the value where the name belongs.
         return createParameterizedText(new String [] {var0, var1});
      }

      /** Generate log event from this Java string-specific literal. */
      public final LogEvent generateLogEvent(Throwable e, final String var0, final String var1){
         // For example MSG_LIBRARY_PATH with ("LIB_DIR", "c:\\bin") formats to "'LIB_DIR' is set
         // to 'c:\\bin'".
         String message = createParameterizedText(new String [] {var0, var1});
         LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
         // Both raw arguments are stored in placeholder order, next to the formatted text.
         event.setParameters(new String [] { var0, var1 });
         // A null throwable, as passed by the shorter overloads, means no stack trace is set.
         if (e != null){
            event.setStackTrace(e);
         }
         return event;
      }

      /** Log this Java string-specific literal. */
      public final void log(MIRLogger logger, Throwable e, final String var0, final String var1){
         // The other log overloads of this class all end here.
         logger.log( generateLogEvent(e, var0, var1));
      }

      /**
       * Default logger, no throwable.
       */
      public final void log(final String var0, final String var1){   log(MIRLogger.getLogger(), null, var0, var1);   }

      /**
       * Caller's logger, no throwable.
       */
      public final void log(MIRLogger logger, final String var0, final String var1){   log(logger, null, var0, var1);   }

      /**
       * Default logger with the given throwable attached.
       */
      public final void log(Throwable e, final String var0, final String var1){   log(MIRLogger.getLogger(), e, var0, var1);   }

      /**
        * Gets event text represented as a string consisting of its global code and its text message.
        * @param var0 first user parameter.
        * @param var1 second user parameter.
        * @return Event text representation useful for creation of the error messages dynamically.
        */
      public final String getMessage(final String var0, final String var1){
         // Same two-argument formatting as toString(var0, var1), in the same order.
         String message = createParameterizedText(new String [] {var0, var1});
         // Puts the bracketed global code in front, the same layout as the other getMessage
         // methods.
         message = "[" + getGlobalCode() + "] " + message;
         return message;
      }
   }


/**
   * Language: default.
   */
   public static final MessageInstance_String_String MSG_LIBRARY_PATH = new MessageInstance_String_String("32","MSG_LIBRARY_PATH","'{0}' is set to '{1}'",new TextLiteralParameter[]{	new TextLiteralParameter("0","String",""),	new TextLiteralParameter("1","String","")},"INFO",null);

   static{
      // Runs once when the class initializes; static initializers run in textual order, so every
      // field referenced here is already set. Literals are appended in declaration order, and the
      // collection reaches them through listAllTextLiterals.
      ALL_LITERALS.add(MBI_IPCR.BRIDGE_SPEC_INFORMATICAPOWERCENTERREPOSITORY_IMPORT_DESCRIPTION);
      // Each option's default text is added just before the option that refers to it, mirroring
      // the field order above.
      ALL_LITERALS.add(MBI_IPCR.BP_INFORMATICA_DOMAIN_DEFAULT);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.BP_INFORMATICA_DOMAIN);
      ALL_LITERALS.add(MBI_IPCR.BP_SECURITY_DOMAIN_DEFAULT);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.BP_SECURITY_DOMAIN);
      ALL_LITERALS.add(MBI_IPCR.BP_GATEWAY_HOST_NAME_OR_ADDRESS_DEFAULT);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.BP_GATEWAY_HOST_NAME_OR_ADDRESS);
      ALL_LITERALS.add(MBI_IPCR.BP_GATEWAY_PORT_NUMBER_DEFAULT);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.BP_GATEWAY_PORT_NUMBER);
      ALL_LITERALS.add(MBI_IPCR.BP_REPOSITORY_NAME_DEFAULT);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.BP_REPOSITORY_NAME);
      ALL_LITERALS.add(MBI_IPCR.BP_REPOSITORY_USER_NAME_DEFAULT);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.BP_REPOSITORY_USER_NAME);
      // The password default and option come next; the encrypted-password and cache options that
      // follow take their defaults from MBCM, so no default text of their own is added for them.
      ALL_LITERALS.add(MBI_IPCR.BP_REPOSITORY_USER_PASSWORD_DEFAULT);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.BP_REPOSITORY_USER_PASSWORD);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.BP_REPOSITORY_USER_PASSWORD_IS_ENCRYPTED);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.BP_USE_CACHE);
      ALL_LITERALS.add(MBI_IPCR.BP_PATH_TO_THE_INFORMATICA_BINARY_FILES_DEFAULT);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.BP_PATH_TO_THE_INFORMATICA_BINARY_FILES);
      ALL_LITERALS.add(MBI_IPCR.BP_FOLDER_NAME_FILTER_DEFAULT);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.BP_FOLDER_NAME_FILTER);
      // The five choice literals go in before the enumeration that groups them and the option that
      // uses it, in the same 0 to 4 order as their int constants.
      ALL_LITERALS.add(MBI_IPCR.BP_OBJECT_TYPES_ENUM_SOURCES_ONLY);
      ALL_LITERALS.add(MBI_IPCR.BP_OBJECT_TYPES_ENUM_TARGETS_ONLY);
      ALL_LITERALS.add(MBI_IPCR.BP_OBJECT_TYPES_ENUM_MAPPINGS__SOURCES_AND_TARGETS);
      ALL_LITERALS.add(MBI_IPCR.BP_OBJECT_TYPES_ENUM_WORKFLOWS_ONLY);
      ALL_LITERALS.add(MBI_IPCR.BP_OBJECT_TYPES_ENUM_ALL_SUPPORTED_OBJECTS);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.BP_OBJECT_TYPES_ENUM);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.BP_OBJECT_TYPES);
      // After the subset default and option, BP_MISCELLANEOUS is added with no default entry,
      // since it was built with a null default.
      ALL_LITERALS.add(MBI_IPCR.BP_REPOSITORY_SUBSET_DEFAULT);
      ((ArrayList) ALL_LITERALS).add( MBI_IPCR.BP_REPOSITORY_SUBSET );
      ((ArrayList) ALL_LITERALS).add( MBI_IPCR.BP_MISCELLANEOUS );
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.MSG_PROCESSING_DIRECTORY);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.MSG_PROCESSING_CONTENT);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.MSG_LOG_LINE);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.MSG_PROCESS_STDOUT);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.MSG_PROCESS_STDERR);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.EX_CANNOT_CREATE_PMREP_SCRIPT);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.WRN_FOLDER_NAME_CANT_BE_ACCESSED);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.EX_FAILED_TO_EXECUTE_PMREP);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.WRN_CORRUPTED_PATH);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.WRN_OBJECT_LIST_IS_EMPTY);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.EX_NO_EXPORT_FOUND);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.WRN_PMREP_ERRORS_FOUND);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.ERR_CONNECTION_FAILED);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.MSG_PMREP_OUTPUT);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.DBG_PMREP_CMD_LINE);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.DBG_PMREP_OUT_LINE);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.ERR_MUST_SPECIFY_SECURITY_DOMAIN);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.ERR_CANNOT_USE_SECURITY_DOMAIN);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.ERR_MUST_SPECIFY_DOMAIN_OR_GATEWAY);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.ERR_CANNOT_USE_DOAMIN_AND_GATEWAY);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.MSG_EXPORT_DONE_WHITOUTIMPORTING);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.WRN_PMREP_OUTPUT_ATTEMPT);
      ((ArrayList) ALL_LITERALS).add( MBI_IPCR.EX_NO_CHANGES_FOUND );
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.HARVESTING_CHANGES);
      ((ArrayList) ALL_LITERALS).add(MBI_IPCR.MSG_LIBRARY_PATH);
      // The instance is created only after the list is complete, so anything loadLocalizations
      // reads through listAllTextLiterals already sees every entry; moving these two steps above
      // the adds would expose a partial list.
      MBI_IPCR inst = new MBI_IPCR();
      // Called once, from the static block when the class loads, and not each time an instance is
      // created.
      inst.loadLocalizations();
   }

   /**
   * Returns reference to the list of literals defined in the collection.
   */
   protected ArrayList<TextLiteral> listAllTextLiterals()
   {
      //list is already inited in static block
      return ALL_LITERALS;
   }


}
