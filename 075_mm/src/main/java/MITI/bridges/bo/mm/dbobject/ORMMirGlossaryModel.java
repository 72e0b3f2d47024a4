/*
 * Maps one MirGlossaryModel row, keyed by bomm_mir_object_id and located by configuration_id,
 * bomm_parent_object_id and mir_object_unique_name, onto string properties of a
 * ConfigurationObject. Data moves both ways. setProperties copies the current table row into the
 * properties. setColumns copies the properties, or in its two-argument form the values read from
 * an MMSqlProcessor, back into the table's column data, and writes only four columns when the
 * allColumns flag is false. found matches a stored row on the three alternate-key columns, and
 * differ compares non-null properties with the stored row to raise the tableDiffer or
 * dictionaryDiffer flags. Every setter defined here passes its value through Column.truncateValue,
 * and many getters swap a flagged value for its extended text when has_extended_text is "Y".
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
 * Holds one glossary-model record as plain strings; the type name and key lists go to the
 * superclass constructor, which ties this object to its table.
 */
public final class ORMMirGlossaryModel extends ConfigurationObject { 

   /** primary key column names */
   private static final List<String> PRIMARY_KEY_COLUMNS;
   /** alternate key column names */
   private static final List<String> ALTERNATE_KEY_COLUMNS;
   
   /**
    * Builds both key lists once, when the class loads, and every instance shares them through the
    * super constructor. The order of ALTERNATE_KEY_COLUMNS must stay in step with getAKColValue,
    * whose indices 0, 1 and 2 return configuration_id, bomm_parent_object_id and
    * mir_object_unique_name. Reordering one without the other would pair key names with the wrong
    * values.
    */
   static
   {
      // The primary key has a single column, so getPKColValue answers only index 0 and
      // setPrimaryKey reads only the first array element.
      PRIMARY_KEY_COLUMNS = new ArrayList<String>();
      PRIMARY_KEY_COLUMNS.add("bomm_mir_object_id");
      // Three columns together form the alternate key, and found compares them in this same order.
      ALTERNATE_KEY_COLUMNS = new ArrayList<String>();
      ALTERNATE_KEY_COLUMNS.add("configuration_id");
      ALTERNATE_KEY_COLUMNS.add("bomm_parent_object_id");
      ALTERNATE_KEY_COLUMNS.add("mir_object_unique_name");
   }
   
   /**
    * Copies key values from the array in PRIMARY_KEY_COLUMNS order; with one key column only pk[0]
    * is used, so {"42"} sets the id to "42". Extra elements are ignored, and an empty array throws
    * ArrayIndexOutOfBoundsException before anything is set.
    */
   public void setPrimaryKey(String[] pk)
   {
      // The index walks the array in key-column order, so each value lines up with its column
      // name.
      int index = 0;
      setBommMirObjectId(pk[index++]);
   }
   
   /** assigns 'id' to the current set of primary keys */
   public final void setIdentity(String id) throws SDKException { setBommMirObjectId(id); }
   /** returns the current value of this object's primary key */
   public final String getIdentity() { return getBommMirObjectId(); }
   
   /**
    * Fixed to true for every instance: the identity is the bomm_mir_object_id value that
    * setIdentity and getIdentity read and write.
    */
   public final boolean hasIdentity() { return true; }
   
   /**
    * Fixed to true, so callers treat technical_name as a column of this object; it is written,
    * read and compared like the other columns.
    */
   public final boolean hasTechnicalName() { return true; }
   
   /* class attributes */
   /** child type names */
   private String[] children;
   /** parent type names */
   private String[] parents;
   
   /* primary key attribute */
   private String bommMirObjectId;
   
   /* managed attributes */
   private String hasExtendedText;
   /**
    * Raw property_bag text; getPropertyBag may replace it with its resolved extended text on first
    * read.
    */
   private String propertyBag;
   /**
    * Stored and compared as given; its getter never resolves extended text.
    */
   private String isMirParent;
   /**
    * Can be set only from inside this class because its setter is private, namely by
    * clearAllProperties and setProperties.
    */
   private String mirObjectTypeCd;
   /**
    * Returned as stored; unlike mirObjectName, its getter never resolves extended text.
    */
   private String mirObjectType;
   /**
    * May hold an extended-text flag that getMirObjectName resolves and writes back to the table
    * when has_extended_text is "Y".
    */
   private String mirObjectName;
   
   /* alternate key attributes */
   private String bommParentObjectId;
   /**
    * Third alternate-key column; found and getAKColValue(2) read it, so its stored, truncated
    * value decides whether a stored row counts as this object.
    */
   private String mirObjectUniqueName;
   
   /* data column attributes */
   private String physicalname;
   /**
    * Like the other data fields, this mirrors the column of the same name; its getter resolves
    * extended text.
    */
   private String descriptionuq;
   private String commentuq;
   private String nativetype;
   private String name;
   private String nativeid;
   /**
    * Returned as stored; designlevel is one of the data columns whose getter skips extended-text
    * resolution.
    */
   private String designlevel;
   private String stereotype;
   /**
    * The three system version fields are plain values; their getters return the field directly.
    */
   private String systemmajorversion;
   private String systemminorversion;
   private String systemreleaseversion;
   private String systemtype;
   private String systemtypeold;
   private String author;
   /**
    * The creation and modification times are kept as strings and compared as strings by differ.
    */
   private String creationtime;
   private String modificationtime;
   private String modifier;
   private String bridgename;
   private String bridgeversion;
   private String encoding;
   private String formatname;
   private String formatversion;
   private String source;
   private String toolname;
   private String toolversion;
   private String vendorname;
   /**
    * profileid and storetype are the last two data columns, and both getters return the field
    * directly.
    */
   private String profileid;
   private String storetype;
	
   /** Constructor */
   public ORMMirGlossaryModel() throws SDKException
   {
      // Passes the table type name together with the shared key lists; the constructor does
      // nothing else, so every property starts out null.
      super("MirGlossaryModel", PRIMARY_KEY_COLUMNS, ALTERNATE_KEY_COLUMNS);
   }
   
   /** Nulls all attributes. */
   protected void clearAllProperties() {
   	
      // Resets the dictionary values first, then every column property in the same order
      // setProperties fills them. Nulling hasExtendedText also stops the getters from resolving
      // extended text until the flag is set to "Y" again.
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
      // The private setter is reachable here because this is the same class.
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
      setSystemmajorversion(null);
      setSystemminorversion(null);
      setSystemreleaseversion(null);
      setSystemtype(null);
      setSystemtypeold(null);
      setAuthor(null);
      setCreationtime(null);
      setModificationtime(null);
      setModifier(null);
      setBridgename(null);
      setBridgeversion(null);
      setEncoding(null);
      setFormatname(null);
      setFormatversion(null);
      setSource(null);
      setToolname(null);
      setToolversion(null);
      setVendorname(null);
      setProfileid(null);
      // Ends with storetype, the last data column, so no property read by setProperties is left
      // holding an old value.
      setStoretype(null);   }
   
