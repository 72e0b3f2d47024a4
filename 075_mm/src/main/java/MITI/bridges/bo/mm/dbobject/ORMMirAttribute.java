/*
 * Maps one row of the MirAttribute table to a Java object, keeping each column as a string field
 * beside the common fields inherited from ConfigurationObject. Data moves both ways through the
 * Table returned by getTable(): setColumns writes the object's values, or a fetched SQL row, into
 * that table's per-thread column data, and setProperties reads that data back into the fields. The
 * found method matches a row by the three alternate-key columns. The differ method compares fields
 * against the row to decide whether anything changed, and records whether dictionary text or table
 * columns differ. Several getters lazily replace a flagged value with its full extended text and
 * push that text into the table as they go. The static key lists, the index switches and found all
 * rely on one shared column order.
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
 * Each instance addresses the MirAttribute table. Its identity, primary key value and parent id
 * are all backed by just two fields, bommMirObjectId and bommParentObjectId, so the several
 * accessors for them stay in step automatically.
 */
public final class ORMMirAttribute extends ConfigurationObject
{
    /**
     * Holds the single primary key column. It is filled in the static block at the end, which runs
     * before any constructor can read it.
     */
    private static final List<String> PRIMARY_KEY_COLUMNS;
    /**
     * Alternate key columns in the order configuration_id, bomm_parent_object_id,
     * mir_object_unique_name. The indices 0 to 2 of getAKColValue and the three checks in found
     * follow this same order, so all three places must change together.
     */
    private static final List<String> ALTERNATE_KEY_COLUMNS;
    /**
     * Cache for getChildren, null until the first call and never reset afterwards, not even by
     * clearAllProperties.
     */
    private String[] children;
    /**
     * Cache for getParentTypes, with the same lazy, never-reset behaviour as children.
     */
    private String[] parents;
    /**
     * Primary key value, also returned as the identity. This field and every other string field
     * here hold whatever Column.truncateValue returned for the argument, not the raw argument
     * itself.
     */
    private String bommMirObjectId;
    /**
     * Read by the extended-text getters on each call. Only the exact string "Y" lets them resolve
     * flagged values; null, "N" or a lowercase "y" leaves every stored value untouched.
     */
    private String hasExtendedText;
    private String propertyBag;
    /**
     * Parent id of the row, written to the bomm_parent_object_id column and used as the second
     * alternate key value.
     */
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
    private String initialvalue;
    private String optional;
    private String cppscope;
    private String cppcontainment;
    private String cppstatic;
    private String cppderived;
    private String extraconstraint;
    private String generate;
    
    /**
     * Passes the table name and the two static key lists to the superclass. The same list objects
     * are handed over for every instance, and because static initialization finishes first they
     * are already populated here.
     */
    public ORMMirAttribute() throws SDKException {
        super("MirAttribute", ORMMirAttribute.PRIMARY_KEY_COLUMNS, ORMMirAttribute.ALTERNATE_KEY_COLUMNS);
    }
    
    /**
     * Only element 0 is read, since the table has a single key column, and any further elements
     * are ignored. An empty array throws ArrayIndexOutOfBoundsException and a null array throws
     * NullPointerException. The index is incremented after the read but is not used again.
     */
    public void setPrimaryKey(final String[] primaryKey) {
        int i = 0;
        this.setBommMirObjectId(primaryKey[i++]);
    }
    
    /**
     * Identity and primary key share the bommMirObjectId field, so setting either one changes what
     * the other returns.
     */
    public final void setIdentity(final String id) throws SDKException {
        this.setBommMirObjectId(id);
    }
    
    @Override
    public final String getIdentity() {
        return this.getBommMirObjectId();
    }
    
    /**
     * Fixed answers for this table: it always has an identity column, a technical name and a
     * parent id, so callers need no per-row test.
     */
    public final boolean hasIdentity() {
        return true;
    }
    
    /**
     * technical_name is among the columns written by setColumns and loaded by setProperties, which
     * is why this can answer true unconditionally.
     */
    public final boolean hasTechnicalName() {
        return true;
    }
    
    /**
     * Routes the parent id into bomm_parent_object_id. That is the column named by
     * getParentColumnName and the second alternate key, so changing the parent also changes the
     * key that found matches on.
     */
    @Override
    public final void setParentId(final String parentId) {
        this.setBommParentObjectId(parentId);
    }
    
    public final String getParentId() {
        return this.getBommParentObjectId();
    }
    
    public final boolean hasParentId() {
        return true;
    }
    
