/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.mapping;

import oracle.odi.domain.mapping.expression.MapExpression;
import oracle.odi.domain.support.AbstractOdiEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A component of a mapping: an element in its Mapping or ReusableMapping (or Dataset) named by its
 * class (DatastoreComponent, FileComponent, PivotComponent, ReusableMappingComponent,
 * InputSignature, OutputSignature, Dataset) or a MapComponent with a "type" (FILTER, JOIN, LOOKUP,
 * SORTER, SPLITTER, SUBQUERYFILTER, EXPRESSION, AGGREGATE, DISTINCT, SET, UNPIVOT, TABLEFUNCTION,
 * FLATTEN, JAGGED); "inputs" names the components it reads, "condition" is the condition of a
 * selector; its attributes are its MapAttribute children.
 */
public class MapComponent extends AbstractOdiEntity implements IMapComponent {
	private static final List<String> PROJECTORS = Arrays.asList("DATASTORE", "FILE", "AGGREGATE", "DISTINCT", "SET", "PIVOT", "UNPIVOT",
			"REUSABLEMAPPING", "TABLEFUNCTION", "FLATTEN", "JAGGED", "INPUTSIGNATURE", "OUTPUTSIGNATURE");

	/** The components among a mapping's or dataset's child entities, in order. */
	protected static List<IMapComponent> components(List<Object> children) {
		List<IMapComponent> components = new ArrayList<IMapComponent>();
		for (Object child : children)
			if (child instanceof IMapComponent)
				components.add((IMapComponent) child);
		return components;
	}

	protected MapComponent(Element element) {
		super(element);
	}

	public String getTypeName() {
		String type = attribute("type");
		return type != null ? type.toUpperCase() : "";
	}

	public String getQualifiedName() {
		return getOwner().getName() + "." + getName();
	}

	public MapRootContainer getOwner() {
		return ancestor("Mapping", "ReusableMapping");
	}

	public IMapComponent getOwningComponent() {
		return ancestor("Dataset");
	}

	public boolean isCompositeComponent() {
		return false;
	}

	public boolean isBound() {
		return false;
	}

	public boolean isSource() {
		return getUpstreamComponents().isEmpty();
	}

	public boolean isTarget() {
		return getDownstreamComponents().isEmpty();
	}

	public boolean isProjector() {
		return PROJECTORS.contains(getTypeName());
	}

	public boolean isSelector() {
		return !isProjector() && !isCompositeComponent();
	}

	public List<MapAttribute> getAttributes() {
		return children("MapAttribute");
	}

	/** The attribute of that name (case ignored), or null. */
	public MapAttribute getAttribute(String name) {
		for (MapAttribute attribute : getAttributes())
			if (attribute.getName().equalsIgnoreCase(name))
				return attribute;
		return null;
	}

	/** The condition of a filter, join, lookup, splitter or subquery filter, the keys of a sorter, or null. */
	public MapExpression getConditionExpression() {
		String condition = attribute("condition");
		return condition != null ? new MapExpression(condition) : null;
	}

	/** The components of the mapping (or dataset) this one is in. */
	private List<IMapComponent> siblings() {
		List<IMapComponent> components = new ArrayList<IMapComponent>();
		for (Node n = element.getParentNode().getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && of((Element) n) instanceof IMapComponent)
				components.add(MapComponent.<IMapComponent> of((Element) n));
		return components;
	}

	public List<IMapComponent> getUpstreamComponents() {
		List<IMapComponent> upstream = new ArrayList<IMapComponent>();
		String inputs = attribute("inputs");
		if (inputs != null && !inputs.isEmpty())
			for (String name : inputs.split(","))
				for (IMapComponent component : siblings())
					if (component.getName().equals(name.trim()))
						upstream.add(component);
		return upstream;
	}

	public List<IMapComponent> getDownstreamComponents() {
		List<IMapComponent> downstream = new ArrayList<IMapComponent>();
		for (IMapComponent component : siblings())
			if (component.getUpstreamComponents().contains(this))
				downstream.add(component);
		return downstream;
	}
}
