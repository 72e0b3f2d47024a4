package MITI.messages.MIRIbmRationalSoftwareArchitect;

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

/**Messages class for the MITIBridgeIbmRationalSoftwareArchitect TextLiterals*/
public class MBI_RSA extends TextLiteralsCollection {

	/**
	 * Declared above every literal because static initializers run in textual order, so the list
	 * exists before the static block at the end adds to it. Moving that block above the literal
	 * fields would add nulls.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();	
	
	private static final String PREFIX = "MBI_RSA";
	/**
	 * Static twin of getPrefix, usable without an instance. Both return the same PREFIX.
	 */
	public static String prefix() {
		//statically return the prefix
		return PREFIX;
	}
	public String getPrefix() {
		return PREFIX;
	}
	
	/**
	 * The document id matches the import bridge's class name.
	 */
	protected String getDocumentId() {
		return "MIRIbmRationalSoftwareArchitectImport";
	}

	/**
	 * Plain text literal, used here for the bridge description and for the option defaults.
	 * toString gives its text with no parameters filled in.
	 */
	public static class TextInstance extends ParameterizedTextLiteral {
		public TextInstance(String id, String name, String txt, TextLiteralParameter[] parameters) {
			super(id, name, txt, parameters);
		}

		/**
		 * Returns the parameterized text of this instance
		 */
		@Override
		public final String toString() {
			return createParameterizedText();
		}
	}
	
	/**
	 * Returns the shared static list itself, not a copy, so a change made through it is seen by
	 * every instance.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}

	/**
	 * <b>ibmRationalSoftwareArchitectImport</b>
	 * 
	 * RSA provides two kinds of file formats:

- Proprietary file formats:
  - .emx for RSA "Model" XML
  - .epx for RSA "Profile" XML
- Open source file formats implementing the OMG UML2
  - using Ecore XMI (instead of MOF XMI)
  - .uml2 format is for both "Model" and "Profile"

RSA has currently two limitations:
- .emx file can only load their .epx when running RSA
- .uml2 do not contain the graphical layout

Therefore, this import bridge can currently only read either:
- .emx models which do not have associated .epx profiles
- .uml2 models which can be produced while running RSA from native .emx models containing .epx profiles. In such case all the model semantic will be imported even when defined in a profile, but the graphical layout will be missing.

FREQUENTLY ASKED QUESTIONS

Q: Does the bridge have any 3rd party dependencies?
A: The bridge depends on a set of JAR files that you can find under your Rational Software Architect's Eclipse/plugins directories. Here is the list of dependent JAR files:

radrsm_shared/eclipse/plugins/com.ibm.xtools.notation_6.0.0/notation.jar
radrsm_shared/eclipse/plugins/com.ibm.xtools.umlnotation_6.0.0/umlnotation.jar
radrsm_shared/eclipse/plugins/com.ibm.xtools.uml.diagram_6.0.0/umldiagram.jar
radrsm_shared/eclipse/plugins/org.eclipse.uml2_1.0.1.1/uml2.jar
eclipse/plugins/org.eclipse.emf.common_2.0.1/runtime/common.jar
eclipse/plugins/org.eclipse.emf.ecore_2.0.1/runtime/ecore.jar
eclipse/plugins/org.eclipse.emf.ecore.xmi_2.0.1/runtime/ecore.xmi.jar
eclipse/plugins/org.eclipse.emf.ecore_2.0.1/runtime/ecore.resources.jar
eclipse/plugins/org.eclipse.emf.common_2.0.1/runtime/common.resources.jar

Please configure the 'Rational Software Architect install directory' option to load the dependent JAR files from appropriate directories.

	 */
	public static final TextInstance BRIDGE_SPEC_IBMRATIONALSOFTWAREARCHITECT_IMPORT_DESCRIPTION = new TextInstance(
		"IbmRationalSoftwareArchitectImportDescription", 
		"BRIDGE_SPEC_IBMRATIONALSOFTWAREARCHITECT_IMPORT_DESCRIPTION", 
		"RSA provides two kinds of file formats:\n\nProprietary file formats:\n\n- .emx for RSA \"Model\" XML \n\n- .epx for RSA \"Profile\" XML \n\n" +
		"Open source file formats implementing the OMG UML2\n\n- using Ecore XMI (instead of MOF XMI)\n\n" +
		"- .uml2 format is for both \"Model\" and \"Profile\"\n\nRSA has currently two limitations:\n\n" +
		"- .emx file can only load their .epx when running RSA\n\n" +
		"- .uml2 do not contain the graphical layout\n\n" +
		"Therefore, this import bridge can currently only read either:\n\n" +
		"- .emx models which do not have associated .epx profiles\n\n" +
		"- .uml2 models which can be produced while running RSA from native .emx models containing .epx profiles. In such case all the model semantic will be imported even when defined in a profile, but the graphical layout will be missing.\n\n" +
		"FREQUENTLY ASKED QUESTIONS\n\nQ: Does the bridge have any 3rd party dependencies?\nA: The bridge depends on a set of JAR files that you can find under your Rational Software Architect's Eclipse/plugins directories. Here is the list of dependent JAR files:\n\n" +
		"radrsm_shared/eclipse/plugins/com.ibm.xtools.notation_6.0.0/notation.jar\nradrsm_shared/eclipse/plugins/com.ibm.xtools.umlnotation_6.0.0/umlnotation.jar\nradrsm_shared/eclipse/plugins/com.ibm.xtools.uml.diagram_6.0.0/umldiagram.jar\n" +
		"radrsm_shared/eclipse/plugins/org.eclipse.uml2_1.0.1.1/uml2.jar\neclipse/plugins/org.eclipse.emf.common_2.0.1/runtime/common.jar\neclipse/plugins/org.eclipse.emf.ecore_2.0.1/runtime/ecore.jar\n" +
		"eclipse/plugins/org.eclipse.emf.ecore.xmi_2.0.1/runtime/ecore.xmi.jar\neclipse/plugins/org.eclipse.emf.ecore_2.0.1/runtime/ecore.resources.jar\n" +
		"eclipse/plugins/org.eclipse.emf.common_2.0.1/runtime/common.resources.jar\n" +
		"\nPlease configure the 'Rational Software Architect install directory' option to load the dependent JAR files from appropriate directories.\n",
		null
	);
	
