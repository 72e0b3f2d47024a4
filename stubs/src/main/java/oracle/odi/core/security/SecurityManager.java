/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.core.security;

import org.w3c.dom.Element;

/** Authenticates the ODI users of the repository: its supervisor, with the internal password store. */
public class SecurityManager {
	private final Element repository;
	private Authentication current;

	public SecurityManager(Element repository) {
		this.repository = repository;
	}

	public boolean isUsingExternalAuthentication() {
		return false;
	}

	public Authentication createAuthentication(String user, char[] password) {
		if (!repository.getAttribute("supervisor").equalsIgnoreCase(user) || !repository.getAttribute("supervisorPassword").equals(new String(password)))
			throw new RuntimeException("ODI authentication failed for user " + user + ": invalid user name or password");
		return new Authentication();
	}

	public void setCurrentThreadAuthentication(Authentication authentication) {
		current = authentication;
	}

	public Authentication getCurrentAuthentication() {
		return current;
	}

	public void clearCurrentThreadAuthentication() {
		current = null;
	}
}
