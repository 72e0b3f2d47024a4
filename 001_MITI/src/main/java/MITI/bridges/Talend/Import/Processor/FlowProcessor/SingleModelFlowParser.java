package MITI.bridges.Talend.Import.Processor.FlowProcessor;

import MITI.bridges.Talend.Common.Wrappers.ConnectionTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Parser that groups all components except tRunJobs into a single model;
 * each distinct tRunJob process gets its own model
 */
public class SingleModelFlowParser extends FlowParser {

	/**
	 * The start set is not used. Every component other than tRunJob goes into one model, opened by
	 * the first such component met. Each distinct PROCESS value among tRunJob components opens its
	 * own model, and later tRunJobs with the same value are dropped. Model order follows flow list
	 * order and set iteration.
	 */
	protected void createJobModels(Set<JobComponent> start,List<Set<JobComponent>> flows) 
	{
		Set<String> processNames = new HashSet<String>();
		JobModel currentJob = null;
		for(Set<JobComponent> currentFlow :flows)
		{
			for(JobComponent component : currentFlow)
			{
				if(component.getNode().getComponentName().equals("tRunJob"))
				{
					String javaJobName = component.getNode().getParameterValue("PROCESS");							
					if(!processNames.contains(javaJobName))
					{
						JobModel javaJobModel = new JobModel(component);
						javaJobModel.addJobNotes(_process.getNotes());
						_jobs.add(javaJobModel);
						processNames.add(javaJobName);
					}
				}
				else
				{
					if(currentJob == null)
					{
						currentJob = new JobModel(component);
						currentJob.addJobNotes(_process.getNotes());
						_jobs.add(currentJob);
					}
					
					currentJob.addJobNode(component);
				}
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
	 * NOTE: When the target node or the start node of the current job is a tRunJob, a child model is created, otherwise the nodes are added to the current parent
	 * @param currentNode Current node to process
	 * @param currentJob Current parent JobModel
	 * @param flows Flows remaining for processing
	 */
	protected void createChildModels(JobComponent currentNode, JobModel currentJob,List<Set<JobComponent>> flows) 
	{
		for(ConnectionTypeWrapper connection : currentNode.getNode().getOutputActivityConnections())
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
					// The job must have at least one start node. Once a job starts with a tRunJob,
					// every flow reached below it becomes a separate child.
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
