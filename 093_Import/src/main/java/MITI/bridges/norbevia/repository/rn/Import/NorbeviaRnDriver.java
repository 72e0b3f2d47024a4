/*
 * Wraps one ReportNet SOAP port for the import: init logs on with an XML credential, queryObjects
 * pages through repository objects, and queryObjectSpecification writes a report or model
 * specification to a file. The remaining methods read names, paths, times, contacts and owners out
 * of the BaseClass objects those queries return. Every call goes through the single rnService
 * stub, and both query methods add their elapsed time to timing counters kept by the superclass.
 * norbeviaConnect calls init only when full credentials are given, then getLogonAccount and the
 * dispatcher methods. getExceptionMessage reads the stub's last response header, so it must be
 * called straight after the call that failed.
 */
package MITI.bridges.norbevia.repository.rn.Import;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.norbevia.repository.common.NorbeviaDriver;
import MITI.util.XmlUtil;

import com.norbevia.developer.schemas.bibus._2.Account;
import com.norbevia.developer.schemas.bibus._2.BaseClass;
import com.norbevia.developer.schemas.bibus._2.BaseClassArrayProp;
import com.norbevia.developer.schemas.bibus._2.BaseReport;
import com.norbevia.developer.schemas.bibus._2.BiBusHeader;
import com.norbevia.developer.schemas.bibus._2.CAM;
import com.norbevia.developer.schemas.bibus._2.CAMException;
import com.norbevia.developer.schemas.bibus._2.NorbeviaReportNetPortType;
import com.norbevia.developer.schemas.bibus._2.DateTimeProp;
import com.norbevia.developer.schemas.bibus._2.Folder;
import com.norbevia.developer.schemas.bibus._2.Message;
import com.norbevia.developer.schemas.bibus._2.Model;
import com.norbevia.developer.schemas.bibus._2.OrderEnum;
import com.norbevia.developer.schemas.bibus._2.PromptInfo;
import com.norbevia.developer.schemas.bibus._2.PropEnum;
import com.norbevia.developer.schemas.bibus._2.QueryOptions;
import com.norbevia.developer.schemas.bibus._2.Report;
import com.norbevia.developer.schemas.bibus._2.Shortcut;
import com.norbevia.developer.schemas.bibus._2.Sort;
import com.norbevia.developer.schemas.bibus._2.StringProp;
import com.norbevia.developer.schemas.bibus._2.UiClass;
import com.norbevia.developer.schemas.bibus._2._package;

import java.io.File;
import java.math.BigInteger;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import javax.xml.rpc.holders.IntHolder;
import javax.xml.rpc.holders.StringHolder;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Stub;

/**
 * Each object accessor takes a plain Object and tests its runtime type, so the common import code
 * can handle repository objects without knowing the ReportNet schema classes.
 */
public class NorbeviaRnDriver extends NorbeviaDriver {
    /**
     * Specifies the set of properties to fetch when querying the Norbevia
     * model file objects in the repository.
     */
    private final static PropEnum[] FETCH_MODEL_PROPERTIES = {
            PropEnum.defaultName,
            PropEnum.searchPath,
            PropEnum.defaultDescription,
            PropEnum.creationTime,
            PropEnum.modificationTime,
            PropEnum.contact,
            PropEnum.contactEMail,
            PropEnum.owner,
            PropEnum.metadataModel,
            PropEnum.model,
            PropEnum.specification
    };

    /**
     * Specifies the set of properties to fetch when querying the Norbevia
     * report file objects in the repository.
     */
    private final static PropEnum[] FETCH_REPOSITORY_STRUCTURE = {
            PropEnum.defaultName,
            PropEnum.searchPath,
            PropEnum.defaultDescription,
            PropEnum.creationTime,
            PropEnum.modificationTime,
            PropEnum.contact,
            PropEnum.contactEMail,
            PropEnum.owner,
            PropEnum.metadataModel,
            PropEnum.target
    };

    /**
     * The stub every remote call goes through; getExceptionMessage casts it to an Axis Stub to
     * read SOAP response headers, so it must be an Axis-generated client.
     */
    private NorbeviaReportNetPortType    rnService   = null;

    /**
     * The port is stored as given, with no null check; only logoff tolerates a null port.
     */
    public NorbeviaRnDriver(NorbeviaReportNetPortType rnService) {
        this.rnService = rnService;
    }

