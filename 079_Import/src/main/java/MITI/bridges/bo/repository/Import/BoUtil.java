/*
 * Builds query-language strings for an IInfoStore, runs them, and returns the matching info
 * objects either as lists or as single objects. Each public query method picks a column list, a
 * table (CI_INFOOBJECTS or CI_APPOBJECTS) and a WHERE filter. It then hands these to safeQuery for
 * lists or to findFirstObject for single results. Both paths run through rawQuery, which logs SDK
 * failures instead of throwing them and adds the elapsed time to totalQueryTime. The store and
 * logger are fixed at construction and shared by every query, and getProperty and
 * getPropertyValues read values out of the returned property bags.
 */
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

public class BoUtil {

	private IInfoStore iStore;
	private MIRLogger logger;

	public BoUtil (IInfoStore store, MIRLogger logger) {
		this.iStore = store;
		this.logger = logger;
	}

	/**
	 * Running total in milliseconds of every rawQuery call, including the COUNT queries that
	 * safeQuery issues; nothing here resets it, so it grows across all queries made through this
	 * instance.
	 */
	public long totalQueryTime = 0;
	public static final String BOKIND_FOLDER=        	    "Folder";
	public static final String BOKIND_FAVORITE_FOLDER= 	    "FavoritesFolder";
	public static final String BOKIND_OBJECT_PACKAGE=  	    "ObjectPackage";
	public static final String BOKIND_PERSONAL_CATEGORY=    "PersonalCategory";
	public static final String BOKIND_CATEGORY=				"Category";
	public static final String BOKIND_CRYSTAL= 			    "CrystalReport";
	public static final String BOKIND_DSL_UNIVERSE=	 	    "DSL.MetaDataFile";
	public static final String BOKIND_DESKI=    		    "FullClient";
	public static final String BOKIND_WEBI=   			    "Webi";				
	public static final String BOKIND_ANALYTIC=   		    "Analytic";				
	public static final String BOKIND_UNIVERSE=			    "Universe";   	
	public static final String BOKIND_DASHBOARD_PAGE=	    "AFDashboardPage";   	
	public static final String BOKIND_CONNECTION=       	"MetaData.DataConnection";
	public static final String BOKIND_RDB_CONNECTION=       "CCIS.DataConnection";
	public static final String BOKIND_OLAP_CONNECTION=      "CommonConnection";

	/**
	 * Column list every query selects; the other lists append to it after ", " so the combined
	 * string stays a valid comma-separated column list.
	 */
	private static final String COMMON_PROPERTIES =
		"SI_ID, SI_NAME, SI_PARENTID, SI_DESCRIPTION, SI_UPDATE_TS, SI_CREATION_TIME, SI_KIND, SI_CUID";
	private static final String FOLDER_PROPERTIES = COMMON_PROPERTIES + ", " +
		"SI_PATH";
	private static final String CATEGORY_PROPERTIES = COMMON_PROPERTIES + ", " +
		"SI_DOCUMENTS";
	
	
	/**
	 * Returns null when the store throws SDKException, after logging it twice (debug and error);
	 * the elapsed time is added in both the success and failure cases, and each caller checks for
	 * null.
	 */
	private IInfoObjects rawQuery(String query) {
		IInfoObjects infoObjects = null;
		long time0 = System.currentTimeMillis();
		
		try {
			infoObjects = iStore.query(query);
		} catch (SDKException sdke) {
			debugExc(sdke);
			MBI_BOREP.EXCEPTION.log(logger, sdke, sdke.getMessage());
		}
		
		long elapsed = System.currentTimeMillis() - time0;
		totalQueryTime += elapsed;
		
		return infoObjects;
	}
	
	/**
	 * Builds "SELECT COUNT(SI_ID) FROM table [WHERE filter]" and reads the count from the first
	 * result's SI_AGGREGATE_COUNT property bag under the SI_ID key; it yields 0 when the query
	 * fails, returns no rows, or the value is not an Integer.
	 */
	private Integer countQuery(String tableName, String filter) {
		Integer count = 0;
		String preColumns = "SELECT COUNT(SI_ID) FROM ";
	    String query = preColumns + tableName;
	    if ((filter != null) && (filter.length() > 0)) {
	      query = query + " WHERE " + filter;
	    }
	    
	    IInfoObjects infoObjects = null;
	    infoObjects = rawQuery(query);	
		
	    IInfoObject infoObject;
	    if ((infoObjects != null) && (infoObjects.size() > 0)) {
	    	infoObject = (IInfoObject) infoObjects.get(0);
		    IProperties properties = (IProperties) getProperty(infoObject, "SI_AGGREGATE_COUNT");
		    Object countValue = null;
		    countValue = getProperty(properties, "SI_ID");
		    if ((countValue != null) && (countValue instanceof Integer)) {
		    	count = (Integer) countValue;
		    }
	    }
		
		return count;
	}
	
