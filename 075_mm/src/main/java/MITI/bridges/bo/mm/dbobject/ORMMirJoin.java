/*
 * Maps one "MirJoin" configuration row between this object's String fields and a framework Table
 * row, and from a SQL result row into that Table. The static key lists go to the base constructor,
 * which identifies rows by bomm_mir_object_id or by the triple configuration_id,
 * bomm_parent_object_id, mir_object_unique_name. setColumns pushes values into the Table.
 * setProperties pulls them back. found and differ compare the two sides. Several getters resolve
 * flagged extended text on first read and write the resolved value back into the Table, so reading
 * a property can change table state.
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

public final class ORMMirJoin extends ConfigurationObject {
	/**
	 * Holds the single primary-key column name. It is filled in the static block before any
	 * instance exists, and getPKColValue index 0 must stay aligned with it.
	 */
	private static final List<String> PRIMARY_KEY_COLUMNS = new ArrayList<String>();
	/**
	 * Alternate-key column names. Their order is the order getAKColValue uses for indexes 0 to 2,
	 * so reordering one without the other mismatches names and values.
	 */
	private static final List<String> ALTERNATE_KEY_COLUMNS;
	
	//Local data
	private String[] children;
	/**
	 * Per-instance caches for getParentTypes and getChildren (the children field above). They stay
	 * null until the first call builds them.
	 */
	private String[] parents;
	
	
	static{
		
		// initialization of primary keys
		PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");
		
		// initialization of alternate keys
		ALTERNATE_KEY_COLUMNS = new ArrayList<String>();
		// The three adds fix index order: configuration_id is 0, bomm_parent_object_id is 1,
		// mir_object_unique_name is 2.
		ALTERNATE_KEY_COLUMNS.add("configuration_id");
		ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
		ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
	}
	
    /**
     * Passes the type name and both key lists to the base class. The static block has already run
     * by then, so the lists are populated.
     */
    public ORMMirJoin() throws SDKException {
        super("MirJoin",PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
    }	
	
	//business methods
	public void setPrimaryKey(String[] keys) {
		// Only keys[0] is read, because the primary key has one column. Extra elements are
		// ignored, and an empty array throws ArrayIndexOutOfBoundsException.
		int i = 0;
		setBommMirObjectId(keys[i++]);
	}
	
  /**
   * Identity is the same value as bomm_mir_object_id, so setIdentity and setPrimaryKey(new
   * String[]{v}) leave the object in the same state.
   */
  public final void setIdentity(final String value) throws SDKException {
    setBommMirObjectId(value);
  }

  @Override
  public final String getIdentity() {
    return getBommMirObjectId();
  }

  /**
   * Constant true: every MirJoin carries an identity, the object id.
   */
  public final boolean hasIdentity() {
    return true;
  }

  /**
   * Constant true, and technical_name is one of the mapped columns.
   */
  public final boolean hasTechnicalName() {
    return true;
  }
	
  @Override
  public final void setParentId(String parentId) {
	  // The parent link is stored in bomm_parent_object_id, the column named by
	  // getParentColumnName and the second alternate-key part.
	  setBommParentObjectId(parentId);
  }
  
  public final String getParentId() {
	  // Returns the same value as getBommParentObjectId, so parent id and alternate-key index 1
	  // cannot disagree.
	  return getBommParentObjectId();
  }

  public final boolean hasParentId() {
	  return true;
  }
  
	//Clear all properties
	protected void clearAllProperties() {

		//Clear base class properties
		setBusinessName(null);
		// Puts the object back to an all-null state. Null matters elsewhere: differ skips null
		// columns, and a null annotation is refilled from the table.
		setDescription(null);
		setAnnotation(null);


		//Clear table columns (primary-keys, alternate keys)
		setBommMirObjectId(null);
		// Some of these setters store into inherited fields (is_current_version, batch_status,
		// end_dt and others have no field in this class). Their nulling still goes through the
		// same setter path.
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
		setUserdefined(null);
		
	}	
	
	
	//Update all the columns in the table
	protected void setColumns(MMThreadData threadData) throws SDKException{
		// Copies the object's values into the Table's row data for threadData. Getters such as
		// getName may resolve extended text here, so the resolved text is what gets written.
		Table table = getTable();


		table.setColumnData(threadData, "bomm_mir_object_id", getBommMirObjectId());
		table.setColumnData(threadData, "is_current_version", getIsCurrentVersion());
		table.setColumnData(threadData, "batch_status", getBatchStatus());
		// These four columns are written on every call. With allColumns false, the rest of the row
		// keeps whatever the Table already had.
		table.setColumnData(threadData, "end_dt", getEndDt());

		// allColumns is inherited state. When false, only the id, version, batch status and end
		// date are written, which leaves the remaining columns untouched in the Table.
		if(allColumns)
		{
			table.setColumnData(threadData, "has_extended_text", getHasExtendedText());
			table.setColumnData(threadData, "effective_dt", getEffectiveDt());
			table.setColumnData(threadData, "configuration_id", getConfigurationId());
			table.setColumnData(threadData, "create_actor_id", getCreateActorId());
			table.setColumnData(threadData, "update_actor_id", getUpdateActorId());
			table.setColumnData(threadData, "checkpoint_id", getCheckpointId());
			table.setColumnData(threadData, "audit_comment", getAuditComment());
			table.setColumnData(threadData, "property_bag", getPropertyBag());
			table.setColumnData(threadData, "bomm_parent_object_id", getBommParentObjectId());
			table.setColumnData(threadData, "is_mir_parent", getIsMirParent());
			table.setColumnData(threadData, "dictionary_id", getDictionaryId());
			table.setColumnData(threadData, "technical_name", getTechnicalName());
			table.setColumnData(threadData, "mir_object_type_cd", getMirObjectTypeCd());
			table.setColumnData(threadData, "mir_object_type", getMirObjectType());
			table.setColumnData(threadData, "mir_object_name", getMirObjectName());
			table.setColumnData(threadData, "mir_object_unique_name", getMirObjectUniqueName());
			table.setColumnData(threadData, "physicalname", getPhysicalname());
			table.setColumnData(threadData, "descriptionuq", getDescriptionuq());
			table.setColumnData(threadData, "commentuq", getCommentuq());
			table.setColumnData(threadData, "nativetype", getNativetype());
			table.setColumnData(threadData, "name", getName());
			table.setColumnData(threadData, "nativeid", getNativeid());
			table.setColumnData(threadData, "designlevel", getDesignlevel());
			table.setColumnData(threadData, "stereotype", getStereotype());
			table.setColumnData(threadData, "lineageoptions", getLineageoptions());
			table.setColumnData(threadData, "operation", getOperation());
			table.setColumnData(threadData, "operationdescription", getOperationdescription());
			table.setColumnData(threadData, "typeuq", getTypeuq());
			table.setColumnData(threadData, "userdefined", getUserdefined());

			//Set the basic properties only when all columns are written
			table.setBusinessName(threadData,getBusinessName());
			table.setDescription(threadData,getDescription());
			table.setAnnotation(threadData,getAnnotation());
		}
	}
	
	
	//Update all the columns in the table
	protected void setColumns(MMThreadData threadData, MMSqlProcessor sql) throws SDKException{
		// Same column set and allColumns split as the other setColumns, but values come from the
		// SQL processor's current row rather than from this object's fields, so the fields are not
		// changed.
		Table table = getTable();
		
		try {

		// Every value is read as a String by column name, so the result set must expose columns
		// with exactly these names.
		table.setColumnData(threadData, "bomm_mir_object_id", sql.getString("bomm_mir_object_id"));
		table.setColumnData(threadData, "is_current_version", sql.getString("is_current_version"));
		table.setColumnData(threadData, "batch_status", sql.getString("batch_status"));
		table.setColumnData(threadData, "end_dt", sql.getString("end_dt"));

		// In the partial case the SQL row's business_name, description and annotation are not read
		// either.
		if(allColumns)
		{
			table.setColumnData(threadData, "has_extended_text", sql.getString("has_extended_text"));
			table.setColumnData(threadData, "effective_dt", sql.getString("effective_dt"));
			table.setColumnData(threadData, "configuration_id", sql.getString("configuration_id"));
			table.setColumnData(threadData, "create_actor_id", sql.getString("create_actor_id"));
			table.setColumnData(threadData, "update_actor_id", sql.getString("update_actor_id"));
			table.setColumnData(threadData, "checkpoint_id", sql.getString("checkpoint_id"));
			table.setColumnData(threadData, "audit_comment", sql.getString("audit_comment"));
			table.setColumnData(threadData, "property_bag", sql.getString("property_bag"));
			table.setColumnData(threadData, "bomm_parent_object_id", sql.getString("bomm_parent_object_id"));
			table.setColumnData(threadData, "is_mir_parent", sql.getString("is_mir_parent"));
			table.setColumnData(threadData, "dictionary_id", sql.getString("dictionary_id"));
			table.setColumnData(threadData, "technical_name", sql.getString("technical_name"));
			table.setColumnData(threadData, "mir_object_type_cd", sql.getString("mir_object_type_cd"));
			table.setColumnData(threadData, "mir_object_type", sql.getString("mir_object_type"));
			table.setColumnData(threadData, "mir_object_name", sql.getString("mir_object_name"));
			table.setColumnData(threadData, "mir_object_unique_name", sql.getString("mir_object_unique_name"));
			table.setColumnData(threadData, "physicalname", sql.getString("physicalname"));
			table.setColumnData(threadData, "descriptionuq", sql.getString("descriptionuq"));
			table.setColumnData(threadData, "commentuq", sql.getString("commentuq"));
			table.setColumnData(threadData, "nativetype", sql.getString("nativetype"));
			table.setColumnData(threadData, "name", sql.getString("name"));
			table.setColumnData(threadData, "nativeid", sql.getString("nativeid"));
			table.setColumnData(threadData, "designlevel", sql.getString("designlevel"));
			table.setColumnData(threadData, "stereotype", sql.getString("stereotype"));
			table.setColumnData(threadData, "lineageoptions", sql.getString("lineageoptions"));
			table.setColumnData(threadData, "operation", sql.getString("operation"));
			table.setColumnData(threadData, "operationdescription", sql.getString("operationdescription"));
			table.setColumnData(threadData, "typeuq", sql.getString("typeuq"));
			table.setColumnData(threadData, "userdefined", sql.getString("userdefined"));

			//Set the basic properties only when all columns are written
			table.setBusinessName(threadData,sql.getString("business_name"));
			table.setDescription(threadData,sql.getString("description"));
			table.setAnnotation(threadData,sql.getString("annotation"));
		}

		}
		catch (SQLException e) {
			 // Any SQLException from a getString call is handed to handleSQLException. Columns
			 // already written before the failure stay written in the Table.
			 handleSQLException(e);
		}

	}
	
	/**
	 * Matches by alternate key only, requiring the Table to already point at a candidate row. For
	 * example, values (c1, p9, JoinA) against a row (c1, p9, JoinB) fail at the third check and
	 * return false.
	 */
	protected boolean found(MMThreadData threadData) {
		//assumes table is set
		Table table = getTable();

		//check Alternate keys
		if (!checkEqual(getConfigurationId(), table.getColumnData(threadData, "configuration_id")))
			return false;
		// Checks run in key order and stop at the first mismatch, so later columns are not read
		// once one differs.
		if (!checkEqual(getBommParentObjectId(), table.getColumnData(threadData, "bomm_parent_object_id")))
			return false;
		if (!checkEqual(getMirObjectUniqueName(), table.getColumnData(threadData, "mir_object_unique_name")))
			return false;

		// Reached only when all three alternate-key parts pass checkEqual.
		return true;
	}

	
	/**
	 * Reports whether this object would change the Table row, setting inherited flags on the way.
	 * Extended-text handling is switched off for the whole comparison and restored in the finally
	 * block, even if a comparison throws.
	 */
	protected boolean differ(MMThreadData threadData) {
		//assumes table is set

		ExtendedText.setEnableExtendedText(false);

		try
		{
			// Both flags are reset first, so their values after the call describe only this
			// comparison.
			tableDiffer = false;
			dictionaryDiffer = false;
			Table table = getTable();

			//Compare only if source is set
			String businessName = getBusinessName();
			// A null businessName means "not supplied" and is not treated as a change. Only a
			// non-null value that checkEqual rejects sets dictionaryDiffer.
			if (businessName!=null && !checkEqual(businessName, table.getBusinessName(threadData)))
				dictionaryDiffer = true;

			String description = getDescription();
			// Same rule as businessName: a null description leaves dictionaryDiffer unchanged.
			if (description!=null && !checkEqual(description, table.getDescription(threadData)))
				dictionaryDiffer = true;

			//Annotation
			String annotation = getAnnotation();
			// A null annotation is filled from the table, so differ mutates this object. Later
			// writes then carry the stored annotation rather than null.
			if(annotation==null)
				setAnnotation(table.getAnnotation(threadData));
			else if (!checkEqual(annotation, table.getAnnotation(threadData)))
				dictionaryDiffer = true;

			{
				//Check the columns
				String bommMirObjectId = getBommMirObjectId();
				// Column checks return on the first mismatch, with tableDiffer true. Dictionary
				// differences found above do not stop the scan, because those checks only set a
				// flag.
				if(bommMirObjectId!= null && !checkEqual(bommMirObjectId, table.getColumnData(threadData, "bomm_mir_object_id"))){
					tableDiffer = true;
					return true;
				}
				String isCurrentVersion = getIsCurrentVersion();
				// Each column follows the id check's rule: a null local value is skipped, and a
				// non-null value that checkEqual rejects ends the method with true.
				if(isCurrentVersion!= null && !checkEqual(isCurrentVersion, table.getColumnData(threadData, "is_current_version"))){
					tableDiffer = true;
					return true;
				}
				String batchStatus = getBatchStatus();
				if(batchStatus!= null && !checkEqual(batchStatus, table.getColumnData(threadData, "batch_status"))){
					tableDiffer = true;
					return true;
				}
				String hasExtendedText = getHasExtendedText();
				if(hasExtendedText!= null && !checkEqual(hasExtendedText, table.getColumnData(threadData, "has_extended_text"))){
					tableDiffer = true;
					return true;
				}
				String endDt = getEndDt();
				if(endDt!= null && !checkEqual(endDt, table.getColumnData(threadData, "end_dt"))){
					tableDiffer = true;
					return true;
				}
				String effectiveDt = getEffectiveDt();
				if(effectiveDt!= null && !checkEqual(effectiveDt, table.getColumnData(threadData, "effective_dt"))){
					tableDiffer = true;
					return true;
				}
				String configurationId = getConfigurationId();
				// configuration_id is compared as an ordinary column here, separately from its
				// alternate-key role in found.
				if(configurationId!= null && !checkEqual(configurationId, table.getColumnData(threadData, "configuration_id"))){
					tableDiffer = true;
					return true;
				}
				String createActorId = getCreateActorId();
				if(createActorId!= null && !checkEqual(createActorId, table.getColumnData(threadData, "create_actor_id"))){
					tableDiffer = true;
					return true;
				}
				String updateActorId = getUpdateActorId();
				if(updateActorId!= null && !checkEqual(updateActorId, table.getColumnData(threadData, "update_actor_id"))){
					tableDiffer = true;
					return true;
				}
				String auditComment = getAuditComment();
				if(auditComment!= null && !checkEqual(auditComment, table.getColumnData(threadData, "audit_comment"))){
					tableDiffer = true;
					return true;
				}
				String propertyBag = getPropertyBag();
				if(propertyBag!= null && !checkEqual(propertyBag, table.getColumnData(threadData, "property_bag"))){
					tableDiffer = true;
					return true;
				}
				String bommParentObjectId = getBommParentObjectId();
				if(bommParentObjectId!= null && !checkEqual(bommParentObjectId, table.getColumnData(threadData, "bomm_parent_object_id"))){
					tableDiffer = true;
					return true;
				}
				String isMirParent = getIsMirParent();
				if(isMirParent!= null && !checkEqual(isMirParent, table.getColumnData(threadData, "is_mir_parent"))){
					tableDiffer = true;
					return true;
				}
				String dictionaryId = getDictionaryId();
				if(dictionaryId!= null && !checkEqual(dictionaryId, table.getColumnData(threadData, "dictionary_id"))){
					tableDiffer = true;
					return true;
				}
				String technicalName = getTechnicalName();
				if(technicalName!= null && !checkEqual(technicalName, table.getColumnData(threadData, "technical_name"))){
					tableDiffer = true;
					return true;
				}
				String mirObjectTypeCd = getMirObjectTypeCd();
				if(mirObjectTypeCd!= null && !checkEqual(mirObjectTypeCd, table.getColumnData(threadData, "mir_object_type_cd"))){
					tableDiffer = true;
					return true;
				}
				String mirObjectType = getMirObjectType();
				if(mirObjectType!= null && !checkEqual(mirObjectType, table.getColumnData(threadData, "mir_object_type"))){
					tableDiffer = true;
					return true;
				}
				String mirObjectName = getMirObjectName();
				if(mirObjectName!= null && !checkEqual(mirObjectName, table.getColumnData(threadData, "mir_object_name"))){
					tableDiffer = true;
					return true;
				}
				String mirObjectUniqueName = getMirObjectUniqueName();
				if(mirObjectUniqueName!= null && !checkEqual(mirObjectUniqueName, table.getColumnData(threadData, "mir_object_unique_name"))){
					tableDiffer = true;
					return true;
				}
				String physicalname = getPhysicalname();
				if(physicalname!= null && !checkEqual(physicalname, table.getColumnData(threadData, "physicalname"))){
					tableDiffer = true;
					return true;
				}
				String descriptionuq = getDescriptionuq();
				if(descriptionuq!= null && !checkEqual(descriptionuq, table.getColumnData(threadData, "descriptionuq"))){
					tableDiffer = true;
					return true;
				}
				String commentuq = getCommentuq();
				if(commentuq!= null && !checkEqual(commentuq, table.getColumnData(threadData, "commentuq"))){
					tableDiffer = true;
					return true;
				}
				String nativetype = getNativetype();
				if(nativetype!= null && !checkEqual(nativetype, table.getColumnData(threadData, "nativetype"))){
					tableDiffer = true;
					return true;
				}
				String name = getName();
				if(name!= null && !checkEqual(name, table.getColumnData(threadData, "name"))){
					tableDiffer = true;
					return true;
				}
				String nativeid = getNativeid();
				if(nativeid!= null && !checkEqual(nativeid, table.getColumnData(threadData, "nativeid"))){
					tableDiffer = true;
					return true;
				}
				String designlevel = getDesignlevel();
				if(designlevel!= null && !checkEqual(designlevel, table.getColumnData(threadData, "designlevel"))){
					tableDiffer = true;
					return true;
				}
				String stereotype = getStereotype();
				if(stereotype!= null && !checkEqual(stereotype, table.getColumnData(threadData, "stereotype"))){
					tableDiffer = true;
					return true;
				}
				String lineageoptions = getLineageoptions();
				if(lineageoptions!= null && !checkEqual(lineageoptions, table.getColumnData(threadData, "lineageoptions"))){
					tableDiffer = true;
					return true;
				}
				String operation = getOperation();
				if(operation!= null && !checkEqual(operation, table.getColumnData(threadData, "operation"))){
					tableDiffer = true;
					return true;
				}
				String operationdescription = getOperationdescription();
				if(operationdescription!= null && !checkEqual(operationdescription, table.getColumnData(threadData, "operationdescription"))){
					tableDiffer = true;
					return true;
				}
				String typeuq = getTypeuq();
				if(typeuq!= null && !checkEqual(typeuq, table.getColumnData(threadData, "typeuq"))){
					tableDiffer = true;
					return true;
				}
				String userdefined = getUserdefined();
				if(userdefined!= null && !checkEqual(userdefined, table.getColumnData(threadData, "userdefined"))){
					tableDiffer = true;
					return true;
				}
			}
			// Reached only when no column differed, so tableDiffer is still false. For example, a
			// changed business name with all column values null returns true through
			// dictionaryDiffer alone.
			return (tableDiffer || dictionaryDiffer);
		}
		finally
		{
			// Always runs, turning extended text back on so that later getter calls can resolve
			// flagged values again.
			ExtendedText.setEnableExtendedText(true);
		}
	}
	
	
	//Sets the properties from table
	protected void setProperties(MMThreadData threadData) {
		// Reverse of setColumns. It reads the base properties and every listed column from the
		// Table regardless of allColumns, overwriting all local values, including ones the caller
		// set.
		Table table = getTable();

		//Set the base properties
		setBusinessName(table.getBusinessName(threadData));
		setDescription(table.getDescription(threadData));
		setAnnotation(table.getAnnotation(threadData));

		//Now set the columns

		setBommMirObjectId(table.getColumnData(threadData, "bomm_mir_object_id"));
		// Column values go through the same setters, so each one passes through
		// Column.truncateValue exactly as caller-supplied values do.
		setIsCurrentVersion(table.getColumnData(threadData, "is_current_version"));
		setBatchStatus(table.getColumnData(threadData, "batch_status"));
		setHasExtendedText(table.getColumnData(threadData, "has_extended_text"));
		setEndDt(table.getColumnData(threadData, "end_dt"));
		setEffectiveDt(table.getColumnData(threadData, "effective_dt"));
		setConfigurationId(table.getColumnData(threadData, "configuration_id"));
		setCreateActorId(table.getColumnData(threadData, "create_actor_id"));
		setUpdateActorId(table.getColumnData(threadData, "update_actor_id"));
		setCheckpointId(table.getColumnData(threadData, "checkpoint_id"));
		setAuditComment(table.getColumnData(threadData, "audit_comment"));
		setPropertyBag(table.getColumnData(threadData, "property_bag"));
		setBommParentObjectId(table.getColumnData(threadData, "bomm_parent_object_id"));
		setIsMirParent(table.getColumnData(threadData, "is_mir_parent"));
		setDictionaryId(table.getColumnData(threadData, "dictionary_id"));
		setTechnicalName(table.getColumnData(threadData, "technical_name"));
		setMirObjectTypeCd(table.getColumnData(threadData, "mir_object_type_cd"));
		setMirObjectType(table.getColumnData(threadData, "mir_object_type"));
		setMirObjectName(table.getColumnData(threadData, "mir_object_name"));
		setMirObjectUniqueName(table.getColumnData(threadData, "mir_object_unique_name"));
		setPhysicalname(table.getColumnData(threadData, "physicalname"));
		setDescriptionuq(table.getColumnData(threadData, "descriptionuq"));
		setCommentuq(table.getColumnData(threadData, "commentuq"));
		setNativetype(table.getColumnData(threadData, "nativetype"));
		setName(table.getColumnData(threadData, "name"));
		setNativeid(table.getColumnData(threadData, "nativeid"));
		setDesignlevel(table.getColumnData(threadData, "designlevel"));
		setStereotype(table.getColumnData(threadData, "stereotype"));
		setLineageoptions(table.getColumnData(threadData, "lineageoptions"));
		setOperation(table.getColumnData(threadData, "operation"));
		setOperationdescription(table.getColumnData(threadData, "operationdescription"));
		setTypeuq(table.getColumnData(threadData, "typeuq"));
		setUserdefined(table.getColumnData(threadData, "userdefined"));
	}

	
	/**
	 * Looks up a property by column name, case-insensitively. For example, "MIR_OBJECT_NAME"
	 * lowercases to "mir_object_name" and returns getMirObjectName(), which may trigger
	 * extended-text resolution.
	 */
	public final String getValue(String propertyName)
	{
		// A null propertyName makes toLowerCase throw NullPointerException. There is no null
		// check.
		String property = propertyName.toLowerCase();
		//Base Properties
		if(property.equals("business_name"))
			return getBusinessName();
		if(property.equals("description"))
			return getDescription();
		if(property.equals("annotation"))
			return getAnnotation();

		//Now columns
		if(property.equals("bomm_mir_object_id"))
			return getBommMirObjectId();
		if(property.equals("is_current_version"))
			return getIsCurrentVersion();
		if(property.equals("batch_status"))
			return getBatchStatus();
		if(property.equals("has_extended_text"))
			return getHasExtendedText();
		if(property.equals("end_dt"))
			return getEndDt();
		if(property.equals("effective_dt"))
			return getEffectiveDt();
		if(property.equals("configuration_id"))
			return getConfigurationId();
		if(property.equals("create_actor_id"))
			return getCreateActorId();
		if(property.equals("update_actor_id"))
			return getUpdateActorId();
		if(property.equals("checkpoint_id"))
			return getCheckpointId();
		if(property.equals("audit_comment"))
			return getAuditComment();
		if(property.equals("property_bag"))
			return getPropertyBag();
		if(property.equals("bomm_parent_object_id"))
			return getBommParentObjectId();
		if(property.equals("is_mir_parent"))
			return getIsMirParent();
		if(property.equals("dictionary_id"))
			return getDictionaryId();
		if(property.equals("technical_name"))
			return getTechnicalName();
		if(property.equals("mir_object_type_cd"))
			return getMirObjectTypeCd();
		if(property.equals("mir_object_type"))
			return getMirObjectType();
		if(property.equals("mir_object_name"))
			return getMirObjectName();
		if(property.equals("mir_object_unique_name"))
			return getMirObjectUniqueName();
		if(property.equals("physicalname"))
			return getPhysicalname();
		if(property.equals("descriptionuq"))
			return getDescriptionuq();
		if(property.equals("commentuq"))
			return getCommentuq();
		if(property.equals("nativetype"))
			return getNativetype();
		if(property.equals("name"))
			return getName();
		if(property.equals("nativeid"))
			return getNativeid();
		if(property.equals("designlevel"))
			return getDesignlevel();
		if(property.equals("stereotype"))
			return getStereotype();
		if(property.equals("lineageoptions"))
			return getLineageoptions();
		if(property.equals("operation"))
			return getOperation();
		if(property.equals("operationdescription"))
			return getOperationdescription();
		if(property.equals("typeuq"))
			return getTypeuq();
		if(property.equals("userdefined"))
			return getUserdefined();

		// Names that match no base property or column fall through to null, which is the same
		// result as a known column whose value is null.
		return null;
	}
	
	/**
	 * Index 0 is the only primary-key position. Any other index, including negatives, yields null.
	 */
	protected String getPKColValue(final int index) {

		switch (index)
		{
			case 0:
				return getBommMirObjectId();
			default:
				return null;
		}
	}

	/**
	 * Indexes follow ALTERNATE_KEY_COLUMNS order. For example, index 1 returns the parent object
	 * id, and index 3 or higher returns null.
	 */
	protected String getAKColValue(final int index) {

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

	//Parent methods.
	public String getParentColumnName() {
		// Same column as the parent-id accessors and the second alternate-key part.
		return "bomm_parent_object_id";
	}

	/**
	 * Builds the seven allowed parent type names on first call, then returns the same array
	 * instance every time. A caller that modifies it changes what later calls see.
	 */
	public String[] getParentTypes() {
		if (parents == null)
		{
			// The size must equal the number of assignments below. Adding a name without raising
			// it throws ArrayIndexOutOfBoundsException on the first call.
			parents = new String[7];
			int i = 0;
			parents[i++] = "MirReport";
			parents[i++] = "MirFileDirectory";
			parents[i++] = "MirDatabaseSchema";
			parents[i++] = "MirDesignPackage";
			parents[i++] = "MirOlapSchema";
			parents[i++] = "MirConnectionPackage";
			parents[i++] = "MirXmlSchema";
		}
		return parents;
	}
	
	//Child methods.
	public String [] getChildren() {
		
		// Lazily built and cached like parents. The null check is not synchronized, so two threads
		// may each build an equal array.
		if(children == null)
		{
			// Exactly 21 slots for the 21 child type names that follow. Keep the two counts in
			// step.
			children  = new String[21];
			int i = 0;
			children[i++] = "MirNote";
			children[i++] = "MirMeasure";
			children[i++] = "MirAliasFeature";
			children[i++] = "MirPropertyValue";
			children[i++] = "MirDataAttribute";
			children[i++] = "MirConnectionFeature";
			children[i++] = "MirFunctionReturnAttribute";
			children[i++] = "MirQueryFilter";
			children[i++] = "MirAttribute";
			children[i++] = "MirQueryJoin";
			children[i++] = "MirQueryLookup";
			children[i++] = "MirSynonym";
			children[i++] = "MirQueryUnion";
			children[i++] = "MirQueryColumn";
			children[i++] = "MirCondition";
			children[i++] = "MirPromptAnswer";
			children[i++] = "MirDimensionAttribute";
			children[i++] = "MirReportAttribute";
			children[i++] = "MirSQLViewAttribute";
			children[i++] = "MirJoinRole";
			children[i++] = "MirLevelAttribute";
	
		}
		return  children ;

	}	
	
	
	// class MirJoin column fields
	private String bommMirObjectId;	
	/**
	 * Only these columns have fields in this class. The other mapped columns (current version,
	 * batch status, dates, actors and so on) use accessors whose storage is inherited.
	 */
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
	private String userdefined;	


	/**
	 * Each setter in this class passes its value through Column.truncateValue before storing, so a
	 * stored value may differ from the argument.
	 */
	public void setBommMirObjectId(String value){
		this.bommMirObjectId = Column.truncateValue(value);		
	}
	
	public String getBommMirObjectId(){
		return this.bommMirObjectId;
	}

	public void setHasExtendedText(String value){
		this.hasExtendedText = Column.truncateValue(value);		
	}
	
	public String getHasExtendedText(){
		return this.hasExtendedText;
	}

	public void setPropertyBag(String value){
		this.propertyBag = Column.truncateValue(value);		
	}
	
	/**
	 * Resolves property_bag lazily. When has_extended_text is "Y" and the stored value carries the
	 * extended-text flag, ExtendedText.get supplies the replacement, which goes back into both the
	 * Table and the field.
	 */
	public String getPropertyBag(){
	  try
	  {
	    String tmpVal = propertyBag;
	    // Both conditions are needed: the row-level "Y" marker and the flag inside the value
	    // itself. Otherwise the value is returned as stored.
	    if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(propertyBag))
	    {
	      String newVal = ExtendedText.get(tmpVal);
	      // Reference comparison: the write-back happens only when get returned a different
	      // object, so an unchanged value causes no Table update.
	      if (newVal != tmpVal)
	      {
	        // Keeps the Table row consistent with the resolved text, so later setColumns or differ
	        // calls see the expanded value rather than the flagged one.
	        getTable().setColumnData("property_bag", newVal);
	        // Replaces the field only if it still holds the reference read at the start, so a
	        // value set during resolution is not overwritten.
	        propertyBag = (tmpVal == propertyBag ? newVal : propertyBag);
	      }
	    }
	    
	    return propertyBag;
	  }
	  catch (SDKException e)
	  {
	    // Checked SDKException and SQLException are rethrown wrapped. Since the getter declares no
	    // checked exceptions, CoreRuntimeException must be unchecked, and callers such as
	    // setColumns and getValue may receive it.
	    throw new CoreRuntimeException(e);
	  }
	  catch (SQLException e)
	  {
	    throw new CoreRuntimeException(e);
	  }
	}

	public void setBommParentObjectId(String value){
		this.bommParentObjectId = Column.truncateValue(value);		
	}
	
	public String getBommParentObjectId(){
		return this.bommParentObjectId;
	}

	public void setIsMirParent(String value){
		this.isMirParent = Column.truncateValue(value);		
	}
	
	public String getIsMirParent(){
		return this.isMirParent;
	}

	public void setDictionaryId(String value){
		this.dictionaryId = Column.truncateValue(value);		
	}
	
	public String getDictionaryId(){
		return this.dictionaryId;
	}

	/**
	 * Private, so the type code can only be changed from within this class, through
	 * clearAllProperties and setProperties.
	 */
	private void setMirObjectTypeCd(String value){
		this.mirObjectTypeCd = Column.truncateValue(value);		
	}
	
	public String getMirObjectTypeCd(){
		return this.mirObjectTypeCd;
	}

	public void setMirObjectType(String value){
		this.mirObjectType = Column.truncateValue(value);		
	}
	
	public String getMirObjectType(){
		return this.mirObjectType;
	}

	public void setMirObjectName(String value){
		this.mirObjectName = Column.truncateValue(value);		
	}
	
	/**
	 * Same extended-text resolution as getPropertyBag, writing back into mir_object_name.
	 * mir_object_unique_name, by contrast, is returned as stored.
	 */
	public String getMirObjectName(){
	  try
	  {
	    String tmpVal = mirObjectName;
	    if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(mirObjectName))
	    {
	      String newVal = ExtendedText.get(tmpVal);
	      if (newVal != tmpVal)
	      {
	        getTable().setColumnData("mir_object_name", newVal);
	        mirObjectName = (tmpVal == mirObjectName ? newVal : mirObjectName);
	      }
	    }
	    
	    return mirObjectName;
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

	public void setMirObjectUniqueName(String value){
		this.mirObjectUniqueName = Column.truncateValue(value);		
	}
	
	public String getMirObjectUniqueName(){
		return this.mirObjectUniqueName;
	}

	public void setPhysicalname(String value){
		this.physicalname = Column.truncateValue(value);		
	}
	
	/**
	 * Resolves physicalname with the same flag check, reference test and Table write-back as
	 * getPropertyBag.
	 */
	public String getPhysicalname(){
	  try
	  {
	    String tmpVal = physicalname;
	    if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(physicalname))
	    {
	      String newVal = ExtendedText.get(tmpVal);
	      if (newVal != tmpVal)
	      {
	        getTable().setColumnData("physicalname", newVal);
	        physicalname = (tmpVal == physicalname ? newVal : physicalname);
	      }
	    }
	    
	    return physicalname;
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

	public void setDescriptionuq(String value){
		this.descriptionuq = Column.truncateValue(value);		
	}
	
	/**
	 * Same lazy resolution, applied to descriptionuq.
	 */
	public String getDescriptionuq(){
	  try
	  {
	    String tmpVal = descriptionuq;
	    if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(descriptionuq))
	    {
	      String newVal = ExtendedText.get(tmpVal);
	      if (newVal != tmpVal)
	      {
	        getTable().setColumnData("descriptionuq", newVal);
	        descriptionuq = (tmpVal == descriptionuq ? newVal : descriptionuq);
	      }
	    }
	    
	    return descriptionuq;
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

	public void setCommentuq(String value){
		this.commentuq = Column.truncateValue(value);		
	}
	
	/**
	 * Same lazy resolution, applied to commentuq.
	 */
	public String getCommentuq(){
	  try
	  {
	    String tmpVal = commentuq;
	    if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(commentuq))
	    {
	      String newVal = ExtendedText.get(tmpVal);
	      if (newVal != tmpVal)
	      {
	        getTable().setColumnData("commentuq", newVal);
	        commentuq = (tmpVal == commentuq ? newVal : commentuq);
	      }
	    }
	    
	    return commentuq;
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

	public void setNativetype(String value){
		this.nativetype = Column.truncateValue(value);		
	}
	
	/**
	 * Same lazy resolution, applied to nativetype.
	 */
	public String getNativetype(){
	  try
	  {
	    String tmpVal = nativetype;
	    if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(nativetype))
	    {
	      String newVal = ExtendedText.get(tmpVal);
	      if (newVal != tmpVal)
	      {
	        getTable().setColumnData("nativetype", newVal);
	        nativetype = (tmpVal == nativetype ? newVal : nativetype);
	      }
	    }
	    
	    return nativetype;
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

	public void setName(String value){
		this.name = Column.truncateValue(value);		
	}
	
	/**
	 * Same lazy resolution, applied to name.
	 */
	public String getName(){
	  try
	  {
	    String tmpVal = name;
	    if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(name))
	    {
	      String newVal = ExtendedText.get(tmpVal);
	      if (newVal != tmpVal)
	      {
	        getTable().setColumnData("name", newVal);
	        name = (tmpVal == name ? newVal : name);
	      }
	    }
	    
	    return name;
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

	public void setNativeid(String value){
		this.nativeid = Column.truncateValue(value);		
	}
	
	/**
	 * Same lazy resolution, applied to nativeid.
	 */
	public String getNativeid(){
	  try
	  {
	    String tmpVal = nativeid;
	    if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(nativeid))
	    {
	      String newVal = ExtendedText.get(tmpVal);
	      if (newVal != tmpVal)
	      {
	        getTable().setColumnData("nativeid", newVal);
	        nativeid = (tmpVal == nativeid ? newVal : nativeid);
	      }
	    }
	    
	    return nativeid;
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

	public void setDesignlevel(String value){
		this.designlevel = Column.truncateValue(value);		
	}
	
	/**
	 * Plain getter, with no extended-text resolution for designlevel.
	 */
	public String getDesignlevel(){
		return this.designlevel;
	}

	public void setStereotype(String value){
		this.stereotype = Column.truncateValue(value);		
	}
	
	/**
	 * Same lazy resolution, applied to stereotype.
	 */
	public String getStereotype(){
	  try
	  {
	    String tmpVal = stereotype;
	    if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(stereotype))
	    {
	      String newVal = ExtendedText.get(tmpVal);
	      if (newVal != tmpVal)
	      {
	        getTable().setColumnData("stereotype", newVal);
	        stereotype = (tmpVal == stereotype ? newVal : stereotype);
	      }
	    }
	    
	    return stereotype;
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

	public void setLineageoptions(String value){
		this.lineageoptions = Column.truncateValue(value);		
	}
	
	/**
	 * Plain getter, so a flagged lineageoptions value is returned unresolved.
	 */
	public String getLineageoptions(){
		return this.lineageoptions;
	}

	public void setOperation(String value){
		this.operation = Column.truncateValue(value);		
	}
	
	/**
	 * Same lazy resolution, applied to operation.
	 */
	public String getOperation(){
	  try
	  {
	    String tmpVal = operation;
	    if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(operation))
	    {
	      String newVal = ExtendedText.get(tmpVal);
	      if (newVal != tmpVal)
	      {
	        getTable().setColumnData("operation", newVal);
	        operation = (tmpVal == operation ? newVal : operation);
	      }
	    }
	    
	    return operation;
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

	public void setOperationdescription(String value){
		this.operationdescription = Column.truncateValue(value);		
	}
	
	/**
	 * Same lazy resolution, applied to operationdescription.
	 */
	public String getOperationdescription(){
	  try
	  {
	    String tmpVal = operationdescription;
	    if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(operationdescription))
	    {
	      String newVal = ExtendedText.get(tmpVal);
	      if (newVal != tmpVal)
	      {
	        getTable().setColumnData("operationdescription", newVal);
	        operationdescription = (tmpVal == operationdescription ? newVal : operationdescription);
	      }
	    }
	    
	    return operationdescription;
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

	public void setTypeuq(String value){
		this.typeuq = Column.truncateValue(value);		
	}
	
	/**
	 * Plain getter, with no extended-text handling for typeuq.
	 */
	public String getTypeuq(){
		return this.typeuq;
	}

	public void setUserdefined(String value){
		this.userdefined = Column.truncateValue(value);		
	}
	
	/**
	 * Plain getter, with no extended-text handling for userdefined.
	 */
	public String getUserdefined(){
		return this.userdefined;
	}

	
}
