/*
 * Builds one Talend database connection for a store model and writes it through saveConnection.
 * The model's system type is looked up case-insensitively in the import's database table to get
 * the Talend DBMS id and the version numbers that select the data type converter. The schema name
 * is that of the first design package. Each collected class becomes a table whose columns
 * addColumns fills using that converter. Classes are remembered in a set kept by this instance, so
 * a class already written by an earlier call of export is left out of later connections.
 */
package MITI.bridges.Talend.Export.Metadata;

import MITI.MIRException;
import MITI.bridges.Talend.Common.Wrappers.CwmResourceFactoryWrapper;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.Talend.Export.Utils.TalendProjectStructure;
import MITI.bridges.Talend.Export.Utils.TalendStringValidator;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.DatabaseMap;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.messages.MIRTalend.MBE_TALEND;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.util.HashSet;
import java.util.Set;

import org.talend.core.model.metadata.builder.connection.ConnectionFactory;
import org.talend.core.model.metadata.builder.connection.DatabaseConnection;
import org.talend.core.model.metadata.builder.connection.MetadataTable;
import org.talend.core.model.properties.Property;
import org.talend.core.model.properties.User;
import org.talend.cwm.relational.RelationalFactory;

/**
 * Writes a database store model as a database connection of the repository: a table per class,
 * a column per attribute.
 */
public class MIRClassExporter extends AbstractExporter {

	/**
	 * Makes the tables here and, through addColumns, their columns.
	 */
	private RelationalFactory relationalFactory;
	/**
	 * Root folder of the database connections; the folder path of each store is appended to it.
	 */
	private String connectionPath;
	/**
	 * Pattern set on every column whose Talend type is id_Date.
	 */
	private String dateFormat;
	/**
	 * Classes already turned into tables by this instance, across all calls of export.
	 */
	private Set<MIRObject> exported = new HashSet<MIRObject>();

	public MIRClassExporter(MIRLogger logger, TalendStringValidator stringValidator, User user, RelationalFactory relationalFactory,
			CwmResourceFactoryWrapper fileFactory, String connectionPath, String dateFormat) {
		super(logger, stringValidator, user, fileFactory);
		this.relationalFactory = relationalFactory;
		this.connectionPath = connectionPath;
		this.dateFormat = dateFormat;
	}

	@Override
	protected boolean isExported(MIRObject miObject) {
		return exported.contains(miObject);
	}

	/**
	 * The database type is the Talend one of the store's system type; a system type Talend does
	 * not know skips the store with a warning.
	 *
	 * @return the property of the connection written, or null
	 */
	public Property export(MIRStoreModel model, String label, String folderPath) throws MIRException {
		DatabaseMap database = null;
		// The loop does not stop at the first match, so if several entries match, the last one is
		// used; a null system type matches none and leads to the warning.
		for (DatabaseMap map : MIRTalendImport.TalendDatabaseToMIRArray)
			if (map.talendDbmsId.equalsIgnoreCase(model.getSystemType()))
				database = map;
		if (database == null) {
			MBE_TALEND.WARN_UNSUPPORTED_SYSTEM_TYPE.log(logger, model.getName(), model.getSystemType());
			return null;
		}
		MIRDataTypeConverter converter;
		// Without a converter no column could be typed, so the whole store is skipped with an
		// error and nothing is written.
		try {
			converter = BridgeUtils.getTypeConverter(database.talendDbmsId, database.majorVersion, database.minorVersion, database.releaseVersion, "TALEND");
		} catch (MIRException e) {
			MBE_TALEND.ERR_CAN_NOT_EXPORT.log(logger, e, model.getName());
			return null;
		}

		DatabaseConnection connection = ConnectionFactory.eINSTANCE.createDatabaseConnection();
		connection.setName(label);
		connection.setLabel(label);
		connection.setComment(model.getDescription());
		connection.setDatabaseType(database.talendDbmsId);
		// With no design package the schema is the empty string.
		MIRDesignPackage schema = model.getDesignPackages().isEmpty() ? null : model.getDesignPackages().first();
		connection.setUiSchema(schema == null ? "" : schema.getName());

		for (MIRClass mirClass : new ObjectCollector<MIRClass>(new short[] { 13 }).collect(model)) {
			// A class already written by this instance is not repeated in this connection.
			if (isExported(mirClass))
				continue;
			MetadataTable table = relationalFactory.createTdTable();
			// The physical name wins over the logical one before validation; a class Customer with
			// physical name CUST_T gives a table built from CUST_T.
			String name = BridgeUtils.isNullOrEmpty(mirClass.getPhysicalName()) ? mirClass.getName() : mirClass.getPhysicalName();
			table.setName(stringValidator.getValidString(stringValidator.mirClassifierName, name));
			table.setLabel(table.getName());
			table.setComment(mirClass.getDescription());
			table.setTableType("TABLE");
			addColumns(table, mirClass, converter, relationalFactory, dateFormat);
			connection.getTables().add(table);
			// The class is marked as soon as its table is built, before the connection is saved.
			exported.add(mirClass);
		}
		// The files go under connectionPath joined with folderPath, while the item's state path is
		// folderPath alone; the result is null when saving fails.
		return saveConnection(connection, connectionPath + TalendProjectStructure.PathDelimiter + folderPath, label, model.getDescription(), folderPath);
	}

}
