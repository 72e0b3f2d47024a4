package MITI.bridges.bo.repository.Import;

import MITI.messages.MIRBoRepositoryCommon.MBI_BOREP;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.occa.infostore.IInfoObject;
import com.crystaldecisions.sdk.occa.infostore.IInfoObjects;
import com.crystaldecisions.sdk.occa.infostore.IInfoStore;
import com.crystaldecisions.sdk.properties.IProperties;
import com.crystaldecisions.sdk.properties.IProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * MITI BO repository bridge - BO utilities.
 * 
 * Centralizes the BO SDK info store queries.
 */
public class BoUtil {
   private IInfoStore iStore;
   private MIRLogger logger;

   public BoUtil( IInfoStore iStore, MIRLogger logger ) {
      this.iStore = iStore;
      this.logger = logger;
   }
   
   // Keep track of the total time spent in all queries (for performance profiling)
   public long totalQueryTime = 0;
   
   // ------------------------------------------
   // BO object kinds (CI_INFOOBJECTS,CI_APPOBJECTS)
   // ------------------------------------------
   public static final String BOKIND_FOLDER = "Folder"; // enterprise & application
   public static final String BOKIND_FAVORITE_FOLDER = "FavoritesFolder";
   public static final String BOKIND_OBJECT_PACKAGE = "ObjectPackage";
   public static final String BOKIND_PERSONAL_CATEGORY = "PersonalCategory";
   public static final String BOKIND_CATEGORY = "Category"; // report category
   public static final String BOKIND_CRYSTAL = "CrystalReport";
   public static final String BOKIND_DESKI = "FullClient";
   public static final String BOKIND_WEBI = "Webi";
   public static final String BOKIND_ANALYTIC = "Analytic";
   public static final String BOKIND_UNIVERSE = "Universe";
   public static final String BOKIND_DASHBOARD_PAGE = "AFDashboardPage";
   public static final String BOKIND_CONNECTION = "MetaData.DataConnection";


   // ------------------------------------------
   // BO properties text
   // ------------------------------------------
   private static final String COMMON_PROPERTIES = 
      "SI_ID, SI_NAME, SI_PARENTID, SI_DESCRIPTION, SI_UPDATE_TS, SI_CREATION_TIME, SI_KIND, SI_CUID";
   
   // folder
   private static final String FOLDER_PROPERTIES =
      COMMON_PROPERTIES + ", SI_PATH";
   
   // report category
   private static final String CATEGORY_PROPERTIES =
      COMMON_PROPERTIES + ", SI_DOCUMENTS";
   
   // report document
   private static final String DOCUMENT_PROPERTIES = 
      COMMON_PROPERTIES + ", SI_UNIVERSE, SI_INSTANCE, SI_PROCESSINFO, SI_OWNER";
   
   // universe
   private static final String UNIVERSE_PROPERTIES = 
      COMMON_PROPERTIES + ", SI_DATACONNECTION, SI_COREUNIVERSE, SI_DERIVEDUNIVERSE";

   // connection
   private static final String CONNECTION_PROPERTIES =
      COMMON_PROPERTIES + ", SI_METADATA_PROPERTIES";

   // Dashboards
   private static final String DASHBOARDS_PROPERTIES = 
      COMMON_PROPERTIES+", SI_HAS_CHILDREN, SI_CHILDREN, SI_DASHBOARD_LEVEL, SI_DATA";
   
   // ------------------------------------------
   // BO query
   // ------------------------------------------

   private IInfoObjects rawQuery( String query ) {
      IInfoObjects iObjects = null;
      long start, stop, elapsedTime;

      start = System.currentTimeMillis();
      
      // On SDKException the error is logged and null is returned instead of rethrowing; every
      // caller must handle a null result.
      try {
         iObjects = this.iStore.query( query );
      } catch ( SDKException e ) {
         debugExc( e );
         MBI_BOREP.EXCEPTION.log( this.logger, e, e.getMessage() );
      }
         
      // Elapsed time is added even when the query failed, so totalQueryTime covers failed calls
      // too.
      stop = System.currentTimeMillis();
      elapsedTime = stop - start;
      this.totalQueryTime += elapsedTime;
      
      return iObjects;
   }
   
