/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.topology;

import oracle.odi.domain.support.AbstractOdiEntity;

import org.w3c.dom.Element;

/**
 * A logical schema: an OdiLogicalSchema element in its technology, with one
 * OdiContextualSchemaMapping child per context (context: the context's id, physicalSchema: the
 * physical schema's id).
 */
public class OdiLogicalSchema extends AbstractOdiEntity {
	OdiLogicalSchema(Element element) {
		super(element);
	}

	/** A new logical schema of the technology. */
	public OdiLogicalSchema(OdiTechnology technology, String name) {
		super("OdiLogicalSchema");
		set("name", name);
		technology.getElement().appendChild(element);
	}

	public OdiTechnology getTechnology() {
		return ancestor("OdiTechnology");
	}

	/** The physical schema the logical schema stands for in the context, or null. */
	public OdiPhysicalSchema getPhysicalSchema(OdiContext context) {
		OdiContextualSchemaMapping mapping = getContextualSchemaMapping(context);
		return mapping != null ? mapping.getPhysicalSchema() : null;
	}

	/** Where the logical schema is in the context, or null. */
	public OdiContextualSchemaMapping getContextualSchemaMapping(OdiContext context) {
		for (OdiContextualSchemaMapping mapping : this.<OdiContextualSchemaMapping> children("OdiContextualSchemaMapping"))
			if (mapping.getElement().getAttribute("context").equals(context.getContextId().toString()))
				return mapping;
		return null;
	}
}
