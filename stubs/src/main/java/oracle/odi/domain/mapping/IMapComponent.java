/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.mapping;

import java.util.List;

/** A component of a mapping (ODI 12): a projector, which gives attributes, or a selector, which passes its input's on. */
public interface IMapComponent {
	String getName();

	/** The component's type, e.g. DATASTORE, FILTER, JOIN, EXPRESSION. */
	String getTypeName();

	/** The mapping's name and the component's, e.g. "LOAD_SALES.FILTER". */
	String getQualifiedName();

	/** The mapping or reusable mapping of the component. */
	MapRootContainer getOwner();

	/** The component holding this one (a dataset), or null. */
	IMapComponent getOwningComponent();

	boolean isCompositeComponent();

	/** Whether it stands for a data store or a file of a model. */
	boolean isBound();

	boolean isSource();

	boolean isTarget();

	boolean isProjector();

	boolean isSelector();

	/** Its own attributes (none for a selector). */
	List<MapAttribute> getAttributes();

	/** The components whose output it reads, in order. */
	List<IMapComponent> getUpstreamComponents();

	/** The components reading its output. */
	List<IMapComponent> getDownstreamComponents();
}
