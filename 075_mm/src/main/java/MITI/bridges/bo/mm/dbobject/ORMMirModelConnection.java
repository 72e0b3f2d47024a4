/*
 * Maps one row of the MirModelConnection table onto a Java object whose string fields mirror its
 * columns, so the ConfigurationObject base can load, compare and write it. Data comes in through
 * setProperties, which copies the table into the fields, or through the SQL-row overload of
 * setColumns, which copies a result row straight into the table. Data goes out through the
 * single-argument setColumns, which copies the fields into the table. found matches a row on the
 * three alternate-key columns, and differ then reports whether any non-null field disagrees with
 * that row. Every setter passes its value through Column.truncateValue, and twelve getters lazily
 * replace a flagged value with its extended text when has_extended_text is "Y", writing the
 * resolved text back into the table.
 */
package MITI.bridges.bo.mm.dbobject;

/**
 * Declared final, so no subclass can override the column mapping. The constructor hands the table
 * name and both static key lists to the base class.
 */
public final class ORMMirModelConnection extends com.bobj.mm.sdk.ConfigurationObject {
    // Primary Key column.
    private static final java.util.List<String> PRIMARY_KEY_COLUMNS = new java.util.ArrayList<String>();

    // Alternate Key columns.
    private static final java.util.List<String> ALTERNATE_KEY_COLUMNS = new java.util.ArrayList<String>();

    static {
        // The static block fills these lists once, when the class loads, before any constructor
        // can pass them to the base. Every instance shares the same two lists, and they stay
        // mutable ArrayLists, so adding to them anywhere would change the keys seen by all objects
        // of this type.
        PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");
        // The alternate-key order is configuration_id, bomm_parent_object_id,
        // mir_object_unique_name. getAKColValue indexes 0 to 2 and the checks in found follow this
        // same order, so all three must be changed together.
        ALTERNATE_KEY_COLUMNS.add("configuration_id");
        ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
        ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
    }

    // private fields for columns.
    private String bommMirObjectId;

    /**
     * Holds the has_extended_text column. The extended-text getters act only when this equals "Y"
     * exactly, so null, "y" or "N" leave their fields exactly as stored.
     */
    private String hasExtendedText;

    /**
     * An extended-text column. Read it through getPropertyBag, which may swap a flagged value for
     * the full text, rather than through the field directly.
     */
    private String propertyBag;

    /**
     * The parent link. setParentId and getParentId work on this same value, it is the second
     * alternate-key column, and getParentColumnName names its column.
     */
    private String bommParentObjectId;

    private String isMirParent;

    private String mirObjectTypeCd;

    private String mirObjectType;

    /**
     * An extended-text column that getMirObjectName resolves on demand.
     */
    private String mirObjectName;

    /**
     * The third alternate-key column. Together with the configuration id and the parent id, it is
     * what found compares to locate a matching row.
     */
    private String mirObjectUniqueName;

    /**
     * From physicalname down to connectionuq, every field is read through an extended-text getter
     * except designlevel, the three system version fields and storetype, whose getters return the
     * field unchanged.
     */
    private String physicalname;

    private String descriptionuq;

    private String commentuq;

    private String nativetype;

    private String name;

    private String nativeid;

    /**
     * A plain column with no extended-text handling.
     */
    private String designlevel;

    private String stereotype;

    /**
     * The three system version fields are plain columns whose getters return them unchanged.
     */
    private String systemmajorversion;

    private String systemminorversion;

    private String systemreleaseversion;

    private String systemtype;

    private String systemtypeold;

    /**
     * A plain column whose getter never consults the extended-text flag.
     */
    private String storetype;

    private String connectionuq;

    /**
     * A plain column and the last one in every column list of this class: clearAllProperties, both
     * setColumns overloads, differ, setProperties and getValue.
     */
    private String matchingrule;

    // relationship array of possible parent type names.
    private String[] parents;

    /**
     * Builds the array on the first call and returns that same array afterwards. A caller that
     * writes into it therefore changes what later calls on this instance return. It holds the two
     * type names accepted as parents.
     */
    public String[] getParentTypes() {
        if (parents == null) {
            parents = new String[] { "MirModel", "MirGlossaryModel" };
        }
        return parents;
    }

    // relationship array of possible children type names.
    private String[] children;

    /**
     * Created lazily like getParentTypes, and shared in the same way. It lists the five type names
     * accepted as children.
     */
    public String[] getChildren() {
        if (children == null) {
            children = new String[] { "MirNote", "MirSynonym", "MirPropertyValue", "MirConnectionPackage",
                    "MirConnectionClassifier" };
        }
        return children;
    }

