package MITI.bridges.norbevia.repository.rn.Import;

import MITI.MIRException;
import MITI.bridges.norbevia.repository.common.NorbeviaDriver;
import MITI.bridges.norbevia.repository.common.NorbeviaRepositoryImport;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRNorbeviaRepositoryCommon.MBI_COGNR;

import com.norbevia.developer.schemas.bibus._2.NorbeviaReportNetPortType;
import com.norbevia.developer.schemas.bibus._2.NorbeviaReportNetServiceLocator;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Stub;

/**
 * Common class that implements functionality to import report network norbevia repository files.
 */
abstract public class MIRNorbeviaRnRepositoryImport extends NorbeviaRepositoryImport {
    /**
     * Implementation class for MultiModelImport interface
     *
     */
    public static class RepositoryMultiModelImport extends MIRNorbeviaRnRepositoryImport implements MultiModelImport {
        /**
         * Imports both models and reports.
         */
        @Override
        protected boolean doImportModels() {
            return true;
        }

        @Override
        protected boolean doImportReports() {
            return true;
        }
    }

    /**
     * Implementation class for ModelImport interface
     *
     */
    public static class RepositoryModelImport extends MIRNorbeviaRnRepositoryImport implements ModelImport {
        /**
         * Imports models only.
         */
        @Override
        protected boolean doImportModels() {
            return true;
        }

        @Override
        protected boolean doImportReports() {
            return false;
        }
    }

    /**
     * Implementation class for ModelImport interface
     *
     */
    public static class RepositoryReportImport extends MIRNorbeviaRnRepositoryImport implements ModelImport {
        /**
         * Imports reports only.
         */
        @Override
        protected boolean doImportModels() {
            return false;
        }

        @Override
        protected boolean doImportReports() {
            return true;
        }
    }

