/*
 * Turns a connected MIR transformation (reader, writer or lookup) into a Talend database component
 * node. internalConvert first lets the subclass fill node parameters through setupProperties, then
 * registers a repository connection and stores its id in the shared connectionData field. It then
 * switches the node to that repository entry, sets the writer data action and builds schema
 * metadata from the relevant dataset. Reader error datasets also get a REJECT schema. This call
 * order matters: the repository step reads connectionData and overwrites the BUILT_IN values that
 * subclasses write. Helpers derive the table name, the user name and a default SELECT query.
 */
package MITI.bridges.Talend.Export.Components.Converter.Database;

import MITI.MIRException;
import MITI.bridges.Talend.Export.Components.Converter.AbstractComponentExporter;
import MITI.bridges.Talend.Export.Components.Converter.ConnectedConverterFactory;
import MITI.bridges.Talend.Export.Metadata.MetadataExporter;
import MITI.bridges.Talend.Export.Stat.UserNotes;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTalend.MBE_TALEND;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRLookupTransformation;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRWriterTransformation;

import java.util.SortedSet;

/**
 * Abstract component for database components connected to a store, such as: <br>
 * <ul>
 *     <li><code>tDBInput</code></li>
 *     <li><code>tDBOutput</code></li>
 *     <li><code>tDB2Input</code></li>
 *     <li><code>tDB2Output</code></li>
 * </ul>
 *
 */
public abstract class AbstractConnectedComponent extends AbstractComponentExporter {
	
	/**
	 * Holds the repository connection id returned by MetadataExporter.createConnection; the id
	 * stays null when that call threw.
	 */
	public static class ConnectionData {
		private String repositoreConnectionId = null;

		public ConnectionData(String repositoreConnectionId) {
			this.repositoreConnectionId = repositoreConnectionId;
		}
		
		public String getTalendConnectionId() {
			return repositoreConnectionId;
		}
	}
	
	public AbstractConnectedComponent(String componentName) {
		super(componentName);
	}

	/**
	 * Set by createRepositoryConnection during internalConvert and read afterwards by
	 * setupReaderRepositoryProperties and setupWriterRepositoryProperties, so it must be filled
	 * before they run.
	 */
	private ConnectionData connectionData;
	
	@Override
	protected void internalConvert(MIRTransformation transformation) {
		// Runs first so that the repository properties and data action written below replace the
		// defaults the subclass puts here, such as PROPERTY_TYPE BUILT_IN or DATA_ACTION INSERT.
		setupProperties(transformation);
		// The cast requires every transformation handled here to be a MIRConnectedTransformation;
		// any other type fails with ClassCastException.
		createRepositoryConnection((MIRConnectedTransformation)transformation);
		MIRTransformationDataSet dataSet = null;
		// A reader takes its first output dataset, a writer its first input dataset and a lookup
		// its data dataset; the checks run in this order, so a later matching branch replaces
		// dataSet.
		if (transformation instanceof MIRReaderTransformation) {
			dataSet = (MIRTransformationDataSet)transformation.getOutputTransformationDataSets().first();
			setupReaderRepositoryProperties(transformation);
		}
		
		if (transformation instanceof MIRWriterTransformation) {
			dataSet = (MIRTransformationDataSet)transformation.getInputTransformationDataSets().first();
			setupWriterRepositoryProperties(transformation);
			// Called after the repository properties; it starts from INSERT, so any DATA_ACTION
			// the subclass set is always overwritten.
			setWriterAction(transformation);
		}
		
		if (transformation instanceof MIRLookupTransformation) {
			dataSet = ((MIRLookupTransformation)transformation).getDataTransformationDataSet();
		}
		
		// With no dataset, conversion continues without metadata and only an error is logged.
		if(dataSet != null) {
			createMetadataFromDataSet(dataSet, true);
		} else {
			MBE_TALEND.ERR.log("No dataset defined. Can not build metadata");
		}
		
		if (transformation instanceof MIRReaderTransformation) {
			// A reader's error dataset, when present, gets a second metadata set tied to this
			// node's id under the "REJECT" connector.
			final MIRTransformationDataSet errorTransformationDataSet = ((MIRReaderTransformation)transformation).getErrorTransformationDataSet();
			if(errorTransformationDataSet != null) {
				createMetadataFromDataSet(errorTransformationDataSet, nodeType.getId(), "REJECT", true);
			}
		}
	}

