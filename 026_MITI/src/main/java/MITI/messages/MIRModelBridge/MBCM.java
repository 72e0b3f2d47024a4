/*
 * Builds the catalogue of user-visible texts and log messages as public static constants, each
 * made from an id, a name and a template text. Message constants also carry parameter declarations
 * and a level string. The nested classes differ only in the arguments they accept: none, one, two
 * or four strings, or one int that is turned into a string. In each message class, every log
 * overload ends in one log(logger, exception, ...) method, which builds a LogEvent through
 * generateLogEvent and hands it to the logger. The static initializer collects the constants into
 * one shared list, then calls loadLocalizations on a new instance once that list is full.
 */
package MITI.messages.MIRModelBridge;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Keeps its literals only in static fields and has no instance fields, so the prefix and the
 * document id are the same for every instance.
 */
public class MBCM extends TextLiteralsCollection {
  /**
   * Both the static prefix() and the instance getPrefix() return this value, so callers with or
   * without an instance see the same prefix.
   */
  private static final String PREFIX = "MBCM";

  public static String prefix() {   
    return PREFIX;
  }

  public String getPrefix() {   
    return PREFIX;
  }
  
  /**
   * Returns a fixed id that matches the last package segment; it does not depend on any instance
   * state.
   */
  protected String getDocumentId() {   
    return "MIRModelBridge";
  }
  
  /**
   * Plain text literal. Every constant of this type here is built with null parameters, so it is
   * rendered by the no-argument createParameterizedText.
   */
  public static class TextInstance extends ParameterizedTextLiteral {
    public TextInstance(String id, String description, String text, TextLiteralParameter[] parameters) {
      super(id, description, text, parameters);
    }
    /**
     * Final override of Object.toString, so string concatenation or String.valueOf on a
     * TextInstance yields the rendered text rather than the inherited form.
     */
    public final String toString() {
      return createParameterizedText();
    }
  }
  
  /**
   * Message that takes no arguments; each of its constants below passes null as the parameter
   * array.
   */
  public static class MessageInstance extends MessageLiteral {
    public MessageInstance(String id, String description, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCause) {
      super(id, description, text, parameters, level, possibleCause);
    }
    /**
     * Puts "MBCM_" in front of whatever code the superclass returns. Both getMessage and
     * generateLogEvent call this method, so the prefix appears in the bracketed message and in the
     * event code alike.
     */
    public String getGlobalCode() {   
      return "MBCM_"+super.getGlobalCode();
    }

    public final String toString() {
      return createParameterizedText();
    }
    /**
     * Builds the event from the rendered text, this literal's level string and the prefixed code,
     * with null as the fourth constructor argument. Unlike the variants that take arguments, it
     * sets no parameter array because there is nothing to store. A null exception just leaves the
     * stack trace unset.
     */
    public final LogEvent generateLogEvent(Throwable exception) {
      String msg=createParameterizedText();  
      LogEvent event = new LogEvent(msg, this.getLevel(),
        getGlobalCode(), null);
        if (exception != null) {
          event.setStackTrace(exception);
        }
      return event;   
    }
    /**
     * Every other log overload in this class ends here, so a change to how messages reach the
     * logger needs to be made only in this method.
     */
    public final void log(MIRLogger logger, Throwable exception) {
      logger.log(generateLogEvent(exception));
    }
    /**
     * Uses the logger returned by MIRLogger.getLogger() and passes no exception.
     */
    public final void log() {
      log(MIRLogger.getLogger(),null);
    }
    public final void log(MIRLogger logger) {
      log(logger,null);
    }
    public final void log(Throwable exception) {
      log(MIRLogger.getLogger(),exception);
    }
    /**
     * Returns the code in square brackets, then a space, then the rendered text. The same
     * getGlobalCode call used for log events supplies the code, so displayed messages and logged
     * events carry matching codes.
     */
    public final String getMessage() {
      return "["+getGlobalCode()+"] "+this.createParameterizedText();
    }
}
  
