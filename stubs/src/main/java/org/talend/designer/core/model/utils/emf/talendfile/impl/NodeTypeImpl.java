/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the job file model (TalendFile): processes, nodes, connections, parameters, metadata, contexts, notes.
 * Objects are EMF objects of the stand-in packages (see TalendFilePackageImpl), read and written as XMI. */
package org.talend.designer.core.model.utils.emf.talendfile.impl;

import org.eclipse.emf.common.util.EList;

import org.talend.designer.core.model.utils.emf.talendfile.AbstractExternalData;
import org.talend.designer.core.model.utils.emf.talendfile.ElementParameterType;
import org.talend.designer.core.model.utils.emf.talendfile.MetadataType;
import org.talend.designer.core.model.utils.emf.talendfile.NodeType;

import standin.emf.StandinObject;

public class NodeTypeImpl extends StandinObject implements NodeType {
	public String getComponentName() {
		return string("componentName");
	}

	public void setComponentName(String value) {
		set("componentName", value);
	}

	public void setComponentVersion(String value) {
		set("componentVersion", value);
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

	public void setSizeX(int value) {
		set("sizeX", value);
	}

	public void setSizeY(int value) {
		set("sizeY", value);
	}

	public EList<ElementParameterType> getElementParameter() {
		return list("elementParameter");
	}

	public EList<MetadataType> getMetadata() {
		return list("metadata");
	}

	public AbstractExternalData getNodeData() {
		return (AbstractExternalData) get("nodeData");
	}

	public void setNodeData(AbstractExternalData value) {
		set("nodeData", value);
	}
}
