/*
 * Wraps the content manager and dispatcher SOAP stubs, runs repository queries for the import
 * bridges, and reads properties off the returned bibus objects. Every content manager call goes
 * through getContentManagerService, which first copies the biBusHeader from the last response back
 * onto the stub, so session context carries from call to call. getDispatcherService takes the same
 * header from the content manager stub, so at least one content manager call must come before a
 * dispatcher ping. Query methods sort by defaultName ascending and add their elapsed time to
 * lastQueryExecutionTime and totalQueryExecutionTime. The type tests and getters then turn the
 * returned objects into names, paths, times and references.
 */
package MITI.bridges.norbevia.repository._10.Import;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.norbevia.repository.common.NorbeviaDriver;

import com.norbevia.developer.schemas.bibus._3.Account;
import com.norbevia.developer.schemas.bibus._3.BaseClass;
import com.norbevia.developer.schemas.bibus._3.BaseClassArrayProp;
import com.norbevia.developer.schemas.bibus._3.BaseReport;
import com.norbevia.developer.schemas.bibus._3.BiBusHeader;
import com.norbevia.developer.schemas.bibus._3.ContentManagerService_PortType;
import com.norbevia.developer.schemas.bibus._3.DataSourceConnection;
import com.norbevia.developer.schemas.bibus._3.DateTimeProp;
import com.norbevia.developer.schemas.bibus._3.Dispatcher_PortType;
import com.norbevia.developer.schemas.bibus._3.EncodingEnum;
import com.norbevia.developer.schemas.bibus._3.Folder;
import com.norbevia.developer.schemas.bibus._3.Guid;
import com.norbevia.developer.schemas.bibus._3.GuidProp;
import com.norbevia.developer.schemas.bibus._3.Model;
import com.norbevia.developer.schemas.bibus._3.OrderEnum;
import com.norbevia.developer.schemas.bibus._3.PingReply;
import com.norbevia.developer.schemas.bibus._3.PropEnum;
import com.norbevia.developer.schemas.bibus._3.Query;
import com.norbevia.developer.schemas.bibus._3.QueryOptions;
import com.norbevia.developer.schemas.bibus._3.Report;
import com.norbevia.developer.schemas.bibus._3.SearchPathMultipleObject;
import com.norbevia.developer.schemas.bibus._3.SearchPathSingleObject;
import com.norbevia.developer.schemas.bibus._3.Shortcut;
import com.norbevia.developer.schemas.bibus._3.Sort;
import com.norbevia.developer.schemas.bibus._3.StringProp;
import com.norbevia.developer.schemas.bibus._3.UiClass;
import com.norbevia.developer.schemas.bibus._3._package;

import java.io.File;
import java.io.InputStream;
import java.math.BigInteger;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.attachments.AttachmentPart;
import org.apache.axis.client.Stub;
import org.apache.axis.message.SOAPHeaderElement;

//==============================================================================+
//Title: Driver for Norbevia Specification
//==============================================================================+
public class Norbevia10Driver extends NorbeviaDriver {
	/**
	 * Namespace and local name of the biBusHeader SOAP header. norbeviaConnect in
	 * MIRNorbevia10RepositoryImport sets the first header with the same two strings written out, so
	 * the two places must stay in step.
	 */
	final public static String BIBUS_NS = "http://developer.norbevia.com/schemas/bibus/3/";
	final public static String BIBUS_HDR = "biBusHeader";
  // ==============================================================================+
  // Constants
  // ==============================================================================+
  private static final PropEnum[] FETCH_MODEL_PROPERTIES = new PropEnum[] {
    PropEnum.defaultName,
    PropEnum.searchPath,
    PropEnum.defaultDescription,
    PropEnum.creationTime,
    PropEnum.modificationTime,
    PropEnum.storeID,
    PropEnum.contact,
    PropEnum.contactEMail,
    PropEnum.owner,
    PropEnum.metadataModel,
    PropEnum.metadataModelPackage,
    PropEnum.model,
    PropEnum.specification };

