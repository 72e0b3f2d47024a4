package MITI.bridges.oracle.biee.Import;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIROracleBIEE10.MBI_OBIEE;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.HashSet;

import javax.xml.rpc.ServiceException;

import oracle.bi.soa.proxy.GetSubItemsParams;
import oracle.bi.soa.proxy.ItemInfo;
import oracle.bi.soa.proxy.MetadataServiceLocator;
import oracle.bi.soa.proxy.MetadataServiceSoap_PortType;
import oracle.bi.soa.proxy.SAWSessionServiceLocator;
import oracle.bi.soa.proxy.SAWSessionServiceSoap_PortType;
import oracle.bi.soa.proxy.WebCatalogServiceLocator;
import oracle.bi.soa.proxy.WebCatalogServiceSoap_PortType;

import org.apache.axis.AxisFault;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Encapsulates logic and objects for a single OBIEE session
 */
public class ObieeSession {

    // Server name and session id
    public String serverName = null;
    /**
     * Null until login() succeeds. Every catalog and metadata call passes it.
     */
    public String sessionID = null;

    // Java classes created from the WSDLs
    private SAWSessionServiceSoap_PortType sessionService = null;
    public WebCatalogServiceSoap_PortType webCatalogService = null;
    public MetadataServiceSoap_PortType metadataService = null;

    // Parameters for browsing
    public GetSubItemsParams browseOptions = null;
    private static final int PERMISSION_MASK_READ = 1;


    public boolean login( String rootUrl, String username, String password ) {
        try {
            // A malformed rootUrl fails here and is handled by the MalformedURLException catch.
            serverName = new URL( rootUrl ).getHost();

            // Create a session service
            SAWSessionServiceLocator locator = new SAWSessionServiceLocator();
            URL ssURL = new URL( rootUrl + "?SoapImpl=nQSessionService" );
            sessionService = locator.getSAWSessionServiceSoap( ssURL );
            if ( sessionService == null ) {
                MBI_OBIEE.ERR_FAILED_SERVICE_INITIALIZATION.log( ssURL.toString() );
                return false;
            }

            // Logon
            sessionID = sessionService.logon( username, password );
            sessionService.getSessionEnvironment( sessionID );

            // Create a web catalog service
            WebCatalogServiceLocator locator2 = new WebCatalogServiceLocator();
            URL wcsURL = new URL( rootUrl + "?SoapImpl=webCatalogService" );
            webCatalogService = locator2.getWebCatalogServiceSoap( wcsURL );
            if ( webCatalogService == null ) {
                MBI_OBIEE.ERR_FAILED_SERVICE_INITIALIZATION.log( wcsURL.toString() );
                return false;
            }

            // Create a metadata service
            MetadataServiceLocator locator3 = new MetadataServiceLocator();
            URL msURL = new URL( rootUrl + "?SoapImpl=metadataService" );
            metadataService = locator3.getMetadataServiceSoap( msURL );
            if ( metadataService == null ) {
                MBI_OBIEE.ERR_FAILED_SERVICE_INITIALIZATION.log( msURL.toString() );
                return false;
            }

            // Prepare options for the browse
            browseOptions = new GetSubItemsParams();
            // ACLs are left out. Both the required permission and its mask are the read bit, so
            // browsing is limited by read permission.
            browseOptions.setIncludeACL( false );
            browseOptions.setWithPermission( PERMISSION_MASK_READ );
            browseOptions.setWithPermissionMask( PERMISSION_MASK_READ );

            return true;
        }
        catch ( MalformedURLException ex ) {
            MBI_OBIEE.ERR_GENERIC_ERROR.log( ex, ex.toString() );
            return false;
        }
        catch ( ServiceException ex ) {
            MBI_OBIEE.ERR_GENERIC_ERROR.log( ex, ex.toString() );
            return false;
        }
        catch ( AxisFault axisFault ) {
            Element[] fds = axisFault.getFaultDetails();
            final String[] strTagNamesToCleanup = new String[] { "sawsoape:LogSources", "sawsoape:Line", "sawsoape:File" };
            if ( fds != null ) {
                for ( Element fd : fds ) {
                    if ( fd.getNodeName().equals( "sawsoape:Error" ) ) {
                        // The noisy elements are removed from the live fault DOM, so they are gone
                        // from the dump logged below.
                        cleanupObiSoapErrorMessage( strTagNamesToCleanup, fd );
                    }
                }
            }

            MBI_OBIEE.ERR_GENERIC_ERROR_BAD_PAGE.log( axisFault, axisFault.dumpToString() );
            return false;
        }
        catch ( RemoteException ex ) {
            MBI_OBIEE.ERR_GENERIC_ERROR_BAD_PAGE.log( ex, ex.toString() );
            return false;
        }

    }

