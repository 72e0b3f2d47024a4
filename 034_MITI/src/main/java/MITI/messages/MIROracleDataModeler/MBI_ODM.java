/*
 * Declares the import bridge's user-facing texts as static constants: a bridge description, four
 * bridge options with their defaults and model-selection choices, and status, info, warning and
 * fatal messages. Each message constant is one of four nested classes that can format, prefix and
 * log itself with as many String arguments as its text has placeholders. Static initialization
 * runs top to bottom, so every constant exists before the static block at the end adds them all to
 * one shared list. That block then calls loadLocalizations on a fresh instance, and
 * listAllTextLiterals hands the same list to the TextLiteralsCollection base class.
 */
package MITI.messages.MIROracleDataModeler;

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
 * All data lives in static members, and the only instance built in this class is the one created
 * in the static block; the instance methods below just expose that static data (prefix, document
 * id, literal list) through the base type.
 */
public class MBI_ODM
	extends TextLiteralsCollection
{
	//$non-case
	//$CATEGORYBEGIN id="message_template" name="Enumeration of all the messages or strings within the bridge" description="....." notation="Java(tm)"
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	/**
	 * The nested message classes write the same "MBI_ODM" string directly in getGlobalCode instead
	 * of reading this field, so a change here must be repeated in all four of them.
	 */
	private static final String PREFIX = "MBI_ODM";
	
	
	/**
	 * Static accessor for code without an instance; getPrefix delegates here, so the static and
	 * instance forms can never return different values.
	 */
	public static String prefix()
	{
	    return PREFIX;
	}
	
	public String getPrefix() 
	{
	    return MBI_ODM.prefix();
	}
	
	/**
	 * The document id is a fixed string that is not derived from PREFIX, so renaming one does not
	 * change the other.
	 */
	protected String getDocumentId()
	{
        return "MIROracleDataModeler4Import";
    }
	
	
	/**
	 * Text literal with no placeholders: every TextInstance in this class is built with a null
	 * parameter array, and none of their texts contain {n} markers.
	 */
	public static class TextInstance
		extends ParameterizedTextLiteral
	{
		
		/**
		 * Passes name, id, text and parameter array unchanged to ParameterizedTextLiteral; nothing
		 * is checked here, and every caller in this class passes null for the parameters.
		 */
		public TextInstance(String name, String id, String textDefinition, TextLiteralParameter[] parameters)
		{
			super(name, id, textDefinition, parameters);
		}

		/**
		 * Final and argument-free, so printing or concatenating one of these constants formats it
		 * with an empty argument array.
		 */
		public final String toString()
		{
			return super.createParameterizedText(new String[] { });
		}
	}
	
	/**
	 * The bridge description literal; it is the first entry the static block registers.
	 */
	public static final TextInstance BRIDGE_SPEC_ORACLEDATAMODELER4_IMPORT_DESCRIPTION
		= new TextInstance(
			"OracleDataModeler4ImportDescription"
			, "BRIDGE_SPEC_ORACLEDATAMODELER4_IMPORT_DESCRIPTION"
			, "This bridge imports an Oracle SQL Developer Data Modeler .DMD file."
			, null);
	
	
	/**
	 * Default object for BP_FILE, kept as a literal of its own so the static block can register it
	 * in the list just before BP_FILE.
	 */
	public static final TextInstance BP_FILE_DEFAULT
		= new TextInstance(
			"BP_FILE_DEFAULT"
			, "BP_FILE_DEFAULT"
			, ""
			, null);

	/**
	 * Argument layout shared by all four options: two identifiers, two labels, a type string
	 * ("File" here), the description, an enumeration and a default. Only BP_MODEL_SELECTION passes
	 * an enumeration; the others pass null.
	 */
	public static final BridgeOptionLiteral BP_FILE
		= new BridgeOptionLiteral(
			"BP_FILE"
			, "BP_FILE"
			, "File"
			, "File"
			, "File"
			, "Specify here the file path of the Oracle SQL Developer Data Modeler (.dmd) to import."
			, null
			, BP_FILE_DEFAULT);
	/**
	 * First choice of the model-selection enumeration; it sits at index 0 of that enumeration's
	 * array.
	 */
	public static final TextLiteral BP_MODEL_SELECTION_ENUM_LOGICAL_MODEL
		= new TextLiteral(
			"Logical model"
			, "BP_MODEL_SELECTION_ENUM_LOGICAL_MODEL"
			, "Logical model");
	/**
	 * Each int mirrors its choice's position in BP_MODEL_SELECTION_ENUM's array: Logical model 0,
	 * Relational model 1, All models 2. Reordering that array without renumbering these leaves the
	 * numbers pointing at the wrong choices.
	 */
	public static final int _BP_MODEL_SELECTION_ENUM_LOGICAL_MODEL = 0;
	public static final TextLiteral BP_MODEL_SELECTION_ENUM_RELATIONAL_MODEL
		= new TextLiteral(
			"Relational model"
			, "BP_MODEL_SELECTION_ENUM_RELATIONAL_MODEL"
			, "Relational model");
	public static final int _BP_MODEL_SELECTION_ENUM_RELATIONAL_MODEL = 1;
	public static final TextLiteral BP_MODEL_SELECTION_ENUM_ALL_MODELS
		= new TextLiteral(
			"All models"
			, "BP_MODEL_SELECTION_ENUM_ALL_MODELS"
			, "All models");
	public static final int _BP_MODEL_SELECTION_ENUM_ALL_MODELS = 2;
	
	/**
	 * The array order defines positions 0, 1 and 2, which the _BP_MODEL_SELECTION_ENUM_* ints
	 * repeat. The three choices must stay declared above this field, because a static initializer
	 * cannot refer by simple name to a field declared later.
	 */
	public static final BridgeOptionEnumerationLiteral BP_MODEL_SELECTION_ENUM
		= new BridgeOptionEnumerationLiteral(
			"BP_MODEL_SELECTION_ENUM"
			, "BP_MODEL_SELECTION_ENUM"
			, ""
			, new TextLiteral[] {
				BP_MODEL_SELECTION_ENUM_LOGICAL_MODEL
				, BP_MODEL_SELECTION_ENUM_RELATIONAL_MODEL
				, BP_MODEL_SELECTION_ENUM_ALL_MODELS } );
	/**
	 * The only "Enumerated" option. Its default is the All models choice itself, which is what the
	 * '(Default)' marker in the description text promises. If the default changes, update that
	 * description too.
	 */
	public static final BridgeOptionLiteral BP_MODEL_SELECTION
		= new BridgeOptionLiteral(
			"BP_MODEL_SELECTION"
			, "BP_MODEL_SELECTION"
			, "Model selection"
			, "Model selection"
			, "Enumerated"
			, "ODM files are composed of multiple independent models.  Select which model the bridge should import:\n\n" +
                "'All models' - The logical and relational models are imported. (Default)\n" +
                "'Logical model' - The logical model is imported.\n" +
                "'Relational model' - A relational model is imported. Use the parameter 'Relational model name' to select which one.\n\n" +
                "Note - Selecting 'All models' means that the bridge will create a multi-model construct which is not compatible with many data modeling " +
                "and design tools. Please only use this option if one intends to load the result in a tool which can consume it. "
			, BP_MODEL_SELECTION_ENUM
			, BP_MODEL_SELECTION_ENUM_ALL_MODELS);
	
	/**
	 * Default for the relational model name; like the other *_DEFAULT literals it has no
	 * parameters.
	 */
	public static final TextInstance BP_RELATIONAL_MODEL_NAME_DEFAULT
		= new TextInstance(
			"BP_RELATIONAL_MODEL_NAME_DEFAULT"
			, "BP_RELATIONAL_MODEL_NAME_DEFAULT"
			, ""
			, null);
	
	/**
	 * Free-text "String" option. Its description ties it to the Relational model choice of
	 * BP_MODEL_SELECTION, but nothing in this class enforces that pairing.
	 */
	public static final BridgeOptionLiteral BP_RELATIONAL_MODEL_NAME
		= new BridgeOptionLiteral(
			"BP_RELATIONAL_MODEL_NAME"
			, "BP_RELATIONAL_MODEL_NAME"
			, "Relational model name"
			, "Relational model name"
			, "String"
			, "ODM files are composed of multiple independent models.  To choose which relational model should be imported, set the parameter 'Model selection' to 'Relational model', " +
                "and enter the name of the relational model to import in this parameter."
			, null
			, BP_RELATIONAL_MODEL_NAME_DEFAULT);
	
    /**
     * Default for the installation directory, registered just before BP_INSTALLATION_DIRECTORY in
     * the static block.
     */
    public static final TextInstance BP_INSTALLATION_DIRECTORY_DEFAULT
        = new TextInstance(
            "BP_INSTALLATION_DIRECTORY_DEFAULT"
            , "BP_INSTALLATION_DIRECTORY_DEFAULT"
            , ""
            , null);

    /**
     * "Directory" option. In the description, each written "\\" is a Java escape that yields a
     * single backslash in the displayed Windows paths.
     */
    public static final BridgeOptionLiteral BP_INSTALLATION_DIRECTORY
        = new BridgeOptionLiteral(
                "BP_INSTALLATION_DIRECTORY"
                , "BP_INSTALLATION_DIRECTORY"
                , "Installation directory"
                , "Installation directory"
                , "Directory"
                , "The full path to the installation directory. The directory is used to search for proper types files used by the bridge.\n\n" +
                  "For version 4.x, it might be\n" +
                  "'C:\\Program Files\\Oracle Data Modeler', or\n" +
                  "'C:\\Program Files\\Oracle SQLDeveloper\\sqldeveloper\\extensions'.\n"
                , null
                , BP_INSTALLATION_DIRECTORY_DEFAULT);
	
    
    //$LEVEL="STATUS"
	//$CODE="1"
	public static class MessageInstance
		extends MessageLiteral
	{
	    /**
	     * Message class without placeholders, used by the five status messages
	     * STS_BEGINNING_PROCESSING and STS_CREATING_*. The constructor forwards id, code, text,
	     * parameters, level string and possible causes unchanged to MessageLiteral. The level
	     * comes from each constant's fifth argument, not from the class.
	     */
	    public MessageInstance(String p_id
			, String p_code
			, String p_text
			, TextLiteralParameter[] p_parameters
			, String p_level
			, PossibleCause[] p_possibleCauses)
		{
			super(
				p_id
				, p_code
				, p_text
				, p_parameters
				, p_level
				, p_possibleCauses);
		}

		/**
		 * Yields "MBI_ODM_" followed by whatever MessageLiteral.getGlobalCode returns. Both
		 * getMessage and generateLogEvent use this prefixed form.
		 */
		public String getGlobalCode()
		{
            return "MBI_ODM" + "_" + super.getGlobalCode();
		}
		
		/**
		 * Final and argument-free, so string concatenation or printing of these constants gives
		 * the formatted text without the code prefix.
		 */
		public final String toString()
		{
			return super.createParameterizedText(new String[] { });
		}
		
		
		/**
		 * Builds the log record from the formatted text, the level given at construction (e.g.
		 * "STATUS"), the prefixed global code, and null as the last argument. Unlike the
		 * parameterized variants it sets no parameters, since it has none.
		 */
		public final LogEvent generateLogEvent(Throwable t)
		{
			String p_message = super.createParameterizedText(new String[] { });
			LogEvent p_event = new LogEvent(
					p_message
					, getLevel()
					, getGlobalCode()
					, null);
			
			// A null throwable is allowed and only leaves the event without a stack trace; the log
			// overloads without a throwable pass null here.
			if(t != null)
			{
				p_event.setStackTrace(t);
			}
			
			return p_event;
		}
		
		/**
		 * Every other log overload of this class funnels into this one, so changes to how events
		 * are built or sent belong here or in generateLogEvent.
		 */
		public final void log(MIRLogger logger, Throwable t)
		{
			logger.log(this.generateLogEvent(t));
		}
		
		/**
		 * Uses the logger returned by MIRLogger.getLogger() and attaches no throwable.
		 */
		public final void log()
		{
			this.log(MIRLogger.getLogger(), null);
		}
		
		public final void log(MIRLogger logger)
		{
			this.log(logger, null);
		}
		
		public final void log(Throwable t)
		{
			this.log(MIRLogger.getLogger(), t);
		}
		
		/**
		 * Unlike toString, this puts the bracketed global code in front: "[" + "MBI_ODM_" + base
		 * code + "] " + text.
		 */
		public final String getMessage()
		{
			String p_message = super.createParameterizedText(new String[] { });
			return "[" + getGlobalCode() + "] " + p_message;
		}
	}
	
	
	// Begin processing
	public static final MessageInstance STS_BEGINNING_PROCESSING
		= new MessageInstance(
				"1"
				, "STS_BEGINNING_PROCESSING"
				, "Beginning processing..."
				, null
				, "STATUS"
				, null); 
	
	
	
	
    //$LEVEL="FATAL"
	//$CODE="3"
	public static class MessageInstance_String_String
		extends MessageLiteral
	{
	    /**
	     * Two-placeholder variant used by FTL_OUT_OF_MEMORY, FTL_UNABLE_TO_OPEN_INPUT_FILE,
	     * WRN_COULD_NOT_ADD_OBJECT_TO_SCHEMA and
	     * WRN_FK_ATTRIBUTE_IS_NOT_ASSOCIATED_TO_CK_ATTRIBUTE. Each of these declares two String
	     * parameters with ids "0" and "1", and their levels range from WARNING to FATAL.
	     */
	    public MessageInstance_String_String(String p_id
			, String p_code
			, String p_text
			, TextLiteralParameter[] p_parameters
			, String p_level
			, PossibleCause[] p_possibleCauses)
		{
			super(
				p_id
				, p_code
				, p_text
				, p_parameters
				, p_level
				, p_possibleCauses);
		}

		/**
		 * Same prefixing as the other message classes: "MBI_ODM_" plus the base code.
		 */
		public String getGlobalCode()
		{
            return "MBI_ODM" + "_" + super.getGlobalCode();
		}
		
		/**
		 * An overload, not an override of Object.toString(). p_0 goes in array position 0 for {0},
		 * and p_1 in position 1 for {1}. For FTL_OUT_OF_MEMORY the template already holds "-Xmx"
		 * and "m", so p_1 is the bare number, e.g. "2048" for -Xmx2048m.
		 */
		public final String toString(String p_0, String p_1)
		{
			return super.createParameterizedText(new String[] { p_0, p_1 });
		}
		

		/**
		 * Like the no-placeholder version, but it also stores the raw arguments on the event
		 * through setParameters. They are stored in the same order used to format the text, so the
		 * event carries both the finished sentence and its inputs.
		 */
		public final LogEvent generateLogEvent(Throwable t, String p_0, String p_1)
		{
			String p_message = super.createParameterizedText(new String[] { p_0, p_1 });
			LogEvent p_event = new LogEvent(
					p_message
					, getLevel()
					, getGlobalCode()
					, null);
			p_event.setParameters(new String[] { p_0, p_1 });
			
			// Null throwable means no stack trace; the overloads without a throwable pass null.
			if(t != null)
			{
				p_event.setStackTrace(t);
			}
			
			return p_event;
		}
		
		/**
		 * Central overload; the other three log methods only fill in the default logger and/or a
		 * null throwable before calling it.
		 */
		public final void log(MIRLogger logger, Throwable t, String p_0, String p_1)
		{
			logger.log(this.generateLogEvent(t, p_0, p_1));
		}
		
		/**
		 * Default logger, no throwable; the arguments keep their order.
		 */
		public final void log(String p_0, String p_1)
		{
			this.log(MIRLogger.getLogger(), null, p_0, p_1);
		}
		
		public final void log(MIRLogger logger, String p_0, String p_1)
		{
			this.log(logger, null, p_0, p_1);
		}
		
		public final void log(Throwable t, String p_0, String p_1)
		{
			this.log(MIRLogger.getLogger(), t, p_0, p_1);
		}
		
		/**
		 * Same bracketed "[MBI_ODM_...] " prefix as the no-placeholder getMessage, followed by the
		 * text formatted with both arguments.
		 */
		public final String getMessage(String p_0, String p_1)
		{
			String p_message = super.createParameterizedText(new String[] { p_0, p_1 });
			return "[" + getGlobalCode() + "] " + p_message;
		}
	}
	
	//$PARAMETER="0"
	//$METAMODEL_ID="String"
	
	//$PARAMETER="1"
	//$METAMODEL_ID="String"
	
	// Error during JVM memory allocation
	public static final MessageInstance_String_String FTL_OUT_OF_MEMORY
		= new MessageInstance_String_String(
				"3"
				, "FTL_OUT_OF_MEMORY"
				, "The Java Virtual Machine ran out of memory. " +
				  "For this 'Oracle Data Modeler' xml file of size {0} MB, " +
				  "consider increasing the maximum memory setting to -Xmx{1}m"
				, new TextLiteralParameter[] { 
					new TextLiteralParameter("0", "String", "")
					, new TextLiteralParameter("1", "String", "")
					}
				, "FATAL"
				, null); 
	
	
    //$LEVEL="FATAL"
    //$CODE="4"
    public static class MessageInstance_String
        extends MessageLiteral
    {
        /**
         * Single-placeholder variant, used by twelve messages here, from
         * INFO_DETECTED_ODM_SYSTEM_FILE to FTL_XML_ERROR. Each of these declares one String
         * parameter with id "0", and its level string comes from the constant, not the class.
         */
        public MessageInstance_String(String p_id
            , String p_code
            , String p_text
            , TextLiteralParameter[] p_parameters
            , String p_level
            , PossibleCause[] p_possibleCauses)
        {
            super(
                p_id
                , p_code
                , p_text
                , p_parameters
                , p_level
                , p_possibleCauses);
        }

        /**
         * Prefixes the base code with "MBI_ODM_", as in the other three message classes.
         */
        public String getGlobalCode()
        {
            return "MBI_ODM" + "_" + super.getGlobalCode();
        }
        
        /**
         * Overload, not an override of toString(); p_0 fills position 0, e.g. the model name for
         * STS_IMPORTING_MODEL's "Importing model '{0}'".
         */
        public final String toString(String p_0)
        {
            return super.createParameterizedText(new String[] { p_0 });
        }
        

        /**
         * Builds the event from the formatted text, the constant's level, the prefixed code and
         * null. It then records the one raw argument through setParameters.
         */
        public final LogEvent generateLogEvent(Throwable t, String p_0)
        {
            String p_message = super.createParameterizedText(new String[] { p_0 });
            LogEvent p_event = new LogEvent(
                    p_message
                    , getLevel()
                    , getGlobalCode()
                    , null);
            p_event.setParameters(new String[] { p_0 });
            
            // Optional throwable: only a non-null one adds a stack trace to the event.
            if(t != null)
            {
                p_event.setStackTrace(t);
            }
            
            return p_event;
        }
        
        /**
         * All other log overloads of this class end here; it delegates building to
         * generateLogEvent and sending to the given logger.
         */
        public final void log(MIRLogger logger, Throwable t, String p_0)
        {
            logger.log(this.generateLogEvent(t, p_0));
        }
        
        /**
         * Shortcut using MIRLogger.getLogger() and no throwable.
         */
        public final void log(String p_0)
        {
            this.log(MIRLogger.getLogger(), null, p_0);
        }
        
        public final void log(MIRLogger logger, String p_0)
        {
            this.log(logger, null, p_0);
        }
        
        public final void log(Throwable t, String p_0)
        {
            this.log(MIRLogger.getLogger(), t, p_0);
        }
        
        /**
         * Returns "[" + global code + "] " followed by the text formatted with p_0.
         */
        public final String getMessage(String p_0)
        {
            String p_message = super.createParameterizedText(new String[] { p_0 });
            return "[" + getGlobalCode() + "] " + p_message;
        }
    }
    
    //$PARAMETER="0"
    //$METAMODEL_ID="String"
    
    // Invalid XML file.
    public static final MessageInstance_String FTL_XML_ERROR
        = new MessageInstance_String(
                "4"
                , "FTL_XML_ERROR"
                , "An XML parsing error occurred '{0}'. This file may not be a valid 'Oracle Data Modeler' XML file"
                , new TextLiteralParameter[] { 
                    new TextLiteralParameter("0", "String", "")
                    }
                , "FATAL"
                , null); 
    
    //$PARAMETER="0"
    //$METAMODEL_ID="String"
    
    //$PARAMETER="1"
    //$METAMODEL_ID="String"
    
    // File opening error
    public static final MessageInstance_String_String FTL_UNABLE_TO_OPEN_INPUT_FILE
        = new MessageInstance_String_String(
                "5"
                , "FTL_UNABLE_TO_OPEN_INPUT_FILE"
                , "Unable to open '{0}'. The error is: '{1}'"
                , new TextLiteralParameter[] { 
                    new TextLiteralParameter("0", "String", "")
                    , new TextLiteralParameter("1", "String", "")
                    }
                , "FATAL"
                , null); 
    
    //$LEVEL="FATAL"
	//$CODE="6"
	public static class MessageInstance_String_String_String
		extends MessageLiteral
	{
	    /**
	     * Three-placeholder variant, used only by FTL_INVALID_OBJECT_TYPE. Its template reads
	     * "'{0}' is not of the expected type: '{1}' instead of '{2}'", so the arguments go in the
	     * order object name, actual type, expected type.
	     */
	    public MessageInstance_String_String_String(String p_id
			, String p_code
			, String p_text
			, TextLiteralParameter[] p_parameters
			, String p_level
			, PossibleCause[] p_possibleCauses)
		{
			super(
				p_id
				, p_code
				, p_text
				, p_parameters
				, p_level
				, p_possibleCauses);
		}

		/**
		 * Prefixed global code, built the same way as in the other message classes.
		 */
		public String getGlobalCode()
		{
            return "MBI_ODM" + "_" + super.getGlobalCode();
		}
		
		/**
		 * Overload taking all three arguments in placeholder order. Swapping p_1 and p_2 would
		 * silently reverse the actual and expected types in FTL_INVALID_OBJECT_TYPE's sentence.
		 */
		public final String toString(String p_0, String p_1, String p_2)
		{
			return super.createParameterizedText(new String[] { p_0, p_1, p_2});
		}
		

		/**
		 * Formats with all three arguments and stores the same three on the event, in the same
		 * order.
		 */
		public final LogEvent generateLogEvent(Throwable t, String p_0, String p_1, String p_2)
		{
			String p_message = super.createParameterizedText(new String[] { p_0, p_1, p_2 });
			LogEvent p_event = new LogEvent(
					p_message
					, getLevel()
					, getGlobalCode()
					, null);
			p_event.setParameters(new String[] { p_0, p_1, p_2 });
			
			// A null throwable leaves the event without a stack trace.
			if(t != null)
			{
				p_event.setStackTrace(t);
			}
			
			return p_event;
		}
		
		/**
		 * Central log overload of this class; the other three fill in the default logger and/or
		 * null before delegating here.
		 */
		public final void log(MIRLogger logger, Throwable t, String p_0, String p_1, String p_2)
		{
			logger.log(this.generateLogEvent(t, p_0, p_1, p_2));
		}
		
		public final void log(String p_0, String p_1, String p_2)
		{
			this.log(MIRLogger.getLogger(), null, p_0, p_1, p_2);
		}
		
		public final void log(MIRLogger logger, String p_0, String p_1, String p_2)
		{
			this.log(logger, null, p_0, p_1, p_2);
		}
		
		public final void log(Throwable t, String p_0, String p_1, String p_2)
		{
			this.log(MIRLogger.getLogger(), t, p_0, p_1, p_2);
		}
		
		/**
		 * Bracketed global code, then the text formatted with the three arguments.
		 */
		public final String getMessage(String p_0, String p_1, String p_2)
		{
			String p_message = super.createParameterizedText(new String[] { p_0, p_1, p_2 });
			return "[" + getGlobalCode() + "] " + p_message;
		}
	}
    
	//$PARAMETER="0"
	//$METAMODEL_ID="String"
	
	//$PARAMETER="1"
	//$METAMODEL_ID="String"
	
	//$PARAMETER="2"
	//$METAMODEL_ID="String"
	
	// Object is not of the expected type
	public static final MessageInstance_String_String_String FTL_INVALID_OBJECT_TYPE
		= new MessageInstance_String_String_String(
				"6"
				, "FTL_INVALID_OBJECT_TYPE"
				, "The object '{0}' is not of the expected type: '{1}' instead of '{2}'"
				, new TextLiteralParameter[] { 
					new TextLiteralParameter("0", "String", "")
					, new TextLiteralParameter("1", "String", "")
					, new TextLiteralParameter("2", "String", "")
					}
				, "FATAL"
				, null); 

    //$PARAMETER="0"
    //$METAMODEL_ID="String"
    
    // Invalid ODM file header.
    public static final MessageInstance_String FTL_BAD_ODM_HEADER_ERROR
        = new MessageInstance_String(
                "7"
                , "FTL_BAD_ODM_HEADER_ERROR"
                , "The file '{0}' may not be a valid Oracle SQL Developer Data Modeler file."
                , new TextLiteralParameter[] { 
                    new TextLiteralParameter("0", "String", "")
                    }
                , "FATAL"
                , null); 
	
    //$LEVEL="WARNING"
    //$CODE="8"
    
    //$PARAMETER="0"
    //$METAMODEL_ID="String"
    
    //$PARAMETER="1"
    //$METAMODEL_ID="String"
    
    // Owner schema already contains an object with the same name.
    public static final MessageInstance_String_String WRN_COULD_NOT_ADD_OBJECT_TO_SCHEMA
        = new MessageInstance_String_String(
                "8"
                , "WRN_COULD_NOT_ADD_OBJECT_TO_SCHEMA"
                , "Could not add '{0}' to owner schema '{1}' because it already contains an object with the same name."
                , new TextLiteralParameter[] { 
                    new TextLiteralParameter("0", "String", "")
                    , new TextLiteralParameter("1", "String", "")
                    }
                , "WARNING"
                , null); 
	
    //$LEVEL="STATUS"
    //$CODE="9"
    
    //$PARAMETER="0"
    //$METAMODEL_ID="String"
    
    // Importing model
    public static final MessageInstance_String STS_IMPORTING_MODEL
        = new MessageInstance_String(
                "9"
                , "STS_IMPORTING_MODEL"
                , "Importing model '{0}'"
                , new TextLiteralParameter[] { 
                    new TextLiteralParameter("0", "String", "")
                    }
                , "STATUS"
                , null); 
	
    //$PARAMETER="0"
    //$METAMODEL_ID="String"
    
    // Saving model
    public static final MessageInstance_String STS_SAVING_MODEL
        = new MessageInstance_String(
                "10"
                , "STS_SAVING_MODEL"
                , "Saving model '{0}'..."
                , new TextLiteralParameter[] { 
                    new TextLiteralParameter("0", "String", "")
                    }
                , "STATUS"
                , null);
    
	// Creating packages
    public static final MessageInstance STS_CREATING_PACKAGES
        = new MessageInstance(
                "11"
                , "STS_CREATING_PACKAGES"
                , "Creating packages..."
                , null
                , "STATUS"
                , null);
    
    // Creating classes
    public static final MessageInstance STS_CREATING_CLASSES
        = new MessageInstance(
                "12"
                , "STS_CREATING_CLASSES"
                , "Creating classes..."
                , null
                , "STATUS"
                , null);
    
    // Creating relationships
    public static final MessageInstance STS_CREATING_RELATIONSHIPS
        = new MessageInstance(
                "13"
                , "STS_CREATING_RELATIONSHIPS"
                , "Creating relationships..."
                , null
                , "STATUS"
                , null);
    
    //$PARAMETER="0"
    //$METAMODEL_ID="String"
    
	// Could not detect target database; using default instead.
    public static final MessageInstance_String WRN_UNKNOWN_DATABASE
        = new MessageInstance_String(
                "14"
                , "WRN_UNKNOWN_DATABASE"
                , "Could not detect target database; using '{0}' instead"
                , new TextLiteralParameter[] { 
                    new TextLiteralParameter("0", "String", "")
                    }
                , "WARNING"
                , null); 
	
	// Creating sub-views and diagrams
    public static final MessageInstance STS_CREATING_DIAGRAMS
        = new MessageInstance(
                "15"
                , "STS_CREATING_DIAGRAMS"
                , "Creating sub-views and diagrams..."
                , null
                , "STATUS"
                , null);
    
    //$PARAMETER="0"
    //$METAMODEL_ID="String"
    
    // Found a model.
    public static final MessageInstance_String STS_FOUND_MODEL
        = new MessageInstance_String(
                "16"
                , "STS_FOUND_MODEL"
                , "Found model '{0}'."
                , new TextLiteralParameter[] { 
                    new TextLiteralParameter("0", "String", "")
                    }
                , "STATUS"
                , null); 
	
    //$PARAMETER="0"
    //$METAMODEL_ID="String"
    
    // Lists the relational models in the ODM file.
    public static final MessageInstance_String STS_AVAILABLE_RELATIONAL_MODELS
        = new MessageInstance_String(
                "17"
                , "STS_AVAILABLE_RELATIONAL_MODELS"
                , "The current file contains the following relational models: '{0}'."
                , new TextLiteralParameter[] { 
                    new TextLiteralParameter("0", "String", "")
                    }
                , "STATUS"
                , null); 
    
    //$PARAMETER="0"
    //$METAMODEL_ID="String"
    
    // Could not find the selected model.
    public static final MessageInstance_String FTL_MODEL_NOT_FOUND
        = new MessageInstance_String(
                "18"
                , "FTL_MODEL_NOT_FOUND"
                , "Selected model '{0}' could not be found."
                , new TextLiteralParameter[] { 
                    new TextLiteralParameter("0", "String", "")
                    }
                , "FATAL"
                , null); 
    
    //$PARAMETER="0"
    //$METAMODEL_ID="String"
    
    // Detected an ODM system file.
    public static final MessageInstance_String INFO_DETECTED_ODM_SYSTEM_FILE
        = new MessageInstance_String(
                "19"
                , "INFO_DETECTED_ODM_SYSTEM_FILE"
                , "Detected ODM system file '{0}'."
                , new TextLiteralParameter[] { 
                    new TextLiteralParameter("0", "String", "")
                    }
                , "INFO"
                , null); 
    
    //$PARAMETER="0"
    //$METAMODEL_ID="String"
    
    //$LEVEL="WARNING"
    //$CODE="20"
    
    public static final MessageInstance_String WRN_FILE_NOT_FOUND
        = new MessageInstance_String(
                "20"
                , "WRN_FILE_NOT_FOUND"
                , "File does not exist: '{0}'."
                , new TextLiteralParameter[] { 
                    new TextLiteralParameter("0", "String", "")
                    }
                , "WARNING"
                , null); 
    
    //$PARAMETER="0"
    //$METAMODEL_ID="String"
    
    //$LEVEL="WARNING"
    //$CODE="21"
    
    public static final MessageInstance_String WRN_DOMAIN_NOT_FOUND
        = new MessageInstance_String(
                "21"
                , "WRN_DOMAIN_NOT_FOUND"
                , "Could not find referenced domain with id = '{0}'."
                , new TextLiteralParameter[] { 
                    new TextLiteralParameter("0", "String", "")
                    }
                , "WARNING"
                , null); 
    
    //$LEVEL="WARNING"
    //$CODE="22"
    
    /**
     * Foreign Key Attribute is not associated to Candidate Key Attribute. The Attribute is
     * removed from Foreign Key.
     */
    public static final MessageInstance_String_String WRN_FK_ATTRIBUTE_IS_NOT_ASSOCIATED_TO_CK_ATTRIBUTE
        = new MessageInstance_String_String(
                "22"
                , "WRN_FK_ATTRIBUTE_IS_NOT_ASSOCIATED_TO_CK_ATTRIBUTE"
                , "Foreign Key Attribute '{0}' is not associated to Candidate Key Attribute. The Attribute is removed from Foreign Key '{1}'."
                , new TextLiteralParameter[] { 
                    new TextLiteralParameter("0", "String", "")
                    , new TextLiteralParameter("1", "String", "")
                    }
                , "WARNING"
                , null); 
    
    
    /**
     * Foreign Key is removed from Table.
     */
    public static final MessageInstance_String WRN_FOREIGN_KEY_IS_REMOVED
        = new MessageInstance_String(
                "23"
                , "WRN_FOREIGN_KEY_IS_REMOVED"
                , "Some Foreign Key Attributes '{0}' don't associate to Candidate Key Attributes. Foreign Key is removed."
                , new TextLiteralParameter[] { 
                    new TextLiteralParameter("0", "String", "")
                    }
                , "WARNING"
                , null); 
    
    
    
    
	
	//$CATEGORYEND id="message_template"
	
	// register all literals; option and message literals are added through the raw list
	 static
	{
		
		// Entries are added in roughly declaration order. Each option's default goes in before the
		// option, and the three choices before their enumeration and option. Every constant must
		// be declared above this static block, because a field declared after it would still be
		// null here.
		ALL_LITERALS.add(BRIDGE_SPEC_ORACLEDATAMODELER4_IMPORT_DESCRIPTION);

		// BP_FILE follows on the next line through a raw-typed cast. With a raw ArrayList, add
		// accepts any Object, so objects whose declared type is not TextLiteral can also go into
		// the list.
		ALL_LITERALS.add(BP_FILE_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_FILE);
		
		
		// The three choices are registered in their enumeration order 0, 1, 2, ahead of
		// BP_MODEL_SELECTION_ENUM and BP_MODEL_SELECTION.
		ALL_LITERALS.add(BP_MODEL_SELECTION_ENUM_LOGICAL_MODEL);
		ALL_LITERALS.add(BP_MODEL_SELECTION_ENUM_RELATIONAL_MODEL);
		ALL_LITERALS.add(BP_MODEL_SELECTION_ENUM_ALL_MODELS);
		((ArrayList) ALL_LITERALS).add(BP_MODEL_SELECTION_ENUM);
		((ArrayList) ALL_LITERALS).add(BP_MODEL_SELECTION);
		// Default for the relational model name, then the option itself through the raw list.
		ALL_LITERALS.add(BP_RELATIONAL_MODEL_NAME_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_RELATIONAL_MODEL_NAME);
		// Installation directory default, then its option. After this come the messages, grouped
		// roughly by level rather than strictly by id.
		ALL_LITERALS.add(BP_INSTALLATION_DIRECTORY_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_INSTALLATION_DIRECTORY);
		
		
		((ArrayList) ALL_LITERALS).add(STS_BEGINNING_PROCESSING);
		
		((ArrayList) ALL_LITERALS).add(FTL_OUT_OF_MEMORY);
        ((ArrayList) ALL_LITERALS).add(FTL_XML_ERROR);
		((ArrayList) ALL_LITERALS).add(FTL_UNABLE_TO_OPEN_INPUT_FILE);
		((ArrayList) ALL_LITERALS).add(FTL_INVALID_OBJECT_TYPE);
        ((ArrayList) ALL_LITERALS).add(FTL_BAD_ODM_HEADER_ERROR);
		
		((ArrayList) ALL_LITERALS).add(WRN_COULD_NOT_ADD_OBJECT_TO_SCHEMA);
        
        ((ArrayList) ALL_LITERALS).add(STS_IMPORTING_MODEL);
        ((ArrayList) ALL_LITERALS).add(STS_SAVING_MODEL);
		((ArrayList) ALL_LITERALS).add(STS_CREATING_PACKAGES);
		((ArrayList) ALL_LITERALS).add(STS_CREATING_CLASSES);
		((ArrayList) ALL_LITERALS).add(STS_CREATING_RELATIONSHIPS);
		((ArrayList) ALL_LITERALS).add(WRN_UNKNOWN_DATABASE);
		((ArrayList) ALL_LITERALS).add(STS_CREATING_DIAGRAMS);
		((ArrayList) ALL_LITERALS).add(STS_FOUND_MODEL);
        ((ArrayList) ALL_LITERALS).add(STS_AVAILABLE_RELATIONAL_MODELS);
		((ArrayList) ALL_LITERALS).add(FTL_MODEL_NOT_FOUND);
		((ArrayList) ALL_LITERALS).add(INFO_DETECTED_ODM_SYSTEM_FILE);
        
        ((ArrayList) ALL_LITERALS).add(WRN_FILE_NOT_FOUND);
        
        ((ArrayList) ALL_LITERALS).add(WRN_DOMAIN_NOT_FOUND);
        
        ((ArrayList) ALL_LITERALS).add(WRN_FK_ATTRIBUTE_IS_NOT_ASSOCIATED_TO_CK_ATTRIBUTE);
        ((ArrayList) ALL_LITERALS).add(WRN_FOREIGN_KEY_IS_REMOVED);
        
		
		// Runs last, so the list that listAllTextLiterals returns already holds every entry when
		// this instance is used. Moving the call above the adds would expose a partly filled list.
		new MBI_ODM().loadLocalizations();
		
	}
	
	
	/**
	 * Returns the shared static list itself, not a copy. Every instance therefore sees the same
	 * entries, and any change made through the returned list applies everywhere.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}
}
//$non-case
