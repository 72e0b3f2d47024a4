/*
 * Part of the stand-in for the BusinessObjects semantic layer Java SDK (com.sap.sl.sdk): the
 * resources of a universe as XML files. A universe file (.unx) holds its three resources,
 *
 *   <universe name="Sales">
 *     <connection name="pg" type="relational|olap|datafederator" [shortcut="/Connections/pg"]>
 *       <parameter name="DBMS" value="PostgreSQL 9"/> ...
 *       <table owner="public" name="customer"><column name="id" type="Numeric" nullable="false"/></table>
 *     </connection>
 *     <dataFoundation name="Sales" [connection="pg.cnx"]> ([source connection=".."]* when multi-source)
 *       <table name="CUSTOMER" owner="public" [qualifier=".."]><column name="ID" type="Numeric"
 *           [nullable="false"] [expression="SQL" (calculated)]/><primaryKey columns="ID"/></table>
 *       <aliasTable name="BILL_TO" aliasOf="CUSTOMER"/>  <derivedTable name=".." expression="SELECT ..">
 *       <join expression="SQL" left="ORDERS" right="CUSTOMER" [cardinality="CN_1"]
 *           [outerType="OUTER_LEFT"] [shortcut="true"]/>
 *       <context name=".." [id=".."]><join expression="SQL"/></context>
 *     </dataFoundation>
 *     <businessLayer name="Sales" [dataFoundation="Sales.dfx" | connection="pg.cnx" (OLAP)]>
 *       <folder name="Customer" [id=".."] [state="HIDDEN"]>
 *         <dimension|attribute|measure name=".." [id] [dataType="String"] select="SQL" [where="SQL"]
 *             [projection="SUM"]> (attributes of the object inside) </dimension>
 *         <filter name=".." where="SQL" [native="false" (a business filter)] [mandatory="true"]/>
 *       </folder>
 *       <view name=".."><item name="Customer"/></view>
 *     </businessLayer>
 *   </universe>
 *
 * and a connection (.cnx), data foundation (.dfx) or business layer (.blx) file holds one of them;
 * a description attribute and customProperty key/value elements may come with each object.
 * Retrieving a universe writes its resources into a new folder; the paths between them are
 * relative to the file that names them.
 */
package standin.sl;

