/*
 * Wraps an IInfoStore with query helpers for a Business Objects repository. Each public query
 * method builds a select list from shared property-list constants and a where clause. It then runs
 * the query through findFirstObject, which returns the first hit or null, or through safeQuery,
 * which first counts the matching rows and then adds a TOP clause with that count. Every query
 * passes through rawQuery, which logs SDK failures instead of throwing, returns null on failure
 * and adds the elapsed time to totalQueryTime. getProperty and getPropertyValues read values out
 * of property bags, including lists indexed by SI_TOTAL.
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

/**
 * This class can be used to interface with business objects.
 */

public class BoUtil {

  // State
  private IInfoStore    iStore;
  /**
   * Used by rawQuery, safeQuery and debugExc to report errors and debug details.
   */
  private MIRLogger     logger;

  // Constructor
  public BoUtil(IInfoStore iStr, MIRLogger log) {
    iStore = iStr;
    logger = log;
  }

  /**
   * Total milliseconds spent in iStore.query over every rawQuery call on this instance, failed
   * calls included; nothing here resets it.
   */
  public long totalQueryTime = 0;
  
  // Constants
  public static final String BOKIND_FOLDER = "Folder";
  /**
   * The BOKIND values are compared with SI_KIND in where clauses and, in BoDebug, with getKind to
   * choose a cast.
   */
  public static final String BOKIND_FAVORITE_FOLDER = "FavoritesFolder";
  public static final String BOKIND_OBJECT_PACKAGE = "ObjectPackage";
  public static final String BOKIND_PERSONAL_CATEGORY = "PersonalCategory";
  public static final String BOKIND_CATEGORY = "Category";
  public static final String BOKIND_CRYSTAL = "CrystalReport";
  public static final String BOKIND_WEBI = "Webi";
  public static final String BOKIND_ANALYTIC = "Analytic";
  public static final String BOKIND_UNIVERSE = "Universe";
  public static final String BOKIND_DASHBOARD_PAGE = "AFDashboardPage";
  public static final String BOKIND_CONNECTION = "MetaData.DataConnection";

  // Query statements fields: the properties selected by the queries.
  private static final String COMMON_PROPERTIES =
      "SI_ID, SI_NAME, SI_PARENTID, SI_DESCRIPTION, SI_UPDATE_TS, SI_CREATION_TIME, SI_KIND, SI_CUID"
      ;

  /**
   * Every property list extends COMMON_PROPERTIES, so each query returns at least the same base
   * fields.
   */
  private static final String FOLDER_PROPERTIES =
        COMMON_PROPERTIES + ", SI_PATH";

  private static final String CATEGORY_PROPERTIES =
      COMMON_PROPERTIES + ", SI_DOCUMENTS";



  // Define the properties that has to be queried
  private static final String DOCUMENT_PROPERTIES =
        COMMON_PROPERTIES +
        ", SI_UNIVERSE" +
        ", SI_INSTANCE" +
        ", SI_PROCESSINFO" +
        ", SI_OWNER"
        ;

  /**
   * Universe queries add the data connection and core and derived universe fields.
   */
  private static final String UNIVERSE_PROPERTIES =
      COMMON_PROPERTIES +
      ", SI_DATACONNECTION" +
      ", SI_COREUNIVERSE" +
      ", SI_DERIVEDUNIVERSE"
      ;

  /**
   * Connection queries add the metadata property bag.
   */
  private static final String CONNECTION_PROPERTIES =
      COMMON_PROPERTIES +
      ", SI_METADATA_PROPERTIES"
      ;

  /**
   * Dashboard page queries add child and level information and SI_DATA.
   */
  private static final String DASHBOARDS_PROPERTIES =
      COMMON_PROPERTIES +
      ", SI_HAS_CHILDREN" +
      ", SI_CHILDREN" +
      ", SI_DASHBOARD_LEVEL" +
      ", SI_DATA"
      ;

  // Helper
  private IInfoObjects rawQuery(String squery)
  {
    // Stays null when the query throws, so every caller checks for null.
    IInfoObjects lst = null;
    long ts = System.currentTimeMillis();
    try {
      lst = iStore.query(squery);
    }
    catch (SDKException sE) {
                // Failures are only logged; the exception does not reach the caller.
                debugExc(sE);
                MBI_BOREP.EXCEPTION.log(logger, sE, sE.getMessage());
    }
    // The elapsed time is added on success and on failure alike.
    totalQueryTime += (System.currentTimeMillis()-ts);
    return lst;
  }

