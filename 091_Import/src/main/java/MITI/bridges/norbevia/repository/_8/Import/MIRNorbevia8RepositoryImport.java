/*
 * Connects to a Norbevia 8 server through its SOAP gateway and returns a driver bound to the
 * content manager and dispatcher ports. norbeviaConnect first checks the URL and builds both Axis
 * stubs. It then attaches one shared biBusHeader that carries either a named logon or an anonymous
 * logon. It proves the logon by asking the driver for the logon account, then checks the version
 * each dispatcher reports. The three nested classes differ only in the fixed answers they give for
 * models and reports, and both bridge identifiers are constants.
 */
package MITI.bridges.norbevia.repository._8.Import;

import MITI.MIRException;
import MITI.bridges.norbevia.repository.common.NorbeviaDriver;
import MITI.bridges.norbevia.repository.common.NorbeviaRepositoryImport;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRNorbeviaRepositoryCommon.MBI_COGNR;

import com.norbevia.developer.schemas.bibus._3.BiBusHeader;
import com.norbevia.developer.schemas.bibus._3.CAM;
import com.norbevia.developer.schemas.bibus._3.ContentManagerService_Port;
import com.norbevia.developer.schemas.bibus._3.ContentManagerService_ServiceLocator;
import com.norbevia.developer.schemas.bibus._3.Dispatcher_Port;
import com.norbevia.developer.schemas.bibus._3.Dispatcher_ServiceLocator;
import com.norbevia.developer.schemas.bibus._3.FormFieldVar;
import com.norbevia.developer.schemas.bibus._3.FormatEnum;
import com.norbevia.developer.schemas.bibus._3.HdrSession;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

public abstract class MIRNorbevia8RepositoryImport extends NorbeviaRepositoryImport {

    /**
     * Answers true for models and false for reports.
     */
    public static class RepositoryModelImport extends MIRNorbevia8RepositoryImport implements ModelImport {
        protected boolean doImportModels() {
            return true;
        }
        
        protected boolean doImportReports() {
            return false;
        }
    }
    
    /**
     * Answers false for models and true for reports.
     */
    public static class RepositoryReportImport extends MIRNorbevia8RepositoryImport implements ModelImport {
        protected boolean doImportModels() {
            return false;
        }
        
        protected boolean doImportReports() {
            return true;
        }
    }

    /**
     * Answers true for both models and reports and implements the multi-model interface instead.
     */
    public static class RepositoryMultiModelImport extends MIRNorbevia8RepositoryImport implements MultiModelImport {
        protected boolean doImportModels() {
            return true;
        }
        
        protected boolean doImportReports() {
            return true;
        }
    }
    
