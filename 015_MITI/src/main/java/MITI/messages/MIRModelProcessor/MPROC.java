/*
 * Declares the message-processor texts as one collection: four single-value bridge options, one
 * enumerated option with three values, and eight log messages with ids "1" to "8" at status or
 * warning level. Each kind of message uses a nested class with typed methods that turn its int or
 * String arguments into strings, fill the text, and build or log a LogEvent tagged with a code
 * that starts with the shared prefix. A static block runs after every literal has been built. It
 * adds all seventeen literals to one shared list, then loads localizations on a throwaway
 * instance; listAllTextLiterals hands that same list back.
 */
package MITI.messages.MIRModelProcessor;

import MITI.messages.MIRModelBridge.MBCM;
import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Collection class whose state is all static; instances only expose the prefix, document id and
 * literal list to the inherited machinery, and one is made at class load to load localizations.
 */
public class MPROC extends TextLiteralsCollection
  {
    /**
     * Shared registry of every literal below. It is declared before the literals and the static
     * block, so it already exists when the block fills it, and listAllTextLiterals returns this
     * same list rather than a copy.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

    /**
     * Compile-time constant that the nested message classes read directly, so every global code
     * and bracketed message in this class begins with "MPROC_".
     */
    private static final String PREFIX = "MPROC";

    /**
     * Static form of the prefix, for callers that have no instance; it returns the same constant
     * as getPrefix.
     */
    public static String prefix()
      {
        return PREFIX;
      }

    public String getPrefix()
      {
        return PREFIX;
      }

    /**
     * The id matches the last segment of this class's package name.
     */
    protected String getDocumentId()
      {
        return "MIRModelProcessor";
      }

    /**
     * Option literal of kind "File"; unlike BP_PARSE_EXPRESSIONS, it passes null for both the
     * enumeration and the default value.
     */
    public static final BridgeOptionLiteral BP_ANNOTATION_FILE = new BridgeOptionLiteral(
      "BP_ANNOTATION_FILE",
      "BP_ANNOTATION_FILE",
      "Annotation File",
      "Annotation File",
      "File",
      "The bridge calls a Java post processor to enrich the model with the information contained in the specified CSV file",
      null,
      null
    );

    public static final BridgeOptionLiteral BP_SUBSET_FILE = new BridgeOptionLiteral(
      "BP_SUBSET_FILE",
      "BP_SUBSET_FILE",
      "Subset File",
      "Subset File",
      "File",
      "The bridge calls a Java post processor to subset the model with the information contained in the specified XML file",
      null,
      null
    );

    /**
     * Option of kind "Directory"; like the two file options, it has no enumeration and no default.
     */
    public static final BridgeOptionLiteral BP_DIAGRAMS_DIR = new BridgeOptionLiteral(
      "BP_DIAGRAMS_DIR",
      "BP_DIAGRAMS_DIR",
      "Diagrams directory",
      "Diagrams directory",
      "Directory",
      "The bridge calls a Java post processor to enrich the model with the graphical information contained in the specified directory",
      null,
      null
    );

    /**
     * Boolean option whose allowed values and default both come from MBCM, so it shares its
     * true/false literals with that collection and starts as false.
     */
    public static final BridgeOptionLiteral BP_PARSE_EXPRESSIONS = new BridgeOptionLiteral(
      "BP_PARSE_EXPRESSIONS",
      "BP_PARSE_EXPRESSIONS",
      "Parse expressions",
      "Parse expressions",
      "Boolean",
      "The bridge will try to parse expressions",
      MBCM.BOOLEAN_ENUM,
      MBCM.BOOLEAN_ENUM_VALUE_FALSE
    );

    public static final TextLiteral BP_LINKS_SERIALIZATION_FORMAT_ENUM_NONE = new TextLiteral(
      "None",
      "BP_LINKS_SERIALIZATION_FORMAT_ENUM_NONE",
      "None"
    );

    /**
     * Int codes 0, 1 and 2 equal the positions of NONE, CSV and XML in the array passed to
     * BP_LINKS_SERIALIZATION_FORMAT_ENUM; a reorder of that array must keep these codes in step.
     */
    public static final int _BP_LINKS_SERIALIZATION_FORMAT_ENUM_NONE = 0;

    public static final TextLiteral BP_LINKS_SERIALIZATION_FORMAT_ENUM_CSV = new TextLiteral(
      "CSV",
      "BP_LINKS_SERIALIZATION_FORMAT_ENUM_CSV",
      "CSV"
    );

    public static final int _BP_LINKS_SERIALIZATION_FORMAT_ENUM_CSV = 1;

    public static final TextLiteral BP_LINKS_SERIALIZATION_FORMAT_ENUM_XML = new TextLiteral(
      "XML",
      "BP_LINKS_SERIALIZATION_FORMAT_ENUM_XML",
      "XML"
    );

    public static final int _BP_LINKS_SERIALIZATION_FORMAT_ENUM_XML = 2;

    /**
     * Groups the three format values in the order None, CSV, XML; the third argument is an empty
     * string.
     */
    public static final BridgeOptionEnumerationLiteral BP_LINKS_SERIALIZATION_FORMAT_ENUM = new BridgeOptionEnumerationLiteral(
      "BP_LINKS_SERIALIZATION_FORMAT_ENUM",
      "BP_LINKS_SERIALIZATION_FORMAT_ENUM",
      "",
      new TextLiteral[]
        {
          BP_LINKS_SERIALIZATION_FORMAT_ENUM_NONE,
          BP_LINKS_SERIALIZATION_FORMAT_ENUM_CSV,
          BP_LINKS_SERIALIZATION_FORMAT_ENUM_XML
        }
    );

    /**
     * Enumerated option built on the three-value enumeration, with NONE as its default, so no
     * links format is chosen unless one is set.
     */
    public static final BridgeOptionLiteral BP_LINKS_SERIALIZATION_FORMAT = new BridgeOptionLiteral(
      "BP_LINKS_SERIALIZATION_FORMAT",
      "BP_LINKS_SERIALIZATION_FORMAT",
      "Links Serialization Format",
      "Links Serialization Format",
      "Enumerated",
      "Links serialization format:\n" +
      "\n" +
      "Specify 'None' if you do not want stitching and lineage links to be generated and serialized.\n" +
      "\n" +
      "Specify 'CSV' to generate and serialize links in CSV format.\n" +
      "\n" +
      "Specify 'XML' to generate and serialize links in XML format.\n",
      BP_LINKS_SERIALIZATION_FORMAT_ENUM,
      BP_LINKS_SERIALIZATION_FORMAT_ENUM_NONE
    );

    /**
     * Message class for texts with three int placeholders; each method turns the ints into decimal
     * strings in order, so 3, 7 and 20 become the array "3", "7", "20" for {0}, {1} and {2}.
     */
    public static class MessageInstance_int_int_int extends MessageLiteral
      {
        public MessageInstance_int_int_int(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
          {
            super(code, name, text, parameters, level, causes);
          }

        /**
         * Prepends the class prefix and an underscore to whatever code the base class reports, so
         * these codes stay apart from other collections' codes.
         */
        public String getGlobalCode()
          {
            return PREFIX + "_" + super.getGlobalCode();
          }

        /**
         * A toString overload taking three ints; it returns only the filled text, with no code in
         * brackets.
         */
        public final String toString(int arg0, int arg1, int arg2)
          {
            return createParameterizedText
              (
                new String[]
                  {
                    String.valueOf(arg0), String.valueOf(arg1), String.valueOf(arg2)
                  }
              );
          }

        /**
         * Builds the filled text and a LogEvent that carries the level, the prefixed global code,
         * and null for the last argument. The same three strings are set again as the event's
         * parameters, and the stack trace is added only when a throwable is given.
         */
        public final LogEvent generateLogEvent(Throwable t, int arg0, int arg1, int arg2)
          {
            String tmpMessage = createParameterizedText
              (
                new String[]
                  {
                    String.valueOf(arg0), String.valueOf(arg1), String.valueOf(arg2)
                  }
              );

            LogEvent event = new LogEvent(tmpMessage, getLevel(), getGlobalCode(), null);
            event.setParameters
              (
                new String[]
                  {
                    String.valueOf(arg0), String.valueOf(arg1), String.valueOf(arg2)
                  }
              );
            if (t != null)
              {
                event.setStackTrace(t);
              }
            return event;
          }

        /**
         * Every log overload ends here: the others only supply MIRLogger.getLogger() for a missing
         * logger and null for a missing throwable.
         */
        public final void log(MIRLogger _logger, Throwable t, int arg0, int arg1, int arg2)
          {
            _logger.log(generateLogEvent(t, arg0, arg1, arg2));
          }

        public final void log(int arg0, int arg1, int arg2)
          {
            log(MIRLogger.getLogger(), null, arg0, arg1, arg2);
          }

        public final void log(MIRLogger _logger, int arg0, int arg1, int arg2)
          {
            log(_logger, null, arg0, arg1, arg2);
          }

        public final void log(Throwable t, int arg0, int arg1, int arg2)
          {
            log(MIRLogger.getLogger(), t, arg0, arg1, arg2);
          }

        /**
         * Returns the filled text with the global code in brackets in front, as "[MPROC_...] "
         * followed by the text.
         */
        public final String getMessage(int arg0, int arg1, int arg2)
          {
            return "[" + getGlobalCode() + "] "
                   + createParameterizedText
              (
                new String[]
                  {
                    String.valueOf(arg0), String.valueOf(arg1), String.valueOf(arg2)
                  }
              );
          }

      }

    /**
     * Status message with three int arguments; for example, log(3, 7, 20) fills it with "3", "7"
     * and "20" in that order.
     */
    public static final MessageInstance_int_int_int MSG_PROCESSING_MODEL_IN_MM = new MessageInstance_int_int_int(
      "1",
      "MSG_PROCESSING_MODEL_IN_MM",
      "Building links in models {0} to {1} of {2}.",
      new TextLiteralParameter[]
        {
          new TextLiteralParameter("0", "int", ""),
          new TextLiteralParameter("1", "int", ""),
          new TextLiteralParameter("2", "int", "")
        },
      "STATUS",
      null
    );

    /**
     * Message class for texts with one String placeholder. The argument goes into the text and the
     * event parameters as given, with no conversion.
     */
    public static class MessageInstance_String extends MessageLiteral
      {
        public MessageInstance_String(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
          {
            super(code, name, text, parameters, level, causes);
          }

        public String getGlobalCode()
          {
            return PREFIX + "_" + super.getGlobalCode();
          }

        public final String toString(String arg0)
          {
            return createParameterizedText
              (
                new String[]
                  {
                    arg0
                  }
              );
          }

        /**
         * Same steps as the three-int version: fill the text, build the event with level and
         * prefixed code, set the one argument as its parameter, and add a stack trace only for a
         * non-null throwable.
         */
        public final LogEvent generateLogEvent(Throwable t, String arg0)
          {
            String tmpMessage = createParameterizedText
              (
                new String[]
                  {
                    arg0
                  }
              );

            LogEvent event = new LogEvent(tmpMessage, getLevel(), getGlobalCode(), null);
            event.setParameters
              (
                new String[]
                  {
                    arg0
                  }
              );
            if (t != null)
              {
                event.setStackTrace(t);
              }
            return event;
          }

        public final void log(MIRLogger _logger, Throwable t, String arg0)
          {
            _logger.log(generateLogEvent(t, arg0));
          }

        public final void log(String arg0)
          {
            log(MIRLogger.getLogger(), null, arg0);
          }

        public final void log(MIRLogger _logger, String arg0)
          {
            log(_logger, null, arg0);
          }

        public final void log(Throwable t, String arg0)
          {
            log(MIRLogger.getLogger(), t, arg0);
          }

        public final String getMessage(String arg0)
          {
            return "[" + getGlobalCode() + "] "
                   + createParameterizedText
              (
                new String[]
                  {
                    arg0
                  }
              );
          }

      }

    /**
     * Only message here at WARNING level; the rest are STATUS.
     */
    public static final MessageInstance_String WRN_STITCHING_WARNINGS_DETECTED = new MessageInstance_String(
      "2",
      "WRN_STITCHING_WARNINGS_DETECTED",
      "Stitching warnings detected during processing {0}",
      new TextLiteralParameter[]
        {
          new TextLiteralParameter("0", "String", "")
        },
      "WARNING",
      null
    );

    /**
     * Status message whose one argument is shown in single quotes in the text.
     */
    public static final MessageInstance_String MSG_LOADING_DIRCTORY_STRUCTURE = new MessageInstance_String(
      "3",
      "MSG_LOADING_DIRCTORY_STRUCTURE",
      "Loading directory structure for building links from '{0}'",
      new TextLiteralParameter[]
        {
          new TextLiteralParameter("0", "String", "")
        },
      "STATUS",
      null
    );

    /**
     * Message class for texts with no placeholders; it fills the text from an empty array.
     */
    public static class MessageInstance extends MessageLiteral
      {
        public MessageInstance(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
          {
            super(code, name, text, parameters, level, causes);
          }

        public String getGlobalCode()
          {
            return PREFIX + "_" + super.getGlobalCode();
          }

        /**
         * Overrides Object.toString as final, so printing one of these messages yields its text
         * rather than the default object string.
         */
        public final String toString()
          {
            return createParameterizedText
              (
                new String[]
                  {
                  }
              );
          }

        /**
         * Unlike the other message classes, this one never calls setParameters, because there are
         * no arguments; only the stack trace is added, and only when one is given.
         */
        public final LogEvent generateLogEvent(Throwable t)
          {
            String tmpMessage = createParameterizedText
              (
                new String[]
                  {
                  }
              );

            LogEvent event = new LogEvent(tmpMessage, getLevel(), getGlobalCode(), null);
            if (t != null)
              {
                event.setStackTrace(t);
              }
            return event;
          }

        public final void log(MIRLogger _logger, Throwable t)
          {
            _logger.log(generateLogEvent(t));
          }

        public final void log()
          {
            log(MIRLogger.getLogger(), null);
          }

        public final void log(MIRLogger _logger)
          {
            log(_logger, null);
          }

        public final void log(Throwable t)
          {
            log(MIRLogger.getLogger(), t);
          }

        public final String getMessage()
          {
            return "[" + getGlobalCode() + "] "
                   + createParameterizedText
              (
                new String[]
                  {
                  }
              );
          }

      }

    public static final MessageInstance MSG_BUILDING_LINKS_COMPLETED = new MessageInstance(
      "4",
      "MSG_BUILDING_LINKS_COMPLETED",
      "Completed building links.",
      null,
      "STATUS",
      null
    );

    public static final MessageInstance STS_SUBSETTING_MODEL = new MessageInstance(
      "5",
      "STS_SUBSETTING_MODEL",
      "Subsetting model...",
      null,
      "STATUS",
      null
    );

    public static final MessageInstance STS_SUBSETTING_COMPLETED = new MessageInstance(
      "6",
      "STS_SUBSETTING_COMPLETED",
      "Subsetting completed.",
      null,
      "STATUS",
      null
    );

    public static final MessageInstance STS_DELETING_OBJECTS = new MessageInstance(
      "7",
      "STS_DELETING_OBJECTS",
      "Deleting objects.",
      null,
      "STATUS",
      null
    );

    /**
     * Message class with a mixed signature: the int is turned into a string for {0} and the String
     * goes into {1} as given, so 12 and "view" give the array "12", "view".
     */
    public static class MessageInstance_int_String extends MessageLiteral
      {
        public MessageInstance_int_String(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
          {
            super(code, name, text, parameters, level, causes);
          }

        public String getGlobalCode()
          {
            return PREFIX + "_" + super.getGlobalCode();
          }

        public final String toString(int arg0, String arg1)
          {
            return createParameterizedText
              (
                new String[]
                  {
                    String.valueOf(arg0), arg1
                  }
              );
          }

        /**
         * Same steps as the other event builders, with the two converted arguments set as event
         * parameters in the same order as in the text.
         */
        public final LogEvent generateLogEvent(Throwable t, int arg0, String arg1)
          {
            String tmpMessage = createParameterizedText
              (
                new String[]
                  {
                    String.valueOf(arg0), arg1
                  }
              );

            LogEvent event = new LogEvent(tmpMessage, getLevel(), getGlobalCode(), null);
            event.setParameters
              (
                new String[]
                  {
                    String.valueOf(arg0), arg1
                  }
              );
            if (t != null)
              {
                event.setStackTrace(t);
              }
            return event;
          }

        public final void log(MIRLogger _logger, Throwable t, int arg0, String arg1)
          {
            _logger.log(generateLogEvent(t, arg0, arg1));
          }

        public final void log(int arg0, String arg1)
          {
            log(MIRLogger.getLogger(), null, arg0, arg1);
          }

        public final void log(MIRLogger _logger, int arg0, String arg1)
          {
            log(_logger, null, arg0, arg1);
          }

        public final void log(Throwable t, int arg0, String arg1)
          {
            log(MIRLogger.getLogger(), t, arg0, arg1);
          }

        public final String getMessage(int arg0, String arg1)
          {
            return "[" + getGlobalCode() + "] "
                   + createParameterizedText
              (
                new String[]
                  {
                    String.valueOf(arg0), arg1
                  }
              );
          }

      }

    /**
     * Status message taking a count and a String, matching the int and String placeholder types
     * declared below it.
     */
    public static final MessageInstance_int_String STS_PARSING_EXPRESSIONS = new MessageInstance_int_String(
      "8",
      "STS_PARSING_EXPRESSIONS",
      "Parsing {0} expressions in {1}.",
      new TextLiteralParameter[]
        {
          new TextLiteralParameter("0", "int", ""),
          new TextLiteralParameter("1", "String", "")
        },
      "STATUS",
      null
    );

    // Option and message literals are not TextLiteral subtypes, so they go in through the raw list.
    static
      {
        ((ArrayList) ALL_LITERALS).add(BP_ANNOTATION_FILE);
        ((ArrayList) ALL_LITERALS).add(BP_SUBSET_FILE);
        ((ArrayList) ALL_LITERALS).add(BP_DIAGRAMS_DIR);
        ((ArrayList) ALL_LITERALS).add(BP_PARSE_EXPRESSIONS);

        // The enumeration values are added right after the four options and just before the
        // enumeration literal that holds them.
        ALL_LITERALS.add(BP_LINKS_SERIALIZATION_FORMAT_ENUM_NONE);
        ALL_LITERALS.add(BP_LINKS_SERIALIZATION_FORMAT_ENUM_CSV);
        ALL_LITERALS.add(BP_LINKS_SERIALIZATION_FORMAT_ENUM_XML);
        ((ArrayList) ALL_LITERALS).add(BP_LINKS_SERIALIZATION_FORMAT_ENUM);

        ((ArrayList) ALL_LITERALS).add(BP_LINKS_SERIALIZATION_FORMAT);
        ((ArrayList) ALL_LITERALS).add(MSG_PROCESSING_MODEL_IN_MM);
        ((ArrayList) ALL_LITERALS).add(WRN_STITCHING_WARNINGS_DETECTED);
        ((ArrayList) ALL_LITERALS).add(MSG_LOADING_DIRCTORY_STRUCTURE);
        ((ArrayList) ALL_LITERALS).add(MSG_BUILDING_LINKS_COMPLETED);
        ((ArrayList) ALL_LITERALS).add(STS_SUBSETTING_MODEL);
        ((ArrayList) ALL_LITERALS).add(STS_SUBSETTING_COMPLETED);
        ((ArrayList) ALL_LITERALS).add(STS_DELETING_OBJECTS);
        ((ArrayList) ALL_LITERALS).add(STS_PARSING_EXPRESSIONS);
        // Runs after all seventeen adds. Any lookup the inherited loader makes through
        // listAllTextLiterals during this call sees the full list; moving this call above the adds
        // would leave it a partial list.
        new MPROC().loadLocalizations();
      }

    /**
     * Returns the shared static list itself, so every instance, including the one made in the
     * static block, sees the same literals.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals()
      {
        return ALL_LITERALS;
      }
  }
