/*
 * Turns rows of extracted R3 repository data into MIR model objects. Table rows become MirTable
 * classes, field rows become typed attributes and key members, and foreign key rows become foreign
 * keys with associations or, when a row cannot be a plain key, user-defined joins with a textual
 * condition. initTable sets the current item; initTableField adds columns while a row's table
 * matches it; createCandidateKey turns the collected key fields into a candidate key;
 * initTableDirectories registers the table in its selected package. Foreign key rows sharing a
 * name are grouped across calls through current_foreignKey and _multiStructuredFkJoin, and a row
 * with a new name flushes the previous key through makeFK.
 */
package MITI.bridges.SapR3.Objects;

import MITI.MIRException;
import MITI.bridges.SapR3.Import.MirUtil;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectId;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectType;
import MITI.messages.MIRSapR3.MBI_SAPR3;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDiagram;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRJoinRole;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRRelationshipProjection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeMap;

public class R3Tables extends R3OrderedObjectContainer<R3Tables.MirTable> {

  /**
   * Holds the category parsed in initTable so initTableDirectories can later write its display
   * name as a user-defined property.
   */
  public static class MirTable extends MIRClass {
    public TableCategory Category;
  }

  /**
   * Collects the multiplicities and aggregation flag from foreign key rows until
   * buildFKeyAssociation creates the association. aggregation starts true and is cleared for OPT,
   * REF or empty relationship kinds.
   */
  public static class R3ForeignKey extends MIRForeignKey {
    public String leftMultiplicity;
    public String rightMultiplicity;
    public boolean aggregation = true;
  }

  private enum TableCategory {
    UNDEFINED("", ""),
    TRANSP("TRANSP", "Transparent table"),
    INTTAB("INTTAB", "Structure"),
    CLUSTER("CLUSTER", "Cluster table"),
    POOL("POOL", "Pooled table"),
    VIEW("VIEW", "General view structure"),
    APPEND("APPEND", "Append structure");

    private final String _id;
    private final String _name;

    private static Map<String, TableCategory> _idToValue;

    TableCategory(String id, String name) {
      _id = id;
      _name = name;
    }

    public String getId() {
      return _id;
    }

    public String getName() {
      return _name;
    }

    /**
     * Builds the index lazily on first call. A code missing from the index yields UNDEFINED, so
     * "TRANSP" gives TRANSP while "XYZ" gives UNDEFINED.
     */
    public static TableCategory getValue(String id) {
      if (_idToValue == null)
        initIndexes();
      TableCategory r = _idToValue.get(id);
      if (r == null)
        r = TableCategory.UNDEFINED;
      return r;
    }

    private static void initIndexes() {
      _idToValue = new TreeMap<String, TableCategory>();
      for (TableCategory value : TableCategory.class.getEnumConstants())
        _idToValue.put(value.getId(), value);
    }
  }

  /**
   * Converts cardinality codes from foreign key rows into MIR multiplicity text, e.g. "CN" to
   * "0..*" and "C" to "0..1". An unmatched code yields Unknown, whose text is "0".
   */
  private enum Cardiality {
    Unknown("", "0"), CN("CN", "0..*"), C("C", "0..1"), N("N", "1..*"), One("1",
        "1");

    private final String _sapId;
    private final String _mirId;

    private static Map<String, Cardiality> _sapIndex;

    Cardiality(String sapId, String mirId) {
      _sapId = sapId;
      _mirId = mirId;
    }

    public String getMirId() {
      return _mirId;
    }

    public String getSapId() {
      return _sapId;
    }

    public static Cardiality fromSapId(String id) {
      if (_sapIndex == null)
        initIndex();
      Cardiality r = _sapIndex.get(id);
      if (r == null)
        r = Cardiality.Unknown;
      return r;
    }

    private static void initIndex() {
      _sapIndex = new TreeMap<String, Cardiality>();
      for (Cardiality value : Cardiality.values())
        _sapIndex.put(value.getSapId(), value);
    }
  }

  /**
   * The ids are compared with column 9 of field rows; only DataElement is checked in this code.
   */
  private enum ComponentType {
    DataElement("E"), BuiltinType(""), StructuredType("S"), TableType("L"), RefToNonActiveType(
        "N");

    private final String _id;

