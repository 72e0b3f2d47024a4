/*
 * Maps one row of the MirQueryTable configuration table onto a Java object whose private fields
 * mirror its columns, with the business name, description, annotation and audit columns kept by
 * ConfigurationObject. setProperties copies a row held in the Table for the current MMThreadData
 * into the fields, and the two setColumns overloads copy the fields, or a row from an
 * MMSqlProcessor, back into that Table. found matches a row on the three alternate-key columns.
 * differ reports whether any non-null field disagrees with the row. Every setter passes its value
 * through Column.truncateValue, and several getters expand extended text on demand and write the
 * expanded value back into the Table.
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
 * Final, so the superclass hooks overridden or implemented below cannot be redefined further.
 */
public final class ORMMirQueryTable extends ConfigurationObject {
   /**
    * Shared by every instance and filled by the static block with one column; its size must stay
    * in step with the single case in getPKColValue.
    */
   private static final List<String> PRIMARY_KEY_COLUMNS = new ArrayList<>();
   /**
    * Holds three names in a fixed order, and that order is relied on by getAKColValue(i) and by
    * the comparison sequence in found.
    */
   private static final List<String> ALTERNATE_KEY_COLUMNS;
   /**
    * Built lazily by getChildren on first call and then reused for the life of the instance.
    */
   private String[] children;
   /**
    * Built lazily by getParentTypes on first call and then reused, so every caller receives the
    * same array object.
    */
   private String[] parents;
   private String bommMirObjectId;
   private String hasExtendedText;
   /**
    * May hold a flagged value that getPropertyBag replaces with expanded text when
    * has_extended_text is "Y".
    */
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
    * Static initialisation, including the static block at the bottom, has finished before any
    * instance is built, so the key lists passed here are already filled.
    */
   public ORMMirQueryTable() throws SDKException {
      super("MirQueryTable", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
   }

   /**
    * Values are read in PRIMARY_KEY_COLUMNS order, and only element 0 is used because the key has
    * one column. An empty array throws ArrayIndexOutOfBoundsException, and extra elements are
    * ignored.
    */
   public void setPrimaryKey(String[] values) {
      int index = 0;
      this.setBommMirObjectId(values[index++]);
   }

   /**
    * Identity and primary key are the same field, bomm_mir_object_id, so setIdentity,
    * setPrimaryKey and getPKColValue(0) all see one value.
    */
   public final void setIdentity(String value) throws SDKException {
      this.setBommMirObjectId(value);
   }

   @Override
   public final String getIdentity() {
      return this.getBommMirObjectId();
   }

   /**
    * Constant answers for this type; identity and technical name are always reported as present.
    */
   public final boolean hasIdentity() {
      return true;
   }

   public final boolean hasTechnicalName() {
      return true;
   }

   /**
    * The parent id is stored in bomm_parent_object_id, which is also the second alternate-key
    * column. Changing the parent therefore also changes which row found accepts.
    */
   @Override
   public final void setParentId(String value) {
      this.setBommParentObjectId(value);
   }

   public final String getParentId() {
      return this.getBommParentObjectId();
   }

   /**
    * Always true, matching getParentColumnName, which names the column holding the parent id.
    */
   public final boolean hasParentId() {
      return true;
   }

   /**
    * Nulls every property, inherited ones such as the business name, technical name and checkpoint
    * id included, so that a reused instance carries nothing over from an earlier row.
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
      this.setPhysicalname(null);
      this.setDescriptionuq(null);
      this.setCommentuq(null);
      this.setNativetype(null);
      this.setName(null);
      this.setNativeid(null);
      this.setDesignlevel(null);
      this.setStereotype(null);
      this.setLineageoptions(null);
      this.setOperation(null);
      this.setOperationdescription(null);
   }

   /**
    * Pushes field values into the Table's current row for tdata. The key and status columns go
    * first and are always written; the rest depend on the inherited allColumns flag. Getters are
    * used rather than fields, so columns with extended-text getters may be expanded, and written
    * into the Table, during this copy.
    */
   protected void setColumns(MMThreadData tdata) throws SDKException {
      Table table = this.getTable();
      table.setColumnData(tdata, "bomm_mir_object_id", this.getBommMirObjectId());
      table.setColumnData(tdata, "is_current_version", this.getIsCurrentVersion());
      table.setColumnData(tdata, "batch_status", this.getBatchStatus());
      table.setColumnData(tdata, "end_dt", this.getEndDt());
      // With allColumns false, only bomm_mir_object_id, is_current_version, batch_status and
      // end_dt reach the Table, and every other column keeps whatever value it held before.
      if (allColumns) {
         table.setColumnData(tdata, "has_extended_text", this.getHasExtendedText());
         table.setColumnData(tdata, "effective_dt", this.getEffectiveDt());
         table.setColumnData(tdata, "configuration_id", this.getConfigurationId());
         table.setColumnData(tdata, "create_actor_id", this.getCreateActorId());
         table.setColumnData(tdata, "update_actor_id", this.getUpdateActorId());
         table.setColumnData(tdata, "checkpoint_id", this.getCheckpointId());
         table.setColumnData(tdata, "audit_comment", this.getAuditComment());
         table.setColumnData(tdata, "property_bag", this.getPropertyBag());
         table.setColumnData(tdata, "bomm_parent_object_id", this.getBommParentObjectId());
         table.setColumnData(tdata, "is_mir_parent", this.getIsMirParent());
         table.setColumnData(tdata, "dictionary_id", this.getDictionaryId());
         table.setColumnData(tdata, "technical_name", this.getTechnicalName());
         table.setColumnData(tdata, "mir_object_type_cd", this.getMirObjectTypeCd());
         table.setColumnData(tdata, "mir_object_type", this.getMirObjectType());
         table.setColumnData(tdata, "mir_object_name", this.getMirObjectName());
         table.setColumnData(tdata, "mir_object_unique_name", this.getMirObjectUniqueName());
         table.setColumnData(tdata, "physicalname", this.getPhysicalname());
         table.setColumnData(tdata, "descriptionuq", this.getDescriptionuq());
         table.setColumnData(tdata, "commentuq", this.getCommentuq());
         table.setColumnData(tdata, "nativetype", this.getNativetype());
         table.setColumnData(tdata, "name", this.getName());
         table.setColumnData(tdata, "nativeid", this.getNativeid());
         table.setColumnData(tdata, "designlevel", this.getDesignlevel());
         table.setColumnData(tdata, "stereotype", this.getStereotype());
         table.setColumnData(tdata, "lineageoptions", this.getLineageoptions());
         table.setColumnData(tdata, "operation", this.getOperation());
         table.setColumnData(tdata, "operationdescription", this.getOperationdescription());
         // The three dictionary values go through dedicated Table methods rather than
         // setColumnData, matching how differ and setProperties read them back.
         table.setBusinessName(tdata, this.getBusinessName());
         table.setDescription(tdata, this.getDescription());
         table.setAnnotation(tdata, this.getAnnotation());
      }

   }

   /**
    * Same column set and allColumns split as the other overload, but each value is read by name
    * from the current row of rs rather than from this object. Business name, description and
    * annotation come from the columns business_name, description and annotation.
    */
   protected void setColumns(MMThreadData tdata, MMSqlProcessor rs) throws SDKException {
      Table table = this.getTable();

      try {
         table.setColumnData(tdata, "bomm_mir_object_id", rs.getString("bomm_mir_object_id"));
         table.setColumnData(tdata, "is_current_version", rs.getString("is_current_version"));
         table.setColumnData(tdata, "batch_status", rs.getString("batch_status"));
         table.setColumnData(tdata, "end_dt", rs.getString("end_dt"));
         if (allColumns) {
            table.setColumnData(tdata, "has_extended_text", rs.getString("has_extended_text"));
            table.setColumnData(tdata, "effective_dt", rs.getString("effective_dt"));
            table.setColumnData(tdata, "configuration_id", rs.getString("configuration_id"));
            table.setColumnData(tdata, "create_actor_id", rs.getString("create_actor_id"));
            table.setColumnData(tdata, "update_actor_id", rs.getString("update_actor_id"));
            table.setColumnData(tdata, "checkpoint_id", rs.getString("checkpoint_id"));
            table.setColumnData(tdata, "audit_comment", rs.getString("audit_comment"));
            table.setColumnData(tdata, "property_bag", rs.getString("property_bag"));
            table.setColumnData(tdata, "bomm_parent_object_id", rs.getString("bomm_parent_object_id"));
            table.setColumnData(tdata, "is_mir_parent", rs.getString("is_mir_parent"));
            table.setColumnData(tdata, "dictionary_id", rs.getString("dictionary_id"));
            table.setColumnData(tdata, "technical_name", rs.getString("technical_name"));
            table.setColumnData(tdata, "mir_object_type_cd", rs.getString("mir_object_type_cd"));
            table.setColumnData(tdata, "mir_object_type", rs.getString("mir_object_type"));
            table.setColumnData(tdata, "mir_object_name", rs.getString("mir_object_name"));
            table.setColumnData(tdata, "mir_object_unique_name", rs.getString("mir_object_unique_name"));
            table.setColumnData(tdata, "physicalname", rs.getString("physicalname"));
            table.setColumnData(tdata, "descriptionuq", rs.getString("descriptionuq"));
            table.setColumnData(tdata, "commentuq", rs.getString("commentuq"));
            table.setColumnData(tdata, "nativetype", rs.getString("nativetype"));
            table.setColumnData(tdata, "name", rs.getString("name"));
            table.setColumnData(tdata, "nativeid", rs.getString("nativeid"));
            table.setColumnData(tdata, "designlevel", rs.getString("designlevel"));
            table.setColumnData(tdata, "stereotype", rs.getString("stereotype"));
            table.setColumnData(tdata, "lineageoptions", rs.getString("lineageoptions"));
            table.setColumnData(tdata, "operation", rs.getString("operation"));
            table.setColumnData(tdata, "operationdescription", rs.getString("operationdescription"));
            table.setBusinessName(tdata, rs.getString("business_name"));
            table.setDescription(tdata, rs.getString("description"));
            table.setAnnotation(tdata, rs.getString("annotation"));
         }
      } catch (SQLException e) {
         // A failing read goes to the inherited handler instead of propagating as SQLException, so
         // columns copied before the failure stay set in the Table.
         this.handleSQLException(e);
      }

   }

   /**
    * Matches the Table row against this object on the alternate key, checking configuration_id,
    * then bomm_parent_object_id, then mir_object_unique_name. It stops at the first mismatch, and
    * the raw unique-name field is compared because getMirObjectUniqueName does no expansion.
    */
   protected boolean found(MMThreadData tdata) {
      Table table = this.getTable();
      if (!checkEqual(this.getConfigurationId(), table.getColumnData(tdata, "configuration_id"))) {
         return false;
      } else if (!checkEqual(this.getBommParentObjectId(), table.getColumnData(tdata, "bomm_parent_object_id"))) {
         return false;
      } else {
         return checkEqual(this.getMirObjectUniqueName(), table.getColumnData(tdata, "mir_object_unique_name"));
      }
   }

   /**
    * Returns whether this object would change the Table row for tdata. It leaves tableDiffer and
    * dictionaryDiffer set so callers can tell which kind of change was found. A null field counts
    * as "no change requested" and is skipped, so a partly filled object only differs on the
    * columns it actually set.
    */
   protected boolean differ(MMThreadData tdata) {
      // Extended-text handling is switched off while the getters below run. The finally block
      // switches it back on on every exit, including the early returns and a thrown exception.
      ExtendedText.setEnableExtendedText(false);

      boolean result;
      try {
         this.tableDiffer = false;
         this.dictionaryDiffer = false;
         Table table = this.getTable();
         String oldValue;
         String newValue;
         // The dictionary checks never return early, so business name, description and annotation
         // are all examined before any table column is compared.
         if ((oldValue = this.getBusinessName()) != null && !checkEqual(oldValue, table.getBusinessName(tdata))) {
            this.dictionaryDiffer = true;
         }

         if ((oldValue = this.getDescription()) != null && !checkEqual(oldValue, table.getDescription(tdata))) {
            this.dictionaryDiffer = true;
         }

         // A null annotation is filled from the row rather than skipped, so after differ the
         // object holds the stored annotation. A later setColumns then writes that same value back
         // instead of null.
         if ((newValue = this.getAnnotation()) == null) {
            this.setAnnotation(table.getAnnotation(tdata));
         } else if (!checkEqual(newValue, table.getAnnotation(tdata))) {
            this.dictionaryDiffer = true;
         }

         // From here on, the first non-null field that disagrees with the row sets tableDiffer and
         // returns at once. The later columns are not compared in that case. Example: if
         // is_current_version differs, batch_status through operationdescription are never read.
         if ((oldValue = this.getBommMirObjectId()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "bomm_mir_object_id"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getIsCurrentVersion()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "is_current_version"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getBatchStatus()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "batch_status"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getHasExtendedText()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "has_extended_text"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getEndDt()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "end_dt"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getEffectiveDt()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "effective_dt"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getConfigurationId()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "configuration_id"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getCreateActorId()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "create_actor_id"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getUpdateActorId()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "update_actor_id"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         // checkpoint_id, which setColumns writes, is not among the compared columns, so a change
         // to it alone does not make differ return true.
         if ((oldValue = this.getAuditComment()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "audit_comment"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getPropertyBag()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "property_bag"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getBommParentObjectId()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "bomm_parent_object_id"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getIsMirParent()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "is_mir_parent"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getDictionaryId()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "dictionary_id"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getTechnicalName()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "technical_name"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getMirObjectTypeCd()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "mir_object_type_cd"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getMirObjectType()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "mir_object_type"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getMirObjectName()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "mir_object_name"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getMirObjectUniqueName()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "mir_object_unique_name"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getPhysicalname()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "physicalname"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getDescriptionuq()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "descriptionuq"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getCommentuq()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "commentuq"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getNativetype()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "nativetype"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getName()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "name"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getNativeid()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "nativeid"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getDesignlevel()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "designlevel"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getStereotype()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "stereotype"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getLineageoptions()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "lineageoptions"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getOperation()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "operation"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         if ((oldValue = this.getOperationdescription()) != null && !checkEqual(oldValue, table.getColumnData(tdata, "operationdescription"))) {
            this.tableDiffer = true;
            result = true;
            return result;
         }

         // Reached only when no table column differed, so tableDiffer is still false here.
         // Example: a changed business name with every other field null or equal gives
         // dictionaryDiffer true and a result of true.
         result = this.tableDiffer || this.dictionaryDiffer;
      } finally {
         ExtendedText.setEnableExtendedText(true);
      }

      return result;
   }

   /**
    * Reverse of setColumns: the Table's current row for tdata is copied into the fields. Every
    * column is copied regardless of allColumns, and each value passes through its setter, so it is
    * truncated the same way as caller-supplied values.
    */
   protected void setProperties(MMThreadData tdata) {
      Table table = this.getTable();
      this.setBusinessName(table.getBusinessName(tdata));
      this.setDescription(table.getDescription(tdata));
      this.setAnnotation(table.getAnnotation(tdata));
      this.setBommMirObjectId(table.getColumnData(tdata, "bomm_mir_object_id"));
      this.setIsCurrentVersion(table.getColumnData(tdata, "is_current_version"));
      this.setBatchStatus(table.getColumnData(tdata, "batch_status"));
      this.setHasExtendedText(table.getColumnData(tdata, "has_extended_text"));
      this.setEndDt(table.getColumnData(tdata, "end_dt"));
      this.setEffectiveDt(table.getColumnData(tdata, "effective_dt"));
      this.setConfigurationId(table.getColumnData(tdata, "configuration_id"));
      this.setCreateActorId(table.getColumnData(tdata, "create_actor_id"));
      this.setUpdateActorId(table.getColumnData(tdata, "update_actor_id"));
      this.setCheckpointId(table.getColumnData(tdata, "checkpoint_id"));
      this.setAuditComment(table.getColumnData(tdata, "audit_comment"));
      this.setPropertyBag(table.getColumnData(tdata, "property_bag"));
      this.setBommParentObjectId(table.getColumnData(tdata, "bomm_parent_object_id"));
      this.setIsMirParent(table.getColumnData(tdata, "is_mir_parent"));
      this.setDictionaryId(table.getColumnData(tdata, "dictionary_id"));
      this.setTechnicalName(table.getColumnData(tdata, "technical_name"));
      this.setMirObjectTypeCd(table.getColumnData(tdata, "mir_object_type_cd"));
      this.setMirObjectType(table.getColumnData(tdata, "mir_object_type"));
      this.setMirObjectName(table.getColumnData(tdata, "mir_object_name"));
      this.setMirObjectUniqueName(table.getColumnData(tdata, "mir_object_unique_name"));
      this.setPhysicalname(table.getColumnData(tdata, "physicalname"));
      this.setDescriptionuq(table.getColumnData(tdata, "descriptionuq"));
      this.setCommentuq(table.getColumnData(tdata, "commentuq"));
      this.setNativetype(table.getColumnData(tdata, "nativetype"));
      this.setName(table.getColumnData(tdata, "name"));
      this.setNativeid(table.getColumnData(tdata, "nativeid"));
      this.setDesignlevel(table.getColumnData(tdata, "designlevel"));
      this.setStereotype(table.getColumnData(tdata, "stereotype"));
      this.setLineageoptions(table.getColumnData(tdata, "lineageoptions"));
      this.setOperation(table.getColumnData(tdata, "operation"));
      this.setOperationdescription(table.getColumnData(tdata, "operationdescription"));
   }

   /**
    * Looks up a property by column name, case-insensitively. A null column throws
    * NullPointerException from toLowerCase. Columns with expanding getters return the expanded
    * text.
    */
   public final String getValue(String column) {
      // Lowercasing lets callers pass names in any case. Example: "Mir_Object_Name" becomes
      // "mir_object_name" and is answered by getMirObjectName.
      column = column.toLowerCase();
      if (column.equals("business_name")) {
         return this.getBusinessName();
      } else if (column.equals("description")) {
         return this.getDescription();
      } else if (column.equals("annotation")) {
         return this.getAnnotation();
      } else if (column.equals("bomm_mir_object_id")) {
         return this.getBommMirObjectId();
      } else if (column.equals("is_current_version")) {
         return this.getIsCurrentVersion();
      } else if (column.equals("batch_status")) {
         return this.getBatchStatus();
      } else if (column.equals("has_extended_text")) {
         return this.getHasExtendedText();
      } else if (column.equals("end_dt")) {
         return this.getEndDt();
      } else if (column.equals("effective_dt")) {
         return this.getEffectiveDt();
      } else if (column.equals("configuration_id")) {
         return this.getConfigurationId();
      } else if (column.equals("create_actor_id")) {
         return this.getCreateActorId();
      } else if (column.equals("update_actor_id")) {
         return this.getUpdateActorId();
      } else if (column.equals("checkpoint_id")) {
         return this.getCheckpointId();
      } else if (column.equals("audit_comment")) {
         return this.getAuditComment();
      } else if (column.equals("property_bag")) {
         return this.getPropertyBag();
      } else if (column.equals("bomm_parent_object_id")) {
         return this.getBommParentObjectId();
      } else if (column.equals("is_mir_parent")) {
         return this.getIsMirParent();
      } else if (column.equals("dictionary_id")) {
         return this.getDictionaryId();
      } else if (column.equals("technical_name")) {
         return this.getTechnicalName();
      } else if (column.equals("mir_object_type_cd")) {
         return this.getMirObjectTypeCd();
      } else if (column.equals("mir_object_type")) {
         return this.getMirObjectType();
      } else if (column.equals("mir_object_name")) {
         return this.getMirObjectName();
      } else if (column.equals("mir_object_unique_name")) {
         return this.getMirObjectUniqueName();
      } else if (column.equals("physicalname")) {
         return this.getPhysicalname();
      } else if (column.equals("descriptionuq")) {
         return this.getDescriptionuq();
      } else if (column.equals("commentuq")) {
         return this.getCommentuq();
      } else if (column.equals("nativetype")) {
         return this.getNativetype();
      } else if (column.equals("name")) {
         return this.getName();
      } else if (column.equals("nativeid")) {
         return this.getNativeid();
      } else if (column.equals("designlevel")) {
         return this.getDesignlevel();
      } else if (column.equals("stereotype")) {
         return this.getStereotype();
      } else if (column.equals("lineageoptions")) {
         return this.getLineageoptions();
      } else if (column.equals("operation")) {
         return this.getOperation();
      } else {
         // Any name not listed above, including "" or a misspelled column, yields null rather than
         // an exception, so null here can mean either an unknown column or an unset value.
         return column.equals("operationdescription") ? this.getOperationdescription() : null;
      }
   }

   /**
    * Index i follows PRIMARY_KEY_COLUMNS; only 0 is defined, and any other index returns null.
    */
   protected String getPKColValue(int i) {
      switch(i) {
      case 0:
         return this.getBommMirObjectId();
      default:
         return null;
      }
   }

   /**
    * Index i follows the order of ALTERNATE_KEY_COLUMNS: 0 is configuration_id, 1 is
    * bomm_parent_object_id and 2 is mir_object_unique_name. Any other index returns null, and
    * reordering either list without the other would pair values with the wrong columns.
    */
   protected String getAKColValue(int i) {
      switch(i) {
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

   /**
    * Names the column that getParentId and setParentId use.
    */
   public String getParentColumnName() {
      return "bomm_parent_object_id";
   }

   /**
    * Lists the type names accepted as a parent. The array is created on the first call and the
    * same instance is returned afterwards, so a caller that modifies it changes what later callers
    * see.
    */
   public String[] getParentTypes() {
      if (this.parents == null) {
         this.parents = new String[]{"MirReport", "MirFileDirectory", "MirDatabaseSchema", "MirDesignPackage", "MirOlapSchema", "MirConnectionPackage", "MirXmlSchema"};
      }

      return this.parents;
   }

   /**
    * Lists the type names that may appear as children, with the same lazy, shared-array behaviour
    * as getParentTypes.
    */
   public String[] getChildren() {
      if (this.children == null) {
         this.children = new String[]{"MirNote", "MirMeasure", "MirDelimitedFileDescriptor", "MirAliasFeature", "MirFixedWidthFileDescriptor", "MirPropertyValue", "MirDataAttribute", "MirConnectionFeature", "MirFunctionReturnAttribute", "MirQueryFilter", "MirAttribute", "MirQueryJoin", "MirQueryLookup", "MirSynonym", "MirQueryUnion", "MirQueryColumn", "MirCondition", "MirQueryGroupBy", "MirPromptAnswer", "MirQuerySort", "MirDimensionAttribute", "MirReportAttribute", "MirSQLViewAttribute", "MirLevelAttribute"};
      }

      return this.children;
   }

   /**
    * Every setter in this class routes its argument through Column.truncateValue before storing
    * it, so a getter may return something other than exactly what was passed in.
    */
   public void setBommMirObjectId(String s) {
      this.bommMirObjectId = Column.truncateValue(s);
   }

   public String getBommMirObjectId() {
      return this.bommMirObjectId;
   }

   public void setHasExtendedText(String s) {
      this.hasExtendedText = Column.truncateValue(s);
   }

   public String getHasExtendedText() {
      return this.hasExtendedText;
   }

   public void setPropertyBag(String s) {
      this.propertyBag = Column.truncateValue(s);
   }

   /**
    * When has_extended_text is "Y" and the stored value carries the extended-text flag, the value
    * is replaced by ExtendedText.get. The replacement is written into the Table's property_bag
    * column and kept in the field, so the lookup is not repeated on later calls. With
    * has_extended_text "N" or null, the stored value is returned untouched, flagged or not.
    */
   public String getPropertyBag() {
      try {
         String result = this.propertyBag;
         if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.propertyBag)) {
            String tmp = ExtendedText.get(result);
            // This is a reference comparison: the Table and the field are updated only when
            // ExtendedText.get returned a different String object from the one read.
            if (tmp != result) {
               // Pushes the expanded text into the Table first, so the row and the field agree
               // once the getter returns.
               this.getTable().setColumnData("property_bag", tmp);
               // The field is replaced only if it still holds the reference read at the start. If
               // it changed in the meantime, the newer value is kept and returned instead of tmp.
               this.propertyBag = this.propertyBag == result ? tmp : this.propertyBag;
            }
         }

         return this.propertyBag;
      } catch (SDKException e) {
         // Both checked exceptions are wrapped in CoreRuntimeException so the getter can keep a
         // plain signature. Callers see an unchecked failure if the lookup or the write-back
         // fails.
         throw new CoreRuntimeException(e);
      } catch (SQLException e) {
         throw new CoreRuntimeException(e);
      }
   }

   public void setBommParentObjectId(String s) {
      this.bommParentObjectId = Column.truncateValue(s);
   }

   public String getBommParentObjectId() {
      return this.bommParentObjectId;
   }

   public void setIsMirParent(String s) {
      this.isMirParent = Column.truncateValue(s);
   }

   public String getIsMirParent() {
      return this.isMirParent;
   }

   public void setDictionaryId(String s) {
      this.dictionaryId = Column.truncateValue(s);
   }

   public String getDictionaryId() {
      return this.dictionaryId;
   }

   /**
    * Private, and called only from clearAllProperties and setProperties, so outside code can read
    * this column but cannot set it.
    */
   private void setMirObjectTypeCd(String s) {
      this.mirObjectTypeCd = Column.truncateValue(s);
   }

   public String getMirObjectTypeCd() {
      return this.mirObjectTypeCd;
   }

   public void setMirObjectType(String s) {
      this.mirObjectType = Column.truncateValue(s);
   }

   public String getMirObjectType() {
      return this.mirObjectType;
   }

   public void setMirObjectName(String s) {
      this.mirObjectName = Column.truncateValue(s);
   }

   /**
    * Same expand-and-write-back steps as getPropertyBag, applied to mir_object_name.
    */
   public String getMirObjectName() {
      try {
         String result = this.mirObjectName;
         if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.mirObjectName)) {
            String tmp = ExtendedText.get(result);
            if (tmp != result) {
               this.getTable().setColumnData("mir_object_name", tmp);
               this.mirObjectName = this.mirObjectName == result ? tmp : this.mirObjectName;
            }
         }

         return this.mirObjectName;
      } catch (SDKException e) {
         throw new CoreRuntimeException(e);
      } catch (SQLException e) {
         throw new CoreRuntimeException(e);
      }
   }

   public void setMirObjectUniqueName(String s) {
      this.mirObjectUniqueName = Column.truncateValue(s);
   }

   /**
    * Returns the stored value with no extended-text expansion, so found and getAKColValue(2)
    * compare exactly what was set or loaded.
    */
   public String getMirObjectUniqueName() {
      return this.mirObjectUniqueName;
   }

   public void setPhysicalname(String s) {
      this.physicalname = Column.truncateValue(s);
   }

   /**
    * Same expand-and-write-back steps as getPropertyBag, applied to physicalname.
    */
   public String getPhysicalname() {
      try {
         String result = this.physicalname;
         if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.physicalname)) {
            String tmp = ExtendedText.get(result);
            if (tmp != result) {
               this.getTable().setColumnData("physicalname", tmp);
               this.physicalname = this.physicalname == result ? tmp : this.physicalname;
            }
         }

         return this.physicalname;
      } catch (SDKException e) {
         throw new CoreRuntimeException(e);
      } catch (SQLException e) {
         throw new CoreRuntimeException(e);
      }
   }

   public void setDescriptionuq(String s) {
      this.descriptionuq = Column.truncateValue(s);
   }

   /**
    * Same expand-and-write-back steps as getPropertyBag, applied to descriptionuq.
    */
   public String getDescriptionuq() {
      try {
         String result = this.descriptionuq;
         if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.descriptionuq)) {
            String tmp = ExtendedText.get(result);
            if (tmp != result) {
               this.getTable().setColumnData("descriptionuq", tmp);
               this.descriptionuq = this.descriptionuq == result ? tmp : this.descriptionuq;
            }
         }

         return this.descriptionuq;
      } catch (SDKException e) {
         throw new CoreRuntimeException(e);
      } catch (SQLException e) {
         throw new CoreRuntimeException(e);
      }
   }

   public void setCommentuq(String s) {
      this.commentuq = Column.truncateValue(s);
   }

   /**
    * Same expand-and-write-back steps as getPropertyBag, applied to commentuq.
    */
   public String getCommentuq() {
      try {
         String result = this.commentuq;
         if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.commentuq)) {
            String tmp = ExtendedText.get(result);
            if (tmp != result) {
               this.getTable().setColumnData("commentuq", tmp);
               this.commentuq = this.commentuq == result ? tmp : this.commentuq;
            }
         }

         return this.commentuq;
      } catch (SDKException e) {
         throw new CoreRuntimeException(e);
      } catch (SQLException e) {
         throw new CoreRuntimeException(e);
      }
   }

   public void setNativetype(String s) {
      this.nativetype = Column.truncateValue(s);
   }

   /**
    * Same expand-and-write-back steps as getPropertyBag, applied to nativetype.
    */
   public String getNativetype() {
      try {
         String result = this.nativetype;
         if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.nativetype)) {
            String tmp = ExtendedText.get(result);
            if (tmp != result) {
               this.getTable().setColumnData("nativetype", tmp);
               this.nativetype = this.nativetype == result ? tmp : this.nativetype;
            }
         }

         return this.nativetype;
      } catch (SDKException e) {
         throw new CoreRuntimeException(e);
      } catch (SQLException e) {
         throw new CoreRuntimeException(e);
      }
   }

   public void setName(String s) {
      this.name = Column.truncateValue(s);
   }

   /**
    * Same expand-and-write-back steps as getPropertyBag, applied to the name column.
    */
   public String getName() {
      try {
         String result = this.name;
         if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.name)) {
            String tmp = ExtendedText.get(result);
            if (tmp != result) {
               this.getTable().setColumnData("name", tmp);
               this.name = this.name == result ? tmp : this.name;
            }
         }

         return this.name;
      } catch (SDKException e) {
         throw new CoreRuntimeException(e);
      } catch (SQLException e) {
         throw new CoreRuntimeException(e);
      }
   }

   public void setNativeid(String s) {
      this.nativeid = Column.truncateValue(s);
   }

   /**
    * Same expand-and-write-back steps as getPropertyBag, applied to nativeid.
    */
   public String getNativeid() {
      try {
         String result = this.nativeid;
         if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.nativeid)) {
            String tmp = ExtendedText.get(result);
            if (tmp != result) {
               this.getTable().setColumnData("nativeid", tmp);
               this.nativeid = this.nativeid == result ? tmp : this.nativeid;
            }
         }

         return this.nativeid;
      } catch (SDKException e) {
         throw new CoreRuntimeException(e);
      } catch (SQLException e) {
         throw new CoreRuntimeException(e);
      }
   }

   public void setDesignlevel(String s) {
      this.designlevel = Column.truncateValue(s);
   }

   /**
    * Returns the stored value directly; designlevel is not checked for extended text.
    */
   public String getDesignlevel() {
      return this.designlevel;
   }

   public void setStereotype(String s) {
      this.stereotype = Column.truncateValue(s);
   }

   /**
    * Same expand-and-write-back steps as getPropertyBag, applied to stereotype.
    */
   public String getStereotype() {
      try {
         String result = this.stereotype;
         if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.stereotype)) {
            String tmp = ExtendedText.get(result);
            if (tmp != result) {
               this.getTable().setColumnData("stereotype", tmp);
               this.stereotype = this.stereotype == result ? tmp : this.stereotype;
            }
         }

         return this.stereotype;
      } catch (SDKException e) {
         throw new CoreRuntimeException(e);
      } catch (SQLException e) {
         throw new CoreRuntimeException(e);
      }
   }

   public void setLineageoptions(String s) {
      this.lineageoptions = Column.truncateValue(s);
   }

   /**
    * Returns the stored value directly; lineageoptions is not checked for extended text.
    */
   public String getLineageoptions() {
      return this.lineageoptions;
   }

   public void setOperation(String s) {
      this.operation = Column.truncateValue(s);
   }

   /**
    * Same expand-and-write-back steps as getPropertyBag, applied to operation.
    */
   public String getOperation() {
      try {
         String result = this.operation;
         if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.operation)) {
            String tmp = ExtendedText.get(result);
            if (tmp != result) {
               this.getTable().setColumnData("operation", tmp);
               this.operation = this.operation == result ? tmp : this.operation;
            }
         }

         return this.operation;
      } catch (SDKException e) {
         throw new CoreRuntimeException(e);
      } catch (SQLException e) {
         throw new CoreRuntimeException(e);
      }
   }

   public void setOperationdescription(String s) {
      this.operationdescription = Column.truncateValue(s);
   }

   /**
    * Same expand-and-write-back steps as getPropertyBag, applied to operationdescription.
    */
   public String getOperationdescription() {
      try {
         String result = this.operationdescription;
         if ("Y".equals(this.getHasExtendedText()) && ExtendedText.containsFlag(this.operationdescription)) {
            String tmp = ExtendedText.get(result);
            if (tmp != result) {
               this.getTable().setColumnData("operationdescription", tmp);
               this.operationdescription = this.operationdescription == result ? tmp : this.operationdescription;
            }
         }

         return this.operationdescription;
      } catch (SDKException e) {
         throw new CoreRuntimeException(e);
      } catch (SQLException e) {
         throw new CoreRuntimeException(e);
      }
   }

   static {
      // This block runs once, before the first constructor call, and fixes the key order that
      // getPKColValue, getAKColValue and found depend on: one primary-key column, then three
      // alternate-key columns.
      PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");
      ALTERNATE_KEY_COLUMNS = new ArrayList<>();
      ALTERNATE_KEY_COLUMNS.add("configuration_id");
      ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
      ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
   }
}