    protected NorbeviaDriver norbeviaConnect(String gatewayUrl, String ns, String user, String pass, boolean logoffRequired) throws MIRException {
        URL url = null;
        try {
            url = new URL(gatewayUrl);
            // new URL accepts strings such as "http:server" that lack an authority part, so this
            // extra test rejects them. Both kinds of failure surface as the same malformed-URL
            // error.
            if (!gatewayUrl.contains("://"))
                throw new MalformedURLException(gatewayUrl);
        } catch (MalformedURLException e) {
            throw new MIRException(MBI_COGNR.ERR_MALFORMED_URL.getMessage());
        }
        
        ContentManagerService_ServiceLocator service = new ContentManagerService_ServiceLocator();
	Dispatcher_ServiceLocator dispService = new Dispatcher_ServiceLocator();

        ContentManagerService_Port cmService = null;
	Dispatcher_Port dispatcherService = null;
        try {
            // Both ports are created against the same gateway URL, so the dispatcher is reached
            // through the content manager's endpoint.
            cmService = service.getcontentManagerService(url);
	    dispatcherService = dispService.getdispatcher(url);
            // disable the socket timeout
            ((org.apache.axis.client.Stub) cmService).setTimeout(0);
        } catch (ServiceException e) {
            throw new MIRException(MBI_COGNR.ERR_SERVICE_EXCEPTION.getMessage(e.getMessage()));
        }       
        try {
            CAM cam = new CAM();
            cam.setAction("logonAs");
            
            HdrSession session = new HdrSession();
            // Credentials must be all present or all absent. Three non-empty values give a
            // "logonAs" header with namespace, username and password fields. Three null or empty
            // values switch to an anonymous "logon" with an empty session. Any mix, such as a user
            // and password without a namespace, fails as incomplete login data.
            if (ns != null && ns.compareTo("") != 0 && user != null && user.compareTo("") != 0 && pass != null && pass.compareTo("") != 0) {
            	// loginMsg is cleared after the first message, so later calls do not log the same
            	// line again.
            	if (loginMsg) { MBI_COGNR.MSG_LOGGING_IN.log(user); loginMsg = false; } // log only once
                FormFieldVar namespace = new FormFieldVar();
                namespace.setName("CAMNamespace");
                namespace.setValue(ns);
                namespace.setFormat(FormatEnum.not_encrypted);
                
                FormFieldVar username = new FormFieldVar();
                username.setName("CAMUsername");
                username.setValue(user);
                username.setFormat(FormatEnum.not_encrypted);
                
                FormFieldVar password = new FormFieldVar();
                password.setName("CAMPassword");
                password.setValue(pass);
                password.setFormat(FormatEnum.not_encrypted);
                
                FormFieldVar[] fields = new FormFieldVar[3];
                fields[0] = namespace;
                fields[1] = username;
                fields[2] = password;
                session.setFormFieldVars(fields);
            } else if ((ns == null || ns.compareTo("") == 0) && (user == null || user.compareTo("") == 0) && (pass == null || pass.compareTo("") == 0)) {            	     
            	if (loginMsg) { MBI_COGNR.MSG_CONNECTING_AS_ANONYMOUS.log(); loginMsg = false; } // log only once
                cam.setAction("logon");
            } else {
                throw new MIRException(MBI_COGNR.ERR_LOGIN_DATA_INCOMPLETE.getMessage());
            }
            // The same header object is set on both stubs, so content manager queries and
            // dispatcher pings carry an identical logon.
            BiBusHeader header = new BiBusHeader();
            header.setCAM(cam);
            header.setHdrSession(session);
            
            ((org.apache.axis.client.Stub) cmService).setHeader("", "biBusHeader", header);
	    ((org.apache.axis.client.Stub) dispatcherService).setHeader("", "biBusHeader", header);
        } catch (MIRException e) {                  
            // Rethrown here so that incomplete login data is not caught by the generic handler
            // below.
            throw e;
        } catch (Exception e) {
            // Any other failure is only logged, and execution continues to the logon test below.
            MBI_COGNR.ERR_CONNECT_FAILED.log(e.toString());
        }

		Norbevia8Driver driver = new Norbevia8Driver(cmService, dispatcherService);

		try {
		    // The returned account is discarded, because the query on "~" only forces the logon. A
		    // failure becomes a connect error, and Axis faults are expanded through the driver's
		    // response-header message.
		    driver.getLogonAccount();
		  
		} catch (RemoteException e) {
		    throw new MIRException(MBI_COGNR.ERR_CONNECT_FAILED.getMessage(driver
			    .getExceptionMessage(e)),
			    e);
		} catch (Throwable e) {
		    throw new MIRException(MBI_COGNR.ERR_CONNECT_FAILED
			    .getMessage(e.getMessage()), e);
		}
		// check if this is a C8 server
		MBI_COGNR.STS_FETCHING_DISPATCHER_INFO.log();
		String[] servers = null;
		try {
		    // A query with no match returns null, which leads to the warning branch rather than a
		    // failure.
		    servers = driver.getAvailableDispatchers("//dispatcher");
		    if (servers != null) {
			for (int i=0;i<servers.length;i++) {
			    String dispatcherVersion = driver.getDispatcherVersion(servers[i]);
			    // When a dispatcher's ping fails, its version is null and the dispatcher is
			    // skipped without a version check.
			    if (dispatcherVersion != null) {
				MBI_COGNR.STS_FOUND_DISPATCHER_VERSION.log(servers[i], dispatcherVersion);
				// Accepted versions start with "2.", "8.0", "8.1" or "8.2". For example, "8.1.0"
				// passes, while "10.1" (prefixes "10" and "10.") or the two-character "8." is
				// rejected and ends the connection.
				if ((dispatcherVersion.length() < 3) || 
					((dispatcherVersion.substring(0, 2).compareTo("2.") != 0) && 
					 (dispatcherVersion.substring(0, 3).compareTo("8.0") != 0) &&
					 (dispatcherVersion.substring(0, 3).compareTo("8.1") != 0) &&
					 (dispatcherVersion.substring(0, 3).compareTo("8.2") != 0))) {

				    throw new MIRException(MBI_COGNR.VERSION_MISMATCH.getMessage(getDesiredServerVersion(), dispatcherVersion));
				}
			    }
			}
		    } else {
			MBI_COGNR.WRN_COULD_NOT_FIND_DISPATCHER_INFO.log();
		    }
		} catch (RemoteException e) {
		    // A remote error while listing dispatchers goes to printNorbeviaError with the
		    // missing-dispatcher-info message instead of being thrown here.
		    printNorbeviaError(
			    driver.getExceptionMessage(e),MBI_COGNR.WRN_COULD_NOT_FIND_DISPATCHER_INFO, e);
		}

		return driver;
    	
    }
    
    /**
     * The search path argument is ignored, so every report maps to the same bridge identifier.
     */
    protected String getReportBridgeId(Object reportSearchPath) {
        return "NorbeviaRnReportStudio";
    }
    
    protected String getModelBridgeId() {
	return "CognosRnFrameworkManager2";
    }
}