    ComponentType(String id) {
      _id = id;
    }

    public String getId() {
      return _id;
    }
  }

  /**
   * The property title comes from the constant, so a table's category is stored under "Type".
   */
  private enum TableUDPs {
    Category("Type");

    private String _name;

    TableUDPs(String title) {
      this._name = title;
    }

    public String getName() {
      return this._name;
    }
  }

  public R3Tables() {
    super(R3ObjectType.Table);
  }

  /**
   * Key assembled from consecutive rows with the same generated name; set to null after flushing
   * or after it is turned into a join.
   */
  R3ForeignKey current_foreignKey; // Current foreign key
  /**
   * Join built in place of a foreign key; reused while later rows carry the same join name.
   */
  MIRJoin _multiStructuredFkJoin; // Current join of foreign key

  /**
   * Reads the name from column 0, the category from column 2 and the description from column 3.
   * The table is only made the current item here; it becomes reachable through getObject once
   * initTableDirectories registers it under this native id.
   */
  public void initTable(String[] extractedFields, MirUtil util,
      MIRStoreModel model) throws MIRException {

    String name = tryGetValue(extractedFields, 0);
    String category = tryGetValue(extractedFields, 2);
    String description = tryGetValue(extractedFields, 3);

    MirTable table = new MirTable();

    table.setName(name);
    table.setPhysicalName(name);
    table.setDescription(description);
    table.Category = TableCategory.getValue(category);
    table.setNativeType("Table");

    table.setNativeId(new R3ObjectId(R3ObjectType.Table, name).toString());

    table.setNativeType("Table");

    setCurrentItem(table, name);
  }

  // Reads all 'TableFields'
  // Imports table columns in corresponding table
  public boolean initTableField(String[] extractedFields, MIRStoreModel model,
      MirUtil util) {
    if (extractedFields == null)
      return true;

    String tableName = tryGetValue(extractedFields, 0);
    String fieldName = tryGetValue(extractedFields, 1);
    String fieldPositionText = tryGetValue(extractedFields, 2);
    String dataElementName = tryGetValue(extractedFields, 3);
    String keyFlag = tryGetValue(extractedFields, 4);
    String notNullFlag = tryGetValue(extractedFields, 5);
    String datatypeName = tryGetValue(extractedFields, 6);
    String fieldLengthText = tryGetValue(extractedFields, 7);
    String decimalsText = tryGetValue(extractedFields, 8);
    String componentTypeId = tryGetValue(extractedFields, 9);
    String fieldDescription = tryGetValue(extractedFields, 10);

    // Only rows for the current table become attributes: a row for an earlier table returns false
    // and a row for a later table returns true without changes.
    if (compareWithCurrentItem(tableName) < 0)
      return false;
    // Going to the next element of 'structure'
    if (compareWithCurrentItem(tableName) > 0)
      return true;

    MIRAttribute attr = new MIRAttribute();

    attr.setPhysicalName(fieldName);
    // R3 KEY fields should not be optional
    if (notNullFlag.equals("X") || keyFlag.equals("X"))
      attr.setOptional(false);
    else
      attr.setOptional(true);

    // Missing or empty numeric columns default to 0; text that is not a number makes valueOf throw
    // NumberFormatException, and the position must fit a short.
    short fieldPosition = 0;
    if (fieldPositionText != null && fieldPositionText.length() > 0)
      fieldPosition = Short.valueOf(fieldPositionText);
    int fieldLength = 0;
    if (fieldLengthText != null && fieldLengthText.length() > 0)
      fieldLength = Integer.valueOf(fieldLengthText);
    int decimals = 0;
    if (decimalsText != null && decimalsText.length() > 0)
      decimals = Integer.valueOf(decimalsText);

    MIRType fieldType = null;
    // For component type "E" the type comes from an already imported data element, and its
    // description fills an empty field description. If the type is not "E" or that lookup finds
    // nothing, importDatatype builds a type from the raw datatype name, length and decimals.
    if (componentTypeId.equals(ComponentType.DataElement.getId())) {
      // get type from data elements
      fieldType = (MIRType) R3ObjectManager.getInstance().getObject(
          new R3ObjectId(R3ObjectType.DataElement, dataElementName));

      if (fieldType != null && fieldDescription.length() == 0)
        fieldDescription = fieldType.getDescription();
    }

    if (fieldType == null) {
      fieldType = util.importDatatype(model, datatypeName, fieldLength,
          decimals, null);
    }

    attr.setName(fieldName);
    attr.setDescription(fieldDescription);
    attr.setPosition(fieldPosition);
    attr.addType(fieldType);

    ((MirTable) getCurrentItem().item).addFeature(attr);

    // Key fields are collected in arrival order; createCandidateKey later consumes them and clears
    // the list.
    if (keyFlag.equals("X"))
      _currentPKs.add(attr);
    return true;
  }

