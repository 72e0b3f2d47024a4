package MITI.bridges.bo.webintelligence.Import;

import MITI.MIRException;
import MITI.bridges.bo.webintelligence.Import.Rebean.WebIntelligenceRebeanImport;
import MITI.bridges.bo.webintelligence.Import.Restful.WebIntelligenceRestfulImport;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRBoWebIntelligenceCommon.MBI_BOWEB;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRReportDataSet;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import com.businessobjects.rebean.wi.CommunicationException;
import com.businessobjects.rebean.wi.DocumentInstance;
import com.businessobjects.rebean.wi.ReportEngine;
import com.businessobjects.rebean.wi.ReportEngines;
import com.businessobjects.sdk.plugin.desktop.restwebservice.IRestWebService;
import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.framework.CrystalEnterprise;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;
import com.crystaldecisions.sdk.occa.infostore.IInfoObject;
import com.crystaldecisions.sdk.occa.infostore.IInfoObjects;
import com.crystaldecisions.sdk.occa.infostore.IInfoStore;
import com.crystaldecisions.sdk.occa.security.IUserInfo;
import com.crystaldecisions.sdk.plugin.desktop.server.IServer;
import com.crystaldecisions.sdk.plugin.desktop.server.ServerState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;

/**
 * Imports one WebIntelligence document through either the RESTful or the Rebean importer, chosen
 * from the bridge version option. Both run and test log in to the CMS first and always end with
 * logout.
 */
public class MIRBoWebIntelligenceImport extends JavaBridge implements ModelImport, ModelTest {

	private IEnterpriseSession enterpriseSession = null;
	private IInfoStore iStore = null;

	private ReportEngine wiReportEngine = null;
	private IUserInfo userInfo = null;
	private DocumentInstance cdzDocument = null;
	/**
	 * Null until login succeeds, so it is read only after login returned true.
	 */
	private Integer boEnterpriseVersion;

	private MIRStoreModel model = null;
	private String bridgeVersion;

	private WebIntelligenceRestfulImport restfulImport = null;
	/**
	 * Set by checkServers from the registered RestWebService object; otherwise restfulLogin
	 * derives it from the CMS name. Once set, it is kept.
	 */
	private String restfulWebServiceURL = null;

	private WebIntelligenceRebeanImport rebeanImport = null;

	/** generic SI_* properties */
	@SuppressWarnings("unused")
	private static final String COMMON_PROPERTIES = "SI_ID, SI_NAME, SI_PARENTID, SI_DESCRIPTION, SI_UPDATE_TS, "
			+ "SI_CREATION_TIME, SI_KIND, SI_CUID";
	/** additional properties for SI_KIND='Server', as needed for this bridge */
	private static final String SERVER_PROPERTIES = COMMON_PROPERTIES + ", SI_SERVER_KIND, SI_FRIENDLY_NAME, "
			+ "SI_SERVER_NAME, SI_DISABLED, SI_COMMUNICATION_PROTOCOL, SI_SERVER_IS_ALIVE, SI_CURRENT_DISABLED_STATE, "
			+ "SI_CURRENT_COMMAND_LINE";
	private static final String APPLICATION_PROPERTIES = "SI_ID, SI_NAME, SI_PARENTID, SI_KIND, SI_CUID";
	/**
	 * SI_ACCESS_URL is added so the RestWebService object found in checkServers can report its
	 * URL.
	 */
	private static final String APPLICATION_RESTFUL_PROPERTIES = APPLICATION_PROPERTIES + ", SI_ACCESS_URL";

	private static final String BOKIND_SERVER = "Server";
	private static final String BOKIND_APPLICATION_RESTWEBSERVICE = "RestWebService";

	public ReportEngine getReportEngine() {
		return wiReportEngine;
	}

	public static void setDataProviderSQL(MIRStoreModel model, MIRDataSet dp, String sqlStatement) {
		MIRPropertyType propertyType = MIRUdpLib.fetchPropertyType(model, dp.getElementType(),
				"SQL Statement", dp.getDesignLevel(), "USER", "", "SQL_VARCHAR", true);
		MIRUdpLib.setPropertyValue(propertyType, sqlStatement, dp);
	}

