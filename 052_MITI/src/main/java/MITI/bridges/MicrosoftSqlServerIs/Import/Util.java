package MITI.bridges.MicrosoftSqlServerIs.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.util.XmlUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Helpers of the SSIS import: the properties and children of the package XML (DTS:Property
 * elements of the 2008 format, DTS: attributes of the later ones), the stores of the connection
 * managers, the variables data set of a DI model, the SSIS data types, saving a model.
 */
public class Util
{
	/** The SSIS data types, as SQL Server names them. */
	private static final Map<String, String> TYPES = new HashMap<String, String>();

	static
	{
		String[] pairs = { "i1", "TINYINT", "ui1", "TINYINT", "i2", "SMALLINT", "ui2", "INT", "i4", "INT", "ui4", "BIGINT", "i8", "BIGINT",
			"ui8", "NUMERIC", "r4", "REAL", "r8", "FLOAT", "cy", "MONEY", "numeric", "NUMERIC", "decimal", "DECIMAL", "bool", "BIT",
			"str", "VARCHAR", "wstr", "NVARCHAR", "text", "TEXT", "ntext", "NTEXT", "bytes", "VARBINARY", "image", "IMAGE",
			"guid", "UNIQUEIDENTIFIER", "date", "DATETIME", "dbDate", "DATE", "dbTime", "TIME", "dbTime2", "TIME",
			"dbTimeStamp", "DATETIME", "dbTimeStamp2", "DATETIME2", "dbTimeStampOffset", "DATETIMEOFFSET" };
		for (int i = 0; i < pairs.length; i += 2)
			TYPES.put(pairs[i].toLowerCase(), pairs[i + 1]);
	}

	/** "YES" or "TRUE" (any case), "1" or "-1". */
	public static boolean getBooleanValue(String value)
	{
		return value.equalsIgnoreCase("YES") || value.equalsIgnoreCase("TRUE") || value.equals("1") || value.equals("-1");
	}

