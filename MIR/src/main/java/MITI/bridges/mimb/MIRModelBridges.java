/*
 * Resolves a bridge id and a direction to a new instance of that bridge's Interface class, and
 * gives the list of ids for one direction. The table holds class names as strings. getBridgeIds
 * filters its rows by direction. getBridgeInterface scans them for an id and direction pair, then
 * loads and instantiates the class by reflection, turning both loading failures and unknown pairs
 * into MIRException. The class keeps no mutable state: each lookup re-reads the same table and
 * builds a fresh instance. The two other helpers serve the Interface classes, which build their
 * specification and read option defaults through them.
 */
package MITI.bridges.mimb;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.BridgeSpecificationLiteral;

import java.util.ArrayList;
import java.util.List;

/**
 * The bridges of the program: bridge id and direction to the bridge's Interface class. Classes are
 * named, not linked, so a bridge that is not in the build only fails when it is asked for.
 */
public class MIRModelBridges {

	/** Bridge id, direction (as the bridge list spells it) and Interface class, by bridge id. */
	private static final String[][] BRIDGES = {
		{ "ApacheCassandra", "Import", "MITI.bridges.cassandra.Import.CassandraImportBridgeInterface" },
		{ "ApacheHDFSWeb", "Import", "MITI.bridges.HadoopDistributedFileSystem.Import.filesystem.rest.BridgeInterface" },
		{ "ApacheHive", "Import", "MITI.bridges.hive.Import.metadata.HiveImportBridgeInterface" },
		{ "ApacheHiveImport.ClouderaEnterprise", "Import", "MITI.bridges.hive.Import.metadata.HiveImportBridgeInterface" },
		{ "ApacheHiveImport.Hortonsworks", "Import", "MITI.bridges.hive.Import.metadata.HiveImportBridgeInterface" },
		{ "ApacheHiveImport.MapR", "Import", "MITI.bridges.hive.Import.metadata.HiveImportBridgeInterface" },
		{ "ApacheWebHCat", "Import", "MITI.bridges.apache.hive.metastore.webhcat.WebHCatImportBridgeInterface" },
		{ "AscentialDataStage", "Import", "MITI.bridges.ibm.DataStage.Import.IbmDataStageImportInterface" },
		{ "BoCrystalReportRasFile", "Import", "MITI.bridges.bo.crystalreport.Import.MIRBoCrystalReportRasFileImportInterface" },
		{ "BoCrystalReportRasRepo", "Import", "MITI.bridges.bo.crystalreport.Import.MIRBoCrystalReportRasRepoImportInterface" },
		{ "BoInformationDesignToolRepo", "Import", "MITI.bridges.bo.InformationDesignTool.Import.MIRBoInformationDesignToolRepoImportInterface" },
		{ "BoInformationDesignToolUnx", "Export", "MITI.bridges.bo.InformationDesignTool.Export.MIRBoInformationDesignToolUnxExportInterface" },
		{ "BoInformationDesignToolUnx", "Import", "MITI.bridges.bo.InformationDesignTool.Import.MIRBoInformationDesignToolUnxImportInterface" },
		{ "BoRepository11", "Import", "MITI.bridges.bo.repository.Import.MIRBoRepositoryImportInterface" },
		{ "BoWebIntelligence", "Import", "MITI.bridges.bo.webintelligence.Import.MIRBoWebIntelligenceImportInterface" },
		{ "CaErwin8Xml", "Import", "MITI.bridges.ca.erwin8xml.Import.MIRCaErwin8XmlImportInterface" },
		{ "CaErwin9Mart", "Import", "MITI.bridges.ca.erwin9mart.Import.MIRCaErwin9MartImportInterface" },
		{ "CaErwin9Xml", "Import", "MITI.bridges.ca.erwin9xml.Import.MIRCaErwin9XmlImportInterface" },
		{ "CaMart9", "Import", "MITI.bridges.ca.erwin9mart.Import.MIRCaMart9ImportInterface" },
		{ "CobolCopybook", "Import", "MITI.bridges.cobolcopybook.Import.MIRCobolCopybookImportInterface" },
		{ "FlatExcelFile", "Import", "MITI.bridges.flatexcelfile.Import.FlatExcelFileImportBridgeInterface" },
		{ "CognosRnFrameworkManager1", "Import", "MITI.bridges.norbevia.frameworkmanager.Import.MIRNorbeviaRnFrameworkManager1ImportInterface" },
		{ "CognosRnFrameworkManager2", "Import", "MITI.bridges.norbevia.frameworkmanager.Import.MIRNorbeviaRnFrameworkManager2ImportInterface" },
		{ "GoogleBigQuery", "Import", "MITI.bridges.google.bigquery.BqImportBridgeInterface" },
		{ "IbmImwMaps", "Export", "MITI.bridges.ibmiis.workbench.Export.ImwMaps.MIRIbmImwMapsExportInterface" },
		{ "IbmRationalDataArchitect", "Export", "MITI.bridges.ibm.models.Export.MIRIbmRationalDataArchitectExportInterface" },
		{ "IbmRationalDataArchitect", "Import", "MITI.bridges.ibm.models.Import.MIRIbmRationalDataArchitectImportInterface" },
		{ "IbmRationalSoftwareArchitect", "Import", "MITI.bridges.ibm.models.Import.MIRIbmRationalSoftwareArchitectImportInterface" },
		{ "IbmWisCm8Xml", "Export", "MITI.bridges.ibm.wiscm.Export.MIRIbmWisCm8XmlExportInterface" },
		{ "IbmWisCm9Xml", "Export", "MITI.bridges.ibm.wiscm.Export.MIRIbmWisCm9XmlExportInterface" },
		{ "InformaticaDeveloper", "Export", "MITI.bridges.Informatica.Developer.Export.MIRInformaticaDeveloperExportInterface" },
		{ "InformaticaDeveloper", "Import", "MITI.bridges.Informatica.Developer.Import.MIRInformaticaDeveloperImportInterface" },
		{ "InformaticaPowerCenter", "Import", "MITI.bridges.Informatica.PowerCenter.Import.MIRInformaticaPowerCenterImportInterface" },
		{ "InformaticaPowerCenterRepository", "Import", "MITI.bridges.Informatica.PowerCenterRepository.Import.InformaticaPowerCenterRepositoryImportInterface" },
		{ "Jdbc", "Import", "MITI.bridges.jdbc4.Import.database.jdbc.JdbcImportBridgeInterface" },
		{ "JdbcGreenplum", "Import", "MITI.bridges.jdbc4.Import.database.greenplum.GreenplumImportBridgeInterface" },
		{ "JdbcIbmDb2Udb", "Import", "MITI.bridges.jdbc4.Import.database.db2.Db2ImportBridgeInterface" },
		{ "JdbcMicrosoftSqlServer", "Import", "MITI.bridges.jdbc4.Import.database.sqlserver.SqlServerImportBridgeInterface" },
		{ "JdbcNetezza", "Import", "MITI.bridges.jdbc4.Import.database.netezza.NetezzaImportBridgeInterface" },
		{ "JdbcPostgreSql", "Import", "MITI.bridges.jdbc4.Import.database.postgresql.PostgreSqlImportBridgeInterface" },
		{ "JdbcRedShift", "Import", "MITI.bridges.jdbc4.Import.database.redshift.RedShiftImportBridgeInterface" },
		{ "JdbcSybase", "Import", "MITI.bridges.jdbc4.Import.database.sybase.SybaseImportBridgeInterface" },
		{ "MetaIntegrationGlossary", "Export", "MITI.bridges.MetaIntegrationGlossary.Export.MIRMetaIntegrationGlossaryExportInterface" },
		{ "MetaIntegrationMultiModelXml", "Export", "MITI.bridges.metaintegration.multimodelxml.Export.MIRMetaIntegrationMultiModelXmlExportInterface" },
		{ "MetaIntegrationMultiModelXml", "Import", "MITI.bridges.metaintegration.multimodelxml.Import.MIRMetaIntegrationMultiModelXmlImportInterface" },
		{ "MetaIntegrationProfilingXml", "Export", "MITI.bridges.MetaIntegrationProfilingXml.Export.MIRMetaIntegrationProfilingXmlExportInterface" },
		{ "MetaIntegrationRepository", "Export", "MITI.bridges.metaintegration.mirapi.MIRMetaIntegrationRepositoryExportInterface" },
		{ "MetaIntegrationRepository", "Import", "MITI.bridges.metaintegration.mirapi.MIRMetaIntegrationRepositoryImportInterface" },
		{ "MetaIntegrationXml", "Export", "MITI.bridges.metaintegration.xml.Export.MIRMetaIntegrationXmlExportInterface" },
		{ "MetaIntegrationXml", "Import", "MITI.bridges.metaintegration.xml.Import.MIRMetaIntegrationXmlImportInterface" },
		{ "MicrosoftExcel", "Export", "MITI.bridges.MicrosoftExcel.Export.MIRMicrosoftExcelExportInterface" },
		{ "MicrosoftExcel", "Import", "MITI.bridges.MicrosoftExcel.Import.MIRMicrosoftExcelImportInterface" },
		{ "MicrosoftSqlServerIs", "Import", "MITI.bridges.MicrosoftSqlServerIs.Import.MicrosoftSqlServerIsImportInterface" },
		{ "MicrosoftSqlServerRepositoryIsDb", "Import", "MITI.bridges.MicrosoftSqlServer.MicrosoftSqlServerRepositoryIsDb.Import.MicrosoftSqlServerRepositoryIsDbImportInterface" },
		{ "MongoDB", "Import", "MITI.bridges.mongodb.Import.metadata.MongoDbImportBridgeInterface" },
		{ "NorbeviaPowerPlayTransformer", "Import", "MITI.bridges.norbevia.transformer.Import.MIRNorbeviaPowerPlayTransformerImportInterface" },
		{ "NorbeviaRnModelRepository", "Import", "MITI.bridges.norbevia.repository.common.interfaces.NorbeviaModelRepositoryImportInterface" },
		{ "NorbeviaRnQueryStudio", "Import", "MITI.bridges.norbevia.querystudio.Import.MIRNorbeviaRnQueryStudioImportInterface" },
		{ "NorbeviaRnReportRepository", "Import", "MITI.bridges.norbevia.repository.common.interfaces.NorbeviaReportRepositoryImportInterface" },
		{ "NorbeviaRnReportStudio", "Import", "MITI.bridges.norbevia.reportstudio.Import.MIRNorbeviaRnReportStudioImportInterface" },
		{ "NorbeviaRnRepository", "Import", "MITI.bridges.norbevia.repository.common.interfaces.NorbeviaRepositoryImportInterface" },
		{ "OracleBIAnswers", "Import", "MITI.bridges.oracle.bianswers.Import.MIROracleBIAnswersImportInterface" },
		{ "OracleBIEE", "Import", "MITI.bridges.oracle.biee.Import.MIROracleBIEEImportInterface" },
		{ "OracleBIServer", "Import", "MITI.bridges.oracle.biserver.Import.MIROracleBIServerImportInterface" },
		{ "OracleDAC", "Import", "MITI.bridges.oracle.dac.Import.MIROracleDACImportInterface" },
		{ "OracleDataIntegrator", "Export", "MITI.bridges.oracle.odi11.Export.MIROracleDataIntegratorExportInterface" },
		{ "OracleDataIntegrator", "Import", "MITI.bridges.oracle.odi11.Import.MIROracleDataIntegratorImportInterface" },
		{ "OracleDataModeler4", "Import", "MITI.bridges.oracle.odm.Import.MIROracleDataModeler4ImportInterface" },
		{ "OracleFSAA", "Import", "MITI.bridges.oracle.fsaa.Import.MIROracleFSAAImportInterface" },
		{ "OracleWarehouseBuilderOmb", "Export", "MITI.bridges.oracle.owbomb.MIROracleWarehouseBuilderOmbExportInterface" },
		{ "OracleWarehouseBuilderOmb", "Import", "MITI.bridges.oracle.owbomb.MIROracleWarehouseBuilderOmbImportInterface" },
		{ "PentahoDataIntegration", "Import", "MITI.bridges.pentaho.di.MIRPentahoDataIntegrationImportInterface" },
		{ "QlikView", "Import", "MITI.bridges.qlikview.Import.MIRQlikViewImportInterface" },
		{ "QlikViewFiles", "Import", "MITI.bridges.qlikviewfiles.Import.MIRQlikViewFilesImportInterface" },
		{ "SapBwXml", "Import", "MITI.bridges.sap.bw.Import.xml.MIRSapBwXmlImportInterface" },
		{ "SapR3", "Import", "MITI.bridges.SapR3.Import.MIRSapR3ImportInterface" },
		{ "SasBi", "Import", "MITI.bridges.sas.bi.Import.MIRSasBiImportInterface" },
		{ "SqlScript", "Import", "MITI.bridges.sqlscript.Import.MIRSqlScriptImportInterface" },
		{ "Tableau", "Export", "MITI.bridges.Tableau.Export.MIRTableauExportInterface" },
		{ "Tableau", "Import", "MITI.bridges.Tableau.Import.file.MIRTableauImportInterface" },
		{ "TableauServer", "Import", "MITI.bridges.Tableau.Import.server.MIRTableauServerImportInterface" },
		{ "Talend", "Export", "MITI.bridges.Talend.Export.MIRTalendExportInterface" },
		{ "Talend", "Import", "MITI.bridges.Talend.Import.MIRTalendImportInterface" },
		{ "TalendMdm", "Export", "MITI.bridges.TalendMdm.Export.MIRTalendMdmExportInterface" },
		{ "TalendMdm", "Import", "MITI.bridges.TalendMdm.Import.MIRTalendMdmImportInterface" }
	};

