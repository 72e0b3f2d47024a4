/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the job file model (TalendFile): processes, nodes, connections, parameters, metadata, contexts, notes.
 * Objects are EMF objects of the stand-in packages (see TalendFilePackageImpl), read and written as XMI. */
package org.talend.designer.core.model.utils.emf.talendfile.impl;

import org.talend.designer.core.model.utils.emf.talendfile.ProcessType;
import org.talend.designer.core.model.utils.emf.talendfile.NodeType;
import org.talend.designer.core.model.utils.emf.talendfile.ConnectionType;
import org.talend.designer.core.model.utils.emf.talendfile.ElementParameterType;
import org.talend.designer.core.model.utils.emf.talendfile.ElementValueType;
import org.talend.designer.core.model.utils.emf.talendfile.MetadataType;
import org.talend.designer.core.model.utils.emf.talendfile.ColumnType;
import org.talend.designer.core.model.utils.emf.talendfile.ContextType;
import org.talend.designer.core.model.utils.emf.talendfile.ContextParameterType;
import org.talend.designer.core.model.utils.emf.talendfile.NoteType;
import org.talend.designer.core.model.utils.emf.talendfile.SubjobType;
import org.talend.designer.core.model.utils.emf.talendfile.TalendFileFactory;

public class TalendFileFactoryImpl implements TalendFileFactory {
	public ProcessType createProcessType() {
		TalendFilePackageImpl.init();
		return (ProcessType) TalendFilePackageImpl.PACKAGE.create(TalendFilePackageImpl.PROCESS_TYPE);
	}

	public NodeType createNodeType() {
		TalendFilePackageImpl.init();
		return (NodeType) TalendFilePackageImpl.PACKAGE.create(TalendFilePackageImpl.NODE_TYPE);
	}

	public ConnectionType createConnectionType() {
		TalendFilePackageImpl.init();
		return (ConnectionType) TalendFilePackageImpl.PACKAGE.create(TalendFilePackageImpl.CONNECTION_TYPE);
	}

	public ElementParameterType createElementParameterType() {
		TalendFilePackageImpl.init();
		return (ElementParameterType) TalendFilePackageImpl.PACKAGE.create(TalendFilePackageImpl.ELEMENT_PARAMETER_TYPE);
	}

	public ElementValueType createElementValueType() {
		TalendFilePackageImpl.init();
		return (ElementValueType) TalendFilePackageImpl.PACKAGE.create(TalendFilePackageImpl.ELEMENT_VALUE_TYPE);
	}

	public MetadataType createMetadataType() {
		TalendFilePackageImpl.init();
		return (MetadataType) TalendFilePackageImpl.PACKAGE.create(TalendFilePackageImpl.METADATA_TYPE);
	}

	public ColumnType createColumnType() {
		TalendFilePackageImpl.init();
		return (ColumnType) TalendFilePackageImpl.PACKAGE.create(TalendFilePackageImpl.COLUMN_TYPE);
	}

	public ContextType createContextType() {
		TalendFilePackageImpl.init();
		return (ContextType) TalendFilePackageImpl.PACKAGE.create(TalendFilePackageImpl.CONTEXT_TYPE);
	}

	public ContextParameterType createContextParameterType() {
		TalendFilePackageImpl.init();
		return (ContextParameterType) TalendFilePackageImpl.PACKAGE.create(TalendFilePackageImpl.CONTEXT_PARAMETER_TYPE);
	}

	public NoteType createNoteType() {
		TalendFilePackageImpl.init();
		return (NoteType) TalendFilePackageImpl.PACKAGE.create(TalendFilePackageImpl.NOTE_TYPE);
	}

	public SubjobType createSubjobType() {
		TalendFilePackageImpl.init();
		return (SubjobType) TalendFilePackageImpl.PACKAGE.create(TalendFilePackageImpl.SUBJOB_TYPE);
	}
}
