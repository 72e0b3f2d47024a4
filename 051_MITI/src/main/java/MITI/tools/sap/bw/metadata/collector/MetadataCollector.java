/*
 * Connects to a BW backend through the JCo library and dumps the raw rows of its metadata tables
 * into serialized files in a folder. main first fills the static connection fields with
 * parseParameters, and connect then writes them to a temporary destination file and opens
 * _manager. Each import method after that builds a BW container only to obtain its SQLQuery
 * objects, and passes each query to getDataFromSapSystemTable, which pages through the rows and
 * writes every page with ObjectOutputStream. All state is static and shared across steps
 * (_manager, the connection fields, pathToDump, SapTablesIndex), so parseParameters must run
 * before connect, and connect before any fetch. Info sets also trigger one BAPI call per row
 * through a ResponseProcessor callback.
 */
package MITI.tools.sap.bw.metadata.collector;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWAggregates;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWAggregationLevels;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWApplications;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWBexWebTemplates;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWCrystalReports;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWDataSourceApplications;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWDataSources;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWDataSources3x;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWDataStoreObjects;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWEnterpriseReports;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWInfoAreas;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWInfoCubes;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWInfoObjectCatalogs;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWInfoObjects;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWInfoSets;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWInfoSources;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWInfoSources3x;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWInfoSpokes;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWMultiProviders;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWOpenHubs;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWQueries;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWQueryViews;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWRoles;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWSourceSystems;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWTransferRules;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWTransformations;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWUpdateRules;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWWebTemplates;
import MITI.bridges.sap.bw.Import.jco.BWContainers.BWWorkbooks;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.messages.MIRSapBw.MBI_SAPBW;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.ext.DestinationDataProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * All members are static, so one run holds a single connection, a single dump folder and a single
 * index of file names per JVM.
 */
public class MetadataCollector
{
	/**
	 * Assigned only in connect; every table read and BAPI call goes through it, so it is null
	 * until connect has run.
	 */
	private static JcoManager	_manager;

	/**
	 * Connection settings filled by parseParameters or initDefaultParammeters and copied one to
	 * one into the JCo destination properties in connect.
	 */
	private static String		bo_server;
	private static String		bo_router;
	private static String		bo_systemNumber;
	private static String		bo_client;
	private static String		bo_username;
	private static String		bo_language;
	private static String		bo_password;

	/**
	 * Prefix of every dump file name; parseParameters replaces it with the last command-line
	 * argument and guarantees a trailing "/".
	 */
	private static String		pathToDump	= "c:/SAPOutput/";

	/**
	 * Destination name handed to JcoManager; connect sets it to the base name of the generated
	 * destination file, so it differs from run to run.
	 */
	private static String ABAP_AS_CONNECTION;

	/**
	 * Gives every connection field a value, so connect can build its properties without
	 * parseParameters; if parseParameters runs afterwards, each flag it finds overrides one field,
	 * and the router is reset to "" regardless.
	 */
	public static void initDefaultParammeters()
	{
		bo_server = "SAP";
		bo_router = "";
		bo_systemNumber = "04";
		bo_client = "800";
		bo_username = "DEMOUSER";
		bo_password = "";
		bo_language = "En";
	}

