/*
 * Maps one row of the MirPrompt table to Java fields and moves values between those fields, the
 * shared Table row held by the base class, and SQL result rows. setProperties fills the fields
 * from the table row, and the two setColumns overloads write into that row, either from the fields
 * or from an MMSqlProcessor row. When the base class's allColumns flag is off, only four columns
 * are written. found matches the row on the alternate key, and differ compares the fields with the
 * row, recording the result in the base class's tableDiffer and dictionaryDiffer flags. Several
 * getters expand extended-text values when has_extended_text is "Y" and write the expanded value
 * back into the table row.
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
 * This class represents a row in the MirPrompt table.
 */
public final class ORMMirPrompt extends ConfigurationObject {

	/**
	 * Primary-key column names, passed to the base constructor; getPKColValue must return values
	 * in this same order, so index 0 is bomm_mir_object_id.
	 */
	private static final List<String> PRIMARY_KEY_COLUMNS = new ArrayList<String>();
	/**
	 * Alternate-key column names, filled in the static block below; their order must match
	 * getAKColValue and the three checks in found.
	 */
	private static final List<String> ALTERNATE_KEY_COLUMNS;

	static {
		// Adds through the class name to the list created inline, while the alternate list is
		// created here because that field has no initializer.
		ORMMirPrompt.PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");
		ALTERNATE_KEY_COLUMNS = new ArrayList<String>();
		ALTERNATE_KEY_COLUMNS.add("configuration_id");
		ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
		ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
	}

	/**
	 * Column-backed values; every setter stores its argument after passing it through
	 * Column.truncateValue, so a value read back may differ from what was set.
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
	private String lineageoptions;
	private String operation;
	private String operationdescription;
	private String question;
	private String multipleselection;

	/**
	 * Cached type-name arrays, null until getChildren or getParentTypes first builds them.
	 */
	private String[] children;
	private String[] parents;

	/**
	 * Binds this object to the MirPrompt table and its key column lists; any SDKException raised
	 * by the base constructor propagates to the caller.
	 */
	public ORMMirPrompt() throws SDKException {
		super("MirPrompt", ORMMirPrompt.PRIMARY_KEY_COLUMNS, ORMMirPrompt.ALTERNATE_KEY_COLUMNS);
	}

	/**
	 * Only the first element is read, because the primary key has a single column; an empty array
	 * throws ArrayIndexOutOfBoundsException and extra elements are ignored.
	 */
	public void setPrimaryKey(final String[] primaryKeyColumns) {
		int index = 0;
		setBommMirObjectId(primaryKeyColumns[index++]);
	}

	/**
	 * The identity is the primary key, so setIdentity, getIdentity and setPrimaryKey all read or
	 * write the same field.
	 */
	public final void setIdentity(final String identity) throws SDKException {
		setBommMirObjectId(identity);
	}

	@Override
	public final String getIdentity() {
		return getBommMirObjectId();
	}

	/**
	 * These constant true answers tell base-class code that the object has an identity, a
	 * technical name and a parent id, all of which are always present for this table.
	 */
	public final boolean hasIdentity() {
		return true;
	}

	public final boolean hasTechnicalName() {
		return true;
	}

	/**
	 * Parent id and bomm_parent_object_id are one value, so changing it also changes the second
	 * alternate-key column checked by found.
	 */
	@Override
	public final void setParentId(final String parentId) {
		setBommParentObjectId(parentId);
	}

	public final String getParentId() {
		return getBommParentObjectId();
	}

	public final boolean hasParentId() {
		return true;
	}

