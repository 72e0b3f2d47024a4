/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain;

/** A rejected change of an entity. */
public class DomainRuntimeException extends RuntimeException {
	private static final long serialVersionUID = 1L;
}
