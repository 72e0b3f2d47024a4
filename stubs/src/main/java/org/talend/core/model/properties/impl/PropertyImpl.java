/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the repository item properties (.properties files): property, state and items.
 * Objects are EMF objects of the stand-in packages (see PropertiesPackageImpl), read and written as XMI. */
package org.talend.core.model.properties.impl;

import org.talend.core.model.properties.Item;
import org.talend.core.model.properties.Property;
import org.talend.core.model.properties.User;

import standin.emf.StandinObject;

public class PropertyImpl extends StandinObject implements Property {
	public java.util.Date getCreationDate() {
		return (java.util.Date) get("creationDate");
	}

	public String getDescription() {
		return string("description");
	}

	public void setDescription(String value) {
		set("description", value);
	}

	public String getId() {
		return string("id");
	}

	public void setId(String value) {
		set("id", value);
	}

	public String getLabel() {
		return string("label");
	}

	public void setLabel(String value) {
		set("label", value);
	}

	public java.util.Date getModificationDate() {
		return (java.util.Date) get("modificationDate");
	}

	public String getPurpose() {
		return string("purpose");
	}

	public void setStatusCode(String value) {
		set("statusCode", value);
	}

	public String getVersion() {
		return string("version");
	}

	public void setVersion(String value) {
		set("version", value);
	}

	public void setAuthor(User value) {
		set("author", value);
	}

	public void setItem(Item value) {
		set("item", value);
	}
}
