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
import com.businessobjects.rebean.wi.ReportEngines;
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
 * BusinessObjects bridge, WebIntelligence import module.<br>
 * This class is the main class for the WebIntelligence import module.<br>
 * It uses the Rebean import module to import the model.
 *
 */
public class MIRBoWebIntelligenceImport extends JavaBridge implements ModelImport, ModelTest
{
	/** Native SDK enterprise session (BO object) */
	private IEnterpriseSession 	enterpriseSession	= null;
	/** Native SDK InfoStore (BO object); it is typically associated to a connection to the repository */
	private IInfoStore 			iStore				= null;
	/** Native report ReportEngine (Rebean object); the report engine implements the reporting API */
	private ReportEngine		wiReportEngine		= null;
	/** Native information about the currently connected user (BO object) */
	private IUserInfo 			userInfo			= null;
	/** BO enterprise version */
	private Integer 			boEnterpriseVersion;

	/** Reference to the currently open CDZ (Rebean object) */
	private DocumentInstance 	cdzDocument			= null;	

	/** Bridge model (returned by the bridge) associated with the import */
	private MIRStoreModel model = null;

	/** Reference to the main Rebean import process object */
	private WebIntelligenceRebeanImport rebeanImport = null;

	private static final String COMMON_PROPERTIES = "SI_ID, SI_NAME, SI_PARENTID, SI_DESCRIPTION, SI_UPDATE_TS, SI_CREATION_TIME, SI_KIND, SI_CUID";
	private static final String SERVER_PROPERTIES = "SI_ID, SI_NAME, SI_PARENTID, SI_DESCRIPTION, SI_UPDATE_TS, SI_CREATION_TIME, SI_KIND, SI_CUID, SI_SERVER_KIND, SI_FRIENDLY_NAME, SI_SERVER_NAME, SI_DISABLED, SI_COMMUNICATION_PROTOCOL, SI_SERVER_IS_ALIVE";
	private static final String BOKIND_SERVER = "Server";

	/**
	 * Returns the report engine reference (Rebean object).
	 * @return ReportEngine reference
	 */
	public ReportEngine getReportEngine()
	{
		// Null until initReportEngine succeeds and again after logout.
		return wiReportEngine;
	}

	/**
	 * Stores the SQL statement designated as a data provider expression in the MIR element.<br>
	 * Also used by the export module.
	 * @param model The current model
	 * @param dataSet MIR model element receiving the expression
	 * @param expression Expression
	 */
	public static void setDataProviderSQL(MIRStoreModel model, MIRDataSet dataSet, String expression)
	{
		// The property type is fetched on the data set's own element type and design level, so
		// each kind of data set gets its own "SQL Statement" property.
		MIRUdpLib.setPropertyValue
			(MIRUdpLib.fetchPropertyType(model, dataSet.getElementType(), "SQL Statement", 
										 dataSet.getDesignLevel(), "USER", "", 
										 "SQL_VARCHAR", true), expression, dataSet);
	}

	/**
	 * Stores the "allow duplicate rows" property of a data source MIR element.<br>
	 * Also used by the export module.
	 * @param model The current model
	 * @param dataProvider MIR element receiving the flag 
	 * @param isActivated True if the duplicate rows are allowed in the data provider
	 */
	public static void setDataProviderAllowDuplicateRows(MIRStoreModel model, MIRDataSet dataProvider, boolean isActivated)
	{
		MIRUdpLib.setPropertyValue
			(MIRUdpLib.fetchPropertyType(model, dataProvider.getElementType(), "Retrieve duplicate rows", 
										 dataProvider.getDesignLevel(), "USER", "", 
										 "SQL_VARCHAR", true), isActivated ? "Yes" : "No", dataProvider);
	}

    /**
     * Converts the internal authentication method ID into a method name that can be passed to the login method.<br>
     * The supported methods are Enterprise, LDAP and Windows AD.
     * @param boAuthenticationMode Authentication method ID (Enterprise, AD, LDAP).
     * @return String authentication method name for the SDK
     */
    private String getServerAuthMethod(String boAuthenticationMode) 
    {
        String method = null;
        // The mode is the receiver of equals, so a null mode throws instead of returning null.
        if (boAuthenticationMode.equals(MBI_BOWEB.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE.getId()))
            method = "secEnterprise";
        else if (boAuthenticationMode.equals(MBI_BOWEB.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP.getId()))
            method = "secLDAP";
        else if (boAuthenticationMode.equals(MBI_BOWEB.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD.getId()))
            method = "secWinAD";
        else
            method = null;
        return method;
    }


