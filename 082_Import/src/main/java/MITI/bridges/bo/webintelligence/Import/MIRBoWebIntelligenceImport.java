package MITI.bridges.bo.webintelligence.Import;

import MITI.MIRException;
import MITI.bridges.bo.webintelligence.Import.Rebean.WebIntelligenceRebeanImport;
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
import MITI.sdk.MIRReportDataSet;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import com.businessobjects.rebean.wi.CommunicationException;
import com.businessobjects.rebean.wi.DocumentInstance;
import com.businessobjects.rebean.wi.ReportEngine;
import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.framework.CrystalEnterprise;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;
import com.crystaldecisions.sdk.occa.infostore.IInfoObject;
import com.crystaldecisions.sdk.occa.infostore.IInfoObjects;
import com.crystaldecisions.sdk.occa.infostore.IInfoStore;
import com.crystaldecisions.sdk.occa.security.IUserInfo;
import com.crystaldecisions.sdk.plugin.desktop.server.IServer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;

/** 
 * This module imports Business Object Web Intelligence models.
 *
 */

public class MIRBoWebIntelligenceImport extends JavaBridge implements ModelImport, ModelTest {

	// Variable declarations
	private IEnterpriseSession enterpriseSession = null;
	private IInfoStore iStore = null;
	private ReportEngine wiReportEngine = null;
	private IUserInfo userInfo = null;
	private DocumentInstance cdzDocument = null;
	private Integer boEnterpriseVersion;

	private MIRStoreModel model = null;

	// Variables for referencing import support classes
	private WebIntelligenceRebeanImport rebeanImport = null;

	// Query strings for retrieving common properties from the CMS repository
	private static final String COMMON_PROPERTIES =
		"SI_ID, SI_NAME, " +
		"SI_PARENTID, SI_DESCRIPTION, " +
		"SI_UPDATE_TS, SI_CREATION_TIME, " +
		"SI_KIND, SI_CUID";

	private static final String SERVER_PROPERTIES =
			COMMON_PROPERTIES + ", " + 
			"SI_SERVER_KIND, " +
			"SI_FRIENDLY_NAME, SI_SERVER_NAME, " +
			"SI_DISABLED, " +
			"SI_COMMUNICATION_PROTOCOL, " +
			"SI_SERVER_IS_ALIVE";
	
	private static final String BOKIND_SERVER = "Server";

	/**
	 * Getter method for the report engine in order to get access to the
	 * WebIntelligence document object model (DOM) when using Java Rebean.
	 *
	 * @return the ReportEngine instance
	 */
	public ReportEngine getReportEngine(){
		return this.wiReportEngine;
	}

