/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.runtime.loadplan;

import oracle.odi.domain.project.OdiVariable;
import oracle.odi.domain.support.AbstractOdiEntity;

import org.w3c.dom.Element;

/** A variable of a load plan: an OdiLoadPlanVariable element (name, dataType, defaultValue). */
public class OdiLoadPlanVariable extends AbstractOdiEntity {
	OdiLoadPlanVariable(Element element) {
		super(element);
	}

	public OdiVariable.DataType getDataType() {
		String type = attribute("dataType");
		return type != null ? OdiVariable.DataType.valueOf(type) : OdiVariable.DataType.ALPHANUMERIC;
	}
}
