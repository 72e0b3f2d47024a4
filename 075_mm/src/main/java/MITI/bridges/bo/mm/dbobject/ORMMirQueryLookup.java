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

public final class ORMMirQueryLookup extends ConfigurationObject
{
   /**
    * The order of names in these lists must match the indices used by getPKColValue and
    * getAKColValue.
    */
   private static final List<String> PRIMARY_KEY_COLUMNS;
   private static final List<String> ALTERNATE_KEY_COLUMNS;
   static {
      // Filled once at class load. Every instance passes these same list objects to the base
      // class.
      PRIMARY_KEY_COLUMNS = new ArrayList<String>();
      PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");
      ALTERNATE_KEY_COLUMNS = new ArrayList<String>();
      ALTERNATE_KEY_COLUMNS.add("configuration_id");
      ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
      ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
   }

   private String[] children;
   private String[] parents;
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
   private String positionuq;
   private String lineageoptions;
   private String operation;
   private String operationdescription;
   private String classifiermapoperation;
   public ORMMirQueryLookup()
      throws SDKException
   {
      // "MirQueryLookup" is the type name handed to the base class together with the key column
      // lists.
      super("MirQueryLookup", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
   }
   /**
    * Specifies the primary key columns used by this object.
    *
    * @param id A container with the value for the columns in this object's primary key.
    */
   public void setPrimaryKey(String[] id)
   {
      // Only the first element is used. An empty array throws ArrayIndexOutOfBoundsException, and
      // any further elements are ignored.
      int i = 0;
      this.setBommMirObjectId(id[i++]);
   }
   /**
    * Sets the unique identifier value for the MM object.
    * @param value The unique identifier value for this MM object
    * @exception SDKException if a server side problem has occured concerning this request
    */
   public final void setIdentity(String value)
      throws SDKException
   {
      setBommMirObjectId(value);
   }
   /**
    * Gets the unique identifier value for the MM object
    * @return The unique identifier value for this MM object
    */
   @Override
   public final String getIdentity()
   {
      // The identity is the primary-key column bomm_mir_object_id, returned as stored.
      String value = getBommMirObjectId();
      return value;
   }
   /**
    * Identifies whether this MM object has an identity
    * @return Whether this MM object has an identity
    */
   public final boolean hasIdentity()
   {
      // Always true for this type.
      return true;
   }
   /**
    * Indicates whether this MM object type uses a technical name for naming instead of using a name
    * or business name
    * @return Whether this MM object type uses a technical name for naming
    */
   public final boolean hasTechnicalName()
   {
      // Always true for this type.
      return true;
   }
   /**
    * Sets the parent unique identifier value for the MM object
    * @param parentId The parent unique identifier value for this MM object
    */
   @Override
   public final void setParentId(String parentId)
   {
      // The parent id is stored in bomm_parent_object_id, the column named by getParentColumnName
      // and the middle part of the alternate key.
      setBommParentObjectId(parentId);
   }
   /**
    * Gets the parent unique identifier value for this MM object
    *
    * @return The parent unique identifier value for this MM object
    */
   public final String getParentId()
   {
      String value = getBommParentObjectId();
      return value;
   }
   /**
    * Identifies whether this MM object belongs to a parent
    *
    * @return Whether this MM object belongs to a parent
    */
   public final boolean hasParentId()
   {
      // Always true for this type.
      return true;
   }
   /**
    * Sets all attributes to their initial NULL value.
    */
   protected void clearAllProperties()
   {
      // Also clears fields held by the base class, such as business name, checkpoint id and the
      // audit columns.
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
   }
   /**
    * Sets the column values for this instance to the specified container.
    *
    * @param threadData Information about the current thread of execution.
    * @exception SDKException if an unexpected problem occurs on the server.
    */
   protected void setColumns(MMThreadData threadData)
      throws SDKException
   {
      // The primary-key and versioning columns are always written. The rest are written only when
      // the inherited allColumns flag is set, so with it unset only these four columns are
      // touched.
      Table table = getTable();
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
         table.setColumnData(threadData, "positionuq", getPositionuq());
         table.setColumnData(threadData, "lineageoptions", getLineageoptions());
         table.setColumnData(threadData, "operation", getOperation());
         table.setColumnData(threadData, "operationdescription", getOperationdescription());
         table.setColumnData(threadData, "classifiermapoperation", getClassifiermapoperation());
         // Business name, description and annotation go through their own Table setters rather
         // than setColumnData.
         table.setBusinessName(threadData, getBusinessName());
         table.setDescription(threadData, getDescription());
         table.setAnnotation(threadData, getAnnotation());
      }
   }
   /**
    * Sets the column values for this instance to the specified container.
    *
    * @param threadData Information about the current thread of execution.
    * @param processor The SQL processor to read the columns from.
    * @exception SDKException if an unexpected problem occurs on the server.
    */
   protected void setColumns(MMThreadData threadData, MMSqlProcessor processor)
      throws SDKException
   {
      Table table = getTable();
      // Each column is read as a string under the same name as its table column. The three
      // dictionary values come from the business_name, description and annotation result columns.
      try {
         table.setColumnData(threadData, "bomm_mir_object_id", processor.getString("bomm_mir_object_id"));
         table.setColumnData(threadData, "is_current_version", processor.getString("is_current_version"));
         table.setColumnData(threadData, "batch_status", processor.getString("batch_status"));
         table.setColumnData(threadData, "end_dt", processor.getString("end_dt"));
         // Same split as the other setColumns: only the first four columns are copied unless
         // allColumns is set.
         if (allColumns) {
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
            table.setColumnData(threadData, "positionuq", processor.getString("positionuq"));
            table.setColumnData(threadData, "lineageoptions", processor.getString("lineageoptions"));
            table.setColumnData(threadData, "operation", processor.getString("operation"));
            table.setColumnData(threadData, "operationdescription", processor.getString("operationdescription"));
            table.setColumnData(threadData, "classifiermapoperation", processor.getString("classifiermapoperation"));
            table.setBusinessName(threadData, processor.getString("business_name"));
            table.setDescription(threadData, processor.getString("description"));
            table.setAnnotation(threadData, processor.getString("annotation"));
         }
      } catch (SQLException ex) {
         // A failed read goes to handleSQLException. Columns copied before the failure have
         // already been set on the table.
         this.handleSQLException(ex);
      }
   }
   /**
    * Determines whether this instance matches the repository row by its alternate key.
    *
    * @param threadData Information about the current thread of execution.
    * @return Whether this instance was found in the repository.
    */
   protected boolean found(MMThreadData threadData)
   {
      // Matches on the three alternate-key columns, in the order of ALTERNATE_KEY_COLUMNS, and any
      // mismatch rejects the row. The primary key plays no part in this match.
      Table table = getTable();
      if (!this.checkEqual(getConfigurationId(), table.getColumnData(threadData, "configuration_id"))) return false;
      if (!this.checkEqual(getBommParentObjectId(), table.getColumnData(threadData, "bomm_parent_object_id"))) return false;
      if (!this.checkEqual(getMirObjectUniqueName(), table.getColumnData(threadData, "mir_object_unique_name"))) return false;
      return true;
   }
   /**
    * Determines whether this instance differs from the information in the repository.
    *
    * @param threadData Information about the current thread of execution.
    * @return Whether this instance differs from the information in the repository.
    */
   protected boolean differ(MMThreadData threadData)
   {
      // Extended-text handling is switched off for the whole comparison and switched back on in
      // the finally block. It is therefore re-enabled even when a comparison throws, and it ends
      // up on whatever its state was before the call.
      ExtendedText.setEnableExtendedText(false);
      try {
         String myValue;
         String theirValue;
         // Both flags are inherited state and are reset on every call, so they describe only the
         // latest comparison.
         tableDiffer = false;
         dictionaryDiffer = false;
         Table table = getTable();
         // The dictionary fields are checked first and never return early, so dictionaryDiffer is
         // complete before any table-column check can stop the method.
         myValue = getBusinessName();
         // A null value on this side means "not specified" and never counts as a difference. The
         // same rule holds for every column checked below.
         if ((myValue != null) && !this.checkEqual(myValue, table.getBusinessName(threadData))) dictionaryDiffer = true;
         myValue = getDescription();
         if ((myValue != null) && !this.checkEqual(myValue, table.getDescription(threadData))) dictionaryDiffer = true;
         myValue = getAnnotation();
         // A missing annotation is not a difference. Instead, the repository's annotation is
         // copied into this instance, so calling differ can change this object's annotation.
         if (myValue == null) this.setAnnotation(table.getAnnotation(threadData));
         else {
            theirValue = table.getAnnotation(threadData);
            if (!this.checkEqual(myValue, theirValue)) dictionaryDiffer = true;
         }
         myValue = getBommMirObjectId();
         // The first differing table column sets tableDiffer and returns at once. The columns
         // after it are not compared.
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "bomm_mir_object_id"))) { tableDiffer = true; return true; }
         myValue = getIsCurrentVersion();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "is_current_version"))) { tableDiffer = true; return true; }
         myValue = getBatchStatus();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "batch_status"))) { tableDiffer = true; return true; }
         myValue = getHasExtendedText();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "has_extended_text"))) { tableDiffer = true; return true; }
         myValue = getEndDt();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "end_dt"))) { tableDiffer = true; return true; }
         myValue = getEffectiveDt();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "effective_dt"))) { tableDiffer = true; return true; }
         myValue = getConfigurationId();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "configuration_id"))) { tableDiffer = true; return true; }
         myValue = getCreateActorId();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "create_actor_id"))) { tableDiffer = true; return true; }
         myValue = getUpdateActorId();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "update_actor_id"))) { tableDiffer = true; return true; }
         myValue = getAuditComment();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "audit_comment"))) { tableDiffer = true; return true; }
         myValue = getPropertyBag();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "property_bag"))) { tableDiffer = true; return true; }
         myValue = getBommParentObjectId();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "bomm_parent_object_id"))) { tableDiffer = true; return true; }
         myValue = getIsMirParent();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "is_mir_parent"))) { tableDiffer = true; return true; }
         myValue = getDictionaryId();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "dictionary_id"))) { tableDiffer = true; return true; }
         myValue = getTechnicalName();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "technical_name"))) { tableDiffer = true; return true; }
         myValue = getMirObjectTypeCd();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "mir_object_type_cd"))) { tableDiffer = true; return true; }
         myValue = getMirObjectType();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "mir_object_type"))) { tableDiffer = true; return true; }
         myValue = getMirObjectName();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "mir_object_name"))) { tableDiffer = true; return true; }
         myValue = getMirObjectUniqueName();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "mir_object_unique_name"))) { tableDiffer = true; return true; }
         myValue = getPhysicalname();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "physicalname"))) { tableDiffer = true; return true; }
         myValue = getDescriptionuq();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "descriptionuq"))) { tableDiffer = true; return true; }
         myValue = getCommentuq();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "commentuq"))) { tableDiffer = true; return true; }
         myValue = getNativetype();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "nativetype"))) { tableDiffer = true; return true; }
         myValue = getName();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "name"))) { tableDiffer = true; return true; }
         myValue = getNativeid();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "nativeid"))) { tableDiffer = true; return true; }
         myValue = getDesignlevel();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "designlevel"))) { tableDiffer = true; return true; }
         myValue = getStereotype();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "stereotype"))) { tableDiffer = true; return true; }
         myValue = getPositionuq();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "positionuq"))) { tableDiffer = true; return true; }
         myValue = getLineageoptions();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "lineageoptions"))) { tableDiffer = true; return true; }
         myValue = getOperation();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "operation"))) { tableDiffer = true; return true; }
         myValue = getOperationdescription();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "operationdescription"))) { tableDiffer = true; return true; }
         myValue = getClassifiermapoperation();
         if ((myValue != null) && !this.checkEqual(myValue, table.getColumnData(threadData, "classifiermapoperation"))) { tableDiffer = true; return true; }
         // This is reached only when no table column differed, so true here means that only the
         // dictionary fields differ.
         return (tableDiffer || dictionaryDiffer);
      } finally {
         ExtendedText.setEnableExtendedText(true);
      }
   }
   /**
    * Sets the attribute properties of this instance from the specified container.
    *
    * @param threadData Information about the current thread of execution.
    */
   protected void setProperties(MMThreadData threadData)
   {
      // Copies every column from the table into this instance with plain setters, so no extended
      // text is expanded here.
      Table table = getTable();
      this.setBusinessName(table.getBusinessName(threadData));
      this.setDescription(table.getDescription(threadData));
      this.setAnnotation(table.getAnnotation(threadData));
      this.setBommMirObjectId(table.getColumnData(threadData, "bomm_mir_object_id"));
      this.setIsCurrentVersion(table.getColumnData(threadData, "is_current_version"));
      this.setBatchStatus(table.getColumnData(threadData, "batch_status"));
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
   }
   /**
    * Gets the value of the specified attribute property for this instance as a string.
    *
    * @param propertyName The name of the MIR attribute to retreive.
    * @return The value of the specified attribute, or null if the specified name doesn't match a property name.
    */
   public final String getValue(String propertyName)
   {
      // Names are matched case-insensitively by lowering the input first. A null name throws
      // NullPointerException.
      propertyName = propertyName.toLowerCase();
      if (propertyName.equals("business_name")) {
         return this.getBusinessName();
      }
      if (propertyName.equals("description")) {
         return this.getDescription();
      }
      if (propertyName.equals("annotation")) {
         return this.getAnnotation();
      }
      if (propertyName.equals("bomm_mir_object_id")) {
         return this.getBommMirObjectId();
      }
      if (propertyName.equals("is_current_version")) {
         return this.getIsCurrentVersion();
      }
      if (propertyName.equals("batch_status")) {
         return this.getBatchStatus();
      }
      if (propertyName.equals("has_extended_text")) {
         return this.getHasExtendedText();
      }
      if (propertyName.equals("end_dt")) {
         return this.getEndDt();
      }
      if (propertyName.equals("effective_dt")) {
         return this.getEffectiveDt();
      }
      if (propertyName.equals("configuration_id")) {
         return this.getConfigurationId();
      }
      if (propertyName.equals("create_actor_id")) {
         return this.getCreateActorId();
      }
      if (propertyName.equals("update_actor_id")) {
         return this.getUpdateActorId();
      }
      if (propertyName.equals("checkpoint_id")) {
         return this.getCheckpointId();
      }
      if (propertyName.equals("audit_comment")) {
         return this.getAuditComment();
      }
      if (propertyName.equals("property_bag")) {
         return this.getPropertyBag();
      }
      if (propertyName.equals("bomm_parent_object_id")) {
         return this.getBommParentObjectId();
      }
      if (propertyName.equals("is_mir_parent")) {
         return this.getIsMirParent();
      }
      if (propertyName.equals("dictionary_id")) {
         return this.getDictionaryId();
      }
      if (propertyName.equals("technical_name")) {
         return this.getTechnicalName();
      }
      if (propertyName.equals("mir_object_type_cd")) {
         return this.getMirObjectTypeCd();
      }
      if (propertyName.equals("mir_object_type")) {
         return this.getMirObjectType();
      }
      // Getters such as this one may expand extended text and write to the table as a side effect
      // of reading a value by name.
      if (propertyName.equals("mir_object_name")) {
         return this.getMirObjectName();
      }
      if (propertyName.equals("mir_object_unique_name")) {
         return this.getMirObjectUniqueName();
      }
      if (propertyName.equals("physicalname")) {
         return this.getPhysicalname();
      }
      if (propertyName.equals("descriptionuq")) {
         return this.getDescriptionuq();
      }
      if (propertyName.equals("commentuq")) {
         return this.getCommentuq();
      }
      if (propertyName.equals("nativetype")) {
         return this.getNativetype();
      }
      if (propertyName.equals("name")) {
         return this.getName();
      }
      if (propertyName.equals("nativeid")) {
         return this.getNativeid();
      }
      if (propertyName.equals("designlevel")) {
         return this.getDesignlevel();
      }
      if (propertyName.equals("stereotype")) {
         return this.getStereotype();
      }
      if (propertyName.equals("positionuq")) {
         return this.getPositionuq();
      }
      if (propertyName.equals("lineageoptions")) {
         return this.getLineageoptions();
      }
      if (propertyName.equals("operation")) {
         return this.getOperation();
      }
      if (propertyName.equals("operationdescription")) {
         return this.getOperationdescription();
      }
      if (propertyName.equals("classifiermapoperation")) {
         return this.getClassifiermapoperation();
      }
      // An unknown name returns null, the same as a known property whose value is null, so the
      // result alone cannot tell the two apart.
      return null;
   }
   protected String getPKColValue(int index)
   {
      // Index 0 is the only primary-key column, so every other index returns null.
      switch (index) {
      case 0:
         return this.getBommMirObjectId();
      default:
         return null;
      }
   }
   protected String getAKColValue(int index)
   {
      // Indices follow ALTERNATE_KEY_COLUMNS: 0 is configuration_id, 1 is bomm_parent_object_id, 2
      // is mir_object_unique_name, and any other index returns null.
      switch (index) {
      case 0:
         return this.getConfigurationId();
      case 1:
         return this.getBommParentObjectId();
      case 2:
         return this.getMirObjectUniqueName();
      default:
         return null;
      }
   }
   public String getParentColumnName()
   {
      return "bomm_parent_object_id";
   }
   public String[] getParentTypes()
   {
      // Built on first call and cached per instance. The same array is returned each time, so a
      // caller that changes it changes what later calls see.
      if (parents == null) {
         parents = new String[] { "MirLevel",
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
                                  "MirQueryTable" };
      }
      return parents;
   }
   public String[] getChildren()
   {
      // Built on first call and cached per instance. The same array is returned each time, so
      // changes made by a caller persist.
      if (children == null) {
         children = new String[] { "MirNote",
                                   "MirSynonym",
                                   "MirPropertyValue" };
      }
      return children;
   }
   /**
    * Sets the BOMM_MIR_OBJECT_ID field.
    *
    * @param value The unique identifier value for this MM object.
    */
   public void setBommMirObjectId(String value)
   {
      // Every setter stores its value through Column.truncateValue. The expanding getters below
      // assign expanded text directly, without it.
      this.bommMirObjectId = Column.truncateValue(value);
   }
   /**
    * Gets the BOMM_MIR_OBJECT_ID field.
    *
    * @return The unique identifier value for this MM object.
    */
   public String getBommMirObjectId()
   {
      return bommMirObjectId;
   }
   /**
    * Sets the HAS_EXTENDED_TEXT field.
    *
    * @param value Whether this MM object has extended text.
    */
   public void setHasExtendedText(String value)
   {
      this.hasExtendedText = Column.truncateValue(value);
   }
   /**
    * Gets the HAS_EXTENDED_TEXT field.
    *
    * @return Whether this MM object has extended text.
    */
   public String getHasExtendedText()
   {
      return hasExtendedText;
   }
   /**
    * Sets the PROPERTY_BAG field.
    *
    * @param value Miscellaneous information about the MM object.
    */
   public void setPropertyBag(String value)
   {
      this.propertyBag = Column.truncateValue(value);
   }
   /**
    * Gets the PROPERTY_BAG field.
    *
    * @return Miscellaneous information about the MM object.
    */
   public String getPropertyBag()
   {
      try {
         String value = propertyBag;
         // Expansion is tried only when has_extended_text is exactly "Y" (case-sensitive) and the
         // stored value carries the extended-text flag. In every other case the stored value is
         // returned as it is.
         if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(propertyBag)) {
            String xtValue = ExtendedText.get(value);
            // This is a reference comparison, not equals. Only a different String object counts as
            // expanded, so an expansion that hands back the same object does nothing, while one
            // that returns an equal but new object still rewrites the table column.
            if (xtValue != value) {
               // The expanded text is also written back into the table's column data, so the table
               // and this field stay in step. This uses the overload without thread data.
               this.getTable().setColumnData("property_bag", xtValue);
               // If the field was replaced while the expansion ran, the newer field value is kept
               // and the expanded text lives only in the table. Otherwise the field takes the
               // expanded text, so the next call starts from the expanded value. Either way the
               // assigned text bypasses Column.truncateValue.
               propertyBag = (value == propertyBag) ? xtValue : propertyBag;
            }
         }
         return propertyBag;
      } catch (SDKException exc) {
         // The getter declares no checked exceptions, so a failed expansion or a failed table
         // write surfaces as a CoreRuntimeException wrapping the original.
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }
   /**
    * Sets the BOMM_PARENT_OBJECT_ID field.
    *
    * @param value The BOMM_PARENT_OBJECT_ID value.
    */
   public void setBommParentObjectId(String value)
   {
      this.bommParentObjectId = Column.truncateValue(value);
   }
   /**
    * Gets the BOMM_PARENT_OBJECT_ID field.
    *
    * @return The BOMM_PARENT_OBJECT_ID value.
    */
   public String getBommParentObjectId()
   {
      return bommParentObjectId;
   }
   /**
    * Sets the IS_MIR_PARENT field.
    *
    * @param value The IS_MIR_PARENT value.
    */
   public void setIsMirParent(String value)
   {
      this.isMirParent = Column.truncateValue(value);
   }
   /**
    * Gets the IS_MIR_PARENT field.
    *
    * @return The IS_MIR_PARENT value.
    */
   public String getIsMirParent()
   {
      return isMirParent;
   }
   /**
    * Sets the DICTIONARY_ID field.
    *
    * @param value The DICTIONARY_ID value.
    */
   public void setDictionaryId(String value)
   {
      this.dictionaryId = Column.truncateValue(value);
   }
   /**
    * Gets the DICTIONARY_ID field.
    *
    * @return The DICTIONARY_ID value.
    */
   public String getDictionaryId()
   {
      return dictionaryId;
   }
   /**
    * Sets the MIR_OBJECT_TYPE_CD field.
    *
    * @param value The value of the MIR_OBJECT_TYPE_CD field.
    */
   private void setMirObjectTypeCd(String value)
   {
      // Private, so this field is filled only from inside this class, by setProperties, or cleared
      // by clearAllProperties.
      this.mirObjectTypeCd = Column.truncateValue(value);
   }
   /**
    * Gets the MIR_OBJECT_TYPE_CD field.
    *
    * @return The value of the MIR_OBJECT_TYPE_CD field.
    */
   public String getMirObjectTypeCd()
   {
      return mirObjectTypeCd;
   }
   /**
    * Sets the MIR_OBJECT_TYPE field.
    *
    * @param value The value of the MIR_OBJECT_TYPE field.
    */
   public void setMirObjectType(String value)
   {
      this.mirObjectType = Column.truncateValue(value);
   }
   /**
    * Gets the MIR_OBJECT_TYPE field.
    *
    * @return The value of the MIR_OBJECT_TYPE field.
    */
   public String getMirObjectType()
   {
      return mirObjectType;
   }
   /**
    * Sets the MIR_OBJECT_NAME field.
    *
    * @param value The MIR_OBJECT_NAME value.
    */
   public void setMirObjectName(String value)
   {
      this.mirObjectName = Column.truncateValue(value);
   }
   /**
    * Gets the MIR_OBJECT_NAME field.
    *
    * @return The MIR_OBJECT_NAME value.
    */
   public String getMirObjectName()
   {
      try {
         String value = mirObjectName;
         // Same lazy extended-text expansion as getPropertyBag, applied to the mir_object_name
         // column.
         if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(mirObjectName)) {
            String xtValue = ExtendedText.get(value);
            if (xtValue != value) {
               this.getTable().setColumnData("mir_object_name", xtValue);
               mirObjectName = (value == mirObjectName) ? xtValue : mirObjectName;
            }
         }
         return mirObjectName;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }
   /**
    * Sets the MIR_OBJECT_UNIQUE_NAME field.
    *
    * @param value The MIR_OBJECT_UNIQUE_NAME value.
    */
   public void setMirObjectUniqueName(String value)
   {
      this.mirObjectUniqueName = Column.truncateValue(value);
   }
   /**
    * Gets the MIR_OBJECT_UNIQUE_NAME field.
    *
    * @return The MIR_OBJECT_UNIQUE_NAME value.
    */
   public String getMirObjectUniqueName()
   {
      // Unlike mir_object_name, this alternate-key value is returned as stored, with no
      // extended-text expansion.
      return mirObjectUniqueName;
   }
   /**
    * Sets the physicalname field.
    *
    * @param value The value of the physicalname field.
    */
   public void setPhysicalname(String value)
   {
      this.physicalname = Column.truncateValue(value);
   }
   /**
    * Gets the physicalname field.
    *
    * @return The value of the physicalname field.
    */
   public String getPhysicalname()
   {
      try {
         String value = physicalname;
         // Same lazy extended-text expansion as getPropertyBag, applied to the physicalname
         // column.
         if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(physicalname)) {
            String xtValue = ExtendedText.get(value);
            if (xtValue != value) {
               this.getTable().setColumnData("physicalname", xtValue);
               physicalname = (value == physicalname) ? xtValue : physicalname;
            }
         }
         return physicalname;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }
   /**
    * Sets the descriptionuq field.
    *
    * @param value The value of the descriptionuq field.
    */
   public void setDescriptionuq(String value)
   {
      this.descriptionuq = Column.truncateValue(value);
   }
   /**
    * Gets the descriptionuq field.
    *
    * @return The value of the descriptionuq field.
    */
   public String getDescriptionuq()
   {
      try {
         String value = descriptionuq;
         // Same lazy extended-text expansion as getPropertyBag, applied to the descriptionuq
         // column.
         if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(descriptionuq)) {
            String xtValue = ExtendedText.get(value);
            if (xtValue != value) {
               this.getTable().setColumnData("descriptionuq", xtValue);
               descriptionuq = (value == descriptionuq) ? xtValue : descriptionuq;
            }
         }
         return descriptionuq;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }
   /**
    * Sets the commentuq field.
    *
    * @param value The value of the commentuq field.
    */
   public void setCommentuq(String value)
   {
      this.commentuq = Column.truncateValue(value);
   }
   /**
    * Gets the commentuq field.
    *
    * @return The value of the commentuq field.
    */
   public String getCommentuq()
   {
      try {
         String value = commentuq;
         // Same lazy extended-text expansion as getPropertyBag, applied to the commentuq column.
         if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(commentuq)) {
            String xtValue = ExtendedText.get(value);
            if (xtValue != value) {
               this.getTable().setColumnData("commentuq", xtValue);
               commentuq = (value == commentuq) ? xtValue : commentuq;
            }
         }
         return commentuq;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }
   /**
    * Sets the nativetype field.
    *
    * @param value The value of the nativetype field.
    */
   public void setNativetype(String value)
   {
      this.nativetype = Column.truncateValue(value);
   }
   /**
    * Gets the nativetype field.
    *
    * @return The value of the nativetype field.
    */
   public String getNativetype()
   {
      try {
         String value = nativetype;
         // Same lazy extended-text expansion as getPropertyBag, applied to the nativetype column.
         if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(nativetype)) {
            String xtValue = ExtendedText.get(value);
            if (xtValue != value) {
               this.getTable().setColumnData("nativetype", xtValue);
               nativetype = (value == nativetype) ? xtValue : nativetype;
            }
         }
         return nativetype;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }
   /**
    * Sets the name field.
    *
    * @param value The value of the name field.
    */
   public void setName(String value)
   {
      this.name = Column.truncateValue(value);
   }
   /**
    * Gets the name field.
    *
    * @return The value of the name field.
    */
   public String getName()
   {
      try {
         String value = name;
         // Same lazy extended-text expansion as getPropertyBag, applied to the name column.
         if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(name)) {
            String xtValue = ExtendedText.get(value);
            if (xtValue != value) {
               this.getTable().setColumnData("name", xtValue);
               name = (value == name) ? xtValue : name;
            }
         }
         return name;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }
   /**
    * Sets the nativeid field.
    *
    * @param value The value of the nativeid field.
    */
   public void setNativeid(String value)
   {
      this.nativeid = Column.truncateValue(value);
   }
   /**
    * Gets the nativeid field.
    *
    * @return The value of the nativeid field.
    */
   public String getNativeid()
   {
      try {
         String value = nativeid;
         // Same lazy extended-text expansion as getPropertyBag, applied to the nativeid column.
         if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(nativeid)) {
            String xtValue = ExtendedText.get(value);
            if (xtValue != value) {
               this.getTable().setColumnData("nativeid", xtValue);
               nativeid = (value == nativeid) ? xtValue : nativeid;
            }
         }
         return nativeid;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }
   /**
    * Sets the designlevel field.
    *
    * @param value The value of the designlevel field.
    */
   public void setDesignlevel(String value)
   {
      this.designlevel = Column.truncateValue(value);
   }
   /**
    * Gets the designlevel field.
    *
    * @return The value of the designlevel field.
    */
   public String getDesignlevel()
   {
      // Returned as stored, with no extended-text expansion.
      return designlevel;
   }
   /**
    * Sets the stereotype field.
    *
    * @param value The value of the stereotype field.
    */
   public void setStereotype(String value)
   {
      this.stereotype = Column.truncateValue(value);
   }
   /**
    * Gets the stereotype field.
    *
    * @return The value of the stereotype field.
    */
   public String getStereotype()
   {
      try {
         String value = stereotype;
         // Same lazy extended-text expansion as getPropertyBag, applied to the stereotype column.
         if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(stereotype)) {
            String xtValue = ExtendedText.get(value);
            if (xtValue != value) {
               this.getTable().setColumnData("stereotype", xtValue);
               stereotype = (value == stereotype) ? xtValue : stereotype;
            }
         }
         return stereotype;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }
   /**
    * Sets the positionuq field.
    *
    * @param value The value of the positionuq field.
    */
   public void setPositionuq(String value)
   {
      this.positionuq = Column.truncateValue(value);
   }
   /**
    * Gets the positionuq field.
    *
    * @return The value of the positionuq field.
    */
   public String getPositionuq()
   {
      // Returned as stored, with no extended-text expansion.
      return positionuq;
   }
   /**
    * Sets the lineageoptions field.
    *
    * @param value The value of the lineageoptions field.
    */
   public void setLineageoptions(String value)
   {
      this.lineageoptions = Column.truncateValue(value);
   }
   /**
    * Gets the lineageoptions field.
    *
    * @return The value of the lineageoptions field.
    */
   public String getLineageoptions()
   {
      // Returned as stored, with no extended-text expansion.
      return lineageoptions;
   }
   /**
    * Sets the operation field.
    *
    * @param value The value of the operation field.
    */
   public void setOperation(String value)
   {
      this.operation = Column.truncateValue(value);
   }
   /**
    * Gets the operation field.
    *
    * @return The value of the operation field.
    */
   public String getOperation()
   {
      try {
         String value = operation;
         // Same lazy extended-text expansion as getPropertyBag, applied to the operation column.
         if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(operation)) {
            String xtValue = ExtendedText.get(value);
            if (xtValue != value) {
               this.getTable().setColumnData("operation", xtValue);
               operation = (value == operation) ? xtValue : operation;
            }
         }
         return operation;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }
   /**
    * Sets the operationdescription field.
    *
    * @param value The value of the operationdescription field.
    */
   public void setOperationdescription(String value)
   {
      this.operationdescription = Column.truncateValue(value);
   }
   /**
    * Gets the operationdescription field.
    *
    * @return The value of the operationdescription field.
    */
   public String getOperationdescription()
   {
      try {
         String value = operationdescription;
         // Same lazy extended-text expansion as getPropertyBag, applied to the
         // operationdescription column.
         if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(operationdescription)) {
            String xtValue = ExtendedText.get(value);
            if (xtValue != value) {
               this.getTable().setColumnData("operationdescription", xtValue);
               operationdescription = (value == operationdescription) ? xtValue : operationdescription;
            }
         }
         return operationdescription;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }
   /**
    * Sets the classifiermapoperation field.
    *
    * @param value The value of the classifiermapoperation field.
    */
   public void setClassifiermapoperation(String value)
   {
      this.classifiermapoperation = Column.truncateValue(value);
   }
   /**
    * Gets the classifiermapoperation field.
    *
    * @return The value of the classifiermapoperation field.
    */
   public String getClassifiermapoperation()
   {
      try {
         String value = classifiermapoperation;
         // Same lazy extended-text expansion as getPropertyBag, applied to the
         // classifiermapoperation column.
         if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(classifiermapoperation)) {
            String xtValue = ExtendedText.get(value);
            if (xtValue != value) {
               this.getTable().setColumnData("classifiermapoperation", xtValue);
               classifiermapoperation = (value == classifiermapoperation) ? xtValue : classifiermapoperation;
            }
         }
         return classifiermapoperation;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }
}