	/**
	 * Interface classes call this from their getSpecification with their own bridge id, false for
	 * an import, their specification literal, their message prefix and this.getClass(). Because
	 * getClass() is the runtime class, a subclass that inherits a caller of getSpecification still
	 * records itself when it overrides getSpecification.
	 */
	public static BridgeSpecification buildSpecification(String bridgeName, boolean isExport, BridgeSpecificationLiteral specification,
			String messagePrefix, Class<?> interfaceClass) {
		// The arguments go to the BridgeSpecification constructor unchanged; no check or lookup
		// happens here.
		return new BridgeSpecification(bridgeName, isExport, specification, messagePrefix, interfaceClass);
	}

	/**
	 * The default value of a bridge option: the id of the default value of an enumerated option,
	 * the text of the default of another one, "" without a default.
	 */
	public static String getDefaultValue(BridgeOptionLiteral option) {
		// An option without a default yields "" rather than null, so callers can compare or
		// concatenate the result without a null check.
		if (option.getDefaultValue() == null)
			return "";
		// Whether the option is enumerated decides what is returned: an enumerated option gives
		// the id of its default literal, which is what option values are compared against (as the
		// import does with getId() of its enum literals), while any other option gives the
		// literal's text.
		return option.getEnumeration() != null ? option.getDefaultValue().getId() : option.getDefaultValue().getText();
	}

