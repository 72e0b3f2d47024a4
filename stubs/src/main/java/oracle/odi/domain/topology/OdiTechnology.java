/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.topology;

import oracle.odi.domain.adapter.topology.IDataType;
import oracle.odi.domain.support.AbstractOdiEntity;

import org.w3c.dom.Element;

/**
 * A technology of the topology: an OdiTechnology element (name, internalName: its code, e.g. ORACLE;
 * schemaSupported, catalogSupported, file: true for file technologies). Its data servers and
 * logical schemas are its child elements, its data types OdiDataType children (name, and
 * genericType: the name of the same type in other technologies).
 */
public class OdiTechnology extends AbstractOdiEntity {
	OdiTechnology(Element element) {
		super(element);
	}

	public String getInternalName() {
		return attribute("internalName");
	}

	public Number getTechnologyId() {
		return id();
	}

	public boolean isSchemaSupported() {
		return flag("schemaSupported", true);
	}

	public boolean isCatalogSupported() {
		return flag("catalogSupported", false);
	}

	public boolean isFileTechnology() {
		return flag("file", "FILE".equals(getInternalName()));
	}

	/** The data type of this name (case ignored), or null. */
	public IDataType getDataType(String name) {
		for (OdiDataType type : this.<OdiDataType> children("OdiDataType"))
			if (type.getName().equalsIgnoreCase(name))
				return type;
		return null;
	}
}
