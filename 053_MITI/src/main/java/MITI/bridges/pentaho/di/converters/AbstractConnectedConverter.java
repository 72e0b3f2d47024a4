package MITI.bridges.pentaho.di.converters;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.MIRException;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.pentaho.di.graphml.parser.GraphmlRepository;
import MITI.bridges.pentaho.di.objects.wrappers.AbstractFieldWrapper;
import MITI.bridges.pentaho.di.objects.wrappers.BasicConnectionFieldWrapper;
import MITI.bridges.pentaho.di.objects.wrappers.TransformationStepWrapper;
import MITI.bridges.pentaho.di.objects.wrappers.TransformationStreamFieldWrapper;
import MITI.bridges.pentaho.di.objects.wrappers.WrapperFactory;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;

import java.util.Collection;
import java.util.List;

/**
 * A converter of a step that reads or writes a database or a file: the store content of its
 * connection in the directory structure, the store connection of the DI model, and the data set
 * of the table or file whose columns it reads or writes.
 */
public abstract class AbstractConnectedConverter extends AbstractConverter
{
	protected AbstractConnectedConverter(TransformationStepWrapper step, GraphmlRepository repository, WrapperFactory factory, MIRDiModel model)
	{
		super(step, repository, factory, model);
	}

	/** The connection store content of a name of the directory structure, made with a store model of the type when missing. */
	protected MIRStoreContent getOrCreateStoreContent(MIRDiModel model, String name, String systemType, byte storeType)
	{
		MIRDirectoryStructureModel directory = (MIRDirectoryStructureModel) model.getContent().getRootModel();
		MIRStoreContent content = directory.getConnectionStoreContent(name);
		if (content == null)
		{
			content = new MIRStoreContent();
			content.setName(name);
			directory.addConnectionStoreContent(content);
			MIRStoreModel store = new MIRStoreModel();
			store.setName(name);
			store.setStoreType(storeType);
			content.addModel(store);
			try
			{
				MIRDataStoreVersion version = MIRDataTypeConverter.findClosestImportVersion(new MIRDataStoreVersion(systemType, 1, 0, 0), "PENTAHO");
				MIRDataTypeLib.setDataStore(store, version != null ? version : new MIRDataStoreVersion(systemType, 1, 0, 0));
			}
			catch (MIRException e)
			{
				store.setSystemType(systemType);
			}
		}
		return content;
	}

	/** The default package of the store connection of a name of the DI model, made when missing. */
	protected MIRConnectionPackage createPackage(String name, String systemType, byte storeType)
	{
		MIRStoreConnection connection = model.getStoreConnection(name);
		if (connection == null)
		{
			connection = new MIRStoreConnection();
			connection.setName(name);
			connection.setSystemType(systemType);
			connection.setStoreType(storeType);
			model.addStoreConnection(connection);
		}
		MIRConnectionPackage connectionPackage = connection.getConnectionPackage("");
		if (connectionPackage == null)
		{
			connectionPackage = new MIRConnectionPackage();
			connectionPackage.setName("");
			connection.addConnectionPackage(connectionPackage);
		}
		return connectionPackage;
	}

	/** The data set of the table or file the step writes (its columns those the fields it reads populate), or null. */
	protected MIRConnectionDataSet getInputConnectionDataSet()
	{
		MIRConnectionDataSet dataSet = newConnectionDataSet(step.getOutgoingConnectionFields(repository, factory));
		if (dataSet != null)
		{
			for (TransformationStreamFieldWrapper field : step.getInputFields(repository, factory))
			{
				for (MIRFeature column : dataSet.getFeatures())
				{
					BasicConnectionFieldWrapper wrapper = (BasicConnectionFieldWrapper) feature2Field.get(column);
					if (field.equals(wrapper.getPopulatedFrom(repository, factory)) && field2Feature.containsKey(field))
						DesignTreeProcessor.linkAttributes(field2Feature.get(field), column, null);
				}
			}
		}
		return dataSet;
	}

	/** The data set of the table or file the step reads (its columns those populating the fields it writes), or null. */
	protected MIRConnectionDataSet getOutputConnectionDataSet()
	{
		MIRConnectionDataSet dataSet = newConnectionDataSet(step.getIncomingConnectionFields(repository, factory));
		if (dataSet != null)
		{
			for (TransformationStreamFieldWrapper field : step.getOutputFields(repository, factory))
			{
				MIRFeature column = field2Feature.get(field.getPopulatedFrom(repository, factory));
				if (column != null && field2Feature.containsKey(field))
					DesignTreeProcessor.linkAttributes(column, field2Feature.get(field), null);
			}
		}
		return dataSet;
	}

	/** A data set of the columns, named after the table or file holding the first. */
	private MIRConnectionDataSet newConnectionDataSet(Collection<BasicConnectionFieldWrapper> columns)
	{
		if (columns.isEmpty())
			return null;
		List<GraphmlRepository.GraphNode> holders = repository.getSources(columns.iterator().next().getNode(), "contains", "");
		MIRConnectionDataSet dataSet = new MIRConnectionDataSet();
		dataSet.setName(holders.isEmpty() ? step.getName() : holders.get(0).getProperty("name"));
		for (AbstractFieldWrapper column : columns)
		{
			MIRConnectionDataAttribute attribute = new MIRConnectionDataAttribute();
			attribute.setName(column.getName());
			attribute.setPosition(dataSet.getFeatureCount());
			dataSet.addFeatureUniqueName(attribute);
			feature2Field.put(attribute, column);
			field2Feature.put(column, attribute);
		}
		return dataSet;
	}
}
