/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.project;

import oracle.odi.domain.support.AbstractOdiEntity;

import org.w3c.dom.Element;

/** A variable of a project: an OdiVariable element (name, dataType, defaultValue, description). */
public class OdiVariable extends AbstractOdiEntity {
	public enum DataType {
		ALPHANUMERIC, DATE, NUMERIC, TEXT
	}

	OdiVariable(Element element) {
		super(element);
	}

	public DataType getDataType() {
		String type = attribute("dataType");
		return type != null ? DataType.valueOf(type) : DataType.ALPHANUMERIC;
	}

	public String getDefaultValue() {
		return attribute("defaultValue");
	}

	public String getDescription() {
		return attribute("description");
	}
}