    /**
     * Convenience overload with no ORDER BY; the empty order string makes the four-argument
     * version skip that clause.
     */
    private List<IInfoObject> safeQuery(String preColumns, String tableName, String filter) {
    	return safeQuery(preColumns, tableName, filter, "");
    }
	
    // Counts the matching objects first so that TOP asks for all of them.
    protected List<IInfoObject> safeQuery(String preColumns, String tableName, String filter, String order) {
    IInfoObjects infoObjects = null;

    Integer resultCount = countQuery(tableName, filter);
    String topStatement = "SELECT ";
    
    // A zero count, which also covers a failed count query, leaves out TOP entirely; e.g. a count
    // of 250 for SI_KIND='Folder' gives "SELECT TOP 250 SI_ID, ... FROM CI_INFOOBJECTS WHERE
    // SI_KIND='Folder'".
    if (resultCount > 0) {
      topStatement = topStatement + "TOP " + resultCount + " ";
    }
    String query = topStatement + preColumns;
    query = query + " FROM " + tableName;
    if ((filter != null) && (filter.length() > 0)) {
      query = query + " WHERE " + filter;
    }
    // ORDER BY is appended last, after WHERE, and only for a non-empty order string.
    if ((order != null) && (order.length() > 0)) {
        query = query + " ORDER BY " + order;
      }
    
    infoObjects = rawQuery(query);
    
    
    // The debug line records both size() and getResultSize() of a successful result; it is skipped
    // when rawQuery returned null.
    if (infoObjects != null) {
    	int size = infoObjects.size();
    	int resultSize = infoObjects.getResultSize();
    	BLIB.DBG_DEBUG.log(logger, "Query resultSet: size()="+size +" ResultSize()="+resultSize);
    }
    
    // toList turns a null result into an empty list, so callers of safeQuery never receive null.
    return toList(infoObjects);
  }
    
/**
 * Unlike safeQuery it runs no COUNT and adds no TOP; it returns the first row, or null when the
 * query failed or matched nothing.
 */
private IInfoObject findFirstObject(String preColumns, String tableName, String filter) {
    IInfoObjects infoObjects;
    String query = preColumns;
    query = "SELECT " + query + " FROM " + tableName;
    if ((filter != null) && (filter.length() > 0)) {
      query = query + " WHERE " + filter;
    }
    
    infoObjects = rawQuery(query);
    
    IInfoObject infoObject;
    if ((infoObjects != null) && (infoObjects.size() > 0)) {
      infoObject = (IInfoObject) infoObjects.get(0);
    } else {
      infoObject = null;
    }
    return infoObject;
  }
	
  	/**
  	 * The info object itself must be non-null; the result is null when it has no property bag or
  	 * the key is absent.
  	 */
  	public Object getProperty(IInfoObject infoObject, Object key) {
    IProperties properties;
    Object obj = null;
    
    properties = infoObject.properties();
    if (properties != null) {
    	obj = getProperty(properties, key);
    }
    
    return obj;
  	}

	/**
	 * The bag must be non-null; an absent key gives null rather than an exception.
	 */
	public Object getProperty(IProperties properties, Object key) {
		IProperty property;
		Object obj = null;
	    
		property = properties.getProperty(key);
	    if (property == null) {
	    	return null;
	    }
	    obj = property.getValue();
	    return obj;
 	}
	
	  /**
	   * Reads a collection-style property bag whose SI_TOTAL gives the entry count and whose
	   * entries are keyed by the integers 1 to SI_TOTAL; e.g. SI_TOTAL 3 appends the values under
	   * keys 1, 2 and 3 in that order, null for any missing key. A null bag leaves the collection
	   * untouched.
	   */
	  public void getPropertyValues(IProperties properties, Collection<Object> values)
	  {
	    if (properties != null)
	    {
	      Integer total = (Integer)getProperty(properties, "SI_TOTAL");
	      for (Integer i = 1; i <= total; i++) {
	        Object value = getProperty(properties, i);
	       
	        values.add(value);
	      }
	    }
	  }
	  /**
	   * Copies the results in iterator order into a new list; a null argument gives an empty list.
	   */
	  private List<IInfoObject>  toList(IInfoObjects infoObjects) {
		  List<IInfoObject>  list = new ArrayList<IInfoObject>();
		  IInfoObject infoObject;
		  if (infoObjects != null) {
			  for (Iterator<?> i = infoObjects.iterator(); i.hasNext(); ) {
				  infoObject = (IInfoObject) i.next();
				  list.add(infoObject);
			  }
		  }
		  return list;
	  }
		
