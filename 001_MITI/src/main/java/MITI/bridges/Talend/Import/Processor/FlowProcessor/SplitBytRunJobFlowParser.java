/*
 * Builds JobModels from the start nodes and data flows found by FlowParser.parse. The first start
 * node, and each tRunJob start, opens a top-level model, and other start nodes join the current
 * model. Activity connections are then followed out of the model's nodes. A flow reached this way
 * becomes a child model when its entry node or the model's first start node is a tRunJob.
 * Otherwise it is merged into the same model and followed further. Claimed flows leave the shared
 * list, so each flow is placed once.
 */
package MITI.bridges.Talend.Import.Processor.FlowProcessor;

import MITI.bridges.Talend.Common.Wrappers.ConnectionTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SplitBytRunJobFlowParser extends FlowParser 
{
	@Override
	protected void createJobModels(Set<JobComponent> start, List<Set<JobComponent>>flows)
	{
		JobModel currentParent = null;
		for(JobComponent javaNodeComponent : start)
		{
			if(checkStartNode(_jobs,javaNodeComponent))
			{
				continue;
			}
			if(javaNodeComponent.getNode().getComponentName().equals("tRunJob") || currentParent == null)
			{
				JobModel javaJobModel = new JobModel(javaNodeComponent);
				currentParent = javaJobModel;
				javaJobModel.addJobNotes(_process.getNotes());
				_jobs.add(javaJobModel);
			}
			else
			{
				currentParent.addStartNode(javaNodeComponent);
			}
			
			for(Set<JobComponent> nodes : flows)
			{
				if(nodes.contains(javaNodeComponent))
				{
					currentParent.addJobNodes(nodes);
					flows.remove(nodes);
					break;
				}
			}
			createChildModels(currentParent, flows);
		}
	}
	
	@Override
	protected void createChildModels(JobModel currentJob,List<Set<JobComponent>> flows)
	{
		// Loops over a copy, because the merge branch below adds nodes to this job while the loop
		// runs, and that branch walks those added nodes itself.
		for(JobComponent com : new HashSet<JobComponent>(currentJob.getAllJobNodes()))
		{
			createChildModels(com, currentJob,flows);
		}
	}
	
	protected void createChildModels(JobComponent currentNode, JobModel currentJob,List<Set<JobComponent>> flows) 
	{
		for(ConnectionTypeWrapper connection : currentNode.getNode().getOutputActivityConnections())
		{
			NodeTypeWrapper nextNode = connection.getTargetNode();
			for(Set<JobComponent> nodes : flows)
			{
				JobComponent tempComp = new JobComponent(nextNode);
				if(nodes.contains(tempComp))
				{
					// Removed before the recursion, so the flow cannot be claimed again below it; the
					// loop breaks after it, so the iterator is never used after the list changes.
					flows.remove(nodes);
					// Example: if A reaches B over SUBJOB_OK and neither is a tRunJob, B's flow is
					// merged into A's model. If B is a tRunJob, B's flow gets its own child model.
					if(tempComp.getNode().getComponentName().equals("tRunJob") || currentJob.getStartNodes().iterator().next().getNode().getComponentName().equals("tRunJob"))
					{
						JobModel childModel = new JobModel(tempComp);
						currentJob._childFlows.add(childModel);
						childModel.addJobNodes(nodes);
						createChildModels(childModel,flows);
					}
					else
					{
						currentJob.addJobNodes(nodes);
						for(JobComponent component : nodes)
							createChildModels(component,currentJob,flows);
					}
					break;
				}
			}
		}
	}
}
