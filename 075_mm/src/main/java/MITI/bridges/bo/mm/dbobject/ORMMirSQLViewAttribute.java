/*
 * Maps one MirSQLViewAttribute record between an object of string properties and a Table row held
 * per thread in MMThreadData, by overriding the protected hooks of ConfigurationObject. The
 * constructor gives the superclass the type name and the key column lists. setColumns then writes
 * the properties, or a SQL result row, into the table row, and setProperties reads the row back.
 * found matches a row on the alternate key, and differ compares the object with the row. The same
 * column name strings recur in setColumns, setProperties, differ, getValue and the key lists, so
 * adding or renaming a column means changing every one of them. Fourteen getters resolve flagged
 * extended text lazily when has_extended_text is "Y", and they write the resolved text back into
 * the table row as a side effect.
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
* This class is the configuration object for MirSQLViewAttribute entries.
*/
public final class ORMMirSQLViewAttribute
   extends ConfigurationObject
{
   /**
    * The single primary key column, shared by every instance. setPrimaryKey and getPKColValue both
    * assume it is at index 0, and this same list object is passed to the superclass constructor.
    */
   private static final List<String> PRIMARY_KEY_COLUMNS = new ArrayList<String>();
   /**
    * Alternate key columns, filled in the static block. Their order must match the cases in
    * getAKColValue and the three checks in found, which compare the same columns.
    */
   private static final List<String> ALTERNATE_KEY_COLUMNS;
   /**
    * Child type names, built on the first getChildren call and reused by this instance after that.
    */
   private String[] children;
   /**
    * Parent type names, built on the first getParentTypes call and reused by this instance after
    * that.
    */
   private String[] parents;
   /**
    * Holds both the identity and the primary key value; setIdentity, setPrimaryKey, getIdentity
    * and getPKColValue all read or write this one field.
    */
   private String bommMirObjectId;
   /**
    * Holds the has_extended_text column. Only the exact string "Y" (compared case-sensitively with
    * equals) turns on extended-text resolution in the lazy getters.
    */
   private String hasExtendedText;
   /**
    * Raw property_bag value. It may hold flagged text, which getPropertyBag replaces with the
    * resolved text when the property is read.
    */
   private String propertyBag;
   /**
    * Parent id, shared by setParentId and getParentId. It is also the second alternate key column,
    * so reparenting changes what found matches on.
    */
   private String bommParentObjectId;
   private String isMirParent;
   /**
    * Written only through a private setter, so inside this class only clearAllProperties and
    * setProperties change it.
    */
   private String mirObjectTypeCd;
   private String mirObjectType;
   private String mirObjectName;
   /**
    * Third alternate key column, compared in found and returned by getAKColValue at index 2.
    */
   private String mirObjectUniqueName;
   /**
    * Most of the fields from here down are read through lazy extended-text getters; designlevel,
    * positionuq, lineageoptions and optional are returned exactly as stored.
    */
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
   private String initialvalue;
   private String optional;
   private String expression;
   /**
    * Runs once at class load, before any constructor, so both lists are filled by the time super
    * receives them. Adding an alternate key column here also needs a matching case in
    * getAKColValue and a matching check in found.
    */
   static
   {
      PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");
      // The final list is created in this block rather than at its declaration, and it must be
      // assigned exactly once here.
      ALTERNATE_KEY_COLUMNS = new ArrayList<String>();
      ALTERNATE_KEY_COLUMNS.add("configuration_id");
      ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
      ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
   }
   
   /**
    * This is the constructor.
    */
   public ORMMirSQLViewAttribute() throws SDKException
   {
      // Passes the type name and both static key lists to the superclass; the constructor declares
      // SDKException because this super call can throw it.
      super("MirSQLViewAttribute", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
   }
   
   /**
    * {@inheritDoc}
    */
   public void setPrimaryKey(String[] keys)
   {
      // Only keys[0] is read and any extra elements are ignored. An empty array throws
      // ArrayIndexOutOfBoundsException and a null array throws NullPointerException; the
      // post-increment leaves index at 1, which is never used.
      int index = 0;
      setBommMirObjectId(keys[index++]);
   }
   
   /**
    * {@inheritDoc}
    */
   public final void setIdentity(String identity) 
      throws SDKException
   {
      // Identity and primary key share one field, so after setIdentity(x), getIdentity and
      // getPKColValue(0) return whatever setBommMirObjectId stored for x.
      setBommMirObjectId(identity);
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   public final String getIdentity()
   {
      // Goes through the plain id getter, so reading the identity never triggers an extended-text
      // lookup.
      return getBommMirObjectId();
   }
   
   /**
    * {@inheritDoc}
    */
   public final boolean hasIdentity()
   {
      // Constant true, because the identity is always backed by the bomm_mir_object_id field.
      return true;
   }

   /**
    * {@inheritDoc}
    */
   public final boolean hasTechnicalName()
   {
      // Constant true; the technical name itself is set and read through the inherited
      // setTechnicalName and getTechnicalName.
      return true;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public final void setParentId(String parentId)
   {
      // The parent link and the second alternate key value are the same field, so setting the
      // parent here also changes the result of found.
      setBommParentObjectId(parentId);
   }

   /**
    * {@inheritDoc}
    */
   public final String getParentId()
   {
      // Uses the plain getter, so no extended-text resolution happens when the parent id is read.
      return getBommParentObjectId();
   }

   /**
    * {@inheritDoc}
    */
   public final boolean hasParentId()
   {
      // Constant true, consistent with getParentColumnName returning a fixed column name.
      return true;
   }

   /**
    * {@inheritDoc}
    */
   protected void clearAllProperties()
   {
      // Sets every property to null, both inherited and declared here, in one pass. Afterwards
      // differ skips each null column, and a null annotation is refilled from the table the next
      // time differ runs.
      setBusinessName(null);
      setDescription(null);
      setAnnotation(null);
      setBommMirObjectId(null);
      setIsCurrentVersion(null);
      setBatchStatus(null);
      // With has_extended_text null, the lazy getters skip resolution and return their stored
      // values unchanged until it is set to "Y" again.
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
      setExpression(null);
   }
   
   /**
    * {@inheritDoc}
    */
   protected void setColumns(MMThreadData mmData)
      throws SDKException
   {
      // Writes this object's properties into the table row that mmData holds for the current
      // thread.
      Table table = getTable();
      // These four columns (id, current-version flag, batch status and end date) are written on
      // every call, whatever the value of allColumns.
      table.setColumnData(mmData, "bomm_mir_object_id", getBommMirObjectId());
      table.setColumnData(mmData, "is_current_version", getIsCurrentVersion());
      table.setColumnData(mmData, "batch_status", getBatchStatus());
      table.setColumnData(mmData, "end_dt", getEndDt());
      // allColumns is inherited. When it is false, only the four columns above are written here
      // and none of the columns below is touched.
      if( allColumns )
      {
         // Several getters used in this block are lazy. While resolving extended text they can
         // call getTable().setColumnData themselves, before the write on the same line happens.
         table.setColumnData(mmData, "has_extended_text", getHasExtendedText());
         table.setColumnData(mmData, "effective_dt", getEffectiveDt());
         table.setColumnData(mmData, "configuration_id", getConfigurationId());
         table.setColumnData(mmData, "create_actor_id", getCreateActorId());
         table.setColumnData(mmData, "update_actor_id", getUpdateActorId());
         table.setColumnData(mmData, "checkpoint_id", getCheckpointId());
         table.setColumnData(mmData, "audit_comment", getAuditComment());
         table.setColumnData(mmData, "property_bag", getPropertyBag());
         table.setColumnData(mmData, "bomm_parent_object_id", getBommParentObjectId());
         table.setColumnData(mmData, "is_mir_parent", getIsMirParent());
         table.setColumnData(mmData, "dictionary_id", getDictionaryId());
         table.setColumnData(mmData, "technical_name", getTechnicalName());
         table.setColumnData(mmData, "mir_object_type_cd", getMirObjectTypeCd());
         table.setColumnData(mmData, "mir_object_type", getMirObjectType());
         table.setColumnData(mmData, "mir_object_name", getMirObjectName());
         table.setColumnData(mmData, "mir_object_unique_name", getMirObjectUniqueName());
         table.setColumnData(mmData, "physicalname", getPhysicalname());
         table.setColumnData(mmData, "descriptionuq", getDescriptionuq());
         table.setColumnData(mmData, "commentuq", getCommentuq());
         table.setColumnData(mmData, "nativetype", getNativetype());
         table.setColumnData(mmData, "name", getName());
         table.setColumnData(mmData, "nativeid", getNativeid());
         table.setColumnData(mmData, "designlevel", getDesignlevel());
         table.setColumnData(mmData, "stereotype", getStereotype());
         table.setColumnData(mmData, "positionuq", getPositionuq());
         table.setColumnData(mmData, "lineageoptions", getLineageoptions());
         table.setColumnData(mmData, "operation", getOperation());
         table.setColumnData(mmData, "operationdescription", getOperationdescription());
         table.setColumnData(mmData, "classifiermapoperation", getClassifiermapoperation());
         table.setColumnData(mmData, "initialvalue", getInitialvalue());
         table.setColumnData(mmData, "optional", getOptional());
         table.setColumnData(mmData, "expression", getExpression());
         // Business name, description and annotation go through dedicated Table setters rather
         // than through setColumnData.
         table.setBusinessName(mmData, getBusinessName());
         table.setDescription(mmData, getDescription());
         table.setAnnotation(mmData, getAnnotation());
      }
   }
   
   /**
    * {@inheritDoc}
    */
   protected void setColumns(MMThreadData mmData, 
                             MMSqlProcessor sqlProcessor)
      throws SDKException
   {
      // Uses the same column set and the same allColumns split as the other setColumns, but each
      // value is read by column name from the current SQL result row instead of from this object's
      // properties.
      Table table = getTable();
      try
      {
         // Each value is fetched as a string whatever the SQL column type is. This object's own
         // fields are not changed by this method.
         table.setColumnData(mmData, "bomm_mir_object_id", sqlProcessor.getString("bomm_mir_object_id"));
         table.setColumnData(mmData, "is_current_version", sqlProcessor.getString("is_current_version"));
         table.setColumnData(mmData, "batch_status", sqlProcessor.getString("batch_status"));
         table.setColumnData(mmData, "end_dt", sqlProcessor.getString("end_dt"));
         if( allColumns )
         {
            table.setColumnData(mmData, "has_extended_text", sqlProcessor.getString("has_extended_text"));
            table.setColumnData(mmData, "effective_dt", sqlProcessor.getString("effective_dt"));
            table.setColumnData(mmData, "configuration_id", sqlProcessor.getString("configuration_id"));
            table.setColumnData(mmData, "create_actor_id", sqlProcessor.getString("create_actor_id"));
            table.setColumnData(mmData, "update_actor_id", sqlProcessor.getString("update_actor_id"));
            table.setColumnData(mmData, "checkpoint_id", sqlProcessor.getString("checkpoint_id"));
            table.setColumnData(mmData, "audit_comment", sqlProcessor.getString("audit_comment"));
            table.setColumnData(mmData, "property_bag", sqlProcessor.getString("property_bag"));
            table.setColumnData(mmData, "bomm_parent_object_id", sqlProcessor.getString("bomm_parent_object_id"));
            table.setColumnData(mmData, "is_mir_parent", sqlProcessor.getString("is_mir_parent"));
            table.setColumnData(mmData, "dictionary_id", sqlProcessor.getString("dictionary_id"));
            table.setColumnData(mmData, "technical_name", sqlProcessor.getString("technical_name"));
            table.setColumnData(mmData, "mir_object_type_cd", sqlProcessor.getString("mir_object_type_cd"));
            table.setColumnData(mmData, "mir_object_type", sqlProcessor.getString("mir_object_type"));
            table.setColumnData(mmData, "mir_object_name", sqlProcessor.getString("mir_object_name"));
            table.setColumnData(mmData, "mir_object_unique_name", sqlProcessor.getString("mir_object_unique_name"));
            table.setColumnData(mmData, "physicalname", sqlProcessor.getString("physicalname"));
            table.setColumnData(mmData, "descriptionuq", sqlProcessor.getString("descriptionuq"));
            table.setColumnData(mmData, "commentuq", sqlProcessor.getString("commentuq"));
            table.setColumnData(mmData, "nativetype", sqlProcessor.getString("nativetype"));
            table.setColumnData(mmData, "name", sqlProcessor.getString("name"));
            table.setColumnData(mmData, "nativeid", sqlProcessor.getString("nativeid"));
            table.setColumnData(mmData, "designlevel", sqlProcessor.getString("designlevel"));
            table.setColumnData(mmData, "stereotype", sqlProcessor.getString("stereotype"));
            table.setColumnData(mmData, "positionuq", sqlProcessor.getString("positionuq"));
            table.setColumnData(mmData, "lineageoptions", sqlProcessor.getString("lineageoptions"));
            table.setColumnData(mmData, "operation", sqlProcessor.getString("operation"));
            table.setColumnData(mmData, "operationdescription", sqlProcessor.getString("operationdescription"));
            table.setColumnData(mmData, "classifiermapoperation", sqlProcessor.getString("classifiermapoperation"));
            table.setColumnData(mmData, "initialvalue", sqlProcessor.getString("initialvalue"));
            table.setColumnData(mmData, "optional", sqlProcessor.getString("optional"));
            table.setColumnData(mmData, "expression", sqlProcessor.getString("expression"));
            // The three dictionary values are read from the result columns business_name,
            // description and annotation.
            table.setBusinessName(mmData, sqlProcessor.getString("business_name"));
            table.setDescription(mmData, sqlProcessor.getString("description"));
            table.setAnnotation(mmData, sqlProcessor.getString("annotation"));
         }
      }
      catch(SQLException e)
      {
         // An SQLException at any column stops the copy and is passed to the inherited
         // handleSQLException. setColumnData calls that already ran are not undone here.
         handleSQLException(e);
      }
   }
   
   /**
    * {@inheritDoc}
    */
   protected boolean found(MMThreadData mmData)
   {
      // Compares the table row with this object on the three alternate key columns, in the order
      // of ALTERNATE_KEY_COLUMNS, and returns false at the first mismatch.
      Table table = getTable();
      // The primary key is not compared, so a row with a different bomm_mir_object_id still counts
      // as found. For example, configuration 7, parent P and unique name U on both sides give
      // true.
      if( !checkEqual(getConfigurationId(), table.getColumnData(mmData, "configuration_id")) )
      {
         return false;
      }
      if( !checkEqual(getBommParentObjectId(), table.getColumnData(mmData, "bomm_parent_object_id")) )
      {
         return false;
      }
      if( !checkEqual(getMirObjectUniqueName(), table.getColumnData(mmData, "mir_object_unique_name")) )
      {
         return false;
      }
      // Reached only when all three alternate key values passed checkEqual.
      return true;
   }
   
   /**
    * {@inheritDoc}
    */
   protected boolean differ(MMThreadData mmData)
   {
      // Switches extended-text handling off for the whole comparison; the lazy getters called
      // below also call into ExtendedText while it is off.
      ExtendedText.setEnableExtendedText(false);
      // Both flags are inherited and reset at the start of every call, so after differ returns
      // they describe only this comparison.
      tableDiffer = false;
      dictionaryDiffer = false;
      try
      {
         Table table = getTable();
         String value;
         // Dictionary values are compared first and never cause an early return. A difference only
         // sets dictionaryDiffer, and the column checks still run afterwards.
         value = getBusinessName();
         // A null property counts as unset and is skipped, so a property that was cleared to null
         // is never reported as different.
         if( value != null )
         {
            if( !checkEqual(value, table.getBusinessName(mmData)) )
            {
               dictionaryDiffer = true;
            }
         }
         value = getDescription();
         if( value != null )
         {
            if( !checkEqual(value, table.getDescription(mmData)) )
            {
               dictionaryDiffer = true;
            }
         }
         value = getAnnotation();
         // Unlike business name and description, a null annotation is filled in from the table.
         // differ therefore changes this object's state, and a later setColumns writes the stored
         // annotation rather than null.
         if( value == null )
         {
            setAnnotation(table.getAnnotation(mmData));
         }
         else if( !checkEqual(value, table.getAnnotation(mmData)) )
         {
            dictionaryDiffer = true;
         }
         // Each column check below compares only when the property is non-null. The first mismatch
         // sets tableDiffer and returns true at once, so the remaining columns are not compared.
         value = getBommMirObjectId();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "bomm_mir_object_id")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getIsCurrentVersion();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "is_current_version")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getBatchStatus();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "batch_status")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getHasExtendedText();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "has_extended_text")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getEndDt();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "end_dt")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getEffectiveDt();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "effective_dt")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getConfigurationId();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "configuration_id")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getCreateActorId();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "create_actor_id")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getUpdateActorId();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "update_actor_id")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getAuditComment();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "audit_comment")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         // getPropertyBag is a lazy getter, so this comparison can call ExtendedText.get and write
         // to the table row while extended text is switched off.
         value = getPropertyBag();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "property_bag")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getBommParentObjectId();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "bomm_parent_object_id")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getIsMirParent();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "is_mir_parent")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getDictionaryId();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "dictionary_id")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getTechnicalName();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "technical_name")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getMirObjectTypeCd();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "mir_object_type_cd")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getMirObjectType();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "mir_object_type")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getMirObjectName();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "mir_object_name")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getMirObjectUniqueName();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "mir_object_unique_name")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getPhysicalname();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "physicalname")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getDescriptionuq();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "descriptionuq")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getCommentuq();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "commentuq")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getNativetype();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "nativetype")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         // For example, with name "A" here and "B" in the row, the method returns true at this
         // check, and nativeid through expression are never compared.
         value = getName();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "name")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getNativeid();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "nativeid")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getDesignlevel();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "designlevel")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getStereotype();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "stereotype")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getPositionuq();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "positionuq")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getLineageoptions();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "lineageoptions")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getOperation();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "operation")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getOperationdescription();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "operationdescription")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getClassifiermapoperation();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "classifiermapoperation")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getInitialvalue();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "initialvalue")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getOptional();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "optional")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         value = getExpression();
         if( value != null )
         {
            if( !checkEqual(value, table.getColumnData(mmData, "expression")) )
            {
               tableDiffer = true;
               return true;
            }
         }
         // Every table mismatch has already returned, so tableDiffer is false at this point and
         // the result equals dictionaryDiffer.
         return tableDiffer || dictionaryDiffer;
      }
      finally
      {
         // Runs on every exit, including the early returns and any CoreRuntimeException thrown by
         // a lazy getter. It sets the flag to true, not back to the value it had before the call.
         ExtendedText.setEnableExtendedText(true);
      }
   }
   
   /**
    * {@inheritDoc}
    */
   protected void setProperties(MMThreadData mmData)
   {
      // Copies the whole table row into this object, the reverse of setColumns with allColumns
      // true. Here every column is read, with no allColumns split.
      Table table = getTable();
      setBusinessName(table.getBusinessName(mmData));
      setDescription(table.getDescription(mmData));
      setAnnotation(table.getAnnotation(mmData));
      setBommMirObjectId(table.getColumnData(mmData, "bomm_mir_object_id"));
      setIsCurrentVersion(table.getColumnData(mmData, "is_current_version"));
      setBatchStatus(table.getColumnData(mmData, "batch_status"));
      // has_extended_text is set along with the text columns. The lazy getters check it only when
      // a property is read, so the order of these setter calls does not affect resolution.
      setHasExtendedText(table.getColumnData(mmData, "has_extended_text"));
      setEndDt(table.getColumnData(mmData, "end_dt"));
      setEffectiveDt(table.getColumnData(mmData, "effective_dt"));
      setConfigurationId(table.getColumnData(mmData, "configuration_id"));
      setCreateActorId(table.getColumnData(mmData, "create_actor_id"));
      setUpdateActorId(table.getColumnData(mmData, "update_actor_id"));
      setCheckpointId(table.getColumnData(mmData, "checkpoint_id"));
      setAuditComment(table.getColumnData(mmData, "audit_comment"));
      setPropertyBag(table.getColumnData(mmData, "property_bag"));
      setBommParentObjectId(table.getColumnData(mmData, "bomm_parent_object_id"));
      setIsMirParent(table.getColumnData(mmData, "is_mir_parent"));
      setDictionaryId(table.getColumnData(mmData, "dictionary_id"));
      setTechnicalName(table.getColumnData(mmData, "technical_name"));
      // One of only two places in this class that set mir_object_type_cd, because its setter is
      // private.
      setMirObjectTypeCd(table.getColumnData(mmData, "mir_object_type_cd"));
      setMirObjectType(table.getColumnData(mmData, "mir_object_type"));
      setMirObjectName(table.getColumnData(mmData, "mir_object_name"));
      setMirObjectUniqueName(table.getColumnData(mmData, "mir_object_unique_name"));
      setPhysicalname(table.getColumnData(mmData, "physicalname"));
      setDescriptionuq(table.getColumnData(mmData, "descriptionuq"));
      setCommentuq(table.getColumnData(mmData, "commentuq"));
      setNativetype(table.getColumnData(mmData, "nativetype"));
      setName(table.getColumnData(mmData, "name"));
      setNativeid(table.getColumnData(mmData, "nativeid"));
      setDesignlevel(table.getColumnData(mmData, "designlevel"));
      setStereotype(table.getColumnData(mmData, "stereotype"));
      setPositionuq(table.getColumnData(mmData, "positionuq"));
      setLineageoptions(table.getColumnData(mmData, "lineageoptions"));
      setOperation(table.getColumnData(mmData, "operation"));
      setOperationdescription(table.getColumnData(mmData, "operationdescription"));
      setClassifiermapoperation(table.getColumnData(mmData, "classifiermapoperation"));
      setInitialvalue(table.getColumnData(mmData, "initialvalue"));
      setOptional(table.getColumnData(mmData, "optional"));
      setExpression(table.getColumnData(mmData, "expression"));
   }

   /**
    * {@inheritDoc}
    */
   public final String getValue(String columnName)
   {
      // The name is lowercased first, so "Name" and "NAME" both match "name".
      String column = columnName.toLowerCase();
      // The column names must match those written in setColumns. The lookup is a linear chain of
      // comparisons, so a name near the end, such as expression, takes the most comparisons.
      if( column.equals("business_name") )
      {
         return getBusinessName();
      }
      else if( column.equals("description") )
      {
         return getDescription();
      }
      else if( column.equals("annotation") )
      {
         return getAnnotation();
      }
      else if( column.equals("bomm_mir_object_id") )
      {
         return getBommMirObjectId();
      }
      else if( column.equals("is_current_version") )
      {
         return getIsCurrentVersion();
      }
      else if( column.equals("batch_status") )
      {
         return getBatchStatus();
      }
      else if( column.equals("has_extended_text") )
      {
         return getHasExtendedText();
      }
      else if( column.equals("end_dt") )
      {
         return getEndDt();
      }
      else if( column.equals("effective_dt") )
      {
         return getEffectiveDt();
      }
      else if( column.equals("configuration_id") )
      {
         return getConfigurationId();
      }
      else if( column.equals("create_actor_id") )
      {
         return getCreateActorId();
      }
      else if( column.equals("update_actor_id") )
      {
         return getUpdateActorId();
      }
      else if( column.equals("checkpoint_id") )
      {
         return getCheckpointId();
      }
      else if( column.equals("audit_comment") )
      {
         return getAuditComment();
      }
      else if( column.equals("property_bag") )
      {
         // Text columns return through their lazy getters, so getValue can resolve extended text
         // and update the table row as a side effect.
         return getPropertyBag();
      }
      else if( column.equals("bomm_parent_object_id") )
      {
         return getBommParentObjectId();
      }
      else if( column.equals("is_mir_parent") )
      {
         return getIsMirParent();
      }
      else if( column.equals("dictionary_id") )
      {
         return getDictionaryId();
      }
      else if( column.equals("technical_name") )
      {
         return getTechnicalName();
      }
      else if( column.equals("mir_object_type_cd") )
      {
         return getMirObjectTypeCd();
      }
      else if( column.equals("mir_object_type") )
      {
         return getMirObjectType();
      }
      else if( column.equals("mir_object_name") )
      {
         return getMirObjectName();
      }
      else if( column.equals("mir_object_unique_name") )
      {
         return getMirObjectUniqueName();
      }
      else if( column.equals("physicalname") )
      {
         return getPhysicalname();
      }
      else if( column.equals("descriptionuq") )
      {
         return getDescriptionuq();
      }
      else if( column.equals("commentuq") )
      {
         return getCommentuq();
      }
      else if( column.equals("nativetype") )
      {
         return getNativetype();
      }
      else if( column.equals("name") )
      {
         return getName();
      }
      else if( column.equals("nativeid") )
      {
         return getNativeid();
      }
      else if( column.equals("designlevel") )
      {
         return getDesignlevel();
      }
      else if( column.equals("stereotype") )
      {
         return getStereotype();
      }
      else if( column.equals("positionuq") )
      {
         return getPositionuq();
      }
      else if( column.equals("lineageoptions") )
      {
         return getLineageoptions();
      }
      else if( column.equals("operation") )
      {
         return getOperation();
      }
      else if( column.equals("operationdescription") )
      {
         return getOperationdescription();
      }
      else if( column.equals("classifiermapoperation") )
      {
         return getClassifiermapoperation();
      }
      else if( column.equals("initialvalue") )
      {
         return getInitialvalue();
      }
      else if( column.equals("optional") )
      {
         return getOptional();
      }
      else if( column.equals("expression") )
      {
         return getExpression();
      }
      else
      {
         // An unknown column name returns null, which a caller cannot tell apart from a known
         // column whose value is null.
         return null;
      }
   }
   
   /**
    * {@inheritDoc}
    */
   protected String getPKColValue(int index)
   {
      // Index 0 is the only primary key column; any other index returns null.
      switch(index)
      {
         case 0:
            return getBommMirObjectId();
      }
      return null;
   }
   
   /**
    * {@inheritDoc}
    */
   protected String getAKColValue(int index)
   {      
      // Indexes follow ALTERNATE_KEY_COLUMNS: 0 is configuration_id, 1 is bomm_parent_object_id
      // and 2 is mir_object_unique_name. Any other index, including a negative one, returns null.
      switch(index)
      {
         case 0:
            return getConfigurationId();
         case 1:
            return getBommParentObjectId();
         case 2:
            return getMirObjectUniqueName();
      }
      return null;
   }
   
   /**
    * {@inheritDoc}
    */
   public String getParentColumnName()
   {
      // Must name the same column that setParentId writes and that found compares.
      return "bomm_parent_object_id";
   }
   
   /**
    * {@inheritDoc}
    */
   public String[] getParentTypes()
   {
      // The array is built once per instance on the first call. Later calls return that same array
      // object, not a copy, so a caller that changes an element changes it for every later call.
      if( parents == null )
      {
         parents = new String[]
         {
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
      return parents;
   }
   
   /**
    * {@inheritDoc}
    */
   public String[] getChildren()
   {
      // Same lazy caching as getParentTypes, holding three child type names.
      if( children == null )
      {
         children = new String[]
         {
            "MirNote",
            "MirSynonym",
            "MirPropertyValue"
         };
      }
      return children;
   }
   
   /**
    * This sets the bomm_mir_object_id property.
    */
   public void setBommMirObjectId(String bommMirObjectId)
   {
      // Every setter in this class stores the result of Column.truncateValue rather than the
      // argument itself.
      this.bommMirObjectId = Column.truncateValue(bommMirObjectId);
   }
   
   /**
    * This returns the bomm_mir_object_id property.
    */
   public String getBommMirObjectId()
   {
      // Plain getter with no extended-text lookup.
      return bommMirObjectId;
   }
   
   /**
    * This sets the has_extended_text property.
    */
   public void setHasExtendedText(String hasExtendedText)
   {
      // Only "Y" enables resolution in the lazy getters; "y", "N" or null leaves their stored text
      // untouched.
      this.hasExtendedText = Column.truncateValue(hasExtendedText);
   }
   
   /**
    * This returns the has_extended_text property.
    */
   public String getHasExtendedText()
   {
      return hasExtendedText;
   }
   
   /**
    * This sets the property_bag property.
    */
   public void setPropertyBag(String propertyBag)
   {
      // Stores the raw value; any flagged text is resolved later, when the property is read, not
      // here.
      this.propertyBag = Column.truncateValue(propertyBag);
   }
   
   /**
    * This returns the property_bag property.
    */
   public String getPropertyBag()
   {
      // Resolves lazily. When has_extended_text is "Y" and the stored value carries the
      // ExtendedText flag, the resolved text replaces the value in both the table row and this
      // field, and later reads return the resolved string.
      try
      {
         // Keeps the reference read before resolution, so the checks below can compare it by
         // identity.
         String value = propertyBag;
         // Calling equals on the "Y" literal avoids a NullPointerException when has_extended_text
         // is unset. Because && short-circuits, containsFlag runs only after that check passes.
         if( "Y".equals(getHasExtendedText()) && 
            ExtendedText.containsFlag(propertyBag) )
         {
            String text = ExtendedText.get(value);
            // This is a reference comparison: if ExtendedText.get returns the same object it was
            // given, nothing is written.
            if( text != value )
            {
               // Uses the Table overload that takes no mmData. The resolved text is written to the
               // column before the field is updated.
               getTable().setColumnData("property_bag", text);
               // The field is replaced only if it still holds the string that was resolved. If it
               // was reassigned during the lookup, the newer value is kept.
               propertyBag = (value == propertyBag) ? text : propertyBag;
            }
         }
         return propertyBag;
      }
      catch(SDKException e)
      {
         // Checked exceptions from the lookup or the table write are rethrown as
         // CoreRuntimeException, so a plain-looking getter can throw an unchecked exception inside
         // differ, setColumns or getValue.
         throw new CoreRuntimeException(e);
      }
      catch(SQLException e)
      {
         throw new CoreRuntimeException(e);
      }
   }
   
   /**
    * This sets the bomm_parent_object_id property.
    */
   public void setBommParentObjectId(String bommParentObjectId)
   {
      // This value is also the second alternate key used by found and getAKColValue.
      this.bommParentObjectId = Column.truncateValue(bommParentObjectId);
   }
   
   /**
    * This returns the bomm_parent_object_id property.
    */
   public String getBommParentObjectId()
   {
      return bommParentObjectId;
   }
   
   /**
    * This sets the is_mir_parent property.
    */
   public void setIsMirParent(String isMirParent)
   {
      this.isMirParent = Column.truncateValue(isMirParent);
   }
   
   /**
    * This returns the is_mir_parent property.
    */
   public String getIsMirParent()
   {
      return isMirParent;
   }
   
   /**
    * This sets the dictionary_id property.
    */
   public void setDictionaryId(String dictionaryId)
   {
      // The dictionaryId field is not declared in this class, so it comes from
      // ConfigurationObject.
      this.dictionaryId = Column.truncateValue(dictionaryId);
   }
   
   /**
    * This returns the dictionary_id property.
    */
   public String getDictionaryId()
   {
      return dictionaryId;
   }
   
   /**
    * This sets the mir_object_type_cd property.
    */
   private void setMirObjectTypeCd(String mirObjectTypeCd)
   {
      // Private, unlike the other setters; only clearAllProperties and setProperties call it.
      this.mirObjectTypeCd = Column.truncateValue(mirObjectTypeCd);
   }
   
   /**
    * This returns the mir_object_type_cd property.
    */
   public String getMirObjectTypeCd()
   {
      return mirObjectTypeCd;
   }
   
   /**
    * This sets the mir_object_type property.
    */
   public void setMirObjectType(String mirObjectType)
   {
      this.mirObjectType = Column.truncateValue(mirObjectType);
   }
   
   /**
    * This returns the mir_object_type property.
    */
   public String getMirObjectType()
   {
      return mirObjectType;
   }
   
   /**
    * This sets the mir_object_name property.
    */
   public void setMirObjectName(String mirObjectName)
   {
      this.mirObjectName = Column.truncateValue(mirObjectName);
   }
   
   /**
    * This returns the mir_object_name property.
    */
   public String getMirObjectName()
   {
      try
      {
         // Same lazy resolution as getPropertyBag, writing the resolved text to the
         // mir_object_name column.
         String value = mirObjectName;
         if( "Y".equals(getHasExtendedText()) && 
            ExtendedText.containsFlag(mirObjectName) )
         {
            String text = ExtendedText.get(value);
            if( text != value )
            {
               getTable().setColumnData("mir_object_name", text);
               mirObjectName = (value == mirObjectName) ? text : mirObjectName;
            }
         }
         return mirObjectName;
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
   
   /**
    * This sets the mir_object_unique_name property.
    */
   public void setMirObjectUniqueName(String mirObjectUniqueName)
   {
      // Third alternate key value; changing it changes which row found matches.
      this.mirObjectUniqueName = Column.truncateValue(mirObjectUniqueName);
   }
   
   /**
    * This returns the mir_object_unique_name property.
    */
   public String getMirObjectUniqueName()
   {
      // Returned as stored, with no extended-text lookup, so found and getAKColValue compare the
      // raw value.
      return mirObjectUniqueName;
   }
   
   /**
    * This sets the physicalname property.
    */
   public void setPhysicalname(String physicalname)
   {
      this.physicalname = Column.truncateValue(physicalname);
   }
   
   /**
    * This returns the physicalname property.
    */
   public String getPhysicalname()
   {
      try
      {
         // Example: with has_extended_text "Y" and a flagged stored value, the first read writes
         // the resolved text to the physicalname column and to this field. If the resolved text
         // carries no flag, a second read skips the lookup.
         String value = physicalname;
         if( "Y".equals(getHasExtendedText()) && 
            ExtendedText.containsFlag(physicalname) )
         {
            String text = ExtendedText.get(value);
            if( text != value )
            {
               getTable().setColumnData("physicalname", text);
               physicalname = (value == physicalname) ? text : physicalname;
            }
         }
         return physicalname;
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
   
   /**
    * This sets the descriptionuq property.
    */
   public void setDescriptionuq(String descriptionuq)
   {
      this.descriptionuq = Column.truncateValue(descriptionuq);
   }
   
   /**
    * This returns the descriptionuq property.
    */
   public String getDescriptionuq()
   {
      try
      {
         // With has_extended_text null or "N", the flag check is skipped and the stored
         // descriptionuq is returned unchanged.
         String value = descriptionuq;
         if( "Y".equals(getHasExtendedText()) && 
            ExtendedText.containsFlag(descriptionuq) )
         {
            String text = ExtendedText.get(value);
            if( text != value )
            {
               getTable().setColumnData("descriptionuq", text);
               descriptionuq = (value == descriptionuq) ? text : descriptionuq;
            }
         }
         return descriptionuq;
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
   
   /**
    * This sets the commentuq property.
    */
   public void setCommentuq(String commentuq)
   {
      this.commentuq = Column.truncateValue(commentuq);
   }
   
   /**
    * This returns the commentuq property.
    */
   public String getCommentuq()
   {
      try
      {
         // The same identity checks apply here: the commentuq column and field change only when
         // ExtendedText.get returns a different object.
         String value = commentuq;
         if( "Y".equals(getHasExtendedText()) && 
            ExtendedText.containsFlag(commentuq) )
         {
            String text = ExtendedText.get(value);
            if( text != value )
            {
               getTable().setColumnData("commentuq", text);
               commentuq = (value == commentuq) ? text : commentuq;
            }
         }
         return commentuq;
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
   
   /**
    * This sets the nativetype property.
    */
   public void setNativetype(String nativetype)
   {
      this.nativetype = Column.truncateValue(nativetype);
   }
   
   /**
    * This returns the nativetype property.
    */
   public String getNativetype()
   {
      try
      {
         // If ExtendedText.get throws, neither the nativetype column nor the field has been
         // written when the CoreRuntimeException is raised.
         String value = nativetype;
         if( "Y".equals(getHasExtendedText()) && 
            ExtendedText.containsFlag(nativetype) )
         {
            String text = ExtendedText.get(value);
            if( text != value )
            {
               getTable().setColumnData("nativetype", text);
               nativetype = (value == nativetype) ? text : nativetype;
            }
         }
         return nativetype;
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
   
   /**
    * This sets the name property.
    */
   public void setName(String name)
   {
      this.name = Column.truncateValue(name);
   }
   
   /**
    * This returns the name property.
    */
   public String getName()
   {
      try
      {
         // Reads the field through this.name; the resolution and write-back follow the same steps
         // as the other lazy getters, targeting the name column.
         String value = this.name;
         if( "Y".equals(getHasExtendedText()) && 
            ExtendedText.containsFlag(this.name) )
         {
            String text = ExtendedText.get(value);
            if( text != value )
            {
               getTable().setColumnData("name", text);
               this.name = (value == this.name) ? text : this.name;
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
   
   /**
    * This sets the nativeid property.
    */
   public void setNativeid(String nativeid)
   {
      this.nativeid = Column.truncateValue(nativeid);
   }
   
   /**
    * This returns the nativeid property.
    */
   public String getNativeid()
   {
      try
      {
         // Same lazy resolution, targeting the nativeid column. Like every lazy getter, it can
         // write to the table row even when called only to read.
         String value = nativeid;
         if( "Y".equals(getHasExtendedText()) && 
            ExtendedText.containsFlag(nativeid) )
         {
            String text = ExtendedText.get(value);
            if( text != value )
            {
               getTable().setColumnData("nativeid", text);
               nativeid = (value == nativeid) ? text : nativeid;
            }
         }
         return nativeid;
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
   
   /**
    * This sets the designlevel property.
    */
   public void setDesignlevel(String designlevel)
   {
      this.designlevel = Column.truncateValue(designlevel);
   }
   
   /**
    * This returns the designlevel property.
    */
   public String getDesignlevel()
   {
      // Plain getter: designlevel is never resolved as extended text, even when has_extended_text
      // is "Y".
      return designlevel;
   }
   
   /**
    * This sets the stereotype property.
    */
   public void setStereotype(String stereotype)
   {
      this.stereotype = Column.truncateValue(stereotype);
   }
   
   /**
    * This returns the stereotype property.
    */
   public String getStereotype()
   {
      try
      {
         // Same lazy resolution, targeting the stereotype column.
         String value = stereotype;
         if( "Y".equals(getHasExtendedText()) && 
            ExtendedText.containsFlag(stereotype) )
         {
            String text = ExtendedText.get(value);
            if( text != value )
            {
               getTable().setColumnData("stereotype", text);
               stereotype = (value == stereotype) ? text : stereotype;
            }
         }
         return stereotype;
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
   
   /**
    * This sets the positionuq property.
    */
   public void setPositionuq(String positionuq)
   {
      this.positionuq = Column.truncateValue(positionuq);
   }
   
   /**
    * This returns the positionuq property.
    */
   public String getPositionuq()
   {
      // Plain getter, like designlevel, lineageoptions and optional; the stored value is returned
      // as it is.
      return positionuq;
   }
   
   /**
    * This sets the lineageoptions property.
    */
   public void setLineageoptions(String lineageoptions)
   {
      this.lineageoptions = Column.truncateValue(lineageoptions);
   }
   
   /**
    * This returns the lineageoptions property.
    */
   public String getLineageoptions()
   {
      // Returned without any extended-text lookup, so differ and setColumns see the value exactly
      // as it was stored.
      return lineageoptions;
   }
   
   /**
    * This sets the operation property.
    */
   public void setOperation(String operation)
   {
      this.operation = Column.truncateValue(operation);
   }
   
   /**
    * This returns the operation property.
    */
   public String getOperation()
   {
      try
      {
         // Same lazy resolution, targeting the operation column.
         String value = operation;
         if( "Y".equals(getHasExtendedText()) && 
            ExtendedText.containsFlag(operation) )
         {
            String text = ExtendedText.get(value);
            if( text != value )
            {
               getTable().setColumnData("operation", text);
               operation = (value == operation) ? text : operation;
            }
         }
         return operation;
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
   
   /**
    * This sets the operationdescription property.
    */
   public void setOperationdescription(String operationdescription)
   {
      this.operationdescription = Column.truncateValue(operationdescription);
   }
   
   /**
    * This returns the operationdescription property.
    */
   public String getOperationdescription()
   {
      try
      {
         // Same lazy resolution, targeting the operationdescription column; a failure surfaces as
         // CoreRuntimeException.
         String value = operationdescription;
         if( "Y".equals(getHasExtendedText()) && 
            ExtendedText.containsFlag(operationdescription) )
         {
            String text = ExtendedText.get(value);
            if( text != value )
            {
               getTable().setColumnData("operationdescription", text);
               operationdescription = (value == operationdescription) ? text : operationdescription;
            }
         }
         return operationdescription;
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
   
   /**
    * This sets the classifiermapoperation property.
    */
   public void setClassifiermapoperation(String classifiermapoperation)
   {
      this.classifiermapoperation = Column.truncateValue(classifiermapoperation);
   }
   
   /**
    * This returns the classifiermapoperation property.
    */
   public String getClassifiermapoperation()
   {
      try
      {
         // Same lazy resolution, targeting the classifiermapoperation column.
         String value = classifiermapoperation;
         if( "Y".equals(getHasExtendedText()) && 
            ExtendedText.containsFlag(classifiermapoperation) )
         {
            String text = ExtendedText.get(value);
            if( text != value )
            {
               getTable().setColumnData("classifiermapoperation", text);
               classifiermapoperation = (value == classifiermapoperation) ? text : classifiermapoperation;
            }
         }
         return classifiermapoperation;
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
   
   /**
    * This sets the initialvalue property.
    */
   public void setInitialvalue(String initialvalue)
   {
      this.initialvalue = Column.truncateValue(initialvalue);
   }
   
   /**
    * This returns the initialvalue property.
    */
   public String getInitialvalue()
   {
      try
      {
         // Same lazy resolution, targeting the initialvalue column.
         String value = initialvalue;
         if( "Y".equals(getHasExtendedText()) && 
            ExtendedText.containsFlag(initialvalue) )
         {
            String text = ExtendedText.get(value);
            if( text != value )
            {
               getTable().setColumnData("initialvalue", text);
               initialvalue = (value == initialvalue) ? text : initialvalue;
            }
         }
         return initialvalue;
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
   
   /**
    * This sets the optional property.
    */
   public void setOptional(String optional)
   {
      this.optional = Column.truncateValue(optional);
   }
   
   /**
    * This returns the optional property.
    */
   public String getOptional()
   {
      // Plain getter; optional is stored and returned without extended-text resolution.
      return optional;
   }
   
   /**
    * This sets the expression property.
    */
   public void setExpression(String expression)
   {
      this.expression = Column.truncateValue(expression);
   }
   
   /**
    * This returns the expression property.
    */
   public String getExpression()
   {
      try
      {
         // Last of the lazy getters. Its resolved text goes to the expression column, the final
         // column written in both setColumns methods.
         String value = expression;
         if( "Y".equals(getHasExtendedText()) && 
            ExtendedText.containsFlag(expression) )
         {
            String text = ExtendedText.get(value);
            if( text != value )
            {
               getTable().setColumnData("expression", text);
               // As in the other lazy getters, the field takes the resolved text only if
               // expression was not reassigned during ExtendedText.get.
               expression = (value == expression) ? text : expression;
            }
         }
         return expression;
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
