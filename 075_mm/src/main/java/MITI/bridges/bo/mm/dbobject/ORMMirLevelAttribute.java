/*
 * Maps one row of the MirLevelAttribute table onto a Java object that holds every column as a
 * String, and moves values between that object and the per-thread row data kept in MMThreadData.
 * setColumns writes properties into the row, either from the object or straight from an
 * MMSqlProcessor result. setProperties reads the row back into the properties. found matches a row
 * on the three alternate-key columns, and differ reports whether any set property disagrees with
 * the row. Many text getters lazily swap a flagged value for its extended text when
 * has_extended_text is "Y", and they also write the expanded value into the table column. The key
 * column lists are read back by position through getPKColValue and getAKColValue, so the lists and
 * those switches must keep the same order.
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
 * Final class built on ConfigurationObject. Fields such as allColumns, tableDiffer,
 * dictionaryDiffer and dictionaryId, and the accessors for business name, description, annotation
 * and the audit columns, are used here without being declared, so they come from the superclass.
 */
public final class ORMMirLevelAttribute extends ConfigurationObject {

    //PRIMARY KEY
    private static final List<String> PRIMARY_KEY_COLUMNS;

    static {
        // Raw ArrayList assigned to a List<String>. Its single entry is the column that
        // setPrimaryKey fills and getPKColValue returns at index 0.
        PRIMARY_KEY_COLUMNS = new ArrayList();
        PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");
    }

    //ALTERNATE KEY
    private static final List<String> ALTERNATE_KEY_COLUMNS;

    static {
        // Order matters. Positions 0, 1 and 2 here match what getAKColValue returns for the same
        // index. found checks the same three columns in this order.
        ALTERNATE_KEY_COLUMNS = new ArrayList();
        ALTERNATE_KEY_COLUMNS.add("configuration_id");
        ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
        ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
    }

    //TABLE RELATIONSHIPS
    private String[] children;

    /**
     * Both relationship arrays start null and are only filled on the first call to getParentTypes
     * or getChildren.
     */
    private String[] parents;

    //COLUMN DATA FIELDS
    private String bommMirObjectId;

    /**
     * Controls extended-text expansion in the expanding getters. Only the exact string "Y" turns
     * it on; null, "N" or "y" leave values unexpanded.
     */
    private String hasExtendedText;

    private String propertyBag;

    private String bommParentObjectId;

    private String isMirParent;

    private String mirObjectTypeCd;

    private String mirObjectType;

    private String mirObjectName;

