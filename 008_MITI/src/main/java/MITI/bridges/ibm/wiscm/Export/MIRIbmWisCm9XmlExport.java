/*
 * Converts the store models in a MIR directory model into MDS objects built with ExportUtil's
 * factories, and saves them to one file. run reads the bridge options, loads every store content,
 * and stitches connected models so util can report which MIR objects are the same. processModels
 * then sends each model down one branch chosen by store type: logical and physical models,
 * host-system databases, schemas and files, OLAP models, or report models. Each created object is
 * registered through processNewObject, so later getMdsObject or getLogicalMdsObject calls return
 * it instead of building a duplicate. Objects whose cross-references can only be wired once
 * everything exists are queued in postProcessObjects or postProcessLogicalObjects and handed to
 * link processors after all models; database and schema naming runs last, just before the file is
 * written.
 */
package MITI.bridges.ibm.wiscm.Export;

import ASCLModel.ASCLBI.BIFolder;
import ASCLModel.ASCLBI.BIServer;
import ASCLModel.ASCLBI.JoinTypeEnum;
import ASCLModel.ASCLBI.OLAPAggregation;
import ASCLModel.ASCLBI.OLAPCollection;
import ASCLModel.ASCLBI.OLAPCube;
import ASCLModel.ASCLBI.OLAPCubeDimension;
import ASCLModel.ASCLBI.OLAPCubeMeasure;
import ASCLModel.ASCLBI.OLAPFilter;
import ASCLModel.ASCLBI.OLAPHierarchy;
import ASCLModel.ASCLBI.OLAPHierarchyAssociation;
import ASCLModel.ASCLBI.OLAPHierarchyMember;
import ASCLModel.ASCLBI.OLAPJoin;
import ASCLModel.ASCLBI.OLAPLevel;
import ASCLModel.ASCLBI.OLAPLevelElement;
import ASCLModel.ASCLBI.OLAPMember;
import ASCLModel.ASCLBI.OLAPModel;
import ASCLModel.ASCLBI.OLAPModelGroup;
import ASCLModel.ASCLBI.ReportDataItem;
import ASCLModel.ASCLBI.ReportDataSet;
import ASCLModel.ASCLBI.ReportDef;
import ASCLModel.ASCLBI.ReportField;
import ASCLModel.ASCLBI.ReportGroup;
import ASCLModel.ASCLBI.ReportObject;
import ASCLModel.ASCLLogicalModel.Attribute;
import ASCLModel.ASCLLogicalModel.Domain;
import ASCLModel.ASCLLogicalModel.Entity;
import ASCLModel.ASCLLogicalModel.EntityConstraint;
import ASCLModel.ASCLLogicalModel.EntityKey;
import ASCLModel.ASCLLogicalModel.Generalization;
import ASCLModel.ASCLLogicalModel.IntegrityRuleEnum;
import ASCLModel.ASCLLogicalModel.LogicalModel;
import ASCLModel.ASCLLogicalModel.LogicalObject;
import ASCLModel.ASCLLogicalModel.Relationship;
import ASCLModel.ASCLLogicalModel.RelationshipEnd;
import ASCLModel.ASCLLogicalModel.RelationshipTypeEnum;
import ASCLModel.ASCLLogicalModel.SubjectArea;
import ASCLModel.ASCLLogicalModel.Subtype;
import ASCLModel.ASCLLogicalModel.UniqueKey;
import ASCLModel.ASCLLogicalModel.ValidationConstraint;
import ASCLModel.ASCLLogicalModel.ValidationList;
import ASCLModel.ASCLLogicalModel.ValidationRange;
import ASCLModel.ASCLLogicalModel.ValidationRule;
import ASCLModel.ASCLLogicalModel.ValidationValue;
import ASCLModel.Alias;
import ASCLModel.CandidateKey;
import ASCLModel.DataCollection;
import ASCLModel.DataField;
import ASCLModel.DataFile;
import ASCLModel.DataItemBase;
import ASCLModel.DataItemDef;
import ASCLModel.DataSchema;
import ASCLModel.DataValues;
import ASCLModel.Database;
import ASCLModel.HostSystem;
import ASCLModel.Index;
import ASCLModel.IndexMember;
import ASCLModel.MainObject;
import ASCLModel.ModelPackage;
import ASCLModel.ODBCTypeEnum;
import ASCLModel.ParamUsageEnum;
import ASCLModel.ParameterDef;
import ASCLModel.PhysicalModel;
import ASCLModel.StoredProcedure;
import ASCLModel.Trigger;
import ASCLModel.TriggerActivationEnum;
import ASCLModel.TriggerGranularityEnum;
import ASCLModel.TypeCodeEnum;
import ASCLModel.ValueList;
import ASCLModel.ValueRange;
import ASCLModel.ValueRule;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.datatypelib.ExportDataTypeInfo;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.ibm.wiscm.Export.links.AliasClassifierLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.AssociationLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.BusinessRuleLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.CubeDimensionAssociationLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.CubeLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.DataSetLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.DesignPackageLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.DiagramLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.DimensionAttributeLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.DimensionLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.DrillPathLevelAssociationLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.FilterLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.ForeignKeyLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.GeneralizationLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.HierarchyLevelAssociationLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.JoinLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.LevelAssociationLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.MeasureLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.ReportDataSetLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.ReportFieldLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.SQLViewLinksProcessor;
import MITI.bridges.ibm.wiscm.Export.links.SynonymLinksProcessor;
import MITI.bridges.ibm.wiscm.annotations.AttrMap;
import MITI.bridges.ibm.wiscm.annotations.ClassMap;
import MITI.bridges.ibm.wiscm.annotations.ExportMap;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.MultiModelExport;
import MITI.messages.MIRIbmWisCm9Xml.MBC_IBMCM;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAggregationOperatorType;
import MITI.sdk.MIRAliasClassifier;
import MITI.sdk.MIRArgument;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRCube;
import MITI.sdk.MIRCubeDimensionAssociation;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDiagram;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRDrillPath;
import MITI.sdk.MIRDrillPathLevelAssociation;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementMap;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRFilter;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRHierarchy;
import MITI.sdk.MIRHierarchyLevelAssociation;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRLevel;
import MITI.sdk.MIRLevelAssociation;
import MITI.sdk.MIRLevelAttribute;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIROlapSchema;
import MITI.sdk.MIROperation;
import MITI.sdk.MIRPackage;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportAxis;
import MITI.sdk.MIRReportBlock;
import MITI.sdk.MIRReportDataSet;
import MITI.sdk.MIRReportField;
import MITI.sdk.MIRReportItem;
import MITI.sdk.MIRReportPage;
import MITI.sdk.MIRReportPageBody;
import MITI.sdk.MIRReportPageFooter;
import MITI.sdk.MIRReportPageHeader;
import MITI.sdk.MIRReportRectangle;
import MITI.sdk.MIRReportText;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStatementNode;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoreType;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRSynonym;
import MITI.sdk.MIRSystemPackage;
import MITI.sdk.MIRTrigger;
import MITI.sdk.MIRType;
import MITI.sdk.MIRTypeValue;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.stitching.base.StitchingException;
import MITI.stitching.base.StitchingResult;
import MITI.stitching.memory.MemoryStitchableObject;
import MITI.stitching.memory.StitchingUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import org.eclipse.emf.common.util.EList;

/**
 * Exports MIR models to the IBM Common Model 9 XML format.
 */

