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
* This class corresponds to the custom type MirDataSet.
* Each of the columns of the table "MirDataSet" are represented by Java objects belonging to this class.
*/
public final class ORMMirDataSet extends ConfigurationObject
{
    /**
     * The order of this list is the index order used by getPKColValue. The two must change
     * together.
     */
    private static final List<String> PRIMARY_KEY_COLUMNS = new ArrayList<>();
    static {
        
        PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");
    }

    /**
     * The order of this list is the index order used by getAKColValue, and the same three columns
     * are compared in found(). All three must change together.
     */
    private static final List<String> ALTERNATE_KEY_COLUMNS = new ArrayList<>();
    static {
        
        ALTERNATE_KEY_COLUMNS.add("configuration_id");
        
        ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
        
        ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
    }

    private String[] children;
    private String[] parents;
    
    /**
     * Constructor for the MirDataSet class.
     * This creates a new version of the class, and sets up the identity keys
     * that are used to distinguish the class from other classes.
     */
    public ORMMirDataSet() throws SDKException {
        // The type name and both key lists go to the superclass. The lists are shared by all
        // instances.
        super("MirDataSet", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
    }

    /**
     * Set the primary key (an array of values) for this object.
     */
    public void setPrimaryKey(final String[] key) {
        // The key must hold at least one element; a null or empty array throws. Only key[0] is
        // used and extra elements are ignored. Example: {"42", "x"} sets BOMM_MIR_OBJECT_ID to
        // "42".
        int i = 0;
        
        setBommMirObjectId(key[i++]);
    }

    /**
     * Set the identity value for this object.
     */
    public final void setIdentity(final String identity) throws SDKException {
        
        // The identity and the single primary key column are the same field, so this method and
        // setPrimaryKey write the same value.
        setBommMirObjectId(identity);
    }

    /**
     * Get the identity value for this object.
     */
    @Override
    public final String getIdentity() {
        
        return getBommMirObjectId();
    }

    /**
     * Test to see if this object has a single value used
     * for identification (as opposed to primary and alternate keys).
     */
    public final boolean hasIdentity() {
        // This is constant for this type. The identity is BOMM_MIR_OBJECT_ID, the single primary
        // key column.
        return true;
    }

    /**
     * Test to see if this object has a Technical Name value.
     */
    public final boolean hasTechnicalName() {
        // This is constant for this type. The value is held in the TECHNICAL_NAME column.
        return true;
    }

    /**
     * Set the parent reference.  In some contexts, the parent reference
     * is known (abstract type, not concrete type).
     * 
     */
    @Override
    public final void setParentId(final String parentId) {
        
        // The parent id is also an alternate key column. Changing it changes how found() matches
        // this object against a row.
        setBommParentObjectId(parentId);
    }

    /**
     * Get the parent reference.  In some contexts, the parent reference
     * is known (abstract type, not concrete type).
     * 
     */
    public final String getParentId() {
        
        return getBommParentObjectId();
    }

    /**
     * Test to see this object has a parent identity.
     */
    public final boolean hasParentId() {
        
        // This is constant for this type. The parent is held in BOMM_PARENT_OBJECT_ID, which may
        // still be null on a given instance.
        return true;
    }

    /**
     * Clear all properties for this object.
     */
    protected void clearAllProperties() {
        
        // Every property is reset, the dictionary ones included. MIR_OBJECT_TYPE_CD can only be
        // cleared from inside this class because its setter is private.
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
        setDesignpackage(null);
        setTransformtaskname(null);
        setPhysicalname(null);
        setDescriptionuq(null);
        setCommentuq(null);
        setNativetype(null);
        setName(null);
        setNativeid(null);
        setDesignlevel(null);
        setStereotype(null);
        setLineageoptions(null);
        setOperation(null);
        setOperationdescription(null);
    }

    /**
     * Write the current properties to the provided table and thread data.
     * The provided columns must match these attributes.  The remaining
     * columns are only written when allColumns is set.
     */
    protected void setColumns(final MMThreadData thrdDat) throws SDKException {
        
        final Table table = getTable();
        
        // BOMM_MIR_OBJECT_ID and the three columns below are written on every call. allColumns is
        // not declared in this class.
        table.setColumnData(thrdDat, "bomm_mir_object_id", getBommMirObjectId());
        
        table.setColumnData(thrdDat, "is_current_version", getIsCurrentVersion());
        
        table.setColumnData(thrdDat, "batch_status", getBatchStatus());
        
        table.setColumnData(thrdDat, "end_dt", getEndDt());
        
        
        // When allColumns is false, nothing else is written, including business name, description
        // and annotation.
        if (allColumns) {
        
            table.setColumnData(thrdDat, "has_extended_text", getHasExtendedText());
        
            table.setColumnData(thrdDat, "effective_dt", getEffectiveDt());
        
            table.setColumnData(thrdDat, "configuration_id", getConfigurationId());
        
            table.setColumnData(thrdDat, "create_actor_id", getCreateActorId());
        
            table.setColumnData(thrdDat, "update_actor_id", getUpdateActorId());
        
            table.setColumnData(thrdDat, "checkpoint_id", getCheckpointId());
        
            table.setColumnData(thrdDat, "audit_comment", getAuditComment());
        
            // This and the other lazily loaded getters in this block can fetch extended text as a
            // side effect. The fetched text is written into the table before its own column is set
            // here.
            table.setColumnData(thrdDat, "property_bag", getPropertyBag());
        
            table.setColumnData(thrdDat, "bomm_parent_object_id", getBommParentObjectId());
        
            table.setColumnData(thrdDat, "is_mir_parent", getIsMirParent());
        
            table.setColumnData(thrdDat, "dictionary_id", getDictionaryId());
        
            table.setColumnData(thrdDat, "technical_name", getTechnicalName());
        
            table.setColumnData(thrdDat, "mir_object_type_cd", getMirObjectTypeCd());
        
            table.setColumnData(thrdDat, "mir_object_type", getMirObjectType());
        
            table.setColumnData(thrdDat, "mir_object_name", getMirObjectName());
        
            table.setColumnData(thrdDat, "mir_object_unique_name", getMirObjectUniqueName());
        
            table.setColumnData(thrdDat, "designpackage", getDesignpackage());
        
            table.setColumnData(thrdDat, "transformtaskname", getTransformtaskname());
        
            table.setColumnData(thrdDat, "physicalname", getPhysicalname());
        
            table.setColumnData(thrdDat, "descriptionuq", getDescriptionuq());
        
            table.setColumnData(thrdDat, "commentuq", getCommentuq());
        
            table.setColumnData(thrdDat, "nativetype", getNativetype());
        
            table.setColumnData(thrdDat, "name", getName());
        
            table.setColumnData(thrdDat, "nativeid", getNativeid());
        
            table.setColumnData(thrdDat, "designlevel", getDesignlevel());
        
            table.setColumnData(thrdDat, "stereotype", getStereotype());
        
            table.setColumnData(thrdDat, "lineageoptions", getLineageoptions());
        
            table.setColumnData(thrdDat, "operation", getOperation());
        
            table.setColumnData(thrdDat, "operationdescription", getOperationdescription());
        
            table.setBusinessName(thrdDat, getBusinessName());
        
            table.setDescription(thrdDat, getDescription());
        
            table.setAnnotation(thrdDat, getAnnotation());
        }
    }

    /**
     * Write the current properties to the provided table, sql processor, and thread data.
     * The provided columns must match these attributes, by name.
     */
    protected void setColumns(final MMThreadData thrdDat, final MMSqlProcessor sqlProc) throws SDKException {
        
        final Table table = getTable();
        
        try {
            
            // Values are read from the current row of sqlProc by column label. They are taken as
            // raw strings, with no truncation and no extended text lookup. The dictionary
            // properties use the labels business_name, description and annotation.
            table.setColumnData(thrdDat, "bomm_mir_object_id", sqlProc.getString("bomm_mir_object_id"));
            
            table.setColumnData(thrdDat, "is_current_version", sqlProc.getString("is_current_version"));
            
            table.setColumnData(thrdDat, "batch_status", sqlProc.getString("batch_status"));
            
            table.setColumnData(thrdDat, "end_dt", sqlProc.getString("end_dt"));
            
            
            // This applies the same split as the other setColumns: four columns always, the rest
            // only when allColumns is set.
            if (allColumns) {
                
                table.setColumnData(thrdDat, "has_extended_text", sqlProc.getString("has_extended_text"));
                
                table.setColumnData(thrdDat, "effective_dt", sqlProc.getString("effective_dt"));
                
                table.setColumnData(thrdDat, "configuration_id", sqlProc.getString("configuration_id"));
                
                table.setColumnData(thrdDat, "create_actor_id", sqlProc.getString("create_actor_id"));
                
                table.setColumnData(thrdDat, "update_actor_id", sqlProc.getString("update_actor_id"));
                
                table.setColumnData(thrdDat, "checkpoint_id", sqlProc.getString("checkpoint_id"));
                
                table.setColumnData(thrdDat, "audit_comment", sqlProc.getString("audit_comment"));
                
                table.setColumnData(thrdDat, "property_bag", sqlProc.getString("property_bag"));
                
                table.setColumnData(thrdDat, "bomm_parent_object_id", sqlProc.getString("bomm_parent_object_id"));
                
                table.setColumnData(thrdDat, "is_mir_parent", sqlProc.getString("is_mir_parent"));
                
                table.setColumnData(thrdDat, "dictionary_id", sqlProc.getString("dictionary_id"));
                
                table.setColumnData(thrdDat, "technical_name", sqlProc.getString("technical_name"));
                
                table.setColumnData(thrdDat, "mir_object_type_cd", sqlProc.getString("mir_object_type_cd"));
                
                table.setColumnData(thrdDat, "mir_object_type", sqlProc.getString("mir_object_type"));
                
                table.setColumnData(thrdDat, "mir_object_name", sqlProc.getString("mir_object_name"));
                
                table.setColumnData(thrdDat, "mir_object_unique_name", sqlProc.getString("mir_object_unique_name"));
                
                table.setColumnData(thrdDat, "designpackage", sqlProc.getString("designpackage"));
                
                table.setColumnData(thrdDat, "transformtaskname", sqlProc.getString("transformtaskname"));
                
                table.setColumnData(thrdDat, "physicalname", sqlProc.getString("physicalname"));
                
                table.setColumnData(thrdDat, "descriptionuq", sqlProc.getString("descriptionuq"));
                
                table.setColumnData(thrdDat, "commentuq", sqlProc.getString("commentuq"));
                
                table.setColumnData(thrdDat, "nativetype", sqlProc.getString("nativetype"));
                
                table.setColumnData(thrdDat, "name", sqlProc.getString("name"));
                
                table.setColumnData(thrdDat, "nativeid", sqlProc.getString("nativeid"));
                
                table.setColumnData(thrdDat, "designlevel", sqlProc.getString("designlevel"));
                
                table.setColumnData(thrdDat, "stereotype", sqlProc.getString("stereotype"));
                
                table.setColumnData(thrdDat, "lineageoptions", sqlProc.getString("lineageoptions"));
                
                table.setColumnData(thrdDat, "operation", sqlProc.getString("operation"));
                
                table.setColumnData(thrdDat, "operationdescription", sqlProc.getString("operationdescription"));
                
                table.setBusinessName(thrdDat, sqlProc.getString("business_name"));
                
                table.setDescription(thrdDat, sqlProc.getString("description"));
                
                table.setAnnotation(thrdDat, sqlProc.getString("annotation"));
            }
        } catch (final SQLException sqle) {
            // An SQLException from any read goes to handleSQLException. Columns written before the
            // failure stay in thrdDat.
            handleSQLException(sqle);
        }
    }

    /**
     * Compare the alternate key of this object with the row in the thread data.
     * @return true, if the configuration id, parent id and unique name all match.
     */
    protected boolean found(final MMThreadData thrdDat) {
        
        // The alternate key is compared in list order, and the first mismatch returns false. Null
        // handling is left to checkEqual.
        final Table table = getTable();
        
        if (!checkEqual(getConfigurationId(), table.getColumnData(thrdDat, "configuration_id"))) {
            return false;
        }
        
        if (!checkEqual(getBommParentObjectId(), table.getColumnData(thrdDat, "bomm_parent_object_id"))) {
            return false;
        }
        
        if (!checkEqual(getMirObjectUniqueName(), table.getColumnData(thrdDat, "mir_object_unique_name"))) {
            return false;
        }
        return true;
    }

    /**
     * Compare the current instance of the object with what exists in the database.
     * The object's column and dictionary properties are compared to the database
     * representation.  Any difference means that the Runtime object and its
     * database representation are different.
     * <br> If there is a difference, tableDiffer or dictionaryDiffer tells
     * the origin of the difference.
     * <br> Extended text loading is disabled while comparing.
     * @return true, if a difference exists between the object's column or dictionary
     *         properties and the database representation.
     */
    @SuppressWarnings("PMD.AssignmentInOperand")
    protected boolean differ(final MMThreadData thrdDat) {
        
        // This must stay paired with the finally block below. Every exit path, including the early
        // returns, has to pass through it.
        ExtendedText.setEnableExtendedText(false);
        try {

            // Both flags are reset on each call, so after the call they describe only this
            // comparison.
            tableDiffer = false;
            dictionaryDiffer = false;
            
            final Table table = getTable();
            String prop;
            
            // A null property means there is no value to compare, and it never counts as a
            // difference. The dictionary checks do not return early. They run before the column
            // checks, so dictionaryDiffer is set even when a column check below returns at once.
            if ((prop = getBusinessName()) != null && !checkEqual(prop, table.getBusinessName(thrdDat))) {
                dictionaryDiffer = true;
            }
            
            if ((prop = getDescription()) != null && !checkEqual(prop, table.getDescription(thrdDat))) {
                dictionaryDiffer = true;
            }
            
            // A null annotation takes the database value instead of counting as a difference.
            // Later writes then carry the stored annotation forward.
            if ((prop = getAnnotation()) == null) {
                // If a string intends to be empty,
                // it needs to be set to an empty string
                setAnnotation(table.getAnnotation(thrdDat));
            } else if (!checkEqual(prop, table.getAnnotation(thrdDat))) {
                dictionaryDiffer = true;
            }
            // Column checks stop at the first mismatch and later columns are not examined.
            // tableDiffer therefore says only that some column differs, not which one or how many.
            if ((prop = getBommMirObjectId()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "bomm_mir_object_id"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getIsCurrentVersion()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "is_current_version"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getBatchStatus()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "batch_status"))) {
                tableDiffer = true;
                return true;
            }
            // getHasExtendedText is compared before the lazily loaded columns below. Their getters
            // read the same field to decide whether to fetch.
            if ((prop = getHasExtendedText()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "has_extended_text"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getEndDt()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "end_dt"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getEffectiveDt()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "effective_dt"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getConfigurationId()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "configuration_id"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getCreateActorId()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "create_actor_id"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getUpdateActorId()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "update_actor_id"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getAuditComment()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "audit_comment"))) {
                tableDiffer = true;
                return true;
            }
            // getPropertyBag and the other lazily loaded getters below are called in the middle of
            // the comparison. Their flag check and write-back run with extended text loading
            // switched off above.
            if ((prop = getPropertyBag()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "property_bag"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getBommParentObjectId()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "bomm_parent_object_id"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getIsMirParent()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "is_mir_parent"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getDictionaryId()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "dictionary_id"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getTechnicalName()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "technical_name"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getMirObjectTypeCd()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "mir_object_type_cd"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getMirObjectType()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "mir_object_type"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getMirObjectName()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "mir_object_name"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getMirObjectUniqueName()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "mir_object_unique_name"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getDesignpackage()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "designpackage"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getTransformtaskname()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "transformtaskname"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getPhysicalname()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "physicalname"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getDescriptionuq()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "descriptionuq"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getCommentuq()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "commentuq"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getNativetype()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "nativetype"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getName()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "name"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getNativeid()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "nativeid"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getDesignlevel()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "designlevel"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getStereotype()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "stereotype"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getLineageoptions()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "lineageoptions"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getOperation()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "operation"))) {
                tableDiffer = true;
                return true;
            }
            if ((prop = getOperationdescription()) != null && !checkEqual(prop, table.getColumnData(thrdDat, "operationdescription"))) {
                tableDiffer = true;
                return true;
            }
            // Any column mismatch has already returned true. tableDiffer is always false here, so
            // the result equals dictionaryDiffer.
            return tableDiffer || dictionaryDiffer;

        } finally {
            // This runs on every exit, including the early returns and any exception. It always
            // sets loading to enabled, whatever the state was before the call.
            ExtendedText.setEnableExtendedText(true);
        }
    }

    /**
     * Set the column and dictionary properties for this object.
     */
    protected void setProperties(final MMThreadData thrdDat) {
        
        // Dictionary properties are read first, then every column. Values go through the setters
        // and are not loaded here. Flagged extended text is fetched later, on first access through
        // a lazy getter.
        final Table table = getTable();
        setBusinessName(table.getBusinessName(thrdDat));
        setDescription(table.getDescription(thrdDat));
        setAnnotation(table.getAnnotation(thrdDat));
        
        setBommMirObjectId(table.getColumnData(thrdDat, "bomm_mir_object_id"));
        
        setIsCurrentVersion(table.getColumnData(thrdDat, "is_current_version"));
        
        setBatchStatus(table.getColumnData(thrdDat, "batch_status"));
        
        setHasExtendedText(table.getColumnData(thrdDat, "has_extended_text"));
        
        setEndDt(table.getColumnData(thrdDat, "end_dt"));
        
        setEffectiveDt(table.getColumnData(thrdDat, "effective_dt"));
        
        setConfigurationId(table.getColumnData(thrdDat, "configuration_id"));
        
        setCreateActorId(table.getColumnData(thrdDat, "create_actor_id"));
        
        setUpdateActorId(table.getColumnData(thrdDat, "update_actor_id"));
        
        setCheckpointId(table.getColumnData(thrdDat, "checkpoint_id"));
        
        setAuditComment(table.getColumnData(thrdDat, "audit_comment"));
        
        setPropertyBag(table.getColumnData(thrdDat, "property_bag"));
        
        setBommParentObjectId(table.getColumnData(thrdDat, "bomm_parent_object_id"));
        
        setIsMirParent(table.getColumnData(thrdDat, "is_mir_parent"));
        
        setDictionaryId(table.getColumnData(thrdDat, "dictionary_id"));
        
        setTechnicalName(table.getColumnData(thrdDat, "technical_name"));
        
        setMirObjectTypeCd(table.getColumnData(thrdDat, "mir_object_type_cd"));
        
        setMirObjectType(table.getColumnData(thrdDat, "mir_object_type"));
        
        setMirObjectName(table.getColumnData(thrdDat, "mir_object_name"));
        
        setMirObjectUniqueName(table.getColumnData(thrdDat, "mir_object_unique_name"));
        
        setDesignpackage(table.getColumnData(thrdDat, "designpackage"));
        
        setTransformtaskname(table.getColumnData(thrdDat, "transformtaskname"));
        
        setPhysicalname(table.getColumnData(thrdDat, "physicalname"));
        
        setDescriptionuq(table.getColumnData(thrdDat, "descriptionuq"));
        
        setCommentuq(table.getColumnData(thrdDat, "commentuq"));
        
        setNativetype(table.getColumnData(thrdDat, "nativetype"));
        
        setName(table.getColumnData(thrdDat, "name"));
        
        setNativeid(table.getColumnData(thrdDat, "nativeid"));
        
        setDesignlevel(table.getColumnData(thrdDat, "designlevel"));
        
        setStereotype(table.getColumnData(thrdDat, "stereotype"));
        
        setLineageoptions(table.getColumnData(thrdDat, "lineageoptions"));
        
        setOperation(table.getColumnData(thrdDat, "operation"));
        
        setOperationdescription(table.getColumnData(thrdDat, "operationdescription"));
    }

    /**
     * Return a value for the given column name, by searching the column names for the object.
     * This method is used to perform metamodel-independent access operations, so normal java
     * methods are not used directly.
     */
    @SuppressWarnings("PMD.CyclomaticComplexity")
    public final String getValue(final String name) {

        // name must not be null. Matching ignores the caller's case because every name below is
        // lower case. Example: "BOMM_MIR_OBJECT_ID" matches.
        final String colName = name.toLowerCase();

        if (colName.equals("business_name"))
            return getBusinessName();
        if (colName.equals("description"))
            return getDescription();
        if (colName.equals("annotation"))
            return getAnnotation();
        // getValue goes through the public getters, so asking for a lazily loaded column can
        // trigger an extended text fetch.
        if (colName.equals("bomm_mir_object_id"))
            return getBommMirObjectId();
        if (colName.equals("is_current_version"))
            return getIsCurrentVersion();
        if (colName.equals("batch_status"))
            return getBatchStatus();
        if (colName.equals("has_extended_text"))
            return getHasExtendedText();
        if (colName.equals("end_dt"))
            return getEndDt();
        if (colName.equals("effective_dt"))
            return getEffectiveDt();
        if (colName.equals("configuration_id"))
            return getConfigurationId();
        if (colName.equals("create_actor_id"))
            return getCreateActorId();
        if (colName.equals("update_actor_id"))
            return getUpdateActorId();
        if (colName.equals("checkpoint_id"))
            return getCheckpointId();
        if (colName.equals("audit_comment"))
            return getAuditComment();
        if (colName.equals("property_bag"))
            return getPropertyBag();
        if (colName.equals("bomm_parent_object_id"))
            return getBommParentObjectId();
        if (colName.equals("is_mir_parent"))
            return getIsMirParent();
        if (colName.equals("dictionary_id"))
            return getDictionaryId();
        if (colName.equals("technical_name"))
            return getTechnicalName();
        if (colName.equals("mir_object_type_cd"))
            return getMirObjectTypeCd();
        if (colName.equals("mir_object_type"))
            return getMirObjectType();
        if (colName.equals("mir_object_name"))
            return getMirObjectName();
        if (colName.equals("mir_object_unique_name"))
            return getMirObjectUniqueName();
        if (colName.equals("designpackage"))
            return getDesignpackage();
        if (colName.equals("transformtaskname"))
            return getTransformtaskname();
        if (colName.equals("physicalname"))
            return getPhysicalname();
        if (colName.equals("descriptionuq"))
            return getDescriptionuq();
        if (colName.equals("commentuq"))
            return getCommentuq();
        if (colName.equals("nativetype"))
            return getNativetype();
        if (colName.equals("name"))
            return getName();
        if (colName.equals("nativeid"))
            return getNativeid();
        if (colName.equals("designlevel"))
            return getDesignlevel();
        if (colName.equals("stereotype"))
            return getStereotype();
        if (colName.equals("lineageoptions"))
            return getLineageoptions();
        if (colName.equals("operation"))
            return getOperation();
        if (colName.equals("operationdescription"))
            return getOperationdescription();
        // An unknown name returns null, the same as a known column that holds null.
        return null;
    }

    /**
     * Retrieve a PK column value from a given index.
     */
    @SuppressWarnings("PMD.CyclomaticComplexity")
    protected String getPKColValue(final int colIndex) {
        // The index follows the order of PRIMARY_KEY_COLUMNS. Only index 0 exists, and any other
        // index yields null.
        switch (colIndex) {
            case 0 :
                return getBommMirObjectId();
        }
        return null;
    }

    /**
     * Retrieve an AK column value from a given index.
     */
    @SuppressWarnings("PMD.CyclomaticComplexity")
    protected String getAKColValue(final int colIndex) {
        // Indexes follow the order of ALTERNATE_KEY_COLUMNS: 0 is configuration_id, 1 is
        // bomm_parent_object_id, 2 is mir_object_unique_name. Reordering the list without this
        // switch returns values for the wrong column. Any other index yields null.
        switch (colIndex) {
            case 0 :
                return getConfigurationId();
            case 1 :
                return getBommParentObjectId();
            case 2 :
                return getMirObjectUniqueName();
        }
        return null;
    }

    /**
     * Return the name of the column that designates the parent.
     */
    public String getParentColumnName() {
        // This must name the same column that setParentId and getParentId read and write, and the
        // second entry of ALTERNATE_KEY_COLUMNS.
        return "bomm_parent_object_id";
    }

    /**
     * Return the list of parent types.
     */
    public String[] getParentTypes() {
        
        // The array is built once per instance and returned as the same array on every call. A
        // caller that modifies it changes what later callers see.
        if (parents == null) {
            parents = new String[] { 
                "MirReport",
                "MirFileDirectory",
                "MirDatabaseSchema",
                "MirDesignPackage",
                "MirOlapSchema",
                "MirConnectionPackage",
                "MirStoredProcedure",
                "MirXmlSchema"
            };
        }
        return parents;
    }

    /**
     * Return the list of children.
     */
    public String[] getChildren() {
        
        // This follows the same rule as getParentTypes: the array is built once and shared, so it
        // must not be modified by callers.
        if (children == null) {
            children = new String[] { 
                "MirNote",
                "MirMeasure",
                "MirAliasFeature",
                "MirPropertyValue",
                "MirDataAttribute",
                "MirConnectionFeature",
                "MirFunctionReturnAttribute",
                "MirQueryFilter",
                "MirAttribute",
                "MirQueryJoin",
                "MirQueryLookup",
                "MirSynonym",
                "MirQueryUnion",
                "MirQueryColumn",
                "MirCondition",
                "MirPromptAnswer",
                "MirDimensionAttribute",
                "MirReportAttribute",
                "MirSQLViewAttribute",
                "MirLevelAttribute"
            };
        }
        return children;
    }

    
    /** Used to hold a value for the column BOMM_MIR_OBJECT_ID.  PK */
    private String bommMirObjectId;

    
    /** Used to hold a value for the column HAS_EXTENDED_TEXT.  */
    private String hasExtendedText;

    
    /** Used to hold a value for the column PROPERTY_BAG.  */
    private String propertyBag;

    
    /** Used to hold a value for the column BOMM_PARENT_OBJECT_ID.  AK */
    private String bommParentObjectId;

    
    /** Used to hold a value for the column IS_MIR_PARENT.  */
    private String isMirParent;

    
    /** Used to hold a value for the column MIR_OBJECT_TYPE_CD.  */
    private String mirObjectTypeCd;

    
    /** Used to hold a value for the column MIR_OBJECT_TYPE.  */
    private String mirObjectType;

    
    /** Used to hold a value for the column MIR_OBJECT_NAME.  */
    private String mirObjectName;

    
    /** Used to hold a value for the column MIR_OBJECT_UNIQUE_NAME.  AK */
    private String mirObjectUniqueName;

    
    /** Used to hold a value for the column DESIGNPACKAGE.  */
    private String designpackage;

    
    /** Used to hold a value for the column TRANSFORMTASKNAME.  */
    private String transformtaskname;

    
    /** Used to hold a value for the column PHYSICALNAME.  */
    private String physicalname;

    
    /** Used to hold a value for the column DESCRIPTIONUQ.  */
    private String descriptionuq;

    
    /** Used to hold a value for the column COMMENTUQ.  */
    private String commentuq;

    
    /** Used to hold a value for the column NATIVETYPE.  */
    private String nativetype;

    
    /** Used to hold a value for the column NAME.  */
    private String name;

    
    /** Used to hold a value for the column NATIVEID.  */
    private String nativeid;

    
    /** Used to hold a value for the column DESIGNLEVEL.  */
    private String designlevel;

    
    /** Used to hold a value for the column STEREOTYPE.  */
    private String stereotype;

    
    /** Used to hold a value for the column LINEAGEOPTIONS.  */
    private String lineageoptions;

    
    /** Used to hold a value for the column OPERATION.  */
    private String operation;

    
    /** Used to hold a value for the column OPERATIONDESCRIPTION.  */
    private String operationdescription;

    
    /**
     * Set the BOMM_MIR_OBJECT_ID for this object
     */
    public void setBommMirObjectId(final String prop) {
        // Every setter passes its argument through Column.truncateValue. The field keeps that
        // result, which is what differ, found and setColumns compare and write.
        bommMirObjectId = 
            Column.truncateValue(prop);
    }

    
    /**
     * Get the BOMM_MIR_OBJECT_ID for this object
     */
    public String getBommMirObjectId() {
        return bommMirObjectId;
    }

    
    /**
     * Set the HAS_EXTENDED_TEXT for this object
     */
    public void setHasExtendedText(final String prop) {
        hasExtendedText = 
            Column.truncateValue(prop);
    }

    
    /**
     * Get the HAS_EXTENDED_TEXT for this object
     */
    public String getHasExtendedText() {
        // Each lazy getter reads this value. Anything other than "Y" turns off extended text
        // loading for all of them at once.
        return hasExtendedText;
    }

    
    /**
     * Set the PROPERTY_BAG for this object
     */
    public void setPropertyBag(final String prop) {
        propertyBag = 
            Column.truncateValue(prop);
    }

    
    /**
     * Get the PROPERTY_BAG for this object, loading and caching
     * its extended text when the value is flagged as such.
     */
    public String getPropertyBag() {
        try {
            // The field is copied to a local first so the reference checks below can tell whether
            // a setter replaced the field while ExtendedText.get was running.
            String tempPropertyBag = propertyBag;
            // Loading is tried only when HAS_EXTENDED_TEXT is exactly "Y" (case-sensitive; null
            // counts as no) and the stored value carries the extended text flag. Otherwise the
            // stored value is returned unchanged.
            if ("Y".equals(getHasExtendedText())
             && ExtendedText.containsFlag(propertyBag)) {
                final String tempPropertyBag2
                    = ExtendedText.get(tempPropertyBag);
                // This is a reference comparison. A different object from ExtendedText.get is
                // treated as newly loaded text; the same object means there is nothing to cache or
                // write back.
                if (tempPropertyBag2 != tempPropertyBag) {
                    // The loaded text is pushed into the table's column data as well, so the row
                    // being built matches the field.
                    getTable().setColumnData("property_bag", tempPropertyBag2);
                    // The loaded text is cached only if the field still holds the value read at
                    // the start. A value set in the meantime is kept. The table column has already
                    // received the loaded text in that case, so the two can differ.
                    propertyBag = (tempPropertyBag == propertyBag)
                        ? tempPropertyBag2 : propertyBag;
                }
            }
            return propertyBag;
        } catch (SDKException sdke) {
            // The getter declares no checked exceptions, so failures from the table or the text
            // lookup surface as CoreRuntimeException with the original as cause.
            throw new CoreRuntimeException(sdke);
        } catch (SQLException sqle) {
            throw new CoreRuntimeException(sqle);
        }
    }

    
    /**
     * Set the BOMM_PARENT_OBJECT_ID for this object
     */
    public void setBommParentObjectId(final String prop) {
        bommParentObjectId = 
            Column.truncateValue(prop);
    }

    
    /**
     * Get the BOMM_PARENT_OBJECT_ID for this object
     */
    public String getBommParentObjectId() {
        return bommParentObjectId;
    }

    
    /**
     * Set the IS_MIR_PARENT for this object
     */
    public void setIsMirParent(final String prop) {
        isMirParent = 
            Column.truncateValue(prop);
    }

    
    /**
     * Get the IS_MIR_PARENT for this object
     */
    public String getIsMirParent() {
        return isMirParent;
    }

    
    /**
     * Set the DICTIONARY_ID for this object
     */
    public void setDictionaryId(final String prop) {
        dictionaryId = 
            Column.truncateValue(prop);
    }

    
    /**
     * Get the DICTIONARY_ID for this object
     */
    public String getDictionaryId() {
        return dictionaryId;
    }

    
    /**
     * Set the MIR_OBJECT_TYPE_CD for this object
     */
    private void setMirObjectTypeCd(final String prop) {
        // This setter is private. Only clearAllProperties and setProperties in this class assign
        // the field.
        mirObjectTypeCd = 
            Column.truncateValue(prop);
    }

    
    /**
     * Get the MIR_OBJECT_TYPE_CD for this object
     */
    public String getMirObjectTypeCd() {
        return mirObjectTypeCd;
    }

    
    /**
     * Set the MIR_OBJECT_TYPE for this object
     */
    public void setMirObjectType(final String prop) {
        mirObjectType = 
            Column.truncateValue(prop);
    }

    
    /**
     * Get the MIR_OBJECT_TYPE for this object
     */
    public String getMirObjectType() {
        return mirObjectType;
    }

    
    /**
     * Set the MIR_OBJECT_NAME for this object
     */
    public void setMirObjectName(final String prop) {
        mirObjectName = 
            Column.truncateValue(prop);
    }

    
    /**
     * Get the MIR_OBJECT_NAME for this object, loading and caching
     * its extended text when the value is flagged as such.
     */
    public String getMirObjectName() {
        try {
            String tempMirObjectName = mirObjectName;
            // This uses the same lazy load as getPropertyBag. It fetches only when
            // HAS_EXTENDED_TEXT is "Y" and this value is flagged.
            if ("Y".equals(getHasExtendedText())
             && ExtendedText.containsFlag(mirObjectName)) {
                final String tempMirObjectName2
                    = ExtendedText.get(tempMirObjectName);
                if (tempMirObjectName2 != tempMirObjectName) {
                    getTable().setColumnData("mir_object_name", tempMirObjectName2);
                    // A value set while the fetch ran is kept. Only an unchanged field takes the
                    // loaded text.
                    mirObjectName = (tempMirObjectName == mirObjectName)
                        ? tempMirObjectName2 : mirObjectName;
                }
            }
            return mirObjectName;
        } catch (SDKException sdke) {
            throw new CoreRuntimeException(sdke);
        } catch (SQLException sqle) {
            throw new CoreRuntimeException(sqle);
        }
    }

    
    /**
     * Set the MIR_OBJECT_UNIQUE_NAME for this object
     */
    public void setMirObjectUniqueName(final String prop) {
        mirObjectUniqueName = 
            Column.truncateValue(prop);
    }

    
    /**
     * Get the MIR_OBJECT_UNIQUE_NAME for this object
     */
    public String getMirObjectUniqueName() {
        // This returns the stored value as is. It is an alternate key column, so found() compares
        // it without any extended text lookup.
        return mirObjectUniqueName;
    }

    
    /**
     * Set the DESIGNPACKAGE for this object
     */
    public void setDesignpackage(final String prop) {
        designpackage = 
            Column.truncateValue(prop);
    }

    
    /**
     * Get the DESIGNPACKAGE for this object, loading and caching
     * its extended text when the value is flagged as such.
     */
    public String getDesignpackage() {
        try {
            String tempDesignpackage = designpackage;
            // This is the same lazy load. A flagged DESIGNPACKAGE is replaced by its full text on
            // first read.
            if ("Y".equals(getHasExtendedText())
             && ExtendedText.containsFlag(designpackage)) {
                final String tempDesignpackage2
                    = ExtendedText.get(tempDesignpackage);
                if (tempDesignpackage2 != tempDesignpackage) {
                    getTable().setColumnData("designpackage", tempDesignpackage2);
                    designpackage = (tempDesignpackage == designpackage)
                        ? tempDesignpackage2 : designpackage;
                }
            }
            return designpackage;
        } catch (SDKException sdke) {
            throw new CoreRuntimeException(sdke);
        } catch (SQLException sqle) {
            throw new CoreRuntimeException(sqle);
        }
    }

    
    /**
     * Set the TRANSFORMTASKNAME for this object
     */
    public void setTransformtaskname(final String prop) {
        transformtaskname = 
            Column.truncateValue(prop);
    }

    
    /**
     * Get the TRANSFORMTASKNAME for this object, loading and caching
     * its extended text when the value is flagged as such.
     */
    public String getTransformtaskname() {
        try {
            String tempTransformtaskname = transformtaskname;
            // This is the same lazy load. A flagged TRANSFORMTASKNAME is replaced by its full text
            // on first read.
            if ("Y".equals(getHasExtendedText())
             && ExtendedText.containsFlag(transformtaskname)) {
                final String tempTransformtaskname2
                    = ExtendedText.get(tempTransformtaskname);
                if (tempTransformtaskname2 != tempTransformtaskname) {
                    getTable().setColumnData("transformtaskname", tempTransformtaskname2);
                    transformtaskname = (tempTransformtaskname == transformtaskname)
                        ? tempTransformtaskname2 : transformtaskname;
                }
            }
            return transformtaskname;
        } catch (SDKException sdke) {
            throw new CoreRuntimeException(sdke);
        } catch (SQLException sqle) {
            throw new CoreRuntimeException(sqle);
        }
    }

    
    /**
     * Set the PHYSICALNAME for this object
     */
    public void setPhysicalname(final String prop) {
        physicalname = 
            Column.truncateValue(prop);
    }

    
    /**
     * Get the PHYSICALNAME for this object, loading and caching
     * its extended text when the value is flagged as such.
     */
    public String getPhysicalname() {
        try {
            String tempPhysicalname = physicalname;
            // This is the same lazy load. A flagged PHYSICALNAME is replaced by its full text on
            // first read.
            if ("Y".equals(getHasExtendedText())
             && ExtendedText.containsFlag(physicalname)) {
                final String tempPhysicalname2
                    = ExtendedText.get(tempPhysicalname);
                if (tempPhysicalname2 != tempPhysicalname) {
                    getTable().setColumnData("physicalname", tempPhysicalname2);
                    physicalname = (tempPhysicalname == physicalname)
                        ? tempPhysicalname2 : physicalname;
                }
            }
            return physicalname;
        } catch (SDKException sdke) {
            throw new CoreRuntimeException(sdke);
        } catch (SQLException sqle) {
            throw new CoreRuntimeException(sqle);
        }
    }

    
    /**
     * Set the DESCRIPTIONUQ for this object
     */
    public void setDescriptionuq(final String prop) {
        descriptionuq = 
            Column.truncateValue(prop);
    }

    
    /**
     * Get the DESCRIPTIONUQ for this object, loading and caching
     * its extended text when the value is flagged as such.
     */
    public String getDescriptionuq() {
        try {
            String tempDescriptionuq = descriptionuq;
            // This is the same lazy load. A flagged DESCRIPTIONUQ is replaced by its full text on
            // first read.
            if ("Y".equals(getHasExtendedText())
             && ExtendedText.containsFlag(descriptionuq)) {
                final String tempDescriptionuq2
                    = ExtendedText.get(tempDescriptionuq);
                if (tempDescriptionuq2 != tempDescriptionuq) {
                    getTable().setColumnData("descriptionuq", tempDescriptionuq2);
                    descriptionuq = (tempDescriptionuq == descriptionuq)
                        ? tempDescriptionuq2 : descriptionuq;
                }
            }
            return descriptionuq;
        } catch (SDKException sdke) {
            throw new CoreRuntimeException(sdke);
        } catch (SQLException sqle) {
            throw new CoreRuntimeException(sqle);
        }
    }

    
    /**
     * Set the COMMENTUQ for this object
     */
    public void setCommentuq(final String prop) {
        commentuq = 
            Column.truncateValue(prop);
    }

    
    /**
     * Get the COMMENTUQ for this object, loading and caching
     * its extended text when the value is flagged as such.
     */
    public String getCommentuq() {
        try {
            String tempCommentuq = commentuq;
            // This is the same lazy load. A flagged COMMENTUQ is replaced by its full text on
            // first read.
            if ("Y".equals(getHasExtendedText())
             && ExtendedText.containsFlag(commentuq)) {
                final String tempCommentuq2
                    = ExtendedText.get(tempCommentuq);
                if (tempCommentuq2 != tempCommentuq) {
                    getTable().setColumnData("commentuq", tempCommentuq2);
                    commentuq = (tempCommentuq == commentuq)
                        ? tempCommentuq2 : commentuq;
                }
            }
            return commentuq;
        } catch (SDKException sdke) {
            throw new CoreRuntimeException(sdke);
        } catch (SQLException sqle) {
            throw new CoreRuntimeException(sqle);
        }
    }

    
    /**
     * Set the NATIVETYPE for this object
     */
    public void setNativetype(final String prop) {
        nativetype = 
            Column.truncateValue(prop);
    }

    
    /**
     * Get the NATIVETYPE for this object, loading and caching
     * its extended text when the value is flagged as such.
     */
    public String getNativetype() {
        try {
            String tempNativetype = nativetype;
            // This is the same lazy load. A flagged NATIVETYPE is replaced by its full text on
            // first read.
            if ("Y".equals(getHasExtendedText())
             && ExtendedText.containsFlag(nativetype)) {
                final String tempNativetype2
                    = ExtendedText.get(tempNativetype);
                if (tempNativetype2 != tempNativetype) {
                    getTable().setColumnData("nativetype", tempNativetype2);
                    nativetype = (tempNativetype == nativetype)
                        ? tempNativetype2 : nativetype;
                }
            }
            return nativetype;
        } catch (SDKException sdke) {
            throw new CoreRuntimeException(sdke);
        } catch (SQLException sqle) {
            throw new CoreRuntimeException(sqle);
        }
    }

    
    /**
     * Set the NAME for this object
     */
    public void setName(final String prop) {
        name = 
            Column.truncateValue(prop);
    }

    
    /**
     * Get the NAME for this object, loading and caching
     * its extended text when the value is flagged as such.
     */
    public String getName() {
        try {
            String tempName = name;
            // This is the same lazy load. A flagged NAME is replaced by its full text on first
            // read.
            if ("Y".equals(getHasExtendedText())
             && ExtendedText.containsFlag(name)) {
                final String tempName2
                    = ExtendedText.get(tempName);
                if (tempName2 != tempName) {
                    getTable().setColumnData("name", tempName2);
                    name = (tempName == name)
                        ? tempName2 : name;
                }
            }
            return name;
        } catch (SDKException sdke) {
            throw new CoreRuntimeException(sdke);
        } catch (SQLException sqle) {
            throw new CoreRuntimeException(sqle);
        }
    }

    
    /**
     * Set the NATIVEID for this object
     */
    public void setNativeid(final String prop) {
        nativeid = 
            Column.truncateValue(prop);
    }

    
    /**
     * Get the NATIVEID for this object, loading and caching
     * its extended text when the value is flagged as such.
     */
    public String getNativeid() {
        try {
            String tempNativeid = nativeid;
            // This is the same lazy load. A flagged NATIVEID is replaced by its full text on first
            // read.
            if ("Y".equals(getHasExtendedText())
             && ExtendedText.containsFlag(nativeid)) {
                final String tempNativeid2
                    = ExtendedText.get(tempNativeid);
                if (tempNativeid2 != tempNativeid) {
                    getTable().setColumnData("nativeid", tempNativeid2);
                    nativeid = (tempNativeid == nativeid)
                        ? tempNativeid2 : nativeid;
                }
            }
            return nativeid;
        } catch (SDKException sdke) {
            throw new CoreRuntimeException(sdke);
        } catch (SQLException sqle) {
            throw new CoreRuntimeException(sqle);
        }
    }

    
    /**
     * Set the DESIGNLEVEL for this object
     */
    public void setDesignlevel(final String prop) {
        designlevel = 
            Column.truncateValue(prop);
    }

    
    /**
     * Get the DESIGNLEVEL for this object
     */
    public String getDesignlevel() {
        // This returns the stored value as is. DESIGNLEVEL is never checked for extended text.
        return designlevel;
    }

    
    /**
     * Set the STEREOTYPE for this object
     */
    public void setStereotype(final String prop) {
        stereotype = 
            Column.truncateValue(prop);
    }

    
    /**
     * Get the STEREOTYPE for this object, loading and caching
     * its extended text when the value is flagged as such.
     */
    public String getStereotype() {
        try {
            String tempStereotype = stereotype;
            // This is the same lazy load. A flagged STEREOTYPE is replaced by its full text on
            // first read.
            if ("Y".equals(getHasExtendedText())
             && ExtendedText.containsFlag(stereotype)) {
                final String tempStereotype2
                    = ExtendedText.get(tempStereotype);
                if (tempStereotype2 != tempStereotype) {
                    getTable().setColumnData("stereotype", tempStereotype2);
                    stereotype = (tempStereotype == stereotype)
                        ? tempStereotype2 : stereotype;
                }
            }
            return stereotype;
        } catch (SDKException sdke) {
            throw new CoreRuntimeException(sdke);
        } catch (SQLException sqle) {
            throw new CoreRuntimeException(sqle);
        }
    }

    
    /**
     * Set the LINEAGEOPTIONS for this object
     */
    public void setLineageoptions(final String prop) {
        lineageoptions = 
            Column.truncateValue(prop);
    }

    
    /**
     * Get the LINEAGEOPTIONS for this object
     */
    public String getLineageoptions() {
        // This returns the stored value as is. LINEAGEOPTIONS is never checked for extended text.
        return lineageoptions;
    }

    
    /**
     * Set the OPERATION for this object
     */
    public void setOperation(final String prop) {
        operation = 
            Column.truncateValue(prop);
    }

    
    /**
     * Get the OPERATION for this object, loading and caching
     * its extended text when the value is flagged as such.
     */
    public String getOperation() {
        try {
            String tempOperation = operation;
            // This is the same lazy load. A flagged OPERATION is replaced by its full text on
            // first read.
            if ("Y".equals(getHasExtendedText())
             && ExtendedText.containsFlag(operation)) {
                final String tempOperation2
                    = ExtendedText.get(tempOperation);
                if (tempOperation2 != tempOperation) {
                    getTable().setColumnData("operation", tempOperation2);
                    operation = (tempOperation == operation)
                        ? tempOperation2 : operation;
                }
            }
            return operation;
        } catch (SDKException sdke) {
            throw new CoreRuntimeException(sdke);
        } catch (SQLException sqle) {
            throw new CoreRuntimeException(sqle);
        }
    }

    
    /**
     * Set the OPERATIONDESCRIPTION for this object
     */
    public void setOperationdescription(final String prop) {
        operationdescription = 
            Column.truncateValue(prop);
    }

    
    /**
     * Get the OPERATIONDESCRIPTION for this object, loading and caching
     * its extended text when the value is flagged as such.
     */
    public String getOperationdescription() {
        try {
            String tempOperationdescription = operationdescription;
            // This is the same lazy load. A flagged OPERATIONDESCRIPTION is replaced by its full
            // text on first read.
            if ("Y".equals(getHasExtendedText())
             && ExtendedText.containsFlag(operationdescription)) {
                final String tempOperationdescription2
                    = ExtendedText.get(tempOperationdescription);
                if (tempOperationdescription2 != tempOperationdescription) {
                    getTable().setColumnData("operationdescription", tempOperationdescription2);
                    operationdescription = (tempOperationdescription == operationdescription)
                        ? tempOperationdescription2 : operationdescription;
                }
            }
            return operationdescription;
        } catch (SDKException sdke) {
            throw new CoreRuntimeException(sdke);
        } catch (SQLException sqle) {
            throw new CoreRuntimeException(sqle);
        }
    }

}
