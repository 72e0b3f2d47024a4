/*
 * Holds fixed lookup data for the ERwin 8 XML bridge: an integer code for each target DBMS, the
 * default value texts and built-in ids, and one DefaultValueInfo array per DBMS kind pairing them.
 * DatabaseMapping rows refer to these codes and arrays, and each row's default array lists exactly
 * the defaults offered for that target. DBMS kinds given no array here get null in their mapping
 * rows. Nothing is computed at run time; all of it is built when the class is initialized.
 */
package MITI.bridges.ca.erwin8xml.Common;

public class Erwin8Common
{
    /**
     * Integer codes for each target DBMS, stored by DatabaseMapping in TargetServer_Long. The
     * DB2/390 and DB2/ZOS rows share ERDB_CODE_DB2_390, so this code alone cannot tell those two
     * apart.
     */
    public static final int ERDB_CODE_ODBC			    = 1075859009;
    public static final int ERDB_CODE_AS400			    = 1075859019;
    public static final int ERDB_CODE_DB2_390			= 1075858978;
    public static final int ERDB_CODE_DB2_UDB			= 1075858977;
    public static final int ERDB_CODE_INFORMIX			= 1075859006;
    public static final int ERDB_CODE_ORACLE			= 1075858979;
    public static final int ERDB_CODE_PROGRESS			= 1075859010;
    public static final int ERDB_CODE_SAS               = 1075859013;
    public static final int ERDB_CODE_SQLAZURE          = 1075859180;
    public static final int ERDB_CODE_SQLSERVER         = 1075859016;
    public static final int ERDB_CODE_SYBASE            = 1075859017;
    public static final int ERDB_CODE_TERADATA          = 1075859018;
    public static final int ERDB_CODE_MYSQL	            = 1075859129;
    public static final int ERDB_CODE_SYBASEIQ	        = 1075859130;

    
    /**
     * One selectable default: DefaultValueName is the label, DefaultValue the default text and
     * Builtin_Id the id tying them together. Label and text can differ, as when the label "System
     * Generated" carries the value "WITH DEFAULT".
     */
    public static class DefaultValueInfo
    {
        public String DefaultValue;
        public String DefaultValueName;
        public String Builtin_Id;

        /**
         * Arguments come name first, then value, then id, which is not the order in which the
         * fields are declared; swapping the first two in a table row silently exchanges label and
         * value.
         */
        public DefaultValueInfo(String defaultvalue_name, String defaultvalue, String builtin_id)
        {
            DefaultValueName = defaultvalue_name;
            DefaultValue = defaultvalue;
            Builtin_Id = builtin_id;
        }
    }

    // Default values and built-in ids
    static public final String DEF_VAL_System_Generated = "System Generated";
    static public final String DEF_VAL_USER = "USER";
    static public final String DEF_VAL_NULL = "NULL";
    /**
     * WITH DEFAULT only ever appears as the value paired with the System Generated label, never as
     * a label of its own.
     */
    static public final String DEF_VAL_WITH_DEFAULT = "WITH DEFAULT";
    static public final String DEF_VAL_CURRENT_USER = "CURRENT_USER";

    /**
     * Built-in ids are decimal strings, not ints; the trailing comments name the DBMS kinds each
     * id is listed for.
     */
    static public final String BI_ID_System_Generated = "241";
    static public final String BI_ID_NULL = "242";
    static public final String BI_ID_USER = "243";
    static public final String BI_ID_CURRENT_SQLID = "244";                         // DB2 390 only
    static public final String BI_ID_CURRENT_TIMESTAMP = "270";                     // DB2 UDB, SQL Server, SQL Azure, and Teradata
    static public final String BI_ID_CURRENT_USER = "271";                          // SQL Server/Azure
    static public final String BI_ID_SESSION_USER = "272";                          // DB2 UDB, SQL Server, and SQL Azure
    /**
     * SESSION shares the id "272" with SESSION_USER. They never sit in the same array, since
     * SESSION is only in the Teradata one, so an id lookup needs the target's array to know which
     * text is meant.
     */
    static public final String BI_ID_SESSION = "272";                               // Teradata only
    static public final String BI_ID_SYSTEM_USER = "273";                           // DB2 UDB, SQL Server, and SQL Azure
    static public final String BI_ID_TODAY = "274";                                 // Informix only
    static public final String BI_ID_SITENAME = "275";                              // Informix only 
    static public final String BI_ID_DBSERVERNAME = "276";                          // Informix only
    static public final String BI_ID_Not_Default = "277";
    static public final String BI_ID_CURRENT_TIME = "282";                          // DB2 UDB and Teradata
    static public final String BI_ID_CURRENT_DATE = "283";                          // DB2 UDB and Teradata 
    static public final String BI_ID_CURRENT = "289";                               // Informix only
    static public final String BI_ID_EMPTY_CLOB = "382";                            // DB2 UDB only EMPTY_CLOB()
    static public final String BI_ID_EMPTY_DBCLOB = "383";                          // DB2 UDB only EMPTY_DBCLOB()
    static public final String BI_ID_EMPTY_BLOB = "384";                            // DB2 UDB only EMPTY_BLOB()  
    static public final String BI_ID_CURRENT_SCHEMA = "385";                        // DB2 UDB only

