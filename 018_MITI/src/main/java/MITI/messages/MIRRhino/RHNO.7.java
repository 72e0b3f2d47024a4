package MITI.messages.MIRRhino;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

/**
 * Message catalog for the RHNO collection. Each nested MessageInstance_* class is named after its
 * argument types in placeholder order, and each constant must use the class whose signature
 * matches its TextLiteralParameter list, index for index. All constants are created once, when
 * this class is initialized.
 */
public class RHNO extends TextLiteralsCollection
{
    /**
     * Message shape taking (int, int, String, String) for {0}..{3}. Used by the JavaScript error
     * and warning entries.
     */
    public static class MessageInstance_int_int_String_String extends MessageLiteral
    {
        public MessageInstance_int_int_String_String(
             String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses
            )
        {
            super(code, name, text, parameters, level, possibleCauses);
        }

        /**
         * Returns the base value with "RHNO_" in front. Every nested class repeats this override,
         * so all messages in this collection share the prefix. This method is not final, unlike
         * the rest of the class.
         */
        public String getGlobalCode()
        {
            return "RHNO_" + super.getGlobalCode();
        }

        /**
         * Argument order follows the placeholders: the two ints fill {0} and {1} as decimal text,
         * and the Strings fill {2} and {3}.
         */
        public final String toString(int arg0, int arg1, String arg2, String arg3)
        {
            return createParameterizedText(new String[] { String.valueOf(arg0), String.valueOf(arg1), arg2, arg3 });
        }

        public final LogEvent generateLogEvent(Throwable throwable, int arg0, int arg1, String arg2, String arg3)
        {
            // The text and the parameter array are built from the same values, so the event's text
            // and its parameters always agree. Ints become decimal text, and Strings pass through
            // unchanged, null included.
            String messageText = createParameterizedText(new String[] { String.valueOf(arg0), String.valueOf(arg1), arg2, arg3 });
            LogEvent logEvent = new LogEvent(messageText, getLevel(), getGlobalCode(), null);
            // The event keeps the raw parameter strings alongside the finished text. For example,
            // (12, 5, msg, script) stores {"12", "5", msg, script}.
            logEvent.setParameters(
                new String[] { String.valueOf(arg0), String.valueOf(arg1), arg2, arg3 }
                );
            // A trace is attached only when a throwable is supplied. A null throwable just yields
            // an event without one, and nothing is thrown.
            if (throwable != null)
            {
                logEvent.setStackTrace(throwable);
            }
            return logEvent;
        }

        /**
         * Full overload that every other log variant delegates to. The event is always built here
         * before it is handed to the logger.
         */
        public final void log(MIRLogger logger, Throwable throwable, int arg0, int arg1, String arg2, String arg3)
        {
            logger.log(generateLogEvent(throwable, arg0, arg1, arg2, arg3));
        }

        public final void log(int arg0, int arg1, String arg2, String arg3)
        {
            // With no logger given, the event goes to MIRLogger.getLogger(). The cast pins the
            // null to the Throwable slot of the full overload, so no stack trace is attached.
            log(MIRLogger.getLogger(), (Throwable) null, arg0, arg1, arg2, arg3);
        }

        public final void log(MIRLogger logger, int arg0, int arg1, String arg2, String arg3)
        {
            log(logger, (Throwable) null, arg0, arg1, arg2, arg3);
        }

        /**
         * A caller passing a literal null as the first argument must cast it. This overload and
         * the MIRLogger one both accept null, so an uncast null call is ambiguous and does not
         * compile.
         */
        public final void log(Throwable throwable, int arg0, int arg1, String arg2, String arg3)
        {
            log(MIRLogger.getLogger(), throwable, arg0, arg1, arg2, arg3);
        }

