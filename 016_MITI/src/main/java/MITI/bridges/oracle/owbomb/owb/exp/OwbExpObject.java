package MITI.bridges.oracle.owbomb.owb.exp;

import MITI.MIRException;
import MITI.bridges.atreemap.MapObject;
import MITI.bridges.atreemap.MapUtil;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.oracle.owbomb.Util;
import MITI.bridges.oracle.owbomb.owb.OwbEngine;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;

import java.util.ArrayList;

/**
 * Base of the exported objects: a node of the export tree for a MIR object, with the OWB names and
 * description made from it, that creates its OWB object through the engine (createOwbObject) on
 * the processing passes until it is done.
 */
public abstract class OwbExpObject extends MapObject {

    /** Finds the field at a position (0 the first). */
    public static class MapSearchKeyByPosition extends MapSearchKey {
        public final int imvPosition;

        public MapSearchKeyByPosition(int position) {
            super(true);
            imvPosition = position;
        }
    }

    /** Finds the record set of a MIR classifier. */
    public static class MapSearchKeyBySrcClassifier extends MapSearchKey {
        public final MIRClassifier imvSrcMirClassifier;

        public MapSearchKeyBySrcClassifier(MIRClassifier srcMirClassifier) {
            super(true);
            imvSrcMirClassifier = srcMirClassifier;
        }
    }

    /** Finds the field of a MIR feature. */
    public static class MapSearchKeyBySrcFeature extends MapSearchKey {
        public final MIRFeature imvSrcMirFeature;

        public MapSearchKeyBySrcFeature(MIRFeature srcMirFeature) {
            super(true);
            imvSrcMirFeature = srcMirFeature;
        }
    }

    /** The OWB types, with what a column of each declares. */
    private static final OwbTypeDef[] smcOwbTypeDefs = {
        new OwbTypeDef("VARCHAR2", true, false, false), new OwbTypeDef("NVARCHAR2", true, false, false),
        new OwbTypeDef("CHAR", true, false, false), new OwbTypeDef("NCHAR", true, false, false),
        new OwbTypeDef("RAW", true, false, false), new OwbTypeDef("NUMBER", false, true, true),
        new OwbTypeDef("FLOAT", false, true, false), new OwbTypeDef("INTEGER", false, false, false),
        new OwbTypeDef("DATE", false, false, false), new OwbTypeDef("TIMESTAMP", false, false, false),
        new OwbTypeDef("CLOB", false, false, false), new OwbTypeDef("NCLOB", false, false, false),
        new OwbTypeDef("BLOB", false, false, false) };

    /** MIR data types and the OWB types they become. */
    private static final String[][] smcMirToOwbTypeNames = {
        { "SQL_VARCHAR", "VARCHAR2" }, { "SQL_NVARCHAR", "NVARCHAR2" }, { "SQL_CHAR", "CHAR" }, { "SQL_NCHAR", "NCHAR" },
        { "SQL_LONGVARCHAR", "CLOB" }, { "SQL_CLOB", "CLOB" }, { "SQL_NLONGVARCHAR", "NCLOB" }, { "SQL_DECIMAL", "NUMBER" },
        { "SQL_NUMERIC", "NUMBER" }, { "SQL_INTEGER", "INTEGER" }, { "SQL_SMALLINT", "INTEGER" }, { "SQL_TINYINT", "INTEGER" },
        { "SQL_BIGINT", "INTEGER" }, { "SQL_REAL", "FLOAT" }, { "SQL_FLOAT", "FLOAT" }, { "SQL_DOUBLE", "FLOAT" },
        { "SQL_DATE", "DATE" }, { "SQL_TIME", "TIMESTAMP" }, { "SQL_TIMESTAMP", "TIMESTAMP" }, { "SQL_BINARY", "RAW" },
        { "SQL_VARBINARY", "RAW" }, { "SQL_LONGVARBINARY", "BLOB" }, { "SQL_BLOB", "BLOB" } };

    protected OwbEngine imvOwbEngine;
    protected MIRObject imvSrcMirObject;
    protected String    imvSrcMirName         = "";
    protected String    imvSrcOwbPhysicalName = "";
    protected String    imvSrcOwbBusinessName = "";
    protected String    imvSrcDescr           = "";
    protected boolean   imvDstIsOwbObjectCreated = false;

