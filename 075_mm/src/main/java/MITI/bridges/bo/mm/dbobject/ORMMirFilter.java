/*
 * Maps one "MirFilter" configuration record between Java string fields and the row held by the
 * inherited table object. setColumns pushes either the fields or the current row of a SQL result
 * into the table's column data, and setProperties copies the table's column data back into the
 * fields. found matches a row on the three alternate-key columns. differ compares field by field
 * and records whether plain columns changed or only the business name, description or annotation
 * changed. Several getters expand extended text when first read, and that depends on
 * has_extended_text already holding "Y", so that flag must be set before those values are read.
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
import java.util.List;

/**
 * Registers with the base class under the type name "MirFilter", with one primary-key column and
 * three alternate-key columns. Every property is held as a String, whatever type the column has.
 */
public final class ORMMirFilter extends ConfigurationObject
{

  /**
   * Order matters: getPKColValue answers index 0 with the value of the column listed first here,
   * so adding a column here needs a matching case there.
   */
  private static final List<String> PRIMARY_KEY_COLUMNS = new java.util.ArrayList<String>();
  static
  {
    // leading column: bomm_mir_object_id
    PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");
  }

  /**
   * getAKColValue relies on the same positional order, mapping indices 0, 1 and 2 to these
   * columns. found compares exactly these three columns against the table row.
   */
  private static final List<String> ALTERNATE_KEY_COLUMNS = new java.util.ArrayList<String>();
  static
  {
    // key column: configuration_id
    ALTERNATE_KEY_COLUMNS.add("configuration_id");
    // key column: bomm_parent_object_id
    ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
    // key column: mir_object_unique_name
    ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
  }

