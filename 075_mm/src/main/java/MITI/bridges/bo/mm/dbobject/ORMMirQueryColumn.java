/*
 * Maps one MirQueryColumn record between in-memory string fields and a Table row, in both
 * directions. setColumns writes the fields, or a fetched MMSqlProcessor row, into the table.
 * setProperties copies table data back into the fields, and getValue reads any field by its column
 * name. found matches a row on the three alternate-key columns, while differ compares non-null
 * fields against the table and records whether table columns or dictionary text changed. All of
 * these share the Table from getTable() and the per-thread MMThreadData passed in, and many text
 * getters resolve flagged extended text on read, writing the result back into the table.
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
 * Each instance carries one row's values as strings. Business name, description, annotation,
 * dates, actor ids, checkpoint, audit comment, dictionary id and technical name are inherited from
 * ConfigurationObject and handled alongside the fields declared here.
 */
public final class ORMMirQueryColumn extends ConfigurationObject {
    /**
     * Single-entry list holding bomm_mir_object_id, filled in the static block and handed to the
     * superclass constructor; getPKColValue index 0 and setPrimaryKey's use of pk[0] must stay in
     * step with it.
     */
    private static final List<String> PRIMARY_KEY_COLUMNS;
    /**
     * Three alternate-key names in the order configuration_id, bomm_parent_object_id,
     * mir_object_unique_name. getAKColValue indices 0 to 2 follow this order, and found checks the
     * same three columns, so changing the key means changing all three places.
     */
    private static final List<String> ALTERNATE_KEY_COLUMNS;
    /**
     * Doubles as identity (getIdentity/setIdentity) and as the only primary key value, so setting
     * it through any of those paths changes all three views at once.
     */
    private String bommMirObjectId;
    /**
     * Compared against "Y" by the extended-text getters; any other value, including null, makes
     * them return the stored text unchanged.
     */
    private String hasExtendedText;
    /**
     * Raw stored value; getPropertyBag may replace it with resolved extended text on read.
     */
    private String propertyBag;
    /**
     * Parent link, reached through setParentId/getParentId and also the middle alternate-key
     * column that found compares.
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
    private String operation;
    private String operationdescription;
    private String classifiermapoperation;
    private String initialvalue;
    private String optional;
    /**
     * Built lazily by getChildren and then reused, so every call returns the same array instance.
     */
    private String[] children;
    /**
     * Built lazily by getParentTypes and cached the same way as children.
     */
    private String[] parents;

    /**
     * Routes through setBommMirObjectId, so the identity passes through Column.truncateValue
     * exactly like the column value.
     */
    public final void setIdentity(final String identity) throws SDKException {
        this.setBommMirObjectId(identity);
    }

    @Override
    public final String getIdentity() {
        // Returns the primary key field directly; null until setIdentity, setPrimaryKey or
        // setProperties supplies it.
        return this.getBommMirObjectId();
    }

    /**
     * Always true: every instance reports an identity, even before one is set, in which case
     * getIdentity returns null.
     */
    public final boolean hasIdentity() {
        return true;
    }

    /**
     * Always true; technical_name is held by the inherited setter and written to the table in
     * setColumns only when allColumns is set.
     */
    public final boolean hasTechnicalName() {
        return true;
    }

    /**
     * Registers the "MirQueryColumn" type name and both key lists with the superclass; the lists
     * are already filled because static initialisation completes before any instance is
     * constructed.
     */
    public ORMMirQueryColumn() throws SDKException {
        super("MirQueryColumn", ORMMirQueryColumn.PRIMARY_KEY_COLUMNS, ORMMirQueryColumn.ALTERNATE_KEY_COLUMNS);
    }

    @Override
    public final void setParentId(final String parent_id) {
        // Stores into the same field as setBommParentObjectId, so the parent id written here is
        // what found and getAKColValue(1) compare.
        this.setBommParentObjectId(parent_id);
    }

    public final String getParentId() {
        // Reads the parent field as stored; no extended-text lookup applies to it.
        return this.getBommParentObjectId();
    }

    public final boolean hasParentId() {
        // Always true; the column holding the parent is fixed by getParentColumnName.
        return true;
    }

    /**
     * Resets every row value to null, both inherited and local. The cached children and parents
     * arrays are left alone because they do not hold row data. After clearing, differ skips every
     * table column, since it ignores null fields, but still refills annotation from the table.
     */
    protected void clearAllProperties() {
        this.setBusinessName(null);
        this.setDescription(null);
        this.setAnnotation(null);
        // Key and identity fields are cleared as well, so a cleared object has no identity until
        // one is set again.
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
        this.setOperation(null);
        this.setOperationdescription(null);
        this.setClassifiermapoperation(null);
        this.setInitialvalue(null);
        this.setOptional(null);
    }

