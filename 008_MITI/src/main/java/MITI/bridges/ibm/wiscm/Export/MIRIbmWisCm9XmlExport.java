package MITI.bridges.ibm.wiscm.Export;

import ASCLModel.ASCLBI.BIFolder;
import ASCLModel.ASCLBI.OLAPModel;
import ASCLModel.ASCLBI.ReportDef;
import ASCLModel.ASCLLogicalModel.EntityConstraint;
import ASCLModel.ASCLLogicalModel.LogicalModel;
import ASCLModel.ASCLLogicalModel.ValidationConstraint;
import ASCLModel.ASCLLogicalModel.ValidationList;
import ASCLModel.ASCLLogicalModel.ValidationRange;
import ASCLModel.ASCLLogicalModel.ValidationRule;
import ASCLModel.ASCLLogicalModel.ValidationValue;
import ASCLModel.DataItemBase;
import ASCLModel.DataValues;
import ASCLModel.HostSystem;
import ASCLModel.MainObject;
import ASCLModel.ModelPackage;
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
import MITI.bridges.datatypelib.ExportDataTypeInfo;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.ibm.wiscm.annotations.AttrMap;
import MITI.bridges.ibm.wiscm.annotations.ClassMap;
import MITI.bridges.ibm.wiscm.annotations.ExportMap;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.MultiModelExport;
import MITI.sdk.MIRArgument;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRSystemPackage;
import MITI.sdk.MIRType;
import MITI.sdk.MIRTypeValue;
import MITI.sdk.mix.MIRMixManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * Exports MIR models to the IBM Common Model 9 XML format.
 */