	/**
	 * Runs the whole dump in a fixed order: parse, connect, one import step per object type, then
	 * the closing log. An MIRException from any step propagates out of main, so the remaining
	 * steps and disconnect do not run.
	 */
	public static void main(String[] args) throws MIRException
	{
		// input parameters handling
		if (!parseParameters(args))
		{
			// incorrect parameters = display help and exit.
			return;
		}

		// Must come before the first import, because every fetch dereferences _manager, which
		// connect creates.
		connect();

		// *******************************************************************
		// STARTED
		// ******************************************************************
		MBI_SAPBW.STS_IMPORTING_SOURCESYSTEMS.log();

		// The steps share no results, only the connection and SapTablesIndex; their order matters
		// only when two steps produce the same first-page file name, in which case the later one
		// logs the double-fetch message and overwrites the earlier file.
		importSourceSystems();

		// *******************************************************************
		// APPLICATION COMPONENTS
		// ******************************************************************
		MBI_SAPBW.STS_IMPORTING_APPLICATIONS.log();
		importApplications();

		// *******************************************************************
		// DATASOURCE APPLICATION COMPONENTS
		// *******************************************************************
		MBI_SAPBW.STS_INIT_DSAPPLICATIONS.log();
		// Unlike the other steps, this container receives the language through its constructor
		// rather than through setLanguage, and the first query getter is passed null.
		importdsApplications();

		// *******************************************************************
		// INFO AREAS
		// *******************************************************************
		MBI_SAPBW.STS_IMPORTING_INFOAREAS.log();
		importInfoAreas();

		// *******************************************************************
		// ROLES
		// *******************************************************************
		MBI_SAPBW.STS_IMPORTING_ROLES.log();
		importRoles();

		// *******************************************************************
		// INFO OBJECT CATALOGS
		// *******************************************************************
		MBI_SAPBW.STS_IMPORTING_INFOOBJECTCATALOGS.log();
		importIObjectCatalogs();

		// *******************************************************************
		// INFO OBJECTS
		// *******************************************************************
		MBI_SAPBW.STS_IMPORTING_INFOOBJECTS.log();
		importInfoObjects();

		// *******************************************************************
		// INFO CUBES
		// *******************************************************************
		MBI_SAPBW.STS_IMPORTING_INFOCUBES.log();
		importInfoCubes();

		// *******************************************************************
		// AGGREGATION LEVELS
		// *******************************************************************
		MBI_SAPBW.STS_IMPORTING_AGGREGATIONLEVELS.log();
		importAggregationLevels();

		// *******************************************************************
		// AGGREGATES
		// *******************************************************************
		MBI_SAPBW.STS_IMPORTING_AGGREGATES.log();
		importAggregates();

		// *******************************************************************
		// DATA STORE OBJECTS
		// *******************************************************************
		MBI_SAPBW.STS_IMPORTING_ODSOS.log();
		importOdsos();

		// *******************************************************************
		// INFO SETS
		// *******************************************************************
		MBI_SAPBW.STS_IMPORTING_INFOSETS.log();
		importInfoSets();

		// *******************************************************************
		// MULTI PROVIDERS
		// *******************************************************************
		MBI_SAPBW.STS_IMPORTING_MULTIPROVIDERS.log();
		importMultiProviders();

		// *******************************************************************
		// INFO SPOKES
		// *******************************************************************
		MBI_SAPBW.STS_IMPORTING_INFOSPOKES.log();
		importInfoSpokes();

		// *******************************************************************
		// OPEN HUBS
		// *******************************************************************
		MBI_SAPBW.STS_IMPORTING_OPENHUBS.log();
		importOpenHubs();

		// *******************************************************************
		// DATA SOURCES
		// *******************************************************************
		MBI_SAPBW.STS_IMPORTING_DATASOURCES.log();
		importDataSources();

		// *******************************************************************
		// DATA SOURCES (3X)
		// *******************************************************************
		MBI_SAPBW.STS_IMPORTING_DATASOURCES3x.log();
		importDataSources3x();

		// *******************************************************************
		// INFO SOURCES
		// *******************************************************************
		MBI_SAPBW.STS_IMPORTING_INFOSOURCES.log();
		importInfoSources();

		// *******************************************************************
		// INFO SOURCES (3X)
		// *******************************************************************
		MBI_SAPBW.STS_IMPORTING_INFOSOURCES3X.log();
		importInfoSources3x();

		// *******************************************************************
		// QUERIES QUERY AREAS QUERY ELEMENTS
		// *******************************************************************
		MBI_SAPBW.STS_IMPORTING_QUERIES.log();
		// Reads queries together with their texts, references, item names and flags, variables,
		// filters, formulas and cells, ten tables in this order.
		importqQueries();

		// *******************************************************************
		// QUERY VIEWS
		// *******************************************************************
		MBI_SAPBW.STS_IMPORTING_QUERYVIEWS.log();
		importQueryViews();

		// *******************************************************************
		// WORKBOOKS
		// *******************************************************************
		MBI_SAPBW.STS_IMPORTING_WORKBOOKS.log();
		importWorkbooks();

		// *******************************************************************
		// CRYSTAL REPORTS
		// *******************************************************************
		MBI_SAPBW.STS_IMPORTING_CRYSTALREPORTS.log();
		importCrystalReports();

		// *******************************************************************
		// ENTERPRISE REPORTS
		// *******************************************************************
		MBI_SAPBW.STS_IMPORTING_ENTERPRISEREPORTS.log();
		importEnterpriseReports();

		// *******************************************************************
		// BEX WEB TEMPLATES
		// *******************************************************************
		MBI_SAPBW.STS_IMPORTING_BEXWEBTEMPLATES.log();
		importBexWebTemplates();

		// *******************************************************************
		// WEB TEMPLATES
		// *******************************************************************
		MBI_SAPBW.STS_IMPORTING_WEBTEMPLATES.log();
		importWebTemplates();

		// *******************************************************************
		// TRANSFORMATIONS
		// *******************************************************************
		MBI_SAPBW.STS_IMPORTING_TRANSFORMATIONS.log();
		importTransformations();

		// *******************************************************************
		// TRANSFER RULES
		// *******************************************************************
		MBI_SAPBW.STS_IMPORTING_TRANSFERRULES.log();
		importTransferRules();

		// *******************************************************************
		// UPDATE RULES
		// *******************************************************************
		MBI_SAPBW.STS_IMPORTING_UPDATERULES.log();
		importUpdateRules();

		// Only logs a status line; the temporary destination file is removed by the deleteOnExit
		// registered in connect when the JVM ends normally.
		disconnect();
	}

