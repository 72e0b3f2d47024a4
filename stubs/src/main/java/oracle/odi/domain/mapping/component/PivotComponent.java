/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.mapping.component;

import oracle.odi.domain.mapping.MapComponent;
import oracle.odi.domain.mapping.expression.MapExpression;

import org.w3c.dom.Element;

/** A pivot: a PivotComponent element (rowLocator: the expression of the input row each output attribute takes, by its pivotMatchingRow). */
public class PivotComponent extends MapComponent {
	protected PivotComponent(Element element) {
		super(element);
	}

	@Override
	public String getTypeName() {
		return "PIVOT";
	}

	public MapExpression getRowLocator() {
		return new MapExpression(attribute("rowLocator"));
	}
}
