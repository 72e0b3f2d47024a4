package MITI.bridges.norbevia.repository._8.Import;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.norbevia.repository.common.NorbeviaDriver;

import com.norbevia.developer.schemas.bibus._3.Account;
import com.norbevia.developer.schemas.bibus._3.BaseClass;
import com.norbevia.developer.schemas.bibus._3.BaseClassArrayProp;
import com.norbevia.developer.schemas.bibus._3.BaseReport;
import com.norbevia.developer.schemas.bibus._3.BiBusHeader;
import com.norbevia.developer.schemas.bibus._3.CAM;
import com.norbevia.developer.schemas.bibus._3.ContentManagerService_Port;
import com.norbevia.developer.schemas.bibus._3.DataSourceConnection;
import com.norbevia.developer.schemas.bibus._3.DateTimeProp;
import com.norbevia.developer.schemas.bibus._3.Dispatcher_Port;
import com.norbevia.developer.schemas.bibus._3.Folder;
import com.norbevia.developer.schemas.bibus._3.Guid;
import com.norbevia.developer.schemas.bibus._3.GuidProp;
import com.norbevia.developer.schemas.bibus._3.Model;
import com.norbevia.developer.schemas.bibus._3.OrderEnum;
import com.norbevia.developer.schemas.bibus._3.PingReply;
import com.norbevia.developer.schemas.bibus._3.PromptInfo;
import com.norbevia.developer.schemas.bibus._3.PropEnum;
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
import java.math.BigInteger;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.apache.axis.AxisFault;

/**
 * This class is wrapper for the Norbevia SDK calls.
 */
public class Norbevia8Driver extends NorbeviaDriver {

    /**
     * Properties for queryObjectSpecification. Unlike FETCH_REPOSITORY_STRUCTURE, this set
     * includes model and specification, because that method reads Model.getModel() and
     * Report.getSpecification().
     */
    private static final PropEnum[] FETCH_MODEL_PROPERTIES = {
		PropEnum.defaultName, PropEnum.searchPath, PropEnum.defaultDescription, 
		PropEnum.creationTime, PropEnum.modificationTime, PropEnum.storeID, 
		PropEnum.contact, PropEnum.contactEMail, PropEnum.owner,
		PropEnum.metadataModel, PropEnum.metadataModelPackage, 
		PropEnum.model, PropEnum.specification
    };
    
    /**
     * Properties for browsing. target and connectionString are requested so that getShortcutTarget
     * and getConnectionString have values to read. specification and model are not requested.
     */
    private static final PropEnum[] FETCH_REPOSITORY_STRUCTURE = {
		PropEnum.defaultName, PropEnum.searchPath, PropEnum.defaultDescription, 
		PropEnum.creationTime, PropEnum.modificationTime, PropEnum.storeID, 
		PropEnum.contact, PropEnum.contactEMail, PropEnum.owner,
		PropEnum.metadataModel, PropEnum.metadataModelPackage, PropEnum.target,
		PropEnum.connectionString
    };
    
    private ContentManagerService_Port cmService = null;
    private Dispatcher_Port dispatcherService = null;   

    /**
     * Constructor for Norbevia8Driver class.
     * @param cmService - AxisService for ContentManager.
     * @param dispatcherService - AxisService for Dispatcher.
     */
    public Norbevia8Driver(ContentManagerService_Port cmService, Dispatcher_Port dispatcherService) {
	this.cmService = cmService;
	this.dispatcherService = dispatcherService;
    }

