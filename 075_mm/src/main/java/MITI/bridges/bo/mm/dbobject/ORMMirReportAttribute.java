/*
 * Maps one row of the MirReportAttribute table to a Java object and back, holding every column as
 * a String property. The key lists and index-based key getters tell the inherited
 * ConfigurationObject logic how to identify a row: by bomm_mir_object_id, or by configuration id,
 * parent object id and unique name together. setProperties loads the properties from the thread's
 * current table row, and setColumns writes them back, writing only four columns unless the
 * inherited allColumns flag is set. found matches a row by the alternate key, and differ reports
 * whether the properties disagree with the row. Thirteen text getters expand flagged extended text
 * on first read, push the expanded value into the table, and wrap checked exceptions as
 * CoreRuntimeException.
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
 * Every column property is a String. A null property means "not given": differ skips it instead of
 * treating it as a difference, and setColumns still writes the null into the table row.
 */
public final class ORMMirReportAttribute extends ConfigurationObject
{

  /**
   * Primary key value. It also serves as the identity, as primary key column 0, and as the first
   * column that differ compares.
   */
  private String bommMirObjectId;
  /**
   * Only the exact string "Y" turns on extended-text expansion in the thirteen expanding getters.
   * Any other value, including null, leaves their raw values untouched.
   */
  private String hasExtendedText;
  /**
   * May hold the flagged, unexpanded form until getPropertyBag runs and replaces it with the
   * expanded text.
   */
  private String propertyBag;
  /**
   * Parent object id. It is also the parent id, the parent column, and the second part of the
   * alternate key, so changing it moves the row to another parent and changes its alternate key.
   */
  private String bommParentObjectId;
  private String isMirParent;
  /**
   * Has only a private setter, so outside code can change it only through clearAllProperties or
   * setProperties.
   */
  private String mirObjectTypeCd;
  private String mirObjectType;
  private String mirObjectName;
  /**
   * Third part of the alternate key. Its getter never expands extended text, so found and
   * getAKColValue always see the raw stored value.
   */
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
  private String initialvalue;
  private String optional;
  private String usageuq;
  /**
   * Cache for getChildren. It stays null until the first call.
   */
  private String children[];
  /**
   * Cache for getParentTypes. It stays null until the first call. clearAllProperties does not
   * reset it.
   */
  private String parents[];
  /**
   * Primary key column names in index order. getPKColValue must answer each index with the value
   * of the column at that position.
   */
  private static final List<String> PRIMARY_KEY_COLUMNS = new ArrayList<String>();

  static
  {
        // The list has a single entry, so getPKColValue returns a value only for index 0.
        PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");
  }

  /**
   * Alternate key column names. found and getAKColValue both follow this same order:
   * configuration, parent, unique name.
   */
  private static final List<String> ALTERNATE_KEY_COLUMNS = new ArrayList<String>();

  static
  {
        // If the order or content of this list changes, getAKColValue's cases and found's checks
        // must change with it.
        ALTERNATE_KEY_COLUMNS.add("configuration_id");
        ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
        ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
  }

