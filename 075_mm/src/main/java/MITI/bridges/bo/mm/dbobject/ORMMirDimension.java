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
 * Object-relational mapping class for the MirDimension object type
 */
public final class ORMMirDimension extends ConfigurationObject
{
	/**
	 * The order matters here. Position i must match case i in getPKColValue and the index read in
	 * setPrimaryKey.
	 */
	private static final List<String> PRIMARY_KEY_COLUMNS = new ArrayList<String>(); // List with the names of the PK columns in the database for this object type
	static { PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id"); } // Add the names of the PK columns in the DB
	/**
	 * The order matters here. Positions 0, 1 and 2 must match the cases in getAKColValue and the
	 * order of the checks in found.
	 */
	private static final List<String> ALTERNATE_KEY_COLUMNS = new ArrayList<String>(); // List with the names of the AK columns in the database for the business key
	static { ALTERNATE_KEY_COLUMNS.add("configuration_id"); ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id"); ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name"); } // Add the names of the AK columns in the DB for the business key
	
    /**
     * Creates the mapping for the MirDimension object type.
     * @throws SDKException if the superclass cannot be set up
     */
    public ORMMirDimension() throws SDKException {
		// These static key lists are shared by every instance through the superclass, so they must
		// not be changed after class initialisation.
		super("MirDimension", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
	}
    
    /**
     * values[0] is taken as bomm_mir_object_id, the only PK column, and any extra elements are
     * ignored. An empty array throws ArrayIndexOutOfBoundsException, and a null array throws
     * NullPointerException.
     */
    public void setPrimaryKey(String[] values) {
        int i = 0;
        setBommMirObjectId(values[i++]);
    }
    
    /**
     * Identity and primary key are the same column, so setting one also sets the other.
     */
    public final void setIdentity(String value) throws SDKException {
        setBommMirObjectId(value);
    }


    @Override
    public final String getIdentity() {
        return getBommMirObjectId();
    }

    /**
     * This is always true for this type, because the identity is held in bomm_mir_object_id.
     */
    public final boolean hasIdentity() {
        return true;
    }
    
    /**
     * This is always true for this type, because the value is held in technical_name.
     */
    public final boolean hasTechnicalName() {
        return true;
    }

    /**
     * The parent id is stored in bomm_parent_object_id. That is the column named by
     * getParentColumnName, and it is also part of the business key that found compares.
     */
    @Override
    public final void setParentId(String parentId) {
        setBommParentObjectId(parentId);
    }

    public final String getParentId() {
        return getBommParentObjectId();
    }
    
    /**
     * This is always true, because every MirDimension carries bomm_parent_object_id.
     */
    public final boolean hasParentId() {
        return true;
    }

    /**
     * This resets every property, including business name, description and annotation. For a
     * cleared object, differ returns false, since null properties are skipped and annotation is
     * copied rather than compared.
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
        setLineageoptions(null);
        setOperation(null);
        setOperationdescription(null);
        setTypeuq(null);
        setHide(null);
        setUserdefined(null);
    }
    

    /**
     * This writes this object's properties into the table's thread data. bomm_mir_object_id,
     * is_current_version, batch_status and end_dt are always written. Every other column, plus
     * business name, description and annotation, is written only when allColumns is set.
     */
    protected void setColumns(com.bobj.mm.core.MMThreadData data) throws SDKException {
        // insert thread data into columns
        Table table = getTable();
        table.setColumnData(data, "bomm_mir_object_id", getBommMirObjectId());
        table.setColumnData(data, "is_current_version", getIsCurrentVersion());
        table.setColumnData(data, "batch_status", getBatchStatus());
        table.setColumnData(data, "end_dt", getEndDt());
        // When allColumns is false, the other columns in data keep whatever they already held,
        // since this method does not touch them.
        if (allColumns) {
        	table.setColumnData(data, "has_extended_text", getHasExtendedText());
        	table.setColumnData(data, "effective_dt", getEffectiveDt());
        	table.setColumnData(data, "configuration_id", getConfigurationId());
        	table.setColumnData(data, "create_actor_id", getCreateActorId());
        	table.setColumnData(data, "update_actor_id", getUpdateActorId());
        	table.setColumnData(data, "checkpoint_id", getCheckpointId());
        	table.setColumnData(data, "audit_comment", getAuditComment());
        	table.setColumnData(data, "property_bag", getPropertyBag());
        	table.setColumnData(data, "bomm_parent_object_id", getBommParentObjectId());
        	table.setColumnData(data, "is_mir_parent", getIsMirParent());
        	table.setColumnData(data, "dictionary_id", getDictionaryId());
        	table.setColumnData(data, "technical_name", getTechnicalName());
        	table.setColumnData(data, "mir_object_type_cd", getMirObjectTypeCd());
        	table.setColumnData(data, "mir_object_type", getMirObjectType());
        	table.setColumnData(data, "mir_object_name", getMirObjectName());
        	table.setColumnData(data, "mir_object_unique_name", getMirObjectUniqueName());
        	table.setColumnData(data, "physicalname", getPhysicalname());
        	table.setColumnData(data, "descriptionuq", getDescriptionuq());
        	table.setColumnData(data, "commentuq", getCommentuq());
        	table.setColumnData(data, "nativetype", getNativetype());
        	table.setColumnData(data, "name", getName());
        	table.setColumnData(data, "nativeid", getNativeid());
        	table.setColumnData(data, "designlevel", getDesignlevel());
        	table.setColumnData(data, "stereotype", getStereotype());
        	table.setColumnData(data, "lineageoptions", getLineageoptions());
        	table.setColumnData(data, "operation", getOperation());
        	table.setColumnData(data, "operationdescription", getOperationdescription());
        	table.setColumnData(data, "typeuq", getTypeuq());
        	table.setColumnData(data, "hide", getHide());
        	table.setColumnData(data, "userdefined", getUserdefined());
        	table.setBusinessName(data, getBusinessName());
        	table.setDescription(data, getDescription());
        	table.setAnnotation(data, getAnnotation());
        }
    }

    /**
     * This uses the same column set and the same allColumns split as setColumns(data), but the
     * values come from the current row of sql. Business name, description and annotation are read
     * under the result-set names business_name, description and annotation.
     */
    protected void setColumns(com.bobj.mm.core.MMThreadData data, MMSqlProcessor sql) throws SDKException {
        // insert sqlprocessor data into columns
	    Table table = getTable();
	    try{
        table.setColumnData(data, "bomm_mir_object_id", sql.getString("bomm_mir_object_id"));
        table.setColumnData(data, "is_current_version", sql.getString("is_current_version"));
        table.setColumnData(data, "batch_status", sql.getString("batch_status"));
        table.setColumnData(data, "end_dt", sql.getString("end_dt"));
        if (allColumns) {
        	table.setColumnData(data, "has_extended_text", sql.getString("has_extended_text"));
        	table.setColumnData(data, "effective_dt", sql.getString("effective_dt"));
        	table.setColumnData(data, "configuration_id", sql.getString("configuration_id"));
        	table.setColumnData(data, "create_actor_id", sql.getString("create_actor_id"));
        	table.setColumnData(data, "update_actor_id", sql.getString("update_actor_id"));
        	table.setColumnData(data, "checkpoint_id", sql.getString("checkpoint_id"));
        	table.setColumnData(data, "audit_comment", sql.getString("audit_comment"));
        	table.setColumnData(data, "property_bag", sql.getString("property_bag"));
        	table.setColumnData(data, "bomm_parent_object_id", sql.getString("bomm_parent_object_id"));
        	table.setColumnData(data, "is_mir_parent", sql.getString("is_mir_parent"));
        	table.setColumnData(data, "dictionary_id", sql.getString("dictionary_id"));
        	table.setColumnData(data, "technical_name", sql.getString("technical_name"));
        	table.setColumnData(data, "mir_object_type_cd", sql.getString("mir_object_type_cd"));
        	table.setColumnData(data, "mir_object_type", sql.getString("mir_object_type"));
        	table.setColumnData(data, "mir_object_name", sql.getString("mir_object_name"));
        	table.setColumnData(data, "mir_object_unique_name", sql.getString("mir_object_unique_name"));
        	table.setColumnData(data, "physicalname", sql.getString("physicalname"));
        	table.setColumnData(data, "descriptionuq", sql.getString("descriptionuq"));
        	table.setColumnData(data, "commentuq", sql.getString("commentuq"));
        	table.setColumnData(data, "nativetype", sql.getString("nativetype"));
        	table.setColumnData(data, "name", sql.getString("name"));
        	table.setColumnData(data, "nativeid", sql.getString("nativeid"));
        	table.setColumnData(data, "designlevel", sql.getString("designlevel"));
        	table.setColumnData(data, "stereotype", sql.getString("stereotype"));
        	table.setColumnData(data, "lineageoptions", sql.getString("lineageoptions"));
        	table.setColumnData(data, "operation", sql.getString("operation"));
        	table.setColumnData(data, "operationdescription", sql.getString("operationdescription"));
        	table.setColumnData(data, "typeuq", sql.getString("typeuq"));
        	table.setColumnData(data, "hide", sql.getString("hide"));
        	table.setColumnData(data, "userdefined", sql.getString("userdefined"));
        	table.setBusinessName(data, sql.getString("business_name"));
        	table.setDescription(data, sql.getString("description"));
        	table.setAnnotation(data, sql.getString("annotation"));
        }
	    }catch (SQLException e) {
			// An SQLException from reading the row is passed to handleSQLException rather than
			// declared. Columns written before the failure stay written.
			handleSQLException(e);
		}
    }

    /**
     * A row matches on the business key: configuration_id, bomm_parent_object_id and
     * mir_object_unique_name, the same columns in the same order as ALTERNATE_KEY_COLUMNS. The
     * primary key is not consulted.
     */
    protected boolean found(MMThreadData data) {
        // Try to find the database row for this ORM object by its business key
        Table table = getTable();
		// The check stops at the first key column that does not match.
		if (!checkEqual(getConfigurationId(), table.getColumnData(data,"configuration_id"))) return false;
		if (!checkEqual(getBommParentObjectId(), table.getColumnData(data,"bomm_parent_object_id"))) return false;
		if (!checkEqual(getMirObjectUniqueName(), table.getColumnData(data,"mir_object_unique_name"))) return false;
        return true;
    }

    protected boolean differ(MMThreadData data) {
        // Compare the ORM with the database; null properties are not compared
 		ExtendedText.setEnableExtendedText(false);
        try {
	        // Both flags are reset on every call, so the result of an earlier comparison cannot
	        // carry over into this one.
	        tableDiffer = false;
	        dictionaryDiffer = false;
	        Table table = getTable();
	        String value;
	        // The dictionary fields are checked first and never return early. A difference only
	        // sets dictionaryDiffer and checking continues, so that flag is already correct if a
	        // later column mismatch returns.
	        value = getBusinessName();
	        if ((value != null) && !checkEqual(value, table.getBusinessName(data))) dictionaryDiffer = true;	        	
	        value = getDescription();
	        if ((value != null) && !checkEqual(value, table.getDescription(data))) dictionaryDiffer = true;	        	
	        value = getAnnotation();
	        // Annotation is the one null property that is not skipped. The database value is
	        // copied into this object instead of being compared.
	        if (value == null) setAnnotation(table.getAnnotation(data));
	        else if (!checkEqual(value, table.getAnnotation(data))) dictionaryDiffer = true;
	        value = getBommMirObjectId();
	        // The first column that differs sets tableDiffer and returns at once, so the remaining
	        // columns are not checked.
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"bomm_mir_object_id"))) return (tableDiffer = true);
	        value = getIsCurrentVersion();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"is_current_version"))) return (tableDiffer = true);
	        value = getBatchStatus();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"batch_status"))) return (tableDiffer = true);
	        value = getHasExtendedText();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"has_extended_text"))) return (tableDiffer = true);
	        value = getEndDt();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"end_dt"))) return (tableDiffer = true);
	        value = getEffectiveDt();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"effective_dt"))) return (tableDiffer = true);
	        value = getConfigurationId();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"configuration_id"))) return (tableDiffer = true);
	        value = getCreateActorId();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"create_actor_id"))) return (tableDiffer = true);
	        value = getUpdateActorId();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"update_actor_id"))) return (tableDiffer = true);
	        value = getAuditComment();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"audit_comment"))) return (tableDiffer = true);
	        value = getPropertyBag();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"property_bag"))) return (tableDiffer = true);
	        value = getBommParentObjectId();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"bomm_parent_object_id"))) return (tableDiffer = true);
	        value = getIsMirParent();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"is_mir_parent"))) return (tableDiffer = true);
	        value = getDictionaryId();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"dictionary_id"))) return (tableDiffer = true);
	        value = getTechnicalName();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"technical_name"))) return (tableDiffer = true);
	        value = getMirObjectTypeCd();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"mir_object_type_cd"))) return (tableDiffer = true);
	        value = getMirObjectType();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"mir_object_type"))) return (tableDiffer = true);
	        value = getMirObjectName();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"mir_object_name"))) return (tableDiffer = true);
	        value = getMirObjectUniqueName();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"mir_object_unique_name"))) return (tableDiffer = true);
	        value = getPhysicalname();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"physicalname"))) return (tableDiffer = true);
	        value = getDescriptionuq();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"descriptionuq"))) return (tableDiffer = true);
	        value = getCommentuq();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"commentuq"))) return (tableDiffer = true);
	        value = getNativetype();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"nativetype"))) return (tableDiffer = true);
	        value = getName();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"name"))) return (tableDiffer = true);
	        value = getNativeid();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"nativeid"))) return (tableDiffer = true);
	        value = getDesignlevel();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"designlevel"))) return (tableDiffer = true);
	        value = getStereotype();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"stereotype"))) return (tableDiffer = true);
	        value = getLineageoptions();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"lineageoptions"))) return (tableDiffer = true);
	        value = getOperation();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"operation"))) return (tableDiffer = true);
	        value = getOperationdescription();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"operationdescription"))) return (tableDiffer = true);
	        value = getTypeuq();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"typeuq"))) return (tableDiffer = true);
	        value = getHide();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"hide"))) return (tableDiffer = true);
	        value = getUserdefined();
	        if ((value != null) && !checkEqual(value, table.getColumnData(data,"userdefined"))) return (tableDiffer = true);
	        // tableDiffer is always false at this point, because every column mismatch has already
	        // returned. A true result here can only come from a dictionary field.
	        return (tableDiffer || dictionaryDiffer);
        }
        finally {
            ExtendedText.setEnableExtendedText(true);
        }
    }

    /**
     * This copies every column and the three dictionary fields from the thread data into this
     * object, replacing any value already held, including nulls.
     */
    protected void setProperties(MMThreadData data) {
        // Put the database values into this ORM object
		Table table = getTable();
		// Business name, description and annotation come from the table's dedicated accessors, not
		// from named columns.
		setBusinessName(table.getBusinessName(data));
		setDescription(table.getDescription(data));
		setAnnotation(table.getAnnotation(data));
		setBommMirObjectId(table.getColumnData(data,"bomm_mir_object_id"));
		setIsCurrentVersion(table.getColumnData(data,"is_current_version"));
		setBatchStatus(table.getColumnData(data,"batch_status"));
		setHasExtendedText(table.getColumnData(data,"has_extended_text"));
		setEndDt(table.getColumnData(data,"end_dt"));
		setEffectiveDt(table.getColumnData(data,"effective_dt"));
		setConfigurationId(table.getColumnData(data,"configuration_id"));
		setCreateActorId(table.getColumnData(data,"create_actor_id"));
		setUpdateActorId(table.getColumnData(data,"update_actor_id"));
		setCheckpointId(table.getColumnData(data,"checkpoint_id"));
		setAuditComment(table.getColumnData(data,"audit_comment"));
		setPropertyBag(table.getColumnData(data,"property_bag"));
		setBommParentObjectId(table.getColumnData(data,"bomm_parent_object_id"));
		setIsMirParent(table.getColumnData(data,"is_mir_parent"));
		setDictionaryId(table.getColumnData(data,"dictionary_id"));
		setTechnicalName(table.getColumnData(data,"technical_name"));
		setMirObjectTypeCd(table.getColumnData(data,"mir_object_type_cd"));
		setMirObjectType(table.getColumnData(data,"mir_object_type"));
		setMirObjectName(table.getColumnData(data,"mir_object_name"));
		setMirObjectUniqueName(table.getColumnData(data,"mir_object_unique_name"));
		setPhysicalname(table.getColumnData(data,"physicalname"));
		setDescriptionuq(table.getColumnData(data,"descriptionuq"));
		setCommentuq(table.getColumnData(data,"commentuq"));
		setNativetype(table.getColumnData(data,"nativetype"));
		setName(table.getColumnData(data,"name"));
		setNativeid(table.getColumnData(data,"nativeid"));
		setDesignlevel(table.getColumnData(data,"designlevel"));
		setStereotype(table.getColumnData(data,"stereotype"));
		setLineageoptions(table.getColumnData(data,"lineageoptions"));
		setOperation(table.getColumnData(data,"operation"));
		setOperationdescription(table.getColumnData(data,"operationdescription"));
		setTypeuq(table.getColumnData(data,"typeuq"));
		setHide(table.getColumnData(data,"hide"));
		setUserdefined(table.getColumnData(data,"userdefined"));
	}

    /**
     * Gets the value of a database column in this table.
     * The name of the column argument is case insensitive.
     * If a name that is not in this object's table definition is passed
     * then the method returns null.
     *
     * @param column The name of a column in the underlying database table for this object.
     * @return String The value of the column.  This value may be null.
     */
    public final String getValue(String column) {
    	// A null column name throws NullPointerException here.
    	column = column.toLowerCase();//this is case insensitive
		if (column.equals("business_name")) return getBusinessName();
    	if (column.equals("description")) return getDescription();
    	if (column.equals("annotation")) return getAnnotation();
		if (column.equals("bomm_mir_object_id")) return getBommMirObjectId();
		if (column.equals("is_current_version")) return getIsCurrentVersion();
		if (column.equals("batch_status")) return getBatchStatus();
		// The extended-text columns are read through their getters. A call such as
		// getValue("name") can therefore trigger the lookup and write-back.
		if (column.equals("has_extended_text")) return getHasExtendedText();
		if (column.equals("end_dt")) return getEndDt();
		if (column.equals("effective_dt")) return getEffectiveDt();
		if (column.equals("configuration_id")) return getConfigurationId();
		if (column.equals("create_actor_id")) return getCreateActorId();
		if (column.equals("update_actor_id")) return getUpdateActorId();
		if (column.equals("checkpoint_id")) return getCheckpointId();
		if (column.equals("audit_comment")) return getAuditComment();
		if (column.equals("property_bag")) return getPropertyBag();
		if (column.equals("bomm_parent_object_id")) return getBommParentObjectId();
		if (column.equals("is_mir_parent")) return getIsMirParent();
		if (column.equals("dictionary_id")) return getDictionaryId();
		if (column.equals("technical_name")) return getTechnicalName();
		if (column.equals("mir_object_type_cd")) return getMirObjectTypeCd();
		if (column.equals("mir_object_type")) return getMirObjectType();
		if (column.equals("mir_object_name")) return getMirObjectName();
		if (column.equals("mir_object_unique_name")) return getMirObjectUniqueName();
		if (column.equals("physicalname")) return getPhysicalname();
		if (column.equals("descriptionuq")) return getDescriptionuq();
		if (column.equals("commentuq")) return getCommentuq();
		if (column.equals("nativetype")) return getNativetype();
		if (column.equals("name")) return getName();
		if (column.equals("nativeid")) return getNativeid();
		if (column.equals("designlevel")) return getDesignlevel();
		if (column.equals("stereotype")) return getStereotype();
		if (column.equals("lineageoptions")) return getLineageoptions();
		if (column.equals("operation")) return getOperation();
		if (column.equals("operationdescription")) return getOperationdescription();
		if (column.equals("typeuq")) return getTypeuq();
		if (column.equals("hide")) return getHide();
		if (column.equals("userdefined")) return getUserdefined();
		// An unknown column name returns null, which cannot be told apart from a known column
		// whose value is null.
		return null;
	}

	/**
	 * pkNum is a position in PRIMARY_KEY_COLUMNS. Only 0 exists, and any other number returns
	 * null.
	 */
	protected String getPKColValue(int pkNum) {
		switch (pkNum) {
		case 0: return getBommMirObjectId();
		}
		return null;
	}

	/**
	 * akNum follows the order of ALTERNATE_KEY_COLUMNS. Any number outside 0 to 2 returns null.
	 */
	protected String getAKColValue(int akNum) {
		switch (akNum) {
		case 0: return getConfigurationId();
		case 1: return getBommParentObjectId();
		case 2: return getMirObjectUniqueName();
		}
		return null;
	}

	/**
     * Gets the column name for the parent ID in the database
     * @return String The parent IDs column name for this object type
     */
    public String getParentColumnName() {
        // This must name the same column that setParentId writes and found compares.
        return "bomm_parent_object_id";
    }

    /**
     * Gets the string array of the parent types that this object type is allowed to have.
     * @return String[] of object type names of the parent
     */
    public String[] getParentTypes() {
		// The array is built on the first call and cached per instance. The same array is returned
		// every time, so a caller that changes it also changes what later calls see.
		if (parents == null) {
			parents = new String[] {
					 "MirReport"
					,"MirFileDirectory"
					,"MirDatabaseSchema"
					,"MirDesignPackage"
					,"MirOlapSchema"
					,"MirConnectionPackage"
					,"MirXmlSchema"
					};
		}
		return parents;
    }
    /**
     * Gets the string array of the children types that this object type is allowed to have.
     * @return String[] of object type names of the children
     */
    public String[] getChildren() {
		// The array is built on the first call and cached per instance. The same array is returned
		// every time, so callers must not modify it.
		if (children == null) {
			children = new String[] {
					 "MirNote"
					,"MirMeasure"
					,"MirAliasFeature"
					,"MirPropertyValue"
					,"MirDataAttribute"
					,"MirConnectionFeature"
					,"MirFunctionReturnAttribute"
					,"MirQueryFilter"
					,"MirAttribute"
					,"MirQueryJoin"
					,"MirQueryLookup"
					,"MirSynonym"
					,"MirQueryUnion"
					,"MirQueryColumn"
					,"MirCondition"
					,"MirPromptAnswer"
					,"MirDimensionAttribute"
					,"MirReportAttribute"
					,"MirSQLViewAttribute"
					,"MirHierarchy"
					,"MirLevel"
					,"MirLevelAttribute"
					};
		}
		return children;
    }
    private String[] children;
    private String[] parents;
    
    /**
     * Sets the value for the bomm_mir_object_id property
     * @param bommMirObjectId The new value for bomm_mir_object_id
     */
    public void setBommMirObjectId(String bommMirObjectId) {
        // Every setter routes its argument through Column.truncateValue. Assigning a field
        // directly would skip that step.
        this.bommMirObjectId = Column.truncateValue(bommMirObjectId);
    }
    
    /**
     * Gets the string value for the bomm_mir_object_id property
     * @return String The string value for bomm_mir_object_id
     */
    public String getBommMirObjectId() {
        return bommMirObjectId;
    }

    /**
     * Sets the value for the has_extended_text property
     * @param hasExtendedText The new value for has_extended_text
     */
    public void setHasExtendedText(String hasExtendedText) {
        this.hasExtendedText = Column.truncateValue(hasExtendedText);
    }
    
    /**
     * Gets the string value for the has_extended_text property
     * @return String The string value for has_extended_text
     */
    public String getHasExtendedText() {
        return hasExtendedText;
    }
    /**
     * Sets the value for the property_bag property
     * @param propertyBag The new value for property_bag
     */
    public void setPropertyBag(String propertyBag) {
        this.propertyBag = Column.truncateValue(propertyBag);
    }
    
    /**
     * Gets the string value for the property_bag property
     * @return String The string value for property_bag
     */
    public String getPropertyBag() {
        try {
        	String value = propertyBag;
        	// Extended text is resolved lazily, and only when has_extended_text is exactly "Y" and
        	// ExtendedText.containsFlag accepts the stored value. Otherwise the field is returned
        	// as stored.
        	if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(propertyBag)) {
        		String newValue = ExtendedText.get(value);
        		// This is a reference comparison. Only a different String object from
        		// ExtendedText.get counts as a resolved value, and that value is then written back
        		// to the table's property_bag column data as well as to the field.
        		if (newValue != value) {
        			getTable().setColumnData("property_bag", newValue);
	        		// The field is replaced only if it still holds the object read before the
	        		// lookup. If it was reassigned in the meantime, that newer value is kept and
	        		// returned instead.
	        		propertyBag = value == propertyBag ? newValue : propertyBag;
        		}
        	}
        	return propertyBag;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
    }
    

    /**
     * Sets the value for the bomm_parent_object_id property
     * @param bommParentObjectId The new value for bomm_parent_object_id
     */
    public void setBommParentObjectId(String bommParentObjectId) {
        this.bommParentObjectId = Column.truncateValue(bommParentObjectId);
    }
    
    /**
     * Gets the string value for the bomm_parent_object_id property
     * @return String The string value for bomm_parent_object_id
     */
    public String getBommParentObjectId() {
        return bommParentObjectId;
    }
    
    /**
     * Sets the value for the is_mir_parent property
     * @param isMirParent The new value for is_mir_parent
     */
    public void setIsMirParent(String isMirParent) {
        this.isMirParent = Column.truncateValue(isMirParent);
    }
    
    /**
     * Gets the string value for the is_mir_parent property
     * @return String The string value for is_mir_parent
     */
    public String getIsMirParent() {
        return isMirParent;
    }

    /**
     * Sets the value for the dictionary_id property
     * @param dictionaryId The new value for dictionary_id
     */
    public void setDictionaryId(String dictionaryId) {
        this.dictionaryId = Column.truncateValue(dictionaryId);
    }

    /**
     * Gets the string value for the dictionary_id property
     * @return String The string value for dictionary_id
     */
    public String getDictionaryId() {
        return dictionaryId;
    }
    
    /**
     * Sets the value for the mir_object_type_cd property
     * @param mirObjectTypeCd The new value for mir_object_type_cd
     */
    private void setMirObjectTypeCd(String mirObjectTypeCd) {
        // This setter is private, so mir_object_type_cd can only change inside this class, through
        // clearAllProperties and setProperties.
        this.mirObjectTypeCd = Column.truncateValue(mirObjectTypeCd);
    }
    
    /**
     * Gets the string value for the mir_object_type_cd property
     * @return String The string value for mir_object_type_cd
     */
    public String getMirObjectTypeCd() {
        return mirObjectTypeCd;
    }
    
    /**
     * Sets the value for the mir_object_type property
     * @param mirObjectType The new value for mir_object_type
     */
    public void setMirObjectType(String mirObjectType) {
        this.mirObjectType = Column.truncateValue(mirObjectType);
    }
    
    /**
     * Gets the string value for the mir_object_type property
     * @return String The string value for mir_object_type
     */
    public String getMirObjectType() {
        return mirObjectType;
    }
    
    /**
     * Sets the value for the mir_object_name property
     * @param mirObjectName The new value for mir_object_name
     */
    public void setMirObjectName(String mirObjectName) {
        this.mirObjectName = Column.truncateValue(mirObjectName);
    }
    
    /**
     * Gets the string value for the mir_object_name property
     * @return String The string value for mir_object_name
     */
    public String getMirObjectName() {
        try {
        	String value = mirObjectName;
        	// This uses the same lazy extended-text resolution as getPropertyBag, writing a
        	// resolved value back to the mir_object_name column data.
        	if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(mirObjectName)) {
        		String newValue = ExtendedText.get(value);
        		if (newValue != value) {
        			getTable().setColumnData("mir_object_name", newValue);
	        		mirObjectName = value == mirObjectName ? newValue : mirObjectName;
        		}
        	}
        	return mirObjectName;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
    }
    

    /**
     * Sets the value for the mir_object_unique_name property
     * @param mirObjectUniqueName The new value for mir_object_unique_name
     */
    public void setMirObjectUniqueName(String mirObjectUniqueName) {
        this.mirObjectUniqueName = Column.truncateValue(mirObjectUniqueName);
    }
    
    /**
     * Gets the string value for the mir_object_unique_name property
     * @return String The string value for mir_object_unique_name
     */
    public String getMirObjectUniqueName() {
        return mirObjectUniqueName;
    }
    
    /**
     * Sets the value for the physicalname property
     * @param physicalname The new value for physicalname
     */
    public void setPhysicalname(String physicalname) {
        this.physicalname = Column.truncateValue(physicalname);
    }
    
    /**
     * Gets the string value for the physicalname property
     * @return String The string value for physicalname
     */
    public String getPhysicalname() {
        try {
        	String value = physicalname;
        	// This uses the same lazy resolution as getPropertyBag, with the write-back going to
        	// the physicalname column data.
        	if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(physicalname)) {
        		String newValue = ExtendedText.get(value);
        		if (newValue != value) {
        			getTable().setColumnData("physicalname", newValue);
	        		physicalname = value == physicalname ? newValue : physicalname;
        		}
        	}
        	return physicalname;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
    }
    

    /**
     * Sets the value for the descriptionuq property
     * @param descriptionuq The new value for descriptionuq
     */
    public void setDescriptionuq(String descriptionuq) {
        this.descriptionuq = Column.truncateValue(descriptionuq);
    }
    
    /**
     * Gets the string value for the descriptionuq property
     * @return String The string value for descriptionuq
     */
    public String getDescriptionuq() {
        try {
        	String value = descriptionuq;
        	// This uses the same lazy resolution as getPropertyBag, with the write-back going to
        	// the descriptionuq column data.
        	if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(descriptionuq)) {
        		String newValue = ExtendedText.get(value);
        		if (newValue != value) {
        			getTable().setColumnData("descriptionuq", newValue);
	        		descriptionuq = value == descriptionuq ? newValue : descriptionuq;
        		}
        	}
        	return descriptionuq;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
    }
    

    /**
     * Sets the value for the commentuq property
     * @param commentuq The new value for commentuq
     */
    public void setCommentuq(String commentuq) {
        this.commentuq = Column.truncateValue(commentuq);
    }
    
    /**
     * Gets the string value for the commentuq property
     * @return String The string value for commentuq
     */
    public String getCommentuq() {
        try {
        	String value = commentuq;
        	// This uses the same lazy resolution as getPropertyBag, with the write-back going to
        	// the commentuq column data.
        	if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(commentuq)) {
        		String newValue = ExtendedText.get(value);
        		if (newValue != value) {
        			getTable().setColumnData("commentuq", newValue);
	        		commentuq = value == commentuq ? newValue : commentuq;
        		}
        	}
        	return commentuq;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
    }
    

    /**
     * Sets the value for the nativetype property
     * @param nativetype The new value for nativetype
     */
    public void setNativetype(String nativetype) {
        this.nativetype = Column.truncateValue(nativetype);
    }
    
    /**
     * Gets the string value for the nativetype property
     * @return String The string value for nativetype
     */
    public String getNativetype() {
        try {
        	String value = nativetype;
        	// This uses the same lazy resolution as getPropertyBag, with the write-back going to
        	// the nativetype column data.
        	if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(nativetype)) {
        		String newValue = ExtendedText.get(value);
        		if (newValue != value) {
        			getTable().setColumnData("nativetype", newValue);
	        		nativetype = value == nativetype ? newValue : nativetype;
        		}
        	}
        	return nativetype;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
    }
    

    /**
     * Sets the value for the name property
     * @param name The new value for name
     */
    public void setName(String name) {
        this.name = Column.truncateValue(name);
    }
    
    /**
     * Gets the string value for the name property
     * @return String The string value for name
     */
    public String getName() {
        try {
        	String value = name;
        	// This uses the same lazy resolution as getPropertyBag, with the write-back going to
        	// the name column data.
        	if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(name)) {
        		String newValue = ExtendedText.get(value);
        		if (newValue != value) {
        			getTable().setColumnData("name", newValue);
	        		name = value == name ? newValue : name;
        		}
        	}
        	return name;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
    }
    

    /**
     * Sets the value for the nativeid property
     * @param nativeid The new value for nativeid
     */
    public void setNativeid(String nativeid) {
        this.nativeid = Column.truncateValue(nativeid);
    }
    
    /**
     * Gets the string value for the nativeid property
     * @return String The string value for nativeid
     */
    public String getNativeid() {
        try {
        	String value = nativeid;
        	// This uses the same lazy resolution as getPropertyBag, with the write-back going to
        	// the nativeid column data.
        	if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(nativeid)) {
        		String newValue = ExtendedText.get(value);
        		if (newValue != value) {
        			getTable().setColumnData("nativeid", newValue);
	        		nativeid = value == nativeid ? newValue : nativeid;
        		}
        	}
        	return nativeid;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
    }
    

    /**
     * Sets the value for the designlevel property
     * @param designlevel The new value for designlevel
     */
    public void setDesignlevel(String designlevel) {
        this.designlevel = Column.truncateValue(designlevel);
    }
    
    /**
     * Gets the string value for the designlevel property
     * @return String The string value for designlevel
     */
    public String getDesignlevel() {
        // Unlike name or stereotype, designlevel is returned as stored, with no extended-text
        // resolution. The same holds for lineageoptions, typeuq, hide and userdefined.
        return designlevel;
    }
    

    /**
     * Sets the value for the stereotype property
     * @param stereotype The new value for stereotype
     */
    public void setStereotype(String stereotype) {
        this.stereotype = Column.truncateValue(stereotype);
    }
    
    /**
     * Gets the string value for the stereotype property
     * @return String The string value for stereotype
     */
    public String getStereotype() {
        try {
        	String value = stereotype;
        	// This uses the same lazy resolution as getPropertyBag, with the write-back going to
        	// the stereotype column data.
        	if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(stereotype)) {
        		String newValue = ExtendedText.get(value);
        		if (newValue != value) {
        			getTable().setColumnData("stereotype", newValue);
	        		stereotype = value == stereotype ? newValue : stereotype;
        		}
        	}
        	return stereotype;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
    }
    

    /**
     * Sets the value for the lineageoptions property
     * @param lineageoptions The new value for lineageoptions
     */
    public void setLineageoptions(String lineageoptions) {
        this.lineageoptions = Column.truncateValue(lineageoptions);
    }
    
    /**
     * Gets the string value for the lineageoptions property
     * @return String The string value for lineageoptions
     */
    public String getLineageoptions() {
        return lineageoptions;
    }
    

    /**
     * Sets the value for the operation property
     * @param operation The new value for operation
     */
    public void setOperation(String operation) {
        this.operation = Column.truncateValue(operation);
    }
    
    /**
     * Gets the string value for the operation property
     * @return String The string value for operation
     */
    public String getOperation() {
        try {
        	String value = operation;
        	// This uses the same lazy resolution as getPropertyBag, with the write-back going to
        	// the operation column data.
        	if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(operation)) {
        		String newValue = ExtendedText.get(value);
        		if (newValue != value) {
        			getTable().setColumnData("operation", newValue);
	        		operation = value == operation ? newValue : operation;
        		}
        	}
        	return operation;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
    }
    

    /**
     * Sets the value for the operationdescription property
     * @param operationdescription The new value for operationdescription
     */
    public void setOperationdescription(String operationdescription) {
        this.operationdescription = Column.truncateValue(operationdescription);
    }
    
    /**
     * Gets the string value for the operationdescription property
     * @return String The string value for operationdescription
     */
    public String getOperationdescription() {
        try {
        	String value = operationdescription;
        	// This uses the same lazy resolution as getPropertyBag, with the write-back going to
        	// the operationdescription column data.
        	if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(operationdescription)) {
        		String newValue = ExtendedText.get(value);
        		if (newValue != value) {
        			getTable().setColumnData("operationdescription", newValue);
	        		operationdescription = value == operationdescription ? newValue : operationdescription;
        		}
        	}
        	return operationdescription;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
    }
    

    /**
     * Sets the value for the typeuq property
     * @param typeuq The new value for typeuq
     */
    public void setTypeuq(String typeuq) {
        this.typeuq = Column.truncateValue(typeuq);
    }
    
    /**
     * Gets the string value for the typeuq property
     * @return String The string value for typeuq
     */
    public String getTypeuq() {
        return typeuq;
    }
    

    /**
     * Sets the value for the hide property
     * @param hide The new value for hide
     */
    public void setHide(String hide) {
        this.hide = Column.truncateValue(hide);
    }
    
    /**
     * Gets the string value for the hide property
     * @return String The string value for hide
     */
    public String getHide() {
        return hide;
    }
    

    /**
     * Sets the value for the userdefined property
     * @param userdefined The new value for userdefined
     */
    public void setUserdefined(String userdefined) {
        this.userdefined = Column.truncateValue(userdefined);
    }
    
    /**
     * Gets the string value for the userdefined property
     * @return String The string value for userdefined
     */
    public String getUserdefined() {
        return userdefined;
    }
    
    // Local properties for storing the column values of the presented object type.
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
    private String lineageoptions;
    private String operation;
    private String operationdescription;
    private String typeuq;
    private String hide;
    private String userdefined;

}	//end of ORM class
