/*
 * Maps a writer transformation over a fixed-width file to a tFileOutputPositional node and, when
 * context mapping leaves the name unchanged, a repository file connection. setupProperties fills
 * the descriptor and createConnection fields and writes the mapped name to FILENAME.
 * createRepositoryConnection, called afterwards, uses those fields to call
 * MetadataExporter.createFileConnection. The descriptor is the writer's flat-file descriptor cast
 * to the fixed-width type.
 */
package MITI.bridges.Talend.Export.Components.Converter.Database;

import MITI.MIRException;
import MITI.bridges.Talend.Export.Metadata.MetadataExporter;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRWriterTransformation;

/**
 * File component
 */
public class tFileOutputPositional extends AbstractConnectedComponent 
{
	private MIRFixedWidthFileDescriptor descriptor;
	private boolean createConnection = true;
	public tFileOutputPositional() 
	{
		super("tFileOutputPositional");
	}
	
	@Override
	protected void setupProperties(MIRTransformation trans) 
	{
		if(trans instanceof MIRWriterTransformation)
		{
			MIRWriterTransformation readerTrans = (MIRWriterTransformation)trans;
			// A descriptor that is not fixed-width makes this cast throw ClassCastException.
			descriptor = (MIRFixedWidthFileDescriptor)readerTrans.getFlatFileDescriptor();
			
			String connectionName = readerTrans.getConnectionName();
			String mappedName = context.mapToContextParameters(connectionName);
			
			createConnection = mappedName.equals(connectionName);
			
			String connectionPath = mappedName;
			// FILENAME always receives the mapped name, even when the mismatch has just disabled
			// the repository connection.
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
			// Store type, connection name and system type come from the store connection, and the
			// dataset name comes from the dataset; with no store connection the result wraps a
			// null string.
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