    /**
     * Resets every field, inherited ones included, through the setters rather than by direct
     * assignment, so each null passes through Column.truncateValue exactly as a real value would.
     * The private setMirObjectTypeCd is reachable here because this is the class's own code. The
     * parents and children caches are not touched, since they do not depend on row data.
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
        this.setInitialvalue(null);
        this.setOptional(null);
        this.setCppscope(null);
        this.setCppcontainment(null);
        this.setCppstatic(null);
        this.setCppderived(null);
        this.setExtraconstraint(null);
        this.setGenerate(null);
    }
    
    /**
     * Copies the object's fields into the table row for this thread. The four columns before the
     * branch are written on every call. The remaining columns, plus business name, description and
     * annotation, are written only when the inherited allColumns flag is set. A call with the flag
     * cleared therefore passes just the key, version, batch status and end date to the table.
     */
    protected void setColumns(final MMThreadData threadData) throws SDKException {
        final Table tableRef = this.getTable();
        tableRef.setColumnData(threadData, "bomm_mir_object_id", this.getBommMirObjectId());
        tableRef.setColumnData(threadData, "is_current_version", this.getIsCurrentVersion());
        tableRef.setColumnData(threadData, "batch_status", this.getBatchStatus());
        tableRef.setColumnData(threadData, "end_dt", this.getEndDt());
        if (this.allColumns) {
            // Values are read through the getters. The extended-text getters, such as those for
            // property_bag or name, may therefore resolve flagged text and write it into the table
            // themselves just before the line below writes the same column again.
            tableRef.setColumnData(threadData, "has_extended_text", this.getHasExtendedText());
            tableRef.setColumnData(threadData, "effective_dt", this.getEffectiveDt());
            tableRef.setColumnData(threadData, "configuration_id", this.getConfigurationId());
            tableRef.setColumnData(threadData, "create_actor_id", this.getCreateActorId());
            tableRef.setColumnData(threadData, "update_actor_id", this.getUpdateActorId());
            tableRef.setColumnData(threadData, "checkpoint_id", this.getCheckpointId());
            tableRef.setColumnData(threadData, "audit_comment", this.getAuditComment());
            tableRef.setColumnData(threadData, "property_bag", this.getPropertyBag());
            tableRef.setColumnData(threadData, "bomm_parent_object_id", this.getBommParentObjectId());
            tableRef.setColumnData(threadData, "is_mir_parent", this.getIsMirParent());
            tableRef.setColumnData(threadData, "dictionary_id", this.getDictionaryId());
            tableRef.setColumnData(threadData, "technical_name", this.getTechnicalName());
            tableRef.setColumnData(threadData, "mir_object_type_cd", this.getMirObjectTypeCd());
            tableRef.setColumnData(threadData, "mir_object_type", this.getMirObjectType());
            tableRef.setColumnData(threadData, "mir_object_name", this.getMirObjectName());
            tableRef.setColumnData(threadData, "mir_object_unique_name", this.getMirObjectUniqueName());
            tableRef.setColumnData(threadData, "physicalname", this.getPhysicalname());
            tableRef.setColumnData(threadData, "descriptionuq", this.getDescriptionuq());
            tableRef.setColumnData(threadData, "commentuq", this.getCommentuq());
            tableRef.setColumnData(threadData, "nativetype", this.getNativetype());
            tableRef.setColumnData(threadData, "name", this.getName());
            tableRef.setColumnData(threadData, "nativeid", this.getNativeid());
            tableRef.setColumnData(threadData, "designlevel", this.getDesignlevel());
            tableRef.setColumnData(threadData, "stereotype", this.getStereotype());
            tableRef.setColumnData(threadData, "positionuq", this.getPositionuq());
            tableRef.setColumnData(threadData, "lineageoptions", this.getLineageoptions());
            tableRef.setColumnData(threadData, "initialvalue", this.getInitialvalue());
            tableRef.setColumnData(threadData, "optional", this.getOptional());
            tableRef.setColumnData(threadData, "cppscope", this.getCppscope());
            tableRef.setColumnData(threadData, "cppcontainment", this.getCppcontainment());
            tableRef.setColumnData(threadData, "cppstatic", this.getCppstatic());
            tableRef.setColumnData(threadData, "cppderived", this.getCppderived());
            tableRef.setColumnData(threadData, "extraconstraint", this.getExtraconstraint());
            tableRef.setColumnData(threadData, "generate", this.getGenerate());
            // Business name, description and annotation have dedicated Table setters rather than
            // named columns. They are still set only under allColumns.
            tableRef.setBusinessName(threadData, this.getBusinessName());
            tableRef.setDescription(threadData, this.getDescription());
            tableRef.setAnnotation(threadData, this.getAnnotation());
        }
    }
    
