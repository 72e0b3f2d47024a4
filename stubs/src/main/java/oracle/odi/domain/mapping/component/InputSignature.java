/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.mapping.component;

import oracle.odi.domain.mapping.MapComponent;

import org.w3c.dom.Element;

/** The input of a reusable mapping: an InputSignature element, its attributes what the caller gives. */
public class InputSignature extends MapComponent {
	protected InputSignature(Element element) {
		super(element);
	}

	@Override
	public String getTypeName() {
		return "INPUTSIGNATURE";
	}
}
