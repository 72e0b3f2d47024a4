/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.topology;

import oracle.odi.domain.adapter.topology.ILocation;
import oracle.odi.domain.support.AbstractRepositoryEntity;

import org.w3c.dom.Element;

/** The physical schema a logical schema stands for in a context: an element in the logical schema. */
public class OdiContextualSchemaMapping extends AbstractRepositoryEntity implements ILocation {
	OdiContextualSchemaMapping(Element element) {
		super(element);
	}

	public OdiContextualSchemaMapping(OdiContext context, OdiLogicalSchema logicalSchema, OdiPhysicalSchema physicalSchema) {
		super("OdiContextualSchemaMapping");
		set("context", context.getContextId());
		set("physicalSchema", physicalSchema.getInternalId());
		logicalSchema.getElement().appendChild(element);
	}

	public OdiContext getContext() {
		return reference("context", "OdiContext");
	}

	public OdiPhysicalSchema getPhysicalSchema() {
		return reference("physicalSchema", "OdiPhysicalSchema");
	}
}
