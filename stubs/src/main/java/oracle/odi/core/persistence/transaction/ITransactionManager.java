/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.core.persistence.transaction;

/** Ends the transactions of an instance: a commit writes the repository file back. */
public interface ITransactionManager {
	void commit();
}
