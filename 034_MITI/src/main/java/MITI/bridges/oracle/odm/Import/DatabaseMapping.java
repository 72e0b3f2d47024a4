package MITI.bridges.oracle.odm.Import;

import MITI.bridges.datatypelib.MIRDataStoreVersion;

/**
 * One RDBMS site a relational model can target. Store name and major, minor and patch go to
 * MIRDataStoreVersion; Rdbms_ID is the site the model file names (selectedRDBMSSite),
 * DataSourceDBMSVersion the RDBMS whose mapping of types.xml gives the native types, TargetName the
 * name shown in messages and kept as the model's system type.
 */
public class DatabaseMapping extends MIRDataStoreVersion
{
	String Rdbms_ID;
	String TargetName;
	String DataSourceDBMSVersion;

	/**
	 * Private, so the only instances are the rows of targetDatabaseArray.
	 */
	private DatabaseMapping(String rdbmsId, String storeName, int major, int minor, int patch, String targetName, String dataSourceDBMSVersion)
	{
		super(storeName, major, minor, patch);
		Rdbms_ID = rdbmsId;
		TargetName = targetName;
		DataSourceDBMSVersion = dataSourceDBMSVersion;
	}

	/**
	 * The first row is the target of a model whose site is not listed.
	 */
	static public DatabaseMapping[] targetDatabaseArray = {
		// RDBMS site, store name and version (major, minor, patch), target name, types.xml RDBMS
		new DatabaseMapping("Oracle Database 11g",  "ORACLE",               11, 0, 0, "Oracle 11g",      "Oracle Database 11g"),
		new DatabaseMapping("Oracle Database 10g",  "ORACLE",               10, 0, 0, "Oracle 10g",      "Oracle Database 10g"),
		new DatabaseMapping("Oracle Database 12c",  "ORACLE",               12, 0, 0, "Oracle 12c",      "Oracle Database 12c"),
		new DatabaseMapping("DB2/390 8",            "DB2/390",               8, 1, 0, "DB2/390 8",       "DB2/390 8"),
		new DatabaseMapping("DB2/zOS 9",            "DB2/ZOS",               9, 1, 0, "DB2/zOS 9",       "DB2/zOS 9"),
		new DatabaseMapping("DB2/UDB 8.1",          "DB2/UDB",               8, 1, 0, "DB2/UDB 8.1",     "DB2/UDB 8.1"),
		new DatabaseMapping("DB2/UDB 9",            "DB2/UDB",               9, 1, 0, "DB2/UDB 9",       "DB2/UDB 9"),
		new DatabaseMapping("UDB for iSeries V5R3", "AS/400",                5, 0, 0, "DB2 for i 5",     "UDB for iSeries V5R3"),
		new DatabaseMapping("SQL Server 2000",      "MICROSOFT SQL SERVER",  8, 0, 0, "SQL Server 2000", "SQL Server 2000"),
		new DatabaseMapping("SQL Server 2005",      "MICROSOFT SQL SERVER",  9, 0, 0, "SQL Server 2005", "SQL Server 2005"),
		new DatabaseMapping("SQL Server 2008",      "MICROSOFT SQL SERVER", 10, 0, 0, "SQL Server 2008", "SQL Server 2008"),
		new DatabaseMapping("SQL Server 2012",      "MICROSOFT SQL SERVER", 11, 0, 0, "SQL Server 2012", "SQL Server 2012"),
		new DatabaseMapping("Teradata 13",          "TERADATA",             13, 0, 0, "Teradata 13",     "Teradata 13"),
		new DatabaseMapping("Teradata 14",          "TERADATA",             14, 0, 0, "Teradata 14",     "Teradata 14")
	};
}
