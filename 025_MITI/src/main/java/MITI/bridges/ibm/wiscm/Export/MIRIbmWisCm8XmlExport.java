package MITI.bridges.ibm.wiscm.Export;

import ASCLModel.ASCLBI.BIFolder;
import ASCLModel.ASCLBI.BIServer;
import ASCLModel.ASCLBI.CollectionTypeEnum;
import ASCLModel.ASCLBI.JoinTypeEnum;
import ASCLModel.ASCLBI.MemberTypeEnum;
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
import ASCLModel.ASCLLogicalModel.InversionKey;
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
import ASCLModel.ODBCTypeEnum;
import ASCLModel.ParamUsageEnum;
import ASCLModel.ParameterDef;
import ASCLModel.PhysicalModel;
import ASCLModel.StoredProcedure;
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
import MITI.bridges.ibm.wiscm.Export.links.ReportFieldLinksProcessor;
import MITI.bridges.ibm.wiscm.annotations.AttrMap;
import MITI.bridges.ibm.wiscm.annotations.ClassMap;
import MITI.bridges.ibm.wiscm.annotations.ExportMap;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.MultiModelExport;
import MITI.messages.MIRIbmWisCm8Xml.MBC_IBMCM;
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
import MITI.sdk.MIRType;
import MITI.sdk.MIRTypeValue;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.stitching.base.StitchingException;
import MITI.stitching.base.StitchingResult;
import MITI.stitching.memory.MemoryStitchableObject;
import MITI.stitching.memory.StitchingUtil;

import com.ibm.xmeta.model.ASCLCT.CreationTool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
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

public class MIRIbmWisCm8XmlExport extends JavaBridge implements MultiModelExport {

  /**
   * Fallback name given by makeNameNotEmpty(MainObject) and by run to the host system when no host
   * system name option is given.
   */
  public static final String UNKNOWN = "UNKNOWN";

  /**
   * Store type written on every Database by createDatabase, after the value taken from the data
   * store version.
   */
  public static final String DATABASE_TYPE_RELATIONAL = "RELATIONAL";

  /**
   * Store type written on every DataFile created by processRecordFileSchema.
   */
  public static final String DATABASE_TYPE_SEQUENTIAL_FILE = "SEQUENTIAL";
  
  /**
   * Property name read from a MIRDataSet; its value wins over the classifier map operation as the
   * data set's query expression.
   */
  private static final String PROPERTY_SQL_STATEMENT = "SQL Statement";
  
  /**
   * Shared by all instances and created lazily on the first setMdsType call, so it keeps its first
   * data store version for the rest of the process.
   */
  private static MIRDataTypeConverter CONVERTER = null;

  /**
   * Set in run from ExportUtil.getInstance() right after ExportUtil.init; every factory call, id
   * assignment and MIR-to-target lookup goes through it, so no builder may run before run has set
   * it.
   */
  private ExportUtil util = null;

  /**
   * From the export-joins option; when false, joins in design packages are skipped entirely.
   */
  private boolean doExportJoins = false;

  /**
   * From the export-levels option; gates levels and hierarchies inside collections and drill paths
   * in design packages.
   */
  private boolean doExportLevels = false;

  /**
   * From the qualify-table-names option; when true and a physical model is given, collection names
   * become "schema.table".
   */
  private boolean doQualifyTableNames = false;

  /**
   * Created once by getHostSystem and shared by every Database and DataFile of the export.
   */
  private HostSystem hostSystem = null;

  /**
   * Namespace option; when non-empty it replaces the metadata origin source as namespace of
   * physical and logical models.
   */
  private String modelNamespace;

  /**
   * Host system name option; run replaces a null value with UNKNOWN before any host system is
   * created.
   */
  private String hostSystemName;

  // Database Name
  private int doOverrideDatabaseName = -1;

  /**
   * Database name option. The override flag above it starts at -1, and run forces it to 1 when
   * this name is empty. A flag of 0 makes this name replace existing names; any other value only
   * fills names that are empty or "unknown".
   */
  private String databaseName;

  // Database Schema Name
  private int doOverrideSchemaName = -1;

  /**
   * Schema name option, used with its override flag in the same way as the database name, by
   * processDatabase.
   */
  private String schemaName;

  // DBMS Name
  private int doOverrideDbmsName = -1;

  /**
   * DBMS name option; with override flag 0 it decides the DBMS of a single database, otherwise it
   * is the fallback when a database has no usable system type.
   */
  private String dbmsName;

  /**
   * Server instance option copied as is onto every Database created by createDatabase.
   */
  private String dbmsServerInstanceName;

  // objects to post-process (once all objects are imported)
  private HashSet<MIRModelObject> postProcessObjects;

  /**
   * Queued objects for the logical link pass at the end of processModels; that pass throws
   * IllegalArgumentException for any object not matching one of its type checks, so only those
   * kinds may be added here.
   */
  private HashSet<MIRModelObject> postProcessLogicalObjects;

  /**
   * One OLAPModel per MIR system package, shared by all cubes, collections, joins, filters and
   * hierarchies found under that package across all models.
   */
  private HashMap<MIRSystemPackage, OLAPModel> olapModelsMap = new HashMap<MIRSystemPackage, OLAPModel>();

  /**
   * Report definitions keyed by the native id of their model's content; passed to the report field
   * link processor so fields can find the report of another content.
   */
  private HashMap<String, ReportDef> reportDefsMap = new HashMap<String, ReportDef>();

  /**
   * Per-model cache from a concrete type to the physical DataValues built from its own bounds or
   * value list; cleared when each model starts.
   */
  private HashMap<MIRType, DataValues> typeConstraints = new HashMap<MIRType, DataValues>();

  /**
   * Per-model cache from a concrete type to the logical validation constraint built from its own
   * bounds or value list; cleared when each model starts.
   */
  private HashMap<MIRType, ValidationConstraint> logicalTypeConstraints = new HashMap<MIRType, ValidationConstraint>();

  /**
   * Every logical validation constraint created for the current model; at the end of the model
   * they are given unique names and attached to its logical model, then the set is cleared for the
   * next model.
   */
  private HashSet<ValidationConstraint> allLogicalConstraints = new HashSet<ValidationConstraint>();

  /**
   * Physical DataValues created for the current model; cleared with the other per-model constraint
   * collections.
   */
  private HashSet<DataValues> allPhysicalConstraints = new HashSet<DataValues>();

  private MIRMixManager mixManager = null;

  /**
   * True when the directory model has no connection store content and exactly one folder content
   * passing type check 295. It switches where a diagram name for isERStudioModel models comes from
   * and stops report definitions from being renamed after their content.
   */
  private boolean singleModel = false;

  private static final String PROPERTY_NAME_DIAGRAM_NAME = "Diagram Name";  

  /**
   * Every Database created, with its system types, kept so processDatabases can settle names and
   * DBMS values only after all models have been exported.
   */
  private List<DbInfo> databaseList = new ArrayList<DbInfo>();

  /**
   * Turns a length rule token from the converter's tool data into a length. "N" keeps maxLength,
   * "N1" keeps it but raises values below 1 to 1 (0 gives 1, 12 gives 12), "1" and "0" give those
   * constants, and any other token, null included, gives null, which clears the target value.
   */
  private Integer getLength(int maxLength, String lengthRule) {
    if ("N".equals(lengthRule)) {
      return maxLength;
    } else if ("N1".equals(lengthRule)) {
      if (maxLength < 1) {
        return 1;
      }
      return maxLength;
    } else if ("1".equals(lengthRule)) {
      return 1;
    } else if ("0".equals(lengthRule)) {
      return 0;
    }
    return null;
  }

  /**
   * Fills type code, native type, length, scale, ODBC type and signedness of a target data item
   * from a MIR type, using the shared data type converter for the target store.
   */
  @ExportMap({ @ClassMap(mirClass = MIRType.class, toolClass = DataItemBase.class, attrs = {
      @AttrMap(mirName = "name, dataType, length, scale", toolName = "typeCode", description = "calculated based on predefined data types map"),
      @AttrMap(mirName = "nativeType", toolName = "nativeType"), @AttrMap(mirName = "length", toolName = "maximumLength"),
      @AttrMap(mirName = "length", toolName = "minimumLength"), @AttrMap(mirName = "scale", toolName = "fractionDigits"),
      @AttrMap(mirName = "name, dataType, length, scale", toolName = "ODBCType", description = "calculated based on predefined data types map"),
      @AttrMap(mirName = "name, dataType", toolName = "isSigned", description = "calculated based on predefined data types map") }) })
  private void setMdsType(MIRType o, DataItemBase dataItemBase) throws MIRException {
    // The converter is built once for target data store version 8.5.0 and reused for every type
    // after that.
    if (CONVERTER == null) {
      CONVERTER = new MIRDataTypeConverter(new MIRDataStoreVersion("IBM COMMON MODEL", 8, 5, 0), "IBM COMMON MODEL");
    }

    // A missing type only gets the fallback type code 20; every other field of the item stays as
    // it was.
    if (o == null) {
      dataItemBase.setTypeCode(TypeCodeEnum.get(20));
      return;
    }

    // The converter picks the target data type for the MIR type; its store data type name is
    // looked up as a TypeCodeEnum by name.
    ExportDataTypeInfo exportType = CONVERTER.getExportType((MIRType) o);
    TypeCodeEnum typeCode = TypeCodeEnum.getByName(exportType.getStoreDatatype());
    dataItemBase.setTypeCode(typeCode);
    dataItemBase.setNativeType(o.getNativeDataType());
    // Length and scale are copied only when the chosen export type declares them, so types without
    // length keep no maximum length.
    if (exportType.getHasLength()) {
      dataItemBase.setMaximumLength(o.getLength());
    }
    if (exportType.getHasScale()) {
      dataItemBase.setFractionDigits(o.getScale());
    }
    // Tool data is a comma list: ODBC type name, then rules for minimum length, maximum length and
    // fraction digits. For "X,1,N" with length 20 the minimum becomes 1 and the maximum stays 20;
    // for "X,N1,0" with length 0 the minimum becomes 1 and the maximum 0.
    String toolData = exportType.getToolData();

    if (toolData != null && toolData.length() > 0) {
      String[] odbcTypeAndLengths = toolData.split(",");

      if (odbcTypeAndLengths[0] != null && odbcTypeAndLengths[0].length() > 0) {
        dataItemBase.setODBCType(ODBCTypeEnum.getByName(odbcTypeAndLengths[0]));
      }
      if (odbcTypeAndLengths.length > 1) {
        // The minimum is computed before the maximum is rewritten, so both rules read the length
        // copied from the MIR type.
        dataItemBase.setMinimumLength(getLength(dataItemBase.getMaximumLength(), odbcTypeAndLengths[1]));
      }
      if (odbcTypeAndLengths.length > 2) {
        dataItemBase.setMaximumLength(getLength(dataItemBase.getMaximumLength(), odbcTypeAndLengths[2]));
      }
      if (odbcTypeAndLengths.length > 3) {
        dataItemBase.setFractionDigits(getLength(dataItemBase.getFractionDigits(), odbcTypeAndLengths[3]));
      }
    }

    // isSigned returns null for non-numeric data types, which leaves signedness unset.
    dataItemBase.setIsSigned(isSigned(o));
  }

  @ExportMap({ @ClassMap(mirClass = MIRStoredProcedure.class, toolClass = StoredProcedure.class, description = "only for stored procedures that return back a dataset", attrs = {}, calls = "ExportUtil.processNewObject") })
  private StoredProcedure processStoredProcedure(MIRStoredProcedure sp) throws MIRException {
    // Only procedures whose return type passes type check 66 are exported, and that type is cast
    // to MIRClassType to reach its class; all others give null and callers skip them.
    MIRType type = sp.getReturnType();
    if (type != null && type.isInstanceOf((short) 66)) {
      StoredProcedure spStoredProcedure = util.getModelFactory().createStoredProcedure();
      // The procedure is registered first, then its parameters, then the result collection, built
      // with no physical model; callers later move it into a schema or model through
      // getProduces_DataCollection.
      util.processNewObject(sp, spStoredProcedure, true);
      processStoredProcedureParameters(sp, spStoredProcedure);
      DataCollection spResultCollection = createDataCollection(((MIRClassType) type).getAssociatedClass(), null);
      spResultCollection.setResultOf_StoredProcedure(spStoredProcedure);
      return spStoredProcedure;
    }
    return null;
  }

  @ExportMap({ @ClassMap(mirClass = MIRArgument.class, toolClass = ParameterDef.class, attrs = {
      @AttrMap(mirName = "position", toolName = "sequence"), @AttrMap(mirName = "kind", toolName = "usage") }, calls = "ExportUtil.processNewObject") })
  private void processStoredProcedureParameters(MIRStoredProcedure sp, StoredProcedure tsp) throws MIRException {
    // Each argument becomes a ParameterDef with its position as sequence. Kinds 1 to 4 map to IN,
    // OUT, INOUT and RETURN; any other kind leaves usage unset. Its type goes through setMdsType.
    Iterator argumentIterator = sp.getArgumentIterator();
    while (argumentIterator.hasNext()) {
      MIRArgument m = (MIRArgument) argumentIterator.next();
      ParameterDef parameterDef = util.getModelFactory().createParameterDef();
      util.processNewObject(m, parameterDef, true);
      parameterDef.setSequence(new Integer(m.getPosition()));
      if (m.getKind() == 1) {
        parameterDef.setUsage(ParamUsageEnum.IN_LITERAL);
      } else if (m.getKind() == 2) {
        parameterDef.setUsage(ParamUsageEnum.OUT_LITERAL);
      } else if (m.getKind() == 3) {
        parameterDef.setUsage(ParamUsageEnum.INOUT_LITERAL);
      } else if (m.getKind() == 4) {
        parameterDef.setUsage(ParamUsageEnum.RETURN_LITERAL);
      }
      setMdsType(m.getType(), parameterDef);
    }
  }

  /**
   * Export data types (UDDT)
   */
  private void processDataTypes(MIRModel model, IisModelInfo info) throws MIRException {
    // Walks all types of the model and exports the user-defined types passing type check 5 that no
    // earlier step has exported, so types already reached through columns or attributes are
    // skipped.
    Iterator typeIterator = model.getTypeIterator();
    while (typeIterator.hasNext()) {
      MIRType t = (MIRType) typeIterator.next();

      if (util.getMdsObject(t) != null || !(t.isInstanceOf((short) 5) && t.getUserDefined()))
        continue;

      // Design level 1 gives only the logical domain, level 2 only the physical DataItemDef, and
      // any other level, 0 included, gives both.
      if (util.getDesignLevel(t) != 1) {
        processDataType((MIRDerivedType) t, null, null, info.physicalModel);
      }
      if (util.getDesignLevel(t) != 2) {
        processLogicalDataType((MIRDerivedType) t, null, null, info.logicalModel);
      }
    }
  }

  /**
   * Physical side of a business rule: creates or reuses its DataValues; linking to data items
   * happens in the post-process pass.
   */
  private final void processPhysicalBusinessRule(MIRBusinessRule businessRule) {
    createDataValues(businessRule);
  }

  /**
   * Builds a logical validation constraint for a rule unless the rule is attached only to objects
   * of element type 13.
   */
  private void processLogicalBusinessRule(MIRBusinessRule rule) {
    // rules attached only to entities are not exported as validation constraints
    boolean hasEntity = false;
    boolean hasFeature = false;
    for (MIRModelObject o : (SortedSet<MIRModelObject>) (SortedSet) rule.getModelObjects()) {
      if (o instanceof MIRStructuralFeature) {
        hasFeature = true;
      } else if (o instanceof MIRType && ((MIRType) o).getUserDefined()) {
        hasFeature = true;
      } else if (o.getElementType() == 13) {
        hasEntity = true;
      }
    }
    // Example: a rule attached to one element of type 13 and nothing else is skipped; the same
    // rule also attached to a structural feature or to a user-defined type is exported; a rule
    // attached to nothing is exported.
    if (hasFeature || !hasEntity) {
      createValidationConstraint(rule);
    }
  }

  /**
   * Builds one logical constraint per rule, skipping rules that already have a logical object.
   * With no lower and no upper bound, type values give a ValidationList and otherwise the rule
   * value becomes a ValidationRule expression; with any bound it is a ValidationRange.
   */
  private void createValidationConstraint(MIRBusinessRule businessRule) {
    if (util.getLogicalMdsObject(businessRule) != null) {
      return;
    }
    ValidationConstraint specifiedConstraint = null;
    // Null and empty strings both count as a missing bound, so a rule with only an upper bound
    // still becomes a range whose minimum is its (empty or null) lower bound.
    if (((businessRule.getLowerBound() == null) || (businessRule.getLowerBound().length() <= 0))
        && ((businessRule.getUpperBound() == null) || (businessRule.getUpperBound().length() <= 0))) {
      if (businessRule.getTypeValueCount() > 0) {
        ValidationList vl = util.getLogicalModelFactory().createValidationList();
        util.processNewObject(businessRule, vl, true);
        for (Iterator iterator = businessRule.getTypeValueIterator(); iterator.hasNext();) {
          MIRTypeValue rule = (MIRTypeValue) iterator.next();
          ValidationValue value = util.getLogicalModelFactory().createValidationValue();
          util.processNewObject(rule, value, false);
          value.setValue(rule.getValue());
          value.setSequence(new Integer(rule.getPosition()));
          value.setOf_ValidationList(vl);
        }
        specifiedConstraint = vl;
      } else {
        ValidationRule vr = util.getLogicalModelFactory().createValidationRule();
        util.processNewObject(businessRule, vr, true);
        vr.setRuleExpression(businessRule.getValue());
        specifiedConstraint = vr;
      }
    } else {
      ValidationRange vr = util.getLogicalModelFactory().createValidationRange();
      util.processNewObject(businessRule, vr, true);
      vr.setMinimumValue(businessRule.getLowerBound());
      vr.setMaximumValue(businessRule.getUpperBound());
      specifiedConstraint = vr;
    }
    // Collected here rather than attached at once; processModels names them uniquely and adds them
    // to the model's logical model after the model is processed.
    allLogicalConstraints.add(specifiedConstraint);
  }

  /**
   * Builds a validation constraint from a type's own bounds or value list, cached per type for the
   * current model. Bounds take precedence over a value list, and a type with neither yields null
   * and is not cached. The names "_range" and "_list" are suffixes that callers prefix with a
   * domain or entity and attribute name.
   */
  private ValidationConstraint createValidationConstraint(MIRConcreteType t) {
    ValidationConstraint specifiedConstraint = (ValidationConstraint) this.logicalTypeConstraints.get(t);

    if (specifiedConstraint != null) {
      return specifiedConstraint;
    }

    if (((t.getLowerBound() != null) && (t.getLowerBound().length() > 0))
        || ((t.getUpperBound() != null) && (t.getUpperBound().length() > 0))) {
      ValidationRange vr = util.getLogicalModelFactory().createValidationRange();
      util.processNewObject(t, vr, false);
      vr.setName("_range");
      vr.setMinimumValue(t.getLowerBound());
      vr.setMaximumValue(t.getUpperBound());
      specifiedConstraint = vr;
    } else if (t.getTypeValueCount() > 0) {
      ValidationList vl = util.getLogicalModelFactory().createValidationList();
      util.processNewObject(t, vl, false);
      vl.setName("_list");
      for (Iterator iterator = t.getTypeValueIterator(); iterator.hasNext();) {
        MIRTypeValue rule = (MIRTypeValue) iterator.next();
        ValidationValue value = util.getLogicalModelFactory().createValidationValue();
        util.processNewObject(rule, value, false);
        value.setValue(rule.getValue());
        value.setSequence(new Integer(rule.getPosition()));
        value.setOf_ValidationList(vl);
      }
      specifiedConstraint = vl;
    }

    if (specifiedConstraint != null) {
      this.logicalTypeConstraints.put(t, specifiedConstraint);
      allLogicalConstraints.add(specifiedConstraint);
    }
    return specifiedConstraint;
  }

