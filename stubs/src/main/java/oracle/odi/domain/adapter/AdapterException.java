/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.adapter;

import oracle.odi.domain.mapping.exception.MappingException;

/** A failure of the repository adapter layer. */
public class AdapterException extends MappingException {
	private static final long serialVersionUID = 1L;
}
