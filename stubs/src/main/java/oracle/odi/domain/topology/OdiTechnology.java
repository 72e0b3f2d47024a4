/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.topology;

import oracle.odi.domain.support.AbstractRepositoryEntity;

import org.w3c.dom.Element;

/** A technology of the topology: an OdiTechnology element (name, internalName: its code, e.g. ORACLE). */
public class OdiTechnology extends AbstractRepositoryEntity {
	public OdiTechnology(Element element) {
		super(element);
	}

	public String getName() {
		return attribute("name");
	}

	public String getInternalName() {
		return attribute("internalName");
	}
}
