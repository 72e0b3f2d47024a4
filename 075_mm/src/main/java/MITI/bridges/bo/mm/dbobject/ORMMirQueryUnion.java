/*
 * Maps one MirQueryUnion record between a table row and Java string properties, keyed by
 * bomm_mir_object_id with an alternate key of configuration_id, bomm_parent_object_id and
 * mir_object_unique_name. Values move toward the table through the setColumns overloads, either
 * from this object's getters or straight from an MMSqlProcessor result row, and back into the
 * object through setProperties. found matches the table's current row by the alternate key, and
 * differ reports whether any non-null property disagrees with it. Setters pass every value through
 * Column.truncateValue, and a group of getters resolve extended text lazily, swapping both the
 * stored value and the table's column data for the resolved text. Parent and child type names are
 * exposed as lazily built, cached arrays.
 */
package MITI.bridges.bo.mm.dbobject;

import com.bobj.mm.core.Column;
import com.bobj.mm.core.CoreRuntimeException;
import com.bobj.mm.core.ExtendedText;
import com.bobj.mm.core.MMSqlProcessor;
import com.bobj.mm.core.MMThreadData;
import com.bobj.mm.core.Table;
import com.bobj.mm.sdk.ConfigurationObject;
import com.bobj.mm.sdk.SDKException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Inherited state used throughout includes the allColumns, tableDiffer and dictionaryDiffer flags
 * and the dictionaryId field, plus the shared business name, description, annotation, date, actor
 * and audit properties reached through inherited accessors.
 */
