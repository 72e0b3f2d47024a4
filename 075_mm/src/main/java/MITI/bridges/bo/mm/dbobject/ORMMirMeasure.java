/*
 * Maps one MirMeasure metadata object onto a table row, with one string field for each column and
 * the dictionary, audit and configuration values held by inherited accessors. Values move from the
 * fields into the current row through setColumns(mtd), from a SQL result row into the current row
 * through setColumns(mtd, sqlProcessor), and back into the fields through setProperties. found
 * matches a row on the three alternate-key columns, and differ reports whether any supplied
 * (non-null) field disagrees with the row. Every setter passes its value through
 * Column.truncateValue. Many getters, when has_extended_text is "Y", replace a flagged value with
 * text from ExtendedText and write that text into the table column. The key lists, getValue, and
 * the parent and child type lists let other code reach the same data by name or position.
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
 * Final, so none of these column mappings can be overridden. An instance holds one measure row's
 * values as strings. Business name, description, annotation, the configuration and audit ids,
 * checkpoint and technical name use setters and getters inherited from ConfigurationObject; the
 * rest are declared below.
 */
public final class ORMMirMeasure extends ConfigurationObject
{

    /**
     * The primary key has one column. The position of each name in this list matches the index
     * that getPKColValue answers, so index 0 is bomm_mir_object_id.
     */
    private static final List<String> PRIMARY_KEY_COLUMNS = new ArrayList<String>();

    static
    {
        PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");
    }

    /**
     * The alternate key that found uses to recognise an existing row. Its order is configuration,
     * parent, unique name. getAKColValue returns the same three values by index 0, 1 and 2, so
     * reordering this list without changing that switch would pair key names with the wrong
     * values.
     */
    private static final List<String> ALTERNATE_KEY_COLUMNS = new ArrayList<String>();

    static
    {
        ALTERNATE_KEY_COLUMNS.add("configuration_id");
        ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
        ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
    }

    /**
     * Child type names, built on the first getChildren call and reused for the life of the
     * instance.
     */
    private String[] children;

    /**
     * Parent type names, built on the first getParentTypes call and reused for the life of the
     * instance.
     */
    private String[] parents;

    /**
     * Passes the type name and both static key lists to the superclass. The lists are static and
     * shared by every instance, so any change to them would affect all measures at once.
     */
    public ORMMirMeasure() throws SDKException
    {
        super("MirMeasure", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);

    }

    /**
     * Takes key values in the order of PRIMARY_KEY_COLUMNS. Only the first element is read, so
     * extra elements are ignored and an empty array throws ArrayIndexOutOfBoundsException.
     */
    public void setPrimaryKey(String[] pks)
    {
        int index = 0;
        // The post-increment leaves index at 1. Nothing reads it afterwards, because the key has a
        // single column.
        setBommMirObjectId(pks[index++]);
    }

    /**
     * The identity is the bomm_mir_object_id value itself. setIdentity, setPrimaryKey and
     * setBommMirObjectId therefore all write the same field, and getIdentity reads it back after
     * truncation.
     */
    public final void setIdentity(String identity) throws SDKException
    {
        setBommMirObjectId(identity);
    }

    public final String getIdentity()
    {
        return getBommMirObjectId();
    }

    /**
     * Constant answer that does not look at the field. A measure whose id is still null also
     * reports that it has an identity.
     */
    public final boolean hasIdentity()
    {
        return true;
    }

    /**
     * Returns true even while technical_name is null, so callers must test the value itself before
     * relying on it.
     */
    public final boolean hasTechnicalName()
    {
        return true;
    }

    /**
     * Set the parent Id (bomm_parent_object_id).
     * 
     * @param parentId
     *            The parent Id to set.
     */
    public final void setParentId(String parentId)
    {
        setBommParentObjectId(parentId);
    }

    /**
     * Get the parent Id (bomm_parent_object_id).
     * 
     * @return String - The parent Id.
     */
    public final String getParentId()
    {
        return getBommParentObjectId();
    }

    /**
     * Constant true, like hasIdentity. The parent is held in bomm_parent_object_id, the same
     * column that getParentColumnName names.
     */
    public final boolean hasParentId()
    {
        return true;
    }

    /**
     * Resets every property to null, the inherited dictionary and audit fields included. After
     * this, differ skips every table column and returns false. Its only effect is to copy the
     * row's annotation into this object, because a null annotation is filled from the row instead
     * of being skipped.
     */
    protected void clearAllProperties()
    {
        // Goes through the setters rather than the fields, so each null travels the same path
        // (including Column.truncateValue for the fields declared here) as a real value.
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
        setDefaultaggregation(null);
        setSortuq(null);
        setHide(null);

    }