 	  /**
 	   * The id is quoted in the filter, e.g. oid 42 gives SI_ID='42', and only the common columns
 	   * are fetched.
 	   */
 	  public IInfoObject queryInfoObjectById(int oid) {
		  String preColumns = COMMON_PROPERTIES;
		  String tableName = "CI_INFOOBJECTS";
		  String filter = "SI_ID";
		  IInfoObject infoObject = null;
		
		  infoObject = findFirstObject(preColumns, tableName, filter + "='" + oid + "'");
		  
		  return infoObject;
	  }
 	  
 	  /**
 	   * Same lookup as queryInfoObjectById but against the CI_APPOBJECTS table.
 	   */
 	  public IInfoObject queryAppObjectById(int oid) {
		  String preColumns = COMMON_PROPERTIES;
		  String tableName = "CI_APPOBJECTS";
		  String filter = "SI_ID";
		  IInfoObject infoObject = null;
		
		  infoObject = findFirstObject(preColumns, tableName, filter + "='" + oid + "'");
		  
		  return infoObject;
	  }

	/**
	 * Lists every folder-kind object in the application table, with SI_PATH added to the common
	 * columns.
	 */
	public List<IInfoObject> queryAllApplicationFolders() {
		String preColumns = FOLDER_PROPERTIES;
		String tableName = "CI_APPOBJECTS";
		String filter = "SI_KIND='" + BOKIND_FOLDER + "'";
		
		List<IInfoObject> list = safeQuery(preColumns, tableName, filter);
		return list;
	}

// ENTERPRISE FOLDERS

  	public IInfoObject queryRootUniverseFolder() {  // TOP universe folder
	    // Matches on parent id, kind and a fixed SI_CUID together, and returns the first hit or
	    // null.
	    IInfoObject infoObject = null;

	    Integer id = new Integer(95);
	    String name = "Folder";
	    
	    String preColumns = FOLDER_PROPERTIES;
	    String tableName = "CI_APPOBJECTS";
	    String filter = "SI_PARENTID='" + id.toString() + "' " + "AND SI_KIND='" + name + "' " + "AND SI_CUID='AWcPjwbDdBxPoXPBOUCsKkk'";
	      

	    infoObject = findFirstObject(preColumns, tableName, filter);

	    return infoObject;
	  }
  	
  	/**
  	 * Looks up a single folder by a fixed SI_ID in the info-object table.
  	 */
  	public IInfoObject queryRootEnterpriseFolder()   
  	{
  		IInfoObject infoObject = null;

  		Integer id = new Integer(23);
  		String name = "Folder";
  		String preColumns = FOLDER_PROPERTIES;
  		String tableName = "CI_INFOOBJECTS";
  		String filter = "SI_ID='" + id.toString() + "' " + "AND SI_KIND='" + name + "'";
  	  
  		infoObject = findFirstObject(preColumns, tableName, filter);

  		return infoObject;
  	}

  	/**
  	 * Lists the folders whose parent is the same fixed id that queryRootEnterpriseFolder fetches.
  	 */
  	public List<IInfoObject> queryAllFirstLevelEnterpriseFolders()   
  	{
  	  	  
  		Integer id = new Integer(23);
  		String name = "Folder";
  		
  		String preColumns = FOLDER_PROPERTIES;
  		String tableName = "CI_INFOOBJECTS";
  		String filter = "SI_PARENTID='" + id.toString() + "' " + "AND SI_KIND='" + name+ "'";
  	  
  		List<IInfoObject> infoObjects = safeQuery(preColumns, tableName, filter);

  		return infoObjects;
  	}

///	 FAVORITE FOLDERS

	public IInfoObject queryRootFavoriteFolder() {
		// Single-folder lookup by fixed SI_ID, like queryRootEnterpriseFolder but with a different
		// id.
		IInfoObject infoObject = null;

	    Integer id = new Integer(18);
	    String name = "Folder";
	    String preColumns = FOLDER_PROPERTIES;
	    String tableName = "CI_INFOOBJECTS";
	    String filter = "SI_ID='" + id.toString() + "' " + "AND SI_KIND='" + name + "'";
	  
	    infoObject = findFirstObject(preColumns, tableName, filter);

	    return infoObject;
	
	}
	
