/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.mapping;

import org.w3c.dom.Element;

/** A reusable mapping (ODI 12): a ReusableMapping element in its folder, or at the top for a global one. */
public class ReusableMapping extends MapRootContainer {
	ReusableMapping(Element element) {
		super(element);
	}

	public Number getReusableMappingId() {
		return id();
	}
}
