/*
 * Builds an in-memory tree that mirrors an Oracle Warehouse Builder project by sending OMB
 * scripting queries through an OwbEngine, then turns that tree into MIR metadata objects. The
 * OwbImpProject constructor walks modules, mappings, tables and process flows, changing the OMB
 * command context as it goes. Each nested class's constructor fetches its own properties and
 * children with further queries. Conversion is lazy and pull-based: every mapTo method builds its
 * MIR object once and caches it in a field. Before doing so it asks its ancestors, found with
 * searchInPath, for their MIR containers, and it raises the shared Progress counter. saveProject
 * drives this conversion model by model and writes each model out on its own.
 */
package MITI.bridges.oracle.owbomb.owb.imp;

import MITI.MIRException;
import MITI.bridges.atreemap.MapObject;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.oracle.owbomb.MIROracleWarehouseBuilderOmbImport;
import MITI.bridges.oracle.owbomb.Util;
import MITI.bridges.oracle.owbomb.owb.OwbEngine;
import MITI.messages.MIROracleWarehouseBuilderOmb.MBC_OWB;
import MITI.sdk.MIRActivityStep;
import MITI.sdk.MIRAggregationTransformation;
import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRCallTransformation;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRCube;
import MITI.sdk.MIRCubeDimensionAssociation;
import MITI.sdk.MIRCustomTransformation;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIREmbeddedCallStep;
import MITI.sdk.MIRExpressionTransformation;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRFilteringTransformation;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRHierarchy;
import MITI.sdk.MIRHierarchyLevelAssociation;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRJoinTransformation;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRLevel;
import MITI.sdk.MIRLevelAttribute;
import MITI.sdk.MIRLookupTransformation;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRSequenceGeneratorTransformation;
import MITI.sdk.MIRSortingTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRUnionTransformation;
import MITI.sdk.MIRWriterTransformation;
import MITI.sdk.mix.MIRMixManager;

import java.util.HashMap;
import java.util.ArrayList;

/**
 * Root node of the tree. It owns the folders, models and operators built by its constructor, and
 * it maps to the MIRDirectoryStructureModel that holds every MIR folder. Every node is created
 * with its owner, so searchInPath from any node can climb back to this object to reach the import
 * bridge and the directory structure model.
 */
public class OwbImpProject extends OwbImpObject {

  /**
   * Import bridge. Its generateMetadataOrigin supplies the metadata origin attached to the
   * directory structure model and, through Model.mapToMirModel, to every MIR model created below
   * this project.
   */
  protected MIROracleWarehouseBuilderOmbImport imvMirOracleWarehouseBuilderOmbImport = null;

  /**
   * Cached result of mapToMirDirectoryStructureModel. It is null until the first call; after that,
   * top-level folders and locations all attach to this same instance.
   */
  protected MIRDirectoryStructureModel imvDstMirDirectoryStructureModel = null;

  /**
   * Grouping node of the tree, mapped to a MIRFolder that receives the contents of the models
   * placed under it. The model, operator and location classes are nested inside it, so a reference
   * such as Folder.MappingModel.Operator names the place of a class in the tree it builds.
   */
  public static class Folder extends OwbImpObject {

    /**
     * MIRFolder created by mapToMirFoder on its first call and returned unchanged on later calls.
     */
    protected MIRFolder imvDstMirFolder = null;

    /**
     * Base of every imported model: data store, mapping and process flow. It keeps per-model
     * caches of MIR base and derived types, so fields that share a type also share one MIR type
     * object. It creates its MIR content and MIR model lazily, each at most once, and places them
     * under the MIR folder of its nearest Folder ancestor.
     */
    public static abstract class Model extends OwbImpObject {

      /**
       * Base types keyed by MIR type name, such as "SQL_VARCHAR". Field.mapToMirFeature fills this
       * map and reads it.
       */
      protected HashMap imvBaseTypes = null;

      /**
       * Derived types keyed by MIR type name, length and scale, such as "SQL_VARCHAR__30_0".
       * Field.mapToMirFeature fills this map and reads it.
       */
      protected HashMap imvDerivedTypes = null;

      protected String imvSrcOwbLocatName = "";

      protected String imvSrcDbCatalogName = "";

      protected String imvSrcDbSchemaName = "";

      protected String imvSrcDbType = "";

      protected String imvSrcDbVersion = "";

      protected String imvSrcOwbLocatDescr = "";

      /**
       * Path identifier that SearchKeyByModelPathId lookups compare case-insensitively. Examples
       * are an activity resolving the model it calls, and the project constructor checking for a
       * process flow it has already built. It is taken from the constructor's last argument.
       */
      protected String imvSrcModelPathId = "";

      /**
       * MIR content created by mapToMirContent; it stays null while the enclosing folder cannot be
       * mapped.
       */
      protected MIRContent imvDstMirContent = null;

      /**
       * MIR model created by mapToMirModel (or a subclass override). It is also the value that
       * saveProject deletes after saving.
       */
      protected MIRModel imvDstMirModel = null;

      /**
       * Returns the live map rather than a copy, so entries added by one field are seen by every
       * later field of the same model.
       */
      public HashMap getBaseTypes() {
        return imvBaseTypes;
      }

      /**
       * Returns the live map; derived types registered here are shared across every record set of
       * the model.
       */
      public HashMap getDerivedTypes() {
        return imvDerivedTypes;
      }

      public String getSrcDbCatalogName() {
        return imvSrcDbCatalogName;
      }

      public String getSrcDbSchemaName() {
        return imvSrcDbSchemaName;
      }

      /**
       * The base constructor runs first and sets the names, description and update timestamp. Then
       * the path id is stored, the timestamp fallbacks run, and the two type caches are created
       * empty.
       */
      public Model(
          Folder aParent,
          OwbEngine aOwbEngine,
          String aOwbPhysicalName,
          String aSrcModelPathId
      ) throws MIRException {
        super(aParent, aOwbEngine, aOwbPhysicalName);

        imvSrcModelPathId = aSrcModelPathId;

        // Fall back to the mapping's timestamp properties when none is known yet
        if (imvSrcUpdateTimestamp.get().compareTo(new MIRDate(0L).get()) == 0)
          try {
            // This query runs only when the base constructor left the timestamp at the epoch
            // (MIRDate of 0). The regular expression strips a trailing one-digit fraction such as
            // ".0" before the text is passed to MIRDate. A failing query is swallowed, and the
            // timestamp stays at the epoch.
            String[] iOMBRETRIEVE = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + getSrcOwbPhysicalName() +
                "' GET PROPERTIES (UPDATE_TIMESTAMP)");

            // An empty answer leaves the timestamp unchanged, so the UPDATED_ON query below still
            // gets its chance.
            if (iOMBRETRIEVE.length > 0)
              imvSrcUpdateTimestamp = new MIRDate(iOMBRETRIEVE[0].replaceAll("\\.\\d$", ""));
          } catch (MIRException e) {
            ;
          }

        // Second fallback: when UPDATE_TIMESTAMP gave nothing usable, UPDATED_ON is tried in the
        // same way. If both fail, the model keeps the epoch as its last modification time.
        if (imvSrcUpdateTimestamp.get().compareTo(new MIRDate(0L).get()) == 0)
          try {
            String[] iOMBRETRIEVE = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + getSrcOwbPhysicalName() +
                "' GET PROPERTIES (UPDATED_ON)");

            if (iOMBRETRIEVE.length > 0)
              imvSrcUpdateTimestamp = new MIRDate(iOMBRETRIEVE[0].replaceAll("\\.\\d$", ""));
          } catch (MIRException e) {
            ;
          }

        // The caches are created last, so they are empty until the first field of this model calls
        // mapToMirFeature.
        imvBaseTypes = new HashMap();

        imvDerivedTypes = new HashMap();
      }

      @Override
      public boolean compare(MapObject.MapSearchKey aKey) {
        // Because == associates left to right, each branch returns (names equal ignoring case) ==
        // imvCompare. With imvCompare true the key matches equal names; with false it matches
        // every other name. Example: catalog "db" against key "DB" with imvCompare false gives
        // true == false, which is false.
        if (aKey instanceof OwbImpObject.SearchKeyBySrcDbCatalogName)
          return ((OwbImpObject.SearchKeyBySrcDbCatalogName)aKey).imvSrcDbCatalogName.compareToIgnoreCase(imvSrcDbCatalogName) == 0 == aKey.imvCompare;
        if (aKey instanceof OwbImpObject.SearchKeyBySrcDbSchemaName)
          return ((OwbImpObject.SearchKeyBySrcDbSchemaName)aKey).imvSrcDbSchemaName.compareToIgnoreCase(imvSrcDbSchemaName) == 0 == aKey.imvCompare;
        // A path id key is how an activity finds the model it refers to, and how the project
        // constructor detects a process flow it has already built.
        if (aKey instanceof OwbImpObject.SearchKeyByModelPathId)
          return ((OwbImpObject.SearchKeyByModelPathId)aKey).imvSrcModelPathId.compareToIgnoreCase(imvSrcModelPathId) == 0 == aKey.imvCompare;
        if (aKey instanceof OwbImpObject.SearchKeyByIsDstMirObjCreated) {
          int iDstMirObjectType = ((OwbImpObject.SearchKeyByIsDstMirObjCreated)aKey).imvDstMirObjectType;
        }

        // Key kinds not handled above, such as class or physical-name keys, fall through to the
        // base comparison.
        return super.compare(aKey);
      }

      @Override
      public boolean mapToMir(MapObject.Progress aProgress) throws MIRException {
        // Success means a MIR model exists. Reaching that point also forces the content, the
        // folder chain and the directory structure model into existence.
        return mapToMirModel(aProgress) != null;
      }

      /**
       * Record set, such as a table, view, dimension, cube or operator group, mapped to one MIR
       * classifier. Its Field children become the classifier's features. Subclasses override
       * mapToMirClassifier; this base version only returns the cached value, which nothing here
       * assigns.
       */
      public static abstract class RecSet extends OwbImpObject {

        protected MIRClassifier imvDstMirClassifier = null;

        /**
         * Constructor for record sets that have no OWB object of their own, such as connected
         * groups and synthetic output groups. No name or timestamp is read here.
         */
        public RecSet(
            OwbImpObject aParent,
            OwbEngine aOwbEngine
        ) throws MIRException {
          super(aParent, aOwbEngine);
        }

        public RecSet(
            OwbImpObject aParent,
            OwbEngine aOwbEngine,
            String aOwbPhysicalName
        ) throws MIRException {
          super(aParent, aOwbEngine, aOwbPhysicalName);

          try {
            // The timestamp is read through the subclass's retrieveOwbProperties, so the query
            // addresses the right OWB object kind (table, view, dimension and so on). On failure
            // the value set by the base constructor stays.
            String[] iUpdateTimestamp = retrieveOwbProperties("UPDATE_TIMESTAMP");

            // The same one-digit fraction stripping as in Model applies here; for example, a
            // trailing ".0" is removed before parsing.
            if (iUpdateTimestamp.length > 0)
              imvSrcUpdateTimestamp = new MIRDate(iUpdateTimestamp[0].replaceAll("\\.\\d$", ""));
          } catch (MIRException e) {
            ;
          }
        }

        /**
         * DataStoreModel compares this value with its own timestamp so that it keeps the latest
         * one among its tables.
         */
        public MIRDate getSrcUpdateTimestamp() {
          return imvSrcUpdateTimestamp;
        }

        @Override
        public boolean mapToMir(MapObject.Progress aProgress) throws MIRException {
          // Reports success when the subclass could build or reuse the classifier.
          return mapToMirClassifier(aProgress) != null;
        }

        /**
         * Subclasses that own a classifier override this method; left as it is, it returns
         * whatever imvDstMirClassifier holds.
         */
        public MIRClassifier mapToMirClassifier(MapObject.Progress aProgress) throws MIRException {
          return imvDstMirClassifier;
        }

        /**
         * Column-like member of a RecSet. The constructor reads the data type, the NOT NULL flag
         * and the default value through the abstract retrieve methods. It then translates the OWB
         * type to a MIR type name and reads length, precision and scale as that type requires.
         * Later, mapToMirFeature creates the MIR feature inside the parent classifier and gives it
         * a derived type shared per model.
         */
        public static abstract class Field extends OwbImpObject {

          /**
           * One type translation: the native OWB type name, the MIR type name, and whether LENGTH,
           * PRECISION and SCALE must be queried for columns of that type.
           */
          protected static class OwbDataTypeProps {

            public String imvOwbTypeName = "";

            public String imvMirTypeName = "";

            /**
             * When true, the constructor queries LENGTH, which then becomes the derived type's
             * length.
             */
            public boolean imvIsDefLength;

            /**
             * When true, PRECISION is queried. It is used as the derived type's length when no
             * length was read.
             */
            public boolean imvIsDefPrecision;

            public boolean imvIsDefScale;

            public OwbDataTypeProps(
                String aOwbTypeName,
                String aMirTypeName,
                boolean aIsDefLength,
                boolean aIsDefPrecision,
                boolean aIsDefScale
            ) {
              imvOwbTypeName = aOwbTypeName;

              imvMirTypeName = aMirTypeName;

              imvIsDefLength = aIsDefLength;

              imvIsDefPrecision = aIsDefPrecision;

              imvIsDefScale = aIsDefScale;
            }
          }

          /**
           * Translation table keyed by the MIR type name. HashMap.put replaces an earlier entry
           * with the same key, so for a key written more than once the last unconditional put in
           * the static block is the one kept. For example, "SQL_INTEGER" ends with the INTEGER
           * entry, and "SQL_TIMESTAMP_WITH_TIME_ZONE" ends with TIMESTAMP WITH TIME ZONE.
           */
          public static final HashMap smcOwbToMirTypeName = new HashMap();

          /**
           * Shared converter, created by the first Field constructor that reads a non-empty data
           * type. All later fields of any record set reuse it.
           */
          protected static MIRDataTypeConverter smvMirDataTypeConverter = null;

          static {
              smcOwbToMirTypeName.put(
                "SQL_DOUBLE", new OwbDataTypeProps(
                  "BINARY_DOUBLE", "SQL_DOUBLE", false, false, false)
              );

              smcOwbToMirTypeName.put(
                "SQL_FLOAT", new OwbDataTypeProps(
                  "BINARY_FLOAT", "SQL_FLOAT", false, false, false)
              );

              smcOwbToMirTypeName.put(
                "SQL_INTEGER", new OwbDataTypeProps(
                  "BINARY_INTEGER", "SQL_INTEGER", false, false, false)
              );

              smcOwbToMirTypeName.put(
                "SQL_BINARY", new OwbDataTypeProps(
                  "BLOB", "SQL_BINARY", false, false, false)
              );

              smcOwbToMirTypeName.put(
                "SQL_CLOB", new OwbDataTypeProps(
                  "CLOB", "SQL_CLOB", false, false, false)
              );

              smcOwbToMirTypeName.put(
                "SQL_DATE", new OwbDataTypeProps(
                  "DATE", "SQL_DATE", false, false, false)
              );

              // FLOAT is read with PRECISION only (flags false, true, false), so its derived type
              // takes the precision as its length.
              smcOwbToMirTypeName.put(
                "SQL_REAL", new OwbDataTypeProps(
                  "FLOAT", "SQL_REAL", false, true, false)
              );

              // Interval types also read PRECISION only, which likewise becomes the derived
              // length.
              smcOwbToMirTypeName.put(
                "SQL_INTERVAL_DAY_TO_SECOND", new OwbDataTypeProps(
                  "INTERVAL DAY TO SECOND", "SQL_INTERVAL_DAY_TO_SECOND", false, true, false)
              );

              smcOwbToMirTypeName.put(
                "SQL_INTERVAL_YEAR_TO_MONTH", new OwbDataTypeProps(
                  "INTERVAL YEAR TO MONTH", "SQL_INTERVAL_YEAR_TO_MONTH", false, true, false)
              );

              smcOwbToMirTypeName.put(
                "SQL_INTEGER", new OwbDataTypeProps(
                  "INTEGER", "SQL_INTEGER", false, false, false)
              );

              // Character types read LENGTH, so for example a VARCHAR2(30) column gets a derived
              // type of length 30.
              smcOwbToMirTypeName.put(
                "SQL_NVARCHAR", new OwbDataTypeProps(
                  "NVARCHAR2", "SQL_NVARCHAR", true, false, false)
              );

              smcOwbToMirTypeName.put(
                "SQL_VARCHAR", new OwbDataTypeProps(
                  "VARCHAR2", "SQL_VARCHAR", true, false, false)
              );

              if (!smcOwbToMirTypeName.containsKey("SQL_VARCHAR"))
              smcOwbToMirTypeName.put(
                "SQL_VARCHAR", new OwbDataTypeProps(
                  "VARCHAR", "SQL_VARCHAR", true, false, false)
              );

              smcOwbToMirTypeName.put(
                "SQL_NCHAR", new OwbDataTypeProps(
                  "NCHAR", "SQL_NCHAR", true, false, false)
              );

              smcOwbToMirTypeName.put(
                "SQL_CHAR", new OwbDataTypeProps(
                  "CHAR", "SQL_CHAR", true, false, false)
              );

              if (!smcOwbToMirTypeName.containsKey("SQL_CLOB"))
              smcOwbToMirTypeName.put(
                "SQL_CLOB", new OwbDataTypeProps(
                  "NCLOB", "SQL_CLOB", false, false, false)
              );

              // NUMBER is the only entry that reads both PRECISION and SCALE. Example:
              // NUMBER(10,2) reads precision 10 and scale 2.
              smcOwbToMirTypeName.put(
                "SQL_NUMERIC", new OwbDataTypeProps(
                  "NUMBER", "SQL_NUMERIC", false, true, true)
              );

              if (!smcOwbToMirTypeName.containsKey("SQL_INTEGER"))
              smcOwbToMirTypeName.put(
                "SQL_INTEGER", new OwbDataTypeProps(
                  "PLS_INTEGER", "SQL_INTEGER", false, false, false)
              );

              // "undefined" is the key for types with no SQL counterpart. The RAW entry reads
              // LENGTH.
              smcOwbToMirTypeName.put(
                "undefined", new OwbDataTypeProps(
                  "RAW", "undefined", true, false, false)
              );

              smcOwbToMirTypeName.put(
                "SQL_TIMESTAMP_WITH_TIME_ZONE", new OwbDataTypeProps(
                  "TIMESTAMP WITH LOCAL TIME ZONE", "SQL_TIMESTAMP_WITH_TIME_ZONE", false, false, false)
              );

              smcOwbToMirTypeName.put(
                "SQL_TIMESTAMP_WITH_TIME_ZONE", new OwbDataTypeProps(
                  "TIMESTAMP WITH TIME ZONE", "SQL_TIMESTAMP_WITH_TIME_ZONE", false, false, false)
              );

              smcOwbToMirTypeName.put(
                "SQL_TIMESTAMP", new OwbDataTypeProps(
                  "TIMESTAMP", "SQL_TIMESTAMP", false, false, false)
              );

              if (!smcOwbToMirTypeName.containsKey("undefined"))
              smcOwbToMirTypeName.put(
                "undefined", new OwbDataTypeProps(
                  "XMLTYPE", "undefined", false, false, false)
              );
          }

          /**
           * Translation chosen by the constructor. When the data type was empty, it falls back to
           * the entry found for VARCHAR2.
           */
          protected OwbDataTypeProps imvOwbDataTypeProps = null;

          /**
           * MIR type name copied from the translation; the comparisons in mapToMirFeature read the
           * translation object directly rather than this field.
           */
          protected String imvDstDataTypeName = "";

          /**
           * Stays 0 unless the translation asks for LENGTH. mapToMirFeature overwrites it with the
           * precision when it is still 0.
           */
          protected int imvDstDataTypeLen = 0;

          protected int imvDstDataTypePrec = 0;

          /**
           * Stays 0 unless the translation asks for SCALE, which only NUMBER does.
           */
          protected int imvDstDataTypeScale = 0;

          /**
           * DEFAULT_VALUE text, used as the initial value of structural features and of the
           * derived type that a field creates first.
           */
          protected String imvDstDataTypeDefVal = "";

          /**
           * True when the OWB NOT_NULL property reads as true. mapToMirFeature turns this into
           * optional = false.
           */
          protected boolean imvDstDataTypeNull = false;

          /**
           * Zero-based position within the parent, taken from the order of the OMB list the parent
           * walked. Position searches compare against it.
           */
          protected short imvSrcPosition = 0;

          /**
           * Feature created by mapToMirFeature; once set, later calls return it without doing
           * anything else.
           */
          protected MIRFeature imvDstMirFeature = null;

          /**
           * Constructor for fields built from given names rather than read from OWB. No type,
           * default or nullability is read, so the translation stays null.
           */
          public Field(
              RecSet aParent,
              OwbEngine aOwbEngine
          ) throws MIRException {
            super(aParent, aOwbEngine);
          }

          public Field(
              RecSet aParent,
              OwbEngine aOwbEngine,
              String aOwbPhysicalName,
              short aSrcPosition
          ) throws MIRException {
            super(aParent, aOwbEngine, aOwbPhysicalName);

            // The abstract retrieve methods run inside this superclass constructor, before the
            // subclass constructor body and its field initializers. Overrides must therefore rely
            // only on state that exists before that point, such as the owner chain.
            String iDataType = retrieveDataType();

            // An empty data type skips all type handling. This is the case for Level.Attribute,
            // whose retrieveDataType always returns an empty string.
            if (iDataType.length() > 0) {
              String iNotNull = "";

              // NOT_NULL and DEFAULT_VALUE are optional: a failed query leaves the empty string
              // set just above.
              try {
                iNotNull = retrieveNotNull();
              } catch (MIRException e) {
                ;
              }

              String iDefValue = "";

              try {
                iDefValue = retrieveDefValue();
              } catch (MIRException e) {
                ;
              }

              // The converter is created lazily for an Oracle 11.0.0 data store under the "OWB"
              // name and kept in the static field for every later field.
              if (smvMirDataTypeConverter == null) {
                MIRDataStoreVersion iMirDataStoreVersion = new MIRDataStoreVersion("ORACLE", 11, 0, 0);

                smvMirDataTypeConverter = new MIRDataTypeConverter(iMirDataStoreVersion, "OWB");
              }

              // A NUMERIC data type is renamed to NUMBER before conversion.
              if (iDataType.equals("NUMERIC"))
                iDataType = "NUMBER";

              // The converter's import type name is the key into smcOwbToMirTypeName. Any key the
              // table lacks falls back, just below, to INTEGER / SQL_INTEGER, with no length,
              // precision or scale read.
              imvOwbDataTypeProps = (OwbDataTypeProps)smcOwbToMirTypeName.get(
                  smvMirDataTypeConverter.getImportTypeName(iDataType));

              if (imvOwbDataTypeProps == null)
                imvOwbDataTypeProps = new OwbDataTypeProps(
                  "INTEGER", "SQL_INTEGER", false, false, false);

              // Util.OmbBoolToJavaBool turns the NOT_NULL text returned by OMB into a boolean.
              imvDstDataTypeNull = Util.OmbBoolToJavaBool(iNotNull);

              imvDstDataTypeDefVal = iDefValue;

              if (imvOwbDataTypeProps != null) {
                imvDstDataTypeName = imvOwbDataTypeProps.imvMirTypeName;

                // The three reads share one try block. If the LENGTH query fails, PRECISION and
                // SCALE are not attempted and keep 0.
                try {
                  if (imvOwbDataTypeProps.imvIsDefLength)
                    imvDstDataTypeLen = Util.OmbIntToJavaInt(retrieveOwbProperties("LENGTH")[0]);

                  if (imvOwbDataTypeProps.imvIsDefPrecision)
                    imvDstDataTypePrec = Util.OmbIntToJavaInt(retrieveOwbProperties("PRECISION")[0]);

                  if (imvOwbDataTypeProps.imvIsDefScale)
                    imvDstDataTypeScale = Util.OmbIntToJavaInt(retrieveOwbProperties("SCALE")[0]);
                } catch (MIRException e) {
                  ;
                }
              }
            }

            // Fields with an empty data type get the translation found for VARCHAR2, so
            // mapToMirFeature still has a type to attach.
            if (imvOwbDataTypeProps == null)
              imvOwbDataTypeProps = (OwbDataTypeProps)smcOwbToMirTypeName.get(
                  smvMirDataTypeConverter.getImportTypeName("VARCHAR2"));

            imvSrcPosition = aSrcPosition;
          }

          @Override
          public boolean compare(MapObject.MapSearchKey aKey) {
            // Same comparison rule as in Model: an equal position matches when imvCompare is true,
            // and any other position matches when it is false.
            if (aKey instanceof OwbImpObject.SearchKeyBySrcPosition)
              return ((OwbImpObject.SearchKeyBySrcPosition)aKey).imvPosition == imvSrcPosition == aKey.imvCompare;

            return super.compare(aKey);
          }

          /**
           * Chooses the MIR feature class: attribute, view attribute, dimension or level
           * attribute, measure, condition, transformation or connection attribute.
           */
          protected abstract MIRFeature createFeature();

          /**
           * A MIRException thrown here propagates out of the Field constructor, whereas failures
           * of the two methods below are caught there.
           */
          protected abstract String retrieveDataType() throws MIRException;

          protected abstract String retrieveDefValue() throws MIRException;

          protected abstract String retrieveNotNull() throws MIRException;

          @Override
          public boolean mapToMir(MapObject.Progress aProgress) throws MIRException {
            return mapToMirFeature(aProgress) != null;
          }

          /**
           * Builds the feature once, through this chain: the nearest Model maps its MIR model, the
           * nearest RecSet maps its classifier, and only when both exist is the feature created,
           * typed and added to the classifier. If a link in the chain is missing, null is returned
           * without caching, so a later call tries again.
           */
          public MIRFeature mapToMirFeature(MapObject.Progress aProgress) throws MIRException {
            if (imvDstMirFeature == null) {
              // searchInPath climbs the owner chain, so the nearest Model ancestor is found even
              // for attributes nested inside operator groups.
              Model iModel = (Model)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Model.class)});

              if (iModel != null) {
                MIRModel iMirModel = iModel.mapToMirModel(aProgress);

                if (iMirModel != null) {
                  RecSet iRecSet = (RecSet)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(RecSet.class)});

