/*
 * Pairs a label for a database or source kind with a data store type and a major, minor and patch
 * version. It does this by extending MIRDataStoreVersion and adding the label as boType. Two
 * public static arrays hold the entries: targetDatabaseArray is keyed by database label and
 * networkLayerArray by network layer name. The constructor is private, so as written those two
 * initializers are the only place entries are made. The mapping is many-to-one: all four MS Excel
 * entries give ODBC 2.0.0, for instance, so a data store version cannot be traced back to a single
 * label.
 */
package MITI.bridges.bo.repository.Import;

import MITI.bridges.datatypelib.MIRDataStoreVersion;

/**
 * The store type and the version triple come from MIRDataStoreVersion, and this class adds only
 * the label. So any code that takes a MIRDataStoreVersion can be handed an entry from either array
 * directly.
 */
public class DatabaseMapping extends MIRDataStoreVersion {
  /**
   * The constructor sets this once from each entry's literal, and no label repeats within either
   * array. Labels are whole strings: "Web Services" in networkLayerArray and "Web Services (WSDL
   * 1.1)" in targetDatabaseArray are distinct labels, even though both map to ODBC 2.0.0.
   */
  public String boType;

  /**
   * The three ints are written out by hand and are not taken from the label. "MS SQL Server 2008"
   * is built as MICROSOFT SQL SERVER 10.0.0, "MS Access 2010" as ACCESS 14.0.0 and "Teradata V2
   * R6" as TERADATA 2.6.0. A new entry therefore needs the target's version numbers, not the year
   * or release text in its label.
   */
  private DatabaseMapping(String boType, String dataStoreType, int major, int minor, int patch) {
    // Java requires the super call to come first, so the inherited type and version are set before
    // boType. Minor and patch are zero in most entries. The exceptions include "MaxDB 7.7", which
    // gives ADABAS D 7.7.0, and "Sybase Adaptive Server Enterprise 15.5", which gives 15.5.0.
    super(dataStoreType, major, minor, patch);
    // A null label is not rejected here, though every entry passes a non-empty literal. Similar
    // labels can carry different numbers across the arrays. The "JDBC" network layer gives JDBC
    // 2.0.0, while "Generic JDBC datasource" gives JDBC 3.0.0.
    this.boType = boType;
  }

  
  /*
   * This array is used to convert the BO database version into a data store version.
   */
  public static DatabaseMapping[] targetDatabaseArray = {
                  
                new DatabaseMapping("DB2 v9", "DB2/UDB", 9,0,0),
                new DatabaseMapping("DB2 UDB v7", "DB2/UDB", 7,0,0),
                new DatabaseMapping("DB2 UDB v8", "DB2/UDB", 8,0,0),
                new DatabaseMapping("DB2 UDB for OS/390 v7", "DB2/390", 7,0,0),
                new DatabaseMapping("DB2 for z/OS v9", "DB2/ZOS", 9,0,0),
                
                new DatabaseMapping("DB2 10 for LUW", "DB2/UDB", 10,0,0),
                new DatabaseMapping("DB2 10 for z/OS", "DB2/ZOS", 10,0,0),
                
                new DatabaseMapping("DB2 UDB for iSeries v5", "AS/400", 5,0,0),
                new DatabaseMapping("DB2 for i v6", "AS/400", 6,0,0),
                new DatabaseMapping("DB2 for i v7", "AS/400", 7,0,0),
                
                // Big Data
                new DatabaseMapping("Apache Hadoop HIVE", "HIVE", 1, 0,0),
                new DatabaseMapping("Amazon EMR HIVE", "HIVE", 1, 0,0),
                
                new DatabaseMapping("Derby 10 Embedded", "DERBY", 10,0,0),
                new DatabaseMapping("Generic JDBC datasource", "JDBC",3,0,0),
                new DatabaseMapping("GreenPlum 3", "POSTGRESQL",3,0,0),
                new DatabaseMapping("GreenPlum 4", "POSTGRESQL",4,0,0),
                new DatabaseMapping("HP Neoview", "NONSTOP SQL",1,0,0),
                new DatabaseMapping("HSQLDB 1.8 Embedded", "JDBC",3,0,0),
                new DatabaseMapping("Informix Dynamic Server 11", "INFORMIX",11,0,0),
                new DatabaseMapping("Ingres Database 9", "INGRES",9,0,0),
                new DatabaseMapping("MS SQL Server 2005", "MICROSOFT SQL SERVER",9,0,0),
                new DatabaseMapping("MS SQL Server 2008", "MICROSOFT SQL SERVER",10,0,0),
                new DatabaseMapping("MS SQL Server 2012", "MICROSOFT SQL SERVER",11,0,0),
                new DatabaseMapping("Netezza Server 4", "NETEZZA",4,0,0),
                new DatabaseMapping("Netezza Server 5", "NETEZZA",5,0,0),
                new DatabaseMapping("Netezza Server 6", "NETEZZA",6,0,0),
                new DatabaseMapping("Netezza Server 7", "NETEZZA",7,0,0),
                new DatabaseMapping("MySQL 5", "MYSQL",5,0,0),
                new DatabaseMapping("Oracle 9", "ORACLE",9,0,0),
                new DatabaseMapping("Oracle 10", "ORACLE",10,0,0),
                new DatabaseMapping("Oracle 11", "ORACLE",11,0,0),
                new DatabaseMapping("Oracle 12", "ORACLE",12,0,0),
                new DatabaseMapping("Oracle Exadata", "ORACLE",11,0,0),
                new DatabaseMapping("PostgreSQL 8", "POSTGRESQL",8,0,0),
                new DatabaseMapping("PostgreSQL 9", "POSTGRESQL",9,0,0),
                new DatabaseMapping("Progress OpenEdge 10", "PROGRESS",10,0,0),
                new DatabaseMapping("MaxDB 7.7", "ADABAS D",7,7,0),
                new DatabaseMapping("SAP HANA database 1.0", "JDBC",3,0,0),
                
                new DatabaseMapping("Sybase Adaptive Server Enterprise 15", "SYBASE AS ENTERPRISE",15,0,0),
                new DatabaseMapping("Sybase Adaptive Server Enterprise 15.5", "SYBASE AS ENTERPRISE",15,5,0),
                new DatabaseMapping("Sybase ASIQ 12", "SYBASE IQ",12,0,0),
                new DatabaseMapping("Sybase IQ 15", "SYBASE IQ",15,0 ,0),
                new DatabaseMapping("Sybase IQ 16", "SYBASE IQ",16,0 ,0),
                new DatabaseMapping("Sybase SQL Anywhere 10", "SYBASE SQL ANYWHERE",10,0 ,0),
                new DatabaseMapping("Sybase SQL Anywhere 11", "SYBASE SQL ANYWHERE",11,0 ,0),
                new DatabaseMapping("Sybase SQL Anywhere 12", "SYBASE SQL ANYWHERE",12,0 ,0),
                new DatabaseMapping("Sybase SQL Anywhere 16", "SYBASE SQL ANYWHERE",16,0 ,0),
                
                
                  
                  new DatabaseMapping("Teradata V2 R6", "TERADATA",2,6,0),
                  new DatabaseMapping("Teradata 12", "TERADATA",12,0,0),
                  new DatabaseMapping("Teradata 13", "TERADATA",13,0,0),
                  new DatabaseMapping("Teradata 14", "TERADATA",14,0,0),
                  new DatabaseMapping("Generic ODBC datasource", "ODBC",2,0,0),
                  new DatabaseMapping("Generic ODBC3 datasource", "ODBC",3,0,0),
                  new DatabaseMapping("MS Access 2000", "ACCESS",9,0,0),
                  new DatabaseMapping("MS Access 2003", "ACCESS",11,0,0),
                  new DatabaseMapping("MS Access 2007", "ACCESS",12,0,0),
                  new DatabaseMapping("MS Access 2010", "ACCESS",14,0,0),
                  new DatabaseMapping("MS Access 2013", "ACCESS",15,0,0),
                  new DatabaseMapping("MS Excel 2003", "ODBC",2,0,0),
                  new DatabaseMapping("MS Excel 2007", "ODBC",2,0,0),
                  new DatabaseMapping("MS Excel 2010", "ODBC",2,0,0),
                  new DatabaseMapping("MS Excel 2013", "ODBC",2,0,0),
                  new DatabaseMapping("Text Files", "FILE",1,0,0),

                  
                  
                  new DatabaseMapping("OpenAccess for Salesforce", "ODBC",2,0,0),
                  new DatabaseMapping("Generic OLEDB Provider", "ODBC",2,0,0),
                  new DatabaseMapping("Oracle EBS", "ORACLE",11,0,0),
                  new DatabaseMapping("Data Federator Server XI R4", "ODBC",2,0,0),
                  new DatabaseMapping("mySAP ERP 2004", "SAP_R3",9,0,0),
                  new DatabaseMapping("SAP ERP 6", "SAP_R3",6,0,0),
                  new DatabaseMapping("SAP R/3 Release 4", "SAP_R3",4,0,0),
                  new DatabaseMapping("SAP Netweaver BI 7.x", "SAP_BW",7,0,0),
                  
                  new DatabaseMapping("Microsoft Analysis Services 2005", "MICROSOFT SSAS API",9,0,0),
                  new DatabaseMapping("Microsoft Analysis Services 2008", "MICROSOFT SSAS API",10,0,0),
                  new DatabaseMapping("Microsoft Analysis Services 2012", "MICROSOFT SSAS API",11,0,0),                 
                  new DatabaseMapping("Hyperion Essbase 9", "ORACLE HYPERION EIS", 9,0,0),
                  new DatabaseMapping("Hyperion Essbase 11.x", "ORACLE HYPERION EIS", 11,0,0),
                  
                  new DatabaseMapping("Web Services (WSDL 1.1)", "ODBC",2,0,0)
                
  };
  
  /*
   * This array is used to convert the network layer name into a data store version.
   */
  public static DatabaseMapping[] networkLayerArray = {
                new DatabaseMapping("JDBC", "JDBC",2,0, 0),
                new DatabaseMapping("ODBC", "ODBC",2,0, 0),
                new DatabaseMapping("Oracle OCI", "ORACLE",8,0, 0),
                new DatabaseMapping("Web Services", "ODBC",2,0, 0)
  };

}
