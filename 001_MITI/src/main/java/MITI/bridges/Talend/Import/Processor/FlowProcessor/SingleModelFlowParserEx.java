package MITI.bridges.Talend.Import.Processor.FlowProcessor;

import MITI.bridges.Talend.Common.Wrappers.ConnectionTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SingleModelFlowParserEx extends FlowParser {

	/**
	 * The first start node not yet placed opens the single model, and later ones become extra
	 * start nodes. Each iteration adds every flow in the list, and the list is never shrunk here.
	 */
	protected void createJobModels(Set<JobComponent> start,List<Set<JobComponent>> flows) 
	{
		JobModel currentJob = null;
		for(JobComponent javaNodeComponent : start)
		{
			if(checkStartNode(_jobs,javaNodeComponent))
			{
				continue;
			}
			
			if(currentJob == null)
			{
				currentJob = new JobModel(javaNodeComponent);
				currentJob.addJobNotes(_process.getNotes());
				_jobs.add(currentJob);
			}
			else
			{
				currentJob.addStartNode(javaNodeComponent);
			}
			
			for(Set<JobComponent> nodes : flows)
			{
				currentJob.addJobNodes(nodes);
			}
		}
	}
	
	@Override
	protected void createChildModels(JobModel currentJob,List<Set<JobComponent>> flows)
	{
		// Iterates a copy because the recursive calls add nodes to currentJob.
		for(JobComponent com : new HashSet<JobComponent>(currentJob.getAllJobNodes()))
		{
			createChildModels(com, currentJob, flows);
		}
	}
	
	/**
	 * Recursively creates a dependency tree based on components left in the flows.<p>
	 * NOTE: When the target node or the start node of the parent job is a tRunJob, a child model is created, otherwise the nodes are added to the current parent
	 * @param node Current node to process
	 * @param parent Current parent JobModel
	 * @param flows Flows remaining for processing
	 */
	protected void createChildModels(JobComponent node, JobModel parent, List<Set<JobComponent>> flows) 
	{
		for(ConnectionTypeWrapper connection : node.getNode().getOutputActivityConnections())
		{
			NodeTypeWrapper nextNode = connection.getTargetNode();
			for(Set<JobComponent> nodes :flows)
			{
				JobComponent tempComp = new JobComponent(nextNode);
				if(nodes.contains(tempComp))
				{
					// Removed before the recursion, so the flow cannot be claimed again below it; the
					// loop breaks after it, so the iterator is never used after the list changes.
					flows.remove(nodes);
					// The parent must have at least one start node. A flow reached from a
					// tRunJob-started model, or one whose target is a tRunJob, becomes a child.
					// Other flows are merged into the parent.
					if(tempComp.getNode().getComponentName().equals("tRunJob") || parent.getStartNodes().iterator().next().getNode().getComponentName().equals("tRunJob"))
					{
						JobModel childModel = new JobModel(tempComp);
						parent._childFlows.add(childModel);
						childModel.addJobNodes(nodes);
						createChildModels(childModel,flows);
					}
					else
					{
						parent.addJobNodes(nodes);
						for(JobComponent component : nodes)
							createChildModels(component,parent,flows);
					}
					
					break;
				}
			}
		}
	}
}
