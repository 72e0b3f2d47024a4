package MITI.bridges.Talend.Common.Wrappers;

import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.Processor.FlowProcessor.FlowParser;
import MITI.messages.MIRTalend.MBI_TALEND;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.talend.designer.core.model.utils.emf.talendfile.ElementParameterType;
import org.talend.designer.core.model.utils.emf.talendfile.ElementValueType;
import org.talend.designer.core.model.utils.emf.talendfile.MetadataType;
import org.talend.designer.core.model.utils.emf.talendfile.NodeType;
import org.talend.designer.core.model.utils.emf.talendfile.ProcessType;
import org.talend.designer.core.model.utils.emf.talendfile.TalendFileFactory;
import org.talend.designer.joblet.model.JobletProcess;
import org.talend.designer.mapper.model.emf.mapper.MapperData;
import org.talend.designer.mapper.model.emf.mapper.MapperFactory;

/**
 * Wraps a job component. Its id is the UNIQUE_NAME parameter, which connections name as source
 * and target; its settings are element parameters, its schemas the metadata it owns.
 */
public class NodeTypeWrapper {

	// Counts how many components of each type have been created
	static Map<String, Integer> componentNames = new HashMap<String, Integer>();

	/**
	 * Talend numbering of a new component: the first tMap is tMap_1, the next tMap_2. The counts
	 * are static and kept until resetUniqCounter().
	 */
	private static String generateUniqID(String componentName) {
		Integer count = componentNames.get(componentName);
		count = count == null ? 1 : count + 1;
		componentNames.put(componentName, count);
		return componentName + "_" + count;
	}

	/**
	 * Restarts the numbering of new components at 1.
	 */
	public static void resetUniqCounter() {
		componentNames.clear();
	}

	protected NodeType _node;

	public NodeTypeWrapper(NodeType node) {
		_node = node;
	}

	/**
	 * A new component of the given type, with a generated UNIQUE_NAME; a tMap gets empty mapper
	 * data.
	 */
	public NodeTypeWrapper(String componentName) {
		this(TalendFileFactory.eINSTANCE.createNodeType(), componentName);
	}

	protected NodeTypeWrapper(NodeType node, String componentName) {
		_node = node;
		_node.setComponentName(componentName);
		_node.setComponentVersion("0.101");
		setParameter("TEXT", "UNIQUE_NAME", generateUniqID(componentName));
		if (componentName.equals("tMap"))
			_node.setNodeData(MapperFactory.eINSTANCE.createMapperData());
	}

	public NodeType getNode() {
		return _node;
	}

	public String getComponentName() {
		return _node.getComponentName();
	}

	public String getId() {
		return getParameterValue("UNIQUE_NAME");
	}

	/**
	 * The LABEL parameter, or the id when the component has no label of its own.
	 */
	public String getLabel() {
		String label = getParameterValue("LABEL");
		if (label == null || label.isEmpty() || label.equals("__UNIQUE_NAME__"))
			return getId();
		return label;
	}

	public void setLabel(String label) {
		setParameter("TEXT", "LABEL", label);
	}

	/**
	 * A null or empty comment is ignored.
	 */
	public void setComment(String comment) {
		if (comment != null && !comment.isEmpty())
			setParameter("MEMO", "COMMENT", comment);
	}

	/**
	 * A component without ACTIVATE parameter is active.
	 */
	public boolean isEnabledInTalend() {
		return !isParameterExists("ACTIVATE") || getParameterAsBool("ACTIVATE");
	}

	/**
	 * Whether the component is imported: the same test as isEnabledInTalend.
	 */
	public boolean isEnabled() {
		return isEnabledInTalend();
	}

	/**
	 * The process the component belongs to; a joblet gets the joblet wrapper.
	 */
	public ProcessTypeWrapper getProcess() {
		EObject container = _node.eContainer();
		if (container instanceof JobletProcess)
			return new JobletProcessWrapper((JobletProcess) container);
		return new ProcessTypeWrapper((ProcessType) container);
	}

	// ------------------------------------------------------------------------ parameters

	public EList<ElementParameterType> getParameters() {
		return _node.getElementParameter();
	}

	/**
	 * Names match case-insensitively; the first match wins.
	 */
	private ElementParameterType getParameter(String name) {
		for (ElementParameterType parameter : _node.getElementParameter()) {
			if (parameter.getName() != null && parameter.getName().compareToIgnoreCase(name) == 0)
				return parameter;
		}
		return null;
	}