    /**
     * The service references are dropped first. Logoff is only attempted when logon produced a
     * session ID. Its failure is logged, not thrown. A second call skips logoff because
     * sessionService is already null.
     */
    public void logout() {
        webCatalogService = null;
        metadataService = null;

        if ( sessionService != null && sessionID != null ) {
            try {

                sessionService.logoff( sessionID );
            }
            catch ( RemoteException ex ) {
                MBI_OBIEE.ERR_GENERIC_ERROR.log( ex, ex.toString() );
            }
        }
        sessionService = null;
    }

    /**
     * Gets info about an item
     *
     * @param itemPath   The path to the item
     * @param includeAcl Specifies whether to include ACL information with the item information (ACL defines object ownership, grantees of access, winners/losers of conflict resolution,
     *                   etc.)
     * @return The item or null if an error or no such item
     */
    public ItemInfo getItemInfo( String itemPath, boolean includeAcl ) {

        // Null or empty paths return null without calling the server.
        if ( itemPath == null || itemPath.isEmpty() ) {
            return null;
        }

        ItemInfo catObject = null; // output
        try {
            // Requires a successful login(), because otherwise webCatalogService is null.
            catObject = webCatalogService.getItemInfo( itemPath, includeAcl, sessionID );
        }
        catch ( RemoteException e ) {
            final String msg = String.format( "Unable to retrieve item at '%s'", itemPath );
            // A failure is logged only at debug level, and the caller gets null, the same result
            // as a missing item.
            BLIB.DBG_DEBUG.log( e, msg );
        }

        return catObject;
    }

    /**
     * This function removes very confusing and irrelevant {@link Element}s from the {@link AxisFault} returned by the OBIEE SOAP service.
     *
     * @param strTagNamesToCleanup names of tags to look for in the error message of the exception, if found remove them... { "sawsoape:LogSources", "sawsoape:Line", "sawsoape:File" }
     * @param sawsoapError         The fault detail to clean up
     */
    private void cleanupObiSoapErrorMessage( final String[] strTagNamesToCleanup, Element sawsoapError ) {
        // Nodes are collected before any are removed, because getElementsByTagName returns a live
        // list that removal would change. The set also ignores duplicates.
        HashSet<Node> nodesToDelete = new HashSet<Node>();

        for ( String cleanupTag : strTagNamesToCleanup ) {
            NodeList nl = sawsoapError.getElementsByTagName( cleanupTag );

            if ( nl != null ) {
                for ( int i = 0; i < nl.getLength(); i++ ) {
                    nodesToDelete.add( nl.item( i ) );
                }
            }
        }

        for ( Node n : nodesToDelete ) {
            // Remove the whitespace text preceding the node.
            Node previous = n.getPreviousSibling();
            // The whitespace-only text before each removed element is dropped too, so the dumped
            // fault has no blank gaps.
            if ( previous != null && previous.getNodeType() == Node.TEXT_NODE && previous.getTextContent().trim().isEmpty() ) {
                previous.getParentNode().removeChild( previous );
            }

            n.getParentNode().removeChild( n );
        }
    }
}
