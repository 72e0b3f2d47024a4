package MITI.server.services.common.external;

/**
 * Attribute types every repository object can have.
 */
public class AttributeSystemType extends AttributeType {

	/** The physical name of a model object (repository attribute type 8 of the model objects). */
	public static final AttributeSystemType PHYSICAL_NAME = new AttributeSystemType(8);

	private AttributeSystemType(int id) {
		super(id);
	}
}
