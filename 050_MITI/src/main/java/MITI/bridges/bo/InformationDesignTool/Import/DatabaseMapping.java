/*
 * Holds the same kind of fixed product table as the export side, but without an expression-type
 * code. Each row pairs a boType label with a datastore name and a major.minor.patch version handed
 * to MIRDataStoreVersion. The rows follow the export table's order and values, except that this
 * table also lists Oracle 12, mapped to ORACLE 12.0.0, between Oracle 11 and Oracle Exadata.
 * Callers read the static targetDatabaseArray directly because the class has no lookup methods.
 */
package MITI.bridges.bo.InformationDesignTool.Import;

import MITI.bridges.datatypelib.MIRDataStoreVersion;

/**
 * Each row is a MIRDataStoreVersion, so it can stand in for a datastore version directly while
 * also carrying its product label.
 */
public class DatabaseMapping extends MIRDataStoreVersion {
    /**
     * Product label for the row, distinct within this table. Several labels share one datastore
     * and version: Generic ODBC datasource, the MS Excel rows, OpenAccess for Salesforce and Web
     * Services all map to ODBC 2.0.0.
     */
    public String boType;
    
    /**
     * Private, so rows can only come from the array initializer in this class. Adding a supported
     * product means adding a row there.
     */
    private DatabaseMapping(String boType, String datastoreName, int major, int minor, int patch)
    {
        // The datastore name and the three version parts are passed to the superclass unchanged.
        // Only the label is stored by this class, and it is set after the super call.
        super(datastoreName,major,minor,patch);
        this.boType = boType;
    }
    
