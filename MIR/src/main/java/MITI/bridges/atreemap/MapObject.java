package MITI.bridges.atreemap;

import MITI.MIRException;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a tree of source objects that a bridge maps to MIR objects. Each node knows its owner
 * and children; the tree is searched with search keys (all keys of a search must match a node)
 * and processed in passes: processTree runs processNode on every node not completed yet, parents
 * before children, until the whole branch is completed or a pass makes no progress.
 */
public abstract class MapObject {

	/** A condition on a node; with imvCompare false, it matches the nodes the condition does not. */
	public static class MapSearchKey {
		public final boolean imvCompare;

		public MapSearchKey(boolean imvCompare) {
			this.imvCompare = imvCompare;
		}
	}

	/** Matches the nodes of a class (or of its subclasses). */
	public static class MapSearchKeyByClass extends MapSearchKey {
		public final Class<?> imvClass;

		public MapSearchKeyByClass(Class<?> imvClass, boolean imvCompare) {
			super(imvCompare);
			this.imvClass = imvClass;
		}

		public MapSearchKeyByClass(Class<?> imvClass) {
			this(imvClass, true);
		}
	}

	/** Matches the nodes whose processing is completed. */
	public static class MapSearchKeyByNodeCompleted extends MapSearchKey {
		public MapSearchKeyByNodeCompleted(boolean imvCompare) {
			super(imvCompare);
		}
	}

	/** What a processing pass achieved: the number of steps done. */
	public static class Progress {
		public int imvProgress = 0;
	}

	protected MapObject imvOwner;
	protected final List<MapObject> imvChildren = new ArrayList<MapObject>();
	protected boolean imvIsNodeCompleted = false;
	protected boolean imvIsNodeSuccess = false;

	public MapObject(MapObject owner) {
		imvOwner = owner;
	}

	public MapObject getOwner() {
		return imvOwner;
	}

	/** @return this node, so that calls chain */
	public MapObject addChild(MapObject child) {
		imvChildren.add(child);
		return this;
	}

	public int getChildCount() {
		return imvChildren.size();
	}

	/** The child at that index, in the order added. */
	public MapObject getChild(int index) {
		return imvChildren.get(index);
	}

	/** Whether the node matches a key; subclasses match their own keys and hand on the others. */
	public boolean compare(MapSearchKey key) {
		if (key instanceof MapSearchKeyByClass) {
			return ((MapSearchKeyByClass) key).imvClass.isInstance(this) == key.imvCompare;
		}
		if (key instanceof MapSearchKeyByNodeCompleted) {
			return imvIsNodeCompleted == key.imvCompare;
		}
		return false;
	}

	private boolean matches(MapSearchKey[] keys) {
		for (MapSearchKey key : keys) {
			if (!compare(key)) {
				return false;
			}
		}
		return true;
	}

	/** The first node matching from this one up through its owners, or null. */
	public MapObject searchInPath(MapSearchKey[] keys) {
		for (MapObject node = this; node != null; node = node.imvOwner) {
			if (node.matches(keys)) {
				return node;
			}
		}
		return null;
	}

	/** The first child matching, or null. */
	public MapObject searchInChild(MapSearchKey[] keys) {
		for (MapObject child : imvChildren) {
			if (child.matches(keys)) {
				return child;
			}
		}
		return null;
	}

	/** The first node matching in this branch (depth first, this node first), or null. */
	public MapObject searchInTree(MapSearchKey[] keys) {
		if (matches(keys)) {
			return this;
		}
		for (MapObject child : imvChildren) {
			MapObject found = child.searchInTree(keys);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Adds the children matching to list. */
	@SuppressWarnings("unchecked")
	public <T> ArrayList<T> selectInChild(ArrayList<T> list, MapSearchKey[] keys) {
		for (MapObject child : imvChildren) {
			if (child.matches(keys)) {
				list.add((T) child);
			}
		}
		return list;
	}

	/** Adds the nodes matching in this branch (depth first, this node first) to list. */
	@SuppressWarnings("unchecked")
	public <T> ArrayList<T> selectInTree(ArrayList<T> list, MapSearchKey[] keys) {
		if (matches(keys)) {
			list.add((T) this);
		}
		for (MapObject child : imvChildren) {
			child.selectInTree(list, keys);
		}
		return list;
	}

	/**
	 * Processes this node; a node with nothing to do is completed.
	 *
	 * @return the progress made
	 */
	public int processNode() throws MIRException {
		imvIsNodeCompleted = imvIsNodeSuccess = true;
		return 0;
	}

	/**
	 * One pass over the branch: processes each node not completed yet, a node before its children
	 * (those it adds while processed included).
	 *
	 * @return the progress made by the pass
	 */
	public int processTree() throws MIRException {
		int progress = 0;
		if (!imvIsNodeCompleted) {
			progress += processNode();
		}
		for (int i = 0; i < imvChildren.size(); i++) {
			progress += imvChildren.get(i).processTree();
		}
		return progress;
	}

	/** Whether this node and all nodes of its branch are completed. */
	public boolean getIsBranchCompleted() {
		if (!imvIsNodeCompleted) {
			return false;
		}
		for (MapObject child : imvChildren) {
			if (!child.getIsBranchCompleted()) {
				return false;
			}
		}
		return true;
	}
}