	/**
	 * Returns false, which makes main exit without connecting, when there are no arguments or the
	 * dump folder does not exist; otherwise it sets the connection fields and pathToDump and
	 * returns true.
	 */
	public static boolean parseParameters(String[] args)
	{
		// *******************************************************************
		// INPUT PARAMETERS
		// *******************************************************************
		if (args.length == 0)
		{
			// With no arguments at all, the usage line is the only output.
			displayHelp();
			return false;
		}

		// The router is optional: when no -r flag follows, the router property is set to an empty
		// string instead of keeping an older value.
		bo_router = "";

		// Arguments are read as flag/value pairs at even indexes, and a flag matches by prefix, so
		// "-server" acts like "-s". For "-s host -n 00 /tmp/dump" (five items), i=0 sets the
		// server, i=2 sets the system number, and i=4 reads "/tmp/dump", which matches no flag, so
		// args[5] is never touched.
		for (int i = 0; i < args.length; i = i + 2)
		{
			// Flags the checks below do not know are skipped together with the value after them.
			String paramName = args[i];

			if (paramName.startsWith("-s"))
			{
				bo_server = args[i + 1];
			}
			if (paramName.startsWith("-r"))
			{
				bo_router = args[i + 1];
			}
			if (paramName.startsWith("-n"))
			{
				bo_systemNumber = args[i + 1];
			}
			if (paramName.startsWith("-c"))
			{
				bo_client = args[i + 1];
			}
			if (paramName.startsWith("-u"))
			{
				bo_username = args[i + 1];
			}
			if (paramName.startsWith("-p"))
			{
				bo_password = args[i + 1];
			}
			if (paramName.startsWith("-l"))
			{
				bo_language = args[i + 1];
			}

		}

		// The last argument is always the dump folder, whatever flags precede it.
		pathToDump = args[args.length - 1];

		// Ensures that appending a table name yields a path inside the folder; for example, "out"
		// becomes "out/" and files are then named "out/<table>...".
		if (!pathToDump.endsWith("/"))
		{
			pathToDump = pathToDump + "/";
		}

		// Only existence is checked; the message goes to standard output and main then returns
		// quietly.
		if (!(new File(pathToDump).exists()))
		{
			System.out.println(String.format("Folder by the address '%s' is not accessable", pathToDump));
			return false;
		}

		return true;
	}

	private static void displayHelp()
	{
		// Printed only when the argument list is empty.
		System.out
				.println("Please use the following format:  MirSapMetadataCollector.java -s server -n systemNumber -c client -u user -p password -l language [-r router] [-t techNamePattern] [-i incremental import (1 if true)] folderToStoreTheDump");
	}

	/**
	 * The container is built with a null argument and serves here only as a source of query
	 * definitions. The language is set before the queries are requested, as in every import step,
	 * and each of the nine queries is fetched and dumped on its own.
	 */
	private static void importSourceSystems() throws MIRException
	{
		BWSourceSystems oSourceSystems = new BWSourceSystems(null);
		oSourceSystems.setLanguage(bo_language);

		getDataFromSapSystemTable(oSourceSystems.getQuery_getQuerySourceSystemMyself());
		getDataFromSapSystemTable(oSourceSystems.getQuery_initAltConnData());
		getDataFromSapSystemTable(oSourceSystems.getQuery_initAltDestData());
		getDataFromSapSystemTable(oSourceSystems.getQuery_initDBConnData());
		getDataFromSapSystemTable(oSourceSystems.getQuery_initDBConnData2());
		getDataFromSapSystemTable(oSourceSystems.getQuery_initSourceSystemAttributes());
		getDataFromSapSystemTable(oSourceSystems.getQuery_initSourceSystemNames());
		getDataFromSapSystemTable(oSourceSystems.getQuery_initSourceSystems());
		getDataFromSapSystemTable(oSourceSystems.getQuery_initSourceSystemSettings());
	}

	private static void importApplications() throws MIRException
	{
		// Two reads: the application components and their texts.
		BWApplications oApplications = new BWApplications(null);
		oApplications.setLanguage(bo_language);

		getDataFromSapSystemTable(oApplications.getQuery_initApplications());
		getDataFromSapSystemTable(oApplications.getQuery_initApplicationTexts());
	}

	private static void importdsApplications() throws MIRException
	{
		// The three null arguments and the language are all passed at construction; no setLanguage
		// call follows.
		BWDataSourceApplications oDataSourceApplications = new BWDataSourceApplications(null, bo_language, null, null);

		getDataFromSapSystemTable(oDataSourceApplications.getQuery_queryBIApplicationsInternal(null));
		getDataFromSapSystemTable(oDataSourceApplications.getQuery_queryBIApplicationNames());
	}

	private static void importInfoAreas() throws MIRException
	{
		// Reads info areas and their texts, each into its own set of files.
		BWInfoAreas oInfoAreas = new BWInfoAreas(null);
		oInfoAreas.setLanguage(bo_language);

		getDataFromSapSystemTable(oInfoAreas.getQuery_initInfoAreas());
		getDataFromSapSystemTable(oInfoAreas.getQuery_initInfoAreaTexts());
	}

	private static void importRoles() throws MIRException
	{
		// Three reads: roles, role texts and the connection index, each through the shared paging
		// routine.
		BWRoles oRoles = new BWRoles(null);
		oRoles.setLanguage(bo_language);

		getDataFromSapSystemTable(oRoles.getQuery_initRoles());
		getDataFromSapSystemTable(oRoles.getQuery_initRoleTexts());
		getDataFromSapSystemTable(oRoles.getQuery_initConnectionIndex());
	}

	private static void importIObjectCatalogs() throws MIRException
	{
		BWInfoObjectCatalogs oInfoObjectCatalogs = new BWInfoObjectCatalogs(null);
		oInfoObjectCatalogs.setLanguage(bo_language);

		getDataFromSapSystemTable(oInfoObjectCatalogs.getQuery_initInfoObjectCatalogs());
		getDataFromSapSystemTable(oInfoObjectCatalogs.getQuery_initInfoObjectCatalogTexts());
		getDataFromSapSystemTable(oInfoObjectCatalogs.getQuery_setConnections());
	}

