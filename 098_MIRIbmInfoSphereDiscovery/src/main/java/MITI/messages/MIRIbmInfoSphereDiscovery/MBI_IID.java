/*
 * Defines the message catalogue for a bridge that reads a directory of exported XML files: text
 * literals, one directory option, and message objects grouped by how many and which kinds of
 * arguments they take. Each nested message class turns its typed arguments into a String array and
 * hands it to createParameterizedText, so plain formatting, the bracketed message form and
 * LogEvent construction all format the same way. The log overloads all end in the one that takes a
 * MIRLogger and a Throwable, filling in the default logger or a null throwable as needed. The
 * static block at the end registers each literal declared here in a shared list and then loads
 * localizations, which relies on every static field above already being initialized.
 */
package MITI.messages.MIRIbmInfoSphereDiscovery;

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

/**
 * Holds every literal as a public static final field, so callers use them directly, for example
 * ERR_FILE_MISSING.log(path), and never need to create this class themselves.
 */
public class MBI_IID extends TextLiteralsCollection
{
	/**
	 * Filled only by the static block at the bottom; listAllTextLiterals hands back this same list
	 * object, so the collection and this class share one list.
	 */
	private static final ArrayList<TextLiteral>	ALL_LITERALS	= new ArrayList<TextLiteral>();

	/**
	 * Used by both prefix methods and by each message class's getGlobalCode, which puts this value
	 * and an underscore in front of the base code, so a base code of "21" would become
	 * "MBI_IID_21".
	 */
	private static final String	PREFIX	= "MBI_IID";
	/**
	 * Static form, so code can read the prefix without an instance; getPrefix below returns the
	 * same constant for code that holds an instance.
	 */
	public static String prefix(){ return PREFIX; }
	public String getPrefix(){ return PREFIX; }
	/**
	 * Returns a fixed identifier for this collection; it is the same for every instance.
	 */
	protected String getDocumentId(){ return "MIRIbmInfoSphereDiscoveryImport"; }
	
	/**
	 * Used for fixed texts such as the bridge description; its toString supplies no arguments, so
	 * it only fits texts with no placeholders.
	 */
	public static class TextInstance extends ParameterizedTextLiteral
		{ 
		public TextInstance(String name, String key, String i_sText, TextLiteralParameter[] i_arPropDefs)
			{
			super(name, key, i_sText, i_arPropDefs);
			}

		// for unparameterized texts
		public final String toString()
			{
		    // An empty array means no placeholder values are supplied; the text is formatted with
		    // nothing to substitute.
		    return createParameterizedText(new String[0]);
			}
		}
	
	/**
	 * Passes null parameter definitions because the text has no placeholders, which matches the
	 * argument-free toString above.
	 */
	public final static TextInstance BRIDGE_IBMINFOSPHEREDISCOVERY_IMPORT_DESCRIPTION = new TextInstance("IbmInfoSphereDiscoveryImportDescription", "BRIDGE_IBMINFOSPHEREDISCOVERY_IMPORT_DESCRIPTION",
	       "This beta bridge imports IBM InfoSphere Discovery metadata objects from XML files exported from Discovery.",
	       null);

	/**
	 * Supplied as the last constructor argument of BP_DIRECTORY below; it is registered in the
	 * list on its own as well.
	 */
	public static final TextInstance BP_DIR_DEFAULT = new TextInstance("BP_DIR_DEFAULT", "BP_DIR_DEFAULT", "", null);

	/**
	 * The bridge option for the input directory; its help text tells the user to run a full
	 * project export, which fills a directory with the XML files this bridge reads.
	 */
	public static final MITI.util.text.BridgeOptionLiteral BP_DIRECTORY = new BridgeOptionLiteral(
	  "BP_DIR",
	  "BP_DIRECTORY",
	  "Directory",
	  "Directory",
	  "Directory",
	  "The beta bridge reads XML files generated using IBM Infosphere Discovery. \n\nIn IBM Infosphere Discovery, select the Project menu, then the Export submenu's Full Project item.  It will fill a directory with xml files which this bridge will read.",
	  null,
	  BP_DIR_DEFAULT);

