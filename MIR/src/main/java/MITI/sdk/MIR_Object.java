package MITI.sdk;

import MITI.MIRException;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Generic store of every metamodel object: attribute values and link ends indexed by the slots of
 * the object's MIRMetaClass. Objects sort by creation order, so link sets iterate in that order.
 */
public abstract class MIR_Object implements Comparable<MIR_Object>, Cloneable {

	public interface MIRTraversalOperation {
		/** Asked for every object reached through an aggregation; false skips it and its content. */
		boolean traverse(MIRObject object) throws MIRException;

		/** fromContainment is false for the object the traversal started from. */
		void pre_process(MIRObject object, boolean fromContainment) throws MIRException;

		void post_process(MIRObject object) throws MIRException;
	}

	private static long lastId = 0;

	private final MIRMetaClass meta;
	private long id;
	private Object[] values;
	private Object[] links;

	protected MIR_Object() {
		meta = MIRMetaClass.of(getClass());
		id = nextId();
	}

	private static synchronized long nextId() {
		return ++lastId;
	}

	public final MIRMetaClass getMetaClass() {
		return meta;
	}

	public short getElementType() {
		return meta.getElementType();
	}

	public boolean isInstanceOf(short type) {
		return isInstanceOf(meta.getElementType(), type);
	}

	public static boolean isInstanceOf(short type, short ofType) {
		return MIRElementType.isSubType(type, ofType);
	}

	public int compareTo(MIR_Object o) {
		return Long.compare(id, o.id);
	}

	// ---- attributes

	public final Object _getAttribute(MIRMetaAttribute a) {
		if (values == null || values[a.getIndex()] == null) {
			return a.getDefaultValue();
		}
		return values[a.getIndex()];
	}

	public final void _setAttribute(MIRMetaAttribute a, Object value) {
		if (values == null) {
			values = new Object[meta.getAttributeCount()];
		}
		values[a.getIndex()] = value;
	}

	/** Copies the attributes the two objects' classes have in common. */
	public void setFrom(MIR_Object other) {
		MIRMetaClass common = meta;
		while (!other.meta.isSubClassOf(common)) {
			common = common.getParent();
		}
		for (int i = 0; i < common.getAttributeCount(); i++) {
			MIRMetaAttribute a = common.getAttribute(i);
			Object v = other.values == null ? null : other.values[i];
			_setAttribute(a, v instanceof MIRDate ? new MIRDate((MIRDate) v) : v);
		}
	}