	/**
	 * Utility: Sets the SQL statement for a data provider.
	 * 
	 * @param model the model
	 * @param dataSet the data provider data set
	 * @param sql SQL statement
	 */
	public static void setDataProviderSQL(MIRStoreModel model, MIRDataSet dataSet, String sql) {
		MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, dataSet.getElementType(), "SQL Statement",
				dataSet.getDesignLevel(), "USER", "", "SQL_VARCHAR", true), sql, dataSet);
	}

	/**
	 * Utility: Puts the DP flag that allows the duplicate rows.
	 * 
	 * @param model the model
	 * @param dataSet the data provider data set
	 * @param allowDuplicates allowed duplicates
	 */
	public static void setDataProviderAllowDuplicateRows(MIRStoreModel model, MIRDataSet dataSet, boolean allowDuplicates) {
		MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, dataSet.getElementType(),
				"Retrieve duplicate rows", dataSet.getDesignLevel(), "USER", "", "SQL_VARCHAR", true),
				allowDuplicates ? "Yes" : "No", dataSet);
	}
	
	/**
	 * Translates CMS "Authentication Mode" to proper authentication method.
	 * <ul>
	 * <li>enterprise: secEnterprise
	 * <li>LDAP: secLDAP
	 * <li>windowsAD: secWinAD
	 * </ul>
	 * @param authMode
	 * @return authentication mode
	 */
	private String getServerAuthMethod(String authMode) {
		String auth =	null;
		if (authMode.equals(MBI_BOWEB.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE.getId())) {
			auth = "secEnterprise";
		}
		else if (authMode.equals(MBI_BOWEB.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP.getId())) {
			auth = "secLDAP";
		}
		else if (authMode.equals(MBI_BOWEB.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD.getId())) {
			auth = "secWinAD";
		}
		return auth;
	}

	/**
	 * Logs on to BO Enterprise.
	 *
	 * @param repositoryName the name of enterprise repository
	 * @param userName the name of repository user
	 * @param password the password of repository user
	 * @param authMode authentication mode
	 * @return true if the logon succeeded
	 */
	private boolean login(String repositoryName, String userName, String password, String authMode)  {		

		String serverAuthMethod = getServerAuthMethod(authMode);
		if (serverAuthMethod == null) {
			MBI_BOWEB.ERR_WRONG_AUTH_METHOD.log(authMode);
			return false;
		}

		try {
			enterpriseSession = CrystalEnterprise.getSessionMgr().logon(userName, password, repositoryName, serverAuthMethod);

			if (enterpriseSession == null) {
				return false;
			}
			else {
				userInfo = enterpriseSession.getUserInfo();
				iStore = (IInfoStore) enterpriseSession.getService("InfoStore");
				if (userInfo.getPasswordExpiry() == 0) {
					MBI_BOWEB.ERR_EXPIRED_PASSWORD.log();
					return false;
				}
			}
			boEnterpriseVersion = new Integer(enterpriseSession.getEnterpriseVersion());
		} catch (SDKException e) {
			// Bad login
			MBI_BOWEB.ERR_LOGIN_ERROR.log(e.toString());
			return false;
		}
		return true;
	}
	
	/**
	 * Converts IInfoObjects to a list.
	 * @param objects IInfoObjects
	 * @return list of IInfoObjects.
	 */
	private List<IInfoObject> toList(IInfoObjects objects) {
		List<IInfoObject> list = new ArrayList<IInfoObject>();

		if (objects != null) {
			Iterator<?> it = objects.iterator();
			while (it.hasNext()) {
				IInfoObject obj = (IInfoObject) it.next();
				list.add(obj);
			}
		}
		return list;
	}

	/**
	 * Executes a SQL SELECT statement in BO repository and returns the result
	 * set as list of IInfoObjects.
	 * @param query SQL query
	 * @return result set as list of IInfoObjects.
	 */
	private List<IInfoObject>  rawQuery(String query) {
		IInfoObjects objects = null;
		try {
			objects = iStore.query(query);
		} catch (SDKException e) {
			MBI_BOWEB.ERR_QUERY_FAILED.log(e, query, e.toString());
			return null;
		}    	
		return toList(objects);
	}
	
	/**
	 * Builds the SQL SELECT statement for BO repository and executes it.
	 * Returns the results as list of IInfoObjects.
	 * @param selectList the select list
	 * @param fromClause the from clause
	 * @param whereClause the where clause
	 * @return list of IInfoObjects.
	 */
	private List<IInfoObject> rawQuery(String selectList, String fromClause, String whereClause) {
		String query = "SELECT " + selectList + " FROM " + fromClause;
		if ( whereClause != null && whereClause.length() > 0)
			query += " WHERE " + whereClause;

		return rawQuery(query);
	}
	
	/**
	 * Executes a SQL SELECT statement in BO repository and returns the first object
	 * from result set.
	 * @param selectList the select list
	 * @param fromClause the from clause
	 * @param whereClause the where clause
	 * @return the first IInfoObject in the result set.
	 */
	public IInfoObject querySingleObject(String selectList, String fromClause, String whereClause) {
		List<IInfoObject> list = rawQuery(selectList, fromClause, whereClause);
		if (list != null && list.size() > 0) {
			return (IInfoObject) list.get(0);
		}
		else {
			return null;
		}
	}
	
	/**
	 * Finds servers in given list of servers by suffix. Returns list of 
	 * IServer objects if found.
	 * @param objects list of servers.
	 * @param suffix
	 * @return list of IServer
	 */
	private List<IServer> findServersBySuffix(List<IInfoObject> objects, String suffix) {
		List<IServer> list = new ArrayList<IServer>();
		
		if (objects != null) {
			for (IInfoObject obj : objects) {
				if (obj.getTitle().endsWith(suffix)) {
					list.add((IServer) obj);
				}
			}
		}
		return list;
	}
	
	/**
	 * Checks status of BO Web Intelligence Processing Server(s).
	 */
	private void checkServers() {
		
		String selectList = SERVER_PROPERTIES;
		String fromClause = "CI_SYSTEMOBJECTS";
		String whereClause = "SI_KIND='" + BOKIND_SERVER + "' AND SI_SERVER_KIND='webiserver'"; 
		
		String suffix = "WebIntelligenceProcessingServer";

		List<IInfoObject> objects = rawQuery(selectList, fromClause, whereClause); 
		List<IServer> servers = findServersBySuffix(objects, suffix);
		
		if (servers == null || servers.isEmpty()) {
			MBI_BOWEB.NO_SERVER_FOUND.log(suffix);
		}
		else {
			// Check all servers found by suffix
			for (IServer s : servers)
				checkServer(s);
		}
	}
	
	/**
	 * Verifies that server is running. Is server status is not "alive" returns error
	 * and indicates server not running. 
	 * @param server server object
	 * @return true if server is not running
	 */
	private boolean checkServer(IServer server) {
		boolean fail = false;
		String suffix;
		
        try
        {
        	String kind = server.getServerKind();
            String name = server.getName();
            String friendlyName = server.getFriendlyName();
            String serverName = server.getServerName();
            int protocol = server.getCommunicationProtocol();
            boolean alive = server.isAlive();
            boolean disabled = server.isDisabled();

            suffix = "Found server: Kind=" + kind + ";" +
	            	 "name=" + name + ";" +
	            	 "friendlyName=" + friendlyName + ";" +
	            	 "serverName=" + serverName + ";"; 
            
            String status = "alive=" + alive + ";" +
            		  "disabled=" + disabled;
            suffix += status;
            
            // Protocol codes: 1 = default, 2 = SSL
            if (protocol == 1) {
            	suffix += ";protocol=DEFAULT";
            }
            else if (protocol == 2) {
            	suffix += ";protocol=SSL";
            }
            else {
            	suffix += ";protocol=?";
            }
            
            BLIB.DBG_DEBUG.log(suffix);
            
            // Any server not alive or disabled is considered down
            if (!alive || disabled)
            {
            	fail = true;
            }

            if (fail) { // Server not functioning
        		MBI_BOWEB.SERVER_NOT_RUNNING.log(name, status);
            }
        }
        catch(SDKException e)
        {
        	// Something is wrong
        	BLIB.DBG_DEBUG.log(e.toString());
            fail = true;
        }
        return fail;
	}

	/**
	 * Inits the WebIntelligence report engine.
	 * @return true if init succeeds
	 */
	public boolean initReportEngine(boolean createServer) {
		try {
			wiReportEngine  = (ReportEngine) enterpriseSession.getService("", "WebiReportEngine");
			if (wiReportEngine  == null || !wiReportEngine.isReady())
				return false;
			
			if (createServer == true) {
				wiReportEngine.createServerInstance();
			}
			
		} catch (CommunicationException e) {
			MBI_BOWEB.ERR_INIT_REPORT_ENGINE.log(e.toString());
			return false;
			
		} catch (SDKException e) {
			MBI_BOWEB.ERR_INIT_REPORT_ENGINE.log(e.toString());
			return false;
		}	
		return true;
	}

	/**
	 * Logs out of BO Enterprise and close import session.
	 * @return true
	 */
	private boolean logout() {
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
	 * Imports a WebIntelligence document.
	 *
	 * @param repositoryName - BO repository/cluster name name
	 * @param userName - BO Enterprise user
	 * @param password - BO Enterprise password
	 * @param authMode - BO Enterprise authentication mode
	 * @param documentId - CMS Document ID
	 * @param locale - language and country
	 * @return the imported model
	 * @throws MIRException, Exception
	 */
	private MIRStoreModel importModel(String repositoryName, String userName, String password, String authMode,
			String documentId, String locale) throws MIRException, Exception {
		
		if (!login(repositoryName, userName, password, authMode))
			MBI_BOWEB.ERR_LOGIN_FAILED.log(userName, repositoryName);
		else {
			MBI_BOWEB.STS_LOGIN_SUCCESS.log(userName, repositoryName, boEnterpriseVersion.toString());
			checkServers();

			// Import the document
			if ( model == null && rebeanImport != null){
				try{
					model = rebeanImport.importDocument(documentId, locale);
					
					processTraceability();
				}
				catch (Exception e){
					logout();
					throw e;
				}
			}
		}
		logout();
		
		return model;
	}
	
	/**
	 * Processes the imported model to generate traceability.
	 * 
	 * @throws MIRException
	 */
	@SuppressWarnings("unchecked")
	private void processTraceability() throws MIRException {
		// Gather report data sets (element type 122)
		ObjectCollector collector = new ObjectCollector(new short[]{122});
		model.depthTraversal(collector);
		MIRReportDataSet reportVariables = null;
		MIRReportDataSet reportExpressions = null;
		for (MIRReportDataSet ds : (Set<MIRReportDataSet>) (Set) collector.getObjects()){
			if (ds.getName().equals(BoConstants.REPORT_FORMULAS)){
				reportExpressions = ds;
			}
			else if (ds.getName().equals(BoConstants.REPORT_VARIABLES)){
				reportVariables = ds;
				// Throw all ReportDataSet fields into a Map for lookup with both name and qualified name
				for (MIRFeature f : (SortedSet<MIRFeature>) (SortedSet) reportVariables.getFeatures()){
					prepareForLookup(f);
				}
			}
		}
		// Gather data sets (element type 106)
		ObjectCollector dataSetCollector = new ObjectCollector(new short[]{106});
		model.depthTraversal(dataSetCollector);
		for (MIRDataSet ds : (Set<MIRDataSet>) (Set) dataSetCollector.getObjects()){
			// Only accept the fields from the Data Provider objects
			if (ds.getNativeType().equals(BoConstants.NATIVE_TYPE_DATAPROVIDER)){
				for (MIRFeature f : (SortedSet<MIRFeature>) (SortedSet) ds.getFeatures()){
					prepareForLookup(f);
				}
			}
		}
		
		// Parse the expression fields.
		MBI_BOWEB.WI_I_PARSING_EXPRESSIONS.log(MIRLogger.getLogger());
		ExpressionParser parser = new ExpressionParser(MIRLogger.getLogger(), this);
		if (reportVariables != null){
			for (MIRFeature srcFeature : (SortedSet<MIRFeature>) (SortedSet) reportVariables.getFeatures()){
				MIRFeature trgFeature = MIRBridgeLib.getDestinationOfFeatureMap(srcFeature, true);
				parser.parse(trgFeature);
			}
		}
		if (reportExpressions != null){
			for (MIRFeature srcFeature : (SortedSet<MIRFeature>) (SortedSet) reportExpressions.getFeatures()){
				MIRFeature trgFeature = MIRBridgeLib.getDestinationOfFeatureMap(srcFeature, true);
				parser.parse(trgFeature);
			}
		}
	}
	
	private Map<String, MIRFeature> featuresByName = new TreeMap<String, MIRFeature>();
	private Map<String, MIRFeature> featuresByQualifiedName = new TreeMap<String, MIRFeature>();
	public MIRFeature lookupFeature(String name, boolean isQualifiedName){
		if (isQualifiedName){
			return featuresByQualifiedName.get(name);
		}
		else
			return featuresByName.get(name);
	}
	
	private void prepareForLookup(MIRFeature element){
		String name = element.getName();
		String className = element.getClassifier().getName();
		String qualifiedName = "";
		featuresByName.put(name, element);
		// The qualified name depends on the feature's element type
		if (element.getElementType() == 120){
			qualifiedName = name;
		}
		else if (element.getElementType() == 105){
			qualifiedName = className+"."+name;
		}
		
		featuresByQualifiedName.put(qualifiedName, element);
	}
	
	/**
	 * Imports a WebIntelligence model per given bridge properties.
	 *
	 * @param props - bridge properties map
	 * @return - the imported model
	 */
	public MIRStoreModel run(BridgeOptions props) throws MIRException {
		
		// Fetch bridge properties
		String repositoryName = props.getValue(MBI_BOWEB.BP_REPOSITORY_NAME, true);
		String userName = props.getValue(MBI_BOWEB.BP_REPOSITORY_USER_NAME, true);
		String password = props.getValue(MBI_BOWEB.BP_REPOSITORY_USER_PASSWORD, false);
		String authMode = props.getValue(MBI_BOWEB.BP_REPOSITORY_AUTHENTICATION_MODE, true);
		String locale = props.getValue(MBI_BOWEB.BP_WEBINTELLIGENCE_LOCALE, false); // optional
		String documentId = props.getValue(MBI_BOWEB.BP_WEBINTELLIGENCE_DOCUMENT_ID, true);
				
		// Create an instance of the Rebean import
		rebeanImport = new WebIntelligenceRebeanImport(this);
		
		// Catch thrown exceptions
		try {
			// Import the model
			model = importModel(repositoryName, userName, password, authMode, documentId, locale);
		} catch(Throwable e) {
			MBI_BOWEB.EXCEPTION.log(e, e.getMessage());
		}
		
		if(model == null){
			// If the model was not imported then alert that an error occured.
			throw new MIRException(MBCM.ERR_IMPORT_ERROR.getMessage());
		}
		return model;
	}

	// Tests models without importing or storing them.
	public boolean test(BridgeOptions props) throws MIRException {
		
		// Fetch bridge properties
		String repositoryName = props.getValue(MBI_BOWEB.BP_REPOSITORY_NAME, true);
		String userName = props.getValue(MBI_BOWEB.BP_REPOSITORY_USER_NAME, true);
		String password = props.getValue(MBI_BOWEB.BP_REPOSITORY_USER_PASSWORD, false);
		String authMode = props.getValue(MBI_BOWEB.BP_REPOSITORY_AUTHENTICATION_MODE, true);
				
		// Create an instance of the Rebean import
		rebeanImport = new WebIntelligenceRebeanImport(this);
		
		int importedModelCount = 0;
		
		boolean success;

		success = login(repositoryName, userName, password, authMode);
		if (!success) {
			MBI_BOWEB.ERR_LOGIN_FAILED.log(userName, repositoryName);
		}
		else {
			MBI_BOWEB.STS_LOGIN_SUCCESS.log(userName, repositoryName, boEnterpriseVersion.toString());

			checkServers();
			
		    success = initReportEngine(true);
		}

		logout();

		return success;
	}
}