	/** The number of a text, 0 when it is empty or no number. */
	public static int getInt(String value)
	{
		try
		{
			return value == null || value.trim().isEmpty() ? 0 : Integer.parseInt(value.trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	/** The name without its last extension: "a.b.dtsx" gives "a.b". */
	static String getFileName(String fileName)
	{
		int pos = fileName.lastIndexOf(".");
		return pos > 0 ? fileName.substring(0, pos) : fileName;
	}

	/** The text without one prefix and one suffix: "{x}" gives "x". */
	static String trim(String text, String prefix, String suffix)
	{
		String s = text.trim();
		if (s.startsWith(prefix))
			s = s.substring(prefix.length());
		if (s.endsWith(suffix))
			s = s.substring(0, s.length() - suffix.length());
		return s.trim();
	}

	/** The first key of the map whose value is the value, or null. */
	static String getKeyByValue(Map<String, String> map, String value)
	{
		for (Map.Entry<String, String> entry : map.entrySet())
		{
			if (entry.getValue().equals(value))
				return entry.getKey();
		}
		return null;
	}

	/** The text of hexadecimal character codes (delimiters of flat files are written so), else the text. */
	static String convertHexToString(String text)
	{
		if (!text.matches("(0x)?([0-9A-Fa-f]{2})+"))
			return text;
		String hex = text.startsWith("0x") ? text.substring(2) : text;
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < hex.length(); i += 2)
			s.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
		return s.toString();
	}

	/** A value of a connection string ("Key=value;..."), the key ignoring case; "" when missing. */
	static String parseConnectionString(String connectionString, String key)
	{
		for (String part : connectionString.split(";"))
		{
			int equals = part.indexOf('=');
			if (equals > 0 && part.substring(0, equals).trim().equalsIgnoreCase(key))
				return part.substring(equals + 1).trim();
		}
		return "";
	}

	// ---- the package XML

	/**
	 * A property of an element: the attribute DTS:name (the later formats), else its DTS:Property
	 * child of that DTS:Name (the 2008 format), else the attribute alternative; "" when missing.
	 */
	static String getSSISPropertyValue(Element element, String name, String alternative)
	{
		if (element.hasAttribute("DTS:" + name))
			return element.getAttribute("DTS:" + name);
		for (Element property : getElements(element, "DTS:Property"))
		{
			if (property.getAttribute("DTS:Name").equals(name))
				return property.getTextContent();
		}
		return alternative.isEmpty() ? "" : element.getAttribute(alternative);
	}

	static String getSSISPropertyValue(Element element, String name)
	{
		return getSSISPropertyValue(element, name, name);
	}

	/** The name of an executable (its ObjectName). */
	static String getName(Element element)
	{
		return getSSISPropertyValue(element, "ObjectName");
	}

	/** The id of a pipeline object: its refId, else its id. */
	static String getId(Element element)
	{
		return element.hasAttribute("refId") ? element.getAttribute("refId") : element.getAttribute("id");
	}

	/** The child elements of a tag name. */
	static List<Element> getElements(Element element, String tagName)
	{
		return XmlUtil.getChildElements(element, tagName);
	}

	static Element getElementsFirst(Element element, String tagName)
	{
		return XmlUtil.getFirstElement(element, tagName);
	}

	/** The children of a tag name of the child collections of a tag name (components/component). */
	static List<Element> getChildElements(Element element, String collection, String tagName)
	{
		List<Element> elements = new ArrayList<Element>();
		for (Element list : getElements(element, collection))
			elements.addAll(getElements(list, tagName));
		return elements;
	}

	static Element getChildElementsFirst(Element element, String collection, String tagName)
	{
		List<Element> elements = getChildElements(element, collection, tagName);
		return elements.isEmpty() ? null : elements.get(0);
	}

	/**
	 * The items of a collection of a package element: in the collection element (the later
	 * formats, DTS:Executables/DTS:Executable), else direct children (the 2008 format).
	 */
	static List<Element> getSSISElements(Element element, String collection, String tagName)
	{
		List<Element> elements = getChildElements(element, collection, tagName);
		return elements.isEmpty() ? getElements(element, tagName) : elements;
	}

	static Element getSSISElementsFirst(Element element, String collection, String tagName)
	{
		List<Element> elements = getSSISElements(element, collection, tagName);
		return elements.isEmpty() ? null : elements.get(0);
	}

	/** The nearest ancestor of a tag name, or null. */
	static Element getParentElement(Element element, String tagName)
	{
		for (Node node = element.getParentNode(); node != null; node = node.getParentNode())
		{
			if (node.getNodeType() == Node.ELEMENT_NODE && node.getNodeName().equals(tagName))
				return (Element) node;
		}
		return null;
	}

	/** The pipeline of a data flow task (in its object data), or null. */
	static Element getPipeLine(Element xmlTask)
	{
		Element objectData = getElementsFirst(xmlTask, "DTS:ObjectData");
		return objectData == null ? null : getElementsFirst(objectData, "pipeline");
	}

	/** "DTS:Executable" for a package's executable type, else the type. */
	static String getMirNativeType(String executableType)
	{
		String type = executableType.toUpperCase();
		if (type.equals("MICROSOFT.PACKAGE") || type.startsWith("SSIS.PACKAGE") || type.startsWith("MSDTS.PACKAGE"))
			return "DTS:Executable";
		return executableType;
	}

	/** The name (ObjectName), native type and description of an element of the package. */
	static void setNamesAndDescriptions(Element element, MIRElement object)
	{
		object.setName(getSSISPropertyValue(element, "ObjectName"));
		object.setNativeType(element.getTagName());
		String description = getSSISPropertyValue(element, "Description");
		if (!description.isEmpty())
			object.setDescription(description);
	}

	/** The content of a native type holding the content (itself included), or null. */
	static MIRContent getParentContent(String nativeType, MIRContent content)
	{
		for (MIRObject object = content; object != null; object = object.getParent())
		{
			if (object instanceof MIRContent && ((MIRContent) object).getNativeType().equals(nativeType))
				return (MIRContent) object;
		}
		return content;
	}

	// ---- stores and models

	/** The connection manager of an id (refId or DTSID), or null. */
	static MicrosoftSqlServerIsImport.Connection getConnectionModel(String connectionId)
	{
		return MicrosoftSqlServerIsImport.bridgeInstance.connections.get(connectionId);
	}

	/**
	 * The store content of a connection, made once per name (later calls give it unchanged): a
	 * store model of the system type (else SQL Server), the store type and the native type.
	 */
	static MIRStoreContent getConnectionModel(String connectionName, String systemType, byte storeType, String nativeType)
	{
		MIRStoreContent content = MicrosoftSqlServerIsImport.directoryStructure.getConnectionStoreContent(connectionName);
		if (content == null)
		{
			content = new MIRStoreContent();
			content.setName(connectionName);
			content.setNativeType(nativeType);
			MicrosoftSqlServerIsImport.directoryStructure.addConnectionStoreContent(content);
			MIRStoreModel model = new MIRStoreModel();
			model.setName(connectionName);
			model.setStoreType(storeType);
			model.setNativeType(nativeType);
			content.addModel(model);
			MIRDataStoreVersion version = null;
			try
			{
				version = MIRDataTypeConverter.findClosestImportVersion(new MIRDataStoreVersion(systemType, 1, 0, 0), "MICROSOFT SSIS");
			}
			catch (MIRException e)
			{
			}
			if (version == null)
				version = new MIRDataStoreVersion(MicrosoftSqlServerIsImport.defaultDbType, 1, 0, 0);
			MIRDataTypeLib.setDataStore(model, version);
		}
		return content;
	}

	/** The store model of the SSIS variables (the bridge's internal store content), of the store and native type. */
	static MIRStoreModel getInternalStoreModel(MIRFolder folder, String name, byte storeType, String nativeType)
	{
		MIRStoreModel store = (MIRStoreModel) MicrosoftSqlServerIsImport.bridgeInstance.internalStoreContent.getModel();
		store.setName(name);
		store.setStoreType(storeType);
		store.setNativeType(nativeType);
		return store;
	}

	/**
	 * The variables data set of a DI model, made when it has none: the data set "Variables
	 * DataSet" of the package "Task Variables" of a store connection to the internal variables
	 * store, which the model's content is connected to.
	 */
	static MIRConnectionDataSet getVariableDataSet(MIRDiModel model) throws MIRException
	{
		MIRConnectionDataSet variables = model.getVariableConnectionDataSet();
		if (variables == null)
		{
			MIRStoreContent store = MicrosoftSqlServerIsImport.bridgeInstance.internalStoreContent;
			MIRStoreConnection connection = model.getStoreConnection(store.getName());
			if (connection == null)
			{
				connection = new MIRStoreConnection();
				connection.setName(store.getName());
				connection.setSystemType(store.getModel().getSystemType());
				model.addStoreConnection(connection);
			}
			MIRConnectionPackage schema = new MIRConnectionPackage();
			schema.setName("Task Variables");
			connection.addConnectionPackage(schema);
			variables = new MIRConnectionDataSet();
			variables.setName("Variables DataSet");
			variables.addConnectionPackage(schema);
			model.addVariableConnectionDataSet(variables);
			if (model.getContent() != null && model.getContent().getClientOfConnection(store.getName()) == null)
			{
				MIRConnection link = new MIRConnection();
				link.setName(store.getName());
				link.addClientContent(model.getContent());
				link.addSupplierStoreContent(store);
			}
		}
		return variables;
	}

	/** The derived type of an SSIS data type (i4, wstr, numeric, ...), of a length and scale. */
	static MIRDerivedType getType(MIRModel model, String storeType, String dataType, int length, int scale)
	{
		String type = TYPES.get(dataType.toLowerCase());
		MIRDataStoreVersion version = new MIRDataStoreVersion(storeType.isEmpty() ? MicrosoftSqlServerIsImport.defaultDbType : storeType, 1, 0, 0);
		return new MIRDataTypeConverter(version, "MICROSOFT SSIS").getImportType(type != null ? type : dataType, length, scale, dataType);
	}

	static int getModelProfileId(MIRModel model)
	{
		return ProfileIds.MICROSOFT_SQL_SERVER_IS__PACKAGE;
	}

	/** Saves the model's content (partially, a DI model or a connection store) and deletes the model. */
	static void saveAndDeleteModel(MIRModel model) throws MIRException
	{
		MIRContent content = model.getContent();
		if (model.getMetadataOrigin() == null)
		{
			MIRMetadataOrigin origin = MicrosoftSqlServerIsImport.bridgeInstance.generateMetadataOrigin();
			model.addMetadataOrigin(origin);
			origin.setFormatName("XML");
			origin.setEncoding(BLIB.BP_ENCODING_ENUM_UTF_8.getId());
			origin.setProfileId(getModelProfileId(model));
			MIRTypeLib.factorizeTypes(model);
		}
		MicrosoftSqlServerIsImport.xmiManager.savePartialModel(content);
		model.delete();
	}

	/** Copies the file without the characters XML does not allow (control characters but tab and line breaks). */
	static void removeInvalidXmlChars(File sourceFile, File targetFile) throws MIRException
	{
		try
		{
			String text = new String(Files.readAllBytes(sourceFile.toPath()), StandardCharsets.UTF_8);
			Files.write(targetFile.toPath(), text.replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", "_").getBytes(StandardCharsets.UTF_8));
		}
		catch (IOException e)
		{
			throw new MIRException(BLIB.WRN_FILE_NOT_OPENED.getMessage(sourceFile.getPath()), e);
		}
	}
}
