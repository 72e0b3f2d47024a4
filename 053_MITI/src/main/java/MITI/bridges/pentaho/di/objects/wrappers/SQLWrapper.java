package MITI.bridges.pentaho.di.objects.wrappers;

import MITI.bridges.pentaho.di.graphml.parser.GraphmlRepository;

/** A SQL query a step runs. */
public class SQLWrapper extends AbstractFieldWrapper
{
	SQLWrapper(GraphmlRepository.GraphNode node)
	{
		super(node);
	}

	/** Its query property, else its name. */
	public String getSqlQueryText()
	{
		return node.getProperty("query").isEmpty() ? getName() : node.getProperty("query");
	}
}
