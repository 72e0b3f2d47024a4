/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.project.interfaces;

import oracle.odi.domain.project.OdiInterface;
import oracle.odi.domain.support.AbstractRepositoryEntity;
import oracle.odi.domain.xrefs.expression.Expression;

import org.w3c.dom.Element;

/** A filter of a data set: a Filter element (sql; alias: its source, else the first source its text names; enabled, executionLocation, description). */
public class Filter extends AbstractRepositoryEntity {
	Filter(Element element) {
		super(element);
	}

	private DataSet getDataSet() {
		return ancestor("DataSet");
	}

	public String getSql() {
		return attribute("sql");
	}

	public Expression getSqlExpression() {
		return getSql() != null ? new Expression(getSql(), getDataSet()) : null;
	}

	public String getTechnicalDescription() {
		String description = attribute("description");
		return description != null ? description : getSql();
	}

	public SourceDataStore getAttachedDataStore() {
		return attribute("alias") != null ? getDataSet().getSourceDataStore(attribute("alias")) : getDataSet().firstSource(getSql());
	}

	public OdiInterface.ExecutionLocation getExecutionLocation() {
		String location = attribute("executionLocation");
		return location != null ? OdiInterface.ExecutionLocation.valueOf(location) : OdiInterface.ExecutionLocation.SOURCE;
	}

	public boolean isEnabled() {
		return flag("enabled", true);
	}
}
