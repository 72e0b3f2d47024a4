/*
 * Stand-in for the Oracle Data Integrator (ODI) SDK, which is not served: an instance reads the
 * master and work repositories from a local description file named by the master repository JDBC
 * URL, "jdbc:odi:<path of the file>":
 *
 *   <OdiRepository user="MASTER" password="master" workRepository="WORKREP"
 *       supervisor="SUPERVISOR" supervisorPassword="sunopsis">
 *     ... the repository entities, one element each (named after the SDK class), see the classes
 *   </OdiRepository>
 *
 * A URL of another form, a file that is not there or cannot be read, another master user or
 * password, or another work repository end in a RuntimeException; the security manager accepts
 * only the supervisor of the file. The root element may also give the master repository's "name",
 * "version" and "signature" and the work repository's "workRepositoryId". The entities are read and
 * written through the entity managers; a transaction (TransactionTemplate) writes the file back.
 */
package oracle.odi.core;

import oracle.odi.core.config.OdiInstanceConfig;
import oracle.odi.core.persistence.IOdiEntityManager;
import oracle.odi.core.persistence.RepositoryEntityManager;
import oracle.odi.core.persistence.transaction.ITransactionManager;
import oracle.odi.core.repository.MasterRepository;
import oracle.odi.core.repository.WorkRepository;
import oracle.odi.core.security.SecurityManager;
import oracle.odi.domain.support.RepositoryDocument;

import java.io.File;

import org.w3c.dom.Element;

public class OdiInstance {
	private final OdiInstanceConfig config;
	private final SecurityManager securityManager;
	private final RepositoryDocument repository;
	private final IOdiEntityManager entityManager;
	private boolean closed = false;

	private OdiInstance(OdiInstanceConfig config, RepositoryDocument repository) {
		this.config = config;
		this.repository = repository;
		this.securityManager = new SecurityManager(repository.getRoot());
		this.entityManager = new RepositoryEntityManager(repository);
	}

	/** Connects to the master repository and the work repository of the configuration. */
	public static OdiInstance createInstance(OdiInstanceConfig config) {
		String url = config.getMasterRepositoryDbInfo().getJdbcUrl();
		if (!url.startsWith("jdbc:odi:"))
			throw new RuntimeException("Cannot connect to the master repository " + url + ": not a repository description (jdbc:odi:<file>)");
		File file = new File(url.substring("jdbc:odi:".length()));
		RepositoryDocument repository;
		try {
			repository = RepositoryDocument.open(file);
		} catch (Exception e) {
			throw new RuntimeException("Cannot connect to the master repository " + url + ": " + e.getMessage(), e);
		}
		Element root = repository.getRoot();
		if (!root.getAttribute("user").equalsIgnoreCase(config.getMasterRepositoryDbInfo().getJdbcUsername())
				|| !root.getAttribute("password").equals(new String(config.getMasterRepositoryDbInfo().getJdbcPassword())))
			throw new RuntimeException("Cannot connect to the master repository " + url + ": invalid user name or password");
		if (!root.getAttribute("workRepository").equals(config.getWorkRepositoryDbInfo().getWorkRepositoryName()))
			throw new RuntimeException("No work repository " + config.getWorkRepositoryDbInfo().getWorkRepositoryName() + " in " + url);
		return new OdiInstance(config, repository);
	}

	public OdiInstanceConfig getConfig() {
		return config;
	}

	public SecurityManager getSecurityManager() {
		return securityManager;
	}

	public IOdiEntityManager createEntityManager() {
		return entityManager;
	}

	public IOdiEntityManager getTransactionalEntityManager() {
		return entityManager;
	}

	public ITransactionManager getTransactionManager() {
		return new ITransactionManager() {
			public void commit() {
				repository.save();
			}
		};
	}

	public MasterRepository getMasterRepository() {
		return new MasterRepository(repository.getRoot());
	}

	public WorkRepository getWorkRepository() {
		return new WorkRepository(repository.getRoot());
	}

	public boolean isClosed() {
		return closed;
	}

	public void close() {
		closed = true;
	}
}