   /**
    * Counts the objects of the given table matching the where clause.
    * Returns 0 if the count could not be read.
    */
   private Integer countQuery( String koreTable, String where ) {
      Integer count = 0;
      
      // A null or empty where clause counts every object in the table.
      String query = "SELECT COUNT(SI_ID) FROM "+koreTable;
      if ( where!=null && where.length() > 0 ) { query += " WHERE "+where; }
      
      // A failed query, an empty result, a missing aggregate or a non-Integer value all leave the
      // count at 0, so callers cannot tell "no objects" from "count unavailable".
      IInfoObjects iObjects = rawQuery( query );
      if ( iObjects!=null && iObjects.size() > 0 ) {
         IInfoObject infoObject = (IInfoObject) iObjects.get( 0 );
         // The count comes back as a nested property bag, SI_AGGREGATE_COUNT, whose SI_ID entry
         // holds the number of matching SI_ID values.
         IProperties md = (IProperties) getProperty( infoObject, "SI_AGGREGATE_COUNT" );
         Object tmp = getProperty( md, "SI_ID" );
         if ( tmp!=null && tmp instanceof Integer ) {
            count = (Integer) tmp;
         }
      }
      return count;
   }
   
   /**
    * Queries the objects, first counting them so that the query can be
    * bounded by a TOP clause covering all matching objects.
    */
   private List<IInfoObject> safeQuery( String select, String table, String where ) {
      return safeQuery(select, table, where, "");
   }
   
   protected List<IInfoObject> safeQuery( String select, String table, String where, String sort ) {
      // The count and the main query are two separate round trips, so the TOP value reflects the
      // objects present when the count ran.
      Integer count = countQuery( table, where );
   
      String query = "SELECT ";
      // TOP is only added for a positive count; with 0 the query is sent with no TOP clause at
      // all. For example, a count of 2500 gives "SELECT TOP 2500 SI_ID, ... FROM CI_INFOOBJECTS
      // WHERE SI_KIND='Folder'".
      if ( count > 0 ) {
         query += "TOP "+count+" ";
      }
      query += select;
      query += " FROM "+table;
   
      if ( where!=null && where.length() > 0 ) {
         query += " WHERE "+where;
      }
   
      if ( sort!=null && sort.length() > 0 ) {
         query += " ORDER BY "+sort;
      }
      IInfoObjects iObjects = rawQuery( query );
      // size() and getResultSize() are logged side by side so a mismatch between them shows in the
      // debug log.
      if ( iObjects!=null ) {
         int nbRecords = iObjects.size();
         int resultSize = iObjects.getResultSize();
         BLIB.DBG_DEBUG.log( this.logger, "Query resultSet: size()="+nbRecords+" ResultSize()="+resultSize );
      }
      
      // A failed query (null) becomes an empty list, so callers never receive null here.
      return toList( iObjects );
   }

   private IInfoObject findFirstObject( String select, String table, String where ) {
      // No TOP clause and no count: only the first returned object is used, and null means no
      // match or a failed query.
      String query = "SELECT ";
      query += select;
      query += " FROM "+table;

      if ( where!=null && where.length() > 0 ) {
         query += " WHERE "+where;
      }
      IInfoObjects iObjects = rawQuery( query );
      if ( iObjects!=null && iObjects.size() > 0 ) {
         return (IInfoObject) iObjects.get( 0 );
      }
      return null;
   }
   
   
   /**
    * Get Property from IInfoObject
    * 
    * @param info - The infomation object to interrogate
    * @param propertyName
    * @return Object/null
    */
   public Object getProperty( IInfoObject info, Object pname ) {
      // Property names may be Strings or Integers, since getPropertyValues looks up entries by
      // index.
      IProperties properties = info.properties();
      // No properties: return null
      if ( properties!=null ) {
         return getProperty( properties, pname );
      }
      return null;
   }
   
   
   /**
    * Get Property from IProperties (PUBLIC)
    * 
    * @param properties - The property collection to interrogate
    * @param propertyName
    * @return Object/null
    */
   public Object getProperty( IProperties properties, Object pname ) {
      IProperty property = properties.getProperty( pname );
      // Unknown property: return null
      if ( property!=null ) {
         return property.getValue();
      }
      return null;
   }
   