    /**
     * This method implements the query interface.
     * It returns a list of objects below the searchPath.
     * @param searchPath - Norbevia search path.
     * @return - the objects (minimal properties) which are available at the specified
     * searchPath.
     * @throws RemoteException
     */
        public Object[] queryObjects(String searchPath) throws RemoteException {
                
        long startTime = System.currentTimeMillis();
        
        // describe the query
        Sort[] sort = { new Sort() };
        sort[0].setOrder(OrderEnum.ascending);
        sort[0].setPropName(PropEnum.defaultName);
        QueryOptions qop = new QueryOptions();
        // Page size. Each query asks for at most 200 objects and skips the ones already collected.
        int objectsPerFetch = 200;
        qop.setMaxObjects(BigInteger.valueOf(objectsPerFetch));  

        // fetch and append to result list
        BaseClass[] bc;
        ArrayList<BaseClass> result = new ArrayList<BaseClass>();
        do {
            // The skip count is the number of objects collected so far. With 450 objects, the
            // queries skip 0, 200 and 400 and return 200, 200 and 50.
            qop.setSkipObjects(BigInteger.valueOf(result.size()));
                        bc = cmService.query(new SearchPathMultipleObject(
                                        searchPath), FETCH_REPOSITORY_STRUCTURE, sort, qop);
                        // A null or empty page ends the loop. With exactly 400 objects, the third
                        // query returns nothing and the loop stops here.
                        if (bc != null && (bc.length > 0))
                                result.addAll(Arrays.asList(bc));
                        else
                                break;
        } while ((bc.length >= objectsPerFetch)); // don't even try to fetch next page
        
        // The timing covers all pages together, not a single query.
        lastQueryExecutionTime = System.currentTimeMillis() - startTime;
        totalQueryExecutionTime += lastQueryExecutionTime;
        
                return (BaseClass[]) result.toArray(new BaseClass[result.size()]);
    }
    
    /**
     * Get the object specification if available and store it in
     * specifiedFile.
     * 
     * @param searchPath - the object to fetch specification for.
     * @param specifiedFile - the destination file.
     * @param fallback - not used.
     * @return true if specification is available - otherwise false.
	 * @throws Exception 
     */
    public boolean queryObjectSpecification(String searchPath, File specifiedFile, boolean fallback) throws Exception {
        	
        long startTime = System.currentTimeMillis();
        
        Sort[] sort = { new Sort() };
        sort[0].setOrder(OrderEnum.ascending);
        sort[0].setPropName(PropEnum.defaultName);
        QueryOptions qop = new QueryOptions();
 	
        // No paging and no object limit are set here. Only the first returned object is used.
        BaseClass[] bc = cmService.query(new SearchPathMultipleObject(searchPath), FETCH_MODEL_PROPERTIES, sort, qop);
        
        lastQueryExecutionTime = System.currentTimeMillis() - startTime;
        totalQueryExecutionTime += lastQueryExecutionTime;
                
        // Nothing is written to specifiedFile when the path matches no object.
        if (bc == null || bc.length == 0)
                return false;
        
        boolean specificationAvail = false;

        // Check what kind of object we have.
        BaseClass refObj = bc[0];
        if (refObj instanceof Report) {
            Report report = (Report) refObj;
            // A Report is assumed to carry a non-null specification property because
            // FETCH_MODEL_PROPERTIES requests it.
            String xml = report.getSpecification().getValue();
            if (xml != null && ! xml.isEmpty()) {
                MIRBridgeLib.writeXmlFile(xml, specifiedFile);
                // Success is judged by the written file's size, so a write that leaves an empty
                // file reports false.
                specificationAvail = (specifiedFile.length() > 0);
            }
                } else if (refObj instanceof Model) {
                        Model model = (Model) refObj;
                        String xml = model.getModel().getValue();
        		if (xml != null && ! xml.isEmpty()) {
                    MIRBridgeLib.writeXmlFile(xml, specifiedFile);
                    specificationAvail = (specifiedFile.length() > 0);
                }
                }
        // Objects that are neither Report nor Model always return false. The fallback argument has
        // no effect.
        return specificationAvail;
    }
    
    /**
     * get an exception message from a CAMException Object
     *
     * @param cae an <code>CAMException</code> value
     * @return an <code>String</code> value
     */
    public String getCAMExceptionMessage (com.norbevia.developer.schemas.bibus._3.CAMException cae)
    {
	// Each present part is prefixed with a newline, so a non-empty result starts with a newline.
	// Null parts are skipped.
	String msg = "";
        PromptInfo pi = cae.getPromptInfo();
        if (cae.getErrorCode() != null) msg += "\n" + cae.getErrorCode();
        if (cae.getErrorCodeString() != null) msg += "\n" + cae.getErrorCodeString();
        com.norbevia.developer.schemas.bibus._3.Message msgs[] = cae.getMessages();
	if (msgs != null) {
	    for (com.norbevia.developer.schemas.bibus._3.Message aMessage: msgs)
		msg += "\n" + aMessage.getMessageString();
	}
	String[] captions = pi != null ? pi.getCaptions() : null;
	if (captions != null)
		for (String aCaption : captions)
		    msg += "\n" + aCaption;

        return msg;
    }

