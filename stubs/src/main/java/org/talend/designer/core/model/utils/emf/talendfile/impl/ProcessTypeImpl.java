/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the job file model (TalendFile): processes, nodes, connections, parameters, metadata, contexts, notes.
 * Objects are EMF objects of the stand-in packages (see TalendFilePackageImpl), read and written as XMI. */
package org.talend.designer.core.model.utils.emf.talendfile.impl;

import org.eclipse.emf.common.util.EList;

import org.talend.designer.core.model.utils.emf.talendfile.ConnectionType;
import org.talend.designer.core.model.utils.emf.talendfile.ContextType;
import org.talend.designer.core.model.utils.emf.talendfile.NodeType;
import org.talend.designer.core.model.utils.emf.talendfile.NoteType;
import org.talend.designer.core.model.utils.emf.talendfile.ParametersType;
import org.talend.designer.core.model.utils.emf.talendfile.ProcessType;
import org.talend.designer.core.model.utils.emf.talendfile.SubjobType;

import standin.emf.StandinObject;

public class ProcessTypeImpl extends StandinObject implements ProcessType {
	public void setName(String value) {
		set("name", value);
	}

	public String getDefaultContext() {
		return string("defaultContext");
	}

	public void setDefaultContext(String value) {
		set("defaultContext", value);
	}

	public EList<ContextType> getContext() {
		return list("context");
	}

	public ParametersType getParameters() {
		return (ParametersType) get("parameters");
	}

	public EList<NodeType> getNode() {
		return list("node");
	}

	public EList<ConnectionType> getConnection() {
		return list("connection");
	}

	public EList<NoteType> getNote() {
		return list("note");
	}

	public EList<SubjobType> getSubjob() {
		return list("subjob");
	}
}
