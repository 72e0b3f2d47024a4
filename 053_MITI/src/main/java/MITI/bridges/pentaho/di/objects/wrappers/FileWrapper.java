package MITI.bridges.pentaho.di.objects.wrappers;

import MITI.bridges.pentaho.di.graphml.parser.GraphmlRepository;

/** A file a step reads or writes. */
public class FileWrapper extends AbstractFieldWrapper
{
	FileWrapper(GraphmlRepository.GraphNode node)
	{
		super(node);
	}

	/** Its path property, else its name. */
	public String getPath()
	{
		return node.getProperty("path").isEmpty() ? getName() : node.getProperty("path");
	}
}
