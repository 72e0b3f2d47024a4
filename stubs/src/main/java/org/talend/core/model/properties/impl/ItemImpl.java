/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the repository item properties (.properties files): property, state and items.
 * Objects are EMF objects of the stand-in packages (see PropertiesPackageImpl), read and written as XMI. */
package org.talend.core.model.properties.impl;

import org.talend.core.model.properties.Item;
import org.talend.core.model.properties.ItemState;
import org.talend.core.model.properties.Property;

import standin.emf.StandinObject;

public abstract class ItemImpl extends StandinObject implements Item {
	public void setProperty(Property value) {
		set("property", value);
	}

	public void setState(ItemState value) {
		set("state", value);
	}
}
