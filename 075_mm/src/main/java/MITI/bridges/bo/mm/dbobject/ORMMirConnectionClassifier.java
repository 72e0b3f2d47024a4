/*
 * Maps one MirConnectionClassifier record between Java fields and the columns of a repository
 * table, building on the ConfigurationObject base it extends. The static key lists handed to the
 * constructor name one primary key column and three alternate key columns, and the index-based
 * accessors further down return values in that same order. Data moves three ways: setColumns
 * copies fields or a SQL result row into the table's row buffer, setProperties copies the buffer
 * back into fields, and found and differ compare fields with the buffer. Several text getters
 * resolve extended-text markers and write the resolved text back to the table.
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
 * Each instance holds one record's values; allColumns, tableDiffer, dictionaryDiffer, dictionaryId
 * and the business name, description and annotation are not declared here, so they are inherited
 * from the base class.
 */
public final class ORMMirConnectionClassifier extends ConfigurationObject {
	/**
	 * Single primary key column; getPKColValue index 0 must return the value for the entry added
	 * to this list.
	 */
	private static final List<String> PRIMARY_KEY_COLUMNS = new ArrayList<String>();
	/**
	 * Alternate key columns, filled by the static block in the order configuration id, parent
	 * object id, unique name; getAKColValue and found use the same three columns, so any change
	 * here must be mirrored there.
	 */
	private static final List<String> ALTERNATE_KEY_COLUMNS;
	
	/**
	 * Per-instance caches of the allowed child and parent type names; both stay null until
	 * getChildren or getParentTypes is first called.
	 */
	private String[] children, parents;
	
	/**
	 * Primary key value, also used as the identity and returned for primary key index 0.
	 */
	private String bommMirObjectId;
	
	/**
	 * Gates every extended-text getter in this class: only the exact, case-sensitive string "Y"
	 * lets them consult ExtendedText.
	 */
	private String hasExtendedText;
	
	private String propertyBag;
	
	/**
	 * Parent link; setParentId, getParentId and getParentColumnName all refer to this value, and
	 * it is the second alternate key part.
	 */
	private String bommParentObjectId;
	
	private String isMirParent;
	
	/**
	 * Outside code can read this value but cannot set it, because its setter is private.
	 */
	private String mirObjectTypeCd;
	
	private String mirObjectType;
	
	private String mirObjectName;
	
