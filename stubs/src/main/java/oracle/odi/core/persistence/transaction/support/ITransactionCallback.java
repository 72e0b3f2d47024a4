/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.core.persistence.transaction.support;

import oracle.odi.core.persistence.transaction.ITransactionStatus;

/** The work done in a transaction. */
public interface ITransactionCallback {
	Object doInTransaction(ITransactionStatus status);
}
