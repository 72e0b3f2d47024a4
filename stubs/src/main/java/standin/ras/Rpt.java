/*
 * Part of the stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report): a
 * report described by an XML file (a report file .rpt, or the file of a report of a repository):
 *
 *   <report name="Customers">
 *     <info title=".." subject=".." author=".." keywords=".." comments=".."/>
 *     <connection id="pg" kind="CRQE|DSL|OLAP|...">
 *       <property name="QE_ServerDescription" value="pg_sales"/> ... <bag name="QE_LogonProperties">..</bag>
 *     </connection>
 *     <table name="CUSTOMER" alias="CUSTOMER" qualifiedName="public.CUSTOMER" connection="pg">
 *       <field name="NAME" type="string|number|currency|int32s|boolean|date|time|dateTime|memo|blob" length="40"/>
 *     </table>                                                      fields {CUSTOMER.NAME}
 *     <command alias="Big" connection="pg" text="SELECT .."> fields </command>
 *     <procedure name="sp" alias="sp" connection="pg"><param name="p"/> fields </procedure>
 *     <link source="ORDERS" target="CUSTOMER" type="equalJoin|leftOuterJoin|.." sourceFields="A,B" targetFields="A,B"/>
 *     <formula name="Total" syntax="crystal|basic|SQL" text="..." type=".."/>          {@Total}
 *     <parameter name="City" parameterType="reportParameter" browse="{CUSTOMER.CITY}"
 *         multiValue="true" nullable="true"><value>Paris</value></parameter>      {?City}
 *     <summaryField|runningTotal|specialField|groupName name=".." formulaForm=".."/> ({#name} for a running total)
 *     <result field="{..}"/> <group field="{..}"/> <filter kind="record|group|savedData|viewTime" text=".."/>
 *     <area kind="reportHeader|pageHeader|groupHeader|detail|..." name="..">
 *       <section kind=".." name="..">
 *         <object kind="field|blobField|text|fieldHeading|chart|crosstab|subreport|box|line|picture|..."
 *             name=".." field="{..}" text=".." fieldObject=".." subreport=".." toolTip=".." hyperlink="..">
 *           <conditionFormula type="toolTipText|hyperlink" text=".."/> <condition field=".."/> <data field=".."/>
 *         </object>
 *     <subreport name="Orders"> the same content </subreport>
 *   </report>
 */
package standin.ras;