  /**
   * Handles one foreign key field row. Rows whose name builds to the same "FK_<table>_<name>"
   * accumulate into current_foreignKey. A row whose generic value equals its table name adds a
   * plain key field, a generic value without a field is skipped, and any other row switches the
   * key to a join.
   */
  public void initForeignKeys(String[] extractFields, MIRStoreModel model,
      MirUtil util) {
    String tableName = tryGetValue(extractFields, 0);
    String foreignKeysName = tryGetValue(extractFields, 1);
    String srcFieldName = tryGetValue(extractFields, 2);
    String genericValue = tryGetValue(extractFields, 3);
    String fieldName = tryGetValue(extractFields, 4);
    String refTableName = tryGetValue(extractFields, 5);
    String refFieldName = tryGetValue(extractFields, 6);
    String leftCardinalityId = tryGetValue(extractFields, 7);
    String rightCardinalityId = tryGetValue(extractFields, 8);
    String relationshipKindId = tryGetValue(extractFields, 9);

    MIRClass table = (MIRClass) getObject(new R3ObjectId(R3ObjectType.Table,
        tableName).toString());
    MIRClass refTable = (MIRClass) getObject(new R3ObjectId(R3ObjectType.Table,
        refTableName).toString());

    String fkName = getFKName(tableName, foreignKeysName);

    // The flush runs before the table lookups are checked, so even a row whose tables are missing
    // closes the previous key. makeFK gets no package here, so no diagram projection is made.
    if (current_foreignKey != null
        && !current_foreignKey.getName().equals(fkName)) {
      makeFK(null, util);
      current_foreignKey = null;
    }

    if (table == null || refTable == null)
      return;

    // Once a key has been switched to a join, later rows with that name skip this branch even when
    // they look plain, and keep extending the join.
    if (tableName.equals(genericValue)
        && (_multiStructuredFkJoin == null || !fkName.equals(
            _multiStructuredFkJoin.getName()))) {
      _multiStructuredFkJoin = null;

      if (current_foreignKey == null) {
        current_foreignKey = new R3ForeignKey();
        current_foreignKey.setName(fkName);
        table.addKey(current_foreignKey);
      }

      // An unknown left cardinality falls back on the relationship kind: OPT or REF give "0..1",
      // KEY, ID or TEXT give "1", and any other kind keeps "0". The right side has no fallback.
      Cardiality leftCardinality = Cardiality.fromSapId(leftCardinalityId);
      if (leftCardinality == Cardiality.Unknown) {
        if (relationshipKindId.equals("OPT")
            || relationshipKindId.equals("REF"))
          leftCardinality = Cardiality.C;
        if (relationshipKindId.equals("KEY") || relationshipKindId.equals("ID")
            || relationshipKindId.equals("TEXT"))
          leftCardinality = Cardiality.One;
      }
      current_foreignKey.leftMultiplicity = leftCardinality.getMirId();
      current_foreignKey.rightMultiplicity = Cardiality
          .fromSapId(rightCardinalityId).getMirId();

      MIRAttribute trgAttr = null;
      // A field missing from the table or already in the key logs a warning and ends this row,
      // keeping the fields collected so far.
      if (fieldName.length() != 0) {
        trgAttr = util.getFeature(table, fieldName);
        if (trgAttr == null) {
          MBI_SAPR3.WRN_NO_FK_FIELD.log(fieldName, tableName, refFieldName,
              refTableName);
          return;
        }
        if (current_foreignKey.containsAttribute(trgAttr)) {
          MBI_SAPR3.WRN_FK_FIELD_DUPLICATION.log(current_foreignKey.getName(),
              tableName + "." + fieldName, refTableName + "." + refFieldName);
          return;
        }
        current_foreignKey.addAttribute(trgAttr); // add a target key field
      }

      if (relationshipKindId.equals("OPT") || relationshipKindId.equals("REF")
          || relationshipKindId.length() == 0) {
        current_foreignKey.aggregation = false;
      }

      // srcFieldName is a 1-based position in the referenced table's primary key. A role name map
      // is recorded only when both ends resolve, and makeFK needs at least one such map.
      MIRAttribute srcAttr = getSrcAttribute(refTable, srcFieldName);
      if (trgAttr != null && srcAttr != null) {
        MIRAssociationRoleNameMap map = new MIRAssociationRoleNameMap();
        map.addSourceAttribute(srcAttr);
        map.addDestinationAttribute(trgAttr);
        current_foreignKey.addAssociationRoleNameMap(map);
      }
    } else if (genericValue != null
        && genericValue.length() > 0
        && (fieldName == null || fieldName.length() == 0)) {
      // A generic value without a field name is skipped
    } else {
      // The debug message is logged only when no join for this key is underway; a "*" generic
      // value gets its own message.
      if (_multiStructuredFkJoin == null) {
        if (genericValue != null && genericValue.equals("*"))
          MBI_SAPR3.DBG_FK_WITH_GENERICVALUE_ISNOT_SUPPORTED.log(fkName,
              refTableName);
        else
          MBI_SAPR3.DBG_MULTISTRUCTURED_FK_ISNOT_SUPPORTED.log(fkName,
              refTableName);
      }

      // Switching to a join: each field pair already collected is replayed into the join, then the
      // foreign key is detached and deleted so only the join remains.
      if (current_foreignKey != null) {
        SortedSet<MIRAssociationRoleNameMap> roleMaps = current_foreignKey
            .getAssociationRoleNameMaps();
        for (MIRAssociationRoleNameMap map : roleMaps)
          processTableJoin(util, map.getSourceAttribute(),
              map.getDestinationAttribute(), fieldName, genericValue,
              table.getNamespace(), fkName);

        current_foreignKey.removeAssociatedClass();
        current_foreignKey.delete();
        current_foreignKey = null;
      }

      // genericValue is passed where the overload expects a table name, so it selects the
      // destination table whose field named by fieldName is joined.
      processTableJoin(util, srcFieldName, fieldName, genericValue,
          table.getNamespace(), refTable, fkName);
    }
  }

