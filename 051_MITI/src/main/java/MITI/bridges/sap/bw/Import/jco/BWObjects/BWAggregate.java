package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.bridges.sap.bw.Import.jco.BWObjectType2;

import java.util.HashMap;
import java.util.Map;

/**
 * An aggregate (RSDDAGGRDIR) of an InfoCube: a cube of its own (the aggregate cube) with the
 * InfoObjects it keeps (RSDDAGGRCOMP) by name.
 */
public class BWAggregate extends BWInfoCube {

	/**
	 * An InfoObject of an aggregate: its aggregation status, fixed value, hierarchy and level.
	 */
	public static class AggregateInfoObjectItem {
		private final String _name;
		private final String _status;
		private final String _value;
		private final String _hierarchyId;
		private final String _techLevel;

		public AggregateInfoObjectItem(String name, String status, String value, String hierarchyId, String techLevel) {
			_name = name;
			_status = status;
			_value = value;
			_hierarchyId = hierarchyId;
			_techLevel = techLevel;
		}
	}

	private String _aggregateCube = "";
	private final Map<String, AggregateInfoObjectItem> _infoObjects = new HashMap<String, AggregateInfoObjectItem>();

	public BWAggregate(String name) {
		super(name, BWObjectType2.AGGREGATE);
	}

	public void setAggregateCube(String aggregateCube) {
		_aggregateCube = aggregateCube;
	}

	public void addInfoObject(AggregateInfoObjectItem infoObject) {
		_infoObjects.put(infoObject._name, infoObject);
	}

	public AggregateInfoObjectItem getAggregateInfoObject(String name) {
		return _infoObjects.get(name);
	}
}
