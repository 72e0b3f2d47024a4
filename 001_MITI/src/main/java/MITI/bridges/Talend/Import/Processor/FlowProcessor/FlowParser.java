package MITI.bridges.Talend.Import.Processor.FlowProcessor;

import MITI.bridges.Talend.Common.Wrappers.ConnectionTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.JobletProcessWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.ConverterFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Parses Talend processes to produce JobModels
 */
public abstract class FlowParser
{
	/** List of connection types between nodes that signify workflow instead of data lineage */
	public static final List<String> ACTIVITY_CONNECTIONS = Arrays.asList("SUBJOB_OK", "SUBJOB_ERROR", "RUN_IF", "COMPONENT_ERROR", "COMPONENT_OK", "ITERATE","PARALLELIZE","STARTS","SYNCHRONIZE");
	/** List of component types that will be ignored */
	private final static List<String> IGNORED_COMPS = Arrays.asList("tDie", "tMsgBox");
	/** Reference to process being parsed */
	protected ProcessTypeWrapper _process;
	/** List of Job models based on the Talend document*/
	protected List<JobModel> _jobs = new ArrayList<JobModel>();
	
	/**
	 * Stays empty until parse has run.
	 */
	public List<JobModel> getJobs()
	{
		return _jobs;
	}
	
	/**
	 * Parses Talend process to produce JobModels.<p>
	 * The process is split into data flows, whose start nodes are used to create the JobModels.
	 * @param process Talend process to parse
	 */
	public void parse(ProcessTypeWrapper process)
	{
		_process = process;
		if(_process == null)
			throw new IllegalArgumentException("Process cannot be null");
		
		// A node whose incoming connections are all activity connections, or which has none, can
		// begin a flow.
		List<NodeTypeWrapper> currentNodes = getLeftmostNodes(_process);
		
		Set<JobComponent> visited = new HashSet<JobComponent>();
		List<Set<JobComponent>> data = new ArrayList<Set<JobComponent>>();
		for(NodeTypeWrapper node : currentNodes)
		{
			// Skips nodes already gathered by an earlier walk, so each connected data flow is
			// collected once.
			if(visited.contains(new JobComponent(node)))
			{
				continue;
			}
			Set<JobComponent> dataFlow = new HashSet<JobComponent>();
			getDataFlowNodesEx(node, _process, dataFlow);
			if(dataFlow.size() > 0)
			{
				Set<JobComponent> filteredNodes = new HashSet<JobComponent>();
				
				// tDie and tMsgBox are dropped only after the walk, so nodes reached through them
				// still belong to the same flow.
				for(JobComponent takesFilter : dataFlow)
					if(!IGNORED_COMPS.contains(takesFilter.getNode().getComponentName()))
						filteredNodes.add(takesFilter);
				data.add(filteredNodes);
				visited.addAll(filteredNodes);
			}
		}

		Set<JobComponent> startNodes = getStartNodes(data,_process);
		
		// keep only the first matching start node of each flow
		for(Set<JobComponent> nodes : data)
		{
			// Start nodes are matched by native id. When a flow holds several, the one kept is the
			// first met in HashSet order, not insertion order.
			boolean startfound = false;
			for(JobComponent component : nodes)
			{
				Iterator<JobComponent> it = startNodes.iterator();
				while(it.hasNext())
				{
					JobComponent startcomp = it.next();
					if(component.getNativeId().equals(startcomp.getNativeId()))
					{
						if(!startfound)
						{
							startfound = true;
						}
						else
						{
							it.remove();
						}
					}
				}
			}
		}
	
		//Create JobModels based on Flows
		createJobModels(startNodes,data);
		// Runs after all models are built, so reader copies never take part in flow splitting or
		// start node checks. Only top-level models in _jobs are visited, not child models.
		for(JobModel JobModel : _jobs)
		{
			processPassThrough(JobModel);
		}
	}
	
	/**
	 * Handles writers with outputs by creating a separate reader component
	 * @param job JobModel to process
	 */
	private void processPassThrough(JobModel job)
	{
		// At most one writer per job gets a reader copy per call.
		JobComponent component = findWriterWithPassThrough(job);
		
		if(component != null)
		{
			JobComponent comp = new JobComponent(component.getNode());
			comp.ForceReaderTransformation = true;
			comp.setLabel(component.getLabel() + "_reader");
			// The ":reader" suffix gives the copy its own native id, so it is not equal to the
			// writer and can sit in the same job.
			comp.setNativeId(component.getNativeId() + ":reader");
			job.addJobNode(comp);
		}

	}
	
	/**
	 * Finds a writer that passes thru rows to another component
	 * @param job JobModel to process
	 * @return Null if a valid writer cannot be found, otherwise the writer
	 */
	private JobComponent findWriterWithPassThrough(JobModel job)
	{
		for(JobComponent component : job.getAllJobNodes())
		{
			// Skips reader copies already made, so a copy is never taken for a writer itself.
			if(component.ForceReaderTransformation || ConverterFactory.getTransformationType(component.getNode()) != AbstractComponentConverter.eTransformationType.Writer)
				continue;
			
			for(ConnectionTypeWrapper connection : component.getNode().getProcess().getConnections(null, component.getNode().getId(), null))
			{
				// A writer qualifies on its first connection from getConnections that is neither
				// an activity connection nor REJECT.
				if(ACTIVITY_CONNECTIONS.contains(connection.getConnectorName()))
					continue;
				
				if(connection.getConnectorName().equals("REJECT"))
					continue;
				
				return component;
			}
		}
		
		return null;
	}
	
