/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the job file model (TalendFile): processes, nodes, connections, parameters, metadata, contexts, notes.
 * Objects are EMF objects of the stand-in packages (see TalendFilePackageImpl), read and written as XMI. */
package org.talend.designer.core.model.utils.emf.talendfile.impl;

import org.eclipse.emf.common.util.EList;

import org.talend.designer.core.model.utils.emf.talendfile.ElementParameterType;
import org.talend.designer.core.model.utils.emf.talendfile.ElementValueType;

import standin.emf.StandinObject;

public class ElementParameterTypeImpl extends StandinObject implements ElementParameterType {
	public String getField() {
		return string("field");
	}

	public void setField(String value) {
		set("field", value);
	}

	public String getName() {
		return string("name");
	}

	public void setName(String value) {
		set("name", value);
	}

	public String getValue() {
		return string("value");
	}

	public void setValue(String value) {
		set("value", value);
	}

	public EList<ElementValueType> getElementValue() {
		return list("elementValue");
	}
}
