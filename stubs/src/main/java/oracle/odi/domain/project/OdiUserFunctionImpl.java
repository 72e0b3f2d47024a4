/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.project;

import oracle.odi.domain.support.AbstractRepositoryEntity;
import oracle.odi.domain.xrefs.expression.Expression;

import org.w3c.dom.Element;

/** An implementation of a user function (expression). */
public class OdiUserFunctionImpl extends AbstractRepositoryEntity {
	OdiUserFunctionImpl(Element element) {
		super(element);
	}

	public Expression getImplementationExpression() {
		return new Expression(attribute("expression"), null);
	}
}
