/*
 * Maps one metadata row, keyed by bomm_mir_object_id, between string fields and the inherited
 * ConfigurationObject table. setProperties copies the current table row into the fields. The two
 * setColumns overloads write the row back, from the fields or from a SQL result row, and write
 * four columns unless the inherited allColumns flag is set. found matches a row on the alternate
 * key (configuration id, parent object id, unique name), and differ reports whether any non-null
 * field disagrees with the row, with ExtendedText disabled while it compares. Many text getters
 * resolve extended text when first read and push the result into the table, so reading a field can
 * change table state.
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
 * Configuration object for the MirConnectionFeature type, in which every column value is held as a
 * String and every setter stores its argument only after passing it through Column.truncateValue.
 */
public final class ORMMirConnectionFeature extends ConfigurationObject
{
    /**
     * Primary key column names; the position of a name here is the index that getPKColValue
     * answers for, so the single entry pairs with index 0.
     */
    private static final List<String> PRIMARY_KEY_COLUMNS;
	
    /**
     * Alternate key column names; this order is the index order of getAKColValue (0
     * configuration_id, 1 bomm_parent_object_id, 2 mir_object_unique_name) and the order in which
     * found compares them.
     */
    private static final List<String> ALTERNATE_KEY_COLUMNS;
    /**
     * Cache for getChildren, left null until the first call builds it.
     */
    private String[] children;
    /**
     * Cache for getParentTypes, left null until the first call builds it.
     */
    private String[] parents;
    private String bommMirObjectId;
    /**
     * Extended-text flag; the resolving getters act only when this holds exactly "Y", so "y", "N"
     * or null all leave stored values untouched.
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
    private String externalid;

    /**
     * Runs once when the class loads, before any constructor, so both key lists are filled by the
     * time they reach the superclass constructor; the order of the add calls fixes the key index
     * positions.
     */
    static
    {
        PRIMARY_KEY_COLUMNS = new ArrayList();
        PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");
        ALTERNATE_KEY_COLUMNS = new ArrayList();
        ALTERNATE_KEY_COLUMNS.add("configuration_id");
        ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
        ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
    }

