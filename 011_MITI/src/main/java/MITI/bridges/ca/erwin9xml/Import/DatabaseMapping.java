/*
 * Catalog of target databases, each a MIRDataStoreVersion that carries an erwin DBMS code, a short
 * server code, a version, a default-value table, display names and a Transact-SQL flag. The
 * constructor is private, so the static targetDatabaseArray holds every instance that exists.
 * isSupportedByToolVersion filters entries by the tool's version number. The is* predicates
 * classify an entry by the dataStoreType string it passes to the superclass constructor.
 */
package MITI.bridges.ca.erwin9xml.Import;

import MITI.bridges.ca.erwin9xml.Common.Erwin9Common;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRToolVersion;

public class DatabaseMapping
   extends MIRDataStoreVersion
{
   /**
    * VERSION_ANY is used as an EndVersion to mean there is no upper bound.
    * isSupportedByToolVersion treats any negative EndVersion that way. VERSION_90 and VERSION_91
    * are compared with MIRToolVersion.getVersionNumber().
    */
   public static final int VERSION_ANY = -1;
   public static final int VERSION_90 = 90;
   public static final int VERSION_91 = 91;

   /**
    * Inclusive range of tool version numbers for which this entry applies.
    */
   int StartVersion;
   int EndVersion;
   /**
    * TargetServer_Long holds an Erwin9Common ERDB code. TargetServer_Short is the same for every
    * entry of one family in the table: all four SQL Server rows use 172, and the DB2/390 and
    * DB2/ZOS rows both use 170.
    */
   int TargetServer_Long;
   int TargetServer_Short;
   /**
    * Every table row repeats the major and minor version given to super here. The release number
    * is not repeated, so Sybase 12.5.1 stores 12 and 5.
    */
   int TargetVersion;
   int TargetVersionMinor;

   /**
    * This is null for the ODBC, Oracle, Progress, SAS, Sybase, MySQL and Sybase IQ entries, so
    * readers need a null check. Otherwise it references a shared Erwin9Common table.
    */
   Erwin9Common.DefaultValueInfo[] DefaultValuesArray;

   String TargetName;
   /**
    * These strings can repeat across entries. For example, both Oracle rows give "Oracle 10/11",
    * and the DB2/390 and DB2/ZOS rows share "DB2 for z/OS".
    */
   String DataSourceDBMSType;
   String DataSourceDBMSVersion;
   /**
    * True only for the SQL Server and Sybase AS Enterprise rows. Sybase IQ and SQL Azure are
    * false.
    */
   boolean supportTransactSql;

   /**
    * The parameters follow the column order of the header comment above the table. The fields are
    * package-private, so classes in this package read them directly.
    */
   private DatabaseMapping( String dataStoreType, int versionMajor, int versionMinor, int versionRelease,
                            int nStartVersion, int nEndVersion, int nTargetServer_Long, int nTargetServer_Short,
                            int nTargetVersion, int nTargetVersionMinor,
                            Erwin9Common.DefaultValueInfo[] defValuesArray,
                            String targetName, String dataSrcType, String dataSrcVersion, boolean transSQL )
   {
      // The dataStoreType passed here is the string that every is* predicate below tests.
      super( dataStoreType, versionMajor, versionMinor, versionRelease );

      StartVersion = nStartVersion;
      EndVersion = nEndVersion;
      TargetServer_Long = nTargetServer_Long;
      TargetServer_Short = nTargetServer_Short;
      TargetVersion = nTargetVersion;
      TargetVersionMinor = nTargetVersionMinor;
      DefaultValuesArray = defValuesArray;
      TargetName = targetName;
      DataSourceDBMSType = dataSrcType;
      DataSourceDBMSVersion = dataSrcVersion;      
      supportTransactSql = transSQL;
   }

   /**
    * Both bounds are inclusive. For example, the SQL Server 2012 entry has StartVersion 91: tool
    * version 90 fails 91 <= 90 and returns false, while 91 passes and returns true because
    * EndVersion -1 is negative.
    */
   public boolean isSupportedByToolVersion( MIRToolVersion toolVersion )
   {
      if ( StartVersion <= toolVersion.getVersionNumber() )
      {
         if ( EndVersion < 0 || toolVersion.getVersionNumber() <= EndVersion )
            return true;
      }

      return false;
   }
   
   public boolean isOracle()
   {
      // An exact, case-sensitive match against the dataStoreType spellings used in
      // targetDatabaseArray.
      return dataStoreType.equals("ORACLE");
   }
   
   public boolean isDB2()
   {
      // This is a substring test, so it is true for "DB2/390", "DB2/ZOS" and "DB2/UDB". It is
      // false for "AS/400", because only dataStoreType is checked and not DataSourceDBMSType ("DB2
      // for i").
      return dataStoreType.indexOf("DB2") != -1 ? true : false;
   }

   public boolean isDB2ZOS()
   {
      // Narrower than isDB2: only the two z/OS entries match, not DB2/UDB.
      return ((dataStoreType.equals("DB2/390") || dataStoreType.equals("DB2/ZOS")) ? true : false);
   }
   
   public boolean isTeradata()
   {
      return dataStoreType.equals("TERADATA");
   }
   
   public boolean isAS400()
   {
      return dataStoreType.equals("AS/400");
   }
   
   public boolean isSQLSERVER()
   {
      // SQL Azure has its own dataStoreType, so the Azure entry returns false here and true only
      // from isSQLAZURE.
      return dataStoreType.equals("MICROSOFT SQL SERVER");
   }
   
   public boolean isSQLAZURE()
   {
      return dataStoreType.equals("MICROSOFT SQL AZURE");
   }   
   
   public boolean isSAS()
   {
      return dataStoreType.equals("SAS");
   }

   /**
    * Several entries share a dataStoreType (three DB2/UDB, two ODBC, two Oracle, four SQL Server,
    * two Sybase AS Enterprise, three Teradata) and differ only by version. The ODBC 3.0 row is not
    * next to ODBC 2.0. Every entry starts at VERSION_90 except SQL Server 2012, which needs
    * VERSION_91.
    */
   public static DatabaseMapping[] targetDatabaseArray =
   {
      //         database   majorVer minor rel  startVer endVer           targetServer_l              target server_s      targetVer targetVerMinor defaultValuesArray       targetName     dataSrcType            dataSrcVersion             transactSql
      new DatabaseMapping("ODBC",                  2, 0, 0, VERSION_90, VERSION_ANY, Erwin9Common.ERDB_CODE_ODBC,      194, 2,   0, null,                           "ODBC 2.0",        "ODBC",              "ODBC 2.0",                false),
      new DatabaseMapping("AS/400",                4, 0, 0, VERSION_90, VERSION_ANY, Erwin9Common.ERDB_CODE_AS400,     189, 4, 0, Erwin9Common.DefaultValueAS400Array,  "AS/400 4",        "DB2 for i",     "DB2 for i 5/6",       false),
      new DatabaseMapping("DB2/390",               8, 1, 0, VERSION_90, VERSION_ANY, Erwin9Common.ERDB_CODE_DB2_390,   170, 8,  1, Erwin9Common.DefaultValueDB2390Array, "DB2/390 8",        "DB2 for z/OS",    "DB2 for z/OS 8.1",    false),
      new DatabaseMapping("DB2/ZOS",               9, 1, 0, VERSION_90, VERSION_ANY, Erwin9Common.ERDB_CODE_DB2_390,   170, 9,  1, Erwin9Common.DefaultValueDB2390Array, "DB2/zOS 9",       "DB2 for z/OS",    "DB2 for z/OS 9.1",    false),
      new DatabaseMapping("DB2/UDB",               9, 1, 0, VERSION_90, VERSION_ANY, Erwin9Common.ERDB_CODE_DB2_UDB,   192, 9,  1, Erwin9Common.DefaultValueDB2UDBArray, "DB2/UDB 9",        "DB2 for LUW",     "DB2 for LUW 9.1",     false),
      new DatabaseMapping("DB2/UDB",               9, 5, 0, VERSION_90, VERSION_ANY, Erwin9Common.ERDB_CODE_DB2_UDB,   192, 9,  5, Erwin9Common.DefaultValueDB2UDBArray, "DB2/UDB 9",        "DB2 for LUW",     "DB2 for LUW 9.5",     false),
      new DatabaseMapping("DB2/UDB",               9, 7, 0, VERSION_90, VERSION_ANY, Erwin9Common.ERDB_CODE_DB2_UDB,   192, 9,  7, Erwin9Common.DefaultValueDB2UDBArray, "DB2/UDB 9",        "DB2 for LUW",     "DB2 for LUW 9.7",     false),
      new DatabaseMapping("INFORMIX",              9, 2, 0, VERSION_90, VERSION_ANY, Erwin9Common.ERDB_CODE_INFORMIX,  179, 9, 2, Erwin9Common.DefaultValueInformixArray,"INFORMIX 9.x",   "Informix",        "Informix 9.2/10/11",  false),
      new DatabaseMapping("ODBC",                  3, 0, 0, VERSION_90, VERSION_ANY, Erwin9Common.ERDB_CODE_ODBC,      194, 3,   0, null,                           "ODBC 3.0",        "ODBC",              "ODBC 3.0",                false),
      new DatabaseMapping("ORACLE",               10, 0, 0, VERSION_90, VERSION_ANY, Erwin9Common.ERDB_CODE_ORACLE,    174, 10, 0, null,                           "ORACLE 10.x",     "Oracle",            "Oracle 10/11",        false),
      new DatabaseMapping("ORACLE",               11, 0, 0, VERSION_90, VERSION_ANY, Erwin9Common.ERDB_CODE_ORACLE,    174, 11, 0, null,                           "ORACLE 11.x",     "Oracle",            "Oracle 10/11",        false),
      new DatabaseMapping("PROGRESS",              9, 0, 0, VERSION_90, VERSION_ANY, Erwin9Common.ERDB_CODE_PROGRESS,  188, 9, 0, null,                           "PROGRESS 8.x",    "Progress",          "Progress 9/10",       false),
      new DatabaseMapping("SAS",                   1, 0, 0, VERSION_90, VERSION_ANY, Erwin9Common.ERDB_CODE_SAS,       196, 1,      0, null,                           "SAS",             "SAS",               "SAS",                     false),                 
      new DatabaseMapping("MICROSOFT SQL SERVER",  8, 0, 0, VERSION_90, VERSION_ANY, Erwin9Common.ERDB_CODE_SQLSERVER, 172, 8,    0, Erwin9Common.DefaultValueSQLServerArray, "SQL Server 2000", "SQL Server", "SQL Server 2000", true),
      new DatabaseMapping("MICROSOFT SQL SERVER",  9, 0, 0, VERSION_90, VERSION_ANY, Erwin9Common.ERDB_CODE_SQLSERVER, 172, 9,    0, Erwin9Common.DefaultValueSQLServerArray, "SQL Server 2005", "SQL Server", "SQL Server 2005", true),
      new DatabaseMapping("MICROSOFT SQL SERVER",  10, 0, 0, VERSION_90, VERSION_ANY, Erwin9Common.ERDB_CODE_SQLSERVER, 172, 10,    0, Erwin9Common.DefaultValueSQLServerArray, "SQL Server 2008", "SQL Server", "SQL Server 2008", true),
      new DatabaseMapping("MICROSOFT SQL SERVER",  11, 0, 0, VERSION_91, VERSION_ANY, Erwin9Common.ERDB_CODE_SQLSERVER, 172, 11,    0, Erwin9Common.DefaultValueSQLServerArray, "SQL Server 2012", "SQL Server", "SQL Server 2012", true),         
      new DatabaseMapping("MICROSOFT SQL AZURE",   10, 25, 0, VERSION_90, VERSION_ANY, Erwin9Common.ERDB_CODE_SQLAZURE, 199, 10, 25, Erwin9Common.DefaultValueSQLAzureArray, "SQL Azure", "SQL Azure", "SQL Azure", false),      
      new DatabaseMapping("SYBASE AS ENTERPRISE", 12, 5, 1, VERSION_90, VERSION_ANY, Erwin9Common.ERDB_CODE_SYBASE, 173, 12,  5, null,"SYBASE AS Enterprise 12.5", "Sybase", "Sybase 12.5/15", true),
      new DatabaseMapping("SYBASE AS ENTERPRISE", 15, 0, 0, VERSION_90, VERSION_ANY, Erwin9Common.ERDB_CODE_SYBASE, 173, 15,  0, null, "SYBASE AS Enterprise 15.0","Sybase", "Sybase 12.5/15", true),
      new DatabaseMapping("MYSQL",                5, 0, 0, VERSION_90, VERSION_ANY, Erwin9Common.ERDB_CODE_MYSQL, 198, 5,  0, null,      "MySQL 5.0",        "MySQL", "MySQL 5.0", false),
      new DatabaseMapping("SYBASE IQ",            12, 5, 0, VERSION_90, VERSION_ANY, Erwin9Common.ERDB_CODE_SYBASEIQ, 197, 12, 5, null, "SYBASE AS IQ 12.5", "SybaseIQ"   , "Sybase IQ 12.5", false),
      new DatabaseMapping("TERADATA",              2, 6, 0, VERSION_90, VERSION_ANY, Erwin9Common.ERDB_CODE_TERADATA,  190, 2,  6, Erwin9Common.DefaultValueTeradataArray, "Teradata 2.x", "Teradata", "Teradata 2.6", false),
      new DatabaseMapping("TERADATA",             12, 0, 0, VERSION_90, VERSION_ANY, Erwin9Common.ERDB_CODE_TERADATA,  190, 12,   0, Erwin9Common.DefaultValueTeradataArray, "Teradata 12", "Teradata", "Teradata 12", false),
      new DatabaseMapping("TERADATA",             13, 0, 0, VERSION_90, VERSION_ANY, Erwin9Common.ERDB_CODE_TERADATA,  190, 13,   0, Erwin9Common.DefaultValueTeradataArray, "Teradata 13", "Teradata", "Teradata 13", false)      
   };
}
