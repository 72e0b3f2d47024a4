/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.mapping;

import org.w3c.dom.Element;

/** A mapping (ODI 12): a Mapping element in its folder. */
public class Mapping extends MapRootContainer {
	Mapping(Element element) {
		super(element);
	}

	public Number getMappingId() {
		return id();
	}

	public boolean isShortcut() {
		return attribute("shortcutBase") != null;
	}

	public Mapping getShortcutBaseObject() {
		return reference("shortcutBase", "Mapping");
	}
}
