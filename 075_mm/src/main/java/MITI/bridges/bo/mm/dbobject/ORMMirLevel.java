/*
 * Maps one MirLevel metadata row between a Table row buffer and in-memory string properties for
 * the ConfigurationObject framework. Values come in through setters, each passed through
 * Column.truncateValue, and go out to the table through setColumns. setProperties and the
 * SQL-result overload of setColumns load the table in the other direction. found matches a row on
 * the three alternate-key columns, and differ compares non-null properties against the row to set
 * the inherited tableDiffer and dictionaryDiffer flags. Several getters lazily swap a flagged
 * value for its extended text when has_extended_text is "Y", writing the expanded value back into
 * the table column.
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
 * Final subclass of ConfigurationObject for the "MirLevel" type. Columns specific to this type
 * live in the fields below, while common ones such as business name, configuration id, checkpoint
 * id and dictionary id are reached through inherited setters and getters.
 */
public final class ORMMirLevel extends ConfigurationObject {

	/**
	 * Holds the single primary-key column and is shared by every instance; getPKColValue index 0
	 * returns the value for this column.
	 */
	private static final List<String> PRIMARY_KEY_COLUMNS = new ArrayList<String>();
	/**
	 * Alternate-key columns in the order configuration_id, bomm_parent_object_id,
	 * mir_object_unique_name. getAKColValue and found use the same order, so reordering this list
	 * without changing them would pair column names with the wrong values.
	 */
	private static final List<String> ALTERNATE_KEY_COLUMNS;

	static {
		PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");
		ALTERNATE_KEY_COLUMNS = new ArrayList<String>();
		ALTERNATE_KEY_COLUMNS.add("configuration_id");
		ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
		ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
	}

	/**
	 * Built on the first getChildren call and reused for the rest of this instance's life.
	 */
	private String[] children;
	/**
	 * Built on the first getParentTypes call and reused for the rest of this instance's life.
	 */
	private String[] parents;

