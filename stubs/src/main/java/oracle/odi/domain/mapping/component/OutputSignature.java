/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.mapping.component;

import oracle.odi.domain.mapping.MapComponent;

import org.w3c.dom.Element;

/** The output of a reusable mapping: an OutputSignature element, its attributes what the caller reads. */
public class OutputSignature extends MapComponent {
	protected OutputSignature(Element element) {
		super(element);
	}

	@Override
	public String getTypeName() {
		return "OUTPUTSIGNATURE";
	}
}
