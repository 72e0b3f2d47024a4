package MITI.messages.MIRBridgeConstants;

import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.TextLiteralsCollection;

/**
 * Public static final bridge specification literals for import bridges, such as
 * Informatica, Initiate, JDBC-based databases, JSON, Kalido, Merant and the MIR Data Documenter.
 */
@SuppressWarnings("javadoc")
public class MBLST extends TextLiteralsCollection {

	/**
	 * Every argument is positional, and many neighbours share a type. A dropped, added or swapped
	 * true/false or string still compiles but shifts every later value, so compare a changed entry
	 * against a neighbour of the same kind. The long bracketed string is assembled by hand from
	 * three later arguments. For example, "[Data Integration] ... via XML File" is "[" + "Data
	 * Integration" + "] " + the text after it + " via " + "XML File". Editing one of these parts
	 * means editing the combined string as well.
	 */
	public final static BridgeSpecificationLiteral BRIDGE_SPEC_INFORMATICAPOWERCENTER_IMPORT =
		new BridgeSpecificationLiteral("InformaticaPowerCenterImport","BRIDGE_SPEC_INFORMATICAPOWERCENTER_IMPORT","",
		  null,"Informatica PowerCenter (File)","Import","InformaticaPowerCenter",true,false,false,false,false,
		  true,true,true,"","OEM","Informatica","Informatica","http://www.informatica.com/","PowerCenter","",
		  "5.x to 9.x","http://www.informatica.com/products_services/powercenter/Pages/index.aspx",
		  "[Data Integration] Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via XML File",
		  "Data Integration","Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing)",
		  false,false,false,false,false,false,false,false,false,"ETL",true,true,true,false,"",false,false,
		  false,false,false,false,false,false,false,false,false,"XML File","","XML",
		  "InformaticaPowerCenterImportDescription","BRIDGE_SPEC_INFORMATICAPOWERCENTER_IMPORT");

	/**
	 * The combined connector text follows the two short strings near the end. "Commande line API
	 * on Repository based XML File" is "Commande line" + " API on " + "Repository based XML" + "
	 * File". The file-based entry above has an empty first part and only "XML" + " File".
	 */
	public final static BridgeSpecificationLiteral BRIDGE_SPEC_INFORMATICAPOWERCENTERREPOSITORY_IMPORT =
		new BridgeSpecificationLiteral("InformaticaPowerCenterRepositoryImport","BRIDGE_SPEC_INFORMATICAPOWERCENTERREPOSITORY_IMPORT",
		  "",null,"Informatica PowerCenter (Repository)","Import","InformaticaPowerCenterRepository",true,false,
		  false,true,true,true,false,true,"","OEM","Informatica","Informatica","http://www.informatica.com/",
		  "PowerCenter","","5.x to 9.x","http://www.informatica.com/products_services/powercenter/Pages/index.aspx",
		  "[Data Integration] Multi-Model, Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via Commande line API on Repository based XML File",
		  "Data Integration","Multi-Model, Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing)",
		  true,false,false,false,false,false,false,false,false,"ETL",true,true,true,false,"",false,
		  false,false,false,false,false,false,false,false,false,false,"Commande line API on Repository based XML File",
		  "Commande line","Repository based XML","InformaticaPowerCenterRepositoryImportDescription","BRIDGE_SPEC_INFORMATICAPOWERCENTERREPOSITORY_IMPORT");

	public final static BridgeSpecificationLiteral BRIDGE_SPEC_INITIATEMDM_IMPORT =
		new BridgeSpecificationLiteral("InitiateMdmImport","BRIDGE_SPEC_INITIATEMDM_IMPORT","",null,"Initiate Master Data Services (MDM) - Beta bridge",
		  "Import","InitiateMdm",false,false,true,false,false,false,true,true,"","Undefined","Initiate",
		  "Initiate","http://www.initiate.com/","Initiate Master Data Services (MDM)","","9.0","http://www.initiate.com/products/masterdataservice/Pages/default.aspx",
		  "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via XML File","Data Modeling",
		  "Data Store (Physical Data Model, Logical Data Model)",false,false,false,false,true,true,false,
		  false,false,"",false,false,false,false,"",false,false,false,false,false,false,false,false,false,
		  false,false,"XML File","","XML","InitiateMdmImportDescription","BRIDGE_SPEC_INITIATEMDM_IMPORT");

