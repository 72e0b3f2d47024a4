/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.topology;

import oracle.odi.domain.adapter.topology.IContext;
import oracle.odi.domain.support.AbstractOdiEntity;

import org.w3c.dom.Element;

/** A context: an OdiContext element (name, code). */
public class OdiContext extends AbstractOdiEntity implements IContext {
	OdiContext(Element element) {
		super(element);
	}

	/** A new context, named by its code. */
	public OdiContext(String code) {
		super("OdiContext");
		set("code", code);
		set("name", code);
	}

	public String getCode() {
		return attribute("code");
	}

	public Number getContextId() {
		return id();
	}
}
