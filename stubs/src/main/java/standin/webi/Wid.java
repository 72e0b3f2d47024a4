/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi): a Web
 * Intelligence document of a repository (the file of its info object), described as XML:
 *
 *   <document name=".." title=".." description=".." author=".." keywords=".." version="..">
 *     <dataProvider id="DP0" name="Sales" dataSource="200" [duplicatedRows="true"] [customSql="true"]
 *         [operator="UNION" (of several queries)]>
 *       <sql>SELECT ...</sql>
 *       <query name="Query 1"><result object="o1"/> ... <condition object="o6"/></query>
 *     </dataProvider>
 *     <variable id="V1" name=".." qualification="Measure|Dimension|Detail" dataType="Numeric" definition="=[Revenue]*2"/>
 *     <link id="L1" name=".." qualification=".." dataType=".."><linked dataProvider="DP0" object="o1"/> ...</link>
 *     <report id="1" name=".." [filter="[X] ..."]>
 *       <PAGE_HEADER|PAGE_BODY|PAGE_FOOTER> <CELL name=".."><CONTENT>text or =formula</CONTENT></CELL>
 *         <VTABLE|HTABLE|XTABLE|FORM bId="2" name=".." [filter=".."]>
 *           <ROWGROUP type="HEADER|BODY|FOOTER|LEFT"><TDCELL><CONTENT>=[Customer Name]</CONTENT></TDCELL>...</ROWGROUP>
 *         <VISU bId="3" name=".."><TITLE label=".."/><XY_CHART><FEEDS><CATEGORY><FEED_EXPR><CONTENT>..
 *         <SECTION expr="=[City]"> the elements of the section </SECTION>
 *     </report>
 *   </document>
 *
 * The data source of a data provider is a universe of the repository (the id of its info object):
 * its classes and objects are the folders and business objects of the universe's business layer,
 * with their identifiers. A report's expressions "=[X]" name an object of a data provider, a
 * variable or a merged dimension; any other text starting with "=" is a formula. The layout
 * elements are those of the RESTful Web Service's report specification (see
 * standin.biprws.RestServer, which serves the same documents).
 */
package standin.webi;

import com.businessobjects.rebean.wi.Alerters;
import com.businessobjects.rebean.wi.BlockAxis;
import com.businessobjects.rebean.wi.BlockType;
import com.businessobjects.rebean.wi.CellMatrix;
import com.businessobjects.rebean.wi.ConditionContainer;
import com.businessobjects.rebean.wi.ConditionObject;
import com.businessobjects.rebean.wi.CrossTable;
import com.businessobjects.rebean.wi.DPExpression;
import com.businessobjects.rebean.wi.DataProvider;
import com.businessobjects.rebean.wi.DataProviders;
import com.businessobjects.rebean.wi.DataSource;
import com.businessobjects.rebean.wi.DataSourceObject;
import com.businessobjects.rebean.wi.DataSourceObjects;
import com.businessobjects.rebean.wi.DocumentInstance;
import com.businessobjects.rebean.wi.FilterConditionNode;
import com.businessobjects.rebean.wi.FilterContainer;
import com.businessobjects.rebean.wi.FilterObject;
import com.businessobjects.rebean.wi.Form;
import com.businessobjects.rebean.wi.FormulaExpression;
import com.businessobjects.rebean.wi.FreeCell;
import com.businessobjects.rebean.wi.Graph;
import com.businessobjects.rebean.wi.HZoneType;
import com.businessobjects.rebean.wi.Link;
import com.businessobjects.rebean.wi.ObjectQualification;
import com.businessobjects.rebean.wi.ObjectType;
import com.businessobjects.rebean.wi.OpenDocumentParameters;
import com.businessobjects.rebean.wi.PageHeaderFooter;
import com.businessobjects.rebean.wi.Query;
import com.businessobjects.rebean.wi.QueryContainer;
import com.businessobjects.rebean.wi.QueryNode;
import com.businessobjects.rebean.wi.ReportBlock;
import com.businessobjects.rebean.wi.ReportBody;
import com.businessobjects.rebean.wi.ReportCell;
import com.businessobjects.rebean.wi.ReportContainer;
import com.businessobjects.rebean.wi.ReportDictionary;
import com.businessobjects.rebean.wi.ReportElement;
import com.businessobjects.rebean.wi.ReportEngine;
import com.businessobjects.rebean.wi.ReportExpression;
import com.businessobjects.rebean.wi.ReportStructure;
import com.businessobjects.rebean.wi.Representation;
import com.businessobjects.rebean.wi.SQLContainer;
import com.businessobjects.rebean.wi.SQLDataProvider;
import com.businessobjects.rebean.wi.SQLNode;
import com.businessobjects.rebean.wi.SQLSelectStatement;
import com.businessobjects.rebean.wi.Scope;
import com.businessobjects.rebean.wi.SectionContainer;
import com.businessobjects.rebean.wi.ServerException;
import com.businessobjects.rebean.wi.SimpleTable;
import com.businessobjects.rebean.wi.TableAxis;
import com.businessobjects.rebean.wi.TableCell;
import com.businessobjects.rebean.wi.TableType;
import com.businessobjects.rebean.wi.VZoneType;
import com.businessobjects.rebean.wi.VariableExpression;
import com.crystaldecisions.sdk.exception.SDKException;
import com.sap.sl.sdk.authoring.businesslayer.Attribute;
import com.sap.sl.sdk.authoring.businesslayer.BlContainer;
import com.sap.sl.sdk.authoring.businesslayer.BlItem;
import com.sap.sl.sdk.authoring.businesslayer.BusinessFilter;
import com.sap.sl.sdk.authoring.businesslayer.BusinessObject;
import com.sap.sl.sdk.authoring.businesslayer.Folder;
import com.sap.sl.sdk.authoring.businesslayer.Measure;
import com.sap.sl.sdk.authoring.businesslayer.NativeRelationalFilter;
import com.sap.sl.sdk.framework.SlException;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import standin.cms.Cms;
import standin.cms.InfoObject;
import standin.sl.SlFiles;