public class MIRIbmWisCm9XmlExport extends JavaBridge
    implements MultiModelExport {
  public static final String UNKNOWN = "UNKNOWN";
  public static final String DATABASE_TYPE_RELATIONAL = "RELATIONAL";
  public static final String DATABASE_TYPE_SEQUENTIAL_FILE = "SEQUENTIAL";
  private static final String PROPERTY_SQL_STATEMENT = "SQL Statement";
  /** Data type converter, created on first use */
  private static MIRDataTypeConverter CONVERTER = null;
        private ExportUtil util = null;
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
  private String databaseName;
  // Schema names
  /** Whether the schema name is overridden */
  private int doOverrideSchemaName = -1;
  /** The override schema name */
  private String schemaName;

  /** Whether the DBMS name is overridden */
  private int doOverrideDbmsName = -1;
      private String dbmsName;
  /** The DBMS server instance name */
  private String dbmsServerInstanceName;

  /** List of MIRObjects to process after all essential transformation rules are executed */
  private HashSet<MIRModelObject> postProcessObjects;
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
  private MIRMixManager mixManager = null;

  /** A list of models contained within a ModelPackage, by package name.
   * MainObject object is either a LogicalModel or a PhysicalModel
   */
  private HashMap<String, ArrayList<MainObject>> modelPackageModels = new HashMap<String, ArrayList<MainObject>>();
    private boolean singleModel = false;
  private static final String PROPERTY_NAME_DIAGRAM_NAME = "Diagram Name";
  private List<DbInfo> databaseList = new ArrayList<DbInfo>();
  private Map<MIRFeature, MIRFeature> dimAttrMap = new HashMap<MIRFeature, MIRFeature>();
  private static final String CONDITION_SEPARATOR = "-=!=-";

    /**
   * Given the length name, return the actual length, use the "length" field to
   * evaluate the length.
   * @param length the length of the field referenced from the DataItem
   * @param lengthName the key of the length name in the TypeMap
   * @return the actual length of the field
   */
  private Integer getLength(int length, String lengthName) {
          // Length codes: "N" keeps the given length, "N1" keeps it but raises anything below 1 to
          // 1, "1" and "0" are fixed values, and any other code yields null. For example, length 0
          // with "N1" gives 1, and length 12 with "1" gives 1.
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
      if (modelNamespace.length() > 0) {
          return modelNamespace;
      }
      String mdlName = mirModel.getMetadataOrigin().getSource();
      if (mdlName != null && !mdlName.isEmpty()) {
          // Only the last part of the source path is kept, so "models/sales.xml" gives
          // "sales.xml".
          return new File(mdlName).getName();
      }
      // Null is returned when there is no user namespace and the source is null or empty.
      return null;
  }

   /**
   * Stores a model under the given model package name.
   * @param modelPackageName
   * @param modelObject
   */
  private void storeModelForPackage(String modelPackageName, MainObject modelObject) {
      // Models are kept in the order they arrive, and storing the same model twice lists it twice.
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

          // The converter is static, so it is built once and then shared by every instance of this
          // bridge.
          if (CONVERTER == null) {
                  CONVERTER
                  = new MIRDataTypeConverter(
                                  new MIRDataStoreVersion("IBM COMMON MODEL", 8, 5, 0),
                                  "IBM COMMON MODEL");
          }

          // A missing type still gets a type code (20), but no native type, lengths, ODBC type or
          // sign flag.
          if (mirType == null) {
                        mdsObject.setTypeCode(TypeCodeEnum.get(20));
              return;
          }
          ExportDataTypeInfo info = CONVERTER.getExportType(mirType);
          mdsObject.setTypeCode(TypeCodeEnum.getByName(info.getStoreDatatype()));
          mdsObject.setNativeType(mirType.getNativeDataType());

          // Length and scale are copied only when the mapped store type takes them. Without them,
          // the length codes below start from whatever value the target already holds.
          if (info.getHasLength()) {
                  mdsObject.setMaximumLength(mirType.getLength());
          }
          if (info.getHasScale()) {
                  mdsObject.setFractionDigits(mirType.getScale());
          }

          String toolData = info.getToolData();
          if (null != toolData && toolData.length() > 0) {
                  // Tool data is a comma-separated list: the ODBC type name, then the length codes
                  // for minimum length, maximum length and fraction digits. Any trailing entry may
                  // be absent, and then that attribute keeps the value set above.
                  String odbcType[] = toolData.split(",");
                  if (odbcType[0] != null && odbcType[0].length() > 0) {
                          mdsObject.setODBCType(ODBCTypeEnum.getByName(odbcType[0]));
                  }
                  if (odbcType.length > 1) {
                          // The minimum length is derived from the maximum length set above, so it
                          // must run before the maximum length is overwritten by the next step.
                          mdsObject.setMinimumLength(getLength(mdsObject.getMaximumLength(), odbcType[1]));
                  }
                  if (odbcType.length > 2) {
                          mdsObject.setMaximumLength(getLength(mdsObject.getMaximumLength(), odbcType[2]));
                  }
                  if (odbcType.length > 3) {
                          mdsObject.setFractionDigits(getLength(mdsObject.getFractionDigits(), odbcType[3]));
          }
          }

          // The sign flag is always set whenever a type is present, whatever the tool data
          // contains.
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

      StoredProcedure sproc = null;

      /* stored procedure returns a DataCollection (resultset) */
      MIRType spReturnType = mirSP.getReturnType();
      // Only procedures whose return type is of element type 66 are exported, and the cast to
      // MIRClassType below depends on this check. For any other procedure the method returns null
      // and its parameters are skipped.
      if (spReturnType != null && spReturnType.isInstanceOf((short) 66)) {

          sproc = this.util.getModelFactory().createStoredProcedure();
          this.util.processNewObject(mirSP, sproc, true);

          // The logical name is written only for the 115 version of the format.
          if (is115Version) {
              sproc.setLogicalName(mirSP.getName());
          }

          processStoredProcedureParameters(mirSP, sproc);

          // The class returned by the procedure becomes a data collection that is linked to the
          // procedure as its result.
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
      ParameterDef sparam = null;

      Iterator ait = mirSP.getArgumentIterator();
      while (ait.hasNext()) {
          MIRArgument arg = (MIRArgument) ait.next();

          sparam = this.util.getModelFactory().createParameterDef();
          this.util.processNewObject(arg, sparam, true);

          sparam.setSequence(new Integer(arg.getPosition()));
          // Kinds 1 to 4 map to IN, OUT, INOUT and RETURN. Any other kind leaves the usage unset.
          if (arg.getKind() == 1) {
              sparam.setUsage(ParamUsageEnum.IN_LITERAL);
          } else if (arg.getKind() == 2) {
              sparam.setUsage(ParamUsageEnum.OUT_LITERAL);
          } else if (arg.getKind() == 3) {
              sparam.setUsage(ParamUsageEnum.INOUT_LITERAL);
          } else if (arg.getKind() == 4) {
              sparam.setUsage(ParamUsageEnum.RETURN_LITERAL);
          }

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
          Iterator ti = mirModel.getTypeIterator();

          /* we only need the User Defined types here */
          while (ti.hasNext()) {
                  MIRType type = (MIRType) ti.next();

                  // Types that already have an MDS object are skipped so they are not exported
                  // twice. Only user-defined types of element type 5 are handled here.
                  if (null == util.getMdsObject(type)
                                  && type.isInstanceOf((short) 5)
                                  && type.getUserDefined()) {

                          byte designLevel = (byte)util.getDesignLevel(type);
                          // Design level 1 means logical only and 2 means physical only. Any other
                          // value exports the type to both models.
                          if (designLevel != 1) {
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
          boolean _hasEntityObject = false;

          // A rule is attached to the data model when it refers to a structural feature or a
          // user-defined type. If it refers only to objects of element type 13, no validation
          // constraint is created. A rule with no model objects at all still gets one.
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
                  createValidationConstraint(rule);
          }
  }

  /**
   * Creates a data constraint, Validation* object. The data constraint is not centralized.
   * @param rule the MIR business rule
   */
  private void createValidationConstraint(MIRBusinessRule rule) {
          // A rule that already has a logical object is not converted again.
          if (null != util.getLogicalMdsObject(rule)) {
                  return;
          }

          ValidationConstraint constraint = null;

                  // Precedence: a non-empty lower or upper bound makes a range, where either bound
                  // alone is enough and the other may be null or empty. Otherwise type values make
                  // a list, and failing both the rule's value becomes a rule expression.
                  if ((rule.getLowerBound() != null && rule.getLowerBound().length() > 0) || (rule.getUpperBound() != null && rule.getUpperBound().length() > 0)) {
                  ValidationRange validationRange = util.getLogicalModelFactory().createValidationRange();
                  util.processNewObject((MIRObject) rule, validationRange, true);
                          validationRange.setMinimumValue(rule.getLowerBound());
                          validationRange.setMaximumValue(rule.getUpperBound());

                  constraint = validationRange;
                  } else if (rule.getTypeValueCount() > 0) {
                    ValidationList valueList = util.getLogicalModelFactory().createValidationList();
                    util.processNewObject((MIRObject) rule, valueList, true);

                    constraint = valueList;

                          Iterator typeValueI = rule.getTypeValueIterator();
                    while (typeValueI.hasNext()) {
                            MIRTypeValue mirTypeValue = (MIRTypeValue) typeValueI.next();
                            ValidationValue validationValue = util.getLogicalModelFactory().createValidationValue();
                            util.processNewObject((MIRObject) mirTypeValue, validationValue, false);

                      validationValue.setValue(mirTypeValue.getValue());
                      validationValue.setSequence(new Integer(mirTypeValue.getPosition()));
                      validationValue.setOf_ValidationList(valueList);
                            }
                    } else {
                  ValidationRule globalRule = util.getLogicalModelFactory().createValidationRule();
                  util.processNewObject((MIRObject) rule, globalRule, true);

                  constraint = globalRule;
                  globalRule.setRuleExpression(rule.getValue());
          }

          if (constraint != null) {
                    // Rule constraints are tracked only in the global set, not in the per-type
                    // map, so they are never shared between rules.
                    allLogicalConstraints.add(constraint);
                  }
  }
  /**
   * Logical type constraints are set from MIRConcreteType objects that act as field types
   * @param concreteType the MIR data type
   * @return the created ValidationRange/List constraint
   */
  private ValidationConstraint createValidationConstraint(MIRConcreteType concreteType) {
          // Type constraints are cached per type, so all fields of the same type share one
          // constraint object.
          ValidationConstraint constraint = logicalTypeConstraints.get(concreteType);
          if (constraint != null) {
                  return constraint;
          }

          // Bounds take precedence over listed values, the same as for rules.
          if ((concreteType.getLowerBound() != null && concreteType.getLowerBound().length() > 0) || (concreteType.getUpperBound() != null && concreteType.getUpperBound().length() > 0)) {
                  ValidationRange validationRange = util.getLogicalModelFactory().createValidationRange();
                  util.processNewObject(concreteType, validationRange, false);
                  validationRange.setName("_range");
                  validationRange.setMinimumValue(concreteType.getLowerBound());
                  validationRange.setMaximumValue(concreteType.getUpperBound());

                  constraint = validationRange;
          } else if (concreteType.getTypeValueCount() > 0) {
                  ValidationList valueList = util.getLogicalModelFactory().createValidationList();
                  util.processNewObject(concreteType, valueList, false);
                  valueList.setName("_list");

                  Iterator typeValueI = concreteType.getTypeValueIterator();
                  while (typeValueI.hasNext()) {
                          MIRTypeValue mirTypeValue = (MIRTypeValue) typeValueI.next();
                          ValidationValue validationValue = util.getLogicalModelFactory().createValidationValue();
                          util.processNewObject(mirTypeValue, validationValue, false);

                          validationValue.setValue(mirTypeValue.getValue());
                          validationValue.setSequence(new Integer(mirTypeValue.getPosition()));
                          validationValue.setOf_ValidationList(valueList);
                  }

                  constraint = valueList;
          }

          // A type with neither bounds nor values returns null. Null is not cached, so the check
          // is repeated on every call for that type.
          if (constraint != null) {
                  logicalTypeConstraints.put(concreteType, constraint);
                  allLogicalConstraints.add(constraint);
          }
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
          // Both post-process sets must already exist before this runs, because the fields are
          // declared without an initial value.
          for (MIRBusinessRule rule : (SortedSet<MIRBusinessRule>) (SortedSet) mirModel.getBusinessRules()) {

                  /*
                   * Skip rules of type 2
                   */
                  if (rule.getType() == 2) {
                    continue;
                  }

          // The design level routes the rule the same way as data types: 1 is logical only, 2 is
          // physical only, and any other value goes to both. Each route also queues the rule for
          // post-processing.
          byte designLevel = (byte)util.getDesignLevel(rule);

          if (designLevel != 1) {

              processPhysicalBusinessRule(rule);

              postProcessObjects.add(rule);
          }

          if (designLevel != 2) {

                          processLogicalBusinessRule(rule);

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
          OLAPModel olapModel = null;

          // Walks up the parents until it reaches an object of element type 267. This assumes the
          // given object has such an ancestor, because the cast below relies on it.
          while (! mirObject.isInstanceOf((short) 267)) {
                  mirObject = mirObject.getParent();
          }
          MIRSystemPackage mirPackage = (MIRSystemPackage)mirObject;

          // There is exactly one OLAP model per system package, so later objects in the same
          // package reuse the model created here.
          olapModel = olapModelsMap.get(mirPackage);
          if (olapModel == null) {
                  olapModel = util.getBiFactory().createOLAPModel();
                  util.processNewObject((MIRObject) mirPackage, olapModel, true);
                  /*
                   * Set model namespace from the native id of the root model's content
                   */
            this.makeNameNotEmpty(olapModel);
                  olapModel.setNameSpace(mirObject.getRootModel().getContent().getNativeId());

                  olapModelsMap.put(mirPackage, olapModel);

                  BIFolder folder = getParentBiFolder((MIRObject) mirPackage);
                  if (null != folder) {
                          olapModel.setOf_BIFolder(folder);
                  }

                  // Author, dates, vendor and version are copied only when the package is also a
                  // model (element type 218). Other system packages keep only what
                  // processNewObject set.
                  if (mirPackage.isInstanceOf((short) 218)) {
                          MIRModel mirModel = (MIRModel) mirPackage;
                          /* Set model properties */
                          olapModel.setAuthor(mirModel.getAuthor());
                          Calendar dateTime = mirModel.getCreationTime().get();

                          // Either timestamp may be unset, and then the matching date is left
                          // empty.
                          if (dateTime != null) {
                                  olapModel.setSourceCreationDate(dateTime.getTime());
                          }
                          dateTime = mirModel.getModificationTime().get();
                          if (dateTime != null) {
                                  olapModel.setSourceModificationDate(dateTime.getTime());
                          }
                          MIRMetadataOrigin origin = mirModel.getMetadataOrigin();
                          if (origin != null) {
                                  olapModel.setVendor(origin.getVendorName());
                                  String vers = origin.getToolVersion();
                                  // If processNewObject already set a version, both versions are
                                  // kept. For example, model version "3" and tool version "7"
                                  // become "Model version: 3; tool version: 7".
                                  if (null == olapModel.getVersion() || olapModel.getVersion().length() == 0) {
                                          olapModel.setVersion(vers);
                                  } else {
                                          olapModel.setVersion("Model version: " + olapModel.getVersion() + "; tool version: " + vers);
                                  }
                          }
                  }
          }
          return olapModel;
  }

  private void createModelPackages() {

      Iterator iter = modelPackageModels.keySet().iterator();
      while (iter.hasNext()) {
          String modelPackageName = (String) iter.next();
          ArrayList<MainObject> packageObjects = modelPackageModels.get(modelPackageName);
          // only create ModelPackage when at least 2 associated models
          if (packageObjects.size() < 2) {
              continue;
          }

          ModelPackage modelPackage = util.getModelFactory().createModelPackage();
          util.assignId(modelPackage);
          util.assignCreationTool(modelPackage);
          modelPackage.setNamespace(modelPackageName);

          Iterator objectsIter = packageObjects.iterator();
          while (objectsIter.hasNext()) {
              MainObject mainObject = (MainObject) objectsIter.next();
              // Only logical and physical models can be placed in a package; other main objects
              // are ignored.
              if (mainObject instanceof LogicalModel) {
                  ((LogicalModel) mainObject).setIn_ModelPackage(modelPackage);
              } else if (mainObject instanceof PhysicalModel) {
                  ((PhysicalModel) mainObject).setIn_ModelPackage(modelPackage);
              } // otherwise, don't add
          }
      }
  }

}
