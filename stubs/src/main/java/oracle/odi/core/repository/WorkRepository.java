/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.core.repository;

import org.w3c.dom.Element;

/** The work repository: its name and short id (workRepository, workRepositoryId attributes). */
public class WorkRepository {
	private final Element root;

	public WorkRepository(Element root) {
		this.root = root;
	}

	public String getName() {
		return root.getAttribute("workRepository");
	}

	public String getTechnologyCode() {
		return "FILE";
	}

	public int getShortId() {
		return root.hasAttribute("workRepositoryId") ? Integer.parseInt(root.getAttribute("workRepositoryId")) : 1;
	}
}
