package MITI.server.services.common.mir;

import MITI.server.services.common.external.Entity;

/**
 * The result of a comparison: the two objects, whether they differ, and the compared children.
 */
public class ComparedObjects {

	private Entity first;
	private Entity second;
	private boolean different;
	private ComparedObjects[] children;

	public ComparedObjects(Entity first, Entity second, boolean different, ComparedObjects[] children) {
		this.first = first;
		this.second = second;
		this.different = different;
		this.children = children;
	}

	public Entity getFirst() {
		return first;
	}

	public Entity getSecond() {
		return second;
	}

	public boolean isDifferent() {
		return different;
	}

	public ComparedObjects[] getChildren() {
		return children;
	}
}