    /**
     * Every array begins with the NULL entry; after that the entries keep the order written here.
     * AS/400 offers only NULL and the system-generated WITH DEFAULT entry.
     */
    public static DefaultValueInfo[] DefaultValueAS400Array = {
            new Erwin8Common.DefaultValueInfo(DEF_VAL_NULL, DEF_VAL_NULL, BI_ID_NULL),
            new Erwin8Common.DefaultValueInfo(DEF_VAL_System_Generated, DEF_VAL_WITH_DEFAULT, BI_ID_System_Generated)
    };
    
    /**
     * Shared by the DB2/390 and DB2/ZOS mapping rows. CURRENT SQLID is spelled with a space,
     * unlike the underscore names in the DB2 UDB array.
     */
    public static DefaultValueInfo[] DefaultValueDB2390Array = {
            new Erwin8Common.DefaultValueInfo(DEF_VAL_NULL, DEF_VAL_NULL, BI_ID_NULL),
            new Erwin8Common.DefaultValueInfo(DEF_VAL_USER, DEF_VAL_USER, BI_ID_USER),
            new Erwin8Common.DefaultValueInfo(DEF_VAL_System_Generated, DEF_VAL_WITH_DEFAULT, BI_ID_System_Generated),
            new Erwin8Common.DefaultValueInfo("CURRENT SQLID", "CURRENT SQLID", BI_ID_CURRENT_SQLID)
    };
    
    /**
     * Used by all three DB2/UDB rows. For the three EMPTY_ entries the label lacks the parentheses
     * the value carries; for example, the label EMPTY_BLOB has the value EMPTY_BLOB().
     */
    public static DefaultValueInfo[] DefaultValueDB2UDBArray = {
            new Erwin8Common.DefaultValueInfo(DEF_VAL_NULL, DEF_VAL_NULL, BI_ID_NULL),
            new Erwin8Common.DefaultValueInfo("CURRENT_DATE", "CURRENT_DATE", BI_ID_CURRENT_DATE),
            new Erwin8Common.DefaultValueInfo("CURRENT_SCHEMA", "CURRENT_SCHEMA", BI_ID_CURRENT_SCHEMA),
            new Erwin8Common.DefaultValueInfo("CURRENT_TIME", "CURRENT_TIME", BI_ID_CURRENT_TIME),
            new Erwin8Common.DefaultValueInfo("CURRENT_TIMESTAMP", "CURRENT_TIMESTAMP", BI_ID_CURRENT_TIMESTAMP),
            new Erwin8Common.DefaultValueInfo("EMPTY_BLOB", "EMPTY_BLOB()", BI_ID_EMPTY_BLOB),
            new Erwin8Common.DefaultValueInfo("EMPTY_CLOB", "EMPTY_CLOB()", BI_ID_EMPTY_CLOB),
            new Erwin8Common.DefaultValueInfo("EMPTY_DBCLOB", "EMPTY_DBCLOB()", BI_ID_EMPTY_DBCLOB),
            new Erwin8Common.DefaultValueInfo("SESSION_USER", "SESSION_USER", BI_ID_SESSION_USER),
            new Erwin8Common.DefaultValueInfo("SYSTEM_USER", "SYSTEM_USER", BI_ID_SYSTEM_USER),
            new Erwin8Common.DefaultValueInfo(DEF_VAL_USER, DEF_VAL_USER, BI_ID_USER),
            new Erwin8Common.DefaultValueInfo(DEF_VAL_System_Generated, DEF_VAL_WITH_DEFAULT, BI_ID_System_Generated)
    };

    
    /**
     * Informix has no System Generated entry, and its CURRENT entry has its own id, 289, distinct
     * from the CURRENT_ ids used by other DBMS kinds.
     */
    public static DefaultValueInfo[] DefaultValueInformixArray = {
            new Erwin8Common.DefaultValueInfo(DEF_VAL_NULL, DEF_VAL_NULL, BI_ID_NULL),
            new Erwin8Common.DefaultValueInfo(DEF_VAL_USER, DEF_VAL_USER, BI_ID_USER),
            new Erwin8Common.DefaultValueInfo("TODAY", "TODAY", BI_ID_TODAY),
            new Erwin8Common.DefaultValueInfo("SITENAME", "SITENAME", BI_ID_SITENAME),
            new Erwin8Common.DefaultValueInfo("DBSERVERNAME", "DBSERVERNAME", BI_ID_DBSERVERNAME),
            new Erwin8Common.DefaultValueInfo("CURRENT", "CURRENT", BI_ID_CURRENT)
    };

