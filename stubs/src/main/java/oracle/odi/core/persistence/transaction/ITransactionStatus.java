/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.core.persistence.transaction;

/** The state of a running transaction. */
public interface ITransactionStatus {
}