  /**
   * Resolves names into features: srcColumnName is looked up as a table name for the destination,
   * src is a 1-based key position in srcTable, and dst is a field name in the destination table.
   */
  private void processTableJoin(MirUtil util, String src, String dst,
      String srcColumnName, MIRNamespace ns, MIRClass srcTable,
      String joinName) {

    MIRClass dstTable = getObject(new R3ObjectId(R3ObjectType.Table,
        srcColumnName).toString());

    processTableJoin(util, getSrcAttribute(srcTable, src),
        util.getFeature(dstTable, dst), dst, srcColumnName, ns, joinName);
  }

  /**
   * Adds one equality to the join named _joinName, creating a new join when none is current or the
   * name differs. Each table gets one join role, the source on the left, both "1..*", and each
   * feature enters the feature map once; a repeated one is only logged.
   */
  private void processTableJoin(MirUtil util, MIRAttribute src, MIRFeature dst,
      String dstColumnName, String srcColumnName, MIRNamespace ns,
      String _joinName) {
    String leftCardinality = "1..*";
    String rightCardinality = "1..*";

    if (_multiStructuredFkJoin == null
        || !_multiStructuredFkJoin.getName().equals(_joinName)) {
      initNewTableJoin(ns, _joinName);
    }
    MIRClassifier srcTable = src.getClassifier();

    if (_multiStructuredFkJoin.getJoinRole(srcTable.getPhysicalName()) == null) {
      MIRJoinRole srcRole = new MIRJoinRole();
      srcRole.setName(srcTable.getPhysicalName());
      srcRole.setLeft(true);
      srcRole.setMultiplicity(leftCardinality);
      srcRole.addJoin(_multiStructuredFkJoin);
      srcRole.addClassifier(srcTable);
    }

    MIRClassifier dstTable = null;
    if (dst != null)
      dstTable = dst.getClassifier();

    // This check runs after the source role is added, so a self-referencing pair still leaves that
    // role in the join.
    if (src == dst) {
      MBI_SAPR3.DBG_JOIN_CANNOT_ADD_REFERENCE_ON_ITSELF.log(_joinName,
          srcTable.getPhysicalName(), src.getPhysicalName());
      return;
    }

    if (dstTable != null
        && _multiStructuredFkJoin.getJoinRole(dstTable.getPhysicalName()) == null) {
      MIRJoinRole dstRole = new MIRJoinRole();
      dstRole.setName(dstTable.getPhysicalName());
      dstRole.setLeft(false);
      dstRole.setMultiplicity(rightCardinality);
      dstRole.addJoin(_multiStructuredFkJoin);
      dstRole.addClassifier(dstTable);
    }

    MIRClassifierMap tableJoinMap = _multiStructuredFkJoin.getClassifierMap();
    MIRFeatureMap featureMap = tableJoinMap.getFeatureMap(_joinName);

    util.addSourceClassifier(tableJoinMap, srcTable);
    util.addSourceClassifier(tableJoinMap, dstTable);

    if (src != null) {
      if (!featureMap.containsSourceFeature(src))
        featureMap.addSourceFeature(src);
      else
        MBI_SAPR3.DBG_CANNOT_ADD_TWICE.log(src.getName(), _joinName);
    }

    if (dst != null) {
      if (!featureMap.containsSourceFeature(dst))
        featureMap.addSourceFeature(dst);
      else
        MBI_SAPR3.DBG_CANNOT_ADD_TWICE.log(dst.getName(), _joinName);
    }

    String strSrcTable = srcTable != null ? srcTable.getPhysicalName() : "";
    String opFormat = "%s.%s = %s.%s";
    // Conditions are chained with AND: the first call gives "T1.A = T2.B" and a second appends "
    // AND T1.C = T2.D". The right side uses the passed column names, not the destination table's
    // name.
    if (featureMap.getOperation().length() > 0)
      opFormat = " AND " + opFormat;
    featureMap.setOperation(featureMap.getOperation()
        + String.format(opFormat, strSrcTable, src.getPhysicalName(),
            srcColumnName, dstColumnName));
  }