	/**
	 * Two later fields pass this object as their fourth argument. It must stay declared above
	 * them. Java rejects a simple-name reference to a static field declared further down in
	 * another static initializer. Also, static fields are set in source order, so moving it would
	 * leave the reference unset.
	 */
	public final static BridgeSpecificationLiteral BRIDGE_SPEC_JDBC_IMPORT =
		new BridgeSpecificationLiteral("JdbcImport","BRIDGE_SPEC_JDBC_IMPORT","",null,"Database (via JDBC)",
		  "Import","Jdbc",true,false,false,false,true,false,false,false,"","Undefined","ISO","ISO","http://www.iso.org/",
		  "Database","","SQL-92 to SQL-2011","http://www.iso.org/iso/home/store/catalogue_tc/catalogue_detail.htm?csnumber=53681",
		  "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API",
		  "Database","Data Store (Physical Data Model, Stored Procedure Expression Parsing)",false,false,
		  false,false,true,false,false,true,true,"",false,false,false,false,"",false,false,false,false,false,
		  false,false,false,false,false,false,"JDBC API","JDBC","","JdbcImportDescription","BRIDGE_SPEC_JDBC_IMPORT");

	/**
	 * This is the only entry that points at the JDBC entry declared just above, rather than
	 * passing null. Its first and seventh strings are both the parent's first string + "." +
	 * "IbmLotusNotes". The string ending in Description is the parent's own, so both entries share
	 * it. The connector becomes "JDBC-ODBC" + " API", and the bracketed text ends with the same
	 * words.
	 */
	public final static BridgeSpecificationLiteral BRIDGE_SPEC_JDBCIMPORT_IBMLOTUSNOTES =
		new BridgeSpecificationLiteral("JdbcImport.IbmLotusNotes","BRIDGE_SPEC_JDBCIMPORT_IBMLOTUSNOTES",
		  "",BRIDGE_SPEC_JDBC_IMPORT,"IBM Lotus Notes (via JDBC-ODBC)","Import","JdbcImport.IbmLotusNotes",
		  true,true,false,false,true,false,false,false,"","OEM","IBM","IBM","http://www.ibm.com/","Lotus Notes",
		  "","5.0 to 6.x","http://www.ibm.com/software/sw-lotus/products/product4.nsf/wdocs/notessqlhome/",
		  "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC-ODBC API",
		  "Database","Data Store (Physical Data Model, Stored Procedure Expression Parsing)",false,false,
		  false,false,true,false,false,true,true,"",false,false,false,false,"",false,false,false,false,false,
		  false,false,false,false,false,false,"JDBC-ODBC API","JDBC-ODBC","","JdbcImportDescription","BRIDGE_SPEC_JDBCIMPORT_IBMLOTUSNOTES");

	/**
	 * This database entry passes null as its fourth argument, so it stands alone even though its
	 * name starts with "Jdbc". It follows the root naming rule: "JdbcGreenplumImport" gives
	 * "JdbcGreenplum". The same holds for the other null-parent JDBC entries below.
	 */
	public final static BridgeSpecificationLiteral BRIDGE_SPEC_JDBCGREENPLUM_IMPORT =
		new BridgeSpecificationLiteral("JdbcGreenplumImport","BRIDGE_SPEC_JDBCGREENPLUM_IMPORT","",
		  null,"Pivotal Greenplum Database (via JDBC)","Import","JdbcGreenplum",true,false,false,false,false,
		  false,false,false,"","Undefined","Pivotal","Pivotal","http://www.gopivotal.com/","Greenplum Database",
		  "","4.x","http://www.gopivotal.com/products/pivotal-greenplum-database",
		  "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API",
		  "Database","Data Store (Physical Data Model, Stored Procedure Expression Parsing)",false,false,
		  false,false,true,false,false,true,true,"",false,false,false,false,"",false,false,false,false,false,
		  false,false,false,false,false,false,"JDBC API","JDBC","","JdbcGreenplumImportDescription","BRIDGE_SPEC_JDBCGREENPLUM_IMPORT");

	/**
	 * The next field passes this object as its parent, so this declaration must stay above it for
	 * the same forward-reference and initialization-order reasons as the root JDBC entry.
	 */
	public final static BridgeSpecificationLiteral BRIDGE_SPEC_JDBCIBMDB2UDB_IMPORT =
		new BridgeSpecificationLiteral("JdbcIbmDb2UdbImport","BRIDGE_SPEC_JDBCIBMDB2UDB_IMPORT","",
		  null,"IBM DB2 Database (via JDBC)","Import","JdbcIbmDb2Udb",true,false,false,false,true,false,
		  false,false,"","OEM","IBM","IBM","http://www.ibm.com/","DB2 Database","","9.7 to 10.x","http://www.ibm.com/software/data/db2/",
		  "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API",
		  "Database","Data Store (Physical Data Model, Stored Procedure Expression Parsing)",false,false,
		  false,false,true,false,false,true,true,"",false,false,false,false,"",false,false,false,false,false,
		  false,false,false,false,false,false,"JDBC API","JDBC","","JdbcIbmDb2UdbImportDescription","BRIDGE_SPEC_JDBCIBMDB2UDB_IMPORT");