  /**
   * Walks the model's business rules, skipping rules of type 2. Design level 1 gives only the
   * logical constraint and level 2 only the physical DataValues; any other level gives both, and
   * each side also queues the rule for its link pass.
   */
  @ExportMap({ @ClassMap(mirClass = MIRBusinessRule.class, toolClass = ValueList.class, attrs = {}, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRTypeValue.class, toolClass = ValueRule.class, attrs = {
          @AttrMap(mirName = "value", toolName = "ruleCode"), @AttrMap(mirName = "stereotype", toolName = "ruleType"),
          @AttrMap(mirName = "position", toolName = "sequence") }, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRBusinessRule.class, toolClass = ValueRange.class, attrs = {
          @AttrMap(mirName = "upperBound", toolName = "maximumValue"),
          @AttrMap(mirName = "lowerBound", toolName = "minimumValue") }, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRBusinessRule.class, toolClass = ValueRule.class, attrs = @AttrMap(mirName = "value", toolName = "ruleCode"), calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRBusinessRule.class, toolClass = ValidationRange.class, attrs = {
          @AttrMap(mirName = "upperBound", toolName = "maximumValue"),
          @AttrMap(mirName = "lowerBound", toolName = "minimumValue") }, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRBusinessRule.class, toolClass = ValidationList.class, attrs = {
          @AttrMap(mirName = "upperBound", toolName = "maximumValue"),
          @AttrMap(mirName = "lowerBound", toolName = "minimumValue") }, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRTypeValue.class, toolClass = ValueRule.class, attrs = { @AttrMap(mirName = "value", toolName = "value"),
          @AttrMap(mirName = "position", toolName = "sequence") }, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRBusinessRule.class, toolClass = ValidationRule.class, attrs = @AttrMap(mirName = "value", toolName = "ruleExpression"), calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRBusinessRule.class, toolClass = EntityConstraint.class, attrs = @AttrMap(mirName = "value", toolName = "expression"), calls = "ExportUtil.processNewObject") })
  private void processBusinessRules(MIRStoreModel model) {
    Iterator brIterator = model.getBusinessRules().iterator();
    while (brIterator.hasNext()) {
      MIRBusinessRule br = (MIRBusinessRule) brIterator.next();

      if (br.getType() == 2) {
        continue;
      }
      byte designLevel = util.getDesignLevel(br);
      if (designLevel != 1) {
        processPhysicalBusinessRule(br);
        postProcessObjects.add(br);
      }
      if (designLevel != 2) {
        processLogicalBusinessRule(br);
        postProcessLogicalObjects.add(br);
      }
    }
  }

  /**
   * Finds or creates the OLAPModel for the system package above an object. The loop climbs parents
   * until type check 267 holds and casts that object to MIRSystemPackage. A new model gets a
   * non-empty name, the root content's native id as namespace and its BI folder; when the package
   * passes check 218 it also takes author, vendor and version from the model.
   */
  @ExportMap({ @ClassMap(mirClass = MIRStoreModel.class, toolClass = OLAPModel.class, attrs = { @AttrMap(mirName = "author", toolName = "author") }, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRMetadataOrigin.class, toolClass = OLAPModel.class, attrs = { @AttrMap(mirName = "vendorName", toolName = "vendor"),
          @AttrMap(mirName = "toolVersion", toolName = "version") }, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRStoreConnection.class, toolClass = OLAPModel.class, attrs = {}, calls = "ExportUtil.processNewObject") })
  private OLAPModel getOlapModel(MIRObject object) {
    MIRSystemPackage systemPackage = null;

    while (!object.isInstanceOf((short) 267)) {
      object = object.getParent();
    }
    systemPackage = (MIRSystemPackage) object;
    OLAPModel olapModel = (OLAPModel) olapModelsMap.get(systemPackage);

    if (olapModel == null) {
      olapModel = util.getBiFactory().createOLAPModel();
      util.processNewObject(systemPackage, olapModel, true);
      makeNameNotEmpty(olapModel);
      olapModel.setNameSpace(object.getRootModel().getContent().getNativeId());
      olapModelsMap.put(systemPackage, olapModel);
      BIFolder bf = getParentBiFolder(systemPackage);
      if (bf != null) {
        olapModel.setOf_BIFolder(bf);
      }
      if (systemPackage.isInstanceOf((short) 218)) {
        olapModel.setAuthor(((MIRModel) systemPackage).getAuthor());
        MIRMetadataOrigin mor = ((MIRModel) systemPackage).getMetadataOrigin();
        if (mor != null) {
          olapModel.setVendor(mor.getVendorName());
          // If processNewObject already set a version, both are kept: version "3" with tool
          // version "10.1" becomes "Model version: 3; tool version: 10.1"; otherwise only the tool
          // version is stored.
          if ((olapModel.getVersion() != null) && (olapModel.getVersion().length() != 0))
            olapModel.setVersion("Model version: " + olapModel.getVersion() + "; tool version: " + mor.getToolVersion());
          else
            olapModel.setVersion(mor.getToolVersion());
        }
      }
    }

    return olapModel;
  }

  /**
   * Exports each store content's model, then runs the deferred link processors over everything
   * queued, then the traceability links.
   */
  @ExportMap({ @ClassMap(mirClass = MIRMetadataOrigin.class, toolClass = CreationTool.class, attrs = @AttrMap(mirName = "vendorName,toolName,toolVersion,bridgeName", toolName = "name", description = "vendor attributes are used if they are not empty, otherwise bridge attributes are used")) })
  private void processModels(Set models) throws MIRException {
    // Sorted by model; an entry is added only for models where isERStudioModel holds at design
    // level 2, and its value is filled with the physical model once that model has been built.
    Map<MIRStoreModel, PhysicalModel> traceabilityMap = new TreeMap<MIRStoreModel, PhysicalModel>();
    Iterator iterator = models.iterator();

    while (iterator.hasNext()) {
      MIRStoreContent content = (MIRStoreContent) iterator.next();
      MIRStoreModel model = (MIRStoreModel) content.getModel();
      MBC_IBMCM.MSG_START_PROCESSING_MODEL.log(model.getName());

      // Constraint caches are per model, so a type used in two models gets separate constraint
      // objects in each.
      this.typeConstraints.clear();
      logicalTypeConstraints.clear();
      allLogicalConstraints.clear();
      allPhysicalConstraints.clear();

      // Builds the metadata origin text written by ExportUtil: if vendor, tool name or version is
      // non-empty the text is "vendor tool version Bridge", for example "V T 9 Bridge"; otherwise,
      // with an origin present, it is "bridgeName Bridge", and without an origin it is cleared.
      MIRMetadataOrigin origin = model.getMetadataOrigin();
      if ((null != origin) && ((origin.getVendorName() != null) && (origin.getVendorName().length() > 0)
          || (origin.getToolName() != null && origin.getToolName().length() > 0)
          || (origin.getToolVersion() != null && origin.getToolVersion().length() > 0))) {
        util.setMetadataOriginText(origin.getVendorName() + " " + origin.getToolName() + " " + origin.getToolVersion() + " Bridge");
      } else if (null != origin) {
        util.setMetadataOriginText(origin.getBridgeName() + " Bridge");
      } else {
        util.setMetadataOriginText(null);
      }

      // For isERStudioModel models, design level 0 is changed to 1, so only the logical model is
      // built later; level 2 models are recorded for traceability.
      if (util.isERStudioModel(model)) {
        if (model.getDesignLevel() == 0) {
          model.setDesignLevel((byte) 1);
        } else if (model.getDesignLevel() == 2) {
          traceabilityMap.put(model, null);
        }
      }
      // Business rules go first so that data types processed later find each rule's DataValues or
      // constraint through the lookup and reuse them.
      processBusinessRules(model);
      IisModelInfo info = new IisModelInfo();
      // Store type 0 goes to the host system path when the origin tool matches the string checked
      // here, when the model has a connection in a directory structure model, or when its bridge
      // name starts with "jdbc"; a model with design packages and design level other than 2 goes
      // to the logical path first. Types 2, 3, 1 and 4 go to host system, logical, OLAP and report
      // paths; any other type throws.
      if (model.getStoreType() == 0) {
        if ("DB2 Warehouse Manager".equals(model.getMetadataOrigin().getToolName())) {
          processHostSystem(model);
        } else if ((model.getDesignPackageCount() != 0) && (model.getDesignLevel() != 2)) {
          processLogicalModel(model, info);
        } else if (content.getConnectionOfDirectoryStructureModel() != null
            || model.getMetadataOrigin().getBridgeName().toLowerCase().startsWith("jdbc")) {
          processHostSystem(model);
        } else {
          processLogicalModel(model, info);
        }
      } else if (model.getStoreType() == 2) {
        processHostSystem(model);
      } else if (model.getStoreType() == 3) {
        processLogicalModel(model, info);
      } else if (model.getStoreType() == 1) {
        processOlapModel(model);

        // Only for the bridge name checked here are the design packages of an OLAP model also
        // scanned for report objects.
        if (model.getMetadataOrigin().getBridgeName().equals("QlikViewImport")) {
          Iterator dpIterator = model.getDesignPackageIterator();
          while (dpIterator.hasNext()) {
            MIRDesignPackage designPackage = (MIRDesignPackage) dpIterator.next();
            processReportDesignPackage(designPackage);
          }
        }
      } else if (model.getStoreType() == 4) {
        processReportModel(model);
      } else {
        throw new IllegalArgumentException(MIRStoreType.toString(model.getStoreType()));
      }
      // Only models recorded above get their physical model stored, and only if the logical path
      // built one.
      if (traceabilityMap.containsKey(model) && info.physicalModel != null) {
        traceabilityMap.put(model, info.physicalModel);
      }
      // Runs after the model's objects so types already exported through features are skipped by
      // processDataTypes.
      processDataTypes(model, info);
      // Names are made unique within one logical model by suffixing a counter: three constraints
      // named "X_range" become "X_range", "X_range_1" and "X_range_2", since each later one
      // retries from the prefix until a free name is found.
      if (info.logicalModel != null) {
        HashSet usedNames = new HashSet();
        String prefix;

        for (Iterator iterator2 = this.allLogicalConstraints.iterator(); iterator2.hasNext();) {
          ValidationConstraint constraint = (ValidationConstraint) iterator2.next();
          int inx = 0;
          prefix = constraint.getName();
          while (usedNames.contains(constraint.getName())) {
            constraint.setName(prefix + "_" + ++inx);
          }
          usedNames.add(constraint.getName());

          info.logicalModel.getContains_LogicalConstruct().add(constraint);
          constraint.setOf_LogicalModel(info.logicalModel);
        }
      }

      // Drops the physical and logical model references before the next model.
      info.clear();
    }

    // process aliases first to be able to track links to aliases from other objects
    Iterator it1 = postProcessObjects.iterator();
    while (it1.hasNext()) {
      MIRObject o = (MIRObject) it1.next();
      if (o.isInstanceOf((short) 101)) {
        AliasClassifierLinksProcessor.getInstance().postProcessLinks((MIRAliasClassifier) o);
      }
    }

    // Second pass over the same set: each object goes to the first processor whose type check it
    // passes, so the order of these checks decides the processor for an object passing more than
    // one. Business rules here get false, the physical mode.
    it1 = postProcessObjects.iterator();
    while (it1.hasNext()) {
      MIRObject o = (MIRObject) it1.next();
      if (o.isInstanceOf((short) 22)) {
        ForeignKeyLinksProcessor.getInstance().postProcessLinks((MIRForeignKey) o);
      } else if (o.isInstanceOf((short) 122)) {
        DataSetLinksProcessor.getInstance().postProcessLinks((MIRReportDataSet) o);
      } else if (o.isInstanceOf((short) 123)) {
        ReportFieldLinksProcessor.getInstance().postProcessLinks((MIRReportField) o, reportDefsMap);
      } else if (o.isInstanceOf((short) 138)) {
        LevelAssociationLinksProcessor.getInstance().postProcessLinks((MIRLevelAssociation) o);
      } else if (o.isInstanceOf((short) 86)) {
        CubeDimensionAssociationLinksProcessor.getInstance().postProcessLinks((MIRCubeDimensionAssociation) o);
      } else if (o.isInstanceOf((short) 97)) {
        MeasureLinksProcessor.getInstance().postProcessLinks((MIRMeasure) o);
      } else if (o.isInstanceOf((short) 87)) {
        DimensionLinksProcessor.getInstance().postProcessLinks((MIRDimension) o);
      } else if (o.isInstanceOf((short) 88)) {
        DimensionAttributeLinksProcessor.getInstance().postProcessLinks((MIRDimensionAttribute) o);
      } else if (o.isInstanceOf((short) 92)) {
        JoinLinksProcessor.getInstance().postProcessLinks((MIRJoin) o);
      } else if (o.isInstanceOf((short) 89)) {
        FilterLinksProcessor.getInstance().postProcessLinks((MIRFilter) o);
      } else if (o.isInstanceOf((short) 85)) {
        CubeLinksProcessor.getInstance().postProcessLinks((MIRCube) o);
      } else if (o.isInstanceOf((short) 109)) {
        DrillPathLevelAssociationLinksProcessor.getInstance().postProcessLinks((MIRDrillPathLevelAssociation) o);
      } else if (o.isInstanceOf((short) 91)) {
        HierarchyLevelAssociationLinksProcessor.getInstance().postProcessLinks((MIRHierarchyLevelAssociation) o);
      } else if (o.isInstanceOf((short) 106)) {
        DataSetLinksProcessor.getInstance().postProcessLinks((MIRDataSet) o);
      } else if (o.isInstanceOf((short) 100)) {
        BusinessRuleLinksProcessor.getInstance().postProcessLinks((MIRBusinessRule) o, false);
      }
    }

    // Logical link pass; queued models need nothing, the listed kinds go to their processors with
    // business rules in logical mode (true), and anything else throws.
    it1 = postProcessLogicalObjects.iterator();
    while (it1.hasNext()) {
      MIRObject o = (MIRObject) it1.next();
      if (o.isInstanceOf((short) 218)) {
        // models need no link processing
      } else if (o.isInstanceOf((short) 10)) {
        DiagramLinksProcessor.getInstance().postProcessLinks((MIRDiagram) o);
      } else if (o.isInstanceOf((short) 9)) {
        DesignPackageLinksProcessor.getInstance().postProcessLinks((MIRDesignPackage) o);
      } else if (o.isInstanceOf((short) 16)) {
        GeneralizationLinksProcessor.getInstance().postProcessLinks((MIRGeneralization) o);
      } else if (o.isInstanceOf((short) 17)) {
        AssociationLinksProcessor.getInstance().postProcessLinks((MIRAssociation) o);
      } else if (o.isInstanceOf((short) 100)) {
        BusinessRuleLinksProcessor.getInstance().postProcessLinks((MIRBusinessRule) o, true);
      } else {
        throw new IllegalArgumentException("Unexpected object: " + o);
      }
    }

    // Traceability runs last because it needs the target objects of every model, including the
    // logical models of other contents.
    if (traceabilityMap.isEmpty()) {
      return;
    }
    Iterator mapIterator = traceabilityMap.keySet().iterator();
    while (mapIterator.hasNext()) {
      MIRStoreModel model = (MIRStoreModel) mapIterator.next();
      processTraceability(model, traceabilityMap.get(model));
    }
  }

  /**
   * Collects the objects of element type 197 under the model as element maps; with none it logs a
   * warning and stops. For every supplier element of each map it calls the three-argument overload
   * with that supplier first and the map's client element second.
   */
  private void processTraceability(MIRStoreModel model, PhysicalModel physicalModel) throws MIRException {
    ObjectCollector collector = new ObjectCollector(new short[] { 197 });
    Set mapCollection = collector.collect(model);
    if (mapCollection.isEmpty()) {
      MBC_IBMCM.WRN_NO_MODEL_SOURCE.log(model.getName());
      return;
    }
    for (Iterator mapIterator = mapCollection.iterator(); mapIterator.hasNext();) {
      MIRElementMap map = (MIRElementMap) mapIterator.next();
      Iterator supplierIterator = map.getSupplierElementIterator();
      MIRElement client = map.getClientElement();
      while (supplierIterator.hasNext()) {
        MIRElement supplier = (MIRElement) supplierIterator.next();
        processTraceability(supplier, client, physicalModel);
      }
    }
  }

  /**
   * Resolves the first element through the stitching matches and the second through the target
   * object map; if either is missing it logs a debug message and returns. The logical model of the
   * first resolved object's root model is marked as implemented by the given physical model. Each
   * resolved object mapping to an Entity is then linked to a DataCollection, or an Attribute to a
   * DataField; any other pairing is skipped.
   */
  private void processTraceability(MIRElement client, MIRElement supplier, PhysicalModel physicalModel) {
    Set clientObjects = this.util.findSameObjects(client);

    if ((clientObjects == null) || (clientObjects.isEmpty())) {
      String parentName = "";
      MIRObject parent = client.getParent();
      if (parent != null)
        parentName = parent.getName();
      String warning = String.format("Can't resolve stitching link(s) for '%s.%s'", new Object[] { parentName, client.getName() });
      BLIB.DBG_DEBUG.log(warning);
      return;
    }
    MainObject mdsSupplier = this.util.getMdsObject(supplier);
    if (mdsSupplier == null) {
      String warning = String.format("Can't locate MDS object for '%s'", new Object[] { supplier.getName() });
      BLIB.DBG_DEBUG.log(warning);
      return;
    }
    // Only the first matched object decides which logical model receives the physical model link.
    MIRObject clientMirObj = (MIRObject) clientObjects.iterator().next();
    MIRModel clientRootModel = clientMirObj.getRootModel();
    LogicalModel model = (LogicalModel) this.util.getLogicalMdsObject(clientRootModel);
    if (model != null) {
      model.getImplementedBy_PhysicalModel().add(physicalModel);
    } else {
      String message = String.format("Can't locate IIS logical model for '%s'", new Object[] { clientRootModel.getName() });
      BLIB.DBG_DEBUG.log(message);
    }
    Iterator iterator = clientObjects.iterator();
    LogicalObject mdsClient;
    while (iterator.hasNext()) {
      MIRObject mirClientObj = (MIRObject) iterator.next();
      mdsClient = this.util.getLogicalMdsObject(mirClientObj);
      if ((mdsClient instanceof Entity) && ((mdsSupplier instanceof DataCollection))) {
        ((Entity) mdsClient).getImplementedBy_DataCollection().add((DataCollection) mdsSupplier);
      } else {
        if (!(mdsClient instanceof Attribute) || !(mdsSupplier instanceof DataField))
          continue;
        ((Attribute) mdsClient).getImplementedBy_DataField().add((DataField) mdsSupplier);
      }
    }
  }

  /**
   * Recurses into nested design packages (check 9) before handling this namespace's own elements,
   * so deeper packages are built first. Elements are handled only when the namespace itself passes
   * check 9: joins with the join option, filters, report definitions, aliases, drill paths with
   * the levels option, and data sets that trace to a report.
   */
  private void processReportDesignPackage(MIRNamespace namespace) {
    Iterator npit = namespace.getNamespaceElementIterator();
    while (npit.hasNext()) {
      MIRModelObject mo = (MIRModelObject) npit.next();
      if (mo.isInstanceOf((short) 9)) {
        processReportDesignPackage((MIRDesignPackage) mo);
      }
    }
    if (namespace.isInstanceOf((short) 9)) {
      npit = namespace.getNamespaceElementIterator();
      while (npit.hasNext()) {
        MIRModelObject mo = (MIRModelObject) npit.next();

        Object olapObject = null;

        if ((mo.isInstanceOf((short) 92))) {
          if (doExportJoins) {
            olapObject = createJoin((MIRJoin) mo);
          }
        } else if ((mo.isInstanceOf((short) 89))) {
          olapObject = createFilter((MIRFilter) mo);
        } else if ((mo.isInstanceOf((short) 119))) {
          createReportDef((MIRReport) mo);
        } else if ((mo.isInstanceOf((short) 101))) {
          createAlias((MIRAliasClassifier) mo);
        } else if ((mo.isInstanceOf((short) 108))) {
          if (doExportLevels) {
            olapObject = createOlapHierarchy((MIRDrillPath) mo);
          }
        } else if ((mo.isInstanceOf((short) 106))) {
          // Data sets that do not trace to a report are not exported at all; exported ones are
          // queued for data set link processing.
          if (ExportUtil.traceToReport((MIRDataSet) mo) != null) {
            createReportDataSet((MIRDataSet) mo);
            postProcessObjects.add(mo);
          }
        }

        // Only joins, filters and drill-path hierarchies are returned here and get the OLAP model
        // of the surrounding system package; reports and aliases attach themselves elsewhere.
        if (olapObject != null) {
          ((OLAPModelGroup) olapObject).setOf_OLAPModel(getOlapModel(namespace));
        }
      }
    }
  }

