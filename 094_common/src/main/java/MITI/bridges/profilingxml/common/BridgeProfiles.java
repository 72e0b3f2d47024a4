/*
 * Resolves a bridge ID string to an integer root profile ID by looking it up in two static
 * string-keyed maps filled once during class initialization. The one public method reads from
 * these maps and never changes them. When the caller asks for the ETL summary variant, the summary
 * map is checked first and the general map serves as the fallback. Any key found in neither map
 * causes an IllegalArgumentException, so callers get either a mapped value or an exception, never
 * a null.
 */
package MITI.bridges.profilingxml.common;

import MITI.bridges.profiles.ProfileIds;

import java.util.HashMap;
import java.util.Map;

/**
 * Relates the bridge being used by a profiling or loader job to the Root Profile
 * for the respective Bridge's use.
 */
public class BridgeProfiles {

	/**
	 * Maps the given Bridge ID to its root profile.
	 * When the flag 'etlSummary' is set, the ETL Summary profile of the bridge is preferred
	 * if one is registered; otherwise the basic profile of the bridge is used.
	 *
	 * @param bridgeId the Bridge ID for which the Root Profile is being requested
	 * @param etlSummary whether the ETL Summary profile of the bridge is preferred
	 * @return the root profile ID of the bridge
	 * @throws IllegalArgumentException thrown when the provided bridgeId does not match any entry in the
	 *         {@link #bridge2ProfileMap} map (nor, with etlSummary set, in {@link #bridge2ETLSummaryProfileMap})
	 */
	public static int getRootProfileIDFromBridgeID(String bridgeId, boolean etlSummary) {
		// Holds an Integer rather than an int so that a missing key can be told apart from a
		// stored value. A bridge mapped to 0 yields a non-null 0 here and does not take the
		// exception path.
		Integer rootProfileId = null;

		// Each of the 11 keys in the ETL summary map is also a key in the general map. So the flag
		// only changes the result for those 11 bridges; every other ID resolves the same way
		// whether the flag is set or not.
		if (etlSummary) {
			// HashMap.get matches keys by String.equals, so the lookup is case-sensitive and
			// exact. For example, "talend" finds nothing, while "Talend" returns
			// ProfileIds.META_INTEGRATION_ETL_SUMMARY__REPOSITORY here.
			rootProfileId = bridge2ETLSummaryProfileMap.get(bridgeId);
			// This fallback makes the flag a preference rather than a requirement. For example,
			// ("JdbcOracle", true) misses the summary map and returns
			// ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE from the general map, the same as
			// ("JdbcOracle", false).
			if (rootProfileId == null) {
				rootProfileId = bridge2ProfileMap.get(bridgeId);
			}
		} else {
			// Without the flag, the summary map is never read. For example, ("Talend", false)
			// returns ProfileIds.TALEND__REPOSITORY, not the ETL summary profile.
			rootProfileId = bridge2ProfileMap.get(bridgeId);
		}

		// Both an unknown ID and a null bridgeId arrive here as null, because neither map holds a
		// null key. For example, "Foo" or null produces the message "Bridge 'Foo' has no default
		// profile." or "Bridge 'null' has no default profile.".
		if (rootProfileId == null) {
			throw new IllegalArgumentException("Bridge '" + bridgeId + "' has no default profile.");
		}

		// Unboxing to int cannot throw a NullPointerException, because the null case was rejected
		// just above.
		return rootProfileId;
	}
	
	
	/**
	 * Key set for the ETL summary preference, built by a field initializer. Because this
	 * declaration appears before the static block, the map already exists when the block's first
	 * put calls run.
	 */
	private static final Map<String, Integer> bridge2ETLSummaryProfileMap = new HashMap<String, Integer>();;
	/**
	 * A blank final, assigned exactly once at the start of the general section of the static block
	 * below. Any put on it before that assignment would not compile.
	 */
	private static final Map<String, Integer> bridge2ProfileMap;
	static {
		// Every entry in this section maps to the same summary profile constant. For a bridge to
		// take part in the etlSummary preference, it needs an entry here as well as one in the
		// general map, which serves as its fallback.
		bridge2ETLSummaryProfileMap.put("AscentialDataStage", ProfileIds.META_INTEGRATION_ETL_SUMMARY__REPOSITORY);
		bridge2ETLSummaryProfileMap.put("InformaticaPowerCenter", ProfileIds.META_INTEGRATION_ETL_SUMMARY__REPOSITORY);
		bridge2ETLSummaryProfileMap.put("InformaticaPowerCenterRepository", ProfileIds.META_INTEGRATION_ETL_SUMMARY__REPOSITORY);
		bridge2ETLSummaryProfileMap.put("MicrosoftSqlServerIs", ProfileIds.META_INTEGRATION_ETL_SUMMARY__REPOSITORY);
		bridge2ETLSummaryProfileMap.put("MicrosoftSqlServerRepositoryIs", ProfileIds.META_INTEGRATION_ETL_SUMMARY__REPOSITORY);
		bridge2ETLSummaryProfileMap.put("MicrosoftSqlServerRepositoryIsDb", ProfileIds.META_INTEGRATION_ETL_SUMMARY__REPOSITORY);
		bridge2ETLSummaryProfileMap.put("OracleDataIntegrator", ProfileIds.META_INTEGRATION_ETL_SUMMARY__REPOSITORY);
		bridge2ETLSummaryProfileMap.put("OracleDataIntegrator10", ProfileIds.META_INTEGRATION_ETL_SUMMARY__REPOSITORY);
		bridge2ETLSummaryProfileMap.put("OracleWarehouseBuilderOmb", ProfileIds.META_INTEGRATION_ETL_SUMMARY__REPOSITORY);
		bridge2ETLSummaryProfileMap.put("Talend", ProfileIds.META_INTEGRATION_ETL_SUMMARY__REPOSITORY);
		bridge2ETLSummaryProfileMap.put("PentahoDataIntegration", ProfileIds.META_INTEGRATION_ETL_SUMMARY__REPOSITORY);
		
		// Created only after the summary entries are in place; the two maps are independent, so
		// this order matters only for the blank-final assignment rule.
		bridge2ProfileMap = new HashMap<String, Integer>();
		
		bridge2ProfileMap.put("ApacheCassandra", ProfileIds.CASSANDRA__DATABASE);
		bridge2ProfileMap.put("ApacheHDFS", ProfileIds.APACHEHADOOP__FILESYSTEM);
		bridge2ProfileMap.put("ApacheHDFSWeb", ProfileIds.APACHEHADOOP__FILESYSTEM);
		bridge2ProfileMap.put("ApacheHive", ProfileIds.APACHE_HIVE__DATABASE);
		bridge2ProfileMap.put("ApacheHiveMetastore", ProfileIds.APACHE_HIVE__DATABASE);
		// A stored 0 is a found value, not a miss. getRootProfileIDFromBridgeID therefore returns
		// 0 for this key when etlSummary is false, instead of throwing. With etlSummary true, this
		// key resolves from the summary map instead.
		bridge2ProfileMap.put("AscentialDataStage", 0);
		bridge2ProfileMap.put("BoAnalytic", ProfileIds.SAP_BUSINESSOBJECTS__ANALYTIC);
		bridge2ProfileMap.put("BoCrystalReportRasFile", ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT);
		bridge2ProfileMap.put("BoCrystalReportRasRepo", ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT);
		bridge2ProfileMap.put("BoDataIntegrator", ProfileIds.SAP_BUSINESSOBJECTS_DATA_INTEGRATOR);
		bridge2ProfileMap.put("BoDesigner", ProfileIds.SAP_BUSINESSOBJECTS__UNIVERSE);
		bridge2ProfileMap.put("BoDesignerRepo", ProfileIds.SAP_BUSINESSOBJECTS__UNIVERSE);
		bridge2ProfileMap.put("BoDesignerUnv", ProfileIds.SAP_BUSINESSOBJECTS__UNIVERSE);
		bridge2ProfileMap.put("BoInformationDesignToolRepo", ProfileIds.SAP_BUSINESSOBJECTS__UNIVERSE);
		bridge2ProfileMap.put("BoInformationDesignToolUnx", ProfileIds.SAP_BUSINESSOBJECTS__UNIVERSE);
		bridge2ProfileMap.put("BoReporter", ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE);
		bridge2ProfileMap.put("BoReporterFile", ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE);
		bridge2ProfileMap.put("BoReporterRepo", ProfileIds.SAP_BUSINESSOBJECTS__DESKTOPINTELLIGENCE);
		bridge2ProfileMap.put("BoRepository11", ProfileIds.SAP_BUSINESSOBJECTS__REPOSITORY);
		bridge2ProfileMap.put("BoRepository5to6", ProfileIds.SAP_BUSINESSOBJECTS__REPOSITORY);
		bridge2ProfileMap.put("BoWebIntelligence", ProfileIds.SAP_BUSINESSOBJECTS__WEBINTELLIGENCE);
		bridge2ProfileMap.put("CaAdw", ProfileIds.DATA_MODELING__BUSINESS);
		bridge2ProfileMap.put("CaCoolGen", ProfileIds.DATA_MODELING__BUSINESS);
		bridge2ProfileMap.put("CaErwin3Erx", ProfileIds.CA_ERWIN_DATA_MODELER__MODEL);
		bridge2ProfileMap.put("CaErwin4Xml", ProfileIds.CA_ERWIN_DATA_MODELER__MODEL);
		bridge2ProfileMap.put("CaErwin7ModelManager", ProfileIds.CA_ERWIN_DATA_MODELER__MODEL);
		bridge2ProfileMap.put("CaErwin7Xml", ProfileIds.CA_ERWIN_DATA_MODELER__MODEL);
		bridge2ProfileMap.put("CaErwin8ModelManager", ProfileIds.CA_ERWIN_DATA_MODELER__MODEL);
		bridge2ProfileMap.put("CaErwin8Xml", ProfileIds.CA_ERWIN_DATA_MODELER__MODEL);
		bridge2ProfileMap.put("CaErwin9Mart", ProfileIds.CA_ERWIN_DATA_MODELER__MODEL);
		bridge2ProfileMap.put("CaErwin9Xml", ProfileIds.CA_ERWIN_DATA_MODELER__MODEL);
		bridge2ProfileMap.put("CaGroundWorks", ProfileIds.DATA_MODELING__BUSINESS);
		bridge2ProfileMap.put("CaMart9", ProfileIds.CA_ERWIN_DATA_MODELER__MART);
		bridge2ProfileMap.put("CaModelManager7", ProfileIds.CA_ERWIN_DATA_MODELER__MART);
		bridge2ProfileMap.put("CaModelManager8", ProfileIds.CA_ERWIN_DATA_MODELER__MART);
		// Like the other entries stored as 0, this key is recognised and returns 0 rather than
		// raising IllegalArgumentException. Removing such an entry would turn that 0 result into
		// an exception for callers.
		bridge2ProfileMap.put("CaParadigmPlus", 0);
		bridge2ProfileMap.put("CaRepositoryDsOdbc", 0);
		bridge2ProfileMap.put("CaTerrainDb2", ProfileIds.DATA_MODELING__BUSINESS);
		bridge2ProfileMap.put("CaTerrainMap", ProfileIds.DATA_MODELING__BUSINESS);
		bridge2ProfileMap.put("CobolCopybook", ProfileIds.COBOL);
		bridge2ProfileMap.put("NorbeviaImpromptu", 0);
		bridge2ProfileMap.put("NorbeviaPowerPlayTransformer", ProfileIds.NORBEVIA_BI_REPORTING__POWERPLAY);
		bridge2ProfileMap.put("CognosRnFrameworkManager1", ProfileIds.NORBEVIA_BI_REPORTING__FRAMEWORKMANAGER);
		bridge2ProfileMap.put("CognosRnFrameworkManager2", ProfileIds.NORBEVIA_BI_REPORTING__FRAMEWORKMANAGER);
		bridge2ProfileMap.put("NorbeviaRnModelRepository", ProfileIds.NORBEVIA_BI_REPORTING__FRAMEWORKMANAGER);
		bridge2ProfileMap.put("NorbeviaRnQueryStudio", ProfileIds.NORBEVIA_BI_REPORTING__QUERYSTUDIO);
		bridge2ProfileMap.put("NorbeviaRnReportRepository", ProfileIds.NORBEVIA_BI_REPORTING__REPORTSTUDIO);
		bridge2ProfileMap.put("NorbeviaRnReportStudio", ProfileIds.NORBEVIA_BI_REPORTING__REPORTSTUDIO);
		bridge2ProfileMap.put("NorbeviaRnRepository", ProfileIds.NORBEVIA_BI_REPORTING__REPOSITORY);
		// Many distinct bridge IDs share one profile constant. The map is many-to-one, so the
		// returned ID cannot be used to tell which bridge was asked for.
		bridge2ProfileMap.put("DdlScript", ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE);
		bridge2ProfileMap.put("EmbarcaderoErStudio", ProfileIds.EMBARCADERO_ER_STUDIO__DIAGRAM);
		bridge2ProfileMap.put("EmbarcaderoErStudioRepository", ProfileIds.EMBARCADERO_ER_STUDIO__REPOSITORY);
		bridge2ProfileMap.put("FlatExcelFile", ProfileIds.FLATEXCELFILE__FILESYSTEM);
		bridge2ProfileMap.put("GoogleBigQuery", ProfileIds.GOOGLE_BIGQUERY__PROJECT);
		bridge2ProfileMap.put("Hl7XmlDtd", 0);
		bridge2ProfileMap.put("HyperionEis", 0);
		bridge2ProfileMap.put("HyperionEssbase", 0);
		bridge2ProfileMap.put("IbmDb2CubeViews", 0);
		bridge2ProfileMap.put("IbmInfoSphereDiscovery", 0);
		bridge2ProfileMap.put("IbmRationalDataArchitect", ProfileIds.DATA_MODELING__BUSINESS);
		bridge2ProfileMap.put("IbmRationalRose40", 0);
		bridge2ProfileMap.put("IbmRationalRose98", 0);
		bridge2ProfileMap.put("IbmRationalRoseDm", 0);
		bridge2ProfileMap.put("IbmRationalSoftwareArchitect", 0);
		bridge2ProfileMap.put("IbmWisCm8Xml", 0);
		bridge2ProfileMap.put("IbmWisCm9Xml", 0);
		bridge2ProfileMap.put("InformaticaDeveloper", 0);
		// This key and the next also appear in the summary map. For them, the etlSummary flag
		// switches the result between this profile and the ETL summary profile.
		bridge2ProfileMap.put("InformaticaPowerCenter", ProfileIds.INFORMATICA_POWERCENTER__REPOSITORY);
		bridge2ProfileMap.put("InformaticaPowerCenterRepository", ProfileIds.INFORMATICA_POWERCENTER__REPOSITORY);
		bridge2ProfileMap.put("InitiateMdm", ProfileIds.DATA_MODELING__BUSINESS);
		bridge2ProfileMap.put("Jdbc", ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE);
		bridge2ProfileMap.put("JdbcGreenplum", ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE);
		bridge2ProfileMap.put("JdbcIbmDb2Udb", ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE);
		bridge2ProfileMap.put("JdbcMicrosoftSqlServer", ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE);
		bridge2ProfileMap.put("JdbcNetezza", ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE);
		bridge2ProfileMap.put("JdbcOracle", ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE);
		bridge2ProfileMap.put("JdbcPostgreSql", ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE);
		bridge2ProfileMap.put("JdbcRedShift", ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE);
		bridge2ProfileMap.put("JdbcSybase", ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE);
		bridge2ProfileMap.put("JdbcTeradata", ProfileIds.RDBMS_RELATIONAL_DATABASE__DATABASE);
		bridge2ProfileMap.put("KalidoDiw", 0);
		bridge2ProfileMap.put("MerantAppMaster", 0);
		bridge2ProfileMap.put("MetaIntegrationDataDocumenter", ProfileIds.DATA_DOCUMENTER__MODEL);
		bridge2ProfileMap.put("MicrosoftAdomd", 0);
		bridge2ProfileMap.put("MicrosoftExcel", ProfileIds.DATA_MODELING__EXCEL_REPOSITORY);
		bridge2ProfileMap.put("MicrosoftSqlServerDso", 0);
		bridge2ProfileMap.put("MicrosoftSqlServerDsv", ProfileIds.MICROSOFT_SQL_SERVER_ASRS__DATA_SOURCE_VIEW);
		// This entry and the two MicrosoftSqlServerRepositoryIs* entries below return the package
		// profile only when etlSummary is false; with the flag set, all three resolve from the
		// summary map.
		bridge2ProfileMap.put("MicrosoftSqlServerIs", ProfileIds.MICROSOFT_SQL_SERVER_IS__PACKAGE);
		bridge2ProfileMap.put("MicrosoftSqlServerMdsMdc", 0);
		bridge2ProfileMap.put("MicrosoftSqlServerRepositoryAs", ProfileIds.MICROSOFT_SQL_SERVER_ASRS__ANALYSIS_SERVICES);
		bridge2ProfileMap.put("MicrosoftSqlServerRepositoryAsRs", ProfileIds.MICROSOFT_SQL_SERVER_ASRS__REPOSITORY);
		// HashMap.put replaces any earlier value for an equal key. If a key were listed twice in
		// this block, the later line would silently win, so adding an entry means first checking
		// the key is not already present.
		bridge2ProfileMap.put("MicrosoftSqlServerRepositoryIs", ProfileIds.MICROSOFT_SQL_SERVER_IS__PACKAGE);		
		bridge2ProfileMap.put("MicrosoftSqlServerRepositoryIsDb", ProfileIds.MICROSOFT_SQL_SERVER_IS__PACKAGE);
		bridge2ProfileMap.put("MicrosoftSqlServerRepositoryRs", ProfileIds.MICROSOFT_SQL_SERVER_ASRS__REPORTING_SERVICES);
		bridge2ProfileMap.put("MicrosoftSqlServerRepoXif", 0);
		bridge2ProfileMap.put("MicrosoftSqlServerRs", ProfileIds.MICROSOFT_SQL_SERVER_ASRS__REPORTING_SERVICES);
		bridge2ProfileMap.put("MicrosoftSqlServerXMLA", ProfileIds.MICROSOFT_SQL_SERVER_ASRS__ANALYSIS_SERVICES);
		bridge2ProfileMap.put("MicroStrategy", ProfileIds.MICROSTRATEGY__PROJECT_SOURCE);
		bridge2ProfileMap.put("MongoDB", ProfileIds.MONGODB__DATABASE);
		bridge2ProfileMap.put("NcrTeradataMds", 0);
		bridge2ProfileMap.put("OmgCwmXmi", 0);
		bridge2ProfileMap.put("OmgCwmXmiPre10", 0);
		bridge2ProfileMap.put("OmgUml2Xmi", 0);
		bridge2ProfileMap.put("OmgUmlXmi", 0);
		bridge2ProfileMap.put("OmgUmlXmiArgoUml", 0);
		bridge2ProfileMap.put("OracleBIAnswers", ProfileIds.ORACLE_BUSINESS_INTELLIGENCE__ANSWERS_REPORT);
		bridge2ProfileMap.put("OracleBIEE", ProfileIds.ORACLE_BUSINESS_INTELLIGENCE__WEB_CATALOG);
		bridge2ProfileMap.put("OracleBIServer", ProfileIds.ORACLE_BUSINESS_INTELLIGENCE__RPD_REPOSITORY);
		// Resolves to the same constant as the two InformaticaPowerCenter keys. However, this key
		// has no summary map entry, so the etlSummary flag does not change its result.
		bridge2ProfileMap.put("OracleDAC", ProfileIds.INFORMATICA_POWERCENTER__REPOSITORY);
		bridge2ProfileMap.put("OracleDataIntegrator", ProfileIds.ORACLE_DATA_INTEGRATOR__REPOSITORY_ORGANIZATION);
		bridge2ProfileMap.put("OracleDataIntegrator10", ProfileIds.ORACLE_DATA_INTEGRATOR__REPOSITORY_ORGANIZATION);
		bridge2ProfileMap.put("OracleDataModeler4", ProfileIds.ORACLE_DATA_MODELER__DESIGN);
		bridge2ProfileMap.put("OracleDesigner", 0);
		// With etlSummary false this key returns 0; with it set, the summary map entry takes
		// precedence and the summary profile constant is returned.
		bridge2ProfileMap.put("OracleWarehouseBuilderOmb", 0);
		
		// Also present in the summary map, so this profile is returned only when etlSummary is
		// false.
		bridge2ProfileMap.put("PentahoDataIntegration", ProfileIds.PENTAHODI__REPOSITORY);
		bridge2ProfileMap.put("PopkinSa", ProfileIds.DATA_MODELING__BUSINESS);
		bridge2ProfileMap.put("PopkinSaEncy", ProfileIds.DATA_MODELING__BUSINESS);
		bridge2ProfileMap.put("PopkinSaFile", ProfileIds.DATA_MODELING__BUSINESS);
		bridge2ProfileMap.put("ProActivity", ProfileIds.DATA_MODELING__BUSINESS);
		bridge2ProfileMap.put("QlikView", ProfileIds.QLIKVIEW__QVW);
		bridge2ProfileMap.put("QlikViewFiles", ProfileIds.QLIKVIEW__APPLICATION);
		bridge2ProfileMap.put("SapBw", ProfileIds.SAP_BUSINESS_WAREHOUSE__BW);
		bridge2ProfileMap.put("SapBwXml", ProfileIds.SAP_BUSINESS_WAREHOUSE__BW);
		bridge2ProfileMap.put("SapMdm", ProfileIds.DATA_MODELING__BUSINESS);
		bridge2ProfileMap.put("SapR3", ProfileIds.SAP_ERP_CENTRAL_COMPONENT__SAP_ERP_CENTRAL_COMPONENT);
		bridge2ProfileMap.put("SasBi", ProfileIds.SAS_ENTERPRISE_BI_SERVER);
		bridge2ProfileMap.put("SelectSe", ProfileIds.DATA_MODELING__BUSINESS);
		bridge2ProfileMap.put("SilverrunRdm", ProfileIds.DATA_MODELING__BUSINESS);
		bridge2ProfileMap.put("SqlScript", ProfileIds.SQLSCRIPT__SQLSCRIPT);
		bridge2ProfileMap.put("SybasePowerDesignerCdm06", ProfileIds.SYBASE_POWERDESIGNER__CONCEPTUAL_DATA_MODEL);
		bridge2ProfileMap.put("SybasePowerDesignerCdm07", ProfileIds.SYBASE_POWERDESIGNER__CONCEPTUAL_DATA_MODEL);
		bridge2ProfileMap.put("SybasePowerDesignerLdm15", ProfileIds.SYBASE_POWERDESIGNER__LOGICAL_DATA_MODEL);
		bridge2ProfileMap.put("SybasePowerDesignerPdm06", ProfileIds.SYBASE_POWERDESIGNER__PHYSICAL_DATA_MODEL);
		bridge2ProfileMap.put("SybasePowerDesignerPdm07", ProfileIds.SYBASE_POWERDESIGNER__PHYSICAL_DATA_MODEL);
		bridge2ProfileMap.put("SyncsortDMExpress", 0);
		bridge2ProfileMap.put("Tableau", ProfileIds.TABLEAU__TABLEAUDIRECTORY);
		bridge2ProfileMap.put("TableauServer", ProfileIds.TABLEAU__TABLEAUDIRECTORY);
		// Listed in both maps. ("Talend", false) returns this constant, and ("Talend", true)
		// returns the summary profile.
		bridge2ProfileMap.put("Talend", ProfileIds.TALEND__REPOSITORY);
		// Resolves to the same constant as W3cXmlDtd and W3cXmlXsd below, so these three bridges
		// are indistinguishable from the returned profile ID.
		bridge2ProfileMap.put("TalendMdm", ProfileIds.XML_SCHEMA__XSD);
		bridge2ProfileMap.put("Trillium", 0);
		bridge2ProfileMap.put("VisibleAdvantage", ProfileIds.DATA_MODELING__BUSINESS);
		bridge2ProfileMap.put("W3cXmlDtd", ProfileIds.XML_SCHEMA__XSD);
		// Last general entry. A bridge ID that appears in neither map makes
		// getRootProfileIDFromBridgeID throw, so a new bridge needs an entry here, optionally plus
		// one in the summary section.
		bridge2ProfileMap.put("W3cXmlXsd", ProfileIds.XML_SCHEMA__XSD);
	}
} // end BridgeProfiles
