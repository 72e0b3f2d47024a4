/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.project.finder.toplink;

import oracle.odi.core.persistence.IOdiEntityManager;
import oracle.odi.core.persistence.RepositoryEntityManager;
import oracle.odi.domain.project.OdiProject;

/** The finder of projects. */
public class OdiProjectFinderImpl extends RepositoryEntityManager.Finder {
	public OdiProjectFinderImpl(IOdiEntityManager manager) {
		super(manager, OdiProject.class);
	}
}
