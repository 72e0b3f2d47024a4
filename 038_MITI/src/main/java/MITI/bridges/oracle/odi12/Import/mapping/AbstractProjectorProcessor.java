package MITI.bridges.oracle.odi12.Import.mapping;

import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.oracle.odi.common.AbstractEntityProcessor;
import MITI.bridges.oracle.odi.common.TypeImporter;
import MITI.bridges.oracle.odi.common.utils.AbstractSystemTypesMapper;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionElement;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRStoreConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.odi.domain.adapter.AdapterException;
import oracle.odi.domain.mapping.IMapComponent;
import oracle.odi.domain.mapping.MapAttribute;
import oracle.odi.domain.mapping.MapComponent;
import oracle.odi.domain.mapping.component.DatastoreComponent;
import oracle.odi.domain.mapping.exception.MappingException;
import oracle.odi.domain.mapping.expression.MapExpression;
import oracle.odi.domain.model.OdiDataStore;
import oracle.odi.domain.model.OdiModel;

/**
 * Imports projectors: a query table per component, a column per attribute, added to the mapping's
 * query (an output by default); then each attribute's expression as a feature map of the table's
 * classifier map, from the columns it names COMPONENT.ATTRIBUTE of the projectors upstream of it.
 */
public abstract class AbstractProjectorProcessor<C extends IMapComponent, M extends MIRQueryTable> extends AbstractComponentProcessor<C, M> {
	private static final Pattern REFERENCE = Pattern.compile("'[^']*'|\\b([A-Za-z_][\\w$#]*)\\.([A-Za-z_][\\w$#]*)\\b");