    /**
     * Copies the fields into the current row of the table for this thread data. The four columns
     * before the allColumns test are always written. Everything else, including checkpoint_id and
     * the three dictionary texts, is written only when the inherited allColumns flag is true. With
     * the flag false, only id, current-version flag, batch status and end date are sent.
     */
    protected void setColumns(MMThreadData mtd) throws SDKException
    {
        Table organizer = getTable();
        organizer.setColumnData(mtd, "bomm_mir_object_id", this.getBommMirObjectId());
        organizer.setColumnData(mtd, "is_current_version", this.getIsCurrentVersion());
        organizer.setColumnData(mtd, "batch_status", this.getBatchStatus());
        organizer.setColumnData(mtd, "end_dt", this.getEndDt());
        // allColumns is inherited state and is read once here. The four columns above are written
        // whatever its value.
        if (allColumns)
        {
            organizer.setColumnData(mtd, "has_extended_text", this.getHasExtendedText());
            organizer.setColumnData(mtd, "effective_dt", this.getEffectiveDt());
            organizer.setColumnData(mtd, "configuration_id", this.getConfigurationId());
            organizer.setColumnData(mtd, "create_actor_id", this.getCreateActorId());
            organizer.setColumnData(mtd, "update_actor_id", this.getUpdateActorId());
            organizer.setColumnData(mtd, "checkpoint_id", this.getCheckpointId());
            organizer.setColumnData(mtd, "audit_comment", this.getAuditComment());
            // getPropertyBag, like getMirObjectName, getName and the other expanding getters used
            // below, may first swap a flagged value for text from ExtendedText and write that text
            // into the same column. It is then written again here with the same value.
            organizer.setColumnData(mtd, "property_bag", this.getPropertyBag());
            organizer.setColumnData(mtd, "bomm_parent_object_id", this.getBommParentObjectId());
            organizer.setColumnData(mtd, "is_mir_parent", this.getIsMirParent());
            organizer.setColumnData(mtd, "dictionary_id", this.getDictionaryId());
            organizer.setColumnData(mtd, "technical_name", this.getTechnicalName());
            organizer.setColumnData(mtd, "mir_object_type_cd", this.getMirObjectTypeCd());
            organizer.setColumnData(mtd, "mir_object_type", this.getMirObjectType());
            organizer.setColumnData(mtd, "mir_object_name", this.getMirObjectName());
            organizer.setColumnData(mtd, "mir_object_unique_name", this.getMirObjectUniqueName());
            organizer.setColumnData(mtd, "physicalname", this.getPhysicalname());
            organizer.setColumnData(mtd, "descriptionuq", this.getDescriptionuq());
            organizer.setColumnData(mtd, "commentuq", this.getCommentuq());
            organizer.setColumnData(mtd, "nativetype", this.getNativetype());
            organizer.setColumnData(mtd, "name", this.getName());
            organizer.setColumnData(mtd, "nativeid", this.getNativeid());
            organizer.setColumnData(mtd, "designlevel", this.getDesignlevel());
            organizer.setColumnData(mtd, "stereotype", this.getStereotype());
            organizer.setColumnData(mtd, "positionuq", this.getPositionuq());
            organizer.setColumnData(mtd, "lineageoptions", this.getLineageoptions());
            organizer.setColumnData(mtd, "operation", this.getOperation());
            organizer.setColumnData(mtd, "operationdescription", this.getOperationdescription());
            organizer.setColumnData(mtd, "classifiermapoperation", this.getClassifiermapoperation());
            organizer.setColumnData(mtd, "initialvalue", this.getInitialvalue());
            organizer.setColumnData(mtd, "optional", this.getOptional());
            organizer.setColumnData(mtd, "defaultaggregation", this.getDefaultaggregation());
            organizer.setColumnData(mtd, "sortuq", this.getSortuq());
            organizer.setColumnData(mtd, "hide", this.getHide());
            // The dictionary texts are written through Table's own setters rather than
            // setColumnData, and they come after all the plain columns.
            organizer.setBusinessName(mtd, this.getBusinessName());
            organizer.setDescription(mtd, this.getDescription());
            organizer.setAnnotation(mtd, this.getAnnotation());
        }
    }