	/**
	 * Create instances of Job models based on data flows and start nodes
	 * @param start Set of start nodes
	 * @param flows List of data flows
	 */
	protected abstract void createJobModels(Set<JobComponent> start, List<Set<JobComponent>> flows);

	/**
	 * Find enabled nodes that have no input connections other than activity connections
	 * @param process Process to read
	 * @return List of nodes to process
	 */
	private List<NodeTypeWrapper> getLeftmostNodes(ProcessTypeWrapper process)
	{
		List<NodeTypeWrapper> leftmost = new ArrayList<NodeTypeWrapper>();
		
		List<NodeTypeWrapper> nodes = process.getNodes();
		
		// Joblet nodes are added so they can also begin flows.
		if(process instanceof JobletProcessWrapper)
			nodes.addAll(((JobletProcessWrapper) process).getJobletNodes());
		
		for(NodeTypeWrapper currentNode : nodes)
		{
			if(!currentNode.isEnabled())
				continue;
			
			List<ConnectionTypeWrapper> connections = process.getConnections(null, null, currentNode.getId());
			boolean isLeftMost = true;
			for(ConnectionTypeWrapper connection : connections)
			{
				if(!ACTIVITY_CONNECTIONS.contains(connection.getConnectorName()))
				{
					isLeftMost = false;
					break;
				}
			}
			if(isLeftMost)
				leftmost.add(currentNode);
		}
		
		return leftmost;
	}

	/**
	 * Find data nodes for a specific point of the data flow tree
	 * @param node current place in tree
	 * @param process process to extract flows from
	 * @param dataFlow resulting set of nodes
	 */
	private Set<JobComponent> getDataFlowNodesEx(NodeTypeWrapper node, ProcessTypeWrapper process, Set<JobComponent> dataFlow)
	{
		// Disabled nodes are neither added nor walked through, so they split a flow in two.
		if(!node.isEnabled())
			return dataFlow;
		
		JobComponent tempComp = new JobComponent(node);
		List<ConnectionTypeWrapper> outputConnections = node.getOutputDataConnections();
		List<ConnectionTypeWrapper> inputConnections = node.getInputDataConnections();
		// Data connections are followed both downstream and upstream, so the set ends up as the
		// whole connected data component.
		if(outputConnections.size() > 0 || inputConnections.size() > 0)
		{
			// Stops the walk on cycles and on nodes reached from both directions.
			if(dataFlow.contains(tempComp))
			{
				return dataFlow;
			}
			dataFlow.add(tempComp);
			for(ConnectionTypeWrapper connection : outputConnections)
			{
				NodeTypeWrapper nextNode = connection.getTargetNode();
				getDataFlowNodesEx(nextNode, process, dataFlow);
			}
			for(ConnectionTypeWrapper connection : inputConnections)
			{
				NodeTypeWrapper nextNode = connection.getSourceNode();
				getDataFlowNodesEx(nextNode, process, dataFlow);
			}
		}
		else
		{
			// A node with no data connections forms a one-node flow.
			dataFlow.add(tempComp);
		}
		return dataFlow;
	}
	
	/**
	 * Extracts start nodes from data flows that have no input activity connections
	 * @param data List of data flows
	 * @param process Process being parsed
	 * @return Set of start nodes found in the data flows
	 */
	private Set<JobComponent> getStartNodes(List<Set<JobComponent>> data, ProcessTypeWrapper process)
	{
		// A flow yields a start node only if none of its members has an incoming activity
		// connection. The start node is then the first member without data inputs, in set order. A
		// flow in which every member has data inputs yields none.
		Set<JobComponent> startNodes = new HashSet<JobComponent>();
		for(Set<JobComponent> nodes : data)
		{
			JobComponent startNode = null;
			boolean isStart = true;
			for(JobComponent component : nodes)
			{
				if(component.getNode().getInputActivityConnections().size() > 0)
				{
					isStart = false;
					break;
				}
			}
			if(!isStart)
			{
				continue;
			}
			for(JobComponent node : nodes)
			{
				if(node.getNode().getInputDataConnections().size() == 0)
				{
					startNode = node;
					break;
				}
			}
			if(startNode != null)
			{
				startNodes.add(startNode);
			}
		}
		return startNodes;
	}
	
	/**
	 * Checks to see if a possible start node already exists
	 * @param models List of Job moels to check
	 * @param javaNodeComponent Node to check
	 * @return True if it already exists
	 */
	protected boolean checkStartNode(List<JobModel> models, JobComponent javaNodeComponent)
	{
		// Once found is true it stays true, so the remaining models are not searched again.
		boolean found = false;
		for(JobModel model : models)
		{
			for(JobComponent node : model.getAllJobNodes())
			{
				if(node.getNativeId().equals(javaNodeComponent.getNativeId()))
				{
					found = true;
					break;
				}
			}
			if(!found)
			{
				// Descends into child models, so a node nested at any depth counts as placed.
				found = checkStartNode(model._childFlows,javaNodeComponent);
			}
		}
		return found;
	}
	
	/**
	 * Creates child JobModels
	 * @param parent Current parent job
	 * @param flows List of remaining flows to process for the creation of a dependency tree
	 */
	protected abstract void createChildModels(JobModel parent, List<Set<JobComponent>> flows);
	
	/**
	 * Creates child JobModels
	 * @param node Current node to process
	 * @param parent Current parent job
	 * @param flows List of remaining flows to process for the creation of a dependency tree
	 */
	protected abstract void createChildModels(JobComponent node, JobModel parent, List<Set<JobComponent>> flows);
	
}
