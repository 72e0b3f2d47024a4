/*
 * Declares the localized texts of an Informatica Developer export bridge: its description, the
 * Version, File and Installation directory options with their defaults, and a set of status and
 * fatal messages. Each literal is a static constant. The static block at the end collects them
 * into ALL_LITERALS in declaration order and then loads localizations, and listAllTextLiterals
 * returns that same list to the TextLiteralsCollection base. The message classes prefix their
 * inherited code with PREFIX and offer log overloads. All of these build a LogEvent and hand it to
 * an MIRLogger, either the one given or MIRLogger.getLogger().
 */
package MITI.messages.MIRInformaticaDesigner;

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

public class MBE_IDES extends TextLiteralsCollection
{
	/**
	 * This list is declared before every literal and before the static block. Static initializers
	 * run in text order, so the list exists by the time the block fills it.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList  <TextLiteral>();
	/**
	 * Cached once so the nested message classes can build global codes from a field. It holds the
	 * same value prefix() returns.
	 */
	private static final String PREFIX = prefix();
	public static String prefix()
	  {
	    return "MBE_IDES";
	  }

	  public String getPrefix()
	  {
		// Always returns this collection's own prefix
	    return prefix();
	  }

	  /**
	   * A fixed document id that does not depend on the prefix.
	   */
	  protected String getDocumentId()
	  {
	    return "MIRInformaticaDeveloperExport";
	  }

	/**
	 * A text literal whose toString always yields its parameterized text. It is used here for the
	 * bridge description and the option defaults.
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		public TextInstance(String code, String classSpecificId, String defaultText, TextLiteralParameter[] parameters)
		{
			super(code, classSpecificId, defaultText, parameters);
		}

		@Override
		public final String toString()
		{
			return createParameterizedText();
		}
	}

	/**
	 * Description of the Informatica Developer export bridge.
	 */
	public final static TextInstance BRIDGE_INFORMATICADEVELOPER_EXPORT_DESCRIPTION = new TextInstance(
		"InformaticaDeveloperExportDescription",
		"BRIDGE_INFORMATICADEVELOPER_EXPORT_DESCRIPTION",
		"Importing Informatica Developer metadata objects exported into XML format.\n"
	+ "This bridge requires a java JVM version 1.6.\n\n"
	+ "FREQUENTLY ASKED QUESTIONS \n",
		null);

	// --- BP_VERSION ---------------------------------------------------------------------------------------------------------------
	public final static TextLiteral BP_VERSION_ENUM_LATEST = new TextLiteral("Latest", "BP_VERSION_ENUM_LATEST", "Latest");
	/**
	 * Each _BP_VERSION_ENUM_* int is the index of its literal in the BP_VERSION_ENUM array below;
	 * for example, 9.5 sits at position 3. Reordering that array without renumbering these ints
	 * breaks the match.
	 */
	public final static int _BP_VERSION_ENUM_LATEST = 0;
	public final static TextLiteral BP_VERSION_ENUM_10_0 = new TextLiteral("10.0", "BP_VERSION_ENUM_10_0", "10.0");
	public final static int _BP_VERSION_ENUM_10_0 = 1;
	public final static TextLiteral BP_VERSION_ENUM_9_6 = new TextLiteral("9.6", "BP_VERSION_ENUM_9_6", "9.6");
	public final static int _BP_VERSION_ENUM_9_6 = 2;
	public final static TextLiteral BP_VERSION_ENUM_9_5 = new TextLiteral("9.5", "BP_VERSION_ENUM_9_5", "9.5");
	public final static int _BP_VERSION_ENUM_9_5 = 3;
	public final static TextLiteral BP_VERSION_ENUM_9_1 = new TextLiteral("9.1", "BP_VERSION_ENUM_9_1", "9.1");
	public final static int _BP_VERSION_ENUM_9_1 = 4;
	public final static TextLiteral BP_VERSION_ENUM_9_0 = new TextLiteral("9.0", "BP_VERSION_ENUM_9_0", "9.0");
	public final static int _BP_VERSION_ENUM_9_0 = 5;