 public ORMMirReportAttribute() throws SDKException
  {
        // Passes the table type name and both key lists to the superclass, which owns the Table
        // that getTable returns.
        super("MirReportAttribute", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
  }

  public void setPrimaryKey(String keys[])
  {
        // Only keys[0] is read, because the primary key has one column. Extra elements are
        // ignored, an empty array throws ArrayIndexOutOfBoundsException, and a null array throws
        // NullPointerException.
        int i = 0;
        setBommMirObjectId(keys[i++]);
  }

  public final void setIdentity(String s) throws SDKException
  {
        // The identity is the primary key, so setting it overwrites bommMirObjectId.
        setBommMirObjectId(s);
  }

  /**
   * Returns the same field that setIdentity and setPrimaryKey write.
   */
  @Override
    public final String getIdentity()
  {
        return getBommMirObjectId();
  }

    public final boolean hasIdentity()
      {
            // Always true, because every row of this type has its bomm_mir_object_id identity.
            return true;
      }

      public final boolean hasTechnicalName()
        {
                // Always true. The technical name is an inherited property stored in the
                // technical_name column.
                return true;
        }

  /**
   * The parent id is stored in bomm_parent_object_id, which is also part of the alternate key used
   * by found.
   */
  @Override
  public final void setParentId(String s)
  {
        setBommParentObjectId(s);
  }

  public final String getParentId()
  {
        // Reads the same field as getBommParentObjectId, with no expansion.
        return getBommParentObjectId();
  }

    public final boolean hasParentId()
      {
            // Always true, because every row of this type carries a parent id column.
            return true;
      }

  protected void clearAllProperties()
  {
        // Nulls every property, inherited ones included, but leaves the parent and child caches
        // alone. Afterwards differ compares no columns. It adopts the table's annotation, leaves
        // dictionaryDiffer false and returns false.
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
        // The private setter is reachable here because this method is inside the class.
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
        setInitialvalue(null);
        setOptional(null);
        setUsageuq(null);
  }

  protected void setColumns(MMThreadData mmthreaddata) throws SDKException
  {
        // Pushes the current property values into the table row held for this thread.
        Table table = getTable();
        // These four columns are written on every call, whatever the value of allColumns.
        table.setColumnData(mmthreaddata, "bomm_mir_object_id", getBommMirObjectId());
        table.setColumnData(mmthreaddata, "is_current_version", getIsCurrentVersion());
        table.setColumnData(mmthreaddata, "batch_status", getBatchStatus());
        table.setColumnData(mmthreaddata, "end_dt", getEndDt());
        // allColumns is inherited state. When it is false, only the primary key, version, batch
        // status and end date reach the table.
        if (allColumns)
        {
                table.setColumnData(mmthreaddata, "has_extended_text", getHasExtendedText());
                table.setColumnData(mmthreaddata, "effective_dt", getEffectiveDt());
                table.setColumnData(mmthreaddata, "configuration_id", getConfigurationId());
                table.setColumnData(mmthreaddata, "create_actor_id", getCreateActorId());
                table.setColumnData(mmthreaddata, "update_actor_id", getUpdateActorId());
                table.setColumnData(mmthreaddata, "checkpoint_id", getCheckpointId());
                table.setColumnData(mmthreaddata, "audit_comment", getAuditComment());
                // getPropertyBag may expand flagged text first, writing the expanded value through
                // the two-argument setColumnData. This call then writes the same value again with
                // the thread data.
                table.setColumnData(mmthreaddata, "property_bag", getPropertyBag());
                table.setColumnData(mmthreaddata, "bomm_parent_object_id", getBommParentObjectId());
                table.setColumnData(mmthreaddata, "is_mir_parent", getIsMirParent());
                table.setColumnData(mmthreaddata, "dictionary_id", getDictionaryId());
                table.setColumnData(mmthreaddata, "technical_name", getTechnicalName());
                table.setColumnData(mmthreaddata, "mir_object_type_cd", getMirObjectTypeCd());
                table.setColumnData(mmthreaddata, "mir_object_type", getMirObjectType());
                // This getter and most below it, up to getInitialvalue, can expand extended text
                // on the way. The table then receives the expanded text, not the flagged form.
                table.setColumnData(mmthreaddata, "mir_object_name", getMirObjectName());
                table.setColumnData(mmthreaddata, "mir_object_unique_name", getMirObjectUniqueName());
                table.setColumnData(mmthreaddata, "physicalname", getPhysicalname());
                table.setColumnData(mmthreaddata, "descriptionuq", getDescriptionuq());
                table.setColumnData(mmthreaddata, "commentuq", getCommentuq());
                table.setColumnData(mmthreaddata, "nativetype", getNativetype());
                table.setColumnData(mmthreaddata, "name", getName());
                table.setColumnData(mmthreaddata, "nativeid", getNativeid());
                table.setColumnData(mmthreaddata, "designlevel", getDesignlevel());
                table.setColumnData(mmthreaddata, "stereotype", getStereotype());
                table.setColumnData(mmthreaddata, "positionuq", getPositionuq());
                table.setColumnData(mmthreaddata, "lineageoptions", getLineageoptions());
                table.setColumnData(mmthreaddata, "operation", getOperation());
                table.setColumnData(mmthreaddata, "operationdescription", getOperationdescription());
                table.setColumnData(mmthreaddata, "classifiermapoperation", getClassifiermapoperation());
                table.setColumnData(mmthreaddata, "initialvalue", getInitialvalue());
                table.setColumnData(mmthreaddata, "optional", getOptional());
                table.setColumnData(mmthreaddata, "usageuq", getUsageuq());

                // Business name, description and annotation are not plain columns here. They go
                // through Table's own setters, the same ones that differ and setProperties read.
                table.setBusinessName(mmthreaddata, getBusinessName());
                table.setDescription(mmthreaddata, getDescription());
                table.setAnnotation(mmthreaddata, getAnnotation());
        }
  }

  protected void setColumns(MMThreadData mmthreaddata, MMSqlProcessor sqlHelper) throws SDKException
  {
        // Copies the current SQL result row straight into the table by column label. The object's
        // own fields are not changed.
        Table table = getTable();
        try
        {
                // Each value is read by the same label as the column it is written to, so the
                // result set must expose every label used below.
                table.setColumnData(mmthreaddata, "bomm_mir_object_id", sqlHelper.getString("bomm_mir_object_id"));
                table.setColumnData(mmthreaddata, "is_current_version", sqlHelper.getString("is_current_version"));
                table.setColumnData(mmthreaddata, "batch_status", sqlHelper.getString("batch_status"));
                table.setColumnData(mmthreaddata, "end_dt", sqlHelper.getString("end_dt"));
                // Uses the same allColumns split as the other overload, so both overloads fill the
                // same set of columns.
                if (allColumns)
                {
                        table.setColumnData(mmthreaddata, "has_extended_text", sqlHelper.getString("has_extended_text"));
                        table.setColumnData(mmthreaddata, "effective_dt", sqlHelper.getString("effective_dt"));
                        table.setColumnData(mmthreaddata, "configuration_id", sqlHelper.getString("configuration_id"));
                        table.setColumnData(mmthreaddata, "create_actor_id", sqlHelper.getString("create_actor_id"));
                        table.setColumnData(mmthreaddata, "update_actor_id", sqlHelper.getString("update_actor_id"));
                        table.setColumnData(mmthreaddata, "checkpoint_id", sqlHelper.getString("checkpoint_id"));
                        table.setColumnData(mmthreaddata, "audit_comment", sqlHelper.getString("audit_comment"));
                        table.setColumnData(mmthreaddata, "property_bag", sqlHelper.getString("property_bag"));
                        table.setColumnData(mmthreaddata, "bomm_parent_object_id", sqlHelper.getString("bomm_parent_object_id"));
                        table.setColumnData(mmthreaddata, "is_mir_parent", sqlHelper.getString("is_mir_parent"));
                        table.setColumnData(mmthreaddata, "dictionary_id", sqlHelper.getString("dictionary_id"));
                        table.setColumnData(mmthreaddata, "technical_name", sqlHelper.getString("technical_name"));
                        table.setColumnData(mmthreaddata, "mir_object_type_cd", sqlHelper.getString("mir_object_type_cd"));
                        table.setColumnData(mmthreaddata, "mir_object_type", sqlHelper.getString("mir_object_type"));
                        table.setColumnData(mmthreaddata, "mir_object_name", sqlHelper.getString("mir_object_name"));
                        table.setColumnData(mmthreaddata, "mir_object_unique_name", sqlHelper.getString("mir_object_unique_name"));
                        table.setColumnData(mmthreaddata, "physicalname", sqlHelper.getString("physicalname"));
                        table.setColumnData(mmthreaddata, "descriptionuq", sqlHelper.getString("descriptionuq"));
                        table.setColumnData(mmthreaddata, "commentuq", sqlHelper.getString("commentuq"));
                        table.setColumnData(mmthreaddata, "nativetype", sqlHelper.getString("nativetype"));
                        table.setColumnData(mmthreaddata, "name", sqlHelper.getString("name"));
                        table.setColumnData(mmthreaddata, "nativeid", sqlHelper.getString("nativeid"));
                        table.setColumnData(mmthreaddata, "designlevel", sqlHelper.getString("designlevel"));
                        table.setColumnData(mmthreaddata, "stereotype", sqlHelper.getString("stereotype"));
                        table.setColumnData(mmthreaddata, "positionuq", sqlHelper.getString("positionuq"));
                        table.setColumnData(mmthreaddata, "lineageoptions", sqlHelper.getString("lineageoptions"));
                        table.setColumnData(mmthreaddata, "operation", sqlHelper.getString("operation"));
                        table.setColumnData(mmthreaddata, "operationdescription", sqlHelper.getString("operationdescription"));
                        table.setColumnData(mmthreaddata, "classifiermapoperation", sqlHelper.getString("classifiermapoperation"));
                        table.setColumnData(mmthreaddata, "initialvalue", sqlHelper.getString("initialvalue"));
                        table.setColumnData(mmthreaddata, "optional", sqlHelper.getString("optional"));
                        table.setColumnData(mmthreaddata, "usageuq", sqlHelper.getString("usageuq"));

                        // The three dictionary values come from the labels business_name,
                        // description and annotation, which getValue also accepts.
                        table.setBusinessName(mmthreaddata, sqlHelper.getString("business_name"));
                        table.setDescription(mmthreaddata, sqlHelper.getString("description"));
                        table.setAnnotation(mmthreaddata, sqlHelper.getString("annotation"));
                }
        }
        catch(SQLException sqlexception)
        {
                // If a read fails partway, the columns already set stay set in the table. Handling
                // of the exception is left to the inherited handleSQLException.
                handleSQLException(sqlexception);
        }
  }

  protected boolean found(MMThreadData mmthreaddata)
  {
        // Matches by the alternate key, not the primary key, so a row with a different
        // bomm_mir_object_id is still found if configuration, parent and unique name agree.
        Table table = getTable();
        boolean bReturn = true;
        // The checks run in alternate key order and stop at the first mismatch. For example, equal
        // configuration ids but different parent ids return false without comparing unique names.
        bReturn = checkEqual(getConfigurationId(), table.getColumnData(mmthreaddata, "configuration_id"));
        if (!bReturn)
                return bReturn;
        bReturn = checkEqual(getBommParentObjectId(), table.getColumnData(mmthreaddata, "bomm_parent_object_id"));
        if (!bReturn)
                return bReturn;
        // Both branches below return the same value, so the result is the outcome of this last
        // comparison.
        bReturn = checkEqual(getMirObjectUniqueName(), table.getColumnData(mmthreaddata, "mir_object_unique_name"));
        if (!bReturn)
                return bReturn;
        else
                return bReturn;
  }

  protected boolean differ(MMThreadData mmthreaddata)
  {
        // Extended text is switched off for the whole comparison, and the finally block switches
        // it back on.
        ExtendedText.setEnableExtendedText(false);
        try
        {
                boolean bReturn = true;
                // Both inherited flags are reset first, so the flags from an earlier call cannot
                // leak into this result.
                tableDiffer = false;
                dictionaryDiffer = false;
                Table table = getTable();
                String s = getBusinessName();
                // A null business name means "not given" and is not compared. A mismatch only
                // marks the dictionary as changed, and the scan goes on.
                bReturn = s == null;
                if (!bReturn && !checkEqual(s, table.getBusinessName(mmthreaddata)))
                        dictionaryDiffer = true;
                s = getDescription();
                // Description follows the same rule as business name: compared only when it is
                // non-null.
                bReturn = s == null;
                if (!bReturn && !checkEqual(s, table.getDescription(mmthreaddata)))
                        dictionaryDiffer = true;
                s = getAnnotation();
                // A null annotation is filled in from the table, which changes this object. The
                // stored annotation therefore counts as unchanged and is carried forward.
                if (s == null)
                        setAnnotation(table.getAnnotation(mmthreaddata));
                else if (!checkEqual(s, table.getAnnotation(mmthreaddata)))
                        dictionaryDiffer = true;
                // From here on each column is compared only if its property is non-null. The first
                // mismatch returns true at once, with tableDiffer set.
                s = getBommMirObjectId();
                bReturn = s == null;
                if (!bReturn)
                {
                        // By this point dictionaryDiffer is final, so a caller reading both flags
                        // after an early return still sees the dictionary result.
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "bomm_mir_object_id"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getIsCurrentVersion();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "is_current_version"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getBatchStatus();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "batch_status"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getHasExtendedText();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "has_extended_text"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getEndDt();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "end_dt"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getEffectiveDt();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "effective_dt"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                // Configuration id is compared like any other column here, although it is also
                // part of the alternate key that found checks.
                s = getConfigurationId();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "configuration_id"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getCreateActorId();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "create_actor_id"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getUpdateActorId();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "update_actor_id"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                // checkpoint_id is not compared anywhere in this method, so a value that differs
                // only there does not make differ return true.
                s = getAuditComment();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "audit_comment"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getPropertyBag();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "property_bag"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                // Parent object id is checked here as an ordinary column, separately from its role
                // in found.
                s = getBommParentObjectId();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "bomm_parent_object_id"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getIsMirParent();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "is_mir_parent"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                // The dictionary id is compared as a table column, unlike business name,
                // description and annotation.
                s = getDictionaryId();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "dictionary_id"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getTechnicalName();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "technical_name"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getMirObjectTypeCd();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "mir_object_type_cd"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getMirObjectType();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "mir_object_type"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getMirObjectName();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "mir_object_name"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getMirObjectUniqueName();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "mir_object_unique_name"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                // From here through initialvalue, the getters are the expanding ones. They run
                // while extended text is switched off.
                s = getPhysicalname();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "physicalname"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getDescriptionuq();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "descriptionuq"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getCommentuq();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "commentuq"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getNativetype();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "nativetype"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                // Same rule for the name column: a null property skips the check.
                s = getName();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "name"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getNativeid();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "nativeid"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getDesignlevel();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "designlevel"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getStereotype();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "stereotype"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getPositionuq();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "positionuq"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getLineageoptions();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "lineageoptions"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getOperation();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "operation"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getOperationdescription();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "operationdescription"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getClassifiermapoperation();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "classifiermapoperation"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getInitialvalue();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "initialvalue"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                // The last columns, optional and usageuq, have plain getters and compare their raw
                // values.
                s = getOptional();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "optional"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                s = getUsageuq();
                bReturn = s == null;
                if (!bReturn)
                {
                        tableDiffer = !checkEqual(s, table.getColumnData(mmthreaddata, "usageuq"));
                        bReturn = tableDiffer;
                        if (bReturn)
                                return true;
                }
                // Reaching this line means no column mismatched, so tableDiffer is false and the
                // result equals dictionaryDiffer. For example, a business name of "Sales" against
                // a stored "Revenue", with all columns equal, returns true with tableDiffer false.
                bReturn = tableDiffer;
                return bReturn || dictionaryDiffer;
        }
        finally
        {
                // Sets the flag to true unconditionally, whether the method returned early, fell
                // through or threw.
                ExtendedText.setEnableExtendedText(true);
        }
    }

  protected void setProperties(MMThreadData mmthreaddata)
  {
        // Loads every property from the thread's table row, covering all columns that setColumns
        // writes when allColumns is set, checkpoint_id included.
        Table table = getTable();
        setBusinessName(table.getBusinessName(mmthreaddata));
        setDescription(table.getDescription(mmthreaddata));
        setAnnotation(table.getAnnotation(mmthreaddata));
        setBommMirObjectId(table.getColumnData(mmthreaddata, "bomm_mir_object_id"));
        setIsCurrentVersion(table.getColumnData(mmthreaddata, "is_current_version"));
        setBatchStatus(table.getColumnData(mmthreaddata, "batch_status"));
        // The flag is loaded together with the flagged values. Setters never expand, so expansion
        // waits until a getter is called.
        setHasExtendedText(table.getColumnData(mmthreaddata, "has_extended_text"));
        setEndDt(table.getColumnData(mmthreaddata, "end_dt"));
        setEffectiveDt(table.getColumnData(mmthreaddata, "effective_dt"));
        setConfigurationId(table.getColumnData(mmthreaddata, "configuration_id"));
        setCreateActorId(table.getColumnData(mmthreaddata, "create_actor_id"));
        setUpdateActorId(table.getColumnData(mmthreaddata, "update_actor_id"));
        setCheckpointId(table.getColumnData(mmthreaddata, "checkpoint_id"));
        setAuditComment(table.getColumnData(mmthreaddata, "audit_comment"));
        // The stored value may still carry the extended-text flag at this point. getPropertyBag
        // expands it later if has_extended_text is "Y".
        setPropertyBag(table.getColumnData(mmthreaddata, "property_bag"));
        setBommParentObjectId(table.getColumnData(mmthreaddata, "bomm_parent_object_id"));
        setIsMirParent(table.getColumnData(mmthreaddata, "is_mir_parent"));
        setDictionaryId(table.getColumnData(mmthreaddata, "dictionary_id"));
        setTechnicalName(table.getColumnData(mmthreaddata, "technical_name"));
        // Uses the private setter. Loading a row is one of the two ways this property can change.
        setMirObjectTypeCd(table.getColumnData(mmthreaddata, "mir_object_type_cd"));
        setMirObjectType(table.getColumnData(mmthreaddata, "mir_object_type"));
        setMirObjectName(table.getColumnData(mmthreaddata, "mir_object_name"));
        setMirObjectUniqueName(table.getColumnData(mmthreaddata, "mir_object_unique_name"));
        setPhysicalname(table.getColumnData(mmthreaddata, "physicalname"));
        setDescriptionuq(table.getColumnData(mmthreaddata, "descriptionuq"));
        setCommentuq(table.getColumnData(mmthreaddata, "commentuq"));
        setNativetype(table.getColumnData(mmthreaddata, "nativetype"));
        setName(table.getColumnData(mmthreaddata, "name"));
        setNativeid(table.getColumnData(mmthreaddata, "nativeid"));
        setDesignlevel(table.getColumnData(mmthreaddata, "designlevel"));
        setStereotype(table.getColumnData(mmthreaddata, "stereotype"));
        setPositionuq(table.getColumnData(mmthreaddata, "positionuq"));
        setLineageoptions(table.getColumnData(mmthreaddata, "lineageoptions"));
        setOperation(table.getColumnData(mmthreaddata, "operation"));
        setOperationdescription(table.getColumnData(mmthreaddata, "operationdescription"));
        setClassifiermapoperation(table.getColumnData(mmthreaddata, "classifiermapoperation"));
        setInitialvalue(table.getColumnData(mmthreaddata, "initialvalue"));
        setOptional(table.getColumnData(mmthreaddata, "optional"));
        // After this call, the properties mirror the row, so an immediate differ finds no column
        // difference and returns false.
        setUsageuq(table.getColumnData(mmthreaddata, "usageuq"));
  }

  /************************************************************************************
  * This getValue fetches the attribute based on column name
  ************************************************************************************/
  public final String getValue(String columnName)
  {
        // Lower-cases the name with the default locale, so "MIR_OBJECT_NAME" and "mir_object_name"
        // give the same property. A null columnName throws NullPointerException.
        String attributeName = columnName.toLowerCase();
        if(attributeName.equals("business_name"))
        {
                return getBusinessName();
        }
        else if(attributeName.equals("description"))
        {
                return getDescription();
        }
        else if(attributeName.equals("annotation"))
        {
                return getAnnotation();
        }
        else if(attributeName.equals("bomm_mir_object_id"))
        {
                // Column labels match those used by setColumns and setProperties, so any label
                // read there can be fetched here.
                return getBommMirObjectId();
        }
        else if(attributeName.equals("is_current_version"))
        {
                return getIsCurrentVersion();
        }
        else if(attributeName.equals("batch_status"))
        {
                return getBatchStatus();
        }
        else if(attributeName.equals("has_extended_text"))
        {
                return getHasExtendedText();
        }
        else if(attributeName.equals("end_dt"))
        {
                return getEndDt();
        }
        else if(attributeName.equals("effective_dt"))
        {
                return getEffectiveDt();
        }
        else if(attributeName.equals("configuration_id"))
        {
                return getConfigurationId();
        }
        else if(attributeName.equals("create_actor_id"))
        {
                return getCreateActorId();
        }
        else if(attributeName.equals("update_actor_id"))
        {
                return getUpdateActorId();
        }
        else if(attributeName.equals("checkpoint_id"))
        {
                return getCheckpointId();
        }
        else if(attributeName.equals("audit_comment"))
        {
                return getAuditComment();
        }
        else if(attributeName.equals("property_bag"))
        {
                return getPropertyBag();
        }
        else if(attributeName.equals("bomm_parent_object_id"))
        {
                return getBommParentObjectId();
        }
        else if(attributeName.equals("is_mir_parent"))
        {
                return getIsMirParent();
        }
        else if(attributeName.equals("dictionary_id"))
        {
                return getDictionaryId();
        }
        else if(attributeName.equals("technical_name"))
        {
                return getTechnicalName();
        }
        else if(attributeName.equals("mir_object_type_cd"))
        {
                return getMirObjectTypeCd();
        }
        else if(attributeName.equals("mir_object_type"))
        {
                return getMirObjectType();
        }
        else if(attributeName.equals("mir_object_name"))
        {
                // Values for the expanding columns come from their getters, so a lookup by name
                // can trigger expansion and a table write.
                return getMirObjectName();
        }
        else if(attributeName.equals("mir_object_unique_name"))
        {
                return getMirObjectUniqueName();
        }
        else if(attributeName.equals("physicalname"))
        {
                return getPhysicalname();
        }
        else if(attributeName.equals("descriptionuq"))
        {
                return getDescriptionuq();
        }
        else if(attributeName.equals("commentuq"))
        {
                return getCommentuq();
        }
        else if(attributeName.equals("nativetype"))
        {
                return getNativetype();
        }
        else if(attributeName.equals("name"))
        {
                return getName();
        }
        else if(attributeName.equals("nativeid"))
        {
                return getNativeid();
        }
        else if(attributeName.equals("designlevel"))
        {
                return getDesignlevel();
        }
        else if(attributeName.equals("stereotype"))
        {
                return getStereotype();
        }
        else if(attributeName.equals("positionuq"))
        {
                return getPositionuq();
        }
        else if(attributeName.equals("lineageoptions"))
        {
                return getLineageoptions();
        }
        else if(attributeName.equals("operation"))
        {
                return getOperation();
        }
        else if(attributeName.equals("operationdescription"))
        {
                return getOperationdescription();
        }
        else if(attributeName.equals("classifiermapoperation"))
        {
                return getClassifiermapoperation();
        }
        else if(attributeName.equals("initialvalue"))
        {
                return getInitialvalue();
        }
        else if(attributeName.equals("optional"))
        {
                return getOptional();
        }
        else if(attributeName.equals("usageuq"))
        {
                // usageuq is the last label checked. Any other name falls through.
                return getUsageuq();
        }
        else
                return null;
  }

  protected String getPKColValue(int i)
  {
        // Index 0 matches the only entry of PRIMARY_KEY_COLUMNS. Any other index falls through to
        // null.
        switch(i)
        {
        case 0:
                return getBommMirObjectId();
        }
        return null;
  }

  protected String getAKColValue(int i)
  {
        switch(i)
        {
        // Indexes 0 to 2 follow ALTERNATE_KEY_COLUMNS: configuration, parent, unique name.
        case 0:
                return getConfigurationId();
        case 1:
                return getBommParentObjectId();
        case 2:
                return getMirObjectUniqueName();
        }
        // Indexes outside 0 to 2, negatives included, return null.
        return null;
  }

    public String getParentColumnName()
  {
        // Names the same column that setParentId writes and that forms the second alternate key
        // part.
        return "bomm_parent_object_id";
  }

  public String[] getParentTypes()
  {
        // Built on the first call and cached. The fourteen names are the object types accepted as
        // a parent.
        if(parents == null)
                parents = (new String[]
                {       
                  "MirLevel", "MirAliasClassifier", "MirFilter", "MirDimension", "MirDataSet", "MirFlatTextFile", "MirPrompt", 
                  "MirConnectionClassifier", "MirClass", "MirSQLViewEntity", "MirJoin", "MirCube", "MirReportDataSet", "MirQueryTable"
                });
       // The same array instance is returned on every call, so a caller that changes an element
       // changes it for later callers too.
       return parents;
  }

  public String[] getChildren()
  {
        // Built on the first call. The three names are the object types that may hang below this
        // one.
        if(children == null)
                children = (new String[]
                {
                        "MirNote", "MirSynonym", "MirPropertyValue"
                });
        // Returns the cached instance, shared by all callers of this object.
        return children;
  }

  public void setBommMirObjectId(String bomm_mir_object_id)
  {
        // Every setter stores the value returned by Column.truncateValue, not the argument itself.
        this.bommMirObjectId = Column.truncateValue(bomm_mir_object_id);
  }

  public String getBommMirObjectId()
  {
        // Plain getter. The primary key is never expanded.
        return bommMirObjectId;
  }

  public void setHasExtendedText(String has_extended_text_flag)
  {
        // Changing this flag changes what the thirteen expanding getters return on their next
        // call.
        this.hasExtendedText = Column.truncateValue(has_extended_text_flag);
  }

  public String getHasExtendedText()
  {
        return hasExtendedText;
  }

  public void setPropertyBag(String property_bag)
  {
        // The stored value may be the flagged form. Expansion happens only in getPropertyBag.
        this.propertyBag = Column.truncateValue(property_bag);
  }

  public String getPropertyBag()
  {
        // Same pattern as the other expanding getters: expand once, write back to the table, then
        // keep the expanded text in the field.
        try
        {
                // Keeps the reference read at the start, so it can be compared against both the
                // expansion result and the current field later.
                String s = propertyBag;
                // Expansion needs both the "Y" flag and a flagged value. Otherwise the field is
                // returned unchanged.
                if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(propertyBag))
                {
                        String expanded = ExtendedText.get(s);
                        // This is a reference comparison. If ExtendedText.get hands back the same
                        // instance, nothing is written.
                        if(expanded != s)
                        {
                                // Writes through the two-argument setColumnData, without thread
                                // data, so the table gets the expanded text.
                                getTable().setColumnData("property_bag", expanded);
                                // If the field no longer holds the reference read at the start,
                                // that newer value is kept. Otherwise the field takes the expanded
                                // text, so later calls return it directly.
                                propertyBag = s != propertyBag ? propertyBag : expanded;
                        }
                }
                return propertyBag;
        }
        catch(SDKException sdkexception)
        {
                // Checked exceptions from the expansion or the table write are rethrown unchecked,
                // so the getter can keep a plain signature.
                throw new CoreRuntimeException(sdkexception);
        }
        catch(SQLException sqlexception)
        {
                throw new CoreRuntimeException(sqlexception);
        }
  }

  public void setBommParentObjectId(String bomm_parent_object_id)
  {
        this.bommParentObjectId = Column.truncateValue(bomm_parent_object_id);
  }

  public String getBommParentObjectId()
  {
        // Plain getter. The parent id is never expanded.
        return bommParentObjectId;
  }

  public void setIsMirParent(String is_mir_parent_flag)
  {
        // Flag values go through truncateValue like every other setter.
        this.isMirParent = Column.truncateValue(is_mir_parent_flag);
  }

  public String getIsMirParent()
  {
        return isMirParent;
  }

  public void setDictionaryId(String dictionary_id)
  {
        // dictionaryId is not declared in this class, so this setter writes an inherited field.
        this.dictionaryId = Column.truncateValue(dictionary_id);
  }

  public String getDictionaryId()
  {
        return dictionaryId;
  }

  /**
   * Private, so the type code can change only through clearAllProperties and setProperties.
   */
  private void setMirObjectTypeCd(String mir_object_type_cd)
  {
        this.mirObjectTypeCd = Column.truncateValue(mir_object_type_cd);
  }

  public String getMirObjectTypeCd()
  {
        // Plain getter with no expansion.
        return mirObjectTypeCd;
  }

  public void setMirObjectType(String mir_object_type)
  {
        // Public, unlike the type code setter, so the type text can be changed independently of
        // the code.
        this.mirObjectType = Column.truncateValue(mir_object_type);
  }

  public String getMirObjectType()
  {
        return mirObjectType;
  }

  public void setMirObjectName(String mir_object_name)
  {
        this.mirObjectName = Column.truncateValue(mir_object_name);
  }

  public String getMirObjectName()
  {
        // Expands a flagged object name once and writes the result to the mir_object_name column,
        // the same way getPropertyBag handles property_bag.
        try
        {
                String s = mirObjectName;
                if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(mirObjectName))
                {
                        String expanded = ExtendedText.get(s);
                        if(expanded != s)
                        {
                                getTable().setColumnData("mir_object_name", expanded);
                                // After this, the field holds the expanded name unless it was
                                // reassigned during the calls above.
                                mirObjectName = s != mirObjectName ? mirObjectName : expanded;
                        }
                }
                return mirObjectName;
        }
        catch(SDKException sdkexception)
        {
                throw new CoreRuntimeException(sdkexception);
        }
        catch(SQLException sqlexception)
        {
                throw new CoreRuntimeException(sqlexception);
        }
  }

