/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the job file model (TalendFile): processes, nodes, connections, parameters, metadata, contexts, notes.
 * Objects are EMF objects of the stand-in packages (see TalendFilePackageImpl), read and written as XMI. */
package org.talend.designer.core.model.utils.emf.talendfile.impl;

import org.eclipse.emf.common.util.EList;

import org.talend.designer.core.model.utils.emf.talendfile.ContextParameterType;
import org.talend.designer.core.model.utils.emf.talendfile.ContextType;

import standin.emf.StandinObject;

public class ContextTypeImpl extends StandinObject implements ContextType {
	public String getName() {
		return string("name");
	}

	public void setName(String value) {
		set("name", value);
	}

	public EList<ContextParameterType> getContextParameter() {
		return list("contextParameter");
	}
}