	/**
	 * Identity and sole primary-key value; setIdentity, getIdentity, setPrimaryKey and
	 * getPKColValue all go through this field.
	 */
	private String bommMirObjectId;
	/**
	 * The extended-text getters compare this against exactly "Y". Any other value, including null
	 * or lower-case "y", leaves flagged values unexpanded.
	 */
	private String hasExtendedText;
	private String propertyBag;
	private String bommParentObjectId;
	private String isMirParent;
	private String mirObjectTypeCd;
	private String mirObjectType;
	private String mirObjectName;
	/**
	 * Third part of the alternate key, after configuration id and parent id.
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
	private String lineageoptions;
	private String operation;
	private String operationdescription;

	/**
	 * Hands the type name "MirLevel" and the shared key lists to the base class. The static block
	 * has already filled the lists, because class initialization finishes before any constructor
	 * runs.
	 */
	public ORMMirLevel()
			throws SDKException {
		super("MirLevel", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
	}

	/* common functions */

	public void setPrimaryKey(String[] values) {
		// Uses only values[0] as the single primary-key column. Extra elements are ignored, and an
		// empty array throws ArrayIndexOutOfBoundsException.
		int i = 0;
		setBommMirObjectId(values[i++]);
	}

	/**
	 * The identity is the primary-key column bomm_mir_object_id, so setting the identity and
	 * setting the primary key change the same field.
	 */
	public final void setIdentity(String id)
			throws SDKException {
		setBommMirObjectId(id);
	}

	public final String getIdentity() {
		return getBommMirObjectId();
	}

	/**
	 * Returns a constant true, whether or not the identity field currently holds a value;
	 * hasTechnicalName and hasParentId behave the same way.
	 */
	public final boolean hasIdentity() {
		return true;
	}

	public final boolean hasTechnicalName() {
		return true;
	}

	/**
	 * The parent id is stored as bomm_parent_object_id, the column named by getParentColumnName
	 * and also part of the alternate key.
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

	/* properties access functions */

	protected void clearAllProperties() {
		// Resets the properties to null through the same setters used elsewhere, inherited ones
		// included, so each null still passes through Column.truncateValue. The private
		// setMirObjectTypeCd is reachable here because this is the owning class.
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

	protected void setColumns(MMThreadData threadData)
			throws SDKException {
		// Copies the properties into the table's current row data. The four columns before the
		// allColumns check are written on every call. When the inherited allColumns flag is false
		// the method stops there, leaving the other columns and the business name, description and
		// annotation untouched. Getters such as getName can expand extended text and write it into
		// the table as a side effect, before the explicit setColumnData for that column runs.
		Table table = getTable();
		table.setColumnData(threadData, "bomm_mir_object_id", getBommMirObjectId());
		table.setColumnData(threadData, "is_current_version", getIsCurrentVersion());
		table.setColumnData(threadData, "batch_status", getBatchStatus());
		table.setColumnData(threadData, "end_dt", getEndDt());
		if (!allColumns) {
			return;
		}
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
		// Business name, description and annotation have their own Table methods rather than going
		// through setColumnData.
		table.setBusinessName(threadData, getBusinessName());
		table.setDescription(threadData, getDescription());
		table.setAnnotation(threadData, getAnnotation());
	}

	protected void setColumns(MMThreadData threadData, MMSqlProcessor sqlProcessor)
			throws SDKException {
		// Follows the same column order and the same allColumns cut-off as the other overload.
		// Each value is read by column name from the current SQL result row instead of from this
		// object's properties, and the properties themselves are not changed.
		Table table = getTable();
		try {
			table.setColumnData(threadData, "bomm_mir_object_id", sqlProcessor.getString("bomm_mir_object_id"));
			table.setColumnData(threadData, "is_current_version", sqlProcessor.getString("is_current_version"));
			table.setColumnData(threadData, "batch_status", sqlProcessor.getString("batch_status"));
			table.setColumnData(threadData, "end_dt", sqlProcessor.getString("end_dt"));
			if (!allColumns) {
				return;
			}
			table.setColumnData(threadData, "has_extended_text", sqlProcessor.getString("has_extended_text"));
			table.setColumnData(threadData, "effective_dt", sqlProcessor.getString("effective_dt"));
			table.setColumnData(threadData, "configuration_id", sqlProcessor.getString("configuration_id"));
			table.setColumnData(threadData, "create_actor_id", sqlProcessor.getString("create_actor_id"));
			table.setColumnData(threadData, "update_actor_id", sqlProcessor.getString("update_actor_id"));
			table.setColumnData(threadData, "checkpoint_id", sqlProcessor.getString("checkpoint_id"));
			table.setColumnData(threadData, "audit_comment", sqlProcessor.getString("audit_comment"));
			table.setColumnData(threadData, "property_bag", sqlProcessor.getString("property_bag"));
			table.setColumnData(threadData, "bomm_parent_object_id", sqlProcessor.getString("bomm_parent_object_id"));
			table.setColumnData(threadData, "is_mir_parent", sqlProcessor.getString("is_mir_parent"));
			table.setColumnData(threadData, "dictionary_id", sqlProcessor.getString("dictionary_id"));
			table.setColumnData(threadData, "technical_name", sqlProcessor.getString("technical_name"));
			table.setColumnData(threadData, "mir_object_type_cd", sqlProcessor.getString("mir_object_type_cd"));
			table.setColumnData(threadData, "mir_object_type", sqlProcessor.getString("mir_object_type"));
			table.setColumnData(threadData, "mir_object_name", sqlProcessor.getString("mir_object_name"));
			table.setColumnData(threadData, "mir_object_unique_name",
					sqlProcessor.getString("mir_object_unique_name"));
			table.setColumnData(threadData, "physicalname", sqlProcessor.getString("physicalname"));
			table.setColumnData(threadData, "descriptionuq", sqlProcessor.getString("descriptionuq"));
			table.setColumnData(threadData, "commentuq", sqlProcessor.getString("commentuq"));
			table.setColumnData(threadData, "nativetype", sqlProcessor.getString("nativetype"));
			table.setColumnData(threadData, "name", sqlProcessor.getString("name"));
			table.setColumnData(threadData, "nativeid", sqlProcessor.getString("nativeid"));
			table.setColumnData(threadData, "designlevel", sqlProcessor.getString("designlevel"));
			table.setColumnData(threadData, "stereotype", sqlProcessor.getString("stereotype"));
			table.setColumnData(threadData, "lineageoptions", sqlProcessor.getString("lineageoptions"));
			table.setColumnData(threadData, "operation", sqlProcessor.getString("operation"));
			table.setColumnData(threadData, "operationdescription", sqlProcessor.getString("operationdescription"));
			// The result set must also expose business_name, description and annotation columns;
			// these go to the dedicated Table methods.
			table.setBusinessName(threadData, sqlProcessor.getString("business_name"));
			table.setDescription(threadData, sqlProcessor.getString("description"));
			table.setAnnotation(threadData, sqlProcessor.getString("annotation"));
		}
		catch (SQLException sqle) {
			// Any SQLException from reading the row is handed to the inherited handleSQLException.
			// Columns written before the failure are not undone here.
			handleSQLException(sqle);
		}
	}

	protected boolean found(MMThreadData threadData) {
		// Matches the row on the alternate key alone: configuration id, parent id and unique name
		// must each pass checkEqual, checked in that order. For example, the same configuration
		// and parent with a different mir_object_unique_name returns false at the third check.
		Table table = getTable();
		if (!checkEqual(getConfigurationId(), table.getColumnData(threadData, "configuration_id"))) {
			return false;
		}
		if (!checkEqual(getBommParentObjectId(), table.getColumnData(threadData, "bomm_parent_object_id"))) {
			return false;
		}
		if (!checkEqual(getMirObjectUniqueName(), table.getColumnData(threadData, "mir_object_unique_name"))) {
			return false;
		}
		return true;
	}

	protected boolean differ(MMThreadData threadData) {
		// Switches ExtendedText off for the whole comparison. The finally block switches it back
		// on, including when a mismatch returns early.
		ExtendedText.setEnableExtendedText(false);
		try {
			// Both inherited flags are cleared first so that a result from an earlier call does
			// not carry into this one.
			tableDiffer = false;
			dictionaryDiffer = false;

			Table table = getTable();
			String value;

			// The dictionary fields only raise dictionaryDiffer and never end the scan. A null
			// property counts as not supplied and is skipped.
			value = getBusinessName();
			if ((value != null) && !checkEqual(value, table.getBusinessName(threadData))) {
				dictionaryDiffer = true;
			}

			value = getDescription();
			if ((value != null) && !checkEqual(value, table.getDescription(threadData))) {
				dictionaryDiffer = true;
			}

			value = getAnnotation();
			// A null annotation is filled in from the table, so the stored annotation is adopted
			// rather than counted as a change.
			if (value == null) {
				setAnnotation(table.getAnnotation(threadData));
			}
			else if (!checkEqual(value, table.getAnnotation(threadData))) {
				dictionaryDiffer = true;
			}

			// For table columns, the first non-null property that differs sets tableDiffer and
			// returns true at once, and later columns are not compared. Null properties are
			// skipped, so clearing a value to null is never seen as a difference here. For
			// example, a differing is_current_version returns true before name is ever read.
			value = getBommMirObjectId();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "bomm_mir_object_id"))) {
				tableDiffer = true;
				return true;
			}
			value = getIsCurrentVersion();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "is_current_version"))) {
				tableDiffer = true;
				return true;
			}
			value = getBatchStatus();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "batch_status"))) {
				tableDiffer = true;
				return true;
			}
			value = getHasExtendedText();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "has_extended_text"))) {
				tableDiffer = true;
				return true;
			}
			value = getEndDt();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "end_dt"))) {
				tableDiffer = true;
				return true;
			}
			value = getEffectiveDt();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "effective_dt"))) {
				tableDiffer = true;
				return true;
			}
			value = getConfigurationId();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "configuration_id"))) {
				tableDiffer = true;
				return true;
			}
			value = getCreateActorId();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "create_actor_id"))) {
				tableDiffer = true;
				return true;
			}
			value = getUpdateActorId();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "update_actor_id"))) {
				tableDiffer = true;
				return true;
			}
			value = getAuditComment();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "audit_comment"))) {
				tableDiffer = true;
				return true;
			}
			value = getPropertyBag();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "property_bag"))) {
				tableDiffer = true;
				return true;
			}
			value = getBommParentObjectId();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "bomm_parent_object_id"))) {
				tableDiffer = true;
				return true;
			}
			value = getIsMirParent();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "is_mir_parent"))) {
				tableDiffer = true;
				return true;
			}
			value = getDictionaryId();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "dictionary_id"))) {
				tableDiffer = true;
				return true;
			}
			value = getTechnicalName();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "technical_name"))) {
				tableDiffer = true;
				return true;
			}
			value = getMirObjectTypeCd();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "mir_object_type_cd"))) {
				tableDiffer = true;
				return true;
			}
			value = getMirObjectType();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "mir_object_type"))) {
				tableDiffer = true;
				return true;
			}
			value = getMirObjectName();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "mir_object_name"))) {
				tableDiffer = true;
				return true;
			}
			value = getMirObjectUniqueName();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "mir_object_unique_name"))) {
				tableDiffer = true;
				return true;
			}
			value = getPhysicalname();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "physicalname"))) {
				tableDiffer = true;
				return true;
			}
			value = getDescriptionuq();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "descriptionuq"))) {
				tableDiffer = true;
				return true;
			}
			value = getCommentuq();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "commentuq"))) {
				tableDiffer = true;
				return true;
			}
			value = getNativetype();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "nativetype"))) {
				tableDiffer = true;
				return true;
			}
			value = getName();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "name"))) {
				tableDiffer = true;
				return true;
			}
			value = getNativeid();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "nativeid"))) {
				tableDiffer = true;
				return true;
			}
			value = getDesignlevel();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "designlevel"))) {
				tableDiffer = true;
				return true;
			}
			value = getStereotype();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "stereotype"))) {
				tableDiffer = true;
				return true;
			}
			value = getLineageoptions();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "lineageoptions"))) {
				tableDiffer = true;
				return true;
			}
			value = getOperation();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "operation"))) {
				tableDiffer = true;
				return true;
			}
			value = getOperationdescription();
			if ((value != null) && !checkEqual(value, table.getColumnData(threadData, "operationdescription"))) {
				tableDiffer = true;
				return true;
			}
		}
		finally {
			ExtendedText.setEnableExtendedText(true);
		}
		// Reached only when no table column differed, so tableDiffer is still false and the result
		// is just dictionaryDiffer.
		return tableDiffer || dictionaryDiffer;
	}

	protected void setProperties(MMThreadData threadData) {
		// Works as the inverse of setColumns: it loads the properties from the table's current
		// row, ignores allColumns, and so reflects the full row.
		Table table = getTable();
		setBusinessName(table.getBusinessName(threadData));
		setDescription(table.getDescription(threadData));
		setAnnotation(table.getAnnotation(threadData));
		setBommMirObjectId(table.getColumnData(threadData, "bomm_mir_object_id"));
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
	}

	public final String getValue(String attributeID) {
		// Looks up a column name without regard to case, using toLowerCase in the default locale;
		// for example "MIR_OBJECT_NAME" returns getMirObjectName(). Names not listed return null,
		// and a null attributeID throws NullPointerException. Because lookups go through the
		// getters, asking for an extended-text column can expand it and write to the table.
		String lower = attributeID.toLowerCase();
		if (lower.equals("business_name")) {
			return getBusinessName();
		}
		if (lower.equals("description")) {
			return getDescription();
		}
		if (lower.equals("annotation")) {
			return getAnnotation();
		}
		if (lower.equals("bomm_mir_object_id")) {
			return getBommMirObjectId();
		}
		if (lower.equals("is_current_version")) {
			return getIsCurrentVersion();
		}
		if (lower.equals("batch_status")) {
			return getBatchStatus();
		}
		if (lower.equals("has_extended_text")) {
			return getHasExtendedText();
		}
		if (lower.equals("end_dt")) {
			return getEndDt();
		}
		if (lower.equals("effective_dt")) {
			return getEffectiveDt();
		}
		if (lower.equals("configuration_id")) {
			return getConfigurationId();
		}
		if (lower.equals("create_actor_id")) {
			return getCreateActorId();
		}
		if (lower.equals("update_actor_id")) {
			return getUpdateActorId();
		}
		if (lower.equals("checkpoint_id")) {
			return getCheckpointId();
		}
		if (lower.equals("audit_comment")) {
			return getAuditComment();
		}
		if (lower.equals("property_bag")) {
			return getPropertyBag();
		}
		if (lower.equals("bomm_parent_object_id")) {
			return getBommParentObjectId();
		}
		if (lower.equals("is_mir_parent")) {
			return getIsMirParent();
		}
		if (lower.equals("dictionary_id")) {
			return getDictionaryId();
		}
		if (lower.equals("technical_name")) {
			return getTechnicalName();
		}
		if (lower.equals("mir_object_type_cd")) {
			return getMirObjectTypeCd();
		}
		if (lower.equals("mir_object_type")) {
			return getMirObjectType();
		}
		if (lower.equals("mir_object_name")) {
			return getMirObjectName();
		}
		if (lower.equals("mir_object_unique_name")) {
			return getMirObjectUniqueName();
		}
		if (lower.equals("physicalname")) {
			return getPhysicalname();
		}
		if (lower.equals("descriptionuq")) {
			return getDescriptionuq();
		}
		if (lower.equals("commentuq")) {
			return getCommentuq();
		}
		if (lower.equals("nativetype")) {
			return getNativetype();
		}
		if (lower.equals("name")) {
			return getName();
		}
		if (lower.equals("nativeid")) {
			return getNativeid();
		}
		if (lower.equals("designlevel")) {
			return getDesignlevel();
		}
		if (lower.equals("stereotype")) {
			return getStereotype();
		}
		if (lower.equals("lineageoptions")) {
			return getLineageoptions();
		}
		if (lower.equals("operation")) {
			return getOperation();
		}
		if (lower.equals("operationdescription")) {
			return getOperationdescription();
		}
		return null;
	}

	protected String getPKColValue(int index) {
		// Index 0 is the only primary-key position; any other index returns null.
		switch (index) {
			case 0:
				return getBommMirObjectId();
		}
		return null;
	}

	protected String getAKColValue(int index) {
		// Positions follow ALTERNATE_KEY_COLUMNS: 0 is the configuration id, 1 the parent id, 2
		// the unique name; any other index returns null.
		switch (index) {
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
	 * Method getParentColumnName
	 * 
	 * @return a String
	 */
	public String getParentColumnName() {
		// Same column that setParentId and getParentId read and write.
		return "bomm_parent_object_id";
	}

	/**
	 * Method getParentTypes
	 * 
	 * @return a String[]
	 */
	public String[] getParentTypes() {
		// Created on the first call and cached, so callers receive the same array every time, and
		// changes they make to it persist in this instance.
		if (parents == null) {
			parents = new String[] { "MirReport", "MirFileDirectory", "MirDatabaseSchema", "MirDesignPackage", "MirOlapSchema",
					"MirConnectionPackage", "MirDimension", "MirXmlSchema" };
		}
		return parents;
	}

	public String[] getChildren() {
		// Created lazily and shared across calls in the same way as the parent type list.
		if (children == null) {
			children = new String[] { "MirLevelKey", "MirNote", "MirMeasure", "MirAliasFeature", "MirPropertyValue",
					"MirDataAttribute", "MirConnectionFeature", "MirLevelAssociation", "MirFunctionReturnAttribute", "MirQueryFilter",
					"MirAttribute", "MirQueryJoin", "MirQueryLookup", "MirSynonym", "MirQueryUnion", "MirQueryColumn",
					"MirCondition", "MirPromptAnswer", "MirDimensionAttribute", "MirReportAttribute", "MirSQLViewAttribute",
					"MirLevelAttribute" };
		}
		return children;
	}

	public void setBommMirObjectId(String param) {
		// Each setter stores the value returned by Column.truncateValue, not the raw argument.
		bommMirObjectId = Column.truncateValue(param);
	}

	public String getBommMirObjectId() {
		return bommMirObjectId;
	}

	public void setHasExtendedText(String param) {
		hasExtendedText = Column.truncateValue(param);
	}

	public String getHasExtendedText() {
		return hasExtendedText;
	}

	public void setPropertyBag(String param) {
		propertyBag = Column.truncateValue(param);
	}

	public String getPropertyBag() {
		// Expands extended text lazily. When has_extended_text is exactly "Y" and
		// ExtendedText.containsFlag reports a flag in the stored value, ExtendedText.get supplies
		// the full text. If get returns a different reference, the full text is written to the
		// table column and cached in the field, so later calls return it directly. The check
		// compares references, so an equal but new String still counts as changed.
		try {
			String rawValue = propertyBag;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(propertyBag)) {
				String extended = ExtendedText.get(rawValue);
				if (extended != rawValue) {
					getTable().setColumnData("property_bag", extended);
					// Replaces the field only if it still holds the value read at the start; a
					// value changed during the lookup is kept.
					propertyBag = (rawValue == propertyBag) ? extended : propertyBag;
				}
			}
			return propertyBag;
		}
		catch (SDKException e) {
			throw new CoreRuntimeException(e);
		}
		catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	public void setBommParentObjectId(String param) {
		bommParentObjectId = Column.truncateValue(param);
	}

	public String getBommParentObjectId() {
		// Returned as stored, with no extended-text expansion.
		return bommParentObjectId;
	}

	public void setIsMirParent(String param) {
		isMirParent = Column.truncateValue(param);
	}

	public String getIsMirParent() {
		return isMirParent;
	}

	/**
	 * Assigns the inherited dictionaryId field, truncated like the other properties.
	 */
	public void setDictionaryId(String param) {
		dictionaryId = Column.truncateValue(param);
	}

	public String getDictionaryId() {
		return dictionaryId;
	}

	/**
	 * Private, so the type code can be set only inside this class, by clearAllProperties and
	 * setProperties.
	 */
	private void setMirObjectTypeCd(String param) {
		mirObjectTypeCd = Column.truncateValue(param);
	}

	public String getMirObjectTypeCd() {
		return mirObjectTypeCd;
	}

	public void setMirObjectType(String param) {
		mirObjectType = Column.truncateValue(param);
	}

	public String getMirObjectType() {
		return mirObjectType;
	}

	public void setMirObjectName(String param) {
		mirObjectName = Column.truncateValue(param);
	}

	public String getMirObjectName() {
		// Expands extended text the same way as getPropertyBag, writing the expanded value into
		// mir_object_name.
		try {
			String rawValue = mirObjectName;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(mirObjectName)) {
				String extended = ExtendedText.get(rawValue);
				if (extended != rawValue) {
					getTable().setColumnData("mir_object_name", extended);
					mirObjectName = (rawValue == mirObjectName) ? extended : mirObjectName;
				}
			}
			return mirObjectName;
		}
		catch (SDKException e) {
			throw new CoreRuntimeException(e);
		}
		catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	public void setMirObjectUniqueName(String param) {
		mirObjectUniqueName = Column.truncateValue(param);
	}

	public String getMirObjectUniqueName() {
		// Returned as stored, with no extended-text expansion, so found and getAKColValue compare
		// the raw unique name.
		return mirObjectUniqueName;
	}

	public void setPhysicalname(String param) {
		physicalname = Column.truncateValue(param);
	}

	public String getPhysicalname() {
		// Expands extended text like getPropertyBag and writes the result into the physicalname
		// column.
		try {
			String rawValue = physicalname;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(physicalname)) {
				String extended = ExtendedText.get(rawValue);
				if (extended != rawValue) {
					getTable().setColumnData("physicalname", extended);
					physicalname = (rawValue == physicalname) ? extended : physicalname;
				}
			}
			return physicalname;
		}
		catch (SDKException e) {
			throw new CoreRuntimeException(e);
		}
		catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	public void setDescriptionuq(String param) {
		descriptionuq = Column.truncateValue(param);
	}

	public String getDescriptionuq() {
		// Expands extended text like getPropertyBag and writes the result into the descriptionuq
		// column.
		try {
			String rawValue = descriptionuq;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(descriptionuq)) {
				String extended = ExtendedText.get(rawValue);
				if (extended != rawValue) {
					getTable().setColumnData("descriptionuq", extended);
					descriptionuq = (rawValue == descriptionuq) ? extended : descriptionuq;
				}
			}
			return descriptionuq;
		}
		catch (SDKException e) {
			throw new CoreRuntimeException(e);
		}
		catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	public void setCommentuq(String param) {
		commentuq = Column.truncateValue(param);
	}

	public String getCommentuq() {
		// Expands extended text like getPropertyBag and writes the result into the commentuq
		// column.
		try {
			String rawValue = commentuq;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(commentuq)) {
				String extended = ExtendedText.get(rawValue);
				if (extended != rawValue) {
					getTable().setColumnData("commentuq", extended);
					commentuq = (rawValue == commentuq) ? extended : commentuq;
				}
			}
			return commentuq;
		}
		catch (SDKException e) {
			throw new CoreRuntimeException(e);
		}
		catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	public void setNativetype(String param) {
		nativetype = Column.truncateValue(param);
	}

	public String getNativetype() {
		// Expands extended text like getPropertyBag and writes the result into the nativetype
		// column.
		try {
			String rawValue = nativetype;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(nativetype)) {
				String extended = ExtendedText.get(rawValue);
				if (extended != rawValue) {
					getTable().setColumnData("nativetype", extended);
					nativetype = (rawValue == nativetype) ? extended : nativetype;
				}
			}
			return nativetype;
		}
		catch (SDKException e) {
			throw new CoreRuntimeException(e);
		}
		catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	public void setName(String param) {
		name = Column.truncateValue(param);
	}

	public String getName() {
		// Expands extended text like getPropertyBag and writes the result into the name column.
		try {
			String rawValue = name;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(name)) {
				String extended = ExtendedText.get(rawValue);
				if (extended != rawValue) {
					getTable().setColumnData("name", extended);
					name = (rawValue == name) ? extended : name;
				}
			}
			return name;
		}
		catch (SDKException e) {
			throw new CoreRuntimeException(e);
		}
		catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	public void setNativeid(String param) {
		nativeid = Column.truncateValue(param);
	}

	public String getNativeid() {
		// Expands extended text like getPropertyBag and writes the result into the nativeid
		// column.
		try {
			String rawValue = nativeid;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(nativeid)) {
				String extended = ExtendedText.get(rawValue);
				if (extended != rawValue) {
					getTable().setColumnData("nativeid", extended);
					nativeid = (rawValue == nativeid) ? extended : nativeid;
				}
			}
			return nativeid;
		}
		catch (SDKException e) {
			throw new CoreRuntimeException(e);
		}
		catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	public void setDesignlevel(String param) {
		designlevel = Column.truncateValue(param);
	}

	public String getDesignlevel() {
		// Plain getter with no extended-text expansion.
		return designlevel;
	}

	public void setStereotype(String param) {
		stereotype = Column.truncateValue(param);
	}

	public String getStereotype() {
		// Expands extended text like getPropertyBag and writes the result into the stereotype
		// column.
		try {
			String rawValue = stereotype;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(stereotype)) {
				String extended = ExtendedText.get(rawValue);
				if (extended != rawValue) {
					getTable().setColumnData("stereotype", extended);
					stereotype = (rawValue == stereotype) ? extended : stereotype;
				}
			}
			return stereotype;
		}
		catch (SDKException e) {
			throw new CoreRuntimeException(e);
		}
		catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	public void setLineageoptions(String param) {
		lineageoptions = Column.truncateValue(param);
	}

	public String getLineageoptions() {
		// Plain getter; lineage options are never expanded from extended text.
		return lineageoptions;
	}

	public void setOperation(String param) {
		operation = Column.truncateValue(param);
	}

	public String getOperation() {
		// Expands extended text like getPropertyBag and writes the result into the operation
		// column.
		try {
			String rawValue = operation;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(operation)) {
				String extended = ExtendedText.get(rawValue);
				if (extended != rawValue) {
					getTable().setColumnData("operation", extended);
					operation = (rawValue == operation) ? extended : operation;
				}
			}
			return operation;
		}
		catch (SDKException e) {
			throw new CoreRuntimeException(e);
		}
		catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	public void setOperationdescription(String param) {
		operationdescription = Column.truncateValue(param);
	}

	public String getOperationdescription() {
		// Expands extended text like getPropertyBag and writes the result into the
		// operationdescription column.
		try {
			String rawValue = operationdescription;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(operationdescription)) {
				String extended = ExtendedText.get(rawValue);
				if (extended != rawValue) {
					getTable().setColumnData("operationdescription", extended);
					operationdescription = (rawValue == operationdescription) ? extended : operationdescription;
				}
			}
			return operationdescription;
		}
		catch (SDKException e) {
			throw new CoreRuntimeException(e);
		}
		catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

}
