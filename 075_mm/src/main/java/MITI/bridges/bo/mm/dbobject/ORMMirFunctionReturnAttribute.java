/*
 * Maps one row of the MirFunctionReturnAttribute table onto a ConfigurationObject subclass that
 * holds every column as a String field. setColumns pushes the fields, or a SQL result row, into
 * the shared Table from getTable, and setProperties pulls a row back into the fields. The
 * allColumns flag limits the writes to four core columns. found matches a row by the alternate key
 * (configuration, parent, unique name), and differ compares the held values against the row,
 * recording the outcome in the inherited tableDiffer and dictionaryDiffer flags. Many getters
 * resolve extended-text references on first read and write the resolved text back into the Table.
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
 * Final row class: the constructor hands the superclass the table name and both key column lists,
 * and the overrides below supply the column-by-column behaviour for this table.
 */
public final class ORMMirFunctionReturnAttribute extends ConfigurationObject {

    /**
     * Single primary key column; its order must match getPKColValue, where index 0 returns
     * bommMirObjectId.
     */
    private static final List<String> PRIMARY_KEY_COLUMNS = new ArrayList();
    /**
     * Alternate key columns in the order that getAKColValue answers for indexes 0, 1 and 2, and
     * the same three columns that found compares.
     */
    private static final List<String> ALTERNATE_KEY_COLUMNS;

    static {
        // Filled once in the static initializer, so both lists are complete before any constructor
        // passes them to the superclass.
        PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");
        // The order of the three adds below is significant: index 0 configuration, 1 parent, 2
        // unique name, matching getAKColValue.
        ALTERNATE_KEY_COLUMNS = new ArrayList();
        ALTERNATE_KEY_COLUMNS.add("configuration_id");
        ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
        ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
    }