  private Integer countQuery(String from, String whereExpr)
  {
    // Stays 0 when the query fails, returns no row, or the counted value is not an Integer.
    Integer count = 0;
    // Example: from "CI_APPOBJECTS" and where "SI_KIND='Universe'" give "SELECT COUNT(SI_ID) FROM
    // CI_APPOBJECTS WHERE SI_KIND='Universe'".
    String statement = "SELECT COUNT(SI_ID) FROM " + from;
    if (whereExpr!=null && whereExpr.length()>0) {
      statement += " WHERE " + whereExpr;
    }

    IInfoObjects lst = rawQuery(statement);
    if (lst!=null && lst.size()>0) {
      IInfoObject countAgg = (IInfoObject) lst.get(0);
      // The count comes back as one object whose SI_AGGREGATE_COUNT property is a nested bag keyed
      // by the counted field, SI_ID.
      IProperties props = (IProperties)getProperty(countAgg, "SI_AGGREGATE_COUNT");
      Object oCount = getProperty(props, "SI_ID");
      if (oCount!=null && oCount instanceof Integer) {
        count = ((Integer)oCount).intValue();
      }
    }
    return count;
  }

  /**
   * Try TOP function to improve the performance
   */
  private List<IInfoObject> safeQuery(String selectExpr, String from,
      String whereExpr) {

    // An empty orderBy means no ORDER BY clause is added.
    return safeQuery(selectExpr, from, whereExpr, "");
  }

  protected List<IInfoObject> safeQuery(String selectExpr, String from,
      String whereExpr, String orderBy) {

    // The count query runs first, so each safeQuery call issues two repository queries.
    Integer count = countQuery(from, whereExpr);
    String statement = "SELECT ";
    // TOP is added only for a positive count; for example, count 250 gives "SELECT TOP 250 SI_ID,
    // ... FROM ... ORDER BY SI_KIND ASC", while 0 gives a plain SELECT.
    if (count>0) {
        statement = statement + "TOP " + count + " ";
    }
    statement = statement + selectExpr;
    statement += " FROM " + from;
    if (whereExpr!=null && whereExpr.length()>0) {
        statement += " WHERE " + whereExpr;
    }
    if (orderBy!=null && orderBy.length()>0) {
      statement += " ORDER BY " + orderBy;
    }
    IInfoObjects lst = rawQuery(statement);

    // Both sizes are only written to the debug log and are not used otherwise.
    if (lst != null) {
      int size = lst.size();
      int resultSize = lst.getResultSize();

      BLIB.DBG_DEBUG.log(logger,
          "Query resultSet: size()=" + size + " ResultSize()=" + resultSize);
    }

    // toList turns a null result into an empty list, so callers never receive null.
    return toList(lst);
  }

  /**
   * Unlike safeQuery, it uses no count, TOP or ORDER BY; it returns the first element, or null
   * when the query fails or finds nothing.
   */
  private IInfoObject findFirstObject(String selectExpr, String from,
      String whereExpr) {

    String statement = "SELECT " + selectExpr;
    statement += " FROM " + from;
    if (whereExpr!=null && whereExpr.length()>0) {
      statement += " WHERE " + whereExpr;
    }

    IInfoObjects lst = rawQuery(statement);
    if (lst!=null && lst.size()>0) {
      return (IInfoObject) lst.get(0);
    }
    return null;
  }

  /**
   * Returns null when the object has no property bag or lacks the property.
   */
  public Object getProperty(IInfoObject obj, Object pid) {
    IProperties props = obj.properties();
    if (props!=null) {
      return getProperty(props, pid);
    }
    return null;
  }

  /**
   * props must be non-null; the result is null only if the property is absent or its value is
   * null, and it may itself be a nested IProperties.
   */
  public Object getProperty(IProperties props, Object pid) {
    IProperty prop = props.getProperty(pid);
    if ( null == prop ) {
      return null;
    }
    return prop.getValue();
  }

  /**
   * Reads a list-style bag whose SI_TOTAL gives the count and whose entries are keyed 1 to
   * SI_TOTAL; for example, SI_TOTAL=3 appends the values at keys 1, 2 and 3 in order, and a
   * missing key appends null. A null node adds nothing.
   */
  public void getPropertyValues(IProperties pNode, Collection<Object> toCol) {
    if (pNode!=null) {
      Integer total = (Integer)getProperty(pNode, "SI_TOTAL");
      // The boxed Integer loop variable is passed straight on as the property key.
      for (Integer i = 1; i<=total; i++) {
        Object value = getProperty(pNode, i);
        toCol.add(value);
      }
    }

  }

