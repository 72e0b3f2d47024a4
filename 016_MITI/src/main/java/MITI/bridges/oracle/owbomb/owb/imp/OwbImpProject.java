package MITI.bridges.oracle.owbomb.owb.imp;

import MITI.MIRException;
import MITI.bridges.atreemap.MapObject;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.oracle.owbomb.MIROracleWarehouseBuilderOmbImport;
import MITI.bridges.oracle.owbomb.Util;
import MITI.bridges.oracle.owbomb.owb.OwbEngine;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStructuralFeature;

import com.objectspace.jgl.HashMap;

public class OwbImpProject extends OwbImpObject {

  protected MIROracleWarehouseBuilderOmbImport imvMirOracleWarehouseBuilderOmbImport = null;

  protected MIRDirectoryStructureModel imvDstMirDirectoryStructureModel = null;

  public static class Folder extends OwbImpObject {

    protected MIRFolder imvDstMirFolder = null;

    public static abstract class Model extends OwbImpObject {

      protected HashMap imvBaseTypes = null;

      protected HashMap imvDerivedTypes = null;

      protected String imvSrcOwbLocatName = "";

      protected String imvSrcDbCatalogName = "";

      protected String imvSrcDbSchemaName = "";

      protected String imvSrcDbType = "";

      protected String imvSrcDbVersion = "";

      protected String imvSrcOwbLocatDescr = "";

      protected String imvSrcModelPathId = "";

      protected MIRContent imvDstMirContent = null;

      protected MIRModel imvDstMirModel = null;

      public HashMap getBaseTypes() {
        return imvBaseTypes;
      }

      public HashMap getDerivedTypes() {
        return imvDerivedTypes;
      }

      public String getSrcDbCatalogName() {
        return imvSrcDbCatalogName;
      }

      public String getSrcDbSchemaName() {
        return imvSrcDbSchemaName;
      }

      public Model(
          Folder aParent,
          OwbEngine aOwbEngine,
          String aOwbPhysicalName,
          String aSrcModelPathId
      ) throws MIRException {
        super(aParent, aOwbEngine, aOwbPhysicalName);

        // The path id is what SearchKeyByModelPathId matches against, ignoring case.
        imvSrcModelPathId = aSrcModelPathId;

        // Fall back to the mapping's timestamp properties when none is known yet
        if (imvSrcUpdateTimestamp.get().compareTo(new MIRDate(0L).get()) == 0)
          try {
            // Reads the mapping's UPDATE_TIMESTAMP, but only while the inherited timestamp is
            // still the zero date. A failed query is ignored so the model is still built. The
            // pattern drops a trailing dot and one digit, so "2010-05-04 12:30:45.0" becomes
            // "2010-05-04 12:30:45".
            String[] iOMBRETRIEVE = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + getSrcOwbPhysicalName() +
                "' GET PROPERTIES (UPDATE_TIMESTAMP)");

            if (iOMBRETRIEVE.length > 0)
              imvSrcUpdateTimestamp = new MIRDate(iOMBRETRIEVE[0].replaceAll("\\.\\d$", ""));
          } catch (MIRException e) {
            ;
          }

        // This second source, UPDATED_ON, is tried only when UPDATE_TIMESTAMP gave nothing and the
        // date is still zero.
        if (imvSrcUpdateTimestamp.get().compareTo(new MIRDate(0L).get()) == 0)
          try {
            String[] iOMBRETRIEVE = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + getSrcOwbPhysicalName() +
                "' GET PROPERTIES (UPDATED_ON)");

            if (iOMBRETRIEVE.length > 0)
              imvSrcUpdateTimestamp = new MIRDate(iOMBRETRIEVE[0].replaceAll("\\.\\d$", ""));
          } catch (MIRException e) {
            ;
          }

        // These are per-model caches, keyed by type name, so fields of one model reuse the same
        // base and derived MIR types instead of adding duplicates to the model.
        imvBaseTypes = new HashMap();