                  if (iRecSet != null) {
                    MIRClassifier iMirClassifier = iRecSet.mapToMirClassifier(aProgress);

                    if (iMirClassifier != null) {
                      imvDstMirFeature = createFeature();

                      // The business name becomes the MIR name, and the OWB physical name becomes
                      // the physical name.
                      imvDstMirFeature.setName(imvSrcOwbBusinessName);

                      imvDstMirFeature.setPhysicalName(getSrcOwbPhysicalName());

                      imvDstMirFeature.setDescription(imvSrcOwbDescription);

                      imvDstMirFeature.setPosition(imvSrcPosition);

                      // Only structural features carry an initial value and optionality. Optional
                      // is the negation of NOT_NULL, so a NOT NULL column becomes a non-optional
                      // attribute.
                      if (imvDstMirFeature instanceof MIRStructuralFeature) {
                        ((MIRStructuralFeature)imvDstMirFeature).setInitialValue(imvDstDataTypeDefVal);

                        ((MIRStructuralFeature)imvDstMirFeature).setOptional(!imvDstDataTypeNull);
                      }

                      if (imvOwbDataTypeProps != null) {
                        HashMap iBaseTypes = iModel.getBaseTypes();

                        // There is one MIRBaseType per MIR type name per model. The first field of
                        // a given type creates it and adds it to the MIR model; later fields reuse
                        // it from the map.
                        MIRBaseType iMirBaseType = (MIRBaseType)iBaseTypes.get(imvOwbDataTypeProps.imvMirTypeName);

                        if (iMirBaseType == null) {
                          iMirBaseType = new MIRBaseType();

                          iMirBaseType.setName(imvOwbDataTypeProps.imvMirTypeName);

                          iMirBaseType.setDataType(imvOwbDataTypeProps.imvMirTypeName);

                          iMirModel.addType(iMirBaseType);

                          iBaseTypes.put(imvOwbDataTypeProps.imvMirTypeName, iMirBaseType);
                        }

                        HashMap iDerivedTypes = iModel.getDerivedTypes();

                        // When no length was read, the precision serves as length. Example:
                        // NUMBER(10,2) has length 0, precision 10 and scale 2, so the length
                        // becomes 10. The field itself is updated, so a second call sees 10.
                        imvDstDataTypeLen = (imvDstDataTypeLen != 0) ? imvDstDataTypeLen : imvDstDataTypePrec;

                        // Derived type key, e.g. "SQL_NUMERIC" + "__" + 10 + "_" + 2 gives
                        // "SQL_NUMERIC__10_2". Fields with the same MIR type, length and scale
                        // share one derived type, and the default value of the field that created
                        // it is the one kept.
                        String iDerivedTypeName = imvOwbDataTypeProps.imvMirTypeName +
                            "__" + imvDstDataTypeLen +
                            "_" + imvDstDataTypeScale;

                        MIRDerivedType iMirDerivedType = (MIRDerivedType)iDerivedTypes.get(iDerivedTypeName);

                        if (iMirDerivedType == null) {
                          iMirDerivedType = new MIRDerivedType();

                          iMirDerivedType.setName(iDerivedTypeName);

                          iMirDerivedType.setNativeType(imvOwbDataTypeProps.imvOwbTypeName);

                          iMirDerivedType.setNativeDataType(imvOwbDataTypeProps.imvOwbTypeName);

                          iMirDerivedType.setDataType(imvOwbDataTypeProps.imvMirTypeName);

                          // The derived type points at the shared base type, so every derived type
                          // of one MIR type name hangs off the same base.
                          iMirDerivedType.addDerivedFromConcreteType(iMirBaseType);

                          iMirDerivedType.setLength(imvDstDataTypeLen);

                          iMirDerivedType.setScale(imvDstDataTypeScale);

                          iMirDerivedType.setInitialValue(imvDstDataTypeDefVal);

                          iMirModel.addType(iMirDerivedType);

                          iDerivedTypes.put(iDerivedTypeName, iMirDerivedType);
                        }

                        // The feature is typed with the derived type, not directly with the base
                        // type.
                        imvDstMirFeature.addType(iMirDerivedType);
                      }

                      // Adding the feature to the classifier is the last step, after its name,
                      // position and type are set.
                      iMirClassifier.addFeature(imvDstMirFeature);

                      aProgress.imvProgress++;
                    }
                  }
                }
              }
            }

            return imvDstMirFeature;
          }
        }
      }

			/**
			 * Subclasses choose the MIR classes: store content and store model for data stores, DI
			 * design content and DI model for mappings and process flows.
			 */
			protected abstract MIRContent createMirContent();
			protected abstract MIRModel createMirModel();

			/**
			 * Creates the content inside the MIR folder of the nearest Folder ancestor, named
			 * after the physical name. It returns null, without caching, while no folder can be
			 * mapped.
			 */
			public MIRContent mapToMirContent(Progress pProgress) throws MIRException {
				if (imvDstMirContent == null) {
					OwbImpProject.Folder vFolder           = (OwbImpProject.Folder)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(OwbImpProject.Folder.class)});
					if (vFolder != null) {
						MIRFolder vMirDstFolder = vFolder.mapToMirFoder(pProgress);
						if (vMirDstFolder != null) {
							imvDstMirContent                  = createMirContent();
							imvDstMirContent.setName(imvSrcOwbPhysicalName);
							// The description joins business name and description with a space;
							// e.g. "Sales" and "daily load" give "Sales daily load".
							imvDstMirContent.setDescription(imvSrcOwbBusinessName + " " + imvSrcOwbDescription);
							imvDstMirContent.setLastModificationTime(imvSrcUpdateTimestamp);
							// When the content is an instance of the element type with this code,
							// it is cast to MIRDiDesignContent and marked executable.
							if (imvDstMirContent.isInstanceOf((short) 278)) {
								((MIRDiDesignContent)imvDstMirContent).setExecutable(true);
							}
							// Attaching the content to the folder is what places the model inside
							// the directory structure.
							vMirDstFolder.addFolderContentUniqueName(imvDstMirContent);
							pProgress.imvProgress++;
						}
					}
				}
				return imvDstMirContent;
			}
			
			/**
			 * Requires an OwbImpProject ancestor, because the metadata origin comes from its
			 * import bridge, and it requires a content object. The new model is named after the
			 * physical name, gets that origin, and is added to the content.
			 */
			public MIRModel mapToMirModel(Progress pProgress) throws MIRException {
				if (imvDstMirModel == null) {
					OwbImpProject vProject = (OwbImpProject)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(OwbImpProject.class)});
					if (vProject != null) {
						
						MIRContent vMirContent = mapToMirContent(pProgress);
						if (vMirContent != null) {
							imvDstMirModel = createMirModel();
							imvDstMirModel.setName(imvSrcOwbPhysicalName);
							imvDstMirModel.setPhysicalName(imvSrcOwbPhysicalName);
							imvDstMirModel.setDescription(imvSrcOwbBusinessName + " " + imvSrcOwbDescription);
							// A new metadata origin is generated for each model, rather than one
							// object being shared with the directory structure model.
							imvDstMirModel.addMetadataOrigin(vProject.imvMirOracleWarehouseBuilderOmbImport.generateMetadataOrigin());
							vMirContent.addModel(imvDstMirModel);
							pProgress.imvProgress++;
						}
					}
				}
				return imvDstMirModel;
			}
    }
		
		/**
		 * Node that only enters the mapping's OMB context and returns to the parent context. It
		 * reads no operators of its own.
		 */
		public static class MappingModel1 extends OwbImpObject {
			
			public MappingModel1(Folder pOwner,OwbEngine pOwbEngine,String pSrcOwbLogicalName) throws MIRException {
				super(pOwner,pOwbEngine,pSrcOwbLogicalName);
				// OMBCC changes the OMB command context, so every query issued between these two
				// commands would be resolved inside the mapping.
				imvOwbEngine.execOmbCommand("OMBCC '"+getSrcOwbPhysicalName()+"'");
				imvOwbEngine.execOmbCommand("OMBCC '..'");
			}
		}
		
		/**
		 * Data store model: a relational schema or a file directory. Its constructor lists the
		 * tables of the current OMB context, so the caller must first change into the module.
		 * Conversion produces a store model with one data package that holds the classes of all
		 * its tables, external tables, views, dimensions and cubes.
		 */
		public static abstract class DataStoreModel extends Model {

			/**
			 * Schema name, taken from the constructor's systemName; it becomes the name of the MIR
			 * data package.
			 */
			protected String                    imvSrcSchemaName;
			/**
			 * System type such as "ORACLE" or "DB2/UDB", used to pick the closest known data store
			 * version when the model is mapped.
			 */
			protected String                    imvSrcSystemType;
			/**
			 * Data package created by mapToMirDataPackage; every record set class of this model is
			 * added to it.
			 */
			protected MIRDataPackage            imvDstMirDataPackage;
			
			//
			// DataStoreModel -> Table arborescent
			//
			public static class Table extends RecSet {
				
				//
				// DataStoreModel -> Table -> Column arborescent.
				//
				public static class Column extends RecSet.Field {

					/**
					 * All reading happens in the Field constructor. It calls the retrieve methods
					 * below, which query the owning table's column.
					 */
					public Column(Table pOwner, OwbEngine pOwbEngine,String pSrcOwbPhysicalName, short pSrcPosition) throws MIRException {
						super(pOwner,pOwbEngine,pSrcOwbPhysicalName,pSrcPosition);
					}


					@Override
					public String[] retrieveOwbProperties(String pOwbProperties) throws MIRException {
						// Query shape: OMBRETRIEVE TABLE '<table>' COLUMN '<column>' GET
						// PROPERTIES (<list>). An empty answer is replaced by a one-element array
						// holding null, so the [0] indexing in the retrieve methods does not
						// throw.
						String[] vOmb = imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '"+((OwbImpObject)getOwner()).getSrcOwbPhysicalName()+"' COLUMN '"+getSrcOwbPhysicalName()+"' GET PROPERTIES ("+pOwbProperties+")");
						return (vOmb.length > 0) ? vOmb : new String[1];
					}

					@Override
					protected MIRFeature createFeature() {
						// Table columns become plain MIR attributes. These are structural
						// features, so they carry initial value and optionality.
						return new MIRAttribute();
					}

					@Override
					protected String retrieveDataType() throws MIRException {
						return retrieveOwbProperties("DATATYPE")[0];
					}

					@Override
					protected String retrieveDefValue() throws MIRException {
						return retrieveOwbProperties("DEFAULT_VALUE")[0];
					}

					@Override
					protected String retrieveNotNull() throws MIRException {
						return retrieveOwbProperties("NOT_NULL")[0];
					}
				}

				//
				// DataStoreModel -> Table -> Index arborescent
				//
				public static class Index extends OwbImpObject {
					/**
					 * INDEX_TYPE text as returned by OMB. Only "UNIQUE" turns into a unique MIR
					 * index.
					 */
					protected String					imvOwbIdxType					= "";
					/**
					 * MIR index created by mapToIndex on first demand from a member.
					 */
					protected MIRIndex					imvDstMirIndex;

					public Index(Table pOwner, OwbEngine pOwbEngine,String pSrcOwbPhysicalName) throws MIRException {
						super(pOwner,pOwbEngine,pSrcOwbPhysicalName);	
						// INDEX_TYPE is read outside the try, so a failure here aborts the whole
						// Table constructor. The member query below only logs its errors.
						imvOwbIdxType = retrieveOwbProperties("INDEX_TYPE")[0];
						
						// On recré les membres de l'index diretement depuis le vocabilaire OMB.
						try {
							// One Member per indexed column, positioned by its index in the
							// INDEX_COLUMNS answer.
							String vOwbMembers[] = imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + pOwner.getSrcOwbPhysicalName() +"' INDEX '" + getSrcOwbPhysicalName() + "' GET INDEX_COLUMNS");
							
							if (vOwbMembers != null) {
								for (short i = 0; i < vOwbMembers.length; i++) {
									addChild(new  Member(this,imvOwbEngine,vOwbMembers[i],i));
								}
							}
						} catch (Throwable e) {
							// Any Throwable while reading members is logged and construction
							// continues, leaving the index with the members added so far.
							MBC_OWB.GENERAL_ERROR.log(e, e.getMessage()); 
						}
						
					}
					
					@Override
					public String[] retrieveOwbProperties(String pOwbProperties) throws MIRException {
						return imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '"+((OwbImpObject)getOwner()).getSrcOwbPhysicalName()+"' INDEX '"+getSrcOwbPhysicalName()+"' GET PROPERTIES ("+pOwbProperties+")");
					}
					
					@Override
					public boolean mapToMir(Progress pProgress) throws MIRException {
						// Returns true without creating anything. The MIR index is only created
						// through Member.mapToIndexMember, so an index without members produces no
						// MIR object.
						return true;
					}
					
					/**
					 * Creates the MIRIndex under the table's MIRClass once. It is named after the
					 * business name, gets design level 0, and takes its uniqueness from the index
					 * type.
					 */
					public MIRIndex mapToIndex(Progress pProgress) throws MIRException {
						if (imvDstMirIndex == null) {
							Table vTable = (Table)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Table.class)});
							if (vTable != null) {
								MIRClass vMirClass = (MIRClass)vTable.mapToMirClassifier(pProgress);
								if (vMirClass != null) {
									imvDstMirIndex = new MIRIndex();
									imvDstMirIndex.setName(imvSrcOwbBusinessName);
									imvDstMirIndex.setDesignLevel((byte) 0);
									imvDstMirIndex.setUnique(OwbIdxTypeToBridgeIdxType(imvOwbIdxType));
									vMirClass.addIndex(imvDstMirIndex);
									pProgress.imvProgress++;
								}
							}
						}
						return imvDstMirIndex;
					}
					
					/**
					 * Maps an OWB index type to the unique flag, ignoring case: "unique" gives
					 * true. NON-UNIQUE, BITMAP, FUNCTION-BASED and any other value give false.
					 */
					public static boolean OwbIdxTypeToBridgeIdxType(String pOwbType) {
						if (pOwbType.compareToIgnoreCase("UNIQUE") == 0) {
							return true;
						} else if (pOwbType.compareToIgnoreCase("NON-UNIQUE") == 0) {
							return false;
						} else if (pOwbType.compareToIgnoreCase("BITMAP") == 0) {
							return false;
						} else if (pOwbType.compareToIgnoreCase("FUNCTION-BASED") == 0) {
							return false;
						} else {
							return false;
						}
					}
					
					
					//
					// DataStoreModel -> Table -> Index -> Member arborescent
					//
					public static class Member extends OwbImpObject {

						/**
						 * Zero-based position of the column in the index, from the order of
						 * INDEX_COLUMNS. It becomes the member's MIR position.
						 */
						protected short						imvSrcPosition;
						protected MIRIndexMember			imvDstMirIndexMember;

						public Member(Index pOwner, OwbEngine pOwbEngine,String pSrcOwbPhysicalName,short pSrcPosition) throws MIRException {
							super(pOwner,pOwbEngine,pSrcOwbPhysicalName);
							imvSrcPosition = pSrcPosition;
						}

						@Override
						public boolean mapToMir(Progress pProgress) throws MIRException {
							return mapToIndexMember(pProgress) != null ? true : false;
						}
						
						
						/**
						 * Resolves the column by name among the table's Column children and maps
						 * it to its attribute, then maps the index, and only then creates the
						 * member. Any missing step returns null without caching.
						 */
						public MIRIndexMember mapToIndexMember(Progress pProgress) throws MIRException {
							if (imvDstMirIndexMember == null) {
								Table vTable = (Table)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Table.class)});
								if (vTable != null) {
									Table.Index vIndex = (Table.Index)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Table.Index.class)});
									if (vIndex != null) {
										// The member's physical name is the column name returned
										// by INDEX_COLUMNS, so it must equal a column's physical
										// name for the search to succeed.
										Table.Column vColumn = (Table.Column)vTable.searchInChild(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Table.Column.class),new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcOwbPhysicalName)});
										if (vColumn != null) {
											MIRAttribute vMirAttribute = (MIRAttribute)vColumn.mapToMirFeature(pProgress);
											if (vMirAttribute != null) {
												MIRIndex vMirIndex = vIndex.mapToIndex(pProgress);
												if (vMirIndex != null) {
													imvDstMirIndexMember = new MIRIndexMember();
													// The member is named after the column and
													// references the column's attribute.
													imvDstMirIndexMember.setName(imvSrcOwbPhysicalName);
													imvDstMirIndexMember.addAttribute(vMirAttribute);
													imvDstMirIndexMember.setDesignLevel((byte) 0);
													imvDstMirIndexMember.setPosition(imvSrcPosition);
													vMirIndex.addIndexMember(imvDstMirIndexMember);
													pProgress.imvProgress++;
												}
											}
										}
									}	
								}
							}
							return imvDstMirIndexMember;
						}
					}
				}

				//
				// DataStoreModel -> Table -> Key arborescent
				//
				public static abstract class Key extends OwbImpObject {

					/**
					 * Key created by mapToKey. The subclasses' overrides assign this same field.
					 */
					protected MIRKey      imvDstMirKey;
					
					public Key(Table pOwner, OwbEngine pOwbEngine,String pSrcOwbPhysicalName) throws MIRException {
						super(pOwner,pOwbEngine,pSrcOwbPhysicalName);
					}
					
					/**
					 * PrimaryKey and UniqueKey return MIRCandidateKey; ForeignKey returns
					 * MIRForeignKey.
					 */
					public abstract MIRKey createFinalMirKey();
					
					@Override
					public boolean mapToMir(Progress pProgress) throws MIRException {
						// Returns true without creating the key. Keys are created when their
						// members map, because Member.mapToMember calls mapToKey.
						return true;
					}
					
					/**
					 * Creates the key under the table's MIRClass once, named after the business
					 * name, and adds it to the class. Subclasses call this method and then add
					 * their specifics.
					 */
					public MIRKey mapToKey(Progress pProgress) throws MIRException {
						if (imvDstMirKey == null) {
							Table vTable = (Table)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Table.class)});
							if (vTable != null) {
								MIRClass vMirClass = (MIRClass)vTable.mapToMirClassifier(pProgress);
								if (vMirClass != null) {
									imvDstMirKey = createFinalMirKey();
									imvDstMirKey.setName(imvSrcOwbBusinessName);
									imvDstMirKey.setDesignLevel((byte) 0);
									vMirClass.addKey(imvDstMirKey);
									pProgress.imvProgress++;
								}
							}
						}
						return imvDstMirKey;
					}
					
					//
					// DataStoreModel -> Table -> Key -> Member arborescent
					//
					public static class Member extends OwbImpObject {

						/**
						 * Zero-based position of the column in the key, from the order of GET
						 * COLUMNS. ForeignKey.Member uses it to pick the matching referenced
						 * column.
						 */
						protected short						imvPosition;
						protected MIRAttribute				imvDstMirAttribute;
							
						public Member(Key pOwner, OwbEngine pOwbEngine,String pSrcOwbPhysicalName, short pPosition) throws MIRException {
							super(pOwner,pOwbEngine,pSrcOwbPhysicalName);
							imvPosition = pPosition;
						}
						
						@Override
						public boolean mapToMir(Progress pProgress) throws MIRException {
							return mapToMember(pProgress) != null ? true : false;
						}

						/**
						 * A key member maps to the table column's MIR attribute itself, with no
						 * separate member object. That attribute is added to the key and made
						 * non-optional. vKey.mapToKey dispatches to the subclass override, so
						 * primary, unique or foreign details are applied before the attribute is
						 * attached.
						 */
						public MIRAttribute mapToMember(Progress pProgress) throws MIRException {
							if (imvDstMirAttribute == null) {
								Table vTable = (Table)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Table.class)});
								if (vTable != null) {
									Key vKey = (Key)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Key.class)});
									if (vKey != null) {
										// The column is found by the physical name returned by the
										// key's GET COLUMNS query.
										Table.Column vColumn = (Table.Column)vTable.searchInChild(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Table.Column.class),new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcOwbPhysicalName)});
										if (vColumn != null) {
											MIRKey vMirKey = vKey.mapToKey(pProgress);
											if (vMirKey != null) {
												imvDstMirAttribute = (MIRAttribute)vColumn.mapToMirFeature(pProgress);
												if (imvDstMirAttribute != null) {
													vMirKey.addAttribute(imvDstMirAttribute);
													// Any column that belongs to a key is made
													// non-optional, overriding the value derived from
													// NOT_NULL when the feature was created.
													imvDstMirAttribute.setOptional(false);
													pProgress.imvProgress++;
												}
											}
										}
									}	
								}
							}
							return imvDstMirAttribute;
						}
					}
				}

				//
				// DataStoreModel -> Table -> PrimaryKey 
				//
				public static class PrimaryKey extends Key {

					public PrimaryKey(Table pMapObject, OwbEngine pOwbEngine,String pSrcOwbPhysicalName) throws MIRException {
						super(pMapObject,pOwbEngine,pSrcOwbPhysicalName);
						// On recré les membres de la clé diretement depuis le vocabilaire OMB.
						String vOwbMembers[] = imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + pMapObject.getSrcOwbPhysicalName() +"' PRIMARY_KEY '" + getSrcOwbPhysicalName() + "' GET COLUMNS");
						if (vOwbMembers != null) {
							for (short i = 0; i < vOwbMembers.length; i++) {
								addChild(new  Key.Member(this,imvOwbEngine,vOwbMembers[i],i));
							}
						}
					}

					@Override
					public String[] retrieveOwbProperties(String pOwbProperties) throws MIRException {
						return imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '"+((OwbImpObject)getOwner()).getSrcOwbPhysicalName()+"' PRIMARY_KEY '"+getSrcOwbPhysicalName()+"' GET PROPERTIES ("+pOwbProperties+")");
					}

					@Override
					public MIRKey createFinalMirKey() {
						// Primary keys are MIR candidate keys that mapToKey later marks unique and
						// primary for their class.
						return new MIRCandidateKey(); 
					}
					
					/**
					 * Maps the table first, then lets Key.mapToKey create and attach the candidate
					 * key, and finally marks it unique and primary for the class. Because
					 * super.mapToKey assigns imvDstMirKey itself, the assignment here stores the
					 * same object.
					 */
					public MIRKey mapToKey(Progress pProgress) throws MIRException {
						if (imvDstMirKey == null) {
							Table vTable = (Table)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Table.class)});
							if (vTable != null) {
								MIRClass vMirClass = (MIRClass)vTable.mapToMirClassifier(pProgress);
								if (vMirClass != null) {
									imvDstMirKey = super.mapToKey(pProgress);
									if (imvDstMirKey != null) {
										MIRCandidateKey vMirCandidateKey = (MIRCandidateKey)imvDstMirKey;
										vMirCandidateKey.setUniqueKey(true);
										// addPrimaryOfClass is what distinguishes the primary key
										// from the other unique candidate keys of the same class.
										vMirCandidateKey.addPrimaryOfClass(vMirClass);
										pProgress.imvProgress++;
									}
								}
							}
						}
						return imvDstMirKey;

					}
				}

				//
				// DataStoreModel -> Table -> UniqueKey 
				//
				public static class UniqueKey extends Key {

					public UniqueKey(Table pOwner, OwbEngine pOwbEngine,String pSrcOwbPhysicalName) throws MIRException {
						super(pOwner,pOwbEngine,pSrcOwbPhysicalName);
						// On recré les membres de la clé diretement depuis le vocabilaire OMB.
						String vOwbMembers[] = imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + pOwner.getSrcOwbPhysicalName() +"' UNIQUE_KEY '" + getSrcOwbPhysicalName() + "' GET COLUMNS");
						if (vOwbMembers != null) {
							for (short i = 0; i < vOwbMembers.length; i++) {
								addChild(new  Key.Member(this,imvOwbEngine,vOwbMembers[i],i));
							}
						}
					}

					@Override
					public String[] retrieveOwbProperties(String pOwbProperties) throws MIRException {
						return imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '"+((OwbImpObject)getOwner()).getSrcOwbPhysicalName()+"' UNIQUE_KEY '"+getSrcOwbPhysicalName()+"' GET PROPERTIES ("+pOwbProperties+")");
					}

					@Override
					public MIRKey createFinalMirKey() {
						return new MIRCandidateKey(); 
					}
					
					/**
					 * Unique keys are candidate keys marked unique but not linked as primary of
					 * the class.
					 */
					public MIRKey mapToKey(Progress pProgress) throws MIRException {
						if (imvDstMirKey == null) {
							imvDstMirKey = super.mapToKey(pProgress);
							if (imvDstMirKey != null) {
								MIRCandidateKey vMirCandidateKey = (MIRCandidateKey)imvDstMirKey;
								vMirCandidateKey.setUniqueKey(true);
								pProgress.imvProgress++;
							}
						}
						return imvDstMirKey;

					}
				}

				// ForeignKey
				public static class ForeignKey extends Key {

					// Member
					public static class Member extends Key.Member {

						/////////////////////////////////////////////////////////////////////////
						// Constructor(s)
						/////////////////////////////////////////////////////////////////////////

						public Member(final Key pKey, final OwbEngine pOwbEngine, final String pOwbMemberName, final short pMemberPosition) throws MIRException {
							super(pKey, pOwbEngine, pOwbMemberName, pMemberPosition);
						}

						/////////////////////////////////////////////////////////////////////////
						// Conversion methods
						/////////////////////////////////////////////////////////////////////////

						@Override
						public MIRAttribute mapToMember(final MapObject.Progress pProgress) throws MIRException {
							// Pairs this foreign key column with the referenced primary key column
							// at the same position: the n-th column of the foreign key's GET
							// COLUMNS matches the n-th member of the referenced primary key.
							// Example: foreign key columns (A, B) referencing a key on (X, Y) give
							// the maps X to A and Y to B.
							if (imvDstMirAttribute == null) {
								final ForeignKey src_fkey = (ForeignKey) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(ForeignKey.class) });
								if (src_fkey != null) {

									// Owning model and table
									final DataStoreModel src_dsm = (DataStoreModel) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(DataStoreModel.class) });
									// Both the owning model and the owning table are resolved up
									// the owner chain before the referenced side is searched.
									if (src_dsm != null) {
										final Table src_table = (Table) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(Table.class) });
										if (src_table != null) {

											// Referenced table and key
											final Table src_refTable = (Table) src_dsm.searchInChild(new MapSearchKey[] { new MapSearchKeyByClass(Table.class), new SearchKeyBySrcOwbPhysicalName(src_fkey.getSrcRefKeyTableName()) });
											if (src_refTable != null) {
												// Only a PrimaryKey child is searched, by the
												// referenced key name, so a reference to any other
												// kind of key finds nothing.
												final PrimaryKey src_refKey = (PrimaryKey) src_refTable.searchInChild(new MapSearchKey[] { new MapSearchKeyByClass(PrimaryKey.class), new SearchKeyBySrcOwbPhysicalName(src_fkey.getSrcRefKeyName()) });
												if (src_refKey != null) {

													// A referenced key with fewer members than this
													// position yields null instead of an index error.
													final Key.Member src_refMember = src_refKey.getChildCount() > imvPosition ? (Key.Member) src_refKey.getChild(imvPosition) : null;
													if (src_refMember != null) {

														// Foreign key
														final MIRForeignKey dst_roleMIRKey = (MIRForeignKey) src_fkey.mapToKey(pProgress);
														// Mapping the foreign key first also maps both
														// tables, the store model and the referenced
														// candidate key.
														if (dst_roleMIRKey != null) {

															// Referenced attributes
															final MIRAttribute dst_srcMIRAttrib = src_refMember.mapToMember(pProgress);
															// super.mapToMember adds this column's attribute to
															// the foreign key and makes it non-optional. The
															// referenced member call just above does the same
															// for the primary key column.
															final MIRAttribute dst_dstMIRAttrib = super.mapToMember(pProgress);

															// Role name map association
															final MIRAssociationRoleNameMap dst_rmap = new MIRAssociationRoleNameMap();
															// The role name map links the referenced attribute,
															// as source, to the referencing attribute, as
															// destination, inside the foreign key.
															dst_rmap.addSourceAttribute(dst_srcMIRAttrib);
															dst_rmap.addDestinationAttribute(dst_dstMIRAttrib);

															dst_roleMIRKey.addAssociationRoleNameMap(dst_rmap);

															// Save MIR attribute
															imvDstMirAttribute = dst_dstMIRAttrib;

															// This member's own attribute is cached; the
															// referenced member keeps its own cache.
															pProgress.imvProgress++;

														}
													}
												}
											}
										}
									}
								}
							}

							return imvDstMirAttribute;
						}
					}

					/////////////////////////////////////////////////////////////////////////
					// Attributes
					/////////////////////////////////////////////////////////////////////////

					protected String imvSrcRefKeyTypeName;
					/**
					 * The referenced table path parts are filled only when the path splits into
					 * exactly four slash-separated parts.
					 */
					protected String imvSrcRefKeyTableProjectName;
					protected String imvSrcRefKeyTableModuleName;
					protected String imvSrcRefKeyTableName;
					protected String imvSrcRefKeyName;

					/////////////////////////////////////////////////////////////////////////
					// Constructor(s)
					/////////////////////////////////////////////////////////////////////////

					public ForeignKey(final Table pOwner, final OwbEngine pOwbEngine, final String pOwbKeyName) throws MIRException {
						super(pOwner, pOwbEngine, pOwbKeyName);

						// All five values start empty, so the getters return empty strings when
						// the queries give less than expected.
						imvSrcRefKeyTypeName = "";
						imvSrcRefKeyTableProjectName = "";
						imvSrcRefKeyTableModuleName = "";
						imvSrcRefKeyTableName = "";
						imvSrcRefKeyName = "";

						String values[] = null;

						// Referenced key
						values = imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + pOwner.getSrcOwbPhysicalName() + "' FOREIGN_KEY '" + getSrcOwbPhysicalName() + "' GET REFERENCED_KEY");
						// GET REFERENCED_KEY returns up to three values, in order: the referenced
						// key type, the referenced table path and the referenced key name.
						if (values != null) {

							// 1 : Referenced key type
							if (values.length >= 1)
								imvSrcRefKeyTypeName = values[0];

							// 2 : Referenced table path (project/module/table)
							if (values.length >= 2) {
								// Example: "/PROJ/MOD/EMP" splits into "", "PROJ", "MOD" and "EMP"
								// (four parts because of the leading slash), giving project PROJ,
								// module MOD and table EMP. Any other number of parts leaves all
								// three empty.
								final String parts[] = values[1].split("/");
								if (parts.length == 4) {
									imvSrcRefKeyTableProjectName = parts[1];
									imvSrcRefKeyTableModuleName = parts[2];
									imvSrcRefKeyTableName = parts[3];
								}
							}

							// 3 : Referenced key name
							if (values.length >= 3)
								imvSrcRefKeyName = values[2];
						}

						// Members
						values = imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + pOwner.getSrcOwbPhysicalName() + "' FOREIGN_KEY '" + getSrcOwbPhysicalName() + "' GET COLUMNS");
						// Each foreign key column becomes a ForeignKey.Member, positioned by its
						// index in the GET COLUMNS answer.
						if (values != null) {
							for (short ii = 0; ii < values.length; ii++)
								addChild(new Member(this, imvOwbEngine, values[ii], ii));
						}
					}

					/////////////////////////////////////////////////////////////////////////
					// Methods
					/////////////////////////////////////////////////////////////////////////

					@Override
					public String[] retrieveOwbProperties(final String pPropertyList) throws MIRException {
						return imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + ((OwbImpObject) getOwner()).getSrcOwbPhysicalName() + "' FOREIGN_KEY '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + pPropertyList + ")");
					}

					/////////////////////////////////////////////////////////////////////////
					// Property getters
					/////////////////////////////////////////////////////////////////////////

					public String getSrcRefKeyTypeName() {
						return imvSrcRefKeyTypeName;
					}

					public String getSrcRefKeyTableProjectName() {
						return imvSrcRefKeyTableProjectName;
					}

					public String getSrcRefKeyTableModuleName() {
						return imvSrcRefKeyTableModuleName;
					}

					public String getSrcRefKeyTableName() {
						// mapToKey and its members use this name to find the referenced table
						// inside the same data store model.
						return imvSrcRefKeyTableName;
					}

					public String getSrcRefKeyName() {
						// Name of the referenced key, matched against the physical names of
						// PrimaryKey children of the referenced table.
						return imvSrcRefKeyName;
					}

					/////////////////////////////////////////////////////////////////////////
					// Conversion methods
					/////////////////////////////////////////////////////////////////////////

					@Override
					public MIRKey createFinalMirKey() {
						// Foreign keys become MIRForeignKey objects that mapToKey links to the
						// referenced candidate key.
						return new MIRForeignKey();
					}

					@Override
					public MIRKey mapToKey(final MapObject.Progress pProgress) throws MIRException {
						// Requires, in order: the data store model, this table, the referenced
						// table and its primary key in the same model, both MIR classes, the store
						// model and the referenced candidate key. Only then is the foreign key
						// created and linked. A missing piece returns null without caching.
						if (imvDstMirKey == null) {

							// Source objects
							final DataStoreModel src_dsm = (DataStoreModel) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(DataStoreModel.class) });
							if (src_dsm != null) {
								final Table src_table = (Table) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(Table.class) });
								if (src_table != null) {
									final Table src_refTable = (Table) src_dsm.searchInChild(new MapSearchKey[] { new MapSearchKeyByClass(Table.class), new SearchKeyBySrcOwbPhysicalName(imvSrcRefKeyTableName) });
									if (src_refTable != null) {
										final PrimaryKey src_refKey = (PrimaryKey) src_refTable.searchInChild(new MapSearchKey[] { new MapSearchKeyByClass(PrimaryKey.class), new SearchKeyBySrcOwbPhysicalName(imvSrcRefKeyName) });
										if (src_refKey != null) {

											// Destination objects
											final MIRClass dst_table = (MIRClass) src_table.mapToMirClassifier(pProgress);
											// Both tables are mapped before the key, so their
											// classes exist in the data package when the key
											// references them.
											if (dst_table != null) {
												final MIRClass dst_refTable = (MIRClass) src_refTable.mapToMirClassifier(pProgress);
												if (dst_refTable != null) {
													final MIRStoreModel dst_dsm = (MIRStoreModel) src_dsm.mapToMirModel(pProgress);
													if (dst_dsm != null) {

														// Referenced key
														final MIRCandidateKey dst_refMIRKey = (MIRCandidateKey) src_refKey.mapToKey(pProgress);
														if (dst_refMIRKey != null) {

															// MIR key
															imvDstMirKey = super.mapToKey(pProgress);
															// super here is Key.mapToKey (the direct
															// superclass), which creates the MIRForeignKey and
															// adds it to this table's class.
															if (imvDstMirKey != null) {

																((MIRForeignKey) imvDstMirKey).addCandidateKey(dst_refMIRKey);

																// Update progress
																pProgress.imvProgress++;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}

						return imvDstMirKey;
					}
				}

				/////////////////////////////////////////////////////////////////////////
				// Constructor(s)
				/////////////////////////////////////////////////////////////////////////

				public Table(final Model pOwner, final OwbEngine pOwbEngine, final String pOwbTableName) throws MIRException {
					// Reads columns, primary key, unique keys, foreign keys and indexes with one
					// OMB query each, and adds the children in that order. A null answer skips
					// that kind of child. Every key and index constructor issues further queries,
					// so one table costs several OMB round trips.
					super(pOwner, pOwbEngine, pOwbTableName);

					String values[] = null;

					// Fields (columns)
					values = imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + getSrcOwbPhysicalName() + "' GET COLUMNS");
					// Column positions are the list indexes cast to short, so a table is limited
					// to the short range of columns.
					if (values != null) {
						for (int ii = 0; ii < values.length; ii++)
							addChild(new Column(this, imvOwbEngine, values[ii], (short) ii));
					}

					// Primary key
					values = imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + getSrcOwbPhysicalName() + "' GET PRIMARY_KEY");
					// Each name returned by GET PRIMARY_KEY becomes a PrimaryKey child, whose
					// constructor reads its own columns.
					if (values != null) {
						for (int ii = 0; ii < values.length; ii++)
							addChild(new PrimaryKey(this, imvOwbEngine, values[ii]));
					}

					// Unique keys
					values = imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + getSrcOwbPhysicalName() + "' GET UNIQUE_KEYS");
					if (values != null) {
						for (int ii = 0; ii < values.length; ii++)
							addChild(new UniqueKey(this, imvOwbEngine, values[ii]));
					}

					// Foreign keys
					values = imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + getSrcOwbPhysicalName() + "' GET FOREIGN_KEYS");
					// Foreign key constructors parse the referenced key at this point, but only
					// resolve it when mapped.
					if (values != null) {
						for (int ii = 0; ii < values.length; ii++)
							addChild(new ForeignKey(this, imvOwbEngine, values[ii]));
					}

					// Indexes
					values = imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + getSrcOwbPhysicalName() + "' GET INDEXES");
					// Index constructors read INDEX_TYPE outside any try, so an index whose type
					// cannot be read makes the whole table constructor throw.
					if (values != null) {
						for (int ii = 0; ii < values.length; ii++)
							addChild(new Index(this, imvOwbEngine, values[ii]));
					}
				}

				/////////////////////////////////////////////////////////////////////////
				// Conversion searcher methods
				/////////////////////////////////////////////////////////////////////////

				@Override
				public boolean compare(final MapSearchKey pKey) {
					// Catalog and schema searches on a table compare against its owning Model's
					// names, using the same equality-against-imvCompare rule as Model.compare.
					if (pKey instanceof SearchKeyBySrcDbCatalogName)
						return (((SearchKeyBySrcDbCatalogName) pKey).imvSrcDbCatalogName.compareToIgnoreCase(((Model) imvOwner).imvSrcDbCatalogName) == 0) == pKey.imvCompare;
					else if (pKey instanceof SearchKeyBySrcDbSchemaName)
						return (((SearchKeyBySrcDbSchemaName) pKey).imvSrcDbSchemaName.compareToIgnoreCase(((Model) imvOwner).imvSrcDbSchemaName) == 0) == pKey.imvCompare;
					else
						return super.compare(pKey);
				}

				/////////////////////////////////////////////////////////////////////////
				// Property getters
				/////////////////////////////////////////////////////////////////////////

				public MIRClassifier getDstMirClass() {
					return imvDstMirClassifier;
				}

				/////////////////////////////////////////////////////////////////////////
				// Methods
				/////////////////////////////////////////////////////////////////////////

				@Override
				public String[] retrieveOwbProperties(final String pPropertyList) throws MIRException {
					// Query shape: OMBRETRIEVE TABLE '<table>' GET PROPERTIES (<list>). RecSet's
					// constructor uses it to read UPDATE_TIMESTAMP.
					return imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + pPropertyList + ")");
				}

				/////////////////////////////////////////////////////////////////////////
				// Conversion methods
				/////////////////////////////////////////////////////////////////////////

				@Override
				public MIRClassifier mapToMirClassifier(final MapObject.Progress pProgress) throws MIRException {
					// Creates a persistent MIRClass inside the model's data package once. Mapping
					// the package also creates the store model, the content and the folder chain
					// when needed.
					if (imvDstMirClassifier == null) {
						final DataStoreModel src_dsm = (DataStoreModel) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(DataStoreModel.class) });
						if (src_dsm != null) {
							final MIRDataPackage dst_dsm = src_dsm.mapToMirDataPackage(pProgress);
							if (dst_dsm != null) {

								imvDstMirClassifier = new MIRClass();
								// Classes take the business name as name and keep the OWB name as
								// physical name.
								imvDstMirClassifier.setName(imvSrcOwbBusinessName);
								imvDstMirClassifier.setPhysicalName(imvSrcOwbPhysicalName);
								imvDstMirClassifier.setDescription(imvSrcOwbDescription);
								imvDstMirClassifier.setDesignLevel((byte) 0);

								((MIRClass) imvDstMirClassifier).setCppClassType((byte) 0);
								((MIRClass) imvDstMirClassifier).setCppPersistent(true);

								// Adding with a unique name keeps classes from clashing inside one
								// data package.
								dst_dsm.addNamespaceElementUniqueName(imvDstMirClassifier);

								pProgress.imvProgress++;
							}
						}
					}

					return imvDstMirClassifier;
				}
			}

			// ExtTable
			public static class ExtTable extends RecSet {

				// Column
				public static class Column extends Field {

					/////////////////////////////////////////////////////////////////////////
					// Constructor(s)
					/////////////////////////////////////////////////////////////////////////

					public Column(final ExtTable pOwner, final OwbEngine pOwbEngine, final String pOwbFieldName, final short pFieldPosition) throws MIRException {
						super(pOwner, pOwbEngine, pOwbFieldName, pFieldPosition);
					}

					/////////////////////////////////////////////////////////////////////////
					// Methods
					/////////////////////////////////////////////////////////////////////////

					@Override
					public String[] retrieveOwbProperties(final String pPropertyList) throws MIRException {
						// Query shape: OMBRETRIEVE EXTERNAL_TABLE '<table>' COLUMN '<column>' GET
						// PROPERTIES (<list>). Unlike Table.Column, an empty answer is returned as
						// it is.
						return imvOwbEngine.execOmbQuery("OMBRETRIEVE EXTERNAL_TABLE '" + ((OwbImpObject) getOwner()).getSrcOwbPhysicalName() + "' COLUMN '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + pPropertyList + ")");
					}

					/////////////////////////////////////////////////////////////////////////
					// Conversion methods
					/////////////////////////////////////////////////////////////////////////

					@Override
					protected MIRFeature createFeature() {
						// External table columns are plain MIR attributes of the flat text file
						// classifier.
						return new MIRAttribute();
					}

					@Override
					protected String retrieveDataType() throws MIRException {
						return retrieveOwbProperties("DATATYPE")[0];
					}

					@Override
					protected String retrieveDefValue() throws MIRException {
						return retrieveOwbProperties("DEFAULT_VALUE")[0];
					}

					@Override
					protected String retrieveNotNull() throws MIRException {
						return retrieveOwbProperties("NOT_NULL")[0];
					}
				}

				/////////////////////////////////////////////////////////////////////////
				// Attributes
				/////////////////////////////////////////////////////////////////////////

				protected String imvSrcLocationName;

				/////////////////////////////////////////////////////////////////////////
				// Constructor(s)
				/////////////////////////////////////////////////////////////////////////

				public ExtTable(final Model pOwner, final OwbEngine pOwbEngine, final String pOwbTableName) throws MIRException {
					super(pOwner, pOwbEngine, pOwbTableName);

					String values[] = null;

					// Location ("Unknown" when it cannot be retrieved)
					try {
						// Besides a failing query, an empty answer also lands in the catch,
						// because values[0] then throws.
						values = imvOwbEngine.execOmbQuery("OMBRETRIEVE EXTERNAL_TABLE '" + getSrcOwbPhysicalName() + "' GET DEFAULT_LOCATION");
						imvSrcLocationName = values[0];
					}
					catch (Exception e) {
						imvSrcLocationName = "Unknown";
					}

					// Fields (columns)
					values = imvOwbEngine.execOmbQuery("OMBRETRIEVE EXTERNAL_TABLE '" + getSrcOwbPhysicalName() + "' GET COLUMNS");
					// Columns are read in the external table's own context and positioned by their
					// list index.
					if (values != null) {
						for (int ii = 0; ii < values.length; ii++)
							addChild(new Column(this, imvOwbEngine, values[ii], (short) ii));
					}
				}

				/////////////////////////////////////////////////////////////////////////
				// Methods
				/////////////////////////////////////////////////////////////////////////

				@Override
				public String[] retrieveOwbProperties(final String pPropertyList) throws MIRException {
					return imvOwbEngine.execOmbQuery("OMBRETRIEVE EXTERNAL_TABLE '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + pPropertyList + ")");
				}

				/////////////////////////////////////////////////////////////////////////
				// Conversion methods
				/////////////////////////////////////////////////////////////////////////

				@Override
				public MIRClassifier mapToMirClassifier(final MapObject.Progress pProgress) throws MIRException {
					// An external table is mapped only when a Location with the same physical name
					// exists somewhere in the project tree. Otherwise it and all its columns stay
					// unmapped. The classifier is a MIRFlatTextFile inside the data package.
					if (imvDstMirClassifier == null) {

						// Check the location existence
						final OwbImpProject dst_prj = (OwbImpProject) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(OwbImpProject.class) });
						if (dst_prj != null) {
							// searchInTree scans the whole project, not just the ancestors, for a
							// Location node whose physical name equals the DEFAULT_LOCATION read
							// by the constructor.
							final Location dst_loc = (Location) dst_prj.searchInTree(new MapSearchKey[] { new MapSearchKeyByClass(Location.class), new SearchKeyBySrcOwbPhysicalName(imvSrcLocationName) });
							if (dst_loc != null) {

								final DataStoreModel src_dsm = (DataStoreModel) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(DataStoreModel.class) });
								if (src_dsm != null) {
									final MIRDataPackage dst_dsm = src_dsm.mapToMirDataPackage(pProgress);
									if (dst_dsm != null) {

										// The external table is modelled as a flat text file
										// rather than a relational class.
										imvDstMirClassifier = new MIRFlatTextFile();
										imvDstMirClassifier.setName(imvSrcOwbBusinessName);
										imvDstMirClassifier.setPhysicalName(imvSrcOwbPhysicalName);
										imvDstMirClassifier.setDescription(imvSrcOwbDescription);
										imvDstMirClassifier.setDesignLevel((byte) 0);

										dst_dsm.addNamespaceElementUniqueName(imvDstMirClassifier);

										pProgress.imvProgress++;
									}
								}
							}
						}
					}

					return imvDstMirClassifier;
				}
			}

			// View
			public static class View extends RecSet {

				// Column
				public static class Column extends Model.RecSet.Field {

					/////////////////////////////////////////////////////////////////////////
					// Attributes
					/////////////////////////////////////////////////////////////////////////

					protected MIRSQLViewAttribute imvDstMirAttrib;

					/////////////////////////////////////////////////////////////////////////
					// Constructor(s)
					/////////////////////////////////////////////////////////////////////////

					public Column(final View pOwner, final OwbEngine pOwbEngine, final String pOwbFieldName, final short pFieldPosition) throws MIRException {
						super(pOwner, pOwbEngine, pOwbFieldName, pFieldPosition);
					}

					/////////////////////////////////////////////////////////////////////////
					// Methods
					/////////////////////////////////////////////////////////////////////////

					@Override
					public String[] retrieveOwbProperties(final String pPropertyList) throws MIRException {
						// Query shape: OMBRETRIEVE VIEW '<view>' COLUMN '<column>' GET PROPERTIES
						// (<list>).
						return imvOwbEngine.execOmbQuery("OMBRETRIEVE VIEW '" + ((OwbImpObject) getOwner()).getSrcOwbPhysicalName() + "' COLUMN '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + pPropertyList + ")");
					}

					/////////////////////////////////////////////////////////////////////////
					// Conversion methods
					/////////////////////////////////////////////////////////////////////////

					@Override
					protected MIRFeature createFeature() {
						// View columns become MIRSQLViewAttribute features of the
						// MIRSQLViewEntity.
						return new MIRSQLViewAttribute();
					}

					@Override
					protected String retrieveDataType() throws MIRException {
						return retrieveOwbProperties("DATATYPE")[0];
					}

					@Override
					protected String retrieveDefValue() throws MIRException {
						return retrieveOwbProperties("DEFAULT_VALUE")[0];
					}

					@Override
					protected String retrieveNotNull() throws MIRException {
						return retrieveOwbProperties("NOT_NULL")[0];
					}
				}

				/////////////////////////////////////////////////////////////////////////
				// Attributes
				/////////////////////////////////////////////////////////////////////////

				protected String imvSrcSqlStatement;

				/////////////////////////////////////////////////////////////////////////
				// Constructor(s)
				/////////////////////////////////////////////////////////////////////////

				public View(final Model pOwner, final OwbEngine pOwbEngine, final String pOwbTableName) throws MIRException {
					super(pOwner, pOwbEngine, pOwbTableName);

					imvSrcSqlStatement = "";

					// SQL statement
					final String values[] = imvOwbEngine.execOmbQuery("OMBRETRIEVE VIEW '" + imvSrcOwbPhysicalName + "' GET PROPERTIES (VIEW_QUERY)");
					// VIEW_QUERY holds the view's SQL text, which becomes the MIR view statement.
					// It stays empty when the query returns nothing.
					if (values != null && values.length >= 1)
						imvSrcSqlStatement = values[0];

					// Fields (columns)
					final String convs[] = imvOwbEngine.execOmbQuery("OMBRETRIEVE VIEW '" + getSrcOwbPhysicalName() + "' GET COLUMNS");
					// Columns are positioned by their index in the GET COLUMNS answer.
					for (int ii = 0; ii < convs.length; ii++)
						addChild(new Column(this, imvOwbEngine, convs[ii], (short) ii));
				}

				/////////////////////////////////////////////////////////////////////////
				// Methods
				/////////////////////////////////////////////////////////////////////////

				@Override
				public String[] retrieveOwbProperties(final String pPropertyList) throws MIRException {
					return imvOwbEngine.execOmbQuery("OMBRETRIEVE VIEW '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + pPropertyList + ")");
				}

				/////////////////////////////////////////////////////////////////////////
				// Conversion methods
				/////////////////////////////////////////////////////////////////////////

				@Override
				public MIRClassifier mapToMirClassifier(final MapObject.Progress pProgress) throws MIRException {
					// Creates a MIRSQLViewEntity carrying the view's SQL statement inside the
					// model's data package, once.
					if (imvDstMirClassifier == null) {
						final DataStoreModel src_dsm = (DataStoreModel) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(DataStoreModel.class) });
						if (src_dsm != null) {
							final MIRDataPackage dst_dsm = src_dsm.mapToMirDataPackage(pProgress);
							if (dst_dsm != null) {

								imvDstMirClassifier = new MIRSQLViewEntity();
								imvDstMirClassifier.setName(imvSrcOwbBusinessName);
								imvDstMirClassifier.setPhysicalName(imvSrcOwbPhysicalName);
								imvDstMirClassifier.setDescription(imvSrcOwbDescription);
								imvDstMirClassifier.setDesignLevel((byte) 0);

								((MIRSQLViewEntity) imvDstMirClassifier).setViewStatement(imvSrcSqlStatement);

								dst_dsm.addNamespaceElementUniqueName(imvDstMirClassifier);

								pProgress.imvProgress++;
							}
						}
					}

					return imvDstMirClassifier;
				}
			}
			// ------------------------------------------------------------------------------------------
			// Dimension
			// ------------------------------------------------------------------------------------------
			
			public static class Dimension extends Model.RecSet
			{
				/**
				 * Storage kinds read from the dimension's STORAGE property: RELATIONAL gives
				 * ROLAP, AW gives MOLAP, and anything else gives undefined.
				 */
				public final static int smcStorageTypeUndef = 0;
				/**
				 * Only ROLAP makes level attributes read their implementing column.
				 */
				public final static int smcStorageTypeRolap = 1;
				public final static int smcStorageTypeMolap = 2;			
				
				// ------------------------------------------------------------------------------------------
				// Attribute
				// ------------------------------------------------------------------------------------------
				
				public static class Attribute extends Model.RecSet.Field 
				{				
					/**
					 * Dimension attributes are fields of the dimension; their type comes from the
					 * DATATYPE property.
					 */
					public Attribute(Dimension dimension, OwbEngine engine, 
							String srcOwbPhysicalName, short srcOwbPosition) 
							throws MIRException
					{
						super(dimension, engine, srcOwbPhysicalName, srcOwbPosition);
					}
										
					/**
					 * Dimension attributes become MIRDimensionAttribute features of the
					 * MIRDimension. Level attributes link to them when they map.
					 */
					protected MIRFeature createFeature()
					{
						return new MIRDimensionAttribute();
					}
					
					public String [] retrieveOwbProperties(String owbProperties)
							throws MIRException
					{
						// Query shape: OMBRETRIEVE DIMENSION '<dimension>' DIMENSION_ATTRIBUTE
						// '<attribute>' GET PROPERTIES (<list>).
						return imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" 
							+ ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() 
							+ "' DIMENSION_ATTRIBUTE '" 
							+ getSrcOwbPhysicalName()
							+ "' GET PROPERTIES (" + owbProperties +")");
					}
					
					protected String retrieveDataType() throws MIRException
					{
						String [] dataType = retrieveOwbProperties("DATATYPE");
						return dataType[0];
					}
					
					/**
					 * Dimension attributes have no default value or NOT NULL property in this
					 * import, so both methods return empty strings without any query.
					 */
					protected String retrieveDefValue() throws MIRException
					{
						return "";
					}
					
					protected String retrieveNotNull() throws MIRException
					{
						return "";
					}
				}
				
				// ------------------------------------------------------------------------------------------
				// Level
				// ------------------------------------------------------------------------------------------
				
				public static class Level extends Model.RecSet
				{
					// ------------------------------------------------------------------------------------------
					// Attribute
					// ------------------------------------------------------------------------------------------
					
					public static class Attribute extends Model.RecSet.Field 
					{				
						/**
						 * Name of the dimension attribute this level attribute refers to, from GET
						 * REF DIMENSION_ATTRIBUTE. mapToMirFeature searches the dimension for it.
						 */
						protected String imvSrcDimAttrName = "";
						/**
						 * Column implementing the attribute. It is read only for ROLAP dimensions
						 * and stays empty otherwise.
						 */
						protected String imvSrcImpColName = "";						
						
						public Attribute(Level level, OwbEngine engine, 
								String srcOwbPhysicalName, short srcOwbPosition) 
								throws MIRException
						{
							// The owner is the level, and the level's owner is the dimension. Both
							// names are needed to address the level attribute in the queries
							// below.
							super(level, engine, srcOwbPhysicalName, srcOwbPosition);
							
							//OMBRETRIEVE DIMENSION 'DIMENSION1' LEVEL 'L1' LEVEL_ATTRIBUTE 'DIM1L1' GET REF DIMENSION_ATTRIBUTE
							String [] dimAttr = imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" 
								+ ((OwbImpObject)getOwner().getOwner()).getSrcOwbPhysicalName() + "' LEVEL '" 
								+ ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' LEVEL_ATTRIBUTE '" 
								+ getSrcOwbPhysicalName()
								+ "' GET REF DIMENSION_ATTRIBUTE");
							// The first value of the reference answer is taken as the dimension
							// attribute name.
							imvSrcDimAttrName = dimAttr[0];
							
							// If ROLAP
							Dimension dimension = (Dimension)searchInPath(new MapObject.MapSearchKey[]{
									new MapObject.MapSearchKeyByClass(Dimension.class)});
							// The Dimension constructor reads its storage type before it builds
							// its levels, so the value is already set when this runs.
							if (dimension.getStorageType() == Dimension.smcStorageTypeRolap)
							{
								// OMBRETRIEVE DIMENSION 'DIMENSION1' LEVEL 'L1' LEVEL_ATTRIBUTE 'DIM1L1' GET IMPLEMENTED COLUMN
								String [] impCol = imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" 
									+ ((OwbImpObject)getOwner().getOwner()).getSrcOwbPhysicalName() 
									+ "' LEVEL '" 
									+ ((OwbImpObject)getOwner()).getSrcOwbPhysicalName()
									+ "' LEVEL_ATTRIBUTE '" 
									+ getSrcOwbPhysicalName()
									+ "' GET IMPLEMENTED COLUMN");
								
								// An empty answer leaves the implementing column empty.
								if (impCol.length > 0)
									imvSrcImpColName = impCol[0];
							}
						}
						
						public String [] retrieveOwbProperties(String owbProperties)
								throws MIRException
						{
							// Query shape: OMBRETRIEVE DIMENSION '<dim>' LEVEL '<level>'
							// LEVEL_ATTRIBUTE '<attr>' GET PROPERTIES (<list>).
							return imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" 
									+ ((OwbImpObject)getOwner().getOwner()).getSrcOwbPhysicalName() 
									+ "' LEVEL '" 
									+ ((OwbImpObject)getOwner()).getSrcOwbPhysicalName()
									+ "' LEVEL_ATTRIBUTE '" 
									+ getSrcOwbPhysicalName()
									+ "' GET PROPERTIES (" + owbProperties +")");
						}
												
						protected MIRFeature createFeature()
						{
							// Level attributes become MIRLevelAttribute features of the MIRLevel
							// classifier.
							return new MIRLevelAttribute();
						}		
						
						protected String retrieveDataType() throws MIRException
						{
							// An empty data type makes the Field constructor skip type handling
							// and use the VARCHAR2 translation instead.
							return "";
						}
						
						protected String retrieveDefValue() throws MIRException
						{
							return "";
						}
						
						protected String retrieveNotNull() throws MIRException
						{
							return "";
						}
						
						/**
						 * A level attribute is created only once its dimension attribute, found
						 * among the dimension's Attribute children by imvSrcDimAttrName, has been
						 * mapped. The base Field.mapToMirFeature then places the MIRLevelAttribute
						 * in the level's classifier, and it is linked to the dimension attribute.
						 */
						public MIRFeature mapToMirFeature(MapObject.Progress progress) throws MIRException
						{							
							if (imvDstMirFeature == null)
							{							
								// Search the MIRDimensionAttribute from the parent dimension
								Dimension dimension = (Dimension)searchInPath(new MapObject.MapSearchKey[]{
										new MapObject.MapSearchKeyByClass(Dimension.class)});
								
								if (dimension != null)
								{
									// First search for the equivalent dimension attribute (Dim(Dimension-Attr))
									Dimension.Attribute attribute = 
											(Dimension.Attribute)dimension.searchInChild(new MapObject.MapSearchKey[]{
											new MapObject.MapSearchKeyByClass(
												Dimension.Attribute.class)
											,new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcDimAttrName)
											});
							
									if (attribute	!= null)
									{
										// The dimension attribute is mapped first, so the
										// dimension and its MIR classifier exist before the level
										// attribute refers to them.
										MIRDimensionAttribute mirAttribute = 
											(MIRDimensionAttribute)attribute.mapToMirFeature(progress);
								
										// If everything was found then create one
										if (mirAttribute != null)
										{
											imvDstMirFeature = super.mapToMirFeature(progress);
										
											// Link the level attribute to its dimension attribute
											if (imvDstMirFeature != null)
											{
												((MIRLevelAttribute)imvDstMirFeature).addDimensionAttribute(mirAttribute);
											}
											
											// The counter is raised whenever the dimension
											// attribute mapped, even when the level attribute
											// itself could not be created.
											progress.imvProgress++;
										}
									}
								}
							}
							
							return imvDstMirFeature;
						}
					}
										
					/**
					 * Implemented object type and name from GET IMPLEMENTED_OBJECT. Example:
					 * "TABLE DIM_T" splits into "TABLE" and "DIM_T". A single word leaves both
					 * empty.
					 */
					protected String imvSrcImpObjTypeName = "";
					protected String imvSrcImpObjName = "";
					
					
					public Level(Dimension dimension, OwbEngine engine, String srcOwbPhysicalName) throws MIRException
					{
						super(dimension, engine, srcOwbPhysicalName);
						
						// OMBRETRIEVE DIMENSION 'DIMENSION1' LEVEL 'LEV' GET IMPLEMENTED_OBJECT
						String implObj = imvOwbEngine.execOmbCommand("OMBRETRIEVE DIMENSION '" 
								+ ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() 
								+ "' LEVEL '" 
								+ getSrcOwbPhysicalName()
								+ "' GET IMPLEMENTED_OBJECT").trim();
						
						if(implObj != null)
						{						
							// The answer is split on single spaces and only the first two words
							// are kept.
							String[] implObjValues = implObj.split(" ");
							if (implObjValues != null && implObjValues.length >= 2)
							{
								imvSrcImpObjTypeName = implObjValues[0];
								imvSrcImpObjName = implObjValues[1];
							}
						}
						
						String [] allAttrs = imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" 
								+ ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' LEVEL '" 
								+ getSrcOwbPhysicalName() + "' GET LEVEL_ATTRIBUTES"); 
						// Level attributes are positioned by their index in the GET
						// LEVEL_ATTRIBUTES answer.
						for(int i=0; i<allAttrs.length; i++)
							addChild(new Attribute(this, imvOwbEngine, allAttrs[i], (short)i));
					}
										
					public String [] retrieveOwbProperties(String owbProperties) 
							throws MIRException
					{
						// Query shape: OMBRETRIEVE DIMENSION '<dimension>' LEVEL '<level>' GET
						// PROPERTIES (<list>).
						return imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" 
							+ ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() 
							+ "' LEVEL '" 
							+ getSrcOwbPhysicalName()
							+ "' GET PROPERTIES (" + owbProperties +")");
					}
					
					protected String getSrcImpObjTypeName()
					{
						return imvSrcImpObjTypeName;
					}
					
					protected String getSrcImpObjName()
					{
						return imvSrcImpObjName;
					}
					
					/**
					 * A level becomes a MIRLevel added by unique name to the MIRDimension of its
					 * dimension. It is built only once the dimension's classifier exists.
					 */
					public MIRClassifier mapToMirClassifier(MapObject.Progress progress) 
							throws MIRException
					{
						if (imvDstMirClassifier == null)
						{												
							// Search for dimension
							Dimension dimension = (Dimension)searchInPath(new MapObject.MapSearchKey[]{
									new MapObject.MapSearchKeyByClass(Dimension.class)});
							
							if (dimension != null)
							{
								// First search for the equivalent dimension(ROOT(Packages(Dimension)))
								MIRDimension mirLogicalDimension = 
										(MIRDimension)dimension.mapToMirClassifier(progress);								
								
								// If everything was found then create one
								if (mirLogicalDimension != null)
								{
									imvDstMirClassifier = new MIRLevel();
									imvDstMirClassifier.setName(imvSrcOwbBusinessName);
									imvDstMirClassifier.setPhysicalName(imvSrcOwbPhysicalName);
									imvDstMirClassifier.setDescription(imvSrcOwbDescription);
									imvDstMirClassifier.setDesignLevel((byte) 0);
									// The level is registered with the dimension rather than with
									// the data package.
									mirLogicalDimension.addLevelUniqueName((MIRLevel)imvDstMirClassifier);	
									
									progress.imvProgress++;
								}
							}								
						}

						return imvDstMirClassifier;
					}
				}
				
				// ------------------------------------------------------------------------------------------
				// Hierarchy
				// ------------------------------------------------------------------------------------------
				
				public static class Hierarchy extends OwbImpObject
				{
					/**
					 * A level's place inside one hierarchy. It maps to a
					 * MIRHierarchyLevelAssociation that links the MIRHierarchy to the MIRLevel of
					 * the dimension level with the same name.
					 */
					public static class Level extends OwbImpObject
					{
						/**
						 * Zero-based order of the level within the hierarchy, from GET REF LEVELS.
						 */
						protected short imvSrcPosition;
						/**
						 * Set for the first level listed; the association is then registered as
						 * the hierarchy's top.
						 */
						protected boolean imvSrcIsTop;
						/**
						 * Set for the last level listed; the association is then registered as the
						 * hierarchy's bottom.
						 */
						protected boolean imvSrcIsBottom;
						protected MIRHierarchyLevelAssociation imvDstMirHirerarchyLevel;
						
						public Level(Hierarchy hierarchy, OwbEngine engine, String srcOwbPhysicalName, 
								short srcPosition, boolean srcIsTop, boolean srcIsBottom) 
								throws MIRException
						{
							super(hierarchy, engine, srcOwbPhysicalName);
							
							imvSrcPosition = srcPosition;
							imvSrcIsTop = srcIsTop;
							imvSrcIsBottom = srcIsBottom;
						}
						
						/**
						 * This node has no OMB object of its own, so it returns a fixed pair whose
						 * second element is its physical name, without any query.
						 */
						public String [] retrieveOwbProperties(String owbProperties) 
								throws MIRException
						{							
							return new String [] {"", imvSrcOwbPhysicalName};
						}
						
						public boolean mapToMir(MapObject.Progress progress) throws MIRException
						{
							return mapToMirHierarchyLevelAssociation(progress) != null;
						}
						
						/**
						 * Maps the hierarchy and the matching dimension level, then creates the
						 * association between them once. It returns null without caching while
						 * either one is missing.
						 */
						public MIRHierarchyLevelAssociation mapToMirHierarchyLevelAssociation(MapObject.Progress progress)
							throws MIRException
						{
							if (imvDstMirHirerarchyLevel == null)
							{
								// Search for Hierarchy(Dimension)
								Hierarchy hierarchy = (Hierarchy)searchInPath(new MapObject.MapSearchKey[]{
										new MapObject.MapSearchKeyByClass(Hierarchy.class)});
								
								if (hierarchy != null)
								{
									// Search for Dimension
									Dimension dimension = (Dimension)searchInPath(new MapObject.MapSearchKey[]{
											new MapObject.MapSearchKeyByClass(Dimension.class)});
									
									if (dimension != null)
									{	
										// First search for the equivalent level (L(Levels(Dim(Dimension))))
										Dimension.Level level = (Dimension.Level)dimension.searchInChild(new MapObject.MapSearchKey[]{
										new MapObject.MapSearchKeyByClass(
											Dimension.Level.class)
										,new OwbImpObject.SearchKeyBySrcOwbPhysicalName(getSrcOwbPhysicalName())
										});
								
										// Map the hierarchy and the level
										if (level	!= null)
										{
											// Both the hierarchy and the level are mapped; each
											// call also ensures the MIRDimension exists.
											MIRHierarchy mirHierarchy = hierarchy.mapToMirHirerarchy(progress);
											MIRLevel mirLevel = (MIRLevel)level.mapToMirClassifier(progress);
																				
											if (mirHierarchy != null
												&& mirLevel != null)
											{														
												// Create the hierarchy level association
												imvDstMirHirerarchyLevel = new MIRHierarchyLevelAssociation();
												imvDstMirHirerarchyLevel.setName(imvSrcOwbBusinessName);
												imvDstMirHirerarchyLevel.setPhysicalName(imvSrcOwbPhysicalName);
												imvDstMirHirerarchyLevel.setDescription(imvSrcOwbDescription);
												imvDstMirHirerarchyLevel.setDesignLevel((byte) 0);
												// The position records the level's order inside this
												// hierarchy, independent of the level's order in the
												// dimension.
												imvDstMirHirerarchyLevel.setPosition(imvSrcPosition);
												imvDstMirHirerarchyLevel.addHierarchy(mirHierarchy);
												imvDstMirHirerarchyLevel.addLevel(mirLevel);
												// The first level is the top and the last is the
												// bottom, so a one-level hierarchy registers the
												// same association as both.
												if (imvSrcIsTop)
													mirHierarchy.addTopHierarchyLevelAssociation(imvDstMirHirerarchyLevel);
												if (imvSrcIsBottom)
													mirHierarchy.addBottomHierarchyLevelAssociation(imvDstMirHirerarchyLevel);
												
												progress.imvProgress++;
											}
										}
									}
								}
							}							
							
							return imvDstMirHirerarchyLevel;
						}
					}
					
					/**
					 * Read from DEFAULT_DISPLAY; when true, the hierarchy is also registered as
					 * the dimension's default hierarchy.
					 */
					protected boolean imvSrcIsDefault = false;
					protected MIRHierarchy imvDstMirHierarchy = null;
					
					public Hierarchy(Dimension dimension, OwbEngine engine, String srcOwbPhysicalName) 
							throws MIRException
					{
						super(dimension, engine, srcOwbPhysicalName);
						
						// Read if it's the default hierarchy or not
						String [] defaultHierarchyStr = retrieveOwbProperties("DEFAULT_DISPLAY");
						// The first value of DEFAULT_DISPLAY is converted with
						// Util.OmbBoolToJavaBool.
						imvSrcIsDefault = Util.OmbBoolToJavaBool(defaultHierarchyStr[0]);
						
						// OMBRETRIEVE DIMENSION 'DIMENSION1' HIERARCHY 'HIER1' GET REF LEVELS
						String [] allLevels = imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" 
							+ ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() 
							+ "' HIERARCHY '" 
							+ getSrcOwbPhysicalName()
							+ "' GET REF LEVELS"); 
						
						// Level order follows GET REF LEVELS. Example: YEAR, MONTH, DAY give YEAR
						// position 0 and top, MONTH position 1, and DAY position 2 and bottom.
						for(int i=0; i<allLevels.length; i++)
							addChild(new Level(this, imvOwbEngine, allLevels[i], (short)i, i == 0, i == allLevels.length-1));
					}
					
					public String [] retrieveOwbProperties(String owbProperties) 
							throws MIRException
					{
						return imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" 
							+ ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() 
							+ "' HIERARCHY '" 
							+ getSrcOwbPhysicalName()
							+ "' GET PROPERTIES (" + owbProperties +")");
					}
					
					public boolean mapToMir(MapObject.Progress progress) throws MIRException
					{
						return mapToMirHirerarchy(progress) != null;
					}
					
					/**
					 * Creates the MIRHierarchy once inside the dimension's MIRDimension, using a
					 * unique name, and marks it as default when DEFAULT_DISPLAY was true.
					 */
					public MIRHierarchy mapToMirHirerarchy(MapObject.Progress progress)
						throws MIRException
					{
						if (imvDstMirHierarchy == null)
						{							
							// Search for Dimension
							Dimension dimension = (Dimension)searchInPath(new MapObject.MapSearchKey[]{
									new MapObject.MapSearchKeyByClass(Dimension.class)});
							
							if (dimension != null)
							{									
								// First search for the equivalent dimension (ROOT(Packages(Dimension)))
								MIRDimension mirLogicalDimension = 
										(MIRDimension)dimension.mapToMirClassifier(progress);

								if (mirLogicalDimension != null)
								{														
									// Create the hierarchy
									imvDstMirHierarchy = new MIRHierarchy();
									imvDstMirHierarchy.setName(imvSrcOwbBusinessName);
									imvDstMirHierarchy.setPhysicalName(imvSrcOwbPhysicalName);
									imvDstMirHierarchy.setDescription(imvSrcOwbDescription);
									imvDstMirHierarchy.setDesignLevel((byte) 0);
									mirLogicalDimension.addHierarchyUniqueName(imvDstMirHierarchy	);
									
									// If we have to set it as the default hierarchy
									if (imvSrcIsDefault)
										mirLogicalDimension.addDefaultHierarchy(imvDstMirHierarchy);
									
									progress.imvProgress++;
								}
							}							
						}

						return imvDstMirHierarchy;
					}
				}
				
				// ------------------------------------------------------------------------------------------
				// Dimension
				// ------------------------------------------------------------------------------------------
				
				protected int imvSrcStorageType = smcStorageTypeUndef;
				
				/**
				 * The storage type is read first, then attributes, levels and hierarchies are
				 * built in that order. Level attributes need the storage type, and hierarchies
				 * refer to levels only by name when they map.
				 */
				public Dimension(Model model, OwbEngine engine, String srcOwbPhysicalName) 
						throws MIRException
				{
					super(model, engine, srcOwbPhysicalName);
					
					// Retrieve the storage type
					String [] owbStyorageNames = retrieveOwbProperties("STORAGE");
					String owbStyorageName = owbStyorageNames[0];
					// Example: STORAGE "relational" matches RELATIONAL ignoring case and gives
					// smcStorageTypeRolap. "AW" gives smcStorageTypeMolap, and any other text
					// gives smcStorageTypeUndef.
					imvSrcStorageType =
						(owbStyorageName.compareToIgnoreCase("RELATIONAL") == 0) ?
							smcStorageTypeRolap :
							(owbStyorageName.compareToIgnoreCase("AW") == 0) ? smcStorageTypeMolap : smcStorageTypeUndef;
					
					// Add all attributes
					String [] allAttrs = imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" 
							+ getSrcOwbPhysicalName() 
							+ "' GET DIMENSION_ATTRIBUTES");
					// Dimension attributes are positioned by their index in GET
					// DIMENSION_ATTRIBUTES.
					for(int i=0; i<allAttrs.length; i++)
						addChild(new Attribute(this, imvOwbEngine, allAttrs[i], (short)i));
					
					// Add all levels
					String [] allLevels = imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" 
							+ getSrcOwbPhysicalName() 
							+ "' GET LEVELS");
					for(int i=0; i<allLevels.length; i++)
						addChild(new Level(this, imvOwbEngine, allLevels[i]));
					
					// Add all hierarchy
					String [] allHierarchy = imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" 
							+ getSrcOwbPhysicalName() 
							+ "' GET HIERARCHIES");
					for(int i=0; i<allHierarchy.length; i++)
						addChild(new Hierarchy(this, imvOwbEngine, allHierarchy[i]));
				}
				
				public String [] retrieveOwbProperties(String owbProperties) 
						throws MIRException
				{
					// Query shape: OMBRETRIEVE DIMENSION '<dimension>' GET PROPERTIES (<list>).
					return imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" 
							+ getSrcOwbPhysicalName() 
							+ "' GET PROPERTIES (" + owbProperties +")");
				}

				public int getStorageType()
				{
					return imvSrcStorageType;
				}

				/**
				 * Creates the MIRDimension inside the model's data package once. Levels and
				 * hierarchies are added to it later by their own mapping methods.
				 */
				public MIRClassifier mapToMirClassifier(MapObject.Progress progress) 
						throws MIRException
				{
					// If the classifier has not yet been created
					if (imvDstMirClassifier == null)
					{
						// Search for the PDM(Model) package
						DataStoreModel model = (DataStoreModel)searchInPath(new MapObject.MapSearchKey[]{
								new MapObject.MapSearchKeyByClass(DataStoreModel.class)}); 
					
						if (model != null)
						{
							MIRDataPackage mirPdmPackage = 
									model.mapToMirDataPackage(progress);
						
							if (mirPdmPackage	!= null)
							{							
								// Create the dimension
								imvDstMirClassifier = new MIRDimension();
								imvDstMirClassifier.setName(imvSrcOwbBusinessName);
								imvDstMirClassifier.setPhysicalName(imvSrcOwbPhysicalName);
								imvDstMirClassifier.setDescription(imvSrcOwbDescription);
								imvDstMirClassifier.setDesignLevel((byte) 0);
								mirPdmPackage.addNamespaceElementUniqueName(imvDstMirClassifier);
								
								progress.imvProgress++;
							}
						}
					}
					
					return imvDstMirClassifier;
				}
			}			
			/**
			 * Cube record set: its measures are Field children, and each dimension use is a child
			 * that links the cube to a dimension of the same model.
			 */
			public static class Cube extends Model.RecSet
			{
				public static class Measure extends Model.RecSet.Field
				{
					public Measure(Cube owner, OwbEngine owbEngine, String ombName, short position) throws MIRException
					{
						super(owner, owbEngine, ombName, position);
					}

					@Override
					protected MIRFeature createFeature()
					{
						// Measures become MIRMeasure features of the MIRCube.
						return new MIRMeasure();
					}

					@Override
					public String[] retrieveOwbProperties(String ombProperties) throws MIRException
					{
						// Query shape: OMBRETRIEVE CUBE '<cube>' MEASURE '<measure>' GET
						// PROPERTIES (<list>).
						return imvOwbEngine.execOmbQuery("OMBRETRIEVE CUBE '" + ((OwbImpObject) getOwner()).getSrcOwbPhysicalName() + "' MEASURE '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + ombProperties + ")");
					}

					@Override
					protected String retrieveDataType() throws MIRException
					{
						return retrieveOwbProperties("DATATYPE")[0];
					}

					@Override
					protected String retrieveDefValue() throws MIRException
					{
						return "";
					}

					@Override
					protected String retrieveNotNull() throws MIRException
					{
						return "";
					}
				}

				/**
				 * Dimension use of a cube, mapped to a MIRCubeDimensionAssociation between the
				 * cube's MIRCube and the MIRDimension of the dimension with the same physical name
				 * in the enclosing Model.
				 */
				public static class mapToMirCubeDimensionAssociation extends OwbImpObject
				{
					protected MIRCubeDimensionAssociation imvMirCubeDimensionAssociation = null;

					public mapToMirCubeDimensionAssociation(Cube owner, OwbEngine owbEngine, String ombName) throws MIRException
					{
						super(owner, owbEngine, ombName);
					}

					@Override
					public String[] retrieveOwbProperties(String ombProperties) throws MIRException
					{
						// Query shape: OMBRETRIEVE CUBE '<cube>' DIMENSION_USE '<use>' GET
						// PROPERTIES (<list>).
						return imvOwbEngine.execOmbQuery("OMBRETRIEVE CUBE '" + ((OwbImpObject) getOwner()).getSrcOwbPhysicalName() + "' DIMENSION_USE '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + ombProperties + ")");
					}

					@Override
					public boolean mapToMir(MapObject.Progress progress) throws MIRException
					{
						return mapToCubeDimensionAssociation(progress) != null;
					}

					public MIRCubeDimensionAssociation mapToCubeDimensionAssociation(MapObject.Progress progress) throws MIRException
					{
						if (imvMirCubeDimensionAssociation == null)
						{
							Cube owbCube = (Cube) searchInPath(new MapObject.MapSearchKey[]
							{ new MapObject.MapSearchKeyByClass(Cube.class) });
							if (owbCube != null)
							{
								Model owbModel = (Model) searchInPath(new MapObject.MapSearchKey[]
								{ new MapObject.MapSearchKeyByClass(Model.class) });

								if (owbModel != null)
								{
									// the dimension used by the cube is looked up by its physical name
									Dimension owbDimension = (Dimension) owbModel.searchInChild(new MapObject.MapSearchKey[]
									{ new MapObject.MapSearchKeyByClass(Dimension.class), new SearchKeyBySrcOwbPhysicalName(imvSrcOwbPhysicalName) });

									if (owbDimension != null)
									{
										MIRCube dstMirCube = (MIRCube) owbCube.mapToMirClassifier(progress);
										MIRDimension dstMirDimension = (MIRDimension) owbDimension.mapToMirClassifier(progress);

										// The association is created only when both the cube and
										// the dimension mapped.
										if (dstMirCube != null && dstMirDimension != null)
										{
											imvMirCubeDimensionAssociation = new MIRCubeDimensionAssociation();
											imvMirCubeDimensionAssociation.setName(imvSrcOwbBusinessName);
											imvMirCubeDimensionAssociation.setPhysicalName(imvSrcOwbPhysicalName);
											imvMirCubeDimensionAssociation.setDescription(imvSrcOwbDescription);
											imvMirCubeDimensionAssociation.setDesignLevel((byte) 0);
											imvMirCubeDimensionAssociation.addCube(dstMirCube);
											imvMirCubeDimensionAssociation.addDimension(dstMirDimension);

											progress.imvProgress++;
										}
									}
								}
							}
						}

						return imvMirCubeDimensionAssociation;
					}
				}

				public Cube(Model owner, OwbEngine owbEngine, String ombName) throws MIRException
				{
					super(owner, owbEngine, ombName);

					// Measures are positioned by their index in GET MEASURES.
					String[] ombMeasures = imvOwbEngine.execOmbQuery("OMBRETRIEVE CUBE '" + getSrcOwbPhysicalName() + "' GET MEASURES");
					for (int i = 0; i < ombMeasures.length; i++)
						this.addChild(new Measure(this, imvOwbEngine, ombMeasures[i], (short) i));

					// Each name returned by GET DIMENSION_USES becomes an association child
					// carrying that name.
					String[] ombDimensions = imvOwbEngine.execOmbQuery("OMBRETRIEVE CUBE '" + getSrcOwbPhysicalName() + "' GET DIMENSION_USES");
					for (int i = 0; i < ombDimensions.length; i++)
						this.addChild(new mapToMirCubeDimensionAssociation(this, imvOwbEngine, ombDimensions[i]));
				}

				@Override
				public String[] retrieveOwbProperties(String ombProperties) throws MIRException
				{
					return imvOwbEngine.execOmbQuery("OMBRETRIEVE CUBE '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + ombProperties + ")");
				}

				@Override
				public MIRClassifier mapToMirClassifier(MapObject.Progress progress) throws MIRException
				{
					if (imvDstMirClassifier == null)
					{
						DataStoreModel owbDataStore = (DataStoreModel) searchInPath(new MapObject.MapSearchKey[]
						{ new MapObject.MapSearchKeyByClass(DataStoreModel.class) });

						if (owbDataStore != null)
						{
							MIRDataPackage dstMirDataPackage = owbDataStore.mapToMirDataPackage(progress);
							if (dstMirDataPackage != null)
							{
								// The cube is added to the data package by unique name, like the
								// other record set classes.
								imvDstMirClassifier = new MIRCube();
								imvDstMirClassifier.setName(imvSrcOwbBusinessName);
								imvDstMirClassifier.setPhysicalName(imvSrcOwbPhysicalName);
								imvDstMirClassifier.setDescription(imvSrcOwbDescription);
								imvDstMirClassifier.setDesignLevel((byte) 0);

								dstMirDataPackage.addNamespaceElementUniqueName(imvDstMirClassifier);

								progress.imvProgress++;
							}
						}
					}

					return imvDstMirClassifier;
				}
			}

			/**
			 * systemName becomes the physical name and the schema name; physicalName becomes the
			 * model path id. OMBLIST TABLES runs in the current OMB context, so the caller must
			 * already have changed into the module.
			 */
			public DataStoreModel(Folder owner, OwbEngine owbEngine, String systemName, String physicalName, String systemType) throws MIRException
			{
				super(owner, owbEngine, systemName, physicalName);
				imvSrcSystemType = systemType;
				imvSrcSchemaName = systemName;

				// the model keeps the most recent update timestamp of its tables
				String[] ombTables = imvOwbEngine.execOmbQuery("OMBLIST TABLES");
				// Example of the rule stated above: a model still at the epoch with tables stamped
				// t1 and a later t2 ends the loop holding t2.
				for (int i = 0; i < ombTables.length; i++)
				{
					Table ombTable = new Table(this, imvOwbEngine, ombTables[i]);
					if (ombTable.getSrcUpdateTimestamp().get().compareTo(imvSrcUpdateTimestamp.get()) > 0)
						imvSrcUpdateTimestamp = ombTable.getSrcUpdateTimestamp();
					this.addChild(new Table(this, imvOwbEngine, ombTables[i]));
				}

			}

			@Override
			public String[] retrieveOwbProperties(String ombProperties) throws MIRException
			{
				// A data store model has no OWB object of its own, so property queries return two
				// empty strings without asking OMB.
				return new String[]
				{ "", "" };
			}

			@Override
			protected MIRContent createMirContent()
			{
				// Data store models live in a MIRStoreContent.
				return new MIRStoreContent();
			}

			@Override
			protected MIRModel createMirModel()
			{
				// The store model created here receives the data store version and the data
				// package.
				return new MIRStoreModel();
			}

			abstract protected MIRDataPackage createMirDataPackage();

			/**
			 * After the base creates the store model, it is tagged with the known OWB import
			 * version closest to the system type. Example: "ORACLE" is looked up with version
			 * 0.0.0 and the closest known version is set.
			 */
			@Override
			public MIRModel mapToMirModel(MapObject.Progress progress) throws MIRException
			{
				if (imvDstMirModel == null)
				{
					MIRStoreModel mirDataStore = (MIRStoreModel) super.mapToMirModel(progress);
					if (mirDataStore != null)
					{
						// The version numbers are all 0, so only the system type steers the
						// closest-version search.
						MIRDataStoreVersion dstMirDataStoreVersion = MIRDataTypeConverter.findClosestImportVersion(new MIRDataStoreVersion(imvSrcSystemType, 0, 0, 0), "OWB");
						MIRDataTypeLib.setDataStore(imvDstMirModel, dstMirDataStoreVersion);
						progress.imvProgress++;
					}
				}

				return imvDstMirModel;
			}

			/**
			 * One data package per model, named after the schema. Its class comes from the
			 * subclass: a database schema or a file directory. Every record set class of the model
			 * is added to it.
			 */
			public MIRDataPackage mapToMirDataPackage(MapObject.Progress progress) throws MIRException
			{
				if (imvDstMirDataPackage == null)
				{
					MIRModel mirdataStore = mapToMirModel(progress);
					if (mirdataStore != null)
					{
						imvDstMirDataPackage = createMirDataPackage();
						imvDstMirDataPackage.setName(imvSrcSchemaName);
						((MIRStoreModel) mirdataStore).addDataPackage(imvDstMirDataPackage);

						progress.imvProgress++;
					}
				}

				return imvDstMirDataPackage;
			}
		}

		public static class RelationalDataStoreModel extends DataStoreModel
		{
			public RelationalDataStoreModel(Folder owner, OwbEngine owbEngine, String systemName, String schemaName, String systemType) throws MIRException
			{
				// The schema name argument becomes the model path id in DataStoreModel.
				super(owner, owbEngine, systemName, schemaName, systemType);
			}

			@Override
			protected MIRDataPackage createMirDataPackage()
			{
				// Relational modules get a MIRDatabaseSchema as their data package.
				return new MIRDatabaseSchema();
			}
		}

		public static class FileDataStoreModel extends DataStoreModel
		{
			public FileDataStoreModel(Folder owner, OwbEngine owbEngine, String systemName, String diirectoryName, String systemType) throws MIRException
			{
				super(owner, owbEngine, systemName, diirectoryName, systemType);
			}

			@Override
			protected MIRDataPackage createMirDataPackage()
			{
				// File modules get a MIRFileDirectory as their data package.
				return new MIRFileDirectory();
			}
		}
		/**
		 * OWB mapping imported as a DI model. Each operator becomes a MIR transformation whose
		 * groups become data sets, and each attribute-level connection becomes a feature map from
		 * a source attribute to a destination attribute.
		 */
		public static class MappingModel extends Model {
			/**
			 * Mapping operator mapped to one MIR transformation in the mapping's DI model. Its
			 * groups, built by the subclass constructors, become the transformation's data sets
			 * through addMirDataSetToMirTransformation.
			 */
			public abstract static class Operator extends OwbImpObject
			{
				/**
				 * Operator group mapped to a transformation data set, or a connection data set in
				 * some subclasses, together with the classifier map that feeds it. Subclasses pick
				 * the attribute class, the data set class and how the set is attached to the
				 * transformation.
				 */
				public abstract static class Group extends Model.RecSet
				{
					/**
					 * Classifier map whose destination is this group's data set. Depending on the
					 * group kind it is registered with the DI model or with the transformation.
					 */
					protected MIRClassifierMap imvDstMirClassifierMap;

					/**
					 * Group attribute mapped to a transformation data attribute, plus one feature
					 * map that collects every source or control feature feeding it.
					 */
					public abstract static class Attribute extends Model.RecSet.Field
					{
						/**
						 * Constructor for synthetic attributes such as conditions. Names and
						 * operation are given directly; only the binding column is queried, and it
						 * comes back empty when the query fails.
						 */
						public Attribute(Group pParent, OwbEngine pOwbEngine, String pSrcOwbBusinessName, String pSrcOperation) throws MIRException
						{
							super(pParent, pOwbEngine );
							imvSrcOwbBusinessName = pSrcOwbBusinessName;
							imvSrcOwbPhysicalName = pSrcOwbBusinessName;
							imvSrcOperation = pSrcOperation;
							imvSrcBoundObjectName = retrieveOwbProperty("BINDING_COLUMN_NAME");
						}

						/**
						 * Constructor for real OWB attributes. The EXPRESSION property becomes the
						 * operation, and BINDING_COLUMN_NAME the bound column.
						 */
						public Attribute(Group pParent, OwbEngine pOwbEngine, String pSrcOwbPhysicalName, short pSrcOwbIndex ) throws MIRException
						{
							super(pParent, pOwbEngine, pSrcOwbPhysicalName, pSrcOwbIndex );
							String[] info = retrieveOwbProperties("EXPRESSION");
							if(info!= null && info.length > 0) imvSrcOperation = info[0];
							imvSrcBoundObjectName = retrieveOwbProperty("BINDING_COLUMN_NAME");
						}

						/**
						 * Roles read from ATTRIBUTE_ROLE by data access input attributes; every
						 * other attribute keeps earUndefined.
						 */
						public enum eAttributeRole {
							earUndefined,              // undefined
							earLookupActiveDate,       // lookup effective/active date
							earMeasure,                // measure
							earSurrogateKey,           // surrogate key
							earNaturalKey,             // Natural key
							earParentNaturalKey,       // Parent Natural key
							earParentSurrogateKey,     // Parent Surrogate key
							earParentNaturalSurrogateKey, // Parent Natural&Surrogate key
							earPrevValue               // previous value
						}

						@Override
						public boolean compare(MapSearchKey pKey)
						{
							// An attribute matches a role key when its role equals the key's role
							// and imvCompare is true, or differs and imvCompare is false.
							if(pKey instanceof SearchKeyByAttributeRole)
								return ( (SearchKeyByAttributeRole)pKey ).imvAttributeRole == imvSrcAttributeRole
								== pKey.imvCompare;
							return super.compare(pKey);
						}

						/**
						 * Operation text that ends up on the attribute's feature map, such as an
						 * expression or a condition.
						 */
						protected String         imvSrcOperation;
						/**
						 * Binding column name. When set, insert statements use it as the column
						 * name in place of the attribute name.
						 */
						protected String         imvSrcBoundObjectName = "";
						/**
						 * Public because writer groups and cube groups read and compare it
						 * directly when they build statements and lookups.
						 */
						public eAttributeRole    imvSrcAttributeRole = eAttributeRole.earUndefined;
						public String            imvSrcAttributeRoleStr = "";
						/**
						 * HISTORY_ATTRIBUTE value. When non-empty, makeInsertStatement adds it as
						 * an extra column that repeats this attribute's value.
						 */
						protected String         imvSrcHistoryAttribute = "";

						/**
						 * Feature map whose destination is this attribute's feature. bindSrcField
						 * and mapToMirFeatureMap both fill this field.
						 */
						protected MIRFeatureMap imvDstMirFeatureMap;

						@Override
						public String[] retrieveOwbProperties(String propertyName) throws MIRException
						{
							// A MIRException, or an owner chain shorter than group, operator and
							// mapping, gives an empty array. The mapping is the owner's owner's
							// owner, the operator is the owner's owner, and the group is the
							// owner.
							try
							{
								if(imvOwbEngine != null &&
										getOwner() != null && getOwner().getOwner() != null &&
										getOwner().getOwner().getOwner() != null)
								{
									return imvOwbEngine.execOmbQuery(
											"OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner().getOwner().getOwner()).getSrcOwbPhysicalName() + "' " +
													"OPERATOR '" + ((OwbImpObject)getOwner().getOwner()).getSrcOwbPhysicalName() + "' " +
													"GROUP '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' " +
													"ATTRIBUTE '" + getSrcOwbPhysicalName() + "' " +
													"GET PROPERTIES (" + propertyName + ")"
											);
								}
							}
							catch(MIRException e){}
							return new String[0];
						}

						public String retrieveOwbProperty(String propertyName) throws MIRException
						{
							// Returns the first value, or an empty string when nothing came back.
							final String[] values = retrieveOwbProperties(propertyName);
							String result = "";
							if ( values.length > 0 ) result = values[0];
							return result;
						}

						@Override
						protected String retrieveDataType() throws MIRException
						{
							// A data type that cannot be read, or an empty answer, defaults to
							// VARCHAR2.
							try
							{
								final String[] types = retrieveOwbProperties("DATATYPE");
								return types.length > 0 ? types[0] : "VARCHAR2";
							}
							catch(MIRException e){ return "VARCHAR2"; }
						}

						@Override
						protected MIRFeature createFeature()
						{
							// Operator attributes become transformation data attributes; some
							// subclasses switch to conditions or connection attributes.
							return new MIRTransformationDataAttribute();
						}

						@Override
						protected String retrieveDefValue() throws MIRException
						{
							// Operator attributes have no default value or NOT NULL property, so
							// both methods return empty strings without querying.
							return "";
						}

						@Override
						protected String retrieveNotNull() throws MIRException
						{
							return "";
						}

						/**
						 * Connects pSrcField in group A to this attribute in group B. One feature
						 * map per destination attribute collects every source: a data source, or a
						 * control source when pControlFlag is set. Group A's classifier is added
						 * to B's classifier map in the same role. Each addition happens only when
						 * it is absent, and each one raises the progress counter.
						 */
						public MIRFeatureMap bindSrcField(Model.RecSet.Field pSrcField, String pOperationName, boolean pControlFlag, MapObject.Progress pProgress) throws MIRException
						{
							// Both groups are found by climbing from the two attributes, so the
							// source field may belong to any operator of the mapping.
							Group lAGroup = (Group) pSrcField.searchInPath( new MapObject.MapSearchKey[] { 
									new MapObject.MapSearchKeyByClass(Group.class) } );
							Group lBGroup = (Group)searchInPath( new MapObject.MapSearchKey[] {
									new MapObject.MapSearchKeyByClass(Group.class) } );

							if(lAGroup!=null && lBGroup != null)
							{
								MIRClassifier lAMirClassifier = lAGroup.mapToMirClassifier(pProgress);
								MIRClassifier lBMirClassifier = lBGroup.mapToMirClassifier(pProgress);
								// Group B's classifier map is created or reused here, which also
								// maps B's data set and its transformation.
								MIRClassifierMap lMirClassifierMap= lBGroup.mapToMirClassifierMap(pProgress);

								if(lAMirClassifier != null && lBMirClassifier != null && lMirClassifierMap != null )
								{
									// Example name: groups IN1 and OUT1 give "IN1 --> OUT1". Every
									// binding overwrites the name.
									lMirClassifierMap.setName(lAGroup.getSrcOwbPhysicalName() + " --> " +  lBGroup.getSrcOwbPhysicalName());
									MIRFeature lAMirFeature = pSrcField.mapToMirFeature(pProgress);
									MIRFeature lBMirFeature = mapToMirFeature(pProgress);
									if(lAMirFeature != null && lBMirFeature != null )
									{
										if(imvDstMirFeatureMap == null) 
										{ 
											imvDstMirFeatureMap = new MIRFeatureMap(); 
											pProgress.imvProgress++; 
										}
										if(imvDstMirFeatureMap != null)
										{
											// When the feature map already belongs to a classifier
											// map, that map and its destination classifier replace
											// the ones computed above.
											if(imvDstMirFeatureMap.getClassifierMap() != null) 
											{
												lMirClassifierMap = imvDstMirFeatureMap.getClassifierMap();
												if(lMirClassifierMap.getDestinationClassifier() != null) 
													lBMirClassifier = lMirClassifierMap.getDestinationClassifier();
											}
											// Example: IN1.A bound to OUT1.X in classifier OUT1
											// gives "IN1.A --> OUT1.X[OUT1]". The name reflects
											// the most recent binding.
											imvDstMirFeatureMap.setName(
													lAGroup.getSrcOwbPhysicalName() + "." +			pSrcField.getSrcOwbPhysicalName() + " --> " +
													lBGroup.getSrcOwbPhysicalName() + "." + getSrcOwbPhysicalName() +
													"[" + lBMirClassifier.getName() + "]" );

											// Operations accumulate separated by ";", and one
											// already contained as a substring is skipped.
											// Example: "UPPER", then "TRIM", gives "UPPER;TRIM".
											if(pOperationName.length() > 0 &&
													imvDstMirFeatureMap.getOperation().indexOf(pOperationName)==-1)
											{
												imvDstMirFeatureMap.setOperation(imvDstMirFeatureMap.getOperation().length()>0 ?
														imvDstMirFeatureMap.getOperation() + ";" + pOperationName : pOperationName );
												pProgress.imvProgress++;
											}
											// The destination is compared by identity, so a
											// feature map already pointing at this feature is left
											// as it is.
											if(imvDstMirFeatureMap.getDestinationFeature() != lBMirFeature)
											{
												imvDstMirFeatureMap.addDestinationFeature(lBMirFeature);
												pProgress.imvProgress++;
											}
											// Control bindings feed conditions, such as parent
											// keys of cube levels; data bindings feed values.
											if(pControlFlag)
											{
												if(!imvDstMirFeatureMap.containsControlFeature(lAMirFeature))
												{ imvDstMirFeatureMap.addControlFeature( lAMirFeature );
												pProgress.imvProgress++;
												}
											}
											else
											{
												if(!imvDstMirFeatureMap.containsSourceFeature(lAMirFeature))
												{ imvDstMirFeatureMap.addSourceFeature( lAMirFeature );
												pProgress.imvProgress++;
												}
											}
											// The destination classifier is set only when it
											// differs, so the map keeps one destination.
											if(lMirClassifierMap.getDestinationClassifier() != lBMirClassifier)
											{
												lMirClassifierMap.addDestinationClassifier(lBMirClassifier );
												pProgress.imvProgress++;
											}

											// The classifier-level role mirrors the feature-level
											// role chosen above.
											if(pControlFlag)
											{
												if(!lMirClassifierMap.containsControlClassifier(lAMirClassifier))
												{ lMirClassifierMap.addControlClassifier(lAMirClassifier);
												pProgress.imvProgress++;
												}
											}
											else
											{
												if(!lMirClassifierMap.containsSourceClassifier(lAMirClassifier))
												{ lMirClassifierMap.addSourceClassifier(lAMirClassifier);
												pProgress.imvProgress++;
												}
											}
											// The feature map is attached to the classifier map
											// last, once its sources and destination are set.
											if(lMirClassifierMap.containsFeatureMap(imvDstMirFeatureMap)==false)
											{ lMirClassifierMap.addFeatureMap(imvDstMirFeatureMap);
											pProgress.imvProgress++;
											}
										} // additions to MIR
									}
								}
							}
							return imvDstMirFeatureMap;
						}

						@Override
						public MIRFeature mapToMirFeature(MapObject.Progress pProgress) throws MIRException
						{
							// PREV_VALUE attributes get no MIR feature and return the cached
							// value, normally null. For other roles the base creates the feature
							// and records the role as a comment, e.g. "MEASURE" followed by
							// ":earMeasure".
							if(imvDstMirFeature == null)
							{
								if(imvSrcAttributeRole != eAttributeRole.earPrevValue )
								{
									MIRFeature lMirFeature = super.mapToMirFeature(pProgress);
									// The comment is set only on the call that creates the
									// feature; later calls return the cached feature without it
									// being set again.
									lMirFeature.setComment("\"" + imvSrcAttributeRoleStr + "\":" + imvSrcAttributeRole.toString() );
									return lMirFeature;
								}
							}
							return imvDstMirFeature;
						}

						/**
						 * Ensures a feature map targets this attribute inside its group's
						 * classifier map. A map already targeting the feature is reused; otherwise
						 * a new one carries imvSrcOperation as its operation.
						 */
						public MIRFeatureMap mapToMirFeatureMap(MapObject.Progress pProgress) throws MIRException
						{
							if(imvDstMirFeatureMap == null)
							{
								Group lGroup = (Group)searchInPath(new MapSearchKey[]{new MapSearchKeyByClass(Group.class)});

								if(lGroup != null)
								{
									MIRClassifierMap lClassifierMap = lGroup.mapToMirClassifierMap(pProgress);
									if(lClassifierMap != null)
									{
										MIRFeature lMirFeature = mapToMirFeature(pProgress);
										if(lMirFeature != null )
										{
											// A map reached through the feature is reused, for
											// example one that bindSrcField created for the same
											// feature.
											imvDstMirFeatureMap = 
													(MIRFeatureMap)lMirFeature.getDestinationOfFeatureMap();
											if(imvDstMirFeatureMap == null)
											{ imvDstMirFeatureMap = new MIRFeatureMap(); 
											// Only a newly created map gets the operation; a
											// reused map keeps its accumulated operation.
											imvDstMirFeatureMap.setOperation(imvSrcOperation); 
											}
											if(imvDstMirFeatureMap.getDestinationFeature() != lMirFeature)
											{ imvDstMirFeatureMap.addDestinationFeature(lMirFeature); 
											pProgress.imvProgress++; 
											}
											if(lClassifierMap.containsFeatureMap(imvDstMirFeatureMap)==false)
											{ lClassifierMap.addFeatureMap(imvDstMirFeatureMap); 
											pProgress.imvProgress++; 
											}

											// The counter is raised once more whenever the feature
											// existed, on top of the increments for each addition.
											pProgress.imvProgress++;
										}
									}
								}
							}
							return imvDstMirFeatureMap;
						}

						@Override
						public boolean mapToMir(MapObject.Progress pProgress) throws MIRException
						{
							// Maps the feature through the base Field logic first, then requires
							// the feature map as well.
							return super.mapToMir(pProgress) &&
									mapToMirFeatureMap(pProgress) != null;
						}
					}

					/**
					 * Synthetic attribute that carries an operator's condition text (join, filter,
					 * lookup, group by or order by) as its operation. It is mapped to a
					 * MIRCondition.
					 */
					public static class Condition extends Attribute
					{
						public Condition(Group pParent, OwbEngine pOwbEngine, String pSrcOwbPhysicalName, String pSrcOperation) throws MIRException
						{
							super(pParent, pOwbEngine, pSrcOwbPhysicalName, pSrcOperation );
						}

						@Override
						protected MIRFeature createFeature()
						{
							// Conditions become MIRCondition features of the group's data set.
							return new MIRCondition();
						}
					}

					public Group(Operator pParent, OwbEngine pOwbEngine ) throws MIRException
					{
						// Constructor for groups that have no OWB group, such as the synthetic
						// writer outputs. No attributes are read.
						super(pParent, pOwbEngine );
					}

					public Group(Operator pParent, OwbEngine pOwbEngine, String pSrcOwbPhysicalName, String pSrcOwbType ) throws MIRException
					{
						// Reads the group's attributes. createAttribute is called from inside this
						// constructor, so subclasses return their own attribute type. The owner
						// here is the operator, and its owner is the mapping.
						super( pParent, pOwbEngine, pSrcOwbPhysicalName );

						{
							String[] lAttrArray = imvOwbEngine.execOmbQuery(
									"OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner().getOwner()).getSrcOwbPhysicalName() + "' " +
									"OPERATOR '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' " +
									"GROUP '" + getSrcOwbPhysicalName() + "' GET ATTRIBUTES");
							for(int i=0;i<lAttrArray.length;i++)
							{
								// Attribute positions are their indexes in the GET ATTRIBUTES
								// answer.
								addChild(createAttribute(imvOwbEngine, lAttrArray[i], (short)i ) );
							}
						}
					}


					@Override
					public String[] retrieveOwbProperties(String propertyName) throws MIRException
					{
						// Query shape: OMBRETRIEVE MAPPING '<mapping>' OPERATOR '<operator>' GROUP
						// '<group>' GET PROPERTIES (<list>).
						return imvOwbEngine.execOmbQuery(
								"OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner().getOwner()).getSrcOwbPhysicalName() + "' " +
										"OPERATOR '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' " +
										"GROUP '" + getSrcOwbPhysicalName() + "' " +
										"GET PROPERTIES (" + propertyName + ")"
								);
					}

					public String retrieveOwbProperty(String propertyName) throws MIRException
					{
						final String[] values = retrieveOwbProperties(propertyName);
						// Returns the first value, or an empty string when nothing came back.
						if ( values.length > 0 ) return values[0];
						else return "";
					}

					protected abstract Attribute createAttribute(OwbEngine pOwbEngine, String pName, short pId) throws MIRException;

					/**
					 * Transformation data set by default; writer outputs, connected groups and
					 * pluggable groups return connection data sets.
					 */
					protected MIRClassifier createDataSet()
					{
						return new MIRTransformationDataSet();
					}

					/**
					 * Subclasses choose the role of the data set in their transformation: input,
					 * output, left, right, control, data or connection.
					 */
					public abstract void addMirDataSetToMirTransformation(MIRClassifier pMirDataSet, MIRTransformation pMirTransformation);

					@Override
					public MIRClassifier mapToMirClassifier(MapObject.Progress pProgress) throws MIRException
					{
						if ( imvDstMirClassifier == null )
						{
							final Operator op = (Operator)searchInPath( new MapSearchKey[] { new MapSearchKeyByClass(Operator.class) } );

							if ( op != null )
							{
								final MIRTransformation tr = op.mapToTransformation(pProgress);

								if ( tr != null )
								{
									imvDstMirClassifier = createDataSet();
									imvDstMirClassifier.setName(imvSrcOwbBusinessName);
									imvDstMirClassifier.setPhysicalName(imvSrcOwbPhysicalName);
									imvDstMirClassifier.setDescription(imvSrcOwbDescription);
									imvDstMirClassifier.setDesignLevel((byte)0);
									addMirDataSetToMirTransformation(imvDstMirClassifier, tr);
									pProgress.imvProgress++;
								}
							}
						}
						return imvDstMirClassifier;
					}


					/**
					 * Returns the classifier map feeding this group's data set. A map that already
					 * targets the data set is reused; otherwise a new one is created and
					 * registered through addClassifierMap. Either way, its operation is set from
					 * makeOperation.
					 */
					public MIRClassifierMap mapToMirClassifierMap(MapObject.Progress pProgress) throws MIRException
					{
						if ( imvDstMirClassifierMap == null )
						{
							final MIRClassifier ds = mapToMirClassifier(pProgress);

							if ( ds != null )
							{
								// A map may already exist here, for example one that bindSrcField
								// reached through the data set.
								imvDstMirClassifierMap = (MIRClassifierMap)ds.getDestinationOfClassifierMap();

								if(imvDstMirClassifierMap == null  )
								{
									imvDstMirClassifierMap = new MIRClassifierMap();
									imvDstMirClassifierMap.addDestinationClassifier( ds );
									// addClassifierMap decides where the new map is registered:
									// the DI model for input groups, and the transformation for
									// output groups and lookup data groups.
									addClassifierMap( imvDstMirClassifierMap, pProgress);
								}

								// Subclasses supply the operation: a SELECT or INSERT statement,
								// or a file path. The default is an empty string.
								imvDstMirClassifierMap.setOperation( makeOperation( pProgress ) );
								pProgress.imvProgress++;
							}
						}
						return imvDstMirClassifierMap;
					}

					public abstract void addClassifierMap(MIRClassifierMap pMirClassifierMap, MapObject.Progress pProgress) throws MIRException;

					public String makeOperation(MapObject.Progress pProgress )
					{
						return "";
					}

					/**
					 * Builds a SELECT over the attribute children in child order. Example:
					 * attributes ID and NAME with source EMP give "SELECT ID,NAME FROM EMP".
					 */
					public String makeSelectStatement(String pSource )
					{
						String lResult = "SELECT ";
						ArrayList<MapObject> chld = selectInChild( new ArrayList<MapObject>(),
								new MapSearchKey[] { new MapSearchKeyByClass(Attribute.class) } );
						for ( int i=0 ; i< chld.size() ; i++ )
						{
							Attribute a = (Attribute)chld.get(i);
							lResult += (i!=0 ? "," : "") + a.imvSrcOwbPhysicalName;
						}
						lResult +=" FROM " + pSource;
						return lResult;
					}

					/**
					 * Builds an INSERT from the attribute children, skipping PREV_VALUE and
					 * PARENT_NATURAL_KEY roles. Columns use the binding column name when one is
					 * set. Example: ID as surrogate key and NAME with history attribute NAME_HIST
					 * into T give "INSERT INTO T(ID,NAME,NAME_HIST) VALUES (ID,NAME,NAME)".
					 */
					public String makeInsertStatement(String pTarget )
					{
						String lResult = "INSERT INTO "+ pTarget + "(";
						ArrayList<MapObject> chld = selectInChild( new ArrayList<MapObject>(), new MapSearchKey[] {
								new MapSearchKeyByClass(Attribute.class) } );
						for ( int i=0 ; i< chld.size() ; i++ )
						{
							Attribute a = (Attribute)chld.get(i);
							if(a.imvSrcAttributeRole != Attribute.eAttributeRole.earPrevValue &&
							  a.imvSrcAttributeRole != Attribute.eAttributeRole.earParentNaturalKey)
							{
								// A trailing "(" means nothing has been written yet, so no comma
								// is added before the first column.
								lResult += (lResult.endsWith("(") ? "" : ",") + (a.imvSrcBoundObjectName.isEmpty() ?
									a.imvSrcOwbPhysicalName : a.imvSrcBoundObjectName);
								if(! a.imvSrcHistoryAttribute.isEmpty())
								{
									// a column name was just written, so a separator is always needed
									lResult += "," + a.imvSrcHistoryAttribute;
								}
							}
						}
						lResult +=") VALUES (";
						for ( int i=0 ; i< chld.size() ; i++ )
						{
							Attribute a = (Attribute)chld.get(i);
							if(a.imvSrcAttributeRole != Attribute.eAttributeRole.earPrevValue &&
							 a.imvSrcAttributeRole != Attribute.eAttributeRole.earParentNaturalKey)
							{
								// Surrogate keys add one value and never a history value; other
								// attributes repeat their name for the history column.
								if(a.imvSrcAttributeRole != Attribute.eAttributeRole.earSurrogateKey)
								{
									lResult += (lResult.endsWith("(") ? "" : ",") + a.imvSrcOwbPhysicalName;
									if(! a.imvSrcHistoryAttribute.isEmpty())
									{
										lResult += "," + a.imvSrcOwbPhysicalName;
									}
								}
								else
								{
									lResult += (lResult.endsWith("(") ? "" : ",") + a.imvSrcOwbPhysicalName;
								}
							}
						}
						lResult +=")";
						return lResult;
					}
				}

				/**
				 * Input group: its classifier map is registered in the mapping's DI model instead
				 * of in the transformation.
				 */
				public abstract static class InGroup extends Group
				{
					public abstract static class Attribute extends Group.Attribute
					{
						public Attribute(Group pParent, OwbEngine pOwbEngine, String pSrcOwbBusinessName, String pSrcOperation) throws MIRException
						{
							super( pParent, pOwbEngine, pSrcOwbBusinessName, pSrcOperation );
						}

						public Attribute(Group pParent, OwbEngine pOwbEngine, String pSrcOwbPhysicalName, short pSrcOwbIndex ) throws MIRException
						{
							super( pParent, pOwbEngine, pSrcOwbPhysicalName, pSrcOwbIndex );
						}

						@Override
						public boolean mapToMir(MapObject.Progress pProgress) throws MIRException
						{
							// An input attribute counts as mapped only when both its feature and
							// its feature map exist.
							return super.mapToMir(pProgress) &&
									mapToMirFeatureMap(pProgress) != null;
						}
					}

					public InGroup(Operator pParent, OwbEngine pOwbEngine ) throws MIRException
					{
						super(pParent, pOwbEngine );
					}

					public InGroup(Operator pParent, OwbEngine pOwbEngine, String pSrcOwbPhysicalName, String pSrcOwbType ) throws MIRException
					{
						super( pParent, pOwbEngine, pSrcOwbPhysicalName, pSrcOwbType );
					}

					@Override
					public void addClassifierMap(MIRClassifierMap pMirClassifierMap, MapObject.Progress pProgress) throws MIRException
					{
						// The map is added to the DI model of the nearest MappingModel ancestor;
						// nothing is registered while that model cannot be mapped.
						MappingModel os = (MappingModel)searchInPath( new MapSearchKey[] { 
								new MapSearchKeyByClass(MappingModel.class) } );
						if ( os != null )
						{
							MIRModel lMirModel = os.mapToMirModel(pProgress);
							if ( lMirModel != null )
							{
								((MIRDiModel)lMirModel).addClassifierMap( pMirClassifierMap );
							}
						}
					}
				}

        /**
         * Output group: its classifier map belongs to the operator's transformation and takes all
         * the operator's input groups as sources.
         */
        public abstract static class OutGroup extends Group
        {

          public abstract static class Attribute extends Group.Attribute
          {
            public Attribute(Group agroup, OwbEngine aengine, String aname, String aparam) throws MIRException
            {
              super(agroup, aengine, aname, aparam);
            }
            public Attribute(Group agroup, OwbEngine aengine, String aname, short adataType) throws MIRException
            {
              super(agroup, aengine, aname, adataType);
            }

            public boolean mapToMir(Progress prog) throws MIRException
            {
              // Output attributes also need both the feature and the feature map to count as
              // mapped.
              return super.mapToMir(prog) && mapToMirFeatureMap(prog)!=null;
            }
          }

          public OutGroup(Operator aparent, OwbEngine aengine) throws MIRException
          { super(aparent, aengine); }
          public OutGroup(Operator aparent, OwbEngine aengine, String adsName, String alocName) throws MIRException
          { super(aparent, aengine, adsName, alocName); }

          /**
           * Requires the operator's transformation before it creates the map. Then each InGroup of
           * the same operator becomes a source classifier of this output map, so the
           * transformation reads from all its inputs.
           */
          public MIRClassifierMap mapToMirClassifierMap(Progress prog) throws MIRException
          {
            if (imvDstMirClassifierMap != null)
              return imvDstMirClassifierMap;

            // search for transformation object to which MIR classifier should be added
            Operator operator = (Operator) searchInPath(
              new MapSearchKey[] { new MapSearchKeyByClass(Operator.class) });
            // Without an operator or its transformation, null is returned and nothing is cached.
            if (operator == null || operator.mapToTransformation(prog) == null)
              return null;

            imvDstMirClassifierMap = super.mapToMirClassifierMap(prog);
            if (imvDstMirClassifierMap != null)
            {
              // retrieve and recursively push down input groups
              ArrayList igList = operator.selectInChild(new ArrayList(), 
                new MapSearchKey[] { new MapSearchKeyByClass(InGroup.class) });
              // The index is advanced inside the body, when the group is fetched.
              for (int ix = 0; ix < igList.size(); )
              {
                MIRClassifier srcClsf = ((InGroup) igList.get(ix++)).mapToMirClassifier(prog);
                if (srcClsf != null && !imvDstMirClassifierMap.containsSourceClassifier(srcClsf))
                {
                  // force pushing source classifier on target transformation
                  imvDstMirClassifierMap.addSourceClassifier(srcClsf);
                  prog.imvProgress++;
                } 
              }
            }
            return imvDstMirClassifierMap;
          }

          /**
           * imvDstMirClassifierMap already holds the map passed in, because
           * Group.mapToMirClassifierMap assigns the field before it calls this method.
           */
          public void addClassifierMap(MIRClassifierMap dstMirClassMap, Progress prog) throws MIRException
          {
            // search for transformation object to which classifier map should be added
            Operator operator = (Operator) searchInPath(
              new MapSearchKey[] { new MapSearchKeyByClass(Operator.class) });
            if (operator != null)
            {
              MIRTransformation dstMirTransf = operator.mapToTransformation(prog);
              // The map is added only once per transformation.
              if (dstMirTransf != null && !dstMirTransf.containsClassifierMap(imvDstMirClassifierMap))
              {
                dstMirTransf.addClassifierMap(imvDstMirClassifierMap);
                prog.imvProgress++;
              }
            }
          }
        }

        /**
         * Transformation created by mapToTransformation; the subclasses' overrides assign this
         * same field.
         */
        protected MIRTransformation imvDstMirTransformation = null;

        public Operator(MappingModel aparent, OwbEngine aengine, String aname) throws MIRException
        { super(aparent, aengine, aname); }

        public boolean mapToMir(Progress prog) throws MIRException
        { return mapToTransformation(prog) != null; }

        /**
         * Subclasses pick the MIR transformation class: reader, writer, expression, aggregation,
         * lookup, filter, join, sequence, sort, union, call, generic or custom.
         */
        protected abstract MIRTransformation createMirTransformation();

        /**
         * Creates the transformation once in the mapping's DI model, using a unique name. It
         * returns null without caching while the DI model cannot be mapped.
         */
        public MIRTransformation mapToTransformation(Progress prog) throws MIRException
        {
          // create the MIR transformation only once
          if (imvDstMirTransformation == null)
          {
            // build MIR model(s) from OMB directory
            MappingModel parModel = (MappingModel) searchInPath(
              new MapSearchKey[] { new MapSearchKeyByClass(MappingModel.class) } );
            if (parModel != null)
            {
              MIRDiModel dstMirModel = (MIRDiModel) parModel.mapToMirModel(prog);
              if (dstMirModel != null)
              {
                // create MIR transformation object
                imvDstMirTransformation = createMirTransformation();
                // Transformations take the business name, not the physical name.
                imvDstMirTransformation.setName(imvSrcOwbBusinessName);
                imvDstMirTransformation.setDescription(imvSrcOwbDescription);
                dstMirModel.addTransformationUniqueName(imvDstMirTransformation);

                prog.imvProgress++;
              }
            }
          }
          return imvDstMirTransformation;
        }
			}

      ///////////////////////////////////////////////////////////////////////
      ///////////////////////  data access operators  ///////////////////////
      ///////////////////////////////////////////////////////////////////////

      public abstract static class DataAccess extends Operator
      {

        // I/O direction constants
        static public final int smcIoDirUndef = 0;
        /**
         * Reader direction, also the default when an operator has no connections at all.
         */
        static public final int smcIoDirReader = 1;
        static public final int smcIoDirWriter = 2;

        /**
         * Input group of a table, view, file, dimension or cube operator; its attributes read
         * their role, history column and bound column.
         */
        public abstract static class InGroup extends Operator.InGroup
        {

          public static class Attribute extends Operator.InGroup.Attribute
          {
            public Attribute(Operator.Group agroup, OwbEngine aengine, String aname, short adataType) throws MIRException
            {
              super(agroup, aengine, aname, adataType);
              try
              {
                // read Attribute Role property value
                imvSrcAttributeRoleStr = retrieveOwbProperty("ATTRIBUTE_ROLE");
                // Example: ATTRIBUTE_ROLE "natural_key" matches NATURAL_KEY ignoring case and
                // gives earNaturalKey. An unknown or empty value gives earUndefined.
                if (imvSrcAttributeRoleStr.compareToIgnoreCase("MEASURE") == 0)
                  imvSrcAttributeRole = eAttributeRole.earMeasure;
                else if (imvSrcAttributeRoleStr.compareToIgnoreCase("SURROGATE_KEY") == 0)
                  imvSrcAttributeRole = eAttributeRole.earSurrogateKey;
                else if (imvSrcAttributeRoleStr.compareToIgnoreCase("NATURAL_KEY") == 0)
                  imvSrcAttributeRole = eAttributeRole.earNaturalKey;
                else if (imvSrcAttributeRoleStr.compareToIgnoreCase("PARENT_NATURAL_KEY") == 0)
                  imvSrcAttributeRole = eAttributeRole.earParentNaturalKey;
                else if (imvSrcAttributeRoleStr.compareToIgnoreCase("PARENT_SURROGATE_KEY") == 0)
                  imvSrcAttributeRole = eAttributeRole.earParentSurrogateKey;
                else if (imvSrcAttributeRoleStr.compareToIgnoreCase("PREV_VALUE") == 0)
                  imvSrcAttributeRole = eAttributeRole.earPrevValue;
                else if (imvSrcAttributeRoleStr.compareToIgnoreCase("LOOKUP_ACTIVE_DATE") == 0)
                  imvSrcAttributeRole = eAttributeRole.earLookupActiveDate;
                else if (imvSrcAttributeRoleStr.compareToIgnoreCase("PARENT_NATURAL_KEY_AND_PARENT_SURROGATE_KEY") == 0)
                  imvSrcAttributeRole = eAttributeRole.earParentNaturalSurrogateKey;
                else imvSrcAttributeRole = eAttributeRole.earUndefined;

                // read History Attribute property value
                imvSrcHistoryAttribute = retrieveOwbProperty("HISTORY_ATTRIBUTE");

                // retrieve the bound object name when it is missing
                if (imvSrcBoundObjectName.isEmpty())
                {
                  // GET BOUND_OBJECT on the attribute gives the column it is bound to; the first
                  // value is kept. Any exception in this constructor block is swallowed, leaving
                  // the values read so far.
                  String[] valarr = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" +
                    ((OwbImpObject) getOwner().getOwner().getOwner()).getSrcOwbPhysicalName() +
                    "' OPERATOR '" + ((OwbImpObject) getOwner().getOwner()).getSrcOwbPhysicalName() +
                    "' GROUP '" + ((OwbImpObject) getOwner()).getSrcOwbPhysicalName() +
                    "' ATTRIBUTE '" + getSrcOwbPhysicalName() +
                    "' GET BOUND_OBJECT");
                  if (valarr != null && valarr.length > 0) imvSrcBoundObjectName = valarr[0];
                }
              }
              catch(Exception e) {}
            }
          }

          public InGroup(DataAccess aparent, OwbEngine aengine) throws MIRException
          { super(aparent, aengine); }
          /**
           * The group name is passed both as physical name and as the type argument of the Group
           * constructor.
           */
          public InGroup(DataAccess aparent, OwbEngine aengine, String adsName) throws MIRException
          { super(aparent, aengine, adsName, adsName); }

          /**
           * The cast is needed because createAttribute returns the Operator.Group.Attribute base
           * type.
           */
          protected Operator.Group.Attribute createAttribute(OwbEngine aengine, String aname, short adataType) throws MIRException
          { return (Operator.Group.Attribute) new Attribute(this, aengine, aname, adataType); }
        }

        public abstract static class OutGroup extends Operator.OutGroup
        {

          public static class Attribute extends Operator.OutGroup.Attribute
          {
            public Attribute(Operator.Group agroup, OwbEngine aengine, String aname, short adataType) throws MIRException
            {
              super(agroup, aengine, aname, adataType);
              try
              { 
                // retrieve the bound object name, falling back to the attribute name
                String[] valarr = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" +
                  ((OwbImpObject) getOwner().getOwner().getOwner()).getSrcOwbPhysicalName() +
                  "' OPERATOR '" + ((OwbImpObject) getOwner().getOwner()).getSrcOwbPhysicalName() +
                  "' GROUP '" + ((OwbImpObject) getOwner()).getSrcOwbPhysicalName() +
                  "' ATTRIBUTE '" + getSrcOwbPhysicalName() +
                  "' GET BOUND_OBJECT");
                // Only the first value of the attribute's BOUND_OBJECT answer is kept.
                if (valarr != null && valarr.length > 0) imvSrcBoundObjectName = valarr[0];
              }
              catch(Exception e)
              {
                // When the query throws, the attribute's own name stands in as the bound column.
                imvSrcBoundObjectName = aname;
              }
            }
          }

          public OutGroup(DataAccess aparent, OwbEngine aengine) throws MIRException
          { super(aparent, aengine); }
          public OutGroup(DataAccess aparent, OwbEngine aengine, String adsName) throws MIRException
          { super(aparent, aengine, adsName, adsName); }

          protected Operator.Group.Attribute createAttribute(OwbEngine aengine, String aname, short adataType) throws MIRException
          { return (Operator.Group.Attribute) new Attribute(this, aengine, aname, adataType); }
        }

        /**
         * Stays true unless the bound object's tag is FLAT_FILE.
         */
        protected boolean imvSrcIsRelation = true;
        /**
         * Direction from the OMB connections. The constructor sets it to reader or writer;
         * MappingModel, however, decides separately which of Reader and Writer to instantiate.
         */
        protected int imvSrcIoDir = smcIoDirUndef;
        /**
         * Tag of the bound object, such as TABLE or FLAT_FILE, parsed from GET BOUND_OBJECT.
         */
        protected String imvSrcOwbRecSetTag = "";
        /**
         * Module of the bound object. It names the store connection and becomes the
         * transformation's connection name.
         */
        protected String imvSrcOwbModuleName = "";
        /**
         * Name of the bound record set, used in the SELECT and INSERT statements and in file
         * paths.
         */
        protected String imvSrcOwbRecSetName = "";

        protected boolean imvSrcIsDelimited = true;
        /**
         * SOURCE_DATA_FILE_LOCATION of a flat file operator; its ROOTPATH becomes imvSrcPath.
         */
        protected String imvSrcLocation = "";
        /**
         * Root path of the file location, prefixed to the file name in reader and writer
         * operations.
         */
        protected String imvSrcPath = "";
      
        /**
         * Store connection found or created by mapToStoreConnection and shared per module name
         * within the model.
         */
        protected MIRStoreConnection imvDstMirStoreConnection = null;

        public DataAccess(MappingModel aparent, OwbEngine aengine, String aname, boolean inch) throws MIRException
        {
          super(aparent, aengine, aname);

          // an operator connected onward to other operators reads data,
          // one only fed by other operators writes data
          String[] inGrpArr = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" +
            ((OwbImpObject) getOwner()).getSrcOwbPhysicalName() +
            "' GET OPERATORS CONNECTED FROM OPERATOR '" + this.getSrcOwbPhysicalName() + "'");
          // An operator that both feeds and is fed, or is isolated, counts as a reader, because
          // the writer query runs only when the first query found nothing, and when both are empty
          // the reader branch is taken.
          if (inGrpArr != null && inGrpArr.length > 0)
          {
            imvSrcIoDir = smcIoDirReader;
          }
          else
          {
            String[] outGrpArr = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" +
              ((OwbImpObject) getOwner()).getSrcOwbPhysicalName() +
              "' GET OPERATORS CONNECTED TO OPERATOR '" + this.getSrcOwbPhysicalName() + "'");
            if (outGrpArr != null && outGrpArr.length > 0)
            {
              imvSrcIoDir = smcIoDirWriter;
            }
            else
            {
              imvSrcIoDir = smcIoDirReader;
            }
          }

          // GET BOUND_OBJECT comes back either as two values (tag and path) or as one value "tag
          // path".
          String[] propValArr = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING  '" + ((OwbImpObject) aparent).getSrcOwbPhysicalName() +
            "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET BOUND_OBJECT");
          if (propValArr != null && propValArr.length >= 1)
          {
            // Two-value form, e.g. "TABLE" and "/PROJ/MOD/EMP": the record set is the text after
            // the last slash (EMP), and the module is the text between the two last slashes (MOD).
            if (propValArr.length >= 2)
            {
              imvSrcOwbRecSetTag = propValArr[0];
              imvSrcOwbRecSetName = propValArr[1].substring(propValArr[1].lastIndexOf('/') + 1, propValArr[1].length());
              imvSrcOwbModuleName = propValArr[1].substring(propValArr[1].lastIndexOf('/', propValArr[1].lastIndexOf('/') - 1) + 1, propValArr[1].lastIndexOf('/'));
            }
            else
            {
              // One-value form, e.g. "TABLE /PROJ/MOD/EMP": the tag is cut at the first space and
              // the rest is parsed as a path in the same way. Without a space nothing is parsed.
              int ix = propValArr[0].indexOf(" ");
              if (ix != -1)
              {
                imvSrcOwbRecSetTag = propValArr[0].substring(0, ix).trim();
                propValArr[0] = propValArr[0].substring(ix + 1, propValArr[0].length()).trim();
                imvSrcOwbRecSetName = propValArr[0].substring(propValArr[0].lastIndexOf('/') + 1, propValArr[0].length());
                imvSrcOwbModuleName = propValArr[0].substring(propValArr[0].lastIndexOf('/', propValArr[0].lastIndexOf('/') - 1) + 1, propValArr[0].lastIndexOf('/'));
              } 
            }
            // Only the tag FLAT_FILE, ignoring case, marks a file; any other tag, or none, keeps
            // the operator relational.
            imvSrcIsRelation = imvSrcOwbRecSetTag.compareToIgnoreCase("FLAT_FILE") != 0;

            if (!imvSrcIsRelation)
            {
              // get Flat File properties
              String[] fileArr = retrieveOwbProperties("FILE_FORMAT,SOURCE_DATA_FILE_LOCATION");
              // FILE_FORMAT and SOURCE_DATA_FILE_LOCATION are read in one query. With fewer than
              // two values the defaults stay: delimited, and no location.
              if (fileArr != null && fileArr.length > 1)
              {
                // Only "DELIMITED", ignoring case, gives a delimited descriptor later; any other
                // format becomes fixed width.
                imvSrcIsDelimited = fileArr[0].compareToIgnoreCase("DELIMITED") == 0;
                imvSrcLocation = fileArr[1];
                try 
                {
                  // A failing ROOTPATH query leaves the path empty, so the file operation is the
                  // bare file name.
                  String[] valarr = imvOwbEngine.execOmbQuery("OMBRETRIEVE LOCATION  '" + imvSrcLocation + "' GET PROPERTIES (ROOTPATH)");
                  if (valarr != null && valarr.length > 0) imvSrcPath = valarr[0];
                }
                catch(MIRException e) {}
              }
            }
          }
        }

        // retrieve properties of this operator within its mapping
        public String[] retrieveOwbProperties(String in_propNames) throws MIRException
        {
          // Query shape: OMBRETRIEVE MAPPING '<mapping>' OPERATOR '<operator>' GET PROPERTIES
          // (<list>).
          return imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" +
            ((OwbImpObject) imvOwner).getSrcOwbPhysicalName() + "' OPERATOR '" + this.getSrcOwbPhysicalName() + 
            "' GET PROPERTIES (" + in_propNames + ")");
        }

        public int getSrcIoDir()
        { return imvSrcIoDir; }
        public String getSrcOwbRecSetTag()
        { return imvSrcOwbRecSetTag; }
        public String getSrcOwbModuleName()
        { return imvSrcOwbModuleName; }
        public String getSrcOwbRecSetName()
        { return imvSrcOwbRecSetName; }

        public boolean mapToMir(Progress prog) throws MIRException
        { return mapToTransformation(prog) != null; }

        /**
         * One store connection per module name per model. getStoreConnection finds an existing
         * one; otherwise a new one is created with the module name, a store type depending on
         * imvSrcIsRelation, and a new connection package.
         */
        MIRStoreConnection mapToStoreConnection(Progress prog) throws MIRException
        {
          if (imvDstMirStoreConnection == null)
          {
            // build MIR model(s) from OMB directory
            MappingModel parModel = (MappingModel) searchInPath(
              new MapSearchKey[] { new MapSearchKeyByClass(MappingModel.class) } );
            if (parModel != null)
            {
              MIRModel dstMirModel = parModel.mapToMirModel(prog);
              if (dstMirModel != null)
              {
                // check if store connection for module name is created
                imvDstMirStoreConnection = dstMirModel.getStoreConnection(imvSrcOwbModuleName);
                if (imvDstMirStoreConnection == null)
                {
                  // store type depends on whether the bound object is relational or a flat file
                  imvDstMirStoreConnection = new MIRStoreConnection();
                  imvDstMirStoreConnection.setName(imvSrcOwbModuleName);
                  imvDstMirStoreConnection.setStoreType(imvSrcIsRelation ? (byte) 0 : (byte) 2);
                  dstMirModel.addStoreConnection(imvDstMirStoreConnection);
                  
                  MIRConnectionPackage tempMirConnPackage = new MIRConnectionPackage();
                  // The connection package is where connected groups later import their data sets.
                  imvDstMirStoreConnection.addConnectionPackage(tempMirConnPackage);
                }
              }
            }
          }
          return imvDstMirStoreConnection;
        }

        /**
         * Creates the transformation once through Operator, then sets the module as its connection
         * name, adds a flat file descriptor for file operators, and finally makes sure the store
         * connection exists.
         */
        public MIRTransformation mapToTransformation(Progress prog) throws MIRException
        {
          // create the MIR transformation only once
          if (imvDstMirTransformation == null)
          {
            // build MIR model(s) from OMB directory
            MappingModel parModel = (MappingModel) searchInPath(
              new MapSearchKey[] { new MapSearchKeyByClass(MappingModel.class) } );
            // The DI model is mapped first, so Operator.mapToTransformation finds it.
            if (parModel != null && parModel.mapToMirModel(prog) != null)
            {
              // create MIR transformation object
              imvDstMirTransformation = super.mapToTransformation(prog);
              if (imvDstMirTransformation != null)
              {
                ((MIRConnectedTransformation) imvDstMirTransformation).setConnectionName(imvSrcOwbModuleName);
                // Flat files get a delimited or fixed-width descriptor, according to FILE_FORMAT.
                if (!imvSrcIsRelation)
                {
                  ((MIRConnectedTransformation) imvDstMirTransformation).addFlatFileDescriptor(
                    imvSrcIsDelimited ? 
                    (MIRFlatFileDescriptor) new MIRDelimitedFileDescriptor() :
                    (MIRFlatFileDescriptor) new MIRFixedWidthFileDescriptor());
                }
              }
              // make MIR store connection
              mapToStoreConnection(prog);
            }
          }
          return imvDstMirTransformation;
        }
      }

         /**
          * Operator that reads a table, view or file; its data flows out through output groups.
          */
         public static class Reader extends DataAccess {

            /**
             * Output group of a reader; its operation is the SELECT statement or the file path
             * that produces the data.
             */
            public static class OutGroup extends DataAccess.OutGroup {

               public static class Attribute extends DataAccess.OutGroup.Attribute {

                  public Attribute(Operator.Group      pOwbGroup,
                                   OwbEngine           pOwbEngine,
                                   String              pOwbPhysicalName,
                                   short               pOwbFeatureDataType) throws MIRException {
                     super(pOwbGroup, pOwbEngine, pOwbPhysicalName, pOwbFeatureDataType);
                  }
               };

               /**
                * The group name doubles as the bound name, as in DataAccess.OutGroup.
                */
               public OutGroup(Reader     pOwbParent,
                               OwbEngine  pOwbEngine,
                               String     pOwbPhysicalName) throws MIRException {
                  super(pOwbParent, pOwbEngine, pOwbPhysicalName);
               }

               @Override
               protected Operator.Group.Attribute createAttribute(OwbEngine           pOwbEngine,
                                                                  String              pOwbPhysicalName,
                                                                  short               pOwbFeatureDataType) throws MIRException {
                  return new Reader.OutGroup.Attribute(this, pOwbEngine, pOwbPhysicalName, pOwbFeatureDataType);
               }

               /**
                * Reader data sets are the transformation's output data sets.
                */
               @Override
               public void addMirDataSetToMirTransformation(MIRClassifier       pMirDataSet,
                                                            MIRTransformation   pMirTransformation) {
                  ((MIRReaderTransformation)pMirTransformation).addOutputTransformationDataSet((MIRTransformationDataSet)pMirDataSet);
               }

               @Override
               public String makeOperation(MapObject.Progress pProgress) {
                  // Example for a file: path "/data" and file "EMP" give "/data/EMP"; an empty
                  // path gives "EMP".
                  DataAccess lDataAccess = (DataAccess)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(DataAccess.class)});
                  if (lDataAccess != null) {
                     if (lDataAccess.imvSrcIsRelation == false) {
                         return lDataAccess.imvSrcPath + (lDataAccess.imvSrcPath.isEmpty() ? "" : "/") + lDataAccess.imvSrcOwbRecSetName;
                     } else {
                        // For relational objects, the statement lists the attributes of the first
                        // OutGroup child of the reader, e.g. "SELECT ID,NAME FROM EMP".
                        OutGroup lInnerOutGroup = (OutGroup)lDataAccess.searchInChild(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(OutGroup.class)});
                        if (lInnerOutGroup != null)
                            return lInnerOutGroup.makeSelectStatement(lDataAccess.imvSrcOwbRecSetName);
                     }
                  }
                  return "";
               }
            };

            public Reader(MappingModel    pOwbParent,
                          OwbEngine       pOwbEngine,
                          String          pName,
                          boolean         pBasic) throws MIRException {
               super(pOwbParent, pOwbEngine, pName, pBasic);

               // The first INPUT_OUTPUT group and the first OUTPUT group each become an OutGroup;
               // further groups of either kind are not read.
               String [] lInOutGroupNames = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET INPUT_OUTPUT GROUPS");
               if (lInOutGroupNames.length > 0)
                  addChild(new OutGroup(this, imvOwbEngine, lInOutGroupNames[0]));

               String [] lOutGroupNames = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET       OUTPUT GROUPS");
               if (lOutGroupNames.length > 0)
                  addChild(new OutGroup(this, imvOwbEngine, lOutGroupNames[0]));
            }

            @Override
            protected MIRTransformation createMirTransformation() {
               // Reader operators map to MIRReaderTransformation.
               return new MIRReaderTransformation();
            }
         };

         /**
          * Operator that writes a table, view, file or dimension level; its input group receives
          * the data, and a synthetic output group describes the target.
          */
         public static class Writer extends DataAccess {

            public static class InGroup extends DataAccess.InGroup {

               /**
                * Writer input attribute. Surrogate and parent keys get extra sequence or lookup
                * transformations when their feature is created.
                */
               public static class Attribute extends DataAccess.InGroup.Attribute {

                  public Attribute(     Operator.Group      pOwbGroup,
                                        OwbEngine           pOwbEngine,
                                        String              pOwbPhysicalName,
                                        short               pOwbFeatureDataType) throws MIRException {
                     super(pOwbGroup, pOwbEngine, pOwbPhysicalName, pOwbFeatureDataType);
                  }

                  /**
                   * Adds the key-generation logic the first time the feature is mapped. A
                   * surrogate key gets a sequence generator; a parent surrogate key and its parent
                   * natural key get a shared lookup. The value returned is always the cached base
                   * feature.
                   */
                  @Override
                  public MIRFeature mapToMirFeature(MapObject.Progress pProgress) throws MIRException {
                     if (imvDstMirFeature == null) {
                        InGroup lInnerGroup = (InGroup)this.searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(InGroup.class)});
                        // Calling the base first caches this attribute's feature. So when the two
                        // parent-key attributes below call each other, the second call finds its
                        // feature set and returns at once instead of recursing.
                        MIRFeature lInnerDstMirFeature = super.mapToMirFeature(pProgress);

                        if (lInnerDstMirFeature != null) {
                           MIRModel lInnerMirDstModel = lInnerDstMirFeature.getRootModel();
                           // The extra transformations are only built when the feature's root
                           // model is an instance of the element type with this code, cast here to
                           // MIRDiModel.
                           if ((lInnerMirDstModel != null) && lInnerMirDstModel.isInstanceOf((short) 258)) {
                              MIRDiModel lInnerMirDiDstModel = (MIRDiModel)lInnerMirDstModel;
                              // A surrogate key gets a sequence generator named CLASS_DIM_SEQ,
                              // with output data set OUTGRP1 and attribute NEXTVALUE of the key's
                              // type. It feeds the key through a feature map whose operation is
                              // "-1*NEXTVALUE".
                              if (this.imvSrcAttributeRole == Operator.Group.Attribute.eAttributeRole.earSurrogateKey) {
                                 MIRSequenceGeneratorTransformation lInnerMirSequenceGeneratorTransformation = new MIRSequenceGeneratorTransformation();
                                 lInnerMirSequenceGeneratorTransformation.setName("CLASS_DIM_SEQ");
                                 lInnerMirDiDstModel.addTransformationUniqueName(lInnerMirSequenceGeneratorTransformation);

                                 MIRTransformationDataSet lInnerMirSequenceGeneratorOutputDataSet = new MIRTransformationDataSet();
                                 lInnerMirSequenceGeneratorOutputDataSet.setName("OUTGRP1");
                                 lInnerMirSequenceGeneratorOutputDataSet.addOutputOfSequenceGeneratorTransformation(lInnerMirSequenceGeneratorTransformation);

                                 MIRTransformationDataAttribute lInnerMirSequenceGeneratorOutputAttribute = new MIRTransformationDataAttribute();
                                 lInnerMirSequenceGeneratorOutputAttribute.setName("NEXTVALUE");
                                 lInnerMirSequenceGeneratorOutputAttribute.addClassifier(lInnerMirSequenceGeneratorOutputDataSet);
                                 lInnerMirSequenceGeneratorOutputAttribute.addType(lInnerDstMirFeature.getType());

                                 // The group's existing incoming classifier map is reused when
                                 // there is one; otherwise a new one is created in the DI model.
                                 MIRClassifierMap lInnerMirClassifierMap = lInnerDstMirFeature.getClassifier().getDestinationOfClassifierMap();
                                 if (lInnerMirClassifierMap == null) {
                                    lInnerMirClassifierMap = new MIRClassifierMap();
                                    lInnerMirClassifierMap.addDiModel(lInnerMirDiDstModel);
                                    lInnerMirClassifierMap.addDestinationClassifier(lInnerDstMirFeature.getClassifier());
                                 }
                                 lInnerMirClassifierMap.addSourceClassifier(lInnerMirSequenceGeneratorOutputDataSet);

                                 MIRFeatureMap lInnerMirSequenceGeneratorFeatureMap = new MIRFeatureMap();
                                 lInnerMirSequenceGeneratorFeatureMap.addClassifierMap(lInnerMirClassifierMap);
                                 lInnerMirSequenceGeneratorFeatureMap.addSourceFeature(lInnerMirSequenceGeneratorOutputAttribute);
                                 lInnerMirSequenceGeneratorFeatureMap.addDestinationFeature(lInnerDstMirFeature);
                                 lInnerMirSequenceGeneratorFeatureMap.setOperation("-1*" + lInnerMirSequenceGeneratorOutputAttribute.getName());
                              } else {
                                 // A parent surrogate key looks for the parent natural key
                                 // attribute in the same group. When found and mapped, it builds
                                 // the lookup with itself as the first argument.
                                 if (this.imvSrcAttributeRole == Operator.Group.Attribute.eAttributeRole.earParentSurrogateKey) {
                                    Attribute lInnerParent = (Attribute)lInnerGroup.searchInTree(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Attribute.class), new OwbImpObject.SearchKeyByAttributeRole(Operator.Group.Attribute.eAttributeRole.earParentNaturalKey)});
                                    if (lInnerParent != null) {
                                       MIRFeature lInnerParentMirFeature = lInnerParent.mapToMirFeature(pProgress);
                                       if (lInnerParentMirFeature != null)
                                          lInnerGroup.mapToLookup(this, lInnerParent, pProgress);
                                    }
                                 } else {
                                    // Inverse case: a parent natural key looks for the parent
                                    // surrogate key and passes it as the first argument, so both
                                    // paths build the same lookup with the same argument order.
                                    if (this.imvSrcAttributeRole == Operator.Group.Attribute.eAttributeRole.earParentNaturalKey) {
                                       Attribute lInnerParent = (Attribute)lInnerGroup.searchInTree(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Attribute.class), new OwbImpObject.SearchKeyByAttributeRole(Operator.Group.Attribute.eAttributeRole.earParentSurrogateKey)});
                                       if (lInnerParent != null) {
                                          MIRFeature lInnerParentMapToLookup = lInnerParent.mapToMirFeature(pProgress);
                                          if (lInnerParentMapToLookup != null)
                                             lInnerGroup.mapToLookup(lInnerParent, this, pProgress);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                     // Returns the feature cached by the base call above. mapToLookup may already
                     // have replaced it for a natural key attribute.
                     return super.mapToMirFeature(pProgress);
                  }
               };
               /**
                * Lookup built by mapToLookup, at most one per input group.
                */
               public MIRLookupTransformation imvDstLookup = null;

               public InGroup(Writer     pOwbParent,
                              OwbEngine  pOwbEngine,
                              String     pOwbPhysicalName) throws MIRException {
                  super(pOwbParent, pOwbEngine, pOwbPhysicalName);
               }

               // Builds, once per group, the lookup that resolves the parent level's
               // surrogate key (first attribute) from its natural key (second attribute).
               public MIRLookupTransformation mapToLookup(Attribute     pParentAttribute,
                                                          Attribute     pChildAttribute,
                                                          MapObject.Progress pProgress) throws MIRException {

                  // Builds the PARENT_LEVEL_LOOKUP once per group. It needs the mapping's DI
                  // model, and it requires both attributes to have their features mapped, since
                  // their types are copied.
                  if (imvDstLookup == null) {
                     MappingModel lInnerMirModel = (MappingModel)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(MappingModel.class)});
                     if (lInnerMirModel != null) {
                        MIRDiModel lInnerMirDiDstModel = (MIRDiModel)lInnerMirModel.mapToMirModel(pProgress);
                        if (lInnerMirDiDstModel != null) {
                           // The writer provides the module used as connection name and the record
                           // set queried by the lookup.
                           Writer lInnerParent = (Writer)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Writer.class)});

                           imvDstLookup = new MIRLookupTransformation();
                           imvDstLookup.setName("PARENT_LEVEL_LOOKUP");
                           imvDstLookup.setConnectionName(lInnerParent.imvSrcOwbModuleName);
                           lInnerMirDiDstModel.addTransformationUniqueName(imvDstLookup);

                           // Three data sets: INGRP1 is the lookup's control input, INGRP2 its
                           // lookup data, and OUTGRP1 its output.
                           MIRTransformationDataSet lInnerMirDataSetInput = new MIRTransformationDataSet();
                           lInnerMirDataSetInput.setName("INGRP1");
                           lInnerMirDataSetInput.addControlOfLookupTransformation(imvDstLookup);

                           MIRTransformationDataSet lInnerMirDataSetLookup = new MIRTransformationDataSet();
                           lInnerMirDataSetLookup.setName("INGRP2");
                           lInnerMirDataSetLookup.addDataOfLookupTransformation(imvDstLookup);

                           MIRTransformationDataSet lInnerMirDataSetOutput = new MIRTransformationDataSet();
                           lInnerMirDataSetOutput.setName("OUTGRP1");
                           lInnerMirDataSetOutput.addOutputOfLookupTransformation(imvDstLookup);

                           // OUTGRP1 gets the surrogate and natural key attributes, INGRP1 the
                           // natural key, and INGRP2 both keys. Each copies the type of the
                           // matching writer attribute's feature.
                           MIRTransformationDataAttribute lInnerMirInputAttributeId = new MIRTransformationDataAttribute();
                           lInnerMirInputAttributeId.setName(pParentAttribute.imvSrcOwbPhysicalName);
                           lInnerMirInputAttributeId.addClassifier(lInnerMirDataSetOutput);
                           lInnerMirInputAttributeId.addType(pParentAttribute.imvDstMirFeature.getType());

                           MIRTransformationDataAttribute lInnerMirInputAttributeNatKey = new MIRTransformationDataAttribute();
                           lInnerMirInputAttributeNatKey.setName(pChildAttribute.imvSrcOwbPhysicalName);
                           lInnerMirInputAttributeNatKey.addClassifier(lInnerMirDataSetOutput);
                           lInnerMirInputAttributeNatKey.addType(pChildAttribute.imvDstMirFeature.getType());

                           MIRTransformationDataAttribute lInnerMirOutputAttributeNatKey = new MIRTransformationDataAttribute();
                           lInnerMirOutputAttributeNatKey.setName(pChildAttribute.imvSrcOwbPhysicalName);
                           lInnerMirOutputAttributeNatKey.addClassifier(lInnerMirDataSetInput);
                           lInnerMirOutputAttributeNatKey.addType(pChildAttribute.imvDstMirFeature.getType());

                           MIRTransformationDataAttribute lInnerMirDataAttribute1 = new MIRTransformationDataAttribute();
                           lInnerMirDataAttribute1.setName(pParentAttribute.imvSrcOwbPhysicalName);
                           lInnerMirDataAttribute1.addClassifier(lInnerMirDataSetLookup);
                           lInnerMirDataAttribute1.addType(pParentAttribute.imvDstMirFeature.getType());


                           MIRTransformationDataAttribute lInnerMirDataAttribute2 = new MIRTransformationDataAttribute();
                           lInnerMirDataAttribute2.setName(pChildAttribute.imvSrcOwbPhysicalName);
                           lInnerMirDataAttribute2.addClassifier(lInnerMirDataSetLookup);
                           lInnerMirDataAttribute2.addType(pChildAttribute.imvDstMirFeature.getType());

                           MIRCondition lInnerMirLookupCondition = new MIRCondition();
                           lInnerMirLookupCondition.setName("LOOKUP CONDITION");
                           lInnerMirLookupCondition.addClassifier(lInnerMirDataSetLookup);

                           // The lookup's own classifier map reads INGRP1 and INGRP2 and writes
                           // OUTGRP1.
                           MIRClassifierMap lInnerMirClassifierMap = new MIRClassifierMap();
                           lInnerMirClassifierMap.addDestinationClassifier(lInnerMirDataSetOutput);
                           lInnerMirClassifierMap.addSourceClassifier(lInnerMirDataSetInput);
                           lInnerMirClassifierMap.addSourceClassifier(lInnerMirDataSetLookup);
                           lInnerMirClassifierMap.addTransformation(imvDstLookup);

                           // A map targeting INGRP1 is added to the DI model, so upstream bindings
                           // can feed the lookup input.
                           MIRClassifierMap lInnerMirClassifierMapInput = new MIRClassifierMap();
                           lInnerMirClassifierMapInput.addDestinationClassifier(lInnerMirDataSetInput);
                           lInnerMirClassifierMapInput.addDiModel(lInnerMirDiDstModel);

                           MIRClassifierMap lInnerMirClassifierMapLookup = new MIRClassifierMap();
                           lInnerMirClassifierMapLookup.addDestinationClassifier(lInnerMirDataSetLookup);
                           // Example: surrogate key PSK, natural key PNK and record set PARENT_T
                           // give "SELECT PSK,PNK FROM PARENT_T".
                           lInnerMirClassifierMapLookup.setOperation("SELECT " + pParentAttribute.getSrcOwbPhysicalName() + "," + pChildAttribute.getSrcOwbPhysicalName() + " FROM " + lInnerParent.imvSrcOwbRecSetName);
                           lInnerMirClassifierMapLookup.addTransformation(imvDstLookup);

                           MIRFeatureMap lInnerMirFeatureMapInputOutput = new MIRFeatureMap();
                           lInnerMirFeatureMapInputOutput.addDestinationFeature(lInnerMirInputAttributeId);
                           lInnerMirFeatureMapInputOutput.addSourceFeature(lInnerMirDataAttribute1);
                           lInnerMirFeatureMapInputOutput.addClassifierMap(lInnerMirClassifierMap);

                           MIRFeatureMap lInnerMirFeatureMapOutputParent = new MIRFeatureMap();
                           lInnerMirFeatureMapOutputParent.addDestinationFeature(lInnerMirInputAttributeNatKey);
                           // Example operation: "INGRP1.PNK", copying the natural key from the
                           // control input into the output.
                           lInnerMirFeatureMapOutputParent.setOperation(lInnerMirDataSetInput.getName() + "." + lInnerMirInputAttributeNatKey.getName());
                           lInnerMirFeatureMapOutputParent.addClassifierMap(lInnerMirClassifierMap);

                           MIRFeatureMap lInnerMirFeatureMapLookupCondition = new MIRFeatureMap();
                           lInnerMirFeatureMapLookupCondition.addDestinationFeature(lInnerMirLookupCondition);
                           // The condition compares the natural key in the lookup data with the
                           // one in the control input. It is built from each attribute's parent
                           // name and own name, e.g. "INGRP2.PNK = INGRP1.PNK" when the parents
                           // are the two data sets.
                           lInnerMirFeatureMapLookupCondition.setOperation(lInnerMirDataAttribute2.getParent().getName() + "." + lInnerMirDataAttribute2.getName() + " = " + lInnerMirOutputAttributeNatKey.getParent().getName() + "." + lInnerMirOutputAttributeNatKey.getName());
                           lInnerMirFeatureMapLookupCondition.addClassifierMap(lInnerMirClassifierMapLookup);

                           // The writer group's incoming classifier map is reused or created, and
                           // it gains OUTGRP1 as a source, so the lookup result feeds the writer.
                           MIRClassifierMap lInnerMirChildClassifierMap = pParentAttribute.imvDstMirFeature.getClassifier().getDestinationOfClassifierMap();
                           if (lInnerMirChildClassifierMap == null) {
                              lInnerMirChildClassifierMap = new MIRClassifierMap();
                              lInnerMirChildClassifierMap.addDiModel(lInnerMirDiDstModel);
                              lInnerMirChildClassifierMap.addDestinationClassifier(pParentAttribute.imvDstMirFeature.getClassifier());
                           }
                           lInnerMirChildClassifierMap.addSourceClassifier(lInnerMirDataSetOutput);

                           MIRFeatureMap lInnerMirFeatureMapInputChildParent = new MIRFeatureMap();
                           lInnerMirFeatureMapInputChildParent.addClassifierMap(lInnerMirChildClassifierMap);
                           lInnerMirFeatureMapInputChildParent.addSourceFeature(lInnerMirInputAttributeId);
                           lInnerMirFeatureMapInputChildParent.addDestinationFeature(pParentAttribute.imvDstMirFeature);
                           // Example: natural key PNK gives the operation "-1*PNK" on the map that
                           // fills the writer's surrogate key.
                           lInnerMirFeatureMapInputChildParent.setOperation("-1*" + lInnerMirInputAttributeNatKey.getName());

                           MIRFeatureMap lInnerMirFeatureMapInputChildNatKey = new MIRFeatureMap();
                           lInnerMirFeatureMapInputChildNatKey.addClassifierMap(lInnerMirChildClassifierMap);
                           lInnerMirFeatureMapInputChildNatKey.addSourceFeature(lInnerMirInputAttributeNatKey);
                           lInnerMirFeatureMapInputChildNatKey.addDestinationFeature(pChildAttribute.imvDstMirFeature);

                           // The natural key attribute is redirected: its MIR feature becomes the
                           // lookup's INGRP1 attribute. Its previous feature map is deleted and
                           // replaced by one targeting that attribute inside the input classifier
                           // map, so later bindings feed the lookup input instead of the writer's
                           // data set.
                           pChildAttribute.imvDstMirFeature = lInnerMirOutputAttributeNatKey;
                           if (pChildAttribute.imvDstMirFeatureMap != null)
                              pChildAttribute.imvDstMirFeatureMap.delete();
                           pChildAttribute.imvDstMirFeatureMap = new MIRFeatureMap();
                           pChildAttribute.imvDstMirFeatureMap.addDestinationFeature(lInnerMirOutputAttributeNatKey);
                           pChildAttribute.imvDstMirFeatureMap.addClassifierMap(lInnerMirClassifierMapInput);
                        }
                     }
                  }
                  return imvDstLookup;
               }

               @Override
               protected Operator.Group.Attribute createAttribute(OwbEngine           pOwbEngine,
                                                                  String              pOwbPhysicalName,
                                                                  short               pOwbFeatureDataType) throws MIRException {
                  return new Writer.InGroup.Attribute(this, pOwbEngine, pOwbPhysicalName, pOwbFeatureDataType);
               }

               @Override
               public void addMirDataSetToMirTransformation(MIRClassifier       pMirDataSet,
                                                            MIRTransformation   pMirTransformation) {
                  ((MIRWriterTransformation)pMirTransformation).addInputTransformationDataSet((MIRTransformationDataSet)pMirDataSet);
               }
            };

            /**
             * Synthetic output of a writer that is not read from OWB. It is named "Connected" and
             * mapped to a connection data set, whose classifier map operation is the INSERT
             * statement of the writer's InGroup, or the file path for flat files.
             */
            public static class OutGroup extends DataAccess.OutGroup {

               public OutGroup(Writer     pOwbParent,
                               OwbEngine  pOwbEngine) throws MIRException {
                  super(pOwbParent, pOwbEngine);
                  
                  // Only the business name is set; the group reads no attributes and keeps its
                  // constructor defaults otherwise.
                  imvSrcOwbBusinessName = "Connected";
               }

               @Override
               public void addMirDataSetToMirTransformation(MIRClassifier       pMirDataSet,
                                                            MIRTransformation   pMirTransformation) {
                  ((MIRWriterTransformation)pMirTransformation).addConnectionDataSet((MIRConnectionDataSet)pMirDataSet);
               }

               @Override
               protected MIRClassifier createDataSet() {
                  return new MIRConnectionDataSet();
               }

               @Override
               public boolean mapToMir(MapObject.Progress pProgress) throws MIRException {
                  // Counts as mapped only when the connection data set and its classifier map with
                  // the INSERT operation both exist.
                  return (super.mapToMir(pProgress) && (mapToMirClassifierMap(pProgress) != null));
               }

               @Override
               public String makeOperation(MapObject.Progress pProgress) {
                  // Example for a relational writer with an input group holding ID and NAME, bound
                  // to EMP: "INSERT INTO EMP(ID,NAME) VALUES (ID,NAME)".
                  DataAccess lDataAccess = (DataAccess)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(DataAccess.class)});
                  if (lDataAccess != null) {
                     if (lDataAccess.imvSrcIsRelation == false) {
                         return lDataAccess.imvSrcPath + (lDataAccess.imvSrcPath.isEmpty() ? "" : "/") + lDataAccess.imvSrcOwbRecSetName;
                     } else {
                        InGroup lInnerInGroup = (InGroup)lDataAccess.searchInChild(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(InGroup.class)});
                        if (lInnerInGroup != null)
                            return lInnerInGroup.makeInsertStatement(lDataAccess.imvSrcOwbRecSetName);
                     }
                  }
                  return "";
               }
            };

            public Writer(MappingModel    pOwbParent,
                          OwbEngine       pOwbEngine,
                          String          pName,
                          boolean         pBasic) throws MIRException {
               super(pOwbParent, pOwbEngine, pName, pBasic);

               // Only the first INPUT_OUTPUT group becomes the InGroup; a synthetic OutGroup is
               // always added after it.
               String [] lInOutGroupNames = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET INPUT_OUTPUT GROUPS");
               if (lInOutGroupNames.length > 0)
                  addChild(new InGroup(this, imvOwbEngine, lInOutGroupNames[0]));

               addChild(new OutGroup(this, imvOwbEngine));
            }

            /**
             * Used for dimension operators, one Writer per INPUT_OUTPUT group. The group's
             * BOUND_NAME is taken as a level name. When the level's implemented object comes back
             * as two values, its second value, e.g. DIM_T for "TABLE" and "DIM_T", replaces the
             * record set name, which until then held the dimension name parsed from the bound
             * object.
             */
            public Writer(MappingModel    pOwbParent,
                          OwbEngine     pOwbEngine,
                          String        pOwbPhysicalName,
                          String        pGroupName) throws MIRException {
               super(pOwbParent, pOwbEngine, pOwbPhysicalName, true);

               String [] lBoundNameProperty = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' OPERATOR '" + getSrcOwbPhysicalName() + "' GROUP '" + pGroupName + "' GET PROPERTIES(BOUND_NAME)");
               if (lBoundNameProperty.length > 0) {
                  String [] lImplementedObject = imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" + imvSrcOwbRecSetName + "' LEVEL '" + lBoundNameProperty[0] + "' GET IMPLEMENTED_OBJECT");
                  if (lImplementedObject.length > 1)
                     imvSrcOwbRecSetName = lImplementedObject[1];
               }

               // Unlike the other constructor, the InGroup is built from the given group, so
               // several writers on one dimension operator each cover one level group.
               addChild(new InGroup(this, imvOwbEngine, pGroupName));
               addChild(new OutGroup(this, imvOwbEngine));
            }

            @Override
            protected MIRTransformation createMirTransformation() {
               // Writers set position-based queries, so the INSERT columns and values are matched
               // by position.
               MIRWriterTransformation lWriterTransformation = new MIRWriterTransformation();
               lWriterTransformation.setPositionBasedQuery(true);
               return lWriterTransformation;
            }
         };
			
			// Nested class WriterCube
			public static class WriterCube extends DataAccess {
				
				// Nested class InGroup
				public static class InGroup extends DataAccess.InGroup {
					
					// Nested class Attribute
					public static class Attribute extends DataAccess.InGroup.Attribute {
						
						// Attributes
						public String imvSrcRefLevelName = "";
						/**
						 * Column of the level's implementing table that this cube attribute
						 * references, from REFERENCED_LEVEL_ATTRIBUTE_NAME.
						 */
						public String imvSrcRefLevelAttributeName = "";
						/**
						 * Table implementing the referenced level. Connected groups, whose
						 * physical names are table names, are found by it.
						 */
						public String imvImplTableName = "";
						
						// Constructors
						public Attribute(Operator.Group vpOwner, OwbEngine vpOwbEngine, String vpSrcOwbPhysicalName, short vpSrcOwbAttributePosition) throws MIRException {
							super(vpOwner, vpOwbEngine, vpSrcOwbPhysicalName, vpSrcOwbAttributePosition);
							// The binding column is read a second time here, overwriting the value
							// from the base constructor with the same query.
							imvSrcBoundObjectName = retrieveOwbProperty("BINDING_COLUMN_NAME");
							imvSrcRefLevelName = retrieveOwbProperty("REFERENCED_LEVEL_NAME");
							imvSrcRefLevelAttributeName = retrieveOwbProperty("REFERENCED_LEVEL_ATTRIBUTE_NAME");
							// Example: REFERENCED_LEVEL_NAME "X.DIM1.L1" splits on dots; the last
							// two parts give dimension DIM1 and level L1. The second value of that
							// level's IMPLEMENTED_OBJECT becomes the implementing table name.
							if (!imvSrcRefLevelName.isEmpty()) {
								String[] lvStrings = imvSrcRefLevelName.split("\\.");
								if (lvStrings.length >= 2) {
									String lvDimensionName = lvStrings[lvStrings.length - 2];
									String lvLevelName = lvStrings[lvStrings.length - 1];
									lvStrings = imvOwbEngine.execOmbQuery("OMBRETRIEVE DIMENSION '" + lvDimensionName + "' " +
																		  "LEVEL '" + lvLevelName + "' GET IMPLEMENTED_OBJECT");
									if (lvStrings.length >= 2) {
										imvImplTableName = lvStrings[1];
									}
								}
							}			
						}
						
						// Overridden methods
						@Override
						public MIRFeatureMap mapToMirFeatureMap(MapObject.Progress vpProgress) throws MIRException {
							// Binds cube attributes to the columns of the cube's implementing
							// table. A surrogate key is fed from the referenced level attribute of
							// the connected group for its dimension table, with matching parent
							// natural keys as controls. Measures and combined parent keys feed the
							// output column with the same binding name.
							if (imvDstMirFeatureMap == null) {
								WriterCube lvWriterCube = (WriterCube)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(WriterCube.class)});
								if (lvWriterCube != null) {
							 		if (this.imvSrcAttributeRole == Operator.Group.Attribute.eAttributeRole.earSurrogateKey) {
							 			// The connected group is the one whose physical name,
							 			// replaced by its TARGET_TABLE_NAME in its constructor,
							 			// equals the implementing table of the referenced level.
							 			InGroupConnected lvConnectedGroup = (InGroupConnected)lvWriterCube.searchInTree(
																							   new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(InGroupConnected.class),
										 	 								        			new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvImplTableName)});
							 			OutGroup lvOutGroup = (OutGroup)lvWriterCube.searchInTree(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(OutGroup.class)});
							 			Operator.Group lvInGroupExt = (Operator.Group)lvWriterCube.searchInTree(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(WriterCube.InGroup.class)});
							 			if (lvConnectedGroup != null && lvOutGroup != null) {
							 				InGroupConnected.Attribute lvConnectedAttribute = (InGroupConnected.Attribute)lvConnectedGroup.searchInTree(
											 								  new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(InGroupConnected.Attribute.class),
											 									           new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcRefLevelAttributeName)});
							 				// The output attribute is the implementing table's
							 				// column named by this attribute's binding column.
							 				OutGroup.Attribute lvOutGroupAttribute = (OutGroup.Attribute)lvOutGroup.searchInTree(
																							 		  new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(OutGroup.Attribute.class),
																										 		                   new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcBoundObjectName)});
							 				if (lvConnectedAttribute != null) {
							 					// The connected attribute is mapped first, so it has
							 					// a feature before it is used as a source.
							 					lvConnectedAttribute.mapToMirFeature(vpProgress);
							 				}
							 				if (lvConnectedAttribute != null && lvOutGroupAttribute != null) {
							 					// The level attribute is a data source of the fact
							 					// column.
							 					lvOutGroupAttribute.bindSrcField(lvConnectedAttribute, "", false, vpProgress);
							 					ArrayList<DataAccess.InGroup.Attribute> lvInGroupAttributeList = lvInGroupExt.selectInChild(
							 						    														 new ArrayList<    >(),
							 						    														 new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(InGroup.Attribute.class)});
							 				    // Each PARENT_NATURAL_KEY attribute of the same
							 				    // implementing table adds its referenced level
							 				    // column as a control source of the same output
							 				    // column.
							 				    for (int i = 0; i < lvInGroupAttributeList.size(); i++) {
							 				    	InGroup.Attribute lvParentNaturalAttribute = (InGroup.Attribute)lvInGroupAttributeList.get(i);
							 				    	if (lvParentNaturalAttribute.imvSrcAttributeRole == Operator.Group.Attribute.eAttributeRole.earParentNaturalKey &&
							 				    		lvParentNaturalAttribute.imvImplTableName.compareToIgnoreCase(imvImplTableName) == 0) {
							 				    		lvConnectedAttribute = (InGroupConnected.Attribute)lvConnectedGroup.searchInTree(
							 											       		   new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(InGroupConnected.Attribute.class),
							 											    		     		                    new OwbImpObject.SearchKeyBySrcOwbPhysicalName(lvParentNaturalAttribute.imvSrcRefLevelAttributeName)});
							 				    		if (lvConnectedAttribute != null) {
							 				    			lvOutGroupAttribute.bindSrcField(lvConnectedAttribute, "", true, vpProgress);
							 			 			    }
							 			 			}
							 				    }
							 				}
							 			}
							 		} else if (this.imvSrcAttributeRole == Operator.Group.Attribute.eAttributeRole.earMeasure ||
							 				   this.imvSrcAttributeRole == Operator.Group.Attribute.eAttributeRole.earParentNaturalSurrogateKey) {
							 			OutGroup lvOutGroup = (OutGroup)lvWriterCube.searchInTree(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(OutGroup.class)});
							 			if (lvOutGroup != null) {
							 				OutGroup.Attribute lvOutGroupAttribute = (OutGroup.Attribute)lvOutGroup.searchInTree(
							 												  new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(OutGroup.Attribute.class),
							 						 		  														   new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcBoundObjectName)});
							 				if (lvOutGroupAttribute != null) {
							 					// Measures bind the cube input attribute itself as
							 					// data source of the output column.
							 					lvOutGroupAttribute.bindSrcField(this, "", false, vpProgress);
									 			// A combined parent natural and surrogate key
									 			// additionally takes the referenced level column of
									 			// its dimension table as a control source.
									 			if (this.imvSrcAttributeRole == Operator.Group.Attribute.eAttributeRole.earParentNaturalSurrogateKey) {
									 				InGroupConnected lvConnectedGroup = (InGroupConnected)lvWriterCube.searchInTree(
																							   	     new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(InGroupConnected.class),
														                                     		  		                      new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvImplTableName)});
									 				if (lvConnectedGroup != null) {
									 					InGroupConnected.Attribute lvConnectedAttribute = (InGroupConnected.Attribute)lvConnectedGroup.searchInTree(
									 											    	   						   new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(InGroupConnected.Attribute.class),
									 																				        		        new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcRefLevelAttributeName)});
									 					if (lvConnectedAttribute != null) {
									 						lvOutGroupAttribute.bindSrcField(lvConnectedAttribute, "", true, vpProgress);
									 					}
									 				}
									 			}
							 				}
							 			}
							 		}
								}
							}
							// Returns this attribute's own feature map field. This method does not
							// assign it; the bindings it makes are stored in the output
							// attributes' feature maps.
							return imvDstMirFeatureMap;
						}
					}
					
					// Constructors	
					public InGroup(WriterCube vpOwner, OwbEngine vpOwbEngine, String vpSrcOwbPhysicalName) throws MIRException {
						super(vpOwner, vpOwbEngine, vpSrcOwbPhysicalName);
					}

					// Overridden methods
					@Override
					protected Operator.Group.Attribute createAttribute(OwbEngine vpOwbEngine, String vpSrcOwbPhysicalName, short vpSrcOwbAttributePosition) throws MIRException {
						// The cube input group creates WriterCube.InGroup.Attribute objects, which
						// read the level references in their constructor.
						return new Attribute(this, vpOwbEngine, vpSrcOwbPhysicalName, vpSrcOwbAttributePosition);
					}

					@Override
					public void addMirDataSetToMirTransformation(MIRClassifier vpMirDataSet, MIRTransformation vpMirTransformation) {
						((MIRWriterTransformation)vpMirTransformation).addInputTransformationDataSet((MIRTransformationDataSet)vpMirDataSet);
					}
				}
				
				// Nested class InGroupConnected
				public static class InGroupConnected extends DataAccess.InGroup {
					
					// Nested class Attribute
					public static class Attribute extends DataAccess.InGroup.Attribute {
						public Attribute(Operator.Group vpOwner, OwbEngine vpOwbEngine, String vpSrcOwbPhysicalName, short vpSrcOwbAttributePosition) throws MIRException {
							super(vpOwner, vpOwbEngine, vpSrcOwbPhysicalName, vpSrcOwbAttributePosition);
						}
						
						// Overridden methods
						@Override
						protected MIRFeature createFeature() {
							// Columns of a connected dimension table become connection data
							// attributes.
							return new MIRConnectionDataAttribute();
						}

						@Override
						public String[] retrieveOwbProperties(String vpPropertyNames) throws MIRException {
							try {
								// The owner's physical name is the dimension's implementing table,
								// so the query addresses a table column. A failure gives an empty
								// array.
								return imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + ((OwbImpObject)this.getOwner()).getSrcOwbPhysicalName() + "' " +
										 						 "COLUMN '" + this.getSrcOwbPhysicalName() + "' GET PROPERTIES (" + vpPropertyNames + ")");
							} catch (MIRException Ex) {
								return new String[0];
							}
						}
						
						@Override
						public boolean mapToMir(MapObject.Progress vpProgress) throws MIRException {
							// Returns true without mapping, because connected attributes are
							// mapped on demand by the cube input attributes that reference them.
							return true;
						}
					}
					
					// Attributes
					public String imvSrcLevelName = "";
					
					// Constructors
					public InGroupConnected(WriterCube vpOwner, OwbEngine vpOwbEngine, String vpSrcOwbPhysicalName) throws MIRException {
						// Built without a group name first. The OWB group name is set so that
						// LEVEL_NAME and TARGET_TABLE_NAME can be read through the group property
						// query. Then the physical and business names are replaced by the target
						// table, whose columns become the attributes.
						super(vpOwner, vpOwbEngine);
						imvSrcOwbPhysicalName = vpSrcOwbPhysicalName;
						imvSrcLevelName = retrieveOwbProperty("LEVEL_NAME");
						imvSrcOwbPhysicalName = retrieveOwbProperty("TARGET_TABLE_NAME");
						imvSrcOwbBusinessName = imvSrcOwbPhysicalName;
						// Columns are read from the target table, not from the mapping group, and
						// positioned by their list index.
						String[] lvSrcColumns = imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + this.getSrcOwbPhysicalName() + "' GET COLUMNS");
						for (int i = 0; i < lvSrcColumns.length; i++) {
							this.addChild(createAttribute(imvOwbEngine, lvSrcColumns[i], (short)i));
						}
					}

					// Overridden methods
					@Override
					protected Operator.Group.Attribute createAttribute(OwbEngine vpOwbEngine, String vpSrcOwbPhysicalName, short vpSrcOwbAttributePosition) throws MIRException {
						return new Attribute(this, vpOwbEngine, vpSrcOwbPhysicalName, vpSrcOwbAttributePosition);
					}
					
					@Override
					protected MIRClassifier createDataSet() {
						// Connected groups are connection data sets of the writer transformation.
						return new MIRConnectionDataSet();
					}	
					
					@Override
					public void addMirDataSetToMirTransformation(MIRClassifier vpMirDataSet, MIRTransformation vpMirTransformation) {
						((MIRWriterTransformation)vpMirTransformation).addConnectionDataSet((MIRConnectionDataSet)vpMirDataSet);
					}

					@Override
					public MIRClassifier mapToMirClassifier(MapObject.Progress vpProgress) throws MIRException {
						// After the base creates the connection data set, it is also imported into
						// the connection package of the operator's store connection. That makes
						// the data set visible under the module's connection.
						if (imvDstMirClassifier == null) {
							if (super.mapToMirClassifier(vpProgress) != null) {
								DataAccess lvDataAccess = (DataAccess)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(DataAccess.class)});
								if (lvDataAccess != null) {
									MIRStoreConnection lvMirStoreConnection = lvDataAccess.mapToStoreConnection(vpProgress);
									if (lvMirStoreConnection != null) {
										MIRConnectionPackage lvMirConnectionPackage = lvMirStoreConnection.getConnectionPackage("");
										if (lvMirConnectionPackage != null) {
											lvMirConnectionPackage.addImportedNamespaceElement(imvDstMirClassifier);
										}
									}
								}
							}
						}
						return imvDstMirClassifier;
					}
				}

				// Nested class OutGroup
				public static class OutGroup extends DataAccess.OutGroup {
					
					// Nested class Attribute
					public static class Attribute extends DataAccess.OutGroup.Attribute {
						public Attribute(Operator.Group vpOwner, OwbEngine vpOwbEngine, String vpSrcOwbPhysicalName, short vpSrcOwbAttributePosition) throws MIRException {
							super(vpOwner, vpOwbEngine, vpSrcOwbPhysicalName, vpSrcOwbAttributePosition);
						}
						
						// Overridden methods
						@Override
						protected MIRFeature createFeature() {
							return new MIRConnectionDataAttribute();
						}

						@Override
						public String[] retrieveOwbProperties(String vpPropertyNames) throws MIRException {
							try {
								// The group's physical name is the cube's implementing table, so
								// properties come from that table's columns; a failure gives an
								// empty array.
								return imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + ((OwbImpObject)this.getOwner()).getSrcOwbPhysicalName() + "' " +
										 						 "COLUMN '" + this.getSrcOwbPhysicalName() + "' GET PROPERTIES (" + vpPropertyNames + ")");
							} catch (MIRException Ex) {
								return new String[0];
							}
						}
					}
					
					// Constructors
					public OutGroup(WriterCube vpOwner, OwbEngine vpOwbEngine, String vpSrcOwbPhysicalName) throws MIRException {
						// The physical and business names are the implementing table name, and the
						// table's columns become the attributes.
						super(vpOwner, vpOwbEngine);
						imvSrcOwbPhysicalName = vpSrcOwbPhysicalName;
						imvSrcOwbBusinessName = vpSrcOwbPhysicalName;
						String[] lvSrcColumns = imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + this.getSrcOwbPhysicalName() + "' GET COLUMNS");
						for (int i = 0; i < lvSrcColumns.length; i++) {
							this.addChild(createAttribute(imvOwbEngine, lvSrcColumns[i], (short)i));
						}
					}

					// Overridden methods
					@Override
					protected Operator.Group.Attribute createAttribute(OwbEngine vpOwbEngine, String vpSrcOwbPhysicalName, short vpSrcOwbAttributePosition) throws MIRException {
						return new WriterCube.OutGroup.Attribute(this, vpOwbEngine, vpSrcOwbPhysicalName, vpSrcOwbAttributePosition);
					}
					
					@Override
					public void addMirDataSetToMirTransformation(MIRClassifier vpMirDataSet, MIRTransformation vpMirTransformation) {
						((MIRWriterTransformation)vpMirTransformation).addConnectionDataSet((MIRConnectionDataSet)vpMirDataSet);
					}
					
					@Override
					protected MIRClassifier createDataSet() {
						return new MIRConnectionDataSet();
					}

					@Override
					public boolean mapToMir(MapObject.Progress vpProgress) throws MIRException {
						// The output group counts as mapped once its connection data set and the
						// classifier map carrying the INSERT exist.
						return super.mapToMir(vpProgress) && 
							   mapToMirClassifierMap(vpProgress) != null;
					}					
					
					@Override
					public String makeOperation(MapObject.Progress vpProgress) {
						WriterCube lvWriterCube = (WriterCube)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(WriterCube.class)});
						if (lvWriterCube != null) {
							InGroup lvInGroup = (InGroup)lvWriterCube.searchInChild(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(InGroup.class)});
							if (lvInGroup != null) {
								ArrayList<DataAccess.InGroup.Attribute> lvInGroupAttributeList = lvInGroup.selectInChild(
															 									   new ArrayList<    >(),
																		 						   new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(InGroup.Attribute.class)});
								String lvDstColumnClause = "";
								String lvSrcValueClause = "";
								for (int i = 0; i < lvInGroupAttributeList.size(); i++) {
									InGroup.Attribute lvInGroupAttribute = (InGroup.Attribute)lvInGroupAttributeList.get(i);
									if (lvInGroupAttribute.imvSrcAttributeRole == Operator.Group.Attribute.eAttributeRole.earMeasure) {
								    	lvDstColumnClause +=  (lvDstColumnClause.isEmpty() ? "" : ",") + lvInGroupAttribute.imvSrcBoundObjectName;
								 		lvSrcValueClause +=  (lvSrcValueClause.isEmpty() ? "" : ",") + lvInGroup.imvSrcOwbPhysicalName + "." + lvInGroupAttribute.imvSrcBoundObjectName;
									}
								}
								
								for (int i = 0; i < lvInGroupAttributeList.size(); i++) {
									InGroup.Attribute lvInGroupAttribute = (InGroup.Attribute)lvInGroupAttributeList.get(i);
									if (lvInGroupAttribute.imvSrcAttributeRole == Operator.Group.Attribute.eAttributeRole.earSurrogateKey) {
								    	lvDstColumnClause +=  (lvDstColumnClause.isEmpty() ? "" : ",") + lvInGroupAttribute.imvSrcBoundObjectName;
									}
								}
									
							 	// The target table name is this group's physical name, set from
							 	// the implemented object in the constructor.
							 	return "INSERT INTO " + this.imvSrcOwbPhysicalName + " (" + lvDstColumnClause + ") " +
							 		   "VALUES (" + lvSrcValueClause + ")";		
							 }
						}
						// Without a WriterCube ancestor or an InGroup child, the operation stays
						// empty.
						return "";
					}
				}

				// Constructors
				public WriterCube(MappingModel vpOwner, OwbEngine vpOwbEngine, String vpSrcOwbPhysicalName) throws MIRException {
					// Builds the cube writer from three sources: the first INPUT_OUTPUT group as
					// cube input, one connected group per INPUT group (each resolved to its
					// dimension table), and an output group for the table implementing the bound
					// cube.
					super(vpOwner, vpOwbEngine, vpSrcOwbPhysicalName, true);
					
					// SrcOwbInGroups
					String[] lvSrcInOutputGroups = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)this.getOwner()).getSrcOwbPhysicalName() + "' " +
																			 "OPERATOR '" + this.getSrcOwbPhysicalName() + "' GET INPUT_OUTPUT GROUPS");
					if (lvSrcInOutputGroups.length > 0) {
					 	this.addChild(new InGroup(this, imvOwbEngine, lvSrcInOutputGroups[0]));
				 	}

					// SrcOwbInGroupConnecteds
					String[] lvSrcInputGroups = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)this.getOwner()).getSrcOwbPhysicalName() + "' " +
																		  "OPERATOR '" + this.getSrcOwbPhysicalName() + "' GET INPUT GROUPS");
					// Each INPUT group becomes an InGroupConnected, which renames itself after its
					// target table.
					for (int i = 0; i < lvSrcInputGroups.length; i++) {
						this.addChild(new InGroupConnected(this, imvOwbEngine, lvSrcInputGroups[i]));
					}
					
					// MainSrcOwbOutGroups
					String[] lvSrcBoundObjects = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)this.getOwner()).getSrcOwbPhysicalName() + "' " +
																		   "OPERATOR '" + this.getSrcOwbPhysicalName() + "' GET BOUND_OBJECT");
					if (lvSrcBoundObjects.length >= 1) {
						// Example: bound object "CUBE SALES" becomes "CUBE 'SALES", and with the
						// closing quote the query reads "OMBRETRIEVE CUBE 'SALES' GET
						// IMPLEMENTED_OBJECT". Every space of the answer is replaced, so a bound
						// object with more spaces yields a different query.
						lvSrcBoundObjects = imvOwbEngine.execOmbQuery("OMBRETRIEVE " + lvSrcBoundObjects[0].replace(" ", " '") + "' GET IMPLEMENTED_OBJECT");
						if (lvSrcBoundObjects.length >= 2) {
							// The second value of the implemented object answer is the table name
							// used for the output group.
							this.addChild(new OutGroup(this, imvOwbEngine, lvSrcBoundObjects[1]));
						}
					}
				}
				
				// Overridden methods
				@Override
				protected MIRTransformation createMirTransformation() {
					// Cube writers also use position-based queries.
					MIRWriterTransformation lvMirWriterTransformation = new MIRWriterTransformation();
					lvMirWriterTransformation.setPositionBasedQuery(true);
					return lvMirWriterTransformation;
				}
			}
      //========================================================================
      public static class Expression extends Operator
      //========================================================================
      {
        //====================================================================
        public static class InGroup extends Operator.InGroup
        //====================================================================
        {
          //==================================================================
          public static class Attribute extends Operator.InGroup.Attribute
          //==================================================================
          {
            //----------------------------------------------------------------
            public Attribute (Expression.InGroup inGroup, OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
              throws MIRException
            //----------------------------------------------------------------
            {
              // Expression input attributes add nothing to the generic input attribute behaviour.
              super(inGroup, owbEngine, srcOwbPhysicalName, nColumnRelPos);
            }
          }//class InGroup.Attribute

          //------------------------------------------------------------------
          public InGroup (Expression expression, OwbEngine owbEngine, String srcOwbPhysicalName)
            throws MIRException
          //------------------------------------------------------------------
          {
            // The group name serves both as physical name and as the type argument.
            super(expression, owbEngine, srcOwbPhysicalName, srcOwbPhysicalName);
          }

          //------------------------------------------------------------------
          @Override
          protected Operator.Group.Attribute createAttribute (OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
            throws MIRException
          //------------------------------------------------------------------
          {
            // Each group creates its own nested Attribute class, so the right subclass constructor
            // reads the right properties.
            return new Attribute(this, owbEngine, srcOwbPhysicalName, nColumnRelPos);
          }

          //------------------------------------------------------------------
          @Override
          public void addMirDataSetToMirTransformation (MIRClassifier mirClassifier, MIRTransformation mirTransformation)
          //------------------------------------------------------------------
          {
            ((MIRExpressionTransformation) mirTransformation).addInputTransformationDataSet((MIRTransformationDataSet) mirClassifier);
          }
        }//class InGroup

        //====================================================================
        public static class OutGroup extends Operator.OutGroup
        //====================================================================
        {
          //==================================================================
          public static class Attribute extends Operator.OutGroup.Attribute
          //==================================================================
          {
            //----------------------------------------------------------------
            public Attribute (Expression.OutGroup outGroup, OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
              throws MIRException
            //----------------------------------------------------------------
            {
              super(outGroup, owbEngine, srcOwbPhysicalName, nColumnRelPos);

              // Output attributes of an expression carry their EXPRESSION property as operation,
              // which becomes the feature map operation.
              String[] aExpression = retrieveOwbProperties("EXPRESSION");
              if (aExpression != null && aExpression.length > 0)
                imvSrcOperation = aExpression[0];
            }
          }//class OutGroup.Attribute

          //------------------------------------------------------------------
          public OutGroup (Expression expression, OwbEngine owbEngine, String srcOwbPhysicalName)
            throws MIRException
          //------------------------------------------------------------------
          {
            super(expression, owbEngine, srcOwbPhysicalName, srcOwbPhysicalName);
          }

          //------------------------------------------------------------------
          @Override
          protected Operator.Group.Attribute createAttribute (OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
            throws MIRException
          //------------------------------------------------------------------
          {
            return new Attribute(this, owbEngine, srcOwbPhysicalName, nColumnRelPos);
          }

          //------------------------------------------------------------------
          @Override
          public void addMirDataSetToMirTransformation (MIRClassifier mirClassifier, MIRTransformation mirTransformation)
          //------------------------------------------------------------------
          {
            ((MIRExpressionTransformation) mirTransformation).addOutputTransformationDataSet((MIRTransformationDataSet) mirClassifier);
          }
        }//class OutGroup

        //--------------------------------------------------------------------
        public Expression (MappingModel mappingModel, OwbEngine owbEngine, String srcOwbPhysicalName)
          throws MIRException
        //--------------------------------------------------------------------
        {
          super(mappingModel, owbEngine, srcOwbPhysicalName);

          // Only the first INPUT group and the first OUTPUT group become children.
          String[] atInGroupSrcOwbPhysicalName = imvOwbEngine.execOmbQuery(
            "OMBRETRIEVE MAPPING '"+((OwbImpObject) getOwner()).getSrcOwbPhysicalName()+"' OPERATOR '"+getSrcOwbPhysicalName()+"' GET INPUT  GROUPS");

          if (atInGroupSrcOwbPhysicalName.length > 0)
            addChild(new InGroup(this, imvOwbEngine, atInGroupSrcOwbPhysicalName[0]));

          String[] atOutGroupSrcOwbPhysicalName = imvOwbEngine.execOmbQuery(
            "OMBRETRIEVE MAPPING '"+((OwbImpObject) getOwner()).getSrcOwbPhysicalName()+"' OPERATOR '"+getSrcOwbPhysicalName()+"' GET OUTPUT GROUPS");

          if (atOutGroupSrcOwbPhysicalName.length > 0)
            addChild(new OutGroup(this, imvOwbEngine, atOutGroupSrcOwbPhysicalName[0]));
        }

        //--------------------------------------------------------------------
        @Override
        public String[] retrieveOwbProperties (String sProperties)
          throws MIRException
        //--------------------------------------------------------------------
        {
          // Query shape: OMBRETRIEVE MAPPING '<mapping>' OPERATOR '<operator>' GET PROPERTIES
          // (<list>).
          return imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '"+((OwbImpObject) imvOwner).getSrcOwbPhysicalName()+"' OPERATOR '"+getSrcOwbPhysicalName()+"' GET PROPERTIES ("+sProperties+")");
        }

        //--------------------------------------------------------------------
        @Override
        protected MIRTransformation createMirTransformation ()
        //--------------------------------------------------------------------
        {
          // Expression operators map to MIRExpressionTransformation.
          return new MIRExpressionTransformation();
        }
      }//class oracle.owbomb.owb.imp.OwbImpProject.Folder.MappingModel.Expression

      //========================================================================
      public static class Aggregator extends Operator
      //========================================================================
      {
        //====================================================================
        public static class InGroup extends Operator.InGroup
        //====================================================================
        {
          //==================================================================
          public static class Attribute extends Operator.InGroup.Attribute
          //==================================================================
          {
            //----------------------------------------------------------------
            public Attribute (Aggregator.InGroup inGroup, OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
              throws MIRException
            //----------------------------------------------------------------
            {
              super(inGroup, owbEngine, srcOwbPhysicalName, nColumnRelPos);
            }
          }//class InGroup.Attribute

          //------------------------------------------------------------------
          public InGroup (Aggregator aggregator, OwbEngine owbEngine, String srcOwbPhysicalName)
            throws MIRException
          //------------------------------------------------------------------
          {
            super(aggregator, owbEngine, srcOwbPhysicalName, srcOwbPhysicalName);
          }

          //------------------------------------------------------------------
          @Override
          protected Operator.Group.Attribute createAttribute (OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
            throws MIRException
          //------------------------------------------------------------------
          {
            return new Attribute(this, owbEngine, srcOwbPhysicalName, nColumnRelPos);
          }

          //------------------------------------------------------------------
          @Override
          public void addMirDataSetToMirTransformation (MIRClassifier mirClassifier, MIRTransformation mirTransformation)
          //------------------------------------------------------------------
          {
            ((MIRAggregationTransformation) mirTransformation).addInputTransformationDataSet((MIRTransformationDataSet) mirClassifier);
          }
        }//class InGroup

        //====================================================================
        public static class OutGroup extends Operator.OutGroup
        //====================================================================
        {
          //==================================================================
          public static class Attribute extends Operator.OutGroup.Attribute
          //==================================================================
          {
            //----------------------------------------------------------------
            public Attribute (Aggregator.OutGroup outGroup, OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
              throws MIRException
            //----------------------------------------------------------------
            {
              super(outGroup, owbEngine, srcOwbPhysicalName, nColumnRelPos);

              // Aggregated output attributes carry their EXPRESSION, such as a SUM over an input
              // column, as operation.
              String[] aExpression = retrieveOwbProperties("EXPRESSION");
              if (aExpression != null && aExpression.length > 0)
                imvSrcOperation = aExpression[0];
            }
          }//class OutGroup.Attribute

          //------------------------------------------------------------------
          public OutGroup (Aggregator aggregator, OwbEngine owbEngine, String srcOwbPhysicalName)
            throws MIRException
          //------------------------------------------------------------------
          {
            // Adds a GROUP BY CONDITION whose text is built from the operator's clauses. Example:
            // group by "DEPT" with an empty having clause gives "SELECT * GROUP BY DEPT"; with
            // having "COUNT(*)>1" it gives "SELECT * GROUP BY DEPT HAVING COUNT(*)>1".
            super(aggregator, owbEngine, srcOwbPhysicalName, srcOwbPhysicalName);

             // Condition
            addChild(new Group.Condition(
              this,
              imvOwbEngine,
              "GROUP BY CONDITION",
              "SELECT * GROUP BY "+aggregator.imvSrcGroupByClause+(!aggregator.imvSrcHavingClause.isEmpty() ? " HAVING " : "")+aggregator.imvSrcHavingClause));
          }

          //------------------------------------------------------------------
          @Override
          protected Operator.Group.Attribute createAttribute (OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
            throws MIRException
          //------------------------------------------------------------------
          {
            return new Attribute(this, owbEngine, srcOwbPhysicalName, nColumnRelPos);
          }

          //------------------------------------------------------------------
          @Override
          public void addMirDataSetToMirTransformation (MIRClassifier mirClassifier, MIRTransformation mirTransformation)
          //------------------------------------------------------------------
          {
            ((MIRAggregationTransformation) mirTransformation).addOutputTransformationDataSet((MIRTransformationDataSet) mirClassifier);
          }
        }//class OutGroup

        //--------------------------------------------------------------------
        public Aggregator (MappingModel mappingModel, OwbEngine owbEngine, String srcOwbPhysicalName)
          throws MIRException
        //--------------------------------------------------------------------
        {
          // The group-by and having clauses are field initializers. They run right after this
          // super call and before the rest of this body, so they are set when the OutGroup below
          // reads them.
          super(mappingModel, owbEngine, srcOwbPhysicalName);

          String[] atInGroupSrcOwbPhysicalName = imvOwbEngine.execOmbQuery(
            "OMBRETRIEVE MAPPING '"+((OwbImpObject) getOwner()).getSrcOwbPhysicalName()+"' OPERATOR '"+getSrcOwbPhysicalName()+"' GET INPUT  GROUPS");

          if (atInGroupSrcOwbPhysicalName.length > 0)
            addChild(new InGroup(this, imvOwbEngine, atInGroupSrcOwbPhysicalName[0]));

          String[] atOutGroupSrcOwbPhysicalName = imvOwbEngine.execOmbQuery(
            "OMBRETRIEVE MAPPING '"+((OwbImpObject) getOwner()).getSrcOwbPhysicalName()+"' OPERATOR '"+getSrcOwbPhysicalName()+"' GET OUTPUT GROUPS");

          if (atOutGroupSrcOwbPhysicalName.length > 0)
            addChild(new OutGroup(this, imvOwbEngine, atOutGroupSrcOwbPhysicalName[0]));
        }

        //--------------------------------------------------------------------
        @Override
        public String[] retrieveOwbProperties (String sProperties)
          throws MIRException
        //--------------------------------------------------------------------
        {
          return imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '"+((OwbImpObject) imvOwner).getSrcOwbPhysicalName()+"' OPERATOR '"+getSrcOwbPhysicalName()+"' GET PROPERTIES ("+sProperties+")");
        }

        //--------------------------------------------------------------------
        @Override
        protected MIRTransformation createMirTransformation ()
        //--------------------------------------------------------------------
        {
          // Aggregators map to MIRAggregationTransformation.
          return new MIRAggregationTransformation();
        }

        //--------------------------------------------------------------------
        // Properties
        //--------------------------------------------------------------------
        protected String imvSrcGroupByClause = retrieveOwbProperties("GROUP_BY_CLAUSE")[0];
        /**
         * Only the first value of each property is kept.
         */
        protected String imvSrcHavingClause  = retrieveOwbProperties("HAVING_CLAUSE" )[0];
      }//class oracle.owbomb.owb.imp.OwbImpProject.Folder.MappingModel.Aggregator

      //========================================================================
      public static class Lookup extends Operator
      //========================================================================
      {
        //====================================================================
        public static class ControlGroup extends Operator.InGroup
        //====================================================================
        {
          //==================================================================
          public static class Attribute extends Operator.InGroup.Attribute
          //==================================================================
          {
            //----------------------------------------------------------------
            public Attribute (ControlGroup controlGroup, OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
              throws MIRException
            //----------------------------------------------------------------
            {
              super(controlGroup, owbEngine, srcOwbPhysicalName, nColumnRelPos);
            }
          }//class ControlGroup.Attribute

          //------------------------------------------------------------------
          public ControlGroup (Lookup lookup, OwbEngine owbEngine, String srcOwbPhysicalName)
            throws MIRException
          //------------------------------------------------------------------
          {
            // The control group holds the incoming key values that the lookup matches on.
            super(lookup, owbEngine, srcOwbPhysicalName, srcOwbPhysicalName);
          }

          //------------------------------------------------------------------
          @Override
          protected Operator.Group.Attribute createAttribute (OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
            throws MIRException
          //------------------------------------------------------------------
          {
            return new Attribute(this, owbEngine, srcOwbPhysicalName, nColumnRelPos);
          }

          //------------------------------------------------------------------
          @Override
          public void addMirDataSetToMirTransformation (MIRClassifier mirClassifier, MIRTransformation mirTransformation)
          //------------------------------------------------------------------
          {
            ((MIRLookupTransformation) mirTransformation).addControlTransformationDataSet((MIRTransformationDataSet) mirClassifier);
          }
        }//class ControlGroup

        //====================================================================
        public static class DataGroup extends Operator.InGroup
        //====================================================================
        {
          //==================================================================
          public static class Attribute extends Operator.InGroup.Attribute
          //==================================================================
          {
            //----------------------------------------------------------------
            public Attribute (DataGroup dataGroup, OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
              throws MIRException
            //----------------------------------------------------------------
            {
              super(dataGroup, owbEngine, srcOwbPhysicalName, nColumnRelPos);
            }
          }//class DataGroup.Attribute

          //------------------------------------------------------------------
          public DataGroup (Lookup lookup, OwbEngine owbEngine, String srcOwbPhysicalName)
            throws MIRException
          //------------------------------------------------------------------
          {
            // The data group carries the lookup condition as a Condition child, with the text read
            // in the Lookup constructor.
            super(lookup, owbEngine, srcOwbPhysicalName, srcOwbPhysicalName);

             // Condition
            addChild(new Group.Condition(
              this,
              imvOwbEngine,
              "LOOKUP CONDITION",
              lookup.imvSrcLookupCondition));
          }

          //------------------------------------------------------------------
          @Override
          protected Operator.Group.Attribute createAttribute (OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
            throws MIRException
          //------------------------------------------------------------------
          {
            return new Attribute(this, owbEngine, srcOwbPhysicalName, nColumnRelPos);
          }

          //------------------------------------------------------------------
          @Override
          public void addMirDataSetToMirTransformation (MIRClassifier mirClassifier, MIRTransformation mirTransformation)
          //------------------------------------------------------------------
          {
            ((MIRLookupTransformation) mirTransformation).addDataTransformationDataSet((MIRTransformationDataSet) mirClassifier);
          }

          //------------------------------------------------------------------
          @Override
          public String makeOperation (MapObject.Progress progress)
          //------------------------------------------------------------------
          {
            // Example: a lookup bound to table CUST with data attributes ID and NAME gives "SELECT
            // ID,NAME FROM CUST".
            Lookup lookup = (Lookup) searchInPath(new MapObject.MapSearchKey[] { new MapObject.MapSearchKeyByClass(Lookup.class) });

            return lookup != null ? makeSelectStatement(lookup.imvSrcOwbRecSetName) : "";
          }

          //------------------------------------------------------------------
          @Override
          public void addClassifierMap (MIRClassifierMap mirClassifierMap, MapObject.Progress progress)
            throws MIRException
          //------------------------------------------------------------------
          {
            // Unlike the other input groups, the data group's classifier map is added to the
            // lookup transformation instead of the DI model.
            Operator owbOperator = (Operator) searchInPath(new MapObject.MapSearchKey[] { new MapObject.MapSearchKeyByClass(Operator.class) });

            if (owbOperator != null)
            {
              MIRTransformation mirTransformation = owbOperator.mapToTransformation(progress);

              if (mirTransformation != null && !mirTransformation.containsClassifierMap(imvDstMirClassifierMap))
              {
                mirTransformation.addClassifierMap(imvDstMirClassifierMap);
                progress.imvProgress++;
              }
            }
          }
        }//class DataGroup

        //====================================================================
        public static class OutGroup extends Operator.OutGroup
        //====================================================================
        {
          //==================================================================
          public static class Attribute extends Operator.OutGroup.Attribute
          //==================================================================
          {
            //----------------------------------------------------------------
            public Attribute (Lookup.OutGroup outGroup, OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
              throws MIRException
            //----------------------------------------------------------------
            {
              super(outGroup, owbEngine, srcOwbPhysicalName, nColumnRelPos);

              // Lookup output attributes carry their EXPRESSION as operation.
              String[] aExpression = retrieveOwbProperties("EXPRESSION");
              if (aExpression != null && aExpression.length > 0)
                imvSrcOperation = aExpression[0];
            }
          }//class OutGroup.Attribute

          //------------------------------------------------------------------
          public OutGroup (Lookup lookup, OwbEngine owbEngine, String srcOwbPhysicalName)
            throws MIRException
          //------------------------------------------------------------------
          {
            super(lookup, owbEngine, srcOwbPhysicalName, srcOwbPhysicalName);
          }

          //------------------------------------------------------------------
          @Override
          protected Operator.Group.Attribute createAttribute (OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
            throws MIRException
          //------------------------------------------------------------------
          {
            return new Attribute(this, owbEngine, srcOwbPhysicalName, nColumnRelPos);
          }

          //------------------------------------------------------------------
          @Override
          public void addMirDataSetToMirTransformation (MIRClassifier mirClassifier, MIRTransformation mirTransformation)
          //------------------------------------------------------------------
          {
            ((MIRLookupTransformation) mirTransformation).addOutputTransformationDataSet((MIRTransformationDataSet) mirClassifier);
          }
        }//class OutGroup

        //--------------------------------------------------------------------
        public Lookup (MappingModel mappingModel, OwbEngine owbEngine, String srcOwbPhysicalName)
          throws MIRException
        //--------------------------------------------------------------------
        {
          // LOOKUP_CONDITION is read before the groups are built, so the DataGroup constructor can
          // copy it.
          super(mappingModel, owbEngine, srcOwbPhysicalName);

          imvSrcLookupCondition = retrieveOwbProperties("LOOKUP_CONDITION")[0];

          String[] atOwbSrcModuleAndOwbSrcRecSetName = imvOwbEngine.execOmbQuery(
            "OMBRETRIEVE MAPPING  '"+mappingModel.getSrcOwbPhysicalName()+"' OPERATOR '"+this.getSrcOwbPhysicalName()+"' GET BOUND_OBJECT");

          // Only the two-value form of GET BOUND_OBJECT is parsed here. Example: "TABLE" and
          // "/PROJ/MOD/CUST" give record set CUST and module MOD.
          if (atOwbSrcModuleAndOwbSrcRecSetName != null && atOwbSrcModuleAndOwbSrcRecSetName.length >= 2)
          {
            imvSrcOwbRecSetTag = atOwbSrcModuleAndOwbSrcRecSetName[0];
            imvSrcOwbRecSetName = atOwbSrcModuleAndOwbSrcRecSetName[1].substring(atOwbSrcModuleAndOwbSrcRecSetName[1].lastIndexOf('/')+1, atOwbSrcModuleAndOwbSrcRecSetName[1].length());
            imvSrcOwbModuleName = atOwbSrcModuleAndOwbSrcRecSetName[1].substring(atOwbSrcModuleAndOwbSrcRecSetName[1].lastIndexOf('/', atOwbSrcModuleAndOwbSrcRecSetName[1].lastIndexOf('/') - 1) + 1, atOwbSrcModuleAndOwbSrcRecSetName[1].lastIndexOf('/'));
          }

          String[] atInGroupSrcOwbPhysicalName = imvOwbEngine.execOmbQuery(
            "OMBRETRIEVE MAPPING '"+((OwbImpObject) getOwner()).getSrcOwbPhysicalName()+"' OPERATOR '"+getSrcOwbPhysicalName()+"' GET INPUT GROUPS");

          // The first INPUT group becomes the control group.
          if (atInGroupSrcOwbPhysicalName.length > 0)
            addChild(new ControlGroup(this, imvOwbEngine, atInGroupSrcOwbPhysicalName[0]));

          String[] atOutGroupSrcOwbPhysicalName = imvOwbEngine.execOmbQuery(
            "OMBRETRIEVE MAPPING '"+((OwbImpObject) getOwner()).getSrcOwbPhysicalName()+"' OPERATOR '"+getSrcOwbPhysicalName()+"' GET OUTPUT GROUPS");

          if (atOutGroupSrcOwbPhysicalName.length > 0)
            addChild(new OutGroup(this, imvOwbEngine, atOutGroupSrcOwbPhysicalName[0]));

          String[] atDataGroupSrcOwbPhysicalName = imvOwbEngine.execOmbQuery(
            "OMBRETRIEVE MAPPING '"+((OwbImpObject) getOwner()).getSrcOwbPhysicalName()+"' OPERATOR '"+getSrcOwbPhysicalName()+"' GET OUTPUT GROUPS");

          // The data group is built from the first OUTPUT group as well, and is then renamed
          // below.
          if (atDataGroupSrcOwbPhysicalName.length > 0)
            addChild(new DataGroup(this, imvOwbEngine, atDataGroupSrcOwbPhysicalName[0]));

          DataGroup dataGroup = (DataGroup) searchInChild(new MapObject.MapSearchKey[] { new MapObject.MapSearchKeyByClass(DataGroup.class) });

          if (dataGroup != null)
          {
            // Renaming gives the data group a name distinct from the output group built from the
            // same OWB group, so searches by physical name can tell them apart.
            dataGroup.imvSrcOwbPhysicalName = "DATA_GROUP";
            dataGroup.imvSrcOwbBusinessName = "DATA_GROUP";
          }
        }

        //--------------------------------------------------------------------
        @Override
        public String[] retrieveOwbProperties (String sProperties)
          throws MIRException
        //--------------------------------------------------------------------
        {
          return imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '"+((OwbImpObject) imvOwner).getSrcOwbPhysicalName()+"' OPERATOR '"+getSrcOwbPhysicalName()+"' GET PROPERTIES ("+sProperties+")");
        }

        //--------------------------------------------------------------------
        @Override
        protected MIRTransformation createMirTransformation ()
        //--------------------------------------------------------------------
        {
          // Lookups map to MIRLookupTransformation.
          return new MIRLookupTransformation();
        }

        //--------------------------------------------------------------------
        @Override
        public MIRTransformation mapToTransformation (MapObject.Progress progress)
          throws MIRException
        //--------------------------------------------------------------------
        {
          // The connection name is the module of the bound lookup table.
          if (imvDstMirTransformation == null)
          {
            imvDstMirTransformation = super.mapToTransformation(progress);

            if (imvDstMirTransformation != null)
            {
              ((MIRConnectedTransformation) imvDstMirTransformation).setConnectionName(imvSrcOwbModuleName);
            }
          }

          return imvDstMirTransformation;
        }

        //--------------------------------------------------------------------
        // Properties
        //--------------------------------------------------------------------
        protected String imvSrcLookupCondition;

        /**
         * These field initializers run after the super call and before the constructor body, so
         * the values parsed in the body are not overwritten by these defaults.
         */
        protected String imvSrcOwbRecSetTag  = "";
        protected String imvSrcOwbModuleName = "";
        protected String imvSrcOwbRecSetName = "";
      }//class oracle.owbomb.owb.imp.OwbImpProject.Folder.MappingModel.Lookup

      //========================================================================
      public static class Filter extends Operator
      //========================================================================
      {
        //====================================================================
        public static class InGroup extends Operator.InGroup
        //====================================================================
        {
          //==================================================================
          public static class Attribute extends Operator.InGroup.Attribute
          //==================================================================
          {
            //----------------------------------------------------------------
            public Attribute (Filter.InGroup inGroup, OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
              throws MIRException
            //----------------------------------------------------------------
            {
              super(inGroup, owbEngine, srcOwbPhysicalName, nColumnRelPos);
            }
          }//class InGroup.Attribute

          //------------------------------------------------------------------
          public InGroup (Filter filter, OwbEngine owbEngine, String srcOwbPhysicalName)
            throws MIRException
          //------------------------------------------------------------------
          {
            super(filter, owbEngine, srcOwbPhysicalName, srcOwbPhysicalName);
          }

          //------------------------------------------------------------------
          @Override
          protected Operator.Group.Attribute createAttribute (OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
            throws MIRException
          //------------------------------------------------------------------
          {
            return new Attribute(this, owbEngine, srcOwbPhysicalName, nColumnRelPos);
          }

          //------------------------------------------------------------------
          @Override
          public void addMirDataSetToMirTransformation (MIRClassifier mirClassifier, MIRTransformation mirTransformation)
          //------------------------------------------------------------------
          {
            ((MIRFilteringTransformation) mirTransformation).addInputTransformationDataSet((MIRTransformationDataSet) mirClassifier);
          }
        }//class InGroup

        //====================================================================
        public static class OutGroup extends Operator.OutGroup
        //====================================================================
        {
          //==================================================================
          public static class Attribute extends Operator.OutGroup.Attribute
          //==================================================================
          {
            //----------------------------------------------------------------
            public Attribute (Filter.OutGroup outGroup, OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
              throws MIRException
            //----------------------------------------------------------------
            {
              // Filter output attributes pass values through; their operation is the
              // group-qualified name.
              super(outGroup, owbEngine, srcOwbPhysicalName, nColumnRelPos);

              // Example: group INOUTGRP1 and attribute ID give the operation "INOUTGRP1.ID".
              imvSrcOperation = outGroup.imvSrcOwbPhysicalName+'.'+imvSrcOwbPhysicalName;
            }
          }//class OutGroup.Attribute

          //------------------------------------------------------------------
          public OutGroup (Filter filter, OwbEngine owbEngine, String srcOwbPhysicalName)
            throws MIRException
          //------------------------------------------------------------------
          {
            // The filter condition text comes from FILTER_CONDITION, read by a field initializer
            // before the constructor body runs.
            super(filter, owbEngine, srcOwbPhysicalName, srcOwbPhysicalName);

             // Condition
            addChild(new Group.Condition(
              this,
              imvOwbEngine,
              "FILTER CONDITION",
              filter.imvSrcFilterCondition));
          }

          //------------------------------------------------------------------
          @Override
          protected Operator.Group.Attribute createAttribute (OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
            throws MIRException
          //------------------------------------------------------------------
          {
            return new Attribute(this, owbEngine, srcOwbPhysicalName, nColumnRelPos);
          }

          //------------------------------------------------------------------
          @Override
          public void addMirDataSetToMirTransformation (MIRClassifier mirClassifier, MIRTransformation mirTransformation)
          //------------------------------------------------------------------
          {
            ((MIRFilteringTransformation) mirTransformation).addOutputTransformationDataSetUniqueName((MIRTransformationDataSet) mirClassifier);
          }
        }//class Filter.OutGroup

        //--------------------------------------------------------------------
        public Filter (MappingModel mappingModel, OwbEngine owbEngine, String srcOwbPhysicalName)
          throws MIRException
        //--------------------------------------------------------------------
        {
          super(mappingModel, owbEngine, srcOwbPhysicalName);

          String[] atInputOutputGroupSrcOwbPhysicalName = imvOwbEngine.execOmbQuery(
            "OMBRETRIEVE MAPPING '"+((OwbImpObject) getOwner()).getSrcOwbPhysicalName()+"' OPERATOR '"+getSrcOwbPhysicalName()+"' GET INPUT_OUTPUT GROUPS");

          // The single input/output group serves both as output and as input group
          if (atInputOutputGroupSrcOwbPhysicalName.length > 0)
          {
            // Both constructors read the same OWB group's attributes, so the input and output data
            // sets have the same columns.
            addChild(new OutGroup(this, imvOwbEngine, atInputOutputGroupSrcOwbPhysicalName[0]));
            addChild(new InGroup(this, imvOwbEngine, atInputOutputGroupSrcOwbPhysicalName[0]));
          }
        }

        //--------------------------------------------------------------------
        @Override
        public String[] retrieveOwbProperties (String sProperties)
          throws MIRException
        //--------------------------------------------------------------------
        {
          return imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '"+((OwbImpObject) imvOwner).getSrcOwbPhysicalName()+"' OPERATOR '"+getSrcOwbPhysicalName()+"' GET PROPERTIES ("+sProperties+")");
        }

        //--------------------------------------------------------------------
        @Override
        protected MIRTransformation createMirTransformation ()
        //--------------------------------------------------------------------
        {
          // Filters map to MIRFilteringTransformation.
          return new MIRFilteringTransformation();
        }

        //--------------------------------------------------------------------
        // Properties
        //--------------------------------------------------------------------
        protected String imvSrcFilterCondition = retrieveOwbProperties("FILTER_CONDITION")[0];
      }//class oracle.owbomb.owb.imp.OwbImpProject.Folder.MappingModel.Filter

            /**
             * Join operator with a left and a right input group, and an output group holding the
             * join condition. MappingModel creates one only when the OWB joiner has exactly two
             * input groups.
             */
            public static class Joiner extends Operator {

                protected String imvSrcJoinCondition = "";

                public Joiner(MappingModel owner, OwbEngine engine, String objectID) throws MIRException {
                    super(owner, engine, objectID);

                    // JOIN_CONDITION is read before the groups are built, so the OutGroup
                    // constructor can copy it.
                    imvSrcJoinCondition = retrieveOwbProperties("JOIN_CONDITION")[0];
                    String[] inGroupIDs = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() +
                            "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET INPUT GROUPS");
                    // The first input group becomes the left side and the second the right side;
                    // further groups are ignored, and fewer than two leave the joiner without
                    // inputs.
                    if (inGroupIDs.length > 1) {
                        addChild(new GroupLeft(this, imvOwbEngine, inGroupIDs[0]));
                        addChild(new GroupRight(this, imvOwbEngine, inGroupIDs[1]));
                    }
                    String[] outGroupIDs = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() +
                            "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET OUTPUT GROUPS");
                    if (outGroupIDs.length > 0) {
                        addChild(new OutGroup(this, imvOwbEngine, outGroupIDs[0]));
                    }
                }

                public String[] retrieveOwbProperties(String propertyNames) throws MIRException {

                    return imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)imvOwner).getSrcOwbPhysicalName()+
                            "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + propertyNames + ")");
                }

                protected MIRTransformation createMirTransformation() {
                    return new MIRJoinTransformation();
                }

                @Override
                public MIRTransformation mapToTransformation(MapObject.Progress progress) throws MIRException {

                    if (imvDstMirTransformation== null) {
                        MappingModel mappingModel = (MappingModel)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(MappingModel.class)});
                        if (mappingModel != null) {
                            MIRModel mirModel = mappingModel.mapToMirModel(progress);
                            if (mirModel != null) {
                                imvDstMirTransformation = super.mapToTransformation(progress);
                                if (imvDstMirTransformation != null) {
                                    // Two user-defined properties are set on every join
                                    // transformation: "Is input sorted" is set to false and "Join
                                    // type" to LEFT_OUTER. fetchPropertyType looks up or creates
                                    // each property type in the model for the transformation's
                                    // element type.
                                    MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(mirModel, imvDstMirTransformation.getElementType(), "Is input sorted", (byte)0, "USER", "", "SQL_BOOLEAN", true), "false", imvDstMirTransformation);
                                    MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(mirModel, imvDstMirTransformation.getElementType(), "Join type", (byte)0, "USER", "", "SQL_CHAR", true), "LEFT_OUTER", imvDstMirTransformation);
                                    progress.imvProgress += 1;
                                }
                            }
                        }
                    }
                    return imvDstMirTransformation;
                }

                public static class GroupLeft extends InGroup {

                    public GroupLeft(Joiner owner, OwbEngine engine, String objectID) throws MIRException {
                        super(owner, engine, objectID, objectID);
                    }

                    protected Group.Attribute createAttribute(OwbEngine engine, String objectID, short nrType) throws MIRException {
                        // Left input attributes use the generic input attribute behaviour.
                        return new Attribute(this, engine, objectID, nrType);
                    }

                    @Override
                    public void addMirDataSetToMirTransformation(MIRClassifier mirDataSet, MIRTransformation mirTransformation) {
                        ((MIRJoinTransformation)mirTransformation).addLeftTransformationDataSet(((MIRTransformationDataSet)mirDataSet));
                    }

                    public static class Attribute extends InGroup.Attribute {
                        public Attribute(GroupLeft owner, OwbEngine engine, String objectID, short nrType) throws MIRException {
                            super(owner, engine, objectID, nrType);
                        }
                    }
                }

                public static class GroupRight extends InGroup {
                    public GroupRight(Joiner owner, OwbEngine engine, String objectID) throws MIRException {
                        super(owner, engine, objectID, objectID);
                    }

                    protected Group.Attribute createAttribute(OwbEngine engine, String objectID, short nrType) throws MIRException {
                        return new Attribute(this, engine, objectID, nrType);
                    }

                    @Override
                    public void addMirDataSetToMirTransformation(MIRClassifier mirDataSet, MIRTransformation mirTransformation) {
                        ((MIRJoinTransformation)mirTransformation).addRightTransformationDataSet(((MIRTransformationDataSet)mirDataSet));
                    }

                    public static class Attribute extends InGroup.Attribute {
                        public Attribute(GroupRight owner, OwbEngine engine, String objectID, short nrType) throws MIRException {
                            super(owner, engine, objectID, nrType);
                        }
                    }
                }

                public static class OutGroup extends Operator.OutGroup {

                    public OutGroup(Joiner owner, OwbEngine engine, String objectID) throws MIRException {
                        super(owner, engine, objectID, objectID);

                        // The join condition becomes a Condition child named JOIN CONDITION.
                        addChild(new Condition(this, imvOwbEngine, "JOIN CONDITION", ((Joiner)owner).imvSrcJoinCondition));
                    }

                    protected Group.Attribute createAttribute(OwbEngine engine, String objectID, short nrType) throws MIRException {
                        return new Attribute(this, engine, objectID, nrType);
                    }

                    @Override
                    public void addMirDataSetToMirTransformation(MIRClassifier mirDataSet, MIRTransformation mirTransformation) {
                        ((MIRJoinTransformation)mirTransformation).addOutputTransformationDataSet(((MIRTransformationDataSet)mirDataSet));
                    }


                    public static class Attribute extends Operator.OutGroup.Attribute {

                        public Attribute(Joiner.OutGroup owner, OwbEngine engine, String objectID, short nrType) throws MIRException {
                            super(owner, engine, objectID, nrType);

                            // Join output attributes carry their EXPRESSION as operation.
                            String[] propertyValues = retrieveOwbProperties("EXPRESSION");
                            if (propertyValues != null && propertyValues.length > 0) {
                                imvSrcOperation = propertyValues[0];
                            }
                        }
                    }
                }
            }

            /**
             * Sequence operator: only its first output group is read, and it maps to a sequence
             * generator transformation.
             */
            public static class Sequencer extends Operator {

                public Sequencer(MappingModel owner, OwbEngine engine, String objectID) throws MIRException {
                    super(owner, engine, objectID);

                    String[] outGroupIDs = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET OUTPUT GROUPS");
                    if (outGroupIDs.length > 0) {
                        addChild(new OutGroup(this, imvOwbEngine, outGroupIDs[0]));
                    }
                }

                public String[] retrieveOwbProperties(String propertyNames) throws MIRException {

                    return imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)imvOwner).getSrcOwbPhysicalName()+ "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + propertyNames + ")");
                }

                protected MIRTransformation createMirTransformation() {
                    // Sequences map to MIRSequenceGeneratorTransformation.
                    return new MIRSequenceGeneratorTransformation();
                }

                public static class OutGroup extends Operator.OutGroup {
                    public OutGroup(Sequencer owner, OwbEngine engine, String objectID) throws MIRException {
                        super(owner, engine, objectID, objectID);
                    }

                    protected Group.Attribute createAttribute(OwbEngine engine, String objectID, short nrType) throws MIRException {
                        return new Attribute(this, engine, objectID, nrType);
                    }

                    @Override
                    public void addMirDataSetToMirTransformation(MIRClassifier mirDataSet, MIRTransformation mirTransformation) {
                        ((MIRSequenceGeneratorTransformation)mirTransformation).addOutputTransformationDataSet(((MIRTransformationDataSet)mirDataSet));
                    }

                    public static class Attribute extends Operator.OutGroup.Attribute {
                        public Attribute(Sequencer.OutGroup owner, OwbEngine engine, String objectID, short nrType) throws MIRException {
                            super(owner, engine, objectID, nrType);
                        }
                    }
                }
            }

            /**
             * Sort operator. Each INPUT_OUTPUT group is read twice, once as an input group and
             * once as an output group, with the order-by clause as a condition on the output.
             */
            public static class Sort extends Operator {

                protected String imvSrcOrderByClause = "";

                public Sort(MappingModel owner, OwbEngine engine, String objectID) throws MIRException {
                    super(owner, engine, objectID);

                    // ORDER_BY_CLAUSE is read before the groups, so OutputGroup can copy it.
                    imvSrcOrderByClause = retrieveOwbProperties("ORDER_BY_CLAUSE")[0];
                    String[] inOutGroupIDs = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET INPUT_OUTPUT GROUPS");
                    for (int i = 0; i < inOutGroupIDs.length; i ++) {
                        addChild(new InputGroup(this, imvOwbEngine, inOutGroupIDs[i]));
                    }

                    // The same query is repeated to create the output groups from the same OWB
                    // groups.
                    inOutGroupIDs = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET INPUT_OUTPUT GROUPS");
                    for (int i = 0; i < inOutGroupIDs.length; i ++) {
                        addChild(new OutputGroup(this, imvOwbEngine, inOutGroupIDs[i]));
                    }
                }

                public String[] retrieveOwbProperties(String propertyNames) throws MIRException {

                    return imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)imvOwner).getSrcOwbPhysicalName()+
                            "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + propertyNames + ")");
                }

                protected MIRTransformation createMirTransformation() {
                    // Sorts map to MIRSortingTransformation.
                    return new MIRSortingTransformation();
                }

                public static class InputGroup extends InGroup {

                    public InputGroup(Sort owner, OwbEngine engine, String objectID) throws MIRException {
                        super(owner, engine, objectID, objectID);
                    }

                    protected Group.Attribute createAttribute(OwbEngine engine, String objectID, short nrType) throws MIRException {
                        return new Attribute(this, engine, objectID, nrType);
                    }

                    @Override
                    public void addMirDataSetToMirTransformation(MIRClassifier mirDataSet, MIRTransformation mirTransformation) {
                        ((MIRSortingTransformation)mirTransformation).addInputTransformationDataSet(((MIRTransformationDataSet)mirDataSet));
                    }

                    public static class Attribute extends InGroup.Attribute {
                        public Attribute(InputGroup ownwer, OwbEngine engine, String objectID, short nrType) throws MIRException {
                            super(ownwer, engine, objectID, nrType);
                        }

                        /**
                         * Returns an empty feature map that is not attached to any classifier map.
                         * When a connection reaches this attribute, bindSrcField finds the map set
                         * and fills this same object.
                         */
                        @Override
                        public MIRFeatureMap mapToMirFeatureMap(MapObject.Progress progress) throws MIRException {

                            if (imvDstMirFeatureMap == null) {
                                imvDstMirFeatureMap = new MIRFeatureMap();
                            }
                            return imvDstMirFeatureMap;
                        }
                    }
                }


                public static class OutputGroup extends OutGroup {

                    public OutputGroup(Sort owner, OwbEngine engine, String objectID) throws MIRException {
                        super(owner, engine, objectID, objectID);

                        // The order-by clause becomes a condition named GROUP BY CONDITION; e.g.
                        // clause "ID DESC" gives "SELECT * ORDER BY ID DESC".
                        addChild(new Condition(this, imvOwbEngine, "GROUP BY CONDITION", "SELECT * ORDER BY " + ((Sort)owner).imvSrcOrderByClause));
                    }

                    protected Group.Attribute createAttribute(OwbEngine engine, String objectID, short nrType) throws MIRException {
                        return new Attribute(this, engine, objectID, nrType);
                    }

                    @Override
                    public void addMirDataSetToMirTransformation(MIRClassifier mirDataSet, MIRTransformation mirTransformation) {
                        ((MIRSortingTransformation)mirTransformation).addOutputTransformationDataSet(((MIRTransformationDataSet)mirDataSet));
                    }

                    public static class Attribute extends OutGroup.Attribute {

                        public Attribute(OutputGroup owner, OwbEngine engine, String objectID, short nrType) throws MIRException {
                            super(owner, engine, objectID, nrType);

                            // Sorted output attributes pass values through; e.g. group G and
                            // attribute ID give "G.ID".
                            imvSrcOperation = owner.imvSrcOwbPhysicalName + "." + imvSrcOwbPhysicalName;
                        }
                    }
                }
            }

            /**
             * Set operation: every INPUT group and every OUTPUT group becomes a child, and the
             * whole operator maps to a union transformation.
             */
            public static class Set extends Operator {

                public Set(MappingModel owner, OwbEngine engine, String objectID) throws MIRException {
                    super(owner, engine, objectID);

                    String[] inGroupIDs = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET INPUT  GROUPS");
                    for (int i = 0; i < inGroupIDs.length; i ++) {
                        addChild(new InputGroup(this, imvOwbEngine, inGroupIDs[i]));
                    }
                    String[] outGroupIDs = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)getOwner()).getSrcOwbPhysicalName() + "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET OUTPUT GROUPS");
                    for (int i = 0; i < outGroupIDs.length; i ++) {
                        addChild(new OutputGroup(this, imvOwbEngine, outGroupIDs[i]));
                    }

                }

                public String[] retrieveOwbProperties(String propertyNames) throws MIRException {

                    return imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject)imvOwner).getSrcOwbPhysicalName()+
                            "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + propertyNames + ")");
                }

                protected MIRTransformation createMirTransformation() {
                    // Set operations map to MIRUnionTransformation.
                    return new MIRUnionTransformation();
                }

                public static class InputGroup extends InGroup {

                    public InputGroup(Set owner, OwbEngine engine, String objectID) throws MIRException {
                        super(owner, engine, objectID, objectID);
                    }

                    protected Group.Attribute createAttribute(OwbEngine engine, String objectID, short nrType) throws MIRException {
                        return new Attribute(this, engine, objectID, nrType);
                    }

                    /**
                     * Input data sets are added by unique name, so several inputs with the same
                     * group name can coexist.
                     */
                    @Override
                    public void addMirDataSetToMirTransformation(MIRClassifier mirDataSet, MIRTransformation mirTransformation) {
                        ((MIRUnionTransformation)mirTransformation).addInputTransformationDataSetUniqueName(((MIRTransformationDataSet)mirDataSet));
                    }

                    public static class Attribute extends InGroup.Attribute {

                        public Attribute(InputGroup owner, OwbEngine engine, String objectID, short nrType) throws MIRException {
                            super(owner, engine, objectID, nrType);
                        }
                    }
                }

                public static class OutputGroup extends OutGroup {

                    public OutputGroup(Set owner, OwbEngine engine, String objectID) throws MIRException {
                        super(owner, engine, objectID, objectID);
                    }

                    protected Group.Attribute createAttribute(OwbEngine engine, String objectID, short nrType) throws MIRException {
                        return new Attribute(this, engine, objectID, nrType);
                    }

                    @Override
                    public void addMirDataSetToMirTransformation(MIRClassifier mirDataSet, MIRTransformation mirTransformation) {
                        ((MIRUnionTransformation)mirTransformation).addOutputTransformationDataSet(((MIRTransformationDataSet)mirDataSet));
                    }

                    public static class Attribute extends OutGroup.Attribute {
                        public Attribute(OutputGroup owner, OwbEngine engine, String objectID, short nrType) throws MIRException {
                            super(owner, engine, objectID, nrType);
                        }
                    }
                }
            }
			//
			// Inner class Pluggable
			public static class Pluggable extends Operator
			{
				//
				// Inner class InputGroup
				public static class InputGroup extends Operator.OutGroup
				{
					//
					// Inner class Attribute
					public static class Attribute extends Operator.OutGroup.Attribute
					{
						//
						// (Con|De)struction
						public Attribute(final InputGroup pOut, final OwbEngine pEngine, final String pName, final short pOrder) throws MIRException
						{ super(pOut, pEngine, pName, pOrder); }

						//
						// Create
						@Override
						protected MIRFeature createFeature() { return new MIRConnectionDataAttribute(); }
					}

					//
					// (Con|De)struction
					public InputGroup(final Pluggable pPlu, final OwbEngine pEngine, final String pName) throws MIRException
					{ super(pPlu, pEngine, pName, pName); }

					//
					// Create
					@Override
                    protected Group.Attribute createAttribute(OwbEngine p, String name, short nc) throws MIRException { return new Attribute(this, p, name, nc); }
					/**
					 * Pluggable groups produce connection data sets.
					 */
					@Override
                    protected MIRClassifier createDataSet() { return new MIRConnectionDataSet(); }
					/**
					 * Both group kinds register their data set as an output connection data set of
					 * the call transformation.
					 */
					@Override
                    public void addMirDataSetToMirTransformation(MIRClassifier mir_ds, MIRTransformation mir_trans)
					{ ((MIRCallTransformation) mir_trans).addOutputConnectionDataSetUniqueName((MIRConnectionDataSet) mir_ds); }
				}

				//
				// Inner class OutputGroup
				public static class OutputGroup extends Operator.OutGroup
				{
					//
					// Inner class Attribute
					public static class Attribute extends Operator.OutGroup.Attribute
					{
						//
						// (Con|De)struction
						public Attribute(final OutputGroup pOut, final OwbEngine pEngine, final String pName, final short pOrder) throws MIRException
						{ super(pOut, pEngine, pName, pOrder); }

						//
						// Create
						@Override
						protected MIRFeature createFeature() { return new MIRConnectionDataAttribute(); }
					}

					//
					// (Con|De)struction
					public OutputGroup(final Pluggable pPlu, final OwbEngine pEngine, final String pName) throws MIRException
					{ super(pPlu, pEngine, pName, pName); }

					//
					// Create
					@Override
                    protected Group.Attribute createAttribute(OwbEngine p, String name, short nc) throws MIRException { return new Attribute(this, p, name, nc); }
					@Override
                    protected MIRClassifier createDataSet() { return new MIRConnectionDataSet(); }
					@Override
                    public void addMirDataSetToMirTransformation(MIRClassifier mir_ds, MIRTransformation mir_trans)
					{ ((MIRCallTransformation) mir_trans).addOutputConnectionDataSetUniqueName((MIRConnectionDataSet) mir_ds); }
				}

				//
				// (Con|De)struction
				public Pluggable(MappingModel pMod, final OwbEngine pEngine, final String pName) throws MIRException
				{
					// Input groups and output groups are both built with the InputGroup class.
					super(pMod, pEngine, pName);

					//
					// OMBRETRIEVE MAPPING 'M_FK_LINEITEMS' OPERATOR 'FILTER MILK' GET INPUT  GROUPS
					String[] lIG = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject) getOwner()).getSrcOwbPhysicalName()
					                                         + "' OPERATOR '" + getSrcOwbPhysicalName()
					                                         + "' GET INPUT  GROUPS");
					// Every INPUT group becomes a child, not only the first.
					for (int i = 0; i < lIG.length; i ++)
					{ addChild(new InputGroup(this, imvOwbEngine, lIG[i])); }
					//
					// OMBRETRIEVE MAPPING 'M_FK_LINEITEMS' OPERATOR 'FILTER MILK' GET OUTPUT GROUPS
					String[] lOG = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject) getOwner()).getSrcOwbPhysicalName()
					                                         + "' OPERATOR '" + getSrcOwbPhysicalName()
					                                         + "' GET OUTPUT GROUPS");
					// OUTPUT groups are added with the same class as the inputs.
					for (int i = 0; i < lOG.length; i ++)
					{ addChild(new InputGroup(this, imvOwbEngine, lOG[i])); }
				}

				//
				// Interface
				@Override
				public String[] retrieveOwbProperties(String pList) throws MIRException
				{
					//
					// OMBRETRIEVE MAPPING 'M_FILTER' OPERATOR 'FK_CUST' GET PROPERTIES (JOIN_CONDITION COMMIT_CONTROL
					// SHOW_ON_INSERT SHOW_ON_UPDATE SHOW_ON_DELETE DISABLE_INSERT DISABLE_UPDATE DISABLE_DELETE
					// GENERATED_RUN_OBJECT_ID BLOCK_X_LOCATION BLOCK_Y_LOCATION DEFAULT_AUDITING_COLUMN_X_PLACEMENT
					// DEFAULT_AUDITING_COLUMN_Y_PLACEMENT DEFAULT_AUDITING_COLUMN_WIDTH DEFAULT_AUDITING_COLUMN_HEIGHT
					// DEFAULT_AUDITING_COLUMN_ANNOTATION)
					String[] lProperties = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject) imvOwner).getSrcOwbPhysicalName()
					                                                 + "' OPERATOR '" + getSrcOwbPhysicalName()
					                                                 + "' GET PROPERTIES (" + pList
					                                                 + ")");
					// The answer is passed through without checks.
					return lProperties;
				}

				//
				// Create
				@Override
				protected MIRTransformation createMirTransformation()
				{ return new MIRCallTransformation(); }
			}

			//
			// Inner class Generic
			public static class Generic extends Operator
			{
				//
				// Inner class InGroup
				public static class InGroup extends Operator.InGroup
				{
					//
					// Inner class Attribute
					public static class Attribute extends Operator.InGroup.Attribute
					{
						//
						// (Con|De)struction
						public Attribute(final Group pOut, final OwbEngine pEngine, final String pName, final short pOrder) throws MIRException
						{ super(pOut, pEngine, pName, pOrder); }
					}

					//
					// (Con|De)struction
					public InGroup(final Generic pPlu, final OwbEngine pEngine, final String pName) throws MIRException
					{ super(pPlu, pEngine, pName, pName); }

					//
					// Create
					protected Group.Attribute createAttribute(OwbEngine p, String name, short nc) throws MIRException { return new Attribute(this, p, name, nc); }
					/**
					 * Generic input data sets are added by unique name.
					 */
					public void addMirDataSetToMirTransformation(MIRClassifier mir_ds, MIRTransformation mir_trans)
					{ ((MIRGenericTransformation) mir_trans).addInputTransformationDataSetUniqueName((MIRTransformationDataSet) mir_ds); }
				}

				//
				// Inner class OutGroup
				public static class OutGroup extends Operator.OutGroup
				{
					//
					// Inner class Attribute
					public static class Attribute extends Operator.OutGroup.Attribute
					{
						//
						// (Con|De)struction
						public Attribute(final OutGroup pOut, final OwbEngine pEngine, final String pName, final short pOrder) throws MIRException
						{ super(pOut, pEngine, pName, pOrder); }
					}

					//
					// (Con|De)struction
					public OutGroup(final Generic pPlu, final OwbEngine pEngine, final String pName) throws MIRException
					{
						super(pPlu, pEngine, pName, pName);

						//
						// JOIN_CONDITION
						try
						{
							// A missing JOIN_CONDITION, which most operators mapped here lack,
							// throws and is ignored, so no condition child is added.
							String lJoinCondition = pPlu.retrieveOwbProperties("JOIN_CONDITION")[0];
							addChild(new Condition(this, imvOwbEngine, "JOIN CONDITION", lJoinCondition));
						}
						catch (Exception lx)
						{ ; }
					}

					//
					// Create
					protected Group.Attribute createAttribute(OwbEngine p, String name, short nc) throws MIRException { return new Attribute(this, p, name, nc); }
					/**
					 * Generic output data sets are added by unique name.
					 */
					public void addMirDataSetToMirTransformation(MIRClassifier mir_ds, MIRTransformation mir_trans)
					{ ((MIRGenericTransformation) mir_trans).addOutputTransformationDataSetUniqueName((MIRTransformationDataSet) mir_ds); }
				}

				//
				// (Con|De)struction
				public Generic(MappingModel pMod, final OwbEngine pEngine, final String pName) throws MIRException
				{
					// Generic is the fallback for the operator kinds without a dedicated class. It
					// reads input, output and input/output groups alike.
					super(pMod, pEngine, pName);

					//
					// OMBRETRIEVE MAPPING 'M_FK_LINEITEMS' OPERATOR 'FILTER MILK' GET INPUT  GROUPS
					String[] lIG = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject) getOwner()).getSrcOwbPhysicalName()
					                                         + "' OPERATOR '" + getSrcOwbPhysicalName()
					                                         + "' GET INPUT  GROUPS");
					for (int i = 0; i < lIG.length; i ++)
					{ addChild(new InGroup(this, imvOwbEngine, lIG[i])); }
					//
					// OMBRETRIEVE MAPPING 'M_FK_LINEITEMS' OPERATOR 'FILTER MILK' GET OUTPUT GROUPS
					String[] lOG = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject) getOwner()).getSrcOwbPhysicalName()
					                                         + "' OPERATOR '" + getSrcOwbPhysicalName()
					                                         + "' GET OUTPUT GROUPS");
					for (int i = 0; i < lOG.length; i ++)
					{ addChild(new OutGroup(this, imvOwbEngine, lOG[i])); }
					//
					// OMBRETRIEVE MAPPING 'M_FK_LINEITEMS' OPERATOR 'FILTER MILK' GET INPUT_OUTPUT GROUPS
					String[] lIOG = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject) getOwner()).getSrcOwbPhysicalName()
					                                          + "' OPERATOR '" + getSrcOwbPhysicalName()
					                                          + "' GET INPUT_OUTPUT GROUPS");
					// Each INPUT_OUTPUT group is added twice, once as input and once as output,
					// with the same attributes.
					for (int i = 0; i < lIOG.length; i ++)
					{
						addChild(new InGroup(this, imvOwbEngine, lIOG[i]));
						addChild(new OutGroup(this, imvOwbEngine, lIOG[i]));
					}
				}

				//
				// Interface
				@Override
				public String[] retrieveOwbProperties(String pList) throws MIRException
				{
					//
					// OMBRETRIEVE MAPPING 'M_FILTER' OPERATOR 'FK_CUST' GET PROPERTIES (JOIN_CONDITION COMMIT_CONTROL
					// SHOW_ON_INSERT SHOW_ON_UPDATE SHOW_ON_DELETE DISABLE_INSERT DISABLE_UPDATE DISABLE_DELETE
					// GENERATED_RUN_OBJECT_ID BLOCK_X_LOCATION BLOCK_Y_LOCATION DEFAULT_AUDITING_COLUMN_X_PLACEMENT
					// DEFAULT_AUDITING_COLUMN_Y_PLACEMENT DEFAULT_AUDITING_COLUMN_WIDTH DEFAULT_AUDITING_COLUMN_HEIGHT
					// DEFAULT_AUDITING_COLUMN_ANNOTATION)
					String[] lProperties = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject) imvOwner).getSrcOwbPhysicalName()
					                                                 + "' OPERATOR '" + getSrcOwbPhysicalName()
					                                                 + "' GET PROPERTIES (" + pList
					                                                 + ")");
					// The answer is passed through without checks.
					return lProperties;
				}

				//
				// Create
				@Override
				protected MIRTransformation createMirTransformation()
				{ return new MIRGenericTransformation(); }
			}

			//
			// Inner class Custom
			public static class Custom extends Operator
			{
				//
				// Inner class InputGroup
				public static class InputGroup extends Operator.InGroup
				{
					//
					// Inner class Attribute
					public static class Attribute extends Operator.InGroup.Attribute
					{
						//
						// (Con|De)struction
						public Attribute(final Group pOut, final OwbEngine pEngine, final String pName, final short pOrder) throws MIRException
						{ super(pOut, pEngine, pName, pOrder); }
					}

					//
					// (Con|De)struction
					public InputGroup(final Custom pPlu, final OwbEngine pEngine, final String pName) throws MIRException
					{ super(pPlu, pEngine, pName, pName); }

					//
					// Create
					protected Group.Attribute createAttribute(OwbEngine p, String name, short nc) throws MIRException { return new Attribute(this, p, name, nc); }
					/**
					 * Custom input data sets are added by unique name.
					 */
					public void addMirDataSetToMirTransformation(MIRClassifier mir_ds, MIRTransformation mir_trans)
					{ ((MIRCustomTransformation) mir_trans).addInputTransformationDataSetUniqueName((MIRTransformationDataSet) mir_ds); }
				}

				//
				// Inner class OutputGroup
				public static class OutputGroup extends Operator.OutGroup
				{
					//
					// Inner class Attribute
					public static class Attribute extends Operator.OutGroup.Attribute
					{
						//
						// (Con|De)struction
						public Attribute(final OutputGroup pOut, final OwbEngine pEngine, final String pName, final short pOrder) throws MIRException
						{ super(pOut, pEngine, pName, pOrder); }
					}

					//
					// (Con|De)struction
					public OutputGroup(final Sort pPlu, final OwbEngine pEngine, final String pName) throws MIRException
					{ super(pPlu, pEngine, pName, pName); }

					//
					// Create
					protected Group.Attribute createAttribute(OwbEngine p, String name, short nc) throws MIRException { return new Attribute(this, p, name, nc); }
					public void addMirDataSetToMirTransformation(MIRClassifier mir_ds, MIRTransformation mir_trans)
					{ ((MIRCustomTransformation) mir_trans).addOutputTransformationDataSetUniqueName((MIRTransformationDataSet) mir_ds); }
				}

				//
				// (Con|De)struction
				public Custom(MappingModel pMod, final OwbEngine pEngine, final String pName) throws MIRException
				{
					// Every group of the operator becomes an InputGroup, whatever its direction.
					super(pMod, pEngine, pName);

					//
					// OMBRETRIEVE MAPPING 'M_FK_LINEITEMS' OPERATOR 'FILTER MILK' GET GROUPS
					String[] lGroups = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject) getOwner()).getSrcOwbPhysicalName()
					                                             + "' OPERATOR '" + getSrcOwbPhysicalName()
					                                             + "' GET GROUPS");
					for (int i = 0; i < lGroups.length; i ++)
					{ addChild(new InputGroup(this, imvOwbEngine, lGroups[i])); }
				}

				//
				// Interface
				@Override
				public String[] retrieveOwbProperties(String pList) throws MIRException
				{
					//
					// OMBRETRIEVE MAPPING 'M_FILTER' OPERATOR 'FK_CUST' GET PROPERTIES (GENERATED_RUN_OBJECT_ID
					// BLOCK_X_LOCATION BLOCK_Y_LOCATION DEFAULT_AUDITING_COLUMN_X_PLACEMENT
					// DEFAULT_AUDITING_COLUMN_Y_PLACEMENT DEFAULT_AUDITING_COLUMN_WIDTH DEFAULT_AUDITING_COLUMN_HEIGHT
					// DEFAULT_AUDITING_COLUMN_ANNOTATION)
					String[] lProperties = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + ((OwbImpObject) imvOwner).getSrcOwbPhysicalName()
					                                                 + "' OPERATOR '" + getSrcOwbPhysicalName()
					                                                 + "' GET PROPERTIES (" + pList
					                                                 + ")");
					// The answer is passed through without checks.
					return lProperties;
				}

				//
				// Create
				@Override
				protected MIRTransformation createMirTransformation()
				{ return new MIRCustomTransformation(); }
			}

			//
			// Inner class Connection
			public static class Connection extends OwbImpObject
			{
				//
				// Instance data
				protected String imvSrcFromOperName = "";
				/**
				 * Source group name; mapToFeatureMap first looks for it among OutGroup children of
				 * the source operator.
				 */
				protected String imvSrcFromGroupName = "";
				protected String imvSrcFromAttrName = "";
				protected String imvSrcToOperName = "";
				/**
				 * Target group name; mapToFeatureMap first looks for it among InGroup children of
				 * the target operator.
				 */
				protected String imvSrcToGroupName = "";
				protected String imvSrcToAttrName = "";
				/**
				 * Feature map obtained from the target attribute's bindSrcField, cached once the
				 * connection is mapped.
				 */
				protected MIRFeatureMap imvDstMirFeatureMap = null;

				//
				// (Con|De)struction
				public Connection(MappingModel pMod, final OwbEngine pEngine, final String pName,
				                  final String pSrcFromO, final String pSrcFromG, final String pSrcFromA,
				                  final String pSrcToO, final String pSrcToG, final String pSrcToA
				                  ) throws MIRException
				{
					// The connection's name has the form "OP1.G1.A1 -> OP2.G2.A2"; the six parts
					// are kept separately for the lookups.
					super(pMod, pEngine, pName);

					imvSrcFromOperName = pSrcFromO;
					imvSrcFromGroupName = pSrcFromG;
					imvSrcFromAttrName = pSrcFromA;

					imvSrcToOperName = pSrcToO;
					imvSrcToGroupName = pSrcToG;
					imvSrcToAttrName = pSrcToA;
				}

				//
				// Interface
				@Override
				public String[] retrieveOwbProperties(String pList) throws MIRException
				{
					// This node has no OMB object of its own, so it returns a fixed pair whose
					// second element is its name.
					String[] lProperties = { "" , imvSrcOwbPhysicalName };

					return lProperties;
				}

				//
				// Mapping
				@Override
				public boolean mapToMir(MapObject.Progress p) throws MIRException { return mapToFeatureMap(p) != null; }
				/**
				 * Resolves both ends by name and binds the target attribute to the source
				 * attribute as a data source. It returns null without caching when an end cannot
				 * be resolved.
				 */
				public MIRFeatureMap mapToFeatureMap(MapObject.Progress p) throws MIRException
				{
					if (imvDstMirFeatureMap == null)
					{
						MappingModel lModel = (MappingModel) searchInPath(new MapObject.MapSearchKey[] { new MapObject.MapSearchKeyByClass(MappingModel.class) });

						Operator lOperFrom = null;
						Operator lOperTo = null;

						if (lModel != null)
						{
							// Several operators can share one OWB name, for example a Reader and a
							// Writer created for the same table operator, so all candidates are
							// collected.
							ArrayList lOperatorsFrom = lModel.selectInChild(new ArrayList(), new MapObject.MapSearchKey[]{ new MapObject.MapSearchKeyByClass(Operator.class),
							                                                                                            new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcFromOperName)
							                                                                                          });
							ArrayList lOperatorsTo = lModel.selectInChild(new ArrayList(), new MapObject.MapSearchKey[]{ new MapObject.MapSearchKeyByClass(Operator.class),
							                                                                                          new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcToOperName)
							                                                                                        });

							// The first pair where the source operator has an OutGroup with the
							// source group name and the target operator has an InGroup with the
							// target group name wins.
							for (int i = 0; i < lOperatorsFrom.size(); i ++)
							{
								for (int j = 0; j < lOperatorsTo.size(); j ++)
								{
									Operator lO = (Operator) lOperatorsFrom.get(i);
									Operator lD = (Operator) lOperatorsTo.get(j);

									Operator.Group lSrcG = (Operator.Group) lO.searchInChild(new MapObject.MapSearchKey[] { new MapObject.MapSearchKeyByClass(Operator.OutGroup.class),
					                                                                                   new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcFromGroupName)
					                                                                                 });
									Operator.Group lDstG = (Operator.Group) lD.searchInChild(new MapObject.MapSearchKey[] { new MapObject.MapSearchKeyByClass(Operator.InGroup.class),
					                                                                                   new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcToGroupName)
					                                                                                 });
									if ((lSrcG != null && lDstG != null))
									{
										lOperFrom = lO;
										lOperTo = lD;
										break;
									}
								}

								if (lOperFrom != null && lOperTo != null)
								{ break; }
							}

							// When no pair matched, the first operator found by each name is used,
							// and the group lookups below may then fall back to any group kind.
							if (lOperFrom == null && lOperTo == null)
							{
								lOperFrom = (Operator) lModel.searchInChild(new MapObject.MapSearchKey[] { new MapObject.MapSearchKeyByClass(Operator.class),
					                                                                                    new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcFromOperName)
					                                                                                   });
								lOperTo = (Operator) lModel.searchInChild(new MapObject.MapSearchKey[] { new MapObject.MapSearchKeyByClass(Operator.class),
					                                                                                  new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcToOperName)
					                                                                                });
							}

							if (lOperFrom != null && lOperTo != null)
							{
								Operator.Group lSrcG = (Operator.Group) lOperFrom.searchInChild(new MapObject.MapSearchKey[] { new MapObject.MapSearchKeyByClass(Operator.OutGroup.class),
					                                                                                      new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcFromGroupName)
					                                                                                    });
								Operator.Group lDstG = (Operator.Group) lOperTo.searchInChild(new MapObject.MapSearchKey[] { new MapObject.MapSearchKeyByClass(Operator.InGroup.class),
					                                                                                    new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcToGroupName)
					                                                                                  });

								// Readers have no input groups, so for a Reader target no fallback
								// search is made.
								if (lOperTo instanceof Reader) //No inGroup for Reader
								{ ; }
								else
								{
									//
									//Pluggable have not the correct group connection
									if (lSrcG == null)
									{ lSrcG = (Operator.Group) lOperFrom.searchInChild(new MapObject.MapSearchKey[]{ new MapObject.MapSearchKeyByClass(Operator.Group.class),
					                                                                                     new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcFromGroupName)
					                                                                                   }); }
									// For other operators, a group of any kind with the given name
									// is accepted when the directional search failed.
									if (lDstG == null)
									{ lDstG = (Operator.Group) lOperTo.searchInChild(new MapObject.MapSearchKey[]{ new MapObject.MapSearchKeyByClass(Operator.Group.class),
					                                                                                   new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcToGroupName)
					                                                                                 }); }
								}

								if (lSrcG != null && lDstG != null)
								{
									Operator.Group.Attribute lSrcA = (Operator.Group.Attribute) lSrcG.searchInChild(new MapObject.MapSearchKey[] { new MapObject.MapSearchKeyByClass(Operator.Group.Attribute.class),
					                                                                                                         new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcFromAttrName)
					                                                                                                       });
									Operator.Group.Attribute lDstA = (Operator.Group.Attribute) lDstG.searchInChild(new MapObject.MapSearchKey[] { new MapObject.MapSearchKeyByClass(Operator.Group.Attribute.class),
					                                                                                                         new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcToAttrName)
					                                                                                                       });
									// The target attribute owns the feature map; the source is
									// added as a data, not control, source.
									if (lSrcA != null && lDstA != null)
									{ imvDstMirFeatureMap = lDstA.bindSrcField(lSrcA, "", false, p); }
								}
							}
						}
					}

					return imvDstMirFeatureMap;
				}
			}



			//
			// Static utilities
			protected static enum eReaderWriter
			{
				/**
				 * Result of whatIsTheOperator. erwUndefined matches no case of the constructor
				 * switches, so such an operator is not added.
				 */
				erwUndefined,
				erwReader,
				erwWriter,
				erwReaderWriter
			}

			//
			// Instance data
			protected MIRTransformation imvDstSumMirTransf = null;
            // Reads the operators of the mapping and the connections between their attributes, and adds them as children.
            public MappingModel(Folder parent, OwbEngine owbEngine, String name, String physicalName) throws MIRException {
                // Queries each OWB operator kind in turn and adds the matching node. Many kinds
                // fall back to Generic. Table, view and flat file operators become Reader, Writer
                // or both according to their connections, and dimension operators give one Writer
                // per INPUT_OUTPUT group. Connections are read last, after all operators exist.
                super(parent, owbEngine, name, physicalName);

                String[] tableOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET TABLE OPERATORS");
                for (int i = 0; i < tableOperators.length; i++) {
                    // Example: a table operator whose attributes only feed other operators becomes
                    // a Reader; one that both feeds and is fed becomes both a Reader and a Writer.
                    switch (whatIsTheOperator(tableOperators[i])) {
                        case erwReader:
                            addChild(new Reader(this, imvOwbEngine, tableOperators[i], true));
                            break;
                        case erwWriter:
                            addChild(new Writer(this, imvOwbEngine, tableOperators[i], true));
                            break;
                        case erwReaderWriter:
                            addChild(new Reader(this, imvOwbEngine, tableOperators[i], true));
                            addChild(new Writer(this, imvOwbEngine, tableOperators[i], true));
                            break;
                    }
                }
                String[] queueOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET ADVANCED_QUEUE OPERATORS");
                for (int i = 0; i < queueOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, queueOperators[i]));
                }
                String[] aggregatorOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET AGGREGATOR OPERATORS");
                for (int i = 0; i < aggregatorOperators.length; i++) {
                    addChild(new Aggregator(this, imvOwbEngine, aggregatorOperators[i]));
                }
                String[] anyDataCastOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET ANYDATA_CAST OPERATORS");
                for (int i = 0; i < anyDataCastOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, anyDataCastOperators[i]));
                }
                String[] constantOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET CONSTANT OPERATORS");
                for (int i = 0; i < constantOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, constantOperators[i]));
                }
                String[] constructObjectOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET CONSTRUCT_OBJECT OPERATORS");
                for (int i = 0; i < constructObjectOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, constructObjectOperators[i]));
                }
                // Cube operators are always treated as cube writers.
                String[] cubeOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET CUBE OPERATORS");
                for (int i = 0; i < cubeOperators.length; i++) {
                    addChild(new WriterCube(this, imvOwbEngine, cubeOperators[i]));
                }
                String[] dataGeneratorOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET DATA_GENERATOR OPERATORS");
                for (int i = 0; i < dataGeneratorOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, dataGeneratorOperators[i]));
                }
                String[] deduplicatorOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET DEDUPLICATOR OPERATORS");
                for (int i = 0; i < deduplicatorOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, deduplicatorOperators[i]));
                }
                String[] dimensionOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET DIMENSION OPERATORS");
                for (int i = 0; i < dimensionOperators.length; i++) {
                    // One Writer per INPUT_OUTPUT group, so a three-level dimension operator
                    // yields three writers sharing the operator name.
                    String[] dimensionGroups = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' OPERATOR '" + dimensionOperators[i] + "' GET INPUT_OUTPUT GROUPS");
                    for (int j = 0; j < dimensionGroups.length; j++) {
                        addChild(new Writer(this, imvOwbEngine, dimensionOperators[i], dimensionGroups[j]));
                    }
                }
                String[] expandObjectOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET EXPAND_OBJECT OPERATORS");
                for (int i = 0; i < expandObjectOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, expandObjectOperators[i]));
                }
                String[] expressionOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET EXPRESSION OPERATORS");
                for (int i = 0; i < expressionOperators.length; i++) {
                    addChild(new Expression(this, imvOwbEngine, expressionOperators[i]));
                }
                // External table operators are always readers, whatever their connections.
                String[] externalTableOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET EXTERNAL_TABLE OPERATORS");
                for (int i = 0; i < externalTableOperators.length; i++) {
                    addChild(new Reader(this, imvOwbEngine, externalTableOperators[i], true));
                }
                String[] filterOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET FILTER OPERATORS");
                for (int i = 0; i < filterOperators.length; i++) {
                    addChild(new Filter(this, imvOwbEngine, filterOperators[i]));
                }
                String[] inputParameterOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET INPUT_PARAMETER OPERATORS");
                for (int i = 0; i < inputParameterOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, inputParameterOperators[i]));
                }
                String[] inputSignatureOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET INPUT_SIGNATURE OPERATORS");
                for (int i = 0; i < inputSignatureOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, inputSignatureOperators[i]));
                }
                String[] iteratorOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET ITERATOR OPERATORS");
                for (int i = 0; i < iteratorOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, iteratorOperators[i]));
                }
                String[] joinerOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET JOINER OPERATORS");
                for (int i = 0; i < joinerOperators.length; i++) {
                    // Only a joiner with exactly two input groups gets the Joiner class; any other
                    // number falls back to Generic.
                    if (imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + getSrcOwbPhysicalName() + "' OPERATOR '" + joinerOperators[i] + "' GET INPUT GROUPS").length == 2)
                        addChild(new Joiner(this, imvOwbEngine, joinerOperators[i]));
                    else
                        addChild(new Generic(this, imvOwbEngine, joinerOperators[i]));
                }
                String[] keyLookupOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET KEY_LOOKUP OPERATORS");
                for (int i = 0; i < keyLookupOperators.length; i++) {
                    addChild(new Lookup(this, imvOwbEngine, keyLookupOperators[i]));
                }
                String[] lcrCastOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET LCRCAST OPERATORS");
                for (int i = 0; i < lcrCastOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, lcrCastOperators[i]));
                }
                String[] lcrSplitterOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET LCRSPLITTER OPERATORS");
                for (int i = 0; i < lcrSplitterOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, lcrSplitterOperators[i]));
                }
                String[] matchMergeOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET MATCHMERGE OPERATORS");
                for (int i = 0; i < matchMergeOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, matchMergeOperators[i]));
                }
                String[] materializedViewOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET MATERIALIZED_VIEW OPERATORS");
                for (int i = 0; i < materializedViewOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, materializedViewOperators[i]));
                }
                String[] nameAndAddressOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET NAME_AND_ADDRESS OPERATORS");
                for (int i = 0; i < nameAndAddressOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, nameAndAddressOperators[i]));
                }
                String[] outputParameterOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET OUTPUT_PARAMETER OPERATORS");
                for (int i = 0; i < outputParameterOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, outputParameterOperators[i]));
                }
                String[] outputSignatureOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET OUTPUT_SIGNATURE OPERATORS");
                for (int i = 0; i < outputSignatureOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, outputSignatureOperators[i]));
                }
                String[] pivotOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET PIVOT OPERATORS");
                for (int i = 0; i < pivotOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, pivotOperators[i]));
                }
                // Pluggable mapping operators map to call transformations.
                String[] pluggableOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET PLUGGABLE_MAPPING OPERATORS");
                for (int i = 0; i < pluggableOperators.length; i++) {
                    addChild(new Pluggable(this, imvOwbEngine, pluggableOperators[i]));
                }
                String[] postMappingOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET POSTMAPPING_PROCESS OPERATORS");
                for (int i = 0; i < postMappingOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, postMappingOperators[i]));
                }
                String[] preMappingOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET PREMAPPING_PROCESS OPERATORS");
                for (int i = 0; i < preMappingOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, preMappingOperators[i]));
                }
                String[] sequenceOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET SEQUENCE OPERATORS");
                for (int i = 0; i < sequenceOperators.length; i++) {
                    addChild(new Sequencer(this, imvOwbEngine, sequenceOperators[i]));
                }
                String[] setOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET SET_OPERATION OPERATORS");
                for (int i = 0; i < setOperators.length; i++) {
                    addChild(new Set(this, imvOwbEngine, setOperators[i]));
                }
                String[] sorterOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET SORTER OPERATORS");
                for (int i = 0; i < sorterOperators.length; i++) {
                    addChild(new Sort(this, imvOwbEngine, sorterOperators[i]));
                }
                String[] splitterOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET SPLITTER OPERATORS");
                for (int i = 0; i < splitterOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, splitterOperators[i]));
                }
                String[] tableFunctionOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET TABLE_FUNCTION OPERATORS");
                for (int i = 0; i < tableFunctionOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, tableFunctionOperators[i]));
                }
                String[] transformationOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET TRANSFORMATION OPERATORS");
                for (int i = 0; i < transformationOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, transformationOperators[i]));
                }
                String[] unpivotOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET UNPIVOT OPERATORS");
                for (int i = 0; i < unpivotOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, unpivotOperators[i]));
                }
                String[] viewOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET VIEW OPERATORS");
                for (int i = 0; i < viewOperators.length; i++) {
                    switch (whatIsTheOperator(viewOperators[i])) {
                        case erwReader:
                            addChild(new Reader(this, imvOwbEngine, viewOperators[i], true));
                            break;
                        case erwWriter:
                            addChild(new Writer(this, imvOwbEngine, viewOperators[i], true));
                            break;
                        case erwReaderWriter:
                            addChild(new Reader(this, imvOwbEngine, viewOperators[i], true));
                            addChild(new Writer(this, imvOwbEngine, viewOperators[i], true));
                            break;
                    }
                }
                // Flat file operators pass false as the last constructor argument, while table and
                // view operators pass true.
                String[] flatFileOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET FLAT_FILE OPERATORS");
                for (int i = 0; i < flatFileOperators.length; i++) {
                    switch (whatIsTheOperator(flatFileOperators[i])) {
                        case erwReader:
                            addChild(new Reader(this, imvOwbEngine, flatFileOperators[i], false));
                            break;
                        case erwWriter:
                            addChild(new Writer(this, imvOwbEngine, flatFileOperators[i], false));
                            break;
                        case erwReaderWriter:
                            addChild(new Reader(this, imvOwbEngine, flatFileOperators[i], false));
                            addChild(new Writer(this, imvOwbEngine, flatFileOperators[i], false));
                            break;
                    }
                }

                // For each operator, group and attribute, the connected operators, their groups
                // and their attributes are queried, and one Connection child is added per
                // connected attribute pair. The number of OMB queries grows with the product of
                // those counts.
                String[] operators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET OPERATORS");
                for (int i = 0; i < operators.length; i++) {
                    String[] groups = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' OPERATOR '" + operators[i] + "' GET GROUPS");
                    for (int j = 0; j < groups.length; j++) {
                        String[] attributes = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' OPERATOR '" + operators[i] + "' GROUP '" + groups[j] + "' GET ATTRIBUTES");
                        for (int k = 0; k < attributes.length; k++) {
                            String[] connectedOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET OPERATORS CONNECTED FROM ATTRIBUTE '" + attributes[k] + "' OF GROUP '" + groups[j] + "' OF OPERATOR '" + operators[i] + "'");
                            for (int l = 0; l < connectedOperators.length; l++) {
                                String[] connectedGroups = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' OPERATOR '" + connectedOperators[l] + "' GET GROUPS CONNECTED FROM ATTRIBUTE '" + attributes[k] + "' OF GROUP '" + groups[j] + "' OF OPERATOR '" + operators[i] + "'");
                                for (int m = 0; m < connectedGroups.length; m++) {
                                    String[] connectedAttributes = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' OPERATOR '" + connectedOperators[l] + "' GROUP '" + connectedGroups[m] + "' GET ATTRIBUTES CONNECTED FROM ATTRIBUTE '" + attributes[k] + "' OF GROUP '" + groups[j] + "' OF OPERATOR '" + operators[i] + "'");
                                    // Example name: "FLT.OUTGRP1.ID -> TGT.INOUTGRP1.ID" for
                                    // attribute ID flowing from operator FLT to operator TGT.
                                    for (int n = 0; n < connectedAttributes.length; n++)
                                        addChild(new Connection(this, imvOwbEngine, operators[i] + "." + groups[j] + "." + attributes[k] + " -> " + connectedOperators[l] + "." + connectedGroups[m] + "." + connectedAttributes[n], operators[i], groups[j], attributes[k], connectedOperators[l], connectedGroups[m], connectedAttributes[n]));
                                }
                            }
                        }
                    }
                }
            }

			/**
			 * Finds out whether the operator reads, writes or both, by checking the
			 * connections of all attributes of all its groups.
			 */
			protected eReaderWriter whatIsTheOperator(String pOperator) throws MIRException {
				// Set when any attribute's data leaves the operator (connected FROM it); such an
				// operator reads data.
				boolean lConnectedFrom = false;
				// Set when any attribute receives data (connected TO it); such an operator writes
				// data.
				boolean lConnectedTo = false;
				String[] lGroups = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' OPERATOR '"
						+ pOperator + "' GET GROUPS");
				for (int i = 0; i < lGroups.length; i++) {
					String[] lAttributes = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName
							+ "' OPERATOR '" + pOperator + "' GROUP '" + lGroups[i] + "' GET ATTRIBUTES");
					for (int j = 0; j < lAttributes.length; j++) {
						String[] lFrom = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName
								+ "' GET OPERATORS CONNECTED FROM ATTRIBUTE '" + lAttributes[j] + "' OF GROUP '" + lGroups[i]
								+ "' OF OPERATOR '" + pOperator + "'");
						String[] lTo = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName
								+ "' GET OPERATORS CONNECTED TO ATTRIBUTE '" + lAttributes[j] + "' OF GROUP '" + lGroups[i]
								+ "' OF OPERATOR '" + pOperator + "'");
						// Every attribute of every group is examined; there is no early exit once
						// both flags are set.
						lConnectedFrom |= lFrom.length != 0;
						lConnectedTo |= lTo.length != 0;
					}
				}
				// Both directions give erwReaderWriter, only incoming gives erwWriter, only
				// outgoing gives erwReader, and neither gives erwUndefined.
				if (lConnectedFrom && lConnectedTo) return eReaderWriter.erwReaderWriter;
				if (!lConnectedFrom && lConnectedTo) return eReaderWriter.erwWriter;
				if (lConnectedFrom && !lConnectedTo) return eReaderWriter.erwReader;
				return eReaderWriter.erwUndefined;
			}

			@Override
			public String[] retrieveOwbProperties(String pProperty) throws MIRException {
				// Query shape: OMBRETRIEVE MAPPING '<mapping>' GET PROPERTIES (<list>).
				return imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + getSrcOwbPhysicalName()
						+ "' GET PROPERTIES (" + pProperty + ")");
			}

			@Override
			protected MIRContent createMirContent() {
				// Mappings live in a MIRDiDesignContent, which Model.mapToMirContent marks
				// executable when the type check applies.
				return new MIRDiDesignContent();
			}

			@Override
			protected MIRModel createMirModel() {
				// Operators become transformations of this MIRDiModel.
				return new MIRDiModel();
			}
		}

		/**
		 * OWB process flow, imported as a data integration model.
		 */
		public static class ProcessFlowModel extends Model {

			/**
			 * Process flow activity referring to another model.
			 */
			public static class Activity extends OwbImpObject {
				/**
				 * Path id of the model the activity refers to, from GET REF. mapToMirDiEmbedding
				 * searches the project tree for a model with this path id.
				 */
				protected String imvSrcSupplierModelPathId = "";
				/**
				 * Embedded call step created by mapToMirEmbeddedCallStep; mapToMir does not call
				 * that method.
				 */
				protected MIRActivityStep imvDstMirEmbeddedCallStep;
				/**
				 * Embedding created by mapToMirDiEmbedding, which is the mapping mapToMir reports
				 * on.
				 */
				protected MIRDiEmbedding imvDstMirDiEmbedding;

				public Activity(ProcessFlowModel pModel, OwbEngine pOwbEngine, String pSrcOwbBusinessName) throws MIRException {
					super(pModel, pOwbEngine, pSrcOwbBusinessName);
					// The activity is addressed through the process flow's business name. Only the
					// first value of GET REF is kept.
					String[] lRef = imvOwbEngine.execOmbQuery("OMBRETRIEVE PROCESS_FLOW '" + pModel.getSrcOwbBusinessName()
							+ "' ACTIVITY '" + pSrcOwbBusinessName + "' GET REF");
					if (lRef.length > 0) {
						imvSrcSupplierModelPathId = lRef[0];
					}
				}

				@Override
				public boolean mapToMir(MapObject.Progress pProgress) throws MIRException {
					return mapToMirDiEmbedding(pProgress) != null;
				}

				/**
				 * Creates an embedded call step named after the activity in the process flow's DI
				 * model, added by unique name with '_' passed as the separator argument.
				 */
				public MIRActivityStep mapToMirEmbeddedCallStep(MapObject.Progress pProgress) throws MIRException {
					if (imvDstMirEmbeddedCallStep == null) {
						ProcessFlowModel lModel = (ProcessFlowModel) searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(ProcessFlowModel.class)});
						if (lModel != null) {
							MIRDiModel lMirModel = (MIRDiModel) lModel.mapToMirModel(pProgress);
							if (lMirModel != null) {
								imvDstMirEmbeddedCallStep = new MIREmbeddedCallStep();
								imvDstMirEmbeddedCallStep.setName(imvSrcOwbBusinessName);
								lMirModel.addActivityStepUniqueName(imvDstMirEmbeddedCallStep, '_');
								pProgress.imvProgress++;
							}
						}
					}
					return imvDstMirEmbeddedCallStep;
				}

				/**
				 * Embeds the referenced (supplier) model's content into the content of the
				 * process flow owning this activity.
				 */
				public MIRDiEmbedding mapToMirDiEmbedding(MapObject.Progress pProgress) throws MIRException {
					// Links the supplier model's content (the model this activity calls) with the
					// process flow's content as client. It requires both contents and returns null
					// without caching when the supplier is not found in the project tree.
					if (imvDstMirDiEmbedding == null) {
						OwbImpProject lProject = (OwbImpProject) searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(OwbImpProject.class)});
						if (lProject != null) {
							// The supplier is any Model whose path id equals the GET REF value,
							// compared ignoring case.
							Model lSupplierModel = (Model) lProject.searchInTree(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Model.class),
									new OwbImpObject.SearchKeyByModelPathId(imvSrcSupplierModelPathId)});
							if (lSupplierModel != null) {
								ProcessFlowModel lClientModel = (ProcessFlowModel) searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(ProcessFlowModel.class)});
								if (lClientModel != null) {
									MIRContent lClientContent = lClientModel.mapToMirContent(pProgress);
									MIRContent lSupplierContent = lSupplierModel.mapToMirContent(pProgress);
									if (lClientContent != null && lSupplierContent != null) {
										imvDstMirDiEmbedding = new MIRDiEmbedding();
										imvDstMirDiEmbedding.setName(imvSrcOwbBusinessName);
										// Both contents are cast to MIRDiDesignContent, so the
										// embedding expects DI design contents on both sides.
										imvDstMirDiEmbedding.addSupplierDiDesignContent((MIRDiDesignContent) lSupplierContent);
										imvDstMirDiEmbedding.addClientDiDesignContent((MIRDiDesignContent) lClientContent);
										pProgress.imvProgress++;
									}
								}
							}
						}
					}
					return imvDstMirDiEmbedding;
				}
			}

			public ProcessFlowModel(Folder pOwner, OwbEngine pOwbEngine, String pSrcOwbBusinessName, String pModelPathId) throws MIRException {
				super(pOwner, pOwbEngine, pSrcOwbBusinessName, pModelPathId);
				// Activities are read through the process flow's business name and each becomes an
				// Activity child.
				String[] lActivities = imvOwbEngine.execOmbQuery("OMBRETRIEVE PROCESS_FLOW '" + pSrcOwbBusinessName + "' GET ACTIVITIES");
				for (int i = 0; i < lActivities.length; i++) {
					addChild(new Activity(this, imvOwbEngine, lActivities[i]));
				}
			}

			@Override
			protected MIRContent createMirContent() {
				// Process flows also live in a DI design content.
				return new MIRDiDesignContent();
			}

			@Override
			protected MIRModel createMirModel() {
				return new MIRDiModel();
			}
		}

		/**
		 * OWB location, mapped to a MIR file directory.
		 */
		public static class Location extends OwbImpObject {
			/**
			 * File directory created by mapToMirFileDirectory.
			 */
			protected MIRFileDirectory imvDstMirFileDirectory;

			/**
			 * Locations only carry a name. ExtTable searches the project tree for one by physical
			 * name.
			 */
			public Location(OwbImpProject pProject, OwbEngine pOwbEngine, String pSrcOwbBusinessName) throws MIRException {
				super(pProject, pOwbEngine, pSrcOwbBusinessName);
			}

			/**
			 * Creates the file directory once, provided the project's directory structure model
			 * exists. The directory is not attached to any container here.
			 */
			public MIRFileDirectory mapToMirFileDirectory(MapObject.Progress pProgress) throws MIRException {
				if (imvDstMirFileDirectory == null) {
					OwbImpProject lProject = (OwbImpProject) searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(OwbImpProject.class)});
					if (lProject != null && lProject.mapToMirDirectoryStructureModel(pProgress) != null) {
						imvDstMirFileDirectory = new MIRFileDirectory();
						// The name gets a "_1" suffix; e.g. location SRC_FILES becomes
						// "SRC_FILES_1".
						imvDstMirFileDirectory.setName(imvSrcOwbBusinessName + "_" + 1);
						imvDstMirFileDirectory.setPhysicalName(imvSrcOwbPhysicalName);
						imvDstMirFileDirectory.setDescription(imvSrcOwbDescription);
						imvDstMirFileDirectory.setDesignLevel((byte) 0);
						pProgress.imvProgress++;
					}
				}
				return imvDstMirFileDirectory;
			}
		}

		/**
		 * Creates and populates a new Folder by parsing OWB objects.
		 * 
		 * @param pOwner              Parent object (Folder or OwbImpProject)
		 * @param pOwbEngine          OWB Engine
		 * @param pSrcOwbBusinessName Unique name
		 */
		public Folder(OwbImpObject pOwner, OwbEngine pOwbEngine, String pSrcOwbBusinessName) throws MIRException {
			// The base constructor takes the name as physical name; the folder itself runs no OMB
			// queries.
			super(pOwner, pOwbEngine, pSrcOwbBusinessName);
		}

		/**
		 * Maps this folder to a MIR folder and attaches it to its parent.
		 */
		public MIRFolder mapToMirFoder(MapObject.Progress pProgress) throws MIRException {
			// Creates the folder once and attaches it to its parent. A parent folder is mapped
			// recursively first, so mapping a deep folder builds the whole chain up to the
			// directory structure model.
			if (imvDstMirFolder == null) {
				imvDstMirFolder = new MIRFolder();
				imvDstMirFolder.setName(imvSrcOwbBusinessName);
				imvDstMirFolder.setDescription(imvSrcOwbDescription);
				imvDstMirFolder.setLastModificationTime(imvSrcUpdateTimestamp);

				// Add to parent (Folder or directory structure model)
				if (imvOwner instanceof Folder) {
					// The parent folder is reached through the owner chain, so the nesting set at
					// construction time decides the MIR folder nesting.
					MIRFolder lMirFoderParent = ((Folder) imvOwner).mapToMirFoder(pProgress);
					if (lMirFoderParent != null)
						lMirFoderParent.addFolderContentUniqueName(imvDstMirFolder);
				} else if (imvOwner instanceof OwbImpProject) {
					// Top-level folders attach directly to the project's directory structure
					// model.
					MIRDirectoryStructureModel lMirProject = ((OwbImpProject) imvOwner)
							.mapToMirDirectoryStructureModel(pProgress);
					if (lMirProject != null)
						lMirProject.addFolderContentUniqueName(imvDstMirFolder);
				}
			}

			return imvDstMirFolder;
		}
  }

	/**
	 * Creates and populates a new OwbImpProject by parsing OWB objects.
	 * 
	 * @param pMirOracleWarehouseBuilderOmbImport Bridge import
	 * @param pOwbEngine                          OwbEngine
	 * @param pSrcOwbPhysicalName                 Unique name
	 */
	public OwbImpProject(MIROracleWarehouseBuilderOmbImport pMirOracleWarehouseBuilderOmbImport, OwbEngine pOwbEngine,
			String pSrcOwbPhysicalName) throws MIRException {
		// The project has no owner, so searchInPath from any node ends here.
		super(null, pOwbEngine, pSrcOwbPhysicalName);
		imvMirOracleWarehouseBuilderOmbImport = pMirOracleWarehouseBuilderOmbImport;

		// Change command context to project to be accessed
		imvOwbEngine.execOmbCommand("OMBCC '" + getSrcOwbPhysicalName() + "'");
		// Path id prefix for every model. Example: project P gives "/P", so mapping M in module
		// MOD gets "/P/MOD/M".
		String lParentModelPathId = '/' + getSrcOwbPhysicalName();

		// Level 1 - Databases
		Folder lFolderDB = new Folder(this, pOwbEngine, "Datbases");
		// Every node is created with its owner passed to the constructor, and addChild also links
		// it into the owner's child list.
		Folder lFolderOracle = new Folder(lFolderDB, pOwbEngine, "Oracle");
		Folder lFolderNonOracle = new Folder(lFolderDB, pOwbEngine, "Non-Oracle");

		addChild(lFolderDB.addChild(lFolderOracle).addChild(lFolderNonOracle));

		// Level 2 - Module
		String[] lOracleModules = imvOwbEngine.execOmbQuery("OMBLIST ORACLE_MODULES");

		// For each Oracle module: a module folder with Mappings and Tables subfolders, then the
		// module's mappings and one relational data store model for its tables. The context change
		// into the module must precede the listings and the model constructors, which query
		// relative to it.
		for (int i = 0; i < lOracleModules.length; i++) {
			Folder lFolderModule = new Folder(lFolderOracle, imvOwbEngine, lOracleModules[i]);
			// Level 3 - Folders in module
			Folder lFolderMapplings = new Folder(lFolderModule, imvOwbEngine, "Mappings");
			Folder lFolderTables = new Folder(lFolderModule, imvOwbEngine, "Tables");
			lFolderOracle.addChild(lFolderModule.addChild(lFolderMapplings).addChild(lFolderTables));

			// Change command context to Module to be accessed
			imvOwbEngine.execOmbCommand("OMBCC '" + lOracleModules[i] + "'");
			// Level 4 - Models in module
			String[] lMappings = imvOwbEngine.execOmbQuery("OMBLIST MAPPINGS");
			// Each mapping becomes a MappingModel whose constructor reads all its operators and
			// connections.
			for (int j=0; j < lMappings.length; j++) {
				lFolderMapplings.addChild(new Folder.MappingModel(lFolderMapplings, imvOwbEngine, lMappings[j],
						lParentModelPathId + '/' + lOracleModules[i] + '/' + lMappings[j]));
			}

			// One relational data store model per Oracle module, with system type ORACLE. Its
			// constructor lists the module's tables in the current context.
			lFolderTables.addChild(new Folder.RelationalDataStoreModel(lFolderTables, imvOwbEngine, lOracleModules[i],lParentModelPathId + '/' + lOracleModules[i] + "/Tables", "ORACLE"));

			// Change command context to parent
			imvOwbEngine.execOmbCommand("OMBCC '..'");
		}

		// Level 2 - Module
		String[] lGatewayModules = imvOwbEngine.execOmbQuery("OMBLIST GATEWAY_MODULES");

		// For each gateway module: a module folder with a Tables subfolder and one relational data
		// store model. Its system type comes from the module's GATEWAY_TYPE.
		for (int i=0; i < lGatewayModules.length; i++) {
			Folder lFolderModule = new Folder(lFolderNonOracle, imvOwbEngine, lGatewayModules[i]);
			// Level 3 - Folders in module
			Folder lFolderTables = new Folder(lFolderModule, imvOwbEngine, "Tables");
			lFolderNonOracle.addChild(lFolderModule.addChild(lFolderTables));
			
			// Get module type
			String lTableType = "ODBC";
			String[] lModuleType = imvOwbEngine.execOmbQuery("OMBRETRIEVE GATEWAY_MODULE '" + lGatewayModules[i] + "' GET PROPERTIES (GATEWAY_TYPE)");
			if (lModuleType.length > 0) {
				// The type is matched by substring, in order, ignoring case, and the first match
				// wins. Example: "IBM DB2 UDB" gives "DB2/UDB"; a value matching none keeps the
				// default "ODBC".
				if (lModuleType[0].toUpperCase().indexOf("ORACLE") != -1) lTableType = "ORACLE";
				else if (lModuleType[0].toUpperCase().indexOf("DB2") != -1) lTableType = "DB2/UDB";
				else if (lModuleType[0].toUpperCase().indexOf("SYBASE") != -1) lTableType = "SYBASE AS ENTERPRISE";
				else if (lModuleType[0].toUpperCase().indexOf("INFORMIX") != -1) lTableType = "INFORMIX";
				else if (lModuleType[0].toUpperCase().indexOf("TERADATA") != -1) lTableType = "TERADATA";
				else if (lModuleType[0].toUpperCase().indexOf("RDB") != -1) lTableType = "ODBC";
				else if (lModuleType[0].toUpperCase().indexOf("DRDA") != -1) lTableType = "ORACLE";
				else if (lModuleType[0].toUpperCase().indexOf("ODBC") != -1) lTableType = "ODBC";
				else if (lModuleType[0].toUpperCase().indexOf("OTHER") != -1) lTableType = "ODBC";					
			}
			
			// Change command context to Module to be accessed
			imvOwbEngine.execOmbCommand("OMBCC '" + lGatewayModules[i] + "'");
			// Level 4 - Tables in module
			lFolderTables.addChild(new Folder.RelationalDataStoreModel(lFolderTables, imvOwbEngine, lGatewayModules[i], lParentModelPathId + '/' + lGatewayModules[i] + "/Tables", lTableType));
			// Change command context to parent
			imvOwbEngine.execOmbCommand("OMBCC '..'");
		}
		
		// Level 2 - Module
		String[] lPsoModules = imvOwbEngine.execOmbQuery("OMBLIST PROCESS_FLOW_MODULES");
		// Process flows are grouped under a folder for all process flow modules, and then one
		// folder per module and per package.
		Folder lFolderPsoModules = new Folder(this, pOwbEngine, "Process Flow Modules");
		addChild(lFolderPsoModules);

		for (int i=0; i < lPsoModules.length; i++) {
			// The context moves into the module, then into each package, and back out with "..",
			// so each listing runs in the right place.
			imvOwbEngine.execOmbCommand("OMBCC '" + lPsoModules[i] + "'");

			// Level 3 - Package
			Folder lFolderPsoModule = new Folder(lFolderPsoModules, pOwbEngine, lPsoModules[i]);
			lFolderPsoModules.addChild(lFolderPsoModule);

			String[] lPsoPackages = imvOwbEngine.execOmbQuery("OMBLIST PROCESS_FLOW_PACKAGES");

			// Level 4 - PFlow in package
			for (int i1=0; i1 < lPsoPackages.length; i1++) {
				imvOwbEngine.execOmbCommand("OMBCC '" + lPsoPackages[i1] + "'");
				
				Folder lFolderPsoPackage = new Folder(lFolderPsoModule, pOwbEngine, lPsoPackages[i1]);
				lFolderPsoModule.addChild(lFolderPsoPackage);

				String[] lProcessFlows = imvOwbEngine.execOmbQuery("OMBLIST PROCESS_FLOWS");
				for (int i2=0; i2 < lProcessFlows.length; i2++) {
					// A process flow is added only when no ProcessFlowModel with a matching path
					// id is already in the tree.
					Folder.ProcessFlowModel lPfm = (Folder.ProcessFlowModel) searchInTree(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Folder.ProcessFlowModel.class),
							new OwbImpObject.SearchKeyByModelPathId(lProcessFlows[i2])});
					// Example path id: project P, module PFM, package PKG and flow F give
					// "/P/PFM/PKG/F".
					if (lPfm == null) lFolderPsoPackage.addChild(new Folder.ProcessFlowModel(lFolderPsoPackage, pOwbEngine, lProcessFlows[i2], lParentModelPathId + '/' + lPsoModules[i] + '/' + lPsoPackages[i1] + '/' + lProcessFlows[i2]));
				}
				
				imvOwbEngine.execOmbCommand("OMBCC '..'");
			}
			
			imvOwbEngine.execOmbCommand("OMBCC '..'");
		}
		
		// Change command context to logical view
		imvOwbEngine.execOmbCommand("OMBCC '..'");
	}

	/**
	 * Returns the requested OWB properties of the project.
	 */
	@Override
	public String[] retrieveOwbProperties(String pProperty) throws MIRException {
		// Query shape: OMBRETRIEVE PROJECT '<project>' GET PROPERTIES (<list>).
		return imvOwbEngine.execOmbQuery("OMBRETRIEVE PROJECT '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + pProperty + ')');
	}

	/**
	 * Save model by source name. Save main model and all others
	 */
	public MIRDirectoryStructureModel saveProject(MIRMixManager pMixManager) throws MIRException {
		// Maps the project first, so the directory structure model exists before any folder or
		// content attaches to it.
		MIRDirectoryStructureModel lProject = mapToMirDirectoryStructureModel(new MapObject.Progress());

		// Save & delete Models separately
		ArrayList<?> lModels = selectInTree(new ArrayList<>(), new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Folder.Model.class)});
		// Every Model in the tree is handled in tree order. Its content and model are mapped
		// (which also maps the folder chain), the content is saved as a partial model, and the MIR
		// model is deleted. Each call gets a fresh Progress, so progress counts are not carried
		// over.
		for (int i = 0; i < lModels.size(); i++) {
			Folder.Model lModel = (Folder.Model) lModels.get(i);
			MIRContent lMirContent = lModel.mapToMirContent(new MapObject.Progress());
			MIRModel lMirModel = lModel.mapToMirModel(new MapObject.Progress());
			// A model whose content or MIR model cannot be built is skipped without error.
			if (lMirContent != null && lMirModel != null) {
				// Save model
				pMixManager.savePartialModel(lMirContent);
				// Delete model
				lMirModel.delete();
			}
		}
		// The directory structure model keeps its folders after the per-model contents have been
		// saved and their models deleted.
		return lProject;
	}
	
	@Override
	public boolean mapToMir(MapObject.Progress pProgress) throws MIRException {
		// Mapping the project only creates the directory structure model; folders and models are
		// mapped on demand by their own nodes.
		MIRDirectoryStructureModel lDstMirProject = mapToMirDirectoryStructureModel(pProgress);
		if (lDstMirProject != null) return true;
		else return false;
	}

	/**
	 * Maps the project to a MIR directory structure model with its metadata origin.
	 */
	public MIRDirectoryStructureModel mapToMirDirectoryStructureModel(MapObject.Progress pProgress) throws MIRException {
		// Creates the directory structure model once, named after the project, with a metadata
		// origin from the import bridge. Later calls return the same instance.
		if (imvDstMirDirectoryStructureModel == null) {
			MIRMetadataOrigin lMirMetadataOrigin = imvMirOracleWarehouseBuilderOmbImport.generateMetadataOrigin();
			imvDstMirDirectoryStructureModel = new MIRDirectoryStructureModel();
			imvDstMirDirectoryStructureModel.setName(imvSrcOwbBusinessName);
			imvDstMirDirectoryStructureModel.setPhysicalName(imvSrcOwbPhysicalName);
			imvDstMirDirectoryStructureModel.setDescription(imvSrcOwbDescription);
			imvDstMirDirectoryStructureModel.addMetadataOrigin(lMirMetadataOrigin);
			
			// The counter is raised only on the call that creates the model.
			pProgress.imvProgress++;
		}
		return imvDstMirDirectoryStructureModel;
	}
}