	public boolean isParameterExists(String name) {
		return getParameter(name) != null;
	}

	/**
	 * Null when the component has no such parameter.
	 */
	public String getParameterValue(String name) {
		ElementParameterType parameter = getParameter(name);
		return parameter == null ? null : parameter.getValue();
	}

	/**
	 * The value without the double quotes of a Java string literal: "\"5,10\"" gives 5,10.
	 */
	public String getParameterValueUnwraped(String name) {
		String value = getParameterValue(name);
		if (value == null)
			return "";
		value = value.trim();
		if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\""))
			value = value.substring(1, value.length() - 1);
		return value;
	}

	/**
	 * Resolves the context variables of a value with the context chosen for the import.
	 */
	public String unwrapParameterValue(String value) {
		String context = MIRTalendImport._options != null ? MIRTalendImport._options.getUserSelectedContext() : null;
		return ContextProcessor.parseContextEntriesEx(this, value, context, new ArrayList<String>());
	}

	/**
	 * False for a missing parameter; otherwise whether its value is "true", any case.
	 */
	public boolean getParameterAsBool(String name) {
		String value = getParameterValue(name);
		return value != null && Boolean.parseBoolean(value.trim());
	}

	public boolean isParameterTypeInt(String name) {
		String value = getParameterValue(name);
		if (value == null)
			return false;
		try {
			Integer.parseInt(value.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * 0, with a warning, for a missing or non-integer parameter.
	 */
	public int getParameterAsInt(String name) {
		String value = getParameterValue(name);
		if (value == null) {
			MBI_TALEND.WARN_NODETYPE_PARAMETER_NOT_FOUND.log(name, getId());
			return 0;
		}
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			MBI_TALEND.WARN_NODETYPE_PARAMETER_TYPE_MISMATCH.log(name, getId());
			return 0;
		}
	}

	/**
	 * The rows of a table parameter, an empty list when there is none.
	 */
	public EList<ElementValueType> getParameterEValues(String name) {
		ElementParameterType parameter = getParameter(name);
		return parameter == null ? new BasicEList<ElementValueType>() : parameter.getElementValue();
	}

	public List<ElementValueType> getParameterValues(String name) {
		return getParameterEValues(name);
	}

	/**
	 * An existing parameter is updated in place; a null value keeps the previous value.
	 */
	public void setParameter(String field, String name, String value) {
		ElementParameterType parameter = getParameter(name);
		if (parameter == null) {
			parameter = TalendFileFactory.eINSTANCE.createElementParameterType();
			_node.getElementParameter().add(parameter);
		}
		parameter.setName(name);
		parameter.setField(field);
		if (value != null)
			parameter.setValue(value);
	}

	/**
	 * Adds one value to the table parameter, under its column (element reference).
	 */
	public void setParameterTable(String tableName, String elementRef, String value) {
		ElementParameterType parameter = getParameter(tableName);
		if (parameter == null) {
			parameter = TalendFileFactory.eINSTANCE.createElementParameterType();
			parameter.setName(tableName);
			parameter.setField("TABLE");
			_node.getElementParameter().add(parameter);
		}
		ElementValueType elementValue = TalendFileFactory.eINSTANCE.createElementValueType();
		elementValue.setElementRef(elementRef);
		elementValue.setValue(value);
		parameter.getElementValue().add(elementValue);
	}

	// ------------------------------------------------------------------------ metadata

	/**
	 * A new schema of the component, named name.
	 */
	public MetadataTypeWrapper createMetadata(String name) {
		MetadataType metadata = TalendFileFactory.eINSTANCE.createMetadataType();
		metadata.setName(name);
		_node.getMetadata().add(metadata);
		return new MetadataTypeWrapper(metadata, this);
	}

	/**
	 * All schemas of the component.
	 */
	public List<MetadataTypeWrapper> getOutputMetadataList() {
		List<MetadataTypeWrapper> result = new ArrayList<MetadataTypeWrapper>();
		for (MetadataType metadata : _node.getMetadata())
			result.add(new MetadataTypeWrapper(metadata, this));
		return result;
	}

	/**
	 * The schemas of the given connector (FLOW, REJECT, ...), any case.
	 */
	public List<MetadataTypeWrapper> getOutputMetadataList(String connector) {
		List<MetadataTypeWrapper> result = new ArrayList<MetadataTypeWrapper>();
		for (MetadataType metadata : _node.getMetadata())
			if (metadata.getConnector() != null && metadata.getConnector().equalsIgnoreCase(connector))
				result.add(new MetadataTypeWrapper(metadata, this));
		return result;
	}

	/**
	 * The first schema of the connector, or null.
	 */
	public MetadataTypeWrapper getOutputMetadataType(String connector) {
		List<MetadataTypeWrapper> list = getOutputMetadataList(connector);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * The schema of the connector with the given name, or null.
	 */
	public MetadataTypeWrapper getOutputMetadataType(String connector, String name) {
		for (MetadataTypeWrapper metadata : getOutputMetadataList(connector))
			if (metadata.getName() != null && metadata.getName().equalsIgnoreCase(name))
				return metadata;
		return null;
	}

	/**
	 * For each data connection into the component, the schema of its source that the connection
	 * carries (named by its metaname).
	 */
	public List<MetadataTypeWrapper> getInputMetadataList() {
		List<MetadataTypeWrapper> result = new ArrayList<MetadataTypeWrapper>();
		for (ConnectionTypeWrapper connection : getInputDataConnections()) {
			NodeTypeWrapper source = connection.getSourceNode();
			if (source == null)
				continue;
			for (MetadataTypeWrapper metadata : source.getOutputMetadataList())
				if (metadata.getName() != null && metadata.getName().equalsIgnoreCase(connection.getMetaname())) {
					result.add(metadata);
					break;
				}
		}
		return result;
	}

	/**
	 * The first input schema, or null with a warning.
	 */
	public MetadataTypeWrapper getInputMetadata() {
		List<MetadataTypeWrapper> list = getInputMetadataList();
		if (list.isEmpty()) {
			MBI_TALEND.WARN_COULD_NOT_FIND_INPUT_METADATA.log(getId());
			return null;
		}
		return list.get(0);
	}

	// ------------------------------------------------------------------------ connections

	public List<ConnectionTypeWrapper> getOutputDataConnections() {
		return getConnections(true, false);
	}

	public List<ConnectionTypeWrapper> getOutputActivityConnections() {
		return getConnections(true, true);
	}

	public List<ConnectionTypeWrapper> getInputDataConnections() {
		return getConnections(false, false);
	}

	public List<ConnectionTypeWrapper> getInputActivityConnections() {
		return getConnections(false, true);
	}

	/**
	 * The connections leaving (output) or entering the component that are, or are not, activity
	 * (trigger) connections.
	 */
	private List<ConnectionTypeWrapper> getConnections(boolean output, boolean activity) {
		List<ConnectionTypeWrapper> result = new ArrayList<ConnectionTypeWrapper>();
		String id = getId();
		for (ConnectionTypeWrapper connection : getProcess().getConnections(null, output ? id : null, output ? null : id)) {
			if (FlowParser.ACTIVITY_CONNECTIONS.contains(connection.getConnectorName()) == activity)
				result.add(connection);
		}
		return result;
	}

	/**
	 * The target of the first connection leaving the component that carries the schema named
	 * metaname (REJECT for the reject flow), or null.
	 */
	public NodeTypeWrapper getTargetNode(String metaname) {
		return getTargetNode(metaname, -1);
	}

	/**
	 * As getTargetNode(metaname), for the index-th such connection; -1 takes the first.
	 */
	public NodeTypeWrapper getTargetNode(String metaname, int index) {
		int count = 0;
		for (ConnectionTypeWrapper connection : getProcess().getConnections(null, getId(), null)) {
			if (connection.getMetaname() == null || !connection.getMetaname().equalsIgnoreCase(metaname))
				continue;
			if (index < 0 || count++ == index)
				return connection.getTargetNode();
		}
		return null;
	}

	// ------------------------------------------------------------------------ tMap

	/**
	 * The mapper data of a tMap, null for other components.
	 */
	public MapperDataWrapper getMapperData() {
		if (_node.getNodeData() instanceof MapperData)
			return new MapperDataWrapper((MapperData) _node.getNodeData());
		return null;
	}

	/**
	 * hashCode and equals follow the wrapped component, so wrappers made at different times for
	 * one component are equal.
	 */
	@Override
	public int hashCode() {
		return _node.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof NodeTypeWrapper && ((NodeTypeWrapper) obj)._node == _node;
	}
}