  /**
   * Hands the shared static key lists to the base class. The static blocks above run when the
   * class is initialized, so the lists are filled before any instance is built.
   */
  public ORMMirFilter()
    throws com.bobj.mm.sdk.SDKException
  {
    super("MirFilter", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
  }

  /**
   * Takes key values in the order of PRIMARY_KEY_COLUMNS. Only key[0] is read, so an empty array
   * throws ArrayIndexOutOfBoundsException and extra elements are ignored.
   */
  public void setPrimaryKey(String key[])
  {
    int pos = 0;
    // leading column: bomm_mir_object_id
    setBommMirObjectId(key[pos++]);
  }

  /**
   * The identity is the bomm_mir_object_id value. setIdentity, getIdentity, setPrimaryKey and
   * getPKColValue all go through that one field, so identity and primary key cannot disagree.
   */
  public final void setIdentity(String identity)
    throws com.bobj.mm.sdk.SDKException
  {
    setBommMirObjectId(identity);
  }

  public final String getIdentity()
  {
    return getBommMirObjectId();
  }

  /**
   * This and hasTechnicalName and hasParentId are constants: the type always reports an identity,
   * a technical name and a parent id, whatever the fields currently hold.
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
   * The parent id lives in bomm_parent_object_id. That is the column named by getParentColumnName
   * and also the second alternate-key column, so changing the parent changes what found matches
   * on.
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
   * Resets every property to null, including the has_extended_text flag. After this call the
   * expanding getters return the raw field, because their "Y" check fails.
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
        setOperation(null);
        setOperationdescription(null);
        setHide(null);
  }

  /**
   * Writes the fields into the table's column data for the current thread. The id, current-version
   * flag, batch status and end date are always written. The remaining columns and the business
   * name, description and annotation are written only when the inherited allColumns flag is set;
   * with it cleared, this method leaves them untouched.
   */
  protected void setColumns(MMThreadData threadData)
    throws com.bobj.mm.sdk.SDKException
  {
    Table table = getTable();
    // Values go through the getters, not the fields. For columns whose getters expand extended
    // text, the expanded value is what gets written.
    table.setColumnData(threadData, "bomm_mir_object_id", getBommMirObjectId());
    table.setColumnData(threadData, "is_current_version", getIsCurrentVersion());
    table.setColumnData(threadData, "batch_status", getBatchStatus());
    table.setColumnData(threadData, "end_dt", getEndDt());
    if (allColumns) 
    {
      table.setColumnData(threadData, "has_extended_text", getHasExtendedText());
      table.setColumnData(threadData, "effective_dt", getEffectiveDt());
      table.setColumnData(threadData, "configuration_id", getConfigurationId());
      table.setColumnData(threadData, "create_actor_id", getCreateActorId());
      table.setColumnData(threadData, "update_actor_id", getUpdateActorId());
      table.setColumnData(threadData, "checkpoint_id", getCheckpointId());
      table.setColumnData(threadData, "audit_comment", getAuditComment());
      // getPropertyBag may itself push an expanded value into property_bag through the
      // two-argument setColumnData before this call writes the returned value for the thread.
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
      table.setColumnData(threadData, "hide", getHide());
      // Business name, description and annotation use the table's dedicated setters rather than
      // setColumnData, matching how differ and setProperties read them.
      table.setBusinessName(threadData, getBusinessName());
      table.setDescription(threadData, getDescription());
      table.setAnnotation(threadData, getAnnotation());
    }
  }

  /**
   * Uses the same split between always-written and allColumns-only columns as the other overload.
   * Each value is read by column name from sqlProcessor's current row rather than from the fields,
   * and the fields are not changed. An SQLException from any read goes to handleSQLException, and
   * columns written before the failing read stay written.
   */
  protected void setColumns(MMThreadData threadData, MMSqlProcessor sqlProcessor)
    throws com.bobj.mm.sdk.SDKException
  {
    Table table = getTable();
    try
    {
 // Every column is read with getString, so dates and flags reach the table as their string form
 // from the result set.
 table.setColumnData(threadData, "bomm_mir_object_id", sqlProcessor.getString("bomm_mir_object_id"));
      table.setColumnData(threadData, "is_current_version", sqlProcessor.getString("is_current_version"));
      table.setColumnData(threadData, "batch_status", sqlProcessor.getString("batch_status"));
      table.setColumnData(threadData, "end_dt", sqlProcessor.getString("end_dt"));
      if (allColumns) 
      {
        table.setColumnData(threadData, "has_extended_text", sqlProcessor.getString("has_extended_text"));
        table.setColumnData(threadData, "effective_dt", sqlProcessor.getString("effective_dt"));
        table.setColumnData(threadData, "configuration_id", sqlProcessor.getString("configuration_id"));
        table.setColumnData(threadData, "create_actor_id", sqlProcessor.getString("create_actor_id"));
        table.setColumnData(threadData, "update_actor_id", sqlProcessor.getString("update_actor_id"));
        table.setColumnData(threadData, "checkpoint_id", sqlProcessor.getString("checkpoint_id"));
        table.setColumnData(threadData, "audit_comment", sqlProcessor.getString("audit_comment"));
        table.setColumnData(threadData, "property_bag", sqlProcessor.getString("property_bag"));
        table.setColumnData(threadData, "bomm_parent_object_id", sqlProcessor.getString("bomm_parent_object_id"));
        table.setColumnData(threadData, "is_mir_parent", sqlProcessor.getString("is_mir_parent"));
        table.setColumnData(threadData, "dictionary_id", sqlProcessor.getString("dictionary_id"));
        table.setColumnData(threadData, "technical_name", sqlProcessor.getString("technical_name"));
       table.setColumnData(threadData, "mir_object_type_cd", sqlProcessor.getString("mir_object_type_cd"));
        table.setColumnData(threadData, "mir_object_type", sqlProcessor.getString("mir_object_type"));
        table.setColumnData(threadData, "mir_object_name", sqlProcessor.getString("mir_object_name"));
        table.setColumnData(threadData, "mir_object_unique_name", sqlProcessor.getString("mir_object_unique_name"));
        table.setColumnData(threadData, "physicalname", sqlProcessor.getString("physicalname"));
        table.setColumnData(threadData, "descriptionuq", sqlProcessor.getString("descriptionuq"));
        table.setColumnData(threadData, "commentuq", sqlProcessor.getString("commentuq"));
        table.setColumnData(threadData, "nativetype", sqlProcessor.getString("nativetype"));
        table.setColumnData(threadData, "name", sqlProcessor.getString("name"));
        table.setColumnData(threadData, "nativeid", sqlProcessor.getString("nativeid"));
        table.setColumnData(threadData, "designlevel", sqlProcessor.getString("designlevel"));
        table.setColumnData(threadData, "stereotype", sqlProcessor.getString("stereotype"));
        table.setColumnData(threadData, "lineageoptions", sqlProcessor.getString("lineageoptions"));
       table.setColumnData(threadData, "operation", sqlProcessor.getString("operation"));
        table.setColumnData(threadData, "operationdescription", sqlProcessor.getString("operationdescription"));
        table.setColumnData(threadData, "hide", sqlProcessor.getString("hide"));
        // The result set must carry business_name, description and annotation columns as well as
        // the table columns; they go through the table's dedicated setters.
        table.setBusinessName(threadData, sqlProcessor.getString("business_name"));
        table.setDescription(threadData, sqlProcessor.getString("description"));
        table.setAnnotation(threadData, sqlProcessor.getString("annotation"));
        }
    } catch (SQLException e) { handleSQLException(e); }
  }

  /**
   * Decides whether the table's current row is the same logical object by comparing the three
   * alternate-key columns with the fields, stopping at the first mismatch. Null fields are passed
   * to checkEqual as they are, unlike differ, which skips them.
   */
  protected boolean found(MMThreadData threadData)
  {
    Table table = getTable();
    if (!checkEqual(getConfigurationId(), table.getColumnData(threadData, "configuration_id")))
      return false;
    if (!checkEqual(getBommParentObjectId(), table.getColumnData(threadData, "bomm_parent_object_id")))
      return false;
    if (!checkEqual(getMirObjectUniqueName(), table.getColumnData(threadData, "mir_object_unique_name")))
      return false;
    // Reached only when configuration id, parent id and unique name all pass checkEqual.
    return true;
  }

  /**
   * Reports whether the fields would change the table's row. Null fields are skipped, so null
   * means "no value requested" rather than "clear the column". A business name or description
   * mismatch only sets dictionaryDiffer and the scan goes on. The first column mismatch sets
   * tableDiffer and returns at once. Example: if description and batch_status both differ,
   * dictionaryDiffer is set, then tableDiffer is set at batch_status and true is returned before
   * end_dt is read.
   */
  protected boolean differ(MMThreadData threadData)
  {
    // extended text stays disabled while the values are compared
    ExtendedText.setEnableExtendedText(false);
    // Extended text is re-enabled in the finally block, so an exception from a getter or a table
    // read cannot leave it switched off. The finally always sets it to true, whatever state it had
    // before the call.
    try
    {
        // Both flags are instance state that callers read after differ returns. Resetting them
        // first keeps results from an earlier call from carrying over.
        tableDiffer = dictionaryDiffer = false;
        Table table = getTable();
        String variable;
        // The dictionary values are compared before any column, so a dictionary difference is
        // recorded even when a column mismatch ends the scan early.
        variable = getBusinessName();
        if (variable != null)
        {
          if (!checkEqual(variable, table.getBusinessName(threadData)))
          {
              dictionaryDiffer = true;
          }
        }
        variable = getDescription();
        if (variable != null)
        {
          if (!checkEqual(variable, table.getDescription(threadData)))
          {
              dictionaryDiffer = true;
          }
        }
        // Annotation is treated differently from the other properties: a null field is filled from
        // the table rather than skipped. After differ, the field holds the stored annotation, so a
        // later setColumns with allColumns writes that stored value back rather than the null.
        variable = getAnnotation();
        if (variable == null)
        {
          setAnnotation(table.getAnnotation(threadData));
        }
        else
        {
          if (!checkEqual(variable, table.getAnnotation(threadData)))
          {
                dictionaryDiffer = true;
    	  }
        }

    // This block has an extra pair of braces but the same logic as the others: the &&
    // short-circuit skips a null id before any table read.
    variable = getBommMirObjectId();
    {
       		if (variable != null && !checkEqual(variable,table.getColumnData(threadData, "bomm_mir_object_id")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
        // From here each column follows one pattern: read the field through its getter, skip it
        // when null, and on the first mismatch with the table's column data set tableDiffer and
        // return true.
        variable = getIsCurrentVersion();
        if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "is_current_version")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getBatchStatus();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "batch_status")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getHasExtendedText();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "has_extended_text")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getEndDt();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "end_dt")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getEffectiveDt();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "effective_dt")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getConfigurationId();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "configuration_id")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getCreateActorId();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "create_actor_id")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getUpdateActorId();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "update_actor_id")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getAuditComment();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "audit_comment")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getPropertyBag();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "property_bag")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getBommParentObjectId();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "bomm_parent_object_id")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getIsMirParent();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "is_mir_parent")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getDictionaryId();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "dictionary_id")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getTechnicalName();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "technical_name")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getMirObjectTypeCd();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "mir_object_type_cd")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getMirObjectType();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "mir_object_type")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getMirObjectName();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "mir_object_name")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    // Also an alternate-key column, so a mismatch here means found would not have matched this row
    // either.
    variable = getMirObjectUniqueName();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "mir_object_unique_name")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getPhysicalname();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "physicalname")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getDescriptionuq();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "descriptionuq")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getCommentuq();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "commentuq")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getNativetype();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "nativetype")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getName();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "name")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getNativeid();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "nativeid")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getDesignlevel();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "designlevel")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getStereotype();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "stereotype")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getLineageoptions();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "lineageoptions")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getOperation();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "operation")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getOperationdescription();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "operationdescription")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }
    variable = getHide();
    if (variable != null)
    {
       		if (!checkEqual(variable,table.getColumnData(threadData, "hide")))
       		{
                tableDiffer = true;
                return true;
    	    }
    }

    // Reached only when no column differed, so tableDiffer is false here and the result equals
    // dictionaryDiffer.
    return tableDiffer || dictionaryDiffer;
    }
    finally
    {
      ExtendedText.setEnableExtendedText(true);
    }
  }

  /**
   * Reverse of setColumns: copies every column, plus business name, description and annotation,
   * from the table into the fields. There is no allColumns check, so every field is overwritten
   * from the table row.
   */
  protected void setProperties(MMThreadData threadData)
  {
    Table table = getTable();
    setBusinessName(table.getBusinessName(threadData));
    setDescription(table.getDescription(threadData));
    setAnnotation(table.getAnnotation(threadData));
    // Going through the setters means each copied value passes through Column.truncateValue, just
    // like values set by callers.
    setBommMirObjectId( table.getColumnData(threadData, "bomm_mir_object_id"));
      setIsCurrentVersion( table.getColumnData(threadData, "is_current_version"));
      setBatchStatus( table.getColumnData(threadData, "batch_status"));
      // has_extended_text is copied before the expandable columns, so the flag is current by the
      // time any expanding getter reads those fields later.
      setHasExtendedText( table.getColumnData(threadData, "has_extended_text"));
      setEndDt( table.getColumnData(threadData, "end_dt"));
      setEffectiveDt( table.getColumnData(threadData, "effective_dt"));
      setConfigurationId( table.getColumnData(threadData, "configuration_id"));
      setCreateActorId( table.getColumnData(threadData, "create_actor_id"));
      setUpdateActorId( table.getColumnData(threadData, "update_actor_id"));
      setCheckpointId( table.getColumnData(threadData, "checkpoint_id"));
      setAuditComment( table.getColumnData(threadData, "audit_comment"));
      setPropertyBag( table.getColumnData(threadData, "property_bag"));
      setBommParentObjectId( table.getColumnData(threadData, "bomm_parent_object_id"));
      setIsMirParent( table.getColumnData(threadData, "is_mir_parent"));
      setDictionaryId( table.getColumnData(threadData, "dictionary_id"));
      setTechnicalName( table.getColumnData(threadData, "technical_name"));
      setMirObjectTypeCd( table.getColumnData(threadData, "mir_object_type_cd"));
      setMirObjectType( table.getColumnData(threadData, "mir_object_type"));
      setMirObjectName( table.getColumnData(threadData, "mir_object_name"));
      setMirObjectUniqueName( table.getColumnData(threadData, "mir_object_unique_name"));
      setPhysicalname( table.getColumnData(threadData, "physicalname"));
      setDescriptionuq( table.getColumnData(threadData, "descriptionuq"));
      setCommentuq( table.getColumnData(threadData, "commentuq"));
      setNativetype( table.getColumnData(threadData, "nativetype"));
      setName( table.getColumnData(threadData, "name"));
      setNativeid( table.getColumnData(threadData, "nativeid"));
      setDesignlevel( table.getColumnData(threadData, "designlevel"));
      setStereotype( table.getColumnData(threadData, "stereotype"));
      setLineageoptions( table.getColumnData(threadData, "lineageoptions"));
      setOperation( table.getColumnData(threadData, "operation"));
      setOperationdescription( table.getColumnData(threadData, "operationdescription"));
      setHide( table.getColumnData(threadData, "hide"));
}

