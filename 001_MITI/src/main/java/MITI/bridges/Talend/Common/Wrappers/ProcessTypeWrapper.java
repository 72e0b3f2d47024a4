package MITI.bridges.Talend.Common.Wrappers;

import java.util.ArrayList;
import java.util.List;

import org.talend.designer.core.model.utils.emf.talendfile.ConnectionType;
import org.talend.designer.core.model.utils.emf.talendfile.ContextType;
import org.talend.designer.core.model.utils.emf.talendfile.ElementParameterType;
import org.talend.designer.core.model.utils.emf.talendfile.NodeType;
import org.talend.designer.core.model.utils.emf.talendfile.NoteType;
import org.talend.designer.core.model.utils.emf.talendfile.ProcessType;
import org.talend.designer.core.model.utils.emf.talendfile.TalendFileFactory;
import org.talend.designer.core.model.utils.emf.talendfile.impl.ContextTypeImpl;

/**
 * Wraps a job (process): its components, the connections between them (by UNIQUE_NAME), its
 * contexts and notes.
 */
public class ProcessTypeWrapper {

	protected ProcessType _process;

	public ProcessTypeWrapper(ProcessType process) {
		_process = process;
	}

	/**
	 * A new, empty job.
	 */
	public static ProcessTypeWrapper create() {
		return new ProcessTypeWrapper(TalendFileFactory.eINSTANCE.createProcessType());
	}

	public ProcessType getProcessType() {
		return _process;
	}

	public List<NodeTypeWrapper> getNodes() {
		List<NodeTypeWrapper> nodes = new ArrayList<NodeTypeWrapper>();
		for (NodeType node : _process.getNode())
			nodes.add(new NodeTypeWrapper(node));
		return nodes;
	}

	/**
	 * The component of the given id (UNIQUE_NAME), or null.
	 */
	public NodeTypeWrapper getNode(String id) {
		if (id == null)
			return null;
		for (NodeTypeWrapper node : getNodes())
			if (id.equals(node.getId()))
				return node;
		return null;
	}

	/**
	 * The component whose id or label matches the name in any case, or null: a reference written
	 * by hand may not spell the id exactly.
	 */
	public NodeTypeWrapper getNodeAlternate(String name) {
		if (name == null)
			return null;
		for (NodeTypeWrapper node : getNodes())
			if (name.equalsIgnoreCase(node.getId()) || name.equalsIgnoreCase(node.getLabel()))
				return node;
		return null;
	}

	/**
	 * A null node is ignored.
	 */
	public void addNode(NodeTypeWrapper node) {
		if (node != null)
			_process.getNode().add(node.getNode());
	}

	/**
	 * A null connection is ignored.
	 */
	public void addConnection(ConnectionTypeWrapper connection) {
		if (connection != null && !_process.getConnection().contains(connection.getConnection()))
			_process.getConnection().add(connection.getConnection());
	}

	/**
	 * The connections of the connector from source to target; a null argument matches any.
	 */
	public List<ConnectionTypeWrapper> getConnections(String connectorName, String source, String target) {
		List<ConnectionTypeWrapper> connections = new ArrayList<ConnectionTypeWrapper>();
		for (ConnectionType connection : _process.getConnection()) {
			if ((connectorName == null || connectorName.equals(connection.getConnectorName()))
					&& (source == null || source.equals(connection.getSource()))
					&& (target == null || target.equals(connection.getTarget())))
				connections.add(new ConnectionTypeWrapper(connection));
		}
		return connections;
	}

	/**
	 * The index-th of getConnections (-1: the first), or null.
	 */
	public ConnectionTypeWrapper getConnection(String connectorName, String source, String target, int index) {
		List<ConnectionTypeWrapper> connections = getConnections(connectorName, source, target);
		int i = index < 0 ? 0 : index;
		return i < connections.size() ? connections.get(i) : null;
	}

	/**
	 * The connection of the given UNIQUE_NAME or id (see ConnectionTypeWrapper.getId), or null.
	 */
	public ConnectionTypeWrapper getConnection(String name) {
		for (ConnectionTypeWrapper connection : getConnections(null, null, null))
			if (connection.getId().equals(name) || name.equals(connection.getParameterValue("UNIQUE_NAME")))
				return connection;
		return null;
	}

	public List<JobNoteWrapper> getNotes() {
		List<JobNoteWrapper> notes = new ArrayList<JobNoteWrapper>();
		for (NoteType note : _process.getNote())
			notes.add(new JobNoteWrapper(note));
		return notes;
	}

	/**
	 * The value of a job parameter (the job settings), or null.
	 */
	public String getParameterValue(String name) {
		if (_process.getParameters() == null)
			return null;
		for (ElementParameterType parameter : _process.getParameters().getElementParameter())
			if (name.equalsIgnoreCase(parameter.getName()))
				return parameter.getValue();
		return null;
	}

	/**
	 * The context of the given name, or null.
	 */
	public ContextTypeImpl getContext(String name) {
		if (name == null)
			return null;
		for (ContextType context : _process.getContext())
			if (name.equals(context.getName()))
				return (ContextTypeImpl) context;
		return null;
	}

	/**
	 * The context the job names as default, else its first context, or null when it has none.
	 */
	public ContextTypeImpl getDefaultContext() {
		ContextTypeImpl context = getContext(_process.getDefaultContext());
		if (context == null && !_process.getContext().isEmpty())
			context = (ContextTypeImpl) _process.getContext().get(0);
		return context;
	}
}
