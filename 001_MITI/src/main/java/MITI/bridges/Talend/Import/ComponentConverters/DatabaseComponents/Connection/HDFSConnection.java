/*
 * HDFS file connection: the path comes from FILENAME when the node has that parameter, otherwise
 * from FOLDER, and the store is named after the process-level NAMENODE value instead of the path
 * root.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

import java.nio.file.Paths;

import org.talend.designer.core.model.utils.emf.talendfile.impl.ContextTypeImpl;

public class HDFSConnection extends FileConnection
{

	public HDFSConnection(AbstractComponentConverter converter)
	{
		super(converter);
	}

	/**
	 * Also sets filePropertyName. getConnectionName calls getSchema, and so this method, before
	 * postProcessConnectionName, which reads that field.
	 */
	@Override
	protected PropertyMap getPropertyMap()
	{
		PropertyMap map = new PropertyMap();
		if (_connectionNode.isParameterExists("FILENAME"))
		{
			map.Schema = "FILENAME";
			filePropertyName = "FILENAME";
		}
		else
		{
			map.Schema = "FOLDER";
			filePropertyName = "FOLDER";
		}
		return map;
	}

	@Override
	protected int getConnectionNameMask() { return SCHEMA; }

	@Override
	protected String getFolderType() {
		return "HDFS";
	}

	@Override
	public String GetSystemType()
	{
		return "FILE";
	}

	@Override
	public byte GetStoreType()
	{
		return 2;
	}

	/**
	 * Returns NAMENODE, read from the process rather than the node, context-resolved and
	 * upper-cased. For a file path the last element is the dataset and the rest is the package;
	 * for a folder the whole path is the package and the dataset is fileSchema.
	 */
	@Override
	protected String postProcessConnectionName(String connectionName, ConnectionType type)
	{
		String result = _connectionNode.getProcess().getParameterValue("NAMENODE");
		ContextTypeImpl contextTypeImpl = _connectionNode.getProcess().getContext(context);
		if (contextTypeImpl == null)
			contextTypeImpl = _connectionNode.getProcess().getDefaultContext();
		result = AbstractComponentConverter.replaceVars(result.replace("/", "\\\\"), contextTypeImpl).replace("/", "\\");
		if (filePropertyName.equals("FOLDER"))
			connectionDataSetName = "fileSchema";
		else
			connectionDataSetName = Paths.get(connectionName).getFileName().toString();
		if (filePropertyName.equals("FOLDER"))
			packageName = connectionName;
		else
			packageName = connectionName.substring(0, connectionName.length() - connectionDataSetName.length());
		return result.toUpperCase();
	}


}
