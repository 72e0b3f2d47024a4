/*
 * Holds one key figure mapping of an update rule as a serializable set of strings. The rule number
 * is fixed when the object is built, while the other fields start empty and are set one by one
 * through setters that perform no checks.
 */
package MITI.bridges.sap.bw.Import.jco.BWObjects;

import java.io.Serializable;

public class BWUpdateRuleKeyFigureMapping implements Serializable {

    /**
     * Final and set only by the constructor, so an object stays tied to one rule number; a null
     * passed in is kept as null.
     */
    private final String _ruleNo;
    /**
     * Apart from the rule number, every field defaults to "" so unset values read as empty
     * strings, not null.
     */
    private String updType = "";
    private String calculationType = "";
    private String infoObject = "";
    private String sourceInfoObject = "";
    private String routine = "";
    private String sourceUnitInfoObject = "";
    private String constant = "";
    private String formulaId = "";

    /**
     * Codes meant for calculationType; nothing in this class compares against them, and
     * setCalculationType stores any string it is given.
     */
    public static String CALCULATION_TYPE_INFO_OBJECT = "1";
    public static String CALCULATION_TYPE_FORMULA = "2";
    public static String CALCULATION_TYPE_ROUTINE = "3";

    /**
     * The rule number is the only value required at construction; everything else is filled in
     * later through the setters.
     */
    public BWUpdateRuleKeyFigureMapping(String ruleNo) {
        _ruleNo = ruleNo;
    }

    public String getRuleNo() {
        return _ruleNo;
    }

    public void setUpdType(String updType) {
        this.updType = updType;
    }

    public String getUpdType() {
        return updType;
    }

    public void setCalculationType(String calculationType) {
        this.calculationType = calculationType;
    }

    public String getCalculationType() {
        return calculationType;
    }

    public void setInfoObject(String infoObject) {
        this.infoObject = infoObject;
    }

    public String getInfoObject() {
        return infoObject;
    }

    public void setSourceInfoObject(String sourceInfoObject) {
        this.sourceInfoObject = sourceInfoObject;
    }

    public String getSourceInfoObject() {
        return sourceInfoObject;
    }

    public void setRoutine(String routine) {
        this.routine = routine;
    }

    public String getRoutine() {
        return routine;
    }

    public void setSourceUnitInfoObject(String sourceUnitInfoObject) {
        this.sourceUnitInfoObject = sourceUnitInfoObject;
    }

    public String getSourceUnitInfoObject() {
        return sourceUnitInfoObject;
    }

    public void setConstant(String constant) {
        this.constant = constant;
    }

    public String getConstant() {
        return constant;
    }

    public void setFormulaId(String formulaId) {
        this.formulaId = formulaId;
    }

    public String getFormulaId() {
        return formulaId;
    }
}
