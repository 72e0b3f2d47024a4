/*
 * Maps one row of the MirClass configuration table to a Java object and back, keyed by
 * bomm_mir_object_id with an alternate key of configuration id, parent object id and unique name.
 * Values enter the fields through the setters or through setProperties, which copies the table's
 * current column data. They leave through setColumns, which writes four columns every time and the
 * rest only when the inherited allColumns flag is set; its second overload copies straight from a
 * SQL result instead of from the fields. found and differ compare the fields with the table's
 * column data to decide whether a row matches by alternate key and whether it has changed. Several
 * getters replace a flagged value with its extended text when has_extended_text is "Y", and write
 * the expanded value back into the table as they do so.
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

public final class ORMMirClass extends ConfigurationObject {

	/**
	 * Primary key column names, passed to the superclass constructor; getPKColValue must return
	 * values in this same order.
	 */
	private static final List<String> PRIMARY_KEY_COLUMNS = new ArrayList<String>();
	/**
	 * Alternate key column names; getAKColValue and found both follow this order, so a column
	 * added here needs a matching case in each.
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
	 * Built lazily by getChildren and then returned as the same array on every later call.
	 */
	private String[] children;
	/**
	 * Built lazily by getParentTypes and then returned as the same array on every later call.
	 */
	private String[] parents;

	/**
	 * Registers the object under the type name "MirClass" with the two key lists declared above.
	 */
	public ORMMirClass()
		throws SDKException
	{
		super("MirClass", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
	}

	/**
	 * Reads only the first element as bomm_mir_object_id; extra elements are ignored, and an empty
	 * array throws ArrayIndexOutOfBoundsException.
	 */
	public void setPrimaryKey(String[] s)
	{
		int i = 0;
		setBommMirObjectId(s[i++]);
	}

	/**
	 * The identity is the same value as the primary key, so this and setPrimaryKey write the same
	 * field.
	 */
	public final void setIdentity(String id)
		throws SDKException
	{
		setBommMirObjectId(id);
	}

	@Override
	public final String getIdentity()
	{
		return getBommMirObjectId();
	}

	/**
	 * Returns a fixed answer, so callers may always rely on getIdentity and getParentId.
	 */
	public final boolean hasIdentity()
	{
		return true;
	}

	public final boolean hasTechnicalName()
	{
		return true;
	}

	/**
	 * Stores the parent link in bomm_parent_object_id, the column named by getParentColumnName.
	 */
	@Override
	public final void setParentId(String parentId)
	{
		setBommParentObjectId( parentId );
	}

	public final String getParentId()
	{
		return getBommParentObjectId();
	}

	public final boolean hasParentId()
	{
		return true;
	}

	/**
	 * Nulls every property this class reads or writes, including the inherited business name,
	 * description and annotation, so a recycled instance carries no value into the next row;
	 * differ treats these nulls as "no value to compare".
	 */
	protected void clearAllProperties()
	{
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
		setCppclasstype(null);
		setCppscope(null);
		setCppconcurrency(null);
		setCppabstract(null);
		setCpppersistent(null);
		setCppmultiplicity(null);
		setCppspace(null);
		setDimensionaltype(null);
		setDimensionalrole(null);
		setGenerate(null);
	}

	/**
	 * Pushes field values into the table's column data for the current thread, and is the reverse
	 * of setProperties.
	 */
	protected void setColumns(MMThreadData threadData)
		throws SDKException
	{
		Table table = getTable();
		// These four columns are written even when allColumns is false, which lets a narrow update
		// touch only the id, version flag, batch status and end date.
		table.setColumnData(threadData, "bomm_mir_object_id", getBommMirObjectId());
		table.setColumnData(threadData, "is_current_version", getIsCurrentVersion());
		table.setColumnData(threadData, "batch_status", getBatchStatus());
		table.setColumnData(threadData, "end_dt", getEndDt());
		if (allColumns) {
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
			table.setColumnData(threadData, "cppclasstype", getCppclasstype());
			table.setColumnData(threadData, "cppscope", getCppscope());
			table.setColumnData(threadData, "cppconcurrency", getCppconcurrency());
			table.setColumnData(threadData, "cppabstract", getCppabstract());
			table.setColumnData(threadData, "cpppersistent", getCpppersistent());
			table.setColumnData(threadData, "cppmultiplicity", getCppmultiplicity());
			table.setColumnData(threadData, "cppspace", getCppspace());
			table.setColumnData(threadData, "dimensionaltype", getDimensionaltype());
			table.setColumnData(threadData, "dimensionalrole", getDimensionalrole());
			table.setColumnData(threadData, "generate", getGenerate());
			// The business name, description and annotation go through dedicated Table calls
			// rather than setColumnData.
			table.setBusinessName(threadData, getBusinessName());
			table.setDescription(threadData, getDescription());
			table.setAnnotation(threadData, getAnnotation());
		}
	}

	/**
	 * Same column set as the overload above, but every value is read by column name from the SQL
	 * result, so the object's own fields are neither read nor changed.
	 */
	protected void setColumns(MMThreadData threadData, MMSqlProcessor sql)
		throws SDKException
	{
		Table table = getTable();
		try {
			table.setColumnData(threadData, "bomm_mir_object_id", sql.getString("bomm_mir_object_id"));
			table.setColumnData(threadData, "is_current_version", sql.getString("is_current_version"));
			table.setColumnData(threadData, "batch_status", sql.getString("batch_status"));
			table.setColumnData(threadData, "end_dt", sql.getString("end_dt"));
			if (allColumns) {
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
				table.setColumnData(threadData, "cppclasstype", sql.getString("cppclasstype"));
				table.setColumnData(threadData, "cppscope", sql.getString("cppscope"));
				table.setColumnData(threadData, "cppconcurrency", sql.getString("cppconcurrency"));
				table.setColumnData(threadData, "cppabstract", sql.getString("cppabstract"));
				table.setColumnData(threadData, "cpppersistent", sql.getString("cpppersistent"));
				table.setColumnData(threadData, "cppmultiplicity", sql.getString("cppmultiplicity"));
				table.setColumnData(threadData, "cppspace", sql.getString("cppspace"));
				table.setColumnData(threadData, "dimensionaltype", sql.getString("dimensionaltype"));
				table.setColumnData(threadData, "dimensionalrole", sql.getString("dimensionalrole"));
				table.setColumnData(threadData, "generate", sql.getString("generate"));
				// The three dictionary values come from the result columns business_name,
				// description and annotation.
				table.setBusinessName(threadData, sql.getString("business_name"));
				table.setDescription(threadData, sql.getString("description"));
				table.setAnnotation(threadData, sql.getString("annotation"));
			}
		}
		catch (SQLException sqle) {
			handleSQLException(sqle);
		}
	}

	/**
	 * Reports a match only when all three alternate key columns equal the table's data, checked in
	 * key order and stopping at the first mismatch; whatever checkEqual does with nulls decides
	 * how null key parts compare.
	 */
	protected boolean found(MMThreadData threadData)
	{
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

	/**
	 * Returns true when a non-null field disagrees with the table. The dictionary values only set
	 * dictionaryDiffer and checking goes on, while the first table column that differs sets
	 * tableDiffer and returns at once. For example, if name is "A" and the table holds "B", the
	 * method returns true at that check and skips every column after it.
	 */
	protected boolean differ(MMThreadData threadData)
	{
		// Extended text is turned off for the whole comparison, and the finally block turns it
		// back on after every early return as well as after the last one.
		ExtendedText.setEnableExtendedText(false);
		try {
			// Both inherited flags are reset here, so after the call they describe only this
			// comparison.
			tableDiffer = false;
			dictionaryDiffer = false;
			Table table = getTable();
			String businessName = getBusinessName();
			// A null business name is not compared, so a field that was never set cannot mark the
			// dictionary as changed.
			if (businessName != null && !checkEqual(businessName, table.getBusinessName(threadData))) {
				dictionaryDiffer = true;
			}
			String description = getDescription();
			if (description != null && !checkEqual(description, table.getDescription(threadData))) {
				dictionaryDiffer = true;
			}
			String annotation = getAnnotation();
			// A null annotation is filled in from the table rather than treated as a difference,
			// so that a later write keeps the stored annotation instead of clearing it.
			if (annotation == null) {
				setAnnotation(table.getAnnotation(threadData));
			}
			else if (!checkEqual(annotation, table.getAnnotation(threadData))) {
				dictionaryDiffer = true;
			}
			String bommMirObjectId = getBommMirObjectId();
			// From here on each column follows the same rule: a null field means nothing to
			// compare, and a non-null field that disagrees ends the scan with tableDiffer set.
			if (bommMirObjectId != null && !checkEqual(bommMirObjectId, table.getColumnData(threadData, "bomm_mir_object_id"))) {
				tableDiffer = true;
				return true;
			}
			String isCurrentVersion = getIsCurrentVersion();
			if (isCurrentVersion != null && !checkEqual(isCurrentVersion, table.getColumnData(threadData, "is_current_version"))) {
				tableDiffer = true;
				return true;
			}
			String batchStatus = getBatchStatus();
			if (batchStatus != null && !checkEqual(batchStatus, table.getColumnData(threadData, "batch_status"))) {
				tableDiffer = true;
				return true;
			}
			String hasExtendedText = getHasExtendedText();
			if (hasExtendedText != null && !checkEqual(hasExtendedText, table.getColumnData(threadData, "has_extended_text"))) {
				tableDiffer = true;
				return true;
			}
			String endDt = getEndDt();
			if (endDt != null && !checkEqual(endDt, table.getColumnData(threadData, "end_dt"))) {
				tableDiffer = true;
				return true;
			}
			String effectiveDt = getEffectiveDt();
			if (effectiveDt != null && !checkEqual(effectiveDt, table.getColumnData(threadData, "effective_dt"))) {
				tableDiffer = true;
				return true;
			}
			String configurationId = getConfigurationId();
			if (configurationId != null && !checkEqual(configurationId, table.getColumnData(threadData, "configuration_id"))) {
				tableDiffer = true;
				return true;
			}
			String createActorId = getCreateActorId();
			if (createActorId != null && !checkEqual(createActorId, table.getColumnData(threadData, "create_actor_id"))) {
				tableDiffer = true;
				return true;
			}
			String updateActorId = getUpdateActorId();
			if (updateActorId != null && !checkEqual(updateActorId, table.getColumnData(threadData, "update_actor_id"))) {
				tableDiffer = true;
				return true;
			}
			String auditComment = getAuditComment();
			if (auditComment != null && !checkEqual(auditComment, table.getColumnData(threadData, "audit_comment"))) {
				tableDiffer = true;
				return true;
			}
			String propertyBag = getPropertyBag();
			if (propertyBag != null && !checkEqual(propertyBag, table.getColumnData(threadData, "property_bag"))) {
				tableDiffer = true;
				return true;
			}
			String bommParentObjectId = getBommParentObjectId();
			if (bommParentObjectId != null && !checkEqual(bommParentObjectId, table.getColumnData(threadData, "bomm_parent_object_id"))) {
				tableDiffer = true;
				return true;
			}
			String isMirParent = getIsMirParent();
			if (isMirParent != null && !checkEqual(isMirParent, table.getColumnData(threadData, "is_mir_parent"))) {
				tableDiffer = true;
				return true;
			}
			String dictionaryId = getDictionaryId();
			if (dictionaryId != null && !checkEqual(dictionaryId, table.getColumnData(threadData, "dictionary_id"))) {
				tableDiffer = true;
				return true;
			}
			String technicalName = getTechnicalName();
			if (technicalName != null && !checkEqual(technicalName, table.getColumnData(threadData, "technical_name"))) {
				tableDiffer = true;
				return true;
			}
			String mirObjectTypeCd = getMirObjectTypeCd();
			if (mirObjectTypeCd != null && !checkEqual(mirObjectTypeCd, table.getColumnData(threadData, "mir_object_type_cd"))) {
				tableDiffer = true;
				return true;
			}
			String mirObjectType = getMirObjectType();
			if (mirObjectType != null && !checkEqual(mirObjectType, table.getColumnData(threadData, "mir_object_type"))) {
				tableDiffer = true;
				return true;
			}
			String mirObjectName = getMirObjectName();
			if (mirObjectName != null && !checkEqual(mirObjectName, table.getColumnData(threadData, "mir_object_name"))) {
				tableDiffer = true;
				return true;
			}
			String mirObjectUniqueName = getMirObjectUniqueName();
			if (mirObjectUniqueName != null && !checkEqual(mirObjectUniqueName, table.getColumnData(threadData, "mir_object_unique_name"))) {
				tableDiffer = true;
				return true;
			}
			String physicalname = getPhysicalname();
			if (physicalname != null && !checkEqual(physicalname, table.getColumnData(threadData, "physicalname"))) {
				tableDiffer = true;
				return true;
			}
			String descriptionuq = getDescriptionuq();
			if (descriptionuq != null && !checkEqual(descriptionuq, table.getColumnData(threadData, "descriptionuq"))) {
				tableDiffer = true;
				return true;
			}
			String commentuq = getCommentuq();
			if (commentuq != null && !checkEqual(commentuq, table.getColumnData(threadData, "commentuq"))) {
				tableDiffer = true;
				return true;
			}
			String nativetype = getNativetype();
			if (nativetype != null && !checkEqual(nativetype, table.getColumnData(threadData, "nativetype"))) {
				tableDiffer = true;
				return true;
			}
			String name = getName();
			if (name != null && !checkEqual(name, table.getColumnData(threadData, "name"))) {
				tableDiffer = true;
				return true;
			}
			String nativeid = getNativeid();
			if (nativeid != null && !checkEqual(nativeid, table.getColumnData(threadData, "nativeid"))) {
				tableDiffer = true;
				return true;
			}
			String designlevel = getDesignlevel();
			if (designlevel != null && !checkEqual(designlevel, table.getColumnData(threadData, "designlevel"))) {
				tableDiffer = true;
				return true;
			}
			String stereotype = getStereotype();
			if (stereotype != null && !checkEqual(stereotype, table.getColumnData(threadData, "stereotype"))) {
				tableDiffer = true;
				return true;
			}
			String lineageoptions = getLineageoptions();
			if (lineageoptions != null && !checkEqual(lineageoptions, table.getColumnData(threadData, "lineageoptions"))) {
				tableDiffer = true;
				return true;
			}
			String cppclasstype = getCppclasstype();
			if (cppclasstype != null && !checkEqual(cppclasstype, table.getColumnData(threadData, "cppclasstype"))) {
				tableDiffer = true;
				return true;
			}
			String cppscope = getCppscope();
			if (cppscope != null && !checkEqual(cppscope, table.getColumnData(threadData, "cppscope"))) {
				tableDiffer = true;
				return true;
			}
			String cppconcurrency = getCppconcurrency();
			if (cppconcurrency != null && !checkEqual(cppconcurrency, table.getColumnData(threadData, "cppconcurrency"))) {
				tableDiffer = true;
				return true;
			}
			String cppabstract = getCppabstract();
			if (cppabstract != null && !checkEqual(cppabstract, table.getColumnData(threadData, "cppabstract"))) {
				tableDiffer = true;
				return true;
			}
			String cpppersistent = getCpppersistent();
			if (cpppersistent != null && !checkEqual(cpppersistent, table.getColumnData(threadData, "cpppersistent"))) {
				tableDiffer = true;
				return true;
			}
			String cppmultiplicity = getCppmultiplicity();
			if (cppmultiplicity != null && !checkEqual(cppmultiplicity, table.getColumnData(threadData, "cppmultiplicity"))) {
				tableDiffer = true;
				return true;
			}
			String cppspace = getCppspace();
			if (cppspace != null && !checkEqual(cppspace, table.getColumnData(threadData, "cppspace"))) {
				tableDiffer = true;
				return true;
			}
			String dimensionaltype = getDimensionaltype();
			if (dimensionaltype != null && !checkEqual(dimensionaltype, table.getColumnData(threadData, "dimensionaltype"))) {
				tableDiffer = true;
				return true;
			}
			String dimensionalrole = getDimensionalrole();
			if (dimensionalrole != null && !checkEqual(dimensionalrole, table.getColumnData(threadData, "dimensionalrole"))) {
				tableDiffer = true;
				return true;
			}
			String generate = getGenerate();
			if (generate != null && !checkEqual(generate, table.getColumnData(threadData, "generate"))) {
				tableDiffer = true;
				return true;
			}
			// Every table mismatch has already returned, so tableDiffer is false on this path and
			// the result equals dictionaryDiffer.
			return (tableDiffer || dictionaryDiffer);
		}
		finally {
			ExtendedText.setEnableExtendedText(true);
		}
	}

	/**
	 * Loads every field from the table's column data for this thread, the reverse of the first
	 * setColumns, so a differ that follows it finds no table difference.
	 */
	protected void setProperties(MMThreadData threadData)
	{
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
		setCppclasstype(table.getColumnData(threadData, "cppclasstype"));
		setCppscope(table.getColumnData(threadData, "cppscope"));
		setCppconcurrency(table.getColumnData(threadData, "cppconcurrency"));
		setCppabstract(table.getColumnData(threadData, "cppabstract"));
		setCpppersistent(table.getColumnData(threadData, "cpppersistent"));
		setCppmultiplicity(table.getColumnData(threadData, "cppmultiplicity"));
		setCppspace(table.getColumnData(threadData, "cppspace"));
		setDimensionaltype(table.getColumnData(threadData, "dimensionaltype"));
		setDimensionalrole(table.getColumnData(threadData, "dimensionalrole"));
		setGenerate(table.getColumnData(threadData, "generate"));
	}

	/**
	 * Looks up a property by column name without regard to case, so "BUSINESS_NAME" and
	 * "business_name" both return the business name. An unknown name returns null, and a null name
	 * throws NullPointerException at toLowerCase.
	 */
	public final String getValue(String colName)
	{
		// Each comparison below uses the lowercased name, so the literals must stay in lower case.
		String name = colName.toLowerCase();
		if (name.equals("business_name")) {
			return getBusinessName();
		}
		if (name.equals("description")) {
			return getDescription();
		}
		if (name.equals("annotation")) {
			return getAnnotation();
		}
		if (name.equals("bomm_mir_object_id")) {
			return getBommMirObjectId();
		}
		if (name.equals("is_current_version")) {
			return getIsCurrentVersion();
		}
		if (name.equals("batch_status")) {
			return getBatchStatus();
		}
		if (name.equals("has_extended_text")) {
			return getHasExtendedText();
		}
		if (name.equals("end_dt")) {
			return getEndDt();
		}
		if (name.equals("effective_dt")) {
			return getEffectiveDt();
		}
		if (name.equals("configuration_id")) {
			return getConfigurationId();
		}
		if (name.equals("create_actor_id")) {
			return getCreateActorId();
		}
		if (name.equals("update_actor_id")) {
			return getUpdateActorId();
		}
		if (name.equals("checkpoint_id")) {
			return getCheckpointId();
		}
		if (name.equals("audit_comment")) {
			return getAuditComment();
		}
		if (name.equals("property_bag")) {
			return getPropertyBag();
		}
		if (name.equals("bomm_parent_object_id")) {
			return getBommParentObjectId();
		}
		if (name.equals("is_mir_parent")) {
			return getIsMirParent();
		}
		if (name.equals("dictionary_id")) {
			return getDictionaryId();
		}
		if (name.equals("technical_name")) {
			return getTechnicalName();
		}
		if (name.equals("mir_object_type_cd")) {
			return getMirObjectTypeCd();
		}
		if (name.equals("mir_object_type")) {
			return getMirObjectType();
		}
		if (name.equals("mir_object_name")) {
			return getMirObjectName();
		}
		if (name.equals("mir_object_unique_name")) {
			return getMirObjectUniqueName();
		}
		if (name.equals("physicalname")) {
			return getPhysicalname();
		}
		if (name.equals("descriptionuq")) {
			return getDescriptionuq();
		}
		if (name.equals("commentuq")) {
			return getCommentuq();
		}
		if (name.equals("nativetype")) {
			return getNativetype();
		}
		if (name.equals("name")) {
			return getName();
		}
		if (name.equals("nativeid")) {
			return getNativeid();
		}
		if (name.equals("designlevel")) {
			return getDesignlevel();
		}
		if (name.equals("stereotype")) {
			return getStereotype();
		}
		if (name.equals("lineageoptions")) {
			return getLineageoptions();
		}
		if (name.equals("cppclasstype")) {
			return getCppclasstype();
		}
		if (name.equals("cppscope")) {
			return getCppscope();
		}
		if (name.equals("cppconcurrency")) {
			return getCppconcurrency();
		}
		if (name.equals("cppabstract")) {
			return getCppabstract();
		}
		if (name.equals("cpppersistent")) {
			return getCpppersistent();
		}
		if (name.equals("cppmultiplicity")) {
			return getCppmultiplicity();
		}
		if (name.equals("cppspace")) {
			return getCppspace();
		}
		if (name.equals("dimensionaltype")) {
			return getDimensionaltype();
		}
		if (name.equals("dimensionalrole")) {
			return getDimensionalrole();
		}
		if (name.equals("generate")) {
			return getGenerate();
		}
		return null;
	}

	/**
	 * Index 0 matches the only entry in PRIMARY_KEY_COLUMNS; any other index returns null.
	 */
	protected String getPKColValue(int index)
	{
		switch (index) {
		case 0:
			return getBommMirObjectId();
		default:
			return null;
		}
	}

	/**
	 * Indexes 0 to 2 follow ALTERNATE_KEY_COLUMNS (configuration, parent, unique name); any other
	 * index returns null.
	 */
	protected String getAKColValue(int index)
	{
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

	/**
	 * Names the column that setParentId writes, so the two must refer to the same column.
	 */
	public String getParentColumnName()
	{
		return "bomm_parent_object_id";
	}

	/**
	 * The array is built on the first call and cached, so a caller that changes its contents also
	 * changes what later callers get.
	 */
	public String[] getParentTypes()
	{
		if (parents == null) {
			parents = new String[]{"MirReport", "MirFileDirectory", "MirDatabaseSchema", "MirDesignPackage", "MirOlapSchema", "MirConnectionPackage", "MirXmlSchema"};
		}
		return parents;
	}

	/**
	 * Cached in the same way as getParentTypes; changing an entry in the returned array affects
	 * every later call.
	 */
	public String[] getChildren()
	{
		if (children == null) {
			children = new String[]{"MirNote", "MirGrouping", "MirStoredProcedure", "MirTrigger", "MirPropertyValue", "MirConnectionFeature", "MirFunctionReturnAttribute", "MirQueryFilter", "MirAttribute", "MirQueryJoin", "MirQueryLookup", "MirQueryUnion", "MirCondition", "MirPromptAnswer", "MirCandidateKey", "MirForeignKey", "MirOperation", "MirDimensionAttribute", "MirArgument", "MirSQLViewAttribute", "MirLevelAttribute", "MirMeasure", "MirAliasFeature", "MirDataAttribute", "MirSynonym", "MirQueryColumn", "MirIndex", "MirReportAttribute"};
		}
		return children;
	}

	/**
	 * Every setter in this class passes its value through Column.truncateValue before storing it,
	 * so a getter may return a different string from the one that was set.
	 */
	public void setBommMirObjectId(String bommMirObjectId)
	{
		this.bommMirObjectId = Column.truncateValue(bommMirObjectId);
	}

	public String getBommMirObjectId()
	{
		return bommMirObjectId;
	}

	/**
	 * The extended-text getters below act only when this value equals "Y"; any other value,
	 * including null, leaves their fields as stored.
	 */
	public void setHasExtendedText(String hasExtendedText)
	{
		this.hasExtendedText = Column.truncateValue(hasExtendedText);
	}

	public String getHasExtendedText()
	{
		return hasExtendedText;
	}

	public void setPropertyBag(String propertyBag)
	{
		this.propertyBag = Column.truncateValue(propertyBag);
	}

	/**
	 * When has_extended_text is "Y" and the stored value holds the extended-text flag,
	 * ExtendedText.get fetches the full value. If the result is a different reference, it is
	 * written into the table's property_bag column and kept in the field, so the next call does
	 * not fetch it again.
	 */
	public String getPropertyBag()
	{
		try {
			String ptr = propertyBag;
			if ("Y".equals(getHasExtendedText())) {
				if (ExtendedText.containsFlag(propertyBag)) {
					String propertyBag2 = ExtendedText.get(ptr);
					if (propertyBag2 != ptr) {
						getTable().setColumnData("property_bag", propertyBag2);
						// The field is replaced only if it still holds the reference that was
						// looked up; otherwise the newer field value is kept.
						propertyBag = (ptr == propertyBag ? propertyBag2 : propertyBag);
					}
				}
			}
			return propertyBag;
		} catch(SDKException se) {
			throw new CoreRuntimeException(se);
		} catch(SQLException sqle) {
			throw new CoreRuntimeException(sqle);
		}
	}

	public void setBommParentObjectId(String bommParentObjectId)
	{
		this.bommParentObjectId = Column.truncateValue(bommParentObjectId);
	}

	public String getBommParentObjectId()
	{
		return bommParentObjectId;
	}

	public void setIsMirParent(String isMirParent)
	{
		this.isMirParent = Column.truncateValue(isMirParent);
	}

	public String getIsMirParent()
	{
		return isMirParent;
	}

	public void setDictionaryId(String dictionaryId)
	{
		this.dictionaryId = Column.truncateValue(dictionaryId);
	}

	public String getDictionaryId()
	{
		return dictionaryId;
	}

	/**
	 * Private, so the type code is set only inside this class, by clearAllProperties and
	 * setProperties.
	 */
	private void setMirObjectTypeCd(String mirObjectTypeCd)
	{
		this.mirObjectTypeCd = Column.truncateValue(mirObjectTypeCd);
	}

	public String getMirObjectTypeCd()
	{
		return mirObjectTypeCd;
	}

	public void setMirObjectType(String mirObjectType)
	{
		this.mirObjectType = Column.truncateValue(mirObjectType);
	}

	public String getMirObjectType()
	{
		return mirObjectType;
	}

	public void setMirObjectName(String mirObjectName)
	{
		this.mirObjectName = Column.truncateValue(mirObjectName);
	}

	/**
	 * Uses the same extended-text expansion as getPropertyBag, and writes the expanded value into
	 * the mir_object_name column.
	 */
	public String getMirObjectName()
	{
		try {
			String ptr = mirObjectName;
			if ("Y".equals(getHasExtendedText())) {
				if (ExtendedText.containsFlag(mirObjectName)) {
					String mirObjectName2 = ExtendedText.get(ptr);
					if (mirObjectName2 != ptr) {
						getTable().setColumnData("mir_object_name", mirObjectName2);
						mirObjectName = (ptr == mirObjectName ? mirObjectName2 : mirObjectName);
					}
				}
			}
			return mirObjectName;
		} catch(SDKException se) {
			throw new CoreRuntimeException(se);
		} catch(SQLException sqle) {
			throw new CoreRuntimeException(sqle);
		}
	}

	public void setMirObjectUniqueName(String mirObjectUniqueName)
	{
		this.mirObjectUniqueName = Column.truncateValue(mirObjectUniqueName);
	}

	public String getMirObjectUniqueName()
	{
		return mirObjectUniqueName;
	}

	public void setPhysicalname(String physicalname)
	{
		this.physicalname = Column.truncateValue(physicalname);
	}

	/**
	 * Expands flagged extended text as getPropertyBag does, and writes the result into the
	 * physicalname column.
	 */
	public String getPhysicalname()
	{
		try {
			String ptr = physicalname;
			if ("Y".equals(getHasExtendedText())) {
				if (ExtendedText.containsFlag(physicalname)) {
					String physicalname2 = ExtendedText.get(ptr);
					if (physicalname2 != ptr) {
						getTable().setColumnData("physicalname", physicalname2);
						physicalname = (ptr == physicalname ? physicalname2 : physicalname);
					}
				}
			}
			return physicalname;
		} catch(SDKException se) {
			throw new CoreRuntimeException(se);
		} catch(SQLException sqle) {
			throw new CoreRuntimeException(sqle);
		}
	}

	public void setDescriptionuq(String descriptionuq)
	{
		this.descriptionuq = Column.truncateValue(descriptionuq);
	}

	/**
	 * Expands flagged extended text as getPropertyBag does, and writes the result into the
	 * descriptionuq column.
	 */
	public String getDescriptionuq()
	{
		try {
			String ptr = descriptionuq;
			if ("Y".equals(getHasExtendedText())) {
				if (ExtendedText.containsFlag(descriptionuq)) {
					String descriptionuq2 = ExtendedText.get(ptr);
					if (descriptionuq2 != ptr) {
						getTable().setColumnData("descriptionuq", descriptionuq2);
						descriptionuq = (ptr == descriptionuq ? descriptionuq2 : descriptionuq);
					}
				}
			}
			return descriptionuq;
		} catch(SDKException se) {
			throw new CoreRuntimeException(se);
		} catch(SQLException sqle) {
			throw new CoreRuntimeException(sqle);
		}
	}

	public void setCommentuq(String commentuq)
	{
		this.commentuq = Column.truncateValue(commentuq);
	}

	/**
	 * Expands flagged extended text as getPropertyBag does, and writes the result into the
	 * commentuq column.
	 */
	public String getCommentuq()
	{
		try {
			String ptr = commentuq;
			if ("Y".equals(getHasExtendedText())) {
				if (ExtendedText.containsFlag(commentuq)) {
					String commentuq2 = ExtendedText.get(ptr);
					if (commentuq2 != ptr) {
						getTable().setColumnData("commentuq", commentuq2);
						commentuq = (ptr == commentuq ? commentuq2 : commentuq);
					}
				}
			}
			return commentuq;
		} catch(SDKException se) {
			throw new CoreRuntimeException(se);
		} catch(SQLException sqle) {
			throw new CoreRuntimeException(sqle);
		}
	}

	public void setNativetype(String nativetype)
	{
		this.nativetype = Column.truncateValue(nativetype);
	}

	/**
	 * Expands flagged extended text as getPropertyBag does, and writes the result into the
	 * nativetype column.
	 */
	public String getNativetype()
	{
		try {
			String ptr = nativetype;
			if ("Y".equals(getHasExtendedText())) {
				if (ExtendedText.containsFlag(nativetype)) {
					String nativetype2 = ExtendedText.get(ptr);
					if (nativetype2 != ptr) {
						getTable().setColumnData("nativetype", nativetype2);
						nativetype = (ptr == nativetype ? nativetype2 : nativetype);
					}
				}
			}
			return nativetype;
		} catch(SDKException se) {
			throw new CoreRuntimeException(se);
		} catch(SQLException sqle) {
			throw new CoreRuntimeException(sqle);
		}
	}

	public void setName(String name)
	{
		this.name = Column.truncateValue(name);
	}

	/**
	 * The local variable name hides the field, so every field access in this method has to be
	 * written as this.name; otherwise it would read or compare the fetched text instead of the
	 * field.
	 */
	public String getName()
	{
		try {
			String ptr = this.name;
			if ("Y".equals(getHasExtendedText())) {
				if (ExtendedText.containsFlag(this.name)) {
					String name = ExtendedText.get(ptr);
					if (name != ptr) {
						getTable().setColumnData("name", name);
						this.name = (ptr == this.name ? name : this.name);
					}
				}
			}
			return this.name;
		} catch(SDKException se) {
			throw new CoreRuntimeException(se);
		} catch(SQLException sqle) {
			throw new CoreRuntimeException(sqle);
		}
	}

	public void setNativeid(String nativeid)
	{
		this.nativeid = Column.truncateValue(nativeid);
	}

	/**
	 * Expands flagged extended text as getPropertyBag does, and writes the result into the
	 * nativeid column.
	 */
	public String getNativeid()
	{
		try {
			String ptr = nativeid;
			if ("Y".equals(getHasExtendedText())) {
				if (ExtendedText.containsFlag(nativeid)) {
					String nativeid2 = ExtendedText.get(ptr);
					if (nativeid2 != ptr) {
						getTable().setColumnData("nativeid", nativeid2);
						nativeid = (ptr == nativeid ? nativeid2 : nativeid);
					}
				}
			}
			return nativeid;
		} catch(SDKException se) {
			throw new CoreRuntimeException(se);
		} catch(SQLException sqle) {
			throw new CoreRuntimeException(sqle);
		}
	}

	public void setDesignlevel(String designlevel)
	{
		this.designlevel = Column.truncateValue(designlevel);
	}

	/**
	 * Returns the stored value directly; only some getters expand extended text, so a flagged
	 * value here comes back unexpanded.
	 */
	public String getDesignlevel()
	{
		return designlevel;
	}

	public void setStereotype(String stereotype)
	{
		this.stereotype = Column.truncateValue(stereotype);
	}

	/**
	 * Expands flagged extended text as getPropertyBag does, and writes the result into the
	 * stereotype column.
	 */
	public String getStereotype()
	{
		try {
			String ptr = stereotype;
			if ("Y".equals(getHasExtendedText())) {
				if (ExtendedText.containsFlag(stereotype)) {
					String stereotype2 = ExtendedText.get(ptr);
					if (stereotype2 != ptr) {
						getTable().setColumnData("stereotype", stereotype2);
						stereotype = (ptr == stereotype ? stereotype2 : stereotype);
					}
				}
			}
			return stereotype;
		} catch(SDKException se) {
			throw new CoreRuntimeException(se);
		} catch(SQLException sqle) {
			throw new CoreRuntimeException(sqle);
		}
	}

	public void setLineageoptions(String lineageoptions)
	{
		this.lineageoptions = Column.truncateValue(lineageoptions);
	}

	/**
	 * Returns the stored value without any extended-text lookup.
	 */
	public String getLineageoptions()
	{
		return lineageoptions;
	}

	public void setCppclasstype(String cppclasstype)
	{
		this.cppclasstype = Column.truncateValue(cppclasstype);
	}

	public String getCppclasstype()
	{
		return cppclasstype;
	}

	public void setCppscope(String cppscope)
	{
		this.cppscope = Column.truncateValue(cppscope);
	}

	public String getCppscope()
	{
		return cppscope;
	}

	public void setCppconcurrency(String cppconcurrency)
	{
		this.cppconcurrency = Column.truncateValue(cppconcurrency);
	}

	public String getCppconcurrency()
	{
		return cppconcurrency;
	}

	public void setCppabstract(String cppabstract)
	{
		this.cppabstract = Column.truncateValue(cppabstract);
	}

	public String getCppabstract()
	{
		return cppabstract;
	}

	public void setCpppersistent(String cpppersistent)
	{
		this.cpppersistent = Column.truncateValue(cpppersistent);
	}

	public String getCpppersistent()
	{
		return cpppersistent;
	}

	public void setCppmultiplicity(String cppmultiplicity)
	{
		this.cppmultiplicity = Column.truncateValue(cppmultiplicity);
	}

	/**
	 * Among the cpp properties only this one expands flagged extended text, and it writes the
	 * result into the cppmultiplicity column.
	 */
	public String getCppmultiplicity()
	{
		try {
			String ptr = cppmultiplicity;
			if ("Y".equals(getHasExtendedText())) {
				if (ExtendedText.containsFlag(cppmultiplicity)) {
					String cppmultiplicity2 = ExtendedText.get(ptr);
					if (cppmultiplicity2 != ptr) {
						getTable().setColumnData("cppmultiplicity", cppmultiplicity2);
						cppmultiplicity = (ptr == cppmultiplicity ? cppmultiplicity2 : cppmultiplicity);
					}
				}
			}
			return cppmultiplicity;
		} catch(SDKException se) {
			throw new CoreRuntimeException(se);
		} catch(SQLException sqle) {
			throw new CoreRuntimeException(sqle);
		}
	}

	public void setCppspace(String cppspace)
	{
		this.cppspace = Column.truncateValue(cppspace);
	}

	/**
	 * Returns the stored value without any extended-text lookup.
	 */
	public String getCppspace()
	{
		return cppspace;
	}

	public void setDimensionaltype(String dimensionaltype)
	{
		this.dimensionaltype = Column.truncateValue(dimensionaltype);
	}

	public String getDimensionaltype()
	{
		return dimensionaltype;
	}

	public void setDimensionalrole(String dimensionalrole)
	{
		this.dimensionalrole = Column.truncateValue(dimensionalrole);
	}

	public String getDimensionalrole()
	{
		return dimensionalrole;
	}

	public void setGenerate(String generate)
	{
		this.generate = Column.truncateValue(generate);
	}

	/**
	 * Returns the stored value without any extended-text lookup.
	 */
	public String getGenerate()
	{
		return generate;
	}

	/**
	 * Each field below holds one table column of the same name in camel case. The inherited
	 * properties (business name, description, annotation and the audit columns) are not declared
	 * in this class.
	 */
	private String bommMirObjectId;

	private String hasExtendedText;

	/**
	 * May hold a flagged value until getPropertyBag swaps it for the full text.
	 */
	private String propertyBag;

	private String bommParentObjectId;

	private String isMirParent;

	private String mirObjectTypeCd;

	private String mirObjectType;

	/**
	 * Like propertyBag, may hold a flagged value until its getter expands it.
	 */
	private String mirObjectName;

	private String mirObjectUniqueName;

	private String physicalname;

	private String descriptionuq;

	private String commentuq;

	private String nativetype;

	/**
	 * The local variable in getName hides this field, so any new code in that method must also use
	 * this.name.
	 */
	private String name;

	private String nativeid;

	private String designlevel;

	private String stereotype;

	private String lineageoptions;

	private String cppclasstype;

	private String cppscope;

	private String cppconcurrency;

	private String cppabstract;

	private String cpppersistent;

	/**
	 * May hold a flagged value until getCppmultiplicity expands it.
	 */
	private String cppmultiplicity;

	private String cppspace;

	private String dimensionaltype;

	private String dimensionalrole;

	/**
	 * Compared by differ and written by setColumns only when non-null and allColumns is set, in
	 * the same way as the other fields.
	 */
	private String generate;
}
