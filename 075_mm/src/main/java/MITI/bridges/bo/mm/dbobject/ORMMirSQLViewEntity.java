/*
 * Holds one MirSQLViewEntity configuration object as string properties and moves them between this
 * object and the row kept by the inherited Table. setProperties loads every property from that
 * row. setColumns writes the properties back, or copies them from a row of an SQL result. found
 * matches an existing row on the alternate key, and differ decides whether the stored row needs an
 * update. Many text properties can hold an extended-text flag, and their getters swap it for the
 * real text when has_extended_text is "Y". Key accessors, the parent column name and the parent
 * and child type lists place the object in the hierarchy.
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
 * Every property is a String, and every setter first passes the value through
 * Column.truncateValue. So a value read back can differ from the value given when truncation
 * shortens it.
 */
public final class ORMMirSQLViewEntity extends ConfigurationObject {
	/**
	 * Static and shared by every instance, and handed to the superclass constructor. It holds one
	 * column, so the primary key is the object id alone, matching setPrimaryKey and getPKColValue.
	 */
	private static final List<String> PRIMARY_KEY_COLUMNS = new ArrayList<String>();

	static {
		// Static initialisers run in textual order, so the list above already exists when this
		// block adds its single column.
		PRIMARY_KEY_COLUMNS
				.add("bomm_mir_object_id");
	}

	/**
	 * The order of these three columns must match getAKColValue, where index 0 is
	 * configuration_id, 1 is the parent id and 2 is the unique name. found compares the same three
	 * columns.
	 */
	private static final List<String> ALTERNATE_KEY_COLUMNS = new ArrayList<String>();

	static {
		ALTERNATE_KEY_COLUMNS
				.add("configuration_id");
		ALTERNATE_KEY_COLUMNS
				.add("bomm_parent_object_id");
		ALTERNATE_KEY_COLUMNS
				.add("mir_object_unique_name");
		
	}

	/**
	 * Filled on the first call to getParentTypes and returned as the same array on each later
	 * call.
	 */
	private String[] parents;

	/**
	 * Filled on the first call to getChildren and cached the same way as parents.
	 */
	private String[] children;

