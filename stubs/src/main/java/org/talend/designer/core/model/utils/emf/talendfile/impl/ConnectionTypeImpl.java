/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the job file model (TalendFile): processes, nodes, connections, parameters, metadata, contexts, notes.
 * Objects are EMF objects of the stand-in packages (see TalendFilePackageImpl), read and written as XMI. */
package org.talend.designer.core.model.utils.emf.talendfile.impl;

import org.eclipse.emf.common.util.EList;

import org.talend.designer.core.model.utils.emf.talendfile.ConnectionType;
import org.talend.designer.core.model.utils.emf.talendfile.ElementParameterType;

import standin.emf.StandinObject;

public class ConnectionTypeImpl extends StandinObject implements ConnectionType {
	public String getConnectorName() {
		return string("connectorName");
	}

	public void setConnectorName(String value) {
		set("connectorName", value);
	}

	public String getLabel() {
		return string("label");
	}

	public void setLabel(String value) {
		set("label", value);
	}

	public int getLineStyle() {
		return integer("lineStyle");
	}

	public void setLineStyle(int value) {
		set("lineStyle", value);
	}

	public String getMetaname() {
		return string("metaname");
	}

	public void setMetaname(String value) {
		set("metaname", value);
	}

	public String getSource() {
		return string("source");
	}

	public void setSource(String value) {
		set("source", value);
	}

	public String getTarget() {
		return string("target");
	}

	public void setTarget(String value) {
		set("target", value);
	}

	public EList<ElementParameterType> getElementParameter() {
		return list("elementParameter");
	}
}
