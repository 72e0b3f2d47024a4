package MITI.sdk.util;

import MITI.MIRException;
import MITI.sdk.MIRObject;
import MITI.sdk.MIR_Object;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Traversal operation that collects, in the order visited, the objects that are instances of one
 * of the given element types.
 */
public class ObjectCollector<T extends MIRObject> implements MIR_Object.MIRTraversalOperation {

	private final short[] types;
	private final Set<T> objects = new LinkedHashSet<T>();

	public ObjectCollector(short[] types) {
		this.types = types;
	}

	public boolean traverse(MIRObject object) throws MIRException {
		return true;
	}

	@SuppressWarnings("unchecked")
	public void pre_process(MIRObject object, boolean fromContainment) throws MIRException {
		for (short type : types) {
			if (object.isInstanceOf(type)) {
				objects.add((T) object);
				return;
			}
		}
	}

	public void post_process(MIRObject object) throws MIRException {
	}

	/** Traverses root and returns all objects collected so far. */
	public Set<T> collect(MIRObject root) throws MIRException {
		root.depthTraversal(this);
		return objects;
	}

	public Set<T> getObjects() {
		return objects;
	}
}
