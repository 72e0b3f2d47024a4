/*
 * Maps one row of the MirReportDataSet table to Java properties and back, on top of
 * ConfigurationObject. Values come in through the setters, through setProperties from table data,
 * or through the cursor overload of setColumns; they go out through the other setColumns overload
 * and through getValue. found matches a row on the three alternate-key columns, and differ
 * compares each non-null property with the table's row while extended-text lookup is switched off.
 * Several getters swap a flagged stored value for its full extended text when has_extended_text is
 * "Y", and write that text back into the table's column data.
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
 * This class is responsible for working with information regarding MirReportDataSet.
 */
public final class ORMMirReportDataSet extends ConfigurationObject
{
	/**
	 * Primary key column list handed to the superclass constructor. Its single entry is the column
	 * that setPrimaryKey position 0 and getPKColValue index 0 refer to.
	 */
	private static final List<String> PRIMARY_KEY_COLUMNS = new ArrayList<String>();
	static
	{
		PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");
	}
	
	/**
	 * Alternate key columns. The order here is the order getAKColValue numbers them (0
	 * configuration_id, 1 bomm_parent_object_id, 2 mir_object_unique_name) and the order found
	 * checks them, so keep all three in step when changing the list.
	 */
	private static final List<String> ALTERNATE_KEY_COLUMNS;

	static 
	{
		ALTERNATE_KEY_COLUMNS = new ArrayList<String>();
		ALTERNATE_KEY_COLUMNS.add("configuration_id");
		ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
		ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
	}

	/**
	 * Child type names. getChildren builds this on its first call and keeps it for the life of
	 * this instance.
	 */
	private String[] children;
	
	/**
	 * Parent type names. getParentTypes builds this lazily and caches it per instance.
	 */
	private String[] parents;
	
	/* data members, one per column */
	private String bommMirObjectId  = null;
	/**
	 * The resolving getters look up extended text only when this holds exactly "Y". Any other
	 * value, including null, leaves the stored text as it is.
	 */
	private String hasExtendedText  = null;
	private String propertyBag  = null;
	private String bommParentObjectId  = null;
	private String isMirParent  = null;
	private String mirObjectTypeCd  = null;
	private String mirObjectType  = null;
	private String mirObjectName  = null;
	private String mirObjectUniqueName  = null;
	private String physicalname  = null;
	private String descriptionuq  = null;
	private String commentuq  = null;
	private String nativetype  = null;
	private String name  = null;
	private String nativeid  = null;
	private String designlevel  = null;
	private String stereotype  = null;
	private String lineageoptions  = null;
	private String operation  = null;
	private String operationdescription  = null;

	/** Creates a new instance. */
	public ORMMirReportDataSet() throws SDKException
	{
		// Registers the table name and both key lists with ConfigurationObject. The lists are
		// static, so every instance of this class passes the same two list objects.
		super("MirReportDataSet", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS );
	}
	
	public void setPrimaryKey(String[] pk)
	{
		int count = 0;

		// Reads only pk[0], the bomm_mir_object_id value. The array needs at least one element; an
		// empty array throws ArrayIndexOutOfBoundsException.
		setBommMirObjectId(pk[count++]);
	}

	/**
	 * Set the identity to the specified value.
	 * 
	 * @param identity identity to set.
	 */
	public final void setIdentity( String identity )
		throws SDKException
	{
		// The identity is the bomm_mir_object_id value, the same field the primary key uses.
		setBommMirObjectId(identity);
	}

	public final String getIdentity()
	{
		return getBommMirObjectId();
	}

	/**
	 * Answers true unconditionally, as do hasTechnicalName and hasParentId below.
	 */
	public final boolean hasIdentity()
	{
		return true;
	}
	
	public final boolean hasTechnicalName()
	{
		return true;
	}

