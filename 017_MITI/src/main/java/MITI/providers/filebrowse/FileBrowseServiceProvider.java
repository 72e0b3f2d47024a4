/*
 * Serves one SOAP operation that lists files under a set of root directories named in the server
 * configuration. initProvider reads the browse path and fills rootDirs, which every later listing
 * reads. executeServiceCall sends GetDirectoryContentRequest to listFiles and turns other
 * operation names and I/O errors into ServiceFaultException. listFiles returns either the roots
 * themselves or the children of a requested directory under a root, and writes one FileBrowseItem
 * element per entry with its path, type, size, date and permission attributes.
 */
package MITI.providers.filebrowse;

import MITI.messages.FileBrowseServiceProvider.FBRS;
import MITI.messages.SfCommon.SFCM;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.util.DateUtil;
import MITI.util.XmlUtil;
import MITI.util.config.MitiConfig;
import MITI.util.file.FileUtil;
import MITI.util.xml.SoapUtil;
import MITI.web.common.config.MetaIntegrationConfiguration;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Service provider that provides access to the server file system via SOAP requests.
 */
public class FileBrowseServiceProvider extends ServiceProvider {

    public static final String NS_PREFIX = "fb";
    public static final String NS_URL = "http://metaintegration.com/integration/filebrowse/5";

    public static final String SERVICE_PROVIDER_NAME = "FileBrowse";

    /* configuration constants */
    public static final String CONFIG_DIRECTORY = "Directory";
    public static final String CONFIG_BROWSE_PATH_NODE_TAG = "BrowsePath";
    public static final String CONFIG_HOME_NODE_TAG = "Home";

    /* operation names */
    public static final String CMD_GET_DIRECTORY_CONTENT_REQUEST
            = "GetDirectoryContentRequest";
    public static final String CMD_GET_DIRECTORY_CONTENT_RESPONSE
            = "GetDirectoryContentResponse";

    /* parameters names */
    public static final String PARAM_PATH = "path";
    public static final String PARAM_FILE_PATH = "filePath";
    public static final String PARAM_FILE_ITEM = "FileBrowseItem";
    public static final String PARAM_IS_DIRECTORY = "isDirectory";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_LENGTH = "length";
    public static final String PARAM_LAST_MODIFIED = "lastModified";
    public static final String PARAM_IS_HIDDEN = "isHidden";
    public static final String PARAM_CAN_READ = "canRead";
    public static final String PARAM_CAN_WRITE = "canWrite";

    // root directories where browsing allowed
    private ArrayList<File> rootDirs = new ArrayList<File>();

