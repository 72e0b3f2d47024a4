/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.core.config;

/** The work repository, by name. */
public class WorkRepositoryDbInfo {
	private final String workRepositoryName;

	public WorkRepositoryDbInfo(String workRepositoryName, PoolingAttributes pooling) {
		this.workRepositoryName = workRepositoryName;
	}

	public String getWorkRepositoryName() {
		return workRepositoryName;
	}
}