public final class ORMMirQueryUnion
  extends ConfigurationObject
{
  /**
   * Primary key column list handed to the superclass constructor; it holds the single column
   * bomm_mir_object_id, whose value getPKColValue(0) supplies.
   */
  private static final List<String> PRIMARY_KEY_COLUMNS = new ArrayList();
  static { PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");
    // The alternate key list is created inside this first static block because static initializers
    // run in textual order; the next block adds to it, so creating the list any later would make
    // those adds throw NullPointerException.
    ALTERNATE_KEY_COLUMNS = new ArrayList(); }
  /**
   * Declared without an initializer, so the assignment made in the preceding static block stays in
   * place; its three columns, in order, match getAKColValue indexes 0 to 2 and the checks made by
   * found.
   */
  private static final List<String> ALTERNATE_KEY_COLUMNS;
  
  static { ALTERNATE_KEY_COLUMNS.add("configuration_id");
    ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
    ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name"); }
  
  /**
   * Cache for getParentTypes, null until the first call.
   */
  private String[] parents;
  /**
   * Cache for getChildren, null until the first call.
   */
  private String[] children;
  private String bommMirObjectId;
  private String hasExtendedText;
  /**
   * Raw property bag value; it can hold an extended-text flag until getPropertyBag resolves it and
   * replaces the field.
   */
  private String propertyBag;
  /**
   * Backs both the parent id accessors and the column named by getParentColumnName.
   */
  private String bommParentObjectId;
  private String isMirParent;
  
  /**
   * Registers the object under the type name MirQueryUnion with the static key column lists, which
   * class initialization has already filled before any instance can be built.
   */
  public ORMMirQueryUnion()
    throws SDKException
  {
    super("MirQueryUnion", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
  }
  
  /**
   * Takes the single primary key value from index 0; the incremented counter is never read again.
   * An empty array throws ArrayIndexOutOfBoundsException, and any elements past the first are
   * ignored.
   */
  public void setPrimaryKey(String[] pkValues)
  {
    int iValue = 0;
    setBommMirObjectId(pkValues[(iValue++)]);
  }
  
  /**
   * The identity is the bomm_mir_object_id value, so setIdentity, setPrimaryKey and
   * getPKColValue(0) all address the same field.
   */
  public final void setIdentity(String value)
    throws SDKException
  {
    setBommMirObjectId(value);
  }
  
  @Override
  public final String getIdentity()
  {
    // Reads the raw field with no extended-text resolution, so the identity is never swapped for
    // resolved text.
    return getBommMirObjectId();
  }
  
  /**
   * A constant true for this type, as are hasTechnicalName and hasParentId.
   */
  public final boolean hasIdentity()
  {
    return true;
  }
  
  public final boolean hasTechnicalName()
  {
    return true;
  }
  
  /**
   * Parent id and bomm_parent_object_id are one property; setting either changes what found
   * compares and what getAKColValue(1) returns.
   */
  @Override
  public final void setParentId(String value)
  {
    setBommParentObjectId(value);
  }
  
  public final String getParentId()
  {
    return getBommParentObjectId();
  }
  
  public final boolean hasParentId()
  {
    return true;
  }
  
  /**
   * Resets every mapped property, inherited and local, to null; the cached parents and children
   * arrays are left untouched. Because differ skips null values, a cleared object compares equal
   * on every column, and differ refills only the annotation from the table.
   */
  protected void clearAllProperties() {
    setBusinessName(null);
    setDescription(null);
    setAnnotation(null);
    setBommMirObjectId(null);
    setIsCurrentVersion(null);
    setBatchStatus(null);
    setHasExtendedText(null);
    setEndDt(null);
    setEffectiveDt(null);
    setConfigurationId(null);
    setCreateActorId(null);
    setUpdateActorId(null);
    setCheckpointId(null);
    setAuditComment(null);
    setPropertyBag(null);
    setBommParentObjectId(null);
    setIsMirParent(null);
    setDictionaryId(null);
    setTechnicalName(null);
    setMirObjectTypeCd(null);
    setMirObjectType(null);
    setMirObjectName(null);
    setMirObjectUniqueName(null);
    setPhysicalname(null);
    setDescriptionuq(null);
    setCommentuq(null);
    setNativetype(null);
    setName(null);
    setNativeid(null);
    setDesignlevel(null);
    setStereotype(null);
    setPositionuq(null);
    setLineageoptions(null);
    setOperation(null);
    setOperationdescription(null);
    setClassifiermapoperation(null);
    setUniontype(null);
    setDistinctuq(null);
  }
  
  /**
   * Writes this object's values into the table's column data. The four columns bomm_mir_object_id,
   * is_current_version, batch_status and end_dt are always written; the rest, plus business name,
   * description and annotation, only when the inherited allColumns flag is set.
   */
  protected void setColumns(MMThreadData stcConnection)
    throws SDKException
  {
    Table table = getTable();
    table.setColumnData(stcConnection, "bomm_mir_object_id", getBommMirObjectId());
    table.setColumnData(stcConnection, "is_current_version", getIsCurrentVersion());
    table.setColumnData(stcConnection, "batch_status", getBatchStatus());
    table.setColumnData(stcConnection, "end_dt", getEndDt());
    // Several getters called in this branch, such as getPropertyBag and getName, may resolve
    // extended text first, so the table can receive the resolved text instead of the stored
    // flagged value.
    if (allColumns) {
      table.setColumnData(stcConnection, "has_extended_text", getHasExtendedText());
      table.setColumnData(stcConnection, "effective_dt", getEffectiveDt());
      table.setColumnData(stcConnection, "configuration_id", getConfigurationId());
      table.setColumnData(stcConnection, "create_actor_id", getCreateActorId());
      table.setColumnData(stcConnection, "update_actor_id", getUpdateActorId());
      table.setColumnData(stcConnection, "checkpoint_id", getCheckpointId());
      table.setColumnData(stcConnection, "audit_comment", getAuditComment());
      table.setColumnData(stcConnection, "property_bag", getPropertyBag());
      table.setColumnData(stcConnection, "bomm_parent_object_id", getBommParentObjectId());
      table.setColumnData(stcConnection, "is_mir_parent", getIsMirParent());
      table.setColumnData(stcConnection, "dictionary_id", getDictionaryId());
      table.setColumnData(stcConnection, "technical_name", getTechnicalName());
      table.setColumnData(stcConnection, "mir_object_type_cd", getMirObjectTypeCd());
      table.setColumnData(stcConnection, "mir_object_type", getMirObjectType());
      table.setColumnData(stcConnection, "mir_object_name", getMirObjectName());
      table.setColumnData(stcConnection, "mir_object_unique_name", getMirObjectUniqueName());
      table.setColumnData(stcConnection, "physicalname", getPhysicalname());
      table.setColumnData(stcConnection, "descriptionuq", getDescriptionuq());
      table.setColumnData(stcConnection, "commentuq", getCommentuq());
      table.setColumnData(stcConnection, "nativetype", getNativetype());
      table.setColumnData(stcConnection, "name", getName());
      table.setColumnData(stcConnection, "nativeid", getNativeid());
      table.setColumnData(stcConnection, "designlevel", getDesignlevel());
      table.setColumnData(stcConnection, "stereotype", getStereotype());
      table.setColumnData(stcConnection, "positionuq", getPositionuq());
      table.setColumnData(stcConnection, "lineageoptions", getLineageoptions());
      table.setColumnData(stcConnection, "operation", getOperation());
      table.setColumnData(stcConnection, "operationdescription", getOperationdescription());
      table.setColumnData(stcConnection, "classifiermapoperation", getClassifiermapoperation());
      table.setColumnData(stcConnection, "uniontype", getUniontype());
      table.setColumnData(stcConnection, "distinctuq", getDistinctuq());
      table.setBusinessName(stcConnection, getBusinessName());
      table.setDescription(stcConnection, getDescription());
      table.setAnnotation(stcConnection, getAnnotation());
    }
  }
  
  /**
   * Same column split as the other overload, but every value is read by column name from the
   * current row of the MMSqlProcessor, so this object's own properties are neither read nor
   * changed.
   */
  protected void setColumns(MMThreadData stcConnection, MMSqlProcessor sqlp)
    throws SDKException
  {
    Table table = getTable();
    try {
      table.setColumnData(stcConnection, "bomm_mir_object_id", sqlp.getString("bomm_mir_object_id"));
      table.setColumnData(stcConnection, "is_current_version", sqlp.getString("is_current_version"));
      table.setColumnData(stcConnection, "batch_status", sqlp.getString("batch_status"));
      table.setColumnData(stcConnection, "end_dt", sqlp.getString("end_dt"));
      // The dictionary values come from the business_name, description and annotation columns of
      // the result row and go through the table's dedicated setters rather than setColumnData.
      if (allColumns) {
        table.setColumnData(stcConnection, "has_extended_text", sqlp.getString("has_extended_text"));
        table.setColumnData(stcConnection, "effective_dt", sqlp.getString("effective_dt"));
        table.setColumnData(stcConnection, "configuration_id", sqlp.getString("configuration_id"));
        table.setColumnData(stcConnection, "create_actor_id", sqlp.getString("create_actor_id"));
        table.setColumnData(stcConnection, "update_actor_id", sqlp.getString("update_actor_id"));
        table.setColumnData(stcConnection, "checkpoint_id", sqlp.getString("checkpoint_id"));
        table.setColumnData(stcConnection, "audit_comment", sqlp.getString("audit_comment"));
        table.setColumnData(stcConnection, "property_bag", sqlp.getString("property_bag"));
        table.setColumnData(stcConnection, "bomm_parent_object_id", sqlp.getString("bomm_parent_object_id"));
        table.setColumnData(stcConnection, "is_mir_parent", sqlp.getString("is_mir_parent"));
        table.setColumnData(stcConnection, "dictionary_id", sqlp.getString("dictionary_id"));
        table.setColumnData(stcConnection, "technical_name", sqlp.getString("technical_name"));
        table.setColumnData(stcConnection, "mir_object_type_cd", sqlp.getString("mir_object_type_cd"));
        table.setColumnData(stcConnection, "mir_object_type", sqlp.getString("mir_object_type"));
        table.setColumnData(stcConnection, "mir_object_name", sqlp.getString("mir_object_name"));
        table.setColumnData(stcConnection, "mir_object_unique_name", sqlp.getString("mir_object_unique_name"));
        table.setColumnData(stcConnection, "physicalname", sqlp.getString("physicalname"));
        table.setColumnData(stcConnection, "descriptionuq", sqlp.getString("descriptionuq"));
        table.setColumnData(stcConnection, "commentuq", sqlp.getString("commentuq"));
        table.setColumnData(stcConnection, "nativetype", sqlp.getString("nativetype"));
        table.setColumnData(stcConnection, "name", sqlp.getString("name"));
        table.setColumnData(stcConnection, "nativeid", sqlp.getString("nativeid"));
        table.setColumnData(stcConnection, "designlevel", sqlp.getString("designlevel"));
        table.setColumnData(stcConnection, "stereotype", sqlp.getString("stereotype"));
        table.setColumnData(stcConnection, "positionuq", sqlp.getString("positionuq"));
        table.setColumnData(stcConnection, "lineageoptions", sqlp.getString("lineageoptions"));
        table.setColumnData(stcConnection, "operation", sqlp.getString("operation"));
        table.setColumnData(stcConnection, "operationdescription", sqlp.getString("operationdescription"));
        table.setColumnData(stcConnection, "classifiermapoperation", sqlp.getString("classifiermapoperation"));
        table.setColumnData(stcConnection, "uniontype", sqlp.getString("uniontype"));
        table.setColumnData(stcConnection, "distinctuq", sqlp.getString("distinctuq"));
        table.setBusinessName(stcConnection, sqlp.getString("business_name"));
        table.setDescription(stcConnection, sqlp.getString("description"));
        table.setAnnotation(stcConnection, sqlp.getString("annotation"));
      }
    }
    catch (SQLException sqle) {
      handleSQLException(sqle);
    }
  }
  
  /**
   * Reports whether the table's current row carries this object's alternate key: configuration id,
   * parent object id and unique name, checked in the same order as ALTERNATE_KEY_COLUMNS. The
   * first mismatch returns false, and only all three equal returns true; how null on either side
   * is treated is left to checkEqual.
   */
  protected boolean found(MMThreadData stcConnection) {
    Table table = getTable();
    
    // For example, a row with the same parent id and unique name but a different configuration id
    // fails here without reading the other two columns.
    if (!checkEqual(getConfigurationId(), table.getColumnData(stcConnection, "configuration_id")))
    {
      return false;
    }
    if (!checkEqual(getBommParentObjectId(), table.getColumnData(stcConnection, "bomm_parent_object_id")))
    {
      return false;
    }
    if (!checkEqual(getMirObjectUniqueName(), table.getColumnData(stcConnection, "mir_object_unique_name")))
    {
      return false;
    }
    return true;
  }
  
  /**
   * Returns true when any non-null property differs from the table, recording in the inherited
   * flags whether the difference lies in the dictionary values (business name, description,
   * annotation) or in the row's columns.
   */
  protected boolean differ(MMThreadData stcConnection)
  {
    // Compare the stored values without resolving extended text
    ExtendedText.setEnableExtendedText(false);
    try {
      // Both flags are reset first so that results from an earlier call never carry over.
      this.tableDiffer = false;
      this.dictionaryDiffer = false;
      Table table = getTable();
      String dbValue = null;
      // Dictionary values are checked first and never return early, so dictionaryDiffer is already
      // settled when a column mismatch returns; for example, a differing description plus a
      // differing batch_status leaves both flags true.
      String value = getBusinessName();
      if (value != null) {
        dbValue = table.getBusinessName(stcConnection);
        if (!checkEqual(value, dbValue)) {
          this.dictionaryDiffer = true;
        }
      }
      value = getDescription();
      if (value != null) {
        dbValue = table.getDescription(stcConnection);
        if (!checkEqual(value, dbValue)) {
          this.dictionaryDiffer = true;
        }
      }
      // A null annotation is not counted as a difference; it is filled from the table instead, so
      // the object afterwards holds the stored annotation.
      value = getAnnotation();
      if (value == null) {
        setAnnotation(table.getAnnotation(stcConnection));
      }
      else {
        dbValue = table.getAnnotation(stcConnection);
        if (!checkEqual(value, dbValue)) {
          this.dictionaryDiffer = true;
        }
      }
      
      // From here each non-null column value is compared in turn, and the first mismatch sets
      // tableDiffer and returns at once, leaving later columns unchecked. A null property is
      // skipped, so it never causes a difference.
      value = getBommMirObjectId();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "bomm_mir_object_id");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getIsCurrentVersion();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "is_current_version");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getBatchStatus();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "batch_status");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getHasExtendedText();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "has_extended_text");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getEndDt();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "end_dt");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getEffectiveDt();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "effective_dt");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getConfigurationId();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "configuration_id");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getCreateActorId();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "create_actor_id");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getUpdateActorId();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "update_actor_id");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getAuditComment();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "audit_comment");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      // getPropertyBag and the other resolving getters used below still test has_extended_text,
      // but they run while ExtendedText.setEnableExtendedText(false) from the top of the method is
      // in force.
      value = getPropertyBag();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "property_bag");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getBommParentObjectId();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "bomm_parent_object_id");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getIsMirParent();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "is_mir_parent");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getDictionaryId();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "dictionary_id");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getTechnicalName();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "technical_name");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getMirObjectTypeCd();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "mir_object_type_cd");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getMirObjectType();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "mir_object_type");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getMirObjectName();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "mir_object_name");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getMirObjectUniqueName();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "mir_object_unique_name");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getPhysicalname();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "physicalname");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getDescriptionuq();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "descriptionuq");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getCommentuq();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "commentuq");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getNativetype();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "nativetype");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getName();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "name");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getNativeid();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "nativeid");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getDesignlevel();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "designlevel");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getStereotype();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "stereotype");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getPositionuq();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "positionuq");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getLineageoptions();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "lineageoptions");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getOperation();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "operation");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getOperationdescription();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "operationdescription");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getClassifiermapoperation();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "classifiermapoperation");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getUniontype();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "uniontype");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      value = getDistinctuq();
      if (value != null) {
        dbValue = table.getColumnData(stcConnection, "distinctuq");
        if (!checkEqual(value, dbValue)) {
          this.tableDiffer = true;
          return true;
        }
      }
      // Reached only when no column differed, so tableDiffer is false here and the result equals
      // dictionaryDiffer; for example, a changed business name alone gives true with tableDiffer
      // false.
      if ((this.tableDiffer) || (this.dictionaryDiffer)) {
        return true;
      }
      return false;
    } finally {
      ExtendedText.setEnableExtendedText(true);
    }
  }
  
  /**
   * Loads every property from the table's current column data regardless of allColumns, including
   * checkpoint_id; values go through the setters, so they pass through Column.truncateValue just
   * as caller-supplied values do.
   */
  protected void setProperties(MMThreadData stcConnection)
  {
    Table table = getTable();
    setBusinessName(table.getBusinessName(stcConnection));
    setDescription(table.getDescription(stcConnection));
    setAnnotation(table.getAnnotation(stcConnection));
    
    setBommMirObjectId(table.getColumnData(stcConnection, "bomm_mir_object_id"));
    setIsCurrentVersion(table.getColumnData(stcConnection, "is_current_version"));
    setBatchStatus(table.getColumnData(stcConnection, "batch_status"));
    // has_extended_text is loaded along with the values it governs, so after this call the
    // resolving getters test the table's own flag.
    setHasExtendedText(table.getColumnData(stcConnection, "has_extended_text"));
    setEndDt(table.getColumnData(stcConnection, "end_dt"));
    setEffectiveDt(table.getColumnData(stcConnection, "effective_dt"));
    setConfigurationId(table.getColumnData(stcConnection, "configuration_id"));
    setCreateActorId(table.getColumnData(stcConnection, "create_actor_id"));
    setUpdateActorId(table.getColumnData(stcConnection, "update_actor_id"));
    setCheckpointId(table.getColumnData(stcConnection, "checkpoint_id"));
    setAuditComment(table.getColumnData(stcConnection, "audit_comment"));
    setPropertyBag(table.getColumnData(stcConnection, "property_bag"));
    setBommParentObjectId(table.getColumnData(stcConnection, "bomm_parent_object_id"));
    setIsMirParent(table.getColumnData(stcConnection, "is_mir_parent"));
    setDictionaryId(table.getColumnData(stcConnection, "dictionary_id"));
    setTechnicalName(table.getColumnData(stcConnection, "technical_name"));
    setMirObjectTypeCd(table.getColumnData(stcConnection, "mir_object_type_cd"));
    setMirObjectType(table.getColumnData(stcConnection, "mir_object_type"));
    setMirObjectName(table.getColumnData(stcConnection, "mir_object_name"));
    setMirObjectUniqueName(table.getColumnData(stcConnection, "mir_object_unique_name"));
    setPhysicalname(table.getColumnData(stcConnection, "physicalname"));
    setDescriptionuq(table.getColumnData(stcConnection, "descriptionuq"));
    setCommentuq(table.getColumnData(stcConnection, "commentuq"));
    setNativetype(table.getColumnData(stcConnection, "nativetype"));
    setName(table.getColumnData(stcConnection, "name"));
    setNativeid(table.getColumnData(stcConnection, "nativeid"));
    setDesignlevel(table.getColumnData(stcConnection, "designlevel"));
    setStereotype(table.getColumnData(stcConnection, "stereotype"));
    setPositionuq(table.getColumnData(stcConnection, "positionuq"));
    setLineageoptions(table.getColumnData(stcConnection, "lineageoptions"));
    setOperation(table.getColumnData(stcConnection, "operation"));
    setOperationdescription(table.getColumnData(stcConnection, "operationdescription"));
    setClassifiermapoperation(table.getColumnData(stcConnection, "classifiermapoperation"));
    setUniontype(table.getColumnData(stcConnection, "uniontype"));
    setDistinctuq(table.getColumnData(stcConnection, "distinctuq"));
  }
  
  /**
   * Looks up a property by column name, case-insensitively because the name is lowered first; for
   * example, MIR_OBJECT_NAME returns getMirObjectName(), which may resolve extended text. An
   * unknown name returns null, and a null name throws NullPointerException from toLowerCase.
   */
  public final String getValue(String columnName)
  {
    String loweredColumnName = columnName.toLowerCase();
    // The dictionary values are reachable under business_name, description and annotation, the
    // same names the result-row overload of setColumns reads.
    if (loweredColumnName.equals("business_name")) {
      return getBusinessName();
    }
    if (loweredColumnName.equals("description")) {
      return getDescription();
    }
    if (loweredColumnName.equals("annotation")) {
      return getAnnotation();
    }
    if (loweredColumnName.equals("bomm_mir_object_id")) {
      return getBommMirObjectId();
    }
    if (loweredColumnName.equals("is_current_version")) {
      return getIsCurrentVersion();
    }
    if (loweredColumnName.equals("batch_status")) {
      return getBatchStatus();
    }
    if (loweredColumnName.equals("has_extended_text")) {
      return getHasExtendedText();
    }
    if (loweredColumnName.equals("end_dt")) {
      return getEndDt();
    }
    if (loweredColumnName.equals("effective_dt")) {
      return getEffectiveDt();
    }
    if (loweredColumnName.equals("configuration_id")) {
      return getConfigurationId();
    }
    if (loweredColumnName.equals("create_actor_id")) {
      return getCreateActorId();
    }
    if (loweredColumnName.equals("update_actor_id")) {
      return getUpdateActorId();
    }
    if (loweredColumnName.equals("checkpoint_id")) {
      return getCheckpointId();
    }
    if (loweredColumnName.equals("audit_comment")) {
      return getAuditComment();
    }
    if (loweredColumnName.equals("property_bag")) {
      return getPropertyBag();
    }
    if (loweredColumnName.equals("bomm_parent_object_id")) {
      return getBommParentObjectId();
    }
    if (loweredColumnName.equals("is_mir_parent")) {
      return getIsMirParent();
    }
    if (loweredColumnName.equals("dictionary_id")) {
      return getDictionaryId();
    }
    if (loweredColumnName.equals("technical_name")) {
      return getTechnicalName();
    }
    if (loweredColumnName.equals("mir_object_type_cd")) {
      return getMirObjectTypeCd();
    }
    if (loweredColumnName.equals("mir_object_type")) {
      return getMirObjectType();
    }
    if (loweredColumnName.equals("mir_object_name")) {
      return getMirObjectName();
    }
    if (loweredColumnName.equals("mir_object_unique_name")) {
      return getMirObjectUniqueName();
    }
    if (loweredColumnName.equals("physicalname")) {
      return getPhysicalname();
    }
    if (loweredColumnName.equals("descriptionuq")) {
      return getDescriptionuq();
    }
    if (loweredColumnName.equals("commentuq")) {
      return getCommentuq();
    }
    if (loweredColumnName.equals("nativetype")) {
      return getNativetype();
    }
    if (loweredColumnName.equals("name")) {
      return getName();
    }
    if (loweredColumnName.equals("nativeid")) {
      return getNativeid();
    }
    if (loweredColumnName.equals("designlevel")) {
      return getDesignlevel();
    }
    if (loweredColumnName.equals("stereotype")) {
      return getStereotype();
    }
    if (loweredColumnName.equals("positionuq")) {
      return getPositionuq();
    }
    if (loweredColumnName.equals("lineageoptions")) {
      return getLineageoptions();
    }
    if (loweredColumnName.equals("operation")) {
      return getOperation();
    }
    if (loweredColumnName.equals("operationdescription")) {
      return getOperationdescription();
    }
    if (loweredColumnName.equals("classifiermapoperation")) {
      return getClassifiermapoperation();
    }
    if (loweredColumnName.equals("uniontype")) {
      return getUniontype();
    }
    if (loweredColumnName.equals("distinctuq")) {
      return getDistinctuq();
    }
    return null;
  }
  
  /**
   * Only index 0 exists for the primary key; every other index returns null.
   */
  protected String getPKColValue(int colIndex) {
    switch (colIndex) {
    case 0: 
      return getBommMirObjectId();
    }
    
    return null;
  }
  
  /**
   * Indexes follow the order of ALTERNATE_KEY_COLUMNS: 0 configuration id, 1 parent object id, 2
   * unique name; any other index returns null.
   */
  protected String getAKColValue(int colIndex)
  {
    switch (colIndex) {
    case 0: 
      return getConfigurationId();
    case 1: 
      return getBommParentObjectId();
    case 2: 
      return getMirObjectUniqueName();
    }
    
    return null;
  }
  
  /**
   * The same column that setParentId writes through setBommParentObjectId.
   */
  public String getParentColumnName()
  {
    return "bomm_parent_object_id";
  }
  
  /**
   * Builds the fourteen allowed parent type names on the first call and then returns that same
   * array each time, so a caller that changes an element changes it for every later caller too.
   */
  public String[] getParentTypes() { if (this.parents == null) {
      this.parents = new String[] { "MirLevel", "MirAliasClassifier", "MirFilter", "MirDimension", "MirDataSet", "MirFlatTextFile", "MirPrompt", "MirConnectionClassifier", "MirClass", "MirSQLViewEntity", "MirJoin", "MirCube", "MirReportDataSet", "MirQueryTable" };
    }
    return this.parents;
  }
  
  /**
   * Three child type names, built once and shared in the same way as the parent types.
   */
  public String[] getChildren() { if (this.children == null) {
      this.children = new String[] { "MirNote", "MirSynonym", "MirPropertyValue" };
    }
    return this.children;
  }
  
  /**
   * Each setter stores only what Column.truncateValue returns, and that stored value is what
   * setColumns writes and differ compares.
   */
  public void setBommMirObjectId(String value)
  {
    this.bommMirObjectId = Column.truncateValue(value);
  }
  
  public String getBommMirObjectId() {
    return this.bommMirObjectId;
  }
  
  /**
   * A value of Y enables the extended-text resolution in the getters below; any other value,
   * including null, makes them return the stored value unchanged.
   */
  public void setHasExtendedText(String value)
  {
    this.hasExtendedText = Column.truncateValue(value);
  }
  
  public String getHasExtendedText() {
    return this.hasExtendedText;
  }
  
  public void setPropertyBag(String value)
  {
    this.propertyBag = Column.truncateValue(value);
  }
  
  /**
   * Resolves extended text lazily: ExtendedText.get is called only when has_extended_text is Y and
   * the stored value carries the ExtendedText flag. A result that is the very same instance means
   * nothing was resolved and nothing changes; a different instance is written into the table's
   * property_bag column data and replaces the field, so later calls start from the resolved value.
   */
  public String getPropertyBag() {
    try {
      String realValue = this.propertyBag;
      if (("Y".equals(getHasExtendedText())) && (ExtendedText.containsFlag(this.propertyBag))) {
        String returnValue = ExtendedText.get(realValue);
        if (returnValue != realValue) {
          getTable().setColumnData("property_bag", returnValue);
          // The field is replaced only if it still holds the snapshot taken at the start, so a
          // value assigned to it in the meantime is kept.
          if (realValue == this.propertyBag) {
            this.propertyBag = returnValue;
          }
        }
      }
      return this.propertyBag;
    }
    catch (SDKException e) {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e) {
      throw new CoreRuntimeException(e);
    }
  }
  
  public void setBommParentObjectId(String value)
  {
    this.bommParentObjectId = Column.truncateValue(value);
  }
  
  public String getBommParentObjectId() {
    return this.bommParentObjectId;
  }
  
  public void setIsMirParent(String value)
  {
    this.isMirParent = Column.truncateValue(value);
  }
  
  public String getIsMirParent() {
    return this.isMirParent;
  }
  
  /**
   * Writes the inherited dictionaryId field, which differ compares against the dictionary_id
   * column.
   */
  public void setDictionaryId(String value)
  {
    this.dictionaryId = Column.truncateValue(value);
  }
  
  public String getDictionaryId() {
    return this.dictionaryId;
  }
  
  /**
   * Private, so the type code is set only from clearAllProperties and setProperties inside this
   * class, while its getter stays public.
   */
  private void setMirObjectTypeCd(String value)
  {
    this.mirObjectTypeCd = Column.truncateValue(value);
  }
  
  public String getMirObjectTypeCd() {
    return this.mirObjectTypeCd;
  }
  
  public void setMirObjectType(String value)
  {
    this.mirObjectType = Column.truncateValue(value);
  }
  
  public String getMirObjectType() {
    return this.mirObjectType;
  }
  
  public void setMirObjectName(String value)
  {
    this.mirObjectName = Column.truncateValue(value);
  }
  
  /**
   * Same lazy extended-text resolution as getPropertyBag, writing a resolved value to the
   * mir_object_name column data.
   */
  public String getMirObjectName() {
    try {
      String realValue = this.mirObjectName;
      if (("Y".equals(getHasExtendedText())) && (ExtendedText.containsFlag(this.mirObjectName))) {
        String returnValue = ExtendedText.get(realValue);
        if (returnValue != realValue) {
          getTable().setColumnData("mir_object_name", returnValue);
          if (realValue == this.mirObjectName) {
            this.mirObjectName = returnValue;
          }
        }
      }
      return this.mirObjectName;
    }
    catch (SDKException e) {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e) {
      throw new CoreRuntimeException(e);
    }
  }
  
  public void setMirObjectUniqueName(String value)
  {
    this.mirObjectUniqueName = Column.truncateValue(value);
  }
  
  /**
   * No resolution here, so found and getAKColValue compare the unique name exactly as stored.
   */
  public String getMirObjectUniqueName() {
    return this.mirObjectUniqueName;
  }
  
  public void setPhysicalname(String value)
  {
    this.physicalname = Column.truncateValue(value);
  }
  
  /**
   * Resolves extended text like getPropertyBag, targeting the physicalname column data.
   */
  public String getPhysicalname() {
    try {
      String realValue = this.physicalname;
      if (("Y".equals(getHasExtendedText())) && (ExtendedText.containsFlag(this.physicalname))) {
        String returnValue = ExtendedText.get(realValue);
        if (returnValue != realValue) {
          getTable().setColumnData("physicalname", returnValue);
          if (realValue == this.physicalname) {
            this.physicalname = returnValue;
          }
        }
      }
      return this.physicalname;
    }
    catch (SDKException e) {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e) {
      throw new CoreRuntimeException(e);
    }
  }
  
  public void setDescriptionuq(String value)
  {
    this.descriptionuq = Column.truncateValue(value);
  }
  
  /**
   * Resolves extended text like getPropertyBag; a resolved value also goes to the descriptionuq
   * column data.
   */
  public String getDescriptionuq() {
    try {
      String realValue = this.descriptionuq;
      if (("Y".equals(getHasExtendedText())) && (ExtendedText.containsFlag(this.descriptionuq))) {
        String returnValue = ExtendedText.get(realValue);
        if (returnValue != realValue) {
          getTable().setColumnData("descriptionuq", returnValue);
          if (realValue == this.descriptionuq) {
            this.descriptionuq = returnValue;
          }
        }
      }
      return this.descriptionuq;
    }
    catch (SDKException e) {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e) {
      throw new CoreRuntimeException(e);
    }
  }
  
  public void setCommentuq(String value)
  {
    this.commentuq = Column.truncateValue(value);
  }
  
  /**
   * Resolves extended text like getPropertyBag; a resolved value also goes to the commentuq column
   * data.
   */
  public String getCommentuq() {
    try {
      String realValue = this.commentuq;
      if (("Y".equals(getHasExtendedText())) && (ExtendedText.containsFlag(this.commentuq))) {
        String returnValue = ExtendedText.get(realValue);
        if (returnValue != realValue) {
          getTable().setColumnData("commentuq", returnValue);
          if (realValue == this.commentuq) {
            this.commentuq = returnValue;
          }
        }
      }
      return this.commentuq;
    }
    catch (SDKException e) {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e) {
      throw new CoreRuntimeException(e);
    }
  }
  
  public void setNativetype(String value)
  {
    this.nativetype = Column.truncateValue(value);
  }
  
  /**
   * Resolves extended text like getPropertyBag; a resolved value also goes to the nativetype
   * column data.
   */
  public String getNativetype() {
    try {
      String realValue = this.nativetype;
      if (("Y".equals(getHasExtendedText())) && (ExtendedText.containsFlag(this.nativetype))) {
        String returnValue = ExtendedText.get(realValue);
        if (returnValue != realValue) {
          getTable().setColumnData("nativetype", returnValue);
          if (realValue == this.nativetype) {
            this.nativetype = returnValue;
          }
        }
      }
      return this.nativetype;
    }
    catch (SDKException e) {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e) {
      throw new CoreRuntimeException(e);
    }
  }
  
  public void setName(String value)
  {
    this.name = Column.truncateValue(value);
  }
  
  /**
   * Resolves extended text like getPropertyBag, so getValue("name") and the name comparison in
   * differ use this resolving path.
   */
  public String getName() {
    try {
      String realValue = this.name;
      if (("Y".equals(getHasExtendedText())) && (ExtendedText.containsFlag(this.name))) {
        String returnValue = ExtendedText.get(realValue);
        if (returnValue != realValue) {
          getTable().setColumnData("name", returnValue);
          if (realValue == this.name) {
            this.name = returnValue;
          }
        }
      }
      return this.name;
    }
    catch (SDKException e) {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e) {
      throw new CoreRuntimeException(e);
    }
  }
  
  public void setNativeid(String value)
  {
    this.nativeid = Column.truncateValue(value);
  }
  
  /**
   * Resolves extended text like getPropertyBag; a resolved value also goes to the nativeid column
   * data.
   */
  public String getNativeid() {
    try {
      String realValue = this.nativeid;
      if (("Y".equals(getHasExtendedText())) && (ExtendedText.containsFlag(this.nativeid))) {
        String returnValue = ExtendedText.get(realValue);
        if (returnValue != realValue) {
          getTable().setColumnData("nativeid", returnValue);
          if (realValue == this.nativeid) {
            this.nativeid = returnValue;
          }
        }
      }
      return this.nativeid;
    }
    catch (SDKException e) {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e) {
      throw new CoreRuntimeException(e);
    }
  }
  
  public void setDesignlevel(String value)
  {
    this.designlevel = Column.truncateValue(value);
  }
  
  /**
   * Plain getter with no extended-text lookup, unlike the resolving getters around it.
   */
  public String getDesignlevel() {
    return this.designlevel;
  }
  
  public void setStereotype(String value)
  {
    this.stereotype = Column.truncateValue(value);
  }
  
  /**
   * Resolves extended text like getPropertyBag; a resolved value also goes to the stereotype
   * column data.
   */
  public String getStereotype() {
    try {
      String realValue = this.stereotype;
      if (("Y".equals(getHasExtendedText())) && (ExtendedText.containsFlag(this.stereotype))) {
        String returnValue = ExtendedText.get(realValue);
        if (returnValue != realValue) {
          getTable().setColumnData("stereotype", returnValue);
          if (realValue == this.stereotype) {
            this.stereotype = returnValue;
          }
        }
      }
      return this.stereotype;
    }
    catch (SDKException e) {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e) {
      throw new CoreRuntimeException(e);
    }
  }
  
  public void setPositionuq(String value)
  {
    this.positionuq = Column.truncateValue(value);
  }
  
  /**
   * Plain getter; the stored value is returned as is.
   */
  public String getPositionuq() {
    return this.positionuq;
  }
  
  public void setLineageoptions(String value)
  {
    this.lineageoptions = Column.truncateValue(value);
  }
  
  /**
   * Plain getter; the stored value is returned as is.
   */
  public String getLineageoptions() {
    return this.lineageoptions;
  }
  
  public void setOperation(String value)
  {
    this.operation = Column.truncateValue(value);
  }
  
  /**
   * Resolves extended text like getPropertyBag; a resolved value also goes to the operation column
   * data.
   */
  public String getOperation() {
    try {
      String realValue = this.operation;
      if (("Y".equals(getHasExtendedText())) && (ExtendedText.containsFlag(this.operation))) {
        String returnValue = ExtendedText.get(realValue);
        if (returnValue != realValue) {
          getTable().setColumnData("operation", returnValue);
          if (realValue == this.operation) {
            this.operation = returnValue;
          }
        }
      }
      return this.operation;
    }
    catch (SDKException e) {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e) {
      throw new CoreRuntimeException(e);
    }
  }
  
  public void setOperationdescription(String value)
  {
    this.operationdescription = Column.truncateValue(value);
  }
  
  /**
   * Resolves extended text like getPropertyBag; a resolved value also goes to the
   * operationdescription column data.
   */
  public String getOperationdescription() {
    try {
      String realValue = this.operationdescription;
      if (("Y".equals(getHasExtendedText())) && (ExtendedText.containsFlag(this.operationdescription))) {
        String returnValue = ExtendedText.get(realValue);
        if (returnValue != realValue) {
          getTable().setColumnData("operationdescription", returnValue);
          if (realValue == this.operationdescription) {
            this.operationdescription = returnValue;
          }
        }
      }
      return this.operationdescription;
    }
    catch (SDKException e) {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e) {
      throw new CoreRuntimeException(e);
    }
  }
  
  public void setClassifiermapoperation(String value)
  {
    this.classifiermapoperation = Column.truncateValue(value);
  }
  
  /**
   * Resolves extended text like getPropertyBag; a resolved value also goes to the
   * classifiermapoperation column data.
   */
  public String getClassifiermapoperation() {
    try {
      String realValue = this.classifiermapoperation;
      if (("Y".equals(getHasExtendedText())) && (ExtendedText.containsFlag(this.classifiermapoperation))) {
        String returnValue = ExtendedText.get(realValue);
        if (returnValue != realValue) {
          getTable().setColumnData("classifiermapoperation", returnValue);
          if (realValue == this.classifiermapoperation) {
            this.classifiermapoperation = returnValue;
          }
        }
      }
      return this.classifiermapoperation;
    }
    catch (SDKException e) {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e) {
      throw new CoreRuntimeException(e);
    }
  }
  
  public void setUniontype(String value)
  {
    this.uniontype = Column.truncateValue(value);
  }
  
  /**
   * Plain getter; the union type is never resolved through extended text.
   */
  public String getUniontype() {
    return this.uniontype;
  }
  
  public void setDistinctuq(String value)
  {
    this.distinctuq = Column.truncateValue(value);
  }
  
  /**
   * Plain getter; the stored value is returned as is.
   */
  public String getDistinctuq() {
    return this.distinctuq;
  }
  
  /**
   * Fields for the remaining columns, declared after the methods; Java resolves field references
   * regardless of position, so their place in the file has no effect.
   */
  private String mirObjectTypeCd;
  private String mirObjectType;
  private String mirObjectName;
  private String mirObjectUniqueName;
  private String physicalname;
  private String descriptionuq;
  private String commentuq;
  private String nativetype;
  private String name;
  private String nativeid;
  private String designlevel;
  private String stereotype;
  private String positionuq;
  private String lineageoptions;
  private String operation;
  private String operationdescription;
  private String classifiermapoperation;
  private String uniontype;
  private String distinctuq;
}