  /**
   * Message with one string argument, which fills its single declared parameter {0}.
   */
  public static class MessageInstance_String extends MessageLiteral {
    public MessageInstance_String(String id, String description, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCause) {
      super(id, description, text, parameters, level, possibleCause);
    }
    public String getGlobalCode() {   
      return "MBCM_"+super.getGlobalCode();
    }

    /**
     * This is an overload, not an override. Calling toString() with no arguments still runs the
     * inherited version, so concatenating the literal itself does not render its template.
     */
    public final String toString(String par0) {
      return createParameterizedText(par0);
    }
    /**
     * The argument goes into the rendered text and also, as a one-element array, into
     * setParameters, so the event keeps the raw value next to the formatted message. A null
     * exception leaves the stack trace unset.
     */
    public final LogEvent generateLogEvent(Throwable exception,String par0) {
      String msg=createParameterizedText(par0);  
      LogEvent event = new LogEvent(msg, this.getLevel(),
        getGlobalCode(), null);
        event.setParameters(new String[] {par0});
        if (exception != null) {
          event.setStackTrace(exception);
        }
      return event;   
    }
    /**
     * Every other log overload of this class ends here with the same argument.
     */
    public final void log(MIRLogger logger, Throwable exception,String par0) {
      logger.log(generateLogEvent(exception, par0));
    }
    /**
     * Uses MIRLogger.getLogger() and no exception.
     */
    public final void log(String par0) {
      log(MIRLogger.getLogger(), null,par0);
    }
    public final void log(MIRLogger logger, String par0) {
      log(logger, null, par0);
    }
    public final void log(Throwable exception, String par0) {
      log(MIRLogger.getLogger(), exception, par0);
    }
    /**
     * Returns the bracketed prefixed code, a space, then the text rendered with the argument.
     */
    public final String getMessage(String par0) {
      return "["+getGlobalCode()+"] "+this.createParameterizedText(par0);
    }
}
  
  /**
   * Message with two string arguments. par0 fills {0} and par1 fills {1}.
   */
  public static class MessageInstance_String_String extends MessageLiteral {
    public MessageInstance_String_String(String id, String description, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCause) {
      super(id, description, text, parameters, level, possibleCause);
    }
    public String getGlobalCode() {   
      return "MBCM_"+super.getGlobalCode();
    }

    /**
     * Overload of toString taking two strings; the inherited toString() is not replaced.
     */
    public final String toString(String par0,String par1) {
      return createParameterizedText(par0, par1);
    }
    /**
     * The parameters are stored in the same order as they are passed to the renderer. Swapping the
     * arguments would swap both the visible text and the stored values.
     */
    public final LogEvent generateLogEvent(Throwable exception,String par0,String par1) {
      String msg=createParameterizedText(par0, par1);  
      LogEvent event = new LogEvent(msg, this.getLevel(),
        getGlobalCode(), null);
        event.setParameters(new String[] {par0, par1});
        if (exception != null) {
          event.setStackTrace(exception);
        }
      return event;   
    }
    /**
     * Every other log overload of this class ends here.
     */
    public final void log(MIRLogger logger, Throwable exception,String par0,String par1) {
      logger.log(generateLogEvent(exception, par0, par1));
    }
    public final void log(String par0,String par1) {
      log(MIRLogger.getLogger(), null,par0,par1);
    }
    public final void log(MIRLogger logger, String par0,String par1) {
      log(logger, null, par0, par1);
    }
    public final void log(Throwable exception, String par0,String par1) {
      log(MIRLogger.getLogger(), exception, par0, par1);
    }
    /**
     * Returns the bracketed code followed by the text rendered with both arguments.
     */
    public final String getMessage(String par0,String par1) {
      return "["+getGlobalCode()+"] "+this.createParameterizedText(par0, par1);
    }
}
  
  /**
   * Message with four string arguments, filling {0} to {3} in order. MSG_STARTING_JVM is the only
   * constant of this type.
   */
  public static class MessageInstance_String_String_String_String extends MessageLiteral {
    public MessageInstance_String_String_String_String(String id, String description, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCause) {
      super(id, description, text, parameters, level, possibleCause);
    }
    public String getGlobalCode() {   
      return "MBCM_"+super.getGlobalCode();
    }