import com.crystaldecisions.sdk.occa.report.data.ConnectionInfoKind;
import com.crystaldecisions.sdk.occa.report.data.Database;
import com.crystaldecisions.sdk.occa.report.data.FieldKind;
import com.crystaldecisions.sdk.occa.report.data.FieldValueType;
import com.crystaldecisions.sdk.occa.report.data.Fields;
import com.crystaldecisions.sdk.occa.report.data.FilterItems;
import com.crystaldecisions.sdk.occa.report.data.FormulaSyntax;
import com.crystaldecisions.sdk.occa.report.data.Groups;
import com.crystaldecisions.sdk.occa.report.data.ICommandTable;
import com.crystaldecisions.sdk.occa.report.data.IConnectionInfo;
import com.crystaldecisions.sdk.occa.report.data.IDBField;
import com.crystaldecisions.sdk.occa.report.data.IDataDefinition;
import com.crystaldecisions.sdk.occa.report.data.IField;
import com.crystaldecisions.sdk.occa.report.data.IFilter;
import com.crystaldecisions.sdk.occa.report.data.IFilterItem;
import com.crystaldecisions.sdk.occa.report.data.IFormulaField;
import com.crystaldecisions.sdk.occa.report.data.IGroup;
import com.crystaldecisions.sdk.occa.report.data.IParameterField;
import com.crystaldecisions.sdk.occa.report.data.IProcedure;
import com.crystaldecisions.sdk.occa.report.data.ITable;
import com.crystaldecisions.sdk.occa.report.data.ITableLink;
import com.crystaldecisions.sdk.occa.report.data.IValue;
import com.crystaldecisions.sdk.occa.report.data.ParameterFieldType;
import com.crystaldecisions.sdk.occa.report.data.TableJoinType;
import com.crystaldecisions.sdk.occa.report.data.TableLinks;
import com.crystaldecisions.sdk.occa.report.data.Tables;
import com.crystaldecisions.sdk.occa.report.data.Values;
import com.crystaldecisions.sdk.occa.report.definition.AreaSectionKind;
import com.crystaldecisions.sdk.occa.report.definition.Areas;
import com.crystaldecisions.sdk.occa.report.definition.IArea;
import com.crystaldecisions.sdk.occa.report.definition.IBlobFieldObject;
import com.crystaldecisions.sdk.occa.report.definition.IChartDefinition;
import com.crystaldecisions.sdk.occa.report.definition.IChartObject;
import com.crystaldecisions.sdk.occa.report.definition.IConditionFormula;
import com.crystaldecisions.sdk.occa.report.definition.ICrossTabObject;
import com.crystaldecisions.sdk.occa.report.definition.IFieldHeadingObject;
import com.crystaldecisions.sdk.occa.report.definition.IFieldObject;
import com.crystaldecisions.sdk.occa.report.definition.IObjectFormat;
import com.crystaldecisions.sdk.occa.report.definition.ISection;
import com.crystaldecisions.sdk.occa.report.definition.ISubreportObject;
import com.crystaldecisions.sdk.occa.report.definition.ITextObject;
import com.crystaldecisions.sdk.occa.report.definition.ObjectFormatConditionFormulaType;
import com.crystaldecisions.sdk.occa.report.definition.ObjectFormatConditionFormulas;
import com.crystaldecisions.sdk.occa.report.definition.ReportDefinition;
import com.crystaldecisions.sdk.occa.report.definition.ReportObjects;
import com.crystaldecisions.sdk.occa.report.definition.Sections;
import com.crystaldecisions.sdk.occa.report.document.ISummaryInfo;
import com.crystaldecisions.sdk.occa.report.lib.IStrings;
import com.crystaldecisions.sdk.occa.report.lib.PropertyBag;
import com.crystaldecisions.sdk.occa.report.lib.ReportObjectKind;
import com.crystaldecisions.sdk.occa.report.lib.ReportSDKException;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import standin.cms.Cms;

public class Rpt
{
	private final Element element;
	private final Map<String, IConnectionInfo> connections = new LinkedHashMap<String, IConnectionInfo>();
	private final Tables tables = new Tables();
	private final TableLinks links = new TableLinks();
	private final Map<String, IField> fields = new LinkedHashMap<String, IField>();
	private final Fields formulaFields = new Fields();
	private final Fields parameterFields = new Fields();
	private final Fields summaryFields = new Fields();
	private final Fields resultFields = new Fields();
	private final Groups groups = new Groups();
	private final Map<String, String> filters = new LinkedHashMap<String, String>();
	private final Areas areas = new Areas();
	private final Map<String, Rpt> subreports = new LinkedHashMap<String, Rpt>();

	/** The report of a file. */
	public static Rpt open(File file) throws ReportSDKException
	{
		if (!file.isFile())
			throw new ReportSDKException("The report " + file + " does not exist");
		try
		{
			return new Rpt(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement());
		}
		catch (Exception e)
		{
			throw new ReportSDKException("The report " + file + " cannot be read: " + e, e);
		}
	}

