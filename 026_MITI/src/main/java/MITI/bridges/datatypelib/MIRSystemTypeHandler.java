/*
 * Maps the old system type names that models stored, such as "ORACLE 11.x" or "SQL Server 2008",
 * to the data store version each stands for, filling one static map when the class loads.
 */
package MITI.bridges.datatypelib;

import java.util.HashMap;
import java.util.Map;

/**
 * The data store versions of the old system type names that models kept before they held a data
 * store type and version.
 */
public class MIRSystemTypeHandler
{
  /**
   * Keyed by the exact old name, so a lookup is sensitive to case and spacing; every value's data
   * store type is one that MIRDataTypeConverter.findClosestImportVersion accepts, through its
   * KNOWN set or its STORES map.
   */
  public static final Map<String, MIRDataStoreVersion> versionMap = new HashMap<String, MIRDataStoreVersion>();

  static
  {
    versionMap.put("ODBC 2.0", new MIRDataStoreVersion("ODBC", 2, 0, 0));
    versionMap.put("ODBC 3.0", new MIRDataStoreVersion("ODBC", 3, 0, 0));
    versionMap.put("ORACLE 10.x", new MIRDataStoreVersion("ORACLE", 10, 0, 0));
    versionMap.put("ORACLE 11.x", new MIRDataStoreVersion("ORACLE", 11, 0, 0));
    // Product-year names map to major version numbers: 2000 gives 8, and 2012 gives 11.
    versionMap.put("SQL Server 2000", new MIRDataStoreVersion("MICROSOFT SQL SERVER", 8, 0, 0));
    versionMap.put("SQL Server 2005", new MIRDataStoreVersion("MICROSOFT SQL SERVER", 9, 0, 0));
    versionMap.put("SQL Server 2008", new MIRDataStoreVersion("MICROSOFT SQL SERVER", 10, 0, 0));
    versionMap.put("SQL Server 2012", new MIRDataStoreVersion("MICROSOFT SQL SERVER", 11, 0, 0));
    versionMap.put("DB2/UDB 9", new MIRDataStoreVersion("DB2/UDB", 9, 1, 0));
    versionMap.put("MySQL 5.0", new MIRDataStoreVersion("MYSQL", 5, 0, 0));
    versionMap.put("Teradata 13", new MIRDataStoreVersion("TERADATA", 13, 0, 0));
  }
}
