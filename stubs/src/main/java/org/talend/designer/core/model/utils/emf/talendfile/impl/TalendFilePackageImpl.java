/* Stand-in for the Talend Studio model plugins (org.talend.*, not served by a registry): the job file model (TalendFile): processes, nodes, connections, parameters, metadata, contexts, notes.
 * Objects are EMF objects of the stand-in packages (see TalendFilePackageImpl), read and written as XMI. */
package org.talend.designer.core.model.utils.emf.talendfile.impl;

import org.eclipse.emf.ecore.EClass;

import standin.emf.StandinPackage;

/**
 * Builds and registers the package (namespace platform:/resource/org.talend.model/model/TalendFile.xsd) once; the factories create its objects.
 */
public class TalendFilePackageImpl {

	public static StandinPackage PACKAGE;
	public static EClass ABSTRACT_EXTERNAL_DATA;
	public static EClass PROCESS_TYPE;
	public static EClass PARAMETERS_TYPE;
	public static EClass NODE_TYPE;
	public static EClass CONNECTION_TYPE;
	public static EClass ELEMENT_PARAMETER_TYPE;
	public static EClass ELEMENT_VALUE_TYPE;
	public static EClass METADATA_TYPE;
	public static EClass COLUMN_TYPE;
	public static EClass CONTEXT_TYPE;
	public static EClass CONTEXT_PARAMETER_TYPE;
	public static EClass NOTE_TYPE;
	public static EClass SUBJOB_TYPE;

