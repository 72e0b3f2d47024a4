/*
 * Maps one row of the MirQueryJoin configuration table onto string properties, and moves values
 * between those properties, the table's row data for a request, and SQL result rows. The key lists
 * built in the static block go to the ConfigurationObject constructor, and getPKColValue and
 * getAKColValue return the values at the same positions. setProperties and the two setColumns
 * overloads copy data in and out. found matches a row on the alternate key, and differ compares
 * the non-null properties against the row to set the table and dictionary difference flags.
 * Getters for the text columns resolve extended text references when has_extended_text is "Y", and
 * they write the resolved text back into the table.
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

public final class ORMMirQueryJoin extends ConfigurationObject
{
  /**
   * Column names of the primary key, with positions matching the cases of getPKColValue. The
   * static block fills it once, and it is then passed to the superclass constructor.
   */
  private static final List<String> PRIMARY_KEY_COLUMNS;
  /**
   * Alternate key column names, in this order: configuration_id, bomm_parent_object_id,
   * mir_object_unique_name. Positions 0 to 2 must stay aligned with the cases of getAKColValue and
   * with the three checks in found, which test the same columns in the same order.
   */
  private static final List<String> ALTERNATE_KEY_COLUMNS;

  /**
   * Each field holds one column of the row, stored as returned by Column.truncateValue in its
   * setter. A null field means no value, and differ skips it instead of counting it as a change.
   */
  private String bommMirObjectId;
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
  private String jointype;

  /**
   * Runs once when the class loads, before any constructor, so both lists are already filled when
   * super receives them.
   */
  static
  {
    PRIMARY_KEY_COLUMNS = new ArrayList<String>();
    PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");

    ALTERNATE_KEY_COLUMNS = new ArrayList<String>();
    ALTERNATE_KEY_COLUMNS.add("configuration_id");
    ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
    ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
  }

  /** Constructor */
  public ORMMirQueryJoin() throws SDKException
  {
    // Registers the type name MirQueryJoin together with both key lists. No property is set here,
    // so every field declared in this class starts out null.
    super("MirQueryJoin", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
  }

  /**
   * Only key[0] is read, into bomm_mir_object_id. Extra entries in a longer array are ignored, and
   * an empty array throws ArrayIndexOutOfBoundsException.
   */
  public void setPrimaryKey(final String[] key)
  {
    int idx = 0;

    this.setBommMirObjectId(key[idx++]);
  }

  /**
   * Identity and primary key are the same value here. For example, setIdentity("42") followed by
   * getIdentity() returns whatever Column.truncateValue made of "42".
   */
  public final void setIdentity(final String key) throws SDKException
  {
    this.setBommMirObjectId(key);
  }

  @Override
  public final String getIdentity()
  {
    return this.getBommMirObjectId();
  }

  /**
   * Returns a constant true, as do hasTechnicalName and hasParentId.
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
   * The parent link is stored in bomm_parent_object_id. getParentColumnName names that same
   * column, and found compares it.
   */
  @Override
  public final void setParentId(final String key)
  {
    this.setBommParentObjectId(key);
  }

  public final String getParentId()
  {
    return this.getBommParentObjectId();
  }

  public final boolean hasParentId()
  {
    return true;
  }

  /**
   * Sets every property to null, including business name, description and annotation. differ skips
   * null properties, so calling this before filling only some properties makes differ compare just
   * those. The exception is annotation, which differ copies from the table when it is null.
   */
  protected void clearAllProperties()
  {
    this.setBusinessName(null);
    this.setDescription(null);
    this.setAnnotation(null);

    this.setBommMirObjectId( null );
    this.setIsCurrentVersion( null );
    this.setBatchStatus( null );
    this.setHasExtendedText( null );
    this.setEndDt( null );
    this.setEffectiveDt( null );
    this.setConfigurationId( null );
    this.setCreateActorId( null );
    this.setUpdateActorId( null );
    this.setCheckpointId( null );
    this.setAuditComment( null );
    this.setPropertyBag( null );
    this.setBommParentObjectId( null );
    this.setIsMirParent( null );
    this.setDictionaryId( null );
    this.setTechnicalName( null );
    this.setMirObjectTypeCd( null );
    this.setMirObjectType( null );
    this.setMirObjectName( null );
    this.setMirObjectUniqueName( null );
    this.setPhysicalname( null );
    this.setDescriptionuq( null );
    this.setCommentuq( null );
    this.setNativetype( null );
    this.setName( null );
    this.setNativeid( null );
    this.setDesignlevel( null );
    this.setStereotype( null );
    this.setPositionuq( null );
    this.setLineageoptions( null );
    this.setOperation( null );
    this.setOperationdescription( null );
    this.setClassifiermapoperation( null );
    this.setJointype( null );
  }

  /**
   * Writes this object's properties into the table's row data for req. Four columns are written on
   * every call: bomm_mir_object_id, is_current_version, batch_status and end_dt. All other
   * columns, plus business name, description and annotation, are written only when allColumns is
   * true.
   */
  protected void setColumns(final MMThreadData req) throws SDKException
  {
    final Table t = this.getTable();

    t.setColumnData(req, "bomm_mir_object_id", this.getBommMirObjectId());
    t.setColumnData(req, "is_current_version", this.getIsCurrentVersion());
    t.setColumnData(req, "batch_status", this.getBatchStatus());
    t.setColumnData(req, "end_dt", this.getEndDt());

    if (this.allColumns)
    {
      // For the text columns, the getters called below may already have resolved extended text and
      // written it to the table. The setColumnData call for req then stores the value that getter
      // returned.
      t.setColumnData(req, "has_extended_text", this.getHasExtendedText());
      t.setColumnData(req, "effective_dt", this.getEffectiveDt());
      t.setColumnData(req, "configuration_id", this.getConfigurationId());
      t.setColumnData(req, "create_actor_id", this.getCreateActorId());
      t.setColumnData(req, "update_actor_id", this.getUpdateActorId());
      t.setColumnData(req, "checkpoint_id", this.getCheckpointId());
      t.setColumnData(req, "audit_comment", this.getAuditComment());
      t.setColumnData(req, "property_bag", this.getPropertyBag());
      t.setColumnData(req, "bomm_parent_object_id", this.getBommParentObjectId());
      t.setColumnData(req, "is_mir_parent", this.getIsMirParent());
      t.setColumnData(req, "dictionary_id", this.getDictionaryId());
      t.setColumnData(req, "technical_name", this.getTechnicalName());
      t.setColumnData(req, "mir_object_type_cd", this.getMirObjectTypeCd());
      t.setColumnData(req, "mir_object_type", this.getMirObjectType());
      t.setColumnData(req, "mir_object_name", this.getMirObjectName());
      t.setColumnData(req, "mir_object_unique_name", this.getMirObjectUniqueName());
      t.setColumnData(req, "physicalname", this.getPhysicalname());
      t.setColumnData(req, "descriptionuq", this.getDescriptionuq());
      t.setColumnData(req, "commentuq", this.getCommentuq());
      t.setColumnData(req, "nativetype", this.getNativetype());
      t.setColumnData(req, "name", this.getName());
      t.setColumnData(req, "nativeid", this.getNativeid());
      t.setColumnData(req, "designlevel", this.getDesignlevel());
      t.setColumnData(req, "stereotype", this.getStereotype());
      t.setColumnData(req, "positionuq", this.getPositionuq());
      t.setColumnData(req, "lineageoptions", this.getLineageoptions());
      t.setColumnData(req, "operation", this.getOperation());
      t.setColumnData(req, "operationdescription", this.getOperationdescription());
      t.setColumnData(req, "classifiermapoperation", this.getClassifiermapoperation());
      t.setColumnData(req, "jointype", this.getJointype());
      t.setBusinessName(req, this.getBusinessName());
      t.setDescription(req, this.getDescription());
      t.setAnnotation(req, this.getAnnotation());
    }
  }

  /**
   * Uses the same column split as the other overload. Here the values come from the current row of
   * the SQL processor, looked up by column name, instead of from this object's fields. This
   * object's properties are left unchanged.
   */
  protected void setColumns(final MMThreadData req, final MMSqlProcessor sql) throws SDKException
  {
    final Table t = this.getTable();

    try
    {
      t.setColumnData(req, "bomm_mir_object_id", sql.getString("bomm_mir_object_id"));
      t.setColumnData(req, "is_current_version", sql.getString("is_current_version"));
      t.setColumnData(req, "batch_status", sql.getString("batch_status"));
      t.setColumnData(req, "end_dt", sql.getString("end_dt"));

      if (this.allColumns)
      {
        t.setColumnData(req, "has_extended_text", sql.getString("has_extended_text"));
        t.setColumnData(req, "effective_dt", sql.getString("effective_dt"));
        t.setColumnData(req, "configuration_id", sql.getString("configuration_id"));
        t.setColumnData(req, "create_actor_id", sql.getString("create_actor_id"));
        t.setColumnData(req, "update_actor_id", sql.getString("update_actor_id"));
        t.setColumnData(req, "checkpoint_id", sql.getString("checkpoint_id"));
        t.setColumnData(req, "audit_comment", sql.getString("audit_comment"));
        t.setColumnData(req, "property_bag", sql.getString("property_bag"));
        t.setColumnData(req, "bomm_parent_object_id", sql.getString("bomm_parent_object_id"));
        t.setColumnData(req, "is_mir_parent", sql.getString("is_mir_parent"));
        t.setColumnData(req, "dictionary_id", sql.getString("dictionary_id"));
        t.setColumnData(req, "technical_name", sql.getString("technical_name"));
        t.setColumnData(req, "mir_object_type_cd", sql.getString("mir_object_type_cd"));
        t.setColumnData(req, "mir_object_type", sql.getString("mir_object_type"));
        t.setColumnData(req, "mir_object_name", sql.getString("mir_object_name"));
        t.setColumnData(req, "mir_object_unique_name", sql.getString("mir_object_unique_name"));
        t.setColumnData(req, "physicalname", sql.getString("physicalname"));
        t.setColumnData(req, "descriptionuq", sql.getString("descriptionuq"));
        t.setColumnData(req, "commentuq", sql.getString("commentuq"));
        t.setColumnData(req, "nativetype", sql.getString("nativetype"));
        t.setColumnData(req, "name", sql.getString("name"));
        t.setColumnData(req, "nativeid", sql.getString("nativeid"));
        t.setColumnData(req, "designlevel", sql.getString("designlevel"));
        t.setColumnData(req, "stereotype", sql.getString("stereotype"));
        t.setColumnData(req, "positionuq", sql.getString("positionuq"));
        t.setColumnData(req, "lineageoptions", sql.getString("lineageoptions"));
        t.setColumnData(req, "operation", sql.getString("operation"));
        t.setColumnData(req, "operationdescription", sql.getString("operationdescription"));
        t.setColumnData(req, "classifiermapoperation", sql.getString("classifiermapoperation"));
        t.setColumnData(req, "jointype", sql.getString("jointype"));
        // Dictionary texts are read from columns named business_name, description and annotation,
        // the same names that getValue accepts.
        t.setBusinessName(req, sql.getString("business_name"));
        t.setDescription(req, sql.getString("description"));
        t.setAnnotation(req, sql.getString("annotation"));
      }
    }
    catch (SQLException e)
    {
      // A SQLException from any column read goes to handleSQLException. Columns written before the
      // failing read keep their new values in the table.
      this.handleSQLException(e);
    }
  }

  /**
   * Checks whether the table's row for req has the same alternate key as this object. It tests
   * configuration_id, then bomm_parent_object_id, then mir_object_unique_name, and returns false
   * at the first mismatch. Example: with equal configuration and parent but unique names "A" and
   * "B", the third test fails and the method returns false. How null values compare is left to
   * checkEqual.
   */
  protected boolean found(final MMThreadData req)
  {
    final Table t = this.getTable();

    if (!this.checkEqual(this.getConfigurationId(), t.getColumnData(req, "configuration_id")))
      return false;
    if (!this.checkEqual(this.getBommParentObjectId(), t.getColumnData(req, "bomm_parent_object_id")))
      return false;
    if (!this.checkEqual(this.getMirObjectUniqueName(), t.getColumnData(req, "mir_object_unique_name")))
      return false;

    return true;
  }

  /**
   * Compares this object with the table's row for req and records the result in tableDiffer and
   * dictionaryDiffer. A null property is skipped rather than compared. Extended text is switched
   * off for the whole comparison. The finally block switches it back on even when a getter throws,
   * so it is always enabled after the call, whatever its state was before.
   */
  protected boolean differ(final MMThreadData req)
  {
    ExtendedText.setEnableExtendedText(false);

    try
    {
      // Both flags are reset first, so a result left over from an earlier call cannot leak into
      // this one.
      this.tableDiffer = false;
      this.dictionaryDiffer = false;

      final Table t = this.getTable();
      String value;

      // A dictionary mismatch only sets dictionaryDiffer and lets the method continue, because the
      // column checks below may still find a table difference.
      value = this.getBusinessName();
      if (value != null && !this.checkEqual(value, t.getBusinessName(req)))
        this.dictionaryDiffer = true;
      value = this.getDescription();
      if (value != null && !this.checkEqual(value, t.getDescription(req)))
        this.dictionaryDiffer = true;
      value = this.getAnnotation();
      // A null annotation is filled from the table instead of being compared. This check therefore
      // changes the object, and a later setColumns with allColumns writes the stored annotation
      // back instead of null.
      if (value == null)
        this.setAnnotation(t.getAnnotation(req));
      else if (!this.checkEqual(value, t.getAnnotation(req)))
        this.dictionaryDiffer = true;

      // The first differing column sets tableDiffer and returns true at once, so no later column
      // is examined. dictionaryDiffer keeps whatever the checks above set.
      value = this.getBommMirObjectId();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "bomm_mir_object_id")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getIsCurrentVersion();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "is_current_version")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getBatchStatus();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "batch_status")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getHasExtendedText();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "has_extended_text")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getEndDt();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "end_dt")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getEffectiveDt();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "effective_dt")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getConfigurationId();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "configuration_id")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getCreateActorId();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "create_actor_id")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getUpdateActorId();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "update_actor_id")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getAuditComment();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "audit_comment")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getPropertyBag();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "property_bag")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getBommParentObjectId();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "bomm_parent_object_id")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getIsMirParent();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "is_mir_parent")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getDictionaryId();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "dictionary_id")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getTechnicalName();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "technical_name")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getMirObjectTypeCd();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "mir_object_type_cd")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getMirObjectType();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "mir_object_type")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getMirObjectName();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "mir_object_name")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getMirObjectUniqueName();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "mir_object_unique_name")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getPhysicalname();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "physicalname")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getDescriptionuq();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "descriptionuq")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getCommentuq();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "commentuq")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getNativetype();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "nativetype")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getName();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "name")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getNativeid();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "nativeid")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getDesignlevel();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "designlevel")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getStereotype();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "stereotype")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getPositionuq();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "positionuq")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getLineageoptions();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "lineageoptions")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getOperation();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "operation")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getOperationdescription();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "operationdescription")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getClassifiermapoperation();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "classifiermapoperation")))
      {
        this.tableDiffer = true;
        return true;
      }
      value = this.getJointype();
      if (value != null && !this.checkEqual(value, t.getColumnData(req, "jointype")))
      {
        this.tableDiffer = true;
        return true;
      }

      // This line is reached only when no column differed, so tableDiffer is false and the result
      // equals dictionaryDiffer. Example: a changed business name with every column equal returns
      // true, with only dictionaryDiffer set.
      return this.tableDiffer || this.dictionaryDiffer;
    }
    finally
    {
      ExtendedText.setEnableExtendedText(true);
    }
  }

  /**
   * Loads every property, including the dictionary texts, from the table's row data for req. It is
   * the reverse of setColumns(req) with allColumns true, and it is one of only two callers of the
   * private setMirObjectTypeCd.
   */
  protected void setProperties(final MMThreadData req)
  {
    final Table t = this.getTable();

    this.setBusinessName(t.getBusinessName(req));
    this.setDescription(t.getDescription(req));
    this.setAnnotation(t.getAnnotation(req));

    this.setBommMirObjectId( t.getColumnData(req, "bomm_mir_object_id") );
    this.setIsCurrentVersion( t.getColumnData(req, "is_current_version") );
    this.setBatchStatus( t.getColumnData(req, "batch_status") );
    this.setHasExtendedText( t.getColumnData(req, "has_extended_text") );
    this.setEndDt( t.getColumnData(req, "end_dt") );
    this.setEffectiveDt( t.getColumnData(req, "effective_dt") );
    this.setConfigurationId( t.getColumnData(req, "configuration_id") );
    this.setCreateActorId( t.getColumnData(req, "create_actor_id") );
    this.setUpdateActorId( t.getColumnData(req, "update_actor_id") );
    this.setCheckpointId( t.getColumnData(req, "checkpoint_id") );
    this.setAuditComment( t.getColumnData(req, "audit_comment") );
    this.setPropertyBag( t.getColumnData(req, "property_bag") );
    this.setBommParentObjectId( t.getColumnData(req, "bomm_parent_object_id") );
    this.setIsMirParent( t.getColumnData(req, "is_mir_parent") );
    this.setDictionaryId( t.getColumnData(req, "dictionary_id") );
    this.setTechnicalName( t.getColumnData(req, "technical_name") );
    this.setMirObjectTypeCd( t.getColumnData(req, "mir_object_type_cd") );
    this.setMirObjectType( t.getColumnData(req, "mir_object_type") );
    this.setMirObjectName( t.getColumnData(req, "mir_object_name") );
    this.setMirObjectUniqueName( t.getColumnData(req, "mir_object_unique_name") );
    this.setPhysicalname( t.getColumnData(req, "physicalname") );
    this.setDescriptionuq( t.getColumnData(req, "descriptionuq") );
    this.setCommentuq( t.getColumnData(req, "commentuq") );
    this.setNativetype( t.getColumnData(req, "nativetype") );
    this.setName( t.getColumnData(req, "name") );
    this.setNativeid( t.getColumnData(req, "nativeid") );
    this.setDesignlevel( t.getColumnData(req, "designlevel") );
    this.setStereotype( t.getColumnData(req, "stereotype") );
    this.setPositionuq( t.getColumnData(req, "positionuq") );
    this.setLineageoptions( t.getColumnData(req, "lineageoptions") );
    this.setOperation( t.getColumnData(req, "operation") );
    this.setOperationdescription( t.getColumnData(req, "operationdescription") );
    this.setClassifiermapoperation( t.getColumnData(req, "classifiermapoperation") );
    this.setJointype( t.getColumnData(req, "jointype") );
  }

  /**
   * Looks up a property by column name after lower-casing it, so "JOINTYPE" and "jointype" both
   * return getJointype(). A name that matches no column returns null. A null name throws
   * NullPointerException from toLowerCase.
   */
  public final String getValue(final String name)
  {
    final String fieldName = name.toLowerCase();

    // The three dictionary names are matched before any table column. Text columns are served
    // through their getters, so a lookup can resolve extended text and update the table.
    if (fieldName.equals("business_name"))
      return this.getBusinessName();
    if (fieldName.equals("description"))
      return this.getDescription();
    if (fieldName.equals("annotation"))
      return this.getAnnotation();

				if (fieldName.equals("bomm_mir_object_id"))
					return this.getBommMirObjectId();
				if (fieldName.equals("is_current_version"))
					return this.getIsCurrentVersion();
				if (fieldName.equals("batch_status"))
					return this.getBatchStatus();
				if (fieldName.equals("has_extended_text"))
					return this.getHasExtendedText();
				if (fieldName.equals("end_dt"))
					return this.getEndDt();
				if (fieldName.equals("effective_dt"))
					return this.getEffectiveDt();
				if (fieldName.equals("configuration_id"))
					return this.getConfigurationId();
				if (fieldName.equals("create_actor_id"))
					return this.getCreateActorId();
				if (fieldName.equals("update_actor_id"))
					return this.getUpdateActorId();
				if (fieldName.equals("checkpoint_id"))
					return this.getCheckpointId();
				if (fieldName.equals("audit_comment"))
					return this.getAuditComment();
				if (fieldName.equals("property_bag"))
					return this.getPropertyBag();
				if (fieldName.equals("bomm_parent_object_id"))
					return this.getBommParentObjectId();
				if (fieldName.equals("is_mir_parent"))
					return this.getIsMirParent();
				if (fieldName.equals("dictionary_id"))
					return this.getDictionaryId();
				if (fieldName.equals("technical_name"))
					return this.getTechnicalName();
				if (fieldName.equals("mir_object_type_cd"))
					return this.getMirObjectTypeCd();
				if (fieldName.equals("mir_object_type"))
					return this.getMirObjectType();
				if (fieldName.equals("mir_object_name"))
					return this.getMirObjectName();
				if (fieldName.equals("mir_object_unique_name"))
					return this.getMirObjectUniqueName();
				if (fieldName.equals("physicalname"))
					return this.getPhysicalname();
				if (fieldName.equals("descriptionuq"))
					return this.getDescriptionuq();
				if (fieldName.equals("commentuq"))
					return this.getCommentuq();
				if (fieldName.equals("nativetype"))
					return this.getNativetype();
				if (fieldName.equals("name"))
					return this.getName();
				if (fieldName.equals("nativeid"))
					return this.getNativeid();
				if (fieldName.equals("designlevel"))
					return this.getDesignlevel();
				if (fieldName.equals("stereotype"))
					return this.getStereotype();
				if (fieldName.equals("positionuq"))
					return this.getPositionuq();
				if (fieldName.equals("lineageoptions"))
					return this.getLineageoptions();
				if (fieldName.equals("operation"))
					return this.getOperation();
				if (fieldName.equals("operationdescription"))
					return this.getOperationdescription();
				if (fieldName.equals("classifiermapoperation"))
					return this.getClassifiermapoperation();
				if (fieldName.equals("jointype"))
					return this.getJointype();

      return null;
  }

  /**
   * Returns the value at position i of PRIMARY_KEY_COLUMNS. Only position 0 is mapped, to
   * bomm_mir_object_id, and any other index returns null.
   */
  protected String getPKColValue(final int i)
  {
    switch (i)
    {
      case 0:
        return this.getBommMirObjectId();
    }

    return null;
  }

  /**
   * Positions follow ALTERNATE_KEY_COLUMNS: 0 is configuration_id, 1 is the parent id and 2 is the
   * unique name. For example, i = 1 returns getBommParentObjectId(), while 3 or a negative index
   * returns null.
   */
  protected String getAKColValue(final int i)
  {
    switch (i)
    {
      case 0:
        return this.getConfigurationId();
      case 1:
        return this.getBommParentObjectId();
      case 2:
        return this.getMirObjectUniqueName();
    }

    return null;
  }

  /** Hierarchy */
  private String[] parents;
  /**
   * Starts null like parents, is built on the first getChildren call, and is then reused for the
   * life of this instance.
   */
  private String[] children;

  /**
   * Names the column that holds the parent link, the same column that setParentId writes and found
   * compares.
   */
  public String getParentColumnName()
  {
    return "bomm_parent_object_id";
  }

  /**
   * Returns the 14 parent type names. The array is built on the first call, and later calls return
   * that same array. A caller that changes an entry therefore changes what every later call on
   * this instance sees.
   */
  public String[] getParentTypes()
  {
    if (this.parents == null)
    {
      this.parents = new String[ 14 ];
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
   * Returns the three child type names, built on the first call and cached the same way as
   * getParentTypes.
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

  /*
  * bomm_mir_object_id
  * Primary Key - BOMM Object Unique Identifier
  */
  public void setBommMirObjectId(String newValue) {
    // Like every setter in this class, it stores the value returned by Column.truncateValue rather
    // than the argument itself.
    this.bommMirObjectId = Column.truncateValue(newValue);
  }
  public String getBommMirObjectId() {
    return this.bommMirObjectId;
  }

/*
  * has_extended_text
  * Extended Text Indicator - 'Y' when text columns may hold extended text references
  */
  public void setHasExtendedText(String newValue) {
    // This flag controls extended text resolution in the text getters. Only the exact string "Y"
    // enables it, so "y" or null leaves flagged values unresolved.
    this.hasExtendedText = Column.truncateValue(newValue);
  }
  public String getHasExtendedText() {
    return this.hasExtendedText;
  }

  /*
  * property_bag
  * Property Bag
  */
  public void setPropertyBag(String newValue) {
    this.propertyBag = Column.truncateValue(newValue);
  }

  /**
   * Returns the stored property bag. When has_extended_text is "Y" and ExtendedText.containsFlag
   * reports a flag, it substitutes the result of ExtendedText.get. The other text getters follow
   * the same steps on their own columns.
   */
  public String getPropertyBag() {
    try
    {
      String value = propertyBag;

      if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(propertyBag))
      {
        String newValue = ExtendedText.get(value);

        // The test compares references, not contents. The table is updated only when
        // ExtendedText.get returns a different object; if it returns the same instance, nothing is
        // written.
        if (newValue != value)
        {
          // Writes the resolved text into the table's property_bag column without a request, so
          // the table matches the object.
          this.getTable().setColumnData("property_bag", newValue);
          // The field is replaced only if it still holds the reference read at the start. If it
          // was reassigned during the table update, that newer value is kept.
          propertyBag = (propertyBag == value) ? newValue : propertyBag;
        }
      }

      return propertyBag;
    }
    catch (SDKException e) {
      // Both checked exceptions are wrapped in CoreRuntimeException. The getter throws it without
      // declaring it, so it is unchecked, and callers such as differ and getValue receive an
      // unchecked failure.
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e) {
      throw new CoreRuntimeException(e);
    }
  }

/*
  * bomm_parent_object_id
  * Parent Object Unique Identifier
  */
  public void setBommParentObjectId(String newValue) {
    this.bommParentObjectId = Column.truncateValue(newValue);
  }
  public String getBommParentObjectId() {
    return this.bommParentObjectId;
  }

  /*
  * is_mir_parent
  * Parent Indicator
  */
  public void setIsMirParent(String newValue) {
    this.isMirParent = Column.truncateValue(newValue);
  }
  public String getIsMirParent() {
    return this.isMirParent;
  }

  /*
  * dictionary_id
  * Dictionary Object Unique Identifier
  */
  public void setDictionaryId(String newValue) {
    // dictionary_id is written by setColumns and setProperties and compared by differ like any
    // other column.
    this.dictionaryId = Column.truncateValue(newValue);
  }
  public String getDictionaryId() {
    return this.dictionaryId;
  }

  /*
  * mir_object_type_cd
  * BOMM Object Type Code
  */
  private void setMirObjectTypeCd(String newValue) {
    // This setter is private, so only clearAllProperties and setProperties can set the type code.
    // Outside callers can read it but not change it.
    this.mirObjectTypeCd = Column.truncateValue(newValue);
  }
  public String getMirObjectTypeCd() {
    return this.mirObjectTypeCd;
  }

/*
  * mir_object_type
  * BOMM Object Type
  */
  public void setMirObjectType(String newValue) {
    this.mirObjectType = Column.truncateValue(newValue);
  }
  public String getMirObjectType() {
    return this.mirObjectType;
  }

  /*
  * mir_object_name
  * Technical Name of the object.
  */
  public void setMirObjectName(String newValue) {
    this.mirObjectName = Column.truncateValue(newValue);
  }

  /**
   * Resolves a flagged name through ExtendedText in the same way as getPropertyBag, and writes the
   * result to the mir_object_name column.
   */
  public String getMirObjectName() {
    try
    {
      String value = mirObjectName;

      // The flag is read through its getter on every call. If has_extended_text becomes "Y" later,
      // the next call resolves a flagged value.
      if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(mirObjectName))
      {
        String newValue = ExtendedText.get(value);

        if (newValue != value)
        {
          this.getTable().setColumnData("mir_object_name", newValue);
          mirObjectName = (mirObjectName == value) ? newValue : mirObjectName;
        }
      }

      return mirObjectName;
    }
    catch (SDKException e) {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e) {
      throw new CoreRuntimeException(e);
    }
  }

  /*
  * mir_object_unique_name
  * Unique name of the object.
  */
  public void setMirObjectUniqueName(String newValue) {
    this.mirObjectUniqueName = Column.truncateValue(newValue);
  }
  /**
   * A plain getter with no extended text step. Its value is the third alternate key part used by
   * found and getAKColValue.
   */
  public String getMirObjectUniqueName() {
    return this.mirObjectUniqueName;
  }

