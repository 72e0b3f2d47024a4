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

public final class ORMMirAliasClassifier extends ConfigurationObject
{

  // These are a set of the columns that make up the primary key for the table
  private static final List<String> PRIMARY_KEY_COLUMNS = new ArrayList<String>(  );


  /**
   * Static initializers run in textual order during class loading, so both key lists are filled
   * before any constructor passes them to the superclass.
   */
  static
  {
    // The single primary key column; getPKColValue(0) and setPrimaryKey rely on it being the only
    // entry.
    PRIMARY_KEY_COLUMNS.add( "bomm_mir_object_id" );
  }

  // These are a set of the columns that make up the alternate (user defined) key for the table
  private static final List<String> ALTERNATE_KEY_COLUMNS = new ArrayList<String>(  );


  static
  {
    // Order matters: getAKColValue maps positions 0, 1 and 2 to these columns, and found compares
    // the same three. The list is static and handed to the superclass, so every instance shares
    // it.
    ALTERNATE_KEY_COLUMNS.add( "configuration_id" );
    ALTERNATE_KEY_COLUMNS.add( "bomm_parent_object_id" );
    ALTERNATE_KEY_COLUMNS.add( "mir_object_unique_name" );
  }

  /**
   * Constructor.  Registers the table name and its primary and alternate key columns
   * @throws SDKException
   */
  public ORMMirAliasClassifier() throws SDKException
  {
    super( "MirAliasClassifier", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS );
  }

  /**
   * This will set the primary key for this object
   * @param primaryKey Array used to hold the primary key
   */
  public void setPrimaryKey( String[] primaryKey )
  {
    int ix = 0;
    // Only the first element is used, and the array must have at least one element, otherwise
    // ArrayIndexOutOfBoundsException is thrown. A null array throws NullPointerException. Extra
    // elements are ignored.
    setBommMirObjectId( primaryKey[ix++] );
 }

  /**
   * Sets the identity for the object
   * @param identity The identity for the object
   * @throws SDKException DAL-related error
   */
  public final void setIdentity( String identity ) throws SDKException 
  {
    // The identity is the primary key column bomm_mir_object_id, so setIdentity and setPrimaryKey
    // write the same field.
    setBommMirObjectId( identity );
  }

  /**
   * Returns the identity for this object
   * @return The identity for the object
   */
	@Override
  public final String getIdentity() 
  {
    return getBommMirObjectId();
  }

   /**
    * Returns true if the current class supports having an identity
    * @return boolean variable
    */

  public final boolean hasIdentity() 
  {
    return true;
  }

   /**
    * Returns true if the current class supports having a TechnicalName
    * @return boolean variable
    */

  public final boolean hasTechnicalName() 
  {
    return true;
  }

  /**
   * Sets the parent ID for this object
   * @param parentId The ID for the parent object
   */
	@Override
  public final void setParentId( String parentId ) 
  {
    // The parent ID is stored in bomm_parent_object_id, which is also the second alternate-key
    // column. Changing the parent therefore changes which row found matches.
    setBommParentObjectId( parentId );
  }

  /**
   * Returns the parent id for this object
   * @return The ID for the parent object
   */
  public final String getParentId() 
  {
    return getBommParentObjectId();
  }

   /**
    * Returns true if the current class supports having a parent
    * @return boolean variable
    *
    */

  public final boolean hasParentId() 
  {
    return true;
  }

  /**
   * This method clears all the member variables of the object
   */
  protected void clearAllProperties()
  {
    // Clear Special fields first
    setBusinessName( null );
    // Every property is set to null, including the primary key. Because differ skips null
    // properties, a cleared object reports no difference until properties are set again.
    setDescription( null );
    setAnnotation( null );
    // Clear PK
    setBommMirObjectId( null );
    // Clear Regular fields
    setIsCurrentVersion( null );
    setBatchStatus( null );
    setHasExtendedText( null );
    setEndDt( null );
    setEffectiveDt( null );
    setConfigurationId( null );
    setCreateActorId( null );
    setUpdateActorId( null );
    setCheckpointId( null );
    setAuditComment( null );
    setPropertyBag( null );
    setBommParentObjectId( null );
    setIsMirParent( null );
    setDictionaryId( null );
    setTechnicalName( null );
    setMirObjectTypeCd( null );
    setMirObjectType( null );
    setMirObjectName( null );
    setMirObjectUniqueName( null );
    setPhysicalname( null );
    setDescriptionuq( null );
    setCommentuq( null );
    setNativetype( null );
    setName( null );
    setNativeid( null );
    setDesignlevel( null );
    setStereotype( null );
    setLineageoptions( null );
    setOperation( null );
    setOperationdescription( null );
  }