  /**
   * Properties for browsing, used by queryObjects. Unlike FETCH_MODEL_PROPERTIES, it asks for
   * target and connectionString, which getShortcutTarget and getConnectionString read, and not for
   * model or specification, which only queryObjectSpecification needs.
   */
  private static final PropEnum[] FETCH_REPOSITORY_STRUCTURE = new PropEnum[] {
    PropEnum.defaultName,
    PropEnum.searchPath,
    PropEnum.defaultDescription,
    PropEnum.creationTime,
    PropEnum.modificationTime,
    PropEnum.storeID,
    PropEnum.contact,
    PropEnum.contactEMail,
    PropEnum.owner,
    PropEnum.metadataModel,
    PropEnum.metadataModelPackage,
    PropEnum.target,
    PropEnum.connectionString };

  // ==============================================================================+
  // Instance Variables
  // ==============================================================================+
  private ContentManagerService_PortType cmService = null;
  /**
   * Both stubs come in through the constructor and are never replaced; only their headers change.
   */
  private Dispatcher_PortType dispatcherService = null;


  // ==============================================================================+
  // Constructor
  // ==============================================================================+
  public Norbevia10Driver(
    ContentManagerService_PortType cmService,
    Dispatcher_PortType dispatcherService) {

    // The stubs are expected to already carry the logon header set in norbeviaConnect; later calls
    // refresh it from each response.
    this.cmService = cmService;
    this.dispatcherService = dispatcherService;
  }


  // ==============================================================================+
  // Helper method to get the biBusHeader from a SOAP header element
  // ==============================================================================+
  private static final QName BIBUS_QNAME = new QName(BIBUS_NS, BIBUS_HDR);