	/**
	 * Resets both the inherited properties and this class's own properties through their setters,
	 * so truncateValue is also applied to the null values.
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
		setQuestion(null);
		setMultipleselection(null);
	}

	/**
	 *
	 * @param mm the Metadata object to get values from
	 * @exception SDKException on SDK error
	 */
	protected void setColumns(final MMThreadData mm) throws SDKException {
		// Copies field values into the shared table row; the getters called here may expand
		// extended text first.
		final Table table = getTable();

		// These four columns are written even when allColumns is false, which gives a partial
		// update of the identity, version flag, batch status and end date.
		table.setColumnData(mm, "bomm_mir_object_id", getBommMirObjectId());
		table.setColumnData(mm, "is_current_version", getIsCurrentVersion());
		table.setColumnData(mm, "batch_status", getBatchStatus());
		table.setColumnData(mm, "end_dt", getEndDt());
		// The remaining columns and the three dictionary texts are written only in full mode;
		// business name, description and annotation go through dedicated Table setters, not
		// setColumnData.
		if (allColumns) {
			table.setColumnData(mm, "has_extended_text", getHasExtendedText());
			table.setColumnData(mm, "effective_dt", getEffectiveDt());
			table.setColumnData(mm, "configuration_id", getConfigurationId());
			table.setColumnData(mm, "create_actor_id", getCreateActorId());
			table.setColumnData(mm, "update_actor_id", getUpdateActorId());
			table.setColumnData(mm, "checkpoint_id", getCheckpointId());
			table.setColumnData(mm, "audit_comment", getAuditComment());
			table.setColumnData(mm, "property_bag", getPropertyBag());
			table.setColumnData(mm, "bomm_parent_object_id", getBommParentObjectId());
			table.setColumnData(mm, "is_mir_parent", getIsMirParent());
			table.setColumnData(mm, "dictionary_id", getDictionaryId());
			table.setColumnData(mm, "technical_name", getTechnicalName());
			table.setColumnData(mm, "mir_object_type_cd", getMirObjectTypeCd());
			table.setColumnData(mm, "mir_object_type", getMirObjectType());
			table.setColumnData(mm, "mir_object_name", getMirObjectName());
			table.setColumnData(mm, "mir_object_unique_name", getMirObjectUniqueName());
			table.setColumnData(mm, "physicalname", getPhysicalname());
			table.setColumnData(mm, "descriptionuq", getDescriptionuq());
			table.setColumnData(mm, "commentuq", getCommentuq());
			table.setColumnData(mm, "nativetype", getNativetype());
			table.setColumnData(mm, "name", getName());
			table.setColumnData(mm, "nativeid", getNativeid());
			table.setColumnData(mm, "designlevel", getDesignlevel());
			table.setColumnData(mm, "stereotype", getStereotype());
			table.setColumnData(mm, "lineageoptions", getLineageoptions());
			table.setColumnData(mm, "operation", getOperation());
			table.setColumnData(mm, "operationdescription", getOperationdescription());
			table.setColumnData(mm, "question", getQuestion());
			table.setColumnData(mm, "multipleselection", getMultipleselection());
			table.setBusinessName(mm, getBusinessName());
			table.setDescription(mm, getDescription());
			table.setAnnotation(mm, getAnnotation());
		}
	}

