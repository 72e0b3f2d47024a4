/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain;

/** A failed lookup or operation on the entities. */
public class OdiDomainException extends Exception {
	private static final long serialVersionUID = 1L;

	public OdiDomainException(String message) {
		super(message);
	}
}