    /**
     * Null username and password are turned into empty strings before being wrapped in tags;
     * namespace is passed to escapeXml as it arrives.
     */
    public void init(String namespace, String username, String password)
            throws java.rmi.RemoteException {
        if (username == null) username = "";
        if (password == null) password = "";

        // credential form data blob
        StringBuffer buffer = new StringBuffer();
        // Each value goes through XmlUtil.escapeXml before it is placed between its tags, so
        // markup characters in a credential do not change the structure of the credential
        // document.
        buffer.append("<credential>");
        buffer.append("<namespace>").append(XmlUtil.escapeXml(namespace)).append("</namespace>");
        buffer.append("<username>").append(XmlUtil.escapeXml(username)).append("</username>");
        buffer.append("<password>").append(XmlUtil.escapeXml(password)).append("</password>");
        buffer.append("</credential>");
        String credential = buffer.toString();

        // Logs on with the credential and an empty array as the second argument; the session this
        // opens is used by every later query on the same stub.
        rnService.logon(credential, new String[] { });
    }

    /**
     * Gathers all matches in pages of 100, sorted by defaultName. With 250 matches the skips are
     * 0, 100 and 200; the pages return 100, 100 and 50, and the 50 ends the loop. With exactly 200
     * matches a third query runs and returns nothing.
     */
    public Object[] queryObjects(String objectFullPath) throws RemoteException {
        long startTime = System.currentTimeMillis();

        // query order
        Sort[] sort = new Sort[] { new Sort() };
        sort[0].setOrder(OrderEnum.ascending);
        sort[0].setPropName(PropEnum.defaultName);

        // query options
        QueryOptions options = new QueryOptions();
        int blockSize = 100;
        options.setMaxObjects(BigInteger.valueOf(blockSize));

        // perform query (in batches of 'blockSize' objects at a time.)
        ArrayList<BaseClass> reposObjs = new ArrayList<BaseClass>();
        BaseClass[] baseClass = null;

        do {
            // The skip count is the number of objects already collected, so the paging relies on
            // the server returning the same defaultName order on every call.
            options.setSkipObjects(BigInteger.valueOf(reposObjs.size()));
            baseClass = rnService.query(objectFullPath, FETCH_REPOSITORY_STRUCTURE, sort, options);
            // A null or empty page ends paging at once, so an empty result gives a zero-length
            // array, never null.
            if (baseClass == null || baseClass.length == 0)
                break;
            reposObjs.addAll(Arrays.asList(baseClass));
        } while (baseClass.length >= blockSize); // we should repeat until
                                                 // baseClass.length < blockSize

        // log query execution time
        lastQueryExecutionTime = System.currentTimeMillis() - startTime;
        // The total grows across all queries made through this driver, while
        // lastQueryExecutionTime holds only the latest one.
        totalQueryExecutionTime += lastQueryExecutionTime;

        // Copies the gathered objects into a BaseClass array, which is returned through the
        // Object[] signature.
        BaseClass[] result = new BaseClass[reposObjs.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = reposObjs.get(i);
        }
        return result;
    }

    /**
     * Runs one unpaged query with FETCH_MODEL_PROPERTIES and looks only at the first object found.
     * It writes the Report specification or the Model model text to outputFile, and returns true
     * only if the written file is not empty. Any other object type, or no match, returns false and
     * writes nothing.
     */
    public boolean queryObjectSpecification(String objectFullPath, File outputFile, boolean relativize) throws Exception {
        long startTime = System.currentTimeMillis();

        // query order
        Sort[] sort = new Sort[] { new Sort() };
        sort[0].setOrder(OrderEnum.ascending);
        sort[0].setPropName(PropEnum.defaultName);

        // query options
        QueryOptions options = new QueryOptions();

        BaseClass[] baseClass = rnService.query(objectFullPath, FETCH_MODEL_PROPERTIES, sort, options);

        // log query execution time
        lastQueryExecutionTime = System.currentTimeMillis() - startTime;
        totalQueryExecutionTime += lastQueryExecutionTime;

        if (baseClass == null || baseClass.length == 0)
            return false;

        // With several matches, only the first in defaultName order is used.
        BaseClass baseClassObject = baseClass[0];
        boolean result = false;
        if (baseClassObject instanceof Report) {
            // The specification property is only present because FETCH_MODEL_PROPERTIES requests
            // it.
            String specification = ((Report) baseClassObject).getSpecification().getValue();
            if ((specification != null) && (!specification.isEmpty())) {
                MIRBridgeLib.writeXmlFile(specification, outputFile);
                // Success is judged by the file's size on disk after writing, not by the length of
                // the string.
                result = outputFile.length() > 0;
            }
        }
        else if (baseClassObject instanceof Model) {
            // Models store their XML in the model property, not in specification; both are
            // requested by FETCH_MODEL_PROPERTIES.
            String modelSpecification = ((Model) baseClassObject).getModel().getValue();
            if ((modelSpecification != null) && (!modelSpecification.isEmpty())) {
                MIRBridgeLib.writeXmlFile(modelSpecification, outputFile);
                result = outputFile.length() > 0;
            }
        }

        return result;
    }