    /**
     * Uses the same column set and the same allColumns split as setColumns(mtd). Each value,
     * however, is read by column name from the current result row of sqlProcessor and written
     * straight to the table. It bypasses the fields, their truncation and any extended-text
     * handling, and leaves the fields unchanged.
     */
    protected void setColumns(MMThreadData mtd, MMSqlProcessor sqlProcessor) throws SDKException
    {
        Table organizer = getTable();
        try
        {
            organizer.setColumnData(mtd, "bomm_mir_object_id", sqlProcessor.getString("bomm_mir_object_id"));
            organizer.setColumnData(mtd, "is_current_version", sqlProcessor.getString("is_current_version"));
            organizer.setColumnData(mtd, "batch_status", sqlProcessor.getString("batch_status"));
            organizer.setColumnData(mtd, "end_dt", sqlProcessor.getString("end_dt"));
            if (allColumns)
            {
                organizer.setColumnData(mtd, "has_extended_text", sqlProcessor.getString("has_extended_text"));
                organizer.setColumnData(mtd, "effective_dt", sqlProcessor.getString("effective_dt"));
                organizer.setColumnData(mtd, "configuration_id", sqlProcessor.getString("configuration_id"));
                organizer.setColumnData(mtd, "create_actor_id", sqlProcessor.getString("create_actor_id"));
                organizer.setColumnData(mtd, "update_actor_id", sqlProcessor.getString("update_actor_id"));
                organizer.setColumnData(mtd, "checkpoint_id", sqlProcessor.getString("checkpoint_id"));
                organizer.setColumnData(mtd, "audit_comment", sqlProcessor.getString("audit_comment"));
                organizer.setColumnData(mtd, "property_bag", sqlProcessor.getString("property_bag"));
                organizer.setColumnData(mtd, "bomm_parent_object_id", sqlProcessor.getString("bomm_parent_object_id"));
                organizer.setColumnData(mtd, "is_mir_parent", sqlProcessor.getString("is_mir_parent"));
                organizer.setColumnData(mtd, "dictionary_id", sqlProcessor.getString("dictionary_id"));
                organizer.setColumnData(mtd, "technical_name", sqlProcessor.getString("technical_name"));
                organizer.setColumnData(mtd, "mir_object_type_cd", sqlProcessor.getString("mir_object_type_cd"));
                organizer.setColumnData(mtd, "mir_object_type", sqlProcessor.getString("mir_object_type"));
                organizer.setColumnData(mtd, "mir_object_name", sqlProcessor.getString("mir_object_name"));
                organizer.setColumnData(mtd, "mir_object_unique_name", sqlProcessor.getString("mir_object_unique_name"));
                organizer.setColumnData(mtd, "physicalname", sqlProcessor.getString("physicalname"));
                organizer.setColumnData(mtd, "descriptionuq", sqlProcessor.getString("descriptionuq"));
                organizer.setColumnData(mtd, "commentuq", sqlProcessor.getString("commentuq"));
                organizer.setColumnData(mtd, "nativetype", sqlProcessor.getString("nativetype"));
                organizer.setColumnData(mtd, "name", sqlProcessor.getString("name"));
                organizer.setColumnData(mtd, "nativeid", sqlProcessor.getString("nativeid"));
                organizer.setColumnData(mtd, "designlevel", sqlProcessor.getString("designlevel"));
                organizer.setColumnData(mtd, "stereotype", sqlProcessor.getString("stereotype"));
                organizer.setColumnData(mtd, "positionuq", sqlProcessor.getString("positionuq"));
                organizer.setColumnData(mtd, "lineageoptions", sqlProcessor.getString("lineageoptions"));
                organizer.setColumnData(mtd, "operation", sqlProcessor.getString("operation"));
                organizer.setColumnData(mtd, "operationdescription", sqlProcessor.getString("operationdescription"));
                organizer.setColumnData(mtd, "classifiermapoperation", sqlProcessor.getString("classifiermapoperation"));
                organizer.setColumnData(mtd, "initialvalue", sqlProcessor.getString("initialvalue"));
                organizer.setColumnData(mtd, "optional", sqlProcessor.getString("optional"));
                organizer.setColumnData(mtd, "defaultaggregation", sqlProcessor.getString("defaultaggregation"));
                organizer.setColumnData(mtd, "sortuq", sqlProcessor.getString("sortuq"));
                organizer.setColumnData(mtd, "hide", sqlProcessor.getString("hide"));
                // The dictionary texts are read from result columns named business_name,
                // description and annotation. These are the same names that getValue accepts for
                // them.
                organizer.setBusinessName(mtd, sqlProcessor.getString("business_name"));
                organizer.setDescription(mtd, sqlProcessor.getString("description"));
                organizer.setAnnotation(mtd, sqlProcessor.getString("annotation"));
            }
        }
        catch (SQLException e)
        {
            // A SQLException from any column read stops the copy at that column. Columns already
            // set stay set, and the exception is passed to the inherited handleSQLException
            // instead of being thrown from here.
            handleSQLException(e);
        }

    }

    /**
     * Matches this object against the current row using the alternate key only. configuration_id,
     * bomm_parent_object_id and mir_object_unique_name must all pass checkEqual, tested in that
     * order, and the first failure returns false. Example: with the same configuration and parent
     * but unique name "M1" against a stored "M2", the call returns false at the third test. The
     * primary key is never consulted.
     */
    protected boolean found(MMThreadData mtd)
    {
        Table organizer = getTable();
        if (!checkEqual(getConfigurationId(), organizer.getColumnData(mtd, "configuration_id")))
        {
            return false;
        }
        if (!checkEqual(getBommParentObjectId(), organizer.getColumnData(mtd, "bomm_parent_object_id")))
        {
            return false;
        }
        if (!checkEqual(getMirObjectUniqueName(), organizer.getColumnData(mtd, "mir_object_unique_name")))
        {
            return false;
        }

        return true;
    }

