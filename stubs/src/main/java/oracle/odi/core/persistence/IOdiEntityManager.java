/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.core.persistence;

import oracle.odi.domain.finder.IFinder;

import java.util.Collection;

/** Reads the entities of the repository, by type, id or global id, and adds new ones. */
public interface IOdiEntityManager {
	<T> Collection<T> findAll(Class<T> entityClass);

	/** The entity of the type with that internal id, or null. */
	<T> T findById(Class<T> entityClass, Object id);

	<T> T findByGlobalId(Class<T> entityClass, String globalId);

	/** The finder of a type, or of a finder interface. */
	IFinder getFinder(Class<?> entityOrFinderClass);

	/** Adds a new entity to the repository (at its top level, unless it was placed in a parent). */
	void persist(Object entity);
}
