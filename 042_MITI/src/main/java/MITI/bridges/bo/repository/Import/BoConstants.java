/*
 * Collects fixed string constants in two groups: the OBJECT_TYPE_ values label kinds of repository
 * objects, and the OBJECT_NAME_ values name collections of such objects. Nothing is computed here;
 * each literal just gets one shared name.
 */
package MITI.bridges.bo.repository.Import;

/**
 * Holds only static final String fields set from literals, so they are compile-time constants.
 * Java copies their values into any class that reads them, so changing a value means rebuilding
 * those readers too.
 */
public class BoConstants {

  public static final String OBJECT_TYPE_REPOSITORY = "Repository";
  public static final String OBJECT_TYPE_CATEGORY = "Category";
  public static final String OBJECT_TYPE_PERSONAL_CATEGORY = "Personal Category";
  public static final String OBJECT_TYPE_FOLDER = "Folder";
  public static final String OBJECT_TYPE_FAVORITE_FOLDER = "Favorite Folder";
  public static final String OBJECT_TYPE_DOCUMENT = "Document";
  public static final String OBJECT_TYPE_WEBI = "WebIntelligence Document";
  public static final String OBJECT_TYPE_CRYSTAL = "Crystal Report";
  public static final String OBJECT_TYPE_OBJECTPACKAGE = "Object Package";
  /**
   * The field name and value differ here. UNIVERSEDOMAIN holds the singular "Universe Folder",
   * while OBJECT_NAME_UNIVERSEDOMAINS holds the plural "Universe Folders". String.equals treats
   * case, spaces and plural endings as significant.
   */
  public static final String OBJECT_TYPE_UNIVERSEDOMAIN = "Universe Folder";
  public static final String OBJECT_TYPE_UNIVERSE = "Universe";
  public static final String OBJECT_TYPE_UNIVERSE_IDT = "Universe (information design tool)";
  public static final String OBJECT_TYPE_DASHBOARD = "Dashboard";
  public static final String OBJECT_TYPE_CONNECTION = "Connection";
  public static final String OBJECT_TYPE_ANALYTIC = "Analytic";
  public static final String OBJECT_TYPE_CONNECTIONFOLDER = "Connection Folder";
  
  /**
   * Each name below is plural and differs from its related type label. For example,
   * OBJECT_NAME_FOLDERS is "Public Folders" while OBJECT_TYPE_FOLDER is just "Folder".
   */
  public static final String OBJECT_NAME_PERSONAL_CATEGORIES = "Personal Categories";
  public static final String OBJECT_NAME_CORPORATE_CATEGORIES = "Corporate Categories";
  public static final String OBJECT_NAME_FOLDERS = "Public Folders";
  public static final String OBJECT_NAME_UNIVERSEDOMAINS = "Universe Folders";
  public static final String OBJECT_NAME_FAVORITEFOLDERS = "Favorite Folders";
  public static final String OBJECT_NAME_CONNECTIONS = "Connections";

}
