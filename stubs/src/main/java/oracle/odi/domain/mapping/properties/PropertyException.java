/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.mapping.properties;

import oracle.odi.domain.mapping.exception.MappingException;

/** A property of a component that cannot be read. */
public class PropertyException extends MappingException {
	private static final long serialVersionUID = 1L;
}