    /**
     * Copies the fields into the table for thr_data. Values are read through the getters, so for
     * the extended-text columns the table receives whatever the getter returns, which may be
     * resolved text rather than the raw stored value.
     */
    protected void setColumns(final MMThreadData thr_data) throws SDKException {
        final Table tbl = this.getTable();
        // These four columns are written on every call, whatever allColumns says.
        tbl.setColumnData(thr_data, "bomm_mir_object_id", this.getBommMirObjectId());
        tbl.setColumnData(thr_data, "is_current_version", this.getIsCurrentVersion());
        tbl.setColumnData(thr_data, "batch_status", this.getBatchStatus());
        tbl.setColumnData(thr_data, "end_dt", this.getEndDt());
        // When allColumns is false, only the four columns above are written; every other column,
        // including business name, description and annotation, is not touched by this call.
        if (this.allColumns) {
            tbl.setColumnData(thr_data, "has_extended_text", this.getHasExtendedText());
            tbl.setColumnData(thr_data, "effective_dt", this.getEffectiveDt());
            tbl.setColumnData(thr_data, "configuration_id", this.getConfigurationId());
            tbl.setColumnData(thr_data, "create_actor_id", this.getCreateActorId());
            tbl.setColumnData(thr_data, "update_actor_id", this.getUpdateActorId());
            tbl.setColumnData(thr_data, "checkpoint_id", this.getCheckpointId());
            tbl.setColumnData(thr_data, "audit_comment", this.getAuditComment());
            tbl.setColumnData(thr_data, "property_bag", this.getPropertyBag());
            tbl.setColumnData(thr_data, "bomm_parent_object_id", this.getBommParentObjectId());
            tbl.setColumnData(thr_data, "is_mir_parent", this.getIsMirParent());
            tbl.setColumnData(thr_data, "dictionary_id", this.getDictionaryId());
            tbl.setColumnData(thr_data, "technical_name", this.getTechnicalName());
            tbl.setColumnData(thr_data, "mir_object_type_cd", this.getMirObjectTypeCd());
            tbl.setColumnData(thr_data, "mir_object_type", this.getMirObjectType());
            tbl.setColumnData(thr_data, "mir_object_name", this.getMirObjectName());
            tbl.setColumnData(thr_data, "mir_object_unique_name", this.getMirObjectUniqueName());
            tbl.setColumnData(thr_data, "physicalname", this.getPhysicalname());
            tbl.setColumnData(thr_data, "descriptionuq", this.getDescriptionuq());
            tbl.setColumnData(thr_data, "commentuq", this.getCommentuq());
            tbl.setColumnData(thr_data, "nativetype", this.getNativetype());
            tbl.setColumnData(thr_data, "name", this.getName());
            tbl.setColumnData(thr_data, "nativeid", this.getNativeid());
            tbl.setColumnData(thr_data, "designlevel", this.getDesignlevel());
            tbl.setColumnData(thr_data, "stereotype", this.getStereotype());
            tbl.setColumnData(thr_data, "positionuq", this.getPositionuq());
            tbl.setColumnData(thr_data, "lineageoptions", this.getLineageoptions());
            tbl.setColumnData(thr_data, "operation", this.getOperation());
            tbl.setColumnData(thr_data, "operationdescription", this.getOperationdescription());
            tbl.setColumnData(thr_data, "classifiermapoperation", this.getClassifiermapoperation());
            tbl.setColumnData(thr_data, "initialvalue", this.getInitialvalue());
            tbl.setColumnData(thr_data, "optional", this.getOptional());
            // Dictionary text goes through dedicated Table setters rather than setColumnData with
            // a column name.
            tbl.setBusinessName(thr_data, this.getBusinessName());
            tbl.setDescription(thr_data, this.getDescription());
            tbl.setAnnotation(thr_data, this.getAnnotation());
        }
    }

