/*
 * Maps each typed node of the lineage graph to a single wrapper object, built on first request and
 * cached so that later calls for the same node return the same instance. The contains checks in
 * TransformationStepWrapper rely on this to catch a repeated field, because wrappers keep Object's
 * equals.
 */
package MITI.bridges.pentaho.di.objects.wrappers;

import MITI.bridges.pentaho.di.graphml.parser.GraphmlRepository;

import java.util.HashMap;
import java.util.Map;

/** The wrapper of each node of the lineage graph, by its type; one for each node. */
public class WrapperFactory
{
	/**
	 * These are values of a node's type property. TRANSFORMATION has no case in getWrapper, so
	 * such a node gets null.
	 */
	public static final String TRANSFORMATION = "Transformation";
	public static final String STEP = "Transformation Step";
	public static final String STREAM_FIELD = "Transformation Stream Field";
	public static final String CONNECTION = "Database Connection";
	public static final String TABLE = "Database Table";
	public static final String COLUMN = "Database Column";
	public static final String FILE = "File";
	public static final String FILE_FIELD = "File Field";
	public static final String QUERY = "SQL Query";

	private final Map<GraphmlRepository.GraphNode, AbstractFieldWrapper> wrappers = new HashMap<GraphmlRepository.GraphNode, AbstractFieldWrapper>();

	/** The wrapper of a node, null for a node of another type. */
	public AbstractFieldWrapper getWrapper(GraphmlRepository.GraphNode node)
	{
		AbstractFieldWrapper wrapper = wrappers.get(node);
		if (wrapper == null)
		{
			// getType gives "" for a node without a type, which falls to default rather than
			// failing the switch.
			switch (node.getType())
			{
			case STEP:
				wrapper = new TransformationStepWrapper(node);
				break;
			case STREAM_FIELD:
				wrapper = new TransformationStreamFieldWrapper(node);
				break;
			case CONNECTION:
				wrapper = new DatabaseConnectionWrapper(node);
				break;
			case TABLE:
				wrapper = new DatabaseTableWrapper(node);
				break;
			case COLUMN:
			case FILE_FIELD:
				wrapper = new BasicConnectionFieldWrapper(node);
				break;
			case FILE:
				wrapper = new FileWrapper(node);
				break;
			case QUERY:
				wrapper = new SQLWrapper(node);
				break;
			// Unknown types are not cached, so each call for such a node returns null again.
			default:
				return null;
			}
			wrappers.put(node, wrapper);
		}
		return wrapper;
	}
}
