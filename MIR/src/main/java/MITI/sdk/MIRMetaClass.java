package MITI.sdk;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The description of one metamodel class: its element type, parent class, and the attributes and
 * link ends its objects hold (inherited ones first, so a slot keeps its index in subclasses).
 * Each class of the SDK builds its own MIRMetaClass in a static field META.
 */
public class MIRMetaClass {

	private static final MIRMetaClass[] BY_TYPE = new MIRMetaClass[MIRElementType.SIZE];
	private static final HashMap<Class<?>, MIRMetaClass> BY_CLASS = new HashMap<Class<?>, MIRMetaClass>();
	private static final ClassValue<MIRMetaClass> OF = new ClassValue<MIRMetaClass>() {
		protected MIRMetaClass computeValue(Class<?> c) {
			MIRMetaClass m;
			synchronized (BY_CLASS) {
				m = BY_CLASS.get(c);
			}
			return m != null ? m : get(c.getSuperclass());
		}
	};

	private static MIRMetaClass root;

	private final short type;
	private final MIRMetaClass parent;
	private final Class<?> javaClass;
	private final ArrayList<MIRMetaAttribute> attributes;
	private final ArrayList<MIRMetaLink> links;

	/** Type -1 is MIRObject, the root. */
	MIRMetaClass(Class<?> javaClass, int type, MIRMetaClass parent) {
		this.type = (short) type;
		this.parent = parent;
		this.javaClass = javaClass;
		attributes = parent == null ? new ArrayList<MIRMetaAttribute>() : new ArrayList<MIRMetaAttribute>(parent.attributes);
		links = parent == null ? new ArrayList<MIRMetaLink>() : new ArrayList<MIRMetaLink>(parent.links);
		if (type >= 0) {
			BY_TYPE[type] = this;
		} else {
			root = this;
		}
		synchronized (BY_CLASS) {
			BY_CLASS.put(javaClass, this);
		}
	}

	static MIRMetaClass of(Class<?> c) {
		return OF.get(c);
	}

	/**
	 * Defines an attribute of repository attribute type id; the default value gives the value type
	 * (null for MIRDate). values names the byte values 0, 1, ... of an enumerated attribute.
	 */
	MIRMetaAttribute attribute(int id, String name, Object defaultValue, String... values) {
		MIRMetaAttribute a = new MIRMetaAttribute(this, attributes.size(), (short) id, name, defaultValue, values.length == 0 ? null : values);
		attributes.add(a);
		return a;
	}

	/**
	 * Defines a link end of repository association type id to class destination, whose opposite
	 * end there is named opposite.
	 */
	MIRMetaLink link(int id, String name, int destination, boolean many, int kind, String opposite) {
		MIRMetaLink l = new MIRMetaLink(this, links.size(), (short) id, name, (short) destination, many, (byte) kind, opposite);
		links.add(l);
		return l;
	}

	/** Loads every class of the table, so that all attributes and links are defined. */
	static void loadAll() {
		for (short t = 0; t < MIRElementType.SIZE; t++) {
			MIRElementType.getJavaClass(t);
		}
	}

	/** The metaclass of that element type (-1: MIRObject), or null when the SDK has no class for it. */
	public static MIRMetaClass getByElementType(short type) {
		if (type < 0) {
			MIRObject.META.getClass();
			return root;
		}
		if (type >= MIRElementType.SIZE || MIRElementType.getJavaClass(type) == null) {
			return null;
		}
		return BY_TYPE[type];
	}

	public short getElementType() {
		return type;
	}

	public int getID() {
		return type;
	}

	public String getName() {
		return type < 0 ? "Object" : MIRElementType.getName(type);
	}

	public MIRMetaClass getParent() {
		return parent;
	}

	public Class<?> getJavaClass() {
		return javaClass;
	}

	public boolean isAbstract() {
		return type < 0 || MIRElementType.isAbstract(type);
	}

	public boolean isSubClassOf(MIRMetaClass c) {
		for (MIRMetaClass m = this; m != null; m = m.parent) {
			if (m == c) {
				return true;
			}
		}
		return false;
	}

	public boolean isSubClassOf(short type) {
		return MIRElementType.isSubType(this.type, type);
	}

	public boolean isSuperClassOf(short type) {
		return MIRElementType.isSubType(type, this.type);
	}

	public int getAttributeCount() {
		return attributes.size();
	}

	public MIRMetaAttribute getAttribute(int i) {
		return attributes.get(i);
	}

	public MIRMetaAttribute getAttribute(String name) {
		for (MIRMetaAttribute a : attributes) {
			if (a.getName().equals(name)) {
				return a;
			}
		}
		return null;
	}

	public int getLinkCount() {
		return links.size();
	}

	public MIRMetaLink getLink(int i) {
		return links.get(i);
	}

	/** The link end of that name; a subclass's own end hides an inherited one of the same name. */
	public MIRMetaLink getLink(String name) {
		for (int i = links.size() - 1; i >= 0; i--) {
			if (links.get(i).getName().equals(name)) {
				return links.get(i);
			}
		}
		return null;
	}

	/** A new object of this class. */
	public MIRObject newInstance() {
		try {
			return (MIRObject) javaClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
