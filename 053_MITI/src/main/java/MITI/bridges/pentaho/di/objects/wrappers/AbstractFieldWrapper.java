package MITI.bridges.pentaho.di.objects.wrappers;

import MITI.bridges.pentaho.di.graphml.parser.GraphmlRepository;

/**
 * A node of the lineage graph seen as an object of Pentaho Data Integration: a step, a field, a
 * connection, a table, a file or a query, its name the node's name.
 */
public abstract class AbstractFieldWrapper
{
	protected final GraphmlRepository.GraphNode node;

	protected AbstractFieldWrapper(GraphmlRepository.GraphNode node)
	{
		this.node = node;
	}

	public GraphmlRepository.GraphNode getNode()
	{
		return node;
	}

	public String getName()
	{
		return node.getProperty("name");
	}
}