    /**
     * Passes the table name and the two key lists to ConfigurationObject; the SDKException this
     * declares can only come from that superclass constructor.
     */
    public ORMMirFunctionReturnAttribute() throws SDKException {
        super("MirFunctionReturnAttribute", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
    }

    /**
     * Reads only primKey[0], the one primary key column; an empty array throws
     * ArrayIndexOutOfBoundsException and a null array throws NullPointerException, and any extra
     * elements are ignored.
     */
    public void setPrimaryKey(final String[] primKey) {
        int ix = 0;
        setBommMirObjectId(primKey[ix++]);
    }

    /**
     * Identity and primary key are the same value here, so setIdentity, getIdentity and
     * setPrimaryKey all go through the bommMirObjectId field.
     */
    public final void setIdentity(final String obid) throws SDKException {
        setBommMirObjectId(obid);
    }

    /**
     * Returns the stored object id as is; no extended-text resolution applies to this column.
     */
    @Override
    public final String getIdentity() {
        return getBommMirObjectId();
    }

    /**
     * Constant answers: this type always reports an identity, a technical name and a parent id,
     * whatever values the fields hold.
     */
    public final boolean hasIdentity() {
        return true;
    }

    public final boolean hasTechnicalName() {
        return true;
    }

    /**
     * The parent id lives in bomm_parent_object_id, the same column named by getParentColumnName
     * and used as the second alternate key column, so changing it changes which row found will
     * match.
     */
    @Override
    public final void setParentId(final String parentId) {
        setBommParentObjectId(parentId);
    }

    public final String getParentId() {
        return getBommParentObjectId();
    }

    /**
     * Always true, even when bommParentObjectId is currently null.
     */
    public final boolean hasParentId() {
        return true;
    }

    /**
     * Resets every property, inherited ones included, to null. With hasExtendedText null the
     * resolving getters stop dereferencing until it is set to "Y" again.
     */
    protected void clearAllProperties() {
        setBusinessName(null);
        setDescription(null);
        setAnnotation(null);

        // Core columns: these are the four that both setColumns variants write even when
        // allColumns is false.
        setBommMirObjectId(null);
        setIsCurrentVersion(null);
        setBatchStatus(null);

        // Inherited bookkeeping columns; checkpoint id is cleared here and loaded by setProperties
        // like the others.
        setHasExtendedText(null);
        setEndDt(null);
        setEffectiveDt(null);
        setConfigurationId(null);
        setCreateActorId(null);
        setUpdateActorId(null);
        setCheckpointId(null);
        setAuditComment(null);
        setPropertyBag(null);

        // Columns shared by the Mir object types: parent link, dictionary, type code and the names
        // used in the alternate key.
        setBommParentObjectId(null);
        setIsMirParent(null);
        setDictionaryId(null);
        setTechnicalName(null);
        setMirObjectTypeCd(null);
        setMirObjectType(null);
        setMirObjectName(null);
        setMirObjectUniqueName(null);

        // Columns specific to this type; several of them have getters that resolve extended text.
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
    }

    /**
     * Copies field values into the current Table row for mm. The getters used here may first
     * resolve extended-text references and write the resolved text into the Table themselves, so
     * the column ends up holding the resolved text in either case.
     */
    protected void setColumns(final MMThreadData mm) throws SDKException {
        final Table tab = getTable();

        // Always written: object id, current-version flag, batch status and end date, so a partial
        // write still carries identity and status.
        tab.setColumnData(mm, "bomm_mir_object_id", getBommMirObjectId());
        tab.setColumnData(mm, "is_current_version", getIsCurrentVersion());
        tab.setColumnData(mm, "batch_status", getBatchStatus());
        tab.setColumnData(mm, "end_dt", getEndDt());

        // When allColumns is false only the four core columns above are written and every other
        // column in the row keeps whatever it held before.
        if (allColumns) {

            tab.setColumnData(mm, "has_extended_text", getHasExtendedText());
            tab.setColumnData(mm, "effective_dt", getEffectiveDt());
            tab.setColumnData(mm, "configuration_id", getConfigurationId());
            tab.setColumnData(mm, "create_actor_id", getCreateActorId());
            tab.setColumnData(mm, "update_actor_id", getUpdateActorId());
            tab.setColumnData(mm, "checkpoint_id", getCheckpointId());
            tab.setColumnData(mm, "audit_comment", getAuditComment());
            tab.setColumnData(mm, "property_bag", getPropertyBag());

            tab.setColumnData(mm, "bomm_parent_object_id", getBommParentObjectId());
            tab.setColumnData(mm, "is_mir_parent", getIsMirParent());
            tab.setColumnData(mm, "dictionary_id", getDictionaryId());
            tab.setColumnData(mm, "technical_name", getTechnicalName());
            tab.setColumnData(mm, "mir_object_type_cd", getMirObjectTypeCd());
            tab.setColumnData(mm, "mir_object_type", getMirObjectType());
            tab.setColumnData(mm, "mir_object_name", getMirObjectName());
            tab.setColumnData(mm, "mir_object_unique_name", getMirObjectUniqueName());

            tab.setColumnData(mm, "physicalname", getPhysicalname());
            tab.setColumnData(mm, "descriptionuq", getDescriptionuq());
            tab.setColumnData(mm, "commentuq", getCommentuq());
            tab.setColumnData(mm, "nativetype", getNativetype());
            tab.setColumnData(mm, "name", getName());
            tab.setColumnData(mm, "nativeid", getNativeid());
            tab.setColumnData(mm, "designlevel", getDesignlevel());
            tab.setColumnData(mm, "stereotype", getStereotype());
            tab.setColumnData(mm, "positionuq", getPositionuq());
            tab.setColumnData(mm, "lineageoptions", getLineageoptions());
            tab.setColumnData(mm, "operation", getOperation());
            tab.setColumnData(mm, "operationdescription", getOperationdescription());
            tab.setColumnData(mm, "classifiermapoperation", getClassifiermapoperation());
            tab.setColumnData(mm, "initialvalue", getInitialvalue());
            tab.setColumnData(mm, "optional", getOptional());

            // Business name, description and annotation go through dedicated Table setters rather
            // than setColumnData; differ compares these three against the same accessors.
            tab.setBusinessName(mm, getBusinessName());
            tab.setDescription(mm, getDescription());
            tab.setAnnotation(mm, getAnnotation());
        }
    }

    /**
     * Same column set and allColumns gating as setColumns(mm), but each value comes from the
     * current row of the SQL processor by column name, bypassing the fields and their getters.
     */
    protected void setColumns(final MMThreadData mm, final MMSqlProcessor sql) throws SDKException {
        final Table tab = getTable();
        try {
            // Every value is read with getString, so numeric or date columns arrive as their
            // string form.
            tab.setColumnData(mm, "bomm_mir_object_id", sql.getString("bomm_mir_object_id"));
            tab.setColumnData(mm, "is_current_version", sql.getString("is_current_version"));
            tab.setColumnData(mm, "batch_status", sql.getString("batch_status"));
            tab.setColumnData(mm, "end_dt", sql.getString("end_dt"));

            // The three dictionary attributes at the end of this block are also read from the
            // result under the names business_name, description and annotation.
            if (allColumns) {

                tab.setColumnData(mm, "has_extended_text", sql.getString("has_extended_text"));
                tab.setColumnData(mm, "effective_dt", sql.getString("effective_dt"));
                tab.setColumnData(mm, "configuration_id", sql.getString("configuration_id"));
                tab.setColumnData(mm, "create_actor_id", sql.getString("create_actor_id"));
                tab.setColumnData(mm, "update_actor_id", sql.getString("update_actor_id"));
                tab.setColumnData(mm, "checkpoint_id", sql.getString("checkpoint_id"));
                tab.setColumnData(mm, "audit_comment", sql.getString("audit_comment"));
                tab.setColumnData(mm, "property_bag", sql.getString("property_bag"));

                tab.setColumnData(mm, "bomm_parent_object_id", sql.getString("bomm_parent_object_id"));
                tab.setColumnData(mm, "is_mir_parent", sql.getString("is_mir_parent"));
                tab.setColumnData(mm, "dictionary_id", sql.getString("dictionary_id"));
                tab.setColumnData(mm, "technical_name", sql.getString("technical_name"));
                tab.setColumnData(mm, "mir_object_type_cd", sql.getString("mir_object_type_cd"));
                tab.setColumnData(mm, "mir_object_type", sql.getString("mir_object_type"));
                tab.setColumnData(mm, "mir_object_name", sql.getString("mir_object_name"));
                tab.setColumnData(mm, "mir_object_unique_name", sql.getString("mir_object_unique_name"));

                tab.setColumnData(mm, "physicalname", sql.getString("physicalname"));
                tab.setColumnData(mm, "descriptionuq", sql.getString("descriptionuq"));
                tab.setColumnData(mm, "commentuq", sql.getString("commentuq"));
                tab.setColumnData(mm, "nativetype", sql.getString("nativetype"));
                tab.setColumnData(mm, "name", sql.getString("name"));
                tab.setColumnData(mm, "nativeid", sql.getString("nativeid"));
                tab.setColumnData(mm, "designlevel", sql.getString("designlevel"));
                tab.setColumnData(mm, "stereotype", sql.getString("stereotype"));
                tab.setColumnData(mm, "positionuq", sql.getString("positionuq"));
                tab.setColumnData(mm, "lineageoptions", sql.getString("lineageoptions"));
                tab.setColumnData(mm, "operation", sql.getString("operation"));
                tab.setColumnData(mm, "operationdescription", sql.getString("operationdescription"));
                tab.setColumnData(mm, "classifiermapoperation", sql.getString("classifiermapoperation"));
                tab.setColumnData(mm, "initialvalue", sql.getString("initialvalue"));
                tab.setColumnData(mm, "optional", sql.getString("optional"));

                tab.setBusinessName(mm, sql.getString("business_name"));
                tab.setDescription(mm, sql.getString("description"));
                tab.setAnnotation(mm, sql.getString("annotation"));
            }
        } catch (final SQLException e) {
            // Any SQLException from a getString call stops the copy at that column; the columns
            // already written stay set, and the exception goes to the inherited
            // handleSQLException.
            handleSQLException(e);
        }
    }

    /**
     * Reports whether the current Table row has the same alternate key as this object, comparing
     * configuration id, parent id and unique name in that order. Example: fields C1, P1, U1
     * against a row holding C1, P1, U2 fail at the third check and return false. The first
     * mismatch returns at once.
     */
    protected boolean found(final MMThreadData mm) {
        final Table table = getTable();

        if (!checkEqual(getConfigurationId(), table.getColumnData(mm, "configuration_id"))) {
            return false;
        }
        if (!checkEqual(getBommParentObjectId(), table.getColumnData(mm, "bomm_parent_object_id"))) {
            return false;
        }
        if (!checkEqual(getMirObjectUniqueName(), table.getColumnData(mm, "mir_object_unique_name"))) {
            return false;
        }
        // Reached only when all three alternate key columns compare equal through checkEqual.
        return true;
    }

    /**
     * Compares held values with the current Table row and records the result in the inherited
     * tableDiffer and dictionaryDiffer flags. Null fields are skipped, so only values that were
     * set count as changes. The three dictionary attributes only mark dictionaryDiffer and
     * checking goes on, while the first differing table column sets tableDiffer and returns true
     * at once.
     */
    protected boolean differ(final MMThreadData mm) {
        // Extended-text handling is switched off for the whole comparison and switched back on in
        // the finally block, so it is restored after an early return or an exception.
        ExtendedText.setEnableExtendedText(false);
        try {
            // Both flags are reset first so that results from an earlier call cannot leak into
            // this one.
            tableDiffer = false;
            dictionaryDiffer = false;
            final Table table = getTable();
            String attr;

            // Example: a business name of "A" against "B" in the row sets dictionaryDiffer and
            // goes on; if every column below then matches, the method still returns true through
            // the final expression, with tableDiffer false.
            attr = getBusinessName();
            if (attr != null && !checkEqual(attr, table.getBusinessName(mm))) {
                dictionaryDiffer = true;
            }

            attr = getDescription();
            if (attr != null && !checkEqual(attr, table.getDescription(mm))) {
                dictionaryDiffer = true;
            }

            // Annotation behaves differently from the other two dictionary attributes: when it is
            // unset, it is filled in from the row instead of being skipped.
            attr = getAnnotation();
            if (attr == null) {
                // This copy mutates the object during a comparison, so a later setColumns writes
                // the row's annotation back rather than null.
                setAnnotation(table.getAnnotation(mm));
            } else if (!checkEqual(attr, table.getAnnotation(mm))) {
                dictionaryDiffer = true;
            }

            // From here on each column follows one pattern: a non-null field that fails checkEqual
            // against the row sets tableDiffer and returns true, so later columns are not
            // examined. Example: if name and optional both differ, the loop stops at name.
            attr = getBommMirObjectId();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "bomm_mir_object_id"))) {
                tableDiffer = true;
                return true;
            }