        imvDerivedTypes = new HashMap();
      }

      @Override
      public boolean compare(MapObject.MapSearchKey aKey) {
        // Names are compared without regard to case. The result is (names equal) == imvCompare, so
        // a key whose imvCompare is false matches every model whose name differs.
        if (aKey instanceof OwbImpObject.SearchKeyBySrcDbCatalogName)
          return ((OwbImpObject.SearchKeyBySrcDbCatalogName)aKey).imvSrcDbCatalogName.compareToIgnoreCase(imvSrcDbCatalogName) == 0 == aKey.imvCompare;
        if (aKey instanceof OwbImpObject.SearchKeyBySrcDbSchemaName)
          return ((OwbImpObject.SearchKeyBySrcDbSchemaName)aKey).imvSrcDbSchemaName.compareToIgnoreCase(imvSrcDbSchemaName) == 0 == aKey.imvCompare;
        if (aKey instanceof OwbImpObject.SearchKeyByModelPathId)
          return ((OwbImpObject.SearchKeyByModelPathId)aKey).imvSrcModelPathId.compareToIgnoreCase(imvSrcModelPathId) == 0 == aKey.imvCompare;
        if (aKey instanceof OwbImpObject.SearchKeyByIsDstMirObjCreated) {
          int iDstMirObjectType = ((OwbImpObject.SearchKeyByIsDstMirObjCreated)aKey).imvDstMirObjectType;
        }

        return super.compare(aKey);
      }

      @Override
      public boolean mapToMir(MapObject.Progress aProgress) throws MIRException {
        // Succeeds only when mapping produces a model.
        return mapToMirModel(aProgress) != null;
      }

      public static abstract class RecSet extends OwbImpObject {

        protected MIRClassifier imvDstMirClassifier = null;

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
            // A failed or empty UPDATE_TIMESTAMP query leaves the timestamp set by the superclass.
            String[] iUpdateTimestamp = retrieveOwbProperties("UPDATE_TIMESTAMP");