    /**
     * Joins the error code, error code string, each message and each prompt caption, in that
     * order, each preceded by a newline. The result is empty when none are present and otherwise
     * starts with a newline, which lets it follow a fault string directly.
     */
    public String getCAMExceptionMessage(CAMException exception) {
        String message = "";

        PromptInfo promptInfo = exception.getPromptInfo();

        if (exception.getErrorCode() != null) {
            message += "\n";
            message += exception.getErrorCode();
        }
        if (exception.getErrorCodeString() != null) {
            message += "\n";
            message += exception.getErrorCodeString();
        }

        Message[] exceptionMessages = exception.getMessages();
        if (exceptionMessages != null) {
            for (Message m : exceptionMessages) {
                message += "\n";
                message += m.getMessageString();
            }
        }

        String[] captions = promptInfo == null ? null : promptInfo.getCaptions();
        if (captions != null) {
            for (String s : captions) {
                message += "\n";
                message += s;
            }
        }

        return message;
    }

    /**
     * For an AxisFault this builds the fault string plus any CAM exception details taken from the
     * biBusHeader of the stub's last response. Any other exception yields its toString.
     * norbeviaConnect puts this text into its connection error messages.
     */
    public String getExceptionMessage(Exception exception) {
        String message = "";

        if (exception instanceof AxisFault) {
            AxisFault axisFault = (AxisFault) exception;

            if (axisFault.getFaultString() != null) {
                message += axisFault.getFaultString();
            }

            // Looks up the header by local name biBusHeader with an empty namespace; if no such
            // header came back, only the fault string is returned.
            org.apache.axis.message.SOAPHeaderElement responseHeader = ((Stub) rnService).getResponseHeader("", "biBusHeader");
            BiBusHeader biBusHeader = responseHeader == null ? null : (BiBusHeader) responseHeader.getObjectValue();
            if (biBusHeader != null) {
                CAM cam = biBusHeader.getCAM();
                if (cam != null) {
                    CAMException camException = cam.getException();
                    if (camException != null) {
                        message += getCAMExceptionMessage(camException);
                    }
                }
            }
        }
        else {
            message = exception.toString();
        }
        return message;
    }

    @Override
    public boolean isReport(Object obj) {
        return obj instanceof Report;
    }

    @Override
    public boolean isModel(Object obj) {
        return obj instanceof Model;
    }

    /**
     * Packages and accounts count as folders so they are walked as containers, which means a
     * package answers true to both isFolder and isPackage.
     */
    @Override
    public boolean isFolder(Object obj) {
        return (obj instanceof Folder) || (obj instanceof _package) || (obj instanceof Account);
    }

    @Override
    public boolean isPackage(Object obj) {
        return (obj instanceof _package);
    }

    @Override
    public boolean isAccount(Object obj) {
        return (obj instanceof Account);
    }

    @Override
    public boolean isShortcut(Object obj) {
        return (obj instanceof Shortcut);
    }

    /**
     * Always false, so ReportNet objects never go down the connection handling path.
     */
    @Override
    public boolean isConnection(Object obj) {
        return false;
    }