	/**
	 * Returns nothing in this stub, whereas a generated EMF package's init returns the registered
	 * package instance; callers here read the static PACKAGE and EClass fields instead.
	 */
	public static synchronized void init() {
		if (PACKAGE != null)
			return;
		PACKAGE = new StandinPackage("talendfile", "platform:/resource/org.talend.model/model/TalendFile.xsd", "talendfile");
		ABSTRACT_EXTERNAL_DATA = PACKAGE.type("AbstractExternalData", null);
		PROCESS_TYPE = PACKAGE.type("ProcessType", ProcessTypeImpl::new);
		PARAMETERS_TYPE = PACKAGE.type("ParametersType", ParametersTypeImpl::new);
		NODE_TYPE = PACKAGE.type("NodeType", NodeTypeImpl::new);
		CONNECTION_TYPE = PACKAGE.type("ConnectionType", ConnectionTypeImpl::new);
		ELEMENT_PARAMETER_TYPE = PACKAGE.type("ElementParameterType", ElementParameterTypeImpl::new);
		ELEMENT_VALUE_TYPE = PACKAGE.type("ElementValueType", ElementValueTypeImpl::new);
		METADATA_TYPE = PACKAGE.type("MetadataType", MetadataTypeImpl::new);
		COLUMN_TYPE = PACKAGE.type("ColumnType", ColumnTypeImpl::new);
		CONTEXT_TYPE = PACKAGE.type("ContextType", ContextTypeImpl::new);
		CONTEXT_PARAMETER_TYPE = PACKAGE.type("ContextParameterType", ContextParameterTypeImpl::new);
		NOTE_TYPE = PACKAGE.type("NoteType", NoteTypeImpl::new);
		SUBJOB_TYPE = PACKAGE.type("SubjobType", SubjobTypeImpl::new);
		// Only the attributes and references listed from here on are defined, fewer than the
		// Talend job file model gives these classes (ProcessType, for example, gets only name and
		// defaultContext as attributes); any other feature is unknown to this stub package.
		PACKAGE.attribute(PROCESS_TYPE, "name", StandinPackage.STRING);
		PACKAGE.attribute(PROCESS_TYPE, "defaultContext", StandinPackage.STRING);
		PACKAGE.reference(PROCESS_TYPE, "context", CONTEXT_TYPE, true, true);
		PACKAGE.reference(PROCESS_TYPE, "parameters", PARAMETERS_TYPE, false, true);
		PACKAGE.reference(PROCESS_TYPE, "node", NODE_TYPE, true, true);
		PACKAGE.reference(PROCESS_TYPE, "connection", CONNECTION_TYPE, true, true);
		PACKAGE.reference(PROCESS_TYPE, "note", NOTE_TYPE, true, true);
		PACKAGE.reference(PROCESS_TYPE, "subjob", SUBJOB_TYPE, true, true);
		PACKAGE.reference(PARAMETERS_TYPE, "elementParameter", ELEMENT_PARAMETER_TYPE, true, true);
		PACKAGE.attribute(NODE_TYPE, "componentName", StandinPackage.STRING);
		PACKAGE.attribute(NODE_TYPE, "componentVersion", StandinPackage.STRING);
		PACKAGE.attribute(NODE_TYPE, "offsetLabelX", StandinPackage.INT);
		PACKAGE.attribute(NODE_TYPE, "offsetLabelY", StandinPackage.INT);
		PACKAGE.attribute(NODE_TYPE, "posX", StandinPackage.INT);
		PACKAGE.attribute(NODE_TYPE, "posY", StandinPackage.INT);
		PACKAGE.attribute(NODE_TYPE, "sizeX", StandinPackage.INT);
		PACKAGE.attribute(NODE_TYPE, "sizeY", StandinPackage.INT);
		PACKAGE.reference(NODE_TYPE, "elementParameter", ELEMENT_PARAMETER_TYPE, true, true);
		PACKAGE.reference(NODE_TYPE, "metadata", METADATA_TYPE, true, true);
		PACKAGE.reference(NODE_TYPE, "nodeData", ABSTRACT_EXTERNAL_DATA, false, true);
		PACKAGE.attribute(CONNECTION_TYPE, "connectorName", StandinPackage.STRING);
		PACKAGE.attribute(CONNECTION_TYPE, "label", StandinPackage.STRING);
		PACKAGE.attribute(CONNECTION_TYPE, "lineStyle", StandinPackage.INT);
		PACKAGE.attribute(CONNECTION_TYPE, "metaname", StandinPackage.STRING);
		PACKAGE.attribute(CONNECTION_TYPE, "offsetLabelX", StandinPackage.INT);
		PACKAGE.attribute(CONNECTION_TYPE, "offsetLabelY", StandinPackage.INT);
		PACKAGE.attribute(CONNECTION_TYPE, "source", StandinPackage.STRING);
		PACKAGE.attribute(CONNECTION_TYPE, "target", StandinPackage.STRING);
		PACKAGE.reference(CONNECTION_TYPE, "elementParameter", ELEMENT_PARAMETER_TYPE, true, true);
		PACKAGE.attribute(ELEMENT_PARAMETER_TYPE, "field", StandinPackage.STRING);
		PACKAGE.attribute(ELEMENT_PARAMETER_TYPE, "name", StandinPackage.STRING);
		PACKAGE.attribute(ELEMENT_PARAMETER_TYPE, "value", StandinPackage.STRING);
		PACKAGE.reference(ELEMENT_PARAMETER_TYPE, "elementValue", ELEMENT_VALUE_TYPE, true, true);
		PACKAGE.attribute(ELEMENT_VALUE_TYPE, "elementRef", StandinPackage.STRING);
		PACKAGE.attribute(ELEMENT_VALUE_TYPE, "value", StandinPackage.STRING);
		PACKAGE.attribute(METADATA_TYPE, "comment", StandinPackage.STRING);
		PACKAGE.attribute(METADATA_TYPE, "connector", StandinPackage.STRING);
		PACKAGE.attribute(METADATA_TYPE, "label", StandinPackage.STRING);
		PACKAGE.attribute(METADATA_TYPE, "name", StandinPackage.STRING);
		PACKAGE.reference(METADATA_TYPE, "column", COLUMN_TYPE, true, true);
		PACKAGE.attribute(COLUMN_TYPE, "comment", StandinPackage.STRING);
		PACKAGE.attribute(COLUMN_TYPE, "defaultValue", StandinPackage.STRING);
		PACKAGE.attribute(COLUMN_TYPE, "key", StandinPackage.BOOLEAN);
		PACKAGE.attribute(COLUMN_TYPE, "length", StandinPackage.INT);
		PACKAGE.attribute(COLUMN_TYPE, "name", StandinPackage.STRING);
		PACKAGE.attribute(COLUMN_TYPE, "nullable", StandinPackage.BOOLEAN);
		PACKAGE.attribute(COLUMN_TYPE, "originalDbColumnName", StandinPackage.STRING);
		PACKAGE.attribute(COLUMN_TYPE, "pattern", StandinPackage.STRING);
		PACKAGE.attribute(COLUMN_TYPE, "precision", StandinPackage.INT);
		PACKAGE.attribute(COLUMN_TYPE, "sourceType", StandinPackage.STRING);
		PACKAGE.attribute(COLUMN_TYPE, "type", StandinPackage.STRING);
		PACKAGE.attribute(CONTEXT_TYPE, "confirmationNeeded", StandinPackage.BOOLEAN);
		PACKAGE.attribute(CONTEXT_TYPE, "name", StandinPackage.STRING);
		PACKAGE.reference(CONTEXT_TYPE, "contextParameter", CONTEXT_PARAMETER_TYPE, true, true);
		PACKAGE.attribute(CONTEXT_PARAMETER_TYPE, "comment", StandinPackage.STRING);
		PACKAGE.attribute(CONTEXT_PARAMETER_TYPE, "name", StandinPackage.STRING);
		PACKAGE.attribute(CONTEXT_PARAMETER_TYPE, "prompt", StandinPackage.STRING);
		PACKAGE.attribute(CONTEXT_PARAMETER_TYPE, "promptNeeded", StandinPackage.BOOLEAN);
		PACKAGE.attribute(CONTEXT_PARAMETER_TYPE, "repositoryContextId", StandinPackage.STRING);
		PACKAGE.attribute(CONTEXT_PARAMETER_TYPE, "type", StandinPackage.STRING);
		PACKAGE.attribute(CONTEXT_PARAMETER_TYPE, "value", StandinPackage.STRING);
		PACKAGE.attribute(NOTE_TYPE, "opaque", StandinPackage.BOOLEAN);
		PACKAGE.attribute(NOTE_TYPE, "posX", StandinPackage.INT);
		PACKAGE.attribute(NOTE_TYPE, "posY", StandinPackage.INT);
		PACKAGE.attribute(NOTE_TYPE, "sizeHeight", StandinPackage.INT);
		PACKAGE.attribute(NOTE_TYPE, "sizeWidth", StandinPackage.INT);
		PACKAGE.attribute(NOTE_TYPE, "text", StandinPackage.STRING);
		PACKAGE.reference(NOTE_TYPE, "elementParameter", ELEMENT_PARAMETER_TYPE, true, true);
		PACKAGE.reference(SUBJOB_TYPE, "elementParameter", ELEMENT_PARAMETER_TYPE, true, true);
	}
}
