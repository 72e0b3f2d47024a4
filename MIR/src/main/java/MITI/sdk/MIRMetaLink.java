package MITI.sdk;

import java.util.HashMap;

/**
 * One end of a link between two metaclasses: its name, the class at the other end, whether it
 * holds many objects, its kind and the name of the opposite end.
 */
public class MIRMetaLink {

	/** Kinds of link ends. */
	public static final byte ASSOCIATION = 0, AGGREGATED = 2, AGGREGATION = 3;

	private static final HashMap<Short, MIRMetaLink> BY_TYPE = new HashMap<Short, MIRMetaLink>();

	private final MIRMetaClass owner;
	private final String name;
	private final short id;
	private final short destination;
	private final boolean many;
	private final byte type;
	private final String oppositeName;
	private final int index;
	private MIRMetaLink opposite;

	MIRMetaLink(MIRMetaClass owner, int index, short id, String name, short destination, boolean many, byte type, String oppositeName) {
		this.owner = owner;
		this.index = index;
		this.id = id;
		this.name = name;
		this.destination = destination;
		this.many = many;
		this.type = type;
		this.oppositeName = oppositeName;
		synchronized (BY_TYPE) {
			BY_TYPE.put(id, this);
		}
	}

	/** The link end of that repository association type, or null. */
	public static MIRMetaLink getByAssociationType(short id) {
		MIRMetaClass.loadAll();
		synchronized (BY_TYPE) {
			return BY_TYPE.get(id);
		}
	}

	public MIRMetaClass getMetaClass() {
		return owner;
	}

	public String getName() {
		return name;
	}

	/** The repository association type of this end. */
	public short getAssociationType() {
		return id;
	}

	public int getIndex() {
		return index;
	}

	public boolean isMany() {
		return many;
	}

	/** ASSOCIATION, AGGREGATED (the end pointing to the container) or AGGREGATION. */
	public byte getType() {
		return type;
	}

	public MIRMetaClass getDestinationMetaClass() {
		return MIRMetaClass.getByElementType(destination);
	}

	public MIRMetaLink getOpposite() {
		if (opposite == null) {
			opposite = getDestinationMetaClass().getLink(oppositeName);
		}
		return opposite;
	}
}
