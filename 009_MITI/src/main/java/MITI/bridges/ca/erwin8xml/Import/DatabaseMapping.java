/*
 * Describes each database target the ERwin 8 XML import knows, as one DatabaseMapping per DBMS and
 * version in the static targetDatabaseArray. Each row passes its store name and major, minor and
 * patch numbers to MIRDataStoreVersion. It adds the range of tool versions it applies to, two DBMS
 * codes, a target version, a default-value array from Erwin8Common, display and data-source names,
 * and a Transact-SQL flag. isSupportedByToolVersion tests a row against a tool version, and the
 * is... predicates classify a row by its inherited dataStoreType string.
 */
package MITI.bridges.ca.erwin8xml.Import;

import MITI.bridges.ca.erwin8xml.Common.Erwin8Common;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRToolVersion;

public class DatabaseMapping extends MIRDataStoreVersion
{
    /**
     * Tool version numbers are compared with StartVersion and EndVersion. VERSION_ANY (-1) as an
     * end version means no upper limit, and every row in the table uses it.
     */
    public final static int VERSION_ANY  = -1;
    public final static int VERSION_80  = 80;
    public final static int VERSION_81  = 81;
    public final static int VERSION_82  = 82;

    /**
     * Inclusive range of tool version numbers this row applies to; a negative EndVersion leaves
     * the range open-ended.
     */
    int StartVersion;
    int EndVersion;
    /**
     * TargetServer_Long holds an Erwin8Common ERDB_CODE_ value; TargetServer_Short holds a char
     * literal from the table, widened to int.
     */
    int TargetServer_Long;
    int TargetServer_Short;
    /**
     * In every table row these equal the store major and minor numbers passed to the superclass.
     */
    int TargetVersion;
    int TargetVersionMinor;
    /**
     * Null for the ODBC, Oracle, Progress, SAS, Sybase AS Enterprise, MySQL and Sybase IQ rows, so
     * readers have to handle null before iterating.
     */
    Erwin8Common.DefaultValueInfo[] DefaultValuesArray;
    String TargetName;
    String DataSourceDBMSType;
    String DataSourceDBMSVersion;
    /**
     * True only for the three SQL Server rows and the two Sybase AS Enterprise rows.
     */
    boolean supportTransactSql;

    /**
     * Private, so instances exist only as rows of targetDatabaseArray. The first four arguments go
     * to MIRDataStoreVersion and the rest are stored as given; the default array is stored by
     * reference, not copied.
     */
    private DatabaseMapping(String storeName, int major, int minor, int patch, int startVersion, int endVersion,
        int targetServerLong, int targetServerShort, int targetVersion, int targetVersionMinor, Erwin8Common.DefaultValueInfo[] defaultValuesArray,
        String targetName, String dataSourceDBMSType, String dataSourceDBMSVersion, boolean supportTransactSql)
    {
        super(storeName, major, minor, patch);
        StartVersion = startVersion;
        EndVersion = endVersion;
        TargetServer_Long = targetServerLong;
        TargetServer_Short = targetServerShort;
        TargetVersion = targetVersion;
        TargetVersionMinor = targetVersionMinor;
        DefaultValuesArray = defaultValuesArray;
        TargetName = targetName;
        DataSourceDBMSType = dataSourceDBMSType;
        DataSourceDBMSVersion = dataSourceDBMSVersion;
        this.supportTransactSql = supportTransactSql;
    }

    /**
     * True when the tool version number is at least StartVersion and, unless EndVersion is
     * negative, at most EndVersion. For the SQL Azure row (start 82, end -1), tool version 81
     * gives false and 82 or later gives true. Every other row starts at 80, so all of them accept
     * 80 and up.
     */
    public boolean isSupportedByToolVersion(MIRToolVersion toolVersion)
    {
        boolean val;

        if (StartVersion <= toolVersion.getVersionNumber()) {
            // A negative EndVersion skips the upper bound entirely, so only the start bound
            // applies.
            if (EndVersion < 0)
                val = true;
            else
                val = toolVersion.getVersionNumber() <= EndVersion;
        } else
            val = false;
        return val;
    }

