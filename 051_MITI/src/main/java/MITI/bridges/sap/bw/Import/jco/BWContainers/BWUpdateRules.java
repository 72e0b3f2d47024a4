/*
 * Loads SAP BW update rules and links each rule to its source and target objects, using the
 * InfoSource, InfoCube, DataStoreObject and InfoObject containers passed in. queryBaseData builds
 * one BWUpdateRule per RSUPDINFO row and gives each rule empty key-figure mappings keyed by rule
 * number. queryDetails then works through the rules in batches: it fills those mappings, adds
 * characteristic mappings and routines, and reads the routines' ABAP lines. The routine step and
 * the ABAP step share _codeIdToRuleRoutinesIndex, so within each batch the routines must be read
 * before their code. An optional ImportLauncher receives each rule once its batch is complete.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjectDependency;
import MITI.bridges.sap.bw.Import.jco.BWObjectType2;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWInfoSource3x;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObject;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWUpdateRule;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWUpdateRule.BWUpdateRuleRoutine;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWUpdateRuleCharacteristicMapping;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWUpdateRuleKeyFigureMapping;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;
import MITI.messages.MIRSapBw.MBI_SAPBW;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BWUpdateRules extends BWContainerBase<BWUpdateRule> {

    /**
     * Optional per-rule callback; when it is null, queryDetails still loads every detail but runs
     * no callback.
     */
    private ImportLauncher<BWUpdateRule> _launcher;

    /**
     * Lookup containers for dependencies; they should already hold their items when initUpdateRule
     * runs, because a name missing from them changes or drops the dependency it records.
     */
    private final BWInfoCubes _infoCubes;
    private final BWDataStoreObjects _odsos;
    private final BWInfoObjects _infoObjects;
    private final BWInfoSources3x _infoSources;

    // temporary references for handling detailed data
    private Map<String, List<BWUpdateRuleRoutine>> _codeIdToRuleRoutinesIndex;

    public BWUpdateRules(IDBCaller caller, BWInfoCubes infocubes, BWDataStoreObjects ods, BWInfoObjects infoobjects, BWInfoSources3x infosources3) {
        super(caller);

        _infoCubes = infocubes;
        _odsos = ods;
        _infoObjects = infoobjects;
        _infoSources = infosources3;

        _codeIdToRuleRoutinesIndex = new HashMap<String, List<BWUpdateRuleRoutine>>();
    }

    public void setImportLauncher(ImportLauncher<BWUpdateRule> launchers) {
        _launcher = launchers;
    }

    @Override
    protected void queryBaseData() throws MIRException {

        // Rules must exist before the key-figure query runs, because its rows are attached only to
        // rules that getItem finds.
        initUpdateRules();
        queryUpdateRuleKeyFigureMapping();
    }


    @Override
    protected void queryDetails(Collection<BWUpdateRule> items, final boolean filtered) throws MIRException {

        // A null or empty argument means every loaded rule.
        if (items == null || items.size() == 0)
            items = this.getItems();

        // Rules are processed 1000 at a time, so each generated IN list holds at most 1000 names;
        // in offline mode one batch holds all items. Example: 2500 rules give batches of 1000,
        // 1000 and 500.
        int batchSize = 1000;
        if (isOfflineMode())
            batchSize = items.size();

        Iterator<BWUpdateRule> iterator = items.iterator();
        Collection<BWUpdateRule> batch = new HashSet<BWUpdateRule>();
        while (iterator.hasNext()) {

            batch.add(iterator.next());

            // A batch is flushed when it is full or at the last item, so a final partial batch is
            // still processed.
            if (batch.size() == batchSize || !iterator.hasNext()) {

                // Order matters: routines must be queried before initABAPsInRuleRoutines, which
                // builds its CODEID list from the index they fill. Clearing the index afterwards
                // keeps the next batch from reading these code ids again.
                queryUpdateRuleKeyFigureMappingDetails(batch, true);
                queryUpdateRuleCharacteristicMappings(batch, true);
                queryUpdateRuleRoutines(batch, true);
                initABAPsInRuleRoutines(true);
                this._codeIdToRuleRoutinesIndex.clear();

                if (this._launcher != null) {

                    Iterator<BWUpdateRule> iterator2 = batch.iterator();
                    while (iterator2.hasNext()) {
                        BWUpdateRule updrule = iterator2.next();
                        // Each rule reaches the launcher only after all details for its batch are
                        // loaded.
                        this._launcher.Launch(updrule);

                        iterator2.remove();
                    }
                }

                batch.clear();
            }
        }

        _codeIdToRuleRoutinesIndex = null;
    }


    @Override
    protected String queryLatestModificationDate() throws MIRException {
        throwUnimplementedException();
        return null;
    }

    private void initUpdateRules() throws MIRException {

        // Each returned RSUPDINFO row becomes one rule through initUpdateRule.
        final ResponseProcessor decorator = new ResponseProcessor() {
            @Override public void launch(String[] responseBlocks) throws MIRException {
                initUpdateRule(responseBlocks);
            }
        };
        getDataFromSapSystemTable(getQuery_initUpdateRules(), decorator);
    }

    private void queryUpdateRuleKeyFigureMapping() throws MIRException {

        final ResponseProcessor decorator = new ResponseProcessor() {
            @Override public void launch(String[] responseBlocks) throws MIRException {

                // Rows name the rule by UPDID and the mapping by RULENO; rows for rules that were
                // not loaded are ignored.
                String idOfUpdateRule = responseBlocks[0].trim();

                BWUpdateRule updateRule = getItem(idOfUpdateRule);
                if (updateRule == null)
                    return;

                // Creates an empty mapping keyed by rule number;
                // queryUpdateRuleKeyFigureMappingDetails later finds it by that number and fills
                // it.
                BWUpdateRuleKeyFigureMapping keyfig = new BWUpdateRuleKeyFigureMapping( responseBlocks[1].trim() );
                updateRule.getDetails().addKeyFigureMappings(keyfig);
            }
        };
        getDataFromSapSystemTable(getQuery_queryUpdateRuleKeyFigureMapping(), decorator);
    }

    private void queryUpdateRuleKeyFigureMappingDetails(Collection<BWUpdateRule> filter, boolean useFilter) throws MIRException {

        int filterCount = 0;
        SQLQuery query = getQuery_queryUpdateRuleKeyFigureMappingDetails();
        // With useFilter, rules A and B give " AND UPDID IN ('A', 'B')": the first name has no
        // leading comma and later ones do.
        if (useFilter) {
            query.addWhereClauseItem(" AND UPDID IN (");
            String query_subString = "'%s'";
            for(BWUpdateRule item : filter) {
                query.addWhereClauseItem( new WhereClauseItem(String.format(query_subString, item.getName()), true) );
                query_subString = ", '%s'";
                filterCount++;
            }
            // An empty filter returns before querying, so no empty IN list is sent and nothing is
            // loaded.
            if(filterCount == 0) return;
            query.addWhereClauseItem(")");
        }

        ResponseProcessor decorator = new ResponseProcessor() {
            @Override public void launch(String[] responseBlocks) throws MIRException {

                String idOfUpdateRule   = responseBlocks[0].trim();
                String ruleNumber       = responseBlocks[1].trim();
                String type             = responseBlocks[2].trim();
                String calcType         = responseBlocks[3].trim();
                String targetField      = responseBlocks[4].trim();
                String sourceField      = responseBlocks[5].trim();
                String routine          = responseBlocks[6].trim();
                String targetUnitField  = responseBlocks[7].trim();
                String constant         = responseBlocks[8].trim();
                String formulaId        = responseBlocks[9].trim();


                BWUpdateRule updateRule = getItem(idOfUpdateRule);
                if (updateRule == null)
                    return;

                // Only mappings created by the base query are filled; a row whose rule number has
                // no such mapping is dropped. Both queries exclude UPDTYPE 'NOP', so they cover
                // the same rows.
                BWUpdateRuleKeyFigureMapping keyfig = updateRule.getDetails().getKeyFigureMapping(ruleNumber);
                if (keyfig == null)
                    return;

                keyfig.setUpdType(type);
                keyfig.setCalculationType(calcType);
                keyfig.setInfoObject(targetField); //This is the target characteristic or key figure
                keyfig.setSourceInfoObject(sourceField); //This is the source characteristic or key figure
                keyfig.setRoutine(routine); //The manual routine is used.
                keyfig.setSourceUnitInfoObject(targetUnitField); //This is the target unit or currency characteristic
                keyfig.setConstant(constant); //The constant is used.
                keyfig.setFormulaId(formulaId); //The formula is used.
            }
        };
        getDataFromSapSystemTable(query, decorator);
    }

    private void queryUpdateRuleCharacteristicMappings(Collection<BWUpdateRule> filter, boolean useFilter) throws MIRException {

        Collection<BWUpdateRule> subItems;
        // Unlike the other detail queries, this one always adds an IN list; without a filter it
        // lists every loaded rule.
        if(useFilter) subItems = filter;
        else subItems = this.getItems();

        int filterCount = 0;
        SQLQuery query = getQuery_queryUpdateRuleCharacteristicMappings();
        query.addWhereClauseItem(" AND UPDID IN (");
        String query_subString = "'%s'";
        for(BWUpdateRule item : subItems) {
            query.addWhereClauseItem( new WhereClauseItem(String.format(query_subString, item.getName()), true) );
            query_subString = ", '%s'";
            filterCount++;
        }
        // With no rules to list, no query is made.
        if(filterCount == 0) return;
        query.addWhereClauseItem(")");

        ResponseProcessor decorator = new ResponseProcessor() {
            @Override public void launch(String[] responseBlocks) {

                String idOfUpdateRule = responseBlocks[0].trim();

                BWUpdateRule updateRule = getItem(idOfUpdateRule);
                if (updateRule == null)
                    return;

                // A new mapping is created for each row, so several rows for one rule add several
                // mappings, in response order.
                BWUpdateRuleCharacteristicMapping charmap = new BWUpdateRuleCharacteristicMapping();
                charmap.setRuleNo(responseBlocks[1].trim());
                charmap.setTargetInfoObject( responseBlocks[2].trim() ); //This is the target characteristic or key figure
                charmap.setSourceInfoObject( responseBlocks[3].trim() ); //This is the source characteristic or key figure
                updateRule.getDetails().getCharacteristicMappings().add(charmap);
            }
        };
        getDataFromSapSystemTable(query, decorator);
    }

    /**
     * INIT data in Update Rules
     * Table explanation :
     * - table RSUPDROUT contains only routine metadata
     * - table RSAABAP contains the actual code
     *
     * @throws MIRException
     */
    private void queryUpdateRuleRoutines(Collection<BWUpdateRule> items, boolean useFilter) throws MIRException {

        int filterCount = 0;
        SQLQuery query = getQuery_queryUpdateRuleRoutines();
        if (useFilter) {
            query.addWhereClauseItem(" AND UPDID IN (");
            String query_subString = "'%s'";
            for(BWUpdateRule item : items) {
                query.addWhereClauseItem( new WhereClauseItem(String.format(query_subString, item.getName()), true) );
                query_subString = ", '%s'";
                filterCount++;
            }
            if(filterCount == 0) return;
            query.addWhereClauseItem(")");
        }

        final ResponseProcessor decorator = new ResponseProcessor() {
            @Override public void launch(String[] responseBlocks) throws MIRException {

                String idOfUpdateRule      = responseBlocks[0].trim();
                String ruleNumber          = responseBlocks[1].trim();
                String targetObjectName    = responseBlocks[2].trim();
                String idOfRoutineCode     = responseBlocks[3].trim();

                BWUpdateRule updateRule = getItem(idOfUpdateRule);
                if (updateRule == null)
                    return;

                // The routine is named by rule id and rule number joined by a space; rule "R1"
                // with number "3" gives "R1 3".
                BWUpdateRuleRoutine routine = new BWUpdateRuleRoutine( String.format("%s %s", idOfUpdateRule, ruleNumber) );
                routine.setUpdateRuleId(idOfUpdateRule);
                routine.setRoutineNumber(ruleNumber);
                routine.setInfoObjectName(targetObjectName);
                routine.setAbapRoutineId(idOfRoutineCode);

                updateRule.getDetails().getRuleRoutines().add(routine);

                // Several routines may share one CODEID; each is listed so that the code lines are
                // later copied to all of them.
                List<BWUpdateRuleRoutine> list = _codeIdToRuleRoutinesIndex.get(idOfRoutineCode);
                if (list == null) {
                    list = new ArrayList<BWUpdateRuleRoutine>();
                    _codeIdToRuleRoutinesIndex.put(idOfRoutineCode, list);
                }
                list.add(routine);
            }
        };
        getDataFromSapSystemTable(query, decorator);
    }


    /**
     * INIT data for figures associated with abap programs for Update Rules
     * Table explanation :
     * - table RSUPDROUT contains only routine metadata
     * - table RSAABAP contains the actual code
     *
     * @throws MIRException
     */
    private void initABAPsInRuleRoutines(boolean useFilter) throws MIRException {

        int filterCount = 0;
        SQLQuery query = getQuery_initABAPsInRuleRoutines();
        // The IN list is built from the index keys, so only code ids seen in the current batch's
        // routines are requested.
        query.addWhereClauseItem(" AND CODEID IN (");
        String query_subString = "'%s'";
        for(String item : this._codeIdToRuleRoutinesIndex.keySet()) {
            query.addWhereClauseItem( new WhereClauseItem(String.format(query_subString, item), true) );
            query_subString = ", '%s'";
            filterCount++;
        }
        // If the batch had no routines, no ABAP query is made.
        if(filterCount == 0) return;
        query.addWhereClauseItem(")");

        ResponseProcessor decorator = new ResponseProcessor() {
            @Override public void launch(String[] responseBlocks) throws MIRException {

                // The line number and code line are taken as returned, without trim, so the code
                // line keeps its spacing.
                String idOfRoutineCode = responseBlocks[0].trim();
                String lineNumber      = responseBlocks[1];
                String line            = responseBlocks[2];

                // Rows whose CODEID is not in the index are ignored.
                List<BWUpdateRuleRoutine> list = _codeIdToRuleRoutinesIndex.get(idOfRoutineCode);
                if (list != null) {

                    for (BWUpdateRuleRoutine item : list) {
                        // Lines are keyed by the untrimmed line number, and every routine sharing
                        // the code id gets the same entries.
                        item.getRoutineCode().put(lineNumber, line);
                    }
                }
            }
        };
        getDataFromSapSystemTable(query, decorator);
    }

    private void initUpdateRule(String[] responseBlocks) throws MIRException {

        String name                    = responseBlocks[0].trim();
        String targetObjectName        = responseBlocks[1].trim();
        String sourceObjectName        = responseBlocks[2].trim();
        String lastModificationDate    = responseBlocks[3].trim();
        String lastSystemModification  = responseBlocks[4].trim();

        // The rule is added before the dependency checks, so a rule whose InfoSource is unknown
        // stays in the container with no dependencies.
        BWUpdateRule updateRule = new BWUpdateRule(name);
        updateRule.setLastModification(lastModificationDate);
        updateRule.setLastSystemModification(lastSystemModification);
        // The description is the target name followed by the source name, separated by a space.
        updateRule.setLongDescription( String.format("%s %s", targetObjectName, sourceObjectName) );

        this.addItem(updateRule);

        // INIT Dependencies
        // source dependency
        BWInfoSource3x sourceDependency = _infoSources.getItem(sourceObjectName);

        // Without the InfoSource the source type is unknown, so a warning is logged and the target
        // dependency is skipped as well.
        if (sourceDependency == null){
            MBI_SAPBW.WRN_CONNECTION_NO_SOURCE.log(sourceObjectName, BWObjectType2.INFOSOURCE3X.getStrValue(), name, BWObjectType2.UPDATERULE.getStrValue());
            return;
        }

        // The type of the source dependency comes from the InfoSource, not from the source name.
        final BWObjectType2 sourceRefObjectType = sourceDependency.getBWTypeFromInfoSourceType();

        //Check if the object exists
        String srcDependencyName = sourceObjectName;
        // For an InfoCube or DataStoreObject source whose name is not found and starts with '8',
        // the first character is dropped, so "8ABC" becomes "ABC"; a name that is found is kept as
        // is.
        if(sourceRefObjectType == BWObjectType2.INFOCUBE) {
            if( _infoCubes.getItem(sourceObjectName) == null && sourceObjectName.startsWith("8") ) //Unknown name with leading '8': strip the prefix
                srcDependencyName = sourceObjectName.substring(1);
        } else if(sourceRefObjectType == BWObjectType2.DATASTOREOBJECT) {
            if( _odsos.getItem(sourceObjectName) == null && sourceObjectName.startsWith("8") ) //Unknown name with leading '8': strip the prefix
                srcDependencyName = sourceObjectName.substring(1);
        }

        updateRule.getReceiveDataFrom().add( new BWObjectDependency(srcDependencyName, sourceDependency.getBWTypeFromInfoSourceType().getStrValue()) );

        // target dependency
        boolean foundDest = false;
        // Targets are looked up in InfoCubes, then DataStoreObjects, then InfoObjects; the first
        // hit wins, so at most one send-to dependency is added.
        if ( _infoCubes.getItem(targetObjectName) != null ){

            //If we find it in InfoCubes, add as a dependency
            updateRule.getSendDataTo().add( new BWObjectDependency(targetObjectName, BWObjectType2.INFOCUBE.getStrValue() ) );
            foundDest = true;

        } else if( _odsos.getItem(targetObjectName) != null ){

            //If we find it in ODSO, add as a dependency
            updateRule.getSendDataTo().add( new BWObjectDependency(targetObjectName, BWObjectType2.DATASTOREOBJECT.getStrValue() ) );
            foundDest = true;

        } else { //Check for info objects
            String infoObjectName = targetObjectName;

            //Strip off the '$' sign if there is one
            int pos = targetObjectName.indexOf('$');
            // The check pos > 0 leaves a name that starts with '$' whole; "ABC$X" is looked up as
            // "ABC".
            if (pos > 0)
                infoObjectName = targetObjectName.substring(0, pos);

            if ( _infoObjects.getItem(infoObjectName) != null ){

                //If we find it in InfoObjects, add as a dependency
                updateRule.getSendDataTo().add( new BWObjectDependency(infoObjectName, BWObjectType2.INFOOBJECT.getStrValue() ) );
                foundDest = true;
            }
        }

        // This only logs a warning; the rule keeps its source dependency.
        if(!foundDest) {
            MBI_SAPBW.WRN_CONNECTION_NO_DESTINATION.log(targetObjectName, BWObjectType2.INFOCUBE.getStrValue(), name, BWObjectType2.UPDATERULE.getStrValue());
        }
    }

    public SQLQuery getQuery_initUpdateRules() throws MIRException {
        // BW 3.x
        //rsupdinfo -- or "Transfer Structure" or "Update Rules" (table)
        //- UPDID == Update Rule name
        //- INFOCUBE == Target InfoCube / ODSO / InfoObject
        //- ISOURCE == Source InfoSource
        //- TIMESTMP, CONTTIMESTMP == times
        //  OBJVERS == version
        //rsupddat -- update rule detail definitions (table)
        //  OBJVERS == version

        String[] fields = {"UPDID", "INFOCUBE", "ISOURCE", "TIMESTMP", "CONTTIMESTMP"};
        // The field order fixes the responseBlocks indexes read in initUpdateRule: 0 UPDID, 1
        // INFOCUBE as target, 2 ISOURCE as source, 3 TIMESTMP as last modification, 4 CONTTIMESTMP
        // as last system modification.
        SQLQuery query = new SQLQuery("RSUPDINFO", fields);
        // Every query built here keeps only rows whose OBJVERS is 'A'.
        query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
        return query;
    }

    public SQLQuery getQuery_queryUpdateRuleKeyFigureMapping() throws MIRException {

        String[] fields = {"UPDID", "RULENO"};
        SQLQuery query = new SQLQuery("RSUPDDAT", fields);
        // This uses the same filter as the details query, so the empty mappings and their details
        // line up.
        query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A' AND UPDTYPE NE 'NOP'", false, 0, true));
        return query;
    }

    public SQLQuery getQuery_queryUpdateRuleKeyFigureMappingDetails() throws MIRException {

        // The column order matches the ten responseBlocks indexes read by the details processor.
        String[] fields = {"UPDID", "RULENO", "UPDTYPE", "CALCTPDAT", "ICIOBJNM", "CSIOBJNM", "ROUTINE", "TAUNIIOBJNM", "CONSTANT", "FORMULA_ID"};
        SQLQuery query = new SQLQuery("RSUPDDAT", fields);
        query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A' AND UPDTYPE NE 'NOP'", false, 0, true));
        return query;
    }

    public SQLQuery getQuery_queryUpdateRuleCharacteristicMappings() throws MIRException {

        //RSUPDKEY - Update Rule Details. Key Field Section
        String[] fields = {"UPDID", "RULENO", "ICIOBJNM", "CSIOBJNM"};
        SQLQuery query = new SQLQuery("RSUPDKEY", fields);
        query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
        return query;
    }

    public SQLQuery getQuery_queryUpdateRuleRoutines() throws MIRException {

        //RSUPDROUT - Table of routines for update rules
        String[] fields = {"UPDID", "ROUTINE", "ICIOBJNM", "CODEID"};
        // The ROUTINE column is read as the rule number that names the routine.
        SQLQuery query = new SQLQuery("RSUPDROUT", fields);
        query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
        return query;
    }

    public SQLQuery getQuery_initABAPsInRuleRoutines() throws MIRException {

        String[] fields = {"CODEID", "LINE_NO", "LINE"};
        // The columns are read as code id, line number and line text.
        SQLQuery query = new SQLQuery("RSAABAP", fields);
        query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
        return query;
    }

    //Inner Classes
    public interface ImportLauncher<T extends BWObject> {
        /**
         * queryDetails calls this once per rule, after the details for that rule's batch are
         * loaded.
         */
        void Launch(T item) throws MIRException;
    }
}
