package MITI.bridges.Talend.Import.Processor.FlowProcessor;

import MITI.bridges.Talend.Common.Wrappers.JobNoteWrapper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * One data flow of a job found by a FlowParser: its start components, all its components, the
 * notes of the job and the flows it starts.
 */
public class JobModel {

	private Set<JobComponent> _startNodes = new LinkedHashSet<JobComponent>();
	private Set<JobComponent> _nodes = new LinkedHashSet<JobComponent>();
	private List<JobNoteWrapper> _notes = new ArrayList<JobNoteWrapper>();
	public List<JobModel> _childFlows = new ArrayList<JobModel>();

	/**
	 * A flow that starts at the given component.
	 */
	public JobModel(JobComponent start) {
		addStartNode(start);
	}

	public void addStartNode(JobComponent node) {
		_startNodes.add(node);
		_nodes.add(node);
	}

	public void addJobNode(JobComponent node) {
		_nodes.add(node);
	}

	public void addJobNodes(Set<JobComponent> nodes) {
		_nodes.addAll(nodes);
	}

	public void addJobNotes(List<JobNoteWrapper> notes) {
		_notes.addAll(notes);
	}

	public Set<JobComponent> getStartNodes() {
		return _startNodes;
	}

	public Set<JobComponent> getAllJobNodes() {
		return _nodes;
	}
}
