package MITI.bridges.ibm.wiscm.Export;

import ASCLModel.ASCLBI.BIFolder;
import ASCLModel.ASCLBI.BIServer;
import ASCLModel.ASCLBI.JoinTypeEnum;
import ASCLModel.ASCLBI.OLAPCollection;
import ASCLModel.ASCLBI.OLAPCube;
import ASCLModel.ASCLBI.OLAPCubeDimension;
import ASCLModel.ASCLBI.OLAPCubeMeasure;
import ASCLModel.ASCLBI.OLAPFilter;
import ASCLModel.ASCLBI.OLAPJoin;
import ASCLModel.DataCollection;
import ASCLModel.DataFile;
import ASCLModel.DataSchema;
import ASCLModel.Database;
import ASCLModel.MainObject;
import ASCLModel.StoredProcedure;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.ibm.wiscm.annotations.AttrMap;
import MITI.bridges.ibm.wiscm.annotations.ClassMap;
import MITI.bridges.ibm.wiscm.annotations.ExportMap;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.MultiModelExport;
import MITI.sdk.MIRAliasClassifier;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRCube;
import MITI.sdk.MIRCubeDimensionAssociation;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRFilter;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRLevelAttribute;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRSystemPackage;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Bridge that exports MIR models to MDS objects. The util, postProcessObjects and dimAttrMap
 * fields are shared by all the conversion methods, so each MIR object maps to one MDS object
 * across the whole export.
 */
