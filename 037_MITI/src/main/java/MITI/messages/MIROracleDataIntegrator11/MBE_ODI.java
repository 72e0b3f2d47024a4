package MITI.messages.MIROracleDataIntegrator11;

import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteralParameter;

/**
 * Text literals collection <b>MBE_ODI</b> of the Oracle Data Integrator export bridge:
 * bridge description, bridge options with their default values and run time messages.
 */
public class MBE_ODI extends MITI.util.text.TextLiteralsCollection {

  /**
   * Static initializers run in textual order, so this list has to be declared before the literals
   * and before the two static blocks at the end. The block that fills it records a position for
   * each literal, and that order is the order used for localization. Adding a literal in the
   * middle shifts every later position, so new literals go at the end.
   */
  private static final java.util.ArrayList<MITI.util.text.TextLiteral> ALL_LITERALS = new java.util.ArrayList();

  /**
   * This must match the "MBE_ODI_" prefix hard-coded in each message class's getGlobalCode. If one
   * changes and the other does not, the collection prefix and the message codes stop agreeing.
   */
  private static final String PREFIX = "MBE_ODI";

  /**
   * Returns the prefix of this literals collection: "MBE_ODI"
   */
  public static String prefix() {
    // This static form gives callers the prefix without creating an instance. It returns the same
    // constant as getPrefix.
    return PREFIX;
  }

  /**
   * @see #prefix()
   */
  public String getPrefix() {
    // The instance form of prefix(), used where the collection is handled through its base type.
    return PREFIX;
  }

  /**
   * Return the document ID =  <b>MIROracleDataIntegratorExport</b>
   */
  protected String getDocumentId() { return "MIROracleDataIntegratorExport"; }

  /**
  * Simple extension for the <code>TextLiteral</code> class. The <code>toString()</code> method is final.
  */
  public static class TextInstance extends MITI.util.text.ParameterizedTextLiteral {
    /**
     * Every TextInstance in this class is built with null parameters. It carries fixed text: a
     * description or a default option value.
     */
    public TextInstance(String code, String name, String description, TextLiteralParameter[] params) {
      super(code, name, description, params);
    }

    /**
     * toString is final and always formats with an empty argument array, so it suits only literals
     * whose text has no {n} placeholders.
     */
    public final String toString() {
      return createParameterizedText(new String[] {});
    }
  }

  /**
   * Bridge description.
   */
  public static final TextInstance BRIDGE_SPEC_ORACLEDATAINTEGRATOR_EXPORT_DESCRIPTION = new TextInstance("OracleDataIntegratorExportDescription","BRIDGE_SPEC_ORACLEDATAINTEGRATOR_EXPORT_DESCRIPTION","Exports metadata models and mappings (interfaces) to a directory of ODI XML files.\n\nImport the directory into ODI as a 'Work Repository' in an existing ODI topology.   All technology schemas, listed in this bridge's log messages, must already exist in the ODI topology before importing, and they are assumed to be connected to data servers through the context 'GLOBAL'. \n\nAfter importing, for each model for which the 'GLOBAL' context is not appropriate,  open the model in ODI and correct its reverse-context value. If you import interfaces, you must visit each interface to set the context for each source and target table referenced.   This can take a lot of effort, so if you are transferring mappings it's best to use the context 'GLOBAL' in your topology. \n\nMappings become Projects in ODI, and will need Load and/or Integration knowledge modules (LKMs and IKMs). To add these, first look into the mappings to see what technologies it uses.   Then right-click on the ODI project and choose Import > Knowledge Modules.   Many are provided in the OraHome\\\\oracledi\\\\impexp directory in the ODI installation.  See also the ODI Users Guide. \n\nODI requires many names be 35 characters or less.  Long names are shortened first by removing vowels from the end, then if still too long, keeping the last 35 characters. Other fields have length limits as well.\n\nSUPPORT\n\nQ: How do I provide metadata to the support team in order to reproduce an issue?\nA: In order to reproduce an issue, a backup of both the master and work repositories must be created. Instructions are available as part of the ODI documentation:\n- Backup Master Repository: http://docs.oracle.com/cd/E21764_01/integrate.1111/e12643/export_import.htm#autoId10 \n- Backup Work Repository: http://docs.oracle.com/cd/E21764_01/integrate.1111/e12643/export_import.htm#autoId12 \n\n",null);

  /**
   * Default value for option 'Driver Name'.
   */
  public static final TextInstance BP_DRIVER_CLASS_DEFAULT = new TextInstance("BP_DRIVER_CLASS_DEFAULT","BP_DRIVER_CLASS_DEFAULT","oracle.jdbc.OracleDriver",null);


  /**
   * Driver Name
   */
  public static final BridgeOptionLiteral BP_DRIVER_CLASS = new BridgeOptionLiteral("BP_DRIVER_CLASS","BP_DRIVER_CLASS","Driver Name","Driver Name","String","\nThe name of the java class that implements the JDBC Driver interface.\n\nThe full name (including the package name) of the class must be specified.\n\nYou may copy and paste the following examples:\n\nSQLServer:  sun.jdbc.odbc.JdbcOdbcDriver\nIBM DB2 8.1 Net driver:  COM.ibm.db2.jdbc.net.DB2Driver\nIBM DB2 8.1 App driver:  COM.ibm.db2.jdbc.app.DB2Driver\nOracle 11: oracle.jdbc.OracleDriver\nNCR Teradata:  sun.jdbc.odbc.JdbcOdbcDriver, or com.ncr.teradata.TeraDriver if you are intending to import views\n",null,BP_DRIVER_CLASS_DEFAULT);

