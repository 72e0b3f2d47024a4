/*
 * Connects to a Norbevia 10 server and describes the objects it serves for the import bridges.
 * norbeviaConnect checks the server URL, builds content manager and dispatcher SOAP stubs, and
 * puts a logon header on both. It then wraps them in a Norbevia10Driver and calls getLogonAccount
 * to test the logon. Last, it compares each dispatcher's reported version with
 * getDesiredServerVersion. The three nested classes differ only in the two flags that choose
 * models, reports or both, and getReportBridgeId and getModelBridgeId give the bridge id for each
 * kind of object.
 */
package MITI.bridges.norbevia.repository._10.Import;

import MITI.MIRException;
import MITI.bridges.norbevia.repository.common.NorbeviaDriver;
import MITI.bridges.norbevia.repository.common.NorbeviaRepositoryImport;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRNorbeviaRepositoryCommon.MBI_COGNR;

import com.norbevia.developer.schemas.bibus._3.BiBusHeader;
import com.norbevia.developer.schemas.bibus._3.CAM;
import com.norbevia.developer.schemas.bibus._3.ContentManagerService_PortType;
import com.norbevia.developer.schemas.bibus._3.ContentManagerService_ServiceLocator;
import com.norbevia.developer.schemas.bibus._3.Dispatcher_PortType;
import com.norbevia.developer.schemas.bibus._3.Dispatcher_ServiceLocator;
import com.norbevia.developer.schemas.bibus._3.FormFieldVar;
import com.norbevia.developer.schemas.bibus._3.FormatEnum;
import com.norbevia.developer.schemas.bibus._3.HdrSession;
import com.norbevia.developer.schemas.bibus._3.Query;
import com.norbevia.developer.schemas.bibus._3.Report;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Stub;

/**
 * Abstract because it leaves doImportModels and doImportReports open; each nested subclass fixes
 * both flags and adds a marker interface.
 */
public abstract class MIRNorbevia10RepositoryImport extends NorbeviaRepositoryImport {
  // ==============================================================================+
  //  Bridge importing reports
  // ==============================================================================+
  public static class RepositoryReportImport extends MIRNorbevia10RepositoryImport implements ModelImport {
    /**
     * Reports only: the model flag is false.
     */
    @Override  protected boolean doImportModels() { return false; }
    @Override  protected boolean doImportReports() { return true; }
  }

  // ==============================================================================+
  //  Bridge importing models
  // ==============================================================================+
  public static class RepositoryModelImport extends MIRNorbevia10RepositoryImport implements ModelImport {
    /**
     * Models only: the report flag is false.
     */
    @Override  protected boolean doImportModels() { return true; }
    @Override  protected boolean doImportReports() { return false; }
  }

  // ==============================================================================+
  //  Bridge importing models and reports
  // ==============================================================================+
  public static class RepositoryMultiModelImport extends MIRNorbevia10RepositoryImport implements MultiModelImport {
    /**
     * Both flags are true, and this is the only subclass that implements MultiModelImport.
     */
    @Override  protected boolean doImportModels() { return true; }
    @Override  protected boolean doImportReports() { return true; }
  }

  /**
   * Only null or a zero-length string counts as empty; a string of spaces such as " " does not.
   */
  public static boolean isEmpty(String s) { return s == null || s.length() == 0; }