        /**
         * Same text as toString(...), but preceded by "[", the global code and "] ". This puts the
         * code inside the string, whereas generateLogEvent keeps it as a separate field.
         */
        public final String getMessage(int arg0, int arg1, String arg2, String arg3)
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { String.valueOf(arg0), String.valueOf(arg1), arg2, arg3 });
        }


    }

    /**
     * Parameter names "0".."3" and their declared types line up with the placeholders in the text
     * and with the argument order of MessageInstance_int_int_String_String. Changing the
     * placeholder count in the text without changing the class breaks that alignment.
     */
    public static final MessageInstance_int_int_String_String ERR_JSCRIPT_ERROR = new MessageInstance_int_int_String_String(
        "1",                                                   // Code
        "ERR_JSCRIPT_ERROR",                                   // Name
        "JavaScript error at {0}:{1}: \'{2}\'. Script text: \'{3}\'.", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "int", ""),
            new TextLiteralParameter("1", "int", ""),
            new TextLiteralParameter("2", "String", ""),
            new TextLiteralParameter("3", "String", "") },
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );
    /**
     * Same shape and parameters as ERR_JSCRIPT_ERROR. Only the code, text and level ("WARNING")
     * differ.
     */
    public static final MessageInstance_int_int_String_String WRN_JSCRIPT_WARNING = new MessageInstance_int_int_String_String(
        "2",                                                   // Code
        "WRN_JSCRIPT_WARNING",                                   // Name
        "JavaScript warning at {0}:{1}: \'{2}\'. Script text: \'{3}\'.", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "int", ""),
            new TextLiteralParameter("1", "int", ""),
            new TextLiteralParameter("2", "String", ""),
            new TextLiteralParameter("3", "String", "") },
        "WARNING",                                               // Log event level
        null                                                   // Possible causes
        );

    /**
     * Message shape with a single String for {0}. Most single-value messages and the print family
     * use it.
     */
    public static class MessageInstance_String extends MessageLiteral
    {
        public MessageInstance_String(
             String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses
            )
        {
            super(code, name, text, parameters, level, possibleCauses);
        }

        public String getGlobalCode()
        {
            return "RHNO_" + super.getGlobalCode();
        }

        /**
         * The value goes into the one-element array unchanged, so a null argument reaches
         * createParameterizedText as null.
         */
        public final String toString(String arg0)
        {
            return createParameterizedText(new String[] { arg0 });
        }

        public final LogEvent generateLogEvent(Throwable throwable, String arg0)
        {
            String messageText = createParameterizedText(new String[] { arg0 });
            LogEvent logEvent = new LogEvent(messageText, getLevel(), getGlobalCode(), null);
            logEvent.setParameters(
                new String[] { arg0 }
                );
            if (throwable != null)
            {
                logEvent.setStackTrace(throwable);
            }
            return logEvent;
        }

        public final void log(MIRLogger logger, Throwable throwable, String arg0)
        {
            logger.log(generateLogEvent(throwable, arg0));
        }

        /**
         * Shortest form: default logger and no throwable.
         */
        public final void log(String arg0)
        {
            log(MIRLogger.getLogger(), (Throwable) null, arg0);
        }

        public final void log(MIRLogger logger, String arg0)
        {
            log(logger, (Throwable) null, arg0);
        }

        /**
         * Uses the default logger but keeps the throwable, so the event carries its stack trace.
         */
        public final void log(Throwable throwable, String arg0)
        {
            log(MIRLogger.getLogger(), throwable, arg0);
        }

        public final String getMessage(String arg0)
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { arg0 });
        }


    }

    /**
     * The text is just "{0}", so the message is the caller's string. MSG_PRINT, MSG_PRINT_ERROR,
     * MSG_PRINT_WARNING and MSG_PRINT_STATUS differ only in code and level, so choosing the
     * constant chooses the severity.
     */
    public static final MessageInstance_String MSG_PRINT = new MessageInstance_String(
        "3",                                                   // Code
        "MSG_PRINT",                                   // Name
        "{0}", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", "") },
        "INFO",                                               // Log event level
        null                                                   // Possible causes
        );

    /**
     * Message shape taking (String, int, String) for {0}..{2}. The int sits in the middle
     * position.
     */
    public static class MessageInstance_String_int_String extends MessageLiteral
    {
        public MessageInstance_String_int_String(
             String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses
            )
        {
            super(code, name, text, parameters, level, possibleCauses);
        }

        public String getGlobalCode()
        {
            return "RHNO_" + super.getGlobalCode();
        }

        public final String toString(String arg0, int arg1, String arg2)
        {
            return createParameterizedText(new String[] { arg0, String.valueOf(arg1), arg2 });
        }

        public final LogEvent generateLogEvent(Throwable throwable, String arg0, int arg1, String arg2)
        {
            String messageText = createParameterizedText(new String[] { arg0, String.valueOf(arg1), arg2 });
            LogEvent logEvent = new LogEvent(messageText, getLevel(), getGlobalCode(), null);
            logEvent.setParameters(
                new String[] { arg0, String.valueOf(arg1), arg2 }
                );
            if (throwable != null)
            {
                logEvent.setStackTrace(throwable);
            }
            return logEvent;
        }

        public final void log(MIRLogger logger, Throwable throwable, String arg0, int arg1, String arg2)
        {
            logger.log(generateLogEvent(throwable, arg0, arg1, arg2));
        }

        public final void log(String arg0, int arg1, String arg2)
        {
            log(MIRLogger.getLogger(), (Throwable) null, arg0, arg1, arg2);
        }

        public final void log(MIRLogger logger, String arg0, int arg1, String arg2)
        {
            log(logger, (Throwable) null, arg0, arg1, arg2);
        }

        public final void log(Throwable throwable, String arg0, int arg1, String arg2)
        {
            log(MIRLogger.getLogger(), throwable, arg0, arg1, arg2);
        }

        public final String getMessage(String arg0, int arg1, String arg2)
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { arg0, String.valueOf(arg1), arg2 });
        }


    }

    /**
     * {1} is an int argument position. For example, 2 is converted to "2" and fills "#{1}".
     */
    public static final MessageInstance_String_int_String ERR_MISSING_ARGUMENT = new MessageInstance_String_int_String(
        "4",                                                   // Code
        "ERR_MISSING_ARGUMENT",                                   // Name
        "Function call to \'{0}\' is missing required argument #{1}: {2}", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "int", ""),
            new TextLiteralParameter("2", "String", "") },
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );
    public static final MessageInstance_String ERR_PATH_DOESNT_EXIST = new MessageInstance_String(
        "7",                                                   // Code
        "ERR_PATH_DOESNT_EXIST",                                   // Name
        "Specified repository path does not exist: \'{0}\'", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", "") },
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );

    /**
     * Message shape for texts without placeholders. It has no argument overloads, and its
     * generateLogEvent never sets parameters.
     */
    public static class MessageInstance extends MessageLiteral
    {
        public MessageInstance(
             String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses
            )
        {
            super(code, name, text, parameters, level, possibleCauses);
        }

        public String getGlobalCode()
        {
            return "RHNO_" + super.getGlobalCode();
        }

        /**
         * Unlike the overloads with arguments in the other nested classes, this toString()
         * overrides Object.toString, so printing or concatenating a MessageInstance constant
         * yields its message text. For the classes with arguments, string conversion of a constant
         * never goes through their toString(...) overloads.
         */
        public final String toString()
        {
            return createParameterizedText(new String[0]);
        }

        public final LogEvent generateLogEvent(Throwable throwable)
        {
            // No setParameters call: this message has no placeholders, so the event carries only
            // text, level and global code.
            String messageText = createParameterizedText(new String[0]);
            LogEvent logEvent = new LogEvent(messageText, getLevel(), getGlobalCode(), null);
            if (throwable != null)
            {
                logEvent.setStackTrace(throwable);
            }
            return logEvent;
        }

        public final void log(MIRLogger logger, Throwable throwable)
        {
            logger.log(generateLogEvent(throwable));
        }

        /**
         * Shortest form: default logger and no throwable.
         */
        public final void log()
        {
            log(MIRLogger.getLogger(), (Throwable) null);
        }

        public final void log(MIRLogger logger)
        {
            log(logger, (Throwable) null);
        }

        /**
         * As with the other classes, log(null) is ambiguous between the MIRLogger and Throwable
         * forms and needs a cast at the call site.
         */
        public final void log(Throwable throwable)
        {
            log(MIRLogger.getLogger(), throwable);
        }

        public final String getMessage()
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
        }


    }

 

    /**
     * No placeholders, so the parameters array is null. The MessageInstance methods always pass an
     * empty array to createParameterizedText.
     */
    public static final MessageInstance ERR_NOT_LOGGED_IN = new MessageInstance(
        "12",                                                   // Code
        "ERR_NOT_LOGGED_IN",                                   // Name
        "User is not logged in.", // Message text
        null,                            // Message text parameters
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );

   
    public static final MessageInstance_String ERR_NO_HELP = new MessageInstance_String(
        "14",                                                   // Code
        "ERR_NO_HELP",                                   // Name
        "No help available for the specified topic: \'{0}\'", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", "") },
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );
    public static final MessageInstance_String ERR_INVALID_FOLDER_NAME = new MessageInstance_String(
        "15",                                                   // Code
        "ERR_INVALID_FOLDER_NAME",                                   // Name
        "Folder name \'{0}\' is not valid.", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", "") },
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );

   
    public static final MessageInstance ERR_CALL_STATISTICS_WAS_NOT_RECORDED = new MessageInstance(
        "16",                                                   // Code
        "ERR_CALL_STATISTICS_WAS_NOT_RECORDED",                                   // Name
        "JavaScrip calls execution statistics was not recorded.", // Message text
        null,                            // Message text parameters
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );
    public static final MessageInstance ERR_FAILED_TO_CREATE_TEMP_DIR = new MessageInstance(
        "17",                                                   // Code
        "ERR_FAILED_TO_CREATE_TEMP_DIR",                                   // Name
        "Cannot create temporary directory.", // Message text
        null,                            // Message text parameters
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );

    /**
     * Message shape taking (int, String, String) for {0}..{2}.
     */
    public static class MessageInstance_int_String_String extends MessageLiteral
    {
        public MessageInstance_int_String_String(
             String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses
            )
        {
            super(code, name, text, parameters, level, possibleCauses);
        }

        public String getGlobalCode()
        {
            return "RHNO_" + super.getGlobalCode();
        }

        public final String toString(int arg0, String arg1, String arg2)
        {
            return createParameterizedText(new String[] { String.valueOf(arg0), arg1, arg2 });
        }

        public final LogEvent generateLogEvent(Throwable throwable, int arg0, String arg1, String arg2)
        {
            String messageText = createParameterizedText(new String[] { String.valueOf(arg0), arg1, arg2 });
            LogEvent logEvent = new LogEvent(messageText, getLevel(), getGlobalCode(), null);
            logEvent.setParameters(
                new String[] { String.valueOf(arg0), arg1, arg2 }
                );
            if (throwable != null)
            {
                logEvent.setStackTrace(throwable);
            }
            return logEvent;
        }

        public final void log(MIRLogger logger, Throwable throwable, int arg0, String arg1, String arg2)
        {
            logger.log(generateLogEvent(throwable, arg0, arg1, arg2));
        }

        public final void log(int arg0, String arg1, String arg2)
        {
            log(MIRLogger.getLogger(), (Throwable) null, arg0, arg1, arg2);
        }

        public final void log(MIRLogger logger, int arg0, String arg1, String arg2)
        {
            log(logger, (Throwable) null, arg0, arg1, arg2);
        }

        public final void log(Throwable throwable, int arg0, String arg1, String arg2)
        {
            log(MIRLogger.getLogger(), throwable, arg0, arg1, arg2);
        }

        public final String getMessage(int arg0, String arg1, String arg2)
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { String.valueOf(arg0), arg1, arg2 });
        }


    }

    /**
     * The int fills {0} (the parameter position) and the two Strings fill {1} and {2}, matching
     * MessageInstance_int_String_String.
     */
    public static final MessageInstance_int_String_String ERR_UNSUPPORTED_PARAM_TYPE = new MessageInstance_int_String_String(
        "18",                                                   // Code
        "ERR_UNSUPPORTED_PARAM_TYPE",                                   // Name
        "Parameter #{0} type \'{1}\' is not supported. Expected type is \'{2}\'.", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "int", ""),
            new TextLiteralParameter("1", "String", ""),
            new TextLiteralParameter("2", "String", "") },
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );

    /**
     * Message shape taking two Strings for {0} and {1}.
     */
    public static class MessageInstance_String_String extends MessageLiteral
    {
        public MessageInstance_String_String(
             String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses
            )
        {
            super(code, name, text, parameters, level, possibleCauses);
        }

        public String getGlobalCode()
        {
            return "RHNO_" + super.getGlobalCode();
        }

        public final String toString(String arg0, String arg1)
        {
            return createParameterizedText(new String[] { arg0, arg1 });
        }

        public final LogEvent generateLogEvent(Throwable throwable, String arg0, String arg1)
        {
            String messageText = createParameterizedText(new String[] { arg0, arg1 });
            LogEvent logEvent = new LogEvent(messageText, getLevel(), getGlobalCode(), null);
            logEvent.setParameters(
                new String[] { arg0, arg1 }
                );
            if (throwable != null)
            {
                logEvent.setStackTrace(throwable);
            }
            return logEvent;
        }

        public final void log(MIRLogger logger, Throwable throwable, String arg0, String arg1)
        {
            logger.log(generateLogEvent(throwable, arg0, arg1));
        }

        public final void log(String arg0, String arg1)
        {
            log(MIRLogger.getLogger(), (Throwable) null, arg0, arg1);
        }

        public final void log(MIRLogger logger, String arg0, String arg1)
        {
            log(logger, (Throwable) null, arg0, arg1);
        }

        public final void log(Throwable throwable, String arg0, String arg1)
        {
            log(MIRLogger.getLogger(), throwable, arg0, arg1);
        }

        public final String getMessage(String arg0, String arg1)
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { arg0, arg1 });
        }


    }

    /**
     * Both placeholders are Strings, so an object ID is passed as text, not as a number.
     */
    public static final MessageInstance_String_String ERR_UNSUPPORTED_OBJECT_TYPE = new MessageInstance_String_String(
        "19",                                                   // Code
        "ERR_UNSUPPORTED_OBJECT_TYPE",                                   // Name
        "Object with ID=\'{0}\' is of unsupported type \'{1}\'.", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "") },
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );

    /**
     * Progress message at level "STATUS" with no parameters. Log it with the no-argument log().
     */
    public static final MessageInstance MSG_COLLECTING_OBJECTS_FOR_EXPORT = new MessageInstance(
        "20",                                                   // Code
        "MSG_COLLECTING_OBJECTS_FOR_EXPORT",                                   // Name
        "Collecting repository objects list for exporting...", // Message text
        null,                            // Message text parameters
        "STATUS",                                               // Log event level
        null                                                   // Possible causes
        );

    /**
     * Progress message at level "STATUS" with no parameters, like
     * MSG_COLLECTING_OBJECTS_FOR_EXPORT.
     */
    public static final MessageInstance MSG_ADDING_DEPENDENT_OBJECTS_FOR_EXPORT = new MessageInstance(
        "21",                                                   // Code
        "MSG_ADDING_DEPENDENT_OBJECTS_FOR_EXPORT",                                   // Name
        "Collecting dependent repository objects to the list for exporting...", // Message text
        null,                            // Message text parameters
        "STATUS",                                               // Log event level
        null                                                   // Possible causes
        );

  
    /**
     * Progress message at level "STATUS". The String names the object whose script is being
     * generated.
     */
    public static final MessageInstance_String MSG_GENERATING_SCRIPT_FOR_OBJECT = new MessageInstance_String(
        "23",                                                   // Code
        "MSG_GENERATING_SCRIPT_FOR_OBJECT",                                   // Name
        "Generating script for: {0}", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", "") },
        "STATUS",                                               // Log event level
        null                                                   // Possible causes
        );

    public static final MessageInstance_String ERR_SCRIPT_ERROR = new MessageInstance_String(
        "25",                                                   // Code
        "ERR_SCRIPT_ERROR",                                   // Name
        "Script execution error: {0}", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", "") },
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );

    /**
     * Message shape taking (int, int, String) for {0}..{2}. Used by restore progress and summary
     * messages.
     */
    public static class MessageInstance_int_int_String extends MessageLiteral
    {
        public MessageInstance_int_int_String(
             String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses
            )
        {
            super(code, name, text, parameters, level, possibleCauses);
        }

        public String getGlobalCode()
        {
            return "RHNO_" + super.getGlobalCode();
        }

        public final String toString(int arg0, int arg1, String arg2)
        {
            return createParameterizedText(new String[] { String.valueOf(arg0), String.valueOf(arg1), arg2 });
        }

        public final LogEvent generateLogEvent(Throwable throwable, int arg0, int arg1, String arg2)
        {
            String messageText = createParameterizedText(new String[] { String.valueOf(arg0), String.valueOf(arg1), arg2 });
            LogEvent logEvent = new LogEvent(messageText, getLevel(), getGlobalCode(), null);
            logEvent.setParameters(
                new String[] { String.valueOf(arg0), String.valueOf(arg1), arg2 }
                );
            if (throwable != null)
            {
                logEvent.setStackTrace(throwable);
            }
            return logEvent;
        }

        public final void log(MIRLogger logger, Throwable throwable, int arg0, int arg1, String arg2)
        {
            logger.log(generateLogEvent(throwable, arg0, arg1, arg2));
        }

        public final void log(int arg0, int arg1, String arg2)
        {
            log(MIRLogger.getLogger(), (Throwable) null, arg0, arg1, arg2);
        }

        public final void log(MIRLogger logger, int arg0, int arg1, String arg2)
        {
            log(logger, (Throwable) null, arg0, arg1, arg2);
        }

        public final void log(Throwable throwable, int arg0, int arg1, String arg2)
        {
            log(MIRLogger.getLogger(), throwable, arg0, arg1, arg2);
        }

        public final String getMessage(int arg0, int arg1, String arg2)
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { String.valueOf(arg0), String.valueOf(arg1), arg2 });
        }


    }

    /**
     * {0} and {1} are ints, but {2} is declared "String" and the class takes a String there.
     * Callers therefore pass the third count already as text.
     */
    public static final MessageInstance_int_int_String MSG_RESTORE__FINAL_STATISTICS = new MessageInstance_int_int_String(
        "29",                                                   // Code
        "MSG_RESTORE__FINAL_STATISTICS",                                   // Name
        "Imported {0} objects; failed to import {1} models or configurations; reused {2} objects.", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "int", ""),
            new TextLiteralParameter("1", "int", ""),
            new TextLiteralParameter("2", "String", "") },
        "STATUS",                                               // Log event level
        null                                                   // Possible causes
        );
    public static final MessageInstance MSG_RESTORE__SUCCESS = new MessageInstance(
        "30",                                                   // Code
        "MSG_RESTORE__SUCCESS",                                   // Name
        "Successfully restored all objects.", // Message text
        null,                            // Message text parameters
        "STATUS",                                               // Log event level
        null                                                   // Possible causes
        );

    /**
     * Message shape taking (int, String) for {0} and {1}.
     */
    public static class MessageInstance_int_String extends MessageLiteral
    {
        public MessageInstance_int_String(
             String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses
            )
        {
            super(code, name, text, parameters, level, possibleCauses);
        }

        public String getGlobalCode()
        {
            return "RHNO_" + super.getGlobalCode();
        }

        public final String toString(int arg0, String arg1)
        {
            return createParameterizedText(new String[] { String.valueOf(arg0), arg1 });
        }

        public final LogEvent generateLogEvent(Throwable throwable, int arg0, String arg1)
        {
            String messageText = createParameterizedText(new String[] { String.valueOf(arg0), arg1 });
            LogEvent logEvent = new LogEvent(messageText, getLevel(), getGlobalCode(), null);
            logEvent.setParameters(
                new String[] { String.valueOf(arg0), arg1 }
                );
            if (throwable != null)
            {
                logEvent.setStackTrace(throwable);
            }
            return logEvent;
        }

        public final void log(MIRLogger logger, Throwable throwable, int arg0, String arg1)
        {
            logger.log(generateLogEvent(throwable, arg0, arg1));
        }

        public final void log(int arg0, String arg1)
        {
            log(MIRLogger.getLogger(), (Throwable) null, arg0, arg1);
        }

        public final void log(MIRLogger logger, int arg0, String arg1)
        {
            log(logger, (Throwable) null, arg0, arg1);
        }

        public final void log(Throwable throwable, int arg0, String arg1)
        {
            log(MIRLogger.getLogger(), throwable, arg0, arg1);
        }

        public final String getMessage(int arg0, String arg1)
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { String.valueOf(arg0), arg1 });
        }


    }

    /**
     * {0} is an int and {1} is a String, in that order. The class signature
     * MessageInstance_int_String must match.
     */
    public static final MessageInstance_int_String ERR_RESTORE__FAILURE = new MessageInstance_int_String(
        "31",                                                   // Code
        "ERR_RESTORE__FAILURE",                                   // Name
        "Restoring object had failed. {0} exceptions detected; {1} import failures detected.", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "int", ""),
            new TextLiteralParameter("1", "String", "") },
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );

    /**
     * For example, log(3, 10, name) stores parameters {"3", "10", name} for "Restoring object {0}
     * of {1}".
     */
    public static final MessageInstance_int_int_String MSG_RESTORE__RESTORING_OBJECT = new MessageInstance_int_int_String(
        "32",                                                   // Code
        "MSG_RESTORE__RESTORING_OBJECT",                                   // Name
        "Restoring object {0} of {1}. Original object: {2}", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "int", ""),
            new TextLiteralParameter("1", "int", ""),
            new TextLiteralParameter("2", "String", "") },
        "STATUS",                                               // Log event level
        null                                                   // Possible causes
        );

   
    /**
     * Logged at "INFO", unlike the "STATUS" progress line for the same restore run.
     */
    public static final MessageInstance_String MSG_RESTORE__RESTORED_OBJECT = new MessageInstance_String(
        "33",                                                   // Code
        "MSG_RESTORE__RESTORED_OBJECT",                                   // Name
        "Restored object: {0}", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", "") },
        "INFO",                                               // Log event level
        null                                                   // Possible causes
        );
   
    public static final MessageInstance_String MSG_RESTORE__REUSED_OBJECT = new MessageInstance_String(
        "34",                                                   // Code
        "MSG_RESTORE__REUSED_OBJECT",                                   // Name
        "Reused object: {0}", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", "") },
        "INFO",                                               // Log event level
        null                                                   // Possible causes
        );

    public static final MessageInstance MSG_RESTORE__FAILED_TO_RESTORE_OBJECT = new MessageInstance(
        "35",                                                   // Code
        "MSG_RESTORE__FAILED_TO_RESTORE_OBJECT",                                   // Name
        "Failed to restore object.", // Message text
        null,                            // Message text parameters
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );
  
    public static final MessageInstance ERR_FAILED_TO_RETRIEVE_VERSION = new MessageInstance(
        "36",                                                   // Code
        "ERR_FAILED_TO_RETRIEVE_VERSION",                                   // Name
        "Failed to retrieve model data.", // Message text
        null,                            // Message text parameters
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );
    /**
     * Same "{0}" text as MSG_PRINT, logged at level "ERROR".
     */
    public static final MessageInstance_String MSG_PRINT_ERROR = new MessageInstance_String(
        "37",                                                   // Code
        "MSG_PRINT_ERROR",                                   // Name
        "{0}", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", "") },
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );

    /**
     * Same "{0}" text as MSG_PRINT, logged at level "WARNING".
     */
    public static final MessageInstance_String MSG_PRINT_WARNING = new MessageInstance_String(
        "38",                                                   // Code
        "MSG_PRINT_WARNING",                                   // Name
        "{0}", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", "") },
        "WARNING",                                               // Log event level
        null                                                   // Possible causes
        );

     /**
      * Same "{0}" text as MSG_PRINT, logged at level "STATUS".
      */
     public static final MessageInstance_String MSG_PRINT_STATUS = new MessageInstance_String(
        "39",                                                   // Code
        "MSG_PRINT_STATUS",                                   // Name
        "{0}", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", "") },
        "STATUS",                                               // Log event level
        null                                                   // Possible causes
        );

    
    public static final MessageInstance ERR_NOT_A_VERSION = new MessageInstance(
        "56",                                                   // Code
        "ERR_NOT_A_VERSION",                                   // Name
        "Object is not a version.", // Message text
        null,                            // Message text parameters
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );
 
 

    public static final MessageInstance ERR_UNSUPPORTED_COMMAND = new MessageInstance(
        "58",                                                   // Code
        "ERR_UNSUPPORTED_COMMAND",                                   // Name
        "This command is not supported in current context.", // Message text
        null,                            // Message text parameters
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );

  
    /**
     * Logged at "WARNING", not "ERROR". {0} is the object and {1} the reason, both passed as
     * Strings.
     */
    public static final MessageInstance_String_String MSG_RESTORE__FAILED_ACL = new MessageInstance_String_String(
        "59",                                                   // Code
        "MSG_RESTORE__FAILED_ACL",                                   // Name
        "Failed to restore access rights for an object {0}. Reason: {1}", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "") },
        "WARNING",                                               // Log event level
        null                                                   // Possible causes
        );
 

    public static final MessageInstance_String ERR_INVALID_STORE_MODEL = new MessageInstance_String(
        "60",                                                   // Code
        "ERR_INVALID_STORE_MODEL",                                   // Name
        "Invalid store model with ID=\'{0}\'.", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", "") },
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );
 
    public static final MessageInstance_String ERR_SCHEMA_NOT_FOUND = new MessageInstance_String(
        "61",                                                   // Code
        "ERR_SCHEMA_NOT_FOUND",                                   // Name
        "Cannot find schema with name \'{0}\' in the store model.", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", "") },
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );
  

    /**
     * No placeholders, so it uses the MessageInstance shape. Its log event has text, level and
     * code only.
     */
    public static final MessageInstance ERR_REPRESENTED_VERSION_NOT_FOUND = new MessageInstance(
        "62",                                                   // Code
        "ERR_REPRESENTED_VERSION_NOT_FOUND",                                   // Name
        "Content does not have a published version.", // Message text
        null,                            // Message text parameters
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );
 
}
