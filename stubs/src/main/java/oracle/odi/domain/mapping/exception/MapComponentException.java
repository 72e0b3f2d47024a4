/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.mapping.exception;

/** A component of a mapping that cannot be read as it is. */
public class MapComponentException extends MappingException {
	private static final long serialVersionUID = 1L;
}