	/**
	 * The entry order here defines the indices above. Latest comes first, and the remaining
	 * versions run from newest to oldest.
	 */
	public final static BridgeOptionEnumerationLiteral BP_VERSION_ENUM = new BridgeOptionEnumerationLiteral(
	                 "BP_VERSION_ENUM", "BP_VERSION_ENUM", "", new TextLiteral[] {
	                		 BP_VERSION_ENUM_LATEST,
	                		 BP_VERSION_ENUM_10_0,
	                		 BP_VERSION_ENUM_9_6,
	                		 BP_VERSION_ENUM_9_5,
	                		 BP_VERSION_ENUM_9_1,
	                		 BP_VERSION_ENUM_9_0
	                 });


	/**
	 * <B>Label:</B>&nbsp;Version
	 *
	 * <B>Description:</B>
	 * <BR>&nbsp;&nbsp;Select here the version of the tool you want to connect to.
	 * <P>
	 * This software version must be installed on the computer running this bridge.
	 * <P>
	 *
	 * @see #BP_VERSION_ENUM
	 */
	public final static BridgeOptionLiteral BP_VERSION = new BridgeOptionLiteral(
	                 "BP_VERSION", "BP_VERSION", "Version",
	                 "Version", "Enumerated",
	                 "Select here the version of the tool you want to connect to.\n\n"
	                 + "This software version must be installed on the computer running this bridge.\n",
	                 BP_VERSION_ENUM, BP_VERSION_ENUM_LATEST);

	// --- BP_FILE ---------------------------------------------------------------------------------------------------------------