public class Wid implements DocumentInstance
{
	private static final Pattern REFERENCE = Pattern.compile("\\[([^\\]]+)\\]");

	private final Element root;
	private final List<Dp> dataProviders = new ArrayList<Dp>();
	private final Map<String, ReportExpression> expressions = new LinkedHashMap<String, ReportExpression>();
	private final List<ReportExpression> dictionary = new ArrayList<ReportExpression>();
	private final Map<String, ReportExpression> formulas = new LinkedHashMap<String, ReportExpression>();
	private final Structure structure = new Structure();

	/** The report engine of a session: it opens the Web Intelligence documents of its repository. */
	public static ReportEngine engine(final Cms.Session session)
	{
		return new ReportEngine()
		{
			public boolean isReady()
			{
				return true;
			}

			public void createServerInstance()
			{
			}

			public DocumentInstance openDocument(int documentId, OpenDocumentParameters parameters)
			{
				return open(session.getCms(), documentId);
			}

			public void close()
			{
			}
		};
	}

	/** The Web Intelligence document of an id of a repository. */
	public static Wid open(Cms cms, int documentId)
	{
		InfoObject object = cms.find("CI_INFOOBJECTS", documentId);
		List<File> files = object == null || !"Webi".equals(object.properties().getValue("SI_KIND")) ? null : object.files();
		if (files == null || files.isEmpty())
			throw new ServerException("The repository has no Web Intelligence document " + documentId);
		try
		{
			return new Wid(cms, DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(files.get(0)).getDocumentElement());
		}
		catch (ServerException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new ServerException("The document " + documentId + " cannot be read: " + e);
		}
	}

	private Wid(Cms cms, Element root) throws SlException
	{
		this.root = root;
		Map<String, Source> sources = new LinkedHashMap<String, Source>();
		for (Element element : Cms.children(root, "dataProvider"))
		{
			String id = element.getAttribute("dataSource");
			if (!sources.containsKey(id))
				sources.put(id, new Source(cms, Integer.parseInt(id)));
			Dp dp = new Dp(element, sources.get(id));
			dataProviders.add(dp);
			for (DpExpr expression : dp.columns)
				add(expression);
		}
		for (Element element : Cms.children(root, "variable"))
			add(new Variable(element));
		for (Element element : Cms.children(root, "link"))
		{
			Merged link = new Merged(element);
			for (Element linked : Cms.children(element, "linked"))
				for (Dp dp : dataProviders)
					if (dp.getID().equals(linked.getAttribute("dataProvider")))
						for (DpExpr column : dp.columns)
							if (column.object.getID().equals(linked.getAttribute("object")))
								link.linked.add(column);
			add(link);
		}
		for (Element report : Cms.children(root, "report"))
			structure.children.add(node(report));
	}

