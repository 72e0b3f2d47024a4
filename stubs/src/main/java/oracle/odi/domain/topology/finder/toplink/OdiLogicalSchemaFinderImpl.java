/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.topology.finder.toplink;

import oracle.odi.core.persistence.IOdiEntityManager;
import oracle.odi.core.persistence.RepositoryEntityManager;
import oracle.odi.domain.topology.OdiLogicalSchema;

/** The finder of logical schemas. */
public class OdiLogicalSchemaFinderImpl extends RepositoryEntityManager.Finder {
	public OdiLogicalSchemaFinderImpl(IOdiEntityManager manager) {
		super(manager, OdiLogicalSchema.class);
	}
}
