/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.adapter.topology;

import oracle.odi.domain.topology.OdiPhysicalSchema;

/** Where a logical schema is in a context: its physical schema. */
public interface ILocation {
	IContext getContext();

	OdiPhysicalSchema getPhysicalSchema();
}
