/*
 * Turns a reader transformation over a delimited flat file into a tFileInputDelimited node and,
 * when allowed, a repository file connection. setupProperties must run first: it keeps the
 * reader's flat-file descriptor, writes the context-mapped connection name into the node's
 * FILENAME parameter, and records in createConnection whether that mapping left the name
 * unchanged. createRepositoryConnection then reads both fields to decide whether to build the
 * connection through MetadataExporter. Data types come from the converter BridgeUtils returns for
 * "ODBC" with target "TALEND", or null when that lookup throws.
 */
package MITI.bridges.Talend.Export.Components.Converter.Database;

import MITI.MIRException;
import MITI.bridges.Talend.Export.Metadata.MetadataExporter;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;

/**
 * File component
 */
public class tFileInputDelimited extends AbstractConnectedComponent 
{
	MIRFlatFileDescriptor descriptor = null;
	
	/**
	 * Starts true, so a connection is built unless setupProperties sees that context mapping
	 * changed the connection name.
	 */
	private boolean createConnection = true;
	
	public tFileInputDelimited() 
	{
		super("tFileInputDelimited");
	}
	
	@Override
	protected ConnectionData createRepositoryConnection(MIRConnectionDataSet dataSet) {
		if(!createConnection) {
			return null;
		}
		int name = -1;
		String encoding = null;
		Object scriptId = null;
		MIRStoreConnection connection = dataSet.getConnectionPackage().getStoreConnection();	
		if(connection != null) {
			byte connectionType = connection.getStoreType();			
			String database = connection.getName();
			String dataset = dataSet.getName();
			String dbType = connection.getSystemType();
			// When the dataset's package has no store connection, this call is skipped and the
			// returned ConnectionData wraps a null string.
			encoding = MetadataExporter.INSTANCE().createFileConnection(database, dataset, dbType, connectionType, descriptor);
		}			
		return new ConnectionData(encoding);
	}					

	@Override
	protected void setupProperties(MIRTransformation trans) 
	{
		if(trans instanceof MIRReaderTransformation)
		{
			MIRReaderTransformation readerTrans = (MIRReaderTransformation)trans;
			descriptor = readerTrans.getFlatFileDescriptor();
			
			
			String connectionName = readerTrans.getConnectionName();
			String mappedName = context.mapToContextParameters(connectionName);
			
			createConnection = mappedName.equals(connectionName);
			
			String connectionPath = mappedName;
			
			nodeType.setParameter("FILE", "FILENAME", connectionPath);
		}
	}

	@Override
	protected MIRDataTypeConverter getTypeConverter() 
	{
		try 
		{
			return BridgeUtils.getTypeConverter("ODBC", 2, 0, 0, "TALEND");
		} catch (MIRException e) {
			e.printStackTrace();
		}
		return null;
	}

}