import com.sap.sl.sdk.authoring.businesslayer.Attribute;
import com.sap.sl.sdk.authoring.businesslayer.BlContainer;
import com.sap.sl.sdk.authoring.businesslayer.BlItem;
import com.sap.sl.sdk.authoring.businesslayer.BusinessFilter;
import com.sap.sl.sdk.authoring.businesslayer.BusinessLayer;
import com.sap.sl.sdk.authoring.businesslayer.BusinessLayerView;
import com.sap.sl.sdk.authoring.businesslayer.BusinessObject;
import com.sap.sl.sdk.authoring.businesslayer.DataType;
import com.sap.sl.sdk.authoring.businesslayer.Dimension;
import com.sap.sl.sdk.authoring.businesslayer.Folder;
import com.sap.sl.sdk.authoring.businesslayer.ItemState;
import com.sap.sl.sdk.authoring.businesslayer.Measure;
import com.sap.sl.sdk.authoring.businesslayer.NativeRelationalFilter;
import com.sap.sl.sdk.authoring.businesslayer.OlapBusinessLayer;
import com.sap.sl.sdk.authoring.businesslayer.ProjectionFunction;
import com.sap.sl.sdk.authoring.businesslayer.RelationalBinding;
import com.sap.sl.sdk.authoring.businesslayer.RelationalBusinessLayer;
import com.sap.sl.sdk.authoring.commons.CustomProperty;
import com.sap.sl.sdk.authoring.commons.Customizable;
import com.sap.sl.sdk.authoring.commons.SlResource;
import com.sap.sl.sdk.authoring.connection.Connection;
import com.sap.sl.sdk.authoring.connection.ConnectionParameter;
import com.sap.sl.sdk.authoring.connection.ConnectionShortcut;
import com.sap.sl.sdk.authoring.connection.DataFederatorConnection;
import com.sap.sl.sdk.authoring.connection.DataFederatorConnectionShortcut;
import com.sap.sl.sdk.authoring.connection.DatabaseConnection;
import com.sap.sl.sdk.authoring.connection.OlapConnection;
import com.sap.sl.sdk.authoring.connection.OlapConnectionShortcut;
import com.sap.sl.sdk.authoring.connection.RelationalConnection;
import com.sap.sl.sdk.authoring.connection.RelationalConnectionShortcut;
import com.sap.sl.sdk.authoring.datafoundation.AliasTable;
import com.sap.sl.sdk.authoring.datafoundation.CalculatedColumn;
import com.sap.sl.sdk.authoring.datafoundation.Cardinality;
import com.sap.sl.sdk.authoring.datafoundation.Column;
import com.sap.sl.sdk.authoring.datafoundation.Context;
import com.sap.sl.sdk.authoring.datafoundation.DataFederatorSourceInfo;
import com.sap.sl.sdk.authoring.datafoundation.DataFoundation;
import com.sap.sl.sdk.authoring.datafoundation.DatabaseColumn;
import com.sap.sl.sdk.authoring.datafoundation.DatabaseTable;
import com.sap.sl.sdk.authoring.datafoundation.DerivedTable;
import com.sap.sl.sdk.authoring.datafoundation.MonoSourceDataFoundation;
import com.sap.sl.sdk.authoring.datafoundation.MultiSourceDataFoundation;
import com.sap.sl.sdk.authoring.datafoundation.OuterType;
import com.sap.sl.sdk.authoring.datafoundation.PrimaryKey;
import com.sap.sl.sdk.authoring.datafoundation.SQLDataType;
import com.sap.sl.sdk.authoring.datafoundation.SQLJoin;
import com.sap.sl.sdk.authoring.datafoundation.Table;
import com.sap.sl.sdk.framework.IStatus;
import com.sap.sl.sdk.framework.SlException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import standin.cms.Cms;

@SuppressWarnings("unchecked")
public final class SlFiles
{
	private SlFiles()
	{
	}

	public static IStatus status(final boolean ok, final String message)
	{
		return new IStatus()
		{
			public String getSeverity()
			{
				return ok ? "OK" : "ERROR";
			}

			public int getCode()
			{
				return ok ? 0 : 1;
			}

			public String getMessage()
			{
				return message;
			}

			public boolean hasChildren()
			{
				return false;
			}

			public IStatus[] getChildren()
			{
				return new IStatus[0];
			}
		};
	}

	private static Element parse(File file) throws SlException
	{
		try
		{
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
		}
		catch (Exception e)
		{
			throw new SlException("Cannot read the resource " + file + ": " + e, e);
		}
	}