	private void add(ReportExpression expression)
	{
		dictionary.add(expression);
		if (!expressions.containsKey(expression.getName()))
			expressions.put(expression.getName(), expression);
	}

	/** The expression of a text: an object, variable or merged dimension "=[X]", a formula, or null for a text. */
	ReportExpression expression(String text)
	{
		if (text == null || !text.trim().startsWith("="))
			return null;
		Matcher name = Pattern.compile("=\\s*\\[([^\\]]+)\\]\\s*").matcher(text);
		if (name.matches() && expressions.containsKey(name.group(1)))
			return expressions.get(name.group(1));
		if (!formulas.containsKey(text))
			formulas.put(text, new Formula(text));
		return formulas.get(text);
	}

	/** The report elements of the document as they are written. */
	public List<Element> getReportElements()
	{
		return Cms.children(root, "report");
	}

	public Properties getProperties()
	{
		Properties properties = new Properties();
		String[][] names = { { "name", "name" }, { "description", "description" }, { "title", "title" }, { "reporterversion", "version" },
				{ "keywords", "keywords" }, { "createdby", "author" } };
		for (String[] name : names)
			properties.setProperty(name[0], root.getAttribute(name[1]));
		return properties;
	}

	public DataProviders getDataProviders()
	{
		return new DataProviders()
		{
			public int getCount()
			{
				return dataProviders.size();
			}

			public DataProvider getItem(int index)
			{
				return dataProviders.get(index);
			}
		};
	}

	public ReportDictionary getDictionary()
	{
		return new ReportDictionary()
		{
			public int getChildCount()
			{
				return dictionary.size();
			}

			public ReportExpression getChildAt(int index)
			{
				return dictionary.get(index);
			}
		};
	}

	public ReportStructure getStructure()
	{
		return structure;
	}

	public void closeDocument()
	{
	}

	/** The data source of data providers: a universe of the repository and its business layer. */
	private static class Source implements DataSource
	{
		private final InfoObject universe;
		private final List<DataSourceObject> classes = new ArrayList<DataSourceObject>();
		final Map<String, DataSourceObject> objects = new LinkedHashMap<String, DataSourceObject>();

		Source(Cms cms, int id) throws SlException
		{
			universe = cms.find("CI_APPOBJECTS", id);
			if (universe == null || universe.files().isEmpty())
				throw new ServerException("The repository has no universe " + id);
			for (Object item : SlFiles.businessLayer(universe.files().get(0)).getRootFolder().getChildren())
				if (item instanceof Folder)
					classes.add(new UObject((BlItem) item, this));
		}

		public String getName()
		{
			return universe.getTitle();
		}

		public String getID()
		{
			try
			{
				return "UnivCUID=" + universe.getCUID() + ";UnivID=" + universe.getID();
			}
			catch (SDKException e)
			{
				return "UnivID=" + universe.getID();
			}
		}

		public String getDomainID()
		{
			return "1";
		}

		public DataSourceObjects getClasses()
		{
			return objects(classes);
		}
	}

	private static DataSourceObjects objects(final List<DataSourceObject> objects)
	{
		return new DataSourceObjects()
		{
			public int getChildCount()
			{
				return objects.size();
			}

			public DataSourceObject getChildAt(int index)
			{
				return objects.get(index);
			}
		};
	}

	/** An object of a universe: a folder is a class, a business object a dimension, detail or measure, a filter a condition. */
	private static class UObject implements DataSourceObject
	{
		private final BlItem item;
		private final List<DataSourceObject> children = new ArrayList<DataSourceObject>();

		UObject(BlItem item, Source source)
		{
			this.item = item;
			source.objects.put(getID(), this);
			if (item instanceof BlContainer)
				for (Object child : ((BlContainer) item).getChildren())
					children.add(new UObject((BlItem) child, source));
		}

		public String getID()
		{
			return item.getIdentifier().isEmpty() ? item.getName() : item.getIdentifier();
		}

		public String getName()
		{
			return item.getName();
		}