	private Rpt(Element element)
	{
		this.element = element;
		for (Element connection : Cms.children(element, "connection"))
			connections.put(connection.getAttribute("id"), new Connection(connection));
		for (Element child : Cms.children(element, null))
		{
			String tag = child.getTagName();
			if (tag.equals("table") || tag.equals("command") || tag.equals("procedure"))
				tables.add(tag.equals("table") ? new Table(child) : tag.equals("command") ? new Command(child) : new Procedure(child));
			else if (tag.equals("link"))
				links.add(new Link(child));
			else if (tag.equals("formula"))
				formulaFields.add(field(child, FieldKind.formulaField, "{@" + child.getAttribute("name") + "}"));
			else if (tag.equals("parameter"))
				parameterFields.add(field(child, FieldKind.parameterField, "{?" + child.getAttribute("name") + "}"));
			else if (tag.equals("summaryField"))
				summaryFields.add(field(child, FieldKind.summaryField, child.getAttribute("formulaForm")));
			else if (tag.equals("runningTotal"))
				field(child, FieldKind.runningTotalField, "{#" + child.getAttribute("name") + "}");
			else if (tag.equals("specialField"))
				field(child, FieldKind.specialField, child.getAttribute("formulaForm"));
			else if (tag.equals("groupName"))
				field(child, FieldKind.groupNameField, child.getAttribute("formulaForm"));
			else if (tag.equals("filter"))
				filters.put(child.getAttribute("kind"), child.getAttribute("text"));
			else if (tag.equals("area"))
				areas.add(new Area(child));
			else if (tag.equals("subreport"))
				subreports.put(child.getAttribute("name"), new Rpt(child));
		}
		for (Element result : Cms.children(element, "result"))
			resultFields.add(findField(result.getAttribute("field")));
		for (final Element group : Cms.children(element, "group"))
			groups.add(new IGroup()
			{
				public IField getConditionField()
				{
					return findField(group.getAttribute("field"));
				}
			});
	}

	private Field field(Element element, FieldKind kind, String formulaForm)
	{
		Field field = new Field(element, kind, formulaForm);
		fields.put(formulaForm, field);
		return field;
	}

	public Element getElement()
	{
		return element;
	}

	public String getName()
	{
		return element.getAttribute("name");
	}

	/** The field of a formula form ({TABLE.FIELD}, {@formula}, {?parameter}, ...), or null. */
	public IField findField(String formulaForm)
	{
		return fields.get(formulaForm);
	}

	/** The formula of a filter (record, group, savedData, viewTime), or "". */
	public String getFilter(String kind)
	{
		return filters.containsKey(kind) ? filters.get(kind) : "";
	}

	public Map<String, Rpt> getSubreports()
	{
		return subreports;
	}

	public Database getDatabase()
	{
		return new Database(element, tables, links);
	}

	public ReportDefinition getReportDefinition()
	{
		return new ReportDefinition(element, areas);
	}

	public ISummaryInfo getSummaryInfo()
	{
		final List<Element> info = Cms.children(element, "info");
		return info.isEmpty() ? null : new ISummaryInfo()
		{
			public String getTitle()
			{
				return info.get(0).getAttribute("title");
			}

			public String getSubject()
			{
				return info.get(0).getAttribute("subject");
			}

			public String getAuthor()
			{
				return info.get(0).getAttribute("author");
			}

			public String getKeywords()
			{
				return info.get(0).getAttribute("keywords");
			}

			public String getComments()
			{
				return info.get(0).getAttribute("comments");
			}
		};
	}

	public IDataDefinition getDataDefinition()
	{
		return new IDataDefinition()
		{
			public Fields getFormulaFields()
			{
				return formulaFields;
			}

			public Fields getParameterFields()
			{
				return parameterFields;
			}

			public Fields getResultFields()
			{
				return resultFields;
			}

			public Fields getSummaryFields()
			{
				return summaryFields;
			}

			public Groups getGroups()
			{
				return groups;
			}

			public IFilter getRecordFilter()
			{
				final String text = getFilter("record");
				return new IFilter()
				{
					public FilterItems getFilterItems()
					{
						FilterItems items = new FilterItems();
						if (!text.isEmpty())
							items.add(new IFilterItem()
							{
								public String computeText()
								{
									return text;
								}
							});
						return items;
					}
				};
			}
		};
	}

	public static IStrings strings(final List<String> values)
	{
		return new IStrings()
		{
			public int size()
			{
				return values.size();
			}

			public String getString(int index)
			{
				return values.get(index);
			}
		};
	}