	/**
	 * File
	 *
	 * Imports UML object model files (.emx or .uml2) generated by IBM Rational Software Architect.
	 *
	 */
	public static final TextInstance BP_FILE_DEFAULT = new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);
	/**
	 * Its default is BP_FILE_DEFAULT, an empty text. The bridge reads this option with the true
	 * flag, and the install directory with false.
	 */
	public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File",
		"File", "Imports UML object model files (.emx or .uml2) generated by IBM Rational Software Architect.\n", null,
		BP_FILE_DEFAULT);
		
	
	/**
	 * Rational Software Architect install directory
	 *
	 * The full path to the Rational Software Architect installation directory
	 *
	 * This directory must contain the eclipse 'plugins' directory, and Rational Software Architect's JAR files 
	 * the bridge depends on. Please find the complete list of dependent JAR files in the bridge description.
	 *
	 * If the option is not empty the bridge will look for JAR files under the specified directory
	 * and adds them to the CLASSPATH.
	 *
	 * If the option is empty the bridge expects the dependent JAR files to be on the CLASSPATH already. 
	 *
	 */
	public static final TextInstance BP_RATIONAL_SOFTWARE_ARCHITECT_INSTALL_DIRECTORY_DEFAULT = new TextInstance("BP_RATIONAL_SOFTWARE_ARCHITECT_INSTALL_DIRECTORY_DEFAULT", "BP_RATIONAL_SOFTWARE_ARCHITECT_INSTALL_DIRECTORY_DEFAULT", "", null);	
	/**
	 * As the option text states, an empty value means the dependent JAR files must already be on
	 * the CLASSPATH. A non-empty value is the directory searched for them.
	 */
	public static final BridgeOptionLiteral BP_RATIONAL_SOFTWARE_ARCHITECT_INSTALL_DIRECTORY = new BridgeOptionLiteral("BP_RATIONAL_SOFTWARE_ARCHITECT_INSTALL_DIRECTORY", "BP_RATIONAL_SOFTWARE_ARCHITECT_INSTALL_DIRECTORY", "Rational Software Architect install directory", "Rational Software Architect install directory",
		"Directory", "The full path to the Rational Software Architect installation directory\n\nThis directory must contain the eclipse 'plugins' directory, and Rational Software Architect's JAR files the bridge depends on. Please find the complete list of dependent JAR files in the bridge description.\n\nIf the option is not empty the bridge will look for JAR files under the specified directory and adds them to the CLASSPATH.\n\nIf the option is empty the bridge expects the dependent JAR files to be on the CLASSPATH already. ", null, BP_RATIONAL_SOFTWARE_ARCHITECT_INSTALL_DIRECTORY_DEFAULT);

	
	
	/******************************************************************************************
	Message with one parameter
	*******************************************************************************************/
	public static class MessageInstance_String extends MessageLiteral {
		/**
		 * Messages with one parameter. The {0} in the text is filled from the single String
		 * argument p0 that every method here takes.
		 */
		public MessageInstance_String(String id, String name, String txt, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
			super(id, name, txt, parameters, level, possibleCauses);
		}
		
		/**
		 * Generate a unique code for this instance
		 * "MBI_RSA_&lt;global code&gt;"
		 */
		@Override
		public String getGlobalCode() {
			// The global code is PREFIX, an underscore, then the base class's code, so every code
			// from this collection starts with "MBI_RSA_".
			return PREFIX + "_" + super.getGlobalCode();
		}
	
		/**
		 * Returns the parameterized text of this message
		 */
		public final String toString(String p0) {
			// This is an overload, not an override of toString: it takes the value for {0}.
			return createParameterizedText(p0);
		}
		
		/**
		 * Generate a log event related to this message
		 * @param cause Throwable
		 * @param p0
		 * @return LogEvent
		 */
		public final LogEvent generateLogEvent( Throwable cause, String p0 ) {
			String msgText = createParameterizedText(p0);
			LogEvent event = new LogEvent( msgText, getLevel(), getGlobalCode(), null );
			// The raw argument is kept next to the already formatted text, so the event carries
			// both.
			event.setParameters( new String[] {p0} );
			// The stack trace is attached only when a cause is given. The overloads without a
			// cause pass null and log the message alone.
			if (cause != null) event.setStackTrace( cause );
			return event;
		}

		/**
		 * Logs this message to the given logger
		 * @param log MIRLogger
		 * @param cause Throwable
		 * @param p0
		 */
		public final void log ( MIRLogger log, Throwable cause, String p0 ) {
			log.log( generateLogEvent(cause, p0) );
		}
		
		/**
		 * Logs this message to the current logger
		 * @param p0
		 */
		public final void log( String p0 ) {
			// Every overload ends in log(MIRLogger, Throwable, String). This one looks up the
			// current logger at call time rather than holding one.
			log( MIRLogger.getLogger(), null, p0 );
		}

		/**
		 * Logs this message to the given logger
		 * @param log MIRLogger
		 * @param p0
		 */
		public final void log( MIRLogger log, String p0 ) {
			log( log, null, p0 );
		}

		/**
		 * Logs this message to the current logger
		 * @param cause Throwable
		 * @param p0
		 */
		public final void log( Throwable cause, String p0 ) {
			log( MIRLogger.getLogger(), cause, p0 );
		}
		
		/**
		 * Gets the message text of this message
		 * @param p0
		 * @return String "[" + globalCode + "] " + parameterized text of this message
		 */
		public final String getMessage(String p0) {
			// For ERR_UNKNOWN_FILE_EXTENSION with p0 "a.xmi", this gives "[" + global code + "]
			// Unknown file extension in a.xmi".
			return "[" + getGlobalCode() + "] " + createParameterizedText(p0);
		}
	}


	/**
	 * Unknown file extension in {0}
	 */
	 public static final MessageInstance_String ERR_UNKNOWN_FILE_EXTENSION = 
		 new MessageInstance_String("1", "ERR_UNKNOWN_FILE_EXTENSION", "Unknown file extension in {0}", new TextLiteralParameter[] {
			new TextLiteralParameter("0", "String", "")}, "ERROR", null );
	/**
	 * Loading file {0}...
	 */
	 public static final MessageInstance_String STS_LOADING_FILE = 
		 new MessageInstance_String("2", "STS_LOADING_FILE", "Loading file {0}...", new TextLiteralParameter[] {
			new TextLiteralParameter("0", "String", "")}, "STATUS", null );
	/**
	 * Loading resource {0}...
	 */
	 public static final MessageInstance_String STS_LOADING_RESOURCE = 
		 new MessageInstance_String("3", "STS_LOADING_RESOURCE", "Loading resource {0}...", new TextLiteralParameter[] {
			new TextLiteralParameter("0", "String", "")}, "STATUS", null );


	/******************************************************************************************
	Message without parameter
	*******************************************************************************************/
	public static class MessageInstance extends MessageLiteral {
		/**
		 * Messages without parameters, created with a null parameter array.
		 */
		public MessageInstance(String id, String name, String txt, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
			super(id, name, txt, parameters, level, possibleCauses);
		}
		
		/**
		 * Generate a unique code for this instance
		 * "MBI_RSA_&lt;global code&gt;"
		 */
		@Override
		public String getGlobalCode() {
			// Same prefixing as the one-parameter class, so both message kinds share the
			// "MBI_RSA_" form.
			return PREFIX + "_" + super.getGlobalCode();
		}
	
		/**
		 * Returns the parameterized text of this message
		 */
		@Override
		public final String toString() {
			return createParameterizedText();
		}
		
		/**
		 * Generate a log event related to this message
		 * @param cause Throwable
		 * @return LogEvent
		 */
		public final LogEvent generateLogEvent( Throwable cause ) {
			String msgText = createParameterizedText();
			// No parameters are set on the event, since this message takes none.
			LogEvent event = new LogEvent( msgText, getLevel(), getGlobalCode(), null );
			if (cause != null) event.setStackTrace( cause );
			return event;
		}

		/**
		 * Logs this message to the given logger
		 * @param log MIRLogger
		 * @param cause Throwable
		 */
		public final void log ( MIRLogger log, Throwable cause ) {
			log.log( generateLogEvent(cause) );
		}
		
		/**
		 * Logs this message to the current logger
		 */
		public final void log() {
			log( MIRLogger.getLogger(), null );
		}

		/**
		 * Logs this message to the given logger
		 * @param log MIRLogger
		 */
		public final void log( MIRLogger log ) {
			log( log, null );
		}

		/**
		 * Logs this message to the current logger
		 * @param cause Throwable
		 */
		public final void log( Throwable cause ) {
			log( MIRLogger.getLogger(), cause );
		}
		
		/**
		 * Gets the message text of this message
		 * @return String "[" + globalCode + "] " + parameterized text of this message
		 */
		public final String getMessage() {
			return "[" + getGlobalCode() + "] " + createParameterizedText();
		}
	}


	/**
	 * Processing data types...
	 */
	 public static final MessageInstance STS_PROCESSING_DATATYPES = 
		 new MessageInstance("4", "STS_PROCESSING_DATATYPES", "Processing data types...", null, "STATUS", null );
	/**
	 * Processing classes, interfaces and packages...
	 */
	 public static final MessageInstance STS_PROCESSING_CLASSES = 
		 new MessageInstance("5", "STS_PROCESSING_CLASSES", "Processing classes, interfaces and packages...", null, "STATUS", null );
	/**
	 * Processing relationships...
	 */
	 public static final MessageInstance STS_PROCESSING_RELATIONSHIPS = 
		 new MessageInstance("6", "STS_PROCESSING_RELATIONSHIPS", "Processing relationships...", null, "STATUS", null );
	/**
	 * Processing diagrams...
	 */
	 public static final MessageInstance STS_PROCESSING_DIAGRAMS = 
		 new MessageInstance("7", "STS_PROCESSING_DIAGRAMS", "Processing diagrams...", null, "STATUS", null );


	/******************************************************************************************
	Message with one parameter
	*******************************************************************************************/
	/**
	 * Cannot open file {0}...
	 */
	 public static final MessageInstance_String ERR_FILE_CANNOT_OPEN = 
		 new MessageInstance_String("8", "ERR_FILE_CANNOT_OPEN", "Cannot open file {0}...", new TextLiteralParameter[] {
			new TextLiteralParameter("0", "String", "")}, "ERROR", null );

	static {
		// Every literal field must be added here, or listAllTextLiterals will not return it.
		// Message ids run from "1" to "8" across both message classes. ERR_FILE_CANNOT_OPEN takes
		// "8", after the four messages without parameters.
		ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALSOFTWAREARCHITECT_IMPORT_DESCRIPTION);
		
		ALL_LITERALS.add(BP_FILE_DEFAULT);
		ALL_LITERALS.add(BP_FILE);
		
		ALL_LITERALS.add(BP_RATIONAL_SOFTWARE_ARCHITECT_INSTALL_DIRECTORY_DEFAULT);
		ALL_LITERALS.add(BP_RATIONAL_SOFTWARE_ARCHITECT_INSTALL_DIRECTORY);
		
		ALL_LITERALS.add(ERR_UNKNOWN_FILE_EXTENSION);
		ALL_LITERALS.add(STS_LOADING_FILE);
		ALL_LITERALS.add(STS_LOADING_RESOURCE);
		ALL_LITERALS.add(STS_PROCESSING_DATATYPES);
		ALL_LITERALS.add(STS_PROCESSING_CLASSES);
		ALL_LITERALS.add(STS_PROCESSING_RELATIONSHIPS);
		ALL_LITERALS.add(STS_PROCESSING_DIAGRAMS);
		ALL_LITERALS.add(ERR_FILE_CANNOT_OPEN);
		
		// Called on a throwaway instance because it is an instance method. It runs after every
		// add, so ALL_LITERALS is already complete by then.
		new MBI_RSA().loadLocalizations();
	}

	
}