  /**
   * Same recursion and dispatch as the report variant, but for OLAP objects, also stamping a
   * slash-separated path on filters, collections and cubes.
   */
  private void processOlapDesignPackage(MIRNamespace namespace)
  {
    Iterator npit = namespace.getNamespaceElementIterator();
    while (npit.hasNext()) {
      MIRModelObject mo = (MIRModelObject)npit.next();
      if (mo.isInstanceOf((short) 9)) {
        processOlapDesignPackage((MIRDesignPackage)mo);
      }
    }
    // Builds the path from this namespace up to the first ancestor passing check 218, outermost
    // name first: package "Sales" in "Regions" under model "M" gives "M/Regions/Sales".
    String olapGroupNameSpace = "";
    MIRObject n;
    for (n = namespace; n != null; n = n.getParent()) {
      if (olapGroupNameSpace.length() > 0) olapGroupNameSpace = "/" + olapGroupNameSpace;
      olapGroupNameSpace = n.getName() + olapGroupNameSpace;
      if (n.isInstanceOf((short) 218)) {
        break;
      }
    }
    if (namespace.isInstanceOf((short) 9)) {
      npit = ((MIRDesignPackage) namespace).getAllNamespaceElementIterator();
      while (npit.hasNext()) {
        MIRNamespaceElement mo = (MIRNamespaceElement)npit.next();

        Object olapObject = null;

        if (mo.isInstanceOf((short) 92)) {
          if (doExportJoins) {
            olapObject = createJoin((MIRJoin)mo);
          }
        }
        else if (mo.isInstanceOf((short) 89)) {
          olapObject = createFilter((MIRFilter)mo);
          if (olapObject != null)
            ((OLAPModelGroup)olapObject).setNameSpace(olapGroupNameSpace);
        }
        else if (mo.isInstanceOf((short) 101))
        {
          createAlias((MIRAliasClassifier)mo);
        }
        else if (mo.isInstanceOf((short) 108)) {
          if (doExportLevels) {
            olapObject = createOlapHierarchy((MIRDrillPath)mo);
          }
        }
        else if (mo.isInstanceOf((short) 87)) {
          // Dimensions and cubes inside a data package are exported by processOlapSchema, so only
          // those without one are handled here.
          if (mo.getDataPackage() == null) {
            olapObject = createOlapCollection((MIRDimension)mo);
            if (olapObject != null)
              ((OLAPModelGroup)olapObject).setNameSpace(olapGroupNameSpace);
          }
        }
        else if ((mo.isInstanceOf((short) 85)) && 
          (mo.getDataPackage() == null)) {
          // createOlapCube never returns null, so the namespace can be set without a check.
          olapObject = createOlapCube((MIRCube)mo);
          ((OLAPModelGroup)olapObject).setNameSpace(olapGroupNameSpace);
        }

        if (olapObject != null)
          ((OLAPModelGroup)olapObject).setOf_OLAPModel(getOlapModel(namespace));
      }
    }
  }

  /**
   * Creates a Database for a system package and records it with its system types in databaseList
   * so naming and DBMS can be settled after all models. The version is "major.minor.release", for
   * example "11.2.0", only when the major version is above 0. The store type from the data store
   * version is overwritten with RELATIONAL.
   */
  @ExportMap({ @ClassMap(mirClass = MIRStoreModel.class, toolClass = Database.class, attrs = {
      @AttrMap(mirName = "name", toolName = "name", description = "can be overwritten by bridge parameter"),
      @AttrMap(mirName = "systemType,systemMajorVersion,systemMinorVersion,systemReleaseVersion", toolName = "version") }, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRStoreConnection.class, toolClass = Database.class, attrs = {
          @AttrMap(mirName = "name", toolName = "name", description = "can be overwritten by bridge parameter"),
          @AttrMap(mirName = "systemType,systemMajorVersion,systemMinorVersion,systemReleaseVersion", toolName = "version") }, calls = "ExportUtil.processNewObject") })
  private Database createDatabase(MIRSystemPackage dps) throws MIRException {
    Database database = util.getModelFactory().createDatabase();
    util.processNewObject(dps, database, true);
    DbInfo info = new DbInfo();
    info.db = database;
    info.systemType = dps.getSystemType();
    info.oldSystemType = dps.getSystemTypeOld();
    databaseList.add(info);
    MIRDataStoreVersion dataStoreVersion = MIRDataTypeLib.getDataStore(dps);
    database.setStoreType(dataStoreVersion.getDataStoreType());
    if (dataStoreVersion.getMajorVersion() > 0) {
      database.setVersion(
          dataStoreVersion.getMajorVersion() + "." + dataStoreVersion.getMinorVersion() + "." + dataStoreVersion.getReleaseVersion());
    }
    database.setServer(dbmsServerInstanceName);
    database.setStoreType(DATABASE_TYPE_RELATIONAL);
    database.setHostedBy_HostSystem(getHostSystem());
    return database;
  }

  /**
   * Data packages passing check 207 become data files and those passing check 72 become database
   * schemas; other packages are ignored.
   */
  private void processHostSystem(MIRStoreModel model) throws MIRException {
    Iterator packageIterator = model.getDataPackageIterator();
    while (packageIterator.hasNext()) {
      MIRDataPackage dp = (MIRDataPackage) packageIterator.next();

      if (dp.isInstanceOf((short) 207)) {
        processRecordFileSchema(dp);
      } else if (dp.isInstanceOf((short) 72)) {
        processDatabaseSchema(dp);
      }
    }
  }

  /**
   * Store types 0 and 2 turn each connection package into a database schema or a data file; type 1
   * turns them into OLAP schemas; other store types export nothing.
   */
  private void processStoreConnection(MIRStoreConnection storeConnection) throws MIRException {
    if ((storeConnection.getStoreType() == 0) || (storeConnection.getStoreType() == 2)) {
      Iterator cpit = storeConnection.getConnectionPackageIterator();
      while (cpit.hasNext()) {
        MIRConnectionPackage cp = (MIRConnectionPackage) cpit.next();
        if (storeConnection.getStoreType() == 2) {
          processRecordFileSchema(cp);
        } else {
          processDatabaseSchema(cp);
        }
      }
    } else if (storeConnection.getStoreType() == 1) {
      Iterator cpit = storeConnection.getConnectionPackageIterator();
      while (cpit.hasNext()) {
        processOlapSchema((MIRConnectionPackage) cpit.next());
      }
    }
  }

  /**
   * Order matters: connections first, then all OLAP schemas are pre-processed so duplicate
   * dimension attributes are merged and deleted before any schema is exported, then the schemas,
   * then design packages.
   */
  private void processOlapModel(MIRStoreModel model) throws MIRException {
    Iterator scit = model.getStoreConnectionIterator();

    while (scit.hasNext()) {
      processStoreConnection((MIRStoreConnection) scit.next());
    }

    for (scit = model.getDataPackageIterator(); scit.hasNext();) {
      MIRPackage p = (MIRPackage) scit.next();
      if (p.isInstanceOf((short) 140)) {
        preProcessOlapSchema((MIROlapSchema) p);
      }
    }

    for (scit = model.getDataPackageIterator(); scit.hasNext();) {
      MIRPackage p = (MIRPackage) scit.next();
      if (p.isInstanceOf((short) 140)) {
        processOlapSchema((MIROlapSchema) p);
      }
    }

    Iterator dpi = model.getDesignPackageIterator();
    while (dpi.hasNext())
      processOlapDesignPackage((MIRNamespace) dpi.next());
  }

  /**
   * Exports the store connections of a report model, then its design packages through the report
   * dispatcher.
   */
  private void processReportModel(MIRStoreModel model) throws MIRException {
    Iterator scit = model.getStoreConnectionIterator();
    while (scit.hasNext()) {
      processStoreConnection((MIRStoreConnection) scit.next());
    }

    Iterator dpi = model.getDesignPackageIterator();
    while (dpi.hasNext())
      processReportDesignPackage((MIRNamespace) dpi.next());
  }

  /**
   * Maps a system type or option value to the DBMS name written on a Database. Tests run in order
   * and some are substring tests: a name containing "XML" anywhere maps to "XML", and because the
   * EXCEL test runs before the MICROSOFT prefix test, a name matching both maps to "EXCEL".
   * Unmatched names are returned unchanged.
   */
  private String getDbmsName(String modelDbmsName) {
    if ("ACCESS".equalsIgnoreCase(modelDbmsName)) {
      return "ACCESS";
    }
    if (modelDbmsName.toUpperCase().startsWith("DB2")) {
      return "DB2";
    }
    if ("INFORMIX".equalsIgnoreCase(modelDbmsName)) {
      return "Informix";
    }
    if (modelDbmsName.toUpperCase().indexOf("EXCEL") >= 0) {
      return "EXCEL";
    }
    if (modelDbmsName.toUpperCase().startsWith("MICROSOFT")) {
      return "Microsoft SQL Server";
    }
    if ("ORACLE".equalsIgnoreCase(modelDbmsName)) {
      return "Oracle";
    }
    if ("ORACLE BI SERVER".equalsIgnoreCase(modelDbmsName)) {
      return "Oracle";
    }
    if (modelDbmsName.toUpperCase().indexOf("XML") >= 0) {
      return "XML";
    }
    if ("XDB".equalsIgnoreCase(modelDbmsName)) {
      return "XML";
    }
    if ("TERADATA".equalsIgnoreCase(modelDbmsName)) {
      return "Teradata";
    }
    return modelDbmsName;
  }

  /**
   * Exports one design package into the logical model tree and, when a physical model is given,
   * its classifiers as collections and stored procedures into that model, then recurses into child
   * packages.
   */
  @ExportMap({ @ClassMap(mirClass = MIRStoreModel.class, toolClass = LogicalModel.class, attrs = {
      @AttrMap(mirName = "author", toolName = "author"),
      @AttrMap(mirName = "physicalName", toolName = "physicalName") }, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRMetadataOrigin.class, toolClass = LogicalModel.class, attrs = @AttrMap(mirName = "toolName", toolName = "designTool")),
      @ClassMap(mirClass = MIRDesignPackage.class, toolClass = LogicalModel.class, attrs = @AttrMap(mirName = "name", toolName = "namespace", description = "namespace is set only if parent is not user defined."), calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRDiagram.class, toolClass = SubjectArea.class, attrs = {}, calls = "ExportUtil.processNewObject") })
  private void processLogicalDesignPackage(MIRNamespace designPackage, LogicalModel parentModel, PhysicalModel pm, String path)
      throws MIRException {
    boolean isErwin = util.isErwinModel(designPackage);
    boolean isERStudio = util.isERStudioModel(designPackage);
    LogicalModel lm = null;

    // Non-user-defined packages reuse the parent logical model and extend the namespace path, ""
    // becoming "/A" for package "A". User-defined packages of isErwinModel or isERStudioModel
    // models also reuse the parent.
    if (designPackage.isInstanceOf((short) 9)) {
      if (!((MIRDesignPackage) designPackage).getUserDefined()) {
        lm = parentModel;
        path = path + "/" + designPackage.getName();
      } else if (isErwin || isERStudio) {
        lm = parentModel;
      }

    }
    // Otherwise a nested logical model is created below the parent, unless the package's design
    // level is 2; it takes author, physical name and design tool from the root model.
    if (lm == null && (util.getDesignLevel(designPackage) != 2)) {
      lm = util.getLogicalModelFactory().createLogicalModel();
      util.processNewObject(designPackage, lm, true);
      lm.setIsSubOf_LogicalModel(parentModel);
      if (pm != null) {
        lm.getImplementedBy_PhysicalModel().add(pm);
      }
      if (path.length() > 0) {
        lm.setNamespace(path);
      }
      MIRModel model = designPackage.getRootModel();

      lm.setAuthor(model.getAuthor());
      lm.setPhysicalName(model.getPhysicalName());
      if (model.getMetadataOrigin() != null) {
        lm.setDesignTool(model.getMetadataOrigin().getToolName());
      }
    }
    if (designPackage.isInstanceOf((short) 9)) {
      Iterator elementsIter = ((MIRDesignPackage) designPackage).getAllNamespaceElementIterator();

      while (elementsIter.hasNext()) {
        MIRNamespaceElement element = (MIRNamespaceElement) elementsIter.next();

        // Classifiers (check 75) become collections when a physical model exists and the element's
        // design level is not 1, and those passing check 13 also become entities unless the design
        // level is 2. Collections are made before entities so createEntity can link to them.
        if (element.isInstanceOf((short) 75)) {
          if (pm != null && util.getDesignLevel(element) != 1) {
            createDataCollection((MIRClassifier) element, pm);
          }
          if (element.isInstanceOf((short) 13)) {
            if (util.getDesignLevel(element) != 2) {
              createEntity((MIRClass) element, lm);
            }
          }
        } else if (element.isInstanceOf((short) 67)) {
          // Stored procedures are exported only when a physical model exists; their result
          // collections are moved into it as well.
          if (pm != null) {
            StoredProcedure sp = processStoredProcedure((MIRStoredProcedure) element);
            if (sp != null) {
              sp.setOf_PhysicalModel(pm);
              if(sp.getProduces_DataCollection().size() > 0) {
                for (Iterator iterator = sp.getProduces_DataCollection().iterator(); iterator.hasNext();) {
                  DataCollection dc = (DataCollection) iterator.next();
                  dc.setOf_PhysicalModel(pm);
                }
              }
            }
          }
        }
      }

      // SubjectArea objects
      // erwin designPackages are exported as SubjectArea elements
      if (!isErwin) {
        // Each diagram below design level 2 becomes a SubjectArea in the package's logical model
        // and is queued for the logical link pass.
        Iterator di = ((MIRDesignPackage) designPackage).getDiagramIterator();
        while (di.hasNext()) {
          MIRDiagram diagram = (MIRDiagram) di.next();

          if (util.getDesignLevel(diagram) == 2) {
            continue;
          }

          SubjectArea sa = util.getLogicalModelFactory().createSubjectArea();
          util.processNewObject(diagram, sa, true);
          sa.setOf_LogicalModel(lm);
          postProcessLogicalObjects.add(diagram);
        }
      } else {
        // For isErwinModel models the user-defined package itself becomes the SubjectArea, and its
        // diagrams are not exported.
        MIRDesignPackage userDefinedDP = (MIRDesignPackage) designPackage;
        if (userDefinedDP.getUserDefined() && util.getDesignLevel(userDefinedDP) != 2) {
          SubjectArea sa = util.getLogicalModelFactory().createSubjectArea();
          util.processNewObject(userDefinedDP, sa, true);
          sa.setOf_LogicalModel(lm);
          postProcessLogicalObjects.add(userDefinedDP);
        }
      }

    }

    // export packages (relatively) deeper
    Iterator it = designPackage.getNamespaceElementIterator();
    while (it.hasNext()) {
      MIRModelObject o = (MIRModelObject) it.next();
      if (o.isInstanceOf((short) 9))
        processLogicalDesignPackage((MIRDesignPackage) o, lm, pm, path);
    }
  }

  @ExportMap({ @ClassMap(mirClass = MIRStoreModel.class, toolClass = PhysicalModel.class, attrs = @AttrMap(mirName = "author", toolName = "author"), calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRMetadataOrigin.class, toolClass = PhysicalModel.class, attrs = @AttrMap(mirName = "source", toolName = "namespace")),
      @ClassMap(mirClass = MIRStoreModel.class, toolClass = LogicalModel.class, attrs = {}, calls = "ExportUtil.processNewObject"), @ClassMap(mirClass = MIRMetadataOrigin.class, toolClass = LogicalModel.class, attrs = @AttrMap(mirName = "toolName", toolName = "designTool")) })
  private void processLogicalModel(MIRStoreModel model, IisModelInfo info) throws MIRException {
    // Builds the physical model unless the design level is 1 and the logical model unless it is 2,
    // stores both in info, then exports design packages into them. The object subtype is set to
    // relational for everything this model creates.
    util.setMirToSubTypes(ObjectSubType.RELATIONAL);

    PhysicalModel pm = null;

    // 1. Physical model
    if (model.getDesignLevel() != 1) {
      pm = util.getModelFactory().createPhysicalModel();
      util.processNewObject(model, pm, false);
      pm.setNamespace(modelNamespace.length() > 0 ? modelNamespace : model.getMetadataOrigin().getSource());
      pm.setAuthor(model.getAuthor());
      info.physicalModel = pm;
    }

    LogicalModel lm = null;

    // 2. Logical model
    if (model.getDesignLevel() != 2) {
      lm = util.getLogicalModelFactory().createLogicalModel();
      util.processNewObject(model, lm, true);
      if (pm != null) {
        lm.getImplementedBy_PhysicalModel().add(pm);
      }
      lm.setNamespace(modelNamespace.length() > 0 ? modelNamespace : model.getMetadataOrigin().getSource());
      lm.setAuthor(model.getAuthor());
      lm.setPhysicalName(model.getPhysicalName());
      if (model.getMetadataOrigin() != null) {
        lm.setDesignTool(model.getMetadataOrigin().getToolName());
      }
      info.logicalModel = lm;
    }

    // For isERStudioModel models a diagram name prefixes both model names, giving "Diag - Model".
    // With several models the name comes from the content's directory model, with a single model
    // from the model's diagram name property.
    if ((util.isERStudioModel(model))) {
      String diagramName = null;
      if (!this.singleModel) {
        MIRContent content = model.getContent();
        MIRModel directoryModel = (content == null) ? null : content.getRootModel();
        if (directoryModel instanceof MIRDirectoryStructureModel) {
          diagramName = directoryModel.getName();
        }
      } else {
        MIRPropertyValue pv = model.getPropertyValue(PROPERTY_NAME_DIAGRAM_NAME);
        diagramName = (pv == null) ? null : pv.getValue();
      }
      if (diagramName != null && !diagramName.isEmpty()) {
        if (lm != null) {
          String lmName = lm.getName();
          lm.setName(String.format("%s - %s", diagramName, lmName));
        }
        if (pm != null) {
          String ispName = pm.getName();
          pm.setName(String.format("%s - %s", diagramName, ispName));
        }
      }
    }

    // export child non user-defined design packages first
    // can contain classes, model-level diagrams
    Iterator it = model.getDesignPackageIterator();
    // Both passes hand the same physical and logical models to processLogicalDesignPackage; only
    // the order of the two groups differs.
    while (it.hasNext()) {
      MIRDesignPackage dp = (MIRDesignPackage) it.next();

      if (dp.getUserDefined()) {
        continue;
      }

      processLogicalDesignPackage(dp, lm, pm, "");
    }
    it = model.getDesignPackageIterator();
    while (it.hasNext()) {
      MIRDesignPackage dp = (MIRDesignPackage) it.next();

      if (!dp.getUserDefined()) {
        continue;
      }

      processLogicalDesignPackage(dp, lm, pm, "");
    }
  }

