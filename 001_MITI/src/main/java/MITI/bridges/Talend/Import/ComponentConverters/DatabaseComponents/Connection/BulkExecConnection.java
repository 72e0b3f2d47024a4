/*
 * File-backed connection whose store content is always filed under the delimited-file folder type;
 * the caller's property name picks the parameter that holds the path.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.DirectoryProcessor;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;

import org.talend.designer.core.model.utils.emf.talendfile.impl.ContextTypeImpl;

public class BulkExecConnection extends  FileConnection
{
	public BulkExecConnection(AbstractComponentConverter converter, String propertyName) 
	{
		super(converter, propertyName);
	}

	/**
	 * Skips the base naming: the name starts with the quoted system type even though it is FILE,
	 * then adds the schema part if masked. No post-processing runs, so packageName and the dataset
	 * name keep their empty defaults. The store content and store connection are then found or
	 * created as in the base class.
	 */
	@Override
	public MIRStoreContent getStoreContent(MIRDiModel model)
	{
		String name = "";
		String result = "";

		String systemName = GetSystemType();
		result="\"" + systemName + "\"";
		if ((getConnectionNameMask() & SCHEMA) == SCHEMA)
		{
			String schemaName = getSchema();
			if (schemaName == null || schemaName.isEmpty())
				schemaName = "\"Unknown\"";
			result += " +\" \"+" + schemaName;
		}

		// Slashes become double backslashes before replaceVars; unlike resolveContext, no second
		// slash replacement follows.
		name = result.replace("/", "\\\\");
		ContextTypeImpl contextTypeImpl = _connectionNode.getProcess().getContext(context);
		if (contextTypeImpl == null)
			contextTypeImpl = _connectionNode.getProcess().getDefaultContext();
		name = AbstractComponentConverter.replaceVars(name, contextTypeImpl);
		MIRStoreContent storeContent = getOrCreateStoreContent(model, name, DirectoryProcessor.TalendFolderType.FileDelimited.toString());

		if (model.getStoreConnection(storeContent.getName()) == null) 
		{
			MIRStoreConnection __connection = new MIRStoreConnection();
			__connection.setName(storeContent.getName());
			__connection.setSystemType(GetSystemType());
			__connection.setStoreType(GetStoreType());
			model.addStoreConnection(__connection);
		}
		return storeContent;
	}
}