  /**
   * Copies the result set into a new ArrayList, casting each element; a null result set yields an
   * empty list.
   */
  private List<IInfoObject> toList(IInfoObjects resultSet) {
      List<IInfoObject> list = new ArrayList<IInfoObject>();
      if (resultSet != null) {
          for (Iterator<?> iter = resultSet.iterator(); iter.hasNext();) {
              IInfoObject element = (IInfoObject) iter.next();
              list.add(element);
          }
      }
      return list;
  }

  // API
  public IInfoObject queryInfoObjectById(int id) {
    String selectExpr = COMMON_PROPERTIES;
    // The ID is quoted in the clause, for example 42 gives "SI_ID='42'".
    String where = "SI_ID='" + id + "'";
    IInfoObject obj = findFirstObject(selectExpr, "CI_INFOOBJECTS", where);
    return obj;
  }

  /**
   * Same lookup as queryInfoObjectById, but against CI_APPOBJECTS.
   */
  public IInfoObject queryAppObjectById(int id) {
    String selectExpr = COMMON_PROPERTIES;
    String where = "SI_ID='" + id + "'";
    IInfoObject obj = findFirstObject(selectExpr, "CI_APPOBJECTS", where);
    return obj;
  }

  /**
   * The three-argument safeQuery is used, so results come back unordered.
   */
  public List<IInfoObject> queryAllApplicationFolders() {
    String selectExpr = FOLDER_PROPERTIES;
    String from = "CI_APPOBJECTS";
    String where = "SI_KIND='" + BOKIND_FOLDER + "'";
    return safeQuery(selectExpr, from, where);
  }

  /**
   * The folder must match the fixed parent ID, the Folder kind and the fixed CUID together;
   * returns null if none does.
   */
  public IInfoObject queryRootUniverseFolder() {
    String selectExpr = FOLDER_PROPERTIES;
    String from = "CI_APPOBJECTS";
    Integer rootfolderID = new Integer(95);
    String where = "SI_PARENTID='" + rootfolderID.toString() +"'";
    where += " AND SI_KIND='" + BOKIND_FOLDER + "'";
    where += " AND SI_CUID='" + "AWcPjwbDdBxPoXPBOUCsKkk" + "'";
    IInfoObject obj = findFirstObject(selectExpr, from, where);
    return obj;
  }

  /**
   * Looks up one folder by a fixed SI_ID in CI_INFOOBJECTS.
   */
  public IInfoObject queryRootEnterpriseFolder() {
    String selectExpr = FOLDER_PROPERTIES;
    String from = "CI_INFOOBJECTS";
    Integer rootfolderID = new Integer(23);
    String where = "SI_ID='" + rootfolderID.toString() +"'";
    where += " AND SI_KIND='" + BOKIND_FOLDER + "'";
    IInfoObject obj = findFirstObject(selectExpr, from, where);
    return obj;
  }

  /**
   * Lists the folders whose parent is the same fixed ID that queryRootEnterpriseFolder looks up.
   */
  public List<IInfoObject> queryAllFirstLevelEnterpriseFolders() {
    String selectExpr = FOLDER_PROPERTIES;
    String from = "CI_INFOOBJECTS";
    Integer rootfolderID = new Integer(23);
    String where = "SI_PARENTID='" + rootfolderID.toString() +"'";
    where += " AND SI_KIND='" + BOKIND_FOLDER + "'";
    return safeQuery(selectExpr, from, where);
  }

  /**
   * Same pattern as queryRootEnterpriseFolder, but with a different fixed ID.
   */
  public IInfoObject queryRootFavoriteFolder() {
    String selectExpr = FOLDER_PROPERTIES;
    String from = "CI_INFOOBJECTS";
    Integer rootfolderID = new Integer(18);
    String where = "SI_ID='" + rootfolderID.toString() +"'";
    where += " AND SI_KIND='" + BOKIND_FOLDER + "'";
    IInfoObject obj = findFirstObject(selectExpr, from, where);
    return obj;
  }

  public List<IInfoObject> queryAllFavoriteFolders() {
    String selectExpr = FOLDER_PROPERTIES;
    String from = "CI_INFOOBJECTS";
    // Matches both plain folders and favorites folders; the OR forms the whole clause, so no
    // parentheses are needed.
    String where = "SI_KIND='" + BOKIND_FOLDER + "' OR SI_KIND='" + BOKIND_FAVORITE_FOLDER + "'";
    return safeQuery(selectExpr, from, where);
  }