		public String getDescription()
		{
			return item.getDescription();
		}

		public boolean hasLOV()
		{
			return false;
		}

		public ObjectQualification getQualification()
		{
			if (item instanceof Folder)
				return ObjectQualification.CLASS;
			if (item instanceof NativeRelationalFilter || item instanceof BusinessFilter)
				return ObjectQualification.PRE_CONDITION;
			return item instanceof Measure ? ObjectQualification.MEASURE : item instanceof Attribute ? ObjectQualification.DETAIL
					: ObjectQualification.DIMENSION;
		}

		public ObjectType getType()
		{
			if (!(item instanceof BusinessObject) || ((BusinessObject) item).getDataType() == null)
				return null;
			return ObjectType.fromName(((BusinessObject) item).getDataType().getName().replace(" ", ""));
		}

		public int getChildCount()
		{
			return children.size();
		}

		public DataSourceObject getChildAt(int index)
		{
			return children.get(index);
		}
	}

	/** An expression: an object of a data provider, a variable, a merged dimension or a formula (the subclasses). */
	private abstract static class Expr implements ReportExpression
	{
		final Element element;

		Expr(Element element)
		{
			this.element = element;
		}

		public String getID()
		{
			return element.getAttribute("id");
		}

		public String getName()
		{
			return element.getAttribute("name");
		}

		public ObjectType getType()
		{
			return ObjectType.fromName(element.getAttribute("dataType"));
		}

		public ObjectQualification getQualification()
		{
			String qualification = element.getAttribute("qualification").toUpperCase(Locale.ROOT);
			return qualification.equals("MEASURE") ? ObjectQualification.MEASURE : qualification.equals("DETAIL") ? ObjectQualification.DETAIL
					: ObjectQualification.DIMENSION;
		}

		public String toString()
		{
			return getName();
		}
	}

	private static class DpExpr extends Expr implements DPExpression
	{
		final Dp dp;
		final DataSourceObject object;

		DpExpr(Dp dp, DataSourceObject object)
		{
			super(null);
			this.dp = dp;
			this.object = object;
		}

		public String getID()
		{
			return dp.getID() + ".DO" + object.getID();
		}

		public String getName()
		{
			return object.getName();
		}

		public ObjectType getType()
		{
			return object.getType();
		}

		public ObjectQualification getQualification()
		{
			return object.getQualification();
		}

		public DataProvider getDP()
		{
			return dp;
		}
	}

	private static class Variable extends Expr implements VariableExpression
	{
		Variable(Element element)
		{
			super(element);
		}

		public FormulaExpression getFormula()
		{
			String definition = element.getAttribute("definition");
			return definition.isEmpty() ? null : new Formula(definition);
		}
	}

	private static class Merged extends Expr implements Link
	{
		final List<ReportExpression> linked = new ArrayList<ReportExpression>();

		Merged(Element element)
		{
			super(element);
		}

		public int getExpressionCount()
		{
			return linked.size();
		}

		public ReportExpression getExpression(int index)
		{
			return linked.get(index);
		}
	}

	private static class Formula extends Expr implements FormulaExpression
	{
		private final String text;

		Formula(String text)
		{
			super(null);
			this.text = text;
		}

		public String getID()
		{
			return "";
		}

		public String getName()
		{
			return text;
		}

		public ObjectType getType()
		{
			return null;
		}

		public ObjectQualification getQualification()
		{
			return ObjectQualification.DIMENSION;
		}
	}

	/** A data provider on a universe, its queries and its columns (the objects of its queries). */
	private class Dp implements SQLDataProvider
	{
		private final Element element;
		private final Source source;
		private final List<Q> queries = new ArrayList<Q>();
		final List<DpExpr> columns = new ArrayList<DpExpr>();

		Dp(Element element, Source source)
		{
			this.element = element;
			this.source = source;
			for (Element query : Cms.children(element, "query"))
			{
				Q q = new Q(query, source);
				queries.add(q);
				for (DataSourceObject object : q.results)
				{
					boolean known = false;
					for (DpExpr column : columns)
						known |= column.object == object;
					if (!known)
						columns.add(new DpExpr(this, object));
				}
			}
		}

		public String getName()
		{
			return element.getAttribute("name");
		}

		public String getID()
		{
			return element.getAttribute("id");
		}

