/*
 * Builds the data source application items of an SAP BW import and links data sources to them.
 * queryBaseData reads application rows from RSOAPPL for the SAP source systems, adds their texts
 * from RSOAPPLT, rewrites each item's parent link as a dependency on another application or on its
 * source system, and then adds one NODESNOTCONNECTED item per source system. Items are keyed
 * "application logsys", and two maps index them: technical name to item ids, and source system to
 * items. setConnections later uses these maps for SAP source systems, while for other source
 * systems it builds items on demand from the BWApplications hierarchy through prepareApplication.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjectDependency;
import MITI.bridges.sap.bw.Import.jco.BWObjectType2;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWApplication;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWDataSourceApplication;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWDataSourceBase;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWSourceSystem;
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
import java.util.Set;

public class BWDataSourceApplications extends BWContainerBase<BWDataSourceApplication> {

    /**
     * Both index maps start empty here; they are filled while base data is queried and also by
     * prepareApplication.
     */
    public BWDataSourceApplications(IDBCaller databaseCaller, String lng, BWApplications bwApplications,
            BWSourceSystems bwSourceSystems) {
        super(databaseCaller);
        _applications = bwApplications;
        _sourceSystems = bwSourceSystems;
        _lng = lng;
        _nameAppNameIndex = new HashMap<String, List<String>>();
        _sourceSystemIndex = new HashMap<String, Set<BWDataSourceApplication>>();

    }

    /**
     * Returns the items whose logsys equals the key, or null when no item was indexed for that
     * source system.
     */
    public Set<BWDataSourceApplication> getItemsBySourceSystem(String key) {
        return (Set<BWDataSourceApplication>) _sourceSystemIndex.get(key);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void queryBaseData() throws MIRException {
        // Only the keys of this map are used, to list the SAP source systems in the query filter;
        // the values stay null.
        Map<String, Collection<BWDataSourceApplication>> sapSystems = new HashMap<String, Collection<BWDataSourceApplication>>();
        // Every source system, SAP or not, later gets its own NODESNOTCONNECTED item.
        final Set<String> systemsNames = new HashSet<String>();
        for (final BWSourceSystem sourceSystem : _sourceSystems.getItems()) {
            final String sourceSystemName = sourceSystem.getName();
            systemsNames.add(sourceSystemName);
            if (sourceSystem.getIsSapSystem())
                sapSystems.put(sourceSystemName, null);
        }

        // With no SAP source system, nothing is queried; only the NODESNOTCONNECTED items are made.
        if (sapSystems.size() == 0) {
            importNotConnectedApplications(systemsNames);
            _isImportCompleted = true;
            return;
        }

        // The order matters: texts can only be attached to items the first query created, and the
        // NODESNOTCONNECTED items are added after processDependencies so their SOURCESYSTEM
        // dependency is not rewritten as a DSAPPLICATION one.
        queryBIApplicationsInternal(sapSystems);
        queryBIApplicationNames();
        processDependencies();
        importNotConnectedApplications(systemsNames);
        _isImportCompleted = true;
    }

    @Override
    protected void queryDetails(Collection<BWDataSourceApplication> items, boolean mapMode) throws MIRException {
    }

    @Override
    protected String queryLatestModificationDate() throws MIRException {
        // The null return is only reached if this call returns.
        throwUnimplementedException();
        return null;
    }

    /**
     * After this both indexes are null, so getItemsBySourceSystem and setConnections must not be
     * called on this instance afterwards.
     */
    public void clearItems() {
        super.clearItems();

        if (_sourceSystemIndex == null)
            return;
        _sourceSystemIndex.clear();
        _sourceSystemIndex = null;

        if (_nameAppNameIndex == null)
            return;
        _nameAppNameIndex.clear();
        _nameAppNameIndex = null;

    }

    /**
     * At this point each queried item holds one dependency named by its PARENT application id, or
     * by an empty string for a root. Names are copied out first because the same list is then
     * cleared and refilled. A non-empty name stays a DSAPPLICATION dependency; an empty name or an
     * empty list becomes a SOURCESYSTEM dependency on the item's logsys, so a root "SD PRD" ends
     * up depending on source system PRD.
     */
    @SuppressWarnings("unchecked")
    private void processDependencies() {
        for (final BWDataSourceApplication dsApppl : getItems()) {
            final List<String> deps = new ArrayList<String>();
            for (final BWObjectDependency dpndItem : dsApppl.getDependents()) {

                deps.add(dpndItem.getName());
            }
            dsApppl.getDependents().clear();
            if (deps.size() == 0) {
                dsApppl.getDependents().add(new BWObjectDependency(dsApppl.getLogsys(), BWObjectType2.SOURCESYSTEM.getStrValue()));
                continue;
            }

            for (final String dep : deps) {
                if (dep.length() > 0) {
                    dsApppl.getDependents().add(new BWObjectDependency(dep, BWObjectType2.DSAPPLICATION.getStrValue()));
                } else {
                    dsApppl.getDependents().add(new BWObjectDependency(dsApppl.getLogsys(), BWObjectType2.SOURCESYSTEM.getStrValue()));
                }

            }

        }

    }

    /**
     * The filter reads ( (APPLNM EQ 'NODESNOTCONNECTED') OR (LOGSYS EQ 'S1') OR (LOGSYS EQ 'S2')
     * ), so rows of the NODESNOTCONNECTED application come back for every source system, SAP or
     * not.
     */
    private void queryBIApplicationsInternal(final Map<String, Collection<BWDataSourceApplication>> sapSystems) throws MIRException {
        final SQLQuery query = getQuery_queryBIApplicationsInternal(sapSystems);
        if (sapSystems != null) {
            query.addWhereClauseItem(new WhereClauseItem("("));
            query.addWhereClauseItem(new WhereClauseItem(String.format("(APPLNM EQ '%s')", "NODESNOTCONNECTED"), true));
            for (final String sapSystem : sapSystems.keySet()) {
                final String cnd = String.format("OR (LOGSYS EQ '%s')", sapSystem);
                query.addWhereClauseItem(new WhereClauseItem(cnd, true));
            }
            query.addWhereClauseItem(new WhereClauseItem(")"));
        }
        getDataFromSapSystemTable(query, new ResponseProcessor() {
            @Override
            public void launch(String[] row) throws MIRException {
                // Columns follow the query's field list HIER, LOGSYS, APPLNM, NAME, PARENT; row[0]
                // is not read.
                final String logsys = row[1].trim();
                final String applnm = row[2].trim();
                final String parentName = row[3].trim();
                final String parent = row[4].trim();
                // nameAppId, built from the NAME column, is the key setConnections uses to match a
                // data source's application.
                final String nameAppId = getApplicationId(parentName, logsys);
                final String appId = getApplicationId(applnm, logsys);
                // A row with an empty PARENT keeps an empty dependency name, which
                // processDependencies turns into a source system dependency.
                String parentApplId = "";
                if (parent.length() != 0)
                    parentApplId = getApplicationId(parent, logsys);

                BWDataSourceApplication dsAppItem = getItem(appId);

                // When several rows give the same application and logsys, only the first one
                // creates an item; later ones are ignored.
                if (dsAppItem == null) {
                    // One technical name can map to several item ids, so the index holds a list.
                    List<String> nameAppIndex = _nameAppNameIndex.get(nameAppId);
                    if (nameAppIndex == null) {
                        nameAppIndex = new ArrayList<String>();
                        _nameAppNameIndex.put(nameAppId, nameAppIndex);
                    }
                    nameAppIndex.add(appId);

                    dsAppItem = new BWDataSourceApplication(appId , true);
                    dsAppItem.setLogsys(logsys);
                    dsAppItem.setApplnm(applnm);
                    dsAppItem.setTechName(nameAppId);

                    final BWObjectDependency dependent = new BWObjectDependency(parentApplId, BWObjectType2.DSAPPLICATION.getStrValue());
                    dsAppItem.getDependents().add(dependent);
                    dsAppItem.setEmpyLastModification();
                    addItem(dsAppItem);
                    Set<BWDataSourceApplication> systemNamesIndex = _sourceSystemIndex.get(logsys);
                    if (systemNamesIndex == null) {
                        systemNamesIndex = new HashSet<BWDataSourceApplication>();
                        _sourceSystemIndex.put(logsys, systemNamesIndex);
                    }
                    systemNamesIndex.add(dsAppItem);

                }
            }
        });

    }

    /**
     * Row columns are LOGSYS, HIER, APPLNM, TXTLG; the text goes only to an item already built by
     * queryBIApplicationsInternal, and other rows are dropped.
     */
    private void queryBIApplicationNames() throws MIRException {
        getDataFromSapSystemTable(getQuery_queryBIApplicationNames(), new ResponseProcessor() {
            @Override
            public void launch(String[] row) throws MIRException {
                final String logsys = row[0].trim();
                final String applnm = row[2].trim();
                final String txtlg = row[3].trim();
                final String applId = getApplicationId(applnm, logsys);
                final BWDataSourceApplication dsAppItem = getItem(applId);
                if (dsAppItem == null)
                    return;
                dsAppItem.setLongDescription(txtlg);
            }
        });

    }

    /**
     * Makes one NODESNOTCONNECTED item per source system name, depending directly on that source
     * system and indexed under it; system "PRD" gives item "NODESNOTCONNECTED PRD".
     */
    private void importNotConnectedApplications(final Set<String> systemsNames) throws MIRException {
        final Set<String> afterProcessing = new HashSet<String>();
        for (final String system : systemsNames) {
            if (afterProcessing.add(system)) {
                final String dsAppId = getApplicationId("NODESNOTCONNECTED", system);
                final BWDataSourceApplication dsAppItem = new BWDataSourceApplication(dsAppId, false);
                dsAppItem.setApplnm("NODESNOTCONNECTED");
                dsAppItem.setTechName(dsAppId);
                dsAppItem.setLogsys(system);
                dsAppItem.getDependents().add(new BWObjectDependency(system, BWObjectType2.SOURCESYSTEM.getStrValue()));
                dsAppItem.setEmpyLastModification();
                addItem(dsAppItem);
                Set<BWDataSourceApplication> systemNamesIndex = _sourceSystemIndex.get(system);
                if (systemNamesIndex == null) {
                    systemNamesIndex = new HashSet<BWDataSourceApplication>();
                    _sourceSystemIndex.put(system, systemNamesIndex);
                }
                systemNamesIndex.add(dsAppItem);
            }
        }
    }

    /**
     * Joins the two parts with one space, so ("SD", "PRD") gives "SD PRD".
     */
    public static String getApplicationId(final String applnm, final String logsys) {
        return String.format("%s %s", applnm, logsys);
    }

    /**
     * Builds items for a non-SAP source system by walking up the BWApplications hierarchy from
     * applnm, and returns the item for applnm itself. An unknown applnm is logged and replaced by
     * NODESNOTCONNECTED; if that one is not among the applications either, the loop never runs and
     * null is returned. Example: A with parent B, B whose dependency has an empty name, nothing
     * built yet: it creates "A L" depending on "B L", then "B L" depending on source system L, and
     * returns "A L".
     */
    private BWDataSourceApplication prepareApplication(final String logsys, final String applnm, final String dsName) throws MIRException {
        BWDataSourceApplication result = null;
        BWApplication nextApplication = _applications.getItem(applnm);
        if (nextApplication == null && !applnm.equals("NODESNOTCONNECTED")) {
            MBI_SAPBW.WRN_DATASOURCE_APPLICATION_WASNOT_FOUND.log(applnm, logsys, dsName);
            return prepareApplication(logsys, "NODESNOTCONNECTED", dsName);
        }
        while (nextApplication != null) {
            final String appId = getApplicationId(nextApplication.getName(), logsys);
            final BWDataSourceApplication newItem = getItem(appId);

            if (newItem == null) {
                final BWDataSourceApplication dsAppPlication = new BWDataSourceApplication(appId , false);

                dsAppPlication.setLastModification(nextApplication.getLastModification());
                dsAppPlication.setLastSystemModification(nextApplication.getLastSystemModification());

                // Only the first new item is returned; the others made later in the walk are its
                // ancestors.
                if (result == null)
                    result = dsAppPlication;
                addItem(dsAppPlication);
                dsAppPlication.setLogsys(logsys);
                dsAppPlication.setTechName(appId);
                dsAppPlication.setLongDescription(nextApplication.getLongDescription());
                boolean goDeeper = false;
                // only the first dependency of the application is followed
                for (final Iterator<BWObjectDependency> itr = nextApplication.getDependents().iterator(); itr.hasNext();) {
                    final BWObjectDependency dpndApp = itr.next();
                    // An empty dependency name marks the top of the hierarchy, so the item depends
                    // on its source system and the walk ends.
                    if (dpndApp.getName().length() == 0) {
                        goDeeper = false;
                        final BWObjectDependency appDpndItem = new BWObjectDependency(logsys, BWObjectType2.SOURCESYSTEM.getStrValue());
                        dsAppPlication.getDependents().add(appDpndItem);
                        break;
                    }

                    final String dependentId = getApplicationId(dpndApp.getName(), logsys);
                    final BWDataSourceApplication dependentItem = getItem(dependentId);

                    // nextApplication is reassigned here so the while loop continues with the
                    // parent when goDeeper is set.
                    nextApplication = _applications.getItem(dpndApp.getName());
                    // A parent that is neither built for this logsys nor known among the
                    // applications is replaced by the NODESNOTCONNECTED item of the logsys; that
                    // item is not created here.
                    if (dependentItem == null && nextApplication == null) {
                        final String additionalAppId = getApplicationId("NODESNOTCONNECTED", logsys);
                        goDeeper = false;
                        final BWObjectDependency appDpndItem = new BWObjectDependency(additionalAppId, BWObjectType2.DSAPPLICATION.getStrValue());
                        dsAppPlication.getDependents().add(appDpndItem);
                    } else {
                        final BWObjectDependency appDpndItem = new BWObjectDependency(dependentId, BWObjectType2.DSAPPLICATION.getStrValue());
                        dsAppPlication.getDependents().add(appDpndItem);

                        // A parent already built is linked to but not walked again, which ends the
                        // walk on shared ancestors.
                        if (dependentItem == null)
                            goDeeper = true;
                    }
                    break;
                }

                // This also stops the walk when the application has no dependents at all, leaving
                // the new item with no dependency.
                if (!goDeeper)
                    nextApplication = null;

                Set<BWDataSourceApplication> systemNamesIndex = _sourceSystemIndex.get(logsys);
                if (systemNamesIndex == null) {
                    systemNamesIndex = new HashSet<BWDataSourceApplication>();
                    _sourceSystemIndex.put(logsys, systemNamesIndex);
                }
                systemNamesIndex.add(dsAppPlication);

            } else {
                // When applnm's own item already exists it is returned unchanged; when an ancestor
                // exists, the walk just stops there.
                if (result == null)
                    result = getItem(appId);
                break;
            }

        }

        return result;
    }

    /**
     * For each data source in objects, finds its application items and adds a DSAPPLICATION
     * dependency to each, with the item as target. SAP source systems use the index built from
     * RSOAPPL, where one technical name may give several items, and a miss only logs a warning.
     * Other source systems, and data sources whose source system is unknown, go through
     * prepareApplication, which may add items to this container.
     */
    public void setConnections(BWContainerBase<? extends BWDataSourceBase> objects) throws MIRException {

        for (final BWDataSourceBase dsItem : objects.getItems()) {
            final String logsys = dsItem.getSourceSystem();
            final String applnm = dsItem.getApplication();
            BWDataSourceApplication dsAppItem;
            final Collection<BWDataSourceApplication> appDeps = new ArrayList<BWDataSourceApplication>();
            final BWSourceSystem sourceSystem = _sourceSystems.getItem(logsys);
            if (sourceSystem != null && sourceSystem.getIsSapSystem()) {
                final String applId = getApplicationId(applnm, logsys);
                final Collection<String> appNameIndex = _nameAppNameIndex.get(applId);
                if (appNameIndex != null) {
                    for (final String dsApplId : appNameIndex) {
                        dsAppItem = getItem(dsApplId);
                        if (dsAppItem != null) {
                            appDeps.add(dsAppItem);
                        }
                    }
                }
                if (appDeps.size() == 0)
                    MBI_SAPBW.WRN_DATASOURCE_DATASOURCEAPPLICATION_WASNOT_FOUND.log(applnm, logsys, dsItem.getName());
            } else {
                dsAppItem = prepareApplication(logsys, applnm, dsItem.getName());
                if (dsAppItem != null)
                    appDeps.add(dsAppItem);
            }

            for (final BWDataSourceApplication appDsItem : appDeps) {
                final BWObjectDependency appDpndItem = new BWObjectDependency(appDsItem.getName(), BWObjectType2.DSAPPLICATION.getStrValue());
                appDpndItem.setTargetObject(appDsItem);
                dsItem.getDependents().add(appDpndItem);
            }
        }

    }

    private final BWApplications _applications;
    private final BWSourceSystems _sourceSystems;
    /**
     * Maps "NAME logsys" keys to the ids of the items built from RSOAPPL rows with that NAME.
     */
    private Map<String, List<String>> _nameAppNameIndex;
    /**
     * Maps a logsys to every item made for it, whether queried, NODESNOTCONNECTED or built by
     * prepareApplication.
     */
    private Map<String, Set<BWDataSourceApplication>> _sourceSystemIndex;

    public SQLQuery getQuery_queryBIApplicationsInternal(final Map<String, Collection<BWDataSourceApplication>> sapSystems) throws MIRException {
        // Field order fixes the row indexes read in queryBIApplicationsInternal.
        String[] fields = new String[] { "HIER", "LOGSYS", "APPLNM", "NAME", "PARENT" };

        SQLQuery query = new SQLQuery("RSOAPPL", fields);

        return query;
    }

    public SQLQuery getQuery_queryBIApplicationNames() throws MIRException {
        String[] fields = new String[] { "LOGSYS", "HIER", "APPLNM", "TXTLG" };

        SQLQuery query = new SQLQuery("RSOAPPLT", fields);
        // Texts are limited to the import language held in _lng.
        query.addWhereClauseItem(new WhereClauseItem(String.format("LANGU EQ '%s'", _lng), false, 0, true));
        return query;
    }
}