	/**
	 * Same column set and allColumns split as the overload above, but values come from the
	 * processor's current row by column name, so that row must already be positioned.
	 */
	protected void setColumns(final MMThreadData mm, final MMSqlProcessor sqlPro) throws SDKException {
		final Table table = getTable();

		try {
			// Each column is read by its own name from the SQL row, and the dictionary texts come
			// from the business_name, description and annotation columns.
			table.setColumnData(mm, "bomm_mir_object_id", sqlPro.getString("bomm_mir_object_id"));
			table.setColumnData(mm, "is_current_version", sqlPro.getString("is_current_version"));
			table.setColumnData(mm, "batch_status", sqlPro.getString("batch_status"));
			table.setColumnData(mm, "end_dt", sqlPro.getString("end_dt"));
			if (allColumns) {
				table.setColumnData(mm, "has_extended_text", sqlPro.getString("has_extended_text"));
				table.setColumnData(mm, "effective_dt", sqlPro.getString("effective_dt"));
				table.setColumnData(mm, "configuration_id", sqlPro.getString("configuration_id"));
				table.setColumnData(mm, "create_actor_id", sqlPro.getString("create_actor_id"));
				table.setColumnData(mm, "update_actor_id", sqlPro.getString("update_actor_id"));
				table.setColumnData(mm, "checkpoint_id", sqlPro.getString("checkpoint_id"));
				table.setColumnData(mm, "audit_comment", sqlPro.getString("audit_comment"));
				table.setColumnData(mm, "property_bag", sqlPro.getString("property_bag"));
				table.setColumnData(mm, "bomm_parent_object_id", sqlPro.getString("bomm_parent_object_id"));
				table.setColumnData(mm, "is_mir_parent", sqlPro.getString("is_mir_parent"));
				table.setColumnData(mm, "dictionary_id", sqlPro.getString("dictionary_id"));
				table.setColumnData(mm, "technical_name", sqlPro.getString("technical_name"));
				table.setColumnData(mm, "mir_object_type_cd", sqlPro.getString("mir_object_type_cd"));
				table.setColumnData(mm, "mir_object_type", sqlPro.getString("mir_object_type"));
				table.setColumnData(mm, "mir_object_name", sqlPro.getString("mir_object_name"));
				table.setColumnData(mm, "mir_object_unique_name", sqlPro.getString("mir_object_unique_name"));
				table.setColumnData(mm, "physicalname", sqlPro.getString("physicalname"));
				table.setColumnData(mm, "descriptionuq", sqlPro.getString("descriptionuq"));
				table.setColumnData(mm, "commentuq", sqlPro.getString("commentuq"));
				table.setColumnData(mm, "nativetype", sqlPro.getString("nativetype"));
				table.setColumnData(mm, "name", sqlPro.getString("name"));
				table.setColumnData(mm, "nativeid", sqlPro.getString("nativeid"));
				table.setColumnData(mm, "designlevel", sqlPro.getString("designlevel"));
				table.setColumnData(mm, "stereotype", sqlPro.getString("stereotype"));
				table.setColumnData(mm, "lineageoptions", sqlPro.getString("lineageoptions"));
				table.setColumnData(mm, "operation", sqlPro.getString("operation"));
				table.setColumnData(mm, "operationdescription", sqlPro.getString("operationdescription"));
				table.setColumnData(mm, "question", sqlPro.getString("question"));
				table.setColumnData(mm, "multipleselection", sqlPro.getString("multipleselection"));
				table.setBusinessName(mm, sqlPro.getString("business_name"));
				table.setDescription(mm, sqlPro.getString("description"));
				table.setAnnotation(mm, sqlPro.getString("annotation"));
			}

		} catch (final SQLException sqle) {
			// Any SQLException from a column read stops the copy partway, and handling is passed
			// to the base class; the columns written before the failure stay in the row.
			handleSQLException(sqle);
		}
	}

	/**
	 *
	 * @param mm the Metadata object to get values from
	 * @return found boolean
	 */
	protected boolean found(final MMThreadData mm) {
		// Matches this object against the current table row on the three alternate-key columns, in
		// list order, returning false at the first mismatch; for example, the same configuration
		// and parent with a different mir_object_unique_name gives false.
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

		return true;
	}

