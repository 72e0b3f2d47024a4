/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the tMap node data: input, output and variable tables and their entries.
 * Objects are EMF objects of the stand-in packages (see MapperPackageImpl), read and written as XMI. */
package org.talend.designer.mapper.model.emf.mapper.impl;

import org.talend.designer.mapper.model.emf.mapper.MapperTableEntry;
import standin.emf.StandinObject;

public class MapperTableEntryImpl extends StandinObject implements MapperTableEntry {
	public String getExpression() {
		return string("expression");
	}

	public void setExpression(String value) {
		set("expression", value);
	}

	public String getName() {
		return string("name");
	}

	public void setName(String value) {
		set("name", value);
	}

	public String getType() {
		return string("type");
	}

	public void setType(String value) {
		set("type", value);
	}
}
