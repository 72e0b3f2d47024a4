/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the job file model (TalendFile): processes, nodes, connections, parameters, metadata, contexts, notes.
 * Objects are EMF objects of the stand-in packages (see org.talend.designer.core.model.utils.emf.talendfile.impl.TalendFilePackageImpl), read and written as XMI. */
package org.talend.designer.core.model.utils.emf.talendfile;

import org.eclipse.emf.ecore.EObject;

public interface ContextParameterType extends EObject {
	void setComment(String value);

	String getName();

	void setName(String value);

	void setPrompt(String value);

	void setPromptNeeded(boolean value);

	String getType();

	void setType(String value);

	void setValue(String value);
}