	private static String attribute(Element element, String name, String otherwise)
	{
		return element.hasAttribute(name) ? element.getAttribute(name) : otherwise;
	}

	private class Connection implements IConnectionInfo
	{
		private final ConnectionInfoKind kind;
		private final PropertyBag attributes;

		Connection(Element element)
		{
			kind = ConnectionInfoKind.valueOf(attribute(element, "kind", "CRQE"));
			attributes = bag(element);
		}

		private PropertyBag bag(Element element)
		{
			PropertyBag bag = new PropertyBag();
			for (Element child : Cms.children(element, null))
				if (child.getTagName().equals("property"))
					bag.put(child.getAttribute("name"), child.getAttribute("value"));
				else if (child.getTagName().equals("bag"))
					bag.put(child.getAttribute("name"), bag(child));
			return bag;
		}

		public ConnectionInfoKind getKind()
		{
			return kind;
		}

		public PropertyBag getAttributes()
		{
			return attributes;
		}

		public boolean isMatch(IConnectionInfo other, boolean ignoreCase)
		{
			return other != null && other.getKind() == kind && other.getAttributes().equals(attributes);
		}
	}

	private class Field implements IDBField, IFormulaField, IParameterField
	{
		private final Element element;
		private final FieldKind kind;
		private final String formulaForm;

		Field(Element element, FieldKind kind, String formulaForm)
		{
			this.element = element;
			this.kind = kind;
			this.formulaForm = formulaForm;
		}

		public String getFormulaForm()
		{
			return formulaForm;
		}

		public FieldKind getKind()
		{
			return kind;
		}

		public String getName()
		{
			return element.getAttribute("name");
		}

		public String getDescription()
		{
			return element.getAttribute("description");
		}

		public int getLength()
		{
			return Integer.parseInt(attribute(element, "length", "0"));
		}

		public FieldValueType getType()
		{
			return FieldValueType.valueOf(attribute(element, "type", "string") + "Field");
		}

		public String getUniqueID()
		{
			return formulaForm.substring(1, formulaForm.length() - 1);
		}

		public FormulaSyntax getSyntax()
		{
			return FormulaSyntax.valueOf(attribute(element, "syntax", "crystal"));
		}

		public String getText()
		{
			return element.getAttribute("text");
		}

		public ParameterFieldType getParameterType()
		{
			return ParameterFieldType.valueOf(attribute(element, "parameterType", "reportParameter"));
		}

		public IField getBrowseField()
		{
			return findField(element.getAttribute("browse"));
		}

		public boolean getAllowMultiValue()
		{
			return element.getAttribute("multiValue").equals("true");
		}

		public boolean getAllowNullValue()
		{
			return element.getAttribute("nullable").equals("true");
		}

		public Values getDefaultValues()
		{
			Values values = new Values();
			for (final Element value : Cms.children(element, "value"))
				values.add(new IValue()
				{
					public String computeText()
					{
						return value.getTextContent();
					}
				});
			return values;
		}
	}

	private class Table implements ITable
	{
		final Element element;
		private final Fields dataFields = new Fields();

		Table(Element element)
		{
			this.element = element;
			for (Element field : Cms.children(element, "field"))
				dataFields.add(field(field, FieldKind.DBField, "{" + getAlias() + "." + field.getAttribute("name") + "}"));
		}

		public String getName()
		{
			return attribute(element, "name", getAlias());
		}

		public String getAlias()
		{
			return attribute(element, "alias", element.getAttribute("name"));
		}

		public String getDescription()
		{
			return element.getAttribute("description");
		}

		public String getQualifiedName()
		{
			return attribute(element, "qualifiedName", getName());
		}

		public IConnectionInfo getConnectionInfo()
		{
			return connections.get(element.getAttribute("connection"));
		}

		public Fields getDataFields()
		{
			return dataFields;
		}
	}

	private class Command extends Table implements ICommandTable
	{
		Command(Element element)
		{
			super(element);
		}

