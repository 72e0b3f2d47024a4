/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.mapping.expression;

/** An expression of a mapping: its text, which names the attributes it reads COMPONENT.ATTRIBUTE. */
public class MapExpression {
	private final String text;

	public MapExpression(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	@Override
	public String toString() {
		return text;
	}
}