	/**
	 * Registers the type name and the two key lists with the superclass, which is where the table
	 * for this type is obtained.
	 */
	public ORMMirSQLViewEntity() throws SDKException {
		super("MirSQLViewEntity", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
	}

	/**
	 * Only element 0 is read, because the primary key has one column. Extra elements are ignored,
	 * and an empty array throws ArrayIndexOutOfBoundsException.
	 */
	public void setPrimaryKey(String[] primaryKey) {
		int columnCount = 0;
		// The post-increment reads index 0 before the counter moves, so columnCount is 1
		// afterwards but is not used again.
		setBommMirObjectId(primaryKey[columnCount++]);
	}

	/**
	 * The identity and the primary key are the same value, bomm_mir_object_id, so setting one sets
	 * the other.
	 */
	public final void setIdentity(String identityValue) throws SDKException {
		setBommMirObjectId(identityValue);
	}

	public final String getIdentity() {
		return getBommMirObjectId();
	}

	/**
	 * Returns true unconditionally, which tells callers that getIdentity and setIdentity are
	 * meaningful for this type.
	 */
	public final boolean hasIdentity() {
		return true;
	}

	/**
	 * Returns true unconditionally, since this type stores a technical_name column, as setColumns
	 * and differ show.
	 */
	public final boolean hasTechnicalName() {
		return true;
	}

	/**
	 * The parent id is stored in bomm_parent_object_id, the same column named by
	 * getParentColumnName and used as the second alternate-key part.
	 */
	public final void setParentId(String parentId) {
		setBommParentObjectId(parentId);
	}

	public final String getParentId() {
		return getBommParentObjectId();
	}

	/**
	 * Returns true unconditionally, since every instance carries a parent id property.
	 */
	public final boolean hasParentId() {
		return true;
	}

	/**
	 * Resets every property this class reads or writes, including the business name, description
	 * and annotation kept through inherited setters. A reused instance therefore carries nothing
	 * over from an earlier row.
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
		// setMirObjectTypeCd is private, so outside callers can change the type code only
		// indirectly, through this reset or through setProperties.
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
		setDimensionalrole(null);
		setViewtype(null);
		setSelecttype(null);
		setWhereclause(null);
		setGroupbyclause(null);
		setHavingclause(null);
		setOrderbyclause(null);
		setViewstatement(null);
		setViewstatementtype(null);
		setGenerate(null);
	}

	/**
	 * Copies the properties into the table row. Only the object id, is_current_version,
	 * batch_status and end_dt are written when the inherited allColumns flag is false; everything
	 * else, including the three dictionary texts, needs allColumns to be true.
	 */
	protected void setColumns(MMThreadData mmThreadData) throws SDKException {
		Table table = getTable();
		// These four columns are written first and outside the allColumns check, so even a partial
		// write updates the id, the current-version flag, the batch status and the end date.
		table.setColumnData(mmThreadData, "bomm_mir_object_id",
				this.getBommMirObjectId());
		table.setColumnData(mmThreadData, "is_current_version",
				this.getIsCurrentVersion());
		table.setColumnData(mmThreadData, "batch_status",
				this.getBatchStatus());
		table.setColumnData(mmThreadData, "end_dt",
				this.getEndDt());
		if (allColumns) {
			// Several getters called below resolve extended text as a side effect and already push
			// the resolved value into the table. The explicit setColumnData call then writes the
			// same value again.
			table.setColumnData(mmThreadData, "has_extended_text",
					this.getHasExtendedText());
			table.setColumnData(mmThreadData, "effective_dt",
					this.getEffectiveDt());
			table.setColumnData(mmThreadData, "configuration_id",
					this.getConfigurationId());
			table.setColumnData(mmThreadData, "create_actor_id",
					this.getCreateActorId());
			table.setColumnData(mmThreadData, "update_actor_id",
					this.getUpdateActorId());
			table.setColumnData(mmThreadData, "checkpoint_id",
					this.getCheckpointId());
			table.setColumnData(mmThreadData, "audit_comment",
					this.getAuditComment());
			table.setColumnData(mmThreadData, "property_bag",
					this.getPropertyBag());
			table.setColumnData(mmThreadData, "bomm_parent_object_id",
					this.getBommParentObjectId());
			table.setColumnData(mmThreadData, "is_mir_parent",
					this.getIsMirParent());
			table.setColumnData(mmThreadData, "dictionary_id",
					this.getDictionaryId());
			table.setColumnData(mmThreadData, "technical_name",
					this.getTechnicalName());
			table.setColumnData(mmThreadData, "mir_object_type_cd",
					this.getMirObjectTypeCd());
			table.setColumnData(mmThreadData, "mir_object_type",
					this.getMirObjectType());
			table.setColumnData(mmThreadData, "mir_object_name",
					this.getMirObjectName());
			table.setColumnData(mmThreadData, "mir_object_unique_name",
					this.getMirObjectUniqueName());
			table.setColumnData(mmThreadData, "physicalname",
					this.getPhysicalname());
			table.setColumnData(mmThreadData, "descriptionuq",
					this.getDescriptionuq());
			table.setColumnData(mmThreadData, "commentuq",
					this.getCommentuq());
			table.setColumnData(mmThreadData, "nativetype",
					this.getNativetype());
			table.setColumnData(mmThreadData, "name",
					this.getName());
			table.setColumnData(mmThreadData, "nativeid",
					this.getNativeid());
			table.setColumnData(mmThreadData, "designlevel",
					this.getDesignlevel());
			table.setColumnData(mmThreadData, "stereotype",
					this.getStereotype());
			table.setColumnData(mmThreadData, "lineageoptions",
					this.getLineageoptions());
			table.setColumnData(mmThreadData, "operation",
					this.getOperation());
			table.setColumnData(mmThreadData, "operationdescription",
					this.getOperationdescription());
			table.setColumnData(mmThreadData, "dimensionalrole",
					this.getDimensionalrole());
			table.setColumnData(mmThreadData, "viewtype",
					this.getViewtype());
			table.setColumnData(mmThreadData, "selecttype",
					this.getSelecttype());
			table.setColumnData(mmThreadData, "whereclause",
					this.getWhereclause());
			table.setColumnData(mmThreadData, "groupbyclause",
					this.getGroupbyclause());
			table.setColumnData(mmThreadData, "havingclause",
					this.getHavingclause());
			table.setColumnData(mmThreadData, "orderbyclause",
					this.getOrderbyclause());
			table.setColumnData(mmThreadData, "viewstatement",
					this.getViewstatement());
			table.setColumnData(mmThreadData, "viewstatementtype",
					this.getViewstatementtype());
			table.setColumnData(mmThreadData, "generate",
					this.getGenerate());
			// The business name, description and annotation are not plain column data. They go
			// through dedicated Table methods, and differ treats them as dictionary values rather
			// than table columns.
			table.setBusinessName(mmThreadData, getBusinessName());
			table.setDescription(mmThreadData, getDescription());
			table.setAnnotation(mmThreadData, getAnnotation());
		}
	}

	/**
	 * Fills the table row straight from the current row of an SQL result, by column name, without
	 * touching this object's properties. The same allColumns split applies as in the other
	 * overload.
	 */
	protected void setColumns(MMThreadData mmThreadData,
			MMSqlProcessor mmSqlProcessor) throws SDKException {
		Table table = getTable();
		try {
			table.setColumnData(mmThreadData, "bomm_mir_object_id",
					mmSqlProcessor.getString("bomm_mir_object_id"));
			// Every value is read with getString, so dates and flags reach the table as their
			// string form from the result set.
			table.setColumnData(mmThreadData, "is_current_version",
					mmSqlProcessor.getString("is_current_version"));
			table.setColumnData(mmThreadData, "batch_status",
					mmSqlProcessor.getString("batch_status"));
			table.setColumnData(mmThreadData, "end_dt",
					mmSqlProcessor.getString("end_dt"));
			// When allColumns is false, only the four leading columns are copied and the rest of
			// the result row is ignored.
			if (allColumns) {
				table.setColumnData(mmThreadData, "has_extended_text",
						mmSqlProcessor.getString("has_extended_text"));
				table.setColumnData(mmThreadData, "effective_dt",
						mmSqlProcessor.getString("effective_dt"));
				table.setColumnData(mmThreadData, "configuration_id",
						mmSqlProcessor.getString("configuration_id"));
				table.setColumnData(mmThreadData, "create_actor_id",
						mmSqlProcessor.getString("create_actor_id"));
				table.setColumnData(mmThreadData, "update_actor_id",
						mmSqlProcessor.getString("update_actor_id"));
				table.setColumnData(mmThreadData, "checkpoint_id",
						mmSqlProcessor.getString("checkpoint_id"));
				table.setColumnData(mmThreadData, "audit_comment",
						mmSqlProcessor.getString("audit_comment"));
				table.setColumnData(mmThreadData, "property_bag",
						mmSqlProcessor.getString("property_bag"));
				table.setColumnData(mmThreadData, "bomm_parent_object_id",
						mmSqlProcessor.getString("bomm_parent_object_id"));
				table.setColumnData(mmThreadData, "is_mir_parent",
						mmSqlProcessor.getString("is_mir_parent"));
				table.setColumnData(mmThreadData, "dictionary_id",
						mmSqlProcessor.getString("dictionary_id"));
				table.setColumnData(mmThreadData, "technical_name",
						mmSqlProcessor.getString("technical_name"));
				table.setColumnData(mmThreadData, "mir_object_type_cd",
						mmSqlProcessor.getString("mir_object_type_cd"));
				table.setColumnData(mmThreadData, "mir_object_type",
						mmSqlProcessor.getString("mir_object_type"));
				table.setColumnData(mmThreadData, "mir_object_name",
						mmSqlProcessor.getString("mir_object_name"));
				table.setColumnData(mmThreadData, "mir_object_unique_name",
						mmSqlProcessor.getString("mir_object_unique_name"));
				table.setColumnData(mmThreadData, "physicalname",
						mmSqlProcessor.getString("physicalname"));
				table.setColumnData(mmThreadData, "descriptionuq",
						mmSqlProcessor.getString("descriptionuq"));
				table.setColumnData(mmThreadData, "commentuq",
						mmSqlProcessor.getString("commentuq"));
				table.setColumnData(mmThreadData, "nativetype",
						mmSqlProcessor.getString("nativetype"));
				table.setColumnData(mmThreadData, "name",
						mmSqlProcessor.getString("name"));
				table.setColumnData(mmThreadData, "nativeid",
						mmSqlProcessor.getString("nativeid"));
				table.setColumnData(mmThreadData, "designlevel",
						mmSqlProcessor.getString("designlevel"));
				table.setColumnData(mmThreadData, "stereotype",
						mmSqlProcessor.getString("stereotype"));
				table.setColumnData(mmThreadData, "lineageoptions",
						mmSqlProcessor.getString("lineageoptions"));
				table.setColumnData(mmThreadData, "operation",
						mmSqlProcessor.getString("operation"));
				table.setColumnData(mmThreadData, "operationdescription",
						mmSqlProcessor.getString("operationdescription"));
				table.setColumnData(mmThreadData, "dimensionalrole",
						mmSqlProcessor.getString("dimensionalrole"));
				table.setColumnData(mmThreadData, "viewtype",
						mmSqlProcessor.getString("viewtype"));
				table.setColumnData(mmThreadData, "selecttype",
						mmSqlProcessor.getString("selecttype"));
				table.setColumnData(mmThreadData, "whereclause",
						mmSqlProcessor.getString("whereclause"));
				table.setColumnData(mmThreadData, "groupbyclause",
						mmSqlProcessor.getString("groupbyclause"));
				table.setColumnData(mmThreadData, "havingclause",
						mmSqlProcessor.getString("havingclause"));
				table.setColumnData(mmThreadData, "orderbyclause",
						mmSqlProcessor.getString("orderbyclause"));
				table.setColumnData(mmThreadData, "viewstatement",
						mmSqlProcessor.getString("viewstatement"));
				table.setColumnData(mmThreadData, "viewstatementtype",
						mmSqlProcessor.getString("viewstatementtype"));
				table.setColumnData(mmThreadData, "generate",
						mmSqlProcessor.getString("generate"));
				// The dictionary texts are read from result columns named business_name,
				// description and annotation, the same names getValue accepts.
				table.setBusinessName(mmThreadData, mmSqlProcessor
						.getString("business_name"));
				table.setDescription(mmThreadData, mmSqlProcessor
						.getString("description"));
				table.setAnnotation(mmThreadData, mmSqlProcessor
						.getString("annotation"));
			}
		} catch (SQLException sqle) {
			// A failure in any getString stops copying at that column. Columns written before it
			// keep their new values, and the exception is handed to the inherited handler.
			handleSQLException(sqle);
		}
	}

	/**
	 * Reports whether the table row matches this object on the alternate key. It compares
	 * configuration id, then parent id, then unique name, and returns false at the first mismatch.
	 * For example, with equal configuration and parent ids but unique names "A.v1" and "A.v2", the
	 * third check fails and the result is false.
	 */
	protected boolean found(MMThreadData mmThreadData) {
		Table table = getTable();
		// Null handling depends on the inherited checkEqual, so whether two nulls count as a match
		// is decided there.
		if (!checkEqual(getConfigurationId(), table.getColumnData(
				mmThreadData, "configuration_id")))
			return false;
		if (!checkEqual(getBommParentObjectId(), table.getColumnData(
				mmThreadData, "bomm_parent_object_id")))
			return false;
		if (!checkEqual(getMirObjectUniqueName(), table.getColumnData(
				mmThreadData, "mir_object_unique_name")))
			return false;
		// All three alternate-key parts matched, so the row is taken as this object's stored
		// counterpart.
		return true;
	}

	/**
	 * Decides whether this object differs from the stored row. A differing table column makes it
	 * return true at once with tableDiffer set. Differing dictionary texts only set
	 * dictionaryDiffer, and comparing goes on. A null property is treated as "no new value" and
	 * never counts as a difference.
	 */
	protected boolean differ(MMThreadData mmThreadData) {
		// compare the stored values without resolving extended text
		ExtendedText.setEnableExtendedText(false);
		try {
			// Both inherited flags are cleared on each call, so callers reading them afterwards
			// see only this comparison's outcome.
			tableDiffer = false;
			dictionaryDiffer = false;
			String mr_current = null;
			Table mr_table = getTable();
			// Business name and description count only when this object holds a non-null value
			// that differs from the stored one.
			mr_current = getBusinessName();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getBusinessName(mmThreadData))) {
				dictionaryDiffer = true;
			}
			mr_current = getDescription();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getDescription(mmThreadData))) {
				dictionaryDiffer = true;
			}
			mr_current = getAnnotation();
			// A missing annotation is filled from the stored row instead of being compared. The
			// stored annotation therefore survives a later write, and this call changes the object
			// as a side effect.
			if (mr_current == null) {
				setAnnotation(mr_table.getAnnotation(mmThreadData));
			}
			else if (!checkEqual(mr_current, mr_table.getAnnotation(mmThreadData))) {
				dictionaryDiffer = true;
			}

			// From here on each column is checked in turn. The first non-null property that
			// differs sets tableDiffer and returns true, so later columns are not examined.
			mr_current = getBommMirObjectId();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "bomm_mir_object_id"))) {
				tableDiffer = true;
				// The early return still passes through the finally block, so extended text is
				// switched back on before the caller continues.
				return true;
			}

			mr_current = getIsCurrentVersion();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "is_current_version"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getBatchStatus();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "batch_status"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getHasExtendedText();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "has_extended_text"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getEndDt();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "end_dt"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getEffectiveDt();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "effective_dt"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getConfigurationId();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "configuration_id"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getCreateActorId();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "create_actor_id"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getUpdateActorId();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "update_actor_id"))) {
				tableDiffer = true;
				return true;
			}

			// The comparison moves from update_actor_id straight to audit_comment, so
			// checkpoint_id is not among the compared values, and a change only there does not
			// make this method return true.
			mr_current = getAuditComment();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "audit_comment"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getPropertyBag();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "property_bag"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getBommParentObjectId();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "bomm_parent_object_id"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getIsMirParent();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "is_mir_parent"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getDictionaryId();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "dictionary_id"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getTechnicalName();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "technical_name"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getMirObjectTypeCd();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "mir_object_type_cd"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getMirObjectType();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "mir_object_type"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getMirObjectName();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "mir_object_name"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getMirObjectUniqueName();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "mir_object_unique_name"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getPhysicalname();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "physicalname"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getDescriptionuq();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "descriptionuq"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getCommentuq();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "commentuq"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getNativetype();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "nativetype"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getName();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "name"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getNativeid();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "nativeid"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getDesignlevel();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "designlevel"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getStereotype();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "stereotype"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getLineageoptions();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "lineageoptions"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getOperation();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "operation"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getOperationdescription();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "operationdescription"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getDimensionalrole();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "dimensionalrole"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getViewtype();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "viewtype"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getSelecttype();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "selecttype"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getWhereclause();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "whereclause"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getGroupbyclause();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "groupbyclause"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getHavingclause();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "havingclause"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getOrderbyclause();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "orderbyclause"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getViewstatement();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "viewstatement"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getViewstatementtype();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "viewstatementtype"))) {
				tableDiffer = true;
				return true;
			}

			mr_current = getGenerate();
			if (mr_current != null && !checkEqual(mr_current, mr_table.getColumnData(
					mmThreadData, "generate"))) {
				tableDiffer = true;
				return true;
			}

		} finally {
			// Restores extended-text handling on every exit path, including early returns and
			// exceptions from the getters or the table.
			ExtendedText.setEnableExtendedText(true);
		}
		// Any table difference has already returned, so reaching this line means tableDiffer is
		// false, and the result equals dictionaryDiffer.
		return tableDiffer || dictionaryDiffer;
	}

	/**
	 * Loads every property from the current table row, ignoring allColumns, so after this call the
	 * object mirrors the whole stored row. Each value passes through the truncating setters.
	 */
	protected void setProperties(MMThreadData mmThreadData) {
		Table table = getTable();
		// The three dictionary texts come from their dedicated Table getters, matching how
		// setColumns writes them.
		setBusinessName(table.getBusinessName(mmThreadData));
		setDescription(table.getDescription(mmThreadData));
		setAnnotation(table.getAnnotation(mmThreadData));
		setBommMirObjectId(table.getColumnData(mmThreadData,
				"bomm_mir_object_id"));
		setIsCurrentVersion(table.getColumnData(mmThreadData,
				"is_current_version"));
		setBatchStatus(table
				.getColumnData(mmThreadData, "batch_status"));
		// has_extended_text is loaded like any other column. The extended-text getters consult it
		// only when they are called, so the order of these calls does not matter.
		setHasExtendedText(table.getColumnData(mmThreadData,
				"has_extended_text"));
		setEndDt(table.getColumnData(mmThreadData,
				"end_dt"));
		setEffectiveDt(table.getColumnData(mmThreadData,
				"effective_dt"));
		setConfigurationId(table.getColumnData(mmThreadData,
				"configuration_id"));
		setCreateActorId(table.getColumnData(mmThreadData,
				"create_actor_id"));
		setUpdateActorId(table.getColumnData(mmThreadData,
				"update_actor_id"));
		setCheckpointId(table.getColumnData(mmThreadData,
				"checkpoint_id"));
		setAuditComment(table.getColumnData(mmThreadData,
				"audit_comment"));
		setPropertyBag(table.getColumnData(mmThreadData,
				"property_bag"));
		setBommParentObjectId(table.getColumnData(mmThreadData,
				"bomm_parent_object_id"));
		setIsMirParent(table.getColumnData(mmThreadData,
				"is_mir_parent"));
		setDictionaryId(table.getColumnData(mmThreadData,
				"dictionary_id"));
		setTechnicalName(table.getColumnData(mmThreadData,
				"technical_name"));
		setMirObjectTypeCd(table.getColumnData(mmThreadData,
				"mir_object_type_cd"));
		setMirObjectType(table.getColumnData(mmThreadData,
				"mir_object_type"));
		setMirObjectName(table.getColumnData(mmThreadData,
				"mir_object_name"));
		setMirObjectUniqueName(table.getColumnData(mmThreadData,
				"mir_object_unique_name"));
		setPhysicalname(table.getColumnData(mmThreadData,
				"physicalname"));
		setDescriptionuq(table.getColumnData(mmThreadData,
				"descriptionuq"));
		setCommentuq(table.getColumnData(mmThreadData,
				"commentuq"));
		setNativetype(table.getColumnData(mmThreadData,
				"nativetype"));
		setName(table.getColumnData(mmThreadData,
				"name"));
		setNativeid(table.getColumnData(mmThreadData,
				"nativeid"));
		setDesignlevel(table.getColumnData(mmThreadData,
				"designlevel"));
		setStereotype(table.getColumnData(mmThreadData,
				"stereotype"));
		setLineageoptions(table.getColumnData(mmThreadData,
				"lineageoptions"));
		setOperation(table.getColumnData(mmThreadData,
				"operation"));
		setOperationdescription(table.getColumnData(mmThreadData,
				"operationdescription"));
		setDimensionalrole(table.getColumnData(mmThreadData,
				"dimensionalrole"));
		setViewtype(table.getColumnData(mmThreadData,
				"viewtype"));
		setSelecttype(table.getColumnData(mmThreadData,
				"selecttype"));
		setWhereclause(table.getColumnData(mmThreadData,
				"whereclause"));
		setGroupbyclause(table.getColumnData(mmThreadData,
				"groupbyclause"));
		setHavingclause(table.getColumnData(mmThreadData,
				"havingclause"));
		setOrderbyclause(table.getColumnData(mmThreadData,
				"orderbyclause"));
		setViewstatement(table.getColumnData(mmThreadData,
				"viewstatement"));
		setViewstatementtype(table.getColumnData(mmThreadData,
				"viewstatementtype"));
		setGenerate(table.getColumnData(mmThreadData,
				"generate"));
	}

	/**
	 * Looks up a property by its column name, ignoring case. For example, "MIR_OBJECT_NAME"
	 * becomes "mir_object_name" and is served by getMirObjectName, which may resolve extended
	 * text. A null fieldName throws NullPointerException at the toLowerCase call.
	 */
	public final String getValue(String fieldName) {
		// Lowercasing once lets each comparison below use plain equals against the lower-case
		// column names.
		String lowerCaseFieldName = fieldName.toLowerCase();
		if (lowerCaseFieldName.equals("business_name"))
			return getBusinessName();
		if (lowerCaseFieldName.equals("description"))
			return getDescription();
		if (lowerCaseFieldName.equals("annotation"))
			return getAnnotation();
		// Names are tested in a fixed chain, so lookup time grows with how far down the chain the
		// name sits.
		if (lowerCaseFieldName.equals("bomm_mir_object_id"))
			return getBommMirObjectId();
		if (lowerCaseFieldName.equals("is_current_version"))
			return getIsCurrentVersion();
		if (lowerCaseFieldName.equals("batch_status"))
			return getBatchStatus();
		if (lowerCaseFieldName.equals("has_extended_text"))
			return getHasExtendedText();
		if (lowerCaseFieldName.equals("end_dt"))
			return getEndDt();
		if (lowerCaseFieldName.equals("effective_dt"))
			return getEffectiveDt();
		if (lowerCaseFieldName.equals("configuration_id"))
			return getConfigurationId();
		if (lowerCaseFieldName.equals("create_actor_id"))
			return getCreateActorId();
		if (lowerCaseFieldName.equals("update_actor_id"))
			return getUpdateActorId();
		if (lowerCaseFieldName.equals("checkpoint_id"))
			return getCheckpointId();
		if (lowerCaseFieldName.equals("audit_comment"))
			return getAuditComment();
		if (lowerCaseFieldName.equals("property_bag"))
			return getPropertyBag();
		if (lowerCaseFieldName.equals("bomm_parent_object_id"))
			return getBommParentObjectId();
		if (lowerCaseFieldName.equals("is_mir_parent"))
			return getIsMirParent();
		if (lowerCaseFieldName.equals("dictionary_id"))
			return getDictionaryId();
		if (lowerCaseFieldName.equals("technical_name"))
			return getTechnicalName();
		if (lowerCaseFieldName.equals("mir_object_type_cd"))
			return getMirObjectTypeCd();
		if (lowerCaseFieldName.equals("mir_object_type"))
			return getMirObjectType();
		if (lowerCaseFieldName.equals("mir_object_name"))
			return getMirObjectName();
		if (lowerCaseFieldName.equals("mir_object_unique_name"))
			return getMirObjectUniqueName();
		if (lowerCaseFieldName.equals("physicalname"))
			return getPhysicalname();
		if (lowerCaseFieldName.equals("descriptionuq"))
			return getDescriptionuq();
		if (lowerCaseFieldName.equals("commentuq"))
			return getCommentuq();
		if (lowerCaseFieldName.equals("nativetype"))
			return getNativetype();
		if (lowerCaseFieldName.equals("name"))
			return getName();
		if (lowerCaseFieldName.equals("nativeid"))
			return getNativeid();
		if (lowerCaseFieldName.equals("designlevel"))
			return getDesignlevel();
		if (lowerCaseFieldName.equals("stereotype"))
			return getStereotype();
		if (lowerCaseFieldName.equals("lineageoptions"))
			return getLineageoptions();
		if (lowerCaseFieldName.equals("operation"))
			return getOperation();
		if (lowerCaseFieldName.equals("operationdescription"))
			return getOperationdescription();
		if (lowerCaseFieldName.equals("dimensionalrole"))
			return getDimensionalrole();
		if (lowerCaseFieldName.equals("viewtype"))
			return getViewtype();
		if (lowerCaseFieldName.equals("selecttype"))
			return getSelecttype();
		if (lowerCaseFieldName.equals("whereclause"))
			return getWhereclause();
		if (lowerCaseFieldName.equals("groupbyclause"))
			return getGroupbyclause();
		if (lowerCaseFieldName.equals("havingclause"))
			return getHavingclause();
		if (lowerCaseFieldName.equals("orderbyclause"))
			return getOrderbyclause();
		if (lowerCaseFieldName.equals("viewstatement"))
			return getViewstatement();
		if (lowerCaseFieldName.equals("viewstatementtype"))
			return getViewstatementtype();
		if (lowerCaseFieldName.equals("generate"))
			return getGenerate();
		// An unknown name yields null, which callers cannot tell apart from a known property whose
		// value is null.
		return null;
	}

	/**
	 * Index 0 is the only primary-key position, matching PRIMARY_KEY_COLUMNS. Any other index
	 * returns null.
	 */
	protected String getPKColValue(int index) {
		switch (index) {
		case 0:
			return getBommMirObjectId();
		}
		return null;
	}

	/**
	 * Positions follow ALTERNATE_KEY_COLUMNS. For example, index 2 returns the unique name, while
	 * 3 or a negative index falls through to null.
	 */
	protected String getAKColValue(int index) {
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
	 * Returns the same column that setParentId writes and that found compares as the second
	 * alternate-key part.
	 */
	public String getParentColumnName() {
		return "bomm_parent_object_id";
	}

	/**
	 * Lists the type names that may act as parent of this type. Callers receive the cached array
	 * itself, so a change made to its elements is seen by every later call on this instance.
	 */
	public String[] getParentTypes() {
		// The list is built only on first use. Two threads calling at once may each build an
		// array, but both arrays hold the same names.
		if (parents == null)
			parents = new String[] { "MirReport",
					"MirFileDirectory", "MirDatabaseSchema",
					"MirDesignPackage", "MirOlapSchema",
					"MirConnectionPackage", "MirXmlSchema" };

		return parents;
	}

	/**
	 * Lists the type names that may appear as children of this type. It is lazily built and cached
	 * like getParentTypes, and the shared array is returned as is.
	 */
	public String[] getChildren() {
		if (children == null)
			children = new String[] { "MirNote", "MirMeasure",
					"MirStoredProcedure", "MirTrigger", "MirAliasFeature",
					"MirPropertyValue", "MirDataAttribute",
					"MirConnectionFeature", "MirFunctionReturnAttribute",
					"MirQueryFilter", "MirAttribute", "MirQueryJoin",
					"MirQueryLookup", "MirSynonym", "MirQueryUnion",
					"MirQueryColumn", "MirCondition", "MirPromptAnswer",
					"MirOperation", "MirDimensionAttribute",
					"MirReportAttribute", "MirSQLViewAttribute",
					"MirLevelAttribute" };

		return children;
	}

	/**
	 * Truncation is applied on the way in, so the stored id, and with it the identity and primary
	 * key, is the truncated form.
	 */
	public void setBommMirObjectId(String value) {
		bommMirObjectId = Column.truncateValue(value);
	}

	public String getBommMirObjectId() {
		return bommMirObjectId;
	}

	/**
	 * The object id backs the primary key, the identity and PK position 0.
	 */
	private String bommMirObjectId;

	/**
	 * Only the exact value "Y" turns on extended-text resolution in the getters; "y", "N" or null
	 * leave stored values as they are.
	 */
	public void setHasExtendedText(String value) {
		hasExtendedText = Column.truncateValue(value);
	}

	public String getHasExtendedText() {
		return hasExtendedText;
	}

	/**
	 * Stays a String like every other property; nothing here converts it to a boolean.
	 */
	private String hasExtendedText;

	public void setPropertyBag(String value) {
		propertyBag = Column.truncateValue(value);
	}

	/**
	 * Returns the property bag, resolving an extended-text flag first when has_extended_text is
	 * "Y" and ExtendedText.containsFlag accepts the stored value. The resolved text from
	 * ExtendedText.get is written into the table's property_bag column and kept in this field, so
	 * later calls return it directly. Checked SDKException and SQLException are rethrown wrapped
	 * in CoreRuntimeException, which keeps the plain getter signature.
	 */
	public String getPropertyBag() {

		try {
			// The field is captured before any call, so the value can later be checked against
			// what the field still holds.
			String extendedTextFlag = this.propertyBag;
			// "Y".equals tolerates a null has_extended_text, so a null flag simply skips
			// resolution.
			if ("Y".equals(getHasExtendedText())
					&& ExtendedText.containsFlag(this.propertyBag)) {
				String extendedTextValue = ExtendedText
						.get(extendedTextFlag);
				// This is a reference comparison. Nothing is written only when ExtendedText.get
				// hands back the very same String object; an equal but distinct String still goes
				// through the write.
				if (extendedTextValue != extendedTextFlag) {
					// The table is updated before the field, so if the table write throws, the
					// field still holds the flag and the next call tries again.
					getTable().setColumnData("property_bag",
							extendedTextValue);
					// The field is replaced only if it still refers to the captured flag. If it
					// was reassigned meanwhile, the newer value is kept.
					this.propertyBag = extendedTextFlag == this.propertyBag ? extendedTextValue
							: this.propertyBag;
				}
			}
			return this.propertyBag;
		} catch (SDKException e) {
			// Unchecked wrapping means callers such as differ, setColumns and getValue do not
			// declare these failures, yet they still propagate.
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	/**
	 * May hold either real text or an extended-text flag until getPropertyBag resolves it.
	 */
	private String propertyBag;

	/**
	 * Truncated like every property. This value is the parent link, the second alternate-key part
	 * and part of the found match.
	 */
	public void setBommParentObjectId(String value) {
		bommParentObjectId = Column.truncateValue(value);
	}

	public String getBommParentObjectId() {
		return bommParentObjectId;
	}

	/**
	 * Shared by the parent-id accessors and the bomm_* parent column.
	 */
	private String bommParentObjectId;

	/**
	 * Stored and compared as a string; no interpretation of its value happens in this class.
	 */
	public void setIsMirParent(String value) {
		isMirParent = Column.truncateValue(value);
	}

	public String getIsMirParent() {
		return isMirParent;
	}

	private String isMirParent;

	/**
	 * The dictionaryId field is inherited, since this class declares no such field, so the
	 * truncated value lands in superclass state.
	 */
	public void setDictionaryId(String value) {
		dictionaryId = Column.truncateValue(value);
	}

	public String getDictionaryId() {
		return dictionaryId;
	}

	/**
	 * Private, so the type code changes only through clearAllProperties and setProperties, and
	 * always from stored data or to null.
	 */
	private void setMirObjectTypeCd(String value) {
		mirObjectTypeCd = Column.truncateValue(value);
	}

	public String getMirObjectTypeCd() {
		return mirObjectTypeCd;
	}

	/**
	 * Plain storage: getMirObjectTypeCd returns it without extended-text resolution.
	 */
	private String mirObjectTypeCd;

	public void setMirObjectType(String value) {
		mirObjectType = Column.truncateValue(value);
	}

	public String getMirObjectType() {
		return mirObjectType;
	}

	private String mirObjectType;

	/**
	 * Accepts either real text or a flag; resolution is deferred to getMirObjectName.
	 */
	public void setMirObjectName(String value) {
		mirObjectName = Column.truncateValue(value);
	}

	/**
	 * Same resolution as getPropertyBag, writing resolved text to the mir_object_name column.
	 * Because differ and setColumns call this getter, they may trigger that write too.
	 */
	public String getMirObjectName() {

		try {
			String extendedTextFlag = this.mirObjectName;
			if ("Y".equals(getHasExtendedText())
					&& ExtendedText.containsFlag(this.mirObjectName)) {
				String extendedTextValue = ExtendedText
						.get(extendedTextFlag);
				if (extendedTextValue != extendedTextFlag) {
					getTable().setColumnData("mir_object_name",
							extendedTextValue);
					this.mirObjectName = extendedTextFlag == this.mirObjectName ? extendedTextValue
							: this.mirObjectName;
				}
			}
			return this.mirObjectName;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	private String mirObjectName;

	/**
	 * The unique name is the third alternate-key part, so its truncated form is what found and
	 * getAKColValue compare.
	 */
	public void setMirObjectUniqueName(String value) {
		mirObjectUniqueName = Column.truncateValue(value);
	}

	/**
	 * Returned as stored, without extended-text resolution, so alternate-key matching always uses
	 * the raw stored value.
	 */
	public String getMirObjectUniqueName() {
		return mirObjectUniqueName;
	}

	private String mirObjectUniqueName;

	public void setPhysicalname(String value) {
		physicalname = Column.truncateValue(value);
	}

	/**
	 * Resolves a flagged value into the physicalname column and this field, following the same
	 * steps as getPropertyBag.
	 */
	public String getPhysicalname() {

		try {
			String extendedTextFlag = this.physicalname;
			if ("Y".equals(getHasExtendedText())
					&& ExtendedText.containsFlag(this.physicalname)) {
				String extendedTextValue = ExtendedText
						.get(extendedTextFlag);
				if (extendedTextValue != extendedTextFlag) {
					getTable().setColumnData("physicalname",
							extendedTextValue);
					this.physicalname = extendedTextFlag == this.physicalname ? extendedTextValue
							: this.physicalname;
				}
			}
			return this.physicalname;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	private String physicalname;

	public void setDescriptionuq(String value) {
		descriptionuq = Column.truncateValue(value);
	}

	/**
	 * Resolves a flagged value into the descriptionuq column and this field. The result is a
	 * column property, separate from the dictionary description handled through setDescription.
	 */
	public String getDescriptionuq() {

		try {
			String extendedTextFlag = this.descriptionuq;
			if ("Y".equals(getHasExtendedText())
					&& ExtendedText.containsFlag(this.descriptionuq)) {
				String extendedTextValue = ExtendedText
						.get(extendedTextFlag);
				if (extendedTextValue != extendedTextFlag) {
					getTable().setColumnData("descriptionuq",
							extendedTextValue);
					this.descriptionuq = extendedTextFlag == this.descriptionuq ? extendedTextValue
							: this.descriptionuq;
				}
			}
			return this.descriptionuq;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	private String descriptionuq;

	public void setCommentuq(String value) {
		commentuq = Column.truncateValue(value);
	}

	/**
	 * Resolves a flagged value into the commentuq column and this field, with failures wrapped in
	 * CoreRuntimeException.
	 */
	public String getCommentuq() {

		try {
			String extendedTextFlag = this.commentuq;
			if ("Y".equals(getHasExtendedText())
					&& ExtendedText.containsFlag(this.commentuq)) {
				String extendedTextValue = ExtendedText
						.get(extendedTextFlag);
				if (extendedTextValue != extendedTextFlag) {
					getTable().setColumnData("commentuq",
							extendedTextValue);
					this.commentuq = extendedTextFlag == this.commentuq ? extendedTextValue
							: this.commentuq;
				}
			}
			return this.commentuq;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	private String commentuq;

	public void setNativetype(String value) {
		nativetype = Column.truncateValue(value);
	}

	/**
	 * Resolves a flagged native type into the nativetype column and this field, using the same
	 * reference checks as getPropertyBag.
	 */
	public String getNativetype() {

		try {
			String extendedTextFlag = this.nativetype;
			if ("Y".equals(getHasExtendedText())
					&& ExtendedText.containsFlag(this.nativetype)) {
				String extendedTextValue = ExtendedText
						.get(extendedTextFlag);
				if (extendedTextValue != extendedTextFlag) {
					getTable().setColumnData("nativetype",
							extendedTextValue);
					this.nativetype = extendedTextFlag == this.nativetype ? extendedTextValue
							: this.nativetype;
				}
			}
			return this.nativetype;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	private String nativetype;

	public void setName(String value) {
		name = Column.truncateValue(value);
	}

	/**
	 * Resolves a flagged name, which getValue also reaches for the field name "name".
	 */
	public String getName() {

		try {
			String extendedTextFlag = this.name;
			if ("Y".equals(getHasExtendedText())
					&& ExtendedText.containsFlag(this.name)) {
				String extendedTextValue = ExtendedText
						.get(extendedTextFlag);
				if (extendedTextValue != extendedTextFlag) {
					// The resolved value goes to the "name" column, not to technical_name or
					// mir_object_name.
					getTable().setColumnData("name", extendedTextValue);
					this.name = extendedTextFlag == this.name ? extendedTextValue
							: this.name;
				}
			}
			return this.name;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	private String name;

	public void setNativeid(String value) {
		nativeid = Column.truncateValue(value);
	}

	/**
	 * Resolves a flagged native id into the nativeid column and this field.
	 */
	public String getNativeid() {

		try {
			String extendedTextFlag = this.nativeid;
			if ("Y".equals(getHasExtendedText())
					&& ExtendedText.containsFlag(this.nativeid)) {
				String extendedTextValue = ExtendedText
						.get(extendedTextFlag);
				if (extendedTextValue != extendedTextFlag) {
					getTable().setColumnData("nativeid",
							extendedTextValue);
					this.nativeid = extendedTextFlag == this.nativeid ? extendedTextValue
							: this.nativeid;
				}
			}
			return this.nativeid;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	private String nativeid;

	public void setDesignlevel(String value) {
		designlevel = Column.truncateValue(value);
	}

	/**
	 * Returned without extended-text resolution, so a flag stored here would come back unresolved.
	 */
	public String getDesignlevel() {
		return designlevel;
	}

	private String designlevel;

	public void setStereotype(String value) {
		stereotype = Column.truncateValue(value);
	}

	/**
	 * Resolves a flagged stereotype into the stereotype column and this field.
	 */
	public String getStereotype() {

		try {
			String extendedTextFlag = this.stereotype;
			if ("Y".equals(getHasExtendedText())
					&& ExtendedText.containsFlag(this.stereotype)) {
				String extendedTextValue = ExtendedText
						.get(extendedTextFlag);
				if (extendedTextValue != extendedTextFlag) {
					getTable().setColumnData("stereotype",
							extendedTextValue);
					this.stereotype = extendedTextFlag == this.stereotype ? extendedTextValue
							: this.stereotype;
				}
			}
			return this.stereotype;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	private String stereotype;

	public void setLineageoptions(String value) {
		lineageoptions = Column.truncateValue(value);
	}

	/**
	 * Plain getter; the lineage options are compared and written exactly as stored.
	 */
	public String getLineageoptions() {
		return lineageoptions;
	}

	private String lineageoptions;

	public void setOperation(String value) {
		operation = Column.truncateValue(value);
	}

	/**
	 * Resolves a flagged operation text into the operation column and this field.
	 */
	public String getOperation() {

		try {
			String extendedTextFlag = this.operation;
			if ("Y".equals(getHasExtendedText())
					&& ExtendedText.containsFlag(this.operation)) {
				String extendedTextValue = ExtendedText
						.get(extendedTextFlag);
				if (extendedTextValue != extendedTextFlag) {
					getTable().setColumnData("operation",
							extendedTextValue);
					this.operation = extendedTextFlag == this.operation ? extendedTextValue
							: this.operation;
				}
			}
			return this.operation;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	private String operation;

	public void setOperationdescription(String value) {
		operationdescription = Column.truncateValue(value);
	}

	/**
	 * Resolves a flagged operation description; any later call returns the cached resolved text.
	 */
	public String getOperationdescription() {

		try {
			String extendedTextFlag = this.operationdescription;
			if ("Y".equals(getHasExtendedText())
					&& ExtendedText.containsFlag(this.operationdescription)) {
				String extendedTextValue = ExtendedText
						.get(extendedTextFlag);
				if (extendedTextValue != extendedTextFlag) {
					getTable().setColumnData("operationdescription",
							extendedTextValue);
					this.operationdescription = extendedTextFlag == this.operationdescription ? extendedTextValue
							: this.operationdescription;
				}
			}
			return this.operationdescription;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	private String operationdescription;

	public void setDimensionalrole(String value) {
		dimensionalrole = Column.truncateValue(value);
	}

	/**
	 * Plain getter without extended-text handling.
	 */
	public String getDimensionalrole() {
		return dimensionalrole;
	}

	private String dimensionalrole;

	public void setViewtype(String value) {
		viewtype = Column.truncateValue(value);
	}

	/**
	 * Plain getter; the view type is stored and compared as given.
	 */
	public String getViewtype() {
		return viewtype;
	}

	private String viewtype;

	public void setSelecttype(String value) {
		selecttype = Column.truncateValue(value);
	}

	/**
	 * Plain getter; the select type is stored and compared as given.
	 */
	public String getSelecttype() {
		return selecttype;
	}

	private String selecttype;

	public void setWhereclause(String value) {
		whereclause = Column.truncateValue(value);
	}

	/**
	 * Resolves a flagged WHERE clause text into the whereclause column and this field, so long
	 * clause text can be kept behind a flag until read.
	 */
	public String getWhereclause() {

		try {
			String extendedTextFlag = this.whereclause;
			if ("Y".equals(getHasExtendedText())
					&& ExtendedText.containsFlag(this.whereclause)) {
				String extendedTextValue = ExtendedText
						.get(extendedTextFlag);
				if (extendedTextValue != extendedTextFlag) {
					getTable().setColumnData("whereclause",
							extendedTextValue);
					this.whereclause = extendedTextFlag == this.whereclause ? extendedTextValue
							: this.whereclause;
				}
			}
			return this.whereclause;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	private String whereclause;

	public void setGroupbyclause(String value) {
		groupbyclause = Column.truncateValue(value);
	}

	/**
	 * Resolves a flagged GROUP BY clause text into the groupbyclause column and this field.
	 */
	public String getGroupbyclause() {

		try {
			String extendedTextFlag = this.groupbyclause;
			if ("Y".equals(getHasExtendedText())
					&& ExtendedText.containsFlag(this.groupbyclause)) {
				String extendedTextValue = ExtendedText
						.get(extendedTextFlag);
				if (extendedTextValue != extendedTextFlag) {
					getTable().setColumnData("groupbyclause",
							extendedTextValue);
					this.groupbyclause = extendedTextFlag == this.groupbyclause ? extendedTextValue
							: this.groupbyclause;
				}
			}
			return this.groupbyclause;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	private String groupbyclause;

	public void setHavingclause(String value) {
		havingclause = Column.truncateValue(value);
	}

	/**
	 * Resolves a flagged HAVING clause text into the havingclause column and this field.
	 */
	public String getHavingclause() {

		try {
			String extendedTextFlag = this.havingclause;
			if ("Y".equals(getHasExtendedText())
					&& ExtendedText.containsFlag(this.havingclause)) {
				String extendedTextValue = ExtendedText
						.get(extendedTextFlag);
				if (extendedTextValue != extendedTextFlag) {
					getTable().setColumnData("havingclause",
							extendedTextValue);
					this.havingclause = extendedTextFlag == this.havingclause ? extendedTextValue
							: this.havingclause;
				}
			}
			return this.havingclause;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	private String havingclause;

	public void setOrderbyclause(String value) {
		orderbyclause = Column.truncateValue(value);
	}

	/**
	 * Resolves a flagged ORDER BY clause text into the orderbyclause column and this field.
	 */
	public String getOrderbyclause() {

		try {
			String extendedTextFlag = this.orderbyclause;
			if ("Y".equals(getHasExtendedText())
					&& ExtendedText.containsFlag(this.orderbyclause)) {
				String extendedTextValue = ExtendedText
						.get(extendedTextFlag);
				if (extendedTextValue != extendedTextFlag) {
					getTable().setColumnData("orderbyclause",
							extendedTextValue);
					this.orderbyclause = extendedTextFlag == this.orderbyclause ? extendedTextValue
							: this.orderbyclause;
				}
			}
			return this.orderbyclause;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	private String orderbyclause;

	public void setViewstatement(String value) {
		viewstatement = Column.truncateValue(value);
	}

	/**
	 * Resolves a flagged view statement into the viewstatement column and this field. differ calls
	 * this getter with extended text switched off, so what it compares depends on ExtendedText's
	 * behaviour in that state.
	 */
	public String getViewstatement() {

		try {
			String extendedTextFlag = this.viewstatement;
			if ("Y".equals(getHasExtendedText())
					&& ExtendedText.containsFlag(this.viewstatement)) {
				String extendedTextValue = ExtendedText
						.get(extendedTextFlag);
				if (extendedTextValue != extendedTextFlag) {
					getTable().setColumnData("viewstatement",
							extendedTextValue);
					this.viewstatement = extendedTextFlag == this.viewstatement ? extendedTextValue
							: this.viewstatement;
				}
			}
			return this.viewstatement;
		} catch (SDKException e) {
			throw new CoreRuntimeException(e);
		} catch (SQLException e) {
			throw new CoreRuntimeException(e);
		}
	}

	private String viewstatement;

	public void setViewstatementtype(String value) {
		viewstatementtype = Column.truncateValue(value);
	}

	/**
	 * Plain getter; no resolution, unlike the view statement itself.
	 */
	public String getViewstatementtype() {
		return viewstatementtype;
	}

	private String viewstatementtype;

	public void setGenerate(String value) {
		generate = Column.truncateValue(value);
	}

	/**
	 * Plain getter, and the last column that differ compares.
	 */
	public String getGenerate() {
		return generate;
	}

	private String generate;
}