public class MIRIbmWisCm9XmlExport extends JavaBridge implements
        MultiModelExport {

    private ExportUtil util = null;

    /**
     * Only 0 lets databaseName replace the data file name outright. Any other value, including the
     * default -1, uses databaseName only when the name is null, empty or "unknown".
     */
    private int doOverrideDatabaseName = -1;

    private String databaseName;

    private HashSet<MIRModelObject> postProcessObjects;

    /**
     * Maps each collapsed duplicate dimension attribute to the attribute that absorbed it. An
     * attribute already present here is never collapsed again, which is what stops the recursion
     * in collapseDuplicateAttributeToMaster.
     */
    private Map<MIRFeature, MIRFeature> dimAttrMap = new HashMap<MIRFeature, MIRFeature>();

    @ExportMap({
            @ClassMap(mirClass = MIRFileDirectory.class, toolClass = DataFile.class, attrs = @AttrMap(
                    mirName = "name", toolName = "name",
                    description = "can be overwritten by bridge parameter"),
                    calls = "ExportUtil.processNewObject"),
            @ClassMap(mirClass = MIRConnectionPackage.class, toolClass = DataFile.class, attrs = @AttrMap(
                    mirName = "name", toolName = "name",
                    description = "can be overwritten by bridge parameter"),
                    calls = "ExportUtil.processNewObject") })
    private void processRecordFileSchema(MIRDataPackage mir_model)
            throws MIRException {
        // Only one DataFile is made per package, created on the first classifier that yields a
        // data collection. A package with none produces no DataFile.
        DataFile dataFile = null;
        // Database model:
        // for all MIR Data Collections within model (includes Views)
        Iterator it = mir_model.getAllNamespaceElementIterator();
        while (it.hasNext()) {
            MIRNamespaceElement mirneStitched = (MIRNamespaceElement) it.next();
            // need to skip the stitched mir objects
            if (checkIfStitchedDestination(mirneStitched))
                continue;
            // skip namespace elements of other types
            if (!mirneStitched.isInstanceOf((short) 75)) continue;
            DataCollection dc = createDataCollection(
                    (MIRClassifier) mirneStitched, null);
            if (dc == null) // Ignore any MIR Classifiers that failed the above
                // check
                continue;
            // The name override runs once, when the DataFile is created.
            if (dataFile == null) {
                dataFile = util.getModelFactory().createDataFile();
                util.processNewObject(mir_model, dataFile, true);
                dataFile.setStoreType("SEQUENTIAL");
                dataFile.setHostedBy_HostSystem(this.getHostSystem());
                // custom bridge parameters
                if (doOverrideDatabaseName == 0) {
                    // 0 = ok to override
                    if (this.databaseName != null
                            && this.databaseName.length() > 0)
                        dataFile.setName(this.databaseName);
                    // If the override leaves the name empty or "unknown", it becomes "UNKNOWN".
                    this.makeNameNotEmpty(dataFile); // must have a name
                } else
                    this.makeNameNotEmpty(dataFile, this.databaseName);
                // end of custom bridge parameters
            }
            dc.setOf_DataFile(dataFile);
        }
    } //processRecordFileSchema()

    /**
     * If the argument has name not set; assign default name 'UNKNOWN'
     *
     * @param object <code>MainObject</code>
     */
    private void makeNameNotEmpty(final MainObject object) {
        this.makeNameNotEmpty(object, "UNKNOWN");
    } // makeNameNotEmpty()

    /**
     * If the argument has name not set; assign 'alternateName'
     *
     * @param object <code>MainObject</code>
     */
    private void makeNameNotEmpty(final MainObject object,
                                  final String alternateName) {
        // The comparison ignores case, so "Unknown" also counts as unset.
        if (object.getName() == null || object.getName().length() == 0
                || object.getName().equalsIgnoreCase("unknown"))
            object.setName(alternateName);
    } // makeNameNotEmpty()

    /**
     * Process the elements of a database package and convert them into the MDS.
     *
     * @param mir_model MIRDataPackage
     * @throws MIRException
     */
    private void processDatabaseSchema(MIRDataPackage mir_model)
            throws MIRException {
        // Database model:
        // 1. for all MIR Data Collections within model (includes Views,
        // Classes, Classifiers and StoredProcedures)
        Iterator it = mir_model.getAllNamespaceElementIterator();
        StoredProcedure storedProcedure;
        DataSchema dataSchema;
        while (it.hasNext()) {
            MIRNamespaceElement mirneStitchees = (MIRNamespaceElement) it.next();
            // skip the stitched mir objects
            if (checkIfStitchedDestination(mirneStitchees))
                continue;
            // elements other than classes and classifiers: aliases and stored procedures
            if (!mirneStitchees.isInstanceOf((short) 13)
                    && !mirneStitchees.isInstanceOf((short) 25)) {
                // Aliases and stored procedures are handled here, and the continue below keeps
                // them out of the data collection path.
                if (mirneStitchees
                        .isInstanceOf((short) 101)) {
                    createAlias(
                            (MIRAliasClassifier) mirneStitchees);

                } else if (mirneStitchees
                        .isInstanceOf((short) 67)) {
                    // Stored procedure
                    storedProcedure = processStoredProcedure((MIRStoredProcedure) mirneStitchees);
                    if (storedProcedure != null) {
                        // The schema is created only when a stored procedure is actually produced.
                        dataSchema = getOrCreateDataSchema(mir_model);
                        storedProcedure.setOf_DataSchema(dataSchema);
                        // Result sets produced by the procedure are placed in the procedure's
                        // schema.
                        if (storedProcedure.getProduces_DataCollection().size() > 0)
                            for (Iterator iterSP = storedProcedure
                                    .getProduces_DataCollection().iterator(); iterSP
                                    .hasNext(); ) {
                                DataCollection dc = (DataCollection) iterSP.next();
                                dc.setOf_DataSchema(dataSchema);
                            }
                    }
                }
                continue;
            }
            if (mirneStitchees.isInstanceOf((short) 13)) {
                // A class with a class type set is not exported as a data collection.
                if (((MIRClass) mirneStitchees).getClassType() != null)
                    continue;
            }
            DataCollection dc = createDataCollection(
                    (MIRClassifier) mirneStitchees, null);
            if (dc == null)
                continue;
            // Repeated calls for the same package return the same schema.
            dataSchema = getOrCreateDataSchema(mir_model);
            dc.setOf_DataSchema(dataSchema);
        }
    } //processDatabaseSchema()

    /**
     * Retrieve and return an XML model object for the specified Source Data
     * Package area if one was previously created from it, else create a new
     * model object and return that.
     *
     * @param mir_area MIRDataPackage object
     * @return DataSchema XML model object
     */
    @ExportMap({
            @ClassMap(mirClass = MIRDatabaseSchema.class, toolClass = DataSchema.class, attrs = @AttrMap(
                    mirName = "name", toolName = "name",
                    description = "can be overwritten by bridge parameter"),
                    calls = "ExportUtil.processNewObject"),
            @ClassMap(mirClass = MIRConnectionPackage.class, toolClass = DataSchema.class, attrs = @AttrMap(
                    mirName = "name", toolName = "name",
                    description = "can be overwritten by bridge parameter"),
                    calls = "ExportUtil.processNewObject"),
            @ClassMap(mirClass = MIRStoreConnection.class, toolClass = Database.class, attrs = @AttrMap(
                    mirName = "name", toolName = "name",
                    description = "can be overwritten by bridge parameter"),
                    calls = "ExportUtil.processNewObject") })
    private DataSchema getOrCreateDataSchema(MIRDataPackage mir_area)
            throws MIRException {
        // Because of the cached lookup through util, there is at most one DataSchema per MIR
        // package.
        DataSchema schema = (DataSchema) this.util.getMdsObject(mir_area);
        if (schema != null) {
            return schema;
        }

        schema = this.util.getModelFactory().createDataSchema();
        this.util.processNewObject(mir_area, schema, true);
        // Find the MDS database represented by this MIR area's parent
        Database database = (Database) this.util.getMdsObject(mir_area
                .getParent());
        // The database is reused if the parent was already converted. Otherwise the parent is cast
        // to MIRSystemPackage, so it must be one.
        if (database == null)
            database = createDatabase((MIRSystemPackage) mir_area.getParent());
        schema.setOf_Database(database);
        return schema;
    } // getOrCreateDataSchema()

    /**
     * Merges dimension attributes of the same dimension that share one derivation: the operation
     * plus an optional WHERE clause. The first attribute in position order becomes the master. For
     * example, two attributes with operation "T.COL" and WhereClause "X=1" both get the key "T.COL
     * WHERE X=1", and the second is folded into the first.
     */
    private void preProcessOlapSchema(MIRDataPackage mir_olapModel) {
        Iterator it = mir_olapModel.getAllNamespaceElementIterator();
        while (it.hasNext()) {
            MIRModelObject mo = (MIRModelObject) it.next();
            if (!mo.isInstanceOf((short) 87)) {
                continue;
            }
            MIRDimension mirDim = (MIRDimension) mo;

            // The map is rebuilt for each dimension, so equal expressions in different dimensions
            // are never merged.
            Map<String, MIRDimensionAttribute> attributeMasterMap = new HashMap<String, MIRDimensionAttribute>();
            // Duplicates are collected here and deleted after the traversal
            List<MIRFeature> redundantAttrs = new ArrayList<MIRFeature>();
            for (MIRFeature feature : (List<MIRFeature>) (List) mirDim.getFeatureByPosition()) {

                if (!feature.isInstanceOf((short) 88))
                    continue;

                MIRFeatureMap mirFeatureMap = feature.getDestinationOfFeatureMap();
                if (mirFeatureMap == null)
                    continue;

                String operation = mirFeatureMap.getOperation();

                // " WHERE " is inserted only when an operation exists. Without one, the clause
                // text alone becomes the key.
                MIRPropertyValue mirWhereClause = mirFeatureMap.getPropertyValue("WhereClause");
                if (mirWhereClause != null && mirWhereClause.getValue() != null && !mirWhereClause.getValue().isEmpty()) {
                    if (operation != null && !operation.isEmpty())
                        operation += " WHERE ";
                    operation += mirWhereClause.getValue();
                }

                // Attributes with no derivation text are never merged.
                if (operation == null || operation.isEmpty())
                    continue;

                MIRDimensionAttribute attr = (MIRDimensionAttribute) feature;
                MIRDimensionAttribute masterAttr = attributeMasterMap.get(operation);
                if (null == masterAttr) {
                    attributeMasterMap.put(operation, attr);
                    continue;
                }

                this.collapseDuplicateAttributeToMaster(attr, masterAttr, redundantAttrs);
            }
            // Deletion waits until the traversal ends, so the feature list being iterated is not
            // changed under the loop.
            for (MIRFeature redundantAttr : redundantAttrs) {
                redundantAttr.delete();
            }
        }
    }

    /**
     * Moves attr's incoming sources, outgoing maps and level attributes onto masterAttr, then
     * queues attr for deletion. The dimAttrMap check makes a second call for the same attr a
     * no-op.
     */
    private void collapseDuplicateAttributeToMaster(MIRDimensionAttribute attr, MIRDimensionAttribute masterAttr, List<MIRFeature> redundantAttrs) {
        if (this.dimAttrMap.get(attr) != null) {
            return;
        }

        this.dimAttrMap.put(attr, masterAttr);

        MIRFeature passThroughDest = null;
        // The pass-through destination is captured before outgoing maps are moved. Afterwards the
        // master would have more than one outgoing map, and the single-link test would fail.
        if (masterAttr.getSourceOfFeatureMapCount() == 1) {
            MIRFeatureMap link = (MIRFeatureMap) masterAttr.getSourceOfFeatureMaps().iterator().next();
            if (this.util.isPassThroughLink(link)) {
                passThroughDest = link.getDestinationFeature();
            }
        }

        MIRFeatureMap attrFeatureMap = attr.getDestinationOfFeatureMap();
        // Incoming sources move only when both attributes have a destination map. Otherwise attr's
        // sources go away with attr.
        if (attrFeatureMap != null && masterAttr.getDestinationOfFeatureMap() != null) {
            // The features are copied before removal so the live collection is not modified while
            // it is iterated.
            SortedSet<MIRFeature> incomingFeatures = new TreeSet<MIRFeature>();
            incomingFeatures.addAll(attrFeatureMap.getSourceFeatures());
            for (MIRFeature srcFeat : incomingFeatures) {
                attrFeatureMap.removeSourceFeature(srcFeat);
                MIRBridgeLib.addSourceFeature(masterAttr.getDestinationOfFeatureMap(), srcFeat);
            }
        }

        // This is also a copy, because removeSourceFeature changes attr's own outgoing map
        // collection.
        SortedSet<MIRFeatureMap> outgoingMaps = new TreeSet<MIRFeatureMap>();
        outgoingMaps.addAll(attr.getSourceOfFeatureMaps());
        for (MIRFeatureMap outMap : outgoingMaps) {
            outMap.removeSourceFeature(attr);
            MIRBridgeLib.addSourceFeature(outMap, masterAttr);
        }

        SortedSet<MIRLevelAttribute> levelAttrs = new TreeSet<MIRLevelAttribute>();
        levelAttrs.addAll(attr.getLevelAttributes());
        for (MIRLevelAttribute levelAttr : levelAttrs) {
            attr.removeLevelAttribute(levelAttr);

            // Avoid adding duplicate level attributes
            if (!masterAttr.containsLevelAttribute(levelAttr)) {
                masterAttr.addLevelAttribute(levelAttr);
            }
        }

        redundantAttrs.add(attr);

        // After merging, the master may pass through to two different attributes that are now
        // duplicates downstream. For example, A and B are duplicates, A passes through to A2 and B
        // to B2. Once B's maps move to A, A links to both, and B2 is collapsed into A2.
        if (passThroughDest != null) {
            // We need to recursively de-dupe the pass through dests if they are the same attribute
            SortedSet<MIRFeatureMap> mastersSourceMaps = new TreeSet<MIRFeatureMap>();
            mastersSourceMaps.addAll(masterAttr.getSourceOfFeatureMaps());
            for (MIRFeatureMap link : mastersSourceMaps) {
                MIRFeature dest = link.getDestinationFeature();
                if (passThroughDest != dest && this.util.isPassThroughLink(link)
                        && dest.isInstanceOf((short) 88)
                        && passThroughDest.isInstanceOf((short) 88)) {
                    this.collapseDuplicateAttributeToMaster((MIRDimensionAttribute) dest, (MIRDimensionAttribute) passThroughDest, redundantAttrs);
                }
            }
        }
    }

    /**
     * The namespace is parent name plus package name. For example, "Sales" and "Cube1" give
     * "Sales/Cube1", and an empty package name gives "Sales".
     */
    private void processOlapSchema(MIRDataPackage mir_olapModel) {
        String nameSpace = mir_olapModel.getParent().getName();
        if (mir_olapModel.getName() != null && mir_olapModel.getName().length() > 0)
            nameSpace += "/" + mir_olapModel.getName();

        // for all MIR Cubes and MIR Dimensions
        Iterator it = mir_olapModel.getAllNamespaceElementIterator();
        while (it.hasNext()) {
            MIRModelObject mo = (MIRModelObject) it.next();
            if (checkIfStitchedDestination(mo))
                continue;
            if (mo.isInstanceOf((short) 85)) {
                // createOlapCube never returns null, but createOlapCollection may, hence the check
                // only below.
                OLAPCube olapCube = createOlapCube((MIRCube) mo);
                olapCube.setOf_OLAPModel(getOlapModel(mir_olapModel));
                olapCube.setNameSpace(nameSpace);

            } else if (mo.isInstanceOf((short) 87)) {
                OLAPCollection olapCollection = createOlapCollection((MIRDimension) mo);
                if (olapCollection != null) {
                    olapCollection.setOf_OLAPModel(getOlapModel(mir_olapModel));
                    olapCollection.setNameSpace(nameSpace);
                }
            }
        }
    } // processOlapSchema()

    /**
     * Transform an MIR cube into an OLAPCube and store the OLAPCube in
     * the MDS.
     *
     * @param mir_cube MIR cube to transform
     * @return OLAPCube created for the transformation
     */
    @ExportMap({
            @ClassMap(mirClass = MIRCube.class, toolClass = OLAPCube.class, attrs = {
                    @AttrMap(mirName = "PropertyValue.Creator", toolName = "author", description = "Optional custom property"),
                    @AttrMap(mirName = "PropertyValue.Creation_Date", toolName = "sourceCreationDate", description = "Optional custom property"),
                    @AttrMap(mirName = "PropertyValue.Modification_Date", toolName = "sourceModificationDate", description = "Optional custom property") }, calls = "ExportUtil.processNewObject"),
            @ClassMap(mirClass = MIRMeasure.class, toolClass = OLAPCubeMeasure.class, attrs = @AttrMap(
                    mirName = "position", toolName = "sequence"), calls = "ExportUtil.processNewObject"),
            @ClassMap(mirClass = MIRCubeDimensionAssociation.class, toolClass = OLAPCubeDimension.class, attrs = {}, calls = "ExportUtil.processNewObject") })
    private OLAPCube createOlapCube(MIRCube mir_cube) {
        // OLAPCube
        OLAPCube olapCube = this.util.getBiFactory().createOLAPCube();
        this.util.processNewObject(mir_cube, olapCube, true);

        String value = ExportUtil.getMirPropertyValue(mir_cube, "Creator");
        if (value != null) {
            olapCube.setAuthor(value);

        }
        // Dates that fail to parse leave the cube's date unset rather than failing the export.
        value = ExportUtil.getMirPropertyValue(mir_cube, "Creation Date");
        if (value != null) {
            Date dateCreated = ExportUtil.parseMirDate(value);
            if (dateCreated != null) {
                olapCube.setSourceCreationDate(dateCreated);
            }
        }

        value = ExportUtil.getMirPropertyValue(mir_cube, "Modification Date");
        if (value != null) {
            Date dateMod = ExportUtil.parseMirDate(value);
            if (dateMod != null) {
                olapCube.setSourceModificationDate(dateMod);
            }
        }

        // 1. for all MIR Measures
        this.postProcessObjects.add(mir_cube);
        Iterator it = mir_cube.getFeatureIterator();
        while (it.hasNext()) {
            MIRFeature mirf = (MIRFeature) it.next();
            // OLAPCubeMeasure
            OLAPCubeMeasure olapCubeMeas = this.util.getBiFactory().createOLAPCubeMeasure();
            this.util.processNewObject(mirf, olapCubeMeas, true);
            this.postProcessObjects.add(mirf);

            // MIR position (Integer) -> MDS sequence (Integer)
            olapCubeMeas.setSequence(new Integer(mirf.getPosition()));
            // add to from OLAPCube
            olapCubeMeas.setOf_OLAPCube(olapCube);

        }

        // 2. for ALL Dimension Associations within the Cube
        it = mir_cube.getCubeDimensionAssociationIterator();
        while (it.hasNext()) {
            MIRCubeDimensionAssociation mirdim = (MIRCubeDimensionAssociation) it.next();

            // OLAPCubeDimension
            OLAPCubeDimension olapCubeDimension = this.util.getBiFactory().createOLAPCubeDimension();
            // The display name is passed in and also set explicitly, so it is the final name of
            // the cube dimension.
            this.util
                    .processNewObject(mirdim, olapCubeDimension, this.util.getDisplayName(mirdim));
            olapCubeDimension.setName(this.util.getDisplayName(mirdim));
            this.postProcessObjects.add(mirdim);

            // Link the cube dimension to its OLAPCube
            olapCubeDimension.setOf_OLAPCube(olapCube);

        }

        return olapCube;
    } // createOlapCube()

    /**
     * Convert an MIR join from the source to an {@link OLAPJoin} object
     * and add it to the MDS.
     *
     * @param mirJoin MIR join from the source to convert
     * @return the {@link OLAPJoin} that was created
     */
    @ExportMap({
            @ClassMap(mirClass = MIRJoin.class, toolClass = OLAPJoin.class, attrs = @AttrMap(
                    mirName = "type", toolName = "joinType"), calls = "ExportUtil.processNewObject"),
            @ClassMap(mirClass = MIRClassifierMap.class, toolClass = OLAPJoin.class, attrs = @AttrMap(
                    mirName = "operation", toolName = "joinCondition")),
            @ClassMap(mirClass = MIRFeatureMap.class, toolClass = OLAPJoin.class, attrs = @AttrMap(
                    mirName = "operation", toolName = "joinCondition")) })
    private OLAPJoin createJoin(MIRJoin mirJoin) {
        // Join types other than 0 to 3 leave joinType unset.
        OLAPJoin mdsJoin = this.util.getBiFactory().createOLAPJoin();
        this.util.processNewObject(mirJoin, mdsJoin, true);
        ((HashSet) this.postProcessObjects).add(mirJoin);

        // MIR join type: 0 = inner, 1 = full outer, 2 = left outer, 3 = right outer
        if (mirJoin.getType() == 0) // 'Inner Join'
            mdsJoin.setJoinType(JoinTypeEnum.INNER_LITERAL);
        else if (mirJoin.getType() == 1) // 'Full Outer Join'
            mdsJoin.setJoinType(JoinTypeEnum.FULL_OUTER_LITERAL);
        else if (mirJoin.getType() == 2) // 'Left Outer Join'
            mdsJoin.setJoinType(JoinTypeEnum.LEFT_OUTER_LITERAL);
        else if (mirJoin.getType() == 3) // 'Right Outer Join'
            mdsJoin.setJoinType(JoinTypeEnum.RIGHT_OUTER_LITERAL);

        String defn = null; // Definition

        // join condition from the classifier map, else from the first feature's map
        MIRClassifierMap mirClassifierMap = mirJoin.getDestinationOfClassifierMap();
        if (mirClassifierMap != null)
            defn = mirClassifierMap.getOperation();
        // The classifier map's operation wins. Only when it is empty is the first feature's map
        // consulted, and later features are never read.
        if ((defn == null || defn.length() == 0) && mirJoin.getFeatureCount() > 0) {
            MIRFeatureMap mirFeatureMap = ((MIRFeature) mirJoin.getFeatureIterator().next()).getDestinationOfFeatureMap();
            if (mirFeatureMap != null)
                defn = mirFeatureMap.getOperation(); // definition
        }
        mdsJoin.setJoinCondition(defn);
        // A join with no name is named after its condition.
        if (mdsJoin.getName() == null || mdsJoin.getName().length() == 0)
            mdsJoin.setName(this.util.replaceSpecialChars(defn));

        return mdsJoin;
    } // createJoin()

    /**
     * Convert an MIR filter from the source to an {@link OLAPFilter} object
     * and add it to the MDS.
     *
     * @param mirFilter MIR filter from the source to convert
     * @return the {@link OLAPFilter} that was created, or null for a stitched filter
     */
    @ExportMap({
            @ClassMap(mirClass = MIRFilter.class, toolClass = OLAPFilter.class, attrs = {}, calls = "ExportUtil.processNewObject"),
            @ClassMap(mirClass = MIRFeatureMap.class, toolClass = OLAPJoin.class, attrs = @AttrMap(
                    mirName = "operation", toolName = "filterExpression")) })
    private OLAPFilter createFilter(MIRFilter mirFilter) {
        // A stitched filter yields null, so callers must handle null.
        if (checkIfStitchedDestination(mirFilter))
            return null;
        // OLAPCollectionFilter
        OLAPFilter olapFilter = this.util.getBiFactory().createOLAPFilter();
        this.util.processNewObject(mirFilter, olapFilter, this.util.getDisplayName(mirFilter));
        ((HashSet) this.postProcessObjects).add(mirFilter);

        // Definition
        if (mirFilter.getFeatureCount() > 0) {
            MIRFeatureMap mirFeatureMap = ((MIRFeature) mirFilter.getFeatureIterator().next()).getDestinationOfFeatureMap();
            if (mirFeatureMap != null)
                olapFilter.setFilterExpression(mirFeatureMap.getOperation());
        }

        return olapFilter;
    } // createFilter()


    /**
     * Builds the folder path outermost first, then gets or creates a BIFolder for each step from
     * the root down, each the parent of the next. Returns the innermost folder, or null when the
     * path is empty.
     */
    private BIFolder getParentBiFolder(MIRObject mirObject) {
        LinkedList<MIRObject> listOfFolders = new LinkedList<MIRObject>();

        // An object that already matches the stop type starts the climb at itself, otherwise at
        // its parent.
        if (!mirObject.isInstanceOf((short) 218))
            mirObject = mirObject.getParent();

        // collect user defined packages up to the model
        while (!mirObject.isInstanceOf((short) 218)) {
            if (mirObject.isInstanceOf((short) 9)
                    && ((MIRDesignPackage) mirObject).getUserDefined()) {
                // addFirst keeps the outermost package at the head of the list.
                listOfFolders.addFirst(mirObject);
            }
            // The climb stops at the top of the tree if no ancestor matches the stop type.
            if (mirObject.getParent() == null) {
                break;
            }
            mirObject = mirObject.getParent();
        }
        // resolve the folder path of the model content
        if (mirObject != null) {
            MIRContent modelContent = ((MIRModel) mirObject).getContent();
            if (modelContent != null) {
                MIRFolder folder = modelContent.getFolder();
                // Content with no folder resolves directly to a BI folder for the content under
                // its server.
                if (folder == null) {
                    BIServer server = this.getBiServer(modelContent
                            .getRootModel());
                    return getBiFolder(server, null, modelContent);
                }
                // Content folders are prepended above the user packages, so the path runs from the
                // root folder down to the innermost package.
                for (; folder != null; folder = folder.getFolder()) {
                    listOfFolders.addFirst(folder);
                }
            } else {
                // Without content, the model itself becomes the root folder.
                listOfFolders.addFirst(mirObject);
            }
        }
        BIFolder childBFolder = null, parentBiFolder = null;
        BIServer server;
        if (listOfFolders.size() > 0) {
            // All folders are created under the server of the first entry's root model.
            server = this.getBiServer(listOfFolders.get(0).getRootModel());
            for (MIRObject mirFolder : listOfFolders) {

                childBFolder = getBiFolder(server, parentBiFolder, mirFolder);
                parentBiFolder = childBFolder;
            }
        }
        return childBFolder;
    }
}