public class MIRIbmWisCm9XmlExport extends JavaBridge
    implements MultiModelExport {
  /**
   * Placeholder name for objects that would otherwise stay nameless. makeNameNotEmpty(MainObject)
   * and run use the same literal text rather than this constant.
   */
  public static final String UNKNOWN = "UNKNOWN";
  /**
   * Same text that createDatabase writes as the store type of every Database it builds.
   */
  public static final String DATABASE_TYPE_RELATIONAL = "RELATIONAL";
  /**
   * Same text that processRecordFileSchema writes as the store type of each DataFile.
   */
  public static final String DATABASE_TYPE_SEQUENTIAL_FILE = "SEQUENTIAL";
  /**
   * Property name holding a data set's SQL text. createReportDataSet(MIRDataSet) looks up the same
   * literal and prefers it over the classifier map operation.
   */
  private static final String PROPERTY_SQL_STATEMENT = "SQL Statement";
  /** Data type converter, created on first use */
  private static MIRDataTypeConverter CONVERTER = null;
        /**
         * The single ExportUtil instance, taken from ExportUtil.getInstance after ExportUtil.init
         * in run. Every processing method reaches factories, id assignment and the MIR-to-MDS
         * lookup tables through it, so none of them may run before run has set it.
         */
        private ExportUtil util = null;
  /**
   * True only when the version option reads "115". It makes stored procedures, physical models,
   * data item definitions, data collections and data fields also receive a logicalName copied from
   * the MIR name.
   */
  private boolean is115Version = false;
  /** Should joins be exported, disabled by default */
  private boolean doExportJoins = false;
  /** Should fact table levels be exported, disabled by default*/
  private boolean doExportLevels = false;
  /** Should table names be qualified, disabled by default */
  private boolean doQualifyTableNames = false;

  /** The HostSystem object */
  private HostSystem hostSystem = null;
  /** The namespace to use for the created Model */
  private String modelNamespace;
  /** The HostSystem's name */
  private String hostSystemName;

  // Database name
  /** Whether the database name is overridden */
  private int doOverrideDatabaseName = -1;
  /**
   * Database name option. It replaces database and data file names only when the override flag is
   * 0. Otherwise it only fills names that are empty or "unknown". processLogicalModel also copies
   * it to targetDatabase on each physical model.
   */
  private String databaseName;
  // Schema names
  /** Whether the schema name is overridden */
  private int doOverrideSchemaName = -1;
  /** The override schema name */
  private String schemaName;

  /** Whether the DBMS name is overridden */
  private int doOverrideDbmsName = -1;
      /**
       * DBMS name option. It is normalised through getDbmsName. With override 0 and a single
       * database it is written directly; otherwise setDefaultDbms falls back to it when the
       * database's own system type is missing or unusable.
       */
      private String dbmsName;
  /** The DBMS server instance name */
  private String dbmsServerInstanceName;

  /** List of MIRObjects to process after all essential transformation rules are executed */
  private HashSet<MIRModelObject> postProcessObjects;
  /**
   * Logical-side objects (diagrams, design packages, generalizations, associations, business
   * rules) whose links are wired after all models are processed. processModels throws
   * IllegalArgumentException for anything queued here that matches none of its instance tests.
   */
  private HashSet<MIRModelObject> postProcessLogicalObjects;

  /** Map of OLAP models by MIRSystemPackage */
  private HashMap<MIRSystemPackage, OLAPModel> olapModelsMap = new HashMap<MIRSystemPackage, OLAPModel>();
  /** Map of ReportDef objects, keyed by name */
  private HashMap<String, ReportDef> reportDefsMap = new HashMap<String, ReportDef>();

  /** Map of physical constraints to centralized objects */
  private HashMap<MIRType, DataValues> typeConstraints = new HashMap<MIRType, DataValues>();
  /** Map of logical constraints to centralized objects */
  private HashMap<MIRType, ValidationConstraint> logicalTypeConstraints = new HashMap<MIRType, ValidationConstraint>();
  /* Set of all created constraints */
  private HashSet<ValidationConstraint> allLogicalConstraints = new HashSet<ValidationConstraint>();
  /* Set of all created centralized physical constraints */
  private HashSet<DataValues> allPhysicalConstraints = new HashSet<DataValues>();
  /**
   * Kept from run, where each collected store content is loaded through it before stitching and
   * export begin.
   */
  private MIRMixManager mixManager = null;

  /** A list of models contained within a ModelPackage, by package name.
   * MainObject object is either a LogicalModel or a PhysicalModel
   */
  private HashMap<String, ArrayList<MainObject>> modelPackageModels = new HashMap<String, ArrayList<MainObject>>();
    /**
     * Set by run when the directory holds no connection store content and exactly one folder
     * content of element type 295. Report definitions are then not renamed after their content,
     * and the naming of these models takes the diagram name from a model property instead of the
     * parent directory model.
     */
    private boolean singleModel = false;
  /**
   * Property name read by processLogicalModel, as the same literal, when singleModel is set.
   */
  private static final String PROPERTY_NAME_DIAGRAM_NAME = "Diagram Name";
  /**
   * One entry per Database that createDatabase builds, holding its current and older system type.
   * processDatabases walks this list after every model is exported, to settle names and DBMS
   * values that depend on how many databases exist.
   */
  private List<DbInfo> databaseList = new ArrayList<DbInfo>();
  /**
   * Maps each duplicate dimension attribute to the master it was folded into.
   * collapseDuplicateAttributeToMaster checks it first, so an attribute reached again through
   * pass-through recursion is not moved twice, and a cycle of pass-through links cannot recurse
   * forever.
   */
  private Map<MIRFeature, MIRFeature> dimAttrMap = new HashMap<MIRFeature, MIRFeature>();
  /**
   * Brackets the prompt names generated for query filters. The first detail filter of a data set
   * is renamed "-=!=- Detail Filter 1 -=!=-".
   */
  private static final String CONDITION_SEPARATOR = "-=!=-";

    /**
   * Given the length name, return the actual length, use the "length" field to
   * evaluate the length.
   * @param length the length of the field referenced from the DataItem
   * @param lengthName the key of the length name in the TypeMap
   * @return the actual length of the field
   */
  private Integer getLength(int length, String lengthName) {
          // The code comes from the comma-separated tool data split in setMdsType. "N" keeps the
          // given length, and "N1" keeps it but raises anything below 1 to 1, so 0 becomes 1 and
          // 12 stays 12. "1" and "0" are fixed values, and any other code returns null, which is
          // passed on to the setter unchanged.
          if ("N".equals(lengthName)) {
                  return length;
          } else if ("N1".equals(lengthName)) {
                  if (length < 1) {
                          return 1;
                  } else {
                          return length;
                  }
          } else if ("1".equals(lengthName)) {
                  return 1;
          } else if ("0".equals(lengthName)) {
                  return 0;
          } else {
                  return null;
          }
  }

  /**
   * Returns a namespace to use for the model, based on the user-supplied namespace
   * or the file name of the model's metadata origin source
   * @param mirModel
   * @return the namespace, or null if none can be determined
   */
  private String getModelNamespace(MIRModel mirModel) {
      // namespace specified by user
      if (modelNamespace != null && modelNamespace.length() > 0) {
          // A non-empty namespace option wins for every model of the run, so all models share one
          // namespace and createModelPackages may group them into a single ModelPackage.
          return modelNamespace;
      }
      // Without the option, the namespace is derived from the metadata origin source; the origin
      // is read without a null check.
      String mdlName = mirModel.getMetadataOrigin().getSource();
      if (mdlName != null && !mdlName.isEmpty()) {
          // Only the last path component is kept, so a source of "/data/models/sales.xml" gives
          // the namespace "sales.xml".
          return new File(mdlName).getName();
      }
      // A null namespace is still used as a key by storeModelForPackage, since HashMap accepts a
      // null key.
      return null;
  }

   /**
   * Stores a model under the given model package name.
   * @param modelPackageName
   * @param modelObject
   */
  private void storeModelForPackage(String modelPackageName, MainObject modelObject) {
      // Groups models by namespace. Nothing is linked here; createModelPackages reads these groups
      // once all models are processed and ignores groups with fewer than two entries.
      ArrayList<MainObject> modelPackageObjects = modelPackageModels.get(modelPackageName);
      if (modelPackageObjects == null) {
          modelPackageObjects = new ArrayList<MainObject>();
          modelPackageModels.put(modelPackageName, modelPackageObjects);
      }
      modelPackageObjects.add(modelObject);
  }

  /**
   * Sets the mds type, nativeDataType and ODBCType attributes for the
   * given DataItemBase.
   * @param mirType the MIRType to extract type data and other attributes from
   * @param mdsObject the object to store the data in
   * @throws MIRException
   */
  @ExportMap(@ClassMap(
              mirClass = MIRType.class, toolClass = DataItemBase.class,
              attrs = {
               @AttrMap(mirName = "name, dataType, length, scale",
                                         toolName = "typeCode",
      description = "calculated based on predefined data types map"),
      @AttrMap(mirName = "nativeType", toolName = "nativeType"),
                      @AttrMap(mirName = "length", toolName = "maximumLength"),
                      @AttrMap(mirName = "length", toolName = "minimumLength"),
                      @AttrMap(mirName = "scale", toolName = "fractionDigits"),
                      @AttrMap(mirName = "name, dataType, length, scale", toolName = "ODBCType",
                              description = "calculated based on predefined data types map"),
                      @AttrMap(mirName = "name, dataType", toolName = "isSigned",
                                description = "calculated based on predefined data types map")
      }
              ))
  private void setMdsType(MIRType mirType, DataItemBase mdsObject) throws MIRException {

          // The converter is static, so it is built on the first call and then shared by every
          // later call and every exporter instance in the same JVM.
          if (CONVERTER == null) {
                  CONVERTER
                  = new MIRDataTypeConverter(
                                  new MIRDataStoreVersion("IBM COMMON MODEL", 8, 5, 0),
                                  "IBM COMMON MODEL");
          }

          // A missing type still gets a type code, 20, and nothing else. createDataCollection
          // writes the same code for fields whose type is not a concrete type.
          if (mirType == null) {
                        mdsObject.setTypeCode(TypeCodeEnum.get(20));
              return;
          }
          // The converter maps the MIR type to a store data type name, and TypeCodeEnum is then
          // looked up by that name.
          ExportDataTypeInfo info = CONVERTER.getExportType(mirType);
          mdsObject.setTypeCode(TypeCodeEnum.getByName(info.getStoreDatatype()));
          mdsObject.setNativeType(mirType.getNativeDataType());

          // Length and scale are copied only when the converted store type says it carries them,
          // so a type without length leaves maximumLength unset.
          if (info.getHasLength()) {
                  mdsObject.setMaximumLength(mirType.getLength());
          }
          if (info.getHasScale()) {
                  mdsObject.setFractionDigits(mirType.getScale());
          }

          // Tool data holds up to four comma-separated parts: an ODBC type name, then codes for
          // minimum length, maximum length and fraction digits, each resolved by getLength. With
          // tool data "T,N1,N" and a maximum length of 0, minimumLength becomes 1 and
          // maximumLength stays 0.
          String toolData = info.getToolData();
          if (null != toolData && toolData.length() > 0) {
                  String odbcType[] = toolData.split(",");
                  if (odbcType[0] != null && odbcType[0].length() > 0) {
                          mdsObject.setODBCType(ODBCTypeEnum.getByName(odbcType[0]));
                  }
                  if (odbcType.length > 1) {
                          // The minimum is computed from the maximum set above, before that
                          // maximum is possibly recomputed from the third part.
                          mdsObject.setMinimumLength(getLength(mdsObject.getMaximumLength(), odbcType[1]));
                  }
                  if (odbcType.length > 2) {
                          mdsObject.setMaximumLength(getLength(mdsObject.getMaximumLength(), odbcType[2]));
                  }
                  if (odbcType.length > 3) {
                          // The fraction digits code is applied to the scale copied earlier, not
                          // to the length.
                          mdsObject.setFractionDigits(getLength(mdsObject.getFractionDigits(), odbcType[3]));
          }
          }

          // isSigned may return null when the data type gives no hint; that null is stored as is.
          mdsObject.setIsSigned(isSigned(mirType));
  }

  /**
   * Populates the attributes of a MDS Stored Procedure, given a MIR Stored Procedure.
   * @param mirSP the MIR Stored Procedure
   * @return the MDS stored procedure object, or null if the procedure doesn't return a dataset
   * @throws MIRException
   */
  @ExportMap(@ClassMap(mirClass = MIRStoredProcedure.class, toolClass = StoredProcedure.class,
        description = "only for stored procedures that return back a dataset",
         attrs = {
          }, calls = {
           "ExportUtil.processNewObject"
          }))
  private StoredProcedure processStoredProcedure(MIRStoredProcedure mirSP) throws MIRException {

      // Stays null, and is returned as null, for procedures that do not return a result set;
      // callers check for null before linking.
      StoredProcedure sproc = null;

      /* stored procedure returns a DataCollection (resultset) */
      MIRType spReturnType = mirSP.getReturnType();
      // Only a return type passing instance test 66 is handled; it is then cast to MIRClassType to
      // reach the class that describes the result rows.
      if (spReturnType != null && spReturnType.isInstanceOf((short) 66)) {

          sproc = this.util.getModelFactory().createStoredProcedure();
          // Registering the procedure first lets later getMdsObject calls find this
          // StoredProcedure.
          this.util.processNewObject(mirSP, sproc, true);

          if (is115Version) {
              sproc.setLogicalName(mirSP.getName());
          }

          // Parameters are added before the result collection, each with its own MDS type
          // settings.
          processStoredProcedureParameters(mirSP, sproc);

          // The result collection is built with no physical model. processLogicalDesignPackage and
          // processDatabaseSchema later place it through the procedure's Produces_DataCollection
          // list. createDataCollection returns an existing collection if the class was already
          // exported.
          createDataCollection(((MIRClassType) spReturnType).getAssociatedClass(), null)
                  .setResultOf_StoredProcedure(sproc);
      }

      return sproc;
  }

  /**
   * Populates a ParameterDef object for a stored procedure's parameter
   * @param mirSP the MIRStoredProcedure object
   * @param sproc the StoredProcedure object
   * @throws MIRException
   */
  @ExportMap(@ClassMap(mirClass = MIRArgument.class, toolClass = ParameterDef.class,
        attrs = {
          @AttrMap(mirName = "position", toolName = "sequence"),
      @AttrMap(mirName = "kind", toolName = "usage")
          }, calls = {
           "ExportUtil.processNewObject"
          }))

  private void processStoredProcedureParameters(MIRStoredProcedure mirSP, StoredProcedure sproc) throws MIRException {
      // One ParameterDef is made per MIR argument, in argument iterator order.
      ParameterDef sparam = null;

      Iterator ait = mirSP.getArgumentIterator();
      while (ait.hasNext()) {
          MIRArgument arg = (MIRArgument) ait.next();

          sparam = this.util.getModelFactory().createParameterDef();
          this.util.processNewObject(arg, sparam, true);

          // The argument position becomes the sequence unchanged, so sequences follow MIR
          // numbering rather than being renumbered from zero.
          sparam.setSequence(new Integer(arg.getPosition()));
          // Kinds 1 to 4 select IN, OUT, INOUT and RETURN in that order; any other kind leaves
          // usage unset.
          if (arg.getKind() == 1) {
              sparam.setUsage(ParamUsageEnum.IN_LITERAL);
          } else if (arg.getKind() == 2) {
              sparam.setUsage(ParamUsageEnum.OUT_LITERAL);
          } else if (arg.getKind() == 3) {
              sparam.setUsage(ParamUsageEnum.INOUT_LITERAL);
          } else if (arg.getKind() == 4) {
              sparam.setUsage(ParamUsageEnum.RETURN_LITERAL);
          }

          // A parameter without a type gets only the fallback type code from setMdsType.
          setMdsType(arg.getType(), sparam);
      }
  }
  /**
   * Processes the user defined data types of the model.
   * @param mirModel
   * @param model
   * @throws MIRException
   */
  private void processDataTypes(MIRModel mirModel, IisModelInfo model) throws MIRException {
          // Runs after the model's main branch, so it only catches user-defined types that no
          // field or attribute has exported yet.
          Iterator ti = mirModel.getTypeIterator();

          /* we only need the User Defined types here */
          while (ti.hasNext()) {
                  MIRType type = (MIRType) ti.next();

                  // Skips types already mapped; keeps only derived (5) types marked user defined,
                  // because built-in types need no definition objects.
                  if (null == util.getMdsObject(type)
                                  && type.isInstanceOf((short) 5)
                                  && type.getUserDefined()) {

                          // Design level 1 skips the physical DataItemDef, level 2 skips the
                          // logical Domain, and any other level, for example 0, produces both.
                          byte designLevel = (byte)util.getDesignLevel(type);
                          if (designLevel != 1) {
                                  // No feature and no target are passed, so processDataType builds
                                  // a stand-alone DataItemDef in the model's physical model, which
                                  // may be null when the branch created none.
                                  processDataType((MIRDerivedType) type, null, null, model.physicalModel);
                          }
                          if (designLevel != 2) {
                                  processLogicalDataType((MIRDerivedType) type, null, null, model.logicalModel);
                          }
                  }
          }
  }

  /**
   * @param rule
   */
  private final void processPhysicalBusinessRule(MIRBusinessRule rule) {
          // centralize physical expressions, too
          createDataValues(rule);
  }

  /**
   * @param rule
   */
  private void processLogicalBusinessRule(MIRBusinessRule rule) {
          // Logical rules are only defined on data model,
          // w/o references to types or structural features
          boolean _hasModelObject = false;
          // Set when the rule refers to any object of element type 13.
          boolean _hasEntityObject = false;

          // Scans every object the rule applies to. Structural features and user-defined types
          // count as model-level targets; objects of element type 13 are tracked separately.
          for (MIRModelObject object : (SortedSet<MIRModelObject>) (SortedSet) rule.getModelObjects()) {
                  if (object instanceof MIRStructuralFeature) {
                          _hasModelObject = true;
                  } else if (
                                  object instanceof MIRType
                                  && (((MIRType)object).getUserDefined())) {
                          _hasModelObject = true;
                  } else if (object.getElementType() == 13) {
                          _hasEntityObject = true;
                  }
          }

          // ... create unless the rule refers only to objects of element type 13
          if (_hasModelObject || (! _hasEntityObject)) {
                  // A rule that refers to nothing at all passes, because both flags stay false.
                  createValidationConstraint(rule);
          }
  }

  /**
   * Creates a data constraint, Validation* object. The data constraint is not centralized.
   * @param rule the MIR business rule
   */
  private void createValidationConstraint(MIRBusinessRule rule) {
          // The rule is registered by processNewObject below, so a second call for the same rule
          // returns here instead of building a second constraint.
          if (null != util.getLogicalMdsObject(rule)) {
                  return;
          }

          ValidationConstraint constraint = null;

                  // Choice order: a non-empty lower or upper bound gives a range, else type values
                  // give a list, else the rule's value becomes a free rule expression. A rule with
                  // both bounds and values therefore becomes a range.
                  if ((rule.getLowerBound() != null && rule.getLowerBound().length() > 0) || (rule.getUpperBound() != null && rule.getUpperBound().length() > 0)) {
                  ValidationRange validationRange = util.getLogicalModelFactory().createValidationRange();
                  // Registers the rule as the logical MIR source of the range.
                  util.processNewObject((MIRObject) rule, validationRange, true);
                          validationRange.setMinimumValue(rule.getLowerBound());
                          validationRange.setMaximumValue(rule.getUpperBound());

                  constraint = validationRange;
                  } else if (rule.getTypeValueCount() > 0) {
                    ValidationList valueList = util.getLogicalModelFactory().createValidationList();
                    util.processNewObject((MIRObject) rule, valueList, true);

                    // A list is built only when the rule has at least one type value.
                    constraint = valueList;

                          Iterator typeValueI = rule.getTypeValueIterator();
                    while (typeValueI.hasNext()) {
                            MIRTypeValue mirTypeValue = (MIRTypeValue) typeValueI.next();
                            ValidationValue validationValue = util.getLogicalModelFactory().createValidationValue();
                            // Each value is registered as its own object so its name and id come
                            // from the MIR type value.
                            util.processNewObject((MIRObject) mirTypeValue, validationValue, false);

                      validationValue.setValue(mirTypeValue.getValue());
                      // The MIR position is kept as sequence, so gaps in positions are preserved.
                      validationValue.setSequence(new Integer(mirTypeValue.getPosition()));
                      validationValue.setOf_ValidationList(valueList);
                            }
                    } else {
                  ValidationRule globalRule = util.getLogicalModelFactory().createValidationRule();
                  util.processNewObject((MIRObject) rule, globalRule, true);

                  constraint = globalRule;
                  // The expression is copied verbatim from the rule's value.
                  globalRule.setRuleExpression(rule.getValue());
          }

          if (constraint != null) {
                    // Rule constraints are collected but not cached by type. processModels later
                    // gives them unique names and attaches them to the model's logical model.
                    allLogicalConstraints.add(constraint);
                  }
  }
  /**
   * Logical type constraints are set from MIRConcreteType objects that act as field types
   * @param concreteType the MIR data type
   * @return the created ValidationRange/List constraint
   */
  private ValidationConstraint createValidationConstraint(MIRConcreteType concreteType) {
          // Cached per type within one model; processModels clears this map per model, so a type
          // shared across models gets a separate constraint in each.
          ValidationConstraint constraint = logicalTypeConstraints.get(concreteType);
          if (constraint != null) {
                  return constraint;
          }

          // Non-empty bounds take precedence over type values, matching the rule version above.
          if ((concreteType.getLowerBound() != null && concreteType.getLowerBound().length() > 0) || (concreteType.getUpperBound() != null && concreteType.getUpperBound().length() > 0)) {
                  ValidationRange validationRange = util.getLogicalModelFactory().createValidationRange();
                  util.processNewObject(concreteType, validationRange, false);
                  // Only a suffix is set here; callers prefix it, so a domain named "Amount"
                  // yields "Amount_range".
                  validationRange.setName("_range");
                  validationRange.setMinimumValue(concreteType.getLowerBound());
                  validationRange.setMaximumValue(concreteType.getUpperBound());

                  constraint = validationRange;
          } else if (concreteType.getTypeValueCount() > 0) {
                  ValidationList valueList = util.getLogicalModelFactory().createValidationList();
                  util.processNewObject(concreteType, valueList, false);
                  // The suffix is completed by the caller the same way, for example "Amount_list".
                  valueList.setName("_list");

                  Iterator typeValueI = concreteType.getTypeValueIterator();
                  while (typeValueI.hasNext()) {
                          MIRTypeValue mirTypeValue = (MIRTypeValue) typeValueI.next();
                          // Each value becomes a ValidationValue linked back to the list.
                          ValidationValue validationValue = util.getLogicalModelFactory().createValidationValue();
                          util.processNewObject(mirTypeValue, validationValue, false);

                          validationValue.setValue(mirTypeValue.getValue());
                          validationValue.setSequence(new Integer(mirTypeValue.getPosition()));
                          validationValue.setOf_ValidationList(valueList);
                  }

                  constraint = valueList;
          }

          // A type with neither bounds nor values yields null and nothing is cached, so each later
          // call inspects it again.
          if (constraint != null) {
                  logicalTypeConstraints.put(concreteType, constraint);
                  allLogicalConstraints.add(constraint);
          }
          // Callers test for null before naming or attaching the constraint.
          return constraint;
  }

  /**
   * Processes the business rules of the model, physical and logical.
   * @param mirModel
   */
  @ExportMap({@ClassMap(mirClass = MIRBusinessRule.class, toolClass = ValueList.class,
         attrs = { }, calls = { "ExportUtil.processNewObject" }
        ),
    @ClassMap(mirClass = MIRTypeValue.class, toolClass = ValueRule.class,
        attrs = {
          @AttrMap(mirName = "value", toolName = "ruleCode"),
                  @AttrMap(mirName = "stereotype", toolName = "ruleType"),
          @AttrMap(mirName = "position", toolName = "sequence")
          }, calls = { "ExportUtil.processNewObject" }
      ),
      @ClassMap(mirClass = MIRBusinessRule.class, toolClass = ValueRange.class,
        attrs = {
          @AttrMap(mirName = "upperBound", toolName = "maximumValue"),
          @AttrMap(mirName = "lowerBound", toolName = "minimumValue")
          }, calls = { "ExportUtil.processNewObject" }
      ),
        @ClassMap(mirClass = MIRBusinessRule.class, toolClass = ValueRule.class,
          attrs = {
            @AttrMap(mirName = "value", toolName = "ruleCode")
            }, calls = { "ExportUtil.processNewObject" }
        ),
      @ClassMap(mirClass = MIRBusinessRule.class, toolClass = ValidationRange.class,
        attrs = {
          @AttrMap(mirName = "upperBound", toolName = "maximumValue"),
          @AttrMap(mirName = "lowerBound", toolName = "minimumValue")
          }, calls = { "ExportUtil.processNewObject" }
      ),
      @ClassMap(mirClass = MIRBusinessRule.class, toolClass = ValidationList.class,
        attrs = {
          @AttrMap(mirName = "upperBound", toolName = "maximumValue"),
          @AttrMap(mirName = "lowerBound", toolName = "minimumValue")
          }, calls = { "ExportUtil.processNewObject" }
      ),
    @ClassMap(mirClass = MIRTypeValue.class, toolClass = ValueRule.class,
        attrs = {
          @AttrMap(mirName = "value", toolName = "value"),
          @AttrMap(mirName = "position", toolName = "sequence")
          }, calls = { "ExportUtil.processNewObject" }
      ),
        @ClassMap(mirClass = MIRBusinessRule.class, toolClass = ValidationRule.class,
          attrs = {
            @AttrMap(mirName = "value", toolName = "ruleExpression")
            }, calls = { "ExportUtil.processNewObject" }
        ),
      @ClassMap(mirClass = MIRBusinessRule.class, toolClass = EntityConstraint.class,
        attrs = {
                        @AttrMap(mirName = "value", toolName = "expression")
                        }, calls = { "ExportUtil.processNewObject" }
                )
  })
  private void processBusinessRules(MIRStoreModel mirModel) {
          // Each business rule of the model is handled before the model content, so constraint
          // objects already exist when types and fields attach them.
          for (MIRBusinessRule rule : (SortedSet<MIRBusinessRule>) (SortedSet) mirModel.getBusinessRules()) {

                  /*
                   * Skip rules of type 2
                   */
                  if (rule.getType() == 2) {
                    // Per the constant-value reading used in hasDuplicateConstraints, these type 2
                    // rules are never exported on either side.
                    continue;
                  }

          // Level 1 means logical only and level 2 physical only; any other level exports the rule
          // on both sides and queues it in both post-processing sets.
          byte designLevel = (byte)util.getDesignLevel(rule);

          if (designLevel != 1) {

              // The physical side is a centralised DataValues object, registered under the rule.
              processPhysicalBusinessRule(rule);

              // Queued for BusinessRuleLinksProcessor with the physical flag (false) after all
              // models are done.
              postProcessObjects.add(rule);
          }

          if (designLevel != 2) {

                          // The logical side may create no constraint when the rule refers only to
                          // element type 13 objects.
                          processLogicalBusinessRule(rule);

            // Queued for BusinessRuleLinksProcessor with the logical flag (true).
            postProcessLogicalObjects.add(rule);
          }
  }
  }

  /**
   * Returns an OLAPModel for the system package containing a given MIRObject.
   * OLAP model is created if one doesn't already exist.
   * @param mirObject
   * @return the OLAP model
   */
  @ExportMap({ @ClassMap(
              mirClass = MIRStoreModel.class, toolClass = OLAPModel.class,
              attrs = {
                      @AttrMap(mirName = "author", toolName = "author"),
                      @AttrMap(mirName = "creationTime", toolName = "sourceCreationDate"),
                      @AttrMap(mirName = "modificationTime", toolName = "sourceModificationDate"),
              },
              calls = { "ExportUtil.processNewObject" }),
          @ClassMap(
              mirClass = MIRMetadataOrigin.class, toolClass = OLAPModel.class,
              attrs = {
                      @AttrMap(mirName = "vendorName", toolName = "vendor"),
                      @AttrMap(mirName = "toolVersion", toolName = "version")
              },
              calls = { "ExportUtil.processNewObject" }),
              @ClassMap(
          mirClass = MIRStoreConnection.class, toolClass = OLAPModel.class,
              attrs = {},
               calls = { "ExportUtil.processNewObject" })
  })
  private OLAPModel getOlapModel(MIRObject mirObject) {
          // Assigned from the per-package cache or created below; never null on return.
          OLAPModel olapModel = null;

          // Climbs parents until an object passes instance test 267; the object passed in must be
          // or lie inside such a package, because no null check stops the climb.
          while (! mirObject.isInstanceOf((short) 267)) {
                  mirObject = mirObject.getParent();
          }
          MIRSystemPackage mirPackage = (MIRSystemPackage)mirObject;

          // One OLAPModel per system package for the whole run; the map is never cleared between
          // models.
          olapModel = olapModelsMap.get(mirPackage);
          if (olapModel == null) {
                  // The model is registered under the package, so its name and id come from the
                  // package.
                  olapModel = util.getBiFactory().createOLAPModel();
                  util.processNewObject((MIRObject) mirPackage, olapModel, true);
                  /*
                   * Set model namespace from the native id of the root model's content
                   */
            this.makeNameNotEmpty(olapModel);
                  // The namespace is the native id of the root model's content, set after the name
                  // has been made non-empty.
                  olapModel.setNameSpace(mirObject.getRootModel().getContent().getNativeId());

                  olapModelsMap.put(mirPackage, olapModel);

                  // Folder placement follows the model's content folders and user-defined design
                  // packages, as computed by getParentBiFolder.
                  BIFolder folder = getParentBiFolder((MIRObject) mirPackage);
                  if (null != folder) {
                          olapModel.setOf_BIFolder(folder);
                  }

                  // Author, dates and origin data are copied only when the package passes instance
                  // test 218 and can be cast to MIRModel.
                  if (mirPackage.isInstanceOf((short) 218)) {
                          MIRModel mirModel = (MIRModel) mirPackage;
                          /* Set model properties */
                          olapModel.setAuthor(mirModel.getAuthor());
                          // Either date wrapper may hold no value; the corresponding date is then
                          // left unset.
                          Calendar dateTime = mirModel.getCreationTime().get();

                          if (dateTime != null) {
                                  olapModel.setSourceCreationDate(dateTime.getTime());
                          }
                          dateTime = mirModel.getModificationTime().get();
                          if (dateTime != null) {
                                  olapModel.setSourceModificationDate(dateTime.getTime());
                          }
                          // Vendor and version are taken from the metadata origin when one exists.
                          MIRMetadataOrigin origin = mirModel.getMetadataOrigin();
                          if (origin != null) {
                                  olapModel.setVendor(origin.getVendorName());
                                  String vers = origin.getToolVersion();
                                  // If processNewObject already gave the model a version, both are
                                  // combined: model version "2" and tool version "10.1" give
                                  // "Model version: 2; tool version: 10.1".
                                  if (null == olapModel.getVersion() || olapModel.getVersion().length() == 0) {
                                          olapModel.setVersion(vers);
                                  } else {
                                          olapModel.setVersion("Model version: " + olapModel.getVersion() + "; tool version: " + vers);
                                  }
                          }
                  }
          }
          // The cached or new model; callers set it as owner of cubes, collections, joins, filters
          // and hierarchies.
          return olapModel;
  }

  /**
   * Runs once, after every model has been exported. For each namespace holding at least two
   * logical or physical models it builds one ModelPackage and links those models into it.
   * Iteration follows HashMap order, so package creation order is not defined.
   */
  private void createModelPackages() {

      Iterator iter = modelPackageModels.keySet().iterator();
      while (iter.hasNext()) {
          String modelPackageName = (String) iter.next();
          ArrayList<MainObject> packageObjects = modelPackageModels.get(modelPackageName);
          // only create ModelPackage when at least 2 associated models
          if (packageObjects.size() < 2) {
              continue;
          }

          // The package has no MIR source, so id and creation tool are assigned directly instead
          // of through processNewObject.
          ModelPackage modelPackage = util.getModelFactory().createModelPackage();
          util.assignId(modelPackage);
          util.assignCreationTool(modelPackage);
          // The grouping key becomes the package namespace; a null key gives a null namespace.
          modelPackage.setNamespace(modelPackageName);

          Iterator objectsIter = packageObjects.iterator();
          while (objectsIter.hasNext()) {
              // Entries stored by storeModelForPackage are only LogicalModel or PhysicalModel.
              MainObject mainObject = (MainObject) objectsIter.next();
              if (mainObject instanceof LogicalModel) {
                  ((LogicalModel) mainObject).setIn_ModelPackage(modelPackage);
              } else if (mainObject instanceof PhysicalModel) {
                  ((PhysicalModel) mainObject).setIn_ModelPackage(modelPackage);
              } // otherwise, don't add
          }
      }
  }

    /**
     * Exports every collected store content in turn, then wires links for all queued objects.
     * Alias and synonym links go in a first pass, other physical links in a second, and logical
     * links in a third. Traceability to physical models and model packages come last. Per-model
     * constraint state is reset at the start of each model, so constraints never cross model
     * boundaries.
     */
    @ExportMap(@ClassMap(mirClass = MIRMetadataOrigin.class, toolClass = MainObject.class,
        attrs = @AttrMap(mirName = "vendorName,toolName,toolVersion,bridgeName", toolName = "name",
            description = "vendor attributes are used if they are not empty, otherwise bridge attributes are used")))
    private void processModels(Set<MIRStoreContent> models) throws MIRException {
        // Models that need traceability after processing, each mapped to the physical model its
        // export produced; a TreeMap keeps them in the models' natural order.
        Map<MIRStoreModel, PhysicalModel> srcModels = new TreeMap<MIRStoreModel, PhysicalModel>();
        // One iteration per store content; each carries a single store model.
        for (MIRStoreContent storeContent : models) {
            MIRStoreModel model = (MIRStoreModel) storeContent.getModel();
            // Logs the start of each model before any object is created.
            MBC_IBMCM.MSG_START_PROCESSING_MODEL.log(model.getName());
            // Resets the constraint caches so DataValues and ValidationConstraints built for a
            // previous model are never reused or attached again.
            typeConstraints.clear();
            logicalTypeConstraints.clear();
            allLogicalConstraints.clear();
            allPhysicalConstraints.clear();
            // The metadata origin text is stored in util before any object of this model is
            // created, so processNewObject can apply it to all of them.
            MIRMetadataOrigin metadataOrigin = model.getMetadataOrigin();
            if (metadataOrigin != null) {
                // If vendor, tool or version is non-empty, the text is "vendor tool version
                // Bridge", with a null part printed as "null" by string concatenation. Otherwise
                // the bridge name alone is used.
                if ((metadataOrigin.getVendorName() != null && metadataOrigin.getVendorName().length() > 0) || (metadataOrigin.getToolName() != null && metadataOrigin.getToolName().length() > 0)
                    || (metadataOrigin.getToolVersion() != null && metadataOrigin.getToolVersion().length() > 0)) {
                    util.setMetadataOriginText(metadataOrigin.getVendorName() + " " + metadataOrigin.getToolName() + " " + metadataOrigin.getToolVersion() + " Bridge");
                } else {
                    util.setMetadataOriginText(metadataOrigin.getBridgeName() + " Bridge");
                }
            } else {
                // Without an origin the text is cleared, so a previous model's text is not carried
                // over.
                util.setMetadataOriginText(null);
            }
            // For models that util.isERStudioModel accepts, design level 0 is rewritten to 1 in
            // the source model itself, so every later design-level check treats the model as
            // logical only. Level 2 models are recorded for traceability.
            if (util.isERStudioModel(model)) {
                if (model.getDesignLevel() == 0) {
                    model.setDesignLevel((byte) 1);
                } else if (model.getDesignLevel() == 2) {
                    // The value stays null until the physical model exists; it is filled in after
                    // the branch below runs.
                    srcModels.put(model, null);
                }
            }
            // Business rules come before the model's content, so fields and types can attach the
            // constraints they produce.
            processBusinessRules(model);
            // Receives the logical and physical models that the chosen branch creates, if any.
            IisModelInfo info = new IisModelInfo();
            //Model Taxonomy
            if (model.getStoreType() == 0) {
                // Store type 0 is split four ways: one specific tool name goes to the host-system
                // path; models with design packages and design level other than 2 go to the
                // logical path.
                if ("DB2 Warehouse Manager".equals(model.getMetadataOrigin().getToolName())) {
                    processHostSystem(model);
                } else if (model.getDesignPackageCount() != 0 && model.getDesignLevel() != 2) {
                    processLogicalModel(model, info);
                } else if (storeContent.getConnectionOfDirectoryStructureModel() == null && !model.getMetadataOrigin().getBridgeName().toLowerCase().startsWith("jdbc")) {
                    // Models without a directory-structure connection whose bridge name does not
                    // start with "jdbc" in any case are treated as logical; the rest fall through
                    // to the host-system path.
                    processLogicalModel(model, info);
                } else {
                    processHostSystem(model);
                }
            } else if (model.getStoreType() == 2) {
                // Store type 2 always takes the host-system path: schemas, databases and files.
                processHostSystem(model);
            } else if (model.getStoreType() == 3) {
                // Store type 3 always takes the logical path.
                processLogicalModel(model, info);
            } else if (model.getStoreType() == 1) {
                // Store type 1 is an OLAP model; models from one specific import bridge
                // additionally get their design packages walked as report packages.
                processOlapModel(model);
                if (model.getMetadataOrigin().getBridgeName().equals("QlikViewImport")) {
                    for (MIRDesignPackage mirdp : (SortedSet<MIRDesignPackage>) (SortedSet) model.getDesignPackages()) {
                        this.processReportDesignPackage(mirdp);
                    }
                }
            } else if (model.getStoreType() == 4) {
                // Norbevia models with a connection supplier are exported as OLAP models
                if (((MIRStoreContent) model.getContent()).getSupplierOfConnectionCount() > 0 && model.getMetadataOrigin().getBridgeName().contains("Norbevia")) {
                    processOlapModel(model);
                } else {
                    processReportModel(model);
                }
            } else {
                // Any other store type aborts the whole export with the type's name in the
                // exception.
                throw new IllegalArgumentException(MIRStoreType.toString(model.getStoreType()));
            }
            // Only models recorded earlier, and only when the logical branch built a physical
            // model, take part in traceability.
            if (srcModels.containsKey(model) && info.physicalModel != null) {
                srcModels.put(model, info.physicalModel);
            }
            // Runs after the branch, so user-defined types already mapped through fields are
            // skipped and only unused ones are added.
            processDataTypes(model, info);

            if (info.logicalModel != null) {
                // Constraint names are made unique within the model: three constraints named
                // "X_range" become "X_range", "X_range_1" and "X_range_2", in HashSet iteration
                // order.
                HashSet<String> allConstraintNames = new HashSet<String>();
                for (ValidationConstraint constraint : allLogicalConstraints) {
                    String constraintName = constraint.getName();
                    int i = 0;
                    while (allConstraintNames.contains(constraint.getName())) {
                        constraint.setName(constraintName + "_" + (++i));
                    }
                    allConstraintNames.add(constraint.getName());
                    // Each constraint is both contained by and pointed back to the logical model.
                    info.logicalModel.getContains_LogicalConstruct().add(constraint);
                    constraint.setOf_LogicalModel(info.logicalModel);
                }
            }
            // Drops the per-model result before the next model starts.
            info.clear();
            info = null;
        }
        //Post-Processing objects
        //Alias Classifiers
        for (MIRObject obj : postProcessObjects) {
            if (obj.isInstanceOf((short) 101)) {
                AliasClassifierLinksProcessor.getInstance().postProcessLinks((MIRAliasClassifier) obj);
            } else if (obj.isInstanceOf((short) 49)) {
                SynonymLinksProcessor.getInstance().postProcessLinks((MIRSynonym) obj);
            }
        }
        //Other objects
        for (MIRObject obj : postProcessObjects) {
            if (obj.isInstanceOf((short) 22)) {
                ForeignKeyLinksProcessor.getInstance().postProcessLinks((MIRForeignKey) obj);
            } else if (obj.isInstanceOf((short) 122)) {
                ReportDataSetLinksProcessor.getInstance().postProcessLinks((MIRReportDataSet) obj);
            } else if (obj.isInstanceOf((short) 123)) {
                ReportFieldLinksProcessor.getInstance().postProcessLinks((MIRReportField) obj, reportDefsMap);
            } else if (obj.isInstanceOf((short) 138)) {
                LevelAssociationLinksProcessor.getInstance().postProcessLinks((MIRLevelAssociation) obj);
            } else if (obj.isInstanceOf((short) 86)) {
                CubeDimensionAssociationLinksProcessor.getInstance().postProcessLinks((MIRCubeDimensionAssociation) obj);
            } else if (obj.isInstanceOf((short) 97)) {
                MeasureLinksProcessor.getInstance().postProcessLinks((MIRMeasure) obj);
            } else if (obj.isInstanceOf((short) 87)) {
                DimensionLinksProcessor.getInstance().postProcessLinks((MIRDimension) obj);
            } else if (obj.isInstanceOf((short) 88)) {
                DimensionAttributeLinksProcessor.getInstance().postProcessLinks((MIRDimensionAttribute) obj);
            } else if (obj.isInstanceOf((short) 92)) {
                JoinLinksProcessor.getInstance().postProcessLinks((MIRJoin) obj);
            } else if (obj.isInstanceOf((short) 89)) {
                FilterLinksProcessor.getInstance().postProcessLinks((MIRFilter) obj);
            } else if (obj.isInstanceOf((short) 85)) {
                CubeLinksProcessor.getInstance().postProcessLinks((MIRCube) obj);
            } else if (obj.isInstanceOf((short) 109)) {
                DrillPathLevelAssociationLinksProcessor.getInstance().postProcessLinks((MIRDrillPathLevelAssociation) obj);
            } else if (obj.isInstanceOf((short) 91)) {
                HierarchyLevelAssociationLinksProcessor.getInstance().postProcessLinks((MIRHierarchyLevelAssociation) obj);
            } else if (obj.isInstanceOf((short) 106)) {
                // Data sets from OLAP models go to the OLAP link processor. So do data sets from
                // Norbevia models with a connection supplier. QlikView data sets and all others go
                // to the report link processor. This mirrors the store-type dispatch above.
                MIRModel objModel = obj.getRootModel();
                // OLAP data sets (and Norbevia ones with a connection supplier) get OLAP links, all others report links
                if (!objModel.getMetadataOrigin().getBridgeName().equals("QlikViewImport")
                    && ((objModel instanceof MIRStoreModel && ((MIRStoreModel) objModel).getStoreType() == 1)
                        || (((MIRStoreContent) objModel.getContent()).getSupplierOfConnectionCount() > 0
                            && objModel.getMetadataOrigin().getBridgeName().contains("Norbevia")))) {
                    // Handled here as an OLAP data set.
                    DataSetLinksProcessor.getInstance().postProcessLinks((MIRDataSet) obj);
                } else {
                    // Every other data set, including those of the specific import bridge tested
                    // above, is linked as a report data set.
                    ReportDataSetLinksProcessor.getInstance().postProcessLinks((MIRDataSet) obj);
                }
            } else if (obj.isInstanceOf((short) 25)) {
                SQLViewLinksProcessor.getInstance().postProcessLinks((MIRSQLViewEntity) obj);
            } else if (obj.isInstanceOf((short) 100)) {
                // The false flag selects the physical side of the rule's links.
                BusinessRuleLinksProcessor.getInstance().postProcessLinks((MIRBusinessRule) obj, false);
            }
        }
        //Logical
        for (MIRObject obj : postProcessLogicalObjects) {
            // Objects passing instance test 218 are skipped here; every other object must match
            // one of the tests below.
            if (obj.isInstanceOf((short) 218)) {
                continue;
            } else if (obj.isInstanceOf((short) 10)) {
                DiagramLinksProcessor.getInstance().postProcessLinks((MIRDiagram) obj);
            } else if (obj.isInstanceOf((short) 9)) {
                DesignPackageLinksProcessor.getInstance().postProcessLinks((MIRDesignPackage) obj);
            } else if (obj.isInstanceOf((short) 16)) {
                GeneralizationLinksProcessor.getInstance().postProcessLinks((MIRGeneralization) obj);
            } else if (obj.isInstanceOf((short) 17)) {
                AssociationLinksProcessor.getInstance().postProcessLinks((MIRAssociation) obj);
            } else if (obj.isInstanceOf((short) 100)) {
                // The true flag selects the logical side of the rule's links.
                BusinessRuleLinksProcessor.getInstance().postProcessLinks((MIRBusinessRule) obj, true);
            } else {
                // Aborts the export for any other queued object, so whatever is added to this set
                // must be one of the handled kinds.
                throw new IllegalArgumentException("Unexpected object: " + obj);
            }
        }
        // Finish processing: traceability
        if (!srcModels.isEmpty()) {
            // Each recorded model is matched to its physical model, which may still be null when
            // the branch built none.
            for (MIRStoreModel mirModel : srcModels.keySet()) {
                PhysicalModel physicalModel = srcModels.get(mirModel);
                processTraceability(mirModel, physicalModel);
            }
        }
        // Runs last, after every logical and physical model has been stored by namespace.
        createModelPackages();
    }

    /**
     * Links the logical models and objects named as suppliers in this model's element maps to the
     * physical model exported for it.
     */
    private void processTraceability(MIRStoreModel mirModel, PhysicalModel physicalModel) throws MIRException {
        // collect the element maps of the model
        ObjectCollector collector = new ObjectCollector(new short[] {197});
        // Collects every object of element type 197 in the model; each is treated as an element
        // map.
        Set<MIRObject> objectSet = collector.collect(mirModel);
        // A model without element maps only logs a warning and contributes no links.
        if (objectSet.isEmpty()) {
            MBC_IBMCM.WRN_NO_MODEL_SOURCE.log(mirModel.getName());
            return;
        }
        for (MIRObject obj : objectSet) {
            MIRElementMap elementMap = (MIRElementMap) obj;
            Iterator<MIRElement> supplierIterator = elementMap.getSupplierElementIterator();
            MIRElement mirClientElement = elementMap.getClientElement();
            // Each supplier of a map is paired with the map's single client element.
            while (supplierIterator.hasNext()) {
                MIRElement mirSupplierElement = supplierIterator.next();
                processTraceability(mirSupplierElement, mirClientElement, physicalModel);
            }
        }
    }

    /**
     * Adds implementation links between the exported logical side of the supplier and the client's
     * physical MDS object.
     */
    private void processTraceability(MIRElement mirSupplierElement, MIRElement mirClientElement, PhysicalModel physicalModel) {
        // The supplier is resolved through the same-object table filled by stitching in run; an
        // unresolved supplier is only logged at debug level, as "parent.name".
        Set<MIRObject> objectSet = util.findSameObjects(mirSupplierElement);
        if (objectSet == null || objectSet.isEmpty()) {
            MIRObject parent = mirSupplierElement.getParent();
            String parentName = (parent == null) ? "" : parent.getName();
            String msg = String.format("Can't resolve stitching link(s) for '%s.%s'", parentName, mirSupplierElement.getName());
            BLIB.DBG_DEBUG.log(msg);
            return;
        }
        // The client must already be exported; otherwise only a debug message is logged.
        MainObject clientObject = util.getMdsObject(mirClientElement);
        if (clientObject == null) {
            String msg = String.format("Can't locate MDS object for '%s'", mirClientElement.getName());
            BLIB.DBG_DEBUG.log(msg);
            return;
        }
        // Adding link between model and physical model
        MIRModel srcModel = objectSet.iterator().next().getRootModel();
        LogicalModel logicalModel = (LogicalModel) util.getLogicalMdsObject(srcModel);
        if (logicalModel != null) {
            logicalModel.getImplementedBy_PhysicalModel().add(physicalModel);
        } else {
            String msg = String.format("Can't locate IIS logical model for '%s'", srcModel.getName());
            BLIB.DBG_DEBUG.log(msg);
        }
        // Adding link between object and data collection/field
        for (MIRObject obj : objectSet) {
            LogicalObject srcObject = util.getLogicalMdsObject(obj);
            if (srcObject instanceof Entity && clientObject instanceof DataCollection) {
                ((Entity) srcObject).getImplementedBy_DataCollection().add((DataCollection) clientObject);
            } else if (srcObject instanceof Attribute && clientObject instanceof DataField) {
                ((Attribute) srcObject).getImplementedBy_DataField().add((DataField) clientObject);
            }
        }
    }

    /**
     * Walks nested design packages depth first, children before their parent, and exports
     * report-related content of each design package.
     */
    private void processReportDesignPackage(MIRNamespace ns) {
        Iterator<MIRModelObject> iter = ns.getNamespaceElementIterator();
        while (iter.hasNext()) {
            MIRModelObject mirLowerLevelNamespace = iter.next();
            // Recursion happens before this namespace's own elements are exported, so inner
            // packages are always handled first.
            if (mirLowerLevelNamespace.isInstanceOf((short) 9)) {
                this.processReportDesignPackage((MIRDesignPackage) mirLowerLevelNamespace);
            }
        }
        // The top-level namespace passed in from processModels or processReportModel is walked
        // only for its packages unless it is a design package itself.
        if (ns.isInstanceOf((short) 9)) {
            iter = ns.getNamespaceElementIterator();
            while (iter.hasNext()) {
                MIRModelObject mirObject = iter.next();
                OLAPModelGroup olapModelGroup = null;
                if (mirObject.isInstanceOf((short) 92)) {
                    // Joins are exported only when the join option is on.
                    if (doExportJoins) {
                        olapModelGroup = createJoin((MIRJoin) (Object) mirObject);
                    }
                } else if (mirObject.isInstanceOf((short) 89)) {
                    olapModelGroup = createFilter((MIRFilter) (Object) mirObject);
                } else if (mirObject.isInstanceOf((short) 119)) {
                    // Report definitions attach themselves to folders, so they are not returned as
                    // OLAP groups.
                    createReportDef((MIRReport) (Object) mirObject);
                } else if (mirObject.isInstanceOf((short) 101)) {
                    // Aliases are not OLAP groups either; the return value is not needed here.
                    createAlias((MIRAliasClassifier) mirObject);
                } else if (mirObject.isInstanceOf((short) 108)) {
                    // Drill paths become hierarchies only when the levels option is on.
                    if (doExportLevels) {
                        olapModelGroup = createOlapHierarchy((MIRDrillPath) mirObject);
                    }
                } else if (mirObject.isInstanceOf((short) 106)) {
                    // Data sets are exported only when traceToReport finds a report for them;
                    // those are queued for report data set links.
                    if (ExportUtil.traceToReport((MIRDataSet) mirObject) != null) {
                        createReportDataSet((MIRDataSet) mirObject);
                        postProcessObjects.add(mirObject);
                    }
                }
                // Only joins, filters and hierarchies reach this point; each is owned by the OLAP
                // model of the enclosing system package. A stitched filter returns null and is
                // skipped.
                if (olapModelGroup != null) {
                    olapModelGroup.setOf_OLAPModel(getOlapModel(ns));
                }
            }
        }
    }

    /**
     * Walks nested design packages depth first and exports OLAP content with a namespace path
     * built from the package names.
     */
    private void processOlapDesignPackage(MIRNamespace ns) {
        Iterator<MIRModelObject> iter = ns.getNamespaceElementIterator();
        while (iter.hasNext()) {
            MIRModelObject mirLowerLevelNamespace = iter.next();
            // Inner packages are exported before the outer package's own elements.
            if (mirLowerLevelNamespace.isInstanceOf((short) 9)) {
                this.processOlapDesignPackage((MIRDesignPackage) mirLowerLevelNamespace);
            }
        }
        // build the "/"-separated path of the namespace up to its model
        String nameSpace = "";
        // Builds the path upward until a model (218) is reached: package "Q" inside "P" inside
        // model "M" gives "M/P/Q". Without such an ancestor the loop stops at the top.
        for (MIRObject parent = ns; parent != null; parent = parent.getParent()) {
            if (nameSpace.length() > 0) {
                nameSpace = "/" + nameSpace;
            }
            nameSpace = parent.getName() + nameSpace;
            if (parent.isInstanceOf((short) 218)) {
                break;
            }
        }
        // Only design packages export elements; the top-level namespace is walked only for its
        // sub-packages.
        if (ns.isInstanceOf((short) 9)) {
            Iterator<MIRNamespaceElement> namespaceElementIterator = ((MIRDesignPackage) ns).getAllNamespaceElementIterator();
            while (namespaceElementIterator.hasNext()) {
                MIRNamespaceElement mirObject = namespaceElementIterator.next();
                OLAPModelGroup olapModelGroup = null;
                if (mirObject.isInstanceOf((short) 92)) {
                    // Joins depend on the join option, as in the report walk.
                    if (doExportJoins) {
                        olapModelGroup = createJoin((MIRJoin) (Object) mirObject);
                    }
                } else if (mirObject.isInstanceOf((short) 89)) {
                    olapModelGroup = createFilter((MIRFilter) (Object) mirObject);
                    if (olapModelGroup != null) {
                        olapModelGroup.setNameSpace(nameSpace);
                    }
                } else if (mirObject.isInstanceOf((short) 101)) {
                    createAlias((MIRAliasClassifier) mirObject);
                } else if (mirObject.isInstanceOf((short) 108)) {
                    if (doExportLevels) {
                        olapModelGroup = createOlapHierarchy((MIRDrillPath) (Object) mirObject);
                    }
                } else if (mirObject.isInstanceOf((short) 87)) {
                    // Only dimensions, cubes and data sets that sit in no data package are
                    // exported here; the others are reached through processOlapSchema.
                    if (mirObject.getDataPackage() == null) {
                        olapModelGroup = createOlapCollection((MIRDimension) mirObject);
                        if (olapModelGroup != null) {
                            olapModelGroup.setNameSpace(nameSpace);
                        }
                    }
                } else if (mirObject.isInstanceOf((short) 85)) {
                    if (mirObject.getDataPackage() == null) {
                        olapModelGroup = createOlapCube((MIRCube) (Object) mirObject);
                        // createOlapCube never returns null, so no check is needed before setting
                        // the namespace.
                        olapModelGroup.setNameSpace(nameSpace);
                    }
                } else if (mirObject.isInstanceOf((short) 106)) {
                    if (mirObject.getDataPackage() == null) {
                        olapModelGroup = createOlapCollection((MIRDataSet) mirObject);
                        if (olapModelGroup != null) {
                            olapModelGroup.setNameSpace(nameSpace);
                        }
                    }
                }
                // Every group built here is owned by the OLAP model found from this namespace.
                if (olapModelGroup != null) {
                    olapModelGroup.setOf_OLAPModel(getOlapModel(ns));
                }
            }
        }
    }
	
    /**
     * Builds the Database for a system package the first time one of its schemas is needed. It is
     * recorded in databaseList so that naming and DBMS values can be settled once the number of
     * databases is known.
     */
    @ExportMap({
        @ClassMap(
            mirClass=MIRStoreModel.class,
            toolClass=Database.class,
            attrs={
                @AttrMap(mirName="name", toolName="name", 
                    description="can be overwritten by bridge parameter"),
                @AttrMap(mirName="systemType,systemMajorVersion,systemMinorVersion,"+
                    "systemReleaseVersion", toolName="version")
            },
            calls="ExportUtil.processNewObject"
        ),
        @ClassMap(
            mirClass=MIRStoreConnection.class,
            toolClass=Database.class,
            attrs={
                @AttrMap(mirName="name", toolName="name", 
                    description="can be overwritten by bridge parameter"),
                @AttrMap(mirName="systemType,systemMajorVersion,systemMinorVersion,"+
                    "systemReleaseVersion", toolName="version")
            },
            calls="ExportUtil.processNewObject"
        ),
    })
	@SuppressWarnings("deprecation")
    private Database createDatabase(MIRSystemPackage mirSysPkg) throws MIRException {
        // Registered under the system package, so getOrCreateDataSchema finds it for the package's
        // other schemas.
        Database db = util.getModelFactory().createDatabase();
        util.processNewObject(mirSysPkg, db, true);
        // The system types are kept for setDefaultDbms, which derives the DBMS value later.
        DbInfo info = new DbInfo();
        info.db = db;
        info.systemType = mirSysPkg.getSystemType();
        info.oldSystemType = mirSysPkg.getSystemTypeOld();
        databaseList.add(info);
        
        // Set databaseVersionNumber and databaseStoreType.
        MIRDataStoreVersion dsv = MIRDataTypeLib.getDataStore(mirSysPkg);
        db.setStoreType(dsv.getDataStoreType());
        if ((dsv.getMajorVersion() > 0)) {
            db.setVersion( dsv.getMajorVersion()+"."+dsv.getMinorVersion()+"."+dsv.getReleaseVersion());
        }
        
        // Set the server to the DBMS server instance name.
        db.setServer( dbmsServerInstanceName);
        // Every database ends with the store type RELATIONAL, the same text as
        // DATABASE_TYPE_RELATIONAL.
        db.setStoreType( "RELATIONAL");
            
        //add hostedby relation
        db.setHostedBy_HostSystem(getHostSystem());
        
        // Name and DBMS are still raw here; processDatabases adjusts them at the end of the run.
        return db;
    }

    /**
     * Exports the data packages of a store model as record files or database schemas, depending on
     * the instance test each package passes.
     */
    private void processHostSystem(MIRStoreModel mirModel) throws MIRException {
        // Processes the schema packages for the store model.
        for (Iterator iter = mirModel.getDataPackageIterator(); iter.hasNext();) {
            MIRDataPackage mirDataPkg = (MIRDataPackage) iter.next();
            // Packages passing test 207 become data files, those passing 72 become database
            // schemas; others are ignored.
            if (mirDataPkg.isInstanceOf((short) 207)) {
                processRecordFileSchema(mirDataPkg);
            } else if (mirDataPkg.isInstanceOf((short) 72)) {
                processDatabaseSchema(mirDataPkg);
            }
        }
    }
    
    /**
     * Exports the packages behind one store connection according to the connection's store type.
     */
    @SuppressWarnings("unchecked")
    private void processStoreConnection(MIRStoreConnection mirStoreConnection) throws MIRException {
        // Connection might have no type. If so ignored.
        if ((mirStoreConnection.getStoreType() == 0) ||
            (mirStoreConnection.getStoreType() == 2)) {
            // Processes the connection packages for the model.
            for (Iterator iter = mirStoreConnection.getConnectionPackageIterator(); iter.hasNext();) {
                MIRConnectionPackage mirConnPkg = (MIRConnectionPackage) iter.next();
                // Store type 2 packages become data files; store type 0 packages become database
                // schemas.
                if (mirStoreConnection.getStoreType() == 2) {
                    // Nonrelational connections are processed as record file schemas.
                    processRecordFileSchema(mirConnPkg);
                } else {
                    processDatabaseSchema(mirConnPkg);
                }
            }
        } else if (mirStoreConnection.getStoreType() == 1) {
            // Processes the connection packages for the model.
            for (Iterator iter = mirStoreConnection.getConnectionPackageIterator(); iter.hasNext();) {
                // Store type 1 packages become OLAP content; connections of any other store type
                // export nothing.
                processOlapSchema((MIRConnectionPackage) iter.next());
            }
        }
    }
    
    /**
     * Exports an OLAP model in a fixed order: connected stores first, then duplicate dimension
     * attributes are collapsed in every OLAP schema, then those schemas are exported, then design
     * packages.
     */
    private void processOlapModel(MIRStoreModel mirModel) throws MIRException {
        // Cubes are processed when the connections are being processed. Loop through the
        //    connections and process all the Olap connections.
        for (Iterator iter = mirModel.getStoreConnectionIterator(); iter.hasNext();) {
            MIRStoreConnection mirConnection = (MIRStoreConnection) iter.next();
            // Connections are handled first, so any stitched objects they export are already
            // mapped.
            processStoreConnection(mirConnection);
        }
        
        // Pre-process all the Olap schemas first, then process them.
        for (Iterator iter = mirModel.getDataPackageIterator(); iter.hasNext();) {
            MIRPackage pkg = (MIRPackage) iter.next();
            // All OLAP schemas (140) are preprocessed before any is exported, because collapsing
            // rewires feature maps and level attributes across dimensions.
            if (pkg.isInstanceOf((short) 140)) {
                MIROlapSchema schema = (MIROlapSchema) pkg;
                preProcessOlapSchema(schema);
            }
        }
        for (Iterator iter = mirModel.getDataPackageIterator(); iter.hasNext();) {
            MIRPackage pkg = (MIRPackage) iter.next();
            if (pkg.isInstanceOf((short) 140)) {
                MIROlapSchema schema = (MIROlapSchema) pkg;
                // Export runs on the cleaned-up schemas, so removed duplicates never become
                // members.
                processOlapSchema(schema);
            }
        }
        
        // Now process the OLAP Design Packages
        for (Iterator iter = mirModel.getDesignPackageIterator(); iter.hasNext();) {
            MIRNamespace ns = (MIRNamespace) iter.next();
            // Design packages come last and pick up dimensions, cubes and data sets that are
            // outside data packages.
            this.processOlapDesignPackage(ns);
        }
    }
    
    /**
     * Exports a report model: connected data stores first, then report design packages.
     */
    @SuppressWarnings("unchecked")
    private void processReportModel(MIRStoreModel mirModel) throws MIRException {
        // Processes the the connections to the data sources.
        for (Iterator iter = mirModel.getStoreConnectionIterator(); iter.hasNext();) {
            MIRStoreConnection mirConnection = (MIRStoreConnection) iter.next();
            processStoreConnection(mirConnection);
        }

        // Now process the document Design Packages
        for (Iterator iter = mirModel.getDesignPackageIterator(); iter.hasNext();) {
            MIRNamespace ns = (MIRNamespace) iter.next();
            // Each top-level design namespace is walked recursively for report definitions, data
            // sets and related objects.
            this.processReportDesignPackage(ns);
        }
    }
    
    /**
     * Normalises a DBMS text case-insensitively by exact match, prefix or substring, tested in
     * order, so an earlier substring test wins over a later prefix test. For example, "My xml
     * store" becomes "XML". Unmatched text is returned unchanged; callers pass non-null text.
     */
    private String getDbmsName(String str) {
        // Returns the the DBMS name based on the DBMS specific DBMS version string
        String dbms = str;
        if ("ACCESS".equalsIgnoreCase(dbms)) {
            dbms = "ACCESS";
        } else if (dbms.toUpperCase().startsWith("DB2")) {
            dbms = "DB2";
        } else if ("INFORMIX".equalsIgnoreCase(dbms)) {
            dbms = "Informix";
        } else if ((dbms.toUpperCase().indexOf("EXCEL") >= 0)) {
            dbms = "EXCEL";
        } else if (dbms.toUpperCase().startsWith("MICROSOFT")) {
            dbms = "Microsoft SQL Server";
        } else if ("ORACLE".equalsIgnoreCase(dbms)) {
            dbms = "Oracle";
        } else if ("ORACLE BI SERVER".equalsIgnoreCase(dbms)) {
            dbms = "Oracle";
        } else if ((dbms.toUpperCase().indexOf("XML") >= 0)) {
            dbms = "XML";
        } else if ("XDB".equalsIgnoreCase(dbms)) {
            dbms = "XML";
        } else if ("TERADATA".equalsIgnoreCase(dbms)) {
            dbms = "Teradata";
        }
        // Returns either a normalised name or the input as given.
        return dbms;
    }
    
    // triggers
    @ExportMap({
        // Exports one trigger of a data collection, deriving granularity, activation time and
        // firing condition from the MIR trigger.
        @ClassMap(
            mirClass=MIRTrigger.class,
            toolClass=Trigger.class,
            attrs={
                @AttrMap(mirName="triggerType", toolName="activationTime", 
                    description="one of the following: After, Before, Instead Of"),
                @AttrMap(mirName="fireOnInsert", toolName="triggerCondition", 
                    description="when true, adds Insert to condition"),
                @AttrMap(mirName="fireOnDelete", toolName="triggerCondition", 
                    description="when true, adds Delete to condition"),
                @AttrMap(mirName="fireOnUpdate", toolName="triggerCondition", 
                    description="when true, adds Update to condition"),
                @AttrMap(mirName="semantics", toolName="triggerAction", 
                    description="body of the trigger"),
            },
            calls="ExportUtil.processNewObject")
    })
    private void createTrigger(MIRTrigger mirTrigger, DataCollection dataCollection) {
        Trigger trigger = util.getModelFactory().createTrigger();
        // Registered under the MIR trigger; the id is then assigned explicitly.
        util.processNewObject(mirTrigger, trigger, false);
        util.assignId(trigger);
        // The trigger belongs to the collection's physical model, which is null for collections
        // not placed in one.
        trigger.setOf_PhysicalModel( dataCollection.getOf_PhysicalModel());
        trigger.setTarget_DataCollection( dataCollection);
        if (mirTrigger.getSemantics() != null) {
            // Granularity comes from a text search of the lowercased body: a body containing
            // "for", " each " and "row", such as "before insert for each row", gives ROW; any
            // other body gives STATEMENT.
            String body = mirTrigger.getSemantics().toLowerCase();
            boolean row = (body.contains("for") && body.contains(" each ") && body.contains("row"));
            if (row) {
                trigger.setActionGranularity(TriggerGranularityEnum.ROW_LITERAL);
            } else {
                trigger.setActionGranularity(TriggerGranularityEnum.STATEMENT_LITERAL);
            }
            // The original body is stored, not the lowercased copy used for the search.
            trigger.setTriggerAction(mirTrigger.getSemantics());
        }
        
        // trigger types: 0 = before, 1 = after, 2 = instead of
        switch (mirTrigger.getTriggerType()) {
        case 0:
            // Trigger types outside 0 to 2 leave the activation time unset.
            trigger.setActivationTime( TriggerActivationEnum.BEFORE_LITERAL);
            break;
        case 1:
            trigger.setActivationTime( TriggerActivationEnum.AFTER_LITERAL);
            break;
        case 2:
            trigger.setActivationTime( TriggerActivationEnum.INSTEADOF_LITERAL);
            break;
        }
        // Condition lists the firing events comma-separated; insert plus update gives
        // "Insert,Update", and no event leaves the condition unset.
        StringBuilder sb = new StringBuilder();
        if (mirTrigger.getFireOnInsert()) sb.append("Insert");
        if (mirTrigger.getFireOnDelete()) {
            if (sb.length() > 0) sb.append(',');
            sb.append("Delete");
        }
        if (mirTrigger.getFireOnUpdate()) {
            if (sb.length() > 0) sb.append(',');
            sb.append("Update");
        }
        if (sb.length() > 0) {
            trigger.setTriggerCondition(sb.toString());
        }
    }

    /**
     * Processes a design package and the design packages contained within it.
     * 
     * @param mirDesignPkg
     *            - the MIR design package
     * @param parentModel
     *            - the parent logical model
     * @param physicalModel
     *            - the physical model, or null
     * @param namespace
     *            - the namespace path of the parent
     * @throws MIRException
     */
    @ExportMap({
        // Exports one design package and then its nested design packages recursively. Entities and
        // collections are created in the right logical or physical model, and subject areas come
        // from packages or diagrams. Non-user-defined packages are merged into the parent logical
        // model with a longer namespace path; other packages may become sub-models.
        @ClassMap(
            mirClass=MIRStoreModel.class,
            toolClass=LogicalModel.class,
            attrs={
                @AttrMap(mirName="author", toolName="author"),
                @AttrMap(mirName="physicalName", toolName="physicalName")
            },
            calls="ExportUtil.processNewObject"
        ),
        @ClassMap(
            mirClass=MIRMetadataOrigin.class,
            toolClass=LogicalModel.class,
            attrs=@AttrMap(mirName="toolName", toolName="designTool")
        ),
        @ClassMap(
            mirClass=MIRDesignPackage.class,
            toolClass=LogicalModel.class,
            attrs=@AttrMap(mirName="name", toolName="namespace", 
                description="namespace is set only if parent is not user defined."),
            calls="ExportUtil.processNewObject"
        ),
        @ClassMap(
            mirClass=MIRDiagram.class,
            toolClass=SubjectArea.class,
            attrs={},
            calls="ExportUtil.processNewObject"
        )
    })
    private void processLogicalDesignPackage(MIRNamespace mirDesignPkg, LogicalModel parentModel, 
            PhysicalModel physicalModel, String namespace) throws MIRException {
        
        // These checks decide both whether user-defined packages get their own sub-model and how
        // subject areas are formed.
        boolean erwinModel = util.isErwinModel(mirDesignPkg);
        boolean erStudioModel = util.isERStudioModel(mirDesignPkg);
        LogicalModel logicalModel = null;
        // Non-user-defined packages reuse the parent model and extend the namespace: "" with
        // package "Main" gives "/Main", and a nested "Sub" gives "/Main/Sub".
        if (mirDesignPkg.isInstanceOf((short) 9)) {
            if ( ! ((MIRDesignPackage)mirDesignPkg).getUserDefined()) {
                // Put all design packages into the main
                //  logical model and use namespace paths to differentiate them.
                logicalModel = parentModel;
                namespace += "/" + mirDesignPkg.getName();
            // do not create sub-models for erwin or ERStudio user defined packages
            } else if (erwinModel || erStudioModel ) {
                // For models from these two tools, user-defined packages also stay in the parent
                // model, with the namespace unchanged.
                logicalModel = parentModel;
            }
        }
        // Anything not merged above, including a model namespace passed in directly, gets its own
        // sub-model, except at design level 2.
        if (logicalModel == null) {
            if (util.getDesignLevel(mirDesignPkg) != 2){
                // The sub-model points to its parent and to the physical model, so it is part of
                // the same hierarchy.
                logicalModel = util.getLogicalModelFactory().createLogicalModel();
                util.processNewObject(mirDesignPkg, logicalModel, true);
                logicalModel.setIsSubOf_LogicalModel( parentModel);
                if (physicalModel != null) logicalModel.getImplementedBy_PhysicalModel().add(physicalModel);
                // An empty namespace is not written, which leaves the sub-model's namespace unset.
                if (namespace.length() > 0) {
                    logicalModel.setNamespace( namespace);
                }

                // Author, physical name and design tool always come from the root model, not the
                // package.
                MIRModel rootModel = mirDesignPkg.getRootModel();
                logicalModel.setAuthor( rootModel.getAuthor());
                logicalModel.setPhysicalName( rootModel.getPhysicalName());
                if (rootModel.getMetadataOrigin() != null) {
                    logicalModel.setDesignTool( rootModel.getMetadataOrigin().getToolName());
                }
            }
        }
        
        // Only design packages carry entities, procedures and diagrams.
        if (mirDesignPkg.isInstanceOf((short) 9)) {
            // Process Entities
            for (Iterator itEntity = ((MIRDesignPackage)mirDesignPkg).getAllNamespaceElementIterator(); itEntity.hasNext();) {
                MIRNamespaceElement nsElement = (MIRNamespaceElement)itEntity.next();
                // Classifiers passing test 75 get a data collection when there is a physical model
                // and the design level is not 1. Those also passing test 13 then get an entity
                // unless the level is 2.
                if (nsElement.isInstanceOf((short) 75)) {
                    if ((physicalModel != null) && util.getDesignLevel(nsElement) != 1) {
                        // The collection is created before the entity, so createEntity finds it
                        // through getMdsObject and records it as implementing the entity.
                        createDataCollection( (MIRClassifier)nsElement, physicalModel);
                    }
                    if (nsElement.isInstanceOf((short) 13)) { 
                        if (util.getDesignLevel(nsElement) != 2) {
                        // The entity goes into whichever logical model was chosen above.
                        createEntity((MIRClass)nsElement, logicalModel);
                        }
                    }
                } else if (nsElement.isInstanceOf((short) 67) && (physicalModel != null)) {
                    // Stored procedures are exported only when a physical model exists; those
                    // without a result set return null.
                    StoredProcedure sp = processStoredProcedure((MIRStoredProcedure)nsElement);
                    if (sp != null) {
                        sp.setOf_PhysicalModel( physicalModel);
                        // Result collections built by processStoredProcedure have no model yet;
                        // they are placed in this physical model here.
                        if (sp.getProduces_DataCollection().size() > 0) {
                            // set the physical model in the data collections the procedure produces
                            for (Iterator it=sp.getProduces_DataCollection().iterator(); it.hasNext(); ) {
                                DataCollection dc = (DataCollection)it.next();
                                dc.setOf_PhysicalModel( physicalModel);
                            }
                        }
                    }
                }
            }
            
            // for erwin models, subject area is treated differently, create these
            //    for the user design packages
            if (erwinModel) {
                // For isErwinModel models, a user-defined package below design level 2 becomes one
                // subject area, queued for design package links.
                MIRDesignPackage designPkg = (MIRDesignPackage)mirDesignPkg;
                if (designPkg.getUserDefined() && util.getDesignLevel(designPkg) != 2){
                    SubjectArea subjectArea = util.getLogicalModelFactory().createSubjectArea();
                    util.processNewObject(designPkg, subjectArea, true);
                    subjectArea.setOf_LogicalModel( logicalModel);
                    postProcessLogicalObjects.add( designPkg);
                }

            // Process Diagrams
            } else {
                // Otherwise each diagram below design level 2 becomes a subject area in the
                // current logical model, queued for diagram links.
                for (Iterator itDiag = ((MIRDesignPackage)mirDesignPkg).getDiagramIterator(); itDiag.hasNext();) {
                    MIRDiagram mirDiagram = (MIRDiagram) itDiag.next(); 
                    if (util.getDesignLevel(mirDiagram) != 2){
                            SubjectArea subjectArea = util.getLogicalModelFactory().createSubjectArea();
                            util.processNewObject(mirDiagram, subjectArea, true);
                            subjectArea.setOf_LogicalModel( logicalModel);
                           postProcessLogicalObjects.add( mirDiagram);
                    }
                }
            }
        }
        
        // Process Design Package contained within this package
        for (Iterator itDesignPkg = mirDesignPkg.getNamespaceElementIterator(); itDesignPkg.hasNext();) {
            // Nested design packages inherit the current logical model and namespace, so merging
            // and sub-model creation apply at every depth.
            MIRModelObject modelObj = (MIRModelObject) itDesignPkg.next();
            if (modelObj.isInstanceOf((short) 9)) {
                processLogicalDesignPackage((MIRDesignPackage) modelObj, logicalModel, physicalModel, namespace);
            }
        }
    }

    /**
     * Exports a store model as a physical model unless its design level is 1, and as a logical
     * model unless its level is 2. It renames both for some models, then walks design packages in
     * two passes. Results are stored by namespace for model packages, and the model's physical
     * constraints are added to its physical model.
     */
    @ExportMap({
        @ClassMap(
            mirClass=MIRStoreModel.class,
            toolClass=PhysicalModel.class,
            attrs=@AttrMap(mirName="author", toolName="author"),
            calls="ExportUtil.processNewObject"
        ),
        @ClassMap(
            mirClass=MIRMetadataOrigin.class,
            toolClass=PhysicalModel.class,
            attrs=@AttrMap(mirName="source", toolName="namespace")
        ),
        @ClassMap(
            mirClass=MIRStoreModel.class,
            toolClass=LogicalModel.class,
            attrs={
                @AttrMap(mirName="author", toolName="author"),
                @AttrMap(mirName="physicalName", toolName="physicalName")
            },
            calls="ExportUtil.processNewObject"
        ),
        @ClassMap(
            mirClass=MIRMetadataOrigin.class,
            toolClass=LogicalModel.class,
            attrs=@AttrMap(mirName="toolName", toolName="designTool")
        )
    })
    private void processLogicalModel(MIRStoreModel mirStoreModel, IisModelInfo iisModelInfo) throws MIRException {
        // set datatypes to relational for physical and logical models
        util.setMirToSubTypes(ObjectSubType.RELATIONAL);
        
        // The same namespace goes on both models and is the key for model packages.
        String namespace = getModelNamespace(mirStoreModel);
        PhysicalModel physicalModel = null;
        if (mirStoreModel.getDesignLevel() != 1) {
            physicalModel = util.getModelFactory().createPhysicalModel();
            // The physical model is registered under the store model, so later lookups by the
            // store model find it.
            util.processNewObject( mirStoreModel, physicalModel, false);
            if(is115Version) {
                physicalModel.setLogicalName( mirStoreModel.getName());
            }
            physicalModel.setNamespace( namespace);
            physicalModel.setAuthor( mirStoreModel.getAuthor());
            MIRDataStoreVersion dsv = MIRDataTypeLib.getDataStore(mirStoreModel);
            // Target DBMS is set only when the data store version is valid.
            if (dsv.isValid()) {
                physicalModel.setTargetDBMS(dsv.toString());
            }
            if (databaseName != null) {
                physicalModel.setTargetDatabase( databaseName);
            }
            // Reported back to processModels for traceability and data type export.
            iisModelInfo.physicalModel = physicalModel;
        }
        LogicalModel logicalModel = null;
        if (mirStoreModel.getDesignLevel() != 2){
            logicalModel = util.getLogicalModelFactory().createLogicalModel();
            util.processNewObject( mirStoreModel, logicalModel, true);
            // The logical model is marked as implemented by this model's physical model when one
            // was built.
            if (physicalModel != null) logicalModel.getImplementedBy_PhysicalModel().add(physicalModel);
            logicalModel.setNamespace( namespace);
            logicalModel.setAuthor( mirStoreModel.getAuthor());
            logicalModel.setPhysicalName( mirStoreModel.getPhysicalName());
            if (mirStoreModel.getMetadataOrigin() != null) {
                logicalModel.setDesignTool( mirStoreModel.getMetadataOrigin().getToolName());
            }
            iisModelInfo.logicalModel = logicalModel;
       }
        // For models that util.isERStudioModel accepts, a diagram name is prefixed to both model
        // names.
        if (util.isERStudioModel(mirStoreModel)) { // adjust the model name
            String diagramName = null;
            // Outside single-model runs, the diagram name is the name of the parent
            // directory-structure model; otherwise it comes from the "Diagram Name" property.
            if (!singleModel) {
                MIRContent content = mirStoreModel.getContent();
                MIRModel parentModel = (content == null) ? null : content.getRootModel();
                if (parentModel instanceof MIRDirectoryStructureModel) {
                    diagramName = parentModel.getName();
                }
            } else {
                MIRPropertyValue propValue = mirStoreModel.getPropertyValue("Diagram Name");
                diagramName = (propValue == null) ? null : propValue.getValue();
            }
            // Diagram "D" and model "M" give "D - M"; an empty or missing diagram name leaves the
            // names unchanged.
            if (diagramName != null && !diagramName.isEmpty()) {
                if (logicalModel != null) {
                    String modelName = logicalModel.getName();
                    logicalModel.setName(String.format("%s - %s", diagramName, modelName));
                }
                if (physicalModel != null) {
                    String modelName = physicalModel.getName();
                    physicalModel.setName(String.format("%s - %s", diagramName, modelName));
                }
            }

        }
        // Process the Design Packages which are not user defined first.
        for (Iterator iter = mirStoreModel.getDesignPackageIterator(); iter.hasNext();) {
            MIRDesignPackage mirDesignPkg = (MIRDesignPackage)iter.next();
            if (!mirDesignPkg.getUserDefined())
                processLogicalDesignPackage(mirDesignPkg, logicalModel, physicalModel, "");
        }

        // process the user defined packages last.
        for (Iterator iter = mirStoreModel.getDesignPackageIterator(); iter.hasNext();) {
            // User-defined packages second; their shared objects are already placed.
            MIRDesignPackage mirDesignPkg = (MIRDesignPackage)iter.next();
            if (mirDesignPkg.getUserDefined())
                processLogicalDesignPackage(mirDesignPkg, logicalModel, physicalModel, "");
        }
        
        // Both models are grouped under the namespace so createModelPackages can tie them
        // together.
        if (logicalModel != null) storeModelForPackage( namespace, logicalModel);
        if (physicalModel != null) {
            storeModelForPackage( namespace, physicalModel);
            //add all the physical contraints to the base model
            for (DataValues obj : allPhysicalConstraints) {
                EList<DataValues> list = physicalModel.getContains_DataValues();
                if (!list.contains(obj)) {
                    list.add(obj);
                }
            }
        }
    }

    /**
     * Exports a data package as one sequential DataFile holding a DataCollection for each of its
     * classifiers. The file is created only when the first collection is made, so a package
     * without classifiers yields no DataFile.
     */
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
        // Created lazily in the loop below.
        DataFile dataFile = null;
        // Database model:
        // for all MIR Data Collections within model (includes Views)
        Iterator it = mir_model.getAllNamespaceElementIterator();
        while (it.hasNext()) {
            // Every namespace element of the package is visited; stitched objects and
            // non-classifiers (not 75) are skipped.
            MIRNamespaceElement mirneStitched = (MIRNamespaceElement) it.next();
            // need to skip the stitched mir objects
            if (checkIfStitchedDestination(mirneStitched))
                continue;
            // skip namespace elements of other types
            if (!mirneStitched.isInstanceOf((short) 75)) continue;
            // No physical model is passed; the collection is placed in the data file instead.
            DataCollection dc = createDataCollection(
                    (MIRClassifier) mirneStitched, null);
            if (dc == null) // Ignore any MIR Classifiers that failed the above
                // check
                continue;
            if (dataFile == null) {
                // Registered under the data package, so its name comes from the package.
                dataFile = util.getModelFactory().createDataFile();
                util.processNewObject(mir_model, dataFile, true);
                // Same text as DATABASE_TYPE_SEQUENTIAL_FILE.
                dataFile.setStoreType("SEQUENTIAL");
                // All data files and databases share the single host system.
                dataFile.setHostedBy_HostSystem(this.getHostSystem());
                // custom bridge parameters
                if (doOverrideDatabaseName == 0) {
                    // 0 = ok to override
                    if (this.databaseName != null
                            && this.databaseName.length() > 0)
                        dataFile.setName(this.databaseName);
                    // With override 0, the option name replaces the file name and an empty result
                    // falls back to UNKNOWN; otherwise the option only fills an empty or "unknown"
                    // name.
                    this.makeNameNotEmpty(dataFile); // must have a name
                } else
                    this.makeNameNotEmpty(dataFile, this.databaseName);
                // end of custom bridge parameters
            }
            // Each collection of the package goes into the same data file.
            dc.setOf_DataFile(dataFile);
        }
    } //processRecordFileSchema()

    /**
     * If the argument has name not set; assign default name 'UNKNOWN'
     *
     * @param object <code>MainObject</code>
     */
    private void makeNameNotEmpty(final MainObject object) {
        // UNKNOWN is the default replacement.
        this.makeNameNotEmpty(object, "UNKNOWN");
    } // makeNameNotEmpty()

    /**
     * If the argument has name not set; assign 'alternateName'
     *
     * @param object <code>MainObject</code>
     */
    private void makeNameNotEmpty(final MainObject object,
                                  final String alternateName) {
        // Replaces names that are null, empty or equal to "unknown" in any case; "Unknown" is
        // replaced, "Unknown2" is kept. The replacement itself is not checked.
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
        // Reused for each stored procedure that returns a result set.
        StoredProcedure storedProcedure;
        DataSchema dataSchema;
        // Visits all namespace elements of the package; stitched ones are skipped.
        while (it.hasNext()) {
            MIRNamespaceElement mirneStitchees = (MIRNamespaceElement) it.next();
            // skip the stitched mir objects
            if (checkIfStitchedDestination(mirneStitchees))
                continue;
            // elements other than classes and classifiers: aliases and stored procedures
            if (!mirneStitchees.isInstanceOf((short) 13)
                    && !mirneStitchees.isInstanceOf((short) 25)) {
                // Elements that are neither classes (13) nor views (25) are handled here: aliases
                // (101) and stored procedures (67); everything else is ignored.
                if (mirneStitchees
                        .isInstanceOf((short) 101)) {
                    createAlias(
                            (MIRAliasClassifier) mirneStitchees);

                } else if (mirneStitchees
                        .isInstanceOf((short) 67)) {
                    // Stored procedure
                    storedProcedure = processStoredProcedure((MIRStoredProcedure) mirneStitchees);
                    if (storedProcedure != null) {
                        // The schema is created on demand, so a package with only aliases produces
                        // no DataSchema.
                        dataSchema = getOrCreateDataSchema(mir_model);
                        storedProcedure.setOf_DataSchema(dataSchema);
                        // Result collections of the procedure move into the same schema.
                        if (storedProcedure.getProduces_DataCollection().size() > 0)
                            for (Iterator iterSP = storedProcedure
                                    .getProduces_DataCollection().iterator(); iterSP
                                    .hasNext(); ) {
                                DataCollection dc = (DataCollection) iterSP.next();
                                dc.setOf_DataSchema(dataSchema);
                            }
                    }
                }
                // No collection is made for these elements.
                continue;
            }
            // Classes with a class type are skipped here; processStoredProcedure builds the
            // collection for a class reached through a class-type return.
            if (mirneStitchees.isInstanceOf((short) 13)) {
                if (((MIRClass) mirneStitchees).getClassType() != null)
                    continue;
            }
            // Returns the existing collection if another path already exported this classifier.
            DataCollection dc = createDataCollection(
                    (MIRClassifier) mirneStitchees, null);
            if (dc == null)
                continue;
            // Every collection of the package goes into the one schema for the package.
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
            // Finds or builds the DataSchema for a data package, together with the Database of the
            // package's parent.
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
        // The cast assumes any MDS object registered for the package is a DataSchema.
        DataSchema schema = (DataSchema) this.util.getMdsObject(mir_area);
        if (schema != null) {
            return schema;
        }

        // Registered under the package, so later calls for the same package return this schema.
        schema = this.util.getModelFactory().createDataSchema();
        this.util.processNewObject(mir_area, schema, true);
        // Find the MDS database represented by this MIR area's parent
        Database database = (Database) this.util.getMdsObject(mir_area
                .getParent());
        // The parent is cast to MIRSystemPackage, so data packages passed here must sit directly
        // under one.
        if (database == null)
            database = createDatabase((MIRSystemPackage) mir_area.getParent());
        // The schema joins the database whose name and DBMS processDatabases settles later.
        schema.setOf_Database(database);
        return schema;
    } // getOrCreateDataSchema()

    /**
     * Folds duplicate dimension attributes into one master per dimension before export. Two
     * attributes count as duplicates when their source expression, including any where clause, is
     * the same text.
     */
    private void preProcessOlapSchema(MIRDataPackage mir_olapModel) {
        Iterator it = mir_olapModel.getAllNamespaceElementIterator();
        while (it.hasNext()) {
            MIRModelObject mo = (MIRModelObject) it.next();
            // Only dimensions (87) are examined.
            if (!mo.isInstanceOf((short) 87)) {
                continue;
            }
            MIRDimension mirDim = (MIRDimension) mo;

            // Keyed by expression text: operation "T.C" with where clause "T.X=1" gives "T.C WHERE
            // T.X=1"; an empty operation with the same clause gives "T.X=1".
            Map<String, MIRDimensionAttribute> attributeMasterMap = new HashMap<String, MIRDimensionAttribute>();
            // Duplicates are collected here and deleted after the traversal
            List<MIRFeature> redundantAttrs = new ArrayList<MIRFeature>();
            // Features are read in position order, so the first attribute with a given expression
            // becomes the master.
            for (MIRFeature feature : (List<MIRFeature>) (List) mirDim.getFeatureByPosition()) {

                // Only dimension attributes (88) can be duplicates.
                if (!feature.isInstanceOf((short) 88))
                    continue;

                MIRFeatureMap mirFeatureMap = feature.getDestinationOfFeatureMap();
                // Attributes without an incoming feature map have no expression and are kept as
                // they are.
                if (mirFeatureMap == null)
                    continue;

                String operation = mirFeatureMap.getOperation();

                // The where clause property is appended to the operation so that equal operations
                // with different conditions stay distinct.
                MIRPropertyValue mirWhereClause = mirFeatureMap.getPropertyValue("WhereClause");
                if (mirWhereClause != null && mirWhereClause.getValue() != null && !mirWhereClause.getValue().isEmpty()) {
                    if (operation != null && !operation.isEmpty())
                        operation += " WHERE ";
                    operation += mirWhereClause.getValue();
                }

                // Attributes with no expression at all are never merged.
                if (operation == null || operation.isEmpty())
                    continue;

                MIRDimensionAttribute attr = (MIRDimensionAttribute) feature;
                MIRDimensionAttribute masterAttr = attributeMasterMap.get(operation);
                // The first occurrence is kept and remembered as the master.
                if (null == masterAttr) {
                    attributeMasterMap.put(operation, attr);
                    continue;
                }

                // Later occurrences are rewired into the master and queued for deletion.
                this.collapseDuplicateAttributeToMaster(attr, masterAttr, redundantAttrs);
            }
            // Deleting only after the loop keeps the feature list being iterated unchanged;
            // recursion may have queued attributes of other dimensions too.
            for (MIRFeature redundantAttr : redundantAttrs) {
                redundantAttr.delete();
            }
        }
    }

    /**
     * Moves every link of a duplicate attribute onto its master: incoming sources, outgoing
     * feature maps and level attributes. The duplicate is then queued for deletion. If the master
     * fed exactly one pass-through link, duplicates further down that chain are merged as well.
     */
    private void collapseDuplicateAttributeToMaster(MIRDimensionAttribute attr, MIRDimensionAttribute masterAttr, List<MIRFeature> redundantAttrs) {
        // An attribute already folded is left alone; this also ends recursion over cyclic
        // pass-through links.
        if (this.dimAttrMap.get(attr) != null) {
            return;
        }

        // Recorded before any rewiring, so recursion can see it immediately.
        this.dimAttrMap.put(attr, masterAttr);

        MIRFeature passThroughDest = null;
        // The pass-through destination is noted only when the master feeds exactly one map, and
        // only before the duplicate's maps are moved onto it.
        if (masterAttr.getSourceOfFeatureMapCount() == 1) {
            MIRFeatureMap link = (MIRFeatureMap) masterAttr.getSourceOfFeatureMaps().iterator().next();
            if (this.util.isPassThroughLink(link)) {
                passThroughDest = link.getDestinationFeature();
            }
        }

        MIRFeatureMap attrFeatureMap = attr.getDestinationOfFeatureMap();
        // Incoming sources move only when both attributes have an incoming map.
        if (attrFeatureMap != null && masterAttr.getDestinationOfFeatureMap() != null) {
            // The sources are copied first because removing them changes the collection being
            // read.
            SortedSet<MIRFeature> incomingFeatures = new TreeSet<MIRFeature>();
            incomingFeatures.addAll(attrFeatureMap.getSourceFeatures());
            for (MIRFeature srcFeat : incomingFeatures) {
                attrFeatureMap.removeSourceFeature(srcFeat);
                MIRBridgeLib.addSourceFeature(masterAttr.getDestinationOfFeatureMap(), srcFeat);
            }
        }

        // Maps fed by the duplicate are switched to be fed by the master, again working on a copy.
        SortedSet<MIRFeatureMap> outgoingMaps = new TreeSet<MIRFeatureMap>();
        outgoingMaps.addAll(attr.getSourceOfFeatureMaps());
        for (MIRFeatureMap outMap : outgoingMaps) {
            outMap.removeSourceFeature(attr);
            MIRBridgeLib.addSourceFeature(outMap, masterAttr);
        }

        // Level attributes move to the master unless it already holds them.
        SortedSet<MIRLevelAttribute> levelAttrs = new TreeSet<MIRLevelAttribute>();
        levelAttrs.addAll(attr.getLevelAttributes());
        for (MIRLevelAttribute levelAttr : levelAttrs) {
            attr.removeLevelAttribute(levelAttr);

            // Avoid adding duplicate level attributes
            if (!masterAttr.containsLevelAttribute(levelAttr)) {
                masterAttr.addLevelAttribute(levelAttr);
            }
        }

        // The duplicate stays in the model until preProcessOlapSchema deletes it.
        redundantAttrs.add(attr);

        if (passThroughDest != null) {
            // We need to recursively de-dupe the pass through dests if they are the same attribute
            SortedSet<MIRFeatureMap> mastersSourceMaps = new TreeSet<MIRFeatureMap>();
            mastersSourceMaps.addAll(masterAttr.getSourceOfFeatureMaps());
            // After the move, the master may feed several pass-through targets. Any other
            // dimension attribute reached that way is folded into the original target: if A feeds
            // X and its duplicate B fed Y, Y is folded into X.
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
     * Exports cubes and dimensions of an OLAP data package, each owned by the package's OLAP
     * model. Each also gets a namespace made of the parent name and the package name.
     */
    private void processOlapSchema(MIRDataPackage mir_olapModel) {
        // Parent "S" and package "P" give "S/P"; an empty package name leaves just "S".
        String nameSpace = mir_olapModel.getParent().getName();
        if (mir_olapModel.getName() != null && mir_olapModel.getName().length() > 0)
            nameSpace += "/" + mir_olapModel.getName();

        // for all MIR Cubes and MIR Dimensions
        Iterator it = mir_olapModel.getAllNamespaceElementIterator();
        while (it.hasNext()) {
            MIRModelObject mo = (MIRModelObject) it.next();
            // Stitched objects are skipped, so the copy owned by the other model is the one
            // exported.
            if (checkIfStitchedDestination(mo))
                continue;
            // Cubes (85) and dimensions (87) are exported; other elements are ignored.
            if (mo.isInstanceOf((short) 85)) {
                OLAPCube olapCube = createOlapCube((MIRCube) mo);
                // Every cube is owned by the OLAP model found by climbing from this package.
                olapCube.setOf_OLAPModel(getOlapModel(mir_olapModel));
                olapCube.setNameSpace(nameSpace);

            } else if (mo.isInstanceOf((short) 87)) {
                OLAPCollection olapCollection = createOlapCollection((MIRDimension) mo);
                // A dimension returns null when it is stitched.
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
            // Exports a cube as an OLAPCube with a measure for every feature and a cube dimension
            // for every dimension association. The cube and all of these are queued for link
            // processing, and optional author and date properties are read from the cube.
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
        // Registered under the MIR cube for later lookup by link processors.
        this.util.processNewObject(mir_cube, olapCube, true);

        // Author is set only when the cube has a "Creator" property.
        String value = ExportUtil.getMirPropertyValue(mir_cube, "Creator");
        if (value != null) {
            olapCube.setAuthor(value);

        }
        value = ExportUtil.getMirPropertyValue(mir_cube, "Creation Date");
        if (value != null) {
            // Dates that parseMirDate cannot parse return null and are left unset.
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
        // Every feature of the cube becomes a measure; there is no filtering by feature kind.
        Iterator it = mir_cube.getFeatureIterator();
        while (it.hasNext()) {
            MIRFeature mirf = (MIRFeature) it.next();
            // OLAPCubeMeasure
            OLAPCubeMeasure olapCubeMeas = this.util.getBiFactory().createOLAPCubeMeasure();
            // Each measure is registered and queued for measure links.
            this.util.processNewObject(mirf, olapCubeMeas, true);
            this.postProcessObjects.add(mirf);

            // MIR position (Integer) -> MDS sequence (Integer)
            olapCubeMeas.setSequence(new Integer(mirf.getPosition()));
            // add to from OLAPCube
            olapCubeMeas.setOf_OLAPCube(olapCube);

        }

        // 2. for ALL Dimension Associations within the Cube
        it = mir_cube.getCubeDimensionAssociationIterator();
        // Each dimension association becomes a cube dimension.
        while (it.hasNext()) {
            MIRCubeDimensionAssociation mirdim = (MIRCubeDimensionAssociation) it.next();

            // OLAPCubeDimension
            OLAPCubeDimension olapCubeDimension = this.util.getBiFactory().createOLAPCubeDimension();
            this.util
                    .processNewObject(mirdim, olapCubeDimension, this.util.getDisplayName(mirdim));
            // The display name is set explicitly after registration, so it is the final name.
            olapCubeDimension.setName(this.util.getDisplayName(mirdim));
            this.postProcessObjects.add(mirdim);

            // Link the cube dimension to its OLAPCube
            olapCubeDimension.setOf_OLAPCube(olapCube);

        }

        // Ownership by an OLAP model is set by the caller.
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
            // Exports a join as an OLAPJoin with its type and condition. An unnamed join is named
            // after its condition.
            @ClassMap(mirClass = MIRJoin.class, toolClass = OLAPJoin.class, attrs = @AttrMap(
                    mirName = "type", toolName = "joinType"), calls = "ExportUtil.processNewObject"),
            @ClassMap(mirClass = MIRClassifierMap.class, toolClass = OLAPJoin.class, attrs = @AttrMap(
                    mirName = "operation", toolName = "joinCondition")),
            @ClassMap(mirClass = MIRFeatureMap.class, toolClass = OLAPJoin.class, attrs = @AttrMap(
                    mirName = "operation", toolName = "joinCondition")) })
    private OLAPJoin createJoin(MIRJoin mirJoin) {
        OLAPJoin mdsJoin = this.util.getBiFactory().createOLAPJoin();
        // Registered and queued for join links.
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

        // Filled from the classifier map, or from the first feature's map as fallback.
        String defn = null; // Definition

        // join condition from the classifier map, else from the first feature's map
        MIRClassifierMap mirClassifierMap = mirJoin.getDestinationOfClassifierMap();
        if (mirClassifierMap != null)
            defn = mirClassifierMap.getOperation();
        // The fallback only applies when the classifier map gives no text and the join has at
        // least one feature; only the first feature is examined.
        if ((defn == null || defn.length() == 0) && mirJoin.getFeatureCount() > 0) {
            MIRFeatureMap mirFeatureMap = ((MIRFeature) mirJoin.getFeatureIterator().next()).getDestinationOfFeatureMap();
            if (mirFeatureMap != null)
                defn = mirFeatureMap.getOperation(); // definition
        }
        // May be null when neither source has an operation.
        mdsJoin.setJoinCondition(defn);
        // A join with no name takes its condition with special characters replaced, as given by
        // replaceSpecialChars.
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
            // Exports a filter as an OLAPFilter whose expression is the first feature's map
            // operation. A stitched filter yields null.
            @ClassMap(mirClass = MIRFilter.class, toolClass = OLAPFilter.class, attrs = {}, calls = "ExportUtil.processNewObject"),
            @ClassMap(mirClass = MIRFeatureMap.class, toolClass = OLAPJoin.class, attrs = @AttrMap(
                    mirName = "operation", toolName = "filterExpression")) })
    private OLAPFilter createFilter(MIRFilter mirFilter) {
        // Callers check for null before attaching the filter.
        if (checkIfStitchedDestination(mirFilter))
            return null;
        // OLAPCollectionFilter
        OLAPFilter olapFilter = this.util.getBiFactory().createOLAPFilter();
        // The display name becomes the filter name.
        this.util.processNewObject(mirFilter, olapFilter, this.util.getDisplayName(mirFilter));
        ((HashSet) this.postProcessObjects).add(mirFilter);

        // Definition
        if (mirFilter.getFeatureCount() > 0) {
            // Only the first feature is read; a filter without features or without a map gets no
            // expression.
            MIRFeatureMap mirFeatureMap = ((MIRFeature) mirFilter.getFeatureIterator().next()).getDestinationOfFeatureMap();
            if (mirFeatureMap != null)
                olapFilter.setFilterExpression(mirFeatureMap.getOperation());
        }

        return olapFilter;
    } // createFilter()


    /**
     * Finds the BIFolder an object sits in. The path is the model content's folder chain from the
     * outside in, followed by the user-defined design packages between the object and its model.
     * Each step is mapped to a cached BIFolder under the root model's BIServer, and the innermost
     * folder is returned.
     */
    private BIFolder getParentBiFolder(MIRObject mirObject) {
        LinkedList<MIRObject> listOfFolders = new LinkedList<MIRObject>();

        // Starts from the parent so that the object itself is never treated as a folder, unless it
        // is a model (218).
        if (!mirObject.isInstanceOf((short) 218))
            mirObject = mirObject.getParent();

        // collect user defined packages up to the model
        while (!mirObject.isInstanceOf((short) 218)) {
            // Only user-defined design packages (9) become folders; prepending keeps them
            // outermost first.
            if (mirObject.isInstanceOf((short) 9)
                    && ((MIRDesignPackage) mirObject).getUserDefined()) {
                listOfFolders.addFirst(mirObject);
            }
            if (mirObject.getParent() == null) {
                break;
            }
            mirObject = mirObject.getParent();
        }
        // resolve the folder path of the model content
        if (mirObject != null) {
            // The model content decides the outer part of the path.
            MIRContent modelContent = ((MIRModel) mirObject).getContent();
            if (modelContent != null) {
                MIRFolder folder = modelContent.getFolder();
                // Content with no folder becomes a single folder directly under the server and is
                // returned at once.
                if (folder == null) {
                    BIServer server = this.getBiServer(modelContent
                            .getRootModel());
                    return getBiFolder(server, null, modelContent);
                }
                // Folders are prepended while walking outward. Content in folder B inside A, with
                // package P, gives the path A, B, P.
                for (; folder != null; folder = folder.getFolder()) {
                    listOfFolders.addFirst(folder);
                }
            } else {
                // Without content the model itself becomes the top folder.
                listOfFolders.addFirst(mirObject);
            }
        }
        BIFolder childBFolder = null, parentBiFolder = null;
        BIServer server;
        // An empty path yields null and the object is placed in no folder.
        if (listOfFolders.size() > 0) {
            server = this.getBiServer(listOfFolders.get(0).getRootModel());
            for (MIRObject mirFolder : listOfFolders) {

                // Each folder is created under the previous one; the first is hosted by the
                // server.
                childBFolder = getBiFolder(server, parentBiFolder, mirFolder);
                parentBiFolder = childBFolder;
            }
        }
        return childBFolder;
    }
	/**
	 * Word used inside the prompt names built for detail filters.
	 */
	private static final String DETAIL_FILTER = "Detail Filter";
	/**
	 * Word used inside the prompt names built for summary filters.
	 */
	private static final String SUMMARY_FILTER = "Summary Filter";

	/**
	 * Adds to a report definition every BIFolder that references its model's content, creating
	 * each folder's whole chain when needed.
	 */
	private void attachReferencingBiFolders(MIRObject o, ReportDef def) {
		// find all referencing folders
		if (!o.isInstanceOf((short) 218))
			o = o.getRootModel();

		// Non-model objects are replaced by their root model above; content may be missing, in
		// which case nothing is attached.
		MIRContent content = ((MIRModel) o).getContent();
		if (content == null)
			return;
		
		// Each referencing folder is handled on its own, with its own chain.
		Iterator<MIRFolder> itFolder = content.getReferencedByFolderIterator();
		while (itFolder.hasNext()) {
			MIRFolder folder = itFolder.next();
			LinkedList<MIRFolder> folders = new LinkedList<MIRFolder>();
			while (folder != null) {
				// Prepending while walking up leaves the outermost folder first.
				folders.addFirst(folder);
				folder = folder.getFolder();
			}
				
				// The whole chain is mapped once, from the outermost folder down, so each folder
				// gets its real parent and a top-level referencing folder is attached as well.
				if (folders.size() > 0) {
					// The server is that of the outermost folder's root model.
					BIServer biServer = getBiServer(folders.get(0).getRootModel());

					// create MDS objects for referencing folders (if necessary)
					BIFolder biFolder = null;
					for (MIRObject object : folders) {
						// Each folder is created under the previous one or reused if already
						// mapped.
						biFolder = getBiFolder(biServer, biFolder, object);
					}
					
					// The last folder in the chain is the referencing folder itself.
					if (biFolder != null)
						def.getReferencedBy_BIFolder().add(biFolder);
				}
		}
	}
    
	/**
	 * Returns the cached BIFolder for an object, or creates one under the given parent folder, or
	 * under the server when there is no parent. A folder that already exists keeps its first
	 * parent even if a later call passes another.
	 */
	@ExportMap ({
		@ClassMap(mirClass = MIRFolder.class, toolClass = BIFolder.class, attrs = {}, calls = "ExportUtil.processNewObject"),
		@ClassMap(mirClass = MIRDesignPackage.class, toolClass = BIFolder.class, attrs = {}, calls = "ExportUtil.processNewObject")
	})
	private BIFolder getBiFolder(BIServer biServer, BIFolder biFolder, MIRObject object) {
		BIFolder result = (BIFolder) util.getMdsObject(object);
		
		if (result == null) {
			result = util.getBiFactory().createBIFolder();
			util.processNewObject(object, result, true);

			// A null parent makes the folder top level, hosted directly by the server.
			if (biFolder != null)
				result.setOf_BIFolder(biFolder);
			else
				result.setHostedBy_BIServer(biServer);
		}
		return result;
	}
	
	/**
	 * Returns the cached BIServer for an object or creates one, with the server type taken from
	 * the root model's tool name.
	 */
	@ExportMap ({
		@ClassMap(mirClass = MIRDirectoryStructureModel.class, toolClass = BIServer.class, attrs = {}, calls = "ExportUtil.processNewObject"),

		@ClassMap(mirClass = MIRMetadataOrigin.class, toolClass = BIServer.class, attrs = {
			@AttrMap (mirName = "toolName", toolName = "serverType"),
		}, calls = "ExportUtil.processNewObject")
	})
	private BIServer getBiServer(MIRObject object) {
		BIServer result = (BIServer) util.getMdsObject(object);
		
		if (result == null) {
			result = util.getBiFactory().createBIServer();
			util.processNewObject(object, result, true);

			MIRMetadataOrigin origin = object.getRootModel().getMetadataOrigin();
			// Without a metadata origin the server type stays unset.
			if (origin != null) {
				String biServerType = origin.getToolName();
				result.setServerType(biServerType);
			}
		}
		
		return result;
	}
	
    /**
     * Exports a report as a ReportDef. Author, dates and namespace are filled from properties or
     * the enclosing model, and the definition is placed in folders. It is registered by content
     * native id for field links, and its items and calculated data sets are added.
     */
    @ExportMap ({
        @ClassMap(mirClass = MIRReport.class, toolClass = ReportDef.class, attrs = {
            	@AttrMap(mirName = "PropertyValue.Creator", description="Optional custom property", toolName = "author"),
            	@AttrMap(mirName = "PropertyValue.Creation_Date", description="Optional custom property", toolName = "sourceCreationDate"),
            	@AttrMap(mirName = "PropertyValue.Modification_Date", description="Optional custom property", toolName = "sourceModificationDate")
            }, calls="ExportUtil.processNewObject"),
    	
    	@ClassMap(mirClass = MIRStoreModel.class, toolClass = ReportDef.class, attrs = {
    			@AttrMap(mirName = "author", toolName = "author")
    		}, calls="ExportUtil.processNewObject")
    })
    private ReportDef createReportDef(MIRReport report)
    {
    	// Registered under the report, so its name and id come from it.
    	ReportDef def = util.getBiFactory().createReportDef();
        util.processNewObject(report, def, true);

        // try to determine author, source creation and modification date, namespace
        String author = ExportUtil.getMirPropertyValue(report, "Creator");

        // find the enclosing model
        MIRObject parent = report.getParent();
        // Climbs to the enclosing model (218); without one, author and model-based values stay
        // unset.
        while (parent != null && !parent.isInstanceOf((short) 218))
        {
        	parent = parent.getParent();
        }
        
        // A "Creator" property wins; otherwise the model's author is used.
        if (parent != null) {
        	// determine author
        	if (author != null)
        		def.setAuthor(author);
        	else
        		def.setAuthor(((MIRModel) parent).getAuthor());
        	
        	// The definition is registered by the content's native id; ReportFieldLinksProcessor
        	// later receives this map.
        	MIRContent content = ((MIRModel) parent).getContent();
        	if (content != null) {
            	// register the report definition by the content native id
            	reportDefsMap.put(content.getNativeId(), def);
        		
                // Outside single-model runs, util.setName renames the definition from its content.
                if (!singleModel) {
                	util.setName(def, content, null);
                }
        	}
        }

        // determine creation date
        DateFormat format = DateFormat.getDateTimeInstance();
        format.setLenient(true);
        
        // A creation date property is tried first.
        String creationDateText = ExportUtil.getMirPropertyValue(report, "Creation Date"); 
        if (creationDateText != null) {
            Date creationDate = ExportUtil.parseMirDate(creationDateText);

            if (creationDate != null)
            	def.setSourceCreationDate(creationDate);
        }

        // Falls back to the model's creation time when the property is missing or unparsable.
        if (def.getSourceCreationDate() == null) {
        	// use model creation time instead
        	if (parent != null) {
	            Calendar cal = ((MIRModel) parent).getCreationTime().get();
	            if (cal != null)
	            	def.setSourceCreationDate(cal.getTime());
        	}
        }

        // determine modification date
        String modificationDateText = ExportUtil.getMirPropertyValue(report, "Modification Date");
        // A modification date property is tried first.
        if (modificationDateText != null) {
            Date modificationDate = ExportUtil.parseMirDate(modificationDateText);

            if (modificationDate != null)
	            def.setSourceModificationDate(modificationDate);
    	}

        // Falls back to the model's modification time in the same way.
        if (def.getSourceModificationDate() == null) {
        	// use model modification time instead
        	if (parent != null) {
	            Calendar cal = ((MIRModel) parent).getModificationTime().get();
	            if (cal != null)
	            	def.setSourceModificationDate(cal.getTime());
        	}
        }

        // namespace is the native ID of the root model's content
        def.setNameSpace(report.getRootModel().getContent().getNativeId());
        
        // set position in folder structure
        BIFolder biFolder = getParentBiFolder(report);
        if (biFolder != null) {
        	def.setOf_BIFolder(biFolder);
        }

        // connect referencing folders
        attachReferencingBiFolders(report, def);
        
        // add report items
        Iterator itReportItems = report.getReportItemIterator();
    	// Each top-level report item is exported recursively; only groups are attached to the
    	// definition here, a top-level field is created and queued but gets no parent.
    	while (itReportItems.hasNext()) {
    		MIRReportItem reportItem = (MIRReportItem) itReportItems.next();

    		ReportObject reportObject = createReportObject(reportItem);
    		
    		// set report reference for report group
    		if (reportObject instanceof ReportGroup) {
    			((ReportGroup) reportObject).setOf_ReportDef(def);
    		}
    	}
    	
    	// add report data sets
    	Iterator itClassifiers = report.getClassifierIterator();
    	// Classifiers passing test 122 are exported as report data sets, which returns null when
    	// no item is calculated.
    	while (itClassifiers.hasNext()) {
    		MIRClassifier classifier = (MIRClassifier) itClassifiers.next();

            // Other classifiers of the report are ignored.
            if (classifier.isInstanceOf((short) 122)) {
            	ReportDataSet reportDataSet = createReportDataSet((MIRReportDataSet) classifier);
            	
            	// only add data set if it is defined by operations
            	if (reportDataSet != null) {
                	// Only data sets that were actually built are attached and queued.
                	reportDataSet.setOf_ReportDef(def);
                	
                	// keep the classifier for later post processing
                	postProcessObjects.add(classifier);
            	}
            }
    	}

		// The caller does not use the result; the definition is already registered and placed.
		return def;
	}

	/**
	 * Returns false only for a plain pass-through. That means one source feature passing test 105,
	 * with either no expression and no operation text, or a single statement node of type 0
	 * holding one expression node that passes test 111. A feature with no incoming map also
	 * returns false.
	 */
	private boolean isDefinedByOperation(MIRFeature feature) {
    	// determine if feature is defined by some operation
    	MIRFeatureMap featureMap = feature.getDestinationOfFeatureMap();
		if (featureMap != null) {
			// Zero or several sources, such as two input columns, count as calculated.
			if (featureMap.getSourceFeatureCount() != 1)
				return true; // feature depends on something else
			else {
				// if it is only based on another feature then check if
				// the expression does something more than just a pass-through
				MIRFeature sourceFeature = (MIRFeature) featureMap.getSourceFeatureIterator().next();
				// A single source of another kind counts as calculated.
				if (!sourceFeature.isInstanceOf((short) 105))
					return true; // some other object besides a query item
				else {
					MIRExpression expression = featureMap.getExpression();
					// Without a parsed expression, only the operation text decides.
					if (expression == null) {
						String operation = featureMap.getOperation();
						if (operation == null || operation.length() <= 0)
							return false; // no operation execpt pass-through
						else
							return true; // text operation given
					} else {
						// check if expression is a pass-through
						if (expression.getStatementNodeCount() != 1)
							return true; // complex expression
						else {
							// The single statement node is fetched by passing null.
							MIRStatementNode statement = expression.getStatementNode(null);
							if (statement.getStatementType() != 0)
								return true; // not a pass-through expression
							else if (statement.getExpressionNodeCount() != 1)
								return true; // more than one expression node
							else {
								// A single node that is not a feature reference counts as
								// calculated.
								if (!statement.getExpressionNode(null).isInstanceOf((short) 111))
									return true; // not a feature reference
								
								// returns that feature was a pass-through
							}
						}
					}
				}
			}
		}

		// Reached for a pass-through or a feature with no incoming map.
		return false;
    }
    
    /**
     * Exports a report-level data set, but only when at least one of its features is calculated.
     * Only the calculated features become data items, and the subtype depends on what feeds the
     * data set.
     */
    @ExportMap ({
        @ClassMap(mirClass = MIRReportDataSet.class, toolClass = ReportDataSet.class, attrs = {}, calls="ExportUtil.processNewObject"),
        @ClassMap(mirClass = MIRFeatureMap.class, toolClass = ReportDataItem.class, attrs = {
                @AttrMap (mirName = "operation", toolName = "valueExpression")
            }),
    })
    private ReportDataSet createReportDataSet(MIRReportDataSet dataSet)
    {
    	// only export data sets with at least one item defined by an operation
    	boolean hasCalculatedItems = false;

    	// First pass: stops at the first calculated feature.
    	Iterator itFeatures = dataSet.getFeatureIterator();
    	while (itFeatures.hasNext()) {
    		MIRFeature feature = (MIRFeature) itFeatures.next();

    		if (isDefinedByOperation(feature)) {
    			hasCalculatedItems = true;
    			break;
    		}
    	}
    	
    	// A set of pure pass-throughs is not exported; createReportDef skips null.
    	if (!hasCalculatedItems)
    		return null;
    	
    	ReportDataSet reportDataSet = util.getBiFactory().createReportDataSet();
        // Registered under the MIR data set.
        util.processNewObject(dataSet, reportDataSet, true);

        // set query type based on how it is used in the model
        String subtype = "VARIABLES";
        // The subtype becomes USAGE when the first source classifier of the incoming map passes
        // test 106; otherwise it stays VARIABLES.
        if (dataSet.getDestinationOfClassifierMap() != null) {
        	MIRClassifierMap classifierMap = dataSet.getDestinationOfClassifierMap();
        	if (classifierMap.getSourceClassifierCount() > 0) {
            	boolean isReportQuery = false;
            	
            	// The first source classifier is fetched by passing null.
            	MIRClassifier sourceClassifier = classifierMap.getSourceClassifier(null);
            	if (sourceClassifier.isInstanceOf((short) 106))
            		isReportQuery = true;
	    		
            	if (isReportQuery)
            		subtype = "USAGE";
        	}
        }
        
        reportDataSet.setSubtype(subtype);

        // add query data items
    	Iterator itDataItems = dataSet.getFeatureIterator();
    	// Second pass: pass-through features are left out.
    	while (itDataItems.hasNext()) {
    		MIRFeature feature = (MIRFeature) itDataItems.next();

    		if (!isDefinedByOperation(feature))
    			continue;
    		else {
	            ReportDataItem reportDataItem = util.getBiFactory().createReportDataItem();
	            util.processNewObject(feature, reportDataItem, true);
	            // The MIR position is kept as sequence, so skipped pass-throughs leave gaps.
	            reportDataItem.setSequence(new Integer(feature.getPosition()));

	            // create an expression if there is an operation on the feature map
	        	MIRFeatureMap featureMap = feature.getDestinationOfFeatureMap();
	        	if (featureMap != null) {
	        		String operation = featureMap.getOperation();
	        		
	        		// An empty operation leaves the value expression unset.
	        		if (operation != null && operation.length() > 0) {
	        			reportDataItem.setValueExpression(operation);
	        		}
	        	}
	            
	        	// Each data item is owned by the data set.
	        	reportDataItem.setOf_ReportDataSet(reportDataSet);
    		}
    	}
    
    	return reportDataSet;
    }

    /**
     * Exports a query-level data set as a ReportDataSet. The namespace comes from its parents, and
     * the subtype and query expression from its links and properties. Filter features become one
     * combined condition plus filter prompts, and every other feature becomes a data item.
     */
    @ExportMap ({
        @ClassMap(mirClass = MIRDataSet.class, toolClass = ReportDataSet.class, attrs = {}, calls="ExportUtil.processNewObject"),
        @ClassMap(mirClass = MIRClassifierMap.class, toolClass = ReportDataSet.class, attrs = {
                @AttrMap (mirName = "operation", toolName = "queryExpression")
            }),
        @ClassMap(mirClass = MIRFeatureMap.class, toolClass = ReportDataItem.class, attrs = {
                @AttrMap (mirName = "operation", toolName = "valueExpression")
            }),
    })
    private ReportDataSet createReportDataSet(MIRDataSet dataSet)
    {
    	ReportDataSet reportDataSet = util.getBiFactory().createReportDataSet();
        // Registered and owned later through post-processing links.
        util.processNewObject(dataSet, reportDataSet, true);

        // namespace is the path of parent names below the model
        String systemName = null;
        
        // Parent names below the model are joined outermost first with backslashes: data set in P2
        // inside P1 gives "P1\P2"; directly under the model the namespace stays null.
        MIRObject parent = dataSet.getParent();
        while (parent != null && !parent.isInstanceOf((short) 218)) {
            if (systemName == null)
            	systemName = parent.getName();
            else
            	systemName = parent.getName() + "\\" + systemName;
            	
            parent = parent.getParent();
        }

        reportDataSet.setNameSpace(systemName);

        // set query type based on how it is used in the model
        String subtype = "SUB QUERY";
        // Native type "Variables" gives VARIABLES. Otherwise the subtype is QUERY when the first
        // outgoing classifier map targets a report data set (122), else SUB QUERY. The native type
        // is read without a null check.
        if (dataSet.getNativeType().equals("Variables")) {
        	subtype = "VARIABLES";
            
        } else {
	        // check for a link to a report data set
	        if (dataSet.getSourceOfClassifierMapCount() > 0) {
	    		// The first outgoing map is fetched by passing null.
	    		MIRClassifierMap classifierMap = dataSet.getSourceOfClassifierMap(null);
	        	
	    		MIRClassifier destination = classifierMap.getDestinationClassifier();
	    		if (destination.isInstanceOf((short) 122))
	        		subtype = "QUERY";
	    	}
        }
        
        reportDataSet.setSubtype(subtype);

        // query expression from the SQL statement property or the classifier map operation
        MIRPropertyValue mirPropertyValue;
    	String value = null;
        // The SQL Statement property wins over the incoming classifier map's operation; an empty
        // result is not written.
        if((mirPropertyValue = dataSet.getPropertyValue("SQL Statement")) != null  && mirPropertyValue.getValue() != null )
        	value = mirPropertyValue.getValue();
        else if (dataSet.getDestinationOfClassifierMap() != null)
        	value = dataSet.getDestinationOfClassifierMap().getOperation();
	    
        if (value != null && !value.isEmpty())
        	reportDataSet.setQueryExpression(value);
        
    	// add query data items
    	List<MIRCondition> detailFilters = new ArrayList<MIRCondition>();
    	// Collected separately so each list gets its own numbered prompt names below.
    	List<MIRCondition> summaryFilters = new ArrayList<MIRCondition>();
    	
    	// Each feature is either a filter (84) or a data item.
    	Iterator itFeatures = dataSet.getFeatureIterator();
    	while (itFeatures.hasNext()) {
    		MIRFeature feature = (MIRFeature) itFeatures.next();

    		if (feature.isInstanceOf((short) 84)) {
    			// filter, if based on a data set then it is a filter on a column of the database
    			// and should ignored, this should cover query item and database column filters
    			boolean isSqlFilter = false;
    			
    			// A filter counts as a database-level filter when any source feature's first same
    			// object passes test 84 or 89; such filters are left out entirely.
    			MIRFeatureMap featureMap = feature.getDestinationOfFeatureMap();
    			if (featureMap != null && featureMap.getSourceFeatureCount() > 0) {
    				Iterator itSourceFeatures = featureMap.getSourceFeatureIterator();
    				while (itSourceFeatures.hasNext()) {
        				MIRFeature sourceFeature = (MIRFeature) itSourceFeatures.next();
        				
        				Set matchedObjects = util.findSameObjects(sourceFeature);
        				if (matchedObjects != null && !matchedObjects.isEmpty()) {
        					MIRObject matchedObject =  (MIRObject) matchedObjects.iterator().next();
        					if (matchedObject.isInstanceOf((short) 84)
        							|| matchedObject.isInstanceOf((short) 89)) {
        						isSqlFilter = true;
        						break;
        					}
        				}
    				}
    			}
                
                // if not an SQL filter, extract expression and export it as a user prompt
                if (!isSqlFilter) {
		    		// Text stays null when there is no incoming map.
		    		String text = null;
		    		MIRFeatureMap destinationFeatureMap = feature.getDestinationOfFeatureMap();
	    			if (destinationFeatureMap != null) {
	    				text = destinationFeatureMap.getOperation();
	    				
	    				// ignore filter operation that just passes through the classifiermap operation
	    		    	MIRClassifierMap destinationClassifierMap = destinationFeatureMap.getClassifierMap();
	    	    		// A filter whose text equals the classifier map operation only repeats the
	    	    		// query, so it is ignored.
	    	    		if (destinationClassifierMap != null) {
	    	    			if (destinationClassifierMap.getOperation() != null 
	    	    					&& destinationClassifierMap.getOperation().equals(text)) {
	    	    				// classifier map operation is the same as feature map's
	    	    				text = null;
	    	    			}
	    	    		}
	    			}
	    		
		    		// Filter texts are combined: "a>1" and then "b<2" give the condition "a>1 ||
		    		// b<2".
		    		if (text != null && !text.isEmpty()) {
		    			// append operation to the list of filters for the classifier
		    			String queryExpression = reportDataSet.getCondition();
		    			if (queryExpression != null && !queryExpression.isEmpty())
		    				queryExpression += " || " + text;
		    			else
		    				queryExpression = text;
		    			reportDataSet.setCondition(queryExpression);
		    			
		    			// collect filters to export them as prompts
		    			String nativeType = feature.getNativeType();
		                // Only native types DetailFilter and SummaryFilter become prompts; other
		                // filters only add to the condition.
		                if (nativeType.equals("DetailFilter")) {
		                	detailFilters.add((MIRCondition) feature);
		                } else if (nativeType.equals("SummaryFilter")) {
		                	summaryFilters.add((MIRCondition) feature);
		                }
		    		}
                }
    		} else {
                // Non-filter features always become data items, calculated or not.
                ReportDataItem reportDataItem = util.getBiFactory().createReportDataItem();
                util.processNewObject(feature, reportDataItem, true);
                // Sequence is the MIR position.
                reportDataItem.setSequence(new Integer(feature.getPosition()));

                // create an expression if there is an operation on the feature map
            	MIRFeatureMap featureMap = feature.getDestinationOfFeatureMap();
            	if (featureMap != null) {
            		String operation = featureMap.getOperation();
            		
            		if (operation != null && operation.length() > 0) {
            			reportDataItem.setValueExpression(operation);
            		}
            	}
                
                // Each item is owned by the data set.
                reportDataItem.setOf_ReportDataSet(reportDataSet);
    		}
    	}

    	// export prompts for detail filters
    	int conditionPos = 0;
    	// Each condition is renamed in the MIR model before export, so the data item takes that
    	// name. The first detail filter is named "-=!=- Detail Filter 1 -=!=-" and gets sequence
    	// 0.
    	for (MIRCondition condition : detailFilters) {
    		// format condition expression as a prompt display text
    		condition.setName(String.format("%s %s %d %s", CONDITION_SEPARATOR, DETAIL_FILTER, conditionPos + 1, CONDITION_SEPARATOR));
    		// The counter is 0-based for sequences while names count from 1.
    		createQueryCondition(condition, reportDataSet, conditionPos++, "DETAIL_FILTER");
    	}
    	
    	// export prompts for summary filters
    	conditionPos = 0;
    	// Summary filter numbering restarts at 0, independent of detail filters.
    	for (MIRCondition condition : summaryFilters) {
    		// format expression as a prompt display text
    		condition.setName(String.format("%s %s %d %s", CONDITION_SEPARATOR, SUMMARY_FILTER, conditionPos + 1, CONDITION_SEPARATOR));
    		createQueryCondition(condition, reportDataSet, conditionPos++, "SUMMARY_FILTER");
    	}

    	return reportDataSet;
    }
    
    /**
     * Exports one filter condition as a data item of the data set, with the given sequence and
     * subtype and the condition's map operation as value expression.
     */
    private ReportDataItem createQueryCondition(MIRCondition condition, ReportDataSet reportDataSet, int position, String subtype) {
        ReportDataItem reportDataItem = util.getBiFactory().createReportDataItem();
        util.processNewObject(condition, reportDataItem, true);
        // The position comes from the caller's counter, not the MIR position.
        reportDataItem.setSequence(position);
        reportDataItem.setSubtype(subtype);

        // create an expression if there is an operation on the feature map
    	MIRFeatureMap featureMap = condition.getDestinationOfFeatureMap();
    	// A condition without an incoming map or operation gets no value expression.
    	if (featureMap != null) {
    		String operation = featureMap.getOperation();
    		
    		if (operation != null && operation.length() > 0) {
    			reportDataItem.setValueExpression(operation);
    		}
    	}
        
        reportDataItem.setOf_ReportDataSet(reportDataSet);
        
        return reportDataItem;
    }
	
	// #endregion ===========================================================

	
	// #region ===== Code for ReportGroup and ReportField ===================
	
	@ExportMap({
			// Exports a report item and, for non-field items, its whole subtree. Fields (123)
			// become ReportFields queued for links, and every other item becomes a ReportGroup
			// whose children are attached to it. The caller attaches the returned top object.
			@ClassMap(mirClass=MIRReportField.class, toolClass=ReportField.class, attrs= {
					@AttrMap(mirName="position", toolName="sequence")
					}, calls="ExportUtil.processNewObject"
			),
			@ClassMap(mirClass=MIRReportAxis.class, toolClass=ReportGroup.class, attrs= {
					@AttrMap(mirName="position", toolName="sequence")
					}, calls="ExportUtil.processNewObject"
			),@ClassMap(mirClass=MIRReportBlock.class, toolClass=ReportGroup.class, attrs= {
					@AttrMap(mirName="position", toolName="sequence")
					}, calls="ExportUtil.processNewObject"
			),@ClassMap(mirClass=MIRReportPage.class, toolClass=ReportGroup.class, attrs= {
					@AttrMap(mirName="position", toolName="sequence")
					}, calls="ExportUtil.processNewObject"
			),@ClassMap(mirClass=MIRReportPageBody.class, toolClass=ReportGroup.class, attrs= {
					@AttrMap(mirName="position", toolName="sequence")
					}, calls="ExportUtil.processNewObject"
			),@ClassMap(mirClass=MIRReportPageHeader.class, toolClass=ReportGroup.class, attrs= {
					@AttrMap(mirName="position", toolName="sequence")
					}, calls="ExportUtil.processNewObject"
			),@ClassMap(mirClass=MIRReportPageFooter.class, toolClass=ReportGroup.class, attrs= {
					@AttrMap(mirName="position", toolName="sequence")
					}, calls="ExportUtil.processNewObject"
			),@ClassMap(mirClass=MIRReportRectangle.class, toolClass=ReportGroup.class, attrs= {
					@AttrMap(mirName="position", toolName="sequence")
					}, calls="ExportUtil.processNewObject"
			),@ClassMap(mirClass=MIRReportText.class, toolClass=ReportGroup.class, attrs= {
					@AttrMap(mirName="position", toolName="sequence")
					}, calls="ExportUtil.processNewObject"
			)
	})
	private ReportObject createReportObject(MIRReportItem pMirReportItem){
		// Either a field or a group, never null.
		ReportObject retReportObject = null;

		// fields become a ReportField, all other items a ReportGroup
		if (pMirReportItem.isInstanceOf((short) 123)){
			// Named by display name and queued for field links.
			ReportField wReportField = util.getBiFactory().createReportField();
			util.processNewObject(pMirReportItem, wReportField, util.getDisplayName(pMirReportItem));
			postProcessObjects.add(pMirReportItem);
			retReportObject = wReportField;

			// The MIR position is kept as sequence.
			wReportField.setSequence(new Integer(pMirReportItem.getPosition()));
		}
		else{
			// Every non-field item becomes a group.
			ReportGroup wReportGroup = util.getBiFactory().createReportGroup();
			util.processNewObject(pMirReportItem, wReportGroup, util.getDisplayName(pMirReportItem));
			retReportObject = wReportGroup;

			wReportGroup.setSequence(new Integer(pMirReportItem.getPosition()));

			// set the group type
			switch (pMirReportItem.getElementType()){
			case 121:
				// Element types 121 to 133 select the group type as listed; any other element type
				// leaves it unset.
				wReportGroup.setGroupType(ASCLModel.ASCLBI.GroupTypeEnum.CHART_LITERAL);
				break;
			case 125:
				wReportGroup.setGroupType(ASCLModel.ASCLBI.GroupTypeEnum.LIST_LITERAL);
				break;
			case 126:
				wReportGroup.setGroupType(ASCLModel.ASCLBI.GroupTypeEnum.MATRIX_LITERAL);
				break;
			case 127:
				wReportGroup.setGroupType(ASCLModel.ASCLBI.GroupTypeEnum.PAGE_LITERAL);
				break;
			case 128:
				wReportGroup.setGroupType(ASCLModel.ASCLBI.GroupTypeEnum.PAGEBODY_LITERAL);
				break;
			case 129:
				wReportGroup.setGroupType(ASCLModel.ASCLBI.GroupTypeEnum.PAGEFOOTER_LITERAL);
				break;
			case 130:
				wReportGroup.setGroupType(ASCLModel.ASCLBI.GroupTypeEnum.PAGEHEADER_LITERAL);
				break;
			case 131:
				wReportGroup.setGroupType(ASCLModel.ASCLBI.GroupTypeEnum.RECTANGLE_LITERAL);
				break;
			case 132:
				wReportGroup.setGroupType(ASCLModel.ASCLBI.GroupTypeEnum.TABLE_LITERAL);
				break;
			case 133:
				wReportGroup.setGroupType(ASCLModel.ASCLBI.GroupTypeEnum.TEXT_LITERAL);
				break;
			}

			// and now create all the children of this one
			Iterator<?> wIter = pMirReportItem.getChildReportItemIterator();
			// Children are built depth first and attached to this group, fields and groups alike.
			while(wIter.hasNext()){
				MIRReportItem wMirChildReportItem = (MIRReportItem)wIter.next();
				ReportObject wChildReportObject = createReportObject(wMirChildReportItem);
				if (wChildReportObject instanceof ReportGroup){
					((ReportGroup)wChildReportObject).setOf_ReportGroup(wReportGroup);
				}
				else if (wChildReportObject instanceof ReportField){
					((ReportField)wChildReportObject).setOf_ReportGroup(wReportGroup);
				}
			}
		}
		// The caller links a top-level group to the report definition.
		return retReportObject;
	}
	
	// #endregion ===== Code for ReportGroup and ReportField ===============

	// #region ===== Code for OLAP Models ==================================

	@ExportMap({
			// Exports a dimension as an OLAPCollection with filters from its conditions and
			// members from its attributes and measures. When levels are exported it also gets
			// levels and hierarchies, and descriptive attributes are linked to their base members.
			// A stitched dimension yields null.
			@ClassMap(mirClass=MIRDimension.class, toolClass=OLAPCollection.class, attrs= {
					@AttrMap(mirName="type", toolName="collectionType")
					}, calls="ExportUtil.processNewObject"
			),
			@ClassMap(mirClass=MIRCondition.class, toolClass=OLAPFilter.class, attrs= {
					}, calls="ExportUtil.processNewObject"
			),
			@ClassMap(mirClass=MIRFeatureMap.class, toolClass=OLAPFilter.class, attrs= {
					@AttrMap(mirName="operation", toolName="filterExpression")
			}),
			@ClassMap(mirClass=MIRDimensionAttribute.class, toolClass=OLAPMember.class, attrs= {
					@AttrMap(mirName="nativeId", toolName="namespace"),
					@AttrMap(mirName="position", toolName="sequence"),
					@AttrMap(mirName="hide", toolName="isExcluded"),
					@AttrMap(mirName="sort", toolName="isSorted")
					}, calls="ExportUtil.processNewObject"
			),
			@ClassMap(mirClass=MIRMeasure.class, toolClass=OLAPMember.class, attrs= {
					@AttrMap(mirName="nativeId", toolName="namespace"),
					@AttrMap(mirName="position", toolName="sequence"),
					@AttrMap(mirName="hide", toolName="isExcluded"),
					@AttrMap(mirName="sort", toolName="isSorted"),
					@AttrMap(mirName="defaultAggregation", toolName="defaultAggregation")
					}, calls="ExportUtil.processNewObject"
			),
			@ClassMap(mirClass=MIRFeatureMap.class, toolClass=OLAPMember.class, attrs= {
					@AttrMap(mirName="operation", toolName="sourceExpression, isComputed")
			}),
			@ClassMap(mirClass=MIRDerivedType.class, toolClass=OLAPMember.class, attrs= {
					@AttrMap(mirName="dataType", toolName="dataType"),
					@AttrMap(mirName="length", toolName="length"),
					@AttrMap(mirName="scale", toolName="scale")
			})
	})

	private OLAPCollection createOlapCollection(MIRDimension pMirDimension){
		// Null is returned for a stitched dimension.
		OLAPCollection retOLAPCollection = null;
		
		// The stitched counterpart is exported from its own model instead.
		if (checkIfStitchedDestination(pMirDimension)){
			return retOLAPCollection;
		}
		
		
		retOLAPCollection = util.getBiFactory().createOLAPCollection();
		// Registered and queued for dimension links.
		util.processNewObject(pMirDimension, retOLAPCollection, true);
		postProcessObjects.add(pMirDimension);

		// dimension type
		switch (pMirDimension.getType()){
		case 0: 
			// Type 0 gives FACT, 1 gives TIME; 2 and any other value give REGULAR.
			retOLAPCollection.setCollectionType(ASCLModel.ASCLBI.CollectionTypeEnum.FACT_LITERAL);
			break;
		case 1: 
			retOLAPCollection.setCollectionType(ASCLModel.ASCLBI.CollectionTypeEnum.TIME_LITERAL);
			break;
		case 2:
			retOLAPCollection.setCollectionType(ASCLModel.ASCLBI.CollectionTypeEnum.REGULAR_LITERAL);
			break;
		default: 
			retOLAPCollection.setCollectionType(ASCLModel.ASCLBI.CollectionTypeEnum.REGULAR_LITERAL);
			break;
		}

		// now, check if there is a where clause for the dimension
		MIRClassifierMap wClassifierMap = pMirDimension.getDestinationOfClassifierMap();
		// The incoming classifier map operation, when non-empty, becomes the query expression.
		if (wClassifierMap != null  &&  wClassifierMap.getOperation() != null && wClassifierMap.getOperation().length() > 0){
			retOLAPCollection.setQueryExpression(wClassifierMap.getOperation());
		}
		
		// and all the features
		Iterator<?> wIter = pMirDimension.getFeatureIterator();
		// Every feature is queued for links, including conditions that produce no filter.
		while (wIter.hasNext()){
			MIRFeature wMirFeature = (MIRFeature)wIter.next();
			postProcessObjects.add(wMirFeature);
			
			// conditions become filters
			if (wMirFeature.isInstanceOf((short) 84)){
				// A condition is skipped when its map's first source is itself a condition (84)
				// whose native id equals the map's operation; only where-clauses on columns
				// remain.
				boolean doExportFeature = true;
				MIRFeatureMap wFMap = wMirFeature.getDestinationOfFeatureMap();
				if (wFMap != null) {
					MIRFeature wSourceFeature = wFMap.getSourceFeature(null);
					if (wSourceFeature != null) {
						if (wSourceFeature.isInstanceOf((short) 84)							// external condition feature-maps
								&&  wSourceFeature.getNativeId().equals(wFMap.getOperation()))	// -> ignore these, i.e. only export where-clause on column
							doExportFeature = false;
					}
				}
				
				if (doExportFeature) {
					// Starts empty, so a condition without a map produces no filter.
					String wQueryExpression = "";
					if (wFMap != null) wQueryExpression = wFMap.getOperation();
					
					// Only non-empty expressions become filters.
					if (wQueryExpression != null && !wQueryExpression.isEmpty()) {
						// conditions 
						OLAPFilter wOLAPFilter = util.getBiFactory().createOLAPFilter();
						util.processNewObject(wMirFeature, wOLAPFilter, true);
						wOLAPFilter.setFilterExpression(wQueryExpression);
						// The filter is both owned by and used by the collection.
						wOLAPFilter.setOf_OLAPCollection(retOLAPCollection);
						wOLAPFilter.getUsedBy_OLAPCollection().add(retOLAPCollection);
					}
				}
			}
			else{
				// attributes and measures
				OLAPMember wOLAPMember = util.getBiFactory().createOLAPMember();
				// Registered and named from the feature.
				util.processNewObject(wMirFeature, wOLAPMember, true);
				// The MIR position is kept as sequence.
				wOLAPMember.setSequence(new Integer(wMirFeature.getPosition()));

				// Length and scale come from the feature's type when it has one.
				if (wMirFeature.getType() != null) {
					wOLAPMember.setLength(wMirFeature.getType().getLength());
					wOLAPMember.setScale(wMirFeature.getType().getScale());
				}

				// initialize as regular member by default
				wOLAPMember.setMemberType(ASCLModel.ASCLBI.MemberTypeEnum.REGULAR_LITERAL);

				// and specificaly for attributes
				if (wMirFeature.isInstanceOf((short) 88)){
					// Attributes carry hide and sort flags as excluded and sorted.
					wOLAPMember.setIsExcluded(((MIRDimensionAttribute)wMirFeature).getHide());
					wOLAPMember.setIsSorted(((MIRDimensionAttribute)wMirFeature).getSort());
				}
				
				else if (wMirFeature.isInstanceOf((short) 97)){
					// measure-specific properties
					wOLAPMember.setMemberType(ASCLModel.ASCLBI.MemberTypeEnum.MEASURE_LITERAL);
					// Measures carry the same flags plus a default aggregation name.
					wOLAPMember.setIsExcluded(((MIRMeasure)wMirFeature).getHide());
					wOLAPMember.setIsSorted(((MIRMeasure)wMirFeature).getSort());
					// The aggregation operator is turned into text by MIRAggregationOperatorType.
					wOLAPMember.setDefaultAggregation(MIRAggregationOperatorType.toString(((MIRMeasure)wMirFeature).getDefaultAggregation()));

					// also create an aggregation
					OLAPAggregation wOLAPAggregation = util.getBiFactory().createOLAPAggregation();
					// The aggregation has no MIR source, so its id is assigned directly; name and
					// rule are both the default aggregation text.
					util.assignId(wOLAPAggregation);
					wOLAPAggregation.setName(wOLAPMember.getDefaultAggregation());
					wOLAPAggregation.setAggregationRule(wOLAPMember.getDefaultAggregation());

					wOLAPMember.getHas_OLAPAggregation().add(wOLAPAggregation);
				}

				// in any case
				// see of there is a feature-map with sourcexpanssion
				MIRFeatureMap wFeatureMap = wMirFeature.getDestinationOfFeatureMap();
				// The source expression is the map's operation plus any where clause: "SUM(x)"
				// with clause "y>0" gives "SUM(x) WHERE y>0", and an empty operation with the same
				// clause gives "y>0".
				if (wFeatureMap != null){
					// ok, we have something...
					// we may have create a source expression with a where clause in a property value
					String wSourceExpression = wFeatureMap.getOperation();
					
					// where clause ? 
					MIRPropertyValue wPropertyValue = wFeatureMap.getPropertyValue("WhereClause");
					if (wPropertyValue != null && wPropertyValue.getValue() != null && wPropertyValue.getValue().length() > 0) {
						if (wSourceExpression != null && wSourceExpression.length() > 0){
							wSourceExpression = wSourceExpression + " WHERE ";
						}
						else{
							wSourceExpression = "";
						}
						wSourceExpression = wSourceExpression + wPropertyValue.getValue();
					}
						
						// ok, now set the source expression
					if (wSourceExpression != null && wSourceExpression.length() > 0){
						wOLAPMember.setSourceExpression(wSourceExpression);
						wOLAPMember.setIsComputed(true);
					}
				}

				// Member type is set again after the expression logic, MEASURE for measures and
				// REGULAR otherwise.
				if (wMirFeature.isInstanceOf((short) 97)){
					wOLAPMember.setMemberType(ASCLModel.ASCLBI.MemberTypeEnum.MEASURE_LITERAL);
				}
				else{
					wOLAPMember.setMemberType(ASCLModel.ASCLBI.MemberTypeEnum.REGULAR_LITERAL);
				}
				
				// derive the type
				MIRType wType = wMirFeature.getType();
				// The MIR data type text is copied when a type exists.
				if (wType != null){
					wOLAPMember.setDataType(wType.getDataType());
				}

				// connect
				wOLAPMember.setOf_OLAPCollection(retOLAPCollection);

			}
		}

		
		// then, the hierarchies/levels
		if (doExportLevels == true){
			// Levels come before hierarchies so createOlapHierarchyMember finds each level through
			// getMdsObject.
			wIter = pMirDimension.getLevelIterator();
			while(wIter.hasNext()){
				MIRLevel wMirLevel = (MIRLevel)wIter.next();
				OLAPLevel wOlapLevel = createOlapLevel(wMirLevel);
				// Each level is owned by this collection.
				wOlapLevel.setOf_OLAPCollection(retOLAPCollection);
			}

			// now the hierarchies
			wIter = pMirDimension.getHierarchyIterator();
			// Each hierarchy is owned by this collection.
			while(wIter.hasNext()){
				MIRHierarchy wMirHierarchy = (MIRHierarchy)wIter.next();
				OLAPHierarchy wOlapHierarchy = createOlapHierarchy(wMirHierarchy);
				wOlapHierarchy.setOf_OLAPCollection(retOLAPCollection);
				
				// if this hierarchy is the default for a dimension
				// we can mark the same hierarchy directly as the default hierarchy for the OLAPCollection
				if (wMirHierarchy.getDefaultOfDimension() != null){
					// A hierarchy that is some dimension's default is marked as this collection's
					// default.
					wOlapHierarchy.setIsDefaultFor_OLAPCollection(retOLAPCollection);
				}
			}
		}
		

		// and finally, set isa/detail associations
		wIter = pMirDimension.getFeatureIterator();
		// This third pass runs after every member exists, so both ends of each detail link can be
		// looked up.
		while(wIter.hasNext()){
			MIRFeature wMirFeature = (MIRFeature)wIter.next();
			if (wMirFeature.isInstanceOf((short) 88)){
				MIRDimensionAttribute wMirDimensionAttribute = (MIRDimensionAttribute)wMirFeature;
				// The base attribute's member was created in the member loop above.
				OLAPMember wOLAPMemberBaseAttribute = (OLAPMember) util.getMdsObject(wMirDimensionAttribute);

				// walk down descriptive attributes 
				Iterator<?> wChildIter = wMirDimensionAttribute.getDescriptiveDimensionAttributeIterator();
				while(wChildIter.hasNext()){
					MIRDimensionAttribute wMirChildDimensionAttribute = (MIRDimensionAttribute)wChildIter.next();
					OLAPMember wOLAPMemberChildAttribute = (OLAPMember) util.getMdsObject(wMirChildDimensionAttribute);

					// A descriptive attribute with no exported member is skipped.
					if (wOLAPMemberChildAttribute != null){
						wOLAPMemberChildAttribute.setDetailOf_OLAPMember(wOLAPMemberBaseAttribute);
					}

				}
				
			}
		}
		
		return retOLAPCollection;
	}

	
	/**
	 * Exports a data set as a regular OLAPCollection, with filters from its conditions and members
	 * from its other features. Unlike the dimension version there are no measures, levels,
	 * hierarchies or detail links. A stitched data set yields null.
	 */
	private OLAPCollection createOlapCollection(MIRDataSet pMirDataSet){
		// Null is returned for a stitched data set.
		OLAPCollection retOLAPCollection = null;
		
		// The stitched counterpart is exported from its own model.
		if (checkIfStitchedDestination(pMirDataSet)){
			return retOLAPCollection;
		}

		
		retOLAPCollection = util.getBiFactory().createOLAPCollection();
		// Registered and queued for data set links.
		util.processNewObject(pMirDataSet, retOLAPCollection, true);
		postProcessObjects.add(pMirDataSet);
		

		// dataset is always a regular collection
		retOLAPCollection.setCollectionType(ASCLModel.ASCLBI.CollectionTypeEnum.REGULAR_LITERAL);


		// now, check if there is a where clause for the dataset
		MIRClassifierMap wClassifierMap = pMirDataSet.getDestinationOfClassifierMap();
		// The incoming classifier map operation, when non-empty, becomes the query expression.
		if (wClassifierMap != null && wClassifierMap.getOperation() != null && wClassifierMap.getOperation().length() > 0){
			retOLAPCollection.setQueryExpression(wClassifierMap.getOperation());
		}
		
		// and all the features
		Iterator<?> wIter = pMirDataSet.getFeatureIterator();
		// Every feature is queued for links.
		while (wIter.hasNext()){
			MIRFeature wMirFeature = (MIRFeature)wIter.next();
			postProcessObjects.add(wMirFeature);

			// conditions become filters
			if (wMirFeature.isInstanceOf((short) 84)){
				// The same skip rule as for dimensions: a condition fed by another condition whose
				// native id equals the operation is not exported.
				boolean doExportFeature = true;
				MIRFeatureMap wFMap = wMirFeature.getDestinationOfFeatureMap();
				if (wFMap != null) {
					MIRFeature wSourceFeature = wFMap.getSourceFeature(null);
					if (wSourceFeature != null) {
						if (wSourceFeature.isInstanceOf((short) 84)							// external condition feature-maps
								&&  wSourceFeature.getNativeId().equals(wFMap.getOperation()))	// -> ignore these, i.e. only export where-clause on column
							doExportFeature = false;
					}
				}
				
				if (doExportFeature) {
					// Starts empty, so conditions without a map yield no filter.
					String wQueryExpression = "";
					if (wFMap != null) wQueryExpression = wFMap.getOperation();
					
					if (wQueryExpression != null && !wQueryExpression.isEmpty()) {
						// conditions 
						OLAPFilter wOLAPFilter = util.getBiFactory().createOLAPFilter();
						// Each filter is registered, owned by and used by the collection.
						util.processNewObject(wMirFeature, wOLAPFilter, true);
						wOLAPFilter.setFilterExpression(wQueryExpression);
						wOLAPFilter.setOf_OLAPCollection(retOLAPCollection);
						wOLAPFilter.getUsedBy_OLAPCollection().add(retOLAPCollection);
					}
				}
			}
			else{
				// attributes and measures
				OLAPMember wOLAPMember = util.getBiFactory().createOLAPMember();
				// Every non-condition feature becomes a member named after it.
				util.processNewObject(wMirFeature, wOLAPMember, true);
				// The MIR position is kept as sequence.
				wOLAPMember.setSequence(new Integer(wMirFeature.getPosition()));

				// Length and scale come from the feature's type when present.
				if (wMirFeature.getType() != null) {
					wOLAPMember.setLength(wMirFeature.getType().getLength());
					wOLAPMember.setScale(wMirFeature.getType().getScale());
				}

				// initialize as regular member by default
				wOLAPMember.setMemberType(ASCLModel.ASCLBI.MemberTypeEnum.REGULAR_LITERAL);

				// in any case
				// see of there is a feature-map with sourcexpanssion
				MIRFeatureMap wFeatureMap = wMirFeature.getDestinationOfFeatureMap();
				if (wFeatureMap != null){
					// ok, we have something...
					// we may have create a source expression with a where clause in a property value
					String wSourceExpression = wFeatureMap.getOperation();
					
					// where clause ? 
					MIRPropertyValue wPropertyValue = wFeatureMap.getPropertyValue("WhereClause");
					// Where-clause handling matches the dimension version: "f" with clause "c"
					// gives "f WHERE c".
					if (wPropertyValue != null && wPropertyValue.getValue() != null && wPropertyValue.getValue().length() > 0) {
						if (wSourceExpression != null && wSourceExpression.length() > 0){
							wSourceExpression = wSourceExpression + " WHERE ";
						}
						else{
							wSourceExpression = "";
						}
						wSourceExpression = wSourceExpression + wPropertyValue.getValue();
					}
						
						// ok, now set the source expression
					if (wSourceExpression != null && wSourceExpression.length() > 0){
						wOLAPMember.setSourceExpression(wSourceExpression);
						wOLAPMember.setIsComputed(true);
					}
				}

				// Data set members are always regular.
				wOLAPMember.setMemberType(ASCLModel.ASCLBI.MemberTypeEnum.REGULAR_LITERAL);
				
				// derive the type
				MIRType wType = wMirFeature.getType();
				// The MIR data type text is copied when a type exists.
				if (wType != null){
					wOLAPMember.setDataType(wType.getDataType());
				}

				// connect
				wOLAPMember.setOf_OLAPCollection(retOLAPCollection);
			}
		}
		
		return retOLAPCollection;
	}


	/**
	 * Exports a level with its level attributes as level elements. Each element is linked to the
	 * member of its dimension attribute and, when it is a level key, to the level as key. Depth
	 * and name come from the level's single hierarchy association, if it has exactly one.
	 */
	@ExportMap({
			@ClassMap(mirClass=MIRLevel.class, toolClass=OLAPLevel.class, attrs= {
					}, calls="ExportUtil.processNewObject"
			),
			@ClassMap(mirClass=MIRHierarchyLevelAssociation.class, toolClass=OLAPLevel.class, attrs= {
					@AttrMap(mirName="position", toolName="depth")
			}),
			@ClassMap(mirClass=MIRLevelAttribute.class, toolClass=OLAPLevelElement.class, attrs= {
					@AttrMap(mirName="name", toolName="name"),
					@AttrMap(mirName="position", toolName="sequence")
			}),
			@ClassMap(mirClass=MIRLevel.class, toolClass=OLAPLevelElement.class, attrs= {
					@AttrMap(mirName="nativeId", toolName="namespace")
			})
	})
	private OLAPLevel createOlapLevel(MIRLevel pMirLevel){
		// Registered so hierarchy members can find the level.
		OLAPLevel wOlapLevel = util.getBiFactory().createOLAPLevel();
		util.processNewObject(pMirLevel, wOlapLevel, true);

		// get level depth from the hierarchyLevelAssociation
		if (pMirLevel.getHierarchyLevelAssociationCount() == 1){
			// With exactly one hierarchy association, its non-empty name replaces the level name
			// and its position becomes the depth.
			MIRHierarchyLevelAssociation wMirHierarchyLevelAssociation = (MIRHierarchyLevelAssociation) pMirLevel.getHierarchyLevelAssociationIterator().next();
			
			String wName = wMirHierarchyLevelAssociation.getName();
			if (wName != null && wName.length() > 0){
				wOlapLevel.setName(wName);
			}

			wOlapLevel.setLevelDepth((int)wMirHierarchyLevelAssociation.getPosition());
		}

		// and its attributes (= level elements)
		Iterator<?>	wIter = pMirLevel.getFeatureIterator();
		// Every feature of a level is treated as a level attribute.
		while(wIter.hasNext()){
			MIRLevelAttribute wMirLevelAttribute = (MIRLevelAttribute)wIter.next();

			OLAPLevelElement wOlapLevelElement = util.getBiFactory().createOLAPLevelElement();
			util.processNewObject(wMirLevelAttribute, wOlapLevelElement, true);
			// The MIR position is kept as sequence.
			wOlapLevelElement.setSequence(new Integer(wMirLevelAttribute.getPosition()));

			wOlapLevelElement.setOf_OLAPLevel(wOlapLevel);
			
			// The member must already exist; createOlapCollection builds members before levels, so
			// the lookup succeeds for attributes of the same dimension.
			MIRDimensionAttribute wMirDimensionAttribute = wMirLevelAttribute.getDimensionAttribute();
			if (wMirDimensionAttribute != null) {
				wOlapLevelElement.setIsa_OLAPMember( (OLAPMember) util.getMdsObject(wMirDimensionAttribute) );
			}

			// Attributes that are level keys mark their element as the level's key element.
			if (wMirLevelAttribute.getLevelKey() != null){
				wOlapLevelElement.setIsKey_OLAPLevel(wOlapLevel);
			}
		}

		return wOlapLevel;
	}

	//
	// Drill Up-Down
	//
	@ExportMap(
		@ClassMap(
			mirClass = { MIRHierarchy.class },
			toolClass = {OLAPHierarchy.class},
			attrs = {},
			calls={"ExportUtil.processNewObject"}
		)
	)
	private OLAPHierarchy createOlapHierarchy(final MIRHierarchy sourceHi) {

		// Registered under the MIR hierarchy.
		OLAPHierarchy targetHi = this.util.getBiFactory().createOLAPHierarchy();
		this.util.processNewObject(sourceHi, targetHi, true);

		// process HierarchyLevelAssociations
		MIRHierarchyLevelAssociation sourceHla;

		// Each hierarchy level association becomes a hierarchy member, queued for links.
		Iterator<?> hiLevelAssocsIter = sourceHi.getHierarchyLevelAssociationIterator();
		while (hiLevelAssocsIter.hasNext()) {
			sourceHla = (MIRHierarchyLevelAssociation) hiLevelAssocsIter.next();
			postProcessObjects.add(sourceHla);
			
			OLAPHierarchyMember associatedHm = this.createOlapHierarchyMember(sourceHla);

			associatedHm.setOf_OLAPHierarchy(targetHi);
			
			// If the hierarchy names no top association, the first association in position order
			// is marked top. With positions 2, 0 and 1, only the one at 0 is marked.
			if (sourceHi.getTopHierarchyLevelAssociation() == null) {
				Iterator<MIRHierarchyLevelAssociation> sortedHlaIterator = sourceHi.getHierarchyLevelAssociationByPosition().iterator();
				if (sortedHlaIterator.hasNext()) {
					MIRHierarchyLevelAssociation topHla = sortedHlaIterator.next();
					if (sourceHla == topHla)
						associatedHm.setIsTopOf_OLAPHierarchy(targetHi);
				}
			}
			else {
				// Otherwise each association flagged as top of a hierarchy marks its member as
				// top.
				if (sourceHla.getTopOfHierarchy() != null) {
					associatedHm.setIsTopOf_OLAPHierarchy(targetHi);
				}
			}			
		}

		// The caller attaches the hierarchy to its collection.
		return targetHi;
	}

	//
	// Drill Up-Down
	//
	@ExportMap(
		@ClassMap(
			mirClass = { MIRHierarchyLevelAssociation.class },
			toolClass = {OLAPHierarchyMember.class},
			attrs = { @AttrMap (mirName="position", toolName="sequence") },
			calls={"ExportUtil.processNewObject"}
		)
	)
	private OLAPHierarchyMember createOlapHierarchyMember(final MIRHierarchyLevelAssociation sourceHla) {

		// Named by display name; the position, truncated to int, becomes the sequence.
		OLAPHierarchyMember targetHm = this.util.getBiFactory().createOLAPHierarchyMember();
		this.util.processNewObject(sourceHla, targetHm, this.util.getDisplayName(sourceHla));
		targetHm.setSequence(new Integer( (int) (sourceHla.getPosition())));

		MIRLevel sourceLevel = sourceHla.getLevel();

		// The level must already be exported, because the lookup passes whatever getMdsObject
		// returns, including null.
		if (sourceLevel != null) {
			targetHm.setIsa_OLAPLevel((OLAPLevel) this.util.getMdsObject(sourceLevel));
		}

		MIRLevelAssociation sourceLa;
		// Each level association of this member becomes a hierarchy association owned by the
		// member.
		Iterator<?> levelAssocsIter = sourceHla.getLevelAssociationIterator();
		while (levelAssocsIter.hasNext()) {
			sourceLa = (MIRLevelAssociation) levelAssocsIter.next();

			OLAPHierarchyAssociation associatedHa = this.createOlapHierarchyAssociation(sourceLa);
			associatedHa.setOf_OLAPHierarchyMember(targetHm);
		}
		return targetHm;
	}

	
	//
	// Drill Rules
	//
	@ExportMap(
		@ClassMap(
			mirClass = { MIRDrillPathLevelAssociation.class },
			toolClass = {OLAPHierarchyMember.class},
			attrs = { @AttrMap (mirName="position", toolName="sequence") },
			calls= {"ExportUtil.processNewObject"}
		)
	)
	private OLAPHierarchyMember createOlapHierarchyMember(final MIRDrillPathLevelAssociation sourceHla) {
		// Used for drill path levels; named by display name with the position as sequence.
		OLAPHierarchyMember targetHm = this.util.getBiFactory().createOLAPHierarchyMember();
		this.util.processNewObject(sourceHla, targetHm, this.util.getDisplayName(sourceHla));
		targetHm.setSequence(new Integer( (int) (sourceHla.getPosition())));

		// Queued for drill path level links.
		this.postProcessObjects.add(sourceHla);
		
		return targetHm;
	}

	//
	// Drill Rules
	//
	@ExportMap(
		@ClassMap(
			mirClass = { MIRLevelAssociation.class },
			toolClass = {OLAPHierarchyAssociation.class},
			attrs = {},
			calls= {"ExportUtil.processNewObject"}
		)
	)
	private OLAPHierarchyAssociation createOlapHierarchyAssociation(final MIRLevelAssociation sourceLa) {
		// Named by display name and queued for level association links.
		OLAPHierarchyAssociation targetHa = this.util.getBiFactory().createOLAPHierarchyAssociation();
		this.util.processNewObject(sourceLa, targetHa, this.util.getDisplayName(sourceLa));

		this.postProcessObjects.add(sourceLa);
		return targetHa;
	}

	/*
	 * Scans through several possible indicators to determine if a type is supposed to
	 * be signed and returns true or false respectively or possibly null if unclear.  
	 */
	private Boolean isSigned(MIRType sourceType) {
		
		// Stays null, meaning unknown, for any data type outside the listed numeric ones.
		Boolean isSigned = null;
		
		// Only these numeric SQL data types are examined; they start out signed.
		if (("SQL_INTEGER".equals(sourceType.getDataType())) || 
				("SQL_NUMERIC".equals(sourceType.getDataType())) ||
				("SQL_DOUBLE".equals(sourceType.getDataType())) ||
				("SQL_REAL".equals(sourceType.getDataType())) ||
				("SQL_SMALLINT".equals(sourceType.getDataType())) ||
				("SQL_TINYINT".equals(sourceType.getDataType())) ||
				("AUTOINCREMENT".equals(sourceType.getDataType())) ||
				("SQL_BIGINT".equals(sourceType.getDataType())) ||
				("SQL_DECIMAL".equals(sourceType.getDataType())) ||
				("SQL_FLOAT".equals(sourceType.getDataType()))) {
			isSigned = true;

			// Names starting with an unsigned prefix in any case, such as "UNSIGNED INT" or
			// "uint32", make the type unsigned.
			String comparisonName = sourceType.getName().toLowerCase();
			// see if we can glean more information from the name
			if ((comparisonName.startsWith("unsigned")) ||
				(comparisonName.startsWith("uint")) ||
				(comparisonName.startsWith("uchar")) ||
				(comparisonName.startsWith("ulong")) ||
				(comparisonName.startsWith("ushort"))) {
				isSigned = false;
			}// if
			else {
				// 5: derived type
				if (sourceType.isInstanceOf((short) 5)) {
					// A derived type without such a name takes its parent's answer, or signed when
					// the parent's answer is unknown.
					MIRDerivedType derivedType = (MIRDerivedType) sourceType;
					MIRConcreteType derivedFrom = derivedType.getDerivedFromConcreteType();
					
					if (null != derivedFrom) {
						// The parent is examined by the same rules, so an unsigned-named parent
						// makes the derived type unsigned.
						Boolean parentSigned = this.isSigned(derivedFrom);
						if (null == parentSigned) {
							isSigned = true;
						}
						else { // visible for clarity
							isSigned = parentSigned;
						}
					}// if
				}// if
			}// else			
		}// if
		
		// Callers store the result as the isSigned attribute.
		return isSigned;
	}// isSigned
   
   /*
    * Create a value constraint (Value List, Range or just a Rule) for a
    * given Business Rule.
    */
   private DataValues createDataValues(MIRBusinessRule sourceRule) {
      // Also the cache result: a rule already exported returns its existing DataValues.
      DataValues rule = null;
      
      // Have we done this already?
      rule = (DataValues) this.util.getMdsObject(sourceRule);
      
		if (rule != null)
			return rule;
		
		// A value list is chosen before bounds here, while createValidationConstraint(rule) checks
		// bounds first, so a rule with both becomes a list on this side and a range on the other.
		if ((sourceRule.getTypeValueCount() > 0)) {
			
			// Registered under the rule, so the cache check above works next time.
			rule = this.util.getModelFactory().createValueList();
			
			this.util.processNewObject(sourceRule, (ValueList)rule, true);
			
			MIRTypeValue sourceTValue;

			// Each type value becomes a ValueRule with its value as code, stereotype as rule type
			// and position as sequence.
			SortedSet<MIRTypeValue> allValues = sourceRule.getTypeValues();
			Iterator<MIRTypeValue> iter = allValues.iterator();

			while (iter.hasNext()) {
				sourceTValue = iter.next();
				
				ValueRule tValue = this.util.getModelFactory().createValueRule();
				this.util.processNewObject(sourceTValue, tValue, true);
				
				tValue.setRuleCode(sourceTValue.getValue());
				tValue.setRuleType(sourceTValue.getStereotype());
				tValue.setSequence(new Integer( (int) (sourceTValue.getPosition())));
				
				tValue.setOf_ValueList((ValueList) rule);
			}// while
		}// if
		else {
			// Without values, non-empty bounds give a ValueRange; otherwise the rule's value
			// becomes a single ValueRule code.
			if ((sourceRule.getUpperBound().length() > 0) || 
					(sourceRule.getLowerBound().length() > 0)) {
				rule = this.util.getModelFactory().createValueRange();
				this.util.processNewObject(sourceRule, (ValueRange)rule, true);
				
				ValueRange vr = (ValueRange) rule;
				
				vr.setMaximumValue(sourceRule.getUpperBound());
				vr.setMinimumValue(sourceRule.getLowerBound());
				
			}// if
			else {
				rule = this.util.getModelFactory().createValueRule();
				this.util.processNewObject(sourceRule, (ValueRule)rule, true);
				((ValueRule) rule).setRuleCode(sourceRule.getValue());
			}// else
		}// else
		
		// get NameQualifier from the first named model object of element type 72
		Iterator<?> itMO = sourceRule.getModelObjectIterator();
		MIRModelObject mo;
		
		// The name qualifier comes from the first object the rule applies to that has element type
		// 72 and a non-empty name; without one it stays unset.
		while (itMO.hasNext()) {
			mo = (MIRModelObject) itMO.next();
			if ((mo.getElementType() == 72) &&
					(mo.getName().length() > 0) ) {
				rule.setNameQualifier(mo.getName());
				break;
			}// if
		}// while

		// Collected per model; processLogicalModel adds them to the physical model.
		allPhysicalConstraints.add(rule);

		return rule;
   }// createDataValues(MIRBusinessRule)
   
   
   /*
    * Return true if the Business Rule has the same value list, range or
    * constant value as the Concrete Type.
    * Return false otherwise.
    * @param sourceType
    * @param sourceRule
    */
   private boolean hasDuplicateConstraints(MIRConcreteType sourceType,
			MIRBusinessRule sourceRule) {
	   // rule type 1: value list
	   if ((sourceType.getTypeValueCount() > 0) && (sourceRule.getType() == 1)) {
			// For a type with values and a list rule (type 1), both sets must have equal size and
			// every type value must appear in the rule by value. Type values A, B against rule
			// values A, A give false.
			Set<MIRTypeValue> srcTypeList = sourceType.getTypeValues();
			Set<MIRTypeValue> srcRuleList = sourceRule.getTypeValues();
			// A size difference settles it at once.
			if (srcTypeList.size() != srcRuleList.size())
				return false;
			MIRTypeValue listValue;
			Iterator<MIRTypeValue> iter = srcTypeList.iterator();
			while (iter.hasNext()) {
				listValue = iter.next();
				if (!this.hasTypeValue(srcRuleList, listValue)) {
					return false;
				}
			}// while
			// All type values were found in the rule.
			return true;
		}// if
	   // rule type 0: range
	   else if (((sourceType.getUpperBound().length() > 0)
	            || (sourceType.getLowerBound().length() > 0))
	            && (sourceRule.getType() == 0)) {
	         // For a bounded type and a range rule (type 0), both bounds must match as text.
	         if (sourceType.getUpperBound().equals(sourceRule.getUpperBound())
	               && sourceType.getLowerBound().equals(sourceRule.getLowerBound()))
	            return true;
	      } else if (sourceType.getInitialValue().length() > 0) {
	         // rule type 2: constant value
	         if (sourceRule.getType() == 2) {
	            // For a type with an initial value and a constant rule (type 2), the initial value
	            // must equal the rule's value.
	            if (sourceType.getInitialValue().equals(sourceRule.getValue()))
	               return true;
	         }
	      }// else if
	   // Any other combination is not a duplicate.
	   return false;
   }// hasDuplicateConstraints

   /**
    * Linear search comparing value text; it stops at the first match.
    */
   private boolean hasTypeValue(Set<MIRTypeValue> inRuleList,
			MIRTypeValue inTypeValue) {
		Iterator<MIRTypeValue> i = inRuleList.iterator();
		MIRTypeValue value;
		boolean result = false;
		while (i.hasNext()) {
			value = i.next();
			if (value.getValue().equals(inTypeValue.getValue())) {
				result = true;
				break;
			}
		}// while
		return result;
	}//hasTypeValue
   
   /*
    * Create a value constraint (Value List or Range) for a given Concrete Type
    * (domain). 
    */
   private DataValues createDataValues(MIRConcreteType sourceType) {
      // Have we done this already?
	   DataValues rule = typeConstraints.get(sourceType);
      // Cached per type for the current model only; processModels clears the map per model.
      if (rule != null)
         return rule;
      else {
         // Values are checked before bounds, so a type with both becomes a value list.
         if (sourceType.getTypeValueCount() > 0) {
            
            rule = this.util.getModelFactory().createValueList();
            
            // Registered under the type, but lookups use the per-model map rather than util.
            this.util.processNewObject(sourceType, (ValueList)rule, false);
            
            MIRTypeValue sourceTValue;
            SortedSet<MIRTypeValue> allValues = sourceType.getTypeValues();
            Iterator<MIRTypeValue> iter = allValues.iterator();
            
            while (iter.hasNext()) {
               sourceTValue = iter.next();
               
               // Each value becomes a ValueRule with code, rule type and sequence from the type
               // value.
               ValueRule tValue = this.util.getModelFactory().createValueRule();
               this.util.processNewObject(sourceTValue, tValue, true);
               
               tValue.setRuleCode(sourceTValue.getValue());
               tValue.setRuleType(sourceTValue.getStereotype());
               tValue.setSequence(new Integer( (int) (sourceTValue.getPosition())));
               
               tValue.setOf_ValueList((ValueList) rule);
               // no NameQualifier ??
            }// while
         }// if
         else {
            // Non-empty bounds give a range; a type with neither values nor bounds returns null.
            if ((sourceType.getUpperBound().length() > 0)
                  || (sourceType.getLowerBound().length() > 0)) {
               rule = this.util.getModelFactory().createValueRange();
               
               this.util.processNewObject(sourceType, (ValueRange)rule, false);
               
               ((ValueRange) rule).setMaximumValue(sourceType.getUpperBound());
               ((ValueRange) rule).setMinimumValue(sourceType.getLowerBound());
               // no NameQualifier ??
            }// if
         }// else
         // Only built constraints are cached and collected; a null result is recomputed on every
         // call.
         if (rule != null) {
			typeConstraints.put(sourceType, rule);
			this.allPhysicalConstraints.add(rule);
		}// if
         return rule;
      }// else
   }// createDataValues(MIRConcreteType)
   
   /**
    * Attaches a constraint to a data item once; a null constraint or target is ignored.
    */
   private void addToDataItem(DataItemBase target, DataValues dv) {
      if (dv == null)
         return;
      if (target != null) {
         EList<DataValues> validatedBy = target.getValidatedBy_DataValues();
         // The contains test keeps one constraint from appearing twice when a field and its type
         // share it.
         if (!validatedBy.contains(dv))
            validatedBy.add(dv);
      }// if
   }
   
   /*
    * Recursively process derived Attribute types, creating DataItemDef objects
    * and relating them to each other
    */
   @ExportMap({
	// Sets the MDS type on the target and, for user-defined derived types, links the target to a
	// DataItemDef chain that mirrors the type's parent types. It then attaches constraints and the
	// default value. Called with no target it builds a stand-alone DataItemDef; called with a
	// DataItemDef target it is the recursive step for a parent type.
	@ClassMap(
		mirClass = { MIRDerivedType.class },
		toolClass = {DataItemBase.class},
		attrs = @AttrMap ( mirName  = "name", toolName = "nativeType" )
	),
	@ClassMap(
		mirClass = { MIRBusinessRule.class },
		toolClass = {ValueList.class},
		attrs = {},
		calls={"ExportUtil.processNewObject"})
	,
	@ClassMap(
		mirClass = { MIRTypeValue.class },
		toolClass = {ValueRule.class},
		attrs = {  
				@AttrMap ( mirName  = "position", toolName = "sequence" ),
				@AttrMap ( mirName  = "value", toolName = "ruleCode" ),
			    @AttrMap ( mirName  = "steraotype", toolName = "ruleType" )
		},
		calls={"ExportUtil.processNewObject"}

	),
	@ClassMap(
			mirClass = { MIRBusinessRule.class },
			toolClass = {ValueRange.class},
			// no top value
			attrs = { @AttrMap ( mirName  = "upperBound", toolName = "maximumValue" ),
			@AttrMap ( mirName  = "lowerBound", toolName = "minimumValue" )},
			calls={"ExportUtil.processNewObject"}
	),
	@ClassMap(
			mirClass = { MIRBusinessRule.class },
			toolClass = {ValueRule.class},
			attrs = @AttrMap ( mirName  = "value", toolName = "ruleCode" ),
			calls={"ExportUtil.processNewObject"}
	)
   })
   private void processDataType(MIRConcreteType sourceType, MIRFeature sourceF, DataItemBase target, PhysicalModel pm)
         throws MIRException {
	   // first set the mds type data on this object
	   if (target != null) {
		   // The MDS type is set first, so every later branch sees it.
		   setMdsType(sourceType, target);
	   }// if
	   // only derived types (5) are processed further
	   if (!sourceType.isInstanceOf((short) 5))
         return;
	   
      // Only user-defined types get DataItemDefs; other derived types go straight to constraints.
      if (sourceType.getUserDefined()) {
         DataItemBase itemRef;
         
         // A null or DataField target needs the type's DataItemDef; any other target is already
         // the DataItemDef being built.
         if ((target == null) || (target instanceof DataField)) {
            // The definition is shared: every field of this type links to the same one.
            itemRef = (DataItemDef) this.util.getMdsObject(sourceType);
         
            if (itemRef == null) {
               // build the data item def
               itemRef = this.util.getModelFactory().createDataItemDef();
            
               DataItemDef tType = (DataItemDef) itemRef;
               // Registered under the type, so later fields reuse it.
               this.util.processNewObject(sourceType, tType, true);
               if (is115Version) {
            	   tType.setLogicalName(sourceType.getName());
               }
               tType.setNativeType(sourceType.getName());
               setMdsType(sourceType, itemRef);
           
           	// Without a physical model the definition is left unplaced.
           	if (pm != null) {
           		tType.setOf_PhysicalModel(pm);
           	}// if
            }// if
            if (target != null) {
               // A field is linked to the type's definition.
               target.setBasedOn_DataItemDef((DataItemDef) itemRef);
            } else {  // need to create a new DataItemDef
               // Without a target the definition itself becomes the target, so constraints and
               // default value go onto it.
               target = itemRef;
               setMdsType(sourceType, target);
            }// else
         }// if
         else { // target is a Data Item Definition
            itemRef = target;
         }// else
        
         // Now we have to handle derived types
         MIRConcreteType parentType = ((MIRDerivedType) sourceType).getDerivedFromConcreteType();
         // A user-defined derived parent gets its own definition, so field to T2 to T1 gives T2's
         // definition based on T1's definition.
         if ((parentType != null) && parentType.isInstanceOf((short) 5)
               && parentType.getUserDefined()) {
            DataItemDef parentJI = (DataItemDef) this.util.getMdsObject(parentType);
            if (parentJI == null) {
               // Build well-known type
            	
               parentJI = this.util.getModelFactory().createDataItemDef();
               util.processNewObject(parentType, parentJI, true);
               if (is115Version) {
            	   parentJI.setLogicalName(parentType.getName());
               }
               setMdsType(parentType, parentJI);
		 	    if (pm != null) {
		 	    	parentJI.setOf_PhysicalModel(pm);
		 	    }// if
               // The recursive call passes parentJI as target, so it takes the DataItemDef branch
               // and continues up the chain.
               this.processDataType(parentType, sourceF, parentJI, pm);
            } // if
            
            // Each definition is based on its parent's definition.
            itemRef.setBasedOn_DataItemDef(parentJI);
         }// if
      }// if
      
      // Type constraints apply only when the feature has no business rules of its own and is not a
      // view attribute.
      if (target != null) {
         if (((sourceF == null) || (sourceF.getAssociatedBusinessRuleCount() <= 0))
        		 && (!((Object) sourceF instanceof MIRSQLViewAttribute))) {
            // The type's own business rules win over its bounds and values.
            if (sourceType.getAssociatedBusinessRuleCount() > 0) {
               SortedSet<MIRBusinessRule> values = sourceType.getAssociatedBusinessRules();
               Iterator<MIRBusinessRule> iter = values.iterator();
               
               MIRBusinessRule rule;
               while (iter.hasNext()) {
                  rule = iter.next();
                  // chose not to create validation value
                  this.addToDataItem(target, this.createDataValues(rule));
               }// while
            }// if
            else {
               // Without rules, the type's values or bounds are used, which may yield nothing.
               this.addToDataItem(target, this.createDataValues(sourceType));
            }// else
         }// if
         // The type's initial value becomes the default; createDataCollection overwrites it
         // afterwards for structural features.
         target.setDefaultValue(sourceType.getInitialValue());
      }
   }// method:processDataType
   
   /*
    * Recursively process derived Attribute types, creating Domains and relating them to
    * each other
    */
   @ExportMap({
	// Exports a type on the logical side. User-defined types become Domains, with parent domains,
	// defaults and constraints, and the attribute is linked to its domain. Other types only copy
	// their type attributes onto the attribute and may add a constraint built from the type.
	// Returns the domain, or null for types that are not user-defined.
	@ClassMap(
		mirClass = { MIRDerivedType.class },
		toolClass = {ValidationRange.class},
		// no top value
		attrs = { @AttrMap ( mirName  = "upperBound", toolName = "maximumValue" ),
		@AttrMap ( mirName  = "lowerBound", toolName = "minimumValue" )},
		calls={"ExportUtil.processNewObject"}
	),
	@ClassMap(
			mirClass = { MIRDerivedType.class },
			toolClass = {ValidationList.class},
			attrs = {},
			calls={"ExportUtil.processNewObject"}
		),
	@ClassMap(
			mirClass = { MIRTypeValue.class },
			toolClass = {ValidationValue.class},
			attrs = { @AttrMap ( mirName  = "values", toolName = "value" ),
			 		  @AttrMap ( mirName  = "position", toolName = "sequence" )
			 },
			calls={"ExportUtil.processNewObject"}
		),
	@ClassMap(
			mirClass = { MIRDerivedType.class },
			toolClass = {Attribute.class},
			attrs = { @AttrMap ( mirName  = "dataType", toolName = "dataType" ),
			@AttrMap ( mirName  = "length", toolName = "length" ),
			@AttrMap ( mirName  = "scale", toolName = "scale" ),
			@AttrMap ( mirName  = "nativeDataType", toolName = "nativeType" ),
			}
		),
		@ClassMap(
				mirClass = { MIRDerivedType.class },
				toolClass = {Domain.class},
				attrs = { @AttrMap ( mirName  = "dataType", toolName = "dataType" ),
				@AttrMap ( mirName  = "length", toolName = "length" ),
				@AttrMap ( mirName  = "scale", toolName = "scale" ),
				@AttrMap ( mirName  = "nativeDataType", toolName = "nativeType" ),
				@AttrMap (mirName = "userDataType", toolName ="isTypeDef" )
				},
				calls={"ExportUtil.processNewObject"}
			)
   })
   private Domain processLogicalDataType(MIRConcreteType sourceType, MIRFeature sourceF, Attribute attReference, LogicalModel lm) {
      
      // first check if we already did this one
      Domain d = (Domain) this.util.getLogicalMdsObject(sourceType);
      // An existing domain is linked to the attribute, and the type attributes are copied again,
      // without rebuilding anything.
      if (d != null) { // don't redo this
    	  if (attReference != null) {
    		  attReference.setHas_Domain(d);
    		  attReference.setDatatype(sourceType.getDataType());
    		  attReference.setLength(sourceType.getLength());
    		  attReference.setScale(sourceType.getScale());
    		  attReference.setNativeType(sourceType.getNativeDataType());
    	  }// if
    	  return d;
      }// if
      
      // Types that are not user-defined produce no domain.
      if (!sourceType.getUserDefined()) {
    	  if (attReference != null) {
    		  attReference.setDatatype(sourceType.getDataType());
    		  attReference.setLength(sourceType.getLength());
    		  attReference.setScale(sourceType.getScale());
    		  attReference.setNativeType(sourceType.getNativeDataType());
    	  
    		  // A constraint from the type is added only when the feature has no business rules of
    		  // its own.
    		  if ((sourceF != null) && (sourceF.getAssociatedBusinessRuleCount() == 0)) {
    			  // build a Rule with this name by default
    			  ValidationConstraint vc = this.createValidationConstraint(sourceType);
    			  if (vc != null) {
    				  // The name is entity, attribute and suffix: entity "Order", attribute "Qty"
    				  // and a range give "Order_Qty_range". createEntity sets the attribute's
    				  // entity before calling, so the lookup succeeds.
    				  vc.setName(attReference.getOf_Entity().getName() + "_" + attReference.getName() + vc.getName());
    				  attReference.getHas_ValidationConstraint().add(vc);
    			  }// if
    		  }// if
    		  // A derived built-in type with a user-defined parent links the attribute to that
    		  // parent's domain.
    		  if (sourceType.isInstanceOf((short) 5)) {
    			  MIRConcreteType parentType = ((MIRDerivedType) sourceType).getDerivedFromConcreteType();
    			  if ((parentType != null) && parentType.getUserDefined()) {
    				  Domain parentD = this.processLogicalDataType(parentType, null, null, lm);
    				  if (parentD != null) {
    					  attReference.setHas_Domain(parentD);
    				  }
    			  }// if
    		  }// if
    	  }// if
      }// if
      else {
    	  // User-defined types get a domain owned by the logical model and registered for reuse.
    	  d = this.util.getLogicalModelFactory().createDomain();
    	  util.processNewObject(sourceType, d, true);
    	  d.setOf_LogicalModel(lm);
    	  
    	  d.setDatatype(sourceType.getDataType());
    	  d.setLength(sourceType.getLength());
    	  d.setScale(sourceType.getScale());
    	  d.setNativeType(sourceType.getNativeDataType());
    	  d.setIsTypeDef(sourceType.getUserDataType());
    	  
    	 // only want to do the derived types that are user defined
    	 if (sourceType.isInstanceOf((short) 5)) {
    	         MIRConcreteType parentType = ((MIRDerivedType) sourceType).getDerivedFromConcreteType();
    	         
    	         // A user-defined derived parent becomes the parent domain, built recursively.
    	         if ((parentType != null) && parentType.isInstanceOf((short) 5)
    	               && parentType.getUserDefined()) {

    	            d.setHasParent_Domain(this.processLogicalDataType(parentType, null, null, lm));
    	     }// if
    	 }// if
    	  
    	  // The initial value becomes the domain default.
    	  d.setDefaultValue(sourceType.getInitialValue());
    	  
		  // add constraints to domain only
		  ValidationConstraint vc = null;
		  
		  // A constraint from the type is built only when the type has no business rules; its name
		  // is the domain name plus suffix, such as "Amount_list".
		  if (sourceType.getAssociatedBusinessRuleCount() == 0)
			  vc = this.createValidationConstraint(sourceType);
		  
		  if (vc != null) {
			  vc.setName(d.getName() + vc.getName());
			  d.getHas_ValidationConstraint().add(vc);
		  }// if

    	  // The attribute, when given, is linked to the new domain and receives the type
    	  // attributes.
    	  if (attReference != null) {
    		  attReference.setHas_Domain(d);
	    	  attReference.setDatatype(sourceType.getDataType());
	    	  attReference.setLength(sourceType.getLength());
	    	  attReference.setScale(sourceType.getScale());
	    	  attReference.setNativeType(sourceType.getNativeDataType());
    	  }// if    	  
      }// else
      // Null for types that are not user-defined.
      return d;
   }// method:processLogicalDataType
   
   /**
    * Returns whether util finds objects that are the same as the given one.
    * 
    * @param targetObject
    * @return true if the object is previously stitched.
    */
   private boolean checkIfStitchedDestination(MIRObject targetObject) {   
	   // Any non-null result counts as stitched, whatever its size.
	   Object destination = this.util.findSameObjects(targetObject);
	   if (destination != null)
		   return true;
	   else
		   return false;
   }

	/**
	 * Builds, or returns if already built, the DataCollection for a classifier. It gets a data
	 * field for each non-condition feature, data types and domain definitions, and for classes not
	 * yet reused also keys and indexes. Triggers of the classifier's operations are exported too,
	 * and views, non-candidate keys and synonyms are queued for links. With a physical model given
	 * it is placed there and qualified by its schema name.
	 */
	@ExportMap ({	
		@ClassMap(
			mirClass = MIRClass.class,
			toolClass = DataCollection.class,
			attrs = {@AttrMap(mirName="stereotype", toolName="subType")},
			calls = "ExportUtil.processNewObject"),
		@ClassMap(
			mirClass = MIRFlatTextFile.class,
			toolClass = DataCollection.class,
			attrs = {@AttrMap(mirName="stereotype", toolName="subType")},
			calls = "ExportUtil.processNewObject"),
		@ClassMap(
			mirClass = MIRSQLViewEntity.class,
			toolClass = DataCollection.class,
			attrs = {@AttrMap(mirName="stereotype", toolName="subType"),
					 @AttrMap(mirName="viewStatement", toolName="viewExpression")},
			calls = "ExportUtil.processNewObject"),
		@ClassMap(
			mirClass = MIRDatabaseSchema.class,
			toolClass = DataCollection.class,
			attrs = {@AttrMap(mirName="name", toolName="nameQualifier")}),
		@ClassMap(
			mirClass = MIRAttribute.class, 
			toolClass = DataField.class,
			attrs = { @AttrMap(mirName="position", toolName="sequence"),
					  @AttrMap(mirName="initialValue", toolName="defaultValue"),
					  @AttrMap(mirName="optional", toolName="isNullable")},
			calls = "ExportUtil.processNewObject"),
		@ClassMap(
			mirClass = MIRSQLViewAttribute.class, 
			toolClass = DataField.class,
			attrs = { @AttrMap(mirName="position", toolName="sequence"),
					  @AttrMap(mirName="initialValue", toolName="defaultValue"),
					  @AttrMap(mirName="optional", toolName="isNullable")},
			calls = "ExportUtil.processNewObject")	
	})
	private DataCollection createDataCollection(MIRClassifier classifier, PhysicalModel model) throws MIRException
	{
		// Cached: the collection built by whichever path comes first is returned, and a later
		// model argument does not move it.
		DataCollection mdsObject = (DataCollection)util.getMdsObject(classifier);
		if (mdsObject != null) {
			return mdsObject;
		}
		DataCollection collection = util.getModelFactory().createDataCollection();
		// Registered under the classifier, so other paths reuse this collection.
		util.processNewObject(classifier, collection, true);
		collection.setSubtype(classifier.getStereotype());
		
		if (is115Version) {
			collection.setLogicalName(classifier.getName());						
		}
			
		// With a model, the schema name becomes the qualifier, and with the qualify option the
		// name turns into "S.T" for schema "S" and table "T".
		if (model != null)
		{
			// qualify the collection with the name of its schema
			MIRDataPackage dataPackage = classifier.getDataPackage();
			if (dataPackage != null && dataPackage.getName().length() > 0) {
				collection.setNameQualifier(dataPackage.getName());	
				if (doQualifyTableNames && dataPackage.getName().length() > 0) {
					collection.setName(dataPackage.getName() + "." + collection.getName());
				}
			}
			collection.setOf_PhysicalModel(model);
		}
		
		// Views (25) are flagged, get a view expression and are queued for view links.
		if (classifier.isInstanceOf((short) 25)) {
			collection.setIsView(Boolean.TRUE);
			MIRSQLViewEntity entity = (MIRSQLViewEntity)classifier;
			// Use the stored view statement when it has a usable statement type,
			// otherwise compute the view statement.
			if (entity.getViewStatement().length() > 0 && (entity.getViewStatementType() == 2 || entity.getViewStatementType() == 0)) {
				collection.setViewExpression(entity.getViewStatement());
			}
			else {
				collection.setViewExpression(MIRBridgeLib.computeSqlViewCreateStatement(entity));
			}
			// views are kept for post processing
			postProcessObjects.add(classifier);
		}
		else {
			collection.setIsView(Boolean.FALSE);
		}
		
		// Features are read in position order; conditions (84) get no field.
		for (MIRFeature feature : (List<MIRFeature>) (List) classifier.getFeatureByPosition())
		{
			if (feature.isInstanceOf ((short) 84)) {
				continue;
			}
						
			DataField field = null;
			// features at design level 1 get no data field
			if (util.getDesignLevel(feature) != (short)1) {
				field = util.getModelFactory().createDataField();
				util.processNewObject(feature, field, true);
				// The MIR position is kept as sequence.
				field.setSequence(new Integer(feature.getPosition()));
				if (is115Version) {
					field.setLogicalName(feature.getName());						
				}
			}
						
			MIRType type = null;			
			// View attributes (26) take the type of their source feature when they have one.
			if (feature.isInstanceOf((short) 26)) {
				MIRFeature sourceFeature = ((MIRSQLViewAttribute)feature).getSourceFeature();
				if (sourceFeature != null) {
					type = sourceFeature.getType();						
				}						
			}			
			if (type == null) {
				type = feature.getType();
			}
			
			// Only concrete types (50) go through processDataType; features without a type get
			// type code 20.
			if (type != null && type.isInstanceOf ((short) 50)) {
				if (field != null) {
					processDataType ((MIRConcreteType)type, feature, field, model);
					// A domain found for the feature has its own definition, built on demand,
					// which then becomes the field's base.
					MIRDerivedType domain = MIRBridgeLib.getDomain(feature);
					if (domain != null) {
						DataItemDef dataItemDef = (DataItemDef)util.getMdsObject(domain);
						if (dataItemDef == null) {
							processDataType(domain, null, null, model);
							dataItemDef = (DataItemDef)util.getMdsObject(domain);
						}
						// Set only when it differs from the base already assigned by
						// processDataType.
						if (field.getBasedOn_DataItemDef()!= dataItemDef)
							field.setBasedOn_DataItemDef(dataItemDef);
					}
				}	
			}
			else if (field != null) {
				field.setTypeCode(TypeCodeEnum.get(20));
			}
			
			if (field != null) {
				// Structural features (99) override the default from the type with their own
				// initial value and set nullability.
				if (feature.isInstanceOf((short) 99)) {
					field.setDefaultValue(((MIRStructuralFeature)feature).getInitialValue());
					field.setIsNullable(new Boolean(((MIRStructuralFeature)feature).getOptional()));
				}			
				field.setOf_DataCollection(collection);
			}
		}
		
		// process only if this class has been not mapped before as reused.
		if (classifier.isInstanceOf((short) 13) && util.getReusedMirObjectsIterator(classifier) == null) {
			MIRClass mirc = (MIRClass)classifier;
			for (Iterator i = mirc.getKeyIterator();  i.hasNext();)
			{
				MIRKey key = (MIRKey)i.next();
				// Candidate keys (21) become CandidateKeys with names unique within the
				// collection; other keys are queued for foreign key links.
				if (key.isInstanceOf ((short) 21)) {
					CandidateKey candidateKey = createCandidateKey((MIRCandidateKey)key);
					util.makeNameUnique(collection.getHas_Key(), candidateKey);
					candidateKey.setOf_DataCollection(collection);
				}
				else {
					postProcessObjects.add(key);
				}			
			}
			// Index names are made unique per collection: three indexes named "IX" become "IX",
			// "IX_1" and "IX_2". Indexes not generated, or at design level 1, are skipped.
			HashSet set = new HashSet();
			for (Iterator i = mirc.getIndexIterator();  i.hasNext();)
			{
				Index index = createIndex((MIRIndex) i.next());
				if (index != null) {
					String name = index.getName();
					String s = name;
					int idx = 1;
					while (set.contains(s)) {
						s = name + "_" + (idx++);
					}				
					set.add(s);
					index.setName(s);		
					index.setOf_DataCollection(collection);
				}
			}
		}
		
		// Operations are read only for views and classes; any other classifier has none.
		Set set = Collections.emptySet();
		if (classifier instanceof MIRSQLViewEntity) {
			set = ((MIRSQLViewEntity)classifier).getOperations();			
		}
		else if (classifier instanceof MIRClass) {
			set = ((MIRClass)classifier).getOperations();
		}
		
		for (Iterator it = set.iterator(); it.hasNext();) {
			MIROperation operation = (MIROperation)it.next();
			// Only triggers among the operations are exported.
			if (operation instanceof MIRTrigger) {
				createTrigger((MIRTrigger)operation, collection);
			}
		}							
		
		for (Iterator i = classifier.getSynonymIterator(); i.hasNext();)		
		{
			// Synonyms are queued for synonym links.
			MIRSynonym synonym = (MIRSynonym)i.next();			
			postProcessObjects.add(synonym);
		}
		// The caller places the collection in a schema, file or model.
		return collection;
	}
	
	/**
	 * Builds, or returns if already built, the Entity for a class. It gets attributes with logical
	 * types, unique or inversion keys, subtypes and generalizations, and relationship ends for
	 * two-role associations. Associations that touch a class at design level 2 are skipped with a
	 * warning.
	 */
	@ExportMap ({	
			@ClassMap(
				mirClass = MIRClass.class,
				toolClass = Entity.class,
				attrs = {@AttrMap(mirName="stereotype", toolName="subType"), @AttrMap(mirName="cppAbstract", toolName="isAbstract")},
				calls = "ExportUtil.processNewObject"),
			@ClassMap(
				mirClass = MIRAttribute.class, 
				toolClass = Attribute.class,
				attrs = { @AttrMap(mirName="position", toolName="sequence"),
						  @AttrMap(mirName="initialValue", toolName="defaultValue"),
						  @AttrMap(mirName="optional", toolName="isNullable")},
				calls = "ExportUtil.processNewObject"),
			@ClassMap(
			    mirClass = MIRGeneralization.class, 
			    toolClass = Generalization.class,
			    attrs = {@AttrMap(mirName="complete", toolName="isComplete"), @AttrMap(mirName="exclusive", toolName="isDisjoint")},
			    calls = "ExportUtil.processNewObject"),
			@ClassMap(
				mirClass = MIRAssociationRole.class, 
				toolClass = RelationshipEnd.class,
				attrs = {@AttrMap(mirName="multiplicity", toolName="minimumCardinality, maximumCardinality"),
						 @AttrMap(mirName="onInsert", toolName="insertRule"), 
						 @AttrMap(mirName="onUpdate", toolName="updateRule"),
						 @AttrMap(mirName="onDelete", toolName="deleteRule")},
						calls ="ExportUtil.processNewObject")
		})
		
	private Entity createEntity(MIRClass mirc, LogicalModel model)
	{
		// Cached, so an entity reached from several design packages stays in the model of the
		// first.
		Entity logicalMdsObject = (Entity)util.getLogicalMdsObject(mirc);
		if (logicalMdsObject != null) {
			return logicalMdsObject;
		}
		Entity entity = util.getLogicalModelFactory().createEntity();
		// Registered under the class, sharing the MIR object with the data collection's physical
		// mapping.
		util.processNewObject(mirc, entity , true);
		entity.setOf_LogicalModel(model);
		
		// isAbstract metadata mapped from the cppAbstract extended attribute
		if (mirc.getCppAbstract()) {
			entity.setIsAbstract(true);
		}
		
		// Links the data collection when one was already built for this class.
		DataCollection mdsObject = (DataCollection)util.getMdsObject(mirc);		
		if (mdsObject != null) {
			entity.getImplementedBy_DataCollection().add(mdsObject);
		}
		
		// Each feature in position order becomes an attribute; required is the inverse of
		// optional.
		for (MIRStructuralFeature feature : (List<MIRStructuralFeature>) (List) mirc.getFeatureByPosition())
		{
			Attribute attribute = util.getLogicalModelFactory().createAttribute();
			util.processNewObject(feature, attribute, true);
			attribute.setDefaultValue(feature.getInitialValue());
			attribute.setIsRequired(!feature.getOptional());
			attribute.setSequence(new Integer(feature.getPosition()));
			
			// Links the data field when the physical side exported this feature.
			DataField dataField = (DataField)util.getMdsObject(feature);
			if (dataField != null) {
				attribute.getImplementedBy_DataField().add(dataField);
			}			
			
			// The entity is set before the type is processed, because constraint naming reads the
			// attribute's entity.
			attribute.setOf_Entity(entity);
			
			MIRType type = feature.getType();
			// Only concrete types are processed on the logical side.
			if (type != null && type instanceof MIRConcreteType) {
				processLogicalDataType ((MIRConcreteType)type, feature, attribute, model);
			}			
		}
		
		for (Iterator i =mirc.getKeyIterator();  i.hasNext();)
		{
			MIRKey key = (MIRKey)i.next();
			// Candidate keys (21) become unique or inversion keys with unique names; other keys
			// are queued, and HashSet keeps a key queued by both sides only once.
			if (key.isInstanceOf ((short) 21)) {
				EntityKey entityKey = createUniqueOrInversionKey((MIRCandidateKey)key);
				util.makeNameUnique(entity.getHas_EntityKey(), entityKey);
				entityKey.setOf_Entity(entity);
			}
			else {
				postProcessObjects.add(key);
			}			
		}				
		
		// Each generalization role may be a subtype role, a supertype role, or both.
		for (Iterator it = mirc.getGeneralizationRoleIterator(); it.hasNext();) 
		{
			MIRGeneralizationRole role = (MIRGeneralizationRole) it.next();
			MIRGeneralization subtypeOfGeneralization = role.getSubtypeOfGeneralization();
			MIRGeneralization supertypeOfGeneralization = role.getSupertypeOfGeneralization();
			
			if (subtypeOfGeneralization != null)
			{
				// A subtype role gives a Subtype pointing to this entity.
				Subtype subtype = util.getLogicalModelFactory().createSubtype();
				util.processNewObject(role, subtype, util.getDisplayName(role));
				subtype.setIsa_Entity(entity);
			}
			
			// A supertype generalization is exported only once, owned by the first entity that
			// reaches it, and queued for generalization links.
			if (supertypeOfGeneralization != null && util.getLogicalMdsObject(supertypeOfGeneralization) == null) 
			{
				Generalization generalization = util.getLogicalModelFactory().createGeneralization();
				util.processNewObject(supertypeOfGeneralization, generalization, util.getDisplayName(supertypeOfGeneralization));
				generalization.setOf_Entity(entity);
				generalization.setIsComplete(supertypeOfGeneralization.getComplete());
				generalization.setIsDisjoint(supertypeOfGeneralization.getExclusive());
				((HashSet) postProcessLogicalObjects).add(supertypeOfGeneralization);	
			}						
		}	
		
		// Each association role of the class becomes one relationship end.
		for (Iterator it = mirc.getAssociationRoleIterator(); it.hasNext();) {
			MIRAssociationRole role = (MIRAssociationRole)it.next();			
			MIRAssociation association = role.getAssociation();			
			boolean isOnPhysicalModel = false;
			
			for (Iterator it2 = association.getAssociationRoleIterator(); it2.hasNext();) {
				MIRAssociationRole role2 = (MIRAssociationRole)it2.next();
				MIRClass associatedClass = role2.getAssociatedClass();
				// Any role whose class is at design level 2 marks the association as physical; it
				// is warned about and skipped.
				if (util.getDesignLevel(associatedClass) == (short)2) {
					MBC_IBMCM.WRN_ASSOCIATION_TO_PHYSICAL_CLASS.log(mirc.getName(), associatedClass.getName());
					isOnPhysicalModel = true;
					break;
				}
			}
			if (isOnPhysicalModel) {
				continue;
			}
			int numRoles = association.getAssociationRoleCount();
			// Only associations with exactly two roles are exported; others are warned about and
			// skipped.
			if (numRoles != 2) {
				MBC_IBMCM.WRN_ASSOCIATION_WRONG_ROLES.log(association.getName(), String.valueOf(numRoles));
				continue;
			}			
			RelationshipEnd end = util.getLogicalModelFactory().createRelationshipEnd();
			util.processNewObject(role, end, util.getDisplayName(role));			
			String multiplicity = role.getMultiplicity();
			// "n", "n..m" and "0" give MANY and MANY; "1..*" gives ONE and MANY; "0..*" gives ZERO
			// and MANY; "1" gives ONE and ONE; "0..1" gives ZERO and ONE.
			if ("n".equals(multiplicity) || "n..m".equals(multiplicity) || "0".equals(multiplicity)) {
				end.setMinimumCardinality("MANY");
				end.setMaximumCardinality("MANY");
			}
			else if ("1..*".equals(multiplicity)) {
				end.setMinimumCardinality("ONE");
				end.setMaximumCardinality("MANY");
			}
			else if ("0..*".equals(multiplicity)) {
				end.setMinimumCardinality("ZERO");
				end.setMaximumCardinality("MANY");
			}
			else if ("1".equals(multiplicity)) {
				end.setMinimumCardinality("ONE");
				end.setMaximumCardinality("ONE");
			}
			else if ("0..1".equals(multiplicity)) {
				end.setMinimumCardinality("ZERO");
				end.setMaximumCardinality("ONE");
			}
			else {
				// Any other text, such as "2..5", is copied unchanged to both cardinalities.
				end.setMinimumCardinality(multiplicity);
				end.setMaximumCardinality(multiplicity);
			}
			end.setInsertRule(convertIntegityRule (role.getOnInsert()));
			end.setUpdateRule(convertIntegityRule (role.getOnUpdate()));
			end.setDeleteRule(convertIntegityRule (role.getOnDelete()));
			// Both ends of an association share one relationship through the cache in
			// getRelationship.
			end.setOf_Relationship(getRelationship(association));		
		}
		return entity;
	}
	
	@ExportMap ({
			@ClassMap(
			    mirClass = MIRAssociation.class, 
			    toolClass = Relationship.class,
			    attrs = {
			    		@AttrMap(mirName="multiplicity", toolName="relationshipType, existanceDependency", description="calculated based on multiplicity")
			    },
			    calls = "ExportUtil.processNewObject")
	})
	private Relationship getRelationship(MIRAssociation association)
	{
		// Cached, so the second end of an association reuses the relationship built for the first.
		Relationship logicalMdsObject = (Relationship)util.getLogicalMdsObject(association);
		if (logicalMdsObject != null) {
			return logicalMdsObject;
		}
		int numRoles = association.getAssociationRoleCount();
		if (numRoles != 2) {			
			// The number of roles was checked for when processing the association
		}
		Relationship relationship = util.getLogicalModelFactory().createRelationship();
		util.processNewObject(association, relationship, util.getDisplayName(association));
		
		// relationshipType calculated -- based on cardinality and aggregation properties
		RelationshipTypeEnum relationshipType = RelationshipTypeEnum.UNDEFINED_LITERAL;				
		
		// Without aggregation the type is NON_SPECIFIC, or NON_IDENTIFYING when any role has
		// multiplicity "1" or "0..1"; with aggregation it is IDENTIFYING.
		if (association.getAggregation() == false)
		{
			relationshipType = RelationshipTypeEnum.NON_SPECIFIC_LITERAL;

			for (Iterator it=association.getAssociationRoleIterator(); it.hasNext();)
			{
				String multiplicity = ((MIRAssociationRole) it.next()).getMultiplicity();
				
				if ("1".equals(multiplicity) || "0..1".equals(multiplicity))
				{
					relationshipType = RelationshipTypeEnum.NON_IDENTIFYING_LITERAL;
					break;
				}
			}
		}
		else {
			relationshipType = RelationshipTypeEnum.IDENTIFYING_LITERAL;
		}
		
		relationship.setRelationshipType(relationshipType);
		// Existence dependency starts true and becomes false when the first source role's
		// multiplicity is outside "n", "n..m", "1..*" and "1"; a source role of "0..1" gives
		// false, and no source role leaves it true.
		relationship.setExistenceDependency(true);
		
		for (Iterator it = association.getAssociationRoleIterator(); it.hasNext();)
		{
			MIRAssociationRole role = (MIRAssociationRole) it.next();
			
			if (role.getSource())
			{
				String multiplicity = role.getMultiplicity();
				
				if (!("n".equals(multiplicity) || "n..m".equals(multiplicity) || "1..*".equals(multiplicity) || "1".equals(multiplicity)))
				{
					relationship.setExistenceDependency(false);
				}
				
				break;
			}
		}
		
		((HashSet) postProcessLogicalObjects).add(association);
		return relationship;
	}
	
	/**
	 *	A convenience method to convert from the MIR integrity rules to the 
	 * equivalent tool rules.
	 *
	 */
	IntegrityRuleEnum convertIntegityRule (byte rule)
	{
		// Codes 2, 3 and 5 give CASCADE, RESTRICT and DEFAULT; codes 0, 1 and 4 and any other
		// value give SETNULL.
		switch (rule ) {
			case 0:
				return IntegrityRuleEnum.SETNULL_LITERAL;
			case 1:
				return IntegrityRuleEnum.SETNULL_LITERAL;
			case 2:
				return IntegrityRuleEnum.CASCADE_LITERAL;
			case 3:
				return IntegrityRuleEnum.RESTRICT_LITERAL;
			case 4:
				return IntegrityRuleEnum.SETNULL_LITERAL;
			case 5:
				return IntegrityRuleEnum.DEFAULT_LITERAL;
		}
		return IntegrityRuleEnum.SETNULL_LITERAL;
	}	

	@ExportMap ({	
		@ClassMap(
			mirClass = MIRAliasClassifier.class,
			toolClass = Alias.class,
			attrs = {},
			calls = "ExportUtil.processNewObject")
		})
	private Alias createAlias(MIRAliasClassifier classifier)
	{
		// Cached, so an alias reached from several packages is exported once.
		Alias mdsObject = (Alias)util.getMdsObject(classifier);
		if (mdsObject != null) {
			return mdsObject;
		}
		// If part of a classifier map from a type 89 source don't create alias
		MIRClassifierMap destinationOfClassifierMap = classifier.getDestinationOfClassifierMap();
		// An alias fed by a classifier passing test 89 is not exported; null is returned and
		// callers ignore it.
		if (destinationOfClassifierMap != null && destinationOfClassifierMap.getSourceClassifierCount() > 0 && ((MIRClassifier)destinationOfClassifierMap.getSourceClassifierIterator().next()).isInstanceOf((short) 89)) {
			return null;
		}
		Alias alias = util.getModelFactory().createAlias();
		util.processNewObject(classifier, alias, true);		
		// Queued for alias links in the first post-processing pass.
		postProcessObjects.add(classifier);
		return alias;
	}
    

	@ExportMap(
			@ClassMap(
					mirClass = MIRDrillPath.class,
					toolClass = ASCLModel.ASCLBI.OLAPHierarchy.class,
					attrs = { },
					calls = { "ExportUtil.processNewObject" }
				)
		)
	private OLAPHierarchy createOlapHierarchy(MIRDrillPath mirHierarchy){
		// Cached, so a drill path is exported once.
		OLAPHierarchy olapHier = (OLAPHierarchy) util.getMdsObject(mirHierarchy);
		 
		if (olapHier != null) {
			return olapHier;
		}
	    
		olapHier = util.getBiFactory().createOLAPHierarchy( );    
		util.processNewObject(mirHierarchy, olapHier, true);
		// Marks this hierarchy as coming from a drill path rather than a dimension hierarchy.
		olapHier.setSubtype("DrillPath");
		
		OLAPModel olapModel = null;
		
		Iterator itDrillPath = mirHierarchy.getDrillPathLevelAssociationIterator();
		while (itDrillPath.hasNext()) {
			MIRDrillPathLevelAssociation mirLevel = (MIRDrillPathLevelAssociation)itDrillPath.next();
			
			// The OLAP model is resolved on the first level only; a drill path without levels
			// leaves it null, and the design-package walks then set the owner themselves.
			if (olapModel == null) {
				olapModel = getOlapModel(mirHierarchy);
			}
 
			// Each drill path level becomes a hierarchy member queued for links.
			OLAPHierarchyMember hLevel = createOlapHierarchyMember(mirLevel);
			hLevel.setOf_OLAPHierarchy(olapHier);	
			
			// Any level that is the top of a drill path is marked as a top level of
			// this hierarchy.
			MIRDrillPath topOfDrillPath = mirLevel.getTopOfDrillPath();
			// Levels that are the top of a drill path mark their member as top.
			if(topOfDrillPath != null){
				hLevel.setIsTopOf_OLAPHierarchy(olapHier);
			}	
			
		}//end while
		olapHier.setOf_OLAPModel(olapModel);	
		return olapHier;
	}	

    @ExportMap(
    		@ClassMap(
    				mirClass = MIRCandidateKey.class,
    				toolClass = ASCLModel.CandidateKey.class,
    				attrs = { },
    				calls = { "ExportUtil.processNewObject" }
    			)
    	)
    private CandidateKey createCandidateKey(MIRCandidateKey mirKey) {
    	// Named by display name; indexed and primary flags follow the key's index and primary
    	// class.
    	CandidateKey candKey = util.getModelFactory().createCandidateKey();
    	util.processNewObject(mirKey, candKey, util.getDisplayName(mirKey));
    	
    	MIRIndex index = mirKey.getIndex();
    	if (index != null) {
    		candKey.setIsIndexed(true);
    	}
    	MIRClass primaryOfClass = mirKey.getPrimaryOfClass();
    	if (primaryOfClass != null) {
    		candKey.setIsPrimary(true);
    	}
    	// Key components are resolved by util against fields already exported.
    	util.processKeyComponents(mirKey, candKey);
    	return candKey;
    }

	@ExportMap({
		@ClassMap(
				mirClass = MIRCandidateKey.class,
				toolClass = ASCLModel.ASCLLogicalModel.UniqueKey.class,
				attrs = { },
				calls = { "ExportUtil.processNewObject" }
			),
		@ClassMap(
				mirClass = MIRCandidateKey.class,
				toolClass = ASCLModel.ASCLLogicalModel.InversionKey.class,
				attrs = { },
				calls = { "ExportUtil.processNewObject" }
			)
	})
	private EntityKey createUniqueOrInversionKey(MIRCandidateKey mirKey) {
		
		// Unique keys become UniqueKeys, flagged primary when the key is primary of a class; other
		// keys become InversionKeys.
		EntityKey logKey = null;
		boolean unique = mirKey.getUniqueKey();
		if (unique) {
			logKey = util.getLogicalModelFactory().createUniqueKey();
			MIRClass primaryOfClass = mirKey.getPrimaryOfClass();
			if (primaryOfClass != null) {
				((UniqueKey)logKey).setIsPrimary(true);
			}
			else {
				((UniqueKey)logKey).setIsPrimary(false);
			}
		}
		else {
			logKey = util.getLogicalModelFactory().createInversionKey();
		}
		// Registered after the choice, because the concrete key type is only known then.
		util.processNewObject(mirKey, (MainObject)logKey, util.getDisplayName(mirKey));
		
	    // Components are mapped by util to the entity's attributes.
	    util.processLogicalKeyComponents(mirKey, (MainObject)logKey);
		
	    return ((EntityKey)logKey);
	}
	
	@SuppressWarnings("deprecation")
	@ExportMap({
		@ClassMap(
				mirClass = MIRIndex.class,
				toolClass = ASCLModel.Index.class,
				attrs = { 
						@AttrMap(mirName="unique",toolName="isUnique"),
						@AttrMap(mirName="clustered",toolName="isClustered") 
					},
				calls = { "ExportUtil.processNewObject" }
			),
		@ClassMap(
				mirClass = MIRIndexMember.class,
				toolClass = ASCLModel.IndexMember.class,
				attrs = { @AttrMap(mirName="position",toolName="sequence") },
				calls = { "ExportUtil.processNewObject" }
			)
		})
	private Index createIndex(MIRIndex mirIndex) {
		// Indexes not marked for generation are skipped.
		if (!mirIndex.getGenerate()) {
			return null;
		}

		// Indexes at design level 1 are skipped as well.
		int designLevel = util.getDesignLevel(mirIndex);
		if (designLevel == 1) {
			return null;			
		}
		
    	Index index = util.getModelFactory().createIndex();
    	// Named by display name; uniqueness and clustering copied.
    	util.processNewObject(mirIndex, index, util.getDisplayName(mirIndex));
    	
    	index.setIsUnique(mirIndex.getUnique());
    	index.setIsClustered(mirIndex.getClustered());

    	List<MIRIndexMember> mirMembers = mirIndex.getIndexMemberByPosition();
    	int i = 0;
    	// Members at design level 1 are left out and the rest numbered without gaps: levels 0, 1,
    	// 0 give sequences 0 and 1.
    	for (MIRIndexMember mirMember : mirMembers) {
    		if (mirMember.getDesignLevel() == 1) {
    			continue;			
    		}
    		
	    	IndexMember member = util.getModelFactory().createIndexMember();
	    	// Members have no MIR mapping, so their id is assigned directly.
	    	util.assignId(member);
	    	int position = i;
    		member.setSequence(position);
    		i+=1;		
	    	
	    	member.setOf_Index(index);
	    	
	    	// A member is linked to the data field of its attribute only when that field was
	    	// exported.
	    	MIRAttribute attribute = mirMember.getAttribute();
    		if (attribute != null) {
    			DataField mdsAttrib = (DataField)util.getMdsObject(attribute);
    			if (mdsAttrib != null) {
    				member.setUses_DataField(mdsAttrib);
    			}
    		}
    	}    	
    	return index;
    }
	
    /**
     * One host system for the whole run, created on first use and shared by every database and
     * data file. Its name is the option or "UNKNOWN", set in run before any export starts.
     */
    private HostSystem getHostSystem() {
    	if (hostSystem == null) {
    		hostSystem = util.getModelFactory().createHostSystem();
    		util.assignId(hostSystem);
    		util.assignCreationTool(hostSystem);
    		hostSystem.setName(hostSystemName);
    	}
    	return hostSystem;
    }    
    
    /**
     * Walks a stitching result tree depth first, recording each client and supplier pair in util;
     * a null result is ignored.
     */
    private void collectSameObjects(StitchingResult mr) {
    	if (mr == null) {
    		return;
    	}
    	
    	MIRObject ourObject = ((MemoryStitchableObject)mr.getClientObject()).getObject();
    	MIRObject theirObject = ((MemoryStitchableObject)mr.getSupplierObject()).getObject();
    	util.addSameObjects(ourObject, theirObject);
    	
    	// Child matches are walked the same way.
    	List<StitchingResult> matches = (List<StitchingResult>) (List) mr.getChildMatches();
    	for (StitchingResult m : matches) {
    		collectSameObjects(m);
    	}
    }
    
    /**
     * Adds a name to the set, appending a counter on a clash: a second "DB" becomes "DB_1". The
     * suffix is appended to the last name tried.
     */
    private static void makeUniqueName(MainObject obj, Set<String> names) {
    	int i = 0;
    	String name = obj.getName();
    	while (true) {
    		if (names.add(name)) {
    			obj.setName(name);
    			break;
    		}
    		else {
    			++i;
    			name = name + "_" + i;
    		}
    	}
    }
    
    /**
     * Derives the DBMS from the database's own system type, falling back to the older system type.
     */
    private void setDefaultDbms(DbInfo dbinfo) {
		Database db = dbinfo.db;
		
		String dbType = dbinfo.systemType; 

		if (dbType == null || dbType.isEmpty()) {
			dbType = dbinfo.oldSystemType;
		}
		// ignore JDBC
		if ("JDBC".equals(dbType) || "ODBC".equals(dbType)) {
			dbType = null;
		}
		else if (dbType != null) {
			String upDbType = dbType.toUpperCase();
			if (upDbType.contains("UNKNOWN")) {
				dbType = null;
			}
		}
		// With no usable type, the DBMS option is used, normalised, or left null, and the version
		// is cleared.
		if (dbType == null || dbType.isEmpty()) {
			db.setDBMS(dbmsName == null ? null : getDbmsName(dbmsName));
			db.setVersion((String)null);
		}
		else {
			// Otherwise the type itself is normalised.
			db.setDBMS(getDbmsName(dbType));
		}
    }
    
    /**
     * Settles a database's name and DBMS, then its schema names, using the override options. For a
     * single database, override 0 replaces the values outright; with several databases, the
     * options only fill empty names and the DBMS is derived.
     */
    private void processDatabase(DbInfo dbinfo, boolean isSingleDb) {
		Database db = dbinfo.db;
		
		if (isSingleDb) {
			// Override 0 replaces the name with a non-empty option and falls back to UNKNOWN;
			// otherwise the option only fills an empty or "unknown" name.
			if (doOverrideDatabaseName == 0) {
				if (databaseName != null && !databaseName.isEmpty()) {
					db.setName(databaseName);
				}
				makeNameNotEmpty(db);
			}
			else {
				makeNameNotEmpty(db, databaseName);
			}
			
			// Override 0 writes the DBMS option directly; otherwise it is derived from the system
			// type.
			if (doOverrideDbmsName == 0) {
				db.setDBMS(getDbmsName(dbmsName));
			}
			else {
				setDefaultDbms(dbinfo);
			}
		}
		else {
			// With several databases the option only fills missing names, and processDatabases
			// makes them unique.
			makeNameNotEmpty(db, databaseName);
			setDefaultDbms(dbinfo);
		}
			
		EList<DataSchema> schemas = db.getHas_DataSchema();
		if (schemas != null && !schemas.isEmpty()) {
			// A single schema follows the same override rule as the database name.
			if (schemas.size() == 1) {
				DataSchema schema = schemas.get(0);
				if (doOverrideSchemaName == 0) {
					if(schemaName != null && schemaName.length() > 0 ){
						schema.setName( schemaName );
					}
					makeNameNotEmpty(schema);
				}
				else {
					makeNameNotEmpty(schema, schemaName);
				}
			}
			else {
				// Several schemas get the option as fallback name and are made unique within the
				// database.
				int n = schemas.size();
				HashSet<String> schNames = new HashSet<String>();
				for (int i = 0; i < n; ++i) {
					DataSchema schema = schemas.get(i);
					makeNameNotEmpty(schema, schemaName);
					makeUniqueName(schema, schNames);
				}
			}
		}
    }
    
    /**
     * Runs once after all models, because whether a database counts as single depends on the final
     * number of databases.
     */
    private void processDatabases() {
    	if (databaseList == null || databaseList.isEmpty()) {
    		return;
    	}
    	
    	int n = databaseList.size();
		HashSet<String> dbNames = new HashSet<String>();
    	for (int i = 0; i < n; ++i) {
    		DbInfo dbinfo = databaseList.get(i);
    		// n equal to 1 selects the single-database rules.
    		processDatabase(dbinfo, n == 1);
    		if (n > 1) {
    			// Database names are made unique across the run only when there are several.
    			makeUniqueName(dbinfo.db, dbNames);
    		}
    	}
    	
    }
    
	/**
	 * Entry point of the export: reads options, prepares shared state, stitches connected models,
	 * exports every model, settles databases and writes the file.
	 */
	@Override
	public void run(MIRDirectoryStructureModel localModel, BridgeOptions bridgeOptions,
			MIRMixManager mixManager) throws MIRException {
		
		// Stored for reference; models are loaded through it below.
		this.mixManager = mixManager;

	    String fileName = bridgeOptions.getValue(MBC_IBMCM.BP_FILE_E, true);
	    // The version option must be present, since equals is called on its value.
	    if (bridgeOptions.getValue(MBC_IBMCM.BP_IIS_VERSION).equals("115")) {
	    	this.is115Version = true;
	    }
	    this.doExportJoins = bridgeOptions.getBooleanValue(MBC_IBMCM.BP_EXPORT_JOINS);
	    this.doExportLevels = bridgeOptions.getBooleanValue(MBC_IBMCM.BP_EXPORT_LEVELS);
	    this.doQualifyTableNames = bridgeOptions.getBooleanValue(MBC_IBMCM.BP_QUALIFY_TABLE_NAMES);
	    this.modelNamespace = bridgeOptions.getValue(MBC_IBMCM.BP_MODEL_NAMESPACE, false);
	    
	    this.hostSystemName = bridgeOptions.getValue(MBC_IBMCM.BP_HOST_SYSTEM_NAME, false);

	    
	    // Override flags come from enumeration options; 0 allows the option to replace names.
	    this.doOverrideDatabaseName = bridgeOptions.getEnumValue(MBC_IBMCM.BP_DATABASE_NAME_OVERRIDE);
	    this.databaseName = bridgeOptions.getValue(MBC_IBMCM.BP_DATABASE_NAME, false);
	    
	    this.doOverrideSchemaName = bridgeOptions.getEnumValue(MBC_IBMCM.BP_SCHEMA_NAME_OVERRIDE);
	    this.schemaName = bridgeOptions.getValue(MBC_IBMCM.BP_SCHEMA_NAME, false);
	    
	    this.doOverrideDbmsName = bridgeOptions.getEnumValue(MBC_IBMCM.BP_DBMS_NAME_OVERRIDE);
	    this.dbmsName = bridgeOptions.getValue(MBC_IBMCM.BP_DBMS_NAME, false);
	    this.dbmsServerInstanceName = bridgeOptions.getValue(MBC_IBMCM.BP_DBMS_SERVER_INSTANCE_NAME, false);
	    
	    
	    // An empty option forces its override off, so empty values never replace existing names.
	    if (databaseName == null || databaseName.length() == 0) {
	    	doOverrideDatabaseName = 1;
	    }
	    if (schemaName == null || schemaName.length() == 0) {
	    	doOverrideSchemaName = 1;
	    }
	    if (dbmsName == null || dbmsName.length() == 0) {
	    	doOverrideDbmsName = 1;
	    }
	    
	    // The run counts as single-model when there is no connection store content and the only
	    // folder content has element type 295.
	    if (localModel.getConnectionStoreContentCount() == 0 && localModel.getFolderContentCount() == 1) {
			MIRFolderContent fc = (MIRFolderContent)localModel.getFolderContents().first();
			if (fc.getElementType() == 295) {
				singleModel = true;
			}
	    }
	    
	    // Both queues are created fresh before any export adds to them.
	    postProcessObjects = new HashSet<MIRModelObject>();
	    postProcessLogicalObjects = new HashSet<MIRModelObject>();
	    
	    // ExportUtil is initialised with the output file name before the instance is taken.
	    ExportUtil.init(fileName);
	    util = ExportUtil.getInstance();
	    
	    // Defaults the host system name before getHostSystem can be called.
	    if (hostSystemName == null) {
	    	hostSystemName = "UNKNOWN";
	    }

        // 295: store contents (models)
        ObjectCollector oc = new ObjectCollector(new short[] { 295 });
        // Collects every store content of the directory model.
        oc.collect(localModel);
        Set<MIRStoreContent> modelSet = (Set<MIRStoreContent>) (Set) oc.getObjects();
        
        
        // Each model is loaded before stitching and export.
        for (MIRStoreContent model : modelSet) {
        	mixManager.loadModel(model);
        }
        
        // 213: connections
        ObjectCollector connOc = new ObjectCollector(new short[] { 213 });
        // Collects every connection of the directory model.
        connOc.collect(localModel);
        
        Set<MIRConnection> connections  = (Set<MIRConnection>) (Set) connOc.getObjects();
        for (MIRConnection c : connections) {
            MIRContent clientContent = c.getClientContent();
            // Only connections whose client is a store content (295) are stitched. A stitching
            // failure is logged and that connection is skipped, so the export goes on without
            // those same-object entries.
            if (clientContent.isInstanceOf((short) 295)) {
            	MIRStoreContent supplierContent = c.getSupplierStoreContent();
            	try {
            		StitchingResult mr = StitchingUtil.matchModels(clientContent, c, supplierContent);
            		collectSameObjects(mr);
            	}
            	catch (StitchingException e) {
            		MBC_IBMCM.ERR_FAILED_TO_STITCH.log(e, e.getMessage());
            	}
            }
        }

        // The initial subtype set follows the bridge name; processLogicalModel resets it to
        // relational for logical models.
        MIRMetadataOrigin mdo = localModel.getMetadataOrigin();
        if (mdo != null) {
        	if ("MIRCobolImport".equals(mdo.getBridgeName())) {
        		util.setMirToSubTypes(ObjectSubType.COBOL);
        	}
        	else if (mdo.getBridgeName().indexOf("W3cXml") >= 0) {
        		util.setMirToSubTypes(ObjectSubType.XML);
        	}
        	else {
        		util.setMirToSubTypes(ObjectSubType.RELATIONAL);
        	}
        }
        else {
        	util.setMirToSubTypes(ObjectSubType.RELATIONAL);
        }

        // Exports all collected store contents with post-processing, traceability and model
        // packages.
        processModels(oc.getObjects());
        // Database and schema naming runs only after every database exists.
        processDatabases();
        
        MBC_IBMCM.MSG_MODEL_PROCESSED.log(fileName);
        
        FileOutputStream fos = null;
        try {
        	// Creates missing parent folders: "out/a.xml" creates "out"; a bare "a.xml" creates
        	// none.
        	File f = new File(fileName);
        	String name = f.getName();
        	if (!name.equals(fileName)) {
        		String path = fileName.substring(0, fileName.length() - name.length() - 1);
        		f = new File(path);
        		f.mkdirs();
        	}
        	// The whole model is written by util to this stream.
        	fos = new FileOutputStream(fileName);
        	util.save(fos);
    		fos.flush();
    		fos.close();
        }
        catch (IOException e) {
        	// A write failure becomes a MIRException naming the file.
        	throw new MIRException(MBC_IBMCM.ERR_FAILED_TO_WRITE_FILE.getMessage(fileName, e.getMessage()));
        }
        finally {
        	// Closes the stream if writing failed before the normal close; a close error there is
        	// ignored.
        	if (fos != null) {
        		try {
        			fos.close();
        		}
        		catch (IOException e) {
        		}
        	}
        }

		// Logged only after a successful write.
		MBC_IBMCM.MSG_EXPORT_COMPLETED.log();
    }

}
