/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.model;

import oracle.odi.domain.support.AbstractOdiEntity;
import oracle.odi.domain.topology.OdiLogicalSchema;
import oracle.odi.domain.topology.OdiTechnology;

import java.util.List;

import org.w3c.dom.Element;

/**
 * A model: an OdiModel element (name, code, logicalSchema: the logical schema's id, description),
 * in its model folder or at the top. Its data stores are its OdiDataStore children (the global
 * sub-model) and those of its OdiSubModel children.
 */
public class OdiModel extends AbstractOdiEntity {
	OdiModel(Element element) {
		super(element);
	}

	public OdiModel(OdiLogicalSchema logicalSchema, String name, String code) {
		super("OdiModel");
		set("name", name);
		set("code", code);
		set("logicalSchema", logicalSchema.getInternalId());
	}

	public Number getModelId() {
		return id();
	}

	public String getCode() {
		return attribute("code");
	}

	public String getDescription() {
		return attribute("description");
	}

	public void setDescription(String description) {
		set("description", description);
	}

	public OdiLogicalSchema getLogicalSchema() {
		return reference("logicalSchema", "OdiLogicalSchema");
	}

	public OdiTechnology getTechnology() {
		OdiLogicalSchema schema = getLogicalSchema();
		return schema != null ? schema.getTechnology() : null;
	}

	public OdiModelFolder getParentModelFolder() {
		return ancestor("OdiModelFolder");
	}

	public List<OdiSubModel> getSubModels() {
		return children("OdiSubModel");
	}

	public OdiGlobalSubModel getGlobalSubModel() {
		return new OdiGlobalSubModel(this);
	}
}