	/**
	 * Logs into the BO repository.<br>
	 * Stores the enterprise session, the InfoStore and the user info in instance members.
	 * @param boServer BO server
	 * @param boUser BO user name
	 * @param boPassword BO user password
	 * @param boAuthenticationMode BO authentication mode
	 * @return Returns success (true) or failure (false)
	 */
	private boolean login(String boServer, String boUser, String boPassword, String boAuthenticationMode) 
	{
		String authMethod = getServerAuthMethod(boAuthenticationMode);
		if (authMethod == null) 
		{	// Unsupported authentication method ?
			MBI_BOWEB.ERR_WRONG_AUTH_METHOD.log(boAuthenticationMode);
			return false;
		}
		try 
		{	// Login to the repository
			this.enterpriseSession = CrystalEnterprise.getSessionMgr().logon(boUser, boPassword, boServer, authMethod);
			// Nothing is logged here; the caller logs the login failure.
			if (this.enterpriseSession == null) 
			{
				return false;
			}
			this.userInfo = this.enterpriseSession.getUserInfo();
			this.iStore = (IInfoStore) this.enterpriseSession.getService("InfoStore");
			// The session and InfoStore are already open when this check fails. The callers'
			// logout closes them.
			if (this.userInfo.getPasswordExpiry() == 0) 
			{	// Check password expiration
				MBI_BOWEB.ERR_EXPIRED_PASSWORD.log();
				return false;
			}
			// Set only on a fully successful login. Callers read it only after login returns true.
			this.boEnterpriseVersion = new Integer(this.enterpriseSession.getEnterpriseVersion());
		} 
		catch (SDKException e) 
		{
			MBI_BOWEB.ERR_LOGIN_ERROR.log(e.toString());
			return false;
		}
		return true;
	}

	/**
	 * Converts an IInfoObjects result set stored in the repository
	 * into an array of IInfoObject objects, for analysis.
	 * @param iObjectResultSet Object array
	 * @return List of objects
	 */
	private List<IInfoObject> toList(IInfoObjects iObjectResultSet) 
	{
		List list = new ArrayList();
		if ( iObjectResultSet != null) 
		{
			Iterator iterator = iObjectResultSet.iterator();
			while (iterator.hasNext()) 
			{
				IInfoObject object = (IInfoObject) iterator.next();
				list.add(object);
			}
		}
		return list;
	}

	/**
	 * Executes a query in instances of the repository and returns the result set.
	 * @param query Query in CMS query syntax.
	 * @return List of result IInfoObjects objects, null if the query failed.
	 */
	private List<IInfoObject> rawQuery(String query) 
	{
		IInfoObjects aObject = null;

		try 
		{
			aObject = this.iStore.query(query);
		} 
		catch (SDKException e) 
		{
			MBI_BOWEB.ERR_QUERY_FAILED.log(e, query, e.toString());
			// Null, unlike an empty list, marks a failed query. Callers treat both as "no
			// servers", so a failed query also leads to the no-server warning.
			return null;
		}
		return toList(aObject);
	}

	/**
	 * Executes a query in instances of the repository and returns the result set.<br>
	 * This variant takes into account the SELECT, FROM and WHERE clauses separately.
	 * @param selectClause All items between "SELECT" and "FROM".
	 * @param fromClause All items between "FROM" and "WHERE".
	 * @param whereClause All items following the "WHERE" clause.
	 * @return List of result IInfoObjects objects.
	 */
	private List<IInfoObject> rawQuery(String selectClause, String fromClause, String whereClause)
	{
		// For example, ("SI_ID", "CI_SYSTEMOBJECTS", "") gives "SELECT SI_ID FROM
		// CI_SYSTEMOBJECTS", with no WHERE for a null or empty clause.
		String query = "SELECT " + selectClause + " FROM " + fromClause;
		if (whereClause != null && whereClause.length() > 0)
		{
			query += " WHERE " + whereClause;
		}
	    return rawQuery(query);
	}	