    /**
     * This method is used by the import process to create a connection to Norbevia server
     * using the defined namespace. This method also check the availability of the dispachers at the
     * server and logs the dispatcher info.
     *
     * @param endpoint
     *      url of the norbevia server.
     * @param namespace
     *      name of the norbevia namespace used for login. It can be empty or null.
     * @param username
     *      username of the norbevia namespace used for further login to the server.
     *      If provided, also password should be provided.
     * @param password
     *      password of the provided username
     * @param failIfOutdated
     *      flag, if false only Warning message will displayed in case ReportNet version mismatch
     *
     * @return
     *      instance of the {@link NorbeviaDriver} interface. used for implementing common operations.
     *
     * @throws MIRException
     */
    @Override
    protected NorbeviaDriver norbeviaConnect(String endpoint, String namespace, String username, String password, boolean failIfOutdated)
            throws MIRException {
        URL architectEndpointURL = null;

        try {
            // The URL constructor accepts strings without "://", such as "http:host", so those are
            // rejected separately. Both failures report ERR_MALFORMED_URL.
            architectEndpointURL = new URL(endpoint);

            if (!endpoint.contains("://")) {
                throw new MalformedURLException(endpoint);
            }
        }
        catch (MalformedURLException e1) {
            throw new MIRException(MBI_COGNR.ERR_MALFORMED_URL.getMessage());
        }

        NorbeviaReportNetServiceLocator locator = new NorbeviaReportNetServiceLocator();
        NorbeviaReportNetPortType rnService = null;
        try {
            // A zero timeout on the Axis stub lets calls wait without a limit.
            rnService = locator.getNorbeviaReportNetPort(architectEndpointURL);
            ((Stub) rnService).setTimeout(0);
        }
        catch (ServiceException e1) {
            throw new MIRException(MBI_COGNR.ERR_SERVICE_EXCEPTION.getMessage(e1.getMessage()));
        }

        NorbeviaRnDriver fwmdriver = new NorbeviaRnDriver(rnService);

        try {
            // Logs in only when namespace, username and password are all non-empty. When all three
            // are empty or null, it connects anonymously. Any partial set, for example a username
            // without a password, raises ERR_LOGIN_DATA_INCOMPLETE.
            if (((namespace == null) || (namespace.compareTo("") == 0))
                    || ((username == null) || (username.compareTo("") == 0))
                    || ((password == null) || (password.compareTo("") == 0))) {
                if (((namespace != null) && (namespace.compareTo("") != 0))
                        || ((username != null) && (username.compareTo("") != 0))
                        || ((password != null) && (password.compareTo("") != 0))) {
                    throw new MIRException(MBI_COGNR.ERR_LOGIN_DATA_INCOMPLETE.getMessage());
                }

                // loginMsg ensures the connection message is logged only once across repeated
                // connects.
                if (loginMsg) {
                    MBI_COGNR.MSG_CONNECTING_AS_ANONYMOUS.log();
                    loginMsg = false;
                }
            }
            else {
                if (loginMsg) {
                    MBI_COGNR.MSG_LOGGING_IN.log(username);
                    loginMsg = false;
                }
                fwmdriver.init(namespace, username, password);
            }
        }
        catch (RemoteException e) {
            throw new MIRException(MBI_COGNR.ERR_CONNECT_FAILED.getMessage(fwmdriver.getExceptionMessage(e)));
        }

        try {
            // The account lookup serves as a connectivity probe, and its result is discarded. Any
            // failure, including a cast error in getLogonAccount, becomes ERR_CONNECT_FAILED.
            fwmdriver.getLogonAccount();
        }
        catch (RemoteException e) {
            throw new MIRException(MBI_COGNR.ERR_CONNECT_FAILED.getMessage(fwmdriver.getExceptionMessage(e)), e);
        }
        catch (Throwable e) {
            throw new MIRException(MBI_COGNR.ERR_CONNECT_FAILED.getMessage(e.getMessage()), e);
        }

        MBI_COGNR.STS_FETCHING_DISPATCHER_INFO.log();

        String[] dispatcherSearchPaths = null;
        // Dispatcher lookup failures produce only a warning, and the connected driver is still
        // returned.
        try {
            dispatcherSearchPaths = fwmdriver.getAvailableDispatchers("//dispatcher");
            if (dispatcherSearchPaths != null) {
                for (int i = 0; i < dispatcherSearchPaths.length; i++) {
                    String dispatcherSearchPath = dispatcherSearchPaths[i];
                    String dispatcherVersion = fwmdriver.getDispatcherVersion(dispatcherSearchPath);

                    // A dispatcher that could not be pinged is skipped without a version check.
                    if (dispatcherVersion != null) {
                        MBI_COGNR.STS_FOUND_DISPATCHER_VERSION.log(dispatcherSearchPath, dispatcherVersion);

                        // Only the first three characters are compared with
                        // getDesiredServerVersion. A reply of "1.1.5" is checked as "1.1", and
                        // anything shorter than three characters counts as a mismatch.
                        if ((dispatcherVersion.length() < 3)
                                || (dispatcherVersion.substring(0, 3).compareTo(getDesiredServerVersion()) != 0)) {
                            // With failIfOutdated set, the first mismatching dispatcher aborts the
                            // connect. Otherwise the mismatch is logged and checking continues.
                            if (failIfOutdated)
                                throw new MIRException(MBI_COGNR.VERSION_MISMATCH.getMessage(getDesiredServerVersion(), dispatcherVersion));
                            else
                                MBI_COGNR.VERSION_MISMATCH.log(getDesiredServerVersion(), dispatcherVersion);
                        }

                    }
                }
            }
            else {
                MBI_COGNR.WRN_COULD_NOT_FIND_DISPATCHER_INFO.log();
            }
        }
        catch (RemoteException e) {
            printNorbeviaError(fwmdriver.getExceptionMessage(e), MBI_COGNR.WRN_COULD_NOT_FIND_DISPATCHER_INFO, e);
        }

        return fwmdriver;
    }

    @Override
    protected String getReportBridgeId(Object reportObject) {
        // bridge ID of reports
        return "NorbeviaRnReportStudio";
    }

    @Override
    protected String getModelBridgeId() {
        return "CognosRnFrameworkManager1";
    }
}