  /**
   * The set of columns this object has data for
   * @param threadData The handle of the thread doing the setColumns operation
   * @throws SDKException DAL-related error
   */
  protected void setColumns( MMThreadData threadData ) throws SDKException
  {
    final Table stagingTable = getTable();
    // Set all the PK's
    stagingTable.setColumnData( threadData, "bomm_mir_object_id", getBommMirObjectId() );
    // Set regular fields
    stagingTable.setColumnData( threadData, "is_current_version", getIsCurrentVersion() );
    stagingTable.setColumnData( threadData, "batch_status", getBatchStatus() );
    stagingTable.setColumnData( threadData, "end_dt", getEndDt() );
    // Only bomm_mir_object_id, is_current_version, batch_status and end_dt are always written.
    // Every other column, and the three special fields, are written only when allColumns is set.
    // Several getters used here may resolve extended text and write it back to the table first.
    if( allColumns )
    {
      stagingTable.setColumnData( threadData, "has_extended_text", getHasExtendedText() );
      stagingTable.setColumnData( threadData, "effective_dt", getEffectiveDt() );
      stagingTable.setColumnData( threadData, "configuration_id", getConfigurationId() );
      stagingTable.setColumnData( threadData, "create_actor_id", getCreateActorId() );
      stagingTable.setColumnData( threadData, "update_actor_id", getUpdateActorId() );
      stagingTable.setColumnData( threadData, "checkpoint_id", getCheckpointId() );
      stagingTable.setColumnData( threadData, "audit_comment", getAuditComment() );
      stagingTable.setColumnData( threadData, "property_bag", getPropertyBag() );
      stagingTable.setColumnData( threadData, "bomm_parent_object_id", getBommParentObjectId() );
      stagingTable.setColumnData( threadData, "is_mir_parent", getIsMirParent() );
      stagingTable.setColumnData( threadData, "dictionary_id", getDictionaryId() );
      stagingTable.setColumnData( threadData, "technical_name", getTechnicalName() );
      stagingTable.setColumnData( threadData, "mir_object_type_cd", getMirObjectTypeCd() );
      stagingTable.setColumnData( threadData, "mir_object_type", getMirObjectType() );
      stagingTable.setColumnData( threadData, "mir_object_name", getMirObjectName() );
      stagingTable.setColumnData( threadData, "mir_object_unique_name", getMirObjectUniqueName() );
      stagingTable.setColumnData( threadData, "physicalname", getPhysicalname() );
      stagingTable.setColumnData( threadData, "descriptionuq", getDescriptionuq() );
      stagingTable.setColumnData( threadData, "commentuq", getCommentuq() );
      stagingTable.setColumnData( threadData, "nativetype", getNativetype() );
      stagingTable.setColumnData( threadData, "name", getName() );
      stagingTable.setColumnData( threadData, "nativeid", getNativeid() );
      stagingTable.setColumnData( threadData, "designlevel", getDesignlevel() );
      stagingTable.setColumnData( threadData, "stereotype", getStereotype() );
      stagingTable.setColumnData( threadData, "lineageoptions", getLineageoptions() );
      stagingTable.setColumnData( threadData, "operation", getOperation() );
      stagingTable.setColumnData( threadData, "operationdescription", getOperationdescription() );
      // Set Special fields
      stagingTable.setBusinessName( threadData, getBusinessName() );
      stagingTable.setDescription( threadData, getDescription() );
      stagingTable.setAnnotation( threadData, getAnnotation() );
    }
  }
  
  /**
   * Copies the column values of the processor's current row into the staging table
   * @param threadData The handle of the thread doing the setColumns operation
   * @param sqlProcessor The processor positioned on the row to copy
   * @throws SDKException DAL-related error
   */
  protected void setColumns( final MMThreadData threadData, final MMSqlProcessor sqlProcessor ) throws SDKException
  {
    final Table stagingTable = getTable();
    // A failing read stops the copy at that column. Columns already set stay set, and the
    // SQLException goes to handleSQLException instead of leaving this method directly.
    try
    {
      // Set all the PK's
      stagingTable.setColumnData( threadData, "bomm_mir_object_id", sqlProcessor.getString( "bomm_mir_object_id" ) );
      // Set regular fields
      stagingTable.setColumnData( threadData, "is_current_version", sqlProcessor.getString( "is_current_version" ) );
      stagingTable.setColumnData( threadData, "batch_status", sqlProcessor.getString( "batch_status" ) );
      stagingTable.setColumnData( threadData, "end_dt", sqlProcessor.getString( "end_dt" ) );
      // Same split as the other setColumns: the four leading columns are always copied, the rest
      // only when allColumns is set. The special fields come from the processor's business_name,
      // description and annotation columns.
      if( allColumns )
      {
        stagingTable.setColumnData( threadData, "has_extended_text", sqlProcessor.getString( "has_extended_text" ) );
        stagingTable.setColumnData( threadData, "effective_dt", sqlProcessor.getString( "effective_dt" ) );
        stagingTable.setColumnData( threadData, "configuration_id", sqlProcessor.getString( "configuration_id" ) );
        stagingTable.setColumnData( threadData, "create_actor_id", sqlProcessor.getString( "create_actor_id" ) );
        stagingTable.setColumnData( threadData, "update_actor_id", sqlProcessor.getString( "update_actor_id" ) );
        stagingTable.setColumnData( threadData, "checkpoint_id", sqlProcessor.getString( "checkpoint_id" ) );
        stagingTable.setColumnData( threadData, "audit_comment", sqlProcessor.getString( "audit_comment" ) );
        stagingTable.setColumnData( threadData, "property_bag", sqlProcessor.getString( "property_bag" ) );
        stagingTable.setColumnData( threadData, "bomm_parent_object_id", sqlProcessor.getString( "bomm_parent_object_id" ) );
        stagingTable.setColumnData( threadData, "is_mir_parent", sqlProcessor.getString( "is_mir_parent" ) );
        stagingTable.setColumnData( threadData, "dictionary_id", sqlProcessor.getString( "dictionary_id" ) );
        stagingTable.setColumnData( threadData, "technical_name", sqlProcessor.getString( "technical_name" ) );
        stagingTable.setColumnData( threadData, "mir_object_type_cd", sqlProcessor.getString( "mir_object_type_cd" ) );
        stagingTable.setColumnData( threadData, "mir_object_type", sqlProcessor.getString( "mir_object_type" ) );
        stagingTable.setColumnData( threadData, "mir_object_name", sqlProcessor.getString( "mir_object_name" ) );
        stagingTable.setColumnData( threadData, "mir_object_unique_name", sqlProcessor.getString( "mir_object_unique_name" ) );
        stagingTable.setColumnData( threadData, "physicalname", sqlProcessor.getString( "physicalname" ) );
        stagingTable.setColumnData( threadData, "descriptionuq", sqlProcessor.getString( "descriptionuq" ) );
        stagingTable.setColumnData( threadData, "commentuq", sqlProcessor.getString( "commentuq" ) );
        stagingTable.setColumnData( threadData, "nativetype", sqlProcessor.getString( "nativetype" ) );
        stagingTable.setColumnData( threadData, "name", sqlProcessor.getString( "name" ) );
        stagingTable.setColumnData( threadData, "nativeid", sqlProcessor.getString( "nativeid" ) );
        stagingTable.setColumnData( threadData, "designlevel", sqlProcessor.getString( "designlevel" ) );
        stagingTable.setColumnData( threadData, "stereotype", sqlProcessor.getString( "stereotype" ) );
        stagingTable.setColumnData( threadData, "lineageoptions", sqlProcessor.getString( "lineageoptions" ) );
        stagingTable.setColumnData( threadData, "operation", sqlProcessor.getString( "operation" ) );
        stagingTable.setColumnData( threadData, "operationdescription", sqlProcessor.getString( "operationdescription" ) );
        // Set Special fields
        stagingTable.setBusinessName( threadData, sqlProcessor.getString( "business_name" ) );
        stagingTable.setDescription( threadData, sqlProcessor.getString( "description" ) );
        stagingTable.setAnnotation( threadData, sqlProcessor.getString( "annotation" ) );
      }
    }
    catch( SQLException e )
    {
      handleSQLException( e );
    }
  }

