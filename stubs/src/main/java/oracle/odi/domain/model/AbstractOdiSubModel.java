/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.model;

import java.util.List;

/** A part of a model holding data stores. */
public interface AbstractOdiSubModel {
	String getName();

	List<OdiDataStore> getDataStores();
}
