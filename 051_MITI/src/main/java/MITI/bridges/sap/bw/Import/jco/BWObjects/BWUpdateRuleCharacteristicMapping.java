/*
 * Holds one characteristic mapping read for an update rule as a serializable bag of strings. Every
 * field starts as the empty string and has a plain getter and setter with no checks, so an
 * instance whose setters were never called returns "" rather than null, while a setter given null
 * stores null.
 */
package MITI.bridges.sap.bw.Import.jco.BWObjects;

import java.io.Serializable;

public class BWUpdateRuleCharacteristicMapping implements Serializable {

    /**
     * Fields that a reader never fills keep their "" default, so a caller can test with isEmpty()
     * for an absent value, as long as no setter was handed null.
     */
    private String ruleNo = "";
    private String position = "";
    private String targetInfoObject = "";
    private String sourceInfoObject = "";
    private String routine = "";
    private String calculationMethod = "";
    private String dateConv = "";
    private String dateCodeId = "";
    private String constant = "";
    /**
     * The four masterDataRead fields share a prefix but are stored and returned independently;
     * setting one does not clear or change the others.
     */
    private String masterDataReadSourceInfoObject = "";
    private String masterDataReadSourceDateInfoObject = "";
    private String masterDataReadTimeDependency = "";
    private String masterDataReadConstant = "";
    private String formulaId = "";

    /**
     * Setters overwrite the value as given, without trimming or validating; for example,
     * setRuleNo(" 7 ") keeps the spaces.
     */
    public void setRuleNo(String ruleNo) {
        this.ruleNo = ruleNo;
    }

    public String getRuleNo() {
        return ruleNo;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }

    public void setTargetInfoObject(String targetInfoObject) {
        this.targetInfoObject = targetInfoObject;
    }

    public String getTargetInfoObject() {
        return targetInfoObject;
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

    public void setCalculationMethod(String calculationMethod) {
        this.calculationMethod = calculationMethod;
    }

    public String getCalculationMethod() {
        return calculationMethod;
    }

    public void setDateConv(String dateConv) {
        this.dateConv = dateConv;
    }

    public String getDateConv() {
        return dateConv;
    }

    public void setDateCodeId(String dateCodeId) {
        this.dateCodeId = dateCodeId;
    }

    public String getDateCodeId() {
        return dateCodeId;
    }

    public void setConstant(String constant) {
        this.constant = constant;
    }

    public String getConstant() {
        return constant;
    }

    public void setMasterDataReadSourceInfoObject(String masterDataReadSourceInfoObject) {
        this.masterDataReadSourceInfoObject = masterDataReadSourceInfoObject;
    }

    public String getMasterDataReadSourceInfoObject() {
        return masterDataReadSourceInfoObject;
    }

    public void setMasterDataReadSourceDateInfoObject(String masterDataReadSourceDateInfoObject) {
        this.masterDataReadSourceDateInfoObject = masterDataReadSourceDateInfoObject;
    }

    public String getMasterDataReadSourceDateInfoObject() {
        return masterDataReadSourceDateInfoObject;
    }

    public void setMasterDataReadTimeDependency(String masterDataReadTimeDependency) {
        this.masterDataReadTimeDependency = masterDataReadTimeDependency;
    }

    public String getMasterDataReadTimeDependency() {
        return masterDataReadTimeDependency;
    }

    public void setMasterDataReadConstant(String masterDataReadConstant) {
        this.masterDataReadConstant = masterDataReadConstant;
    }

    public String getMasterDataReadConstant() {
        return masterDataReadConstant;
    }

    /**
     * The formula id is held as a string, like every other field; nothing here parses it as a
     * number.
     */
    public void setFormulaId(String formulaId) {
        this.formulaId = formulaId;
    }

    public String getFormulaId() {
        return formulaId;
    }
}