	// Default for File path:
	/**
	 * Default of Text Literal "BP_FILE_DEFAULT".
	 *
	 * Description:
	 * <BR>&nbsp;&nbsp;-
	 *
	 * @see #BP_FILE
	 */
	public final static TextInstance BP_FILE_DEFAULT = new TextInstance(
		"BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);

	/**
	 * Unlike BP_VERSION, this option passes null where an enumeration would go, and it takes
	 * BP_FILE_DEFAULT as its default.
	 */
	public final static BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral(
	                 "BP_FILE", "BP_FILE", "File", "File",
	                 "File",
	                 "This bridge generates an XML file. \n\n"
	                 + "In order to load the converted model into the Informatica Developer:\n\n"
	                 + "For example, to export one or more data model using Informatica Developer into an XML file:\n"
	                 + "1. Start the Developer tool.\n"
	                 + "2. From the 'File' menu, select the 'Import' menu item.\n"
	                 + "3. From the Import wizard, select 'Informatica', then 'Objects'.\n"
	                 + "4. Then, select the XML file, and the target project.\n"
	                 + "5. Finally, click the 'Finish' button.\n\n"
	                 + "For more details about exporting and importing objects, refer to the Informatica documentation.\n", null, BP_FILE_DEFAULT);

	// --- BP_INSTALL_DIRECTORY ---------------------------------------------------------------------------------------------------------------

	// Default for Installation Directory:
	/**
	 * Default of Text Literal "BP_INSTALL_DIRECTORY_DEFAULT".
	 *
	 * Description:
	 * <BR>&nbsp;&nbsp;-
	 *
	 * @see #BP_INSTALL_DIRECTORY
	 */
	public final static TextInstance BP_INSTALL_DIRECTORY_DEFAULT = new TextInstance(
		"BP_INSTALL_DIRECTORY_DEFAULT", "BP_INSTALL_DIRECTORY_DEFAULT", "", null);

	/**
	 * <B>Label:</B>&nbsp;Installation directory
	 *
	 * <B>Description:</B>
	 * <BR>&nbsp;&nbsp;The full path to the Informatica Developer installation directory.  The directory is used to search for proper JAR files used by the bridge at runtime.
	 * <P>
	 *
	 * @see #BP_INSTALL_DIRECTORY_DEFAULT
	 */
	public final static BridgeOptionLiteral BP_INSTALL_DIRECTORY = new BridgeOptionLiteral(
	                 "BP_INSTALL_DIRECTORY", "BP_INSTALL_DIRECTORY", "Installation directory",
	                 "Installation directory", "Directory",
	                 "The full path to the Informatica Developer installation directory.  The directory is used to search for proper JAR files used by the bridge at runtime.\n", null,
	                 BP_INSTALL_DIRECTORY_DEFAULT);

	// --- STS_EXPORTING ------------------------------------------------------------------------------------------------------------

	public static class MessageInstance extends MessageLiteral
	{
	    /**
	     * A message literal with no parameters. The severity string, such as STATUS, is passed
	     * unchanged to MessageLiteral.
	     */
	    public MessageInstance(String code, String classSpecificId, String defaultText, TextLiteralParameter[] parameters, String severity, PossibleCause[] possibleCauses)
	    {
	        super(code, classSpecificId, defaultText, parameters, severity, possibleCauses);
	    }

	    @Override
	    public String getGlobalCode()
	    {
	        // Prepends the collection prefix, so an inherited code X becomes MBE_IDES_X. The char
	        // '_' is appended as text because the left operand is already a String.
	        return PREFIX + '_' + super.getGlobalCode();
	    }

	    @Override
	    public final String toString()
	    {
	        return createParameterizedText();
	    }

	    public final LogEvent generateLogEvent(Throwable t)
	    {
	        // The event carries the rendered text, this literal's level and its prefixed global
	        // code. The last constructor argument is left null.
	        String message = createParameterizedText();
	        LogEvent evt = new LogEvent(message, getLevel(), getGlobalCode(), null);

	        // A stack trace is attached only when a Throwable is given. The log overloads without
	        // a Throwable pass null here.
	        if (t != null)
	        {
	            evt.setStackTrace(t);
	        }
	        return evt;
	    }

	    /**
	     * Every other log overload ends up here; those called without a logger use
	     * MIRLogger.getLogger().
	     */
	    public final void log(MIRLogger log, Throwable t)
	    {
	        log.log(generateLogEvent(t));
	    }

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
	        // '[' + String concatenates as text because the right operand is a String, giving for
	        // example "[MBE_IDES_X] Exporting model...".
	        return '[' + getGlobalCode() + "] " + createParameterizedText();
	    }
	}




	/**
	 * <B>Code:</B>&nbsp;MBE_IDES_STS_EXPORTING
	 *<BR>
	 * <B>Message:</B>
	 * <BR>&nbsp;&nbsp;Exporting model...
	 * <BR>
	 * <B>Level:</B>&nbsp;STATUS&nbsp;
	 *<P>
	 */
	public final static MessageInstance STS_EXPORTING = new MessageInstance(
		"1", "STS_EXPORTING", "Exporting model...",
		null, "STATUS",
		null);

	/**
	 * Same form as STS_EXPORTING but with code 2. Like every other literal, it is registered in
	 * the static block.
	 */
	public final static MessageInstance STS_WRITING_EXPORT_FILE = new MessageInstance(
        "2", "STS_WRITING_EXPORT_FILE", "Saving as XML file...",
        null, "STATUS",
        null);

	/** A message literal having only 1 parameter. */
	public static class MessageInstance_String extends MessageLiteral
	{
	    /**
	     * Works like MessageInstance, except that every rendering and logging call takes one
	     * string that fills parameter {0}.
	     */
	    public MessageInstance_String(String code, String classSpecificId, String defaultText, TextLiteralParameter[] parameters, String severity, PossibleCause[] possibleCauses)
	    {
	        super(code, classSpecificId, defaultText, parameters, severity, possibleCauses);
	    }

	    @Override
	    public String getGlobalCode()
	    {
	        return PREFIX + '_' + super.getGlobalCode();
	    }

