/*
 * File-system connection descriptor. The file path parameter fills the schema slot of the base
 * naming. postProcessConnectionName then splits the resolved path into a root that names the
 * store, a package (the directory part) and a dataset (the file name), which callers read
 * afterwards.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;

public class FileConnection extends AbstractConnectionProperties 
{
	/**
	 * Parameter key read as the path; FOLDER switches to folder mode, where the whole path is the
	 * package.
	 */
	protected String filePropertyName = "FILENAME";

	public FileConnection(AbstractComponentConverter converter, String propertyName) 
	{
		super(converter);
		filePropertyName = propertyName;
	}

	public FileConnection(AbstractComponentConverter converter) 
	{
		this(converter, "FILENAME");
	}

	@Override
	protected String getFolderType() {
		return "LocalFileSystem";
	}


	@Override
	protected PropertyMap getPropertyMap()
	{
		PropertyMap map = new PropertyMap();
		map.Schema = filePropertyName;
		return map;
	}

	@Override
	protected int getConnectionNameMask() 
	{ 
		return SCHEMA;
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
	 * Filled only by postProcessConnectionName, so they stay empty until getStoreContent has run.
	 */
	protected String packageName = "";
	protected String connectionDataSetName = "";
	/**
	 * Example on a Windows default file system with the built-in path C:\data\in.csv: the root C:\
	 * is stripped, the dataset is in.csv, the package is data\ and the store name is C:\. A path
	 * the file system rejects, or a repository connection, yields Unknown.
	 */
	@Override
	protected String postProcessConnectionName(String connectionName, ConnectionType type)
	{
		Path p = null;
		try {
			p = Paths.get(connectionName);
		} catch (InvalidPathException e) {
		}

		String rootName = null;
		if (type == ConnectionType.BuiltIn && p != null)
		{
			Path root = p.getRoot();
			if (root != null)
			{
				rootName = root.toString();
				connectionName = connectionName.substring(rootName.length(), connectionName.length());
			}
		}
		if (filePropertyName.equals("FOLDER"))
			connectionDataSetName = "fileSchema";
		else if (p != null)
			connectionDataSetName = p.getFileName().toString();
		else
			connectionDataSetName = "fileSchema";
		if (filePropertyName.equals("FOLDER") || p == null)
			packageName = connectionName;
		else
			packageName = connectionName.substring(0, connectionName.length() - connectionDataSetName.length());

		return rootName != null ? rootName.toUpperCase() : "Unknown";
	}

	public String getPackageName() { return this.packageName; }
	public String getDataSetName() { return this.connectionDataSetName; }
}