	/**
	 * Third alternate key part; found compares it with the stored row to decide whether that row
	 * is this record.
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
	
	public ORMMirConnectionClassifier() throws SDKException {
		// The key lists are already populated here because static initialisation finishes before
		// any instance is built.
		super("MirConnectionClassifier", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
	}

	static {
		// Static initialisers run in textual order, so PRIMARY_KEY_COLUMNS already exists from its
		// declaration before this block adds to it, while ALTERNATE_KEY_COLUMNS is created in this
		// block.
		PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");
		ALTERNATE_KEY_COLUMNS = new ArrayList<String>();
		ALTERNATE_KEY_COLUMNS.add("configuration_id");
		ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
		ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
	}

	public void setPrimaryKey(String[] aKeyColumns) {
		// Only element 0 is read, matching the single primary key column; an empty array raises
		// ArrayIndexOutOfBoundsException and extra elements are ignored.
		int arrayIndex = 0;
		setBommMirObjectId(aKeyColumns[arrayIndex++]);
	}

	public final void setIdentity(String identity) throws SDKException	{
		// Identity and primary key are one value, so setIdentity, setPrimaryKey and getIdentity
		// all go through bommMirObjectId.
		setBommMirObjectId(identity);
	}

	@Override
	public final String getIdentity() {
		return getBommMirObjectId();
	}

	public final boolean hasIdentity() {
		// Constant answer, independent of the field values; the same holds for hasTechnicalName
		// and hasParentId.
		return true;
	}

	public final boolean hasTechnicalName() {
		return true;
	}

	@Override
	public final void setParentId(String parentId) {
		// Parent id lives in bommParentObjectId, the column named by getParentColumnName, so both
		// views stay in step.
		setBommParentObjectId(parentId);
	}

	public final String getParentId() {
		return getBommParentObjectId();
	}

	public final boolean hasParentId() {
		return true;
	}

	protected void clearAllProperties() {
		// Resets every property, including inherited ones such as dictionary id and checkpoint id,
		// to null. Because differ skips null properties, a cleared object compares as unchanged
		// against any row: example, all fields null gives no dictionary or table difference, the
		// annotation is adopted from the row, and differ returns false.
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
		// setMirObjectTypeCd is private, so this class is the only place that can clear or fill
		// this value.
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

	protected void setColumns(MMThreadData data) throws SDKException {
		// Writes current field values into the table's row buffer for data; values are read
		// through the getters, so extended-text resolution can run during the write.
		Table table = getTable();

		table.setColumnData(data, "bomm_mir_object_id", this.getBommMirObjectId());
		table.setColumnData(data, "is_current_version", this.getIsCurrentVersion());
		table.setColumnData(data, "batch_status", this.getBatchStatus());
		table.setColumnData(data, "end_dt", this.getEndDt());
		// Only identity, version, batch status and end date are written unconditionally; every
		// other column, plus business name, description and annotation, is written only when the
		// inherited allColumns flag is set.
		if (allColumns) {
			table.setColumnData(data, "has_extended_text", this.getHasExtendedText());
			table.setColumnData(data, "effective_dt", this.getEffectiveDt());
			table.setColumnData(data, "configuration_id", this.getConfigurationId());
			table.setColumnData(data, "create_actor_id", this.getCreateActorId());
			table.setColumnData(data, "update_actor_id", this.getUpdateActorId());
			table.setColumnData(data, "checkpoint_id", this.getCheckpointId());
			table.setColumnData(data, "audit_comment", this.getAuditComment());
			// getPropertyBag may already have written a resolved value to property_bag through its
			// own write-back before this line stores it again with data.
			table.setColumnData(data, "property_bag", this.getPropertyBag());
			table.setColumnData(data, "bomm_parent_object_id", this.getBommParentObjectId());
			table.setColumnData(data, "is_mir_parent", this.getIsMirParent());
			table.setColumnData(data, "dictionary_id", this.getDictionaryId());
			table.setColumnData(data, "technical_name", this.getTechnicalName());
			table.setColumnData(data, "mir_object_type_cd", this.getMirObjectTypeCd());
			table.setColumnData(data, "mir_object_type", this.getMirObjectType());
			table.setColumnData(data, "mir_object_name", this.getMirObjectName());
			table.setColumnData(data, "mir_object_unique_name", this.getMirObjectUniqueName());
			table.setColumnData(data, "physicalname", this.getPhysicalname());
			table.setColumnData(data, "descriptionuq", this.getDescriptionuq());
			table.setColumnData(data, "commentuq", this.getCommentuq());
			table.setColumnData(data, "nativetype", this.getNativetype());
			table.setColumnData(data, "name", this.getName());
			table.setColumnData(data, "nativeid", this.getNativeid());
			table.setColumnData(data, "designlevel", this.getDesignlevel());
			table.setColumnData(data, "stereotype", this.getStereotype());
			table.setColumnData(data, "lineageoptions", this.getLineageoptions());
			table.setColumnData(data, "operation", this.getOperation());
			table.setColumnData(data, "operationdescription", this.getOperationdescription());
			// These three go through dedicated table methods rather than named columns.
			table.setBusinessName(data, this.getBusinessName());
			table.setDescription(data, this.getDescription());
			table.setAnnotation(data, this.getAnnotation());
		}
	}

	protected void setColumns(MMThreadData data, MMSqlProcessor process) throws SDKException {
		// Same column set and allColumns rule as the field-based overload, but each value is read
		// by column name from the current row of process, so the buffer is filled without changing
		// this object's fields.
		Table table = getTable();
		try	{
			table.setColumnData(data, "bomm_mir_object_id", process.getString("bomm_mir_object_id"));
			table.setColumnData(data, "is_current_version", process.getString("is_current_version"));
			table.setColumnData(data, "batch_status", process.getString("batch_status"));
			table.setColumnData(data, "end_dt", process.getString("end_dt"));
			if (allColumns) {
				table.setColumnData(data, "has_extended_text", process.getString("has_extended_text"));
				table.setColumnData(data, "effective_dt", process.getString("effective_dt"));
				table.setColumnData(data, "configuration_id", process.getString("configuration_id"));
				table.setColumnData(data, "create_actor_id", process.getString("create_actor_id"));
				table.setColumnData(data, "update_actor_id", process.getString("update_actor_id"));
				table.setColumnData(data, "checkpoint_id", process.getString("checkpoint_id"));
				table.setColumnData(data, "audit_comment", process.getString("audit_comment"));
				table.setColumnData(data, "property_bag", process.getString("property_bag"));
				table.setColumnData(data, "bomm_parent_object_id", process.getString("bomm_parent_object_id"));
				table.setColumnData(data, "is_mir_parent", process.getString("is_mir_parent"));
				table.setColumnData(data, "dictionary_id", process.getString("dictionary_id"));
				table.setColumnData(data, "technical_name", process.getString("technical_name"));
				table.setColumnData(data, "mir_object_type_cd", process.getString("mir_object_type_cd"));
				table.setColumnData(data, "mir_object_type", process.getString("mir_object_type"));
				table.setColumnData(data, "mir_object_name", process.getString("mir_object_name"));
				table.setColumnData(data, "mir_object_unique_name", process.getString("mir_object_unique_name"));
				table.setColumnData(data, "physicalname", process.getString("physicalname"));
				table.setColumnData(data, "descriptionuq", process.getString("descriptionuq"));
				table.setColumnData(data, "commentuq", process.getString("commentuq"));
				table.setColumnData(data, "nativetype", process.getString("nativetype"));
				table.setColumnData(data, "name", process.getString("name"));
				table.setColumnData(data, "nativeid", process.getString("nativeid"));
				table.setColumnData(data, "designlevel", process.getString("designlevel"));
				table.setColumnData(data, "stereotype", process.getString("stereotype"));
				table.setColumnData(data, "lineageoptions", process.getString("lineageoptions"));
				table.setColumnData(data, "operation", process.getString("operation"));
				table.setColumnData(data, "operationdescription", process.getString("operationdescription"));
				// In the result these three come from columns named business_name, description and
				// annotation, even though the table stores them through its own methods.
				table.setBusinessName(data, process.getString("business_name"));
				table.setDescription(data, process.getString("description"));
				table.setAnnotation(data, process.getString("annotation"));
			}
		}
		catch (SQLException sqlEx) {
			// A SQLException from any read stops the copy at that column and goes to the base
			// class handler; columns written before it stay written.
			handleSQLException(sqlEx);
		}
	}

	protected boolean found(MMThreadData data) {
		// Matches a row on the three alternate key columns in ALTERNATE_KEY_COLUMNS order and
		// returns false at the first mismatch; unlike differ, null fields are passed to checkEqual
		// instead of being skipped.
		Table table = getTable();

		if (!checkEqual(getConfigurationId(), table.getColumnData(data, "configuration_id")))
			return false;
		else if (!checkEqual(getBommParentObjectId(), table.getColumnData(data, "bomm_parent_object_id")))
			return false;
		else if (!checkEqual(getMirObjectUniqueName(), table.getColumnData(data, "mir_object_unique_name")))
			return false;
		else
			return true;
	}

	protected boolean differ(MMThreadData data) {
		// Extended text is switched off for the whole comparison and switched back on in the
		// finally block, which runs on every early return below and on exceptions.
		ExtendedText.setEnableExtendedText(false);

		try {	
			// Both inherited flags are reset on each call, so after differ a caller can read which
			// kind of difference was found.
			tableDiffer = false;
			dictionaryDiffer = false;
			Table table = getTable();	
			String columnValue = null;
	
			// Dictionary values only set dictionaryDiffer and keep going. Example: a changed
			// business name with every column equal leaves tableDiffer false and dictionaryDiffer
			// true, and the method returns true at the end.
			columnValue = getBusinessName();
			if (columnValue != null && !checkEqual(columnValue, table.getBusinessName(data)))
				dictionaryDiffer = true;
	
			columnValue = getDescription();
			if (columnValue != null && !checkEqual(columnValue, table.getDescription(data)))
				dictionaryDiffer = true;
	
			columnValue = getAnnotation();
			// A null annotation counts as unknown and is filled from the row, so a later
			// setColumns with allColumns writes the stored annotation back rather than null.
			if (columnValue == null)
				setAnnotation(table.getAnnotation(data));
			else if (!checkEqual(columnValue, table.getAnnotation(data)))
				dictionaryDiffer = true;
	
			// From here every column check follows one rule: a null field means no change and is
			// skipped, and the first non-null field that differs from the row sets tableDiffer and
			// returns at once, so later columns are not examined.
			columnValue = getBommMirObjectId();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "bomm_mir_object_id"))) {
				tableDiffer = true;
				return true;
			}
	
			columnValue = getIsCurrentVersion();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "is_current_version"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getBatchStatus();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "batch_status"))) {
				tableDiffer = true;
				return true;
			}

			// Later getters such as getMirObjectName can reach ExtendedText; here they run while
			// the switch set at the top is off.
			columnValue = getHasExtendedText();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "has_extended_text"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getEndDt();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "end_dt"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getEffectiveDt();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "effective_dt"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getConfigurationId();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "configuration_id"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getCreateActorId();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "create_actor_id"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getUpdateActorId();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "update_actor_id"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getAuditComment();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "audit_comment"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getPropertyBag();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "property_bag"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getBommParentObjectId();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "bomm_parent_object_id"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getIsMirParent();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "is_mir_parent"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getDictionaryId();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "dictionary_id"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getTechnicalName();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "technical_name"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getMirObjectTypeCd();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "mir_object_type_cd"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getMirObjectType();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "mir_object_type"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getMirObjectName();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "mir_object_name"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getMirObjectUniqueName();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "mir_object_unique_name"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getPhysicalname();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "physicalname"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getDescriptionuq();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "descriptionuq"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getCommentuq();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "commentuq"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getNativetype();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "nativetype"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getName();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "name"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getNativeid();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "nativeid"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getDesignlevel();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "designlevel"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getStereotype();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "stereotype"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getLineageoptions();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "lineageoptions"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getOperation();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "operation"))) {
				tableDiffer = true;
				return true;
			}

			columnValue = getOperationdescription();
			if (columnValue != null && !checkEqual(columnValue, table.getColumnData(data, "operationdescription"))) {
				tableDiffer = true;
				return true;
			}
			// Reached only when no column check returned, so tableDiffer is false and the result
			// reduces to dictionaryDiffer.
			return tableDiffer || dictionaryDiffer;
		}
		finally {
			ExtendedText.setEnableExtendedText(true);
		}
	}

	protected void setProperties(MMThreadData data) {
		// Reverse of setColumns with allColumns set: every buffered column is copied into the
		// fields through the setters, so each value passes through Column.truncateValue before it
		// is stored.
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
		// The private setter is callable here because this is the same class.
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
		setLineageoptions(table.getColumnData(data, "lineageoptions"));
		setOperation(table.getColumnData(data, "operation"));
		setOperationdescription(table.getColumnData(data, "operationdescription"));
	}

	public final String getValue(String attribute)	{
		// Lookup is case-insensitive because the name is lowercased first, so "MIR_OBJECT_NAME"
		// and "mir_object_name" return the same field; a null name throws NullPointerException.
		String lcAttribute = attribute.toLowerCase();

		if (lcAttribute.equals("business_name"))
			return getBusinessName();
		else if (lcAttribute.equals("description"))
			return getDescription();
		else if (lcAttribute.equals("annotation"))
			return getAnnotation();
		else if (lcAttribute.equals("bomm_mir_object_id"))
			return getBommMirObjectId();
		else if (lcAttribute.equals("is_current_version"))
			return getIsCurrentVersion();
		else if (lcAttribute.equals("batch_status"))
			return getBatchStatus();
		else if (lcAttribute.equals("has_extended_text"))
			return getHasExtendedText();
		else if (lcAttribute.equals("end_dt"))
			return getEndDt();
		else if (lcAttribute.equals("effective_dt"))
			return getEffectiveDt();
		else if (lcAttribute.equals("configuration_id"))
			return getConfigurationId();
		else if (lcAttribute.equals("create_actor_id"))
			return getCreateActorId();
		else if (lcAttribute.equals("update_actor_id"))
			return getUpdateActorId();
		else if (lcAttribute.equals("checkpoint_id"))
			return getCheckpointId();
		else if (lcAttribute.equals("audit_comment"))
			return getAuditComment();
		else if (lcAttribute.equals("property_bag"))
			return getPropertyBag();
		else if (lcAttribute.equals("bomm_parent_object_id"))
			return getBommParentObjectId();
		else if (lcAttribute.equals("is_mir_parent"))
			return getIsMirParent();
		else if (lcAttribute.equals("dictionary_id"))
			return getDictionaryId();
		else if (lcAttribute.equals("technical_name"))
			return getTechnicalName();
		else if (lcAttribute.equals("mir_object_type_cd"))
			return getMirObjectTypeCd();
		else if (lcAttribute.equals("mir_object_type"))
			return getMirObjectType();
		else if (lcAttribute.equals("mir_object_name"))
			return getMirObjectName();
		else if (lcAttribute.equals("mir_object_unique_name"))
			return getMirObjectUniqueName();
		else if (lcAttribute.equals("physicalname"))
			return getPhysicalname();
		else if (lcAttribute.equals("descriptionuq"))
			return getDescriptionuq();
		else if (lcAttribute.equals("commentuq"))
			return getCommentuq();
		else if (lcAttribute.equals("nativetype"))
			return getNativetype();
		else if (lcAttribute.equals("name"))
			return getName();
		else if (lcAttribute.equals("nativeid"))
			return getNativeid();
		else if (lcAttribute.equals("designlevel"))
			return getDesignlevel();
		else if (lcAttribute.equals("stereotype"))
			return getStereotype();
		else if (lcAttribute.equals("lineageoptions"))
			return getLineageoptions();
		else if (lcAttribute.equals("operation"))
			return getOperation();
		else if (lcAttribute.equals("operationdescription"))
			return getOperationdescription();
		// Null means the name is not one of this type's attributes, which a caller cannot tell
		// apart from an attribute whose value is null.
		return null;
	}
	
	protected String getPKColValue(int index) {
		// Index 0 is the only primary key position; any other index returns null.
		switch (index) {
			case 0 : return getBommMirObjectId();
			default : return null;
		}
	}

	protected String getAKColValue(int index) {
		// Positions match ALTERNATE_KEY_COLUMNS: 0 configuration id, 1 parent object id, 2 unique
		// name; reordering one without the other pairs values with the wrong columns.
		switch (index) {
			case 0 : return getConfigurationId();
			case 1 : return getBommParentObjectId();
			case 2 : return getMirObjectUniqueName();
			default : return null;
		}
	}

	public String getParentColumnName() {
		// Names the column that setParentId fills and that found uses as the second alternate key
		// part.
		return "bomm_parent_object_id";
	}

	public String[] getParentTypes() {
		// Built on the first call; later calls return the same array object, so a caller that
		// changes its elements changes what later callers on this instance see.
		if (this.parents == null){
			// Eight slots for indexes 0 to 7; the size must stay one above the highest index
			// assigned, or an assignment throws or a slot is left null.
			this.parents = new String[8];
			this.parents[0] = "MirModelConnection";
			this.parents[1] = "MirReport";
			this.parents[2] = "MirFileDirectory";
			this.parents[3] = "MirDatabaseSchema";
			this.parents[4] = "MirDesignPackage";
			this.parents[5] = "MirOlapSchema";
			this.parents[6] = "MirConnectionPackage";
			this.parents[7] = "MirXmlSchema";
		}

		return this.parents;
	}
	
	public String[] getChildren() {
		// Same lazy caching as getParentTypes, here for twenty child type names in slots 0 to 19.
		if (this.children == null) {
			this.children = new String[20];
			this.children[0] = "MirNote";
			this.children[1] = "MirMeasure";
			this.children[2] = "MirAliasFeature";
			this.children[3] = "MirPropertyValue";
			this.children[4] = "MirDataAttribute";
			this.children[5] = "MirConnectionFeature";
			this.children[6] = "MirFunctionReturnAttribute";
			this.children[7] = "MirQueryFilter";
			this.children[8] = "MirAttribute";
			this.children[9] = "MirQueryJoin";
			this.children[10] = "MirQueryLookup";
			this.children[11] = "MirSynonym";
			this.children[12] = "MirQueryUnion";
			this.children[13] = "MirQueryColumn";
			this.children[14] = "MirCondition";
			this.children[15] = "MirPromptAnswer";
			this.children[16] = "MirDimensionAttribute";
			this.children[17] = "MirReportAttribute";
			this.children[18] = "MirSQLViewAttribute";
			this.children[19] = "MirLevelAttribute";
		}

		return this.children;
	}
		
	/*----------------------------------------
	 * Set methods...
	 *----------------------------------------*/

