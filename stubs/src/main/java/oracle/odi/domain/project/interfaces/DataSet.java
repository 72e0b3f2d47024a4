/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.project.interfaces;

import oracle.odi.domain.model.OdiColumn;
import oracle.odi.domain.model.OdiDataStore;
import oracle.odi.domain.project.OdiInterface;
import oracle.odi.domain.relational.ColumnNotFoundException;
import oracle.odi.domain.support.AbstractOdiEntity;
import oracle.odi.domain.support.RepositoryDocument;
import oracle.odi.domain.xrefs.expression.Expression;

import java.util.List;

import org.w3c.dom.Element;

/**
 * A data set of an interface: a DataSet element (name, order, operator: UNION, UNION ALL, MINUS,
 * INTERSECT) with its sources, joins, filters and target mappings. The names alias.column of their
 * expressions refer to the columns of its sources.
 */
public class DataSet extends AbstractOdiEntity implements Expression.Scope {
	DataSet(Element element) {
		super(element);
	}

	/** A new data set of the interface. */
	public DataSet(OdiInterface odiInterface, String name) {
		super("DataSet");
		set("name", name);
		set("order", odiInterface.getDataSets().size());
		odiInterface.getElement().appendChild(element);
	}

	public OdiInterface getOdiInterface() {
		return ancestor("OdiInterface");
	}

	public Integer getOrder() {
		return number("order", 0);
	}

	public String getOperator() {
		String operator = attribute("operator");
		return operator != null ? operator : "UNION";
	}

	public List<SourceDataStore> getSourceDataStores() {
		return children("SourceDataStore");
	}

	public List<Join> getJoins() {
		return children("Join");
	}

	public List<Filter> getFilters() {
		return children("Filter");
	}

	/** The source of that alias, or null. */
	public SourceDataStore getSourceDataStore(String alias) {
		for (SourceDataStore source : getSourceDataStores())
			if (source.getAlias().equalsIgnoreCase(alias))
				return source;
		return null;
	}

	/** The mapping of a target column in this data set; an empty one (no expression) when it has none. */
	public TargetMapping getMapping(String targetColumnName) {
		for (TargetMapping mapping : this.<TargetMapping> children("TargetMapping"))
			if (mapping.getElement().getAttribute("column").equals(targetColumnName))
				return mapping;
		Element e = RepositoryDocument.current().create("TargetMapping");
		e.setAttribute("column", targetColumnName);
		element.appendChild(e);
		return of(e);
	}

	public Object resolve(String alias, String column) {
		SourceDataStore source = getSourceDataStore(alias);
		if (source == null)
			return null;
		OdiDataStore dataStore = source.getUnderlyingOdiDataStore();
		try {
			if (dataStore != null)
				return dataStore.getColumn(column);
			OdiInterface sourceInterface = source.getUnderlyingOdiInterface();
			return sourceInterface != null ? sourceInterface.getTargetDataStore().getColumn(column) : null;
		} catch (ColumnNotFoundException e) {
			return null;
		}
	}

	/** The first column of a source the text names, or null. */
	SourceDataStore firstSource(String text) {
		if (text == null)
			return null;
		Expression expression = new Expression(text, this);
		if (expression.getCrossRefs() == null)
			return null;
		Object referenced = expression.getCrossRefs()[0].getReferencedObject();
		for (SourceDataStore source : getSourceDataStores())
			if (referenced instanceof OdiColumn && ((OdiColumn) referenced).getDataStore() == source.getUnderlyingOdiDataStore()
					|| referenced instanceof TargetColumn && source.getUnderlyingOdiInterface() != null
					&& ((TargetColumn) referenced).getTargetDataStore().getOdiInterface() == source.getUnderlyingOdiInterface())
				return source;
		return null;
	}
}
