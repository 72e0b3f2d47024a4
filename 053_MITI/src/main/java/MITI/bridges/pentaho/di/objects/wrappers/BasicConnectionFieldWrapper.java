package MITI.bridges.pentaho.di.objects.wrappers;

import MITI.bridges.pentaho.di.graphml.parser.GraphmlRepository;

import java.util.List;

/** A column of a table or a field of a file, which a step reads or writes. */
public class BasicConnectionFieldWrapper extends AbstractFieldWrapper
{
	BasicConnectionFieldWrapper(GraphmlRepository.GraphNode node)
	{
		super(node);
	}

	/** The stream field written into the column ("populates" it), or null. */
	public TransformationStreamFieldWrapper getPopulatedFrom(GraphmlRepository repository, WrapperFactory factory)
	{
		List<GraphmlRepository.GraphNode> fields = repository.getSources(node, "populates", WrapperFactory.STREAM_FIELD);
		return fields.isEmpty() ? null : (TransformationStreamFieldWrapper) factory.getWrapper(fields.get(0));
	}
}