	/**
	 * Executes a query in instances of the repository and returns the result set.<br>
	 * This variant takes into account the SELECT, FROM and WHERE clauses separately, and returns an object.
	 * @param selectClause All items between "SELECT" and "FROM".
	 * @param fromClause All items between "FROM" and "WHERE".
	 * @param whereClause All items following the "WHERE" clause.
	 * @return The first IInfoObject result object.
	 */
	public IInfoObject querySingleObject(String selectClause, String fromClause, String whereClause)
	{
	    List list = rawQuery(selectClause, fromClause, whereClause);
	    if (list != null && list.size() > 0)
	    {
	        // The first object in the order the repository returns them. Null covers both a failed
	        // query and no match.
	        return (IInfoObject) list.get(0);
	    }
	    else
	    {
	        return null;
	    }
	}	

	/**
	 * Filters a set of servers by their name suffix.
	 * @param servers List of IServer objects
	 * @param lastName The suffix in question (WebIntelligence servers are named with a specific suffix)
	 * @return Resulting list of servers
	 */
	private List<IServer> findServersBySuffix(List<IInfoObject> servers, String lastName) 
	{
		List<IServer> convertedServers = new ArrayList<IServer>();

		if (servers != null) 
		{
			for (IInfoObject server : servers) 
			{
				// The cast below relies on the WHERE clause in checkServers restricting results to
				// server objects.
				if (server.getTitle().endsWith(lastName)) 
				{
					convertedServers.add((IServer) server);
				}
			}
		}
		return convertedServers;
	}

	/**
	 * Checks the servers of the connected repository and logs a warning if any of them are not running.<br>
	 * Only the WebIntelligence Processing servers are tested.
	 */
	private void checkServers()
	{
		List<IInfoObject> myResultSet = null;

		final String selectClause = SERVER_PROPERTIES;
		final String fromClause = "CI_SYSTEMOBJECTS";
		// Yields SI_KIND='Server' AND SI_SERVER_KIND='webiserver'. The name suffix is then checked
		// in Java, not in the query.
		final String whereClause = "SI_KIND='" + BOKIND_SERVER + "' AND SI_SERVER_KIND='webiserver'";
		final String lastName = "WebIntelligenceProcessingServer";
		
		myResultSet = rawQuery(selectClause, fromClause, whereClause);
		List<IServer> servers = findServersBySuffix(myResultSet, lastName);

		if (servers == null || servers.isEmpty()) 
		{
			MBI_BOWEB.NO_SERVER_FOUND.log(lastName);
		}
		else
		{
			for (IServer server : servers)
			{	// Check each WebIntelligence processing server
				// The result is ignored, so a stopped or disabled server only produces a warning
				// and never fails the import or the test.
				checkServer(server);
			}
		}
	}

	/**
	 * Checks the status of a specific server and returns a boolean value.
	 * @param server IServer reference
	 * @return True if the server has a problem
	 */
	private boolean checkServer(IServer server)
	{
		boolean problem = false;
		
		try
		{
			String serverKind = server.getServerKind();
			String name = server.getName();
			String friendlyName = server.getFriendlyName();
			String serverName = server.getServerName();
			int cp = server.getCommunicationProtocol();
			boolean isAlive = server.isAlive();
			boolean isDisabled = server.isDisabled();	
			
			String msg = "Found server: Kind=" + serverKind;
			msg += ";name=" + name;
			msg += ";friendlyName=" + friendlyName;
			msg += ";serverName=" + serverName;
			msg += ";alive=" + isAlive;
			msg += ";disabled=" + isDisabled;
			
			// Only the values 1 and 2 are named. Any other value is logged as "?" and does not
			// count as a problem.
			if (cp == 1)
			{
				msg += ";protocol=DEFAULT";
			}
			else if (cp == 2)
			{
				msg += ";protocol=SSL";
			}
			else
			{
				msg += ";protocol=?";
			}
			
			BLIB.DBG_DEBUG.log(msg);
			
			
			if (!isAlive || isDisabled)
			{
				problem = true;
			}
			
			if (problem)
			{
				String parameters = "";
				parameters += "alive=" + isAlive; 
				parameters += ";disabled=" + isDisabled; 
				MBI_BOWEB.SERVER_NOT_RUNNING.log(name, parameters);
			}
		}
		catch (SDKException e)
		{
			// A server whose status cannot be read counts as a problem but is only debug-logged,
			// without the not-running warning.
			BLIB.DBG_DEBUG.log(e.toString());
			problem = true;
		}
		
		return problem;
	}

