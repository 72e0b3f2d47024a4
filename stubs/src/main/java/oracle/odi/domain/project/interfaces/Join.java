/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.project.interfaces;

import oracle.odi.domain.project.OdiInterface;
import oracle.odi.domain.support.AbstractRepositoryEntity;
import oracle.odi.domain.xrefs.expression.Expression;

import org.w3c.dom.Element;

/**
 * A join of two sources of a data set: a Join element (alias1, alias2, sql, type: INNER, LEFT,
 * RIGHT, FULL, CROSS, NATURAL; lookup, enabled, executionLocation, description).
 */
public class Join extends AbstractRepositoryEntity {
	Join(Element element) {
		super(element);
	}

	private DataSet getDataSet() {
		return ancestor("DataSet");
	}

	private String type() {
		String type = attribute("type");
		return type != null ? type.toUpperCase() : "INNER";
	}

	public SourceDataStore getAttachedDataStore1() {
		return getDataSet().getSourceDataStore(attribute("alias1"));
	}

	public SourceDataStore getAttachedDataStore2() {
		return getDataSet().getSourceDataStore(attribute("alias2"));
	}

	public String getSql() {
		return attribute("sql");
	}

	public Expression getSqlExpression() {
		return getSql() != null ? new Expression(getSql(), getDataSet()) : null;
	}

	public String getTechnicalDescription() {
		String description = attribute("description");
		return description != null ? description : type() + " JOIN " + attribute("alias1") + ", " + attribute("alias2") + " ON " + getSql();
	}

	public OdiInterface.ExecutionLocation getExecutionLocation() {
		String location = attribute("executionLocation");
		return location != null ? OdiInterface.ExecutionLocation.valueOf(location) : OdiInterface.ExecutionLocation.SOURCE;
	}

	public boolean isCross() {
		return type().equals("CROSS");
	}

	public boolean isNatural() {
		return type().equals("NATURAL");
	}

	/** All rows of the first source are kept (left or full outer join). */
	public boolean isOuter1() {
		return type().equals("LEFT") || type().equals("FULL");
	}

	/** All rows of the second source are kept (right or full outer join). */
	public boolean isOuter2() {
		return type().equals("RIGHT") || type().equals("FULL");
	}

	public boolean isLookup() {
		return flag("lookup", false);
	}

	public boolean isEnabled() {
		return flag("enabled", true);
	}
}
