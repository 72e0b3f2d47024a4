/*
 * Converts a Talend mapper node into an SQL query transformation whose input, output and variable
 * data sets, filters, joins and column expressions come from the node's mapper data.
 * internalConvert drives a fixed sequence. Outputs are created first so that each later input and
 * variable table can be added as a source of every output's classifier map. Variables, filters,
 * joins and the per-column output mappings follow. The two fields hold the query being built and a
 * lazily created "Select" table that collects routed input filters and joins; both are cleared
 * when a new transformation is created.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.ConnectionTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.TypeImporter;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRQueryFilter;
import MITI.sdk.MIRQueryJoin;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRType;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.talend.designer.mapper.model.emf.mapper.InputTable;
import org.talend.designer.mapper.model.emf.mapper.MapperTableEntry;
import org.talend.designer.mapper.model.emf.mapper.OutputTable;
import org.talend.designer.mapper.model.emf.mapper.impl.MapperDataImpl;
import org.talend.designer.mapper.model.emf.mapper.impl.MapperTableEntryImpl;
import org.talend.designer.mapper.model.emf.mapper.impl.OutputTableImpl;
import org.talend.designer.mapper.model.emf.mapper.impl.VarTableImpl;

public class tMap extends AbstractComponentConverter
{

    // Table to store select entries that were not assigned to any output table
    private MIRQueryTable _selectTable;

    // Reference to converted transformation
    private MIRSqlQuery _transformation;

    /**
     * Get "Select" table, creating it on first use
     */
    private MIRQueryTable getSelectTable()
    {
        // Only inputs registered at the moment of creation become sources of the Select map, so
        // the first call must come after processInputDataset; internalConvert keeps this because
        // filters and joins run later.
        if (_selectTable == null)
        {
            _selectTable = new MIRQueryTable();
            _selectTable.setName("Select");
            _transformation.addOutputTransformationDataSet(_selectTable);
            MIRClassifierMap serverToServerQueryMap = new MIRClassifierMap();
            serverToServerQueryMap.setName(_selectTable.getName());
            serverToServerQueryMap.addDestinationClassifier(_selectTable);
            _transformation.addClassifierMap(serverToServerQueryMap);

            // Add all data sources as source classifiers
            Iterator it = _transformation.getInputTransformationDataSetIterator();
            while (it.hasNext())
            {
                serverToServerQueryMap.addSourceClassifier((MIRTransformationDataSet) it.next());
            }
        }
        return _selectTable;
    }

    // ----------------------------------------------------------------------------

    @Override
    protected MIRTransformation createMirTransformation(final NodeTypeWrapper node)
    {
        // Clears state left by any earlier conversion on this instance so a Select table built for
        // another query is never reused; the new query itself is recorded later, in
        // internalConvert.
        _selectTable = null;
        _transformation = null;
        return new MIRSqlQuery();
    }

    @Override
    protected void internalConvert(MIRTransformation transformation, NodeTypeWrapper node, MIRDiModel diModel)
    {
        // Convert datasets, variables, filters and joins
        MIRSqlQuery sqlQuery = (MIRSqlQuery) transformation;
        // Must be stored before any step that can reach getSelectTable.
        _transformation = sqlQuery;
        // Order matters: outputs come before inputs and variables because those steps add
        // themselves as sources of classifier maps that must already exist on the outputs; inputs
        // come before filters and joins because the Select table copies the inputs present when it
        // is created and joins look inputs up by name.
        processOutputDataset(node, sqlQuery, diModel);
        processInputDataset(node, sqlQuery, diModel);
        processVariables(node, sqlQuery, diModel);
        processExpressions(node, sqlQuery, diModel);
        processJoins(node, sqlQuery, diModel);

        // Process output mapping
        connectEverything(node, sqlQuery);
    }

    /**
     * Process all output dataset for the current node
     */
    private void processOutputDataset(NodeTypeWrapper node, MIRSqlQuery transformation, MIRDiModel diModel)
    {
        // Process output dataset
        List metadataList = node.getOutputMetadataList("FLOW");
        // One query table and one classifier map per FLOW output schema; the map's destination is
        // the table, and its sources are added later by the input and variable steps. The map is
        // added even when conversion yields no data set, and then has no name or destination.
        for (int i = 0; i < metadataList.size(); i++)
        {
            MIRQueryTable ds = (MIRQueryTable) convertToDataSet(diModel, false, new MIRQueryTable(),
                    (MetadataTypeWrapper) metadataList.get(i), node);
            transformation.addOutputTransformationDataSetUniqueName(ds);

            // Create class map
            MIRClassifierMap classifierMap = new MIRClassifierMap();
            if (ds != null)
            {
                classifierMap.setName(ds.getName());
                classifierMap.addDestinationClassifier(ds);
            }
            transformation.addClassifierMap(classifierMap);
        }
    }

    /**
     * Process all input dataset for the current node
     */
    private void processInputDataset(NodeTypeWrapper node, MIRSqlQuery transformation, MIRDiModel diModel)
    {
        // Process the input dataset
        List inputs = node.getInputMetadataList();
        for (int i = 0; i < inputs.size(); i++)
        {
            MetadataTypeWrapper metadata = (MetadataTypeWrapper) inputs.get(i);
            MIRQueryTable ds = (MIRQueryTable) convertToDataSet(diModel, false, new MIRQueryTable(), metadata, node);

            // Looks up the connection from the schema's owner node into this node; its label
            // becomes the data set name, and that name is what later lookups by mapper input table
            // name in processJoins compare against.
            ConnectionTypeWrapper conn = node.getProcess().getConnection(null,
                    metadata.getOwnerNode().getId(), node.getId(), -1);

            if (ds != null)
            {
                if (conn != null)
                {
                    ds.setName(conn.getLabel());
                    ds.setPhysicalName(conn.getLabel());
                }

                transformation.addInputTransformationDataSetUniqueName(ds);

                // The output expressions name the inputs (row1.id), so every input is a source of
                // every output.
                Iterator it = transformation.getOutputTransformationDataSetIterator();
                while (it.hasNext())
                {
                    ((MIRTransformationDataSet) it.next()).getDestinationOfClassifierMap().addSourceClassifier(ds);
                }
            }
        }
    }

    /**
     * Process all variables for the current node
     */
    private void processVariables(NodeTypeWrapper node, MIRSqlQuery transformation, MIRDiModel diModel)
    {
        // With no mapper data no variable tables are created.
        MapperDataImpl data = (MapperDataImpl) node.getNode().getNodeData();
        if (data != null)
        {
            // Process variables
            EList variables = data.getVarTables();
            for (int i = 0; i < variables.size(); i++)
            {
                VarTableImpl varTable = (VarTableImpl) variables.get(i);

                EList varTablesEntries = varTable.getMapperTableEntries();
                // Empty variable tables produce no data set, so outputs only gain sources for
                // tables holding at least one variable.
                if (varTablesEntries.size() > 0)
                {
                    MIRTransformationDataSet variablesDataSet = new MIRTransformationDataSet();
                    variablesDataSet.setName(varTable.getName());
                    transformation.addVariableTransformationDataSet(variablesDataSet);

                    MIRClassifierMap classifier = new MIRClassifierMap();
                    classifier.setName(variablesDataSet.getName());
                    classifier.addDestinationClassifier(variablesDataSet);
                    // The variable data set is both the destination and one of the sources of its
                    // own classifier map.
                    classifier.addSourceClassifier(variablesDataSet);
                    transformation.addClassifierMap(classifier);

                    // Each output table uses this variablesDataSet as a source
                    Iterator it = transformation.getOutputTransformationDataSetIterator();
                    while (it.hasNext())
                    {
                        MIRTransformationDataSet output = (MIRTransformationDataSet) it.next();
                        output.getDestinationOfClassifierMap().addSourceClassifier(variablesDataSet);
                    }

                    // I'm not sure if MIRVariables can use Input Datasets as a source but I add all inputs just in case
                    it = transformation.getInputTransformationDataSetIterator();
                    while (it.hasNext())
                    {
                        MIRClassifier input = (MIRClassifier) it.next();
                        classifier.addSourceClassifier(input);
                    }

                    for (int j = 0; j < varTablesEntries.size(); j++)
                    {
                        MapperTableEntryImpl varEntry = (MapperTableEntryImpl) varTablesEntries.get(j);
                        // Each variable becomes an attribute typed from its Talend type and a
                        // feature map whose operation is the variable's expression text, stored as
                        // is.
                        MIRType type = TypeImporter.importType(MIRTalendImport.mirTypeConverter, diModel, varEntry.getType(), 0, 0, "");

                        MIRTransformationDataAttribute varFeature = new MIRTransformationDataAttribute();
                        varFeature.setName(varEntry.getName());
                        varFeature.addType(type);
                        variablesDataSet.addFeatureUniqueName(varFeature);

                        MIRFeatureMap sql = new MIRFeatureMap();
                        sql.setName(varEntry.getName());
                        sql.setOperation(varEntry.getExpression());
                        sql.addDestinationFeature(varFeature);
                        classifier.addFeatureMap(sql);
                    }
                }
            }
        }
    }

    /**
     * Process all filter expressions for the current node
     */
    private void processExpressions(NodeTypeWrapper node, MIRSqlQuery transformation, MIRDiModel diModel)
    {
        // Create filters
        MapperDataImpl data = (MapperDataImpl) node.getNode().getNodeData();
        if (data != null)
        {
            // Create filters for input tables
            EList inputTables = data.getInputTables();

            MIRQueryTable filterSource = null;
            for (int i = 0; i < inputTables.size(); i++)
            {
                InputTable entry = (InputTable) inputTables.get(i);
                String expression = entry.getExpressionFilter();
                // Only input tables with a non-empty filter expression produce a filter; the
                // target is chosen once, on the first such table, and shared by all later input
                // filters.
                if ((expression != null) && (!expression.isEmpty()))
                {
                    if (filterSource == null)
                    {
                        // If there is more than one output table
                        // apply filter for all output tables through select table
                        if (transformation.getOutputTransformationDataSetCount() >= 2)
                        {
                            filterSource = getSelectTable();
                        }
                        else
                        {
                            filterSource = (MIRQueryTable) transformation.getOutputTransformationDataSets().first();
                        }
                    }
                    createFilter(filterSource, expression, entry.getName() + " Filter");
                }
            }

            // Create filters for output tables
            EList outputTables = data.getOutputTables();
            for (int i = 0; i < outputTables.size(); i++)
            {
                OutputTable entry = (OutputTable) outputTables.get(i);
                String expression = entry.getExpressionFilter();
                // Output filters go to the output data set of the same name; createFilter ignores
                // null or empty expressions and logs when no data set matches.
                MIRQueryTable filterDestination = (MIRQueryTable) transformation.getOutputTransformationDataSet(entry.getName());
                createFilter(filterDestination, expression, entry.getName() + " Filter");
            }
        }
    }

    /**
     * Get main dataset table for the current node
     */
    private InputTable getMainInputTable(NodeTypeWrapper node)
    {
        MapperDataImpl data = (MapperDataImpl) node.getNode().getNodeData();
        if (data != null)
        {
            EList inputTables = data.getInputTables();
            // Process all connections to the current node
            List conns = node.getProcess().getConnections(null, null, node.getId());

            // Input tables are scanned in mapper order and every incoming connection is checked
            // for each, so the first table in mapper order with a same-named main-flow connection
            // wins, not the first connection. Null comes back when there is no mapper data or no
            // match.
            for (int i = 0; i < inputTables.size(); i++)
            {
                InputTable entry = (InputTable) inputTables.get(i);
                String tableName = entry.getName();
                // The main table is the first one linked to the current node by a main flow connection
                for (ConnectionTypeWrapper conn : (List<ConnectionTypeWrapper>) conns)
                {
                    // Labels and table names are compared ignoring case.
                    if (conn.getLabel().equalsIgnoreCase(tableName))
                    {
                        // Line style 0: main flow connection
                        if (conn.getLineStyle() == 0)
                        {
                            return entry;
                        }
                    }
                }

            }
        }
        return null;
    }

    /**
     * Process all connections and joins for the current node
     */
    private void processJoins(NodeTypeWrapper node, MIRSqlQuery transformation, MIRDiModel diModel)
    {
        // Without a main input table, or when no input data set carries its name, no joins are
        // built.
        InputTable mainInputTableEntry = getMainInputTable(node);
        if (mainInputTableEntry == null)
        {
            return;
        }

        MIRQueryTable mainTableQueryTable = (MIRQueryTable) transformation.getInputTransformationDataSet(mainInputTableEntry.getName());
        if (mainTableQueryTable == null)
        {
            return;
        }

        MapperDataImpl data = (MapperDataImpl) node.getNode().getNodeData();

        if (data != null)
        {
            // Process all connections to the current node
            List conns = node.getProcess().getConnections(null, null, node.getId());

            EList inputTables = data.getInputTables();

            // Process joins between input tables
            MIRQueryJoin prevJoin = null;
            MIRQueryJoin newJoin;

            int joinNum = 1;

            for (int index = 0; index < inputTables.size(); index++)
            {
                InputTable entry = (InputTable) inputTables.get(index);
                String tableName = entry.getName();

                // Check if table is joinable. It is joinable if it has
                // a lookup connection linked to current node
                boolean isJoinable = false;

                // When several connections share the label, the last one decides, because each
                // match overwrites isJoinable.
                for (ConnectionTypeWrapper conn : (List<ConnectionTypeWrapper>) conns)
                {
                    if (conn.getLabel().equalsIgnoreCase(tableName))
                    {
                        // Line style 8: lookup connection
                        isJoinable = (conn.getLineStyle() == 8);
                    }
                }

                // Process all joinable tables mapping between them
                if (isJoinable)
                {
                    String joinRule = "";

                    // Process all expressions
                    EList mapperTableEntries = entry.getMapperTableEntries();
                    // Example: lookup table row2 with entries id = "row1.id;" and code = "
                    // row1.code " gives "row1.id==row2.id && row1.code==row2.code"; null or blank
                    // expressions are ignored, text is trimmed and one trailing semicolon is
                    // removed.
                    for (int i = 0; i < mapperTableEntries.size(); i++)
                    {
                        MapperTableEntry joinEntry = (MapperTableEntry) mapperTableEntries.get(i);
                        String name = joinEntry.getName();
                        String expression = joinEntry.getExpression();

                        // Process only expressions that are not empty
                        if ((expression != null) && (!expression.trim().isEmpty()))
                        {
                            expression = expression.trim();

                            if (expression.endsWith(";"))
                            {
                                expression = expression.substring(0, expression.length() - 1);
                            }

                            expression = expression + "==" + tableName + "." + name;

                            if (joinRule.isEmpty())
                            {
                                joinRule = expression;
                            }
                            else
                            {
                                joinRule = joinRule + " && " + expression;
                            }
                        }
                    }

                    // No join could be created. Skipping
                    if (joinRule.isEmpty())
                    {
                        // A lookup table with no usable expression creates no join and does not
                        // advance joinNum, so join names stay consecutive.
                        continue;
                    }

                    // Join rule is created. Let's create a join
                    newJoin = new MIRQueryJoin();
                    // joinNum is incremented after its value is used, so names run "Join 1", "Join
                    // 2" and so on.
                    newJoin.setName("Join " + joinNum++);
                    if (entry.isInnerJoin() == true)
                    {
                        // Inner join
                        newJoin.setJoinType((byte) 0);
                    }
                    else
                    {
                        // Left outer join
                        newJoin.setJoinType((byte) 2);
                    }
                    // The right side is found by the mapper table name, which processInputDataset
                    // gave the input data set through the matching connection label.
                    newJoin.addRightQueryTable((MIRQueryTable) transformation.getInputTransformationDataSet(tableName));
                    if (prevJoin == null)
                    {
                        // The first join uses the main input table as its left side
                        newJoin.addLeftQueryTable(mainTableQueryTable);
                    }
                    else
                    {
                        // During next iterations new table can only be joined to previous JOIN only
                        newJoin.addLeftQueryJoin(prevJoin);
                    }
                    // Joins form a left-deep chain: with main table row1 and lookups row2 and
                    // row3, Join 1 joins row1 with row2 and Join 2 joins Join 1 with row3.
                    prevJoin = newJoin;

                    // Add join to select table
                    MIRQueryTable select = getSelectTable();
                    // The join is stored as a feature of the Select table, and its rule becomes
                    // the operation of a feature map on the classifier map getSelectTable created
                    // for Select.
                    MIRClassifierMap filterMap = select.getDestinationOfClassifierMap();
                    select.addFeatureUniqueName(newJoin);

                    MIRFeatureMap fmap = new MIRFeatureMap();
                    filterMap.addFeatureMap(fmap);

                    fmap.addDestinationFeature(newJoin);
                    fmap.setOperation(joinRule);
                }
            }
        }
    }

    /**
     * Create a filter on the given table
     */
    private void createFilter(MIRQueryTable ds, String expr, String filterName)
    {
        // Create filter.
        // Skip creating filter if expression is empty
        if ((expr != null) && (!expr.isEmpty()))
        {
            // Get filter anchor
            if (ds != null)
            {
                // Create filter
                MIRQueryFilter filter = new MIRQueryFilter();
                filter.setName(filterName);

                MIRFeatureMap sql = new MIRFeatureMap();
                sql.addDestinationFeature(filter);
                sql.setOperation(expr);
                // The filter is added to the table even when the table has no classifier map; then
                // only its expression map is dropped and a debug message is logged.
                ds.addFeature(filter);

                MIRClassifierMap cm = ds.getDestinationOfClassifierMap();
                if (cm != null)
                {
                    cm.addFeatureMap(sql);
                }
                else
                {
                    MBI_TALEND.DBG.log("createOutputFilter: Classifier map for output table '" + ds.getName() + "' is not set");
                }
            }
            else
            {
                MBI_TALEND.DBG.log("createOutputFilter: Classifier map for output table is not set");
            }
        }
    }

    /**
     * Connect all dataset and fields together according to the metadata imported
     */
    @SuppressWarnings ("boxing")
    private void connectEverything(NodeTypeWrapper node, MIRSqlQuery transformation)
    {
        MapperDataImpl data = (MapperDataImpl) node.getNode().getNodeData();
        if (data != null)
        {
            // Process output tables
            EList outputTables = data.getOutputTables();
            // For each mapper output table, each entry with a same-named attribute on the
            // same-named output data set gets a feature map whose operation is the entry's
            // expression; unmatched tables or entries are skipped silently.
            for (int i = 0; i < outputTables.size(); i++)
            {
                OutputTableImpl outputTable = (OutputTableImpl) outputTables.get(i);

                MIRTransformationDataSet outputDataset = transformation.getOutputTransformationDataSet(outputTable.getName());
                if (outputDataset != null)
                {
                    EList mapperTableEntries = outputTable.getMapperTableEntries();
                    for (int j = 0; j < mapperTableEntries.size(); j++)
                    {
                        MapperTableEntryImpl entry = (MapperTableEntryImpl) mapperTableEntries.get(j);

                        // Get target feature
                        MIRTransformationDataAttribute feature = (MIRTransformationDataAttribute) outputDataset.getFeature(entry.getName());
                        if (feature != null)
                        {
                            // Create map
                            MIRFeatureMap sql = new MIRFeatureMap();
                            sql.setName(feature.getName());
                            sql.setOperation(entry.getExpression());
                            sql.addDestinationFeature(feature);

                            // The map goes into the classifier map created for this output in
                            // processOutputDataset, whose sources already list the inputs and
                            // variable tables.
                            outputDataset.getDestinationOfClassifierMap().addFeatureMap(sql);
                        }
                    }
                }
            }
        }
    }
}
