/*
 * Shared constants for the erwin 9 XML bridge: integer codes for each target DBMS family,
 * default-value names, builtin ids, and one table per DBMS that pairs each default-value name with
 * its SQL text and builtin id. DatabaseMapping stores these codes and table references in its
 * target database entries. Several entries can hold the same static table, so every entry of a
 * DBMS family sees the same rows.
 */
package MITI.bridges.ca.erwin9xml.Common;

public class Erwin9Common
{
   /**
    * The fourteen codes are distinct, and each one is passed as TargetServer_Long in
    * DatabaseMapping.targetDatabaseArray. The DB2_390 code serves both the DB2/390 and the DB2/ZOS
    * entries.
    */
   public static final int ERDB_CODE_ODBC        = 1075859009;
   public static final int ERDB_CODE_AS400       = 1075859019;
   public static final int ERDB_CODE_DB2_390     = 1075858978;
   public static final int ERDB_CODE_DB2_UDB     = 1075858977;
   public static final int ERDB_CODE_INFORMIX    = 1075859006;
   public static final int ERDB_CODE_ORACLE      = 1075858979;
   public static final int ERDB_CODE_PROGRESS    = 1075859010;
   public static final int ERDB_CODE_SAS         = 1075859013;
   public static final int ERDB_CODE_SQLAZURE    = 1075859180;
   public static final int ERDB_CODE_SQLSERVER   = 1075859016;
   public static final int ERDB_CODE_SYBASE      = 1075859017;
   public static final int ERDB_CODE_TERADATA    = 1075859018;
   public static final int ERDB_CODE_MYSQL       = 1075859129;
   public static final int ERDB_CODE_SYBASEIQ    = 1075859130;

   /**
    * A name and its SQL text can differ. The row named DEF_VAL_System_Generated takes
    * DEF_VAL_WITH_DEFAULT as its value, so code that matches on the name gets a different string
    * from code that matches on the value.
    */
   public static final String DEF_VAL_NULL              = "NULL";
   public static final String DEF_VAL_USER              = "USER";
   public static final String DEF_VAL_CURRENT_USER      = "CURRENT_USER";
   public static final String DEF_VAL_System_Generated  = "System Generated";
   public static final String DEF_VAL_WITH_DEFAULT      = "WITH DEFAULT";

   /**
    * Builtin ids are held as decimal strings, not ints, so they compare as text against
    * DefaultValueInfo.Builtin_Id.
    */
   public static final String BI_ID_System_Generated    = "241";
   public static final String BI_ID_NULL                = "242";
   public static final String BI_ID_USER                = "243";
   public static final String BI_ID_CURRENT_SQLID       = "244";
   public static final String BI_ID_CURRENT_TIMESTAMP   = "270";
   public static final String BI_ID_CURRENT_USER        = "271";
   public static final String BI_ID_SESSION_USER        = "272";
   public static final String BI_ID_SESSION             = "272"; // BI ID 'SESSION_USER' and 'SESSION' are same.
   public static final String BI_ID_SYSTEM_USER         = "273";
   public static final String BI_ID_TODAY               = "274";
   public static final String BI_ID_SITENAME            = "275";
   public static final String BI_ID_DBSERVERNAME        = "276";
   public static final String BI_ID_Not_Default         = "277";
   public static final String BI_ID_CURRENT_TIME        = "282";
   public static final String BI_ID_CURRENT_DATE        = "283";
   public static final String BI_ID_CURRENT             = "289";
   public static final String BI_ID_EMPTY_CLOB          = "382";
   public static final String BI_ID_EMPTY_DBCLOB        = "383";
   public static final String BI_ID_EMPTY_BLOB          = "384";
   public static final String BI_ID_CURRENT_SCHEMA      = "385";

   /**
    * One row of a default-value table: a display name, the SQL text for that default, and its
    * builtin id.
    */
   public static class DefaultValueInfo
   {
      /**
       * These fields are public and mutable, and the tables are shared. Assigning to one row's
       * field changes it for every DatabaseMapping entry that references that table.
       */
      public String Builtin_Id;
      public String DefaultValueName;
      public String DefaultValue;

