/*
 * Maps one MirDimensionAttribute configuration object between plain String properties and the
 * column data of its Table, with bomm_mir_object_id as the primary key and configuration_id,
 * bomm_parent_object_id and mir_object_unique_name as the alternate key. Data goes into the table
 * through setColumns, either from the properties or straight from a SQL result set, and comes back
 * out through setProperties. The found method matches a stored row on the alternate key, and
 * differ compares the non-null properties with the stored columns, recording the outcome in the
 * inherited tableDiffer and dictionaryDiffer flags. Several getters expand flagged values into
 * full text when has_extended_text is "Y" and write the expanded text back into the table.
 * getParentTypes and getChildren name the object types this one can sit under or contain.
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
 * Every property is a String, and each setter defined here stores its value as returned by
 * Column.truncateValue. The business name, description, annotation, technical name, checkpoint id
 * and the other setters not declared here are inherited from ConfigurationObject. So are the
 * allColumns, tableDiffer and dictionaryDiffer fields that the methods below read and write.
 */
public final class ORMMirDimensionAttribute extends ConfigurationObject
{
	/**
	 * Single-column primary key, passed to the superclass constructor; getPKColValue index 0 must
	 * stay in step with it.
	 */
	private static final List<String> PRIMARY_KEY_COLUMNS = new ArrayList<String>();

	/**
	 * Three-column alternate key; the order here must match getAKColValue indices 0 to 2 and the
	 * order of the checks in found.
	 */
	private static final List<String> ALTERNATE_KEY_COLUMNS;

	/**
	 * Runs once when the class loads, before any constructor, so both lists are already filled
	 * when the constructor hands them to super.
	 */
	static
	{
		PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");

		ALTERNATE_KEY_COLUMNS = new ArrayList<String>();
		ALTERNATE_KEY_COLUMNS.add("configuration_id");
		ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
		ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");

	}

