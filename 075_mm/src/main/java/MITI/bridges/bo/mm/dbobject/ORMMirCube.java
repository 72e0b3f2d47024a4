/*
 * Maps one row of the "MirCube" metadata table onto a Java object that holds each column as a
 * string property. The superclass constructor receives the table name, the primary key
 * (bomm_mir_object_id) and the alternate key (configuration id, parent object id, unique name).
 * setProperties and the two setColumns overloads move values between these fields and the Table's
 * column data for a given MMThreadData. found matches a stored row on the alternate key, and
 * differ decides whether the object's values differ from it. Several getters replace flagged
 * values with the full extended text and write that text back into the table.
 */
package MITI.bridges.bo.mm.dbobject;

import com.bobj.mm.core.Column;
import com.bobj.mm.core.CoreRuntimeException;
import com.bobj.mm.core.ExtendedText;
import com.bobj.mm.core.MMSqlProcessor;
import com.bobj.mm.core.MMThreadData;
import com.bobj.mm.core.Table;
import com.bobj.mm.sdk.SDKException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Final configuration object whose identity is bomm_mir_object_id and whose parent link is
 * bomm_parent_object_id. Most other members read or write one column by the same name, spelled in
 * lower-case snake case.
 */
public final class ORMMirCube
extends com.bobj.mm.sdk.ConfigurationObject {

	/**
	 * Single primary-key column, filled once in the static block and shared by every instance;
	 * getPKColValue index 0 reads the same column.
	 */
	private static final List<String> PRIMARY_KEY_COLUMNS = new ArrayList<String>();
	/**
	 * Alternate-key columns in a fixed order: index 0 is configuration_id, 1 is
	 * bomm_parent_object_id, 2 is mir_object_unique_name. getAKColValue and found use the same
	 * order, so reordering this list means changing both.
	 */
	private static final List<String> ALTERNATE_KEY_COLUMNS;
	/**
	 * Cache for getChildren, null until the first call and then kept for the life of this
	 * instance.
	 */
	private String[] children;
	/**
	 * Cache for getParentTypes, filled on first use like children.
	 */
	private String[] parents;
	
	/**
	 * Row identifier, returned by getIdentity and by getPKColValue(0).
	 */
	private String bommMirObjectId;
	/**
	 * When this holds "Y", the getters that check for extended text may swap a flagged field value
	 * for the full text.
	 */
	private String hasExtendedText;
	/**
	 * From here on, fields whose getters go through ExtendedText (property bag, object name,
	 * physical name, descriptions, native type and id, stereotype, operation) can hold a flagged
	 * value until first read.
	 */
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

	static {
		// Populates both key lists before any constructor runs, so the superclass receives
		// complete lists.
		PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");

		ALTERNATE_KEY_COLUMNS = new ArrayList<String>();
		ALTERNATE_KEY_COLUMNS.add("configuration_id");
		ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
		ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
	}

	public ORMMirCube()
	throws SDKException{
		// Passes the table name and both shared key lists to the superclass; any SDKException it
		// raises propagates out of construction.
		super("MirCube", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
	}

	public void setPrimaryKey(String[] key) {
		// Reads only key[0], so the array needs at least one element or an
		// ArrayIndexOutOfBoundsException is thrown; extra elements are ignored.
		int index = 0;
		setBommMirObjectId(key[index++]);
	}

	public final void setIdentity(String id)
	throws SDKException{
		// Identity and primary key are the same column, so this is equivalent to
		// setBommMirObjectId.
		setBommMirObjectId(id);
	}

	@Override
	public final String getIdentity(){
		// Returns the raw row id; no extended-text lookup applies to this field.
		return getBommMirObjectId();
	}

	public final boolean hasIdentity(){
		// Fixed answers: this type always reports an identity, a technical name and a parent id.
		return true;
	}

	public final boolean hasTechnicalName(){
		return true;
	}

	@Override
	public final void setParentId(String parentId){
		// The parent id is stored as bomm_parent_object_id, which is also alternate-key column 1,
		// so changing it changes how found matches rows.
		setBommParentObjectId(parentId);
	}

	public final String getParentId(){
		return getBommParentObjectId();
	}

	public final boolean hasParentId(){
		return true;
	}

	protected void clearAllProperties(){
		// Resets every property to null, including the values kept through inherited setters
		// (business name, description, annotation, dictionary id, technical name, audit fields).
		// After this, differ skips every comparison except annotation, which it refills from the
		// table.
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
	}

	protected void setColumns(MMThreadData td)
	throws SDKException{
		// Writes this object's values into the table's column data for the thread in td. The
		// identity, is_current_version, batch_status and end_dt columns are always written.
		Table table = getTable();

		table.setColumnData(td, "bomm_mir_object_id", getBommMirObjectId());
		table.setColumnData(td, "is_current_version", getIsCurrentVersion());
		table.setColumnData(td, "batch_status", getBatchStatus());
		table.setColumnData(td, "end_dt", getEndDt());

		// Only when allColumns is set are the remaining columns and the dictionary values written.
		// Because values come through the getters, flagged fields can be resolved to full extended
		// text as a side effect of this call.
		if(allColumns){
			table.setColumnData(td, "has_extended_text", getHasExtendedText());
			table.setColumnData(td, "effective_dt", getEffectiveDt());
			table.setColumnData(td, "configuration_id", getConfigurationId());
			table.setColumnData(td, "create_actor_id", getCreateActorId());
			table.setColumnData(td, "update_actor_id", getUpdateActorId());
			table.setColumnData(td, "checkpoint_id", getCheckpointId());
			table.setColumnData(td, "audit_comment", getAuditComment());
			table.setColumnData(td, "property_bag", getPropertyBag());
			table.setColumnData(td, "bomm_parent_object_id", getBommParentObjectId());
			table.setColumnData(td, "is_mir_parent", getIsMirParent());
			table.setColumnData(td, "dictionary_id", getDictionaryId());
			table.setColumnData(td, "technical_name", getTechnicalName());
			table.setColumnData(td, "mir_object_type_cd", getMirObjectTypeCd());
			table.setColumnData(td, "mir_object_type", getMirObjectType());
			table.setColumnData(td, "mir_object_name", getMirObjectName());
			table.setColumnData(td, "mir_object_unique_name", getMirObjectUniqueName());
			table.setColumnData(td, "physicalname", getPhysicalname());
			table.setColumnData(td, "descriptionuq", getDescriptionuq());
			table.setColumnData(td, "commentuq", getCommentuq());
			table.setColumnData(td, "nativetype", getNativetype());
			table.setColumnData(td, "name", getName());
			table.setColumnData(td, "nativeid", getNativeid());
			table.setColumnData(td, "designlevel", getDesignlevel());
			table.setColumnData(td, "stereotype", getStereotype());
			table.setColumnData(td, "lineageoptions", getLineageoptions());
			table.setColumnData(td, "operation", getOperation());
			table.setColumnData(td, "operationdescription", getOperationdescription());

			// Business name, description and annotation go through dedicated Table methods rather
			// than setColumnData.
			table.setBusinessName(td, getBusinessName());
			table.setDescription(td, getDescription());
			table.setAnnotation(td, getAnnotation());
		}
	}

	protected void setColumns(MMThreadData td, MMSqlProcessor sqlp)
	throws SDKException{
		// Same column set as the other overload, but values are copied straight from the current
		// row of sqlp instead of from this object's fields.
		Table table = getTable();

		try{
			// Every value is read as a string regardless of its database type.
			table.setColumnData(td, "bomm_mir_object_id", sqlp.getString("bomm_mir_object_id"));
			table.setColumnData(td, "is_current_version", sqlp.getString("is_current_version"));
			table.setColumnData(td, "batch_status", sqlp.getString("batch_status"));
			table.setColumnData(td, "end_dt", sqlp.getString("end_dt"));

			if(allColumns){
				table.setColumnData(td, "has_extended_text", sqlp.getString("has_extended_text"));
				table.setColumnData(td, "effective_dt", sqlp.getString("effective_dt"));
				table.setColumnData(td, "configuration_id", sqlp.getString("configuration_id"));
				table.setColumnData(td, "create_actor_id", sqlp.getString("create_actor_id"));
				table.setColumnData(td, "update_actor_id", sqlp.getString("update_actor_id"));
				table.setColumnData(td, "checkpoint_id", sqlp.getString("checkpoint_id"));
				table.setColumnData(td, "audit_comment", sqlp.getString("audit_comment"));
				table.setColumnData(td, "property_bag", sqlp.getString("property_bag"));
				table.setColumnData(td, "bomm_parent_object_id", sqlp.getString("bomm_parent_object_id"));
				table.setColumnData(td, "is_mir_parent", sqlp.getString("is_mir_parent"));
				table.setColumnData(td, "dictionary_id", sqlp.getString("dictionary_id"));
				table.setColumnData(td, "technical_name", sqlp.getString("technical_name"));
				table.setColumnData(td, "mir_object_type_cd", sqlp.getString("mir_object_type_cd"));
				table.setColumnData(td, "mir_object_type", sqlp.getString("mir_object_type"));
				table.setColumnData(td, "mir_object_name", sqlp.getString("mir_object_name"));
				table.setColumnData(td, "mir_object_unique_name", sqlp.getString("mir_object_unique_name"));
				table.setColumnData(td, "physicalname", sqlp.getString("physicalname"));
				table.setColumnData(td, "descriptionuq", sqlp.getString("descriptionuq"));
				table.setColumnData(td, "commentuq", sqlp.getString("commentuq"));
				table.setColumnData(td, "nativetype", sqlp.getString("nativetype"));
				table.setColumnData(td, "name", sqlp.getString("name"));
				table.setColumnData(td, "nativeid", sqlp.getString("nativeid"));
				table.setColumnData(td, "designlevel", sqlp.getString("designlevel"));
				table.setColumnData(td, "stereotype", sqlp.getString("stereotype"));
				table.setColumnData(td, "lineageoptions", sqlp.getString("lineageoptions"));
				table.setColumnData(td, "operation", sqlp.getString("operation"));
				table.setColumnData(td, "operationdescription", sqlp.getString("operationdescription"));

				// The dictionary values come from result columns named business_name, description
				// and annotation.
				table.setBusinessName(td, sqlp.getString("business_name"));
				table.setDescription(td, sqlp.getString("description"));
				table.setAnnotation(td, sqlp.getString("annotation"));
			}
		}catch(SQLException e){
			// Any SQLException from reading a column stops the copy at that point and is passed to
			// the superclass handler. Columns written before the failure keep their new data.
			handleSQLException(e);
		}
	}

	protected boolean found(MMThreadData td){
		// Compares only the three alternate-key values against the table's current row for td, in
		// list order, and returns false at the first mismatch. Example: equal configuration and
		// parent ids with a different unique name returns false at the third check.
		Table table = getTable();
		if(!checkEqual(getConfigurationId(), table.getColumnData(td, "configuration_id"))){
			return false;
		}
		if(!checkEqual(getBommParentObjectId(), table.getColumnData(td, "bomm_parent_object_id"))){
			return false;
		}
		if(!checkEqual(getMirObjectUniqueName(), table.getColumnData(td, "mir_object_unique_name"))){
			return false;
		}
		return true;
	}

	protected boolean differ(MMThreadData td){
		String value;
		// Extended-text handling is switched off for the whole comparison; the finally block
		// switches it back on.
		ExtendedText.setEnableExtendedText(false); // do not handle extended text
		try{
			// Both flags are cleared first, so their values after the call describe only this
			// comparison.
			tableDiffer = false;
			dictionaryDiffer = false;
			Table table = getTable();
			// The dictionary values are compared first and never return early. A null in this
			// object means "not set" and skips the check, so a mismatch only sets
			// dictionaryDiffer.
			value = getBusinessName();
			if(value != null){
				if(!checkEqual(value, table.getBusinessName(td))){
					dictionaryDiffer = true;
				}
			}
			value = getDescription();
			if(value != null){
				if(!checkEqual(value, table.getDescription(td))){
					dictionaryDiffer = true;
				}
			}
			value = getAnnotation();
			// A null annotation is not treated as "not set": it is filled from the table. That
			// change to this object persists after differ returns.
			if(value == null){
				setAnnotation(table.getAnnotation(td));
			}else{
				if(!checkEqual(value, table.getAnnotation(td))){
					dictionaryDiffer = true;
				}
			}
			// For each column, a non-null value that differs from the table sets tableDiffer and
			// returns true at once, so later columns are not compared. Null values are skipped, so
			// an object with only its id set compares equal on everything else.
			value = getBommMirObjectId();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "bomm_mir_object_id"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getIsCurrentVersion();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "is_current_version"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getBatchStatus();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "batch_status"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getHasExtendedText();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "has_extended_text"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getEndDt();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "end_dt"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getEffectiveDt();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "effective_dt"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getConfigurationId();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "configuration_id"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getCreateActorId();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "create_actor_id"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getUpdateActorId();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "update_actor_id"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getAuditComment();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "audit_comment"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getPropertyBag();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "property_bag"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getBommParentObjectId();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "bomm_parent_object_id"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getIsMirParent();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "is_mir_parent"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getDictionaryId();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "dictionary_id"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getTechnicalName();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "technical_name"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getMirObjectTypeCd();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "mir_object_type_cd"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getMirObjectType();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "mir_object_type"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getMirObjectName();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "mir_object_name"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getMirObjectUniqueName();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "mir_object_unique_name"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getPhysicalname();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "physicalname"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getDescriptionuq();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "descriptionuq"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getCommentuq();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "commentuq"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getNativetype();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "nativetype"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getName();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "name"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getNativeid();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "nativeid"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getDesignlevel();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "designlevel"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getStereotype();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "stereotype"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getLineageoptions();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "lineageoptions"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getOperation();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "operation"))){
					tableDiffer = true;
				return true;
				}
			}
			value = getOperationdescription();
			if(value != null){
				if(!checkEqual(value, table.getColumnData(td, "operationdescription"))){
					tableDiffer = true;
				return true;
				}
			}
			// Reached only when no column mismatched, so at this point tableDiffer is still false
			// and the result is just dictionaryDiffer.
			return (tableDiffer || dictionaryDiffer);
		}finally{
			// Runs on every exit, including the early returns above, so extended text is always
			// re-enabled after a comparison.
			ExtendedText.setEnableExtendedText(true); // handle extended text
		}
	}

	protected void setProperties(MMThreadData td){
		// Loads every property from the table's current row for td, with no allColumns
		// restriction. It overwrites any values already in this object, including ones set to
		// null.
		Table table = getTable();

			setBusinessName(table.getBusinessName(td));
			setDescription(table.getDescription(td));
			setAnnotation(table.getAnnotation(td));

			// Values go through the setters, so each is passed through Column.truncateValue before
			// it is stored.
			setBommMirObjectId(table.getColumnData(td, "bomm_mir_object_id"));
			setIsCurrentVersion(table.getColumnData(td, "is_current_version"));
			setBatchStatus(table.getColumnData(td, "batch_status"));
			setHasExtendedText(table.getColumnData(td, "has_extended_text"));
			setEndDt(table.getColumnData(td, "end_dt"));
			setEffectiveDt(table.getColumnData(td, "effective_dt"));
			setConfigurationId(table.getColumnData(td, "configuration_id"));
			setCreateActorId(table.getColumnData(td, "create_actor_id"));
			setUpdateActorId(table.getColumnData(td, "update_actor_id"));
			setCheckpointId(table.getColumnData(td, "checkpoint_id"));
			setAuditComment(table.getColumnData(td, "audit_comment"));
			setPropertyBag(table.getColumnData(td, "property_bag"));
			setBommParentObjectId(table.getColumnData(td, "bomm_parent_object_id"));
			setIsMirParent(table.getColumnData(td, "is_mir_parent"));
			setDictionaryId(table.getColumnData(td, "dictionary_id"));
			setTechnicalName(table.getColumnData(td, "technical_name"));
			setMirObjectTypeCd(table.getColumnData(td, "mir_object_type_cd"));
			setMirObjectType(table.getColumnData(td, "mir_object_type"));
			setMirObjectName(table.getColumnData(td, "mir_object_name"));
			setMirObjectUniqueName(table.getColumnData(td, "mir_object_unique_name"));
			setPhysicalname(table.getColumnData(td, "physicalname"));
			setDescriptionuq(table.getColumnData(td, "descriptionuq"));
			setCommentuq(table.getColumnData(td, "commentuq"));
			setNativetype(table.getColumnData(td, "nativetype"));
			setName(table.getColumnData(td, "name"));
			setNativeid(table.getColumnData(td, "nativeid"));
			setDesignlevel(table.getColumnData(td, "designlevel"));
			setStereotype(table.getColumnData(td, "stereotype"));
			setLineageoptions(table.getColumnData(td, "lineageoptions"));
			setOperation(table.getColumnData(td, "operation"));
			setOperationdescription(table.getColumnData(td, "operationdescription"));
	}

	public final String getValue(String key){
		// The key is matched case-insensitively: "Bomm_Mir_Object_Id" becomes "bomm_mir_object_id"
		// and returns getBommMirObjectId(). A null key throws NullPointerException here. Values
		// come through the getters, so flagged fields may be resolved before they are returned.
		key = key.toLowerCase();
		if(key.equals("business_name")){
			return getBusinessName();
		}else if(key.equals("description")){
			return getDescription();
		}else if(key.equals("annotation")){
			return getAnnotation();
		}else if(key.equals("bomm_mir_object_id")){
			return getBommMirObjectId();
		}else if(key.equals("is_current_version")){
			return getIsCurrentVersion();
		}else if(key.equals("batch_status")){
			return getBatchStatus();
		}else if(key.equals("has_extended_text")){
			return getHasExtendedText();
		}else if(key.equals("end_dt")){
			return getEndDt();
		}else if(key.equals("effective_dt")){
			return getEffectiveDt();
		}else if(key.equals("configuration_id")){
			return getConfigurationId();
		}else if(key.equals("create_actor_id")){
			return getCreateActorId();
		}else if(key.equals("update_actor_id")){
			return getUpdateActorId();
		}else if(key.equals("checkpoint_id")){
			return getCheckpointId();
		}else if(key.equals("audit_comment")){
			return getAuditComment();
		}else if(key.equals("property_bag")){
			return getPropertyBag();
		}else if(key.equals("bomm_parent_object_id")){
			return getBommParentObjectId();
		}else if(key.equals("is_mir_parent")){
			return getIsMirParent();
		}else if(key.equals("dictionary_id")){
			return getDictionaryId();
		}else if(key.equals("technical_name")){
			return getTechnicalName();
		}else if(key.equals("mir_object_type_cd")){
			return getMirObjectTypeCd();
		}else if(key.equals("mir_object_type")){
			return getMirObjectType();
		}else if(key.equals("mir_object_name")){
			return getMirObjectName();
		}else if(key.equals("mir_object_unique_name")){
			return getMirObjectUniqueName();
		}else if(key.equals("physicalname")){
			return getPhysicalname();
		}else if(key.equals("descriptionuq")){
			return getDescriptionuq();
		}else if(key.equals("commentuq")){
			return getCommentuq();
		}else if(key.equals("nativetype")){
			return getNativetype();
		}else if(key.equals("name")){
			return getName();
		}else if(key.equals("nativeid")){
			return getNativeid();
		}else if(key.equals("designlevel")){
			return getDesignlevel();
		}else if(key.equals("stereotype")){
			return getStereotype();
		}else if(key.equals("lineageoptions")){
			return getLineageoptions();
		}else if(key.equals("operation")){
			return getOperation();
		}else if(key.equals("operationdescription")){
			return getOperationdescription();
		}
		// An unrecognised column name gives null, which cannot be told apart from a known column
		// whose value is null.
		return null;
	}

	protected String getPKColValue(int index) {
		// Index 0 is the only primary-key position; any other index returns null.
		String value = null; 
		switch(index){
		case 0:
			value = getBommMirObjectId();
			break;
		}
		return value;
	}

	protected String getAKColValue(int index){
		// Positions follow ALTERNATE_KEY_COLUMNS. Example: getAKColValue(1) returns the parent
		// object id, while getAKColValue(3) or a negative index returns null.
		String value = null;
		switch(index){
		case 0:
			value = getConfigurationId();
			break;
		case 1:
			value = getBommParentObjectId();
			break;
		case 2:
			value = getMirObjectUniqueName();
			break;
		}
		return value;
	}

	public String getParentColumnName(){
		// Names the column that holds the value set by setParentId.
		return "bomm_parent_object_id";
	}

	public String[] getParentTypes(){
		// Built on first call and then reused, so every caller receives the same array instance;
		// changing an element changes what later calls return.
		if(parents == null){
			parents = new String[]{"MirReport", "MirFileDirectory", "MirDatabaseSchema", "MirDesignPackage", "MirOlapSchema", "MirConnectionPackage", "MirXmlSchema"};
		}
		return parents;
	}

	public String[] getChildren(){
		// Same lazy caching as getParentTypes: the array is created once per instance and shared
		// with every caller.
		if(children == null){
			children = new String[]{"MirNote", "MirMeasure", "MirAliasFeature", "MirPropertyValue", "MirDataAttribute", "MirConnectionFeature", "MirFunctionReturnAttribute", "MirQueryFilter", "MirAttribute", "MirQueryJoin", "MirQueryLookup", "MirSynonym", "MirQueryUnion", "MirQueryColumn", "MirCondition", "MirPromptAnswer", "MirCubeDimensionAssociation", "MirDimensionAttribute", "MirReportAttribute", "MirSQLViewAttribute", "MirLevelAttribute"};
		}
		return children;
	}

	public void setBommMirObjectId(String value){
		// Every setter stores the value returned by Column.truncateValue, not the argument itself.
		// The same applies to all setters below.
		bommMirObjectId = Column.truncateValue(value);
	}

	public String getBommMirObjectId(){
		return bommMirObjectId;
	}

	public void setHasExtendedText(String value){
		hasExtendedText = Column.truncateValue(value);
	}

	public String getHasExtendedText(){
		return hasExtendedText;
	}

	public void setPropertyBag(String value){
		propertyBag = Column.truncateValue(value);
	}

	public String getPropertyBag(){
		// Returns the stored property bag, resolving it first when has_extended_text is "Y" and
		// the value carries the extended-text flag. In that case ExtendedText.get supplies the
		// text, which is written to the table's property_bag column and replaces the field.
		// Example: hasExtendedText "N" returns the field unchanged with no lookup.
		try{
			String property = propertyBag;
			// "Y".equals(...) is false for a null flag, so a missing has_extended_text value never
			// triggers a lookup.
			if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(propertyBag)){
				String text = ExtendedText.get(propertyBag);
				// A reference comparison: the table and field are updated only when
				// ExtendedText.get returned a different String object from the one captured before
				// the lookup.
				if(text != property){
					getTable().setColumnData("property_bag", text);
					propertyBag = (propertyBag == property) ? text : propertyBag; // keep a value that was set in the meantime
				}
			}
			return propertyBag;
		}catch(SDKException e){
			throw new CoreRuntimeException(e);
		}catch(SQLException e){
			throw new CoreRuntimeException(e);
		}
	}

	public void setBommParentObjectId(String value){
		// Plain value; this getter never resolves extended text.
		bommParentObjectId = Column.truncateValue(value);
	}

	public String getBommParentObjectId(){
		return bommParentObjectId;
	}

	public void setIsMirParent(String value){
		isMirParent = Column.truncateValue(value);
	}

	public String getIsMirParent(){
		return isMirParent;
	}

	public void setDictionaryId(String value){
		// The dictionary id field is assigned here but read through getDictionaryId for differ,
		// setColumns and getValue.
		dictionaryId = Column.truncateValue(value);
	}

	public String getDictionaryId(){
		return dictionaryId;
	}

	/**
	 * Private, so within this class only clearAllProperties and setProperties change the type
	 * code.
	 */
	private void setMirObjectTypeCd(String value){
		mirObjectTypeCd = Column.truncateValue(value);
	}

	public String getMirObjectTypeCd(){
		return mirObjectTypeCd;
	}

	public void setMirObjectType(String value){
		mirObjectType = Column.truncateValue(value);
	}

	public String getMirObjectType(){
		return mirObjectType;
	}

	public void setMirObjectName(String value){
		mirObjectName = Column.truncateValue(value);
	}

	public String getMirObjectName(){
		// Same resolution pattern as getPropertyBag, writing the full text to the mir_object_name
		// column. getValue and setColumns read through it, so they can trigger the lookup.
		try{
			String property = mirObjectName;
			if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(mirObjectName)){
				String text = ExtendedText.get(mirObjectName);
				if(text != property){
					getTable().setColumnData("mir_object_name", text);
					mirObjectName = (mirObjectName == property) ? text : mirObjectName; // keep a value that was set in the meantime
				}
			}
			return mirObjectName;
		}catch(SDKException e){
			throw new CoreRuntimeException(e);
		}catch(SQLException e){
			throw new CoreRuntimeException(e);
		}
	}

	public void setMirObjectUniqueName(String value){
		mirObjectUniqueName = Column.truncateValue(value);
	}

	public String getMirObjectUniqueName(){
		// Returned raw with no extended-text check. found and getAKColValue(2) compare this exact
		// value.
		return mirObjectUniqueName;
	}

	public void setPhysicalname(String value){
		physicalname = Column.truncateValue(value);
	}

	public String getPhysicalname(){
		// Resolves a flagged physical name the same way and writes the text back to the
		// physicalname column.
		try{
			String property = physicalname;
			if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(physicalname)){
				String text = ExtendedText.get(physicalname);
				if(text != property){
					getTable().setColumnData("physicalname", text);
					physicalname = (physicalname == property) ? text : physicalname; // keep a value that was set in the meantime
				}
			}
			return physicalname;
		}catch(SDKException e){
			throw new CoreRuntimeException(e);
		}catch(SQLException e){
			throw new CoreRuntimeException(e);
		}
	}

	public void setDescriptionuq(String value){
		descriptionuq = Column.truncateValue(value);
	}

	public String getDescriptionuq(){
		// Same lazy resolution for descriptionuq; a null field fails containsFlag's check path
		// only after the "Y" test passes, so with no flag set nothing is looked up.
		try{
			String property = descriptionuq;
			if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(descriptionuq)){
				String text = ExtendedText.get(descriptionuq);
				if(text != property){
					getTable().setColumnData("descriptionuq", text);
					descriptionuq = (descriptionuq == property) ? text : descriptionuq; // keep a value that was set in the meantime
				}
			}
			return descriptionuq;
		}catch(SDKException e){
			throw new CoreRuntimeException(e);
		}catch(SQLException e){
			throw new CoreRuntimeException(e);
		}
	}

	public void setCommentuq(String value){
		commentuq = Column.truncateValue(value);
	}

	public String getCommentuq(){
		// Same lazy resolution, writing the full text to the commentuq column.
		try{
			String property = commentuq;
			if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(commentuq)){
				String text = ExtendedText.get(commentuq);
				if(text != property){
					getTable().setColumnData("commentuq", text);
					commentuq = (commentuq == property) ? text : commentuq; // keep a value that was set in the meantime
				}
			}
			return commentuq;
		}catch(SDKException e){
			throw new CoreRuntimeException(e);
		}catch(SQLException e){
			throw new CoreRuntimeException(e);
		}
	}

	public void setNativetype(String value){
		nativetype = Column.truncateValue(value);
	}

	public String getNativetype(){
		// Same lazy resolution for nativetype; wrapped exceptions surface as CoreRuntimeException
		// to callers such as differ and setColumns.
		try{
			String property = nativetype;
			if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(nativetype)){
				String text = ExtendedText.get(nativetype);
				if(text != property){
					getTable().setColumnData("nativetype", text);
					nativetype = (nativetype == property) ? text : nativetype; // keep a value that was set in the meantime
				}
			}
			return nativetype;
		}catch(SDKException e){
			throw new CoreRuntimeException(e);
		}catch(SQLException e){
			throw new CoreRuntimeException(e);
		}
	}

	public void setName(String value){
		name = Column.truncateValue(value);
	}

	public String getName(){
		// Same lazy resolution for name, writing to the name column of the table.
		try{
			String property = name;
			if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(name)){
				String text = ExtendedText.get(name);
				if(text != property){
					getTable().setColumnData("name", text);
					name = (name == property) ? text : name; // keep a value that was set in the meantime
				}
			}
			return name;
		}catch(SDKException e){
			throw new CoreRuntimeException(e);
		}catch(SQLException e){
			throw new CoreRuntimeException(e);
		}
	}

	public void setNativeid(String value){
		nativeid = Column.truncateValue(value);
	}

	public String getNativeid(){
		// Same lazy resolution for nativeid, updating the nativeid column when the text object
		// changes.
		try{
			String property = nativeid;
			if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(nativeid)){
				String text = ExtendedText.get(nativeid);
				if(text != property){
					getTable().setColumnData("nativeid", text);
					nativeid = (nativeid == property) ? text : nativeid; // keep a value that was set in the meantime
				}
			}
			return nativeid;
		}catch(SDKException e){
			throw new CoreRuntimeException(e);
		}catch(SQLException e){
			throw new CoreRuntimeException(e);
		}
	}

	public void setDesignlevel(String value){
		designlevel = Column.truncateValue(value);
	}

	public String getDesignlevel(){
		// Plain value; designlevel is not checked for extended text.
		return designlevel;
	}

	public void setStereotype(String value){
		stereotype = Column.truncateValue(value);
	}

	public String getStereotype(){
		// Same lazy resolution for stereotype, writing the full text to the stereotype column.
		try{
			String property = stereotype;
			if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(stereotype)){
				String text = ExtendedText.get(stereotype);
				if(text != property){
					getTable().setColumnData("stereotype", text);
					stereotype = (stereotype == property) ? text : stereotype; // keep a value that was set in the meantime
				}
			}
			return stereotype;
		}catch(SDKException e){
			throw new CoreRuntimeException(e);
		}catch(SQLException e){
			throw new CoreRuntimeException(e);
		}
	}

	public void setLineageoptions(String value){
		lineageoptions = Column.truncateValue(value);
	}

	public String getLineageoptions(){
		// Plain value; lineageoptions is not checked for extended text.
		return lineageoptions;
	}

	public void setOperation(String value){
		operation = Column.truncateValue(value);
	}

	public String getOperation(){
		// Same lazy resolution for operation, writing the full text to the operation column.
		try{
			String property = operation;
			if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(operation)){
				String text = ExtendedText.get(operation);
				if(text != property){
					getTable().setColumnData("operation", text);
					operation = (operation == property) ? text : operation; // keep a value that was set in the meantime
				}
			}
			return operation;
		}catch(SDKException e){
			throw new CoreRuntimeException(e);
		}catch(SQLException e){
			throw new CoreRuntimeException(e);
		}
	}

	public void setOperationdescription(String value){
		operationdescription = Column.truncateValue(value);
	}

	public String getOperationdescription(){
		// Same lazy resolution for operationdescription. This is the last column compared in
		// differ and written by setColumns.
		try{
			String property = operationdescription;
			if("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(operationdescription)){
				String text = ExtendedText.get(operationdescription);
				if(text != property){
					getTable().setColumnData("operationdescription", text);
					operationdescription = (operationdescription == property) ? text : operationdescription; // keep a value that was set in the meantime
				}
			}
			return operationdescription;
		}catch(SDKException e){
			throw new CoreRuntimeException(e);
		}catch(SQLException e){
			throw new CoreRuntimeException(e);
		}
	}

}