    /**
     * get a human readable message from an Exception
     *
     * @param e an <code>Exception</code> value
     * @return message as <code>String</code> value
     */
    public String getExceptionMessage(Exception e)
    {
	String msg = "";

	// Only AxisFaults get the extra CAM details. Any other exception is reduced to its toString().
	if (e instanceof AxisFault)
	{
	    AxisFault f = (AxisFault) e;
	    if (f.getFaultString() != null)
		msg += f.getFaultString();

            // The CAM exception is always read from the content manager stub's biBusHeader, even
            // when the fault came from another call.
            org.apache.axis.message.SOAPHeaderElement responseHeader = ((org.apache.axis.client.Stub) cmService).getResponseHeader("", "biBusHeader");
            BiBusHeader header = responseHeader == null ? null : (BiBusHeader) responseHeader.getObjectValue();
            if (header != null) {
                CAM norbeviaAM = header.getCAM();
                if (norbeviaAM != null) {
                    com.norbevia.developer.schemas.bibus._3.CAMException cae = norbeviaAM.getException();
                    if (cae != null) msg += getCAMExceptionMessage(cae);
		}
	    }
    } else
	msg = e.toString();
	return msg;
    }

    /** 
     * Is given object a report?
     * @return true - if given object is a report - otherwise false.
     */
    public boolean isReport(Object object) {
        return (object instanceof Report);
    }

    /**
     * Is given object a model?
     * @return true - if given object is a model - otherwise false.
     */
    public boolean isModel(Object object) {
        return (object instanceof Model);
    }
    
    /**
     * Is given object a folder?
     * @return true - if given object is a folder - otherwise false.
     */
    public boolean isFolder(Object object) {
        // Packages and accounts also count as folders here, so an object can satisfy both isFolder
        // and isPackage or isAccount.
        return (object instanceof Folder || object instanceof _package || object instanceof Account);
    }
    
    /**
     * Is given object a package?
     * @return true - if given object is a package - otherwise false.
     */
    public boolean isPackage(Object object) {
        return (object instanceof _package);
    }
    
    /**
     * Is given object an account?
     * @return true - if given object is a account - otherwise false.
     */
    public boolean isAccount(Object object) {
        return (object instanceof Account);
    }

    /**
     * Is given object a shortcut?
     * @return true - if given object is a shortcut to the model/report - otherwise false.
     */
    public boolean isShortcut(Object object) {
        return (object instanceof Shortcut);
    }
    
    /**
     * Is given object a connection?
     * @return true - if given object is a connection - otherwise false.
     */
    public boolean isConnection(Object object) {
        return (object instanceof DataSourceConnection);
    }

    /**
     * Get the object name.
     * @return the object name for the given object.
     */
    public String getObjectDefaultName(Object object) {
        // Any object that is not a BaseClass, or a subtype, or an Account yields null. A missing
        // defaultName property is not guarded.
        if (object instanceof Report) {                
                return ((Report) object).getDefaultName().getValue();
        } else if (object instanceof Model) {
            return ((Model) object).getDefaultName().getValue();
        } else if (object instanceof Folder) {
            return ((Folder) object).getDefaultName().getValue();
        } else if (object instanceof BaseClass) {
            return ((BaseClass) object).getDefaultName().getValue();
        } else if (object instanceof Account) {
            return ((Account) object).getDefaultName().getValue();
        }
        return null;
    }
    
    /**
     * Get the object description.
     * @return the object description for the given object.
     */
    public String getObjectDescription(Object object) {
        // A missing description gives an empty string, never null.
        if (object instanceof UiClass) {
            StringProp description = ((UiClass) object).getDefaultDescription();
            if (description != null && description.getValue() != null)
                return description.getValue();
        }
        return "";
    }

    /**
     * Get a reference to the current object.
     * @return the object reference for the given object.
     */
    public String getObjectSearchPath(Object object) {
        if (object instanceof BaseClass) {       
            return ((BaseClass) object).getSearchPath().getValue();
        }
        return null;
    }
  
    /**
     * The argument is cast to Report without a check, so callers must test isReport first. Only
     * the first metadata model is used; null means none.
     */
    public String getReportModelReference(Object object)
    {
        Report report = (Report) object;
        String modelReference = null;
        BaseClassArrayProp arrayPropModels = report.getMetadataModel();
        if (arrayPropModels != null) {
                BaseClass[] modelData = arrayPropModels.getValue();
                if (modelData != null && modelData.length > 0) // should only be one, take first one
                        modelReference = modelData[0].getSearchPath().getValue();
        }
        return modelReference;
   }
    