	/** The ids of the registered bridges of one direction, in id order. */
	public static List<String> getBridgeIds(boolean isExport) {
		// A new list is built on each call, so a caller may change it without touching the table
		// or other callers' lists.
		List<String> ids = new ArrayList<String>();
		// Ids come out in the order of the table's rows. An id that has both an Export and an
		// Import row appears in both lists, once in each.
		for (String[] bridge : BRIDGES)
			if (bridge[1].equals(isExport ? "Export" : "Import"))
				ids.add(bridge[0]);
		return ids;
	}

	/**
	 * A new instance of the Interface of a bridge. An unknown bridge id, or a bridge whose classes
	 * are not in the build, is an error.
	 */
	public static BridgeInterface getBridgeInterface(String bridgeId, boolean isExport) throws MIRException {
		// Only the first row whose id and direction both match is used. An id present only for the
		// other direction does not match, so asking for the export of an import-only id ends in
		// the error at the end of the method.
		for (String[] bridge : BRIDGES)
			if (bridge[0].equals(bridgeId) && bridge[1].equals(isExport ? "Export" : "Import")) {
				// Loading happens only here, on demand. A bridge whose jar is absent therefore
				// breaks only the requests for that bridge, not the listing or other bridges.
				try {
					// The class must have a no-argument constructor, even a non-public one, since
					// getDeclaredConstructor() is used. Each call makes a new instance, so two
					// lookups of the same bridge share no instance state.
					return (BridgeInterface) Class.forName(bridge[2]).getDeclaredConstructor().newInstance();
				} catch (ReflectiveOperationException | LinkageError e) {
					// ReflectiveOperationException covers a class not found, a missing or
					// inaccessible constructor and a constructor that throws. LinkageError covers
					// a class that is found but whose dependencies fail to link or whose static
					// initialisation fails. The message names the class and the cause is kept.
					throw new MIRException(MBCM.COULD_NOT_LOAD_JAVA_CLASS.getMessage(bridge[2]), e);
				}
			}
		// Reached only when no row matches both the id and the direction; the message names the
		// requested id.
		throw new MIRException(MBCM.MODEL_BRIDGE_CANNOT_LOAD_DLL.getMessage(bridgeId));
	}
}