	private static void write(Element element, File file) throws SlException
	{
		try
		{
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(element), new StreamResult(file));
		}
		catch (Exception e)
		{
			throw new SlException("Cannot write the resource " + file + ": " + e, e);
		}
	}

	/**
	 * Writes the resources of a universe file into a new folder of a folder; the path of its
	 * business layer. The folder is temporary: what is left of it goes when the JVM ends.
	 */
	public static String retrieve(File universe, File folder) throws SlException
	{
		Element root = parse(universe);
		String name = root.getAttribute("name").isEmpty() ? universe.getName().replaceFirst("\\.[^.]*$", "") : root.getAttribute("name");
		File target;
		try
		{
			target = Files.createTempDirectory(folder.toPath(), "unx").toFile();
			target.deleteOnExit();
		}
		catch (IOException e)
		{
			throw new SlException("Cannot retrieve the universe " + universe + ": " + e, e);
		}
		for (Element resource : Cms.children(root, null))
		{
			String tag = resource.getTagName();
			if (tag.equals("dataFoundation") && !resource.hasAttribute("connection") && Cms.children(resource, "source").isEmpty())
				resource.setAttribute("connection", name + ".cnx");
			if (tag.equals("businessLayer") && !resource.hasAttribute("dataFoundation") && !resource.hasAttribute("connection"))
				resource.setAttribute("dataFoundation", name + ".dfx");
			File file = new File(target, name + (tag.equals("connection") ? ".cnx" : tag.equals("dataFoundation") ? ".dfx" : ".blx"));
			file.deleteOnExit();
			write(resource, file);
		}
		return new File(target, name + ".blx").getAbsolutePath();
	}

	/** The resource of a file: a connection, a data foundation or a business layer. */
	public static SlResource load(File file) throws SlException
	{
		if (!file.isFile())
			throw new SlException("The resource " + file + " does not exist");
		Element root = parse(file);
		File folder = file.getAbsoluteFile().getParentFile();
		if (root.getTagName().equals("connection"))
			return connection(root);
		if (root.getTagName().equals("dataFoundation"))
			return dataFoundation(root, folder);
		if (root.getTagName().equals("businessLayer"))
			return businessLayer(root, folder);
		throw new SlException("The file " + file + " holds no universe resource");
	}

	/** The business layer of a universe file. */
	public static BusinessLayer businessLayer(File universe) throws SlException
	{
		for (Element resource : Cms.children(parse(universe), "businessLayer"))
			return businessLayer(resource, universe.getAbsoluteFile().getParentFile());
		throw new SlException("The universe " + universe + " has no business layer");
	}

	private static String path(Element element, String attribute, File folder)
	{
		File file = new File(element.getAttribute(attribute));
		return (file.isAbsolute() ? file : new File(folder, file.getPath())).getAbsolutePath();
	}

	private static void customProperties(Element element, Customizable customizable)
	{
		for (Element property : Cms.children(element, "customProperty"))
			customizable.getCustomProperties().add(new CustomProperty(property.getAttribute("key"), property.getAttribute("value")));
	}

	private static Connection connection(Element root)
	{
		String type = root.getAttribute("type");
		Connection connection;
		if (root.hasAttribute("shortcut"))
		{
			ConnectionShortcut shortcut = type.equals("olap") ? new OlapConnectionShortcut()
					: type.equals("datafederator") ? new DataFederatorConnectionShortcut() : new RelationalConnectionShortcut();
			shortcut.setPath(root.getAttribute("shortcut"));
			connection = shortcut;
		}
		else
		{
			DatabaseConnection database = type.equals("olap") ? new OlapConnection()
					: type.equals("datafederator") ? new DataFederatorConnection() : new RelationalConnection();
			for (Element parameter : Cms.children(root, "parameter"))
				database.getParameters().add(new ConnectionParameter(parameter.getAttribute("name"), parameter.getAttribute("value")));
			for (Element table : Cms.children(root, "table"))
				database.getCatalog().add((DatabaseTable) table(table));
			connection = database;
		}
		connection.setName(root.getAttribute("name"));
		connection.setDescription(root.getAttribute("description"));
		return connection;
	}

	private static Table table(Element element)
	{
		Table table;
		if (element.getTagName().equals("aliasTable"))
			table = new AliasTable();
		else if (element.getTagName().equals("derivedTable"))
		{
			table = new DerivedTable();
			((DerivedTable) table).setExpression(element.getAttribute("expression"));
		}
		else
		{
			table = new DatabaseTable();
			((DatabaseTable) table).setOwner(element.getAttribute("owner"));
			((DatabaseTable) table).setQualifier(element.getAttribute("qualifier"));
		}
		table.setName(element.getAttribute("name"));
		table.setDescription(element.getAttribute("description"));
		for (Element columnElement : Cms.children(element, "column"))
		{
			Column column = columnElement.hasAttribute("expression") ? new CalculatedColumn() : new DatabaseColumn();
			if (column instanceof CalculatedColumn)
				((CalculatedColumn) column).setExpression(columnElement.getAttribute("expression"));
			column.setName(columnElement.getAttribute("name"));
			column.setDescription(columnElement.getAttribute("description"));
			column.setNullable(!columnElement.getAttribute("nullable").equals("false"));
			column.setDataType(new SQLDataType(columnElement.hasAttribute("type") ? columnElement.getAttribute("type") : "String"));
			table.getColumns().add(column);
		}
		for (Element key : Cms.children(element, "primaryKey"))
		{
			PrimaryKey primaryKey = new PrimaryKey();
			for (String name : key.getAttribute("columns").split(","))
				for (Object column : table.getColumns())
					if (((Column) column).getName().equalsIgnoreCase(name.trim()))
						primaryKey.getColumns().add(column);
			((DatabaseTable) table).setPrimaryKey(primaryKey);
		}
		return table;
	}

	private static Table find(DataFoundation dataFoundation, String name)
	{
		for (Object table : dataFoundation.getTables())
			if (((Table) table).getName().equalsIgnoreCase(name))
				return (Table) table;
		return null;
	}

	private static DataFoundation dataFoundation(Element root, File folder)
	{
		DataFoundation dataFoundation;
		if (Cms.children(root, "source").isEmpty())
		{
			dataFoundation = new MonoSourceDataFoundation();
			((MonoSourceDataFoundation) dataFoundation).setConnectionPath(path(root, "connection", folder));
		}
		else
		{
			dataFoundation = new MultiSourceDataFoundation();
			for (Element source : Cms.children(root, "source"))
				((MultiSourceDataFoundation) dataFoundation).getSourceInfos().add(new DataFederatorSourceInfo(path(source, "connection", folder)));
		}
		dataFoundation.setName(root.getAttribute("name"));
		dataFoundation.setDescription(root.getAttribute("description"));
		customProperties(root, dataFoundation);
		for (Element element : Cms.children(root, null))
			if (element.getTagName().endsWith("able"))
				dataFoundation.getTables().add(table(element));
		for (Element element : Cms.children(root, "aliasTable"))
			((AliasTable) find(dataFoundation, element.getAttribute("name"))).setAliasedTable(find(dataFoundation, element.getAttribute("aliasOf")));
		for (Element element : Cms.children(root, "join"))
		{
			SQLJoin join = new SQLJoin();
			join.setExpression(element.getAttribute("expression"));
			join.setLeftTable(find(dataFoundation, element.getAttribute("left")));
			join.setRightTable(find(dataFoundation, element.getAttribute("right")));
			if (element.hasAttribute("cardinality"))
				join.setCardinality(Cardinality.valueOf(element.getAttribute("cardinality")));
			if (element.hasAttribute("outerType"))
				join.setOuterType(OuterType.valueOf(element.getAttribute("outerType")));
			join.setShortcut(element.getAttribute("shortcut").equals("true"));
			dataFoundation.getJoins().add(join);
		}
		for (Element element : Cms.children(root, "context"))
		{
			Context context = new Context();
			context.setName(element.getAttribute("name"));
			context.setDescription(element.getAttribute("description"));
			context.setIdentifier(element.getAttribute("id"));
			for (Element included : Cms.children(element, "join"))
				for (Object join : dataFoundation.getJoins())
					if (((SQLJoin) join).getExpression().equals(included.getAttribute("expression")))
						context.getIncludedJoins().add(join);
			dataFoundation.getContexts().add(context);
		}
		return dataFoundation;
	}

	private static BusinessLayer businessLayer(Element root, File folder)
	{
		BusinessLayer businessLayer;
		if (root.hasAttribute("connection"))
		{
			businessLayer = new OlapBusinessLayer();
			((OlapBusinessLayer) businessLayer).setConnectionPath(path(root, "connection", folder));
		}
		else
		{
			businessLayer = new RelationalBusinessLayer();
			((RelationalBusinessLayer) businessLayer).setDataFoundationPath(path(root, "dataFoundation", folder));
		}
		businessLayer.setName(root.getAttribute("name"));
		businessLayer.setDescription(root.getAttribute("description"));
		customProperties(root, businessLayer);
		items(root, businessLayer.getRootFolder());
		for (Element element : Cms.children(root, "view"))
		{
			BusinessLayerView view = new BusinessLayerView();
			view.setName(element.getAttribute("name"));
			view.setDescription(element.getAttribute("description"));
			for (Element item : Cms.children(element, "item"))
				findItems(businessLayer.getRootFolder(), item.getAttribute("name"), view.getObjects());
			businessLayer.getBusinessLayerViews().add(view);
		}
		return businessLayer;
	}

	@SuppressWarnings("rawtypes")
	private static void findItems(BlContainer container, String name, List found)
	{
		for (Object item : container.getChildren())
		{
			if (((BlItem) item).getName().equals(name))
				found.add(item);
			if (item instanceof BlContainer)
				findItems((BlContainer) item, name, found);
		}
	}

	private static void items(Element element, BlContainer container)
	{
		for (Element child : Cms.children(element, null))
		{
			String tag = child.getTagName();
			BlItem item;
			if (tag.equals("folder"))
				item = new Folder();
			else if (tag.equals("dimension") || tag.equals("attribute") || tag.equals("measure"))
			{
				BusinessObject object = tag.equals("dimension") ? new Dimension() : tag.equals("attribute") ? new Attribute() : new Measure();
				if (child.hasAttribute("dataType"))
					object.setDataType(DataType.getByName(child.getAttribute("dataType")));
				((RelationalBinding) object.getBinding()).setSelect(child.getAttribute("select"));
				((RelationalBinding) object.getBinding()).setWhere(child.getAttribute("where"));
				if (object instanceof Measure && child.hasAttribute("projection"))
					((Measure) object).setProjectionFunction(ProjectionFunction.valueOf(child.getAttribute("projection")));
				item = object;
			}
			else if (tag.equals("filter") && child.getAttribute("native").equals("false"))
			{
				item = new BusinessFilter();
				((BusinessFilter) item).setMandatory(child.getAttribute("mandatory").equals("true"));
			}
			else if (tag.equals("filter"))
			{
				item = new NativeRelationalFilter();
				((NativeRelationalFilter) item).setMandatory(child.getAttribute("mandatory").equals("true"));
				((NativeRelationalFilter) item).getBinding().setWhere(child.getAttribute("where"));
			}
			else
				continue;
			item.setName(child.getAttribute("name"));
			item.setDescription(child.getAttribute("description"));
			item.setIdentifier(child.getAttribute("id"));
			if (child.hasAttribute("state"))
				item.setState(ItemState.valueOf(child.getAttribute("state")));
			customProperties(child, item);
			container.getChildren().add(item);
			if (item instanceof BlContainer)
				items(child, (BlContainer) item);
		}
	}

	/** Writes a data foundation or a business layer into a file. */
	public static void save(SlResource resource, File file) throws SlException
	{
		Document document;
		try
		{
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		}
		catch (Exception e)
		{
			throw new SlException(e.toString(), e);
		}
		Element root;
		if (resource instanceof DataFoundation)
			root = save((DataFoundation) resource, document);
		else if (resource instanceof BusinessLayer)
			root = save((BusinessLayer) resource, document);
		else
			throw new SlException("The resource " + resource.getName() + " cannot be saved as a file");
		root.setAttribute("name", resource.getName());
		if (!resource.getDescription().isEmpty())
			root.setAttribute("description", resource.getDescription());
		document.appendChild(root);
		write(root, file);
	}

	private static Element element(Element parent, String tag, String... attributes)
	{
		Element element = parent.getOwnerDocument().createElement(tag);
		for (int i = 0; i + 1 < attributes.length; i += 2)
			if (attributes[i + 1] != null && !attributes[i + 1].isEmpty())
				element.setAttribute(attributes[i], attributes[i + 1]);
		parent.appendChild(element);
		return element;
	}

	private static Element save(DataFoundation dataFoundation, Document document)
	{
		Element root = document.createElement("dataFoundation");
		if (dataFoundation instanceof MonoSourceDataFoundation)
			root.setAttribute("connection", ((MonoSourceDataFoundation) dataFoundation).getConnectionPath());
		else
			for (Object source : ((MultiSourceDataFoundation) dataFoundation).getSourceInfos())
				element(root, "source", "connection", ((DataFederatorSourceInfo) source).getConnectionPath());
		for (Object object : dataFoundation.getTables())
		{
			Table table = (Table) object;
			Element element;
			if (table instanceof AliasTable)
				element = element(root, "aliasTable", "name", table.getName(), "aliasOf", ((AliasTable) table).getAliasedTable().getName());
			else if (table instanceof DerivedTable)
				element = element(root, "derivedTable", "name", table.getName(), "expression", ((DerivedTable) table).getExpression());
			else
				element = element(root, "table", "name", table.getName(), "owner", ((DatabaseTable) table).getOwner(), "qualifier",
						((DatabaseTable) table).getQualifier());
			if (!table.getDescription().isEmpty())
				element.setAttribute("description", table.getDescription());
			for (Object column : table.getColumns())
				element(element, "column", "name", ((Column) column).getName(), "type", ((Column) column).getDataType().getName(), "nullable",
						((Column) column).isNullable() ? "" : "false", "description", ((Column) column).getDescription(), "expression",
						column instanceof CalculatedColumn ? ((CalculatedColumn) column).getExpression() : "");
			if (table instanceof DatabaseTable && ((DatabaseTable) table).getPrimaryKey() != null)
			{
				StringBuilder columns = new StringBuilder();
				for (Object column : ((DatabaseTable) table).getPrimaryKey().getColumns())
					columns.append(columns.length() == 0 ? "" : ",").append(((Column) column).getName());
				element(element, "primaryKey", "columns", columns.toString());
			}
		}
		for (Object object : dataFoundation.getJoins())
		{
			SQLJoin join = (SQLJoin) object;
			element(root, "join", "expression", join.getExpression(), "left", join.getLeftTable().getName(), "right", join.getRightTable().getName(),
					"cardinality", join.getCardinality().name(), "outerType", join.getOuterType().name(), "shortcut", join.isShortcut() ? "true" : "");
		}
		return root;
	}

	private static Element save(BusinessLayer businessLayer, Document document)
	{
		Element root = document.createElement("businessLayer");
		if (businessLayer instanceof RelationalBusinessLayer)
			root.setAttribute("dataFoundation", ((RelationalBusinessLayer) businessLayer).getDataFoundationPath());
		else
			root.setAttribute("connection", ((OlapBusinessLayer) businessLayer).getConnectionPath());
		saveItems(businessLayer.getRootFolder(), root);
		return root;
	}

	private static void saveItems(BlContainer container, Element parent)
	{
		for (Object object : container.getChildren())
		{
			BlItem item = (BlItem) object;
			Element element;
			if (item instanceof BusinessObject)
			{
				BusinessObject business = (BusinessObject) item;
				RelationalBinding binding = business.getBinding() instanceof RelationalBinding ? (RelationalBinding) business.getBinding() : null;
				element = element(parent, item instanceof Measure ? "measure" : item instanceof Attribute ? "attribute" : "dimension", "dataType",
						business.getDataType() == null ? "" : business.getDataType().getName(), "select", binding == null ? "" : binding.getSelect(),
						"where", binding == null ? "" : binding.getWhere(), "projection",
						item instanceof Measure ? ((Measure) item).getProjectionFunction().name() : "");
			}
			else if (item instanceof NativeRelationalFilter)
				element = element(parent, "filter", "where", ((NativeRelationalFilter) item).getBinding().getWhere(), "mandatory",
						((NativeRelationalFilter) item).isMandatory() ? "true" : "");
			else if (item instanceof BusinessFilter)
				element = element(parent, "filter", "native", "false", "mandatory", ((BusinessFilter) item).isMandatory() ? "true" : "");
			else
				element = element(parent, "folder");
			element.setAttribute("name", item.getName());
			for (String[] attribute : new String[][] { { "id", item.getIdentifier() }, { "description", item.getDescription() },
					{ "state", item.getState() == ItemState.ACTIVE ? "" : item.getState().name() } })
				if (!attribute[1].isEmpty())
					element.setAttribute(attribute[0], attribute[1]);
			for (Object property : item.getCustomProperties())
				element(element, "customProperty", "key", ((CustomProperty) property).getKey(), "value", ((CustomProperty) property).getValue());
			if (item instanceof BlContainer)
				saveItems((BlContainer) item, element);
		}
	}
}