	/**
	 * Defaults DATA_ACTION to INSERT, then reads ActionOnData by suffix: a value ending in
	 * "DD_UPDATE" gives UPDATE and one ending in "DD_DELETE" gives DELETE. Any other value keeps
	 * INSERT and adds a user warning; a missing property keeps INSERT with no warning.
	 */
	private void setWriterAction(MIRTransformation transformation) {
		nodeType.setParameter("CLOSED_LIST","DATA_ACTION","INSERT");
		final MIRPropertyValue mirPropertyValue = transformation.getPropertyValue("ActionOnData");
		if (mirPropertyValue != null)
		{
			String action = mirPropertyValue.getValue();
			if (action.endsWith("DD_UPDATE")) 
				nodeType.setParameter("CLOSED_LIST","DATA_ACTION","UPDATE");
			else if (action.endsWith("DD_DELETE")) 
				nodeType.setParameter("CLOSED_LIST","DATA_ACTION","DELETE");
			else 
				UserNotes.noteWarn("Check the 'Action on Data' property ", transformation);
		}
	}
	
	private void createRepositoryConnection(MIRConnectedTransformation mirConnectedTransformation) {
		// Every connection dataset that has a package overwrites connectionData, so the last such
		// dataset wins.
		for(Object objectConnection : mirConnectedTransformation.getConnectionDataSets()) {
			final MIRConnectionDataSet connectionDataSet = (MIRConnectionDataSet)objectConnection;
			if (connectionDataSet.getConnectionPackage() != null)
				connectionData = createRepositoryConnection(connectionDataSet);
		}
		// Falls back to the store connection found by ConnectedConverterFactory when no dataset
		// yielded a usable id.
		if(connectionData == null || connectionData.repositoreConnectionId == null)
			connectionData = createRepositoryConnection(ConnectedConverterFactory.getStoreConnection(mirConnectedTransformation));
	}

	/**
	 * Returns null for a null store connection; otherwise returns a ConnectionData whose id is
	 * null if createConnection threw, since the exception is only logged at debug level.
	 */
	protected ConnectionData createRepositoryConnection(MIRStoreConnection storeConnection) {
	    int connectionId = -1;
	    String repositoreConnectionId = null;
	    ConnectionData connectionData = null;
		if(storeConnection != null) {
			byte storeType = storeConnection.getStoreType();
			final String connectionDscr = storeConnection.getName();
			final String connectionSystemType = storeConnection.getSystemType();
			try {
                repositoreConnectionId = MetadataExporter.INSTANCE().createConnection(connectionDscr, connectionSystemType, storeType);
            } catch (MIRException e) {
                BLIB.DBG_DEBUG.log(e.toString());
            }
			connectionData = new ConnectionData(repositoreConnectionId);
		}
		return connectionData;
	}
	
	protected ConnectionData createRepositoryConnection(MIRConnectionDataSet connectionDataSet) {
		// A dataset without a package passes null on, so the result is null.
		final MIRConnectionPackage connectionPackage = connectionDataSet.getConnectionPackage();
		MIRStoreConnection storeConnection = null;
		if(connectionPackage != null)
			storeConnection = connectionPackage.getStoreConnection();
		return createRepositoryConnection(storeConnection);
	}
	
	/**
	 * Setup the props (parameters) of the Talend component
	 * @param transformation the transformation being converted
	 */
	protected abstract void setupProperties(MIRTransformation transformation);
	
	/**
	 * Does nothing unless a connection id exists; otherwise points the node at the repository
	 * entry with that id instead of built-in settings.
	 */
	protected void setupReaderRepositoryProperties(MIRTransformation transformation) {
		if(connectionData == null || connectionData.getTalendConnectionId() == null)
			return;
		nodeType.setParameter("TECHNICAL", "PROPERTY:PROPERTY_TYPE", "REPOSITORY");
        nodeType.setParameter("TECHNICAL", "PROPERTY:REPOSITORY_PROPERTY_TYPE", connectionData.getTalendConnectionId());
	}

	/**
	 * Writers get the same repository switch as readers.
	 */
	protected void setupWriterRepositoryProperties(MIRTransformation transformation) {
		if(connectionData == null || connectionData.getTalendConnectionId() == null)
			return;
		nodeType.setParameter("TECHNICAL", "PROPERTY:PROPERTY_TYPE", "REPOSITORY");
        nodeType.setParameter("TECHNICAL", "PROPERTY:REPOSITORY_PROPERTY_TYPE", connectionData.getTalendConnectionId());
	}

    /**
     * Get the {@link MIRDataTypeConverter} used when generating metadata
     * @return the {@link MIRDataTypeConverter}
     */
    @Override
	protected abstract MIRDataTypeConverter getTypeConverter();