  /**
   * Exports a file-style package: each classifier that is not a stitched destination becomes a
   * collection attached to one DataFile for the package.
   */
  @ExportMap({ @ClassMap(mirClass = MIRFileDirectory.class, toolClass = DataFile.class, attrs = @AttrMap(mirName = "name", toolName = "name", description = "can be overwritten by bridge parameter"), calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRConnectionPackage.class, toolClass = DataFile.class, attrs = @AttrMap(mirName = "name", toolName = "name", description = "can be overwritten by bridge parameter"), calls = "ExportUtil.processNewObject") })
  private void processRecordFileSchema(MIRDataPackage dp) throws MIRException {
    DataFile fi = null;
    Iterator elementsIter = dp.getAllNamespaceElementIterator();
    while (elementsIter.hasNext()) {
      MIRNamespaceElement element = (MIRNamespaceElement) elementsIter.next();

      if (checkIfStitchedDestination(element)) {
        continue;
      }

      if (!element.isInstanceOf((short) 75)) {
        continue;
      }

      DataCollection dc = createDataCollection((MIRClassifier) element, null);

      if (dc == null) {
        continue;
      }

      // The DataFile is created lazily on the first exported collection, so a package without
      // exportable classifiers gets no DataFile. With override flag 0 and a non-empty name option,
      // every such file gets that name; otherwise only an empty or "unknown" name is replaced.
      if (fi == null) {
        fi = util.getModelFactory().createDataFile();

        util.processNewObject(dp, fi, true);

        fi.setStoreType(DATABASE_TYPE_SEQUENTIAL_FILE);
        fi.setHostedBy_HostSystem(getHostSystem());

        if (doOverrideDatabaseName == 0) {
          if ((databaseName != null) && (databaseName.length() > 0))
            fi.setName(databaseName);
          makeNameNotEmpty(fi);
        } else {
          makeNameNotEmpty(fi, databaseName);
        }
      }

      dc.setOf_DataFile(fi);
    }
  }

  /**
   * Replaces a missing name with UNKNOWN.
   */
  private void makeNameNotEmpty(MainObject o) {
    makeNameNotEmpty(o, UNKNOWN);
  }

  /**
   * Replaces a null, empty or "unknown" name, in any letter case, with the given default;
   * "Unknown" becomes defName, while any other name is kept.
   */
  private void makeNameNotEmpty(MainObject o, String defName) {
    if ((o.getName() == null) || (o.getName().length() == 0) || o.getName().equalsIgnoreCase("unknown")) {
      o.setName(defName);
    }
  }

  /**
   * Exports a database package: collections, aliases and stored procedures, skipping stitched
   * destinations. A schema, and its database, are created only when something is placed in them.
   */
  private void processDatabaseSchema(MIRDataPackage dp) throws MIRException {
    Iterator elementsIter = dp.getAllNamespaceElementIterator();
    while (elementsIter.hasNext()) {
      MIRNamespaceElement element = (MIRNamespaceElement) elementsIter.next();

      if (checkIfStitchedDestination(element)) {
        continue;
      }

      // Elements passing check 25 always qualify, while those passing check 13 qualify only when
      // their class type is null.
      if (element.isInstanceOf((short) 13) || element.isInstanceOf((short) 25)) {
        if ((!element.isInstanceOf((short) 13)) || (((MIRClass) element).getClassType() == null)) {
          DataCollection dc = createDataCollection((MIRClassifier) element, null);
          if (dc != null) {
            dc.setOf_DataSchema(getOrCreateDataSchema(dp));
          }
        }
      } else if (element.isInstanceOf((short) 101)) {
        // Aliases are created here without a container; their links are resolved in the
        // post-process pass.
        createAlias((MIRAliasClassifier) element);
      } else if (element.isInstanceOf((short) 67)) {
        StoredProcedure sp = processStoredProcedure((MIRStoredProcedure) element);
        if (sp != null) {
          DataSchema schema = getOrCreateDataSchema(dp);
          sp.setOf_DataSchema(schema);
          if(sp.getProduces_DataCollection().size() > 0) {
            for (Iterator iterator = sp.getProduces_DataCollection().iterator(); iterator.hasNext();) {
              DataCollection dc = (DataCollection) iterator.next();
              dc.setOf_DataSchema(schema);
            }
          }
        }
        
      }
    }
  }

  /**
   * @return newly created or already existing data schema
   */
  @ExportMap({ @ClassMap(mirClass = MIRDatabaseSchema.class, toolClass = DataSchema.class, attrs = @AttrMap(mirName = "name", toolName = "name", description = "can be overwritten by bridge parameter"), calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRConnectionPackage.class, toolClass = DataSchema.class, attrs = @AttrMap(mirName = "name", toolName = "name", description = "can be overwritten by bridge parameter"), calls = "ExportUtil.processNewObject") })
  private DataSchema getOrCreateDataSchema(MIRDataPackage pkg) throws MIRException {
    // Reuses the schema already mapped to this package; otherwise creates it and places it in the
    // parent's Database, creating that from the parent as a MIRSystemPackage when missing.
    DataSchema dataSchema = (DataSchema) util.getMdsObject(pkg);

    if (dataSchema != null) {
      return dataSchema;
    }

    dataSchema = util.getModelFactory().createDataSchema();
    util.processNewObject(pkg, dataSchema, true);

    Database database = (Database) util.getMdsObject(pkg.getParent());
    if (database == null) {
      database = createDatabase((MIRSystemPackage) pkg.getParent());
    }
    dataSchema.setOf_Database(database);

    return dataSchema;
  }

  /**
   * Merges dimension attributes of each dimension that are computed by the same text. The key is
   * the destination map's operation, followed by " WHERE " and the WhereClause property when both
   * are non-empty: "SUM(x)" with clause "y>0" gives "SUM(x) WHERE y>0", and an empty operation
   * with clause "y>0" gives "y>0". Attributes with no text are skipped.
   */
  private void preProcessOlapSchema(MIRDataPackage dp) {
    Iterator elementsIter = dp.getAllNamespaceElementIterator();
    while (elementsIter.hasNext()) {
      MIRModelObject mo = (MIRModelObject) elementsIter.next();

      if (!mo.isInstanceOf((short) 87)) {
        continue;
      }
      MIRDimension dimension = (MIRDimension) mo;
      Map<String, MIRDimensionAttribute> attribueByOperation = new HashMap<String, MIRDimensionAttribute>();
      List<MIRFeature> removedAttributes = new ArrayList<MIRFeature>();

      for (MIRFeature attr : (List<MIRFeature>) (List) dimension.getFeatureByPosition()) {
        if (!attr.isInstanceOf((short) 88)) {
          continue;
        }
        MIRFeatureMap fm = attr.getDestinationOfFeatureMap();
        if (fm == null) {
          continue;
        }
        String operationText = fm.getOperation();
        MIRPropertyValue pv = fm.getPropertyValue("WhereClause");
        if ((pv != null) && (pv.getValue() != null) && (!pv.getValue().isEmpty())) {
          if ((operationText != null) && (!operationText.isEmpty())) {
            operationText = operationText + " WHERE ";
          }
          operationText = operationText + pv.getValue();
        }
        if ((operationText == null) || (operationText.isEmpty())) {
          continue;
        }
        MIRDimensionAttribute ma = (MIRDimensionAttribute) attr;
        // The first attribute seen with a given text becomes the master; later ones are folded
        // into it.
        MIRDimensionAttribute ua = attribueByOperation.get(operationText);
        if (ua == null) {
          attribueByOperation.put(operationText, ma);
        } else {
          collapseDuplicateAttributeToMaster(ma, ua, removedAttributes);
        }
      }
      // Deletion waits until the dimension's feature loop is done, since the merges above also
      // touch attributes still to be visited.
      for (MIRFeature feature : removedAttributes) {
        feature.delete();
      }
    }
  }

  /**
   * Key - duplicate (to be deleted) attribute, Value - unique (master) attribute
   */
  private Map<MIRFeature, MIRFeature> dimAttrMap = new HashMap();

  /**
   * Folds a duplicate dimension attribute into its master. The map check stops a duplicate from
   * being folded twice, which the recursion below can otherwise cause. The duplicate's source
   * features, the maps reading from it and its level attributes all move to the master, and the
   * duplicate is queued for deletion.
   */
  private void collapseDuplicateAttributeToMaster(MIRDimensionAttribute duplicate, MIRDimensionAttribute master,
      List<MIRFeature> removedAttributes) {

    if (dimAttrMap.get(duplicate) != null)
      return;

    dimAttrMap.put(duplicate, master);

    MIRFeature passThrouhgFeature = null;

    // The pass-through target is taken only when the master feeds exactly one map and ExportUtil
    // counts that map as pass-through.
    if (master.getSourceOfFeatureMapCount() == 1) {
      MIRFeatureMap fm = (MIRFeatureMap) master.getSourceOfFeatureMaps().iterator().next();

      if (util.isPassThroughLink(fm)) {
        passThrouhgFeature = fm.getDestinationFeature();
      }
    }

    MIRFeatureMap dfm = duplicate.getDestinationOfFeatureMap();

    if ((dfm != null) && (master.getDestinationOfFeatureMap() != null)) {
      // Sources are copied into sorted sets before moving them, so removing from the original
      // collections does not disturb the loops.
      SortedSet<MIRFeature> sourceFeatures = new TreeSet();
      sourceFeatures.addAll(dfm.getSourceFeatures());

      for (MIRFeature source : sourceFeatures) {
        dfm.removeSourceFeature(source);
        MIRBridgeLib.addSourceFeature(master.getDestinationOfFeatureMap(), source);
      }
    }

    SortedSet<MIRFeatureMap> sourceFeatureMaps = new TreeSet();
    sourceFeatureMaps.addAll(duplicate.getSourceOfFeatureMaps());

    for (MIRFeatureMap source : sourceFeatureMaps) {
      source.removeSourceFeature(duplicate);
      MIRBridgeLib.addSourceFeature(source, master);
    }

    SortedSet<MIRLevelAttribute> levelAttributes = new TreeSet();
    levelAttributes.addAll(duplicate.getLevelAttributes());

    for (MIRLevelAttribute attr : levelAttributes) {
      duplicate.removeLevelAttribute(attr);
      if (!master.containsLevelAttribute(attr)) {
        master.addLevelAttribute(attr);
      }
    }

    removedAttributes.add(duplicate);

    // When the master passes through to attribute P, every other dimension attribute the master
    // feeds through a pass-through map is folded into P in turn, so merges spread to the
    // attributes derived from the merged ones.
    if (passThrouhgFeature != null) {
      SortedSet<MIRFeatureMap> parentSourceFeatureMaps = new TreeSet();
      parentSourceFeatureMaps.addAll(master.getSourceOfFeatureMaps());

      for (MIRFeatureMap fm : parentSourceFeatureMaps) {
        MIRFeature parent = fm.getDestinationFeature();

        if ((passThrouhgFeature != parent)) {
          if ((util.isPassThroughLink(fm)) && (parent.isInstanceOf((short) 88))
              && (passThrouhgFeature.isInstanceOf((short) 88))) {
            collapseDuplicateAttributeToMaster((MIRDimensionAttribute) parent, (MIRDimensionAttribute) passThrouhgFeature,
                removedAttributes);
          }
        }
      }
    }
  }

  /**
   * Exports cubes and dimensions of one OLAP schema, skipping stitched destinations, under the
   * OLAP model of its system package. The namespace is "parent/schema", for example
   * "Server/Sales", or just the parent name when the schema name is empty.
   */
  private void processOlapSchema(MIRDataPackage dp) {
    String dpPath = dp.getParent().getName();
    if ((dp.getName() != null) && (dp.getName().length() > 0)) {
      dpPath = dpPath + "/" + dp.getName();
    }
    Iterator elementsIter = dp.getAllNamespaceElementIterator();
    while (elementsIter.hasNext()) {
      MIRModelObject mo = (MIRModelObject) elementsIter.next();
      if (checkIfStitchedDestination(mo)) {
        continue;
      }

      if (mo.isInstanceOf((short) 85)) {
        OLAPCube cube = createOlapCube((MIRCube) mo);
        cube.setOf_OLAPModel(getOlapModel(dp));
        cube.setNameSpace(dpPath);

      } else if (mo.isInstanceOf((short) 87)) {
        OLAPCollection collection = createOlapCollection((MIRDimension) mo);
        if (collection != null) {
          collection.setOf_OLAPModel(getOlapModel(dp));
          collection.setNameSpace(dpPath);
        }
      }
    }
  }

  /**
   * Creates a new OLAPCube on every call, with no reuse lookup. Each feature becomes a measure
   * with its position as sequence and each cube-dimension association an OLAPCubeDimension named
   * by its display name; the cube and all its parts are queued for link processing.
   */
  @ExportMap({ @ClassMap(mirClass = MIRCube.class, toolClass = OLAPCube.class, attrs = {}, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRMeasure.class, toolClass = OLAPCubeMeasure.class, attrs = @AttrMap(mirName = "position", toolName = "sequence"), calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRCubeDimensionAssociation.class, toolClass = OLAPCubeDimension.class, attrs = {}, calls = "ExportUtil.processNewObject") })
  private OLAPCube createOlapCube(MIRCube cube) {
    OLAPCube olapCube = util.getBiFactory().createOLAPCube();
    util.processNewObject(cube, olapCube, true);
    postProcessObjects.add(cube);

    Iterator iter = cube.getFeatureIterator();
    while (iter.hasNext()) {
      MIRFeature measure = (MIRFeature) iter.next();
      OLAPCubeMeasure om = util.getBiFactory().createOLAPCubeMeasure();
      util.processNewObject(measure, om, true);
      postProcessObjects.add(measure);
      om.setSequence(new Integer(measure.getPosition()));
      om.setOf_OLAPCube(olapCube);
    }

    iter = cube.getCubeDimensionAssociationIterator();
    while (iter.hasNext()) {
      MIRCubeDimensionAssociation cdimA = (MIRCubeDimensionAssociation) iter.next();
      OLAPCubeDimension od = util.getBiFactory().createOLAPCubeDimension();
      util.processNewObject(cdimA, od, util.getDisplayName(cdimA));
      od.setName(util.getDisplayName(cdimA));
      postProcessObjects.add(cdimA);
      od.setOf_OLAPCube(olapCube);
    }

    return olapCube;
  }

  /**
   * Creates an OLAPJoin and queues it. Join types 0, 2, 3 and 1 map to inner, left outer, right
   * outer and full outer; any other type leaves the join type unset.
   */
  @ExportMap({ @ClassMap(mirClass = MIRJoin.class, toolClass = OLAPJoin.class, attrs = @AttrMap(mirName = "type", toolName = "joinType"), calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRClassifierMap.class, toolClass = OLAPJoin.class, attrs = @AttrMap(mirName = "operation", toolName = "joinCondition")),
      @ClassMap(mirClass = MIRFeatureMap.class, toolClass = OLAPJoin.class, attrs = @AttrMap(mirName = "operation", toolName = "joinCondition")) })
  private OLAPJoin createJoin(MIRJoin join) {
    OLAPJoin olapJoin = util.getBiFactory().createOLAPJoin();
    util.processNewObject(join, olapJoin, true);
    postProcessObjects.add(join);

    switch (join.getType()) {
    case 0:
      olapJoin.setJoinType(JoinTypeEnum.INNER_LITERAL);
      break;
    case 2:
      olapJoin.setJoinType(JoinTypeEnum.LEFT_OUTER_LITERAL);
      break;
    case 3:
      olapJoin.setJoinType(JoinTypeEnum.RIGHT_OUTER_LITERAL);
      break;
    case 1:
      olapJoin.setJoinType(JoinTypeEnum.FULL_OUTER_LITERAL);
      break;
    }

    String op = null;

    // The condition is the classifier map operation; if that is missing or empty, the operation of
    // the first feature's destination map is used.
    MIRClassifierMap cm = join.getDestinationOfClassifierMap();
    if (cm != null) {
      op = cm.getOperation();
    }
    if ((op == null) || (op.length() == 0)) {
      if (join.getFeatureCount() > 0) {
        MIRFeature column = (MIRFeature) join.getFeatureIterator().next();
        MIRFeatureMap columnMap = column.getDestinationOfFeatureMap();
        if (columnMap != null) {
          op = columnMap.getOperation();
        }
      }
    }

    olapJoin.setJoinCondition(op);
    // A join without a name is named after its condition with special characters replaced.
    if (olapJoin.getName() == null || olapJoin.getName().length() == 0) {
      olapJoin.setName(util.replaceSpecialChars(op));
    }

    return olapJoin;
  }

  /**
   * Returns null for stitched destinations; otherwise creates the filter named by display name,
   * queues it, and takes its expression from the first feature's destination map operation when
   * one exists.
   */
  @ExportMap({ @ClassMap(mirClass = MIRFilter.class, toolClass = OLAPFilter.class, attrs = {}, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRFeatureMap.class, toolClass = OLAPJoin.class, attrs = @AttrMap(mirName = "operation", toolName = "filterExpression")) })
  private OLAPFilter createFilter(MIRFilter filter) {
    if (checkIfStitchedDestination(filter)) {
      return null;
    }
    OLAPFilter olapFilter = util.getBiFactory().createOLAPFilter();
    util.processNewObject(filter, olapFilter, util.getDisplayName(filter));
    postProcessObjects.add(filter);

    if (filter.getFeatureCount() > 0) {
      MIRFeature column = (MIRFeature) filter.getFeatureIterator().next();
      MIRFeatureMap columnMap = column.getDestinationOfFeatureMap();
      if (columnMap != null) {
        olapFilter.setFilterExpression(columnMap.getOperation());
      }
    }

    return olapFilter;
  }

  /**
   * Finds the BI folder holding an object. It collects user-defined design packages between the
   * object and the first ancestor passing check 218, outermost first, then prepends the folders of
   * that model's content. A content in F2 inside F1 with the object in package P gives path F1,
   * F2, P: F1 is hosted by the server and each next folder sits in the one before, so P's folder
   * is returned.
   */
  private BIFolder getParentBiFolder(MIRObject dp) {
    LinkedList path = new LinkedList();
    // A non-model object is first replaced by its parent, so the object itself never becomes a
    // folder.
    if (!dp.isInstanceOf((short) 218)) {
      dp = dp.getParent();
    }
    while (!dp.isInstanceOf((short) 218)) {
      if ((dp.isInstanceOf((short) 9)) && (((MIRDesignPackage) dp).getUserDefined())) {
        path.addFirst(dp);
      }
      if (dp.getParent() == null)
        break;
      dp = dp.getParent();
    }
    if (dp != null) {
      MIRContent content = ((MIRModel) dp).getContent();
      if (content != null) {
        MIRFolder folder = content.getFolder();
        if (folder != null) {
          while (folder != null) {
            path.addFirst(folder);
            folder = folder.getFolder();
          }
        } else {
          // A content without a folder gets one BI folder for the content itself, hosted on the
          // server of its root model.
          return getBiFolder(getBiServer(content.getRootModel()), null, content);
        }
      } else {
        // A model without content becomes the top of the path itself.
        path.addFirst(dp);
      }
    }
    BIFolder bf = null;
    BIServer biServer;
    if (path.size() > 0) {
      biServer = getBiServer(((MIRObject) path.get(0)).getRootModel());
      for (Iterator iterator = path.iterator(); iterator.hasNext();) {
        MIRObject folder = (MIRObject) iterator.next();
        bf = getBiFolder(biServer, bf, folder);
      }
    }
    return bf;
  }

  /**
   * Adds to the report one BI folder for every folder that references the model's content,
   * building each folder chain from the top as getParentBiFolder does and adding only the deepest
   * folder.
   */
  private void attachReferencingBiFolders(MIRObject ro, ReportDef report) {
    if (!ro.isInstanceOf((short) 218)) {
      ro = ro.getRootModel();
    }
    MIRContent content = ((MIRModel) ro).getContent();
    if (content != null) {
      Iterator it = content.getReferencedByFolderIterator();
      while (it.hasNext()) {
        MIRFolder folder = (MIRFolder) it.next();
        LinkedList path = new LinkedList();
        while (folder != null) {
          path.addFirst(folder);
          folder = folder.getFolder();
        }
          if (path.size() > 0) {
            BIFolder bf = null;
            BIServer biServer = getBiServer(((MIRObject) path.get(0)).getRootModel());
            for (Iterator iterator = path.iterator(); iterator.hasNext();) {
              MIRObject o = (MIRObject) iterator.next();
              bf = getBiFolder(biServer, bf, o);
            }
            if (bf != null) {
              report.getReferencedBy_BIFolder().add(bf);
            }
          }
      }
    }
  }

