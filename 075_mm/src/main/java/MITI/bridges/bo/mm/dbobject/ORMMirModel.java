/*
 * Maps one MirModel row between Java fields and a table held by the ConfigurationObject base
 * class. The row's primary key is bomm_mir_object_id, and rows are matched on configuration_id,
 * bomm_parent_object_id and mir_object_unique_name. Values come in through the setters, or through
 * setProperties, which reads a stored row. They go out through the two setColumns overloads, which
 * write either these fields or a live SQL result into the table. found and differ let a caller
 * decide whether a stored row is the same object and whether it changed. Many text getters lazily
 * replace a flagged value with its extended text when has_extended_text is "Y", and write the
 * result back to the table.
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
 * Final, so no subclass can override the column mapping below. Each field declared here is a
 * String, including those named for times, versions and flags, and each is passed to and from the
 * table as text.
 */
public final class ORMMirModel extends ConfigurationObject {

    /**
     * Primary key column names, in the order getPKColValue indexes them: only bomm_mir_object_id,
     * at index 0.
     */
    private static final List<String> PRIMARY_KEY_COLUMNS = new ArrayList<String>();

    /**
     * Alternate key column names, in the order getAKColValue indexes them: 0 is configuration_id,
     * 1 is bomm_parent_object_id and 2 is mir_object_unique_name. found compares the same three
     * columns. It is assigned in the static block, which is why it is final yet has no
     * initializer.
     */
    private static final List<String> ALTERNATE_KEY_COLUMNS;

    /**
     * Child type names, built by getChildren on its first call and reused afterwards; null until
     * then.
     */
    private String[] children;

    /**
     * Parent type names, set to an empty array by getParentTypes on first call, so this type
     * reports no parent types.
     */
    private String[] parents;

    /**
     * Primary key value. It also serves as the identity read and written by getIdentity and
     * setIdentity.
     */
    private String bommMirObjectId;

    /**
     * Switch read by the extended-text getters. Only the exact string "Y" makes them look up
     * extended text; null or any other value leaves stored values as they are.
     */
    private String hasExtendedText;

    /**
     * Raw value as set. getPropertyBag may replace it with its resolved extended text the first
     * time it is read.
     */
    private String propertyBag;

    private String bommParentObjectId;

    private String isMirParent;

    /**
     * The type code's setter is private, so code outside this class can read the value but cannot
     * assign it directly.
     */
    private String mirObjectTypeCd;

    private String mirObjectType;

    private String mirObjectName;

