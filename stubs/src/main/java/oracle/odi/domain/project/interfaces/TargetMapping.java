/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.project.interfaces;

import oracle.odi.domain.project.OdiInterface;
import oracle.odi.domain.relational.ColumnNotFoundException;
import oracle.odi.domain.support.AbstractRepositoryEntity;
import oracle.odi.domain.xrefs.expression.Expression;

import org.w3c.dom.Element;

/** The expression of a target column in a data set: a TargetMapping element (column, sql, executionLocation). */
public class TargetMapping extends AbstractRepositoryEntity {
	TargetMapping(Element element) {
		super(element);
	}

	/** The expression of a target column in the data set. */
	public TargetMapping(DataSet dataSet, String column, String sql) {
		super("TargetMapping");
		set("column", column);
		set("sql", sql);
		dataSet.getElement().appendChild(element);
	}

	DataSet getDataSet() {
		return ancestor("DataSet");
	}

	public Expression getSqlExpression() {
		String sql = attribute("sql");
		return sql != null ? new Expression(sql, getDataSet()) : null;
	}

	public OdiInterface.ExecutionLocation getExecutionLocation() {
		String location = attribute("executionLocation");
		return location != null ? OdiInterface.ExecutionLocation.valueOf(location) : OdiInterface.ExecutionLocation.SOURCE;
	}

	public TargetColumn getTargetColumn() {
		try {
			return getDataSet().getOdiInterface().getTargetDataStore().getColumn(attribute("column"));
		} catch (ColumnNotFoundException e) {
			throw new IllegalStateException(e.getMessage());
		}
	}

	/** The source the expression names first, or null. */
	public SourceDataStore getAttachedSourceDataStore() {
		return getDataSet().firstSource(attribute("sql"));
	}
}
