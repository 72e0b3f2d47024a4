/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the job file model (TalendFile): processes, nodes, connections, parameters, metadata, contexts, notes.
 * Objects are EMF objects of the stand-in packages (see TalendFilePackageImpl), read and written as XMI. */
package org.talend.designer.core.model.utils.emf.talendfile.impl;

import org.eclipse.emf.common.util.EList;

import org.talend.designer.core.model.utils.emf.talendfile.ElementParameterType;
import org.talend.designer.core.model.utils.emf.talendfile.NoteType;

import standin.emf.StandinObject;

public class NoteTypeImpl extends StandinObject implements NoteType {
	public void setOpaque(boolean value) {
		set("opaque", value);
	}

	public int getPosX() {
		return integer("posX");
	}

	public void setPosX(int value) {
		set("posX", value);
	}

	public int getPosY() {
		return integer("posY");
	}

	public void setPosY(int value) {
		set("posY", value);
	}

	public int getSizeHeight() {
		return integer("sizeHeight");
	}

	public void setSizeHeight(int value) {
		set("sizeHeight", value);
	}

	public int getSizeWidth() {
		return integer("sizeWidth");
	}

	public void setSizeWidth(int value) {
		set("sizeWidth", value);
	}

	public String getText() {
		return string("text");
	}

	public void setText(String value) {
		set("text", value);
	}

	public EList<ElementParameterType> getElementParameter() {
		return list("elementParameter");
	}
}