   /**  
    * getPropertyValues  
    * Get array of values from a given property collection into a given collection.  
    * Typically usable for the SI_DOCUMENTS collections when they are exported as nested properties.
    */
   public void getPropertyValues( IProperties properties, Collection<Object> values ) {

      if ( properties!=null ) {
         // Nested collections list their size in SI_TOTAL and their entries under keys
         // 1..SI_TOTAL. With SI_TOTAL=3, keys 1, 2 and 3 are read in that order.
         Integer count = (Integer)getProperty(properties,"SI_TOTAL");
         
         for( Integer i = 1; i <= count; i++ ) {
            Object value = getProperty(properties,i);
            // Values are appended to the caller's collection, which is not cleared first; null
            // properties add nothing.
            values.add( value );
         }
      }
   }

   // -----------------------------------------------------
   // Utilities
   // -----------------------------------------------------
   private List<IInfoObject> toList( IInfoObjects iObjects ) {
      List<IInfoObject> infoObjects = new ArrayList<IInfoObject>();
      // A null result yields an empty list, never null.
      if ( iObjects!=null ) {
         for ( Iterator iter = iObjects.iterator(); iter.hasNext(); ) {
            IInfoObject infoObj = (IInfoObject) iter.next();
            infoObjects.add( infoObj );
         }
      }
      return infoObjects;
   }
   
   // -----------------------------------------------------------------
   // CI_INFOOBJECTS / CI_APPOBJECTS
   // -----------------------------------------------------------------

   public IInfoObject queryInfoObjectById( int id ) {
      String select = BoUtil.COMMON_PROPERTIES;
      String table = "CI_INFOOBJECTS";
      // The id is compared as a quoted value.
      String where = "SI_ID='"+id+"'";

      return findFirstObject( select, table, where );      
   }

   public IInfoObject queryAppObjectById( int id ) {
      String select = BoUtil.COMMON_PROPERTIES;
      String table = "CI_APPOBJECTS";
      String where = "SI_ID='"+id+"'";

      return findFirstObject( select, table, where );      
   }
   
   /**
    * All folders of the application objects.
    */
   public List<IInfoObject> queryAllApplicationFolders() {
      
      String select = BoUtil.FOLDER_PROPERTIES;

      String table = "CI_APPOBJECTS";
      String where = "SI_KIND='"+BOKIND_FOLDER+"'";

      return safeQuery( select, table, where );
   }
   
   /**
    * The special root folder containing all universes.
    * It is a KIND_FOLDER with SI_PARENTID = 95.
    */
   public IInfoObject queryRootUniverseFolder() {
      
      String select = BoUtil.FOLDER_PROPERTIES;
      
      Integer rparentId = new Integer( 95 );   // Root folder
      Integer parentId = rparentId;            // universes container folder
      
      String table = "CI_APPOBJECTS";
      // Parent id, folder kind and the fixed CUID together select one specific folder; without the
      // CUID any folder under that parent could be returned first.
      String where = "SI_PARENTID='"+parentId.toString()+"' AND SI_KIND='"+BOKIND_FOLDER+"'";
      where+= " AND SI_CUID='AWcPjwbDdBxPoXPBOUCsKkk'";
      
      return findFirstObject( select, table, where );
   }

   /**
    * The top enterprise folder is the "Root Folder" (SI_ID = 23).
    */
   public IInfoObject queryRootEnterpriseFolder() {
      IInfoObject topEnterpriseFolder = null;
      
      String select = BoUtil.FOLDER_PROPERTIES;
      
      Integer id = new Integer( 23 );   // Root Folder
      
      String table = "CI_INFOOBJECTS";
      // The kind check makes this return null if the object with this id is not a Folder.
      String where = "SI_ID='"+id.toString()+"' AND SI_KIND='"+BOKIND_FOLDER+"'";
      
      topEnterpriseFolder = findFirstObject( select, table, where );
      
      return topEnterpriseFolder;
   }