/*
  * physicalname
  * Physical Name
  */
  public void setPhysicalname(String newValue) {
    this.physicalname = Column.truncateValue(newValue);
  }

  /**
   * Resolves flagged extended text like the other text getters, and writes the result to the
   * physicalname column.
   */
  public String getPhysicalname() {
    try
    {
      String value = physicalname;

      if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(physicalname))
      {
        String newValue = ExtendedText.get(value);

        if (newValue != value)
        {
          this.getTable().setColumnData("physicalname", newValue);
          physicalname = (physicalname == value) ? newValue : physicalname;
        }
      }

      return physicalname;
    }
    catch (SDKException e) {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e) {
      throw new CoreRuntimeException(e);
    }
  }

/*
  * descriptionuq
  * Generic Name Space Description
  */
  public void setDescriptionuq(String newValue) {
    this.descriptionuq = Column.truncateValue(newValue);
  }

  /**
   * Resolves flagged extended text, and writes the resolved value to the descriptionuq column of
   * the table.
   */
  public String getDescriptionuq() {
    try
    {
      String value = descriptionuq;

      if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(descriptionuq))
      {
        String newValue = ExtendedText.get(value);

        if (newValue != value)
        {
          this.getTable().setColumnData("descriptionuq", newValue);
          descriptionuq = (descriptionuq == value) ? newValue : descriptionuq;
        }
      }

      return descriptionuq;
    }
    catch (SDKException e) {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e) {
      throw new CoreRuntimeException(e);
    }
  }

