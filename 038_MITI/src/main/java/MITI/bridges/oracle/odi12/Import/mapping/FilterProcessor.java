package MITI.bridges.oracle.odi12.Import.mapping;

import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRQueryFilter;

import oracle.odi.domain.mapping.IMapComponent;

/**
 * FILTER component: its condition a filter of the projector reading it.
 */
public class FilterProcessor extends AbstractConditionProcessor<MIRQueryFilter> {

	@Override
	protected MIRQueryFilter create(MappingModelProcessor mappingProcessor, MIRDiModel model, IMapComponent component) {
		return new MIRQueryFilter();
	}
}
