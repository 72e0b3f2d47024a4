/*
 * Mirrors one row of the MirDataAttribute table as an object whose properties are all strings, and
 * moves values between that object and the Table row data held in an MMThreadData. setProperties
 * copies a row into the fields, and the two setColumns overloads write either the fields or the
 * current result-set row back into the table row. found matches a row on the three alternate-key
 * columns, and differ compares nearly every column. The key column lists are built once in the
 * static block and shared by all instances. Many getters replace a flagged value with its
 * ExtendedText contents when has_extended_text is "Y", and write that text back into the table.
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
 * Parent and child object types are given by name strings, not class references. Identity, parent
 * id and technical name are always reported as present, whatever the fields currently hold.
 */
public final class ORMMirDataAttribute extends ConfigurationObject {
    /**
     * Holds the single primary-key column name, added in the static block. The same list instance
     * is passed to the superclass by every constructor call.
     */
    private static final List<String> PRIMARY_KEY_COLUMNS = new ArrayList<>();
    /**
     * Filled in the static block with three column names. The order must match the case numbers in
     * getAKColValue.
     */
    private static final List<String> ALTERNATE_KEY_COLUMNS;
    /**
     * Cached per instance by getChildren and null until it is first requested.
     */
    private String[] children;
    /**
     * Cached per instance by getParentTypes and null until it is first requested.
     */
    private String[] parents;
    /**
     * Primary key and identity in one. It is returned by getIdentity and by getPKColValue(0), and
     * is read as stored, without expansion.
     */
    private String bommMirObjectId;
    /**
     * The expanding getters compare this against the exact string "Y". Any other value, including
     * null or lower-case "y", leaves their stored values untouched.
     */
    private String hasExtendedText;
    /**
     * May hold a flagged value rather than full text. getPropertyBag can replace it with the
     * expanded text.
     */
    private String propertyBag;
    /**
     * Parent link, reached through setParentId and getParentId and used as the second
     * alternate-key value.
     */
    private String bommParentObjectId;
    private String isMirParent;
    private String mirObjectTypeCd;
    private String mirObjectType;
    private String mirObjectName;
    /**
     * Third alternate-key value. found compares it last, after configuration and parent match.
     */
    private String mirObjectUniqueName;
    /**
     * Of the fields from here to usageuq, designlevel, positionuq, lineageoptions, optional and
     * usageuq are read back as stored. The other thirteen go through ExtendedText expansion in
     * their getters.
     */
    private String designpackage;
    private String transformtaskname;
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
     * Passes the table name and the static key lists to the superclass. The static block runs when
     * the class is initialised, before any constructor, so both lists are already filled here.
     */
    public ORMMirDataAttribute() throws SDKException {
        super("MirDataAttribute", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
    }

    /**
     * Only keys[0] is read, because the primary key has one column. Extra elements are ignored,
     * and an empty array throws ArrayIndexOutOfBoundsException.
     */
    public void setPrimaryKey(String[] keys) {
        int index = 0;
        this.setBommMirObjectId(keys[index++]);
    }

    /**
     * Identity and primary key are the same bomm_mir_object_id value, so setting either one
     * changes both.
     */
    public final void setIdentity(String identity) throws SDKException {
        this.setBommMirObjectId(identity);
    }

    /**
     * Returns the raw bomm_mir_object_id, with no extended-text lookup.
     */
    @Override
    public final String getIdentity() {
        return this.getBommMirObjectId();
    }

    /**
     * Constant true; the identity value itself can still be null before a setter or setProperties
     * runs.
     */
    public final boolean hasIdentity() {
        return true;
    }

    /**
     * Constant true, whether or not a technical name has been set.
     */
    public final boolean hasTechnicalName() {
        return true;
    }

    /**
     * Stores into the field written to the bomm_parent_object_id column, the same name
     * getParentColumnName returns.
     */
    @Override
    public final void setParentId(String parentId) {
        this.setBommParentObjectId(parentId);
    }

    public final String getParentId() {
        return this.getBommParentObjectId();
    }

    /**
     * Constant true; getParentId may still return null until setParentId, setProperties or
     * setBommParentObjectId runs.
     */
    public final boolean hasParentId() {
        return true;
    }

    /**
     * Sets every property to null through its setter, including those inherited from
     * ConfigurationObject, so the object can be refilled for another row. After this call, differ
     * sees every property as unspecified and returns false. The only effect is that it copies the
     * row's annotation into this object.
     */
    protected void clearAllProperties() {
        this.setBusinessName(null);
        this.setDescription(null);
        this.setAnnotation(null);
        this.setBommMirObjectId(null);
        this.setIsCurrentVersion(null);
        this.setBatchStatus(null);
        this.setHasExtendedText(null);
        this.setEndDt(null);
        this.setEffectiveDt(null);
        this.setConfigurationId(null);
        this.setCreateActorId(null);
        this.setUpdateActorId(null);
        this.setCheckpointId(null);
        this.setAuditComment(null);
        this.setPropertyBag(null);
        this.setBommParentObjectId(null);
        this.setIsMirParent(null);
        this.setDictionaryId(null);
        this.setTechnicalName(null);
        this.setMirObjectTypeCd(null);
        this.setMirObjectType(null);
        this.setMirObjectName(null);
        this.setMirObjectUniqueName(null);
        this.setDesignpackage(null);
        this.setTransformtaskname(null);
        this.setPhysicalname(null);
        this.setDescriptionuq(null);
        this.setCommentuq(null);
        this.setNativetype(null);
        this.setName(null);
        this.setNativeid(null);
        this.setDesignlevel(null);
        this.setStereotype(null);
        this.setPositionuq(null);
        this.setLineageoptions(null);
        this.setOperation(null);
        this.setOperationdescription(null);
        this.setClassifiermapoperation(null);
        this.setInitialvalue(null);
        this.setOptional(null);
        this.setUsageuq(null);
    }

    /**
     * Writes this object's values into the row held in data. bomm_mir_object_id,
     * is_current_version, batch_status and end_dt are always written. Every other column, plus
     * business name, description and annotation through their own Table methods, is written only
     * when the inherited allColumns flag is true.
     */
    protected void setColumns(MMThreadData data) throws SDKException {
        Table table = this.getTable();
        table.setColumnData(data, "bomm_mir_object_id", this.getBommMirObjectId());
        table.setColumnData(data, "is_current_version", this.getIsCurrentVersion());
        table.setColumnData(data, "batch_status", this.getBatchStatus());
        table.setColumnData(data, "end_dt", this.getEndDt());
        // With allColumns false, this call leaves the remaining columns of the row in data
        // untouched.
        if (this.allColumns) {
            // Several getters below can themselves push expanded text into the table through the
            // one-argument setColumnData before their result is written here.
            table.setColumnData(data, "has_extended_text", this.getHasExtendedText());
            table.setColumnData(data, "effective_dt", this.getEffectiveDt());
            table.setColumnData(data, "configuration_id", this.getConfigurationId());
            table.setColumnData(data, "create_actor_id", this.getCreateActorId());
            table.setColumnData(data, "update_actor_id", this.getUpdateActorId());
            table.setColumnData(data, "checkpoint_id", this.getCheckpointId());
            table.setColumnData(data, "audit_comment", this.getAuditComment());
            table.setColumnData(data, "property_bag", this.getPropertyBag());
            table.setColumnData(data, "bomm_parent_object_id", this.getBommParentObjectId());
            table.setColumnData(data, "is_mir_parent", this.getIsMirParent());
            table.setColumnData(data, "dictionary_id", this.getDictionaryId());
            table.setColumnData(data, "technical_name", this.getTechnicalName());
            table.setColumnData(data, "mir_object_type_cd", this.getMirObjectTypeCd());
            table.setColumnData(data, "mir_object_type", this.getMirObjectType());
            table.setColumnData(data, "mir_object_name", this.getMirObjectName());
            table.setColumnData(data, "mir_object_unique_name", this.getMirObjectUniqueName());
            table.setColumnData(data, "designpackage", this.getDesignpackage());
            table.setColumnData(data, "transformtaskname", this.getTransformtaskname());
            table.setColumnData(data, "physicalname", this.getPhysicalname());
            table.setColumnData(data, "descriptionuq", this.getDescriptionuq());
            table.setColumnData(data, "commentuq", this.getCommentuq());
            table.setColumnData(data, "nativetype", this.getNativetype());
            table.setColumnData(data, "name", this.getName());
            table.setColumnData(data, "nativeid", this.getNativeid());
            table.setColumnData(data, "designlevel", this.getDesignlevel());
            table.setColumnData(data, "stereotype", this.getStereotype());
            table.setColumnData(data, "positionuq", this.getPositionuq());
            table.setColumnData(data, "lineageoptions", this.getLineageoptions());
            table.setColumnData(data, "operation", this.getOperation());
            table.setColumnData(data, "operationdescription", this.getOperationdescription());
            table.setColumnData(data, "classifiermapoperation", this.getClassifiermapoperation());
            table.setColumnData(data, "initialvalue", this.getInitialvalue());
            table.setColumnData(data, "optional", this.getOptional());
            table.setColumnData(data, "usageuq", this.getUsageuq());
            // Business name, description and annotation go through dedicated Table setters, not
            // setColumnData with a column name.
            table.setBusinessName(data, this.getBusinessName());
            table.setDescription(data, this.getDescription());
            table.setAnnotation(data, this.getAnnotation());
        }

    }

    /**
     * Uses the same column split as the other overload, but takes each value from the processor's
     * current row by column label instead of from this object's fields. This object's own
     * properties are not changed.
     */
    protected void setColumns(MMThreadData data, MMSqlProcessor processor) throws SDKException {
        Table table = this.getTable();

        // Columns are written one at a time. If a getString call fails, the columns already copied
        // stay in data and the exception is passed to handleSQLException.
        try {
            table.setColumnData(data, "bomm_mir_object_id", processor.getString("bomm_mir_object_id"));
            table.setColumnData(data, "is_current_version", processor.getString("is_current_version"));
            table.setColumnData(data, "batch_status", processor.getString("batch_status"));
            table.setColumnData(data, "end_dt", processor.getString("end_dt"));
            if (this.allColumns) {
                table.setColumnData(data, "has_extended_text", processor.getString("has_extended_text"));
                table.setColumnData(data, "effective_dt", processor.getString("effective_dt"));
                table.setColumnData(data, "configuration_id", processor.getString("configuration_id"));
                table.setColumnData(data, "create_actor_id", processor.getString("create_actor_id"));
                table.setColumnData(data, "update_actor_id", processor.getString("update_actor_id"));
                table.setColumnData(data, "checkpoint_id", processor.getString("checkpoint_id"));
                table.setColumnData(data, "audit_comment", processor.getString("audit_comment"));
                table.setColumnData(data, "property_bag", processor.getString("property_bag"));
                table.setColumnData(data, "bomm_parent_object_id", processor.getString("bomm_parent_object_id"));
                table.setColumnData(data, "is_mir_parent", processor.getString("is_mir_parent"));
                table.setColumnData(data, "dictionary_id", processor.getString("dictionary_id"));
                table.setColumnData(data, "technical_name", processor.getString("technical_name"));
                table.setColumnData(data, "mir_object_type_cd", processor.getString("mir_object_type_cd"));
                table.setColumnData(data, "mir_object_type", processor.getString("mir_object_type"));
                table.setColumnData(data, "mir_object_name", processor.getString("mir_object_name"));
                table.setColumnData(data, "mir_object_unique_name", processor.getString("mir_object_unique_name"));
                table.setColumnData(data, "designpackage", processor.getString("designpackage"));
                table.setColumnData(data, "transformtaskname", processor.getString("transformtaskname"));
                table.setColumnData(data, "physicalname", processor.getString("physicalname"));
                table.setColumnData(data, "descriptionuq", processor.getString("descriptionuq"));
                table.setColumnData(data, "commentuq", processor.getString("commentuq"));
                table.setColumnData(data, "nativetype", processor.getString("nativetype"));
                table.setColumnData(data, "name", processor.getString("name"));
                table.setColumnData(data, "nativeid", processor.getString("nativeid"));
                table.setColumnData(data, "designlevel", processor.getString("designlevel"));
                table.setColumnData(data, "stereotype", processor.getString("stereotype"));
                table.setColumnData(data, "positionuq", processor.getString("positionuq"));
                table.setColumnData(data, "lineageoptions", processor.getString("lineageoptions"));
                table.setColumnData(data, "operation", processor.getString("operation"));
                table.setColumnData(data, "operationdescription", processor.getString("operationdescription"));
                table.setColumnData(data, "classifiermapoperation", processor.getString("classifiermapoperation"));
                table.setColumnData(data, "initialvalue", processor.getString("initialvalue"));
                table.setColumnData(data, "optional", processor.getString("optional"));
                table.setColumnData(data, "usageuq", processor.getString("usageuq"));
                // Reads the labels business_name, description and annotation, the same names
                // getValue accepts for these three properties.
                table.setBusinessName(data, processor.getString("business_name"));
                table.setDescription(data, processor.getString("description"));
                table.setAnnotation(data, processor.getString("annotation"));
            }

        } catch (SQLException e) {
            this.handleSQLException(e);
        }
    }

    /**
     * Decides whether the row in data is this object by its alternate key. It checks
     * configuration_id, then bomm_parent_object_id, then mir_object_unique_name, and stops at the
     * first mismatch. For example, with this object at configuration C1, parent P1 and unique name
     * U1, a row at C1, P2, U1 fails the second check and its unique name is never read. How nulls
     * compare is left to checkEqual.
     */
    protected boolean found(MMThreadData data) {
        Table table = this.getTable();
        String columnValue = table.getColumnData(data, "configuration_id");
        if (!this.checkEqual(this.getConfigurationId(), columnValue)) {
            return false;
        } else {
            columnValue = table.getColumnData(data, "bomm_parent_object_id");
            if (!this.checkEqual(this.getBommParentObjectId(), columnValue)) {
                return false;
            } else {
                // The last check decides the result directly. A match on all three columns returns
                // true.
                columnValue = table.getColumnData(data, "mir_object_unique_name");
                return this.checkEqual(this.getMirObjectUniqueName(), columnValue);
            }
        }
    }

    /**
     * Reports whether this object's non-null values disagree with the row in data, and records
     * where in the inherited tableDiffer and dictionaryDiffer flags. Null properties mean not
     * specified and never count as a difference, so a partly filled object can be compared with a
     * full row.
     */
    protected boolean differ(MMThreadData data) {
        // Extended-text handling is switched off for the whole comparison. The finally block
        // switches it back on, including after every early return below.
        ExtendedText.setEnableExtendedText(false);

        boolean result;
        try {
            // Both flags are reset first, so values from an earlier call cannot leak into this
            // result.
            this.tableDiffer = false;
            this.dictionaryDiffer = false;
            Table table = this.getTable();
            // All three dictionary values are checked, and a mismatch only marks dictionaryDiffer
            // without returning. A dictionary change is therefore still recorded even when a table
            // column also differs.
            String value = this.getBusinessName();
            if (value != null && !this.checkEqual(value, table.getBusinessName(data))) {
                this.dictionaryDiffer = true;
            }

            value = this.getDescription();
            if (value != null && !this.checkEqual(value, table.getDescription(data))) {
                this.dictionaryDiffer = true;
            }

            value = this.getAnnotation();
            // A null annotation is not simply skipped. It is filled in from the row, so calling
            // differ can change this object.
            if (value == null) {
                this.setAnnotation(table.getAnnotation(data));
            } else if (!this.checkEqual(value, table.getAnnotation(data))) {
                this.dictionaryDiffer = true;
            }

            // From here each table column is checked in turn. The first mismatch sets tableDiffer
            // and returns true at once, leaving later columns unchecked. For example, if
            // batch_status and name both differ, the method returns at batch_status and name is
            // never read.
            value = this.getBommMirObjectId();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "bomm_mir_object_id"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getIsCurrentVersion();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "is_current_version"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getBatchStatus();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "batch_status"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            // has_extended_text is checked before end_dt, following the order of the calls in this
            // method, not the order used by setColumns.
            value = this.getHasExtendedText();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "has_extended_text"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getEndDt();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "end_dt"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getEffectiveDt();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "effective_dt"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getConfigurationId();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "configuration_id"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getCreateActorId();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "create_actor_id"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getUpdateActorId();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "update_actor_id"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            // audit_comment directly follows update_actor_id. checkpoint_id is not among the
            // compared columns, so a difference there alone does not make this method return true.
            value = this.getAuditComment();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "audit_comment"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            // This and the other expanding columns are compared using what their getters return at
            // this point, not the raw field.
            value = this.getPropertyBag();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "property_bag"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getBommParentObjectId();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "bomm_parent_object_id"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getIsMirParent();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "is_mir_parent"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getDictionaryId();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "dictionary_id"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getTechnicalName();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "technical_name"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getMirObjectTypeCd();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "mir_object_type_cd"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getMirObjectType();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "mir_object_type"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getMirObjectName();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "mir_object_name"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            // A unique-name mismatch also counts here as a table difference, separately from
            // found, which uses the same column to pick the row.
            value = this.getMirObjectUniqueName();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "mir_object_unique_name"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getDesignpackage();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "designpackage"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getTransformtaskname();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "transformtaskname"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getPhysicalname();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "physicalname"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getDescriptionuq();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "descriptionuq"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getCommentuq();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "commentuq"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getNativetype();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "nativetype"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getName();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "name"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getNativeid();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "nativeid"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getDesignlevel();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "designlevel"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getStereotype();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "stereotype"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getPositionuq();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "positionuq"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getLineageoptions();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "lineageoptions"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getOperation();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "operation"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getOperationdescription();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "operationdescription"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getClassifiermapoperation();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "classifiermapoperation"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getInitialvalue();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "initialvalue"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getOptional();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "optional"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            value = this.getUsageuq();
            if (value != null && !this.checkEqual(value, table.getColumnData(data, "usageuq"))) {
                this.tableDiffer = true;
                result = true;
                return result;
            }

            // Reached only when no table column differed, so tableDiffer is false here and the
            // result depends on dictionaryDiffer alone. For example, a changed description with
            // every column equal gives false || true, which is true.
            result = this.tableDiffer || this.dictionaryDiffer;
        } finally {
            ExtendedText.setEnableExtendedText(true);
        }

        return result;
    }

    /**
     * Copies every column of the row in data into this object through the setters, regardless of
     * allColumns, so afterwards the object reflects the full row. Each value is stored as the
     * result of Column.truncateValue, not the raw column text.
     */
    protected void setProperties(MMThreadData data) {
        Table table = this.getTable();
        // Business name, description and annotation are read through dedicated Table getters,
        // mirroring how setColumns writes them.
        this.setBusinessName(table.getBusinessName(data));
        this.setDescription(table.getDescription(data));
        this.setAnnotation(table.getAnnotation(data));
        this.setBommMirObjectId(table.getColumnData(data, "bomm_mir_object_id"));
        this.setIsCurrentVersion(table.getColumnData(data, "is_current_version"));
        this.setBatchStatus(table.getColumnData(data, "batch_status"));
        this.setHasExtendedText(table.getColumnData(data, "has_extended_text"));
        this.setEndDt(table.getColumnData(data, "end_dt"));
        this.setEffectiveDt(table.getColumnData(data, "effective_dt"));
        this.setConfigurationId(table.getColumnData(data, "configuration_id"));
        this.setCreateActorId(table.getColumnData(data, "create_actor_id"));
        this.setUpdateActorId(table.getColumnData(data, "update_actor_id"));
        this.setCheckpointId(table.getColumnData(data, "checkpoint_id"));
        this.setAuditComment(table.getColumnData(data, "audit_comment"));
        this.setPropertyBag(table.getColumnData(data, "property_bag"));
        this.setBommParentObjectId(table.getColumnData(data, "bomm_parent_object_id"));
        this.setIsMirParent(table.getColumnData(data, "is_mir_parent"));
        this.setDictionaryId(table.getColumnData(data, "dictionary_id"));
        this.setTechnicalName(table.getColumnData(data, "technical_name"));
        this.setMirObjectTypeCd(table.getColumnData(data, "mir_object_type_cd"));
        this.setMirObjectType(table.getColumnData(data, "mir_object_type"));
        this.setMirObjectName(table.getColumnData(data, "mir_object_name"));
        this.setMirObjectUniqueName(table.getColumnData(data, "mir_object_unique_name"));
        this.setDesignpackage(table.getColumnData(data, "designpackage"));
        this.setTransformtaskname(table.getColumnData(data, "transformtaskname"));
        this.setPhysicalname(table.getColumnData(data, "physicalname"));
        this.setDescriptionuq(table.getColumnData(data, "descriptionuq"));
        this.setCommentuq(table.getColumnData(data, "commentuq"));
        this.setNativetype(table.getColumnData(data, "nativetype"));
        this.setName(table.getColumnData(data, "name"));
        this.setNativeid(table.getColumnData(data, "nativeid"));
        this.setDesignlevel(table.getColumnData(data, "designlevel"));
        this.setStereotype(table.getColumnData(data, "stereotype"));
        this.setPositionuq(table.getColumnData(data, "positionuq"));
        this.setLineageoptions(table.getColumnData(data, "lineageoptions"));
        this.setOperation(table.getColumnData(data, "operation"));
        this.setOperationdescription(table.getColumnData(data, "operationdescription"));
        this.setClassifiermapoperation(table.getColumnData(data, "classifiermapoperation"));
        this.setInitialvalue(table.getColumnData(data, "initialvalue"));
        this.setOptional(table.getColumnData(data, "optional"));
        this.setUsageuq(table.getColumnData(data, "usageuq"));
    }

    /**
     * Looks up a property by column name and ignores case, because the name is lower-cased first
     * using the default locale. A null name throws NullPointerException, and an unrecognised name
     * returns null. For example, "MIR_OBJECT_NAME" becomes "mir_object_name" and returns
     * getMirObjectName(), which may expand extended text as a side effect.
     */
    public final String getValue(String columnName) {
        columnName = columnName.toLowerCase();
        if (columnName.equals("business_name")) {
            return this.getBusinessName();
        } else if (columnName.equals("description")) {
            return this.getDescription();
        } else if (columnName.equals("annotation")) {
            return this.getAnnotation();
        } else if (columnName.equals("bomm_mir_object_id")) {
            return this.getBommMirObjectId();
        } else if (columnName.equals("is_current_version")) {
            return this.getIsCurrentVersion();
        } else if (columnName.equals("batch_status")) {
            return this.getBatchStatus();
        } else if (columnName.equals("has_extended_text")) {
            return this.getHasExtendedText();
        } else if (columnName.equals("end_dt")) {
            return this.getEndDt();
        } else if (columnName.equals("effective_dt")) {
            return this.getEffectiveDt();
        } else if (columnName.equals("configuration_id")) {
            return this.getConfigurationId();
        } else if (columnName.equals("create_actor_id")) {
            return this.getCreateActorId();
        } else if (columnName.equals("update_actor_id")) {
            return this.getUpdateActorId();
        } else if (columnName.equals("checkpoint_id")) {
            return this.getCheckpointId();
        } else if (columnName.equals("audit_comment")) {
            return this.getAuditComment();
        } else if (columnName.equals("property_bag")) {
            return this.getPropertyBag();
        } else if (columnName.equals("bomm_parent_object_id")) {
            return this.getBommParentObjectId();
        } else if (columnName.equals("is_mir_parent")) {
            return this.getIsMirParent();
        } else if (columnName.equals("dictionary_id")) {
            return this.getDictionaryId();
        } else if (columnName.equals("technical_name")) {
            return this.getTechnicalName();
        } else if (columnName.equals("mir_object_type_cd")) {
            return this.getMirObjectTypeCd();
        } else if (columnName.equals("mir_object_type")) {
            return this.getMirObjectType();
        } else if (columnName.equals("mir_object_name")) {
            return this.getMirObjectName();
        } else if (columnName.equals("mir_object_unique_name")) {
            return this.getMirObjectUniqueName();
        } else if (columnName.equals("designpackage")) {
            return this.getDesignpackage();
        } else if (columnName.equals("transformtaskname")) {
            return this.getTransformtaskname();
        } else if (columnName.equals("physicalname")) {
            return this.getPhysicalname();
        } else if (columnName.equals("descriptionuq")) {
            return this.getDescriptionuq();
        } else if (columnName.equals("commentuq")) {
            return this.getCommentuq();
        } else if (columnName.equals("nativetype")) {
            return this.getNativetype();
        } else if (columnName.equals("name")) {
            return this.getName();
        } else if (columnName.equals("nativeid")) {
            return this.getNativeid();
        } else if (columnName.equals("designlevel")) {
            return this.getDesignlevel();
        } else if (columnName.equals("stereotype")) {
            return this.getStereotype();
        } else if (columnName.equals("positionuq")) {
            return this.getPositionuq();
        } else if (columnName.equals("lineageoptions")) {
            return this.getLineageoptions();
        } else if (columnName.equals("operation")) {
            return this.getOperation();
        } else if (columnName.equals("operationdescription")) {
            return this.getOperationdescription();
        } else if (columnName.equals("classifiermapoperation")) {
            return this.getClassifiermapoperation();
        } else if (columnName.equals("initialvalue")) {
            return this.getInitialvalue();
        } else if (columnName.equals("optional")) {
            return this.getOptional();
        } else {
            // The last name is tested inline, so any name other than usageuq that reaches this
            // point yields null.
            return !columnName.equals("usageuq") ? null : this.getUsageuq();
        }
    }

    /**
     * Index 0 is the only primary-key position, matching the one entry in PRIMARY_KEY_COLUMNS. Any
     * other index returns null.
     */
    protected String getPKColValue(int index) {
        switch(index) {
        case 0:
            return this.getBommMirObjectId();
        default:
            return null;
        }
    }

    /**
     * Indices follow the order of ALTERNATE_KEY_COLUMNS: 0 is configuration_id, 1 is
     * bomm_parent_object_id and 2 is mir_object_unique_name. Any other index returns null.
     */
    protected String getAKColValue(int index) {
        switch(index) {
        case 0:
            return this.getConfigurationId();
        case 1:
            return this.getBommParentObjectId();
        case 2:
            return this.getMirObjectUniqueName();
        default:
            return null;
        }
    }

    /**
     * The same column that setParentId fills and that found compares second.
     */
    public String getParentColumnName() {
        return "bomm_parent_object_id";
    }

    /**
     * Built on the first call and cached in the parents field. Later calls return the same array
     * instance, so a caller that changes an element changes it for every later caller on this
     * instance.
     */
    public String[] getParentTypes() {
        if (this.parents == null) {
            this.parents = new String[]{"MirLevel", "MirAliasClassifier", "MirFilter", "MirDimension", "MirDataSet", "MirFlatTextFile", "MirPrompt", "MirConnectionClassifier", "MirClass", "MirSQLViewEntity", "MirJoin", "MirCube", "MirReportDataSet", "MirQueryTable"};
        }

        return this.parents;
    }

    /**
     * Cached in the children field the same way as getParentTypes. The three type names are
     * allocated once per instance, and callers share the returned array.
     */
    public String[] getChildren() {
        if (this.children == null) {
            this.children = new String[]{"MirNote", "MirSynonym", "MirPropertyValue"};
        }

        return this.children;
    }

    /**
     * Every setter in this class stores the result of Column.truncateValue(value), not the
     * argument itself.
     */
    public void setBommMirObjectId(String value) {
        this.bommMirObjectId = Column.truncateValue(value);
    }

    public String getBommMirObjectId() {
        return this.bommMirObjectId;
    }

    /**
     * Setting this to "Y" lets every expanding getter of this object consult ExtendedText. No
     * setter reads it.
     */
    public void setHasExtendedText(String value) {
        this.hasExtendedText = Column.truncateValue(value);
    }

    public String getHasExtendedText() {
        return this.hasExtendedText;
    }

    public void setPropertyBag(String value) {
        this.propertyBag = Column.truncateValue(value);
    }

    /**
     * The checked SDKException and SQLException from ExtendedText and the table are wrapped in
     * CoreRuntimeException, so callers such as differ and setColumns need not declare them.
     * Expansion happens only when has_extended_text is exactly "Y" and ExtendedText.containsFlag
     * accepts the stored value. Otherwise the stored value is returned unchanged.
     */
    public String getPropertyBag() {
        try {
            // A flagged value is replaced by its full extended text, which is also pushed to the table column.
            String stored = this.propertyBag;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.propertyBag)) {
                String expanded = ExtendedText.get(stored);
                // Compared by reference. When ExtendedText.get returns the very instance it was
                // given, no table write or field change happens.
                if (expanded != stored) {
                    this.getTable().setColumnData("property_bag", expanded);
                    // The field is replaced only if it still holds the reference read at entry. If
                    // it changed while the table was being updated, the newer value is kept and
                    // returned.
                    this.propertyBag = stored == this.propertyBag ? expanded : this.propertyBag;
                }
            }

            return this.propertyBag;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    /**
     * Same field that setParentId writes.
     */
    public void setBommParentObjectId(String value) {
        this.bommParentObjectId = Column.truncateValue(value);
    }

    public String getBommParentObjectId() {
        return this.bommParentObjectId;
    }

    public void setIsMirParent(String value) {
        this.isMirParent = Column.truncateValue(value);
    }

    public String getIsMirParent() {
        return this.isMirParent;
    }

    /**
     * dictionaryId is not declared in this class, so this writes the field inherited from
     * ConfigurationObject.
     */
    public void setDictionaryId(String value) {
        this.dictionaryId = Column.truncateValue(value);
    }

    public String getDictionaryId() {
        return this.dictionaryId;
    }

    /**
     * Private, unlike the other setters. Since the class is final, the type code is set only
     * through setProperties and clearAllProperties.
     */
    private void setMirObjectTypeCd(String value) {
        this.mirObjectTypeCd = Column.truncateValue(value);
    }

    public String getMirObjectTypeCd() {
        return this.mirObjectTypeCd;
    }

    public void setMirObjectType(String value) {
        this.mirObjectType = Column.truncateValue(value);
    }

    public String getMirObjectType() {
        return this.mirObjectType;
    }

    public void setMirObjectName(String value) {
        this.mirObjectName = Column.truncateValue(value);
    }

    /**
     * Same expand-on-read steps as getPropertyBag. The expanded text is pushed into the
     * mir_object_name column.
     */
    public String getMirObjectName() {
        try {
            String stored = this.mirObjectName;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.mirObjectName)) {
                String expanded = ExtendedText.get(stored);
                if (expanded != stored) {
                    this.getTable().setColumnData("mir_object_name", expanded);
                    this.mirObjectName = stored == this.mirObjectName ? expanded : this.mirObjectName;
                }
            }

            return this.mirObjectName;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setMirObjectUniqueName(String value) {
        this.mirObjectUniqueName = Column.truncateValue(value);
    }

    /**
     * Read as stored, without expansion, so found and getAKColValue always see the raw unique
     * name.
     */
    public String getMirObjectUniqueName() {
        return this.mirObjectUniqueName;
    }

    public void setDesignpackage(String value) {
        this.designpackage = Column.truncateValue(value);
    }

    /**
     * Expands a flagged designpackage value and writes the result to the designpackage column,
     * wrapping checked exceptions as unchecked.
     */
    public String getDesignpackage() {
        try {
            String stored = this.designpackage;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.designpackage)) {
                String expanded = ExtendedText.get(stored);
                if (expanded != stored) {
                    this.getTable().setColumnData("designpackage", expanded);
                    this.designpackage = stored == this.designpackage ? expanded : this.designpackage;
                }
            }

            return this.designpackage;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setTransformtaskname(String value) {
        this.transformtaskname = Column.truncateValue(value);
    }

    /**
     * Same pattern for transformtaskname. Expansion here also changes what setColumns writes,
     * because it reads through this getter.
     */
    public String getTransformtaskname() {
        try {
            String stored = this.transformtaskname;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.transformtaskname)) {
                String expanded = ExtendedText.get(stored);
                if (expanded != stored) {
                    this.getTable().setColumnData("transformtaskname", expanded);
                    this.transformtaskname = stored == this.transformtaskname ? expanded : this.transformtaskname;
                }
            }

            return this.transformtaskname;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setPhysicalname(String value) {
        this.physicalname = Column.truncateValue(value);
    }

    /**
     * Same pattern for physicalname. A null has_extended_text skips ExtendedText entirely.
     */
    public String getPhysicalname() {
        try {
            String stored = this.physicalname;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.physicalname)) {
                String expanded = ExtendedText.get(stored);
                if (expanded != stored) {
                    this.getTable().setColumnData("physicalname", expanded);
                    this.physicalname = stored == this.physicalname ? expanded : this.physicalname;
                }
            }

            return this.physicalname;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setDescriptionuq(String value) {
        this.descriptionuq = Column.truncateValue(value);
    }

    /**
     * Same pattern for descriptionuq, a column of its own, separate from the inherited description
     * written through setDescription.
     */
    public String getDescriptionuq() {
        try {
            String stored = this.descriptionuq;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.descriptionuq)) {
                String expanded = ExtendedText.get(stored);
                if (expanded != stored) {
                    this.getTable().setColumnData("descriptionuq", expanded);
                    this.descriptionuq = stored == this.descriptionuq ? expanded : this.descriptionuq;
                }
            }

            return this.descriptionuq;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setCommentuq(String value) {
        this.commentuq = Column.truncateValue(value);
    }

    /**
     * Same pattern for commentuq, with the expanded text written back under the commentuq column.
     */
    public String getCommentuq() {
        try {
            String stored = this.commentuq;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.commentuq)) {
                String expanded = ExtendedText.get(stored);
                if (expanded != stored) {
                    this.getTable().setColumnData("commentuq", expanded);
                    this.commentuq = stored == this.commentuq ? expanded : this.commentuq;
                }
            }

            return this.commentuq;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setNativetype(String value) {
        this.nativetype = Column.truncateValue(value);
    }

    /**
     * Same pattern for nativetype. The field keeps the expanded text once replaced.
     */
    public String getNativetype() {
        try {
            String stored = this.nativetype;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.nativetype)) {
                String expanded = ExtendedText.get(stored);
                if (expanded != stored) {
                    this.getTable().setColumnData("nativetype", expanded);
                    this.nativetype = stored == this.nativetype ? expanded : this.nativetype;
                }
            }

            return this.nativetype;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setName(String value) {
        this.name = Column.truncateValue(value);
    }

    /**
     * The name column is separate from the inherited business and technical names. It expands like
     * the other text columns, and getValue("name") returns this result.
     */
    public String getName() {
        try {
            String stored = this.name;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.name)) {
                String expanded = ExtendedText.get(stored);
                if (expanded != stored) {
                    this.getTable().setColumnData("name", expanded);
                    this.name = stored == this.name ? expanded : this.name;
                }
            }

            return this.name;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setNativeid(String value) {
        this.nativeid = Column.truncateValue(value);
    }

    /**
     * Same pattern for nativeid. The table write uses the one-argument setColumnData, not the
     * MMThreadData variant.
     */
    public String getNativeid() {
        try {
            String stored = this.nativeid;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.nativeid)) {
                String expanded = ExtendedText.get(stored);
                if (expanded != stored) {
                    this.getTable().setColumnData("nativeid", expanded);
                    this.nativeid = stored == this.nativeid ? expanded : this.nativeid;
                }
            }

            return this.nativeid;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setDesignlevel(String value) {
        this.designlevel = Column.truncateValue(value);
    }

    /**
     * Read as stored, with no extended-text lookup.
     */
    public String getDesignlevel() {
        return this.designlevel;
    }

    public void setStereotype(String value) {
        this.stereotype = Column.truncateValue(value);
    }

    /**
     * Same pattern for stereotype, with the expanded text written back under the stereotype
     * column.
     */
    public String getStereotype() {
        try {
            String stored = this.stereotype;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.stereotype)) {
                String expanded = ExtendedText.get(stored);
                if (expanded != stored) {
                    this.getTable().setColumnData("stereotype", expanded);
                    this.stereotype = stored == this.stereotype ? expanded : this.stereotype;
                }
            }

            return this.stereotype;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setPositionuq(String value) {
        this.positionuq = Column.truncateValue(value);
    }

    /**
     * positionuq and lineageoptions below are read as stored and never expanded.
     */
    public String getPositionuq() {
        return this.positionuq;
    }

    public void setLineageoptions(String value) {
        this.lineageoptions = Column.truncateValue(value);
    }

    public String getLineageoptions() {
        return this.lineageoptions;
    }

    public void setOperation(String value) {
        this.operation = Column.truncateValue(value);
    }

    /**
     * Same pattern for operation. differ compares whatever this returns with the row's operation
     * column.
     */
    public String getOperation() {
        try {
            String stored = this.operation;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.operation)) {
                String expanded = ExtendedText.get(stored);
                if (expanded != stored) {
                    this.getTable().setColumnData("operation", expanded);
                    this.operation = stored == this.operation ? expanded : this.operation;
                }
            }

            return this.operation;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setOperationdescription(String value) {
        this.operationdescription = Column.truncateValue(value);
    }

    /**
     * Same pattern for operationdescription, wrapping SDKException and SQLException in
     * CoreRuntimeException.
     */
    public String getOperationdescription() {
        try {
            String stored = this.operationdescription;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.operationdescription)) {
                String expanded = ExtendedText.get(stored);
                if (expanded != stored) {
                    this.getTable().setColumnData("operationdescription", expanded);
                    this.operationdescription = stored == this.operationdescription ? expanded : this.operationdescription;
                }
            }

            return this.operationdescription;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setClassifiermapoperation(String value) {
        this.classifiermapoperation = Column.truncateValue(value);
    }

    /**
     * Same pattern for classifiermapoperation. The field is replaced only if it still holds the
     * value read at entry.
     */
    public String getClassifiermapoperation() {
        try {
            String stored = this.classifiermapoperation;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.classifiermapoperation)) {
                String expanded = ExtendedText.get(stored);
                if (expanded != stored) {
                    this.getTable().setColumnData("classifiermapoperation", expanded);
                    this.classifiermapoperation = stored == this.classifiermapoperation ? expanded : this.classifiermapoperation;
                }
            }

            return this.classifiermapoperation;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setInitialvalue(String value) {
        this.initialvalue = Column.truncateValue(value);
    }

    /**
     * Same pattern for initialvalue, the last expanding getter in the class.
     */
    public String getInitialvalue() {
        try {
            String stored = this.initialvalue;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.initialvalue)) {
                String expanded = ExtendedText.get(stored);
                if (expanded != stored) {
                    this.getTable().setColumnData("initialvalue", expanded);
                    this.initialvalue = stored == this.initialvalue ? expanded : this.initialvalue;
                }
            }

            return this.initialvalue;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setOptional(String value) {
        this.optional = Column.truncateValue(value);
    }

    /**
     * optional and usageuq are read as stored, without expansion.
     */
    public String getOptional() {
        return this.optional;
    }

    public void setUsageuq(String value) {
        this.usageuq = Column.truncateValue(value);
    }

    public String getUsageuq() {
        return this.usageuq;
    }

    static {
        // Runs once at class initialisation, after PRIMARY_KEY_COLUMNS has been created by its
        // field initializer, and before any constructor can pass the lists on.
        PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");
        // The three names are added in the order getAKColValue numbers them, so reordering them
        // here would misalign its case numbers.
        ALTERNATE_KEY_COLUMNS = new ArrayList<>();
        ALTERNATE_KEY_COLUMNS.add("configuration_id");
        ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
        ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
    }
}