    /**
     * Grouped by vendor rather than sorted. A search by datastore and version alone can match
     * several rows and get the earliest one, for example Oracle 11 ahead of Oracle Exadata and
     * Oracle EBS at ORACLE 11.0.0. Every patch is 0, and only MaxDB 7.7 and Sybase ASE 15.5 have a
     * non-zero minor. Stored versions need not follow the label's year: mySAP ERP 2004 is 9.0.0
     * while SAP ERP 6 is 6.0.0. The static array is shared by every caller in the process.
     */
    public static DatabaseMapping[] targetDatabaseArray = new DatabaseMapping[] {
            new DatabaseMapping("DB2 v9","DB2/UDB",9,0,0),
            new DatabaseMapping("DB2 UDB v8","DB2/UDB",8,0,0),
            new DatabaseMapping("DB2 for z/OS v9","DB2/ZOS",9,0,0),
            new DatabaseMapping("DB2 10 for LUW","DB2/UDB",10,0,0),
            new DatabaseMapping("DB2 10 for z/OS","DB2/ZOS",10,0,0),
            new DatabaseMapping("DB2 UDB for iSeries v5","AS/400",5,0,0),
            new DatabaseMapping("DB2 for i v6","AS/400",6,0,0),
            new DatabaseMapping("DB2 for i v7","AS/400",7,0,0),
            
            new DatabaseMapping("Apache Hadoop HIVE","HIVE",1,0,0),
            new DatabaseMapping("Amazon EMR HIVE","HIVE",1,0,0),

            new DatabaseMapping("Derby 10 Embedded","DERBY",10,0,0),
            new DatabaseMapping("Generic JDBC datasource","JDBC",3,0,0),
            new DatabaseMapping("GreenPlum 3","POSTGRESQL",3,0,0), 
            new DatabaseMapping("GreenPlum 4","POSTGRESQL",4,0,0), 
            new DatabaseMapping("HP Neoview","NONSTOP SQL",1,0,0), 
            new DatabaseMapping("HSQLDB 1.8 Embedded","JDBC",3,0,0), 
            new DatabaseMapping("Informix Dynamic Server 11","INFORMIX",11,0,0),
            new DatabaseMapping("Ingres Database 9","INGRES",9,0,0),
           
            new DatabaseMapping("MS SQL Server 2005","MICROSOFT SQL SERVER",9,0,0),
            new DatabaseMapping("MS SQL Server 2008","MICROSOFT SQL SERVER",10,0,0),
            new DatabaseMapping("MS SQL Server 2012","MICROSOFT SQL SERVER",11,0,0),
            
            new DatabaseMapping("Netezza Server 4","NETEZZA",4,0,0),
            new DatabaseMapping("Netezza Server 5","NETEZZA",5,0,0),
            new DatabaseMapping("Netezza Server 6","NETEZZA",6,0,0),
            new DatabaseMapping("Netezza Server 7","NETEZZA",7,0,0),

            new DatabaseMapping("MySQL 5","MYSQL",5,0,0),
            new DatabaseMapping("Oracle 10","ORACLE",10,0,0),
            new DatabaseMapping("Oracle 11","ORACLE",11,0,0),
            new DatabaseMapping("Oracle 12","ORACLE",12,0,0),
            new DatabaseMapping("Oracle Exadata","ORACLE",11,0,0),
            new DatabaseMapping("PostgreSQL 8","POSTGRESQL",8,0,0), 
            new DatabaseMapping("PostgreSQL 9","POSTGRESQL",9,0,0), 
            new DatabaseMapping("Progress OpenEdge 10","PROGRESS",10,0,0), 
            new DatabaseMapping("MaxDB 7.7","ADABAS D",7,7,0), 
            new DatabaseMapping("SAP HANA database 1.0","JDBC",3,0,0),

            new DatabaseMapping("Sybase Adaptive Server Enterprise 15","SYBASE AS ENTERPRISE",15,0,0),
            new DatabaseMapping("Sybase Adaptive Server Enterprise 15.5","SYBASE AS ENTERPRISE",15,5,0),
            new DatabaseMapping("Sybase ASIQ 12","SYBASE IQ",12,0,0),
            new DatabaseMapping("Sybase IQ 15","SYBASE IQ",15,0,0),
            new DatabaseMapping("Sybase IQ 16","SYBASE IQ",16,0,0),
            new DatabaseMapping("Sybase SQL Anywhere 10","SYBASE SQL ANYWHERE",10,0,0),
            new DatabaseMapping("Sybase SQL Anywhere 11","SYBASE SQL ANYWHERE",11,0,0),
            new DatabaseMapping("Sybase SQL Anywhere 12","SYBASE SQL ANYWHERE",12,0,0),
            new DatabaseMapping("Sybase SQL Anywhere 16","SYBASE SQL ANYWHERE",16,0,0),
            
            new DatabaseMapping("Teradata 12","TERADATA",12,0,0),
            new DatabaseMapping("Teradata 13","TERADATA",13,0,0),
            new DatabaseMapping("Teradata 14","TERADATA",14,0,0),
            
            new DatabaseMapping("Generic ODBC datasource","ODBC",2,0,0), 
            new DatabaseMapping("Generic ODBC3 datasource","ODBC",3,0,0), 

            
            new DatabaseMapping("MS Access 2000","ACCESS",9,0,0), 
            new DatabaseMapping("MS Access 2003","ACCESS",11,0,0), 
            new DatabaseMapping("MS Access 2007","ACCESS",12,0,0), 
            new DatabaseMapping("MS Access 2010","ACCESS",14,0,0), 
            new DatabaseMapping("MS Access 2013","ACCESS",15,0,0), 
            
            new DatabaseMapping("MS Excel 2003","ODBC",2,0,0), 
            new DatabaseMapping("MS Excel 2007","ODBC",2,0,0), 
            new DatabaseMapping("MS Excel 2010","ODBC",2,0,0), 
            new DatabaseMapping("MS Excel 2013","ODBC",2,0,0), 
            new DatabaseMapping("Text Files","FILE",1,0,0), 
            new DatabaseMapping("OpenAccess for Salesforce","ODBC",2,0,0), 
            new DatabaseMapping("Generic OLEDB Provider","ODBC",2,0,0), 
 
            
            new DatabaseMapping("Oracle EBS","ORACLE",11,0,0), 
            new DatabaseMapping("Data Federator Server XI R4","ODBC",2,0,0),           

            new DatabaseMapping("mySAP ERP 2004","SAP_R3",9,0,0), 
            new DatabaseMapping("SAP ERP 6","SAP_R3",6,0,0), 
            new DatabaseMapping("SAP R/3 Release 4","SAP_R3",4,0,0), 
            
            new DatabaseMapping("SAP Netweaver BI 7.x","SAP_BW",7,0,0), 
            
            new DatabaseMapping("Microsoft Analysis Services 2005","MICROSOFT SSAS API",9,0,0),
            new DatabaseMapping("Microsoft Analysis Services 2008","MICROSOFT SSAS API",10,0,0),
            new DatabaseMapping("Microsoft Analysis Services 2012","MICROSOFT SSAS API",11,0,0),
            
            new DatabaseMapping("Hyperion Essbase 11.x","ODBC",2,0,0), 
            
            new DatabaseMapping("Web Services (WSDL 1.1)","ODBC",2,0,0) };   

}
