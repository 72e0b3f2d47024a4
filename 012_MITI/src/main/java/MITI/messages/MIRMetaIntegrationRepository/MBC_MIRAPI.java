/*
 * Declares the localizable text literals for one repository bridge: description texts, bridge
 * options that each pair with a default text, and error messages. Static fields are built top to
 * bottom. The static block at the end then registers every literal in ALL_LITERALS and calls
 * loadLocalizations on a temporary instance. listAllTextLiterals hands that same shared list to
 * the base class. The two nested message classes add PREFIX to their global codes, then turn their
 * format into plain text, a bracketed message or a LogEvent sent to a MIRLogger.
 */
package MITI.messages.MIRMetaIntegrationRepository;

import MITI.messages.MIRModelBridge.MBCM;
import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

@SuppressWarnings({ "serial" })
public class MBC_MIRAPI extends TextLiteralsCollection
{
    // One list shared by every instance and filled once in the static block. listAllTextLiterals
    // returns this list itself, so anything a caller adds or removes changes it for all users.
    private static final ArrayList< TextLiteral > ALL_LITERALS = new ArrayList< TextLiteral >();
    
    // Joined with an underscore in front of each message's base global code, so message code "4"
    // is reported under a code that starts with "MBC_MIRAPI_".
    private static final String PREFIX = "MBC_MIRAPI";
    
    // Static so that the static nested message classes can build their global codes without
    // needing an instance of the collection.
    public static String prefix()
    {
        return PREFIX;
    }
    
    @Override
    public String getPrefix()
    {
        return PREFIX;
    }
    
    @Override
    protected String getDocumentId()
    {
        return "MIRMetaIntegrationRepository";
    }
    
    // A literal with no parameters. toString formats it with no arguments, so string concatenation
    // or printing yields its text directly.
    public static class TextInstance extends ParameterizedTextLiteral
    {
       public TextInstance( String code, String name, String textFormat, TextLiteralParameter[] paramDescriptor )
       {
          super( code, name, textFormat, paramDescriptor );
       }
       
       @Override
       public final String toString()
       {
           return this.createParameterizedText( );
       }
    }
    // Bridge description literals with an empty format string and no parameter descriptor.
    public static final TextInstance BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_IMPORT_DESCRIPTION = new TextInstance( "MetaIntegrationRepositoryImportDescription", "BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_IMPORT_DESCRIPTION", "", null );
    public static final TextInstance BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_EXPORT_DESCRIPTION = new TextInstance( "MetaIntegrationRepositoryExportDescription", "BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_EXPORT_DESCRIPTION", "", null );
    // Each BridgeOptionLiteral takes its default TextInstance as the last argument. That default
    // field must be declared above the option because static fields initialize in textual order.
    public static final TextInstance BP_ORIGINAL_FILE_DEFAULT = new TextInstance( "BP_ORIGINAL_FILE_DEFAULT", "BP_ORIGINAL_FILE_DEFAULT", "", null );
    public static final BridgeOptionLiteral BP_ORIGINAL_FILE = new BridgeOptionLiteral( "BP_ORIGINAL_FILE", "BP_ORIGINAL_FILE", "Attachment file(s)", "Attachment file(s)", "File", "File or directory to attach to the newly created version.", null
    		, BP_ORIGINAL_FILE_DEFAULT );
    public static final TextInstance BP_REPOSITORY_CONTENT_PATH_DEFAULT = new TextInstance( "BP_REPOSITORY_CONTENT_PATH_DEFAULT", "BP_REPOSITORY_CONTENT_PATH_DEFAULT", "", null );
    public static final BridgeOptionLiteral BP_REPOSITORY_CONTENT_PATH = new BridgeOptionLiteral( "BP_REPOSITORY_CONTENT_PATH", "BP_REPOSITORY_CONTENT_PATH", "Repository content path", "Repository content path", "Repository_Model", "MetaIntegration repository path for the model content storing the model. If left empty, bridge will generate '/public/[BridgeId]/[ModelName]' content", null
    		, BP_REPOSITORY_CONTENT_PATH_DEFAULT );
    public static final TextInstance BP_REPOSITORY_CONFIGURATION_PATH_DEFAULT = new TextInstance( "BP_REPOSITORY_CONFIGURATION_PATH_DEFAULT", "BP_REPOSITORY_CONFIGURATION_PATH_DEFAULT", "/Published", null );
    public static final BridgeOptionLiteral BP_REPOSITORY_CONFIGURATION_PATH = new BridgeOptionLiteral( "BP_REPOSITORY_CONFIGURATION_PATH", "BP_REPOSITORY_CONFIGURATION_PATH", "Repository configuration path", "Repository configuration path", "Repository_Model", "MetaIntegration repository configuration path for to add model to. If left empty, new model will not be added to any configuration.", null
    		, BP_REPOSITORY_CONFIGURATION_PATH_DEFAULT );
    // Boolean options take MBCM.BOOLEAN_ENUM as their value set and the enum's true value as their
    // default, instead of a local TextInstance.
    public static final BridgeOptionLiteral BP_ADD_TO_CONFIGURATION = new BridgeOptionLiteral( "BP_ADD_TO_CONFIGURATION", "BP_ADD_TO_CONFIGURATION", "Publish to configuration", "Publish to configuration", "Boolean", "MetaIntegration repository configuration path for to add model to. If left empty, new model will not be added to any configuration.", MBCM.BOOLEAN_ENUM
    		, MBCM.BOOLEAN_ENUM_VALUE_TRUE );
    public static final BridgeOptionLiteral BP_WAIT_FOR_OPERATION = new BridgeOptionLiteral( "BP_WAIT_FOR_OPERATION", "BP_WAIT_FOR_OPERATION", "Wait for repository operation completion", "Wait for repository operation completion", "Boolean", "Wait for repository operation completion.", MBCM.BOOLEAN_ENUM
    		, MBCM.BOOLEAN_ENUM_VALUE_TRUE );
    public static final TextInstance BP_MIR_URL_DEFAULT = new TextInstance( "BP_MIR_URL_DEFAULT", "BP_MIR_URL_DEFAULT", "http://localhost:19980/MM", null );
    public static final BridgeOptionLiteral BP_MIR_URL = new BridgeOptionLiteral( "BP_MIR_URL", "BP_MIR_URL", "Repository URL", "Repository URL", "String", "MetaIntegration repository URL.", null
    		, BP_MIR_URL_DEFAULT );
    public static final TextInstance BP_MIR_USER_DEFAULT = new TextInstance( "BP_MIR_USER_DEFAULT", "BP_MIR_USER_DEFAULT", "Administrator", null );
    public static final BridgeOptionLiteral BP_MIR_USER = new BridgeOptionLiteral( "BP_MIR_USER", "BP_MIR_USER", "User name", "User name", "String", "MetaIntegration repository user name.", null
    		, BP_MIR_USER_DEFAULT );
    public static final TextInstance BP_MIR_PASSWORD_DEFAULT = new TextInstance( "BP_MIR_PASSWORD_DEFAULT", "BP_MIR_PASSWORD_DEFAULT", "Administrator", null );
    public static final BridgeOptionLiteral BP_MIR_PASSWORD = new BridgeOptionLiteral( "BP_MIR_PASSWORD", "BP_MIR_PASSWORD", "User password", "User password", "Password", "MetaIntegration repository user password.", null
    		, BP_MIR_PASSWORD_DEFAULT );
    
