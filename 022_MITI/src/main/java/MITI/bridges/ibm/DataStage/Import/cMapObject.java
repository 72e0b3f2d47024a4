package MITI.bridges.ibm.DataStage.Import;

import MITI.MIRException;

import java.util.ArrayList;

/**
 * A node of the tree the DataStage import reads a job export into: its owner and children, the
 * searches along the path to the root, among the children and in the subtree (a node matches when
 * it compares equal to every key), and the passes that map the nodes to MIR objects
 * (mapToMir), repeated while nodes still complete.
 */
class cMapObject
{
	/** A search criterion; compare decides whether a node meets it. */
	static class MapSearchKey
	{
	}

	/** Nodes of a class (or a subclass of it). */
	static class MapSearchKeyByClass extends MapSearchKey
	{
		final Class<?> imvClass;

		MapSearchKeyByClass(Class<?> searchClass)
		{
			imvClass = searchClass;
		}
	}

	protected cMapObject imvOwner;
	protected final ArrayList<cMapObject> imvChildren = new ArrayList<cMapObject>();
	/** Whether the last mapToMir of the node succeeded, and whether it is done with. */
	protected boolean imvIsNodeSuccess = false;
	protected boolean imvIsNodeCompleted = false;
	private int imvPass = 0;

	/** Adds a child and makes this node its owner. */
	public <T extends cMapObject> T addChild(T child)
	{
		if (child != null)
		{
			child.imvOwner = this;
			imvChildren.add(child);
		}
		return child;
	}

	/** The position of the node among its owner's children, -1 for the root. */
	public int getIndex()
	{
		return imvOwner == null ? -1 : imvOwner.imvChildren.indexOf(this);
	}

	/** Whether the node meets a key; the class key here, the others in the subclasses. */
	public boolean compare(MapSearchKey key)
	{
		return key instanceof MapSearchKeyByClass && ((MapSearchKeyByClass) key).imvClass.isInstance(this);
	}

	private boolean matches(MapSearchKey[] keys)
	{
		for (MapSearchKey key : keys)
		{
			if (!compare(key))
				return false;
		}
		return true;
	}

	/** The first node from this one up to the root that meets the keys, or null. */
	public cMapObject searchInPath(MapSearchKey... keys)
	{
		for (cMapObject node = this; node != null; node = node.imvOwner)
		{
			if (node.matches(keys))
				return node;
		}
		return null;
	}

	/** The first child that meets the keys, or null. */
	public cMapObject searchInChild(MapSearchKey... keys)
	{
		for (cMapObject child : imvChildren)
		{
			if (child.matches(keys))
				return child;
		}
		return null;
	}

	/** The first node of the subtree (this one first, then the children's subtrees in order) that meets the keys, or null. */
	public cMapObject searchInTree(MapSearchKey... keys)
	{
		if (matches(keys))
			return this;
		for (cMapObject child : imvChildren)
		{
			cMapObject found = child.searchInTree(keys);
			if (found != null)
				return found;
		}
		return null;
	}

	/** Adds the children that meet the keys to the list. */
	@SuppressWarnings("unchecked")
	public <T> ArrayList<T> selectInChild(ArrayList<T> list, MapSearchKey... keys)
	{
		for (cMapObject child : imvChildren)
		{
			if (child.matches(keys))
				list.add((T) child);
		}
		return list;
	}

	/** Adds the nodes of the subtree that meet the keys to the list, in the order of searchInTree. */
	@SuppressWarnings("unchecked")
	public <T> ArrayList<T> selectInTree(ArrayList<T> list, MapSearchKey... keys)
	{
		if (matches(keys))
			list.add((T) this);
		for (cMapObject child : imvChildren)
			child.selectInTree(list, keys);
		return list;
	}

	/**
	 * Maps the node to its MIR objects; pass is the number of passes over the tree made before.
	 * A node with nothing to map is done at once.
	 *
	 * @return whether it succeeded
	 */
	public boolean mapToMir(int pass) throws MIRException
	{
		imvIsNodeSuccess = imvIsNodeCompleted = true;
		return true;
	}

	/**
	 * One pass over the subtree: each node not completed yet is mapped (owners before their
	 * children).
	 *
	 * @return the number of nodes completed by the pass
	 */
	public int processTree() throws MIRException
	{
		int completed = processTree(imvPass);
		imvPass++;
		return completed;
	}

	private int processTree(int pass) throws MIRException
	{
		int completed = 0;
		if (!imvIsNodeCompleted)
		{
			mapToMir(pass);
			if (imvIsNodeCompleted)
				completed++;
		}
		for (int i = 0; i < imvChildren.size(); i++)
			completed += imvChildren.get(i).processTree(pass);
		return completed;
	}

	/** Whether every node of the subtree is completed. */
	public boolean getIsBranchCompleted()
	{
		if (!imvIsNodeCompleted)
			return false;
		for (cMapObject child : imvChildren)
		{
			if (!child.getIsBranchCompleted())
				return false;
		}
		return true;
	}
}
