/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.model;

import oracle.odi.domain.support.AbstractOdiEntity;

import org.w3c.dom.Element;

/**
 * A column: an OdiColumn element in its data store (name, dataType: the technology's type code,
 * length, scale, mandatory, defaultValue, description), in column order.
 */
public class OdiColumn extends AbstractOdiEntity {
	OdiColumn(Element element) {
		super(element);
	}

	public OdiColumn(OdiDataStore dataStore, String name) {
		super("OdiColumn");
		set("name", name);
		dataStore.getElement().appendChild(element);
	}

	public OdiDataStore getDataStore() {
		return ancestor("OdiDataStore");
	}

	public OdiDataStore getTable() {
		return getDataStore();
	}

	public String getDataTypeCode() {
		return attribute("dataType");
	}

	public void setDataTypeCode(String code) {
		set("dataType", code);
	}

	public int getLength() {
		return number("length", 0);
	}

	public void setLength(int length) {
		set("length", length);
	}

	public int getScale() {
		return number("scale", 0);
	}

	public void setScale(int scale) {
		set("scale", scale);
	}

	public boolean isMandatory() {
		return flag("mandatory", false);
	}

	public void setMandatory(boolean mandatory) {
		set("mandatory", mandatory);
	}

	public void setDefaultValue(String value) {
		set("defaultValue", value);
	}

	public String getDescription() {
		return attribute("description");
	}

	public void setDescription(String description) {
		set("description", description);
	}
}
