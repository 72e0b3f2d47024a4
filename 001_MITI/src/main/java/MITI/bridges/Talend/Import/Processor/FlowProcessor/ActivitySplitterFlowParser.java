/*
 * Builds JobModels from the start nodes and data flows found by FlowParser.parse, giving every
 * flow reached over an activity connection a child model of its own. Start nodes are taken in the
 * set's iteration order: the first one, and each tRunJob, opens a new top-level model, while the
 * rest join the current model as extra start nodes. The shared flows list is used up as it goes,
 * because a flow is removed as soon as a model claims it, so no flow is placed twice.
 */
package MITI.bridges.Talend.Import.Processor.FlowProcessor;

import MITI.bridges.Talend.Common.Wrappers.ConnectionTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ActivitySplitterFlowParser extends FlowParser 
{
	@Override
	protected void createJobModels(Set<JobComponent> start, List<Set<JobComponent>>flows)
	{
		JobModel currentParent = null;
		for(JobComponent javaNodeComponent : start)
		{
			// A start node already held by any model or child model, for example because an
			// earlier activity connection reached its flow, is skipped.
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
	protected void createChildModels(JobModel parent, List<Set<JobComponent>> flows) 
	{
		for(JobComponent node : new HashSet<JobComponent>(parent.getAllJobNodes()))
		{
			createChildModels(node,parent,flows);
		}
	}
	
	protected void createChildModels(JobComponent node, JobModel parent, List<Set<JobComponent>> flows) 
	{
		for(ConnectionTypeWrapper connection : node.getNode().getOutputActivityConnections())
		{
			NodeTypeWrapper nextNode = connection.getTargetNode();
			for(Set<JobComponent> nodes : flows)
			{
				// Matches by native id, which defaults to the node id, so a fresh wrapper for the
				// target node finds that node's component in a flow.
				JobComponent tempComp = new JobComponent(nextNode);
				if(nodes.contains(tempComp))
				{
					JobModel childModel = new JobModel(tempComp);
					parent._childFlows.add(childModel);
					childModel.addJobNodes(nodes);
					// Removed before the recursion, so the flow cannot be claimed again below it.
					flows.remove(nodes);
					createChildModels(childModel,flows);
					break;
				}
			}
		}
	}
}
