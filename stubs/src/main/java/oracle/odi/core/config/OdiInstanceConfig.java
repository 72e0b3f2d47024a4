/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.core.config;

/** The repositories an instance connects to. */
public class OdiInstanceConfig {
	private final MasterRepositoryDbInfo master;
	private final WorkRepositoryDbInfo work;

	public OdiInstanceConfig(MasterRepositoryDbInfo master, WorkRepositoryDbInfo work) {
		this.master = master;
		this.work = work;
	}

	public MasterRepositoryDbInfo getMasterRepositoryDbInfo() {
		return master;
	}

	public WorkRepositoryDbInfo getWorkRepositoryDbInfo() {
		return work;
	}
}
