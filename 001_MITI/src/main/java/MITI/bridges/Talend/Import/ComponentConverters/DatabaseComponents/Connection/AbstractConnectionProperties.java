/*
 * Resolves which node holds a component's connection parameters, turns selected parameters into a
 * connection name, and finds or creates the MIR store content and store connection with that name.
 * Subclasses supply the parameter-name map, a bit mask of name parts, the system and store types,
 * and an optional hook that post-processes the name. getStoreContent drives the flow through
 * getConnectionName, concat, resolveContext and getOrCreateStoreContent, so equal names share one
 * store.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.DirectoryProcessor;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;

import org.talend.designer.core.model.utils.emf.talendfile.impl.ContextTypeImpl;

public abstract class AbstractConnectionProperties implements IConnectionProperties
{
	protected NodeTypeWrapper _connectionNode;
	/**
	 * Static, so the missing repository metadata warning is logged at most once across all
	 * instances in the JVM.
	 */
	private static boolean warningPrinted = false;

	enum ConnectionType
	{ BuiltIn, Repository}	

	private class Connection
	{
		public Connection(String name, String folderType) 
		{
			_name = name;
			_folderType = folderType;
		}		

		private String _name;
		private String _folderType;

		public String getName()
		{
			return _name;
		}

		public String getFolderType()
		{
			return _folderType;
		}
	}

	/**
	 * Maps each name part to the node parameter key that holds it; a part left null reads as null
	 * and, if its mask bit is set, enters the name as a quoted Unknown.
	 */
	@SuppressWarnings("InnerClassMayBeStatic")
	protected class PropertyMap
	{
        public PropertyMap()
		{
		}
        
		public String Server = null;
        public String Database = null;
        public String Port = null;
        public String User = null;
		public String Schema = null;
		public String Table = null;
	}

	abstract protected PropertyMap getPropertyMap();

	protected ProjectStructure projectStructure = null;
	protected String context = null;

    /**
     * If USE_EXISTING_CONNECTION is true, parameters come from the component named by CONNECTION:
     * getNode is tried first, then getNodeAlternate after a warning; if both fail an error is
     * logged and this node is kept.
     */
    public AbstractConnectionProperties(NodeTypeWrapper wrapper, ProjectStructure projectStructure, String context)
    {
        _connectionNode = wrapper;
		this.projectStructure = projectStructure;
		this.context = context;

		if (_connectionNode.isParameterExists("USE_EXISTING_CONNECTION")
				&& _connectionNode.getParameterAsBool("USE_EXISTING_CONNECTION")) {
			String parameterValue = _connectionNode.getParameterValue("CONNECTION");
			NodeTypeWrapper node = _connectionNode.getProcess().getNode(parameterValue);
			if (node != null)
				_connectionNode = node;
			else {
				MBI_TALEND.WARN_UNABLE_TO_FIND_CONNECTION_NODE.log(parameterValue, _connectionNode.getId());
				NodeTypeWrapper nodeAlternate = _connectionNode.getProcess().getNodeAlternate(parameterValue);
				if (nodeAlternate != null)
					_connectionNode = nodeAlternate;
				else
					MBI_TALEND.ERROR_UNABLE_TO_FIND_CONNECTION_NODE.log(parameterValue, _connectionNode.getId());
			}
		}
    }

	public AbstractConnectionProperties(AbstractComponentConverter converter)
	{
		this(converter.getNode(), converter.GetProjectStructure(), converter.getContext());
	}

	abstract protected int getConnectionNameMask();

	@Override
	public MIRStoreContent getStoreContent(MIRDiModel model)
	{
		Connection connectionName = getConnectionName();
		MIRStoreContent storeContent = getOrCreateStoreContent(model, connectionName.getName(), connectionName.getFolderType().toString());

		ContextTypeImpl context = _connectionNode.getProcess().getContext(this.context);

		if (context == null)
			context = _connectionNode.getProcess().getDefaultContext();
		
		// A store connection is added only when none with the content's name exists, so repeated
		// calls reuse the existing one.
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

	private String getStoreContentName(String name)
	{
		return name;
	}

	/**
	 * When the root directory model has no content of this name, it creates one holding a single
	 * store model that carries the system type, store type and folder type. It registers the
	 * store's metadata origin and adds the content to the root, so later lookups by name find it.
	 */
	protected MIRStoreContent getOrCreateStoreContent(MIRDiModel model,
	                                                  String connectionName,
	                                                  String folderType)
	{
		MIRStoreContent storeContent;
		MIRStoreModel store = null;

		String name = getStoreContentName(connectionName);
		MIRDirectoryStructureModel rootModel = (MIRDirectoryStructureModel) model.getContent().getRootModel();
		storeContent = rootModel.getConnectionStoreContent(name);
		if (storeContent == null) 
		{
			storeContent = new MIRStoreContent();
			storeContent.setName(name);
			storeContent.setNativeType(folderType);

			store = new MIRStoreModel();
			store.setName(name);
			store.setSystemType(GetSystemType());
			store.setStoreType(GetStoreType());
			store.setNativeType(folderType);

			storeContent.addModel(store);
			MIRTalendImport.createMetadataOrigin(store);

			rootModel.addConnectionStoreContent(storeContent);
		} 
		else 
			store = (MIRStoreModel) storeContent.getModel();

		return storeContent;
	}


	/**
	 *  MIR system type
	 *
	 * @return MIR system type
	 */
	public abstract String GetSystemType();

	public byte GetStoreType()
	{
		return 0;
	}


	/**
	 * Used for built-in connections; a repository item that is found replaces it with its folder's
	 * group type.
	 */
	protected String getFolderType() {
		return DirectoryProcessor.TalendFolderType.DbConnection.toString();
	}

	private Connection getConnectionName()
	{
		String name = "";
		String folderType = null;
		String propertyType = getConnectionProperty("PROPERTY:PROPERTY_TYPE");
		String repositoryPropertyType = getConnectionProperty("PROPERTY:REPOSITORY_PROPERTY_TYPE");
		ConnectionType connectionType = ConnectionType.BuiltIn;
		folderType = getFolderType();
		// Repository mode needs both properties, a PROPERTY_TYPE equal to REPOSITORY and a
		// non-empty item id; an id missing from the project falls back to BuiltIn.
		if (!(propertyType == null || repositoryPropertyType == null) && propertyType.equals("REPOSITORY") && !repositoryPropertyType.isEmpty())
		{
			ProjectStructure.ProjectItem projectItem = projectStructure.getProjectItemById(repositoryPropertyType);
			if (projectItem != null)
			{
				connectionType = ConnectionType.Repository;
				name = projectItem.getName();
				folderType = projectItem.getFolder().getGroupType().toString();
			}
			else
				if(!warningPrinted)
				{
					MBI_TALEND.WARN_NO_METADATA_FOR_CONNECTION.log();
					warningPrinted = true;
				}
		}		

		String result = "";

		String sql = "";

		String schemaName = "";

		String tableName = "";

		String dbName = "";
        String serverName = "";
        String userName = "";
        String serverPort = "";
		
		String systemName = GetSystemType();

		// FILE starts empty, so the first concat adds no separator and a file name is just its
		// path value; AS400Connection, for example, starts with the quoted text AS/400.
		if (!systemName.equals("FILE"))
			sql="\"" + systemName + "\"";
		
		// Parts go in the fixed order server, port, database, schema, table, user, whatever order
		// the subclass ORs the bits in; a missing value becomes a quoted Unknown.
		int mask = getConnectionNameMask();
		if ((mask & SERVER) == SERVER)
		{
			serverName = getServerName();
			if (serverName == null || serverName.isEmpty())
                serverName = "\"Unknown\"";
			sql = concat(sql, serverName);
		}

		if ((mask & PORT) == PORT)
		{
			serverPort = getPort();
			if (serverPort == null || serverPort.isEmpty())
				serverPort = "\"Unknown\"";
			sql = concat(sql, serverPort);
		}

		if ((mask & DATABASE) == DATABASE)
		{
			dbName = getDatabaseName();
			if (dbName == null || dbName.isEmpty())
				dbName = "\"Unknown\"";
			sql = concat(sql, dbName);
		}

		if ((mask & SCHEMA) == SCHEMA)
		{
			schemaName = getSchema();
			if (schemaName == null || schemaName.isEmpty())
				schemaName = "\"Unknown\"";
			sql = concat(sql, schemaName);
		}

		if ((mask & TABLE) == TABLE)
		{
			tableName = getTableName();
			if (tableName == null || tableName.isEmpty())
				tableName = "\"Unknown\"";
			sql = concat(sql, tableName);
		}

		if ((mask & USER) == USER)
		{
			userName = getUserName();
			if (userName == null || userName.isEmpty())
				userName = "\"Unknown\"";
			sql = concat(sql, userName);
		} 

		result = sql;
		// Built-in connections are named by the resolved, post-processed string; repository ones
		// keep the item name. The hook still runs for them, so the fields FileConnection sets
		// there are filled.
		if (connectionType == ConnectionType.BuiltIn)
			name = postProcessConnectionName(resolveContext(result), connectionType);
		else // Repository
		{
			String repositoryName = postProcessConnectionName(resolveContext(result), connectionType);
		}
		return new Connection(name, folderType);
	}


	/**
	 * Uses the named context or the process default. Slashes become double backslashes before
	 * replaceVars and any slashes left afterwards become single backslashes, so AS/400 enters
	 * replaceVars as AS\\400.
	 */
	private String resolveContext(String connectionName)
	{
		String ctxName = connectionName;
		ContextTypeImpl contextTypeImpl = _connectionNode.getProcess().getContext(context);
		if (contextTypeImpl == null)
			contextTypeImpl = _connectionNode.getProcess().getDefaultContext();
		ctxName = AbstractComponentConverter.replaceVars(ctxName.replace("/","\\\\"), contextTypeImpl).replace("/", "\\");
		return ctxName;
	}

	/**
	 * concat("", x) gives x; otherwise x follows the separator +" "+, which builds a
	 * string-concatenation expression.
	 */
	private String concat(String sql, String str)
	{
		String result = sql;
		if (!sql.isEmpty())
			result += " +\" \"+ ";
		result += str;
		return result;
	}

	protected String postProcessConnectionName(String connectionName, ConnectionType type)
	{
		return connectionName;
	}

	/**
	 * Each getter reads its mapped parameter from the resolved node through a freshly built
	 * PropertyMap.
	 */
	@Override
	public String getServerName()
	{
		return getConnectionProperty(getPropertyMap().Server);
	}

	@Override
	public String getDatabaseName()
	{
		return getConnectionProperty(getPropertyMap().Database);
	}

	@Override
	public String getTableName()
	{
		return getConnectionProperty(getPropertyMap().Table);
	}

	@Override
	public String getPort()
	{
		return getConnectionProperty(getPropertyMap().Port);
	}

	@Override
	public String getUserName()
	{
		return getConnectionProperty(getPropertyMap().User);
	}

	@Override
	public String getSchema()
	{
		return getConnectionProperty(getPropertyMap().Schema);
	}
	@Override
	public String getEscapeSymbol()
	{
		return "\"";
	}

	/**
	 * Returns null when the key is unmapped, when there is no node, or when the node lacks the
	 * parameter; otherwise returns the raw value.
	 */
	private String getConnectionProperty(String name)
	{
		if (name == null)
			return null;
		else if (_connectionNode == null)
			return null;

		if (_connectionNode.isParameterExists(name))
			return _connectionNode.getParameterValue(name);
		else
			return null;

	}

	/**
	 * Single-bit flags that combine with |; for example, SERVER | PORT | DATABASE | SCHEMA | USER
	 * is 0x2F.
	 */
	protected static final int SERVER = 0x1;
	protected static final int DATABASE = 0x2;
	protected static final int PORT = 0x4;
	protected static final int SCHEMA = 0x8;
	protected static final int TABLE = 0x10;
	protected static final int USER = 0x20;
}