		public DataSource getDataSource()
		{
			return source;
		}

		public boolean hasCombinedQueries()
		{
			return queries.size() > 1;
		}

		public QueryContainer getCombinedQueries()
		{
			return new QueryContainer()
			{
				public int getChildCount()
				{
					return queries.size();
				}

				public QueryNode getChildAt(int index)
				{
					return queries.get(index);
				}
			};
		}

		public Query getQuery()
		{
			return queries.isEmpty() ? null : queries.get(0);
		}

		public boolean isCustomSQL()
		{
			return element.getAttribute("customSql").equals("true");
		}

		public boolean getDuplicatedRows()
		{
			return element.getAttribute("duplicatedRows").equals("true");
		}

		public SQLContainer getSQLContainer()
		{
			final List<Element> sql = Cms.children(element, "sql");
			return new SQLContainer()
			{
				public String getOperator()
				{
					return element.hasAttribute("operator") ? element.getAttribute("operator") : "UNION";
				}

				public int getChildCount()
				{
					return sql.size();
				}

				public SQLNode getChildAt(final int index)
				{
					return new SQLSelectStatement()
					{
						public String getSQL()
						{
							return sql.get(index).getTextContent().trim();
						}
					};
				}
			};
		}
	}

	/** A query: its result objects and its conditions, objects of the universe. */
	private static class Q implements Query
	{
		private final Element element;
		final List<DataSourceObject> results = new ArrayList<DataSourceObject>();
		private final List<FilterConditionNode> conditions = new ArrayList<FilterConditionNode>();

		Q(Element element, Source source)
		{
			this.element = element;
			for (Element result : Cms.children(element, "result"))
				results.add(object(source, result.getAttribute("object")));
			for (Element condition : Cms.children(element, "condition"))
			{
				final DataSourceObject object = object(source, condition.getAttribute("object"));
				conditions.add(new ConditionObject()
				{
					public DataSourceObject getDataSourceObject()
					{
						return object;
					}

					public int getChildCount()
					{
						return 0;
					}

					public FilterConditionNode getChildAt(int index)
					{
						return null;
					}
				});
			}
		}

		private static DataSourceObject object(Source source, String id)
		{
			DataSourceObject object = source.objects.get(id);
			if (object == null)
				throw new ServerException("The universe " + source.getName() + " has no object " + id);
			return object;
		}

		public int getResultObjectCount()
		{
			return results.size();
		}

		public DataSourceObject getResultObject(int index)
		{
			return results.get(index);
		}

		public Scope getScope()
		{
			return null;
		}

		public boolean hasCondition()
		{
			return !conditions.isEmpty();
		}

		/** The conditions, all of them ([Object] AND [Object] ...). */
		public ConditionContainer getCondition()
		{
			return new ConditionContainer()
			{
				public int getChildCount()
				{
					return conditions.size();
				}

				public FilterConditionNode getChildAt(int index)
				{
					return conditions.get(index);
				}

				public String toString()
				{
					StringBuilder text = new StringBuilder();
					for (FilterConditionNode condition : conditions)
						text.append(text.length() == 0 ? "" : " AND ").append('[')
								.append(((ConditionObject) condition).getDataSourceObject().getName()).append(']');
					return text.toString();
				}
			};
		}

		public String toString()
		{
			return element.getAttribute("name");
		}
	}

	private Node node(Element element)
	{
		String tag = element.getTagName();
		Node node;
		if (tag.equals("report"))
			node = new Report(element);
		else if (tag.equals("PAGE_BODY"))
			node = new Body();
		else if (tag.equals("PAGE_HEADER") || tag.equals("PAGE_FOOTER"))
			node = new HeaderFooter(tag.equals("PAGE_HEADER"));
		else if (tag.equals("SECTION"))
			node = new Section(element);
		else if (tag.equals("VTABLE") || tag.equals("HTABLE") || tag.equals("XTABLE") || tag.equals("FORM") || tag.equals("VISU"))
			return new Block(element);
		else if (tag.equals("CELL"))
		{
			String content = content(element);
			ReportExpression expression = expression(content);
			return expression == null ? new Text(content) : new ExprCell(element, expression);
		}
		else
			return null;
		for (Element child : Cms.children(element, null))
		{
			Node childNode = node(child);
			if (childNode != null)
				node.children.add(childNode);
		}
		return node;
	}

