/*
 * Gives the nodes of a job coordinates by building a directed graph of node ids joined by the
 * job's connections, laying it out with JGraphX's hierarchical layout and copying each vertex's
 * computed geometry back onto its node, shifted by a margin. A joblet's own nodes are placed
 * together with the process nodes. Nodes are moved only when at least one of them still sits at
 * the origin (0,0); otherwise every existing position is kept.
 */
package MITI.bridges.Talend.Export.Layout;

import MITI.bridges.Talend.Common.Wrappers.ConnectionTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.JobletProcessWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingConstants;

import org.jgrapht.DirectedGraph;
import org.jgrapht.ext.JGraphXAdapter;
import org.jgrapht.graph.DefaultDirectedGraph;
import org.jgrapht.graph.DefaultEdge;

import com.mxgraph.layout.hierarchical.mxHierarchicalLayout;
import com.mxgraph.model.mxGeometry;

/**
 * Places the components of a job from left to right along its connections (a hierarchical layout
 * of the job's graph), unless every component already has a place of its own.
 */
public class JGraphLayout {

	/** Room left of and above the first component. */
	private static final int MARGIN = 64;

	/**
	 * The job whose nodes execute moves in place.
	 */
	private ProcessTypeWrapper process;

	public JGraphLayout(ProcessTypeWrapper process) {
		this.process = process;
	}

	public void execute() {
		// A copy, so adding the joblet nodes below only changes this list and not the process's.
		List<NodeTypeWrapper> nodes = new ArrayList<NodeTypeWrapper>(process.getNodes());
		if (process instanceof JobletProcessWrapper)
			nodes.addAll(((JobletProcessWrapper) process).getJobletNodes());
		if (nodes.isEmpty())
			return;

		// A node counts as placed when either coordinate is nonzero; nodes at (100,0) and (0,0)
		// leave placed false, and the whole job is laid out again.
		boolean placed = true;
		for (NodeTypeWrapper node : nodes)
			placed &= node.getNode().getPosX() != 0 || node.getNode().getPosY() != 0;
		if (placed)
			return;

		DirectedGraph<String, DefaultEdge> graph = new DefaultDirectedGraph<String, DefaultEdge>(DefaultEdge.class);
		Map<String, NodeTypeWrapper> byId = new HashMap<String, NodeTypeWrapper>();
		for (NodeTypeWrapper node : nodes) {
			graph.addVertex(node.getId());
			byId.put(node.getId(), node);
		}
		// Connections with an end outside the nodes are skipped because addEdge throws for an
		// unknown vertex; connections from a node to itself are skipped as well.
		for (ConnectionTypeWrapper connection : process.getConnections(null, null, null)) {
			String source = connection.getSource();
			String target = connection.getTarget();
			if (byId.containsKey(source) && byId.containsKey(target) && !source.equals(target))
				graph.addEdge(source, target);
		}

		JGraphXAdapter<String, DefaultEdge> adapter = new JGraphXAdapter<String, DefaultEdge>(graph);
		// WEST orients the ranks so that connections run from left to right.
		new mxHierarchicalLayout(adapter, SwingConstants.WEST).execute(adapter.getDefaultParent());

		// The cast drops fractions, and MARGIN shifts every node, so a vertex at (0,0) ends at
		// (64,64).
		for (Map.Entry<String, NodeTypeWrapper> entry : byId.entrySet()) {
			mxGeometry geometry = adapter.getVertexToCellMap().get(entry.getKey()).getGeometry();
			entry.getValue().getNode().setPosX(MARGIN + (int) geometry.getX());
			entry.getValue().getNode().setPosY(MARGIN + (int) geometry.getY());
		}
	}
}