  /**
   * Reuses the folder already mapped to the object; a new one is nested in the given parent
   * folder, or hosted on the server when there is no parent.
   */
  @ExportMap({ @ClassMap(mirClass = MIRFolder.class, toolClass = BIFolder.class, attrs = {}, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRDesignPackage.class, toolClass = BIFolder.class, attrs = {}, calls = "ExportUtil.processNewObject") })
  private BIFolder getBiFolder(BIServer biServer, BIFolder bf, MIRObject folder) {
    BIFolder biFolder = (BIFolder) util.getMdsObject(folder);
    if (biFolder == null) {
      biFolder = util.getBiFactory().createBIFolder();
      util.processNewObject(folder, biFolder, true);
      if (bf != null) {
        biFolder.setOf_BIFolder(bf);
      } else {
        biFolder.setHostedBy_BIServer(biServer);
      }
    }
    return biFolder;
  }

  /**
   * One BI server per root object, reused through the lookup; its server type is the tool name of
   * the metadata origin.
   */
  @ExportMap({ @ClassMap(mirClass = MIRDirectoryStructureModel.class, toolClass = BIServer.class, attrs = {}, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRMetadataOrigin.class, toolClass = BIServer.class, attrs = @AttrMap(mirName = "toolName", toolName = "serverType"), calls = "ExportUtil.processNewObject") })
  private BIServer getBiServer(MIRObject mirContentRootModel) {
    BIServer biServer = (BIServer) util.getMdsObject(mirContentRootModel);
    if (biServer == null) {
      biServer = util.getBiFactory().createBIServer();
      util.processNewObject(mirContentRootModel, biServer, true);
      MIRMetadataOrigin origin = ((MIRObject) mirContentRootModel).getRootModel().getMetadataOrigin();
      if (origin != null) {
        biServer.setServerType(origin.getToolName());
      }
    }
    return biServer;
  }

  /**
   * Creates a report definition. The author is the report's "Creator" property or else the model
   * author, and the definition is registered in reportDefsMap under its content's native id, so a
   * later report of the same content replaces the entry. Outside single-model runs the name is
   * reset from the content.
   */
  @ExportMap({ @ClassMap(mirClass = MIRReport.class, toolClass = ReportDef.class, attrs = {}, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRStoreModel.class, toolClass = ReportDef.class, attrs = @AttrMap(mirName = "author", toolName = "author"), calls = "ExportUtil.processNewObject") })
  private ReportDef createReportDef(MIRReport report) {
    ReportDef reportDef = util.getBiFactory().createReportDef();
    util.processNewObject(report, reportDef, true);
    String author = ExportUtil.getMirPropertyValue(report, "Creator");
    MIRObject o = report.getParent();
    while ((o != null) && (!o.isInstanceOf((short) 218))) {
      o = o.getParent();
    }

    if (o != null) {
      if (author != null) {
        reportDef.setAuthor(author);
      } else {
        reportDef.setAuthor(((MIRModel) o).getAuthor());
      }

      MIRContent content = ((MIRModel) o).getContent();
      if (content != null) {
        // store report definition in internal map
        reportDefsMap.put(content.getNativeId(), reportDef);
        if (!this.singleModel) {
          util.setName(reportDef, content, null);
        }
      }
    }
    reportDef.setNameSpace(report.getRootModel().getContent().getNativeId());
    BIFolder bf = getParentBiFolder(report);
    if (bf != null) {
      reportDef.setOf_BIFolder(bf);
    }
    attachReferencingBiFolders(report, reportDef);

    // Report items become a tree of groups and fields; only top-level groups are attached to the
    // report definition here.
    Iterator reportItems = report.getReportItemIterator();
    while (reportItems.hasNext()) {
      ReportObject reportItem = createReportObject((MIRReportItem) reportItems.next());
      if ((reportItem instanceof ReportGroup)) {
        ((ReportGroup) reportItem).setOf_ReportDef(reportDef);
      }
    }

    Iterator classifiers = report.getClassifierIterator();
    while (classifiers.hasNext()) {
      MIRClassifier classifier = (MIRClassifier) classifiers.next();
      // Only classifiers passing check 122 are considered, and only data sets with computed items
      // are attached and queued.
      if (classifier.isInstanceOf((short) 122)) {
        ReportDataSet dataSet = createReportDataSet((MIRReportDataSet) classifier);
        if (dataSet != null) {
          dataSet.setOf_ReportDef(reportDef);
          postProcessObjects.add(classifier);
        }
      }
    }

    return reportDef;
  }

