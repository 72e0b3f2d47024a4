/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.mapping.component;

import oracle.odi.domain.mapping.MapComponent;
import oracle.odi.domain.mapping.ReusableMapping;

import org.w3c.dom.Element;

/** A call of a reusable mapping: a ReusableMappingComponent element (reusableMapping: its id), its attributes those of the mapping's output. */
public class ReusableMappingComponent extends MapComponent {
	protected ReusableMappingComponent(Element element) {
		super(element);
	}

	@Override
	public String getTypeName() {
		return "REUSABLEMAPPING";
	}

	public ReusableMapping getMapping() {
		return reference("reusableMapping", "ReusableMapping");
	}
}