	/**
	 * Thirteen independent reads covering characteristic, key figure, unit and time references as
	 * well as attributes and texts.
	 */
	private static void importInfoObjects() throws MIRException
	{
		BWInfoObjects oInfoObjects = new BWInfoObjects(null);
		oInfoObjects.setLanguage(bo_language);

		getDataFromSapSystemTable(oInfoObjects.getQuery_initCharacteristicsDetails());
		getDataFromSapSystemTable(oInfoObjects.getQuery_initCompoundAttributes());
		getDataFromSapSystemTable(oInfoObjects.getQuery_initDataPackageCharacteristicsDetails());
		getDataFromSapSystemTable(oInfoObjects.getQuery_initInfoObjects());
		getDataFromSapSystemTable(oInfoObjects.getQuery_initInfoObjectsAttributes());
		getDataFromSapSystemTable(oInfoObjects.getQuery_initInfoObjectTexts());
		getDataFromSapSystemTable(oInfoObjects.getQuery_initKeyFiguresDetails());
		getDataFromSapSystemTable(oInfoObjects.getQuery_initNavigationAttributes());
		getDataFromSapSystemTable(oInfoObjects.getQuery_initNavigationAttributeTexts());
		getDataFromSapSystemTable(oInfoObjects.getQuery_initRefFromCharacteristics());
		getDataFromSapSystemTable(oInfoObjects.getQuery_initRefFromDataPackageCharacteristics());
		getDataFromSapSystemTable(oInfoObjects.getQuery_initRefFromTimeCharacteristics());
		getDataFromSapSystemTable(oInfoObjects.getQuery_initRefFromUnits());
	}

	/**
	 * Reads cubes, their texts, dimensions, dimension texts and the info objects assigned to cubes
	 * and dimensions.
	 */
	private static void importInfoCubes() throws MIRException
	{
		BWInfoCubes oInfoCubes = new BWInfoCubes(null);
		oInfoCubes.setLanguage(bo_language);
		getDataFromSapSystemTable(oInfoCubes.getQuery_initInfoCubes());
		getDataFromSapSystemTable(oInfoCubes.getQuery_initInfoCubeTexts());
		getDataFromSapSystemTable(oInfoCubes.getQuery_initDimensionsInInfoCubes());
		getDataFromSapSystemTable(oInfoCubes.getQuery_initDimensionText());
		getDataFromSapSystemTable(oInfoCubes.getQuery_initInfoObjectsInInfoCubes());
		getDataFromSapSystemTable(oInfoCubes.getQuery_initInfoObjectsInDimensions());
	}

	private static void importAggregationLevels() throws MIRException
	{
		BWAggregationLevels oAggregationLevels = new BWAggregationLevels(null);
		oAggregationLevels.setLanguage(bo_language);
		getDataFromSapSystemTable(oAggregationLevels.getQuery_initAggregationLevels());
		getDataFromSapSystemTable(oAggregationLevels.getQuery_initAggregationLevelTexts());
		getDataFromSapSystemTable(oAggregationLevels.getQuery_initAggregationLevelAttributes());
	}

	/**
	 * Some getters share names with the InfoCubes step (dimensions, dimension text, objects in
	 * dimensions); if they build identical table, column and condition sets, the double-fetch
	 * message fires and the earlier files are overwritten.
	 */
	private static void importAggregates() throws MIRException
	{
		BWAggregates oAggregates = new BWAggregates(null);
		oAggregates.setLanguage(bo_language);
		getDataFromSapSystemTable(oAggregates.getQuery_initAggregates());
		getDataFromSapSystemTable(oAggregates.getQuery_initAggregateTexts());
		getDataFromSapSystemTable(oAggregates.getQuery_initAggregateCubes());
		getDataFromSapSystemTable(oAggregates.getQuery_initAggregateAttributes());
		getDataFromSapSystemTable(oAggregates.getQuery_initDimensionsInInfoCubes());
		getDataFromSapSystemTable(oAggregates.getQuery_initDimensionText());
		getDataFromSapSystemTable(oAggregates.getQuery_initInfoObjectsInDimensions());
	}

	/**
	 * Data store objects: objects, texts, fields and navigation attributes.
	 */
	private static void importOdsos() throws MIRException
	{
		BWDataStoreObjects oOdsos = new BWDataStoreObjects(null);
		oOdsos.setLanguage(bo_language);
		getDataFromSapSystemTable(oOdsos.getQuery_initDSOjects());
		getDataFromSapSystemTable(oOdsos.getQuery_initDSObjectTexts());
		getDataFromSapSystemTable(oOdsos.getQuery_initFields());
		getDataFromSapSystemTable(oOdsos.getQuery_initNavigationAttriburtes());
	}

	/**
	 * The only step that passes a callback: each row read by the info-set query triggers a detail
	 * BAPI for that info set.
	 */
	private static void importInfoSets() throws MIRException
	{
		ResponseProcessor rp = new ResponseProcessor()
		{
			@Override
			public void launch(final String[] values) throws MIRException
			{
				// Rows with no columns are skipped; otherwise the first column, trimmed, is taken
				// as the info set key.
				if (values.length > 0)
				{
					// The anonymous HashMap subclass fills its entries in an instance initializer
					// that captures values. The dump file name is built from the map's values in
					// HashMap iteration order, which is stable for these two fixed keys within a
					// run.
					getDataFromSapViaBapi("BAPI_ISET_GETDETAIL", new HashMap<String, String>()
					{
						{
							put("INFOSET", values[0].trim());
							put("OBJVERS", "A");
						}
					},
					"ONCONDITION");
				}
			}
		};

		BWInfoSets oInfoSets = new BWInfoSets(null, null, null, null);
		oInfoSets.setLanguage(bo_language);
		// Only the first query gets the callback; the BAPI calls run page by page, right after
		// each page file is written.
		getDataFromSapSystemTable(oInfoSets.getQuery_initInfoSets(), rp);
		getDataFromSapSystemTable(oInfoSets.getQuery_initInfoSetTexts());
		getDataFromSapSystemTable(oInfoSets.getQuery_initSourceObjectItems());
		getDataFromSapSystemTable(oInfoSets.getQuery_initTableObjects());
	}

