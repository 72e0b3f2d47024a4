/*
 * Holds one field entry of a transformation as plain string attributes, all defaulting to empty,
 * plus an external entity name that stays null until set.
 */
package MITI.bridges.sap.bw.Import.jco.BWObjects;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok generates a getter and setter for each instance field; the static PARAM_TYPE codes get
 * none.
 */
@Getter
@Setter
public class BWTransformationField implements Serializable {
    private String segmentId = "";
    private String ruleId = "";
    private String stepId = "";
    private String paramType = "";
    public final static String PARAM_TYPE_IMPORTING = "0";
    public final static String PARAM_TYPE_EXPORTING = "1";
    public final static String PARAM_TYPE_CHANGING = "2";
    public final static String PARAM_TYPE_RETURNING = "3";
    private String paramName = "";
    private String fieldName = "";
    private String fieldType = "";
    private String keyFlag = "";
    private String rulePosition = "";
    private String aggregation = "";

    private BWObjectId externalEntityName;


}