   /** Place object in table column data object, ready for database or cache update.
    *  NOTE: allColumns header variable controls whether attributes are placed.
    */
   protected void setColumns(MMThreadData td)
   throws SDKException {
   	
      // Values come from this object's getters and go into the table's column data for the thread
      // data td, ready for a database or cache update.
      Table table = getTable();
      
      // These four columns are written on every call, whatever allColumns holds: the id,
      // is_current_version, batch_status and end_dt.
      table.setColumnData(td, "bomm_mir_object_id", getBommMirObjectId());
      table.setColumnData(td, "is_current_version", getIsCurrentVersion());
      table.setColumnData(td, "batch_status", getBatchStatus());
      table.setColumnData(td, "end_dt", getEndDt());
      
      // When allColumns is false, only the four columns above are written and every other column
      // is left untouched by this call.
      if(allColumns)
      {
      	// These calls go through the getters, so a getter that resolves extended text may rewrite
      	// a flagged value before it is placed in the column data.
      	table.setColumnData(td, "has_extended_text", getHasExtendedText());   
          table.setColumnData(td, "effective_dt", getEffectiveDt());   
          table.setColumnData(td, "configuration_id", getConfigurationId());   
          table.setColumnData(td, "create_actor_id", getCreateActorId());   
          table.setColumnData(td, "update_actor_id", getUpdateActorId());   
          table.setColumnData(td, "checkpoint_id", getCheckpointId());   
          table.setColumnData(td, "audit_comment", getAuditComment());   
          table.setColumnData(td, "property_bag", getPropertyBag());   
          table.setColumnData(td, "bomm_parent_object_id", getBommParentObjectId());   
          table.setColumnData(td, "is_mir_parent", getIsMirParent());   
          table.setColumnData(td, "dictionary_id", getDictionaryId());   
          table.setColumnData(td, "technical_name", getTechnicalName());   
          table.setColumnData(td, "mir_object_type_cd", getMirObjectTypeCd());   
          table.setColumnData(td, "mir_object_type", getMirObjectType());   
          table.setColumnData(td, "mir_object_name", getMirObjectName());   
          table.setColumnData(td, "mir_object_unique_name", getMirObjectUniqueName());   
          table.setColumnData(td, "physicalname", getPhysicalname());   
          table.setColumnData(td, "descriptionuq", getDescriptionuq());   
          table.setColumnData(td, "commentuq", getCommentuq());   
          table.setColumnData(td, "nativetype", getNativetype());   
          table.setColumnData(td, "name", getName());   
          table.setColumnData(td, "nativeid", getNativeid());   
          table.setColumnData(td, "designlevel", getDesignlevel());   
          table.setColumnData(td, "stereotype", getStereotype());   
          table.setColumnData(td, "systemmajorversion", getSystemmajorversion());   
          table.setColumnData(td, "systemminorversion", getSystemminorversion());   
          table.setColumnData(td, "systemreleaseversion", getSystemreleaseversion());   
          table.setColumnData(td, "systemtype", getSystemtype());   
          table.setColumnData(td, "systemtypeold", getSystemtypeold());   
          table.setColumnData(td, "author", getAuthor());   
          table.setColumnData(td, "creationtime", getCreationtime());   
          table.setColumnData(td, "modificationtime", getModificationtime());   
          table.setColumnData(td, "modifier", getModifier());   
          table.setColumnData(td, "bridgename", getBridgename());   
          table.setColumnData(td, "bridgeversion", getBridgeversion());   
          table.setColumnData(td, "encoding", getEncoding());   
          table.setColumnData(td, "formatname", getFormatname());   
          table.setColumnData(td, "formatversion", getFormatversion());   
          table.setColumnData(td, "source", getSource());   
          table.setColumnData(td, "toolname", getToolname());   
          table.setColumnData(td, "toolversion", getToolversion());   
          table.setColumnData(td, "vendorname", getVendorname());   
          table.setColumnData(td, "profileid", getProfileid());   
          table.setColumnData(td, "storetype", getStoretype());   
          // Dictionary values use dedicated table setters instead of setColumnData, matching how
          // differ and setProperties read them back.
          table.setBusinessName(td, getBusinessName());
          table.setDescription(td, getDescription());
          table.setAnnotation(td, getAnnotation());
      }
   }
   
   /** Set object using table column data information following a database update.
    *  NOTE: allColumns header variable determines which attributes are set.
    */
   protected void setColumns(MMThreadData td, MMSqlProcessor pp)
   throws SDKException {
   	
      // Same column split as the one-argument form, but each value comes from the current row of
      // pp, not from this object's properties.
      Table table = getTable();
      
      try
      {
        // Each value is read as a string by column name, so the result-set columns must carry
        // exactly these names.
        table.setColumnData(td, "bomm_mir_object_id", pp.getString("bomm_mir_object_id"));
        table.setColumnData(td, "is_current_version", pp.getString("is_current_version"));
        table.setColumnData(td, "batch_status", pp.getString("batch_status"));
        table.setColumnData(td, "end_dt", pp.getString("end_dt"));
        
        // With allColumns false, only the four leading columns are taken from pp and all others
        // are skipped.
        if(allColumns)
        {
        	table.setColumnData(td, "has_extended_text", pp.getString("has_extended_text"));   
            table.setColumnData(td, "effective_dt", pp.getString("effective_dt"));   
            table.setColumnData(td, "configuration_id", pp.getString("configuration_id"));   
            table.setColumnData(td, "create_actor_id", pp.getString("create_actor_id"));   
            table.setColumnData(td, "update_actor_id", pp.getString("update_actor_id"));   
            table.setColumnData(td, "checkpoint_id", pp.getString("checkpoint_id"));   
            table.setColumnData(td, "audit_comment", pp.getString("audit_comment"));   
            table.setColumnData(td, "property_bag", pp.getString("property_bag"));   
            table.setColumnData(td, "bomm_parent_object_id", pp.getString("bomm_parent_object_id"));   
            table.setColumnData(td, "is_mir_parent", pp.getString("is_mir_parent"));   
            table.setColumnData(td, "dictionary_id", pp.getString("dictionary_id"));   
            table.setColumnData(td, "technical_name", pp.getString("technical_name"));   
            table.setColumnData(td, "mir_object_type_cd", pp.getString("mir_object_type_cd"));   
            table.setColumnData(td, "mir_object_type", pp.getString("mir_object_type"));   
            table.setColumnData(td, "mir_object_name", pp.getString("mir_object_name"));   
            table.setColumnData(td, "mir_object_unique_name", pp.getString("mir_object_unique_name"));   
            table.setColumnData(td, "physicalname", pp.getString("physicalname"));   
            table.setColumnData(td, "descriptionuq", pp.getString("descriptionuq"));   
            table.setColumnData(td, "commentuq", pp.getString("commentuq"));   
            table.setColumnData(td, "nativetype", pp.getString("nativetype"));   
            table.setColumnData(td, "name", pp.getString("name"));   
            table.setColumnData(td, "nativeid", pp.getString("nativeid"));   
            table.setColumnData(td, "designlevel", pp.getString("designlevel"));   
            table.setColumnData(td, "stereotype", pp.getString("stereotype"));   
            table.setColumnData(td, "systemmajorversion", pp.getString("systemmajorversion"));   
            table.setColumnData(td, "systemminorversion", pp.getString("systemminorversion"));   
            table.setColumnData(td, "systemreleaseversion", pp.getString("systemreleaseversion"));   
            table.setColumnData(td, "systemtype", pp.getString("systemtype"));   
            table.setColumnData(td, "systemtypeold", pp.getString("systemtypeold"));   
            table.setColumnData(td, "author", pp.getString("author"));   
            table.setColumnData(td, "creationtime", pp.getString("creationtime"));   
            table.setColumnData(td, "modificationtime", pp.getString("modificationtime"));   
            table.setColumnData(td, "modifier", pp.getString("modifier"));   
            table.setColumnData(td, "bridgename", pp.getString("bridgename"));   
            table.setColumnData(td, "bridgeversion", pp.getString("bridgeversion"));   
            table.setColumnData(td, "encoding", pp.getString("encoding"));   
            table.setColumnData(td, "formatname", pp.getString("formatname"));   
            table.setColumnData(td, "formatversion", pp.getString("formatversion"));   
            table.setColumnData(td, "source", pp.getString("source"));   
            table.setColumnData(td, "toolname", pp.getString("toolname"));   
            table.setColumnData(td, "toolversion", pp.getString("toolversion"));   
            table.setColumnData(td, "vendorname", pp.getString("vendorname"));   
            table.setColumnData(td, "profileid", pp.getString("profileid"));   
            table.setColumnData(td, "storetype", pp.getString("storetype"));   
            // The dictionary values are read from the business_name, description and annotation
            // result columns.
            table.setBusinessName(td, pp.getString("business_name"));
            table.setDescription(td, pp.getString("description"));
            table.setAnnotation(td, pp.getString("annotation"));
        }
      }
      catch(SQLException exc)
      {
         // A failed read ends the copy at that column: values written before it stay in the column
         // data, and later columns are not written.
         handleSQLException(exc);
      }
   }

