package MITI.bridges.oracle.odi12.Import.mapping;

import MITI.sdk.MIRCondition;
import MITI.sdk.MIRDiModel;

import oracle.odi.domain.mapping.IMapComponent;

/**
 * SORTER component: its sort keys a condition of the projector reading it.
 */
public class SorterProcessor extends AbstractConditionProcessor<MIRCondition> {

	@Override
	protected MIRCondition create(MappingModelProcessor mappingProcessor, MIRDiModel model, IMapComponent component) {
		return new MIRCondition();
	}
}