	public List<IInfoObject> queryAllFavoriteFolders() {
		
		// The filter holds only ORed terms, so it needs no parentheses; it returns folders of both
		// kinds.
		String preColumns = FOLDER_PROPERTIES;
	    String tableName = "CI_INFOOBJECTS";
	    String filter = "SI_KIND='Folder' OR SI_KIND='FavoritesFolder'";
	  
	    List<IInfoObject> infoObjects = safeQuery(preColumns, tableName, filter);
	    return infoObjects;

	}

///////
	public List<IInfoObject> queryAllEnterpriseFolders() {
		// Lists every plain Folder in the info-object table, without the FavoritesFolder kind.
		String preColumns = FOLDER_PROPERTIES;
	    String tableName = "CI_INFOOBJECTS";
	    String filter = "SI_KIND='Folder'";
	    
	    List<IInfoObject> infoObjects = safeQuery(preColumns, tableName, filter);

	    return infoObjects;
	
	}
	
// Connections
	
	public IInfoObject queryRootConnectionFolder() {	// TOP Connection folder
	    // Uses the same parent id and kind as queryRootUniverseFolder; only the fixed SI_CUID
	    // tells the two lookups apart.
	    IInfoObject infoObject = null;
	    Integer parentId = new Integer(95);
	    String folder = "Folder";
	    String preColumns = FOLDER_PROPERTIES;
	    String tableName = "CI_APPOBJECTS";
	    String filter = "SI_PARENTID='" + parentId.toString() + "' " + "AND SI_KIND='" + folder + "'" + " AND SI_CUID='AZVXOgKIBEdOkiXzUuybja4'";
	    
	    infoObject = findFirstObject(preColumns, tableName, filter);
 
  	    return infoObject;
	  }

	
	private static final String CONNECTION_PROPERTIES = COMMON_PROPERTIES + ", " +
		"SI_CONNECTION_NETWORKLAYER, SI_CONNECTION_DATABASE, SI_CONNECTION_CLIENTPARAMS";
	
	public List<IInfoObject> queryConnectionsInFolder(int folderId) {
	    
		String preColumns = CONNECTION_PROPERTIES;
		String tableName = "CI_APPOBJECTS";
		// Here the parent id is not quoted, and the parentheses make the AND apply to all three
		// kinds; e.g. folderId 7 gives "SI_PARENTID=7 AND (SI_KIND='MetaData.DataConnection' OR
		// SI_KIND='CCIS.DataConnection' OR SI_KIND='CommonConnection' )".
		String filter = "SI_PARENTID=" + folderId + " AND (SI_KIND='" + BOKIND_CONNECTION + "'";
		filter += " OR SI_KIND='" + BOKIND_RDB_CONNECTION + "' OR SI_KIND='" + BOKIND_OLAP_CONNECTION + "' ";
		
		filter += ")";
     
		List<IInfoObject> infoObjects = safeQuery(preColumns, tableName, filter);
	  
		return  infoObjects;
	  }



// OBJECT PACKAGES   
	public List<IInfoObject> queryAllObjectPackages() {
		
		// Object packages are fetched with the folder column list, which includes SI_PATH.
		String preColumns = FOLDER_PROPERTIES;
	    String tableName = "CI_INFOOBJECTS";
	    String filter = "SI_KIND='" + BOKIND_OBJECT_PACKAGE + "'";
	    
	    List<IInfoObject> infoObjects = safeQuery(preColumns, tableName, filter);

	    return infoObjects;
	
	}
	
// PERSONAL CATEGORIES AND CATEGORIES
	
	public List<IInfoObject> queryAllCategories(String contextName) {
// Categories and Personal categories
		String preColumns = CATEGORY_PROPERTIES;
	    String tableName = "CI_INFOOBJECTS";
	    // contextName is inserted verbatim as the SI_KIND value, so whatever kind string is passed
	    // is selected with the category columns, including SI_DOCUMENTS.
	    String filter = "SI_KIND='" + contextName + "'";
	    
	    List<IInfoObject> infoObjects = safeQuery(preColumns, tableName, filter);

	    return infoObjects;
	
	}
	
//   DESKI DOCUMENTS	
	private static final String DOCUMENT_PROPERTIES = COMMON_PROPERTIES + ", " +
		"SI_UNIVERSE, SI_INSTANCE, SI_PROCESSINFO, SI_OWNER, SI_DSL_UNIVERSE";

	public List<IInfoObject> queryAllDeskiDocuments() {
// DESKI DOCUMENTS
		String preColumns = DOCUMENT_PROPERTIES + ",SI_DOCTYPE ,SI_FILES";
	    // Adds SI_DOCTYPE and SI_FILES to the shared document columns; the filter keeps only rows
	    // with SI_INSTANCE=0.
	    String tableName = "CI_INFOOBJECTS";
	    String filter = "SI_KIND='" + BOKIND_DESKI + "' AND SI_INSTANCE=0";
	    
	    List<IInfoObject> infoObjects = safeQuery(preColumns, tableName, filter);

	    return infoObjects;
	
	}
	