   /** performs find operation by comparing ALTERNATE_KEY values of stored object with this object.
    *  @return true if object found
    */
    protected boolean found(MMThreadData td) {
       // Compares the three alternate-key properties with the stored row in key order and stops at
       // the first mismatch. For example, if configuration_id matches but bomm_parent_object_id
       // does not, it returns false without reading mir_object_unique_name.
       Table table = getTable();
   
       if(!checkEqual(getConfigurationId(), table.getColumnData(td, "configuration_id")))
          return false;
       if(!checkEqual(getBommParentObjectId(), table.getColumnData(td, "bomm_parent_object_id")))
          return false;
       if(!checkEqual(getMirObjectUniqueName(), table.getColumnData(td, "mir_object_unique_name")))
          return false;
       // All three alternate-key values matched, so the stored row is taken to be this object.
       return true;
    }
   
   /** performs a differ operation by comparing attributes of stored object with this object.
    *  @return true if objects differ
    */
   protected boolean differ(MMThreadData td) {
   	
      // disable extended text support while processing differ
      ExtendedText.setEnableExtendedText(false);
      // The finally block below turns extended-text support back on even when a column comparison
      // returns early from inside this block.
      try
      {
         String s;
         // Both flags are cleared at the start so results from an earlier call cannot leak into
         // this one.
         tableDiffer = false;
         dictionaryDiffer = false;
         Table table = getTable();

         // dictionary attributes only set the dictionary flag
         
         s = getBusinessName();
         // A null dictionary value means nothing was supplied and it is skipped. A mismatch only
         // raises dictionaryDiffer and does not return, so the column checks below still run.
         if(s != null)
         {
            if(!checkEqual(s, table.getBusinessName(td)))
               dictionaryDiffer = true;
         }
         
         s = getDescription();
         if(s != null)
         {
            if(!checkEqual(s, table.getDescription(td)))
               dictionaryDiffer = true;
         }
         
         // Annotation differs from the other two dictionary values in one way.
         s = getAnnotation();
         // A null annotation is filled from the stored row and not counted as a difference, so
         // after differ runs this object carries the stored annotation.
         if(s == null)
            setAnnotation(table.getAnnotation(td));
         else if(!checkEqual(s, table.getAnnotation(td)))
            dictionaryDiffer = true;
         
         // Each column check follows one rule: a null property is skipped, and the first non-null
         // property that differs from the stored value sets tableDiffer and returns true at once.
         // For example, if is_current_version differs, batch_status and every later column are not
         // compared.
         s = getBommMirObjectId();
         if(s != null && !checkEqual(s, table.getColumnData(td, "bomm_mir_object_id")))
         {
            tableDiffer = true;
            return true;
         }
         s = getIsCurrentVersion();
         if(s != null && !checkEqual(s, table.getColumnData(td, "is_current_version")))
         {
            tableDiffer = true;
            return true;
         }
         s = getBatchStatus();
         if(s != null && !checkEqual(s, table.getColumnData(td, "batch_status")))
         {
            tableDiffer = true;
            return true;
         }
         // has_extended_text is compared before end_dt here; setColumns writes it only when
         // allColumns is true.
         s = getHasExtendedText();
         if(s != null && !checkEqual(s, table.getColumnData(td, "has_extended_text")))
         {
            tableDiffer = true;
            return true;
         }
         s = getEndDt();
         if(s != null && !checkEqual(s, table.getColumnData(td, "end_dt")))
         {
            tableDiffer = true;
            return true;
         }
         s = getEffectiveDt();
         if(s != null && !checkEqual(s, table.getColumnData(td, "effective_dt")))
         {
            tableDiffer = true;
            return true;
         }
         s = getConfigurationId();
         if(s != null && !checkEqual(s, table.getColumnData(td, "configuration_id")))
         {
            tableDiffer = true;
            return true;
         }
         s = getCreateActorId();
         if(s != null && !checkEqual(s, table.getColumnData(td, "create_actor_id")))
         {
            tableDiffer = true;
            return true;
         }
         s = getUpdateActorId();
         if(s != null && !checkEqual(s, table.getColumnData(td, "update_actor_id")))
         {
            tableDiffer = true;
            return true;
         }
         // The comparison moves from create_actor_id and update_actor_id straight to
         // audit_comment; checkpoint_id is not compared by this method.
         s = getAuditComment();
         if(s != null && !checkEqual(s, table.getColumnData(td, "audit_comment")))
         {
            tableDiffer = true;
            return true;
         }
         s = getPropertyBag();
         if(s != null && !checkEqual(s, table.getColumnData(td, "property_bag")))
         {
            tableDiffer = true;
            return true;
         }
         s = getBommParentObjectId();
         if(s != null && !checkEqual(s, table.getColumnData(td, "bomm_parent_object_id")))
         {
            tableDiffer = true;
            return true;
         }
         s = getIsMirParent();
         if(s != null && !checkEqual(s, table.getColumnData(td, "is_mir_parent")))
         {
            tableDiffer = true;
            return true;
         }
         s = getDictionaryId();
         if(s != null && !checkEqual(s, table.getColumnData(td, "dictionary_id")))
         {
            tableDiffer = true;
            return true;
         }
         s = getTechnicalName();
         if(s != null && !checkEqual(s, table.getColumnData(td, "technical_name")))
         {
            tableDiffer = true;
            return true;
         }
         s = getMirObjectTypeCd();
         if(s != null && !checkEqual(s, table.getColumnData(td, "mir_object_type_cd")))
         {
            tableDiffer = true;
            return true;
         }
         s = getMirObjectType();
         if(s != null && !checkEqual(s, table.getColumnData(td, "mir_object_type")))
         {
            tableDiffer = true;
            return true;
         }
         s = getMirObjectName();
         if(s != null && !checkEqual(s, table.getColumnData(td, "mir_object_name")))
         {
            tableDiffer = true;
            return true;
         }
         s = getMirObjectUniqueName();
         if(s != null && !checkEqual(s, table.getColumnData(td, "mir_object_unique_name")))
         {
            tableDiffer = true;
            return true;
         }
         // From here on the comparisons use the data-column getters, several of which take part in
         // extended-text resolution.
         s = getPhysicalname();
         if(s != null && !checkEqual(s, table.getColumnData(td, "physicalname")))
         {
            tableDiffer = true;
            return true;
         }
         s = getDescriptionuq();
         if(s != null && !checkEqual(s, table.getColumnData(td, "descriptionuq")))
         {
            tableDiffer = true;
            return true;
         }
         s = getCommentuq();
         if(s != null && !checkEqual(s, table.getColumnData(td, "commentuq")))
         {
            tableDiffer = true;
            return true;
         }
         s = getNativetype();
         if(s != null && !checkEqual(s, table.getColumnData(td, "nativetype")))
         {
            tableDiffer = true;
            return true;
         }
         s = getName();
         if(s != null && !checkEqual(s, table.getColumnData(td, "name")))
         {
            tableDiffer = true;
            return true;
         }
         s = getNativeid();
         if(s != null && !checkEqual(s, table.getColumnData(td, "nativeid")))
         {
            tableDiffer = true;
            return true;
         }
         s = getDesignlevel();
         if(s != null && !checkEqual(s, table.getColumnData(td, "designlevel")))
         {
            tableDiffer = true;
            return true;
         }
         s = getStereotype();
         if(s != null && !checkEqual(s, table.getColumnData(td, "stereotype")))
         {
            tableDiffer = true;
            return true;
         }
         // The three version columns are compared one at a time, so a change in the release
         // version alone is still reported.
         s = getSystemmajorversion();
         if(s != null && !checkEqual(s, table.getColumnData(td, "systemmajorversion")))
         {
            tableDiffer = true;
            return true;
         }
         s = getSystemminorversion();
         if(s != null && !checkEqual(s, table.getColumnData(td, "systemminorversion")))
         {
            tableDiffer = true;
            return true;
         }
         s = getSystemreleaseversion();
         if(s != null && !checkEqual(s, table.getColumnData(td, "systemreleaseversion")))
         {
            tableDiffer = true;
            return true;
         }
         s = getSystemtype();
         if(s != null && !checkEqual(s, table.getColumnData(td, "systemtype")))
         {
            tableDiffer = true;
            return true;
         }
         s = getSystemtypeold();
         if(s != null && !checkEqual(s, table.getColumnData(td, "systemtypeold")))
         {
            tableDiffer = true;
            return true;
         }
         s = getAuthor();
         if(s != null && !checkEqual(s, table.getColumnData(td, "author")))
         {
            tableDiffer = true;
            return true;
         }
         s = getCreationtime();
         if(s != null && !checkEqual(s, table.getColumnData(td, "creationtime")))
         {
            tableDiffer = true;
            return true;
         }
         s = getModificationtime();
         if(s != null && !checkEqual(s, table.getColumnData(td, "modificationtime")))
         {
            tableDiffer = true;
            return true;
         }
         s = getModifier();
         if(s != null && !checkEqual(s, table.getColumnData(td, "modifier")))
         {
            tableDiffer = true;
            return true;
         }
         s = getBridgename();
         if(s != null && !checkEqual(s, table.getColumnData(td, "bridgename")))
         {
            tableDiffer = true;
            return true;
         }
         s = getBridgeversion();
         if(s != null && !checkEqual(s, table.getColumnData(td, "bridgeversion")))
         {
            tableDiffer = true;
            return true;
         }
         s = getEncoding();
         if(s != null && !checkEqual(s, table.getColumnData(td, "encoding")))
         {
            tableDiffer = true;
            return true;
         }
         s = getFormatname();
         if(s != null && !checkEqual(s, table.getColumnData(td, "formatname")))
         {
            tableDiffer = true;
            return true;
         }
         s = getFormatversion();
         if(s != null && !checkEqual(s, table.getColumnData(td, "formatversion")))
         {
            tableDiffer = true;
            return true;
         }
         s = getSource();
         if(s != null && !checkEqual(s, table.getColumnData(td, "source")))
         {
            tableDiffer = true;
            return true;
         }
         s = getToolname();
         if(s != null && !checkEqual(s, table.getColumnData(td, "toolname")))
         {
            tableDiffer = true;
            return true;
         }
         s = getToolversion();
         if(s != null && !checkEqual(s, table.getColumnData(td, "toolversion")))
         {
            tableDiffer = true;
            return true;
         }
         s = getVendorname();
         if(s != null && !checkEqual(s, table.getColumnData(td, "vendorname")))
         {
            tableDiffer = true;
            return true;
         }
         s = getProfileid();
         if(s != null && !checkEqual(s, table.getColumnData(td, "profileid")))
         {
            tableDiffer = true;
            return true;
         }
         // storetype is the last column compared, so reaching past this check means no non-null
         // column property differed.
         s = getStoretype();
         if(s != null && !checkEqual(s, table.getColumnData(td, "storetype")))
         {
            tableDiffer = true;
            return true;
         }
         // Any table difference has already returned, so tableDiffer is false here and the result
         // equals dictionaryDiffer. For example, a business name of "Sales" against a stored
         // "Sale" with every column equal returns true while tableDiffer stays false.
         return tableDiffer || dictionaryDiffer;
      }
      finally
      {
         // reset extended text support flag
         ExtendedText.setEnableExtendedText(true);
      }
   }
   
