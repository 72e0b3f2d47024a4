/*
 * Maps one row of the MirAliasFeature table onto a ConfigurationObject and holds each column as a
 * string property. Data moves both ways through the shared Table: setColumns pushes the
 * properties, or a result-set row read through MMSqlProcessor, into the table's current row, and
 * setProperties pulls that row back into the properties. found matches a row by its three-column
 * alternate key, and differ decides whether a stored row must be rewritten. Many getters lazily
 * expand extended text when has_extended_text is "Y", and they write the expanded value into the
 * table column as well as the field. The parent and child type names are built on first request
 * and then cached.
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
 * Encapsulates row objects of the MirAliasFeature table.
 */
public final class ORMMirAliasFeature extends ConfigurationObject
{
  /**
   * Single-column primary key handed to the superclass constructor. Its order defines index 0 as
   * used by setPrimaryKey and getPKColValue.
   */
  private static final List<String> PRIMARY_KEY_COLUMNS = new ArrayList<String>();
  static
  {
    PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");
  }

  /**
   * Alternate key handed to the superclass. The order is configuration_id, bomm_parent_object_id,
   * mir_object_unique_name, and it must stay in step with indices 0 to 2 of getAKColValue and with
   * the three checks in found, which compare the same columns.
   */
  private static final List<String> ALTERNATE_KEY_COLUMNS;
  static
  {
    ALTERNATE_KEY_COLUMNS = new ArrayList<String>();
    ALTERNATE_KEY_COLUMNS.add("configuration_id");
    ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
    ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
  }

  /**
   * Cache of child type names. It stays null until getChildren first fills it, and after that the
   * same array is returned on every call.
   */
  private String[] children;
  /**
   * Cache of parent type names. It stays null until getParentTypes first fills it, and after that
   * the same array is returned on every call.
   */
  private String[] parents;
  private String bommMirObjectId;
  /**
   * When this holds exactly "Y", the expanding getters below check their own field for an
   * extended-text flag. Any other value, null included, makes them return the stored value
   * unchanged.
   */
  private String hasExtendedText;
  private String propertyBag;
  private String bommParentObjectId;
  private String isMirParent;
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

