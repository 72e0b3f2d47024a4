package MITI.bridges.pentaho.di.objects.wrappers;

import MITI.bridges.pentaho.di.graphml.parser.GraphmlRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A step of a transformation: the stream fields it reads ("inputs") and writes ("outputs"), the
 * steps it "hops_to", and the connection, query, tables, files and their fields it uses.
 */
public class TransformationStepWrapper extends AbstractFieldWrapper
{
	TransformationStepWrapper(GraphmlRepository.GraphNode node)
	{
		super(node);
	}

	public String getStepType()
	{
		return node.getProperty("stepType");
	}

	/** The stream fields the step reads. */
	public List<TransformationStreamFieldWrapper> getInputFields(GraphmlRepository repository, WrapperFactory factory)
	{
		return fields(repository.getSources(node, "inputs", WrapperFactory.STREAM_FIELD), factory);
	}

	/** The stream fields the step writes. */
	public List<TransformationStreamFieldWrapper> getOutputFields(GraphmlRepository repository, WrapperFactory factory)
	{
		return fields(repository.getTargets(node, "outputs", WrapperFactory.STREAM_FIELD), factory);
	}

	/** The step that writes a stream field, or null. */
	public static TransformationStepWrapper getStep(TransformationStreamFieldWrapper field, GraphmlRepository repository, WrapperFactory factory)
	{
		List<GraphmlRepository.GraphNode> steps = repository.getSources(field.getNode(), "outputs", WrapperFactory.STEP);
		return steps.isEmpty() ? null : (TransformationStepWrapper) factory.getWrapper(steps.get(0));
	}

	/** The connection the step depends on, or null. */
	public DatabaseConnectionWrapper getDatabaseConnection(GraphmlRepository repository, WrapperFactory factory)
	{
		return (DatabaseConnectionWrapper) first(repository.getSources(node, "dependencyof", WrapperFactory.CONNECTION), factory);
	}

	/** The query the step reads with, or null. */
	public SQLWrapper getSqlQuery(GraphmlRepository repository, WrapperFactory factory)
	{
		return (SQLWrapper) first(repository.getSources(node, "isreadby", WrapperFactory.QUERY), factory);
	}

	public DatabaseTableWrapper getWritesToTable(GraphmlRepository repository, WrapperFactory factory)
	{
		return (DatabaseTableWrapper) first(repository.getTargets(node, "writesto", WrapperFactory.TABLE), factory);
	}

	public FileWrapper getFileToRead(GraphmlRepository repository, WrapperFactory factory)
	{
		return (FileWrapper) first(repository.getSources(node, "isreadby", WrapperFactory.FILE), factory);
	}

	public FileWrapper getFileToWrite(GraphmlRepository repository, WrapperFactory factory)
	{
		return (FileWrapper) first(repository.getTargets(node, "writesto", WrapperFactory.FILE), factory);
	}

	/** The columns and file fields that populate the fields the step writes. */
	public Collection<BasicConnectionFieldWrapper> getIncomingConnectionFields(GraphmlRepository repository, WrapperFactory factory)
	{
		Collection<BasicConnectionFieldWrapper> result = new ArrayList<BasicConnectionFieldWrapper>();
		for (TransformationStreamFieldWrapper field : getOutputFields(repository, factory))
		{
			BasicConnectionFieldWrapper from = field.getPopulatedFrom(repository, factory);
			if (from != null && !result.contains(from))
				result.add(from);
		}
		return result;
	}

	/** The columns and file fields the fields the step reads populate. */
	public Collection<BasicConnectionFieldWrapper> getOutgoingConnectionFields(GraphmlRepository repository, WrapperFactory factory)
	{
		Collection<BasicConnectionFieldWrapper> result = new ArrayList<BasicConnectionFieldWrapper>();
		for (TransformationStreamFieldWrapper field : getInputFields(repository, factory))
		{
			for (GraphmlRepository.GraphNode target : repository.getTargets(field.getNode(), "populates", ""))
			{
				AbstractFieldWrapper wrapper = factory.getWrapper(target);
				if (wrapper instanceof BasicConnectionFieldWrapper && !result.contains(wrapper))
					result.add((BasicConnectionFieldWrapper) wrapper);
			}
		}
		return result;
	}

	static List<TransformationStreamFieldWrapper> fields(List<GraphmlRepository.GraphNode> nodes, WrapperFactory factory)
	{
		List<TransformationStreamFieldWrapper> fields = new ArrayList<TransformationStreamFieldWrapper>();
		for (GraphmlRepository.GraphNode node : nodes)
			fields.add((TransformationStreamFieldWrapper) factory.getWrapper(node));
		return fields;
	}

	private static AbstractFieldWrapper first(List<GraphmlRepository.GraphNode> nodes, WrapperFactory factory)
	{
		return nodes.isEmpty() ? null : factory.getWrapper(nodes.get(0));
	}
}
