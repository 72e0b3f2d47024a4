/*
 * Talks to a repository REST service. executeBrowse posts credentials to the BrowseRepository
 * endpoint, reads the XML reply fully into memory, and parses it with an inner SAX handler into a
 * tree of RepositoryDirectoryStructure nodes. The recursive createFolderContent then turns that
 * tree into a MIRDirectoryStructureModel of folders, store contents and configuration contents.
 * executeTest posts credentials, and optionally a configuration path, to a connection-test
 * endpoint. The handler's node stack is the state shared by its callbacks, and the constructor
 * reads the whole reply before parseDocument runs.
 */
package MITI.bridges.metaintegration.mirapi;

import MITI.MIRException;
import MITI.messages.MIRMetaIntegrationRepository.MBC_MIRAPI;
import MITI.sdk.MIRConfigurationContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRStoreContent;
import MITI.server.services.common.RepositoryDirectoryStructure;
import MITI.server.services.common.SessionHandle;
import MITI.util.rest.RestUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class Util
{
    /**
     * Separator used both as the browse root sent to the server and to join names into the native
     * ids built by createFolderContent.
     */
    private String REPOSITORY_SEPARATOR = "/";
    /**
     * Characters read per call by the handler's constructor: 10 * 1024 * 1024 = 10,485,760,
     * allocated once per handler; the reply is read in full whatever this size.
     */
    private final static int BUF_SIZE = 10 * 1024 * 1024;

    private SessionHandle sessionId = null;

    /**
     * SAX parser to extract all the information needed to initialize the MIRDirectoryStructureModel
     */
    private class MySaxParser extends DefaultHandler
    {
        /**
         * Holds the nodes whose start tag has been seen; a links node is popped on its end tag,
         * but the root repositoryDirectoryStructure is never popped by the callbacks and is left
         * for parseDocument to return.
         */
        private Stack<RepositoryDirectoryStructure> objectStack = new Stack<RepositoryDirectoryStructure>();

        String xmlString = null;
        /**
         * Text gathered since the most recent start tag; characters appends to it because SAX may
         * deliver one text node in several chunks.
         */
        String tempValue;

        /**
         * Drains the whole stream as UTF-8 into xmlString before any parsing; read returns -1 at
         * the end, which stops the loop.
         */
        public MySaxParser(InputStream inputStream) throws MIRException, IOException
        {
            char[] buf = new char[BUF_SIZE];
            StringBuilder sb = new StringBuilder();

            Reader reader = new InputStreamReader(inputStream, "UTF-8");

            int size;

            while ((size = reader.read(buf, 0, buf.length)) >= 0)
            {
                sb.append(buf, 0, size);
            }

            xmlString = sb.toString();
        }

        /**
         * Parses xmlString with this handler as the callback target and returns the node left on
         * the stack, or null if the reply held no repositoryDirectoryStructure or links element;
         * parser errors become MIRException with fixed messages.
         */
        private RepositoryDirectoryStructure parseDocument() throws MIRException
        {
            // get a factory
            SAXParserFactory spf = SAXParserFactory.newInstance();

            try
            {
                // do not resolve external entities
                spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

                // get a new instance of parser
                SAXParser sp = spf.newSAXParser();

                InputSource inputSource = new InputSource(new StringReader(xmlString));

                // parse the file and also register this class for call backs
                sp.parse(inputSource, this);
            }
            catch (ParserConfigurationException pce)
            {
                throw new MIRException("ParserConfig error");
            }
            catch (SAXException se)
            {
                throw new MIRException("SAXException: xml not well formed");
            }
            catch (IOException ie)
            {
                throw new MIRException("IO error");
            }

            // For
            // <repositoryDirectoryStructure><objectName>/</objectName><links><objectName>A</objectName></links></repositoryDirectoryStructure>
            // the links node is attached to the root on its end tag, so only the root remains
            // here.
            return (!objectStack.isEmpty()) ? (RepositoryDirectoryStructure) objectStack.pop() : null;
        }

        @Override
        public void startElement(String s, String s1, String elementName, Attributes attributes) throws SAXException
        {
            // Clearing on every start tag means only text that follows the last opened element is
            // kept for the next end tag.
            tempValue = "";

            // If it is repositoryDirectoryStructure or links (it is recursive)
            if (elementName.equals("repositoryDirectoryStructure") || elementName.equals("links"))
            {
                // Both the root and each nested links element get a fresh node, so name and type
                // values read afterwards land on the innermost open node.
                RepositoryDirectoryStructure repositoryDirectoryStructure = new RepositoryDirectoryStructure();
                objectStack.push(repositoryDirectoryStructure);
            }
        }

        @Override
        public void endElement(String s, String s1, String elementName) throws SAXException
        {
            RepositoryDirectoryStructure obj = null;

            // A closing links pops its node and adds it to the node now on top; with nothing
            // beneath it, the popped node is dropped.
            if (elementName.equals("links"))
            {
                RepositoryDirectoryStructure currentObject = null;
                RepositoryDirectoryStructure parentObject = null;

                // remove it from the stack
                if (!objectStack.isEmpty())
                {
                    currentObject = (RepositoryDirectoryStructure) objectStack.pop();
                }

                if (currentObject != null)
                {
                    if (!objectStack.isEmpty())
                    {
                        // Get the parent (which is on the top of the stack)
                        parentObject = (RepositoryDirectoryStructure) objectStack.peek();
                    }

                    if (parentObject != null)
                    {
                        parentObject.addLink(currentObject);
                    }
                }
            }
            else if (elementName.equals("objectName"))
            {
                obj = null;

                if (!objectStack.isEmpty())
                {
                    obj = (RepositoryDirectoryStructure) objectStack.peek();
                }

                if (obj != null)
                {
                    // Sets the name on the innermost open node, which is the one whose objectName
                    // child just closed.
                    obj.setObjectName(tempValue);
                }
            }
            else if (elementName.equals("objectType"))
            {
                obj = null;

                if (!objectStack.isEmpty())
                {
                    obj = (RepositoryDirectoryStructure) objectStack.peek();
                }

                if (obj != null)
                {
                    // objectType must be decimal text; anything else throws NumberFormatException,
                    // which parseDocument does not catch, so it reaches executeBrowse's catch and
                    // becomes a MIRException. The cast to short wraps large values: 70000 becomes
                    // 70000 - 65536 = 4464.
                    obj.setObjectType((short) Integer.parseInt(tempValue));
                }
            }
        }

        @Override
        public void characters(char[] ac, int i, int j) throws SAXException
        {
            // A null tempValue, as for text before any start tag, starts from an empty string.
            tempValue = (tempValue == null ? "" : tempValue) + new String(ac, i, j);
        }
    }

    /**
     * Fetches the tree and adds only the root's direct links as top-level contents, skipping any
     * the converter returns null for. Returns null when the URL does not open an HTTP connection;
     * any exception, including a non-200 reply, is rethrown as a MIRException carrying the
     * original message.
     */
    public MIRDirectoryStructureModel executeBrowse(String restWebserviceURL, String user, String pw) throws MIRException
    {
        InputStream inputStream = null;
        URLConnection connection = null;
        try
        {
            String charset = "UTF-8";
            MIRDirectoryStructureModel directoryStructure = null;

            String param1 = REPOSITORY_SEPARATOR; // should be "/".

            // URLEncoder turns "/" into %2F and the type list into
            // external+content%2Cconfiguration, so the query reads
            // repositoryPath=%2F&objectTypes=external+content%2Cconfiguration.
            String query3 = String.format("repositoryPath=%s", URLEncoder.encode(param1, charset));

            // only interested in external content objects and configurations (no need to add the resources)
            String query4 = String.format("objectTypes=%s", URLEncoder.encode("external content,configuration", charset));

            URL browseUrl = new URL(restWebserviceURL + "/rest/BrowseRepository?" + query3 + "&" + query4);

            connection = browseUrl.openConnection();
            connection.setRequestProperty("Accept-Charset", charset);
            // Enables a request body, which the credential post below relies on.
            connection.setDoOutput(true);

            if (connection instanceof HttpURLConnection)
            {
                HttpURLConnection httpConnection = (HttpURLConnection) connection;

                // the user and password are posted in the body, not in the URL
                List<RestUtil.Parameter> paramList = new ArrayList<RestUtil.Parameter>();
                paramList.add(new RestUtil.Parameter("user", user));
                paramList.add(new RestUtil.Parameter("password", pw));
                RestUtil.callRestApi(httpConnection, paramList);

                // The status is checked only after the post; any code other than 200 throws with
                // the server's response message, which the outer catch wraps again.
                if (httpConnection.getResponseCode() != HttpURLConnection.HTTP_OK)
                {
                    throw new MIRException(httpConnection.getResponseMessage());
                }
            }
            else
            {
                return null;
            }

            inputStream = connection.getInputStream();

            // The model is named after the service URL and dated before parsing, so it keeps these
            // values even when the reply has no root node.
            directoryStructure = new MIRDirectoryStructureModel();
            directoryStructure.setName(restWebserviceURL);
            directoryStructure.setImportDate(MIRDate.getCurrentDate());

            MySaxParser saxParser = new MySaxParser(inputStream);
            RepositoryDirectoryStructure result = saxParser.parseDocument();

            if (result != null)
            {
                if (result.getLinks() != null)
                {
                    Iterator<RepositoryDirectoryStructure> iterChilds = result.getLinks().iterator();

                    while (iterChilds.hasNext())
                    {
                        MIRFolderContent folderContent = null;

						RepositoryDirectoryStructure child = (RepositoryDirectoryStructure) iterChilds.next();

                        // Children of a root named "/" get an empty parent prefix, so a store
                        // content X directly under the root gets native id "/X" rather than "//X";
                        // any other root name becomes the prefix.
                        folderContent = createFolderContent(child, !result.getObjectName().equals(REPOSITORY_SEPARATOR)?result.getObjectName():"");

                        if (folderContent != null)
                        {
                            directoryStructure.addFolderContent(folderContent);
                        }
                    }
                }
            }

            inputStream.close();

            return directoryStructure;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            throw new MIRException(ex.getMessage());
        }
        finally
        {
            // Runs on every exit, including the early null return, where no stream was opened and
            // the non-HTTP connection is not disconnected.
            if (inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException e)
                {
                }
            }
            if (connection instanceof HttpURLConnection)
            {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }

    /**
     * Create the folder content based on the repositoryDirectoryStructure object passed in. This method is recursive.
     * 
     * @param repositoryObj the repository object to convert
     * @param parent the path of the parent folder
     * @return the folder content, or null if the object type is not handled
     */
    private MIRFolderContent createFolderContent(RepositoryDirectoryStructure repositoryObj, String parent)
    {
        MIRFolderContent obj = null;

        // for folder
        if (repositoryObj.isInstanceOf((short) 157))
        {
            MIRFolder mirFolder = new MIRFolder();

            mirFolder.setName(repositoryObj.getObjectName());

            if (repositoryObj.getLinks() != null)
            {
                Iterator<RepositoryDirectoryStructure> iterChilds = repositoryObj.getLinks().iterator();

                while (iterChilds.hasNext())
                {
                    mirFolder.addFolderContent(createFolderContent((RepositoryDirectoryStructure) iterChilds.next(), parent + REPOSITORY_SEPARATOR + repositoryObj.getObjectName()));
                }
            }

            obj = mirFolder;
        }
        // for external content
        else if (repositoryObj.isInstanceOf((short) 308))
        {
            MIRStoreContent mirStoreContent = new MIRStoreContent();

            mirStoreContent.setName(repositoryObj.getObjectName());
            // The native id is the full slash-joined path from the root; folders get a name but no
            // native id.
            mirStoreContent.setNativeId(parent + REPOSITORY_SEPARATOR + repositoryObj.getObjectName());

            obj = mirStoreContent;
        }
        // for Configurations
        else if (repositoryObj.isInstanceOf((short) 168))
        {
            MIRConfigurationContent mirConfigurationContent = new MIRConfigurationContent();

            mirConfigurationContent.setName(repositoryObj.getObjectName());
            mirConfigurationContent.setNativeId(parent + REPOSITORY_SEPARATOR + repositoryObj.getObjectName());

            obj = mirConfigurationContent;
        }

        // Stays null for any object whose type none of the three branches accepts.
        return obj;
    }

    /**
     * Validates the attachment path locally, defaults the configuration path, then posts the
     * credentials, plus the configuration path when testConfiguration is set, to the test
     * endpoint. Returns true once the call completes without an IOException.
     */
    public boolean executeTest(String restWebserviceURL, String user, String pw, String dbPath, boolean testConfiguration, String configurationPath, String attachmentFilePath) throws MIRException
    {
        HttpURLConnection result = null;
        List<RestUtil.Parameter> paramList = null;

        // A null or empty attachment path skips the check; a given path must name an existing
        // regular file, or the MIRException reports its absolute path.
        if (attachmentFilePath != null && attachmentFilePath.length() > 0)
        {
            File f = new File(attachmentFilePath);

            if (!f.exists() || !f.isFile())
            {
                throw new MIRException(MBC_MIRAPI.ERR_CANT_FIND_ATTACHMENT_FILE.getMessage(f.getAbsolutePath()));
            }
        }

        // The default is applied whatever testConfiguration is, but it is sent only when
        // testConfiguration is true.
        if (configurationPath == null || configurationPath.length() == 0)
        {
            configurationPath = "/Published";
        }

        try
        {
            result = null;
            paramList = new ArrayList<RestUtil.Parameter>();
            paramList.add(new RestUtil.Parameter("user", user));
            paramList.add(new RestUtil.Parameter("password", pw));

            if (testConfiguration)
            {
                // The flag is sent as the string "true"; when testConfiguration is false neither
                // of these two parameters is sent.
                paramList.add(new RestUtil.Parameter("testConfigurationPath", "true"));
                paramList.add(new RestUtil.Parameter("configurationContentPath", configurationPath));
            }
            
            URL url = new URL(restWebserviceURL + "/rest/RepositoryExport/TestConnectionAndConfigurationPath");

            result = (HttpURLConnection) url.openConnection();

            RestUtil.callRestApi(result, paramList);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            throw new MIRException(e.getMessage());
        }
        finally
        {
            // Disconnects whether or not the call threw, provided the connection was opened.
            if (result != null)
            {
                result.disconnect();
            }
        }

        return true;
    }

    public SessionHandle getSessionId()
    {
        return sessionId;
    }
}