	private static void importMultiProviders() throws MIRException
	{
		// Reads multiproviders, their texts and the info providers they contain.
		BWMultiProviders oCompositeProuderes = new BWMultiProviders(null);
		oCompositeProuderes.setLanguage(bo_language);
		getDataFromSapSystemTable(oCompositeProuderes.getQuery_initMultiProviders());
		getDataFromSapSystemTable(oCompositeProuderes.getQuery_initMultiProviderTexts());
		getDataFromSapSystemTable(oCompositeProuderes.getQuery_initInfoProviders());
	}

	private static void importInfoSpokes() throws MIRException
	{
		// Reads info spokes, their texts, selections and info objects.
		BWInfoSpokes oInfoSpokes = new BWInfoSpokes(null);
		oInfoSpokes.setLanguage(bo_language);
		getDataFromSapSystemTable(oInfoSpokes.getQuery_initInfoSpokes());
		getDataFromSapSystemTable(oInfoSpokes.getQuery_initInfoSpokeTexts());
		getDataFromSapSystemTable(oInfoSpokes.getQuery_iniSelections());
		getDataFromSapSystemTable(oInfoSpokes.getQuery_iniInfoObjects());
	}

	private static void importOpenHubs() throws MIRException
	{
		// Eight reads: open hubs, texts, info spoke references, fields, field texts and the three
		// destination kinds.
		BWOpenHubs oOpenHubs = new BWOpenHubs(null);
		oOpenHubs.setLanguage(bo_language);
		getDataFromSapSystemTable(oOpenHubs.getQuery_initOpenbubs());
		getDataFromSapSystemTable(oOpenHubs.getQuery_initOpenbubTexts());
		getDataFromSapSystemTable(oOpenHubs.getQuery_initInfoSpokeReferences());
		getDataFromSapSystemTable(oOpenHubs.getQuery_initOpenHubFields());
		getDataFromSapSystemTable(oOpenHubs.getQuery_initOpenHubFieldTexts());
		getDataFromSapSystemTable(oOpenHubs.getQuery_initOpenHubDestinationApplications());
		getDataFromSapSystemTable(oOpenHubs.getQuery_initOpenHubDestinationDatabases());
		getDataFromSapSystemTable(oOpenHubs.getQuery_initOpenHubDestinationFiles());
	}

	private static void importDataSources() throws MIRException
	{
		// The two DataSource steps call getters with the same names on different container
		// classes.
		BWDataSources oDataSources = new BWDataSources(null, null);
		oDataSources.setLanguage(bo_language);
		getDataFromSapSystemTable(oDataSources.getQuery_initDataSources());
		getDataFromSapSystemTable(oDataSources.getQuery_initDataSourceTexts());
		getDataFromSapSystemTable(oDataSources.getQuery_queryDataSourceFields());
	}

	private static void importDataSources3x() throws MIRException
	{
		// The 3.x variant of the DataSource read.
		BWDataSources3x oDataSources3X = new BWDataSources3x(null, null);
		oDataSources3X.setLanguage(bo_language);
		getDataFromSapSystemTable(oDataSources3X.getQuery_initDataSources());
		getDataFromSapSystemTable(oDataSources3X.getQuery_initDataSourceTexts());
		getDataFromSapSystemTable(oDataSources3X.getQuery_queryDataSourceFields());
	}

	private static void importInfoSources() throws MIRException
	{
		// Info sources, their texts and their communication fields.
		BWInfoSources oInfoSources = new BWInfoSources(null);
		oInfoSources.setLanguage(bo_language);
		getDataFromSapSystemTable(oInfoSources.getQuery_initInfoSources());
		getDataFromSapSystemTable(oInfoSources.getQuery_initInfoSourceTexts());
		getDataFromSapSystemTable(oInfoSources.getQuery_queryInfoSourceCommunicationFields());
	}

	private static void importInfoSources3x() throws MIRException
	{
		// The 3.x info sources add a details read before their communication fields.
		BWInfoSources3x oInfoSources3x = new BWInfoSources3x(null);
		oInfoSources3x.setLanguage(bo_language);
		getDataFromSapSystemTable(oInfoSources3x.getQuery_initInfoSources());
		getDataFromSapSystemTable(oInfoSources3x.getQuery_initInfoTexts());
		getDataFromSapSystemTable(oInfoSources3x.getQuery_initDetails());
		getDataFromSapSystemTable(oInfoSources3x.getQuery_initInfoSourceCommunicationFields());
	}

