package MITI.bridges.bo.mm.dbobject;

import com.bobj.mm.core.Column;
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
 * Object relational mapping class for MirFlatTextFile objects.
 */

public final class ORMMirFlatTextFile extends ConfigurationObject {

/** list of columns that comprise the primary key for this class */
  private static final List<String> PRIMARY_KEY_COLUMNS = new ArrayList<String>();
  
  static {
    // The primary key is the single column bomm_mir_object_id. setPrimaryKey and getPKColValue
    // index 0 rely on it being the first and only entry.
    PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");
  }
/** list of columns that comprise an alternate key for this class */
  private static final List<String> ALTERNATE_KEY_COLUMNS = new ArrayList<String>();
  
  static {
    // The order of these three columns must match the indexes in getAKColValue and the checks in
    // found. Reordering only one of them pairs values with the wrong columns.
    ALTERNATE_KEY_COLUMNS.add("configuration_id");
    ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
    ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
  }
/** list of valid parent types */
  private String parents[];
/** list of valid child types */
  private String children[];
  
  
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
  
  /**
   * Default Constructor.
   */
  public ORMMirFlatTextFile()
    throws SDKException {
    // The type name and both key lists go to the base class. The lists are shared static
    // instances, so every object of this class uses the same key definitions.
    super ("MirFlatTextFile", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
  }
  

/** Set the primary key for this object
 *
 * @param objectId the primary key
 */
  public void setPrimaryKey(final String objectId[]) {
    // Only the first element is used and any extra elements are ignored. An empty array throws
    // ArrayIndexOutOfBoundsException, and a null array throws NullPointerException.
    int colIndex=0;
            setBommMirObjectId(objectId[colIndex++]);
            
  }
  
/** Set the identity for the object */
  public final void setIdentity(final String identity) throws SDKException {
    // Identity and primary key are the same column, so setting the identity overwrites the primary
    // key value.
    setBommMirObjectId(identity);
  }
  
/** Get the identity for the object */
  @Override
  public final String getIdentity() {
    return ( getBommMirObjectId() );
  }
  
/** Does this class of object have the concept of identity */
  public final boolean hasIdentity() {
    return true;
  }
  
  
/** Does this class of object have the concept of technical name */
  public final boolean hasTechnicalName() {
    return true;
  }
  
/** Set the parent id for the object */
  @Override
  public final void setParentId(final String parentId) {
    // The parent id lives in bomm_parent_object_id. That column is also the second alternate key
    // column and the one getParentColumnName reports.
    setBommParentObjectId(parentId);
  }
  
/** Get the parent id for the object */
  public final String getParentId() {
    return ( getBommParentObjectId() );
  }
  
/** does this object have a parent id, if applicable */
  public final boolean hasParentId() {
    return true;
  }
  
  /**
   * Resets both the inherited properties and this class's own. setMirObjectTypeCd is private, so
   * this method and setProperties are the only places that change the type code.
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
    
  }
  
/** Set the row of the table from the values in this object */
  protected void setColumns(final MMThreadData threadData)
    throws SDKException {
    // Without allColumns only the id, current version flag, batch status and end date are written.
    // Every other column, including the alternate key columns, keeps what the row already holds.
    final Table table = getTable();
    
    table.setColumnData(threadData, "bomm_mir_object_id", getBommMirObjectId());
    table.setColumnData(threadData, "is_current_version", getIsCurrentVersion());
    table.setColumnData(threadData, "batch_status", getBatchStatus());
    table.setColumnData(threadData, "end_dt", getEndDt());
    
    // allColumns is inherited state and is read at call time.
    if( allColumns ) {
      table.setColumnData(threadData, "has_extended_text", getHasExtendedText());
      table.setColumnData(threadData, "effective_dt", getEffectiveDt());
      
      
      table.setColumnData(threadData, "configuration_id", getConfigurationId());
      table.setColumnData(threadData, "create_actor_id", getCreateActorId());
      table.setColumnData(threadData, "update_actor_id", getUpdateActorId());
      table.setColumnData(threadData, "checkpoint_id", getCheckpointId());
      table.setColumnData(threadData, "audit_comment", getAuditComment());
      // getPropertyBag and the later resolving getters may first write a resolved value into the
      // table themselves. The setColumnData call then stores that same returned value.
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
      
      // Business name, description and annotation go through the table's own setters rather than
      // through named columns.
      table.setBusinessName(threadData, getBusinessName());
      table.setDescription(threadData, getDescription());
      table.setAnnotation(threadData, getAnnotation());
    }
  }
  
  
  
/** Set the row of the table from the current row of the processor */
  protected void setColumns(final MMThreadData threadData, final MMSqlProcessor processor)
    throws SDKException {
    final Table table = getTable();
    
    
    // This mirrors setColumns(threadData) but copies strings straight from the processor's current
    // row. It bypasses this object's properties, so neither truncateValue nor extended text
    // resolution applies.
    try {
      table.setColumnData(threadData, "bomm_mir_object_id", processor.getString("bomm_mir_object_id"));
      table.setColumnData(threadData, "is_current_version", processor.getString("is_current_version"));
      table.setColumnData(threadData, "batch_status", processor.getString("batch_status"));
      table.setColumnData(threadData, "end_dt", processor.getString("end_dt"));
      
      if( allColumns ) {
          table.setColumnData(threadData, "has_extended_text", processor.getString("has_extended_text"));
          table.setColumnData(threadData, "effective_dt", processor.getString("effective_dt"));
        
        
          table.setColumnData(threadData, "configuration_id", processor.getString("configuration_id"));
          table.setColumnData(threadData, "create_actor_id", processor.getString("create_actor_id"));
          table.setColumnData(threadData, "update_actor_id", processor.getString("update_actor_id"));
          table.setColumnData(threadData, "checkpoint_id", processor.getString("checkpoint_id"));
          table.setColumnData(threadData, "audit_comment", processor.getString("audit_comment"));
          table.setColumnData(threadData, "property_bag", processor.getString("property_bag"));
          table.setColumnData(threadData, "bomm_parent_object_id", processor.getString("bomm_parent_object_id"));
          table.setColumnData(threadData, "is_mir_parent", processor.getString("is_mir_parent"));
          table.setColumnData(threadData, "dictionary_id", processor.getString("dictionary_id"));
          table.setColumnData(threadData, "technical_name", processor.getString("technical_name"));
          table.setColumnData(threadData, "mir_object_type_cd", processor.getString("mir_object_type_cd"));
          table.setColumnData(threadData, "mir_object_type", processor.getString("mir_object_type"));
          table.setColumnData(threadData, "mir_object_name", processor.getString("mir_object_name"));
          table.setColumnData(threadData, "mir_object_unique_name", processor.getString("mir_object_unique_name"));
          table.setColumnData(threadData, "physicalname", processor.getString("physicalname"));
          table.setColumnData(threadData, "descriptionuq", processor.getString("descriptionuq"));
          table.setColumnData(threadData, "commentuq", processor.getString("commentuq"));
          table.setColumnData(threadData, "nativetype", processor.getString("nativetype"));
          table.setColumnData(threadData, "name", processor.getString("name"));
          table.setColumnData(threadData, "nativeid", processor.getString("nativeid"));
          table.setColumnData(threadData, "designlevel", processor.getString("designlevel"));
          table.setColumnData(threadData, "stereotype", processor.getString("stereotype"));
          table.setColumnData(threadData, "lineageoptions", processor.getString("lineageoptions"));
          table.setColumnData(threadData, "operation", processor.getString("operation"));
          table.setColumnData(threadData, "operationdescription", processor.getString("operationdescription"));
        
          // These three come from result columns named business_name, description and annotation.
          table.setBusinessName(threadData, processor.getString("business_name"));
          table.setDescription(threadData, processor.getString("description"));
          table.setAnnotation(threadData, processor.getString("annotation"));
      }
    } catch ( SQLException e ) {
      // SQL failures go to handleSQLException instead of propagating from here. Columns copied
      // before the failure stay set on the table.
      handleSQLException(e);
    }
  }
  
  
/** Does the row in the table match this object's alternate key */
  protected boolean found(final MMThreadData threadData) {
    // Compares the alternate key in ALTERNATE_KEY_COLUMNS order and stops at the first mismatch. A
    // null property is still passed to checkEqual here, unlike in differ, which skips null
    // properties.
    final Table table = getTable();
    
    if( ! checkEqual(getConfigurationId(), table.getColumnData(threadData, "configuration_id")) ) {
      return false;
    }
    if( ! checkEqual(getBommParentObjectId(), table.getColumnData(threadData, "bomm_parent_object_id")) ) {
      return false;
    }
    if( ! checkEqual(getMirObjectUniqueName(), table.getColumnData(threadData, "mir_object_unique_name")) ) {
      return false;
    }
    
    return true;
  }
  
/** Do the table row and the object differ */
  protected boolean differ(final MMThreadData threadData) {
  
    // This is a class-level switch, not per object. It stays off for the whole comparison, and the
    // finally block turns it back on, so an early return or an exception never leaves it off.
    ExtendedText.setEnableExtendedText( false );
    
    try {
      // Both flags are inherited fields reset on every call, so they describe only the latest
      // comparison.
      tableDiffer=false;
      dictionaryDiffer=false;
      final Table table = getTable();
      String value;
      
      // The dictionary fields are checked first and never return early. That way dictionaryDiffer
      // is settled before any column mismatch ends the method.
      value = getBusinessName();
      // A null property means "not set" and never counts as a difference.
      if( value != null ) {
        if( ! checkEqual(value, table.getBusinessName(threadData)) ) {
          dictionaryDiffer=true;
        }
      }
      value = getDescription();
      if( value != null ) {
        if( ! checkEqual(value, table.getDescription(threadData)) ) {
          dictionaryDiffer=true;
        }
      }
      value = getAnnotation();
      // Unlike every other field, a null annotation is filled in from the table row, so this
      // comparison can change the object.
      if( value == null ) {
        value = table.getAnnotation(threadData);
        setAnnotation(value);
      }
      else if( ! checkEqual(value, table.getAnnotation(threadData)) ) {
        dictionaryDiffer=true;
      }
      
      
      // From here on, the first differing column sets tableDiffer and returns at once, and the
      // remaining columns are not compared. For example, if batch_status differs, the call returns
      // true before end_dt or any later column is read.
      value = getBommMirObjectId();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "bomm_mir_object_id")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getIsCurrentVersion();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "is_current_version")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getBatchStatus();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "batch_status")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getHasExtendedText();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "has_extended_text")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getEndDt();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "end_dt")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getEffectiveDt();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "effective_dt")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getConfigurationId();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "configuration_id")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getCreateActorId();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "create_actor_id")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getUpdateActorId();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "update_actor_id")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getAuditComment();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "audit_comment")) ) {
          tableDiffer=true;
          return true;
        }
      }
      // getPropertyBag and the later resolving getters run while extended text is switched off.
      value = getPropertyBag();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "property_bag")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getBommParentObjectId();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "bomm_parent_object_id")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getIsMirParent();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "is_mir_parent")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getDictionaryId();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "dictionary_id")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getTechnicalName();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "technical_name")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getMirObjectTypeCd();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "mir_object_type_cd")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getMirObjectType();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "mir_object_type")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getMirObjectName();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "mir_object_name")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getMirObjectUniqueName();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "mir_object_unique_name")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getPhysicalname();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "physicalname")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getDescriptionuq();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "descriptionuq")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getCommentuq();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "commentuq")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getNativetype();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "nativetype")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getName();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "name")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getNativeid();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "nativeid")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getDesignlevel();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "designlevel")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getStereotype();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "stereotype")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getLineageoptions();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "lineageoptions")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getOperation();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "operation")) ) {
          tableDiffer=true;
          return true;
        }
      }
      value = getOperationdescription();
      if( value != null ) {
        if( !checkEqual(value, table.getColumnData(threadData, "operationdescription")) ) {
          tableDiffer=true;
          return true;
        }
      }
    } finally {
      ExtendedText.setEnableExtendedText( true );
    }
    
    // Reached only when no column differed, so tableDiffer is false here and the result equals
    // dictionaryDiffer.
    return ( tableDiffer || dictionaryDiffer );
  }
  