   /////////////////////////////////////////////////////////////////////////////////////////
   //
   //  Property handling methods
   //
   /////////////////////////////////////////////////////////////////////////////////////////
   
   /** sets all properties of this class from data retrieved from table using column ids
    *  @param td data for this thread
    */
   protected void setProperties(MMThreadData td)
   {
      // Overwrites every property with the value stored in the table for td, nulls included, and
      // each goes through the truncating setter. It also sets the private mir_object_type_cd
      // property, which callers outside the class cannot set.
      Table table = getTable();
      setBusinessName(table.getBusinessName(td));
      setDescription(table.getDescription(td));
      setAnnotation(table.getAnnotation(td));
      setBommMirObjectId(table.getColumnData(td, "bomm_mir_object_id"));
      setIsCurrentVersion(table.getColumnData(td, "is_current_version"));
      setBatchStatus(table.getColumnData(td, "batch_status"));
      // has_extended_text is copied along with the rest, so later getter calls resolve flagged
      // values according to the stored row's flag.
      setHasExtendedText(table.getColumnData(td, "has_extended_text"));
      setEndDt(table.getColumnData(td, "end_dt"));
      setEffectiveDt(table.getColumnData(td, "effective_dt"));
      setConfigurationId(table.getColumnData(td, "configuration_id"));
      setCreateActorId(table.getColumnData(td, "create_actor_id"));
      setUpdateActorId(table.getColumnData(td, "update_actor_id"));
      setCheckpointId(table.getColumnData(td, "checkpoint_id"));
      setAuditComment(table.getColumnData(td, "audit_comment"));
      setPropertyBag(table.getColumnData(td, "property_bag"));
      setBommParentObjectId(table.getColumnData(td, "bomm_parent_object_id"));
      setIsMirParent(table.getColumnData(td, "is_mir_parent"));
      setDictionaryId(table.getColumnData(td, "dictionary_id"));
      setTechnicalName(table.getColumnData(td, "technical_name"));
      setMirObjectTypeCd(table.getColumnData(td, "mir_object_type_cd"));
      setMirObjectType(table.getColumnData(td, "mir_object_type"));
      setMirObjectName(table.getColumnData(td, "mir_object_name"));
      setMirObjectUniqueName(table.getColumnData(td, "mir_object_unique_name"));
      setPhysicalname(table.getColumnData(td, "physicalname"));
      setDescriptionuq(table.getColumnData(td, "descriptionuq"));
      setCommentuq(table.getColumnData(td, "commentuq"));
      setNativetype(table.getColumnData(td, "nativetype"));
      setName(table.getColumnData(td, "name"));
      setNativeid(table.getColumnData(td, "nativeid"));
      setDesignlevel(table.getColumnData(td, "designlevel"));
      setStereotype(table.getColumnData(td, "stereotype"));
      setSystemmajorversion(table.getColumnData(td, "systemmajorversion"));
      setSystemminorversion(table.getColumnData(td, "systemminorversion"));
      setSystemreleaseversion(table.getColumnData(td, "systemreleaseversion"));
      setSystemtype(table.getColumnData(td, "systemtype"));
      setSystemtypeold(table.getColumnData(td, "systemtypeold"));
      setAuthor(table.getColumnData(td, "author"));
      setCreationtime(table.getColumnData(td, "creationtime"));
      setModificationtime(table.getColumnData(td, "modificationtime"));
      setModifier(table.getColumnData(td, "modifier"));
      setBridgename(table.getColumnData(td, "bridgename"));
      setBridgeversion(table.getColumnData(td, "bridgeversion"));
      setEncoding(table.getColumnData(td, "encoding"));
      setFormatname(table.getColumnData(td, "formatname"));
      setFormatversion(table.getColumnData(td, "formatversion"));
      setSource(table.getColumnData(td, "source"));
      setToolname(table.getColumnData(td, "toolname"));
      setToolversion(table.getColumnData(td, "toolversion"));
      setVendorname(table.getColumnData(td, "vendorname"));
      setProfileid(table.getColumnData(td, "profileid"));
      setStoretype(table.getColumnData(td, "storetype"));
   }
   