	public final void setParentId(String parentId)
	{
		// The parent id is stored in bomm_parent_object_id. That is also the second alternate-key
		// column, so changing it changes what found matches.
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
	 * Sets all properties to null.
	 */
	protected void clearAllProperties()
	{
		// Resets every property to null through its setter, including the properties held by the
		// superclass. has_extended_text also becomes null, so afterwards no getter attempts an
		// extended-text lookup until that flag is set again.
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

	/**
	 * Sets the column data for the specified table from the properties of this object.
	 * 
	 * @param tableData thread secure data for the specified table.
	 */
	protected void setColumns(MMThreadData tableData)
		throws SDKException
	{
		// Writes this object's properties into tableData. The key, version, batch status and end
		// date columns are always written. All other columns, plus the three dictionary values,
		// are written only when the inherited allColumns flag is set.
		Table table = getTable();

		table.setColumnData(tableData, "bomm_mir_object_id", getBommMirObjectId());

		table.setColumnData(tableData, "is_current_version",  getIsCurrentVersion());
		table.setColumnData(tableData, "batch_status",  getBatchStatus());
		table.setColumnData(tableData, "end_dt",  getEndDt());

		if (allColumns)
		{
			// Several getters used here may resolve extended text first. When has_extended_text is
			// "Y", the values written for those columns are the resolved ones, not the flagged
			// stored ones.
			table.setColumnData(tableData, "has_extended_text", getHasExtendedText());
			table.setColumnData(tableData, "effective_dt", getEffectiveDt());
			table.setColumnData(tableData, "configuration_id", getConfigurationId());
			table.setColumnData(tableData, "create_actor_id", getCreateActorId());
			table.setColumnData(tableData, "update_actor_id", getUpdateActorId());
			table.setColumnData(tableData, "checkpoint_id", getCheckpointId());
			table.setColumnData(tableData, "audit_comment", getAuditComment());
			table.setColumnData(tableData, "property_bag", getPropertyBag());
			table.setColumnData(tableData, "bomm_parent_object_id", getBommParentObjectId());
			table.setColumnData(tableData, "is_mir_parent", getIsMirParent());
			table.setColumnData(tableData, "dictionary_id", getDictionaryId());
			table.setColumnData(tableData, "technical_name", getTechnicalName());
			table.setColumnData(tableData, "mir_object_type_cd", getMirObjectTypeCd());
			table.setColumnData(tableData, "mir_object_type", getMirObjectType());
			table.setColumnData(tableData, "mir_object_name", getMirObjectName());
			table.setColumnData(tableData, "mir_object_unique_name", getMirObjectUniqueName());
			table.setColumnData(tableData, "physicalname", getPhysicalname());
			table.setColumnData(tableData, "descriptionuq", getDescriptionuq());
			table.setColumnData(tableData, "commentuq", getCommentuq());
			table.setColumnData(tableData, "nativetype", getNativetype());
			table.setColumnData(tableData, "name", getName());
			table.setColumnData(tableData, "nativeid", getNativeid());
			table.setColumnData(tableData, "designlevel", getDesignlevel());
			table.setColumnData(tableData, "stereotype", getStereotype());
			table.setColumnData(tableData, "lineageoptions", getLineageoptions());
			table.setColumnData(tableData, "operation", getOperation());
			table.setColumnData(tableData, "operationdescription", getOperationdescription());

			// Dictionary values go through the table's dedicated setters rather than through
			// setColumnData.
			table.setBusinessName(tableData, getBusinessName());
			table.setDescription(tableData, getDescription());
			table.setAnnotation(tableData, getAnnotation());
		}
	}

	/**
	 * Sets the column data for the specified table from the cursor.
	 * 
	 * @param tableData thread secure data for the specified table.
	 * @param msp MMSqlProcessor from which the values are read.
	 */
	protected void setColumns(MMThreadData tableData, MMSqlProcessor msp)
		throws SDKException
	{
		// Copies the current row of msp straight into tableData by column name. The values bypass
		// this object's properties, so they get neither the setters' truncateValue step nor the
		// getters' extended-text handling.
		Table table = getTable();

		try
		{
			table.setColumnData(tableData, "bomm_mir_object_id", msp.getString("bomm_mir_object_id"));

			table.setColumnData(tableData, "is_current_version",  msp.getString("is_current_version"));
			table.setColumnData(tableData, "batch_status",  msp.getString("batch_status"));
			table.setColumnData(tableData, "end_dt",  msp.getString("end_dt"));

			if (allColumns)
			{
				table.setColumnData(tableData, "has_extended_text", msp.getString("has_extended_text"));
				table.setColumnData(tableData, "effective_dt", msp.getString("effective_dt"));
				table.setColumnData(tableData, "configuration_id", msp.getString("configuration_id"));
				table.setColumnData(tableData, "create_actor_id", msp.getString("create_actor_id"));
				table.setColumnData(tableData, "update_actor_id", msp.getString("update_actor_id"));
				table.setColumnData(tableData, "checkpoint_id", msp.getString("checkpoint_id"));
				table.setColumnData(tableData, "audit_comment", msp.getString("audit_comment"));
				table.setColumnData(tableData, "property_bag", msp.getString("property_bag"));
				table.setColumnData(tableData, "bomm_parent_object_id", msp.getString("bomm_parent_object_id"));
				table.setColumnData(tableData, "is_mir_parent", msp.getString("is_mir_parent"));
				table.setColumnData(tableData, "dictionary_id", msp.getString("dictionary_id"));
				table.setColumnData(tableData, "technical_name", msp.getString("technical_name"));
				table.setColumnData(tableData, "mir_object_type_cd", msp.getString("mir_object_type_cd"));
				table.setColumnData(tableData, "mir_object_type", msp.getString("mir_object_type"));
				table.setColumnData(tableData, "mir_object_name", msp.getString("mir_object_name"));
				table.setColumnData(tableData, "mir_object_unique_name", msp.getString("mir_object_unique_name"));
				table.setColumnData(tableData, "physicalname", msp.getString("physicalname"));
				table.setColumnData(tableData, "descriptionuq", msp.getString("descriptionuq"));
				table.setColumnData(tableData, "commentuq", msp.getString("commentuq"));
				table.setColumnData(tableData, "nativetype", msp.getString("nativetype"));
				table.setColumnData(tableData, "name", msp.getString("name"));
				table.setColumnData(tableData, "nativeid", msp.getString("nativeid"));
				table.setColumnData(tableData, "designlevel", msp.getString("designlevel"));
				table.setColumnData(tableData, "stereotype", msp.getString("stereotype"));
				table.setColumnData(tableData, "lineageoptions", msp.getString("lineageoptions"));
				table.setColumnData(tableData, "operation", msp.getString("operation"));
				table.setColumnData(tableData, "operationdescription", msp.getString("operationdescription"));

				// Dictionary values are read from the cursor columns business_name, description
				// and annotation.
				table.setBusinessName(tableData, msp.getString("business_name"));
				table.setDescription(tableData, msp.getString("description"));
				table.setAnnotation(tableData, msp.getString("annotation"));
			}
		}
		catch (SQLException sqlex)
		{
			// An SQLException from any read goes to handleSQLException. Columns already set before
			// the failing read stay in tableData.
			handleSQLException(sqlex);
		}
	}

	/**
	 * Searches for the specified MirReportDataSet. 
	 * Returns true when found.  False when not found.
	 * 
	 * @param tableData the tableData for the table.
	 * @return true when found, false when not found.
	 */
	protected boolean found(MMThreadData tableData)
	{
		// Compares the three alternate-key properties with tableData in ALTERNATE_KEY_COLUMNS
		// order and stops at the first mismatch. For example, equal configuration ids but
		// different parent ids return false without mir_object_unique_name being read. Unlike
		// differ, null properties are not skipped here; they go to checkEqual as they are.
		Table table = getTable();

		if (!checkEqual(getConfigurationId(), table.getColumnData(tableData, "configuration_id")))
		{
			return false;
		}
		if (!checkEqual(getBommParentObjectId(), table.getColumnData(tableData, "bomm_parent_object_id")))
		{
			return false;
		}
		if (!checkEqual(getMirObjectUniqueName(), table.getColumnData(tableData, "mir_object_unique_name")))
		{
			return false;
		}

		return true;
	}

	/**
	 * Returns true when the inputs are different from the existing dictionary objects. 
	 * Extended text lookup is disabled during the comparison.
	 * 
	 * @param tableData the thread secured data for this table.
	 * @return true when the inputs are different
	 */
	protected boolean differ(MMThreadData tableData)
	{
		// Lookup is switched off before any getter runs, because several getters below consult
		// ExtendedText. The finally block switches it back on even when the method returns early
		// or a comparison throws.
		ExtendedText.setEnableExtendedText(false);

		try
		{
			// Both inherited flags are reset on each call. Afterwards, tableDiffer tells whether a
			// column comparison failed and dictionaryDiffer whether a dictionary value did.
			tableDiffer = false;
			dictionaryDiffer = false;

			Table table = getTable();

			// The dictionary values are compared first and never return early. A mismatch there
			// only sets dictionaryDiffer, and the column checks still run.
			String propertyValue = getBusinessName();
			// Business name may be null; compare only when set.
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getBusinessName(tableData)))
				{
					dictionaryDiffer = true;
				}
			}

			propertyValue = getDescription();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getDescription(tableData)))
				{
					dictionaryDiffer = true;
				}
			}

			// Annotation is handled differently from the other two dictionary values. A null
			// property is filled in from the table instead of being skipped, so differ changes
			// this object, and the annotation then counts as equal.
			propertyValue = getAnnotation();
			if (propertyValue == null) 
			{ 
				/*
				 * Annotation is null.
				 * Take it from the table so that it is kept.
				 */
				propertyValue = table.getAnnotation(tableData);
				setAnnotation(propertyValue); 
			}
			else if (!checkEqual(propertyValue, table.getAnnotation(tableData)))
			{
				dictionaryDiffer = true;
			}

			// Each column check below follows one rule. A null property is skipped, so null never
			// counts as a change, and the first non-null mismatch sets tableDiffer and returns
			// true at once. Example: if only operation differs, every earlier check passes and the
			// operation check returns true; if bomm_mir_object_id also differs, the method returns
			// here and no later column is compared.
			propertyValue = getBommMirObjectId();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "bomm_mir_object_id")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getIsCurrentVersion();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "is_current_version")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getBatchStatus();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "batch_status")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getHasExtendedText();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "has_extended_text")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getEndDt();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "end_dt")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getEffectiveDt();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "effective_dt")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getConfigurationId();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "configuration_id")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getCreateActorId();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "create_actor_id")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getUpdateActorId();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "update_actor_id")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getAuditComment();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "audit_comment")))
				{
					tableDiffer = true;
					return true;
				}
			}

			// From this check on, several getters are resolving ones, but they run while
			// extended-text lookup is switched off.
			propertyValue = getPropertyBag();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "property_bag")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getBommParentObjectId();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "bomm_parent_object_id")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getIsMirParent();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "is_mir_parent")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getDictionaryId();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "dictionary_id")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getTechnicalName();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "technical_name")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getMirObjectTypeCd();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "mir_object_type_cd")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getMirObjectType();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "mir_object_type")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getMirObjectName();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "mir_object_name")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getMirObjectUniqueName();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "mir_object_unique_name")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getPhysicalname();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "physicalname")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getDescriptionuq();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "descriptionuq")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getCommentuq();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "commentuq")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getNativetype();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "nativetype")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getName();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "name")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getNativeid();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "nativeid")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getDesignlevel();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "designlevel")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getStereotype();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "stereotype")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getLineageoptions();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "lineageoptions")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getOperation();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "operation")))
				{
					tableDiffer = true;
					return true;
				}
			}

			propertyValue = getOperationdescription();
			if (propertyValue != null) 
			{
				if (!checkEqual(propertyValue, table.getColumnData(tableData, "operationdescription")))
				{
					tableDiffer = true;
					return true;
				}
			}

			// Reached only when no column differed, so tableDiffer is false here and the result
			// equals dictionaryDiffer.
			return tableDiffer || dictionaryDiffer;
		}
		finally
		{
			ExtendedText.setEnableExtendedText(true);
		}
	}

	/**
	 * Update properties using the values from the table.
	 * 
	 * @param tableData the thread secure data for the table.
	 */
	protected void setProperties( MMThreadData tableData )
	{
		Table table = getTable();

		// Loads every property from tableData through the setters, so each value passes through
		// Column.truncateValue. has_extended_text is loaded along with the rest. The setters never
		// read it, so load order does not matter, but the getters read it afterwards.
		setBusinessName(table.getBusinessName(tableData));
		setDescription(table.getDescription(tableData));
		setAnnotation(table.getAnnotation(tableData));

		setBommMirObjectId(table.getColumnData(tableData, "bomm_mir_object_id"));

		setIsCurrentVersion(table.getColumnData(tableData, "is_current_version"));
		setBatchStatus(table.getColumnData(tableData, "batch_status"));
		setHasExtendedText(table.getColumnData(tableData, "has_extended_text"));
		setEndDt(table.getColumnData(tableData, "end_dt"));
		setEffectiveDt(table.getColumnData(tableData, "effective_dt"));
		setConfigurationId(table.getColumnData(tableData, "configuration_id"));
		setCreateActorId(table.getColumnData(tableData, "create_actor_id"));
		setUpdateActorId(table.getColumnData(tableData, "update_actor_id"));
		setCheckpointId(table.getColumnData(tableData, "checkpoint_id"));
		setAuditComment(table.getColumnData(tableData, "audit_comment"));
		setPropertyBag(table.getColumnData(tableData, "property_bag"));
		setBommParentObjectId(table.getColumnData(tableData, "bomm_parent_object_id"));
		setIsMirParent(table.getColumnData(tableData, "is_mir_parent"));
		setDictionaryId(table.getColumnData(tableData, "dictionary_id"));
		setTechnicalName(table.getColumnData(tableData, "technical_name"));
		setMirObjectTypeCd(table.getColumnData(tableData, "mir_object_type_cd"));
		setMirObjectType(table.getColumnData(tableData, "mir_object_type"));
		setMirObjectName(table.getColumnData(tableData, "mir_object_name"));
		setMirObjectUniqueName(table.getColumnData(tableData, "mir_object_unique_name"));
		setPhysicalname(table.getColumnData(tableData, "physicalname"));
		setDescriptionuq(table.getColumnData(tableData, "descriptionuq"));
		setCommentuq(table.getColumnData(tableData, "commentuq"));
		setNativetype(table.getColumnData(tableData, "nativetype"));
		setName(table.getColumnData(tableData, "name"));
		setNativeid(table.getColumnData(tableData, "nativeid"));
		setDesignlevel(table.getColumnData(tableData, "designlevel"));
		setStereotype(table.getColumnData(tableData, "stereotype"));
		setLineageoptions(table.getColumnData(tableData, "lineageoptions"));
		setOperation(table.getColumnData(tableData, "operation"));
		setOperationdescription(table.getColumnData(tableData, "operationdescription"));

	}

	public final String getValue( String propertyName )
	{
		String value = null;

		// The name is lower-cased first, so "MIR_OBJECT_NAME" and "mir_object_name" give the same
		// value. A null name throws NullPointerException. An unknown name returns null, exactly as
		// a known property that is null does.
		propertyName = propertyName.toLowerCase();

		// The first three names return dictionary values. Every other name is a table column and
		// matches the column names used in setColumns.
		if (propertyName.equals("business_name")) // Pull from dictionary
		{
			value = getBusinessName();
		}
		else if (propertyName.equals("description")) // Pull from dictionary
		{
			value = getDescription();
		}
		else if (propertyName.equals("annotation")) // Pull from dictionary
		{
			value = getAnnotation();
		}
		else if (propertyName.equals("bomm_mir_object_id"))
		{
			value = getBommMirObjectId();
		}
		else if (propertyName.equals("is_current_version"))
		{
			value = getIsCurrentVersion();
		}
		else if (propertyName.equals("batch_status"))
		{
			value = getBatchStatus();
		}
		else if (propertyName.equals("has_extended_text"))
		{
			value = getHasExtendedText();
		}
		else if (propertyName.equals("end_dt"))
		{
			value = getEndDt();
		}
		else if (propertyName.equals("effective_dt"))
		{
			value = getEffectiveDt();
		}
		else if (propertyName.equals("configuration_id"))
		{
			value = getConfigurationId();
		}
		else if (propertyName.equals("create_actor_id"))
		{
			value = getCreateActorId();
		}
		else if (propertyName.equals("update_actor_id"))
		{
			value = getUpdateActorId();
		}
		else if (propertyName.equals("checkpoint_id"))
		{
			value = getCheckpointId();
		}
		else if (propertyName.equals("audit_comment"))
		{
			value = getAuditComment();
		}
		else if (propertyName.equals("property_bag"))
		{
			value = getPropertyBag();
		}
		else if (propertyName.equals("bomm_parent_object_id"))
		{
			value = getBommParentObjectId();
		}
		else if (propertyName.equals("is_mir_parent"))
		{
			value = getIsMirParent();
		}
		else if (propertyName.equals("dictionary_id"))
		{
			value = getDictionaryId();
		}
		else if (propertyName.equals("technical_name"))
		{
			value = getTechnicalName();
		}
		else if (propertyName.equals("mir_object_type_cd"))
		{
			value = getMirObjectTypeCd();
		}
		else if (propertyName.equals("mir_object_type"))
		{
			value = getMirObjectType();
		}
		else if (propertyName.equals("mir_object_name"))
		{
			// This branch and the other resolving getters may look up extended text and write it
			// back to the table, so a getValue call can change table data.
			value = getMirObjectName();
		}
		else if (propertyName.equals("mir_object_unique_name"))
		{
			value = getMirObjectUniqueName();
		}
		else if (propertyName.equals("physicalname"))
		{
			value = getPhysicalname();
		}
		else if (propertyName.equals("descriptionuq"))
		{
			value = getDescriptionuq();
		}
		else if (propertyName.equals("commentuq"))
		{
			value = getCommentuq();
		}
		else if (propertyName.equals("nativetype"))
		{
			value = getNativetype();
		}
		else if (propertyName.equals("name"))
		{
			value = getName();
		}
		else if (propertyName.equals("nativeid"))
		{
			value = getNativeid();
		}
		else if (propertyName.equals("designlevel"))
		{
			value = getDesignlevel();
		}
		else if (propertyName.equals("stereotype"))
		{
			value = getStereotype();
		}
		else if (propertyName.equals("lineageoptions"))
		{
			value = getLineageoptions();
		}
		else if (propertyName.equals("operation"))
		{
			value = getOperation();
		}
		else if (propertyName.equals("operationdescription"))
		{
			value = getOperationdescription();
		}

		return value;
	}

	protected String getPKColValue( int pkColNum )
	{
		// Only index 0 maps to a value, bomm_mir_object_id. Any other index returns null.
		int curPKColNum = 0;
		String pkColValue = null;

		if (curPKColNum == pkColNum ) { pkColValue = getBommMirObjectId(); }
		return pkColValue;
	}

	protected String getAKColValue( int akColNum )
	{
		// Walks a counter through the alternate-key columns in ALTERNATE_KEY_COLUMNS order.
		// Example: with akColNum 1 the first test fails, the counter becomes 1, and
		// bomm_parent_object_id is returned. Indices outside 0 to 2 return null.
		int curAKColNum = 0;
		String akColValue = null;

		if (curAKColNum == akColNum ) { akColValue = getConfigurationId(); }
		curAKColNum++;
		if (curAKColNum == akColNum ) { akColValue = getBommParentObjectId(); }
		curAKColNum++;
		if (curAKColNum == akColNum ) { akColValue = getMirObjectUniqueName(); }
		return akColValue;
	}
	
	public String getParentColumnName()
	{
		// Must name the same column that setParentId writes and found compares.
		return "bomm_parent_object_id";
	}

	public String[] getParentTypes()
	{
		// Created once per instance on the first call, and the same array is returned afterwards.
		// A caller that changes an element changes what later calls see.
		if (parents == null)
		{
			parents = new String[] { "MirReport", "MirFileDirectory", "MirDatabaseSchema", "MirDesignPackage", "MirOlapSchema", "MirConnectionPackage", "MirXmlSchema" };
		}
		return parents;
	}

	public String[] getChildren()
	{
		// Same caching as getParentTypes: one shared array per instance, built on first use.
		if (children == null)
		{
			children = new String[] { "MirNote", "MirMeasure", "MirAliasFeature", "MirPropertyValue", "MirDataAttribute", "MirConnectionFeature", "MirFunctionReturnAttribute", "MirQueryFilter", "MirAttribute", "MirQueryJoin", "MirQueryLookup", "MirSynonym", "MirQueryUnion", "MirQueryColumn", "MirCondition", "MirPromptAnswer", "MirDimensionAttribute", "MirReportAttribute", "MirSQLViewAttribute", "MirLevelAttribute" };
		}
		return children;
	}

	
	
	public void setBommMirObjectId(String bommMirObjectId)
	{
		// Every setter stores the value through Column.truncateValue rather than as given, and the
		// getters start from that stored result.
		this.bommMirObjectId = Column.truncateValue(bommMirObjectId);
	}

	public String getBommMirObjectId()
	{
		return bommMirObjectId;
	}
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

	public String getPropertyBag()
	{
		try
		{
			// Extended text is resolved only when has_extended_text is "Y" and the stored value
			// carries the ExtendedText flag. In every other case the stored value is returned
			// unchanged, including null.
			String text = propertyBag;

			if ("Y".equals(getHasExtendedText())) 
			{
				if (ExtendedText.containsFlag(propertyBag))
				{
					String et = ExtendedText.get(text);
					// This is a reference comparison: only a different String object from
					// ExtendedText.get counts as resolved text. That text is written to the
					// table's property_bag column data and replaces the field, so later calls
					// start from the resolved value.
					if (et != text)
					{
						getTable().setColumnData("property_bag", et);
						// The field is replaced only if it still refers to the string that was
						// looked up. If it changed in the meantime, the newer value is kept.
						propertyBag = (text == propertyBag) ? et : propertyBag;
					}
				}
			}

			return propertyBag;
		}
		catch (SDKException e)
		{
			// Checked exceptions from the lookup or from the table write are rethrown as
			// CoreRuntimeException, so failures reach callers as unchecked exceptions.
			throw new CoreRuntimeException(e);
		}
		catch (SQLException e)
		{
			throw new CoreRuntimeException(e);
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
		// dictionaryId is not declared in this class; this setter writes the field inherited from
		// the superclass.
		this.dictionaryId = Column.truncateValue(dictionaryId);
	}

	public String getDictionaryId()
	{
		return dictionaryId;
	}
	/**
	 * This setter is private, unlike the others. Outside this class, mir_object_type_cd changes
	 * only through setProperties or clearAllProperties.
	 */
	private void setMirObjectTypeCd(String mirObjectTypeCd)
	{
		this.mirObjectTypeCd = Column.truncateValue(mirObjectTypeCd);
	}

	/**
	 * Returned as stored, with no extended-text lookup. mirObjectType and the id columns are
	 * likewise returned as stored.
	 */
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

	public String getMirObjectName()
	{
		try
		{
			// Same resolution as getPropertyBag, with resolved text written back to the
			// mir_object_name column data.
			String text = mirObjectName;

			if ("Y".equals(getHasExtendedText())) 
			{
				if (ExtendedText.containsFlag(mirObjectName))
				{
					String et = ExtendedText.get(text);
					if (et != text)
					{
						getTable().setColumnData("mir_object_name", et);
						mirObjectName = (text == mirObjectName) ? et : mirObjectName;
					}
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
	public void setMirObjectUniqueName(String mirObjectUniqueName)
	{
		this.mirObjectUniqueName = Column.truncateValue(mirObjectUniqueName);
	}

	public String getMirObjectUniqueName()
	{
		// Returned as stored. This is the third alternate-key value, and found and getAKColValue
		// compare it without any extended-text lookup.
		return mirObjectUniqueName;
	}
	public void setPhysicalname(String physicalname)
	{
		this.physicalname = Column.truncateValue(physicalname);
	}

	public String getPhysicalname()
	{
		try
		{
			// Resolves flagged text for physicalname the same way and writes it back to that
			// column before returning.
			String text = physicalname;

			if ("Y".equals(getHasExtendedText())) 
			{
				if (ExtendedText.containsFlag(physicalname))
				{
					String et = ExtendedText.get(text);
					if (et != text)
					{
						getTable().setColumnData("physicalname", et);
						physicalname = (text == physicalname) ? et : physicalname;
					}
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
	public void setDescriptionuq(String descriptionuq)
	{
		this.descriptionuq = Column.truncateValue(descriptionuq);
	}

	public String getDescriptionuq()
	{
		try
		{
			// Same lookup-and-write-back pattern, for the descriptionuq column.
			String text = descriptionuq;

			if ("Y".equals(getHasExtendedText())) 
			{
				if (ExtendedText.containsFlag(descriptionuq))
				{
					String et = ExtendedText.get(text);
					if (et != text)
					{
						getTable().setColumnData("descriptionuq", et);
						descriptionuq = (text == descriptionuq) ? et : descriptionuq;
					}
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
	public void setCommentuq(String commentuq)
	{
		this.commentuq = Column.truncateValue(commentuq);
	}

	public String getCommentuq()
	{
		try
		{
			// Same pattern for commentuq. If ExtendedText.get hands back the very same reference,
			// nothing is written and the flagged value is returned.
			String text = commentuq;

			if ("Y".equals(getHasExtendedText())) 
			{
				if (ExtendedText.containsFlag(commentuq))
				{
					String et = ExtendedText.get(text);
					if (et != text)
					{
						getTable().setColumnData("commentuq", et);
						commentuq = (text == commentuq) ? et : commentuq;
					}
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
	public void setNativetype(String nativetype)
	{
		this.nativetype = Column.truncateValue(nativetype);
	}

	public String getNativetype()
	{
		try
		{
			// Same pattern for nativetype. Lookup or write failures surface as
			// CoreRuntimeException.
			String text = nativetype;

			if ("Y".equals(getHasExtendedText())) 
			{
				if (ExtendedText.containsFlag(nativetype))
				{
					String et = ExtendedText.get(text);
					if (et != text)
					{
						getTable().setColumnData("nativetype", et);
						nativetype = (text == nativetype) ? et : nativetype;
					}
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
	public void setName(String name)
	{
		this.name = Column.truncateValue(name);
	}

	public String getName()
	{
		try
		{
			// Same pattern for the name column. Note that the name column is a table column here,
			// distinct from the dictionary business name.
			String text = name;

			if ("Y".equals(getHasExtendedText())) 
			{
				if (ExtendedText.containsFlag(name))
				{
					String et = ExtendedText.get(text);
					if (et != text)
					{
						getTable().setColumnData("name", et);
						name = (text == name) ? et : name;
					}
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
	public void setNativeid(String nativeid)
	{
		this.nativeid = Column.truncateValue(nativeid);
	}

	public String getNativeid()
	{
		try
		{
			// Same pattern for nativeid. Nothing happens while has_extended_text is anything other
			// than "Y".
			String text = nativeid;

			if ("Y".equals(getHasExtendedText())) 
			{
				if (ExtendedText.containsFlag(nativeid))
				{
					String et = ExtendedText.get(text);
					if (et != text)
					{
						getTable().setColumnData("nativeid", et);
						nativeid = (text == nativeid) ? et : nativeid;
					}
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
	public void setDesignlevel(String designlevel)
	{
		this.designlevel = Column.truncateValue(designlevel);
	}

	public String getDesignlevel()
	{
		// Returned as stored, with no extended-text lookup.
		return designlevel;
	}
	public void setStereotype(String stereotype)
	{
		this.stereotype = Column.truncateValue(stereotype);
	}

	public String getStereotype()
	{
		try
		{
			// Same lookup-and-write-back pattern, for the stereotype column.
			String text = stereotype;

			if ("Y".equals(getHasExtendedText())) 
			{
				if (ExtendedText.containsFlag(stereotype))
				{
					String et = ExtendedText.get(text);
					if (et != text)
					{
						getTable().setColumnData("stereotype", et);
						stereotype = (text == stereotype) ? et : stereotype;
					}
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
	public void setLineageoptions(String lineageoptions)
	{
		this.lineageoptions = Column.truncateValue(lineageoptions);
	}

	public String getLineageoptions()
	{
		// Returned as stored, with no extended-text lookup.
		return lineageoptions;
	}
	public void setOperation(String operation)
	{
		this.operation = Column.truncateValue(operation);
	}

	public String getOperation()
	{
		try
		{
			// Same pattern for operation. The field is replaced only while it still holds the
			// string that was looked up.
			String text = operation;

			if ("Y".equals(getHasExtendedText())) 
			{
				if (ExtendedText.containsFlag(operation))
				{
					String et = ExtendedText.get(text);
					if (et != text)
					{
						getTable().setColumnData("operation", et);
						operation = (text == operation) ? et : operation;
					}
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
	public void setOperationdescription(String operationdescription)
	{
		this.operationdescription = Column.truncateValue(operationdescription);
	}

	public String getOperationdescription()
	{
		try
		{
			// Same pattern for operationdescription, the last resolving getter. Resolved text goes
			// to that column's data and to the field.
			String text = operationdescription;

			if ("Y".equals(getHasExtendedText())) 
			{
				if (ExtendedText.containsFlag(operationdescription))
				{
					String et = ExtendedText.get(text);
					if (et != text)
					{
						getTable().setColumnData("operationdescription", et);
						operationdescription = (text == operationdescription) ? et : operationdescription;
					}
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
}