	/**
	 * Get the table name of the talend component
	 * @param transformation the transformation being converted
	 * @return the table name mapped to context parameters
	 */
	protected String getTableName(MIRTransformation transformation) {
		// Prefers the TABLE property; if it is absent or empty, uses the physical name of the
		// first connection dataset. The result is mapped to context parameters and is empty when
		// neither source gives a name.
		final MIRPropertyValue mirPropertyValue = transformation.getPropertyValue("TABLE");
		String tableName = "";
		if (mirPropertyValue != null)
			tableName = mirPropertyValue.getValue();
		if (BridgeUtils.isNullOrEmpty(tableName)) {
			MIRConnectedTransformation mirConnectedTransformation = (MIRConnectedTransformation) transformation;
			if(mirConnectedTransformation.getConnectionDataSetIterator().hasNext()) {
				MIRConnectionDataSet mirConnectionDataSet = (MIRConnectionDataSet) mirConnectedTransformation.getConnectionDataSetIterator().next();
				if(mirConnectionDataSet != null)
					tableName = MIRBridgeLib.getPhysicalName(mirConnectionDataSet);
			}
		}
		return context.mapToContextParameters(tableName);
	}
	
	/**
	 * Return the user name specified in the MIR transformation
	 * @param transformation the transformation being converted
	 * @return the trimmed user name, empty if none is specified
	 */
	protected String getUserName(MIRTransformation transformation) {
		// Empty when there is no USER property; the value is mapped to context parameters (twice
		// when the property exists) and trimmed.
		String userName = "";
		MIRPropertyValue mirPropertyValue = transformation.getPropertyValue("USER");
		if (mirPropertyValue != null)
			userName = context.mapToContextParameters(transformation.getPropertyValue("USER").getValue());
		userName = context.mapToContextParameters(userName).trim();
		return userName;
	}
	
	/**
	 * No schema is derived here; the base result is always an empty string.
	 */
	protected String getSchemaName(MIRConnectedTransformation mirConnectedTransformation) {
		return "";
	}
	
	protected String getQuery(MIRTransformation transformation) {
		String query = null;
		// An explicit query comes from the operation of the first classifier map, in the iteration
		// order of getClassifierMaps.
		if (transformation.getClassifierMapCount() > 0)  {
			@SuppressWarnings("unchecked")
			MIRClassifierMap classifierMap = (MIRClassifierMap)transformation.getClassifierMaps().toArray()[0];
			query = classifierMap.getOperation();
		}
		SortedSet<MIRFeature> featureSet = null;
		
		// With no explicit query, columns come from the first connection dataset of a reader or
		// the data dataset of a lookup. Other transformation types get no columns, so query stays
		// as it was.
		if (BridgeUtils.isNullOrEmpty(query))  {	
			if (transformation instanceof MIRReaderTransformation) {
				MIRReaderTransformation mirConnectedTransformation = (MIRReaderTransformation) transformation;
				if(mirConnectedTransformation.getConnectionDataSetIterator().hasNext()) {
					MIRConnectionDataSet mirConnectionDataSet = (MIRConnectionDataSet) mirConnectedTransformation.getConnectionDataSetIterator().next();
					featureSet = mirConnectionDataSet.getFeatures();
				}
			} else if (transformation instanceof MIRLookupTransformation) {
				MIRLookupTransformation mirConnectedTransformation = (MIRLookupTransformation) transformation;
				MIRTransformationDataSet mirConnectionDataSet = mirConnectedTransformation.getDataTransformationDataSet();
				if(mirConnectionDataSet != null)
					featureSet = mirConnectionDataSet.getFeatures();
			}
		}

		if ((featureSet != null) && (BridgeUtils.isNullOrEmpty(query))) {
			String qCols = "SELECT ";
			for (MIRFeature mirFeature : featureSet)   {
				// only features of these element types become query columns
				if (mirFeature.getElementType() == 242 ||
					mirFeature.getElementType() == 255 ||
					mirFeature.getElementType() == 261)
					qCols += mirFeature.getName() + ",";
			}
			// Drops the trailing comma. Features A and B give "SELECT A,B," then "SELECT A,B " and
			// finally "SELECT A,B  FROM T" for table T. With no qualifying feature the result is
			// "SELECT  FROM T".
			qCols = qCols.replaceFirst(",$", " ");
			query = qCols + " FROM " + getTableName(transformation);		
		}
		return context.mapToContextParameters(query);
	}	
}