   /**
    * Looks up a property by column name without regard to case: "MIR_OBJECT_NAME" is lowered to
    * "mir_object_name" and returns getMirObjectName(). An unknown name returns null, the same
    * result as a known column whose value is null. A null argument throws NullPointerException
    * from toLowerCase.
    */
   public final String getValue(String attributeName) {
      String name = attributeName.toLowerCase();
      // The dictionary values are reached by the column names business_name, description and
      // annotation, the same names setColumns reads from an MMSqlProcessor.
      if(name.equals("business_name")) return getBusinessName();
      if(name.equals("description")) return getDescription();
      if(name.equals("annotation")) return getAnnotation();
      if(name.equals("bomm_mir_object_id")) return getBommMirObjectId();
      if(name.equals("is_current_version")) return getIsCurrentVersion();
      if(name.equals("batch_status")) return getBatchStatus();
      if(name.equals("has_extended_text")) return getHasExtendedText();
      if(name.equals("end_dt")) return getEndDt();
      if(name.equals("effective_dt")) return getEffectiveDt();
      if(name.equals("configuration_id")) return getConfigurationId();
      if(name.equals("create_actor_id")) return getCreateActorId();
      if(name.equals("update_actor_id")) return getUpdateActorId();
      if(name.equals("checkpoint_id")) return getCheckpointId();
      if(name.equals("audit_comment")) return getAuditComment();
      if(name.equals("property_bag")) return getPropertyBag();
      if(name.equals("bomm_parent_object_id")) return getBommParentObjectId();
      if(name.equals("is_mir_parent")) return getIsMirParent();
      if(name.equals("dictionary_id")) return getDictionaryId();
      if(name.equals("technical_name")) return getTechnicalName();
      if(name.equals("mir_object_type_cd")) return getMirObjectTypeCd();
      if(name.equals("mir_object_type")) return getMirObjectType();
      if(name.equals("mir_object_name")) return getMirObjectName();
      if(name.equals("mir_object_unique_name")) return getMirObjectUniqueName();
      // From here on the lookups go through getters that may resolve extended text, so reading a
      // value can also update the table's column data.
      if(name.equals("physicalname")) return getPhysicalname();
      if(name.equals("descriptionuq")) return getDescriptionuq();
      if(name.equals("commentuq")) return getCommentuq();
      if(name.equals("nativetype")) return getNativetype();
      if(name.equals("name")) return getName();
      if(name.equals("nativeid")) return getNativeid();
      if(name.equals("designlevel")) return getDesignlevel();
      if(name.equals("stereotype")) return getStereotype();
      if(name.equals("systemmajorversion")) return getSystemmajorversion();
      if(name.equals("systemminorversion")) return getSystemminorversion();
      if(name.equals("systemreleaseversion")) return getSystemreleaseversion();
      if(name.equals("systemtype")) return getSystemtype();
      if(name.equals("systemtypeold")) return getSystemtypeold();
      if(name.equals("author")) return getAuthor();
      if(name.equals("creationtime")) return getCreationtime();
      if(name.equals("modificationtime")) return getModificationtime();
      if(name.equals("modifier")) return getModifier();
      if(name.equals("bridgename")) return getBridgename();
      if(name.equals("bridgeversion")) return getBridgeversion();
      if(name.equals("encoding")) return getEncoding();
      if(name.equals("formatname")) return getFormatname();
      if(name.equals("formatversion")) return getFormatversion();
      if(name.equals("source")) return getSource();
      if(name.equals("toolname")) return getToolname();
      if(name.equals("toolversion")) return getToolversion();
      if(name.equals("vendorname")) return getVendorname();
      if(name.equals("profileid")) return getProfileid();
      if(name.equals("storetype")) return getStoretype();
      // Reached only when no column name matched.
      return null;   }
   
   /** handles primary key column values
    *  @param ndx index of column in PRIMARY_KEY_COLUMNS
    *  @return value of column
    */
   protected String getPKColValue(int ndx) {
      // Index 0 is the only primary-key column; any other index, negative included, returns null.
      switch(ndx)
      {
         case 0 : return getBommMirObjectId();
      }
      return null;
   }
   
   /** handles alternate key column values
    *  @param ndx index of column in ALTERNATE_KEY_COLUMNS
    *  @return value of column
    */
   protected String getAKColValue(int ndx) {
      // Indices follow ALTERNATE_KEY_COLUMNS: 0 is configuration_id, 1 is bomm_parent_object_id
      // and 2 is mir_object_unique_name. Any other index returns null.
      switch(ndx)
      {
         case 0 : return getConfigurationId();
         case 1 : return getBommParentObjectId();
         case 2 : return getMirObjectUniqueName();
      }
      return null;
   }
   