	/**
	 * This child entry uses the dotted form: the parent's first string "JdbcIbmDb2UdbImport" + "."
	 * + "IbmWebSphereFederationServer" gives both the first and the seventh string. The string
	 * ending in Description is copied from the parent entry just above, not made from this entry's
	 * name.
	 */
	public final static BridgeSpecificationLiteral BRIDGE_SPEC_JDBCIBMDB2UDBIMPORT_IBMWEBSPHEREFEDERATIONSERVER =
		new BridgeSpecificationLiteral("JdbcIbmDb2UdbImport.IbmWebSphereFederationServer","BRIDGE_SPEC_JDBCIBMDB2UDBIMPORT_IBMWEBSPHEREFEDERATIONSERVER",
		  "",BRIDGE_SPEC_JDBCIBMDB2UDB_IMPORT,"IBM InfoSphere Federation Server (via JDBC)","Import",
		  "JdbcIbmDb2UdbImport.IbmWebSphereFederationServer",true,true,false,false,true,false,false,false,
		  "","OEM","IBM","IBM","http://www.ibm.com/","InfoSphere Federation Server","","8.x","http://www.ibm.com/software/data/infosphere/federation-server/",
		  "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API",
		  "Database","Data Store (Physical Data Model, Stored Procedure Expression Parsing)",false,false,
		  false,false,true,false,false,true,true,"",false,false,false,false,"",false,false,false,false,false,
		  false,false,false,false,false,false,"JDBC API","JDBC","","JdbcIbmDb2UdbImportDescription","BRIDGE_SPEC_JDBCIBMDB2UDBIMPORT_IBMWEBSPHEREFEDERATIONSERVER");

	/**
	 * The bracketed text, the two category strings and the "JDBC API" / "JDBC" / "" connector
	 * strings are identical across the null-parent JDBC entries. A change meant for all of them
	 * has to be repeated in each.
	 */
	public final static BridgeSpecificationLiteral BRIDGE_SPEC_JDBCMICROSOFTSQLSERVER_IMPORT =
		new BridgeSpecificationLiteral("JdbcMicrosoftSqlServerImport","BRIDGE_SPEC_JDBCMICROSOFTSQLSERVER_IMPORT",
		  "",null,"Microsoft SQL Server Database (via JDBC)","Import","JdbcMicrosoftSqlServer",true,false,
		  false,false,true,false,false,false,"","Undefined","Microsoft","Microsoft","http://msdn.microsoft.com/",
		  "SQL Server Database","","7.0 to 12.x (2014)","http://msdn.microsoft.com/en-us/sqlserver/aa937724.aspx",
		  "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API",
		  "Database","Data Store (Physical Data Model, Stored Procedure Expression Parsing)",false,false,
		  false,false,true,false,false,true,true,"",false,false,false,false,"",false,false,false,false,false,
		  false,false,false,false,false,false,"JDBC API","JDBC","","JdbcMicrosoftSqlServerImportDescription","BRIDGE_SPEC_JDBCMICROSOFTSQLSERVER_IMPORT");

	public final static BridgeSpecificationLiteral BRIDGE_SPEC_JDBCNETEZZA_IMPORT =
		new BridgeSpecificationLiteral("JdbcNetezzaImport","BRIDGE_SPEC_JDBCNETEZZA_IMPORT","",
		  null,"IBM Netezza Database (via JDBC)","Import","JdbcNetezza",true,false,false,false,false,false,false,
		  false,"","OEM","IBM","IBM","http://www.ibm.com/","Netezza Database","","7.0","http://www.ibm.com/software/data/netezza/",
		  "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API",
		  "Database","Data Store (Physical Data Model, Stored Procedure Expression Parsing)",false,false,
		  false,false,true,false,false,true,true,"",false,false,false,false,"",false,false,false,false,false,
		  false,false,false,false,false,false,"JDBC API","JDBC","","JdbcNetezzaImportDescription","BRIDGE_SPEC_JDBCNETEZZA_IMPORT");

