/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the job file model (TalendFile): processes, nodes, connections, parameters, metadata, contexts, notes.
 * Objects are EMF objects of the stand-in packages (see TalendFilePackageImpl), read and written as XMI. */
package org.talend.designer.core.model.utils.emf.talendfile.impl;

import org.talend.designer.core.model.utils.emf.talendfile.ElementValueType;
import standin.emf.StandinObject;

public class ElementValueTypeImpl extends StandinObject implements ElementValueType {
	public String getElementRef() {
		return string("elementRef");
	}

	public void setElementRef(String value) {
		set("elementRef", value);
	}

	public String getValue() {
		return string("value");
	}

	public void setValue(String value) {
		set("value", value);
	}
}