   /**
    * Always null: this type names no parent column.
    */
   public String getParentColumnName() { return null; }
   /**
    * Built lazily as an empty array, and the same array instance is returned on every later call.
    */
   public String[] getParentTypes() { if(parents == null) parents = new String[0]; return parents; }
   /**
    * Built on first call with 20 child type names and cached in the field. Callers receive the
    * cached array itself, so changing its elements changes what later calls return.
    */
   public String[] getChildren() { if(children == null) children = new String[] {"MirSynonym","MirNote","MirClassType","MirBaseType","MirBusinessRule","MirPropertyElementTypeScope","MirDerivedType","MirAliasType","MirPropertyValue","MirDatabaseSchema","MirDesignPackage","MirModelUser","MirSynonymGroup","MirOlapSchema","MirXmlSchema","MirFileDirectory","MirPhysicalTarget","MirConnectionPackage","MirModelConnection","MirSequence"}; return children; }
   
   
   /*************************************************************************************************
   *
   *  Managed column attributes.
   *
   *************************************************************************************************/
   /** set method for attribute declared with column bomm_mir_object_id */
   public void setBommMirObjectId(String value) {
      // Every write passes through Column.truncateValue first, including writes made through
      // setIdentity, setPrimaryKey, setProperties and clearAllProperties.
      value = Column.truncateValue(value);
      this.bommMirObjectId = value; }

   /** get method for attribute declared with column bomm_mir_object_id */
   public String getBommMirObjectId() {
      // Returned directly; the key value is never resolved as extended text.
      return this.bommMirObjectId; }


   /** set method for attribute declared with column has_extended_text */
   public void setHasExtendedText(String value) {
      value = Column.truncateValue(value);
      // The value stored here switches resolution for every extended-text getter, which acts only
      // when this value equals "Y" exactly, case included.
      this.hasExtendedText = value; }

   /** get method for attribute declared with column has_extended_text */
   public String getHasExtendedText() {
      // Plain read: this is the flag the other getters consult, so it must not resolve extended
      // text itself.
      return this.hasExtendedText; }


   /** set method for attribute declared with column property_bag */
   public void setPropertyBag(String value) {
      value = Column.truncateValue(value);
      this.propertyBag = value; }

