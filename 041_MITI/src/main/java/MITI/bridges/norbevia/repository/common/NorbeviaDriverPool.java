package MITI.bridges.norbevia.repository.common;

import MITI.MIRException;
import MITI.messages.MIRNorbeviaRepositoryCommon.MBI_COGNR;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Norbevia driver pool we use if worker threads are defined for the Norbevia Repository bridge.
 * 
 */
public class NorbeviaDriverPool {

	private String dispatcherURL = null;
	private String namespaceName = null;
	private String userName = null;
	private String password = null;
	private int initialDriverCount = 0;
	
	private NorbeviaRepositoryImport bridge = null;
		
	/** Active relations between worker threads and drivers. */
	private Map<Thread, NorbeviaDriver> threadDriverMap = new HashMap<Thread, NorbeviaDriver>();

	/** This set is our driver pool of sorts */
	private List<NorbeviaDriver> availableDrivers = new ArrayList<NorbeviaDriver>();
	
	/**
	 * Print im-log error.
	 * 
	 * @param eMsg The error message to log. 
	 * @param error The error instance we log.
	 * @param e The exception we use to generate the log.
	 */
	private void printNorbeviaError(String eMsg, MBI_COGNR.MessageInstance error, Exception e)  {
		LogEvent logEvent = error.generateLogEvent( e );
		logEvent.setStackTrace( eMsg + "\n" + logEvent.getStackTrace() );
		MIRLogger.getLogger().log( logEvent );
	}
	
	/**
	 * @return true if we were able to create at least one Norbevia driver 
	 * (a Norbevia connection), false otherwise.
	 */
	boolean isValid() {
		return (!availableDrivers.isEmpty() || !threadDriverMap.isEmpty());
	}
	
	/**
	 * Initializes the driver pool by opening one connection (driver) per worker
	 * thread plus one, if worker threads are defined.
	 * 
	 * @param bridge The Norbevia repository bridge importing.
	 */
	NorbeviaDriverPool( NorbeviaRepositoryImport bridge, String dispatcherURL, String namespaceName, String userName, String password )  {
		int workerThreads = bridge.getWorkerThreads();
		
		try {
			if ( workerThreads > 0 ) {
				this.initialDriverCount = workerThreads + 1;
				
				this.dispatcherURL = dispatcherURL;
				this.namespaceName = namespaceName;
				this.userName = userName;
				this.password = password;
				this.bridge = bridge;
				
				for ( int index = 0 ; index < initialDriverCount ; index++ ) {
					createDriver();
				}
			}
		}
		catch( MIRException e ) {
			printNorbeviaError(e.toString(), MBI_COGNR.ERR_GENERAL_COMMUNICATION_EXCEPTION, e );
		}
	}
	
	/**
	 * Create a new driver (a Norbevia connection) and add it to the set of available connections.
	 * 
	 * @return The connection we created (driver), null if an error occurred.
	 * @throws MIRException
	 */
	private NorbeviaDriver createDriver() throws MIRException {
		NorbeviaDriver driver = bridge.norbeviaConnect( dispatcherURL, namespaceName, userName, password, false );
		
		if ( driver != null ) {
			// create a new driver (each driver hosts an open Norbevia connection)
			// and add it to our driver (connection) pool
			availableDrivers.add( driver );
		}
		
		return driver;
	}
	
	/**
	 * Called by a worker thread to get a driver.
	 * If a driver is already assigned for this thread (worker), that driver is returned.
	 * Otherwise and a driver (connection) is available it gets assigned.
	 * The last option is a new driver (connection is created) but this should be the last
	 * resort, it shouldn't happen.
	 * 
	 * @return a driver to use.
	 */
	public NorbeviaDriver getDriver() throws MIRException {
		NorbeviaDriver driver = null;
		Thread thread = Thread.currentThread();
		boolean criticalError = true;
		
		synchronized ( threadDriverMap ) {
			driver = threadDriverMap.get( thread );
			
			while( driver == null && criticalError ) {
				// no driver assigned for this thread
				if ( !availableDrivers.isEmpty() ) {
					int index = availableDrivers.size() - 1;
					driver = availableDrivers.remove( index );
					threadDriverMap.put( thread, driver );
				
					// We have found a driver. 
					criticalError = false;
				}
				else {
					// None available. This shouldn't happen.
					// Try to create a new driver (Norbevia connection)
					// and use it. This is considered to be a critical
					// error because it implies we have more worker
					// threads than the configured limit (worker threads).
					driver = createDriver();
					if ( driver == null ) {
						String detail = "Failed to initialize Norbevia connection(s)";
						MBI_COGNR.MessageInstance_String error = MBI_COGNR.ERR_GENERAL_EXCEPTION;
						String message = error.getMessage( detail );
						throw new MIRException( message );
					}
					availableDrivers.remove( driver );
					threadDriverMap.put( thread, driver );
				}
			}
		}
		
		return driver;
	}
	
	/**
	 * Return all assigned drivers to the pool and destroy the binding 
	 * between worker threads and driver(s).
	 * This method is called when all workers are done with their current
	 * task.
	 */
	void reclaimDrivers() {
		synchronized ( threadDriverMap ) {
			for ( NorbeviaDriver driver : threadDriverMap.values() ) {
				if ( !availableDrivers.contains( driver ) ) {
					availableDrivers.add( driver );
				}
			}
			
			threadDriverMap.clear();
		}
	}

	/** Close all Norbevia connections (sessions) */
	public void closeAllSessions() {
		synchronized ( threadDriverMap ) {
			for ( NorbeviaDriver driver : threadDriverMap.values() ) {
				if ( !availableDrivers.contains( driver ) ) {
					availableDrivers.add( driver );
				}
			}
			
			threadDriverMap.clear();
		
			for ( NorbeviaDriver driver : availableDrivers ) {
				try {
					driver.logoff();
				}
				catch( RemoteException e ) {
					BLIB.DBG_DEBUG.log( e, "Exception while logging off from Norbevia" );
				}
			}
		}
	}
}
