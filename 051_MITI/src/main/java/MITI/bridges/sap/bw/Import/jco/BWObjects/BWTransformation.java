/*
 * Holds an imported transformation as a BW object. It keeps the field mappings, the rules and rule
 * groups keyed by string, and the ABAP routines attached at transformation level: expert, start,
 * end, global, and their inverse forms. Each routine getter returns the ABAP code wrapped between
 * begin and end marker lines naming the routine kind, or null when none was set. Group types are
 * single-letter codes that TransformationGroupTypes and PredefinedGroupNames turn into display
 * names. A group with no explicit name takes the name of its type.
 */
package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.bridges.sap.bw.Import.jco.BWObjectType2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BWTransformation extends BWObject {

    /**
     * Decodes the one-letter group type code. Unknown has the empty code, so an empty code and any
     * unrecognised code both decode to it.
     */
    public static enum TransformationGroupTypes {
	Unknown("", ""),
	Standard("S", "Standard Group"),
	Normal("N", ""),
	ReturnTable("R", "Return Table Group"),
	Techical("T", "Technical Group");
	
	private final String _code;
	private final String _name;
	
	TransformationGroupTypes(final String code, final String name) {
	    _code = code;
	    _name = name;
	}
	
	public String getCode() { return 	_code; }
	
	public String getName() { return 	_name; }
	
	private static Map<String, TransformationGroupTypes> _indexByCode;
	
	/**
	 * The index is built on the first call. A null or unlisted code returns Unknown and is added
	 * to _wrongCodes, a set that keeps each such code once. Example: "T" gives Techical, and "X"
	 * gives Unknown.
	 */
	public static TransformationGroupTypes getByCode(final String code) {
	    if (_indexByCode == null) {
		initClassMap();
	    }
	    TransformationGroupTypes result =  _indexByCode.get(code);
	    if (result == null) {
		if (_wrongCodes.add(code)) {
		}
		result = TransformationGroupTypes.Unknown;
		}
	    return result;
	}

    private static void initClassMap() {
	_indexByCode = new HashMap<String, TransformationGroupTypes>();
	final TransformationGroupTypes[] values = TransformationGroupTypes.class.getEnumConstants();
	for(final TransformationGroupTypes value : values) {
	    _indexByCode.put(value.getCode(), value);
	}
	
    }
	/**
	 * Collects the codes that getByCode could not decode.
	 */
	private static Set<String> _wrongCodes = new HashSet<String>();
}
    
    // Group description
    public static class TransformationRulesGroup {
	
	private final String _transformationId;
	private final String _id;
	private final String _groupType;
	private String _name;
	
	public TransformationRulesGroup(final String transformationId, final String id, final String groupType) {
	    _transformationId = transformationId;
	    _id = id;
	    _groupType = groupType;
	}
	
	public String getTransformationId() { return _transformationId;	}
	public String getId() { return _id; }
	public  String getGroupType() { return _groupType; }
	
	/**
	 * Without an explicit name, the type's name is used: "R" gives "Return Table Group", while "N"
	 * and unknown codes give an empty string.
	 */
	public String getName() { 
	    if (_name == null) {
		return TransformationGroupTypes.getByCode(_groupType).getName();
	    } else {
		return _name;
	    }
	    	}
	public void setName(final String name) { _name = name; }

    }
    
    public static class BWTransformationRule {

        public static final String Routine  = "ROUTINE";
        public static final String Constant = "CONSTANT";
        public static final String Formula  = "FORMULA";
        
        
        /**
         * These string attributes start as empty strings rather than null, so their getters return
         * "" until set; _constant and the routines instead start null.
         */
        private String ruleId           = "";
        private String sequenceNumber   = "";
        private String groupId          = "";
        private String groupType        = "";
        private String fieldUsage       = "";
        private String ruleType         = "";
        private String refRule          = "";
        private String aggr             = "";
        private String shortDescription = "";
        private String mediumDescription = "";
        private String longDescription   = "";
        
        
        // routine
        private ABAP _routine;
        private ABAP _inverseRoutine;
        // constant
        private String _constant;

        public void setRuleId(final String value) {
            ruleId = value;
        }

        public String getRuleId() {
            return ruleId;
        }

        public void setSequenceNumber(final String value) {
            sequenceNumber = value;
        }

        public String getSequenceNumber() {
            return sequenceNumber;
        }

        public void setGroupId(final String value) {
            groupId = value;
        }

        public String getGroupId() {
            return groupId;
        }
        
        public void setGroupType(final String value) {
            groupType = value;
        }

        public String getGroupType() {
            return groupType;
        }

        public void setFieldUsage(final String value) {
            fieldUsage = value;
        }

        public String getFieldUsage() {
            return fieldUsage;
        }
        
        public void setRuleType(final String value) {
            ruleType = value;
        }

        public String getRuleType() {
            return ruleType;
        }

        public void setRefRule(final String value) {
            refRule = value;
        }

        public String getRefRule() {
            return refRule;
        }
        
        public void setAggr(final String value) {
            aggr = value;
        }

        public String getAggr() {
            return aggr;
        }
        
        public void setShortDescription(final String value) {
        	shortDescription = value;
        }

        public String getShortDescription() {
            return shortDescription;
        }
        
        public void setMediumDescription(final String value) {
        	mediumDescription = value;
        }

        public String getMediumDescription() {
            return mediumDescription;
        }
        
        public void setLongDescription(final String value) {
        	longDescription = value;
        }

        public String getLongDescription() {
            return longDescription;
        }
        
        public void setRoutine(final ABAP routine) {
        	_routine = routine;
        }

        /**
         * Returns the wrapped code, or null when no routine was set.
         */
        public String getRoutine() {
            return _getCodeResult(_routine, "routine");
        }
        
        public void setConstant(final String constant) {
        	_constant = constant;
        }

        public String getConstant() {
            return _constant;
        }

        public void setInverseRoutine(final ABAP inverseRoutine) {
        	_inverseRoutine = inverseRoutine;
        }

        public String getInverseRoutine() {
            return _getCodeResult(_inverseRoutine, "inverse routine");
        }

        /**
         * Builds "*$*$ begin of <type> \n", then the code, then "*$*$ end of <type>". The end
         * marker is appended directly after the code, and a null routine gives null. Example: type
         * "routine" with code "X = 1.\n" gives "*$*$ begin of routine \nX = 1.\n*$*$ end of
         * routine".
         */
        private String _getCodeResult(ABAP routineObj, String type){

            if (routineObj == null) {
                return null;
            }
            
            StringBuilder buf = new StringBuilder(String.format(
                    "*$*$ begin of %s \n", type));

            buf.append(routineObj.getCode());

            buf.append(String.format("*$*$ end of %s", type));

            return buf.toString();
        }


    }
    
    
    /**
     * The getters below return these collections themselves, so callers fill them in place.
     */
    private Map<String, TransformationRulesGroup> transformationRulesGroups = new HashMap<>();
        
    private List<BWTransformationField>           transformationFields = new ArrayList<>();

    private Map<String, BWTransformationRule>       transformationRules = new HashMap<>();
   
    public List<BWTransformationField> getTransformationFields() { return transformationFields; }

    public Map<String, BWTransformationRule> getTransformationRules() { return transformationRules; }
    
    public Map<String, TransformationRulesGroup> getTransformationRulesGroups() { return transformationRulesGroups; }
    
    // routines    
    private ABAP _expertRoutine;
    /**
     * The global code is kept in two parts, each wrapped with its own marker, "global" and "2nd
     * part global".
     */
    private ABAP _glbcode;
    private ABAP _glbcode2;
    // inverse transformations
    private ABAP _inverseExpertRoutine;
    private ABAP _inverseStartRoutine;
    private ABAP _inverseEndRoutine;
    // routine
    private ABAP _startroutine; 
    private ABAP _endroutine; 
    
    
    public BWTransformation(final String name) {
        super(name, BWObjectType2.TRANSFORMATION);
    }

    /**
     * Wraps code the same way as the helper in BWTransformationRule: a begin marker with the type
     * and a line break, then the code, then the end marker. A null routine gives null.
     */
    private String _getCodeResult(ABAP routine, String type){
    	
        if (routine == null) {
            return null;
        }
        
        StringBuilder buf = new StringBuilder(String.format("*$*$ begin of %s \n", type));

        buf.append(routine.getCode());

        buf.append(String.format("*$*$ end of %s", type));

        return buf.toString();

    }
    
    /**
     * For example, with an expert routine set, the result starts with "*$*$ begin of expert
     * routine \n".
     */
    public String getExpertRoutine() {
	return _getCodeResult(_expertRoutine, "expert routine");
    }
    
    public void setExpertRoutine(final ABAP routine) {
	_expertRoutine = routine;
    }
    
    public String getGlbcode() {
	return _getCodeResult(_glbcode, "global");
    }
    
    public void setGlbcode(final ABAP routine) {
	_glbcode = routine;
    }
    
    public String getGlbcode2() {
	return _getCodeResult(_glbcode2, "2nd part global");
    }
    
    public void setGlbcode2(final ABAP routine) {
	_glbcode2 = routine;
    }
    
    // inverse routines
    public String getInverseExpertRoutine() {
	return _getCodeResult(_inverseExpertRoutine, "inverse expert routine");
    }
    
    public void setInverseExpertRoutine(final ABAP routine) {
	_inverseExpertRoutine = routine;
    }
    
    public String getInverseStartRoutine() {
	return _getCodeResult(_inverseStartRoutine, "inverse start routine");
    }
    
    public void setInverseStartRoutine(final ABAP routine) {
	_inverseStartRoutine = routine;
    }
    
    public String getInverseEndRoutine() {
	return _getCodeResult(_inverseEndRoutine, "inverse end routine");
    }
    
    public void setInverseEndRoutine(final ABAP routine) {
	_inverseEndRoutine = routine;
    }    
    
    public String getStartRoutine() {
	return _getCodeResult(_startroutine, "start routine");
    }
    
    public void setStartRoutine(final ABAP routine) {
	_startroutine = routine;
    }
    
    public String getEndRoutine() {
	return _getCodeResult(_endroutine, "end routine");
    }
    
    public void setEndRoutine(final ABAP routine) {
	_endroutine = routine;
    }
    
    
    /**
     * Unlike TransformationGroupTypes, this decoding has no fallback constant, and it names a
     * Normal group "Normal Group" rather than giving an empty string.
     */
    public static enum PredefinedGroupNames {
        Standard("S", "Standard Group"),
        Normal("N", "Normal Group"),
        ReturnTable("R", "ReturnTable Group"),
        TechnicalFields("T", "Technical  Group");

        private final String _type;
        private final String _name;

        PredefinedGroupNames(final String type, final String name) {
            _type = type;
            _name = name;
        }

        public String getType() {
            return _type;
        }

        public String getName() {
            return _name;
        }

        private static Map<String, PredefinedGroupNames> index;

        /**
         * The map is built on the first call. An unlisted type, including the empty string,
         * returns null, so callers must check the result.
         */
        public static PredefinedGroupNames getGroupByType(final String type)
        {
            if (index == null) {
                index = new HashMap<>();
                for (PredefinedGroupNames val : PredefinedGroupNames.class.getEnumConstants()) {
                    index.put(val.getType(), val);
                }
            }
            return index.get(type);
        }
    }

    
}