  /**
   * Default constructor.
   * @throws SDKException  if an error occurs
   */
  public ORMMirAliasFeature()
    throws SDKException
  {
    // Binds this object to the MirAliasFeature table with the key lists built in the static
    // blocks. Those lists are fully populated before any constructor runs, because static
    // initialisers run when the class loads.
    super("MirAliasFeature", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
  }

  /**
   * Only value[0] is used, and it becomes bomm_mir_object_id, the sole primary key column. Extra
   * elements are ignored. An empty array throws ArrayIndexOutOfBoundsException, and a null array
   * throws NullPointerException.
   */
  public void setPrimaryKey(String[] value)
  {
    int i = 0;
    setBommMirObjectId(value[i++]);
  }

  /**
   * Identity and primary key are the same column, so setIdentity and setPrimaryKey both end in
   * setBommMirObjectId. The id passes through Column.truncateValue on the way in.
   */
  public final void setIdentity(String value)
    throws SDKException
  {
      setBommMirObjectId(value);
  }

  @Override
  public final String getIdentity()
  {
    return getBommMirObjectId();
  }

  /**
   * Fixed answer: every instance of this class reports that it has an identity, a technical name
   * and a parent id, whatever the field values are.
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
   * The parent id is stored in bomm_parent_object_id, the column that getParentColumnName reports.
   * It is also the second alternate-key column, so changing it changes how found matches a row.
   */
  @Override
  public final void setParentId(String parentId)
  {
    setBommParentObjectId(parentId);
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
   * Resets every column property, inherited ones included, to null, so a reused instance carries
   * no values from an earlier row into the next row. The parents and children caches are left as
   * they are because they do not depend on row data.
   */
  protected void clearAllProperties()
  {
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
  }

  /**
   * Copies the in-memory properties into the table's current row for this thread.
   * bomm_mir_object_id, is_current_version, batch_status and end_dt are always written. The other
   * columns are written only when the inherited allColumns flag is set.
   */
  protected void setColumns(MMThreadData threadData)
    throws SDKException
  {
    Table table = getTable();
    table.setColumnData(threadData, "bomm_mir_object_id", getBommMirObjectId());
    table.setColumnData(threadData, "is_current_version", getIsCurrentVersion());
    table.setColumnData(threadData, "batch_status", getBatchStatus());
    table.setColumnData(threadData, "end_dt", getEndDt());
    // With allColumns false, only the id and the version and status columns reach the table, and
    // every other column keeps whatever value the table row already holds.
    if (allColumns)
    {
      // Several getters called below, such as getPropertyBag and getName, may expand extended text
      // and write into the same table column before this line writes it again.
      table.setColumnData(threadData, "has_extended_text", getHasExtendedText());
      table.setColumnData(threadData, "effective_dt", getEffectiveDt());
      table.setColumnData(threadData, "configuration_id", getConfigurationId());
      table.setColumnData(threadData, "create_actor_id", getCreateActorId());
      table.setColumnData(threadData, "update_actor_id", getUpdateActorId());
      table.setColumnData(threadData, "checkpoint_id", getCheckpointId());
      table.setColumnData(threadData, "audit_comment", getAuditComment());
      table.setColumnData(threadData, "property_bag", getPropertyBag());
      table.setColumnData(threadData, "bomm_parent_object_id", getBommParentObjectId());
      table.setColumnData(threadData, "is_mir_parent", getIsMirParent());
      table.setColumnData(threadData, "dictionary_id", getDictionaryId());
      table.setColumnData(threadData, "technical_name", getTechnicalName());
      table.setColumnData(threadData, "mir_object_type_cd", getMirObjectTypeCd());
      table.setColumnData(threadData, "mir_object_type", getMirObjectType());
      table.setColumnData(threadData, "mir_object_name", getMirObjectName());
      table.setColumnData(threadData, "mir_object_unique_name", getMirObjectUniqueName());
      table.setColumnData(threadData, "physicalname", getPhysicalname());
      table.setColumnData(threadData, "descriptionuq", getDescriptionuq());
      table.setColumnData(threadData, "commentuq", getCommentuq());
      table.setColumnData(threadData, "nativetype", getNativetype());
      table.setColumnData(threadData, "name", getName());
      table.setColumnData(threadData, "nativeid", getNativeid());
      table.setColumnData(threadData, "designlevel", getDesignlevel());
      table.setColumnData(threadData, "stereotype", getStereotype());
      table.setColumnData(threadData, "positionuq", getPositionuq());
      table.setColumnData(threadData, "lineageoptions", getLineageoptions());
      table.setColumnData(threadData, "operation", getOperation());
      table.setColumnData(threadData, "operationdescription", getOperationdescription());
      table.setColumnData(threadData, "classifiermapoperation", getClassifiermapoperation());
      // Business name, description and annotation go through dedicated Table setters rather than
      // setColumnData. This matches differ, which tracks them through a separate dictionaryDiffer
      // flag.
      table.setBusinessName(threadData, getBusinessName());
      table.setDescription(threadData, getDescription());
      table.setAnnotation(threadData, getAnnotation());
    }
  }

  /**
   * Fills the table row from the current row of an SQL result instead of from the properties. Each
   * value is read by its column name with processor.getString. The same always-written and
   * allColumns split applies as in the other overload.
   */
  protected void setColumns(MMThreadData threadData, MMSqlProcessor processor)
    throws SDKException
  {
    Table table = getTable();

    try
    {
      table.setColumnData(threadData, "bomm_mir_object_id", processor.getString("bomm_mir_object_id"));
      table.setColumnData(threadData, "is_current_version", processor.getString("is_current_version"));
      table.setColumnData(threadData, "batch_status", processor.getString("batch_status"));
      table.setColumnData(threadData, "end_dt", processor.getString("end_dt"));
      if (allColumns)
      {
        table.setColumnData(threadData, "has_extended_text", processor.getString("has_extended_text"));
        table.setColumnData(threadData, "effective_dt", processor.getString("effective_dt"));
        table.setColumnData(threadData, "configuration_id", processor.getString("configuration_id"));
        table.setColumnData(threadData, "create_actor_id", processor.getString("create_actor_id"));
        table.setColumnData(threadData, "update_actor_id", processor.getString("update_actor_id"));
        table.setColumnData(threadData, "checkpoint_id", processor.getString("checkpoint_id"));
        table.setColumnData(threadData, "audit_comment", processor.getString("audit_comment"));
        table.setColumnData(threadData, "property_bag", processor.getString("property_bag"));
        table.setColumnData(threadData, "bomm_parent_object_id", processor.getString("bomm_parent_object_id"));
        table.setColumnData(threadData, "is_mir_parent", processor.getString("is_mir_parent"));
        table.setColumnData(threadData, "dictionary_id", processor.getString("dictionary_id"));
        table.setColumnData(threadData, "technical_name", processor.getString("technical_name"));
        table.setColumnData(threadData, "mir_object_type_cd", processor.getString("mir_object_type_cd"));
        table.setColumnData(threadData, "mir_object_type", processor.getString("mir_object_type"));
        table.setColumnData(threadData, "mir_object_name", processor.getString("mir_object_name"));
        table.setColumnData(threadData, "mir_object_unique_name", processor.getString("mir_object_unique_name"));
        table.setColumnData(threadData, "physicalname", processor.getString("physicalname"));
        table.setColumnData(threadData, "descriptionuq", processor.getString("descriptionuq"));
        table.setColumnData(threadData, "commentuq", processor.getString("commentuq"));
        table.setColumnData(threadData, "nativetype", processor.getString("nativetype"));
        table.setColumnData(threadData, "name", processor.getString("name"));
        table.setColumnData(threadData, "nativeid", processor.getString("nativeid"));
        table.setColumnData(threadData, "designlevel", processor.getString("designlevel"));
        table.setColumnData(threadData, "stereotype", processor.getString("stereotype"));
        table.setColumnData(threadData, "positionuq", processor.getString("positionuq"));
        table.setColumnData(threadData, "lineageoptions", processor.getString("lineageoptions"));
        table.setColumnData(threadData, "operation", processor.getString("operation"));
        table.setColumnData(threadData, "operationdescription", processor.getString("operationdescription"));
        table.setColumnData(threadData, "classifiermapoperation", processor.getString("classifiermapoperation"));
        // The dictionary values are read from result columns named business_name, description and
        // annotation, which are the same names getValue accepts for them.
        table.setBusinessName(threadData, processor.getString("business_name"));
        table.setDescription(threadData, processor.getString("description"));
        table.setAnnotation(threadData, processor.getString("annotation"));
      }
    }
    catch (SQLException e)
    {
      // A failure while reading any column goes to the inherited handleSQLException. The columns
      // already copied into the table before the failure stay there.
      handleSQLException(e);
    }
  }

  /**
   * Reports whether the table's current row has the same alternate key as this object:
   * configuration id, then parent id, then unique name. It stops at the first mismatch. For
   * example, equal configuration ids but different parent ids return false without the unique name
   * being read. How null compares is up to checkEqual.
   */
  protected boolean found(MMThreadData threadData)
  {
    Table table = getTable();
    if (!checkEqual(getConfigurationId(), table.getColumnData(threadData, "configuration_id")))
      return false;


    if (!checkEqual(getBommParentObjectId(), table.getColumnData(threadData, "bomm_parent_object_id")))
      return false;


    // getMirObjectUniqueName does no extended-text expansion, so this check compares the stored,
    // truncated value.
    if (!checkEqual(getMirObjectUniqueName(), table.getColumnData(threadData, "mir_object_unique_name")))
      return false;

    return true;
  }

  /**
   * Decides whether the table's current row must be updated from this object. A null property
   * counts as "no change wanted" and is never compared. Dictionary values only set
   * dictionaryDiffer, while the first differing table column sets tableDiffer and returns at once.
   * The two flags stay readable afterwards.
   */
  protected boolean differ(MMThreadData threadData)
  {
    // Extended text is switched off through a static call for the whole comparison and switched
    // back on in the finally block. The switch is restored even when an expanding getter throws
    // CoreRuntimeException.
    ExtendedText.setEnableExtendedText(false);
    try
    {
      // The inherited flags are cleared at the start of every call, so their values only ever
      // describe the most recent comparison.
      tableDiffer = false;
      dictionaryDiffer = false;

      Table table = getTable();

      // A difference in business name or description is recorded but does not end the method
      // early, so the column checks below still run. Example: business name "Sales" against a
      // stored "Revenue", with all columns equal, ends with dictionaryDiffer true, tableDiffer
      // false, and a result of true.
      String value = getBusinessName();
      if ((value != null) && (!checkEqual(value, table.getBusinessName(threadData)))) {
        dictionaryDiffer = true;
      }
      value = getDescription();
      if ((value != null) && (!checkEqual(value, table.getDescription(threadData)))) {
        dictionaryDiffer = true;
      }
      value = getAnnotation();
      // Annotation is handled differently: when this object has none, it adopts the table's
      // annotation instead of skipping the check. differ therefore changes this object's state as
      // a side effect.
      if (value == null)
        setAnnotation(table.getAnnotation(threadData));
      else if (!checkEqual(value, table.getAnnotation(threadData))) {
        dictionaryDiffer = true;
      }
      // Each block below compares one non-null property with the table column of the same name and
      // returns true on the first mismatch. Example: a different end_dt returns true before
      // effective_dt or any later column is read, so only the first difference in this order can
      // be seen.
      value = getBommMirObjectId();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "bomm_mir_object_id")))) {
        tableDiffer = true;
        return true;
      }
      value = getIsCurrentVersion();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "is_current_version")))) {
        tableDiffer = true;
        return true;
      }
      value = getBatchStatus();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "batch_status")))) {
        tableDiffer = true;
        return true;
      }
      value = getHasExtendedText();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "has_extended_text")))) {
        tableDiffer = true;
        return true;
      }
      value = getEndDt();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "end_dt")))) {
        tableDiffer = true;
        return true;
      }
      value = getEffectiveDt();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "effective_dt")))) {
        tableDiffer = true;
        return true;
      }
      value = getConfigurationId();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "configuration_id")))) {
        tableDiffer = true;
        return true;
      }
      value = getCreateActorId();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "create_actor_id")))) {
        tableDiffer = true;
        return true;
      }
      value = getUpdateActorId();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "update_actor_id")))) {
        tableDiffer = true;
        return true;
      }
      value = getAuditComment();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "audit_comment")))) {
        tableDiffer = true;
        return true;
      }
      // getPropertyBag, like several getters used below, can expand extended text and write into
      // the table. The comparison uses whatever value that getter returns.
      value = getPropertyBag();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "property_bag")))) {
        tableDiffer = true;
        return true;
      }
      value = getBommParentObjectId();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "bomm_parent_object_id")))) {
        tableDiffer = true;
        return true;
      }
      value = getIsMirParent();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "is_mir_parent")))) {
        tableDiffer = true;
        return true;
      }
      value = getDictionaryId();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "dictionary_id")))) {
        tableDiffer = true;
        return true;
      }
      value = getTechnicalName();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "technical_name")))) {
        tableDiffer = true;
        return true;
      }
      value = getMirObjectTypeCd();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "mir_object_type_cd")))) {
        tableDiffer = true;
        return true;
      }
      value = getMirObjectType();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "mir_object_type")))) {
        tableDiffer = true;
        return true;
      }
      value = getMirObjectName();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "mir_object_name")))) {
        tableDiffer = true;
        return true;
      }
      value = getMirObjectUniqueName();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "mir_object_unique_name")))) {
        tableDiffer = true;
        return true;
      }
      value = getPhysicalname();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "physicalname")))) {
        tableDiffer = true;
        return true;
      }
      value = getDescriptionuq();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "descriptionuq")))) {
        tableDiffer = true;
        return true;
      }
      value = getCommentuq();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "commentuq")))) {
        tableDiffer = true;
        return true;
      }
      value = getNativetype();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "nativetype")))) {
        tableDiffer = true;
        return true;
      }
      value = getName();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "name")))) {
        tableDiffer = true;
        return true;
      }
      value = getNativeid();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "nativeid")))) {
        tableDiffer = true;
        return true;
      }
      value = getDesignlevel();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "designlevel")))) {
        tableDiffer = true;
        return true;
      }
      value = getStereotype();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "stereotype")))) {
        tableDiffer = true;
        return true;
      }
      value = getPositionuq();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "positionuq")))) {
        tableDiffer = true;
        return true;
      }
      value = getLineageoptions();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "lineageoptions")))) {
        tableDiffer = true;
        return true;
      }
      value = getOperation();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "operation")))) {
        tableDiffer = true;
        return true;
      }
      value = getOperationdescription();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "operationdescription")))) {
        tableDiffer = true;
        return true;
      }
      value = getClassifiermapoperation();
      if ((value != null) && (!checkEqual(value, table.getColumnData(threadData, "classifiermapoperation")))) {
        tableDiffer = true;
        return true;
      }

      // Reaching this line means no column check returned, so tableDiffer is still false and the
      // result equals dictionaryDiffer.
      return (tableDiffer) || (dictionaryDiffer);
    }
    finally
    {
      // Runs on every exit path, including the many early returns above, so extended text is never
      // left switched off after differ.
      ExtendedText.setEnableExtendedText(true);
    }
  }

  /**
   * Copies the table's current row into this object, the reverse of setColumns. Every column is
   * copied whatever allColumns says. Each value passes through the matching setter, so the
   * truncation in those setters also applies to data read from the table.
   */
  protected void setProperties(MMThreadData threadData)
  {
    Table table = getTable();
    setBusinessName(table.getBusinessName(threadData));
    setDescription(table.getDescription(threadData));
    setAnnotation(table.getAnnotation(threadData));
    setBommMirObjectId(table.getColumnData(threadData, "bomm_mir_object_id"));
    setIsCurrentVersion(table.getColumnData(threadData, "is_current_version"));
    setBatchStatus(table.getColumnData(threadData, "batch_status"));
    setHasExtendedText(table.getColumnData(threadData, "has_extended_text"));
    setEndDt(table.getColumnData(threadData, "end_dt"));
    setEffectiveDt(table.getColumnData(threadData, "effective_dt"));
    setConfigurationId(table.getColumnData(threadData, "configuration_id"));
    setCreateActorId(table.getColumnData(threadData, "create_actor_id"));
    setUpdateActorId(table.getColumnData(threadData, "update_actor_id"));
    setCheckpointId(table.getColumnData(threadData, "checkpoint_id"));
    setAuditComment(table.getColumnData(threadData, "audit_comment"));
    setPropertyBag(table.getColumnData(threadData, "property_bag"));
    setBommParentObjectId(table.getColumnData(threadData, "bomm_parent_object_id"));
    setIsMirParent(table.getColumnData(threadData, "is_mir_parent"));
    setDictionaryId(table.getColumnData(threadData, "dictionary_id"));
    setTechnicalName(table.getColumnData(threadData, "technical_name"));
    setMirObjectTypeCd(table.getColumnData(threadData, "mir_object_type_cd"));
    setMirObjectType(table.getColumnData(threadData, "mir_object_type"));
    setMirObjectName(table.getColumnData(threadData, "mir_object_name"));
    setMirObjectUniqueName(table.getColumnData(threadData, "mir_object_unique_name"));
    setPhysicalname(table.getColumnData(threadData, "physicalname"));
    setDescriptionuq(table.getColumnData(threadData, "descriptionuq"));
    setCommentuq(table.getColumnData(threadData, "commentuq"));
    setNativetype(table.getColumnData(threadData, "nativetype"));
    setName(table.getColumnData(threadData, "name"));
    setNativeid(table.getColumnData(threadData, "nativeid"));
    setDesignlevel(table.getColumnData(threadData, "designlevel"));
    setStereotype(table.getColumnData(threadData, "stereotype"));
    setPositionuq(table.getColumnData(threadData, "positionuq"));
    setLineageoptions(table.getColumnData(threadData, "lineageoptions"));
    setOperation(table.getColumnData(threadData, "operation"));
    setOperationdescription(table.getColumnData(threadData, "operationdescription"));
    setClassifiermapoperation(table.getColumnData(threadData, "classifiermapoperation"));
  }

  /**
   * Generic read access by column name. It maps each known column to its getter, so asking for an
   * expanding column such as "name" can trigger expansion and a table write.
   */
  public final String getValue(String columnName)
  {
    // Lower-casing makes the lookup case-insensitive. For example, "MIR_OBJECT_NAME" and
    // "mir_object_name" both reach getMirObjectName.
    String column = columnName.toLowerCase();
    if (column.equals("business_name"))
      return getBusinessName();
    if (column.equals("description"))
      return getDescription();
    if (column.equals("annotation"))
      return getAnnotation();
    if (column.equals("bomm_mir_object_id"))
      return getBommMirObjectId();
    if (column.equals("is_current_version"))
      return getIsCurrentVersion();
    if (column.equals("batch_status"))
      return getBatchStatus();
    if (column.equals("has_extended_text"))
      return getHasExtendedText();
    if (column.equals("end_dt"))
      return getEndDt();
    if (column.equals("effective_dt"))
      return getEffectiveDt();
    if (column.equals("configuration_id"))
      return getConfigurationId();
    if (column.equals("create_actor_id"))
      return getCreateActorId();
    if (column.equals("update_actor_id"))
      return getUpdateActorId();
    if (column.equals("checkpoint_id"))
      return getCheckpointId();
    if (column.equals("audit_comment"))
      return getAuditComment();
    if (column.equals("property_bag"))
      return getPropertyBag();
    if (column.equals("bomm_parent_object_id"))
      return getBommParentObjectId();
    if (column.equals("is_mir_parent"))
      return getIsMirParent();
    if (column.equals("dictionary_id"))
      return getDictionaryId();
    if (column.equals("technical_name"))
      return getTechnicalName();
    if (column.equals("mir_object_type_cd"))
      return getMirObjectTypeCd();
    if (column.equals("mir_object_type"))
      return getMirObjectType();
    if (column.equals("mir_object_name"))
      return getMirObjectName();
    if (column.equals("mir_object_unique_name"))
      return getMirObjectUniqueName();
    if (column.equals("physicalname"))
      return getPhysicalname();
    if (column.equals("descriptionuq"))
      return getDescriptionuq();
    if (column.equals("commentuq"))
      return getCommentuq();
    if (column.equals("nativetype"))
      return getNativetype();
    if (column.equals("name"))
      return getName();
    if (column.equals("nativeid"))
      return getNativeid();
    if (column.equals("designlevel"))
      return getDesignlevel();
    if (column.equals("stereotype"))
      return getStereotype();
    if (column.equals("positionuq"))
      return getPositionuq();
    if (column.equals("lineageoptions"))
      return getLineageoptions();
    if (column.equals("operation"))
      return getOperation();
    if (column.equals("operationdescription"))
      return getOperationdescription();
    if (column.equals("classifiermapoperation"))
      return getClassifiermapoperation();

    // An unknown column name gives null, which cannot be told apart from a known column whose
    // value is null.
    return null;
  }

  /**
   * Index 0 is the only primary-key position because the key has a single column. Every other
   * index, negative ones included, yields null.
   */
  protected String getPKColValue(int index)
  {
    switch (index)
    {
    case 0:
      return getBommMirObjectId();
    default:
      return null;
    }
  }

  /**
   * Returns the alternate key column values for the current object.
   *
   * @param index      the index to the alternate key
   *                     0    configuration_id
   *                     1    bomm_parent_object_id
   *                     2    mir_object_unique_name
   * @return           the alternate key column value
   */
  protected String getAKColValue(int index)
  {
    // The indices follow the order of ALTERNATE_KEY_COLUMNS. Any index outside 0 to 2 yields null.
    switch (index)
    {
    case 0:
      return getConfigurationId();
    case 1:
      return getBommParentObjectId();
    case 2:
      return getMirObjectUniqueName();
    default:
      return null;
    }
  }

  /**
   * Names the column that holds the parent link. It is the same column that setParentId and
   * getParentId read and write.
   */
  public String getParentColumnName()
  {
    return "bomm_parent_object_id";
  }

  /**
   * Lists the table types that may act as parent of this row. The array is built on the first call
   * and cached in parents, so later calls return the same array object, and changes a caller makes
   * to it persist.
   */
  public String[] getParentTypes()
  {
    if (this.parents == null)
    {
      // Fourteen names fill positions 0 to 13. A new parent type needs a larger array size as well
      // as a new assignment.
      this.parents = new String[14];
      this.parents[0] = "MirLevel";
      this.parents[1] = "MirAliasClassifier";
      this.parents[2] = "MirFilter";
      this.parents[3] = "MirDimension";
      this.parents[4] = "MirDataSet";
      this.parents[5] = "MirFlatTextFile";
      this.parents[6] = "MirPrompt";
      this.parents[7] = "MirConnectionClassifier";
      this.parents[8] = "MirClass";
      this.parents[9] = "MirSQLViewEntity";
      this.parents[10] = "MirJoin";
      this.parents[11] = "MirCube";
      this.parents[12] = "MirReportDataSet";
      this.parents[13] = "MirQueryTable";
    }

    return this.parents;
  }

  /**
   * Lists the table types that may hang under this row. The array is built once with three
   * entries, cached in children, and returned by reference on every call.
   */
  public String[] getChildren()
  {
    if (this.children == null)
    {
      this.children = new String[3];
      this.children[0] = "MirNote";
      this.children[1] = "MirSynonym";
      this.children[2] = "MirPropertyValue";
    }

    return this.children;
  }

  /**
   * Each setter in this class stores its value only after passing it through Column.truncateValue.
   * A getter may therefore return something different from what was set.
   */
  public void setBommMirObjectId(String bommMirObjectId)
  {
    this.bommMirObjectId = Column.truncateValue(bommMirObjectId);
  }

  public String getBommMirObjectId()
  {
    return this.bommMirObjectId;
  }

  /**
   * This value gates expansion in the getters, so setting it after the text fields changes what
   * those getters return.
   */
  public void setHasExtendedText(String hasExtendedText)
  {
    this.hasExtendedText = Column.truncateValue(hasExtendedText);
  }

  public String getHasExtendedText()
  {
    return this.hasExtendedText;
  }

  public void setPropertyBag(String propertyBag)
  {
    this.propertyBag = Column.truncateValue(propertyBag);
  }

  /**
   * Returns the property bag and lazily expands extended text. Expansion happens only when
   * has_extended_text is "Y" and the stored value carries the extended-text flag. The expanded
   * text is written into the table column and cached in the field, so later calls return it
   * directly.
   */
  public String getPropertyBag()
  {
    try
    {
      String original = this.propertyBag;
      // "Y".equals is used rather than the reverse so that a null has_extended_text simply skips
      // expansion.
      if ("Y".equals(getHasExtendedText()))
      {
        if (ExtendedText.containsFlag(this.propertyBag))
        {
          String expanded = ExtendedText.get(original);
          // This is a reference comparison: expansion counts as done only when ExtendedText.get
          // hands back a different String object. If the same object comes back, nothing is
          // written.
          if (expanded != original)
          {
            // The two-argument setColumnData is used here, without thread data, so the table row
            // holds the expanded text as well as the field.
            getTable().setColumnData("property_bag", expanded);
            // The field is replaced only if it still holds the very object read at the start of
            // the method. If the table write led to a new value being set meanwhile, that newer
            // value is kept.
            this.propertyBag = ((original == this.propertyBag) ? expanded : this.propertyBag);
          }
        }
      }
      return this.propertyBag;
    }
    catch (SDKException e)
    {
      // Checked SDKException and SQLException from the expansion are rethrown unchecked as
      // CoreRuntimeException, so the getter's signature declares no exceptions and callers see a
      // runtime failure.
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e)
    {
      throw new CoreRuntimeException(e);
    }
  }

  public void setBommParentObjectId(String bommParentObjectId)
  {
    this.bommParentObjectId = Column.truncateValue(bommParentObjectId);
  }

  public String getBommParentObjectId()
  {
    return this.bommParentObjectId;
  }

  public void setIsMirParent(String isMirParent)
  {
    this.isMirParent = Column.truncateValue(isMirParent);
  }

  public String getIsMirParent()
  {
    return this.isMirParent;
  }

  /**
   * dictionaryId is not declared in this class, so this setter writes the inherited field, the
   * same one that setProperties and differ use.
   */
  public void setDictionaryId(String dictionaryId)
  {
    this.dictionaryId = Column.truncateValue(dictionaryId);
  }

  public String getDictionaryId()
  {
    return this.dictionaryId;
  }

  /**
   * This setter is private, unlike the others, so within this class the type code is assigned only
   * by clearAllProperties and setProperties.
   */
  private void setMirObjectTypeCd(String mirObjectTypeCd)
  {
    this.mirObjectTypeCd = Column.truncateValue(mirObjectTypeCd);
  }

  public String getMirObjectTypeCd()
  {
    return this.mirObjectTypeCd;
  }

  public void setMirObjectType(String mirObjectType)
  {
    this.mirObjectType = Column.truncateValue(mirObjectType);
  }

  public String getMirObjectType()
  {
    return this.mirObjectType;
  }

  public void setMirObjectName(String mirObjectName)
  {
    this.mirObjectName = Column.truncateValue(mirObjectName);
  }

  /**
   * Uses the same lazy expansion as getPropertyBag, for the mir_object_name column.
   */
  public String getMirObjectName()
  {
    try
    {
      String original = this.mirObjectName;
      if ("Y".equals(getHasExtendedText()))
      {
        if (ExtendedText.containsFlag(this.mirObjectName))
        {
          String expanded = ExtendedText.get(original);
          if (expanded != original)
          {
            getTable().setColumnData("mir_object_name", expanded);
            this.mirObjectName = ((original == this.mirObjectName) ? expanded : this.mirObjectName);
          }
        }
      }
      return this.mirObjectName;
    }
    catch (SDKException e)
    {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e)
    {
      throw new CoreRuntimeException(e);
    }
  }

  public void setMirObjectUniqueName(String mirObjectUniqueName)
  {
    this.mirObjectUniqueName = Column.truncateValue(mirObjectUniqueName);
  }

  /**
   * Plain getter with no expansion. The alternate-key value used by found and getAKColValue is
   * always the stored, truncated string.
   */
  public String getMirObjectUniqueName()
  {
    return this.mirObjectUniqueName;
  }

  public void setPhysicalname(String physicalname)
  {
    this.physicalname = Column.truncateValue(physicalname);
  }

  /**
   * Lazily expands the physicalname column like getPropertyBag does: it checks the "Y" flag,
   * expands, writes back to the table, then updates the field.
   */
  public String getPhysicalname()
  {
    try
    {
      String original = this.physicalname;
      if ("Y".equals(getHasExtendedText()))
      {
        if (ExtendedText.containsFlag(this.physicalname))
        {
          String expanded = ExtendedText.get(original);
          if (expanded != original)
          {
            getTable().setColumnData("physicalname", expanded);
            this.physicalname = ((original == this.physicalname) ? expanded : this.physicalname);
          }
        }
      }
      return this.physicalname;
    }
    catch (SDKException e)
    {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e)
    {
      throw new CoreRuntimeException(e);
    }
  }

  public void setDescriptionuq(String descriptionuq)
  {
    this.descriptionuq = Column.truncateValue(descriptionuq);
  }

  /**
   * Lazily expands descriptionuq. This column is distinct from the inherited description, which
   * setColumns and differ handle as dictionary data.
   */
  public String getDescriptionuq()
  {
    try
    {
      String original = this.descriptionuq;
      if ("Y".equals(getHasExtendedText()))
      {
        if (ExtendedText.containsFlag(this.descriptionuq))
        {
          String expanded = ExtendedText.get(original);
          if (expanded != original)
          {
            getTable().setColumnData("descriptionuq", expanded);
            this.descriptionuq = ((original == this.descriptionuq) ? expanded : this.descriptionuq);
          }
        }
      }
      return this.descriptionuq;
    }
    catch (SDKException e)
    {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e)
    {
      throw new CoreRuntimeException(e);
    }
  }

  public void setCommentuq(String commentuq)
  {
    this.commentuq = Column.truncateValue(commentuq);
  }

  /**
   * Lazily expands commentuq the same way as getPropertyBag. A failure surfaces as
   * CoreRuntimeException.
   */
  public String getCommentuq()
  {
    try
    {
      String original = this.commentuq;
      if ("Y".equals(getHasExtendedText()))
      {
        if (ExtendedText.containsFlag(this.commentuq))
        {
          String expanded = ExtendedText.get(original);
          if (expanded != original)
          {
            getTable().setColumnData("commentuq", expanded);
            this.commentuq = ((original == this.commentuq) ? expanded : this.commentuq);
          }
        }
      }
      return this.commentuq;
    }
    catch (SDKException e)
    {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e)
    {
      throw new CoreRuntimeException(e);
    }
  }

  public void setNativetype(String nativetype)
  {
    this.nativetype = Column.truncateValue(nativetype);
  }

  /**
   * Lazily expands nativetype. Once expanded, the field and the table column hold the same text.
   */
  public String getNativetype()
  {
    try
    {
      String original = this.nativetype;
      if ("Y".equals(getHasExtendedText()))
      {
        if (ExtendedText.containsFlag(this.nativetype))
        {
          String expanded = ExtendedText.get(original);
          if (expanded != original)
          {
            getTable().setColumnData("nativetype", expanded);
            this.nativetype = ((original == this.nativetype) ? expanded : this.nativetype);
          }
        }
      }
      return this.nativetype;
    }
    catch (SDKException e)
    {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e)
    {
      throw new CoreRuntimeException(e);
    }
  }

  public void setName(String name)
  {
    this.name = Column.truncateValue(name);
  }

  /**
   * Lazily expands the name column. getValue("name") and the name check in differ both go through
   * this method.
   */
  public String getName()
  {
    try
    {
      String original = this.name;
      if ("Y".equals(getHasExtendedText()))
      {
        if (ExtendedText.containsFlag(this.name))
        {
          String expanded = ExtendedText.get(original);
          if (expanded != original)
          {
            getTable().setColumnData("name", expanded);
            this.name = ((original == this.name) ? expanded : this.name);
          }
        }
      }
      return this.name;
    }
    catch (SDKException e)
    {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e)
    {
      throw new CoreRuntimeException(e);
    }
  }

  public void setNativeid(String nativeid)
  {
    this.nativeid = Column.truncateValue(nativeid);
  }

  /**
   * Lazily expands nativeid the same way as getPropertyBag, with a reference comparison and a
   * conditional field update.
   */
  public String getNativeid()
  {
    try
    {
      String original = this.nativeid;
      if ("Y".equals(getHasExtendedText()))
      {
        if (ExtendedText.containsFlag(this.nativeid))
        {
          String expanded = ExtendedText.get(original);
          if (expanded != original)
          {
            getTable().setColumnData("nativeid", expanded);
            this.nativeid = ((original == this.nativeid) ? expanded : this.nativeid);
          }
        }
      }
      return this.nativeid;
    }
    catch (SDKException e)
    {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e)
    {
      throw new CoreRuntimeException(e);
    }
  }

  public void setDesignlevel(String designlevel)
  {
    this.designlevel = Column.truncateValue(designlevel);
  }

  /**
   * Plain getter: designlevel is never expanded, even when has_extended_text is "Y".
   */
  public String getDesignlevel()
  {
    return this.designlevel;
  }

  public void setStereotype(String stereotype)
  {
    this.stereotype = Column.truncateValue(stereotype);
  }

  /**
   * Lazily expands stereotype the same way as getPropertyBag.
   */
  public String getStereotype()
  {
    try
    {
      String original = this.stereotype;
      if ("Y".equals(getHasExtendedText()))
      {
        if (ExtendedText.containsFlag(this.stereotype))
        {
          String expanded = ExtendedText.get(original);
          if (expanded != original)
          {
            getTable().setColumnData("stereotype", expanded);
            this.stereotype = ((original == this.stereotype) ? expanded : this.stereotype);
          }
        }
      }
      return this.stereotype;
    }
    catch (SDKException e)
    {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e)
    {
      throw new CoreRuntimeException(e);
    }
  }

  public void setPositionuq(String positionuq)
  {
    this.positionuq = Column.truncateValue(positionuq);
  }

  /**
   * Plain getter, and so is getLineageoptions below: these columns return their stored, truncated
   * value as it is.
   */
  public String getPositionuq()
  {
    return this.positionuq;
  }

  public void setLineageoptions(String lineageoptions)
  {
    this.lineageoptions = Column.truncateValue(lineageoptions);
  }

  public String getLineageoptions()
  {
    return this.lineageoptions;
  }

  public void setOperation(String operation)
  {
    this.operation = Column.truncateValue(operation);
  }

  /**
   * Lazily expands operation. The expanded text is written to the table column before the field is
   * updated.
   */
  public String getOperation()
  {
    try
    {
      String original = this.operation;
      if ("Y".equals(getHasExtendedText()))
      {
        if (ExtendedText.containsFlag(this.operation))
        {
          String expanded = ExtendedText.get(original);
          if (expanded != original)
          {
            getTable().setColumnData("operation", expanded);
            this.operation = ((original == this.operation) ? expanded : this.operation);
          }
        }
      }
      return this.operation;
    }
    catch (SDKException e)
    {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e)
    {
      throw new CoreRuntimeException(e);
    }
  }

  public void setOperationdescription(String operationdescription)
  {
    this.operationdescription = Column.truncateValue(operationdescription);
  }

  /**
   * Lazily expands operationdescription the same way as getPropertyBag.
   */
  public String getOperationdescription()
  {
    try
    {
      String original = this.operationdescription;
      if ("Y".equals(getHasExtendedText()))
      {
        if (ExtendedText.containsFlag(this.operationdescription))
        {
          String expanded = ExtendedText.get(original);
          if (expanded != original)
          {
            getTable().setColumnData("operationdescription", expanded);
            this.operationdescription = ((original == this.operationdescription) ? expanded : this.operationdescription);
          }
        }
      }
      return this.operationdescription;
    }
    catch (SDKException e)
    {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e)
    {
      throw new CoreRuntimeException(e);
    }
  }

  public void setClassifiermapoperation(String classifiermapoperation)
  {
    this.classifiermapoperation = Column.truncateValue(classifiermapoperation);
  }

  /**
   * Last of the expanding getters, for classifiermapoperation, with the same "Y" gate, flag check,
   * table write and exception wrapping as getPropertyBag.
   */
  public String getClassifiermapoperation()
  {
    try
    {
      String original = this.classifiermapoperation;
      if ("Y".equals(getHasExtendedText()))
      {
        if (ExtendedText.containsFlag(this.classifiermapoperation))
        {
          String expanded = ExtendedText.get(original);
          if (expanded != original)
          {
            getTable().setColumnData("classifiermapoperation", expanded);
            this.classifiermapoperation = ((original == this.classifiermapoperation) ? expanded : this.classifiermapoperation);
          }
        }
      }
      return this.classifiermapoperation;
    }
    catch (SDKException e)
    {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e)
    {
      throw new CoreRuntimeException(e);
    }
  }
}