    /**
     * Returns null for objects that match none of the tested types.
     */
    @Override
    public String getObjectDefaultName(Object obj) {
        if (obj instanceof Report)
            return ((Report) obj).getDefaultName().getValue();
        if (obj instanceof Model)
            return ((Model) obj).getDefaultName().getValue();
        if (obj instanceof Folder)
            return ((Folder) obj).getDefaultName().getValue();
        if (obj instanceof BaseClass)
            return ((BaseClass) obj).getDefaultName().getValue();
        if (obj instanceof Account)
            return ((Account) obj).getDefaultName().getValue();
        return null;
    }

    @Override
    public String getObjectDescription(Object obj) {
        // Returns an empty string instead of null when the object has no description, so callers
        // can use the result directly.
        if (obj instanceof UiClass) {
            StringProp theProp = ((UiClass) obj).getDefaultDescription();
            if ((theProp != null) && (theProp.getValue() != null))
                return theProp.getValue();
        }
        return "";
    }

    @Override
    public String getObjectSearchPath(Object obj) {
        // Null for anything that is not a BaseClass.
        if (obj instanceof BaseClass)
            return ((BaseClass) obj).getSearchPath().getValue();
        return null;
    }

    /**
     * Casts to Report without a check, so callers must pass only objects for which isReport is
     * true. The first metadataModel entry's search path is returned; with no metadataModel
     * property or an empty array the result is null.
     */
    @Override
    public String getReportModelReference(Object obj) {
        String objectFullPath = null;

        BaseClassArrayProp metadataModel = ((Report) obj).getMetadataModel();

        if (metadataModel != null) {
            BaseClass[] baseClasses = metadataModel.getValue();
            if ((baseClasses != null) && (baseClasses.length > 0)) {
                BaseClass baseClass = baseClasses[0];
                objectFullPath = baseClass.getSearchPath().getValue();
            }
        }

        return objectFullPath;
    }

    @Override
    public String getReportPackageReference(Object obj) {
        // XXX place holder
        return null;
    }

    @Override
    public String getConnectionString(Object obj) {
        return null;
    }

    @Override
    public Calendar getCreationTime(Object obj) {
        DateTimeProp theProp = null;

        // Null when the object is not a BaseClass or when the creationTime property was not
        // fetched.
        if (obj instanceof BaseClass) theProp = ((BaseClass) obj).getCreationTime();

        if (theProp != null)
            return theProp.getValue();
        else
            return null;
    }

    @Override
    public Calendar getModificationTime(Object obj) {
        DateTimeProp theProp = null;

        if (obj instanceof BaseClass) theProp = ((BaseClass) obj).getModificationTime();

        if (theProp != null)
            return theProp.getValue();
        else
            return null;
    }

    @Override
    public String getShortcutTarget(Object obj) {
        // Casts to Shortcut without a check, so use it only after isShortcut returns true. The
        // target property is fetched by queryObjects through FETCH_REPOSITORY_STRUCTURE, and only
        // the first target's search path is returned.
        BaseClassArrayProp baseClassArrayProp = ((Shortcut) obj).getTarget();
        String sp = null;
        if (baseClassArrayProp != null) {
            BaseClass[] bc = baseClassArrayProp.getValue();
            if ((bc != null) && (bc.length > 0))
                sp = bc[0].getSearchPath().getValue();
        }
        return sp;
    }

    /**
     * Returns the list of available dispatcher info for all dispatchers
     * available on the norbevia server. If there are more than one
     * norbevia server dispatcher for the same endpoint, then all the dispatcher
     * info returned by the dispatcher element will be appended in the return
     * array.
     *
     * @return
     *            the dispatcher info elements for all available dispatchers.
     * @throws RemoteException
     */
    private BaseClass[] getDispatcherInfo(String objectFullPath) throws RemoteException {
        // Fetches only name and search path; no maxObjects is set, so this is a single query with
        // no paging.
        PropEnum[] props = new PropEnum[] { PropEnum.defaultName, PropEnum.searchPath };

        Sort[] sort = new Sort[] { new Sort() };
        sort[0].setOrder(OrderEnum.ascending);
        sort[0].setPropName(PropEnum.defaultName);

        QueryOptions options = new QueryOptions();
        BaseClass[] baseClass = rnService.query(objectFullPath, props, sort, options);

        return baseClass;
    }