    /**
     * These predicates compare the inherited dataStoreType with the store-name strings used in the
     * table below. equals is case-sensitive, so the text must match exactly, for example
     * "MICROSOFT SQL SERVER".
     */
    public boolean isOracle() { return dataStoreType.equals("ORACLE"); }
    /**
     * A substring test, so it is true for DB2/390, DB2/ZOS and DB2/UDB alike, while isDB2ZOS
     * matches only the first two.
     */
    public boolean isDB2() { return (dataStoreType.indexOf("DB2") != -1); }
    public boolean isDB2ZOS() { return ((dataStoreType.equals("DB2/390")) || (dataStoreType.equals("DB2/ZOS"))); }
    public boolean isTeradata() { return (dataStoreType.equals("TERADATA")); }
    public boolean isAS400() { return dataStoreType.equals("AS/400"); }
    public boolean isSQLSERVER() { return dataStoreType.equals("MICROSOFT SQL SERVER"); }
    public boolean isSQLAZURE() { return dataStoreType.equals("MICROSOFT SQL AZURE"); }
    public boolean isSAS() { return dataStoreType.equals("SAS"); }
    
    
    /**
     * Several rows share a store name and differ only by major and minor numbers: three DB2/UDB,
     * two ORACLE, three MICROSOFT SQL SERVER, two SYBASE AS ENTERPRISE and three TERADATA. The
     * DB2/390 and DB2/ZOS rows share one code, short code and default array. The SQL Azure row is
     * the only one starting at tool version 82, so it is rejected for tool versions 80 and 81.
     */
    static public DatabaseMapping[] targetDatabaseArray = {
            // Store version (major, minor, patch), tool versions (start, end), target server (long, short),
            // target version (major, minor), default values, target name, data source DBMS type and version, Transact-SQL support
            
            new DatabaseMapping("ODBC",                   2,   0,   0,  80, -1, Erwin8Common.ERDB_CODE_ODBC,     '\u00C2',   2,   0, null,                                       "ODBC 2.0",                           "ODBC",                     "ODBC 2.0",                           false),
            new DatabaseMapping("AS/400",                 4,   0,   0,  80, -1, Erwin8Common.ERDB_CODE_AS400,    '\u00BD',   4,   0, Erwin8Common.DefaultValueAS400Array,        "AS/400 4",                           "DB2 for i",                "DB2 for i 5/6",                      false),
            new DatabaseMapping("DB2/390",                8,   1,   0,  80, -1, Erwin8Common.ERDB_CODE_DB2_390,  '\u00AA',   8,   1, Erwin8Common.DefaultValueDB2390Array,       "DB2/390 8",                          "DB2 for z/OS",             "DB2 for z/OS 8.1",                   false),
            new DatabaseMapping("DB2/ZOS",                9,   1,   0,  80, -1, Erwin8Common.ERDB_CODE_DB2_390,  '\u00AA',   9,   1, Erwin8Common.DefaultValueDB2390Array,       "DB2/zOS 9",                          "DB2 for z/OS",             "DB2 for z/OS 9.1",                   false),
            new DatabaseMapping("DB2/UDB",                9,   1,   0,  80, -1, Erwin8Common.ERDB_CODE_DB2_UDB,  '\u00C0',   9,   1, Erwin8Common.DefaultValueDB2UDBArray,       "DB2/UDB 9",                          "DB2 for LUW",              "DB2 for LUW 9.1",                    false),
            new DatabaseMapping("DB2/UDB",                9,   5,   0,  80, -1, Erwin8Common.ERDB_CODE_DB2_UDB,  '\u00C0',   9,   5, Erwin8Common.DefaultValueDB2UDBArray,       "DB2/UDB 9",                          "DB2 for LUW",              "DB2 for LUW 9.5",                    false),
            new DatabaseMapping("DB2/UDB",                9,   7,   0,  80, -1, Erwin8Common.ERDB_CODE_DB2_UDB,  '\u00C0',   9,   7, Erwin8Common.DefaultValueDB2UDBArray,       "DB2/UDB 9",                          "DB2 for LUW",              "DB2 for LUW 9.7",                    false),
            new DatabaseMapping("INFORMIX",               9,   2,   0,  80, -1, Erwin8Common.ERDB_CODE_INFORMIX, '\u00B3',   9,   2, Erwin8Common.DefaultValueInformixArray,     "INFORMIX 9.x",                       "Informix",                 "Informix 9.2/10/11",                 false),
            new DatabaseMapping("ODBC",                   3,   0,   0,  80, -1, Erwin8Common.ERDB_CODE_ODBC,     '\u00C2',   3,   0, null,                                       "ODBC 3.0",                           "ODBC",                     "ODBC 3.0",                           false),
            new DatabaseMapping("ORACLE",                10,   0,   0,  80, -1, Erwin8Common.ERDB_CODE_ORACLE,   '\u00AE',  10,   0, null,                                       "ORACLE 10.x",                        "Oracle",                   "Oracle 10/11",                       false),
            new DatabaseMapping("ORACLE",                11,   0,   0,  80, -1, Erwin8Common.ERDB_CODE_ORACLE,   '\u00AE',  11,   0, null,                                       "ORACLE 11.x",                        "Oracle",                   "Oracle 10/11",                       false),
            new DatabaseMapping("PROGRESS",               9,   0,   0,  80, -1, Erwin8Common.ERDB_CODE_PROGRESS, '\u00BC',   9,   0, null,                                       "PROGRESS 8.x",                       "Progress",                 "Progress 9/10",                      false),
            new DatabaseMapping("SAS",                    1,   0,   0,  80, -1, Erwin8Common.ERDB_CODE_SAS,      '\u00C4',   1,   0, null,                                       "SAS",                                "SAS",                      "SAS",                                false),
            new DatabaseMapping("MICROSOFT SQL SERVER",   8,   0,   0,  80, -1, Erwin8Common.ERDB_CODE_SQLSERVER,'\u00AC',   8,   0, Erwin8Common.DefaultValueSQLServerArray,    "SQL Server 2000",                    "SQL Server",               "SQL Server 2000",                    true),
            new DatabaseMapping("MICROSOFT SQL SERVER",   9,   0,   0,  80, -1, Erwin8Common.ERDB_CODE_SQLSERVER,'\u00AC',   9,   0, Erwin8Common.DefaultValueSQLServerArray,    "SQL Server 2005",                    "SQL Server",               "SQL Server 2005",                    true),
            new DatabaseMapping("MICROSOFT SQL SERVER",  10,   0,   0,  80, -1, Erwin8Common.ERDB_CODE_SQLSERVER,'\u00AC',  10,   0, Erwin8Common.DefaultValueSQLServerArray,    "SQL Server 2008",                    "SQL Server",               "SQL Server 2008",                    true),
            new DatabaseMapping("MICROSOFT SQL AZURE",   10,  25,   0,  82, -1, Erwin8Common.ERDB_CODE_SQLAZURE, '\u00C7',  10,  25, Erwin8Common.DefaultValueSQLAzureArray,     "SQL Azure",                          "SQL Azure",                "SQL Azure",                          false),
            new DatabaseMapping("SYBASE AS ENTERPRISE",  12,   5,   1,  80, -1, Erwin8Common.ERDB_CODE_SYBASE,   '\u00AD',  12,   5, null,                                       "SYBASE AS Enterprise 12.5",          "Sybase",                   "Sybase 12.5/15",                     true),
            new DatabaseMapping("SYBASE AS ENTERPRISE",  15,   0,   0,  80, -1, Erwin8Common.ERDB_CODE_SYBASE,   '\u00AD',  15,   0, null,                                       "SYBASE AS Enterprise 15.0",          "Sybase",                   "Sybase 12.5/15",                     true),
            new DatabaseMapping("MYSQL",                  5,   0,   0,  80, -1, Erwin8Common.ERDB_CODE_MYSQL,    '\u00C6',   5,   0, null,                                       "MySQL 5.0",                          "MySQL",                    "MySQL 5.0",                          false),
            new DatabaseMapping("SYBASE IQ",             12,   5,   0,  80, -1, Erwin8Common.ERDB_CODE_SYBASEIQ, '\u00C5',  12,   5, null,                                       "SYBASE AS IQ 12.5",                  "SybaseIQ",                 "Sybase IQ 12.5",                     false),
            new DatabaseMapping("TERADATA",               2,   6,   0,  80, -1, Erwin8Common.ERDB_CODE_TERADATA, '\u00BE',   2,   6, Erwin8Common.DefaultValueTeradataArray,     "Teradata 2.x",                       "Teradata",                 "Teradata 2.6",                       false),
            new DatabaseMapping("TERADATA",              12,   0,   0,  80, -1, Erwin8Common.ERDB_CODE_TERADATA, '\u00BE',  12,   0, Erwin8Common.DefaultValueTeradataArray,     "Teradata 12",                        "Teradata",                 "Teradata 12",                        false),
            new DatabaseMapping("TERADATA",              13,   0,   0,  80, -1, Erwin8Common.ERDB_CODE_TERADATA, '\u00BE',  13,   0, Erwin8Common.DefaultValueTeradataArray,     "Teradata 13",                        "Teradata",                 "Teradata 13",                        false)
    };

}
