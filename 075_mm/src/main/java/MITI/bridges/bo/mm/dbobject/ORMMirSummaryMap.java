/*
 * Maps one record of the MirSummaryMap table onto a configuration object, keeping each column as a
 * string field alongside properties inherited from ConfigurationObject. Data flows in two
 * directions: setProperties copies a table row into the fields, and the setColumns overloads copy
 * fields, or the current row of an MMSqlProcessor, back into the table buffer. Identity comes from
 * the single primary key column, while found matches rows on the three-column alternate key.
 * differ decides whether a stored row needs updating. Nine getters lazily expand values when the
 * has-extended-text flag is "Y", writing the expanded text into the table column as well.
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

public final class ORMMirSummaryMap extends ConfigurationObject {
  /**
   * Filled once by the static block below and shared by every instance; getPKColValue must return
   * values in the same order as this list.
   */
  private static final List<String> PRIMARY_KEY_COLUMNS = new ArrayList<String>();
  /**
   * Order matters: getAKColValue index 0, 1 and 2 must line up with the entries added here, and
   * found compares the same three columns.
   */
  private static final List<String> ALTERNATE_KEY_COLUMNS = new ArrayList<String>();
  
  /**
   * Lazily built cache for getChildren; once set, the same array is returned on every call.
   */
  private String[] children;
  /**
   * Lazily built cache for getParentTypes; stays an empty array for this type.
   */
  private String[] parents;

  private String bommMirObjectId;
  
  /**
   * When this holds "Y", the expanding getters may replace their field with the text returned by
   * ExtendedText.get; any other value, including null, turns expansion off.
   */
  private String hasExtendedText;
  private String propertyBag;
  
  private String bommParentObjectId;
  private String isMirParent;
  
  private String mirObjectTypeCd;
  private String mirObjectType;
  private String mirObjectName;
  private String mirObjectUniqueName;
  private String descriptionuq;
  private String name;
  private String nativeid;
  private String nativetype;
  private String operation;
  private String aggregated;
  private String externalcontentid;
  private String decorations;
  
  /**
   * Runs at class load, so both key lists are complete before any constructor hands them to the
   * superclass.
   */
  static 
  {
    PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");
    
    ALTERNATE_KEY_COLUMNS.add("configuration_id");
    ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
    ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
  }
  
  /**
   * Registers the table name and the shared key column lists with ConfigurationObject; no
   * per-instance copy of the lists is made here.
   */
  public ORMMirSummaryMap() throws SDKException {
    super("MirSummaryMap", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
  }
  
  /**
   * Only keys[0] is read, since the primary key has one column; a null array throws
   * NullPointerException and an empty one throws ArrayIndexOutOfBoundsException.
   */
  public void setPrimaryKey(String[] keys) {
    int index = 0;
    this.setBommMirObjectId(keys[index++]);
  }
  
  /**
   * The identity is the primary key value itself, so this and setPrimaryKey write the same field.
   */
  public final void setIdentity(String id) throws SDKException
  {
    this.setBommMirObjectId(id);
  }
  
  @Override
  public final String getIdentity()
  {
    return this.getBommMirObjectId();
  }
  
  /**
   * Always true: every record of this type is identified by bomm_mir_object_id.
   */
  public final boolean hasIdentity()
  {
    return true;
  }
  
  /**
   * Always true, so technical_name is treated as present for this type.
   */
  public final boolean hasTechnicalName()
  {
    return true;
  }
  
  /**
   * Resets every property to null, both inherited and local, so a reused object carries nothing
   * over from the previous row; a newly added column needs a line here as well.
   */
  protected void clearAllProperties() {
    this.setBusinessName(null);
    this.setDescription(null);
    this.setAnnotation(null);
    this.setBommMirObjectId(null);
    this.setIsCurrentVersion(null);
    this.setBatchStatus(null);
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
    this.setMirObjectTypeCd(null);
    this.setMirObjectType(null);
    this.setMirObjectName(null);
    this.setMirObjectUniqueName(null);
    this.setDescriptionuq(null);
    this.setName(null);
    this.setNativeid(null);
    this.setNativetype(null);
    this.setOperation(null);
    this.setAggregated(null);
    this.setExternalcontentid(null);
    this.setDecorations(null);
    
  }
  
  /**
   * The first four columns are always written; the rest are written only when the inherited
   * allColumns flag is set, so a partial write touches just the key and version or status columns.
   * Values come through the getters, so an expanding getter may rewrite its field before it is
   * stored.
   */
  protected void setColumns(MMThreadData data) throws SDKException {
    Table table = this.getTable();
    table.setColumnData(data, "bomm_mir_object_id", this.getBommMirObjectId());
    table.setColumnData(data, "is_current_version", this.getIsCurrentVersion());
    table.setColumnData(data, "batch_status", this.getBatchStatus());
    table.setColumnData(data, "end_dt", this.getEndDt());
    // With allColumns false, business name, description and annotation are not written either,
    // because they sit inside this block.
    if(this.allColumns) {
      table.setColumnData(data, "has_extended_text", this.getHasExtendedText());
      table.setColumnData(data, "effective_dt", this.getEffectiveDt());
      table.setColumnData(data, "configuration_id", this.getConfigurationId());
      table.setColumnData(data, "create_actor_id", this.getCreateActorId());
      table.setColumnData(data, "update_actor_id", this.getUpdateActorId());
      table.setColumnData(data, "checkpoint_id", this.getCheckpointId());
      table.setColumnData(data, "audit_comment", this.getAuditComment());
      table.setColumnData(data, "property_bag", this.getPropertyBag());
      table.setColumnData(data, "bomm_parent_object_id", this.getBommParentObjectId());
      table.setColumnData(data, "is_mir_parent", this.getIsMirParent());
      table.setColumnData(data, "dictionary_id", this.getDictionaryId());
      table.setColumnData(data, "technical_name", this.getTechnicalName());
      table.setColumnData(data, "mir_object_type_cd", this.getMirObjectTypeCd());
      table.setColumnData(data, "mir_object_type", this.getMirObjectType());
      table.setColumnData(data, "mir_object_name", this.getMirObjectName());
      table.setColumnData(data, "mir_object_unique_name", this.getMirObjectUniqueName());
      table.setColumnData(data, "descriptionuq", this.getDescriptionuq());
      table.setColumnData(data, "name", this.getName());
      table.setColumnData(data, "nativeid", this.getNativeid());
      table.setColumnData(data, "nativetype", this.getNativetype());
      table.setColumnData(data, "operation", this.getOperation());
      table.setColumnData(data, "aggregated", this.getAggregated());
      table.setColumnData(data, "externalcontentid", this.getExternalcontentid());
      table.setColumnData(data, "decorations", this.getDecorations());
      table.setBusinessName(data, this.getBusinessName());
      table.setDescription(data, this.getDescription());
      table.setAnnotation(data, this.getAnnotation());
      
    }
  }
  
  /**
   * Same column split as the overload above, but values are read by column name from the
   * processor's current row instead of from this object's fields. Business name, description and
   * annotation are read from columns named business_name, description and annotation.
   */
  protected void setColumns(MMThreadData data, MMSqlProcessor processor)
    throws SDKException
  {
    Table table = this.getTable();
    try
    {
      table.setColumnData(data, "bomm_mir_object_id", processor.getString("bomm_mir_object_id"));
      table.setColumnData(data, "is_current_version", processor.getString("is_current_version"));
      table.setColumnData(data, "batch_status", processor.getString("batch_status"));
      table.setColumnData(data, "end_dt", processor.getString("end_dt"));
      if(this.allColumns) {
        table.setColumnData(data, "has_extended_text", processor.getString("has_extended_text"));
        table.setColumnData(data, "effective_dt", processor.getString("effective_dt"));
        table.setColumnData(data, "configuration_id", processor.getString("configuration_id"));
        table.setColumnData(data, "create_actor_id", processor.getString("create_actor_id"));
        table.setColumnData(data, "update_actor_id", processor.getString("update_actor_id"));
        table.setColumnData(data, "checkpoint_id", processor.getString("checkpoint_id"));
        table.setColumnData(data, "audit_comment", processor.getString("audit_comment"));
        table.setColumnData(data, "property_bag", processor.getString("property_bag"));
        table.setColumnData(data, "bomm_parent_object_id", processor.getString("bomm_parent_object_id"));
        table.setColumnData(data, "is_mir_parent", processor.getString("is_mir_parent"));
        table.setColumnData(data, "dictionary_id", processor.getString("dictionary_id"));
        table.setColumnData(data, "technical_name", processor.getString("technical_name"));
        table.setColumnData(data, "mir_object_type_cd", processor.getString("mir_object_type_cd"));
        table.setColumnData(data, "mir_object_type", processor.getString("mir_object_type"));
        table.setColumnData(data, "mir_object_name", processor.getString("mir_object_name"));
        table.setColumnData(data, "mir_object_unique_name", processor.getString("mir_object_unique_name"));
        table.setColumnData(data, "descriptionuq", processor.getString("descriptionuq"));
        table.setColumnData(data, "name", processor.getString("name"));
        table.setColumnData(data, "nativeid", processor.getString("nativeid"));
        table.setColumnData(data, "nativetype", processor.getString("nativetype"));
        table.setColumnData(data, "operation", processor.getString("operation"));
        table.setColumnData(data, "aggregated", processor.getString("aggregated"));
        table.setColumnData(data, "externalcontentid", processor.getString("externalcontentid"));
        table.setColumnData(data, "decorations", processor.getString("decorations"));
        table.setBusinessName(data, processor.getString("business_name"));
        table.setDescription(data, processor.getString("description"));
        table.setAnnotation(data, processor.getString("annotation"));
      }
    } catch(SQLException e) {
      this.handleSQLException(e);
    }
  }
  
  /**
   * Matches on the alternate key only: the row is a hit when configuration id, parent object id
   * and unique name all pass checkEqual, and the first mismatch returns false. The primary key is
   * not consulted.
   */
  protected boolean found(MMThreadData data)
  {
    Table table = this.getTable();
    if(!this.checkEqual(this.getConfigurationId(), table.getColumnData(data, "configuration_id")))
      return false;
    if(!this.checkEqual(this.getBommParentObjectId(), table.getColumnData(data, "bomm_parent_object_id")))
      return false;
    if(!this.checkEqual(this.getMirObjectUniqueName(), table.getColumnData(data, "mir_object_unique_name")))
      return false;
    return true;
  }
  
  /**
   * Returns true when a non-null local value differs from the stored row. Dictionary fields
   * (business name, description, annotation) only set dictionaryDiffer and checking goes on; the
   * first differing table column sets tableDiffer and returns at once, leaving later columns
   * unchecked. Example: local business name "A" against stored "B" sets dictionaryDiffer; if
   * bomm_mir_object_id then also differs, the method returns true with both flags set.
   */
  protected boolean differ(MMThreadData data)
  {
    // Extended text is switched off for the comparison and switched back on in the finally block,
    // so the switch is restored even when a getter throws CoreRuntimeException. It is always set
    // to true afterwards, whatever it was before.
    ExtendedText.setEnableExtendedText(false);
    try
    {
      // Both flags are reset first because the method may return early, and callers read them
      // after the call.
      this.tableDiffer = false;
      this.dictionaryDiffer = false;
      Table table = this.getTable();
      String value;
      // A null local value means the property was not supplied, so it is skipped rather than
      // treated as a difference.
      if((value = this.getBusinessName()) != null && !this.checkEqual(value, table.getBusinessName(data)))
        this.dictionaryDiffer = true;
      if((value = this.getDescription()) != null && !this.checkEqual(value, table.getDescription(data)))
        this.dictionaryDiffer = true;
      // A missing annotation is filled in from the stored row instead of counting as a change, so
      // a later write keeps the stored annotation.
      if((value = this.getAnnotation()) == null)
      {
        this.setAnnotation(table.getAnnotation(data));
      }
      else if(!this.checkEqual(value, table.getAnnotation(data)))
      {
        this.dictionaryDiffer = true;
      }
      if((value = this.getBommMirObjectId()) != null && !this.checkEqual(value, table.getColumnData(data, "bomm_mir_object_id"))) {
        this.tableDiffer = true; return true;
      }
      if((value = this.getIsCurrentVersion()) != null && !this.checkEqual(value, table.getColumnData(data, "is_current_version"))) {
        this.tableDiffer = true; return true;
      }
      if((value = this.getBatchStatus()) != null && !this.checkEqual(value, table.getColumnData(data, "batch_status"))) {
        this.tableDiffer = true; return true;
      }
      if((value = this.getHasExtendedText()) != null && !this.checkEqual(value, table.getColumnData(data, "has_extended_text"))) {
        this.tableDiffer = true; return true;
      }
      if((value = this.getEndDt()) != null && !this.checkEqual(value, table.getColumnData(data, "end_dt"))) {
        this.tableDiffer = true; return true;
      }
      if((value = this.getEffectiveDt()) != null && !this.checkEqual(value, table.getColumnData(data, "effective_dt"))) {
        this.tableDiffer = true; return true;
      }
      if((value = this.getConfigurationId()) != null && !this.checkEqual(value, table.getColumnData(data, "configuration_id"))) {
        this.tableDiffer = true; return true;
      }
      if((value = this.getCreateActorId()) != null && !this.checkEqual(value, table.getColumnData(data, "create_actor_id"))) {
        this.tableDiffer = true; return true;
      }
      if((value = this.getUpdateActorId()) != null && !this.checkEqual(value, table.getColumnData(data, "update_actor_id"))) {
        this.tableDiffer = true; return true;
      }
      if((value = this.getAuditComment()) != null && !this.checkEqual(value, table.getColumnData(data, "audit_comment"))) {
        this.tableDiffer = true; return true;
      }
      if((value = this.getPropertyBag()) != null && !this.checkEqual(value, table.getColumnData(data, "property_bag"))) {
        this.tableDiffer = true; return true;
      }
      if((value = this.getBommParentObjectId()) != null && !this.checkEqual(value, table.getColumnData(data, "bomm_parent_object_id"))) {
        this.tableDiffer = true; return true;
      }
      if((value = this.getIsMirParent()) != null && !this.checkEqual(value, table.getColumnData(data, "is_mir_parent"))) {
        this.tableDiffer = true; return true;
      }
      if((value = this.getDictionaryId()) != null && !this.checkEqual(value, table.getColumnData(data, "dictionary_id"))) {
        this.tableDiffer = true; return true;
      }
      if((value = this.getTechnicalName()) != null && !this.checkEqual(value, table.getColumnData(data, "technical_name"))) {
        this.tableDiffer = true; return true;
      }
      if((value = this.getMirObjectTypeCd()) != null && !this.checkEqual(value, table.getColumnData(data, "mir_object_type_cd"))) {
        this.tableDiffer = true; return true;
      }
      if((value = this.getMirObjectType()) != null && !this.checkEqual(value, table.getColumnData(data, "mir_object_type"))) {
        this.tableDiffer = true; return true;
      }
      if((value = this.getMirObjectName()) != null && !this.checkEqual(value, table.getColumnData(data, "mir_object_name"))) {
        this.tableDiffer = true; return true;
      }
      if((value = this.getMirObjectUniqueName()) != null && !this.checkEqual(value, table.getColumnData(data, "mir_object_unique_name"))) {
        this.tableDiffer = true; return true;
      }
      if((value = this.getDescriptionuq()) != null && !this.checkEqual(value, table.getColumnData(data, "descriptionuq"))) {
        this.tableDiffer = true; return true;
      }
      if((value = this.getName()) != null && !this.checkEqual(value, table.getColumnData(data, "name"))) {
        this.tableDiffer = true; return true;
      }
      if((value = this.getNativeid()) != null && !this.checkEqual(value, table.getColumnData(data, "nativeid"))) {
        this.tableDiffer = true; return true;
      }
      if((value = this.getNativetype()) != null && !this.checkEqual(value, table.getColumnData(data, "nativetype"))) {
        this.tableDiffer = true; return true;
      }
      if((value = this.getOperation()) != null && !this.checkEqual(value, table.getColumnData(data, "operation"))) {
        this.tableDiffer = true; return true;
      }
      if((value = this.getAggregated()) != null && !this.checkEqual(value, table.getColumnData(data, "aggregated"))) {
        this.tableDiffer = true; return true;
      }
      if((value = this.getExternalcontentid()) != null && !this.checkEqual(value, table.getColumnData(data, "externalcontentid"))) {
        this.tableDiffer = true; return true;
      }
      if((value = this.getDecorations()) != null && !this.checkEqual(value, table.getColumnData(data, "decorations"))) {
        this.tableDiffer = true; return true;
      }
    }
    finally
    {
      ExtendedText.setEnableExtendedText(true);
    }
    // Reached only when no table column differed, so here the result depends on the dictionary
    // fields alone.
    return this.tableDiffer || this.dictionaryDiffer;
  }
  
  /**
   * Loads every field from the table row, the reverse of the full setColumns branch; each value
   * passes through its setter and so through Column.truncateValue.
   */
  protected void setProperties(MMThreadData data)
  {
    Table table = this.getTable();
    this.setBusinessName(table.getBusinessName(data));
    this.setDescription(table.getDescription(data));
    this.setAnnotation(table.getAnnotation(data));
    this.setBommMirObjectId(table.getColumnData(data, "bomm_mir_object_id"));
    this.setIsCurrentVersion(table.getColumnData(data, "is_current_version"));
    this.setBatchStatus(table.getColumnData(data, "batch_status"));
    this.setHasExtendedText(table.getColumnData(data, "has_extended_text"));
    this.setEndDt(table.getColumnData(data, "end_dt"));
    this.setEffectiveDt(table.getColumnData(data, "effective_dt"));
    this.setConfigurationId(table.getColumnData(data, "configuration_id"));
    this.setCreateActorId(table.getColumnData(data, "create_actor_id"));
    this.setUpdateActorId(table.getColumnData(data, "update_actor_id"));
    this.setCheckpointId(table.getColumnData(data, "checkpoint_id"));
    this.setAuditComment(table.getColumnData(data, "audit_comment"));
    this.setPropertyBag(table.getColumnData(data, "property_bag"));
    this.setBommParentObjectId(table.getColumnData(data, "bomm_parent_object_id"));
    this.setIsMirParent(table.getColumnData(data, "is_mir_parent"));
    this.setDictionaryId(table.getColumnData(data, "dictionary_id"));
    this.setTechnicalName(table.getColumnData(data, "technical_name"));
    this.setMirObjectTypeCd(table.getColumnData(data, "mir_object_type_cd"));
    this.setMirObjectType(table.getColumnData(data, "mir_object_type"));
    this.setMirObjectName(table.getColumnData(data, "mir_object_name"));
    this.setMirObjectUniqueName(table.getColumnData(data, "mir_object_unique_name"));
    this.setDescriptionuq(table.getColumnData(data, "descriptionuq"));
    this.setName(table.getColumnData(data, "name"));
    this.setNativeid(table.getColumnData(data, "nativeid"));
    this.setNativetype(table.getColumnData(data, "nativetype"));
    this.setOperation(table.getColumnData(data, "operation"));
    this.setAggregated(table.getColumnData(data, "aggregated"));
    this.setExternalcontentid(table.getColumnData(data, "externalcontentid"));
    this.setDecorations(table.getColumnData(data, "decorations"));
    
  }
  
  /**
   * Looks up a property by column name, ignoring case: "MIR_OBJECT_NAME" is lowered to
   * "mir_object_name" and answered by getMirObjectName, which may expand extended text. Unknown
   * names return null, and a null name throws NullPointerException.
   */
  public final String getValue(String columnName)
  {
    String column = columnName.toLowerCase();
    if(column.equals("business_name"))
      return this.getBusinessName();
    if(column.equals("description"))
      return this.getDescription();
    if(column.equals("annotation"))
      return this.getAnnotation();
    if(column.equals("bomm_mir_object_id"))
      return this.getBommMirObjectId();
    if(column.equals("is_current_version"))
      return this.getIsCurrentVersion();
    if(column.equals("batch_status"))
      return this.getBatchStatus();
    if(column.equals("has_extended_text"))
      return this.getHasExtendedText();
    if(column.equals("end_dt"))
      return this.getEndDt();
    if(column.equals("effective_dt"))
      return this.getEffectiveDt();
    if(column.equals("configuration_id"))
      return this.getConfigurationId();
    if(column.equals("create_actor_id"))
      return this.getCreateActorId();
    if(column.equals("update_actor_id"))
      return this.getUpdateActorId();
    if(column.equals("checkpoint_id"))
      return this.getCheckpointId();
    if(column.equals("audit_comment"))
      return this.getAuditComment();
    if(column.equals("property_bag"))
      return this.getPropertyBag();
    if(column.equals("bomm_parent_object_id"))
      return this.getBommParentObjectId();
    if(column.equals("is_mir_parent"))
      return this.getIsMirParent();
    if(column.equals("dictionary_id"))
      return this.getDictionaryId();
    if(column.equals("technical_name"))
      return this.getTechnicalName();
    if(column.equals("mir_object_type_cd"))
      return this.getMirObjectTypeCd();
    if(column.equals("mir_object_type"))
      return this.getMirObjectType();
    if(column.equals("mir_object_name"))
      return this.getMirObjectName();
    if(column.equals("mir_object_unique_name"))
      return this.getMirObjectUniqueName();
    if(column.equals("descriptionuq"))
      return this.getDescriptionuq();
    if(column.equals("name"))
      return this.getName();
    if(column.equals("nativeid"))
      return this.getNativeid();
    if(column.equals("nativetype"))
      return this.getNativetype();
    if(column.equals("operation"))
      return this.getOperation();
    if(column.equals("aggregated"))
      return this.getAggregated();
    if(column.equals("externalcontentid"))
      return this.getExternalcontentid();
    if(column.equals("decorations"))
      return this.getDecorations();
    return null;
  }
  
  /**
   * Only index 0 exists, matching the one entry in PRIMARY_KEY_COLUMNS; any other index yields
   * null.
   */
  protected String getPKColValue(int index)
  {
    String value = null;
    switch(index)
    {
      case 0:
        value = this.getBommMirObjectId();
        break;
    }
    return value;
  }
  
  /**
   * Index order follows ALTERNATE_KEY_COLUMNS: index 1 gives the parent object id, matching
   * "bomm_parent_object_id"; indexes outside 0 to 2 yield null.
   */
  protected String getAKColValue(int index)
  {
    String value = null;
    switch(index)
    {
      case 0:
        value = this.getConfigurationId();
        break;
      case 1:
        value = this.getBommParentObjectId();
        break;
      case 2:
        value = this.getMirObjectUniqueName();
        break;
    }
    return value;
  }
  
  /**
   * No parent column is declared for this type, so callers get null.
   */
  public String getParentColumnName()
  {
    return null;
  }
  
  /**
   * Returns the same empty array on every call; a caller that writes into it changes the cached
   * copy.
   */
  public String[] getParentTypes()
  {
    if(this.parents == null)
      this.parents = new String[0];
    return this.parents;
  }
  
  /**
   * The two child type names are built once and cached; the returned array is shared, so changes
   * made by callers persist for this instance.
   */
  public String[] getChildren() {
    if(this.children == null) {
      this.children = new String[] { "MirNote", "MirPropertyValue" };
    }

    return this.children;
  }
  
  /**
   * Every setter below stores the value through Column.truncateValue, so a getter may return
   * something other than what was passed in.
   */
  public void setBommMirObjectId(String value)
  {
    this.bommMirObjectId = Column.truncateValue(value);
  }
  
  public String getBommMirObjectId()
  {
    return this.bommMirObjectId;
  }
  
  public void setHasExtendedText(String value)
  {
    this.hasExtendedText = Column.truncateValue(value);
  }
  
  public String getHasExtendedText()
  {
    return this.hasExtendedText;
  }
  
  public void setPropertyBag(String value)
  {
    this.propertyBag = Column.truncateValue(value);
  }
  
  /**
   * When hasExtendedText is "Y" and ExtendedText.containsFlag accepts the stored value, the value
   * is replaced by ExtendedText.get and written into the property_bag column. The later getters
   * repeat this pattern for their own columns.
   */
  public String getPropertyBag()
  {
    try
    {
      String current = this.propertyBag;
      if("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.propertyBag))
      {
        String expanded = ExtendedText.get(current);
        // Reference comparison: work is done only when ExtendedText.get returned a different
        // object; getting the same instance back leaves field and table untouched.
        if(expanded != current)
        {
          // The table column is updated before the field so both hold the expanded text; if this
          // throws, the field keeps its earlier value.
          this.getTable().setColumnData("property_bag", expanded);
          // The field is replaced only if it still holds the value read at the start; if
          // setColumnData changed it in between, that newer value is kept.
          this.propertyBag = current == this.propertyBag ? expanded : this.propertyBag;
        }
      }
      return this.propertyBag;
    }
    catch(SDKException e)
    {
      // Checked exceptions are wrapped in the unchecked CoreRuntimeException because the getter
      // declares none; differ relies on its finally block to restore the extended text switch when
      // this happens.
      throw new CoreRuntimeException(e);
    }
    catch(SQLException e)
    {
      throw new CoreRuntimeException(e);
    }
  }
  
  public void setBommParentObjectId(String value)
  {
    this.bommParentObjectId = Column.truncateValue(value);
  }
  
  public String getBommParentObjectId()
  {
    return this.bommParentObjectId;
  }
  
  public void setIsMirParent(String value)
  {
    this.isMirParent = Column.truncateValue(value);
  }
  
  public String getIsMirParent()
  {
    return this.isMirParent;
  }
  
  /**
   * Stores into dictionaryId, a field inherited from the superclass, since none is declared here.
   */
  public void setDictionaryId(String value)
  {
    this.dictionaryId = Column.truncateValue(value);
  }
  
  public String getDictionaryId()
  {
    return this.dictionaryId;
  }
  
  /**
   * Private: outside code cannot set the type code directly; it changes only through setProperties
   * or clearAllProperties.
   */
  private void setMirObjectTypeCd(String value)
  {
    this.mirObjectTypeCd = Column.truncateValue(value);
  }
  
  public String getMirObjectTypeCd()
  {
    return this.mirObjectTypeCd;
  }
  
  public void setMirObjectType(String value)
  {
    this.mirObjectType = Column.truncateValue(value);
  }
  
  public String getMirObjectType()
  {
    return this.mirObjectType;
  }
  
  public void setMirObjectName(String value)
  {
    this.mirObjectName = Column.truncateValue(value);
  }
  
  /**
   * Expands like getPropertyBag, updating the mir_object_name column; found and getAKColValue use
   * the unique name instead, so expansion here does not affect key matching.
   */
  public String getMirObjectName()
  {
    try
    {
      String current = this.mirObjectName;
      if("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.mirObjectName))
      {
        String expanded = ExtendedText.get(current);
        if(expanded != current)
        {
          this.getTable().setColumnData("mir_object_name", expanded);
          this.mirObjectName = current == this.mirObjectName ? expanded : this.mirObjectName;
        }
      }
      return this.mirObjectName;
    }
    catch(SDKException e)
    {
      throw new CoreRuntimeException(e);
    }
    catch(SQLException e)
    {
      throw new CoreRuntimeException(e);
    }
  }
  
  public void setMirObjectUniqueName(String value)
  {
    this.mirObjectUniqueName = Column.truncateValue(value);
  }
  
  /**
   * Returned without expansion, so the alternate key value is always the stored text after
   * truncation.
   */
  public String getMirObjectUniqueName()
  {
    return this.mirObjectUniqueName;
  }
  
  public void setDescriptionuq(String value)
  {
    this.descriptionuq = Column.truncateValue(value);
  }
  
  /**
   * Expands like getPropertyBag, updating the descriptionuq column when the flag is "Y" and the
   * value is accepted by containsFlag.
   */
  public String getDescriptionuq()
  {
    try
    {
      String current = this.descriptionuq;
      if("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.descriptionuq))
      {
        String expanded = ExtendedText.get(current);
        if(expanded != current)
        {
          this.getTable().setColumnData("descriptionuq", expanded);
          this.descriptionuq = current == this.descriptionuq ? expanded : this.descriptionuq;
        }
      }
      return this.descriptionuq;
    }
    catch(SDKException e)
    {
      throw new CoreRuntimeException(e);
    }
    catch(SQLException e)
    {
      throw new CoreRuntimeException(e);
    }
  }
  
  public void setName(String value)
  {
    this.name = Column.truncateValue(value);
  }
  
  /**
   * Expands like getPropertyBag, updating the name column; getValue("name") and differ both go
   * through this getter.
   */
  public String getName()
  {
    try
    {
      String current = this.name;
      if("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.name))
      {
        String expanded = ExtendedText.get(current);
        if(expanded != current)
        {
          this.getTable().setColumnData("name", expanded);
          this.name = current == this.name ? expanded : this.name;
        }
      }
      return this.name;
    }
    catch(SDKException e)
    {
      throw new CoreRuntimeException(e);
    }
    catch(SQLException e)
    {
      throw new CoreRuntimeException(e);
    }
  }
  
  public void setNativeid(String value)
  {
    this.nativeid = Column.truncateValue(value);
  }
  
  /**
   * Expands like getPropertyBag, updating the nativeid column.
   */
  public String getNativeid()
  {
    try
    {
      String current = this.nativeid;
      if("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.nativeid))
      {
        String expanded = ExtendedText.get(current);
        if(expanded != current)
        {
          this.getTable().setColumnData("nativeid", expanded);
          this.nativeid = current == this.nativeid ? expanded : this.nativeid;
        }
      }
      return this.nativeid;
    }
    catch(SDKException e)
    {
      throw new CoreRuntimeException(e);
    }
    catch(SQLException e)
    {
      throw new CoreRuntimeException(e);
    }
  }
  
  public void setNativetype(String value)
  {
    this.nativetype = Column.truncateValue(value);
  }
  
  /**
   * Expands like getPropertyBag, updating the nativetype column.
   */
  public String getNativetype()
  {
    try
    {
      String current = this.nativetype;
      if("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.nativetype))
      {
        String expanded = ExtendedText.get(current);
        if(expanded != current)
        {
          this.getTable().setColumnData("nativetype", expanded);
          this.nativetype = current == this.nativetype ? expanded : this.nativetype;
        }
      }
      return this.nativetype;
    }
    catch(SDKException e)
    {
      throw new CoreRuntimeException(e);
    }
    catch(SQLException e)
    {
      throw new CoreRuntimeException(e);
    }
  }
  
  public void setOperation(String value)
  {
    this.operation = Column.truncateValue(value);
  }
  
  /**
   * Expands like getPropertyBag, updating the operation column.
   */
  public String getOperation()
  {
    try
    {
      String current = this.operation;
      if("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.operation))
      {
        String expanded = ExtendedText.get(current);
        if(expanded != current)
        {
          this.getTable().setColumnData("operation", expanded);
          this.operation = current == this.operation ? expanded : this.operation;
        }
      }
      return this.operation;
    }
    catch(SDKException e)
    {
      throw new CoreRuntimeException(e);
    }
    catch(SQLException e)
    {
      throw new CoreRuntimeException(e);
    }
  }
  
  public void setAggregated(String value)
  {
    this.aggregated = Column.truncateValue(value);
  }
  
  /**
   * Plain getter: aggregated is never expanded, even when hasExtendedText is "Y".
   */
  public String getAggregated()
  {
    return this.aggregated;
  }
  
  public void setExternalcontentid(String value)
  {
    this.externalcontentid = Column.truncateValue(value);
  }
  
  /**
   * Expands like getPropertyBag, updating the externalcontentid column.
   */
  public String getExternalcontentid()
  {
    try
    {
      String current = this.externalcontentid;
      if("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.externalcontentid))
      {
        String expanded = ExtendedText.get(current);
        if(expanded != current)
        {
          this.getTable().setColumnData("externalcontentid", expanded);
          this.externalcontentid = current == this.externalcontentid ? expanded : this.externalcontentid;
        }
      }
      return this.externalcontentid;
    }
    catch(SDKException e)
    {
      throw new CoreRuntimeException(e);
    }
    catch(SQLException e)
    {
      throw new CoreRuntimeException(e);
    }
  }
  
  public void setDecorations(String value)
  {
    this.decorations = Column.truncateValue(value);
  }
  
  /**
   * Expands like getPropertyBag, updating the decorations column; it is the last column that
   * differ compares.
   */
  public String getDecorations()
  {
    try
    {
      String current = this.decorations;
      if("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.decorations))
      {
        String expanded = ExtendedText.get(current);
        if(expanded != current)
        {
          this.getTable().setColumnData("decorations", expanded);
          this.decorations = current == this.decorations ? expanded : this.decorations;
        }
      }
      return this.decorations;
    }
    catch(SDKException e)
    {
      throw new CoreRuntimeException(e);
    }
    catch(SQLException e)
    {
      throw new CoreRuntimeException(e);
    }
  }
  
}