/*
  * commentuq
  * Generic Name Space Comment
  */
  public void setCommentuq(String newValue) {
    this.commentuq = Column.truncateValue(newValue);
  }

  /**
   * Resolves flagged extended text, and writes the resolved value to the commentuq column.
   */
  public String getCommentuq() {
    try
    {
      String value = commentuq;

      if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(commentuq))
      {
        String newValue = ExtendedText.get(value);

        if (newValue != value)
        {
          this.getTable().setColumnData("commentuq", newValue);
          commentuq = (commentuq == value) ? newValue : commentuq;
        }
      }

      return commentuq;
    }
    catch (SDKException e) {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e) {
      throw new CoreRuntimeException(e);
    }
  }

  /*
  * nativetype
  * Native Type
  */
  public void setNativetype(String newValue) {
    this.nativetype = Column.truncateValue(newValue);
  }

  /**
   * Resolves flagged extended text, and writes the resolved value to the nativetype column.
   */
  public String getNativetype() {
    try
    {
      String value = nativetype;

      if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(nativetype))
      {
        String newValue = ExtendedText.get(value);

        if (newValue != value)
        {
          this.getTable().setColumnData("nativetype", newValue);
          nativetype = (nativetype == value) ? newValue : nativetype;
        }
      }

      return nativetype;
    }
    catch (SDKException e) {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e) {
      throw new CoreRuntimeException(e);
    }
  }

  /*
  * name
  * Object Technical Name
  */
  public void setName(String newValue) {
    this.name = Column.truncateValue(newValue);
  }

  /**
   * Resolves flagged extended text for the name column, using the same reference-identity and
   * reassignment checks as getPropertyBag.
   */
  public String getName() {
    try
    {
      String value = name;

      if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(name))
      {
        String newValue = ExtendedText.get(value);

        if (newValue != value)
        {
          this.getTable().setColumnData("name", newValue);
          name = (name == value) ? newValue : name;
        }
      }

      return name;
    }
    catch (SDKException e) {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e) {
      throw new CoreRuntimeException(e);
    }
  }

  /*
  * nativeid
  * Native ID
  */
  public void setNativeid(String newValue) {
    this.nativeid = Column.truncateValue(newValue);
  }

  /**
   * Resolves flagged extended text, and writes the resolved value to the nativeid column.
   */
  public String getNativeid() {
    try
    {
      String value = nativeid;

      if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(nativeid))
      {
        String newValue = ExtendedText.get(value);

        if (newValue != value)
        {
          this.getTable().setColumnData("nativeid", newValue);
          nativeid = (nativeid == value) ? newValue : nativeid;
        }
      }

      return nativeid;
    }
    catch (SDKException e) {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e) {
      throw new CoreRuntimeException(e);
    }
  }