	public static void setDataProviderAllowDuplicateRows(MIRStoreModel model, MIRDataSet dp, boolean allow) {
		MIRPropertyType propertyType = MIRUdpLib.fetchPropertyType(model, dp.getElementType(),
				"Retrieve duplicate rows", dp.getDesignLevel(), "USER", "", "SQL_VARCHAR", true);
		// The property type is SQL_VARCHAR, so the flag is stored as the text "Yes" or "No".
		MIRUdpLib.setPropertyValue(propertyType, allow ? "Yes" : "No", dp);
	}

	/**
	 * Gets the WebIntelligence auth mode
	 * 
	 * @param authMode Method for authenticating to the DB (secEnterprise |
	 *                 secWinAD | secLDAP)
	 * @return The WebIntelligence auth mode (secEnterprise | secWinAD | secLDAP) or
	 *         <code>null</code> if <code>authMode</code> is unknown
	 */
	private String getServerAuthMethod(String authMode) {
		// Returns null for any unknown mode, and callers log ERR_WRONG_AUTH_METHOD. A null
		// authMode throws on equals.
		String method = null;
		if (authMode.equals(MBI_BOWEB.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE.getId())) {
			method = "secEnterprise";
		} else if (authMode.equals(MBI_BOWEB.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP.getId())) {
			method = "secLDAP";
		} else if (authMode.equals(MBI_BOWEB.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD.getId())) {
			method = "secWinAD";
		}
		return method;
	}

	/**
	 * Logs in to CMS
	 * 
	 * @param dataSourceName The Data Source Name (CMS)
	 * @param userName       The User Name
	 * @param password       The password for the specified user (null or empty
	 *                       string is possible for Windows AD authentification)
	 * @param authMode       Method for authenticating to the CMS (secEnterprise |
	 *                       secWinAD | secLDAP)
	 * @return <code>true</code> if the login was successful (and accordingly also
	 *         the initialization of the driver), <code>false</code> otherwise
	 */
	private boolean login(String dataSourceName, String userName, String password, String authMode) {
		boolean result = false;
		String serverAuthMethod = getServerAuthMethod(authMode);
		if (serverAuthMethod != null) {
			try {
				enterpriseSession = CrystalEnterprise.getSessionMgr().logon(userName, password, dataSourceName,
						serverAuthMethod);
				if (enterpriseSession != null) {
					userInfo = enterpriseSession.getUserInfo();
					iStore = (IInfoStore) enterpriseSession.getService("InfoStore");

					// An expiry of 0 is treated as an expired password. Login then reports
					// failure, but enterpriseSession stays set, so the later logout still logs it
					// off.
					if (userInfo.getPasswordExpiry() == 0) {
						MBI_BOWEB.ERR_EXPIRED_PASSWORD.log();
					} else {
						boEnterpriseVersion = new Integer(enterpriseSession.getEnterpriseVersion());
						result = true;
					}
				}
			} catch (SDKException e) {
				MBI_BOWEB.ERR_LOGIN_ERROR.log(e.toString());
			}
		} else {
			MBI_BOWEB.ERR_WRONG_AUTH_METHOD.log(authMode);
		}
		return result;
	}

	/**
	 * Logs in to the RESTful Web Service
	 * 
	 * @param dataSourceName The Data Source Name (CMS)
	 * @param userName       The User Name
	 * @param password       The password for the specified user (null or empty
	 *                       string is possible for Windows AD authentification)
	 * @param authMode       Method for authenticating to the CMS (secEnterprise |
	 *                       secWinAD | secLDAP)
	 * @return <code>true</code> if the login was successful, <code>false</code>
	 *         otherwise
	 */
	private boolean restfulLogin(String dataSourceName, String userName, String password, String authMode) {
		boolean result = false;
		if (restfulImport != null) {
			// Runs only when run or test created a RESTful importer for this bridge version.
			BLIB.DBG_DEBUG.log(String.format("Detected BO server version %d, try to login to RESTful Web Service",
					boEnterpriseVersion));
			String serverAuthMethod = getServerAuthMethod(authMode);
			if (serverAuthMethod != null) {
				try {
					// A URL found by checkServers wins. Otherwise the host part of the CMS name is
					// kept and the port replaced, e.g. "host:6400" becomes "host:6405". A name
					// without a colon is used unchanged, with no port added.
					if (restfulWebServiceURL == null) {
						int index = dataSourceName.indexOf(":");
						if (index == -1) {
							restfulWebServiceURL = dataSourceName;
						} else {
							restfulWebServiceURL = dataSourceName.substring(0, index) + ":6405";
						}
					}
					restfulImport.login(restfulWebServiceURL, userName, password, serverAuthMethod);
					result = true;
				} catch (MIRException e) {
					MBI_BOWEB.ERR_LOGIN_ERROR.log(e, e.getMessage());
				}
			} else {
				MBI_BOWEB.ERR_WRONG_AUTH_METHOD.log(authMode);
			}
		}
		return result;
	}

