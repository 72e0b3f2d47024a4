/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.core.config;

/** The connection pool settings (none here). */
public class PoolingAttributes {
}
