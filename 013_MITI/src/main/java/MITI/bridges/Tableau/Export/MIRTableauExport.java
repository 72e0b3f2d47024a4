/*
 * Exports a store model to Tableau data source files in a folder named by a bridge option. It
 * either generates new .tds files or updates existing .tds and .twb files in place. run picks the
 * path: a folder with no such files leads to createNewDataSources, which writes one file per class
 * or joined class group through DataSourceFileGenerator. Otherwise each file is parsed with SAX
 * into TableauDataSource objects and matched against the model's connection packages, and each
 * change is recorded in a ComparisonIndex. updateDataSource then re-reads the same file as a DOM,
 * applies only the recorded changes and writes the file back.
 */
package MITI.bridges.Tableau.Export;

import MITI.MIRException;
import MITI.bridges.Tableau.Export.ComparisonIndex.ItemEditOperations;
import MITI.bridges.Tableau.Objects.TableauDataSource;
import MITI.bridges.Tableau.Objects.TableauDataSourceColumn;
import MITI.bridges.Tableau.Objects.TableauDataSourceSaxHandler;
import MITI.bridges.Tableau.Objects.TableauDataSourceTable;
import MITI.bridges.Tableau.Objects.TableauUtil;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.SAXErrorHandler;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelExport;
import MITI.messages.MIRTableau.MBE_TABLEAU;
import MITI.messages.MIRTableau.MBI_TABLEAU;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Model export bridge whose entry point is run; the private helpers below rely on run having
 * created the data type converter first.
 */