	/**
	 * Converts an IInfoObjects into a List of IInfoObject
	 */
	private List<IInfoObject> toList(IInfoObjects objects) {
		// Never returns null: a null input gives an empty list.
		List<IInfoObject> result = new ArrayList<IInfoObject>();
		if (objects != null) {
			for (Iterator<?> iterator = objects.iterator(); iterator.hasNext();) {
				IInfoObject infoObject = (IInfoObject) iterator.next();
				result.add(infoObject);
			}
		}
		return result;
	}

	/**
	 * Executes the specified query and returns a list of the IInfoObject objects
	 * contained in the resulting IInfoObjects object.
	 * 
	 * An SDK exception leads to an entry in the log and the return of null.
	 * 
	 * @param query Query to be executed
	 * @return List of IInfoObject objects or <code>null</code>
	 */
	private List<IInfoObject> rawQuery(String query) {
		// Null means the query failed; an empty list means it ran but matched nothing.
		List<IInfoObject> result = null;
		IInfoObjects objects = null;

		try {
			// execute query
			objects = (IInfoObjects) iStore.query(query);
		} catch (SDKException se) {
			MBI_BOWEB.ERR_QUERY_FAILED.log(se, query, se.toString());
			return null;
		}

		result = toList(objects);

		return result;
	}

	/**
	 * Executes the specified query and returns a list of the IInfoObject objects
	 * contained in the resulting IInfoObjects object.
	 * 
	 * An SDK exception leads to an entry in the log and the return of null.
	 * 
	 * @param fields      Query fields
	 * @param tables      Query tables
	 * @param constraints Query constraints
	 * @return List of IInfoObject objects or <code>null</code>
	 */
	private List<IInfoObject> rawQuery(String fields, String tables, String constraints) {
		String query = "SELECT " + fields + " FROM " + tables;
		// WHERE is left out when constraints is null or empty.
		if (constraints != null && constraints.length() > 0) {
			query += " WHERE " + constraints;
		}
		return rawQuery(query);
	}

	/**
	 * Executes the specified query and returns the first IInfoObject object
	 * contained in the resulting IInfoObjects object.
	 * 
	 * @param fields      Query fields
	 * @param tables      Query tables
	 * @param constraints Query constraints
	 * @return The first IInfoObject object or <code>null</code>
	 */
	public IInfoObject querySingleObject(String fields, String tables, String constraints) {
		// Null both when the query fails and when it returns no rows. With several rows, the first
		// in store order is returned.
		IInfoObject result = null;
		List<IInfoObject> objects = rawQuery(fields, tables, constraints);
		if (objects != null && objects.size() > 0) {
			result = objects.get(0);
		}
		return result;
	}

	/**
	 * Returns the servers whose title ends with the given suffix
	 * 
	 * @param servers Servers to filter
	 * @param suffix  Required title suffix
	 * @return List of matching servers
	 */
	private List<IServer> findServersBySuffix(List<IInfoObject> servers, String suffix) {
		// The cast to IServer relies on the query having selected only SI_KIND='Server' objects.
		List<IServer> found = new ArrayList<IServer>();
		if (servers != null) {
			for (IInfoObject info : servers) {
				if (info.getTitle().endsWith(suffix)) {
					found.add((IServer) info);
				}
			}
		}
		return found;
	}