   /**
   * Default value for option 'Driver path'.
   */
  public static final TextInstance BP_DRIVER_PATH_DEFAULT = new TextInstance("BP_DRIVER_PATH_DEFAULT","BP_DRIVER_PATH_DEFAULT","",null);

  /**
   * Driver path
   */
  public static final BridgeOptionLiteral BP_DRIVER_PATH = new BridgeOptionLiteral("BP_DRIVER_PATH","BP_DRIVER_PATH","Driver path","Driver path","File","Specify the Java CLASSPATH for the Jdbc driver used to connect to the DB.\n\nIts format is a semicolon-separated list of directories, JAR archives, or ZIP archives which must contain the class specified in the 'Driver class' parameter.\n\nIf the bridge bridge returns a LOAD_DRIVER_FAILED error, you must fill this value.\n\nThis option is specially useful when executing the bridge on a remote server where the user cannot change the CLASSPATH environment variable.  This option value is appended to the application CLASSPATH.\n\nYou may copy and paste the following examples:\n\nOracle 9 Thin:  C:\\Oracle\\ora9\\jdbc\\lib\\classes12.zip\n\nNCR Teradata:<driver_path>/tdgssconfig.jar;<driver_path>/tdgssjava.jar;<driver_path>/terajdbc4.jar where driver_path is the path to these jar files and there NO SPACES around the semi-colons.\n\nDB2:<driver_path>/db2jcc.jar;<driver_path>/db2jcc_license_cu.jar; where driver_path is the path to these jar files and there NO SPACES around the semi-colons.\n\nSyBase:<driver_path>/jconn3d.jar;<driver_path>/jTDS3d.jar; where driver_path is the path to these jar files and there NO SPACES around the semi-colons.\n   ",null,BP_DRIVER_PATH_DEFAULT);
  /**
   * Default value for option 'ODI SDK path'.
   */
  public static final TextInstance BP_ODISDK_PATH_DEFAULT = new TextInstance("BP_ODISDK_PATH_DEFAULT","BP_ODISDK_PATH_DEFAULT","", null);

  /**
   * ODI SDK path
   */
  public static final BridgeOptionLiteral BP_ODISDK_PATH = new BridgeOptionLiteral("BP_ODISDK_PATH","BP_ODISDK_PATH","ODI SDK path","ODI SDK path","Directory","Specify ODI SDK folder where ODI jars are installed that implement ODI API.\n   ", null, BP_ODISDK_PATH_DEFAULT);

  /**
   * Default value for option 'URL'.
   */
  public static final TextInstance BP_URL_JDBC_DEFAULT = new TextInstance("BP_URL_JDBC_DEFAULT","BP_URL_JDBC_DEFAULT","jdbc:oracle:thin:@hostname:port:sid",null);

  /**
   * Database URL
   */
  public static final BridgeOptionLiteral BP_URL_JDBC = new BridgeOptionLiteral("BP_URL_JDBC","BP_URL_JDBC","URL","URL","String","A JDBC database connection URL has the following syntax:\n\njdbc:URLSubProtocol:URLSubName\n\nThis value is driver dependent and database dependent.\n\nExamples:\n\nSQLServer:      jdbc:odbc:YOUR_DSN\nIBM DB2 8.1 Net:  jdbc:db2://COMPUTER_NAME_OR_IP:6789/DATABASE_NAME\nIBM DB2 8.1 App:  jdbc:db2:DATABASE_NAME\nOracle Thin:  jdbc:oracle:thin:@COMPUTER_NAME_OR_IP:1521:ORACLE_SID\nOracle Thin:  jdbc:oracle:thin:@(description=(address=(host=DATABASE_HOST)(protocol=tcp)(port=1521))(connect_data=(sid=SID)))\nNCR Teradata:  jdbc:odbc:YOUR_DSN, or when using the TeraDriver (native driver):  jdbc:odbc:<DB_Server_Name>\nMS Access:  jdbc:odbc:YOUR_DSN\n",null,BP_URL_JDBC_DEFAULT);

  /**
   * This is the default for BP_USER_MASTER and is passed as that option's last constructor
   * argument. Java rejects a simple-name forward reference in a static field initializer, so each
   * default must be declared above its option.
   */
  public static final TextInstance BP_USER_MASTER_DEFAULT = new TextInstance("BP_USER_MASTER_DEFAULT","BP_USER_MASTER_DEFAULT","",null);

  /**
   * Master Repository User
   */
  public static final BridgeOptionLiteral BP_USER_MASTER = new BridgeOptionLiteral("BP_USER_MASTER","BP_USER_MASTER","Master Repository User","Master Repository User","String","The master repository user name.\n",null,BP_USER_MASTER_DEFAULT);

  /**
   * This is the default for BP_PASSWORD_MASTER. It is declared above the option for the same
   * forward-reference reason.
   */
  public static final TextInstance BP_PASSWORD_MASTER_DEFAULT = new TextInstance("BP_PASSWORD_MASTER_DEFAULT","BP_PASSWORD_MASTER_DEFAULT","",null);

  /**
   * Master Repository Password
   */
  public static final BridgeOptionLiteral BP_PASSWORD_MASTER = new BridgeOptionLiteral("BP_PASSWORD_MASTER","BP_PASSWORD_MASTER","Master Repository Password","Master Repository Password","Password","The master repository user's password",null,BP_PASSWORD_MASTER_DEFAULT);

