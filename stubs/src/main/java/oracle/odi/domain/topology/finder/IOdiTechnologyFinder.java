/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.topology.finder;

import oracle.odi.domain.finder.IFinder;
import oracle.odi.domain.topology.OdiTechnology;

public interface IOdiTechnologyFinder extends IFinder {
	OdiTechnology findByCode(String code);
}
