/*
 * Moves the values of one MirPromptAnswer object between the String properties below and the
 * column data of the Table from getTable(). Data enters either from an SQL result row through
 * setColumns(thread, results) or from the table through setProperties. It leaves through
 * setColumns(thread), which writes the properties back, with the inherited allColumns flag
 * limiting it to four columns when false. Rows are identified by bomm_mir_object_id and matched by
 * the alternate key of configuration_id, bomm_parent_object_id and mir_object_unique_name through
 * found() and the key index accessors. differ() detects changes against the table, and several
 * getters replace flagged stored text with extended text on demand.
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
 * Subclass of ConfigurationObject that passes the type name and both key column lists to the base
 * constructor. Besides the fields declared at the bottom, it reads and writes inherited properties
 * such as business name, description, annotation, technical name, dictionary id, checkpoint id and
 * the actor and date columns through inherited accessors.
 */
public final class ORMMirPromptAnswer extends ConfigurationObject {
	/**
	 * Primary key column names in order. getPKColValue(0) must return the value for the first
	 * entry here. The list is static and mutable, so every instance shares it and hands the same
	 * list to the superclass constructor.
	 */
	private static final List<String> PRIMARY_KEY_COLUMNS = new ArrayList<>();
	static {
		PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");
	}

	/**
	 * Alternate key columns. getAKColValue answers indices 0 to 2 in this order, and found()
	 * checks the columns in the same order. Changing one place without the others breaks the
	 * pairing of index and column.
	 */
	private static final List<String> ALTERNATE_KEY_COLUMNS = new ArrayList<>();
	static {
		ALTERNATE_KEY_COLUMNS.add("configuration_id");
		ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
		ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
	}