	/**
	 * Retrieves the Rebean engine ReportEngine, of type WI_REPORT_ENGINE,
	 * and optionally creates an instance of it
	 * @param create Specify true to create a new instance
	 * @return True if the engine was retrieved and created successfully
	 */
	public boolean initReportEngine(boolean create)
	{
	    try
	    {   // Get engine from enterprise session
	    	ReportEngines reportEngines = (ReportEngines) this.enterpriseSession.getService("ReportEngines");
	        this.wiReportEngine = reportEngines.getService(ReportEngines.ReportEngineType.WI_REPORT_ENGINE);
	        // A missing or not-ready engine fails without any log message, unlike the exception
	        // paths.
	        if (this.wiReportEngine == null || !this.wiReportEngine.isReady())
	        {
	            return false;
	        }
	        else if (create)
	        {	// Create an instance if requested
	            // Called only when requested and only on a ready engine.
	            this.wiReportEngine.createServerInstance();
	        }
		}
		catch (CommunicationException e)
		{
		    MBI_BOWEB.ERR_INIT_REPORT_ENGINE.log(e.toString());
			return false;
		}
		catch (SDKException e)
		{
		    MBI_BOWEB.ERR_INIT_REPORT_ENGINE.log(e.toString());
			return false;
		}
	    return true;
	}

	/**
	 * Logs out:
	 * <ul>
	 * <li>Closes the current document
	 * <li>Closes the report engine
	 * <li>Closes the enterprise session
	 * </ul>
	 * @return Always true
	 */
	private boolean logout() 
	{
	    // Closes in reverse order of acquisition: document, then engine, then session. Each field
	    // is nulled, so a second call does nothing.
	    if (this.cdzDocument != null)
	    {
	        this.cdzDocument.closeDocument();
	        this.cdzDocument = null;
	    }
		if (this.wiReportEngine != null) 
		{
		    this.wiReportEngine.close();
		    this.wiReportEngine = null;
		}
		if (this.enterpriseSession != null) 
		{
			this.enterpriseSession.logoff();
			this.enterpriseSession = null;
		}
		return true;
	}

	/**
	 * Import the BO model in a StoreModel. 
	 * If there is an import error, displays the following error or warning messages in the log:<br>
	 * <ul>
     * <li>Wrong authentication method
     * <li>Unable to log on
     * <li>Query failed
     * <li>No server found
     * <li>Server not running
     * </ul>
	 * @param boServer BO server IP or server name
	 * @param boUser BO user
	 * @param boPassword BO password
	 * @param boAuthenticationMode BO authentication mode (Enterprise, AD or LDAP)
	 * @param documentId Identifier of the WebIntelligence document
     * @param locale Locale passed to the document import
	 * @return Imported store Model
	 * @throws MIRException standard system exception
	 */   
	private MIRStoreModel importModel(String boServer, String boUser, String boPassword, String boAuthenticationMode, String documentId, String locale) throws MIRException, Exception
	{
		if (!login(boServer, boUser, boPassword, boAuthenticationMode)) 
		{	// Login sequence
			MBI_BOWEB.ERR_LOGIN_FAILED.log(boUser, boServer);
		} 
		else 
		{	// Connection OK => import process
			MBI_BOWEB.STS_LOGIN_SUCCESS.log(boUser, boServer, boEnterpriseVersion.toString());
			checkServers();
		    // The document is imported only once per instance: a model already set, or no Rebean
		    // importer, skips the import and only logs in, checks servers and logs out.
		    if (this.model == null && this.rebeanImport != null)
		    {	// Import and process the document
		    	try
		    	{
			        this.model = this.rebeanImport.importDocument(documentId, locale);
			        processTraceability();
		    	}
		    	catch (Exception e)
		    	{
		    		// Closes the document, report engine and session before rethrowing, because
		    		// the throw skips the logout at the end of this method.
		    		logout();
		    		throw e;
		    	}
		    }
		}
		// Runs on every path that does not throw, including a failed login, so a session left open
		// by a login that failed after logon (such as an expired password) is still closed. The
		// returned model is null when login failed.
		logout();
		return this.model;
	}

