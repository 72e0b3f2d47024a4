/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the job file model (TalendFile): processes, nodes, connections, parameters, metadata, contexts, notes.
 * Objects are EMF objects of the stand-in packages (see org.talend.designer.core.model.utils.emf.talendfile.impl.TalendFilePackageImpl), read and written as XMI. */
package org.talend.designer.core.model.utils.emf.talendfile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ProcessType extends EObject {
	void setName(String value);

	String getDefaultContext();

	void setDefaultContext(String value);

	EList<ContextType> getContext();

	ParametersType getParameters();

	EList<NodeType> getNode();

	EList<ConnectionType> getConnection();

	EList<NoteType> getNote();

	EList<SubjobType> getSubjob();
}