    // A message with exactly one String parameter. Every overload takes that argument as param0
    // and fills it into the {0} placeholder.
    public static class MessageInstance_String extends MessageLiteral
    {
       public MessageInstance_String( String code, String name, String textFormat, TextLiteralParameter[] paramDescriptor, String level, PossibleCause[] causes )
       {
          super( code, name, textFormat, paramDescriptor, level, causes );
       }
       @Override
       public String getGlobalCode()
       {
          return MBC_MIRAPI.prefix()+"_"+super.getGlobalCode();
       }

       public final String toString( String param0 )
       {
           return this.createParameterizedText( param0 );
       }
       
       /**
        * Formats the text with param0 and builds the event from that text, this literal's level
        * and the prefixed global code, with no additional information. It also stores param0 as a
        * one-element parameter array, so the event keeps the raw argument. A stack trace is
        * attached only when t is non-null.
        */
       public final LogEvent generateLogEvent( Throwable t, String param0 )
       {
          String levelText = createParameterizedText( param0 );
          LogEvent.AdditionalInformation[] nullArray = null;
          LogEvent logEvent = new LogEvent( levelText, this.getLevel(), getGlobalCode(), nullArray );
          logEvent.setParameters( new String[]{ param0 } );
          if( t != null )
             logEvent.setStackTrace( t );
          return logEvent;
       }
       
       public final void log( MIRLogger logger, Throwable t, String param0 )
       {
          logger.log( generateLogEvent( t, param0 ) );
       }
       
       /**
        * Each shorter log overload funnels into log(logger, t, param0). The default logger comes
        * from MIRLogger.getLogger(), and a missing throwable is passed as null.
        */
       public final void log( String param0 )
       {
          log( MIRLogger.getLogger(), null, param0 );
       }
       
       public final void log( MIRLogger logger, String param0 )
       {
          log( logger, null, param0 );
       }
       
       public final void log( Throwable t, String param0 )
       {
          log( MIRLogger.getLogger(), t, param0 );
       }
       
