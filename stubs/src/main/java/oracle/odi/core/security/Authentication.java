/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.core.security;

/** An authenticated ODI user. */
public class Authentication {
	Authentication() {
	}

	/** Ends the authentication (nothing is held for it here). */
	public void close() {
	}
}