   /**
    * The argument is cast to Report without a check. Only the first package is used; null means
    * none.
    */
   public String getReportPackageReference(Object object)
   {
        Report report = (Report) object;
        String packageReference = null;
        BaseClassArrayProp arrayPropPackages = report.getMetadataModelPackage();
        if (arrayPropPackages != null) {
                BaseClass[] packageData = arrayPropPackages.getValue();
                if (packageData != null && packageData.length > 0) // should only be one, take first one
                        packageReference = packageData[0].getSearchPath().getValue();
        }
        return packageReference;    
    }

   /**
    * connectionString is only present when the object was fetched with FETCH_REPOSITORY_STRUCTURE.
    */
   public String getConnectionString(Object object) {
	if (object instanceof DataSourceConnection) {
	    return ((DataSourceConnection) object).getConnectionString().getValue();
	} else {
	    return null;
	}
   }
   
    /**
     * Get the object creation time.
     * @return the creation time for the given object.
     */
    public Calendar getCreationTime(Object object) {
        DateTimeProp prop = null;
        if (object instanceof BaseClass) {       
            prop = ((BaseClass) object).getCreationTime();
        }
        return (prop != null ? prop.getValue() : null);
   }
   
    /**
     * Get the object modification time.
     * @return the modification time for the given object.
     */
    public Calendar getModificationTime(Object object) {
        DateTimeProp prop = null;
        if (object instanceof BaseClass) {       
            prop = ((BaseClass) object).getModificationTime();
        }
        return (prop != null ? prop.getValue() : null);
   }
   
   /**
    * The argument is cast to Shortcut without a check, so callers must test isShortcut first. Only
    * the first target is used.
    */
   public String getShortcutTarget(Object object) {
       BaseClassArrayProp arrayProp = ((Shortcut) object).getTarget();

       String value = null;
       if (arrayProp != null) {
               BaseClass[] arrayData = arrayProp.getValue();
               if (arrayData != null && arrayData.length > 0) // should only be one, take first one
                       value = arrayData[0].getSearchPath().getValue();
       }
	return value;
    }

   /**
    * Get the dispatcher info.
     * @param searchPath - Norbevia search path.
    * @return Dispatcher info.
    * @throws RemoteException
    */
   private BaseClass[] getDispatcherInfo(String searchPath) throws RemoteException {
       // Only name and search path are needed to list dispatchers.
       PropEnum[] relevantProperties = {
             PropEnum.defaultName, PropEnum.searchPath
      };       
      Sort[] sort = { new Sort() };
      sort[0].setOrder(OrderEnum.ascending);
      sort[0].setPropName(PropEnum.defaultName);
      QueryOptions qop = new QueryOptions();
      return cmService.query(new SearchPathMultipleObject(searchPath), relevantProperties, sort, qop);
   }

   /**
     * Get the dispatcher info.
     * @return The dispatcher searchpaths.
     * @throws RemoteException
     */
    public String[] getAvailableDispatchers(String searchPath) throws RemoteException {
       
        BaseClass bc[] = getDispatcherInfo(searchPath);
        // No match gives null rather than an empty array. norbeviaConnect treats null as "dispatcher
        // info not found".
        if (bc == null || bc.length == 0) {
            return null;
        }
        String[] searchPaths = new String[bc.length];
        for (int i = 0; i < bc.length; i++) {
            BaseClass refObj = bc[i];
            searchPaths[i] = refObj.getSearchPath().getValue();
        }
        return searchPaths;
    }
    
	
	
	/**
     * This method returns the dispatcher version.
     * @param searchPath - search path of the desired dispatcher.
     * @return the version of the dispatcher service which is attached
     * to the specified searchPath.
     */
    public String getDispatcherVersion(String searchPath) {
        String dispatcherVersion = null;
        SearchPathSingleObject spso = new SearchPathSingleObject(searchPath);
        try {
            // Ping failures are swallowed and give null, so one unreachable dispatcher does not
            // abort the caller's loop.
            PingReply reply = dispatcherService.ping(spso);
            if (reply != null) {
                dispatcherVersion = reply.getVersion();
            } 
        } catch (RemoteException e) {}

        return dispatcherVersion;
   }
    