    /**
     * Overload with four arguments; the inherited no-argument toString is not replaced.
     */
    public final String toString(String par0,String par1,String par2,String par3) {
      return createParameterizedText(par0, par1, par2, par3);
    }
    /**
     * The rendered text and the four-element parameter array are built from the same arguments in
     * the same order, so the event's stored values line up with the placeholders.
     */
    public final LogEvent generateLogEvent(Throwable exception,String par0,String par1,String par2,String par3) {
      String msg=createParameterizedText(par0, par1, par2, par3);  
      LogEvent event = new LogEvent(msg, this.getLevel(),
        getGlobalCode(), null);
        event.setParameters(new String[] {par0, par1, par2, par3});
        if (exception != null) {
          event.setStackTrace(exception);
        }
      return event;   
    }
    /**
     * Every other log overload of this class ends here.
     */
    public final void log(MIRLogger logger, Throwable exception,String par0,String par1,String par2,String par3) {
      logger.log(generateLogEvent(exception, par0, par1, par2, par3));
    }
    public final void log(String par0,String par1,String par2,String par3) {
      log(MIRLogger.getLogger(), null,par0,par1,par2,par3);
    }
    public final void log(MIRLogger logger, String par0,String par1,String par2,String par3) {
      log(logger, null, par0, par1, par2, par3);
    }
    public final void log(Throwable exception, String par0,String par1,String par2,String par3) {
      log(MIRLogger.getLogger(), exception, par0, par1, par2, par3);
    }
    /**
     * Returns the bracketed code followed by the text rendered with all four arguments.
     */
    public final String getMessage(String par0,String par1,String par2,String par3) {
      return "["+getGlobalCode()+"] "+this.createParameterizedText(par0, par1, par2, par3);
    }
}
  
  /**
   * Message that takes one int. The int is converted with String.valueOf before every use, so the
   * inherited string-based rendering and the event parameters only ever receive text.
   */
  public static class MessageInstance_int extends MessageLiteral {
    public MessageInstance_int(String id, String description, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCause) {
      super(id, description, text, parameters, level, possibleCause);
    }
    public String getGlobalCode() {   
      return "MBCM_"+super.getGlobalCode();
    }

    /**
     * Overload taking an int. For example, 3 is rendered from the string "3", and -1 from "-1".
     */
    public final String toString(int par0) {
      return createParameterizedText(String.valueOf(par0));
    }
    /**
     * The int is converted twice, once for the text and once for the parameter array. Both
     * conversions give the same string, so the message and the stored value agree.
     */
    public final LogEvent generateLogEvent(Throwable exception,int par0) {
      String msg=createParameterizedText(String.valueOf(par0));  
      LogEvent event = new LogEvent(msg, this.getLevel(),
        getGlobalCode(), null);
        event.setParameters(new String[] {String.valueOf(par0)});
        if (exception != null) {
          event.setStackTrace(exception);
        }
      return event;   
    }
    /**
     * Every other log overload of this class ends here.
     */
    public final void log(MIRLogger logger, Throwable exception,int par0) {
      logger.log(generateLogEvent(exception, par0));
    }
    public final void log(int par0) {
      log(MIRLogger.getLogger(), null,par0);
    }
    public final void log(MIRLogger logger, int par0) {
      log(logger, null, par0);
    }
    public final void log(Throwable exception, int par0) {
      log(MIRLogger.getLogger(), exception, par0);
    }
    /**
     * Returns the bracketed code followed by the text rendered from the converted int.
     */
    public final String getMessage(int par0) {
      return "["+getGlobalCode()+"] "+this.createParameterizedText(String.valueOf(par0));
    }
}
  
