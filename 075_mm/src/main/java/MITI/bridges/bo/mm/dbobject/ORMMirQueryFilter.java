/*
 * Holds one MirQueryFilter record and copies it between its own fields and the Table that
 * ConfigurationObject provides. The primary key is bomm_mir_object_id, and the alternate key is
 * configuration_id, bomm_parent_object_id and mir_object_unique_name. setProperties loads every
 * field from the table row. setColumns(threadData) writes the fields back: always four columns,
 * and the rest only when the inherited allColumns flag is set. The two-argument setColumns copies
 * an MMSqlProcessor row straight into the table without touching the fields. found matches the
 * alternate key against the table, and differ compares each non-null field, recording the outcome
 * in the inherited tableDiffer and dictionaryDiffer flags. Twelve getters expand flagged extended
 * text when hasExtendedText is "Y" and push the expanded value back into the table.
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
 * Declared final, so no subclass can change these column mappings. The private fields at the end
 * hold only the columns this class declares; business name, description, annotation, the dates,
 * actor ids, checkpoint id, audit comment and technical name are reached through inherited
 * accessors.
 */
public final class ORMMirQueryFilter extends ConfigurationObject
{
  
  
  
 /** List of primary key columns (internal name) */
 private static final List<String> PRIMARY_KEY_COLUMNS = new ArrayList<String>();
 /**
  * Runs once at class load, before any constructor, so every instance sees the list already
  * filled; the list is static and shared by all instances.
  */
 static
 {
   // The only primary key column; its position 0 is what setPrimaryKey and getPKColValue(0) rely
   // on.
   PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");
 }
 /** List of alternate key columns (internal name) */
 private static final List<String> ALTERNATE_KEY_COLUMNS = new ArrayList<String>();
 /**
  * The order of these adds fixes the indexes used by getAKColValue (0, 1, 2) and matches the order
  * in which found compares the columns.
  */
 static
 {
 // Index 0 of the alternate key, returned by getAKColValue(0) and checked first in found.
 ALTERNATE_KEY_COLUMNS.add("configuration_id");
 // Index 1, the same column that setParentId writes and getParentColumnName names, so re-parenting
 // an object changes its alternate key.
 ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
 // Index 2, the last column found compares.
 ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
 }

 /**
  * Stays null until getChildren first runs, then caches that array for the life of this instance.
  */
 private String[] children;
 /**
  * Stays null until getParentTypes first runs, then caches that array for the life of this
  * instance.
  */
 private String[] parents;