/** Set the properties of this object using values from the specified table.
 */
  protected void setProperties(final MMThreadData threadData) {
    // Copies every column of the current row into this object and overwrites whatever was set, so
    // null columns become null properties. The values go through the setters and therefore through
    // Column.truncateValue.
    final Table table = getTable();
    
    setBusinessName(table.getBusinessName(threadData));
    setDescription(table.getDescription(threadData));
    setAnnotation(table.getAnnotation(threadData));
    
    setBommMirObjectId(table.getColumnData(threadData, "bomm_mir_object_id"));
    setIsCurrentVersion(table.getColumnData(threadData, "is_current_version"));
    setBatchStatus(table.getColumnData(threadData, "batch_status"));
    // has_extended_text is restored together with the text fields, so the getters resolve extended
    // text according to the row just loaded.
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
  
  
  public final String getValue(final String columnName) {
    // Matching ignores case, and a null name throws NullPointerException. An unknown name returns
    // null, the same as a known column whose value is unset.
    final String colName = columnName.toLowerCase();
    // business_name, description and annotation are accepted alongside the table columns and map
    // to the inherited dictionary properties.
    if( colName.equals("business_name") ) {
      return ( getBusinessName() );
    }
    if( colName.equals("description") ) {
      return ( getDescription() );
    }
    if( colName.equals("annotation") ) {
      return ( getAnnotation() );
    }
    if( colName.equals("bomm_mir_object_id") ) {
      return ( getBommMirObjectId() );
    }
    if( colName.equals("is_current_version") ) {
      return ( getIsCurrentVersion() );
    }
    if( colName.equals("batch_status") ) {
      return ( getBatchStatus() );
    }
    if( colName.equals("has_extended_text") ) {
      return ( getHasExtendedText() );
    }
    if( colName.equals("end_dt") ) {
      return ( getEndDt() );
    }
    if( colName.equals("effective_dt") ) {
      return ( getEffectiveDt() );
    }
    if( colName.equals("configuration_id") ) {
      return ( getConfigurationId() );
    }
    if( colName.equals("create_actor_id") ) {
      return ( getCreateActorId() );
    }
    if( colName.equals("update_actor_id") ) {
      return ( getUpdateActorId() );
    }
    if( colName.equals("checkpoint_id") ) {
      return ( getCheckpointId() );
    }
    if( colName.equals("audit_comment") ) {
      return ( getAuditComment() );
    }
    if( colName.equals("property_bag") ) {
      return ( getPropertyBag() );
    }
    if( colName.equals("bomm_parent_object_id") ) {
      return ( getBommParentObjectId() );
    }
    if( colName.equals("is_mir_parent") ) {
      return ( getIsMirParent() );
    }
    if( colName.equals("dictionary_id") ) {
      return ( getDictionaryId() );
    }
    if( colName.equals("technical_name") ) {
      return ( getTechnicalName() );
    }
    if( colName.equals("mir_object_type_cd") ) {
      return ( getMirObjectTypeCd() );
    }
    if( colName.equals("mir_object_type") ) {
      return ( getMirObjectType() );
    }
    if( colName.equals("mir_object_name") ) {
      return ( getMirObjectName() );
    }
    if( colName.equals("mir_object_unique_name") ) {
      return ( getMirObjectUniqueName() );
    }
    if( colName.equals("physicalname") ) {
      return ( getPhysicalname() );
    }
    if( colName.equals("descriptionuq") ) {
      return ( getDescriptionuq() );
    }
    if( colName.equals("commentuq") ) {
      return ( getCommentuq() );
    }
    if( colName.equals("nativetype") ) {
      return ( getNativetype() );
    }
    if( colName.equals("name") ) {
      return ( getName() );
    }
    if( colName.equals("nativeid") ) {
      return ( getNativeid() );
    }
    if( colName.equals("designlevel") ) {
      return ( getDesignlevel() );
    }
    if( colName.equals("stereotype") ) {
      return ( getStereotype() );
    }
    if( colName.equals("lineageoptions") ) {
      return ( getLineageoptions() );
    }
    if( colName.equals("operation") ) {
      return ( getOperation() );
    }
    if( colName.equals("operationdescription") ) {
      return ( getOperationdescription() );
    }
    
    return ( null );
  }
  
/** Get the value of the primary key column
 *
 * @param colIndex the index of the primary key column
 */
  protected String getPKColValue(final int colIndex) {
    // Index 0 is the only valid index; any other index returns null rather than failing.
    switch( colIndex ) {
      case 0: return ( getBommMirObjectId() );
      default: return ( null );
    }
  }
  
/** Get the value of the alternate key column
 *
 * @param colIndex the index of the alternate key column
 */
  protected String getAKColValue(final int colIndex) {
    // Indexes follow ALTERNATE_KEY_COLUMNS order: 0 is the configuration, 1 the parent, 2 the
    // unique name. An out of range index returns null.
    switch( colIndex ) {
      case 0: return ( getConfigurationId() );
      case 1: return ( getBommParentObjectId() );
      case 2: return ( getMirObjectUniqueName() );
      default: return ( null );
    }
  }
  
/** Get the Parent in the hierarchy column name */
  public String getParentColumnName() {
    return "bomm_parent_object_id";
  }
  
/** Get the list of valid parent types */
  public String[] getParentTypes() {
    // The array is built on the first call and cached. Every later call returns the same array
    // instance, so a caller that changes an element changes it for all later callers.
    if( parents == null ) {
      parents = (new String[] {"MirReport", "MirFileDirectory", "MirDatabaseSchema", "MirDesignPackage", "MirOlapSchema", "MirConnectionPackage", "MirXmlSchema"});
    }
    return ( parents );
  }
/** Get the list of valid children types */
  public String[] getChildren() {
    // Built and cached the same way as getParentTypes, with the same shared array instance.
    if( children == null ) {
      children = (new String[] {"MirNote", "MirMeasure", "MirDelimitedFileDescriptor", "MirAliasFeature", "MirFixedWidthFileDescriptor", "MirPropertyValue", "MirDataAttribute", "MirConnectionFeature", "MirFunctionReturnAttribute", "MirQueryFilter", "MirAttribute", "MirQueryJoin", "MirQueryLookup", "MirSynonym", "MirQueryUnion", "MirQueryColumn", "MirCondition", "MirPromptAnswer", "MirDimensionAttribute", "MirReportAttribute", "MirSQLViewAttribute", "MirLevelAttribute"});
    }
    return ( children );
  }
  
  
/** Set the property value.
 *
 * @param data the data to set
 */
  public void setBommMirObjectId(final String data) {
    // Every setter stores the result of Column.truncateValue rather than the argument itself.
    bommMirObjectId = Column.truncateValue(data);
  }
  
  
/** Get the property value.
 *
 * @return String The value stored in the object for this property.
 */
  public String getBommMirObjectId()  {
    return bommMirObjectId;
  }
  
  
/** Set the property value.
 *
 * @param data the data to set
 */
  public void setHasExtendedText(final String data) {
    hasExtendedText = Column.truncateValue(data);
  }
  
  
/** Get the property value.
 *
 * @return String The value stored in the object for this property.
 */
  public String getHasExtendedText()  {
    return hasExtendedText;
  }
  
  
/** Set the property value.
 *
 * @param data the data to set
 */
  public void setPropertyBag(final String data) {
    propertyBag = Column.truncateValue(data);
  }
  
  
/** Get the property value, resolving extended text if flagged.
 *
 * @return String The value stored in the object for this property.
 */
  public String getPropertyBag()   {
    try {
      // The field is read once so the reference comparison below can tell whether ExtendedText.get
      // returned a different string object.
      String value = propertyBag;
      
      // Resolution happens only when has_extended_text is exactly "Y", compared case-sensitively,
      // and the stored value carries the extended text flag. Otherwise the stored value is
      // returned unchanged.
      if( "Y".equals(getHasExtendedText())  && ExtendedText.containsFlag(propertyBag) ) {
        final String exValue = ExtendedText.get(value);
        // This compares references, not contents. Only a different string object from
        // ExtendedText.get triggers the write-back.
        if( exValue != value ) {
          // The resolved text is written into the property_bag column of the table, so calling
          // this getter changes table state.
          getTable().setColumnData("property_bag", exValue);
          // The field is replaced only if it still holds the string read at the start. A value
          // stored into it meanwhile is kept.
          propertyBag=( value == propertyBag ) ? exValue : propertyBag ;
        }
      }
      
      
      // After a write-back, later calls see the resolved text. Whether that text is resolved again
      // depends on ExtendedText.containsFlag.
      return ( propertyBag );
    } catch (com.bobj.mm.sdk.SDKException e) {
      // Checked failures are wrapped in CoreRuntimeException so the getter keeps a signature
      // without checked exceptions.
      throw new com.bobj.mm.core.CoreRuntimeException(e);
    } catch (java.sql.SQLException e) {
      throw new com.bobj.mm.core.CoreRuntimeException(e);
    }
  }
  
  
/** Set the property value.
 *
 * @param data the data to set
 */
  public void setBommParentObjectId(final String data) {
    bommParentObjectId = Column.truncateValue(data);
  }
  
  
/** Get the property value.
 *
 * @return String The value stored in the object for this property.
 */
  public String getBommParentObjectId()  {
    return bommParentObjectId;
  }
  
  
/** Set the property value.
 *
 * @param data the data to set
 */
  public void setIsMirParent(final String data) {
    isMirParent = Column.truncateValue(data);
  }
  
  
/** Get the property value.
 *
 * @return String The value stored in the object for this property.
 */
  public String getIsMirParent()  {
    return isMirParent;
  }
  
  
/** Set the property value.
 *
 * @param data the data to set
 */
  public void setDictionaryId(final String data) {
    dictionaryId = Column.truncateValue(data);
  }
  
  
/** Get the property value.
 *
 * @return String The value stored in the object for this property.
 */
  public String getDictionaryId()  {
    return dictionaryId;
  }
  
  
/** Set the property value.
 *
 * @param data the data to set
 */
  private void setMirObjectTypeCd(final String data) {
    // Private, unlike the other setters, so callers outside this class cannot set the type code
    // directly.
    mirObjectTypeCd = Column.truncateValue(data);
  }
  
  
/** Get the property value.
 *
 * @return String The value stored in the object for this property.
 */
  public String getMirObjectTypeCd()  {
    return mirObjectTypeCd;
  }
  
  
/** Set the property value.
 *
 * @param data the data to set
 */
  public void setMirObjectType(final String data) {
    mirObjectType = Column.truncateValue(data);
  }
  
  
/** Get the property value.
 *
 * @return String The value stored in the object for this property.
 */
  public String getMirObjectType()  {
    return mirObjectType;
  }
  
  
/** Set the property value.
 *
 * @param data the data to set
 */
  public void setMirObjectName(final String data) {
    mirObjectName = Column.truncateValue(data);
  }
  
  
/** Get the property value, resolving extended text if flagged.
 *
 * @return String The value stored in the object for this property.
 */
  public String getMirObjectName()   {
    try {
      String value = mirObjectName;
      
      // Resolves like getPropertyBag; the write-back goes to mir_object_name.
      if( "Y".equals(getHasExtendedText())  && ExtendedText.containsFlag(mirObjectName) ) {
        final String exValue = ExtendedText.get(value);
        if( exValue != value ) {
          getTable().setColumnData("mir_object_name", exValue);
          mirObjectName=( value == mirObjectName ) ? exValue : mirObjectName ;
        }
      }
      
      
      return ( mirObjectName );
    } catch (com.bobj.mm.sdk.SDKException e) {
      throw new com.bobj.mm.core.CoreRuntimeException(e);
    } catch (java.sql.SQLException e) {
      throw new com.bobj.mm.core.CoreRuntimeException(e);
    }
  }
  
  
/** Set the property value.
 *
 * @param data the data to set
 */
  public void setMirObjectUniqueName(final String data) {
    mirObjectUniqueName = Column.truncateValue(data);
  }
  
  
/** Get the property value.
 *
 * @return String The value stored in the object for this property.
 */
  public String getMirObjectUniqueName()  {
    // Returned as stored without extended text resolution, so found compares the raw stored unique
    // name.
    return mirObjectUniqueName;
  }
  
  
/** Set the property value.
 *
 * @param data the data to set
 */
  public void setPhysicalname(final String data) {
    physicalname = Column.truncateValue(data);
  }
  
  
/** Get the property value, resolving extended text if flagged.
 *
 * @return String The value stored in the object for this property.
 */
  public String getPhysicalname()   {
    try {
      String value = physicalname;
      
      // Resolves like getPropertyBag; the write-back goes to physicalname.
      if( "Y".equals(getHasExtendedText())  && ExtendedText.containsFlag(physicalname) ) {
        final String exValue = ExtendedText.get(value);
        if( exValue != value ) {
          getTable().setColumnData("physicalname", exValue);
          physicalname=( value == physicalname ) ? exValue : physicalname ;
        }
      }
      
      
      return ( physicalname );
    } catch (com.bobj.mm.sdk.SDKException e) {
      throw new com.bobj.mm.core.CoreRuntimeException(e);
    } catch (java.sql.SQLException e) {
      throw new com.bobj.mm.core.CoreRuntimeException(e);
    }
  }
  
  
/** Set the property value.
 *
 * @param data the data to set
 */
  public void setDescriptionuq(final String data) {
    descriptionuq = Column.truncateValue(data);
  }
  
  
/** Get the property value, resolving extended text if flagged.
 *
 * @return String The value stored in the object for this property.
 */
  public String getDescriptionuq()   {
    try {
      String value = descriptionuq;
      
      // Resolves like getPropertyBag; the write-back goes to descriptionuq.
      if( "Y".equals(getHasExtendedText())  && ExtendedText.containsFlag(descriptionuq) ) {
        final String exValue = ExtendedText.get(value);
        if( exValue != value ) {
          getTable().setColumnData("descriptionuq", exValue);
          descriptionuq=( value == descriptionuq ) ? exValue : descriptionuq ;
        }
      }
      
      
      return ( descriptionuq );
    } catch (com.bobj.mm.sdk.SDKException e) {
      throw new com.bobj.mm.core.CoreRuntimeException(e);
    } catch (java.sql.SQLException e) {
      throw new com.bobj.mm.core.CoreRuntimeException(e);
    }
  }
  
  
/** Set the property value.
 *
 * @param data the data to set
 */
  public void setCommentuq(final String data) {
    commentuq = Column.truncateValue(data);
  }
  
  
/** Get the property value, resolving extended text if flagged.
 *
 * @return String The value stored in the object for this property.
 */
  public String getCommentuq()   {
    try {
      String value = commentuq;
      
      // Resolves like getPropertyBag; the write-back goes to commentuq.
      if( "Y".equals(getHasExtendedText())  && ExtendedText.containsFlag(commentuq) ) {
        final String exValue = ExtendedText.get(value);
        if( exValue != value ) {
          getTable().setColumnData("commentuq", exValue);
          commentuq=( value == commentuq ) ? exValue : commentuq ;
        }
      }
      
      
      return ( commentuq );
    } catch (com.bobj.mm.sdk.SDKException e) {
      throw new com.bobj.mm.core.CoreRuntimeException(e);
    } catch (java.sql.SQLException e) {
      throw new com.bobj.mm.core.CoreRuntimeException(e);
    }
  }
  
  
/** Set the property value.
 *
 * @param data the data to set
 */
  public void setNativetype(final String data) {
    nativetype = Column.truncateValue(data);
  }
  
  
/** Get the property value, resolving extended text if flagged.
 *
 * @return String The value stored in the object for this property.
 */
  public String getNativetype()   {
    try {
      String value = nativetype;
      
      // Resolves like getPropertyBag; the write-back goes to nativetype.
      if( "Y".equals(getHasExtendedText())  && ExtendedText.containsFlag(nativetype) ) {
        final String exValue = ExtendedText.get(value);
        if( exValue != value ) {
          getTable().setColumnData("nativetype", exValue);
          nativetype=( value == nativetype ) ? exValue : nativetype ;
        }
      }
      
      
      return ( nativetype );
    } catch (com.bobj.mm.sdk.SDKException e) {
      throw new com.bobj.mm.core.CoreRuntimeException(e);
    } catch (java.sql.SQLException e) {
      throw new com.bobj.mm.core.CoreRuntimeException(e);
    }
  }
  
  
/** Set the property value.
 *
 * @param data the data to set
 */
  public void setName(final String data) {
    name = Column.truncateValue(data);
  }
  
  
/** Get the property value, resolving extended text if flagged.
 *
 * @return String The value stored in the object for this property.
 */
  public String getName()   {
    try {
      String value = name;
      
      // Resolves like getPropertyBag; the write-back goes to name.
      if( "Y".equals(getHasExtendedText())  && ExtendedText.containsFlag(name) ) {
        final String exValue = ExtendedText.get(value);
        if( exValue != value ) {
          getTable().setColumnData("name", exValue);
          name=( value == name ) ? exValue : name ;
        }
      }
      
      
      return ( name );
    } catch (com.bobj.mm.sdk.SDKException e) {
      throw new com.bobj.mm.core.CoreRuntimeException(e);
    } catch (java.sql.SQLException e) {
      throw new com.bobj.mm.core.CoreRuntimeException(e);
    }
  }
  
  
/** Set the property value.
 *
 * @param data the data to set
 */
  public void setNativeid(final String data) {
    nativeid = Column.truncateValue(data);
  }
  
  
/** Get the property value, resolving extended text if flagged.
 *
 * @return String The value stored in the object for this property.
 */
  public String getNativeid()   {
    try {
      String value = nativeid;
      
      // Resolves like getPropertyBag; the write-back goes to nativeid.
      if( "Y".equals(getHasExtendedText())  && ExtendedText.containsFlag(nativeid) ) {
        final String exValue = ExtendedText.get(value);
        if( exValue != value ) {
          getTable().setColumnData("nativeid", exValue);
          nativeid=( value == nativeid ) ? exValue : nativeid ;
        }
      }
      
      
      return ( nativeid );
    } catch (com.bobj.mm.sdk.SDKException e) {
      throw new com.bobj.mm.core.CoreRuntimeException(e);
    } catch (java.sql.SQLException e) {
      throw new com.bobj.mm.core.CoreRuntimeException(e);
    }
  }
  
  
/** Set the property value.
 *
 * @param data the data to set
 */
  public void setDesignlevel(final String data) {
    designlevel = Column.truncateValue(data);
  }
  
  
/** Get the property value.
 *
 * @return String The value stored in the object for this property.
 */
  public String getDesignlevel()  {
    return designlevel;
  }
  
  
/** Set the property value.
 *
 * @param data the data to set
 */
  public void setStereotype(final String data) {
    stereotype = Column.truncateValue(data);
  }
  
  
/** Get the property value, resolving extended text if flagged.
 *
 * @return String The value stored in the object for this property.
 */
  public String getStereotype()   {
    try {
      String value = stereotype;
      
      // Resolves like getPropertyBag; the write-back goes to stereotype.
      if( "Y".equals(getHasExtendedText())  && ExtendedText.containsFlag(stereotype) ) {
        final String exValue = ExtendedText.get(value);
        if( exValue != value ) {
          getTable().setColumnData("stereotype", exValue);
          stereotype=( value == stereotype ) ? exValue : stereotype ;
        }
      }
      
      
      return ( stereotype );
    } catch (com.bobj.mm.sdk.SDKException e) {
      throw new com.bobj.mm.core.CoreRuntimeException(e);
    } catch (java.sql.SQLException e) {
      throw new com.bobj.mm.core.CoreRuntimeException(e);
    }
  }
  
  
/** Set the property value.
 *
 * @param data the data to set
 */
  public void setLineageoptions(final String data) {
    lineageoptions = Column.truncateValue(data);
  }
  
  
/** Get the property value.
 *
 * @return String The value stored in the object for this property.
 */
  public String getLineageoptions()  {
    return lineageoptions;
  }
  
  
/** Set the property value.
 *
 * @param data the data to set
 */
  public void setOperation(final String data) {
    operation = Column.truncateValue(data);
  }
  
  
/** Get the property value, resolving extended text if flagged.
 *
 * @return String The value stored in the object for this property.
 */
  public String getOperation()   {
    try {
      String value = operation;
      
      // Resolves like getPropertyBag; the write-back goes to operation.
      if( "Y".equals(getHasExtendedText())  && ExtendedText.containsFlag(operation) ) {
        final String exValue = ExtendedText.get(value);
        if( exValue != value ) {
          getTable().setColumnData("operation", exValue);
          operation=( value == operation ) ? exValue : operation ;
        }
      }
      
      
      return ( operation );
    } catch (com.bobj.mm.sdk.SDKException e) {
      throw new com.bobj.mm.core.CoreRuntimeException(e);
    } catch (java.sql.SQLException e) {
      throw new com.bobj.mm.core.CoreRuntimeException(e);
    }
  }
  
  
/** Set the property value.
 *
 * @param data the data to set
 */
  public void setOperationdescription(final String data) {
    operationdescription = Column.truncateValue(data);
  }
  
  
/** Get the property value, resolving extended text if flagged.
 *
 * @return String The value stored in the object for this property.
 */
  public String getOperationdescription()   {
    try {
      String value = operationdescription;
      
      // Resolves like getPropertyBag; the write-back goes to operationdescription.
      if( "Y".equals(getHasExtendedText())  && ExtendedText.containsFlag(operationdescription) ) {
        final String exValue = ExtendedText.get(value);
        if( exValue != value ) {
          getTable().setColumnData("operationdescription", exValue);
          operationdescription=( value == operationdescription ) ? exValue : operationdescription ;
        }
      }
      
      
      return ( operationdescription );
    } catch (com.bobj.mm.sdk.SDKException e) {
      throw new com.bobj.mm.core.CoreRuntimeException(e);
    } catch (java.sql.SQLException e) {
      throw new com.bobj.mm.core.CoreRuntimeException(e);
    }
  }
  
  
}
