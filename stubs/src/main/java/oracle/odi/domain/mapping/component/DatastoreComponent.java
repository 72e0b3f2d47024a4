/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.mapping.component;

import oracle.odi.domain.mapping.MapAttribute;
import oracle.odi.domain.mapping.MapComponent;
import oracle.odi.domain.model.OdiColumn;
import oracle.odi.domain.model.OdiDataStore;
import oracle.odi.domain.support.RepositoryDocument;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * A data store of a mapping: a DatastoreComponent element (dataStore: the id of the data store it
 * is bound to). Its attributes are the data store's columns; a MapAttribute child of a column's name
 * gives its expression (for a target).
 */
public class DatastoreComponent extends MapComponent {
	protected DatastoreComponent(Element element) {
		super(element);
	}

	@Override
	public String getTypeName() {
		return "DATASTORE";
	}

	@Override
	public boolean isBound() {
		return attribute("dataStore") != null;
	}

	public OdiDataStore getBoundDataStore() {
		return reference("dataStore", "OdiDataStore");
	}

	/** An attribute per column of the data store. */
	@Override
	public List<MapAttribute> getAttributes() {
		if (!isBound())
			return super.getAttributes();
		List<MapAttribute> given = super.getAttributes();
		List<MapAttribute> attributes = new ArrayList<MapAttribute>();
		for (OdiColumn column : getBoundDataStore().getColumns()) {
			MapAttribute attribute = null;
			for (MapAttribute a : given)
				if (a.getName().equalsIgnoreCase(column.getName()))
					attribute = a;
			if (attribute == null) {
				Element e = RepositoryDocument.current().create("MapAttribute");
				e.setAttribute("name", column.getName());
				element.appendChild(e);
				attribute = of(e);
			}
			attribute.getElement().setAttribute("dataType", column.getDataTypeCode() != null ? column.getDataTypeCode() : "");
			attribute.getElement().setAttribute("length", String.valueOf(column.getLength()));
			attribute.getElement().setAttribute("scale", String.valueOf(column.getScale()));
			attributes.add(attribute);
		}
		return attributes;
	}
}