  /**
   * Constructor
   * @throws SDKException
   */
  public ORMMirQueryFilter()
    throws SDKException
  {
      // Every instance hands the same two static list objects to the superclass, together with the
      // type name "MirQueryFilter".
      super("MirQueryFilter", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
    
    
  }

  /**
   * Sets primary key columns values
   * @param primaryKeyFields column values
   */
  public void setPrimaryKey(String[] primaryKeyFields)
  {
    // Only element 0 is ever read, because the primary key has one column. Extra elements are
    // ignored, an empty array throws ArrayIndexOutOfBoundsException and a null array throws
    // NullPointerException. For example, {"42", "x"} sets the id to "42".
    int i = 0;
                  
            // The post-increment reads index 0 and leaves i at 1, which nothing reads afterwards.
            this.setBommMirObjectId(primaryKeyFields[i++]);

  }
  
    /**
     * Set identity on temporary dbObject used for insertion.
     * @param identity the identity
     * @exception SDKException upon SDK failure
     */
    public final void setIdentity(final String identity)
        throws SDKException
    {
            // Identity and primary key are the same column, so this and setPrimaryKey overwrite
            // each other. The body itself throws no SDKException.
            setBommMirObjectId(identity);

    } 

    /**
     * Get identity column value.
     * @return identity column value or null.
     */
    @Override
    public final String getIdentity()
    {
        // Returns the same value as getPKColValue(0) and getBommMirObjectId.
        return this.getBommMirObjectId();
    }

    /**
     * Determine if object has identity column.
     * @return true if object has identity. false otherwise.
     */
    public final boolean hasIdentity()
    {
      // Constant true, because this record always carries the bomm_mir_object_id identity column.
      return true;
    }
    
    /**
     * Determine if object has technical name column
     * @return true if column exists in table. false otherwise
     */
    public final boolean hasTechnicalName()
    {
      // Constant true; the technical name value itself comes from the inherited accessors used in
      // setColumns and setProperties.
      return true;
    }

    /**
     * Set the parent column value
     * @param parentValue for parent column
     */
    @Override
    public final void setParentId(final String parentValue)
    {
      // Writes bomm_parent_object_id, which is also alternate key index 1, so a new parent makes
      // found compare against a different key.
      this.setBommParentObjectId(parentValue);
    }

    /**
     * Get the parent column value
     * @return value or null
     */
    public final String getParentId()
    {
      // Returns whatever was last set, possibly truncated by Column.truncateValue in the setter,
      // or null if nothing was set.
      return this.getBommParentObjectId();
    }

    /**
     * Determine if object has a parent column
     * @return true if has parent column otherwise false
     */
    public final boolean hasParentId()
    {
      // Constant true, matching the fixed column name returned by getParentColumnName.
      return true;
    }



  /**
   * Clear all properties
   */
  protected void clearAllProperties()
  {
            // Resets the three inherited dictionary properties first, then every column property,
            // so that differ afterwards treats all of them as unspecified. The one exception is
            // annotation: differ copies it back from the table when it is null.
            this.setBusinessName(null);
            this.setDescription(null);
            this.setAnnotation(null);
          this.setBommMirObjectId(null);
          this.setIsCurrentVersion(null);
          this.setBatchStatus(null);
          // Clearing this flag to null also stops every extended-text getter from expanding until
          // a "Y" is set again.
          this.setHasExtendedText(null);
          this.setEndDt(null);
          this.setEffectiveDt(null);
          this.setConfigurationId(null);
          this.setCreateActorId(null);
          this.setUpdateActorId(null);
          this.setCheckpointId(null);
          this.setAuditComment(null);
          this.setPropertyBag(null);
          this.setBommParentObjectId(null);
          this.setIsMirParent(null);
          this.setDictionaryId(null);
          this.setTechnicalName(null);
          // setMirObjectTypeCd is private, so only this method and setProperties can change the
          // type code.
          this.setMirObjectTypeCd(null);
          this.setMirObjectType(null);
          this.setMirObjectName(null);
          this.setMirObjectUniqueName(null);
          this.setPhysicalname(null);
          this.setDescriptionuq(null);
          this.setCommentuq(null);
          this.setNativetype(null);
          this.setName(null);
          this.setNativeid(null);
          this.setDesignlevel(null);
          this.setStereotype(null);
          this.setPositionuq(null);
          this.setLineageoptions(null);
          this.setOperation(null);
          this.setOperationdescription(null);
          this.setClassifiermapoperation(null);
          this.setFiltertype(null);
  }


  /** 
   * Set columns on table using thread data.
   * @param threadData thread data used to set columns
   * @exception SDKException on failure to set columns
   */
  protected void setColumns(final MMThreadData threadData)
    throws SDKException
  {
    // These four columns are written on every call, whether or not allColumns is set; the key
    // column is among them, so a partial write still identifies the row.
    Table table = this.getTable();
        table.setColumnData(threadData, "bomm_mir_object_id", this.getBommMirObjectId());
        table.setColumnData(threadData, "is_current_version", this.getIsCurrentVersion());
        table.setColumnData(threadData, "batch_status", this.getBatchStatus());
        table.setColumnData(threadData, "end_dt", this.getEndDt());

    // allColumns is inherited. When it is false, only the four columns above change and the table
    // keeps its previous values for everything below.
    if (this.allColumns)  // all columns should be set
    {
        // Values come through the getters, so a null field writes null to its column here. Nothing
        // skips unset values the way differ does.
        table.setColumnData(threadData, "has_extended_text", this.getHasExtendedText());
        table.setColumnData(threadData, "effective_dt", this.getEffectiveDt());
        table.setColumnData(threadData, "configuration_id", this.getConfigurationId());
        table.setColumnData(threadData, "create_actor_id", this.getCreateActorId());
        table.setColumnData(threadData, "update_actor_id", this.getUpdateActorId());
        table.setColumnData(threadData, "checkpoint_id", this.getCheckpointId());
        table.setColumnData(threadData, "audit_comment", this.getAuditComment());
        // getPropertyBag may already have written an expanded value into property_bag through the
        // two-argument setColumnData; this line then writes the same field value again with thread
        // data.
        table.setColumnData(threadData, "property_bag", this.getPropertyBag());
        table.setColumnData(threadData, "bomm_parent_object_id", this.getBommParentObjectId());
        table.setColumnData(threadData, "is_mir_parent", this.getIsMirParent());
        table.setColumnData(threadData, "dictionary_id", this.getDictionaryId());
        table.setColumnData(threadData, "technical_name", this.getTechnicalName());
        table.setColumnData(threadData, "mir_object_type_cd", this.getMirObjectTypeCd());
        table.setColumnData(threadData, "mir_object_type", this.getMirObjectType());
        // getMirObjectName behaves like getPropertyBag, so expansion and its write-back can happen
        // as a side effect of this call.
        table.setColumnData(threadData, "mir_object_name", this.getMirObjectName());
        table.setColumnData(threadData, "mir_object_unique_name", this.getMirObjectUniqueName());
        table.setColumnData(threadData, "physicalname", this.getPhysicalname());
        table.setColumnData(threadData, "descriptionuq", this.getDescriptionuq());
        table.setColumnData(threadData, "commentuq", this.getCommentuq());
        table.setColumnData(threadData, "nativetype", this.getNativetype());
        table.setColumnData(threadData, "name", this.getName());
        table.setColumnData(threadData, "nativeid", this.getNativeid());
        table.setColumnData(threadData, "designlevel", this.getDesignlevel());
        table.setColumnData(threadData, "stereotype", this.getStereotype());
        table.setColumnData(threadData, "positionuq", this.getPositionuq());
        table.setColumnData(threadData, "lineageoptions", this.getLineageoptions());
        table.setColumnData(threadData, "operation", this.getOperation());
        table.setColumnData(threadData, "operationdescription", this.getOperationdescription());
        table.setColumnData(threadData, "classifiermapoperation", this.getClassifiermapoperation());
        table.setColumnData(threadData, "filtertype", this.getFiltertype());

        // Dictionary properties go through dedicated Table setters rather than setColumnData, and
        // only on a full write.
        table.setBusinessName(threadData, this.getBusinessName());
        table.setDescription(threadData, this.getDescription());
        table.setAnnotation(threadData, this.getAnnotation());
    }
  }


  /** 
   * Set columns on table using SQL processor.
   * @param threadData thread data
   * @param mssqlpro SQL processor 
   * @exception SDKException when failure to set all columns
   */
  protected void setColumns(final MMThreadData threadData, 
                            final MMSqlProcessor mssqlpro)
    throws SDKException
  {
  
    // Reads each value from the processor's current row by column label and writes it straight
    // into the table. This bypasses this object's fields, setters and getters, so neither
    // Column.truncateValue nor extended-text expansion is applied.
    Table table = this.getTable();
    try
    {    
        // The same four always-written columns as the one-argument setColumns, in the same order.
        table.setColumnData(threadData, "bomm_mir_object_id", mssqlpro.getString("bomm_mir_object_id"));
        table.setColumnData(threadData, "is_current_version", mssqlpro.getString("is_current_version"));
        table.setColumnData(threadData, "batch_status", mssqlpro.getString("batch_status"));
        table.setColumnData(threadData, "end_dt", mssqlpro.getString("end_dt"));
    
        // The same inherited flag decides partial versus full copy for the SQL row.
        if (this.allColumns) // all columns should be set
        {
            table.setColumnData(threadData, "has_extended_text", mssqlpro.getString("has_extended_text"));
            table.setColumnData(threadData, "effective_dt", mssqlpro.getString("effective_dt"));
            table.setColumnData(threadData, "configuration_id", mssqlpro.getString("configuration_id"));
            table.setColumnData(threadData, "create_actor_id", mssqlpro.getString("create_actor_id"));
            table.setColumnData(threadData, "update_actor_id", mssqlpro.getString("update_actor_id"));
            table.setColumnData(threadData, "checkpoint_id", mssqlpro.getString("checkpoint_id"));
            table.setColumnData(threadData, "audit_comment", mssqlpro.getString("audit_comment"));
            table.setColumnData(threadData, "property_bag", mssqlpro.getString("property_bag"));
            table.setColumnData(threadData, "bomm_parent_object_id", mssqlpro.getString("bomm_parent_object_id"));
            table.setColumnData(threadData, "is_mir_parent", mssqlpro.getString("is_mir_parent"));
            table.setColumnData(threadData, "dictionary_id", mssqlpro.getString("dictionary_id"));
            table.setColumnData(threadData, "technical_name", mssqlpro.getString("technical_name"));
            table.setColumnData(threadData, "mir_object_type_cd", mssqlpro.getString("mir_object_type_cd"));
            table.setColumnData(threadData, "mir_object_type", mssqlpro.getString("mir_object_type"));
            table.setColumnData(threadData, "mir_object_name", mssqlpro.getString("mir_object_name"));
            table.setColumnData(threadData, "mir_object_unique_name", mssqlpro.getString("mir_object_unique_name"));
            table.setColumnData(threadData, "physicalname", mssqlpro.getString("physicalname"));
            table.setColumnData(threadData, "descriptionuq", mssqlpro.getString("descriptionuq"));
            table.setColumnData(threadData, "commentuq", mssqlpro.getString("commentuq"));
            table.setColumnData(threadData, "nativetype", mssqlpro.getString("nativetype"));
            table.setColumnData(threadData, "name", mssqlpro.getString("name"));
            table.setColumnData(threadData, "nativeid", mssqlpro.getString("nativeid"));
            table.setColumnData(threadData, "designlevel", mssqlpro.getString("designlevel"));
            table.setColumnData(threadData, "stereotype", mssqlpro.getString("stereotype"));
            table.setColumnData(threadData, "positionuq", mssqlpro.getString("positionuq"));
            table.setColumnData(threadData, "lineageoptions", mssqlpro.getString("lineageoptions"));
            table.setColumnData(threadData, "operation", mssqlpro.getString("operation"));
            table.setColumnData(threadData, "operationdescription", mssqlpro.getString("operationdescription"));
            table.setColumnData(threadData, "classifiermapoperation", mssqlpro.getString("classifiermapoperation"));
            table.setColumnData(threadData, "filtertype", mssqlpro.getString("filtertype"));

            // Dictionary values come from the business_name, description and annotation labels of
            // the result row.
            table.setBusinessName(threadData, mssqlpro.getString("business_name"));
            table.setDescription(threadData, mssqlpro.getString("description"));
            table.setAnnotation(threadData, mssqlpro.getString("annotation"));
        }
    
    } catch (SQLException e)
    {
      // A getString failure stops the copy at that column, and columns set before it stay set in
      // the table. What happens next is left to the inherited handleSQLException.
      this.handleSQLException(e);
    }
  }
  
  
  /** 
   * Determine if dbObject found in database.
   * @param threadData thread data to access database
   * @return true if found otherwise false
   */
  protected boolean found(final MMThreadData threadData)
  {
    // Compares the alternate key in list order and returns false at the first mismatch. For
    // example, with this object holding "7", "100", "F1" and the table row holding "7", "100",
    // "F2", the first two checks pass and the third returns false.
    Table table = this.getTable();
            if (!checkEqual(this.getConfigurationId(), 
                       table.getColumnData(threadData, "configuration_id")))
            {
                    return false; 
            }
            // Compares the parent id, alternate key index 1.
            if (!checkEqual(this.getBommParentObjectId(), 
                       table.getColumnData(threadData, "bomm_parent_object_id")))
            {
                    return false; 
            }
            // Compares the unique name, the last alternate key column and the only one reached
            // when the first two match.
            if (!checkEqual(this.getMirObjectUniqueName(), 
                       table.getColumnData(threadData, "mir_object_unique_name")))
            {
                    return false; 
            }
    // Reached only when all three alternate key columns match under the inherited checkEqual.
    return true;
  }    

  /** 
   * Determine if dbObject is different from database object
   * @param threadData thread data used to access database
   * @return true if dbObjects differ otherwise false
   */
  protected boolean differ(final MMThreadData threadData)
  {
    // Turns the static extended-text switch off for the whole comparison. The finally block below
    // turns it back on for every exit, including each early return and any exception a getter
    // throws.
    ExtendedText.setEnableExtendedText(false);
    try
    {
      // Both inherited flags are reset on each call, so a result from an earlier call cannot leak
      // into this one.
      this.tableDiffer = false;
      this.dictionaryDiffer = false; // setting false by default
  
    Table table = this.getTable();
      String value;
      // A null business name means the caller did not specify it, so it never counts as a
      // difference.
      if ((value = this.getBusinessName()) != null) 
      {
          if (!checkEqual(value, table.getBusinessName(threadData)))
          {
              this.dictionaryDiffer = true;
          }
      }
      // The description follows the same rule: null is skipped, and a mismatch only sets
      // dictionaryDiffer.
      if ((value = this.getDescription()) != null) 
      {
          if (!checkEqual(value, table.getDescription(threadData)))
          {
              this.dictionaryDiffer = true;
          }
      }
      // Unlike the two checks above, a null annotation is filled from the table, so this
      // comparison also changes the object. A later full setColumns then writes back the stored
      // annotation instead of null.
      if ((value = this.getAnnotation()) == null) 
      {
        this.setAnnotation(table.getAnnotation(threadData));  
      } else if (!checkEqual(value, table.getAnnotation(threadData)))
      {
        this.dictionaryDiffer = true;
      }
      
        // The column checks run only after all three dictionary checks, so dictionaryDiffer is
        // already final even when one of them returns early. Each check skips a null field; the
        // first mismatch sets tableDiffer and returns true without looking at later columns.
        if ((value = this.getBommMirObjectId()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "bomm_mir_object_id")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        if ((value = this.getIsCurrentVersion()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "is_current_version")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        if ((value = this.getBatchStatus()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "batch_status")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        if ((value = this.getHasExtendedText()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "has_extended_text")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        if ((value = this.getEndDt()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "end_dt")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        if ((value = this.getEffectiveDt()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "effective_dt")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        // The configuration id is also alternate key index 0, so a mismatch here also means found
        // would return false for the same values.
        if ((value = this.getConfigurationId()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "configuration_id")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        if ((value = this.getCreateActorId()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "create_actor_id")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        if ((value = this.getUpdateActorId()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "update_actor_id")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        // checkpoint_id, which setColumns writes and setProperties reads, has no check in this
        // sequence, so a change there alone never makes differ return true.
        if ((value = this.getAuditComment()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "audit_comment")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        if ((value = this.getPropertyBag()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "property_bag")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        // A parent id mismatch is reported as a table difference like any other column, even
        // though the value is also part of the alternate key.
        if ((value = this.getBommParentObjectId()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "bomm_parent_object_id")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        if ((value = this.getIsMirParent()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "is_mir_parent")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        if ((value = this.getDictionaryId()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "dictionary_id")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        if ((value = this.getTechnicalName()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "technical_name")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        if ((value = this.getMirObjectTypeCd()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "mir_object_type_cd")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        if ((value = this.getMirObjectType()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "mir_object_type")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        // getMirObjectName is one of the expanding getters, but the switch turned off at the top
        // of this method is still in effect here.
        if ((value = this.getMirObjectName()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "mir_object_name")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        // The unique name uses a plain getter, so it is compared exactly as stored.
        if ((value = this.getMirObjectUniqueName()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "mir_object_unique_name")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        if ((value = this.getPhysicalname()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "physicalname")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        if ((value = this.getDescriptionuq()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "descriptionuq")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        if ((value = this.getCommentuq()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "commentuq")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        if ((value = this.getNativetype()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "nativetype")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        if ((value = this.getName()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "name")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        if ((value = this.getNativeid()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "nativeid")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        if ((value = this.getDesignlevel()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "designlevel")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        if ((value = this.getStereotype()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "stereotype")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        if ((value = this.getPositionuq()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "positionuq")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        if ((value = this.getLineageoptions()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "lineageoptions")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        if ((value = this.getOperation()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "operation")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        if ((value = this.getOperationdescription()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "operationdescription")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        if ((value = this.getClassifiermapoperation()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "classifiermapoperation")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
        // filtertype is the last check; passing it means no column field that is set differs.
        if ((value = this.getFiltertype()) != null)
        {
            if (!checkEqual(value, table.getColumnData(threadData, "filtertype")))
            {
                // found a difference in table column
                this.tableDiffer = true;
                return true;
            }
        }
    // Any table difference has already returned true above, so tableDiffer is false here and the
    // result equals dictionaryDiffer. For example, if only the business name differs, this returns
    // true with tableDiffer false and dictionaryDiffer true.
    return this.tableDiffer || this.dictionaryDiffer;
    } finally
    {
        // Runs on every path out of the try block, so the switch is never left off after differ.
        ExtendedText.setEnableExtendedText(true);
    }
  }
  
 
  /** 
   * Set all properties
   * @param threadData thread data used to access the database
   */
  protected void setProperties(final MMThreadData threadData)
  {
    // Overwrites every field from the table's current data, nulls included, so nothing set earlier
    // on this object survives. Values pass through the setters and therefore through
    // Column.truncateValue.
    Table table = this.getTable();
    this.setBusinessName(table.getBusinessName(threadData));
    this.setDescription(table.getDescription(threadData));
    // Loads the annotation together with the other dictionary properties, so a following differ
    // compares against it instead of copying it from the table.
    this.setAnnotation(table.getAnnotation(threadData));
    
    this.setBommMirObjectId(table.getColumnData(threadData, "bomm_mir_object_id"));
    this.setIsCurrentVersion(table.getColumnData(threadData, "is_current_version"));
    this.setBatchStatus(table.getColumnData(threadData, "batch_status"));
    // Loading hasExtendedText does not by itself expand anything; the getters only consult it when
    // they are called.
    this.setHasExtendedText(table.getColumnData(threadData, "has_extended_text"));
    this.setEndDt(table.getColumnData(threadData, "end_dt"));
    this.setEffectiveDt(table.getColumnData(threadData, "effective_dt"));
    this.setConfigurationId(table.getColumnData(threadData, "configuration_id"));
    this.setCreateActorId(table.getColumnData(threadData, "create_actor_id"));
    this.setUpdateActorId(table.getColumnData(threadData, "update_actor_id"));
    this.setCheckpointId(table.getColumnData(threadData, "checkpoint_id"));
    this.setAuditComment(table.getColumnData(threadData, "audit_comment"));
    this.setPropertyBag(table.getColumnData(threadData, "property_bag"));
    this.setBommParentObjectId(table.getColumnData(threadData, "bomm_parent_object_id"));
    this.setIsMirParent(table.getColumnData(threadData, "is_mir_parent"));
    this.setDictionaryId(table.getColumnData(threadData, "dictionary_id"));
    this.setTechnicalName(table.getColumnData(threadData, "technical_name"));
    // Calls the private setter; this method and clearAllProperties are the only places the type
    // code is assigned.
    this.setMirObjectTypeCd(table.getColumnData(threadData, "mir_object_type_cd"));
    this.setMirObjectType(table.getColumnData(threadData, "mir_object_type"));
    this.setMirObjectName(table.getColumnData(threadData, "mir_object_name"));
    this.setMirObjectUniqueName(table.getColumnData(threadData, "mir_object_unique_name"));
    this.setPhysicalname(table.getColumnData(threadData, "physicalname"));
    this.setDescriptionuq(table.getColumnData(threadData, "descriptionuq"));
    this.setCommentuq(table.getColumnData(threadData, "commentuq"));
    this.setNativetype(table.getColumnData(threadData, "nativetype"));
    this.setName(table.getColumnData(threadData, "name"));
    this.setNativeid(table.getColumnData(threadData, "nativeid"));
    this.setDesignlevel(table.getColumnData(threadData, "designlevel"));
    this.setStereotype(table.getColumnData(threadData, "stereotype"));
    this.setPositionuq(table.getColumnData(threadData, "positionuq"));
    this.setLineageoptions(table.getColumnData(threadData, "lineageoptions"));
    this.setOperation(table.getColumnData(threadData, "operation"));
    this.setOperationdescription(table.getColumnData(threadData, "operationdescription"));
    this.setClassifiermapoperation(table.getColumnData(threadData, "classifiermapoperation"));
    this.setFiltertype(table.getColumnData(threadData, "filtertype"));
  }
  
   /**
    * Get value associated with column.
    * @param column identifies column
    * @return value associated with column as a string.
    */
   public final String getValue(final String column)
   {
      // Lowercasing makes the lookup case-insensitive; for example, "MIR_OBJECT_NAME" becomes
      // "mir_object_name" and reaches getMirObjectName. A null column throws NullPointerException.
      String columnLabel = column.toLowerCase();

        // The three dictionary properties are answered first, under the same labels that the
        // SQL-processor setColumns reads.
        if (columnLabel.equals("business_name"))
        {
            return this.getBusinessName();
        }
        if (columnLabel.equals("description"))
        {
            return this.getDescription();
        }
        if (columnLabel.equals("annotation"))
        {
            return this.getAnnotation();
        }
      // Each column is returned through its getter, so asking for an expanding column may expand
      // extended text and write it back into the table.
      if (columnLabel.equals("bomm_mir_object_id"))
      {
        return this.getBommMirObjectId();
      }
      if (columnLabel.equals("is_current_version"))
      {
        return this.getIsCurrentVersion();
      }
      if (columnLabel.equals("batch_status"))
      {
        return this.getBatchStatus();
      }
      if (columnLabel.equals("has_extended_text"))
      {
        return this.getHasExtendedText();
      }
      if (columnLabel.equals("end_dt"))
      {
        return this.getEndDt();
      }
      if (columnLabel.equals("effective_dt"))
      {
        return this.getEffectiveDt();
      }
      if (columnLabel.equals("configuration_id"))
      {
        return this.getConfigurationId();
      }
      if (columnLabel.equals("create_actor_id"))
      {
        return this.getCreateActorId();
      }
      if (columnLabel.equals("update_actor_id"))
      {
        return this.getUpdateActorId();
      }
      // checkpoint_id can be read here even though differ never compares it.
      if (columnLabel.equals("checkpoint_id"))
      {
        return this.getCheckpointId();
      }
      if (columnLabel.equals("audit_comment"))
      {
        return this.getAuditComment();
      }
      if (columnLabel.equals("property_bag"))
      {
        return this.getPropertyBag();
      }
      if (columnLabel.equals("bomm_parent_object_id"))
      {
        return this.getBommParentObjectId();
      }
      if (columnLabel.equals("is_mir_parent"))
      {
        return this.getIsMirParent();
      }
      if (columnLabel.equals("dictionary_id"))
      {
        return this.getDictionaryId();
      }
      if (columnLabel.equals("technical_name"))
      {
        return this.getTechnicalName();
      }
      if (columnLabel.equals("mir_object_type_cd"))
      {
        return this.getMirObjectTypeCd();
      }
      if (columnLabel.equals("mir_object_type"))
      {
        return this.getMirObjectType();
      }
      if (columnLabel.equals("mir_object_name"))
      {
        return this.getMirObjectName();
      }
      if (columnLabel.equals("mir_object_unique_name"))
      {
        return this.getMirObjectUniqueName();
      }
      if (columnLabel.equals("physicalname"))
      {
        return this.getPhysicalname();
      }
      if (columnLabel.equals("descriptionuq"))
      {
        return this.getDescriptionuq();
      }
      if (columnLabel.equals("commentuq"))
      {
        return this.getCommentuq();
      }
      if (columnLabel.equals("nativetype"))
      {
        return this.getNativetype();
      }
      if (columnLabel.equals("name"))
      {
        return this.getName();
      }
      if (columnLabel.equals("nativeid"))
      {
        return this.getNativeid();
      }
      if (columnLabel.equals("designlevel"))
      {
        return this.getDesignlevel();
      }
      if (columnLabel.equals("stereotype"))
      {
        return this.getStereotype();
      }
      if (columnLabel.equals("positionuq"))
      {
        return this.getPositionuq();
      }
      if (columnLabel.equals("lineageoptions"))
      {
        return this.getLineageoptions();
      }
      if (columnLabel.equals("operation"))
      {
        return this.getOperation();
      }
      if (columnLabel.equals("operationdescription"))
      {
        return this.getOperationdescription();
      }
      if (columnLabel.equals("classifiermapoperation"))
      {
        return this.getClassifiermapoperation();
      }
      if (columnLabel.equals("filtertype"))
      {
        return this.getFiltertype();
      }
      // Unknown names give null, which a caller cannot tell apart from a known column whose value
      // is null.
      return null;
   }
   /**
    * Get primary key column value for display.
    * @param fieldIndex column field index
    * @return column value attempting to display
    */
   protected String getPKColValue(final int fieldIndex)
   {
      // Index 0 is the only primary key position; any other index returns null.
      switch (fieldIndex)
      {
              case 0:
                  return this.getBommMirObjectId();
      }
      return null;
   }
   /**
    * Get alternate key column value for display.
    * @param fieldIndex column field index
    * @return column value attempting to display
    */
   protected String getAKColValue(final int fieldIndex)
   {
      // The indexes follow the order of ALTERNATE_KEY_COLUMNS: 0 is the configuration id, 1 the
      // parent id and 2 the unique name.
      switch (fieldIndex)
      {
              case 0:
                  return this.getConfigurationId();
              case 1:
                  return this.getBommParentObjectId();
              case 2:
                  return this.getMirObjectUniqueName();
      }
      // Any index outside 0 to 2, negative ones included, returns null.
      return null;
   }




  /**
   * Get parent column name
   * @return name of parent column or null if no parent
   */
  public String getParentColumnName()
  {
    // A fixed name rather than null, consistent with hasParentId always returning true.
    return "bomm_parent_object_id";
  }
  
    /**
     * Get array of parent metadata objects
     * @return array of parent object types
     */
    public String[] getParentTypes()
    {
        // The array is built once per instance. Later calls return the same array object, so a
        // caller that writes into it changes what this object returns afterwards.
        if(this.parents == null)
        {
            this.parents = new String[]  {
            "MirLevel",
            "MirAliasClassifier",
            "MirFilter",
            "MirDimension",
            "MirDataSet",
            "MirFlatTextFile",
            "MirPrompt",
            "MirConnectionClassifier",
            "MirClass",
            "MirSQLViewEntity",
            "MirJoin",
            "MirCube",
            "MirReportDataSet",
            "MirQueryTable"
            };
        }
        // Fourteen parent type names, returned in the order listed.
        return this.parents;
    }

    /**
    * Get children metadata objects related to this metadata object.
    * @return array of children object types
    */
   public String[] getChildren()
   {
     // Built on first call and then reused, as in getParentTypes; a caller that writes into the
     // returned array changes later results.
     if(this.children == null)
     {
         this.children = new String[]  {
                    "MirNote",
                    "MirSynonym",
                    "MirPropertyValue"
         };
     }
     // Three child type names, returned in the order listed.
     return this.children;
   }

     
        /**
         * Like every setter here, this stores the result of Column.truncateValue rather than the
         * raw argument, so getters can return something other than what was passed.
         */
        public void setBommMirObjectId(final String value)
        {
            this.bommMirObjectId = Column.truncateValue(value);
        }
        /**
         * A plain getter, so the key is never expanded and always compares exactly as stored.
         */
        public String getBommMirObjectId()
        {
            return this.bommMirObjectId;
        }
        public void setHasExtendedText(final String value)
        {
            // Gates all twelve expanding getters, which act only when this holds exactly "Y" (the
            // equals check is case-sensitive).
            this.hasExtendedText = Column.truncateValue(value);
        }
        public String getHasExtendedText()
        {
            return this.hasExtendedText;
        }
        public void setPropertyBag(final String value)
        {
            // Stores the possibly flagged raw value; expansion happens later, in the getter.
            this.propertyBag = Column.truncateValue(value);
        }
        public String getPropertyBag()
        {
            // Expands extended text on demand. When the flag column is "Y" and the stored value
            // carries the ExtendedText flag, the expanded text is fetched, written into the
            // table's property_bag column and cached in the field, so later calls skip the lookup.
            try
            {
                // Keeps the original reference so the two identity comparisons below can tell
                // whether anything changed.
                String originalValue = this.propertyBag;
                // Extended text support
                if ("Y".equals(this.getHasExtendedText()) &&
                    ExtendedText.containsFlag(this.propertyBag))
                {
                    // The lookup starts from the value captured before any write, not from the
                    // field re-read later.
                    String extText = ExtendedText.get(originalValue);
                    // A reference comparison: getting back the same object means there is nothing
                    // to write. Only a different object leads to the table write and the field
                    // update.
                    if (extText != originalValue)
                    {
                        // Uses the two-argument setColumnData, with no thread data, which can
                        // throw the SDKException and SQLException caught below.
                        this.getTable().setColumnData(
                             "property_bag",
                               extText);
                        // The field is replaced only if it still holds the original reference. If
                        // it changed during the table write, that newer value is kept and returned
                        // instead of the expanded text.
                        this.propertyBag = 
                          (originalValue == this.propertyBag)? extText : this.propertyBag;
                    }
                }
                // Returns the field even when no expansion happened, for example when the flag
                // column is null or not "Y".
                return this.propertyBag;
            } catch (SDKException e)
            {
                // Both checked exceptions are wrapped in CoreRuntimeException, so the getter keeps
                // a plain signature. Callers such as setColumns, differ and getValue receive an
                // unchecked exception instead.
                throw new CoreRuntimeException(e);
            } catch (SQLException e)
            {
                throw new CoreRuntimeException(e);
            }
        }
        public void setBommParentObjectId(final String value)
        {
            // Stores the parent id used by setParentId, found and getAKColValue(1).
            this.bommParentObjectId = Column.truncateValue(value);
        }
        public String getBommParentObjectId()
        {
            return this.bommParentObjectId;
        }
        public void setIsMirParent(final String value)
        {
            // Stores is_mir_parent; none of the code here reads it except the column copy, differ
            // and getValue.
            this.isMirParent = Column.truncateValue(value);
        }
        public String getIsMirParent()
        {
            return this.isMirParent;
        }
        public void setDictionaryId(final String value)
        {
            // Stores dictionary_id; it takes part in differ only when it is non-null.
            this.dictionaryId = Column.truncateValue(value);
        }
        public String getDictionaryId()
        {
            return this.dictionaryId;
        }
        private void setMirObjectTypeCd(final String value)
        {
            // Private, unlike the other setters, so outside code cannot set the type code directly
            // and only setProperties and clearAllProperties assign it.
            this.mirObjectTypeCd = Column.truncateValue(value);
        }
        public String getMirObjectTypeCd()
        {
            return this.mirObjectTypeCd;
        }
        public void setMirObjectType(final String value)
        {
            // Stores the type text separately from the code held by mirObjectTypeCd; each is
            // compared on its own in differ.
            this.mirObjectType = Column.truncateValue(value);
        }
        public String getMirObjectType()
        {
            return this.mirObjectType;
        }
        public void setMirObjectName(final String value)
        {
            this.mirObjectName = Column.truncateValue(value);
        }
        /**
         * Same on-demand expansion as getPropertyBag, writing the expanded text into
         * mir_object_name.
         */
        public String getMirObjectName()
        {
            try
            {
                String originalValue = this.mirObjectName;
                // Extended text support
                if ("Y".equals(this.getHasExtendedText()) &&
                    ExtendedText.containsFlag(this.mirObjectName))
                {
                    String extText = ExtendedText.get(originalValue);
                    if (extText != originalValue)
                    {
                        this.getTable().setColumnData(
                             "mir_object_name",
                               extText);
                        this.mirObjectName = 
                          (originalValue == this.mirObjectName)? extText : this.mirObjectName;
                    }
                }
                return this.mirObjectName;
            } catch (SDKException e)
            {
                throw new CoreRuntimeException(e);
            } catch (SQLException e)
            {
                throw new CoreRuntimeException(e);
            }
        }
        public void setMirObjectUniqueName(final String value)
        {
            // The unique name is alternate key index 2 and is never expanded, so found and differ
            // compare its stored value directly.
            this.mirObjectUniqueName = Column.truncateValue(value);
        }
        public String getMirObjectUniqueName()
        {
            return this.mirObjectUniqueName;
        }
        public void setPhysicalname(final String value)
        {
            this.physicalname = Column.truncateValue(value);
        }
        /**
         * Same expansion as getPropertyBag, writing into the physicalname column.
         */
        public String getPhysicalname()
        {
            try
            {
                String originalValue = this.physicalname;
                // Extended text support
                if ("Y".equals(this.getHasExtendedText()) &&
                    ExtendedText.containsFlag(this.physicalname))
                {
                    String extText = ExtendedText.get(originalValue);
                    if (extText != originalValue)
                    {
                        this.getTable().setColumnData(
                             "physicalname",
                               extText);
                        this.physicalname = 
                          (originalValue == this.physicalname)? extText : this.physicalname;
                    }
                }
                return this.physicalname;
            } catch (SDKException e)
            {
                throw new CoreRuntimeException(e);
            } catch (SQLException e)
            {
                throw new CoreRuntimeException(e);
            }
        }
        public void setDescriptionuq(final String value)
        {
            this.descriptionuq = Column.truncateValue(value);
        }
        /**
         * Same expansion as getPropertyBag, writing into the descriptionuq column; this column is
         * separate from the inherited description property.
         */
        public String getDescriptionuq()
        {
            try
            {
                String originalValue = this.descriptionuq;
                // Extended text support
                if ("Y".equals(this.getHasExtendedText()) &&
                    ExtendedText.containsFlag(this.descriptionuq))
                {
                    String extText = ExtendedText.get(originalValue);
                    if (extText != originalValue)
                    {
                        this.getTable().setColumnData(
                             "descriptionuq",
                               extText);
                        this.descriptionuq = 
                          (originalValue == this.descriptionuq)? extText : this.descriptionuq;
                    }
                }
                return this.descriptionuq;
            } catch (SDKException e)
            {
                throw new CoreRuntimeException(e);
            } catch (SQLException e)
            {
                throw new CoreRuntimeException(e);
            }
        }
        public void setCommentuq(final String value)
        {
            this.commentuq = Column.truncateValue(value);
        }
        /**
         * Same expansion as getPropertyBag, writing into the commentuq column.
         */
        public String getCommentuq()
        {
            try
            {
                String originalValue = this.commentuq;
                // Extended text support
                if ("Y".equals(this.getHasExtendedText()) &&
                    ExtendedText.containsFlag(this.commentuq))
                {
                    String extText = ExtendedText.get(originalValue);
                    if (extText != originalValue)
                    {
                        this.getTable().setColumnData(
                             "commentuq",
                               extText);
                        this.commentuq = 
                          (originalValue == this.commentuq)? extText : this.commentuq;
                    }
                }
                return this.commentuq;
            } catch (SDKException e)
            {
                throw new CoreRuntimeException(e);
            } catch (SQLException e)
            {
                throw new CoreRuntimeException(e);
            }
        }
        public void setNativetype(final String value)
        {
            this.nativetype = Column.truncateValue(value);
        }
        /**
         * Same expansion as getPropertyBag, writing into the nativetype column.
         */
        public String getNativetype()
        {
            try
            {
                String originalValue = this.nativetype;
                // Extended text support
                if ("Y".equals(this.getHasExtendedText()) &&
                    ExtendedText.containsFlag(this.nativetype))
                {
                    String extText = ExtendedText.get(originalValue);
                    if (extText != originalValue)
                    {
                        this.getTable().setColumnData(
                             "nativetype",
                               extText);
                        this.nativetype = 
                          (originalValue == this.nativetype)? extText : this.nativetype;
                    }
                }
                return this.nativetype;
            } catch (SDKException e)
            {
                throw new CoreRuntimeException(e);
            } catch (SQLException e)
            {
                throw new CoreRuntimeException(e);
            }
        }
        public void setName(final String value)
        {
            this.name = Column.truncateValue(value);
        }
        /**
         * Same expansion as getPropertyBag, writing into the name column; this is separate from
         * mir_object_name and from the business name.
         */
        public String getName()
        {
            try
            {
                String originalValue = this.name;
                // Extended text support
                if ("Y".equals(this.getHasExtendedText()) &&
                    ExtendedText.containsFlag(this.name))
                {
                    String extText = ExtendedText.get(originalValue);
                    if (extText != originalValue)
                    {
                        this.getTable().setColumnData(
                             "name",
                               extText);
                        this.name = 
                          (originalValue == this.name)? extText : this.name;
                    }
                }
                return this.name;
            } catch (SDKException e)
            {
                throw new CoreRuntimeException(e);
            } catch (SQLException e)
            {
                throw new CoreRuntimeException(e);
            }
        }
        public void setNativeid(final String value)
        {
            this.nativeid = Column.truncateValue(value);
        }
        /**
         * Same expansion as getPropertyBag, writing into the nativeid column.
         */
        public String getNativeid()
        {
            try
            {
                String originalValue = this.nativeid;
                // Extended text support
                if ("Y".equals(this.getHasExtendedText()) &&
                    ExtendedText.containsFlag(this.nativeid))
                {
                    String extText = ExtendedText.get(originalValue);
                    if (extText != originalValue)
                    {
                        this.getTable().setColumnData(
                             "nativeid",
                               extText);
                        this.nativeid = 
                          (originalValue == this.nativeid)? extText : this.nativeid;
                    }
                }
                return this.nativeid;
            } catch (SDKException e)
            {
                throw new CoreRuntimeException(e);
            } catch (SQLException e)
            {
                throw new CoreRuntimeException(e);
            }
        }
        public void setDesignlevel(final String value)
        {
            this.designlevel = Column.truncateValue(value);
        }
        /**
         * A plain getter: designlevel is never expanded, even when hasExtendedText is "Y".
         */
        public String getDesignlevel()
        {
            return this.designlevel;
        }
        public void setStereotype(final String value)
        {
            this.stereotype = Column.truncateValue(value);
        }
        /**
         * Same expansion as getPropertyBag, writing into the stereotype column.
         */
        public String getStereotype()
        {
            try
            {
                String originalValue = this.stereotype;
                // Extended text support
                if ("Y".equals(this.getHasExtendedText()) &&
                    ExtendedText.containsFlag(this.stereotype))
                {
                    String extText = ExtendedText.get(originalValue);
                    if (extText != originalValue)
                    {
                        this.getTable().setColumnData(
                             "stereotype",
                               extText);
                        this.stereotype = 
                          (originalValue == this.stereotype)? extText : this.stereotype;
                    }
                }
                return this.stereotype;
            } catch (SDKException e)
            {
                throw new CoreRuntimeException(e);
            } catch (SQLException e)
            {
                throw new CoreRuntimeException(e);
            }
        }
        public void setPositionuq(final String value)
        {
            this.positionuq = Column.truncateValue(value);
        }
        /**
         * A plain getter, returning positionuq as stored.
         */
        public String getPositionuq()
        {
            return this.positionuq;
        }
        public void setLineageoptions(final String value)
        {
            this.lineageoptions = Column.truncateValue(value);
        }
        /**
         * A plain getter, returning lineageoptions as stored.
         */
        public String getLineageoptions()
        {
            return this.lineageoptions;
        }
        public void setOperation(final String value)
        {
            this.operation = Column.truncateValue(value);
        }
        /**
         * Same expansion as getPropertyBag, writing into the operation column.
         */
        public String getOperation()
        {
            try
            {
                String originalValue = this.operation;
                // Extended text support
                if ("Y".equals(this.getHasExtendedText()) &&
                    ExtendedText.containsFlag(this.operation))
                {
                    String extText = ExtendedText.get(originalValue);
                    if (extText != originalValue)
                    {
                        this.getTable().setColumnData(
                             "operation",
                               extText);
                        this.operation = 
                          (originalValue == this.operation)? extText : this.operation;
                    }
                }
                return this.operation;
            } catch (SDKException e)
            {
                throw new CoreRuntimeException(e);
            } catch (SQLException e)
            {
                throw new CoreRuntimeException(e);
            }
        }
        public void setOperationdescription(final String value)
        {
            this.operationdescription = Column.truncateValue(value);
        }
        /**
         * Same expansion as getPropertyBag, writing into the operationdescription column.
         */
        public String getOperationdescription()
        {
            try
            {
                String originalValue = this.operationdescription;
                // Extended text support
                if ("Y".equals(this.getHasExtendedText()) &&
                    ExtendedText.containsFlag(this.operationdescription))
                {
                    String extText = ExtendedText.get(originalValue);
                    if (extText != originalValue)
                    {
                        this.getTable().setColumnData(
                             "operationdescription",
                               extText);
                        this.operationdescription = 
                          (originalValue == this.operationdescription)? extText : this.operationdescription;
                    }
                }
                return this.operationdescription;
            } catch (SDKException e)
            {
                throw new CoreRuntimeException(e);
            } catch (SQLException e)
            {
                throw new CoreRuntimeException(e);
            }
        }
        public void setClassifiermapoperation(final String value)
        {
            this.classifiermapoperation = Column.truncateValue(value);
        }
        /**
         * Same expansion as getPropertyBag, writing into the classifiermapoperation column.
         */
        public String getClassifiermapoperation()
        {
            try
            {
                String originalValue = this.classifiermapoperation;
                // Extended text support
                if ("Y".equals(this.getHasExtendedText()) &&
                    ExtendedText.containsFlag(this.classifiermapoperation))
                {
                    String extText = ExtendedText.get(originalValue);
                    if (extText != originalValue)
                    {
                        this.getTable().setColumnData(
                             "classifiermapoperation",
                               extText);
                        this.classifiermapoperation = 
                          (originalValue == this.classifiermapoperation)? extText : this.classifiermapoperation;
                    }
                }
                return this.classifiermapoperation;
            } catch (SDKException e)
            {
                throw new CoreRuntimeException(e);
            } catch (SQLException e)
            {
                throw new CoreRuntimeException(e);
            }
        }
        public void setFiltertype(final String value)
        {
            this.filtertype = Column.truncateValue(value);
        }
        /**
         * A plain getter; filtertype is the last column in setColumns, differ and setProperties.
         */
        public String getFiltertype()
        {
            return this.filtertype;
        }

  

  // column declarations
      private String bommMirObjectId;
      /**
       * Holds the flag that all twelve expanding getters read on each call; setProperties and
       * clearAllProperties change it along with the other fields.
       */
      private String hasExtendedText;
      /**
       * May hold a flagged raw value until getPropertyBag first expands it.
       */
      private String propertyBag;
      /**
       * Shared by the parent accessors and the alternate key.
       */
      private String bommParentObjectId;
      private String isMirParent;
      /**
       * Assigned only through the private setter.
       */
      private String mirObjectTypeCd;
      private String mirObjectType;
      /**
       * May hold a flagged raw value until getMirObjectName first expands it.
       */
      private String mirObjectName;
      /**
       * Part of the alternate key, and never expanded.
       */
      private String mirObjectUniqueName;
      private String physicalname;
      private String descriptionuq;
      private String commentuq;
      private String nativetype;
      /**
       * Backs getName, which expands flagged text like the other expanding getters.
       */
      private String name;
      private String nativeid;
      private String designlevel;
      private String stereotype;
      private String positionuq;
      private String lineageoptions;
      private String operation;
      private String operationdescription;
      private String classifiermapoperation;
      /**
       * Compared, copied and returned like the other plain columns; it has no special role in
       * either key.
       */
      private String filtertype;


}
