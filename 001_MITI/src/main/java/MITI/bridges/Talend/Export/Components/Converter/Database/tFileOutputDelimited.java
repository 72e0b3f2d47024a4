/*
 * Builds a tFileOutputDelimited node from a writer transformation that targets a delimited flat
 * file. setupProperties keeps the writer's flat-file descriptor, sets FILENAME to the connection
 * name after context mapping, and sets createConnection only when that mapping returned an equal
 * name. createRepositoryConnection must come after it, since it reads both fields. It returns null
 * when createConnection is false; otherwise it asks MetadataExporter for a file connection built
 * from the store type, connection name, dataset name and system type. Transformations of other
 * types leave the node and both fields untouched.
 */
package MITI.bridges.Talend.Export.Components.Converter.Database;

import MITI.MIRException;
import MITI.bridges.Talend.Export.Metadata.MetadataExporter;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRWriterTransformation;

/**
 * File component
 */
public class tFileOutputDelimited extends AbstractConnectedComponent 
{
	MIRFlatFileDescriptor descriptor = null;
	private boolean createConnection = true;
	public tFileOutputDelimited() 
	{
		super("tFileOutputDelimited");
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
	protected void setupProperties(MIRTransformation trans) 
	{
		if(trans instanceof MIRWriterTransformation)
		{
			MIRWriterTransformation writerTrans = (MIRWriterTransformation)trans;
			descriptor = writerTrans.getFlatFileDescriptor();
			
			String connectionName = writerTrans.getConnectionName();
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
			// A MIRException is only printed; callers receive null instead of a converter.
			e.printStackTrace();
		}
		return null;
	}

}
