package MITI.bridges.Talend.Export.Metadata;

import MITI.bridges.Talend.Common.Wrappers.CwmResourceFactoryWrapper;
import MITI.MIRException;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.Talend.Export.Utils.TalendProjectStructure;
import MITI.bridges.Talend.Export.Utils.TalendStringValidator;
import MITI.bridges.datatypelib.ExportDataTypeInfo;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.messages.MIRTalend.MBE_TALEND;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRType;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.talend.core.model.metadata.builder.connection.Connection;
import org.talend.core.model.metadata.builder.connection.ConnectionFactory;
import org.talend.core.model.metadata.builder.connection.FileConnection;
import org.talend.core.model.metadata.builder.connection.MetadataColumn;
import org.talend.core.model.metadata.builder.connection.MetadataTable;
import org.talend.core.model.properties.ConnectionItem;
import org.talend.core.model.properties.Item;
import org.talend.core.model.properties.ItemState;
import org.talend.core.model.properties.PropertiesFactory;
import org.talend.core.model.properties.Property;
import org.talend.core.model.properties.User;
import org.talend.cwm.relational.RelationalFactory;

/**
 * Base of the writers of repository items (metadata connections, joblets, routines): an item is
 * an .item file of its content and a .properties file of its property, state and item.
 */
public abstract class AbstractExporter {

	protected MIRLogger logger;
	protected TalendStringValidator stringValidator;
	protected User user;
	protected CwmResourceFactoryWrapper fileFactory;

	public AbstractExporter(MIRLogger logger, TalendStringValidator stringValidator, User user, CwmResourceFactoryWrapper fileFactory) {
		this.logger = logger;
		this.stringValidator = stringValidator;
		this.user = user;
		this.fileFactory = fileFactory;
	}

	/**
	 * Whether the object was already written by this exporter.
	 */
	protected abstract boolean isExported(MIRObject miObject);

	protected XMIResourceImpl createCWMResource(String filePath) {
		return fileFactory.createResource(URI.createFileURI(filePath));
	}

	/**
	 * The file name of an item without extension, as for the jobs.
	 */
	protected String buildVersionNumber(String name) {
		return TalendProjectStructure.buildVersionNumber(name);
	}

	/**
	 * The label of the flow of a data set: its name made valid.
	 */
	protected String buildLabel(MIRClassifier dataSet) {
		return stringValidator.getValidString(stringValidator.mirClassifierName, dataSet.getName());
	}

	/**
	 * Puts the state, the property (new id, version 0.1) and the item into the .properties
	 * resource.
	 */
	protected Property createProperties(XMIResourceImpl resource, Item item, String label, String description, String path) {
		EList<EObject> contents = resource.getContents();
		ItemState state = PropertiesFactory.eINSTANCE.createItemState();
		state.setPath(path);
		contents.add(state);
		item.setState(state);

		Property property = PropertiesFactory.eINSTANCE.createProperty();
		property.setAuthor(user);
		property.setId(EcoreUtil.generateUUID());
		property.setLabel(label);
		property.setDescription(description);
		property.setStatusCode("DEV");
		property.setVersion("0.1");
		property.setItem(item);
		contents.add(property);
		item.setProperty(property);
		contents.add(item);
		return property;
	}

	/**
	 * Adds a column per attribute of the class, in the order of their positions, typed by the
	 * converter (the Talend type, the data store's type as source type); key columns are those of
	 * the primary key, date columns take the date pattern.
	 */
	protected void addColumns(MetadataTable table, MIRClass mirClass, MIRDataTypeConverter converter, RelationalFactory relationalFactory, String dateFormat) {
		MIRCandidateKey primaryKey = mirClass.getPrimaryCandidateKey();
		for (MIRFeature feature : mirClass.getFeatureByPosition()) {
			if (!(feature instanceof MIRAttribute))
				continue;
			MIRAttribute attribute = (MIRAttribute) feature;
			MetadataColumn column = relationalFactory.createTdColumn();
			String name = BridgeUtils.isNullOrEmpty(attribute.getPhysicalName()) ? attribute.getName() : attribute.getPhysicalName();
			column.setName(stringValidator.getValidString(stringValidator.mirClassifierName, name));
			column.setLabel(column.getName());
			column.setComment(attribute.getDescription());
			column.setNullable(attribute.getOptional());
			column.setKey(primaryKey != null && primaryKey.containsAttribute(attribute));
			String talendType = "id_String";
			String sourceType = "";
			MIRType type = attribute.getType();
			if (type != null) {
				try {
					ExportDataTypeInfo info = converter.getExportType(type);
					talendType = info.getStoreDatatype();
					sourceType = info.getToolData();
				} catch (MIRException e) {
					MBE_TALEND.DBG_WRONG_DATATYPE_CODE.log(mirClass.getName(), attribute.getName(), type.getDataType());
				}
				column.setLength(type.getLength());
				column.setPrecision(type.getScale());
			}
			column.setTalendType(talendType);
			column.setSourceType(sourceType);
			if (talendType.equals("id_Date"))
				column.setPattern(dateFormat);
			table.getColumns().add(column);
		}
	}

	/**
	 * A positional file connection for a fixed width descriptor, else a delimited one with the
	 * separator of a delimited descriptor; the first line holds the captions when the descriptor
	 * skips a row or, without descriptor, when header is set.
	 */
	protected FileConnection createFileConnection(String label, String filePath, MIRFlatFileDescriptor descriptor, boolean header) {
		FileConnection connection;
		if (descriptor instanceof MIRFixedWidthFileDescriptor)
			connection = ConnectionFactory.eINSTANCE.createPositionalFileConnection();
		else
			connection = ConnectionFactory.eINSTANCE.createDelimitedFileConnection();
		connection.setName(label);
		connection.setLabel(label);
		connection.setFilePath(filePath);
		if (descriptor instanceof MIRDelimitedFileDescriptor)
			connection.setFieldSeparatorValue(((MIRDelimitedFileDescriptor) descriptor).getDelimiter());
		connection.setFirstLineCaption(descriptor == null ? header : descriptor.getFirstRowsToSkip() > 0);
		if (descriptor != null && !BridgeUtils.isNullOrEmpty(descriptor.getCodePage()))
			connection.setEncoding(descriptor.getCodePage());
		return connection;
	}

	/**
	 * Writes a metadata connection as the item folder/name.item with its folder/name.properties.
	 *
	 * @return the property of the item, null when it could not be written
	 */
	protected Property saveConnection(Connection connection, String folder, String label, String description, String statePath) {
		new File(folder).mkdirs();
		String fileName = new File(folder, buildVersionNumber(label)).getPath();
		XMIResourceImpl itemResource = createCWMResource(fileName + ".item");
		itemResource.getContents().add(connection);
		XMIResourceImpl propertiesResource = createCWMResource(fileName + ".properties");
		ConnectionItem item = PropertiesFactory.eINSTANCE.createConnectionItem();
		item.setConnection(connection);
		Property property = createProperties(propertiesResource, item, label, description, statePath);
		try {
			itemResource.save(null);
			propertiesResource.save(null);
		} catch (IOException e) {
			MBE_TALEND.ERR_CAN_NOT_EXPORT.log(logger, e, label);
			return null;
		}
		return property;
	}
}
