/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the job file model (TalendFile): processes, nodes, connections, parameters, metadata, contexts, notes.
 * Objects are EMF objects of the stand-in packages (see org.talend.designer.core.model.utils.emf.talendfile.impl.TalendFilePackageImpl), read and written as XMI. */
package org.talend.designer.core.model.utils.emf.talendfile;

import org.talend.designer.core.model.utils.emf.talendfile.impl.TalendFileFactoryImpl;

public interface TalendFileFactory {
	TalendFileFactory eINSTANCE = new TalendFileFactoryImpl();

	ProcessType createProcessType();

	NodeType createNodeType();

	ConnectionType createConnectionType();

	ElementParameterType createElementParameterType();

	ElementValueType createElementValueType();

	MetadataType createMetadataType();

	ColumnType createColumnType();

	ContextType createContextType();

	ContextParameterType createContextParameterType();

	NoteType createNoteType();

	SubjobType createSubjobType();
}
