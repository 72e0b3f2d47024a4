package MITI.bridges.oracle.odi12.Import.mapping;

import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import oracle.odi.domain.adapter.AdapterException;
import oracle.odi.domain.mapping.IMapComponent;
import oracle.odi.domain.mapping.exception.MappingException;
import oracle.odi.domain.mapping.expression.MapExpression;

/**
 * Imports the components of one type into the model of a mapping: each gets a MIR object (a query
 * table for a projector, a condition for a selector), kept by component for the later phases.
 */
public abstract class AbstractComponentProcessor<C extends IMapComponent, M extends MIRObject> {
	/** The MIR objects of the components imported, for the mapping being imported. */
	static final Map<IMapComponent, MIRObject> imported = new IdentityHashMap<IMapComponent, MIRObject>();

	/** Makes the component's MIR object and processes it. */
	@SuppressWarnings("unchecked")
	public void run(MappingModelProcessor mappingProcessor, MIRDiModel model, IMapComponent component) throws AdapterException, MappingException {
		M object = create(mappingProcessor, model, (C) component);
		imported.put(component, object);
		List<ImportElement<M, C>> elements = new ArrayList<ImportElement<M, C>>();
		elements.add(new ImportElement<M, C>(object, (C) component));
		process(mappingProcessor, model, elements);
	}

	/** The MIR object of a component. */
	protected abstract M create(MappingModelProcessor mappingProcessor, MIRDiModel model, C component) throws AdapterException, MappingException;

	/** Places the MIR objects of the components in the model. */
	public void process(MappingModelProcessor mappingProcessor, MIRDiModel model, List<ImportElement<M, C>> components)
			throws AdapterException, MappingException {
	}

	/** The query table of a projector, null when none was made. */
	protected static MIRQueryTable getTable(IMapComponent component) {
		MIRObject object = component != null ? imported.get(component) : null;
		return object instanceof MIRQueryTable ? (MIRQueryTable) object : null;
	}

	private static boolean isProjector(IMapComponent component) {
		return component.isProjector() || component.getTypeName().equals("EXPRESSION");
	}

	/** The projectors whose output a component reads: its upstream ones, through selectors and datasets. */
	protected static List<IMapComponent> getSourceProjectors(IMapComponent component) {
		List<IMapComponent> sources = new ArrayList<IMapComponent>();
		for (IMapComponent upstream : component.getUpstreamComponents()) {
			if (isProjector(upstream)) {
				sources.add(upstream);
			} else if (upstream.isCompositeComponent()) {
				for (IMapComponent member : ((oracle.odi.domain.mapping.component.Dataset) upstream).getComponents()) {
					if (isProjector(member)) {
						sources.add(member);
					}
				}
			} else {
				sources.addAll(getSourceProjectors(upstream));
			}
		}
		return sources;
	}

	/** The projector reading a component's output, through selectors and the dataset holding it; null when none. */
	protected static IMapComponent getTargetProjector(IMapComponent component) {
		for (IMapComponent downstream : component.getDownstreamComponents()) {
			if (isProjector(downstream)) {
				return downstream;
			}
			IMapComponent projector = getTargetProjector(downstream);
			if (projector != null) {
				return projector;
			}
		}
		return component.getOwningComponent() != null ? getTargetProjector(component.getOwningComponent()) : null;
	}

	/** The classifier map loading a table in the mapping's query, made when missing. */
	protected static MIRClassifierMap getClassifierMap(MIRDiModel model, MIRQueryTable table) {
		MIRSqlQuery query = model.getSqlQuery();
		for (MIRClassifierMap map : query.getClassifierMaps()) {
			if (map.getDestinationClassifier() == table) {
				return map;
			}
		}
		MIRClassifierMap map = new MIRClassifierMap();
		map.setName(table.getName());
		query.addClassifierMap(map);
		map.addDestinationClassifier(table);
		return map;
	}

	/** Makes the tables of the projectors a component reads sources of a map. */
	protected static void addSources(MIRClassifierMap map, IMapComponent component) {
		for (IMapComponent source : getSourceProjectors(component)) {
			MIRClassifier table = getTable(source);
			if (table != null && map.getSourceClassifier(table.getName()) == null) {
				map.addSourceClassifier(table);
			}
		}
	}

	/**
	 * Makes a selector's condition a feature of the table of the projector reading its output, its
	 * expression a feature map of the table's classifier map.
	 */
	protected static void addCondition(MIRDiModel model, IMapComponent component, MIRFeature condition, MapExpression expression) {
		MIRQueryTable table = getTable(getTargetProjector(component));
		if (table == null) {
			BridgeUtils.debugMsg("No projector reads the output of " + component.getQualifiedName());
			return;
		}
		condition.setName(component.getName());
		condition.setNativeType(component.getTypeName());
		condition.setPosition((short) (table.getFeatureCount() + 1));
		table.addFeatureUniqueName(condition);
		MIRClassifierMap map = getClassifierMap(model, table);
		addSources(map, component);
		if (expression != null && expression.getText() != null) {
			MIRFeatureMap featureMap = new MIRFeatureMap();
			featureMap.setName(component.getName());
			featureMap.addDestinationFeature(condition);
			featureMap.setOperation(expression.getText());
			map.addFeatureMap(featureMap);
		}
	}
}