	private static void importqQueries() throws MIRException
	{
		BWQueries oQueries = new BWQueries(null, null, null);
		oQueries.setLanguage(bo_language);

		getDataFromSapSystemTable(oQueries.getQuery_initQueries());
		getDataFromSapSystemTable(oQueries.getQuery_initQueryTexts());
		getDataFromSapSystemTable(oQueries.getQuery_fetchQueryRefs());
		getDataFromSapSystemTable(oQueries.getQuery_setItemsNames());
		getDataFromSapSystemTable(oQueries.getQuery_setItemsFlags());
		getDataFromSapSystemTable(oQueries.getQuery_initQueryVariablesNames());
		getDataFromSapSystemTable(oQueries.getQuery_setFiltersAndFreeCharacteristicScemaNames());
		getDataFromSapSystemTable(oQueries.getQuery_setFilterAndColumsSubItemDetails());
		getDataFromSapSystemTable(oQueries.getQuery_setFormulaDefinitions());
		getDataFromSapSystemTable(oQueries.getQuery_initCells());
	}

	private static void importQueryViews() throws MIRException
	{
		// Query views and their texts.
		BWQueryViews oQueryViews = new BWQueryViews(null);
		oQueryViews.setLanguage(bo_language);
		getDataFromSapSystemTable(oQueryViews.getQuery_importQueryViews());
		getDataFromSapSystemTable(oQueryViews.getQuery_importQueryViewTexts());
	}

	private static void importWorkbooks() throws MIRException
	{
		// Workbooks, their texts, details, and references to queries and to query views.
		BWWorkbooks oWorkbooks = new BWWorkbooks(null);
		oWorkbooks.setLanguage(bo_language);
		getDataFromSapSystemTable(oWorkbooks.getQuery_initWorkbooks());
		getDataFromSapSystemTable(oWorkbooks.getQuery_initWorkbookTexts());
		getDataFromSapSystemTable(oWorkbooks.getQuery_initDetails());
		getDataFromSapSystemTable(oWorkbooks.getQuery_initRefsOnQueries());
		getDataFromSapSystemTable(oWorkbooks.getQuery_initRefsOnQueryViews());
	}

	private static void importCrystalReports() throws MIRException
	{
		// Same five-read pattern as workbooks: objects, texts, details and both kinds of
		// references.
		BWCrystalReports oCrystalReports = new BWCrystalReports(null);
		oCrystalReports.setLanguage(bo_language);
		getDataFromSapSystemTable(oCrystalReports.getQuery_initCrystalReports());
		getDataFromSapSystemTable(oCrystalReports.getQuery_initCrystalReportTexts());
		getDataFromSapSystemTable(oCrystalReports.getQuery_initDetails());
		getDataFromSapSystemTable(oCrystalReports.getQuery_initRefsOnQueries());
		getDataFromSapSystemTable(oCrystalReports.getQuery_initRefsOnQueryViews());
	}

	private static void importEnterpriseReports() throws MIRException
	{
		// Enterprise reports, their texts and their references.
		BWEnterpriseReports oEnterpriseReports = new BWEnterpriseReports(null);
		oEnterpriseReports.setLanguage(bo_language);
		getDataFromSapSystemTable(oEnterpriseReports.getQuery_initEnterpriseReports());
		getDataFromSapSystemTable(oEnterpriseReports.getQuery_initEnterpriseReportTexts());
		getDataFromSapSystemTable(oEnterpriseReports.getQuery_initEnterpriseReportRefs());
	}

	private static void importBexWebTemplates() throws MIRException
	{
		// BEx web templates: templates, texts and references.
		BWBexWebTemplates oBexWebTemplates = new BWBexWebTemplates(null, null);
		oBexWebTemplates.setLanguage(bo_language);
		getDataFromSapSystemTable(oBexWebTemplates.getQUery_initTemplates());
		getDataFromSapSystemTable(oBexWebTemplates.getQuery_initTemplateTexts());
		getDataFromSapSystemTable(oBexWebTemplates.getQuery_initTemplateRefs());
	}

	private static void importWebTemplates() throws MIRException
	{
		// Same three reads as the BEx step, taken from the other template container.
		BWWebTemplates oWebTemplates = new BWWebTemplates(null, null);
		oWebTemplates.setLanguage(bo_language);
		getDataFromSapSystemTable(oWebTemplates.getQuery_initTemplates());
		getDataFromSapSystemTable(oWebTemplates.getQuery_initTemplateTexts());
		getDataFromSapSystemTable(oWebTemplates.getQuery_initTemplateRefs());
	}

	private static void importTransformations() throws MIRException
	{
		// Eleven reads covering rules, routines, ABAP code ids and bodies, inverse routines,
		// constants, texts, fields and group names.
		BWTransformations oTransformations = new BWTransformations(null, null, null);
		oTransformations.setLanguage(bo_language);
		getDataFromSapSystemTable(oTransformations.getQuery_initTransformations());
		getDataFromSapSystemTable(oTransformations.getQUery_initTransformationTexts());
		getDataFromSapSystemTable(oTransformations.getQuery_initTransformationRules());
		getDataFromSapSystemTable(oTransformations.getQuery_initTransformationRoutines());
		getDataFromSapSystemTable(oTransformations.getQuery_initTransformationGlobalABAPIds());
		getDataFromSapSystemTable(oTransformations.getQuery_initTransformationABAPs());
		getDataFromSapSystemTable(oTransformations.getQuery_initTransformationInversRoutines());
		getDataFromSapSystemTable(oTransformations.getQuery_initTransformationConstants());
		getDataFromSapSystemTable(oTransformations.getQuery_initransformationRuleTexts());
		getDataFromSapSystemTable(oTransformations.getQuery_initTransformationFields());
		getDataFromSapSystemTable(oTransformations.getQuery_initTransformationGroupNames());
	}