  /**
   * This is the default for BP_WORK_REPOSITORY. It must stay above the option that takes it as its
   * default.
   */
  public static final TextInstance BP_WORK_REPOSITORY_DEFAULT = new TextInstance("BP_WORK_REPOSITORY_DEFAULT","BP_WORK_REPOSITORY_DEFAULT","",null);

  /**
   * Work repository
   */
  public static final BridgeOptionLiteral BP_WORK_REPOSITORY = new BridgeOptionLiteral("BP_WORK_REPOSITORY","BP_WORK_REPOSITORY","Work repository","Work repository","String","Work repository name",null,BP_WORK_REPOSITORY_DEFAULT);

  /**
   * This is the default for BP_SUPERVISOR_NAME. It must stay above the option that takes it as its
   * default.
   */
  public static final TextInstance BP_SUPERVISOR_NAME_DEFAULT = new TextInstance("BP_SUPERVISOR_NAME_DEFAULT","BP_SUPERVISOR_NAME_DEFAULT","",null);

  /**
   * Supervisor
   */
  public static final BridgeOptionLiteral BP_SUPERVISOR_NAME = new BridgeOptionLiteral("BP_SUPERVISOR_NAME","BP_SUPERVISOR_NAME","Supervisor","Supervisor","String","The supervisor user name.\n",null,BP_SUPERVISOR_NAME_DEFAULT);

  /**
   * This is the default for BP_SUPERVISOR_PASSWORD. It must stay above the option that takes it as
   * its default.
   */
  public static final TextInstance BP_SUPERVISOR_PASSWORD_DEFAULT = new TextInstance("BP_SUPERVISOR_PASSWORD_DEFAULT","BP_SUPERVISOR_PASSWORD_DEFAULT","",null);

  /**
   * Supervisor Password
   */
  public static final BridgeOptionLiteral BP_SUPERVISOR_PASSWORD = new BridgeOptionLiteral("BP_SUPERVISOR_PASSWORD","BP_SUPERVISOR_PASSWORD","Supervisor Password","Supervisor Password","Password","The Supervisor user's password",null,BP_SUPERVISOR_PASSWORD_DEFAULT);

  /*
   * Messages
   */

  /**
   * Message literal without parameters.
   */
  public static class MessageInstance extends MITI.util.text.MessageLiteral {

    /**
     * For messages without placeholders the parameters argument is null, as for
     * MSG_START_EXPORTING and MSG_EXPORTING_FK.
     */
    public MessageInstance(String code, String name, String text, TextLiteralParameter[] parameters, String severity, PossibleCause[] possibleCauses) {
      super(code, name, text, parameters, severity, possibleCauses);
    }

    /**
     * This prepends the collection prefix to the code the base class reports. If that code is
     * "100", the result is "MBE_ODI_100". All five message classes build their code this way.
     */
    public String getGlobalCode() {
      return "MBE_ODI_" + super.getGlobalCode();
    }

    /**
     * This is final and takes no arguments, because messages of this class carry no placeholders.
     */
    public final String toString() {
      return createParameterizedText(new String[] {});
    }

    /**
     * The throwable may be null, and the stack trace is attached only when one is given. Unlike
     * the parameterized classes, this never calls setParameters, since there are none to record.
     */
    public final MITI.server.services.common.LogEvent generateLogEvent(Throwable throwable) {
      String message = createParameterizedText(new String[] {});
      MITI.server.services.common.LogEvent logEvent = new MITI.server.services.common.LogEvent(message, getLevel(), getGlobalCode(), null);
      if (throwable != null)
        logEvent.setStackTrace(throwable);
      return logEvent;
    }

    /**
     * All log overloads end here, so the logger argument is dereferenced on every call and must
     * not be null.
     */
    public final void log(MITI.util.log.MIRLogger mirLogger, Throwable throwable) {
      mirLogger.log(generateLogEvent(throwable));
    }

    /**
     * This logs to MIRLogger.getLogger() with no stack trace.
     */
    public final void log() {
      log(MITI.util.log.MIRLogger.getLogger(), null);
    }

    public final void log(MITI.util.log.MIRLogger mirLogger) {
      log(mirLogger, null);
    }

    /**
     * This logs to the default logger with the given throwable; null behaves like log().
     */
    public final void log(Throwable throwable) {
      log(MITI.util.log.MIRLogger.getLogger(), throwable);
    }