	    public final String toString(String param1)
	    {
	        // For example, with param1 = "disk full", ERROR_WRITING_EXPORT_FILE renders as "An
	        // error occured when saving as XML: disk full".
	        return createParameterizedText(param1);
	    }

	    public final LogEvent generateLogEvent(Throwable t, String param1)
	    {
	        String message = createParameterizedText(param1);
	        LogEvent evt = new LogEvent(message, getLevel(), getGlobalCode(), null);
	        // Unlike MessageInstance, the raw parameter is also stored on the event, separately
	        // from the rendered message.
	        evt.setParameters(new String[] { param1 });

	        if (t != null)
	        {
	            evt.setStackTrace(t);
	        }
	        return evt;
	    }

	    /**
	     * The three log overloads below all end here. Those called without a logger use
	     * MIRLogger.getLogger(), and those without a Throwable pass null.
	     */
	    public final void log(MIRLogger log, Throwable t, String param1)
	    {
	        log.log(generateLogEvent(t, param1));
	    }

	    public final void log(String param1)
	    {
	        log(MIRLogger.getLogger(), null, param1);
	    }

	    public final void log(MIRLogger log, String param1)
	    {
	        log(log, null, param1);
	    }

	    public final void log(Throwable t, String param1)
	    {
	        log(MIRLogger.getLogger(), t, param1);
	    }

	    /**
	     * Same bracketed form as MessageInstance.getMessage, but with the text rendered from
	     * param1.
	     */
	    public final String getMessage(String param1)
	    {
	        return '[' + getGlobalCode() + "] " + createParameterizedText(param1);
	    }
	}

	/**
	 * <B>Code:</B>&nbsp;MBE_IDES_ERROR_WRITING_EXPORT_FILE<BR>
	 * <B>Message:</B>
	 * <BR>&nbsp;&nbsp;An error occured when saving as XML: {0}
	 * <BR>
	 * <B>Level:</B>&nbsp;FATAL&nbsp;
	 *<P>
	 */
	public final static MessageInstance_String ERROR_WRITING_EXPORT_FILE = new MessageInstance_String("3",
		"ERROR_WRITING_EXPORT_FILE",
		"An error occured when saving as XML: {0}",
		new TextLiteralParameter[]{new TextLiteralParameter("0","String", "")},
		"FATAL",
		null);

	/**
	 * Runs after every literal above has been constructed, so no null is added. The adds follow
	 * declaration order: description, options, then messages.
	 */
	static
	{
	    ALL_LITERALS.add(BRIDGE_INFORMATICADEVELOPER_EXPORT_DESCRIPTION);

	    ALL_LITERALS.add(BP_VERSION_ENUM_LATEST);
	    ALL_LITERALS.add(BP_VERSION_ENUM_10_0);
		ALL_LITERALS.add(BP_VERSION_ENUM_9_6);
		ALL_LITERALS.add(BP_VERSION_ENUM_9_5);
		ALL_LITERALS.add(BP_VERSION_ENUM_9_1);
		ALL_LITERALS.add(BP_VERSION_ENUM_9_0);
		ALL_LITERALS.add(BP_VERSION_ENUM);
		ALL_LITERALS.add(BP_VERSION);
		ALL_LITERALS.add(BP_FILE_DEFAULT);
		ALL_LITERALS.add(BP_FILE);
		ALL_LITERALS.add(BP_INSTALL_DIRECTORY_DEFAULT);
		ALL_LITERALS.add(BP_INSTALL_DIRECTORY);

	    ALL_LITERALS.add(STS_EXPORTING);
        ALL_LITERALS.add(STS_WRITING_EXPORT_FILE);
	    ALL_LITERALS.add(ERROR_WRITING_EXPORT_FILE);

		// Runs after every add, so ALL_LITERALS, which listAllTextLiterals returns, is already
		// complete when localizations are loaded.
		new MBE_IDES().loadLocalizations();
	}

	/**
	 * Returns the shared static list itself, so every instance sees the same literals in the same
	 * order.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
	    return ALL_LITERALS;
	}
}