   /** get method for attribute declared with column property_bag */
   public String getPropertyBag() {
      // When has_extended_text is "Y" and the stored value carries an extended-text flag, the
      // value is swapped for the text from ExtendedText.get and that text is also written into the
      // table's property_bag column data. Otherwise the stored value is returned unchanged.
      try {
         // Keeps the value seen before resolution so the two reference checks below can tell
         // whether anything changed.
         String x = this.propertyBag;
         if("Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag(this.propertyBag))
         {
            String s = ExtendedText.get(x);
            // A reference comparison: when ExtendedText.get hands back the same string instance,
            // nothing is written or replaced.
            if(s != x)
            {
               // Puts the resolved text into the table's column data so the row and this object
               // hold the same value.
               getTable().setColumnData("property_bag", s);
               // Replaces the field only if it still holds the value read before resolution; a
               // value stored while the text was being resolved is kept.
               this.propertyBag = (x == this.propertyBag ? s : this.propertyBag);
            }
         }
         return this.propertyBag;
      } catch (SDKException exc) {
         // The checked exceptions become CoreRuntimeException, so callers of this getter need not
         // declare them.
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }


   /** set method for attribute declared with column bomm_parent_object_id */
   public void setBommParentObjectId(String value) {
      value = Column.truncateValue(value);
      // Second alternate-key value; found and getAKColValue(1) read the truncated value stored
      // here.
      this.bommParentObjectId = value; }

   /** get method for attribute declared with column bomm_parent_object_id */
   public String getBommParentObjectId() {
      return this.bommParentObjectId; }


   /** set method for attribute declared with column is_mir_parent */
   public void setIsMirParent(String value) {
      // Stored after truncation, and compared by differ like any other column.
      value = Column.truncateValue(value);
      this.isMirParent = value; }

   /** get method for attribute declared with column is_mir_parent */
   public String getIsMirParent() {
      return this.isMirParent; }


   /** set method for attribute declared with column dictionary_id */
   public void setDictionaryId(String value) {
      // Writes the dictionaryId field that backs the dictionary_id column in setColumns, differ
      // and getValue.
      value = Column.truncateValue(value);
      this.dictionaryId = value; }

   /** get method for attribute declared with column dictionary_id */
   public String getDictionaryId() {
      return this.dictionaryId; }


   /** set method for attribute declared with column mir_object_type_cd */
   private void setMirObjectTypeCd(String value) {
      // Private, so outside code cannot set the type code; it changes only through
      // clearAllProperties or setProperties.
      value = Column.truncateValue(value);
      this.mirObjectTypeCd = value; }

   /** get method for attribute declared with column mir_object_type_cd */
   public String getMirObjectTypeCd() {
      // Returned directly, with no extended-text resolution.
      return this.mirObjectTypeCd; }


   /** set method for attribute declared with column mir_object_type */
   public void setMirObjectType(String value) {
      // Public counterpart of the type-code setter, with the same truncation.
      value = Column.truncateValue(value);
      this.mirObjectType = value; }

   /** get method for attribute declared with column mir_object_type */
   public String getMirObjectType() {
      return this.mirObjectType; }


   /** set method for attribute declared with column mir_object_name */
   public void setMirObjectName(String value) {
      value = Column.truncateValue(value);
      this.mirObjectName = value; }

   /** get method for attribute declared with column mir_object_name */
   public String getMirObjectName() {
      // Resolves a flagged value the same way getPropertyBag does, writing the result to the
      // mir_object_name column data; setMirObjectName stores the raw value.
      try {
         String x = this.mirObjectName;
         if("Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag(this.mirObjectName))
         {
            String s = ExtendedText.get(x);
            if(s != x)
            {
               getTable().setColumnData("mir_object_name", s);
               // Keeps any value stored into the field while the text was being resolved, and
               // otherwise takes the resolved text.
               this.mirObjectName = (x == this.mirObjectName ? s : this.mirObjectName);
            }
         }
         return this.mirObjectName;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }


   /*************************************************************************************************
   *
   *  Alternate key column attributes.
   *
   *************************************************************************************************/
   /** set method for attribute declared with column mir_object_unique_name */
   public void setMirObjectUniqueName(String value) {
      // The truncated value stored here is what found compares against the stored row's
      // mir_object_unique_name.
      value = Column.truncateValue(value);
      this.mirObjectUniqueName = value; }

   /** get method for attribute declared with column mir_object_unique_name */
   public String getMirObjectUniqueName() {
      // Returned directly; no extended-text resolution applies to alternate-key values.
      return this.mirObjectUniqueName; }


   /*************************************************************************************************
   *
   *  Data column attributes.
   *
   *************************************************************************************************/
   /** set method for attribute declared with column physicalname */
   public void setPhysicalname(String value) {
      // Only the stored raw value is truncated; text that getPhysicalname resolves later is not
      // passed through truncateValue.
      value = Column.truncateValue(value);
      this.physicalname = value; }

   /** get method for attribute declared with column physicalname */
   public String getPhysicalname() {
      // Resolves a flagged value only when has_extended_text is "Y", and writes the resolved text
      // to the physicalname column data before returning it.
      try {
         String x = this.physicalname;
         if("Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag(this.physicalname))
         {
            String s = ExtendedText.get(x);
            if(s != x)
            {
               getTable().setColumnData("physicalname", s);
               this.physicalname = (x == this.physicalname ? s : this.physicalname);
            }
         }
         return this.physicalname;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }


   /** set method for attribute declared with column descriptionuq */
   public void setDescriptionuq(String value) {
      value = Column.truncateValue(value);
      this.descriptionuq = value; }

   /** get method for attribute declared with column descriptionuq */
   public String getDescriptionuq() {
      // Same resolution steps as the other extended-text getters, aimed at the descriptionuq
      // column.
      try {
         String x = this.descriptionuq;
         if("Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag(this.descriptionuq))
         {
            String s = ExtendedText.get(x);
            if(s != x)
            {
               getTable().setColumnData("descriptionuq", s);
               this.descriptionuq = (x == this.descriptionuq ? s : this.descriptionuq);
            }
         }
         return this.descriptionuq;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }


   /** set method for attribute declared with column commentuq */
   public void setCommentuq(String value) {
      value = Column.truncateValue(value);
      this.commentuq = value; }

   /** get method for attribute declared with column commentuq */
   public String getCommentuq() {
      // Same resolution steps, aimed at the commentuq column; the first call after resolution
      // returns the stored resolved text.
      try {
         String x = this.commentuq;
         if("Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag(this.commentuq))
         {
            String s = ExtendedText.get(x);
            if(s != x)
            {
               getTable().setColumnData("commentuq", s);
               this.commentuq = (x == this.commentuq ? s : this.commentuq);
            }
         }
         return this.commentuq;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }


   /** set method for attribute declared with column nativetype */
   public void setNativetype(String value) {
      value = Column.truncateValue(value);
      this.nativetype = value; }

   /** get method for attribute declared with column nativetype */
   public String getNativetype() {
      // A null value is returned as null unless ExtendedText.containsFlag accepts it; the "Y"
      // check itself handles a null flag, since "Y".equals(null) is false.
      try {
         String x = this.nativetype;
         if("Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag(this.nativetype))
         {
            String s = ExtendedText.get(x);
            if(s != x)
            {
               getTable().setColumnData("nativetype", s);
               this.nativetype = (x == this.nativetype ? s : this.nativetype);
            }
         }
         return this.nativetype;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }


   /** set method for attribute declared with column name */
   public void setName(String value) {
      // Only the truncated value reaches the field; getValue("name") reads it back through
      // getName.
      value = Column.truncateValue(value);
      this.name = value; }

   /** get method for attribute declared with column name */
   public String getName() {
      // Resolves a flagged value and writes it to the name column data; any exception from the
      // lookup or the write comes out as CoreRuntimeException.
      try {
         String x = this.name;
         if("Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag(this.name))
         {
            String s = ExtendedText.get(x);
            if(s != x)
            {
               getTable().setColumnData("name", s);
               this.name = (x == this.name ? s : this.name);
            }
         }
         return this.name;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }


   /** set method for attribute declared with column nativeid */
   public void setNativeid(String value) {
      value = Column.truncateValue(value);
      this.nativeid = value; }

   /** get method for attribute declared with column nativeid */
   public String getNativeid() {
      // Same resolution steps, aimed at the nativeid column.
      try {
         String x = this.nativeid;
         if("Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag(this.nativeid))
         {
            String s = ExtendedText.get(x);
            if(s != x)
            {
               getTable().setColumnData("nativeid", s);
               this.nativeid = (x == this.nativeid ? s : this.nativeid);
            }
         }
         return this.nativeid;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }


   /** set method for attribute declared with column designlevel */
   public void setDesignlevel(String value) {
      value = Column.truncateValue(value);
      this.designlevel = value; }

   /** get method for attribute declared with column designlevel */
   public String getDesignlevel() {
      // Returned directly, with no extended-text resolution.
      return this.designlevel; }


   /** set method for attribute declared with column stereotype */
   public void setStereotype(String value) {
      value = Column.truncateValue(value);
      this.stereotype = value; }

   /** get method for attribute declared with column stereotype */
   public String getStereotype() {
      // Same resolution steps, aimed at the stereotype column.
      try {
         String x = this.stereotype;
         if("Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag(this.stereotype))
         {
            String s = ExtendedText.get(x);
            if(s != x)
            {
               getTable().setColumnData("stereotype", s);
               this.stereotype = (x == this.stereotype ? s : this.stereotype);
            }
         }
         return this.stereotype;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }


   /** set method for attribute declared with column systemmajorversion */
   public void setSystemmajorversion(String value) {
      value = Column.truncateValue(value);
      this.systemmajorversion = value; }

   /** get method for attribute declared with column systemmajorversion */
   public String getSystemmajorversion() {
      // Plain read; the major, minor and release version getters all return their fields directly.
      return this.systemmajorversion; }


   /** set method for attribute declared with column systemminorversion */
   public void setSystemminorversion(String value) {
      value = Column.truncateValue(value);
      this.systemminorversion = value; }

   /** get method for attribute declared with column systemminorversion */
   public String getSystemminorversion() {
      return this.systemminorversion; }


   /** set method for attribute declared with column systemreleaseversion */
   public void setSystemreleaseversion(String value) {
      value = Column.truncateValue(value);
      this.systemreleaseversion = value; }

   /** get method for attribute declared with column systemreleaseversion */
   public String getSystemreleaseversion() {
      return this.systemreleaseversion; }


   /** set method for attribute declared with column systemtype */
   public void setSystemtype(String value) {
      value = Column.truncateValue(value);
      this.systemtype = value; }

   /** get method for attribute declared with column systemtype */
   public String getSystemtype() {
      // Resolves flagged text for systemtype; systemtypeold below is handled the same way but
      // separately, so each column is resolved on its own.
      try {
         String x = this.systemtype;
         if("Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag(this.systemtype))
         {
            String s = ExtendedText.get(x);
            if(s != x)
            {
               getTable().setColumnData("systemtype", s);
               this.systemtype = (x == this.systemtype ? s : this.systemtype);
            }
         }
         return this.systemtype;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }


   /** set method for attribute declared with column systemtypeold */
   public void setSystemtypeold(String value) {
      value = Column.truncateValue(value);
      this.systemtypeold = value; }

   /** get method for attribute declared with column systemtypeold */
   public String getSystemtypeold() {
      // Same resolution steps, aimed at the systemtypeold column.
      try {
         String x = this.systemtypeold;
         if("Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag(this.systemtypeold))
         {
            String s = ExtendedText.get(x);
            if(s != x)
            {
               getTable().setColumnData("systemtypeold", s);
               this.systemtypeold = (x == this.systemtypeold ? s : this.systemtypeold);
            }
         }
         return this.systemtypeold;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }


   /** set method for attribute declared with column author */
   public void setAuthor(String value) {
      value = Column.truncateValue(value);
      this.author = value; }

   /** get method for attribute declared with column author */
   public String getAuthor() {
      // Same resolution steps, aimed at the author column.
      try {
         String x = this.author;
         if("Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag(this.author))
         {
            String s = ExtendedText.get(x);
            if(s != x)
            {
               getTable().setColumnData("author", s);
               this.author = (x == this.author ? s : this.author);
            }
         }
         return this.author;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }


   /** set method for attribute declared with column creationtime */
   public void setCreationtime(String value) {
      value = Column.truncateValue(value);
      this.creationtime = value; }

   /** get method for attribute declared with column creationtime */
   public String getCreationtime() {
      // Plain read: the creation and modification times never resolve extended text.
      return this.creationtime; }


   /** set method for attribute declared with column modificationtime */
   public void setModificationtime(String value) {
      value = Column.truncateValue(value);
      this.modificationtime = value; }

   /** get method for attribute declared with column modificationtime */
   public String getModificationtime() {
      return this.modificationtime; }


   /** set method for attribute declared with column modifier */
   public void setModifier(String value) {
      value = Column.truncateValue(value);
      this.modifier = value; }

   /** get method for attribute declared with column modifier */
   public String getModifier() {
      // Same resolution steps, aimed at the modifier column.
      try {
         String x = this.modifier;
         if("Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag(this.modifier))
         {
            String s = ExtendedText.get(x);
            if(s != x)
            {
               getTable().setColumnData("modifier", s);
               this.modifier = (x == this.modifier ? s : this.modifier);
            }
         }
         return this.modifier;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }


   /** set method for attribute declared with column bridgename */
   public void setBridgename(String value) {
      value = Column.truncateValue(value);
      this.bridgename = value; }

   /** get method for attribute declared with column bridgename */
   public String getBridgename() {
      // Same resolution steps, aimed at the bridgename column; bridgeversion follows the same
      // pattern.
      try {
         String x = this.bridgename;
         if("Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag(this.bridgename))
         {
            String s = ExtendedText.get(x);
            if(s != x)
            {
               getTable().setColumnData("bridgename", s);
               this.bridgename = (x == this.bridgename ? s : this.bridgename);
            }
         }
         return this.bridgename;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }


   /** set method for attribute declared with column bridgeversion */
   public void setBridgeversion(String value) {
      value = Column.truncateValue(value);
      this.bridgeversion = value; }

   /** get method for attribute declared with column bridgeversion */
   public String getBridgeversion() {
      // Same resolution steps, aimed at the bridgeversion column.
      try {
         String x = this.bridgeversion;
         if("Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag(this.bridgeversion))
         {
            String s = ExtendedText.get(x);
            if(s != x)
            {
               getTable().setColumnData("bridgeversion", s);
               this.bridgeversion = (x == this.bridgeversion ? s : this.bridgeversion);
            }
         }
         return this.bridgeversion;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }


   /** set method for attribute declared with column encoding */
   public void setEncoding(String value) {
      value = Column.truncateValue(value);
      this.encoding = value; }

   /** get method for attribute declared with column encoding */
   public String getEncoding() {
      // Same resolution steps, aimed at the encoding column.
      try {
         String x = this.encoding;
         if("Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag(this.encoding))
         {
            String s = ExtendedText.get(x);
            if(s != x)
            {
               getTable().setColumnData("encoding", s);
               this.encoding = (x == this.encoding ? s : this.encoding);
            }
         }
         return this.encoding;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }


   /** set method for attribute declared with column formatname */
   public void setFormatname(String value) {
      value = Column.truncateValue(value);
      this.formatname = value; }

   /** get method for attribute declared with column formatname */
   public String getFormatname() {
      // Same resolution steps, aimed at the formatname column; formatversion follows the same
      // pattern.
      try {
         String x = this.formatname;
         if("Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag(this.formatname))
         {
            String s = ExtendedText.get(x);
            if(s != x)
            {
               getTable().setColumnData("formatname", s);
               this.formatname = (x == this.formatname ? s : this.formatname);
            }
         }
         return this.formatname;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }


   /** set method for attribute declared with column formatversion */
   public void setFormatversion(String value) {
      value = Column.truncateValue(value);
      this.formatversion = value; }

   /** get method for attribute declared with column formatversion */
   public String getFormatversion() {
      // Same resolution steps, aimed at the formatversion column.
      try {
         String x = this.formatversion;
         if("Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag(this.formatversion))
         {
            String s = ExtendedText.get(x);
            if(s != x)
            {
               getTable().setColumnData("formatversion", s);
               this.formatversion = (x == this.formatversion ? s : this.formatversion);
            }
         }
         return this.formatversion;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }


   /** set method for attribute declared with column source */
   public void setSource(String value) {
      value = Column.truncateValue(value);
      this.source = value; }

   /** get method for attribute declared with column source */
   public String getSource() {
      // Same resolution steps, aimed at the source column.
      try {
         String x = this.source;
         if("Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag(this.source))
         {
            String s = ExtendedText.get(x);
            if(s != x)
            {
               getTable().setColumnData("source", s);
               this.source = (x == this.source ? s : this.source);
            }
         }
         return this.source;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }


   /** set method for attribute declared with column toolname */
   public void setToolname(String value) {
      value = Column.truncateValue(value);
      this.toolname = value; }

   /** get method for attribute declared with column toolname */
   public String getToolname() {
      // Same resolution steps, aimed at the toolname column; toolversion follows the same pattern.
      try {
         String x = this.toolname;
         if("Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag(this.toolname))
         {
            String s = ExtendedText.get(x);
            if(s != x)
            {
               getTable().setColumnData("toolname", s);
               this.toolname = (x == this.toolname ? s : this.toolname);
            }
         }
         return this.toolname;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }


   /** set method for attribute declared with column toolversion */
   public void setToolversion(String value) {
      value = Column.truncateValue(value);
      this.toolversion = value; }

   /** get method for attribute declared with column toolversion */
   public String getToolversion() {
      // Same resolution steps, aimed at the toolversion column.
      try {
         String x = this.toolversion;
         if("Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag(this.toolversion))
         {
            String s = ExtendedText.get(x);
            if(s != x)
            {
               getTable().setColumnData("toolversion", s);
               this.toolversion = (x == this.toolversion ? s : this.toolversion);
            }
         }
         return this.toolversion;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }


   /** set method for attribute declared with column vendorname */
   public void setVendorname(String value) {
      value = Column.truncateValue(value);
      this.vendorname = value; }

   /** get method for attribute declared with column vendorname */
   public String getVendorname() {
      // Same resolution steps, aimed at the vendorname column; this is the last getter that
      // resolves extended text.
      try {
         String x = this.vendorname;
         if("Y".equals( getHasExtendedText() ) && ExtendedText.containsFlag(this.vendorname))
         {
            String s = ExtendedText.get(x);
            if(s != x)
            {
               getTable().setColumnData("vendorname", s);
               this.vendorname = (x == this.vendorname ? s : this.vendorname);
            }
         }
         return this.vendorname;
      } catch (SDKException exc) {
         throw new CoreRuntimeException(exc);
      } catch (SQLException exc) {
         throw new CoreRuntimeException(exc);
      }
   }


   /** set method for attribute declared with column profileid */
   public void setProfileid(String value) {
      value = Column.truncateValue(value);
      this.profileid = value; }

   /** get method for attribute declared with column profileid */
   public String getProfileid() {
      // Returned directly, with no extended-text resolution.
      return this.profileid; }


   /** set method for attribute declared with column storetype */
   public void setStoretype(String value) {
      value = Column.truncateValue(value);
      this.storetype = value; }

   /** get method for attribute declared with column storetype */
   public String getStoretype() {
      // Last data column; returned directly, as in setColumns, differ and getValue.
      return this.storetype; }
}
