/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.topology;

import oracle.odi.domain.support.AbstractOdiEntity;

import org.w3c.dom.Element;

/** A data server: an OdiDataServer element in its technology (name, serverInstanceName). */
public class OdiDataServer extends AbstractOdiEntity {
	OdiDataServer(Element element) {
		super(element);
	}

	/** A new data server of the technology. */
	public OdiDataServer(OdiTechnology technology, String name) {
		super("OdiDataServer");
		set("name", name);
		technology.getElement().appendChild(element);
	}

	public OdiTechnology getTechnology() {
		return ancestor("OdiTechnology");
	}

	public String getServerInstanceName() {
		return attribute("serverInstanceName");
	}
}