    /**
     * Third alternate key column. Unlike the name fields, it has a plain getter with no
     * extended-text step.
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

    private String systemmajorversion;

    private String systemminorversion;

    private String systemreleaseversion;

    private String systemtype;

    private String systemtypeold;

    private String author;

    private String creationtime;

    private String modificationtime;

    private String modifier;

    private String bridgename;

    private String bridgeversion;

    private String encoding;

    private String formatname;

    private String formatversion;

    private String source;

    private String toolname;

    private String toolversion;

    private String vendorname;

    private String profileid;

    private String storetype;

    static {
        // The static block runs once when the class is loaded, so both key lists are complete
        // before any constructor passes them to the base class.
        PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");
        ALTERNATE_KEY_COLUMNS = new ArrayList<String>();
        ALTERNATE_KEY_COLUMNS.add("configuration_id");
        ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
        ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
    }

    /**
     * Passes the type name "MirModel" and the two static key lists to the base class. The lists
     * are shared by all instances, so a change to either one affects every ORMMirModel.
     */
    public ORMMirModel() throws SDKException {

        super("MirModel",

                PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
    }

    /**
     * Reads only values[0], matching the single entry of PRIMARY_KEY_COLUMNS. Further entries are
     * ignored, and an empty array throws ArrayIndexOutOfBoundsException. The post-increment reads
     * index 0 and leaves i at 1, which is not used afterwards.
     */
    public void setPrimaryKey(String[] values) {
        int i = 0;
        setBommMirObjectId(values[(i++)]);
    }

    /**
     * Identity and primary key are the same field. After setIdentity(x), getIdentity() and
     * getPKColValue(0) both return x as stored by setBommMirObjectId.
     */
    public final void setIdentity(String identity) throws SDKException {
        setBommMirObjectId(identity);
    }

    public final String getIdentity() {
        return getBommMirObjectId();
    }

    /**
     * Returns true unconditionally, even while bomm_mir_object_id is still null.
     */
    public final boolean hasIdentity() {
        return true;
    }

    /**
     * Always true. The technical name is held by the base class and written out as the
     * technical_name column.
     */
    public final boolean hasTechnicalName() {
        return true;
    }

    /**
     * Hands null to the setter of each value field declared here, and to the inherited ones such
     * as business name, configuration id and checkpoint id. Because each value goes through its
     * setter, the declared fields receive Column.truncateValue(null) rather than a direct null.
     * The cached children and parents arrays are not cleared, since they do not depend on the row.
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
        setSystemmajorversion(null);
        setSystemminorversion(null);
        setSystemreleaseversion(null);
        setSystemtype(null);
        setSystemtypeold(null);
        setAuthor(null);
        setCreationtime(null);
        setModificationtime(null);
        setModifier(null);
        setBridgename(null);
        setBridgeversion(null);
        setEncoding(null);
        setFormatname(null);
        setFormatversion(null);
        setSource(null);
        setToolname(null);
        setToolversion(null);
        setVendorname(null);
        setProfileid(null);
        setStoretype(null);
    }

    /**
     * Copies the in-memory values into the table for this thread's data. Four columns are always
     * written: the object id, the current-version flag, the batch status and the end date. The
     * rest, plus business name, description and annotation, are written only when the inherited
     * allColumns flag is set. Many getters called here resolve extended text, so writing a row can
     * itself trigger extended-text lookups and their write-back into the table.
     */
    protected void setColumns(MMThreadData data) throws SDKException {
        Table table = getTable();
        table.setColumnData(data, "bomm_mir_object_id", getBommMirObjectId());
        table.setColumnData(data, "is_current_version", getIsCurrentVersion());
        table.setColumnData(data, "batch_status", getBatchStatus());

        table.setColumnData(data, "end_dt", getEndDt());
        // With allColumns false, this call writes only the four columns above and none of the
        // descriptive ones.
        if (allColumns) {
            table.setColumnData(data, "has_extended_text", getHasExtendedText());

            table.setColumnData(data, "effective_dt", getEffectiveDt());
            table.setColumnData(data, "configuration_id", getConfigurationId());
            table.setColumnData(data, "create_actor_id", getCreateActorId());
            table.setColumnData(data, "update_actor_id", getUpdateActorId());

            table.setColumnData(data, "checkpoint_id", getCheckpointId());
            table.setColumnData(data, "audit_comment", getAuditComment());

            table.setColumnData(data, "property_bag", getPropertyBag());
            table.setColumnData(data, "bomm_parent_object_id",
                    getBommParentObjectId());
            table.setColumnData(data, "is_mir_parent", getIsMirParent());
            table.setColumnData(data, "dictionary_id", getDictionaryId());

            table.setColumnData(data, "technical_name", getTechnicalName());
            table.setColumnData(data, "mir_object_type_cd",
                    getMirObjectTypeCd());
            table.setColumnData(data, "mir_object_type", getMirObjectType());
            table.setColumnData(data, "mir_object_name", getMirObjectName());
            table.setColumnData(data, "mir_object_unique_name",
                    getMirObjectUniqueName());
            table.setColumnData(data, "physicalname", getPhysicalname());
            table.setColumnData(data, "descriptionuq", getDescriptionuq());
            table.setColumnData(data, "commentuq", getCommentuq());
            table.setColumnData(data, "nativetype", getNativetype());
            table.setColumnData(data, "name", getName());
            table.setColumnData(data, "nativeid", getNativeid());
            table.setColumnData(data, "designlevel", getDesignlevel());
            table.setColumnData(data, "stereotype", getStereotype());
            table.setColumnData(data, "systemmajorversion",
                    getSystemmajorversion());
            table.setColumnData(data, "systemminorversion",
                    getSystemminorversion());
            table.setColumnData(data, "systemreleaseversion",
                    getSystemreleaseversion());
            table.setColumnData(data, "systemtype", getSystemtype());
            table.setColumnData(data, "systemtypeold", getSystemtypeold());
            table.setColumnData(data, "author", getAuthor());
            table.setColumnData(data, "creationtime", getCreationtime());
            table.setColumnData(data, "modificationtime", getModificationtime());
            table.setColumnData(data, "modifier", getModifier());
            table.setColumnData(data, "bridgename", getBridgename());
            table.setColumnData(data, "bridgeversion", getBridgeversion());
            table.setColumnData(data, "encoding", getEncoding());
            table.setColumnData(data, "formatname", getFormatname());
            table.setColumnData(data, "formatversion", getFormatversion());
            table.setColumnData(data, "source", getSource());
            table.setColumnData(data, "toolname", getToolname());
            table.setColumnData(data, "toolversion", getToolversion());
            table.setColumnData(data, "vendorname", getVendorname());
            table.setColumnData(data, "profileid", getProfileid());
            table.setColumnData(data, "storetype", getStoretype());

            // Business name, description and annotation go through dedicated table setters rather
            // than named columns. differ and setProperties read them back the same way.
            table.setBusinessName(data, getBusinessName());
            table.setDescription(data, getDescription());
            table.setAnnotation(data, getAnnotation());
        }
    }

    /**
     * Follows the same always-written and allColumns-only split as the other overload. Here the
     * values come straight from the current row of proc, looked up by column name, and bypass
     * these fields and their getters entirely. The dictionary values are read from proc's
     * business_name, description and annotation columns.
     */
    protected void setColumns(MMThreadData data, MMSqlProcessor proc)
            throws SDKException {
        Table table = getTable();
        try {
            table.setColumnData(data, "bomm_mir_object_id",
                    proc.getString("bomm_mir_object_id"));
            table.setColumnData(data, "is_current_version",
                    proc.getString("is_current_version"));
            table.setColumnData(data, "batch_status",
                    proc.getString("batch_status"));

            table.setColumnData(data, "end_dt", proc.getString("end_dt"));
            if (allColumns) {
                table.setColumnData(data, "has_extended_text",
                        proc.getString("has_extended_text"));

                table.setColumnData(data, "effective_dt",
                        proc.getString("effective_dt"));
                table.setColumnData(data, "configuration_id",
                        proc.getString("configuration_id"));
                table.setColumnData(data, "create_actor_id",
                        proc.getString("create_actor_id"));
                table.setColumnData(data, "update_actor_id",
                        proc.getString("update_actor_id"));

                table.setColumnData(data, "checkpoint_id",
                        proc.getString("checkpoint_id"));
                table.setColumnData(data, "audit_comment",
                        proc.getString("audit_comment"));

                table.setColumnData(data, "property_bag",
                        proc.getString("property_bag"));
                table.setColumnData(data, "bomm_parent_object_id",
                        proc.getString("bomm_parent_object_id"));
                table.setColumnData(data, "is_mir_parent",
                        proc.getString("is_mir_parent"));
                table.setColumnData(data, "dictionary_id",
                        proc.getString("dictionary_id"));

                table.setColumnData(data, "technical_name",
                        proc.getString("technical_name"));
                table.setColumnData(data, "mir_object_type_cd",
                        proc.getString("mir_object_type_cd"));
                table.setColumnData(data, "mir_object_type",
                        proc.getString("mir_object_type"));
                table.setColumnData(data, "mir_object_name",
                        proc.getString("mir_object_name"));
                table.setColumnData(data, "mir_object_unique_name",
                        proc.getString("mir_object_unique_name"));
                table.setColumnData(data, "physicalname",
                        proc.getString("physicalname"));
                table.setColumnData(data, "descriptionuq",
                        proc.getString("descriptionuq"));
                table.setColumnData(data, "commentuq",
                        proc.getString("commentuq"));
                table.setColumnData(data, "nativetype",
                        proc.getString("nativetype"));
                table.setColumnData(data, "name", proc.getString("name"));
                table.setColumnData(data, "nativeid", proc.getString("nativeid"));
                table.setColumnData(data, "designlevel",
                        proc.getString("designlevel"));
                table.setColumnData(data, "stereotype",
                        proc.getString("stereotype"));
                table.setColumnData(data, "systemmajorversion",
                        proc.getString("systemmajorversion"));
                table.setColumnData(data, "systemminorversion",
                        proc.getString("systemminorversion"));
                table.setColumnData(data, "systemreleaseversion",
                        proc.getString("systemreleaseversion"));
                table.setColumnData(data, "systemtype",
                        proc.getString("systemtype"));
                table.setColumnData(data, "systemtypeold",
                        proc.getString("systemtypeold"));
                table.setColumnData(data, "author", proc.getString("author"));
                table.setColumnData(data, "creationtime",
                        proc.getString("creationtime"));
                table.setColumnData(data, "modificationtime",
                        proc.getString("modificationtime"));
                table.setColumnData(data, "modifier", proc.getString("modifier"));
                table.setColumnData(data, "bridgename",
                        proc.getString("bridgename"));
                table.setColumnData(data, "bridgeversion",
                        proc.getString("bridgeversion"));
                table.setColumnData(data, "encoding", proc.getString("encoding"));
                table.setColumnData(data, "formatname",
                        proc.getString("formatname"));
                table.setColumnData(data, "formatversion",
                        proc.getString("formatversion"));
                table.setColumnData(data, "source", proc.getString("source"));
                table.setColumnData(data, "toolname", proc.getString("toolname"));
                table.setColumnData(data, "toolversion",
                        proc.getString("toolversion"));
                table.setColumnData(data, "vendorname",
                        proc.getString("vendorname"));
                table.setColumnData(data, "profileid", proc.getString("profileid"));
                table.setColumnData(data, "storetype", proc.getString("storetype"));

                table.setBusinessName(data, proc.getString("business_name"));
                table.setDescription(data, proc.getString("description"));
                table.setAnnotation(data, proc.getString("annotation"));
            }
        } catch (SQLException e) {
            // An SQLException from any proc read, even part-way through, goes to
            // handleSQLException. Columns already copied before the failure stay written to the
            // table.
            handleSQLException(e);
        }
    }

    /**
     * Decides whether the stored row in data is the same object as this one. It compares the three
     * alternate key columns in ALTERNATE_KEY_COLUMNS order and returns false at the first
     * mismatch. The primary key is not consulted, so a row with the same configuration, parent and
     * unique name counts as found whatever its bomm_mir_object_id. For example, local (C1, P1,
     * "a.b") against stored (C1, P1, "a.c") passes the first two checks and fails the third. How
     * null values compare is decided by checkEqual.
     */
    protected boolean found(MMThreadData data) {
        Table table = getTable();
        if (!checkEqual(getConfigurationId(),
                table.getColumnData(data, "configuration_id"))) {
            return false;
        }
        if (!checkEqual(getBommParentObjectId(),
                table.getColumnData(data, "bomm_parent_object_id"))) {
            return false;
        }
        if (!checkEqual(getMirObjectUniqueName(),
                table.getColumnData(data, "mir_object_unique_name"))) {
            return false;
        }
        return true;
    }

    /**
     * Compares these values with the stored row and records the kind of change in two inherited
     * flags: dictionaryDiffer for business name, description and annotation, and tableDiffer for
     * column values. A null local value means the value was not supplied and is never counted as a
     * difference. The dictionary checks all run, but the first differing column sets tableDiffer
     * and returns true at once, so later columns are not examined.
     */
    protected boolean differ(MMThreadData data) {
        // The static extended-text setting is turned off while the getters below run. The finally
        // block turns it back on even on an early return or an exception. It is always set back to
        // true, not to whatever it was before the call.
        ExtendedText.setEnableExtendedText(false);
        try {
            // Both flags are reset first, so a result left over from an earlier call cannot carry
            // into this one.
            this.tableDiffer = false;
            this.dictionaryDiffer = false;
            Table table = getTable();

            String businessName = getBusinessName();
            if ((businessName != null)
                    && (!checkEqual(businessName, table.getBusinessName(data)))) {
                this.dictionaryDiffer = true;
            }
            String description = getDescription();
            if ((description != null) && (!checkEqual(description, table.getDescription(data)))) {
                this.dictionaryDiffer = true;
            }
            String annotation = getAnnotation();
            // Annotation is the only value that is backfilled. When none was supplied, the stored
            // annotation is copied into this object, so a later setColumns with allColumns set
            // writes that annotation back rather than null.
            if (annotation == null) {
                setAnnotation(table.getAnnotation(data));
            } else if (!checkEqual(annotation, table.getAnnotation(data))) {
                this.dictionaryDiffer = true;
            }
            // Each column check from here on follows one pattern. If the local name is "A" and the
            // stored name is "B", tableDiffer is set and true is returned before author or any
            // later column is read. If the local name is null, the check is skipped even though
            // the stored name is "B".
            String bommMirObjectId = getBommMirObjectId();
            if ((bommMirObjectId != null)
                    && (!checkEqual(bommMirObjectId, table.getColumnData(data, "bomm_mir_object_id")))) {
                this.tableDiffer = true;
                return true;
            }
            String isCurrentVersion = getIsCurrentVersion();
            if ((isCurrentVersion != null)
                    && (!checkEqual(isCurrentVersion, table.getColumnData(data, "is_current_version")))) {
                this.tableDiffer = true;
                return true;
            }
            String batchStatus = getBatchStatus();
            if ((batchStatus != null)
                    && (!checkEqual(batchStatus, table.getColumnData(data, "batch_status")))) {
                this.tableDiffer = true;
                return true;
            }
            String hasExtendedText = getHasExtendedText();
            if ((hasExtendedText != null)
                    && (!checkEqual(hasExtendedText, table.getColumnData(data, "has_extended_text")))) {
                this.tableDiffer = true;
                return true;
            }
            String endDt = getEndDt();
            if ((endDt != null)
                    && (!checkEqual(endDt, table.getColumnData(data, "end_dt")))) {
                this.tableDiffer = true;
                return true;
            }
            String effectiveDt = getEffectiveDt();
            if ((effectiveDt != null)
                    && (!checkEqual(effectiveDt, table.getColumnData(data, "effective_dt")))) {
                this.tableDiffer = true;
                return true;
            }
            String configurationId = getConfigurationId();
            if ((configurationId != null)
                    && (!checkEqual(configurationId, table.getColumnData(data, "configuration_id")))) {
                this.tableDiffer = true;
                return true;
            }
            String createActorId = getCreateActorId();
            if ((createActorId != null)
                    && (!checkEqual(createActorId, table.getColumnData(data, "create_actor_id")))) {
                this.tableDiffer = true;
                return true;
            }
            String updateActorId = getUpdateActorId();
            if ((updateActorId != null)
                    && (!checkEqual(updateActorId, table.getColumnData(data, "update_actor_id")))) {
                this.tableDiffer = true;
                return true;
            }
            String auditComment = getAuditComment();
            if ((auditComment != null)
                    && (!checkEqual(auditComment, table.getColumnData(data, "audit_comment")))) {
                this.tableDiffer = true;
                return true;
            }
            String propertyBag = getPropertyBag();
            if ((propertyBag != null)
                    && (!checkEqual(propertyBag, table.getColumnData(data, "property_bag")))) {
                this.tableDiffer = true;
                return true;
            }
            String bommParentObjectId = getBommParentObjectId();
            if ((bommParentObjectId != null)
                    && (!checkEqual(bommParentObjectId, table.getColumnData(data, "bomm_parent_object_id")))) {
                this.tableDiffer = true;
                return true;
            }
            String isMirParent = getIsMirParent();
            if ((isMirParent != null)
                    && (!checkEqual(isMirParent, table.getColumnData(data, "is_mir_parent")))) {
                this.tableDiffer = true;
                return true;
            }
            String dictionaryId = getDictionaryId();
            if ((dictionaryId != null)
                    && (!checkEqual(dictionaryId, table.getColumnData(data, "dictionary_id")))) {
                this.tableDiffer = true;
                return true;
            }
            String technicalName = getTechnicalName();
            if ((technicalName != null)
                    && (!checkEqual(technicalName, table.getColumnData(data, "technical_name")))) {
                this.tableDiffer = true;
                return true;
            }
            String mirObjectTypeCd = getMirObjectTypeCd();
            if ((mirObjectTypeCd != null)
                    && (!checkEqual(mirObjectTypeCd,
                    table.getColumnData(data, "mir_object_type_cd")))) {
                this.tableDiffer = true;
                return true;
            }
            String mirObjectType = getMirObjectType();
            if ((mirObjectType != null)
                    && (!checkEqual(mirObjectType,
                    table.getColumnData(data, "mir_object_type")))) {
                this.tableDiffer = true;
                return true;
            }
            String mirObjectName = getMirObjectName();
            if ((mirObjectName != null)
                    && (!checkEqual(mirObjectName,
                    table.getColumnData(data, "mir_object_name")))) {
                this.tableDiffer = true;
                return true;
            }
            String mirObjectUniqueName = getMirObjectUniqueName();
            if ((mirObjectUniqueName != null)
                    && (!checkEqual(mirObjectUniqueName,
                    table.getColumnData(data, "mir_object_unique_name")))) {
                this.tableDiffer = true;
                return true;
            }
            String physicalname = getPhysicalname();
            if ((physicalname != null)
                    && (!checkEqual(physicalname,
                    table.getColumnData(data, "physicalname")))) {
                this.tableDiffer = true;
                return true;
            }
            String descriptionuq = getDescriptionuq();
            if ((descriptionuq != null)
                    && (!checkEqual(descriptionuq,
                    table.getColumnData(data, "descriptionuq")))) {
                this.tableDiffer = true;
                return true;
            }
            String commentuq = getCommentuq();
            if ((commentuq != null)
                    && (!checkEqual(commentuq, table.getColumnData(data, "commentuq")))) {
                this.tableDiffer = true;
                return true;
            }
            String nativetype = getNativetype();
            if ((nativetype != null)
                    && (!checkEqual(nativetype, table.getColumnData(data, "nativetype")))) {
                this.tableDiffer = true;
                return true;
            }
            String name = getName();
            if ((name != null)
                    && (!checkEqual(name, table.getColumnData(data, "name")))) {
                this.tableDiffer = true;
                return true;
            }
            String nativeid = getNativeid();
            if ((nativeid != null)
                    && (!checkEqual(nativeid, table.getColumnData(data, "nativeid")))) {
                this.tableDiffer = true;
                return true;
            }
            String designlevel = getDesignlevel();
            if ((designlevel != null)
                    && (!checkEqual(designlevel,
                    table.getColumnData(data, "designlevel")))) {
                this.tableDiffer = true;
                return true;
            }
            String stereotype = getStereotype();
            if ((stereotype != null)
                    && (!checkEqual(stereotype, table.getColumnData(data, "stereotype")))) {
                this.tableDiffer = true;
                return true;
            }
            String systemmajorversion = getSystemmajorversion();
            if ((systemmajorversion != null)
                    && (!checkEqual(systemmajorversion,
                    table.getColumnData(data, "systemmajorversion")))) {
                this.tableDiffer = true;
                return true;
            }
            String systemminorversion = getSystemminorversion();
            if ((systemminorversion != null)
                    && (!checkEqual(systemminorversion,
                    table.getColumnData(data, "systemminorversion")))) {
                this.tableDiffer = true;
                return true;
            }
            String systemreleaseversion = getSystemreleaseversion();
            if ((systemreleaseversion != null)
                    && (!checkEqual(systemreleaseversion,
                    table.getColumnData(data, "systemreleaseversion")))) {
                this.tableDiffer = true;
                return true;
            }
            String systemtype = getSystemtype();
            if ((systemtype != null)
                    && (!checkEqual(systemtype, table.getColumnData(data, "systemtype")))) {
                this.tableDiffer = true;
                return true;
            }
            String systemtypeold = getSystemtypeold();
            if ((systemtypeold != null)
                    && (!checkEqual(systemtypeold,
                    table.getColumnData(data, "systemtypeold")))) {
                this.tableDiffer = true;
                return true;
            }
            String author = getAuthor();
            if ((author != null)
                    && (!checkEqual(author, table.getColumnData(data, "author")))) {
                this.tableDiffer = true;
                return true;
            }
            String creationtime = getCreationtime();
            if ((creationtime != null)
                    && (!checkEqual(creationtime, table.getColumnData(data, "creationtime")))) {
                this.tableDiffer = true;
                return true;
            }
            String modificationtime = getModificationtime();
            if ((modificationtime != null)
                    && (!checkEqual(modificationtime,
                    table.getColumnData(data, "modificationtime")))) {
                this.tableDiffer = true;
                return true;
            }
            String modifier = getModifier();
            if ((modifier != null)
                    && (!checkEqual(modifier, table.getColumnData(data, "modifier")))) {
                this.tableDiffer = true;
                return true;
            }
            String bridgename = getBridgename();
            if ((bridgename != null)
                    && (!checkEqual(bridgename, table.getColumnData(data, "bridgename")))) {
                this.tableDiffer = true;
                return true;
            }
            String bridgeversion = getBridgeversion();
            if ((bridgeversion != null)
                    && (!checkEqual(bridgeversion,
                    table.getColumnData(data, "bridgeversion")))) {
                this.tableDiffer = true;
                return true;
            }
            String encoding = getEncoding();
            if ((encoding != null)
                    && (!checkEqual(encoding, table.getColumnData(data, "encoding")))) {
                this.tableDiffer = true;
                return true;
            }
            String formatname = getFormatname();
            if ((formatname != null)
                    && (!checkEqual(formatname, table.getColumnData(data, "formatname")))) {
                this.tableDiffer = true;
                return true;
            }
            String formatversion = getFormatversion();
            if ((formatversion != null)
                    && (!checkEqual(formatversion,
                    table.getColumnData(data, "formatversion")))) {
                this.tableDiffer = true;
                return true;
            }
            String source = getSource();
            if ((source != null)
                    && (!checkEqual(source, table.getColumnData(data, "source")))) {
                this.tableDiffer = true;
                return true;
            }
            String toolname = getToolname();
            if ((toolname != null)
                    && (!checkEqual(toolname, table.getColumnData(data, "toolname")))) {
                this.tableDiffer = true;
                return true;
            }
            String toolversion = getToolversion();
            if ((toolversion != null)
                    && (!checkEqual(toolversion, table.getColumnData(data, "toolversion")))) {
                this.tableDiffer = true;
                return true;
            }
            String vendorname = getVendorname();
            if ((vendorname != null)
                    && (!checkEqual(vendorname, table.getColumnData(data, "vendorname")))) {
                this.tableDiffer = true;
                return true;
            }
            String profileid = getProfileid();
            if ((profileid != null)
                    && (!checkEqual(profileid, table.getColumnData(data, "profileid")))) {
                this.tableDiffer = true;
                return true;
            }
            String storetype = getStoretype();
            if ((storetype != null)
                    && (!checkEqual(storetype, table.getColumnData(data, "storetype")))) {
                this.tableDiffer = true;
                return true;
            }
            // Reached only when no column check returned early, so tableDiffer is still false
            // here. The result is therefore true exactly when a dictionary value differed. For
            // example, a changed business name alone gives true with tableDiffer false.
            return (this.tableDiffer) || (this.dictionaryDiffer);
        } finally {
            ExtendedText.setEnableExtendedText(true);
        }
    }

    /**
     * Loads the stored row in data into this object, the reverse of setColumns(data). It
     * overwrites each value field and the inherited dictionary values regardless of allColumns.
     * Values go through the setters, so they pass Column.truncateValue just like values supplied
     * by callers.
     */
    protected void setProperties(MMThreadData data) {
        Table table = getTable();
        setBusinessName(table.getBusinessName(data));
        setDescription(table.getDescription(data));
        setAnnotation(table.getAnnotation(data));
        setBommMirObjectId(table.getColumnData(data, "bomm_mir_object_id"));
        setIsCurrentVersion(table.getColumnData(data, "is_current_version"));
        setBatchStatus(table.getColumnData(data, "batch_status"));
        setHasExtendedText(table.getColumnData(data, "has_extended_text"));
        setEndDt(table.getColumnData(data, "end_dt"));

        setEffectiveDt(table.getColumnData(data, "effective_dt"));
        setConfigurationId(table.getColumnData(data, "configuration_id"));
        setCreateActorId(table.getColumnData(data, "create_actor_id"));
        setUpdateActorId(table.getColumnData(data, "update_actor_id"));

        setCheckpointId(table.getColumnData(data, "checkpoint_id"));
        setAuditComment(table.getColumnData(data, "audit_comment"));

        setPropertyBag(table.getColumnData(data, "property_bag"));
        setBommParentObjectId(table.getColumnData(data, "bomm_parent_object_id"));
        setIsMirParent(table.getColumnData(data, "is_mir_parent"));
        setDictionaryId(table.getColumnData(data, "dictionary_id"));

        setTechnicalName(table.getColumnData(data, "technical_name"));
        // setMirObjectTypeCd is private, so this method and clearAllProperties are the only code
        // shown that changes the type code.
        setMirObjectTypeCd(table.getColumnData(data, "mir_object_type_cd"));
        setMirObjectType(table.getColumnData(data, "mir_object_type"));
        setMirObjectName(table.getColumnData(data, "mir_object_name"));
        setMirObjectUniqueName(table.getColumnData(data, "mir_object_unique_name"));
        setPhysicalname(table.getColumnData(data, "physicalname"));
        setDescriptionuq(table.getColumnData(data, "descriptionuq"));
        setCommentuq(table.getColumnData(data, "commentuq"));
        setNativetype(table.getColumnData(data, "nativetype"));
        setName(table.getColumnData(data, "name"));
        setNativeid(table.getColumnData(data, "nativeid"));
        setDesignlevel(table.getColumnData(data, "designlevel"));
        setStereotype(table.getColumnData(data, "stereotype"));
        setSystemmajorversion(table.getColumnData(data, "systemmajorversion"));
        setSystemminorversion(table.getColumnData(data, "systemminorversion"));
        setSystemreleaseversion(table.getColumnData(data, "systemreleaseversion"));
        setSystemtype(table.getColumnData(data, "systemtype"));
        setSystemtypeold(table.getColumnData(data, "systemtypeold"));
        setAuthor(table.getColumnData(data, "author"));
        setCreationtime(table.getColumnData(data, "creationtime"));
        setModificationtime(table.getColumnData(data, "modificationtime"));
        setModifier(table.getColumnData(data, "modifier"));
        setBridgename(table.getColumnData(data, "bridgename"));
        setBridgeversion(table.getColumnData(data, "bridgeversion"));
        setEncoding(table.getColumnData(data, "encoding"));
        setFormatname(table.getColumnData(data, "formatname"));
        setFormatversion(table.getColumnData(data, "formatversion"));
        setSource(table.getColumnData(data, "source"));
        setToolname(table.getColumnData(data, "toolname"));
        setToolversion(table.getColumnData(data, "toolversion"));
        setVendorname(table.getColumnData(data, "vendorname"));
        setProfileid(table.getColumnData(data, "profileid"));
        setStoretype(table.getColumnData(data, "storetype"));
    }

    /**
     * Looks up a property by column name, ignoring case, by lowercasing the name and testing each
     * known name in turn. Lowercasing uses the JVM default locale. An unknown name returns null,
     * and a null name throws NullPointerException. The lookup goes through the public getters, so
     * asking for "NAME" may trigger the extended-text lookup and table write in getName.
     * business_name, description and annotation are also accepted, although setColumns stores them
     * outside the named columns.
     */
    public final String getValue(String column) {
        String col = column.toLowerCase();
        String value = null;

        if (col.equals("business_name")) {
            return getBusinessName();
        }
        if (col.equals("description")) {
            return getDescription();
        }
        if (col.equals("annotation")) {
            return getAnnotation();
        }
        if (col.equals("bomm_mir_object_id")) {
            return getBommMirObjectId();
        }
        if (col.equals("is_current_version")) {
            return getIsCurrentVersion();
        }
        if (col.equals("batch_status")) {
            return getBatchStatus();
        }
        if (col.equals("has_extended_text")) {
            return getHasExtendedText();
        }
        if (col.equals("end_dt")) {
            return getEndDt();
        }

        if (col.equals("effective_dt")) {
            return getEffectiveDt();
        }
        if (col.equals("configuration_id")) {
            return getConfigurationId();
        }
        if (col.equals("create_actor_id")) {
            return getCreateActorId();
        }
        if (col.equals("update_actor_id")) {
            return getUpdateActorId();
        }

        if (col.equals("checkpoint_id")) {
            return getCheckpointId();
        }
        if (col.equals("audit_comment")) {
            return getAuditComment();
        }

        if (col.equals("property_bag")) {
            return getPropertyBag();
        }
        if (col.equals("bomm_parent_object_id")) {
            return getBommParentObjectId();
        }
        if (col.equals("is_mir_parent")) {
            return getIsMirParent();
        }
        if (col.equals("dictionary_id")) {
            return getDictionaryId();
        }

        if (col.equals("technical_name")) {
            return getTechnicalName();
        }
        if (col.equals("mir_object_type_cd")) {
            return getMirObjectTypeCd();
        }
        if (col.equals("mir_object_type")) {
            return getMirObjectType();
        }
        if (col.equals("mir_object_name")) {
            return getMirObjectName();
        }
        if (col.equals("mir_object_unique_name")) {
            return getMirObjectUniqueName();
        }
        if (col.equals("physicalname")) {
            return getPhysicalname();
        }
        if (col.equals("descriptionuq")) {
            return getDescriptionuq();
        }
        if (col.equals("commentuq")) {
            return getCommentuq();
        }
        if (col.equals("nativetype")) {
            return getNativetype();
        }
        if (col.equals("name")) {
            return getName();
        }
        if (col.equals("nativeid")) {
            return getNativeid();
        }
        if (col.equals("designlevel")) {
            return getDesignlevel();
        }
        if (col.equals("stereotype")) {
            return getStereotype();
        }
        if (col.equals("systemmajorversion")) {
            return getSystemmajorversion();
        }
        if (col.equals("systemminorversion")) {
            return getSystemminorversion();
        }
        if (col.equals("systemreleaseversion")) {
            return getSystemreleaseversion();
        }
        if (col.equals("systemtype")) {
            return getSystemtype();
        }
        if (col.equals("systemtypeold")) {
            return getSystemtypeold();
        }
        if (col.equals("author")) {
            return getAuthor();
        }
        if (col.equals("creationtime")) {
            return getCreationtime();
        }
        if (col.equals("modificationtime")) {
            return getModificationtime();
        }
        if (col.equals("modifier")) {
            return getModifier();
        }
        if (col.equals("bridgename")) {
            return getBridgename();
        }
        if (col.equals("bridgeversion")) {
            return getBridgeversion();
        }
        if (col.equals("encoding")) {
            return getEncoding();
        }
        if (col.equals("formatname")) {
            return getFormatname();
        }
        if (col.equals("formatversion")) {
            return getFormatversion();
        }
        if (col.equals("source")) {
            return getSource();
        }
        if (col.equals("toolname")) {
            return getToolname();
        }
        if (col.equals("toolversion")) {
            return getToolversion();
        }
        if (col.equals("vendorname")) {
            return getVendorname();
        }
        if (col.equals("profileid")) {
            return getProfileid();
        }
        if (col.equals("storetype")) {
            return getStoretype();
        }

        // value is never assigned after its declaration, so a name that matches none of the tests
        // returns null.
        return value;
    }

    /**
     * Index 0 is the only primary key column, mirroring PRIMARY_KEY_COLUMNS. Any other index,
     * including a negative one, yields null rather than an exception.
     */
    protected String getPKColValue(int columnID) {
        String value = null;
        switch (columnID) {
            case 0:
                value = getBommMirObjectId();
                break;
            default:
                value = null;
        }
        return value;
    }

    /**
     * Indexes follow ALTERNATE_KEY_COLUMNS exactly, so the two must change together.
     * getAKColValue(1) returns the parent object id because bomm_parent_object_id is the list's
     * second entry. Indexes outside 0 to 2 return null.
     */
    protected String getAKColValue(int columnID) {
        String value = null;
        switch (columnID) {
            case 0:
                value = getConfigurationId();
                break;
            case 1:
                value = getBommParentObjectId();
                break;
            case 2:
                value = getMirObjectUniqueName();
                break;
            default:
                value = null;
        }
        return value;
    }

    /**
     * Always null: this type names no parent column, consistent with getParentTypes reporting
     * none.
     */
    public String getParentColumnName() {
        return null;
    }

    /**
     * Built once as an empty array and cached, so every call returns the same instance.
     */
    public String[] getParentTypes() {
        if (this.parents == null) {
            this.parents = new String[0];
        }
        return this.parents;
    }

    /**
     * Builds the 18 child type names on first call and caches them. The same array is returned
     * each time, so a caller that writes into it changes what later callers see. Adding a child
     * type means raising the array length along with the new index; otherwise the first call
     * throws ArrayIndexOutOfBoundsException.
     */
    public String[] getChildren() {
        if (this.children == null) {
            this.children = new String[18];

            this.children[0] = "MirNote";

            this.children[1] = "MirClassType";

            this.children[2] = "MirBaseType";

            this.children[3] = "MirBusinessRule";

            this.children[4] = "MirPropertyElementTypeScope";

            this.children[5] = "MirDerivedType";

            this.children[6] = "MirAliasType";

            this.children[7] = "MirPropertyValue";

            this.children[8] = "MirDatabaseSchema";

            this.children[9] = "MirDesignPackage";

            this.children[10] = "MirOlapSchema";

            this.children[11] = "MirXmlSchema";

            this.children[12] = "MirFileDirectory";

            this.children[13] = "MirSynonym";

            this.children[14] = "MirPhysicalTarget";

            this.children[15] = "MirConnectionPackage";

            this.children[16] = "MirModelConnection";

            this.children[17] = "MirSequence";
        }
        return this.children;
    }

    /**
     * The setters here all store the result of Column.truncateValue rather than the argument
     * itself. What a getter returns is therefore the processed value, not necessarily the one
     * passed in.
     */
    public void setBommMirObjectId(String value) {
        this.bommMirObjectId = Column.truncateValue(value);
    }

    public String getBommMirObjectId() {
        return this.bommMirObjectId;
    }

    /**
     * A value of "Y" enables the extended-text lookups in getters such as getPropertyBag and
     * getName. Changing it affects only later reads; values already resolved and cached stay as
     * they are.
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
     * Returns the stored value, but first resolves extended text when has_extended_text is exactly
     * "Y" and ExtendedText.containsFlag accepts the value. The resolved text is written into the
     * table's property_bag column and cached in the field, so later reads skip the lookup unless
     * the cached value is itself flagged. Checked failures are rethrown as CoreRuntimeException,
     * which must be unchecked because this getter declares no exceptions.
     */
    public String getPropertyBag() {
        try {
            String original = this.propertyBag;
            if (("Y".equals(getHasExtendedText()))
                    && (ExtendedText.containsFlag(this.propertyBag))) {
                String extended = ExtendedText.get(original);
                // The test compares references, not contents. Suppose the field holds a flagged
                // value F and ExtendedText.get(F) returns a new object E. Then E goes to the
                // table, the field becomes E and E is returned. If get hands back F itself,
                // nothing is written and F is returned.
                if (extended != original) {
                    getTable().setColumnData("property_bag", extended);

                    // The field is replaced only if it still holds the value read at the start. If
                    // it was reassigned during the lookup or the table write, that newer value is
                    // kept and returned instead.
                    this.propertyBag = (original == this.propertyBag ? extended
                            : this.propertyBag);
                }
            }
            return this.propertyBag;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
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
     * dictionaryId is not declared in this class, so this setter writes a field inherited from the
     * base class.
     */
    public void setDictionaryId(String value) {
        this.dictionaryId = Column.truncateValue(value);
    }

    public String getDictionaryId() {
        return this.dictionaryId;
    }

    /**
     * Private: the type code changes only through setProperties or clearAllProperties.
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
     * Resolves extended text the same way as getPropertyBag, writing the result to the
     * mir_object_name column. setColumns and getValue both reach this getter, so either can
     * trigger the lookup and the table write.
     */
    public String getMirObjectName() {
        try {
            String original = this.mirObjectName;
            if (("Y".equals(getHasExtendedText()))
                    && (ExtendedText.containsFlag(this.mirObjectName))) {
                String extended = ExtendedText.get(original);
                if (extended != original) {
                    getTable().setColumnData("mir_object_name", extended);

                    this.mirObjectName = (original == this.mirObjectName ? extended
                            : this.mirObjectName);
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
     * Read directly, with no extended-text step, so found and getAKColValue(2) see the value
     * exactly as stored.
     */
    public String getMirObjectUniqueName() {
        return this.mirObjectUniqueName;
    }

    public void setPhysicalname(String value) {
        this.physicalname = Column.truncateValue(value);
    }

    /**
     * Resolves extended text like getPropertyBag. The literal passed to setColumnData must match
     * the column name used in setColumns, or the resolved text lands in another column.
     */
    public String getPhysicalname() {
        try {
            String original = this.physicalname;
            if (("Y".equals(getHasExtendedText()))
                    && (ExtendedText.containsFlag(this.physicalname))) {
                String extended = ExtendedText.get(original);
                if (extended != original) {
                    getTable().setColumnData("physicalname", extended);

                    this.physicalname = (original == this.physicalname ? extended
                            : this.physicalname);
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
     * Extended-text resolution as in getPropertyBag, with write-back to the descriptionuq column.
     */
    public String getDescriptionuq() {
        try {
            String original = this.descriptionuq;
            if (("Y".equals(getHasExtendedText()))
                    && (ExtendedText.containsFlag(this.descriptionuq))) {
                String extended = ExtendedText.get(original);
                if (extended != original) {
                    getTable().setColumnData("descriptionuq", extended);

                    this.descriptionuq = (original == this.descriptionuq ? extended
                            : this.descriptionuq);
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
     * Extended-text resolution as in getPropertyBag, with write-back to the commentuq column. The
     * write happens only when the lookup returns a different object.
     */
    public String getCommentuq() {
        try {
            String original = this.commentuq;
            if (("Y".equals(getHasExtendedText()))
                    && (ExtendedText.containsFlag(this.commentuq))) {
                String extended = ExtendedText.get(original);
                if (extended != original) {
                    getTable().setColumnData("commentuq", extended);

                    this.commentuq = (original == this.commentuq ? extended
                            : this.commentuq);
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
     * Extended-text resolution as in getPropertyBag, with write-back to the nativetype column.
     */
    public String getNativetype() {
        try {
            String original = this.nativetype;
            if (("Y".equals(getHasExtendedText()))
                    && (ExtendedText.containsFlag(this.nativetype))) {
                String extended = ExtendedText.get(original);
                if (extended != original) {
                    getTable().setColumnData("nativetype", extended);

                    this.nativetype = (original == this.nativetype ? extended
                            : this.nativetype);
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
     * Extended-text resolution as in getPropertyBag, with write-back to the name column. differ
     * calls this getter while the static extended-text setting is switched off.
     */
    public String getName() {
        try {
            String original = this.name;
            if (("Y".equals(getHasExtendedText())) && (ExtendedText.containsFlag(this.name))) {
                String extended = ExtendedText.get(original);
                if (extended != original) {
                    getTable().setColumnData("name", extended);

                    this.name = (original == this.name ? extended : this.name);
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
     * Extended-text resolution as in getPropertyBag, with write-back to the nativeid column.
     */
    public String getNativeid() {
        try {
            String original = this.nativeid;
            if (("Y".equals(getHasExtendedText()))
                    && (ExtendedText.containsFlag(this.nativeid))) {
                String extended = ExtendedText.get(original);
                if (extended != original) {
                    getTable().setColumnData("nativeid", extended);

                    this.nativeid = (original == this.nativeid ? extended
                            : this.nativeid);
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
     * Plain getter: the design level is never passed through the extended-text lookup.
     */
    public String getDesignlevel() {
        return this.designlevel;
    }

    public void setStereotype(String value) {
        this.stereotype = Column.truncateValue(value);
    }

    /**
     * Extended-text resolution as in getPropertyBag, with write-back to the stereotype column.
     */
    public String getStereotype() {
        try {
            String original = this.stereotype;
            if (("Y".equals(getHasExtendedText()))
                    && (ExtendedText.containsFlag(this.stereotype))) {
                String extended = ExtendedText.get(original);
                if (extended != original) {
                    getTable().setColumnData("stereotype", extended);

                    this.stereotype = (original == this.stereotype ? extended
                            : this.stereotype);
                }
            }
            return this.stereotype;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setSystemmajorversion(String value) {
        this.systemmajorversion = Column.truncateValue(value);
    }

    /**
     * The three system version getters are plain. Their values are compared and written exactly as
     * they were set.
     */
    public String getSystemmajorversion() {
        return this.systemmajorversion;
    }

    public void setSystemminorversion(String value) {
        this.systemminorversion = Column.truncateValue(value);
    }

    public String getSystemminorversion() {
        return this.systemminorversion;
    }

    public void setSystemreleaseversion(String value) {
        this.systemreleaseversion = Column.truncateValue(value);
    }

    public String getSystemreleaseversion() {
        return this.systemreleaseversion;
    }

    public void setSystemtype(String value) {
        this.systemtype = Column.truncateValue(value);
    }

    /**
     * Extended-text resolution as in getPropertyBag, with write-back to the systemtype column.
     */
    public String getSystemtype() {
        try {
            String original = this.systemtype;
            if (("Y".equals(getHasExtendedText()))
                    && (ExtendedText.containsFlag(this.systemtype))) {
                String extended = ExtendedText.get(original);
                if (extended != original) {
                    getTable().setColumnData("systemtype", extended);

                    this.systemtype = (original == this.systemtype ? extended
                            : this.systemtype);
                }
            }
            return this.systemtype;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setSystemtypeold(String value) {
        this.systemtypeold = Column.truncateValue(value);
    }

    /**
     * Extended-text resolution as in getPropertyBag, with write-back to the systemtypeold column,
     * independent of the systemtype value.
     */
    public String getSystemtypeold() {
        try {
            String original = this.systemtypeold;
            if (("Y".equals(getHasExtendedText()))
                    && (ExtendedText.containsFlag(this.systemtypeold))) {
                String extended = ExtendedText.get(original);
                if (extended != original) {
                    getTable().setColumnData("systemtypeold", extended);

                    this.systemtypeold = (original == this.systemtypeold ? extended
                            : this.systemtypeold);
                }
            }
            return this.systemtypeold;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setAuthor(String value) {
        this.author = Column.truncateValue(value);
    }

    /**
     * Extended-text resolution as in getPropertyBag, with write-back to the author column.
     */
    public String getAuthor() {
        try {
            String original = this.author;
            if (("Y".equals(getHasExtendedText()))
                    && (ExtendedText.containsFlag(this.author))) {
                String extended = ExtendedText.get(original);
                if (extended != original) {
                    getTable().setColumnData("author", extended);

                    this.author = (original == this.author ? extended : this.author);
                }
            }
            return this.author;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setCreationtime(String value) {
        this.creationtime = Column.truncateValue(value);
    }

    /**
     * Plain getters for creation and modification time. The values stay strings and are never
     * parsed as dates here.
     */
    public String getCreationtime() {
        return this.creationtime;
    }

    public void setModificationtime(String value) {
        this.modificationtime = Column.truncateValue(value);
    }

    public String getModificationtime() {
        return this.modificationtime;
    }

    public void setModifier(String value) {
        this.modifier = Column.truncateValue(value);
    }

    /**
     * Extended-text resolution as in getPropertyBag, with write-back to the modifier column.
     */
    public String getModifier() {
        try {
            String original = this.modifier;
            if (("Y".equals(getHasExtendedText()))
                    && (ExtendedText.containsFlag(this.modifier))) {
                String extended = ExtendedText.get(original);
                if (extended != original) {
                    getTable().setColumnData("modifier", extended);

                    this.modifier = (original == this.modifier ? extended
                            : this.modifier);
                }
            }
            return this.modifier;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setBridgename(String value) {
        this.bridgename = Column.truncateValue(value);
    }

    /**
     * Extended-text resolution as in getPropertyBag, with write-back to the bridgename column.
     */
    public String getBridgename() {
        try {
            String original = this.bridgename;
            if (("Y".equals(getHasExtendedText()))
                    && (ExtendedText.containsFlag(this.bridgename))) {
                String extended = ExtendedText.get(original);
                if (extended != original) {
                    getTable().setColumnData("bridgename", extended);

                    this.bridgename = (original == this.bridgename ? extended
                            : this.bridgename);
                }
            }
            return this.bridgename;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setBridgeversion(String value) {
        this.bridgeversion = Column.truncateValue(value);
    }

    /**
     * Extended-text resolution as in getPropertyBag, with write-back to the bridgeversion column.
     * Unlike the system version getters, this one does resolve extended text.
     */
    public String getBridgeversion() {
        try {
            String original = this.bridgeversion;
            if (("Y".equals(getHasExtendedText()))
                    && (ExtendedText.containsFlag(this.bridgeversion))) {
                String extended = ExtendedText.get(original);
                if (extended != original) {
                    getTable().setColumnData("bridgeversion", extended);

                    this.bridgeversion = (original == this.bridgeversion ? extended
                            : this.bridgeversion);
                }
            }
            return this.bridgeversion;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setEncoding(String value) {
        this.encoding = Column.truncateValue(value);
    }

    /**
     * Extended-text resolution as in getPropertyBag, with write-back to the encoding column.
     */
    public String getEncoding() {
        try {
            String original = this.encoding;
            if (("Y".equals(getHasExtendedText()))
                    && (ExtendedText.containsFlag(this.encoding))) {
                String extended = ExtendedText.get(original);
                if (extended != original) {
                    getTable().setColumnData("encoding", extended);

                    this.encoding = (original == this.encoding ? extended
                            : this.encoding);
                }
            }
            return this.encoding;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setFormatname(String value) {
        this.formatname = Column.truncateValue(value);
    }

    /**
     * Extended-text resolution as in getPropertyBag, with write-back to the formatname column.
     */
    public String getFormatname() {
        try {
            String original = this.formatname;
            if (("Y".equals(getHasExtendedText()))
                    && (ExtendedText.containsFlag(this.formatname))) {
                String extended = ExtendedText.get(original);
                if (extended != original) {
                    getTable().setColumnData("formatname", extended);

                    this.formatname = (original == this.formatname ? extended
                            : this.formatname);
                }
            }
            return this.formatname;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setFormatversion(String value) {
        this.formatversion = Column.truncateValue(value);
    }

    /**
     * Extended-text resolution as in getPropertyBag, with write-back to the formatversion column.
     */
    public String getFormatversion() {
        try {
            String original = this.formatversion;
            if (("Y".equals(getHasExtendedText()))
                    && (ExtendedText.containsFlag(this.formatversion))) {
                String extended = ExtendedText.get(original);
                if (extended != original) {
                    getTable().setColumnData("formatversion", extended);

                    this.formatversion = (original == this.formatversion ? extended
                            : this.formatversion);
                }
            }
            return this.formatversion;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setSource(String value) {
        this.source = Column.truncateValue(value);
    }

    /**
     * Extended-text resolution as in getPropertyBag, with write-back to the source column.
     */
    public String getSource() {
        try {
            String original = this.source;
            if (("Y".equals(getHasExtendedText())) && (ExtendedText.containsFlag(this.source))) {
                String extended = ExtendedText.get(original);
                if (extended != original) {
                    getTable().setColumnData("source", extended);

                    this.source = (original == this.source ? extended : this.source);
                }
            }
            return this.source;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setToolname(String value) {
        this.toolname = Column.truncateValue(value);
    }

    /**
     * Extended-text resolution as in getPropertyBag, with write-back to the toolname column.
     */
    public String getToolname() {
        try {
            String original = this.toolname;
            if (("Y".equals(getHasExtendedText()))
                    && (ExtendedText.containsFlag(this.toolname))) {
                String extended = ExtendedText.get(original);
                if (extended != original) {
                    getTable().setColumnData("toolname", extended);

                    this.toolname = (original == this.toolname ? extended : this.toolname);
                }
            }
            return this.toolname;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setToolversion(String value) {
        this.toolversion = Column.truncateValue(value);
    }

    /**
     * Extended-text resolution as in getPropertyBag, with write-back to the toolversion column.
     */
    public String getToolversion() {
        try {
            String original = this.toolversion;
            if (("Y".equals(getHasExtendedText()))
                    && (ExtendedText.containsFlag(this.toolversion))) {
                String extended = ExtendedText.get(original);
                if (extended != original) {
                    getTable().setColumnData("toolversion", extended);

                    this.toolversion = (original == this.toolversion ? extended
                            : this.toolversion);
                }
            }
            return this.toolversion;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setVendorname(String value) {
        this.vendorname = Column.truncateValue(value);
    }

    /**
     * Extended-text resolution as in getPropertyBag, with write-back to the vendorname column.
     * Failures surface as CoreRuntimeException.
     */
    public String getVendorname() {
        try {
            String original = this.vendorname;
            if (("Y".equals(getHasExtendedText()))
                    && (ExtendedText.containsFlag(this.vendorname))) {
                String extended = ExtendedText.get(original);
                if (extended != original) {
                    getTable().setColumnData("vendorname", extended);

                    this.vendorname = (original == this.vendorname ? extended
                            : this.vendorname);
                }
            }
            return this.vendorname;
        } catch (SDKException e) {
            throw new CoreRuntimeException(e);
        } catch (SQLException e) {
            throw new CoreRuntimeException(e);
        }
    }

    public void setProfileid(String value) {
        this.profileid = Column.truncateValue(value);
    }

    /**
     * Plain getter: the profile id is returned as stored, with no extended-text step.
     */
    public String getProfileid() {
        return this.profileid;
    }

    public void setStoretype(String value) {
        this.storetype = Column.truncateValue(value);
    }

    /**
     * Plain getter: the store type is returned as stored, with no extended-text step.
     */
    public String getStoretype() {
        return this.storetype;
    }
}
