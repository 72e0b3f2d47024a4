/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.core.repository;

import org.w3c.dom.Element;

/** The master repository: name, signature and version from the root element of the description. */
public class MasterRepository {
	private final Element root;

	public MasterRepository(Element root) {
		this.root = root;
	}

	public String getName() {
		return root.hasAttribute("name") ? root.getAttribute("name") : "MASTER";
	}

	/** The repository's database technology: always a description file here. */
	public String getTechnologyCode() {
		return "FILE";
	}

	public String getRepositorySignature() {
		return root.getAttribute("signature");
	}
}