	/**
	 * The superclass constructor may throw SDKException, so creating an instance can fail before
	 * any property is set.
	 */
	public ORMMirPromptAnswer() throws SDKException {
		super("MirPromptAnswer", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
	}

	/**
	 * Sets primary key data.
	 * 
	 * @param pks
	 *            String[]
	 */
	public void setPrimaryKey(final String[] pks) {
		// Only pks[0] is read, and any further entries are ignored. An empty array throws
		// ArrayIndexOutOfBoundsException and a null array throws NullPointerException. The counter
		// follows the position-by-position pattern of a multi-column key.
		int i = 0;
		setBommMirObjectId(pks[i++]);
	}

	/**
	 * Sets the identity, which is the object id.
	 * 
	 * @param identity
	 *            String
	 */
	public final void setIdentity(final String identity) throws SDKException {
		// The identity and the primary key are the same field, so setIdentity, setPrimaryKey and
		// setBommMirObjectId overwrite one another.
		setBommMirObjectId(identity);
	}

	/**
	 * Returns the identity, which is the object id.
	 * 
	 * @return identity String
	 */
	@Override
	public final String getIdentity() {
		// Returns whatever was last stored through setBommMirObjectId, which is null after
		// clearAllProperties.
		return getBommMirObjectId();
	}

	/**
	 * This object has an identity.
	 * 
	 * @return has identity
	 */
	public final boolean hasIdentity() {
		// Constant true, whether or not the id field currently holds a value.
		return true;
	}

	/**
	 * This object has a technical name.
	 * 
	 * @return has technical name
	 */
	public final boolean hasTechnicalName() {
		// Also constant, independent of whether getTechnicalName() is currently null.
		return true;
	}

	/**
	 * Set the parent id.
	 * 
	 * @param s
	 *            parentid
	 */
	@Override
	public final void setParentId(final String s) {
		// The parent id is stored as bomm_parent_object_id. That is the column named by
		// getParentColumnName and the second alternate key column, so changing the parent also
		// changes what found() matches.
		setBommParentObjectId(s);
	}

	/**
	 * Return the parent id.
	 * 
	 * @return parent id
	 */
	public final String getParentId() {
		return getBommParentObjectId();
	}

	/**
	 * Does this object have a parent ID, always TRUE.
	 * 
	 * @return has parentid
	 */
	public final boolean hasParentId() {
		// Constant true, even while the parent id field is null.
		return true;
	}
	
	/**
	 * Clear local properties.
	 */
	protected void clearAllProperties() {
		// Resets every property this class reads or writes, inherited ones included, so a reused
		// instance carries nothing over from an earlier row. Because differ() skips null
		// properties, a cleared instance reports no difference. Its only effect there is that the
		// annotation is refilled from the table.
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
	 * Writes properties to the column objects.
	 * 
	 * @param thread
	 *            Thread context
	 */
	protected void setColumns(final MMThreadData thread) throws SDKException {
		// Writes the properties into the table's column data. The four columns before the check
		// are always written. The rest, together with the business name, description and
		// annotation, are written only when the inherited allColumns flag is true, and this method
		// leaves them untouched otherwise. Getters such as getPropertyBag or getName can
		// themselves fetch extended text and write it into the table before the explicit write
		// here.
		Table table = getTable();
		table.setColumnData(thread, "bomm_mir_object_id", getBommMirObjectId());
		table.setColumnData(thread, "is_current_version", getIsCurrentVersion());
		table.setColumnData(thread, "batch_status", getBatchStatus());
		table.setColumnData(thread, "end_dt", getEndDt());

		if (allColumns) {
			table.setColumnData(thread, "has_extended_text", getHasExtendedText());
			table.setColumnData(thread, "effective_dt", getEffectiveDt());
			table.setColumnData(thread, "configuration_id", getConfigurationId());
			table.setColumnData(thread, "create_actor_id", getCreateActorId());
			table.setColumnData(thread, "update_actor_id", getUpdateActorId());
			table.setColumnData(thread, "checkpoint_id", getCheckpointId());
			table.setColumnData(thread, "audit_comment", getAuditComment());
			table.setColumnData(thread, "property_bag", getPropertyBag());
			table.setColumnData(thread, "bomm_parent_object_id", getBommParentObjectId());
			table.setColumnData(thread, "is_mir_parent", getIsMirParent());
			table.setColumnData(thread, "dictionary_id", getDictionaryId());
			table.setColumnData(thread, "technical_name", getTechnicalName());
			table.setColumnData(thread, "mir_object_type_cd", getMirObjectTypeCd());
			table.setColumnData(thread, "mir_object_type", getMirObjectType());
			table.setColumnData(thread, "mir_object_name", getMirObjectName());
			table.setColumnData(thread, "mir_object_unique_name", getMirObjectUniqueName());
			table.setColumnData(thread, "physicalname", getPhysicalname());
			table.setColumnData(thread, "descriptionuq", getDescriptionuq());
			table.setColumnData(thread, "commentuq", getCommentuq());
			table.setColumnData(thread, "nativetype", getNativetype());
			table.setColumnData(thread, "name", getName());
			table.setColumnData(thread, "nativeid", getNativeid());
			table.setColumnData(thread, "designlevel", getDesignlevel());
			table.setColumnData(thread, "stereotype", getStereotype());
			table.setColumnData(thread, "positionuq", getPositionuq());
			table.setColumnData(thread, "lineageoptions", getLineageoptions());
			table.setColumnData(thread, "operation", getOperation());
			table.setColumnData(thread, "operationdescription", getOperationdescription());
			table.setColumnData(thread, "classifiermapoperation", getClassifiermapoperation());
			table.setColumnData(thread, "initialvalue", getInitialvalue());
			table.setColumnData(thread, "optional", getOptional());

			table.setBusinessName(thread, getBusinessName());
			table.setDescription(thread, getDescription());
			table.setAnnotation(thread, getAnnotation());
		}
	}

	/**
	 * Writes values from the query results to the column objects.
	 */
	protected void setColumns(final MMThreadData thread, final MMSqlProcessor results) throws SDKException {
		// Has the same column set and the same allColumns split as the other overload. The values
		// come from the current row of the SQL result, read as strings by column name. The
		// dictionary values are taken from the business_name, description and annotation columns
		// of that row.
		Table table = getTable();
		try {
			table.setColumnData(thread, "bomm_mir_object_id", results.getString("bomm_mir_object_id"));
			table.setColumnData(thread, "is_current_version", results.getString("is_current_version"));
			table.setColumnData(thread, "batch_status", results.getString("batch_status"));
			table.setColumnData(thread, "end_dt", results.getString("end_dt"));

			if (allColumns) {
				table.setColumnData(thread, "has_extended_text", results.getString("has_extended_text"));
				table.setColumnData(thread, "effective_dt", results.getString("effective_dt"));
				table.setColumnData(thread, "configuration_id", results.getString("configuration_id"));
				table.setColumnData(thread, "create_actor_id", results.getString("create_actor_id"));
				table.setColumnData(thread, "update_actor_id", results.getString("update_actor_id"));
				table.setColumnData(thread, "checkpoint_id", results.getString("checkpoint_id"));
				table.setColumnData(thread, "audit_comment", results.getString("audit_comment"));
				table.setColumnData(thread, "property_bag", results.getString("property_bag"));
				table.setColumnData(thread, "bomm_parent_object_id", results.getString("bomm_parent_object_id"));
				table.setColumnData(thread, "is_mir_parent", results.getString("is_mir_parent"));
				table.setColumnData(thread, "dictionary_id", results.getString("dictionary_id"));
				table.setColumnData(thread, "technical_name", results.getString("technical_name"));
				table.setColumnData(thread, "mir_object_type_cd", results.getString("mir_object_type_cd"));
				table.setColumnData(thread, "mir_object_type", results.getString("mir_object_type"));
				table.setColumnData(thread, "mir_object_name", results.getString("mir_object_name"));
				table.setColumnData(thread, "mir_object_unique_name", results.getString("mir_object_unique_name"));
				table.setColumnData(thread, "physicalname", results.getString("physicalname"));
				table.setColumnData(thread, "descriptionuq", results.getString("descriptionuq"));
				table.setColumnData(thread, "commentuq", results.getString("commentuq"));
				table.setColumnData(thread, "nativetype", results.getString("nativetype"));
				table.setColumnData(thread, "name", results.getString("name"));
				table.setColumnData(thread, "nativeid", results.getString("nativeid"));
				table.setColumnData(thread, "designlevel", results.getString("designlevel"));
				table.setColumnData(thread, "stereotype", results.getString("stereotype"));
				table.setColumnData(thread, "positionuq", results.getString("positionuq"));
				table.setColumnData(thread, "lineageoptions", results.getString("lineageoptions"));
				table.setColumnData(thread, "operation", results.getString("operation"));
				table.setColumnData(thread, "operationdescription", results.getString("operationdescription"));
				table.setColumnData(thread, "classifiermapoperation", results.getString("classifiermapoperation"));
				table.setColumnData(thread, "initialvalue", results.getString("initialvalue"));
				table.setColumnData(thread, "optional", results.getString("optional"));

				table.setBusinessName(thread, results.getString("business_name"));
				table.setDescription(thread, results.getString("description"));
				table.setAnnotation(thread, results.getString("annotation"));
			}
		} catch (SQLException sqle) {
			// An SQLException on any column ends the copy part-way, so columns handled before the
			// failing one have already been written. What follows is decided by the inherited
			// handleSQLException.
			handleSQLException(sqle);
		}
	}

	/**
	 * This object is found if all alternate key values are equal.
	 * 
	 * @param thread
	 *            thread data
	 * @return boolean
	 */
	protected boolean found(final MMThreadData thread) {
		// Compares this object's alternate key values with the table's column data and returns
		// false at the first mismatch. For example, an equal configuration_id with a different
		// bomm_parent_object_id stops at the second check. How nulls compare depends on the
		// inherited checkEqual.
		Table columns = getTable();
		if (checkEqual(getConfigurationId(), columns.getColumnData(thread, "configuration_id")) == false) {
			return false;
		}
		if (checkEqual(getBommParentObjectId(), columns.getColumnData(thread, "bomm_parent_object_id")) == false) {
			return false;
		}
		if (checkEqual(getMirObjectUniqueName(), columns.getColumnData(thread, "mir_object_unique_name")) == false) {
			return false;
		}
		return true;
	}

	/**
	 * Compares one object to another and returns true if any of the properties
	 * are different.
	 * 
	 * @param thread
	 *            thread data
	 * @return returns true if they differ
	 */
	protected boolean differ(final MMThreadData thread) {
		// Extended-text resolution is switched off for the whole comparison. The finally block
		// switches it back on, and it also runs on every early return below.
		ExtendedText.setEnableExtendedText(false);
		try {
			// Both flags are inherited fields. They are reset at the start so that, after the
			// call, a caller can tell whether the dictionary values or a table column differed.
			tableDiffer = false;
			dictionaryDiffer = false;
			Table columns = getTable();

			// Dictionary values are compared first and only set a flag, without returning, so all
			// three are checked before any table column can end the method. A null local value
			// means not specified and is skipped.
			String datum = getBusinessName();
			if ((datum != null) && (checkEqual(datum, columns.getBusinessName(thread)) == false)) {
				dictionaryDiffer = true;
			}
			datum = getDescription();
			if ((datum != null) && (checkEqual(datum, columns.getDescription(thread)) == false)) {
				dictionaryDiffer = true;
			}
			datum = getAnnotation();
			// A null annotation is filled from the table instead of being compared, so a later
			// write keeps the stored annotation. This is the only property differ() changes.
			if (datum == null) {
				setAnnotation(columns.getAnnotation(thread));
			} else if (checkEqual(datum, columns.getAnnotation(thread)) == false) {
				dictionaryDiffer = true;
			}

			// From here on, each table column check returns true at its first mismatch and leaves
			// the later columns unchecked. For example, a different batch_status returns before
			// has_extended_text is looked at. Null properties are skipped as unspecified.
			// checkpoint_id is not part of this sequence.
			datum = getBommMirObjectId();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "bomm_mir_object_id")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getIsCurrentVersion();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "is_current_version")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getBatchStatus();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "batch_status")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getHasExtendedText();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "has_extended_text")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getEndDt();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "end_dt")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getEffectiveDt();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "effective_dt")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getConfigurationId();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "configuration_id")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getCreateActorId();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "create_actor_id")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getUpdateActorId();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "update_actor_id")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getAuditComment();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "audit_comment")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getPropertyBag();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "property_bag")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getBommParentObjectId();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "bomm_parent_object_id")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getIsMirParent();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "is_mir_parent")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getDictionaryId();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "dictionary_id")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getTechnicalName();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "technical_name")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getMirObjectTypeCd();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "mir_object_type_cd")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getMirObjectType();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "mir_object_type")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getMirObjectName();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "mir_object_name")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getMirObjectUniqueName();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "mir_object_unique_name")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getPhysicalname();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "physicalname")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getDescriptionuq();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "descriptionuq")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getCommentuq();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "commentuq")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getNativetype();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "nativetype")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getName();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "name")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getNativeid();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "nativeid")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getDesignlevel();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "designlevel")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getStereotype();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "stereotype")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getPositionuq();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "positionuq")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getLineageoptions();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "lineageoptions")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getOperation();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "operation")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getOperationdescription();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "operationdescription")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getClassifiermapoperation();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "classifiermapoperation")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getInitialvalue();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "initialvalue")) == false)) {
				tableDiffer = true;
				return true;
			}
			datum = getOptional();
			if ((datum != null) && (checkEqual(datum, columns.getColumnData(thread, "optional")) == false)) {
				tableDiffer = true;
				return true;
			}
			// Reached only when no table column differed, so tableDiffer is still false here and
			// the result equals dictionaryDiffer.
			return tableDiffer || dictionaryDiffer;
		} finally {
			ExtendedText.setEnableExtendedText(true);
		}
	}

	/**
	 * The reverse of setColumns(thread). It loads every property, including business name,
	 * description and annotation, from the table with no allColumns check, so all fields are
	 * overwritten. The setters apply Column.truncateValue on the way in.
	 */
	protected void setProperties(final MMThreadData thread) {
		Table columns = getTable();

		setBusinessName(columns.getBusinessName(thread));
		setDescription(columns.getDescription(thread));
		setAnnotation(columns.getAnnotation(thread));
		setBommMirObjectId(columns.getColumnData(thread, "bomm_mir_object_id"));
		setIsCurrentVersion(columns.getColumnData(thread, "is_current_version"));
		setBatchStatus(columns.getColumnData(thread, "batch_status"));
		setHasExtendedText(columns.getColumnData(thread, "has_extended_text"));
		setEndDt(columns.getColumnData(thread, "end_dt"));
		setEffectiveDt(columns.getColumnData(thread, "effective_dt"));
		setConfigurationId(columns.getColumnData(thread, "configuration_id"));
		setCreateActorId(columns.getColumnData(thread, "create_actor_id"));
		setUpdateActorId(columns.getColumnData(thread, "update_actor_id"));
		setCheckpointId(columns.getColumnData(thread, "checkpoint_id"));
		setAuditComment(columns.getColumnData(thread, "audit_comment"));
		setPropertyBag(columns.getColumnData(thread, "property_bag"));
		setBommParentObjectId(columns.getColumnData(thread, "bomm_parent_object_id"));
		setIsMirParent(columns.getColumnData(thread, "is_mir_parent"));
		setDictionaryId(columns.getColumnData(thread, "dictionary_id"));
		setTechnicalName(columns.getColumnData(thread, "technical_name"));
		setMirObjectTypeCd(columns.getColumnData(thread, "mir_object_type_cd"));
		setMirObjectType(columns.getColumnData(thread, "mir_object_type"));
		setMirObjectName(columns.getColumnData(thread, "mir_object_name"));
		setMirObjectUniqueName(columns.getColumnData(thread, "mir_object_unique_name"));
		setPhysicalname(columns.getColumnData(thread, "physicalname"));
		setDescriptionuq(columns.getColumnData(thread, "descriptionuq"));
		setCommentuq(columns.getColumnData(thread, "commentuq"));
		setNativetype(columns.getColumnData(thread, "nativetype"));
		setName(columns.getColumnData(thread, "name"));
		setNativeid(columns.getColumnData(thread, "nativeid"));
		setDesignlevel(columns.getColumnData(thread, "designlevel"));
		setStereotype(columns.getColumnData(thread, "stereotype"));
		setPositionuq(columns.getColumnData(thread, "positionuq"));
		setLineageoptions(columns.getColumnData(thread, "lineageoptions"));
		setOperation(columns.getColumnData(thread, "operation"));
		setOperationdescription(columns.getColumnData(thread, "operationdescription"));
		setClassifiermapoperation(columns.getColumnData(thread, "classifiermapoperation"));
		setInitialvalue(columns.getColumnData(thread, "initialvalue"));
		setOptional(columns.getColumnData(thread, "optional"));
	}

	public final String getValue(final String column) {
		// Matching ignores the case of the requested name, so "MIR_OBJECT_NAME" returns
		// getMirObjectName(). An unknown name returns null, and a null argument throws
		// NullPointerException. Names backed by extended-text getters go through those getters, so
		// a lookup can trigger a fetch and a table write.
		String lColumn = column.toLowerCase();
		if (lColumn.equals("business_name")) {
			return getBusinessName();
		}
		if (lColumn.equals("description")) {
			return getDescription();
		}
		if (lColumn.equals("annotation")) {
			return getAnnotation();
		}
		if (lColumn.equals("bomm_mir_object_id")) {
			return getBommMirObjectId();
		}
		if (lColumn.equals("is_current_version")) {
			return getIsCurrentVersion();
		}
		if (lColumn.equals("batch_status")) {
			return getBatchStatus();
		}
		if (lColumn.equals("has_extended_text")) {
			return getHasExtendedText();
		}
		if (lColumn.equals("end_dt")) {
			return getEndDt();
		}
		if (lColumn.equals("effective_dt")) {
			return getEffectiveDt();
		}
		if (lColumn.equals("configuration_id")) {
			return getConfigurationId();
		}
		if (lColumn.equals("create_actor_id")) {
			return getCreateActorId();
		}
		if (lColumn.equals("update_actor_id")) {
			return getUpdateActorId();
		}
		if (lColumn.equals("checkpoint_id")) {
			return getCheckpointId();
		}
		if (lColumn.equals("audit_comment")) {
			return getAuditComment();
		}
		if (lColumn.equals("property_bag")) {
			return getPropertyBag();
		}
		if (lColumn.equals("bomm_parent_object_id")) {
			return getBommParentObjectId();
		}
		if (lColumn.equals("is_mir_parent")) {
			return getIsMirParent();
		}
		if (lColumn.equals("dictionary_id")) {
			return getDictionaryId();
		}
		if (lColumn.equals("technical_name")) {
			return getTechnicalName();
		}
		if (lColumn.equals("mir_object_type_cd")) {
			return getMirObjectTypeCd();
		}
		if (lColumn.equals("mir_object_type")) {
			return getMirObjectType();
		}
		if (lColumn.equals("mir_object_name")) {
			return getMirObjectName();
		}
		if (lColumn.equals("mir_object_unique_name")) {
			return getMirObjectUniqueName();
		}
		if (lColumn.equals("physicalname")) {
			return getPhysicalname();
		}
		if (lColumn.equals("descriptionuq")) {
			return getDescriptionuq();
		}
		if (lColumn.equals("commentuq")) {
			return getCommentuq();
		}
		if (lColumn.equals("nativetype")) {
			return getNativetype();
		}
		if (lColumn.equals("name")) {
			return getName();
		}
		if (lColumn.equals("nativeid")) {
			return getNativeid();
		}
		if (lColumn.equals("designlevel")) {
			return getDesignlevel();
		}
		if (lColumn.equals("stereotype")) {
			return getStereotype();
		}
		if (lColumn.equals("positionuq")) {
			return getPositionuq();
		}
		if (lColumn.equals("lineageoptions")) {
			return getLineageoptions();
		}
		if (lColumn.equals("operation")) {
			return getOperation();
		}
		if (lColumn.equals("operationdescription")) {
			return getOperationdescription();
		}
		if (lColumn.equals("classifiermapoperation")) {
			return getClassifiermapoperation();
		}
		if (lColumn.equals("initialvalue")) {
			return getInitialvalue();
		}
		if (lColumn.equals("optional")) {
			return getOptional();
		}
		return null;
	}

	/**
	 * Gets the primary key value for the index.
	 * 
	 * @param index
	 *            the index.
	 * @return value
	 */
	protected String getPKColValue(int index) {
		// Index 0 maps to the only entry of PRIMARY_KEY_COLUMNS. Any other index, negative ones
		// included, returns null.
		switch (index) {
			case 0:
				return getBommMirObjectId();
			default:
				return null;
		}
	}

	protected String getAKColValue(int index) {
		// Indices follow ALTERNATE_KEY_COLUMNS: 0 is configuration_id, 1 is bomm_parent_object_id
		// and 2 is mir_object_unique_name. Any other index returns null.
		switch (index) {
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

	public String getParentColumnName() {
		// Matches the column written by setParentId and the second alternate key entry.
		return "bomm_parent_object_id";
	}

	public String[] getParentTypes() {
		// Built on the first call and cached per instance in the parents field. Later calls return
		// the same array, so a caller that modifies it changes what every later call sees.
		if (parents == null) {
			parents = new String[14];
			parents[0] = "MirLevel";
			parents[1] = "MirAliasClassifier";
			parents[2] = "MirFilter";
			parents[3] = "MirDimension";
			parents[4] = "MirDataSet";
			parents[5] = "MirFlatTextFile";
			parents[6] = "MirPrompt";
			parents[7] = "MirConnectionClassifier";
			parents[8] = "MirClass";
			parents[9] = "MirSQLViewEntity";
			parents[10] = "MirJoin";
			parents[11] = "MirCube";
			parents[12] = "MirReportDataSet";
			parents[13] = "MirQueryTable";
		}
		return parents;
	}

	public String[] getChildren() {
		// Built lazily in the same way as getParentTypes, caching three child type names per
		// instance.
		if (children == null) {
			children = new String[3];
			children[0] = "MirNote";
			children[1] = "MirSynonym";
			children[2] = "MirPropertyValue";
		}
		return children;
	}

	/**
	 * Caches for getChildren and getParentTypes. Each is null until first requested.
	 */
	private String[] children;
	private String[] parents;

	/**
	 * Backing values for the table columns of matching name. Each setter below stores the result
	 * of Column.truncateValue rather than its argument.
	 */
	private String bommMirObjectId;
	private String hasExtendedText;
	private String propertyBag;
	private String bommParentObjectId;
	private String isMirParent;

	/**
	 * Several of these fields can hold a flagged stored value that their getters replace with
	 * extended text on demand, as explained at getPropertyBag.
	 */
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

	public void setBommMirObjectId(String s) {
		// setPrimaryKey, setIdentity, setProperties and clearAllProperties all store the id
		// through this setter.
		this.bommMirObjectId = Column.truncateValue(s);
	}

	public String getBommMirObjectId() {
		return bommMirObjectId;
	}

	public void setHasExtendedText(String s) {
		// Only the exact value "Y" turns on extended-text resolution in the getters below. Any
		// other value, null included, returns flagged fields exactly as stored.
		this.hasExtendedText = Column.truncateValue(s);
	}

	public String getHasExtendedText() {
		return hasExtendedText;
	}

	public void setPropertyBag(String s) {
		this.propertyBag = Column.truncateValue(s);
	}

	/**
	 * Resolves extended text lazily. When has_extended_text is "Y" and ExtendedText.containsFlag
	 * finds a flag in the stored value, ExtendedText.get supplies the text. A different result is
	 * written to the table column, and it replaces the field only if the field still holds the
	 * reference read at the start, so a newer value stored meanwhile is kept. SDKException and
	 * SQLException are wrapped in CoreRuntimeException, so callers such as differ() and getValue()
	 * see unchecked failures.
	 */
	public String getPropertyBag() {
		try {
			String s = propertyBag;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(propertyBag)) {
				String temp = ExtendedText.get(s);
				// This compares references, not content: when ExtendedText.get hands back the same
				// object, the table write and the field update are skipped.
				if (temp != s) {
					getTable().setColumnData("property_bag", temp);
					propertyBag = (s == propertyBag) ? temp : propertyBag;
				}
			}
			return propertyBag;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	public void setBommParentObjectId(String s) {
		this.bommParentObjectId = Column.truncateValue(s);
	}

	public String getBommParentObjectId() {
		return bommParentObjectId;
	}

	public void setIsMirParent(String s) {
		this.isMirParent = Column.truncateValue(s);
	}

	public String getIsMirParent() {
		return isMirParent;
	}

	public void setDictionaryId(String s) {
		// dictionaryId is not declared in this class. This setter applies the same
		// Column.truncateValue step as the fields declared here.
		this.dictionaryId = Column.truncateValue(s);
	}

	public String getDictionaryId() {
		return dictionaryId;
	}

	/**
	 * Private, unlike the other setters, so the type code can be changed only from inside this
	 * class, as clearAllProperties and setProperties do.
	 */
	private void setMirObjectTypeCd(String s) {
		this.mirObjectTypeCd = Column.truncateValue(s);
	}

	public String getMirObjectTypeCd() {
		return mirObjectTypeCd;
	}

	public void setMirObjectType(String s) {
		this.mirObjectType = Column.truncateValue(s);
	}

	public String getMirObjectType() {
		return mirObjectType;
	}

	public void setMirObjectName(String s) {
		this.mirObjectName = Column.truncateValue(s);
	}

	public String getMirObjectName() {
		// Same lazy resolution as getPropertyBag, writing a resolved value back to the
		// mir_object_name column.
		try {
			String s = mirObjectName;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(mirObjectName)) {
				String temp = ExtendedText.get(s);
				if (temp != s) {
					getTable().setColumnData("mir_object_name", temp);
					mirObjectName = (s == mirObjectName) ? temp : mirObjectName;
				}
			}
			return mirObjectName;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	public void setMirObjectUniqueName(String s) {
		this.mirObjectUniqueName = Column.truncateValue(s);
	}

	public String getMirObjectUniqueName() {
		// Returned as stored with no extended-text lookup, so the third alternate key value used
		// by found() is never replaced by a getter.
		return mirObjectUniqueName;
	}

	public void setPhysicalname(String s) {
		this.physicalname = Column.truncateValue(s);
	}

	public String getPhysicalname() {
		// Same extended-text handling as getPropertyBag, with resolved text written to the
		// physicalname column.
		try {
			String s = physicalname;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(physicalname)) {
				String temp = ExtendedText.get(s);
				if (temp != s) {
					getTable().setColumnData("physicalname", temp);
					physicalname = (s == physicalname) ? temp : physicalname;
				}
			}
			return physicalname;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	public void setDescriptionuq(String s) {
		this.descriptionuq = Column.truncateValue(s);
	}

	public String getDescriptionuq() {
		// Same lazy resolution, keyed to descriptionuq. It is triggered whenever differ(),
		// setColumns or getValue reads this property.
		try {
			String s = descriptionuq;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(descriptionuq)) {
				String temp = ExtendedText.get(s);
				if (temp != s) {
					getTable().setColumnData("descriptionuq", temp);
					descriptionuq = (s == descriptionuq) ? temp : descriptionuq;
				}
			}
			return descriptionuq;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	public void setCommentuq(String s) {
		this.commentuq = Column.truncateValue(s);
	}

	public String getCommentuq() {
		// Same pattern for commentuq: the text is fetched only when has_extended_text is "Y" and
		// the stored value carries the flag.
		try {
			String s = commentuq;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(commentuq)) {
				String temp = ExtendedText.get(s);
				if (temp != s) {
					getTable().setColumnData("commentuq", temp);
					commentuq = (s == commentuq) ? temp : commentuq;
				}
			}
			return commentuq;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	public void setNativetype(String s) {
		this.nativetype = Column.truncateValue(s);
	}

	public String getNativetype() {
		// Same extended-text resolution for nativetype. Failures surface as CoreRuntimeException.
		try {
			String s = nativetype;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(nativetype)) {
				String temp = ExtendedText.get(s);
				if (temp != s) {
					getTable().setColumnData("nativetype", temp);
					nativetype = (s == nativetype) ? temp : nativetype;
				}
			}
			return nativetype;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	public void setName(String s) {
		this.name = Column.truncateValue(s);
	}

	public String getName() {
		// Same lazy resolution for name. The resolved text goes into the name column and, if
		// unchanged meanwhile, into this field.
		try {
			String s = name;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(name)) {
				String temp = ExtendedText.get(s);
				if (temp != s) {
					getTable().setColumnData("name", temp);
					name = (s == name) ? temp : name;
				}
			}
			return name;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	public void setNativeid(String s) {
		this.nativeid = Column.truncateValue(s);
	}

	public String getNativeid() {
		// Same pattern for nativeid as getPropertyBag.
		try {
			String s = nativeid;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(nativeid)) {
				String temp = ExtendedText.get(s);
				if (temp != s) {
					getTable().setColumnData("nativeid", temp);
					nativeid = (s == nativeid) ? temp : nativeid;
				}
			}
			return nativeid;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	public void setDesignlevel(String s) {
		this.designlevel = Column.truncateValue(s);
	}

	public String getDesignlevel() {
		// Plain getter: designlevel is never resolved through extended text.
		return designlevel;
	}

	public void setStereotype(String s) {
		this.stereotype = Column.truncateValue(s);
	}

	public String getStereotype() {
		// Same extended-text handling, written back to the stereotype column.
		try {
			String s = stereotype;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(stereotype)) {
				String temp = ExtendedText.get(s);
				if (temp != s) {
					getTable().setColumnData("stereotype", temp);
					stereotype = (s == stereotype) ? temp : stereotype;
				}
			}
			return stereotype;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	public void setPositionuq(String s) {
		this.positionuq = Column.truncateValue(s);
	}

	public String getPositionuq() {
		// Plain getter with no extended-text lookup.
		return positionuq;
	}

	public void setLineageoptions(String s) {
		this.lineageoptions = Column.truncateValue(s);
	}

	public String getLineageoptions() {
		// Plain getter with no extended-text lookup.
		return lineageoptions;
	}

	public void setOperation(String s) {
		this.operation = Column.truncateValue(s);
	}

	public String getOperation() {
		// Same lazy resolution for operation, following getPropertyBag.
		try {
			String s = operation;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(operation)) {
				String temp = ExtendedText.get(s);
				if (temp != s) {
					getTable().setColumnData("operation", temp);
					operation = (s == operation) ? temp : operation;
				}
			}
			return operation;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	public void setOperationdescription(String s) {
		this.operationdescription = Column.truncateValue(s);
	}

	public String getOperationdescription() {
		// Same pattern for operationdescription, including the check that the field still holds
		// the value read at the start before it is replaced.
		try {
			String s = operationdescription;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(operationdescription)) {
				String temp = ExtendedText.get(s);
				if (temp != s) {
					getTable().setColumnData("operationdescription", temp);
					operationdescription = (s == operationdescription) ? temp : operationdescription;
				}
			}
			return operationdescription;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	public void setClassifiermapoperation(String s) {
		this.classifiermapoperation = Column.truncateValue(s);
	}

	public String getClassifiermapoperation() {
		// Same extended-text handling for classifiermapoperation.
		try {
			String s = classifiermapoperation;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(classifiermapoperation)) {
				String temp = ExtendedText.get(s);
				if (temp != s) {
					getTable().setColumnData("classifiermapoperation", temp);
					classifiermapoperation = (s == classifiermapoperation) ? temp : classifiermapoperation;
				}
			}
			return classifiermapoperation;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	public void setInitialvalue(String s) {
		this.initialvalue = Column.truncateValue(s);
	}

	public String getInitialvalue() {
		// Same lazy resolution for initialvalue. Checked failures are rethrown as
		// CoreRuntimeException.
		try {
			String s = initialvalue;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(initialvalue)) {
				String temp = ExtendedText.get(s);
				if (temp != s) {
					getTable().setColumnData("initialvalue", temp);
					initialvalue = (s == initialvalue) ? temp : initialvalue;
				}
			}
			return initialvalue;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	public void setOptional(String s) {
		this.optional = Column.truncateValue(s);
	}

	public String getOptional() {
		// Plain getter: optional is returned as stored, with no extended-text lookup.
		return optional;
	}
}