            if (iUpdateTimestamp.length > 0)
              imvSrcUpdateTimestamp = new MIRDate(iUpdateTimestamp[0].replaceAll("\\.\\d$", ""));
          } catch (MIRException e) {
            ;
          }
        }

        public MIRDate getSrcUpdateTimestamp() {
          return imvSrcUpdateTimestamp;
        }

        @Override
        public boolean mapToMir(MapObject.Progress aProgress) throws MIRException {
          // Succeeds only when a classifier is available.
          return mapToMirClassifier(aProgress) != null;
        }

        public MIRClassifier mapToMirClassifier(MapObject.Progress aProgress) throws MIRException {
          // This base version only returns the stored classifier and creates nothing.
          return imvDstMirClassifier;
        }

        public static abstract class Field extends OwbImpObject {

          /**
           * Links a native OWB type name to a MIR type name. The three flags choose which of the
           * LENGTH, PRECISION and SCALE properties are read for a field.
           */
          protected static class OwbDataTypeProps {

            public String imvOwbTypeName = "";

            public String imvMirTypeName = "";

            public boolean imvIsDefLength;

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
           * This table is shared by all fields. Each key is a MIR type name as returned by the
           * converter, and each value holds the native type written to derived types.
           */
          public static final HashMap smcOwbToMirTypeName = new HashMap();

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

              smcOwbToMirTypeName.put(
                "SQL_REAL", new OwbDataTypeProps(
                  "FLOAT", "SQL_REAL", false, true, false)
              );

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

              smcOwbToMirTypeName.put(
                "SQL_NVARCHAR", new OwbDataTypeProps(
                  "NVARCHAR2", "SQL_NVARCHAR", true, false, false)
              );

              smcOwbToMirTypeName.put(
                "SQL_VARCHAR", new OwbDataTypeProps(
                  "VARCHAR2", "SQL_VARCHAR", true, false, false)
              );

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

              smcOwbToMirTypeName.put(
                "SQL_CLOB", new OwbDataTypeProps(
                  "NCLOB", "SQL_CLOB", false, false, false)
              );

              smcOwbToMirTypeName.put(
                "SQL_NUMERIC", new OwbDataTypeProps(
                  "NUMBER", "SQL_NUMERIC", false, true, true)
              );

              smcOwbToMirTypeName.put(
                "SQL_INTEGER", new OwbDataTypeProps(
                  "PLS_INTEGER", "SQL_INTEGER", false, false, false)
              );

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

              smcOwbToMirTypeName.put(
                "undefined", new OwbDataTypeProps(
                  "XMLTYPE", "undefined", false, false, false)
              );
          }

          protected OwbDataTypeProps imvOwbDataTypeProps = null;

          protected String imvDstDataTypeName = "";

          protected int imvDstDataTypeLen = 0;

          protected int imvDstDataTypePrec = 0;

          protected int imvDstDataTypeScale = 0;

          protected String imvDstDataTypeDefVal = "";

          protected boolean imvDstDataTypeNull = false;

          protected short imvSrcPosition = 0;

          protected MIRFeature imvDstMirFeature = null;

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

            // An empty data type leaves the type name, length, precision, scale, default and
            // not-null values at their defaults.
            String iDataType = retrieveDataType();

            if (iDataType.length() > 0) {
              String iNotNull = "";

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

              // A single converter, for Oracle 11.0.0 with the "OWB" tag, is created on first use
              // and shared by every field.
              if (smvMirDataTypeConverter == null) {
                MIRDataStoreVersion iMirDataStoreVersion = new MIRDataStoreVersion("ORACLE", 11, 0, 0);

                smvMirDataTypeConverter = new MIRDataTypeConverter(iMirDataStoreVersion, "OWB");
              }

              // NUMERIC is renamed to NUMBER before conversion, so it goes through the converter
              // under that name.
              if (iDataType.equals("NUMERIC"))
                iDataType = "NUMBER";

              // The native type name is turned into its import type name by the converter. That
              // name is the key into smcOwbToMirTypeName.
              imvOwbDataTypeProps = (OwbDataTypeProps)smcOwbToMirTypeName.get(
                  smvMirDataTypeConverter.getImportTypeName(iDataType));

              // A type not found in the table becomes SQL_INTEGER, with no length, precision or
              // scale read.
              if (imvOwbDataTypeProps == null)
                imvOwbDataTypeProps = new OwbDataTypeProps(
                  "INTEGER", "SQL_INTEGER", false, false, false);

              // If the NOT_NULL query failed, the empty string is passed here. A true result makes
              // the feature non-optional when it is mapped.
              imvDstDataTypeNull = Util.OmbBoolToJavaBool(iNotNull);

              imvDstDataTypeDefVal = iDefValue;

              if (imvOwbDataTypeProps != null) {
                imvDstDataTypeName = imvOwbDataTypeProps.imvMirTypeName;

                // One catch covers all three reads. If one query fails, the reads after it are
                // skipped and their values stay 0. For example, NUMBER reads PRECISION and then
                // SCALE, so a failed PRECISION read also leaves SCALE at 0.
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

            if (imvOwbDataTypeProps == null)
              imvOwbDataTypeProps = (OwbDataTypeProps)smcOwbToMirTypeName.get(
                  smvMirDataTypeConverter.getImportTypeName("VARCHAR2"));

            // The position is used for position searches and is copied to the MIR feature.
            imvSrcPosition = aSrcPosition;
          }

          @Override
          public boolean compare(MapObject.MapSearchKey aKey) {
            // Positions are compared exactly. The result equals imvCompare, so a false key matches
            // every other position.
            if (aKey instanceof OwbImpObject.SearchKeyBySrcPosition)
              return ((OwbImpObject.SearchKeyBySrcPosition)aKey).imvPosition == imvSrcPosition == aKey.imvCompare;

            return super.compare(aKey);
          }

          protected abstract MIRFeature createFeature();

          protected abstract String retrieveDataType() throws MIRException;

          protected abstract String retrieveDefValue() throws MIRException;

          protected abstract String retrieveNotNull() throws MIRException;

          @Override
          public boolean mapToMir(MapObject.Progress aProgress) throws MIRException {
            return mapToMirFeature(aProgress) != null;
          }

          public MIRFeature mapToMirFeature(MapObject.Progress aProgress) throws MIRException {
            if (imvDstMirFeature == null) {
              // The feature is created once and then cached. The enclosing Model and RecSet are
              // mapped first so the model and classifier exist. If either one is missing or yields
              // null, this returns null and creates nothing, and a later call tries again.
              Model iModel = (Model)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Model.class)});

              if (iModel != null) {
                MIRModel iMirModel = iModel.mapToMirModel(aProgress);

                if (iMirModel != null) {
                  RecSet iRecSet = (RecSet)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(RecSet.class)});

                  if (iRecSet != null) {
                    MIRClassifier iMirClassifier = iRecSet.mapToMirClassifier(aProgress);

                    if (iMirClassifier != null) {
                      imvDstMirFeature = createFeature();

                      imvDstMirFeature.setName(imvSrcOwbBusinessName);

                      imvDstMirFeature.setPhysicalName(getSrcOwbPhysicalName());

                      imvDstMirFeature.setDescription(imvSrcOwbDescription);

                      imvDstMirFeature.setPosition(imvSrcPosition);

                      // Only structural features get the default value and the optional flag, and
                      // optional is the inverse of the not-null flag.
                      if (imvDstMirFeature instanceof MIRStructuralFeature) {
                        ((MIRStructuralFeature)imvDstMirFeature).setInitialValue(imvDstDataTypeDefVal);

                        ((MIRStructuralFeature)imvDstMirFeature).setOptional(!imvDstDataTypeNull);
                      }

                      if (imvOwbDataTypeProps != null) {
                        HashMap iBaseTypes = iModel.getBaseTypes();

                        // A base type is created once per MIR type name per model and added to the
                        // model the first time it is seen.
                        MIRBaseType iMirBaseType = (MIRBaseType)iBaseTypes.get(imvOwbDataTypeProps.imvMirTypeName);

                        if (iMirBaseType == null) {
                          iMirBaseType = new MIRBaseType();

                          iMirBaseType.setName(imvOwbDataTypeProps.imvMirTypeName);

                          iMirBaseType.setDataType(imvOwbDataTypeProps.imvMirTypeName);

                          iMirModel.addType(iMirBaseType);

                          iBaseTypes.put(imvOwbDataTypeProps.imvMirTypeName, iMirBaseType);
                        }

                        HashMap iDerivedTypes = iModel.getDerivedTypes();

                        // When there is no length, precision is used instead, so NUMBER(10,2) gets
                        // length 10. This overwrites the field, but this block runs at most once
                        // per field because of the guard at the top of the method.
                        imvDstDataTypeLen = (imvDstDataTypeLen != 0) ? imvDstDataTypeLen : imvDstDataTypePrec;

                        // The key has the form "<MIR type>__<length>_<scale>", for example
                        // "SQL_NUMERIC__10_2" or "SQL_VARCHAR__30_0". Fields in one model with the
                        // same key share a single derived type. Its native type name and initial
                        // value come from the first field that created it.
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

                          iMirDerivedType.addDerivedFromConcreteType(iMirBaseType);

                          iMirDerivedType.setLength(imvDstDataTypeLen);

                          iMirDerivedType.setScale(imvDstDataTypeScale);

                          iMirDerivedType.setInitialValue(imvDstDataTypeDefVal);

                          iMirModel.addType(iMirDerivedType);

                          iDerivedTypes.put(iDerivedTypeName, iMirDerivedType);
                        }

                        imvDstMirFeature.addType(iMirDerivedType);
                      }

                      iMirClassifier.addFeature(imvDstMirFeature);

                      // Progress goes up once for each feature actually created.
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
    }
  }
}
