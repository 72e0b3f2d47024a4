/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.topology;

import org.w3c.dom.Element;

/** The master repository's version: the "version" attribute of the description's root. */
public class OdiMasterRepositoryInfo {
	private final Element root;

	public OdiMasterRepositoryInfo(Element root) {
		this.root = root;
	}

	public String getVersion() {
		return root.getAttribute("version");
	}
}