		public String getCommandText()
		{
			return element.getAttribute("text");
		}
	}

	private class Procedure extends Table implements IProcedure
	{
		private final Fields parameters = new Fields();

		Procedure(Element element)
		{
			super(element);
			for (Element parameter : Cms.children(element, "param"))
				parameters.add(new Field(parameter, FieldKind.parameterField, "{?" + parameter.getAttribute("name") + "}"));
		}

		public Fields getParameters()
		{
			return parameters;
		}
	}

	private static class Link implements ITableLink
	{
		private final Element element;

		Link(Element element)
		{
			this.element = element;
		}

		public TableJoinType getJoinType()
		{
			return TableJoinType.valueOf(attribute(element, "type", "equalJoin"));
		}

		public IStrings getSourceFieldNames()
		{
			return strings(Arrays.asList(element.getAttribute("sourceFields").split(",")));
		}

		public IStrings getTargetFieldNames()
		{
			return strings(Arrays.asList(element.getAttribute("targetFields").split(",")));
		}

		public String getSourceTableAlias()
		{
			return element.getAttribute("source");
		}

		public String getTargetTableAlias()
		{
			return element.getAttribute("target");
		}
	}

	private class Area implements IArea, ISection
	{
		private final Element element;

		Area(Element element)
		{
			this.element = element;
		}

		public AreaSectionKind getKind()
		{
			return AreaSectionKind.valueOf(element.getAttribute("kind"));
		}

		public String getName()
		{
			return element.getAttribute("name");
		}

		public Sections getSections()
		{
			Sections sections = new Sections();
			for (Element section : Cms.children(element, "section"))
				sections.add(new Area(section));
			return sections;
		}

		public ReportObjects getReportObjects()
		{
			ReportObjects objects = new ReportObjects();
			for (Element object : Cms.children(element, "object"))
				objects.add(new ReportObject(object));
			return objects;
		}
	}

	private class ReportObject implements IFieldObject, IBlobFieldObject, IFieldHeadingObject, ITextObject, ISubreportObject, ICrossTabObject,
			IChartObject, IObjectFormat, IChartDefinition
	{
		private final Element element;

		ReportObject(Element element)
		{
			this.element = element;
		}

		public String getName()
		{
			return element.getAttribute("name");
		}

		public ReportObjectKind getKind()
		{
			return ReportObjectKind.valueOf(element.getAttribute("kind"));
		}

		public IObjectFormat getFormat()
		{
			return this;
		}

		public String getDataSourceName()
		{
			return element.getAttribute("field");
		}

		public String getFieldObjectName()
		{
			return element.getAttribute("fieldObject");
		}

		public String getText()
		{
			return element.getAttribute("text");
		}

		public String getSubreportName()
		{
			return element.getAttribute("subreport");
		}

		public Object getCrossTabDefinition()
		{
			return getKind() == ReportObjectKind.crosstab ? element : null;
		}

		public IChartDefinition getChartDefinition()
		{
			return this;
		}

		private Fields fields(String tag)
		{
			Fields fields = new Fields();
			for (Element field : Cms.children(element, tag))
				fields.add(findField(field.getAttribute("field")));
			return fields;
		}

		public Fields getConditionFields()
		{
			return fields("condition");
		}

		public Fields getDataFields()
		{
			return fields("data");
		}

		public String getToolTipText()
		{
			return element.getAttribute("toolTip");
		}

		public String getHyperlinkText()
		{
			return element.getAttribute("hyperlink");
		}

		public ObjectFormatConditionFormulas getConditionFormulas()
		{
			ObjectFormatConditionFormulas formulas = new ObjectFormatConditionFormulas();
			for (final Element formula : Cms.children(element, "conditionFormula"))
				formulas.put(ObjectFormatConditionFormulaType.valueOf(formula.getAttribute("type")), new IConditionFormula()
				{
					public String getText()
					{
						return formula.getAttribute("text");
					}
				});
			return formulas;
		}
	}
}