	public void setBommMirObjectId(String bommMirObjectId) {
		// Each setter stores what Column.truncateValue returns for the argument, not necessarily
		// the argument itself, and the getters hand back that stored form.
		this.bommMirObjectId = Column.truncateValue(bommMirObjectId);
	}

	/*----------------------------------------
	 * Get methods...
	 *----------------------------------------*/

	public String getBommMirObjectId() {
		// Plain read with no extended-text lookup, unlike most of the text getters below.
		return this.bommMirObjectId;
	}

	/*----------------------------------------
	 * Set methods...
	 *----------------------------------------*/

	public void setHasExtendedText(String hasExtendedText) {
		// Changing this flag changes what the extended-text getters return on their next call.
		this.hasExtendedText = Column.truncateValue(hasExtendedText);
	}

	/*----------------------------------------
	 * Get methods...
	 *----------------------------------------*/

	public String getHasExtendedText() {
		return this.hasExtendedText;
	}

	/*----------------------------------------
	 * Set methods...
	 *----------------------------------------*/

	public void setPropertyBag(String propertyBag) {
		this.propertyBag = Column.truncateValue(propertyBag);
	}

	/*----------------------------------------
	 * Get methods...
	 *----------------------------------------*/

	public String getPropertyBag() {
		// Resolution runs only when hasExtendedText is "Y" and ExtendedText.containsFlag reports a
		// marker in the stored value; the && short-circuits, so a null or other flag returns the
		// field without calling ExtendedText.
		try	{
			String value = this.propertyBag;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.propertyBag)) {
				// The value captured before the lookup is what gets resolved, so the checks below
				// can tell whether a new string came back and whether the field moved meanwhile.
				String returnValue = ExtendedText.get(value);
				// Reference comparison: if get hands back the same String instance nothing is
				// written, and only a different instance triggers the write-back.
				if (returnValue != value) {
					// The resolved text goes to the property_bag column through the overload
					// without MMThreadData, so the table and the field agree.
					getTable().setColumnData("property_bag", returnValue);
					// The field is replaced only if it still holds the captured reference; if it
					// was reassigned in between, that newer value is kept.
					this.propertyBag = (value == this.propertyBag) ? returnValue : this.propertyBag;
				}
			}
			return this.propertyBag;
		}
		catch (SDKException sdkEx) {
			// Both checked failures are rethrown as the unchecked CoreRuntimeException, so this
			// getter declares no checked exceptions.
			throw new CoreRuntimeException(sdkEx);
		}
		catch (SQLException sqlEx)	{
			throw new CoreRuntimeException(sqlEx);
		}
	}

	/*----------------------------------------
	 * Set methods...
	 *----------------------------------------*/

	public void setBommParentObjectId(String bommParentObjectId) {
		this.bommParentObjectId = Column.truncateValue(bommParentObjectId);
	}

	/*----------------------------------------
	 * Get methods...
	 *----------------------------------------*/

	public String getBommParentObjectId() {
		return this.bommParentObjectId;
	}

	/*----------------------------------------
	 * Set methods...
	 *----------------------------------------*/

	public void setIsMirParent(String isMirParent) {
		this.isMirParent = Column.truncateValue(isMirParent);
	}

	/*----------------------------------------
	 * Get methods...
	 *----------------------------------------*/

	public String getIsMirParent() {
		return this.isMirParent;
	}

	/*----------------------------------------
	 * Set methods...
	 *----------------------------------------*/

	public void setDictionaryId(String dictionaryId) {
		// dictionaryId is not declared in this class, so this assigns the inherited field.
		this.dictionaryId = Column.truncateValue(dictionaryId);
	}

	/*----------------------------------------
	 * Get methods...
	 *----------------------------------------*/

	public String getDictionaryId() {
		return this.dictionaryId;
	}

	/*----------------------------------------
	 * Set methods...
	 *----------------------------------------*/

	private void setMirObjectTypeCd(String mirObjectTypeCd) {
		// Called only from clearAllProperties and setProperties, so the value is either cleared or
		// copied from the row.
		this.mirObjectTypeCd = Column.truncateValue(mirObjectTypeCd);
	}

	/*----------------------------------------
	 * Get methods...
	 *----------------------------------------*/

	public String getMirObjectTypeCd() {
		return this.mirObjectTypeCd;
	}

	/*----------------------------------------
	 * Set methods...
	 *----------------------------------------*/

	public void setMirObjectType(String mirObjectType) {
		this.mirObjectType = Column.truncateValue(mirObjectType);
	}

	/*----------------------------------------
	 * Get methods...
	 *----------------------------------------*/

	public String getMirObjectType() {
		return this.mirObjectType;
	}

	/*----------------------------------------
	 * Set methods...
	 *----------------------------------------*/

	public void setMirObjectName(String mirObjectName) {
		this.mirObjectName = Column.truncateValue(mirObjectName);
	}

	/*----------------------------------------
	 * Get methods...
	 *----------------------------------------*/

	public String getMirObjectName() {
		// Same resolve-and-write-back sequence as getPropertyBag, for mir_object_name; setColumns,
		// differ and getValue all read through this getter, so each can reach the lookup.
		try	{
			String value = this.mirObjectName;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.mirObjectName)) {
				String returnValue = ExtendedText.get(value);
				if (returnValue != value) {
					getTable().setColumnData("mir_object_name", returnValue);
					// Example: if the field held a flagged value A and get returns a new string B,
					// the field becomes B; if something had set the field to C meanwhile, it stays
					// C while the table still receives B.
					this.mirObjectName = (value == this.mirObjectName) ? returnValue : this.mirObjectName;
				}
			}
			return this.mirObjectName;
		}
		catch (SDKException sdkEx) {
			throw new CoreRuntimeException(sdkEx);
		}
		catch (SQLException sqlEx)	{
			throw new CoreRuntimeException(sqlEx);
		}
	}

	/*----------------------------------------
	 * Set methods...
	 *----------------------------------------*/

	public void setMirObjectUniqueName(String mirObjectUniqueName) {
		this.mirObjectUniqueName = Column.truncateValue(mirObjectUniqueName);
	}

	/*----------------------------------------
	 * Get methods...
	 *----------------------------------------*/

	public String getMirObjectUniqueName() {
		// Plain read; as an alternate key part this exact stored value decides matches in found.
		return this.mirObjectUniqueName;
	}

	/*----------------------------------------
	 * Set methods...
	 *----------------------------------------*/

	public void setPhysicalname(String physicalname) {
		this.physicalname = Column.truncateValue(physicalname);
	}

	/*----------------------------------------
	 * Get methods...
	 *----------------------------------------*/

	public String getPhysicalname() {
		// Same sequence for physicalname; when the flag is not "Y" the method returns what
		// setPhysicalname stored.
		try	{
			String value = this.physicalname;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.physicalname)) {
				String returnValue = ExtendedText.get(value);
				if (returnValue != value) {
					// This write carries no MMThreadData, unlike setColumns, which passes the
					// caller's data.
					getTable().setColumnData("physicalname", returnValue);
					this.physicalname = (value == this.physicalname) ? returnValue : this.physicalname;
				}
			}
			return this.physicalname;
		}
		catch (SDKException sdkEx) {
			throw new CoreRuntimeException(sdkEx);
		}
		catch (SQLException sqlEx)	{
			throw new CoreRuntimeException(sqlEx);
		}
	}

	/*----------------------------------------
	 * Set methods...
	 *----------------------------------------*/

	public void setDescriptionuq(String descriptionuq) {
		this.descriptionuq = Column.truncateValue(descriptionuq);
	}

	/*----------------------------------------
	 * Get methods...
	 *----------------------------------------*/

	public String getDescriptionuq() {
		// Same sequence for descriptionuq; if get or the table write throws, the field keeps its
		// old value because the assignment comes after both.
		try	{
			String value = this.descriptionuq;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.descriptionuq)) {
				String returnValue = ExtendedText.get(value);
				if (returnValue != value) {
					getTable().setColumnData("descriptionuq", returnValue);
					this.descriptionuq = (value == this.descriptionuq) ? returnValue : this.descriptionuq;
				}
			}
			return this.descriptionuq;
		}
		catch (SDKException sdkEx) {
			throw new CoreRuntimeException(sdkEx);
		}
		catch (SQLException sqlEx)	{
			throw new CoreRuntimeException(sqlEx);
		}
	}

	/*----------------------------------------
	 * Set methods...
	 *----------------------------------------*/

	public void setCommentuq(String commentuq) {
		this.commentuq = Column.truncateValue(commentuq);
	}

	/*----------------------------------------
	 * Get methods...
	 *----------------------------------------*/

	public String getCommentuq() {
		// Same sequence for commentuq; the method returns the field after any replacement rather
		// than returnValue, which differs when the field changed during the lookup.
		try	{
			String value = this.commentuq;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.commentuq)) {
				String returnValue = ExtendedText.get(value);
				if (returnValue != value) {
					getTable().setColumnData("commentuq", returnValue);
					this.commentuq = (value == this.commentuq) ? returnValue : this.commentuq;
				}
			}
			return this.commentuq;
		}
		catch (SDKException sdkEx) {
			throw new CoreRuntimeException(sdkEx);
		}
		catch (SQLException sqlEx)	{
			throw new CoreRuntimeException(sqlEx);
		}
	}

	/*----------------------------------------
	 * Set methods...
	 *----------------------------------------*/

	public void setNativetype(String nativetype) {
		this.nativetype = Column.truncateValue(nativetype);
	}

	/*----------------------------------------
	 * Get methods...
	 *----------------------------------------*/

	public String getNativetype() {
		// Same sequence for nativetype; with no marker present the value returned is exactly the
		// one setNativetype stored.
		try	{
			String value = this.nativetype;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.nativetype)) {
				String returnValue = ExtendedText.get(value);
				if (returnValue != value) {
					getTable().setColumnData("nativetype", returnValue);
					this.nativetype = (value == this.nativetype) ? returnValue : this.nativetype;
				}
			}
			return this.nativetype;
		}
		catch (SDKException sdkEx) {
			throw new CoreRuntimeException(sdkEx);
		}
		catch (SQLException sqlEx)	{
			throw new CoreRuntimeException(sqlEx);
		}
	}

	/*----------------------------------------
	 * Set methods...
	 *----------------------------------------*/

	public void setName(String name) {
		this.name = Column.truncateValue(name);
	}

	/*----------------------------------------
	 * Get methods...
	 *----------------------------------------*/

	public String getName() {
		// Same sequence for name; the write-back targets the column named name, the one
		// getValue("name") and setColumns also use.
		try	{
			String value = this.name;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.name)) {
				String returnValue = ExtendedText.get(value);
				if (returnValue != value) {
					getTable().setColumnData("name", returnValue);
					this.name = (value == this.name) ? returnValue : this.name;
				}
			}
			return this.name;
		}
		catch (SDKException sdkEx) {
			throw new CoreRuntimeException(sdkEx);
		}
		catch (SQLException sqlEx)	{
			throw new CoreRuntimeException(sqlEx);
		}
	}

	/*----------------------------------------
	 * Set methods...
	 *----------------------------------------*/

	public void setNativeid(String nativeid) {
		this.nativeid = Column.truncateValue(nativeid);
	}

	/*----------------------------------------
	 * Get methods...
	 *----------------------------------------*/

	public String getNativeid() {
		// Same sequence for nativeid; callers such as differ and setColumns see a runtime
		// exception on failure rather than SDKException.
		try	{
			String value = this.nativeid;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.nativeid)) {
				String returnValue = ExtendedText.get(value);
				if (returnValue != value) {
					getTable().setColumnData("nativeid", returnValue);
					this.nativeid = (value == this.nativeid) ? returnValue : this.nativeid;
				}
			}
			return this.nativeid;
		}
		catch (SDKException sdkEx) {
			throw new CoreRuntimeException(sdkEx);
		}
		catch (SQLException sqlEx)	{
			throw new CoreRuntimeException(sqlEx);
		}
	}

	/*----------------------------------------
	 * Set methods...
	 *----------------------------------------*/

	public void setDesignlevel(String designlevel) {
		this.designlevel = Column.truncateValue(designlevel);
	}

	/*----------------------------------------
	 * Get methods...
	 *----------------------------------------*/

	public String getDesignlevel() {
		// Plain read without extended-text lookup, like getLineageoptions.
		return this.designlevel;
	}

	/*----------------------------------------
	 * Set methods...
	 *----------------------------------------*/

	public void setStereotype(String stereotype) {
		this.stereotype = Column.truncateValue(stereotype);
	}

	/*----------------------------------------
	 * Get methods...
	 *----------------------------------------*/

	public String getStereotype() {
		// Same sequence for stereotype; the flag is read through getHasExtendedText on each call,
		// so setting it to "Y" later enables resolution on the next read.
		try	{
			String value = this.stereotype;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.stereotype)) {
				String returnValue = ExtendedText.get(value);
				if (returnValue != value) {
					getTable().setColumnData("stereotype", returnValue);
					this.stereotype = (value == this.stereotype) ? returnValue : this.stereotype;
				}
			}
			return this.stereotype;
		}
		catch (SDKException sdkEx) {
			throw new CoreRuntimeException(sdkEx);
		}
		catch (SQLException sqlEx)	{
			throw new CoreRuntimeException(sqlEx);
		}
	}

	/*----------------------------------------
	 * Set methods...
	 *----------------------------------------*/

	public void setLineageoptions(String lineageoptions) {
		this.lineageoptions = Column.truncateValue(lineageoptions);
	}

	/*----------------------------------------
	 * Get methods...
	 *----------------------------------------*/

	public String getLineageoptions() {
		// Returned as stored; no extended-text check applies to this field.
		return this.lineageoptions;
	}

	/*----------------------------------------
	 * Set methods...
	 *----------------------------------------*/

	public void setOperation(String operation) {
		this.operation = Column.truncateValue(operation);
	}

	/*----------------------------------------
	 * Get methods...
	 *----------------------------------------*/

	public String getOperation() {
		// Same sequence for operation; nothing records that a lookup already happened except the
		// stored value itself, so the check repeats on every call.
		try	{
			String value = this.operation;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.operation)) {
				String returnValue = ExtendedText.get(value);
				if (returnValue != value) {
					getTable().setColumnData("operation", returnValue);
					this.operation = (value == this.operation) ? returnValue : this.operation;
				}
			}
			return this.operation;
		}
		catch (SDKException sdkEx) {
			throw new CoreRuntimeException(sdkEx);
		}
		catch (SQLException sqlEx)	{
			throw new CoreRuntimeException(sqlEx);
		}
	}

	/*----------------------------------------
	 * Set methods...
	 *----------------------------------------*/

	public void setOperationdescription(String operationdescription) {
		this.operationdescription = Column.truncateValue(operationdescription);
	}

	/*----------------------------------------
	 * Get methods...
	 *----------------------------------------*/

	public String getOperationdescription() {
		// Last of the resolving getters, writing back to operationdescription; only getters
		// containing this block resolve markers, while values such as designlevel and
		// lineageoptions are always returned as stored.
		try	{
			String value = this.operationdescription;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.operationdescription)) {
				String returnValue = ExtendedText.get(value);
				if (returnValue != value) {
					getTable().setColumnData("operationdescription", returnValue);
					this.operationdescription = (value == this.operationdescription) ? returnValue : this.operationdescription;
				}
			}
			return this.operationdescription;
		}
		catch (SDKException sdkEx) {
			throw new CoreRuntimeException(sdkEx);
		}
		catch (SQLException sqlEx)	{
			throw new CoreRuntimeException(sqlEx);
		}
	}
}