  // ==============================================================================+
  // Create a Repository Driver
  // ==============================================================================+
  @Override
  protected NorbeviaDriver norbeviaConnect(
    String v9url,
    String v9namespace,
    String v9username,
    String v9password,
    boolean v9strict)
    throws MIRException {

    // The URL is built before any stub so that a bad address fails here with ERR_MALFORMED_URL and
    // no network call is made.
    URL serverUrl = null;
    try {
      serverUrl = new URL(v9url);
      if (!v9url.contains("://")) {
        throw new MalformedURLException(v9url);
      }
    }
    catch (MalformedURLException exc) {
      throw new MIRException(MBI_COGNR.ERR_MALFORMED_URL.getMessage());
    }

    // ==============================================================================+
    // Create service
    // ==============================================================================+
    ContentManagerService_ServiceLocator cmServiceLocator = new ContentManagerService_ServiceLocator();
    Dispatcher_ServiceLocator dsServiceLocator = new Dispatcher_ServiceLocator();

    // Both stubs point at the same server URL; only the content manager stub gets the zero
    // timeout.
    ContentManagerService_PortType cms = null;
    Dispatcher_PortType ds = null;
    try {
      cms = cmServiceLocator.getcontentManagerService(serverUrl);
      ds = dsServiceLocator.getdispatcher(serverUrl);
      // Sets a timeout of 0 for the service, which means no timeout.
      ((Stub)cms).setTimeout(0);
    }
    catch (ServiceException svcExc) {
      throw new MIRException(MBI_COGNR.ERR_SERVICE_EXCEPTION.getMessage(svcExc.getMessage()));
    }

    // -------------------------------------------------------------------------+
    // Set up the authentication credentials
    // -------------------------------------------------------------------------+
    try {
      // -------------------------------------------------------------------------+
      CAM cam = new CAM();
      // "logonAs" is the default action, and the anonymous branch below changes it to "logon".
      cam.setAction("logonAs");

      // -------------------------------------------------------------------------+
      // Identify where the authentication server is
      // -------------------------------------------------------------------------+
      HdrSession hdr = new HdrSession();

      // -------------------------------------------------------------------------+
      if (isEmpty(v9namespace) || isEmpty(v9username) || isEmpty(v9password)) {
        // The credentials are all or nothing. If all three are empty the logon is anonymous; if
        // any one is missing, for example a namespace and user with an empty password, the
        // connection is refused.
        if (isEmpty(v9namespace) && isEmpty(v9username) && isEmpty(v9password)) {
          // loginMsg is cleared after the first message, so later calls skip the message until
          // something sets the flag again.
          if (loginMsg) {
            MBI_COGNR.MSG_CONNECTING_AS_ANONYMOUS.log();
            loginMsg = false;
          }
          cam.setAction("logon");
        }
        else {
          // This is a MIRException, so the catch below rethrows it and the generic Exception
          // handler does not log and swallow it.
          throw new MIRException(MBI_COGNR.ERR_LOGIN_DATA_INCOMPLETE.getMessage());
        }
      }
      else {
        if (loginMsg) {
          MBI_COGNR.MSG_LOGGING_IN.log(v9username);
          loginMsg = false;
        }

        // The three CAM form fields carry namespace, user name and password in that order. They
        // are sent with the not_encrypted format.
        FormFieldVar formFieldVars[] = new FormFieldVar[3];
        formFieldVars[0] = new FormFieldVar();
        formFieldVars[0].setName("CAMNamespace");
        formFieldVars[0].setValue(v9namespace);
        formFieldVars[0].setFormat(FormatEnum.not_encrypted);

        formFieldVars[1] = new FormFieldVar();
        formFieldVars[1].setName("CAMUsername");
        formFieldVars[1].setValue(v9username);
        formFieldVars[1].setFormat(FormatEnum.not_encrypted);

        formFieldVars[2] = new FormFieldVar();
        formFieldVars[2].setName("CAMPassword");
        formFieldVars[2].setValue(v9password);
        formFieldVars[2].setFormat(FormatEnum.not_encrypted);

        hdr.setFormFieldVars(formFieldVars);
      }

      // The same initial header goes on both stubs. From then on Norbevia10Driver replaces it with
      // each response header.
      BiBusHeader h = new BiBusHeader();
      h.setCAM(cam);
      h.setHdrSession(hdr);

      ((Stub)cms).setHeader("http://developer.norbevia.com/schemas/bibus/3/", "biBusHeader", h);
      ((Stub)ds).setHeader("http://developer.norbevia.com/schemas/bibus/3/", "biBusHeader", h);
    }
    catch (MIRException mirExc) {
      // Rethrown as is so that the incomplete-login error reaches the caller.
      throw mirExc;
    }
    catch (Exception e) {
      // Any other failure while building headers is only logged. The driver is still created, and
      // getLogonAccount below then reports the real connection error.
      MBI_COGNR.ERR_CONNECT_FAILED.log(e.toString());
    }
    
    // -------------------------------------------------------------------------+
    Norbevia10Driver result = new Norbevia10Driver(cms, ds);

    // -------------------------------------------------------------------------+
    try {
      // This is the first content manager call, and it checks the credentials. It also fills the
      // response header that the driver copies onto the dispatcher stub, so it must run before any
      // getDispatcherVersion ping.
      result.getLogonAccount();
    }
    catch (RemoteException e1) {
      // For a RemoteException the driver formats the message, which adds the fault string and
      // header detail for an AxisFault.
      throw new MIRException(MBI_COGNR.ERR_CONNECT_FAILED.getMessage(result.getExceptionMessage(e1)), e1);
    }
    catch (Throwable e1) {
      throw new MIRException(MBI_COGNR.ERR_CONNECT_FAILED.getMessage(e1.getMessage()), e1);
    }

    // -------------------------------------------------------------------------+
    // Get dispatcher info
    // -------------------------------------------------------------------------+
    MBI_COGNR.STS_FETCHING_DISPATCHER_INFO.log();
    try {
      // Returns null when the query finds no dispatchers; that case leads to the warning branch
      // below.
      String[] dispatchers = result.getAvailableDispatchers("//dispatcher");
      if (dispatchers != null) {
        for (int i = 0; i < dispatchers.length; i++) {
          String uri = dispatchers[i];
          String version = result.getDispatcherVersion(uri);
          // A null version means the ping failed or gave no reply, and that dispatcher is skipped
          // without a version check.
          if (version != null) {
            MBI_COGNR.STS_FOUND_DISPATCHER_VERSION.log(uri, version);
            // Only the first four characters are compared, and the comparison is by string. A
            // version shorter than four characters, such as "abc", always counts as a mismatch.
            if (version.length() < 4 || version.substring(0, 4).compareTo(getDesiredServerVersion()) < 0) {
              // In strict mode the first older dispatcher stops the connection; otherwise each one
              // is only logged.
              if (v9strict) {
                throw new MIRException(MBI_COGNR.VERSION_MISMATCH.getMessage(getDesiredServerVersion(), version));
              }
              else {
                MBI_COGNR.VERSION_MISMATCH.log(getDesiredServerVersion(), version);
              }
            }
          }
        }
      }
      else {
        MBI_COGNR.WRN_COULD_NOT_FIND_DISPATCHER_INFO.log();
      }
    }
    catch (RemoteException re) {
      // A failed dispatcher lookup is only a warning, and the connected driver is still returned.
      printNorbeviaError(result.getExceptionMessage(re), MBI_COGNR.WRN_COULD_NOT_FIND_DISPATCHER_INFO, re);
    }

    return result;
  }

  // ==============================================================================+
  // Get the bridge id for a report
  // ==============================================================================+
  @Override
  protected String getReportBridgeId(Object report) {
    // A Report maps to one bridge id and a Query to another. Any other object gives null.
    if (report instanceof Report) {
      return "NorbeviaRnReportStudio";
    }
    else if (report instanceof Query) {
      return "NorbeviaRnQueryStudio";
    }
    else {
      return null;
    }
  }

  // ==============================================================================+
  // Get the bridge id for a model
  // ==============================================================================+
  @Override
  protected String getModelBridgeId() {
    // The same id is returned for every model, with no check of the object.
    return "CognosRnFrameworkManager2";
  }
}
