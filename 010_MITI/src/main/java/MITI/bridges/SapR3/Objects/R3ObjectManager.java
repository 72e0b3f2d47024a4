/*
 * Provides a process-wide registry of object containers keyed by repository object type, along
 * with the identifier types used to address objects across those containers. R3ObjectType pairs
 * each type with a short id and a native type name. R3ObjectId combines a type and a name and
 * renders as the type id, an underscore and the name. getObject sends an id to the container
 * registered for its type and asks that container for the id's string form.
 */
package MITI.bridges.SapR3.Objects;

import MITI.sdk.MIRElement;

import java.util.Map;
import java.util.TreeMap;

public class R3ObjectManager 
{
	public static enum R3ObjectType
	{
		Undefined			("", ""),
		ApplicationComponent("BMFR", "ApplicationComponent"),
		Package				("DEVC", "Package"),
		Domain				("DOMA", "Domain"),
		DataElement			("DTEL", "DataElement"),
		Table				("TABD", "Table"),
		View				("VIED", "View"),
		TableIndex			("INDX", "TableIndex"),
		FunctionGroup		("FUGR", "FunctionGroup"),
		Program				("PROG", "Program"),
		Class				("CLAS", "Class"),
		Transaction			("TRAN", "Transaction");

		private String _id;
		private String _nativeType;
		/**
		 * fromId builds this map on first use; it maps each type's id to its type.
		 */
		private static Map<String,R3ObjectType> idIndex;
		private R3ObjectType(String id, String nativeType)
		{
			_id = id;
			_nativeType = nativeType;
		}
		public String getId()
		{
			return _id;
		}
		public String getNativeType()
		{
			return _nativeType;
		}

		/**
		 * Ids that are not in the index resolve to Undefined rather than null.
		 */
		public static R3ObjectType fromId(String id) {
			if (idIndex == null)
			{
				initIndex();
			}

			R3ObjectType result = idIndex.get(id);
			if (result == null)
			{
				result = Undefined;
			}
			return result;
		}
		private static void initIndex()
		{
			idIndex = new TreeMap<String, R3ObjectType>();
			
			for (R3ObjectType value : R3ObjectType.values())
			{
				idIndex.put(value.getId(), value);
			}
		}
	}
	
	public static class R3ObjectId
	{
		public R3ObjectType type;
		public String id;
		
		public R3ObjectId(String fullId)
		{
			// The string is split at the first underscore only, so "TABD_A_B" gives type Table and
			// id "A_B"; without an underscore the type is Undefined and id stays null.
			int pos = fullId.indexOf("_");
			if (pos < 0)
			{
				type = R3ObjectType.Undefined;
				return;
			}
			type = R3ObjectType.fromId(fullId.substring(0, pos));
			id = fullId.substring(pos + 1);
		}
		public R3ObjectId(R3ObjectType type, String id) {
			this.type = type;
			this.id = id;
		}
		@Override
		public int hashCode()
		{
			return type.hashCode() + id.hashCode() * 31;
		}
		@Override
		public boolean equals (Object obj)
		{
			if (obj == this)
				return true;
			
			if (obj == null || ! (obj instanceof R3ObjectId))
				return false;
			
			R3ObjectId target = R3ObjectId.class.cast(obj);
			// Two ids are equal when both type and name match, which is consistent with hashCode.
			return type == target.type && id.equals(target.id);
		}
		@Override
		public String toString()
		{
			// For any type with a non-empty id, the string constructor parses this output back
			// into the same type and name.
			return String.format("%s_%s", type.getId(), id);
		}
	}
	public R3ObjectManager() 
	{
		_objectsIndex = new TreeMap<R3ObjectManager.R3ObjectType, R3ObjectContainerBase<? extends MIRElement>>();
	}
	/**
	 * This is the single shared instance that getInstance returns.
	 */
	private static R3ObjectManager _instance = new R3ObjectManager();
	private static Map<R3ObjectType, R3ObjectContainerBase<? extends MIRElement>>_objectsIndex;
	
	public static R3ObjectManager getInstance()
	{
		return _instance;
	}
	
	public void addContainer(R3ObjectType type, R3ObjectContainerBase<?> value)
	{
		// A later call for the same type replaces the earlier container.
		_objectsIndex.put(type, value);
	}

	public MIRElement getObject(R3ObjectId id)
	{
		// The result is null when no container is registered for the type; otherwise it is
		// whatever the container holds under the id's string form.
		R3ObjectContainerBase<? extends MIRElement> container = _objectsIndex.get(id.type);
		MIRElement result = null;
		
		if (container != null)
		{
			result = container.getObject(id.toString());
		}
		return result;
	}
}