    /**
     * Uses the same split between always-written and allColumns-only columns as the other
     * overload. Here the values come straight from the current row of sqlProcessor by column name,
     * bypassing this object's fields and getters, so no extended-text resolution happens.
     * business_name, description and annotation are read as ordinary result columns and then
     * passed to the dedicated Table setters.
     */
    protected void setColumns(final MMThreadData threadData, final MMSqlProcessor sqlProcessor) throws SDKException {
        final Table tableRef = this.getTable();
        try {
            tableRef.setColumnData(threadData, "bomm_mir_object_id", sqlProcessor.getString("bomm_mir_object_id"));
            tableRef.setColumnData(threadData, "is_current_version", sqlProcessor.getString("is_current_version"));
            tableRef.setColumnData(threadData, "batch_status", sqlProcessor.getString("batch_status"));
            tableRef.setColumnData(threadData, "end_dt", sqlProcessor.getString("end_dt"));
            if (this.allColumns) {
                tableRef.setColumnData(threadData, "has_extended_text", sqlProcessor.getString("has_extended_text"));
                tableRef.setColumnData(threadData, "effective_dt", sqlProcessor.getString("effective_dt"));
                tableRef.setColumnData(threadData, "configuration_id", sqlProcessor.getString("configuration_id"));
                tableRef.setColumnData(threadData, "create_actor_id", sqlProcessor.getString("create_actor_id"));
                tableRef.setColumnData(threadData, "update_actor_id", sqlProcessor.getString("update_actor_id"));
                tableRef.setColumnData(threadData, "checkpoint_id", sqlProcessor.getString("checkpoint_id"));
                tableRef.setColumnData(threadData, "audit_comment", sqlProcessor.getString("audit_comment"));
                tableRef.setColumnData(threadData, "property_bag", sqlProcessor.getString("property_bag"));
                tableRef.setColumnData(threadData, "bomm_parent_object_id", sqlProcessor.getString("bomm_parent_object_id"));
                tableRef.setColumnData(threadData, "is_mir_parent", sqlProcessor.getString("is_mir_parent"));
                tableRef.setColumnData(threadData, "dictionary_id", sqlProcessor.getString("dictionary_id"));
                tableRef.setColumnData(threadData, "technical_name", sqlProcessor.getString("technical_name"));
                tableRef.setColumnData(threadData, "mir_object_type_cd", sqlProcessor.getString("mir_object_type_cd"));
                tableRef.setColumnData(threadData, "mir_object_type", sqlProcessor.getString("mir_object_type"));
                tableRef.setColumnData(threadData, "mir_object_name", sqlProcessor.getString("mir_object_name"));
                tableRef.setColumnData(threadData, "mir_object_unique_name", sqlProcessor.getString("mir_object_unique_name"));
                tableRef.setColumnData(threadData, "physicalname", sqlProcessor.getString("physicalname"));
                tableRef.setColumnData(threadData, "descriptionuq", sqlProcessor.getString("descriptionuq"));
                tableRef.setColumnData(threadData, "commentuq", sqlProcessor.getString("commentuq"));
                tableRef.setColumnData(threadData, "nativetype", sqlProcessor.getString("nativetype"));
                tableRef.setColumnData(threadData, "name", sqlProcessor.getString("name"));
                tableRef.setColumnData(threadData, "nativeid", sqlProcessor.getString("nativeid"));
                tableRef.setColumnData(threadData, "designlevel", sqlProcessor.getString("designlevel"));
                tableRef.setColumnData(threadData, "stereotype", sqlProcessor.getString("stereotype"));
                tableRef.setColumnData(threadData, "positionuq", sqlProcessor.getString("positionuq"));
                tableRef.setColumnData(threadData, "lineageoptions", sqlProcessor.getString("lineageoptions"));
                tableRef.setColumnData(threadData, "initialvalue", sqlProcessor.getString("initialvalue"));
                tableRef.setColumnData(threadData, "optional", sqlProcessor.getString("optional"));
                tableRef.setColumnData(threadData, "cppscope", sqlProcessor.getString("cppscope"));
                tableRef.setColumnData(threadData, "cppcontainment", sqlProcessor.getString("cppcontainment"));
                tableRef.setColumnData(threadData, "cppstatic", sqlProcessor.getString("cppstatic"));
                tableRef.setColumnData(threadData, "cppderived", sqlProcessor.getString("cppderived"));
                tableRef.setColumnData(threadData, "extraconstraint", sqlProcessor.getString("extraconstraint"));
                tableRef.setColumnData(threadData, "generate", sqlProcessor.getString("generate"));
                tableRef.setBusinessName(threadData, sqlProcessor.getString("business_name"));
                tableRef.setDescription(threadData, sqlProcessor.getString("description"));
                tableRef.setAnnotation(threadData, sqlProcessor.getString("annotation"));
            }
        }
        catch (SQLException exception) {
            // A failed column read is handed to the inherited handler. Every column set before the
            // failing read has already been passed to the table by then.
            this.handleSQLException(exception);
        }
    }
    
    /**
     * Reports whether the table row has the same alternate key as this object: configuration id,
     * then parent id, then unique name. The first mismatch returns false at once. The primary key
     * is not consulted, so a row with a different bomm_mir_object_id still counts as found when
     * the three key values match.
     */
    protected boolean found(final MMThreadData threadData) {
        final Table tableRef = this.getTable();
        if (!this.checkEqual(this.getConfigurationId(), tableRef.getColumnData(threadData, "configuration_id"))) {
            return false;
        }
        if (!this.checkEqual(this.getBommParentObjectId(), tableRef.getColumnData(threadData, "bomm_parent_object_id"))) {
            return false;
        }
        if (!this.checkEqual(this.getMirObjectUniqueName(), tableRef.getColumnData(threadData, "mir_object_unique_name"))) {
            return false;
        }
        return true;
    }
    
