package MITI.bridges.pentaho.di.objects.wrappers;

import MITI.bridges.pentaho.di.graphml.parser.GraphmlRepository;

import java.util.List;

/** A field of the stream of rows between the steps. */
public class TransformationStreamFieldWrapper extends AbstractFieldWrapper
{
	TransformationStreamFieldWrapper(GraphmlRepository.GraphNode node)
	{
		super(node);
	}

	/** The stream fields this one "derives" from (of the step before), none when it derives from none. */
	public List<TransformationStreamFieldWrapper> getDerivedFrom(GraphmlRepository repository, WrapperFactory factory)
	{
		return TransformationStepWrapper.fields(repository.getSources(node, "derives", WrapperFactory.STREAM_FIELD), factory);
	}

	/** The column or file field this one is read from (it "populates" this one), or null. */
	public BasicConnectionFieldWrapper getPopulatedFrom(GraphmlRepository repository, WrapperFactory factory)
	{
		for (GraphmlRepository.GraphNode field : repository.getSources(node, "populates", ""))
		{
			AbstractFieldWrapper wrapper = factory.getWrapper(field);
			if (wrapper instanceof BasicConnectionFieldWrapper)
				return (BasicConnectionFieldWrapper) wrapper;
		}
		return null;
	}
}
