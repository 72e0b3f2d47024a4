/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain;

/** An entity of the repository. */
public interface IOdiEntity {
}
