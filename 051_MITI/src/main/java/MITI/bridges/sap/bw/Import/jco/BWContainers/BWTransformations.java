/*
 * Loads SAP BW transformations and their details from system tables into this container, with one
 * BWTransformation for each row read from RSTRAN. queryBaseData creates the transformations, their
 * long texts, fallback descriptions and rule objects. queryDetails then walks the transformations
 * in fragments and, for each fragment, reads routines, global and expert routine ids, ABAP code
 * lines, inverse routine code, constants, rule texts, fields and group names. Three maps keyed by
 * code id are shared between those steps: the routine readers fill them and the code-line readers
 * look ids up in them, so the steps must run in the order queryDetails uses. Each transformation
 * whose details are loaded can be handed to an optional import launcher.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjectDependency;
import MITI.bridges.sap.bw.Import.jco.BWObjectType2;
import MITI.bridges.sap.bw.Import.jco.BWObjects.ABAP;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWTransformation;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWTransformation.BWTransformationRule;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWTransformation.TransformationRulesGroup;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWTransformationField;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class BWTransformations extends BWContainerBase<BWTransformation>
{
    /**
     * Consulted together with _dataSources in initTransformations to tell whether a DATASOURCE
     * source exists only as a 3.x data source, so both containers must already be loaded when
     * queryBaseData runs.
     */
    private BWDataSources3x                 _dataSources3x;
    private BWDataSources                   _dataSources;

    /**
     * Routines whose KIND is FORMULA, keyed by CODEID; filled by initTransformationRoutines and
     * cleared straight after it, since no later step here reads it.
     */
    private Map<String, ABAP>               _routineIndex;
    /**
     * ABAP objects whose code lines are read from RSAABAP, keyed by CODEID.
     * initTransformationRoutines and initTransformationGlobalABAPIds fill it, and
     * initTransformationABAPs supplies both its keys and its targets.
     */
    private Map<String, ABAP>               _abapIndex;
    /**
     * Inverse-routine ABAP objects keyed by CODEID, whose lines are read from RSAABAPINV by
     * initTransformationInversRoutines.
     */
    private Map<String, ABAP>               _inverseRoutineIndex;

    /**
     * Optional consumer of each transformation once its fragment's details are complete; it stays
     * null unless setImportLauncher is called.
     */
    private BWUpdateRules.ImportLauncher<BWTransformation> _launcher;

    /**
     * Transformations whose RSTRAN row names an expert routine, filled while rows are read in
     * initTransformations.
     */
    private Collection<BWTransformation>    _transformationsWithExpertRoutineIndex;

    /**
     * The index maps are created here rather than lazily because the row callbacks write into them
     * during the first query.
     */
    public BWTransformations(IDBCaller p_connection, BWDataSources3x p_dataSources3x, BWDataSources p_dataSources)
    {
    	
    	super(p_connection);
        _dataSources = p_dataSources;
        _dataSources3x = p_dataSources3x;

    	_routineIndex = new HashMap<String, ABAP>();
    	_abapIndex = new HashMap<String, ABAP>();
        _inverseRoutineIndex = new HashMap<String, ABAP>();

        _transformationsWithExpertRoutineIndex = new HashSet<BWTransformation>();
    }

    /**
     * Without a launcher, queryDetails still loads every detail but hands no transformation on and
     * leaves the fragments' contents to be cleared.
     */
    public void setImportLauncher(BWUpdateRules.ImportLauncher<BWTransformation> p_launcher)
    {
        _launcher = p_launcher;
    }
    
    /**
     * Order matters: transformations must exist before texts and rules can be attached to them by
     * TRANID, and fallback descriptions are built only after the texts have been set. Passing null
     * with false is allowed because the list is only iterated when the flag is true.
     */
    protected void queryBaseData() throws MIRException
    {
        initTransformations();
        initTransformationTexts();
        initTransformationsEmptyDescriptions();
        initTransformationRules(null, false);
    }
    
    @SuppressWarnings("unchecked")
    protected void queryDetails(Collection<BWTransformation> p_baseDataList, boolean p_baseDataListWereModified) throws MIRException
    {
        // A null or empty list means every transformation in the container is detailed.
        if (p_baseDataList == null || p_baseDataList.size() == 0) {
            p_baseDataList = getItems();
        }
        
        // Caps how many transformation ids go into one TRANID IN list. In offline mode the whole
        // list is one fragment, so each detail query runs only once.
        int maxQueryFragmentSize = 1000;
        
        if (isOfflineMode()) {
            maxQueryFragmentSize = p_baseDataList.size();
        }

        Iterator iter = p_baseDataList.iterator();
        Collection queryFragment = new HashSet<BWTransformation>();
        // Items collect in the fragment until it holds maxQueryFragmentSize entries or the
        // iterator runs out. With 2500 items and the cap at 1000, the detail steps run three
        // times, on 1000, 1000 and 500 transformations.
        while (iter.hasNext()) {
            queryFragment.add((BWTransformation) iter.next());
            
            if (queryFragment.size() != maxQueryFragmentSize && iter.hasNext()) {
                continue;
            }
            
            // Routine reading must come first: it creates the ABAP objects and fills the code-id
            // maps that the global-id and code-line steps use.
            initTransformationRoutines(queryFragment, p_baseDataListWereModified);
            // FORMULA routines are indexed but not read further here, so the map is emptied before
            // the next step.
            _routineIndex.clear();
            // Adds expert, start, end and global routine ABAPs to _abapIndex, and inverse copies
            // of the first three to _inverseRoutineIndex, before their code lines are fetched.
            initTransformationGlobalABAPIds(queryFragment, p_baseDataListWereModified);
            initTransformationABAPs();
            // Clearing after each fragment keeps the next fragment's CODEID list limited to its
            // own routines.
            _abapIndex.clear();
            initTransformationInversRoutines();
            _inverseRoutineIndex.clear();
            // Constants and rule texts attach to rule objects created by initTransformationRules
            // in queryBaseData; a row whose rule id was not loaded there is skipped.
            initTransformationConstants(queryFragment, p_baseDataListWereModified);
            initransformationRuleTexts(queryFragment, p_baseDataListWereModified);
            initTransformationFields(queryFragment, p_baseDataListWereModified);
            // Group names attach only to groups that initTransformationRules registered.
            initTransformationGroupNames(queryFragment, p_baseDataListWereModified);
            
            // Each transformation is launched once and then removed from the fragment, so the
            // fragment ends empty either way.
            if (_launcher != null) {
                Iterator subIter = queryFragment.iterator();
                while (subIter.hasNext()) {
                    BWTransformation updateRule = (BWTransformation) subIter.next();
                    _launcher.Launch(updateRule);
                    subIter.remove();
                }
            }

            // Empties the fragment so that the next batch starts from zero and the size check
            // works again.
            queryFragment.clear();
        }
        
        // After the last fragment the three maps are released along with their ABAP references.
        _routineIndex = null;
        _abapIndex = null;
        _inverseRoutineIndex = null;
    }

    protected String queryLatestModificationDate() throws MIRException
    {
        throwUnimplementedException();
        return null;
    }
    
    @Override
    public void clearItems() {
        // The expert-routine index is emptied and dropped together with the items it points into.
        super.clearItems();
        if (_transformationsWithExpertRoutineIndex != null) {
            _transformationsWithExpertRoutineIndex.clear();
            _transformationsWithExpertRoutineIndex = null;
        }
    }

    /**
     * Iterates the set filled in initTransformations; the order is that of a HashSet, not the
     * RSTRAN row order.
     */
    public Iterator<BWTransformation> getTransformationsWithExpertRoutine() {
        return _transformationsWithExpertRoutineIndex.iterator();
    }

    private void initTransformations() throws MIRException
    {
        // Each row holds the columns of getQuery_initTransformations in the order TRANID,
        // SOURCETYPE, SOURCENAME, TARGETTYPE, TARGETNAME, TIMESTMP, CONTTIMESTMP, EXPERT, and
        // becomes one transformation with exactly one source and one target dependency.
        getDataFromSapSystemTable(getQuery_initTransformations(),
            new BWContainerBase.ResponseProcessor(){
                public void launch(String[] p_row) throws MIRException {
                    String tranId = p_row[0].trim();
                    String sourceType = p_row[1].trim();
                    String sourceName = p_row[2].trim();
                    String targetType = p_row[3].trim();
                    String targetName = p_row[4].trim();
                    String lastModification = p_row[5].trim();
                    String lastSystemModification = p_row[6].trim();
                    String expertRoutineId = p_row[7].trim();

                    BWTransformation rule = new BWTransformation(tranId);
                    // A source typed DATASOURCE that is missing from _dataSources but present in
                    // _dataSources3x is re-typed as DATASOURCE3X, so the dependency points at the
                    // container that holds it. A name found in both keeps the DATASOURCE type.
                    if (sourceType.equals(BWObjectType2.DATASOURCE.getStrValue())
                        && _dataSources.getItem(sourceName) == null
                        && _dataSources3x.getItem(sourceName) != null)
                    {
                        sourceType = BWObjectType2.DATASOURCE3X.getStrValue();
                    }
                    rule.getReceiveDataFrom().add(new BWObjectDependency(sourceName, sourceType));
                    rule.getSendDataTo().add(new BWObjectDependency(targetName, targetType));
                    rule.setLastModification(lastModification);
                    rule.setLastSystemModification(lastSystemModification);
                    
                    // This ABAP carries only the id; initTransformationGlobalABAPIds later sets a
                    // new expert routine object that is indexed, so its code lines get loaded.
                    if (expertRoutineId != null && expertRoutineId.length() > 0) {
                        rule.setExpertRoutine(new ABAP(expertRoutineId));
                        _transformationsWithExpertRoutineIndex.add(rule);
                    }
                    // Registered under the transformation id, which every later step uses through
                    // getItem to find it.
                    addItem(rule);
                }
            }
        );
    }

    private void initTransformationTexts() throws MIRException
    {
        // Sets the long text from RSTRANT rows in the language held by _lng; rows for
        // transformation ids not in the container are ignored.
        getDataFromSapSystemTable(getQUery_initTransformationTexts(),
            new BWContainerBase.ResponseProcessor(){
                public void launch(String[] p_row) throws MIRException {
                    BWTransformation rule = getItem(p_row[0].trim());
                    if (rule == null) {
                        return;
                    }

                    String text = p_row[1].trim();

                    rule.setLongDescription(text);
                }
            }
        );
    }

    private void initTransformationRules(
        Collection<BWTransformation> p_baseDataList, boolean p_baseDataListWereModified) throws MIRException
    {
        // Builds the rule query, restricted to the given transformations when the flag is true and
        // otherwise reading every row that matches the base filter.
        SQLQuery query = getQuery_initTransformationRules();
        if (p_baseDataListWereModified) {
            // The IN list is built piece by piece: for transformations T1 and T2 the items are "
            // AND TRANID IN (", "'T1'", ", 'T2'" and ")". The first item has no leading comma.
            query.addWhereClauseItem(" AND TRANID IN (");
            boolean firstItem = true;
            for (BWTransformation updateRule : p_baseDataList) {
                String format = "";
                if (firstItem) {
                    format += "'%s'";
                }
                else {
                    format += ", '%s'";
                }
                query.addWhereClauseItem(new WhereClauseItem(String.format(format, updateRule.getName()), true));
                firstItem = false;
            }
            if (firstItem) {
                /*
                    restricted query with empty where clause item
                    is equivalent to empty result set
                */
                return;
            }
            query.addWhereClauseItem(")");
        }

        getDataFromSapSystemTable(query,
            new BWContainerBase.ResponseProcessor(){
                public void launch(String[] p_row) throws MIRException {
                    String tranId = p_row[0].trim();
                    String ruleId = p_row[1].trim();
                    String seqNr = p_row[2].trim();
                    String groupId = p_row[3].trim();
                    String groupType = p_row[4].trim();
                    String fieldUsage = p_row[5].trim();
                    String ruleType = p_row[6].trim();
                    String refRule = p_row[7].trim();
                    String aggr = p_row[8].trim();

                    BWTransformation rule = getItem(tranId);
                    if (rule == null) {
                        return;
                    }

                    BWTransformationRule abr = new BWTransformationRule();
                    abr.setRuleId(ruleId);
                    abr.setSequenceNumber(seqNr);
                    abr.setGroupId(groupId);
                    abr.setGroupType(groupType);
                    abr.setFieldUsage(fieldUsage);
                    abr.setRuleType(ruleType);
                    abr.setRefRule(refRule);
                    abr.setAggr(aggr);

                    // Rules are keyed by RULEID inside the transformation, so a repeated rule id
                    // replaces the earlier rule object; constants, texts and routines later look
                    // rules up by this key.
                    rule.getTransformationRules().put(ruleId, abr);
                    
                    // A group entry is written for every rule row, so when several rules share a
                    // GROUPID the last row's group object is the one kept and later named.
                    rule.getTransformationRulesGroups().put(
                        groupId, new TransformationRulesGroup(tranId, groupId, groupType));
                }
            }
        );
    }

    private void initransformationRuleTexts(
        Collection<BWTransformation> p_baseDataList, boolean p_baseDataListWereModified) throws MIRException
    {
        // Reads short rule texts in the _lng language; the row must match both a loaded
        // transformation and one of its rules, otherwise it is skipped.
        SQLQuery query = getQuery_initransformationRuleTexts();
        if (p_baseDataListWereModified) {
            query.addWhereClauseItem(" AND TRANID IN (");
            boolean firstItem = true;
            for (BWTransformation updateRule : p_baseDataList) {
                String format = "";
                if (firstItem) {
                    format += "'%s'";
                }
                else {
                    format += ", '%s'";
                }
                query.addWhereClauseItem(new WhereClauseItem(String.format(format, updateRule.getName()), true));
                firstItem = false;
            }
            if (firstItem) {
                /*
                    restricted query with empty where clause item
                    is equivalent to empty result set
                */
                return;
            }
            query.addWhereClauseItem(")");
        }

        getDataFromSapSystemTable(query,
            new BWContainerBase.ResponseProcessor(){
                public void launch(String[] p_row) throws MIRException {
                    BWTransformation rule = getItem(p_row[0].trim());
                    if (rule == null) {
                        return;
                    }

                    String ruleId = p_row[1].trim();
                    String ruleText = p_row[2].trim();

                    BWTransformationRule abr = rule.getTransformationRules().get(ruleId);
                    if (abr == null) {
                        return;
                    }

                    abr.setShortDescription(ruleText);
                }
            }
        );
    }

    private void initTransformationRoutines(
        Collection<BWTransformation> p_baseDataList, boolean p_baseDataListWereModified) throws MIRException
    {
        // Reads the routine code id and kind for each rule and creates the rule's routine objects,
        // which the later code-line queries fill.
        SQLQuery query = getQuery_initTransformationRoutines();
        if (p_baseDataListWereModified) {
            query.addWhereClauseItem(" AND TRANID IN (");
            boolean firstItem = true;
            for (BWTransformation updateRule : p_baseDataList) {
                String format = "";
                if (firstItem) {
                    format += "'%s'";
                }
                else {
                    format += ", '%s'";
                }
                query.addWhereClauseItem(new WhereClauseItem(String.format(format, updateRule.getName()), true));
                firstItem = false;
            }
            if (firstItem) {
                /*
                    restricted query with empty where clause item
                    is equivalent to empty result set
                */
                return;
            }
            query.addWhereClauseItem(")");
        }

        getDataFromSapSystemTable(query,
            new BWContainerBase.ResponseProcessor(){
                public void launch(String[] p_row) throws MIRException {
                    String tranId = p_row[0].trim();
                    String ruleId = p_row[1].trim();
                    String codeId = p_row[2].trim();
                    String kind = p_row[3].trim();

                    BWTransformation rule = getItem(tranId);
                    if (rule == null) {
                        return;
                    }

                    BWTransformationRule abr = rule.getTransformationRules().get(ruleId);
                    if (abr == null) {
                        return;
                    }

                    ABAP routine = new ABAP(codeId);
                    abr.setRoutine(routine);

                    // FORMULA routines get no inverse routine and are not queued for code lines;
                    // any other kind is queued in _abapIndex and also gets a separate inverse ABAP
                    // with the same CODEID, read from the inverse code table.
                    if (kind.equals("FORMULA")) {
                        _routineIndex.put(codeId, routine);
                    } else {
                        _abapIndex .put(codeId, routine);
                        ABAP inverseRoutine = new ABAP(codeId);
                        abr.setInverseRoutine(inverseRoutine);
                        _inverseRoutineIndex.put(codeId, inverseRoutine);
                    }
                }
            }
        );
    }

    private void initTransformationGroupNames(
        Collection<BWTransformation> p_baseDataList, boolean p_baseDataListWereModified) throws MIRException
    {
        // Names the groups that initTransformationRules registered, using texts in the _lng
        // language.
        SQLQuery query = getQuery_initTransformationGroupNames();
        if (p_baseDataListWereModified) {
            query.addWhereClauseItem(" AND TRANID IN (");
            boolean firstItem = true;
            for (BWTransformation updateRule : p_baseDataList) {
                String format = "";
                if (firstItem) {
                    format += "'%s'";
                }
                else {
                    format += ", '%s'";
                }
                query.addWhereClauseItem(new WhereClauseItem(String.format(format, updateRule.getName()), true));
                firstItem = false;
            }
            if (firstItem) {
                /*
                    restricted query with empty where clause item
                    is equivalent to empty result set
                */
                return;
            }
            query.addWhereClauseItem(")");
        }

        getDataFromSapSystemTable(query,
            new BWContainerBase.ResponseProcessor(){
                public void launch(String[] p_row) throws MIRException {
                    String tranId = p_row[0].trim();
                    String groupId = p_row[1].trim();
                    String groupName = p_row[2].trim();

                    BWTransformation rule = getItem(tranId);
                    if (rule == null) {
                        return;
                    }

                    TransformationRulesGroup group = 
                        rule.getTransformationRulesGroups().get(groupId);
                    if (group == null) {
                        return;
                    }

                    group.setName(groupName);
                }
            });
    }

    private void initTransformationFields(
        Collection<BWTransformation> p_baseDataList, boolean p_baseDataListWereModified) throws MIRException
    {
        // Reads the field rows of the given transformations and appends each as a new field;
        // nothing is deduplicated, so repeated rows give repeated fields.
        SQLQuery query = getQuery_initTransformationFields();
        if (p_baseDataListWereModified) {
            query.addWhereClauseItem(" AND TRANID IN (");
            boolean firstItem = true;
            for (BWTransformation updateRule : p_baseDataList) {
                String format = "";
                if (firstItem) {
                    format += "'%s'";
                }
                else {
                    format += ", '%s'";
                }
                query.addWhereClauseItem(new WhereClauseItem(String.format(format, updateRule.getName()), true));
                firstItem = false;
            }
            if (firstItem) {
                /*
                    restricted query with empty where clause item
                    is equivalent to empty result set
                */
                return;
            }
            query.addWhereClauseItem(")");
        }

        getDataFromSapSystemTable(query,
            new BWContainerBase.ResponseProcessor(){
                public void launch(String[] p_row) throws MIRException {
                    BWTransformation rule = getItem(p_row[0].trim());
                    if (rule == null) {
                        return;
                    }

                    // Column positions follow getQuery_initTransformationFields: index 1 is SEGID
                    // and index 10 is AGGR, one after TRANID for each attribute in that array.
                    BWTransformationField field = new BWTransformationField();
                    field.setSegmentId (p_row[1].trim());
                    field.setRuleId    (p_row[2].trim());
                    field.setStepId    (p_row[3].trim());
                    field.setParamType (p_row[4].trim());
                    field.setParamName (p_row[5].trim());
                    field.setFieldName (p_row[6].trim());
                    field.setFieldType (p_row[7].trim());
                    field.setKeyFlag   (p_row[8].trim());
                    field.setRulePosition(p_row[9 ].trim());
                    field.setAggregation (p_row[10].trim());

                    rule.getTransformationFields().add(field);
                }
            });
    }

    /**
     * Builds a "source -> target" text for transformations whose long description is the empty
     * string; a null description, or one already holding text, is left unchanged.
     */
    private void initTransformationsEmptyDescriptions() 
    {
        Collection<BWTransformation> updateRules = getItems();
        for(BWTransformation updateRule : updateRules) {
            if (updateRule.getLongDescription() == null 
                || updateRule.getLongDescription().length() != 0) 
            {
                continue;
            }
            String sourceDescription = "";
            Iterator<BWObjectDependency> source = updateRule.getReceiveDataFrom().iterator();
            if (source.hasNext()) {
                BWObjectDependency s = source.next();
                // Only the first dependency of each list is used. With source type S named N1 and
                // target type T named N2 the result is "S N1 -> T N2"; with no source it is " -> T
                // N2".
                sourceDescription = String.format("%s %s", s.getType(), s.getName());
            }
            String targetDescription = "";
            Iterator<BWObjectDependency> target = updateRule.getSendDataTo().iterator();
            if (target.hasNext()) {
                BWObjectDependency t = target.next();
                targetDescription = String.format("%s %s", t.getType(), t.getName());
            }
            updateRule.setLongDescription(String.format("%s -> %s", sourceDescription, targetDescription));
        }//for
    }

    private void initTransformationGlobalABAPIds(
            Collection<BWTransformation> p_baseDataList, boolean p_baseDataListWereModified) throws MIRException
    {
        // Reads the transformation-level routine ids of RSTRAN for the fragment; an empty column
        // means that routine is absent and nothing is set for it.
        SQLQuery query = getQuery_initTransformationGlobalABAPIds();
        if (p_baseDataListWereModified) {
            query.addWhereClauseItem(" AND TRANID IN (");
            boolean firstItem = true;
            for (BWTransformation updateRule : p_baseDataList) {
                String format = "";
                if (firstItem) {
                    format += "'%s'";
                }
                else {
                    format += ", '%s'";
                }
                query.addWhereClauseItem(new WhereClauseItem(String.format(format, updateRule.getName()), true));
                firstItem = false;
            }
            if (firstItem) {
                /*
                    restricted query with empty where clause item
                    is equivalent to empty result set
                */
                return;
            }
            query.addWhereClauseItem(")");
        }

        getDataFromSapSystemTable(query,
            new BWContainerBase.ResponseProcessor(){
                public void launch(String[] p_row) throws MIRException {
                    BWTransformation rule = getItem(p_row[0].trim());
                    if (rule == null) {
                        return;
                    }

                    String expertRoutineId = p_row[1].trim();
                    String globalRoutineId = p_row[2].trim();
                    String globalRoutine2Id = p_row[3].trim();
                    String startRoutineId = p_row[4].trim();
                    String endRoutineId = p_row[5].trim();

                    // Expert, start and end routines each get two objects with the same id, one
                    // queued for code lines and one for inverse code lines, so both tables are
                    // read for them.
                    if (expertRoutineId != null && expertRoutineId.length() > 0) {
                        ABAP abap = new ABAP(expertRoutineId);
                        _abapIndex.put(expertRoutineId, abap);
                        rule.setExpertRoutine(abap);
                        ABAP inv_abap = new ABAP(expertRoutineId);
                        _inverseRoutineIndex.put(expertRoutineId, inv_abap);
                        rule.setInverseExpertRoutine(inv_abap);
                    }

                    if (startRoutineId != null && startRoutineId.length() > 0) {
                        ABAP abap = new ABAP(startRoutineId);
                        _abapIndex.put(startRoutineId, abap);
                        rule.setStartRoutine(abap);
                        ABAP inv_abap = new ABAP(startRoutineId);
                        _inverseRoutineIndex.put(startRoutineId, inv_abap);
                        rule.setInverseStartRoutine(inv_abap);
                    }

                    if (endRoutineId != null && endRoutineId.length() > 0) {
                        ABAP abap = new ABAP(endRoutineId);
                        _abapIndex.put(endRoutineId, abap);
                        rule.setEndRoutine(abap);
                        ABAP inv_abap = new ABAP(endRoutineId);
                        _inverseRoutineIndex.put(endRoutineId, inv_abap);
                        rule.setInverseEndRoutine(inv_abap);
                    }

                    // The two global code blocks get no inverse object, so only their lines from
                    // RSAABAP are loaded.
                    if (globalRoutineId != null && globalRoutineId.length() > 0) {
                        ABAP abap = new ABAP(globalRoutineId);
                        _abapIndex.put(globalRoutineId, abap);
                        rule.setGlbcode(abap);
                    }

                    if (globalRoutine2Id != null && globalRoutine2Id.length() > 0) {
                        ABAP abap = new ABAP(globalRoutine2Id);
                        _abapIndex.put(globalRoutine2Id, abap);
                        rule.setGlbcode2(abap);
                    }
                }
            }
        );
    }

    private void initTransformationABAPs() throws MIRException
    {
        // The CODEID IN list is built from every id queued in _abapIndex, in the map's key order.
        // With no ids queued, the method returns before any query is sent.
        SQLQuery query = getQuery_initTransformationABAPs();
        boolean firstItem = true;
        query.addWhereClauseItem(" AND CODEID IN (");
        Iterator<String> codeIds = _abapIndex.keySet().iterator();
        while (codeIds.hasNext()) {
        	String format = "";
        	if (firstItem) {
        		format += "'%s'";
        	}
        	else {
        		format += ", '%s'";
        	}
        	query.addWhereClauseItem(new WhereClauseItem(String.format(format, codeIds.next()), true));
        	firstItem = false;
        }
        if (firstItem) {
        	/*
        		restricted query with empty where clause item
        		is equivalent to empty result set
        	*/
        	return;
        }
        query.addWhereClauseItem(")");

        getDataFromSapSystemTable(query,
            new BWContainerBase.ResponseProcessor(){
                public void launch(String[] p_row) throws MIRException {
                    // The line number and code are not trimmed, so code lines keep their leading
                    // indentation.
                    String codeId = p_row[0].trim();
                    String lineNumber = p_row[1];
                    String code = p_row[2];

                    // Lines whose code id is not queued are ignored; the others are appended to
                    // the queued ABAP in the order the rows arrive, each with its line number.
                    ABAP abap = (ABAP) _abapIndex.get(codeId);
                    if (abap == null) {
                        return;
                    }

                    abap.addCodeLine(lineNumber, code);
                }
            }
        );
    }

    private void initTransformationInversRoutines() throws MIRException {
        // Same shape as initTransformationABAPs, but the ids come from _inverseRoutineIndex and
        // the lines from RSAABAPINV.
        SQLQuery query = getQuery_initTransformationInversRoutines();
        boolean firstItem = true;
        query.addWhereClauseItem(" AND CODEID IN (");
        Iterator<String> codeIds = _inverseRoutineIndex.keySet().iterator();
        while (codeIds.hasNext()) {
            String format = "";
            if (firstItem) {
                format += "'%s'";
            }
            else {
                format += ", '%s'";
            }
            query.addWhereClauseItem(new WhereClauseItem(String.format(format, codeIds.next()), true));
            firstItem = false;
        }
        if (firstItem) {
            /*
                restricted query with empty where clause item
                is equivalent to empty result set
            */
            return;
        }
        query.addWhereClauseItem(")");

        getDataFromSapSystemTable(query,
            new BWContainerBase.ResponseProcessor(){
                public void launch(String[] p_row) throws MIRException {
                    // As in initTransformationABAPs, the code text stays exactly as returned.
                    String codeId = p_row[0].trim();
                    String lineNumber = p_row[1];
                    String code = p_row[2];

                    // Only ids queued in _inverseRoutineIndex receive lines; other rows are
                    // skipped.
                    ABAP abap = (ABAP) _inverseRoutineIndex.get(codeId);
                    if (abap == null) {
                        return;
                    }

                    abap.addCodeLine(lineNumber, code);
                }
            }
        );
    }

    private void initTransformationConstants(
        Collection<BWTransformation> p_baseDataList, boolean p_baseDataListWereModified) throws MIRException
    {
        // Reads constant values of rules; a row whose transformation or rule id was not loaded is
        // skipped, and a later row for the same rule overwrites the constant.
        SQLQuery query = getQuery_initTransformationConstants();
        if (p_baseDataListWereModified) {
            query.addWhereClauseItem(" AND TRANID IN (");
            boolean firstItem = true;
            for (BWTransformation updateRule : p_baseDataList) {
                String format = "";
                if (firstItem) {
                    format += "'%s'";
                }
                else {
                    format += ", '%s'";
                }
                query.addWhereClauseItem(new WhereClauseItem(String.format(format, updateRule.getName()), true));
                firstItem = false;
            }
            if (firstItem) {
                /*
                    restricted query with empty where clause item
                    is equivalent to empty result set
                */
                return;
            }
            query.addWhereClauseItem(")");
        }

        getDataFromSapSystemTable(query,
            new BWContainerBase.ResponseProcessor(){
                public void launch(String[] p_row) throws MIRException {
                    BWTransformation rule = getItem(p_row[0].trim());
                    if (rule == null) {
                        return;
                    }

                    String ruleId = p_row[1].trim();
                    String value = p_row[2].trim();

                    BWTransformationRule abr = rule.getTransformationRules().get(ruleId);
                    if (abr == null) {
                        return;
                    }

                    abr.setConstant(value);
                }
            }
        );
    }

    /**
     * Each getQuery method lists its columns in the order its row callback reads them by index, so
     * a column added or moved here must be matched in that callback.
     */
    public SQLQuery getQuery_initTransformations() throws MIRException
    {
        String[] attributes = {"TRANID", "SOURCETYPE", "SOURCENAME", "TARGETTYPE", "TARGETNAME", "TIMESTMP", "CONTTIMESTMP", "EXPERT"};

        SQLQuery query = new SQLQuery(
            "RSTRAN",
            attributes);

        // Only rows whose OBJVERS is 'A' are read; this filter is the base that the TRANID
        // restriction is appended to with " AND".
        query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));

        return query;
    }

    public SQLQuery getQUery_initTransformationTexts() throws MIRException
    {
        String[] attributes = {"TRANID", "TXTLG"};

        SQLQuery query = new SQLQuery(
            "RSTRANT",
            attributes);

        // The language filter takes _lng from the base container, so the texts follow its
        // configured language.
        query.addWhereClauseItem(new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng), false, 0, true));

        return query;
    }

    public SQLQuery getQuery_initTransformationRules() throws MIRException
    {
        String[] attributes =
            {"TRANID", "RULEID", "SEQNR", "GROUPID", "GROUPTYPE",
             "FIELD_USAGE", "RULETYPE", "REF_RULE", "AGGR"
            };

        SQLQuery query = new SQLQuery(
            "RSTRANRULE",
            attributes);

        query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));

        return query;
    }

    public SQLQuery getQuery_initTransformationRoutines() throws MIRException
    {
        String[] attributes = {"TRANID", "RULEID", "CODEID", "KIND"};

        SQLQuery query = new SQLQuery(
            "RSTRANSTEPROUT",
            attributes);

        query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));

        return query;
    }

    public SQLQuery getQuery_initTransformationGlobalABAPIds() throws MIRException
    {
        // RSTRAN is read a second time here for the routine ids; the callback expects STARTROUTINE
        // at index 4 and ENDROUTINE at index 5, after the two global code columns.
        String[] attributes = {"TRANID", "EXPERT", "GLBCODE", "GLBCODE2", "STARTROUTINE", "ENDROUTINE"};

        SQLQuery query = new SQLQuery(
            "RSTRAN",
            attributes);

        query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));

        return query;
    }

    public SQLQuery getQuery_initTransformationABAPs() throws MIRException
    {
        // Each row is one ABAP source line with its line number; CODEID is the key matched against
        // _abapIndex.
        String[] attributes = {"CODEID", "LINE_NO", "LINE"};

        SQLQuery query = new SQLQuery(
            "RSAABAP",
            attributes);

        query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));

        return query;
    }

    public SQLQuery getQuery_initTransformationInversRoutines() throws MIRException {
        // Same columns as the RSAABAP query, read from the inverse code table for the ids in
        // _inverseRoutineIndex.
        String[] attributes = {"CODEID", "LINE_NO", "LINE"};

        SQLQuery query = new SQLQuery(
            "RSAABAPINV",
            attributes);

        query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));

        return query;
    }

    public SQLQuery getQuery_initTransformationConstants() throws MIRException
    {
        String[] attributes = {"TRANID", "RULEID", "VALUE"};

        SQLQuery query = new SQLQuery(
            "RSTRANSTEPCNST",
            attributes);

        query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));

        return query;
    }

    public SQLQuery getQuery_initransformationRuleTexts() throws MIRException
    {
        // Short texts are matched to rules by TRANID and RULEID together, since rule ids are only
        // unique within one transformation.
        String[] attributes = {"TRANID", "RULEID", "TXTSH"};

        SQLQuery query = new SQLQuery(
            "RSTRANRULET",
            attributes);

        query.addWhereClauseItem(new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng), false, 0, true));

        return query;
    }

    public SQLQuery getQuery_initTransformationFields() throws MIRException
    {
        String[] attributes = {
            "TRANID", "SEGID", "RULEID", "STEPID", "PARAMTYPE",
            "PARAMNM", "FIELDNM", "FIELDTYPE", "KEYFLAG", "RULEPOSIT", "AGGR"
        };

        SQLQuery query = new SQLQuery(
            "RSTRANFIELD",
            attributes);

        query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));

        return query;
    }

    public SQLQuery getQuery_initTransformationGroupNames() throws MIRException
    {
        // Group texts are matched by TRANID and GROUPID, mirroring how groups are keyed in
        // initTransformationRules.
        String[] attributes = {"TRANID", "GROUPID", "TXT"};

        SQLQuery query = new SQLQuery(
            "RSTRANGROUPT",
            attributes);

        query.addWhereClauseItem(new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng), false, 0, true));

        return query;
    }
}
