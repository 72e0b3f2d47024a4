/*
 * Adds row-order tracking to an object container, so that rows from several tables sorted like a
 * root table can be merged in one pass. initOrderIndex records each key's position in the root
 * table. setCurrentItem marks the item being filled, and compareWithCurrentItem tells the caller
 * whether a row's key comes before, at or after that item.
 */
package MITI.bridges.SapR3.Objects;

import MITI.MIRException;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectType;
import MITI.sdk.MIRElement;

import java.util.Map;
import java.util.TreeMap;

public abstract class R3OrderedObjectContainer<T extends MIRElement> extends R3ObjectContainerBase<T>
{
	protected class OrderedItem
	{
		public T item;
		public int orderIndex;
		public String key;
		
		public OrderedItem(T item, String key, int orderIndex)
		{
			this.item = item;
			this.key  = key;
			this.orderIndex = orderIndex;
		}
	}

	private R3OrderedObjectContainer<T>.OrderedItem _currentItem;

	protected R3OrderedObjectContainer<T>.OrderedItem getCurrentItem()
	{
		return _currentItem;
	}
	protected void setCurrentItem(T item, String key)
	{
		Integer orderIndex = _orderIndex.get(key);
		_currentItem = new OrderedItem(item, key, orderIndex);
	}
	protected void resetCurrentItem()
	{
		_currentItem = null;
	}
	/**
	 * Returns -1 when no item is current or the key's index lies after the current item's index,
	 * and 0 when the indexes match. Returns 1 for a null key, a key missing from the index, or a
	 * key lying before the current item.
	 */
	protected int compareWithCurrentItem(String key)
	{
		if (_currentItem == null)
			return -1;

		if (key == null)
			return 1;
		
		Integer targetIndex = _orderIndex.get(key);
		int cmpStatus = 0;
		
		if (targetIndex != null && _currentItem.orderIndex <= targetIndex)
		{
			if (_currentItem.orderIndex < targetIndex)
				cmpStatus = -1;
			else
				cmpStatus = 0;
		}
		else
		{
			cmpStatus = 1;
		}
		return cmpStatus;
	}
	protected Map<String, Integer> _orderIndex;

	public R3OrderedObjectContainer(R3ObjectType type) 
	{
		super(type);
        _orderIndex = new TreeMap<String, Integer>();
	}
	public void initOrderIndex() throws MIRException
	{
		R3ObjectFileIterator rows = new R3ObjectFileIterator(getRootTable());
		rows.open();
		
		int index = 0;
		while (rows.hasNext())
		{
			String key = getItemId(rows.next());
			// A key that occurs twice keeps the index of its last row.
			_orderIndex.put(key, index);
			index++;
		}
		
		rows.close();
	}
	protected abstract String getItemId(String[] values);
	protected abstract R3RepositoryStructure getRootTable();
	
	@Override
	public void finish() 
	{
		// After this the order index is null, so setCurrentItem and compareWithCurrentItem must
		// not be called again.
		_orderIndex.clear();
		_orderIndex = null;
	}
}
