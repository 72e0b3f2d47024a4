/*
 * Loads web templates and the data providers they read from. queryBaseData first creates one
 * BWWebTemplate per RSZWTEMPLATE row, then sets texts and receive-from dependencies on templates
 * already loaded, so templates must exist before the other two steps. Rows for unknown template
 * ids are skipped. Query data providers are resolved through the BWQueries container; other
 * providers become query-view dependencies. queryDetails does nothing, so all the work happens in
 * the base pass.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjectDependency;
import MITI.bridges.sap.bw.Import.jco.BWObjectType2;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWQuery;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWReport;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWWebTemplate;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;
import MITI.messages.MIRSapBw.MBI_SAPBW;

import java.util.Collection;

public class BWWebTemplates extends BWContainerBase<BWWebTemplate> {

    private final BWQueries _queries;

    public BWWebTemplates(IDBCaller caller, BWQueries queries) {
        super(caller);

        _queries = queries;
    }

    @Override
    protected void queryBaseData() throws MIRException {

        initTemplates();
        initTemplateTexts();
        // References are read without a filter, for every template.
        initTemplateRefs(null, false);
    }

    @Override
    protected void queryDetails(Collection<BWWebTemplate> items, boolean filtered) throws MIRException {
        //nothing to do here.
    }

    @Override
    protected String queryLatestModificationDate() throws MIRException {
        throwUnimplementedException();
        return null;
    }

    private void initTemplates() throws MIRException {

        final ResponseProcessor reaponseHandler = new ResponseProcessor() {
            @Override public void launch(String[] responseBlocks) throws MIRException {

                // The column order comes from getQuery_initTemplates: TMPLID, then CONTTIMESTMP,
                // then TIMESTMP.
                String name                = responseBlocks[0].trim();
                String lastSystemModification  = responseBlocks[1].trim();
                String lastModificationDate = responseBlocks[2].trim();

                BWWebTemplate template = new BWWebTemplate(name);
                template.setLastSystemModification(lastSystemModification);
                template.setLastModification(lastModificationDate);

                addItem(template);
            }
        };
        getDataFromSapSystemTable(getQuery_initTemplates(), reaponseHandler);
    }


    private void initTemplateTexts() throws MIRException {

        final ResponseProcessor reaponseHandler = new ResponseProcessor() {
            @Override public void launch(String[] responseBlocks) throws MIRException{

                String name = responseBlocks[0].trim();
                String longDescription = responseBlocks[1].trim();

                BWWebTemplate item = getItem(name);
                if(item == null)
                    return;

                item.setLongDescription(longDescription);
            }
        };
        getDataFromSapSystemTable(getQuery_initTemplateTexts(), reaponseHandler);
    }


    private void initTemplateRefs(Collection<BWWebTemplate> items, boolean useFilter) throws MIRException {

        int filterCount = 0;
        SQLQuery query = getQuery_initTemplateRefs();
        if(useFilter) {
            // With useFilter, templates T1 and T2 give " AND TMPLID IN ('T1', 'T2')"; an empty
            // filter returns without querying.
            query.addWhereClauseItem(" AND TMPLID IN (");
            String query_subString = "'%s'";
            for(BWWebTemplate item : items) {
                query.addWhereClauseItem( new WhereClauseItem(String.format(query_subString, item.getName()), true) );
                query_subString = ", '%s'";
                filterCount++;
            }
            if(filterCount == 0) return;
            query.addWhereClauseItem(")");
        }

        final ResponseProcessor reaponseHandler = new ResponseProcessor() {
            @Override public void launch(String[] responseBlocks) throws MIRException{

                String templateId      = responseBlocks[0].trim();
                String dataproviderId  = responseBlocks[1].trim();
                String isQuery         = responseBlocks[2].trim();
                String dataProvider    = responseBlocks[3].trim();

                BWWebTemplate item = getItem(templateId);
                if(item == null)
                    return;

                BWObjectDependency dependency;
                // A DP_IS_QUERY value of "X" marks a query provider: the query is looked up by
                // technical name and the dependency uses the query's name, while an unknown query
                // logs a warning and adds nothing. Any other value gives a query-view dependency
                // on the provider id itself.
                if(isQuery.equals("X")) { //Query
                    BWQuery query = _queries.getQueryByTechName(dataproviderId);

                    if(query == null){
                        MBI_SAPBW.WRN_CONNECTION_NO_SOURCE.log(dataproviderId, BWObjectType2.QUERYELEMENT.getStrValue(), templateId, BWObjectType2.WEBTEMPLATE3X.getStrValue());
                        return;
                    }

                    dependency = new BWObjectDependency(query.getName(), BWObjectType2.QUERYELEMENT.getStrValue());

                } else {

                    dependency = new BWObjectDependency(dataproviderId, BWObjectType2.QUERYVIEW.getStrValue());
                }

                // Several rows may name the same provider; the contains check, which uses
                // BWObjectDependency equality, keeps only one dependency for each.
                if(!item.getReceiveDataFrom().contains(dependency)) {
                    item.getReceiveDataFrom().add(dependency);
                }

                // A data provider is recorded only when DATA_PROVIDER is not empty.
                if(dataProvider.length() > 0) {
                    item.putDataProvider(dependency, new BWReport.DataProvider(dataProvider,""));
                }
            }
        };
        getDataFromSapSystemTable(query, reaponseHandler);
    }


    public SQLQuery getQuery_initTemplates() throws MIRException {

        String[] fields = {"TMPLID", "CONTTIMESTMP", "TIMESTMP"};
        SQLQuery query = new SQLQuery("RSZWTEMPLATE", fields);
        query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
        return query;
    }

    public SQLQuery getQuery_initTemplateTexts() throws MIRException {

        String[] fields = {"OBJID", "TXTLG"};
        SQLQuery query = new SQLQuery("RSZWOBJTXT", fields);
        // Texts are limited to the language in _lng as well as OBJVERS 'A'.
        query.addWhereClauseItem(new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng), false, 0, true));
        return query;
    }

    public SQLQuery getQuery_initTemplateRefs() throws MIRException {

        String[] fields = {"TMPLID", "DATA_PROVIDER_ID", "DP_IS_QUERY", "DATA_PROVIDER"};
        SQLQuery query = new SQLQuery("RSZWOBJXREF", fields);
        // Rows with an empty DATA_PROVIDER_ID are excluded by the query itself, so the processor
        // never builds a dependency with an empty id.
        query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A' AND DATA_PROVIDER_ID NE ''", false, 0, true));
        return query;
    }
}
