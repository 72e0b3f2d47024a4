/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.runtime.scenario.finder;

import oracle.odi.domain.finder.IFinder;
import java.util.Collection;
import oracle.odi.domain.runtime.scenario.OdiScenario;
import oracle.odi.domain.runtime.scenario.Tag;

public interface IOdiScenarioFinder extends IFinder {
	@SuppressWarnings("rawtypes") Collection findBySourceInterface(Long id);
	@SuppressWarnings("rawtypes") Collection findBySourcePackage(Long id);
	@SuppressWarnings("rawtypes") Collection findBySourceUserProcedure(Long id);
	@SuppressWarnings("rawtypes") Collection findBySourceVariable(Long id);
	OdiScenario findByTag(Tag tag);
	OdiScenario findLatestByName(String name, boolean useLatest);
}