    /**
     * Fills rootDirs, the only source of allowed roots for listFiles. If the list stays empty,
     * every listing returns an empty response.
     */
    @Override
    public void initProvider(ServiceProviderEnvironment environment)
            throws ServiceFaultException {

        // Skips reloading once roots exist, so repeated initialization does not add duplicates. If
        // the configuration produced no roots, the next call reads it again.
        if (!rootDirs.isEmpty()){
            return;
        }
        // get MITI configuration
        File confFile = MetaIntegrationConfiguration.getConfigurationFile("conf.properties");
        String browsePath = null;
        if (confFile.exists()) {
            // The configuration root passed to MitiConfig is two directory levels above
            // conf.properties. Without that file, browsePath stays null and no roots are set.
            MitiConfig mitiConfig = MitiConfig.load(confFile.getParentFile().getParentFile());
            browsePath = mitiConfig.getBrowsePath();
        }
        /* set root directories to browse */
        if (browsePath != null && !browsePath.isEmpty()) {
            // A lone "*" selects every file system root the process can read, such as each
            // readable drive letter on Windows or "/" on Unix.
            if (browsePath.equals("*")){
                // scan all available roots on this computer
                File[] list = File.listRoots();
                for (File dir : list){
                    if (dir.canRead())
                        rootDirs.add(dir);
                }
            } else {
                // scan only allowed directories
                String[] paths = browsePath.split("[,;]");
                // Entries are split on commas or semicolons and trimmed, so "/data; ;/tmp/x" gives
                // "/data", an empty entry that is skipped, and "/tmp/x". A missing or
                // non-directory entry is logged with its absolute path and left out.
                for (String path : paths) {
                    File dir = new File(path.trim());
                    if (!dir.getPath().isEmpty()){
                        if (dir.exists() && dir.isDirectory()) {
                            rootDirs.add(dir);
                        } else {
                            FBRS.WRONG_BROWSE_PATH.log(dir.getAbsolutePath());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void executeServiceCall(Element soapRequest, HttpServletRequest httpRequest, Document soapResponse, String soapAction) throws ServiceFaultException {
        // read operation local name
        String operationLocalName = soapRequest.getLocalName();
        try {

            // Only this operation is supported; any other local name becomes an unknown-service
            // fault. A ServiceFaultException from listFiles passes through unchanged, while an
            // IOException is wrapped with its message.
            if (CMD_GET_DIRECTORY_CONTENT_REQUEST.equals(operationLocalName)) {
                // browse for directory files
                listFiles(soapRequest, soapResponse);
            } else {
                throw new ServiceFaultException(SFCM.UNKNOWN_SERVICE.getMessage(operationLocalName));
            }
        } catch (IOException ioException) {
            throw new ServiceFaultException(ioException.getMessage(), ioException);
        }
    }


    public String getName() {
        return SERVICE_PROVIDER_NAME;
    }


    /**
     * For an absent attribute, DOM getAttribute yields an empty string, which the check below
     * treats like null: the response then lists the root directories themselves.
     */
    protected void listFiles(Element operationNode, Document soapResponse) throws IOException, ServiceFaultException {
        // read requested path
        String pathRequested = operationNode.getAttribute(PARAM_PATH);

        // collect files to return
        ArrayList<File> dirs = new ArrayList<File>();
        // by default will browse all root directories
        for (File rootDir : rootDirs) {
            // Each root is checked on its own. A path under no root yields an empty response
            // rather than a fault, and a path under two roots has its children added once per
            // matching root.
            if (pathRequested == null || pathRequested.isEmpty()) {
                // path not specified - list all root dirs
                dirs.add(rootDir);
            } else {
                // check if requested dir is a sub directory of rootDir, in that case requested path only is allowed
                if (FileUtil.isSubPath(rootDir, pathRequested) ){
                    File requestedDir = new File(pathRequested);
                    // A path under a root that does not exist or is not a directory raises a fault
                    // built with toString, so its text has no bracketed global code.
                    if (requestedDir.exists() && requestedDir.isDirectory()){
                        // File.listFiles returns null when the directory cannot be read, and then
                        // nothing is added.
                        File[] files = requestedDir.listFiles();
                        if (files != null ){
                            for (File file : files){
                                dirs.add(file);
                            }
                        }
                    } else {
                        // specified path is not found
                        throw new ServiceFaultException(FBRS.PATH_NOT_FOUND.toString(pathRequested));
                    }
                }
            }
        }

        // The response element is appended even when dirs is empty, so the caller always gets a
        // GetDirectoryContentResponse.
        Element operationResponse = XmlUtil.appendNewElement(soapResponse, SoapUtil.NS_FILEBROWSE, CMD_GET_DIRECTORY_CONTENT_RESPONSE);
        SoapUtil.addNamespaceAttribute(operationResponse, SoapUtil.NS_FILEBROWSE);

        // add an item with file parameters for each collected file
        for (File file : dirs){
            Element elFile = XmlUtil.appendNewElement(operationResponse, SoapUtil.NS_FILEBROWSE, PARAM_FILE_ITEM);
            elFile.setAttribute(PARAM_FILE_PATH, file.getAbsolutePath());
            elFile.setAttribute(PARAM_IS_DIRECTORY, String.valueOf(file.isDirectory()));
            elFile.setAttribute(PARAM_NAME, file.getName());
            // Each attribute is the string form of a File query, such as "true" or "false" for
            // isDirectory. lastModified is passed through DateUtil.formatUtcDate.
            elFile.setAttribute(PARAM_LENGTH, String.valueOf(file.length()));
            elFile.setAttribute(PARAM_LAST_MODIFIED, DateUtil.formatUtcDate(file.lastModified()));
            elFile.setAttribute(PARAM_IS_HIDDEN, String.valueOf(file.isHidden()));
            elFile.setAttribute(PARAM_CAN_READ, String.valueOf(file.canRead()));
            elFile.setAttribute(PARAM_CAN_WRITE, String.valueOf(file.canWrite()));
        }
    }
}
