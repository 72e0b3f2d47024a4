/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.core.persistence.transaction.support;

import oracle.odi.core.persistence.transaction.ITransactionManager;
import oracle.odi.core.persistence.transaction.ITransactionStatus;

/**
 * Runs a callback in a transaction: the changes it made are committed (the repository file is
 * written) unless it throws.
 */
public class TransactionTemplate {
	private final ITransactionManager manager;

	public TransactionTemplate(ITransactionManager manager) {
		this.manager = manager;
	}

	public Object execute(ITransactionCallback callback) {
		Object result = callback.doInTransaction(new ITransactionStatus() {
		});
		manager.commit();
		return result;
	}
}