  /**
   * Decides whether a feature's value is computed rather than copied from one column. It returns
   * false when there is no destination map, or when the map has exactly one source passing check
   * 105 and either no expression with an empty operation, or an expression with one statement node
   * of type 0 holding one expression node passing check 111; every other shape returns true.
   */
  private boolean isDefinedByOperation(MIRFeature feature) {
    MIRFeatureMap fm = feature.getDestinationOfFeatureMap();
    if (fm != null) {
      if (fm.getSourceFeatureCount() != 1) {
        return true;
      }
      MIRFeature f = (MIRFeature) fm.getSourceFeatureIterator().next();
      if (!f.isInstanceOf((short) 105)) {
        return true;
      }

      MIRExpression e = fm.getExpression();
      if (e == null) {
        if (fm.getOperation() != null && fm.getOperation().length() > 0) {
          return true;
        }
      } else {
        if (e.getStatementNodeCount() != 1) {
          return true;
        }
        MIRStatementNode sn = e.getStatementNode(null);
        if (sn.getStatementType() != 0 || sn.getExpressionNodeCount() != 1) {
          return true;
        }
        if (!sn.getExpressionNode(null).isInstanceOf((short) 111)) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Returns null unless at least one feature is computed. The subtype is USAGE when the first
   * source classifier of its classifier map passes check 106, VARIABLES otherwise. Only computed
   * features become data items, each with position as sequence and the map operation as value
   * expression.
   */
  @ExportMap({ @ClassMap(mirClass = MIRReportDataSet.class, toolClass = ReportDataSet.class, attrs = {}, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRFeatureMap.class, toolClass = ReportDataItem.class, attrs = @AttrMap(mirName = "operation", toolName = "valueExpression")) })
  private ReportDataSet createReportDataSet(MIRReportDataSet dataSet) {
    boolean hasOnlyColumns = true;
    Iterator iterator = dataSet.getFeatureIterator();

    while (iterator.hasNext()) {
      MIRFeature f = (MIRFeature) iterator.next();
      if (isDefinedByOperation(f)) {
        hasOnlyColumns = false;
        break;
      }
    }
    if (hasOnlyColumns) {
      return null;
    }

    ReportDataSet rds = util.getBiFactory().createReportDataSet();
    util.processNewObject(dataSet, rds, true);
    String subtype = "VARIABLES";
    if (dataSet.getDestinationOfClassifierMap() != null) {
      MIRClassifierMap cm = dataSet.getDestinationOfClassifierMap();
      if ((cm.getSourceClassifierCount() > 0) && (cm.getSourceClassifier(null).isInstanceOf((short) 106))) {
        subtype = "USAGE";
      }
    }
    rds.setSubtype(subtype);

    iterator = dataSet.getFeatureIterator();

    while (iterator.hasNext()) {
      MIRFeature f = (MIRFeature) iterator.next();

      if (!isDefinedByOperation(f)) {
        continue;
      }

      ReportDataItem rdi = util.getBiFactory().createReportDataItem();
      util.processNewObject(f, rdi, true);
      rdi.setSequence(new Integer(f.getPosition()));

      MIRFeatureMap fm = f.getDestinationOfFeatureMap();
      if ((fm != null) && (fm.getOperation() != null) && (fm.getOperation().length() > 0)) {
        rdi.setValueExpression(fm.getOperation());
      }

      rdi.setOf_ReportDataSet(rds);
    }

    return rds;
  }

  /**
   * Exports a query data set with its namespace, subtype, query, conditions and data items.
   */
  @ExportMap({ @ClassMap(mirClass = MIRDataSet.class, toolClass = ReportDataSet.class, attrs = {}, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRClassifierMap.class, toolClass = ReportDataSet.class, attrs = @AttrMap(mirName = "operation", toolName = "queryExpression")),
      @ClassMap(mirClass = MIRFeatureMap.class, toolClass = ReportDataItem.class, attrs = @AttrMap(mirName = "operation", toolName = "valueExpression")) })
  private ReportDataSet createReportDataSet(MIRDataSet dataSet) {
    ReportDataSet rds = util.getBiFactory().createReportDataSet();
    util.processNewObject(dataSet, rds, true);

    // The namespace joins the parents below the model with backslashes, outermost first: P1
    // holding P2 holding the data set gives "P1\P2"; a data set directly under the model gets
    // null.
    MIRObject parent = dataSet.getParent();
    String rdspath = null;
    while ((parent != null) && (!parent.isInstanceOf((short) 218))) {
      if (rdspath == null) {
        rdspath = parent.getName();
      } else {
        rdspath = parent.getName() + "\\" + rdspath;
      }

      parent = parent.getParent();
    }

    rds.setNameSpace(rdspath);

    // The subtype is QUERY when the first classifier map reading from this data set targets an
    // object passing check 122, SUB QUERY otherwise.
    String subtype = "SUB QUERY";
    if ((dataSet.getSourceOfClassifierMapCount() > 0)
        && (dataSet.getSourceOfClassifierMap(null).getDestinationClassifier().isInstanceOf((short) 122))) {
      subtype = "QUERY";
    }
    rds.setSubtype(subtype);

    String queryExpression = null;
    MIRPropertyValue queryPv = dataSet.getPropertyValue(PROPERTY_SQL_STATEMENT);
    if ((queryPv != null) && (queryPv.getValue() != null)) {
      queryExpression = queryPv.getValue();
    } else if (dataSet.getDestinationOfClassifierMap() != null) {
      queryExpression = dataSet.getDestinationOfClassifierMap().getOperation();
    }
    if ((queryExpression != null) && (!queryExpression.isEmpty())) {
      rds.setQueryExpression(queryExpression);
    }

    Iterator iterator = dataSet.getFeatureIterator();
    while (iterator.hasNext()) {
      MIRFeature f = (MIRFeature) iterator.next();

      // Features passing check 84 become conditions instead of items, unless a source feature's
      // first stitched match passes check 84 or 89, which counts as a parameter passed from the
      // report.
      if (f.isInstanceOf((short) 84)) {
        boolean isParameterPassedFromReport = false;
        MIRFeatureMap fm = f.getDestinationOfFeatureMap();
        if ((fm != null) && (fm.getSourceFeatureCount() > 0)) {
          Iterator sourceFeatureIterator = fm.getSourceFeatureIterator();
          while (sourceFeatureIterator.hasNext()) {
            MIRFeature sourceF = (MIRFeature) sourceFeatureIterator.next();

            Set soures = util.findSameObjects(sourceF);
            if ((soures != null) && (!soures.isEmpty())) {
              MIRObject source = (MIRObject) soures.iterator().next();

              if ((source.isInstanceOf((short) 84))
                  || (source.isInstanceOf((short) 89))) {
                isParameterPassedFromReport = true;
                break;
              }
            }
          }

        }

        if (!isParameterPassedFromReport) {
          MIRFeatureMap fm2 = f.getDestinationOfFeatureMap();
          String condition = null;
          if (fm2 != null) {
            condition = fm2.getOperation();
            MIRClassifierMap cm2 = fm2.getClassifierMap();
            if ((cm2 != null) && (cm2.getOperation() != null)) {
              // A condition equal to the whole classifier map operation is dropped, since that
              // text is already the query.
              if (cm2.getOperation().equals(condition)) {
                condition = null;
              }
            }
          }

          // Several conditions are joined with " || ": "a=1" then "b=2" gives "a=1 || b=2".
          if ((condition != null) && (!condition.isEmpty())) {
            String cdca = rds.getCondition();
            if (cdca == null || cdca.isEmpty()) {
              rds.setCondition(condition);
            } else {
              rds.setCondition(cdca + " || " + condition);
            }
          }
        }
      } else {
        ReportDataItem rdi = util.getBiFactory().createReportDataItem();
        util.processNewObject(f, rdi, true);
        rdi.setSequence(new Integer(f.getPosition()));

        MIRFeatureMap fm = f.getDestinationOfFeatureMap();
        if ((fm != null) && (fm.getOperation() != null) && (fm.getOperation().length() > 0)) {
          rdi.setValueExpression(fm.getOperation());
        }

        rdi.setOf_ReportDataSet(rds);
      }
    }

    return rds;
  }

  /**
   * Builds a report item tree recursively: items passing check 123 become fields, queued for link
   * processing; every other item becomes a group with its position as sequence and its children
   * attached to it.
   */
  @ExportMap({ @ClassMap(mirClass = MIRReportField.class, toolClass = ReportField.class, attrs = @AttrMap(mirName = "position", toolName = "sequence"), calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRReportAxis.class, toolClass = ReportGroup.class, attrs = @AttrMap(mirName = "position", toolName = "sequence"), calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRReportBlock.class, toolClass = ReportGroup.class, attrs = @AttrMap(mirName = "position", toolName = "sequence"), calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRReportPage.class, toolClass = ReportGroup.class, attrs = @AttrMap(mirName = "position", toolName = "sequence"), calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRReportPageBody.class, toolClass = ReportGroup.class, attrs = @AttrMap(mirName = "position", toolName = "sequence"), calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRReportPageHeader.class, toolClass = ReportGroup.class, attrs = @AttrMap(mirName = "position", toolName = "sequence"), calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRReportPageFooter.class, toolClass = ReportGroup.class, attrs = @AttrMap(mirName = "position", toolName = "sequence"), calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRReportRectangle.class, toolClass = ReportGroup.class, attrs = @AttrMap(mirName = "position", toolName = "sequence"), calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRReportText.class, toolClass = ReportGroup.class, attrs = @AttrMap(mirName = "position", toolName = "sequence"), calls = "ExportUtil.processNewObject") })
  private ReportObject createReportObject(MIRReportItem reportItem) {
    if (reportItem.isInstanceOf((short) 123)) {
      ReportField rof = util.getBiFactory().createReportField();
      util.processNewObject(reportItem, rof, util.getDisplayName(reportItem));
      ((HashSet) postProcessObjects).add(reportItem);
      rof.setSequence(new Integer(reportItem.getPosition()));
      return rof;
    }
    ReportGroup reportGroup = util.getBiFactory().createReportGroup();
    util.processNewObject(reportItem, reportGroup, util.getDisplayName(reportItem));
    reportGroup.setSequence(new Integer(reportItem.getPosition()));
    Iterator reportItems = reportItem.getChildReportItemIterator();
    while (reportItems.hasNext()) {
      ReportObject ro = createReportObject((MIRReportItem) reportItems.next());
      if ((ro instanceof ReportGroup)) {
        ((ReportGroup) ro).setOf_ReportGroup(reportGroup);
      } else if ((ro instanceof ReportField)) {
        ((ReportField) ro).setOf_ReportGroup(reportGroup);
      }
    }
    return reportGroup;
  }

  /**
   * Returns null for stitched destinations; otherwise builds an OLAPCollection for a dimension
   * with its filters, members, optional levels and hierarchies, and queues the dimension and every
   * feature. Types 0 and 1 map to fact and time; 2 and any other type to regular.
   */
  @ExportMap({ @ClassMap(mirClass = MIRDimension.class, toolClass = OLAPCollection.class, attrs = @AttrMap(mirName = "type", toolName = "collectionType"), calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRCondition.class, toolClass = OLAPFilter.class, attrs = {}, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRFeatureMap.class, toolClass = OLAPFilter.class, attrs = @AttrMap(mirName = "operation", toolName = "filterExpression")),
      @ClassMap(mirClass = MIRDimensionAttribute.class, toolClass = OLAPMember.class, attrs = {
          @AttrMap(mirName = "nativeId", toolName = "namespace"), @AttrMap(mirName = "position", toolName = "sequence"),
          @AttrMap(mirName = "hide", toolName = "isExcluded"), @AttrMap(mirName = "sort", toolName = "isSorted") }, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRMeasure.class, toolClass = OLAPMember.class, attrs = {
          @AttrMap(mirName = "nativeId", toolName = "namespace"), @AttrMap(mirName = "position", toolName = "sequence"),
          @AttrMap(mirName = "hide", toolName = "isExcluded"), @AttrMap(mirName = "sort", toolName = "isSorted"),
          @AttrMap(mirName = "defaultAggregation", toolName = "defaultAggregation") }, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRFeatureMap.class, toolClass = OLAPMember.class, attrs = @AttrMap(mirName = "operation", toolName = "sourceExpression, isComputed")),
      @ClassMap(mirClass = MIRDerivedType.class, toolClass = OLAPMember.class, attrs = {
          @AttrMap(mirName = "dataType", toolName = "dataType"), @AttrMap(mirName = "length", toolName = "length"),
          @AttrMap(mirName = "scale", toolName = "scale") }) })
  private OLAPCollection createOlapCollection(MIRDimension dim) {
    if (checkIfStitchedDestination(dim)) {
      return null;
    }
    OLAPCollection collection = util.getBiFactory().createOLAPCollection();
    util.processNewObject(dim, collection, true);
    postProcessObjects.add(dim);

    switch (dim.getType()) {
    case 0:
      collection.setCollectionType(CollectionTypeEnum.FACT_LITERAL);
      break;
    case 1:
      collection.setCollectionType(CollectionTypeEnum.TIME_LITERAL);
      break;
    case 2:
      collection.setCollectionType(CollectionTypeEnum.REGULAR_LITERAL);
      break;
    default:
      collection.setCollectionType(CollectionTypeEnum.REGULAR_LITERAL);
    }

    MIRClassifierMap cm = dim.getDestinationOfClassifierMap();
    if (cm != null) {
      String op = cm.getOperation();

      if ((op != null) && (op.length() > 0)) {
        collection.setQueryExpression(op);
      }
    }

    Iterator featureIterator = dim.getFeatureIterator();
    while (featureIterator.hasNext()) {
      MIRFeature f = (MIRFeature) featureIterator.next();
      postProcessObjects.add(f);

      // A feature passing check 84 becomes a filter owned and used by the collection, unless its
      // map's source also passes check 84 and has a native id equal to the map operation, which
      // marks it as the same filter passed through.
      if (f.isInstanceOf((short) 84)) {
        MIRFeatureMap fm2 = f.getDestinationOfFeatureMap();

        boolean isSame = false;

        if (fm2 != null) {
          MIRFeature parent = fm2.getSourceFeature(null);
          if ((parent != null) && (parent.isInstanceOf((short) 84))) {
            if (parent.getNativeId().equals(fm2.getOperation())) {
              isSame = true;
            }
          }
        }

        if (!isSame) {
          OLAPFilter olapFilter = util.getBiFactory().createOLAPFilter();
          util.processNewObject(f, olapFilter, true);
          MIRFeatureMap fm = f.getDestinationOfFeatureMap();
          if (fm != null) {
            olapFilter.setFilterExpression(fm.getOperation());
          }
          olapFilter.setOf_OLAPCollection(collection);
          olapFilter.getUsedBy_OLAPCollection().add(collection);
        }
      } else {
        // Every other feature becomes a member with position, length and scale; measures (check
        // 97) also get a default aggregation name and one OLAPAggregation with that name as rule.
        OLAPMember om = util.getBiFactory().createOLAPMember();
        util.processNewObject(f, om, true);
        om.setSequence(new Integer(f.getPosition()));

        if (f.getType() != null) {
          om.setLength(f.getType().getLength());
          om.setScale(f.getType().getScale());
        }

        om.setMemberType(MemberTypeEnum.REGULAR_LITERAL);
        if (f.isInstanceOf((short) 88)) {
          om.setIsExcluded(((MIRDimensionAttribute) f).getHide());
          om.setIsSorted(((MIRDimensionAttribute) f).getSort());
        } else if (f.isInstanceOf((short) 97)) {
          om.setMemberType(MemberTypeEnum.MEASURE_LITERAL);
          om.setIsExcluded(((MIRMeasure) f).getHide());
          om.setIsSorted(((MIRMeasure) f).getSort());
          om.setDefaultAggregation(MIRAggregationOperatorType.toString(((MIRMeasure) f).getDefaultAggregation()));
          OLAPAggregation aggregation = util.getBiFactory().createOLAPAggregation();
          util.assignId(aggregation);
          aggregation.setName(om.getDefaultAggregation());
          aggregation.setAggregationRule(om.getDefaultAggregation());
          om.getHas_OLAPAggregation().add(aggregation);
        }

        MIRFeatureMap fm = f.getDestinationOfFeatureMap();
        // The source expression uses the same operation-plus-WHERE composition as
        // preProcessOlapSchema; a non-empty result marks the member computed.
        if (fm != null) {
          String expression = fm.getOperation();
          MIRPropertyValue pv = fm.getPropertyValue("WhereClause");
          if ((pv != null) && (pv.getValue() != null) && (pv.getValue().length() > 0)) {
            if ((expression != null) && (expression.length() > 0)) {
              expression = expression + " WHERE ";
            }
            expression = expression + pv.getValue();
          }
          if ((expression != null) && (expression.length() > 0)) {
            om.setSourceExpression(expression);
            om.setIsComputed(true);
          }
        }

        if (f.isInstanceOf((short) 97)) {
          om.setMemberType(MemberTypeEnum.MEASURE_LITERAL);
        } else {
          om.setMemberType(MemberTypeEnum.REGULAR_LITERAL);
        }
        MIRType type = f.getType();
        if (type != null) {
          om.setDataType(type.getDataType());
        }
        om.setOf_OLAPCollection(collection);
      }
    }

    // Levels are built before hierarchies because hierarchy members look up their OLAPLevel; both
    // need the members above to exist already.
    if (doExportLevels) {
      Iterator levels = dim.getLevelIterator();
      while (levels.hasNext()) {
        MIRLevel l = (MIRLevel) levels.next();
        OLAPLevel olapLevel = createOlapLevel(l);
        olapLevel.setOf_OLAPCollection(collection);
      }

      Iterator hierarchies = dim.getHierarchyIterator();
      while (hierarchies.hasNext()) {
        MIRHierarchy h = (MIRHierarchy) hierarchies.next();
        OLAPHierarchy olapH = createOlapHierarchy(h);
        olapH.setOf_OLAPCollection(collection);
        if (h.getDefaultOfDimension() != null) {
          olapH.setIsDefaultFor_OLAPCollection(collection);
        }
      }
    }

    // Descriptive attributes are linked only after all members exist; a descriptive attribute
    // without an exported member is skipped.
    for (Iterator iter = dim.getFeatureIterator(); iter.hasNext();) {
      MIRFeature f = (MIRFeature) iter.next();
      if (f.isInstanceOf((short) 88)) {
        MIRDimensionAttribute dimAttr = (MIRDimensionAttribute) f;
        OLAPMember om = (OLAPMember) util.getMdsObject(dimAttr);

        for (Iterator iter2 = dimAttr.getDescriptiveDimensionAttributeIterator(); iter2.hasNext();) {
          MIRDimensionAttribute descrDimAttr = (MIRDimensionAttribute) iter2.next();
          OLAPMember descrOm = (OLAPMember) util.getMdsObject(descrDimAttr);
          if (descrOm != null) {
            descrOm.setDetailOf_OLAPMember(om);
          }
        }
      }
    }

    return collection;
  }

  /**
   * Creates an OLAPLevel. Its name and depth come from the hierarchy level association only when
   * there is exactly one. Each level attribute becomes an element linked to the member of its
   * dimension attribute and flagged as key when it has a level key.
   */
  @ExportMap({ @ClassMap(mirClass = MIRLevel.class, toolClass = OLAPLevel.class, attrs = {}, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRHierarchyLevelAssociation.class, toolClass = OLAPLevel.class, attrs = @AttrMap(mirName = "position", toolName = "depth")),
      @ClassMap(mirClass = MIRLevelAttribute.class, toolClass = OLAPLevelElement.class, attrs = {
          @AttrMap(mirName = "name", toolName = "name"), @AttrMap(mirName = "position", toolName = "sequence") }),
      @ClassMap(mirClass = MIRLevel.class, toolClass = OLAPLevelElement.class, attrs = @AttrMap(mirName = "nativeId", toolName = "namespace")) })
  private OLAPLevel createOlapLevel(MIRLevel l) {
    OLAPLevel olapLevel = util.getBiFactory().createOLAPLevel();
    util.processNewObject(l, olapLevel, true);
    MIRHierarchyLevelAssociation hla;
    if (l.getHierarchyLevelAssociationCount() == 1) {
      hla = (MIRHierarchyLevelAssociation) l.getHierarchyLevelAssociationIterator().next();
      String name = hla.getName();

      if ((name != null) && (name.length() > 0)) {
        olapLevel.setName(name);
      }

      olapLevel.setLevelDepth((int) hla.getPosition());
    }

    for (Iterator iter = l.getFeatureIterator(); iter.hasNext();) {
      MIRLevelAttribute la = (MIRLevelAttribute) iter.next();
      OLAPLevelElement olapLevelElement = util.getBiFactory().createOLAPLevelElement();
      util.processNewObject(la, olapLevelElement, true);
      olapLevelElement.setSequence(new Integer(la.getPosition()));
      olapLevelElement.setOf_OLAPLevel(olapLevel);
      MIRDimensionAttribute da = la.getDimensionAttribute();
      if (da != null) {
        OLAPMember om = (OLAPMember) util.getMdsObject(da);
        olapLevelElement.setIsa_OLAPMember(om);
      }

      if (la.getLevelKey() != null) {
        olapLevelElement.setIsKey_OLAPLevel(olapLevel);
      }
    }
    return olapLevel;
  }

  /**
   * Creates a hierarchy with one member per hierarchy level association, queued for links. With an
   * explicit top association, members whose association is top of the hierarchy are marked top;
   * otherwise the first association by position is.
   */
  @ExportMap({ @ClassMap(mirClass = MIRHierarchy.class, toolClass = OLAPHierarchy.class, attrs = {}, calls = "ExportUtil.processNewObject") })
  private OLAPHierarchy createOlapHierarchy(MIRHierarchy h) {
    OLAPHierarchy olapH = util.getBiFactory().createOLAPHierarchy();
    util.processNewObject(h, olapH, true);
    Iterator maps = h.getHierarchyLevelAssociationIterator();

    while (maps.hasNext()) {
      MIRHierarchyLevelAssociation map = (MIRHierarchyLevelAssociation) maps.next();
      postProcessObjects.add(map);
      OLAPHierarchyMember olapHierarchyMember = createOlapHierarchyMember(map);
      olapHierarchyMember.setOf_OLAPHierarchy(olapH);
      MIRHierarchyLevelAssociation top = h.getTopHierarchyLevelAssociation();

      if (top == null) {
        Iterator mapIter = h.getHierarchyLevelAssociationByPosition().iterator();

        MIRHierarchyLevelAssociation first = (MIRHierarchyLevelAssociation) (mapIter.hasNext() ? mapIter.next() : null);
        if (map == first) {
          olapHierarchyMember.setIsTopOf_OLAPHierarchy(olapH);
        }
      } else if (map.getTopOfHierarchy() != null) {
        olapHierarchyMember.setIsTopOf_OLAPHierarchy(olapH);
      }
    }

    return olapH;
  }

  /**
   * Links the member to the OLAPLevel already exported for its level, null if none, and adds one
   * OLAPHierarchyAssociation per level association.
   */
  @ExportMap({ @ClassMap(mirClass = MIRHierarchyLevelAssociation.class, toolClass = OLAPHierarchyMember.class, attrs = @AttrMap(mirName = "position", toolName = "sequence"), calls = "ExportUtil.processNewObject") })
  private OLAPHierarchyMember createOlapHierarchyMember(MIRHierarchyLevelAssociation m) {
    OLAPHierarchyMember olapHM = util.getBiFactory().createOLAPHierarchyMember();
    util.processNewObject(m, olapHM, util.getDisplayName(m));
    olapHM.setSequence(new Integer(m.getPosition()));
    MIRLevel l = m.getLevel();
    if (l != null) {
      OLAPLevel olapLevel = (OLAPLevel) util.getMdsObject(l);
      olapHM.setIsa_OLAPLevel(olapLevel);
    }

    Iterator iter = m.getLevelAssociationIterator();
    while (iter.hasNext()) {
      MIRLevelAssociation la = (MIRLevelAssociation) iter.next();
      OLAPHierarchyAssociation olapA = createOlapHierarchyAssociation(la);
      olapA.setOf_OLAPHierarchyMember(olapHM);
    }

    return olapHM;
  }

  /**
   * Drill path members get only name and sequence here; their links are resolved in the
   * post-process pass.
   */
  @ExportMap({ @ClassMap(mirClass = MIRDrillPathLevelAssociation.class, toolClass = OLAPHierarchyMember.class, attrs = @AttrMap(mirName = "position", toolName = "sequence"), calls = "ExportUtil.processNewObject") })
  private OLAPHierarchyMember createOlapHierarchyMember(MIRDrillPathLevelAssociation m) {
    OLAPHierarchyMember olapHM = util.getBiFactory().createOLAPHierarchyMember();
    util.processNewObject(m, olapHM, util.getDisplayName(m));
    olapHM.setSequence(new Integer(m.getPosition()));
    postProcessObjects.add(m);
    return olapHM;
  }

  /**
   * Creates the association object and queues it for link processing.
   */
  @ExportMap({ @ClassMap(mirClass = MIRLevelAssociation.class, toolClass = OLAPHierarchyAssociation.class, attrs = {}, calls = "ExportUtil.processNewObject") })
  private OLAPHierarchyAssociation createOlapHierarchyAssociation(MIRLevelAssociation a) {
    OLAPHierarchyAssociation olapA = util.getBiFactory().createOLAPHierarchyAssociation();
    util.processNewObject(a, olapA, util.getDisplayName(a));
    postProcessObjects.add(a);
    return olapA;
  }

  /**
   * Signedness only for the numeric data types listed; every other type gives null. Names starting
   * with an unsigned prefix give FALSE, so "uint32" typed as SQL_INTEGER is unsigned. Derived
   * types (check 5) defer to their base type and fall back to TRUE when it gives null; other
   * numeric types are TRUE.
   */
  private Boolean isSigned(MIRType o) {
    if (("SQL_INTEGER".equals(o.getDataType())) || ("SQL_NUMERIC".equals(o.getDataType()))
        || ("SQL_DOUBLE".equals(o.getDataType())) || ("SQL_REAL".equals(o.getDataType()))
        || ("SQL_SMALLINT".equals(o.getDataType())) || ("SQL_TINYINT".equals(o.getDataType()))
        || ("AUTOINCREMENT".equals(o.getDataType())) || ("SQL_BIGINT".equals(o.getDataType()))
        || ("SQL_DECIMAL".equals(o.getDataType())) || ("SQL_FLOAT".equals(o.getDataType()))) {
      String typeName = o.getName().toLowerCase();
      if ((typeName.startsWith("unsigned")) || (typeName.startsWith("uint")) || (typeName.startsWith("uchar"))
          || (typeName.startsWith("ulong")) || (typeName.startsWith("ushort"))) {
        return Boolean.FALSE;
      }
      if (o.isInstanceOf((short) 5)) {
        MIRConcreteType baseType = ((MIRDerivedType) o).getDerivedFromConcreteType();
        if (baseType != null) {
          Boolean baseSigned = isSigned(baseType);
          return baseSigned != null ? baseSigned : Boolean.TRUE;
        }
      }
      return Boolean.TRUE;
    }
    return null;
  }

  /**
   * Physical DataValues for a business rule, reused if already mapped. Type values give a
   * ValueList with one ValueRule per value (value as code, stereotype as type, position as
   * sequence); otherwise any bound gives a ValueRange, and neither gives a ValueRule holding the
   * rule value.
   */
  private DataValues createDataValues(MIRBusinessRule businessRule) {
    DataValues ok = (DataValues) util.getMdsObject(businessRule);

    if (ok != null) {
      return ok;
    }

    DataValues dataValues;

    if (businessRule.getTypeValueCount() > 0) {
      ValueList list = util.getModelFactory().createValueList();
      util.processNewObject(businessRule, list, true);
      dataValues = list;
      Iterator iterator = businessRule.getTypeValues().iterator();
      while (iterator.hasNext()) {
        MIRTypeValue rule = (MIRTypeValue) iterator.next();
        ValueRule value = util.getModelFactory().createValueRule();
        util.processNewObject(rule, value, true);
        value.setRuleCode(rule.getValue());
        value.setRuleType(rule.getStereotype());
        value.setSequence(new Integer(rule.getPosition()));
        value.setOf_ValueList(list);
      }
    } else if ((businessRule.getUpperBound().length() > 0) || (businessRule.getLowerBound().length() > 0)) {
      ok = util.getModelFactory().createValueRange();
      util.processNewObject(businessRule, ok, true);
      ((ValueRange) ok).setMaximumValue(businessRule.getUpperBound());
      ((ValueRange) ok).setMinimumValue(businessRule.getLowerBound());
      dataValues = ok;
    } else {
      ok = util.getModelFactory().createValueRule();
      util.processNewObject(businessRule, ok, true);
      dataValues = ok;
      ((ValueRule) ok).setRuleCode(businessRule.getValue());
    }
    allPhysicalConstraints.add(dataValues);

    return dataValues;
  }

  /**
   * Compares a type's own constraint with a rule of matching kind. A value list against rule type
   * 1 matches when the sizes agree and every type value appears among the rule's values: {A,B}
   * against {B,A} is true, {A,B} against {A,C} false. Bounds against rule type 0 need both bounds
   * equal, and an initial value against rule type 2 needs the rule value equal.
   */
  private boolean hasDuplicateConstraints(MIRConcreteType t, MIRBusinessRule businessRule) {
    if (t.getTypeValueCount() > 0 && businessRule.getType() == 1) {
      Set typeValues = t.getTypeValues();
      Set rules = businessRule.getTypeValues();
      if (typeValues.size() != rules.size()) {
        return false;
      }
      Iterator iter = typeValues.iterator();
      while (iter.hasNext()) {
        MIRTypeValue typeValue = (MIRTypeValue) iter.next();
        if (!hasTypeValue(rules, typeValue)) {
          return false;
        }
      }
      return true;
    } else if (((t.getUpperBound().length() > 0) || (t.getLowerBound().length() > 0))
        && (businessRule.getType() == 0)) {
      if (t.getUpperBound().equals(businessRule.getUpperBound()) && t.getLowerBound().equals(businessRule.getLowerBound()))
        return true;
    } else if ((t.getInitialValue().length() > 0) && (businessRule.getType() == 2)) {
      if (t.getInitialValue().equals(businessRule.getValue()))
        return true;
    }
    return false;
  }

  /**
   * Linear search comparing values by equals; duplicates are not counted.
   */
  private boolean hasTypeValue(Set typeValues, MIRTypeValue typeValue) {
    Iterator iter = typeValues.iterator();
    boolean has = false;
    while (iter.hasNext()) {
      MIRTypeValue t = (MIRTypeValue) iter.next();
      if (t.getValue().equals(typeValue.getValue())) {
        has = true;
        break;
      }
    }
    return has;
  }

  /**
   * Physical DataValues from a type's own value list or bounds, cached per type for the current
   * model. A value list wins over bounds here, and a type with neither gives null without caching.
   */
  private DataValues createDataValues(MIRConcreteType t) {
    DataValues ok = (DataValues) this.typeConstraints.get(t);

    if (ok != null) {
      return ok;
    }
    DataValues dataValues;
    if (t.getTypeValueCount() > 0) {
      ValueList list = util.getModelFactory().createValueList();
      util.processNewObject(t, list, false);
      dataValues = list;
      Iterator iterator = t.getTypeValues().iterator();
      while (iterator.hasNext()) {
        MIRTypeValue rule = (MIRTypeValue) iterator.next();
        ValueRule value = util.getModelFactory().createValueRule();
        util.processNewObject(rule, value, true);
        value.setRuleCode(rule.getValue());
        value.setRuleType(rule.getStereotype());
        value.setSequence(new Integer(rule.getPosition()));
        value.setOf_ValueList(list);
      }
    } else if ((t.getUpperBound().length() > 0) || (t.getLowerBound().length() > 0)) {
      ok = util.getModelFactory().createValueRange();
      util.processNewObject(t, ok, false);
      ((ValueRange) ok).setMaximumValue(t.getUpperBound());
      ((ValueRange) ok).setMinimumValue(t.getLowerBound());
      dataValues = ok;
    } else {
      return null;
    }
    typeConstraints.put(t, dataValues);
    allPhysicalConstraints.add(dataValues);

    return dataValues;
  }

  /**
   * Adds the data item to the values' validated items once; null on either side does nothing.
   */
  private void addToDataItem(DataItemBase base, DataValues dataValues) {
    if ((dataValues == null) || (base == null)) {
      return;
    }
    EList values = dataValues.getValidates_DataItemBase();
    if (!values.contains(base)) {
      values.add(base);
    }
  }

  /**
   * Applies a concrete type to a data item and builds DataItemDef chains and value constraints for
   * user-defined derived types. Non-derived types (check 5 fails) stop after setting the type.
   */
  @ExportMap({ @ClassMap(mirClass = MIRDerivedType.class, toolClass = DataItemBase.class, attrs = @AttrMap(mirName = "name", toolName = "nativeType")),
      @ClassMap(mirClass = MIRBusinessRule.class, toolClass = ValueList.class, attrs = {}, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRTypeValue.class, toolClass = ValueRule.class, attrs = {
          @AttrMap(mirName = "position", toolName = "sequence"), @AttrMap(mirName = "value", toolName = "ruleCode"),
          @AttrMap(mirName = "steraotype", toolName = "ruleType") }, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRBusinessRule.class, toolClass = ValueRange.class, attrs = {
          @AttrMap(mirName = "upperBound", toolName = "maximumValue"),
          @AttrMap(mirName = "lowerBound", toolName = "minimumValue") }, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRBusinessRule.class, toolClass = ValueRule.class, attrs = @AttrMap(mirName = "value", toolName = "ruleCode"), calls = "ExportUtil.processNewObject") })
  private void processDataType(MIRConcreteType t, MIRFeature feature, DataItemBase dataItemBase, PhysicalModel pModel) throws MIRException {
    if (dataItemBase != null) {
      setMdsType(t, dataItemBase);
    }

    if (!(t.isInstanceOf((short) 5))) {
      return;
    }

    if (t.getUserDefined()) {
      DataItemBase thisDisi = null;
      // A field or no item gets the DataItemDef of the type, created once with the type name as
      // native type; a field is then based on it, while with no item the def itself becomes the
      // item. Any other item, such as a def passed in recursion, is the def itself.
      if ((dataItemBase == null) || ((dataItemBase instanceof DataField))) {
        thisDisi = (DataItemDef) util.getMdsObject(t);

        if (thisDisi == null) {
          thisDisi = util.getModelFactory().createDataItemDef();
          util.processNewObject(t, (MainObject) thisDisi, true);
          thisDisi.setNativeType(t.getName());
          setMdsType(t, thisDisi);
          if (pModel != null) {
            ((DataItemDef) thisDisi).setOf_PhysicalModel(pModel);
          }
        }

        if (dataItemBase != null) {
          dataItemBase.setBasedOn_DataItemDef((DataItemDef) thisDisi);
        } else {
          dataItemBase = thisDisi;
          setMdsType(t, dataItemBase);
        }
      } else {
        thisDisi = dataItemBase;
      }

      MIRConcreteType parentType = ((MIRDerivedType) t).getDerivedFromConcreteType();

      // A user-defined derived parent gets its own def, created and processed recursively only
      // once. Types C derived from B derived from A give a field based on C's def, based on B's,
      // based on A's.
      if ((parentType != null) && (parentType.isInstanceOf((short) 5)) && (parentType.getUserDefined())) {
        DataItemDef parentDisi = (DataItemDef) util.getMdsObject(parentType);

        if (parentDisi == null) {
          parentDisi = util.getModelFactory().createDataItemDef();
          util.processNewObject(parentType, parentDisi, true);
          setMdsType(parentType, parentDisi);
          if (pModel != null) {
            parentDisi.setOf_PhysicalModel(pModel);
          }
          processDataType(parentType, feature, parentDisi, pModel);
        }

        thisDisi.setBasedOn_DataItemDef(parentDisi);
      }
    }

    if (dataItemBase != null) {
      // Constraints come from the type only when the feature has no rules of its own and is not a
      // view attribute: each rule attached to the type adds its DataValues, and without such rules
      // the type's own list or bounds are used.
      if (((feature == null) || (feature.getAssociatedBusinessRuleCount() <= 0)) && (!(feature instanceof MIRSQLViewAttribute))) {
        if (t.getAssociatedBusinessRuleCount() > 0) {
          Iterator ruleIter = t.getAssociatedBusinessRules().iterator();

          while (ruleIter.hasNext()) {
            MIRBusinessRule r = (MIRBusinessRule) ruleIter.next();

            addToDataItem(dataItemBase, createDataValues(r));
          }
        } else {
          addToDataItem(dataItemBase, createDataValues(t));
        }
      }

      dataItemBase.setDefaultValue(t.getInitialValue());
    }
  }

  /**
   * Finds or creates the logical Domain for a user-defined type and copies type facets onto the
   * attribute. Types not user defined stay inline: the attribute gets the facets and, when the
   * feature has no rules, a constraint from the type named entity, attribute and suffix, such as
   * "Customer_age_range". A user-defined parent then gives the attribute its domain, and null is
   * returned.
   */
  @ExportMap({ @ClassMap(mirClass = MIRDerivedType.class, toolClass = ValidationRange.class, attrs = {
      @AttrMap(mirName = "upperBound", toolName = "maximumValue"),
      @AttrMap(mirName = "lowerBound", toolName = "minimumValue") }, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRDerivedType.class, toolClass = ValidationList.class, attrs = {}, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRTypeValue.class, toolClass = ValidationValue.class, attrs = {
          @AttrMap(mirName = "values", toolName = "value"), @AttrMap(mirName = "position", toolName = "sequence") }, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRDerivedType.class, toolClass = Attribute.class, attrs = {
          @AttrMap(mirName = "dataType", toolName = "dataType"), @AttrMap(mirName = "length", toolName = "length"),
          @AttrMap(mirName = "scale", toolName = "scale"), @AttrMap(mirName = "nativeDataType", toolName = "nativeType") }),
      @ClassMap(mirClass = MIRDerivedType.class, toolClass = Domain.class, attrs = {
          @AttrMap(mirName = "dataType", toolName = "dataType"), @AttrMap(mirName = "length", toolName = "length"),
          @AttrMap(mirName = "scale", toolName = "scale"), @AttrMap(mirName = "nativeDataType", toolName = "nativeType"),
          @AttrMap(mirName = "userDataType", toolName = "isTypeDef") }, calls = "ExportUtil.processNewObject") })
  private Domain processLogicalDataType(MIRConcreteType t, MIRFeature feature, Attribute a, LogicalModel lModel) {
    Domain d = (Domain) util.getLogicalMdsObject(t);
    ValidationConstraint vc = null;

    if (d != null) {
      if (a != null) {
        a.setHas_Domain(d);
        a.setDatatype(t.getDataType());
        a.setLength(t.getLength());
        a.setScale(t.getScale());
        a.setNativeType(t.getNativeDataType());
      }
      return d;
    }

    // inlined types
    if (!t.getUserDefined()) {
      if (a != null) {
        a.setDatatype(t.getDataType());
        a.setLength(t.getLength());
        a.setScale(t.getScale());
        a.setNativeType(t.getNativeDataType());
        if ((feature != null) && (feature.getAssociatedBusinessRuleCount() == 0)) {
          vc = createValidationConstraint(t);
          if (vc != null) {
            vc.setName(a.getOf_Entity().getName() + "_" + a.getName() + vc.getName());
            EList forAttributes = vc.getFor_Attribute();
            if (!forAttributes.contains(a)) {
              forAttributes.add(a);
            }
          }
        }

        if (t.isInstanceOf((short) 5)) {
          MIRConcreteType parentType = ((MIRDerivedType) t).getDerivedFromConcreteType();
          if ((parentType != null) && parentType.getUserDefined()) {
            Domain domain = processLogicalDataType(parentType, null, null, lModel);
            if (domain != null) {
              a.setHas_Domain(domain);
            }
          }
        }
      }
      return null;
    }

    // A new domain takes facets, type-def flag, default value and a parent domain when the parent
    // type is user defined and derived; without rules on the type it gets a constraint named after
    // it, such as "Money_range".
    d = util.getLogicalModelFactory().createDomain();
    util.processNewObject(t, d, true);
    d.setOf_LogicalModel(lModel);
    d.setDatatype(t.getDataType());
    d.setLength(t.getLength());
    d.setScale(t.getScale());
    d.setNativeType(t.getNativeDataType());
    d.setIsTypeDef(t.getUserDataType());

    if (t.isInstanceOf((short) 5)) {
      MIRConcreteType parentType = ((MIRDerivedType) t).getDerivedFromConcreteType();

      if ((parentType != null) && (parentType.isInstanceOf((short) 5)) && (parentType.getUserDefined())) {
        Domain domain = processLogicalDataType(parentType, null, null, lModel);
        d.setHasParent_Domain(domain);
      }
    }
    d.setDefaultValue(t.getInitialValue());

    if (t.getAssociatedBusinessRuleCount() == 0) {
      vc = createValidationConstraint(t);
    }
    if (vc != null) {
      vc.setName(d.getName() + vc.getName());
      EList mainObjects = vc.getFor_Domain();

      if (!mainObjects.contains(d)) {
        mainObjects.add(d);
      }
    }

    if (a != null) {
      a.setHas_Domain(d);
      a.setDatatype(t.getDataType());
      a.setLength(t.getLength());
      a.setScale(t.getScale());
      a.setNativeType(t.getNativeDataType());
    }

    return d;
  }

  /**
   * True when stitching recorded any match for the object; callers then skip it.
   */
  private boolean checkIfStitchedDestination(MIRObject object) {
    return this.util.findSameObjects(object) != null;
  }

  /**
   * Creates a DataCollection with its fields, types, keys, indexes and synonyms, reusing an
   * existing one.
   */
  @ExportMap({ @ClassMap(mirClass = MIRClass.class, toolClass = DataCollection.class, attrs = @AttrMap(mirName = "stereotype", toolName = "subType"), calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRFlatTextFile.class, toolClass = DataCollection.class, attrs = @AttrMap(mirName = "stereotype", toolName = "subType"), calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRSQLViewEntity.class, toolClass = DataCollection.class, attrs = {
          @AttrMap(mirName = "stereotype", toolName = "subType"),
          @AttrMap(mirName = "viewStatement", toolName = "viewExpression") }, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRDatabaseSchema.class, toolClass = DataCollection.class, attrs = @AttrMap(mirName = "name", toolName = "nameQualifier")),
      @ClassMap(mirClass = MIRAttribute.class, toolClass = DataField.class, attrs = {
          @AttrMap(mirName = "position", toolName = "sequence"), @AttrMap(mirName = "initialValue", toolName = "defaultValue"),
          @AttrMap(mirName = "optional", toolName = "isNullable") }, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRSQLViewAttribute.class, toolClass = DataField.class, attrs = {
          @AttrMap(mirName = "position", toolName = "sequence"), @AttrMap(mirName = "initialValue", toolName = "defaultValue"),
          @AttrMap(mirName = "optional", toolName = "isNullable") }, calls = "ExportUtil.processNewObject") })
  private DataCollection createDataCollection(MIRClassifier classifier, PhysicalModel pm) throws MIRException {
    DataCollection dc = (DataCollection) util.getMdsObject(classifier);

    if (dc != null) {
      return dc;
    }

    dc = util.getModelFactory().createDataCollection();

    util.processNewObject(classifier, dc, true);

    dc.setSubtype(classifier.getStereotype());

    // With a physical model the data package name becomes the name qualifier and, with the qualify
    // option, a prefix: "SALES" and "ORDERS" give "SALES.ORDERS".
    if (pm != null) {
      MIRDataPackage dp = classifier.getDataPackage();
      if ((dp != null) && (dp.getName().length() > 0)) {
        dc.setNameQualifier(dp.getName());
        if ((doQualifyTableNames) && (dp.getName().length() > 0)) {
          dc.setName(dp.getName() + "." + dc.getName());
        }
      }
      dc.setOf_PhysicalModel(pm);
    }

    // For views (check 25) the stored statement is used only when non-empty and of statement type
    // 2 or 0; otherwise a create statement is computed from the view.
    if (classifier.isInstanceOf((short) 25)) {
      dc.setIsView(Boolean.TRUE);
      MIRSQLViewEntity sve = (MIRSQLViewEntity) classifier;

      if ((sve.getViewStatement().length() > 0)
          && ((sve.getViewStatementType() == 2) || (sve.getViewStatementType() == 0))) {
        dc.setViewExpression(sve.getViewStatement());
      } else {
        dc.setViewExpression(MIRBridgeLib.computeSqlViewCreateStatement(sve));
      }
    } else {
      dc.setIsView(Boolean.FALSE);
    }

    // Features passing check 84 are skipped; others become fields unless their design level is 1.
    // View attributes (check 26) take the type of their source feature when it has one.
    for (Iterator iter = classifier.getFeatureByPosition().iterator(); iter.hasNext();) {
      MIRFeature f = (MIRFeature) iter.next();

      if (f.isInstanceOf((short) 84)) {
        continue;
      }

      DataField dField = null;

      if (util.getDesignLevel(f) != 1) {
        dField = util.getModelFactory().createDataField();
        util.processNewObject(f, dField, true);
        dField.setSequence(new Integer(f.getPosition()));
      }

      MIRType type = null;
      if (f.isInstanceOf((short) 26)) {
        MIRFeature sf = ((MIRSQLViewAttribute) f).getSourceFeature();

        if (sf != null) {
          type = sf.getType();
        }
      }

      if (type == null) {
        type = f.getType();
      }
      // Types passing check 50 go through processDataType; a domain of the feature also becomes
      // the field's DataItemDef, created on demand. Other or missing types get the fallback type
      // code 20.
      if ((type != null) && (type.isInstanceOf((short) 50))) {
        if (dField != null) {
          processDataType((MIRConcreteType) type, f, dField, pm);
          MIRDerivedType domain = MIRBridgeLib.getDomain(f);
          if (domain != null) {
            DataItemDef dataItemDef = (DataItemDef) util.getMdsObject(domain);

            if (dataItemDef == null) {
              processDataType(domain, null, null, pm);
              dataItemDef = (DataItemDef) util.getMdsObject(domain);
            }

            if (dField.getBasedOn_DataItemDef() != dataItemDef) {
              dField.setBasedOn_DataItemDef(dataItemDef);
            }
          }
        }
      } else if (dField != null) {
        dField.setTypeCode(TypeCodeEnum.get(20));
      }

      if (dField != null) {
        if (f.isInstanceOf((short) 99)) {
          dField.setDefaultValue(((MIRStructuralFeature) f).getInitialValue());
          dField.setIsNullable(new Boolean(((MIRStructuralFeature) f).getOptional()));
        }
        dField.setOf_DataCollection(dc);
      }
    }
    // Keys and indexes are exported only for classes (check 13) not reused from another object.
    // Candidate keys (check 21) become uniquely named CandidateKeys; other keys are queued for the
    // link pass.
    if ((classifier.isInstanceOf((short) 13)) && (util.getReusedMirObjectsIterator(classifier) == null)) {
      MIRClass clazz = (MIRClass) classifier;

      Iterator iterator = clazz.getKeyIterator();
      while (iterator.hasNext()) {
        MIRKey key = (MIRKey) iterator.next();

        if (key.isInstanceOf((short) 21)) {
          CandidateKey o = createCandidateKey((MIRCandidateKey) key);
          util.makeNameUnique(dc.getHas_Key(), o);
          o.setOf_DataCollection(dc);
        } else {
          this.postProcessObjects.add(key);
        }
      }

      // Index names are made unique per collection: three indexes named "IX" become "IX", "IX_1"
      // and "IX_2".
      HashSet usedNames = new HashSet();
      iterator = clazz.getIndexIterator();
      while (iterator.hasNext()) {
        MIRIndex index = (MIRIndex) iterator.next();

        Index idx = createIndex(index);

        if (idx != null) {
          String baseName = idx.getName();
          String name = baseName;
          int inx = 1;
          while (usedNames.contains(name)) {
            name = baseName + "_" + inx++;
          }

          usedNames.add(name);
          idx.setName(name);
          idx.setOf_DataCollection(dc);
        }
      }
    }
    Iterator iter = classifier.getSynonymIterator();
    while (iter.hasNext()) {
      MIRSynonym synonym = (MIRSynonym) iter.next();
      Alias synonymAlias = util.getModelFactory().createAlias();
      util.processNewObject(synonym, synonymAlias, true);
      synonymAlias.setOf_MainObject(dc);
    }
    return dc;
  }

  /**
   * Creates the logical Entity for a class, reusing an existing one, and links it to the
   * collection already exported for the class, so collections must be built first. Each feature
   * becomes an Attribute, required when not optional, linked to its field and typed through
   * processLogicalDataType.
   */
  @ExportMap({ @ClassMap(mirClass = MIRClass.class, toolClass = Entity.class, attrs = {
      @AttrMap(mirName = "stereotype", toolName = "subType"), @AttrMap(mirName = "cppAbstract", toolName = "isAbstract") }, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRAttribute.class, toolClass = Attribute.class, attrs = {
          @AttrMap(mirName = "position", toolName = "sequence"), @AttrMap(mirName = "initialValue", toolName = "defaultValue"),
          @AttrMap(mirName = "optional", toolName = "isNullable") }, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRGeneralization.class, toolClass = Generalization.class, attrs = {
          @AttrMap(mirName = "complete", toolName = "isComplete"),
          @AttrMap(mirName = "exclusive", toolName = "isDisjoint") }, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRAssociationRole.class, toolClass = RelationshipEnd.class, attrs = {
          @AttrMap(mirName = "multiplicity", toolName = "minimumCardinality, maximumCardinality"),
          @AttrMap(mirName = "onInsert", toolName = "insertRule"), @AttrMap(mirName = "onUpdate", toolName = "updateRule"),
          @AttrMap(mirName = "onDelete", toolName = "deleteRule") }, calls = "ExportUtil.processNewObject") })
  private Entity createEntity(MIRClass clazz, LogicalModel lModel) {
    Entity e = (Entity) util.getLogicalMdsObject(clazz);

    if (e != null) {
      return e;
    }

    e = util.getLogicalModelFactory().createEntity();

    util.processNewObject(clazz, e, true);
    e.setOf_LogicalModel(lModel);
    if (clazz.getCppAbstract()) {
      e.setIsAbstract(true);
    }

    DataCollection dc = (DataCollection) util.getMdsObject(clazz);
    if (dc != null) {
      e.getImplementedBy_DataCollection().add(dc);
    }

    for (Iterator iter = clazz.getFeatureByPosition().iterator(); iter.hasNext();) {
      MIRStructuralFeature i = (MIRStructuralFeature) iter.next();
      Attribute a = util.getLogicalModelFactory().createAttribute();
      util.processNewObject(i, a, true);
      String initialValue = i.getInitialValue();
      a.setDefaultValue(initialValue);

      a.setIsRequired(!i.getOptional());
      a.setSequence(new Integer(i.getPosition()));

      DataField dataField = (DataField) util.getMdsObject(i);
      if (dataField != null) {
        a.getImplementedBy_DataField().add(dataField);
      }

      a.setOf_Entity(e);

      MIRType t = i.getType();
      if ((t != null) && ((t instanceof MIRConcreteType))) {
        processLogicalDataType((MIRConcreteType) t, i, a, lModel);
      }
    }

    Iterator it = clazz.getKeyIterator();
    EntityKey entityKey;
    while (it.hasNext()) {
      MIRKey key = (MIRKey) it.next();

      // Candidate keys become unique or inversion keys with unique names in the entity; other keys
      // are queued in the physical post-process set.
      if (key.isInstanceOf((short) 21)) {
        entityKey = createUniqueOrInversionKey((MIRCandidateKey) key);
        util.makeNameUnique(e.getHas_EntityKey(), entityKey);
        entityKey.setOf_Entity(e);
      } else {
        postProcessObjects.add(key);
      }
    }

    // A role with a subtype generalization gives a Subtype pointing at this entity; a supertype
    // generalization not yet exported becomes a Generalization owned by this entity and is queued
    // for logical links.
    it = clazz.getGeneralizationRoleIterator();
    while (it.hasNext()) {
      MIRGeneralizationRole gr = (MIRGeneralizationRole) it.next();

      MIRGeneralization ch = gr.getSubtypeOfGeneralization();
      MIRGeneralization p = gr.getSupertypeOfGeneralization();

      if (ch != null) {
        Subtype subtype = util.getLogicalModelFactory().createSubtype();
        util.processNewObject(gr, subtype, util.getDisplayName(gr));
        subtype.setIsa_Entity(e);
      }

      if ((p != null) && (util.getLogicalMdsObject(p) == null)) {
        Generalization gen = util.getLogicalModelFactory().createGeneralization();
        util.processNewObject(p, gen, util.getDisplayName(p));
        gen.setOf_Entity(e);
        gen.setIsComplete(p.getComplete());
        gen.setIsDisjoint(p.getExclusive());
        this.postProcessLogicalObjects.add(p);
      }
    }

    it = clazz.getAssociationRoleIterator();
    while (it.hasNext()) {
      MIRAssociationRole role = (MIRAssociationRole) it.next();
      MIRAssociation association = role.getAssociation();

      // Associations touching any class at design level 2 are skipped with a warning, as are
      // associations without exactly two roles.
      boolean physicalReference = false;
      Iterator it2 = association.getAssociationRoleIterator();
      while (it2.hasNext()) {
        MIRAssociationRole role2 = (MIRAssociationRole) it2.next();
        MIRClass c = role2.getAssociatedClass();
        if (util.getDesignLevel(c) == 2) {
          MBC_IBMCM.WRN_ASSOCIATION_TO_PHYSICAL_CLASS.log(clazz.getName(), c.getName());
          physicalReference = true;
          break;
        }

      }
      if (!physicalReference) {
        int size = association.getAssociationRoleCount();

        if (size != 2) {
          MBC_IBMCM.WRN_ASSOCIATION_WRONG_ROLES.log(association.getName(), String.valueOf(size));
        } else {
          RelationshipEnd rEnd = util.getLogicalModelFactory().createRelationshipEnd();
          util.processNewObject(role, rEnd, util.getDisplayName(role));

          String multiplicity = role.getMultiplicity();

          // Multiplicities map to cardinalities: "n", "n..m" and "0" give MANY/MANY, "1..*"
          // ONE/MANY, "0..*" ZERO/MANY, "1" ONE/ONE, "0..1" ZERO/ONE; any other text such as
          // "2..5" is copied into both.
          if (("n".equals(multiplicity)) || ("n..m".equals(multiplicity)) || ("0".equals(multiplicity))) {
            rEnd.setMinimumCardinality("MANY");
            rEnd.setMaximumCardinality("MANY");
          } else if ("1..*".equals(multiplicity)) {
            rEnd.setMinimumCardinality("ONE");
            rEnd.setMaximumCardinality("MANY");
          } else if ("0..*".equals(multiplicity)) {
            rEnd.setMinimumCardinality("ZERO");
            rEnd.setMaximumCardinality("MANY");
          } else if ("1".equals(multiplicity)) {
            rEnd.setMinimumCardinality("ONE");
            rEnd.setMaximumCardinality("ONE");
          } else if ("0..1".equals(multiplicity)) {
            rEnd.setMinimumCardinality("ZERO");
            rEnd.setMaximumCardinality("ONE");
          } else {
            rEnd.setMinimumCardinality(multiplicity);
            rEnd.setMaximumCardinality(multiplicity);
          }

          rEnd.setInsertRule(convertIntegityRule(role.getOnInsert()));
          rEnd.setUpdateRule(convertIntegityRule(role.getOnUpdate()));
          rEnd.setDeleteRule(convertIntegityRule(role.getOnDelete()));

          rEnd.setOf_Relationship(getRelationship(association));
        }
      }
    }

    return e;
  }

  /**
   * One Relationship per association, queued for logical links. Aggregations are identifying;
   * otherwise a role with multiplicity "1" or "0..1" makes it non-identifying, else non-specific,
   * so roles "0..*" and "1" give non-identifying.
   */
  @ExportMap({ @ClassMap(mirClass = MIRAssociation.class, toolClass = Relationship.class, attrs = @AttrMap(mirName = "multiplicity", toolName = "relationshipType, existanceDependency", description = "calculated based on multiplicity"), calls = "ExportUtil.processNewObject") })
  private Relationship getRelationship(MIRAssociation a) {
    Relationship r = (Relationship) util.getLogicalMdsObject(a);

    if (r == null) {
      int size = a.getAssociationRoleCount();

      RelationshipTypeEnum relationshipType = RelationshipTypeEnum.UNDEFINED_LITERAL;
      if (size != 2) {
      }

      r = util.getLogicalModelFactory().createRelationship();
      util.processNewObject(a, r, util.getDisplayName(a));
      this.postProcessLogicalObjects.add(a);

      if (!a.getAggregation()) {
        RelationshipTypeEnum nonSpecific = RelationshipTypeEnum.NON_SPECIFIC_LITERAL;
        relationshipType = nonSpecific;

        Iterator rit = a.getAssociationRoleIterator();
        while (rit.hasNext()) {
          MIRAssociationRole role = (MIRAssociationRole) rit.next();

          String multiplicity = role.getMultiplicity();

          if (("1".equals(multiplicity)) || ("0..1".equals(multiplicity))) {
            relationshipType = RelationshipTypeEnum.NON_IDENTIFYING_LITERAL;
            break;
          }
        }
      } else {
        RelationshipTypeEnum identifying = RelationshipTypeEnum.IDENTIFYING_LITERAL;
        relationshipType = identifying;
      }

      r.setRelationshipType(relationshipType);
      // Existence dependency starts true; the first source role clears it unless its multiplicity
      // is "n", "n..m", "1..*" or "1". A first source role "0..1" gives false; with no source role
      // it stays true.
      r.setExistenceDependency(true);

      // only the first source role decides the existence dependency
      Iterator rit = a.getAssociationRoleIterator();
      while (rit.hasNext()) {
        MIRAssociationRole role = (MIRAssociationRole) rit.next();

        if (!role.getSource()) {
          continue;
        }

        String multiplicity = role.getMultiplicity();

        if (!(("n".equals(multiplicity)) || ("n..m".equals(multiplicity)) || ("1..*".equals(multiplicity)) || ("1".equals(multiplicity)))) {
          r.setExistenceDependency(false);
        }
        break;
      }
    }

    return r;
  }

  /**
   * Rule 2 gives cascade, 3 restrict and 5 default; 0, 1, 4 and any other value give set null.
   */
  IntegrityRuleEnum convertIntegityRule(byte mirRule) {
    switch (mirRule) {
    case 0:
      return IntegrityRuleEnum.SETNULL_LITERAL;
    case 1:
      return IntegrityRuleEnum.SETNULL_LITERAL;
    case 2:
      return IntegrityRuleEnum.CASCADE_LITERAL;
    case 4:
      return IntegrityRuleEnum.SETNULL_LITERAL;
    case 5:
      return IntegrityRuleEnum.DEFAULT_LITERAL;
    case 3:
      return IntegrityRuleEnum.RESTRICT_LITERAL;
    }
    return IntegrityRuleEnum.SETNULL_LITERAL;
  }

  /**
   * Reuses an existing alias; aliases whose classifier map has a first source passing check 89 are
   * not exported and give null. New aliases are queued for link processing.
   */
  @ExportMap({ @ClassMap(mirClass = MIRAliasClassifier.class, toolClass = Alias.class, attrs = {}, calls = "ExportUtil.processNewObject") })
  private Alias createAlias(MIRAliasClassifier ac) {
    Alias a = (Alias) util.getMdsObject(ac);
    if (a != null) {
      return a;
    }

    MIRClassifierMap clMap = ac.getDestinationOfClassifierMap();
    if ((clMap != null) && (clMap.getSourceClassifierCount() > 0)
        && ((MIRClassifier) clMap.getSourceClassifierIterator().next()).isInstanceOf((short) 89)) {
      return null;
    }

    a = util.getModelFactory().createAlias();
    util.processNewObject(ac, a, true);

    this.postProcessObjects.add(ac);
    return a;
  }

  /**
   * Reuses an existing drill-path hierarchy; a new one has subtype "DrillPath" and one member per
   * level association, marked top when the association is top of the drill path. The OLAP model is
   * looked up only when there is an association, so without any the model is set to null.
   */
  @ExportMap({ @ClassMap(mirClass = MIRDrillPath.class, toolClass = OLAPHierarchy.class, attrs = {}, calls = "ExportUtil.processNewObject") })
  private OLAPHierarchy createOlapHierarchy(MIRDrillPath d) {
    OLAPHierarchy olapH = (OLAPHierarchy) util.getMdsObject(d);
    if (olapH != null) {
      return olapH;
    }

    olapH = util.getBiFactory().createOLAPHierarchy();
    util.processNewObject(d, olapH, true);
    olapH.setSubtype("DrillPath");

    OLAPModel parentModel = null;

    Iterator maps = d.getDrillPathLevelAssociationIterator();

    while (maps.hasNext()) {
      MIRDrillPathLevelAssociation map = (MIRDrillPathLevelAssociation) maps.next();
      if (parentModel == null) {
        parentModel = getOlapModel(d);
      }
      OLAPHierarchyMember olapHierarchyMember = createOlapHierarchyMember(map);
      olapHierarchyMember.setOf_OLAPHierarchy(olapH);

      if (map.getTopOfDrillPath() != null) {
        olapHierarchyMember.setIsTopOf_OLAPHierarchy(olapH);
      }
    }

    olapH.setOf_OLAPModel(parentModel);
    return olapH;
  }

  /**
   * Flags the key as indexed when it has an index and primary when it is the primary key of a
   * class; components are copied by ExportUtil.
   */
  @ExportMap({ @ClassMap(mirClass = MIRCandidateKey.class, toolClass = CandidateKey.class, attrs = {}, calls = "ExportUtil.processNewObject") })
  private CandidateKey createCandidateKey(MIRCandidateKey candidateKey) {
    CandidateKey ck = util.getModelFactory().createCandidateKey();
    util.processNewObject(candidateKey, ck, util.getDisplayName(candidateKey));
    if (candidateKey.getIndex() != null) {
      ck.setIsIndexed(true);
    }
    if (candidateKey.getPrimaryOfClass() != null) {
      ck.setIsPrimary(true);
    }
    util.processKeyComponents(candidateKey, ck);

    return ck;
  }

  /**
   * Unique candidate keys become UniqueKeys, primary when the key is primary of a class; others
   * become InversionKeys.
   */
  @ExportMap({ @ClassMap(mirClass = MIRCandidateKey.class, toolClass = UniqueKey.class, attrs = {}, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRCandidateKey.class, toolClass = InversionKey.class, attrs = {}, calls = "ExportUtil.processNewObject") })
  private EntityKey createUniqueOrInversionKey(MIRCandidateKey candidateKey) {
    EntityKey ek = null;
    if (candidateKey.getUniqueKey()) {
      ek = util.getLogicalModelFactory().createUniqueKey();
      MIRClass primaryOf = candidateKey.getPrimaryOfClass();
      ((UniqueKey) ek).setIsPrimary(primaryOf != null);
    } else {
      ek = util.getLogicalModelFactory().createInversionKey();
    }
    util.processNewObject(candidateKey, ek, util.getDisplayName(candidateKey));
    util.processLogicalKeyComponents(candidateKey, ek);
    return ek;
  }

  /**
   * Returns null for indexes not generated or at design level 1. Members at design level 1 are
   * skipped and the rest are numbered 0, 1, 2 in position order, so three members with the middle
   * one skipped get 0 and 1. A member links to its column only when that field is already
   * exported.
   */
  @ExportMap({ @ClassMap(mirClass = MIRIndex.class, toolClass = Index.class, attrs = {
      @AttrMap(mirName = "unique", toolName = "isUnique"), @AttrMap(mirName = "clustered", toolName = "isClustered") }, calls = "ExportUtil.processNewObject"),
      @ClassMap(mirClass = MIRIndexMember.class, toolClass = IndexMember.class, attrs = @AttrMap(mirName = "position", toolName = "sequence"), calls = "ExportUtil.processNewObject") })
  private Index createIndex(MIRIndex index) {
    if (!index.getGenerate()) {
      return null;
    }

    if (util.getDesignLevel(index) == 1) {
      return null;
    }

    Index dst = util.getModelFactory().createIndex();
    util.processNewObject(index, dst, util.getDisplayName(index));
    dst.setIsUnique(index.getUnique());
    dst.setIsClustered(index.getClustered());

    List members = index.getIndexMemberByPosition();
    int inx = 0;
    for (Iterator iterator = members.iterator(); iterator.hasNext();) {
      MIRIndexMember member = (MIRIndexMember) iterator.next();

      if (member.getDesignLevel() == 1) {
        continue;
      }

      IndexMember im = util.getModelFactory().createIndexMember();
      util.assignId(im);

      im.setSequence(inx++);
      im.setOf_Index(dst);

      MIRAttribute attribute = member.getAttribute();
      if (attribute != null) {
        DataField dataField = (DataField) util.getMdsObject(attribute);
        if (dataField != null) {
          im.setUses_DataField(dataField);
        }
      }
    }

    return dst;
  }

  /**
   * Creates the single host system on first use with an id, creation tool and the host system
   * name.
   */
  private HostSystem getHostSystem() {
    if (this.hostSystem == null) {
      this.hostSystem = util.getModelFactory().createHostSystem();
      util.assignId(this.hostSystem);
      util.assignCreationTool(this.hostSystem);

      this.hostSystem.setName(this.hostSystemName);
    }
    return this.hostSystem;
  }

  /**
   * Records the client and supplier object of each stitching match, recursively for child matches,
   * as the same object; findSameObjects and checkIfStitchedDestination read these records.
   */
  private void collectSameObjects(StitchingResult match) {
    if (match == null) {
      return;
    }

    MIRObject parent = ((MemoryStitchableObject) match.getClientObject()).getObject();
    MIRObject child = ((MemoryStitchableObject) match.getSupplierObject()).getObject();

    this.util.addSameObjects(parent, child);

    for (StitchingResult childMatch : (List<StitchingResult>) (List) match.getChildMatches()) {
      collectSameObjects(childMatch);
    }
  }

  /**
   * Appends "_1", "_2" and so on until the set accepts the name, then stores it: with "DB" already
   * used, "DB" becomes "DB_1". The chosen name is added to the set.
   */
  private static void makeUniqueName(MainObject o, Set<String> usedNames) {
    int inx = 0;
    String baseName = o.getName();
    String name = baseName;
    while (true) {
      if (usedNames.add(name)) {
        o.setName(name);
        return;
      }
      inx++;
      name = baseName + "_" + inx;
    }
  }

  /**
   * Uses the system type, or the old system type when empty; "JDBC", "ODBC" or a type containing
   * "UNKNOWN" counts as none. A usable type sets the DBMS through getDbmsName; otherwise the DBMS
   * option is used and the version is cleared.
   */
  private void setDefaultDbms(DbInfo dbInfo) {
    Database d = dbInfo.db;

    String systemType = dbInfo.systemType;
    if ((systemType == null) || (systemType.isEmpty())) {
      systemType = dbInfo.oldSystemType;
    }
    if ("JDBC".equals(systemType) || "ODBC".equals(systemType)
        || ((systemType != null) && (systemType.toUpperCase().contains("UNKNOWN")))) {
      systemType = null;
    }

    if ((systemType != null) && (!systemType.isEmpty())) {
      d.setDBMS(getDbmsName(systemType));
    } else {
      d.setDBMS(getDbmsName(this.dbmsName));
      d.setVersion(null);
    }
  }

  /**
   * A single database follows the override flags: flag 0 applies the option names and DBMS, other
   * values only fill empty or "unknown" names and derive the DBMS. With several databases names
   * are only filled. A single schema follows the schema flag in the same way; several schemas are
   * filled and made unique, giving "S" and "S_1".
   */
  private void processDatabase(DbInfo info, boolean singleDatabase) {
    Database d = info.db;
    if (singleDatabase) {
      if (doOverrideDatabaseName == 0) {
        if ((databaseName != null) && (databaseName.length() > 0)) {
          d.setName(databaseName);
        }
        makeNameNotEmpty(d);
      } else {
        makeNameNotEmpty(d, databaseName);
      }

      // DBMS
      if (doOverrideDbmsName == 0) {
        d.setDBMS(getDbmsName(this.dbmsName));
      } else {
        setDefaultDbms(info);
      }
    } else {
      makeNameNotEmpty(d, databaseName);
      setDefaultDbms(info);
    }

    // Schema
    EList schemas = d.getHas_DataSchema();
    if ((schemas == null) || (schemas.isEmpty())) {
      return;
    }
    if (schemas.size() == 1) {
      DataSchema schema = (DataSchema) schemas.get(0);
      if (doOverrideSchemaName == 0) {
        if ((this.schemaName != null) && (this.schemaName.length() > 0)) {
          schema.setName(this.schemaName);
        }
        makeNameNotEmpty(schema);
      } else {
        makeNameNotEmpty(schema, this.schemaName);
      }
    } else {
      int schemaCount = schemas.size();
      HashSet usedNames = new HashSet();
      for (int inx = 0; inx < schemaCount; inx++) {
        DataSchema schema = (DataSchema) schemas.get(inx);
        makeNameNotEmpty(schema, this.schemaName);
        makeUniqueName(schema, usedNames);
      }
    }
  }

  /**
   * Runs after all models; with several databases each name is also made unique, so two named
   * "UNKNOWN" become "UNKNOWN" and "UNKNOWN_1".
   */
  private void processDatabases() {
    if ((this.databaseList == null) || (this.databaseList.isEmpty())) {
      return;
    }
    boolean singleDatabase = this.databaseList.size() == 1;

    int databaseCount = this.databaseList.size();
    HashSet usedNames = new HashSet();
    for (int inx = 0; inx < databaseCount; inx++) {
      DbInfo info = (DbInfo) this.databaseList.get(inx);
      processDatabase(info, singleDatabase);
      if (databaseCount > 1) {
        makeUniqueName(info.db, usedNames);
      }
    }
  }

  /**
   * Reads the options, then prepares stitching and export state in the order the builders need:
   * post-process sets, ExportUtil, host system name, loaded contents, recorded matches and object
   * subtype, before processModels and processDatabases.
   */
  public void run(MIRDirectoryStructureModel model, BridgeOptions bridgeOptions, MIRMixManager mixMgr) throws MIRException {
    this.mixManager = mixMgr;

    String fileName = bridgeOptions.getValue(MBC_IBMCM.BP_FILE_E, true);
    doExportJoins = bridgeOptions.getBooleanValue(MBC_IBMCM.BP_EXPORT_JOINS);
    doExportLevels = bridgeOptions.getBooleanValue(MBC_IBMCM.BP_EXPORT_LEVELS);
    doQualifyTableNames = bridgeOptions.getBooleanValue(MBC_IBMCM.BP_QUALIFY_TABLE_NAMES);
    this.modelNamespace = bridgeOptions.getValue(MBC_IBMCM.BP_MODEL_NAMESPACE, false);
    this.hostSystemName = bridgeOptions.getValue(MBC_IBMCM.BP_HOST_SYSTEM_NAME, false);

    this.doOverrideDatabaseName = bridgeOptions.getEnumValue(MBC_IBMCM.BP_DATABASE_NAME_OVERRIDE);
    this.databaseName = bridgeOptions.getValue(MBC_IBMCM.BP_DATABASE_NAME, false);

    this.doOverrideSchemaName = bridgeOptions.getEnumValue(MBC_IBMCM.BP_SCHEMA_NAME_OVERRIDE);
    this.schemaName = bridgeOptions.getValue(MBC_IBMCM.BP_SCHEMA_NAME, false);

    this.doOverrideDbmsName = bridgeOptions.getEnumValue(MBC_IBMCM.BP_DBMS_NAME_OVERRIDE);
    this.dbmsName = bridgeOptions.getValue(MBC_IBMCM.BP_DBMS_NAME, false);
    this.dbmsServerInstanceName = bridgeOptions.getValue(MBC_IBMCM.BP_DBMS_SERVER_INSTANCE_NAME, false);

    // An empty name option forces its override flag to 1, so processDatabase only fills missing
    // names and never writes an empty one.
    if ((this.databaseName == null) || (this.databaseName.length() == 0)) {
      this.doOverrideDatabaseName = 1;
    }
    if ((this.schemaName == null) || (this.schemaName.length() == 0)) {
      this.doOverrideSchemaName = 1;
    }
    if ((this.dbmsName == null) || (this.dbmsName.length() == 0)) {
      this.doOverrideDbmsName = 1;
    }
    if ((model.getConnectionStoreContentCount() == 0) && (model.getFolderContentCount() == 1)) {
      MIRFolderContent fc = (MIRFolderContent) model.getFolderContents().first();

      if (fc.getElementType() == 295) {
        this.singleModel = true;
      }
    }

    // The post-process sets must exist before processModels, because every builder adds to them.
    this.postProcessObjects = new HashSet<MIRModelObject>();
    this.postProcessLogicalObjects = new HashSet<MIRModelObject>();

    ExportUtil.init(fileName);
    this.util = ExportUtil.getInstance();

    if (this.hostSystemName == null) {
      this.hostSystemName = UNKNOWN;
    }

    // gather all models from the content that could be mixed
    ObjectCollector oc = new ObjectCollector(new short[] { 295 });
    oc.collect(model);
    Set<MIRStoreContent> modelSet = (Set<MIRStoreContent>) (Set) oc.getObjects();

    // load mix content
    for (MIRStoreContent sc : modelSet) {
      this.mixManager.loadModel(sc);
    }
    // determine corresponding connections in the model
    // and collect mappings between objects
    ObjectCollector cc = new ObjectCollector(new short[] { 213 });
    cc.collect(model);
    Set<MIRConnection> cs = (Set<MIRConnection>) (Set) cc.getObjects();
    for (MIRConnection mc : cs) {
      MIRContent clientContent = mc.getClientContent();
      if (!clientContent.isInstanceOf((short) 295)) {
        continue;
      }
      MIRStoreContent supplierContent = mc.getSupplierStoreContent();
      try {
        StitchingResult sr = StitchingUtil.matchModels(clientContent, mc, supplierContent);
        collectSameObjects(sr);
      } catch (StitchingException ex) {
        MBC_IBMCM.ERR_FAILED_TO_STITCH.log(ex, ex.getMessage());
      }
    }

    // The default subtype follows the directory model's bridge name; processLogicalModel sets it
    // back to relational for each logical-path model.
    MIRMetadataOrigin mo = model.getMetadataOrigin();
    if (mo != null) {
      if ("MIRCobolImport".equals(mo.getBridgeName())) {
        util.setMirToSubTypes(ObjectSubType.COBOL);
      } else if (mo.getBridgeName().indexOf("W3cXml") >= 0) {
        util.setMirToSubTypes(ObjectSubType.XML);
      } else {
        util.setMirToSubTypes(ObjectSubType.RELATIONAL);
      }
    } else {
      util.setMirToSubTypes(ObjectSubType.RELATIONAL);
    }

    this.processModels(modelSet);
    processDatabases();

    MBC_IBMCM.MSG_MODEL_PROCESSED.log(fileName);

    try {
      // Creates the missing parent directories of the output path: for "out/dir/x.xml" the name is
      // "x.xml" and "out/dir" is created; a bare file name creates nothing.
      File f = new File(fileName);
      String dirName = f.getName();
      if (!dirName.equals(fileName)) {
        String directory = fileName.substring(0, fileName.length() - dirName.length() - 1);
        new File(directory).mkdirs();
      }
      // The stream is closed in finally even when saving fails, and any IOException is rethrown as
      // MIRException naming the file.
      FileOutputStream fs = new FileOutputStream(fileName);
      try {
        this.util.save(fs);
      } finally {
        fs.close();
      }
    } catch (IOException e) {
      throw new MIRException(MBC_IBMCM.ERR_FAILED_TO_WRITE_FILE.getMessage(fileName, e.getMessage()));
    }
    MBC_IBMCM.MSG_EXPORT_COMPLETED.log();
  }
}
