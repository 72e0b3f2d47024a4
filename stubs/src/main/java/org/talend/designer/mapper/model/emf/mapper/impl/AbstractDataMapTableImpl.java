/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the tMap node data: input, output and variable tables and their entries.
 * Objects are EMF objects of the stand-in packages (see MapperPackageImpl), read and written as XMI. */
package org.talend.designer.mapper.model.emf.mapper.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EEnum;

import org.talend.designer.mapper.model.emf.mapper.AbstractDataMapTable;
import org.talend.designer.mapper.model.emf.mapper.MapperTableEntry;
import org.talend.designer.mapper.model.emf.mapper.SizeState;

import standin.emf.StandinObject;

public abstract class AbstractDataMapTableImpl extends StandinObject implements AbstractDataMapTable {
	public String getName() {
		return string("name");
	}

	public void setName(String value) {
		set("name", value);
	}

	public void setMinimized(boolean value) {
		set("minimized", value);
	}

	public void setSizeState(SizeState value) {
		set("sizeState", ((EEnum) feature("sizeState").getEType()).getEEnumLiteral(value.name()));
	}

	public EList<MapperTableEntry> getMapperTableEntries() {
		return list("mapperTableEntries");
	}
}
