package MITI.bridges.norbevia.repository.common;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.zip.GZIPInputStream;

/**
 * An abstract class interface defining common driver functions to be implemented,
 * one for each supported Norbevia version.
 *
 */
public abstract class NorbeviaDriver {
	public abstract Object[] queryObjects(String path) throws RemoteException;
	
	public abstract boolean queryObjectSpecification(
			String searchPath, File file, boolean binaryAttachedPart)
			throws Exception;
	
	public abstract String getExceptionMessage(Exception e);
	
	public abstract boolean isReport(Object object);
	
	public abstract boolean isModel(Object object);
	
	public abstract boolean isFolder(Object object);
	
	public abstract boolean isPackage(Object object);
	
	public abstract boolean isAccount(Object object);
	
	public abstract boolean isShortcut(Object object);
	
	public abstract boolean isConnection(Object object);
	
	public abstract String getObjectDefaultName(Object object);
	
	public abstract String getObjectSearchPath(Object object);
	
	public abstract String getObjectDescription(Object object);
	
	public abstract String getReportModelReference(Object object);
	
	public abstract String getReportPackageReference(Object object);
	
	public abstract String getConnectionString(Object object);
	
	public abstract Calendar getCreationTime(Object object);
	
	public abstract Calendar getModificationTime(Object object);
	
	public abstract String getShortcutTarget(Object object);
	
	public abstract String getStoreID(Object object);
	
	public abstract String getContact(Object object);
	
	public abstract String getContactEmail(Object object);
	
	public abstract String getOwner(Object object);
	
	/** @return the account of the logon, the first call of a connection. */
	public abstract Object getLogonAccount() throws RemoteException;
	
	/** @return the search paths of the dispatchers found at the search path, or null. */
	public abstract String[] getAvailableDispatchers(String searchPath) throws RemoteException;
	
	/** @return the version of the dispatcher, or null when it does not answer. */
	public abstract String getDispatcherVersion(String dispatcherSearchPath);
	
	/** @return the names of the components installed at the dispatcher, or null (none known). */
	public String[] queryServiceComponents(String searchPath) {
		return null;
	}
	
	/** @return The last time a Norbevia call took. */
	public long getLastQueryExecutionTime() {
		return lastQueryExecutionTime;
	}
	/** The last time a Norbevia call took. */
	protected long lastQueryExecutionTime = 0;
	
	/** @return The total time all Norbevia calls took. */
	public long getTotalQueryExecutionTime() {
		return totalQueryExecutionTime;
	}
	
	private void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch(IOException ignored) {}
        }
    }
	
	/** 
	 * Reads and returns a String from a zipped stream.
	 */
	protected String readZippedAttachmentPart( InputStream stream ) throws Exception {
		Reader reader = null;
		StringWriter output = null;
		GZIPInputStream gzipInputStream = null;
		String encoding = "UTF-8";
		String result = null;
		
		try {
			gzipInputStream = new GZIPInputStream( stream );
			reader = new InputStreamReader( gzipInputStream, encoding );
			
			output = new StringWriter();
			char[] buffer = new char[4096];
			int dataRead = 0;
			while(( dataRead = reader.read( buffer )) > 0 ) {
				output.write( buffer, 0, dataRead );
			}
		}
		finally {
			close( output );
			close( reader );
			close( gzipInputStream );
		}
		result = output.toString();
		
		return result;
	}
	
	/** 
	 * Sign out from the Norbevia connection. 
	 * 
	 * @throws RemoteException 
	 */
	public abstract void logoff() throws RemoteException;
	/** The total time all Norbevia calls took. */
	protected long totalQueryExecutionTime = 0;
	
}