  /**
   * Usage texts for the command-line tool. For each of these, the id and the description are the
   * same string, and no parameters are declared.
   */
  public static final TextInstance TITLE1 = new TextInstance("TITLE1","TITLE1","MIMB Java bridges execution tool.",null);
  public static final TextInstance TITLE2 = new TextInstance("TITLE2","TITLE2","Use with options:",null);
  public static final TextInstance PARAM_DESCR_C = new TextInstance("PARAM_DESCR_C","PARAM_DESCR_C","Java bridge class name.",null);
  public static final TextInstance PARAM_DESCR_V = new TextInstance("PARAM_DESCR_V","PARAM_DESCR_V","Validation level: { ADVANCED | BASIC | NONE }",null);
  public static final TextInstance PARAM_DESCR_RC = new TextInstance("PARAM_DESCR_RC","PARAM_DESCR_RC","Reset MIMB cache level: { 0|1|2 } where 0 - keep the cache; 1 - reset XMI cahce files only; 2 - reset all cache files.",null);
  public static final TextInstance PARAM_DESCR_O = new TextInstance("PARAM_DESCR_O","PARAM_DESCR_O","Java bridge parameters.",null);
  public static final TextInstance PARAM_DESCR_R = new TextInstance("PARAM_DESCR_R","PARAM_DESCR_R","MIMB XML file to execute.",null);
  public static final TextInstance PARAM_DESCR_F = new TextInstance("PARAM_DESCR_F","PARAM_DESCR_F","MIR XML file to read or write.",null);
  public static final TextInstance PARAM_DESCR_B = new TextInstance("PARAM_DESCR_B","PARAM_DESCR_B","Bridge browsing parameter ID.",null);
  public static final TextInstance PARAM_DESCR_X = new TextInstance("PARAM_DESCR_X","PARAM_DESCR_X","Bridge execution command: { IMPORT | EXPORT | BROWSE }",null);
  /**
   * For these two literals the first argument is the display word, not the constant name, unlike
   * the TextInstance constants above.
   */
  public static final TextLiteral BOOLEAN_ENUM_VALUE_FALSE = new TextLiteral("False","BOOLEAN_ENUM_VALUE_FALSE","False");
  /**
   * The values 0 and 1 equal the positions of FALSE and TRUE in the array given to BOOLEAN_ENUM
   * below. Reordering that array without changing these numbers would make them disagree.
   */
  public static final int _BOOLEAN_ENUM_VALUE_FALSE = 0;
  public static final TextLiteral BOOLEAN_ENUM_VALUE_TRUE = new TextLiteral("True","BOOLEAN_ENUM_VALUE_TRUE","True");
  public static final int _BOOLEAN_ENUM_VALUE_TRUE = 1;
  /**
   * Passes an empty string as the third argument. Its values are the two literals above, in the
   * order FALSE then TRUE.
   */
  public static final BridgeOptionEnumerationLiteral BOOLEAN_ENUM = new BridgeOptionEnumerationLiteral("BOOLEAN_ENUM","BOOLEAN_ENUM","",new TextLiteral[]{BOOLEAN_ENUM_VALUE_FALSE,BOOLEAN_ENUM_VALUE_TRUE});
  /**
   * Message constants pass a numeric id string first and the constant name second. Then come the
   * template, one TextLiteralParameter per placeholder, the level string, and null for possible
   * causes. Each message declares as many parameters as its class takes arguments, here one for
   * MessageInstance_String.
   */
  public static final MessageInstance_String MISSING_REQUIRED_OPTION = new MessageInstance_String("1","MISSING_REQUIRED_OPTION","Missing required bridge option '{0}'.",new TextLiteralParameter[]{ new TextLiteralParameter("0","String","")},"ERROR",null);
  public static final MessageInstance EMPTY_MIMB_RESPONSE = new MessageInstance("2","EMPTY_MIMB_RESPONSE","MIMB response is empty.",null,"ERROR",null);
  /**
   * Uses the FATAL level and declares two string parameters, matching the two-argument class.
   */
  public static final MessageInstance_String_String MINIMUM_JAVA_VERSION_ERROR = new MessageInstance_String_String("3","MINIMUM_JAVA_VERSION_ERROR","The detected java version {0} is too old, version {1} is required at the minimum.",new TextLiteralParameter[]{ new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","String","")},"FATAL",null);

  /**
   * Uses the INFO level but goes through the same prefixed code and log path as the error
   * messages.
   */
  public static final MessageInstance MODEL_BRIDGE_NO_ERROR = new MessageInstance("7","MODEL_BRIDGE_NO_ERROR","There was no error",null,"INFO",null);
  public static final MessageInstance_String MODEL_BRIDGE_CANNOT_LOAD_DLL = new MessageInstance_String("8","MODEL_BRIDGE_CANNOT_LOAD_DLL","Cannot load '{0}' or one of the libraries it depends on.",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR",null);
  public static final MessageInstance_String_String MODEL_BRIDGE_CANNOT_FIND_ENTRY_POINT = new MessageInstance_String_String("9","MODEL_BRIDGE_CANNOT_FIND_ENTRY_POINT","Cannot find the '{0}' entry point for in the '{1}'",new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"ERROR",null);
  public static final MessageInstance MODEL_BRIDGE_CANNOT_OPEN_CONFIGURATION_FILE = new MessageInstance("10","MODEL_BRIDGE_CANNOT_OPEN_CONFIGURATION_FILE","Cannot open the configuration file",null,"ERROR",null);
  public static final MessageInstance MODEL_BRIDGE_CONFIGURATION_FILE_INVALID = new MessageInstance("11","MODEL_BRIDGE_CONFIGURATION_FILE_INVALID","Configuration file is invalid",null,"ERROR",null);
  /**
   * The single argument is placed inside parentheses in the rendered text.
   */
  public static final MessageInstance_String BRIDGE_UNEXPECTED_ERROR = new MessageInstance_String("15","BRIDGE_UNEXPECTED_ERROR","Unexpected application error detected in ({0})",new TextLiteralParameter[]{ new TextLiteralParameter("0","String","")},"ERROR",null);

  public static final MessageInstance_String ICU_CANNNOT_CREATE_CONVERTER = new MessageInstance_String("16","ICU_CANNNOT_CREATE_CONVERTER","Cannot create converter for encoding '{0}'. No encoding conversion will be performed",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR",null);
  public static final MessageInstance ICU_EQUIVALENT_CONVERTERS = new MessageInstance("17","ICU_EQUIVALENT_CONVERTERS","Encodings are equivalent. No encoding conversion will be performed",null,"ERROR",null);
  public static final MessageInstance_String_String ICU_CONVERSION_ERROR = new MessageInstance_String_String("18","ICU_CONVERSION_ERROR","{0} conversion(s) out of {1} failed. Check the input source model, and make sure the specified encoding option is correct",new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"ERROR",null);
  /**
   * Uses the DEBUG level, as do ENVIRONMENT_VARIABLE and DBG_LOADING_JAVA_BRIDGE_CLASS.
   */
  public static final MessageInstance_String MIMB_COMMAND = new MessageInstance_String("20","MIMB_COMMAND","MIMB command: {0}",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"DEBUG",null);
  public static final MessageInstance_String_String ENVIRONMENT_VARIABLE = new MessageInstance_String_String("26","ENVIRONMENT_VARIABLE","set {0}={1}",new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"DEBUG",null);
  /**
   * The template contains a newline, so the rendered text and the getMessage result run over more
   * than one line.
   */
  public static final MessageInstance_String EMPTY_MIMB_RESPONSE_WITH_STDOUT = new MessageInstance_String("27","EMPTY_MIMB_RESPONSE_WITH_STDOUT","MIMB response is empty. STDOUT/STDERR output is:\n{0}",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR",null);
  public static final MessageInstance_String COULD_NOT_LOAD_JAVA_CLASS = new MessageInstance_String("28","COULD_NOT_LOAD_JAVA_CLASS","Could not load java class '{0}'",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"FATAL",null);
  /**
   * The template is only {0}, so the rendered text is the argument by itself. getMessage adds just
   * the bracketed code in front.
   */
  public static final MessageInstance_String MIR_EXCEPTION_IN_JAVA_BRIDGE = new MessageInstance_String("29","MIR_EXCEPTION_IN_JAVA_BRIDGE","{0}",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"FATAL",null);
  public static final MessageInstance_String_String INVALID_BRIDGE_OPTION_ENUM_VALUE = new MessageInstance_String_String("30","INVALID_BRIDGE_OPTION_ENUM_VALUE","Invalid enumerated value '{0}' for option '{1}'",new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"ERROR",null);
  public static final MessageInstance ERR_WRONG_MIMB_HOME_DIR = new MessageInstance("31","ERR_WRONG_MIMB_HOME_DIR","MIMB home directory is not valid.",null,"ERROR",null);
  public static final MessageInstance_String_String ERR_CANNOT_READ_CONFIG_FILE = new MessageInstance_String_String("32","ERR_CANNOT_READ_CONFIG_FILE","Cannot read configuration file '{0}': {1}",new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"ERROR",null);
  public static final MessageInstance_String_String ERR_CANNOT_PARSE_CONFIG_FILE = new MessageInstance_String_String("33","ERR_CANNOT_PARSE_CONFIG_FILE","Cannot parse configuration XML file '{0}': {1}",new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"ERROR",null);
  public static final MessageInstance_String_String UNSUPPORTED_DATE_FORMAT = new MessageInstance_String_String("34","UNSUPPORTED_DATE_FORMAT","Date '{0}' format is not supported. Expecting ISO 8601 pattern '{1}'",new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"ERROR",null);
  public static final MessageInstance_String_String UNSUPPORTED_BRIDGE_OPERATION = new MessageInstance_String_String("35","UNSUPPORTED_BRIDGE_OPERATION","The bridge {0} does not support this operation {1}",new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"FATAL",null);
  /**
   * The only message with four arguments, which is why the four-string class exists.
   */
  public static final MessageInstance_String_String_String_String MSG_STARTING_JVM = new MessageInstance_String_String_String_String("36","MSG_STARTING_JVM","Started {0} in '{1}' using {2}. Custom options: {3}",new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String",""),new TextLiteralParameter("2","String",""),new TextLiteralParameter("3","String","")},"INFO",null);

  public static final MessageInstance_String INVALID_PARAM_FORMAT = new MessageInstance_String("41","INVALID_PARAM_FORMAT","Invalid parameter format: {0}",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR",null);
  public static final MessageInstance_String UNSUPPORTED_VALIDATION_LEVEL = new MessageInstance_String("42","UNSUPPORTED_VALIDATION_LEVEL","Unsupported validation level: {0}",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR",null);
  public static final MessageInstance_String ERR_MISSING_REQUIRED_PARAMETER = new MessageInstance_String("43","ERR_MISSING_REQUIRED_PARAMETER","Missing required parameter: {0}",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR",null);
  public static final MessageInstance ERR_VALIDATION_ERROR = new MessageInstance("44","ERR_VALIDATION_ERROR","The imported model is not valid.",null,"ERROR",null);
  public static final MessageInstance ERR_IMPORT_ERROR = new MessageInstance("45","ERR_IMPORT_ERROR","The model could not be imported.",null,"ERROR",null);
  public static final MessageInstance_String ERR_BAD_PID = new MessageInstance_String("46","ERR_BAD_PID","Bad PID response: {0}",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR",null);
  public static final MessageInstance_String DBG_LOADING_JAVA_BRIDGE_CLASS = new MessageInstance_String("47","DBG_LOADING_JAVA_BRIDGE_CLASS","Loading Java bridge class: {0}",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"DEBUG",null);
  /**
   * The only int message. Its parameter is declared with type "int", matching MessageInstance_int.
   */
  public static final MessageInstance_int ERR_MIMB_EXE = new MessageInstance_int("48","ERR_MIMB_EXE","MIMB did not complete successfully ({0})",new TextLiteralParameter[]{new TextLiteralParameter("0","int","")},"ERROR",null);
  public static final MessageInstance ERR_MIMB_SIGTERM = new MessageInstance("49","ERR_MIMB_SIGTERM","MIMB received a kill signal (SIGTERM)",null,"ERROR",null);
  /**
   * Every literal above, collected once in the static block below and returned unchanged by
   * listAllTextLiterals.
   */
  private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
  static {
    // Static field initializers run in textual order before this block, so every constant is
    // already built when it is added here. A new literal must be declared as a field above and
    // added in this block, or it will not be in the list.
    ALL_LITERALS.add(TITLE1);
    ALL_LITERALS.add(TITLE2);
    ALL_LITERALS.add(PARAM_DESCR_C);
    ALL_LITERALS.add(PARAM_DESCR_V);
    ALL_LITERALS.add(PARAM_DESCR_RC);
    ALL_LITERALS.add(PARAM_DESCR_O);
    ALL_LITERALS.add(PARAM_DESCR_R);
    ALL_LITERALS.add(PARAM_DESCR_F);
    ALL_LITERALS.add(PARAM_DESCR_B);
    ALL_LITERALS.add(PARAM_DESCR_X);

    // The enumeration values are added before BOOLEAN_ENUM itself, the same order in which they
    // are declared.
    ALL_LITERALS.add(BOOLEAN_ENUM_VALUE_FALSE);
    ALL_LITERALS.add(BOOLEAN_ENUM_VALUE_TRUE);
    ALL_LITERALS.add(BOOLEAN_ENUM);
    ALL_LITERALS.add(MISSING_REQUIRED_OPTION);
    ALL_LITERALS.add(EMPTY_MIMB_RESPONSE);
    ALL_LITERALS.add(MINIMUM_JAVA_VERSION_ERROR);
    
    ALL_LITERALS.add(MODEL_BRIDGE_NO_ERROR);
    ALL_LITERALS.add(MODEL_BRIDGE_CANNOT_LOAD_DLL);
    ALL_LITERALS.add(MODEL_BRIDGE_CANNOT_FIND_ENTRY_POINT);
    ALL_LITERALS.add(MODEL_BRIDGE_CANNOT_OPEN_CONFIGURATION_FILE);
    ALL_LITERALS.add(MODEL_BRIDGE_CONFIGURATION_FILE_INVALID);
    ALL_LITERALS.add(BRIDGE_UNEXPECTED_ERROR);

    ALL_LITERALS.add(ICU_CANNNOT_CREATE_CONVERTER);
    ALL_LITERALS.add(ICU_EQUIVALENT_CONVERTERS);
    ALL_LITERALS.add(ICU_CONVERSION_ERROR);
    ALL_LITERALS.add(MIMB_COMMAND);
    ALL_LITERALS.add(ENVIRONMENT_VARIABLE);

    ALL_LITERALS.add(EMPTY_MIMB_RESPONSE_WITH_STDOUT);
    ALL_LITERALS.add(COULD_NOT_LOAD_JAVA_CLASS);
    ALL_LITERALS.add(MIR_EXCEPTION_IN_JAVA_BRIDGE);
    ALL_LITERALS.add(INVALID_BRIDGE_OPTION_ENUM_VALUE);
    ALL_LITERALS.add(ERR_WRONG_MIMB_HOME_DIR);
    ALL_LITERALS.add(ERR_CANNOT_READ_CONFIG_FILE);
    ALL_LITERALS.add(ERR_CANNOT_PARSE_CONFIG_FILE);
    ALL_LITERALS.add(UNSUPPORTED_DATE_FORMAT);
    ALL_LITERALS.add(UNSUPPORTED_BRIDGE_OPERATION);
    ALL_LITERALS.add(MSG_STARTING_JVM);
    
    ALL_LITERALS.add(INVALID_PARAM_FORMAT);
    ALL_LITERALS.add(UNSUPPORTED_VALIDATION_LEVEL);
    ALL_LITERALS.add(ERR_MISSING_REQUIRED_PARAMETER);
    ALL_LITERALS.add(ERR_VALIDATION_ERROR);
    ALL_LITERALS.add(ERR_IMPORT_ERROR);
    ALL_LITERALS.add(ERR_BAD_PID);
    ALL_LITERALS.add(DBG_LOADING_JAVA_BRIDGE_CLASS);
    ALL_LITERALS.add(ERR_MIMB_EXE);
    // Last addition. The loadLocalizations call that follows runs after this point, on a new
    // instance, so the list is complete by the time it runs.
    ALL_LITERALS.add(ERR_MIMB_SIGTERM);

    (new MBCM()).loadLocalizations();
  }
  
  /**
   * Returns the shared static list itself rather than a copy, so every instance gets the same
   * list, and any change made through the result affects all of them.
   */
  protected ArrayList<TextLiteral> listAllTextLiterals() {   
    return ALL_LITERALS;
  }

}
