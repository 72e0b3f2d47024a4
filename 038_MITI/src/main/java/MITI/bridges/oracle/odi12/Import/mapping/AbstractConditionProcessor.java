package MITI.bridges.oracle.odi12.Import.mapping;

import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;

import java.util.List;

import oracle.odi.domain.mapping.IMapComponent;
import oracle.odi.domain.mapping.MapComponent;

/**
 * Selector components: each a condition feature (made by the subclass) of the projector reading
 * its output, its condition expression a feature map of that projector's classifier map.
 */
public abstract class AbstractConditionProcessor<M extends MIRFeature> extends AbstractComponentProcessor<IMapComponent, M> {

	@Override
	public void process(MappingModelProcessor mappingProcessor, MIRDiModel model, List<ImportElement<M, IMapComponent>> components) {
		for (ImportElement<M, IMapComponent> element : components) {
			addCondition(model, element.getComponent(), element.getMIRObject(), ((MapComponent) element.getComponent()).getConditionExpression());
		}
	}
}
