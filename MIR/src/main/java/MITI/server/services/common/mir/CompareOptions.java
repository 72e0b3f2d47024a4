package MITI.server.services.common.mir;

import MITI.server.services.common.external.AttributeType;

/**
 * What a comparison looks at: the attribute types compared (null: all), and whether the objects'
 * children are compared too.
 */
public class CompareOptions {

	private AttributeType[] attributes;
	private boolean objectsOnly;

	public CompareOptions(AttributeType[] attributes) {
		this(attributes, false);
	}

	public CompareOptions(AttributeType[] attributes, boolean objectsOnly) {
		this.attributes = attributes;
		this.objectsOnly = objectsOnly;
	}
}