    /**
     * Holds the same six entries, in the same order, as the SQL Server array, but as a separate
     * array object, so replacing an element in one leaves the other unchanged.
     */
    public static DefaultValueInfo[] DefaultValueSQLAzureArray = {
            new Erwin8Common.DefaultValueInfo(DEF_VAL_NULL, DEF_VAL_NULL, BI_ID_NULL),
            new Erwin8Common.DefaultValueInfo(DEF_VAL_USER, DEF_VAL_USER, BI_ID_USER),
            new Erwin8Common.DefaultValueInfo("CURRENT_TIMESTAMP", "CURRENT_TIMESTAMP", BI_ID_CURRENT_TIMESTAMP),
            new Erwin8Common.DefaultValueInfo("CURRENT_USER", "CURRENT_USER", BI_ID_CURRENT_USER),
            new Erwin8Common.DefaultValueInfo("SESSION_USER", "SESSION_USER", BI_ID_SESSION_USER),
            new Erwin8Common.DefaultValueInfo("SYSTEM_USER", "SYSTEM_USER", BI_ID_SYSTEM_USER)
    };

    public static DefaultValueInfo[] DefaultValueSQLServerArray = {
            new Erwin8Common.DefaultValueInfo(DEF_VAL_NULL, DEF_VAL_NULL, BI_ID_NULL),
            new Erwin8Common.DefaultValueInfo(DEF_VAL_USER, DEF_VAL_USER, BI_ID_USER),
            new Erwin8Common.DefaultValueInfo("CURRENT_TIMESTAMP", "CURRENT_TIMESTAMP", BI_ID_CURRENT_TIMESTAMP),
            new Erwin8Common.DefaultValueInfo("CURRENT_USER", "CURRENT_USER", BI_ID_CURRENT_USER),
            new Erwin8Common.DefaultValueInfo("SESSION_USER", "SESSION_USER", BI_ID_SESSION_USER),
            new Erwin8Common.DefaultValueInfo("SYSTEM_USER", "SYSTEM_USER", BI_ID_SYSTEM_USER)
    };
    
    /**
     * The only array whose NULL and USER values differ in case from their labels: the labels are
     * NULL and USER, the values Null and User.
     */
    public static DefaultValueInfo[] DefaultValueTeradataArray = {
            new Erwin8Common.DefaultValueInfo(DEF_VAL_NULL, "Null", BI_ID_NULL),
            new Erwin8Common.DefaultValueInfo(DEF_VAL_USER, "User", BI_ID_USER),
            new Erwin8Common.DefaultValueInfo(DEF_VAL_System_Generated, DEF_VAL_WITH_DEFAULT, BI_ID_System_Generated),
            new Erwin8Common.DefaultValueInfo("CURRENT_DATE", "CURRENT_DATE", BI_ID_CURRENT_DATE),
            new Erwin8Common.DefaultValueInfo("CURRENT_TIME", "CURRENT_TIME", BI_ID_CURRENT_TIME),
            new Erwin8Common.DefaultValueInfo("SESSION", "SESSION", BI_ID_SESSION),
            new Erwin8Common.DefaultValueInfo("CURRENT_TIMESTAMP", "CURRENT_TIMESTAMP", BI_ID_CURRENT_TIMESTAMP)
    };

}