	private static String content(Element element)
	{
		List<Element> content = Cms.children(element, "CONTENT");
		return content.isEmpty() ? "" : content.get(0).getTextContent();
	}

	private static final Alerters NO_ALERTERS = new Alerters()
	{
		public int getCount()
		{
			return 0;
		}
	};

	/** An element of the structure and its elements. */
	private static class Node implements ReportElement
	{
		final List<ReportElement> children = new ArrayList<ReportElement>();

		public int getReportElementCount()
		{
			return children.size();
		}

		public ReportElement getReportElement(int index)
		{
			return children.get(index);
		}
	}

	private static class Structure extends Node implements ReportStructure
	{
	}

	/** A filter: the references [X] of its text. */
	private class Filtered extends Node implements FilterContainer
	{
		final Element element;

		Filtered(Element element)
		{
			this.element = element;
		}

		public boolean hasFilter()
		{
			return element.hasAttribute("filter");
		}

		public FilterContainer getFilter()
		{
			return this;
		}

		public int getChildCount()
		{
			return references().size();
		}

		public FilterConditionNode getChildAt(int index)
		{
			final ReportExpression expression = references().get(index);
			return new FilterObject()
			{
				public String getID()
				{
					return expression.getID();
				}

				public ReportExpression getExpr()
				{
					return expression;
				}

				public int getChildCount()
				{
					return 0;
				}

				public FilterConditionNode getChildAt(int child)
				{
					return null;
				}
			};
		}

		private List<ReportExpression> references()
		{
			List<ReportExpression> references = new ArrayList<ReportExpression>();
			Matcher matcher = REFERENCE.matcher(element.getAttribute("filter"));
			while (matcher.find())
				references.add(expression("=[" + matcher.group(1) + "]"));
			return references;
		}

		public String toString()
		{
			return element.getAttribute("filter");
		}
	}

	private class Report extends Filtered implements ReportContainer
	{
		Report(Element element)
		{
			super(element);
		}

		public String getName()
		{
			return element.getAttribute("name");
		}
	}

	private static class Body extends Node implements ReportBody
	{
	}

	private static class HeaderFooter extends Node implements PageHeaderFooter
	{
		private final boolean header;

		HeaderFooter(boolean header)
		{
			this.header = header;
		}

		public boolean isHeader()
		{
			return header;
		}
	}

	private BlockAxis axis(final List<ReportExpression> expressions)
	{
		return new BlockAxis()
		{
			public int getCount()
			{
				return expressions.size();
			}

			public ReportExpression getExpr(int index)
			{
				return expressions.get(index);
			}
		};
	}

	private class Section extends Filtered implements SectionContainer
	{
		Section(Element element)
		{
			super(element);
		}

		public BlockAxis getAxis()
		{
			List<ReportExpression> expressions = new ArrayList<ReportExpression>();
			if (expression(element.getAttribute("expr")) != null)
				expressions.add(expression(element.getAttribute("expr")));
			return axis(expressions);
		}

		public String toString()
		{
			return element.getAttribute("expr");
		}
	}

	private static class Text extends Node implements FreeCell
	{
		private final String value;

		Text(String value)
		{
			this.value = value;
		}

		public Alerters getAlerters()
		{
			return NO_ALERTERS;
		}

		public String getValue()
		{
			return value;
		}
	}

	private class ExprCell extends Filtered implements ReportCell, TableCell
	{
		private final ReportExpression expression;

		ExprCell(Element element, ReportExpression expression)
		{
			super(element);
			this.expression = expression;
		}

		public Alerters getAlerters()
		{
			return NO_ALERTERS;
		}

		public ReportExpression getExpr()
		{
			return expression;
		}

		public ReportExpression getNestedExpr()
		{
			return null;
		}
	}

	/** A table, cross table, form or chart: its cells are its row groups' TDCELLs, its axes their expressions. */
	private class Block extends Filtered implements ReportBlock
	{
		Block(Element element)
		{
			super(element);
		}

		public String getName()
		{
			return element.getAttribute("name");
		}