/*
  * designlevel
  * Design Level
  */
  public void setDesignlevel(String newValue) {
    this.designlevel = Column.truncateValue(newValue);
  }
  /**
   * A plain getter. There is no ExtendedText check, so a flagged value comes back exactly as
   * stored.
   */
  public String getDesignlevel() {
    return this.designlevel;
  }

  /*
  * stereotype
  * Stereotype
  */
  public void setStereotype(String newValue) {
    this.stereotype = Column.truncateValue(newValue);
  }

  /**
   * Resolves flagged extended text, and writes the resolved value to the stereotype column.
   */
  public String getStereotype() {
    try
    {
      String value = stereotype;

      if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(stereotype))
      {
        String newValue = ExtendedText.get(value);

        if (newValue != value)
        {
          this.getTable().setColumnData("stereotype", newValue);
          stereotype = (stereotype == value) ? newValue : stereotype;
        }
      }

      return stereotype;
    }
    catch (SDKException e) {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e) {
      throw new CoreRuntimeException(e);
    }
  }

/*
  * positionuq
  */
  public void setPositionuq(String newValue) {
    this.positionuq = Column.truncateValue(newValue);
  }
  /**
   * A plain getter with no extended text step, like getDesignlevel.
   */
  public String getPositionuq() {
    return this.positionuq;
  }

