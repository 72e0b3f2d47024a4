/*
 * Writes one Tableau data source XML file for a JoinContext. generate first collects the attribute
 * columns of the context's classes in order and renames names that repeat. It then streams the
 * datasource element: a connection holding the relation that writeRelation builds recursively from
 * the context's joins, then a metadata record per column, then a column element per column built
 * through TableauDataSourceColumn. The same getDatatype value feeds both a column's metadata
 * local-type and its datatype, so the two agree.
 */
package MITI.bridges.Tableau.Export;

import MITI.MIRException;
import MITI.bridges.Tableau.Export.TableauJoin.TableauAssociationMap;
import MITI.bridges.Tableau.Objects.TableauDataSourceColumn;
import MITI.bridges.Tableau.Objects.TableauDataStoreTypes;
import MITI.bridges.Tableau.Objects.TableauUtil;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRType;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes a data source file (.tds): a connection of the model's database type, the relation of
 * the tables of a join context (a table, or the tree of its joins, the first table innermost), the
 * metadata records of their columns, and a column element per column with its caption,
 * description, Tableau data type, role and type.
 */
public class DataSourceFileGenerator
   {
   /** What the data source connects to: the model's encoding and database type. */
   public static class DataSourceConnectivityData
      {
      /**
       * Used both as the byte encoding of the stream and as the encoding declared in the XML
       * header.
       */
      final String encoding;
      final String systemType;

      public DataSourceConnectivityData(String encoding, String systemType)
         {
         // A null or empty encoding falls back to utf-8.
         this.encoding = encoding == null || encoding.isEmpty() ? "utf-8" : encoding;
         this.systemType = systemType;
         }

      /** The connection class of the database type, generic ODBC for a type Tableau does not name. */
      String getConnectionClass()
         {
         String tableauId = TableauDataStoreTypes.getValueFromMirId(systemType).getTableauId();
         // When the mapped data store type carries no Tableau id, the generic ODBC connection
         // class is used.
         return tableauId != null ? tableauId : TableauDataStoreTypes.Odbc.getTableauId();
         }
      }

   /** A column of the file: the table's attribute and its name in the data source. */
   private static class Column
      {
      final MIRClass table;
      final MIRAttribute attribute;
      /**
       * The name of the column in the data source; it can differ from the attribute's physical
       * name.
       */
      final String localName;

      Column(MIRClass table, MIRAttribute attribute, String localName)
         {
         this.table = table;
         this.attribute = attribute;
         this.localName = localName;
         }
      }

   public static void generate(String fileName, JoinContext context, DataSourceConnectivityData connectivity,
         MIRDataTypeConverter converter) throws IOException, XMLStreamException, MIRException
      {
      // column names are unique in a data source: a name seen in an earlier table takes its table's name
      List<Column> columns = new ArrayList<Column>();
      Set<String> names = new HashSet<String>();
      for (MIRClass table : context.getClasses())
         {
         for (MIRFeature feature : table.getFeatureByPosition())
            {
            if (!(feature instanceof MIRAttribute))
               continue;
            String name = MIRBridgeLib.getPhysicalName(feature);
            // For example, if Orders and Customers both have an id column, the first stays "id"
            // and the second becomes "id (Customers)". Adding the new name too means a later
            // column literally named "id (Customers)" is renamed again.
            if (!names.add(name))
               {
               name = name + " (" + table.getName() + ")";
               names.add(name);
               }
            columns.add(new Column(table, (MIRAttribute)feature, name));
            }
         }

      // XMLStreamWriter.close does not close the underlying stream, so out is closed in the
      // finally block, also when writing fails.
      OutputStream out = new FileOutputStream(fileName);
      try
         {
         XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(out, connectivity.encoding);
         writer.writeStartDocument(connectivity.encoding, "1.0");
         writer.writeStartElement("datasource");
         String formattedName = new java.io.File(fileName).getName();
         // formatted-name is the file name minus its last four characters, the .tds extension; for
         // example, Sales.tds gives Sales.
         writer.writeAttribute("formatted-name", formattedName.substring(0, formattedName.length() - ".tds".length()));
         writer.writeAttribute("inline", "true");
         writer.writeAttribute("version", "8.0");

         writer.writeStartElement("connection");
         writer.writeAttribute("class", connectivity.getConnectionClass());
         // Starting from the join count makes the last join the outermost relation.
         writeRelation(writer, context, context.getJoins().size());
         writer.writeStartElement("metadata-records");
         // Ordinals count from 0 in the order of columns, the same order in which the column
         // elements are written later.
         short ordinal = 0;
         for (Column column : columns)
            {
            writer.writeStartElement("metadata-record");
            writer.writeAttribute("class", "column");
            writeElement(writer, "remote-name", MIRBridgeLib.getPhysicalName(column.attribute));
            writeElement(writer, "local-name", TableauUtil.putIntoSquareBrackets(column.localName));
            writeElement(writer, "parent-name", TableauUtil.putIntoSquareBrackets(column.table.getName()));
            writeElement(writer, "local-type", getDatatype(column.attribute));
            writeElement(writer, "ordinal", String.valueOf(ordinal++));
            writer.writeEndElement();
            }
         writer.writeEndElement();
         // This closes the connection element; the column elements follow it as children of
         // datasource.
         writer.writeEndElement();

         for (Column column : columns)
            writeColumn(writer, column, converter);
         writer.writeEndElement();
         writer.writeEndDocument();
         writer.close();
         }
      finally
         {
         out.close();
         }
      }

   /** The relation of the first tables: the first table alone, or the join of the count first joins. */
   private static void writeRelation(XMLStreamWriter writer, JoinContext context, int count) throws XMLStreamException
      {
      // Base case: the first class of the context, which must hold at least one class.
      if (count == 0)
         {
         writeTable(writer, context, context.getClasses().iterator().next());
         return;
         }
      // With joins J1 and J2, the outer relation holds J2's clause, then the relation of J1 (J1's
      // clause, the first table, J1's source table), then J2's source table.
      TableauJoin join = context.getJoins().get(count - 1);
      writer.writeStartElement("relation");
      writer.writeAttribute("join", "inner");
      writer.writeAttribute("type", "join");
      writer.writeStartElement("clause");
      writer.writeAttribute("type", "join");
      // Two or more key column pairs are wrapped in one AND expression; a single pair stands
      // alone.
      if (join.getAssociationSize() > 1)
         {
         writer.writeStartElement("expression");
         writer.writeAttribute("op", "AND");
         }
      for (TableauAssociationMap association : join.getAssociations())
         {
         writer.writeStartElement("expression");
         writer.writeAttribute("op", "=");
         // Each equality lists the destination column first and the source column second.
         writeOperand(writer, join.getDestinationClass(), association.destinationAttribute);
         writeOperand(writer, join.getSourceClass(), association.sourceAttribute);
         writer.writeEndElement();
         }
      if (join.getAssociationSize() > 1)
         writer.writeEndElement();
      writer.writeEndElement();
      writeRelation(writer, context, count - 1);
      writeTable(writer, context, join.getSourceClass());
      writer.writeEndElement();
      }

   private static void writeOperand(XMLStreamWriter writer, MIRClass table, MIRAttribute attribute) throws XMLStreamException
      {
      writer.writeEmptyElement("expression");
      // The table name and the column's physical name each go through putIntoSquareBrackets and
      // are joined by a dot; a null attribute contributes an empty name.
      writer.writeAttribute("op", TableauUtil.putIntoSquareBrackets(table.getName()) + "."
            + TableauUtil.putIntoSquareBrackets(attribute == null ? "" : MIRBridgeLib.getPhysicalName(attribute)));
      }

   /** A table relation: named after the class, the table is the physical name in its schema, if any. */
   private static void writeTable(XMLStreamWriter writer, JoinContext context, MIRClass table) throws XMLStreamException
      {
      // An alias copy is mapped back to the class it copies, so the relation keeps the alias as
      // its name but uses the real table's physical name and schema.
      MIRClass mirClass = context.getAliasedClass(table);
      String physicalName = TableauUtil.putIntoSquareBrackets(MIRBridgeLib.getPhysicalName(mirClass));
      // The schema prefix is added only when the class sits in a data package.
      if (mirClass.getNamespace() instanceof MIRDataPackage)
         physicalName = TableauUtil.putIntoSquareBrackets(MIRBridgeLib.getPhysicalName(mirClass.getNamespace())) + "." + physicalName;
      writer.writeEmptyElement("relation");
      writer.writeAttribute("name", table.getName());
      writer.writeAttribute("table", physicalName);
      writer.writeAttribute("type", "table");
      }

   private static void writeColumn(XMLStreamWriter writer, Column column, MIRDataTypeConverter converter)
         throws XMLStreamException, MIRException
      {
      TableauDataSourceColumn tableauColumn = new TableauDataSourceColumn(column.localName);
      // The data type is set before tryInitFromFeature reads the attribute and the converter.
      tableauColumn.setDatatype(getDatatype(column.attribute));
      tableauColumn.tryInitFromFeature(column.attribute, converter);
      writer.writeStartElement("column");
      // Caption and description are written only when they are non-empty.
      if (tableauColumn.getCaption() != null && !tableauColumn.getCaption().isEmpty())
         writer.writeAttribute("caption", tableauColumn.getCaption());
      writer.writeAttribute("datatype", tableauColumn.getDatatype());
      if (tableauColumn.isHidden())
         writer.writeAttribute("hidden", "true");
      writer.writeAttribute("name", TableauUtil.putIntoSquareBrackets(column.localName));
      writer.writeAttribute("role", tableauColumn.getRole());
      writer.writeAttribute("type", tableauColumn.getType());
      if (tableauColumn.getDescription() != null && !tableauColumn.getDescription().isEmpty())
         {
         // The description goes into desc, then formatted-text, then run.
         writer.writeStartElement("desc");
         writer.writeStartElement("formatted-text");
         writeElement(writer, "run", tableauColumn.getDescription());
         writer.writeEndElement();
         writer.writeEndElement();
         }
      writer.writeEndElement();
      }

   /**
    * The Tableau data type of an attribute: integer or real for a number, boolean, date, datetime
    * for other dates and times, string otherwise.
    */
   private static String getDatatype(MIRAttribute attribute)
      {
      MIRType type = attribute.getType();
      // An attribute with no type is looked up under an empty name.
      String dataType = type == null ? "" : MIRBaseTypeList.getLogicalName(type.getDataType());
      // This test runs before isMIRNumeric, so a name such as SMALLINT maps to integer whatever
      // isMIRNumeric says about it.
      if (dataType.endsWith("INT") || dataType.equals("INTEGER"))
         return "integer";
      if (MIRBaseTypeList.isMIRNumeric(dataType))
         return "real";
      if (dataType.equals("BOOLEAN"))
         return "boolean";
      if (dataType.equals("DATE"))
         return "date";
      // A prefix test, so TIMESTAMP also maps to datetime.
      if (dataType.startsWith("TIME"))
         return "datetime";
      return "string";
      }

   private static void writeElement(XMLStreamWriter writer, String name, String text) throws XMLStreamException
      {
      writer.writeStartElement(name);
      writer.writeCharacters(text);
      writer.writeEndElement();
      }
   }