  /**
   * This will check to see if this object is equal to the data supplied by threadData
   * @param threadData The handle of the thread doing the found operation
   * @return true if object references matching data row
   */
  protected boolean found( MMThreadData threadData )
  {
    // A row matches on the alternate key only: configuration_id, bomm_parent_object_id and
    // mir_object_unique_name, checked in that order. The first mismatch returns false.
    // bomm_mir_object_id plays no part, so the ID never decides a match.
    Table stagingTable = getTable();
    // Check Alternate Keys
    if( !checkEqual( getConfigurationId(), stagingTable.getColumnData( threadData, "configuration_id" ) ) ) return false;
    if( !checkEqual( getBommParentObjectId(), stagingTable.getColumnData( threadData, "bomm_parent_object_id" ) ) ) return false;
    if( !checkEqual( getMirObjectUniqueName(), stagingTable.getColumnData( threadData, "mir_object_unique_name" ) ) ) return false;

    return true;
  }


  /**
   * This will check to see if any of the instance data is different from what is in the table
   * @param threadData The handle of the thread doing the differ operation
   * @return true if any object references differ from data row
   */
  protected boolean differ( MMThreadData threadData )
  {
    // Extended text is switched off through a static call, so the setting is not scoped to this
    // object. The finally block switches it back on, and it also runs after each early return and
    // on exceptions. Without the finally, it would stay off for later work.
    ExtendedText.setEnableExtendedText( false );
    try
    {
      // Both flags are fields reset on every call, so after return they hold the outcome of this
      // comparison only.
      tableDiffer = false;
      dictionaryDiffer = false;

      String value;
      final Table stagingTable = getTable();

      // Check Special fields
      value = getBusinessName();
      // Special fields are compared first. A mismatch only sets dictionaryDiffer and does not
      // return, so all three are always examined. A null on this object means no value was
      // supplied, and that field is not compared.
      if( value != null && !checkEqual( value, stagingTable.getBusinessName( threadData ) ) )
      {
        dictionaryDiffer = true;
      }
      value = getDescription();
      if( value != null && !checkEqual( value, stagingTable.getDescription( threadData ) ) )
      {
        dictionaryDiffer = true;
      }
      value = getAnnotation();
      // Annotation is handled differently from the other special fields. When this object has
      // none, the table's annotation is copied onto it instead of being compared, so differ can
      // change this object's state.
      if( value == null )
      {
        setAnnotation( stagingTable.getAnnotation( threadData ) );
      }
      else if( !checkEqual( value, stagingTable.getAnnotation( threadData ) ) )
      {
        dictionaryDiffer = true;
      }

      // Check PK's
      value = getBommMirObjectId();
      // From here on, each non-null property is compared with its column. The first mismatch sets
      // tableDiffer and returns true at once, and later columns are not examined; dictionaryDiffer
      // may already be true as well. Null properties are skipped, so clearing a property never
      // counts as a difference.
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "bomm_mir_object_id" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      // Check regular fields
      value = getIsCurrentVersion();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "is_current_version" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getBatchStatus();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "batch_status" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getHasExtendedText();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "has_extended_text" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getEndDt();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "end_dt" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getEffectiveDt();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "effective_dt" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getConfigurationId();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "configuration_id" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getCreateActorId();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "create_actor_id" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getUpdateActorId();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "update_actor_id" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      // checkpoint_id is not among the compared columns, so a difference only in that column does
      // not make this method return true.
      value = getAuditComment();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "audit_comment" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getPropertyBag();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "property_bag" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getBommParentObjectId();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "bomm_parent_object_id" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getIsMirParent();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "is_mir_parent" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getDictionaryId();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "dictionary_id" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getTechnicalName();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "technical_name" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getMirObjectTypeCd();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "mir_object_type_cd" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getMirObjectType();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "mir_object_type" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getMirObjectName();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "mir_object_name" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getMirObjectUniqueName();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "mir_object_unique_name" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getPhysicalname();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "physicalname" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getDescriptionuq();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "descriptionuq" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getCommentuq();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "commentuq" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getNativetype();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "nativetype" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getName();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "name" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getNativeid();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "nativeid" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getDesignlevel();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "designlevel" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getStereotype();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "stereotype" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getLineageoptions();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "lineageoptions" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getOperation();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "operation" ) ) )
      {
        tableDiffer = true;
        return true;
      }
      value = getOperationdescription();
      if( value != null && !checkEqual( value, stagingTable.getColumnData( threadData, "operationdescription" ) ) )
      {
        tableDiffer = true;
        return true;
      }

      // Every path that sets tableDiffer has already returned, so tableDiffer is false here and
      // the result equals dictionaryDiffer. Example: if only the description differs, the result
      // is true with tableDiffer false. An object just after clearAllProperties gives false.
      return tableDiffer || dictionaryDiffer;
    }
    finally
    {
      ExtendedText.setEnableExtendedText( true );
    }
  }

  /**
   * This sets the properties of the current class based on the threadData
   * @param threadData The handle of the thread doing the setProperties operation
   */
  protected void setProperties( MMThreadData threadData )
  {
    // Every property is overwritten from the current table row, nulls included, so values set
    // earlier on this object are lost. The special fields are read first.
    final Table stagingTable = getTable();
    // Set Special Fields
    setBusinessName( stagingTable.getBusinessName( threadData ) );
    setDescription( stagingTable.getDescription( threadData ) );
    setAnnotation( stagingTable.getAnnotation( threadData ) );
    // Set all the PK's
    setBommMirObjectId( stagingTable.getColumnData( threadData, "bomm_mir_object_id" ) );
    // Set regular fields
    setIsCurrentVersion( stagingTable.getColumnData( threadData, "is_current_version" ) );
    setBatchStatus( stagingTable.getColumnData( threadData, "batch_status" ) );
    setHasExtendedText( stagingTable.getColumnData( threadData, "has_extended_text" ) );
    setEndDt( stagingTable.getColumnData( threadData, "end_dt" ) );
    setEffectiveDt( stagingTable.getColumnData( threadData, "effective_dt" ) );
    setConfigurationId( stagingTable.getColumnData( threadData, "configuration_id" ) );
    setCreateActorId( stagingTable.getColumnData( threadData, "create_actor_id" ) );
    setUpdateActorId( stagingTable.getColumnData( threadData, "update_actor_id" ) );
    setCheckpointId( stagingTable.getColumnData( threadData, "checkpoint_id" ) );
    setAuditComment( stagingTable.getColumnData( threadData, "audit_comment" ) );
    setPropertyBag( stagingTable.getColumnData( threadData, "property_bag" ) );
    setBommParentObjectId( stagingTable.getColumnData( threadData, "bomm_parent_object_id" ) );
    setIsMirParent( stagingTable.getColumnData( threadData, "is_mir_parent" ) );
    setDictionaryId( stagingTable.getColumnData( threadData, "dictionary_id" ) );
    setTechnicalName( stagingTable.getColumnData( threadData, "technical_name" ) );
    setMirObjectTypeCd( stagingTable.getColumnData( threadData, "mir_object_type_cd" ) );
    setMirObjectType( stagingTable.getColumnData( threadData, "mir_object_type" ) );
    setMirObjectName( stagingTable.getColumnData( threadData, "mir_object_name" ) );
    setMirObjectUniqueName( stagingTable.getColumnData( threadData, "mir_object_unique_name" ) );
    setPhysicalname( stagingTable.getColumnData( threadData, "physicalname" ) );
    setDescriptionuq( stagingTable.getColumnData( threadData, "descriptionuq" ) );
    setCommentuq( stagingTable.getColumnData( threadData, "commentuq" ) );
    setNativetype( stagingTable.getColumnData( threadData, "nativetype" ) );
    setName( stagingTable.getColumnData( threadData, "name" ) );
    setNativeid( stagingTable.getColumnData( threadData, "nativeid" ) );
    setDesignlevel( stagingTable.getColumnData( threadData, "designlevel" ) );
    setStereotype( stagingTable.getColumnData( threadData, "stereotype" ) );
    setLineageoptions( stagingTable.getColumnData( threadData, "lineageoptions" ) );
    setOperation( stagingTable.getColumnData( threadData, "operation" ) );
    setOperationdescription( stagingTable.getColumnData( threadData, "operationdescription" ) );
  }

  /**
   * This returns the value of any column in this table
   * @param columnName the column name to look up
   * @return String value for the current column, returns null for invalid column names
   */
  public final String getValue( String columnName )
  {
    // Lookup is case-insensitive because the name is lowercased first; a null name throws
    // NullPointerException. Names use the table column spelling; for example, "MIR_OBJECT_NAME"
    // returns getMirObjectName(), which may resolve extended text and write it to the table.
    columnName = columnName.toLowerCase();
    if( columnName.equals( "business_name" ) ) return getBusinessName();
    if( columnName.equals( "description"   ) ) return getDescription();
    if( columnName.equals( "annotation"    ) ) return getAnnotation();
    if( columnName.equals( "bomm_mir_object_id" ) ) return getBommMirObjectId();
    if( columnName.equals( "is_current_version" ) ) return getIsCurrentVersion();
    if( columnName.equals( "batch_status" ) ) return getBatchStatus();
    if( columnName.equals( "has_extended_text" ) ) return getHasExtendedText();
    if( columnName.equals( "end_dt" ) ) return getEndDt();
    if( columnName.equals( "effective_dt" ) ) return getEffectiveDt();
    if( columnName.equals( "configuration_id" ) ) return getConfigurationId();
    if( columnName.equals( "create_actor_id" ) ) return getCreateActorId();
    if( columnName.equals( "update_actor_id" ) ) return getUpdateActorId();
    if( columnName.equals( "checkpoint_id" ) ) return getCheckpointId();
    if( columnName.equals( "audit_comment" ) ) return getAuditComment();
    if( columnName.equals( "property_bag" ) ) return getPropertyBag();
    if( columnName.equals( "bomm_parent_object_id" ) ) return getBommParentObjectId();
    if( columnName.equals( "is_mir_parent" ) ) return getIsMirParent();
    if( columnName.equals( "dictionary_id" ) ) return getDictionaryId();
    if( columnName.equals( "technical_name" ) ) return getTechnicalName();
    if( columnName.equals( "mir_object_type_cd" ) ) return getMirObjectTypeCd();
    if( columnName.equals( "mir_object_type" ) ) return getMirObjectType();
    if( columnName.equals( "mir_object_name" ) ) return getMirObjectName();
    if( columnName.equals( "mir_object_unique_name" ) ) return getMirObjectUniqueName();
    if( columnName.equals( "physicalname" ) ) return getPhysicalname();
    if( columnName.equals( "descriptionuq" ) ) return getDescriptionuq();
    if( columnName.equals( "commentuq" ) ) return getCommentuq();
    if( columnName.equals( "nativetype" ) ) return getNativetype();
    if( columnName.equals( "name" ) ) return getName();
    if( columnName.equals( "nativeid" ) ) return getNativeid();
    if( columnName.equals( "designlevel" ) ) return getDesignlevel();
    if( columnName.equals( "stereotype" ) ) return getStereotype();
    if( columnName.equals( "lineageoptions" ) ) return getLineageoptions();
    if( columnName.equals( "operation" ) ) return getOperation();
    if( columnName.equals( "operationdescription" ) ) return getOperationdescription();
    // An unknown column name returns null, which cannot be told apart from a known column whose
    // value is null.
    return null;
  }

  /**
   * This returns the value of the Primary Key Column
   * @param column The PK value to look up
   * @return String with the value of the column or null if it does not exist
   */
  protected String getPKColValue( int column )
  {
    // Indexes follow PRIMARY_KEY_COLUMNS, which has one entry, so only 0 yields a value and every
    // other index returns null.
    switch( column )
    {
      case 0: return getBommMirObjectId();
    }
    return null;
  }

  /**
   * This returns the value of an Alternate Key Column
   * @param column The Alternate key value to look up
   * @return String with the value of the column or null if it does not exist
   */
  protected String getAKColValue( int column )
  {
    // Indexes follow the order of ALTERNATE_KEY_COLUMNS: 0 is configuration_id, 1 is
    // bomm_parent_object_id, 2 is mir_object_unique_name. Reordering that list without changing
    // this switch pairs names with the wrong values. Any other index gives null.
    switch( column )
    {
      case 0: return getConfigurationId();
      case 1: return getBommParentObjectId();
      case 2: return getMirObjectUniqueName();
    }
    return null;
  }
  public String getParentColumnName() 
  {
    // The same column that setParentId and getParentId use.
    return "bomm_parent_object_id";
  }

  private String[] parents;

  public String[] getParentTypes()
  {
    // The array is built on the first call and cached, and every later call returns the same
    // array. A caller that modifies it changes what later callers see. Concurrent first calls may
    // each build an array, with identical contents.
    if( parents == null )
    {
      parents = new String[] { "MirReport" , "MirFileDirectory" , "MirDatabaseSchema" , "MirDesignPackage" , "MirOlapSchema" , "MirConnectionPackage" , "MirXmlSchema"  };
    }
    return parents;
  }
  private String[] children;

  public String[] getChildren()
  {
    // Same lazy caching, and the same shared-array behaviour, as getParentTypes.
    if( children == null )
    {
      children = new String[] { "MirNote" , "MirMeasure" , "MirAliasFeature" , "MirPropertyValue" , "MirDataAttribute" , "MirConnectionFeature" , "MirFunctionReturnAttribute" , "MirQueryFilter" , "MirAttribute" , "MirQueryJoin" , "MirQueryLookup" , "MirSynonym" , "MirQueryUnion" , "MirQueryColumn" , "MirCondition" , "MirPromptAnswer" , "MirDimensionAttribute" , "MirReportAttribute" , "MirSQLViewAttribute" , "MirLevelAttribute"  };
    }
    return children;
  }


  // COLUMN FIELDS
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

  // PK SETTERS and GETTERS
  /**
   * Set: bomm_mir_object_id - Maps to function getBommMirObjectId()
   * @param bommMirObjectId value
   */
  public void setBommMirObjectId( String bommMirObjectId )
  {
    // Every setter stores what Column.truncateValue returns, so a getter may return a value other
    // than the one passed in.
    this.bommMirObjectId = Column.truncateValue( bommMirObjectId );
  }

  /**
   * Get: bomm_mir_object_id - Maps to setBommMirObjectId()
   * @return bommMirObjectId value
   */
  public String getBommMirObjectId()
  {
    return this.bommMirObjectId;
  }

  // Regular SETTERS and GETTERS
 /**
  * Set: has_extended_text - Maps to function getHasExtendedText()
  * @param hasExtendedText value
  */
  public void setHasExtendedText( String hasExtendedText )
  {
    this.hasExtendedText = Column.truncateValue( hasExtendedText );
  }

  /**
   * Get: has_extended_text - Maps to setHasExtendedText()
   * @return hasExtendedText value
   */
  public String getHasExtendedText()
  {
    return this.hasExtendedText;
  }

 /**
  * Set: property_bag - Maps to function getPropertyBag()
  * @param propertyBag value
  */
  public void setPropertyBag( String propertyBag )
  {
    this.propertyBag = Column.truncateValue( propertyBag );
  }

  /**
   * Get: property_bag - Maps to setPropertyBag()
   * @return propertyBag value
   */
  public String getPropertyBag()
  {
    // This getter resolves flagged values lazily on read. So do the getters for mir_object_name,
    // physicalname, descriptionuq, commentuq, nativetype, name, nativeid, stereotype, operation
    // and operationdescription. The other getters return the stored field as is.
    try
    {
      // Snapshot of the field taken before resolution; both reference checks below compare against
      // it.
      String extendedValue = this.propertyBag;
      // Resolution runs only when has_extended_text is exactly "Y" and the stored value carries
      // the ExtendedText flag; "y", null or any other marker returns the raw field. Because
      // getHasExtendedText is read here, that column must be set before this getter can give
      // resolved text.
      if( "Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag( this.propertyBag ) )
      {
        String fixedValue = ExtendedText.get( extendedValue );
        // The ExtendedText.get result is compared by reference, not by content. Only a different
        // String object triggers the write-back; when get returns the same instance, nothing is
        // written.
        if( fixedValue != extendedValue )
        {
          // Reading has a side effect: the resolved value is written to the table's property_bag
          // column as well as stored in the field. Any caller of this getter (setColumns,
          // getValue, differ) can therefore change table data.
          getTable().setColumnData( "property_bag", fixedValue );
          // The field is replaced only if it still refers to the exact string read at entry. If it
          // changed during the write above, the newer value is kept and returned instead of the
          // resolved one.
          this.propertyBag = extendedValue == this.propertyBag ? fixedValue : this.propertyBag;
        }
      }
      return this.propertyBag;
    }
    catch( SDKException se )
    {
      // The getter declares no checked exceptions, so an SDKException or SQLException from
      // resolution or the write-back surfaces as the unchecked CoreRuntimeException.
      throw new CoreRuntimeException( se );
    }
    catch( SQLException se )
    {
      throw new CoreRuntimeException( se );
    }
  }

 /**
  * Set: bomm_parent_object_id - Maps to function getBommParentObjectId()
  * @param bommParentObjectId value
  */
  public void setBommParentObjectId( String bommParentObjectId )
  {
    this.bommParentObjectId = Column.truncateValue( bommParentObjectId );
  }

  /**
   * Get: bomm_parent_object_id - Maps to setBommParentObjectId()
   * @return bommParentObjectId value
   */
  public String getBommParentObjectId()
  {
    return this.bommParentObjectId;
  }

 /**
  * Set: is_mir_parent - Maps to function getIsMirParent()
  * @param isMirParent value
  */
  public void setIsMirParent( String isMirParent )
  {
    this.isMirParent = Column.truncateValue( isMirParent );
  }

  /**
   * Get: is_mir_parent - Maps to setIsMirParent()
   * @return isMirParent value
   */
  public String getIsMirParent()
  {
    return this.isMirParent;
  }

 /**
  * Set: dictionary_id - Maps to function getDictionaryId()
  * @param dictionaryId value
  */
  public void setDictionaryId( String dictionaryId )
  {
    this.dictionaryId = Column.truncateValue( dictionaryId );
  }

  /**
   * Get: dictionary_id - Maps to setDictionaryId()
   * @return dictionaryId value
   */
  public String getDictionaryId()
  {
    return this.dictionaryId;
  }

  /**
   * Set: mir_object_type_cd - Maps to function getMirObjectTypeCd()
   * @param mirObjectTypeCd value
   */
  private void setMirObjectTypeCd( String mirObjectTypeCd )
  {
    // This setter is private, so mir_object_type_cd can be assigned only inside this class,
    // through setProperties or clearAllProperties.
    this.mirObjectTypeCd = Column.truncateValue( mirObjectTypeCd );
  }

  /**
   * Get: mir_object_type_cd - Maps to setMirObjectTypeCd()
   * @return mirObjectTypeCd value
   */
  public String getMirObjectTypeCd()
  {
    return this.mirObjectTypeCd;
  }

 /**
  * Set: mir_object_type - Maps to function getMirObjectType()
  * @param mirObjectType value
  */
  public void setMirObjectType( String mirObjectType )
  {
    this.mirObjectType = Column.truncateValue( mirObjectType );
  }

  /**
   * Get: mir_object_type - Maps to setMirObjectType()
   * @return mirObjectType value
   */
  public String getMirObjectType()
  {
    return this.mirObjectType;
  }

 /**
  * Set: mir_object_name - Maps to function getMirObjectName()
  * @param mirObjectName value
  */
  public void setMirObjectName( String mirObjectName )
  {
    this.mirObjectName = Column.truncateValue( mirObjectName );
  }

  /**
   * Get: mir_object_name - Maps to setMirObjectName()
   * @return mirObjectName value
   */
  public String getMirObjectName()
  {
    try
    {
      // Same lazy resolution and write-back as getPropertyBag, against the mir_object_name column.
      String extendedValue = this.mirObjectName;
      if( "Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag( this.mirObjectName ) )
      {
        String fixedValue = ExtendedText.get( extendedValue );
        if( fixedValue != extendedValue )
        {
          getTable().setColumnData( "mir_object_name", fixedValue );
          this.mirObjectName = extendedValue == this.mirObjectName ? fixedValue : this.mirObjectName;
        }
      }
      return this.mirObjectName;
    }
    catch( SDKException se )
    {
      throw new CoreRuntimeException( se );
    }
    catch( SQLException se )
    {
      throw new CoreRuntimeException( se );
    }
  }

 /**
  * Set: mir_object_unique_name - Maps to function getMirObjectUniqueName()
  * @param mirObjectUniqueName value
  */
  public void setMirObjectUniqueName( String mirObjectUniqueName )
  {
    this.mirObjectUniqueName = Column.truncateValue( mirObjectUniqueName );
  }

  /**
   * Get: mir_object_unique_name - Maps to setMirObjectUniqueName()
   * @return mirObjectUniqueName value
   */
  public String getMirObjectUniqueName()
  {
    // A plain getter with no extended-text resolution; found compares this stored value directly.
    return this.mirObjectUniqueName;
  }

 /**
  * Set: physicalname - Maps to function getPhysicalname()
  * @param physicalname value
  */
  public void setPhysicalname( String physicalname )
  {
    this.physicalname = Column.truncateValue( physicalname );
  }

  /**
   * Get: physicalname - Maps to setPhysicalname()
   * @return physicalname value
   */
  public String getPhysicalname()
  {
    try
    {
      String extendedValue = this.physicalname;
      if( "Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag( this.physicalname ) )
      {
        String fixedValue = ExtendedText.get( extendedValue );
        if( fixedValue != extendedValue )
        {
          getTable().setColumnData( "physicalname", fixedValue );
          this.physicalname = extendedValue == this.physicalname ? fixedValue : this.physicalname;
        }
      }
      return this.physicalname;
    }
    catch( SDKException se )
    {
      throw new CoreRuntimeException( se );
    }
    catch( SQLException se )
    {
      throw new CoreRuntimeException( se );
    }
  }

 /**
  * Set: descriptionuq - Maps to function getDescriptionuq()
  * @param descriptionuq value
  */
  public void setDescriptionuq( String descriptionuq )
  {
    this.descriptionuq = Column.truncateValue( descriptionuq );
  }

  /**
   * Get: descriptionuq - Maps to setDescriptionuq()
   * @return descriptionuq value
   */
  public String getDescriptionuq()
  {
    try
    {
      String extendedValue = this.descriptionuq;
      if( "Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag( this.descriptionuq ) )
      {
        String fixedValue = ExtendedText.get( extendedValue );
        if( fixedValue != extendedValue )
        {
          getTable().setColumnData( "descriptionuq", fixedValue );
          this.descriptionuq = extendedValue == this.descriptionuq ? fixedValue : this.descriptionuq;
        }
      }
      return this.descriptionuq;
    }
    catch( SDKException se )
    {
      throw new CoreRuntimeException( se );
    }
    catch( SQLException se )
    {
      throw new CoreRuntimeException( se );
    }
  }

 /**
  * Set: commentuq - Maps to function getCommentuq()
  * @param commentuq value
  */
  public void setCommentuq( String commentuq )
  {
    this.commentuq = Column.truncateValue( commentuq );
  }

  /**
   * Get: commentuq - Maps to setCommentuq()
   * @return commentuq value
   */
  public String getCommentuq()
  {
    try
    {
      String extendedValue = this.commentuq;
      if( "Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag( this.commentuq ) )
      {
        String fixedValue = ExtendedText.get( extendedValue );
        if( fixedValue != extendedValue )
        {
          getTable().setColumnData( "commentuq", fixedValue );
          this.commentuq = extendedValue == this.commentuq ? fixedValue : this.commentuq;
        }
      }
      return this.commentuq;
    }
    catch( SDKException se )
    {
      throw new CoreRuntimeException( se );
    }
    catch( SQLException se )
    {
      throw new CoreRuntimeException( se );
    }
  }

 /**
  * Set: nativetype - Maps to function getNativetype()
  * @param nativetype value
  */
  public void setNativetype( String nativetype )
  {
    this.nativetype = Column.truncateValue( nativetype );
  }

  /**
   * Get: nativetype - Maps to setNativetype()
   * @return nativetype value
   */
  public String getNativetype()
  {
    try
    {
      String extendedValue = this.nativetype;
      if( "Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag( this.nativetype ) )
      {
        String fixedValue = ExtendedText.get( extendedValue );
        if( fixedValue != extendedValue )
        {
          getTable().setColumnData( "nativetype", fixedValue );
          this.nativetype = extendedValue == this.nativetype ? fixedValue : this.nativetype;
        }
      }
      return this.nativetype;
    }
    catch( SDKException se )
    {
      throw new CoreRuntimeException( se );
    }
    catch( SQLException se )
    {
      throw new CoreRuntimeException( se );
    }
  }

 /**
  * Set: name - Maps to function getName()
  * @param name value
  */
  public void setName( String name )
  {
    this.name = Column.truncateValue( name );
  }

  /**
   * Get: name - Maps to setName()
   * @return name value
   */
  public String getName()
  {
    try
    {
      String extendedValue = this.name;
      if( "Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag( this.name ) )
      {
        String fixedValue = ExtendedText.get( extendedValue );
        if( fixedValue != extendedValue )
        {
          getTable().setColumnData( "name", fixedValue );
          this.name = extendedValue == this.name ? fixedValue : this.name;
        }
      }
      return this.name;
    }
    catch( SDKException se )
    {
      throw new CoreRuntimeException( se );
    }
    catch( SQLException se )
    {
      throw new CoreRuntimeException( se );
    }
  }

 /**
  * Set: nativeid - Maps to function getNativeid()
  * @param nativeid value
  */
  public void setNativeid( String nativeid )
  {
    this.nativeid = Column.truncateValue( nativeid );
  }

  /**
   * Get: nativeid - Maps to setNativeid()
   * @return nativeid value
   */
  public String getNativeid()
  {
    try
    {
      String extendedValue = this.nativeid;
      if( "Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag( this.nativeid ) )
      {
        String fixedValue = ExtendedText.get( extendedValue );
        if( fixedValue != extendedValue )
        {
          getTable().setColumnData( "nativeid", fixedValue );
          this.nativeid = extendedValue == this.nativeid ? fixedValue : this.nativeid;
        }
      }
      return this.nativeid;
    }
    catch( SDKException se )
    {
      throw new CoreRuntimeException( se );
    }
    catch( SQLException se )
    {
      throw new CoreRuntimeException( se );
    }
  }

 /**
  * Set: designlevel - Maps to function getDesignlevel()
  * @param designlevel value
  */
  public void setDesignlevel( String designlevel )
  {
    this.designlevel = Column.truncateValue( designlevel );
  }

  /**
   * Get: designlevel - Maps to setDesignlevel()
   * @return designlevel value
   */
  public String getDesignlevel()
  {
    return this.designlevel;
  }

 /**
  * Set: stereotype - Maps to function getStereotype()
  * @param stereotype value
  */
  public void setStereotype( String stereotype )
  {
    this.stereotype = Column.truncateValue( stereotype );
  }

  /**
   * Get: stereotype - Maps to setStereotype()
   * @return stereotype value
   */
  public String getStereotype()
  {
    try
    {
      String extendedValue = this.stereotype;
      if( "Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag( this.stereotype ) )
      {
        String fixedValue = ExtendedText.get( extendedValue );
        if( fixedValue != extendedValue )
        {
          getTable().setColumnData( "stereotype", fixedValue );
          this.stereotype = extendedValue == this.stereotype ? fixedValue : this.stereotype;
        }
      }
      return this.stereotype;
    }
    catch( SDKException se )
    {
      throw new CoreRuntimeException( se );
    }
    catch( SQLException se )
    {
      throw new CoreRuntimeException( se );
    }
  }

 /**
  * Set: lineageoptions - Maps to function getLineageoptions()
  * @param lineageoptions value
  */
  public void setLineageoptions( String lineageoptions )
  {
    this.lineageoptions = Column.truncateValue( lineageoptions );
  }

  /**
   * Get: lineageoptions - Maps to setLineageoptions()
   * @return lineageoptions value
   */
  public String getLineageoptions()
  {
    return this.lineageoptions;
  }

 /**
  * Set: operation - Maps to function getOperation()
  * @param operation value
  */
  public void setOperation( String operation )
  {
    this.operation = Column.truncateValue( operation );
  }

  /**
   * Get: operation - Maps to setOperation()
   * @return operation value
   */
  public String getOperation()
  {
    try
    {
      String extendedValue = this.operation;
      if( "Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag( this.operation ) )
      {
        String fixedValue = ExtendedText.get( extendedValue );
        if( fixedValue != extendedValue )
        {
          getTable().setColumnData( "operation", fixedValue );
          this.operation = extendedValue == this.operation ? fixedValue : this.operation;
        }
      }
      return this.operation;
    }
    catch( SDKException se )
    {
      throw new CoreRuntimeException( se );
    }
    catch( SQLException se )
    {
      throw new CoreRuntimeException( se );
    }
  }

 /**
  * Set: operationdescription - Maps to function getOperationdescription()
  * @param operationdescription value
  */
  public void setOperationdescription( String operationdescription )
  {
    this.operationdescription = Column.truncateValue( operationdescription );
  }

  /**
   * Get: operationdescription - Maps to setOperationdescription()
   * @return operationdescription value
   */
  public String getOperationdescription()
  {
    try
    {
      String extendedValue = this.operationdescription;
      if( "Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag( this.operationdescription ) )
      {
        String fixedValue = ExtendedText.get( extendedValue );
        if( fixedValue != extendedValue )
        {
          getTable().setColumnData( "operationdescription", fixedValue );
          this.operationdescription = extendedValue == this.operationdescription ? fixedValue : this.operationdescription;
        }
      }
      return this.operationdescription;
    }
    catch( SDKException se )
    {
      throw new CoreRuntimeException( se );
    }
    catch( SQLException se )
    {
      throw new CoreRuntimeException( se );
    }
  }
}