	public final static BridgeSpecificationLiteral BRIDGE_SPEC_JDBCORACLE_IMPORT =
		new BridgeSpecificationLiteral("JdbcOracleImport","BRIDGE_SPEC_JDBCORACLE_IMPORT","",null,"Oracle Database (via JDBC)",
		  "Import","JdbcOracle",true,false,false,false,true,false,false,false,"","OEM","Oracle","Oracle",
		  "http://www.oracle.com/","Oracle Database","","6i to 12c","http://www.oracle.com/database","[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API",
		  "Database","Data Store (Physical Data Model, Stored Procedure Expression Parsing)",false,false,
		  false,false,true,false,false,true,true,"",false,false,false,false,"",false,false,false,false,false,
		  false,false,false,false,false,false,"JDBC API","JDBC","","JdbcOracleImportDescription","BRIDGE_SPEC_JDBCORACLE_IMPORT");

	public final static BridgeSpecificationLiteral BRIDGE_SPEC_JDBCPOSTGRESQL_IMPORT =
		new BridgeSpecificationLiteral("JdbcPostgreSqlImport","BRIDGE_SPEC_JDBCPOSTGRESQL_IMPORT","",
		  null,"PostgreSQL Database (via JDBC)","Import","JdbcPostgreSql",true,false,false,false,false,false,
		  false,false,"","Undefined","PostgreSQL Global Development Group","PostgreSQL","http://www.postgresql.org/",
		  "PostgreSQL Database","","8.x to 9.x","http://www.postgresql.org/","[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API",
		  "Database","Data Store (Physical Data Model, Stored Procedure Expression Parsing)",false,false,
		  false,false,true,false,false,true,true,"",false,false,false,false,"",false,false,false,false,false,
		  false,false,false,false,false,false,"JDBC API","JDBC","","JdbcPostgreSqlImportDescription","BRIDGE_SPEC_JDBCPOSTGRESQL_IMPORT");

	public final static BridgeSpecificationLiteral BRIDGE_SPEC_JDBCREDSHIFT_IMPORT =
		new BridgeSpecificationLiteral("JdbcRedShiftImport","BRIDGE_SPEC_JDBCREDSHIFT_IMPORT","",null,
		  "Amazon RedShift Database (via JDBC)","Import","JdbcRedShift",true,false,false,false,false,false,
		  false,false,"","Undefined","Amazon","Amazon","http://aws.amazon.com/","RedShift Database",
		  "","","http://aws.amazon.com/redshift/","[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API",
		  "Database","Data Store (Physical Data Model, Stored Procedure Expression Parsing)",false,false,
		  false,false,true,false,false,true,true,"",false,false,false,false,"",false,false,false,false,false,
		  false,false,false,false,false,false,"JDBC API","JDBC","","JdbcRedShiftImportDescription","BRIDGE_SPEC_JDBCREDSHIFT_IMPORT");

	public final static BridgeSpecificationLiteral BRIDGE_SPEC_JDBCSYBASE_IMPORT =
		new BridgeSpecificationLiteral("JdbcSybaseImport","BRIDGE_SPEC_JDBCSYBASE_IMPORT","",null,"SAP Sybase ASE Database (via JDBC)",
		  "Import","JdbcSybase",true,false,false,false,true,false,false,false,"","OEM","SAP","SAP","http://www.sap.com/",
		  "Sybase ASE Database","","15","http://www.sap.com/pc/tech/database/software/adaptive-server-enterprise/index.html",
		  "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API",
		  "Database","Data Store (Physical Data Model, Stored Procedure Expression Parsing)",false,false,
		  false,false,true,false,false,true,true,"",false,false,false,false,"",false,false,false,false,false,
		  false,false,false,false,false,false,"JDBC API","JDBC","","JdbcSybaseImportDescription","BRIDGE_SPEC_JDBCSYBASE_IMPORT");

	public final static BridgeSpecificationLiteral BRIDGE_SPEC_JDBCTERADATA_IMPORT =
		new BridgeSpecificationLiteral("JdbcTeradataImport","BRIDGE_SPEC_JDBCTERADATA_IMPORT","",null,"Teradata Database (via JDBC)",
		  "Import","JdbcTeradata",true,false,false,false,true,false,false,false,"","Undefined","Teradata",
		  "Teradata","http://www.teradata.com/","Teradata Database","","12.x to 15.x","http://www.teradata.com/t/page/44083/index/html",
		  "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API",
		  "Database","Data Store (Physical Data Model, Stored Procedure Expression Parsing)",false,false,
		  false,false,true,false,false,true,true,"",false,false,false,false,"",false,false,false,false,false,
		  false,false,false,false,false,false,"JDBC API","JDBC","","JdbcTeradataImportDescription","BRIDGE_SPEC_JDBCTERADATA_IMPORT");