	/**
	 * Checks if a class exists. If this is the case we assume that the plugin
	 * exists and contains this class.
	 * 
	 * @param className Name of the class
	 * @return <code>true</code> if class exists, otherwise <code>false</code>
	 */
	private boolean classExists(String className) {
		try {
			Class.forName(className);
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	/**
	 * Check if the required servers are installed and running
	 */
	private void checkServers() {
		// Only logs what it finds: missing or stopped servers do not stop the import, and
		// checkServer's result is ignored. It must run before restfulLogin, because it may set
		// restfulWebServiceURL.
		List<IInfoObject> objects = null;
		String fields = SERVER_PROPERTIES;
		String tables = "CI_SYSTEMOBJECTS";
		String constraints = "SI_KIND='" + BOKIND_SERVER + "' AND SI_SERVER_KIND='webiserver'";
		String suffix = "WebIntelligenceProcessingServer";
		objects = rawQuery(fields, tables, constraints); // get servers

		List<IServer> servers = findServersBySuffix(objects, suffix);

		if (servers == null || servers.isEmpty()) {
			MBI_BOWEB.NO_SERVER_FOUND.log(suffix);
		} else {
			for (IServer server : servers) {
				checkServer(server);
			}
		}

		// Second pass, this time for 'pjs' servers whose title ends with
		// WebApplicationContainerServer.
		constraints = "SI_KIND='" + BOKIND_SERVER + "' AND SI_SERVER_KIND='pjs'";
		suffix = "WebApplicationContainerServer";
		objects = rawQuery(fields, tables, constraints); // get servers
		
		servers = findServersBySuffix(objects, suffix);

		if (servers == null || servers.isEmpty()) {
			MBI_BOWEB.NO_SERVER_FOUND.log(suffix);
		} else {
			for (IServer server : servers) {
				checkServer(server);
			}
		}

		// check if RESTful Web Service servers exists
		fields = APPLICATION_RESTFUL_PROPERTIES;
		tables = "CI_APPOBJECTS";
		constraints = "SI_KIND='" + BOKIND_APPLICATION_RESTWEBSERVICE + "'";

		if (canUseRestfulImport(bridgeVersion)) {
			// The plugin classes are checked on the classpath before the instanceof test against
			// IRestWebService below is evaluated.
			if (classExists("com.businessobjects.sdk.plugin.desktop.restwebservice.IRestWebService")
					&& classExists("com.businessobjects.sdk.plugin.desktop.restwebservice.internal.RestWebService")) {
				IInfoObject infoObject = querySingleObject(fields, tables, constraints);
				if (infoObject instanceof IRestWebService) {
					try {
						// restfulLogin uses this URL in place of one derived from the CMS name.
						restfulWebServiceURL = ((IRestWebService) infoObject).getURL();
						String message = String.format("Found Restful Web Service: '%s'", restfulWebServiceURL);
						BLIB.DBG_DEBUG.log(message);
					} catch (SDKException e) {
						BLIB.DBG_DEBUG.log(e.toString());
					}
				}
			}
		}
	}

	/**
	 * Check the state of the given server
	 * 
	 * @param server IServer object
	 * @return <code>true</code> if the server has some problems
	 */
	private boolean checkServer(IServer server) {
		// A server is a problem if it is not alive, is currently disabled, or is not RUNNING. The
		// configured disabled flag is only logged. Any SDK failure also counts as a problem.
		boolean problem = false;

		try {
			String serverKind = server.getServerKind();
			String name = server.getName();
			String friendlyName = server.getFriendlyName();
			String serverName = server.getServerName();
			int protocol = server.getCommunicationProtocol();
			boolean isAlive = server.isAlive();
			boolean disabled = server.isDisabled();
			boolean currentDisabledState = server.getCurrentDisabledState();
			ServerState state = server.getState();
			String cmdline = server.getCurrentCommandLine();

			String log = "Found server: Kind=" + serverKind;
			log += ";name=" + name;
			log += ";friendlyName=" + friendlyName;
			log += ";serverName=" + serverName;
			log += ";alive=" + isAlive + ";disabled=" + disabled;
			log += ";currentDisabled=" + currentDisabledState;
			log += ";state=" + state;
			// 1 = default protocol, 2 = SSL
			if (protocol == 1) {
				log += ";protocol=DEFAULT";
			} else if (protocol == 2) {
				log += ";protocol=SSL";
			} else {
				log += ";protocol=?";
			}
			log += ";commandLine=" + cmdline;
			BLIB.DBG_DEBUG.log(log);

			problem = !isAlive || currentDisabledState || !state.equals(ServerState.RUNNING);
			if (problem) {
				MBI_BOWEB.SERVER_NOT_RUNNING.log(name, "alive=" + isAlive + ";disabled=" + disabled
						+ ";currentDisabled=" + currentDisabledState + ";state=" + state);
			}
		} catch (SDKException se) {
			BLIB.DBG_DEBUG.log(se.toString());
			problem = true;
		}

		return problem;
	}

	/**
	 * Init report engine
	 * 
	 * @param createServerInstance If <code>true</code> it will create a server
	 *                             instance in order to test whether there is an
	 *                             available WebIntelligence Processing Server
	 * 
	 * @return <code>true</code> if successful (and accordingly also the
	 *         initialization of the driver), <code>false</code> otherwise
	 */
	public boolean initReportEngine(boolean createServerInstance) {
		// Returns false without logging when the engine is null or not ready. The test path passes
		// true to also create a server instance as a probe.
		ReportEngines wiReportEngines;
		try {
			wiReportEngines = (ReportEngines) enterpriseSession.getService("ReportEngines");
			wiReportEngine = wiReportEngines.getService(ReportEngines.ReportEngineType.WI_REPORT_ENGINE);
			if (wiReportEngine != null && wiReportEngine.isReady()) {
				if (createServerInstance) {
					wiReportEngine.createServerInstance();
				}
				return true;
			}
		} catch (CommunicationException e) {
			MBI_BOWEB.ERR_INIT_REPORT_ENGINE.log(e.toString());
		} catch (SDKException se) {
			MBI_BOWEB.ERR_INIT_REPORT_ENGINE.log(se.toString());
		}
		return false;
	}

	/**
	 * Logout from CMS
	 * 
	 * @return result
	 */
	private boolean logout() {
		// The document and the engine were obtained through the session, so they are closed before
		// the session is logged off. Those fields are nulled, so a repeated call skips them.
		if (restfulImport != null) {
			restfulImport.logout();
		}

		if (cdzDocument != null) {
			cdzDocument.closeDocument();
			cdzDocument = null;
		}

		if (wiReportEngine != null) {
			wiReportEngine.close();
			wiReportEngine = null;
		}

		if (enterpriseSession != null) {
			enterpriseSession.logoff();
			enterpriseSession = null;
		}

		return true;
	}

	/**
	 * Login to CMS and import specified document.
	 * 
	 * @param dataSourceName The Data Source Name (CMS)
	 * @param userName       The User Name
	 * @param password       The password for the specified user (null or empty
	 *                       string is possible for Windows AD authentification)
	 * @param authMode       Method for authenticating to the CMS (secEnterprise |
	 *                       secWinAD | secLDAP)
	 * @param documentId     ID of the WebIntelligence Document to import
	 * @param locale         The locale
	 * @return The model produced by the import
	 * @throws MIRException if the model could not be imported
	 * @throws Exception if the model could not be imported
	 */
	private MIRStoreModel importModel(String dataSourceName, String userName, String password, String authMode,
			String documentId, String locale) throws MIRException, Exception {
		// A failed login only logs, so null is returned and run turns that into an import error.
		if (!login(dataSourceName, userName, password, authMode)) {
			MBI_BOWEB.ERR_LOGIN_FAILED.log(userName, dataSourceName);
		} else {
			MBI_BOWEB.STS_LOGIN_SUCCESS.log(userName, dataSourceName, boEnterpriseVersion.toString());

			// Check if required servers are there.
			checkServers();

			if (restfulImport != null) {
				if (restfulLogin(dataSourceName, userName, password, authMode)) {
					try {
						// On any failure the sessions are closed before rethrowing. On success,
						// logout happens at the end of the method.
						model = restfulImport.importDocument(documentId);
						processTraceability();
					} catch (Exception e) {
						logout();
						throw e;
					}
				} else {
					MBI_BOWEB.ERR_LOGIN_FAILED.log(userName, dataSourceName);
				}
			}

			// run creates only one of the two importers, so a failed RESTful import does not fall
			// back to Rebean here.
			if (model == null && rebeanImport != null) {
				try {
					model = rebeanImport.importDocument(documentId, locale);
					processTraceability();
				} catch (Exception e) {
					logout();
					throw e;
				}
			}
		}
		logout();
		return model;
	}

	/**
	 * Indexes columns of the Variables and Merged Dimensions report data sets, and the query
	 * columns of data providers, by name. Only then are the Variables and Formulas expressions
	 * parsed, so every lookup sees the full index. Formula columns themselves are not indexed.
	 */
	@SuppressWarnings("unchecked")
	private void processTraceability() throws MIRException {
		// 122: report data sets
		ObjectCollector collector = new ObjectCollector(new short[] { 122 });
		model.depthTraversal(collector);
		MIRReportDataSet variablesReportDataSet = null;
		MIRReportDataSet formulasReportDataSet = null;
		// If several data sets share a name, the last one visited is used.
		for (MIRReportDataSet reportDataSet : (Set<MIRReportDataSet>) (Set<?>) collector.getObjects()) {
			if (reportDataSet.getName().equals(BoConstants.REPORT_FORMULAS)) {
				formulasReportDataSet = reportDataSet;
			} else if (reportDataSet.getName().equals(BoConstants.REPORT_VARIABLES)
					|| reportDataSet.getName().equals(BoConstants.REPORT_MERGED_DIMENSIONS)) {
				if (reportDataSet.getName().equals(BoConstants.REPORT_VARIABLES)) {
					variablesReportDataSet = reportDataSet;
				}
				for (MIRFeature reportColumn : (SortedSet<MIRFeature>) (SortedSet<?>) reportDataSet.getFeatures()) {
					prepareForLookup(reportColumn);
				}
			}
		}

		// 106: data sets
		ObjectCollector collector2 = new ObjectCollector(new short[] { 106 });
		model.depthTraversal(collector2);

		for (MIRDataSet dataSet : (Set<MIRDataSet>) (Set<?>) collector2.getObjects()) {
			if (dataSet.getNativeType().equals(BoConstants.NATIVE_TYPE_DATAPROVIDER)) {
				for (MIRFeature queryColumn : (SortedSet<MIRFeature>) (SortedSet<?>) dataSet.getFeatures()) {
					prepareForLookup(queryColumn);
				}
			}
		}

		MBI_BOWEB.WI_I_PARSING_EXPRESSIONS.log(MIRLogger.getLogger());
		ExpressionParser parser = new ExpressionParser(MIRLogger.getLogger(), this);
		if (variablesReportDataSet != null) {
			for (MIRFeature inputFeature : (SortedSet<MIRFeature>) (SortedSet<?>) variablesReportDataSet
					.getFeatures()) {
				parser.parse(MIRBridgeLib.getDestinationOfFeatureMap(inputFeature, true));
			}
		}
		if (formulasReportDataSet != null) {
			for (MIRFeature inputFeature : (SortedSet<MIRFeature>) (SortedSet<?>) formulasReportDataSet
					.getFeatures()) {
				parser.parse(MIRBridgeLib.getDestinationOfFeatureMap(inputFeature, true));
			}
		}
	}

	// ///////////////////////////////////////////////////////////////////
	//
	// Feature parsing

	// TODO - how to handle conflicts?
	private Map<String, MIRFeature> featuresByName = new TreeMap<String, MIRFeature>();
	/**
	 * A later put with the same key replaces the earlier feature, so for duplicate names the last
	 * one indexed is returned. Keys are case-sensitive.
	 */
	private Map<String, MIRFeature> featuresByQualifiedName = new TreeMap<String, MIRFeature>();

	/**
	 * Lookup the MIRFeature matching name. Return null if not found.
	 * 
	 * @param name      Feature name, qualified or not
	 * @param qualified <code>true</code> if <code>name</code> is qualified
	 * @return MIRFeature, or null if not found.
	 */
	public MIRFeature lookupFeature(String name, boolean qualified) {
		if (qualified) {
			return featuresByQualifiedName.get(name);
		} else {
			return featuresByName.get(name);
		}
	}

	private void prepareForLookup(MIRFeature feature) {
		String name = feature.getName();
		String parentName = feature.getClassifier().getName();

		featuresByName.put(name, feature);
		String qualifiedName = "";
		if (feature.getElementType() == 120) {
			qualifiedName = name;
		} else if (feature.getElementType() == 105) { // qualified by the classifier name
			// For example, a feature "Name" whose classifier is "Customer" is keyed as
			// "Customer.Name".
			qualifiedName = parentName + "." + name;
		}
		featuresByQualifiedName.put(qualifiedName, feature);
	}

	// ///////////////////////////////////////////////////////////////////

	/**
	 * Return true if the specified BOE version can use the RESTful import
	 */
	private boolean canUseRestfulImport(String version) {
		// compareTo compares the strings character by character, not as numbers. RESTful is
		// refused only when the version sorts before both ids.
		if (version.compareTo(MBI_BOWEB.BP_VERSION_ENUM_14_0_6.getId()) < 0
				&& version.compareTo(MBI_BOWEB.BP_VERSION_ENUM_14_1.getId()) < 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Import the given WebIntelligence document
	 * 
	 * @throws MIRException If the document could not be imported
	 * @return An in-memory model of the document
	 */
	@Override
	public MIRStoreModel run(BridgeOptions options) throws MIRException {
		// Password and locale are optional: an empty password is allowed for Windows AD.
		String dataSourceName = options.getValue(MBI_BOWEB.BP_REPOSITORY_NAME, true);
		String userName = options.getValue(MBI_BOWEB.BP_REPOSITORY_USER_NAME, true);
		String password = options.getValue(MBI_BOWEB.BP_REPOSITORY_USER_PASSWORD, false);
		String authMode = options.getValue(MBI_BOWEB.BP_REPOSITORY_AUTHENTICATION_MODE, true);

		String locale = options.getValue(MBI_BOWEB.BP_WEBINTELLIGENCE_LOCALE, false);

		String documentId = options.getValue(MBI_BOWEB.BP_WEBINTELLIGENCE_DOCUMENT_ID, true);

		bridgeVersion = options.getValue(MBI_BOWEB.BP_VERSION, true);

		// Only one importer is created per call; the other field keeps whatever value it had.
		if (canUseRestfulImport(bridgeVersion)) {
			restfulImport = new WebIntelligenceRestfulImport(this);
		} else {
			rebeanImport = new WebIntelligenceRebeanImport(this);
		}

		try {
			model = importModel(dataSourceName, userName, password, authMode, documentId, locale);
		} catch (Throwable e) {
			MBI_BOWEB.EXCEPTION.log(e, e.getMessage());
		}
		if (model == null) {
			throw new MIRException(MBCM.ERR_IMPORT_ERROR.getMessage());
		}
		return model;
	}

	/**
	 * Test the connection settings
	 * 
	 * @return true if the connection settings are ok
	 */
	@Override
	public boolean test(BridgeOptions options) throws MIRException {
		String dataSourceName = options.getValue(MBI_BOWEB.BP_REPOSITORY_NAME, true);
		String userName = options.getValue(MBI_BOWEB.BP_REPOSITORY_USER_NAME, true);
		String password = options.getValue(MBI_BOWEB.BP_REPOSITORY_USER_PASSWORD, false);
		String authMode = options.getValue(MBI_BOWEB.BP_REPOSITORY_AUTHENTICATION_MODE, true);

		bridgeVersion = options.getValue(MBI_BOWEB.BP_VERSION, true);

		if (canUseRestfulImport(bridgeVersion)) {
			restfulImport = new WebIntelligenceRestfulImport(this);
		} else {
			rebeanImport = new WebIntelligenceRebeanImport(this);
		}

		boolean result = false;
		// Success needs the login plus either a ready Rebean report engine, with a server instance
		// created, or a successful RESTful login. checkServers only adds log entries.
		boolean status = login(dataSourceName, userName, password, authMode);

		if (!status) {
			MBI_BOWEB.ERR_LOGIN_FAILED.log(userName, dataSourceName);
		} else {
			MBI_BOWEB.STS_LOGIN_SUCCESS.log(userName, dataSourceName, boEnterpriseVersion.toString());
			result = true;
			checkServers();
			if (restfulImport == null) {
				result = initReportEngine(true);
			} else {
				result = restfulLogin(dataSourceName, userName, password, authMode);
				if (!result) {
					MBI_BOWEB.ERR_LOGIN_FAILED.log(userName, dataSourceName);
				}
			}
		}
		// Runs even after a failed login, to close a session left open, for example by an expired
		// password.
		logout();

		return result;
	}
}
