package MITI.server.services.repository;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A model a version refers to (the version's own model, or an inner model of a multi-model), with
 * the model it is held in (null for the version's own model).
 */
public class ContextInfo extends ObjectIdentifier {

	private ObjectIdentifier parentId;

	public ContextInfo(ObjectIdentifier modelId, ObjectIdentifier parentId) {
		super(modelId);
		this.parentId = parentId;
	}

	public ObjectIdentifier getParentId() {
		return parentId;
	}
}