    /** The names (adjusted for OWB) and description of the MIR object. */
    public OwbExpObject(OwbExpObject owner, OwbEngine owbEngine, MIRObject mirObject) {
        super(owner);
        imvOwbEngine = owbEngine;
        imvSrcMirObject = mirObject;
        if (mirObject != null) {
            imvSrcMirName = mirObject.getName();
            imvSrcOwbPhysicalName = owbEngine.adjOwbPhysicalName(MIRBridgeLib.getPhysicalName(mirObject));
            imvSrcOwbBusinessName = owbEngine.adjOwbBusinessName(mirObject.getName());
            if (mirObject instanceof MIRModelObject)
                imvSrcDescr = owbEngine.adjOwbDesc(Util.getDescription((MIRModelObject) mirObject));
        }
    }

    public String getSrcOwbPhysicalName() {
        return imvSrcOwbPhysicalName;
    }

    /**
     * Creates the OWB object once its owners exist.
     *
     * @return whether it exists now; false to be tried again on a later pass
     */
    public boolean createOwbObject(MapObject.Progress progress) throws MIRException {
        return true;
    }

    @Override
    public int processNode() throws MIRException {
        MapObject.Progress progress = new MapObject.Progress();
        imvIsNodeSuccess = imvIsNodeCompleted = createOwbObject(progress);
        return progress.imvProgress;
    }

    /**
     * This object's physical name made unique (ignoring case) against the objects of the scope
     * that come before it: with inTree, the objects of the scope's branch of the class; else the
     * scope's children not of the class (all of them for none).
     */
    protected String makeUniquePhysicalName(OwbExpObject scope, boolean inTree, Class<?> cls) {
        ArrayList<String> names = new ArrayList<String>();
        for (OwbExpObject object : before(scope, inTree, cls))
            names.add(object.imvSrcOwbPhysicalName);
        return MapUtil.makeUniqueStringIgnoreCase(names.toArray(new String[names.size()]), imvSrcOwbPhysicalName,
                OwbEngine.smcMaxPhysicalNameLength);
    }

    /** This object's business name made unique as makeUniquePhysicalName does. */
    protected String makeUniqueBusinessName(OwbExpObject scope, boolean inTree, Class<?> cls) {
        ArrayList<String> names = new ArrayList<String>();
        for (OwbExpObject object : before(scope, inTree, cls))
            names.add(object.imvSrcOwbBusinessName);
        return MapUtil.makeUniqueStringIgnoreCase(names.toArray(new String[names.size()]), imvSrcOwbBusinessName,
                OwbEngine.smcMaxBusinessNameLength);
    }

    private ArrayList<OwbExpObject> before(OwbExpObject scope, boolean inTree, Class<?> cls) {
        ArrayList<OwbExpObject> objects;
        if (inTree) {
            objects = scope.selectInTree(new ArrayList<OwbExpObject>(), new MapSearchKey[] { new MapSearchKeyByClass(cls) });
        } else {
            objects = scope.selectInChild(new ArrayList<OwbExpObject>(), cls == null ? new MapSearchKey[0]
                    : new MapSearchKey[] { new MapSearchKeyByClass(cls, false) });
        }
        int index = objects.indexOf(this);
        return new ArrayList<OwbExpObject>(index < 0 ? objects : objects.subList(0, index));
    }

    /** The OWB type of a MIR data type; VARCHAR2 for another one. */
    public static String MirTypeNameToOwbTypeName(String mirTypeName) {
        for (String[] pair : smcMirToOwbTypeNames)
            if (pair[0].equalsIgnoreCase(mirTypeName))
                return pair[1];
        return "VARCHAR2";
    }

    /** The definition of an OWB type; that of VARCHAR2 for another one. */
    public static OwbTypeDef getOwbTypeDef(String owbTypeName) {
        for (OwbTypeDef typeDef : smcOwbTypeDefs)
            if (typeDef.imvName.equalsIgnoreCase(owbTypeName))
                return typeDef;
        return smcOwbTypeDefs[0];
    }
}
