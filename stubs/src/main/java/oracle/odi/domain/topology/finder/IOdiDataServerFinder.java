/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.topology.finder;

import oracle.odi.domain.finder.IFinder;

public interface IOdiDataServerFinder extends IFinder {
}