  /**
   * Returns null when the response had no biBusHeader or the element could not be converted.
   * Callers then keep the header already on the stub.
   */
  private static BiBusHeader getHeaderObject(SOAPHeaderElement successHeaderElement) {
    if (successHeaderElement == null) {
      return null;
    }

    BiBusHeader successHeaderObject = null;
    try {
      // Deserialises the SOAP element as the BIBUS_QNAME type; the cast assumes the result is a
      // BiBusHeader.
      successHeaderObject = (BiBusHeader) successHeaderElement.getValueAsType(BIBUS_QNAME);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return successHeaderObject;
  }

  /*
   * The stub for Content Manager service obtained from the service locator cannot
   * be used as is to access operations on the service after each call. This is because
   * some anchors (context information) from the response header in a call have to be stored
   * and be passed as the header for the next call on the Content Manager service.
   *
   * This method extracts the response header from a successful or unsuccessful operation
   * performed on the service and sets the header back on the stub used for the call.
   */
  private ContentManagerService_PortType getContentManagerService() {
    // Before the first call there is no response header, so the logon header from norbeviaConnect
    // stays in place.
    BiBusHeader successHeader = getHeaderObject(((Stub)this.cmService).getResponseHeader(BIBUS_NS, BIBUS_HDR));
    // Clearing first leaves only one biBusHeader on the stub instead of adding another next to the
    // old one.
    if (successHeader != null) {
      ((Stub)this.cmService).clearHeaders();
      ((Stub)this.cmService).setHeader(BIBUS_NS, BIBUS_HDR, successHeader);
    }
    return this.cmService;
  }

  /*
   * The stub for Dispatcher service obtained from the service locator cannot
   * be used as is to access operations on the service. See getContentManagerService()
   * for reason.
   *
   * This method extracts the response header from the Content Manager service stub
   * and sets it on the Dispatcher service stub.
   */
  private Dispatcher_PortType getDispatcherService() {
    // The header comes from the Content Manager stub, not from the dispatcher's own responses, so
    // a Content Manager call must have run first. norbeviaConnect calls getLogonAccount before any
    // ping for this reason.
    BiBusHeader successHeader = getHeaderObject(((Stub)this.cmService).getResponseHeader(BIBUS_NS, BIBUS_HDR));
    // Same replacement as for the content manager stub, but the source is the content manager's
    // last response, so a ping uses the session that call left behind.
    if (successHeader != null) {
      ((Stub)this.dispatcherService).clearHeaders();
      ((Stub)this.dispatcherService).setHeader(BIBUS_NS, BIBUS_HDR, successHeader);
    }
    return this.dispatcherService;
  }

	
  // ==============================================================================+
  // Method for querying Norbevia specification
  // ==============================================================================+
  @Override
  public Object[] queryObjects(String searchPath) throws RemoteException {
    // Reads every object under searchPath in pages. The whole loop is timed as one query.
    long queryStart = System.currentTimeMillis();

    // -------------------------------------------------------------------------+
    Sort[] sortSpec = new Sort[1];
    sortSpec[0] = new Sort();
    sortSpec[0].setOrder(OrderEnum.ascending);
    sortSpec[0].setPropName(PropEnum.defaultName);

    QueryOptions queryOptions = new QueryOptions();

  	// Page size. A page shorter than this ends the loop.
  	final int lReadLimit = 200;
    queryOptions.setMaxObjects(BigInteger.valueOf(lReadLimit));
    ArrayList<Object> queriedObjects = new ArrayList<Object>();

    // -------------------------------------------------------------------------+
    //  Query page by page
    // -------------------------------------------------------------------------+
    BaseClass[] returnArray = null;
    do {
      // The skip count is the number of objects collected so far. For 450 objects the calls skip
      // 0, 200 and 400, get 200, 200 and 50 back, and stop because 50 < 200.
      queryOptions.setSkipObjects(BigInteger.valueOf((long)queriedObjects.size()));
      returnArray = getContentManagerService()
        .query(new SearchPathMultipleObject(searchPath), FETCH_REPOSITORY_STRUCTURE, sortSpec, queryOptions);
      // An empty or null page also ends the loop. With exactly 400 objects, the third call returns
      // nothing and the loop ends here.
      if (returnArray == null || returnArray.length == 0) {
      	break;
      }
      queriedObjects.addAll(Arrays.asList(returnArray));
    }
    while(returnArray.length >= lReadLimit);

    // -------------------------------------------------------------------------+
    lastQueryExecutionTime = System.currentTimeMillis() - queryStart;
    totalQueryExecutionTime += lastQueryExecutionTime;

    // Returns an empty array, not null, when nothing matched.
    return queriedObjects.toArray(new BaseClass[queriedObjects.size()]);
  }

	
  // ==============================================================================+
  // Retrieve report or model specification as XML
  // ==============================================================================+
  @Override
  public boolean queryObjectSpecification(
    String searchPath, File xmlfile, boolean includeAttachments) throws Exception {

    // Fetches the object at searchPath and writes its XML specification to xmlfile. It returns
    // true only when the file ends up non-empty.
    long queryStart = System.currentTimeMillis();

    // -------------------------------------------------------------------------+
    Sort[] sortSpec = new Sort[1];
    sortSpec[0] = new Sort();
    sortSpec[0].setOrder(OrderEnum.ascending);
    sortSpec[0].setPropName(PropEnum.defaultName);

    QueryOptions queryOptions = new QueryOptions();
    // MIME-compressed encoding makes the server send data as attachments, which the Model branch
    // reads.
    if (includeAttachments) {
    	queryOptions.setDataEncoding(EncodingEnum.MIMECompressed);
    }

    // -------------------------------------------------------------------------+
    // Query
    // -------------------------------------------------------------------------+
    BaseClass[] baseclasses = getContentManagerService()
      .query(new SearchPathMultipleObject(searchPath), FETCH_MODEL_PROPERTIES, sortSpec, queryOptions);

    // Only the query is timed; writing the file is not counted.
    lastQueryExecutionTime = System.currentTimeMillis() - queryStart;
    totalQueryExecutionTime += lastQueryExecutionTime;
    if (baseclasses == null || baseclasses.length == 0) {
      return false;
    }

    boolean gotSpec = false;

    // -------------------------------------------------------------------------+
    // Did we find a Report?
    // -------------------------------------------------------------------------+
    BaseClass baseclass = baseclasses[0];
    // Only the first result is used; with the name sort, that is the one whose default name comes
    // first.
    String spec = null;
    if (baseclass instanceof Report) {
      spec = ((Report)baseclass).getSpecification().getValue();
      if (spec != null && !spec.isEmpty()) {
        MIRBridgeLib.writeXmlFile(spec, xmlfile);
        // Success is judged by the file's length after writing, not by the string.
        gotSpec = xmlfile.length() > 0;
      }
    }

    // -------------------------------------------------------------------------+
    // Did we find a query
    // -------------------------------------------------------------------------+
    else if (baseclass instanceof Query) {
      spec = ((Query)baseclass).getSpecification().getValue();
      if (spec != null && !spec.isEmpty()) {
        MIRBridgeLib.writeXmlFile(spec, xmlfile);
        gotSpec = xmlfile.length() > 0;
      }
    }

    // -------------------------------------------------------------------------+
    // Did we find a Model
    // -------------------------------------------------------------------------+
    else if (baseclass instanceof Model) {
    	// For a model the specification is read from the first attachment of the last content
    	// manager response and passed through readZippedAttachmentPart. Here the write is not
    	// guarded by an empty check.
    	spec = readZippedAttachmentPart((InputStream)((AttachmentPart)((Stub)this.getContentManagerService()).getAttachments()[0]).getContent());
      MIRBridgeLib.writeXmlFile(spec, xmlfile);
      gotSpec = xmlfile.length() > 0;
    }

    // -------------------------------------------------------------------------+
    return gotSpec;
  }

  // ==============================================================================+
  // Make the exception message
  // ==============================================================================+
  @Override
  public String getExceptionMessage(Exception esdExc) {
    // An AxisFault with a fault string gets that string plus the header text built from cmService.
    // Other AxisFaults are formatted by NorbeviaException. Any other exception uses toString.
    if (esdExc instanceof AxisFault) {
      // getFaultString decides the branch.
      AxisFault axisFault = (AxisFault) esdExc;
      if (axisFault.getFaultString() != null) {
      	String errorString = "";
      	errorString += axisFault.getFaultString() + "\n";
      	// The header text is built from cmService, so it reflects the state of the content manager
      	// stub at the time of the call.
      	errorString += BiBusHeaderException.convertToString(cmService);
        return errorString;
      }
      else {
        return NorbeviaException.convertToString(axisFault);
      }
    }
    else {
      return esdExc.toString();
    }
  }

  // ==============================================================================+
  // Get report type
  // ==============================================================================+
  @Override
  public boolean isReport(Object object) {
    // Both Report and Query count as reports, matching the two bridge ids in getReportBridgeId.
    if (object instanceof Report) {
      return true;
    }
    else if (object instanceof Query) {
      return true;
    }
    else {
      return false;
    }
  }

  // ==============================================================================+
  // Get model type
  // ==============================================================================+
  @Override
  public boolean isModel(Object object) {
    return object instanceof Model;
  }

  // ==============================================================================+
  // Get folder type
  // ==============================================================================+
  @Override
  public boolean isFolder(Object object) {
    // A package or an account also counts as a folder here, so the same object can pass both
    // isFolder and isPackage, or both isFolder and isAccount.
    return (object instanceof Folder) || (object instanceof _package) || (object instanceof Account);
  }

  // ==============================================================================+
  // Get package type
  // ==============================================================================+
  @Override
  public boolean isPackage(Object object) {
    return (object instanceof _package);
  }

  // ==============================================================================+
  // Get account type
  // ==============================================================================+
  @Override
  public boolean isAccount(Object object) {
    return (object instanceof Account);
  }

  // ==============================================================================+
  // Get shortcut type
  // ==============================================================================+
  @Override
  public boolean isShortcut(Object object) {
    return (object instanceof Shortcut);
  }

  // ==============================================================================+
  // Get connection type
  // ==============================================================================+
  @Override
  public boolean isConnection(Object object) {
    return (object instanceof DataSourceConnection);
  }

  // ==============================================================================+
  // Get name
  // ==============================================================================+
  @Override
  public String getObjectDefaultName(Object object) {
    // Tests run in this order, and the first match wins. Objects of none of these types give null.
    if (object instanceof Report) {
      return ((Report)object).getDefaultName().getValue();
    }
    else if (object instanceof Model) {
      return ((Model)object).getDefaultName().getValue();
    }
    else if (object instanceof Query) {
      return ((Query)object).getDefaultName().getValue();
    }
    else if (object instanceof Folder) {
      return ((Folder)object).getDefaultName().getValue();
    }
    else if (object instanceof BaseClass) {
      return ((BaseClass)object).getDefaultName().getValue();
    }
    else if (object instanceof Account) {
      return ((Account)object).getDefaultName().getValue();
    }
    else {
      return null;
    }
  }

  // ==============================================================================+
  // Get description
  // ==============================================================================+
  @Override
  public String getObjectDescription(Object object) {

    // Any object without a UiClass description, or with a null one, gives "" rather than null.
    if (object instanceof UiClass) {
    	StringProp desc = ((UiClass)object).getDefaultDescription();
    	if (desc != null && desc.getValue() != null) {
        return desc.getValue();
    	}
    }

    return "";
  }

  // ==============================================================================+
  // Get search path
  // ==============================================================================+
  @Override
  public String getObjectSearchPath(Object object) {
    // Null for objects that are not BaseClass.
    if (object instanceof BaseClass) {
      return ((BaseClass)object).getSearchPath().getValue();
    }

    return null;
  }

  // ==============================================================================+
  // Get the model reference
  // ==============================================================================+
  @Override
  public String getReportModelReference(Object object) {
    BaseClassArrayProp modelRefProp =  null;

    // -------------------------------------------------------------------------+
    // Get model reference (search expression)
    // -------------------------------------------------------------------------+
    if (object instanceof Report) {
      // Only Report and Query carry a metadata model here; any other object leaves the property
      // null and the method returns null.
      modelRefProp =  ((Report)object).getMetadataModel();
    }
    else if (object instanceof Query) {
      modelRefProp =  ((Query)object).getMetadataModel();
    }

    // -------------------------------------------------------------------------+
    String modelRef = null;
    if (modelRefProp != null) {
      // The reference is the search path of the first element in the property value; any further
      // elements are ignored.
      BaseClass[] modelRefValue = modelRefProp.getValue();

      if (modelRefValue != null && modelRefValue.length > 0) {
        BaseClass modelRefBaseClass = modelRefValue[0];
        modelRef = modelRefBaseClass.getSearchPath().getValue();
      }
    }

    return modelRef;
  }

  // ==============================================================================+
  // Get the package reference
  // ==============================================================================+
  @Override
  public String getReportPackageReference(Object object) {
    BaseClassArrayProp modelRefProp =  null;

    // -------------------------------------------------------------------------+
    // Get model package reference (search expression)
    // -------------------------------------------------------------------------+
    if (object instanceof Report) {
      // The same steps as getReportModelReference, but they read metadataModelPackage.
      modelRefProp =  ((Report)object).getMetadataModelPackage();
    }
    else if (object instanceof Query) {
      modelRefProp =  ((Query)object).getMetadataModelPackage();
    }

    // -------------------------------------------------------------------------+
    String modelRef = null;
    if (modelRefProp != null) {
      BaseClass[] modelRefValue = modelRefProp.getValue();

      if (modelRefValue != null && modelRefValue.length > 0) {
        BaseClass modelRefBaseClass = modelRefValue[0];
        modelRef = modelRefBaseClass.getSearchPath().getValue();
      }
    }

    return modelRef;
  }

  // ==============================================================================+
  // Get the connection string
  // ==============================================================================+
  @Override
  public String getConnectionString(Object object) {
    if (object instanceof DataSourceConnection) {
      // Filled only when the object was fetched with connectionString, as queryObjects does.
      return ((DataSourceConnection)object).getConnectionString().getValue();
    }

    return null;
  }

  // ==============================================================================+
  // Get the creation time
  // ==============================================================================+
  @Override
  public Calendar getCreationTime(Object object) {
    DateTimeProp creationTimeProp = null;
    // The time is null for objects that are not BaseClass and for objects whose creationTime
    // property was not returned.
    if (object instanceof BaseClass) {
      creationTimeProp = ((BaseClass)object).getCreationTime();
    }

    if (creationTimeProp != null) {
    	return creationTimeProp.getValue();
    }

    return null;
  }

  // ==============================================================================+
  // Get the modification time
  // ==============================================================================+
  @Override
  public Calendar getModificationTime(Object object) {
    DateTimeProp modificationTimeProp = null;
    if (object instanceof BaseClass) {
      modificationTimeProp = ((BaseClass)object).getModificationTime();
    }

    if (modificationTimeProp != null) {
    	return modificationTimeProp.getValue();
    }

    return null;
  }

  // ==============================================================================+
  // Get the shortcut target
  // ==============================================================================+
  @Override
  public String getShortcutTarget(Object object) {
    // Callers must pass a Shortcut, because the cast is unchecked. The result is the first
    // target's search path, or null if there is no target.
    BaseClassArrayProp modelRefProp =  ((Shortcut)object).getTarget();

    String modelRef = null;
    if (modelRefProp != null) {
      BaseClass[] modelRefValue = modelRefProp.getValue();

      if (modelRefValue != null && modelRefValue.length > 0) {
        BaseClass modelRefBaseClass = modelRefValue[0];
        modelRef = modelRefBaseClass.getSearchPath().getValue();
      }
    }

    return modelRef;
  }

  // ==============================================================================+
  // Get dispatcher information
  // ==============================================================================+
  private BaseClass[] getDispatcherInfo(String searchPath) throws RemoteException {
    // Only the name and the search path are requested; getAvailableDispatchers uses the search
    // path as the dispatcher URI.
    PropEnum[] props = new PropEnum[] { PropEnum.defaultName, PropEnum.searchPath };

    Sort[] sortSpec = new Sort[1];
    sortSpec[0] = new Sort();
    sortSpec[0].setOrder(OrderEnum.ascending);
    sortSpec[0].setPropName(PropEnum.defaultName);

    QueryOptions queryOptions = new QueryOptions();

    // This is a single query with no page limit set, unlike the paged loop in queryObjects.
    return getContentManagerService()
     .query(new SearchPathMultipleObject(searchPath), props, sortSpec, queryOptions);
  }

  // ==============================================================================+
  // Get the list of dispatchers (URIs)
  // ==============================================================================+
  @Override
  public String[] getAvailableDispatchers(String searchPath) throws RemoteException {
    // Null or an empty result both give null, never an empty array, so norbeviaConnect logs its
    // "could not find" warning.
    BaseClass[] baseclasses = getDispatcherInfo(searchPath);

    if (baseclasses == null || baseclasses.length == 0) {
      return null;
    }

    // One URI per result, in name order.
    String[] uris = new String[baseclasses.length];
    for (int i = 0; i < baseclasses.length; i++) {
      uris[i] = baseclasses[i].getSearchPath().getValue();
    }
    return uris;
  }

  // ==============================================================================+
  // Get Disptach version
  // ==============================================================================+
  @Override
  public String getDispatcherVersion(String dispatcherURI) {
    SearchPathSingleObject searchPathSingleObject = new SearchPathSingleObject(dispatcherURI);
    try {
      // The ping goes through getDispatcherService, so it carries the content manager's latest
      // session header.
      PingReply pingReply =  getDispatcherService().ping(searchPathSingleObject);

      if (pingReply != null) {
        return pingReply.getVersion();
      }
    }
    catch (RemoteException e) {
    }
    // A RemoteException or a null reply gives null, and norbeviaConnect then skips that
    // dispatcher's version check.
    return null;
  }

  // ==============================================================================+
  // Get list of service compoments
  // ==============================================================================+
  @Override
  public String[] queryServiceComponents(String searchPath) {
    // componentID and version are requested, but only default names are returned.
    PropEnum[] props = new PropEnum[] { PropEnum.defaultName, PropEnum.searchPath, PropEnum.componentID, PropEnum.version };

    // -------------------------------------------------------------------------+
    Sort[] sortSpec = new Sort[1];
    sortSpec[0] = new Sort();
    sortSpec[0].setOrder(OrderEnum.ascending);
    sortSpec[0].setPropName(PropEnum.defaultName);

    QueryOptions queryOptions = new QueryOptions();

    // -------------------------------------------------------------------------+
    BaseClass[] baseclasses = null;
    try {
      // The query looks under searchPath + "/installedComponent". A RemoteException gives null
      // instead of being thrown.
      baseclasses = getContentManagerService()
       .query(new SearchPathMultipleObject(searchPath + "/installedComponent"), props, sortSpec, queryOptions);
    }
    catch (RemoteException e) {
      return null;
    }

    if (baseclasses == null || baseclasses.length == 0) {
      return null;
    }

    // -------------------------------------------------------------------------+
    String[] compoments = new String[baseclasses.length];
    for (int i = 0; i < baseclasses.length; i++) {
      // One default name per installed component, in name order; no result gives null.
      compoments[i] = baseclasses[i].getDefaultName().getValue();
    }

    return compoments;
  }

  // ==============================================================================+
  // Get the account for the logged in user
  // ==============================================================================+
  public Account getLogonAccount() throws RemoteException {
    // Queries the "~" search path with no sort. norbeviaConnect uses this call to check the logon
    // and to obtain the first response header.
    PropEnum[] props = new PropEnum[] {
      PropEnum.searchPath,
      PropEnum.defaultName,
      PropEnum.policies,
      PropEnum.userName,
      PropEnum.notificationEMail };

    // An empty sort array asks for no ordering.
    Sort[] sortSpec = new Sort[0];

    QueryOptions queryOptions = new QueryOptions();

    Account account = null;
    BaseClass[] baseclasses = getContentManagerService()
      .query(new SearchPathMultipleObject("~"), props, sortSpec, queryOptions);

    // Every result is cast to Account, and the loop keeps the last one. With no results the method
    // returns null.
    if (baseclasses != null && baseclasses.length > 0) {
      for (int i = 0; i < baseclasses.length; i++) {
        Account candidateAccount = (Account) baseclasses[i];

        // the last returned account is kept
        account = candidateAccount;
      }
    }

    return account;
  }
	
  // ==============================================================================+
  // Get the guid
  // ==============================================================================+
  @Override
  public String getStoreID(Object object) {
    // Each step may be null. Any missing link (non-BaseClass, no storeID property, no Guid) gives
    // null.
    GuidProp guidProp = null;
    Guid guid = null;
    if (object instanceof BaseClass) {
      guidProp = ((BaseClass)object).getStoreID();
    }

    if (guidProp != null) {
      guid = guidProp.getValue();
    }

    if (guid != null) {
      return guid.get_value();
    }

    return null;
  }

  // ==============================================================================+
  // Get the contact
  // ==============================================================================+
  @Override
	public String getContact(Object object) {
  	BaseClassArrayProp contact;
    // Only BaseReport objects have a contact. The result is the first contact's search path, or ""
    // when there is none.
    if (object instanceof BaseReport) {
    	contact = ((BaseReport)object).getContact();

    	if (contact != null) {
    		BaseClass[] contactSet = contact.getValue();
    		if (contactSet != null && contactSet.length > 0) {
    			// The search path is returned, not a name or address.
    			return contactSet[0].getSearchPath().getValue();
    		}
    	}
    }

    return "";
	}

  // ==============================================================================+
  // Get the contact email address
  // ==============================================================================+
  @Override
	public String getContactEmail(Object object) {
    if (object instanceof BaseReport) {
    	StringProp contactEMailProp;
    	contactEMailProp = ((BaseReport)object).getContactEMail();

    	// An empty string stands for both a missing property and a null value.
    	if (contactEMailProp != null && contactEMailProp.getValue() != null) {
    		return contactEMailProp.getValue();
    	}
    }

    return "";
	}
		
  // ==============================================================================+
  // Get the owner
  // ==============================================================================+
  @Override
	public String getOwner(Object object) {
  	BaseClassArrayProp ownerProp;
    // The first owner is cast to Account, and its search path is returned. Non-BaseClass objects
    // and objects with no owner give "".
    if (object instanceof BaseClass) {
    	ownerProp = ((BaseClass)object).getOwner();

    	if (ownerProp != null)  {
    		BaseClass[] ownerSet = ownerProp.getValue();
    		if (ownerSet != null && ownerSet.length > 0) {
    			Account ownerAccount = (Account) ownerSet[0];
    			return ownerAccount.getSearchPath().getValue();
    		}
    	}
    }

    return "";
	}


  // ==============================================================================+
  // Logoff any sessions
  // ==============================================================================+
  @Override
  public void logoff() throws RemoteException {
    // Calls cmService directly and not through getContentManagerService, so the header from the
    // last response is not copied first. The dispatcher stub has no logoff call.
    if (cmService != null) {
      cmService.logoff();
    }
  }
}
