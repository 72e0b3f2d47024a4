/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.project.interfaces;

import oracle.odi.domain.model.OdiColumn;
import oracle.odi.domain.project.OdiInterface;
import oracle.odi.domain.relational.ColumnNotFoundException;
import oracle.odi.domain.support.AbstractOdiEntity;
import oracle.odi.domain.xrefs.expression.Expression;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * A column of an interface's target: a TargetColumn element in the TargetDataStore (name, enable,
 * executionLocation; expression: its text when executed on the target; for a temporary target
 * dataType, length, scale, mandatory). The type of a data store's column is that column's.
 */
public class TargetColumn extends AbstractOdiEntity {
	TargetColumn(Element element) {
		super(element);
	}

	public OdiInterface.TargetDataStore getTargetDataStore() {
		return ancestor("TargetDataStore");
	}

	public Number getTargetColumnId() {
		return id();
	}

	public boolean isEnable() {
		return flag("enable", true);
	}

	/** The mappings of the column in the data sets of the interface. */
	public List<TargetMapping> getTargetMappings() {
		List<TargetMapping> mappings = new ArrayList<TargetMapping>();
		for (DataSet dataSet : getTargetDataStore().getOdiInterface().getDataSets())
			mappings.add(dataSet.getMapping(getName()));
		return mappings;
	}

	public OdiInterface.ExecutionLocation getExecutionLocation() {
		String location = attribute("executionLocation");
		if (location != null)
			return OdiInterface.ExecutionLocation.valueOf(location);
		List<TargetMapping> mappings = getTargetMappings();
		return mappings.isEmpty() ? OdiInterface.ExecutionLocation.SOURCE : mappings.get(0).getExecutionLocation();
	}

	/** The expression run on the target: the "expression" attribute, else the mapping of the first data set. */
	public Expression getTargetSqlMappingExpression() {
		List<DataSet> dataSets = getTargetDataStore().getOdiInterface().getDataSets();
		String expression = attribute("expression");
		if (expression != null)
			return new Expression(expression, dataSets.isEmpty() ? null : dataSets.get(0));
		return dataSets.isEmpty() ? null : dataSets.get(0).getMapping(getName()).getSqlExpression();
	}

	private OdiColumn getColumn() {
		if (getTargetDataStore().isTemporaryDataStore())
			return null;
		try {
			return getTargetDataStore().getUnderlyingOdiDataStore().getColumn(getName());
		} catch (ColumnNotFoundException e) {
			return null;
		}
	}

	public String getDataTypeCode() {
		OdiColumn column = getColumn();
		return column != null ? column.getDataTypeCode() : attribute("dataType");
	}

	public int getLength() {
		OdiColumn column = getColumn();
		return column != null ? column.getLength() : number("length", 0);
	}

	public int getScale() {
		OdiColumn column = getColumn();
		return column != null ? column.getScale() : number("scale", 0);
	}

	public boolean isMandatory() {
		OdiColumn column = getColumn();
		return column != null ? column.isMandatory() : flag("mandatory", false);
	}

	public String getDescription() {
		OdiColumn column = getColumn();
		return column != null ? column.getDescription() : attribute("description");
	}
}
