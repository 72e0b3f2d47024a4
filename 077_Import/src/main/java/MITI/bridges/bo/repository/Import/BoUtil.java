/*
 * Runs queries against a repository InfoStore and returns the matching info objects, with helpers
 * to read values out of their property bags. Each public query method picks a property list, a
 * table (CI_INFOOBJECTS or CI_APPOBJECTS) and a WHERE clause. It then passes them to
 * findFirstObject for one object or to safeQuery for a list, and both of those call rawQuery, the
 * only place the store is queried. safeQuery runs a COUNT query through countQuery first and puts
 * that count into a TOP clause. rawQuery adds each query's elapsed time to totalQueryTime. A
 * failed query is logged and yields null, which becomes null from findFirstObject and an empty
 * list from safeQuery.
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
    /**
     * Store handed in by the constructor; rawQuery is the only method that uses it.
     */
    private IInfoStore iStore;
    private MIRLogger logger;

    public BoUtil(IInfoStore store, MIRLogger logger) {
        this.iStore = store;
        this.logger = logger;
    }

    /**
     * Running total, in milliseconds, of time spent inside rawQuery across all queries made
     * through this instance, failed ones included; nothing shown here resets it.
     */
    public long totalQueryTime = 0;

    /**
     * Values matched against SI_KIND in the WHERE clauses built below; queryAllCategories takes
     * its kind from the caller instead.
     */
    public static final String BOKIND_FOLDER = "Folder";
    public static final String BOKIND_FAVORITE_FOLDER = "FavoritesFolder";
    public static final String BOKIND_OBJECT_PACKAGE = "ObjectPackage";
    public static final String BOKIND_PERSONAL_CATEGORY = "PersonalCategory";
    public static final String BOKIND_CATEGORY = "Category";
    public static final String BOKIND_CRYSTAL = "CrystalReport";
    public static final String BOKIND_DESKI = "FullClient";
    public static final String BOKIND_WEBI = "Webi";
    public static final String BOKIND_ANALYTIC = "Analytic";
    public static final String BOKIND_UNIVERSE = "Universe";
    public static final String BOKIND_DASHBOARD_PAGE = "AFDashboardPage";
    public static final String BOKIND_CONNECTION = "MetaData.DataConnection";

    /**
     * Every list below starts with these same eight properties and appends the kind-specific ones,
     * so common readers can rely on SI_ID, SI_NAME, SI_PARENTID and SI_CUID being present on any
     * returned object.
     */
    private static final String COMMON_PROPERTIES = "SI_ID, SI_NAME, SI_PARENTID, SI_DESCRIPTION, SI_UPDATE_TS, SI_CREATION_TIME, SI_KIND, SI_CUID";
    private static final String FOLDER_PROPERTIES = "SI_ID, SI_NAME, SI_PARENTID, SI_DESCRIPTION, SI_UPDATE_TS, SI_CREATION_TIME, SI_KIND, SI_CUID, SI_PATH";
    private static final String CATEGORY_PROPERTIES = "SI_ID, SI_NAME, SI_PARENTID, SI_DESCRIPTION, SI_UPDATE_TS, SI_CREATION_TIME, SI_KIND, SI_CUID, SI_DOCUMENTS";
    private static final String DOCUMENT_PROPERTIES = "SI_ID, SI_NAME, SI_PARENTID, SI_DESCRIPTION, SI_UPDATE_TS, SI_CREATION_TIME, SI_KIND, SI_CUID, SI_UNIVERSE, SI_INSTANCE, SI_PROCESSINFO, SI_OWNER";
    private static final String UNIVERSE_PROPERTIES = "SI_ID, SI_NAME, SI_PARENTID, SI_DESCRIPTION, SI_UPDATE_TS, SI_CREATION_TIME, SI_KIND, SI_CUID, SI_DATACONNECTION, SI_COREUNIVERSE, SI_DERIVEDUNIVERSE";
    private static final String CONNECTION_PROPERTIES = "SI_ID, SI_NAME, SI_PARENTID, SI_DESCRIPTION, SI_UPDATE_TS, SI_CREATION_TIME, SI_KIND, SI_CUID, SI_METADATA_PROPERTIES";
    private static final String DASHBOARDS_PROPERTIES = "SI_ID, SI_NAME, SI_PARENTID, SI_DESCRIPTION, SI_UPDATE_TS, SI_CREATION_TIME, SI_KIND, SI_CUID, SI_HAS_CHILDREN, SI_CHILDREN, SI_DASHBOARD_LEVEL, SI_DATA";

    //===========================================================
    //query BO utils
    
    private IInfoObjects rawQuery(String query) {
        // Stays null when the store throws, so every caller must check for null; the exception is
        // written to the debug log and also reported through the message log.
        IInfoObjects result = null;
        long start = System.currentTimeMillis();
        try {
            result = iStore.query(query);
        } catch (SDKException se) {
            debugExc(se);
            MBI_BOREP.EXCEPTION.log(logger, se, se.getMessage());
        }
        // Elapsed time is added even after a failure, because the timing lines sit outside the try
        // block.
        long current = System.currentTimeMillis();
        totalQueryTime += (current - start);
        return result;
    }
    
    /**
     * Builds, for example, SELECT COUNT(SI_ID) FROM CI_INFOOBJECTS WHERE SI_KIND='Folder' and
     * returns 0 when the query fails, finds nothing or the count is not an Integer.
     */
    private Integer countQuery(String from, String where) {
    	Integer result = 0;
    	
    	String query = "SELECT COUNT(SI_ID) FROM " + from;
        if (where != null && where.length() > 0)
            query += " WHERE " + where;
        
        IInfoObjects objects = rawQuery(query);
        
        if (objects != null && objects.size() > 0) {
        	// The aggregate result comes back as one object whose SI_AGGREGATE_COUNT property is
        	// itself a bag keyed by the counted property, so the count is read from its SI_ID
        	// entry.
        	IInfoObject count = (IInfoObject)objects.get(0);
            IProperties cProps = (IProperties)getProperty(count, "SI_AGGREGATE_COUNT");
            Object property = getProperty(cProps, "SI_ID");
            if (property != null && property instanceof Integer)
            	result = (Integer)property;
        }
        
    	return result;
    }
    
    /**
     * Passing an empty orderBy means no ORDER BY clause is added.
     */
    private List<IInfoObject> safeQuery(String select, String from, String where) {
    	return safeQuery(select, from, where, "");
    }
    
    // counts the matches first so the query can ask for all of them with TOP
    protected List<IInfoObject> safeQuery(String select, String from, String where, String orderBy) {
    	Integer count = countQuery(from, where);
        
    	String query2 = "SELECT ";
        // With a count of 250 the query becomes SELECT TOP 250 SI_ID, ... FROM ...; with a count
        // of 0 no TOP clause is added and the query is sent without a limit.
        if (count > 0)
        	query2 += "TOP " + count + " ";
        query2 += select;
        query2 += " FROM " + from;
        if (where != null && where.length() > 0)
            query2 += " WHERE " + where;
        if (orderBy != null && orderBy.length() > 0)
            query2 += " ORDER BY " + orderBy; 
        
        IInfoObjects objects2 = rawQuery(query2);
        
        // Logs both the number of objects returned and the result size reported by the store,
        // which shows whether the TOP value covered every match.
        if (objects2 != null) {
        	int size = objects2.size();
        	int rsize = objects2.getResultSize();
        	BLIB.DBG_DEBUG.log(logger, "Query resultSet: size()=" + size + " ResultSize()=" + rsize);
        }
        
    	// toList turns a null result from a failed query into an empty list, so callers of
    	// safeQuery never receive null.
    	return toList(objects2);
    }
    
    /**
     * Skips the count and TOP steps of safeQuery because only the first returned object is kept;
     * returns null on failure or when nothing matches.
     */
    private IInfoObject findFirstObject(String select, String from, String where) {
        IInfoObject result = null;
        String query = "SELECT " + select;
        query += " FROM " + from;
        if (where != null && where.length() > 0)
            query += " WHERE " + where;
        IInfoObjects objects = rawQuery(query);
        if (objects != null && objects.size() > 0)
            result= (IInfoObject)objects.get(0);
        return result;
    }

    //===========================================================
    //BO utils
    public Object getProperty(IInfoObject object, Object key) {
        Object value = null;
        // Reads a top-level property of the object; an object with no property bag yields null
        // rather than an error.
        IProperties properties = object.properties();
        if (properties != null) {
            value = getProperty(properties, key);
        }
        return value;
    }

    public Object getProperty(IProperties properties, Object key) {
        Object value = null;
        // A missing key yields null, so callers cannot tell an absent property from one whose
        // value is null.
        IProperty property = properties.getProperty(key);
        if (property != null) {
            value = property.getValue();
        }
        return value;
    }

    /**
     * Reads a list-style bag whose SI_TOTAL gives the entry count and whose entries are keyed 1 to
     * SI_TOTAL; with SI_TOTAL 3, the values under keys 1, 2 and 3 are appended in that order. The
     * collection is added to, not cleared, and a null bag leaves it unchanged.
     */
    public void getPropertyValues(IProperties properties, Collection<Object> list) {
        if (properties != null) {
            Integer size = (Integer)getProperty(properties, "SI_TOTAL");
            for (Integer valueIdx=1; valueIdx <=size; ++valueIdx) {
                Object value = getProperty(properties, valueIdx);
                list.add(value);
            }
        }
    }

    /**
     * Copies the store's result into a typed list in iteration order; a null result gives an empty
     * list.
     */
    private List<IInfoObject> toList(IInfoObjects objects) {
        List<IInfoObject> result = new ArrayList<IInfoObject>();
        if (objects != null) {
            for (Iterator itrDocs = objects.iterator(); itrDocs.hasNext(); ) {
                IInfoObject currentObject = (IInfoObject) itrDocs.next();
                result.add(currentObject);
            }
        }
        return result;
    }

    //===========================================================
    //queries

    public IInfoObject queryInfoObjectById(int id) {
        String select = COMMON_PROPERTIES;
        String from = "CI_INFOOBJECTS";
        // The id is written as a quoted literal, so id 42 gives SI_ID='42'.
        String where = "SI_ID='" + id +"'";
        return findFirstObject(select, from, where);
    }

    public IInfoObject queryAppObjectById(int id) {
        String select = COMMON_PROPERTIES;
        String from = "CI_APPOBJECTS";
        String where = "SI_ID='" + id +"'";
        return findFirstObject(select, from, where);
    }

    public List<IInfoObject> queryAllApplicationFolders() {
        String select = FOLDER_PROPERTIES;
        String from = "CI_APPOBJECTS";
        String where = "SI_KIND='" + BOKIND_FOLDER +"'";
        return safeQuery(select, from, where);
    }

    public IInfoObject queryRootUniverseFolder() {
        // The parent id and CUID are fixed values that narrow the match to a single folder; the
        // other root and folder queries below use fixed ids the same way.
        Integer id = new Integer(95);
        String select = FOLDER_PROPERTIES;
        String from = "CI_APPOBJECTS";
        String where = "SI_PARENTID='" + id.toString() +"' AND SI_KIND='" + BOKIND_FOLDER +"' AND SI_CUID='AWcPjwbDdBxPoXPBOUCsKkk'";
        return findFirstObject(select, from, where);
    }
    
    public IInfoObject queryRootEnterpriseFolder() {
        Integer id = new Integer(23);
        String select = FOLDER_PROPERTIES;
        String from = "CI_INFOOBJECTS";
        String where = "SI_ID='" + id.toString() +"' AND SI_KIND='" + BOKIND_FOLDER+"'";
        return findFirstObject(select, from, where);
    }
    
    /**
     * Lists only folders whose parent is the fixed id used by queryRootEnterpriseFolder, so deeper
     * subfolders are not returned.
     */
    public List<IInfoObject> queryAllFirstLevelEnterpriseFolders() {
        Integer id = new Integer(23);
        String select = FOLDER_PROPERTIES;
        String from = "CI_INFOOBJECTS";
        String where = "SI_PARENTID='" + id.toString() +"' AND SI_KIND='" + BOKIND_FOLDER +"'";
        return safeQuery(select, from, where);
    }
    
    public IInfoObject queryRootFavoriteFolder() {
        Integer id = new Integer(18);
        String select = FOLDER_PROPERTIES;
        String from = "CI_INFOOBJECTS";
        String where = "SI_ID='" + id.toString() +"' AND SI_KIND='" + BOKIND_FOLDER+"'";
        return findFirstObject(select, from, where);
    }

    public List<IInfoObject> queryAllFavoriteFolders() {
        String select = FOLDER_PROPERTIES;
        String from = "CI_INFOOBJECTS";
        // Matches both kinds in one query, so the result holds plain folders as well as favorites
        // folders.
        String where = "SI_KIND='" + BOKIND_FOLDER +"' OR SI_KIND='" + BOKIND_FAVORITE_FOLDER + "'";
        return safeQuery(select, from, where);
    }
    
    public List<IInfoObject> queryAllEnterpriseFolders() {
        String select = FOLDER_PROPERTIES;
        String from = "CI_INFOOBJECTS";
        String where = "SI_KIND='" + BOKIND_FOLDER + "'";
        return safeQuery(select, from, where);
    }

    public IInfoObject queryRootConnectionFolder() {
        Integer id = new Integer(95);
        String select = FOLDER_PROPERTIES;
        String from = "CI_APPOBJECTS";
        String where = "SI_PARENTID='" + id.toString() +"' AND SI_KIND='" + BOKIND_FOLDER + "' AND SI_CUID='AZVXOgKIBEdOkiXzUuybja4'";
        return findFirstObject(select, from, where);
    }

    public List<IInfoObject> queryConnectionsInFolder(int folder) {
    	String select = CONNECTION_PROPERTIES;
    	String from = "CI_APPOBJECTS";
    	// The parent id is left unquoted here, and the kind test sits in parentheses; folder 7
    	// gives SI_PARENTID=7 AND (SI_KIND='MetaData.DataConnection').
    	String where = "SI_PARENTID=" + folder + " AND (SI_KIND='" + BOKIND_CONNECTION + "'";
    	where += ")";
    	return safeQuery(select, from, where);
    }

    public List<IInfoObject> queryAllObjectPackages() {
        String select = FOLDER_PROPERTIES;
        String from = "CI_INFOOBJECTS";
        String where = "SI_KIND='" + BOKIND_OBJECT_PACKAGE +"'";
        return safeQuery(select, from, where);
    }

    /**
     * The kind string goes into the clause exactly as given; BOKIND_CATEGORY or
     * BOKIND_PERSONAL_CATEGORY yields SI_KIND='Category' or SI_KIND='PersonalCategory'.
     */
    public List<IInfoObject> queryAllCategories(String kind) {
        String select = CATEGORY_PROPERTIES;
        String from = "CI_INFOOBJECTS";
        String where = "SI_KIND='" + kind +"'";
        return safeQuery(select, from, where);
    }

    public List<IInfoObject> queryAllDeskiDocuments() {
        String select = DOCUMENT_PROPERTIES;
        // The extra properties are appended to the common document list, so each document query
        // can fetch its own kind-specific fields.
        select += ",SI_DOCTYPE ,SI_FILES";
        String from = "CI_INFOOBJECTS";
        // The SI_INSTANCE=0 filter keeps only objects whose SI_INSTANCE is 0; the Crystal, Webi
        // and Analytic queries apply the same filter.
        String where = "SI_KIND='" + BOKIND_DESKI +"' AND SI_INSTANCE=0";
        return safeQuery(select, from, where);
    } 

    public List<IInfoObject> queryAllCrystalDocuments() {
        String select = DOCUMENT_PROPERTIES;
        String from = "CI_INFOOBJECTS";
        String where = "SI_KIND='" + BOKIND_CRYSTAL +"' AND SI_INSTANCE=0";
        return safeQuery(select, from, where);
    } 

    public List<IInfoObject> queryAllWebiDocuments() {
        String select = DOCUMENT_PROPERTIES;
        select += ", SI_WEBI_DOC_PROPERTIES";
        String from = "CI_INFOOBJECTS";
        String where = "SI_KIND='" + BOKIND_WEBI +"' AND SI_INSTANCE=0";
        return safeQuery(select, from, where);
    } 

    public List<IInfoObject> queryAllAnalyticDocuments() {
        String select = DOCUMENT_PROPERTIES;
        select += ", SI_DATA";
        String from = "CI_INFOOBJECTS";
        String where = "SI_KIND='" + BOKIND_ANALYTIC +"' AND SI_INSTANCE=0";
        return safeQuery(select, from, where);
    } 
    
    /**
     * Universes are read from CI_APPOBJECTS, not CI_INFOOBJECTS, together with their connection
     * and core and derived universe links.
     */
    public List<IInfoObject> queryAllUniverses() {
        String select = UNIVERSE_PROPERTIES;
        String from = "CI_APPOBJECTS";
        String where = "SI_KIND='" + BOKIND_UNIVERSE +"'";
        return safeQuery(select, from, where);
    } 
    
    /**
     * Fetches SI_CHILDREN, SI_HAS_CHILDREN and SI_DASHBOARD_LEVEL so callers can read how
     * dashboard pages are arranged without running further queries.
     */
    public List<IInfoObject> queryAllDashboards() {
        String select = DASHBOARDS_PROPERTIES;
        String from = "CI_INFOOBJECTS";
        String where = "SI_KIND='" + BOKIND_DASHBOARD_PAGE +"'";
        return safeQuery(select, from, where);
    } 
    //===========================================================
    public void debugExc(SDKException sdke) {
        String caughtException = sdke.toString();
        BLIB.DBG_DEBUG.log(logger, "Debug: caughtException: "+caughtException);
    }
}