  /**
   * Creates a user-defined join whose type comes from the local named inner, adds it to the
   * namespace under a unique name, and gives it one condition feature named after it. The feature
   * map named joinName is the one processTableJoin later fetches by name to hold features and
   * condition text.
   */
  public void initNewTableJoin(MIRNamespace ns, String joinName) {
    byte inner = 0;
    _multiStructuredFkJoin = new MIRJoin();
    _multiStructuredFkJoin.setName(joinName);
    _multiStructuredFkJoin.setType(inner);
    _multiStructuredFkJoin.setUserDefined(true);

    ns.addNamespaceElementUniqueName(_multiStructuredFkJoin);

    MIRCondition condition = new MIRCondition();
    condition.setName(_multiStructuredFkJoin.getName());
    _multiStructuredFkJoin.addFeatureUniqueName(condition);

    MIRClassifierMap tableJoinMap = _multiStructuredFkJoin
        .getDestinationOfClassifierMap();

    if (tableJoinMap == null) {
      tableJoinMap = new MIRClassifierMap();
      tableJoinMap.addDestinationClassifier(_multiStructuredFkJoin);
      tableJoinMap.addClassifier(_multiStructuredFkJoin);
    }

    MIRFeatureMap featureMap = new MIRFeatureMap();
    featureMap.setName(joinName);
    featureMap.addClassifierMap(tableJoinMap);
    featureMap.addDestinationFeature(condition);
    featureMap.setPosition((short) tableJoinMap.getFeatureMapCount());
  }