	private static void importTransferRules() throws MIRException
	{
		// Eight reads for transfer rules: start routines, structures, ABAP code, routine fields
		// and settings, field-to-object assignments and transfer fields.
		BWTransferRules oTransferRules = new BWTransferRules(null, null, null);
		oTransferRules.setLanguage(bo_language);
		getDataFromSapSystemTable(oTransferRules.getQuery_initTransferRules());
		getDataFromSapSystemTable(oTransferRules.getQuery_initTransferRuleStartRoutineIds());
		getDataFromSapSystemTable(oTransferRules.getQuery_initTransferRuleStructures());
		getDataFromSapSystemTable(oTransferRules.getQuery_initTransformationABAPs());
		getDataFromSapSystemTable(oTransferRules.getQuery_initTransformationRoutineFields());
		getDataFromSapSystemTable(oTransferRules.getQuery_initTransformationRoutineSettings());
		getDataFromSapSystemTable(oTransferRules.getQuery_queryDataSourceFieldInfoObjects());
		getDataFromSapSystemTable(oTransferRules.getQuery_queryTransferFields());
	}

	private static void importUpdateRules() throws MIRException
	{
		// Six reads for update rules: routines, their ABAP code, and the characteristic and key
		// figure mappings.
		BWUpdateRules oUpdateRules = new BWUpdateRules(null, null, null, null, null);
		oUpdateRules.setLanguage(bo_language);
		getDataFromSapSystemTable(oUpdateRules.getQuery_initUpdateRules());
		getDataFromSapSystemTable(oUpdateRules.getQuery_queryUpdateRuleRoutines());
		getDataFromSapSystemTable(oUpdateRules.getQuery_initABAPsInRuleRoutines());
		getDataFromSapSystemTable(oUpdateRules.getQuery_queryUpdateRuleCharacteristicMappings());
		getDataFromSapSystemTable(oUpdateRules.getQuery_queryUpdateRuleKeyFigureMapping());
		getDataFromSapSystemTable(oUpdateRules.getQuery_queryUpdateRuleKeyFigureMappingDetails());
	}

	// *******************************************************************
	// HELP
	// *******************************************************************

	private static void connect() throws MIRException
	{
		// Pool capacity and peak limit are both fixed at 50 connections; every other property
		// comes from the static fields.
		Properties connectProperties = new Properties();
		connectProperties.setProperty(DestinationDataProvider.JCO_ASHOST, bo_server);
		connectProperties.setProperty(DestinationDataProvider.JCO_SAPROUTER, bo_router);
		connectProperties.setProperty(DestinationDataProvider.JCO_SYSNR, bo_systemNumber);
		connectProperties.setProperty(DestinationDataProvider.JCO_CLIENT, bo_client);
		connectProperties.setProperty(DestinationDataProvider.JCO_USER, bo_username);
		connectProperties.setProperty(DestinationDataProvider.JCO_PASSWD, bo_password);
		connectProperties.setProperty(DestinationDataProvider.JCO_LANG, bo_language);
		connectProperties.setProperty(DestinationDataProvider.JCO_POOL_CAPACITY, "50");
		connectProperties.setProperty(DestinationDataProvider.JCO_PEAK_LIMIT, "50");

		// Base prefix of the file name; createTempFile adds a generated part between it and the
		// suffix.
		ABAP_AS_CONNECTION = "ABAP_AS_CONNECTION";

		File ABAP_AS_CONNECTION_FILE;
		try
		{
			// JCo's default destination lookup reads a file named "<destination>.jcoDestination"
			// from the working directory, which is why the file is created in "." with exactly
			// this suffix.
			ABAP_AS_CONNECTION_FILE = File.createTempFile(ABAP_AS_CONNECTION, ".jcoDestination", new File("."));
		}
		catch (IOException e)
		{
			// No file exists at this point, so the message carries only the base name.
			throw new MIRException(MBI_SAPBW.ERR_CANNOT_CREATE_CONNECTION_FILE.getMessage(ABAP_AS_CONNECTION), e);
		}

		String ABAP_AS_CONNECTION_Filename = ABAP_AS_CONNECTION_FILE.getName();
		// Strips the suffix so the destination name matches the generated file; for example, a
		// file "ABAP_AS_CONNECTION<generated>.jcoDestination" yields the name
		// "ABAP_AS_CONNECTION<generated>".
		ABAP_AS_CONNECTION = ABAP_AS_CONNECTION_Filename.substring(0, ABAP_AS_CONNECTION_Filename.length() - ".jcoDestination".length());

		// Registered before the write, so the file is also removed at normal JVM exit when a later
		// step throws.
		ABAP_AS_CONNECTION_FILE.deleteOnExit();

		try
		{
			// Overwrites the empty temp file with the properties in key=value form.
			FileOutputStream fos = new FileOutputStream(ABAP_AS_CONNECTION_FILE, false);
			connectProperties.store(fos, "");
			fos.close();
		}
		catch (Exception e)
		{
			throw new MIRException(MBI_SAPBW.ERR_CANNOT_CREATE_CONNECTION_FILE.getMessage(ABAP_AS_CONNECTION_FILE.getAbsolutePath()), e);
		}

		_manager = new JcoManager(ABAP_AS_CONNECTION);
		MBI_SAPBW.STS_CONNECTING.log();
		// The destination is resolved by name from the file just written, so this must follow the
		// write.
		final JCoDestination destination = _manager.retrieveDestination();
		try
		{
			// A round trip to the server that makes a bad host, login or router fail here with
			// ERR_CONNECTION_ERROR carrying the JCo message, before any table is read.
			destination.ping();
		}
		catch (JCoException e)
		{
			throw new MIRException(MBI_SAPBW.ERR_CONNECTION_ERROR.getMessage(e.getMessage()), e);
		}

		_manager.checkConnection();
		_manager.checkSystemInfo();
	}