      /**
       * The arguments come in the order name, value, builtin id, not in the order the fields are
       * declared.
       */
      public DefaultValueInfo( String strDefaultValueName, String strDefaultValue, String strBuiltin_Id )
      {
         DefaultValueName = strDefaultValueName;
         DefaultValue = strDefaultValue;
         Builtin_Id = strBuiltin_Id;
      }
   }

   /**
    * AS/400 table with two rows. For example, "System Generated" maps to the value "WITH DEFAULT"
    * and the id "241".
    */
   public static DefaultValueInfo DefaultValueAS400Array[] = new DefaultValueInfo[]
   {
      new DefaultValueInfo( DEF_VAL_NULL, DEF_VAL_NULL, BI_ID_NULL ),
      new DefaultValueInfo( DEF_VAL_System_Generated, DEF_VAL_WITH_DEFAULT, BI_ID_System_Generated) 
   };

   /**
    * Shared by the DB2/390 and DB2/ZOS entries. "CURRENT SQLID" is written with a space, unlike
    * the underscore names in the DB2/UDB table.
    */
   public static DefaultValueInfo DefaultValueDB2390Array[] = new DefaultValueInfo[]
   {
      new DefaultValueInfo( DEF_VAL_NULL, DEF_VAL_NULL, BI_ID_NULL ),
      new DefaultValueInfo( DEF_VAL_USER, DEF_VAL_USER, BI_ID_USER ),
      new DefaultValueInfo( DEF_VAL_System_Generated, DEF_VAL_WITH_DEFAULT, BI_ID_System_Generated ),
      new DefaultValueInfo( "CURRENT SQLID", "CURRENT SQLID", BI_ID_CURRENT_SQLID ) 
   };

   /**
    * Shared by the three DB2/UDB entries (9.1, 9.5, 9.7). In the EMPTY_* rows the value is the
    * name plus "()". For example, name "EMPTY_BLOB" gives value "EMPTY_BLOB()" with id "384", so a
    * lookup by name and a lookup by value need different input strings.
    */
   public static DefaultValueInfo DefaultValueDB2UDBArray[] = new DefaultValueInfo[]
   {
      new DefaultValueInfo( DEF_VAL_NULL, DEF_VAL_NULL, BI_ID_NULL ),
      new DefaultValueInfo( "CURRENT_DATE", "CURRENT_DATE", BI_ID_CURRENT_DATE ),
      new DefaultValueInfo( "CURRENT_SCHEMA", "CURRENT_SCHEMA", BI_ID_CURRENT_SCHEMA ),
      new DefaultValueInfo( "CURRENT_TIME", "CURRENT_TIME", BI_ID_CURRENT_TIME ),
      new DefaultValueInfo( "CURRENT_TIMESTAMP", "CURRENT_TIMESTAMP", BI_ID_CURRENT_TIMESTAMP ),
      new DefaultValueInfo( "EMPTY_BLOB","EMPTY_BLOB()", BI_ID_EMPTY_BLOB ),
      new DefaultValueInfo( "EMPTY_CLOB","EMPTY_CLOB()", BI_ID_EMPTY_CLOB ),
      new DefaultValueInfo( "EMPTY_DBCLOB","EMPTY_DBCLOB()", BI_ID_EMPTY_DBCLOB ),
      new DefaultValueInfo( "SESSION_USER", "SESSION_USER", BI_ID_SESSION_USER ),
      new DefaultValueInfo( "SYSTEM_USER", "SYSTEM_USER", BI_ID_SYSTEM_USER ),
      new DefaultValueInfo( DEF_VAL_USER, DEF_VAL_USER, BI_ID_USER ),
      new DefaultValueInfo( DEF_VAL_System_Generated, DEF_VAL_WITH_DEFAULT, BI_ID_System_Generated )
   };