    /**
     * Registers the object type name and the two key lists with ConfigurationObject; the static
     * lists are shared by every instance.
     */
    public ORMMirConnectionFeature()
        throws SDKException
    {
        super("MirConnectionFeature", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
    }

    /**
     * Reads only element 0 as bomm_mir_object_id; extra elements are ignored, and an empty array
     * throws ArrayIndexOutOfBoundsException before anything is stored.
     */
    public void setPrimaryKey(String aString[])
    {
        int iVal = 0;
        setBommMirObjectId(aString[iVal++]);
    }

    /**
     * The identity is the primary key value itself, so setIdentity, setPrimaryKey and
     * setBommMirObjectId all write the same field.
     */
    public final void setIdentity(String aString)
        throws SDKException
    {
        setBommMirObjectId(aString);
    }

    @Override
    public final String getIdentity()
    {
        return getBommMirObjectId();
    }

    /**
     * Constant answer; this type always reports an identity, a technical name and a parent id.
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
     * The parent id lives in bomm_parent_object_id, the column named by getParentColumnName and
     * the second alternate key column, so changing the parent also changes what found matches on.
     */
    @Override
    public final void setParentId(String aString)
    {
        setBommParentObjectId(aString);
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
     * Resets every local and inherited property to null. Afterwards differ skips every table
     * column, because it ignores null fields, and copies the annotation back from the table.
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
        setExternalid(null);
    }

    /**
     * Writes field values into the current table row for this thread. The identity, version, batch
     * status and end date columns are always written, and the remaining columns and the three
     * dictionary values only when allColumns is set.
     */
    protected void setColumns(MMThreadData mmthreaddata)
        throws SDKException
    {
        Table table = getTable();
        table.setColumnData(mmthreaddata, "bomm_mir_object_id", getBommMirObjectId());
        table.setColumnData(mmthreaddata, "is_current_version", getIsCurrentVersion());
        table.setColumnData(mmthreaddata, "batch_status", getBatchStatus());
        table.setColumnData(mmthreaddata, "end_dt", getEndDt());
        // allColumns is inherited and decides whether this is a full-row write or only the four
        // columns above.
        if(allColumns)
        {
            table.setColumnData(mmthreaddata, "has_extended_text", getHasExtendedText());
            table.setColumnData(mmthreaddata, "effective_dt", getEffectiveDt());
            table.setColumnData(mmthreaddata, "configuration_id", getConfigurationId());
            table.setColumnData(mmthreaddata, "create_actor_id", getCreateActorId());
            table.setColumnData(mmthreaddata, "update_actor_id", getUpdateActorId());
            table.setColumnData(mmthreaddata, "checkpoint_id", getCheckpointId());
            table.setColumnData(mmthreaddata, "audit_comment", getAuditComment());
            // getPropertyBag and several later getters may resolve extended text and write the
            // resolved value to the table themselves before this call stores it again.
            table.setColumnData(mmthreaddata, "property_bag", getPropertyBag());
            table.setColumnData(mmthreaddata, "bomm_parent_object_id", getBommParentObjectId());
            table.setColumnData(mmthreaddata, "is_mir_parent", getIsMirParent());
            table.setColumnData(mmthreaddata, "dictionary_id", getDictionaryId());
            table.setColumnData(mmthreaddata, "technical_name", getTechnicalName());
            table.setColumnData(mmthreaddata, "mir_object_type_cd", getMirObjectTypeCd());
            table.setColumnData(mmthreaddata, "mir_object_type", getMirObjectType());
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
            table.setColumnData(mmthreaddata, "externalid", getExternalid());
            // Business name, description and annotation go through dedicated Table setters rather
            // than named columns.
            table.setBusinessName(mmthreaddata, getBusinessName());
            table.setDescription(mmthreaddata, getDescription());
            table.setAnnotation(mmthreaddata, getAnnotation());
        }
    }

    /**
     * Same column set and allColumns gating as the other overload, but every value is read by
     * column name from the SQL processor's current row instead of from the fields.
     */
    protected void setColumns(MMThreadData mmthreaddata, MMSqlProcessor mmsqlprocessor)
        throws SDKException
    {
        Table table = getTable();
        try
        {
            table.setColumnData(mmthreaddata, "bomm_mir_object_id", mmsqlprocessor.getString("bomm_mir_object_id"));
            table.setColumnData(mmthreaddata, "is_current_version", mmsqlprocessor.getString("is_current_version"));
            table.setColumnData(mmthreaddata, "batch_status", mmsqlprocessor.getString("batch_status"));
            table.setColumnData(mmthreaddata, "end_dt", mmsqlprocessor.getString("end_dt"));
            if(allColumns)
            {
                table.setColumnData(mmthreaddata, "has_extended_text", mmsqlprocessor.getString("has_extended_text"));
                table.setColumnData(mmthreaddata, "effective_dt", mmsqlprocessor.getString("effective_dt"));
                table.setColumnData(mmthreaddata, "configuration_id", mmsqlprocessor.getString("configuration_id"));
                table.setColumnData(mmthreaddata, "create_actor_id", mmsqlprocessor.getString("create_actor_id"));
                table.setColumnData(mmthreaddata, "update_actor_id", mmsqlprocessor.getString("update_actor_id"));
                table.setColumnData(mmthreaddata, "checkpoint_id", mmsqlprocessor.getString("checkpoint_id"));
                table.setColumnData(mmthreaddata, "audit_comment", mmsqlprocessor.getString("audit_comment"));
                table.setColumnData(mmthreaddata, "property_bag", mmsqlprocessor.getString("property_bag"));
                table.setColumnData(mmthreaddata, "bomm_parent_object_id", mmsqlprocessor.getString("bomm_parent_object_id"));
                table.setColumnData(mmthreaddata, "is_mir_parent", mmsqlprocessor.getString("is_mir_parent"));
                table.setColumnData(mmthreaddata, "dictionary_id", mmsqlprocessor.getString("dictionary_id"));
                table.setColumnData(mmthreaddata, "technical_name", mmsqlprocessor.getString("technical_name"));
                table.setColumnData(mmthreaddata, "mir_object_type_cd", mmsqlprocessor.getString("mir_object_type_cd"));
                table.setColumnData(mmthreaddata, "mir_object_type", mmsqlprocessor.getString("mir_object_type"));
                table.setColumnData(mmthreaddata, "mir_object_name", mmsqlprocessor.getString("mir_object_name"));
                table.setColumnData(mmthreaddata, "mir_object_unique_name", mmsqlprocessor.getString("mir_object_unique_name"));
                table.setColumnData(mmthreaddata, "physicalname", mmsqlprocessor.getString("physicalname"));
                table.setColumnData(mmthreaddata, "descriptionuq", mmsqlprocessor.getString("descriptionuq"));
                table.setColumnData(mmthreaddata, "commentuq", mmsqlprocessor.getString("commentuq"));
                table.setColumnData(mmthreaddata, "nativetype", mmsqlprocessor.getString("nativetype"));
                table.setColumnData(mmthreaddata, "name", mmsqlprocessor.getString("name"));
                table.setColumnData(mmthreaddata, "nativeid", mmsqlprocessor.getString("nativeid"));
                table.setColumnData(mmthreaddata, "designlevel", mmsqlprocessor.getString("designlevel"));
                table.setColumnData(mmthreaddata, "stereotype", mmsqlprocessor.getString("stereotype"));
                table.setColumnData(mmthreaddata, "positionuq", mmsqlprocessor.getString("positionuq"));
                table.setColumnData(mmthreaddata, "lineageoptions", mmsqlprocessor.getString("lineageoptions"));
                table.setColumnData(mmthreaddata, "operation", mmsqlprocessor.getString("operation"));
                table.setColumnData(mmthreaddata, "operationdescription", mmsqlprocessor.getString("operationdescription"));
                table.setColumnData(mmthreaddata, "classifiermapoperation", mmsqlprocessor.getString("classifiermapoperation"));
                table.setColumnData(mmthreaddata, "externalid", mmsqlprocessor.getString("externalid"));
                // The dictionary values are read from result columns named business_name,
                // description and annotation.
                table.setBusinessName(mmthreaddata, mmsqlprocessor.getString("business_name"));
                table.setDescription(mmthreaddata, mmsqlprocessor.getString("description"));
                table.setAnnotation(mmthreaddata, mmsqlprocessor.getString("annotation"));
            }
        }
        catch(SQLException sqlexception)
        {
            // A failing getString stops the copy at that column, so the columns written before it
            // stay set, and the exception goes to the inherited handleSQLException.
            handleSQLException(sqlexception);
        }
    }

    /**
     * Checks in alternate-key order and returns false at the first mismatch; true only when
     * configuration id, parent object id and unique name all match the table row as judged by
     * checkEqual.
     */
    protected boolean found(MMThreadData mmthreaddata)
    {
        Table table = getTable();
        if(!checkEqual(getConfigurationId(), table.getColumnData(mmthreaddata, "configuration_id"))) return false;
        if(!checkEqual(getBommParentObjectId(), table.getColumnData(mmthreaddata, "bomm_parent_object_id"))) return false;
        if(!checkEqual(getMirObjectUniqueName(), table.getColumnData(mmthreaddata, "mir_object_unique_name"))) return false;
        return true;
    }

    /**
     * Returns whether this object would change the table row and records which part differs in the
     * inherited tableDiffer and dictionaryDiffer flags. A null field means "no change requested"
     * and is skipped, except for the annotation, which is filled from the table.
     */
    protected boolean differ(MMThreadData mmthreaddata)
    {
        // Extended text is switched off for the whole comparison; the finally block switches it
        // back on, on every exit path including the early returns and any exception.
        ExtendedText.setEnableExtendedText(false);
        try
        {
            // Both flags are reset first so a result from an earlier call cannot leak into this
            // one.
            tableDiffer = false;
            dictionaryDiffer = false;
            Table table = getTable();
            String bizName = getBusinessName();
            // The dictionary checks run before any column check and never return early, so
            // dictionaryDiffer is complete by the time a column mismatch returns.
            if(bizName != null && !(checkEqual(bizName, table.getBusinessName(mmthreaddata))))
                dictionaryDiffer = true;
            String desc = getDescription();
            if(desc != null && !(checkEqual(desc, table.getDescription(mmthreaddata))))
                dictionaryDiffer = true;
            String anno = getAnnotation();
            if(anno == null)
            {
                // Side effect: a null annotation is copied from the table, so a later write keeps
                // the table's own annotation instead of clearing it.
                setAnnotation(table.getAnnotation(mmthreaddata));
            } else
            {
                if(!(checkEqual(anno, table.getAnnotation(mmthreaddata))))
                    dictionaryDiffer = true;
            }
            // From here the first non-null field that differs sets tableDiffer and returns at
            // once, and later columns are not examined; for example, if only mir_object_name
            // differs, the checks before it pass and that block returns true.
            String data = getBommMirObjectId();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "bomm_mir_object_id"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getIsCurrentVersion();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "is_current_version"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getBatchStatus();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "batch_status"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getHasExtendedText();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "has_extended_text"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getEndDt();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "end_dt"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getEffectiveDt();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "effective_dt"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getConfigurationId();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "configuration_id"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getCreateActorId();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "create_actor_id"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getUpdateActorId();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "update_actor_id"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getAuditComment();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "audit_comment"))))
            {
                tableDiffer = true;
                return true;
            }
            // getPropertyBag may return a resolved value rather than the raw stored text, and that
            // returned value is what gets compared.
            data = getPropertyBag();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "property_bag"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getBommParentObjectId();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "bomm_parent_object_id"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getIsMirParent();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "is_mir_parent"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getDictionaryId();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "dictionary_id"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getTechnicalName();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "technical_name"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getMirObjectTypeCd();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "mir_object_type_cd"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getMirObjectType();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "mir_object_type"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getMirObjectName();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "mir_object_name"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getMirObjectUniqueName();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "mir_object_unique_name"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getPhysicalname();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "physicalname"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getDescriptionuq();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "descriptionuq"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getCommentuq();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "commentuq"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getNativetype();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "nativetype"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getName();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "name"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getNativeid();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "nativeid"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getDesignlevel();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "designlevel"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getStereotype();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "stereotype"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getPositionuq();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "positionuq"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getLineageoptions();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "lineageoptions"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getOperation();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "operation"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getOperationdescription();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "operationdescription"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getClassifiermapoperation();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "classifiermapoperation"))))
            {
                tableDiffer = true;
                return true;
            }
            data = getExternalid();
            if(data != null && !(checkEqual(data, table.getColumnData(mmthreaddata, "externalid"))))
            {
                tableDiffer = true;
                return true;
            }
        }
        finally
        {
            ExtendedText.setEnableExtendedText(true);
        }
        // Reached only when no column check returned, so tableDiffer is false here and the result
        // equals dictionaryDiffer; for example, a changed description alone gives false || true,
        // which is true.
        return tableDiffer || dictionaryDiffer;
    }

    /**
     * Copies every column of the current table row into the fields, the reverse of a full
     * setColumns. Because it goes through the setters, each value passes through
     * Column.truncateValue.
     */
    protected void setProperties(MMThreadData mmthreaddata)
    {
        Table table = getTable();
        setBusinessName(table.getBusinessName(mmthreaddata));
        setDescription(table.getDescription(mmthreaddata));
        setAnnotation(table.getAnnotation(mmthreaddata));
        setBommMirObjectId(table.getColumnData(mmthreaddata, "bomm_mir_object_id"));
        setIsCurrentVersion(table.getColumnData(mmthreaddata, "is_current_version"));
        setBatchStatus(table.getColumnData(mmthreaddata, "batch_status"));
        // has_extended_text is loaded in the same pass, so later reads of the text fields can
        // resolve their extended text.
        setHasExtendedText(table.getColumnData(mmthreaddata, "has_extended_text"));
        setEndDt(table.getColumnData(mmthreaddata, "end_dt"));
        setEffectiveDt(table.getColumnData(mmthreaddata, "effective_dt"));
        setConfigurationId(table.getColumnData(mmthreaddata, "configuration_id"));
        setCreateActorId(table.getColumnData(mmthreaddata, "create_actor_id"));
        setUpdateActorId(table.getColumnData(mmthreaddata, "update_actor_id"));
        setCheckpointId(table.getColumnData(mmthreaddata, "checkpoint_id"));
        setAuditComment(table.getColumnData(mmthreaddata, "audit_comment"));
        setPropertyBag(table.getColumnData(mmthreaddata, "property_bag"));
        setBommParentObjectId(table.getColumnData(mmthreaddata, "bomm_parent_object_id"));
        setIsMirParent(table.getColumnData(mmthreaddata, "is_mir_parent"));
        setDictionaryId(table.getColumnData(mmthreaddata, "dictionary_id"));
        setTechnicalName(table.getColumnData(mmthreaddata, "technical_name"));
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
        setExternalid(table.getColumnData(mmthreaddata, "externalid"));
    }

    /**
     * Looks up a property by its column name, case-insensitively, because the name is lowercased
     * first; a null name throws NullPointerException. An unknown name returns null, which callers
     * cannot tell apart from a property that is null. For example, "MIR_OBJECT_NAME" becomes
     * "mir_object_name" and is answered by getMirObjectName, which may resolve extended text.
     */
    public final String getValue(String aString)
    {
        aString = aString.toLowerCase();
        if(aString.equals("business_name"))
            return getBusinessName();
        if(aString.equals("description"))
            return getDescription();
        if(aString.equals("annotation"))
            return getAnnotation();
        // Column names that have getters with extended-text handling return the resolved text
        // here, not the raw stored value.
        if(aString.equals("bomm_mir_object_id"))
            return getBommMirObjectId();
        if(aString.equals("is_current_version"))
            return getIsCurrentVersion();
        if(aString.equals("batch_status"))
            return getBatchStatus();
        if(aString.equals("has_extended_text"))
            return getHasExtendedText();
        if(aString.equals("end_dt"))
            return getEndDt();
        if(aString.equals("effective_dt"))
            return getEffectiveDt();
        if(aString.equals("configuration_id"))
            return getConfigurationId();
        if(aString.equals("create_actor_id"))
            return getCreateActorId();
        if(aString.equals("update_actor_id"))
            return getUpdateActorId();
        if(aString.equals("checkpoint_id"))
            return getCheckpointId();
        if(aString.equals("audit_comment"))
            return getAuditComment();
        if(aString.equals("property_bag"))
            return getPropertyBag();
        if(aString.equals("bomm_parent_object_id"))
            return getBommParentObjectId();
        if(aString.equals("is_mir_parent"))
            return getIsMirParent();
        if(aString.equals("dictionary_id"))
            return getDictionaryId();
        if(aString.equals("technical_name"))
            return getTechnicalName();
        if(aString.equals("mir_object_type_cd"))
            return getMirObjectTypeCd();
        if(aString.equals("mir_object_type"))
            return getMirObjectType();
        if(aString.equals("mir_object_name"))
            return getMirObjectName();
        if(aString.equals("mir_object_unique_name"))
            return getMirObjectUniqueName();
        if(aString.equals("physicalname"))
            return getPhysicalname();
        if(aString.equals("descriptionuq"))
            return getDescriptionuq();
        if(aString.equals("commentuq"))
            return getCommentuq();
        if(aString.equals("nativetype"))
            return getNativetype();
        if(aString.equals("name"))
            return getName();
        if(aString.equals("nativeid"))
            return getNativeid();
        if(aString.equals("designlevel"))
            return getDesignlevel();
        if(aString.equals("stereotype"))
            return getStereotype();
        if(aString.equals("positionuq"))
            return getPositionuq();
        if(aString.equals("lineageoptions"))
            return getLineageoptions();
        if(aString.equals("operation"))
            return getOperation();
        if(aString.equals("operationdescription"))
            return getOperationdescription();
        if(aString.equals("classifiermapoperation"))
            return getClassifiermapoperation();
        // The final check folds the fallback in, so anything other than externalid yields null.
        return aString.equals("externalid") ? getExternalid() : null;
    }

    /**
     * Index 0 is the only primary key position, matching the single entry in PRIMARY_KEY_COLUMNS;
     * every other index gives null.
     */
    protected String getPKColValue(int iVal)
    {
        switch(iVal)
        {
        case 0:
            return getBommMirObjectId();

        default:
            return null;
        }
    }

    /**
     * Indices 0 to 2 mirror ALTERNATE_KEY_COLUMNS; any other index falls through to null.
     */
    protected String getAKColValue(int iVal)
    {
        switch(iVal)
        {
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
     * Same column that setParentId writes through setBommParentObjectId.
     */
    public String getParentColumnName()
    {
        return "bomm_parent_object_id";
    }

    /**
     * Builds the list of 14 parent type names on first use and returns the same array instance
     * every time, so a caller who modifies an element changes what later callers see.
     */
    public String[] getParentTypes()
    {
        if(parents == null)
        {
            parents = (new String[] {
                "MirLevel", "MirAliasClassifier", "MirFilter", "MirDimension", "MirDataSet", "MirFlatTextFile", "MirPrompt", "MirConnectionClassifier", "MirClass", "MirSQLViewEntity",
                "MirJoin", "MirCube", "MirReportDataSet", "MirQueryTable"
            });
        }
        return parents;
    }

    /**
     * Builds the three child type names once and then returns that same cached array on every
     * call.
     */
    public String[] getChildren()
    {
        if(children == null)
        {
            children = (new String[] {
                "MirNote", "MirSynonym", "MirPropertyValue"
            });
        }
        return children;
    }

    /**
     * The identity setter; the stored value is whatever Column.truncateValue returns for the
     * argument.
     */
    public void setBommMirObjectId(String aString)
    {
        bommMirObjectId = Column.truncateValue(aString);
    }

    public String getBommMirObjectId()
    {
        return bommMirObjectId;
    }

    /**
     * Sets the "Y" flag read by every resolving getter; changing it changes what those getters
     * return on their next read.
     */
    public void setHasExtendedText(String aString)
    {
        hasExtendedText = Column.truncateValue(aString);
    }

    public String getHasExtendedText()
    {
        return hasExtendedText;
    }

    public void setPropertyBag(String aString)
    {
        propertyBag = Column.truncateValue(aString);
    }

    /**
     * Resolves extended text lazily. When the flag is "Y" and ExtendedText.containsFlag accepts
     * the stored text, it fetches the full text, writes it into the table's property_bag column
     * and keeps it in the field. Any other case returns the stored value unchanged.
     */
    public String getPropertyBag()
    {
        try
        {
            String origStr = propertyBag;
            // The literal comes first in the equals so a null flag gives false instead of
            // throwing.
            if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(propertyBag))
            {
                String extStr = ExtendedText.get(origStr);
                // This is a reference comparison: only a different String object triggers the
                // write-back, even if its content is equal, and the same object returned means
                // nothing is written.
                if(extStr != origStr)
                {
                    // Uses the table setter that takes no thread data, keeping the table column in
                    // step with the field.
                    getTable().setColumnData("property_bag", extStr);
                    // The field is replaced only if it still holds the same reference as before
                    // these calls; a value assigned to it during them is kept rather than
                    // overwritten.
                    propertyBag = (origStr == propertyBag) ? extStr : propertyBag;
                }
            }
            return propertyBag;
        }
        catch(SDKException ex)
        {
            // The getter declares no checked exceptions, so SDKException and SQLException are both
            // wrapped in CoreRuntimeException.
            throw new CoreRuntimeException(ex);
        }
        catch(SQLException ex)
        {
            throw new CoreRuntimeException(ex);
        }
    }

    /**
     * Parent link setter, also used by setParentId and part of the alternate key.
     */
    public void setBommParentObjectId(String aString)
    {
        bommParentObjectId = Column.truncateValue(aString);
    }

    public String getBommParentObjectId()
    {
        return bommParentObjectId;
    }

    /**
     * Stored as a String; nothing here interprets its value.
     */
    public void setIsMirParent(String aString)
    {
        isMirParent = Column.truncateValue(aString);
    }

    public String getIsMirParent()
    {
        return isMirParent;
    }

    /**
     * Writes dictionaryId, which this class does not declare.
     */
    public void setDictionaryId(String aString)
    {
        dictionaryId = Column.truncateValue(aString);
    }

    public String getDictionaryId()
    {
        return dictionaryId;
    }

    /**
     * Private, so only clearAllProperties and setProperties can change the type code.
     */
    private void setMirObjectTypeCd(String aString)
    {
        mirObjectTypeCd = Column.truncateValue(aString);
    }

    public String getMirObjectTypeCd()
    {
        return mirObjectTypeCd;
    }

    /**
     * Plain setter; getMirObjectType returns the stored value with no extended-text handling.
     */
    public void setMirObjectType(String aString)
    {
        mirObjectType = Column.truncateValue(aString);
    }

    public String getMirObjectType()
    {
        return mirObjectType;
    }

    public void setMirObjectName(String aString)
    {
        mirObjectName = Column.truncateValue(aString);
    }

    /**
     * Resolves extended text for mir_object_name in the same way as getPropertyBag and writes the
     * resolved text to that column.
     */
    public String getMirObjectName()
    {
        try
        {
            String origStr = mirObjectName;
            if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(mirObjectName))
            {
                String extStr = ExtendedText.get(origStr);
                // A new object from ExtendedText.get is what triggers the write-back; the same
                // object returned means nothing is written.
                if(extStr != origStr)
                {
                    getTable().setColumnData("mir_object_name", extStr);
                    mirObjectName = (origStr == mirObjectName) ? extStr : mirObjectName;
                }
            }
            return mirObjectName;
        }
        catch(SDKException ex)
        {
            throw new CoreRuntimeException(ex);
        }
        catch(SQLException ex)
        {
            throw new CoreRuntimeException(ex);
        }
    }

    /**
     * Third alternate key field, compared by found and returned by getAKColValue(2).
     */
    public void setMirObjectUniqueName(String aString)
    {
        mirObjectUniqueName = Column.truncateValue(aString);
    }

    public String getMirObjectUniqueName()
    {
        return mirObjectUniqueName;
    }

    public void setPhysicalname(String aString)
    {
        physicalname = Column.truncateValue(aString);
    }

    /**
     * Resolves extended text for physicalname, writes the resolved text to the table and caches it
     * in the field for later reads.
     */
    public String getPhysicalname()
    {
        try
        {
            String origStr = physicalname;
            if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(physicalname))
            {
                String extStr = ExtendedText.get(origStr);
                if(extStr != origStr)
                {
                    // Keeps the table's physicalname column equal to the resolved text, so a later
                    // full setColumns writes the same value.
                    getTable().setColumnData("physicalname", extStr);
                    physicalname = (origStr == physicalname) ? extStr : physicalname;
                }
            }
            return physicalname;
        }
        catch(SDKException ex)
        {
            throw new CoreRuntimeException(ex);
        }
        catch(SQLException ex)
        {
            throw new CoreRuntimeException(ex);
        }
    }

    public void setDescriptionuq(String aString)
    {
        descriptionuq = Column.truncateValue(aString);
    }

    /**
     * Same lazy resolution applied to descriptionuq; with the flag other than "Y" the raw text is
     * returned.
     */
    public String getDescriptionuq()
    {
        try
        {
            String origStr = descriptionuq;
            if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(descriptionuq))
            {
                String extStr = ExtendedText.get(origStr);
                if(extStr != origStr)
                {
                    // Writes the resolved text into descriptionuq without the thread data argument
                    // used elsewhere in this class.
                    getTable().setColumnData("descriptionuq", extStr);
                    descriptionuq = (origStr == descriptionuq) ? extStr : descriptionuq;
                }
            }
            return descriptionuq;
        }
        catch(SDKException ex)
        {
            throw new CoreRuntimeException(ex);
        }
        catch(SQLException ex)
        {
            throw new CoreRuntimeException(ex);
        }
    }

    public void setCommentuq(String aString)
    {
        commentuq = Column.truncateValue(aString);
    }

    /**
     * Lazy extended-text getter for commentuq; failures come back as CoreRuntimeException.
     */
    public String getCommentuq()
    {
        try
        {
            String origStr = commentuq;
            if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(commentuq))
            {
                String extStr = ExtendedText.get(origStr);
                if(extStr != origStr)
                {
                    getTable().setColumnData("commentuq", extStr);
                    // The identity check keeps a commentuq value assigned during the lookup
                    // instead of overwriting it with the resolved text.
                    commentuq = (origStr == commentuq) ? extStr : commentuq;
                }
            }
            return commentuq;
        }
        catch(SDKException ex)
        {
            throw new CoreRuntimeException(ex);
        }
        catch(SQLException ex)
        {
            throw new CoreRuntimeException(ex);
        }
    }

    public void setNativetype(String aString)
    {
        nativetype = Column.truncateValue(aString);
    }

    /**
     * Lazy extended-text getter for nativetype, reached also through getValue("nativetype") and
     * through differ.
     */
    public String getNativetype()
    {
        try
        {
            String origStr = nativetype;
            if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(nativetype))
            {
                String extStr = ExtendedText.get(origStr);
                if(extStr != origStr)
                {
                    getTable().setColumnData("nativetype", extStr);
                    // Caches the resolved nativetype in the field, so a later read holds the
                    // resolved text and skips the lookup only if ExtendedText.containsFlag no
                    // longer accepts it.
                    nativetype = (origStr == nativetype) ? extStr : nativetype;
                }
            }
            return nativetype;
        }
        catch(SDKException ex)
        {
            throw new CoreRuntimeException(ex);
        }
        catch(SQLException ex)
        {
            throw new CoreRuntimeException(ex);
        }
    }

    public void setName(String aString)
    {
        name = Column.truncateValue(aString);
    }

    /**
     * Lazy extended-text getter for the name column.
     */
    public String getName()
    {
        try
        {
            String origStr = name;
            if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(name))
            {
                String extStr = ExtendedText.get(origStr);
                if(extStr != origStr)
                {
                    getTable().setColumnData("name", extStr);
                    // Stores the resolved name in the field unless the field was reassigned during
                    // the lookup.
                    name = (origStr == name) ? extStr : name;
                }
            }
            return name;
        }
        catch(SDKException ex)
        {
            throw new CoreRuntimeException(ex);
        }
        catch(SQLException ex)
        {
            throw new CoreRuntimeException(ex);
        }
    }

    public void setNativeid(String aString)
    {
        nativeid = Column.truncateValue(aString);
    }

    /**
     * Lazy extended-text getter for nativeid; it follows the same rules as getPropertyBag.
     */
    public String getNativeid()
    {
        try
        {
            String origStr = nativeid;
            if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(nativeid))
            {
                String extStr = ExtendedText.get(origStr);
                if(extStr != origStr)
                {
                    // The write-back targets the nativeid column of the table returned by
                    // getTable.
                    getTable().setColumnData("nativeid", extStr);
                    nativeid = (origStr == nativeid) ? extStr : nativeid;
                }
            }
            return nativeid;
        }
        catch(SDKException ex)
        {
            throw new CoreRuntimeException(ex);
        }
        catch(SQLException ex)
        {
            throw new CoreRuntimeException(ex);
        }
    }

    public void setDesignlevel(String aString)
    {
        designlevel = Column.truncateValue(aString);
    }

    /**
     * Plain getter: designlevel is never resolved as extended text, even when the flag is "Y".
     */
    public String getDesignlevel()
    {
        return designlevel;
    }

    public void setStereotype(String aString)
    {
        stereotype = Column.truncateValue(aString);
    }

    /**
     * Lazy extended-text getter for stereotype.
     */
    public String getStereotype()
    {
        try
        {
            String origStr = stereotype;
            if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(stereotype))
            {
                String extStr = ExtendedText.get(origStr);
                if(extStr != origStr)
                {
                    // Pushes the resolved stereotype into the table's stereotype column.
                    getTable().setColumnData("stereotype", extStr);
                    stereotype = (origStr == stereotype) ? extStr : stereotype;
                }
            }
            return stereotype;
        }
        catch(SDKException ex)
        {
            throw new CoreRuntimeException(ex);
        }
        catch(SQLException ex)
        {
            throw new CoreRuntimeException(ex);
        }
    }

    public void setPositionuq(String aString)
    {
        positionuq = Column.truncateValue(aString);
    }

    /**
     * Plain getter for positionuq, with no extended-text handling.
     */
    public String getPositionuq()
    {
        return positionuq;
    }

    public void setLineageoptions(String aString)
    {
        lineageoptions = Column.truncateValue(aString);
    }

    /**
     * Plain getter for lineageoptions, with no extended-text handling.
     */
    public String getLineageoptions()
    {
        return lineageoptions;
    }

    public void setOperation(String aString)
    {
        operation = Column.truncateValue(aString);
    }

    /**
     * Lazy extended-text getter for operation; differ calls it with ExtendedText disabled.
     */
    public String getOperation()
    {
        try
        {
            String origStr = operation;
            if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(operation))
            {
                String extStr = ExtendedText.get(origStr);
                if(extStr != origStr)
                {
                    // Writes the resolved operation into the operation column.
                    getTable().setColumnData("operation", extStr);
                    operation = (origStr == operation) ? extStr : operation;
                }
            }
            return operation;
        }
        catch(SDKException ex)
        {
            throw new CoreRuntimeException(ex);
        }
        catch(SQLException ex)
        {
            throw new CoreRuntimeException(ex);
        }
    }

    public void setOperationdescription(String aString)
    {
        operationdescription = Column.truncateValue(aString);
    }

    /**
     * Lazy extended-text getter for operationdescription.
     */
    public String getOperationdescription()
    {
        try
        {
            String origStr = operationdescription;
            if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(operationdescription))
            {
                String extStr = ExtendedText.get(origStr);
                if(extStr != origStr)
                {
                    getTable().setColumnData("operationdescription", extStr);
                    // The field takes the resolved text only if it still holds the value read at
                    // the start.
                    operationdescription = (origStr == operationdescription) ? extStr : operationdescription;
                }
            }
            return operationdescription;
        }
        catch(SDKException ex)
        {
            throw new CoreRuntimeException(ex);
        }
        catch(SQLException ex)
        {
            throw new CoreRuntimeException(ex);
        }
    }

    public void setClassifiermapoperation(String aString)
    {
        classifiermapoperation = Column.truncateValue(aString);
    }

    /**
     * Lazy extended-text getter for classifiermapoperation.
     */
    public String getClassifiermapoperation()
    {
        try
        {
            String origStr = classifiermapoperation;
            if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(classifiermapoperation))
            {
                String extStr = ExtendedText.get(origStr);
                if(extStr != origStr)
                {
                    // Keeps the classifiermapoperation column in step with the resolved text.
                    getTable().setColumnData("classifiermapoperation", extStr);
                    classifiermapoperation = (origStr == classifiermapoperation) ? extStr : classifiermapoperation;
                }
            }
            return classifiermapoperation;
        }
        catch(SDKException ex)
        {
            throw new CoreRuntimeException(ex);
        }
        catch(SQLException ex)
        {
            throw new CoreRuntimeException(ex);
        }
    }

    public void setExternalid(String aString)
    {
        externalid = Column.truncateValue(aString);
    }

    /**
     * Lazy extended-text getter for externalid, the last column that differ compares and the last
     * name that getValue recognises.
     */
    public String getExternalid()
    {
        try
        {
            String origStr = externalid;
            if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(externalid))
            {
                String extStr = ExtendedText.get(origStr);
                if(extStr != origStr)
                {
                    // Writes the resolved externalid back to its column.
                    getTable().setColumnData("externalid", extStr);
                    externalid = (origStr == externalid) ? extStr : externalid;
                }
            }
            return externalid;
        }
        catch(SDKException ex)
        {
            throw new CoreRuntimeException(ex);
        }
        catch(SQLException ex)
        {
            // SQLException from the lookup or the write-back is also wrapped, since this getter
            // declares no checked exceptions.
            throw new CoreRuntimeException(ex);
        }
    }
}