public class MIRTableauExport extends JavaBridge implements ModelExport
   {
   /**
    * Maps model data types to Tableau column types; recreated on each run call and passed to
    * column initialization and file generation, so the helpers must not run before run sets it.
    */
   private MIRDataTypeConverter dataTypeConverter;

   /**
    * @see MITI.bridges.javabridge.ModelExport#run(MITI.sdk.MIRStoreModel,
    *      MITI.bridges.javabridge.BridgeOptions,
    *      MITI.sdk.mix.MIRMixManager)
    */
   @Override
   public void run(MIRStoreModel mirModel, BridgeOptions oBridgeOptions, MIRMixManager oMixManager) throws MIRException
      {
      // Built before the folder check so that both the create branch and the update branch use the
      // same converter.
      dataTypeConverter = new MIRDataTypeConverter(new MIRDataStoreVersion("TABLEAU", 1, 0, 0), "TABLEAU");

      String sDatasourceFolder = oBridgeOptions.getValue(MBE_TABLEAU.BP_PATH, true);
      File fOutputFolder = new File(sDatasourceFolder);
      // The result of mkdirs is ignored; the isDirectory check below is what decides whether the
      // export can go on.
      fOutputFolder.mkdirs();
      if (!fOutputFolder.isDirectory())
         {
         // An unusable folder is logged and run returns without throwing, so the caller sees no
         // exception.
         MBE_TABLEAU.ERR_INCORRECT_DIRECTORY.log(sDatasourceFolder);
         return;
         }

      FilenameFilter dsFilenameFilter = new FilenameFilter()
         {
         public boolean accept(File dir, String name)
            {
            return name.endsWith(".tds") 
                  || name.endsWith(".twb");
            }
         };      
      // Only names ending in .tds or .twb count, and any one such file switches the bridge to
      // update mode, so a folder holding a single workbook gets no new data sources.
      File[] aExistingDS = fOutputFolder.listFiles(dsFilenameFilter);
      if (0 == aExistingDS.length)
         {
         MBE_TABLEAU.STS_CREATE_NEW_DATASOURCES.log();
         createNewDataSources(mirModel, sDatasourceFolder);
         }
      else
         {
         MBE_TABLEAU.STS_UPDATE_EXISTING_DATASOURCES.log();
         updateExistingDataSources(mirModel, aExistingDS);
         }
      }

   /**
    * Each file gets its own fresh ComparisonIndex, so operations recorded for one file never reach
    * another. A file is rewritten only when at least one operation was recorded for it, so
    * unchanged files stay untouched on disk.
    */
   private void updateExistingDataSources(MIRStoreModel mirModel, File[] aExistingDS) throws MIRException
      {
      for (File f : aExistingDS)
         {
         MBE_TABLEAU.STS_PROCESS_DATASOURCE.log(f.getName());
         Collection<TableauDataSource> dataSources = parseXmlDataSource(f);
         ComparisonIndex comparisonIndex = new ComparisonIndex();
         processDataSources(dataSources, mirModel, comparisonIndex);
         if (comparisonIndex.getSize() > 0)
            {
            MBE_TABLEAU.STS_UPDATE_DATASOURCE.log(f.getName());
            updateDataSource(dataSources, f, comparisonIndex);
            }
         }
      }

   /**
    * Reads one file with a SAX parser and returns the data sources the handler collected, possibly
    * none. The stream is closed in the finally block on every path, and a failure while closing is
    * ignored.
    */
   private Collection<TableauDataSource> parseXmlDataSource(File file) throws MIRException
      {
      Collection<TableauDataSource> dataSources = new ArrayList<TableauDataSource>();
      FileInputStream in = null;

      try
         {
         in = new FileInputStream(file);
         }
      catch (FileNotFoundException e)
         {
         throw new MIRException(e);
         }

      SAXParser parser;
      try
         {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         // do not resolve external entities
         factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
         factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         parser = factory.newSAXParser();
         // Parser warnings and errors are routed to the bridge logger through SAXErrorHandler.
         SAXErrorHandler errHandler = new SAXErrorHandler(MIRLogger.getLogger());
         parser.getXMLReader().setErrorHandler(errHandler);

         TableauDataSourceSaxHandler handler = new TableauDataSourceSaxHandler();
         parser.parse(in, handler);
         dataSources.addAll(handler.getDataSources());
         }
      catch (IOException e)
         {
         throw new MIRException(e);
         }
      catch (ParserConfigurationException e)
         {
         throw new MIRException(e);
         }
      catch (SAXException e)
         {
         // The handler can carry a MIRException inside a SAXException; that one is rethrown
         // unchanged so it is not wrapped twice, and any other SAX failure is wrapped in a new
         // MIRException.
         Exception nested = e.getException();
         if (nested instanceof MITI.MIRException)
            {
            throw ((MIRException)nested);
            }
         throw new MIRException(e);
         }
      finally
         {
         if (null != in)
            {
            try
               {
               in.close();
               }
            catch (IOException e)
               {
               }
            }
         }
      return dataSources;
      }

   /**
    * Walks every class of every connection package of every store connection and matches it to
    * tables of each data source by physical name. Renames, column updates and new columns go into
    * the comparison index. A data source is marked ContainsUpdates when any table under it
    * changed, and that mark is what updateDataSource checks before touching its XML.
    */
   private void processDataSources(Collection<TableauDataSource> dataSources, MIRStoreModel mirModel,
         ComparisonIndex comparisonIndex) throws MIRException
      {
      for (TableauDataSource ds : dataSources)
         {
         // Whether the data source has exactly one table decides the column strategy below: a
         // single table gets columns added for features it lacks, while several tables only get
         // existing columns updated.
         boolean bSingleTable = false;
         if (ds.getTables().size() == 1)
            bSingleTable = true;

         boolean dsChanged = false;
         for (MIRStoreConnection storeConnection : mirModel.getStoreConnections())
            {
            for (MIRConnectionPackage connPack : storeConnection.getConnectionPackages())
               {
               List<MIRNamespaceElement> mirClasses = new ArrayList<MIRNamespaceElement>(
                     connPack.getImportedNamespaceElements());
               // Sorting by name keeps the order of matching, and so the order of recorded
               // operations, the same between runs.
               Collections.sort(mirClasses, TableauUtil.nameComparator);
               for (MIRNamespaceElement mnemElem : mirClasses)
                  {
                  // Only elements with this type code are cast to MIRClass; all others are
                  // skipped.
                  if (13 == mnemElem.getElementType())
                     {
                     MIRClass mirClass = (MIRClass)mnemElem;
                     String sPhysicalName = TableauUtil.putIntoSquareBrackets(mirClass.getPhysicalName());
                     Set<TableauDataSourceTable> dsTables = ds.getTablesByTechnicalName(sPhysicalName);
                     // When the bare bracketed class name matches no table, the lookup is retried
                     // with the bracketed physical name of the connection package, a dot, and the
                     // bracketed class name; a class matching neither is skipped.
                     if (0 == dsTables.size())
                        {
                        String sExtendedName = TableauUtil.putIntoSquareBrackets(connPack.getPhysicalName()) + "."
                              + sPhysicalName;
                        dsTables = ds.getTablesByTechnicalName(sExtendedName);
                        if (0 == dsTables.size())
                           {
                           continue;
                           }
                        }

                     // A caption rename is applied only when exactly one table matches, since one
                     // model name cannot be given to several tables. A null, empty or unchanged
                     // model name records nothing.
                     if (dsTables.size() == 1)
                        {
                        TableauDataSourceTable oTable = dsTables.iterator().next();
                        String sNewCaption = mirClass.getName();
                        if (null != sNewCaption && 0 < sNewCaption.length() && !sNewCaption.equals(oTable.getName()))
                           {
                           oTable.setName(sNewCaption);
                           comparisonIndex.addItemOperation(oTable, ItemEditOperations.Update);
                           dsChanged = true;
                           }
                        }

                     // Columns are processed for every matching table even when several match;
                     // each changed table is marked ContainsUpdates, which in turn marks its data
                     // source after the loops.
                     for (TableauDataSourceTable dsTable : dsTables)
                        {
                        boolean tableChanged = false;
                        if (bSingleTable)
                           {
                           tableChanged = processSingleTableColumns(comparisonIndex, mirClass, dsTable);
                           }
                        else
                           {
                           tableChanged = processMultiTableColumns(comparisonIndex, mirClass, dsTable);
                           }
                        if (tableChanged)
                           {
                           comparisonIndex.addItemOperation(dsTable, ItemEditOperations.ContainsUpdates);
                           dsChanged = true;
                           }
                        }
                     }
                  }
               }
            }
         if (dsChanged)
            {
            comparisonIndex.addItemOperation(ds, ItemEditOperations.ContainsUpdates);
            }
         }
      }

   /**
    * Updates only columns already in the table, matching each to a feature by its physical name
    * with brackets removed, or by its name when the physical name is empty. A true result from
    * tryInitFromFeature is treated as a change, and the method returns true if any column was
    * changed.
    */
   private boolean processMultiTableColumns(ComparisonIndex comparisonIndex, MIRClass mirClass, TableauDataSourceTable dsTable)
         throws MIRException
      {
      boolean tableChanged = false;
      Iterator<TableauDataSourceColumn> columnsIter = dsTable.getColumnsIterator();
      while (columnsIter.hasNext())
         {
         TableauDataSourceColumn column = columnsIter.next();
         String columnName = TableauUtil.removeSquareBrackets(column.getPhysicalName());
         if (null == columnName || 0 == columnName.length())
            {
            columnName = TableauUtil.removeSquareBrackets(column.getName());
            }
         MIRFeature feature = TableauUtil.getFeatureByPhysicalName(mirClass, columnName);
         if (null != feature)
            {
            if (column.tryInitFromFeature(feature, dataTypeConverter))
               {
               comparisonIndex.addItemOperation(column, ItemEditOperations.Update);
               tableChanged = true;
               }
            }
         }
      return tableChanged;
      }

   /**
    * Walks the model's features rather than the table's columns, so every feature ends up with a
    * column. A missing column is created from the feature, added to the table and recorded as
    * Create, which updateXmlColumns later turns into a new XML element.
    */
   private boolean processSingleTableColumns(ComparisonIndex comparisonIndex, MIRClass mirClass,
         TableauDataSourceTable dsTable) throws MIRException
      {
      boolean tableChanged = false;
      for (MIRFeature elem : mirClass.getFeatures())
         {
         TableauDataSourceColumn column = dsTable.getColumn(elem.getPhysicalName());
         if (null == column)
            {
            TableauDataSourceColumn newColumn = new TableauDataSourceColumn(TableauUtil.getColumnKey(elem, false));
            // The result is ignored because a new column is recorded as created whatever
            // initialization reports.
            newColumn.tryInitFromFeature(elem, dataTypeConverter);
            dsTable.addColumn(newColumn);
            comparisonIndex.addItemOperation(newColumn, ItemEditOperations.Create);
            tableChanged = true;
            }
         else
            {
            if (column.tryInitFromFeature(elem, dataTypeConverter))
               {
               comparisonIndex.addItemOperation(column, ItemEditOperations.Update);
               tableChanged = true;
               }
            }
         }
      return tableChanged;
      }

   /**
    * Applies the recorded changes to the file's DOM in two passes, then overwrites the same file.
    * The first pass finds datasource elements by name, falling back to formatted-name, and updates
    * table relations, connection expressions and columns, creating missing columns. The second
    * pass finds datasource-dependencies elements by their datasource attribute and updates only
    * columns already there.
    */
   private void updateDataSource(Collection<TableauDataSource> dataSources, File f, ComparisonIndex comparisonIndex) throws MIRException
      {

      Document doc;
      try
         {
         doc = MIRBridgeLib.parseXmlFile(f, MIRLogger.getLogger());

         // getElementsByTagName searches the whole document, so datasource elements nested
         // anywhere in a workbook are candidates; the first match in document order wins.
         NodeList allDatasources = doc.getElementsByTagName("datasource");

         for (TableauDataSource ds : dataSources)
            {
            // Data sources with no recorded change are skipped, and their XML stays as it was.
            if (!comparisonIndex.containsOperation(ds, ItemEditOperations.ContainsUpdates))
               {
               continue;
               }

            Element foundDs = null;
            for (int i = 0; i < allDatasources.getLength(); i++)
               {
               Node e = allDatasources.item(i);
               NamedNodeMap attr = e.getAttributes();
               Node attName = attr.getNamedItem("name");
               if (null == attName)
                  {
                  attName = attr.getNamedItem("formatted-name");
                  }
               if (null != attName)
                  {
                  if (attName.getTextContent().equals(ds.getName()))
                     {
                     foundDs = (Element)e;
                     break;
                     }
                  }
               }
            if (null == foundDs)
               {
               // A data source that SAX parsing found but this DOM search does not is logged as a
               // warning and skipped, not treated as an error.
               MBE_TABLEAU.WRN_CANNOT_FIND_DATASOURCE.log(ds.getName());
               continue;
               }
            else
               {
               updateXmlTables(comparisonIndex, doc, ds, foundDs);

               // true lets columns recorded as created, and updated columns absent from the XML,
               // be appended under the datasource element.
               updateXmlColumns(comparisonIndex, doc, ds, foundDs, true);
               }
            }

         allDatasources = doc.getElementsByTagName("datasource-dependencies");
         for (TableauDataSource ds : dataSources)
            {
            if (!comparisonIndex.containsOperation(ds, ItemEditOperations.ContainsUpdates))
               {
               continue;
               }

            Element foundDs = null;
            for (int i = 0; i < allDatasources.getLength(); i++)
               {
               Node e = allDatasources.item(i);
               NamedNodeMap attr = e.getAttributes();
               Node attName = attr.getNamedItem("datasource");
               if (null != attName)
                  {
                  if (attName.getTextContent().equals(ds.getName()))
                     {
                     foundDs = (Element)e;
                     break;
                     }
                  }
               }
            if (null == foundDs)
               {
               continue;
               }
            else
               {
               // false because dependency blocks only get existing column elements updated;
               // missing columns are not added there.
               updateXmlColumns(comparisonIndex, doc, ds, foundDs, false);
               }
            }

         // Write the DOM document to the file
         TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(f));
         }
      catch (ParserConfigurationException | TransformerException | IOException | SAXException e)
         {
         // Parse, write and I/O failures are all wrapped in a MIRException; since writing happens
         // only at the very end, a failure before it leaves the file on disk unchanged.
         throw new MIRException(e);
         }
      }

   /**
    * Carries table renames into the XML. First, relation elements of type table whose table
    * attribute equals a renamed table's full name get its new name. Then table references in the
    * op attributes of expression elements and the value attributes of map elements under the first
    * connection are rewritten. Nothing happens when no table of this data source carries an Update
    * operation.
    */
   private void updateXmlTables(ComparisonIndex comparisonIndex, Document doc, TableauDataSource ds, Element foundDs)
         throws DOMException
      {

      // Keyed by full name, because that is what a relation's table attribute holds and what the
      // expression and map lookups compare against.
      Map<String, TableauDataSourceTable> toUpdate = new HashMap<String, TableauDataSourceTable>();
      for (TableauDataSourceTable table : ds.getTables())
         {
         if (comparisonIndex.containsOperation(table, ComparisonIndex.ItemEditOperations.Update))
            {
            toUpdate.put(table.getFullName(), table);
            }
         }
      if (toUpdate.size() > 0)
         {
         NodeList tabs = foundDs.getElementsByTagName("relation");
         for (int i = 0; i < tabs.getLength(); i++)
            {
            Element t = (Element)tabs.item(i);
            if ("table".equals(t.getAttribute("type")))
               {
               TableauDataSourceTable dsTab = toUpdate.get(t.getAttribute("table"));
               if (null != dsTab)
                  {
                  t.setAttribute("name", dsTab.getName());
                  }
               }
            }

         NodeList cns = foundDs.getElementsByTagName("connection");

         // With no connection element the relation renames above are kept, but expression and map
         // references are left unchanged. With several, only the first is rewritten after a
         // warning.
         if (cns.getLength() == 0)
            {
            MBE_TABLEAU.WRN_NO_CONNECTIONS.log(ds.getName());
            return;
            }
         else if (cns.getLength() > 1)
            {
            MBE_TABLEAU.WRN_MORE_CONNECTIONS.log(ds.getName());
            }

         Element conn = (Element)cns.item(0);

         NodeList expressions = conn.getElementsByTagName("expression");
         for (int i = 0; i < expressions.getLength(); i++)
            {
            Element e = (Element)expressions.item(i);
            String op = e.getAttribute("op");
            if (null != op)
               {
               // Splits on the literal separator ].[ between bracketed parts: [Orders].[Amount]
               // yields the parts [Orders and Amount]. An attribute without the separator yields
               // one part and is left alone.
               String[] parts = op.split("\\]\\.\\[");
               if (parts.length > 1)
                  {
                  String tabName = parts[0];
                  TableauDataSourceTable dsTab = ds.getTable(TableauUtil.removeSquareBrackets(tabName));

                  // The first part, with brackets removed, selects the table. Only references to a
                  // renamed table are rebuilt: the new table name comes first, then each remaining
                  // part is re-bracketed and joined with dots.
                  if (toUpdate.containsKey(dsTab.getFullName()))
                     {
                     StringBuilder sbExpression = new StringBuilder(TableauUtil.putIntoSquareBrackets(dsTab.getName()));
                     for (int k = 1; k < parts.length; k++)
                        {
                        String part = parts[k];
                        part = TableauUtil.removeSquareBrackets(part);
                        part = TableauUtil.putIntoSquareBrackets(part);
                        sbExpression.append("." + part);
                        }
                     e.setAttribute("op", sbExpression.toString());
                     }
                  }
               }
            }

         // Map values use the same bracketed, dotted form as expression ops and are rewritten by
         // the same rule.
         NodeList expressions2 = conn.getElementsByTagName("map");
         for (int i = 0; i < expressions2.getLength(); i++)
            {
            Element e = (Element)expressions2.item(i);
            String value = e.getAttribute("value");
            if (null != value)
               {
               String[] parts = value.split("\\]\\.\\[");
               if (parts.length > 1)
                  {
                  String tabName = parts[0];
                  TableauDataSourceTable dsTab = ds.getTable(TableauUtil.removeSquareBrackets(tabName));

                  if (toUpdate.containsKey(dsTab.getFullName()))
                     {
                     StringBuilder sbExpression = new StringBuilder(TableauUtil.putIntoSquareBrackets(dsTab.getName()));
                     for (int k = 1; k < parts.length; k++)
                        {
                        String part = parts[k];
                        part = TableauUtil.removeSquareBrackets(part);
                        part = TableauUtil.putIntoSquareBrackets(part);
                        sbExpression.append("." + part);
                        }
                     e.setAttribute("value", sbExpression.toString());
                     }
                  }
               }
            }
         }
      }

   /**
    * Updates caption and description of existing column elements; when createNew is set,
    * columns not found in the XML are appended as new column elements.
    */
   private void updateXmlColumns(ComparisonIndex comparisonIndex, Document doc, TableauDataSource ds, Node foundDs,
         boolean createNew) throws DOMException
      {

      // Both maps are keyed by column name without the table, so same-named columns from two
      // tables collapse into one entry and the later one wins. A column carrying both Update and
      // Create goes into toUpdate only.
      Map<String, TableauDataSourceColumn> toUpdate = new HashMap<String, TableauDataSourceColumn>();
      Map<String, TableauDataSourceColumn> toCreate = new HashMap<String, TableauDataSourceColumn>();
      for (TableauDataSourceTable table : ds.getTables())
         {
         Iterator<TableauDataSourceColumn> colsIter = table.getColumnsIterator();
         while (colsIter.hasNext())
            {
            TableauDataSourceColumn column = colsIter.next();
            if (comparisonIndex.containsOperation(column, ItemEditOperations.Update))
               {
               toUpdate.put(column.getName(), column);
               }
            else if (comparisonIndex.containsOperation(column, ItemEditOperations.Create))
               {
               toCreate.put(column.getName(), column);
               }
            }
         }

      // Returning early avoids scanning the XML when this data source has no column changes.
      if (toUpdate.size() == 0 && toCreate.size() == 0)
         {
         return;
         }

      // Only direct children named column are examined, not nested ones; the name attribute with
      // brackets removed is the key into toUpdate.
      NodeList children = foundDs.getChildNodes();
      for (int i = 0; i < children.getLength(); i++)
         {
         Node node = children.item(i);
         if (node.getNodeName().equals("column"))
            {
            Element column = (Element)node;
            String columnName = TableauUtil.removeSquareBrackets(column.getAttribute("name"));
            TableauDataSourceColumn updateCol = toUpdate.get(columnName);

            if (null == updateCol)
               {
               continue;
               }
            // A null or empty caption leaves any existing caption attribute in place rather than
            // clearing it.
            if (null != updateCol.getCaption() && updateCol.getCaption().length() > 0)
               {
               column.setAttribute("caption", updateCol.getCaption());
               }

            if (null != updateCol.getDescription() && updateCol.getDescription().length() > 0)
               {
               // update existing desc text
               NodeList descChilds = column.getElementsByTagName("run");
               boolean descrFound = false;
               // Every descendant run is checked, and each one whose parent is formatted-text
               // inside desc receives the whole description text.
               for (int n = 0; n < descChilds.getLength(); n++)
                  {
                  Node run = descChilds.item(n);
                  Node failedText = run.getParentNode();
                  if (failedText.getNodeName().equals("formatted-text"))
                     {
                     if (failedText.getParentNode().getNodeName().equals("desc"))
                        {
                        run.setTextContent(updateCol.getDescription());
                        descrFound = true;
                        }
                     }
                  }
               // When no such run exists, a desc, formatted-text, run chain holding the
               // description is appended at the end of the column element.
               if (!descrFound)
                  {
                  Element descElement = doc.createElement("desc");
                  column.appendChild(descElement);
                  Element formattedTxtElement = doc.createElement("formatted-text");
                  descElement.appendChild(formattedTxtElement);
                  Element runElement = doc.createElement("run");
                  formattedTxtElement.appendChild(runElement);
                  runElement.setTextContent(updateCol.getDescription());
                  }
               }
            // Removing each matched entry means anything left in toUpdate after the loop had no
            // column element here.
            toUpdate.remove(columnName);
            }

         }

      // Only in create mode are leftover updated columns treated as new and appended along with
      // the Create columns; in the dependency pass they are dropped.
      if (createNew)
         {
         if (toUpdate.size() > 0)
            {
            toCreate.putAll(toUpdate);
            }
         for (TableauDataSourceColumn column : toCreate.values())
            {
            // New column elements go at the end of the datasource element. The name is bracketed,
            // caption and description are added only when non-empty, and datatype, role and type
            // are always set from the column.
            Element element = doc.createElement("column");

            foundDs.appendChild(element);

            String col = TableauUtil.putIntoSquareBrackets(column.getName());
            element.setAttribute("name", col);

            String caption = column.getCaption();
            if (null != caption && !caption.isEmpty())
               {
               element.setAttribute("caption", caption);
               }

            element.setAttribute("datatype", column.getDatatype());
            element.setAttribute("role", column.getRole());
            element.setAttribute("type", column.getType());

            String description = column.getDescription();
            if (null != description && !description.isEmpty())
               {
               Element descElement = doc.createElement("desc");
               element.appendChild(descElement);
               Element formattedTxtElement = doc.createElement("formatted-text");
               descElement.appendChild(formattedTxtElement);
               Element runElement = doc.createElement("run");
               formattedTxtElement.appendChild(runElement);
               runElement.setTextContent(description);
               }

            }
         }
      }

   /**
    * Create new data sources
    */
   private void createNewDataSources(MIRStoreModel mirModel, String sDatasourceFolder) throws MIRException
      {
      // The catch surrounds the whole loop, so the first generation failure is logged, stops the
      // remaining files from being generated, and still lets run return normally.
      try
         {
         // Encoding stays null when the model has no metadata origin; the encoding and system type
         // are shared by every generated file.
         String encoding = null;
         MIRMetadataOrigin mmo = mirModel.getMetadataOrigin();
         if (null != mmo)
            {
            encoding = mmo.getEncoding();
            }
         DataSourceFileGenerator.DataSourceConnectivityData connectivityData = new DataSourceFileGenerator.DataSourceConnectivityData(encoding, getSystemType(mirModel));

         Iterator<MIRDesignPackage> designPIter = mirModel.getDesignPackageIterator();
         while (designPIter.hasNext())
            {
            MIRDesignPackage desPack = designPIter.next();

            // The package prefix is used only when the model has more than one data package:
            // package dw, class Orders and model Sales give dw.Orders (Sales).tds, otherwise
            // Orders (Sales).tds.
            String sModel = "";
            if (1 < mirModel.getDataPackageCount())
               {
               sModel = desPack.getName() + ".";
               }

            // Classes already covered by a single-class file within this design package; the set
            // is reset per package, so a class is written at most once per package.
            Set<MIRClass> doneClasses = new HashSet<MIRClass>();

            List<MIRNamespaceElement> aList = new ArrayList<MIRNamespaceElement>(desPack.getNamespaceElements());
            Collections.sort(aList, TableauUtil.nameComparator);

            for (MIRNamespaceElement element : aList)
               {
               if (13 == element.getElementType())
                  {
                  MIRClass mirClass = (MIRClass)element;
                  // Classes whose dimensional role is 1 get an extra file whose name adds FACT. It
                  // joins the class with the class referenced by each of its foreign keys, and
                  // those classes are not added to doneClasses.
                  if (1 == mirClass.getDimensionalRole())
                     {
                     List<MIRClass> classes = new ArrayList<MIRClass>();
                     List<MIRForeignKey> fks = new ArrayList<MIRForeignKey>();

                     classes.add(mirClass);
                     for (Iterator<MIRKey> keyIter = mirClass.getKeyIterator(); keyIter.hasNext();)
                        {
                        MIRKey key = keyIter.next();
                        // Only keys with this type code are cast to MIRForeignKey. The referenced
                        // class is the one behind the key's candidate key, so after the first
                        // entry, classes and fks stay in matching order.
                        if (22 == key.getElementType())
                           {
                           MIRForeignKey fk = (MIRForeignKey)key;
                           classes.add(fk.getCandidateKey().getAssociatedClass());
                           fks.add(fk);
                           }
                        }

                     DataSourceFileGenerator.generate(sDatasourceFolder + File.separatorChar + sModel + mirClass.getName() + " FACT (" +
                           mirModel.getName() + ")" + ".tds", 
                           new JoinContext(classes, fks), connectivityData, dataTypeConverter);
                     }

                  // Each class, including one that also got a FACT file, gets its own file unless
                  // already covered; afterwards every class the context reports is marked done.
                  if (!doneClasses.contains(mirClass))
                     {
                     JoinContext newContext = new JoinContext(mirClass);

                     DataSourceFileGenerator.generate(sDatasourceFolder + File.separatorChar + sModel
                           + mirClass.getName() + " (" + mirModel.getName() + ")"+".tds",
                           newContext, connectivityData, dataTypeConverter);
                     for (MIRClass doneClass : newContext.getClasses())
                        {
                        doneClasses.add(doneClass);
                        }
                     }
                  }
               }
            }
         }
      catch (IOException | XMLStreamException e)
         {
         // log generation errors and go on
         MBI_TABLEAU.ERR_GENERIC_ERROR.log(e, e.toString());
         }
      }
   
   /**
    * Returns the system type of the first store connection that has a non-empty one, or an empty
    * string when none does, including a model with no store connections.
    */
   private String getSystemType(MIRStoreModel mirModel)
   {
   for (MIRStoreConnection storeConnection : mirModel.getStoreConnections())
      {
      if (null != storeConnection.getSystemType() && !storeConnection.getSystemType().isEmpty())
         {
         return storeConnection.getSystemType();
         }
      }
   return "";
   }

   /**
    * True only for a model whose design level is not 1 and whose store type is 0.
    */
   static boolean isExported(MIRStoreModel mirModel)
      {
      return (1 != mirModel.getDesignLevel() &&
             0 == mirModel.getStoreType());
      }
   }