   /**
    * The Informix table has no System Generated row, so DEF_VAL_WITH_DEFAULT has no match here.
    */
   public static DefaultValueInfo DefaultValueInformixArray[] = new DefaultValueInfo[]
   {
      new DefaultValueInfo( DEF_VAL_NULL, DEF_VAL_NULL, BI_ID_NULL ),
      new DefaultValueInfo( DEF_VAL_USER, DEF_VAL_USER, BI_ID_USER ),
      new DefaultValueInfo( "TODAY", "TODAY", BI_ID_TODAY ),
      new DefaultValueInfo( "SITENAME", "SITENAME", BI_ID_SITENAME ),
      new DefaultValueInfo( "DBSERVERNAME", "DBSERVERNAME", BI_ID_DBSERVERNAME ),
      new DefaultValueInfo( "CURRENT", "CURRENT", BI_ID_CURRENT )
   };

   /**
    * Its rows are the same as DefaultValueSQLServerArray's, but it is a separate array object.
    * Editing one table does not change the other.
    */
   public static DefaultValueInfo DefaultValueSQLAzureArray[] = new DefaultValueInfo[]
   {
      new DefaultValueInfo( DEF_VAL_NULL, DEF_VAL_NULL, BI_ID_NULL ),
      new DefaultValueInfo( DEF_VAL_USER, DEF_VAL_USER, BI_ID_USER ),
      new DefaultValueInfo( "CURRENT_TIMESTAMP", "CURRENT_TIMESTAMP", BI_ID_CURRENT_TIMESTAMP ),
      new DefaultValueInfo( "CURRENT_USER", "CURRENT_USER", BI_ID_CURRENT_USER ),
      new DefaultValueInfo( "SESSION_USER", "SESSION_USER", BI_ID_SESSION_USER ),
      new DefaultValueInfo( "SYSTEM_USER", "SYSTEM_USER", BI_ID_SYSTEM_USER )
   };

   /**
    * Shared by the four SQL Server entries (versions 8 through 11).
    */
   public static DefaultValueInfo DefaultValueSQLServerArray[] = new DefaultValueInfo[]
   {
      new DefaultValueInfo( DEF_VAL_NULL, DEF_VAL_NULL, BI_ID_NULL ),
      new DefaultValueInfo( DEF_VAL_USER, DEF_VAL_USER, BI_ID_USER ),
      new DefaultValueInfo( "CURRENT_TIMESTAMP", "CURRENT_TIMESTAMP", BI_ID_CURRENT_TIMESTAMP ),
      new DefaultValueInfo( "CURRENT_USER", "CURRENT_USER", BI_ID_CURRENT_USER ),
      new DefaultValueInfo( "SESSION_USER", "SESSION_USER", BI_ID_SESSION_USER ),
      new DefaultValueInfo( "SYSTEM_USER", "SYSTEM_USER", BI_ID_SYSTEM_USER )
   };

   /**
    * The values here are written in mixed case ("Null", "User") while the names stay upper case,
    * so a case-sensitive match of a value against DEF_VAL_NULL fails. The "SESSION" row takes
    * BI_ID_SESSION_USER, which is "272", the same id as the SESSION_USER rows in the other tables.
    */
   public static DefaultValueInfo DefaultValueTeradataArray[] = new DefaultValueInfo[]
   {
      new DefaultValueInfo( DEF_VAL_NULL, "Null", BI_ID_NULL ),
      new DefaultValueInfo( DEF_VAL_USER, "User", BI_ID_USER ),
      new DefaultValueInfo( DEF_VAL_System_Generated, DEF_VAL_WITH_DEFAULT, BI_ID_System_Generated ),
      new DefaultValueInfo( "CURRENT_DATE", "CURRENT_DATE", BI_ID_CURRENT_DATE ),
      new DefaultValueInfo( "CURRENT_TIME", "CURRENT_TIME", BI_ID_CURRENT_TIME ),
      new DefaultValueInfo( "SESSION", "SESSION", BI_ID_SESSION_USER ),
      new DefaultValueInfo( "CURRENT_TIMESTAMP", "CURRENT_TIMESTAMP", BI_ID_CURRENT_TIMESTAMP )
   };
}
