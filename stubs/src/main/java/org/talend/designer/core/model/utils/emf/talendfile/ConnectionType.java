/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the job file model (TalendFile): processes, nodes, connections, parameters, metadata, contexts, notes.
 * Objects are EMF objects of the stand-in packages (see org.talend.designer.core.model.utils.emf.talendfile.impl.TalendFilePackageImpl), read and written as XMI. */
package org.talend.designer.core.model.utils.emf.talendfile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ConnectionType extends EObject {
	String getConnectorName();

	void setConnectorName(String value);

	String getLabel();

	void setLabel(String value);

	int getLineStyle();

	void setLineStyle(int value);

	String getMetaname();

	void setMetaname(String value);

	String getSource();

	void setSource(String value);

	String getTarget();

	void setTarget(String value);

	EList<ElementParameterType> getElementParameter();
}
