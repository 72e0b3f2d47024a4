package MITI.bridges.Talend.Common.Wrappers;

import org.talend.designer.joblet.model.JobletFactory;
import org.talend.designer.joblet.model.JobletNode;

/**
 * Wraps an INPUT or OUTPUT node of a joblet.
 */
public class JobletNodeWrapper extends NodeTypeWrapper {

	public JobletNodeWrapper(JobletNode node) {
		super(node);
	}

	/**
	 * A new INPUT (input true) or OUTPUT node.
	 */
	public JobletNodeWrapper(boolean input) {
		super(JobletFactory.eINSTANCE.createJobletNode(), input ? "INPUT" : "OUTPUT");
		getJobletNode().setInput(input);
	}

	public JobletNode getJobletNode() {
		return (JobletNode) _node;
	}
}
