package MITI.messages.MIRBridgeConstants;

import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Each public constant below is one bridge entry, and every entry passes its arguments in the same
 * positional order. Static fields initialize in textual order, so ALL_LITERALS is already non-null
 * while the constants are being built. Child entries name their parent constant by simple name, so
 * a parent must be declared above its children; Java rejects that forward reference otherwise.
 */
public class MBLST extends TextLiteralsCollection
{
    /**
     * All literals defined in this collection.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

    /**
     * Prefix for messages id of this collection.
     *
     */
    private static final String PREFIX = "MBLST";

    /**
     * Return the prefix for messages id of this collection.
     *
     * @return The prefix of this collection
     */
    public static String prefix()
    {
        // Static form of getPrefix(); both return the one PREFIX constant, so changing it changes
        // both.
        return PREFIX;
    }

    /**
     * Returns the prefix for messages id of this collection.
     *
     * @return The prefix of this collection
     */
    @Override
    public String getPrefix()
    {
        // Same value as prefix(), reachable through a TextLiteralsCollection reference.
        return PREFIX;
    }

    /**
     * Returns the document id for this collection.
     * @return The document id for this collection.
     */
    @Override
    protected String getDocumentId()
    {
        // Fixed per collection and unrelated to PREFIX; keep it in step with any code that looks
        // the collection up by this id.
        return "MIRModelBridgeList";
    }







    /**
     * The second and last arguments both repeat the field name exactly, so a rename must update
     * both strings. A null fourth argument marks a top-level entry. The long summary is "[" +
     * category + "] " + detail + " via " + access: "[Database] " + "Data Store (Physical Data
     * Model)" + " via " + "JDBC API". The access text is the API kind plus " API" when there is no
     * file kind: "JDBC" gives "JDBC API".
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHECASSANDRA_IMPORT                  = new BridgeSpecificationLiteral("ApacheCassandraImport", "BRIDGE_SPEC_APACHECASSANDRA_IMPORT", "", null,"Apache Cassandra - New Beta bridge","Import","ApacheCassandra",true, false, false, false, false, false, false, false, "", "Undefined", "Apache", "Apache", "http://cassandra.apache.org/", "Cassandra", "", "3.2", "http://cassandra.apache.org/", "[Database] Data Store (Physical Data Model) via JDBC API", "Database", "Data Store (Physical Data Model)", false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "ApacheCassandraImportDescription", "BRIDGE_SPEC_APACHECASSANDRA_IMPORT");
	
	/**
	 * Child of the Cassandra entry: the fourth argument is that constant, and the id is the parent
	 * id, a dot, then a suffix, as in "ApacheCassandraImport" + "." +
	 * "DataStaxEnterpriseCassandra". For children the seventh argument is the full id, while
	 * top-level entries drop "Import" ("ApacheCassandra"). It reuses the parent's description key
	 * rather than one of its own.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHECASSANDRAIMPORT_DATASTAXENTERPRISECASSANDRA                  = new BridgeSpecificationLiteral("ApacheCassandraImport.DataStaxEnterpriseCassandra", "BRIDGE_SPEC_APACHECASSANDRAIMPORT_DATASTAXENTERPRISECASSANDRA", "", BRIDGE_SPEC_APACHECASSANDRA_IMPORT,"DataStax Enterprise (Cassandra) - New Beta bridge","Import","ApacheCassandraImport.DataStaxEnterpriseCassandra",true, true, false, false, false, false, false, false, "", "Undefined", "DataStax", "DataStax", "http://www.datastax.com/", "Enterprise (Cassandra)", "", "3.2", "http://www.datastax.com/what-we-offer/products-services/datastax-enterprise", "[Database] Data Store (Physical Data Model) via JDBC API", "Database", "Data Store (Physical Data Model)", false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "ApacheCassandraImportDescription", "BRIDGE_SPEC_APACHECASSANDRAIMPORT_DATASTAXENTERPRISECASSANDRA");	
	
	/**
	 * Top-level entry; the short seventh name is the id without "Import": "ApacheHDFSImport" gives
	 * "ApacheHDFS".
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHEHDFS_IMPORT                  = new BridgeSpecificationLiteral("ApacheHDFSImport", "BRIDGE_SPEC_APACHEHDFS_IMPORT", "", null,"Apache Hadoop HDFS Java API","Import","ApacheHDFS",true, false, false, false, false, false, false, false, "", "Undefined", "Apache", "Apache", "http://hadoop.apache.org/", "Hadoop HDFS", "", "2.5", "http://hadoop.apache.org/docs/r1.2.1/hdfs_user_guide.html", "[Database] Data Store (Physical Data Model) via Java API", "Database", "Data Store (Physical Data Model)", false, false, false, false, true, false, false, true, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "Java API", "Java", "", "ApacheHDFSImportDescription", "BRIDGE_SPEC_APACHEHDFS_IMPORT");

	/**
	 * Separate top-level entry from the HDFS one above, with its own id, description key and
	 * constant name.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHEHDFSWEB_IMPORT                  = new BridgeSpecificationLiteral("ApacheHDFSWebImport", "BRIDGE_SPEC_APACHEHDFSWEB_IMPORT", "", null,"Apache Hadoop WebHDFS REST API - Beta bridge","Import","ApacheHDFSWeb",true, false, false, false, false, false, false, false, "", "Undefined", "Apache", "Apache", "http://hadoop.apache.org/", "Hadoop WebHDFS", "", "2.5", "http://hadoop.apache.org/docs/r1.0.4/webhdfs.html", "[Database] Data Store (Physical Data Model) via Java API", "Database", "Data Store (Physical Data Model)", false, false, false, false, true, false, false, true, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "Java API", "Java", "", "ApacheHDFSWebImportDescription", "BRIDGE_SPEC_APACHEHDFSWEB_IMPORT");
	
	/**
	 * Parent of the three Hive entries below, so it must stay declared above them.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHEHIVE_IMPORT                  = new BridgeSpecificationLiteral("ApacheHiveImport", "BRIDGE_SPEC_APACHEHIVE_IMPORT", "", null,"Apache Hadoop Hive Server","Import","ApacheHive",true, false, false, false, true, false, false, false, "", "Undefined", "Apache", "Apache", "http://hive.apache.org/", "Hadoop Hive", "", "0.10", "http://hive.apache.org/", "[Database] Data Store (Physical Data Model) via JDBC API", "Database", "Data Store (Physical Data Model)", false, false, false, false, true, false, false, true, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "ApacheHiveImportDescription", "BRIDGE_SPEC_APACHEHIVE_IMPORT");
	
	/**
	 * Unlike the Cassandra child, each Hive child has its own description key. Its detail text
	 * adds "Stored Procedure Expression Parsing" to the parent's, and the summary string must
	 * repeat that detail word for word.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHEHIVEIMPORT_CLOUDERAENTERPRISE                  = new BridgeSpecificationLiteral("ApacheHiveImport.ClouderaEnterprise", "BRIDGE_SPEC_APACHEHIVEIMPORT_CLOUDERAENTERPRISE", "", BRIDGE_SPEC_APACHEHIVE_IMPORT,"Cloudera Enterprise Hadoop Hive Server","Import","ApacheHiveImport.ClouderaEnterprise",true, true, false, false, true, false, false, false, "", "Undefined", "Cloudera", "Cloudera", "http://www.cloudera.com/", "Enterprise Hadoop Hive", "", "0.10", "http://www.cloudera.com/content/cloudera/en/products/cloudera-enterprise-core.html", "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API", "Database", "Data Store (Physical Data Model, Stored Procedure Expression Parsing)", false, false, false, false, true, false, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "ApacheHiveClouderaEnterpriseImportDescription", "BRIDGE_SPEC_APACHEHIVEIMPORT_CLOUDERAENTERPRISE");
	
	/**
	 * The id and the seventh name spell "Hortonsworks" and must stay identical to each other,
	 * since both follow the parent-id-dot-suffix form.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHEHIVEIMPORT_HORTONSWORKS                  = new BridgeSpecificationLiteral("ApacheHiveImport.Hortonsworks", "BRIDGE_SPEC_APACHEHIVEIMPORT_HORTONSWORKS", "", BRIDGE_SPEC_APACHEHIVE_IMPORT,"Hortonworks Hadoop Hive Server","Import","ApacheHiveImport.Hortonsworks",true, true, false, false, true, false, false, false, "", "Undefined", "Hortonworks", "Hortonworks", "http://hortonworks.com/", "Hadoop Hive", "", "0.10", "http://hortonworks.com/products/hortonworksdataplatform/ ", "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API", "Database", "Data Store (Physical Data Model, Stored Procedure Expression Parsing)", false, false, false, false, true, false, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "ApacheHiveHortonworksImportDescription", "BRIDGE_SPEC_APACHEHIVEIMPORT_HORTONSWORKS");
	
	/**
	 * Same shape as the other Hive children: the parent constant is the fourth argument, and the
	 * id starts with "ApacheHiveImport.".
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHEHIVEIMPORT_MAPR                  = new BridgeSpecificationLiteral("ApacheHiveImport.MapR", "BRIDGE_SPEC_APACHEHIVEIMPORT_MAPR", "", BRIDGE_SPEC_APACHEHIVE_IMPORT,"MapR Hadoop Hive Server","Import","ApacheHiveImport.MapR",true, true, false, false, true, false, false, false, "", "Undefined", "MapR", "MapR", "http://www.mapr.com/", "Hadoop Hive", "", "0.10", "http://www.mapr.com/products", "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API", "Database", "Data Store (Physical Data Model, Stored Procedure Expression Parsing)", false, false, false, false, true, false, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "ApacheHiveMapRImportDescription", "BRIDGE_SPEC_APACHEHIVEIMPORT_MAPR");
	
	/**
	 * Top-level entry with access "REST API", built from the API kind "REST" plus " API".
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_APACHEWEBHCAT_IMPORT                  = new BridgeSpecificationLiteral("ApacheWebHCatImport", "BRIDGE_SPEC_APACHEWEBHCAT_IMPORT", "", null,"Apache Hadoop Web HCatalog","Import","ApacheWebHCat",true, false, false, false, true, false, false, false, "", "Undefined", "Apache", "Apache", "http://cwiki.apache.org/", "Hadoop Web HCatalog", "", "0.11.0", "http://cwiki.apache.org/confluence/display/Hive/WebHCat", "[Database] Data Store (Physical Data Model) via REST API", "Database", "Data Store (Physical Data Model)", false, false, false, false, true, false, false, true, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "REST API", "REST", "", "ApacheWebHCatImportDescription", "BRIDGE_SPEC_APACHEWEBHCAT_IMPORT");
	
	/**
	 * With no API kind and a file kind of "XML and DSX", the access text is the file kind plus "
	 * File": "XML and DSX File". The category, detail and access are repeated verbatim inside the
	 * summary string.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_ASCENTIALDATASTAGE_IMPORT                  = new BridgeSpecificationLiteral("AscentialDataStageImport", "BRIDGE_SPEC_ASCENTIALDATASTAGE_IMPORT", "", null,"IBM InfoSphere DataStage","Import","AscentialDataStage",true, false, true, false, true, true, true, true, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "InfoSphere DataStage", "Ascential DataStage", "7.5 to 9.1", "http://www.ibm.com/software/data/infosphere/datastage/", "[Data Integration] Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via XML and DSX File", "Data Integration", "Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing)", false, false, false, false, false, false, false, false, false, "ETL", true, true, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML and DSX File", "", "XML and DSX", "AscentialDataStageImportDescription", "BRIDGE_SPEC_ASCENTIALDATASTAGE_IMPORT");
	
	/**
	 * The category here is "Business Intelligence", so the summary begins "[Business Intelligence]
	 * ".
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_BOANALYTIC_IMPORT                  = new BridgeSpecificationLiteral("BoAnalyticImport", "BRIDGE_SPEC_BOANALYTIC_IMPORT", "", null,"SAP BusinessObjects Analytic XI","Import","BoAnalytic",false, false, true, true, false, false, true, false, "BO", "OEM", "SAP", "SAP", "http://www.sap.com/", "BusinessObjects (BO) Analytic", "", "12.x", "http://www.sap.com/solutions/sapbusinessobjects/large/business-intelligence/dashboards/index.epx", "[Business Intelligence] BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via Java API", "Business Intelligence", "BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)", false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, true, true, true, true, false, "Java API", "Java", "", "BoAnalyticImportDescription", "BRIDGE_SPEC_BOANALYTIC_IMPORT");
	
	/**
	 * When both an API kind and a file kind are given, the access text is API kind + " API on " +
	 * file kind + " File": "File based Java" + " API on " + "Report (.RPT)" + " File". Shares its
	 * description key with the repository variant below.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_BOCRYSTALREPORTRASFILE_IMPORT                  = new BridgeSpecificationLiteral("BoCrystalReportRasFileImport", "BRIDGE_SPEC_BOCRYSTALREPORTRASFILE_IMPORT", "", null,"SAP BusinessObjects Crystal Reports XI (File)","Import","BoCrystalReportRasFile",true, false, true, true, false, false, true, false, "", "OEM", "SAP", "SAP", "http://www.sap.com/", "BusinessObjects (BO) Crystal Reports", "", "11.x to 14.x", "http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/bi/lereporting/", "[Business Intelligence] BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via File based Java API on Report (.RPT) File", "Business Intelligence", "BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)", false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, true, true, true, true, false, "File based Java API on Report (.RPT) File", "File based Java", "Report (.RPT)", "BoCrystalReportRasImportDescription", "BRIDGE_SPEC_BOCRYSTALREPORTRASFILE_IMPORT");
	
	/**
	 * Repository variant of the entry above: the access text has no file part, and the description
	 * key is the same.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_BOCRYSTALREPORTRASREPO_IMPORT                  = new BridgeSpecificationLiteral("BoCrystalReportRasRepoImport", "BRIDGE_SPEC_BOCRYSTALREPORTRASREPO_IMPORT", "", null,"SAP BusinessObjects Crystal Reports XI (Repository)","Import","BoCrystalReportRasRepo",true, false, true, true, false, false, true, false, "", "OEM", "SAP", "SAP", "http://www.sap.com/", "BusinessObjects (BO) Crystal Reports", "", "11.x to 14.x", "http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/bi/lereporting/", "[Business Intelligence] BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via Repository based Java API", "Business Intelligence", "BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)", false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, true, true, true, true, false, "Repository based Java API", "Repository based Java", "", "BoCrystalReportRasImportDescription", "BRIDGE_SPEC_BOCRYSTALREPORTRASREPO_IMPORT");
	
	/**
	 * The access text "XML File" comes from an empty API kind and a file kind of "XML".
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_BODATAINTEGRATOR_IMPORT                  = new BridgeSpecificationLiteral("BoDataIntegratorImport", "BRIDGE_SPEC_BODATAINTEGRATOR_IMPORT", "", null,"SAP BusinessObjects Data Integrator (BODI) - Beta bridge","Import","BoDataIntegrator",true, false, true, false, false, true, false, false, "", "OEM", "SAP", "SAP", "http://www.sap.com/", "BusinessObjects Data Integrator (BODI)", "Acta Works", "11.7 to 12.x", "http://www.sap.com/solutions/sapbusinessobjects/large/information-management/data-integration/index.epx", "[Data Integration] Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores, Transformation Lineage) via XML File", "Data Integration", "Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores, Transformation Lineage)", false, false, false, false, true, true, false, false, false, "ETL", true, true, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "XML File", "", "XML", "BoDataIntegratorImportDescription", "BRIDGE_SPEC_BODATAINTEGRATOR_IMPORT");
	
	/**
	 * First of three Designer entries that share "BoDesignerImportDescription", so editing that
	 * description affects all three.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_BODESIGNER_IMPORT                  = new BridgeSpecificationLiteral("BoDesignerImport", "BRIDGE_SPEC_BODESIGNER_IMPORT", "", null,"SAP BusinessObjects Designer","Import","BoDesigner",false, false, true, true, true, false, true, false, "BO", "OEM", "SAP", "SAP", "http://www.sap.com/", "BusinessObjects (BO) Designer", "", "6.x to 14.x", "http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout via COM API on Universe (.UNV) File", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout", false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, true, false, false, false, false, false, true, "COM API on Universe (.UNV) File", "COM", "Universe (.UNV)", "BoDesignerImportDescription", "BRIDGE_SPEC_BODESIGNER_IMPORT");
	
	/**
	 * Repository variant: the access text is API kind + " API" ("Repository based COM API"), and
	 * the file kind is empty.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_BODESIGNERREPO_IMPORT                  = new BridgeSpecificationLiteral("BoDesignerRepoImport", "BRIDGE_SPEC_BODESIGNERREPO_IMPORT", "", null,"SAP BusinessObjects Designer (Repository)","Import","BoDesignerRepo",true, false, true, true, true, false, true, false, "BO", "OEM", "SAP", "SAP", "http://www.sap.com/", "BusinessObjects (BO) Designer", "", "6.x to 14.x", "http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout via Repository based COM API", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout", false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, true, false, false, false, false, false, true, "Repository based COM API", "Repository based COM", "", "BoDesignerImportDescription", "BRIDGE_SPEC_BODESIGNERREPO_IMPORT");
	
	/**
	 * File variant: "File based COM" + " API on " + "Universe (.UNV)" + " File".
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_BODESIGNERUNV_IMPORT                  = new BridgeSpecificationLiteral("BoDesignerUnvImport", "BRIDGE_SPEC_BODESIGNERUNV_IMPORT", "", null,"SAP BusinessObjects Designer (File)","Import","BoDesignerUnv",true, false, true, true, false, false, true, false, "BO", "OEM", "SAP", "SAP", "http://www.sap.com/", "BusinessObjects (BO) Designer", "", "6.x to 14.x", "http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout via File based COM API on Universe (.UNV) File", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout", false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, true, false, false, false, false, false, true, "File based COM API on Universe (.UNV) File", "File based COM", "Universe (.UNV)", "BoDesignerImportDescription", "BRIDGE_SPEC_BODESIGNERUNV_IMPORT");
	
	/**
	 * Split over several lines but with the same positional order as the single-line entries. The
	 * access text is "Java eclipse" + " API on " + "Universe (.UNX)" + " File".
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLREPO_IMPORT = new BridgeSpecificationLiteral(
			"BoInformationDesignToolRepoImport", "BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLREPO_IMPORT", "", null,
			"SAP BusinessObjects Information Design Tool (IDT) (Repository)", "Import", "BoInformationDesignToolRepo",
			true, false, true, true, true, false, false, false, "", "OEM", "SAP", "SAP", "http://www.sap.com/",
			"BusinessObjects (BO) Information Design Tool", "", "14.1",
			"http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/",
			"[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout via Java eclipse API on Universe (.UNX) File",
			"Business Intelligence",
			"BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout",
			false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true,
			false, true, true, true, false, false, false, false, false, true,
			"Java eclipse API on Universe (.UNX) File", "Java eclipse", "Universe (.UNX)",
			"BoInformationDesignToolImportDescription", "BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLREPO_IMPORT");

/**
 * Bridge specification literals, among them the SAP BusinessObjects, CA and
 * ERwin import bridges.
 */

    /**
     * The second argument and the last argument both repeat the field name, a pattern kept by
     * every entry in this class. A renamed field needs all three spelled the same. The first
     * argument is the seventh + "Import". The second-last string here does not follow the seventh
     * + "ImportDescription" pattern the other roots use, so it cannot be found by building it from
     * the name.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLUNX_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"BoInformationDesignToolUnxImport", 
    				"BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLUNX_IMPORT", 
    				"", 
    				null, 
    				"SAP BusinessObjects Information Design Tool (IDT) (File)", 
    				"Import", 
    				"BoInformationDesignToolUnx", 
    				true, false, true, true, false, false, false, false, 
    				"", 
    				"OEM", 
    				"SAP", 
    				"SAP", 
    				"http://www.sap.com/", 
    				"BusinessObjects (BO) Information Design Tool", 
    				"", 
    				"14.1", 
    				"http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/", 
    				"[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout via Java eclipse API on Universe (.UNX) File", 
    				"Business Intelligence", 
    				"BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), Graphical Layout", 
    				false, false, false, false, false, false, false, false, false, 
    				"", 
    				false, false, false, false, 
    				"", 
    				true, false, true, true, true, false, false, false, false, false, true, 
    				"Java eclipse API on Universe (.UNX) File", 
    				"Java eclipse", 
    				"Universe (.UNX)", 
    				"BoInformationDesignToolImportDescription", 
    				"BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLUNX_IMPORT");    	

	/**
	 * MIRBoInformationDesignToolExport: a data foundation and a business layer (.dfx, .blx) from a
	 * store model, on a connection (.cnx); browse lists the universe folders of a repository.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLUNX_EXPORT = new BridgeSpecificationLiteral(
			"BoInformationDesignToolUnxExport", "BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLUNX_EXPORT", "", null,
			"SAP BusinessObjects Information Design Tool (IDT) (File)", "Export", "BoInformationDesignToolUnx",
			true, false, true, false, false, false, false, false, "", "OEM", "SAP", "SAP", "http://www.sap.com/",
			"BusinessObjects (BO) Information Design Tool", "", "14.1",
			"http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/",
			"[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Expression Parsing) via Java eclipse API on Universe (.UNX) File",
			"Business Intelligence",
			"BI Design (RDBMS Source, Dimensional Target, Expression Parsing)",
			false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true,
			false, true, true, false, false, false, false, false, false, false,
			"Java eclipse API on Universe (.UNX) File", "Java eclipse", "Universe (.UNX)",
			"BoInformationDesignToolExportDescription", "BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLUNX_EXPORT");

    /**
     * The second-last string is shared by the file and repository variants that follow. Changing
     * it here without changing it there splits the three reporter entries. Giving one of them its
     * own text needs a separate value.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_BOREPORTER_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"BoReporterImport", 
    				"BRIDGE_SPEC_BOREPORTER_IMPORT", 
    				"", 
    				null, 
    				"SAP BusinessObjects Desktop Intelligence", 
    				"Import", 
    				"BoReporter", 
    				false, false, true, true, false, false, true, false, 
    				"BO", 
    				"OEM", 
    				"SAP", 
    				"SAP", 
    				"http://www.sap.com/", 
    				"BusinessObjects (BO) Desktop Intelligence", 
    				"", 
    				"6.x to 12.x", 
    				"http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/bi/qra/desktop_intelligence/", 
    				"[Business Intelligence] BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via COM API on Document (.REP) File", 
    				"Business Intelligence", 
    				"BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)", 
    				false, false, false, false, false, false, false, false, false, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, false, false, false, true, true, true, true, false, 
    				"COM API on Document (.REP) File", 
    				"COM", 
    				"Document (.REP)", 
    				"BoReporterImportDescription", 
    				"BRIDGE_SPEC_BOREPORTER_IMPORT");    	

    /**
     * The technology string is the API part + " API on " + the file part + " File". Here that is
     * "File based COM" + " API on " + "Document (.REP)" + " File". An entry with an empty file
     * part drops the " on ... File" tail, as the repository variant below does.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_BOREPORTERFILE_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"BoReporterFileImport", 
    				"BRIDGE_SPEC_BOREPORTERFILE_IMPORT", 
    				"", 
    				null, 
    				"SAP BusinessObjects Desktop Intelligence (File)", 
    				"Import", 
    				"BoReporterFile", 
    				true, false, true, true, false, false, true, false, 
    				"BO", 
    				"OEM", 
    				"SAP", 
    				"SAP", 
    				"http://www.sap.com/", 
    				"BusinessObjects (BO) Desktop Intelligence", 
    				"", 
    				"6.x to 12.x", 
    				"http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/bi/qra/desktop_intelligence/", 
    				"[Business Intelligence] BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via File based COM API on Document (.REP) File", 
    				"Business Intelligence", 
    				"BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)", 
    				false, false, false, false, false, false, false, false, false, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, false, false, false, true, true, true, true, false, 
    				"File based COM API on Document (.REP) File", 
    				"File based COM", 
    				"Document (.REP)", 
    				"BoReporterImportDescription", 
    				"BRIDGE_SPEC_BOREPORTERFILE_IMPORT");    	

    /**
     * The file part is empty, so the technology string is only the API part + " API", giving
     * "Repository based COM API". The bracketed summary ends the same way.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_BOREPORTERREPO_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"BoReporterRepoImport", 
    				"BRIDGE_SPEC_BOREPORTERREPO_IMPORT", 
    				"", 
    				null, 
    				"SAP BusinessObjects Desktop Intelligence (Repository)", 
    				"Import", 
    				"BoReporterRepo", 
    				true, false, true, true, false, false, true, false, 
    				"BO", 
    				"OEM", 
    				"SAP", 
    				"SAP", 
    				"http://www.sap.com/", 
    				"BusinessObjects (BO) Desktop Intelligence", 
    				"", 
    				"6.x to 12.x", 
    				"http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/bi/qra/desktop_intelligence/", 
    				"[Business Intelligence] BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via Repository based COM API", 
    				"Business Intelligence", 
    				"BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)", 
    				false, false, false, false, false, false, false, false, false, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, false, false, false, true, true, true, true, false, 
    				"Repository based COM API", 
    				"Repository based COM", 
    				"", 
    				"BoReporterImportDescription", 
    				"BRIDGE_SPEC_BOREPORTERREPO_IMPORT");    	

    /**
     * This entry and the next one carry the same label family, capability list, flags and summary
     * prefix. They differ in names, version strings and the technology string, "Java API" from
     * "Java" with no file part. An edit to the shared capability text needs making in both, in the
     * list and in the summary.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_BOREPOSITORY11_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"BoRepository11Import", 
    				"BRIDGE_SPEC_BOREPOSITORY11_IMPORT", 
    				"", 
    				null, 
    				"SAP BusinessObjects Repository XI", 
    				"Import", 
    				"BoRepository11", 
    				true, false, true, true, true, true, true, false, 
    				"BO", 
    				"OEM", 
    				"SAP", 
    				"SAP", 
    				"http://www.sap.com/", 
    				"BusinessObjects (BO) Repository", 
    				"", 
    				"11.x to 14.x", 
    				"http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/bi/information-infrastructure/enterprise", 
    				"[Business Intelligence] Multi-Model, Metadata Repository, BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout via Java API", 
    				"Business Intelligence", 
    				"Multi-Model, Metadata Repository, BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout", 
    				true, false, false, false, false, false, false, false, false, 
    				"", 
    				false, false, false, false, 
    				"", 
    				true, false, true, true, true, false, true, true, true, true, true, 
    				"Java API", 
    				"Java", 
    				"", 
    				"BoRepository11ImportDescription", 
    				"BRIDGE_SPEC_BOREPOSITORY11_IMPORT");    	

    /**
     * Apart from names and version strings, this entry differs from the one above only in
     * technology: "ODBC" + " API" with no file part. The summary's " via " tail changes with it.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_BOREPOSITORY5TO6_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"BoRepository5to6Import", 
    				"BRIDGE_SPEC_BOREPOSITORY5TO6_IMPORT", 
    				"", 
    				null, 
    				"SAP BusinessObjects Repository 6.x", 
    				"Import", 
    				"BoRepository5to6", 
    				true, false, true, true, true, true, true, false, 
    				"BO", 
    				"OEM", 
    				"SAP", 
    				"SAP", 
    				"http://www.sap.com/", 
    				"BusinessObjects (BO) Repository", 
    				"", 
    				"6.x", 
    				"http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/bi/information-infrastructure/enterprise", 
    				"[Business Intelligence] Multi-Model, Metadata Repository, BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout via ODBC API", 
    				"Business Intelligence", 
    				"Multi-Model, Metadata Repository, BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout", 
    				true, false, false, false, false, false, false, false, false, 
    				"", 
    				false, false, false, false, 
    				"", 
    				true, false, true, true, true, false, true, true, true, true, true, 
    				"ODBC API", 
    				"ODBC", 
    				"", 
    				"BoRepository5to6ImportDescription", 
    				"BRIDGE_SPEC_BOREPOSITORY5TO6_IMPORT");    	

    /**
     * Its capability list covers only lineage and parsing on the design side, without the source
     * and target parts the repository entries list. Its flag groups differ from theirs in the same
     * places, so it should not be copied from them.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_BOWEBINTELLIGENCE_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"BoWebIntelligenceImport", 
    				"BRIDGE_SPEC_BOWEBINTELLIGENCE_IMPORT", 
    				"", 
    				null, 
    				"SAP BusinessObjects Web Intelligence (Webi) XI", 
    				"Import", 
    				"BoWebIntelligence", 
    				true, false, true, true, false, false, false, false, 
    				"", 
    				"OEM", 
    				"SAP", 
    				"SAP", 
    				"http://www.sap.com/", 
    				"BusinessObjects (BO) Web Intelligence (Webi)", 
    				"", 
    				"11.x to 14.x", 
    				"http://www.sap.com/solutions/sapbusinessobjects/large/intelligenceplatform/bi/qra/web_intelligence/", 
    				"[Business Intelligence] BI Design (Transformation Lineage, Expression Parsing), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via Java API", 
    				"Business Intelligence", 
    				"BI Design (Transformation Lineage, Expression Parsing), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)", 
    				false, false, false, false, false, false, false, false, false, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, true, true, false, true, true, true, true, false, 
    				"Java API", 
    				"Java", 
    				"", 
    				"BoWebIntelligenceImportDescription", 
    				"BRIDGE_SPEC_BOWEBINTELLIGENCE_IMPORT");    	

    /**
     * The bracketed summary string is written out by hand from three later strings: "[" + category
     * + "] " + capability list + " via " + technology string. Here: "[Data Modeling] " + "Data
     * Store (Logical Data Model)" + " via " + "EXP Export File". When any of the parts changes,
     * the summary must be edited to match. The technology string itself is "EXP Export" + " File"
     * because the API part is empty.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_CAADW_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"CaAdwImport", 
    				"BRIDGE_SPEC_CAADW_IMPORT", 
    				"", 
    				null, 
    				"CA COOL:Enterprise (ADW) 2.7", 
    				"Import", 
    				"CaAdw", 
    				true, false, true, false, false, false, false, false, 
    				"", 
    				"Undefined", 
    				"CA technologies", 
    				"CA", 
    				"http://www.ca.com/", 
    				"COOL:Enterprise", 
    				"Sterling ADW > Now discontinued", 
    				"2.7", 
    				"http://www.ca.com/acq/sterling/", 
    				"[Data Modeling] Data Store (Logical Data Model) via EXP Export File", 
    				"Data Modeling", 
    				"Data Store (Logical Data Model)", 
    				false, false, false, false, false, true, false, false, false, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, false, false, false, false, false, false, false, false, 
    				"EXP Export File", 
    				"", 
    				"EXP Export", 
    				"CaAdwImportDescription", 
    				"BRIDGE_SPEC_CAADW_IMPORT");    	

    /**
     * This child passes the literal declared above it as its parent, read through the class name.
     * Static finals are set up in textual order, so if this field moved above its parent, the
     * qualified forward reference would still compile but would pass null. Both children here pass
     * true as the second flag and use the dotted form "parent first argument + '.' + suffix" as
     * both first and seventh argument. Root entries pass null, false and a plain name.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_CAADWIMPORT_CACOOLBIZ = 
    		new BridgeSpecificationLiteral(
    				"CaAdwImport.CaCoolBiz", 
    				"BRIDGE_SPEC_CAADWIMPORT_CACOOLBIZ", 
    				"", 
    				MBLST.BRIDGE_SPEC_CAADW_IMPORT, 
    				"CA COOL:Biz 5.1", 
    				"Import", 
    				"CaAdwImport.CaCoolBiz", 
    				true, true, true, false, false, false, false, false, 
    				"", 
    				"Undefined", 
    				"CA technologies", 
    				"CA", 
    				"http://www.ca.com/", 
    				"COOL:Biz", 
    				"Sterling > Now discontinued", 
    				"5.1", 
    				"http://www.ca.com/acq/sterling/", 
    				"[Data Modeling] Data Store (Logical Data Model) via EXP Export File", 
    				"Data Modeling", 
    				"Data Store (Logical Data Model)", 
    				false, false, false, false, false, true, false, false, false, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, false, false, false, false, false, false, false, false, 
    				"EXP Export File", 
    				"", 
    				"EXP Export", 
    				"CaAdwImportDescription", 
    				"BRIDGE_SPEC_CAADWIMPORT_CACOOLBIZ");    	

    /**
     * The technology string is "C" + " API" with an empty file part. Unlike the other roots in
     * this group, it passes its own seventh argument again as the first string after the first
     * flag group.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_CACOOLGEN_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"CaCoolGenImport", 
    				"BRIDGE_SPEC_CACOOLGEN_IMPORT", 
    				"", 
    				null, 
    				"CA Gen", 
    				"Import", 
    				"CaCoolGen", 
    				true, false, true, true, false, false, true, false, 
    				"CaCoolGen", 
    				"Undefined", 
    				"CA technologies", 
    				"CA", 
    				"http://www.ca.com/", 
    				"Gen", 
    				"TI IEF Composer > Sterling COOL:gen > CA Advantage & AllFusion Gen", 
    				"4.1a to 8.0", 
    				"http://www.ca.com/us/products/product.aspx?ID=256", 
    				"[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via C API", 
    				"Data Modeling", 
    				"Data Store (Physical Data Model, Logical Data Model)", 
    				false, false, false, false, true, true, false, false, false, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, false, false, false, false, false, false, false, false, 
    				"C API", 
    				"C", 
    				"", 
    				"CaCoolGenImportDescription", 
    				"BRIDGE_SPEC_CACOOLGEN_IMPORT");    	

    /**
     * This is the parent of the child declared after it, so its field name is read during that
     * child's initialisation and must be declared first. Its technology string has an empty API
     * part, giving "CA ERwin3 (.ERX)" + " File".
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_CAERWIN3ERX_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"CaErwin3ErxImport", 
    				"BRIDGE_SPEC_CAERWIN3ERX_IMPORT", 
    				"", 
    				null, 
    				"ERwin 3.x (ERX)", 
    				"Import", 
    				"CaErwin3Erx", 
    				true, false, true, false, false, false, true, false, 
    				"", 
    				"OEM", 
    				"ERwin, Inc.", 
    				"ERwin", 
    				"http://erwin.com/", 
    				"ERwin Data Modeler", 
    				"LogicWorks ERwin > Now discontinued", 
    				"3.x", 
    				"http://erwin.com/products/modeler/", 
    				"[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via CA ERwin3 (.ERX) File", 
    				"Data Modeling", 
    				"Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", 
    				false, false, false, false, true, true, false, true, true, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, false, false, false, false, false, false, false, true, 
    				"CA ERwin3 (.ERX) File", 
    				"", 
    				"CA ERwin3 (.ERX)", 
    				"CaErwin3ErxImportDescription", 
    				"BRIDGE_SPEC_CAERWIN3ERX_IMPORT");    	

    /**
     * Like the child above, this field must stay below the parent it passes. It reuses the
     * parent's file strings and the parent's second-last string, but it lists fewer capabilities
     * (no stored procedure parsing, no graphical layout). Several of its flags also differ from
     * the parent's, so it cannot be the parent copied with only the names changed.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_CAERWIN3ERXIMPORT_MICROSOFTOFFICEVISIO = 
    		new BridgeSpecificationLiteral(
    				"CaErwin3ErxImport.MicrosoftOfficeVisio", 
    				"BRIDGE_SPEC_CAERWIN3ERXIMPORT_MICROSOFTOFFICEVISIO", 
    				"", 
    				MBLST.BRIDGE_SPEC_CAERWIN3ERX_IMPORT, 
    				"Microsoft Office Visio Database Diagram (via ERX)", 
    				"Import", 
    				"CaErwin3ErxImport.MicrosoftOfficeVisio", 
    				true, true, true, false, false, false, true, false, 
    				"", 
    				"Undefined", 
    				"Microsoft", 
    				"Microsoft", 
    				"http://microsoft.com/", 
    				"Office Visio Database Diagram", 
    				"", 
    				"97 to 2016", 
    				"http://microsoft.com/visio", 
    				"[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via CA ERwin3 (.ERX) File", 
    				"Data Modeling", 
    				"Data Store (Physical Data Model, Logical Data Model)", 
    				false, false, false, false, true, true, false, false, false, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, false, false, false, false, false, false, false, false, 
    				"CA ERwin3 (.ERX) File", 
    				"", 
    				"CA ERwin3 (.ERX)", 
    				"CaErwin3ErxImportDescription", 
    				"BRIDGE_SPEC_CAERWIN3ERXIMPORT_MICROSOFTOFFICEVISIO");    	

    /**
     * The technology string is "COM" + " API on " + "Native (.ER1) or Export (.XML)" + " File".
     * This and the following entries of the family share "CaErwin" as the first string after the
     * first flag group.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_CAERWIN4XML_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"CaErwin4XmlImport", 
    				"BRIDGE_SPEC_CAERWIN4XML_IMPORT", 
    				"", 
    				null, 
    				"ERwin 4.x Data Modeler", 
    				"Import", 
    				"CaErwin4Xml", 
    				true, false, true, false, false, false, true, false, 
    				"CaErwin", 
    				"OEM", 
    				"ERwin, Inc.", 
    				"ERwin", 
    				"http://erwin.com/", 
    				"ERwin Data Modeler", 
    				"Platinum AllFusion ERwin > Now discontinued", 
    				"4.x", 
    				"http://erwin.com/products/modeler/", 
    				"[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API on Native (.ER1) or Export (.XML) File", 
    				"Data Modeling", 
    				"Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", 
    				false, false, false, false, true, true, false, true, true, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, false, false, false, false, false, false, false, true, 
    				"COM API on Native (.ER1) or Export (.XML) File", 
    				"COM", 
    				"Native (.ER1) or Export (.XML)", 
    				"CaErwin4XmlImportDescription", 
    				"BRIDGE_SPEC_CAERWIN4XML_IMPORT");    	

    /**
     * The category here is "Metadata Management" rather than "Data Modeling", so the bracketed
     * summary starts with that category. The flags match the entry three below, which pairs with
     * this one.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_CAERWIN7MODELMANAGER_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"CaErwin7ModelManagerImport", 
    				"BRIDGE_SPEC_CAERWIN7MODELMANAGER_IMPORT", 
    				"", 
    				null, 
    				"ERwin 7.x Data Modeler (Single Model from Model Manager)", 
    				"Import", 
    				"CaErwin7ModelManager", 
    				true, false, true, true, true, false, true, false, 
    				"CaErwin", 
    				"OEM", 
    				"ERwin, Inc.", 
    				"ERwin", 
    				"http://erwin.com/", 
    				"ERwin Data Modeler", 
    				"CA ERwin Data Modeler", 
    				"7.x", 
    				"http://erwin.com/products/detail/ca_erwin_data_modeler_workgroup_edition/", 
    				"[Metadata Management] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API on Native (.erwin) or Export (.XML) File", 
    				"Metadata Management", 
    				"Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", 
    				false, false, false, false, true, true, false, true, true, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, false, false, false, false, false, false, false, true, 
    				"COM API on Native (.erwin) or Export (.XML) File", 
    				"COM", 
    				"Native (.erwin) or Export (.XML)", 
    				"CaErwin7ModelManagerImportDescription", 
    				"BRIDGE_SPEC_CAERWIN7MODELMANAGER_IMPORT");    	

    /**
     * The API part is empty, so the technology string is the file part + " File" and the summary
     * ends "via Native (.erwin) or Export (.XML) File". Its last flag in the first group is true,
     * as in the later file entry of this family and in no other root here.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_CAERWIN7XML_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"CaErwin7XmlImport", 
    				"BRIDGE_SPEC_CAERWIN7XML_IMPORT", 
    				"", 
    				null, 
    				"ERwin 7.x Data Modeler (File)", 
    				"Import", 
    				"CaErwin7Xml", 
    				true, false, true, false, false, false, true, true, 
    				"CaErwin", 
    				"OEM", 
    				"ERwin, Inc.", 
    				"ERwin", 
    				"http://erwin.com/", 
    				"ERwin Data Modeler", 
    				"CA ERwin Data Modeler", 
    				"7.x", 
    				"http://erwin.com/products/modeler/", 
    				"[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via Native (.erwin) or Export (.XML) File", 
    				"Data Modeling", 
    				"Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", 
    				false, false, false, false, true, true, false, true, true, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, false, false, false, false, false, false, false, true, 
    				"Native (.erwin) or Export (.XML) File", 
    				"", 
    				"Native (.erwin) or Export (.XML)", 
    				"CaErwin7XmlImportDescription", 
    				"BRIDGE_SPEC_CAERWIN7XML_IMPORT");    	

    /**
     * Apart from the label, the version strings and the second-last string, this repeats the
     * model-manager entry above, including its category and summary prefix. The two need to be
     * edited together when the shared text changes.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_CAERWIN8MODELMANAGER_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"CaErwin8ModelManagerImport", 
    				"BRIDGE_SPEC_CAERWIN8MODELMANAGER_IMPORT", 
    				"", 
    				null, 
    				"ERwin 8.x Data Modeler (Single Model from mart)", 
    				"Import", 
    				"CaErwin8ModelManager", 
    				true, false, true, true, true, false, true, false, 
    				"CaErwin", 
    				"OEM", 
    				"ERwin, Inc.", 
    				"ERwin", 
    				"http://erwin.com/", 
    				"ERwin Data Modeler", 
    				"CA ERwin Data Modeler", 
    				"8.x", 
    				"http://erwin.com/products/detail/ca_erwin_data_modeler_workgroup_edition/", 
    				"[Metadata Management] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API on Native (.erwin) or Export (.XML) File", 
    				"Metadata Management", 
    				"Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", 
    				false, false, false, false, true, true, false, true, true, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, false, false, false, false, false, false, false, true, 
    				"COM API on Native (.erwin) or Export (.XML) File", 
    				"COM", 
    				"Native (.erwin) or Export (.XML)", 
    				"CaErwin8ModelManagerImportDescription", 
    				"BRIDGE_SPEC_CAERWIN8MODELMANAGER_IMPORT");    	

    /**
     * Apart from names, version strings and the second-last string, this matches the earlier file
     * entry of the family except for its third flag, which is false here and true there.
     */
    public final static BridgeSpecificationLiteral 
    	BRIDGE_SPEC_CAERWIN8XML_IMPORT = 
    		new BridgeSpecificationLiteral(
    				"CaErwin8XmlImport", 
    				"BRIDGE_SPEC_CAERWIN8XML_IMPORT", 
    				"", 
    				null, 
    				"ERwin 8.x Data Modeler (File)", 
    				"Import", 
    				"CaErwin8Xml", 
    				true, false, false, false, false, false, true, true, 
    				"CaErwin", 
    				"OEM", 
    				"ERwin, Inc.", 
    				"ERwin", 
    				"http://erwin.com/", 
    				"ERwin Data Modeler", 
    				"CA ERwin Data Modeler", 
    				"8.x", 
    				"http://erwin.com/products/modeler/", 
    				"[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via Native (.erwin) or Export (.XML) File", 
    				"Data Modeling", 
    				"Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", 
    				false, false, false, false, true, true, false, true, true, 
    				"", 
    				false, false, false, false, 
    				"", 
    				false, false, false, false, false, false, false, false, false, false, true, 
    				"Native (.erwin) or Export (.XML) File", 
    				"", 
    				"Native (.erwin) or Export (.XML)", 
    				"CaErwin8XmlImportDescription", 
    				"BRIDGE_SPEC_CAERWIN8XML_IMPORT");

/**
 * Holds one BridgeSpecificationLiteral per bridge as a public static final constant. Each is built
 * once, in declaration order, when the class is initialized. Every entry passes its own field name
 * twice, as the second and the last argument. The compiler does not check these strings against
 * the field, so a renamed field needs both strings renamed with it.
 */
    /**
     * Arguments are positional and include long runs of adjacent booleans. A value moved by one
     * slot still compiles when the neighbouring types match, so count positions against an
     * existing entry when adding or editing one.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN9MART_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("CaErwin9MartImport", "BRIDGE_SPEC_CAERWIN9MART_IMPORT", "", null, "ERwin 9.x Data Modeler (Single Model from mart)", "Import", "CaErwin9Mart", true, false, true, true, true, false, true, false, "CaErwin", "OEM", "ERwin, Inc.", "ERwin", "http://erwin.com/", "ERwin Data Modeler", "CA ERwin Data Modeler", "9.x", "http://erwin.com/products/detail/ca_erwin_data_modeler_workgroup_edition/", "[Metadata Management] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API on Native (.erwin) or Export (.XML) File", "Metadata Management", "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "COM API on Native (.erwin) or Export (.XML) File", "COM", "Native (.erwin) or Export (.XML)", "CaErwin9MartImportDescription", "BRIDGE_SPEC_CAERWIN9MART_IMPORT");
    /**
     * Same pattern with an empty API name: "" and "Native (.erwin) or Export (.XML)" give "Native
     * (.erwin) or Export (.XML) File".
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN9XML_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("CaErwin9XmlImport", "BRIDGE_SPEC_CAERWIN9XML_IMPORT", "", null, "ERwin 9.x Data Modeler (File)", "Import", "CaErwin9Xml", true, false, false, false, false, false, true, true, "CaErwin", "OEM", "ERwin, Inc.", "ERwin", "http://erwin.com/", "ERwin Data Modeler", "CA ERwin Data Modeler", "9.x", "http://erwin.com/products/modeler/", "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via Native (.erwin) or Export (.XML) File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "Native (.erwin) or Export (.XML) File", "", "Native (.erwin) or Export (.XML)", "CaErwin9XmlImportDescription", "BRIDGE_SPEC_CAERWIN9XML_IMPORT");
    /**
     * Here the API name is empty as well, so the access method is just "VAR Export" + " File".
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAGROUNDWORKS_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("CaGroundWorksImport", "BRIDGE_SPEC_CAGROUNDWORKS_IMPORT", "", null, "CA COOL:BusinessTeam (GroundWorks) 2.2.1", "Import", "CaGroundWorks", true, false, true, false, false, false, true, false, "", "Undefined", "CA technologies", "CA", "http://www.ca.com/", "COOL:BusinessTeam", "Sterling GroundWorks > Now discontinued", "2.2.1 and 1.2A.5.0", "http://www.ca.com/acq/sterling/", "[Data Modeling] Data Store (Logical Data Model) via VAR Export File", "Data Modeling", "Data Store (Logical Data Model)", false, false, false, false, false, true, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "VAR Export File", "", "VAR Export", "CaGroundWorksImportDescription", "BRIDGE_SPEC_CAGROUNDWORKS_IMPORT");
    /**
     * This entry passes "CaErwin9MartImportDescription" as its description key, the same key as
     * BRIDGE_SPEC_CAERWIN9MART_IMPORT, so both show one shared description.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAMART9_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("CaMart9Import", "BRIDGE_SPEC_CAMART9_IMPORT", "", null, "ERwin 9.x Mart", "Import", "CaMart9", true, false, true, true, true, true, true, false, "CaErwin", "OEM", "ERwin, Inc.", "ERwin", "http://erwin.com/", "ERwin Mart", "CA ERwin Mart", "9.x", "http://erwin.com/products/detail/ca_erwin_data_modeler_workgroup_edition/", "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API", "Metadata Management", "Multi-Model, Metadata Repository, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", true, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "COM API", "COM", "", "CaErwin9MartImportDescription", "BRIDGE_SPEC_CAMART9_IMPORT");
    /**
     * The 7.x and 8.x entries below differ only in identifiers, display names, version text and
     * description key. Their boolean runs are identical to BRIDGE_SPEC_CAMART9_IMPORT.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAMODELMANAGER7_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("CaModelManager7Import", "BRIDGE_SPEC_CAMODELMANAGER7_IMPORT", "", null, "ERwin 7.x Model Manager", "Import", "CaModelManager7", true, false, true, true, true, true, true, false, "CaErwin", "OEM", "ERwin, Inc.", "ERwin", "http://erwin.com/", "ERwin Mart", "CA ERwin Model Manager", "7.x", "http://erwin.com/products/detail/ca_erwin_data_modeler_workgroup_edition/", "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API", "Metadata Management", "Multi-Model, Metadata Repository, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", true, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "COM API", "COM", "", "CaErwin7ModelManagerImportDescription", "BRIDGE_SPEC_CAMODELMANAGER7_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAMODELMANAGER8_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("CaModelManager8Import", "BRIDGE_SPEC_CAMODELMANAGER8_IMPORT", "", null, "ERwin 8.x Mart", "Import", "CaModelManager8", true, false, true, true, true, true, true, false, "CaErwin", "OEM", "ERwin, Inc.", "ERwin", "http://erwin.com/", "ERwin Mart", "CA ERwin Mart", "8.x", "http://erwin.com/products/detail/ca_erwin_data_modeler_workgroup_edition/", "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API", "Metadata Management", "Multi-Model, Metadata Repository, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", true, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "COM API", "COM", "", "CaErwin8ModelManagerImportDescription", "BRIDGE_SPEC_CAMODELMANAGER8_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAPARADIGMPLUS_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("CaParadigmPlusImport", "BRIDGE_SPEC_CAPARADIGMPLUS_IMPORT", "", null, "CA Component Modeler 3.52 (ParadigmPlus)", "Import", "CaParadigmPlus", true, false, true, false, false, false, true, false, "", "Undefined", "CA technologies", "CA", "http://www.ca.com/", "Component Modeler", "ProtoSoft ParadigmPlus > AllFusion Component Modeler > Now discontinued", "3.52", "http://www.ca.com/acq/platinum/", "[Object Modeling] Data Store (Object Model UML Class Diagrams) via CDF Export File", "Object Modeling", "Data Store (Object Model UML Class Diagrams)", false, false, false, true, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "CDF Export File", "", "CDF Export", "CaParadigmPlusImportDescription", "BRIDGE_SPEC_CAPARADIGMPLUS_IMPORT");
    /**
     * Keep this declaration above BRIDGE_SPEC_CAREPOSITORYDSODBCIMPORT_ZOS, which passes this
     * field as its fourth argument while the class is being initialized.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAREPOSITORYDSODBC_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("CaRepositoryDsOdbcImport", "BRIDGE_SPEC_CAREPOSITORYDSODBC_IMPORT", "", null, "CA Repository for Distributed Systems", "Import", "CaRepositoryDsOdbc", false, false, true, true, false, false, false, false, "", "Undefined", "CA technologies", "CA", "http://www.ca.com/", "Repository for Distributed Systems (ODBC metamodel)", "Platinum Repository > CA AllFusion Repository", "2.2", "http://www.ca.com/us/products/product.aspx?ID=1439", "[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via PCAF PCD File", "Metadata Management", "Metadata Repository, Data Store (Physical Data Model)", true, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "PCAF PCD File", "", "PCAF PCD", "CaRepositoryDsOdbcImportDescription", "BRIDGE_SPEC_CAREPOSITORYDSODBC_IMPORT");
    /**
     * This is the only entry whose fourth argument is not null: it points at
     * BRIDGE_SPEC_CAREPOSITORYDSODBC_IMPORT. Static fields initialize in the order they are
     * written. A qualified reference like MBLST.X to a field declared further down still compiles,
     * but it reads null at that moment. So this line must stay below the entry it names, or it
     * would silently receive null.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAREPOSITORYDSODBCIMPORT_ZOS = new MITI.util.text.BridgeSpecificationLiteral("CaRepositoryDsOdbcImport.ZOS", "BRIDGE_SPEC_CAREPOSITORYDSODBCIMPORT_ZOS", "", MBLST.BRIDGE_SPEC_CAREPOSITORYDSODBC_IMPORT, "CA Repository for z/OS", "Import", "CaRepositoryDsOdbcImport.ZOS", false, true, true, true, false, false, false, false, "", "Undefined", "CA technologies", "CA", "http://www.ca.com/", "Repository for z/OS (ODBC metamodel)", "Platinum Repository > CA AllFusion Repository", "2.2", "http://www.ca.com/us/products/product.aspx?ID=1438", "[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via PCAF PCD File", "Metadata Management", "Metadata Repository, Data Store (Physical Data Model)", true, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "PCAF PCD File", "", "PCAF PCD", "CaRepositoryDsOdbcImportDescription", "BRIDGE_SPEC_CAREPOSITORYDSODBCIMPORT_ZOS");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_CATERRAINDB2_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("CaTerrainDb2Import", "BRIDGE_SPEC_CATERRAINDB2_IMPORT", "", null, "CA COOL:DBA (Terrain for DB2) 5.3.2", "Import", "CaTerrainDb2", true, false, true, false, false, false, false, false, "", "Undefined", "CA technologies", "CA", "http://www.ca.com/", "COOL:DBA", "Sterling Terrain for DB2 > Now discontinued", "5.3.2", "http://www.ca.com/acq/sterling/", "[Data Modeling] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via VAR Export File", "Data Modeling", "Data Store (Physical Data Model, Stored Procedure Expression Parsing)", false, false, false, false, true, false, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "VAR Export File", "", "VAR Export", "CaTerrainDb2ImportDescription", "BRIDGE_SPEC_CATERRAINDB2_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_CATERRAINMAP_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("CaTerrainMapImport", "BRIDGE_SPEC_CATERRAINMAP_IMPORT", "", null, "CA COOL:Xtras Mapper (TerrainMap for DB2)", "Import", "CaTerrainMap", true, false, true, false, false, false, false, false, "", "Undefined", "CA technologies", "CA", "http://www.ca.com/", "COOL:Xtras Mapper", "Sterling TerrainMap for DB2 > Now discontinued", "5.3.2", "http://www.ca.com/acq/sterling/", "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing) via VAR Export File", "Data Modeling", "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing)", false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "VAR Export File", "", "VAR Export", "CaTerrainMapImportDescription", "BRIDGE_SPEC_CATERRAINMAP_IMPORT");
    /**
     * The description key is shared under a name that starts with "ApacheHive" rather than with
     * this entry's identifier.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_CLOUDERAIMPALA_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("ClouderaImpalaImport", "BRIDGE_SPEC_CLOUDERAIMPALA_IMPORT", "", null, "Cloudera Impala Hadoop Hive Server", "Import", "ClouderaImpala", true, false, false, false, true, false, false, false, "", "Undefined", "Cloudera", "Cloudera", "http://www.cloudera.com/", "Impala Hadoop Hive", "", "0.10", "http://www.cloudera.com/content/cloudera/en/products/cloudera-enterprise-core.html", "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via JDBC API", "Database", "Data Store (Physical Data Model, Stored Procedure Expression Parsing)", false, false, false, false, true, false, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "JDBC API", "JDBC", "", "ApacheHiveClouderaImpalaImportDescription", "BRIDGE_SPEC_CLOUDERAIMPALA_IMPORT");
    /**
     * "Copybook and Java" with an empty file part gives the access method "Copybook and Java API",
     * with no " on ... File" suffix.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_COBOLCOPYBOOK_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("CobolCopybookImport", "BRIDGE_SPEC_COBOLCOPYBOOK_IMPORT", "", null, "COBOL Copybook File", "Import", "CobolCopybook", true, false, false, false, false, false, true, false, "", "Undefined", "ISO", "ISO", "http://www.iso.org/", "COBOL Copybook", "", "1985", "http://www.iso.org/iso/iso_catalogue/catalogue_tc/catalogue_detail.htm?csnumber=51416", "[Database] Data Store (Physical Data Model, Logical Data Model) via Copybook and Java API", "Database", "Data Store (Physical Data Model, Logical Data Model)", false, false, false, false, true, true, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "Copybook and Java API", "Copybook and Java", "", "CobolCopybookImportDescription", "BRIDGE_SPEC_COBOLCOPYBOOK_IMPORT");
    /**
     * The second run of booleans here sets four flags that every data-modeling entry above leaves
     * false. Those entries instead set flags in the first run of that list.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSIMPROMPTU_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("NorbeviaImpromptuImport", "BRIDGE_SPEC_COGNOSIMPROMPTU_IMPORT", "", null, "IBM Norbevia Series 7 Impromptu", "Import", "NorbeviaImpromptu", true, false, true, true, false, false, true, false, "NorbeviaImpromptu", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Norbevia Series 7 Impromptu", "", "7.0.702, 7.1.116, 7.1.529, and 7.3.1413", "http://www.ibm.com/software/analytics/norbevia/", "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage) via COM API on XML File", "Business Intelligence", "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage)", false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, true, true, true, false, false, false, false, false, false, false, "COM API on XML File", "COM", "XML", "NorbeviaImpromptuImportDescription", "BRIDGE_SPEC_COGNOSIMPROMPTU_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSPOWERPLAYTRANSFORMER_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("NorbeviaPowerPlayTransformerImport", "BRIDGE_SPEC_COGNOSPOWERPLAYTRANSFORMER_IMPORT", "", null, "IBM Norbevia PowerPlay Transformer", "Import", "NorbeviaPowerPlayTransformer", true, false, true, true, false, false, false, false, "NorbeviaPowerPlayTransformer", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Norbevia PowerPlay Transformer", "", "C10", "http://www.ibm.com/software/analytics/norbevia/", "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage) via COM API on MDL File", "Business Intelligence", "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage)", false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, true, true, true, false, false, false, false, false, false, false, "COM API on MDL File", "COM", "MDL", "NorbeviaPowerPlayTransformerImportDescription", "BRIDGE_SPEC_COGNOSPOWERPLAYTRANSFORMER_IMPORT");
    /**
     * This entry and the next share the same category, scope and summary, and both set the fifth
     * flag of that run, which Impromptu and PowerPlay leave false. They differ in the version
     * range and in one flag of the first boolean run.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("CognosRnFrameworkManager1Import", "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_IMPORT", "", null, "IBM Norbevia Framework Manager (FM) for ReportNet", "Import", "CognosRnFrameworkManager1", true, false, true, false, false, false, true, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Norbevia Framework Manager", "", "RN to C8 v8.0", "http://www.ibm.com/software/analytics/norbevia/", "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing) via XML File", "Business Intelligence", "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing)", false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, true, true, true, true, false, false, false, false, false, false, "XML File", "", "XML", "CognosRnFrameworkManager1ImportDescription", "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_IMPORT");
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_IMPORT = new MITI.util.text.BridgeSpecificationLiteral("CognosRnFrameworkManager2Import", "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_IMPORT", "", null, "IBM Norbevia Framework Manager (FM)", "Import", "CognosRnFrameworkManager2", true, false, true, false, false, false, true, true, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Norbevia Framework Manager", "", "C8 v8.1 to C10", "http://www.ibm.com/software/analytics/norbevia/", "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing) via XML File", "Business Intelligence", "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing)", false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, true, true, true, true, false, false, false, false, false, false, "XML File", "", "XML", "CognosRnFrameworkManager2ImportDescription", "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_IMPORT");

// Bridge specification literals for Norbevia, DDL script, and ER/Studio import bridges, each built from its
// identifying name, display strings, vendor and version details, and descriptive flags.
    /**
     * BRIDGE_SPEC_COGNOSRNMODELREPOSITORY_IMPORT
     */
    public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_COGNOSRNMODELREPOSITORY_IMPORT 					   =new BridgeSpecificationLiteral ("NorbeviaRnModelRepositoryImport", "BRIDGE_SPEC_COGNOSRNMODELREPOSITORY_IMPORT", "", null, "IBM Norbevia Content Manager Packages", "Import", "NorbeviaRnModelRepository", true, false, true, true, true, false, true, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Norbevia Content Manager Packages", "", "RN to C10", "http://www.ibm.com/software/analytics/norbevia/", "[Business Intelligence] Metadata Repository, BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing) via Java API", "Business Intelligence", "Metadata Repository, BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing)", true, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, true, true, true, true, false, false, false, false, false, false, "Java API", "Java", "", "NorbeviaRepositoryImportDescription", "BRIDGE_SPEC_COGNOSRNMODELREPOSITORY_IMPORT");

    /**
     * The long summary string repeats three other arguments in the form "[category] capabilities
     * via access". Here those are "[Business Intelligence]", the BI Report list and "XML File".
     * Nothing here derives it, so editing the category, the capability list or the access text
     * means editing the summary as well. The two fields after the access text hold the API name
     * and the file type, and this spec fills only the file type.
     */
    public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_COGNOSRNQUERYSTUDIO_IMPORT 					   =new BridgeSpecificationLiteral ("NorbeviaRnQueryStudioImport", "BRIDGE_SPEC_COGNOSRNQUERYSTUDIO_IMPORT", "", null, "IBM Norbevia QueryStudio", "Import", "NorbeviaRnQueryStudio", true, false, true, false, false, false, true, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Norbevia QueryStudio", "", "C8 v8.3 to C10", "http://www.ibm.com/software/analytics/norbevia/", "[Business Intelligence] BI Report (Dimensional Source, Expression Parsing, Report Structure) via XML File", "Business Intelligence", "BI Report (Dimensional Source, Expression Parsing, Report Structure)", false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, true, true, true, false, "XML File", "", "XML", "NorbeviaRnQueryStudioImportDescription", "BRIDGE_SPEC_COGNOSRNQUERYSTUDIO_IMPORT");

    /**
     * The description key is shared with the model repository and the combined repository specs,
     * while each of the two file-based studio specs has its own key. The first flag after the
     * category texts is true in this file exactly for the specs that list Metadata Repository, so
     * keep it in step with the summary.
     */
    public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_COGNOSRNREPORTREPOSITORY_IMPORT 					   =new BridgeSpecificationLiteral ("NorbeviaRnReportRepositoryImport", "BRIDGE_SPEC_COGNOSRNREPORTREPOSITORY_IMPORT", "", null, "IBM Norbevia Content Manager ReportStudio", "Import", "NorbeviaRnReportRepository", true, false, true, true, true, false, true, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Norbevia Content Manager ReportStudio", "", "RN to C10", "http://www.ibm.com/software/analytics/norbevia/", "[Business Intelligence] Metadata Repository, BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via Java API", "Business Intelligence", "Metadata Repository, BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)", true, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, true, true, true, true, false, "Java API", "Java", "", "NorbeviaRepositoryImportDescription", "BRIDGE_SPEC_COGNOSRNREPORTREPOSITORY_IMPORT");

        //Variants
        public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_COGNOSRNREPORTREPOSITORYIMPORT_COGNOSRNQUERYSTUDIOREPORTREPOSITORY 					   =new BridgeSpecificationLiteral ("NorbeviaRnReportRepositoryImport.NorbeviaRnQueryStudioReportRepository", "BRIDGE_SPEC_COGNOSRNREPORTREPOSITORYIMPORT_COGNOSRNQUERYSTUDIOREPORTREPOSITORY", "", BRIDGE_SPEC_COGNOSRNREPORTREPOSITORY_IMPORT, "IBM Norbevia Content Manager QueryStudio", "Import", "NorbeviaRnReportRepositoryImport.NorbeviaRnQueryStudioReportRepository", true, true, true, true, true, false, true, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Norbevia Content Manager QueryStudio", "", "C8 v8.3 to C10", "http://www.ibm.com/software/analytics/norbevia/", "[Business Intelligence] Metadata Repository, BI Report (Dimensional Source, Expression Parsing, Report Structure) via Java API", "Business Intelligence", "Metadata Repository, BI Report (Dimensional Source, Expression Parsing, Report Structure)", true, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, true, true, true, false, "Java API", "Java", "", "NorbeviaRepositoryImportDescription", "BRIDGE_SPEC_COGNOSRNREPORTREPOSITORYIMPORT_COGNOSRNQUERYSTUDIOREPORTREPOSITORY");

    /**
     * Compared with the report repository spec, this one keeps the same report flags, the seventh
     * through tenth of the late block. It clears the repository flags and reads an XML file rather
     * than going through the Java API, so its access text, API field and file type change
     * together.
     */
    public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_COGNOSRNREPORTSTUDIO_IMPORT 					   =new BridgeSpecificationLiteral ("NorbeviaRnReportStudioImport", "BRIDGE_SPEC_COGNOSRNREPORTSTUDIO_IMPORT", "", null, "IBM Norbevia ReportStudio", "Import", "NorbeviaRnReportStudio", true, false, true, false, false, false, true, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Norbevia ReportStudio", "", "RN to C10", "http://www.ibm.com/software/analytics/norbevia/", "[Business Intelligence] BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via XML File", "Business Intelligence", "BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)", false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, true, true, true, true, false, "XML File", "", "XML", "NorbeviaRnReportStudioImportDescription", "BRIDGE_SPEC_COGNOSRNREPORTSTUDIO_IMPORT");

    /**
     * This spec covers both model and report content, so its eleven-flag block near the end is the
     * union of the two repository specs above it. The model spec sets the first five of those
     * flags and the report spec sets the seventh through tenth, which gives five true, one false,
     * four true, one false here. Its sixth flag in the first block is also set, matching
     * "Multi-Model" in its summary, so update the flag and the summary together.
     */
    public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_COGNOSRNREPOSITORY_IMPORT 					   =new BridgeSpecificationLiteral ("NorbeviaRnRepositoryImport", "BRIDGE_SPEC_COGNOSRNREPOSITORY_IMPORT", "", null, "IBM Norbevia Content Manager", "Import", "NorbeviaRnRepository", true, false, true, true, true, true, true, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Norbevia Content Manager", "", "RN to C10", "http://www.ibm.com/software/analytics/norbevia/", "[Business Intelligence] Multi-Model, Metadata Repository, BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via Java API", "Business Intelligence", "Multi-Model, Metadata Repository, BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)", true, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, true, true, true, true, false, true, true, true, true, false, "Java API", "Java", "", "NorbeviaRepositoryImportDescription", "BRIDGE_SPEC_COGNOSRNREPOSITORY_IMPORT");

    /**
     * BRIDGE_SPEC_DDLSCRIPT_IMPORT
     */
    public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_DDLSCRIPT_IMPORT 					   =new BridgeSpecificationLiteral ("DdlScriptImport", "BRIDGE_SPEC_DDLSCRIPT_IMPORT", "", null, "Database SQL Data Definition Language (DDL) - Beta bridge", "Import", "DdlScript", true, false, false, false, false, false, false, false, "", "Undefined", "ISO", "ISO", "http://www.iso.org/", "Database", "", "SQL-92 to SQL-2011", "http://www.iso.org/iso/home/store/catalogue_tc/catalogue_detail.htm?csnumber=53681", "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing) via SQL TXT File", "Database", "Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing)", false, false, false, false, true, false, false, true, true, "", false, false, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "SQL TXT File", "", "SQL TXT", "DdlScriptImportDescription", "BRIDGE_SPEC_DDLSCRIPT_IMPORT");

        //Variants
        public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_DDLSCRIPTIMPORT_APACHEHADOOPHIVEQL 					   =new BridgeSpecificationLiteral ("DdlScriptImport.ApacheHadoopHiveQL", "BRIDGE_SPEC_DDLSCRIPTIMPORT_APACHEHADOOPHIVEQL", "", BRIDGE_SPEC_DDLSCRIPT_IMPORT, "Apache Hadoop HiveQL DDL", "Import", "DdlScriptImport.ApacheHadoopHiveQL", true, true, false, false, false, false, false, false, "", "Undefined", "Apache", "Apache", "http://hive.apache.org/", "Hadoop Hive", "", "0.10", "http://hive.apache.org/", "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing) via SQL TXT File", "Database", "Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing)", false, false, false, false, true, false, false, true, true, "", false, false, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "SQL TXT File", "", "SQL TXT", "DdlScriptImportDescription", "BRIDGE_SPEC_DDLSCRIPTIMPORT_APACHEHADOOPHIVEQL");

        /**
         * A variant passes its base spec as the fourth argument, and that base must be declared
         * above it. Static fields initialize in textual order, so a base declared further down
         * would still be null when this constructor runs. The variant's name is the base name, a
         * dot and a suffix, and the same dotted name is repeated in the seventh argument.
         */
        public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_DDLSCRIPTIMPORT_CLOUDERAENTERPRISEHADOOPHIVEQL 					   =new BridgeSpecificationLiteral ("DdlScriptImport.ClouderaEnterpriseHadoopHiveQL", "BRIDGE_SPEC_DDLSCRIPTIMPORT_CLOUDERAENTERPRISEHADOOPHIVEQL", "", BRIDGE_SPEC_DDLSCRIPT_IMPORT, "Cloudera Enterprise Hadoop HiveQL DDL", "Import", "DdlScriptImport.ClouderaEnterpriseHadoopHiveQL", true, true, false, false, false, false, false, false, "", "Undefined", "Cloudera", "Cloudera", "http://www.cloudera.com/", "Enterprise Hadoop Hive", "", "0.10", "http://www.cloudera.com/content/cloudera/en/products/cloudera-enterprise-core.html", "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing) via SQL TXT File", "Database", "Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing)", false, false, false, false, true, false, false, true, true, "", false, false, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "SQL TXT File", "", "SQL TXT", "DdlScriptImportDescription", "BRIDGE_SPEC_DDLSCRIPTIMPORT_CLOUDERAENTERPRISEHADOOPHIVEQL");

        /**
         * Apart from its names, vendor, product, version and links, every argument matches the
         * base spec, including the shared description key and all flag blocks. A change to the
         * base's flags or capability text has to be copied into each variant by hand.
         */
        public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_DDLSCRIPTIMPORT_CLOUDERAIMPALAHADOOPHIVEQL 					   =new BridgeSpecificationLiteral ("DdlScriptImport.ClouderaImpalaHadoopHiveQL", "BRIDGE_SPEC_DDLSCRIPTIMPORT_CLOUDERAIMPALAHADOOPHIVEQL", "", BRIDGE_SPEC_DDLSCRIPT_IMPORT, "Cloudera Impala Hadoop HiveQL DDL", "Import", "DdlScriptImport.ClouderaImpalaHadoopHiveQL", true, true, false, false, false, false, false, false, "", "Undefined", "Cloudera", "Cloudera", "http://www.cloudera.com/", "Impala Hadoop Hive", "", "0.10", "http://www.cloudera.com/content/cloudera/en/products/cloudera-enterprise-core.html", "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing) via SQL TXT File", "Database", "Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing)", false, false, false, false, true, false, false, true, true, "", false, false, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "SQL TXT File", "", "SQL TXT", "DdlScriptImportDescription", "BRIDGE_SPEC_DDLSCRIPTIMPORT_CLOUDERAIMPALAHADOOPHIVEQL");

        /**
         * Like the other HiveQL variants, this one gives a single release as its version rather
         * than a "first to last" range.
         */
        public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_DDLSCRIPTIMPORT_HORTONWORKSHADOOPHIVEQL 					   =new BridgeSpecificationLiteral ("DdlScriptImport.HortonworksHadoopHiveQL", "BRIDGE_SPEC_DDLSCRIPTIMPORT_HORTONWORKSHADOOPHIVEQL", "", BRIDGE_SPEC_DDLSCRIPT_IMPORT, "Hortonworks Hadoop HiveQL DDL", "Import", "DdlScriptImport.HortonworksHadoopHiveQL", true, true, false, false, false, false, false, false, "", "Undefined", "Hortonworks", "Hortonworks", "http://hortonworks.com/", "Hadoop Hive", "", "0.10", "http://hortonworks.com/products/hortonworksdataplatform/ ", "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing) via SQL TXT File", "Database", "Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing)", false, false, false, false, true, false, false, true, true, "", false, false, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "SQL TXT File", "", "SQL TXT", "DdlScriptImportDescription", "BRIDGE_SPEC_DDLSCRIPTIMPORT_HORTONWORKSHADOOPHIVEQL");

        /**
         * The second string argument and the final string argument both repeat the field name, so
         * renaming the field means changing both.
         */
        public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_DDLSCRIPTIMPORT_MAPRHADOOPHIVEQL 					   =new BridgeSpecificationLiteral ("DdlScriptImport.MapRHadoopHiveQL", "BRIDGE_SPEC_DDLSCRIPTIMPORT_MAPRHADOOPHIVEQL", "", BRIDGE_SPEC_DDLSCRIPT_IMPORT, "MapR Hadoop HiveQL DDL", "Import", "DdlScriptImport.MapRHadoopHiveQL", true, true, false, false, false, false, false, false, "", "Undefined", "MapR", "MapR", "http://www.mapr.com/", "Hadoop Hive", "", "0.10", "http://www.mapr.com/products", "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing) via SQL TXT File", "Database", "Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing)", false, false, false, false, true, false, false, true, true, "", false, false, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "SQL TXT File", "", "SQL TXT", "DdlScriptImportDescription", "BRIDGE_SPEC_DDLSCRIPTIMPORT_MAPRHADOOPHIVEQL");

        /**
         * This variant's version text is a range written as "first to last", in the same form as
         * the base spec's range. Its display name carries its own beta wording, separate from the
         * base's display name.
         */
        public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_DDLSCRIPTIMPORT_ORACLE 					   =new BridgeSpecificationLiteral ("DdlScriptImport.Oracle", "BRIDGE_SPEC_DDLSCRIPTIMPORT_ORACLE", "", BRIDGE_SPEC_DDLSCRIPT_IMPORT, "Oracle Database SQL DDL - New Beta bridge", "Import", "DdlScriptImport.Oracle", true, true, false, false, false, false, false, false, "", "Undefined", "Oracle", "Oracle", "http://www.oracle.com/", "Oracle Database", "", "6i to 12c", "http://www.oracle.com/database", "[Database] Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing) via SQL TXT File", "Database", "Data Store (Physical Data Model, Stored Procedure Expression Parsing), (Expression Parsing)", false, false, false, false, true, false, false, true, true, "", false, false, true, false, "", false, false, false, false, false, false, false, false, false, false, false, "SQL TXT File", "", "SQL TXT", "DdlScriptImportDescription", "BRIDGE_SPEC_DDLSCRIPTIMPORT_ORACLE");

    /**
     * BRIDGE_SPEC_EMBARCADEROERSTUDIO_IMPORT
     */
    public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_EMBARCADEROERSTUDIO_IMPORT 					   =new BridgeSpecificationLiteral ("EmbarcaderoErStudioImport", "BRIDGE_SPEC_EMBARCADEROERSTUDIO_IMPORT", "", null, "IDERA ER/Studio Data Architect", "Import", "EmbarcaderoErStudio", true, false, true, false, false, true, true, true, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Data Architect", "Embarcadero ER/Studio", "5.1 to 10.0", "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "DM1 File", "", "DM1", "EmbarcaderoErStudioImportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIO_IMPORT");

        //Variants
        public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_EMBARCADEROERSTUDIOIMPORT_EMBARCADEROEASTUDIO 					   =new BridgeSpecificationLiteral ("EmbarcaderoErStudioImport.EmbarcaderoEaStudio", "BRIDGE_SPEC_EMBARCADEROERSTUDIOIMPORT_EMBARCADEROEASTUDIO", "", BRIDGE_SPEC_EMBARCADEROERSTUDIO_IMPORT, "IDERA ER/Studio Business Architect (via DM1)", "Import", "EmbarcaderoErStudioImport.EmbarcaderoEaStudio", true, true, true, false, false, true, true, false, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Business Architect", "Embarcadero ER/Studio < EA/Studio", "1.5", "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "DM1 File", "", "DM1", "EmbarcaderoErStudioImportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIOIMPORT_EMBARCADEROEASTUDIO");

        /**
         * Although it sits under the variants heading, this spec passes null as its parent and
         * false as the second flag, like the other base specs. Its seventh argument is also the
         * short name without "Import". It sets the fourth and fifth flags of the first block,
         * which in this file are set exactly for the specs whose summary lists Metadata
         * Repository.
         */
        public static final BridgeSpecificationLiteral 	BRIDGE_SPEC_EMBARCADEROERSTUDIOREPOSITORY_IMPORT 					   =new BridgeSpecificationLiteral ("EmbarcaderoErStudioRepositoryImport", "BRIDGE_SPEC_EMBARCADEROERSTUDIOREPOSITORY_IMPORT", "", null, "IDERA ER/Studio Repository", "Import", "EmbarcaderoErStudioRepository", true, false, true, true, true, true, true, true, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Repository", "Embarcadero ER/Studio", "5.1 to 9.6", "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Metadata Repository, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API on DM1 File", "Data Modeling", "Multi-Model, Metadata Repository, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", true, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "COM API on DM1 File", "COM", "DM1", "EmbarcaderoErStudioRepositoryImportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIOREPOSITORY_IMPORT");

	/**
	 * FlatExcelFileImportBridgeInterface: one store model from a directory of delimited files and
	 * Excel workbooks, no browse.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_FLATEXCELFILE_IMPORT = new BridgeSpecificationLiteral(
			"FlatExcelFileImport", "BRIDGE_SPEC_FLATEXCELFILE_IMPORT", "", null,
			"Delimited Flat Files and Microsoft Excel Files", "Import", "FlatExcelFile",
			true, false, false, false, false, false, false, false, "", "OEM", "Generic", "Generic", "",
			"Delimited Flat Files and Microsoft Excel Files", "", "N/A",
			"",
			"[File System] Data Store (Flat Files) via CSV or XLSX File",
			"File System",
			"Data Store (Flat Files)",
			false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false,
			false, false, false, false, false, false, false, false, false, false,
			"CSV or XLSX File", "", "CSV or XLSX",
			"FlatExcelFileImportDescription", "BRIDGE_SPEC_FLATEXCELFILE_IMPORT");

	/**
	 * BqImportBridgeInterface: single model with browse, through Google's client APIs for Java;
	 * BqImportBridge sets version 2.0.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_GOOGLEBIGQUERY_IMPORT = new BridgeSpecificationLiteral(
			"GoogleBigQueryImport", "BRIDGE_SPEC_GOOGLEBIGQUERY_IMPORT", "", null,
			"Google BigQuery", "Import", "GoogleBigQuery",
			true, false, false, false, true, false, false, false, "", "Undefined", "Google", "Google", "http://www.google.com/",
			"BigQuery", "", "2.0",
			"https://developers.google.com/bigquery/",
			"[Database] Data Store (Physical Data Model) via Java API",
			"Database",
			"Data Store (Physical Data Model)",
			false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false,
			false, false, false, false, false, false, false, false, false, false,
			"Java API", "Java", "",
			"GoogleBigQueryImportDescription", "BRIDGE_SPEC_GOOGLEBIGQUERY_IMPORT");

	/**
	 * MIRIbmRationalSoftwareArchitectImportInterface: one object model from a .emx or .uml2 file
	 * (UML2 1.x XMI with class diagrams), no browse.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALSOFTWAREARCHITECT_IMPORT = new BridgeSpecificationLiteral(
			"IbmRationalSoftwareArchitectImport", "BRIDGE_SPEC_IBMRATIONALSOFTWAREARCHITECT_IMPORT", "", null,
			"IBM Rational Software Architect (RSA)", "Import", "IbmRationalSoftwareArchitect",
			true, false, false, true, false, false, false, true, "", "OEM", "IBM", "IBM", "http://www.ibm.com/",
			"Rational Software Architect (RSA)", "", "6.x to 7.x",
			"http://www.ibm.com/software/awdtools/architect/swarchitect/",
			"[Object Modeling] Data Store (Object Model UML Class Diagrams), Graphical Layout via Eclipse Java API on EMX or UML2 XMI File",
			"Object Modeling",
			"Data Store (Object Model UML Class Diagrams), Graphical Layout",
			false, false, false, true, false, false, false, false, false, "", false, false, false, false, "", false,
			false, false, false, false, false, false, false, false, false, true,
			"Eclipse Java API on EMX or UML2 XMI File", "Eclipse Java", "EMX or UML2 XMI",
			"IbmRationalSoftwareArchitectImportDescription", "BRIDGE_SPEC_IBMRATIONALSOFTWAREARCHITECT_IMPORT");

	/**
	 * Import side of BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_EXPORT. It reads one .dbm, .ldm or .ddm
	 * model (no Multi-Model) and cannot browse.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_IMPORT = new BridgeSpecificationLiteral(
			"IbmRationalDataArchitectImport", "BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_IMPORT", "", null,
			"IBM InfoSphere Data Architect (IDA)", "Import", "IbmRationalDataArchitect",
			true, false, false, true, false, false, false, true, "", "OEM", "IBM", "IBM", "http://www.ibm.com/",
			"InfoSphere Data Architect (IDA)", "Rational Data Architect (RDA)", "6.1 to 9.1",
			"http://www.ibm.com/software/data/integration/rda/",
			"[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via IDA Eclipse Java API on LDM or DBM or DDM XML File",
			"Data Modeling",
			"Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
			false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false,
			false, false, false, false, false, false, false, false, false, true,
			"IDA Eclipse Java API on LDM or DBM or DDM XML File", "IDA Eclipse Java", "LDM or DBM or DDM XML",
			"IbmRationalDataArchitectImportDescription", "BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_IMPORT");

	/**
	 * Import side of BRIDGE_SPEC_INFORMATICADEVELOPER_EXPORT; the version range is the one of
	 * MBI_IDES.BP_VERSION_ENUM.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_INFORMATICADEVELOPER_IMPORT = new BridgeSpecificationLiteral(
			"InformaticaDeveloperImport", "BRIDGE_SPEC_INFORMATICADEVELOPER_IMPORT", "", null,
			"Informatica Developer", "Import", "InformaticaDeveloper",
			true, false, false, true, false, false, false, true, "", "OEM", "Informatica", "Informatica", "http://www.informatica.com/",
			"Developer", "", "9.0 to 10.0",
			"http://www.informatica.com/products_services/powercenter/Pages/index.aspx",
			"[Data Modeling] Data Store (Logical Data Model) via Eclipse Java API on XML File",
			"Data Modeling",
			"Data Store (Logical Data Model)",
			false, false, false, false, false, true, false, false, false, "", false, false, false, false, "", false,
			false, false, false, false, false, false, false, false, false, false,
			"Eclipse Java API on XML File", "Eclipse Java", "XML",
			"InformaticaDeveloperImportDescription", "BRIDGE_SPEC_INFORMATICADEVELOPER_IMPORT");

/**
 * Public static final bridge specification literals for import bridges, such as
 * Informatica, Initiate, JDBC-based databases, JSON, Kalido, Merant and the MIR Data Documenter.
 */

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

/**
 * Bridge specification literal constants for the MIR XMI and repository importers, the SAS
 * variants built on top of the MIR XMI importer, the Microsoft ADOMD importers, and the
 * Microsoft Excel importer.
 */
    // Description: MIR XMI Multi-Model Import
    // Item Name: MetaIntegrationMultiModelXmlImport
    // Vendor: Sample Bridge Vendor Ltd.
    // Version: 8.x
    // BridgeSpecificationID: BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_IMPORT
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_IMPORT = new BridgeSpecificationLiteral(
        "MetaIntegrationMultiModelXmlImport",
"BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_IMPORT",
        "",
        null,
        "Meta Integration Repository (MIR) XMI multimodel content",
        "Import",
        "MetaIntegrationMultiModelXml",
        true,
        false,
        false,
        false,
        false,
        true,
        false,
        false,
        "",
        "Undefined",
        "Sample Bridge Vendor Ltd.",
        "SBV",
        "http://vendor.example/",
        "Meta Integration Repository (MIR) XMI file",
        "",
        "8.x",
        "http://vendor.example/products/bridge/",
        "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout via MIR XMI File",
        "Metadata Management",
        "Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout",
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        "ETL/EAI/EII",
        true,
        true,
        true,
        true,
        "",
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        "MIR XMI File",
        "",
        "MIR XMI",
        "MetaIntegrationMultiModelXmlImportDescription",
        "BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_IMPORT"
    );

    // Description: MIR Application Server Import
    // Item Name: MetaIntegrationRepositoryImport
    // Vendor: Sample Bridge Vendor Ltd.
    // Version: 8.x
    // BridgeSpecificationID: BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_IMPORT
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_IMPORT = new BridgeSpecificationLiteral(
        "MetaIntegrationRepositoryImport",
"BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_IMPORT",
        "",
        null,
        "Meta Integration Repository (MIR) Application Server",
        "Import",
        "MetaIntegrationRepository",
        true,
        false,
        false,
        false,
        true,
        true,
        false,
        false,
        "",
        "Undefined",
        "Sample Bridge Vendor Ltd.",
        "SBV",
        "http://vendor.example/",
        "Meta Integration Repository (MIR) Application Server",
        "",
        "8.x",
        "http://vendor.example/products/bridge/",
        "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout via MIR API File",
        "Metadata Management",
        "Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout",
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        "ETL/EAI/EII",
        true,
        true,
        true,
        true,
        "",
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        "MIR API File",
        "",
        "MIR API",
        "MetaIntegrationRepositoryImportDescription",
        "BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_IMPORT"
    );

    // Description: MIR XMI Import
    // Item Name: MetaIntegrationXmlImport
    // Vendor: Sample Bridge Vendor Ltd.
    // Version: 8.x
    // BridgeSpecificationID: BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT = new BridgeSpecificationLiteral(
        "MetaIntegrationXmlImport",
"BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT",
        "",
        null,
        "Meta Integration Repository (MIR) XMI file",
        "Import",
        "MetaIntegrationXml",
        true,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        "",
        "Undefined",
        "Sample Bridge Vendor Ltd.",
        "SBV",
        "http://vendor.example/",
        "Meta Integration Repository (MIR) XMI file",
        "",
        "8.x",
        "http://vendor.example/products/bridge/",
        "[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout via MIR XMI File",
        "Metadata Management",
        "Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout",
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        "ETL/EAI/EII",
        true,
        true,
        true,
        true,
        "",
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        "MIR XMI File",
        "",
        "MIR XMI",
        "MetaIntegrationXmlImportDescription",
        "BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT"
    );

    // Description: SAS Data Integration Studio via MIR XMI Import
    // Item Name: MetaIntegrationXmlImport.SasDataIntegrationStudio
    // Vendor: SAS
    // Version: 9.x
    // BridgeSpecificationID: BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASDATAINTEGRATIONSTUDIO
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASDATAINTEGRATIONSTUDIO = new BridgeSpecificationLiteral(
        "MetaIntegrationXmlImport.SasDataIntegrationStudio",
"BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASDATAINTEGRATIONSTUDIO",
        "",
        BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT,
        "SAS Data Integration Studio (via MIR XMI)",
        "Import",
        "MetaIntegrationXmlImport.SasDataIntegrationStudio",
        true,
        true,
        false,
        false,
        false,
        false,
        false,
        true,
        "",
        "OEM",
        "SAS",
        "SAS",
        "http://www.sas.com/",
        "Data Integration Studio",
        "",
        "9.x",
        "http://www.sas.com/technologies/dw/etl/etlstudio/",
        "[Data Integration] ETL (Source and Target Data Stores) via MIR XMI File",
        "Data Integration",
        "ETL (Source and Target Data Stores)",
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        "ETL",
        true,
        false,
        false,
        false,
        "",
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        "MIR XMI File",
        "",
        "MIR XMI",
        "MetaIntegrationXmlImportDescription",
        "BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASDATAINTEGRATIONSTUDIO"
    );

    // Description: SAS Information Map Studio via MIR XMI Import
    // Item Name: MetaIntegrationXmlImport.SasInformationMapStudio
    // Vendor: SAS
    // Version: 9.x
    // BridgeSpecificationID: BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASINFORMATIONMAPSTUDIO
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASINFORMATIONMAPSTUDIO = new BridgeSpecificationLiteral(
        "MetaIntegrationXmlImport.SasInformationMapStudio",
"BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASINFORMATIONMAPSTUDIO",
        "",
        BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT,
        "SAS Information Map Studio (via MIR XMI)",
        "Import",
        "MetaIntegrationXmlImport.SasInformationMapStudio",
        true,
        true,
        false,
        false,
        false,
        false,
        false,
        true,
        "",
        "OEM",
        "SAS",
        "SAS",
        "http://www.sas.com/",
        "Information Map Studio",
        "",
        "9.x",
        "http://www.sas.com/technologies/bi/query_reporting/infomapstudio/",
        "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via MIR XMI File",
        "Business Intelligence",
        "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)",
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        "",
        false,
        false,
        false,
        false,
        "",
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        false,
        "MIR XMI File",
        "",
        "MIR XMI",
        "MetaIntegrationXmlImportDescription",
        "BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASINFORMATIONMAPSTUDIO"
    );

    // Description: SAS Management Console via MIR XMI Import
    // Item Name: MetaIntegrationXmlImport.SasManagementConsole
    // Vendor: SAS
    // Version: 9.x
    // BridgeSpecificationID: BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMANAGEMENTCONSOLE
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMANAGEMENTCONSOLE = new BridgeSpecificationLiteral(
        "MetaIntegrationXmlImport.SasManagementConsole",
"BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMANAGEMENTCONSOLE",
        "",
        BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT,
        "SAS Management Console (via MIR XMI)",
        "Import",
        "MetaIntegrationXmlImport.SasManagementConsole",
        true,
        true,
        false,
        false,
        false,
        false,
        false,
        true,
        "",
        "OEM",
        "SAS",
        "SAS",
        "http://www.sas.com/",
        "Management Console",
        "",
        "9.x",
        "http://www.sas.com/technologies/bi/appdev/base/mgmtconsole.html",
        "[Business Intelligence] Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via MIR XMI File",
        "Business Intelligence",
        "Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)",
        true,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        "ETL",
        true,
        true,
        true,
        true,
        "",
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        false,
        "MIR XMI File",
        "",
        "MIR XMI",
        "MetaIntegrationXmlImportDescription",
        "BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMANAGEMENTCONSOLE"
    );

    // Description: SAS Metadata Management via MIR XMI Import
    // Item Name: MetaIntegrationXmlImport.SasMetadataManager
    // Vendor: SAS
    // Version: 9.x
    // BridgeSpecificationID: BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMETADATAMANAGER
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMETADATAMANAGER = new BridgeSpecificationLiteral(
        "MetaIntegrationXmlImport.SasMetadataManager",
"BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMETADATAMANAGER",
        "",
        BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT,
        "SAS Metadata Management (via MIR XMI)",
        "Import",
        "MetaIntegrationXmlImport.SasMetadataManager",
        true,
        true,
        false,
        false,
        false,
        false,
        false,
        false,
        "",
        "OEM",
        "SAS",
        "SAS",
        "http://www.sas.com/",
        "Metadata Management",
        "",
        "9.x",
        "http://www.sas.com/technologies/dw/metadatamgmt/",
        "[Metadata Management] Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via MIR XMI File",
        "Metadata Management",
        "Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)",
        true,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        "ETL",
        true,
        true,
        true,
        true,
        "",
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        false,
        "MIR XMI File",
        "",
        "MIR XMI",
        "MetaIntegrationXmlImportDescription",
        "BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMETADATAMANAGER"
    );

    // Description: SAS Metadata Server via MIR XMI Import
    // Item Name: MetaIntegrationXmlImport.SasMetadataServer
    // Vendor: SAS
    // Version: 9.x
    // BridgeSpecificationID: BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMETADATASERVER
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMETADATASERVER = new BridgeSpecificationLiteral(
        "MetaIntegrationXmlImport.SasMetadataServer",
"BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMETADATASERVER",
        "",
        BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT,
        "SAS Metadata Server (via MIR XMI)",
        "Import",
        "MetaIntegrationXmlImport.SasMetadataServer",
        false,
        true,
        false,
        false,
        false,
        false,
        false,
        false,
        "",
        "OEM",
        "SAS",
        "SAS",
        "http://www.sas.com/",
        "Metadata Server",
        "",
        "9.x",
        "http://www.sas.com/technologies/bi/appdev/base/metadatasrv.html",
        "[Metadata Management] Metadata Repository via MIR XMI File",
        "Metadata Management",
        "Metadata Repository",
        true,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        "",
        false,
        false,
        false,
        false,
        "",
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        "MIR XMI File",
        "",
        "MIR XMI",
        "MetaIntegrationXmlSasMetadataServerImportDescription",
        "BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMETADATASERVER"
    );

    // Description: Microsoft SQL Server Analysis Services (SSAS) 7.0 to 8.0 (2000) Import via ODBO
    // Item Name: MicrosoftAdomdImport
    // Vendor: Microsoft
    // Version: 7.0 to 8.0 (2000)
    // BridgeSpecificationID: BRIDGE_SPEC_MICROSOFTADOMD_IMPORT
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTADOMD_IMPORT = new BridgeSpecificationLiteral(
        "MicrosoftAdomdImport",
"BRIDGE_SPEC_MICROSOFTADOMD_IMPORT",
        "",
        null,
        "Microsoft SQL Server Analysis Services (SSAS) 7.0 to 2000 (via ODBO)",
        "Import",
        "MicrosoftAdomd",
        true,
        false,
        true,
        true,
        false,
        false,
        false,
        false,
        "",
        "Undefined",
        "Microsoft",
        "Microsoft",
        "http://msdn.microsoft.com/",
        "SQL Server Analysis Services (SSAS)",
        "",
        "7.0 to 8.0 (2000)",
        "http://msdn.microsoft.com/en-us/library/ms714903.aspx",
        "[Business Intelligence] BI Design (OLAP Source) via ADOMD COM API",
        "Business Intelligence",
        "BI Design (OLAP Source)",
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        "",
        false,
        false,
        false,
        false,
        "",
        false,
        true,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        "ADOMD COM API",
        "ADOMD COM",
        "",
        "MicrosoftAdomdImportDescription",
        "BRIDGE_SPEC_MICROSOFTADOMD_IMPORT"
    );

    // Description: MicroStrategy MDX Adapter via ADOMD Import
    // Item Name: MicrosoftAdomdImport.MicroStrategyMdx
    // Vendor: MicroStrategy
    // Version: 7.0 to 8.1
    // BridgeSpecificationID: BRIDGE_SPEC_MICROSOFTADOMDIMPORT_MICROSTRATEGYMDX
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTADOMDIMPORT_MICROSTRATEGYMDX = new BridgeSpecificationLiteral(
        "MicrosoftAdomdImport.MicroStrategyMdx",
"BRIDGE_SPEC_MICROSOFTADOMDIMPORT_MICROSTRATEGYMDX",
        "",
        BRIDGE_SPEC_MICROSOFTADOMD_IMPORT,
        "MicroStrategy MDX Adapter (via ODBO)",
        "Import",
        "MicrosoftAdomdImport.MicroStrategyMdx",
        true,
        true,
        true,
        true,
        false,
        false,
        false,
        false,
        "",
        "Undefined",
        "MicroStrategy",
        "MicroStrategy",
        "http://www.microstrategy.com/",
        "MDX Adapter (ODBO)",
        "",
        "7.0 to 8.1",
        "http://www.microstrategy.com/Solutions/BISolutions/Application_Integration.asp",
        "[Business Intelligence]  via ADOMD API",
        "Business Intelligence",
        "",
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        "",
        false,
        false,
        false,
        false,
        "",
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        "ADOMD API",
        "ADOMD",
        "",
        "MicrosoftAdomdImportDescription",
        "BRIDGE_SPEC_MICROSOFTADOMDIMPORT_MICROSTRATEGYMDX"
    );

    // Description: SAP NetWeaver Business Warehouse (BW) 7.0 to 7.3 via ADOMD Import
    // Item Name: MicrosoftAdomdImport.SapBusinessWarehouse
    // Vendor: SAP
    // Version: 7.0 to 7.3
    // BridgeSpecificationID: BRIDGE_SPEC_MICROSOFTADOMDIMPORT_SAPBUSINESSWAREHOUSE
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTADOMDIMPORT_SAPBUSINESSWAREHOUSE = new BridgeSpecificationLiteral(
        "MicrosoftAdomdImport.SapBusinessWarehouse",
"BRIDGE_SPEC_MICROSOFTADOMDIMPORT_SAPBUSINESSWAREHOUSE",
        "",
        BRIDGE_SPEC_MICROSOFTADOMD_IMPORT,
        "SAP NetWeaver Business Warehouse (BW) (via ODBO)",
        "Import",
        "MicrosoftAdomdImport.SapBusinessWarehouse",
        true,
        true,
        true,
        true,
        false,
        false,
        false,
        false,
        "",
        "OEM",
        "SAP",
        "SAP",
        "http://www.sap.com/",
        "NetWeaver Business Warehouse (BW)",
        "",
        "7.0 to 7.3",
        "http://www.sap.com/usa/platform/netweaver/components/businesswarehouse/index.epx",
        "[Business Intelligence] BI Design (OLAP Source) via ADOMD API",
        "Business Intelligence",
        "BI Design (OLAP Source)",
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        "",
        false,
        false,
        false,
        false,
        "",
        false,
        true,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        "ADOMD API",
        "ADOMD",
        "",
        "MicrosoftAdomdImportDescription",
        "BRIDGE_SPEC_MICROSOFTADOMDIMPORT_SAPBUSINESSWAREHOUSE"
    );

    // Description: SAS OLAP Server via ODBO Import
    // Item Name: MicrosoftAdomdImport.SasOlapServer
    // Vendor: SAS
    // Version: 9.x
    // BridgeSpecificationID: BRIDGE_SPEC_MICROSOFTADOMDIMPORT_SASOLAPSERVER
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTADOMDIMPORT_SASOLAPSERVER = new BridgeSpecificationLiteral(
        "MicrosoftAdomdImport.SasOlapServer",
"BRIDGE_SPEC_MICROSOFTADOMDIMPORT_SASOLAPSERVER",
        "",
        BRIDGE_SPEC_MICROSOFTADOMD_IMPORT,
        "SAS OLAP Server (via ODBO)",
        "Import",
        "MicrosoftAdomdImport.SasOlapServer",
        true,
        true,
        true,
        true,
        false,
        false,
        false,
        false,
        "",
        "OEM",
        "SAS",
        "SAS",
        "http://www.sas.com/",
        "OLAP Server",
        "",
        "9.x",
        "http://www.sas.com/technologies/olap/index.html",
        "[Business Intelligence] BI Design (OLAP Source) via ADOMD API",
        "Business Intelligence",
        "BI Design (OLAP Source)",
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        "",
        false,
        false,
        false,
        false,
        "",
        false,
        true,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        "ADOMD API",
        "ADOMD",
        "",
        "MicrosoftAdomdImportDescription",
        "BRIDGE_SPEC_MICROSOFTADOMDIMPORT_SASOLAPSERVER"
    );

    // Description: Metadata Excel Format Import
    // Item Name: MicrosoftExcelImport
    // Vendor: Sample Bridge Vendor Ltd.
    // Version: Excel 2003 to 2010
    // BridgeSpecificationID: BRIDGE_SPEC_MICROSOFTEXCEL_IMPORT
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTEXCEL_IMPORT = new BridgeSpecificationLiteral(
        "MicrosoftExcelImport",
"BRIDGE_SPEC_MICROSOFTEXCEL_IMPORT",
        "",
        null,
        "Metadata Excel Format",
        "Import",
        "MicrosoftExcel",
        true,
        false,
        false,
        true,
        false,
        true,
        true,
        false,
        "",
        "Undefined",
        "Sample Bridge Vendor Ltd.",
        "SBV",
        "http://vendor.example/",
        "Metadata Excel Format",
        "",
        "Excel 2003 to 2010",
        "http://vendor.example/products/bridge/",
        "[Metadata Management] Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via Excel 2007 (XLSX) File",
        "Metadata Management",
        "Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)",
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        "ETL",
        true,
        true,
        true,
        true,
        "",
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        "Excel 2007 (XLSX) File",
        "",
        "Excel 2007 (XLSX)",
        "MicrosoftExcelImportDescription",
        "BRIDGE_SPEC_MICROSOFTEXCEL_IMPORT"
    );

/**
 * Bridge Technology Specification Text Literals Collection
 */

    //************************
    //Fields
    //************************
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTEXCEL2_IMPORT =
        new BridgeSpecificationLiteral(
            "MicrosoftExcel2Import",
            "BRIDGE_SPEC_MICROSOFTEXCEL2_IMPORT",
            "",
            null,
            "Metadata Excel Format2 (deprecated)",
            "Import",
            "MicrosoftExcel2",
            false,
            false,
            true,
            true,
            false,
            true,
            true,
            false,
            "Excel",
            "Undefined",
            "Sample Vendor Ltd",
            "SVL",
            "http://vendor.example/",
            "Metadata Excel Format",
            "",
            "Excel 2003 to 2010",
            "http://vendor.example/products/bridge/",
            "[Metadata Management] Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via Excel 2007 (XLSX), or Open XML Excel (XLSM) File",
            "Metadata Management",
            "Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "ETL",
            true,
            true,
            true,
            true,
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "Excel 2007 (XLSX), or Open XML Excel (XLSM) File",
            "",
            "Excel 2007 (XLSX), or Open XML Excel (XLSM)",
            "MicrosoftExcel2ImportDescription",
            "BRIDGE_SPEC_MICROSOFTEXCEL2_IMPORT");
    /**
     * Apart from its ids, display label and description key, every argument is the same as in
     * BRIDGE_SPEC_MICROSOFTEXCEL2_IMPORT above, so editing a flag or format string in one and not
     * the other makes them diverge. The description key "MicrosoftExcel2AdvancedImportDescription"
     * is written out and does not follow the field name, so renaming the field leaves it as it is.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTEXCELADVANCED_IMPORT =
        new BridgeSpecificationLiteral(
            "MicrosoftExcelAdvancedImport",
            "BRIDGE_SPEC_MICROSOFTEXCELADVANCED_IMPORT",
            "",
            null,
            "Metadata Excel Format (custom format - deprecated)",
            "Import",
            "MicrosoftExcelAdvanced",
            false,
            false,
            true,
            true,
            false,
            true,
            true,
            false,
            "Excel",
            "Undefined",
            "Sample Vendor Ltd",
            "SVL",
            "http://vendor.example/",
            "Metadata Excel Format",
            "",
            "Excel 2003 to 2010",
            "http://vendor.example/products/bridge/",
            "[Metadata Management] Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via Excel 2007 (XLSX), or Open XML Excel (XLSM) File",
            "Metadata Management",
            "Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "ETL",
            true,
            true,
            true,
            true,
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "Excel 2007 (XLSX), or Open XML Excel (XLSM) File",
            "",
            "Excel 2007 (XLSX), or Open XML Excel (XLSM)",
            "MicrosoftExcel2AdvancedImportDescription",
            "BRIDGE_SPEC_MICROSOFTEXCELADVANCED_IMPORT");
    /**
     * General entry of the DSO group. Its description key "MicrosoftSqlServerDsoImportDescription"
     * is also passed by the DSO70, DSO80 and DSO90 entries, so rewording that text changes all
     * four. It differs from those three only in its ids, labels, version range and the eighth
     * argument, which is true here and false in each of them.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERDSO_IMPORT =
        new BridgeSpecificationLiteral(
            "MicrosoftSqlServerDsoImport",
            "BRIDGE_SPEC_MICROSOFTSQLSERVERDSO_IMPORT",
            "",
            null,
            "Microsoft SQL Server Analysis Services (SSAS) 7.0 to 2000 (Repository)",
            "Import",
            "MicrosoftSqlServerDso",
            true,
            false,
            true,
            true,
            false,
            false,
            true,
            false,
            "SSDso",
            "Undefined",
            "Microsoft",
            "Microsoft",
            "http://msdn.microsoft.com/",
            "SQL Server Analysis Services (SSAS)",
            "",
            "7.0 to 8.0 (2000)",
            "http://msdn.microsoft.com/en-us/library/ms133828.aspx",
            "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing) via DSO COM API",
            "Business Intelligence",
            "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing)",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            "",
            true,
            true,
            true,
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            "DSO COM API",
            "DSO COM",
            "",
            "MicrosoftSqlServerDsoImportDescription",
            "BRIDGE_SPEC_MICROSOFTSQLSERVERDSO_IMPORT");
    /**
     * Version-specific member of the DSO group. Apart from its ids, labels, version string and a
     * false eighth argument, every argument matches the general DSO entry above. The second and
     * last arguments repeat the field name, so renaming the field means editing both strings.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERDSO70_IMPORT =
        new BridgeSpecificationLiteral(
            "MicrosoftSqlServerDso70Import",
            "BRIDGE_SPEC_MICROSOFTSQLSERVERDSO70_IMPORT",
            "",
            null,
            "Microsoft SQL Server Analysis Services (SSAS) 7.0 (Repository)",
            "Import",
            "MicrosoftSqlServerDso70",
            false,
            false,
            true,
            true,
            false,
            false,
            true,
            false,
            "SSDso",
            "Undefined",
            "Microsoft",
            "Microsoft",
            "http://msdn.microsoft.com/",
            "SQL Server Analysis Services (SSAS)",
            "",
            "7.0",
            "http://msdn.microsoft.com/en-us/library/ms133828.aspx",
            "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing) via DSO COM API",
            "Business Intelligence",
            "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing)",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            "",
            true,
            true,
            true,
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            "DSO COM API",
            "DSO COM",
            "",
            "MicrosoftSqlServerDsoImportDescription",
            "BRIDGE_SPEC_MICROSOFTSQLSERVERDSO70_IMPORT");
    /**
     * Same shape as the DSO70 entry, differing only in ids, labels and version string. It shares
     * the DSO group's description key, and its second and last arguments must follow the field
     * name.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERDSO80_IMPORT =
        new BridgeSpecificationLiteral(
            "MicrosoftSqlServerDso80Import",
            "BRIDGE_SPEC_MICROSOFTSQLSERVERDSO80_IMPORT",
            "",
            null,
            "Microsoft SQL Server Analysis Services (SSAS) 2000 (Repository)",
            "Import",
            "MicrosoftSqlServerDso80",
            false,
            false,
            true,
            true,
            false,
            false,
            true,
            false,
            "SSDso",
            "Undefined",
            "Microsoft",
            "Microsoft",
            "http://msdn.microsoft.com/",
            "SQL Server Analysis Services (SSAS)",
            "",
            "8.0 (2000)",
            "http://msdn.microsoft.com/en-us/library/ms133828.aspx",
            "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing) via DSO COM API",
            "Business Intelligence",
            "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing)",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            "",
            true,
            true,
            true,
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            "DSO COM API",
            "DSO COM",
            "",
            "MicrosoftSqlServerDsoImportDescription",
            "BRIDGE_SPEC_MICROSOFTSQLSERVERDSO80_IMPORT");
    /**
     * Last version-specific DSO entry, built like DSO70 and DSO80 with a false eighth argument and
     * the shared DSO description key. Keep its second and last strings equal to the field name.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERDSO90_IMPORT =
        new BridgeSpecificationLiteral(
            "MicrosoftSqlServerDso90Import",
            "BRIDGE_SPEC_MICROSOFTSQLSERVERDSO90_IMPORT",
            "",
            null,
            "Microsoft SQL Server Analysis Services (SSAS) 2005 (Repository)",
            "Import",
            "MicrosoftSqlServerDso90",
            false,
            false,
            true,
            true,
            false,
            false,
            true,
            false,
            "SSDso",
            "Undefined",
            "Microsoft",
            "Microsoft",
            "http://msdn.microsoft.com/",
            "SQL Server Analysis Services (SSAS)",
            "",
            "9.0 (2005)",
            "http://msdn.microsoft.com/en-us/library/ms133828.aspx",
            "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing) via DSO COM API",
            "Business Intelligence",
            "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing)",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            "",
            true,
            true,
            true,
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            "DSO COM API",
            "DSO COM",
            "",
            "MicrosoftSqlServerDsoImportDescription",
            "BRIDGE_SPEC_MICROSOFTSQLSERVERDSO90_IMPORT");
    /**
     * Declared ahead of the two entries below that pass it as their fourth argument. Static fields
     * are set up in text order, so it must stay above them. A plain forward reference would not
     * compile, and a reference qualified with the class name would hand them null. Its description
     * key is also used by both of those entries, so rewording that text changes all three.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_IMPORT =
        new BridgeSpecificationLiteral(
            "MicrosoftSqlServerDsvImport",
            "BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_IMPORT",
            "",
            null,
            "Microsoft SQL Server Data Source View (DSV)",
            "Import",
            "MicrosoftSqlServerDsv",
            true,
            false,
            true,
            false,
            false,
            false,
            true,
            false,
            "",
            "Undefined",
            "Microsoft",
            "Microsoft",
            "http://msdn.microsoft.com/",
            "SQL Server Data Source View (DSV)",
            "",
            "9.0 (2005) to 10.5 (2008 r2)",
            "http://msdn.microsoft.com/en-us/library/ms174778.aspx",
            "[Data Modeling] Data Store (Physical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing) via DSV XML File",
            "Data Modeling",
            "Data Store (Physical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing)",
            false,
            false,
            false,
            false,
            true,
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            "",
            true,
            false,
            true,
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            "DSV XML File",
            "",
            "DSV XML",
            "MicrosoftSqlServerDsvImportDescription",
            "BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_IMPORT");
    /**
     * Child of BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_IMPORT: the fourth argument is that entry rather
     * than null. The id is the parent id, a dot, then a suffix ("MicrosoftSqlServerDsvImport" +
     * "." + "MicrosoftSqlServerAnalysisServices"), and the same dotted string is repeated as the
     * seventh argument. Both copies are written out, not built from the parent, so renaming the
     * parent id means editing them here and in the sibling below. The ninth argument is true here
     * and false in the parent, and only these two children set it.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERDSVIMPORT_MICROSOFTSQLSERVERANALYSISSERVICES =
        new BridgeSpecificationLiteral(
            "MicrosoftSqlServerDsvImport.MicrosoftSqlServerAnalysisServices",
            "BRIDGE_SPEC_MICROSOFTSQLSERVERDSVIMPORT_MICROSOFTSQLSERVERANALYSISSERVICES",
            "",
            BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_IMPORT,
            "Microsoft SQL Server Analysis Services (SSAS) (via DSV File)",
            "Import",
            "MicrosoftSqlServerDsvImport.MicrosoftSqlServerAnalysisServices",
            true,
            true,
            true,
            false,
            false,
            false,
            true,
            false,
            "",
            "Undefined",
            "Microsoft",
            "Microsoft",
            "http://msdn.microsoft.com/",
            "SQL Server Analysis Services (SSAS)",
            "",
            "9.0 (2005) to 11.0 (2012)",
            "http://msdn.microsoft.com/en-us/library/ms174778.aspx",
            "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target) via DSV XML File",
            "Business Intelligence",
            "BI Design (RDBMS Source, Dimensional Target)",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            "",
            true,
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "DSV XML File",
            "",
            "DSV XML",
            "MicrosoftSqlServerDsvImportDescription",
            "BRIDGE_SPEC_MICROSOFTSQLSERVERDSVIMPORT_MICROSOFTSQLSERVERANALYSISSERVICES");
    /**
     * Sibling of the entry above, with the same parent, the same flags and the same description
     * key. It differs only in its ids, labels and version range, so a flag changed in one child
     * without the other makes them disagree.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERDSVIMPORT_MICROSOFTSQLSERVERINTEGRATIONSERVICES =
        new BridgeSpecificationLiteral(
            "MicrosoftSqlServerDsvImport.MicrosoftSqlServerIntegrationServices",
            "BRIDGE_SPEC_MICROSOFTSQLSERVERDSVIMPORT_MICROSOFTSQLSERVERINTEGRATIONSERVICES",
            "",
            BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_IMPORT,
            "Microsoft SQL Server Integration Services (SSIS) (via DSV File)",
            "Import",
            "MicrosoftSqlServerDsvImport.MicrosoftSqlServerIntegrationServices",
            true,
            true,
            true,
            false,
            false,
            false,
            true,
            false,
            "",
            "Undefined",
            "Microsoft",
            "Microsoft",
            "http://msdn.microsoft.com/",
            "SQL Server Integration Services (SSIS)",
            "",
            "9.0 (2005) to 12.0 (2014)",
            "http://msdn.microsoft.com/en-us/library/ms174778.aspx",
            "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target) via DSV XML File",
            "Business Intelligence",
            "BI Design (RDBMS Source, Dimensional Target)",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            "",
            true,
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "DSV XML File",
            "",
            "DSV XML",
            "MicrosoftSqlServerDsvImportDescription",
            "BRIDGE_SPEC_MICROSOFTSQLSERVERDSVIMPORT_MICROSOFTSQLSERVERINTEGRATIONSERVICES");
    /**
     * Along with the two Excel entries, this is one of three entries here that pass "ETL" followed
     * by four true values. All the other entries pass an empty string and four false values in
     * those positions. Its remaining flags also match the Excel entries rather than the other
     * entries in this class.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERIS_IMPORT =
        new BridgeSpecificationLiteral(
            "MicrosoftSqlServerIsImport",
            "BRIDGE_SPEC_MICROSOFTSQLSERVERIS_IMPORT",
            "",
            null,
            "Microsoft SQL Server Integration Services (SSIS) (File)",
            "Import",
            "MicrosoftSqlServerIs",
            true,
            false,
            true,
            false,
            false,
            true,
            true,
            false,
            "SSIS",
            "Undefined",
            "Microsoft",
            "Microsoft",
            "http://msdn2.microsoft.com/",
            "SQL Server Integration Services (SSIS)",
            "",
            "9.0 (2005) to 12.0 (2014)",
            "http://msdn2.microsoft.com/en-us/library/ms141026.aspx",
            "[Data Integration] Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via DTSX XML File",
            "Data Integration",
            "Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "ETL",
            true,
            true,
            true,
            true,
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "DTSX XML File",
            "",
            "DTSX XML",
            "MicrosoftSqlServerIsImportDescription",
            "BRIDGE_SPEC_MICROSOFTSQLSERVERIS_IMPORT");
    /**
     * Every one of the eleven flags after the second empty string is false here. The DSO, DSV and
     * AMO entries set some of those flags, so this entry differs from them there. It shares the
     * first and fifth flags of the block after the descriptions with the AMO entries.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERMDSMDC_IMPORT =
        new BridgeSpecificationLiteral(
            "MicrosoftSqlServerMdsMdcImport",
            "BRIDGE_SPEC_MICROSOFTSQLSERVERMDSMDC_IMPORT",
            "",
            null,
            "Microsoft SQL Server Repository 3.x (via MDC)",
            "Import",
            "MicrosoftSqlServerMdsMdc",
            true,
            false,
            true,
            false,
            false,
            false,
            true,
            false,
            "",
            "Undefined",
            "Microsoft",
            "Microsoft",
            "http://msdn.microsoft.com/",
            "SQL Server Repository",
            "",
            "3.x",
            "http://msdn.microsoft.com/library/default.asp?url=/library/en-us/reposad/raoverview_3t87.asp",
            "[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via MDC XML File",
            "Metadata Management",
            "Metadata Repository, Data Store (Physical Data Model)",
            true,
            false,
            false,
            false,
            true,
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "MDC XML File",
            "",
            "MDC XML",
            "MicrosoftSqlServerMdsMdcImportDescription",
            "BRIDGE_SPEC_MICROSOFTSQLSERVERMDSMDC_IMPORT");
    /**
     * General entry of the AMO-based group. Its eighth argument is true, while AS2005 and AS2008
     * below pass false there. Unlike the DSO group, each of the three carries its own description
     * key, so the text for this one can be changed without touching the other two.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS_IMPORT =
        new BridgeSpecificationLiteral(
            "MicrosoftSqlServerRepositoryAsImport",
            "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS_IMPORT",
            "",
            null,
            "Microsoft SQL Server Analysis Services (SSAS) 2005 to 2012 (Repository)",
            "Import",
            "MicrosoftSqlServerRepositoryAs",
            true,
            false,
            true,
            true,
            true,
            false,
            true,
            false,
            "SSASRS",
            "Undefined",
            "Microsoft",
            "Microsoft",
            "http://msdn2.microsoft.com/",
            "SQL Server Analysis Services (SSAS)",
            "",
            "9.0 (2005) to 11.0 (2012)",
            "http://msdn2.microsoft.com/en-us/library/ms175609.aspx",
            "[Business Intelligence] Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing) via AMO.Net API",
            "Business Intelligence",
            "Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing)",
            true,
            false,
            false,
            false,
            true,
            false,
            true,
            true,
            true,
            "",
            false,
            false,
            false,
            false,
            "",
            true,
            true,
            true,
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            "AMO.Net API",
            "AMO.Net",
            "",
            "MicrosoftSqlServerRepositoryAsImportDescription",
            "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS_IMPORT");
    /**
     * Version-specific AMO entry. Every argument besides the ids, labels, version string, eighth
     * argument and description key matches the general entry above, so a flag changed there has to
     * be copied here to keep them in line.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2005_IMPORT =
        new BridgeSpecificationLiteral(
            "MicrosoftSqlServerRepositoryAs2005Import",
            "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2005_IMPORT",
            "",
            null,
            "Microsoft SQL Server Analysis Services (SSAS) 2005 (Repository)",
            "Import",
            "MicrosoftSqlServerRepositoryAs2005",
            false,
            false,
            true,
            true,
            true,
            false,
            true,
            false,
            "SSASRS",
            "Undefined",
            "Microsoft",
            "Microsoft",
            "http://msdn2.microsoft.com/",
            "SQL Server Analysis Services (SSAS)",
            "",
            "9.0 (2005)",
            "http://msdn2.microsoft.com/en-us/library/ms175609.aspx",
            "[Business Intelligence] Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing) via AMO.Net API",
            "Business Intelligence",
            "Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing)",
            true,
            false,
            false,
            false,
            true,
            false,
            true,
            true,
            true,
            "",
            false,
            false,
            false,
            false,
            "",
            true,
            true,
            true,
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            "AMO.Net API",
            "AMO.Net",
            "",
            "MicrosoftSqlServerRepositoryAs2005ImportDescription",
            "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2005_IMPORT");
    /**
     * Built like the 2005 entry, with its own version range and description key. Its second and
     * last arguments repeat the field name and must follow any rename.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2008_IMPORT =
        new BridgeSpecificationLiteral(
            "MicrosoftSqlServerRepositoryAs2008Import",
            "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2008_IMPORT",
            "",
            null,
            "Microsoft SQL Server Analysis Services (SSAS) 2008 (Repository)",
            "Import",
            "MicrosoftSqlServerRepositoryAs2008",
            false,
            false,
            true,
            true,
            true,
            false,
            true,
            false,
            "SSASRS",
            "Undefined",
            "Microsoft",
            "Microsoft",
            "http://msdn2.microsoft.com/",
            "SQL Server Analysis Services (SSAS)",
            "",
            "10.0 (2008) to 10.5 (2008 r2)",
            "http://msdn2.microsoft.com/en-us/library/ms175609.aspx",
            "[Business Intelligence] Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing) via AMO.Net API",
            "Business Intelligence",
            "Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing)",
            true,
            false,
            false,
            false,
            true,
            false,
            true,
            true,
            true,
            "",
            false,
            false,
            false,
            false,
            "",
            true,
            true,
            true,
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            "AMO.Net API",
            "AMO.Net",
            "",
            "MicrosoftSqlServerRepositoryAs2008ImportDescription",
            "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2008_IMPORT");

// Bridge specification literals for the Microsoft SQL Server repository, Analysis Services,
// Reporting Services and Integration Services import bridges.

	/**
	 * Arguments are positional, so every entry here keeps the same order, and several values come
	 * from the first name. From "MicrosoftSqlServerRepositoryAs2012Import" come the seventh
	 * argument "MicrosoftSqlServerRepositoryAs2012" (Import dropped) and the description key
	 * "MicrosoftSqlServerRepositoryAs2012ImportDescription". The constant's own name is the second
	 * and the last argument. The long summary is "[" + category + "] " + feature list + " via " +
	 * API label, here "[Business Intelligence] Metadata Repository, ... via AMO.Net API". Changing
	 * the category, the feature list or the API label therefore means changing the summary too. Of
	 * the eleven flags just before the API label, the first five are true only where BI Design is
	 * listed, and the seventh to tenth only where BI Report is listed. The sixth and eleventh are
	 * false in every entry of this class. Of the first eight flags, the sixth is true exactly
	 * where the feature list starts with Multi-Model, which is why it is false here.
	 */
	public static final BridgeSpecificationLiteral	BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2012_IMPORT	= new BridgeSpecificationLiteral(
			"MicrosoftSqlServerRepositoryAs2012Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2012_IMPORT",
			"",
			null,
			"Microsoft SQL Server Analysis Services (SSAS) 2012 (Repository)",
			"Import",
			"MicrosoftSqlServerRepositoryAs2012",
			false,
			false,
			true,
			true,
			true,
			false,
			true,
			false,
			"SSASRS",
			"Undefined",
			"Microsoft",
			"Microsoft",
			"http://msdn2.microsoft.com/",
			"SQL Server Analysis Services (SSAS)",
			"",
			"11.0 (2012)",
			"http://msdn2.microsoft.com/en-us/library/ms175609.aspx",
			"[Business Intelligence] Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), BI Design (RDBMS Source, OLAP Source, Dimensional Target, "
					+ "Transformation Lineage, Expression Parsing) via AMO.Net API",
			"Business Intelligence",
			"Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), "
					+ "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing)",
			true,
			false,
			false,
			false,
			true,
			false,
			true,
			true,
			true,
			"",
			false,
			false,
			false,
			false,
			"",
			true,
			true,
			true,
			true,
			true,
			false,
			false,
			false,
			false,
			false,
			false,
			"AMO.Net API",
			"AMO.Net",
			"",
			"MicrosoftSqlServerRepositoryAs2012ImportDescription",
			"BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2012_IMPORT");

	/**
	 * Entries without a version in the name have their first flag true, and the versioned ones
	 * have it false. This range, "9.0 (2005) to 11.0 (2012)", spans exactly the versions of the
	 * 2005, 2008 and 2012 Analysis and Reporting entries below. Those three share every flag with
	 * this one except the first. Multi-Model is listed, so the sixth flag is true.
	 */
	public static final BridgeSpecificationLiteral	BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS_IMPORT		= new BridgeSpecificationLiteral(
			"MicrosoftSqlServerRepositoryAsRsImport", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS_IMPORT",
			"",
			null,
			"Microsoft SQL Server Analysis (SSAS) and Reporting Services (SSRS) (Repository)",
			"Import",
			"MicrosoftSqlServerRepositoryAsRs",
			true,
			false,
			true,
			true,
			true,
			true,
			true,
			false,
			"SSASRS",
			"Undefined",
			"Microsoft",
			"Microsoft",
			"http://msdn2.microsoft.com/",
			"SQL Server Analysis and Reporting Services (SSAS, SSRS)",
			"",
			"9.0 (2005) to 11.0 (2012)",
			"http://msdn2.microsoft.com/en-us/library/ms175609.aspx",
			"[Business Intelligence] Multi-Model, Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), "
					+ "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing), "
					+ "BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via AMO.Net API",
			"Business Intelligence",
			"Multi-Model, Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), "
					+ "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing), "
					+ "BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)",
			true,
			false,
			false,
			false,
			true,
			false,
			true,
			true,
			true,
			"",
			false,
			false,
			false,
			false,
			"",
			true,
			true,
			true,
			true,
			true,
			false,
			true,
			true,
			true,
			true,
			false,
			"AMO.Net API",
			"AMO.Net",
			"",
			"MicrosoftSqlServerRepositoryAsRsImportDescription",
			"BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS_IMPORT");

	/**
	 * This differs from the combined Analysis and Reporting entry only in its names, its version
	 * and its first flag, which is false because the name carries a version.
	 */
	public static final BridgeSpecificationLiteral	BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2005_IMPORT	= new BridgeSpecificationLiteral(
			"MicrosoftSqlServerRepositoryAsRs2005Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2005_IMPORT",
			"",
			null,
			"Microsoft SQL Server Analysis (SSAS) and Reporting Services (SSRS) 2005 (Repository)",
			"Import",
			"MicrosoftSqlServerRepositoryAsRs2005",
			false,
			false,
			true,
			true,
			true,
			true,
			true,
			false,
			"SSASRS",
			"Undefined",
			"Microsoft",
			"Microsoft",
			"http://msdn2.microsoft.com/",
			"SQL Server Analysis and Reporting Services (SSAS, SSRS)",
			"",
			"9.0 (2005)",
			"http://msdn2.microsoft.com/en-us/library/ms175609.aspx",
			"[Business Intelligence] Multi-Model, Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), "
					+ "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing), "
					+ "BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via AMO.Net API",
			"Business Intelligence",
			"Multi-Model, Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), "
					+ "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing), "
					+ "BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)",
			true,
			false,
			false,
			false,
			true,
			false,
			true,
			true,
			true,
			"",
			false,
			false,
			false,
			false,
			"",
			true,
			true,
			true,
			true,
			true,
			false,
			true,
			true,
			true,
			true,
			false,
			"AMO.Net API",
			"AMO.Net",
			"",
			"MicrosoftSqlServerRepositoryAsRs2005ImportDescription",
			"BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2005_IMPORT");

	/**
	 * The same as the 2005 entry apart from names and version. The range covers 10.0 and 10.5
	 * under one entry.
	 */
	public static final BridgeSpecificationLiteral	BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2008_IMPORT	= new BridgeSpecificationLiteral(
			"MicrosoftSqlServerRepositoryAsRs2008Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2008_IMPORT",
			"",
			null,
			"Microsoft SQL Server Analysis (SSAS) and Reporting Services (SSRS) 2008 (Repository)",
			"Import",
			"MicrosoftSqlServerRepositoryAsRs2008",
			false,
			false,
			true,
			true,
			true,
			true,
			true,
			false,
			"SSASRS",
			"Undefined",
			"Microsoft",
			"Microsoft",
			"http://msdn2.microsoft.com/",
			"SQL Server Analysis and Reporting Services (SSAS, SSRS)",
			"",
			"10.0 (2008) to 10.5 (2008 r2)",
			"http://msdn2.microsoft.com/en-us/library/ms175609.aspx",
			"[Business Intelligence] Multi-Model, Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), "
					+ "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing), "
					+ "BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via AMO.Net API",
			"Business Intelligence",
			"Multi-Model, Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), "
					+ "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing), "
					+ "BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)",
			true,
			false,
			false,
			false,
			true,
			false,
			true,
			true,
			true,
			"",
			false,
			false,
			false,
			false,
			"",
			true,
			true,
			true,
			true,
			true,
			false,
			true,
			true,
			true,
			true,
			false,
			"AMO.Net API",
			"AMO.Net",
			"",
			"MicrosoftSqlServerRepositoryAsRs2008ImportDescription",
			"BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2008_IMPORT");

	/**
	 * The same as the 2005 and 2008 entries apart from names and version. It lists Multi-Model,
	 * unlike the Analysis-only 2012 entry at the top, so its sixth flag is true.
	 */
	public static final BridgeSpecificationLiteral	BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2012_IMPORT	= new BridgeSpecificationLiteral(
			"MicrosoftSqlServerRepositoryAsRs2012Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2012_IMPORT",
			"",
			null,
			"Microsoft SQL Server Analysis (SSAS) and Reporting Services (SSRS) 2012 (Repository)",
			"Import",
			"MicrosoftSqlServerRepositoryAsRs2012",
			false,
			false,
			true,
			true,
			true,
			true,
			true,
			false,
			"SSASRS",
			"Undefined",
			"Microsoft",
			"Microsoft",
			"http://msdn2.microsoft.com/",
			"SQL Server Analysis and Reporting Services (SSAS, SSRS)",
			"",
			"11.0 (2012)",
			"http://msdn2.microsoft.com/en-us/library/ms175609.aspx",
			"[Business Intelligence] Multi-Model, Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), "
					+ "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing), "
					+ "BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via AMO.Net API",
			"Business Intelligence",
			"Multi-Model, Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), "
					+ "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing), "
					+ "BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)",
			true,
			false,
			false,
			false,
			true,
			false,
			true,
			true,
			true,
			"",
			false,
			false,
			false,
			false,
			"",
			true,
			true,
			true,
			true,
			true,
			false,
			true,
			true,
			true,
			true,
			false,
			"AMO.Net API",
			"AMO.Net",
			"",
			"MicrosoftSqlServerRepositoryAsRs2012ImportDescription",
			"BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2012_IMPORT");

	/**
	 * The range "9.0 (2005) to 12.0 (2014)" spans the 2005, 2008, 2012 and 2014 Integration
	 * Services entries below. Unlike them, this entry lists Multi-Model, so its sixth flag is true
	 * as well as its first. Only the Integration Services entries fill the slot after the first
	 * nine flags with "ETL" and set the four flags after it. They also leave the trailing design
	 * and report flags all false.
	 */
	public static final BridgeSpecificationLiteral	BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS_IMPORT			= new BridgeSpecificationLiteral(
			"MicrosoftSqlServerRepositoryIsImport", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS_IMPORT",
			"",
			null,
			"Microsoft SQL Server Integration Services (SSIS) (Repository Server)",
			"Import",
			"MicrosoftSqlServerRepositoryIs",
			true,
			false,
			true,
			true,
			true,
			true,
			true,
			false,
			"SSIS",
			"Undefined",
			"Microsoft",
			"Microsoft",
			"http://msdn2.microsoft.com/",
			"SQL Server Integration Services (SSIS)",
			"",
			"9.0 (2005) to 12.0 (2014)",
			"http://msdn2.microsoft.com/en-us/library/ms141026.aspx",
			"[Data Integration] Multi-Model, Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via IS API",
			"Data Integration",
			"Multi-Model, Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)",
			true,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			"ETL",
			true,
			true,
			true,
			true,
			"",
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			"IS API",
			"IS",
			"",
			"MicrosoftSqlServerRepositoryIsImportDescription",
			"BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS_IMPORT");

	/**
	 * The versioned Integration Services entries do not list Multi-Model, so their sixth flag is
	 * false, unlike the entry without a version above.
	 */
	public static final BridgeSpecificationLiteral	BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2005_IMPORT		= new BridgeSpecificationLiteral(
			"MicrosoftSqlServerRepositoryIs2005Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2005_IMPORT",
			"",
			null,
			"Microsoft SQL Server Integration Services (SSIS) 2005 (Repository)",
			"Import",
			"MicrosoftSqlServerRepositoryIs2005",
			false,
			false,
			true,
			true,
			true,
			false,
			true,
			false,
			"SSIS",
			"Undefined",
			"Microsoft",
			"Microsoft",
			"http://msdn2.microsoft.com/",
			"SQL Server Integration Services (SSIS)",
			"",
			"9.0 (2005)",
			"http://msdn2.microsoft.com/en-us/library/ms141026.aspx",
			"[Data Integration] Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via IS API",
			"Data Integration",
			"Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)",
			true,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			"ETL",
			true,
			true,
			true,
			true,
			"",
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			"IS API",
			"IS",
			"",
			"MicrosoftSqlServerRepositoryIs2005ImportDescription",
			"BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2005_IMPORT");

	/**
	 * The same as the 2005 Integration Services entry apart from names and version. The range
	 * covers 10.0 and 10.5 under one entry.
	 */
	public static final BridgeSpecificationLiteral	BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2008_IMPORT		= new BridgeSpecificationLiteral(
			"MicrosoftSqlServerRepositoryIs2008Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2008_IMPORT",
			"",
			null,
			"Microsoft SQL Server Integration Services (SSIS) 2008 (Repository)",
			"Import",
			"MicrosoftSqlServerRepositoryIs2008",
			false,
			false,
			true,
			true,
			true,
			false,
			true,
			false,
			"SSIS",
			"Undefined",
			"Microsoft",
			"Microsoft",
			"http://msdn2.microsoft.com/",
			"SQL Server Integration Services (SSIS)",
			"",
			"10.0 (2008) to 10.5 (2008 r2)",
			"http://msdn2.microsoft.com/en-us/library/ms141026.aspx",
			"[Data Integration] Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via IS API",
			"Data Integration",
			"Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)",
			true,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			"ETL",
			true,
			true,
			true,
			true,
			"",
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			"IS API",
			"IS",
			"",
			"MicrosoftSqlServerRepositoryIs2008ImportDescription",
			"BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2008_IMPORT");

	/**
	 * The same as the other versioned Integration Services entries apart from names and version.
	 */
	public static final BridgeSpecificationLiteral	BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2012_IMPORT		= new BridgeSpecificationLiteral(
			"MicrosoftSqlServerRepositoryIs2012Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2012_IMPORT",
			"",
			null,
			"Microsoft SQL Server Integration Services (SSIS) 2012 (Repository)",
			"Import",
			"MicrosoftSqlServerRepositoryIs2012",
			false,
			false,
			true,
			true,
			true,
			false,
			true,
			false,
			"SSIS",
			"Undefined",
			"Microsoft",
			"Microsoft",
			"http://msdn2.microsoft.com/",
			"SQL Server Integration Services (SSIS)",
			"",
			"11.0 (2012)",
			"http://msdn2.microsoft.com/en-us/library/ms141026.aspx",
			"[Data Integration] Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via IS API",
			"Data Integration",
			"Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)",
			true,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			"ETL",
			true,
			true,
			true,
			true,
			"",
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			"IS API",
			"IS",
			"",
			"MicrosoftSqlServerRepositoryIs2012ImportDescription",
			"BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2012_IMPORT");

	/**
	 * This is the newest version among the versioned Integration Services entries, matching the
	 * upper bound of the entry without a version.
	 */
	public static final BridgeSpecificationLiteral	BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2014_IMPORT		= new BridgeSpecificationLiteral(
			"MicrosoftSqlServerRepositoryIs2014Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2014_IMPORT",
			"",
			null,
			"Microsoft SQL Server Integration Services (SSIS) 2014 (Repository)",
			"Import",
			"MicrosoftSqlServerRepositoryIs2014",
			false,
			false,
			true,
			true,
			true,
			false,
			true,
			false,
			"SSIS",
			"Undefined",
			"Microsoft",
			"Microsoft",
			"http://msdn2.microsoft.com/",
			"SQL Server Integration Services (SSIS)",
			"",
			"12.0 (2014)",
			"http://msdn2.microsoft.com/en-us/library/ms141026.aspx",
			"[Data Integration] Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via IS API",
			"Data Integration",
			"Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)",
			true,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			"ETL",
			true,
			true,
			true,
			true,
			"",
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			"IS API",
			"IS",
			"",
			"MicrosoftSqlServerRepositoryIs2014ImportDescription",
			"BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2014_IMPORT");

	/**
	 * This is the only entry whose third flag is false and the only one using the JDBC API label.
	 * Like the other entries without a version in their name, its first flag is true. Its range
	 * "11.0 (2012) to 12.0 (2014)" is narrower than that of the Integration Services server entry,
	 * and no versioned entry here shares its name stem.
	 */
	public static final BridgeSpecificationLiteral	BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYISDB_IMPORT		= new BridgeSpecificationLiteral(
			"MicrosoftSqlServerRepositoryIsDbImport", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYISDB_IMPORT",
			"",
			null,
			"Microsoft SQL Server Integration Services (SSIS) (Repository Database)",
			"Import",
			"MicrosoftSqlServerRepositoryIsDb",
			true,
			false,
			false,
			true,
			true,
			true,
			true,
			false,
			"SSIS",
			"Undefined",
			"Microsoft",
			"Microsoft",
			"http://msdn2.microsoft.com/",
			"SQL Server Integration Services (SSIS)",
			"",
			"11.0 (2012) to 12.0 (2014)",
			"http://msdn2.microsoft.com/en-us/library/ms141026.aspx",
			"[Data Integration] Multi-Model, Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via JDBC API",
			"Data Integration",
			"Multi-Model, Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)",
			true,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			"ETL",
			true,
			true,
			true,
			true,
			"",
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			false,
			"JDBC API",
			"JDBC",
			"",
			"MicrosoftSqlServerRepositoryIsDbImportDescription",
			"BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYISDB_IMPORT");

	/**
	 * Although this is not an Analysis Services entry, its group label is "SSASRS", shared with
	 * the Analysis entries rather than with the Integration Services ones. It lists BI Report but
	 * not BI Design, so among the trailing eleven flags only the seventh to tenth are true. No
	 * versioned entry here shares its name stem, and its range runs to 12.0 (2014), past that of
	 * the combined Analysis and Reporting entry.
	 */
	public static final BridgeSpecificationLiteral	BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYRS_IMPORT			= new BridgeSpecificationLiteral(
			"MicrosoftSqlServerRepositoryRsImport", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYRS_IMPORT",
			"",
			null,
			"Microsoft SQL Server Reporting Services (SSRS) (Repository)",
			"Import",
			"MicrosoftSqlServerRepositoryRs",
			true,
			false,
			true,
			true,
			true,
			false,
			true,
			false,
			"SSASRS",
			"Undefined",
			"Microsoft",
			"Microsoft",
			"http://msdn2.microsoft.com/",
			"SQL Server Reporting Services (SSRS)",
			"",
			"9.0 (2005) to 12.0 (2014)",
			"http://msdn2.microsoft.com/en-us/library/ms159106.aspx",
			"[Business Intelligence] Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), "
					+ "BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via RS API",
			"Business Intelligence",
			"Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), "
					+ "BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)",
			true,
			false,
			false,
			false,
			true,
			false,
			true,
			true,
			true,
			"",
			false,
			false,
			false,
			false,
			"",
			false,
			false,
			false,
			false,
			false,
			false,
			true,
			true,
			true,
			true,
			false,
			"RS API",
			"RS",
			"",
			"MicrosoftSqlServerRepositoryRsImportDescription",
			"BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYRS_IMPORT");

	/**
	 * MongoDbImportBridgeInterface: single model with browse, through the native Java driver.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MONGODB_IMPORT = new BridgeSpecificationLiteral(
			"MongoDBImport", "BRIDGE_SPEC_MONGODB_IMPORT", "", null,
			"MongoDB", "Import", "MongoDB",
			true, false, false, false, true, false, false, false, "", "Undefined", "MongoDB", "MongoDB", "http://www.mongodb.org/",
			"MongoDB", "", "N/A",
			"http://www.mongodb.org/",
			"[Database] Data Store (Physical Data Model) via Java API",
			"Database",
			"Data Store (Physical Data Model)",
			false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false,
			false, false, false, false, false, false, false, false, false, false,
			"Java API", "Java", "",
			"MongoDBImportDescription", "BRIDGE_SPEC_MONGODB_IMPORT");

/**
 * Bridge specification literals, among them those for the OMG CWM XMI, OMG UML 2.x XMI
 * and OMG UML 1.x XMI import bridges, along with their vendor-specific variants.
 */

    /**
     * Root of the CWM XMI family, so its parent argument (the fourth) is null. The variants below
     * pass this constant as their parent. Java initializes static fields in textual order, so this
     * declaration must stay above them. A reference by simple name before the declaration does not
     * compile, and a qualified reference would read null. The field name appears again as the
     * second and the last argument. The seventh argument is the first one without its "Import"
     * suffix. A rename has to touch all of these.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMI_IMPORT = 
        new BridgeSpecificationLiteral("OmgCwmXmiImport", "BRIDGE_SPEC_OMGCWMXMI_IMPORT", "", null,
                "OMG CWM 1.x XMI 1.x", "Import", "OmgCwmXmi",
                true, false, true, false, false,
                false, true, false, "", "Undefined",
                "Object Management Group", "OMG", "http://www.omg.org/",
                "Common Warehouse Metamodel (CWM) XMI", "", "1.0 to 1.1", "http://www.omg.org/cwm/",
                "[Metadata Management] "
                + "Metadata Repository, Data Store "
                + "(Object Model UML Class Diagrams, Physical Data Model, Logical Data Model) "

                + "via CWM XMI File",
                "Metadata Management",
                "Metadata Repository, Data Store "
                + "(Object Model UML Class Diagrams, Physical Data Model, Logical Data Model)",

                true, false, false, true, true,
                true, false, false, false, "",
                false, false, false, false, "",
                false, false, false, false, false,
                false, false, false, false, false,
                false, "CWM XMI File", "", "CWM XMI",
                "OmgCwmXmiImportDescription", "BRIDGE_SPEC_OMGCWMXMI_IMPORT");
    /**
     * Variant of the CWM XMI root. Its first argument is the root's first argument plus a dot and
     * a suffix. Its seventh argument repeats that full string instead of dropping "Import" as the
     * roots do. The second flag of the first row is true in every entry with a parent and false in
     * every root. This entry is the only one whose first flag is false.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIIMPORT_ADAPTIVE = new BridgeSpecificationLiteral("OmgCwmXmiImport.Adaptive", "BRIDGE_SPEC_OMGCWMXMIIMPORT_ADAPTIVE", "", BRIDGE_SPEC_OMGCWMXMI_IMPORT,
                "Adaptive Metadata Manager (via CWM XMI)", "Import", "OmgCwmXmiImport.Adaptive",
                false, true, true, false, false,
                false, true, true, "", "OEM",
                "Adaptive", "Adaptive", "http://www.adaptive.com/",
                "Metadata Manager (MM)", "", "current", "http://www.adaptive.com/solutions/mm.html",
                "[Metadata Management] "
                + "Metadata Repository, Data Store "
                + "(Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), "

                + "ETL/EAI/EII "
                + "(Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , "

                + "BI Design "
                + "(RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), "

                + "BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) "

                + "via CWM XMI File",
                "Metadata Management",
                "Metadata Repository, Data Store "
                + "(Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), "

                + "ETL/EAI/EII "
                + "(Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , "

                + "BI Design "
                + "(RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), "

                + "BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)",

                true, true, true, true, true,
                true, true, true, true, "ETL/EAI/EII",
                true, true, true, true, "",
                true, true, true, true, true,
                true, true, true, true, true,
                false, "CWM XMI File", "", "CWM XMI",
                "OmgCwmXmiImportDescription", "BRIDGE_SPEC_OMGCWMXMIIMPORT_ADAPTIVE");
    /**
     * Variant of the CWM XMI root with its own description key, so its text is separate from the
     * root's. Summary example: category "Business Intelligence" and detail "BI Design (RDBMS
     * Source)" give "[Business Intelligence] BI Design (RDBMS Source) via CWM XMI File".
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIIMPORT_HYPERIONAPPLICATIONBUILDER = new BridgeSpecificationLiteral("OmgCwmXmiImport.HyperionApplicationBuilder", "BRIDGE_SPEC_OMGCWMXMIIMPORT_HYPERIONAPPLICATIONBUILDER", "", BRIDGE_SPEC_OMGCWMXMI_IMPORT,
                "Oracle Hyperion Application Builder (via CWM XMI)", "Import", "OmgCwmXmiImport.HyperionApplicationBuilder",
                true, true, true, false, false,
                false, true, false, "", "OEM",
                "Oracle", "Oracle", "http://www.hyperion.com/",
                "Oracle Hyperion Application Builder", "", "N/A", "http://www.hyperion.com/products/products_a-z/application_builder.cfm",
                "[Business Intelligence] "
                + "BI Design "
                + "(RDBMS Source) "

                + "via CWM XMI File",
                "Business Intelligence",
                "BI Design "
                + "(RDBMS Source)",

                false, false, false, false, false,
                false, false, false, false, "",
                false, false, false, false, "",
                true, false, false, false, false,
                false, false, false, false, false,
                false, "CWM XMI File", "", "CWM XMI",
                "OmgCwmXmiHyperionApplicationBuilderImportDescription", "BRIDGE_SPEC_OMGCWMXMIIMPORT_HYPERIONAPPLICATIONBUILDER");
    /**
     * The detail string starts with "ETL", so the string closing the second capability row is
     * "ETL" as well. Keep the two matched if the detail changes. It has its own description key.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIIMPORT_IBMDB2WAREHOUSEMANAGER = new BridgeSpecificationLiteral("OmgCwmXmiImport.IbmDb2WarehouseManager", "BRIDGE_SPEC_OMGCWMXMIIMPORT_IBMDB2WAREHOUSEMANAGER", "", BRIDGE_SPEC_OMGCWMXMI_IMPORT,
                "IBM DB2 Warehouse Manager (via CWM XMI)", "Import", "OmgCwmXmiImport.IbmDb2WarehouseManager",
                true, true, true, false, false,
                false, true, false, "", "OEM",
                "IBM", "IBM", "http://www.ibm.com/",
                "DB2 Warehouse Manager", "", "7.2 to 8.x", "http://www.ibm.com/software/data/db2/datawarehouse/",
                "[Data Integration] "
                + "ETL "
                + "(Source and Target Data Stores) "

                + "via CWM XMI File",
                "Data Integration",
                "ETL "
                + "(Source and Target Data Stores)",

                false, false, false, false, false,
                false, false, false, false, "ETL",
                true, false, false, false, "",
                false, false, false, false, false,
                false, false, false, false, false,
                false, "CWM XMI File", "", "CWM XMI",
                "OmgCwmXmiDb2WarehouseManagerImportDescription", "BRIDGE_SPEC_OMGCWMXMIIMPORT_IBMDB2WAREHOUSEMANAGER");
    /**
     * Variant of the CWM XMI root whose category is "Database". Its detail has no ETL section, so
     * the string closing the second capability row is empty. It has its own description key.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIIMPORT_IBMINFOSPHEREDISCOVERY = new BridgeSpecificationLiteral("OmgCwmXmiImport.IbmInfoSphereDiscovery", "BRIDGE_SPEC_OMGCWMXMIIMPORT_IBMINFOSPHEREDISCOVERY", "", BRIDGE_SPEC_OMGCWMXMI_IMPORT,
                "IBM InfoSphere Discovery (via CWM XMI)", "Import", "OmgCwmXmiImport.IbmInfoSphereDiscovery",
                true, true, true, false, false,
                false, true, false, "", "OEM",
                "IBM", "IBM", "http://www.ibm.com/",
                "InfoSphere Discovery", "Exeros", "4.0 to 4.1", "http://www.ibm.com/software/data/infosphere/discovery/",
                "[Database] "
                + "Data Store "
                + "(Physical Data Model, Logical Data Model) "

                + "via CWM XMI File",
                "Database",
                "Data Store "
                + "(Physical Data Model, Logical Data Model)",

                false, false, false, false, true,
                true, false, false, false, "",
                false, false, false, false, "",
                false, false, false, false, false,
                false, false, false, false, false,
                false, "CWM XMI File", "", "CWM XMI",
                "OmgCwmXmiIBMInfoSphereDiscoveryImportDescription", "BRIDGE_SPEC_OMGCWMXMIIMPORT_IBMINFOSPHEREDISCOVERY");
    /**
     * This entry has the same category, detail and capability flags as the entry declared two
     * fields above. Only the names, version text and description key differ, so a change to the
     * shared ETL wording must be made in both.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIIMPORT_ORACLEWAREHOUSEBUILDER = new BridgeSpecificationLiteral("OmgCwmXmiImport.OracleWarehouseBuilder", "BRIDGE_SPEC_OMGCWMXMIIMPORT_ORACLEWAREHOUSEBUILDER", "", BRIDGE_SPEC_OMGCWMXMI_IMPORT,
                "Oracle Warehouse Builder (OWB) (via CWM XMI)", "Import", "OmgCwmXmiImport.OracleWarehouseBuilder",
                true, true, true, false, false,
                false, true, false, "", "OEM",
                "Oracle", "Oracle", "http://www.oracle.com/",
                "Oracle Warehouse Builder (OWB)", "", "9i", "http://www.oracle.com/technology/products/warehouse/",
                "[Data Integration] "
                + "ETL "
                + "(Source and Target Data Stores) "

                + "via CWM XMI File",
                "Data Integration",
                "ETL "
                + "(Source and Target Data Stores)",

                false, false, false, false, false,
                false, false, false, false, "ETL",
                true, false, false, false, "",
                false, false, false, false, false,
                false, false, false, false, false,
                false, "CWM XMI File", "", "CWM XMI",
                "OmgCwmXmiOracleWarehouseBuilderImportDescription", "BRIDGE_SPEC_OMGCWMXMIIMPORT_ORACLEWAREHOUSEBUILDER");
    /**
     * This entry has the same summary and capability rows as the previous one. It differs in the
     * third flag of the second boolean row, which is true here as in the entry with "ETL/EAI/EII".
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIIMPORT_SASDATAINTEGRATIONSTUDIO = new BridgeSpecificationLiteral("OmgCwmXmiImport.SasDataIntegrationStudio", "BRIDGE_SPEC_OMGCWMXMIIMPORT_SASDATAINTEGRATIONSTUDIO", "", BRIDGE_SPEC_OMGCWMXMI_IMPORT,
                "SAS Data Integration Studio (via CWM XMI)", "Import", "OmgCwmXmiImport.SasDataIntegrationStudio",
                true, true, true, false, false,
                false, true, true, "", "OEM",
                "SAS", "SAS", "http://www.sas.com/",
                "Data Integration Studio", "", "9.x", "http://www.sas.com/technologies/dw/etl/etlstudio/",
                "[Data Integration] "
                + "ETL "
                + "(Source and Target Data Stores) "

                + "via CWM XMI File",
                "Data Integration",
                "ETL "
                + "(Source and Target Data Stores)",

                false, false, false, false, false,
                false, false, false, false, "ETL",
                true, false, false, false, "",
                false, false, false, false, false,
                false, false, false, false, false,
                false, "CWM XMI File", "", "CWM XMI",
                "OmgCwmXmiSasDataIntegrationStudioImportDescription", "BRIDGE_SPEC_OMGCWMXMIIMPORT_SASDATAINTEGRATIONSTUDIO");
    /**
     * Separate root for the pre-1.0 CWM format, so its parent is null. No entry in this class
     * passes it as a parent. Its seventh argument, "OmgCwmXmiPre10", drops "Import" as the other
     * roots do. The detail has an ETL section, so the string closing the second capability row is
     * "ETL".
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIPRE10_IMPORT = new BridgeSpecificationLiteral("OmgCwmXmiPre10Import", "BRIDGE_SPEC_OMGCWMXMIPRE10_IMPORT", "", null,
                "OMG CWM Pre-1.0 XMI 1.1", "Import", "OmgCwmXmiPre10",
                true, false, true, false, false,
                false, true, false, "", "Undefined",
                "Object Management Group", "OMG", "http://www.omg.org/",
                "Common Warehouse Metamodel (CWM) XMI", "", "Adopted Specs Pre-1.0", "http://www.omg.org/cwm/",
                "[Metadata Management] "
                + "Metadata Repository, Data Store "
                + "(Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), "

                + "ETL "
                + "(Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , "

                + "BI Design "
                + "(RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage) "

                + "via CWM XMI File",
                "Metadata Management",
                "Metadata Repository, Data Store "
                + "(Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), "

                + "ETL "
                + "(Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , "

                + "BI Design "
                + "(RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage)",

                true, false, false, true, true,
                true, true, true, true, "ETL",
                true, true, true, true, "",
                true, true, true, true, false,
                false, false, false, false, false,
                false, "CWM XMI File", "", "CWM XMI",
                "OmgCwmXmiPre10ImportDescription", "BRIDGE_SPEC_OMGCWMXMIPRE10_IMPORT");
    /**
     * Root of the UML 2.x family. The four variants below refer to it, so it must stay declared
     * before them. All four reuse its description key "OmgUml2XmiImportDescription", so editing
     * that text changes five entries. The summary ends in " via UML XMI File", and the closing
     * file-type strings are "UML XMI File" and "UML XMI" rather than the CWM ones.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUML2XMI_IMPORT = new BridgeSpecificationLiteral("OmgUml2XmiImport", "BRIDGE_SPEC_OMGUML2XMI_IMPORT", "", null,
                "OMG UML 2.x XMI 2.x", "Import", "OmgUml2Xmi",
                true, false, true, false, false,
                false, true, false, "", "Undefined",
                "Object Management Group", "OMG", "http://www.uml.org/",
                "Unified Modeling Language (UML) XMI", "", "2.x", "http://www.uml.org/",
                "[Object Modeling] "
                + "Data Store "
                + "(Object Model UML Class Diagrams) "

                + "via UML XMI File",
                "Object Modeling",
                "Data Store "
                + "(Object Model UML Class Diagrams)",

                false, false, false, true, false,
                false, false, false, false, "",
                false, false, false, false, "",
                false, false, false, false, false,
                false, false, false, false, false,
                false, "UML XMI File", "", "UML XMI",
                "OmgUml2XmiImportDescription", "BRIDGE_SPEC_OMGUML2XMI_IMPORT");
    /**
     * Variant of the UML 2.x root that shares the root's description key and has no text of its
     * own. A variant with the same suffix exists under the UML 1.x root. The two first arguments
     * differ only in the root prefix, so they do not collide.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUML2XMIIMPORT_BORLANDTOGETHER = new BridgeSpecificationLiteral("OmgUml2XmiImport.BorlandTogether", "BRIDGE_SPEC_OMGUML2XMIIMPORT_BORLANDTOGETHER", "", BRIDGE_SPEC_OMGUML2XMI_IMPORT,
                "Borland Together (via UML 2.x XMI)", "Import", "OmgUml2XmiImport.BorlandTogether",
                true, true, true, false, false,
                false, true, false, "", "Undefined",
                "Borland", "Borland", "http://www.borland.com/",
                "Together", "", "6.x to 2006", "http://www.borland.com/us/products/together/",
                "[Object Modeling] "
                + "Data Store "
                + "(Object Model UML Class Diagrams) "

                + "via UML XMI File",
                "Object Modeling",
                "Data Store "
                + "(Object Model UML Class Diagrams)",

                false, false, false, true, false,
                false, false, false, false, "",
                false, false, false, false, "",
                false, false, false, false, false,
                false, false, false, false, false,
                false, "UML XMI File", "", "UML XMI",
                "OmgUml2XmiImportDescription", "BRIDGE_SPEC_OMGUML2XMIIMPORT_BORLANDTOGETHER");
    /**
     * Variant of the UML 2.x root. Its capability rows and summary equal the root's. Only the
     * names, version text and source field differ.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUML2XMIIMPORT_IBMRATIONALRSA = new BridgeSpecificationLiteral("OmgUml2XmiImport.IbmRationalRsa", "BRIDGE_SPEC_OMGUML2XMIIMPORT_IBMRATIONALRSA", "", BRIDGE_SPEC_OMGUML2XMI_IMPORT,
                "IBM Rational Software Architect (RSA) (via UML 2.x XMI)", "Import", "OmgUml2XmiImport.IbmRationalRsa",
                true, true, true, false, false,
                false, true, false, "", "OEM",
                "IBM", "IBM", "http://www.ibm.com/",
                "Rational Software Architect (RSA)", "", "6.x to 7.x", "http://www.ibm.com/software/awdtools/architect/swarchitect/index.html",
                "[Object Modeling] "
                + "Data Store "
                + "(Object Model UML Class Diagrams) "

                + "via UML XMI File",
                "Object Modeling",
                "Data Store "
                + "(Object Model UML Class Diagrams)",

                false, false, false, true, false,
                false, false, false, false, "",
                false, false, false, false, "",
                false, false, false, false, false,
                false, false, false, false, false,
                false, "UML XMI File", "", "UML XMI",
                "OmgUml2XmiImportDescription", "BRIDGE_SPEC_OMGUML2XMIIMPORT_IBMRATIONALRSA");
    /**
     * Variant of the UML 2.x root. The field after the product name is non-empty here. The display
     * name repeats the version range given in the version field, so update both together.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUML2XMIIMPORT_POWERDESIGNEROOM = new BridgeSpecificationLiteral("OmgUml2XmiImport.PowerDesignerOom", "BRIDGE_SPEC_OMGUML2XMIIMPORT_POWERDESIGNEROOM", "", BRIDGE_SPEC_OMGUML2XMI_IMPORT,
                "SAP PowerDesigner OOM 9.x to 15.x (via UML 2.x XMI)", "Import", "OmgUml2XmiImport.PowerDesignerOom",
                true, true, true, false, false,
                false, true, false, "", "OEM",
                "SAP", "SAP", "http://www.sap.com/",
                "PowerDesigner OOM (Object Oriented Modeling)", "Sybase PowerDesigner", "9.0 to 15.x", "http://www.sap.com/pc/tech/database/software/model-driven-architecture/index.html",
                "[Object Modeling] "
                + "Data Store "
                + "(Object Model UML Class Diagrams) "

                + "via UML XMI File",
                "Object Modeling",
                "Data Store "
                + "(Object Model UML Class Diagrams)",

                false, false, false, true, false,
                false, false, false, false, "",
                false, false, false, false, "",
                false, false, false, false, false,
                false, false, false, false, false,
                false, "UML XMI File", "", "UML XMI",
                "OmgUml2XmiImportDescription", "BRIDGE_SPEC_OMGUML2XMIIMPORT_POWERDESIGNEROOM");
    /**
     * Variant of the UML 2.x root with the same summary, capability rows and shared description
     * key as its siblings.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUML2XMIIMPORT_SPARXEA = new BridgeSpecificationLiteral("OmgUml2XmiImport.SparxEA", "BRIDGE_SPEC_OMGUML2XMIIMPORT_SPARXEA", "", BRIDGE_SPEC_OMGUML2XMI_IMPORT,
                "Sparx Enterprise Architect (EA) (via UML 2.x XMI)", "Import", "OmgUml2XmiImport.SparxEA",
                true, true, true, false, false,
                false, true, false, "", "Undefined",
                "Sparx Systems", "Sparx", "http://www.sparxsystems.com/",
                "Enterprise Architect (EA)", "", "6.x to 7.x", "http://www.sparxsystems.com/products/ea.html",
                "[Object Modeling] "
                + "Data Store "
                + "(Object Model UML Class Diagrams) "

                + "via UML XMI File",
                "Object Modeling",
                "Data Store "
                + "(Object Model UML Class Diagrams)",

                false, false, false, true, false,
                false, false, false, false, "",
                false, false, false, false, "",
                false, false, false, false, false,
                false, false, false, false, false,
                false, "UML XMI File", "", "UML XMI",
                "OmgUml2XmiImportDescription", "BRIDGE_SPEC_OMGUML2XMIIMPORT_SPARXEA");
    /**
     * Root of the UML 1.x family, with a null parent. It must stay above the two variants that
     * pass it as a parent. Unlike the UML 2.x family, each of its variants has its own description
     * key. The root's key "OmgUmlXmiImportDescription" is used only here.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUMLXMI_IMPORT = new BridgeSpecificationLiteral("OmgUmlXmiImport", "BRIDGE_SPEC_OMGUMLXMI_IMPORT", "", null,
                "OMG UML 1.x XMI 1.x", "Import", "OmgUmlXmi",
                true, false, true, false, false,
                false, true, false, "", "Undefined",
                "Object Management Group", "OMG", "http://www.uml.org/",
                "Unified Modeling Language (UML) XMI", "", "1.x", "http://www.uml.org/",
                "[Object Modeling] "
                + "Data Store "
                + "(Object Model UML Class Diagrams) "

                + "via UML XMI File",
                "Object Modeling",
                "Data Store "
                + "(Object Model UML Class Diagrams)",

                false, false, false, true, false,
                false, false, false, false, "",
                false, false, false, false, "",
                false, false, false, false, false,
                false, false, false, false, false,
                false, "UML XMI File", "", "UML XMI",
                "OmgUmlXmiImportDescription", "BRIDGE_SPEC_OMGUMLXMI_IMPORT");
    /**
     * Variant of the UML 1.x root with its own description key. Apart from the root prefix and
     * that key, it has the same values as its counterpart under the UML 2.x root.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUMLXMIIMPORT_BORLANDTOGETHER = new BridgeSpecificationLiteral("OmgUmlXmiImport.BorlandTogether", "BRIDGE_SPEC_OMGUMLXMIIMPORT_BORLANDTOGETHER", "", BRIDGE_SPEC_OMGUMLXMI_IMPORT,
                "Borland Together (via UML 1.x XMI)", "Import", "OmgUmlXmiImport.BorlandTogether",
                true, true, true, false, false,
                false, true, false, "", "Undefined",
                "Borland", "Borland", "http://www.borland.com/",
                "Together", "", "6.x to 2006", "http://www.borland.com/us/products/together/",
                "[Object Modeling] "
                + "Data Store "
                + "(Object Model UML Class Diagrams) "

                + "via UML XMI File",
                "Object Modeling",
                "Data Store "
                + "(Object Model UML Class Diagrams)",

                false, false, false, true, false,
                false, false, false, false, "",
                false, false, false, false, "",
                false, false, false, false, false,
                false, false, false, false, false,
                false, "UML XMI File", "", "UML XMI",
                "OmgUmlXmiBorlandTogetherImportDescription", "BRIDGE_SPEC_OMGUMLXMIIMPORT_BORLANDTOGETHER");
    /**
     * Variant of the UML 1.x root with its own description key. The field after the product name
     * holds free text, and the display name repeats the "4.x" from the version field, so keep them
     * in step.
     */
    public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUMLXMIIMPORT_CAALLFUSIONCOMPONENTMODELER = new BridgeSpecificationLiteral("OmgUmlXmiImport.CaAllFusionComponentModeler", "BRIDGE_SPEC_OMGUMLXMIIMPORT_CAALLFUSIONCOMPONENTMODELER", "", BRIDGE_SPEC_OMGUMLXMI_IMPORT,
                "CA Component Modeler 4.x (via UML 1.x XMI)", "Import", "OmgUmlXmiImport.CaAllFusionComponentModeler",
                true, true, true, false, false,
                false, true, false, "", "Undefined",
                "CA technologies", "CA", "http://www.ca.com/",
                "Component Modeler", "ProtoSoft ParadigmPlus > AllFusion Component Modeler > Now discontinued", "4.x", "http://www.ca.com/acq/platinum/",
                "[Object Modeling] "
                + "Data Store "
                + "(Object Model UML Class Diagrams) "

                + "via UML XMI File",
                "Object Modeling",
                "Data Store "
                + "(Object Model UML Class Diagrams)",

                false, false, false, true, false,
                false, false, false, false, "",
                false, false, false, false, "",
                false, false, false, false, false,
                false, false, false, false, false,
                false, "UML XMI File", "", "UML XMI",
                "OmgUmlXmiCaAllFusionComponentModelerImportDescription", "BRIDGE_SPEC_OMGUMLXMIIMPORT_CAALLFUSIONCOMPONENTMODELER");

	/**
	 * MIROracleBIAnswersImport: one report or KPI (an XML file of the presentation catalog) into a
	 * report model, no browse; also the sub-bridge of BRIDGE_SPEC_ORACLEBIEE_IMPORT.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_ORACLEBIANSWERS_IMPORT = new BridgeSpecificationLiteral(
			"OracleBIAnswersImport", "BRIDGE_SPEC_ORACLEBIANSWERS_IMPORT", "", null,
			"Oracle Business Intelligence (OBI) Answers (File)", "Import", "OracleBIAnswers",
			true, false, false, false, false, false, false, false, "", "OEM", "Oracle", "Oracle", "http://www.oracle.com/",
			"Business Intelligence (OBI) Answers", "Siebel Analytics Web", "10.x to 12.x",
			"http://www.oracle.com/",
			"[Business Intelligence] BI Report (Dimensional Source, Expression Parsing, Report Structure) via XML File",
			"Business Intelligence",
			"BI Report (Dimensional Source, Expression Parsing, Report Structure)",
			false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", false,
			false, false, false, false, false, false, true, true, true, false,
			"XML File", "", "XML",
			"OracleBIAnswersImportDescription", "BRIDGE_SPEC_ORACLEBIANSWERS_IMPORT");

	/**
	 * MIROracleBIEEImportInterface: multi-model server import with browse and incremental import;
	 * versions from MBI_OBIEE.BP_VERSION_ENUM.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_ORACLEBIEE_IMPORT = new BridgeSpecificationLiteral(
			"OracleBIEEImport", "BRIDGE_SPEC_ORACLEBIEE_IMPORT", "", null,
			"Oracle Business Intelligence Enterprise Edition (OBIEE)", "Import", "OracleBIEE",
			true, false, true, true, true, true, true, false, "", "OEM", "Oracle", "Oracle", "http://www.oracle.com/",
			"Business Intelligence Enterprise Edition (OBIEE)", "Siebel Analytics", "10.x to 12.x",
			"http://www.oracle.com/",
			"[Business Intelligence] Multi-Model, Metadata Repository, BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via Web Services API",
			"Business Intelligence",
			"Multi-Model, Metadata Repository, BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)",
			true, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true,
			true, true, true, true, false, true, true, true, true, false,
			"Web Services API", "Web Services", "",
			"OracleBIEEImportDescription", "BRIDGE_SPEC_ORACLEBIEE_IMPORT");

	/**
	 * MIRPentahoDataIntegrationImport reads the lineage GraphML files of a folder, as
	 * BRIDGE_SPEC_INFORMATICAPOWERCENTER_IMPORT reads an XML file.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_PENTAHODATAINTEGRATION_IMPORT = new BridgeSpecificationLiteral(
			"PentahoDataIntegrationImport", "BRIDGE_SPEC_PENTAHODATAINTEGRATION_IMPORT", "", null,
			"Pentaho Data Integration (PDI) (Lineage)", "Import", "PentahoDataIntegration",
			true, false, false, false, false, true, true, true, "", "OEM", "Pentaho", "Pentaho", "http://www.pentaho.com/",
			"Data Integration (PDI)", "Kettle", "5.x to 8.x",
			"http://www.pentaho.com/product/data-integration",
			"[Data Integration] Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via GraphML File",
			"Data Integration",
			"Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing)",
			false, false, false, false, false, false, false, false, false, "ETL", true, true, true, false, "", false,
			false, false, false, false, false, false, false, false, false, false,
			"GraphML File", "", "GraphML",
			"PentahoDataIntegrationImportDescription", "BRIDGE_SPEC_PENTAHODATAINTEGRATION_IMPORT");

	/**
	 * MIROracleBIServerImport: one repository (an RPD saved as biserverxmlgen XML or as UDML) into
	 * a model of its physical, business model and presentation layers, no browse; also the
	 * sub-bridge of BRIDGE_SPEC_ORACLEBIEE_IMPORT.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_ORACLEBISERVER_IMPORT = new BridgeSpecificationLiteral(
			"OracleBIServerImport", "BRIDGE_SPEC_ORACLEBISERVER_IMPORT", "", null,
			"Oracle Business Intelligence (OBI) Server (File)", "Import", "OracleBIServer",
			true, false, false, false, false, false, false, false, "", "OEM", "Oracle", "Oracle", "http://www.oracle.com/",
			"Business Intelligence (OBI) Server", "Siebel Analytics Server", "10.x to 12.x",
			"http://www.oracle.com/",
			"[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing) via RPD XML or UDML File",
			"Business Intelligence",
			"BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing)",
			false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true,
			true, true, true, true, false, false, false, false, false, false,
			"RPD XML or UDML File", "", "RPD XML or UDML",
			"OracleBIServerImportDescription", "BRIDGE_SPEC_ORACLEBISERVER_IMPORT");

	/**
	 * MIROracleDACImport reads the DAC repository over JDBC and the PowerCenter repository it names,
	 * as BRIDGE_SPEC_INFORMATICAPOWERCENTERREPOSITORY_IMPORT does.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_ORACLEDAC_IMPORT = new BridgeSpecificationLiteral(
			"OracleDACImport", "BRIDGE_SPEC_ORACLEDAC_IMPORT", "", null,
			"Oracle Data Warehouse Administration Console (DAC)", "Import", "OracleDAC",
			true, false, false, true, true, true, false, true, "", "OEM", "Oracle", "Oracle", "http://www.oracle.com/",
			"Data Warehouse Administration Console (DAC)", "", "N/A",
			"http://www.oracle.com/",
			"[Data Integration] Multi-Model, Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via JDBC API",
			"Data Integration",
			"Multi-Model, Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing)",
			true, false, false, false, false, false, false, false, false, "ETL", true, true, true, false, "", false,
			false, false, false, false, false, false, false, false, false, false,
			"JDBC API", "JDBC", "",
			"OracleDACImportDescription", "BRIDGE_SPEC_ORACLEDAC_IMPORT");

	/**
	 * MIROracleDataModeler4ImportInterface: the logical model or one relational model of a design
	 * (.dmd file and its folder); all models of the design make a multi-model.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_ORACLEDATAMODELER4_IMPORT = new BridgeSpecificationLiteral(
			"OracleDataModeler4Import", "BRIDGE_SPEC_ORACLEDATAMODELER4_IMPORT", "", null,
			"Oracle SQL Developer Data Modeler (File)", "Import", "OracleDataModeler4",
			true, false, false, false, false, true, true, true, "", "OEM", "Oracle", "Oracle", "http://www.oracle.com/",
			"SQL Developer Data Modeler", "", "4.x",
			"http://www.oracle.com/technetwork/developer-tools/datamodeler/overview/index.html",
			"[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model), Graphical Layout via DMD File",
			"Data Modeling",
			"Multi-Model, Data Store (Physical Data Model, Logical Data Model), Graphical Layout",
			false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false,
			false, false, false, false, false, false, false, false, false, true,
			"DMD File", "", "DMD",
			"OracleDataModeler4ImportDescription", "BRIDGE_SPEC_ORACLEDATAMODELER4_IMPORT");

	/**
	 * MIROracleFSAAImportInterface: one store model from a directory of XML files, no browse.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_ORACLEFSAA_IMPORT = new BridgeSpecificationLiteral(
			"OracleFSAAImport", "BRIDGE_SPEC_ORACLEFSAA_IMPORT", "", null,
			"Oracle Financial Services Analytical Applications (FSAA)", "Import", "OracleFSAA",
			true, false, false, false, false, false, false, false, "", "OEM", "Oracle", "Oracle", "http://www.oracle.com/",
			"Financial Services Analytical Applications (FSAA)", "", "N/A",
			"http://www.oracle.com/",
			"[Database] Data Store (Physical Data Model) via XML File",
			"Database",
			"Data Store (Physical Data Model)",
			false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false,
			false, false, false, false, false, false, false, false, false, false,
			"XML File", "", "XML",
			"OracleFSAAImportDescription", "BRIDGE_SPEC_ORACLEFSAA_IMPORT");

	/**
	 * MIROracleWarehouseBuilderOmbImport: one OWB project read from the repository (multi-model,
	 * browse); versions from MBC_OWB.BP_OWB_VERSION_ENUM.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_ORACLEWAREHOUSEBUILDEROMB_IMPORT = new BridgeSpecificationLiteral(
			"OracleWarehouseBuilderOmbImport", "BRIDGE_SPEC_ORACLEWAREHOUSEBUILDEROMB_IMPORT", "", null,
			"Oracle Warehouse Builder (OWB)", "Import", "OracleWarehouseBuilderOmb",
			true, false, false, true, true, true, false, true, "", "OEM", "Oracle", "Oracle", "http://www.oracle.com/",
			"Oracle Warehouse Builder (OWB)", "", "10g to 11gR2",
			"http://www.oracle.com/technology/products/warehouse/",
			"[Data Integration] Multi-Model, Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via OMB API",
			"Data Integration",
			"Multi-Model, Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing)",
			true, false, false, false, true, false, true, false, false, "ETL", true, true, true, false, "", false,
			false, false, false, false, false, false, false, false, false, false,
			"OMB API", "OMB", "",
			"OracleWarehouseBuilderOmbImportDescription", "BRIDGE_SPEC_ORACLEWAREHOUSEBUILDEROMB_IMPORT");

	/**
	 * MIROracleDataIntegratorImportInterface: the projects, models, scenarios and load plans of an
	 * ODI repository (multi-model, browse, incremental), by the ODI 11g or 12c import as the Oracle
	 * Home path holds (MBI_ODI).
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_ORACLEDATAINTEGRATOR_IMPORT = new BridgeSpecificationLiteral(
			"OracleDataIntegratorImport", "BRIDGE_SPEC_ORACLEDATAINTEGRATOR_IMPORT", "", null,
			"Oracle Data Integrator (ODI)", "Import", "OracleDataIntegrator",
			true, false, false, true, true, true, true, true, "", "OEM", "Oracle", "Oracle", "http://www.oracle.com/",
			"Oracle Data Integrator (ODI)", "", "11g to 12c",
			"http://www.oracle.com/technetwork/middleware/data-integrator/",
			"[Data Integration] Multi-Model, Metadata Repository, Data Store (Physical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing) via Java API",
			"Data Integration",
			"Multi-Model, Metadata Repository, Data Store (Physical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing)",
			true, false, false, false, true, false, true, false, false, "ETL", true, true, true, false, "", false,
			false, false, false, false, false, false, false, false, false, false,
			"Java API", "Java", "",
			"OracleDataIntegratorImportDescription", "BRIDGE_SPEC_ORACLEDATAINTEGRATOR_IMPORT");

	/**
	 * MIROracleDataIntegratorExportInterface writes the store models of a model or multi-model,
	 * and the mappings of its DI models as interfaces, into an ODI 11g work repository (MBE_ODI); no
	 * browse. The rest as BRIDGE_SPEC_ORACLEDATAINTEGRATOR_IMPORT.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_ORACLEDATAINTEGRATOR_EXPORT = new BridgeSpecificationLiteral(
			"OracleDataIntegratorExport", "BRIDGE_SPEC_ORACLEDATAINTEGRATOR_EXPORT", "", null,
			"Oracle Data Integrator (ODI)", "Export", "OracleDataIntegrator",
			true, false, false, true, false, true, false, true, "", "OEM", "Oracle", "Oracle", "http://www.oracle.com/",
			"Oracle Data Integrator (ODI)", "", "11g",
			"http://www.oracle.com/technetwork/middleware/data-integrator/",
			"[Data Integration] Multi-Model, Metadata Repository, Data Store (Physical Data Model), ETL (Source and Target Data Stores, Transformation Lineage) via Java API",
			"Data Integration",
			"Multi-Model, Metadata Repository, Data Store (Physical Data Model), ETL (Source and Target Data Stores, Transformation Lineage)",
			true, false, false, false, true, false, true, false, false, "", false, false, false, false, "", false,
			false, false, false, false, false, false, false, false, false, false,
			"Java API", "Java", "",
			"OracleDataIntegratorExportDescription", "BRIDGE_SPEC_ORACLEDATAINTEGRATOR_EXPORT");

	/**
	 * MIRQlikViewImport: one QVW document (through the QlikView desktop program) or QVD file into
	 * a model, no browse; also the sub-bridge of BRIDGE_SPEC_QLIKVIEWFILES_IMPORT.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_QLIKVIEW_IMPORT = new BridgeSpecificationLiteral(
			"QlikViewImport", "BRIDGE_SPEC_QLIKVIEW_IMPORT", "", null,
			"QlikView (QVW or QVD File)", "Import", "QlikView",
			true, false, false, false, false, false, false, false, "", "Undefined", "Qlik", "Qlik", "http://www.qlik.com/",
			"QlikView", "", "N/A",
			"http://www.qlik.com/",
			"[Business Intelligence] BI Design (RDBMS Source, Transformation Lineage), BI Report (Relational Source, Report Structure) via COM API on QVW or QVD File",
			"Business Intelligence",
			"BI Design (RDBMS Source, Transformation Lineage), BI Report (Relational Source, Report Structure)",
			false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true,
			false, false, true, false, false, true, false, false, true, false,
			"COM API on QVW or QVD File", "COM", "QVW or QVD",
			"QlikViewImportDescription", "BRIDGE_SPEC_QLIKVIEW_IMPORT");

	/**
	 * MIRQlikViewFilesImportInterface: QVW documents, QVD files and scripts through the QlikView COM
	 * API; multi-model, browse, incremental import.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_QLIKVIEWFILES_IMPORT = new BridgeSpecificationLiteral(
			"QlikViewFilesImport", "BRIDGE_SPEC_QLIKVIEWFILES_IMPORT", "", null,
			"QlikView (File)", "Import", "QlikViewFiles",
			true, false, false, false, true, true, true, false, "", "Undefined", "Qlik", "Qlik", "http://www.qlik.com/",
			"QlikView", "", "N/A",
			"http://www.qlik.com/",
			"[Business Intelligence] Multi-Model, BI Design (RDBMS Source, Transformation Lineage, Expression Parsing), BI Report (Relational Source, Expression Parsing, Report Structure) via COM API on QVW and QVD File",
			"Business Intelligence",
			"Multi-Model, BI Design (RDBMS Source, Transformation Lineage, Expression Parsing), BI Report (Relational Source, Expression Parsing, Report Structure)",
			false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true,
			false, false, true, true, false, true, false, true, true, false,
			"COM API on QVW and QVD File", "COM", "QVW and QVD",
			"QlikViewFilesImportDescription", "BRIDGE_SPEC_QLIKVIEWFILES_IMPORT");

	/**
	 * MIRSapBwXmlImport: one store model (relational and OLAP parts) from a BW XML file, no browse;
	 * product and versions as BRIDGE_SPEC_MICROSOFTADOMDIMPORT_SAPBUSINESSWAREHOUSE.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SAPBWXML_IMPORT = new BridgeSpecificationLiteral(
			"SapBwXmlImport", "BRIDGE_SPEC_SAPBWXML_IMPORT", "", null,
			"SAP NetWeaver Business Warehouse (BW) (File)", "Import", "SapBwXml",
			true, false, false, false, false, false, false, false, "", "OEM", "SAP", "SAP", "http://www.sap.com/",
			"NetWeaver Business Warehouse (BW)", "", "7.0 to 7.3",
			"http://www.sap.com/usa/platform/netweaver/components/businesswarehouse/index.epx",
			"[Business Intelligence] Data Store (Physical Data Model, OLAP Dimensional Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage) via XML File",
			"Business Intelligence",
			"Data Store (Physical Data Model, OLAP Dimensional Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage)",
			false, false, false, false, true, false, true, false, false, "", false, false, false, false, "", true,
			false, true, true, false, false, false, false, false, false, false,
			"XML File", "", "XML",
			"SapBwXmlImportDescription", "BRIDGE_SPEC_SAPBWXML_IMPORT");

	/**
	 * MIRSapR3Import: the ABAP dictionary from files an ABAP program extracts on the SAP server
	 * (MBI_SAPR3.BP_DATA_PATH); single model with browse.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SAPR3_IMPORT = new BridgeSpecificationLiteral(
			"SapR3Import", "BRIDGE_SPEC_SAPR3_IMPORT", "", null,
			"SAP ERP Central Component (ECC)", "Import", "SapR3",
			true, false, false, false, true, false, false, false, "", "OEM", "SAP", "SAP", "http://www.sap.com/",
			"ERP Central Component (ECC)", "R/3", "N/A",
			"http://www.sap.com/",
			"[Database] Data Store (Physical Data Model) via ABAP Export File",
			"Database",
			"Data Store (Physical Data Model)",
			false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false,
			false, false, false, false, false, false, false, false, false, false,
			"ABAP Export File", "", "ABAP Export",
			"SapR3ImportDescription", "BRIDGE_SPEC_SAPR3_IMPORT");

	/**
	 * MIRSasBiImport: the libraries, tables and information maps of the repositories of a SAS
	 * metadata server into one model, no browse.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SASBI_IMPORT = new BridgeSpecificationLiteral(
			"SasBiImport", "BRIDGE_SPEC_SASBI_IMPORT", "", null,
			"SAS BI (Repository)", "Import", "SasBi",
			true, false, false, false, false, false, false, false, "", "OEM", "SAS", "SAS", "http://www.sas.com/",
			"Business Intelligence", "", "9.x",
			"http://www.sas.com/",
			"[Business Intelligence] Metadata Repository, BI Design (RDBMS Source, Dimensional Target, Transformation Lineage) via Java API",
			"Business Intelligence",
			"Metadata Repository, BI Design (RDBMS Source, Dimensional Target, Transformation Lineage)",
			false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true,
			false, true, true, false, false, false, false, false, false, false,
			"Java API", "Java", "",
			"SasBiImportDescription", "BRIDGE_SPEC_SASBI_IMPORT");

	/* Import bridges */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLQUERY_IMPORT												= new BridgeSpecificationLiteral(
																																 	"SqlQueryImport",
							                                                                                                       "BRIDGE_SPEC_SQLQUERY_IMPORT",
							                                                                                                       "",
							                                                                                                       null,
							                                                                                                       "Database SQL Query - Beta bridge",
							                                                                                                       "Import",
							                                                                                                       "SqlQuery",
							                                                                                                       false,
							                                                                                                       false,
							                                                                                                       false,
							                                                                                                       false,
							                                                                                                       false,
							                                                                                                       true,
							                                                                                                       false,
							                                                                                                       false,
							                                                                                                       "",
							                                                                                                       "Undefined",
							                                                                                                       "ISO",
							                                                                                                       "ISO",
							                                                                                                       "http://www.iso.org/",
							                                                                                                       "Database",
							                                                                                                       "",
							                                                                                                       "SQL-92 to SQL-2011",
							                                                                                                       "http://www.iso.org/iso/home/store/catalogue_tc/catalogue_detail.htm?csnumber=53681",
							                                                                                                       "[Data Integration] Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via SQL TXT File",
							                                                                                                       "Data Integration",
							                                                                                                       "Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)",
							                                                                                                       false,
							                                                                                                       false,
							                                                                                                       false,
							                                                                                                       false,
							                                                                                                       true,
							                                                                                                       false,
							                                                                                                       false,
							                                                                                                       false,
							                                                                                                       false,
							                                                                                                       "",
							                                                                                                       true,
							                                                                                                       true,
							                                                                                                       true,
							                                                                                                       true,
							                                                                                                       "",
							                                                                                                       false,
							                                                                                                       false,
							                                                                                                       false,
							                                                                                                       false,
							                                                                                                       false,
							                                                                                                       false,
							                                                                                                       false,
							                                                                                                       false,
							                                                                                                       false,
							                                                                                                       false,
							                                                                                                       false,
							                                                                                                       "SQL TXT File",
							                                                                                                       "",
							                                                                                                       "SQL TXT",
							                                                                                                       "SqlQueryImportDescription",
							                                                                                                       "BRIDGE_SPEC_SQLQUERY_IMPORT"
																															 );
	/**
	 * Argument 4 reads BRIDGE_SPEC_SQLQUERY_IMPORT, so that field must stay declared above this
	 * one. A simple-name read of a static field before its declaration, inside another static
	 * initializer, is a compile error. A qualified MBLST.BRIDGE_SPEC_SQLQUERY_IMPORT read placed
	 * earlier would compile but pass null, because static fields are assigned in textual order.
	 * Argument 1 is the parent's id plus "." plus a suffix, giving "SqlQueryImport.Hadoop".
	 * Argument 7 repeats argument 1 whole, while top-level entries use argument 1 minus its
	 * "Import" ending. Argument 9 is true because a parent is given. Argument 57 is the same key
	 * as the parent's, so the two entries pass one shared description key. Among the leading eight
	 * booleans, this entry differs from its two siblings below only in argument 10, which is true
	 * here.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLQUERYIMPORT_HADOOP										= new BridgeSpecificationLiteral(
																																	"SqlQueryImport.Hadoop",
							                                                                                                        	"BRIDGE_SPEC_SQLQUERYIMPORT_HADOOP",
							                                                                                                        	"",
							                                                                                                        	BRIDGE_SPEC_SQLQUERY_IMPORT,
							                                                                                                        	"Apache Hadoop HiveQL Script - New Beta bridge",
							                                                                                                        	"Import",
							                                                                                                        	"SqlQueryImport.Hadoop",
							                                                                                                        	false,
							                                                                                                        	true,
							                                                                                                        	true,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	true,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	"",
							                                                                                                        	"Undefined",
							                                                                                                        	"Apache",
							                                                                                                        	"Apache",
							                                                                                                        	"http://hive.apache.org/",
							                                                                                                        	"Hadoop Hive",
							                                                                                                        	"",
							                                                                                                        	"0.10",
							                                                                                                        	"http://hive.apache.org/",
							                                                                                                        	"[Data Integration] Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via SQL TXT File",
							                                                                                                        	"Data Integration",
							                                                                                                        	"Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)",
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	true,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	"",
							                                                                                                        	true,
							                                                                                                        	true,
							                                                                                                        	true,
							                                                                                                        	true,
							                                                                                                        	"",
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	"SQL TXT File",
							                                                                                                        	"",
							                                                                                                        	"SQL TXT",
							                                                                                                        	"SqlQueryImportDescription",
							                                                                                                        	"BRIDGE_SPEC_SQLQUERYIMPORT_HADOOP"
																																  );
	/**
	 * Second child of BRIDGE_SPEC_SQLQUERY_IMPORT, under the same ordering rule: the parent's
	 * declaration must stay above. Argument 1 is "SqlQueryImport" + ".Microsoft", and argument 7
	 * repeats it. Argument 9 is true because argument 4 is non-null. Arguments 8 to 15 match the
	 * sibling above except argument 10, which is false here. Arguments 25 to 56 match the parent's
	 * and siblings' arguments in full, including the shared key in argument 57. Only the vendor
	 * strings, the version text and the last argument set this entry apart from its siblings.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLQUERYIMPORT_MICROSOFT									= new BridgeSpecificationLiteral(
																																	"SqlQueryImport.Microsoft",
							                                                                                                        	"BRIDGE_SPEC_SQLQUERYIMPORT_MICROSOFT",
							                                                                                                        	"",
							                                                                                                        	BRIDGE_SPEC_SQLQUERY_IMPORT,
							                                                                                                        	"Microsoft SQL Server Database SQL Script - New Beta bridge",
							                                                                                                        	"Import",
							                                                                                                        	"SqlQueryImport.Microsoft",
							                                                                                                        	false,
							                                                                                                        	true,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	true,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	"",
							                                                                                                        	"Undefined",
							                                                                                                        	"Microsoft",
							                                                                                                        	"Microsoft",
							                                                                                                        	"http://technet.microsoft.com/",
							                                                                                                        	"SQL Server Database",
							                                                                                                        	"",
							                                                                                                        	"7.0 to 12.x (2014)",
							                                                                                                        	"http://technet.microsoft.com/en-us/scriptcenter/dd742422.aspx",
							                                                                                                        	"[Data Integration] Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via SQL TXT File",
							                                                                                                        	"Data Integration",
							                                                                                                        	"Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)",
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	true,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	"",
							                                                                                                        	true,
							                                                                                                        	true,
							                                                                                                        	true,
							                                                                                                        	true,
							                                                                                                        	"",
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	"SQL TXT File",
							                                                                                                        	"",
							                                                                                                        	"SQL TXT",
							                                                                                                        	"SqlQueryImportDescription",
							                                                                                                        	"BRIDGE_SPEC_SQLQUERYIMPORT_MICROSOFT"
																																  );
	/**
	 * Third child of BRIDGE_SPEC_SQLQUERY_IMPORT, which must stay declared above it for the
	 * reasons given for the first child. Its booleans equal the entry just above in every
	 * position. Argument 17 is "OEM" here, while the parent and the other two children pass
	 * "Undefined". Argument 1 is the parent id plus ".Oracle", and argument 7 repeats it. Argument
	 * 57 stays the shared parent key, so a description edit made through that key reaches all four
	 * SqlQuery entries.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLQUERYIMPORT_ORACLE										= new BridgeSpecificationLiteral(
																																	"SqlQueryImport.Oracle",
							                                                                                                        	"BRIDGE_SPEC_SQLQUERYIMPORT_ORACLE",
							                                                                                                        	"",
							                                                                                                        	BRIDGE_SPEC_SQLQUERY_IMPORT,
							                                                                                                        	"Oracle Database SQL Script - New Beta bridge",
							                                                                                                        	"Import",
							                                                                                                        	"SqlQueryImport.Oracle",
							                                                                                                        	false,
							                                                                                                        	true,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	true,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	"",
							                                                                                                        	"OEM",
							                                                                                                        	"Oracle",
							                                                                                                        	"Oracle",
							                                                                                                        	"http://www.oracle.com/",
							                                                                                                        	"Oracle Database",
							                                                                                                        	"",
							                                                                                                        	"6i to 12c",
							                                                                                                        	"http://www.oracle.com/database",
							                                                                                                        	"[Data Integration] Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via SQL TXT File",
							                                                                                                        	"Data Integration",
							                                                                                                        	"Multi-Model, Data Store (Physical Data Model), (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)",
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	true,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	"",
							                                                                                                        	true,
							                                                                                                        	true,
							                                                                                                        	true,
							                                                                                                        	true,
							                                                                                                        	"",
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	"SQL TXT File",
							                                                                                                        	"",
							                                                                                                        	"SQL TXT",
							                                                                                                        	"SqlQueryImportDescription",
							                                                                                                        	"BRIDGE_SPEC_SQLQUERYIMPORT_ORACLE"
																																  );
	/**
	 * Second top-level parent in this file: argument 4 is null, so argument 9 is false. The child
	 * below refers to this field, so it must keep its place above that child. Argument 13 is
	 * false, unlike in BRIDGE_SPEC_SQLQUERY_IMPORT. That matches its argument 27, which is the
	 * SqlQuery text without the leading "Multi-Model, ". Argument 8 is true here and false in the
	 * SqlQuery family. The same value appears in the child below. Argument 1 equals argument 7
	 * ("SqlScript") plus "Import", the rule every top-level entry here follows.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPT_IMPORT												= new BridgeSpecificationLiteral(
																																	"SqlScriptImport",
							                                                                                                        	"BRIDGE_SPEC_SQLSCRIPT_IMPORT",
							                                                                                                        	"",
							                                                                                                        	null,
							                                                                                                        	"Database SQL Script - New Beta bridge",
							                                                                                                        	"Import",
							                                                                                                        	"SqlScript",
							                                                                                                        	true,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	"",
							                                                                                                        	"Undefined",
							                                                                                                        	"ISO",
							                                                                                                        	"ISO",
							                                                                                                        	"http://www.iso.org/",
							                                                                                                        	"Database",
							                                                                                                        	"",
							                                                                                                        	"SQL-92 to SQL-2011",
							                                                                                                        	"http://www.iso.org/iso/home/store/catalogue_tc/catalogue_detail.htm?csnumber=53681",
							                                                                                                        	"[Data Integration] Data Store (Physical Data Model), (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via SQL TXT File",
							                                                                                                        	"Data Integration",
							                                                                                                        	"Data Store (Physical Data Model), (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)",
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	true,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	"",
							                                                                                                        	true,
							                                                                                                        	true,
							                                                                                                        	true,
							                                                                                                        	true,
							                                                                                                        	"",
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	"SQL TXT File",
							                                                                                                        	"",
							                                                                                                        	"SQL TXT",
							                                                                                                        	"SqlScriptImportDescription",
							                                                                                                        	"BRIDGE_SPEC_SQLSCRIPT_IMPORT"
																																  );
	/**
	 * Child of BRIDGE_SPEC_SQLSCRIPT_IMPORT, so that field must remain declared above this one;
	 * otherwise a simple-name read fails to compile and a qualified one yields null. Argument 1 is
	 * "SqlScriptImport" + ".TeradataBTEQ", and argument 7 repeats it. Arguments 8 and 9 are both
	 * true: argument 8 as in the parent, argument 9 because a parent is set. Argument 13 is false,
	 * in line with an argument 27 that has no "Multi-Model" prefix. Argument 57 reuses the
	 * parent's key "SqlScriptImportDescription".
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SQLSCRIPTIMPORT_TERADATABTEQ									= new BridgeSpecificationLiteral(
																																 	"SqlScriptImport.TeradataBTEQ",
							                                                                                                       	"BRIDGE_SPEC_SQLSCRIPTIMPORT_TERADATABTEQ",
							                                                                                                       	"",
							                                                                                                       	BRIDGE_SPEC_SQLSCRIPT_IMPORT,
							                                                                                                       	"Teradata Database SQL Script (BTEQ) - New Beta bridge",
							                                                                                                       	"Import",
							                                                                                                       	"SqlScriptImport.TeradataBTEQ",
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	"",
							                                                                                                       	"Undefined",
							                                                                                                       	"Teradata",
							                                                                                                       	"Teradata",
							                                                                                                       	"http://www.teradata.com/",
							                                                                                                       	"Teradata Database",
							                                                                                                       	"",
							                                                                                                       	"12.x to 15.x",
							                                                                                                       	"http://www.teradata.com/tools-and-utilities/load-and-unload/",
							                                                                                                       	"[Data Integration] Data Store (Physical Data Model), (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via SQL TXT File",
							                                                                                                       	"Data Integration",
							                                                                                                       	"Data Store (Physical Data Model), (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	"",
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	"",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	"SQL TXT File",
							                                                                                                       	"",
							                                                                                                       	"SQL TXT",
							                                                                                                       	"SqlScriptImportDescription",
							                                                                                                       	"BRIDGE_SPEC_SQLSCRIPTIMPORT_TERADATABTEQ"
																																 );
	/**
	 * Argument 27 lists only Logical Data Model. So argument 33 is the one true flag among
	 * arguments 28 to 36, and arguments 38 to 41 are all false. Argument 53 is false because no
	 * Graphical Layout is listed. Argument 56 is argument 54 without " File": "(Data Modeling)
	 * Logical only CDM Export File" gives "(Data Modeling) Logical only CDM Export". Arguments 8
	 * to 15 are the same as in the other PowerDesigner entries below.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM06_IMPORT							= new BridgeSpecificationLiteral(
																																 	"SybasePowerDesignerCdm06Import",
							                                                                                                       	"BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM06_IMPORT",
							                                                                                                       	"",
							                                                                                                       	null,
							                                                                                                       	"SAP PowerDesigner CDM 6.x",
							                                                                                                       	"Import",
							                                                                                                       	"SybasePowerDesignerCdm06",
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	"",
							                                                                                                       	"OEM",
							                                                                                                       	"SAP",
							                                                                                                       	"SAP",
							                                                                                                       	"http://www.sap.com/",
							                                                                                                       	"PowerDesigner CDM (Conceptual Data Modeling)",
							                                                                                                       	"Sybase PowerDesigner",
							                                                                                                       	"6.1.x",
							                                                                                                       	"http://www.sap.com/pc/tech/database/software/model-driven-architecture/index.html",
							                                                                                                       	"[Data Modeling] Data Store (Logical Data Model) via (Data Modeling) Logical only CDM Export File",
							                                                                                                       	"Data Modeling",
							                                                                                                       	"Data Store (Logical Data Model)",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	"",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	"",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	"(Data Modeling) Logical only CDM Export File",
							                                                                                                       	"",
							                                                                                                       	"(Data Modeling) Logical only CDM Export",
							                                                                                                       	"SybasePowerDesignerCdm06ImportDescription",
							                                                                                                       	"BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM06_IMPORT"
																																 );
	/**
	 * Differs from the entry above in argument 53, which is true here because argument 25 adds
	 * Graphical Layout. It also differs in the file strings ("CDM XML File" and "CDM XML") and the
	 * version text. Argument 33 remains the one true flag among arguments 28 to 36 for the Logical
	 * Data Model. Arguments 8 to 15 match the other PowerDesigner entries.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM07_IMPORT							= new BridgeSpecificationLiteral(
																																 	"SybasePowerDesignerCdm07Import",
							                                                                                                       	"BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM07_IMPORT",
							                                                                                                       	"",
							                                                                                                       	null,
							                                                                                                       	"SAP PowerDesigner CDM 7.5 to 16.x",
							                                                                                                       	"Import",
							                                                                                                       	"SybasePowerDesignerCdm07",
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	"",
							                                                                                                       	"OEM",
							                                                                                                       	"SAP",
							                                                                                                       	"SAP",
							                                                                                                       	"http://www.sap.com/",
							                                                                                                       	"PowerDesigner CDM (Conceptual Data Modeling)",
							                                                                                                       	"Sybase PowerDesigner",
							                                                                                                       	"7.5 to 16.x",
							                                                                                                       	"http://www.sap.com/pc/tech/database/software/model-driven-architecture/index.html",
							                                                                                                       	"[Data Modeling] Data Store (Logical Data Model), Graphical Layout via CDM XML File",
							                                                                                                       	"Data Modeling",
							                                                                                                       	"Data Store (Logical Data Model), Graphical Layout",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	"",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	"",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	"CDM XML File",
							                                                                                                       	"",
							                                                                                                       	"CDM XML",
							                                                                                                       	"SybasePowerDesignerCdm07ImportDescription",
							                                                                                                       	"BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM07_IMPORT"
																																  );
	/**
	 * Despite the LDM display name, argument 27 lists Physical Data Model, so argument 32 is true
	 * and argument 33 false. Arguments 35 and 36 are true because Stored Procedure Expression
	 * Parsing is listed. Argument 53 is true because argument 25 lists Graphical Layout. Argument
	 * 56 is argument 54 without " File" ("LDM XML File" gives "LDM XML"). Argument 22 is the same
	 * non-empty string as in the other PowerDesigner entries, where most entries pass "".
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SYBASEPOWERDESIGNERLDM15_IMPORT							= new BridgeSpecificationLiteral(
																																	"SybasePowerDesignerLdm15Import",
							                                                                                                        	"BRIDGE_SPEC_SYBASEPOWERDESIGNERLDM15_IMPORT",
							                                                                                                        	"",
							                                                                                                        	null,
							                                                                                                        	"SAP PowerDesigner LDM 15.x to 16.x",
							                                                                                                        	"Import",
							                                                                                                        	"SybasePowerDesignerLdm15",
							                                                                                                        	true,
							                                                                                                        	false,
							                                                                                                        	true,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	true,
							                                                                                                        	false,
							                                                                                                        	"",
							                                                                                                        	"OEM",
							                                                                                                        	"SAP",
							                                                                                                        	"SAP",
							                                                                                                        	"http://www.sap.com/",
							                                                                                                        	"PowerDesigner LDM (Logical Data Modeling)",
							                                                                                                        	"Sybase PowerDesigner",
							                                                                                                        	"15.x to 16.x",
							                                                                                                        	"http://www.sap.com/pc/tech/database/software/model-driven-architecture/index.html",
							                                                                                                        	"[Data Modeling] Data Store (Physical Data Model, Stored Procedure Expression Parsing), Graphical Layout via LDM XML File",
							                                                                                                        	"Data Modeling",
							                                                                                                        	"Data Store (Physical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	true,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	true,
							                                                                                                        	true,
							                                                                                                        	"",
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	"",
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	false,
							                                                                                                        	true,
							                                                                                                        	"LDM XML File",
							                                                                                                        	"",
							                                                                                                        	"LDM XML",
							                                                                                                        	"SybasePowerDesignerLdm15ImportDescription",
							                                                                                                        	"BRIDGE_SPEC_SYBASEPOWERDESIGNERLDM15_IMPORT"
																																  );
	/**
	 * Same booleans as the LDM entry above except argument 53. That argument is false here because
	 * argument 25 lists no Graphical Layout. Arguments 32, 35 and 36 are true for Physical Data
	 * Model and Stored Procedure Expression Parsing. Argument 56 is argument 54 without " File":
	 * "PDM Export File" gives "PDM Export". Argument 7 is argument 1 without "Import".
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM06_IMPORT							= new BridgeSpecificationLiteral(
																																 	"SybasePowerDesignerPdm06Import",
							                                                                                                       	"BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM06_IMPORT",
							                                                                                                       	"",
							                                                                                                       	null,
							                                                                                                       	"SAP PowerDesigner PDM 6.1.x",
							                                                                                                       	"Import",
							                                                                                                       	"SybasePowerDesignerPdm06",
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	"",
							                                                                                                       	"OEM",
							                                                                                                       	"SAP",
							                                                                                                       	"SAP",
							                                                                                                       	"http://www.sap.com/",
							                                                                                                       	"PowerDesigner PDM (Physical Data Modeling)",
							                                                                                                       	"Sybase PowerDesigner",
							                                                                                                       	"6.1.x",
							                                                                                                       	"http://www.sap.com/pc/tech/database/software/model-driven-architecture/index.html",
							                                                                                                       	"[Data Modeling] Data Store (Physical Data Model, Stored Procedure Expression Parsing) via PDM Export File",
							                                                                                                       	"Data Modeling",
							                                                                                                       	"Data Store (Physical Data Model, Stored Procedure Expression Parsing)",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	"",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	"",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	"PDM Export File",
							                                                                                                       	"",
							                                                                                                       	"PDM Export",
							                                                                                                       	"SybasePowerDesignerPdm06ImportDescription",
							                                                                                                       	"BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM06_IMPORT"
																																 );
	/**
	 * Equal in booleans to the LDM entry, with argument 53 true for the Graphical Layout named in
	 * argument 25. It differs from the entry above only in that flag, the version text, the file
	 * strings ("PDM XML File" and "PDM XML") and the identity arguments. Arguments 35 and 36 stay
	 * true for Stored Procedure Expression Parsing, and argument 32 for Physical Data Model.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM07_IMPORT							= new BridgeSpecificationLiteral(
																																 	"SybasePowerDesignerPdm07Import",
							                                                                                                       	"BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM07_IMPORT",
							                                                                                                       	"",
							                                                                                                       	null,
							                                                                                                       	"SAP PowerDesigner PDM 7.5 to 16.x",
							                                                                                                       	"Import",
							                                                                                                       	"SybasePowerDesignerPdm07",
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	"",
							                                                                                                       	"OEM",
							                                                                                                       	"SAP",
							                                                                                                       	"SAP",
							                                                                                                       	"http://www.sap.com/",
							                                                                                                       	"PowerDesigner PDM (Physical Data Modeling)",
							                                                                                                       	"Sybase PowerDesigner",
							                                                                                                       	"7.5 to 16.x",
							                                                                                                       	"http://www.sap.com/pc/tech/database/software/model-driven-architecture/index.html",
							                                                                                                       	"[Data Modeling] Data Store (Physical Data Model, Stored Procedure Expression Parsing), Graphical Layout via PDM XML File",
							                                                                                                       	"Data Modeling",
							                                                                                                       	"Data Store (Physical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	"",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	"",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	"PDM XML File",
							                                                                                                       	"",
							                                                                                                       	"PDM XML",
							                                                                                                       	"SybasePowerDesignerPdm07ImportDescription",
							                                                                                                       	"BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM07_IMPORT"
																																 );
	/**
	 * The arguments 54 to 56 follow the API form. Argument 54 is argument 55 + " API" and argument
	 * 56 is empty: "C" gives "C API". In file-based entries argument 55 is empty instead and
	 * argument 54 is argument 56 + " File". Argument 37 is "ETL", which is set only where argument
	 * 27 contains an "ETL (...)" section. Arguments 32 and 33 are both true because argument 27
	 * lists both Physical Data Model and Logical Data Model. Arguments 38 to 41 are all true for
	 * the four lineage items it names. Argument 13 is true, matching the "Multi-Model" prefix.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SYNCSORTDMEXPRESS_IMPORT										= new BridgeSpecificationLiteral(
																																 	"SyncsortDMExpressImport",
							                                                                                                       	"BRIDGE_SPEC_SYNCSORTDMEXPRESS_IMPORT",
							                                                                                                       	"",
							                                                                                                       	null,
							                                                                                                       	"Syncsort DMExpress",
							                                                                                                       	"Import",
							                                                                                                       	"SyncsortDMExpress",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	"",
							                                                                                                       	"OEM",
							                                                                                                       	"Syncsort",
							                                                                                                       	"Syncsort",
							                                                                                                       	"http://www.syncsort.com/",
							                                                                                                       	"Syncsort DMExpress",
							                                                                                                       	"",
							                                                                                                       	"6.x to 7.x",
							                                                                                                       	"http://www.syncsort.com/DMX/",
							                                                                                                       	"[Data Integration] Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via C API",
							                                                                                                       	"Data Integration",
							                                                                                                       	"Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	"ETL",
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	"",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	"C API",
							                                                                                                       	"C",
							                                                                                                       	"",
							                                                                                                       	"SyncsortDMExpressImportDescription",
							                                                                                                       	"BRIDGE_SPEC_SYNCSORTDMEXPRESS_IMPORT"
																																 );
	/**
	 * Equal to the entry just above in every argument except 1, 2, 5, 7 and 58. That includes the
	 * version text in argument 23 and the description key in argument 57, so the two entries share
	 * one description key. A change to any shared argument must be made in both places or the two
	 * entries drift apart. Argument 7 is argument 1 without "Import" ("SyncsortDMExpress624Import"
	 * gives "SyncsortDMExpress624"). Argument 4 is null, so argument 9 is false.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SYNCSORTDMEXPRESS624_IMPORT									= new BridgeSpecificationLiteral(
																																 	"SyncsortDMExpress624Import",
							                                                                                                       	"BRIDGE_SPEC_SYNCSORTDMEXPRESS624_IMPORT",
							                                                                                                       	"",
							                                                                                                       	null,
							                                                                                                       	"Syncsort DMExpress 6.2.4",
							                                                                                                       	"Import",
							                                                                                                       	"SyncsortDMExpress624",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	"",
							                                                                                                       	"OEM",
							                                                                                                       	"Syncsort",
							                                                                                                       	"Syncsort",
							                                                                                                       	"http://www.syncsort.com/",
							                                                                                                       	"Syncsort DMExpress",
							                                                                                                       	"",
							                                                                                                       	"6.x to 7.x",
							                                                                                                       	"http://www.syncsort.com/DMX/",
							                                                                                                       	"[Data Integration] Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via C API",
							                                                                                                       	"Data Integration",
							                                                                                                       	"Multi-Model, Data Store (Physical Data Model, Logical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	"ETL",
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	"",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	"C API",
							                                                                                                       	"C",
							                                                                                                       	"",
							                                                                                                       	"SyncsortDMExpressImportDescription",
							                                                                                                       	"BRIDGE_SPEC_SYNCSORTDMEXPRESS624_IMPORT"
																																 );
	/**
	 * Every flag in arguments 28 to 41 is false and argument 37 is empty, because argument 27
	 * lists no data store or lineage items. Only arguments 49, 51 and 52 are true in the last run
	 * of eleven booleans. They line up with the three items of the "BI Report (...)" list.
	 * Argument 13 is false because argument 27 has no "Multi-Model" prefix. Argument 56 is
	 * argument 54 without " File": "TWB(X) or TDS(X) File" gives "TWB(X) or TDS(X)".
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_TABLEAU_IMPORT												= new BridgeSpecificationLiteral(
																																 	"TableauImport",
							                                                                                                       	"BRIDGE_SPEC_TABLEAU_IMPORT",
							                                                                                                       	"",
							                                                                                                       	null,
							                                                                                                       	"Tableau (File)",
							                                                                                                       	"Import",
							                                                                                                       	"Tableau",
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	"",
							                                                                                                       	"Undefined",
							                                                                                                       	"Tableau",
							                                                                                                       	"Tableau",
							                                                                                                       	"http://www.tableausoftware.com/",
							                                                                                                       	"Tableau",
							                                                                                                       	"",
							                                                                                                       	"7.1 to 9.x",
							                                                                                                       	"http://www.tableausoftware.com/",
							                                                                                                       	"[Business Intelligence] BI Report (Relational Source, Expression Parsing, Report Structure) via TWB(X) or TDS(X) File",
							                                                                                                       	"Business Intelligence",
							                                                                                                       	"BI Report (Relational Source, Expression Parsing, Report Structure)",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	"",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	"",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	"TWB(X) or TDS(X) File",
							                                                                                                       	"",
							                                                                                                       	"TWB(X) or TDS(X)",
							                                                                                                       	"TableauImportDescription",
							                                                                                                       	"BRIDGE_SPEC_TABLEAU_IMPORT"
																																 );
	/**
	 * Arguments 54, 55 and 56 are all empty strings, the only entry here with neither a file nor
	 * an API text. Arguments 43 to 53 are the same as in the entry above, for the same three BI
	 * Report items. Argument 13 is true, matching the "Multi-Model" prefix of argument 27.
	 * Arguments 12 and 14 are also true, differing from the file-based entry above. Argument 4 is
	 * null, so argument 9 is false.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_TABLEAUSERVER_IMPORT											= new BridgeSpecificationLiteral(
																																 	"TableauServerImport",
							                                                                                                       	"BRIDGE_SPEC_TABLEAUSERVER_IMPORT",
							                                                                                                       	"",
							                                                                                                       	null,
							                                                                                                       	"Tableau Server (Repository)",
							                                                                                                       	"Import",
							                                                                                                       	"TableauServer",
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	"",
							                                                                                                       	"Undefined",
							                                                                                                       	"Tableau",
							                                                                                                       	"Tableau",
							                                                                                                       	"http://www.tableausoftware.com/",
							                                                                                                       	"Tableau Server",
							                                                                                                       	"",
							                                                                                                       	"7.1 to 9.x",
							                                                                                                       	"http://www.tableausoftware.com/",
							                                                                                                       	"[Business Intelligence] Multi-Model, BI Report (Relational Source, Expression Parsing, Report Structure) via ",
							                                                                                                       	"Business Intelligence",
							                                                                                                       	"Multi-Model, BI Report (Relational Source, Expression Parsing, Report Structure)",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	"",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	"",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	"",
							                                                                                                       	"",
							                                                                                                       	"",
							                                                                                                       	"TableauServerImportDescription",
							                                                                                                       	"BRIDGE_SPEC_TABLEAUSERVER_IMPORT"
																																 );
	/**
	 * Arguments 38 to 40 are true and argument 41 false. That matches an argument 27 whose ETL
	 * list ends at Expression Parsing without Expression Conversion. It is the only entry here
	 * that passes that mix. Arguments 35 and 36 are true for Stored Procedure Expression Parsing,
	 * and argument 53 is true for Graphical Layout. Arguments 32 and 33 are both true because both
	 * data model kinds are listed. Argument 37 is "ETL". Argument 54 is argument 55 + " API"
	 * ("Java eclipse" gives "Java eclipse API"), with argument 56 left empty. Argument 4 is null,
	 * so argument 9 stays false. Every leading boolean except arguments 9 and 10 is true.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_TALEND_IMPORT												= new BridgeSpecificationLiteral(
																																 	"TalendImport",
							                                                                                                       	"BRIDGE_SPEC_TALEND_IMPORT",
							                                                                                                       	"",
							                                                                                                       	null,
							                                                                                                       	"Talend Data Integration",
							                                                                                                       	"Import",
							                                                                                                       	"Talend",
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	"",
							                                                                                                       	"OEM",
							                                                                                                       	"Talend",
							                                                                                                       	"Talend",
							                                                                                                       	"http://www.talend.com/",
							                                                                                                       	"Talend Data Integration",
							                                                                                                       	"",
							                                                                                                       	"5.x to 6.x",
							                                                                                                       	"http://www.talend.com/",
							                                                                                                       	"[Data Integration] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing) , Graphical Layout via Java eclipse API",
							                                                                                                       	"Data Integration",
							                                                                                                       	"Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing) , Graphical Layout",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	"ETL",
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	"",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	"Java eclipse API",
							                                                                                                       	"Java eclipse",
							                                                                                                       	"",
							                                                                                                       	"TalendImportDescription",
							                                                                                                       	"BRIDGE_SPEC_TALEND_IMPORT"
																																 );
	/**
	 * Argument 54 combines the API and file forms: argument 55 + " API on " + argument 56 + "
	 * File". So "Java eclipse" and "XML XSD" give "Java eclipse API on XML XSD File". Argument 33
	 * alone is true among arguments 28 to 36, because argument 27 lists only Logical Data Model.
	 * Arguments 38 to 41 and 53 are false, as no lineage items or Graphical Layout are listed.
	 * Argument 37 is empty because there is no ETL section. Argument 26 is "Metadata Management"
	 * and is repeated inside the brackets of argument 25.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_TALENDMDM_IMPORT												= new BridgeSpecificationLiteral(
																																 	"TalendMdmImport",
							                                                                                                       	"BRIDGE_SPEC_TALENDMDM_IMPORT",
							                                                                                                       	"",
							                                                                                                       	null,
							                                                                                                       	"Talend Master Data Management (MDM)",
							                                                                                                       	"Import",
							                                                                                                       	"TalendMdm",
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	"",
							                                                                                                       	"OEM",
							                                                                                                       	"Talend",
							                                                                                                       	"Talend",
							                                                                                                       	"http://www.talend.com/",
							                                                                                                       	"Talend Master Data Management (MDM)",
							                                                                                                       	"",
							                                                                                                       	"5.x to 6.x",
							                                                                                                       	"http://www.talend.com/",
							                                                                                                       	"[Metadata Management] Data Store (Logical Data Model) via Java eclipse API on XML XSD File",
							                                                                                                       	"Metadata Management",
							                                                                                                       	"Data Store (Logical Data Model)",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	true,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	"",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	"",
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	false,
							                                                                                                       	"Java eclipse API on XML XSD File",
							                                                                                                       	"Java eclipse",
							                                                                                                       	"XML XSD",
							                                                                                                       	"TalendMdmImportDescription",
							                                                                                                       	"BRIDGE_SPEC_TALENDMDM_IMPORT"
																																 );

	/**
	 * Parent of BRIDGE_SPEC_CAERWIN4XMLEXPORT_ORACLEDATAMODELER, which reads it by qualified name, so
	 * it stays declared above that child. Mirrors BRIDGE_SPEC_CAERWIN4XML_IMPORT; the flags are the
	 * child's without the second (parent) flag.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN4XML_EXPORT = new BridgeSpecificationLiteral(
			"CaErwin4XmlExport", "BRIDGE_SPEC_CAERWIN4XML_EXPORT", "", null,
			"ERwin 4.x Data Modeler", "Export", "CaErwin4Xml",
			true, false, true, false, false, false, false, false, "CaErwin", "OEM", "ERwin, Inc.", "ERwin", "http://erwin.com/",
			"ERwin Data Modeler", "Platinum AllFusion ERwin > Now discontinued", "4.x",
			"http://erwin.com/products/modeler/",
			"[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API on Native (.ER1) or Export (.XML) File",
			"Data Modeling",
			"Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
			false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false,
			false, false, false, false, false, false, false, false, false, true,
			"COM API on Native (.ER1) or Export (.XML) File", "COM", "Native (.ER1) or Export (.XML)",
			"CaErwin4XmlExportDescription", "BRIDGE_SPEC_CAERWIN4XML_EXPORT");

/*
 * This file is one excerpt of the MBLST class. It declares bridge specification
 * literals for the ERwin, Paradigm Plus, Repository, Norbevia, Composite and DDL
 * export bridges. Members used here but declared in other parts of the class:
 *   public static final BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN4XML_EXPORT
 */
  /**
   * The parent is read by qualified name. That compiles wherever BRIDGE_SPEC_CAERWIN4XML_EXPORT is
   * declared, but during static initialization it yields the field's current value. Unless that
   * field's initializer has already run, the parent passed here is null. Like every other entry
   * with a parent, the first argument is the parent's key plus a dotted suffix, the second flag is
   * true, and the description key is the parent's.
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN4XMLEXPORT_ORACLEDATAMODELER = 
      new BridgeSpecificationLiteral("CaErwin4XmlExport.OracleDataModeler", "BRIDGE_SPEC_CAERWIN4XMLEXPORT_ORACLEDATAMODELER",
        "", MBLST.BRIDGE_SPEC_CAERWIN4XML_EXPORT,
        "Oracle Data Modeler (ODM) 4.x (via Erwin 4 XML)",
        "Export", "CaErwin4XmlExport.OracleDataModeler", true, true, true, false, false, false, false, false,
        "CaErwin", "OEM", "Oracle", "Oracle", "http://www.oracle.com/", "Oracle Data Modeler (ODM)", "", "4.x", "http://www.oracle.com/technetwork/developer-tools/datamodeler/overview/index.html",
        "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via COM API on Native (.ER1) or Export (.XML) File", "Data Modeling",
        "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
        false, false, false, false, true, true, false, true, true,
        "", false, false, false, false,
        "", false, false, false, false,
        false, false, false, false,
        false, false, true, "COM API on Native (.ER1) or Export (.XML) File", "COM", "Native (.ER1) or Export (.XML)", "CaErwin4XmlExportDescription", "BRIDGE_SPEC_CAERWIN4XMLEXPORT_ORACLEDATAMODELER");


  /**
   * Every entry in this file passes 58 positional arguments in the same order. Line breaks differ
   * from entry to entry and do not mark parameter groups, so count arguments rather than lines
   * when changing a slot. The second and last arguments always equal the field name. Entries
   * without a parent pass null as the fourth argument and a short code as the seventh. Variants
   * instead repeat their own key there.
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN7XML_EXPORT = 
      new BridgeSpecificationLiteral("CaErwin7XmlExport", "BRIDGE_SPEC_CAERWIN7XML_EXPORT",
        "", null,
        "ERwin 7.x Data Modeler", 
        "Export", "CaErwin7Xml", true, false, true, false, false, false, false, true,
        "CaErwin", "OEM", "ERwin, Inc.", "ERwin", "http://erwin.com/", "ERwin Data Modeler", "CA ERwin Data Modeler", "7.x", "http://erwin.com/products/modeler/",
        "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via Native (.erwin) or Export (.XML) File", "Data Modeling",
        "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
        false, false, false, false, true, true, false, true, true,
        "", false, false, false, false,
        "", false, false, false, false,
        false, false, false, false,
        false, false, true, "Native (.erwin) or Export (.XML) File", "", "Native (.erwin) or Export (.XML)", "CaErwin7XmlExportDescription", "BRIDGE_SPEC_CAERWIN7XML_EXPORT");


  /**
   * The ERwin 7.x, 8.x and 9.x entries differ only in the major version within their keys, code,
   * name and version string. All other arguments match and should be kept in step.
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN8XML_EXPORT = 
      new BridgeSpecificationLiteral("CaErwin8XmlExport", "BRIDGE_SPEC_CAERWIN8XML_EXPORT",
        "", null,
        "ERwin 8.x Data Modeler", "Export", "CaErwin8Xml", true, false, true, false, false, false, false, true,
        "CaErwin", "OEM", "ERwin, Inc.", "ERwin", "http://erwin.com/", "ERwin Data Modeler", "CA ERwin Data Modeler", "8.x", "http://erwin.com/products/modeler/",
        "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via Native (.erwin) or Export (.XML) File", "Data Modeling",
        "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
        false, false, false, false, true, true, false, true, true,
        "", false, false, false, false,
        "", false, false, false, false,
        false, false, false, false,
        false, false, true, "Native (.erwin) or Export (.XML) File", "", "Native (.erwin) or Export (.XML)", "CaErwin8XmlExportDescription", "BRIDGE_SPEC_CAERWIN8XML_EXPORT");


  /**
   * This matches the 8.x entry except for the "9" in its keys, code, name and version string.
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_CAERWIN9XML_EXPORT = 
      new BridgeSpecificationLiteral("CaErwin9XmlExport", "BRIDGE_SPEC_CAERWIN9XML_EXPORT",
        "", null,
        "ERwin 9.x Data Modeler", "Export", "CaErwin9Xml", true, false, true, false, false, false, false, true,
        "CaErwin", "OEM", "ERwin, Inc.", "ERwin", "http://erwin.com/", "ERwin Data Modeler", "CA ERwin Data Modeler", "9.x", "http://erwin.com/products/modeler/",
        "[Data Modeling] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via Native (.erwin) or Export (.XML) File", "Data Modeling",
        "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
        false, false, false, false, true, true, false, true, true,
        "", false, false, false, false,
        "", false, false, false, false,
        false, false, false, false,
        false, false, true, "Native (.erwin) or Export (.XML) File", "", "Native (.erwin) or Export (.XML)", "CaErwin9XmlExportDescription", "BRIDGE_SPEC_CAERWIN9XML_EXPORT");

  /**
   * Among the entries here, this is the only one whose fourth flag in the nine-flag group is true.
   * Its vendor category is "Undefined", as for the repository and Composite entries.
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_CAPARADIGMPLUS_EXPORT = 
      new BridgeSpecificationLiteral("CaParadigmPlusExport", "BRIDGE_SPEC_CAPARADIGMPLUS_EXPORT",
        "", null,
        "CA Component Modeler 3.52 (ParadigmPlus)", "Export", "CaParadigmPlus", true, false, true, false, false, false, false, false,
        "", "Undefined", "CA technologies", "CA", "http://www.ca.com/", "Component Modeler", "ProtoSoft ParadigmPlus > AllFusion Component Modeler > Now discontinued", "3.52", "http://www.ca.com/acq/platinum/",
        "[Object Modeling] Data Store (Object Model UML Class Diagrams) via CDF Export File", "Object Modeling",
        "Data Store (Object Model UML Class Diagrams)",
        false, false, false, true,
        false, false, false, false,
        false, "", false, false, false, false, "", false, false,
        false, false, false, false,
        false, false, false, false,
        false, "CDF Export File", "", "CDF Export", "CaParadigmPlusExportDescription", "BRIDGE_SPEC_CAPARADIGMPLUS_EXPORT");

  /**
   * The first flag is false here, while most top-level entries set it true. The fourth flag of the
   * first group is set only by this entry and its z/OS variant. The third argument of the first
   * 9-flag group and the fifth are true, tying it to the "Metadata Repository, Data Store"
   * category text.
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_CAREPOSITORYDSODBC_EXPORT = 
      new BridgeSpecificationLiteral("CaRepositoryDsOdbcExport", "BRIDGE_SPEC_CAREPOSITORYDSODBC_EXPORT",
        "", null,
        "CA Repository for Distributed Systems", 
        "Export", "CaRepositoryDsOdbc", false, false, true, true, false, false, false, false,
        "", "Undefined", "CA technologies", "CA", "http://www.ca.com/", "Repository for Distributed Systems (ODBC metamodel)", "Platinum Repository > CA AllFusion Repository", "2.2", "http://www.ca.com/us/products/product.aspx?ID=1439",
        "[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via PCAF PCD File", "Metadata Management", "Metadata Repository, Data Store (Physical Data Model)",
        true, false, false, false,
        true, false, false, false,
        false, "", false, false, false, false, "", false, false,
        false, false, false, false,
        false, false, false, false,
        false, "PCAF PCD File", "", "PCAF PCD", "CaRepositoryDsOdbcExportDescription", "BRIDGE_SPEC_CAREPOSITORYDSODBC_EXPORT");


  /**
   * This must stay below BRIDGE_SPEC_CAREPOSITORYDSODBC_EXPORT because the parent is named by
   * simple name. Moving it above is an illegal forward reference and will not compile. It differs
   * from the parent only in its keys, the second flag (true, as for every entry with a parent),
   * the product name and the product link. It shares the parent's description key.
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_CAREPOSITORYDSODBCEXPORT_ZOS = 
      new BridgeSpecificationLiteral("CaRepositoryDsOdbcExport.ZOS", "BRIDGE_SPEC_CAREPOSITORYDSODBCEXPORT_ZOS",
        "", BRIDGE_SPEC_CAREPOSITORYDSODBC_EXPORT,
        "CA Repository for z/OS", "Export", "CaRepositoryDsOdbcExport.ZOS", false, true, true, true, false, false, false, false,
        "", "Undefined", "CA technologies", "CA", "http://www.ca.com/", "Repository for z/OS (ODBC metamodel)", "Platinum Repository > CA AllFusion Repository", "2.2", "http://www.ca.com/us/products/product.aspx?ID=1438",
        "[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via PCAF PCD File", "Metadata Management", "Metadata Repository, Data Store (Physical Data Model)",
        true, false, false, false,
        true, false, false, false,
        false, "", false, false, false, false,
        "", false, false, false, false,
        false, false, false, false,
        false, false, false, "PCAF PCD File", "", "PCAF PCD", "CaRepositoryDsOdbcExportDescription", "BRIDGE_SPEC_CAREPOSITORYDSODBCEXPORT_ZOS");


  /**
   * This differs from the C8 entry below only in its keys, product name, the eighth flag (false
   * here, true there) and the version range. The ranges "RN to C8 v8.0" and "C8 v8.1 to C10" meet
   * without overlapping, so each version falls in exactly one of the two entries.
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_EXPORT = 
      new BridgeSpecificationLiteral("CognosRnFrameworkManager1Export", "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_EXPORT",
        "", null,
        "IBM Norbevia Framework Manager (FM) for ReportNet", "Export", "CognosRnFrameworkManager1", true, false, true, false, false, false, false, false,
        "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Norbevia Framework Manager", "", "RN to C8 v8.0", "http://www.ibm.com/software/analytics/norbevia/",
        "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Conversion) via XML File", "Business Intelligence",
        "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Conversion)",
        false, false, false, false,
        false, false, false, false,
        false, "", false, false, false, false, "", true, true, true,
        true, false, true, false,
        false, false, false, false,
        "XML File", "", "XML", "CognosRnFrameworkManager1ExportDescription", "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_EXPORT");


  /**
   * The version range continues where the ReportNet entry above ends. Widening either range would
   * put the same version under both entries.
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_EXPORT = 
      new BridgeSpecificationLiteral("CognosRnFrameworkManager2Export", "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_EXPORT",
        "", null,
        "IBM Norbevia Framework Manager (FM)", "Export", "CognosRnFrameworkManager2", true, false, true, false, false, false, false, true,
        "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Norbevia Framework Manager", "", "C8 v8.1 to C10", "http://www.ibm.com/software/analytics/norbevia/",
        "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Conversion) via XML File", "Business Intelligence",
        "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Conversion)",
        false, false, false, false, false, false, false, false, false,
        "", false, false, false, false, "", true, true, true, true, false,
        true, false, false, false, false, false, "XML File", "", "XML", "CognosRnFrameworkManager2ExportDescription", "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_EXPORT");


  /**
   * This is the only entry here that puts "EII" in the string after the nine-flag group and sets
   * the flag right after it. Every other entry passes an empty string and false there. It also
   * differs from the DDL entries in the sixth flag of the first group.
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_COMPOSITE_EXPORT = 
      new BridgeSpecificationLiteral("CompositeExport", "BRIDGE_SPEC_COMPOSITE_EXPORT",
        "", null,
        "Cisco Information Server (Composite Software) - Beta bridge", "Export", "Composite", false, false, true, false, false, true, false, false,
        "", "Undefined", "Cisco", "Cisco", "http://www.compositesw.com/", "Information Server", "Composite Software", "6.1", "http://www.compositesw.com/",
        "[Database] Multi-Model, Data Store (Physical Data Model), EII (Source and Target Data Stores) via CAR File", "Database",
        "Multi-Model, Data Store (Physical Data Model), EII (Source and Target Data Stores)",
        false, false, false, false, true, false, false, false,
        false, "EII", true, false, false, false, "", false, false, false,
        false, false, false, false, false, false, false, false,
        "CAR File", "", "CAR", "CompositeExportDescription", "BRIDGE_SPEC_COMPOSITE_EXPORT");


  /**
   * This is the parent of the seven DDLExport.* variants below, which name it by simple name, so
   * it must stay declared before them. Each variant repeats the description strings and trailing
   * flags given here, so a change to those must be made in all eight entries.
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_DDL_EXPORT = 
      new BridgeSpecificationLiteral("DDLExport", "BRIDGE_SPEC_DDL_EXPORT",
        "", null,
        "Database SQL Data Definition Language (DDL)", "Export", "DDL", true, false, true, false, false, false, false, true,
        "", "Undefined", "ISO", "ISO", "http://www.iso.org/", "Database", "", "SQL-92 to SQL-2011", "http://www.iso.org/iso/home/store/catalogue_tc/catalogue_detail.htm?csnumber=53681",
        "[Database] Data Store (Physical Data Model) via TXT Export File", "Database", "Data Store (Physical Data Model)",
        false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false,
        false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DDLExportDescription", "BRIDGE_SPEC_DDL_EXPORT");


  /**
   * The DDL variants share every flag and description string with BRIDGE_SPEC_DDL_EXPORT. They
   * differ only in their keys, second flag, vendor category, vendor, product name, version range
   * and links. All of them reuse "DDLExportDescription".
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_DDLEXPORT_IBMDB2 = 
      new BridgeSpecificationLiteral("DDLExport.IbmDb2", "BRIDGE_SPEC_DDLEXPORT_IBMDB2",
        "", BRIDGE_SPEC_DDL_EXPORT,
        "IBM DB2 Database SQL DDL", "Export", "DDLExport.IbmDb2", true, true, true, false, false, false, false, true,
        "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "DB2 Database", "", "9.7 to 10.x", "http://www.ibm.com/software/data/db2/",
        "[Database] Data Store (Physical Data Model) via TXT Export File", "Database", "Data Store (Physical Data Model)",
        false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false,
        false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DDLExportDescription", "BRIDGE_SPEC_DDLEXPORT_IBMDB2");


  public final static BridgeSpecificationLiteral BRIDGE_SPEC_DDLEXPORT_IBMNETEZZA = 
      new BridgeSpecificationLiteral("DDLExport.IbmNetezza", "BRIDGE_SPEC_DDLEXPORT_IBMNETEZZA",
        "", BRIDGE_SPEC_DDL_EXPORT,
        "IBM Netezza Database SQL DDL", "Export", "DDLExport.IbmNetezza", true, true, true, false, false, false, false, true,
        "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Netezza Database", "", "7.0", "http://www.ibm.com/software/data/netezza/",
        "[Database] Data Store (Physical Data Model) via TXT Export File", "Database", "Data Store (Physical Data Model)",
        false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false,
        false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DDLExportDescription", "BRIDGE_SPEC_DDLEXPORT_IBMNETEZZA");


  /**
   * The version string carries both the internal number and the release year, as in "12.x (2014)".
   * The other DDL entries give version numbers only.
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_DDLEXPORT_MICROSOFTSQLSERVER = 
      new BridgeSpecificationLiteral("DDLExport.MicrosoftSqlServer", "BRIDGE_SPEC_DDLEXPORT_MICROSOFTSQLSERVER",
        "", BRIDGE_SPEC_DDL_EXPORT,
        "Microsoft SQL Server Database SQL DDL", "Export", "DDLExport.MicrosoftSqlServer", true, true, true, false, false, false, false, true,
        "", "Undefined", "Microsoft", "Microsoft", "http://technet.microsoft.com/", "SQL Server Database", "", "7.0 to 12.x (2014)", "http://technet.microsoft.com/en-us/library/ff848799.aspx",
        "[Database] Data Store (Physical Data Model) via TXT Export File", "Database", "Data Store (Physical Data Model)",
        false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false,
        false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DDLExportDescription", "BRIDGE_SPEC_DDLEXPORT_MICROSOFTSQLSERVER");


  public final static BridgeSpecificationLiteral BRIDGE_SPEC_DDLEXPORT_ORACLE = 
      new BridgeSpecificationLiteral("DDLExport.Oracle", "BRIDGE_SPEC_DDLEXPORT_ORACLE",
        "", BRIDGE_SPEC_DDL_EXPORT,
        "Oracle Database SQL DDL", "Export", "DDLExport.Oracle", true, true, true, false, false, false, false, true,
        "", "OEM", "Oracle", "Oracle", "http://www.oracle.com/", "Oracle Database", "", "6i to 12c", "http://www.oracle.com/database",
        "[Database] Data Store (Physical Data Model) via TXT Export File", "Database", "Data Store (Physical Data Model)",
        false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false,
        false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DDLExportDescription", "BRIDGE_SPEC_DDLEXPORT_ORACLE");


  public final static BridgeSpecificationLiteral BRIDGE_SPEC_DDLEXPORT_PIVOTALGREENPLUM = 
      new BridgeSpecificationLiteral("DDLExport.PivotalGreenplum", "BRIDGE_SPEC_DDLEXPORT_PIVOTALGREENPLUM",
        "", BRIDGE_SPEC_DDL_EXPORT,
        "Pivotal Greenplum Database SQL DDL", "Export", "DDLExport.PivotalGreenplum", true, true, true, false, false, false, false, true,
        "", "Undefined", "Pivotal", "Pivotal", "http://www.gopivotal.com/", "Greenplum Database", "", "4.x", "http://www.gopivotal.com/products/pivotal-greenplum-database",
        "[Database] Data Store (Physical Data Model) via TXT Export File", "Database", "Data Store (Physical Data Model)",
        false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false,
        false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DDLExportDescription", "BRIDGE_SPEC_DDLEXPORT_PIVOTALGREENPLUM");


  public final static BridgeSpecificationLiteral BRIDGE_SPEC_DDLEXPORT_POSTGRESQL = 
      new BridgeSpecificationLiteral("DDLExport.PostgreSql", "BRIDGE_SPEC_DDLEXPORT_POSTGRESQL",
        "", BRIDGE_SPEC_DDL_EXPORT,
        "PostgreSQL Database SQL DDL", "Export", "DDLExport.PostgreSql", true, true, true, false, false, false, false, true,
        "", "Undefined", "PostgreSQL Global Development Group", "PostgreSQL", "http://www.postgresql.org/", "PostgreSQL Database", "", "8.x to 9.x", "http://www.postgresql.org/",
        "[Database] Data Store (Physical Data Model) via TXT Export File", "Database", "Data Store (Physical Data Model)",
        false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false,
        false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DDLExportDescription", "BRIDGE_SPEC_DDLEXPORT_POSTGRESQL");


  /**
   * A new DDL variant belongs after BRIDGE_SPEC_DDL_EXPORT. It needs that field as parent, a key
   * of the form "DDLExport.<Suffix>" repeated as the seventh argument, the second flag set true,
   * and its field name as the second and last arguments.
   */
  public final static BridgeSpecificationLiteral BRIDGE_SPEC_DDLEXPORT_SAPSYBASE = 
      new BridgeSpecificationLiteral("DDLExport.SapSybase", "BRIDGE_SPEC_DDLEXPORT_SAPSYBASE",
        "", BRIDGE_SPEC_DDL_EXPORT,
        "SAP Sybase ASE Database SQL DDL", "Export", "DDLExport.SapSybase", true, true, true, false, false, false, false, true,
        "", "OEM", "SAP", "SAP", "http://www.sap.com/", "Sybase ASE Database", "", "15", "http://www.sap.com/pc/tech/database/software/adaptive-server-enterprise/index.html",
        "[Database] Data Store (Physical Data Model) via TXT Export File", "Database", "Data Store (Physical Data Model)",
        false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false,
        false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DDLExportDescription", "BRIDGE_SPEC_DDLEXPORT_SAPSYBASE");

/**
 * Registry of export bridge specifications, one public static final literal per bridge. Each
 * literal is built from a long positional argument list. An inserted or dropped argument shifts
 * the meaning of every argument after it without any compile error when the types still line up,
 * so copy a neighbouring entry and edit values in place. Static fields initialize in textual
 * order, so an entry that passes another literal as its fourth argument must be declared after
 * that literal.
 */
	/**
	 * The fourth argument is read through the class name. Java accepts that even for a field
	 * declared later in the class, but such a field would still be null when this initializer
	 * runs, so the referenced literal has to be initialized first. As in every entry here with a
	 * non-null fourth argument, the second flag is true and the seventh argument repeats the
	 * dotted id. The description key is the base's "DDLExportDescription", not one built from this
	 * entry's own id.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_DDLEXPORT_TERADATA = 
		new BridgeSpecificationLiteral("DDLExport.Teradata",
									       "BRIDGE_SPEC_DDLEXPORT_TERADATA",
									       "",
									       MBLST.BRIDGE_SPEC_DDL_EXPORT, 
									       "Teradata Database SQL DDL", 
									       "Export",
									       "DDLExport.Teradata", true, true, true, false, false, false, false, true, "", "Undefined", "Teradata", "Teradata", "http://www.teradata.com/", "Teradata Database", "", "12.x to 15.x", "http://www.teradata.com/t/page/44083/index/html", "[Database] Data Store (Physical Data Model) via TXT Export File", "Database", "Data Store (Physical Data Model)", false, false, false, false, true, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "TXT Export File", "", "TXT Export", "DDLExportDescription", "BRIDGE_SPEC_DDLEXPORT_TERADATA");
	
	/**
	 * In every entry here the second and last arguments repeat the field name. In entries with a
	 * null fourth argument, the seventh argument is the first string without its trailing
	 * "Export". The bracketed string is the category, the detail and the format strings joined, as
	 * "[" + category + "] " + detail + " via " + format. Nothing derives one from the others, so
	 * editing the category, detail or format string means editing the bracketed copy too.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIO700_EXPORT = new BridgeSpecificationLiteral("EmbarcaderoErStudio700Export",
														    "BRIDGE_SPEC_EMBARCADEROERSTUDIO700_EXPORT",
														    "",
														    null,
														    "IDERA ER/Studio Data Architect 7.0", 
														    "Export",
														    "EmbarcaderoErStudio700", false, false, true, false, false, true, false, false, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Data Architect", "Embarcadero ER/Studio", "7.0", "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "DM1 File", "", "DM1", "EmbarcaderoErStudio700ExportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIO700_EXPORT");
	
	/**
	 * The per-version entries share every argument except the ids, display name, version range and
	 * description key. Keep the shared strings and flags identical across them.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIO750_EXPORT = new BridgeSpecificationLiteral("EmbarcaderoErStudio750Export",
														    "BRIDGE_SPEC_EMBARCADEROERSTUDIO750_EXPORT",
														    "",
														    null,
														    "IDERA ER/Studio Data Architect 7.5", 
														    "Export",
														    "EmbarcaderoErStudio750", false, false, true, false, false, true, false, false, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Data Architect", "Embarcadero ER/Studio", "7.5", "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "DM1 File", "", "DM1", "EmbarcaderoErStudio750ExportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIO750_EXPORT");
	
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIO800_EXPORT = new BridgeSpecificationLiteral("EmbarcaderoErStudio800Export",
														    "BRIDGE_SPEC_EMBARCADEROERSTUDIO800_EXPORT",
														    "",
														    null,
														    "IDERA ER/Studio Data Architect 8.0", 
														    "Export",
														    "EmbarcaderoErStudio800", false, false, true, false, false, true, false, false, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Data Architect", "Embarcadero ER/Studio", "8.0", "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "DM1 File", "", "DM1", "EmbarcaderoErStudio800ExportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIO800_EXPORT");
	
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIO850_EXPORT = new BridgeSpecificationLiteral("EmbarcaderoErStudio850Export",
														    "BRIDGE_SPEC_EMBARCADEROERSTUDIO850_EXPORT",
														    "",
														    null,
														    "IDERA ER/Studio Data Architect 8.5", 
														    "Export",
														    "EmbarcaderoErStudio850", false, false, true, false, false, true, false, false, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Data Architect", "Embarcadero ER/Studio", "8.5 to 9.0", "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "DM1 File", "", "DM1", "EmbarcaderoErStudio850ExportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIO850_EXPORT");
	
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIO950_EXPORT = new BridgeSpecificationLiteral("EmbarcaderoErStudio950Export",
														    "BRIDGE_SPEC_EMBARCADEROERSTUDIO950_EXPORT",
														    "",
														    null,
														    "IDERA ER/Studio Data Architect 9.5", 
														    "Export",
														    "EmbarcaderoErStudio950", false, false, true, false, false, true, false, false, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Data Architect", "Embarcadero ER/Studio", "9.5 to 10.0", "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "DM1 File", "", "DM1", "EmbarcaderoErStudio950ExportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIO950_EXPORT");
														    
	/**
	 * The version range "7.0 to 10.0" spans the five per-version entries above. Apart from the
	 * identifying strings and the version range, this entry differs from them only in the first
	 * and eighth flags, which are true here and false there.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIODM1_EXPORT = new BridgeSpecificationLiteral("EmbarcaderoErStudioDM1Export",
														    "BRIDGE_SPEC_EMBARCADEROERSTUDIODM1_EXPORT",
														    "",
														    null,
														    "IDERA ER/Studio Data Architect", 
														    "Export",
														    "EmbarcaderoErStudioDM1", true, false, true, false, false, true, false, true, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Data Architect", "Embarcadero ER/Studio", "7.0 to 10.0", "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "DM1 File", "", "DM1", "EmbarcaderoErStudioDM1ExportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIODM1_EXPORT");

	/**
	 * The base literal is named by its simple name. Java rejects such a forward reference in a
	 * static initializer, so the base must stay declared above this line. The description key
	 * reuses the base's key rather than one derived from this entry's id.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIODM1EXPORT_EMBARCADEROEASTUDIO = new BridgeSpecificationLiteral("EmbarcaderoErStudioDM1Export.EmbarcaderoEaStudio",
														    "BRIDGE_SPEC_EMBARCADEROERSTUDIODM1EXPORT_EMBARCADEROEASTUDIO",
														    "",
														    BRIDGE_SPEC_EMBARCADEROERSTUDIODM1_EXPORT,
														    "IDERA ER/Studio Business Architect (via DM1)", 
														    "Export",
														    "EmbarcaderoErStudioDM1Export.EmbarcaderoEaStudio", true, true, true, false, false, true, false, false, "", "OEM", "IDERA", "IDERA", "https://www.idera.com/", "ER/Studio Business Architect", "Embarcadero ER/Studio < EA/Studio", "1.5", "https://www.idera.com/er-studio-data-architect-software", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via DM1 File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "DM1 File", "", "DM1", "EmbarcaderoErStudioDM1ExportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIODM1EXPORT_EMBARCADEROEASTUDIO");
														    
	/**
	 * In every entry here, the last flag before the format strings is true exactly when the detail
	 * string lists Graphical Layout. The DM1 entries pass true, and this one passes false. Keep
	 * that flag in step when the detail string changes.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_HYPERIONEIS_EXPORT = new	BridgeSpecificationLiteral("HyperionEisExport",
														    "BRIDGE_SPEC_HYPERIONEIS_EXPORT",
														    "",
														    null,
														    "Oracle Hyperion Essbase Integration Services (EIS)", 
														    "Export",
														    "HyperionEis", true, false, true, false, false, false, false, false, "", "OEM", "Oracle", "Oracle", "http://www.oracle.com/", "Oracle Hyperion Essbase Integration Services (EIS)", "Hyperion Essbase Integration Services", "7.x to 9.x", "http://www.oracle.com/technetwork/middleware/essbase/overview/index.html", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage) via XML File", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage)", false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, false, false, false, false, false, false, false, "XML File", "", "XML", "HyperionEisExportDescription", "BRIDGE_SPEC_HYPERIONEIS_EXPORT");
														    
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMDB2CUBEVIEWS_EXPORT = new BridgeSpecificationLiteral("IbmDb2CubeViewsExport",
														    "BRIDGE_SPEC_IBMDB2CUBEVIEWS_EXPORT",
														    "",
														    null,
														    "IBM DB2 Cube Views", 
														    "Export",
														    "IbmDb2CubeViews", true, false, true, false, false, false, false, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "DB2 Cube Views", "", "8.x", "http://www.ibm.com/software/data/infosphere/warehouse/olap.html", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing) via XML File", "Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Parsing)", false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true, false, true, true, true, false, false, false, false, false, false, "XML File", "", "XML", "IbmDb2CubeViewsExportDescription", "BRIDGE_SPEC_IBMDB2CUBEVIEWS_EXPORT");

	/**
	 * The format string is the API piece and the file piece joined, as api + " API on " + file + "
	 * File". When the API piece is empty, as in the DM1 entries, it reduces to file + " File",
	 * giving "DM1 File" from "DM1".
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMIMWMAPS_EXPORT = new BridgeSpecificationLiteral("IbmImwMapsExport",
																											    "BRIDGE_SPEC_IBMIMWMAPS_EXPORT",
																											    "",
																											    null,
																											    "IBM InfoSphere Metadata Workbench Extension Mappings - Beta bridge",
																											    "Export",
																											    "IbmImwMaps", true, false, true, true, false, true, false, true, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "InfoSphere Information Server (IIS) Workbench", "", "9.1", "http://www.ibm.com/software/data/integration/info_server/", "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model), ETL (Source and Target Data Stores, Transformation Lineage) OLAP/ROLAP/MOLAP via IIS eCore Java API on XML and CSV File", "Metadata Management", "Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model), ETL (Source and Target Data Stores, Transformation Lineage) OLAP/ROLAP/MOLAP", true, true, true, true, true, false, false, false, false, "ETL", true, true, false, false, "OLAP/ROLAP/MOLAP", false, false, false, false, false, false, false, false, false, false, false, "IIS eCore Java API on XML and CSV File", "IIS eCore Java", "XML and CSV", "IbmImwMapsExportDescription", "BRIDGE_SPEC_IBMIMWMAPS_EXPORT");

	/**
	 * This is the base for the entry below. It must stay declared first, and its description key
	 * is shared with that entry.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_EXPORT = new BridgeSpecificationLiteral("IbmRationalDataArchitectExport",
																												 "BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_EXPORT",
																												 "",
																												 null,
																												 "IBM InfoSphere Data Architect (IDA)",
																												 "Export",
																												 "IbmRationalDataArchitect", true, false, false, true, false, true, false, true, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "InfoSphere Data Architect (IDA)", "Rational Data Architect (RDA)", "6.1 to 9.1", "http://www.ibm.com/software/data/integration/rda/", "[Data Modeling] Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout via IDA Eclipse Java API on LDM or DBM or DDM XML File", "Data Modeling", "Multi-Model, Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing), Graphical Layout", false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "IDA Eclipse Java API on LDM or DBM or DDM XML File", "IDA Eclipse Java", "LDM or DBM or DDM XML", "IbmRationalDataArchitectExportDescription", "BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_EXPORT");

	/**
	 * Compared with its base, the detail omits Graphical Layout and the file piece drops "or DDM".
	 * The bracketed string and the format string carry those same changes, and the last layout
	 * flag is false to match.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALDATAARCHITECTEXPORT_IBMDB2DATAWAREHOUSE = new BridgeSpecificationLiteral("IbmRationalDataArchitectExport.IbmDb2DataWarehouse",
																																										    "BRIDGE_SPEC_IBMRATIONALDATAARCHITECTEXPORT_IBMDB2DATAWAREHOUSE",
																																										    "",
																																										    BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_EXPORT,
																																										    "IBM InfoSphere Warehouse - InfoSphere Data Architect",
																																										    "Export",
																																										    "IbmRationalDataArchitectExport.IbmDb2DataWarehouse", true, true, false, true, false, false, false, true, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "InfoSphere Warehouse / Data Architect", "", "9.x", "http://www.ibm.com/software/data/infosphere/warehouse/", "[Data Warehousing] Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing) via IDA Eclipse Java API on LDM or DBM XML File", "Data Warehousing", "Data Store (Physical Data Model, Logical Data Model, Stored Procedure Expression Parsing)", false, false, false, false, true, true, false, true, true, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "IDA Eclipse Java API on LDM or DBM XML File", "IDA Eclipse Java", "LDM or DBM XML", "IbmRationalDataArchitectExportDescription", "BRIDGE_SPEC_IBMRATIONALDATAARCHITECTEXPORT_IBMDB2DATAWAREHOUSE");
																																										    
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSE40_EXPORT = new BridgeSpecificationLiteral("IbmRationalRose40Export",
																											    "BRIDGE_SPEC_IBMRATIONALROSE40_EXPORT",
																											    "",
																											    null,
																											    "IBM Rational Rose 4.0",
																											    "Export",
																											    "IbmRationalRose40", true, false, true, false, false, false, false, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Rational Rose", "", "4.0", "http://www.ibm.com/software/awdtools/developer/rose/", "[Object Modeling] Data Store (Object Model UML Class Diagrams), Graphical Layout via MDL File", "Object Modeling", "Data Store (Object Model UML Class Diagrams), Graphical Layout", false, false, false, true, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "MDL File", "", "MDL", "IbmRationalRose40ExportDescription", "BRIDGE_SPEC_IBMRATIONALROSE40_EXPORT");
																											    
	/**
	 * This is the base for the entry below. It must stay declared first, and its description key
	 * is shared with that entry.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSE98_EXPORT = new BridgeSpecificationLiteral("IbmRationalRose98Export",
																											    "BRIDGE_SPEC_IBMRATIONALROSE98_EXPORT",
																											    "",
																											    null,
																											    "IBM Rational Rose 6.0(98i) to 6.5(2000)",
																											    "Export",
																											    "IbmRationalRose98", true, false, true, false, false, false, false, false, "", "OEM", "IBM", "IBM", "http://www.ibm.com/", "Rational Rose", "", "6.0 (98i) to 6.5 (2000)", "http://www.ibm.com/software/awdtools/developer/rose/", "[Object Modeling] Data Store (Object Model UML Class Diagrams), Graphical Layout via MDL File", "Object Modeling", "Data Store (Object Model UML Class Diagrams), Graphical Layout", false, false, false, true, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, true, "MDL File", "", "MDL", "IbmRationalRose98ExportDescription", "BRIDGE_SPEC_IBMRATIONALROSE98_EXPORT");
																											    
	/**
	 * Compared with its base, the detail omits Graphical Layout, so the bracketed string and the
	 * last layout flag change with it. The second flag is true because the fourth argument is
	 * non-null.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSE98EXPORT_MICROSOFTVISUALSTUDIOMODELER = new BridgeSpecificationLiteral("IbmRationalRose98Export.MicrosoftVisualStudioModeler",
																																											"BRIDGE_SPEC_IBMRATIONALROSE98EXPORT_MICROSOFTVISUALSTUDIOMODELER",
																																											"",
																																											BRIDGE_SPEC_IBMRATIONALROSE98_EXPORT,
																																											"Microsoft Visual Studio / Modeler 2.0 (via MDL)",
																																											"Export",
																																											"IbmRationalRose98Export.MicrosoftVisualStudioModeler", true, true, true, false, false, false, false, false, "", "Undefined", "Microsoft", "Microsoft", "http://msdn.microsoft.com/", "Visual Studio / Modeler 2.0 (MDL)", "", "2.0", "http://msdn.microsoft.com/vstudio/", "[Object Modeling] Data Store (Object Model UML Class Diagrams) via MDL File", "Object Modeling", "Data Store (Object Model UML Class Diagrams)", false, false, false, true, false, false, false, false, false, "", false, false, false, false, "", false, false, false, false, false, false, false, false, false, false, false, "MDL File", "", "MDL", "IbmRationalRose98ExportDescription", "BRIDGE_SPEC_IBMRATIONALROSE98EXPORT_MICROSOFTVISUALSTUDIOMODELER");

/**
 * Each constant is built once when the class initializes, and every constructor argument is
 * positional. A swapped boolean or string in these long lists still compiles, so a new spec is
 * best copied from a neighbour of the same shape and then checked field by field.
 */

	/**
	 * The long summary string is assembled by hand from values further down and has to be kept in
	 * step with them. It is "[" + category + "] " + scope + " via " + file label, which here gives
	 * "[Object Modeling] " + "Data Store (...), Graphical Layout" + " via " + "MDL File". The file
	 * label is the API name + " API on " + format + " File" when an API name is given. With an
	 * empty API name it is just format + " File", so "" and "MDL" give "MDL File". A null parent
	 * marks a base spec. The second and the last arguments both repeat this field's own name, as
	 * in every spec here, so a rename has to change both strings.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSEDM_EXPORT
		= new BridgeSpecificationLiteral("IbmRationalRoseDmExport", "BRIDGE_SPEC_IBMRATIONALROSEDM_EXPORT",
			"",null,
			//Common Things for all export bridges
			"IBM Rational Rose 7.x (2000e and newer)", "Export", "IbmRationalRoseDm",
			//Bridge capabilities
			true, false, true,
			false, false, false,
			false, false,
			//Bridge Information
			"", "OEM", "IBM", "IBM", "http://www.ibm.com/",
			"Rational Rose", "", "7.x (2000e and newer)",
			"http://www.ibm.com/software/awdtools/developer/rose/", "[Object Modeling] Data Store (Object Model UML Class Diagrams, Physical Data Model, Stored Procedure Expression Parsing), Graphical Layout via MDL File",
			//Metamodel Bridging
			"Object Modeling", "Data Store (Object Model UML Class Diagrams, Physical Data Model, Stored Procedure Expression Parsing), Graphical Layout",
			false,
			false, false,
			true, true, false,
			false, true, true,
			"",
			false, false, false,
			false, "",
			false,
			false, false,
			false, false,
			false, false,
			false,
			false,
			false,
			true, "MDL File",
			"", "MDL",
			"IbmRationalRoseDmExportDescription",
			"BRIDGE_SPEC_IBMRATIONALROSEDM_EXPORT");

	/**
	 * The fourth argument links this child to a parent spec. Java runs static initializers in
	 * textual order, so the parent must stay declared above it. Moved below, the simple-name
	 * reference becomes an illegal forward reference. A class-qualified reference would compile
	 * but pass null. The child's id is the parent's id, a dot and a suffix, and the same dotted
	 * form repeats in the third common argument. A base spec instead drops the "Export" suffix
	 * there. The child reuses the parent's description key, so editing the text behind that key
	 * changes both.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALRSA
		= new BridgeSpecificationLiteral("IbmRationalRoseDmExport.IbmRationalRsa", "BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALRSA",
			"",BRIDGE_SPEC_IBMRATIONALROSEDM_EXPORT,
			//Common Things for all export bridges
			"IBM Rational Software Architect (RSA) (via Rose MDL)", "Export", "IbmRationalRoseDmExport.IbmRationalRsa",
			//Bridge capabilities
			true, true, true,
			false, false, false,
			false, false,
			//Bridge Information
			"", "OEM", "IBM", "IBM", "http://www.ibm.com/",
			"Rational Software Architect (RSA)", "", "6.x to 7.x",
			"http://www.ibm.com/software/awdtools/architect/swarchitect/index.html", "[Object Modeling] Data Store (Object Model UML Class Diagrams), Graphical Layout via MDL File",
			//Metamodel Bridging
			"Object Modeling", "Data Store (Object Model UML Class Diagrams), Graphical Layout",
			false,
			false, false,
			true, false, false,
			false, false, false,
			"",
			false, false, false,
			false, "",
			false,
			false, false,
			false, false,
			false, false,
			false,
			false,
			false,
			true, "MDL File",
			"", "MDL",
			"IbmRationalRoseDmExportDescription",
			"BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALRSA");

	/**
	 * This sibling follows the same rules as the child above. Its parent must precede it, and its
	 * dotted id also appears as the third common argument. It shares the parent's description key,
	 * and its second capability flag is true as in every child. Its scope is narrower than the
	 * parent's, and its bridging flags are narrower to match, so the two have to change together.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALRSM
		= new BridgeSpecificationLiteral("IbmRationalRoseDmExport.IbmRationalRsm", "BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALRSM",
			"",BRIDGE_SPEC_IBMRATIONALROSEDM_EXPORT,
			//Common Things for all export bridges
			"IBM Rational Software Modeler (RSM) (via Rose MDL)", "Export", "IbmRationalRoseDmExport.IbmRationalRsm",
			//Bridge capabilities
			true, true, true,
			false, false, false,
			false, false,
			//Bridge Information
			"", "OEM", "IBM", "IBM", "http://www.ibm.com/",
			"Rational Software Modeler (RSM)", "", "6.x to 7.x",
			"http://www.ibm.com/software/awdtools/modeler/swmodeler/index.html", "[Object Modeling] Data Store (Object Model UML Class Diagrams), Graphical Layout via MDL File",
			//Metamodel Bridging
			"Object Modeling", "Data Store (Object Model UML Class Diagrams), Graphical Layout",
			false,
			false, false,
			true, false, false,
			false, false, false,
			"",
			false, false, false,
			false, "",
			false,
			false, false,
			false, false,
			false, false,
			false,
			false,
			false,
			true, "MDL File",
			"", "MDL",
			"IbmRationalRoseDmExportDescription",
			"BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALRSM");

	/**
	 * This sibling has the same shape as the two above: its parent is declared earlier, its id is
	 * dotted, its description key is shared and its second capability flag is true. Its bridging
	 * flags follow its own narrower scope, not the parent's.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALXDE
		= new BridgeSpecificationLiteral("IbmRationalRoseDmExport.IbmRationalXde", "BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALXDE",
			"",BRIDGE_SPEC_IBMRATIONALROSEDM_EXPORT,
			//Common Things for all export bridges
			"IBM Rational Rose XDE Developer (via Rose MDL)", "Export", "IbmRationalRoseDmExport.IbmRationalXde",
			//Bridge capabilities
			true, true, true,
			false, false, false,
			false, false,
			//Bridge Information
			"", "OEM", "IBM", "IBM", "http://www.ibm.com/",
			"Rational Rose XDE Developer", "", "2002",
			"http://www.ibm.com/software/awdtools/developer/rosexde/", "[Object Modeling] Data Store (Object Model UML Class Diagrams), Graphical Layout via MDL File",
			//Metamodel Bridging
			"Object Modeling", "Data Store (Object Model UML Class Diagrams), Graphical Layout",
			false,
			false, false,
			true, false, false,
			false, false, false,
			"",
			false, false, false,
			false, "",
			false,
			false, false,
			false, false,
			false, false,
			false,
			false,
			false,
			true, "MDL File",
			"", "MDL",
			"IbmRationalRoseDmExportDescription",
			"BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALXDE");

	//----------------------------------------------------------------------
	// IBM InfoSphere Information Server (IIS) (Common Model) Export Bridges
	//----------------------------------------------------------------------

	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMWISCM8XML_EXPORT
		= new BridgeSpecificationLiteral("IbmWisCm8XmlExport", "BRIDGE_SPEC_IBMWISCM8XML_EXPORT",
			"", null,
			//Common Things for all export bridges
			"IBM InfoSphere Information Server (IIS) 9.x (Common Model)", "Export", "IbmWisCm8Xml",
			//Bridge capabilities
			true, false, true,
			true, false, true,
			false, true,
			//Bridge Information
			"", "OEM", "IBM", "IBM", "http://www.ibm.com/",
			"InfoSphere Information Server (IIS) (Common Model)", "", "9.x",
			"http://www.ibm.com/software/data/integration/info_server/", "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing) OLAP/ROLAP/MOLAP , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage), BI Report (Relational Source, Dimensional Source, Report Structure) via IIS eCore Java API on XML File",
			//Metamodel Bridging
			"Metadata Management", "Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing) OLAP/ROLAP/MOLAP , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage), BI Report (Relational Source, Dimensional Source, Report Structure)",
			true,
			true, true,
			true, true, true,
			true, true, true,
			"",
			false, false, false,
			false, "OLAP/ROLAP/MOLAP",
			true,
			true, true,
			true, false,
			false, true,
			true,
			false,
			true,
			false, "IIS eCore Java API on XML File",
			"IIS eCore Java", "XML",
			"IbmWisCm8XmlExportDescription",
			"BRIDGE_SPEC_IBMWISCM8XML_EXPORT");

	/**
	 * Here the file label is "IIS eCore Java" + " API on " + "XML" + " File", giving "IIS eCore
	 * Java API on XML File". That label also ends the summary string. The "OLAP/ROLAP/MOLAP"
	 * argument repeats the token inside the scope text, so changing one without the other leaves
	 * them disagreeing. This base spec is the parent of the child below and must stay above it.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMWISCM9XML_EXPORT
		= new BridgeSpecificationLiteral("IbmWisCm9XmlExport", "BRIDGE_SPEC_IBMWISCM9XML_EXPORT",
			"", null,
			//Common Things for all export bridges
			"IBM InfoSphere Information Server (IIS) 11.x (Common Model)", "Export", "IbmWisCm9Xml",
			//Bridge capabilities
			true, false, true,
			true, false, true,
			false, true,
			//Bridge Information
			"", "OEM", "IBM", "IBM", "http://www.ibm.com/",
			"InfoSphere Information Server (IIS) (Common Model)", "", "11.x",
			"http://www.ibm.com/software/data/integration/info_server/", "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing) OLAP/ROLAP/MOLAP , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage), BI Report (Relational Source, Dimensional Source, Report Structure) via IIS eCore Java API on XML File",
			//Metamodel Bridging
			"Metadata Management", "Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing) OLAP/ROLAP/MOLAP , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage), BI Report (Relational Source, Dimensional Source, Report Structure)",
			true,
			true, true,
			true, true, true,
			true, true, true,
			"",
			false, false, false,
			false, "OLAP/ROLAP/MOLAP",
			true,
			true, true,
			true, false,
			false, true,
			true,
			false,
			true,
			false, "IIS eCore Java API on XML File",
			"IIS eCore Java", "XML",
			"IbmWisCm9XmlExportDescription",
			"BRIDGE_SPEC_IBMWISCM9XML_EXPORT");

	/**
	 * This child follows the same rules as the other children. Its parent must stay declared
	 * above, its id is dotted, and it shares the parent's description key. Its second capability
	 * flag is true, as in every child spec in this class and unlike every base spec. Its other
	 * capability flags, its bridging flags and its scope text match the parent's. A change to the
	 * parent's values is not inherited here and has to be repeated by hand.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMWISCM9XMLEXPORT_IBMIGC
		= new BridgeSpecificationLiteral("IbmWisCm9XmlExport.IbmIgc", "BRIDGE_SPEC_IBMWISCM9XMLEXPORT_IBMIGC",
			"",BRIDGE_SPEC_IBMWISCM9XML_EXPORT,
			//Common Things for all export bridges
			"IBM InfoSphere Information Governance Catalog (IGC)", "Export", "IbmWisCm9XmlExport.IbmIgc",
			//Bridge capabilities
			true, true, true,
			true, false, true,
			false, true,
			//Bridge Information
			"", "OEM", "IBM", "IBM", "http://www.ibm.com/",
			"InfoSphere Information Governance Catalog (IGC)", "", "11.x",
			"http://www.ibm.com/software/products/en/infosphere-information-governance-catalog", "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing) OLAP/ROLAP/MOLAP , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage), BI Report (Relational Source, Dimensional Source, Report Structure) via IIS eCore Java API on XML File",
			//Metamodel Bridging
			"Metadata Management", "Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing) OLAP/ROLAP/MOLAP , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage), BI Report (Relational Source, Dimensional Source, Report Structure)",
			true,
			true, true,
			true, true, true,
			true, true, true,
			"",
			false, false, false,
			false, "OLAP/ROLAP/MOLAP",
			true,
			true, true,
			true, false,
			false, true,
			true,
			false,
			true,
			false, "IIS eCore Java API on XML File",
			"IIS eCore Java", "XML",
			"IbmWisCm9XmlExportDescription",
			"BRIDGE_SPEC_IBMWISCM9XMLEXPORT_IBMIGC");


	//----------------------------------------------------------------------
	// Informatica Export Bridges
	//----------------------------------------------------------------------

	public static final BridgeSpecificationLiteral BRIDGE_SPEC_INFORMATICADEVELOPER_EXPORT
		= new BridgeSpecificationLiteral("InformaticaDeveloperExport", "BRIDGE_SPEC_INFORMATICADEVELOPER_EXPORT",
			"",null,
			//Common Things for all export bridges
			"Informatica Developer", "Export", "InformaticaDeveloper",
			//Bridge capabilities
			true, false, false,
			true, false, false,
			false, true,
			//Bridge Information
			"", "OEM", "Informatica", "Informatica", "http://www.informatica.com/",
			"Developer", "", "9.x",
			"http://www.informatica.com/products_services/powercenter/Pages/index.aspx", "[Data Modeling] Data Store (Logical Data Model) via Eclipse Java API on XML File",
			//Metamodel Bridging
			"Data Modeling", "Data Store (Logical Data Model)",
			false,
			false, false,
			false, false, true,
			false, false, false,
			"",
			false, false, false,
			false, "",
			false,
			false, false,
			false, false,
			false, false,
			false,
			false,
			false,
			false, "Eclipse Java API on XML File",
			"Eclipse Java", "XML",
			"InformaticaDeveloperExportDescription",
			"BRIDGE_SPEC_INFORMATICADEVELOPER_EXPORT");

	/**
	 * With an empty API name, the format "XML" gives the label "XML File". The summary is the
	 * bracketed category, the scope text, " via " and that label, and it has to be updated when
	 * any of them changes.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_INFORMATICAPOWERANALYZER_EXPORT
		= new BridgeSpecificationLiteral("InformaticaPowerAnalyzerExport", "BRIDGE_SPEC_INFORMATICAPOWERANALYZER_EXPORT",
			"",null,
			//Common Things for all export bridges
			"Informatica Data Analyzer", "Export", "InformaticaPowerAnalyzer",
			//Bridge capabilities
			false, false, true,
			false, false, false,
			false, false,
			//Bridge Information
			"", "OEM", "Informatica", "Informatica", "http://www.informatica.com/",
			"Data Analyzer", "Power Analyzer", "8.x to 9.x",
			"http://www.informatica.com/products_services/powercenter/editions/advanced_edition/Pages/advanced_edition_data_analyze.aspx", "[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage) via XML File",
			//Metamodel Bridging
			"Business Intelligence", "BI Design (RDBMS Source, Dimensional Target, Transformation Lineage)",
			false,
			false, false,
			false, false, false,
			false, false, false,
			"",
			false, false, false,
			false, "",
			true,
			false, true,
			true, false,
			false, false,
			false,
			false,
			false,
			false, "XML File",
			"", "XML",
			"InformaticaPowerAnalyzerExportDescription",
			"BRIDGE_SPEC_INFORMATICAPOWERANALYZER_EXPORT");

	/**
	 * The "ETL" marker string is set only in specs whose scope has an "ETL (" section. This one,
	 * RowGen and SortCL all have it. The business rules spec is also "Data Integration" but has no
	 * ETL section, and it leaves the marker empty. The summary is "[Data Integration] " + scope +
	 * " via " + "XML File", with "XML File" coming from an empty API name and the format "XML".
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_INFORMATICAPOWERCENTER_EXPORT
		= new BridgeSpecificationLiteral("InformaticaPowerCenterExport", "BRIDGE_SPEC_INFORMATICAPOWERCENTER_EXPORT",
			"",null,
			//Common Things for all export bridges
			"Informatica PowerCenter", "Export", "InformaticaPowerCenter",
			//Bridge capabilities
			true, false, true,
			false, false, true,
			false, true,
			//Bridge Information
			"", "OEM", "Informatica", "Informatica", "http://www.informatica.com/",
			"PowerCenter", "", "5.x to 9.x",
			"http://www.informatica.com/products_services/powercenter/Pages/index.aspx", "[Data Integration] Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Conversion) via XML File",
			//Metamodel Bridging
			"Data Integration", "Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Conversion)",
			false,
			false, false,
			false, false, false,
			false, false, false,
			"ETL",
			true, true, false,
			true, "",
			false,
			false, false,
			false, false,
			false, false,
			false,
			false,
			false,
			false, "XML File",
			"", "XML",
			"InformaticaPowerCenterExportDescription",
			"BRIDGE_SPEC_INFORMATICAPOWERCENTER_EXPORT");

	/**
	 * The format "IME" with an empty API name gives the label "IME File", and the summary ends in
	 * " via IME File". The scope text repeats the category's contents without the "Multi-Model"
	 * prefix that the common-model specs carry. The summary must be edited along with it.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_INFORMATICASUPERGLUE_EXPORT
		= new BridgeSpecificationLiteral("InformaticaSuperGlueExport", "BRIDGE_SPEC_INFORMATICASUPERGLUE_EXPORT",
			"",null,
			//Common Things for all export bridges
			"Informatica Metadata Manager (MM)", "Export", "InformaticaSuperGlue",
			//Bridge capabilities
			false, false, true,
			false, false, false,
			false, true,
			//Bridge Information
			"", "OEM", "Informatica", "Informatica", "http://www.informatica.com/",
			"Metadata Manager (MM)", "SuperGlue", "8.x to 9.x",
			"http://www.informatica.com/products_services/powercenter/editions/advanced_edition/Pages/advanced_edition_metadata_manager.aspx", "[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing) via IME File",
			//Metamodel Bridging
			"Metadata Management", "Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing)",
			true,
			true, true,
			true, true, true,
			true, true, true,
			"",
			false, false, false,
			false, "",
			false,
			false, false,
			false, false,
			false, false,
			false,
			false,
			false,
			false, "IME File",
			"", "IME",
			"InformaticaSuperGlueExportDescription",
			"BRIDGE_SPEC_INFORMATICASUPERGLUE_EXPORT");


	//----------------------------------------------------------------------
	// IRI CoSORT Data Integration Export Bridges
	//----------------------------------------------------------------------

	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IRICOSORTROWGEN_EXPORT
		= new BridgeSpecificationLiteral("IriCoSortRowGenExport", "BRIDGE_SPEC_IRICOSORTROWGEN_EXPORT",
			"",null,
			//Common Things for all export bridges
			"IRI CoSORT RowGen Data Definition File", "Export", "IriCoSortRowGen",
			//Bridge capabilities
			true, false, true,
			false, false, false,
			false, false,
			//Bridge Information
			"", "Undefined", "IRI, Inc. (CoSort)", "IRI", "http://www.cosort.com/",
			"CoSORT RowGen", "", "8.2 to 9.x",
			"http://www.cosort.com/products/rowgen", "[Data Integration] ETL (Source and Target Data Stores) via DDF Text File",
			//Metamodel Bridging
			"Data Integration", "ETL (Source and Target Data Stores)",
			false,
			false, false,
			false, false, false,
			false, false, false,
			"ETL",
			true, false, false,
			false, "",
			false,
			false, false,
			false, false,
			false, false,
			false,
			false,
			false,
			false, "DDF Text File",
			"", "DDF Text",
			"IriCoSortRowGenExportDescription",
			"BRIDGE_SPEC_IRICOSORTROWGEN_EXPORT");

	/**
	 * This spec is identical in shape to RowGen above, apart from its names. The label "DDF Text
	 * File" is "DDF Text" + " File" because the API name is empty. The "ETL" marker matches the
	 * "ETL (" section in the scope.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IRICOSORTSORTCL_EXPORT
		= new BridgeSpecificationLiteral("IriCoSortSortClExport", "BRIDGE_SPEC_IRICOSORTSORTCL_EXPORT",
			"",null,
			//Common Things for all export bridges
			"IRI CoSORT SortCL Data Definition File", "Export", "IriCoSortSortCl",
			//Bridge capabilities
			true, false, true,
			false, false, false,
			false, false,
			//Bridge Information
			"", "Undefined", "IRI, Inc. (CoSort)", "IRI", "http://www.cosort.com/",
			"CoSORT SortCL", "", "8.2 to 9.x",
			"http://www.cosort.com/products/CoSort/SortCL", "[Data Integration] ETL (Source and Target Data Stores) via DDF Text File",
			//Metamodel Bridging
			"Data Integration", "ETL (Source and Target Data Stores)",
			false,
			false, false,
			false, false, false,
			false, false, false,
			"ETL",
			true, false, false,
			false, "",
			false,
			false, false,
			false, false,
			false, false,
			false,
			false,
			false,
			false, "DDF Text File",
			"", "DDF Text",
			"IriCoSortSortClExportDescription",
			"BRIDGE_SPEC_IRICOSORTSORTCL_EXPORT");


	//----------------------------------------------------------------------
	// MITI Export Bridges
	//----------------------------------------------------------------------

	public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONBUSINESSRULES_EXPORT
		= new BridgeSpecificationLiteral("MetaIntegrationBusinessRulesExport", "BRIDGE_SPEC_METAINTEGRATIONBUSINESSRULES_EXPORT",
			"",null,
			//Common Things for all export bridges
			"Meta Integration Business Rules", "Export", "MetaIntegrationBusinessRules",
			//Bridge capabilities
			true, false, true,
			false, false, true,
			false, false,
			//Bridge Information
			"", "Undefined", "Meta Integration Technology, Inc.", "MITI", "http://metaintegration.com/",
			"Meta Integration Business Rules", "", "8.x",
			"http://metaintegration.com/Products/MIMB/", "[Data Integration] Multi-Model, Data Store (Physical Data Model), (Expression Conversion) via Java, PL/SQL File",
			//Metamodel Bridging
			"Data Integration", "Multi-Model, Data Store (Physical Data Model), (Expression Conversion)",
			false,
			false, false,
			false, true, false,
			false, false, false,
			"",
			false, false, false,
			true, "",
			false,
			false, false,
			false, false,
			false, false,
			false,
			false,
			false,
			false, "Java, PL/SQL File",
			"", "Java, PL/SQL",
			"MetaIntegrationBusinessRulesExportDescription",
			"BRIDGE_SPEC_METAINTEGRATIONBUSINESSRULES_EXPORT");

	/**
	 * The label "MIR XMI File" comes from the empty API name and the format "MIR XMI". The summary
	 * "[Data Modeling] Data Store (Logical Data Model) via MIR XMI File" is built from the
	 * category, the scope and that label, so all three must change together.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONGLOSSARY_EXPORT
		= new BridgeSpecificationLiteral("MetaIntegrationGlossaryExport", "BRIDGE_SPEC_METAINTEGRATIONGLOSSARY_EXPORT",
			"",null,
			//Common Things for all export bridges
			"Meta Integration Repository (MIR) XMI Business Glossary", "Export", "MetaIntegrationGlossary",
			//Bridge capabilities
			false, false, true,
			false, false, false,
			false, false,
			//Bridge Information
			"", "Undefined", "Meta Integration Technology, Inc.", "MITI", "http://metaintegration.com/",
			"Meta Integration Repository (MIR) XMI Business Glossary", "", "8.x",
			"http://metaintegration.com/Products/MIMB/", "[Data Modeling] Data Store (Logical Data Model) via MIR XMI File",
			//Metamodel Bridging
			"Data Modeling", "Data Store (Logical Data Model)",
			false,
			false, false,
			false, false, true,
			false, false, false,
			"",
			false, false, false,
			false, "",
			false,
			false, false,
			false, false,
			false, false,
			false,
			false,
			false,
			false, "MIR XMI File",
			"", "MIR XMI",
			"MetaIntegrationGlossaryExportDescription",
			"BRIDGE_SPEC_METAINTEGRATIONGLOSSARY_EXPORT");

/**
 * Each constant here is built from one long positional argument list, so a value's meaning comes
 * only from its position. Moving, adding or dropping one boolean still compiles and silently
 * shifts every later flag. A constant that passes another constant as its fourth argument must
 * stay declared below it, because Java rejects a simple-name forward reference to a static field
 * inside a static initializer.
 */
  // Meta Integration Exports
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_EXPORT =
      new BridgeSpecificationLiteral("MetaIntegrationMultiModelXmlExport", "BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_EXPORT", "",null,
          "Meta Integration Repository (MIR) XMI multimodel content", "Export", "MetaIntegrationMultiModelXml",true,false,false,false,false,true,false,false,"","Undefined","Sample Bridgeworks Corp.","SBW","http://bridgeworks.example/","Meta Integration Repository (MIR) XMI file","","8.x","http://bridgeworks.example/Products/MIMB/","[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout via MIR XMI File","Metadata Management","Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout",true,true,true,true,true,true,true,true,true,"ETL/EAI/EII",true,true,true,true,"",true,true,true,true,true,true,true,true,true,true,true,"MIR XMI File","","MIR XMI","MetaIntegrationMultiModelXmlExportDescription", "BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_EXPORT");

  /**
   * Top-level entries pass null as the fourth argument. Their seventh argument is the first one
   * with the trailing "Export" removed, so "MetaIntegrationProfilingXmlExport" gives
   * "MetaIntegrationProfilingXml". The bracketed text is built by hand as "[" + category + "] " +
   * the later scope string + " via Profiling XML File", and that suffix matches the file label
   * near the end. All of these copies must be edited together.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONPROFILINGXML_EXPORT =
      new BridgeSpecificationLiteral("MetaIntegrationProfilingXmlExport", "BRIDGE_SPEC_METAINTEGRATIONPROFILINGXML_EXPORT", "",null,
          "Meta Integration Repository (MIR) Profiling (XML)", "Export", "MetaIntegrationProfilingXml",true,false,false,false,false,true,false,false,"","Undefined","Sample Bridgeworks Corp.","SBW","http://bridgeworks.example/",
          "Meta Integration Repository (MIR) Profiling XML file","","8.x","http://bridgeworks.example/Products/MIMB/","[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout via Profiling XML File","Metadata Management","Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout",true,true,true,true,true,true,true,true,true,"ETL/EAI/EII",true,true,true,true,"",true,true,true,true,true,true,true,true,true,true,true,"Profiling XML File","","Profiling XML","MetaIntegrationProfilingXmlExportDescription", "BRIDGE_SPEC_METAINTEGRATIONPROFILINGXML_EXPORT");

  /**
   * This differs from the multimodel XMI export only in its names, in the fifth flag of the first
   * group (true here), and in the "MIR API File"/"MIR API" labels. It is the parent of the next
   * constant, so it must stay above it.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_EXPORT =
      new BridgeSpecificationLiteral("MetaIntegrationRepositoryExport", "BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_EXPORT", "",null,
          "Meta Integration Repository (MIR) Application Server", "Export", "MetaIntegrationRepository",true,false,false,false,true,true,false,false,"","Undefined","Sample Bridgeworks Corp.","SBW","http://bridgeworks.example/",
          "Meta Integration Repository (MIR) Application Server","","8.x","http://bridgeworks.example/Products/MIMB/","[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout via MIR API File","Metadata Management","Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout",true,true,true,true,true,true,true,true,true,"ETL/EAI/EII",true,true,true,true,"",true,true,true,true,true,true,true,true,true,true,true,"MIR API File","","MIR API","MetaIntegrationRepositoryExportDescription", "BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_EXPORT");

  /**
   * As a child entry, its first argument is the parent's first argument plus ".CaErwinWebPortal".
   * Its seventh argument repeats that full key instead of trimming it. It passes the parent's
   * "...Description" key rather than one of its own. Its scope text drops the leading
   * "Multi-Model, " that the parent keeps.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONREPOSITORYEXPORT_CAERWINWEBPORTAL =
      new BridgeSpecificationLiteral("MetaIntegrationRepositoryExport.CaErwinWebPortal", "BRIDGE_SPEC_METAINTEGRATIONREPOSITORYEXPORT_CAERWINWEBPORTAL", "",BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_EXPORT,
          "ERwin Web Portal", "Export", "MetaIntegrationRepositoryExport.CaErwinWebPortal",true,true,true,false,true,false,false,false,"","OEM","ERwin, Inc.","ERwin","http://erwin.com/",
          "ERwin Web Portal","CA ERwin Web Portal","9.0","http://erwin.com/products/detail/ca_erwin_web_portal/","[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout via MIR API File","Metadata Management","Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout",true,true,true,true,true,true,true,true,true,"ETL/EAI/EII",true,true,true,true,"",true,true,true,true,true,true,true,true,true,true,true,"MIR API File","","MIR API","MetaIntegrationRepositoryExportDescription", "BRIDGE_SPEC_METAINTEGRATIONREPOSITORYEXPORT_CAERWINWEBPORTAL");

  /**
   * This is the parent of the five variants below. All of them pass it as their fourth argument
   * and reuse "MetaIntegrationXmlExportDescription". In its first flag group only the first flag
   * is true, while the multimodel export also sets the sixth.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT =
      new BridgeSpecificationLiteral("MetaIntegrationXmlExport", "BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT", "",null,
           "Meta Integration Repository (MIR) XMI file", "Export", "MetaIntegrationXml",true,false,false,false,false,false,false,false,"","Undefined","Sample Bridgeworks Corp.","SBW","http://bridgeworks.example/","Meta Integration Repository (MIR) XMI file","","8.x","http://bridgeworks.example/Products/MIMB/","[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout via MIR XMI File","Metadata Management","Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure), Graphical Layout",true,true,true,true,true,true,true,true,true,"ETL/EAI/EII",true,true,true,true,"",true,true,true,true,true,true,true,true,true,true,true,"MIR XMI File","","MIR XMI","MetaIntegrationXmlExportDescription", "BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT");

  /**
   * The XMI variants differ from their parent in the tail: the last boolean before "MIR XMI File"
   * is false here, while the parent passes true. Their scope strings also omit "Graphical Layout"
   * in both places. This one is the only variant whose first flag is false.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_ADAPTIVE =
      new BridgeSpecificationLiteral("MetaIntegrationXmlExport.Adaptive", "BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_ADAPTIVE", "",BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT,
           "Adaptive Metadata Manager (via MIR XMI)", "Export", "MetaIntegrationXmlExport.Adaptive",false,true,false,false,false,false,false,true,"","OEM","Adaptive","Adaptive","http://www.adaptive.com/",
           "Metadata Manager (MM)", "", "current","http://www.adaptive.com/solutions/mm.html","[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via MIR XMI File","Metadata Management","Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)",true,true,true,true,true,true,true,true,true,"ETL/EAI/EII",true,true,true,true,"",true,true,true,true,true,true,true,true,true,true,false,"MIR XMI File","","MIR XMI","MetaIntegrationXmlExportDescription","BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_ADAPTIVE");

  /**
   * This variant narrows the scope to Data Store and ETL/EAI/EII parts, and the flag runs follow
   * that. In the nine flags after the category text, only the fifth and sixth are true.
   * "ETL/EAI/EII" is followed by true,true,false,false. All eleven booleans in the last run are
   * false, against eleven true in the parent.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_BOMM =
      new BridgeSpecificationLiteral("MetaIntegrationXmlExport.Bomm", "BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_BOMM", "",BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT,
          "SAP BusinessObjects Information Steward (via MIR XMI)", "Export", "MetaIntegrationXmlExport.Bomm",true,true,false,true,false,false,false,false,"","OEM","SAP","SAP","http://go.sap.com/",
          "BusinessObjects Information Steward","BusinessObjects Metadata Management (BOMM)","11.7 to 12.x","http://go.sap.com/product/data-mgmt/data-profiling-steward.html","[Metadata Management] Data Store (Physical Data Model, Logical Data Model), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage) via MIR XMI File","Metadata Management","Data Store (Physical Data Model, Logical Data Model), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage)",false,false,false,false,true,true,false,false,false,"ETL/EAI/EII",true,true,false,false,"",false,false,false,false,false,false,false,false,false,false,false,"MIR XMI File","","MIR XMI","MetaIntegrationXmlExportDescription", "BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_BOMM");

  /**
   * Its flags and scope text match the last constant in the class position for position. Only
   * keys, labels, vendor fields and links differ, so comparing the two exposes a shifted argument.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_LIVEDATAMAP =
      new BridgeSpecificationLiteral("MetaIntegrationXmlExport.LiveDataMap", "BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_LIVEDATAMAP", "",BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT,
          "Informatica Live Data Map (LDM) (via MIR XMI)", "Export", "MetaIntegrationXmlExport.LiveDataMap",true,true,false,false,false,false,false,true,"","OEM","Informatica","Informatica","http://www.informatica.com/",
          "Live Data Map (LDM)", "", "10.x","http://www.informatica.com/","[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via MIR XMI File","Metadata Management","Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)",true,true,true,true,true,true,true,true,true,"ETL/EAI/EII",true,true,true,true,"",true,true,true,true,true,true,true,true,true,true,false,"MIR XMI File","","MIR XMI","MetaIntegrationXmlExportDescription","BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_LIVEDATAMAP");

  /**
   * The category here is "Data Modeling" instead of "Metadata Management", and only Data Store
   * stays in scope. In the nine flags after the category only the first is false. The
   * "ETL/EAI/EII" slot is "", and its four following booleans and the final eleven are all false.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_METAINTEGRATIONDATAMODELXML =
      new BridgeSpecificationLiteral("MetaIntegrationXmlExport.MetaIntegrationDataModelXml", "BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_METAINTEGRATIONDATAMODELXML", "",BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT,
          "Meta Integration Repository (MIR) XMI Data Model", "Export", "MetaIntegrationXmlExport.MetaIntegrationDataModelXml",true,true,false,false,false,false,false,false,"","Undefined","Sample Bridgeworks Corp.","SBW","http://bridgeworks.example/",
          "Meta Integration Repository (MIR) XMI file","","8.x","http://bridgeworks.example/Products/MIMB/","[Data Modeling] Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing) via MIR XMI File","Data Modeling","Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing)",false,true,true,true,true,true,true,true,true,"",false,false,false,false,"",false,false,false,false,false,false,false,false,false,false,false,"MIR XMI File","","MIR XMI","MetaIntegrationXmlExportDescription", "BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_METAINTEGRATIONDATAMODELXML");

  /**
   * The class body closes on this line. A new constant goes before the closing brace and below any
   * constant it names as its parent.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_ORACLE =
      new BridgeSpecificationLiteral("MetaIntegrationXmlExport.Oracle", "BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_ORACLE", "",BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT,
          "Oracle Metadata Management (OMM for OBI and OEMM) (via MIR XMI)", "Export", "MetaIntegrationXmlExport.Oracle",true,true,false,false,false,false,false,true,"","OEM","Oracle","Oracle","http://www.oracle.com/",
          "Oracle Metadata Management (OMM for OBI and OEMM)", "", "current","http://www.oracle.com/us/products/middleware/data-integration/enterprise-metadata-management/overview/index.html","[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via MIR XMI File","Metadata Management","Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)",true,true,true,true,true,true,true,true,true,"ETL/EAI/EII",true,true,true,true,"",true,true,true,true,true,true,true,true,true,true,false,"MIR XMI File","","MIR XMI","MetaIntegrationXmlExportDescription","BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_ORACLE");

/**
 * Each field is built once, in declaration order, when the class initializes. In every entry the
 * second and last arguments repeat the field's own name, so renaming a field means updating both
 * string copies. For child entries the seventh argument equals the dotted identifier in the first.
 * For top-level entries it is that identifier without the trailing "Export", e.g.
 * "MicrosoftExcelExport" gives "MicrosoftExcel".
 */

/**
 * The long summary string is written out, not computed. It is "[" + category + "] " + capability
 * list + " via " + file format, here "[Data Integration] " + "ETL (Source and Target Data Stores)"
 * + " via MIR XMI File". Changing the category, the capability list or the format means editing
 * the summary by hand as well. The display name likewise reads vendor + product + " (via MIR
 * XMI)".
 */
public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SASDATAINTEGRATIONSTUDIO =
	new BridgeSpecificationLiteral(
		"MetaIntegrationXmlExport.SasDataIntegrationStudio",
		"BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SASDATAINTEGRATIONSTUDIO",
		"",
		MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT,
		"SAS Data Integration Studio (via MIR XMI)",
		"Export",
		"MetaIntegrationXmlExport.SasDataIntegrationStudio",
		true,
		true,
		false,
		false,
		false,
		false,
		false,
		true,
		"",
		"OEM",
		"SAS",
		"SAS",
		"http://www.sas.com/",
		"Data Integration Studio",
		"",
		"9.x",
		"http://www.sas.com/technologies/dw/etl/etlstudio/",
		"[Data Integration] ETL (Source and Target Data Stores) via MIR XMI File",
		"Data Integration",
		"ETL (Source and Target Data Stores)",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"ETL",
		true,
		false,
		false,
		false,
		"",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"MIR XMI File",
		"",
		"MIR XMI",
		"MetaIntegrationXmlExportDescription",
		"BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SASDATAINTEGRATIONSTUDIO"
	);
/**
 * Same parent and same description key, "MetaIntegrationXmlExportDescription", as the other MIR
 * XMI children. Only the identifier, names, capability text and boolean flags differ. The summary
 * follows the same "[category] capabilities via MIR XMI File" pattern as the entries around it.
 */
public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SASINFORMATIONMAPSTUDIO =
	new BridgeSpecificationLiteral(
		"MetaIntegrationXmlExport.SasInformationMapStudio",
		"BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SASINFORMATIONMAPSTUDIO",
		"",
		MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT,
		"SAS Information Map Studio (via MIR XMI)",
		"Export",
		"MetaIntegrationXmlExport.SasInformationMapStudio",
		true,
		true,
		false,
		false,
		false,
		false,
		false,
		true,
		"",
		"OEM",
		"SAS",
		"SAS",
		"http://www.sas.com/",
		"Information Map Studio",
		"",
		"9.x",
		"http://www.sas.com/technologies/bi/query_reporting/infomapstudio/",
		"[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via MIR XMI File",
		"Business Intelligence",
		"BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"",
		false,
		false,
		false,
		false,
		"",
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		false,
		"MIR XMI File",
		"",
		"MIR XMI",
		"MetaIntegrationXmlExportDescription",
		"BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SASINFORMATIONMAPSTUDIO"
	);
/**
 * The capability list is repeated inside the summary string, character for character, including
 * the spacing before ", BI Design". An edit to one copy must be repeated in the other.
 */
public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SASMANAGEMENTCONSOLE =
	new BridgeSpecificationLiteral(
		"MetaIntegrationXmlExport.SasManagementConsole",
		"BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SASMANAGEMENTCONSOLE",
		"",
		MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT,
		"SAS Management Console (via MIR XMI)",
		"Export",
		"MetaIntegrationXmlExport.SasManagementConsole",
		true,
		true,
		false,
		false,
		false,
		false,
		false,
		true,
		"",
		"OEM",
		"SAS",
		"SAS",
		"http://www.sas.com/",
		"Management Console",
		"",
		"9.x",
		"http://www.sas.com/technologies/bi/appdev/base/mgmtconsole.html",
		"[Business Intelligence] Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via MIR XMI File",
		"Business Intelligence",
		"Metadata Repository, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)",
		true,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"ETL",
		true,
		true,
		true,
		true,
		"",
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		false,
		"MIR XMI File",
		"",
		"MIR XMI",
		"MetaIntegrationXmlExportDescription",
		"BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SASMANAGEMENTCONSOLE"
	);
/**
 * The identifier and field name use SuperGlue, which also appears as the string after the product
 * name. The product text "Metadata Manager (MM)" is separate, so changing the display strings
 * leaves the first, second and last arguments unchanged.
 */
public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SUPERGLUE =
	new BridgeSpecificationLiteral(
		"MetaIntegrationXmlExport.SuperGlue",
		"BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SUPERGLUE",
		"",
		MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT,
		"Informatica Metadata Manager (MM) (via MIR XMI)",
		"Export",
		"MetaIntegrationXmlExport.SuperGlue",
		true,
		true,
		false,
		false,
		false,
		false,
		false,
		true,
		"",
		"OEM",
		"Informatica",
		"Informatica",
		"http://www.informatica.com/",
		"Metadata Manager (MM)",
		"SuperGlue",
		"8.x to 9.x",
		"http://www.informatica.com/products_services/powercenter/editions/advanced_edition/Pages/advanced_edition_metadata_manager.aspx",
		"[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure) via MIR XMI File",
		"Metadata Management",
		"Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, OLAP Dimensional Model, Stored Procedure Expression Parsing), ETL/EAI/EII (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Transformation Lineage, Expression Parsing, Expression Conversion), BI Report (Relational Source, Dimensional Source, Expression Parsing, Report Structure)",
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		"ETL/EAI/EII",
		true,
		true,
		true,
		true,
		"",
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		false,
		"MIR XMI File",
		"",
		"MIR XMI",
		"MetaIntegrationXmlExportDescription",
		"BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SUPERGLUE"
	);
/**
 * Unlike the other MIR XMI children, this one passes false as the first and the eighth boolean and
 * "Undefined" where the others pass "OEM". It also passes "N/A" for the version. Copying it as the
 * template for a new MIR XMI child carries those values over.
 */
public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_UNISYSCLEARPATH =
	new BridgeSpecificationLiteral(
		"MetaIntegrationXmlExport.UnisysClearPath",
		"BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_UNISYSCLEARPATH",
		"",
		MBLST.BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT,
		"Unisys ClearPath (via MIR XMI)",
		"Export",
		"MetaIntegrationXmlExport.UnisysClearPath",
		false,
		true,
		false,
		false,
		false,
		false,
		false,
		false,
		"",
		"Undefined",
		"Unisys",
		"Unisys",
		"http://www.unisys.com/",
		"ClearPath",
		"",
		"N/A",
		"http://www.unisys.com/products/mainframes/index.htm",
		"[Database] Data Store (Object Model UML Class Diagrams) via MIR XMI File",
		"Database",
		"Data Store (Object Model UML Class Diagrams)",
		false,
		false,
		false,
		true,
		false,
		false,
		false,
		false,
		false,
		"",
		false,
		false,
		false,
		false,
		"",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"MIR XMI File",
		"",
		"MIR XMI",
		"MetaIntegrationXmlExportDescription",
		"BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_UNISYSCLEARPATH"
	);
/**
 * Top-level entry with a null parent. The summary is "[Metadata Management] " + capability list +
 * " via Excel 2007 (XLSX) File", so it must change together with the category, capability and
 * format strings further down.
 */
public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTEXCEL_EXPORT =
	new BridgeSpecificationLiteral(
		"MicrosoftExcelExport",
		"BRIDGE_SPEC_MICROSOFTEXCEL_EXPORT",
		"",
		null,
		"Metadata Excel Format",
		"Export",
		"MicrosoftExcel",
		true,
		false,
		false,
		true,
		false,
		true,
		false,
		false,
		"",
		"Undefined",
		"Sample Vendor Corp.",
		"SVC",
		"http://vendor.example/",
		"Metadata Excel Format",
		"",
		"Excel 2003 to 2010",
		"http://vendor.example/Products/Bridge/",
		"[Metadata Management] Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via Excel 2007 (XLSX) File",
		"Metadata Management",
		"Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"ETL",
		true,
		true,
		true,
		true,
		"",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"Excel 2007 (XLSX) File",
		"",
		"Excel 2007 (XLSX)",
		"MicrosoftExcelExportDescription",
		"BRIDGE_SPEC_MICROSOFTEXCEL_EXPORT"
	);
/**
 * Apart from the identifier, names, description key and deprecated label, this entry matches
 * BRIDGE_SPEC_MICROSOFTEXCELADVANCED_EXPORT argument for argument. Like that entry it passes
 * "Excel" after the first boolean block, where BRIDGE_SPEC_MICROSOFTEXCEL_EXPORT passes "".
 */
public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTEXCEL2_EXPORT =
	new BridgeSpecificationLiteral(
		"MicrosoftExcel2Export",
		"BRIDGE_SPEC_MICROSOFTEXCEL2_EXPORT",
		"",
		null,
		"Metadata Excel Format2 (deprecated)",
		"Export",
		"MicrosoftExcel2",
		false,
		false,
		true,
		true,
		false,
		true,
		false,
		false,
		"Excel",
		"Undefined",
		"Sample Vendor Corp.",
		"SVC",
		"http://vendor.example/",
		"Metadata Excel Format",
		"",
		"Excel 2003 to 2010",
		"http://vendor.example/Products/Bridge/",
		"[Metadata Management] Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via Excel 2007 (XLSX) File",
		"Metadata Management",
		"Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"ETL",
		true,
		true,
		true,
		true,
		"",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"Excel 2007 (XLSX) File",
		"",
		"Excel 2007 (XLSX)",
		"MicrosoftExcel2ExportDescription",
		"BRIDGE_SPEC_MICROSOFTEXCEL2_EXPORT"
	);
/**
 * The description key "MicrosoftExcel2AdvancedExportDescription" does not follow the identifier
 * the way the other keys do. Match it exactly as written rather than rebuilding it from the field
 * name.
 */
public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTEXCELADVANCED_EXPORT =
	new BridgeSpecificationLiteral(
		"MicrosoftExcelAdvancedExport",
		"BRIDGE_SPEC_MICROSOFTEXCELADVANCED_EXPORT",
		"",
		null,
		"Metadata Excel Format (custom format - deprecated)",
		"Export",
		"MicrosoftExcelAdvanced",
		false,
		false,
		true,
		true,
		false,
		true,
		false,
		false,
		"Excel",
		"Undefined",
		"Sample Vendor Corp.",
		"SVC",
		"http://vendor.example/",
		"Metadata Excel Format",
		"",
		"Excel 2003 to 2010",
		"http://vendor.example/Products/Bridge/",
		"[Metadata Management] Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via Excel 2007 (XLSX) File",
		"Metadata Management",
		"Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"ETL",
		true,
		true,
		true,
		true,
		"",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"Excel 2007 (XLSX) File",
		"",
		"Excel 2007 (XLSX)",
		"MicrosoftExcel2AdvancedExportDescription",
		"BRIDGE_SPEC_MICROSOFTEXCELADVANCED_EXPORT"
	);
/**
 * Top-level entry: the fourth argument is null, and the two DSV children below pass this field as
 * their parent, so it has to stay declared before them. Both children also reuse this entry's
 * description key, "MicrosoftSqlServerDsvExportDescription", instead of having one of their own.
 */
public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_EXPORT =
	new BridgeSpecificationLiteral(
		"MicrosoftSqlServerDsvExport",
		"BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_EXPORT",
		"",
		null,
		"Microsoft SQL Server Data Source View (DSV)",
		"Export",
		"MicrosoftSqlServerDsv",
		true,
		false,
		true,
		false,
		false,
		false,
		false,
		false,
		"",
		"Undefined",
		"Microsoft",
		"Microsoft",
		"http://msdn.microsoft.com/",
		"SQL Server Data Source View (DSV)",
		"",
		"9.0 (2005) to 10.5 (2008 r2)",
		"http://msdn.microsoft.com/en-us/library/ms174778.aspx",
		"[Data Modeling] Data Store (Physical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage) via DSV XML File",
		"Data Modeling",
		"Data Store (Physical Data Model), BI Design (RDBMS Source, Dimensional Target, Transformation Lineage)",
		false,
		false,
		false,
		false,
		true,
		false,
		false,
		false,
		false,
		"",
		false,
		false,
		false,
		false,
		"",
		true,
		false,
		true,
		true,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"DSV XML File",
		"",
		"DSV XML",
		"MicrosoftSqlServerDsvExportDescription",
		"BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_EXPORT"
	);
/**
 * The fourth argument names the parent through MBLST and must point to a field declared above this
 * one. A qualified forward reference to a static field compiles, but it reads null while the class
 * is still initializing, so the child would silently get no parent.
 * BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_EXPORT sits above, so keep the parent before both DSV children
 * when reordering.
 */
public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERDSVEXPORT_MICROSOFTSQLSERVERANALYSISSERVICES =
	new BridgeSpecificationLiteral(
		"MicrosoftSqlServerDsvExport.MicrosoftSqlServerAnalysisServices",
		"BRIDGE_SPEC_MICROSOFTSQLSERVERDSVEXPORT_MICROSOFTSQLSERVERANALYSISSERVICES",
		"",
		MBLST.BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_EXPORT,
		"Microsoft SQL Server Analysis Services (SSAS) (via DSV File)",
		"Export",
		"MicrosoftSqlServerDsvExport.MicrosoftSqlServerAnalysisServices",
		true,
		true,
		true,
		false,
		false,
		false,
		false,
		false,
		"",
		"Undefined",
		"Microsoft",
		"Microsoft",
		"http://msdn.microsoft.com/",
		"SQL Server Analysis Services (SSAS)",
		"",
		"9.0 (2005) to 11.0 (2012)",
		"http://msdn.microsoft.com/en-us/library/ms174778.aspx",
		"[Business Intelligence] BI Design (RDBMS Source, Dimensional Target) via DSV XML File",
		"Business Intelligence",
		"BI Design (RDBMS Source, Dimensional Target)",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"",
		false,
		false,
		false,
		false,
		"",
		true,
		false,
		true,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"DSV XML File",
		"",
		"DSV XML",
		"MicrosoftSqlServerDsvExportDescription",
		"BRIDGE_SPEC_MICROSOFTSQLSERVERDSVEXPORT_MICROSOFTSQLSERVERANALYSISSERVICES"
	);
/**
 * Same parent, flags and description key as the SSAS child above. It differs only in the
 * identifier, the names, the product text and the version range.
 */
public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERDSVEXPORT_MICROSOFTSQLSERVERINTEGRATIONSERVICES =
	new BridgeSpecificationLiteral(
		"MicrosoftSqlServerDsvExport.MicrosoftSqlServerIntegrationServices",
		"BRIDGE_SPEC_MICROSOFTSQLSERVERDSVEXPORT_MICROSOFTSQLSERVERINTEGRATIONSERVICES",
		"",
		MBLST.BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_EXPORT,
		"Microsoft SQL Server Integration Services (SSIS) (via DSV File)",
		"Export",
		"MicrosoftSqlServerDsvExport.MicrosoftSqlServerIntegrationServices",
		true,
		true,
		true,
		false,
		false,
		false,
		false,
		false,
		"",
		"Undefined",
		"Microsoft",
		"Microsoft",
		"http://msdn.microsoft.com/",
		"SQL Server Integration Services (SSIS)",
		"",
		"9.0 (2005) to 12.0 (2014)",
		"http://msdn.microsoft.com/en-us/library/ms174778.aspx",
		"[Business Intelligence] BI Design (RDBMS Source, Dimensional Target) via DSV XML File",
		"Business Intelligence",
		"BI Design (RDBMS Source, Dimensional Target)",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"",
		false,
		false,
		false,
		false,
		"",
		true,
		false,
		true,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"DSV XML File",
		"",
		"DSV XML",
		"MicrosoftSqlServerDsvExportDescription",
		"BRIDGE_SPEC_MICROSOFTSQLSERVERDSVEXPORT_MICROSOFTSQLSERVERINTEGRATIONSERVICES"
	);
/**
 * Shares its product text with the DSV child
 * BRIDGE_SPEC_MICROSOFTSQLSERVERDSVEXPORT_MICROSOFTSQLSERVERINTEGRATIONSERVICES. The two differ in
 * identifier, parent (null here) and format, "DTSX XML File" against "DSV XML File", so keep them
 * apart when searching by display name.
 */
public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERIS_EXPORT =
	new BridgeSpecificationLiteral(
		"MicrosoftSqlServerIsExport",
		"BRIDGE_SPEC_MICROSOFTSQLSERVERIS_EXPORT",
		"",
		null,
		"Microsoft SQL Server Integration Services (SSIS) (File)",
		"Export",
		"MicrosoftSqlServerIs",
		true,
		false,
		true,
		false,
		false,
		true,
		false,
		false,
		"SSIS",
		"Undefined",
		"Microsoft",
		"Microsoft",
		"http://msdn2.microsoft.com/",
		"SQL Server Integration Services (SSIS)",
		"",
		"9.0 (2005) to 12.0 (2014)",
		"http://msdn2.microsoft.com/en-us/library/ms141026.aspx",
		"[Data Integration] Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion) via DTSX XML File",
		"Data Integration",
		"Multi-Model, ETL (Source and Target Data Stores, Transformation Lineage, Expression Parsing, Expression Conversion)",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"ETL",
		true,
		true,
		true,
		true,
		"",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"DTSX XML File",
		"",
		"DTSX XML",
		"MicrosoftSqlServerIsExportDescription",
		"BRIDGE_SPEC_MICROSOFTSQLSERVERIS_EXPORT"
	);
/**
 * Top-level entry with a null parent. Its summary is "[Metadata Management] " + "Metadata
 * Repository, Data Store (Physical Data Model)" + " via MDC XML File".
 */
public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERMDSMDC_EXPORT =
	new BridgeSpecificationLiteral(
		"MicrosoftSqlServerMdsMdcExport",
		"BRIDGE_SPEC_MICROSOFTSQLSERVERMDSMDC_EXPORT",
		"",
		null,
		"Microsoft SQL Server Repository 3.x (via MDC)",
		"Export",
		"MicrosoftSqlServerMdsMdc",
		true,
		false,
		true,
		false,
		false,
		false,
		false,
		false,
		"",
		"Undefined",
		"Microsoft",
		"Microsoft",
		"http://msdn.microsoft.com/",
		"SQL Server Repository",
		"",
		"3.x",
		"http://msdn.microsoft.com/library/default.asp?url=/library/en-us/reposad/raoverview_3t87.asp",
		"[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via MDC XML File",
		"Metadata Management",
		"Metadata Repository, Data Store (Physical Data Model)",
		true,
		false,
		false,
		false,
		true,
		false,
		false,
		false,
		false,
		"",
		false,
		false,
		false,
		false,
		"",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"MDC XML File",
		"",
		"MDC XML",
		"MicrosoftSqlServerMdsMdcExportDescription",
		"BRIDGE_SPEC_MICROSOFTSQLSERVERMDSMDC_EXPORT"
	);
/**
 * The only entry here whose format is an API rather than a file. It fills the string after the
 * format with "AMO.Net" and leaves the next one empty. The file-based entries do the reverse,
 * leaving that string empty and setting a short format such as "MIR XMI".
 */
public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS_EXPORT =
	new BridgeSpecificationLiteral(
		"MicrosoftSqlServerRepositoryAsExport",
		"BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS_EXPORT",
		"",
		null,
		"Microsoft SQL Server Analysis Services (SSAS) (Repository)",
		"Export",
		"MicrosoftSqlServerRepositoryAs",
		true,
		false,
		true,
		true,
		true,
		false,
		false,
		false,
		"SSASRS",
		"Undefined",
		"Microsoft",
		"Microsoft",
		"http://msdn2.microsoft.com/",
		"SQL Server Analysis Services (SSAS)",
		"",
		"9.0 (2005) to 10.5 (2008 r2)",
		"http://msdn2.microsoft.com/en-us/library/ms141026.aspx",
		"[Business Intelligence] BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion) via AMO.Net API",
		"Business Intelligence",
		"BI Design (RDBMS Source, Dimensional Target, Transformation Lineage, Expression Conversion)",
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		"",
		false,
		false,
		false,
		false,
		"",
		true,
		false,
		true,
		true,
		false,
		true,
		false,
		false,
		false,
		false,
		false,
		"AMO.Net API",
		"AMO.Net",
		"",
		"MicrosoftSqlServerRepositoryAsExportDescription",
		"BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS_EXPORT"
	);

	/**
	 * MIROracleWarehouseBuilderOmbExport writes one model (tables, dimensions and cubes) into an OWB
	 * project in the repository, with browse; the rest as
	 * BRIDGE_SPEC_ORACLEWAREHOUSEBUILDEROMB_IMPORT.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_ORACLEWAREHOUSEBUILDEROMB_EXPORT = new BridgeSpecificationLiteral(
			"OracleWarehouseBuilderOmbExport", "BRIDGE_SPEC_ORACLEWAREHOUSEBUILDEROMB_EXPORT", "", null,
			"Oracle Warehouse Builder (OWB)", "Export", "OracleWarehouseBuilderOmb",
			true, false, false, true, true, false, false, true, "", "OEM", "Oracle", "Oracle", "http://www.oracle.com/",
			"Oracle Warehouse Builder (OWB)", "", "10g to 11gR2",
			"http://www.oracle.com/technology/products/warehouse/",
			"[Data Integration] Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model) via OMB API",
			"Data Integration",
			"Metadata Repository, Data Store (Physical Data Model, OLAP Dimensional Model)",
			true, false, false, false, true, false, true, false, false, "", false, false, false, false, "", false,
			false, false, false, false, false, false, false, false, false, false,
			"OMB API", "OMB", "",
			"OracleWarehouseBuilderOmbExportDescription", "BRIDGE_SPEC_ORACLEWAREHOUSEBUILDEROMB_EXPORT");

	/**
	 * MIRTableauExport writes one .tds data source per star or table island of a store model
	 * (MBE_TABLEAU); vendor and versions as BRIDGE_SPEC_TABLEAU_IMPORT.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_TABLEAU_EXPORT = new BridgeSpecificationLiteral(
			"TableauExport", "BRIDGE_SPEC_TABLEAU_EXPORT", "", null,
			"Tableau (File)", "Export", "Tableau",
			true, false, false, false, false, false, false, false, "", "Undefined", "Tableau", "Tableau", "http://www.tableausoftware.com/",
			"Tableau", "", "7.1 to 9.x",
			"http://www.tableausoftware.com/",
			"[Business Intelligence] BI Design (RDBMS Source, Dimensional Target) via TDS File",
			"Business Intelligence",
			"BI Design (RDBMS Source, Dimensional Target)",
			false, false, false, false, false, false, false, false, false, "", false, false, false, false, "", true,
			false, true, false, false, false, false, false, false, false, false,
			"TDS File", "", "TDS",
			"TableauExportDescription", "BRIDGE_SPEC_TABLEAU_EXPORT");

	/**
	 * MIRTalendExport writes jobs (laid out) or connections of a multi-model into a Talend project
	 * through the Talend Studio API, no browse; versions as BRIDGE_SPEC_TALEND_IMPORT, whose class
	 * path code (MIRTalendCommon) it shares.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_TALEND_EXPORT = new BridgeSpecificationLiteral(
			"TalendExport", "BRIDGE_SPEC_TALEND_EXPORT", "", null,
			"Talend Data Integration", "Export", "Talend",
			true, false, false, true, false, true, false, true, "", "OEM", "Talend", "Talend", "http://www.talend.com/",
			"Talend Data Integration", "", "5.x to 6.x",
			"http://www.talend.com/",
			"[Data Integration] Multi-Model, Data Store (Physical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Conversion), Graphical Layout via Java eclipse API",
			"Data Integration",
			"Multi-Model, Data Store (Physical Data Model), ETL (Source and Target Data Stores, Transformation Lineage, Expression Conversion), Graphical Layout",
			false, false, false, false, true, false, false, false, false, "ETL", true, true, false, true, "", false,
			false, false, false, false, false, false, false, false, false, true,
			"Java eclipse API", "Java eclipse", "",
			"TalendExportDescription", "BRIDGE_SPEC_TALEND_EXPORT");

	/**
	 * MIRTalendMdmExport writes one XML schema file itself (no Talend API), no browse; the rest as
	 * BRIDGE_SPEC_TALENDMDM_IMPORT.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_TALENDMDM_EXPORT = new BridgeSpecificationLiteral(
			"TalendMdmExport", "BRIDGE_SPEC_TALENDMDM_EXPORT", "", null,
			"Talend Master Data Management (MDM)", "Export", "TalendMdm",
			true, false, false, true, false, false, false, true, "", "OEM", "Talend", "Talend", "http://www.talend.com/",
			"Talend Master Data Management (MDM)", "", "5.x to 6.x",
			"http://www.talend.com/",
			"[Metadata Management] Data Store (Logical Data Model) via XML XSD File",
			"Metadata Management",
			"Data Store (Logical Data Model)",
			false, false, false, false, false, true, false, false, false, "", false, false, false, false, "", false,
			false, false, false, false, false, false, false, false, false, false,
			"XML XSD File", "", "XML XSD",
			"TalendMdmExportDescription", "BRIDGE_SPEC_TALENDMDM_EXPORT");

/**
 * Special class dedicated to the listing of all the text literals supported by this package
 */

	/**
	 * Returns the shared static list itself, not a copy, and it is never null once the class is
	 * initialized. Every instance returns the same object, so a caller that adds or removes
	 * entries changes the result for all other callers.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}

	/**
	 * This block runs once, when MBLST is first initialized, and the JVM finishes it before any
	 * other thread can use the class, so every reader sees all the entries. If anything here
	 * throws, initialization fails with ExceptionInInitializerError and every later use of MBLST
	 * fails with NoClassDefFoundError. If a constant is declared in a supertype, reading it
	 * through the name MBLST initializes only that supertype, so such a read does not run this
	 * block.
	 */
	static
	{
		// Import specs are added first and export specs after them. ArrayList keeps insertion
		// order, so code that walks the list sees them in this order. Each base spec is followed
		// by the variants whose names extend it, for example the Hive import and then its
		// variants; keeping that layout makes a missing entry easier to spot. There is no
		// duplicate check: adding a constant twice lists it twice, and a null constant would be
		// stored as a null entry.
		ALL_LITERALS.add(BRIDGE_SPEC_APACHECASSANDRA_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_APACHECASSANDRAIMPORT_DATASTAXENTERPRISECASSANDRA);
		ALL_LITERALS.add(BRIDGE_SPEC_APACHEHDFS_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_APACHEHDFSWEB_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_APACHEHIVE_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_APACHEHIVEIMPORT_CLOUDERAENTERPRISE);
		ALL_LITERALS.add(BRIDGE_SPEC_APACHEHIVEIMPORT_HORTONSWORKS);
		ALL_LITERALS.add(BRIDGE_SPEC_APACHEHIVEIMPORT_MAPR);
		ALL_LITERALS.add(BRIDGE_SPEC_APACHEWEBHCAT_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_ASCENTIALDATASTAGE_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_BOANALYTIC_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_BOCRYSTALREPORTRASFILE_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_BOCRYSTALREPORTRASREPO_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_BODATAINTEGRATOR_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_BODESIGNER_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_BODESIGNERREPO_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_BODESIGNERUNV_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLREPO_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLUNX_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLUNX_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_BOREPORTER_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_BOREPORTERFILE_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_BOREPORTERREPO_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_BOREPOSITORY11_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_BOREPOSITORY5TO6_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_BOWEBINTELLIGENCE_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_CAADW_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_CAADWIMPORT_CACOOLBIZ);
		ALL_LITERALS.add(BRIDGE_SPEC_CACOOLGEN_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN3ERX_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN3ERXIMPORT_MICROSOFTOFFICEVISIO);
		ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN4XML_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN7MODELMANAGER_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN7XML_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN8MODELMANAGER_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN8XML_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN9MART_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN9XML_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_CAGROUNDWORKS_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_CAMART9_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_CAMODELMANAGER7_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_CAMODELMANAGER8_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_CAPARADIGMPLUS_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_CAREPOSITORYDSODBC_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_CAREPOSITORYDSODBCIMPORT_ZOS);
		ALL_LITERALS.add(BRIDGE_SPEC_CATERRAINDB2_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_CATERRAINMAP_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_CLOUDERAIMPALA_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_COBOLCOPYBOOK_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_COGNOSIMPROMPTU_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_COGNOSPOWERPLAYTRANSFORMER_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNMODELREPOSITORY_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNQUERYSTUDIO_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNREPORTREPOSITORY_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNREPORTREPOSITORYIMPORT_COGNOSRNQUERYSTUDIOREPORTREPOSITORY);
		ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNREPORTSTUDIO_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNREPOSITORY_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_DDLSCRIPT_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_DDLSCRIPTIMPORT_APACHEHADOOPHIVEQL);
		ALL_LITERALS.add(BRIDGE_SPEC_DDLSCRIPTIMPORT_CLOUDERAENTERPRISEHADOOPHIVEQL);
		ALL_LITERALS.add(BRIDGE_SPEC_DDLSCRIPTIMPORT_CLOUDERAIMPALAHADOOPHIVEQL);
		ALL_LITERALS.add(BRIDGE_SPEC_DDLSCRIPTIMPORT_HORTONWORKSHADOOPHIVEQL);
		ALL_LITERALS.add(BRIDGE_SPEC_DDLSCRIPTIMPORT_MAPRHADOOPHIVEQL);
		ALL_LITERALS.add(BRIDGE_SPEC_DDLSCRIPTIMPORT_ORACLE);
		ALL_LITERALS.add(BRIDGE_SPEC_EMBARCADEROERSTUDIO_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_EMBARCADEROERSTUDIOIMPORT_EMBARCADEROEASTUDIO);
		ALL_LITERALS.add(BRIDGE_SPEC_EMBARCADEROERSTUDIOREPOSITORY_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_FLATEXCELFILE_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_GOOGLEBIGQUERY_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALSOFTWAREARCHITECT_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_INFORMATICADEVELOPER_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_INFORMATICAPOWERCENTER_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_INFORMATICAPOWERCENTERREPOSITORY_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_INITIATEMDM_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_JDBC_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_JDBCIMPORT_IBMLOTUSNOTES);
		ALL_LITERALS.add(BRIDGE_SPEC_JDBCGREENPLUM_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_JDBCIBMDB2UDB_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_JDBCIBMDB2UDBIMPORT_IBMWEBSPHEREFEDERATIONSERVER);
		ALL_LITERALS.add(BRIDGE_SPEC_JDBCMICROSOFTSQLSERVER_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_JDBCNETEZZA_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_JDBCORACLE_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_JDBCPOSTGRESQL_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_JDBCREDSHIFT_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_JDBCSYBASE_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_JDBCTERADATA_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_JSON_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_KALIDODIW_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MERANTAPPMASTER_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONDATADOCUMENTER_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASDATAINTEGRATIONSTUDIO);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASINFORMATIONMAPSTUDIO);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMANAGEMENTCONSOLE);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMETADATAMANAGER);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMETADATASERVER);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTADOMD_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTADOMDIMPORT_MICROSTRATEGYMDX);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTADOMDIMPORT_SAPBUSINESSWAREHOUSE);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTADOMDIMPORT_SASOLAPSERVER);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTEXCEL_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTEXCEL2_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTEXCELADVANCED_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERDSO_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERDSO70_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERDSO80_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERDSO90_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERDSVIMPORT_MICROSOFTSQLSERVERANALYSISSERVICES);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERDSVIMPORT_MICROSOFTSQLSERVERINTEGRATIONSERVICES);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERIS_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERMDSMDC_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2005_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2008_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS2012_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2005_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2008_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYASRS2012_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2005_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2008_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2012_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYIS2014_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYISDB_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYRS_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MONGODB_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_OMGCWMXMI_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_OMGCWMXMIIMPORT_ADAPTIVE);
		ALL_LITERALS.add(BRIDGE_SPEC_OMGCWMXMIIMPORT_HYPERIONAPPLICATIONBUILDER);
		ALL_LITERALS.add(BRIDGE_SPEC_OMGCWMXMIIMPORT_IBMDB2WAREHOUSEMANAGER);
		ALL_LITERALS.add(BRIDGE_SPEC_OMGCWMXMIIMPORT_IBMINFOSPHEREDISCOVERY);
		ALL_LITERALS.add(BRIDGE_SPEC_OMGCWMXMIIMPORT_ORACLEWAREHOUSEBUILDER);
		ALL_LITERALS.add(BRIDGE_SPEC_OMGCWMXMIIMPORT_SASDATAINTEGRATIONSTUDIO);
		ALL_LITERALS.add(BRIDGE_SPEC_OMGCWMXMIPRE10_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_OMGUML2XMI_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_OMGUML2XMIIMPORT_BORLANDTOGETHER);
		ALL_LITERALS.add(BRIDGE_SPEC_OMGUML2XMIIMPORT_IBMRATIONALRSA);
		ALL_LITERALS.add(BRIDGE_SPEC_OMGUML2XMIIMPORT_POWERDESIGNEROOM);
		ALL_LITERALS.add(BRIDGE_SPEC_OMGUML2XMIIMPORT_SPARXEA);
		ALL_LITERALS.add(BRIDGE_SPEC_OMGUMLXMI_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_OMGUMLXMIIMPORT_BORLANDTOGETHER);
		ALL_LITERALS.add(BRIDGE_SPEC_OMGUMLXMIIMPORT_CAALLFUSIONCOMPONENTMODELER);
		ALL_LITERALS.add(BRIDGE_SPEC_ORACLEBIANSWERS_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_ORACLEBIEE_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_ORACLEBISERVER_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_ORACLEDAC_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_PENTAHODATAINTEGRATION_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_ORACLEDATAMODELER4_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_ORACLEFSAA_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_ORACLEWAREHOUSEBUILDEROMB_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_ORACLEDATAINTEGRATOR_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_ORACLEDATAINTEGRATOR_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_QLIKVIEW_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_QLIKVIEWFILES_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_SAPBWXML_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_SAPR3_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_SASBI_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_SQLQUERY_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_SQLQUERYIMPORT_HADOOP);
		ALL_LITERALS.add(BRIDGE_SPEC_SQLQUERYIMPORT_MICROSOFT);
		ALL_LITERALS.add(BRIDGE_SPEC_SQLQUERYIMPORT_ORACLE);
		ALL_LITERALS.add(BRIDGE_SPEC_SQLSCRIPT_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_SQLSCRIPTIMPORT_TERADATABTEQ);
		ALL_LITERALS.add(BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM06_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM07_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_SYBASEPOWERDESIGNERLDM15_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM06_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM07_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_SYNCSORTDMEXPRESS_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_SYNCSORTDMEXPRESS624_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_TABLEAU_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_TABLEAUSERVER_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_TALEND_IMPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_TALENDMDM_IMPORT);
		// The export group starts here. The 170 import entries above plus the 78 export entries
		// from here to the end give a list of 248 entries once the block finishes. A new constant
		// that is not added to one of the two groups never appears in listAllTextLiterals.
		ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN4XML_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN4XMLEXPORT_ORACLEDATAMODELER);
		ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN7XML_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN8XML_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN9XML_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_CAPARADIGMPLUS_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_CAREPOSITORYDSODBC_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_CAREPOSITORYDSODBCEXPORT_ZOS);
		ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_COMPOSITE_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_DDL_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_DDLEXPORT_IBMDB2);
		ALL_LITERALS.add(BRIDGE_SPEC_DDLEXPORT_IBMNETEZZA);
		ALL_LITERALS.add(BRIDGE_SPEC_DDLEXPORT_MICROSOFTSQLSERVER);
		ALL_LITERALS.add(BRIDGE_SPEC_DDLEXPORT_ORACLE);
		ALL_LITERALS.add(BRIDGE_SPEC_DDLEXPORT_PIVOTALGREENPLUM);
		ALL_LITERALS.add(BRIDGE_SPEC_DDLEXPORT_POSTGRESQL);
		ALL_LITERALS.add(BRIDGE_SPEC_DDLEXPORT_SAPSYBASE);
		ALL_LITERALS.add(BRIDGE_SPEC_DDLEXPORT_TERADATA);
		ALL_LITERALS.add(BRIDGE_SPEC_EMBARCADEROERSTUDIO700_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_EMBARCADEROERSTUDIO750_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_EMBARCADEROERSTUDIO800_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_EMBARCADEROERSTUDIO850_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_EMBARCADEROERSTUDIO950_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_EMBARCADEROERSTUDIODM1_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_EMBARCADEROERSTUDIODM1EXPORT_EMBARCADEROEASTUDIO);
		ALL_LITERALS.add(BRIDGE_SPEC_HYPERIONEIS_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_IBMDB2CUBEVIEWS_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_IBMIMWMAPS_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALDATAARCHITECTEXPORT_IBMDB2DATAWAREHOUSE);
		ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALROSE40_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALROSE98_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALROSE98EXPORT_MICROSOFTVISUALSTUDIOMODELER);
		ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALROSEDM_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALRSA);
		ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALRSM);
		ALL_LITERALS.add(BRIDGE_SPEC_IBMRATIONALROSEDMEXPORT_IBMRATIONALXDE);
		ALL_LITERALS.add(BRIDGE_SPEC_IBMWISCM8XML_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_IBMWISCM9XML_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_IBMWISCM9XMLEXPORT_IBMIGC);
		ALL_LITERALS.add(BRIDGE_SPEC_INFORMATICADEVELOPER_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_INFORMATICAPOWERANALYZER_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_INFORMATICAPOWERCENTER_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_INFORMATICASUPERGLUE_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_IRICOSORTROWGEN_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_IRICOSORTSORTCL_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONBUSINESSRULES_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONGLOSSARY_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONPROFILINGXML_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONREPOSITORYEXPORT_CAERWINWEBPORTAL);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_ADAPTIVE);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_BOMM);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_LIVEDATAMAP);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_METAINTEGRATIONDATAMODELXML);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_ORACLE);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SASDATAINTEGRATIONSTUDIO);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SASINFORMATIONMAPSTUDIO);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SASMANAGEMENTCONSOLE);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_SUPERGLUE);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLEXPORT_UNISYSCLEARPATH);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTEXCEL_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTEXCEL2_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTEXCELADVANCED_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERDSVEXPORT_MICROSOFTSQLSERVERANALYSISSERVICES);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERDSVEXPORT_MICROSOFTSQLSERVERINTEGRATIONSERVICES);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERIS_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERMDSMDC_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYAS_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_ORACLEWAREHOUSEBUILDEROMB_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_TABLEAU_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_TALEND_EXPORT);
		ALL_LITERALS.add(BRIDGE_SPEC_TALENDMDM_EXPORT);

		// This call stays the last statement so that it runs with the list already complete; a
		// literal added after it would not yet be in the list while it runs. The instance exists
		// only for this call and is not kept. Its constructor runs while MBLST is still being
		// initialized, which the JVM allows in the initializing thread.
		new MBLST().loadLocalizations();
	}


}
