package MITI.bridges.oracle.biee.Import;

import MITI.bridges.concurrent.Task;
import MITI.messages.MIROracleBIEE10.MBI_OBIEE;
import MITI.sdk.MIRFolder;

import java.rmi.RemoteException;

import oracle.bi.soa.proxy.ItemInfo;

import org.apache.axis.AxisFault;

/**
 * Task to grab items from a folder.
 */
class ObieeBrowseTask extends Task {
    private String folderPath = null; // Path to the OBIEE folder.
    private MIRFolder thisFolder = null; // The folder for which we are building the browse task.
    private ItemInfo[] childItems = null; // If we are successful, the retrieved child items are stored here.
    private ObieeSessionPool sessionPool = null; // Session pool to run the browse on

    /**
     * Initialize a browse task with the specified path.
     *
     * @param folderPath  The path of the folder to use for the browse.
     * @param thisFolder  The actual folder object for this browse.
     * @param sessionPool The session pool to use for this task
     */
    public ObieeBrowseTask( String folderPath, MIRFolder thisFolder, ObieeSessionPool sessionPool ) {
        this.folderPath = folderPath;
        this.sessionPool = sessionPool;
        this.thisFolder = thisFolder;
    }

    // Browse the path specified in this browse task.
    protected boolean browse() {
        // Each browse borrows a session from the shared pool and uses that session's catalog
        // service, browse options and session ID.
        ObieeSession sess = sessionPool.getSession();

        try {
            childItems = sess.webCatalogService.getSubItems( folderPath, "*", false, sess.browseOptions, sess.sessionID );
        }
        catch ( AxisFault e ) {
            MBI_OBIEE.ERROR_FETCHING_FOLDER_ITEMS.log( e, folderPath );
            // Faults are kept in the task's exception field, not rethrown. childItems stays null,
            // so browse() reports false.
            exception = e;
        }
        catch ( RemoteException e ) {
            MBI_OBIEE.ERROR_FETCHING_FOLDER_ITEMS.log( e, folderPath );
            exception = e;
        }
        // An empty folder counts as a failure, the same as a fault, even though the empty array is
        // still stored.
        return childItems != null && childItems.length > 0;
    }

    /* (non-Javadoc)
     * @see java.util.concurrent.Callable#call()
     */
    @Override
    public Boolean call() throws Exception {
        initializeLog();
        try {
            // Any other exception from browse() also ends as success = false. The task reports
            // failure through its return value rather than by throwing.
            success = browse();
        }
        catch ( Exception ex ) {
            exception = ex;
            success = false;
        }
        // Messages are copied to the main log on both the success and the failure path.
        printMessagesToMainLog();
        return success;
    }


    /**
     * @return the folder for which this task is a browse
     */
    public MIRFolder getFolder() {
        return thisFolder;
    }


    /**
     * @return the child items found in the folder that this task was browsing
     */
    public ItemInfo[] getChildItems() {
        return childItems;
    }
}