   /**
    * 
    * @return the list of all 1st level folders under the Root Folder.
    */
   public List<IInfoObject> queryAllFirstLevelEnterpriseFolders() {
      
      String select = BoUtil.FOLDER_PROPERTIES;
      
      Integer parentId = new Integer( 23 );   // Root folder
      
      String table = "CI_INFOOBJECTS";
      String where = "SI_PARENTID='"+parentId.toString()+"' AND SI_KIND='"+BOKIND_FOLDER+"'";
      
      return safeQuery( select, table, where );
   }

   /**
    * @return the "Favorites" root folder (SI_ID = 18)
    */
   public IInfoObject queryRootFavoriteFolder() {
      
      String select = BoUtil.FOLDER_PROPERTIES;
      
      Integer parentId = new Integer( 18 );   // Favorites root folder
      
      String table = "CI_INFOOBJECTS";
      // Same as the enterprise root: null unless the object with this id is a Folder.
      String where = "SI_ID='"+parentId.toString()+"' AND SI_KIND='"+BOKIND_FOLDER+"'";
      
      return findFirstObject( select, table, where );
   }

   /**
    * @return the list of all folders and favorites folders
    */
   public List<IInfoObject> queryAllFavoriteFolders() {

      String select = BoUtil.FOLDER_PROPERTIES;
      
      String table = "CI_INFOOBJECTS";
      // The two kinds are joined by OR with no parentheses, which is only correct while this is
      // the whole where clause.
      String where = "SI_KIND='"+BOKIND_FOLDER+"' OR SI_KIND='"+BOKIND_FAVORITE_FOLDER+"'";
      
      return safeQuery( select, table, where );
   }
   
   /**
    * 
    * @return the list of all enterprise folders/subfolders.
    */
   public List<IInfoObject> queryAllEnterpriseFolders() {

      String select = BoUtil.FOLDER_PROPERTIES;
      
      String table = "CI_INFOOBJECTS";
      // Matches every Folder in CI_INFOOBJECTS at any depth, not only first-level ones.
      String where = "SI_KIND='"+BOKIND_FOLDER+"'";
      
      return safeQuery( select, table, where );
   }
   
   /**
    * The special root folder containing all database connections.
    * For BO, it is a KIND_FOLDER with SI_CUID='AZVXOgKIBEdOkiXzUuybja4' and SI_PARENTID=95.
    */
   public IInfoObject queryRootConnectionFolder() {
      
      String select = BoUtil.FOLDER_PROPERTIES;
      
      Integer rparentId = new Integer( 95 );   // Root folder
      Integer parentId = rparentId;            // connections container folder
      
      String table = "CI_APPOBJECTS";
      // The CUID condition added below distinguishes the connections folder from the universes
      // folder, which has the same parent and kind.
      String where = "SI_PARENTID='"+parentId.toString()+"' AND SI_KIND='"+BOKIND_FOLDER+"'";

      where+= " AND SI_CUID='AZVXOgKIBEdOkiXzUuybja4'";


      return findFirstObject( select, table, where );
   }
   
   /**
    * 
    * Database connections defined in the given folder.
    * Connections properties are exported under SI_METADATA_PROPERTIES.
    * 
    * @return a list of the connections in the folder
    */
   public List<IInfoObject> queryConnectionsInFolder( int parentId ) {
      
      String select = BoUtil.CONNECTION_PROPERTIES;
      
      String table = "CI_APPOBJECTS";
      // Here SI_PARENTID is compared unquoted, unlike the other queries, and the kind test is
      // wrapped in parentheses.
      String where = "SI_PARENTID="+parentId+" AND (SI_KIND='"+BOKIND_CONNECTION+"'";
      where+= ")";
   
      return safeQuery( select, table, where );
   }
      