    /**
     * This method returns the service components belonging to the dispatcher at the given search path.
     * @return The service components installed.
     */
    public String[] queryServiceComponents(String searchPath) {
        PropEnum[] relevantProperties = { PropEnum.defaultName, PropEnum.searchPath, PropEnum.componentID, PropEnum.version};
        BaseClass bc[] = null;
        Sort[] sort = { new Sort() };
        sort[0].setOrder(OrderEnum.ascending);
        sort[0].setPropName(PropEnum.defaultName);
        QueryOptions qop = new QueryOptions();
        try {
            // Components are looked up under the given search path plus "/installedComponent".
            bc = cmService.query(new SearchPathMultipleObject(searchPath + "/installedComponent"), relevantProperties, sort, qop);
        } catch (RemoteException e) {
            // A remote failure and an empty result both give null.
            return null;
        }
        if (bc == null || bc.length == 0) {
            return null;
        }
                
        // Despite the name, this array holds the components' default names, not their search
        // paths.
        String[] searchPaths = new String[bc.length];
        for (int i = 0; i < bc.length; i++) {
            BaseClass refObj = bc[i];
            // add component.
            searchPaths[i] = refObj.getDefaultName().getValue();
        }
                
        return searchPaths;
    }    

	/**
     * Get the account under which we logged on
     * @return The account.
     */
    public Account getLogonAccount() throws RemoteException {
        PropEnum[] relevantProperties = { 
	    PropEnum.searchPath,
	    PropEnum.defaultName, 	    
	    PropEnum.policies,
	    PropEnum.userName
        };
	Account account = null;
        // Queries "~". norbeviaConnect uses this call as its logon test.
        BaseClass bc[] = cmService.query(new SearchPathMultipleObject("~"), relevantProperties, new Sort[0], new QueryOptions());
        if (bc != null && bc.length > 0) {
	    // Each result is cast to Account, and only the last one is returned. A non-Account result
	    // throws ClassCastException.
	    for (int i = 0; i < bc.length; i++) {
		account = (Account) bc[i];
	    }
        }                
        return account;
    }    

    /**
     * A null at any level (object type, property, guid) gives null.
     */
    public String getStoreID(Object object) {
       GuidProp prop = null;
       Guid guid = null;
       if (object instanceof BaseClass) {
           prop = ((BaseClass) object).getStoreID() ;
       }
       if (prop != null) {
           guid = prop.getValue();
       }
       return (guid != null ? guid.getValue() : null);
    }
    
    /**
     * Only BaseReport objects have a contact. The default is an empty string, and only the first
     * contact's search path is used.
     */
    public String getContact(Object object) {
        String contact = "";
        if (object instanceof BaseReport) {
            BaseReport report = (BaseReport) object;
            BaseClassArrayProp contactProperty = report.getContact();
            if (contactProperty != null) {
                BaseClass[] contactData = contactProperty.getValue();
                if ((contactData != null) && (contactData.length > 0)) {
                   contact = contactData[0].getSearchPath().getValue(); // take first one
                }
            }
        }
        return contact;
    }
    
    public String getContactEmail(Object object) {
        String email = "";
        if (object instanceof BaseReport) {
            BaseReport report = (BaseReport) object;
            StringProp emailProp = report.getContactEMail();
            if (emailProp != null && emailProp.getValue() != null) {
                   email = emailProp.getValue();
            }
        }
        return email;
    }

    /**
     * The first owner is cast to Account. The result is its search path, or an empty string when
     * there is no owner.
     */
    public String getOwner(Object object) {
        String owner = "";
        if (object instanceof BaseClass) {       
            BaseClass baseClass = (BaseClass) object;
            BaseClassArrayProp ownerProp = baseClass.getOwner();
            if (ownerProp != null) {
            	BaseClass[] ownerData = ownerProp.getValue();
                if (ownerData != null && ownerData.length > 0) {
                    // should only be one, take first one
                    Account account = (Account)(ownerData[0]);
                    owner = account.getSearchPath().getValue();
                }
            }
        }
        return owner;
    }

    /**
     * Log off from Norbevia.
     * @throws RemoteException
     */
    public void logoff() throws RemoteException {
    	// Only the content manager service is logged off. The dispatcher stub is left as is.
    	if (cmService != null) {
	    cmService.logoff();
    	}
    	
    }
}
