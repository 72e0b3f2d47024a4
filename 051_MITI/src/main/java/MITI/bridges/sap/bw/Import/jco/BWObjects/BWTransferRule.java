/*
 * Models a transfer rule as a BW object that links a data source and source system to a transfer
 * structure, with an optional start routine and a list of per-field rules. Each TransferRuleField
 * carries the possible inputs for one target field: a source field, a fixed value, a formula id,
 * and a global or local routine. It derives its operation type from whichever of these is present.
 * TransferRuleRoutine adds a set of routine fields and a fields mode, decoded from its id through
 * TransferRuleRoutineFieldsMode.
 */
package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.bridges.sap.bw.Import.jco.BWObjectType2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BWTransferRule extends BWObject {

    private String   sourceSystem;
    private String   _dataSource;
    private String   _transferStructure;
    private ABAP _startRoutine;

    /**
     * Returns the backing list itself, so callers add or remove field rules directly on this
     * object.
     */
    public List<TransferRuleField> getTransferFields() {
      return transferFields;
    }

    public BWTransferRule(final String name) {
        super(name, BWObjectType2.TRANSFERRULES);
    }
    
	public void setDataSource(String dataSource) {
		_dataSource = dataSource;
	
	}

	public String getDataSource() {
		return _dataSource;
	}

	public void setSourceSystem(String sourceSystem) {
		this.sourceSystem = sourceSystem;
	}

	public String getSourceSystem() {
		return sourceSystem;
	}

	public String getTransferStructure() {
		return _transferStructure;
	}

	public void setTransferStructure(String transferStructure) {
		_transferStructure = transferStructure;
	}

	public ABAP getStartRoutine() {
		return _startRoutine;
	}

	public void setStartRoutine(ABAP startRoutine) {
		_startRoutine = startRoutine;
	}
	
	
    /**
     * Maps a stored mode id to a constant. The index holds every constant, so the empty id also
     * resolves, to UNDEFINED.
     */
    public static enum TransferRuleRoutineFieldsMode {
		UNDEFINED("", "Undefined"), 
		NOFIELDS("0","NoFields"),
		SELECTEDFIELDS("1","SelectedFields"),
		ALLFIELDS("2","AllFields");
		
		// mode
		private final String _id;
		// name
		private final String _name;

		TransferRuleRoutineFieldsMode(final String id, final String name) {
			_id = id;
			_name = name;
		}

		public String getId() {
			return _id;
		}
		
		public String getName() {
			return _name;
		}

		private static Map<String, TransferRuleRoutineFieldsMode> _idIndex;

	    /**
	     * The index is built on the first call. Any id not in it, including null, yields UNDEFINED
	     * rather than null; for example "1" gives SELECTEDFIELDS and "7" gives UNDEFINED.
	     */
	    public static TransferRuleRoutineFieldsMode getValue(final String id) {
			if (_idIndex == null) {
				initIndexMap();
			}
			TransferRuleRoutineFieldsMode mode =  _idIndex.get(id);
			if (mode == null) {
				mode = TransferRuleRoutineFieldsMode.UNDEFINED;
			}
			return mode;
		}

		private static void initIndexMap() {
			_idIndex = new HashMap<String, TransferRuleRoutineFieldsMode>();
			final TransferRuleRoutineFieldsMode[] MODEs = TransferRuleRoutineFieldsMode.class
					.getEnumConstants();

			for (final TransferRuleRoutineFieldsMode modeValue : MODEs) {
				_idIndex.put(modeValue.getId(), modeValue);
			}
		}
	};
    
    
    
    /**
     * toString returns the display name, so printing INFOOBJECT gives "InfoObject".
     */
    public static enum TransferRuleOperationType {
        NONE("Undefined"), 
        INFOOBJECT("InfoObject"), 
        CONSTANT("Constant"), 
        ROUTINE("Routine"), 
        FORMULA("Formula");
        
        private final String _name;

        TransferRuleOperationType(final String name) {
            _name = name;
        };
        
		public String toString() {
			return _name;
		}
    
    };
    
    public static class TransferRuleRoutine extends ABAP {
    	
		/**
		 * A HashSet, so adding the same field twice keeps one entry, and the iterator does not
		 * follow insertion order.
		 */
		private final Collection<String> _routineFields;
		private TransferRuleRoutineFieldsMode _soutceFieldsMode;
    	
    	public TransferRuleRoutine(final String code){
    		super(code);
    		_routineFields = new HashSet<String>();
    	}
    	
        public Iterator<String> getroutineFields() {
    		return _routineFields.iterator();
    	}
    	
    	public void addRoutineField(final String field) {
    		_routineFields.add(field);
    	}

		/**
		 * An unknown id is stored as UNDEFINED through getValue.
		 */
		public void setSourceFieldsMode(final String mode) {
			_soutceFieldsMode  = TransferRuleRoutineFieldsMode.getValue(mode);
		}
		
		public TransferRuleRoutineFieldsMode getSourceFieldsMode() {
			// Before setSourceFieldsMode is called the mode is null, and it is reported here as
			// UNDEFINED.
			if (_soutceFieldsMode == null) {
				return TransferRuleRoutineFieldsMode.UNDEFINED;
			} else {
				return _soutceFieldsMode;
			}
		}
    }
    
    public static class TransferRuleField {
        private final String _infoObjectName;
        private String _srcFieldName;
        private final String _fixed_value;
        private final TransferRuleRoutine _conversionRuleGlobal;
        private final TransferRuleRoutine _conversionRuleLocal;
        private final String _formula_id;
        
        private TransferRuleOperationType _operationType;
        
    	public TransferRuleField( final String infoObjectName
    							, final String srcFieldName
    							, final String fixedValue
    			                , final TransferRuleRoutine conversionRuleGlobal
    			                , final TransferRuleRoutine conversionRuleLocal
    			                , final String formulaId) {
    		_infoObjectName = infoObjectName;
    		_srcFieldName = srcFieldName;
    		_fixed_value = fixedValue;
    		_conversionRuleGlobal = conversionRuleGlobal; 
    		_conversionRuleLocal = conversionRuleLocal; 
    		_formula_id = formulaId; 
    	}
    	
    	public String getInfoObjectName() { return _infoObjectName; }

    	public String getSrcFieldName() { return _srcFieldName; }
    	
    	public void setSrcFieldName(String srcFieldName) { _srcFieldName = srcFieldName; }

    	public String getFixed_value() { return _fixed_value; }

    	public TransferRuleRoutine getConversionRuleGlobal() { return _conversionRuleGlobal; } 

    	public TransferRuleRoutine getConversionRuleLocal() { return _conversionRuleLocal; }

    	public String getFormula_id() { return _formula_id; }
    	
    	
    	// define operation type according to 'first-win' priority
    	public TransferRuleOperationType getOperationType() {
    		// The order is: a global or local routine, then a non-empty formula id, then a
    		// non-empty fixed value, then a non-empty source field, else NONE. A result other than
    		// NONE is cached, so a later setSrcFieldName cannot change it; NONE is recomputed on
    		// each call. Example: fixed value "X" and source field "F", with no routine and no
    		// formula, give CONSTANT.
    		if ((_operationType == null) || (_operationType == TransferRuleOperationType.NONE)) { 
	    		
	    		if ((getConversionRuleGlobal() != null) || (getConversionRuleLocal() != null)) {	    			
	        		_operationType = TransferRuleOperationType.ROUTINE;
	    		} else 
	    		if ((getFormula_id() != null) && (getFormula_id().length() > 0)) {
	        		_operationType = TransferRuleOperationType.FORMULA; 
	        	} else
	    		if ((getFixed_value() != null) && (getFixed_value().length() != 0)) {
	    			_operationType = TransferRuleOperationType.CONSTANT; 
	    		} else
	    		if ((getSrcFieldName() != null) && (getSrcFieldName().length() > 0)) {
	    			_operationType = TransferRuleOperationType.INFOOBJECT; 
	    		} else {
	    			_operationType = TransferRuleOperationType.NONE; 
	    		}
    		}
    		
    		return _operationType; 
    	}

    }
    
    /**
     * Starts empty and can be filled only through the list returned by getTransferFields, since no
     * other member here writes to it.
     */
    private List<TransferRuleField> transferFields = new ArrayList<>();
}