            attr = getIsCurrentVersion();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "is_current_version"))) {
                tableDiffer = true;
                return true;
            }

            attr = getBatchStatus();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "batch_status"))) {
                tableDiffer = true;
                return true;
            }

            attr = getHasExtendedText();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "has_extended_text"))) {
                tableDiffer = true;
                return true;
            }

            attr = getEndDt();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "end_dt"))) {
                tableDiffer = true;
                return true;
            }

            attr = getEffectiveDt();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "effective_dt"))) {
                tableDiffer = true;
                return true;
            }

            attr = getConfigurationId();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "configuration_id"))) {
                tableDiffer = true;
                return true;
            }

            attr = getCreateActorId();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "create_actor_id"))) {
                tableDiffer = true;
                return true;
            }

            attr = getUpdateActorId();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "update_actor_id"))) {
                tableDiffer = true;
                return true;
            }

            attr = getAuditComment();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "audit_comment"))) {
                tableDiffer = true;
                return true;
            }

            attr = getPropertyBag();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "property_bag"))) {
                tableDiffer = true;
                return true;
            }

            attr = getBommParentObjectId();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "bomm_parent_object_id"))) {
                tableDiffer = true;
                return true;
            }

            attr = getIsMirParent();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "is_mir_parent"))) {
                tableDiffer = true;
                return true;
            }

            attr = getDictionaryId();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "dictionary_id"))) {
                tableDiffer = true;
                return true;
            }

            attr = getTechnicalName();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "technical_name"))) {
                tableDiffer = true;
                return true;
            }

            attr = getMirObjectTypeCd();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "mir_object_type_cd"))) {
                tableDiffer = true;
                return true;
            }

            attr = getMirObjectType();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "mir_object_type"))) {
                tableDiffer = true;
                return true;
            }

            attr = getMirObjectName();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "mir_object_name"))) {
                tableDiffer = true;
                return true;
            }

            attr = getMirObjectUniqueName();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "mir_object_unique_name"))) {
                tableDiffer = true;
                return true;
            }

            attr = getPhysicalname();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "physicalname"))) {
                tableDiffer = true;
                return true;
            }

            attr = getDescriptionuq();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "descriptionuq"))) {
                tableDiffer = true;
                return true;
            }

            attr = getCommentuq();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "commentuq"))) {
                tableDiffer = true;
                return true;
            }

            attr = getNativetype();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "nativetype"))) {
                tableDiffer = true;
                return true;
            }

            attr = getName();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "name"))) {
                tableDiffer = true;
                return true;
            }

            attr = getNativeid();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "nativeid"))) {
                tableDiffer = true;
                return true;
            }

            attr = getDesignlevel();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "designlevel"))) {
                tableDiffer = true;
                return true;
            }

            attr = getStereotype();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "stereotype"))) {
                tableDiffer = true;
                return true;
            }

            attr = getPositionuq();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "positionuq"))) {
                tableDiffer = true;
                return true;
            }

            attr = getLineageoptions();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "lineageoptions"))) {
                tableDiffer = true;
                return true;
            }

            attr = getOperation();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "operation"))) {
                tableDiffer = true;
                return true;
            }

            attr = getOperationdescription();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "operationdescription"))) {
                tableDiffer = true;
                return true;
            }

            attr = getClassifiermapoperation();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "classifiermapoperation"))) {
                tableDiffer = true;
                return true;
            }

            attr = getInitialvalue();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "initialvalue"))) {
                tableDiffer = true;
                return true;
            }

            attr = getOptional();
            if (attr != null && !checkEqual(attr, table.getColumnData(mm, "optional"))) {
                tableDiffer = true;
                return true;
            }

            // Reached only when no table column differed, so tableDiffer is false here and the
            // result equals dictionaryDiffer.
            return tableDiffer || dictionaryDiffer;
        } finally {
            // Runs on every exit path, including the early returns above.
            ExtendedText.setEnableExtendedText(true);
        }
    }

    /**
     * Inverse of setColumns(mm): loads every column of the current Table row into the fields, with
     * no allColumns gating. Each value passes through its setter and therefore through
     * Column.truncateValue.
     */
    protected void setProperties(final MMThreadData mm) {
        final Table table = getTable();

        // Dictionary attributes come from the dedicated Table accessors, matching how setColumns
        // writes them.
        setBusinessName(table.getBusinessName(mm));
        setDescription(table.getDescription(mm));
        setAnnotation(table.getAnnotation(mm));

        // setMirObjectTypeCd below is private, so this method and clearAllProperties are the only
        // places in this class that assign the type code.
        setBommMirObjectId(table.getColumnData(mm, "bomm_mir_object_id"));
        setIsCurrentVersion(table.getColumnData(mm, "is_current_version"));
        setBatchStatus(table.getColumnData(mm, "batch_status"));

        setHasExtendedText(table.getColumnData(mm, "has_extended_text"));
        setEndDt(table.getColumnData(mm, "end_dt"));
        setEffectiveDt(table.getColumnData(mm, "effective_dt"));
        setConfigurationId(table.getColumnData(mm, "configuration_id"));
        setCreateActorId(table.getColumnData(mm, "create_actor_id"));
        setUpdateActorId(table.getColumnData(mm, "update_actor_id"));
        setCheckpointId(table.getColumnData(mm, "checkpoint_id"));
        setAuditComment(table.getColumnData(mm, "audit_comment"));
        setPropertyBag(table.getColumnData(mm, "property_bag"));

        setBommParentObjectId(table.getColumnData(mm, "bomm_parent_object_id"));
        setIsMirParent(table.getColumnData(mm, "is_mir_parent"));
        setDictionaryId(table.getColumnData(mm, "dictionary_id"));
        setTechnicalName(table.getColumnData(mm, "technical_name"));
        setMirObjectTypeCd(table.getColumnData(mm, "mir_object_type_cd"));
        setMirObjectType(table.getColumnData(mm, "mir_object_type"));
        setMirObjectName(table.getColumnData(mm, "mir_object_name"));
        setMirObjectUniqueName(table.getColumnData(mm, "mir_object_unique_name"));

        setPhysicalname(table.getColumnData(mm, "physicalname"));
        setDescriptionuq(table.getColumnData(mm, "descriptionuq"));
        setCommentuq(table.getColumnData(mm, "commentuq"));
        setNativetype(table.getColumnData(mm, "nativetype"));
        setName(table.getColumnData(mm, "name"));
        setNativeid(table.getColumnData(mm, "nativeid"));
        setDesignlevel(table.getColumnData(mm, "designlevel"));
        setStereotype(table.getColumnData(mm, "stereotype"));
        setPositionuq(table.getColumnData(mm, "positionuq"));
        setLineageoptions(table.getColumnData(mm, "lineageoptions"));
        setOperation(table.getColumnData(mm, "operation"));
        setOperationdescription(table.getColumnData(mm, "operationdescription"));
        setClassifiermapoperation(table.getColumnData(mm, "classifiermapoperation"));
        setInitialvalue(table.getColumnData(mm, "initialvalue"));
        setOptional(table.getColumnData(mm, "optional"));
    }

    /**
     * Looks up a property by column name. The name is lower-cased with the default locale first,
     * so "BUSINESS_NAME" matches "business_name" and returns getBusinessName(). A null name throws
     * NullPointerException.
     */
    public final String getValue(final String propertyName) {
        // Properties served by resolving getters go through those getters, so a lookup can trigger
        // extended-text dereferencing and a write to the Table.
        final String propName = propertyName.toLowerCase();
        if (propName.equals("business_name")) {
            return getBusinessName();
        }
        if (propName.equals("description")) {
            return getDescription();
        }
        if (propName.equals("annotation")) {
            return getAnnotation();
        }
        if (propName.equals("bomm_mir_object_id")) {
            return getBommMirObjectId();
        }
        if (propName.equals("is_current_version")) {
            return getIsCurrentVersion();
        }
        if (propName.equals("batch_status")) {
            return getBatchStatus();
        }
        if (propName.equals("has_extended_text")) {
            return getHasExtendedText();
        }
        if (propName.equals("end_dt")) {
            return getEndDt();
        }
        if (propName.equals("effective_dt")) {
            return getEffectiveDt();
        }
        if (propName.equals("configuration_id")) {
            return getConfigurationId();
        }
        if (propName.equals("create_actor_id")) {
            return getCreateActorId();
        }
        if (propName.equals("update_actor_id")) {
            return getUpdateActorId();
        }
        if (propName.equals("checkpoint_id")) {
            return getCheckpointId();
        }
        if (propName.equals("audit_comment")) {
            return getAuditComment();
        }
        if (propName.equals("property_bag")) {
            return getPropertyBag();
        }
        if (propName.equals("bomm_parent_object_id")) {
            return getBommParentObjectId();
        }
        if (propName.equals("is_mir_parent")) {
            return getIsMirParent();
        }
        if (propName.equals("dictionary_id")) {
            return getDictionaryId();
        }
        if (propName.equals("technical_name")) {
            return getTechnicalName();
        }
        if (propName.equals("mir_object_type_cd")) {
            return getMirObjectTypeCd();
        }
        if (propName.equals("mir_object_type")) {
            return getMirObjectType();
        }
        if (propName.equals("mir_object_name")) {
            return getMirObjectName();
        }
        if (propName.equals("mir_object_unique_name")) {
            return getMirObjectUniqueName();
        }
        if (propName.equals("physicalname")) {
            return getPhysicalname();
        }
        if (propName.equals("descriptionuq")) {
            return getDescriptionuq();
        }
        if (propName.equals("commentuq")) {
            return getCommentuq();
        }
        if (propName.equals("nativetype")) {
            return getNativetype();
        }
        if (propName.equals("name")) {
            return getName();
        }
        if (propName.equals("nativeid")) {
            return getNativeid();
        }
        if (propName.equals("designlevel")) {
            return getDesignlevel();
        }
        if (propName.equals("stereotype")) {
            return getStereotype();
        }
        if (propName.equals("positionuq")) {
            return getPositionuq();
        }
        if (propName.equals("lineageoptions")) {
            return getLineageoptions();
        }
        if (propName.equals("operation")) {
            return getOperation();
        }
        if (propName.equals("operationdescription")) {
            return getOperationdescription();
        }
        if (propName.equals("classifiermapoperation")) {
            return getClassifiermapoperation();
        }
        if (propName.equals("initialvalue")) {
            return getInitialvalue();
        }
        if (propName.equals("optional")) {
            return getOptional();
        }

        // Any name not listed above, including a misspelled column, yields null rather than an
        // exception, the same as a known column that holds null.
        return null;
    }

    /**
     * Index-based access to primary key values in PRIMARY_KEY_COLUMNS order; index 0 is the only
     * valid one and any other index, negative included, returns null.
     */
    protected String getPKColValue(final int ix) {
        switch (ix) {
            case 0:
                return getBommMirObjectId();
            default:
                return null;
        }
    }

    /**
     * Index-based access in ALTERNATE_KEY_COLUMNS order: 0 configuration id, 1 parent object id, 2
     * unique name. Example: ix 3 returns null. Reordering either this switch or the static list
     * breaks the pairing of names with values.
     */
    protected String getAKColValue(final int ix) {
        switch (ix) {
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
     * Column-backed fields, all held as Strings. The remaining columns (configuration, dictionary,
     * actors, dates and others) are stored by the superclass through the inherited setters.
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
    private String initialvalue;
    private String optional;

    /**
     * Same column that setParentId writes and that found compares as the second alternate key
     * column.
     */
    public String getParentColumnName() {
        return "bomm_parent_object_id";
    }

    /**
     * Lists the types that may act as parent of this object. The array is built on first call and
     * cached in the parents field, so every call returns the same instance and a caller that
     * changes an element changes it for later calls too.
     */
    public String[] getParentTypes() {
        // Lazy initialisation without synchronisation; concurrent first calls may each build an
        // array, with equal contents.
        if (parents == null) {
            parents = new String[]{
                "MirLevel",
                "MirAliasClassifier",
                "MirFilter",
                "MirDimension",
                "MirDataSet",
                "MirFlatTextFile",
                "MirPrompt",
                "MirConnectionClassifier",
                "MirClass",
                "MirSQLViewEntity",
                "MirJoin",
                "MirCube",
                "MirReportDataSet",
                "MirQueryTable"
            };
        }
        return parents;
    }

    /**
     * Lists the three child types, built lazily and cached in children the same way as
     * getParentTypes.
     */
    public String[] getChildren() {
        if (children == null) {
            children = new String[]{
                "MirNote",
                "MirSynonym",
                "MirPropertyValue"
            };
        }
        return children;
    }

    /**
     * Lazy caches for getChildren and getParentTypes; null until the first call.
     */
    private String[] children;
    private String[] parents;

    /**
     * Every setter stores its value through Column.truncateValue, so a getter may return something
     * other than the exact string passed in.
     */
    public void setBommMirObjectId(final String value) {
        this.bommMirObjectId = Column.truncateValue(value);
    }

    public String getBommMirObjectId() {
        return bommMirObjectId;
    }

    /**
     * Only the exact, case-sensitive value "Y" here enables extended-text resolution in the
     * resolving getters; "y", "N" or null leave their fields unresolved.
     */
    public void setHasExtendedText(final String value) {
        this.hasExtendedText = Column.truncateValue(value);
    }

    public String getHasExtendedText() {
        return hasExtendedText;
    }

    /**
     * Stores the raw value, which may still be an extended-text reference; getPropertyBag resolves
     * it on read.
     */
    public void setPropertyBag(final String value) {
        this.propertyBag = Column.truncateValue(value);
    }

    // Resolves an extended-text reference, stores the resolved text in the table and caches it
    public String getPropertyBag() {
        try {
            // The field is captured before resolution so the code below can tell whether
            // ExtendedText.get returned a new string.
            final String raw = propertyBag;
            // Both conditions must hold: the row must be flagged as having extended text, and the
            // stored string itself must carry the extended-text flag.
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(propertyBag)) {
                final String derefValue = ExtendedText.get(raw);
                // Reference comparison: when ExtendedText.get returns the very instance it was
                // given, nothing is written back and the field is unchanged.
                if (derefValue != raw) {
                    // Writes the resolved text into the Table column, so a later setColumns or a
                    // row comparison sees resolved text rather than the reference.
                    getTable().setColumnData("property_bag", derefValue);
                    // Caches the resolved text only if the field still holds the instance read at
                    // the start; if it was replaced meanwhile, the newer value is kept.
                    propertyBag = raw == propertyBag ? derefValue : propertyBag;
                }
            }
            return propertyBag;
        } catch (final SDKException e) {
            // Both checked exceptions are wrapped in CoreRuntimeException, so a getter call can
            // fail with an unchecked exception that callers such as setColumns and differ do not
            // declare.
            throw new CoreRuntimeException(e);
        } catch (final SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    /**
     * Parent id, plain getter; it is not resolved through extended text, so it compares directly
     * in found and differ.
     */
    public void setBommParentObjectId(final String value) {
        this.bommParentObjectId = Column.truncateValue(value);
    }

    public String getBommParentObjectId() {
        return bommParentObjectId;
    }

    public void setIsMirParent(final String value) {
        this.isMirParent = Column.truncateValue(value);
    }

    public String getIsMirParent() {
        return isMirParent;
    }

    /**
     * dictionaryId is not declared among this class's fields, so the value is held in the
     * inherited field of that name.
     */
    public void setDictionaryId(final String value) {
        this.dictionaryId = Column.truncateValue(value);
    }

    public String getDictionaryId() {
        return dictionaryId;
    }

    /**
     * Private setter, unlike the others: from outside, the type code can only change through
     * setProperties or clearAllProperties.
     */
    private void setMirObjectTypeCd(final String value) {
        this.mirObjectTypeCd = Column.truncateValue(value);
    }

    public String getMirObjectTypeCd() {
        return mirObjectTypeCd;
    }

    public void setMirObjectType(final String value) {
        this.mirObjectType = Column.truncateValue(value);
    }

    public String getMirObjectType() {
        return mirObjectType;
    }

    /**
     * Stores the raw name; getMirObjectName resolves extended text on read.
     */
    public void setMirObjectName(final String value) {
        this.mirObjectName = Column.truncateValue(value);
    }

    /**
     * Resolves the same way as getPropertyBag: resolves only when hasExtendedText is "Y" and the
     * value carries the flag, writes the resolved text to mir_object_name, and caches it in the
     * field.
     */
    public String getMirObjectName() {
        try {
            final String raw = mirObjectName;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(mirObjectName)) {
                final String derefValue = ExtendedText.get(raw);
                if (derefValue != raw) {
                    getTable().setColumnData("mir_object_name", derefValue);
                    mirObjectName = raw == mirObjectName ? derefValue : mirObjectName;
                }
            }
            return mirObjectName;
        } catch (final SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (final SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setMirObjectUniqueName(final String value) {
        this.mirObjectUniqueName = Column.truncateValue(value);
    }

    public String getMirObjectUniqueName() {
        return mirObjectUniqueName;
    }

    public void setPhysicalname(final String value) {
        this.physicalname = Column.truncateValue(value);
    }

    /**
     * Extended-text resolution as in getPropertyBag, writing the resolved text to the physicalname
     * column.
     */
    public String getPhysicalname() {
        try {
            final String raw = physicalname;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(physicalname)) {
                final String derefValue = ExtendedText.get(raw);
                if (derefValue != raw) {
                    getTable().setColumnData("physicalname", derefValue);
                    physicalname = raw == physicalname ? derefValue : physicalname;
                }
            }
            return physicalname;
        } catch (final SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (final SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setDescriptionuq(final String value) {
        this.descriptionuq = Column.truncateValue(value);
    }

    /**
     * Same resolution pattern, targeting the descriptionuq column; a null field skips resolution
     * if ExtendedText.containsFlag returns false for it.
     */
    public String getDescriptionuq() {
        try {
            final String raw = descriptionuq;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(descriptionuq)) {
                final String derefValue = ExtendedText.get(raw);
                if (derefValue != raw) {
                    getTable().setColumnData("descriptionuq", derefValue);
                    descriptionuq = raw == descriptionuq ? derefValue : descriptionuq;
                }
            }
            return descriptionuq;
        } catch (final SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (final SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setCommentuq(final String value) {
        this.commentuq = Column.truncateValue(value);
    }

    /**
     * Same resolution pattern for commentuq; once resolved, later calls return the cached text and
     * skip ExtendedText.get unless the cached text still carries the flag.
     */
    public String getCommentuq() {
        try {
            final String raw = commentuq;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(commentuq)) {
                final String derefValue = ExtendedText.get(raw);
                if (derefValue != raw) {
                    getTable().setColumnData("commentuq", derefValue);
                    commentuq = raw == commentuq ? derefValue : commentuq;
                }
            }
            return commentuq;
        } catch (final SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (final SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setNativetype(final String value) {
        this.nativetype = Column.truncateValue(value);
    }

    /**
     * Same resolution pattern for the nativetype column, wrapping SDKException and SQLException in
     * CoreRuntimeException.
     */
    public String getNativetype() {
        try {
            final String raw = nativetype;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(nativetype)) {
                final String derefValue = ExtendedText.get(raw);
                if (derefValue != raw) {
                    getTable().setColumnData("nativetype", derefValue);
                    nativetype = raw == nativetype ? derefValue : nativetype;
                }
            }
            return nativetype;
        } catch (final SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (final SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setName(final String value) {
        this.name = Column.truncateValue(value);
    }

    /**
     * Same resolution pattern for name; getValue("name") and differ both read through this getter.
     */
    public String getName() {
        try {
            final String raw = name;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(name)) {
                final String derefValue = ExtendedText.get(raw);
                if (derefValue != raw) {
                    getTable().setColumnData("name", derefValue);
                    name = raw == name ? derefValue : name;
                }
            }
            return name;
        } catch (final SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (final SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setNativeid(final String value) {
        this.nativeid = Column.truncateValue(value);
    }

    /**
     * Same resolution pattern for the nativeid column.
     */
    public String getNativeid() {
        try {
            final String raw = nativeid;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(nativeid)) {
                final String derefValue = ExtendedText.get(raw);
                if (derefValue != raw) {
                    getTable().setColumnData("nativeid", derefValue);
                    nativeid = raw == nativeid ? derefValue : nativeid;
                }
            }
            return nativeid;
        } catch (final SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (final SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    /**
     * designlevel is stored through truncateValue like the others but has a plain getter with no
     * extended-text resolution.
     */
    public void setDesignlevel(final String value) {
        this.designlevel = Column.truncateValue(value);
    }

    public String getDesignlevel() {
        return designlevel;
    }

    public void setStereotype(final String value) {
        this.stereotype = Column.truncateValue(value);
    }

    /**
     * Same resolution pattern for the stereotype column.
     */
    public String getStereotype() {
        try {
            final String raw = stereotype;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(stereotype)) {
                final String derefValue = ExtendedText.get(raw);
                if (derefValue != raw) {
                    getTable().setColumnData("stereotype", derefValue);
                    stereotype = raw == stereotype ? derefValue : stereotype;
                }
            }
            return stereotype;
        } catch (final SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (final SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setPositionuq(final String value) {
        this.positionuq = Column.truncateValue(value);
    }

    /**
     * Plain getter; positionuq is never dereferenced, even when hasExtendedText is "Y".
     */
    public String getPositionuq() {
        return positionuq;
    }

    public void setLineageoptions(final String value) {
        this.lineageoptions = Column.truncateValue(value);
    }

    public String getLineageoptions() {
        return lineageoptions;
    }

    public void setOperation(final String value) {
        this.operation = Column.truncateValue(value);
    }

    /**
     * Same resolution pattern for the operation column.
     */
    public String getOperation() {
        try {
            final String raw = operation;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(operation)) {
                final String derefValue = ExtendedText.get(raw);
                if (derefValue != raw) {
                    getTable().setColumnData("operation", derefValue);
                    operation = raw == operation ? derefValue : operation;
                }
            }
            return operation;
        } catch (final SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (final SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setOperationdescription(final String value) {
        this.operationdescription = Column.truncateValue(value);
    }

    /**
     * Same resolution pattern for the operationdescription column.
     */
    public String getOperationdescription() {
        try {
            final String raw = operationdescription;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(operationdescription)) {
                final String derefValue = ExtendedText.get(raw);
                if (derefValue != raw) {
                    getTable().setColumnData("operationdescription", derefValue);
                    operationdescription = raw == operationdescription ? derefValue : operationdescription;
                }
            }
            return operationdescription;
        } catch (final SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (final SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setClassifiermapoperation(final String value) {
        this.classifiermapoperation = Column.truncateValue(value);
    }

    /**
     * Same resolution pattern for the classifiermapoperation column.
     */
    public String getClassifiermapoperation() {
        try {
            final String raw = classifiermapoperation;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(classifiermapoperation)) {
                final String derefValue = ExtendedText.get(raw);
                if (derefValue != raw) {
                    getTable().setColumnData("classifiermapoperation", derefValue);
                    classifiermapoperation = raw == classifiermapoperation ? derefValue : classifiermapoperation;
                }
            }
            return classifiermapoperation;
        } catch (final SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (final SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setInitialvalue(final String value) {
        this.initialvalue = Column.truncateValue(value);
    }

    /**
     * Same resolution pattern for the initialvalue column, the last resolving getter in this
     * class.
     */
    public String getInitialvalue() {
        try {
            final String raw = initialvalue;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(initialvalue)) {
                final String derefValue = ExtendedText.get(raw);
                if (derefValue != raw) {
                    getTable().setColumnData("initialvalue", derefValue);
                    initialvalue = raw == initialvalue ? derefValue : initialvalue;
                }
            }
            return initialvalue;
        } catch (final SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (final SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    /**
     * Last column setter; optional is written by setColumns, compared last in differ and read back
     * by setProperties.
     */
    public void setOptional(final String value) {
        this.optional = Column.truncateValue(value);
    }

    /**
     * Plain getter with no extended-text resolution.
     */
    public String getOptional() {
        return optional;
    }
}