  /**
   * Picks a primary key attribute by 1-based ordinal after sorting by position. For example, "2"
   * with key attributes at positions 5, 1 and 3 sorts them to 1, 3, 5 and returns the one at 3. An
   * empty name or an out-of-range ordinal gives null; non-numeric text throws
   * NumberFormatException.
   */
  private MIRAttribute getSrcAttribute(MIRClass table, String srcFieldName) {
    MIRAttribute attr = null;
    if (srcFieldName != null && srcFieldName.length() > 0) {
      int i = Integer.parseInt(srcFieldName);
      MIRCandidateKey pk = table.getPrimaryCandidateKey();

      ArrayList<MIRAttribute> attrs = new ArrayList<MIRAttribute>(
          pk.getAttributes());
      Collections.sort(attrs, new Comparator<MIRAttribute>() {
        public int compare(MIRAttribute o1, MIRAttribute o2) {
          if (o1.getPosition() == o2.getPosition())
            return 0;
          else
            return o1.getPosition() > o2.getPosition() ? 1 : -1;
        }
      });

      int idx = 1;
      for (MIRAttribute a : attrs) {
        if (idx == i) {
          attr = a;
          break;
        }
        idx++;
      }
    }
    return attr;
  }

  /**
   * For example, table "T1" and key "K1" give "FK_T1_K1", the name used to group rows and to name
   * joins.
   */
  public String getFKName(String tableName, String fkName) {
    return String.format("FK_%s_%s", tableName, fkName);
  }

  /**
   * Key attributes gathered by initTableField for the current table; emptied each time
   * createCandidateKey builds a key.
   */
  private Collection<MIRAttribute> _currentPKs = new ArrayList<MIRAttribute>();

  /**
   * Returns null when there is no current item or no collected key fields. The name joins the
   * table and field names in collection order, so table T with keys A and B gives "CK_T_A_B". The
   * key becomes the primary key only if the table has none yet.
   */
  public MIRCandidateKey createCandidateKey() {
    final OrderedItem entity = getCurrentItem();
    if (entity == null || entity.item == null || _currentPKs == null
        || _currentPKs.size() == 0)
      return null;

    Collection<MIRAttribute> pks = _currentPKs;
    MIRClass currentEntity = (MIRClass) entity.item;

    MIRCandidateKey ck = new MIRCandidateKey();
    StringBuilder ckName = new StringBuilder();
    ckName.append("CK_" + currentEntity.getPhysicalName());
    for (MIRAttribute pk : pks) {
      ckName.append("_" + pk.getName());
      ck.addAttribute(pk);
    }
    ck.setName(ckName.toString());
    ck.setPhysicalName(ck.getName());
    ck.setUniqueKey(true);

    currentEntity.addKey(ck);
    if (currentEntity.getPrimaryCandidateKey() == null)
      currentEntity.addPrimaryCandidateKey(ck);
    _currentPKs.clear();
    return ck;
  }