    /**
     * Reports whether this object would change the current row. The dictionary texts are compared
     * first and set only dictionaryDiffer. The table columns follow in a fixed order, and the
     * first mismatch sets tableDiffer and returns true at once. Example: name "Revenue" against a
     * stored "Sales" returns true at the name check, and nativeid through hide are never examined.
     */
    protected boolean differ(MMThreadData mtd)
    {
        // Sets ExtendedText's enable flag to false for the whole comparison, which includes calls
        // to expanding getters such as getPropertyBag and getName. The finally block runs on every
        // return, early or not.
        ExtendedText.setEnableExtendedText(false);
        try
        {
            // Both inherited flags are cleared on each call, so afterwards they describe only this
            // comparison. The dictionary checks run before any early return, so dictionaryDiffer
            // is already final when a table column ends the scan.
            tableDiffer = false;
            dictionaryDiffer = false;
            Table organizer = getTable();
            // A null dictionary value counts as "not supplied" and never marks a difference, so
            // clearing a business name can't be detected here.
            String value0 = getBusinessName();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getBusinessName(mtd)))
                {
                    dictionaryDiffer = true;
                }
            }
            value0 = getDescription();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getDescription(mtd)))
                {
                    dictionaryDiffer = true;
                }
            }
            // The annotation is handled differently from the other two texts. A null field is
            // filled from the row rather than skipped, so calling differ can change this object's
            // state.
            value0 = getAnnotation();
            if (value0 == null)
            {
                setAnnotation(organizer.getAnnotation(mtd));
            }
            else
            {
                if (!checkEqual(value0, organizer.getAnnotation(mtd)))
                {
                    dictionaryDiffer = true;
                }
            }
            // From here every column follows one rule: a null field is skipped, and otherwise the
            // field is compared with the stored value, returning true on the first mismatch. A
            // null field therefore means "leave as stored", not "set to null".
            value0 = getBommMirObjectId();
            if (value0 != null)
            {
                String value1 = organizer.getColumnData(mtd, "bomm_mir_object_id");
                if (!checkEqual(value0, value1))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getIsCurrentVersion();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "is_current_version")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getBatchStatus();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "batch_status")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getHasExtendedText();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "has_extended_text")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getEndDt();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "end_dt")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getEffectiveDt();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "effective_dt")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getConfigurationId();
            if (value0 != null)
            {
                String value1 = organizer.getColumnData(mtd, "configuration_id");
                if (!checkEqual(value0, value1))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getCreateActorId();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "create_actor_id")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getUpdateActorId();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "update_actor_id")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getAuditComment();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "audit_comment")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            // getPropertyBag runs its extended-text check here while ExtendedText is disabled. The
            // value compared is whatever that check yields in that state, and any write-back
            // reaches the column before it is read on the next line.
            value0 = getPropertyBag();
            if (value0 != null)
            {
                String value1 = organizer.getColumnData(mtd, "property_bag");
                if (!checkEqual(value0, value1))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getBommParentObjectId();
            if (value0 != null)
            {
                String value1 = organizer.getColumnData(mtd, "bomm_parent_object_id");
                if (!checkEqual(value0, value1))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getIsMirParent();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "is_mir_parent")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getDictionaryId();
            if (value0 != null)
            {
                String value1 = organizer.getColumnData(mtd, "dictionary_id");
                if (!checkEqual(value0, value1))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getTechnicalName();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "technical_name")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getMirObjectTypeCd();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "mir_object_type_cd")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getMirObjectType();
            if (value0 != null)
            {
                String value1 = organizer.getColumnData(mtd, "mir_object_type");
                if (!checkEqual(value0, value1))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getMirObjectName();
            if (value0 != null)
            {
                String value1 = organizer.getColumnData(mtd, "mir_object_name");
                if (!checkEqual(value0, value1))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            // For a row that found has just matched, this alternate-key part already passed the
            // same checkEqual test there.
            value0 = getMirObjectUniqueName();
            if (value0 != null)
            {
                String value1 = organizer.getColumnData(mtd, "mir_object_unique_name");
                if (!checkEqual(value0, value1))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getPhysicalname();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "physicalname")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getDescriptionuq();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "descriptionuq")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getCommentuq();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "commentuq")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getNativetype();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "nativetype")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            // getName, like the other expanding getters in this sequence, can write into its own
            // column just before that column is read for comparison.
            value0 = getName();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "name")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getNativeid();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "nativeid")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getDesignlevel();
            if (value0 != null)
            {
                String value1 = organizer.getColumnData(mtd, "designlevel");
                if (!checkEqual(value0, value1))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getStereotype();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "stereotype")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getPositionuq();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "positionuq")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getLineageoptions();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "lineageoptions")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getOperation();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "operation")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getOperationdescription();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "operationdescription")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getClassifiermapoperation();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "classifiermapoperation")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getInitialvalue();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "initialvalue")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getOptional();
            if (value0 != null)
            {
                String value1 = organizer.getColumnData(mtd, "optional");
                if (!checkEqual(value0, value1))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getDefaultaggregation();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "defaultaggregation")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getSortuq();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "sortuq")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            value0 = getHide();
            if (value0 != null)
            {
                if (!checkEqual(value0, organizer.getColumnData(mtd, "hide")))
                {
                    tableDiffer = true;
                    return true;
                }
            }
            // Reached only when no table column differed, so tableDiffer is false here and the
            // result is dictionaryDiffer alone.
            return tableDiffer || dictionaryDiffer;
        }
        finally
        {
            // Sets the flag to true, not to whatever it was before differ was called.
            ExtendedText.setEnableExtendedText(true);
        }
    }

    /**
     * The inverse of setColumns. It loads every column of the current row into the fields,
     * regardless of allColumns. Each value passes through its setter, so Column.truncateValue
     * applies to the fields declared here.
     */
    protected void setProperties(MMThreadData mtd)
    {
        Table organizer = getTable();
        // The dictionary texts come from Table's own getters, matching how setColumns writes them
        // with Table's own setters.
        setBusinessName(organizer.getBusinessName(mtd));
        setDescription(organizer.getDescription(mtd));
        setAnnotation(organizer.getAnnotation(mtd));
        setBommMirObjectId(organizer.getColumnData(mtd, "bomm_mir_object_id"));
        setIsCurrentVersion(organizer.getColumnData(mtd, "is_current_version"));
        setBatchStatus(organizer.getColumnData(mtd, "batch_status"));
        setHasExtendedText(organizer.getColumnData(mtd, "has_extended_text"));
        setEndDt(organizer.getColumnData(mtd, "end_dt"));
        setEffectiveDt(organizer.getColumnData(mtd, "effective_dt"));
        setConfigurationId(organizer.getColumnData(mtd, "configuration_id"));
        setCreateActorId(organizer.getColumnData(mtd, "create_actor_id"));
        setUpdateActorId(organizer.getColumnData(mtd, "update_actor_id"));
        setCheckpointId(organizer.getColumnData(mtd, "checkpoint_id"));
        setAuditComment(organizer.getColumnData(mtd, "audit_comment"));
        setPropertyBag(organizer.getColumnData(mtd, "property_bag"));
        setBommParentObjectId(organizer.getColumnData(mtd, "bomm_parent_object_id"));
        setIsMirParent(organizer.getColumnData(mtd, "is_mir_parent"));
        setDictionaryId(organizer.getColumnData(mtd, "dictionary_id"));
        setTechnicalName(organizer.getColumnData(mtd, "technical_name"));
        // The only setter call sites for the private setMirObjectTypeCd are here and in
        // clearAllProperties.
        setMirObjectTypeCd(organizer.getColumnData(mtd, "mir_object_type_cd"));
        setMirObjectType(organizer.getColumnData(mtd, "mir_object_type"));
        setMirObjectName(organizer.getColumnData(mtd, "mir_object_name"));
        setMirObjectUniqueName(organizer.getColumnData(mtd, "mir_object_unique_name"));
        setPhysicalname(organizer.getColumnData(mtd, "physicalname"));
        setDescriptionuq(organizer.getColumnData(mtd, "descriptionuq"));
        setCommentuq(organizer.getColumnData(mtd, "commentuq"));
        setNativetype(organizer.getColumnData(mtd, "nativetype"));
        setName(organizer.getColumnData(mtd, "name"));
        setNativeid(organizer.getColumnData(mtd, "nativeid"));
        setDesignlevel(organizer.getColumnData(mtd, "designlevel"));
        setStereotype(organizer.getColumnData(mtd, "stereotype"));
        setPositionuq(organizer.getColumnData(mtd, "positionuq"));
        setLineageoptions(organizer.getColumnData(mtd, "lineageoptions"));
        setOperation(organizer.getColumnData(mtd, "operation"));
        setOperationdescription(organizer.getColumnData(mtd, "operationdescription"));
        setClassifiermapoperation(organizer.getColumnData(mtd, "classifiermapoperation"));
        setInitialvalue(organizer.getColumnData(mtd, "initialvalue"));
        setOptional(organizer.getColumnData(mtd, "optional"));
        setDefaultaggregation(organizer.getColumnData(mtd, "defaultaggregation"));
        setSortuq(organizer.getColumnData(mtd, "sortuq"));
        setHide(organizer.getColumnData(mtd, "hide"));
    }

    /**
     * Reads a property by column name. The name is lower-cased first, so "MIR_OBJECT_NAME" and
     * "mir_object_name" give the same result. A name not listed returns null, the same as a listed
     * property whose value is null, and a null name throws NullPointerException at toLowerCase.
     */
    public final String getValue(String columnName)
    {
        String columnLC = columnName.toLowerCase();
        if (columnLC.equals("business_name"))
        {
            return getBusinessName();
        }
        if (columnLC.equals("description"))
        {
            return getDescription();
        }
        if (columnLC.equals("annotation"))
        {
            return getAnnotation();
        }
        if (columnLC.equals("bomm_mir_object_id"))
        {
            return getBommMirObjectId();
        }
        if (columnLC.equals("is_current_version"))
        {
            return getIsCurrentVersion();
        }
        if (columnLC.equals("batch_status"))
        {
            return getBatchStatus();
        }
        if (columnLC.equals("has_extended_text"))
        {
            return getHasExtendedText();
        }
        if (columnLC.equals("end_dt"))
        {
            return getEndDt();
        }
        if (columnLC.equals("effective_dt"))
        {
            return getEffectiveDt();
        }
        if (columnLC.equals("configuration_id"))
        {
            return getConfigurationId();
        }
        if (columnLC.equals("create_actor_id"))
        {
            return getCreateActorId();
        }
        if (columnLC.equals("update_actor_id"))
        {
            return getUpdateActorId();
        }
        if (columnLC.equals("checkpoint_id"))
        {
            return getCheckpointId();
        }
        if (columnLC.equals("audit_comment"))
        {
            return getAuditComment();
        }
        if (columnLC.equals("property_bag"))
        {
            return getPropertyBag();
        }
        if (columnLC.equals("bomm_parent_object_id"))
        {
            return getBommParentObjectId();
        }
        if (columnLC.equals("is_mir_parent"))
        {
            return getIsMirParent();
        }
        if (columnLC.equals("dictionary_id"))
        {
            return getDictionaryId();
        }
        if (columnLC.equals("technical_name"))
        {
            return getTechnicalName();
        }
        if (columnLC.equals("mir_object_type_cd"))
        {
            return getMirObjectTypeCd();
        }
        if (columnLC.equals("mir_object_type"))
        {
            return getMirObjectType();
        }
        if (columnLC.equals("mir_object_name"))
        {
            return getMirObjectName();
        }
        if (columnLC.equals("mir_object_unique_name"))
        {
            return getMirObjectUniqueName();
        }
        if (columnLC.equals("physicalname"))
        {
            return getPhysicalname();
        }
        if (columnLC.equals("descriptionuq"))
        {
            return getDescriptionuq();
        }
        if (columnLC.equals("commentuq"))
        {
            return getCommentuq();
        }
        if (columnLC.equals("nativetype"))
        {
            return getNativetype();
        }
        // "name" resolves to getName, which may fetch extended text and write it to the table.
        // Reading a value through getValue can therefore change the row.
        if (columnLC.equals("name"))
        {
            return getName();
        }
        if (columnLC.equals("nativeid"))
        {
            return getNativeid();
        }
        if (columnLC.equals("designlevel"))
        {
            return getDesignlevel();
        }
        if (columnLC.equals("stereotype"))
        {
            return getStereotype();
        }
        if (columnLC.equals("positionuq"))
        {
            return getPositionuq();
        }
        if (columnLC.equals("lineageoptions"))
        {
            return getLineageoptions();
        }
        if (columnLC.equals("operation"))
        {
            return getOperation();
        }
        if (columnLC.equals("operationdescription"))
        {
            return getOperationdescription();
        }
        if (columnLC.equals("classifiermapoperation"))
        {
            return getClassifiermapoperation();
        }
        if (columnLC.equals("initialvalue"))
        {
            return getInitialvalue();
        }
        if (columnLC.equals("optional"))
        {
            return getOptional();
        }
        if (columnLC.equals("defaultaggregation"))
        {
            return getDefaultaggregation();
        }
        if (columnLC.equals("sortuq"))
        {
            return getSortuq();
        }
        if (columnLC.equals("hide"))
        {
            return getHide();
        }
        // Reached when the name matches none of the columns above; checkpoint_id is the only
        // column setColumns writes that is not listed here.
        return null;
    }

    /**
     * Returns the primary key value at a position in PRIMARY_KEY_COLUMNS. Only index 0 is valid;
     * any other index gives null rather than an exception.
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
     * A positional view of ALTERNATE_KEY_COLUMNS: 0 gives the configuration id, 1 the parent
     * object id, 2 the unique name, and any other index null. Example: index 2 returns the same
     * value that found compares against mir_object_unique_name.
     */
    protected String getAKColValue(int index)
    {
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
     * Names the column that links a measure to its parent. It is also the second alternate-key
     * column and the one setParentId writes.
     */
    public String getParentColumnName()
    {
        return "bomm_parent_object_id";
    }

    /**
     * Returns the fourteen type names that may own a measure. The array is created once per
     * instance and the same array is returned on later calls, so a caller that writes into it
     * changes what every later call sees.
     */
    public String[] getParentTypes()
    {
        if (parents == null)
        {
            // Not synchronized, so two threads on one instance can each build an array. Both hold
            // the same names, so either result is equal.
            parents = new String[]
            { "MirLevel", "MirAliasClassifier", "MirFilter", "MirDimension", "MirDataSet", "MirFlatTextFile",
                    "MirPrompt", "MirConnectionClassifier", "MirClass", "MirSQLViewEntity", "MirJoin", "MirCube",
                    "MirReportDataSet", "MirQueryTable" };
        }
        return parents;
    }

    /**
     * Returns four child type names, cached and shared in the same way as getParentTypes.
     */
    public String[] getChildren()
    {
        if (children == null)
        {
            children = new String[]
            { "MirNote", "MirSynonym", "MirAggregationRule", "MirPropertyValue" };
        }
        return children;
    }

    /**
     * Every setter stores Column.truncateValue of its argument rather than the argument itself, so
     * a getter may return a different string from the one passed in.
     */
    public void setBommMirObjectId(String bommMirObjectId)
    {
        this.bommMirObjectId = Column.truncateValue(bommMirObjectId);
    }

    public String getBommMirObjectId()
    {
        return bommMirObjectId;
    }

    /**
     * has_extended_text gates every expanding getter. Only the exact string "Y" enables the
     * lookup, so "y" or null leaves flagged values as stored.
     */
    public void setHasExtendedText(String hasExtendedText)
    {
        this.hasExtendedText = Column.truncateValue(hasExtendedText);
    }

    public String getHasExtendedText()
    {
        return hasExtendedText;
    }

    public void setPropertyBag(String propertyBag)
    {
        this.propertyBag = Column.truncateValue(propertyBag);
    }

    /**
     * An expanding getter. When has_extended_text is "Y" and ExtendedText.containsFlag accepts the
     * stored value, the text from ExtendedText.get is written into the property_bag column of the
     * table and also stored in the field. Both then hold the fetched text.
     */
    public String getPropertyBag()
    {
        try
        {
            String et0 = propertyBag;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(et0))
            {
                String et1 = ExtendedText.get(et0);
                // A reference comparison: any string object other than the one passed in counts as
                // a change and triggers the write-back. Getting the same object back leaves the
                // table and the field untouched.
                if (et1 != et0)
                {
                    getTable().setColumnData("property_bag", et1);
                    // The field is replaced only if it still refers to the value read at the
                    // start. If it was reassigned in the meantime, that newer value is kept and
                    // returned.
                    this.propertyBag = (et0 == propertyBag ? et1 : propertyBag);
                }
            }
            return this.propertyBag;
        }
        catch (SDKException e)
        {
            // Checked SDK and SQL failures from the lookup or the write-back are rethrown as
            // CoreRuntimeException. The getter keeps a plain signature, and the failure surfaces
            // in any caller, including setColumns, differ and getValue.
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
        return bommParentObjectId;
    }

    public void setIsMirParent(String isMirParent)
    {
        this.isMirParent = Column.truncateValue(isMirParent);
    }

    public String getIsMirParent()
    {
        return isMirParent;
    }

    public void setDictionaryId(String dictionaryId)
    {
        this.dictionaryId = Column.truncateValue(dictionaryId);
    }

    public String getDictionaryId()
    {
        return dictionaryId;
    }

    /**
     * Private, unlike the other setters, so code outside this class cannot set the type code
     * directly.
     */
    private void setMirObjectTypeCd(String mirObjectTypeCd)
    {
        this.mirObjectTypeCd = Column.truncateValue(mirObjectTypeCd);
    }

    public String getMirObjectTypeCd()
    {
        return mirObjectTypeCd;
    }

    public void setMirObjectType(String mirObjectType)
    {
        this.mirObjectType = Column.truncateValue(mirObjectType);
    }

    public String getMirObjectType()
    {
        return mirObjectType;
    }

    public void setMirObjectName(String mirObjectName)
    {
        this.mirObjectName = Column.truncateValue(mirObjectName);
    }

    /**
     * Uses the same expansion and write-back as getPropertyBag, applied to mir_object_name.
     */
    public String getMirObjectName()
    {
        try
        {
            String et0 = mirObjectName;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(et0))
            {
                String et1 = ExtendedText.get(et0);
                if (et1 != et0)
                {
                    getTable().setColumnData("mir_object_name", et1);
                    this.mirObjectName = (et0 == mirObjectName ? et1 : mirObjectName);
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
     * Returned as stored with no expansion, so found and getAKColValue always see the raw
     * alternate-key value.
     */
    public String getMirObjectUniqueName()
    {
        return mirObjectUniqueName;
    }

    public void setPhysicalname(String physicalname)
    {
        this.physicalname = Column.truncateValue(physicalname);
    }

    /**
     * Expands and writes back to physicalname under the same "Y" flag and reference test as
     * getPropertyBag.
     */
    public String getPhysicalname()
    {
        try
        {
            String et0 = physicalname;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(et0))
            {
                String et1 = ExtendedText.get(et0);
                if (et1 != et0)
                {
                    getTable().setColumnData("physicalname", et1);
                    this.physicalname = (et0 == physicalname ? et1 : physicalname);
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
     * Expands descriptionuq in the same way. This column is separate from the inherited
     * description text that differ compares as dictionary data.
     */
    public String getDescriptionuq()
    {
        try
        {
            String et0 = descriptionuq;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(et0))
            {
                String et1 = ExtendedText.get(et0);
                if (et1 != et0)
                {
                    getTable().setColumnData("descriptionuq", et1);
                    this.descriptionuq = (et0 == descriptionuq ? et1 : descriptionuq);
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
     * Expands commentuq in the same way, writing the fetched text into the commentuq column.
     */
    public String getCommentuq()
    {
        try
        {
            String et0 = commentuq;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(et0))
            {
                String et1 = ExtendedText.get(et0);
                if (et1 != et0)
                {
                    getTable().setColumnData("commentuq", et1);
                    this.commentuq = (et0 == commentuq ? et1 : commentuq);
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
     * Expands nativetype in the same way. setColumns, differ and getValue all reach it.
     */
    public String getNativetype()
    {
        try
        {
            String et0 = nativetype;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(et0))
            {
                String et1 = ExtendedText.get(et0);
                if (et1 != et0)
                {
                    getTable().setColumnData("nativetype", et1);
                    this.nativetype = (et0 == nativetype ? et1 : nativetype);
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
     * Expands name. setColumns, setColumns' callers through differ, and getValue("name") all go
     * through here, so each can trigger the write-back.
     */
    public String getName()
    {
        try
        {
            String et0 = name;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(et0))
            {
                String et1 = ExtendedText.get(et0);
                if (et1 != et0)
                {
                    getTable().setColumnData("name", et1);
                    this.name = (et0 == name ? et1 : name);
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
     * Expands nativeid with the same rules: "Y" flag, containsFlag, a reference test, then a write
     * to the column and the field.
     */
    public String getNativeid()
    {
        try
        {
            String et0 = nativeid;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(et0))
            {
                String et1 = ExtendedText.get(et0);
                if (et1 != et0)
                {
                    getTable().setColumnData("nativeid", et1);
                    this.nativeid = (et0 == nativeid ? et1 : nativeid);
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
     * Unlike the expanding text columns, designlevel, positionuq, lineageoptions, optional,
     * defaultaggregation, sortuq and hide are returned as stored, with no extended-text check.
     */
    public String getDesignlevel()
    {
        return designlevel;
    }

    public void setStereotype(String stereotype)
    {
        this.stereotype = Column.truncateValue(stereotype);
    }

    /**
     * Expands stereotype under the same rules. Failures become CoreRuntimeException.
     */
    public String getStereotype()
    {
        try
        {
            String et0 = stereotype;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(et0))
            {
                String et1 = ExtendedText.get(et0);
                if (et1 != et0)
                {
                    getTable().setColumnData("stereotype", et1);
                    this.stereotype = (et0 == stereotype ? et1 : stereotype);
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

    public String getPositionuq()
    {
        return positionuq;
    }

    public void setLineageoptions(String lineageoptions)
    {
        this.lineageoptions = Column.truncateValue(lineageoptions);
    }

    public String getLineageoptions()
    {
        return lineageoptions;
    }

    public void setOperation(String operation)
    {
        this.operation = Column.truncateValue(operation);
    }

    /**
     * Expands operation under the same rules as the other text columns.
     */
    public String getOperation()
    {
        try
        {
            String et0 = operation;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(et0))
            {
                String et1 = ExtendedText.get(et0);
                if (et1 != et0)
                {
                    getTable().setColumnData("operation", et1);
                    this.operation = (et0 == operation ? et1 : operation);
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
     * Expands operationdescription, writing fetched text to the column of the same name.
     */
    public String getOperationdescription()
    {
        try
        {
            String et0 = operationdescription;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(et0))
            {
                String et1 = ExtendedText.get(et0);
                if (et1 != et0)
                {
                    getTable().setColumnData("operationdescription", et1);
                    this.operationdescription = (et0 == operationdescription ? et1 : operationdescription);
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
     * Expands classifiermapoperation under the same rules.
     */
    public String getClassifiermapoperation()
    {
        try
        {
            String et0 = classifiermapoperation;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(et0))
            {
                String et1 = ExtendedText.get(et0);
                if (et1 != et0)
                {
                    getTable().setColumnData("classifiermapoperation", et1);
                    this.classifiermapoperation = (et0 == classifiermapoperation ? et1 : classifiermapoperation);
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

    public void setInitialvalue(String initialvalue)
    {
        this.initialvalue = Column.truncateValue(initialvalue);
    }

    /**
     * Expands initialvalue. It is the last expanding getter in the class.
     */
    public String getInitialvalue()
    {
        try
        {
            String et0 = initialvalue;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(et0))
            {
                String et1 = ExtendedText.get(et0);
                if (et1 != et0)
                {
                    getTable().setColumnData("initialvalue", et1);
                    this.initialvalue = (et0 == initialvalue ? et1 : initialvalue);
                }
            }
            return this.initialvalue;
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

    public void setOptional(String optional)
    {
        this.optional = Column.truncateValue(optional);
    }

    public String getOptional()
    {
        return optional;
    }

    public void setDefaultaggregation(String defaultaggregation)
    {
        this.defaultaggregation = Column.truncateValue(defaultaggregation);
    }

    public String getDefaultaggregation()
    {
        return defaultaggregation;
    }

    public void setSortuq(String sortuq)
    {
        this.sortuq = Column.truncateValue(sortuq);
    }

    public String getSortuq()
    {
        return sortuq;
    }

    public void setHide(String hide)
    {
        this.hide = Column.truncateValue(hide);
    }

    public String getHide()
    {
        return hide;
    }

    /**
     * Backing fields for the columns declared in this class. Setters store only
     * Column.truncateValue results, but an expanding getter stores fetched text directly, without
     * truncation.
     */
    private String bommMirObjectId;

    /**
     * A plain string flag. "Y" is the only value that the expanding getters treat as switching
     * expansion on.
     */
    private String hasExtendedText;

    /**
     * May be replaced by getPropertyBag with the fetched text.
     */
    private String propertyBag;

    private String bommParentObjectId;

    private String isMirParent;

    /**
     * Written only by the private setter, via setProperties or clearAllProperties.
     */
    private String mirObjectTypeCd;

    private String mirObjectType;

    /**
     * mirObjectName and the following fields up to initialvalue can be overwritten by their
     * getters with fetched text. The exceptions are mirObjectUniqueName, designlevel, positionuq
     * and lineageoptions.
     */
    private String mirObjectName;

    /**
     * The third alternate-key part. It is never expanded, so key matching uses the raw value.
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

    private String defaultaggregation;

    private String sortuq;

    private String hide;

}