    /**
     * Constructor initialize the base class with specified parameters.
     *
     * @throws com.bobj.mm.sdk.SDKException
     */
    public ORMMirModelConnection() throws com.bobj.mm.sdk.SDKException {
        // Passes the table name and the static key lists to the base. The lists are already
        // filled, because the static block runs when the class loads.
        super("MirModelConnection", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
    }

    /**
     * Reads only keyValues[0], matching the single primary-key column, and ignores any extra
     * entries. An empty array throws ArrayIndexOutOfBoundsException, and a null array throws
     * NullPointerException.
     */
    public void setPrimaryKey(String[] keyValues) {
        int index = 0;
        setBommMirObjectId(keyValues[index++]);
    }

    /**
     * The identity and the primary key are the same value, so this overwrites bommMirObjectId
     * through the truncating setter.
     */
    public final void setIdentity(String identity) throws com.bobj.mm.sdk.SDKException {
        setBommMirObjectId(identity);
    }

    @Override
    public final String getIdentity() {
        // Returns the primary-key field, so an object whose key was never set or was cleared
        // reports a null identity.
        return getBommMirObjectId();
    }

    /**
     * These constant answers tell the base that this type always carries an identity, a technical
     * name and a parent id.
     */
    public final boolean hasIdentity() {
        return true;
    }

    /**
     * The technical name is held in the technical_name column, which setColumns writes and
     * setProperties reads.
     */
    public final boolean hasTechnicalName() {
        return true;
    }

    /**
     * set the parent Id to specified parentId.
     * 
     * @param parentId
     *            id of parent object.
     */
    @Override
    public final void setParentId(String parentId) {
        // The parent id and bommParentObjectId are one value, so this also changes the second
        // alternate-key column that found compares.
        setBommParentObjectId(parentId);
    }

    public final String getParentId() {
        // Reads the same field that getAKColValue(1) returns.
        return getBommParentObjectId();
    }

    public final boolean hasParentId() {
        return true;
    }

    /**
     * Clear all fields of the object to null.
     * 
     */
    protected void clearAllProperties() {
        // Resets the inherited properties as well as this class's own, and does so through the
        // setters, so each null still passes through truncateValue. This method and setProperties
        // cover the same properties, so a new column needs an entry in both.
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
        setStoretype(null);
        setConnectionuq(null);
        setMatchingrule(null);
    }

    protected void setColumns(com.bobj.mm.core.MMThreadData mmThrData) throws com.bobj.mm.sdk.SDKException {
        // Copies this object's values into the table row for the given thread data. The key column
        // and the version, status and end-date columns are always written; all the others are
        // written only when allColumns is set. Getters used here may resolve extended text first,
        // and that resolution itself writes the resolved value into the table column.
        com.bobj.mm.core.Table mmTable = getTable();

        mmTable.setColumnData(mmThrData, "bomm_mir_object_id", getBommMirObjectId());
        mmTable.setColumnData(mmThrData, "is_current_version", getIsCurrentVersion());
        mmTable.setColumnData(mmThrData, "batch_status", getBatchStatus());
        mmTable.setColumnData(mmThrData, "end_dt", getEndDt());

        // With allColumns false, a write carries only the four columns above, and every other
        // table value stays as it was.
        if (allColumns) {
            mmTable.setColumnData(mmThrData, "has_extended_text", getHasExtendedText());
            mmTable.setColumnData(mmThrData, "effective_dt", getEffectiveDt());
            mmTable.setColumnData(mmThrData, "configuration_id", getConfigurationId());
            mmTable.setColumnData(mmThrData, "create_actor_id", getCreateActorId());
            mmTable.setColumnData(mmThrData, "update_actor_id", getUpdateActorId());
            mmTable.setColumnData(mmThrData, "checkpoint_id", getCheckpointId());
            mmTable.setColumnData(mmThrData, "audit_comment", getAuditComment());
            mmTable.setColumnData(mmThrData, "property_bag", getPropertyBag());
            mmTable.setColumnData(mmThrData, "bomm_parent_object_id", getBommParentObjectId());
            mmTable.setColumnData(mmThrData, "is_mir_parent", getIsMirParent());
            mmTable.setColumnData(mmThrData, "dictionary_id", getDictionaryId());
            mmTable.setColumnData(mmThrData, "technical_name", getTechnicalName());
            mmTable.setColumnData(mmThrData, "mir_object_type_cd", getMirObjectTypeCd());
            mmTable.setColumnData(mmThrData, "mir_object_type", getMirObjectType());
            mmTable.setColumnData(mmThrData, "mir_object_name", getMirObjectName());
            mmTable.setColumnData(mmThrData, "mir_object_unique_name", getMirObjectUniqueName());
            mmTable.setColumnData(mmThrData, "physicalname", getPhysicalname());
            mmTable.setColumnData(mmThrData, "descriptionuq", getDescriptionuq());
            mmTable.setColumnData(mmThrData, "commentuq", getCommentuq());
            mmTable.setColumnData(mmThrData, "nativetype", getNativetype());
            mmTable.setColumnData(mmThrData, "name", getName());
            mmTable.setColumnData(mmThrData, "nativeid", getNativeid());
            mmTable.setColumnData(mmThrData, "designlevel", getDesignlevel());
            mmTable.setColumnData(mmThrData, "stereotype", getStereotype());
            mmTable.setColumnData(mmThrData, "systemmajorversion", getSystemmajorversion());
            mmTable.setColumnData(mmThrData, "systemminorversion", getSystemminorversion());
            mmTable.setColumnData(mmThrData, "systemreleaseversion", getSystemreleaseversion());
            mmTable.setColumnData(mmThrData, "systemtype", getSystemtype());
            mmTable.setColumnData(mmThrData, "systemtypeold", getSystemtypeold());
            mmTable.setColumnData(mmThrData, "storetype", getStoretype());
            mmTable.setColumnData(mmThrData, "connectionuq", getConnectionuq());
            mmTable.setColumnData(mmThrData, "matchingrule", getMatchingrule());
            // Business name, description and annotation go through dedicated table setters rather
            // than setColumnData.
            mmTable.setBusinessName(mmThrData, getBusinessName());
            mmTable.setDescription(mmThrData, getDescription());
            mmTable.setAnnotation(mmThrData, getAnnotation());
        }
    }

    protected void setColumns(com.bobj.mm.core.MMThreadData mmThreadData, com.bobj.mm.core.MMSqlProcessor sqlProc)
            throws com.bobj.mm.sdk.SDKException {
        // Copies a fetched result row straight into the table columns, matching them by column
        // name, and leaves this object's fields untouched. The fields change only if setProperties
        // later reads the table.
        com.bobj.mm.core.Table table = getTable();
        try {
            // Every column is read as a string, whatever its database type.
            table.setColumnData(mmThreadData, "bomm_mir_object_id", sqlProc.getString("bomm_mir_object_id"));
            table.setColumnData(mmThreadData, "is_current_version", sqlProc.getString("is_current_version"));
            table.setColumnData(mmThreadData, "batch_status", sqlProc.getString("batch_status"));
            table.setColumnData(mmThreadData, "end_dt", sqlProc.getString("end_dt"));

            // Uses the same allColumns split as the other overload, so both write the same set of
            // columns.
            if (allColumns) {
                table.setColumnData(mmThreadData, "has_extended_text", sqlProc.getString("has_extended_text"));
                table.setColumnData(mmThreadData, "effective_dt", sqlProc.getString("effective_dt"));
                table.setColumnData(mmThreadData, "configuration_id", sqlProc.getString("configuration_id"));
                table.setColumnData(mmThreadData, "create_actor_id", sqlProc.getString("create_actor_id"));
                table.setColumnData(mmThreadData, "update_actor_id", sqlProc.getString("update_actor_id"));
                table.setColumnData(mmThreadData, "checkpoint_id", sqlProc.getString("checkpoint_id"));
                table.setColumnData(mmThreadData, "audit_comment", sqlProc.getString("audit_comment"));
                table.setColumnData(mmThreadData, "property_bag", sqlProc.getString("property_bag"));
                table.setColumnData(mmThreadData, "bomm_parent_object_id", sqlProc.getString("bomm_parent_object_id"));
                table.setColumnData(mmThreadData, "is_mir_parent", sqlProc.getString("is_mir_parent"));
                table.setColumnData(mmThreadData, "dictionary_id", sqlProc.getString("dictionary_id"));
                table.setColumnData(mmThreadData, "technical_name", sqlProc.getString("technical_name"));
                table.setColumnData(mmThreadData, "mir_object_type_cd", sqlProc.getString("mir_object_type_cd"));
                table.setColumnData(mmThreadData, "mir_object_type", sqlProc.getString("mir_object_type"));
                table.setColumnData(mmThreadData, "mir_object_name", sqlProc.getString("mir_object_name"));
                table.setColumnData(mmThreadData, "mir_object_unique_name", sqlProc.getString("mir_object_unique_name"));
                table.setColumnData(mmThreadData, "physicalname", sqlProc.getString("physicalname"));
                table.setColumnData(mmThreadData, "descriptionuq", sqlProc.getString("descriptionuq"));
                table.setColumnData(mmThreadData, "commentuq", sqlProc.getString("commentuq"));
                table.setColumnData(mmThreadData, "nativetype", sqlProc.getString("nativetype"));
                table.setColumnData(mmThreadData, "name", sqlProc.getString("name"));
                table.setColumnData(mmThreadData, "nativeid", sqlProc.getString("nativeid"));
                table.setColumnData(mmThreadData, "designlevel", sqlProc.getString("designlevel"));
                table.setColumnData(mmThreadData, "stereotype", sqlProc.getString("stereotype"));
                table.setColumnData(mmThreadData, "systemmajorversion", sqlProc.getString("systemmajorversion"));
                table.setColumnData(mmThreadData, "systemminorversion", sqlProc.getString("systemminorversion"));
                table.setColumnData(mmThreadData, "systemreleaseversion", sqlProc.getString("systemreleaseversion"));
                table.setColumnData(mmThreadData, "systemtype", sqlProc.getString("systemtype"));
                table.setColumnData(mmThreadData, "systemtypeold", sqlProc.getString("systemtypeold"));
                table.setColumnData(mmThreadData, "storetype", sqlProc.getString("storetype"));
                table.setColumnData(mmThreadData, "connectionuq", sqlProc.getString("connectionuq"));
                table.setColumnData(mmThreadData, "matchingrule", sqlProc.getString("matchingrule"));
                // The dictionary values come from the result columns business_name, description
                // and annotation.
                table.setBusinessName(mmThreadData, sqlProc.getString("business_name"));
                table.setDescription(mmThreadData, sqlProc.getString("description"));
                table.setAnnotation(mmThreadData, sqlProc.getString("annotation"));
            }
        } catch (java.sql.SQLException sqe) {
            // A SQLException from reading the row goes to handleSQLException instead of
            // propagating as a checked exception. Columns set before the failure stay set in the
            // table.
            handleSQLException(sqe);
        }
    }

    /**
     * @param mmThrData
     *            thread data storing info such as connection about the context of the database.
     * @return true if columns of parameter object and current object are same
     */
    protected boolean found(com.bobj.mm.core.MMThreadData mmThrData) {
        // Matches on the alternate key only, checking in the order of ALTERNATE_KEY_COLUMNS and
        // stopping at the first mismatch. All other columns are left to differ. Example: the same
        // configuration id and parent id, but unique name "A" against a stored "B", returns false
        // at the third check.
        com.bobj.mm.core.Table mmTable = getTable();

        if (!checkEqual(getConfigurationId(), mmTable.getColumnData(mmThrData, "configuration_id"))) {
            return false;
        }
        if (!checkEqual(getBommParentObjectId(), mmTable.getColumnData(mmThrData, "bomm_parent_object_id"))) {
            return false;
        }
        if (!checkEqual(getMirObjectUniqueName(), mmTable.getColumnData(mmThrData, "mir_object_unique_name"))) {
            return false;
        }
        return true;
    }

    /**
     * @param mmThrData
     *            thread data storing info such as connection about the context of the database.
     * @return true if columns of parameter object and current object are different
     */
    protected boolean differ(com.bobj.mm.core.MMThreadData mmThrData) {
        // Extended-text handling is switched off for the comparison through a static call. The
        // finally block switches it back on for every exit, including the early returns and
        // exceptions.
        com.bobj.mm.core.ExtendedText.setEnableExtendedText(false);
        try {
            // Both flags are reset here, so after the call their values describe only this
            // comparison.
            tableDiffer = false;
            dictionaryDiffer = false;
            String tmpStr;
            com.bobj.mm.core.Table mmTable = getTable();

            // A dictionary mismatch only sets a flag and does not stop the scan. A null business
            // name or description means nothing to compare and is skipped.
            if ((tmpStr = getBusinessName()) != null) {
                if (!checkEqual(tmpStr, mmTable.getBusinessName(mmThrData))) {
                    dictionaryDiffer = true;
                }
            }
            if ((tmpStr = getDescription()) != null) {
                if (!checkEqual(tmpStr, mmTable.getDescription(mmThrData))) {
                    dictionaryDiffer = true;
                }
            }
            // The annotation is handled differently: when it is null, the stored annotation is
            // copied into this object, so after differ the field matches the table.
            if ((tmpStr = getAnnotation()) == null) {
                setAnnotation(mmTable.getAnnotation(mmThrData));
            } else if (!checkEqual(tmpStr, mmTable.getAnnotation(mmThrData))) {
                dictionaryDiffer = true;
            }
            // Table columns are compared in a fixed order, and the first mismatch returns true at
            // once, leaving later columns unchecked and dictionaryDiffer as already computed. Null
            // fields are skipped, so setting a field to null never counts as a difference.
            // Example: if only name and stereotype are set, name matches and stereotype is "X"
            // against a stored "Y", the scan returns true at stereotype.
            if ((tmpStr = getBommMirObjectId()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "bomm_mir_object_id"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getIsCurrentVersion()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "is_current_version"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getBatchStatus()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "batch_status"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getHasExtendedText()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "has_extended_text"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getEndDt()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "end_dt"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getEffectiveDt()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "effective_dt"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getConfigurationId()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "configuration_id"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getCreateActorId()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "create_actor_id"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getUpdateActorId()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "update_actor_id"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getAuditComment()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "audit_comment"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            // This comparison and the others that use extended-text getters go through the
            // getters, not the fields, so they see any text those getters resolve.
            if ((tmpStr = getPropertyBag()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "property_bag"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getBommParentObjectId()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "bomm_parent_object_id"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getIsMirParent()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "is_mir_parent"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getDictionaryId()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "dictionary_id"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getTechnicalName()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "technical_name"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getMirObjectTypeCd()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "mir_object_type_cd"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getMirObjectType()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "mir_object_type"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getMirObjectName()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "mir_object_name"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getMirObjectUniqueName()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "mir_object_unique_name"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getPhysicalname()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "physicalname"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getDescriptionuq()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "descriptionuq"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getCommentuq()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "commentuq"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getNativetype()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "nativetype"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getName()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "name"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getNativeid()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "nativeid"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getDesignlevel()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "designlevel"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getStereotype()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "stereotype"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getSystemmajorversion()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "systemmajorversion"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getSystemminorversion()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "systemminorversion"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getSystemreleaseversion()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "systemreleaseversion"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getSystemtype()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "systemtype"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getSystemtypeold()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "systemtypeold"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getStoretype()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "storetype"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getConnectionuq()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "connectionuq"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            if ((tmpStr = getMatchingrule()) != null) {
                if (!checkEqual(tmpStr, mmTable.getColumnData(mmThrData, "matchingrule"))) {
                    tableDiffer = true;
                    return tableDiffer;
                }
            }
            // Reached only when no table column differed, so tableDiffer is still false and the
            // result equals dictionaryDiffer.
            return (tableDiffer || dictionaryDiffer);
        } finally {
            com.bobj.mm.core.ExtendedText.setEnableExtendedText(true);
        }
    }

    protected void setProperties(com.bobj.mm.core.MMThreadData mmThrData) {
        // Loads every property from the table row held for the thread data, the reverse of the
        // single-argument setColumns. Each value passes through its setter, so the stored values
        // are the truncated results. It reads all columns whatever allColumns is.
        com.bobj.mm.core.Table mmTable = getTable();
        setBusinessName(mmTable.getBusinessName(mmThrData));
        setDescription(mmTable.getDescription(mmThrData));
        setAnnotation(mmTable.getAnnotation(mmThrData));
        setBommMirObjectId(mmTable.getColumnData(mmThrData, "bomm_mir_object_id"));
        setIsCurrentVersion(mmTable.getColumnData(mmThrData, "is_current_version"));
        setBatchStatus(mmTable.getColumnData(mmThrData, "batch_status"));
        // The flag is loaded along with the other columns, but the extended-text getters read it
        // only when they are called, so loading order does not change what they resolve.
        setHasExtendedText(mmTable.getColumnData(mmThrData, "has_extended_text"));
        setEndDt(mmTable.getColumnData(mmThrData, "end_dt"));
        setEffectiveDt(mmTable.getColumnData(mmThrData, "effective_dt"));
        setConfigurationId(mmTable.getColumnData(mmThrData, "configuration_id"));
        setCreateActorId(mmTable.getColumnData(mmThrData, "create_actor_id"));
        setUpdateActorId(mmTable.getColumnData(mmThrData, "update_actor_id"));
        setCheckpointId(mmTable.getColumnData(mmThrData, "checkpoint_id"));
        setAuditComment(mmTable.getColumnData(mmThrData, "audit_comment"));
        setPropertyBag(mmTable.getColumnData(mmThrData, "property_bag"));
        setBommParentObjectId(mmTable.getColumnData(mmThrData, "bomm_parent_object_id"));
        setIsMirParent(mmTable.getColumnData(mmThrData, "is_mir_parent"));
        setDictionaryId(mmTable.getColumnData(mmThrData, "dictionary_id"));
        setTechnicalName(mmTable.getColumnData(mmThrData, "technical_name"));
        setMirObjectTypeCd(mmTable.getColumnData(mmThrData, "mir_object_type_cd"));
        setMirObjectType(mmTable.getColumnData(mmThrData, "mir_object_type"));
        setMirObjectName(mmTable.getColumnData(mmThrData, "mir_object_name"));
        setMirObjectUniqueName(mmTable.getColumnData(mmThrData, "mir_object_unique_name"));
        setPhysicalname(mmTable.getColumnData(mmThrData, "physicalname"));
        setDescriptionuq(mmTable.getColumnData(mmThrData, "descriptionuq"));
        setCommentuq(mmTable.getColumnData(mmThrData, "commentuq"));
        setNativetype(mmTable.getColumnData(mmThrData, "nativetype"));
        setName(mmTable.getColumnData(mmThrData, "name"));
        setNativeid(mmTable.getColumnData(mmThrData, "nativeid"));
        setDesignlevel(mmTable.getColumnData(mmThrData, "designlevel"));
        setStereotype(mmTable.getColumnData(mmThrData, "stereotype"));
        setSystemmajorversion(mmTable.getColumnData(mmThrData, "systemmajorversion"));
        setSystemminorversion(mmTable.getColumnData(mmThrData, "systemminorversion"));
        setSystemreleaseversion(mmTable.getColumnData(mmThrData, "systemreleaseversion"));
        setSystemtype(mmTable.getColumnData(mmThrData, "systemtype"));
        setSystemtypeold(mmTable.getColumnData(mmThrData, "systemtypeold"));
        setStoretype(mmTable.getColumnData(mmThrData, "storetype"));
        setConnectionuq(mmTable.getColumnData(mmThrData, "connectionuq"));
        setMatchingrule(mmTable.getColumnData(mmThrData, "matchingrule"));
    }

    /**
     * Fetches the value of a column.
     *
     * @param colName
     *            the column to fetch.
     * @return value of the column passed as parameter, or null if the column is unknown.
     */
    public final String getValue(String colName) {
        // Lower-cases the name first, so "MIR_OBJECT_NAME" and "mir_object_name" both return
        // getMirObjectName(). A null name throws NullPointerException, and an unrecognised name
        // returns null. Values come through the getters, so looking up an extended-text column may
        // resolve its text and write it to the table.
        colName = colName.toLowerCase();
        // The dictionary properties are accepted here under their column-style names, just like
        // table columns.
        if (colName.equals("business_name")) {
            return getBusinessName();
        }
        if (colName.equals("description")) {
            return getDescription();
        }
        if (colName.equals("annotation")) {
            return getAnnotation();
        }
        if (colName.equals("bomm_mir_object_id")) {
            return getBommMirObjectId();
        }
        if (colName.equals("is_current_version")) {
            return getIsCurrentVersion();
        }
        if (colName.equals("batch_status")) {
            return getBatchStatus();
        }
        if (colName.equals("has_extended_text")) {
            return getHasExtendedText();
        }
        if (colName.equals("end_dt")) {
            return getEndDt();
        }
        if (colName.equals("effective_dt")) {
            return getEffectiveDt();
        }
        if (colName.equals("configuration_id")) {
            return getConfigurationId();
        }
        if (colName.equals("create_actor_id")) {
            return getCreateActorId();
        }
        if (colName.equals("update_actor_id")) {
            return getUpdateActorId();
        }
        if (colName.equals("checkpoint_id")) {
            return getCheckpointId();
        }
        if (colName.equals("audit_comment")) {
            return getAuditComment();
        }
        if (colName.equals("property_bag")) {
            return getPropertyBag();
        }
        if (colName.equals("bomm_parent_object_id")) {
            return getBommParentObjectId();
        }
        if (colName.equals("is_mir_parent")) {
            return getIsMirParent();
        }
        if (colName.equals("dictionary_id")) {
            return getDictionaryId();
        }
        if (colName.equals("technical_name")) {
            return getTechnicalName();
        }
        if (colName.equals("mir_object_type_cd")) {
            return getMirObjectTypeCd();
        }
        if (colName.equals("mir_object_type")) {
            return getMirObjectType();
        }
        if (colName.equals("mir_object_name")) {
            return getMirObjectName();
        }
        if (colName.equals("mir_object_unique_name")) {
            return getMirObjectUniqueName();
        }
        if (colName.equals("physicalname")) {
            return getPhysicalname();
        }
        if (colName.equals("descriptionuq")) {
            return getDescriptionuq();
        }
        if (colName.equals("commentuq")) {
            return getCommentuq();
        }
        if (colName.equals("nativetype")) {
            return getNativetype();
        }
        if (colName.equals("name")) {
            return getName();
        }
        if (colName.equals("nativeid")) {
            return getNativeid();
        }
        if (colName.equals("designlevel")) {
            return getDesignlevel();
        }
        if (colName.equals("stereotype")) {
            return getStereotype();
        }
        if (colName.equals("systemmajorversion")) {
            return getSystemmajorversion();
        }
        if (colName.equals("systemminorversion")) {
            return getSystemminorversion();
        }
        if (colName.equals("systemreleaseversion")) {
            return getSystemreleaseversion();
        }
        if (colName.equals("systemtype")) {
            return getSystemtype();
        }
        if (colName.equals("systemtypeold")) {
            return getSystemtypeold();
        }
        if (colName.equals("storetype")) {
            return getStoretype();
        }
        if (colName.equals("connectionuq")) {
            return getConnectionuq();
        }
        if (colName.equals("matchingrule")) {
            return getMatchingrule();
        }
        return null;
    }

    /**
     * Index 0 is the only primary-key column. Any other index falls through the switch and returns
     * null.
     */
    protected String getPKColValue(int colIndex) {
        switch (colIndex) {
        case 0:
            return getBommMirObjectId();
        }
        return null;
    }

    /**
     * Indexes follow ALTERNATE_KEY_COLUMNS: 0 is the configuration id, 1 the parent id and 2 the
     * unique name. Indexes outside 0 to 2 return null.
     */
    protected String getAKColValue(int colIndex) {
        switch (colIndex) {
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
     * @return name of parent column.
     */
    public String getParentColumnName() {
        // Must name the column that holds bommParentObjectId, the value that setParentId writes
        // and found compares.
        return "bomm_parent_object_id";
    }

    public void setBommMirObjectId(String value) {
        // Like every setter here, it stores the result of Column.truncateValue, not the raw
        // argument.
        bommMirObjectId = com.bobj.mm.core.Column.truncateValue(value);
    }

    public String getBommMirObjectId() {
        return bommMirObjectId;
    }

    public void setHasExtendedText(String value) {
        hasExtendedText = com.bobj.mm.core.Column.truncateValue(value);
    }

    public String getHasExtendedText() {
        return hasExtendedText;
    }

    public void setPropertyBag(String value) {
        propertyBag = com.bobj.mm.core.Column.truncateValue(value);
    }

    /**
     * Resolves extended text lazily. When has_extended_text is "Y" and the stored value carries
     * the extended-text flag, ExtendedText.get fetches the full text. If it returns a different
     * String object, that text is pushed into the property_bag table column and stored here, so
     * later calls find no flag and skip the lookup.
     */
    public String getPropertyBag() {
        try {
            String temp = propertyBag;
            if (("Y".equals(getHasExtendedText())) && com.bobj.mm.core.ExtendedText.containsFlag(propertyBag)) {
                String value = com.bobj.mm.core.ExtendedText.get(temp);
                // Compares references, not contents: only a different object counts as a resolved
                // value.
                if (value != temp) {
                    getTable().setColumnData("property_bag", value);
                    // The field is replaced only if it still holds the value read before the
                    // lookup, so an assignment made in the meantime is kept.
                    propertyBag = (temp == propertyBag) ? value : propertyBag;
                }
            }
            return propertyBag;
        } catch (com.bobj.mm.sdk.SDKException sde) {
            // SDKException and SQLException are rethrown wrapped in the unchecked
            // CoreRuntimeException. The getter thus declares no checked exceptions, but callers
            // such as differ, setColumns and getValue can still receive a runtime failure.
            throw new com.bobj.mm.core.CoreRuntimeException(sde);
        } catch (java.sql.SQLException se) {
            throw new com.bobj.mm.core.CoreRuntimeException(se);
        }
    }

    public void setBommParentObjectId(String value) {
        bommParentObjectId = com.bobj.mm.core.Column.truncateValue(value);
    }

    public String getBommParentObjectId() {
        return bommParentObjectId;
    }

    public void setIsMirParent(String value) {
        // A plain column, stored only after truncation.
        isMirParent = com.bobj.mm.core.Column.truncateValue(value);
    }

    public String getIsMirParent() {
        return isMirParent;
    }

    public void setDictionaryId(String value) {
        dictionaryId = com.bobj.mm.core.Column.truncateValue(value);
    }

    public String getDictionaryId() {
        return dictionaryId;
    }

    /**
     * Private, unlike the other setters, so only this class's clearAllProperties and setProperties
     * can change the type code.
     */
    private void setMirObjectTypeCd(String value) {
        mirObjectTypeCd = com.bobj.mm.core.Column.truncateValue(value);
    }

    public String getMirObjectTypeCd() {
        return mirObjectTypeCd;
    }

    public void setMirObjectType(String value) {
        mirObjectType = com.bobj.mm.core.Column.truncateValue(value);
    }

    public String getMirObjectType() {
        return mirObjectType;
    }

    public void setMirObjectName(String value) {
        mirObjectName = com.bobj.mm.core.Column.truncateValue(value);
    }

    /**
     * Uses the same lazy resolution as getPropertyBag, with mir_object_name as the table column
     * that receives any resolved text.
     */
    public String getMirObjectName() {
        try {
            String temp = mirObjectName;
            if (("Y".equals(getHasExtendedText())) && com.bobj.mm.core.ExtendedText.containsFlag(mirObjectName)) {
                String value = com.bobj.mm.core.ExtendedText.get(temp);
                if (value != temp) {
                    getTable().setColumnData("mir_object_name", value);
                    mirObjectName = (temp == mirObjectName) ? value : mirObjectName;
                }
            }
            return mirObjectName;
        } catch (com.bobj.mm.sdk.SDKException sde) {
            throw new com.bobj.mm.core.CoreRuntimeException(sde);
        } catch (java.sql.SQLException se) {
            throw new com.bobj.mm.core.CoreRuntimeException(se);
        }
    }

    public void setMirObjectUniqueName(String value) {
        mirObjectUniqueName = com.bobj.mm.core.Column.truncateValue(value);
    }

    /**
     * Returned as stored with no extended-text lookup, so the alternate-key value seen by found
     * and getAKColValue is always the raw field.
     */
    public String getMirObjectUniqueName() {
        return mirObjectUniqueName;
    }

    public void setPhysicalname(String value) {
        physicalname = com.bobj.mm.core.Column.truncateValue(value);
    }

    /**
     * Resolves physicalname on demand. A value without the flag, or an object whose
     * has_extended_text is not "Y", comes back untouched.
     */
    public String getPhysicalname() {
        try {
            String temp = physicalname;
            if (("Y".equals(getHasExtendedText())) && com.bobj.mm.core.ExtendedText.containsFlag(physicalname)) {
                String value = com.bobj.mm.core.ExtendedText.get(temp);
                if (value != temp) {
                    getTable().setColumnData("physicalname", value);
                    physicalname = (temp == physicalname) ? value : physicalname;
                }
            }
            return physicalname;
        } catch (com.bobj.mm.sdk.SDKException sde) {
            throw new com.bobj.mm.core.CoreRuntimeException(sde);
        } catch (java.sql.SQLException se) {
            throw new com.bobj.mm.core.CoreRuntimeException(se);
        }
    }

    public void setDescriptionuq(String value) {
        descriptionuq = com.bobj.mm.core.Column.truncateValue(value);
    }

    /**
     * The extended-text lookup here writes its result to the descriptionuq column before updating
     * the field, so the table row and the object agree after the first read.
     */
    public String getDescriptionuq() {
        try {
            String temp = descriptionuq;
            if (("Y".equals(getHasExtendedText())) && com.bobj.mm.core.ExtendedText.containsFlag(descriptionuq)) {
                String value = com.bobj.mm.core.ExtendedText.get(temp);
                if (value != temp) {
                    getTable().setColumnData("descriptionuq", value);
                    descriptionuq = (temp == descriptionuq) ? value : descriptionuq;
                }
            }
            return descriptionuq;
        } catch (com.bobj.mm.sdk.SDKException sde) {
            throw new com.bobj.mm.core.CoreRuntimeException(sde);
        } catch (java.sql.SQLException se) {
            throw new com.bobj.mm.core.CoreRuntimeException(se);
        }
    }

    public void setCommentuq(String value) {
        commentuq = com.bobj.mm.core.Column.truncateValue(value);
    }

    /**
     * Resolves commentuq the same way. A lookup that returns the same String object leaves both
     * the table and the field unchanged.
     */
    public String getCommentuq() {
        try {
            String temp = commentuq;
            if (("Y".equals(getHasExtendedText())) && com.bobj.mm.core.ExtendedText.containsFlag(commentuq)) {
                String value = com.bobj.mm.core.ExtendedText.get(temp);
                if (value != temp) {
                    getTable().setColumnData("commentuq", value);
                    commentuq = (temp == commentuq) ? value : commentuq;
                }
            }
            return commentuq;
        } catch (com.bobj.mm.sdk.SDKException sde) {
            throw new com.bobj.mm.core.CoreRuntimeException(sde);
        } catch (java.sql.SQLException se) {
            throw new com.bobj.mm.core.CoreRuntimeException(se);
        }
    }

    public void setNativetype(String value) {
        nativetype = com.bobj.mm.core.Column.truncateValue(value);
    }

    /**
     * The first call after setProperties may replace a flagged nativetype with its full text.
     * Calls after that return the stored text directly.
     */
    public String getNativetype() {
        try {
            String temp = nativetype;
            if (("Y".equals(getHasExtendedText())) && com.bobj.mm.core.ExtendedText.containsFlag(nativetype)) {
                String value = com.bobj.mm.core.ExtendedText.get(temp);
                if (value != temp) {
                    getTable().setColumnData("nativetype", value);
                    nativetype = (temp == nativetype) ? value : nativetype;
                }
            }
            return nativetype;
        } catch (com.bobj.mm.sdk.SDKException sde) {
            throw new com.bobj.mm.core.CoreRuntimeException(sde);
        } catch (java.sql.SQLException se) {
            throw new com.bobj.mm.core.CoreRuntimeException(se);
        }
    }

    public void setName(String value) {
        name = com.bobj.mm.core.Column.truncateValue(value);
    }

    /**
     * getValue("name"), differ and the full setColumns all go through this getter, so any of them
     * can trigger the lookup and the write to the name column.
     */
    public String getName() {
        try {
            String temp = name;
            if (("Y".equals(getHasExtendedText())) && com.bobj.mm.core.ExtendedText.containsFlag(name)) {
                String value = com.bobj.mm.core.ExtendedText.get(temp);
                if (value != temp) {
                    getTable().setColumnData("name", value);
                    name = (temp == name) ? value : name;
                }
            }
            return name;
        } catch (com.bobj.mm.sdk.SDKException sde) {
            throw new com.bobj.mm.core.CoreRuntimeException(sde);
        } catch (java.sql.SQLException se) {
            throw new com.bobj.mm.core.CoreRuntimeException(se);
        }
    }

    public void setNativeid(String value) {
        nativeid = com.bobj.mm.core.Column.truncateValue(value);
    }

    /**
     * Resolves nativeid on demand. A failure in the lookup or in the table write surfaces as
     * CoreRuntimeException rather than a null value.
     */
    public String getNativeid() {
        try {
            String temp = nativeid;
            if (("Y".equals(getHasExtendedText())) && com.bobj.mm.core.ExtendedText.containsFlag(nativeid)) {
                String value = com.bobj.mm.core.ExtendedText.get(temp);
                if (value != temp) {
                    getTable().setColumnData("nativeid", value);
                    nativeid = (temp == nativeid) ? value : nativeid;
                }
            }
            return nativeid;
        } catch (com.bobj.mm.sdk.SDKException sde) {
            throw new com.bobj.mm.core.CoreRuntimeException(sde);
        } catch (java.sql.SQLException se) {
            throw new com.bobj.mm.core.CoreRuntimeException(se);
        }
    }

    public void setDesignlevel(String value) {
        designlevel = com.bobj.mm.core.Column.truncateValue(value);
    }

    /**
     * Plain getter: designlevel is never looked up as extended text.
     */
    public String getDesignlevel() {
        return designlevel;
    }

    public void setStereotype(String value) {
        stereotype = com.bobj.mm.core.Column.truncateValue(value);
    }

    /**
     * Resolves stereotype lazily and keeps any concurrent reassignment of the field, using the
     * same reference check as the other extended-text getters.
     */
    public String getStereotype() {
        try {
            String temp = stereotype;
            if (("Y".equals(getHasExtendedText())) && com.bobj.mm.core.ExtendedText.containsFlag(stereotype)) {
                String value = com.bobj.mm.core.ExtendedText.get(temp);
                if (value != temp) {
                    getTable().setColumnData("stereotype", value);
                    stereotype = (temp == stereotype) ? value : stereotype;
                }
            }
            return stereotype;
        } catch (com.bobj.mm.sdk.SDKException sde) {
            throw new com.bobj.mm.core.CoreRuntimeException(sde);
        } catch (java.sql.SQLException se) {
            throw new com.bobj.mm.core.CoreRuntimeException(se);
        }
    }

    public void setSystemmajorversion(String value) {
        systemmajorversion = com.bobj.mm.core.Column.truncateValue(value);
    }

    /**
     * Plain getter, as are the minor and release version getters below it.
     */
    public String getSystemmajorversion() {
        return systemmajorversion;
    }

    public void setSystemminorversion(String value) {
        systemminorversion = com.bobj.mm.core.Column.truncateValue(value);
    }

    public String getSystemminorversion() {
        return systemminorversion;
    }

    public void setSystemreleaseversion(String value) {
        systemreleaseversion = com.bobj.mm.core.Column.truncateValue(value);
    }

    public String getSystemreleaseversion() {
        return systemreleaseversion;
    }

    public void setSystemtype(String value) {
        systemtype = com.bobj.mm.core.Column.truncateValue(value);
    }

    /**
     * The resolved systemtype is written to its table column and cached in the field, so later
     * reads skip the lookup.
     */
    public String getSystemtype() {
        try {
            String temp = systemtype;
            if (("Y".equals(getHasExtendedText())) && com.bobj.mm.core.ExtendedText.containsFlag(systemtype)) {
                String value = com.bobj.mm.core.ExtendedText.get(temp);
                if (value != temp) {
                    getTable().setColumnData("systemtype", value);
                    systemtype = (temp == systemtype) ? value : systemtype;
                }
            }
            return systemtype;
        } catch (com.bobj.mm.sdk.SDKException sde) {
            throw new com.bobj.mm.core.CoreRuntimeException(sde);
        } catch (java.sql.SQLException se) {
            throw new com.bobj.mm.core.CoreRuntimeException(se);
        }
    }

    public void setSystemtypeold(String value) {
        systemtypeold = com.bobj.mm.core.Column.truncateValue(value);
    }

    /**
     * systemtypeold is resolved independently of systemtype. Each field is checked for its own
     * flag.
     */
    public String getSystemtypeold() {
        try {
            String temp = systemtypeold;
            if (("Y".equals(getHasExtendedText())) && com.bobj.mm.core.ExtendedText.containsFlag(systemtypeold)) {
                String value = com.bobj.mm.core.ExtendedText.get(temp);
                if (value != temp) {
                    getTable().setColumnData("systemtypeold", value);
                    systemtypeold = (temp == systemtypeold) ? value : systemtypeold;
                }
            }
            return systemtypeold;
        } catch (com.bobj.mm.sdk.SDKException sde) {
            throw new com.bobj.mm.core.CoreRuntimeException(sde);
        } catch (java.sql.SQLException se) {
            throw new com.bobj.mm.core.CoreRuntimeException(se);
        }
    }

    public void setStoretype(String value) {
        storetype = com.bobj.mm.core.Column.truncateValue(value);
    }

    /**
     * Plain getter with no extended-text handling.
     */
    public String getStoretype() {
        return storetype;
    }

    public void setConnectionuq(String value) {
        connectionuq = com.bobj.mm.core.Column.truncateValue(value);
    }

    /**
     * The last extended-text getter. It follows the pattern of getPropertyBag, writing any
     * resolved text to the connectionuq column.
     */
    public String getConnectionuq() {
        try {
            String temp = connectionuq;
            if (("Y".equals(getHasExtendedText())) && com.bobj.mm.core.ExtendedText.containsFlag(connectionuq)) {
                String value = com.bobj.mm.core.ExtendedText.get(temp);
                if (value != temp) {
                    getTable().setColumnData("connectionuq", value);
                    connectionuq = (temp == connectionuq) ? value : connectionuq;
                }
            }
            return connectionuq;
        } catch (com.bobj.mm.sdk.SDKException sde) {
            throw new com.bobj.mm.core.CoreRuntimeException(sde);
        } catch (java.sql.SQLException se) {
            throw new com.bobj.mm.core.CoreRuntimeException(se);
        }
    }

    public void setMatchingrule(String value) {
        matchingrule = com.bobj.mm.core.Column.truncateValue(value);
    }

    /**
     * Plain getter: matchingrule is returned exactly as the truncating setter stored it.
     */
    public String getMatchingrule() {
        return matchingrule;
    }
}