	/**
	 * Registers the type name and both key column lists with ConfigurationObject; any SDKException
	 * raised there propagates to the caller.
	 */
	public ORMMirDimensionAttribute() throws SDKException
	{
		super("MirDimensionAttribute", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
	}

	/**
	 * Only element 0 is read and becomes the object id; extra elements are ignored, and an empty
	 * array throws ArrayIndexOutOfBoundsException. The post-increment leaves idx at 1, which
	 * nothing reads afterwards.
	 */
	public void setPrimaryKey(String[] pkColValues)
	{
		int idx = 0;
		setBommMirObjectId(pkColValues[idx++]);
	}

	/**
	 * Identity and primary key are the same value, so setIdentity and setPrimaryKey with a
	 * one-element array have the same effect.
	 */
	public final void setIdentity(String identity) throws SDKException
	{
		setBommMirObjectId(identity);
	}

	public final String getIdentity()
	{
		return getBommMirObjectId();
	}

	/**
	 * Constant true; the three has* methods below also return true for every instance of this
	 * type.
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
	 * The parent id lives in bomm_parent_object_id, the column named by getParentColumnName and
	 * the second alternate-key column, so changing the parent also changes what found matches on.
	 */
	public final void setParentId(String parentId)
	{
		setBommParentObjectId(parentId);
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
	 * Sets every property to null, including the inherited dictionary texts and technical name.
	 * Because hasExtendedText is cleared as well, the extended-text getters skip ExtendedText
	 * entirely afterwards, since "Y".equals(null) is false, until it is set to "Y" again.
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
		setPositionuq(null);
		setLineageoptions(null);
		setOperation(null);
		setOperationdescription(null);
		setClassifiermapoperation(null);
		setInitialvalue(null);
		setOptional(null);
		setSortuq(null);
		setHide(null);
		setOriginalname(null);
	}

	/**
	 * Pushes the current properties into the table's column data for this thread. The id,
	 * is_current_version, batch_status and end_dt columns are always written; the rest are written
	 * only when allColumns is set. Values come through the getters, so a flagged extended-text
	 * field may be expanded and written to the table during this call. Example: with allColumns
	 * false, only those four columns change and every other column keeps what the table already
	 * held.
	 */
	protected void setColumns(MMThreadData threads) throws SDKException
	{
		Table table = getTable();
		table.setColumnData(threads, "bomm_mir_object_id", getBommMirObjectId());
		table.setColumnData(threads, "is_current_version", getIsCurrentVersion());
		table.setColumnData(threads, "batch_status", getBatchStatus());
		table.setColumnData(threads, "end_dt", getEndDt());

		// Without allColumns the key columns configuration_id and bomm_parent_object_id are not
		// written either, so found compares against whatever the table already holds for them.
		if (allColumns)
		{
			table.setColumnData(threads, "has_extended_text", getHasExtendedText());
			table.setColumnData(threads, "effective_dt", getEffectiveDt());
			table.setColumnData(threads, "configuration_id", getConfigurationId());
			table.setColumnData(threads, "create_actor_id", getCreateActorId());
			table.setColumnData(threads, "update_actor_id", getUpdateActorId());
			table.setColumnData(threads, "checkpoint_id", getCheckpointId());
			table.setColumnData(threads, "audit_comment", getAuditComment());
			table.setColumnData(threads, "property_bag", getPropertyBag());
			table.setColumnData(threads, "bomm_parent_object_id", getBommParentObjectId());
			table.setColumnData(threads, "is_mir_parent", getIsMirParent());
			table.setColumnData(threads, "dictionary_id", getDictionaryId());
			table.setColumnData(threads, "technical_name", getTechnicalName());
			table.setColumnData(threads, "mir_object_type_cd", getMirObjectTypeCd());
			table.setColumnData(threads, "mir_object_type", getMirObjectType());
			table.setColumnData(threads, "mir_object_name", getMirObjectName());

			table.setColumnData(threads, "mir_object_unique_name", getMirObjectUniqueName());
			table.setColumnData(threads, "physicalname", getPhysicalname());
			table.setColumnData(threads, "descriptionuq", getDescriptionuq());
			table.setColumnData(threads, "commentuq", getCommentuq());
			table.setColumnData(threads, "nativetype", getNativetype());
			table.setColumnData(threads, "name", getName());
			table.setColumnData(threads, "nativeid", getNativeid());
			table.setColumnData(threads, "designlevel", getDesignlevel());
			table.setColumnData(threads, "stereotype", getStereotype());
			table.setColumnData(threads, "positionuq", getPositionuq());
			table.setColumnData(threads, "lineageoptions", getLineageoptions());
			table.setColumnData(threads, "operation", getOperation());
			table.setColumnData(threads, "operationdescription", getOperationdescription());
			table.setColumnData(threads, "classifiermapoperation", getClassifiermapoperation());
			table.setColumnData(threads, "initialvalue", getInitialvalue());
			table.setColumnData(threads, "optional", getOptional());
			table.setColumnData(threads, "sortuq", getSortuq());
			table.setColumnData(threads, "hide", getHide());
			table.setColumnData(threads, "originalname", getOriginalname());
			// The three dictionary texts go through dedicated Table setters rather than
			// setColumnData, matching the dedicated getters used in differ and setProperties.
			table.setBusinessName(threads, getBusinessName());
			table.setDescription(threads, getDescription());
			table.setAnnotation(threads, getAnnotation());
		}
	}

	/**
	 * Same column set and the same allColumns split as the other overload, but each value is read
	 * by column name from the current row of sqlp and bypasses the properties and their
	 * truncation. The dictionary texts are read from the business_name, description and annotation
	 * result columns.
	 */
	protected void setColumns(MMThreadData threads, MMSqlProcessor sqlp) throws SDKException
	{
		Table table = getTable();
		try
		{
			table.setColumnData(threads, "bomm_mir_object_id", sqlp.getString("bomm_mir_object_id"));
			table.setColumnData(threads, "is_current_version", sqlp.getString("is_current_version"));
			table.setColumnData(threads, "batch_status", sqlp.getString("batch_status"));
			table.setColumnData(threads, "end_dt", sqlp.getString("end_dt"));

			// Columns before this check are copied for every row; the rest are copied only when
			// allColumns is set.
			if (allColumns)
			{
				table.setColumnData(threads, "has_extended_text", sqlp.getString("has_extended_text"));
				table.setColumnData(threads, "effective_dt", sqlp.getString("effective_dt"));
				table.setColumnData(threads, "configuration_id", sqlp.getString("configuration_id"));
				table.setColumnData(threads, "create_actor_id", sqlp.getString("create_actor_id"));
				table.setColumnData(threads, "update_actor_id", sqlp.getString("update_actor_id"));
				table.setColumnData(threads, "checkpoint_id", sqlp.getString("checkpoint_id"));
				table.setColumnData(threads, "audit_comment", sqlp.getString("audit_comment"));
				table.setColumnData(threads, "property_bag", sqlp.getString("property_bag"));
				table.setColumnData(threads, "bomm_parent_object_id", sqlp.getString("bomm_parent_object_id"));
				table.setColumnData(threads, "is_mir_parent", sqlp.getString("is_mir_parent"));
				table.setColumnData(threads, "dictionary_id", sqlp.getString("dictionary_id"));
				table.setColumnData(threads, "technical_name", sqlp.getString("technical_name"));
				table.setColumnData(threads, "mir_object_type_cd", sqlp.getString("mir_object_type_cd"));
				table.setColumnData(threads, "mir_object_type", sqlp.getString("mir_object_type"));
				table.setColumnData(threads, "mir_object_name", sqlp.getString("mir_object_name"));

				table.setColumnData(threads, "mir_object_unique_name", sqlp.getString("mir_object_unique_name"));
				table.setColumnData(threads, "physicalname", sqlp.getString("physicalname"));
				table.setColumnData(threads, "descriptionuq", sqlp.getString("descriptionuq"));
				table.setColumnData(threads, "commentuq", sqlp.getString("commentuq"));
				table.setColumnData(threads, "nativetype", sqlp.getString("nativetype"));
				table.setColumnData(threads, "name", sqlp.getString("name"));
				table.setColumnData(threads, "nativeid", sqlp.getString("nativeid"));
				table.setColumnData(threads, "designlevel", sqlp.getString("designlevel"));
				table.setColumnData(threads, "stereotype", sqlp.getString("stereotype"));
				table.setColumnData(threads, "positionuq", sqlp.getString("positionuq"));
				table.setColumnData(threads, "lineageoptions", sqlp.getString("lineageoptions"));
				table.setColumnData(threads, "operation", sqlp.getString("operation"));
				table.setColumnData(threads, "operationdescription", sqlp.getString("operationdescription"));
				table.setColumnData(threads, "classifiermapoperation", sqlp.getString("classifiermapoperation"));
				table.setColumnData(threads, "initialvalue", sqlp.getString("initialvalue"));
				table.setColumnData(threads, "optional", sqlp.getString("optional"));
				table.setColumnData(threads, "sortuq", sqlp.getString("sortuq"));
				table.setColumnData(threads, "hide", sqlp.getString("hide"));
				table.setColumnData(threads, "originalname", sqlp.getString("originalname"));
				table.setBusinessName(threads, sqlp.getString("business_name"));
				table.setDescription(threads, sqlp.getString("description"));
				table.setAnnotation(threads, sqlp.getString("annotation"));
			}
		}
		catch (SQLException e)
		{
			// A SQLException from any read stops the copy at the failing column. Columns already
			// written by earlier setColumnData calls are not undone here.
			handleSQLException(e);
		}
	}

	/**
	 * Returns true only when all three alternate-key properties equal the table's column data. It
	 * checks them in ALTERNATE_KEY_COLUMNS order and returns false at the first mismatch. Example:
	 * same configuration and same parent but a different unique name fails only at the third
	 * check. The primary key is not consulted.
	 */
	protected boolean found(MMThreadData threads)
	{
		Table table = getTable();
		if (!checkEqual(getConfigurationId(), table.getColumnData(threads, "configuration_id")))
		{
			return false;
		}
		if (!checkEqual(getBommParentObjectId(), table.getColumnData(threads, "bomm_parent_object_id")))
		{
			return false;
		}
		if (!checkEqual(getMirObjectUniqueName(), table.getColumnData(threads, "mir_object_unique_name")))
		{
			return false;
		}
		return true;
	}

	/**
	 * Rules of the comparison: a null property means there is nothing to compare and is skipped.
	 * The three dictionary texts only set dictionaryDiffer and never return early. The first table
	 * column that differs sets tableDiffer and returns true at once, so later columns are not
	 * compared. Example: business name changed and every column equal gives dictionaryDiffer true,
	 * tableDiffer false and a result of true.
	 */
	protected boolean differ(MMThreadData threads)
	{
		// Extended text is switched off for the whole comparison, so the getters called below run
		// with it off. The finally block switches it back on even after an early return or an
		// exception, and it sets the switch to true whatever it was before the call.
		ExtendedText.setEnableExtendedText(false);
		try
		{
			// Both flags are reset here so that a result left over from an earlier call cannot
			// leak into this one.
			tableDiffer = false;
			dictionaryDiffer = false;

			Table table = getTable();
			String sb = getBusinessName();
			if (sb != null && !checkEqual(sb, table.getBusinessName(threads)))
			{
				dictionaryDiffer = true;
			}
			sb = getDescription();
			if (sb != null && !checkEqual(sb, table.getDescription(threads)))
			{
				dictionaryDiffer = true;
			}
			sb = getAnnotation();
			// A null annotation is not counted as a difference; the stored annotation is copied
			// into the property instead, so a later write of this object carries the stored text
			// rather than null.
			if (sb == null)
			{
				setAnnotation(table.getAnnotation(threads));
			}
			else if (!checkEqual(sb, table.getAnnotation(threads)))
			{
				dictionaryDiffer = true;
			}
			// From here each table column is compared in turn. The order only decides which column
			// stops the scan; any mismatch gives the same true result.
			sb = getBommMirObjectId();

			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "bomm_mir_object_id")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getIsCurrentVersion();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "is_current_version")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getBatchStatus();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "batch_status")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getHasExtendedText();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "has_extended_text")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getEndDt();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "end_dt")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getEffectiveDt();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "effective_dt")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getConfigurationId();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "configuration_id")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getCreateActorId();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "create_actor_id")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getUpdateActorId();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "update_actor_id")))
			{
				tableDiffer = true;
				return true;
			}

			// checkpoint_id is not among the compared columns, so a change only in that property
			// leaves the result false.
			sb = getAuditComment();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "audit_comment")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getPropertyBag();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "property_bag")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getBommParentObjectId();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "bomm_parent_object_id")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getIsMirParent();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "is_mir_parent")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getDictionaryId();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "dictionary_id")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getTechnicalName();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "technical_name")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getMirObjectTypeCd();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "mir_object_type_cd")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getMirObjectType();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "mir_object_type")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getMirObjectName();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "mir_object_name")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getMirObjectUniqueName();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "mir_object_unique_name")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getPhysicalname();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "physicalname")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getDescriptionuq();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "descriptionuq")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getCommentuq();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "commentuq")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getNativetype();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "nativetype")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getName();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "name")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getNativeid();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "nativeid")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getDesignlevel();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "designlevel")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getStereotype();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "stereotype")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getPositionuq();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "positionuq")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getLineageoptions();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "lineageoptions")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getOperation();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "operation")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getOperationdescription();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "operationdescription")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getClassifiermapoperation();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "classifiermapoperation")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getInitialvalue();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "initialvalue")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getOptional();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "optional")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getSortuq();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "sortuq")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getHide();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "hide")))
			{
				tableDiffer = true;
				return true;
			}

			sb = getOriginalname();
			if (sb != null && !checkEqual(sb, table.getColumnData(threads, "originalname")))
			{
				tableDiffer = true;
				return true;
			}

			// Reached only when no table column differed, so tableDiffer is still false here and
			// the result equals dictionaryDiffer.
			return (tableDiffer || dictionaryDiffer);
		}
		finally
		{
			// Runs on every exit path, including each early return above.
			ExtendedText.setEnableExtendedText(true);
		}
	}

	/**
	 * Copies every column and dictionary text from the table into the properties, regardless of
	 * allColumns. Each value goes through its setter and so through Column.truncateValue. With
	 * allColumns set, this is the reverse of the first setColumns overload.
	 */
	protected void setProperties(MMThreadData threads)
	{
		Table table = getTable();
		setBusinessName(table.getBusinessName(threads));
		setDescription(table.getDescription(threads));
		setAnnotation(table.getAnnotation(threads));
		setBommMirObjectId(table.getColumnData(threads, "bomm_mir_object_id"));
		setIsCurrentVersion(table.getColumnData(threads, "is_current_version"));
		setBatchStatus(table.getColumnData(threads, "batch_status"));
		setHasExtendedText(table.getColumnData(threads, "has_extended_text"));
		setEndDt(table.getColumnData(threads, "end_dt"));
		setEffectiveDt(table.getColumnData(threads, "effective_dt"));
		setConfigurationId(table.getColumnData(threads, "configuration_id"));
		setCreateActorId(table.getColumnData(threads, "create_actor_id"));
		setUpdateActorId(table.getColumnData(threads, "update_actor_id"));
		setCheckpointId(table.getColumnData(threads, "checkpoint_id"));
		setAuditComment(table.getColumnData(threads, "audit_comment"));
		setPropertyBag(table.getColumnData(threads, "property_bag"));
		setBommParentObjectId(table.getColumnData(threads, "bomm_parent_object_id"));
		setIsMirParent(table.getColumnData(threads, "is_mir_parent"));
		setDictionaryId(table.getColumnData(threads, "dictionary_id"));
		setTechnicalName(table.getColumnData(threads, "technical_name"));
		setMirObjectTypeCd(table.getColumnData(threads, "mir_object_type_cd"));
		setMirObjectType(table.getColumnData(threads, "mir_object_type"));
		setMirObjectName(table.getColumnData(threads, "mir_object_name"));
		setMirObjectUniqueName(table.getColumnData(threads, "mir_object_unique_name"));
		setPhysicalname(table.getColumnData(threads, "physicalname"));
		setDescriptionuq(table.getColumnData(threads, "descriptionuq"));
		setCommentuq(table.getColumnData(threads, "commentuq"));
		setNativetype(table.getColumnData(threads, "nativetype"));
		setName(table.getColumnData(threads, "name"));
		setNativeid(table.getColumnData(threads, "nativeid"));
		setDesignlevel(table.getColumnData(threads, "designlevel"));
		setStereotype(table.getColumnData(threads, "stereotype"));
		setPositionuq(table.getColumnData(threads, "positionuq"));
		setLineageoptions(table.getColumnData(threads, "lineageoptions"));
		setOperation(table.getColumnData(threads, "operation"));
		setOperationdescription(table.getColumnData(threads, "operationdescription"));
		setClassifiermapoperation(table.getColumnData(threads, "classifiermapoperation"));
		setInitialvalue(table.getColumnData(threads, "initialvalue"));
		setOptional(table.getColumnData(threads, "optional"));
		setSortuq(table.getColumnData(threads, "sortuq"));
		setHide(table.getColumnData(threads, "hide"));
		setOriginalname(table.getColumnData(threads, "originalname"));
	}

	/**
	 * Case-insensitive lookup of a property by its column name, returned through the matching
	 * getter. Unknown names return null, which callers cannot tell apart from a property that
	 * holds null. columnName must not be null, because toLowerCase is called on it first. Example:
	 * "MIR_OBJECT_NAME" is lowercased, matches, and calls getMirObjectName, which may expand
	 * extended text and write it into the table.
	 */
	public final String getValue(String columnName)
	{
		columnName = columnName.toLowerCase();
		// Dictionary texts are reachable under the same column names that the second setColumns
		// overload reads from the result set.
		if (columnName.equals("business_name"))
		{
			return getBusinessName();
		}
		if (columnName.equals("description"))
		{
			return getDescription();
		}
		if (columnName.equals("annotation"))
		{
			return getAnnotation();
		}
		if (columnName.equals("bomm_mir_object_id"))
		{
			return getBommMirObjectId();
		}
		if (columnName.equals("is_current_version"))
		{
			return getIsCurrentVersion();
		}
		if (columnName.equals("batch_status"))
		{
			return getBatchStatus();
		}
		if (columnName.equals("has_extended_text"))
		{
			return getHasExtendedText();
		}
		if (columnName.equals("end_dt"))
		{
			return getEndDt();
		}
		if (columnName.equals("effective_dt"))
		{
			return getEffectiveDt();
		}
		if (columnName.equals("configuration_id"))
		{
			return getConfigurationId();
		}
		if (columnName.equals("create_actor_id"))
		{
			return getCreateActorId();
		}
		if (columnName.equals("update_actor_id"))
		{
			return getUpdateActorId();
		}
		if (columnName.equals("checkpoint_id"))
		{
			return getCheckpointId();
		}
		if (columnName.equals("audit_comment"))
		{
			return getAuditComment();
		}
		if (columnName.equals("property_bag"))
		{
			return getPropertyBag();
		}
		if (columnName.equals("bomm_parent_object_id"))
		{
			return getBommParentObjectId();
		}
		if (columnName.equals("is_mir_parent"))
		{
			return getIsMirParent();
		}
		if (columnName.equals("dictionary_id"))
		{
			return getDictionaryId();
		}
		if (columnName.equals("technical_name"))
		{
			return getTechnicalName();
		}
		if (columnName.equals("mir_object_type_cd"))
		{
			return getMirObjectTypeCd();
		}
		if (columnName.equals("mir_object_type"))
		{
			return getMirObjectType();
		}
		if (columnName.equals("mir_object_name"))
		{
			return getMirObjectName();
		}
		if (columnName.equals("mir_object_unique_name"))
		{
			return getMirObjectUniqueName();
		}
		if (columnName.equals("physicalname"))
		{
			return getPhysicalname();
		}
		if (columnName.equals("descriptionuq"))
		{
			return getDescriptionuq();
		}
		if (columnName.equals("commentuq"))
		{
			return getCommentuq();
		}
		if (columnName.equals("nativetype"))
		{
			return getNativetype();
		}
		if (columnName.equals("name"))
		{
			return getName();
		}
		if (columnName.equals("nativeid"))
		{
			return getNativeid();
		}
		if (columnName.equals("designlevel"))
		{
			return getDesignlevel();
		}
		if (columnName.equals("stereotype"))
		{
			return getStereotype();
		}
		if (columnName.equals("positionuq"))
		{
			return getPositionuq();
		}
		if (columnName.equals("lineageoptions"))
		{
			return getLineageoptions();
		}
		if (columnName.equals("operation"))
		{
			return getOperation();
		}
		if (columnName.equals("operationdescription"))
		{
			return getOperationdescription();
		}
		if (columnName.equals("classifiermapoperation"))
		{
			return getClassifiermapoperation();
		}
		if (columnName.equals("initialvalue"))
		{
			return getInitialvalue();
		}
		if (columnName.equals("optional"))
		{
			return getOptional();
		}
		if (columnName.equals("sortuq"))
		{
			return getSortuq();
		}
		if (columnName.equals("hide"))
		{
			return getHide();
		}
		if (columnName.equals("originalname"))
		{
			return getOriginalname();
		}
		return null;
	}

	/**
	 * Maps a primary-key position to its value. Only position 0 exists, so col 1 or any negative
	 * index returns null.
	 */
	protected String getPKColValue(int col)
	{
		switch (col)
		{
		case 0:
			return getBommMirObjectId();
		default:
			return null;
		}
	}

	/**
	 * Positions 0, 1 and 2 follow the ALTERNATE_KEY_COLUMNS order; any other index, such as 3 or
	 * -1, returns null.
	 */
	protected String getAKColValue(int col)
	{
		switch (col)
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

	/**
	 * Same column as the second alternate-key entry and the one set by setParentId.
	 */
	public String getParentColumnName()
	{
		return "bomm_parent_object_id";
	}

	/**
	 * Built lazily by getChildren and shared by every caller of this instance.
	 */
	private String children[];

	/**
	 * Built lazily by getParentTypes and shared by every caller of this instance.
	 */
	private String parents[];

	/**
	 * Builds the array on the first call and returns that same array on every later call, so a
	 * caller that changes an element changes what later callers see on this instance.
	 */
	public String[] getParentTypes()
	{
		if (parents == null)
		{
			parents = new String[]
			{ "MirLevel", "MirAliasClassifier", "MirFilter", "MirDimension", "MirDataSet", "MirFlatTextFile", "MirPrompt", "MirConnectionClassifier", "MirClass", "MirSQLViewEntity",
					"MirJoin", "MirCube", "MirReportDataSet", "MirQueryTable" };
		}
		return parents;
	}

	/**
	 * Same lazy build-once pattern as getParentTypes, with the same sharing of the returned array.
	 */
	public String[] getChildren()
	{
		if (children == null)
		{
			children = new String[]
			{ "MirNote", "MirSynonym", "MirPropertyValue" };
		}
		return children;
	}

	/**
	 * Holds both the identity and the single primary-key value of the object.
	 */
	private String bommMirObjectId;

	/**
	 * Column.truncateValue is applied even to null, which clearAllProperties passes to every
	 * setter.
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
	 * Only the exact value "Y" turns on expansion in the extended-text getters; any other value,
	 * including null, leaves stored values untouched.
	 */
	private String hasExtendedText;

	public void setHasExtendedText(String hasExtendedText)
	{
		this.hasExtendedText = Column.truncateValue(hasExtendedText);
	}

	public String getHasExtendedText()
	{
		return hasExtendedText;
	}

	private String propertyBag;

	public void setPropertyBag(String propertyBag)
	{
		this.propertyBag = Column.truncateValue(propertyBag);
	}

	/**
	 * If has_extended_text is "Y" and ExtendedText.containsFlag accepts the stored value, the full
	 * text is fetched with ExtendedText.get. When get returns a different String object, the full
	 * text is written to the table's property_bag column and cached in the field. Otherwise the
	 * stored value is returned unchanged. Both checked exceptions are rethrown wrapped in
	 * CoreRuntimeException, so the getter declares none.
	 */
	public String getPropertyBag()
	{
		try
		{
			// Snapshot of the field taken before expansion, used both as the lookup key and to
			// detect reassignment further down.
			String lcl_propertyBag = this.propertyBag;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.propertyBag))
			{
				String fullText = ExtendedText.get(lcl_propertyBag);
				// Reference comparison, not equals: only a different String object triggers the
				// write-back, and an identical object returned by get leaves the table and the
				// field alone.
				if (fullText != lcl_propertyBag)
				{
					getTable().setColumnData("property_bag", fullText);
					// The field is replaced only if it still holds the snapshot; if it was
					// reassigned while the text was fetched and written, that newer value is kept.
					this.propertyBag = (lcl_propertyBag == this.propertyBag)?fullText:this.propertyBag;
				}
			}
			return this.propertyBag;
		}
		catch (SDKException e)
		{
			// Either checked exception raised in the try block reaches the caller as an unchecked
			// CoreRuntimeException.
			throw new CoreRuntimeException(e);
		}
		catch (SQLException e)
		{
			throw new CoreRuntimeException(e);
		}
	}

	private String bommParentObjectId;

	/**
	 * Second alternate-key column and the parent id returned by getParentId.
	 */
	public void setBommParentObjectId(String bommParentObjectId)
	{
		this.bommParentObjectId = Column.truncateValue(bommParentObjectId);
	}

	public String getBommParentObjectId()
	{
		return bommParentObjectId;
	}

	private String isMirParent;

	/**
	 * Returned as stored; unlike the extended-text getters, this getter does no expansion.
	 */
	public void setIsMirParent(String isMirParent)
	{
		this.isMirParent = Column.truncateValue(isMirParent);
	}

	public String getIsMirParent()
	{
		return isMirParent;
	}

	/**
	 * Writes the inherited dictionaryId field, since this class declares no field of that name.
	 */
	public void setDictionaryId(String dictionaryId)
	{
		this.dictionaryId = Column.truncateValue(dictionaryId);
	}

	public String getDictionaryId()
	{
		return dictionaryId;
	}

	private String mirObjectTypeCd;

	/**
	 * Private, so within this class only clearAllProperties and setProperties assign the type
	 * code.
	 */
	private void setMirObjectTypeCd(String mirObjectTypeCd)
	{
		this.mirObjectTypeCd = Column.truncateValue(mirObjectTypeCd);
	}

	public String getMirObjectTypeCd()
	{
		return mirObjectTypeCd;
	}

	private String mirObjectType;

	public void setMirObjectType(String mirObjectType)
	{
		this.mirObjectType = Column.truncateValue(mirObjectType);
	}

	public String getMirObjectType()
	{
		return mirObjectType;
	}

	private String mirObjectName;

	public void setMirObjectName(String mirObjectName)
	{
		this.mirObjectName = Column.truncateValue(mirObjectName);
	}

	/**
	 * Same expansion as getPropertyBag, with the full text written back to the mir_object_name
	 * column.
	 */
	public String getMirObjectName()
	{
		try
		{
			String lcl_mirObjectName = this.mirObjectName;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.mirObjectName))
			{
				String fullText = ExtendedText.get(lcl_mirObjectName);
				if (fullText != lcl_mirObjectName)
				{
					getTable().setColumnData("mir_object_name", fullText);
					this.mirObjectName = (lcl_mirObjectName == this.mirObjectName)?fullText:this.mirObjectName;
				}
			}
			return this.mirObjectName;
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

	private String mirObjectUniqueName;

	/**
	 * Third alternate-key column; found and getAKColValue index 2 both read it.
	 */
	public void setMirObjectUniqueName(String mirObjectUniqueName)
	{
		this.mirObjectUniqueName = Column.truncateValue(mirObjectUniqueName);
	}

	public String getMirObjectUniqueName()
	{
		return mirObjectUniqueName;
	}

	private String physicalname;

	public void setPhysicalname(String physicalname)
	{
		this.physicalname = Column.truncateValue(physicalname);
	}

	/**
	 * Same expansion as getPropertyBag, writing back to the physicalname column.
	 */
	public String getPhysicalname()
	{
		try
		{
			String lcl_physicalname = this.physicalname;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.physicalname))
			{
				String fullText = ExtendedText.get(lcl_physicalname);
				if (fullText != lcl_physicalname)
				{
					getTable().setColumnData("physicalname", fullText);
					this.physicalname = (lcl_physicalname == this.physicalname)?fullText:this.physicalname;
				}
			}
			return this.physicalname;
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

	private String descriptionuq;

	public void setDescriptionuq(String descriptionuq)
	{
		this.descriptionuq = Column.truncateValue(descriptionuq);
	}

	/**
	 * Same expansion as getPropertyBag, writing back to the descriptionuq column.
	 */
	public String getDescriptionuq()
	{
		try
		{
			String lcl_descriptionuq = this.descriptionuq;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.descriptionuq))
			{
				String fullText = ExtendedText.get(lcl_descriptionuq);
				if (fullText != lcl_descriptionuq)
				{
					getTable().setColumnData("descriptionuq", fullText);
					this.descriptionuq = (lcl_descriptionuq == this.descriptionuq)?fullText:this.descriptionuq;
				}
			}
			return this.descriptionuq;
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

	private String commentuq;

	public void setCommentuq(String commentuq)
	{
		this.commentuq = Column.truncateValue(commentuq);
	}

	/**
	 * Same expansion as getPropertyBag, writing back to the commentuq column.
	 */
	public String getCommentuq()
	{
		try
		{
			String lcl_commentuq = this.commentuq;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.commentuq))
			{
				String fullText = ExtendedText.get(lcl_commentuq);
				if (fullText != lcl_commentuq)
				{
					getTable().setColumnData("commentuq", fullText);
					this.commentuq = (lcl_commentuq == this.commentuq)?fullText:this.commentuq;
				}
			}
			return this.commentuq;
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

	private String nativetype;

	public void setNativetype(String nativetype)
	{
		this.nativetype = Column.truncateValue(nativetype);
	}

	/**
	 * Same expansion as getPropertyBag, writing back to the nativetype column.
	 */
	public String getNativetype()
	{
		try
		{
			String lcl_nativetype = this.nativetype;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.nativetype))
			{
				String fullText = ExtendedText.get(lcl_nativetype);
				if (fullText != lcl_nativetype)
				{
					getTable().setColumnData("nativetype", fullText);
					this.nativetype = (lcl_nativetype == this.nativetype)?fullText:this.nativetype;
				}
			}
			return this.nativetype;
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

	private String name;

	public void setName(String name)
	{
		this.name = Column.truncateValue(name);
	}

	/**
	 * Same expansion as getPropertyBag, writing back to the name column. getValue("name") reaches
	 * this getter and so can trigger the write.
	 */
	public String getName()
	{
		try
		{
			String lcl_name = this.name;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.name))
			{
				String fullText = ExtendedText.get(lcl_name);
				if (fullText != lcl_name)
				{
					getTable().setColumnData("name", fullText);
					this.name = (lcl_name == this.name)?fullText:this.name;
				}
			}
			return this.name;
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

	private String nativeid;

	public void setNativeid(String nativeid)
	{
		this.nativeid = Column.truncateValue(nativeid);
	}

	/**
	 * Same expansion as getPropertyBag, writing back to the nativeid column.
	 */
	public String getNativeid()
	{
		try
		{
			String lcl_nativeid = this.nativeid;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.nativeid))
			{
				String fullText = ExtendedText.get(lcl_nativeid);
				if (fullText != lcl_nativeid)
				{
					getTable().setColumnData("nativeid", fullText);
					this.nativeid = (lcl_nativeid == this.nativeid)?fullText:this.nativeid;
				}
			}
			return this.nativeid;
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

	private String designlevel;

	public void setDesignlevel(String designlevel)
	{
		this.designlevel = Column.truncateValue(designlevel);
	}

	/**
	 * No expansion here: the stored value is returned as is even when has_extended_text is "Y".
	 */
	public String getDesignlevel()
	{
		return designlevel;
	}

	private String stereotype;

	public void setStereotype(String stereotype)
	{
		this.stereotype = Column.truncateValue(stereotype);
	}

	/**
	 * Same expansion as getPropertyBag, writing back to the stereotype column.
	 */
	public String getStereotype()
	{
		try
		{
			String lcl_stereotype = this.stereotype;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.stereotype))
			{
				String fullText = ExtendedText.get(lcl_stereotype);
				if (fullText != lcl_stereotype)
				{
					getTable().setColumnData("stereotype", fullText);
					this.stereotype = (lcl_stereotype == this.stereotype)?fullText:this.stereotype;
				}
			}
			return this.stereotype;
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

	private String positionuq;

	public void setPositionuq(String positionuq)
	{
		this.positionuq = Column.truncateValue(positionuq);
	}

	/**
	 * Plain getter without extended-text expansion, like getLineageoptions, getOptional, getSortuq
	 * and getHide.
	 */
	public String getPositionuq()
	{
		return positionuq;
	}

	private String lineageoptions;

	public void setLineageoptions(String lineageoptions)
	{
		this.lineageoptions = Column.truncateValue(lineageoptions);
	}

	public String getLineageoptions()
	{
		return lineageoptions;
	}

	private String operation;

	public void setOperation(String operation)
	{
		this.operation = Column.truncateValue(operation);
	}

	/**
	 * Same expansion as getPropertyBag, writing back to the operation column.
	 */
	public String getOperation()
	{
		try
		{
			String lcl_operation = this.operation;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.operation))
			{
				String fullText = ExtendedText.get(lcl_operation);
				if (fullText != lcl_operation)
				{
					getTable().setColumnData("operation", fullText);
					this.operation = (lcl_operation == this.operation)?fullText:this.operation;
				}
			}
			return this.operation;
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

	private String operationdescription;

	public void setOperationdescription(String operationdescription)
	{
		this.operationdescription = Column.truncateValue(operationdescription);
	}

	/**
	 * Same expansion as getPropertyBag, writing back to the operationdescription column.
	 */
	public String getOperationdescription()
	{
		try
		{
			String lcl_operationdescription = this.operationdescription;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.operationdescription))
			{
				String fullText = ExtendedText.get(lcl_operationdescription);
				if (fullText != lcl_operationdescription)
				{
					getTable().setColumnData("operationdescription", fullText);
					this.operationdescription = (lcl_operationdescription == this.operationdescription)?fullText:this.operationdescription;
				}
			}
			return this.operationdescription;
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

	private String classifiermapoperation;

	public void setClassifiermapoperation(String classifiermapoperation)
	{
		this.classifiermapoperation = Column.truncateValue(classifiermapoperation);
	}

	/**
	 * Same expansion as getPropertyBag, writing back to the classifiermapoperation column.
	 */
	public String getClassifiermapoperation()
	{
		try
		{
			String lcl_classifiermapoperation = this.classifiermapoperation;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.classifiermapoperation))
			{
				String fullText = ExtendedText.get(lcl_classifiermapoperation);
				if (fullText != lcl_classifiermapoperation)
				{
					getTable().setColumnData("classifiermapoperation", fullText);
					this.classifiermapoperation = (lcl_classifiermapoperation == this.classifiermapoperation)?fullText:this.classifiermapoperation;
				}
			}
			return this.classifiermapoperation;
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

	private String initialvalue;

	public void setInitialvalue(String initialvalue)
	{
		this.initialvalue = Column.truncateValue(initialvalue);
	}

	/**
	 * Same expansion as getPropertyBag, writing back to the initialvalue column.
	 */
	public String getInitialvalue()
	{
		try
		{
			String lcl_initialvalue = this.initialvalue;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.initialvalue))
			{
				String fullText = ExtendedText.get(lcl_initialvalue);
				if (fullText != lcl_initialvalue)
				{
					getTable().setColumnData("initialvalue", fullText);
					this.initialvalue = (lcl_initialvalue == this.initialvalue)?fullText:this.initialvalue;
				}
			}
			return this.initialvalue;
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

	private String optional;

	public void setOptional(String optional)
	{
		this.optional = Column.truncateValue(optional);
	}

	public String getOptional()
	{
		return optional;
	}

	private String sortuq;

	public void setSortuq(String sortuq)
	{
		this.sortuq = Column.truncateValue(sortuq);
	}

	public String getSortuq()
	{
		return sortuq;
	}

	private String hide;

	public void setHide(String hide)
	{
		this.hide = Column.truncateValue(hide);
	}

	public String getHide()
	{
		return hide;
	}

	private String originalname;

	public void setOriginalname(String originalname)
	{
		this.originalname = Column.truncateValue(originalname);
	}

	/**
	 * Same expansion as getPropertyBag, writing back to the originalname column; differ reads it
	 * last among the table columns.
	 */
	public String getOriginalname()
	{
		try
		{
			String lcl_originalname = this.originalname;
			if ("Y".equals(getHasExtendedText()) && ExtendedText.containsFlag(this.originalname))
			{
				String fullText = ExtendedText.get(lcl_originalname);
				if (fullText != lcl_originalname)
				{
					getTable().setColumnData("originalname", fullText);
					this.originalname = (lcl_originalname == this.originalname)?fullText:this.originalname;
				}
			}
			return this.originalname;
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

}
