/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.adapter.topology;

/** Where a logical schema is in a context. */
public interface ILocation {
	IContext getContext();
}