	public List<IInfoObject>  queryAllCrystalDocuments() {
		// CRYSTAL REPORTS

		String preColumns = DOCUMENT_PROPERTIES;
	    // Uses only the shared document columns, with the same SI_INSTANCE=0 restriction as the
	    // other document queries.
	    String tableName = "CI_INFOOBJECTS";
	    String filter = "SI_KIND='" + BOKIND_CRYSTAL + "' AND SI_INSTANCE=0";
	    
	    List<IInfoObject> infoObjects = safeQuery(preColumns, tableName, filter);

	    return infoObjects;
	}
	
	public List<IInfoObject> queryAllWebiDocuments() {
// WEBI_DOC_PROPERTIES
		String preColumns = DOCUMENT_PROPERTIES+ ", " + "SI_WEBI_DOC_PROPERTIES";
	    // Adds SI_WEBI_DOC_PROPERTIES to the document columns; the kind and SI_INSTANCE=0 terms
	    // are joined with AND.
	    String tableName = "CI_INFOOBJECTS";
	    String filter = "SI_KIND='" + BOKIND_WEBI +"' AND SI_INSTANCE=0"; 
	    
	    List<IInfoObject> infoObjects = safeQuery(preColumns, tableName, filter);

	    return infoObjects;
	
	}
	
	public List<IInfoObject> queryAllAnalyticDocuments() {
	    
		String preColumns = DOCUMENT_PROPERTIES + ", SI_DATA"  ;
	    // Adds SI_DATA to the document columns for this kind.
	    String tableName = "CI_INFOOBJECTS";
	    String filter = "SI_KIND='" + BOKIND_ANALYTIC + "' AND SI_INSTANCE=0" ;

	    List<IInfoObject> infoObjects = safeQuery(preColumns, tableName, filter);

	    return infoObjects;
	}
	
//  UNIVERSES

	private static final String UNIVERSE_PROPERTIES = COMMON_PROPERTIES + ", " +
		"SI_DATACONNECTION, SI_COREUNIVERSE, SI_DERIVEDUNIVERSE";
	
	public List<IInfoObject> queryAllUniverses() {
	 
		String preColumns = UNIVERSE_PROPERTIES;
		// Universes live in the application table and are fetched with their connection and
		// core/derived universe columns.
		String tableName = "CI_APPOBJECTS";
		String filter = "SI_KIND='" + BOKIND_UNIVERSE + "'";
	  
		List<IInfoObject> infoObjects = safeQuery(preColumns, tableName, filter);
	  
		return  infoObjects;
	  }

	private static final String DSL_UNIVERSE_PROPERTIES = COMMON_PROPERTIES + ", " +
		"SI_SL_UNIVERSE_TO_CONNECTIONS, SI_OWNER";
	
	public List<IInfoObject> queryAllDslUniverses() 
	{
		String preColumns = DSL_UNIVERSE_PROPERTIES;
		String tableName = "CI_APPOBJECTS";
		// Both SI_KIND and SI_SPECIFIC_KIND must match, so objects of the same kind with another
		// specific kind are excluded.
		String filter = "SI_KIND='" + BOKIND_DSL_UNIVERSE + "' And SI_SPECIFIC_KIND='DSL.Universe'";
	  
		List<IInfoObject> infoObjects = safeQuery(preColumns, tableName, filter);
		 return  infoObjects;
	  }
 
// Dashboards

	private static final String DASHBOARDS_PROPERTIES = COMMON_PROPERTIES + ", "+
		"SI_HAS_CHILDREN, SI_CHILDREN, SI_DASHBOARD_LEVEL, SI_DATA";
	
	public List<IInfoObject> queryAllDashboards() {
		
		String preColumns = DASHBOARDS_PROPERTIES;
		// Fetches every dashboard page with its child and level columns; no parent filter is
		// applied.
		String tableName = "CI_INFOOBJECTS";
		String filter = "SI_KIND='" + BOKIND_DASHBOARD_PAGE + "'" ;

		List<IInfoObject> infoObjects = safeQuery(preColumns, tableName, filter);


		return infoObjects;
	}
	
// utilities 
	public void debugExc(SDKException sdke) {
		// Logs the exception's toString at debug level; rawQuery calls this before it writes the
		// error message.
		String message = sdke.toString();
		BLIB.DBG_DEBUG.log(logger, "Debug: caughtException: "+message);
	}

}