//Returns the column value
    public final String getValue(String col){
        // Lowercasing makes the lookup case-insensitive: "MIR_OBJECT_NAME" and "mir_object_name"
        // both reach getMirObjectName. A null col throws NullPointerException here. Since each
        // branch calls the getter, reading an expandable column this way can fetch extended text
        // and write it into the table.
        col = col.toLowerCase();
        // The three dictionary names are answerable here even though they are not in either key
        // list or written with setColumnData.
        if ((col.equals("business_name"))) return getBusinessName();
        if ((col.equals("description"))) return getDescription();
        if ((col.equals("annotation"))) return getAnnotation();
        if ((col.equals("bomm_mir_object_id"))) return getBommMirObjectId();
        if ((col.equals("is_current_version"))) return getIsCurrentVersion();
        if ((col.equals("batch_status"))) return getBatchStatus();
        if ((col.equals("has_extended_text"))) return getHasExtendedText();
        if ((col.equals("end_dt"))) return getEndDt();
        if ((col.equals("effective_dt"))) return getEffectiveDt();
        if ((col.equals("configuration_id"))) return getConfigurationId();
        if ((col.equals("create_actor_id"))) return getCreateActorId();
        if ((col.equals("update_actor_id"))) return getUpdateActorId();
        if ((col.equals("checkpoint_id"))) return getCheckpointId();
        if ((col.equals("audit_comment"))) return getAuditComment();
        if ((col.equals("property_bag"))) return getPropertyBag();
        if ((col.equals("bomm_parent_object_id"))) return getBommParentObjectId();
        if ((col.equals("is_mir_parent"))) return getIsMirParent();
        if ((col.equals("dictionary_id"))) return getDictionaryId();
        if ((col.equals("technical_name"))) return getTechnicalName();
        if ((col.equals("mir_object_type_cd"))) return getMirObjectTypeCd();
        if ((col.equals("mir_object_type"))) return getMirObjectType();
        if ((col.equals("mir_object_name"))) return getMirObjectName();
        if ((col.equals("mir_object_unique_name"))) return getMirObjectUniqueName();
        if ((col.equals("physicalname"))) return getPhysicalname();
        if ((col.equals("descriptionuq"))) return getDescriptionuq();
        if ((col.equals("commentuq"))) return getCommentuq();
        if ((col.equals("nativetype"))) return getNativetype();
        if ((col.equals("name"))) return getName();
        if ((col.equals("nativeid"))) return getNativeid();
        if ((col.equals("designlevel"))) return getDesignlevel();
        if ((col.equals("stereotype"))) return getStereotype();
        if ((col.equals("lineageoptions"))) return getLineageoptions();
        if ((col.equals("operation"))) return getOperation();
        if ((col.equals("operationdescription"))) return getOperationdescription();
        if ((col.equals("hide"))) return getHide();

// Null means the name matched no branch; a known column whose value is null also gives null, so
// the result alone cannot tell the two cases apart.
return null;
}
  /**
   * The index follows PRIMARY_KEY_COLUMNS; any index other than 0 gives null.
   */
  protected String getPKColValue(int i)
  {
    switch (i)
    {
      case 0: // leading column: bomm_mir_object_id
        return getBommMirObjectId();
    }
    return null;
  }

  /**
   * Indices follow ALTERNATE_KEY_COLUMNS order, so 1 gives the parent id. Negative or larger
   * indices give null.
   */
  protected String getAKColValue(int i)
  {
    switch (i)
    {
      case 0: // key column: configuration_id
        return getConfigurationId();
      case 1: // key column: bomm_parent_object_id
        return getBommParentObjectId();
      case 2: // key column: mir_object_unique_name
        return getMirObjectUniqueName();
    }
    return null;
  }

  /**
   * Names the column behind setParentId and getParentId, keeping the parent link and the second
   * alternate-key column the same.
   */
  public String getParentColumnName()
  {
    return "bomm_parent_object_id";
  }

  /**
   * Null until getParentTypes first runs; after that it holds the array that getParentTypes
   * returns.
   */
  private String parents[];
  /**
   * Lists the seven type names a parent may have. The array is built on the first call and cached,
   * so each later call returns the same array object, and a caller who changes an element changes
   * what every later caller sees.
   */
  public String[] getParentTypes()
  {
    if (parents == null)
    {
          parents = new String[] {
      "MirReport",
      "MirFileDirectory",
      "MirDatabaseSchema",
      "MirDesignPackage",
      "MirOlapSchema",
      "MirConnectionPackage",
      "MirXmlSchema"
    };
    }
    return parents;
  }

  /**
   * Null until getChildren first runs, then holds the cached array.
   */
  private String[] children;
  /**
   * Lists the twenty child type names, built on first call and shared between callers in the same
   * way as the parent types.
   */
  public String[] getChildren()
  {
    if (children == null)
    {
          children = new String[] {
      "MirNote",
      "MirMeasure",
      "MirAliasFeature",
      "MirPropertyValue",
      "MirDataAttribute",
      "MirConnectionFeature",
      "MirFunctionReturnAttribute",
      "MirQueryFilter",
      "MirAttribute",
      "MirQueryJoin",
      "MirQueryLookup",
      "MirSynonym",
      "MirQueryUnion",
      "MirQueryColumn",
      "MirCondition",
      "MirPromptAnswer",
      "MirDimensionAttribute",
      "MirReportAttribute",
      "MirSQLViewAttribute",
      "MirLevelAttribute"
    };
    }
    return children;
  }

  /**
   * Every setter in this block runs the value through Column.truncateValue before storing it, so
   * the field holds that method's result rather than the argument itself. Values arriving through
   * setProperties and clearAllProperties take the same path.
   */
  public void setBommMirObjectId(String v)
  {
    v=Column.truncateValue(v);bommMirObjectId=v;}
  public String getBommMirObjectId(){return bommMirObjectId;}
  private String bommMirObjectId;
  /**
   * Holds the flag the expanding getters test. Only the exact string "Y" enables expansion, so "y"
   * or null leaves values raw.
   */
  public void setHasExtendedText(String v)
  {
    v=Column.truncateValue(v);hasExtendedText=v;}
  public String getHasExtendedText(){return hasExtendedText;}
  private String hasExtendedText;
  public void setPropertyBag(String v)
  {
    v=Column.truncateValue(v);propertyBag=v;}
  /**
   * Expands the property bag on demand. When has_extended_text is "Y" and
   * ExtendedText.containsFlag reports a flag in the stored value, ExtendedText.get fetches the
   * full text, which is pushed into the table's column data and stored in the field in place of
   * the flagged value. Checked SDKException and SQLException are wrapped in CoreRuntimeException,
   * so the getter keeps a plain signature.
   */
  public String getPropertyBag(){
  
  try{
  String result = propertyBag;
  // The "Y" check comes first, so containsFlag is not consulted when the flag is absent or null.
  if("Y".equals(getHasExtendedText())  && com.bobj.mm.core.ExtendedText.containsFlag(propertyBag))
  {
  String val = com.bobj.mm.core.ExtendedText.get(result);
  // This is a reference comparison: write-back happens only when get returns a different String
  // object. If it returns the same object, nothing is written or replaced.
  if (val != result)
  {
  Table table = getTable();
  table.setColumnData("property_bag",val);
  // The expanded text is stored only if the field still refers to the value read at the start. If
  // the field was replaced during the get or setColumnData calls, the newer value is kept and
  // returned.
  propertyBag = (result == propertyBag) ? val:propertyBag;
  }
  }
  // Without the flag condition, the raw stored value is returned unchanged, null included.
  return propertyBag;
  }catch(SDKException e1){throw new CoreRuntimeException(e1);}catch(SQLException e1){throw new CoreRuntimeException(e1);}}private String propertyBag;
  public void setBommParentObjectId(String v)
  {
    v=Column.truncateValue(v);bommParentObjectId=v;}
  /**
   * The parent id is returned as stored, with no expansion, so found and getAKColValue always see
   * exactly what was set.
   */
  public String getBommParentObjectId(){return bommParentObjectId;}
  private String bommParentObjectId;
  public void setIsMirParent(String v)
  {
    v=Column.truncateValue(v);isMirParent=v;}
  public String getIsMirParent(){return isMirParent;}
  private String isMirParent;
  public void setDictionaryId(String v)
  {
    v=Column.truncateValue(v);dictionaryId=v;}
  public String getDictionaryId(){return dictionaryId;}

  /**
   * This setter is private, so code outside this class cannot assign the type code directly.
   * Inside, clearAllProperties and setProperties use it.
   */
  private void setMirObjectTypeCd(String v)
  {
    v=Column.truncateValue(v);mirObjectTypeCd=v;}
  public String getMirObjectTypeCd(){return mirObjectTypeCd;}
  private String mirObjectTypeCd;
  public void setMirObjectType(String v)
  {
    v=Column.truncateValue(v);mirObjectType=v;}
  public String getMirObjectType(){return mirObjectType;}
  private String mirObjectType;
  public void setMirObjectName(String v)
  {
    v=Column.truncateValue(v);mirObjectName=v;}
  /**
   * Expands extended text in the same way as getPropertyBag, writing the full value into the
   * mir_object_name column.
   */
  public String getMirObjectName(){
  
  try{
  String result = mirObjectName;
  if("Y".equals(getHasExtendedText())  && com.bobj.mm.core.ExtendedText.containsFlag(mirObjectName))
  {
  String val = com.bobj.mm.core.ExtendedText.get(result);
  if (val != result)
  {
  Table table = getTable();
  table.setColumnData("mir_object_name",val);
  mirObjectName = (result == mirObjectName) ? val:mirObjectName;
  }
  }
  return mirObjectName;
  }catch(SDKException e1){throw new CoreRuntimeException(e1);}catch(SQLException e1){throw new CoreRuntimeException(e1);}}private String mirObjectName;
  public void setMirObjectUniqueName(String v)
  {
    v=Column.truncateValue(v);mirObjectUniqueName=v;}
  /**
   * The unique name is returned as stored with no extended-text expansion, so the value that found
   * and getAKColValue compare is never replaced inside its getter.
   */
  public String getMirObjectUniqueName(){return mirObjectUniqueName;}
  private String mirObjectUniqueName;
  public void setPhysicalname(String v)
  {
    v=Column.truncateValue(v);physicalname=v;}
  /**
   * Same on-demand expansion as getPropertyBag, writing into the physicalname column.
   */
  public String getPhysicalname(){
  
  try{
  String result = physicalname;
  if("Y".equals(getHasExtendedText())  && com.bobj.mm.core.ExtendedText.containsFlag(physicalname))
  {
  String val = com.bobj.mm.core.ExtendedText.get(result);
  if (val != result)
  {
  Table table = getTable();
  table.setColumnData("physicalname",val);
  physicalname = (result == physicalname) ? val:physicalname;
  }
  }
  return physicalname;
  }catch(SDKException e1){throw new CoreRuntimeException(e1);}catch(SQLException e1){throw new CoreRuntimeException(e1);}}private String physicalname;
  public void setDescriptionuq(String v)
  {
    v=Column.truncateValue(v);descriptionuq=v;}
  public String getDescriptionuq(){
  
  try{
  String result = descriptionuq;
  if("Y".equals(getHasExtendedText())  && com.bobj.mm.core.ExtendedText.containsFlag(descriptionuq))
  {
  String val = com.bobj.mm.core.ExtendedText.get(result);
  if (val != result)
  {
  Table table = getTable();
  table.setColumnData("descriptionuq",val);
  descriptionuq = (result == descriptionuq) ? val:descriptionuq;
  }
  }
  return descriptionuq;
  }catch(SDKException e1){throw new CoreRuntimeException(e1);}catch(SQLException e1){throw new CoreRuntimeException(e1);}}private String descriptionuq;
  public void setCommentuq(String v)
  {
    v=Column.truncateValue(v);commentuq=v;}
  /**
   * Same on-demand expansion, writing into the commentuq column; the field keeps its flagged value
   * until this getter or a setter replaces it.
   */
  public String getCommentuq(){
  
  try{
  String result = commentuq;
  if("Y".equals(getHasExtendedText())  && com.bobj.mm.core.ExtendedText.containsFlag(commentuq))
  {
  String val = com.bobj.mm.core.ExtendedText.get(result);
  if (val != result)
  {
  Table table = getTable();
  table.setColumnData("commentuq",val);
  commentuq = (result == commentuq) ? val:commentuq;
  }
  }
  return commentuq;
  }catch(SDKException e1){throw new CoreRuntimeException(e1);}catch(SQLException e1){throw new CoreRuntimeException(e1);}}private String commentuq;
  public void setNativetype(String v)
  {
    v=Column.truncateValue(v);nativetype=v;}
  public String getNativetype(){
  
  try{
  String result = nativetype;
  if("Y".equals(getHasExtendedText())  && com.bobj.mm.core.ExtendedText.containsFlag(nativetype))
  {
  String val = com.bobj.mm.core.ExtendedText.get(result);
  if (val != result)
  {
  Table table = getTable();
  table.setColumnData("nativetype",val);
  nativetype = (result == nativetype) ? val:nativetype;
  }
  }
  return nativetype;
  }catch(SDKException e1){throw new CoreRuntimeException(e1);}catch(SQLException e1){throw new CoreRuntimeException(e1);}}private String nativetype;
  public void setName(String v)
  {
    v=Column.truncateValue(v);name=v;}
  /**
   * Same on-demand expansion, writing into the name column. getValue("name") and differ both go
   * through this getter and may trigger it.
   */
  public String getName(){
  
  try{
  String result = name;
  if("Y".equals(getHasExtendedText())  && com.bobj.mm.core.ExtendedText.containsFlag(name))
  {
  String val = com.bobj.mm.core.ExtendedText.get(result);
  if (val != result)
  {
  Table table = getTable();
  table.setColumnData("name",val);
  name = (result == name) ? val:name;
  }
  }
  return name;
  }catch(SDKException e1){throw new CoreRuntimeException(e1);}catch(SQLException e1){throw new CoreRuntimeException(e1);}}private String name;
  public void setNativeid(String v)
  {
    v=Column.truncateValue(v);nativeid=v;}
  public String getNativeid(){
  
  try{
  String result = nativeid;
  if("Y".equals(getHasExtendedText())  && com.bobj.mm.core.ExtendedText.containsFlag(nativeid))
  {
  String val = com.bobj.mm.core.ExtendedText.get(result);
  if (val != result)
  {
  Table table = getTable();
  table.setColumnData("nativeid",val);
  nativeid = (result == nativeid) ? val:nativeid;
  }
  }
  return nativeid;
  }catch(SDKException e1){throw new CoreRuntimeException(e1);}catch(SQLException e1){throw new CoreRuntimeException(e1);}}private String nativeid;
  public void setDesignlevel(String v)
  {
    v=Column.truncateValue(v);designlevel=v;}
  /**
   * Design level, lineage options and hide return the raw field; only the getters with a try block
   * expand extended text.
   */
  public String getDesignlevel(){return designlevel;}
  private String designlevel;
  public void setStereotype(String v)
  {
    v=Column.truncateValue(v);stereotype=v;}
  public String getStereotype(){
  
  try{
  String result = stereotype;
  if("Y".equals(getHasExtendedText())  && com.bobj.mm.core.ExtendedText.containsFlag(stereotype))
  {
  String val = com.bobj.mm.core.ExtendedText.get(result);
  if (val != result)
  {
  Table table = getTable();
  table.setColumnData("stereotype",val);
  stereotype = (result == stereotype) ? val:stereotype;
  }
  }
  return stereotype;
  }catch(SDKException e1){throw new CoreRuntimeException(e1);}catch(SQLException e1){throw new CoreRuntimeException(e1);}}private String stereotype;
  public void setLineageoptions(String v)
  {
    v=Column.truncateValue(v);lineageoptions=v;}
  public String getLineageoptions(){return lineageoptions;}
  private String lineageoptions;
  public void setOperation(String v)
  {
    v=Column.truncateValue(v);operation=v;}
  /**
   * Same on-demand expansion, writing into the operation column.
   */
  public String getOperation(){
  
  try{
  String result = operation;
  if("Y".equals(getHasExtendedText())  && com.bobj.mm.core.ExtendedText.containsFlag(operation))
  {
  String val = com.bobj.mm.core.ExtendedText.get(result);
  if (val != result)
  {
  Table table = getTable();
  table.setColumnData("operation",val);
  operation = (result == operation) ? val:operation;
  }
  }
  return operation;
  }catch(SDKException e1){throw new CoreRuntimeException(e1);}catch(SQLException e1){throw new CoreRuntimeException(e1);}}private String operation;
  public void setOperationdescription(String v)
  {
    v=Column.truncateValue(v);operationdescription=v;}
  /**
   * Same on-demand expansion, writing into the operationdescription column.
   */
  public String getOperationdescription(){
  
  try{
  String result = operationdescription;
  if("Y".equals(getHasExtendedText())  && com.bobj.mm.core.ExtendedText.containsFlag(operationdescription))
  {
  String val = com.bobj.mm.core.ExtendedText.get(result);
  if (val != result)
  {
  Table table = getTable();
  table.setColumnData("operationdescription",val);
  operationdescription = (result == operationdescription) ? val:operationdescription;
  }
  }
  return operationdescription;
  }catch(SDKException e1){throw new CoreRuntimeException(e1);}catch(SQLException e1){throw new CoreRuntimeException(e1);}}private String operationdescription;
  /**
   * Hide is the last property in setColumns, differ, setProperties and getValue, and it is stored
   * and read without expansion.
   */
  public void setHide(String v)
  {
    v=Column.truncateValue(v);hide=v;}
  public String getHide(){return hide;}
  private String hide;

}
