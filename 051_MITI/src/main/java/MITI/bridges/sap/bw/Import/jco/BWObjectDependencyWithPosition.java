package MITI.bridges.sap.bw.Import.jco;

/**
 * A dependency at a position, e.g. an InfoObject of a cube's dimension.
 */
public class BWObjectDependencyWithPosition extends BWObjectDependency {

	private final short _position;

	public BWObjectDependencyWithPosition(String name, String type, short position) {
		super(name, type);
		_position = position;
	}

	public BWObjectDependencyWithPosition(String name, BWObjectType2 type, short position) {
		this(name, type.getStrValue(), position);
	}

	public short getPosition() {
		return _position;
	}
}
