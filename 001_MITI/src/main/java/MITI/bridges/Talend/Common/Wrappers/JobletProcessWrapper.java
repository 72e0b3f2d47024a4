package MITI.bridges.Talend.Common.Wrappers;

import java.util.ArrayList;
import java.util.List;

import org.talend.designer.joblet.model.JobletFactory;
import org.talend.designer.joblet.model.JobletNode;
import org.talend.designer.joblet.model.JobletProcess;

/**
 * Wraps a joblet: a job whose INPUT and OUTPUT nodes (joblet nodes) stand for the flows of the
 * job that uses it.
 */
public class JobletProcessWrapper extends ProcessTypeWrapper {

	public JobletProcessWrapper(JobletProcess process) {
		super(process);
	}

	/**
	 * A new, empty joblet.
	 */
	public static JobletProcessWrapper create() {
		return new JobletProcessWrapper(JobletFactory.eINSTANCE.createJobletProcess());
	}

	public JobletProcess getJobletProcess() {
		return (JobletProcess) _process;
	}

	public List<JobletNodeWrapper> getJobletNodes() {
		List<JobletNodeWrapper> nodes = new ArrayList<JobletNodeWrapper>();
		for (JobletNode node : getJobletProcess().getJobletNodes())
			nodes.add(new JobletNodeWrapper(node));
		return nodes;
	}

	/**
	 * A null node is ignored.
	 */
	public void addJobletNode(JobletNodeWrapper node) {
		if (node != null)
			getJobletProcess().getJobletNodes().add(node.getJobletNode());
	}

	/**
	 * A component or a joblet node of the given id, or null.
	 */
	@Override
	public NodeTypeWrapper getNode(String id) {
		NodeTypeWrapper node = super.getNode(id);
		if (node == null && id != null) {
			for (JobletNodeWrapper jobletNode : getJobletNodes())
				if (id.equals(jobletNode.getId()))
					return jobletNode;
		}
		return node;
	}
}
