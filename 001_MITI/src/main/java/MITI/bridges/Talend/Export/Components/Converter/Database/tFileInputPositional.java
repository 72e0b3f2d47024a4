/*
 * Converts a reader transformation over a fixed-width file into a tFileInputPositional node plus,
 * optionally, a repository file connection. setupProperties runs first. It keeps the reader's
 * descriptor cast to MIRFixedWidthFileDescriptor, sets the FILENAME parameter to the
 * context-mapped connection name, and clears createConnection when mapping changed that name.
 * createRepositoryConnection relies on those two fields and hands the descriptor to
 * MetadataExporter.createFileConnection. The "ODBC" converter from BridgeUtils supplies data
 * types, or null if it cannot be obtained.
 */
package MITI.bridges.Talend.Export.Components.Converter.Database;

import MITI.MIRException;
import MITI.bridges.Talend.Export.Metadata.MetadataExporter;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;

/**
 * File component
 */
public class tFileInputPositional extends AbstractConnectedComponent 
{
	private MIRFixedWidthFileDescriptor descriptor;
	private boolean createConnection = true;
	
	public tFileInputPositional() 
	{
		super("tFileInputPositional");
	}
	
	@Override
	protected void setupProperties(MIRTransformation trans) 
	{
		if(trans instanceof MIRReaderTransformation)
		{
			MIRReaderTransformation readerTrans = (MIRReaderTransformation)trans;
			// A reader whose descriptor is not fixed-width fails here with ClassCastException.
			descriptor = (MIRFixedWidthFileDescriptor)readerTrans.getFlatFileDescriptor();
			
			String connectionName = readerTrans.getConnectionName();
			String mappedName = context.mapToContextParameters(connectionName);
			
			
			// Equal names mean the connection name was not replaced by context mapping; only then
			// is a repository connection created later.
			createConnection = mappedName.equals(connectionName);
			
			String connectionPath = mappedName;
			
			nodeType.setParameter("FILE", "FILENAME", connectionPath);
		}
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
			encoding = MetadataExporter.INSTANCE().createFileConnection(database, dataset, dbType, connectionType, descriptor);
		}			
		return new ConnectionData(encoding);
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
