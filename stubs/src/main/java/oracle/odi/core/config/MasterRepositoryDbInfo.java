/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.core.config;

/** The connection to the master repository: JDBC URL, user and password (the driver is not needed here). */
public class MasterRepositoryDbInfo {
	private final String jdbcUrl;
	private final String jdbcUsername;
	private final char[] jdbcPassword;

	public MasterRepositoryDbInfo(String jdbcUrl, String jdbcDriverClassName, String jdbcUsername, char[] jdbcPassword, PoolingAttributes pooling) {
		this.jdbcUrl = jdbcUrl;
		this.jdbcUsername = jdbcUsername;
		this.jdbcPassword = jdbcPassword;
	}

	public String getJdbcUrl() {
		return jdbcUrl;
	}

	public String getJdbcUsername() {
		return jdbcUsername;
	}

	public char[] getJdbcPassword() {
		return jdbcPassword;
	}
}