	/** A new object of the same class with the same attribute values and no links. */
	@Override
	public Object clone() {
		try {
			MIR_Object copy = (MIR_Object) super.clone();
			copy.id = nextId();
			copy.values = null;
			copy.links = null;
			copy.setFrom(this);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	// ---- links

	private Object slot(MIRMetaLink l) {
		return links == null ? null : links[l.getIndex()];
	}

	@SuppressWarnings("unchecked")
	private TreeSet<MIR_Object> set(MIRMetaLink l, boolean create) {
		TreeSet<MIR_Object> s = (TreeSet<MIR_Object>) slot(l);
		if (s == null && create) {
			if (links == null) {
				links = new Object[meta.getLinkCount()];
			}
			links[l.getIndex()] = s = new TreeSet<MIR_Object>();
		}
		return s;
	}

	private void put(MIRMetaLink l, MIR_Object o) {
		if (l.isMany()) {
			set(l, true).add(o);
		} else {
			if (links == null) {
				links = new Object[meta.getLinkCount()];
			}
			links[l.getIndex()] = o;
		}
	}

	private void drop(MIRMetaLink l, MIR_Object o) {
		if (l.isMany()) {
			set(l, false).remove(o);
		} else {
			links[l.getIndex()] = null;
		}
	}

	public final boolean _containsLink(MIRMetaLink l, MIR_Object o) {
		Object s = slot(l);
		return o != null && (l.isMany() ? s != null && ((TreeSet<?>) s).contains(o) : s == o);
	}

	/** Links o on both ends; false when o is null, already linked, or a single end is taken. */
	public final boolean _addLink(MIRMetaLink l, MIR_Object o) {
		MIRMetaLink op = l.getOpposite();
		if (o == null || _containsLink(l, o) || (!l.isMany() && slot(l) != null)
				|| (!op.isMany() && o.slot(op) != null)) {
			return false;
		}
		put(l, o);
		o.put(op, this);
		return true;
	}

	/** Like _addLink, but first renames o (name + separator + number) when a linked object has its name; true when o was added renamed. */
	public final boolean _addLinkUniqueName(MIRMetaLink l, MIR_Object o, char separator) {
		String name = ((MIRObject) o).getName();
		String unique = uniqueName(l, o, name, separator);
		if (!unique.equals(name)) {
			((MIRObject) o).setName(unique);
		}
		boolean added = _addLink(l, o);
		if (!added && !unique.equals(name)) {
			((MIRObject) o).setName(name);
		}
		return added && !unique.equals(name);
	}

	/** Sets the name, made unique among the objects of the container's link that holds this one. */
	public final void _setUniqueName(String name, char separator) {
		for (int i = 0; i < meta.getLinkCount(); i++) {
			MIRMetaLink l = meta.getLink(i);
			if (l.getType() == MIRMetaLink.AGGREGATED && slot(l) != null) {
				name = ((MIR_Object) slot(l)).uniqueName(l.getOpposite(), this, name, separator);
				break;
			}
		}
		((MIRObject) this).setName(name);
	}

	/** name, or name + separator + the first number that no other object linked through l has. */
	private String uniqueName(MIRMetaLink l, MIR_Object o, String name, char separator) {
		MIR_Object found = _findLink(l, name);
		if (found == null || found == o) {
			return name;
		}
		int n = 1;
		while ((found = _findLink(l, name + separator + n)) != null && found != o) {
			n++;
		}
		return name + separator + n;
	}

	public final boolean _removeLink(MIRMetaLink l, MIR_Object o) {
		if (!_containsLink(l, o)) {
			return false;
		}
		drop(l, o);
		o.drop(l.getOpposite(), this);
		return true;
	}

	/** Unlinks everything linked through l. */
	public final boolean _removeLinks(MIRMetaLink l) {
		List<MIR_Object> all = new ArrayList<MIR_Object>(_getLinks(l));
		for (MIR_Object o : all) {
			_removeLink(l, o);
		}
		return !all.isEmpty();
	}

	public final MIR_Object _getLink(MIRMetaLink l) {
		Object s = slot(l);
		return l.isMany() ? (s == null || ((TreeSet<?>) s).isEmpty() ? null : ((TreeSet<MIR_Object>) s).first()) : (MIR_Object) s;
	}

	@SuppressWarnings("unchecked")
	public final <T> SortedSet<T> _getLinks(MIRMetaLink l) {
		Object s = slot(l);
		if (!l.isMany()) {
			TreeSet<MIR_Object> one = new TreeSet<MIR_Object>();
			if (s != null) {
				one.add((MIR_Object) s);
			}
			return new LinkSet<T>((SortedSet<T>) one);
		}
		return new LinkSet<T>(s == null ? Collections.<T>emptySortedSet() : (SortedSet<T>) s);
	}

	/**
	 * A read-only view of linked objects, whose first and last of no object are null, as the
	 * callers of the links expect.
	 */
	private static final class LinkSet<T> extends AbstractSet<T> implements SortedSet<T> {
		private final SortedSet<T> set;

		LinkSet(SortedSet<T> set) {
			this.set = Collections.unmodifiableSortedSet(set);
		}

		public Iterator<T> iterator() { return set.iterator(); }
		public int size() { return set.size(); }
		public boolean contains(Object o) { return set.contains(o); }
		public Comparator<? super T> comparator() { return set.comparator(); }
		public SortedSet<T> subSet(T from, T to) { return set.subSet(from, to); }
		public SortedSet<T> headSet(T to) { return set.headSet(to); }
		public SortedSet<T> tailSet(T from) { return set.tailSet(from); }
		public T first() { return set.isEmpty() ? null : set.first(); }
		public T last() { return set.isEmpty() ? null : set.last(); }
	}

	public final int _getLinkCount(MIRMetaLink l) {
		Object s = slot(l);
		return s == null ? 0 : l.isMany() ? ((TreeSet<?>) s).size() : 1;
	}

	public final <T> Iterator<T> _getLinkIterator(MIRMetaLink l) {
		return this.<T>_getLinks(l).iterator();
	}

	/** The first linked object with that name; case sensitivity follows MIRObjectCollections. */
	public final MIR_Object _findLink(MIRMetaLink l, String name) {
		boolean cs = MIRObjectCollections.__getSdkCaseSensitive();
		for (MIR_Object o : this.<MIR_Object>_getLinks(l)) {
			String n = ((MIRObject) o).getName();
			if (cs ? n.equals(name) : n.equalsIgnoreCase(name)) {
				return o;
			}
		}
		return null;
	}

	/** The linked objects sorted by their Position attribute (creation order among equal positions). */
	public final <T> List<T> _getLinksByPosition(MIRMetaLink l) {
		List<T> list = new ArrayList<T>(this.<T>_getLinks(l));
		Collections.sort(list, BY_POSITION);
		return list;
	}

	private static final Comparator<Object> BY_POSITION = new Comparator<Object>() {
		public int compare(Object a, Object b) {
			return Long.compare(position((MIR_Object) a), position((MIR_Object) b));
		}
	};

	private static long position(MIR_Object o) {
		MIRMetaAttribute a = o.meta.getAttribute("Position");
		return a == null ? 0 : ((Number) o._getAttribute(a)).longValue();
	}

	// ---- containment

	/** The object this one is aggregated in, or null. */
	public MIRObject getParent() {
		for (int i = 0; i < meta.getLinkCount(); i++) {
			MIRMetaLink l = meta.getLink(i);
			if (l.getType() == MIRMetaLink.AGGREGATED && slot(l) != null) {
				return (MIRObject) slot(l);
			}
		}
		return null;
	}

	/**
	 * The aggregated objects whose parent is this object, link by link (an object aggregated in two
	 * containers, e.g. a namespace and a data package, belongs to the first one).
	 */
	private List<MIR_Object> children() {
		List<MIR_Object> result = new ArrayList<MIR_Object>();
		for (int i = 0; i < meta.getLinkCount(); i++) {
			MIRMetaLink l = meta.getLink(i);
			if (l.getType() == MIRMetaLink.AGGREGATION) {
				for (MIR_Object child : this.<MIR_Object>_getLinks(l)) {
					if (child.getParent() == this) {
						result.add(child);
					}
				}
			}
		}
		return result;
	}

	/** The names from the top container down to this object, separated by '/'. */
	public String getPath() {
		return getPath(true);
	}

	/** With escape set, '/' and '\' inside names are preceded by '\'. */
	public String getPath(boolean escape) {
		String name = ((MIRObject) this).getName();
		if (escape) {
			name = name.replace("\\", "\\\\").replace("/", "\\/");
		}
		MIRObject parent = getParent();
		return parent == null ? name : parent.getPath(escape) + "/" + name;
	}

	public void depthTraversal(MIRTraversalOperation operation) throws MIRException {
		traverse(operation, false);
	}

	private void traverse(MIRTraversalOperation operation, boolean fromContainment) throws MIRException {
		operation.pre_process((MIRObject) this, fromContainment);
		for (MIR_Object child : children()) {
			if (operation.traverse((MIRObject) child)) {
				child.traverse(operation, true);
			}
		}
		operation.post_process((MIRObject) this);
	}

	// ---- deletion

	/**
	 * Deletes the aggregated objects, then unlinks this object from every object it is linked to,
	 * on both ends.
	 */
	public void delete() {
		for (MIR_Object child : children()) {
			child.delete();
		}
		for (int i = 0; i < meta.getLinkCount(); i++) {
			_removeLinks(meta.getLink(i));
		}
	}

	/** Deletes the aggregated objects, recursively, then this object. */
	public void recursiveDelete() {
		for (MIR_Object child : children()) {
			child.recursiveDelete();
		}
		delete();
	}
}