   /**
    * 
    * @return the list of all object packages.
    */
   public List<IInfoObject> queryAllObjectPackages() {

      String select = BoUtil.FOLDER_PROPERTIES;
      
      String table = "CI_INFOOBJECTS";
      String where = "SI_KIND='"+BoUtil.BOKIND_OBJECT_PACKAGE+"'";
      
      return safeQuery( select, table, where );
   }
   
   /**
    * All categories of the given kind (e.g. Category, PersonalCategory).
    */
   public List<IInfoObject> queryAllCategories( String kind ) {
      
      String select = BoUtil.CATEGORY_PROPERTIES;

      String table = "CI_INFOOBJECTS";
      // The kind is inserted between quotes exactly as given by the caller.
      String where = "SI_KIND='"+kind+"'";

      return safeQuery( select, table, where );
   }
   
   public List<IInfoObject> queryAllDeskiDocuments() {
      
      String select = BoUtil.DOCUMENT_PROPERTIES;
      // Deski queries add SI_DOCTYPE and SI_FILES to the common document columns.
      select+= ",SI_DOCTYPE ";

      select+= ",SI_FILES";
      
      String table = "CI_INFOOBJECTS";

      // Note: we restrict the select to "INSTANCE=0" to get only DESKI document
      // definitions and not their instances
      String where = "SI_KIND='"+BOKIND_DESKI+"'"+" AND SI_INSTANCE=0"; 

      return safeQuery( select, table, where );
   }
   
   /**
    * The "SI_INSTANCE=0" restricts to document definitions (as opposed to INSTANCE documents)
    * 
    * @return
    */
   public List<IInfoObject> queryAllCrystalDocuments() {
      
      String select = BoUtil.DOCUMENT_PROPERTIES;
      
      String table = "CI_INFOOBJECTS";

      // Note: we restrict the select to "INSTANCE=0" to get only CRYSTAL document
      // definitions and not their instances
      String where = "SI_KIND='"+BOKIND_CRYSTAL+"' AND SI_INSTANCE=0"; 

      return safeQuery( select, table, where );
   }

   public List<IInfoObject> queryAllWebiDocuments() {
      
      String select = BoUtil.DOCUMENT_PROPERTIES;
      
      String table = "CI_INFOOBJECTS";

      // Note: we restrict the select to "INSTANCE=0" to get only WEBI document
      // definitions and not their instances
      String where = "SI_KIND='"+BOKIND_WEBI+"' AND SI_INSTANCE=0"; 

      return safeQuery( select, table, where );
   }

   public List<IInfoObject> queryAllAnalyticDocuments() {
      
      String select = BoUtil.DOCUMENT_PROPERTIES;
      // Note: SI_DATA needs explicit query
      select+= ", SI_DATA";
      
      String table = "CI_INFOOBJECTS";

      // Note: we restrict the select to "INSTANCE=0" to get only ANALYTIC document
      // definitions and not their instances
      String where = "SI_KIND='"+BOKIND_ANALYTIC+"' AND SI_INSTANCE=0"; 

      return safeQuery( select, table, where );
   }

   
   // -----------------------------------------------------------------
   // Objects side 
   // -----------------------------------------------------------------

   public List<IInfoObject> queryAllUniverses() {
      String select = BoUtil.UNIVERSE_PROPERTIES;
      
      String table = "CI_APPOBJECTS";
      String where = "SI_KIND='"+BOKIND_UNIVERSE+"'";
      
      return safeQuery( select, table, where );
   }

   public List<IInfoObject> queryAllDashboards() {
      
      String select = BoUtil.DASHBOARDS_PROPERTIES;
      
      String table = "CI_INFOOBJECTS";

      // No SI_INSTANCE filter is applied to dashboard pages.
      String where = "SI_KIND='"+BOKIND_DASHBOARD_PAGE+"'"; 

      return safeQuery( select, table, where );
   }

   
   // -----------------------------------------------------------------
   // DEBUG
   // -----------------------------------------------------------------
   public void debugExc( SDKException exc ) {
      // Logged only at debug level; rawQuery also logs the same exception through MBI_BOREP.
      String msg = exc.toString();
      BLIB.DBG_DEBUG.log( this.logger, "Debug: caughtException: "+msg );
   }
      
}