/*
  * lineageoptions
  */
  public void setLineageoptions(String newValue) {
    this.lineageoptions = Column.truncateValue(newValue);
  }
  /**
   * A plain getter with no extended text step. The value is returned as stored.
   */
  public String getLineageoptions() {
    return this.lineageoptions;
  }

/*
  * operation
  * Operation
  */
  public void setOperation(String newValue) {
    this.operation = Column.truncateValue(newValue);
  }

  /**
   * Resolves flagged extended text, and writes the resolved value to the operation column.
   */
  public String getOperation() {
    try
    {
      String value = operation;

      if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(operation))
      {
        String newValue = ExtendedText.get(value);

        if (newValue != value)
        {
          this.getTable().setColumnData("operation", newValue);
          operation = (operation == value) ? newValue : operation;
        }
      }

      return operation;
    }
    catch (SDKException e) {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e) {
      throw new CoreRuntimeException(e);
    }
  }

  /*
  * operationdescription
  * Operation Description
  */
  public void setOperationdescription(String newValue) {
    this.operationdescription = Column.truncateValue(newValue);
  }

  /**
   * Resolves flagged extended text, and writes the resolved value to the operationdescription
   * column.
   */
  public String getOperationdescription() {
    try
    {
      String value = operationdescription;

      if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(operationdescription))
      {
        String newValue = ExtendedText.get(value);

        if (newValue != value)
        {
          this.getTable().setColumnData("operationdescription", newValue);
          operationdescription = (operationdescription == value) ? newValue : operationdescription;
        }
      }

      return operationdescription;
    }
    catch (SDKException e) {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e) {
      throw new CoreRuntimeException(e);
    }
  }

  /*
  * classifiermapoperation
  * Classifier Map Operation
  */
  public void setClassifiermapoperation(String newValue) {
    this.classifiermapoperation = Column.truncateValue(newValue);
  }

  /**
   * Resolves flagged extended text, and writes the resolved value to the classifiermapoperation
   * column.
   */
  public String getClassifiermapoperation() {
    try
    {
      String value = classifiermapoperation;

      if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(classifiermapoperation))
      {
        String newValue = ExtendedText.get(value);

        if (newValue != value)
        {
          this.getTable().setColumnData("classifiermapoperation", newValue);
          classifiermapoperation = (classifiermapoperation == value) ? newValue : classifiermapoperation;
        }
      }

      return classifiermapoperation;
    }
    catch (SDKException e) {
      throw new CoreRuntimeException(e);
    }
    catch (SQLException e) {
      throw new CoreRuntimeException(e);
    }
  }

/*
  * jointype
  * Join Type
  */
  public void setJointype(String newValue) {
    this.jointype = Column.truncateValue(newValue);
  }
  /**
   * A plain getter with no extended text step. It returns the join type as stored by setJointype
   * or setProperties.
   */
  public String getJointype() {
    return this.jointype;
  }

}
