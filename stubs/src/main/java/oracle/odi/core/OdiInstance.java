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
 * only the supervisor of the file.
 */
package oracle.odi.core;

import oracle.odi.core.config.OdiInstanceConfig;
import oracle.odi.core.security.SecurityManager;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public class OdiInstance {
	private final OdiInstanceConfig config;
	private final SecurityManager securityManager;
	private boolean closed = false;

	private OdiInstance(OdiInstanceConfig config, Element repository) {
		this.config = config;
		this.securityManager = new SecurityManager(repository);
	}

	/** Connects to the master repository and the work repository of the configuration. */
	public static OdiInstance createInstance(OdiInstanceConfig config) {
		String url = config.getMasterRepositoryDbInfo().getJdbcUrl();
		if (!url.startsWith("jdbc:odi:"))
			throw new RuntimeException("Cannot connect to the master repository " + url + ": not a repository description (jdbc:odi:<file>)");
		File file = new File(url.substring("jdbc:odi:".length()));
		Element root;
		try {
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
		} catch (Exception e) {
			throw new RuntimeException("Cannot connect to the master repository " + url + ": " + e.getMessage(), e);
		}
		if (!root.getAttribute("user").equalsIgnoreCase(config.getMasterRepositoryDbInfo().getJdbcUsername())
				|| !root.getAttribute("password").equals(new String(config.getMasterRepositoryDbInfo().getJdbcPassword())))
			throw new RuntimeException("Cannot connect to the master repository " + url + ": invalid user name or password");
		if (!root.getAttribute("workRepository").equals(config.getWorkRepositoryDbInfo().getWorkRepositoryName()))
			throw new RuntimeException("No work repository " + config.getWorkRepositoryDbInfo().getWorkRepositoryName() + " in " + url);
		return new OdiInstance(config, root);
	}

	public OdiInstanceConfig getConfig() {
		return config;
	}

	public SecurityManager getSecurityManager() {
		return securityManager;
	}

	public boolean isClosed() {
		return closed;
	}

	public void close() {
		closed = true;
	}
}
