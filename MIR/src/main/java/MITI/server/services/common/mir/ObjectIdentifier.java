/*
 * Holds a repository object's model id and object id as a mutable pair. Equality, hashing and
 * ordering all rest on those two ints, and serialize gives the "modelId:objectId" text that
 * toString also returns.
 */
package MITI.server.services.common.mir;

/**
 * Identifies a repository object: the model holding it and its id in that model.
 */
public class ObjectIdentifier implements Comparable<ObjectIdentifier> {

	private int modelId;
	private int objectId;

	public ObjectIdentifier(int modelId, int objectId) {
		this.modelId = modelId;
		this.objectId = objectId;
	}

	public ObjectIdentifier(ObjectIdentifier id) {
		this(id.modelId, id.objectId);
	}

	public int getModelId() {
		return modelId;
	}

	public int getObjectId() {
		return objectId;
	}

	public void setModelId(int modelId) {
		this.modelId = modelId;
	}

	public void setObjectId(int objectId) {
		this.objectId = objectId;
	}

	public int compareTo(ObjectIdentifier o) {
		// Orders by model first, then by object; for example 1:9 sorts before 2:0 because the
		// models differ, and 2:3 before 2:5. Integer.compare avoids the overflow that subtracting
		// ints could give.
		return modelId != o.modelId ? Integer.compare(modelId, o.modelId) : Integer.compare(objectId, o.objectId);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ObjectIdentifier && compareTo((ObjectIdentifier) o) == 0;
	}

	@Override
	public int hashCode() {
		return modelId * 31 + objectId;
	}

	/** "modelId:objectId". */
	public String serialize() {
		return modelId + ":" + objectId;
	}

	@Override
	public String toString() {
		return serialize();
	}
}
