/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.adapter;

/** A failure of the repository adapter layer. */
public class AdapterException extends Exception {
	private static final long serialVersionUID = 1L;

	public AdapterException(String message) {
		super(message);
	}
}
