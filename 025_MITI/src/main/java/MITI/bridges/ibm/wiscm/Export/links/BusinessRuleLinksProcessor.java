/*
 * Attaches an exported business rule to the objects it governs, and the caller's flag picks
 * logical or physical handling. On the logical side, a ValidationConstraint rule collects the
 * attributes and domains it targets, and each targeted entity gets a new EntityConstraint holding
 * the rule's value. On the physical side, a DataValues rule collects the data items it validates.
 * Both sides look up exported counterparts through ExportUtil's logical or physical object maps.
 */
package MITI.bridges.ibm.wiscm.Export.links;

import ASCLModel.ASCLLogicalModel.Attribute;
import ASCLModel.ASCLLogicalModel.Domain;
import ASCLModel.ASCLLogicalModel.Entity;
import ASCLModel.ASCLLogicalModel.EntityConstraint;
import ASCLModel.ASCLLogicalModel.LogicalObject;
import ASCLModel.ASCLLogicalModel.ValidationConstraint;
import ASCLModel.DataItemBase;
import ASCLModel.DataValues;
import ASCLModel.MainObject;

import MITI.bridges.ibm.wiscm.Export.ExportUtil;
import MITI.bridges.ibm.wiscm.annotations.ClassMap;
import MITI.bridges.ibm.wiscm.annotations.ExportMap;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRModelObject;

import java.util.Iterator;
import java.util.SortedSet;

import org.eclipse.emf.common.util.EList;

public class BusinessRuleLinksProcessor {
    private ExportUtil util = ExportUtil.getInstance();
    private static BusinessRuleLinksProcessor instance = null;
    
    public static BusinessRuleLinksProcessor getInstance() {
        if (instance == null) {
            instance = new BusinessRuleLinksProcessor();
        }
        
        return instance;
    }
            
    @ExportMap(
            @ClassMap(mirClass = MIRBusinessRule.class, toolClass = EntityConstraint.class, attrs = {}, calls = "MITI.bridges.ibm.wiscm.Export.ExportUtil.processNewObject")
         )   
    private void processEntity(MIRBusinessRule mirBRule, Entity entity) {
        // A new constraint is made for every entity, so a rule that governs three entities
        // produces three EntityConstraint objects. Each one is registered through
        // processNewObject, carries the rule value as its expression, and is owned by its entity.
        EntityConstraint eConstraint = util.getLogicalModelFactory().createEntityConstraint();
        
        util.processNewObject(mirBRule, eConstraint, false);
        eConstraint.setExpression(mirBRule.getValue());
        entity.getHas_EntityConstraint().add(eConstraint);
    }
    
    private void processLogicalLinks(MIRBusinessRule mirBRule) {
        LogicalObject rule = util.getLogicalMdsObject(mirBRule);
        
        // The cast through the raw SortedSet type reinterprets the element type without any check
        // on the elements.
        SortedSet<MIRModelObject> mirSet = (SortedSet<MIRModelObject>) (SortedSet) mirBRule.getModelObjects();
        Iterator<MIRModelObject> it = mirSet.iterator();
        
        while (it.hasNext()) {
            MIRModelObject mirObj = it.next();
            LogicalObject obj = util.getLogicalMdsObject(mirObj);
            
            // The rule's kind is tested on every pass. The attribute and domain links are made
            // only when the rule was exported as a ValidationConstraint, and other objects in that
            // case are ignored.
            if (rule instanceof ValidationConstraint) {
                ValidationConstraint vRule = (ValidationConstraint) rule;
                
                if (obj instanceof Attribute) {
                    vRule.getFor_Attribute().add(obj);
                }
                else if (obj instanceof Domain) {
                     vRule.getFor_Domain().add(obj);
                }
            }
            
            // This test is independent of the rule's kind, so an entity gets its own constraint
            // whatever the rule was exported as.
            if (obj instanceof Entity) {
               processEntity(mirBRule, (Entity) obj);
            }            
        }        
    }
    
    private void processPhysicalLinks(MIRBusinessRule mirBRule) {
        MainObject rule = util.getMdsObject(mirBRule);
        
        SortedSet<MIRModelObject> mirSet = (SortedSet<MIRModelObject>) (SortedSet) mirBRule.getModelObjects();
        Iterator<MIRModelObject> it = mirSet.iterator();
        
        while (it.hasNext()) {
            MIRModelObject mirObj = it.next();
            MainObject obj = util.getMdsObject(mirObj);
            
            if (rule instanceof DataValues) {
                if (obj instanceof DataItemBase) {
                    DataValues dValues = (DataValues) rule;
                    EList<DataItemBase> dItems = dValues.getValidates_DataItemBase();
                    
                    // The containment check keeps each data item in the validated list only once,
                    // even when it is reached more than once.
                    if (!dItems.contains(obj)) {
                        dItems.add((DataItemBase) obj);
                    }
                }
            }
        }        
    }

    /**
     * Exactly one of the two passes runs for a given call.
     */
    public void postProcessLinks(MIRBusinessRule mirBRule, boolean logical) {
        if (logical) {
            processLogicalLinks(mirBRule);
        }
        else {
            processPhysicalLinks(mirBRule);
        }
    }
}
