package MITI.bridges.oracle.odi12.Import.mapping;

import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRQueryTable;

import oracle.odi.domain.adapter.AdapterException;
import oracle.odi.domain.mapping.IMapComponent;
import oracle.odi.domain.mapping.MapAttribute;
import oracle.odi.domain.mapping.component.PivotComponent;
import oracle.odi.domain.mapping.exception.MappingException;
import oracle.odi.domain.mapping.expression.MapExpression;

/**
 * PIVOT component processor
 *
 */
public class PivotProcessor extends AbstractProjectorProcessor<PivotComponent, MIRQueryTable> {

    /**
     * Overrides this method in order to append a pivot_odi style of operation
     *
     * @param component is the component to work with
     * @param sourceAttribute attribute source
     * @param sourceFeature feature to connect from
     * @param targetAttribute is the attribute target
     * @param targetFeature feature to connect to
     * @param fName function name to create
     * @param fExpr function expression to create
     * @return the MIRFeatureMap created
     * @throws AdapterException
     * @throws MappingException
     */
    @Override
    protected MIRFeatureMap createAttributeBasedOperation(IMapComponent component, MapAttribute sourceAttribute, MIRFeature sourceFeature, MapAttribute targetAttribute, MIRFeature targetFeature, String fName, String fExpr) throws AdapterException, MappingException {
        // The row locator and the matching row together decide which source row feeds this target
        // attribute.
        MapExpression rowLocator = ((PivotComponent)component).getRowLocator();
        String pivotMatchingRow = targetAttribute.getPivotMatchingRow();        

        // Only attributes with a matching row are wrapped. For example, locator "T.QTR", matching
        // row "'Q1'" and name "SALES" give "pivot_odi(T.QTR='Q1', SALES)".
        if (!BridgeUtils.isNullOrEmpty(pivotMatchingRow)) {        	
            fName = "pivot_odi("+ rowLocator.getText() +"="+pivotMatchingRow+", " + fName + ")";
        }        
        // Only the operation name is wrapped; fExpr passes through unchanged.
        MIRFeatureMap featureMap = super.createFeatureMap(sourceFeature, targetFeature);
        this.setOperationDetails(featureMap, fName, fExpr);
        return featureMap;
    }
}