  public List<IInfoObject> queryAllEnterpriseFolders() {
    String selectExpr = FOLDER_PROPERTIES;
    String from = "CI_INFOOBJECTS";
    String where = "SI_KIND='" + BOKIND_FOLDER + "'";
    return safeQuery(selectExpr, from, where);
  }

  /**
   * Same filter shape as queryRootUniverseFolder, but with a different CUID.
   */
  public IInfoObject queryRootConnectionFolder() {
    String selectExpr = FOLDER_PROPERTIES;
    String from = "CI_APPOBJECTS";
    Integer rootfolderID = new Integer(95);
    String where = "SI_PARENTID='" + rootfolderID.toString() +"'";
    where += " AND SI_KIND='" + BOKIND_FOLDER + "'";
    where += " AND SI_CUID='" + "AZVXOgKIBEdOkiXzUuybja4" + "'";
    IInfoObject obj = findFirstObject(selectExpr, from, where);
    return obj;
  }

  public List<IInfoObject> queryConnectionsInFolder(int folderId) {
    String selectExpr = CONNECTION_PROPERTIES;
    String from = "CI_APPOBJECTS";
    // folderId is inserted unquoted; for example, 7 gives "SI_PARENTID=7 AND
    // (SI_KIND='MetaData.DataConnection')".
    String where = "SI_PARENTID=" + folderId + " AND" +
        " (SI_KIND='" + BOKIND_CONNECTION + "'";
    where += ")";
    return safeQuery(selectExpr, from, where);
  }

  public List<IInfoObject> queryAllObjectPackages() {
    String selectExpr = FOLDER_PROPERTIES;
    String from = "CI_INFOOBJECTS";
    String where = "SI_KIND='" + BOKIND_OBJECT_PACKAGE + "'";
    return safeQuery(selectExpr, from, where);
  }

  /**
   * The kind is inserted as given, so any kind string can be passed, such as BOKIND_CATEGORY or
   * BOKIND_PERSONAL_CATEGORY.
   */
  public List<IInfoObject> queryAllCategories(String kind) {
    String selectExpr = CATEGORY_PROPERTIES;
    String from = "CI_INFOOBJECTS";
    String where = "SI_KIND='" + kind + "'";
    return safeQuery(selectExpr, from, where);
  }

  public List<IInfoObject> queryAllCrystalDocuments() {
    String selectExpr = DOCUMENT_PROPERTIES;
    String from = "CI_INFOOBJECTS";
    // Only rows whose SI_INSTANCE is 0 are kept.
    String where = "SI_KIND='" + BOKIND_CRYSTAL + "'" +
                   " AND SI_INSTANCE=0";
    return safeQuery(selectExpr, from, where);
  }

  public List<IInfoObject> queryAllWebiDocuments() {
    String selectExpr = DOCUMENT_PROPERTIES;
    String from = "CI_INFOOBJECTS";
    String where = "SI_KIND='" + BOKIND_WEBI + "'" +
                   " AND SI_INSTANCE=0";
    return safeQuery(selectExpr, from, where);
  }

  public List<IInfoObject> queryAllAnalyticDocuments() {
    // Analytic documents also select SI_DATA on top of the document fields.
    String selectExpr = DOCUMENT_PROPERTIES + ", SI_DATA";
    String from = "CI_INFOOBJECTS";
    String where = "SI_KIND='" + BOKIND_ANALYTIC + "'" +
                   " AND SI_INSTANCE=0";
    return safeQuery(selectExpr, from, where);
  }

  /**
   * Universes are read from CI_APPOBJECTS, not CI_INFOOBJECTS.
   */
  public List<IInfoObject> queryAllUniverses() {
    String selectExpr = UNIVERSE_PROPERTIES;
    String from = "CI_APPOBJECTS";
    String where = "SI_KIND='" + BOKIND_UNIVERSE + "'";
    return safeQuery(selectExpr, from, where);
  }

  /**
   * Matches dashboard pages by kind, with no instance filter.
   */
  public List<IInfoObject> queryAllDashboards() {
    String selectExpr = DASHBOARDS_PROPERTIES;
    String from = "CI_INFOOBJECTS";
    String where = "SI_KIND='" + BOKIND_DASHBOARD_PAGE + "'";
    return safeQuery(selectExpr, from,
                     where
                     );
  }

  /**
   * Writes the exception text to the debug log and does not rethrow; rawQuery and BoDebug rely on
   * this.
   */
  public void debugExc(SDKException sE) {
    String str = sE.toString();
    String s = "Debug: caughtException: " + str;
    BLIB.DBG_DEBUG.log(logger, s);
  }

}
