/*
 * Defines six text constants as static fields: one description text, four bridge option literals,
 * and a default value for the key-file option. A static block adds each constant to the shared
 * ALL_LITERALS list, then creates one instance and calls the inherited loadLocalizations.
 * Instances expose that list through listAllTextLiterals, and also supply a fixed prefix and a
 * fixed document id. The code relies on Java's class initialization order: the list is created
 * first, then the constants, then the static block runs.
 */
package MITI.messages.MIRGoogleBigQuery;

import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * This class contains all localizable messages used by the Google BigQuery import bridge. 
 */

public class MBI_GOOG_BQ extends TextLiteralsCollection {
	/**
	 * Declared before every constant and the static block, so the list already exists when the
	 * static block fills it.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();

	private static final String PREFIX = "MBI_GOOG_BQ"; 

	/**
	 * Gives static access to the same prefix that getPrefix returns, without needing an instance.
	 */
	public static String prefix() {
		return PREFIX;
	}

	/**
	 * A literal whose string form is the result of createParameterizedText. toString is final, so
	 * subclasses cannot change that string form.
	 */
	public static class TextInstance extends ParameterizedTextLiteral {
		public TextInstance(String name, String key, String text, TextLiteralParameter[] params) {
			super(name, key, text, params);
		}

		@Override
		public final String toString() {
			return createParameterizedText();
		}
	}

	@Override
	public String getPrefix() {
		return PREFIX;
	}

	@Override
	protected String getDocumentId() {
		return "MIRGoogleBigQueryImport";
	}

	public static final TextInstance BRIDGE_SPEC_GOOGLEBIGQUERY_IMPORT_DESCRIPTION = new TextInstance("GoogleBigQueryImportDescription",
			"BRIDGE_SPEC_GOOGLEBIGQUERY_IMPORT_DESCRIPTION",
			" IMPORTING FROM GOOGLE BIGQUERY USING Google's Client APIs for Java.\n\n" +
			"This bridge establishes a connection to the Google's BigQuery servers to extract the physical metadata. \n" +
			" It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that is running the bridge."
			+ "   Please refer to the individual parameter's tool tips for more detailed examples.\n " +
			"\nThis brigge uses Oauth 2.0 protocol for accessing Google's BigQuery service. Currently, it supports authorization using the 'service accounts'.\n" +
			"Please refer to the documentation proviced at the link below to create a new service account.  " +
			 "This will provide you with the client Id and the key file thats required to run the bridge."+" " +
			"https://developers.google.com/bigquery/docs/authorization#service-accounts-server     \n",
					null);

	public static final BridgeOptionLiteral BP_BQ_DRIVER_DIR = new BridgeOptionLiteral("BP_BQ_DRIVER_DIR", "BP_BQ_DRIVER_DIR", "Google Client jars directory", "Google Client jars directory", "Directory", 
			"Enter the directory containing the google client jar files.\nBridge uses these jar files to connect to the google servers.\nThese jar files are typically available at: https://code.google.com/p/google-api-java-client/downloads/list.\n",
			 null, null);
	
	
	public static final BridgeOptionLiteral BP_BQ_SERVICE_CLIENT_ID = new BridgeOptionLiteral("BP_BQ_SERVICE_CLIENT_ID", "BP_BQ_SERVICE_CLIENT_ID", "Service Client Id", "Service Client Id", "String",
			" The client id for the service account created for the bridge. It is usually of the form xyzz@@developer.gserviceaccount.com \n\n", 
			null, null);
	
	/**
	 * Declared before BP_KEY_FILE because it is passed as that option's last argument. Java runs
	 * static field initializers in textual order.
	 */
	public static final TextInstance BP_KEY_FILE_DEFAULT = new TextInstance("BP_KEY_FILE_DEFAULT", "BP_KEY_FILE_DEFAULT", "", null);
	public static final BridgeOptionLiteral BP_KEY_FILE = new BridgeOptionLiteral("BP_KEY_FILE", "BP_KEY_FILE", "Private Key File", "Private Key File", "File", 
			"The private key file for the service account created for the bridge.", 
			null, BP_KEY_FILE_DEFAULT);

	public static final BridgeOptionLiteral BP_PROJECT_ID = new BridgeOptionLiteral("BP_PROJECT_ID", "BP_PROJECT_ID", "Project Id", "Project Id", "Repository_Subset", "The fully qualified project id. Usually this is of the form: mydomain.com:myProject.",
			 null, null); 

	static {
		// This block runs after all the field initializers above it, so each constant is already
		// assigned when it is added. The order of these calls is the order of the list.
		ALL_LITERALS.add(BRIDGE_SPEC_GOOGLEBIGQUERY_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_BQ_DRIVER_DIR);
		ALL_LITERALS.add(BP_BQ_SERVICE_CLIENT_ID);
		ALL_LITERALS.add(BP_KEY_FILE_DEFAULT);
		ALL_LITERALS.add(BP_KEY_FILE);
		ALL_LITERALS.add(BP_PROJECT_ID);

		// The instance is created only after all six literals are in ALL_LITERALS, which is the
		// same list that listAllTextLiterals returns.
		MBI_GOOG_BQ instance = new MBI_GOOG_BQ();
		instance.loadLocalizations();
	}

	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		// Returns the shared static list itself, so any change a caller makes to it is seen by
		// every instance.
		return ALL_LITERALS;
	}
}
