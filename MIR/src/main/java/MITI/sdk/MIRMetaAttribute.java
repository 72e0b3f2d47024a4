package MITI.sdk;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One attribute of a metaclass: name, value type, default, slot in the objects of the class and
 * its repository attribute type (a number unique over all metaclasses).
 */
public class MIRMetaAttribute {

	private static final ConcurrentHashMap<Short, MIRMetaAttribute> BY_TYPE = new ConcurrentHashMap<Short, MIRMetaAttribute>();

	private final MIRMetaClass owner;
	private final String name;
	private final short type;
	private final Class<?> valueClass;
	private final Object defaultValue;
	private final String[] values;
	private final int index;

	MIRMetaAttribute(MIRMetaClass owner, int index, short type, String name, Object defaultValue, String[] values) {
		this.owner = owner;
		this.index = index;
		this.type = type;
		this.name = name;
		this.defaultValue = defaultValue;
		this.valueClass = defaultValue == null ? MIRDate.class : defaultValue.getClass();
		this.values = values;
		BY_TYPE.put(type, this);
	}

	/** The attribute of that repository attribute type, or null. */
	public static MIRMetaAttribute getByAttributeType(short type) {
		MIRMetaClass.loadAll();
		return BY_TYPE.get(type);
	}

	public MIRMetaClass getMetaClass() {
		return owner;
	}

	public String getName() {
		return name;
	}

	public short getAttributeType() {
		return type;
	}

	public int getIndex() {
		return index;
	}

	/** The Java class of the values, e.g. "java.lang.Boolean". */
	public String getPhysicalType() {
		return valueClass.getName();
	}

	public Class<?> getValueClass() {
		return valueClass;
	}

	/** The default value; for dates a new null date each time. */
	public Object getDefaultValue() {
		return defaultValue == null ? new MIRDate() : defaultValue;
	}

	/** The names of an enumerated attribute's values, by value; null for other attributes. */
	public String[] getPossibleStringValues(boolean cppNames) {
		if (values == null || !cppNames) {
			return values;
		}
		String[] result = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = MIRElementType.toCppName(values[i]);
		}
		return result;
	}
}
