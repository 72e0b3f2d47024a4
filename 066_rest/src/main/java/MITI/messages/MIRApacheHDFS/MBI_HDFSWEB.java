/*
 * Defines the text literals of the WebHDFS bridge: its description and three options. The static
 * block collects them into ALL_LITERALS and then loads localizations, and listAllTextLiterals
 * returns that list. PREFIX is returned by both the static prefix() and the instance getPrefix().
 */
package MITI.messages.MIRApacheHDFS;

import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Text literals of the Apache Hadoop WebHDFS import bridge; its messages are those of
 * MBI_HDFS_COMMON.
 */
public class MBI_HDFSWEB extends TextLiteralsCollection
{
	/** Every literal of the collection, filled by the static block at the end. */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	private static final String PREFIX = "MBI_HDFSWEB";

	public static String prefix()
	{
		return PREFIX;
	}

	public String getPrefix()
	{
		return PREFIX;
	}

	protected String getDocumentId()
	{
		return "MIRApacheHDFSWebImport";
	}

	/**
	 * toString returns createParameterizedText, so printing or concatenating a literal yields its
	 * text rather than the object.
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		public TextInstance(String context, String name, String pattern, TextLiteralParameter[] parameters)
		{
			super(context, name, pattern, parameters);
		}

		@Override
		public final String toString()
		{
			return super.createParameterizedText();
		}
	}

	public static final TextInstance BRIDGE_SPEC_APACHEHDFSWEB_IMPORT_DESCRIPTION = new TextInstance("ApacheHDFSWebImportDescription", "BRIDGE_SPEC_APACHEHDFSWEB_IMPORT_DESCRIPTION",
			"IMPORTING FROM AN APACHE HADOOP FILE SYSTEM USING THE WebHDFS REST API.\n"
			+ "The bridge lists the folders of the file system with LISTSTATUS requests and imports their files, with their owner, group, permission, size and times.\n", null);
	/**
	 * The last argument is null here, whereas BP_HDFS_ROOT_FOLDER passes its default literal
	 * there, so this option has no default.
	 */
	public static final BridgeOptionLiteral BP_WEBHDFS_URL = new BridgeOptionLiteral("BP_WEBHDFS_URL", "BP_WEBHDFS_URL", "URL", "URL", "String",
			"The WebHDFS URL of the name node, without a trailing '/' (e.g. http://hostname:50070/webhdfs/v1).\n",
			null, null);
	/**
	 * Unlike the URL option, which is typed String, this option and the JSON one are typed
	 * Directory.
	 */
	public static final BridgeOptionLiteral BP_HTTP_LIB_DIR = new BridgeOptionLiteral("BP_HTTP_LIB_DIR", "BP_HTTP_LIB_DIR", "Http client location", "Http client location", "Directory",
			"The directory of the Apache HTTP Client libraries (httpclient, httpcore, commons-logging, commons-codec).\n",
			null, null);
	public static final BridgeOptionLiteral BP_JSON_LIB_DIR = new BridgeOptionLiteral("BP_JSON_LIB_DIR", "BP_JSON_LIB_DIR", "JSON lib location", "JSON lib location", "Directory",
			"The directory of the Flexjson library.\n",
			null, null);

	static
	{
		// Runs after every literal above is built; a literal declared below this block would be
		// added as null.
		ALL_LITERALS.add(BRIDGE_SPEC_APACHEHDFSWEB_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_WEBHDFS_URL);
		ALL_LITERALS.add(BP_HTTP_LIB_DIR);
		ALL_LITERALS.add(BP_JSON_LIB_DIR);
		// Runs only after the list is complete, on an instance that is then dropped.
		new MBI_HDFSWEB().loadLocalizations();
	}

	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		// Returns the shared static list itself rather than a copy.
		return ALL_LITERALS;
	}
}