    /**
     * The global code appears in brackets before the text. If the base code is "100", this yields
     * "[MBE_ODI_100] Start exporting ...".
     */
    public final String getMessage() {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {});
    }

  }


  /**
   * Code 100 with severity STATUS. It has no placeholders, so it uses the no-argument
   * MessageInstance.
   */
  public static final MessageInstance MSG_START_EXPORTING = new MessageInstance("100", "MSG_START_EXPORTING", "Start exporting metadata via ODI JAVA API. Bridge version is 2.3.0", null,"STATUS", null);

  /**
   * Message literal with one <code>String</code> parameter.
   */
  public static class MessageInstance_String extends MITI.util.text.MessageLiteral {

    /**
     * The one-argument class for texts with a single {0} placeholder.
     */
    public MessageInstance_String(String code, String name, String text, TextLiteralParameter[] parameters, String severity, PossibleCause[] possibleCauses) {
      super(code, name, text, parameters, severity, possibleCauses);
    }

    public String getGlobalCode() {
      return "MBE_ODI_" + super.getGlobalCode();
    }

    /**
     * The argument fills {0}. The same one-element array shape is used in toString,
     * generateLogEvent and getMessage, so all three render the same text.
     */
    public final String toString(String text) {
      return createParameterizedText(new String[] {text});
    }

    /**
     * The formatted message and the raw parameters travel together in the event. The parameters
     * are stored in placeholder order, so position 0 of setParameters corresponds to {0}.
     */
    public final MITI.server.services.common.LogEvent generateLogEvent(Throwable throwable,String text) {
      String message = createParameterizedText(new String[] {text});
      MITI.server.services.common.LogEvent logEvent = new MITI.server.services.common.LogEvent(message, getLevel(), getGlobalCode(), null);
      logEvent.setParameters(new String[] {text});
      if (throwable != null)
        logEvent.setStackTrace(throwable);
      return logEvent;
    }

    public final void log(MITI.util.log.MIRLogger mirLogger, Throwable throwable,String text) {
      mirLogger.log(generateLogEvent(throwable,text));
    }

    /**
     * This logs to the default logger without a throwable.
     */
    public final void log(String text) {
      log(MITI.util.log.MIRLogger.getLogger(), null,text);
    }

    public final void log(MITI.util.log.MIRLogger mirLogger,String text) {
      log(mirLogger, null,text);
    }

    public final void log(Throwable throwable,String text) {
      log(MITI.util.log.MIRLogger.getLogger(), throwable,text);
    }

    /**
     * This has the same bracketed code prefix as the no-argument class, followed by the text with
     * {0} filled in.
     */
    public final String getMessage(String text) {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {text});
    }

  }


  /**
   * {0} holds the error description. String.class.getSimpleName() yields "String", which documents
   * the parameter type.
   */
  public static final MessageInstance_String  ERR_EXPORT_FAILED = new MessageInstance_String("101", "ERR_EXPORT_FAILED", "Oracle Data Integrator Export failed. Error description '{0}' ", new TextLiteralParameter[] {new TextLiteralParameter("0",java.lang.String.class.getSimpleName(),"")}, "ERROR", null);

  /**
   * Message literal with an <code>int</code> and a <code>String</code> parameter.
   */
  public static class MessageInstance_int_String extends MITI.util.text.MessageLiteral {

    /**
     * The class for one int and one String. The int comes first to match {0} and {1}.
     */
    public MessageInstance_int_String(String code, String name, String text, TextLiteralParameter[] parameters, String severity, PossibleCause[] possibleCauses) {
      super(code, name, text, parameters, severity, possibleCauses);
    }

    public String getGlobalCode() {
      return "MBE_ODI_" + super.getGlobalCode();
    }

    /**
     * The int goes through String.valueOf before formatting, so 3 becomes "3". It is not formatted
     * by locale.
     */
    public final String toString(int dt,String msg) {
      return createParameterizedText(new String[] {String.valueOf(dt),msg});
    }

    /**
     * The argument order dt, msg must stay the same in the message array and the parameters array,
     * or the logged parameters would not match the text.
     */
    public final MITI.server.services.common.LogEvent generateLogEvent(Throwable throwable,int dt,String msg) {
      String message = createParameterizedText(new String[] {String.valueOf(dt),msg});
      MITI.server.services.common.LogEvent logEvent = new MITI.server.services.common.LogEvent(message, getLevel(), getGlobalCode(), null);
      logEvent.setParameters(new String[] {String.valueOf(dt),msg});
      if (throwable != null)
        logEvent.setStackTrace(throwable);
      return logEvent;
    }

    public final void log(MITI.util.log.MIRLogger mirLogger, Throwable throwable,int dt,String msg) {
      mirLogger.log(generateLogEvent(throwable,dt,msg));
    }

    /**
     * This logs to the default logger without a throwable.
     */
    public final void log(int dt,String msg) {
      log(MITI.util.log.MIRLogger.getLogger(), null,dt,msg);
    }

    public final void log(MITI.util.log.MIRLogger mirLogger,int dt,String msg) {
      log(mirLogger, null,dt,msg);
    }

    public final void log(Throwable throwable,int dt,String msg) {
      log(MITI.util.log.MIRLogger.getLogger(), throwable,dt,msg);
    }

    /**
     * The prefix is the bracketed global code, then the text with the int already converted by
     * String.valueOf.
     */
    public final String getMessage(int dt,String msg) {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {String.valueOf(dt),msg});
    }

  }


  /**
   * Integer.TYPE.getSimpleName() yields "int", which matches the int argument taken by
   * MessageInstance_int_String. {0} is the type and {1} is what was skipped.
   */
  public static final MessageInstance_int_String  WARN_UNKNOWN_DATASTORE_TYPE = new MessageInstance_int_String("102", "WARN_UNKNOWN_DATASTORE_TYPE", "ODI does not accept datastore type '{0}' - skipping: {1}", new TextLiteralParameter[] {new TextLiteralParameter("0",java.lang.Integer.TYPE.getSimpleName(),""),new TextLiteralParameter("1",java.lang.String.class.getSimpleName(),"")}, "WARNING", null);

  /**
   * Message literal with two <code>String</code> parameters.
   */
  public static class MessageInstance_String_String extends MITI.util.text.MessageLiteral {

    /**
     * The class for two String placeholders, {0} then {1}.
     */
    public MessageInstance_String_String(String code, String name, String text, TextLiteralParameter[] parameters, String severity, PossibleCause[] possibleCauses) {
      super(code, name, text, parameters, severity, possibleCauses);
    }

    public String getGlobalCode() {
      return "MBE_ODI_" + super.getGlobalCode();
    }

    /**
     * The same argument order, dt then msg, is used by every method of this class.
     */
    public final String toString(String dt,String msg) {
      return createParameterizedText(new String[] {dt,msg});
    }

    /**
     * Both arguments are stored as raw parameters besides being formatted into the message.
     */
    public final MITI.server.services.common.LogEvent generateLogEvent(Throwable throwable,String dt,String msg) {
      String message = createParameterizedText(new String[] {dt,msg});
      MITI.server.services.common.LogEvent logEvent = new MITI.server.services.common.LogEvent(message, getLevel(), getGlobalCode(), null);
      logEvent.setParameters(new String[] {dt,msg});
      if (throwable != null)
        logEvent.setStackTrace(throwable);
      return logEvent;
    }

    public final void log(MITI.util.log.MIRLogger mirLogger, Throwable throwable,String dt,String msg) {
      mirLogger.log(generateLogEvent(throwable,dt,msg));
    }

    /**
     * This logs to the default logger without a throwable.
     */
    public final void log(String dt,String msg) {
      log(MITI.util.log.MIRLogger.getLogger(), null,dt,msg);
    }

    public final void log(MITI.util.log.MIRLogger mirLogger,String dt,String msg) {
      log(mirLogger, null,dt,msg);
    }

    public final void log(Throwable throwable,String dt,String msg) {
      log(MITI.util.log.MIRLogger.getLogger(), throwable,dt,msg);
    }

    public final String getMessage(String dt,String msg) {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {dt,msg});
    }

  }


  /**
   * {0} and {1} are joined by a dot in the text, so a pair such as "ORDERS" and "FK_CUST" reads
   * "ORDERS.FK_CUST".
   */
  public static final MessageInstance_String_String  WARN_CANT_ADD_FK_NONPK = new MessageInstance_String_String("103", "WARN_CANT_ADD_FK_NONPK", "Foreign Key '{0}.{1}' was skipped: target table doesn't contain Primary Key.", new TextLiteralParameter[] {new TextLiteralParameter("0",java.lang.String.class.getSimpleName(),""),new TextLiteralParameter("1",java.lang.String.class.getSimpleName(),"")}, "WARNING", null);

  /**
   * Message literal with three <code>String</code> parameters.
   */
  public static class MessageInstance_String_String_String extends MITI.util.text.MessageLiteral {

    /**
     * The class for three String placeholders, filled in argument order as {0}, {1}, {2}.
     */
    public MessageInstance_String_String_String(String code, String name, String text, TextLiteralParameter[] parameters, String severity, PossibleCause[] possibleCauses) {
      super(code, name, text, parameters, severity, possibleCauses);
    }

    public String getGlobalCode() {
      return "MBE_ODI_" + super.getGlobalCode();
    }

    public final String toString(String dt,String msg,String msg2) {
      return createParameterizedText(new String[] {dt,msg,msg2});
    }

    /**
     * The formatted text and the stored parameters use the same three-element order.
     */
    public final MITI.server.services.common.LogEvent generateLogEvent(Throwable throwable,String dt,String msg,String msg2) {
      String message = createParameterizedText(new String[] {dt,msg,msg2});
      MITI.server.services.common.LogEvent logEvent = new MITI.server.services.common.LogEvent(message, getLevel(), getGlobalCode(), null);
      logEvent.setParameters(new String[] {dt,msg,msg2});
      if (throwable != null)
        logEvent.setStackTrace(throwable);
      return logEvent;
    }

    public final void log(MITI.util.log.MIRLogger mirLogger, Throwable throwable,String dt,String msg,String msg2) {
      mirLogger.log(generateLogEvent(throwable,dt,msg,msg2));
    }

    /**
     * This logs to the default logger without a throwable.
     */
    public final void log(String dt,String msg,String msg2) {
      log(MITI.util.log.MIRLogger.getLogger(), null,dt,msg,msg2);
    }

    public final void log(MITI.util.log.MIRLogger mirLogger,String dt,String msg,String msg2) {
      log(mirLogger, null,dt,msg,msg2);
    }

    public final void log(Throwable throwable,String dt,String msg,String msg2) {
      log(MITI.util.log.MIRLogger.getLogger(), throwable,dt,msg,msg2);
    }

    public final String getMessage(String dt,String msg,String msg2) {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {dt,msg,msg2});
    }

  }


  /**
   * {2} names the target table. {0} and {1} form the dotted foreign key name, as in code 103.
   */
  public static final MessageInstance_String_String_String  WARN_CANT_ADD_DIFF_SZ_FK_PK = new MessageInstance_String_String_String("104", "WARN_CANT_ADD_DIFF_SZ_FK_PK", "Foreign Key '{0}.{1}' was skipped: target table '{2}' contains different from foreign key table attributes list.", new TextLiteralParameter[] {new TextLiteralParameter("0",java.lang.String.class.getSimpleName(),""),new TextLiteralParameter("1",java.lang.String.class.getSimpleName(),""),new TextLiteralParameter("2",java.lang.String.class.getSimpleName(),"")}, "WARNING", null);

  /**
   * <b>DEBUG</b> SEVERITY
   */
  public static final MessageInstance_String_String_String  DBG_CANT_GET_COLUMNS = new MessageInstance_String_String_String("105", "DBG_CANT_GET_COLUMNS", "Exporting foreign key '{0}' error: undefined column '{1}' within datastore '{2}'.", new TextLiteralParameter[] {new TextLiteralParameter("0",java.lang.String.class.getSimpleName(),""),new TextLiteralParameter("1",java.lang.String.class.getSimpleName(),""),new TextLiteralParameter("2",java.lang.String.class.getSimpleName(),"")}, "DEBUG", null);

  /**
   * <b>DEBUG</b> SEVERITY
   */
  public static final MessageInstance_String_String_String  DBG_CANT_FK_PARENT = new MessageInstance_String_String_String("106", "DBG_CANT_FK_PARENT", "Exporting foreign key '{0}' in table '{2}' error: FK attribute '{1}' refers to unknown parent PK attribute.", new TextLiteralParameter[] {new TextLiteralParameter("0",java.lang.String.class.getSimpleName(),""),new TextLiteralParameter("1",java.lang.String.class.getSimpleName(),""),new TextLiteralParameter("2",java.lang.String.class.getSimpleName(),"")}, "DEBUG", null);

  /**
   * Message literal with one <code>int</code> parameter.
   */
  public static class MessageInstance_int extends MITI.util.text.MessageLiteral {

    /**
     * The class for one int placeholder, used for the counts in codes 107, 109 and 112.
     */
    public MessageInstance_int(String code, String name, String text, TextLiteralParameter[] parameters, String severity, PossibleCause[] possibleCauses) {
      super(code, name, text, parameters, severity, possibleCauses);
    }

    public String getGlobalCode() {
      return "MBE_ODI_" + super.getGlobalCode();
    }

    /**
     * The int is converted with String.valueOf, so a count of 0 renders as "0".
     */
    public final String toString(int dt) {
      return createParameterizedText(new String[] {String.valueOf(dt)});
    }

    /**
     * The count is stored as its string form in the parameters array, not as an int.
     */
    public final MITI.server.services.common.LogEvent generateLogEvent(Throwable throwable,int dt) {
      String message = createParameterizedText(new String[] {String.valueOf(dt)});
      MITI.server.services.common.LogEvent logEvent = new MITI.server.services.common.LogEvent(message, getLevel(), getGlobalCode(), null);
      logEvent.setParameters(new String[] {String.valueOf(dt)});
      if (throwable != null)
        logEvent.setStackTrace(throwable);
      return logEvent;
    }

    public final void log(MITI.util.log.MIRLogger mirLogger, Throwable throwable,int dt) {
      mirLogger.log(generateLogEvent(throwable,dt));
    }

    /**
     * This logs to the default logger without a throwable.
     */
    public final void log(int dt) {
      log(MITI.util.log.MIRLogger.getLogger(), null,dt);
    }

    public final void log(MITI.util.log.MIRLogger mirLogger,int dt) {
      log(mirLogger, null,dt);
    }

    public final void log(Throwable throwable,int dt) {
      log(MITI.util.log.MIRLogger.getLogger(), throwable,dt);
    }

    public final String getMessage(int dt) {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {String.valueOf(dt)});
    }

  }


  /**
   * {0} is the number of database tables about to be exported.
   */
  public static final MessageInstance_int  MSG_EXPORTING_DBTABLES = new MessageInstance_int("107", "MSG_EXPORTING_DBTABLES", "Exporting datastores, primary keys and indexes for {0} database tables.", new TextLiteralParameter[] {new TextLiteralParameter("0",java.lang.Integer.TYPE.getSimpleName(),"")}, "INFO", null);

  /**
   * This has no placeholders, so it uses the no-argument class even though it sits among the int
   * messages.
   */
  public static final MessageInstance MSG_EXPORTING_FK = new MessageInstance("108", "MSG_EXPORTING_FK", "Exporting foreign keys.", null,"INFO", null);


  /**
   * {0} is the number of flat files.
   */
  public static final MessageInstance_int  MSG_EXPORTING_FILES = new MessageInstance_int("109", "MSG_EXPORTING_FILES", "Exporting datastores for {0} flat files.", new TextLiteralParameter[] {new TextLiteralParameter("0",java.lang.Integer.TYPE.getSimpleName(),"")}, "INFO", null);

  /**
   * {0} is the number of database views.
   */
  public static final MessageInstance_int MSG_EXPORTING_DBVIEWS = new MessageInstance_int("112", "MSG_EXPORTING_DBVIEWS", "Exporting datastores for {0} database views.", new TextLiteralParameter[] {new TextLiteralParameter("0",java.lang.Integer.TYPE.getSimpleName(),"")}, "INFO", null);

  /**
   * This is for system types the target does not accept. Code 122 reports types the bridge itself
   * does not support, and both take the datastore name then the type.
   */
  public static final MessageInstance_String_String  WARN_UNSUPPORTED_SYSTEM_TYPE = new MessageInstance_String_String("113", "WARN_UNSUPPORTED_SYSTEM_TYPE", "Datastore '{0}' was skipped: the datastore system type '{1}' is not supported by ODI.", new TextLiteralParameter[] {new TextLiteralParameter("0",java.lang.String.class.getSimpleName(),""),new TextLiteralParameter("1",java.lang.String.class.getSimpleName(),"")}, "WARNING", null);

  /**
   * <b>DEBUG</b> SEVERITY
   */
  public static final MessageInstance_String_String_String DBG_WRONG_DATATYPE_CODE = new MessageInstance_String_String_String("115", "DBG_WRONG_DATATYPE_CODE", "Column '{0}.{1}' has a unsupported data type code '{2}'. ", new TextLiteralParameter[] {new TextLiteralParameter("0",java.lang.String.class.getSimpleName(),""),new TextLiteralParameter("1",java.lang.String.class.getSimpleName(),""),new TextLiteralParameter("2",java.lang.String.class.getSimpleName(),"")}, "DEBUG", null);

  /**
   * <b>DEBUG</b> SEVERITY
   */
  public static final MessageInstance_String_String_String DBG_DATATYPE_CHANGED = new MessageInstance_String_String_String("116", "DBG_DATATYPE_CHANGED", "Column '{0}.{1}' exporting: data type code '{2}' was changed to 'CHAR'. ", new TextLiteralParameter[] {new TextLiteralParameter("0",java.lang.String.class.getSimpleName(),""),new TextLiteralParameter("1",java.lang.String.class.getSimpleName(),""),new TextLiteralParameter("2",java.lang.String.class.getSimpleName(),"")}, "DEBUG", null);

  /**
   * Message literal with four <code>String</code> parameters and an <code>int</code> parameter.
   */
  public static class MessageInstance_String_String_String_String_int extends MITI.util.text.MessageLiteral {

    /**
     * The class for four Strings followed by an int, used by code 117. The int fills the last
     * placeholder, {4}.
     */
    public MessageInstance_String_String_String_String_int(String code, String name, String text, TextLiteralParameter[] parameters, String severity, PossibleCause[] possibleCauses) {
      super(code, name, text, parameters, severity, possibleCauses);
    }

    public String getGlobalCode() {
      return "MBE_ODI_" + super.getGlobalCode();
    }

    /**
     * {0} and {1} each appear twice in the text of code 117. For example, ("datastore", "name",
     * "CUSTOMER_ORDER_LINE_ITEMS_HISTORY_TABLE", "shortened", 35) renders both the change and the
     * limit. The description text gives 35 characters as the usual limit.
     */
    public final String toString(String text,String msg,String msg2,String msg3,int maxlen) {
      return createParameterizedText(new String[] {text,msg,msg2,msg3,String.valueOf(maxlen)});
    }

    /**
     * The int is converted with String.valueOf in both the message array and the parameters array,
     * so the two stay identical.
     */
    public final MITI.server.services.common.LogEvent generateLogEvent(Throwable throwable,String text,String msg,String msg2,String msg3,int maxlen) {
      String message = createParameterizedText(new String[] {text,msg,msg2,msg3,String.valueOf(maxlen)});
      MITI.server.services.common.LogEvent logEvent = new MITI.server.services.common.LogEvent(message, getLevel(), getGlobalCode(), null);
      logEvent.setParameters(new String[] {text,msg,msg2,msg3,String.valueOf(maxlen)});
      if (throwable != null)
        logEvent.setStackTrace(throwable);
      return logEvent;
    }

    public final void log(MITI.util.log.MIRLogger mirLogger, Throwable throwable,String text,String msg,String msg2,String msg3,int maxlen) {
      mirLogger.log(generateLogEvent(throwable,text,msg,msg2,msg3,maxlen));
    }

    /**
     * This logs to the default logger without a throwable.
     */
    public final void log(String text,String msg,String msg2,String msg3,int maxlen) {
      log(MITI.util.log.MIRLogger.getLogger(), null,text,msg,msg2,msg3,maxlen);
    }

    public final void log(MITI.util.log.MIRLogger mirLogger,String text,String msg,String msg2,String msg3,int maxlen) {
      log(mirLogger, null,text,msg,msg2,msg3,maxlen);
    }

    public final void log(Throwable throwable,String text,String msg,String msg2,String msg3,int maxlen) {
      log(MITI.util.log.MIRLogger.getLogger(), throwable,text,msg,msg2,msg3,maxlen);
    }

    /**
     * This has the same bracketed code prefix as the other classes, with all five placeholders
     * filled in order.
     */
    public final String getMessage(String text,String msg,String msg2,String msg3,int maxlen) {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {text,msg,msg2,msg3,String.valueOf(maxlen)});
    }

  }


  /**
   * <b>WARNING</b> SEVERITY
   */
  public static final MessageInstance_String_String_String_String_int WARN_TEXT_CONSTANT_CHANGED = new MessageInstance_String_String_String_String_int("117", "WARN_TEXT_CONSTANT_CHANGED", "The {0} {1} was changed from '{2}' to '{3}' accordingly of ODI rules (Maximum {0} {1} length must be less than {4} symbols).", new TextLiteralParameter[] {new TextLiteralParameter("0",java.lang.String.class.getSimpleName(),""),new TextLiteralParameter("1",java.lang.String.class.getSimpleName(),""),new TextLiteralParameter("2",java.lang.String.class.getSimpleName(),""),new TextLiteralParameter("3",java.lang.String.class.getSimpleName(),""),new TextLiteralParameter("4",java.lang.Integer.TYPE.getSimpleName(),"")}, "WARNING", null);

  /**
   * <b>DEBUG</b> SEVERITY
   */
  public static final MessageInstance_String_String  DBG_UNDEFINED_PK_DATASTORE = new MessageInstance_String_String("118", "DBG_UNDEFINED_PK_DATASTORE", "Exporting foreign key '{0}' error: FK refers to unknown PK datastore {1}.", new TextLiteralParameter[] {new TextLiteralParameter("0",java.lang.String.class.getSimpleName(),""),new TextLiteralParameter("1",java.lang.String.class.getSimpleName(),"")}, "DEBUG", null);

  /**
   * <b>DEBUG</b> SEVERITY
   */
  public static final MessageInstance_String_String DBG = new MessageInstance_String_String("121", "DBG", "{0}. SOURCE: '{1}'", new TextLiteralParameter[] {new TextLiteralParameter("0",java.lang.String.class.getSimpleName(),""),new TextLiteralParameter("1",java.lang.String.class.getSimpleName(),"")}, "DEBUG", null);

  /**
   * <b>WARNING</b> SEVERITY
   */
  public static final MessageInstance_String_String WARN_BRIDGE_UNSUPPORTED_SYSTEM_TYPE = new MessageInstance_String_String("122", "WARN_BRIDGE_UNSUPPORTED_SYSTEM_TYPE", "Datastore '{0}' was skipped: the datastore system type '{1}' is not supported by bridge.", new TextLiteralParameter[] {new TextLiteralParameter("0",java.lang.String.class.getSimpleName(),""),new TextLiteralParameter("1",java.lang.String.class.getSimpleName(),"")}, "WARNING", null);

  static {
/* BRIDGE LITERALS order for LOCALIZATION : */
/*000*/   ALL_LITERALS.add(BRIDGE_SPEC_ORACLEDATAINTEGRATOR_EXPORT_DESCRIPTION);
/*001*/   ALL_LITERALS.add(BP_DRIVER_CLASS_DEFAULT);
/*002*/   ((java.util.ArrayList) ALL_LITERALS).add(BP_DRIVER_CLASS);
/*003*/   ALL_LITERALS.add(BP_DRIVER_PATH_DEFAULT);
/*004*/   ((java.util.ArrayList) ALL_LITERALS).add(BP_DRIVER_PATH);
/*005*/   ALL_LITERALS.add(BP_ODISDK_PATH_DEFAULT);
/*006*/   ((java.util.ArrayList) ALL_LITERALS).add(BP_ODISDK_PATH);
/*007*/   ALL_LITERALS.add(BP_URL_JDBC_DEFAULT);
/*008*/   ((java.util.ArrayList) ALL_LITERALS).add(BP_URL_JDBC);
/*009*/   ALL_LITERALS.add(BP_USER_MASTER_DEFAULT);
/*010*/   ((java.util.ArrayList) ALL_LITERALS).add(BP_USER_MASTER);
/*011*/   ALL_LITERALS.add(BP_PASSWORD_MASTER_DEFAULT);
/*012*/   ((java.util.ArrayList) ALL_LITERALS).add(BP_PASSWORD_MASTER);
/*013*/   ALL_LITERALS.add(BP_WORK_REPOSITORY_DEFAULT);
/*014*/   ((java.util.ArrayList) ALL_LITERALS).add(BP_WORK_REPOSITORY);
/*015*/   ALL_LITERALS.add(BP_SUPERVISOR_NAME_DEFAULT);
/*016*/   ((java.util.ArrayList) ALL_LITERALS).add(BP_SUPERVISOR_NAME);
/*017*/   ALL_LITERALS.add(BP_SUPERVISOR_PASSWORD_DEFAULT);
/*018*/   ((java.util.ArrayList) ALL_LITERALS).add(BP_SUPERVISOR_PASSWORD);
/* MBE_ODI LITERALS : */
/*019*/   ((java.util.ArrayList) ALL_LITERALS).add(MSG_START_EXPORTING);
/*020*/   ((java.util.ArrayList) ALL_LITERALS).add(ERR_EXPORT_FAILED);
/*021*/   ((java.util.ArrayList) ALL_LITERALS).add(WARN_UNKNOWN_DATASTORE_TYPE);
/*022*/   ((java.util.ArrayList) ALL_LITERALS).add(WARN_CANT_ADD_FK_NONPK);
/*023*/   ((java.util.ArrayList) ALL_LITERALS).add(WARN_CANT_ADD_DIFF_SZ_FK_PK);
/*024*/   ((java.util.ArrayList) ALL_LITERALS).add(DBG_CANT_GET_COLUMNS);
/*025*/   ((java.util.ArrayList) ALL_LITERALS).add(DBG_CANT_FK_PARENT);
/*026*/   ((java.util.ArrayList) ALL_LITERALS).add(MSG_EXPORTING_DBTABLES);
/*027*/   ((java.util.ArrayList) ALL_LITERALS).add(MSG_EXPORTING_FK);
/*028*/   ((java.util.ArrayList) ALL_LITERALS).add(MSG_EXPORTING_FILES);
/*029*/   ((java.util.ArrayList) ALL_LITERALS).add(MSG_EXPORTING_DBVIEWS);
/*030*/   ((java.util.ArrayList) ALL_LITERALS).add(WARN_UNSUPPORTED_SYSTEM_TYPE);
/*031*/   ((java.util.ArrayList) ALL_LITERALS).add(DBG_WRONG_DATATYPE_CODE);
/*032*/   ((java.util.ArrayList) ALL_LITERALS).add(DBG_DATATYPE_CHANGED);
/*033*/   ((java.util.ArrayList) ALL_LITERALS).add(WARN_TEXT_CONSTANT_CHANGED);
/*034*/   ((java.util.ArrayList) ALL_LITERALS).add(DBG_UNDEFINED_PK_DATASTORE);
/*035*/   ((java.util.ArrayList) ALL_LITERALS).add(DBG);
/*036*/   ((java.util.ArrayList) ALL_LITERALS).add(WARN_BRIDGE_UNSUPPORTED_SYSTEM_TYPE);
   }

  /**
  * Load the localization
  */
  static { new MBE_ODI().loadLocalizations(); }

  /**
   * Returns all text literals of this collection.
   */
  protected java.util.ArrayList<MITI.util.text.TextLiteral> listAllTextLiterals() {
    // This returns the shared static list itself, not a copy. Any change a caller makes to it
    // changes the collection for every later caller, including the order used for localization.
    return ALL_LITERALS;
  }

}
