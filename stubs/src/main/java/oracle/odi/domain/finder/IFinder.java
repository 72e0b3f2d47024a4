/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.finder;

import java.util.Collection;

/** Finds the entities of one type. */
@SuppressWarnings("rawtypes")
public interface IFinder {
	Collection findAll();

	/** The entities with the given ids (in repository order). */
	Collection findByIds(Collection ids);
}