	/** The type converter of a bound component's technology, else null. */
	protected MIRDataTypeConverter getTypeConverter(IMapComponent component) {
		if (component instanceof DatastoreComponent && component.isBound()) {
			OdiModel model = ((DatastoreComponent) component).getBoundDataStore().getModel();
			return model.getTechnology() != null ? AbstractSystemTypesMapper.getTypeConverter(model.getTechnology(), model.getName()) : null;
		}
		return null;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected M create(MappingModelProcessor mappingProcessor, MIRDiModel model, C component) throws AdapterException, MappingException {
		MIRQueryTable table = new MIRQueryTable();
		table.setName(component.getName());
		table.setNativeType(component.getTypeName());
		MIRDataTypeConverter converter = getTypeConverter(component);
		short position = 0;
		for (MapAttribute attribute : component.getAttributes()) {
			MIRQueryColumn column = new MIRQueryColumn();
			column.setName(attribute.getName());
			column.setPosition(++position);
			String dataType = attribute.getDataTypeCode();
			column.addType(TypeImporter.importType(converter, model, dataType, dataType, attribute.getLength(), attribute.getScale()));
			table.addFeatureUniqueName(column);
		}
		return (M) table;
	}

	@Override
	public void process(MappingModelProcessor mappingProcessor, MIRDiModel model, List<ImportElement<M, C>> components) throws AdapterException, MappingException {
		for (ImportElement<M, C> element : components) {
			addTable(model, element.getMIRObject(), element.getComponent());
		}
	}

	/** Places the table in the model: an output of the mapping's query here. */
	protected void addTable(MIRDiModel model, M table, C component) throws AdapterException, MappingException {
		model.getSqlQuery().addOutputTransformationDataSet(table);
	}

	/** The feature maps of the attributes' expressions. */
	public void processExpressions(MIRDiModel model, IMapComponent component) throws AdapterException, MappingException {
		MIRQueryTable table = getTable(component);
		if (table == null) {
			return;
		}
		MIRClassifierMap map = getClassifierMap(model, table);
		addSources(map, component);
		List<IMapComponent> sources = getUpstreamProjectors(component);
		for (MapAttribute attribute : component.getAttributes()) {
			MapExpression expression = attribute.getExpression();
			MIRFeature target = table.getFeature(attribute.getName());
			if (expression == null || expression.getText() == null || target == null) {
				continue;
			}
			MIRFeatureMap featureMap = null;
			Matcher m = REFERENCE.matcher(expression.getText());
			while (m.find()) {
				if (m.group(1) == null) {
					continue;
				}
				for (IMapComponent source : sources) {
					MIRQueryTable sourceTable = getTable(source);
					MIRFeature sourceFeature = source.getName().equalsIgnoreCase(m.group(1)) && sourceTable != null ? sourceTable.getFeature(m.group(2)) : null;
					if (sourceFeature == null) {
						continue;
					}
					if (map.getSourceClassifier(sourceTable.getName()) == null) {
						map.addSourceClassifier(sourceTable);
					}
					if (featureMap == null) {
						featureMap = createAttributeBasedOperation(component, ((MapComponent) source).getAttribute(m.group(2)), sourceFeature, attribute, target,
								expression.getText(), expression.getText());
					} else if (featureMap.getSourceFeature(sourceFeature.getName()) != sourceFeature) {
						featureMap.addSourceFeature(sourceFeature);
					}
				}
			}
			if (featureMap == null) {
				createAttributeBasedOperation(component, null, null, attribute, target, expression.getText(), expression.getText());
			}
		}
	}

	/**
	 * The projectors an expression may name: those upstream of the component, directly or through
	 * other projectors, nearest first.
	 */
	protected static List<IMapComponent> getUpstreamProjectors(IMapComponent component) {
		List<IMapComponent> projectors = new ArrayList<IMapComponent>(getSourceProjectors(component));
		for (int i = 0; i < projectors.size(); i++) {
			for (IMapComponent upstream : getSourceProjectors(projectors.get(i))) {
				if (!projectors.contains(upstream)) {
					projectors.add(upstream);
				}
			}
		}
		return projectors;
	}

	/** The feature map of a target attribute's expression: fName the operation, fExpr the expression it comes from. */
	protected MIRFeatureMap createAttributeBasedOperation(IMapComponent component, MapAttribute sourceAttribute, MIRFeature sourceFeature,
			MapAttribute targetAttribute, MIRFeature targetFeature, String fName, String fExpr) throws AdapterException, MappingException {
		MIRFeatureMap featureMap = createFeatureMap(sourceFeature, targetFeature);
		setOperationDetails(featureMap, fName, fExpr);
		return featureMap;
	}

	/** A feature map of the target's table from the source (when given) to the target. */
	protected MIRFeatureMap createFeatureMap(MIRFeature sourceFeature, MIRFeature targetFeature) {
		MIRFeatureMap featureMap = new MIRFeatureMap();
		featureMap.setName(targetFeature.getName());
		featureMap.addDestinationFeature(targetFeature);
		if (sourceFeature != null) {
			featureMap.addSourceFeature(sourceFeature);
		}
		MIRDiModel model = (MIRDiModel) targetFeature.getRootModel();
		getClassifierMap(model, (MIRQueryTable) targetFeature.getClassifier()).addFeatureMap(featureMap);
		return featureMap;
	}

	/** The operation of a feature map, and the expression it comes from as its description when they differ. */
	protected void setOperationDetails(MIRFeatureMap featureMap, String fName, String fExpr) {
		featureMap.setOperation(fName);
		if (fExpr != null && !fExpr.equals(fName)) {
			featureMap.setDescription(fExpr);
		}
	}

	/**
	 * The store connection of a bound data store: named after its model and noting the model's
	 * global id (the store content's), made in the model when missing; null for an unbound one.
	 */
	protected MIRStoreConnection getStoreConnection(MIRDiModel model, DatastoreComponent datastore) {
		if (!datastore.isBound()) {
			return null;
		}
		OdiModel odiModel = datastore.getBoundDataStore().getModel();
		MIRStoreConnection connection = model.getStoreConnection(odiModel.getName());
		if (connection == null) {
			connection = new MIRStoreConnection();
			connection.setName(odiModel.getName());
			connection.setStoreType((byte) 3);
			connection.setNativeType("Model Connection");
			connection.setComment(AbstractEntityProcessor.buildUniqueId(odiModel));
			MIRDataTypeConverter converter = getTypeConverter(datastore);
			if (converter != null) {
				MIRDataStoreVersion version = converter.getTargetDataStore();
				connection.setSystemType(version.getDataStoreType());
				connection.setSystemMajorVersion(version.getMajorVersion());
				connection.setSystemMinorVersion(version.getMinorVersion());
				connection.setSystemReleaseVersion(version.getReleaseVersion());
			}
			connection.addModel(model);
		}
		return connection;
	}

	/** Makes the table the one of the data store in its connection. */
	protected void addConnectionElement(MIRStoreConnection connection, MIRQueryTable table, DatastoreComponent datastore) {
		OdiDataStore dataStore = datastore.getBoundDataStore();
		MIRConnectionElement element = new MIRConnectionElement();
		element.setName(table.getName());
		element.setExternalId(dataStore.getDataStoreId().toString());
		element.addStoreConnection(connection);
		element.addDefinedElement(table);
	}
}
