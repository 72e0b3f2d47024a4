package MITI.bridges.Talend.Export.Metadata;

import MITI.MIRException;
import MITI.bridges.Talend.Export.MIRTalendExport;
import MITI.bridges.Talend.Export.Utils.TalendProjectStructure;
import MITI.bridges.Talend.Export.Utils.TalendStringValidator;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.DatabaseMap;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.messages.MIRTalend.MBE_TALEND;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRObject;

import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.talend.core.model.metadata.builder.connection.ConnectionFactory;
import org.talend.core.model.metadata.builder.connection.DatabaseConnection;
import org.talend.core.model.metadata.builder.connection.FileConnection;
import org.talend.core.model.properties.Property;

/**
 * Writes the repository connections that the components of the exported jobs refer to, one per
 * store connection or file (MIRTalendExport.mapStoreConnections_Property keeps them by name).
 */
public class MetadataExporter extends AbstractExporter {

	private static MetadataExporter instance;

	public static synchronized MetadataExporter INSTANCE() {
		if (instance == null)
			instance = new MetadataExporter();
		return instance;
	}

	private MetadataExporter() {
		super(MIRTalendExport.log, new TalendStringValidator(), TalendProjectStructure.getUser(), null);
	}

	/**
	 * The resources are made by the export's factory.
	 */
	@Override
	protected XMIResourceImpl createCWMResource(String filePath) {
		return MIRTalendExport.createCWMResource(filePath);
	}

	/**
	 * Connections are written once per name, so every object counts as not yet written.
	 */
	@Override
	protected boolean isExported(MIRObject miObject) {
		return false;
	}

	/**
	 * The database connection of a store connection (its database type the Talend one of the
	 * system type, ODBC when Talend does not know it).
	 *
	 * @return the id of the connection's item
	 * @throws MIRException for a store that is not a database, or a connection not written
	 */
	public String createConnection(String name, String systemType, byte storeType) throws MIRException {
		Property property = MIRTalendExport.mapStoreConnections_Property.get(name);
		if (property != null)
			return property.getId();
		if (storeType != 0)
			throw new MIRException(MBE_TALEND.WARN_UNKNOWN_DATASTORE_TYPE.getMessage(storeType, name));

		DatabaseMap database = MIRTalendImport.convertOBIDatabaseToMIR(systemType == null ? null : systemType.toUpperCase());
		String label = stringValidator.getValidString(stringValidator.talendConnectionName, name);
		DatabaseConnection connection = ConnectionFactory.eINSTANCE.createDatabaseConnection();
		connection.setName(label);
		connection.setLabel(label);
		connection.setDatabaseType(database.talendDbmsId);
		property = saveConnection(connection, TalendProjectStructure.connectionPath, label, "", "");
		if (property == null)
			throw new MIRException(MBE_TALEND.ERR_CAN_NOT_EXPORT.getMessage(name));
		MIRTalendExport.mapStoreConnections_Property.put(name, property);
		return property.getId();
	}

	/**
	 * The file connection of a data set (a file) of a store connection, named after the file.
	 *
	 * @return the id of the connection's item, null when it could not be written
	 */
	public String createFileConnection(String database, String dataset, String dbType, byte storeType, MIRFlatFileDescriptor descriptor) {
		String key = database + "/" + dataset;
		Property property = MIRTalendExport.mapStoreConnections_Property.get(key);
		if (property != null)
			return property.getId();

		String fileName = dataset.substring(Math.max(dataset.lastIndexOf('/'), dataset.lastIndexOf('\\')) + 1);
		String label = stringValidator.getValidString(stringValidator.talendFileName, fileName);
		FileConnection connection = createFileConnection(label, dataset, descriptor, MIRTalendExport.useFirstLineHeader);
		String folder = descriptor instanceof MIRFixedWidthFileDescriptor ? TalendProjectStructure.filePositionalPath : TalendProjectStructure.fileDelimitedPath;
		property = saveConnection(connection, folder, label, "", "");
		if (property == null)
			return null;
		MIRTalendExport.mapStoreConnections_Property.put(key, property);
		return property.getId();
	}
}