  public void setMirObjectUniqueName(String mir_object_unique_name)
  {
        // The unique name is part of the alternate key, so changing it changes what found matches.
        this.mirObjectUniqueName = Column.truncateValue(mir_object_unique_name);
  }

  public String getMirObjectUniqueName()
  {
        // Returns the raw value, with no expansion, because it is used for key matching.
        return mirObjectUniqueName;
  }

  public void setPhysicalname(String physicalname)
  {
        this.physicalname = Column.truncateValue(physicalname);
  }

  public String getPhysicalname()
  {
        // Expanding getter for physicalname. Without the "Y" flag it returns the stored value
        // unchanged.
        try
        {
                String s = physicalname;
                if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(physicalname))
                {
                        String expanded = ExtendedText.get(s);
                        if(expanded != s)
                        {
                                getTable().setColumnData("physicalname", expanded);
                                // Keeps a field value that changed during expansion. Otherwise it
                                // stores the expanded text.
                                physicalname = s != physicalname ? physicalname : expanded;
                        }
                }
                return physicalname;
        }
        catch(SDKException sdkexception)
        {
                throw new CoreRuntimeException(sdkexception);
        }
        catch(SQLException sqlexception)
        {
                throw new CoreRuntimeException(sqlexception);
        }
  }

  public void setDescriptionuq(String descriptionuq)
  {
        this.descriptionuq = Column.truncateValue(descriptionuq);
  }

  public String getDescriptionuq()
  {
        // Expanding getter for descriptionuq. The table's descriptionuq column receives the
        // expanded text.
        try
        {
                String s = descriptionuq;
                if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(descriptionuq))
                {
                        String expanded = ExtendedText.get(s);
                        if(expanded != s)
                        {
                                getTable().setColumnData("descriptionuq", expanded);
                                // Same keep-or-replace rule as the other expanding getters.
                                descriptionuq = s != descriptionuq ? descriptionuq : expanded;
                        }
                }
                return descriptionuq;
        }
        catch(SDKException sdkexception)
        {
                throw new CoreRuntimeException(sdkexception);
        }
        catch(SQLException sqlexception)
        {
                throw new CoreRuntimeException(sqlexception);
        }
  }

  public void setCommentuq(String commentuq)
  {
        this.commentuq = Column.truncateValue(commentuq);
  }

  public String getCommentuq()
  {
        try
        {
                String s = commentuq;
                if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(commentuq))
                {
                        String expanded = ExtendedText.get(s);
                        if(expanded != s)
                        {
                                getTable().setColumnData("commentuq", expanded);
                                // Keeps the field if it was reassigned meanwhile.
                                commentuq = s != commentuq ? commentuq : expanded;
                        }
                }
                return commentuq;
        }
        catch(SDKException sdkexception)
        {
                throw new CoreRuntimeException(sdkexception);
        }
        catch(SQLException sqlexception)
        {
                throw new CoreRuntimeException(sqlexception);
        }
  }

  public void setNativetype(String nativetype)
  {
        this.nativetype = Column.truncateValue(nativetype);
  }

  public String getNativetype()
  {
        // Expanding getter for nativetype. Checked exceptions become CoreRuntimeException.
        try
        {
                String s = nativetype;
                if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(nativetype))
                {
                        String expanded = ExtendedText.get(s);
                        if(expanded != s)
                        {
                                getTable().setColumnData("nativetype", expanded);
                                // Stores the expansion, so the next call returns it without
                                // calling ExtendedText.get again, provided the flag check then
                                // fails.
                                nativetype = s != nativetype ? nativetype : expanded;
                        }
                }
                return nativetype;
        }
        catch(SDKException sdkexception)
        {
                throw new CoreRuntimeException(sdkexception);
        }
        catch(SQLException sqlexception)
        {
                throw new CoreRuntimeException(sqlexception);
        }
  }

  public void setName(String name)
  {
        this.name = Column.truncateValue(name);
  }

  public String getName()
  {
        // Expanding getter for the name column, which differ and getValue also read through this
        // method.
        try
        {
                String s = name;
                if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(name))
                {
                        String expanded = ExtendedText.get(s);
                        if(expanded != s)
                        {
                                getTable().setColumnData("name", expanded);
                                // Same keep-or-replace rule as the other expanding getters.
                                name = s != name ? name : expanded;
                        }
                }
                return name;
        }
        catch(SDKException sdkexception)
        {
                throw new CoreRuntimeException(sdkexception);
        }
        catch(SQLException sqlexception)
        {
                throw new CoreRuntimeException(sqlexception);
        }
  }

  public void setNativeid(String nativeid)
  {
        this.nativeid = Column.truncateValue(nativeid);
  }

  public String getNativeid()
  {
        // Expanding getter for nativeid. The expanded text is written to the nativeid column.
        try
        {
                String s = nativeid;
                if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(nativeid))
                {
                        String expanded = ExtendedText.get(s);
                        if(expanded != s)
                        {
                                getTable().setColumnData("nativeid", expanded);
                                // Keeps a field value that changed during expansion. Otherwise it
                                // stores the expanded text.
                                nativeid = s != nativeid ? nativeid : expanded;
                        }
                }
                return nativeid;
        }
        catch(SDKException sdkexception)
        {
                throw new CoreRuntimeException(sdkexception);
        }
        catch(SQLException sqlexception)
        {
                throw new CoreRuntimeException(sqlexception);
        }
  }

  public void setDesignlevel(String designlevel)
  {
        this.designlevel = Column.truncateValue(designlevel);
  }

  public String getDesignlevel()
  {
        // Plain getter. The design level is never expanded.
        return designlevel;
  }

  public void setStereotype(String stereotype)
  {
        this.stereotype = Column.truncateValue(stereotype);
  }

  public String getStereotype()
  {
        // Expanding getter for stereotype. It returns the raw value when has_extended_text is not
        // "Y".
        try
        {
                String s = stereotype;
                if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(stereotype))
                {
                        String expanded = ExtendedText.get(s);
                        if(expanded != s)
                        {
                                getTable().setColumnData("stereotype", expanded);
                                // Same keep-or-replace rule as the other expanding getters.
                                stereotype = s != stereotype ? stereotype : expanded;
                        }
                }
                return stereotype;
        }
        catch(SDKException sdkexception)
        {
                throw new CoreRuntimeException(sdkexception);
        }
        catch(SQLException sqlexception)
        {
                throw new CoreRuntimeException(sqlexception);
        }
  }

  public void setPositionuq(String positionuq)
  {
        this.positionuq = Column.truncateValue(positionuq);
  }

  public String getPositionuq()
  {
        // Plain getter. The position value is never expanded.
        return positionuq;
  }

  public void setLineageoptions(String lineageoptions)
  {
        this.lineageoptions = Column.truncateValue(lineageoptions);
  }

  public String getLineageoptions()
  {
        // Plain getter. The lineage options are never expanded.
        return lineageoptions;
  }

  public void setOperation(String operation)
  {
        this.operation = Column.truncateValue(operation);
  }

  public String getOperation()
  {
        // Expanding getter for operation. The expanded value reaches both the field and the
        // operation column.
        try
        {
                String s = operation;
                if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(operation))
                {
                        String expanded = ExtendedText.get(s);
                        if(expanded != s)
                        {
                                getTable().setColumnData("operation", expanded);
                                // Keeps the field if it was reassigned meanwhile.
                                operation = s != operation ? operation : expanded;
                        }
                }
                return operation;
        }
        catch(SDKException sdkexception)
        {
                throw new CoreRuntimeException(sdkexception);
        }
        catch(SQLException sqlexception)
        {
                throw new CoreRuntimeException(sqlexception);
        }
  }

  public void setOperationdescription(String operationdescription)
  {
        this.operationdescription = Column.truncateValue(operationdescription);
  }

  public String getOperationdescription()
  {
        // Expanding getter for operationdescription, following the same steps as getPropertyBag.
        try
        {
                String s = operationdescription;
                if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(operationdescription))
                {
                        String expanded = ExtendedText.get(s);
                        if(expanded != s)
                        {
                                getTable().setColumnData("operationdescription", expanded);
                                // Same keep-or-replace rule as the other expanding getters.
                                operationdescription = s != operationdescription ? operationdescription : expanded;
                        }
                }
                return operationdescription;
        }
        catch(SDKException sdkexception)
        {
                throw new CoreRuntimeException(sdkexception);
        }
        catch(SQLException sqlexception)
        {
                throw new CoreRuntimeException(sqlexception);
        }
  }

  public void setClassifiermapoperation(String classifiermapoperation)
  {
        this.classifiermapoperation = Column.truncateValue(classifiermapoperation);
  }

  public String getClassifiermapoperation()
  {
        // Expanding getter for classifiermapoperation. A table write failure surfaces as
        // CoreRuntimeException.
        try
        {
                String s = classifiermapoperation;
                if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(classifiermapoperation))
                {
                        String expanded = ExtendedText.get(s);
                        if(expanded != s)
                        {
                                getTable().setColumnData("classifiermapoperation", expanded);
                                // Keeps a field value that changed during expansion. Otherwise it
                                // stores the expanded text.
                                classifiermapoperation = s != classifiermapoperation ? classifiermapoperation : expanded;
                        }
                }
                return classifiermapoperation;
        }
        catch(SDKException sdkexception)
        {
                throw new CoreRuntimeException(sdkexception);
        }
        catch(SQLException sqlexception)
        {
                throw new CoreRuntimeException(sqlexception);
        }
  }

  public void setInitialvalue(String initialvalue)
  {
        this.initialvalue = Column.truncateValue(initialvalue);
  }

  public String getInitialvalue()
  {
        // Expanding getter for initialvalue, the last of the thirteen that expand flagged text.
        try
        {
                String s = initialvalue;
                if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(initialvalue))
                {
                        String expanded = ExtendedText.get(s);
                        if(expanded != s)
                        {
                                getTable().setColumnData("initialvalue", expanded);
                                // Same keep-or-replace rule as the other expanding getters.
                                initialvalue = s != initialvalue ? initialvalue : expanded;
                        }
                }
                return initialvalue;
        }
        catch(SDKException sdkexception)
        {
                throw new CoreRuntimeException(sdkexception);
        }
        catch(SQLException sqlexception)
        {
                throw new CoreRuntimeException(sqlexception);
        }
  }

  public void setOptional(String optional)
  {
        this.optional = Column.truncateValue(optional);
  }

  public String getOptional()
  {
        // Plain getter. The optional flag is never expanded.
        return optional;
  }

  public void setUsageuq(String usageuq)
  {
        this.usageuq = Column.truncateValue(usageuq);
  }

  public String getUsageuq()
  {
        // Plain getter. usageuq is never expanded, and it is the last column that differ compares.
        return usageuq;
  }

}
