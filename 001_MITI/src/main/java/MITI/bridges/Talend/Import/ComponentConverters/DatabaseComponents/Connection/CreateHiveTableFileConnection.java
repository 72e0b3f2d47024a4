/*
 * File connection whose path comes from FILE_LOCATION but whose store is named after the file
 * system's default name, upper-cased.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;

import org.talend.designer.core.model.utils.emf.talendfile.impl.ContextTypeImpl;

public class CreateHiveTableFileConnection extends FileConnection
{
    public CreateHiveTableFileConnection(AbstractComponentConverter converter)
    {
		super(converter);
	}

    @Override
    protected PropertyMap getPropertyMap()
    {
		PropertyMap map = new PropertyMap();
        map.Schema = "FILE_LOCATION";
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
	 * The built path does not name the store. FS_DEFAULT_NAME, resolved with the same slash
	 * handling as resolveContext, becomes the returned name. The whole location becomes the
	 * package, and the dataset is always fileSchema.
	 */
	@Override
	protected String postProcessConnectionName(String connectionName, ConnectionType type)
	{
		String result = _connectionNode.getParameterValue("FS_DEFAULT_NAME");
		ContextTypeImpl contextTypeImpl = _connectionNode.getProcess().getContext(context);
		if (contextTypeImpl == null)
			contextTypeImpl = _connectionNode.getProcess().getDefaultContext();
		result = AbstractComponentConverter.replaceVars(result.replace("/", "\\\\"), contextTypeImpl).replace("/", "\\");
		connectionDataSetName = "fileSchema";
		packageName = connectionName;
		return result.toUpperCase();
    }
}
