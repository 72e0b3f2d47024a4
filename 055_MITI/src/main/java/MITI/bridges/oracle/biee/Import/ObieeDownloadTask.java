/*
 * Downloads the catalog XML of one dashboard page or report into its cache resource file,
 * borrowing a session from the shared pool. download() filters by content type and calls
 * downloadObjectXml, which reads the object through the web catalog service and writes its XML
 * text to the local file. It records the outcome in the inherited success and exception fields,
 * which displayErrorMessage later uses to log a failure message for each content type.
 */
package MITI.bridges.oracle.biee.Import;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.concurrent.DownloadTask;
import MITI.messages.MIROracleBIEE10.MBI_OBIEE;
import MITI.sdk.MIRFolderContent;

import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;

import oracle.bi.soa.proxy.CatalogObject;

import org.apache.axis.AxisFault;

/**
 * Downloads the catalog object xml of an OBIEE report or dashboard page.
 */
public class ObieeDownloadTask extends DownloadTask {
    private MIRFolderContent content;
    private ObieeSessionPool sessionPool = null;


    /**
     * @param file
     * @param content
     * @param sessionPool  The session pool to use.
     */
    public ObieeDownloadTask( MIMBCacheResourceFile file, MIRFolderContent content, ObieeSessionPool sessionPool ) {
        super( file );
        this.content = content;
        this.sessionPool = sessionPool;
    }

    /* (non-Javadoc)
     * @see MITI.bridges.concurrent.DownloadTask#download()
     */
    @Override
    public boolean download() throws Exception {

        // Download xml for dashboard pages and reports
        if ( ObieeUtil.isDashboardPage( content ) || ObieeUtil.isReport( content ) ) {
            downloadObjectXml();
        }
        // For content that is neither a page nor a report, nothing is fetched and the inherited
        // success value is returned unchanged.
        return success;
    }


    private void downloadObjectXml() {
        ObieeSession sess = sessionPool.getSession();
        File localFile = nativeResource.getFile();
        final String objectPath = content.getNativeId();

        CatalogObject catObject = null;
        try {
            catObject = sess.webCatalogService.readObject( objectPath, true, sess.sessionID );
        }
        catch ( AxisFault e ) {
            exception = e;
            success = false;
        }
        catch ( RemoteException e ) {
            exception = e;
            success = false;
        }
        // The object is null when either remote call failed or the service returned nothing; in
        // both cases the task fails before any file is written.
        if ( catObject == null ) {
            success = false;
            return;
        }
        String firstCatObj = catObject.getCatalogObject();
        if ( firstCatObj == null ) {
            success = false;
            return;
        }
        try {
            MIRBridgeLib.writeXmlFile( firstCatObj, localFile );
        }
        catch ( IOException e ) {
            exception = e;
            success = false;
        }
        // This check runs after writing, so a write that left the file missing or empty counts as
        // a failure even without an IOException.
        if ( !localFile.exists() || localFile.length() == 0 ) {
            success = false;
        }
    }

    /* (non-Javadoc)
     * @see MITI.bridges.concurrent.DownloadTask#displayErrorMessage()
     */
    @Override
    public void displayErrorMessage() {
        // err stays empty when no exception was recorded, for example when the object or its XML
        // text was null.
        String err = "";
        if ( exception != null ) {
            err = exception.toString();
        }

        final String objectPath = content.getNativeId();

        if ( ObieeUtil.isReport( content ) ) {
            MBI_OBIEE.ERR_ERROR_RETRIEVING_REPORT.log( logger, exception, objectPath, err );
        }
        else if ( ObieeUtil.isDashboardPage( content ) ) {
            MBI_OBIEE.ERROR_RETRIEVING_DASHBOARD_PAGE.log( logger, exception, objectPath, err );
        }
    }
}
