/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the job file model (TalendFile): processes, nodes, connections, parameters, metadata, contexts, notes.
 * Objects are EMF objects of the stand-in packages (see org.talend.designer.core.model.utils.emf.talendfile.impl.TalendFilePackageImpl), read and written as XMI. */
package org.talend.designer.core.model.utils.emf.talendfile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface NoteType extends EObject {
	void setOpaque(boolean value);

	int getPosX();

	void setPosX(int value);

	int getPosY();

	void setPosY(int value);

	int getSizeHeight();

	void setSizeHeight(int value);

	int getSizeWidth();

	void setSizeWidth(int value);

	String getText();

	void setText(String value);

	EList<ElementParameterType> getElementParameter();
}
