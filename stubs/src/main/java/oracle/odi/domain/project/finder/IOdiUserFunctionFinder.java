/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.project.finder;

import oracle.odi.domain.finder.IFinder;
import java.util.Collection;

public interface IOdiUserFunctionFinder extends IFinder {
	@SuppressWarnings("rawtypes") Collection findAllGlobals();
}
