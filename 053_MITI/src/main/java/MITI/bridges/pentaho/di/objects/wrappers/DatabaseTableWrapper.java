/*
 * Lists a table node's columns: the targets of its "contains" edges that have the column type,
 * each turned into a wrapper by the shared factory.
 */
package MITI.bridges.pentaho.di.objects.wrappers;

import MITI.bridges.pentaho.di.graphml.parser.GraphmlRepository;

import java.util.ArrayList;
import java.util.Collection;

/** A database table a step reads or writes. */
public class DatabaseTableWrapper extends AbstractFieldWrapper
{
	DatabaseTableWrapper(GraphmlRepository.GraphNode node)
	{
		super(node);
	}

	/** The columns the table "contains". */
	public Collection<BasicConnectionFieldWrapper> getColumns(GraphmlRepository repository, WrapperFactory factory)
	{
		Collection<BasicConnectionFieldWrapper> columns = new ArrayList<BasicConnectionFieldWrapper>();
		// The factory maps the column type to BasicConnectionFieldWrapper, so the cast below
		// holds.
		for (GraphmlRepository.GraphNode column : repository.getTargets(node, "contains", WrapperFactory.COLUMN))
			columns.add((BasicConnectionFieldWrapper) factory.getWrapper(column));
		return columns;
	}
}