    /**
     * Same column split as the other overload, but the values come straight from the current row
     * of rs by column name. The fields and their getters are bypassed, so no extended-text
     * resolution happens here and this object's fields are left unchanged.
     */
    protected void setColumns(final MMThreadData thr_data, final MMSqlProcessor rs) throws SDKException {
        final Table tbl = this.getTable();
        try {
            // The four always-written columns again, read from rs; rs must expose each name used
            // below, or getString fails with SQLException.
            tbl.setColumnData(thr_data, "bomm_mir_object_id", rs.getString("bomm_mir_object_id"));
            tbl.setColumnData(thr_data, "is_current_version", rs.getString("is_current_version"));
            tbl.setColumnData(thr_data, "batch_status", rs.getString("batch_status"));
            tbl.setColumnData(thr_data, "end_dt", rs.getString("end_dt"));
            if (this.allColumns) {
                tbl.setColumnData(thr_data, "has_extended_text", rs.getString("has_extended_text"));
                tbl.setColumnData(thr_data, "effective_dt", rs.getString("effective_dt"));
                tbl.setColumnData(thr_data, "configuration_id", rs.getString("configuration_id"));
                tbl.setColumnData(thr_data, "create_actor_id", rs.getString("create_actor_id"));
                tbl.setColumnData(thr_data, "update_actor_id", rs.getString("update_actor_id"));
                tbl.setColumnData(thr_data, "checkpoint_id", rs.getString("checkpoint_id"));
                tbl.setColumnData(thr_data, "audit_comment", rs.getString("audit_comment"));
                tbl.setColumnData(thr_data, "property_bag", rs.getString("property_bag"));
                tbl.setColumnData(thr_data, "bomm_parent_object_id", rs.getString("bomm_parent_object_id"));
                tbl.setColumnData(thr_data, "is_mir_parent", rs.getString("is_mir_parent"));
                tbl.setColumnData(thr_data, "dictionary_id", rs.getString("dictionary_id"));
                tbl.setColumnData(thr_data, "technical_name", rs.getString("technical_name"));
                tbl.setColumnData(thr_data, "mir_object_type_cd", rs.getString("mir_object_type_cd"));
                tbl.setColumnData(thr_data, "mir_object_type", rs.getString("mir_object_type"));
                tbl.setColumnData(thr_data, "mir_object_name", rs.getString("mir_object_name"));
                tbl.setColumnData(thr_data, "mir_object_unique_name", rs.getString("mir_object_unique_name"));
                tbl.setColumnData(thr_data, "physicalname", rs.getString("physicalname"));
                tbl.setColumnData(thr_data, "descriptionuq", rs.getString("descriptionuq"));
                tbl.setColumnData(thr_data, "commentuq", rs.getString("commentuq"));
                tbl.setColumnData(thr_data, "nativetype", rs.getString("nativetype"));
                tbl.setColumnData(thr_data, "name", rs.getString("name"));
                tbl.setColumnData(thr_data, "nativeid", rs.getString("nativeid"));
                tbl.setColumnData(thr_data, "designlevel", rs.getString("designlevel"));
                tbl.setColumnData(thr_data, "stereotype", rs.getString("stereotype"));
                tbl.setColumnData(thr_data, "positionuq", rs.getString("positionuq"));
                tbl.setColumnData(thr_data, "lineageoptions", rs.getString("lineageoptions"));
                tbl.setColumnData(thr_data, "operation", rs.getString("operation"));
                tbl.setColumnData(thr_data, "operationdescription", rs.getString("operationdescription"));
                tbl.setColumnData(thr_data, "classifiermapoperation", rs.getString("classifiermapoperation"));
                tbl.setColumnData(thr_data, "initialvalue", rs.getString("initialvalue"));
                tbl.setColumnData(thr_data, "optional", rs.getString("optional"));
                // The result set must supply business_name, description and annotation columns
                // when allColumns is set; the field-based overload reads these from getters
                // instead.
                tbl.setBusinessName(thr_data, rs.getString("business_name"));
                tbl.setDescription(thr_data, rs.getString("description"));
                tbl.setAnnotation(thr_data, rs.getString("annotation"));
            }
        }
        catch (SQLException e) {
            // Columns written before the failing getString stay set in the table; only the
            // SQLException itself is handed to handleSQLException.
            this.handleSQLException(e);
        }
    }

    /**
     * Matches the table row on the alternate key only: configuration_id, bomm_parent_object_id and
     * mir_object_unique_name must all pass checkEqual. For example, two rows with the same unique
     * name but different parent ids do not match. Evaluation stops at the first failing pair
     * because of the && chain.
     */
    protected boolean found(final MMThreadData thr_data) {
        final Table tbl = this.getTable();
        return this.checkEqual(this.getConfigurationId(), tbl.getColumnData(thr_data, "configuration_id")) && this.checkEqual(this.getBommParentObjectId(), tbl.getColumnData(thr_data, "bomm_parent_object_id")) && this.checkEqual(this.getMirObjectUniqueName(), tbl.getColumnData(thr_data, "mir_object_unique_name"));
    }