  /**
   * Does nothing unless the key has at least one field pair. The break leaves only the inner loop,
   * so a candidate key found through a later map replaces an earlier one. Without a candidate key
   * no association is built. The caller must clear current_foreignKey afterwards.
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public void makeFK(MIRDesignPackage pack, MirUtil _util) {
    if (current_foreignKey == null
        || current_foreignKey.getAssociationRoleNameMapCount() == 0)
      return;
    MIRCandidateKey ck = null;
    for (MIRAssociationRoleNameMap map : (SortedSet<MIRAssociationRoleNameMap>) (SortedSet) current_foreignKey
        .getAssociationRoleNameMaps()) {
      for (MIRKey k : (SortedSet<MIRKey>) (SortedSet) map.getSourceAttribute().getKeys())
        if (k instanceof MIRCandidateKey) {
          ck = (MIRCandidateKey) k;
          break;
        }
    }
    if (ck != null) {
      ck.addForeignKey(current_foreignKey);
      buildFKeyAssociation(current_foreignKey, _util);
    }

    if (pack != null && pack.getDiagramCount() > 0) {
      MIRDiagram diagram = (MIRDiagram) pack.getDiagramIterator().next();
      if (diagram != null) {
        MIRAssociationRole role = current_foreignKey.getAssociationRole();
        if (role != null) {
          MIRAssociation assoc = role.getAssociation();
          if (assoc != null) {
            MIRRelationshipProjection projection = new MIRRelationshipProjection();
            projection.addSubjectModelObject(assoc);
            projection.setName(assoc.getName());
            diagram.addPresentationElement(projection);
          }
        }
      }
    }
  }

  /**
   * The foreign key's own class is the target and the candidate key's class the source. The
   * association goes into the target's parent, which is cast to a design package. The source role
   * gets the left multiplicity, and the target role the right one and owns the key.
   */
  void buildFKeyAssociation(R3ForeignKey fk, MirUtil util) {
    MIRClass targetEntity = fk.getAssociatedClass();
    MIRClass sourceEntity = fk.getCandidateKey().getAssociatedClass();

    MIRAssociation assoc = new MIRAssociation();
    assoc.setAggregation(fk.aggregation);
    assoc.setUserDefined(false);

    MIRDesignPackage containerPackage = (MIRDesignPackage) targetEntity
        .getParent();
    containerPackage.addNamespaceElement(assoc);

    MIRAssociationRole sourceRole = new MIRAssociationRole();
    sourceRole.addAssociatedClass(sourceEntity);
    sourceRole.setSource(true);
    sourceRole.setMultiplicity(fk.leftMultiplicity);
    assoc.addAssociationRole(sourceRole);

    MIRAssociationRole targetRole = new MIRAssociationRole();
    targetRole.setSource(false);
    targetRole.addAssociatedClass(targetEntity);
    targetRole.setMultiplicity(fk.rightMultiplicity);
    targetRole.addForeignKey(fk);
    assoc.addAssociationRole(targetRole);

    // Attach the association and both classes to every diagram of the package
    SortedSet<MIRDiagram> diagrams = containerPackage.getDiagrams();
    for (MIRDiagram diagram : diagrams) {
      if (util.getModelElement(diagram, sourceEntity.getPhysicalName()) == null)
        diagram.addModelElement(sourceEntity);

      if (util.getModelElement(diagram, targetEntity.getPhysicalName()) == null)
        diagram.addModelElement(targetEntity);

      diagram.addModelElement(assoc);
    }

    // If the key has at least one attribute and none is optional, the source multiplicity is
    // forced to "1", overriding the left cardinality; a single optional field or an empty key
    // keeps it.
    boolean optionalFkAttrs = fk.getAttributeCount() > 0;
    SortedSet<MIRAttribute> fkAttrs = fk.getAttributes();
    for (MIRAttribute attr : fkAttrs)
      if (attr.getOptional()) {
        optionalFkAttrs = false;
        break;
      }

    if (optionalFkAttrs)
      sourceRole.setMultiplicity("1");
  }

  public boolean initTableDirectories(String[] extractedFields,
      MIRStoreModel model, MirUtil util) {
    if (extractedFields == null)
      return true;

    String packageName = tryGetValue(extractedFields, 0);
    String tableName = tryGetValue(extractedFields, 1);

    // A row for an earlier table clears the current item, returning false; a row for a later table
    // returns true without changes.
    if (compareWithCurrentItem(tableName) < 0) {
      resetCurrentItem();
      return false;
    }
    // Going to the next element of 'structure'
    if (compareWithCurrentItem(tableName) > 0)
      return true;

    R3DesignPackage pack = (R3DesignPackage) R3ObjectManager.getInstance()
        .getObject(new R3ObjectId(R3ObjectType.Package, packageName));

    OrderedItem entity = getCurrentItem();
    // Only a selected package keeps the table: it gets its category property, is registered under
    // its native id so initForeignKeys can find it, and is added to the package and every diagram
    // in it. Otherwise the current item is dropped.
    if (pack != null && pack.getIsSelected()) {
      MirTable table = (MirTable) entity.item;

      util.setUdp(model, table, TableUDPs.Category.getName(),
          table.Category.getName());

      addObject(table.getNativeId(), table);

      pack.addNamespaceElementUniqueName(table);

      /*
       * Add table to all present package's diagrams
       */
      for (Iterator<MIRDiagram> i = pack.getDiagramIterator(); i.hasNext();) {
        MIRDiagram diagram = i.next();
        diagram.addModelElement(table); // Add class to every diagram of package
      }
    } else
      /*
       * Discard creating elements of unselected package
       */
      resetCurrentItem();

    return false;
  }

  @Override
  protected String getItemId(String[] extractedFields) {
    // Column 0 keys each row, matching the table name initTable uses for the current item.
    return tryGetValue(extractedFields, 0);
  }

  @Override
  protected R3RepositoryStructure getRootTable() {
    return R3RepositoryStructure.Table;
  }
}
