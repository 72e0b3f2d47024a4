/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.model;

import oracle.odi.domain.support.AbstractOdiEntity;
import oracle.odi.domain.xrefs.expression.Expression;

import org.w3c.dom.Element;

/** A filter of a data store: an OdiFilter element (name, sql: its where clause). */
public class OdiFilter extends AbstractOdiEntity {
	OdiFilter(Element element) {
		super(element);
	}

	public Expression getWhereClause() {
		String sql = attribute("sql");
		return sql != null ? new Expression(sql, null) : null;
	}
}