	/**
	 * Message taking one String argument, which fills placeholder {0}; the six-argument-free and
	 * multi-argument classes below follow the same layout and differ only in their parameter
	 * lists.
	 */
	public static class MessageInstance_String extends MessageLiteral
		{
		public MessageInstance_String(String i_msgRef, String key, String i_sText, 
			TextLiteralParameter[] i_arPropDefs, String i_sLevel, PossibleCause[] i_possibleCauses)
			{
			super(i_msgRef, key, i_sText, i_arPropDefs, i_sLevel, i_possibleCauses);
			}

		/**
		 * Each message class overrides this the same way, so every global code from a message in
		 * this catalogue starts with the prefix.
		 */
		public String getGlobalCode()
			{
			return PREFIX + "_" + super.getGlobalCode();
			}

		public final String toString(String p0)
			{
		    return createParameterizedText(new String[]{ p0 });
			}

		/**
		 * Builds the text from the argument, then records the same argument as the event's
		 * parameters so the raw value travels with the formatted text; a null throwable simply
		 * leaves the stack trace unset.
		 */
		public final LogEvent generateLogEvent(Throwable t, String p0)
			{
		    String sText = createParameterizedText(new String[]{ p0 });
			LogEvent le = new LogEvent(sText, getLevel(), getGlobalCode(), null);
		    le.setParameters(new String[]{ p0 });

			if(t != null)
				le.setStackTrace(t);

			return le;
			}

		/**
		* Writes a message to the log, (including stack trace information for some error conditions)
		*/

		public final void log(MIRLogger log, Throwable t, String p0)
			{
			// Every other log overload ends here, so building and writing the event happens in one
			// place.
			log.log(generateLogEvent(t, p0)); 
			}

		/**
		* Writes a message to the default log, no stack trace information is logged
		*/

		public final void log(String p0)
			{
			// Writes to MIRLogger.getLogger() with no throwable, so no stack trace is attached.
			log(MIRLogger.getLogger(), null, p0);
			}

		/**
		* Writes a message to the MIR log, no stack trace information is logged
		*/

		public final void log(MIRLogger log, String p0)
			{
			// Same as the full overload, but with a null throwable.
			log(log, null, p0);
			}

		/**
		* Writes a message to the default log with the specified throwable
		*/

		public final void log(Throwable t, String p0)
			{
			// Keeps the throwable but sends the event to the default logger.
			log(MIRLogger.getLogger(), t, p0);
			}

