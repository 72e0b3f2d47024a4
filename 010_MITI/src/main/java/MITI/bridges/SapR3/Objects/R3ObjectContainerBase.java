package MITI.bridges.SapR3.Objects;

import MITI.sdk.MIRElement;

import java.util.Map;
import java.util.TreeMap;

/**
 * Base of the containers of one object type. A container registers itself with R3ObjectManager
 * for its type when it is made, so the newest container of a type answers the lookups. Objects
 * are indexed by their full "<type>_<id>" string.
 */
public abstract class R3ObjectContainerBase<T extends MIRElement>
{
	private Map<String, T> _index = new TreeMap<String, T>();

	public R3ObjectContainerBase(R3ObjectManager.R3ObjectType type)
	{
		R3ObjectManager.getInstance().addContainer(type, this);
	}

	/**
	 * The field of a row at a position; "" when the row is null or shorter.
	 */
	public static String tryGetValue(String[] values, int index)
	{
		if (values == null || index >= values.length || values[index] == null)
			return "";
		return values[index];
	}

	public T getObject(String id)
	{
		return _index.get(id);
	}

	protected void addObject(String id, T value)
	{
		_index.put(id, value);
	}

	public void clearIndex()
	{
		_index.clear();
	}

	/**
	 * Releases what the container kept while reading its files.
	 */
	public abstract void finish();
}