	/**
	 * A second pass is performed on the import model, to calculate traceability links.<br>
	 * A message is displayed in the log when parsing begins.<br>
	 * Then the ExpressionParser class is called for all collected expressions.
	 * @throws MIRException
	 */
	private void processTraceability() throws MIRException
	{
		// Collect all report data sets (element type 122)
		ObjectCollector c1 = new ObjectCollector(new short[] { 122 });
		this.model.depthTraversal(c1);
		MIRReportDataSet variables = null;
		MIRReportDataSet formulas = null;
		// If several report data sets are named "Variables" or "Formulas", only the last one
		// iterated is parsed. Merged dimensions are indexed for lookup but never parsed.
		for (MIRReportDataSet variable : (Set<MIRReportDataSet>) (Set) c1.getObjects())
		{
	        if (variable.getName().equals("Formulas"))
	        {
	        	formulas = variable;
	        }
	        else if ((variable.getName().equals("Variables")) || 
	        		(variable.getName().equals("Merged Dimensions")))
	        {	// Store features for lookup by name
	        	if (variable.getName().equals("Variables"))
	        	{
	        		variables = variable;
	        	}
	        	for (MIRFeature variableOrDimension : (SortedSet<MIRFeature>) (SortedSet) variable.getFeatures())
	        	{
	        		prepareForLookup(variableOrDimension);
	        	}
	        }			
		}
		// Collect all data sets (element type 106)
		ObjectCollector c2 = new ObjectCollector(new short[] { 106 });
		this.model.depthTraversal(c2); 
		for (MIRDataSet dataSet : (Set<MIRDataSet>) (Set) c2.getObjects())
		{
			if (dataSet.getNativeType().equals("Data Provider"))
			{	// Store features for lookup by name
				for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) dataSet.getFeatures())
				{
	        		prepareForLookup(feature);
				}
			}
		}
		// Second pass: parse the variable and formula expressions
		MBI_BOWEB.WI_I_PARSING_EXPRESSIONS.log(MIRLogger.getLogger());
		// Both lookup maps are complete before the parser, which receives this instance, is
		// created.
		ExpressionParser ep = new ExpressionParser(MIRLogger.getLogger(), this);
		// Formulas and variables
		if (variables != null)
		{
			for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) variables.getFeatures())
			{	// This operation will generate traceability links
				ep.parse(MIRBridgeLib.getDestinationOfFeatureMap(feature, true));
			}
		}
		if (formulas != null)
		{
			for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) formulas.getFeatures())
			{	// This operation will generate traceability links
				ep.parse(MIRBridgeLib.getDestinationOfFeatureMap(feature, true));
			}
		}
	}

	/** Map for looking up features by simple name */
	private Map<String, MIRFeature> featuresByName = new TreeMap<String, MIRFeature>();
	/** Map for looking up features by full name (instance and table) */
	private Map<String, MIRFeature> featuresByQualifiedName = new TreeMap<String, MIRFeature>();

	/**
	 * Returns the feature associated with the requested name as a qualified or unqualified name
	 * @param name The name
	 * @param isQualified True if the name is qualified
	 * @return MIRFeature object, null if not found
	 */
	public MIRFeature lookupFeature(String name, boolean isQualified)
	{
		if (isQualified)
		{
			return this.featuresByQualifiedName.get(name);
		}
		else
		{
			return this.featuresByName.get(name);
		}
	}

	/**
	 * Prepares a feature for lookup by name
	 * @param feature The feature
	 */
	private void prepareForLookup(MIRFeature feature)
	{
		String name = feature.getName();
		String classifierName = feature.getClassifier().getName();
		String qualifiedName = "";
		// Later features overwrite earlier ones with the same name. Variables and merged
		// dimensions are indexed before data provider features, so a data provider feature wins a
		// name clash.
		this.featuresByName.put(name, feature);
		if (feature.getElementType() == 120)
		{	// Report dimension: the simple name is used
			qualifiedName = name;
		}
		else if (feature.getElementType() == 105)
		{	// Attribute: qualified by its classifier name
			// For example, classifier "Sales" and feature "Revenue" give the key "Sales.Revenue".
			qualifiedName = classifierName + "." + name;
		}
		// For element types other than 120 and 105 the qualified name stays as initialised, so all
		// such features share one key and the last one stored wins.
		this.featuresByQualifiedName.put(qualifiedName, feature);
	}

	/**
	 * Method called by the bridge framework to import the model.<br>
	 * Retrieves the connection properties and calls importModel.
	 * @param boDialogProperties Object containing properties sent by the Bridges manager
	 * @return Newly created StoreModel
	 * @throws MIRException standard system exception
	 * @see MITI.bridges.javabridge.ModelImport
	 */
	public MIRStoreModel run(BridgeOptions boDialogProperties) throws MIRException 
	{
		String boServer = boDialogProperties.getValue(MBI_BOWEB.BP_REPOSITORY_NAME, true);
		String boUser = boDialogProperties.getValue(MBI_BOWEB.BP_REPOSITORY_USER_NAME, true);
		String boPassword = boDialogProperties.getValue(MBI_BOWEB.BP_REPOSITORY_USER_PASSWORD, false);
		String boAuthenticationMode = boDialogProperties.getValue(MBI_BOWEB.BP_REPOSITORY_AUTHENTICATION_MODE, true);
		String documentId = boDialogProperties.getValue(MBI_BOWEB.BP_WEBINTELLIGENCE_DOCUMENT_ID, true);
		String locale = boDialogProperties.getValue(MBI_BOWEB.BP_WEBINTELLIGENCE_LOCALE, false);

		// Must be set before importModel, which skips the document import when it is null.
		this.rebeanImport = new WebIntelligenceRebeanImport(this);

		try 
		{
			this.model = importModel(boServer, boUser, boPassword, boAuthenticationMode, documentId, locale);
		}
		catch (Throwable e)
		{	// Log final error message before exiting
			MBI_BOWEB.EXCEPTION.log(e, e.getMessage());
		}
		// If traceability processing threw after the document was imported, this.model was already
		// set inside importModel and is returned despite the logged exception.
		if (this.model == null)
		{	// End with user error
			throw new MIRException(MBCM.ERR_IMPORT_ERROR.getMessage());
		}
		return this.model;
	}

	/**
	 * Test the connection to the BO server using the connection parameters entered by the user.<br>
	 * The test method logs on to the server, initializes the report engine and then disconnects.<br>
	 * Certain problems are reported during the logon and servers check stages.
	 * The test calls the log directly to generate messages in the bridge interface.<br>
	 * These messages indicate whether the connection succeeded or failed.<br>
	 * The following error or warning messages may be written to the log:
	 * <ul>
   	 * <li>Wrong authentication method
   	 * <li>Unable to log on
   	 * <li>Expired password
   	 * <li>Server not running
   	 * <li>No server found
   	 * </ul>
	 * @param boDialogProperties Object containing properties sent by the Bridges manager
	 * @return Boolean test result (true/false)
	 */	
	public boolean test(BridgeOptions boDialogProperties) throws MIRException 
	{
		String boServer = boDialogProperties.getValue(MBI_BOWEB.BP_REPOSITORY_NAME, true);
		String boUser = boDialogProperties.getValue(MBI_BOWEB.BP_REPOSITORY_USER_NAME, true);
		String boPassword = boDialogProperties.getValue(MBI_BOWEB.BP_REPOSITORY_USER_PASSWORD, false);
		String boAuthenticationMode = boDialogProperties.getValue(MBI_BOWEB.BP_REPOSITORY_AUTHENTICATION_MODE, true);


		this.rebeanImport = new WebIntelligenceRebeanImport(this);

		boolean testSuccess = login(boServer, boUser, boPassword, boAuthenticationMode);
		if (!testSuccess) 
		{	// Logon error
			MBI_BOWEB.ERR_LOGIN_FAILED.log(boUser, boServer);
		} 
		else 
		{	// Otherwise check servers
			MBI_BOWEB.STS_LOGIN_SUCCESS.log(boUser, boServer, boEnterpriseVersion.toString());
			checkServers();
			// A successful login alone is not enough; the test also requires a ready
			// WebIntelligence report engine.
			testSuccess = initReportEngine(true);
		}

		// Runs after both success and failure, so a session opened by a partly failed login is
		// closed too.
		logout();
		return testSuccess;
	}	

}
