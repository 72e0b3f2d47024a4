/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.adapter.topology;

/** A context, by its global id. */
public interface IContext {
	String getGlobalId();
}