    protected boolean differ(final MMThreadData thr_data) {
        // Extended-text handling is switched off before any getter below runs. It is switched on
        // again in the finally block on every exit, including each early return and any exception;
        // it is set to true there regardless of its state on entry.
        ExtendedText.setEnableExtendedText(false);
        try {
            // Both flags are reset first so they describe only this call; they stay set after
            // return as a record of which kind of difference was found.
            this.tableDiffer = false;
            this.dictionaryDiffer = false;
            final Table tbl = this.getTable();
            // Dictionary checks come first and never return early: a change here only sets
            // dictionaryDiffer, and the table columns are still examined. A null field means not
            // supplied and is not compared.
            String tmpStr = this.getBusinessName();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getBusinessName(thr_data))) {
                this.dictionaryDiffer = true;
            }
            tmpStr = this.getDescription();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getDescription(thr_data))) {
                this.dictionaryDiffer = true;
            }
            tmpStr = this.getAnnotation();
            // Unlike business name and description, a null annotation is filled from the table
            // instead of being skipped, so differ can change this object's annotation as a side
            // effect.
            if (tmpStr == null) {
                this.setAnnotation(tbl.getAnnotation(thr_data));
            }
            else if (!this.checkEqual(tmpStr, tbl.getAnnotation(thr_data))) {
                this.dictionaryDiffer = true;
            }
            // From here each non-null field is compared with its table column in a fixed order.
            // The first mismatch sets tableDiffer and returns true without checking later columns,
            // so a caller cannot learn from this method how many columns differ.
            tmpStr = this.getBommMirObjectId();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "bomm_mir_object_id"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getIsCurrentVersion();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "is_current_version"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getBatchStatus();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "batch_status"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getHasExtendedText();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "has_extended_text"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getEndDt();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "end_dt"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getEffectiveDt();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "effective_dt"))) {
                this.tableDiffer = true;
                return true;
            }
            // Alternate-key columns such as this one are compared like any other column; a null
            // field still skips the check.
            tmpStr = this.getConfigurationId();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "configuration_id"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getCreateActorId();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "create_actor_id"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getUpdateActorId();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "update_actor_id"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getAuditComment();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "audit_comment"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getPropertyBag();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "property_bag"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getBommParentObjectId();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "bomm_parent_object_id"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getIsMirParent();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "is_mir_parent"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getDictionaryId();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "dictionary_id"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getTechnicalName();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "technical_name"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getMirObjectTypeCd();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "mir_object_type_cd"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getMirObjectType();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "mir_object_type"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getMirObjectName();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "mir_object_name"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getMirObjectUniqueName();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "mir_object_unique_name"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getPhysicalname();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "physicalname"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getDescriptionuq();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "descriptionuq"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getCommentuq();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "commentuq"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getNativetype();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "nativetype"))) {
                this.tableDiffer = true;
                return true;
            }
            // getName and the other extended-text getters are called here while extended text is
            // switched off, so their lookups run under that setting.
            tmpStr = this.getName();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "name"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getNativeid();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "nativeid"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getDesignlevel();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "designlevel"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getStereotype();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "stereotype"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getPositionuq();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "positionuq"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getLineageoptions();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "lineageoptions"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getOperation();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "operation"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getOperationdescription();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "operationdescription"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getClassifiermapoperation();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "classifiermapoperation"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getInitialvalue();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "initialvalue"))) {
                this.tableDiffer = true;
                return true;
            }
            tmpStr = this.getOptional();
            if (tmpStr != null && !this.checkEqual(tmpStr, tbl.getColumnData(thr_data, "optional"))) {
                this.tableDiffer = true;
                return true;
            }
            // Reached only when no table column differs, so tableDiffer is false here and the
            // result equals dictionaryDiffer. For example, if only the description differs, the
            // method returns true with tableDiffer false and dictionaryDiffer true.
            return this.tableDiffer || this.dictionaryDiffer;
        }
        finally {
            ExtendedText.setEnableExtendedText(true);
        }
    }

    /**
     * Inverse of the field-based setColumns: every column, plus business name, description and
     * annotation, is copied regardless of allColumns. The setters declared in this class apply
     * Column.truncateValue to each value. Fields already holding resolved extended text are
     * overwritten with the table's current value.
     */
    protected void setProperties(final MMThreadData thr_data) {
        final Table tbl = this.getTable();
        this.setBusinessName(tbl.getBusinessName(thr_data));
        this.setDescription(tbl.getDescription(thr_data));
        this.setAnnotation(tbl.getAnnotation(thr_data));
        this.setBommMirObjectId(tbl.getColumnData(thr_data, "bomm_mir_object_id"));
        this.setIsCurrentVersion(tbl.getColumnData(thr_data, "is_current_version"));
        this.setBatchStatus(tbl.getColumnData(thr_data, "batch_status"));
        this.setHasExtendedText(tbl.getColumnData(thr_data, "has_extended_text"));
        this.setEndDt(tbl.getColumnData(thr_data, "end_dt"));
        this.setEffectiveDt(tbl.getColumnData(thr_data, "effective_dt"));
        this.setConfigurationId(tbl.getColumnData(thr_data, "configuration_id"));
        this.setCreateActorId(tbl.getColumnData(thr_data, "create_actor_id"));
        this.setUpdateActorId(tbl.getColumnData(thr_data, "update_actor_id"));
        this.setCheckpointId(tbl.getColumnData(thr_data, "checkpoint_id"));
        this.setAuditComment(tbl.getColumnData(thr_data, "audit_comment"));
        this.setPropertyBag(tbl.getColumnData(thr_data, "property_bag"));
        this.setBommParentObjectId(tbl.getColumnData(thr_data, "bomm_parent_object_id"));
        this.setIsMirParent(tbl.getColumnData(thr_data, "is_mir_parent"));
        this.setDictionaryId(tbl.getColumnData(thr_data, "dictionary_id"));
        this.setTechnicalName(tbl.getColumnData(thr_data, "technical_name"));
        this.setMirObjectTypeCd(tbl.getColumnData(thr_data, "mir_object_type_cd"));
        this.setMirObjectType(tbl.getColumnData(thr_data, "mir_object_type"));
        this.setMirObjectName(tbl.getColumnData(thr_data, "mir_object_name"));
        this.setMirObjectUniqueName(tbl.getColumnData(thr_data, "mir_object_unique_name"));
        this.setPhysicalname(tbl.getColumnData(thr_data, "physicalname"));
        this.setDescriptionuq(tbl.getColumnData(thr_data, "descriptionuq"));
        this.setCommentuq(tbl.getColumnData(thr_data, "commentuq"));
        this.setNativetype(tbl.getColumnData(thr_data, "nativetype"));
        this.setName(tbl.getColumnData(thr_data, "name"));
        this.setNativeid(tbl.getColumnData(thr_data, "nativeid"));
        this.setDesignlevel(tbl.getColumnData(thr_data, "designlevel"));
        this.setStereotype(tbl.getColumnData(thr_data, "stereotype"));
        this.setPositionuq(tbl.getColumnData(thr_data, "positionuq"));
        this.setLineageoptions(tbl.getColumnData(thr_data, "lineageoptions"));
        this.setOperation(tbl.getColumnData(thr_data, "operation"));
        this.setOperationdescription(tbl.getColumnData(thr_data, "operationdescription"));
        this.setClassifiermapoperation(tbl.getColumnData(thr_data, "classifiermapoperation"));
        this.setInitialvalue(tbl.getColumnData(thr_data, "initialvalue"));
        this.setOptional(tbl.getColumnData(thr_data, "optional"));
    }

    public final String getValue(final String column_name) {
        // Lookup is case-insensitive because the name is lowercased first, so "MIR_OBJECT_NAME"
        // and "mir_object_name" both reach getMirObjectName. A null column_name throws
        // NullPointerException here.
        final String col_str = column_name.toLowerCase();
        if (col_str.equals("business_name")) {
            return this.getBusinessName();
        }
        if (col_str.equals("description")) {
            return this.getDescription();
        }
        if (col_str.equals("annotation")) {
            return this.getAnnotation();
        }
        if (col_str.equals("bomm_mir_object_id")) {
            return this.getBommMirObjectId();
        }
        if (col_str.equals("is_current_version")) {
            return this.getIsCurrentVersion();
        }
        if (col_str.equals("batch_status")) {
            return this.getBatchStatus();
        }
        if (col_str.equals("has_extended_text")) {
            return this.getHasExtendedText();
        }
        if (col_str.equals("end_dt")) {
            return this.getEndDt();
        }
        if (col_str.equals("effective_dt")) {
            return this.getEffectiveDt();
        }
        if (col_str.equals("configuration_id")) {
            return this.getConfigurationId();
        }
        if (col_str.equals("create_actor_id")) {
            return this.getCreateActorId();
        }
        if (col_str.equals("update_actor_id")) {
            return this.getUpdateActorId();
        }
        if (col_str.equals("checkpoint_id")) {
            return this.getCheckpointId();
        }
        if (col_str.equals("audit_comment")) {
            return this.getAuditComment();
        }
        if (col_str.equals("property_bag")) {
            return this.getPropertyBag();
        }
        if (col_str.equals("bomm_parent_object_id")) {
            return this.getBommParentObjectId();
        }
        if (col_str.equals("is_mir_parent")) {
            return this.getIsMirParent();
        }
        if (col_str.equals("dictionary_id")) {
            return this.getDictionaryId();
        }
        if (col_str.equals("technical_name")) {
            return this.getTechnicalName();
        }
        if (col_str.equals("mir_object_type_cd")) {
            return this.getMirObjectTypeCd();
        }
        if (col_str.equals("mir_object_type")) {
            return this.getMirObjectType();
        }
        if (col_str.equals("mir_object_name")) {
            return this.getMirObjectName();
        }
        if (col_str.equals("mir_object_unique_name")) {
            return this.getMirObjectUniqueName();
        }
        if (col_str.equals("physicalname")) {
            return this.getPhysicalname();
        }
        if (col_str.equals("descriptionuq")) {
            return this.getDescriptionuq();
        }
        if (col_str.equals("commentuq")) {
            return this.getCommentuq();
        }
        if (col_str.equals("nativetype")) {
            return this.getNativetype();
        }
        if (col_str.equals("name")) {
            // Reading through getName means flagged extended text may be resolved and written back
            // to the table as a side effect of this lookup; the same holds for the other
            // extended-text getters in this chain.
            return this.getName();
        }
        if (col_str.equals("nativeid")) {
            return this.getNativeid();
        }
        if (col_str.equals("designlevel")) {
            return this.getDesignlevel();
        }
        if (col_str.equals("stereotype")) {
            return this.getStereotype();
        }
        if (col_str.equals("positionuq")) {
            return this.getPositionuq();
        }
        if (col_str.equals("lineageoptions")) {
            return this.getLineageoptions();
        }
        if (col_str.equals("operation")) {
            return this.getOperation();
        }
        if (col_str.equals("operationdescription")) {
            return this.getOperationdescription();
        }
        if (col_str.equals("classifiermapoperation")) {
            return this.getClassifiermapoperation();
        }
        if (col_str.equals("initialvalue")) {
            return this.getInitialvalue();
        }
        if (col_str.equals("optional")) {
            return this.getOptional();
        }
        // Unknown names return null, which callers cannot tell apart from a known column whose
        // value is null.
        return null;
    }

    /**
     * Only pk[0] is used, matching the one-column primary key; extra entries are ignored, and an
     * empty array throws ArrayIndexOutOfBoundsException.
     */
    public void setPrimaryKey(final String[] pk) {
        int i = 0;
        this.setBommMirObjectId(pk[i++]);
    }

    /**
     * Index 0 returns the primary key value; any other index yields null, consistent with the
     * single-entry PRIMARY_KEY_COLUMNS.
     */
    protected String getPKColValue(final int idx) {
        switch (idx) {
            default: {
                return null;
            }
            case 0: {
                return this.getBommMirObjectId();
            }
        }
    }

    /**
     * Indices follow ALTERNATE_KEY_COLUMNS: 0 is configuration id, 1 is parent object id and 2 is
     * unique name. For example, index 3 or -1 returns null.
     */
    protected String getAKColValue(final int idx) {
        switch (idx) {
            default: {
                return null;
            }
            case 0: {
                return this.getConfigurationId();
            }
            case 1: {
                return this.getBommParentObjectId();
            }
            case 2: {
                return this.getMirObjectUniqueName();
            }
        }
    }

    public String getParentColumnName() {
        // Names the column that setParentId fills, which is also the middle alternate-key column.
        return "bomm_parent_object_id";
    }

    public String[] getParentTypes() {
        // Fourteen parent type names; the array is created on the first call and the same instance
        // is returned afterwards, so a caller that modifies it changes what later callers see.
        if (this.parents == null) {
            this.parents = new String[] { "MirLevel", "MirAliasClassifier", "MirFilter", "MirDimension", "MirDataSet", "MirFlatTextFile", "MirPrompt", "MirConnectionClassifier", "MirClass", "MirSQLViewEntity", "MirJoin", "MirCube", "MirReportDataSet", "MirQueryTable" };
        }
        return this.parents;
    }

    public String[] getChildren() {
        // Four child type names, created once and cached the same way as the parent list.
        if (this.children == null) {
            this.children = new String[] { "MirNote", "MirSynonym", "MirPropertyValue", "MirTransformationSortItem" };
        }
        return this.children;
    }

    public void setBommMirObjectId(final String val) {
        // Every setter in this class stores the value after passing it through
        // Column.truncateValue, so later reads see that result rather than the raw argument.
        this.bommMirObjectId = Column.truncateValue(val);
    }

    public String getBommMirObjectId() {
        return this.bommMirObjectId;
    }

    public void setHasExtendedText(final String val) {
        // Holding "Y" here is what allows the extended-text getters to resolve flagged values;
        // changing it afterwards does not undo resolutions already cached in fields.
        this.hasExtendedText = Column.truncateValue(val);
    }

    public String getHasExtendedText() {
        return this.hasExtendedText;
    }

    public void setPropertyBag(final String val) {
        this.propertyBag = Column.truncateValue(val);
    }

    /**
     * Lazy extended-text resolution: when has_extended_text is "Y" and ExtendedText.containsFlag
     * accepts the stored value, ExtendedText.get supplies the replacement. The replacement is
     * written into the table and cached in the field, so the next call starts from it. The other
     * extended-text getters below repeat this pattern for their own column.
     */
    public String getPropertyBag() {
        try {
            String tmpStr = this.propertyBag;
            // The "Y".equals form tolerates a null flag field, and the comparison is
            // case-sensitive, so "y" does not enable resolution.
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.propertyBag)) {
                final String newStr = ExtendedText.get(tmpStr);
                // Reference inequality: only a String object different from the one read counts as
                // new, even if its text is equal.
                if (newStr != tmpStr) {
                    // The one-argument setColumnData carries no MMThreadData, unlike the writes in
                    // setColumns.
                    this.getTable().setColumnData("property_bag", newStr);
                    // The field is replaced only if it still holds the reference read at the
                    // start; if it changed in the meantime, that newer value is kept and returned.
                    this.propertyBag = ((tmpStr == this.propertyBag) ? newStr : this.propertyBag);
                }
            }
            return this.propertyBag;
        }
        catch (SDKException e) {
            // Wrapping keeps the getter free of checked exceptions, so callers such as getValue
            // and differ need no try blocks but can receive CoreRuntimeException.
            throw new CoreRuntimeException(e);
        }
        catch (SQLException e2) {
            throw new CoreRuntimeException(e2);
        }
    }

    public void setBommParentObjectId(final String val) {
        this.bommParentObjectId = Column.truncateValue(val);
    }

    public String getBommParentObjectId() {
        return this.bommParentObjectId;
    }

    public void setIsMirParent(final String val) {
        this.isMirParent = Column.truncateValue(val);
    }

    public String getIsMirParent() {
        return this.isMirParent;
    }

    public void setDictionaryId(final String val) {
        this.dictionaryId = Column.truncateValue(val);
    }

    public String getDictionaryId() {
        return this.dictionaryId;
    }

    /**
     * Private, unlike the other setters: only clearAllProperties and setProperties in this class
     * assign the type code.
     */
    private void setMirObjectTypeCd(final String val) {
        this.mirObjectTypeCd = Column.truncateValue(val);
    }

    public String getMirObjectTypeCd() {
        return this.mirObjectTypeCd;
    }

    public void setMirObjectType(final String val) {
        this.mirObjectType = Column.truncateValue(val);
    }

    public String getMirObjectType() {
        return this.mirObjectType;
    }

    public void setMirObjectName(final String val) {
        this.mirObjectName = Column.truncateValue(val);
    }

    /**
     * Same lazy resolution as getPropertyBag, with the resolved value written to mir_object_name.
     */
    public String getMirObjectName() {
        try {
            String tmpStr = this.mirObjectName;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.mirObjectName)) {
                final String newStr = ExtendedText.get(tmpStr);
                if (newStr != tmpStr) {
                    this.getTable().setColumnData("mir_object_name", newStr);
                    this.mirObjectName = ((tmpStr == this.mirObjectName) ? newStr : this.mirObjectName);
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

    public void setMirObjectUniqueName(final String val) {
        this.mirObjectUniqueName = Column.truncateValue(val);
    }

    public String getMirObjectUniqueName() {
        // Returned as stored with no extended-text lookup, so found and getAKColValue(2) always
        // see the raw unique name.
        return this.mirObjectUniqueName;
    }

    public void setPhysicalname(final String val) {
        this.physicalname = Column.truncateValue(val);
    }

    /**
     * Same lazy resolution as getPropertyBag, targeting the physicalname column.
     */
    public String getPhysicalname() {
        try {
            String tmpStr = this.physicalname;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.physicalname)) {
                final String newStr = ExtendedText.get(tmpStr);
                if (newStr != tmpStr) {
                    this.getTable().setColumnData("physicalname", newStr);
                    this.physicalname = ((tmpStr == this.physicalname) ? newStr : this.physicalname);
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

    public void setDescriptionuq(final String val) {
        this.descriptionuq = Column.truncateValue(val);
    }

    /**
     * Same lazy resolution as getPropertyBag, targeting the descriptionuq column.
     */
    public String getDescriptionuq() {
        try {
            String tmpStr = this.descriptionuq;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.descriptionuq)) {
                final String newStr = ExtendedText.get(tmpStr);
                if (newStr != tmpStr) {
                    this.getTable().setColumnData("descriptionuq", newStr);
                    this.descriptionuq = ((tmpStr == this.descriptionuq) ? newStr : this.descriptionuq);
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

    public void setCommentuq(final String val) {
        this.commentuq = Column.truncateValue(val);
    }

    /**
     * Same lazy resolution as getPropertyBag, targeting the commentuq column.
     */
    public String getCommentuq() {
        try {
            String tmpStr = this.commentuq;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.commentuq)) {
                final String newStr = ExtendedText.get(tmpStr);
                if (newStr != tmpStr) {
                    this.getTable().setColumnData("commentuq", newStr);
                    this.commentuq = ((tmpStr == this.commentuq) ? newStr : this.commentuq);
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

    public void setNativetype(final String val) {
        this.nativetype = Column.truncateValue(val);
    }

    /**
     * Same lazy resolution as getPropertyBag, targeting the nativetype column.
     */
    public String getNativetype() {
        try {
            String tmpStr = this.nativetype;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.nativetype)) {
                final String newStr = ExtendedText.get(tmpStr);
                if (newStr != tmpStr) {
                    this.getTable().setColumnData("nativetype", newStr);
                    this.nativetype = ((tmpStr == this.nativetype) ? newStr : this.nativetype);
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

    public void setName(final String val) {
        this.name = Column.truncateValue(val);
    }

    /**
     * Same lazy resolution as getPropertyBag, targeting the name column.
     */
    public String getName() {
        try {
            String tmpStr = this.name;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.name)) {
                final String newStr = ExtendedText.get(tmpStr);
                if (newStr != tmpStr) {
                    this.getTable().setColumnData("name", newStr);
                    this.name = ((tmpStr == this.name) ? newStr : this.name);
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

    public void setNativeid(final String val) {
        this.nativeid = Column.truncateValue(val);
    }

    /**
     * Same lazy resolution as getPropertyBag, targeting the nativeid column.
     */
    public String getNativeid() {
        try {
            String tmpStr = this.nativeid;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.nativeid)) {
                final String newStr = ExtendedText.get(tmpStr);
                if (newStr != tmpStr) {
                    this.getTable().setColumnData("nativeid", newStr);
                    this.nativeid = ((tmpStr == this.nativeid) ? newStr : this.nativeid);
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

    public void setDesignlevel(final String val) {
        this.designlevel = Column.truncateValue(val);
    }

    public String getDesignlevel() {
        // Plain getter: design level is never resolved as extended text.
        return this.designlevel;
    }

    public void setStereotype(final String val) {
        this.stereotype = Column.truncateValue(val);
    }

    /**
     * Same lazy resolution as getPropertyBag, targeting the stereotype column.
     */
    public String getStereotype() {
        try {
            String tmpStr = this.stereotype;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.stereotype)) {
                final String newStr = ExtendedText.get(tmpStr);
                if (newStr != tmpStr) {
                    this.getTable().setColumnData("stereotype", newStr);
                    this.stereotype = ((tmpStr == this.stereotype) ? newStr : this.stereotype);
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

    public void setPositionuq(final String val) {
        this.positionuq = Column.truncateValue(val);
    }

    public String getPositionuq() {
        // Plain getter with no extended-text lookup, like getLineageoptions and getOptional.
        return this.positionuq;
    }

    public void setLineageoptions(final String val) {
        this.lineageoptions = Column.truncateValue(val);
    }

    public String getLineageoptions() {
        return this.lineageoptions;
    }

    public void setOperation(final String val) {
        this.operation = Column.truncateValue(val);
    }

    /**
     * Same lazy resolution as getPropertyBag, targeting the operation column.
     */
    public String getOperation() {
        try {
            String tmpStr = this.operation;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.operation)) {
                final String newStr = ExtendedText.get(tmpStr);
                if (newStr != tmpStr) {
                    this.getTable().setColumnData("operation", newStr);
                    this.operation = ((tmpStr == this.operation) ? newStr : this.operation);
                }
            }
            return this.operation;
        }
        catch (SDKException e) {
            throw new CoreRuntimeException(e);
        }
        catch (SQLException e2) {
            throw new CoreRuntimeException(e2);
        }
    }

    public void setOperationdescription(final String val) {
        this.operationdescription = Column.truncateValue(val);
    }

    /**
     * Same lazy resolution as getPropertyBag, targeting the operationdescription column.
     */
    public String getOperationdescription() {
        try {
            String tmpStr = this.operationdescription;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.operationdescription)) {
                final String newStr = ExtendedText.get(tmpStr);
                if (newStr != tmpStr) {
                    this.getTable().setColumnData("operationdescription", newStr);
                    this.operationdescription = ((tmpStr == this.operationdescription) ? newStr : this.operationdescription);
                }
            }
            return this.operationdescription;
        }
        catch (SDKException e) {
            throw new CoreRuntimeException(e);
        }
        catch (SQLException e2) {
            throw new CoreRuntimeException(e2);
        }
    }

    public void setClassifiermapoperation(final String val) {
        this.classifiermapoperation = Column.truncateValue(val);
    }

    /**
     * Same lazy resolution as getPropertyBag, targeting the classifiermapoperation column.
     */
    public String getClassifiermapoperation() {
        try {
            String tmpStr = this.classifiermapoperation;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.classifiermapoperation)) {
                final String newStr = ExtendedText.get(tmpStr);
                if (newStr != tmpStr) {
                    this.getTable().setColumnData("classifiermapoperation", newStr);
                    this.classifiermapoperation = ((tmpStr == this.classifiermapoperation) ? newStr : this.classifiermapoperation);
                }
            }
            return this.classifiermapoperation;
        }
        catch (SDKException e) {
            throw new CoreRuntimeException(e);
        }
        catch (SQLException e2) {
            throw new CoreRuntimeException(e2);
        }
    }

    public void setInitialvalue(final String val) {
        this.initialvalue = Column.truncateValue(val);
    }

    /**
     * Same lazy resolution as getPropertyBag, targeting the initialvalue column.
     */
    public String getInitialvalue() {
        try {
            String tmpStr = this.initialvalue;
            if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.initialvalue)) {
                final String newStr = ExtendedText.get(tmpStr);
                if (newStr != tmpStr) {
                    this.getTable().setColumnData("initialvalue", newStr);
                    this.initialvalue = ((tmpStr == this.initialvalue) ? newStr : this.initialvalue);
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

    public void setOptional(final String val) {
        this.optional = Column.truncateValue(val);
    }

    public String getOptional() {
        // Plain getter; the stored value is returned without any table write.
        return this.optional;
    }

    static {
        (PRIMARY_KEY_COLUMNS = new ArrayList<>()).add("bomm_mir_object_id");
        (ALTERNATE_KEY_COLUMNS = new ArrayList<>()).add("configuration_id");
        // The static block fills both lists before any constructor runs; the insertion order here
        // is what getAKColValue's index mapping mirrors.
        ORMMirQueryColumn.ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
        ORMMirQueryColumn.ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
    }
}