		/** A chart, cross table, form or horizontal or vertical table. */
		public Representation getRepresentation()
		{
			String tag = element.getTagName();
			if (tag.equals("VISU"))
				return new Graph()
				{
					public BlockType getType()
					{
						return type();
					}
				};
			if (tag.equals("XTABLE"))
				return new CrossTable()
				{
					public BlockType getType()
					{
						return type();
					}

					public CellMatrix getCellMatrix(VZoneType vertical, HZoneType horizontal)
					{
						if (horizontal != HZoneType.BODY)
							return matrix(new ArrayList<List<TableCell>>());
						return matrix(rows(vertical == VZoneType.TOP ? "HEADER" : vertical == VZoneType.BODY ? "BODY" : "FOOTER"));
					}
				};
			if (tag.equals("FORM"))
				return new Form()
				{
					public BlockType getType()
					{
						return type();
					}

					public CellMatrix getCells()
					{
						return matrix(rows("BODY"));
					}
				};
			return new SimpleTable()
			{
				public BlockType getType()
				{
					return type();
				}

				public CellMatrix getHeader(Object breaks)
				{
					return matrix(rows("HEADER"));
				}

				public CellMatrix getBody()
				{
					return matrix(rows("BODY"));
				}

				public CellMatrix getFooter(Object breaks)
				{
					return matrix(rows("FOOTER"));
				}
			};
		}

		private BlockType type()
		{
			String tag = element.getTagName();
			if (!tag.equals("VISU"))
				return tag.equals("HTABLE") ? TableType.HTABLE : tag.equals("XTABLE") ? TableType.XTABLE : tag.equals("FORM") ? TableType.FORM
						: TableType.VTABLE;
			List<Element> chart = Cms.children(element, null);
			for (Element child : chart)
				if (!child.getTagName().equals("TITLE"))
					return new BlockType(child.getTagName());
			return new BlockType("VISU");
		}

		private List<List<TableCell>> rows(String... types)
		{
			List<List<TableCell>> rows = new ArrayList<List<TableCell>>();
			for (Element group : Cms.children(element, "ROWGROUP"))
				for (String type : types)
					if (group.getAttribute("type").equals(type))
					{
						List<TableCell> row = new ArrayList<TableCell>();
						for (Element cell : Cms.children(group, "TDCELL"))
							row.add(new ExprCell(cell, expression(content(cell))));
						rows.add(row);
					}
			return rows;
		}

		private CellMatrix matrix(final List<List<TableCell>> rows)
		{
			return new CellMatrix()
			{
				public int getColumnCount()
				{
					int columns = 0;
					for (List<TableCell> row : rows)
						columns = Math.max(columns, row.size());
					return columns;
				}

				public int getRowCount()
				{
					return rows.size();
				}

				public TableCell getCell(int row, int column)
				{
					return column < rows.get(row).size() ? rows.get(row).get(column) : new ExprCell(element, null);
				}
			};
		}

		/** A table's axes: its header (horizontal), left (vertical) and body (content) cells, a vertical or horizontal table's body; a chart's feeds. */
		public BlockAxis getAxis(TableAxis axis)
		{
			List<ReportExpression> expressions = new ArrayList<ReportExpression>();
			if (element.getTagName().equals("VISU"))
			{
				for (Element feeds : element.getElementsByTagName("FEEDS").getLength() > 0 ? Cms.children(
						(Element) element.getElementsByTagName("FEEDS").item(0), null) : new ArrayList<Element>())
				{
					String feed = feeds.getTagName();
					TableAxis feedAxis = feed.contains("VALUE") || feed.contains("WEIGHT") || feed.contains("SIZE") ? TableAxis.CONTENT
							: feed.contains("COLOR") || feed.contains("SHAPE") ? TableAxis.VERTICAL : TableAxis.HORIZONTAL;
					if (feedAxis == axis)
						for (Element expression : Cms.children(feeds, "FEED_EXPR"))
							if (expression(content(expression)) != null)
								expressions.add(expression(content(expression)));
				}
				return axis(expressions);
			}
			List<List<TableCell>> rows = !element.getTagName().equals("XTABLE") ? rows("BODY")
					: rows(axis == TableAxis.HORIZONTAL ? "HEADER" : axis == TableAxis.VERTICAL ? "LEFT" : "BODY");
			for (List<TableCell> row : rows)
				for (TableCell cell : row)
					if (cell.getExpr() != null)
						expressions.add(cell.getExpr());
			return axis(expressions);
		}
	}
}
