/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the repository item properties (.properties files): property, state and items.
 * Objects are EMF objects of the stand-in packages (see PropertiesPackageImpl), read and written as XMI. */
package org.talend.core.model.properties.impl;

import org.talend.core.model.properties.ByteArray;
import standin.emf.StandinObject;

public class ByteArrayImpl extends StandinObject implements ByteArray {
	public byte[] getInnerContent() {
		return (byte[]) get("innerContent");
	}

	public void setInnerContent(byte[] value) {
		set("innerContent", value);
	}
}