    /**
     * Third alternate-key column. Its getter never expands extended text, so key matching always
     * works on the stored value.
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

    /**
     * Hands the table name and both static key lists to the superclass constructor, which is the
     * only source of the declared SDKException.
     */
    public ORMMirLevelAttribute() throws SDKException {
        super("MirLevelAttribute", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
    }

    /**
     * Reads only the first array element, because this table has one key column; the
     * post-increment would move to the next key if there were more. Extra elements are ignored, an
     * empty array throws ArrayIndexOutOfBoundsException and a null array throws
     * NullPointerException.
     */
    public void setPrimaryKey(String[] pkValues) {
        int pkNumber = 0;
        setBommMirObjectId(pkValues[pkNumber++]);
    }

    /**
     * The identity is the primary-key column bomm_mir_object_id. setIdentity, getIdentity,
     * setPrimaryKey and getPKColValue(0) therefore all read or write the same field.
     */
    public final void setIdentity(String id)
            throws SDKException {
        setBommMirObjectId(id);
    }

    public final String getIdentity() {
        return getBommMirObjectId();
    }

    /**
     * Fixed answer with no check of the field. This type reports an identity even while
     * bomm_mir_object_id is still null, and the two methods below answer the same way.
     */
    public final boolean hasIdentity() {
        return true;
    }

    public final boolean hasTechnicalName() {
        return true;
    }

    /**
     * The parent id lives in bomm_parent_object_id. That is the column getParentColumnName names
     * and the second alternate-key column, so changing the parent also changes which row found
     * will match.
     */
    public final void setParentId(String parentId) {
        setBommParentObjectId(parentId);
    }

    public final String getParentId() {
        return getBommParentObjectId();
    }

    public final boolean hasParentId() {
        return true;
    }

    /**
     * Sets every property to null, both the inherited ones and those declared here. A new column
     * has to be added here and also in setColumns, setProperties, differ and getValue, or it will
     * keep a stale value across a reset.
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
    }

    /**
     * Copies this object's properties into the table row held in tData. bomm_mir_object_id,
     * is_current_version, batch_status and end_dt are written on every call. All other columns,
     * plus business name, description and annotation, are written only when the inherited
     * allColumns flag is true.
     */
    protected void setColumns(MMThreadData tData)
            throws SDKException {

        Table table = getTable();

        table.setColumnData(tData, "bomm_mir_object_id", getBommMirObjectId());
        table.setColumnData(tData, "is_current_version", getIsCurrentVersion());
        table.setColumnData(tData, "batch_status", getBatchStatus());
        table.setColumnData(tData, "end_dt", getEndDt());
        if (allColumns) {

            table.setColumnData(tData, "has_extended_text", getHasExtendedText());
            table.setColumnData(tData, "effective_dt", getEffectiveDt());
            table.setColumnData(tData, "configuration_id", getConfigurationId());
            table.setColumnData(tData, "create_actor_id", getCreateActorId());
            table.setColumnData(tData, "update_actor_id", getUpdateActorId());
            table.setColumnData(tData, "checkpoint_id", getCheckpointId());
            table.setColumnData(tData, "audit_comment", getAuditComment());
            // From here on several values come from expanding getters. Reading them may fetch
            // extended text and write it into the table column through getTable() before the value
            // is passed to setColumnData here.
            table.setColumnData(tData, "property_bag", getPropertyBag());
            table.setColumnData(tData, "bomm_parent_object_id", getBommParentObjectId());
            table.setColumnData(tData, "is_mir_parent", getIsMirParent());
            table.setColumnData(tData, "dictionary_id", getDictionaryId());
            table.setColumnData(tData, "technical_name", getTechnicalName());
            table.setColumnData(tData, "mir_object_type_cd", getMirObjectTypeCd());
            table.setColumnData(tData, "mir_object_type", getMirObjectType());
            table.setColumnData(tData, "mir_object_name", getMirObjectName());
            table.setColumnData(tData, "mir_object_unique_name", getMirObjectUniqueName());
            table.setColumnData(tData, "physicalname", getPhysicalname());
            table.setColumnData(tData, "descriptionuq", getDescriptionuq());
            table.setColumnData(tData, "commentuq", getCommentuq());
            table.setColumnData(tData, "nativetype", getNativetype());
            table.setColumnData(tData, "name", getName());
            table.setColumnData(tData, "nativeid", getNativeid());
            table.setColumnData(tData, "designlevel", getDesignlevel());
            table.setColumnData(tData, "stereotype", getStereotype());
            table.setColumnData(tData, "positionuq", getPositionuq());
            table.setColumnData(tData, "lineageoptions", getLineageoptions());
            table.setColumnData(tData, "operation", getOperation());
            table.setColumnData(tData, "operationdescription", getOperationdescription());
            table.setColumnData(tData, "classifiermapoperation", getClassifiermapoperation());
            table.setColumnData(tData, "initialvalue", getInitialvalue());
            table.setColumnData(tData, "optional", getOptional());

            // Dictionary values are set through dedicated Table methods rather than setColumnData,
            // and they fall under the allColumns check like the remaining columns.
            table.setBusinessName(tData, getBusinessName());
            table.setDescription(tData, getDescription());
            table.setAnnotation(tData, getAnnotation());
        }
    }

    /**
     * Same split between always-written and allColumns-only columns as the other overload. Here
     * each value is read by column name from the current result of sqlproc, so this object's
     * fields are neither read nor changed. Business name, description and annotation come from
     * result columns named business_name, description and annotation.
     */
    protected void setColumns(MMThreadData tData, MMSqlProcessor sqlproc)
            throws SDKException {

        Table table = getTable();

        try {

            table.setColumnData(tData, "bomm_mir_object_id", sqlproc.getString("bomm_mir_object_id"));
            table.setColumnData(tData, "is_current_version", sqlproc.getString("is_current_version"));
            table.setColumnData(tData, "batch_status", sqlproc.getString("batch_status"));
            table.setColumnData(tData, "end_dt", sqlproc.getString("end_dt"));
            if (allColumns) {

                table.setColumnData(tData, "has_extended_text", sqlproc.getString("has_extended_text"));
                table.setColumnData(tData, "effective_dt", sqlproc.getString("effective_dt"));
                table.setColumnData(tData, "configuration_id", sqlproc.getString("configuration_id"));
                table.setColumnData(tData, "create_actor_id", sqlproc.getString("create_actor_id"));
                table.setColumnData(tData, "update_actor_id", sqlproc.getString("update_actor_id"));
                table.setColumnData(tData, "checkpoint_id", sqlproc.getString("checkpoint_id"));
                table.setColumnData(tData, "audit_comment", sqlproc.getString("audit_comment"));
                table.setColumnData(tData, "property_bag", sqlproc.getString("property_bag"));
                table.setColumnData(tData, "bomm_parent_object_id", sqlproc.getString("bomm_parent_object_id"));
                table.setColumnData(tData, "is_mir_parent", sqlproc.getString("is_mir_parent"));
                table.setColumnData(tData, "dictionary_id", sqlproc.getString("dictionary_id"));
                table.setColumnData(tData, "technical_name", sqlproc.getString("technical_name"));
                table.setColumnData(tData, "mir_object_type_cd", sqlproc.getString("mir_object_type_cd"));
                table.setColumnData(tData, "mir_object_type", sqlproc.getString("mir_object_type"));
                table.setColumnData(tData, "mir_object_name", sqlproc.getString("mir_object_name"));
                table.setColumnData(tData, "mir_object_unique_name", sqlproc.getString("mir_object_unique_name"));
                table.setColumnData(tData, "physicalname", sqlproc.getString("physicalname"));
                table.setColumnData(tData, "descriptionuq", sqlproc.getString("descriptionuq"));
                table.setColumnData(tData, "commentuq", sqlproc.getString("commentuq"));
                table.setColumnData(tData, "nativetype", sqlproc.getString("nativetype"));
                table.setColumnData(tData, "name", sqlproc.getString("name"));
                table.setColumnData(tData, "nativeid", sqlproc.getString("nativeid"));
                table.setColumnData(tData, "designlevel", sqlproc.getString("designlevel"));
                table.setColumnData(tData, "stereotype", sqlproc.getString("stereotype"));
                table.setColumnData(tData, "positionuq", sqlproc.getString("positionuq"));
                table.setColumnData(tData, "lineageoptions", sqlproc.getString("lineageoptions"));
                table.setColumnData(tData, "operation", sqlproc.getString("operation"));
                table.setColumnData(tData, "operationdescription", sqlproc.getString("operationdescription"));
                table.setColumnData(tData, "classifiermapoperation", sqlproc.getString("classifiermapoperation"));
                table.setColumnData(tData, "initialvalue", sqlproc.getString("initialvalue"));
                table.setColumnData(tData, "optional", sqlproc.getString("optional"));

                table.setBusinessName(tData, sqlproc.getString("business_name"));
                table.setDescription(tData, sqlproc.getString("description"));
                table.setAnnotation(tData, sqlproc.getString("annotation"));
            }
        } catch (SQLException sqle) {
            // A SQLException from any getString call stops the copy at that column. Columns copied
            // before it stay written in tData, and the inherited handleSQLException decides what
            // happens next.
            handleSQLException(sqle);
        }
    }

    /**
     * Checks whether the row in tData is this object by comparing the three alternate-key columns
     * in key order, and returns false on the first mismatch. Unlike differ, a null property is
     * still compared, so whether null matches a row value depends on checkEqual.
     */
    protected boolean found(MMThreadData tData) {

        Table table = getTable();

        if (!checkEqual(getConfigurationId(), table.getColumnData(tData, "configuration_id"))) {
            return false;
        }
        if (!checkEqual(getBommParentObjectId(), table.getColumnData(tData, "bomm_parent_object_id"))) {
            return false;
        }
        if (!checkEqual(getMirObjectUniqueName(), table.getColumnData(tData, "mir_object_unique_name"))) {
            return false;
        }
        return true;
    }

    /**
     * Returns true when a property differs from the row in tData. A null property is skipped, so
     * only values the caller has set count. Business name and description only set
     * dictionaryDiffer and the scan goes on. The first differing table column sets tableDiffer and
     * returns at once, leaving later columns unchecked. Example: name "A" against a row holding
     * "B" returns true with tableDiffer true. If name is null, that column is ignored whatever the
     * row holds.
     */
    protected boolean differ(MMThreadData tData) {

        // Extended text is switched off for the whole comparison and switched back on in finally,
        // which runs on every early return and on exceptions. It ends up enabled after the call
        // even if it was disabled before.
        ExtendedText.setEnableExtendedText(false);
        try {

            // Both flags are inherited fields reset on each call, so callers that read them
            // afterwards see only this comparison's result.
            tableDiffer = false;
            dictionaryDiffer = false;

            Table table = getTable();

            String businessName = getBusinessName();
            if ((businessName != null) && (!checkEqual(businessName, table.getBusinessName(tData)))) {
                dictionaryDiffer = true;
            }
            String description = getDescription();
            if ((description != null) && (!checkEqual(description, table.getDescription(tData)))) {
                dictionaryDiffer = true;
            }
            String annotation = getAnnotation();
            // A null annotation is not counted as a difference. Instead it is filled from the row,
            // so differ also changes this object's state, and a second call then compares the
            // copied value.
            if (annotation == null) {
                setAnnotation(table.getAnnotation(tData));
            } else if (!checkEqual(annotation, table.getAnnotation(tData))) {
                dictionaryDiffer = true;
            }

            // From here on each column follows the same rule: skip a null property, and end the
            // scan with true on the first set value that checkEqual says differs from the row.
            String bommMirObjectId = getBommMirObjectId();
            if ((bommMirObjectId != null) && (!checkEqual(bommMirObjectId, table.getColumnData(tData, "bomm_mir_object_id")))) {
                tableDiffer = true;
                return true;
            }
            String isCurrentVersion = getIsCurrentVersion();
            if ((isCurrentVersion != null) && (!checkEqual(isCurrentVersion, table.getColumnData(tData, "is_current_version")))) {
                tableDiffer = true;
                return true;
            }
            String batchStatus = getBatchStatus();
            if ((batchStatus != null) && (!checkEqual(batchStatus, table.getColumnData(tData, "batch_status")))) {
                tableDiffer = true;
                return true;
            }

            String hasExtendedText = getHasExtendedText();
            if ((hasExtendedText != null) && (!checkEqual(hasExtendedText, table.getColumnData(tData, "has_extended_text")))) {
                tableDiffer = true;
                return true;
            }

            String endDt = getEndDt();
            if ((endDt != null) && (!checkEqual(endDt, table.getColumnData(tData, "end_dt")))) {
                tableDiffer = true;
                return true;
            }

            String effectiveDt = getEffectiveDt();
            if ((effectiveDt != null) && (!checkEqual(effectiveDt, table.getColumnData(tData, "effective_dt")))) {
                tableDiffer = true;
                return true;
            }

            String configurationId = getConfigurationId();
            if ((configurationId != null) && (!checkEqual(configurationId, table.getColumnData(tData, "configuration_id")))) {
                tableDiffer = true;
                return true;
            }

            String createActorId = getCreateActorId();
            if ((createActorId != null) && (!checkEqual(createActorId, table.getColumnData(tData, "create_actor_id")))) {
                tableDiffer = true;
                return true;
            }

            String updateActorId = getUpdateActorId();
            if ((updateActorId != null) && (!checkEqual(updateActorId, table.getColumnData(tData, "update_actor_id")))) {
                tableDiffer = true;
                return true;
            }

            // The checks run straight from update_actor_id to audit_comment. checkpoint_id, which
            // setColumns writes, has no check in this sequence, so a difference only in that
            // column does not make differ return true.
            String auditComment = getAuditComment();
            if ((auditComment != null) && (!checkEqual(auditComment, table.getColumnData(tData, "audit_comment")))) {
                tableDiffer = true;
                return true;
            }

            String propertyBag = getPropertyBag();
            if ((propertyBag != null) && (!checkEqual(propertyBag, table.getColumnData(tData, "property_bag")))) {
                tableDiffer = true;
                return true;
            }

            String bommParentObjectId = getBommParentObjectId();
            if ((bommParentObjectId != null) && (!checkEqual(bommParentObjectId, table.getColumnData(tData, "bomm_parent_object_id")))) {
                tableDiffer = true;
                return true;
            }

            String isMirParent = getIsMirParent();
            if ((isMirParent != null) && (!checkEqual(isMirParent, table.getColumnData(tData, "is_mir_parent")))) {
                tableDiffer = true;
                return true;
            }

            String dictionaryId = getDictionaryId();
            if ((dictionaryId != null) && (!checkEqual(dictionaryId, table.getColumnData(tData, "dictionary_id")))) {
                tableDiffer = true;
                return true;
            }

            String technicalName = getTechnicalName();
            if ((technicalName != null) && (!checkEqual(technicalName, table.getColumnData(tData, "technical_name")))) {
                tableDiffer = true;
                return true;
            }

            String mirObjectTypeCd = getMirObjectTypeCd();
            if ((mirObjectTypeCd != null) && (!checkEqual(mirObjectTypeCd, table.getColumnData(tData, "mir_object_type_cd")))) {
                tableDiffer = true;
                return true;
            }

            String mirObjectType = getMirObjectType();
            if ((mirObjectType != null) && (!checkEqual(mirObjectType, table.getColumnData(tData, "mir_object_type")))) {
                tableDiffer = true;
                return true;
            }

            String mirObjectName = getMirObjectName();
            if ((mirObjectName != null) && (!checkEqual(mirObjectName, table.getColumnData(tData, "mir_object_name")))) {
                tableDiffer = true;
                return true;
            }

            String mirObjectUniqueName = getMirObjectUniqueName();
            if ((mirObjectUniqueName != null) && (!checkEqual(mirObjectUniqueName, table.getColumnData(tData, "mir_object_unique_name")))) {
                tableDiffer = true;
                return true;
            }

            // physicalname and several later columns are read through expanding getters. They are
            // called while extended text is switched off by the call at the top of this method.
            String physicalname = getPhysicalname();
            if ((physicalname != null) && (!checkEqual(physicalname, table.getColumnData(tData, "physicalname")))) {
                tableDiffer = true;
                return true;
            }

            String descriptionuq = getDescriptionuq();
            if ((descriptionuq != null) && (!checkEqual(descriptionuq, table.getColumnData(tData, "descriptionuq")))) {
                tableDiffer = true;
                return true;
            }

            String commentuq = getCommentuq();
            if ((commentuq != null) && (!checkEqual(commentuq, table.getColumnData(tData, "commentuq")))) {
                tableDiffer = true;
                return true;
            }

            String nativetype = getNativetype();
            if ((nativetype != null) && (!checkEqual(nativetype, table.getColumnData(tData, "nativetype")))) {
                tableDiffer = true;
                return true;
            }

            String name = getName();
            if ((name != null) && (!checkEqual(name, table.getColumnData(tData, "name")))) {
                tableDiffer = true;
                return true;
            }

            String nativeid = getNativeid();
            if ((nativeid != null) && (!checkEqual(nativeid, table.getColumnData(tData, "nativeid")))) {
                tableDiffer = true;
                return true;
            }

            String designlevel = getDesignlevel();
            if ((designlevel != null) && (!checkEqual(designlevel, table.getColumnData(tData, "designlevel")))) {
                tableDiffer = true;
                return true;
            }

            String stereotype = getStereotype();
            if ((stereotype != null) && (!checkEqual(stereotype, table.getColumnData(tData, "stereotype")))) {
                tableDiffer = true;
                return true;
            }

            String positionuq = getPositionuq();
            if ((positionuq != null) && (!checkEqual(positionuq, table.getColumnData(tData, "positionuq")))) {
                tableDiffer = true;
                return true;
            }

            String lineageoptions = getLineageoptions();
            if ((lineageoptions != null) && (!checkEqual(lineageoptions, table.getColumnData(tData, "lineageoptions")))) {
                tableDiffer = true;
                return true;
            }

            String operation = getOperation();
            if ((operation != null) && (!checkEqual(operation, table.getColumnData(tData, "operation")))) {
                tableDiffer = true;
                return true;
            }

            String operationdescription = getOperationdescription();
            if ((operationdescription != null) && (!checkEqual(operationdescription, table.getColumnData(tData, "operationdescription")))) {
                tableDiffer = true;
                return true;
            }

            String classifiermapoperation = getClassifiermapoperation();
            if ((classifiermapoperation != null) && (!checkEqual(classifiermapoperation, table.getColumnData(tData, "classifiermapoperation")))) {
                tableDiffer = true;
                return true;
            }

            String initialvalue = getInitialvalue();
            if ((initialvalue != null) && (!checkEqual(initialvalue, table.getColumnData(tData, "initialvalue")))) {
                tableDiffer = true;
                return true;
            }

            String optional = getOptional();
            if ((optional != null) && (!checkEqual(optional, table.getColumnData(tData, "optional")))) {
                tableDiffer = true;
                return true;
            }
            // Reached only when no table column differed, so tableDiffer is still false and the
            // result equals dictionaryDiffer. Example: description "x" against a row description
            // "y", with all columns equal, returns true with only dictionaryDiffer set.
            return tableDiffer || dictionaryDiffer;
        } finally {
            ExtendedText.setEnableExtendedText(true);
        }
    }

    /**
     * Reverse of setColumns: copies every column of the row in tData, plus business name,
     * description and annotation, into this object, with no allColumns check. Each value passes
     * through its setter, so Column.truncateValue applies. A flagged text value is stored as read
     * and only expanded later, when its getter runs.
     */
    protected void setProperties(MMThreadData tData) {

        Table table = getTable();

        setBusinessName(table.getBusinessName(tData));
        setDescription(table.getDescription(tData));
        setAnnotation(table.getAnnotation(tData));

        setBommMirObjectId(table.getColumnData(tData, "bomm_mir_object_id"));
        setIsCurrentVersion(table.getColumnData(tData, "is_current_version"));
        setBatchStatus(table.getColumnData(tData, "batch_status"));
        // The setters never look at has_extended_text, so the order of these calls does not change
        // the stored values. Expansion depends on this column only when a getter is called.
        setHasExtendedText(table.getColumnData(tData, "has_extended_text"));
        setEndDt(table.getColumnData(tData, "end_dt"));
        setEffectiveDt(table.getColumnData(tData, "effective_dt"));
        setConfigurationId(table.getColumnData(tData, "configuration_id"));
        setCreateActorId(table.getColumnData(tData, "create_actor_id"));
        setUpdateActorId(table.getColumnData(tData, "update_actor_id"));
        setCheckpointId(table.getColumnData(tData, "checkpoint_id"));
        setAuditComment(table.getColumnData(tData, "audit_comment"));
        setPropertyBag(table.getColumnData(tData, "property_bag"));
        setBommParentObjectId(table.getColumnData(tData, "bomm_parent_object_id"));
        setIsMirParent(table.getColumnData(tData, "is_mir_parent"));
        setDictionaryId(table.getColumnData(tData, "dictionary_id"));
        setTechnicalName(table.getColumnData(tData, "technical_name"));
        setMirObjectTypeCd(table.getColumnData(tData, "mir_object_type_cd"));
        setMirObjectType(table.getColumnData(tData, "mir_object_type"));
        setMirObjectName(table.getColumnData(tData, "mir_object_name"));
        setMirObjectUniqueName(table.getColumnData(tData, "mir_object_unique_name"));
        setPhysicalname(table.getColumnData(tData, "physicalname"));
        setDescriptionuq(table.getColumnData(tData, "descriptionuq"));
        setCommentuq(table.getColumnData(tData, "commentuq"));
        setNativetype(table.getColumnData(tData, "nativetype"));
        setName(table.getColumnData(tData, "name"));
        setNativeid(table.getColumnData(tData, "nativeid"));
        setDesignlevel(table.getColumnData(tData, "designlevel"));
        setStereotype(table.getColumnData(tData, "stereotype"));
        setPositionuq(table.getColumnData(tData, "positionuq"));
        setLineageoptions(table.getColumnData(tData, "lineageoptions"));
        setOperation(table.getColumnData(tData, "operation"));
        setOperationdescription(table.getColumnData(tData, "operationdescription"));
        setClassifiermapoperation(table.getColumnData(tData, "classifiermapoperation"));
        setInitialvalue(table.getColumnData(tData, "initialvalue"));
        setOptional(table.getColumnData(tData, "optional"));
    }

    /**
     * Looks up a property by its column name. Case is ignored by lowercasing with the default
     * locale. The expanding getters are used, so asking for a text column can fetch extended text
     * and write it to the table. A null name throws NullPointerException.
     */
    public final String getValue(String propertyname) {

        String sname = propertyname.toLowerCase();
        if (sname.equals("business_name")) {
            return getBusinessName();
        }
        if (sname.equals("description")) {
            return getDescription();
        }
        if (sname.equals("annotation")) {
            return getAnnotation();
        }
        if (sname.equals("bomm_mir_object_id")) {
            return getBommMirObjectId();
        }
        if (sname.equals("is_current_version")) {
            return getIsCurrentVersion();
        }
        if (sname.equals("batch_status")) {
            return getBatchStatus();
        }
        if (sname.equals("has_extended_text")) {
            return getHasExtendedText();
        }
        if (sname.equals("end_dt")) {
            return getEndDt();
        }
        if (sname.equals("effective_dt")) {
            return getEffectiveDt();
        }
        if (sname.equals("configuration_id")) {
            return getConfigurationId();
        }
        if (sname.equals("create_actor_id")) {
            return getCreateActorId();
        }
        if (sname.equals("update_actor_id")) {
            return getUpdateActorId();
        }
        if (sname.equals("checkpoint_id")) {
            return getCheckpointId();
        }
        if (sname.equals("audit_comment")) {
            return getAuditComment();
        }
        if (sname.equals("property_bag")) {
            return getPropertyBag();
        }
        if (sname.equals("bomm_parent_object_id")) {
            return getBommParentObjectId();
        }
        if (sname.equals("is_mir_parent")) {
            return getIsMirParent();
        }
        if (sname.equals("dictionary_id")) {
            return getDictionaryId();
        }
        if (sname.equals("technical_name")) {
            return getTechnicalName();
        }
        if (sname.equals("mir_object_type_cd")) {
            return getMirObjectTypeCd();
        }
        if (sname.equals("mir_object_type")) {
            return getMirObjectType();
        }
        if (sname.equals("mir_object_name")) {
            return getMirObjectName();
        }
        if (sname.equals("mir_object_unique_name")) {
            return getMirObjectUniqueName();
        }
        if (sname.equals("physicalname")) {
            return getPhysicalname();
        }
        if (sname.equals("descriptionuq")) {
            return getDescriptionuq();
        }
        if (sname.equals("commentuq")) {
            return getCommentuq();
        }
        if (sname.equals("nativetype")) {
            return getNativetype();
        }
        if (sname.equals("name")) {
            return getName();
        }
        if (sname.equals("nativeid")) {
            return getNativeid();
        }
        if (sname.equals("designlevel")) {
            return getDesignlevel();
        }
        if (sname.equals("stereotype")) {
            return getStereotype();
        }
        if (sname.equals("positionuq")) {
            return getPositionuq();
        }
        if (sname.equals("lineageoptions")) {
            return getLineageoptions();
        }
        if (sname.equals("operation")) {
            return getOperation();
        }
        if (sname.equals("operationdescription")) {
            return getOperationdescription();
        }
        if (sname.equals("classifiermapoperation")) {
            return getClassifiermapoperation();
        }
        if (sname.equals("initialvalue")) {
            return getInitialvalue();
        }
        if (sname.equals("optional")) {
            return getOptional();
        }
        // Reached for any name not listed above, for example one with surrounding spaces, because
        // matching is exact after lowercasing. The null result looks the same as a known property
        // whose value is null.
        return null;
    }

    /**
     * Index 0 is the only primary-key position. Any other index, including a negative one, returns
     * null.
     */
    protected String getPKColValue(int index) {
        switch (index) {
            case 0: {
                return getBommMirObjectId();
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Indexes follow ALTERNATE_KEY_COLUMNS: 0 gives configuration_id, 1 the parent id and 2 the
     * unique name. Any other index returns null, so callers must stop at the list size.
     */
    protected String getAKColValue(int index) {
        switch (index) {
            case 0: {
                return getConfigurationId();
            }
            case 1: {
                return getBommParentObjectId();
            }
            case 2: {
                return getMirObjectUniqueName();
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Same column that setParentId and getParentId use, returned as a constant.
     */
    public String getParentColumnName() {
        return "bomm_parent_object_id";
    }

    /**
     * Built on the first call and cached in the field, so every call returns the same array
     * instance, and any change a caller makes to it is seen by later callers. The names listed are
     * the types this one may sit under.
     */
    public String[] getParentTypes() {
        if (this.parents == null) {
            this.parents = new String[]{"MirLevel", "MirAliasClassifier", "MirFilter", "MirDimension", "MirDataSet", "MirFlatTextFile", "MirPrompt", "MirConnectionClassifier", "MirClass", "MirSQLViewEntity", "MirJoin", "MirCube", "MirReportDataSet", "MirQueryTable"};
        }
        return this.parents;
    }

    /**
     * Same lazy caching as getParentTypes, holding the three type names listed as children of this
     * one.
     */
    public String[] getChildren() {
        if (this.children == null) {
            this.children = new String[]{"MirNote", "MirSynonym", "MirPropertyValue"};
        }
        return this.children;
    }

    /**
     * Every setter in this class stores the result of Column.truncateValue, not the raw argument.
     * A getter can therefore return something different from what was passed in.
     */
    public void setBommMirObjectId(String value) {
        this.bommMirObjectId = Column.truncateValue(value);
    }

    public String getBommMirObjectId() {
        return this.bommMirObjectId;
    }

    public void setHasExtendedText(String value) {
        this.hasExtendedText = Column.truncateValue(value);
    }

    /**
     * Returned as stored. The expanding getters compare it to "Y" case-sensitively before they
     * touch ExtendedText.
     */
    public String getHasExtendedText() {
        return this.hasExtendedText;
    }

    public void setPropertyBag(String value) {
        this.propertyBag = Column.truncateValue(value);
    }

    /**
     * Returns the bag, first replacing a flagged value with its extended text when
     * has_extended_text is "Y" and ExtendedText.containsFlag finds a flag. The table column and
     * the field are updated only when ExtendedText.get returns a different object. The field is
     * replaced only if it still holds the value read at the start, so a value stored in the
     * meantime is kept. The checked exceptions are wrapped in CoreRuntimeException, which must be
     * unchecked because this method declares none.
     */
    public String getPropertyBag() {
        try {
            String tempString = this.propertyBag;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.propertyBag)) {
                String localExtendedString = ExtendedText.get(tempString);
                // != compares references. If get hands back the same object, nothing is written to
                // the table and the field is left alone.
                if (localExtendedString != tempString) {
                    // Uses the two-argument setColumnData, without the MMThreadData that
                    // setColumns passes.
                    getTable().setColumnData("property_bag", localExtendedString);
                    this.propertyBag = tempString == this.propertyBag ? localExtendedString : this.propertyBag;
                }
            }
            return this.propertyBag;
        } catch (SDKException sdke) {
            throw new CoreRuntimeException(sdke);
        } catch (SQLException sqle) {
            throw new CoreRuntimeException(sqle);
        }
    }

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
     * dictionaryId is not declared in this class, so this setter and its getter use an inherited
     * field.
     */
    public void setDictionaryId(String value) {
        this.dictionaryId = Column.truncateValue(value);
    }

    public String getDictionaryId() {
        return this.dictionaryId;
    }

    /**
     * Private, unlike the other setters. mir_object_type_cd can only be changed from inside this
     * class, through clearAllProperties and setProperties.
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
     * Same expansion steps as getPropertyBag, writing the expanded text to the mir_object_name
     * column.
     */
    public String getMirObjectName() {
        try {
            String tempString = this.mirObjectName;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.mirObjectName)) {
                String localExtendedString = ExtendedText.get(tempString);
                if (localExtendedString != tempString) {
                    getTable().setColumnData("mir_object_name", localExtendedString);
                    this.mirObjectName = tempString == this.mirObjectName ? localExtendedString : this.mirObjectName;
                }
            }
            return this.mirObjectName;
        } catch (SDKException sdke) {
            throw new CoreRuntimeException(sdke);
        } catch (SQLException sqle) {
            throw new CoreRuntimeException(sqle);
        }
    }

    public void setMirObjectUniqueName(String value) {
        this.mirObjectUniqueName = Column.truncateValue(value);
    }

    /**
     * Never expanded, unlike getMirObjectName. found, differ and getAKColValue always see the
     * stored unique name, flag and all.
     */
    public String getMirObjectUniqueName() {
        return this.mirObjectUniqueName;
    }

    public void setPhysicalname(String value) {
        this.physicalname = Column.truncateValue(value);
    }

    /**
     * Expands like getPropertyBag into the physicalname column. After a successful expansion the
     * field holds the expanded text, so later calls start from that value rather than the flagged
     * one.
     */
    public String getPhysicalname() {
        try {
            String tempString = this.physicalname;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.physicalname)) {
                String localExtendedString = ExtendedText.get(tempString);
                if (localExtendedString != tempString) {
                    getTable().setColumnData("physicalname", localExtendedString);
                    this.physicalname = tempString == this.physicalname ? localExtendedString : this.physicalname;
                }
            }
            return this.physicalname;
        } catch (SDKException sdke) {
            throw new CoreRuntimeException(sdke);
        } catch (SQLException sqle) {
            throw new CoreRuntimeException(sqle);
        }
    }

    public void setDescriptionuq(String value) {
        this.descriptionuq = Column.truncateValue(value);
    }

    /**
     * Expands like getPropertyBag, writing to descriptionuq. Exceptions from ExtendedText or the
     * table write surface as CoreRuntimeException.
     */
    public String getDescriptionuq() {
        try {
            String tempString = this.descriptionuq;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.descriptionuq)) {
                String localExtendedString = ExtendedText.get(tempString);
                if (localExtendedString != tempString) {
                    getTable().setColumnData("descriptionuq", localExtendedString);
                    this.descriptionuq = tempString == this.descriptionuq ? localExtendedString : this.descriptionuq;
                }
            }
            return this.descriptionuq;
        } catch (SDKException sdke) {
            throw new CoreRuntimeException(sdke);
        } catch (SQLException sqle) {
            throw new CoreRuntimeException(sqle);
        }
    }

    public void setCommentuq(String value) {
        this.commentuq = Column.truncateValue(value);
    }

    /**
     * Expands like getPropertyBag, writing to commentuq. With has_extended_text other than "Y",
     * the stored value is returned unchanged.
     */
    public String getCommentuq() {
        try {
            String tempString = this.commentuq;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.commentuq)) {
                String localExtendedString = ExtendedText.get(tempString);
                if (localExtendedString != tempString) {
                    getTable().setColumnData("commentuq", localExtendedString);
                    this.commentuq = tempString == this.commentuq ? localExtendedString : this.commentuq;
                }
            }
            return this.commentuq;
        } catch (SDKException sdke) {
            throw new CoreRuntimeException(sdke);
        } catch (SQLException sqle) {
            throw new CoreRuntimeException(sqle);
        }
    }

    public void setNativetype(String value) {
        this.nativetype = Column.truncateValue(value);
    }

    /**
     * Expands like getPropertyBag, writing to nativetype.
     */
    public String getNativetype() {
        try {
            String tempString = this.nativetype;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.nativetype)) {
                String localExtendedString = ExtendedText.get(tempString);
                if (localExtendedString != tempString) {
                    getTable().setColumnData("nativetype", localExtendedString);
                    this.nativetype = tempString == this.nativetype ? localExtendedString : this.nativetype;
                }
            }
            return this.nativetype;
        } catch (SDKException sdke) {
            throw new CoreRuntimeException(sdke);
        } catch (SQLException sqle) {
            throw new CoreRuntimeException(sqle);
        }
    }

    public void setName(String value) {
        this.name = Column.truncateValue(value);
    }

    /**
     * Expands like getPropertyBag, writing to the name column. getValue("name") and setColumns
     * also reach this path.
     */
    public String getName() {
        try {
            String tempString = this.name;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.name)) {
                String localExtendedString = ExtendedText.get(tempString);
                if (localExtendedString != tempString) {
                    getTable().setColumnData("name", localExtendedString);
                    this.name = tempString == this.name ? localExtendedString : this.name;
                }
            }
            return this.name;
        } catch (SDKException sdke) {
            throw new CoreRuntimeException(sdke);
        } catch (SQLException sqle) {
            throw new CoreRuntimeException(sqle);
        }
    }

    public void setNativeid(String value) {
        this.nativeid = Column.truncateValue(value);
    }

    /**
     * Expands like getPropertyBag, writing to nativeid.
     */
    public String getNativeid() {
        try {
            String tempString = this.nativeid;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.nativeid)) {
                String localExtendedString = ExtendedText.get(tempString);
                if (localExtendedString != tempString) {
                    getTable().setColumnData("nativeid", localExtendedString);
                    this.nativeid = tempString == this.nativeid ? localExtendedString : this.nativeid;
                }
            }
            return this.nativeid;
        } catch (SDKException sdke) {
            throw new CoreRuntimeException(sdke);
        } catch (SQLException sqle) {
            throw new CoreRuntimeException(sqle);
        }
    }

    public void setDesignlevel(String value) {
        this.designlevel = Column.truncateValue(value);
    }

    /**
     * Plain getter: designlevel is never expanded, whatever has_extended_text holds.
     */
    public String getDesignlevel() {
        return this.designlevel;
    }

    public void setStereotype(String value) {
        this.stereotype = Column.truncateValue(value);
    }

    /**
     * Expands like getPropertyBag, writing to stereotype.
     */
    public String getStereotype() {
        try {
            String tempString = this.stereotype;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.stereotype)) {
                String localExtendedString = ExtendedText.get(tempString);
                if (localExtendedString != tempString) {
                    getTable().setColumnData("stereotype", localExtendedString);
                    this.stereotype = tempString == this.stereotype ? localExtendedString : this.stereotype;
                }
            }
            return this.stereotype;
        } catch (SDKException sdke) {
            throw new CoreRuntimeException(sdke);
        } catch (SQLException sqle) {
            throw new CoreRuntimeException(sqle);
        }
    }

    public void setPositionuq(String value) {
        this.positionuq = Column.truncateValue(value);
    }

    /**
     * Plain getter with no extended-text handling, like getLineageoptions and getOptional below.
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
     * Expands like getPropertyBag, writing to the operation column.
     */
    public String getOperation() {
        try {
            String tempString = this.operation;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.operation)) {
                String localExtendedString = ExtendedText.get(tempString);
                if (localExtendedString != tempString) {
                    getTable().setColumnData("operation", localExtendedString);
                    this.operation = tempString == this.operation ? localExtendedString : this.operation;
                }
            }
            return this.operation;
        } catch (SDKException sdke) {
            throw new CoreRuntimeException(sdke);
        } catch (SQLException sqle) {
            throw new CoreRuntimeException(sqle);
        }
    }

    public void setOperationdescription(String value) {
        this.operationdescription = Column.truncateValue(value);
    }

    /**
     * Expands like getPropertyBag, writing to operationdescription.
     */
    public String getOperationdescription() {
        try {
            String tempString = this.operationdescription;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.operationdescription)) {
                String localExtendedString = ExtendedText.get(tempString);
                if (localExtendedString != tempString) {
                    getTable().setColumnData("operationdescription", localExtendedString);
                    this.operationdescription = tempString == this.operationdescription ? localExtendedString : this.operationdescription;
                }
            }
            return this.operationdescription;
        } catch (SDKException sdke) {
            throw new CoreRuntimeException(sdke);
        } catch (SQLException sqle) {
            throw new CoreRuntimeException(sqle);
        }
    }

    public void setClassifiermapoperation(String value) {
        this.classifiermapoperation = Column.truncateValue(value);
    }

    /**
     * Expands like getPropertyBag, writing to classifiermapoperation.
     */
    public String getClassifiermapoperation() {
        try {
            String tempString = this.classifiermapoperation;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.classifiermapoperation)) {
                String localExtendedString = ExtendedText.get(tempString);
                if (localExtendedString != tempString) {
                    getTable().setColumnData("classifiermapoperation", localExtendedString);
                    this.classifiermapoperation = tempString == this.classifiermapoperation ? localExtendedString : this.classifiermapoperation;
                }
            }
            return this.classifiermapoperation;
        } catch (SDKException sdke) {
            throw new CoreRuntimeException(sdke);
        } catch (SQLException sqle) {
            throw new CoreRuntimeException(sqle);
        }
    }

    public void setInitialvalue(String value) {
        this.initialvalue = Column.truncateValue(value);
    }

    /**
     * Expands like getPropertyBag, writing to initialvalue. The field is replaced only if it was
     * not changed during the ExtendedText.get call.
     */
    public String getInitialvalue() {
        try {
            String tempString = this.initialvalue;
            if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.initialvalue)) {
                String localExtendedString = ExtendedText.get(tempString);
                if (localExtendedString != tempString) {
                    getTable().setColumnData("initialvalue", localExtendedString);
                    this.initialvalue = tempString == this.initialvalue ? localExtendedString : this.initialvalue;
                }
            }
            return this.initialvalue;
        } catch (SDKException sdke) {
            throw new CoreRuntimeException(sdke);
        } catch (SQLException sqle) {
            throw new CoreRuntimeException(sqle);
        }
    }

    public void setOptional(String value) {
        this.optional = Column.truncateValue(value);
    }

    /**
     * Plain getter: optional is returned as stored and never expanded.
     */
    public String getOptional() {
        return this.optional;
    }
}