	public final static BridgeSpecificationLiteral BRIDGE_SPEC_JSON_IMPORT =
		new BridgeSpecificationLiteral("JsonImport","BRIDGE_SPEC_JSON_IMPORT","",
		  null,"JSON (JavaScript Object Notation) Files - New Beta bridge","Import","Json",true,false,false,
		  false,true,false,false,false,"","Undefined","ISO","ISO","http://www.json.org/","JSON (JavaScript Object Notation)",
		  "","1.0","http://www.json.org/","[Database] Data Store (Physical Data Model) via ","Database",
		  "Data Store (Physical Data Model)",false,false,false,false,true,false,false,true,false,"",false,
		  false,false,false,"",false,false,false,false,false,false,false,false,false,false,false,"","",
		  "","JsonImportDescription","BRIDGE_SPEC_JSON_IMPORT");

	/**
	 * This entry follows the same assembly: "[" + "Data Warehousing" + "] " + the OLAP text, kept
	 * as written with its space before the comma, + " via " + "KMX or XML File". Here the last
	 * short string, "KMX or XML", carries the file part, and the one before it is empty.
	 */
	public final static BridgeSpecificationLiteral BRIDGE_SPEC_KALIDODIW_IMPORT =
		new BridgeSpecificationLiteral("KalidoDiwImport","BRIDGE_SPEC_KALIDODIW_IMPORT","",null,"Kalido DIW",
		  "Import","KalidoDiw",false,false,true,false,false,false,false,true,"","OEM","Kalido","Kalido",
		  "http://www.kalido.com/","DIW (Dynamic Information Warehouse)","","8.x","http://www.kalido.com/solutions/software/",
		  "[Data Warehousing] OLAP , BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing) via KMX or XML File",
		  "Data Warehousing","OLAP , BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing)",
		  false,false,false,false,false,false,false,false,false,"",false,false,false,false,"ROLAP",true,
		  false,true,true,true,false,false,false,false,false,false,"KMX or XML File","","KMX or XML","KalidoDiwImportDescription","BRIDGE_SPEC_KALIDODIW_IMPORT");

	/**
	 * The connector is "ODBC" + " API" with an empty file part. "ODBC API" then closes the
	 * bracketed text after " via ".
	 */
	public final static BridgeSpecificationLiteral BRIDGE_SPEC_MERANTAPPMASTER_IMPORT =
		new BridgeSpecificationLiteral("MerantAppMasterImport","BRIDGE_SPEC_MERANTAPPMASTER_IMPORT","",null,
		  "Micro Focus (Merant) AppMaster Builder","Import","MerantAppMaster",true,false,true,false,false,
		  false,false,false,"","Undefined","Micro Focus","MicroFocus","http://www.microfocus.com/","AppMaster Builder",
		  "Merant AppMaster Designer","","http://www.microfocus.com/products/more/AppMasterBuilder/","[Database] Data Store (Physical Data Model, Logical Data Model) via ODBC API",
		  "Database","Data Store (Physical Data Model, Logical Data Model)",false,false,false,false,true,
		  true,false,false,false,"",false,false,false,false,"",false,false,false,false,false,false,false,
		  false,false,false,false,"ODBC API","ODBC","","MerantAppMasterImportDescription","BRIDGE_SPEC_MERANTAPPMASTER_IMPORT");

	/**
	 * The bracketed text ends in " via MIR XMI File", made from "MIR XMI" + " File" with an empty
	 * first connector part. The long category text must match the part between "] " and " via "
	 * exactly.
	 */
	public final static BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONDATADOCUMENTER_IMPORT =
		new BridgeSpecificationLiteral("MetaIntegrationDataDocumenterImport","BRIDGE_SPEC_METAINTEGRATIONDATADOCUMENTER_IMPORT",
		  "",null,"Sample Vendor Repository (MIR) XMI Data Documenter Model","Import","MetaIntegrationDataDocumenter",
		  false,false,false,false,false,false,false,false,"","Undefined","Sample Vendor Ltd.",
		  "SV","http://sample-vendor.example/","Sample Vendor Repository (MIR) XMI Data Documenter Model",
		  "","8.x","http://sample-vendor.example/Products/MIMB/","[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), Graphical Layout via MIR XMI File",
		  "Metadata Management","Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), Graphical Layout",
		  true,true,true,true,true,true,true,true,true,"",false,false,false,false,"",false,false,false,false,
		  false,false,false,false,false,false,true,"MIR XMI File","","MIR XMI","MetaIntegrationDataDocumenterImportDescription","BRIDGE_SPEC_METAINTEGRATIONDATADOCUMENTER_IMPORT");
}