    /**
     * Decides whether the table row differs from this object and sets the inherited
     * dictionaryDiffer and tableDiffer flags to say which part differs. Dictionary text is fully
     * compared, while table columns stop at the first mismatch.
     */
    protected boolean differ(final MMThreadData threadData) {
        // Extended text is switched off for the whole comparison and switched back on in the
        // finally block. That block runs on every early return below and on an exception, so the
        // switch is always restored.
        ExtendedText.setEnableExtendedText(false);
        try {
            // Both flags are cleared first so results from an earlier call cannot carry over.
            // Callers can read them after the call to see which side changed.
            this.dictionaryDiffer = (this.tableDiffer = false);
            final Table tableRef = this.getTable();
            // Dictionary text is compared before any table column and never returns early, so
            // dictionaryDiffer is settled before a table mismatch can end the method.
            String valueToCompare = this.getBusinessName();
            // A null field means the value is not set. It is skipped rather than treated as a
            // change, so an object holding only a few values can still match a full row.
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getBusinessName(threadData))) {
                this.dictionaryDiffer = true;
            }
            valueToCompare = this.getDescription();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getDescription(threadData))) {
                this.dictionaryDiffer = true;
            }
            valueToCompare = this.getAnnotation();
            // Unlike business name and description, a null annotation is filled in from the table
            // row. The object thereby picks up the stored annotation, and a later setColumns
            // writes that annotation back rather than a null.
            if (valueToCompare == null) {
                this.setAnnotation(tableRef.getAnnotation(threadData));
            }
            else if (!this.checkEqual(valueToCompare, tableRef.getAnnotation(threadData))) {
                this.dictionaryDiffer = true;
            }
            // Every table column below follows one rule: skip it when the field is null; otherwise
            // the first mismatch sets tableDiffer and returns true, so later columns are never
            // compared. For example, if name is "A" and the row holds "B" while the business name
            // also differs, both flags end up true and the method returns at the name check.
            valueToCompare = this.getBommMirObjectId();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "bomm_mir_object_id"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getIsCurrentVersion();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "is_current_version"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getBatchStatus();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "batch_status"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getHasExtendedText();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "has_extended_text"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getEndDt();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "end_dt"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getEffectiveDt();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "effective_dt"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getConfigurationId();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "configuration_id"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getCreateActorId();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "create_actor_id"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getUpdateActorId();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "update_actor_id"))) {
                this.tableDiffer = true;
                return true;
            }
            // The sequence skips checkpoint_id, which sits between update_actor_id and
            // audit_comment in setColumns. A difference in that column alone never makes this
            // method report a change.
            valueToCompare = this.getAuditComment();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "audit_comment"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getPropertyBag();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "property_bag"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getBommParentObjectId();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "bomm_parent_object_id"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getIsMirParent();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "is_mir_parent"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getDictionaryId();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "dictionary_id"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getTechnicalName();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "technical_name"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getMirObjectTypeCd();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "mir_object_type_cd"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getMirObjectType();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "mir_object_type"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getMirObjectName();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "mir_object_name"))) {
                this.tableDiffer = true;
                return true;
            }
            // mir_object_unique_name is the last alternate key column. A mismatch here means found
            // would also have rejected this row.
            valueToCompare = this.getMirObjectUniqueName();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "mir_object_unique_name"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getPhysicalname();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "physicalname"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getDescriptionuq();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "descriptionuq"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getCommentuq();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "commentuq"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getNativetype();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "nativetype"))) {
                this.tableDiffer = true;
                return true;
            }
            // Compared through the getter. For fields with extended-text getters, the value tested
            // is whatever that getter returns while extended text is switched off by the call at
            // the top.
            valueToCompare = this.getName();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "name"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getNativeid();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "nativeid"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getDesignlevel();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "designlevel"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getStereotype();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "stereotype"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getPositionuq();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "positionuq"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getLineageoptions();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "lineageoptions"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getInitialvalue();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "initialvalue"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getOptional();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "optional"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getCppscope();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "cppscope"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getCppcontainment();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "cppcontainment"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getCppstatic();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "cppstatic"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getCppderived();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "cppderived"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getExtraconstraint();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "extraconstraint"))) {
                this.tableDiffer = true;
                return true;
            }
            valueToCompare = this.getGenerate();
            if (valueToCompare != null && !this.checkEqual(valueToCompare, tableRef.getColumnData(threadData, "generate"))) {
                this.tableDiffer = true;
                return true;
            }
            // Reached only when every non-null table column matched, so tableDiffer is still false
            // and the result equals dictionaryDiffer. For example, a changed description alone
            // returns true with tableDiffer false.
            return this.tableDiffer || this.dictionaryDiffer;
        }
        finally {
            ExtendedText.setEnableExtendedText(true);
        }
    }
    
    /**
     * The reverse of the first setColumns: loads every field from the table row whether or not
     * allColumns is set, checkpoint_id included. It overwrites any values already set on the
     * object, nulls included.
     */
    protected void setProperties(final MMThreadData threadData) {
        final Table tableRef = this.getTable();
        // Each value goes through its setter and so through Column.truncateValue, exactly as
        // values set by callers do.
        this.setBusinessName(tableRef.getBusinessName(threadData));
        this.setDescription(tableRef.getDescription(threadData));
        this.setAnnotation(tableRef.getAnnotation(threadData));
        this.setBommMirObjectId(tableRef.getColumnData(threadData, "bomm_mir_object_id"));
        this.setIsCurrentVersion(tableRef.getColumnData(threadData, "is_current_version"));
        this.setBatchStatus(tableRef.getColumnData(threadData, "batch_status"));
        this.setHasExtendedText(tableRef.getColumnData(threadData, "has_extended_text"));
        this.setEndDt(tableRef.getColumnData(threadData, "end_dt"));
        this.setEffectiveDt(tableRef.getColumnData(threadData, "effective_dt"));
        this.setConfigurationId(tableRef.getColumnData(threadData, "configuration_id"));
        this.setCreateActorId(tableRef.getColumnData(threadData, "create_actor_id"));
        this.setUpdateActorId(tableRef.getColumnData(threadData, "update_actor_id"));
        this.setCheckpointId(tableRef.getColumnData(threadData, "checkpoint_id"));
        this.setAuditComment(tableRef.getColumnData(threadData, "audit_comment"));
        this.setPropertyBag(tableRef.getColumnData(threadData, "property_bag"));
        this.setBommParentObjectId(tableRef.getColumnData(threadData, "bomm_parent_object_id"));
        this.setIsMirParent(tableRef.getColumnData(threadData, "is_mir_parent"));
        this.setDictionaryId(tableRef.getColumnData(threadData, "dictionary_id"));
        this.setTechnicalName(tableRef.getColumnData(threadData, "technical_name"));
        this.setMirObjectTypeCd(tableRef.getColumnData(threadData, "mir_object_type_cd"));
        this.setMirObjectType(tableRef.getColumnData(threadData, "mir_object_type"));
        this.setMirObjectName(tableRef.getColumnData(threadData, "mir_object_name"));
        this.setMirObjectUniqueName(tableRef.getColumnData(threadData, "mir_object_unique_name"));
        this.setPhysicalname(tableRef.getColumnData(threadData, "physicalname"));
        this.setDescriptionuq(tableRef.getColumnData(threadData, "descriptionuq"));
        this.setCommentuq(tableRef.getColumnData(threadData, "commentuq"));
        this.setNativetype(tableRef.getColumnData(threadData, "nativetype"));
        this.setName(tableRef.getColumnData(threadData, "name"));
        this.setNativeid(tableRef.getColumnData(threadData, "nativeid"));
        this.setDesignlevel(tableRef.getColumnData(threadData, "designlevel"));
        this.setStereotype(tableRef.getColumnData(threadData, "stereotype"));
        this.setPositionuq(tableRef.getColumnData(threadData, "positionuq"));
        this.setLineageoptions(tableRef.getColumnData(threadData, "lineageoptions"));
        this.setInitialvalue(tableRef.getColumnData(threadData, "initialvalue"));
        this.setOptional(tableRef.getColumnData(threadData, "optional"));
        this.setCppscope(tableRef.getColumnData(threadData, "cppscope"));
        this.setCppcontainment(tableRef.getColumnData(threadData, "cppcontainment"));
        this.setCppstatic(tableRef.getColumnData(threadData, "cppstatic"));
        this.setCppderived(tableRef.getColumnData(threadData, "cppderived"));
        this.setExtraconstraint(tableRef.getColumnData(threadData, "extraconstraint"));
        this.setGenerate(tableRef.getColumnData(threadData, "generate"));
    }
    
    /**
     * Looks up a field by column name without regard to case, because the name is lower-cased
     * first: "MIR_OBJECT_NAME" and "mir_object_name" both reach getMirObjectName. An unknown name
     * returns null, which cannot be told apart from a known column whose value is null. A null
     * colName throws NullPointerException.
     */
    public final String getValue(final String colName) {
        final String column = colName.toLowerCase();
        if (column.equals("business_name")) {
            return this.getBusinessName();
        }
        if (column.equals("description")) {
            return this.getDescription();
        }
        if (column.equals("annotation")) {
            return this.getAnnotation();
        }
        if (column.equals("bomm_mir_object_id")) {
            return this.getBommMirObjectId();
        }
        if (column.equals("is_current_version")) {
            return this.getIsCurrentVersion();
        }
        if (column.equals("batch_status")) {
            return this.getBatchStatus();
        }
        if (column.equals("has_extended_text")) {
            return this.getHasExtendedText();
        }
        if (column.equals("end_dt")) {
            return this.getEndDt();
        }
        if (column.equals("effective_dt")) {
            return this.getEffectiveDt();
        }
        if (column.equals("configuration_id")) {
            return this.getConfigurationId();
        }
        if (column.equals("create_actor_id")) {
            return this.getCreateActorId();
        }
        if (column.equals("update_actor_id")) {
            return this.getUpdateActorId();
        }
        if (column.equals("checkpoint_id")) {
            return this.getCheckpointId();
        }
        if (column.equals("audit_comment")) {
            return this.getAuditComment();
        }
        if (column.equals("property_bag")) {
            return this.getPropertyBag();
        }
        if (column.equals("bomm_parent_object_id")) {
            return this.getBommParentObjectId();
        }
        if (column.equals("is_mir_parent")) {
            return this.getIsMirParent();
        }
        if (column.equals("dictionary_id")) {
            return this.getDictionaryId();
        }
        if (column.equals("technical_name")) {
            return this.getTechnicalName();
        }
        if (column.equals("mir_object_type_cd")) {
            return this.getMirObjectTypeCd();
        }
        if (column.equals("mir_object_type")) {
            return this.getMirObjectType();
        }
        if (column.equals("mir_object_name")) {
            return this.getMirObjectName();
        }
        if (column.equals("mir_object_unique_name")) {
            return this.getMirObjectUniqueName();
        }
        if (column.equals("physicalname")) {
            return this.getPhysicalname();
        }
        if (column.equals("descriptionuq")) {
            return this.getDescriptionuq();
        }
        if (column.equals("commentuq")) {
            return this.getCommentuq();
        }
        if (column.equals("nativetype")) {
            return this.getNativetype();
        }
        // Values are returned through the getters, so asking for "name" or another extended-text
        // column can resolve the full text and write it into the table as a side effect.
        if (column.equals("name")) {
            return this.getName();
        }
        if (column.equals("nativeid")) {
            return this.getNativeid();
        }
        if (column.equals("designlevel")) {
            return this.getDesignlevel();
        }
        if (column.equals("stereotype")) {
            return this.getStereotype();
        }
        if (column.equals("positionuq")) {
            return this.getPositionuq();
        }
        if (column.equals("lineageoptions")) {
            return this.getLineageoptions();
        }
        if (column.equals("initialvalue")) {
            return this.getInitialvalue();
        }
        if (column.equals("optional")) {
            return this.getOptional();
        }
        if (column.equals("cppscope")) {
            return this.getCppscope();
        }
        if (column.equals("cppcontainment")) {
            return this.getCppcontainment();
        }
        if (column.equals("cppstatic")) {
            return this.getCppstatic();
        }
        if (column.equals("cppderived")) {
            return this.getCppderived();
        }
        if (column.equals("extraconstraint")) {
            return this.getExtraconstraint();
        }
        if (column.equals("generate")) {
            return this.getGenerate();
        }
        return null;
    }
    
    /**
     * Index 0 is the only primary key column, matching PRIMARY_KEY_COLUMNS. Any other index,
     * negative ones included, gives null.
     */
    protected String getPKColValue(final int idx) {
        switch (idx) {
            case 0: {
                return this.getBommMirObjectId();
            }
            default: {
                return null;
            }
        }
    }
    
    /**
     * Indices follow ALTERNATE_KEY_COLUMNS: 0 is configuration_id, 1 is bomm_parent_object_id and
     * 2 is mir_object_unique_name. An index of 3 or any other value gives null.
     */
    protected String getAKColValue(final int idx) {
        switch (idx) {
            case 0: {
                return this.getConfigurationId();
            }
            case 1: {
                return this.getBommParentObjectId();
            }
            case 2: {
                return this.getMirObjectUniqueName();
            }
            default: {
                return null;
            }
        }
    }
    
    /**
     * Must name the same column that setParentId fills and that setColumns writes from
     * getBommParentObjectId.
     */
    public String getParentColumnName() {
        return "bomm_parent_object_id";
    }
    
    /**
     * Built on the first call and then returned as the same array every time. A caller that
     * modifies an element therefore changes what later calls return for this instance. Fifteen
     * object type names are listed.
     */
    public String[] getParentTypes() {
        if (this.parents == null) {
            this.parents = new String[] { "MirLevel", "MirAliasClassifier", "MirFilter", "MirDimension", "MirDataSet", "MirFlatTextFile", "MirPrompt", "MirConnectionClassifier", "MirClass", "MirAssociationRole", "MirSQLViewEntity", "MirJoin", "MirCube", "MirReportDataSet", "MirQueryTable" };
        }
        return this.parents;
    }
    
    /**
     * Built lazily like getParentTypes, with three child type names. The same array instance is
     * returned on every later call.
     */
    public String[] getChildren() {
        if (this.children == null) {
            this.children = new String[] { "MirNote", "MirSynonym", "MirPropertyValue" };
        }
        return this.children;
    }
    
    /**
     * Stores the result of Column.truncateValue, so this key value, the identity and the value
     * compared in differ are all that result rather than the raw argument.
     */
    public void setBommMirObjectId(final String v) {
        this.bommMirObjectId = Column.truncateValue(v);
    }
    
    public String getBommMirObjectId() {
        return this.bommMirObjectId;
    }
    
    /**
     * Setting this to "Y" turns on the extended-text lookup in the resolving getters below. Each
     * of those getters checks the flag on every call, so the flag's value at read time is what
     * counts.
     */
    public void setHasExtendedText(final String v) {
        this.hasExtendedText = Column.truncateValue(v);
    }
    
    public String getHasExtendedText() {
        return this.hasExtendedText;
    }
    
    public void setPropertyBag(final String v) {
        this.propertyBag = Column.truncateValue(v);
    }
    
    /**
     * Returns property_bag, first replacing a flagged value with its full extended text when the
     * row says extended text exists. The resolved text is also written into the table's column, so
     * both hold the same value afterwards.
     */
    public String getPropertyBag() {
        try {
            // Captured before the lookup so the reference can be compared afterwards.
            final String retValue = this.propertyBag;
            // Both conditions must hold: the row must report extended text and the stored value
            // must carry the ExtendedText flag. Because && short-circuits, ExtendedText is not
            // called at all when the first test fails, and the stored value is returned as it is.
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.propertyBag)) {
                final String text = ExtendedText.get(retValue);
                // This is a reference comparison. If ExtendedText.get returns the very same string
                // object, nothing is written to the table or to the field.
                if (text != retValue) {
                    // Uses the two-argument setColumnData, which takes no thread data. Its write
                    // happens before the field changes, so if it throws, the field keeps its
                    // flagged value.
                    this.getTable().setColumnData("property_bag", text);
                    // The field is replaced only if it still holds the reference read on entry. If
                    // it changed in the meantime, that newer value is kept and returned.
                    this.propertyBag = ((retValue == this.propertyBag) ? text : this.propertyBag);
                }
            }
            return this.propertyBag;
        }
        catch (SDKException e) {
            throw new CoreRuntimeException(e);
        }
        catch (SQLException e2) {
            throw new CoreRuntimeException(e2);
        }
    }
    
    public void setBommParentObjectId(final String v) {
        this.bommParentObjectId = Column.truncateValue(v);
    }
    
    public String getBommParentObjectId() {
        return this.bommParentObjectId;
    }
    
    public void setIsMirParent(final String v) {
        this.isMirParent = Column.truncateValue(v);
    }
    
    public String getIsMirParent() {
        return this.isMirParent;
    }
    
    /**
     * Assigns the dictionaryId field inherited from the superclass, since this class declares none
     * of its own.
     */
    public void setDictionaryId(final String v) {
        this.dictionaryId = Column.truncateValue(v);
    }
    
    public String getDictionaryId() {
        return this.dictionaryId;
    }
    
    /**
     * Private, so the type code can only be set from inside this class, namely by
     * clearAllProperties and setProperties.
     */
    private void setMirObjectTypeCd(final String v) {
        this.mirObjectTypeCd = Column.truncateValue(v);
    }
    
    public String getMirObjectTypeCd() {
        return this.mirObjectTypeCd;
    }
    
    public void setMirObjectType(final String v) {
        this.mirObjectType = Column.truncateValue(v);
    }
    
    public String getMirObjectType() {
        return this.mirObjectType;
    }
    
    public void setMirObjectName(final String v) {
        this.mirObjectName = Column.truncateValue(v);
    }
    
    /**
     * Uses the same lazy resolution as getPropertyBag and writes the full text to the
     * mir_object_name column.
     */
    public String getMirObjectName() {
        try {
            final String retValue = this.mirObjectName;
            // Unlike this field, mir_object_unique_name has a plain getter, so found and
            // getAKColValue always compare the stored unique name and never resolved text.
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.mirObjectName)) {
                final String text = ExtendedText.get(retValue);
                if (text != retValue) {
                    this.getTable().setColumnData("mir_object_name", text);
                    this.mirObjectName = ((retValue == this.mirObjectName) ? text : this.mirObjectName);
                }
            }
            return this.mirObjectName;
        }
        catch (SDKException e) {
            throw new CoreRuntimeException(e);
        }
        catch (SQLException e2) {
            throw new CoreRuntimeException(e2);
        }
    }
    
    public void setMirObjectUniqueName(final String v) {
        this.mirObjectUniqueName = Column.truncateValue(v);
    }
    
    public String getMirObjectUniqueName() {
        return this.mirObjectUniqueName;
    }
    
    public void setPhysicalname(final String v) {
        this.physicalname = Column.truncateValue(v);
    }
    
    /**
     * Resolves flagged text into physicalname in the same way. Once the field is replaced, the
     * next call tests the resolved string instead of the flagged one.
     */
    public String getPhysicalname() {
        try {
            final String retValue = this.physicalname;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.physicalname)) {
                final String text = ExtendedText.get(retValue);
                if (text != retValue) {
                    this.getTable().setColumnData("physicalname", text);
                    this.physicalname = ((retValue == this.physicalname) ? text : this.physicalname);
                }
            }
            return this.physicalname;
        }
        catch (SDKException e) {
            throw new CoreRuntimeException(e);
        }
        catch (SQLException e2) {
            throw new CoreRuntimeException(e2);
        }
    }
    
    public void setDescriptionuq(final String v) {
        this.descriptionuq = Column.truncateValue(v);
    }
    
    /**
     * Resolves descriptionuq in the same way. Because setColumns reads through this getter, the
     * resolved text is what it writes afterwards.
     */
    public String getDescriptionuq() {
        try {
            final String retValue = this.descriptionuq;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.descriptionuq)) {
                final String text = ExtendedText.get(retValue);
                if (text != retValue) {
                    this.getTable().setColumnData("descriptionuq", text);
                    this.descriptionuq = ((retValue == this.descriptionuq) ? text : this.descriptionuq);
                }
            }
            return this.descriptionuq;
        }
        catch (SDKException e) {
            throw new CoreRuntimeException(e);
        }
        catch (SQLException e2) {
            throw new CoreRuntimeException(e2);
        }
    }
    
    public void setCommentuq(final String v) {
        this.commentuq = Column.truncateValue(v);
    }
    
    /**
     * Resolves commentuq. When hasExtendedText is anything other than "Y", the field is returned
     * as stored, with no call to ExtendedText or the table.
     */
    public String getCommentuq() {
        try {
            final String retValue = this.commentuq;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.commentuq)) {
                final String text = ExtendedText.get(retValue);
                if (text != retValue) {
                    this.getTable().setColumnData("commentuq", text);
                    this.commentuq = ((retValue == this.commentuq) ? text : this.commentuq);
                }
            }
            return this.commentuq;
        }
        catch (SDKException e) {
            throw new CoreRuntimeException(e);
        }
        catch (SQLException e2) {
            throw new CoreRuntimeException(e2);
        }
    }
    
    public void setNativetype(final String v) {
        this.nativetype = Column.truncateValue(v);
    }
    
    /**
     * Resolves nativetype. A failure during resolution surfaces as CoreRuntimeException, so
     * differ, setColumns and getValue, which read this field, can fail with an unchecked
     * exception.
     */
    public String getNativetype() {
        try {
            final String retValue = this.nativetype;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.nativetype)) {
                final String text = ExtendedText.get(retValue);
                if (text != retValue) {
                    this.getTable().setColumnData("nativetype", text);
                    this.nativetype = ((retValue == this.nativetype) ? text : this.nativetype);
                }
            }
            return this.nativetype;
        }
        catch (SDKException e) {
            throw new CoreRuntimeException(e);
        }
        catch (SQLException e2) {
            throw new CoreRuntimeException(e2);
        }
    }
    
    public void setName(final String v) {
        this.name = Column.truncateValue(v);
    }
    
    /**
     * Resolved text is written to the name column. getValue("name"), differ and the first
     * setColumns all reach this getter.
     */
    public String getName() {
        try {
            final String retValue = this.name;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.name)) {
                final String text = ExtendedText.get(retValue);
                if (text != retValue) {
                    this.getTable().setColumnData("name", text);
                    this.name = ((retValue == this.name) ? text : this.name);
                }
            }
            return this.name;
        }
        catch (SDKException e) {
            throw new CoreRuntimeException(e);
        }
        catch (SQLException e2) {
            throw new CoreRuntimeException(e2);
        }
    }
    
    public void setNativeid(final String v) {
        this.nativeid = Column.truncateValue(v);
    }
    
    /**
     * Resolves nativeid. The table write precedes the field update, so an exception from
     * setColumnData leaves the field unchanged.
     */
    public String getNativeid() {
        try {
            final String retValue = this.nativeid;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.nativeid)) {
                final String text = ExtendedText.get(retValue);
                if (text != retValue) {
                    this.getTable().setColumnData("nativeid", text);
                    this.nativeid = ((retValue == this.nativeid) ? text : this.nativeid);
                }
            }
            return this.nativeid;
        }
        catch (SDKException e) {
            throw new CoreRuntimeException(e);
        }
        catch (SQLException e2) {
            throw new CoreRuntimeException(e2);
        }
    }
    
    public void setDesignlevel(final String v) {
        this.designlevel = Column.truncateValue(v);
    }
    
    /**
     * Plain getter: designlevel is never resolved from extended text, even when hasExtendedText is
     * "Y".
     */
    public String getDesignlevel() {
        return this.designlevel;
    }
    
    public void setStereotype(final String v) {
        this.stereotype = Column.truncateValue(v);
    }
    
    /**
     * Resolves stereotype into its table column in the same way as the other text fields.
     */
    public String getStereotype() {
        try {
            final String retValue = this.stereotype;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.stereotype)) {
                final String text = ExtendedText.get(retValue);
                if (text != retValue) {
                    this.getTable().setColumnData("stereotype", text);
                    this.stereotype = ((retValue == this.stereotype) ? text : this.stereotype);
                }
            }
            return this.stereotype;
        }
        catch (SDKException e) {
            throw new CoreRuntimeException(e);
        }
        catch (SQLException e2) {
            throw new CoreRuntimeException(e2);
        }
    }
    
    public void setPositionuq(final String v) {
        this.positionuq = Column.truncateValue(v);
    }
    
    /**
     * Plain getter, like those for lineageoptions, optional and the four cpp fields, so these
     * values are compared and written exactly as stored.
     */
    public String getPositionuq() {
        return this.positionuq;
    }
    
    public void setLineageoptions(final String v) {
        this.lineageoptions = Column.truncateValue(v);
    }
    
    public String getLineageoptions() {
        return this.lineageoptions;
    }
    
    public void setInitialvalue(final String v) {
        this.initialvalue = Column.truncateValue(v);
    }
    
    /**
     * Resolves initialvalue in the same way and returns the resolved text once the replacement has
     * been made.
     */
    public String getInitialvalue() {
        try {
            final String retValue = this.initialvalue;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.initialvalue)) {
                final String text = ExtendedText.get(retValue);
                if (text != retValue) {
                    this.getTable().setColumnData("initialvalue", text);
                    this.initialvalue = ((retValue == this.initialvalue) ? text : this.initialvalue);
                }
            }
            return this.initialvalue;
        }
        catch (SDKException e) {
            throw new CoreRuntimeException(e);
        }
        catch (SQLException e2) {
            throw new CoreRuntimeException(e2);
        }
    }
    
    public void setOptional(final String v) {
        this.optional = Column.truncateValue(v);
    }
    
    public String getOptional() {
        return this.optional;
    }
    
    /**
     * The cpp fields are set without any special handling beyond Column.truncateValue. In differ,
     * a null here is skipped rather than compared.
     */
    public void setCppscope(final String v) {
        this.cppscope = Column.truncateValue(v);
    }
    
    public String getCppscope() {
        return this.cppscope;
    }
    
    public void setCppcontainment(final String v) {
        this.cppcontainment = Column.truncateValue(v);
    }
    
    public String getCppcontainment() {
        return this.cppcontainment;
    }
    
    public void setCppstatic(final String v) {
        this.cppstatic = Column.truncateValue(v);
    }
    
    public String getCppstatic() {
        return this.cppstatic;
    }
    
    public void setCppderived(final String v) {
        this.cppderived = Column.truncateValue(v);
    }
    
    public String getCppderived() {
        return this.cppderived;
    }
    
    public void setExtraconstraint(final String v) {
        this.extraconstraint = Column.truncateValue(v);
    }
    
    /**
     * The last of the resolving getters. Like the others, it needs hasExtendedText to be exactly
     * "Y" before it does anything beyond returning the field.
     */
    public String getExtraconstraint() {
        try {
            final String retValue = this.extraconstraint;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.extraconstraint)) {
                final String text = ExtendedText.get(retValue);
                if (text != retValue) {
                    this.getTable().setColumnData("extraconstraint", text);
                    this.extraconstraint = ((retValue == this.extraconstraint) ? text : this.extraconstraint);
                }
            }
            return this.extraconstraint;
        }
        catch (SDKException e) {
            throw new CoreRuntimeException(e);
        }
        catch (SQLException e2) {
            throw new CoreRuntimeException(e2);
        }
    }
    
    public void setGenerate(final String v) {
        this.generate = Column.truncateValue(v);
    }
    
    /**
     * Plain getter. generate is the final column in every column sequence of this class, both in
     * setColumns and in differ.
     */
    public String getGenerate() {
        return this.generate;
    }
    
    static {
        // Runs once when the class is loaded, before any instance exists, so the constructor
        // always receives populated lists. The order of the add calls defines the key order relied
        // on by getPKColValue, getAKColValue and found.
        PRIMARY_KEY_COLUMNS = new ArrayList<>();
        ORMMirAttribute.PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");
        ALTERNATE_KEY_COLUMNS = new ArrayList<>();
        ORMMirAttribute.ALTERNATE_KEY_COLUMNS.add("configuration_id");
        ORMMirAttribute.ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
        ORMMirAttribute.ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
    }
}