	private static void disconnect()
	{
		MBI_SAPBW.STS_DISCONNECTING.log();
		// *******************************************************************
		// FINISHED
		// *******************************************************************
	}

	// *******************************************************************
	// SAP & DATABASE METHODS
	// *******************************************************************
	/**
	 * Reads all rows of the given query from the SAP system and dumps them to files in the dump folder
	 *
	 * @param sQuery
	 *                query to run against an SAP system table
	 * @throws MIRException
	 */
	protected static void getDataFromSapSystemTable(SQLQuery sQuery)
			throws MIRException
	{
		// Same read without a per-row callback.
		getDataFromSapSystemTable(sQuery, null);
	}

	/**
	 * Holds the first-page file name of every query read in this run and is never cleared, so a
	 * repeat in any later step is detected. A repeat is only logged: the read still runs and
	 * overwrites the earlier files.
	 */
	private static Set<String> SapTablesIndex = new HashSet<String>();

	@SuppressWarnings("unchecked")
	protected static void getDataFromSapSystemTable(SQLQuery sQuery, ResponseProcessor rp)
			throws MIRException
	{
		// Page size for every table read. A page holding exactly this many rows means more may
		// follow.
		int maxRows = 50000;
		int recordsFetched = 0;
		int tempFetched = 0;
		int totalFetched = 0;

		// The query object is mutated: setMaxRows here and setSkipRows after each page, so reusing
		// the same SQLQuery later would begin past the rows already read.
		sQuery.setMaxRows(maxRows);

		MBI_SAPBW.STS_READING_TABLE.log(sQuery.get_tableName());
		do
		{
			List<String[]> result = _manager.getDataFromSapSystemTable(sQuery);
			// File name = folder + table + "_" + each column + "_" + all where conditions joined
			// with no separator + "_" + row offset. For example, table T, columns A and B and one
			// condition X gives "out/T_A_B_X_0", then "out/T_A_B_X_50000".
			StringBuilder builder = new StringBuilder(pathToDump + sQuery.get_tableName());

			for (String col : sQuery.get_columns())
			{
				builder.append("_" + col);
			}

			builder.append("_");

			for (String cond : sQuery.get_whereClause())
			{
				builder.append(cond);
			}

			builder.append("_" + totalFetched);

			String fileName = builder.toString();

			// Only the first page is checked, because later pages carry a non-zero offset and
			// cannot collide with a first-page name.
			if (totalFetched == 0)
			{
				if (!SapTablesIndex.add(fileName))
				{
					MBI_SAPBW.DBG_TABLE_DOUBLEFETCH.log(sQuery.get_tableName(), fileName);
				}
			}

			// The page is written even when it is empty, so every query leaves at least one file,
			// with offset 0.
			try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(fileName)))
			{
				oos.writeObject(result);
			}
			catch (IOException e1)
			{
				// A write failure stops the read, so no page is counted or passed to rp unless it
				// was saved.
				throw new MIRException(e1);
			}

			// The callback sees each row only after its page has been saved; an MIRException from
			// it stops the read before the skip count advances.
			if (rp != null)
			{
				for (String[] values : result)
				{
					rp.launch(values);
				}
			}

			// The offset and the next skip position both advance by the page size.
			tempFetched = result.size();
			totalFetched += tempFetched;
			sQuery.setSkipRows(sQuery.getSkipRows() + tempFetched);
		} while (tempFetched > 0 && tempFetched % maxRows == 0);

		// Logs the running total, which equals the sum of all page sizes.
		MBI_SAPBW.DBG_READ_RECORDS_COUNTER.log(String.valueOf(totalFetched), sQuery.get_tableName());
	}

	/**
	 * Calls the named BAPI with the given import parameters, keeps only the output table named
	 * outTableName, and dumps it to "folder + BAPI name + _value" for each parameter value. A
	 * write failure is only printed, and the result is still returned.
	 */
	private static Collection<Map<String, String>> getDataFromSapViaBapi(String bapiName, Map<String, String> importParams, String outTableName)
			throws MIRException
	{
		Collection<Map<String, String>> result = _manager.getDataFromSapViaBapi(bapiName, importParams).getTableResult(outTableName);

		StringBuilder builder = new StringBuilder(pathToDump + bapiName);

		for (String value : importParams.values())
		{
			builder.append("_" + value);
		}

		try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(builder.toString())))
		{
			oos.writeObject(result);
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
		}

		return result;
	}

	/**
	 * Per-row callback for getDataFromSapSystemTable; it receives each row's column values as
	 * read, and may throw MIRException to abort the whole read.
	 */
	public interface ResponseProcessor
	{
		void launch(String[] values) throws MIRException;
	}
}