		/**
		 * Returns the global code in square brackets, then a space, then the formatted text, so
		 * the code stays visible even when the text is printed without a log event.
		 */
		public final String getMessage(String p0)
			{
		    return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{ p0 });
			}
		}

	/** file "{0}" is missing. */
	public final static MITI.messages.MIRIbmInfoSphereDiscovery.MBI_IID.MessageInstance_String ERR_FILE_MISSING = new MessageInstance_String("1", "ERR_FILE_MISSING",
            "File is missing: {0}",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "String", "")},
            "ERROR",
			null);

	/**
	 * Takes the same single String argument as ERR_FILE_MISSING, at level ERROR.
	 */
	public final static MITI.messages.MIRIbmInfoSphereDiscovery.MBI_IID.MessageInstance_String ERR_FILE_CANTREAD = new MessageInstance_String("2", "ERR_FILE_CANTREAD",
            "File is read-protected: {0}",
            new TextLiteralParameter[]{ new TextLiteralParameter("0", "String", "")},
            "ERROR", null);

	/**
	 * Takes one String argument at ERROR level, like the two file messages above.
	 */
	public final static MITI.messages.MIRIbmInfoSphereDiscovery.MBI_IID.MessageInstance_String ERR_FILE_PARSE = new MessageInstance_String("3", "ERR_FILE_PARSE",
            "File is read-protected: {0}",
            new TextLiteralParameter[]{ new TextLiteralParameter("0", "String", "")},
            "ERROR", null);

	/**
	 * Message whose first argument is an int and second a String; the int is turned into a String
	 * before formatting, so 7 and "x" become the array {"7", "x"}.
	 */
	public static class MessageInstance_int_String extends MessageLiteral
		{
		public MessageInstance_int_String(String i_msgRef, String key, String i_sText,
			TextLiteralParameter[] i_arPropDefs, String i_sLevel, PossibleCause[] i_possibleCauses)
			{
			super(i_msgRef, key, i_sText, i_arPropDefs, i_sLevel, i_possibleCauses);
			}

		public String getGlobalCode()
			{
			return PREFIX + "_" + super.getGlobalCode();
			}

		public final String toString(int p0, String p1)
			{
		    // String.valueOf keeps the int's decimal form, so a negative number such as -3 shows
		    // as "-3".
		    return createParameterizedText(new String[]{ String.valueOf(p0), p1 });
			}

		public final LogEvent generateLogEvent(Throwable t, int p0, String p1)
			{
		    // The text and the stored parameters are built from the same two converted values, so
		    // both show the number in the same form.
		    String sText = createParameterizedText(new String[]{ String.valueOf(p0), p1 });
			LogEvent le = new LogEvent(sText, getLevel(), getGlobalCode(), null);
		    le.setParameters(new String[]{ String.valueOf(p0), p1 });

			if(t != null)
				le.setStackTrace(t);

			return le;
			}

		/**
		 * Every other log overload of this class ends here.
		 */
		public final void log(MIRLogger log, Throwable t, int p0, String p1)
			{
			log.log(generateLogEvent(t, p0, p1)); 
			}

		public final void log(int p0, String p1)
			{
			log(MIRLogger.getLogger(), null, p0, p1);
			}

		public final void log(MIRLogger log, int p0, String p1)
			{
			log(log, null, p0, p1);
			}

		public final void log(Throwable t, int p0, String p1)
			{
			log(MIRLogger.getLogger(), t, p0, p1);
			}

		/**
		 * Same bracketed-code form as the one-argument class, with the int already converted.
		 */
		public final String getMessage(int p0, String p1)
			{
		    return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{ String.valueOf(p0), p1 });
			}
		}

	/**
	 * The int fills {0} and the String fills {1}; callers pass them in that order because the
	 * parameter types are fixed by the class.
	 */
	public final static MITI.messages.MIRIbmInfoSphereDiscovery.MBI_IID.MessageInstance_int_String WRN_OBJTYPE_UNEX = new MessageInstance_int_String("4", "WRN_OBJTYPE_UNEX",
            "Unexpected object type {0}: {1}",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "int", ""),
                new TextLiteralParameter("1", "String", "")
            },
            "ERROR",null);


	/**
	 * Paired with DBG_PARSING_FILE below: both take the file name, this one at STATUS level and
	 * the other at DEBUG, so a caller can report the same step at either level.
	 */
	public final static MITI.messages.MIRIbmInfoSphereDiscovery.MBI_IID.MessageInstance_String MSG_PARSING_FILE = new MessageInstance_String("11", "MSG_PARSING_FILE",
    "Parsing XML file '{0}'...",
    new TextLiteralParameter[]{ new TextLiteralParameter("0", "String", "")},
    "STATUS", null);

	/**
	 * Same argument as MSG_PARSING_FILE, but logged at DEBUG level.
	 */
	public final static MITI.messages.MIRIbmInfoSphereDiscovery.MBI_IID.MessageInstance_String DBG_PARSING_FILE = new MessageInstance_String("12", "DBG_PARSING_FILE",
    "...Parsing XML file '{0}'...",
    new TextLiteralParameter[]{ new TextLiteralParameter("0", "String", "")},
    "DEBUG", null);


	/**
	 * Message with no arguments; it has no use for a parameter list, so generateLogEvent below
	 * never calls setParameters.
	 */
	public static class MessageInstance extends MessageLiteral
		{
		public MessageInstance(String i_msgRef, String key, String i_sText,
			TextLiteralParameter[] i_arPropDefs, String i_sLevel, PossibleCause[] i_possibleCauses)
			{
			super(i_msgRef, key, i_sText, i_arPropDefs, i_sLevel, i_possibleCauses);
			} 

		public String getGlobalCode()
			{
			return PREFIX + "_" + super.getGlobalCode();
			}

		public final String toString()
			{
		    return createParameterizedText(new String[0]);
			}

		public final LogEvent generateLogEvent(Throwable t)
			{
		    String sText = createParameterizedText(new String[0]);
			// Only the text, level and global code are set; with no arguments there are no
			// parameters to record.
			LogEvent le = new LogEvent(sText, getLevel(), getGlobalCode(), null);

			if(t != null)
				le.setStackTrace(t);

			return le;
			}

		public final void log(MIRLogger log, Throwable t)
			{
			log.log(generateLogEvent(t)); 
			}

		/**
		 * Shortest form: default logger and no throwable.
		 */
		public final void log()
			{
			log(MIRLogger.getLogger(), null);
			}

		public final void log(MIRLogger log)
			{
			log(log, null);
			}

		public final void log(Throwable t)
			{
			log(MIRLogger.getLogger(), t);
			}

		public final String getMessage()
			{
		    return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
			}
		}

    /**
     * Has no placeholders, so it is declared with null parameter definitions and uses the
     * argument-free class.
     */
    public final static MITI.messages.MIRIbmInfoSphereDiscovery.MBI_IID.MessageInstance DBG_JAVA_DONE = new MessageInstance("14", "DBG_JAVA_DONE",
                                                "Java processing has completed.",
                                                    null,
                                                        "DEBUG", null); 


	/**
	 * Message with two String arguments filling {0} and {1} in call order.
	 */
	public static class MessageInstance_String_String extends MessageLiteral
		{
		public MessageInstance_String_String(String i_msgRef, String key, String i_sText, 
			TextLiteralParameter[] i_arPropDefs, String i_sLevel, PossibleCause[] i_possibleCauses)
			{
			super(i_msgRef, key, i_sText, i_arPropDefs, i_sLevel, i_possibleCauses);
			}

		public String getGlobalCode()
			{
			return PREFIX + "_" + super.getGlobalCode();
			}

		public final String toString(String p0, String p1)
			{
		    return createParameterizedText(new String[]{ p0, p1 });
			}

		/**
		 * Both arguments are recorded as parameters in the same order they were used for
		 * formatting.
		 */
		public final LogEvent generateLogEvent(Throwable t, String p0, String p1)
			{
		    String sText = createParameterizedText(new String[]{ p0, p1 });
			LogEvent le = new LogEvent(sText, getLevel(), getGlobalCode(), null);
		    le.setParameters(new String[]{ p0, p1 });

			if(t != null)
				le.setStackTrace(t);

			return le;
			}

		public final void log(MIRLogger log, Throwable t, String p0, String p1)
			{
			log.log(generateLogEvent(t, p0, p1)); 
			}

		public final void log(String p0, String p1)
			{
			log(MIRLogger.getLogger(), null, p0, p1);
			}

		public final void log(MIRLogger log, String p0, String p1)
			{
			log(log, null, p0, p1);
			}

		public final void log(Throwable t, String p0, String p1)
			{
			log(MIRLogger.getLogger(), t, p0, p1);
			}

		public final String getMessage(String p0, String p1)
			{
		    return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{ p0, p1 });
			}
		}

	/**
	 * {0} is the table being processed and {1} the attribute name that could not be found, at
	 * WARNING level.
	 */
	public final static MITI.messages.MIRIbmInfoSphereDiscovery.MBI_IID.MessageInstance_String_String WRN_FK_PCOL_MISSING = new MessageInstance_String_String("21", "WRN_FK_PCOL_MISSING",
            "Skipping foreign key for table '{0}' - primary key attribute was not found: {1}",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "String", ""),
                new TextLiteralParameter("1", "String", "")
            },
            "WARNING",
			null);

	/**
	 * Same two-argument layout as WRN_FK_PCOL_MISSING: table first, then attribute.
	 */
	public final static MITI.messages.MIRIbmInfoSphereDiscovery.MBI_IID.MessageInstance_String_String WRN_FK_FCOL_MISSING = new MessageInstance_String_String("22", "WRN_FK_FCOL_MISSING",
            "Skipping foreign key for table '{0}' - primary key attribute was not found: {1}",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "String", ""),
                new TextLiteralParameter("1", "String", "")
            },
            "WARNING",
			null);

	/**
	 * Takes only the table name, so it uses the one-String class rather than the two-String one.
	 */
	public final static MITI.messages.MIRIbmInfoSphereDiscovery.MBI_IID.MessageInstance_String WRN_FK_2PRIMARIES = new MessageInstance_String("23", "WRN_FK_2PRIMARIES",
            "Skipping foreign key for table '{0}' - it specifies two different primary key tables.",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "String", "")
            },
            "WARNING",
			null);

	/**
	 * {0} is the table whose key is skipped and {1} is the primary table reference that could not
	 * be resolved.
	 */
	public final static MITI.messages.MIRIbmInfoSphereDiscovery.MBI_IID.MessageInstance_String_String WRN_FK_WO_PRIMARYTABLE = new MessageInstance_String_String("24", "WRN_FK_WO_PRIMARYTABLE",
            "Skipping foreign key for table '{0}' - its primary key table reference is bad: {1}",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "String", ""),
                new TextLiteralParameter("1", "String", "")
            },
            "WARNING",
			null);

	/**
	 * {0} is the referencing table and {1} the table in which no primary key was found.
	 */
	public final static MITI.messages.MIRIbmInfoSphereDiscovery.MBI_IID.MessageInstance_String_String WRN_FK_WO_PK = new MessageInstance_String_String("25", "WRN_FK_WO_PK",
            "Skipping foreign key for table '{0}' - a primary key could not be found in table: {1}",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "String", ""),
                new TextLiteralParameter("1", "String", "")
            },
            "WARNING",
			null);

	/**
	 * Message with six String arguments mapped to {0} through {5}; it exists for the type mismatch
	 * note below.
	 */
	public static class MessageInstance_String_String_String_String_String_String extends MessageLiteral
		{
		public MessageInstance_String_String_String_String_String_String(String i_msgRef, String key, String i_sText, 
			TextLiteralParameter[] i_arPropDefs, String i_sLevel, PossibleCause[] i_possibleCauses)
			{
			super(i_msgRef, key, i_sText, i_arPropDefs, i_sLevel, i_possibleCauses);
			}

		public String getGlobalCode()
			{
			return PREFIX + "_" + super.getGlobalCode();
			}

		/**
		 * Arguments go into the array in order, so p0 fills {0} and p5 fills {5}.
		 */
		public final String toString(String p0, String p1, String p2, String p3, String p4, String p5)
			{
		    return createParameterizedText(new String[]{ p0, p1, p2, p3, p4, p5 });
			}

		public final LogEvent generateLogEvent(Throwable t, String p0, String p1, String p2, String p3, String p4, String p5)
			{
		    String sText = createParameterizedText(new String[]{ p0, p1, p2, p3, p4, p5 });
			LogEvent le = new LogEvent(sText, getLevel(), getGlobalCode(), null);
		    le.setParameters(new String[]{ p0, p1, p2, p3, p4, p5 });

			if(t != null)
				le.setStackTrace(t);

			return le;
			}

		public final void log(MIRLogger log, Throwable t, String p0, String p1, String p2, String p3, String p4, String p5)
			{
			log.log(generateLogEvent(t, p0, p1, p2, p3, p4, p5)); 
			}

		public final void log(String p0, String p1, String p2, String p3, String p4, String p5)
			{
			log(MIRLogger.getLogger(), null, p0, p1, p2, p3, p4, p5);
			}

		public final void log(MIRLogger log, String p0, String p1, String p2, String p3, String p4, String p5)
			{
			log(log, null, p0, p1, p2, p3, p4, p5);
			}

		public final void log(Throwable t, String p0, String p1, String p2, String p3, String p4, String p5)
			{
			log(MIRLogger.getLogger(), t, p0, p1, p2, p3, p4, p5);
			}

		public final String getMessage(String p0, String p1, String p2, String p3, String p4, String p5)
			{
		    return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{ p0, p1, p2, p3, p4, p5 });
			}
		}


    /**
     * Argument order is source table, source column, target table, target column, then the two
     * types, for example ("A", "id", "B", "id", "INT", "VARCHAR").
     */
    public final static MITI.messages.MIRIbmInfoSphereDiscovery.MBI_IID.MessageInstance_String_String_String_String_String_String MSG_FK_TYPES_DIFFER = new MessageInstance_String_String_String_String_String_String("26", "MSG_FK_TYPES_DIFFER",
                                                    "Note: for foreign key from table '{0}.{1}' to '{2}.{3}', the types differ: {4} vs {5}",
                                                        new TextLiteralParameter[]{
                                                            new TextLiteralParameter("0", "String", ""),
                                                            new TextLiteralParameter("1", "String", ""),
                                                            new TextLiteralParameter("2", "String", ""),
                                                            new TextLiteralParameter("3", "String", ""),
                                                            new TextLiteralParameter("4", "String", ""),
                                                            new TextLiteralParameter("5", "String", "")
                                                        },
                                                            "STATUS",
                											null);


	/**
	 * {0} is the position where parsing stopped and {1} the format text; logged at DEBUG level.
	 */
	public final static MITI.messages.MIRIbmInfoSphereDiscovery.MBI_IID.MessageInstance_int_String DBG_FMT_CANTPARSE = new MessageInstance_int_String("27", "DBG_FMT_CANTPARSE",
            "Unparsable format found at position {0}: {1}",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "int", ""),
                new TextLiteralParameter("1", "String", "")
            },
            "DEBUG",
			null);

	/**
	 * A single STATUS summary with no arguments, telling the user that raw formats were kept.
	 */
	public final static MITI.messages.MIRIbmInfoSphereDiscovery.MBI_IID.MessageInstance MSG_FMT_UNPRSBL_FND = new MessageInstance("28", "MSG_FMT_UNPRSBL_FND",
            "DataFormats were found which we don't know how to parse. The raw format was returned.",
            null,
            "STATUS",
			null);




	/**
	 * {0} is the design package name and {1} the class that needed it.
	 */
	public final static MITI.messages.MIRIbmInfoSphereDiscovery.MBI_IID.MessageInstance_String_String ERR_DESPKG_MISSING = new MessageInstance_String_String("40", "ERR_DESPKG_MISSING",
     "Program Error- there was no design package '{0}' to contain class: {1}",
     new TextLiteralParameter[]{
         new TextLiteralParameter("0", "String", ""),
         new TextLiteralParameter("1", "String", "")
     },
     "ERROR",
	 null);


	/**
	 * The two arguments are the two models that were found, at ERROR level.
	 */
	public final static MITI.messages.MIRIbmInfoSphereDiscovery.MBI_IID.MessageInstance_String_String ERR_MODELS_1ONLY = new MessageInstance_String_String("41", "ERR_MODELS_1ONLY",
    "This bridge can import only data containing a single model, not both {0} and {1}",
    new TextLiteralParameter[]{
        new TextLiteralParameter("0", "String", ""),
        new TextLiteralParameter("1", "String", "")
    },
    "ERROR",
	null);

	/**
	 * Takes the data source type that could not be processed.
	 */
	public final static MITI.messages.MIRIbmInfoSphereDiscovery.MBI_IID.MessageInstance_String ERR_DATASRC_UNKTYPE = new MessageInstance_String("42", "ERR_DATASRC_UNKTYPE",
    "This bridge can not yet process DataSource type: {0}",
    new TextLiteralParameter[]{
        new TextLiteralParameter("0", "String", "")
    },
    "ERROR",
	null);

	/**
	 * Takes the data store type for which no type conversion exists.
	 */
	public final static MITI.messages.MIRIbmInfoSphereDiscovery.MBI_IID.MessageInstance_String ERR_MODEL_UNKTYPE = new MessageInstance_String("43", "ERR_MODEL_UNKTYPE",
    "This bridge can not yet handle type conversion for data store type: {0}",
    new TextLiteralParameter[]{
        new TextLiteralParameter("0", "String", "")
    },
    "ERROR",
	null);

	/**
	 * {0} names the area where the imported data was unexpected; logged at STATUS.
	 */
	public final static MITI.messages.MIRIbmInfoSphereDiscovery.MBI_IID.MessageInstance_String MSG_ANOMOLIES = new MessageInstance_String("50", "MSG_ANOMOLIES",
    "MITI support would be interested in your project data, due to unexpected data with respect to: {0}",
    new TextLiteralParameter[]{
        new TextLiteralParameter("0", "String", "")
    },
    "STATUS",
	null);


	/**
	 * Its whole text is the single argument, so whatever string the caller passes is logged
	 * unchanged at STATUS level.
	 */
	public final static MITI.messages.MIRIbmInfoSphereDiscovery.MBI_IID.MessageInstance_String DBG_MSG = new MessageInstance_String("51", "DBG_MSG",
    "{0}",
    new TextLiteralParameter[]{
        new TextLiteralParameter("0", "String", "")
    },
    "STATUS",
	null);


	/**
	 * Returns the shared static list itself, not a copy, so it holds exactly what the static block
	 * added.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals()
		{
		return ALL_LITERALS;
		}

	/**
	 * Runs once when the class loads, after all static fields above are initialized, because Java
	 * runs static initializers in the order they appear in the source.
	 */
	static
		{
		// The first two literals are TextInstance objects and are added directly to the typed
		// list.
		ALL_LITERALS.add(BRIDGE_IBMINFOSPHEREDISCOVERY_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_DIR_DEFAULT);
		// option and message literals are registered through the raw list
		((ArrayList) ALL_LITERALS).add(BP_DIRECTORY);
		((ArrayList) ALL_LITERALS).add(ERR_FILE_MISSING);
		((ArrayList) ALL_LITERALS).add(ERR_FILE_CANTREAD);
		((ArrayList) ALL_LITERALS).add(ERR_FILE_PARSE);
		((ArrayList) ALL_LITERALS).add(WRN_OBJTYPE_UNEX);
		((ArrayList) ALL_LITERALS).add(MSG_PARSING_FILE);
		((ArrayList) ALL_LITERALS).add(DBG_PARSING_FILE);
		((ArrayList) ALL_LITERALS).add(DBG_JAVA_DONE);
		((ArrayList) ALL_LITERALS).add(WRN_FK_PCOL_MISSING);
		((ArrayList) ALL_LITERALS).add(WRN_FK_FCOL_MISSING);
		((ArrayList) ALL_LITERALS).add(WRN_FK_2PRIMARIES);
		((ArrayList) ALL_LITERALS).add(WRN_FK_WO_PRIMARYTABLE);
		((ArrayList) ALL_LITERALS).add(WRN_FK_WO_PK);
		((ArrayList) ALL_LITERALS).add(MSG_FK_TYPES_DIFFER);
		((ArrayList) ALL_LITERALS).add(DBG_FMT_CANTPARSE);
		((ArrayList) ALL_LITERALS).add(MSG_FMT_UNPRSBL_FND);
		((ArrayList) ALL_LITERALS).add(ERR_DESPKG_MISSING);
		((ArrayList) ALL_LITERALS).add(ERR_MODELS_1ONLY);
		((ArrayList) ALL_LITERALS).add(ERR_DATASRC_UNKTYPE);
		((ArrayList) ALL_LITERALS).add(ERR_MODEL_UNKTYPE);
		((ArrayList) ALL_LITERALS).add(MSG_ANOMOLIES);
		((ArrayList) ALL_LITERALS).add(DBG_MSG);
		// Called only after the list is filled; it goes through a fresh instance because
		// loadLocalizations is an instance method.
		new MBI_IID().loadLocalizations();
		}
}
