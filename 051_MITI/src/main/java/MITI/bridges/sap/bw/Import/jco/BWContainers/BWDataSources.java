/*
 * Loads the data sources of an SAP BW system together with their descriptions and, on request,
 * their field lists. queryBaseData reads active RSDS rows into items keyed by data source and
 * source system, indexes them by source system, and then fills descriptions from RSDST into those
 * items. queryDetails reads RSDSSEGFD rows, optionally limited to given items, and appends a field
 * to each matching data source. The field list of each getQuery method fixes the row indexes its
 * launch method reads.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWDataSource;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWDataSourceBase;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWField;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class BWDataSources extends BWContainerBase<BWDataSource> {

    private BWSourceSystems _sourceSystems;
    /**
     * Maps a logsys to its data sources; emptied and set to null by clearItems, after which
     * getDataSources can no longer be used.
     */
    private Map<String, Collection<BWDataSource>> _sourceSystemIndex = new HashMap<String, Collection<BWDataSource>>();

    public BWDataSources(IDBCaller databaseCaller, BWSourceSystems bwSourceSystems) {
        super(databaseCaller);
        _sourceSystems = bwSourceSystems;
    }

    @Override
    protected void queryBaseData() throws MIRException {
        initDataSources();
        // Texts are read second because a description is attached only to an item the first query
        // has already added.
        initDataSourceTexts();
    }

    @Override
    protected void queryDetails(Collection<BWDataSource> items, boolean mapMode) throws MIRException {
        queryDataSourceFields(items, mapMode);
    }

    @Override
    protected String queryLatestModificationDate() throws MIRException {
        throwUnimplementedException();
        return null;
    }

    public void clearItems() {
        super.clearItems();
        if (_sourceSystemIndex == null)
            return;
        _sourceSystemIndex.clear();
        _sourceSystemIndex = null;
    }

    /**
     * Returns null for a source system that has no data source.
     */
    public Collection<BWDataSource> getDataSources(final String key) {
        return (Collection<BWDataSource>) _sourceSystemIndex.get(key);
    }

    private void initDataSources() throws MIRException {
        getDataFromSapSystemTable(getQuery_initDataSources(), new ResponseProcessor() {
            @Override
            public void launch(final String[] row) throws MIRException {
                // Columns follow DATASOURCE, LOGSYS, APPLNM, CONTTIMESTMP, TIMESTMP; CONTTIMESTMP
                // becomes the last system modification and TIMESTMP the last modification.
                final String dataSource = row[0].trim();
                final String sourceSystem = row[1].trim();
                final String application = row[2].trim();
                final String lastSystemModification = row[3].trim();
                final String lastModification = row[4].trim();

                // The key is built from both data source and source system, the same key
                // initDataSourceTexts and queryDataSourceFields use to look items up.
                final BWDataSource item = new BWDataSource(BWDataSourceBase.getDataSourceName(dataSource, sourceSystem));
                item.setDataSource(dataSource);
                item.setSourceSystem(sourceSystem);
                item.setApplication(application);
                item.setLastModification(lastModification);
                item.setLastSystemModification(lastSystemModification);
                item.setMaster(_sourceSystems.getItem(sourceSystem));
                addItem(item);
                Collection<BWDataSource> dsCollection = _sourceSystemIndex.get(sourceSystem);
                if (dsCollection == null) {
                    dsCollection = new HashSet<BWDataSource>();
                    _sourceSystemIndex.put(sourceSystem, dsCollection);
                }
                dsCollection.add(item);
            }
        });
    }

    private void initDataSourceTexts() throws MIRException {
        getDataFromSapSystemTable(getQuery_initDataSourceTexts(), new ResponseProcessor() {
            @Override
            public void launch(final String[] row) throws MIRException {
                final String dataSourceName = row[0].trim();
                final String sourceSystem = row[1].trim();
                final String description = row[2].trim();
                final BWDataSource dataSource = getItem(BWDataSourceBase.getDataSourceName(dataSourceName, sourceSystem));
                // Texts of data sources not loaded here are skipped.
                if (dataSource == null)
                    return;
                dataSource.setLongDescription(description);
            }
        });
    }

    /**
     * With shouldFilter set, the query is limited to the given items; two items give " AND
     * ((DATASOURCE EQ 'X' AND LOGSYS EQ 'S') OR (DATASOURCE EQ 'Y' AND LOGSYS EQ 'T'))", both
     * clauses of a pair sharing one id. Without filtering, fields of every data source are read.
     */
    private void queryDataSourceFields(final Collection<BWDataSource> dso, boolean shouldFilter) throws MIRException {
        final SQLQuery query = getQuery_queryDataSourceFields();
        if (shouldFilter) {
            query.addWhereClauseItem(" AND (");
            boolean isFirstPortion = true;
            int id = 0;
            for (final BWDataSource dsItem : dso) {
                String strToAdd;
                if (isFirstPortion)
                    strToAdd = "(DATASOURCE EQ '%s'";
                else
                    strToAdd = " OR (DATASOURCE EQ '%s'";

                query.addWhereClauseItem(new WhereClauseItem(String.format(strToAdd, dsItem.getDataSource()), true, id));

                query.addWhereClauseItem(new WhereClauseItem(String.format(" AND LOGSYS EQ '%s')", dsItem.getSourceSystem()), true, id));

                isFirstPortion = false;
                id++;
            }
            // No item was given, so returning here avoids a dangling " AND (" and runs no query at
            // all.
            if (isFirstPortion)
                return;
            query.addWhereClauseItem(")");
        }

        getDataFromSapSystemTable(query, new ResponseProcessor() {
            @Override
            public void launch(final String[] secondRequestRow) throws MIRException {
                final String dsName = secondRequestRow[0].trim();
                final String logsys = secondRequestRow[1].trim();
                final BWDataSource dsItem = getItem(BWDataSourceBase.getDataSourceName(dsName, logsys));
                // Fields of data sources not in this container are dropped.
                if (dsItem == null)
                    return;
                final String posit = secondRequestRow[2].trim();
                final String fieldnm = secondRequestRow[3].trim();
                final String datatype = secondRequestRow[4].trim();
                final String leng = secondRequestRow[5].trim();
                final String convexit = secondRequestRow[6].trim();
                final String decimals = secondRequestRow[7].trim();

                final BWField bwField = new BWField();
                bwField.setName(fieldnm);
                bwField.setDatatype(datatype);
                bwField.setLength(leng);
                bwField.setDecimalPlaces(decimals);
                // Short.parseShort throws NumberFormatException when POSIT is empty, not numeric
                // or beyond the short range.
                bwField.setPosition(Short.parseShort(posit));
                bwField.setConversionRoutine(convexit);
                // Fields are appended in the order rows arrive; the position is only stored.
                dsItem.getDataSourceFields().add(bwField);
            }
        });
    }

    public SQLQuery getQuery_initDataSources() throws MIRException {
        String[] fields = new String[] { "DATASOURCE", "LOGSYS", "APPLNM", "CONTTIMESTMP", "TIMESTMP", "TSTMPOLTP", };

        SQLQuery query = new SQLQuery("RSDS", fields);
        // Only the active object version 'A' is read.
        query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
        return query;
    }

    public SQLQuery getQuery_initDataSourceTexts() throws MIRException {
        String[] fields = new String[] { "DATASOURCE", "LOGSYS", "TXTLG" };

        SQLQuery query = new SQLQuery("RSDST", fields);
        // Texts are also limited to the import language held in _lng.
        query.addWhereClauseItem(new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng), false, 0, true));
        return query;
    }

    public SQLQuery getQuery_queryDataSourceFields() throws MIRException {
        String[] fields = new String[] { "DATASOURCE", "LOGSYS", "POSIT", "FIELDNM", "DATATYPE", "LENG", "CONVEXIT", "DECIMALS", "CONSTANT" };

        SQLQuery query = new SQLQuery("RSDSSEGFD", fields);
        // Only segment 1 of the active version is read.
        query.addWhereClauseItem(new WhereClauseItem("SEGID EQ '1' AND OBJVERS EQ 'A'", false, 0, true));

        return query;
    }

}