	/**
	 *
	 * @param mm the Metadata object to get values from
	 * @return differ boolean
	 */
	protected boolean differ(final MMThreadData mm) {
		// Extended-text handling is turned off while getters compare values, and the finally block
		// turns it back on even after an early return or an exception.
		ExtendedText.setEnableExtendedText(false);

		try {
			// Both flags are reset so that a result left by an earlier call cannot leak into this
			// one.
			this.tableDiffer = false;
			this.dictionaryDiffer = false;
			final Table table = getTable();
			String s;
			// Dictionary texts are checked first and do not return early; for example, business
			// name "A" against a stored "B" sets dictionaryDiffer and the column checks still run.
			s = getBusinessName();
			if ((s != null) && !checkEqual(s, table.getBusinessName(mm))) {
				this.dictionaryDiffer = true;
			}

			s = getDescription();
			if ((s != null) && !checkEqual(s, table.getDescription(mm))) {
				this.dictionaryDiffer = true;
			}

			// A null annotation is not a difference; instead, the stored annotation is copied into
			// this object, so differ can change the object's state.
			s = getAnnotation();
			if (s == null) {
				setAnnotation(table.getAnnotation(mm));
			} else if (!checkEqual(s, table.getAnnotation(mm))) {
				this.dictionaryDiffer = true;
			}

			// From here on, a null field means "no value given" and is skipped, while a non-null
			// field that differs sets tableDiffer and returns true at once, skipping the later
			// columns.
			s = getBommMirObjectId();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "bomm_mir_object_id"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getIsCurrentVersion();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "is_current_version"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getBatchStatus();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "batch_status"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getHasExtendedText();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "has_extended_text"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getEndDt();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "end_dt"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getEffectiveDt();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "effective_dt"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getConfigurationId();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "configuration_id"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getCreateActorId();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "create_actor_id"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getUpdateActorId();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "update_actor_id"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getAuditComment();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "audit_comment"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getPropertyBag();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "property_bag"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getBommParentObjectId();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "bomm_parent_object_id"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getIsMirParent();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "is_mir_parent"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getDictionaryId();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "dictionary_id"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getTechnicalName();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "technical_name"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getMirObjectTypeCd();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "mir_object_type_cd"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getMirObjectType();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "mir_object_type"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getMirObjectName();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "mir_object_name"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getMirObjectUniqueName();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "mir_object_unique_name"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getPhysicalname();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "physicalname"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getDescriptionuq();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "descriptionuq"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getCommentuq();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "commentuq"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getNativetype();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "nativetype"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getName();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "name"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getNativeid();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "nativeid"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getDesignlevel();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "designlevel"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getStereotype();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "stereotype"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getLineageoptions();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "lineageoptions"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getOperation();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "operation"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getOperationdescription();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "operationdescription"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getQuestion();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "question"))) {
				this.tableDiffer = true;
				return true;
			}

			s = getMultipleselection();
			if ((s != null) && !checkEqual(s, table.getColumnData(mm, "multipleselection"))) {
				this.tableDiffer = true;
				return true;
			}

			// Reached only when no column differed, so the result here is true only when a
			// dictionary text differed.
			return (this.tableDiffer || this.dictionaryDiffer) ? true : false;
		} finally {
			ExtendedText.setEnableExtendedText(true);
		}
	}

	/**
	 *
	 * @param mm the Metadata object to get values from
	 */
	protected void setProperties(final MMThreadData mm) {
		// Loads every field from the current table row, including the three dictionary texts; this
		// is the reverse of setColumns with allColumns on.
		final Table table = getTable();
		setBusinessName(table.getBusinessName(mm));
		setDescription(table.getDescription(mm));
		setAnnotation(table.getAnnotation(mm));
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
		setLineageoptions(table.getColumnData(mm, "lineageoptions"));
		setOperation(table.getColumnData(mm, "operation"));
		setOperationdescription(table.getColumnData(mm, "operationdescription"));
		setQuestion(table.getColumnData(mm, "question"));
		setMultipleselection(table.getColumnData(mm, "multipleselection"));
	}

	/**
	 *
	 * @param name the name of a column in this row
	 * @return the value of the column in this row
	 */
	public final String getValue(final String name) {
		// Lookup ignores case because the name is lower-cased first, so "NAME" and "name" both
		// reach getName; a null name throws NullPointerException.
		final String sName = name.toLowerCase();
		if (sName.equals("business_name")) {
			// Values come back through the getters, so asking for an extended-text column can
			// expand it and write it back to the table row.
			return getBusinessName();
		}
		if (sName.equals("description")) {
			return getDescription();
		}
		if (sName.equals("annotation")) {
			return getAnnotation();
		}
		if (sName.equals("bomm_mir_object_id")) {
			return getBommMirObjectId();
		}
		if (sName.equals("is_current_version")) {
			return getIsCurrentVersion();
		}
		if (sName.equals("batch_status")) {
			return getBatchStatus();
		}
		if (sName.equals("has_extended_text")) {
			return getHasExtendedText();
		}
		if (sName.equals("end_dt")) {
			return getEndDt();
		}
		if (sName.equals("effective_dt")) {
			return getEffectiveDt();
		}
		if (sName.equals("configuration_id")) {
			return getConfigurationId();
		}
		if (sName.equals("create_actor_id")) {
			return getCreateActorId();
		}
		if (sName.equals("update_actor_id")) {
			return getUpdateActorId();
		}
		if (sName.equals("checkpoint_id")) {
			return getCheckpointId();
		}
		if (sName.equals("audit_comment")) {
			return getAuditComment();
		}
		if (sName.equals("property_bag")) {
			return getPropertyBag();
		}
		if (sName.equals("bomm_parent_object_id")) {
			return getBommParentObjectId();
		}
		if (sName.equals("is_mir_parent")) {
			return getIsMirParent();
		}
		if (sName.equals("dictionary_id")) {
			return getDictionaryId();
		}
		if (sName.equals("technical_name")) {
			return getTechnicalName();
		}
		if (sName.equals("mir_object_type_cd")) {
			return getMirObjectTypeCd();
		}
		if (sName.equals("mir_object_type")) {
			return getMirObjectType();
		}
		if (sName.equals("mir_object_name")) {
			return getMirObjectName();
		}
		if (sName.equals("mir_object_unique_name")) {
			return getMirObjectUniqueName();
		}
		if (sName.equals("physicalname")) {
			return getPhysicalname();
		}
		if (sName.equals("descriptionuq")) {
			return getDescriptionuq();
		}
		if (sName.equals("commentuq")) {
			return getCommentuq();
		}
		if (sName.equals("nativetype")) {
			return getNativetype();
		}
		if (sName.equals("name")) {
			return getName();
		}
		if (sName.equals("nativeid")) {
			return getNativeid();
		}
		if (sName.equals("designlevel")) {
			return getDesignlevel();
		}
		if (sName.equals("stereotype")) {
			return getStereotype();
		}
		if (sName.equals("lineageoptions")) {
			return getLineageoptions();
		}
		if (sName.equals("operation")) {
			return getOperation();
		}
		if (sName.equals("operationdescription")) {
			return getOperationdescription();
		}
		if (sName.equals("question")) {
			return getQuestion();
		}
		if (sName.equals("multipleselection")) {
			return getMultipleselection();
		}

		// Any name that matches no column gives null, which cannot be told apart from a column
		// whose value is null.
		return null;

	}

	/**
	 * Index 0 is the only primary-key position; any other index returns null.
	 */
	protected String getPKColValue(final int i) {
		switch (i) {
			case 0:
				return getBommMirObjectId();

		}
		return null;
	}

	/**
	 * Positions follow ALTERNATE_KEY_COLUMNS: 0 gives the configuration id, 1 the parent object
	 * id, 2 the unique name, and any other index gives null.
	 */
	protected String getAKColValue(final int i) {
		switch (i) {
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
	 * Names the column that holds the parent reference, matching the column that setParentId
	 * writes.
	 */
	public String getParentColumnName() {
		return "bomm_parent_object_id";
	}

	/**
	 * Built on first use and cached, so each later call returns the same array instance; a caller
	 * that changes an element changes what all later callers see.
	 */
	public String[] getParentTypes() {
		if (this.parents == null) {
			this.parents = new String[] { "MirReport", "MirFileDirectory", "MirDatabaseSchema",
					"MirDesignPackage", "MirOlapSchema", "MirConnectionPackage", "MirXmlSchema" };
		}
		return this.parents;
	}

	/**
	 * Same lazy caching as getParentTypes, holding the child table names for this row type.
	 */
	public String[] getChildren() {
		if (this.children == null) {
			this.children = new String[] { "MirNote", "MirMeasure", "MirAliasFeature", "MirPropertyValue",
					"MirDataAttribute", "MirConnectionFeature", "MirFunctionReturnAttribute", "MirQueryFilter",
					"MirAttribute", "MirQueryJoin", "MirQueryLookup", "MirSynonym", "MirQueryUnion",
					"MirQueryColumn", "MirCondition", "MirPromptAnswer", "MirDimensionAttribute", "MirReportAttribute",
					"MirSQLViewAttribute", "MirLevelAttribute" };
		}
		return this.children;
	}

	/**
	 * Used by setIdentity, setPrimaryKey and clearAllProperties, so truncation applies to the
	 * identity no matter which path sets it.
	 */
	public void setBommMirObjectId(final String s) {
		this.bommMirObjectId = Column.truncateValue(s);
	}

	public String getBommMirObjectId() {
		return this.bommMirObjectId;
	}

	/**
	 * This value decides, in each expanding getter, whether extended text is looked up; only the
	 * exact string "Y" enables it.
	 */
	public void setHasExtendedText(final String s) {
		this.hasExtendedText = Column.truncateValue(s);
	}

	public String getHasExtendedText() {
		return this.hasExtendedText;
	}

	public void setPropertyBag(final String s) {
		this.propertyBag = Column.truncateValue(s);
	}

	/**
	 * Expanding getter: when has_extended_text is "Y" and the stored value carries the
	 * extended-text flag, the value is replaced by what ExtendedText.get returns.
	 */
	public String getPropertyBag() {
		try {
			// The value is captured before expansion so that the field can later be checked for a
			// change made during the call.
			String s = this.propertyBag;

			//get the extended text value
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.propertyBag)) {
				// A result that is the same reference as the input means nothing was expanded, and
				// then neither the table nor the field is touched.
				final String sNew = ExtendedText.get(s);
				if (sNew != s) {
					// The expanded text is written into the table row first, so setColumns and
					// later reads see the full value.
					getTable().setColumnData("property_bag", sNew);
					// The field takes the new value only if it still holds the captured reference;
					// if it was reassigned meanwhile, that newer value is kept.
					this.propertyBag = (s == this.propertyBag) ? sNew : this.propertyBag;
				}
			}

			return this.propertyBag;
		} catch (final SDKException sdke) {
			// Checked SDK and SQL failures are wrapped in CoreRuntimeException so that the
			// getter's signature stays free of checked exceptions.
			throw new CoreRuntimeException(sdke);
		} catch (final SQLException sqle) {
			throw new CoreRuntimeException(sqle);
		}
	}

	public void setBommParentObjectId(final String s) {
		this.bommParentObjectId = Column.truncateValue(s);
	}

	/**
	 * Plain getter with no expansion; found and getAKColValue rely on it for the parent part of
	 * the alternate key.
	 */
	public String getBommParentObjectId() {
		return this.bommParentObjectId;
	}

	public void setIsMirParent(final String s) {
		this.isMirParent = Column.truncateValue(s);
	}

	public String getIsMirParent() {
		return this.isMirParent;
	}

	/**
	 * The field is inherited, since this class does not declare it.
	 */
	public void setDictionaryId(final String s) {
		this.dictionaryId = Column.truncateValue(s);
	}

	public String getDictionaryId() {
		return this.dictionaryId;
	}

	/**
	 * Private, so the type code is set only by clearAllProperties and setProperties inside this
	 * class.
	 */
	private void setMirObjectTypeCd(final String s) {
		this.mirObjectTypeCd = Column.truncateValue(s);
	}

	public String getMirObjectTypeCd() {
		return this.mirObjectTypeCd;
	}

	public void setMirObjectType(final String s) {
		this.mirObjectType = Column.truncateValue(s);
	}

	public String getMirObjectType() {
		return this.mirObjectType;
	}

	public void setMirObjectName(final String s) {
		this.mirObjectName = Column.truncateValue(s);
	}

	/**
	 * Expands extended text as getPropertyBag does, writing any expanded value into
	 * mir_object_name.
	 */
	public String getMirObjectName() {
		try {
			String s = this.mirObjectName;

			//get the extended text value
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.mirObjectName)) {
				final String sNew = ExtendedText.get(s);
				if (sNew != s) {
					getTable().setColumnData("mir_object_name", sNew);
					this.mirObjectName = (s == this.mirObjectName) ? sNew : this.mirObjectName;
				}
			}

			return this.mirObjectName;
		} catch (final SDKException sdke) {
			throw new CoreRuntimeException(sdke);
		} catch (final SQLException sqle) {
			throw new CoreRuntimeException(sqle);
		}
	}

	public void setMirObjectUniqueName(final String s) {
		this.mirObjectUniqueName = Column.truncateValue(s);
	}

	/**
	 * Plain getter with no expansion, so the third alternate-key value compared in found is always
	 * the stored value.
	 */
	public String getMirObjectUniqueName() {
		return this.mirObjectUniqueName;
	}

	public void setPhysicalname(final String s) {
		this.physicalname = Column.truncateValue(s);
	}

	/**
	 * Same expansion pattern, with the expanded value written into physicalname.
	 */
	public String getPhysicalname() {
		try {
			String s = this.physicalname;

			//get the extended text value
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.physicalname)) {
				final String sNew = ExtendedText.get(s);
				if (sNew != s) {
					getTable().setColumnData("physicalname", sNew);
					this.physicalname = (s == this.physicalname) ? sNew : this.physicalname;
				}
			}

			return this.physicalname;
		} catch (final SDKException sdke) {
			throw new CoreRuntimeException(sdke);
		} catch (final SQLException sqle) {
			throw new CoreRuntimeException(sqle);
		}
	}

	public void setDescriptionuq(final String s) {
		this.descriptionuq = Column.truncateValue(s);
	}

	/**
	 * Expands descriptionuq; differ calls this getter while extended text is switched off.
	 */
	public String getDescriptionuq() {
		try {
			String s = this.descriptionuq;

			//get the extended text value
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.descriptionuq)) {
				final String sNew = ExtendedText.get(s);
				if (sNew != s) {
					getTable().setColumnData("descriptionuq", sNew);
					this.descriptionuq = (s == this.descriptionuq) ? sNew : this.descriptionuq;
				}
			}

			return this.descriptionuq;
		} catch (final SDKException sdke) {
			throw new CoreRuntimeException(sdke);
		} catch (final SQLException sqle) {
			throw new CoreRuntimeException(sqle);
		}
	}

	public void setCommentuq(final String s) {
		this.commentuq = Column.truncateValue(s);
	}

	/**
	 * Same expansion pattern for commentuq.
	 */
	public String getCommentuq() {
		try {
			String s = this.commentuq;

			//get the extended text value
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.commentuq)) {
				final String sNew = ExtendedText.get(s);
				if (sNew != s) {
					getTable().setColumnData("commentuq", sNew);
					this.commentuq = (s == this.commentuq) ? sNew : this.commentuq;
				}
			}

			return this.commentuq;
		} catch (final SDKException sdke) {
			throw new CoreRuntimeException(sdke);
		} catch (final SQLException sqle) {
			throw new CoreRuntimeException(sqle);
		}
	}

	public void setNativetype(final String s) {
		this.nativetype = Column.truncateValue(s);
	}

	/**
	 * Same expansion pattern for nativetype.
	 */
	public String getNativetype() {
		try {
			String s = this.nativetype;

			//get the extended text value
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.nativetype)) {
				final String sNew = ExtendedText.get(s);
				if (sNew != s) {
					getTable().setColumnData("nativetype", sNew);
					this.nativetype = (s == this.nativetype) ? sNew : this.nativetype;
				}
			}

			return this.nativetype;
		} catch (final SDKException sdke) {
			throw new CoreRuntimeException(sdke);
		} catch (final SQLException sqle) {
			throw new CoreRuntimeException(sqle);
		}
	}

	public void setName(final String s) {
		this.name = Column.truncateValue(s);
	}

	/**
	 * Same expansion pattern for name; getValue("name") goes through here too, so a lookup can
	 * write to the table.
	 */
	public String getName() {
		try {
			String s = this.name;

			//get the extended text value
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.name)) {
				final String sNew = ExtendedText.get(s);
				if (sNew != s) {
					getTable().setColumnData("name", sNew);
					this.name = (s == this.name) ? sNew : this.name;
				}
			}

			return this.name;
		} catch (final SDKException sdke) {
			throw new CoreRuntimeException(sdke);
		} catch (final SQLException sqle) {
			throw new CoreRuntimeException(sqle);
		}
	}

	public void setNativeid(final String s) {
		this.nativeid = Column.truncateValue(s);
	}

	/**
	 * Same expansion pattern for nativeid.
	 */
	public String getNativeid() {
		try {
			String s = this.nativeid;

			//get the extended text value
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.nativeid)) {
				final String sNew = ExtendedText.get(s);
				if (sNew != s) {
					getTable().setColumnData("nativeid", sNew);
					this.nativeid = (s == this.nativeid) ? sNew : this.nativeid;
				}
			}

			return this.nativeid;
		} catch (final SDKException sdke) {
			throw new CoreRuntimeException(sdke);
		} catch (final SQLException sqle) {
			throw new CoreRuntimeException(sqle);
		}
	}

	public void setDesignlevel(final String s) {
		this.designlevel = Column.truncateValue(s);
	}

	/**
	 * No expansion, unlike most text getters here: the stored value comes back as is.
	 */
	public String getDesignlevel() {
		return this.designlevel;
	}

	public void setStereotype(final String s) {
		this.stereotype = Column.truncateValue(s);
	}

	/**
	 * Same expansion pattern for stereotype.
	 */
	public String getStereotype() {
		try {
			String s = this.stereotype;

			//get the extended text value
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.stereotype)) {
				final String sNew = ExtendedText.get(s);
				if (sNew != s) {
					getTable().setColumnData("stereotype", sNew);
					this.stereotype = (s == this.stereotype) ? sNew : this.stereotype;
				}
			}

			return this.stereotype;
		} catch (final SDKException sdke) {
			throw new CoreRuntimeException(sdke);
		} catch (final SQLException sqle) {
			throw new CoreRuntimeException(sqle);
		}
	}

	public void setLineageoptions(final String s) {
		this.lineageoptions = Column.truncateValue(s);
	}

	/**
	 * No expansion; the stored lineage options come back as is.
	 */
	public String getLineageoptions() {
		return this.lineageoptions;
	}

	public void setOperation(final String s) {
		this.operation = Column.truncateValue(s);
	}

	/**
	 * Same expansion pattern for operation.
	 */
	public String getOperation() {
		try {
			String s = this.operation;

			//get the extended text value
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.operation)) {
				final String sNew = ExtendedText.get(s);
				if (sNew != s) {
					getTable().setColumnData("operation", sNew);
					this.operation = (s == this.operation) ? sNew : this.operation;
				}
			}

			return this.operation;
		} catch (final SDKException sdke) {
			throw new CoreRuntimeException(sdke);
		} catch (final SQLException sqle) {
			throw new CoreRuntimeException(sqle);
		}
	}

	public void setOperationdescription(final String s) {
		this.operationdescription = Column.truncateValue(s);
	}

	/**
	 * Same expansion pattern for operationdescription.
	 */
	public String getOperationdescription() {
		try {
			String s = this.operationdescription;

			//get the extended text value
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.operationdescription)) {
				final String sNew = ExtendedText.get(s);
				if (sNew != s) {
					getTable().setColumnData("operationdescription", sNew);
					this.operationdescription = (s == this.operationdescription) ? sNew : this.operationdescription;
				}
			}

			return this.operationdescription;
		} catch (final SDKException sdke) {
			throw new CoreRuntimeException(sdke);
		} catch (final SQLException sqle) {
			throw new CoreRuntimeException(sqle);
		}
	}

	public void setQuestion(final String s) {
		this.question = Column.truncateValue(s);
	}

	/**
	 * Same expansion pattern for question: a flagged value with has_extended_text "Y" is expanded
	 * and written into the question column.
	 */
	public String getQuestion() {
		try {
			String s = this.question;

			//get the extended text value
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.question)) {
				final String sNew = ExtendedText.get(s);
				if (sNew != s) {
					getTable().setColumnData("question", sNew);
					this.question = (s == this.question) ? sNew : this.question;
				}
			}

			return this.question;
		} catch (final SDKException sdke) {
			throw new CoreRuntimeException(sdke);
		} catch (final SQLException sqle) {
			throw new CoreRuntimeException(sqle);
		}
	}

	public void setMultipleselection(final String s) {
		this.multipleselection = Column.truncateValue(s);
	}

	/**
	 * No expansion; this is the last column that differ checks.
	 */
	public String getMultipleselection() {
		return this.multipleselection;
	}

}
