/*
 * Builds source links for an exported measure, and the kind of the target decides what is linked.
 * An OLAPMember target gets an OLAPMemberSource for each DataField or OLAPMember source. An
 * OLAPCubeMeasure target is pointed at its source OLAPMember. After that scan, a measure exported
 * as an OLAPMember also gets one OLAPAggregation per aggregation rule, holding the rule's operator
 * as text.
 */
package MITI.bridges.ibm.wiscm.Export.links;

import ASCLModel.ASCLBI.OLAPAggregation;
import ASCLModel.ASCLBI.OLAPCubeMeasure;
import ASCLModel.ASCLBI.OLAPMember;
import ASCLModel.ASCLBI.OLAPMemberSource;
import ASCLModel.DataField;
import ASCLModel.MainObject;

import MITI.bridges.ibm.wiscm.Export.ExportUtil;
import MITI.bridges.ibm.wiscm.Export.SourceFeatureMapScanner;
import MITI.bridges.ibm.wiscm.annotations.AttrMap;
import MITI.bridges.ibm.wiscm.annotations.ClassMap;
import MITI.bridges.ibm.wiscm.annotations.ExportMap;
import MITI.sdk.MIRAggregationOperatorType;
import MITI.sdk.MIRAggregationRule;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRMeasure;

import java.util.Iterator;

public class MeasureLinksProcessor extends SourceFeatureMapScanner {
    private ExportUtil util = ExportUtil.getInstance();
    private static MeasureLinksProcessor instance = null;
    
    public static MeasureLinksProcessor getInstance() {
        if (instance == null) {
            instance = new MeasureLinksProcessor();
        }
        
        return instance;
    }
    
    @ExportMap(
            @ClassMap(mirClass = MIRFeatureMap.class,
                      toolClass = OLAPMemberSource.class, attrs = { 
                      @AttrMap(mirName = "name", toolName = "name", description = "using name of the source object") }
        )
    )
    protected boolean recreateLinks(MainObject sourceObject, MainObject targetObject, 
            String filterExpr) {
        // A target that is neither an OLAPMember nor an OLAPCubeMeasure falls through and returns
        // true without any link. The filter expression is not used in either branch.
        if (targetObject instanceof OLAPMember) {
            OLAPMember target = (OLAPMember) targetObject;

            if (!(sourceObject instanceof DataField) && !(sourceObject instanceof OLAPMember)) {
                return false;
            }

            OLAPMemberSource newSource = util.getBiFactory().createOLAPMemberSource();
            util.assignId(newSource);
            newSource.setOf_OLAPMember(target);
            newSource.setName(sourceObject.getName());
            
            if (sourceObject instanceof DataField) {
                newSource.setIsa_DataField((DataField) sourceObject);
            } else if (sourceObject instanceof OLAPMember) {
                newSource.setIsa_OLAPMember((OLAPMember) sourceObject);
            } else {
                return false;
            }
        }
        else if (targetObject instanceof OLAPCubeMeasure) {
            OLAPCubeMeasure target = (OLAPCubeMeasure) targetObject;
            // Each accepted source replaces the cube measure's member, so with several OLAPMember
            // sources the last one scanned is kept. The name is copied only when the measure's own
            // name is null or empty.
            if (sourceObject instanceof OLAPMember) {
                target.setIsa_OLAPMember((OLAPMember) sourceObject);
                if (target.getName() == null || target.getName().length() == 0) {
                    target.setName(sourceObject.getName());
                }    
            }
            else {
                return false;
            }
        }

        return true;
    }           

    @ExportMap(
            @ClassMap(mirClass = MIRAggregationRule.class, toolClass = OLAPAggregation.class, calls = { 
            "MITI.bridges.ibm.wiscm.Export.ExportUtil.processNewObject" },
            attrs = {
                @AttrMap(mirName = "rule", toolName = "aggregationRule") 
            }
        )
    )
    public void postProcessLinks(MIRMeasure mirMeasure) {
        scanSourceFeatureMaps(mirMeasure);
        
        MainObject measure = util.getMdsObject(mirMeasure);
        // Measures exported as anything other than an OLAPMember, including cube measures, get no
        // aggregation objects.
        if (measure instanceof OLAPMember) {
            OLAPMember mdsMeasure = (OLAPMember) measure;
            Iterator<MIRAggregationRule> aggrRulesIt = mirMeasure.getAggregationRuleIterator();
            while (aggrRulesIt.hasNext()) {
                MIRAggregationRule rule = (MIRAggregationRule) aggrRulesIt.next();
                // The rule's operator code is turned into its text form, and that text is stored
                // as the aggregation rule.
                String ruleDescription = MIRAggregationOperatorType.toString(rule.getRule());
                OLAPAggregation newRule = util.getBiFactory().createOLAPAggregation();
                // The new aggregation is registered through processNewObject under the rule's
                // display name before it is attached to the member.
                util.processNewObject(rule, newRule, util.getDisplayName(rule));
                newRule.setOf_OLAPMember(mdsMeasure);
                newRule.setAggregationRule(ruleDescription);
            }
        }
    }
}
