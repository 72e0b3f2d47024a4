/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.relational;

import oracle.odi.domain.OdiDomainException;

/** No column of that name. */
public class ColumnNotFoundException extends OdiDomainException {
	private static final long serialVersionUID = 1L;

	public ColumnNotFoundException(String message) {
		super(message);
	}
}