       /**
        * Builds the prefixed code in brackets, then the formatted text. For example, with param0
        * "a.txt", ERR_CANT_FIND_ATTACHMENT_FILE gives "[" + its global code + "] Cannot find
        * attachment file: a.txt".
        */
       public final String getMessage( String param0 )
       {
           return "[" + getGlobalCode() + "] " + this.createParameterizedText( param0 );
       }
    }
    // Code "4", one String parameter named "0", level ERROR, no possible causes.
    public static final MessageInstance_String ERR_CANT_FIND_ATTACHMENT_FILE = new MessageInstance_String( "4", "ERR_CANT_FIND_ATTACHMENT_FILE", "Cannot find attachment file: {0}", new TextLiteralParameter[]{ new TextLiteralParameter( "0", "String", "" ) }, "ERROR", null );
    
    // A parameterless counterpart of MessageInstance_String. Its generateLogEvent sets no
    // parameter array, because there is no argument to keep.
    public static class MessageInstance extends MessageLiteral
    {
       public MessageInstance( String code, String name, String textFormat, TextLiteralParameter[] paramDescriptor, String level, PossibleCause[] causes )
       {
          super( code, name, textFormat, paramDescriptor, level, causes );
       }
       @Override
       public String getGlobalCode()
       {
          return MBC_MIRAPI.prefix()+"_"+super.getGlobalCode();
       }

       @Override
       public final String toString()
       {
           return this.createParameterizedText( );
       }

       /**
        * The same steps as the String variant, but with no arguments. A stack trace is attached
        * only for a non-null throwable.
        */
       public final LogEvent generateLogEvent( Throwable t )
       {
          String levelText = createParameterizedText( );
          LogEvent.AdditionalInformation[] nullArray = null;
          LogEvent logEvent = new LogEvent( levelText, this.getLevel(), getGlobalCode(), nullArray );
          if( t != null )
             logEvent.setStackTrace( t );
          return logEvent;
       }
       
       public final void log( MIRLogger logger, Throwable t )
       {
          logger.log( generateLogEvent( t ) );
       }
       
       /**
        * All log overloads end in log(logger, t). MIRLogger.getLogger() supplies the logger when
        * none is given, and null stands in for a missing throwable.
        */
       public final void log( )
       {
          log( MIRLogger.getLogger(), null);
       }
       
       public final void log( MIRLogger logger )
       {
          log( logger, null );
       }
       
       public final void log( Throwable t )
       {
          log( MIRLogger.getLogger(), t);
       }
       
       public final String getMessage()
       {
           return "[" + getGlobalCode() + "] " + this.createParameterizedText();
       }
    }
    // Codes "6" and "7" take no parameters and are both ERROR level. Their global codes get the
    // same PREFIX as code "4".
    public static final MessageInstance ERR_NO_SRC_FILE_IN_ORIGIN = new MessageInstance( "6", "ERR_NO_SRC_FILE_IN_ORIGIN", "The model metadata origin does not have source file path.", null, "ERROR", null );
    public static final MessageInstance ERR_MIR_OPERATION_FAILED = new MessageInstance( "7", "ERR_MIR_OPERATION_FAILED", "The operation has failed.", null, "ERROR", null );
    
    // Returns the shared static list rather than a copy. It holds only the literals the static
    // block added.
    protected ArrayList< TextLiteral > listAllTextLiterals()
    {
        return ALL_LITERALS;
    }
    
    // Runs after every static field above has been initialized, so none of the added references is
    // null. A new literal declared in this class must also be added here, or listAllTextLiterals
    // will not report it. loadLocalizations runs last, after the list is complete.
    static
    {
        ALL_LITERALS.add( BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_IMPORT_DESCRIPTION );
        ALL_LITERALS.add( BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_EXPORT_DESCRIPTION );
        ALL_LITERALS.add( BP_ORIGINAL_FILE_DEFAULT );
        ALL_LITERALS.add( BP_ORIGINAL_FILE );
        ALL_LITERALS.add( BP_REPOSITORY_CONTENT_PATH_DEFAULT );
        ALL_LITERALS.add( BP_REPOSITORY_CONTENT_PATH );
        ALL_LITERALS.add( BP_REPOSITORY_CONFIGURATION_PATH_DEFAULT );
        ALL_LITERALS.add( BP_REPOSITORY_CONFIGURATION_PATH );
        ALL_LITERALS.add( BP_ADD_TO_CONFIGURATION );
        ALL_LITERALS.add( BP_WAIT_FOR_OPERATION );
        ALL_LITERALS.add( BP_MIR_URL_DEFAULT );
        ALL_LITERALS.add( BP_MIR_URL );
        ALL_LITERALS.add( BP_MIR_USER_DEFAULT );
        ALL_LITERALS.add( BP_MIR_USER );
        ALL_LITERALS.add( BP_MIR_PASSWORD_DEFAULT );
        ALL_LITERALS.add( BP_MIR_PASSWORD );
        ALL_LITERALS.add( ERR_CANT_FIND_ATTACHMENT_FILE );
        ALL_LITERALS.add( ERR_NO_SRC_FILE_IN_ORIGIN );
        ALL_LITERALS.add( ERR_MIR_OPERATION_FAILED );
        new MBC_MIRAPI().loadLocalizations();
    }
}
