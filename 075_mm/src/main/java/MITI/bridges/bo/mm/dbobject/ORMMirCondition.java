/*
 * Maps one MirCondition record between string properties held on this object and the columns of a
 * Table row kept in an MMThreadData. setProperties copies a row into the properties, and the two
 * setColumns overloads fill the row from the properties or from an MMSqlProcessor result; both
 * write only four columns unless the inherited allColumns flag is set. found matches a row on the
 * three alternate-key columns, and differ decides whether a matched row needs rewriting. When
 * has_extended_text is "Y", many getters swap a flagged value for the one ExtendedText.get
 * returns, and they also write that value back into the table.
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

public final class ORMMirCondition extends ConfigurationObject {

    /**
     * A single-column primary key: getPKColValue answers only index 0, and setPrimaryKey reads
     * only key[0]. This list is static, so every instance shares it, and it is handed to the
     * superclass constructor.
     */
    private final static List<String> PRIMARY_KEY_COLUMNS = new ArrayList<String>();
    /**
     * The order of these three columns is the index order that getAKColValue uses (0
     * configuration, 1 parent, 2 unique name). found compares the same three columns, so if you
     * reorder or extend this list, change both methods to match.
     */
    private final static List<String> ALTERNATE_KEY_COLUMNS = new ArrayList<String>();
    static {
        // Runs once when the class loads, before any constructor, so both lists are already filled
        // when the constructor passes them to the superclass.
        PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");

        ALTERNATE_KEY_COLUMNS.add("configuration_id");
        ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
        ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
    }

    /**
     * Identifies the record type as "MirCondition" to the superclass and passes it both key lists.
     * Only the superclass call can raise the declared SDKException.
     */
    public ORMMirCondition() throws SDKException
    {
        super("MirCondition", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
    }

    /**
     * Only the first element is used, which matches the one-column primary key. A null array
     * throws NullPointerException, an empty array throws ArrayIndexOutOfBoundsException, and any
     * entries after the first are ignored.
     */
    public void setPrimaryKey(String[] key)
    {
        int ctr = 0;
        setBommMirObjectId(key[ctr++]);
    }

    /**
     * The identity is the bomm_mir_object_id value, the same field that setPrimaryKey and
     * getPKColValue use, so any of the three routes changes the same key.
     */
    public final void setIdentity(String identity) throws SDKException
    {
        setBommMirObjectId(identity);
    }

    @Override
    public final String getIdentity()
    {
        return getBommMirObjectId();
    }

    /**
     * Constant answer. Callers can rely on getIdentity being meaningful for this type, even though
     * the value itself may still be null.
     */
    public final boolean hasIdentity()
    {
        return true;
    }

    /**
     * Constant answer; the technical name is an inherited property that clearAllProperties sets to
     * null and setProperties loads from the technical_name column.
     */
    public final boolean hasTechnicalName()
    {
        return true;
    }

    /**
     * The parent id is stored in bomm_parent_object_id, the column that getParentColumnName names
     * and the second alternate-key column. Changing the parent therefore also changes which row
     * found will match.
     */
    @Override
    public final void setParentId(String id)
    {
        setBommParentObjectId(id);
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
     * Sets every property to null, both the 25 fields declared here and the inherited ones
     * (business name, dates, actors and so on). Because clearing hasExtendedText disables
     * extended-text resolution, the getters afterwards return their fields unchanged.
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
        setInitialvalue(null);
        setOptional(null);
        setHide(null);
    }

    /**
     * Writes the current property values into the row held by data. Calling getters here, rather
     * than reading the fields directly, means that extended-text fields may resolve, and write
     * back to the table, during this call.
     */
    protected void setColumns (MMThreadData data) throws SDKException {
        Table table = getTable();
        // These four columns are written on every call, whatever allColumns says. Example: with
        // allColumns false, only bomm_mir_object_id, is_current_version, batch_status and end_dt
        // change in the row.
        table.setColumnData (data, "bomm_mir_object_id", getBommMirObjectId());
        table.setColumnData (data, "is_current_version", getIsCurrentVersion());
        table.setColumnData (data, "batch_status", getBatchStatus());
        table.setColumnData (data, "end_dt", getEndDt());
        // The remaining columns, including configuration, parent and all the descriptive fields,
        // are written only when the inherited allColumns flag is set.
        if (allColumns)
        {
            table.setColumnData (data, "has_extended_text", getHasExtendedText());
            table.setColumnData (data, "effective_dt", getEffectiveDt());
            table.setColumnData (data, "configuration_id", getConfigurationId());
            table.setColumnData (data, "create_actor_id", getCreateActorId());
            table.setColumnData (data, "update_actor_id", getUpdateActorId());
            table.setColumnData (data, "checkpoint_id", getCheckpointId());
            table.setColumnData (data, "audit_comment", getAuditComment());
            table.setColumnData (data, "property_bag", getPropertyBag());
            table.setColumnData (data, "bomm_parent_object_id", getBommParentObjectId());
            table.setColumnData (data, "is_mir_parent", getIsMirParent());
            table.setColumnData (data, "dictionary_id", getDictionaryId());
            table.setColumnData (data, "technical_name", getTechnicalName());
            table.setColumnData (data, "mir_object_type_cd", getMirObjectTypeCd());
            table.setColumnData (data, "mir_object_type", getMirObjectType());
            table.setColumnData (data, "mir_object_name", getMirObjectName());
            table.setColumnData (data, "mir_object_unique_name", getMirObjectUniqueName());
            table.setColumnData (data, "physicalname", getPhysicalname());
            table.setColumnData (data, "descriptionuq", getDescriptionuq());
            table.setColumnData (data, "commentuq", getCommentuq());
            table.setColumnData (data, "nativetype", getNativetype());
            table.setColumnData (data, "name", getName());
            table.setColumnData (data, "nativeid", getNativeid());
            table.setColumnData (data, "designlevel", getDesignlevel());
            table.setColumnData (data, "stereotype", getStereotype());
            table.setColumnData (data, "positionuq", getPositionuq());
            table.setColumnData (data, "lineageoptions", getLineageoptions());
            table.setColumnData (data, "operation", getOperation());
            table.setColumnData (data, "operationdescription", getOperationdescription());
            table.setColumnData (data, "classifiermapoperation", getClassifiermapoperation());
            table.setColumnData (data, "initialvalue", getInitialvalue());
            table.setColumnData (data, "optional", getOptional());
            table.setColumnData (data, "hide", getHide());
            // Business name, description and annotation go through dedicated Table setters rather
            // than setColumnData, matching the dedicated getters that differ and setProperties use
            // for them.
            table.setBusinessName (data, getBusinessName());
            table.setDescription (data, getDescription());
            table.setAnnotation (data, getAnnotation());
        }
    }

    /**
     * The same column split as the property-based overload, but every value is read by name from
     * the current row of proc, so the result-set column names must match the table column names
     * exactly.
     */
    protected void setColumns (MMThreadData data, MMSqlProcessor proc) throws SDKException {
        Table table = getTable();
        try
        {
            table.setColumnData (data, "bomm_mir_object_id", proc.getString ("bomm_mir_object_id"));
            table.setColumnData (data, "is_current_version", proc.getString ("is_current_version"));
            table.setColumnData (data, "batch_status", proc.getString ("batch_status"));
            table.setColumnData (data, "end_dt", proc.getString ("end_dt"));
            if (allColumns)
            {
                table.setColumnData (data, "has_extended_text", proc.getString ("has_extended_text"));
                table.setColumnData (data, "effective_dt", proc.getString ("effective_dt"));
                table.setColumnData (data, "configuration_id", proc.getString ("configuration_id"));
                table.setColumnData (data, "create_actor_id", proc.getString ("create_actor_id"));
                table.setColumnData (data, "update_actor_id", proc.getString ("update_actor_id"));
                table.setColumnData (data, "checkpoint_id", proc.getString ("checkpoint_id"));
                table.setColumnData (data, "audit_comment", proc.getString ("audit_comment"));
                table.setColumnData (data, "property_bag", proc.getString ("property_bag"));
                table.setColumnData (data, "bomm_parent_object_id", proc.getString ("bomm_parent_object_id"));
                table.setColumnData (data, "is_mir_parent", proc.getString ("is_mir_parent"));
                table.setColumnData (data, "dictionary_id", proc.getString ("dictionary_id"));
                table.setColumnData (data, "technical_name", proc.getString ("technical_name"));
                table.setColumnData (data, "mir_object_type_cd", proc.getString ("mir_object_type_cd"));
                table.setColumnData (data, "mir_object_type", proc.getString ("mir_object_type"));
                table.setColumnData (data, "mir_object_name", proc.getString ("mir_object_name"));
                table.setColumnData (data, "mir_object_unique_name", proc.getString ("mir_object_unique_name"));
                table.setColumnData (data, "physicalname", proc.getString ("physicalname"));
                table.setColumnData (data, "descriptionuq", proc.getString ("descriptionuq"));
                table.setColumnData (data, "commentuq", proc.getString ("commentuq"));
                table.setColumnData (data, "nativetype", proc.getString ("nativetype"));
                table.setColumnData (data, "name", proc.getString ("name"));
                table.setColumnData (data, "nativeid", proc.getString ("nativeid"));
                table.setColumnData (data, "designlevel", proc.getString ("designlevel"));
                table.setColumnData (data, "stereotype", proc.getString ("stereotype"));
                table.setColumnData (data, "positionuq", proc.getString ("positionuq"));
                table.setColumnData (data, "lineageoptions", proc.getString ("lineageoptions"));
                table.setColumnData (data, "operation", proc.getString ("operation"));
                table.setColumnData (data, "operationdescription", proc.getString ("operationdescription"));
                table.setColumnData (data, "classifiermapoperation", proc.getString ("classifiermapoperation"));
                table.setColumnData (data, "initialvalue", proc.getString ("initialvalue"));
                table.setColumnData (data, "optional", proc.getString ("optional"));
                table.setColumnData (data, "hide", proc.getString ("hide"));
                // The three dictionary fields are read from the result-set columns business_name,
                // description and annotation, the names getValue also accepts.
                table.setBusinessName (data, proc.getString ("business_name"));
                table.setDescription (data, proc.getString ("description"));
                table.setAnnotation (data, proc.getString ("annotation"));
            }

        }
        catch (SQLException e)
        {
            // Any SQLException stops the copy at the failing column and goes to the inherited
            // handler. Columns copied before the failure stay written in data.
            handleSQLException (e);
        }
    }

    /**
     * Reports whether the row in data has the same alternate key as this object. The three checks
     * run in getAKColValue order and return false at the first mismatch, so true means
     * configuration, parent and unique name all passed checkEqual.
     */
    protected boolean found(MMThreadData data)
    {
        Table table = getTable();
        if (!checkEqual (getConfigurationId(), table.getColumnData (data, "configuration_id")))
        {
            return false;
        }
        if (!checkEqual (getBommParentObjectId(), table.getColumnData (data, "bomm_parent_object_id")))
        {
            return false;
        }
        if (!checkEqual (getMirObjectUniqueName(), table.getColumnData (data, "mir_object_unique_name")))
        {
            return false;
        }
        return true;
    }

    /**
     * Returns true when any non-null property disagrees with the row in data, and records why in
     * the inherited flags: dictionaryDiffer for business name, description or annotation, and
     * tableDiffer for an ordinary column. A null property counts as "no change", so properties
     * nobody set never force an update.
     */
    protected boolean differ (MMThreadData data)
    {
        // Extended-text resolution is switched off for the whole comparison. The finally block
        // below turns it back on, including after an early return or an exception.
        ExtendedText.setEnableExtendedText(false);
        try
        {
            // Both flags are reset first, so values left over from an earlier call never leak into
            // this result.
            tableDiffer = false;
            dictionaryDiffer = false;
            Table table = getTable();
            String value;
            // None of the three dictionary checks returns early: all three always run before any
            // column is checked, so dictionaryDiffer is complete even when a column later ends the
            // method.
            value = getBusinessName();
            if (value != null && !checkEqual (value, table.getBusinessName(data)))
            {
                dictionaryDiffer = true;
            }
            value = getDescription();
            if (value != null && !checkEqual (value, table.getDescription (data)))
            {
                dictionaryDiffer = true;
            }
            value = getAnnotation();
            // A null annotation is copied from the row rather than treated as a difference. After
            // this call, the object carries the stored annotation, which a later setColumns will
            // write back unchanged.
            if (value == null)
            {
                setAnnotation (table.getAnnotation (data));
            }
            else if (!checkEqual (value, table.getAnnotation (data)))
            {
                dictionaryDiffer = true;
            }
            // From here on, the first differing column sets tableDiffer and returns immediately,
            // and the columns after it are not checked. Example: if bomm_mir_object_id differs,
            // the method returns true at once with dictionaryDiffer already final.
            value = getBommMirObjectId();
            if (value != null && !checkEqual (value, table.getColumnData (data, "bomm_mir_object_id")))
            {
                tableDiffer = true;
                return true;
            }
            value = getIsCurrentVersion();
            if (value != null && !checkEqual (value, table.getColumnData (data, "is_current_version")))
            {
                tableDiffer = true;
                return true;
            }
            value = getBatchStatus();
            if (value != null && !checkEqual (value, table.getColumnData (data, "batch_status")))
            {
                tableDiffer = true;
                return true;
            }
            value = getHasExtendedText();
            if (value != null && !checkEqual (value, table.getColumnData (data, "has_extended_text")))
            {
                tableDiffer = true;
                return true;
            }
            value = getEndDt();
            if (value != null && !checkEqual (value, table.getColumnData (data, "end_dt")))
            {
                tableDiffer = true;
                return true;
            }
            value = getEffectiveDt();
            if (value != null && !checkEqual (value, table.getColumnData (data, "effective_dt")))
            {
                tableDiffer = true;
                return true;
            }
            value = getConfigurationId();
            if (value != null && !checkEqual (value, table.getColumnData (data, "configuration_id")))
            {
                tableDiffer = true;
                return true;
            }
            value = getCreateActorId();
            if (value != null && !checkEqual (value, table.getColumnData (data, "create_actor_id")))
            {
                tableDiffer = true;
                return true;
            }
            value = getUpdateActorId();
            if (value != null && !checkEqual (value, table.getColumnData (data, "update_actor_id")))
            {
                tableDiffer = true;
                return true;
            }
            value = getAuditComment();
            if (value != null && !checkEqual (value, table.getColumnData (data, "audit_comment")))
            {
                tableDiffer = true;
                return true;
            }
            value = getPropertyBag();
            if (value != null && !checkEqual (value, table.getColumnData (data, "property_bag")))
            {
                tableDiffer = true;
                return true;
            }
            value = getBommParentObjectId();
            if (value != null && !checkEqual (value, table.getColumnData (data, "bomm_parent_object_id")))
            {
                tableDiffer = true;
                return true;
            }
            value = getIsMirParent();
            if (value != null && !checkEqual (value, table.getColumnData (data, "is_mir_parent")))
            {
                tableDiffer = true;
                return true;
            }
            value = getDictionaryId();
            if (value != null && !checkEqual (value, table.getColumnData (data, "dictionary_id")))
            {
                tableDiffer = true;
                return true;
            }
            value = getTechnicalName();
            if (value != null && !checkEqual (value, table.getColumnData (data, "technical_name")))
            {
                tableDiffer = true;
                return true;
            }
            value = getMirObjectTypeCd();
            if (value != null && !checkEqual (value, table.getColumnData (data, "mir_object_type_cd")))
            {
                tableDiffer = true;
                return true;
            }
            value = getMirObjectType();
            if (value != null && !checkEqual (value, table.getColumnData (data, "mir_object_type")))
            {
                tableDiffer = true;
                return true;
            }
            value = getMirObjectName();
            if (value != null && !checkEqual (value, table.getColumnData (data, "mir_object_name")))
            {
                tableDiffer = true;
                return true;
            }
            value = getMirObjectUniqueName();
            if (value != null && !checkEqual (value, table.getColumnData (data, "mir_object_unique_name")))
            {
                tableDiffer = true;
                return true;
            }
            value = getPhysicalname();
            if (value != null && !checkEqual (value, table.getColumnData (data, "physicalname")))
            {
                tableDiffer = true;
                return true;
            }
            value = getDescriptionuq();
            if (value != null && !checkEqual (value, table.getColumnData (data, "descriptionuq")))
            {
                tableDiffer = true;
                return true;
            }
            value = getCommentuq();
            if (value != null && !checkEqual (value, table.getColumnData (data, "commentuq")))
            {
                tableDiffer = true;
                return true;
            }
            value = getNativetype();
            if (value != null && !checkEqual (value, table.getColumnData (data, "nativetype")))
            {
                tableDiffer = true;
                return true;
            }
            value = getName();
            if (value != null && !checkEqual (value, table.getColumnData (data, "name")))
            {
                tableDiffer = true;
                return true;
            }
            value = getNativeid();
            if (value != null && !checkEqual (value, table.getColumnData (data, "nativeid")))
            {
                tableDiffer = true;
                return true;
            }
            value = getDesignlevel();
            if (value != null && !checkEqual (value, table.getColumnData (data, "designlevel")))
            {
                tableDiffer = true;
                return true;
            }
            value = getStereotype();
            if (value != null && !checkEqual (value, table.getColumnData (data, "stereotype")))
            {
                tableDiffer = true;
                return true;
            }
            value = getPositionuq();
            if (value != null && !checkEqual (value, table.getColumnData (data, "positionuq")))
            {
                tableDiffer = true;
                return true;
            }
            value = getLineageoptions();
            if (value != null && !checkEqual (value, table.getColumnData (data, "lineageoptions")))
            {
                tableDiffer = true;
                return true;
            }
            value = getOperation();
            if (value != null && !checkEqual (value, table.getColumnData (data, "operation")))
            {
                tableDiffer = true;
                return true;
            }
            value = getOperationdescription();
            if (value != null && !checkEqual (value, table.getColumnData (data, "operationdescription")))
            {
                tableDiffer = true;
                return true;
            }
            value = getClassifiermapoperation();
            if (value != null && !checkEqual (value, table.getColumnData (data, "classifiermapoperation")))
            {
                tableDiffer = true;
                return true;
            }
            value = getInitialvalue();
            if (value != null && !checkEqual (value, table.getColumnData (data, "initialvalue")))
            {
                tableDiffer = true;
                return true;
            }
            value = getOptional();
            if (value != null && !checkEqual (value, table.getColumnData (data, "optional")))
            {
                tableDiffer = true;
                return true;
            }
            value = getHide();
            if (value != null && !checkEqual (value, table.getColumnData (data, "hide")))
            {
                tableDiffer = true;
                return true;
            }
            // This line is reached only when no column check returned, so tableDiffer is false
            // here and the result equals dictionaryDiffer. Example: only the business name
            // differs, so the method returns true with tableDiffer false.
            return tableDiffer || dictionaryDiffer;
        }
        finally
        {
            // Restores the global switch, so extended-text getters work again for later callers
            // even if a comparison threw.
            ExtendedText.setEnableExtendedText(true);
        }
    }

    /**
     * Loads every property from the row in data; it is the inverse of setColumns, but it always
     * reads all columns and ignores allColumns.
     */
    protected void setProperties (MMThreadData data)
    {
        Table table = getTable();
        // Goes through the setters, so each value passes through Column.truncateValue just as
        // user-set values do.
        setBusinessName (table.getBusinessName(data));
        setDescription (table.getDescription(data));
        setAnnotation (table.getAnnotation(data));
        setBommMirObjectId (table.getColumnData (data, "bomm_mir_object_id"));
        setIsCurrentVersion (table.getColumnData (data, "is_current_version"));
        setBatchStatus (table.getColumnData (data, "batch_status"));
        // has_extended_text is loaded along with the other fields. Once it holds "Y", the getters
        // below resolve flagged values the first time they are read.
        setHasExtendedText (table.getColumnData (data, "has_extended_text"));
        setEndDt (table.getColumnData (data, "end_dt"));
        setEffectiveDt (table.getColumnData (data, "effective_dt"));
        setConfigurationId (table.getColumnData (data, "configuration_id"));
        setCreateActorId (table.getColumnData (data, "create_actor_id"));
        setUpdateActorId (table.getColumnData (data, "update_actor_id"));
        setCheckpointId (table.getColumnData (data, "checkpoint_id"));
        setAuditComment (table.getColumnData (data, "audit_comment"));
        setPropertyBag (table.getColumnData (data, "property_bag"));
        setBommParentObjectId (table.getColumnData (data, "bomm_parent_object_id"));
        setIsMirParent (table.getColumnData (data, "is_mir_parent"));
        setDictionaryId (table.getColumnData (data, "dictionary_id"));
        setTechnicalName (table.getColumnData (data, "technical_name"));
        setMirObjectTypeCd (table.getColumnData (data, "mir_object_type_cd"));
        setMirObjectType (table.getColumnData (data, "mir_object_type"));
        setMirObjectName (table.getColumnData (data, "mir_object_name"));
        setMirObjectUniqueName (table.getColumnData (data, "mir_object_unique_name"));
        setPhysicalname (table.getColumnData (data, "physicalname"));
        setDescriptionuq (table.getColumnData (data, "descriptionuq"));
        setCommentuq (table.getColumnData (data, "commentuq"));
        setNativetype (table.getColumnData (data, "nativetype"));
        setName (table.getColumnData (data, "name"));
        setNativeid (table.getColumnData (data, "nativeid"));
        setDesignlevel (table.getColumnData (data, "designlevel"));
        setStereotype (table.getColumnData (data, "stereotype"));
        setPositionuq (table.getColumnData (data, "positionuq"));
        setLineageoptions (table.getColumnData (data, "lineageoptions"));
        setOperation (table.getColumnData (data, "operation"));
        setOperationdescription (table.getColumnData (data, "operationdescription"));
        setClassifiermapoperation (table.getColumnData (data, "classifiermapoperation"));
        setInitialvalue (table.getColumnData (data, "initialvalue"));
        setOptional (table.getColumnData (data, "optional"));
        setHide (table.getColumnData (data, "hide"));
    }

    /**
     * Looks up a property by column name, ignoring case. Example: "END_DT" and "end_dt" both
     * return getEndDt().
     */
    public final String getValue (String name)
    {
        // A null name throws NullPointerException here, before any comparison is made.
        String lowerName = name.toLowerCase();

        if (lowerName.equals("business_name"))
        {
            // Going through the getters means that asking for an extended-text column by name can
            // trigger the same resolution and write-back as calling its getter directly.
            return getBusinessName();
        } else if (lowerName.equals("description"))
        {
            return getDescription();
        } else if (lowerName.equals("annotation"))
        {
            return getAnnotation();
        } else if (lowerName.equals("bomm_mir_object_id"))
        {
            return getBommMirObjectId();
        } else if (lowerName.equals("is_current_version"))
        {
            return getIsCurrentVersion();
        } else if (lowerName.equals("batch_status"))
        {
            return getBatchStatus();
        } else if (lowerName.equals("has_extended_text"))
        {
            return getHasExtendedText();
        } else if (lowerName.equals("end_dt"))
        {
            return getEndDt();
        } else if (lowerName.equals("effective_dt"))
        {
            return getEffectiveDt();
        } else if (lowerName.equals("configuration_id"))
        {
            return getConfigurationId();
        } else if (lowerName.equals("create_actor_id"))
        {
            return getCreateActorId();
        } else if (lowerName.equals("update_actor_id"))
        {
            return getUpdateActorId();
        } else if (lowerName.equals("checkpoint_id"))
        {
            return getCheckpointId();
        } else if (lowerName.equals("audit_comment"))
        {
            return getAuditComment();
        } else if (lowerName.equals("property_bag"))
        {
            return getPropertyBag();
        } else if (lowerName.equals("bomm_parent_object_id"))
        {
            return getBommParentObjectId();
        } else if (lowerName.equals("is_mir_parent"))
        {
            return getIsMirParent();
        } else if (lowerName.equals("dictionary_id"))
        {
            return getDictionaryId();
        } else if (lowerName.equals("technical_name"))
        {
            return getTechnicalName();
        } else if (lowerName.equals("mir_object_type_cd"))
        {
            return getMirObjectTypeCd();
        } else if (lowerName.equals("mir_object_type"))
        {
            return getMirObjectType();
        } else if (lowerName.equals("mir_object_name"))
        {
            return getMirObjectName();
        } else if (lowerName.equals("mir_object_unique_name"))
        {
            return getMirObjectUniqueName();
        } else if (lowerName.equals("physicalname"))
        {
            return getPhysicalname();
        } else if (lowerName.equals("descriptionuq"))
        {
            return getDescriptionuq();
        } else if (lowerName.equals("commentuq"))
        {
            return getCommentuq();
        } else if (lowerName.equals("nativetype"))
        {
            return getNativetype();
        } else if (lowerName.equals("name"))
        {
            return getName();
        } else if (lowerName.equals("nativeid"))
        {
            return getNativeid();
        } else if (lowerName.equals("designlevel"))
        {
            return getDesignlevel();
        } else if (lowerName.equals("stereotype"))
        {
            return getStereotype();
        } else if (lowerName.equals("positionuq"))
        {
            return getPositionuq();
        } else if (lowerName.equals("lineageoptions"))
        {
            return getLineageoptions();
        } else if (lowerName.equals("operation"))
        {
            return getOperation();
        } else if (lowerName.equals("operationdescription"))
        {
            return getOperationdescription();
        } else if (lowerName.equals("classifiermapoperation"))
        {
            return getClassifiermapoperation();
        } else if (lowerName.equals("initialvalue"))
        {
            return getInitialvalue();
        } else if (lowerName.equals("optional"))
        {
            return getOptional();
        } else if (lowerName.equals("hide"))
        {
            return getHide();
        }
        // An unknown name returns null, which callers cannot tell apart from a known property
        // whose value is null.
        return null;
    }

    /**
     * Returns the value of primary-key column i. Only index 0 exists; any other index returns
     * null.
     */
    protected String getPKColValue (int i)
    {
        switch (i)
        {
            case 0:
                return getBommMirObjectId();
        }
        return null;
    }

    /**
     * Returns the value of alternate-key column i, in the same order as ALTERNATE_KEY_COLUMNS.
     * Example: i = 2 gives the unique name, and i = 3 or a negative index gives null.
     */
    protected String getAKColValue (int i)
    {
        switch (i)
        {
            case 0: return getConfigurationId();
            case 1: return getBommParentObjectId();
            case 2: return getMirObjectUniqueName();
        }
        return null;
    }

    /**
     * Names the column that setParentId and getParentId use, so a caller working from this name
     * sees the same value that the parent accessors handle.
     */
    public String getParentColumnName()
    {
        return "bomm_parent_object_id";
    }

    /**
     * Built lazily by getParentTypes and then reused for the life of the instance.
     */
    private String [] parents;

    /**
     * Lists the 14 record types accepted as a parent. The same array instance is returned on every
     * call, so a caller that writes into it changes what later calls on this object return.
     */
    public String[] getParentTypes()
    {
        if (parents == null)
        {
            parents = new String[] {"MirLevel", "MirAliasClassifier", "MirFilter", "MirDimension", "MirDataSet", "MirFlatTextFile", "MirPrompt", "MirConnectionClassifier", "MirClass", "MirSQLViewEntity", "MirJoin", "MirCube", "MirReportDataSet", "MirQueryTable"};
        }
        return parents;
    }

    /**
     * Built lazily by getChildren and then reused for the life of the instance.
     */
    private String [] children;

    /**
     * Lists the three child record types. As with getParentTypes, the cached array itself is
     * returned, not a copy.
     */
    public String[] getChildren()
    {
        if (children == null)
        {
            children = new String[] {"MirNote", "MirSynonym", "MirPropertyValue"};
        }
        return children;
    }

    /**
     * Every setter in this class stores the result of Column.truncateValue, not the raw argument.
     * The null values from clearAllProperties and the row values from setProperties go through it
     * as well.
     */
    public void setBommMirObjectId(String value)
    {
        bommMirObjectId = Column.truncateValue (value);
    }

    public String getBommMirObjectId()
    {
        return bommMirObjectId;
    }

    /**
     * Holds the switch that the resolving getters test; only the exact string "Y" turns resolution
     * on.
     */
    public void setHasExtendedText(String value)
    {
        hasExtendedText = Column.truncateValue (value);
    }

    public String getHasExtendedText()
    {
        return hasExtendedText;
    }

    public void setPropertyBag(String value)
    {
        propertyBag = Column.truncateValue (value);
    }

    /**
     * Returns the property bag, first resolving it through ExtendedText when has_extended_text is
     * "Y" and the stored value carries the flag. The same pattern is repeated in the other
     * resolving getters below.
     */
    public String getPropertyBag()
    {
        try
        {
            String eObj = propertyBag;
            // Calling "Y".equals rather than equals on the field is null-safe: when
            // has_extended_text is null, resolution is skipped and nothing is thrown.
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag (propertyBag))
            {
                String nObj = ExtendedText.get (eObj);
                // This is a reference comparison: the write-back happens only when
                // ExtendedText.get returns a different String object from the one passed in.
                if (nObj != eObj)
                {
                    // The two-argument setColumnData writes the resolved value into the table
                    // without an MMThreadData.
                    getTable().setColumnData ("property_bag", nObj);
                    // The field is replaced only if it still holds the string read at entry. If
                    // something stored a different value in the meantime, that value is kept
                    // rather than overwritten.
                    propertyBag = ((eObj == propertyBag) ? nObj : propertyBag);
                }
            }
            return propertyBag;
        }
        catch (SDKException e)
        {
            // Both checked exceptions are rethrown as the unchecked CoreRuntimeException, so the
            // getter can keep a signature with no throws clause.
            throw new CoreRuntimeException (e);
        }
        catch (SQLException e)
        {
            throw new CoreRuntimeException (e);
        }
    }
    public void setBommParentObjectId(String value)
    {
        bommParentObjectId = Column.truncateValue (value);
    }

    public String getBommParentObjectId()
    {
        // Plain getter; this value is both the parent link and an alternate-key column, and it is
        // never resolved through ExtendedText.
        return bommParentObjectId;
    }

    public void setIsMirParent(String value)
    {
        isMirParent = Column.truncateValue (value);
    }

    public String getIsMirParent()
    {
        return isMirParent;
    }

    public void setDictionaryId(String value)
    {
        dictionaryId = Column.truncateValue (value);
    }

    public String getDictionaryId()
    {
        return dictionaryId;
    }

    /**
     * Private, so the type code can only be set by clearAllProperties and setProperties in this
     * class, not by callers.
     */
    private void setMirObjectTypeCd(String value)
    {
        mirObjectTypeCd = Column.truncateValue (value);
    }

    public String getMirObjectTypeCd()
    {
        return mirObjectTypeCd;
    }

    public void setMirObjectType(String value)
    {
        mirObjectType = Column.truncateValue (value);
    }

    public String getMirObjectType()
    {
        return mirObjectType;
    }

    public void setMirObjectName(String value)
    {
        mirObjectName = Column.truncateValue (value);
    }

    /**
     * Resolves the name the same way getPropertyBag does, writing the result back to the
     * mir_object_name column.
     */
    public String getMirObjectName()
    {
        try
        {
            String eObj = mirObjectName;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag (mirObjectName))
            {
                String nObj = ExtendedText.get (eObj);
                if (nObj != eObj)
                {
                    getTable().setColumnData ("mir_object_name", nObj);
                    mirObjectName = ((eObj == mirObjectName) ? nObj : mirObjectName);
                }
            }
            return mirObjectName;
        }
        catch (SDKException e)
        {
            throw new CoreRuntimeException (e);
        }
        catch (SQLException e)
        {
            throw new CoreRuntimeException (e);
        }
    }
    public void setMirObjectUniqueName(String value)
    {
        mirObjectUniqueName = Column.truncateValue (value);
    }

    /**
     * A plain getter with no extended-text resolution: as an alternate-key column, the unique name
     * is always compared exactly as stored.
     */
    public String getMirObjectUniqueName()
    {
        return mirObjectUniqueName;
    }

    public void setPhysicalname(String value)
    {
        physicalname = Column.truncateValue (value);
    }

    /**
     * Resolves the value like getPropertyBag and writes the result back to the physicalname
     * column.
     */
    public String getPhysicalname()
    {
        try
        {
            String eObj = physicalname;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag (physicalname))
            {
                String nObj = ExtendedText.get (eObj);
                if (nObj != eObj)
                {
                    getTable().setColumnData ("physicalname", nObj);
                    physicalname = ((eObj == physicalname) ? nObj : physicalname);
                }
            }
            return physicalname;
        }
        catch (SDKException e)
        {
            throw new CoreRuntimeException (e);
        }
        catch (SQLException e)
        {
            throw new CoreRuntimeException (e);
        }
    }
    public void setDescriptionuq(String value)
    {
        descriptionuq = Column.truncateValue (value);
    }

    /**
     * Resolves the value like getPropertyBag and writes the result back to the descriptionuq
     * column.
     */
    public String getDescriptionuq()
    {
        try
        {
            String eObj = descriptionuq;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag (descriptionuq))
            {
                String nObj = ExtendedText.get (eObj);
                if (nObj != eObj)
                {
                    getTable().setColumnData ("descriptionuq", nObj);
                    descriptionuq = ((eObj == descriptionuq) ? nObj : descriptionuq);
                }
            }
            return descriptionuq;
        }
        catch (SDKException e)
        {
            throw new CoreRuntimeException (e);
        }
        catch (SQLException e)
        {
            throw new CoreRuntimeException (e);
        }
    }
    public void setCommentuq(String value)
    {
        commentuq = Column.truncateValue (value);
    }

    /**
     * Resolves the value like getPropertyBag and writes the result back to the commentuq column.
     */
    public String getCommentuq()
    {
        try
        {
            String eObj = commentuq;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag (commentuq))
            {
                String nObj = ExtendedText.get (eObj);
                if (nObj != eObj)
                {
                    getTable().setColumnData ("commentuq", nObj);
                    commentuq = ((eObj == commentuq) ? nObj : commentuq);
                }
            }
            return commentuq;
        }
        catch (SDKException e)
        {
            throw new CoreRuntimeException (e);
        }
        catch (SQLException e)
        {
            throw new CoreRuntimeException (e);
        }
    }
    public void setNativetype(String value)
    {
        nativetype = Column.truncateValue (value);
    }

    /**
     * Resolves the value like getPropertyBag and writes the result back to the nativetype column.
     */
    public String getNativetype()
    {
        try
        {
            String eObj = nativetype;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag (nativetype))
            {
                String nObj = ExtendedText.get (eObj);
                if (nObj != eObj)
                {
                    getTable().setColumnData ("nativetype", nObj);
                    nativetype = ((eObj == nativetype) ? nObj : nativetype);
                }
            }
            return nativetype;
        }
        catch (SDKException e)
        {
            throw new CoreRuntimeException (e);
        }
        catch (SQLException e)
        {
            throw new CoreRuntimeException (e);
        }
    }
    public void setName(String value)
    {
        name = Column.truncateValue (value);
    }

    /**
     * Resolves the value like getPropertyBag and writes the result back to the name column.
     */
    public String getName()
    {
        try
        {
            String eObj = name;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag (name))
            {
                String nObj = ExtendedText.get (eObj);
                if (nObj != eObj)
                {
                    getTable().setColumnData ("name", nObj);
                    name = ((eObj == name) ? nObj : name);
                }
            }
            return name;
        }
        catch (SDKException e)
        {
            throw new CoreRuntimeException (e);
        }
        catch (SQLException e)
        {
            throw new CoreRuntimeException (e);
        }
    }
    public void setNativeid(String value)
    {
        nativeid = Column.truncateValue (value);
    }

    /**
     * Resolves the value like getPropertyBag and writes the result back to the nativeid column.
     */
    public String getNativeid()
    {
        try
        {
            String eObj = nativeid;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag (nativeid))
            {
                String nObj = ExtendedText.get (eObj);
                if (nObj != eObj)
                {
                    getTable().setColumnData ("nativeid", nObj);
                    nativeid = ((eObj == nativeid) ? nObj : nativeid);
                }
            }
            return nativeid;
        }
        catch (SDKException e)
        {
            throw new CoreRuntimeException (e);
        }
        catch (SQLException e)
        {
            throw new CoreRuntimeException (e);
        }
    }
    public void setDesignlevel(String value)
    {
        designlevel = Column.truncateValue (value);
    }

    /**
     * A plain getter: designlevel is returned as stored, even when has_extended_text is "Y".
     */
    public String getDesignlevel()
    {
        return designlevel;
    }

    public void setStereotype(String value)
    {
        stereotype = Column.truncateValue (value);
    }

    /**
     * Resolves the value like getPropertyBag and writes the result back to the stereotype column.
     */
    public String getStereotype()
    {
        try
        {
            String eObj = stereotype;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag (stereotype))
            {
                String nObj = ExtendedText.get (eObj);
                if (nObj != eObj)
                {
                    getTable().setColumnData ("stereotype", nObj);
                    stereotype = ((eObj == stereotype) ? nObj : stereotype);
                }
            }
            return stereotype;
        }
        catch (SDKException e)
        {
            throw new CoreRuntimeException (e);
        }
        catch (SQLException e)
        {
            throw new CoreRuntimeException (e);
        }
    }
    public void setPositionuq(String value)
    {
        positionuq = Column.truncateValue (value);
    }

    /**
     * A plain getter, returned as stored with no extended-text resolution.
     */
    public String getPositionuq()
    {
        return positionuq;
    }

    public void setLineageoptions(String value)
    {
        lineageoptions = Column.truncateValue (value);
    }

    /**
     * A plain getter, returned as stored with no extended-text resolution.
     */
    public String getLineageoptions()
    {
        return lineageoptions;
    }

    public void setOperation(String value)
    {
        operation = Column.truncateValue (value);
    }

    /**
     * Resolves the value like getPropertyBag and writes the result back to the operation column.
     */
    public String getOperation()
    {
        try
        {
            String eObj = operation;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag (operation))
            {
                String nObj = ExtendedText.get (eObj);
                if (nObj != eObj)
                {
                    getTable().setColumnData ("operation", nObj);
                    operation = ((eObj == operation) ? nObj : operation);
                }
            }
            return operation;
        }
        catch (SDKException e)
        {
            throw new CoreRuntimeException (e);
        }
        catch (SQLException e)
        {
            throw new CoreRuntimeException (e);
        }
    }
    public void setOperationdescription(String value)
    {
        operationdescription = Column.truncateValue (value);
    }

    /**
     * Resolves the value like getPropertyBag and writes the result back to the
     * operationdescription column.
     */
    public String getOperationdescription()
    {
        try
        {
            String eObj = operationdescription;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag (operationdescription))
            {
                String nObj = ExtendedText.get (eObj);
                if (nObj != eObj)
                {
                    getTable().setColumnData ("operationdescription", nObj);
                    operationdescription = ((eObj == operationdescription) ? nObj : operationdescription);
                }
            }
            return operationdescription;
        }
        catch (SDKException e)
        {
            throw new CoreRuntimeException (e);
        }
        catch (SQLException e)
        {
            throw new CoreRuntimeException (e);
        }
    }
    public void setClassifiermapoperation(String value)
    {
        classifiermapoperation = Column.truncateValue (value);
    }

    /**
     * Resolves the value like getPropertyBag and writes the result back to the
     * classifiermapoperation column.
     */
    public String getClassifiermapoperation()
    {
        try
        {
            String eObj = classifiermapoperation;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag (classifiermapoperation))
            {
                String nObj = ExtendedText.get (eObj);
                if (nObj != eObj)
                {
                    getTable().setColumnData ("classifiermapoperation", nObj);
                    classifiermapoperation = ((eObj == classifiermapoperation) ? nObj : classifiermapoperation);
                }
            }
            return classifiermapoperation;
        }
        catch (SDKException e)
        {
            throw new CoreRuntimeException (e);
        }
        catch (SQLException e)
        {
            throw new CoreRuntimeException (e);
        }
    }
    public void setInitialvalue(String value)
    {
        initialvalue = Column.truncateValue (value);
    }

    /**
     * Resolves the value like getPropertyBag and writes the result back to the initialvalue
     * column.
     */
    public String getInitialvalue()
    {
        try
        {
            String eObj = initialvalue;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag (initialvalue))
            {
                String nObj = ExtendedText.get (eObj);
                if (nObj != eObj)
                {
                    getTable().setColumnData ("initialvalue", nObj);
                    initialvalue = ((eObj == initialvalue) ? nObj : initialvalue);
                }
            }
            return initialvalue;
        }
        catch (SDKException e)
        {
            throw new CoreRuntimeException (e);
        }
        catch (SQLException e)
        {
            throw new CoreRuntimeException (e);
        }
    }
    public void setOptional(String value)
    {
        optional = Column.truncateValue (value);
    }

    /**
     * A plain getter, returned as stored with no extended-text resolution.
     */
    public String getOptional()
    {
        return optional;
    }

    public void setHide(String value)
    {
        hide = Column.truncateValue (value);
    }

    /**
     * A plain getter, returned as stored with no extended-text resolution.
     */
    public String getHide()
    {
        return hide;
    }


    /**
     * Fields for the columns this class declares itself; the other columns (business name, dates,
     * actors, configuration and so on) are inherited properties. Each field starts as null and
     * changes only through its setter or through write-back in a resolving getter.
     */
    private String bommMirObjectId;
    /**
     * Stored as a string; only the exact value "Y" turns on the getter-side resolution.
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
    private String initialvalue;
    private String optional;
    private String hide;

}
