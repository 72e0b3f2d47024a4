package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.bridges.sap.bw.Import.jco.BWObjectType2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A 3.x update rule (RSUPDINFO): in its details the key figure mappings by rule number, the
 * characteristic mappings and the routines.
 */
public class BWUpdateRule extends BWObject {

	/**
	 * A routine of an update rule (RSUPDROUT) and its code lines by line number.
	 */
	public static class BWUpdateRuleRoutine {
		private final String _name;
		private String _updateRuleId = "";
		private String _routineNumber = "";
		private String _infoObjectName = "";
		private String _abapRoutineId = "";
		private final Map<String, String> _routineCode = new TreeMap<String, String>();

		public BWUpdateRuleRoutine(String name) {
			_name = name;
		}

		public void setUpdateRuleId(String updateRuleId) {
			_updateRuleId = updateRuleId;
		}

		public void setRoutineNumber(String routineNumber) {
			_routineNumber = routineNumber;
		}

		public void setInfoObjectName(String infoObjectName) {
			_infoObjectName = infoObjectName;
		}

		public void setAbapRoutineId(String abapRoutineId) {
			_abapRoutineId = abapRoutineId;
		}

		public Map<String, String> getRoutineCode() {
			return _routineCode;
		}
	}

	/**
	 * The details read on request.
	 */
	public static class Details {
		private final List<BWUpdateRuleKeyFigureMapping> _keyFigureMappings = new ArrayList<BWUpdateRuleKeyFigureMapping>();
		private final List<BWUpdateRuleCharacteristicMapping> _characteristicMappings = new ArrayList<BWUpdateRuleCharacteristicMapping>();
		private final List<BWUpdateRuleRoutine> _ruleRoutines = new ArrayList<BWUpdateRuleRoutine>();

		public void addKeyFigureMappings(BWUpdateRuleKeyFigureMapping mapping) {
			_keyFigureMappings.add(mapping);
		}

		/**
		 * The key figure mapping of a rule number, or null.
		 */
		public BWUpdateRuleKeyFigureMapping getKeyFigureMapping(String ruleNo) {
			for (BWUpdateRuleKeyFigureMapping mapping : _keyFigureMappings) {
				if (mapping.getRuleNo().equals(ruleNo)) {
					return mapping;
				}
			}
			return null;
		}

		public List<BWUpdateRuleCharacteristicMapping> getCharacteristicMappings() {
			return _characteristicMappings;
		}

		public List<BWUpdateRuleRoutine> getRuleRoutines() {
			return _ruleRoutines;
		}
	}

	private final Details _details = new Details();

	public BWUpdateRule(String name) {
		super(name, BWObjectType2.UPDATERULE);
	}

	public Details getDetails() {
		return _details;
	}
}