    /**
     * Returns a list of search paths (dispatcher names) for all dispatchers
     * available on the norbevia server. If there are more than one norbevia
     * server dispatcher for the same endpoint, then all the dispatcher
     * info returned by the dispatcher element will be appended in the return
     * array.
     *
     * @param objectFullPath
     *            dispatcher search path.
     *
     * @return
     *            the dispatcher search path for all available dispatchers.
     * @throws RemoteException
     */
    public String[] getAvailableDispatchers(String objectFullPath) throws RemoteException {
        // Returns null, not an empty array, when nothing is found; norbeviaConnect tests for null to
        // log its warning.
        BaseClass[] bc = getDispatcherInfo(objectFullPath);
        if ((bc == null) || (bc.length == 0))
            return null;

        String[] result = new String[bc.length];

        for (int i = 0; i < bc.length; i++) {
            // Each dispatcher is identified by its search path, which getDispatcherVersion then
            // pings.
            result[i] = bc[i].getSearchPath().getValue();
        }

        return result;
    }

    /**
     * Returns the version of the norbevia server dispatcher.
     *
     * @param dispatcherSearchPath
     *            dispatcher search path.
     *
     * @return
     *            the dispatcher version, or null if the dispatcher could not be pinged.
     */
    public String getDispatcherVersion(String dispatcherSearchPath) {
        // The version is the text that ping writes into the message holder, and the status holder
        // is ignored. A RemoteException is swallowed and gives null, which norbeviaConnect skips.
        // A non-null value has its first three characters compared to getDesiredServerVersion.
        String result = null;
        try {
            IntHolder status = new IntHolder(0);
            StringHolder msg = new StringHolder("");
            rnService.ping(dispatcherSearchPath, status, msg);
            result = msg.value;
        }
        catch (RemoteException e) {
        }
        return result;
    }

    @Override
    public Account getLogonAccount() throws RemoteException {
        // Queries the path ~ for the logged-on user, asking for search path, name, policies and
        // userName.
        PropEnum[] props = new PropEnum[] { PropEnum.searchPath, PropEnum.defaultName, PropEnum.policies, PropEnum.userName };
        Account account = null;

        BaseClass[] baseClasses = rnService.query("~", props, new Sort[0],
                new QueryOptions());
        if ((baseClasses != null) && (baseClasses.length > 0)) {
            // Each returned object is cast to Account and the last one is kept; norbeviaConnect
            // calls this only to confirm that the connection works, and it turns any Throwable
            // into a connect failure.
            for (int i = 0; i < baseClasses.length; i++) {
                account = (Account) baseClasses[i];
            }
        }
        return account;
    }

    @Override
    public String getStoreID(Object obj) {
        return null;
    }

    @Override
    public String getContact(Object obj) {
        // Defaults to an empty string, so objects without a contact give "" rather than null.
        String contact = "";

        if (obj instanceof BaseReport) {
            // Only the first contact's search path is returned.
            BaseClassArrayProp contactArrayProp = ((BaseReport) obj).getContact();
            if (contactArrayProp != null) {
                BaseClass[] bc = contactArrayProp.getValue();
                if ((bc != null) && (bc.length > 0))
                    contact = bc[0].getSearchPath().getValue();
            }
        }
        return contact;
    }

    @Override
    public String getContactEmail(Object obj) {
        // Stays empty unless the object is a BaseReport that carries an email value.
        String contactEMail = "";

        if (obj instanceof BaseReport) {
            StringProp sp = ((BaseReport) obj).getContactEMail();
            if (sp != null) {
                // all reports does not have email attached.. so check null for
                // each property value.
                if (sp.getValue() != null) {
                    contactEMail = sp.getValue();
                }
            }
        }
        return contactEMail;
    }

    @Override
    public String getOwner(Object obj) {
        // Checks BaseClass, not BaseReport as getContact does, so folders and models can also
        // report an owner; the owner is given as the first owner's search path.
        String owner = "";
        if (obj instanceof BaseClass) {
            BaseClassArrayProp ownerArrayProp = ((BaseClass) obj).getOwner();
            if (ownerArrayProp != null) {
                BaseClass[] bc = ownerArrayProp.getValue();
                if ((bc != null) && (bc.length > 0))
                    owner = bc[0].getSearchPath().getValue();
            }
        }
        return owner;
    }

    @Override
    public void logoff() throws RemoteException {
        // The null guard lets logoff be called even when the driver was built without a port.
        if (rnService != null)
            rnService.logoff();
    }
}
