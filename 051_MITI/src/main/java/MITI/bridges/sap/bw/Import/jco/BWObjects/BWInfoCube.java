/*
 * Holds an InfoCube item: a flat list of its InfoObjects with positions, and a Details object
 * whose map gives each dimension by name. Each Dimension keeps its own positioned InfoObject list.
 * The lists and the map are returned as they are and filled by callers.
 */
package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.bridges.sap.bw.Import.jco.BWObjectDependencyWithPosition;
import MITI.bridges.sap.bw.Import.jco.BWObjectType2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An InfoCube (RSDCUBE): its InfoObjects and, in its details, its dimensions by name.
 */
public class BWInfoCube extends BWObject {

	/**
	 * A dimension (RSDDIME): its position, its InfoObject type and its InfoObjects.
	 */
	public static class Dimension {
		private final String _name;
		private final short _position;
		private final String _infoObjectType;
		private String _description = "";
		/**
		 * Entries compare equal by name and type only, with position ignored, so contains finds an
		 * InfoObject whatever its position.
		 */
		private final List<BWObjectDependencyWithPosition> _infoObjects = new ArrayList<BWObjectDependencyWithPosition>();

		public Dimension(String name, short position, String infoObjectType) {
			_name = name;
			_position = position;
			_infoObjectType = infoObjectType;
		}

		public void setDescription(String description) {
			_description = description;
		}

		public List<BWObjectDependencyWithPosition> getInfoObjects() {
			return _infoObjects;
		}
	}

	/**
	 * The details read on request: the dimensions.
	 */
	public static class Details {
		/**
		 * Putting a second dimension under the same name replaces the first.
		 */
		private final Map<String, Dimension> _dimensions = new HashMap<String, Dimension>();

		public Map<String, Dimension> getDimensions() {
			return _dimensions;
		}
	}

	/**
	 * Created with the cube, so getDetails never returns null. The map stays empty until
	 * dimensions are added.
	 */
	private final Details _details = new Details();
	private final List<BWObjectDependencyWithPosition> _infoObjects = new ArrayList<BWObjectDependencyWithPosition>();

	public BWInfoCube(String name) {
		this(name, BWObjectType2.INFOCUBE);
	}

	/**
	 * Lets BWAggregate build a cube under its own AGGREGATE kind.
	 */
	protected BWInfoCube(String name, BWObjectType2 type) {
		super(name, type);
	}

	public Details getDetails() {
		return _details;
	}

	public void addInfoObject(BWObjectDependencyWithPosition infoObject) {
		_infoObjects.add(infoObject);
	}
}
