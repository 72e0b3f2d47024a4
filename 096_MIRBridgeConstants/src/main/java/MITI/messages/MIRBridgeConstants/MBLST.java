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


}
