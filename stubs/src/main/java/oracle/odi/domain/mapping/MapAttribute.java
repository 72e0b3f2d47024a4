/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.mapping;

import oracle.odi.domain.mapping.expression.MapExpression;
import oracle.odi.domain.support.AbstractOdiEntity;

import org.w3c.dom.Element;

/**
 * An attribute of a component: a MapAttribute element (name, expression, dataType, length, scale,
 * pivotMatchingRow).
 */
public class MapAttribute extends AbstractOdiEntity {
	MapAttribute(Element element) {
		super(element);
	}

	/** The expression of the attribute, null when it has none. */
	public MapExpression getExpression() {
		String expression = attribute("expression");
		return expression != null && !expression.isEmpty() ? new MapExpression(expression) : null;
	}

	public String getPivotMatchingRow() {
		return attribute("pivotMatchingRow");
	}

	public String getDataTypeCode() {
		return attribute("dataType");
	}

	public int getLength() {
		return number("length", 0);
	}

	public int getScale() {
		return number("scale", 0);
	}
}
