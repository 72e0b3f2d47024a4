/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.model;

import oracle.odi.domain.relational.ColumnNotFoundException;
import oracle.odi.domain.support.AbstractRepositoryEntity;

import org.w3c.dom.Element;

/** A column pair of a reference: a ReferenceColumn element (foreign, primary: the column names). */
public class ReferenceColumn extends AbstractRepositoryEntity {
	ReferenceColumn(Element element) {
		super(element);
	}

	public ReferenceColumn(OdiReference reference, OdiColumn foreignKeyColumn, OdiColumn primaryKeyColumn) {
		super("ReferenceColumn");
		set("foreign", foreignKeyColumn.getName());
		set("primary", primaryKeyColumn.getName());
		reference.getElement().appendChild(element);
	}

	private OdiReference getReference() {
		return ancestor("OdiReference");
	}

	public OdiColumn getForeignKeyColumn() {
		return column(getReference().getForeignDataStore(), "foreign");
	}

	public OdiColumn getPrimaryKeyColumn() {
		return column(getReference().getPrimaryDataStore(), "primary");
	}

	private OdiColumn column(OdiDataStore dataStore, String attribute) {
		try {
			return dataStore.getColumn(attribute(attribute));
		} catch (ColumnNotFoundException e) {
			throw new IllegalStateException("Reference " + getReference().getName() + ": " + e.getMessage());
		}
	}
}
