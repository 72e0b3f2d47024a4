package MITI.bridges.oracle.odi12.Import.mapping;

import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRQueryLookup;

import oracle.odi.domain.mapping.IMapComponent;

/**
 * LOOKUP component: its condition a lookup of the projector reading it.
 */
public class LookupProcessor extends AbstractConditionProcessor<MIRQueryLookup> {

	@Override
	protected MIRQueryLookup create(MappingModelProcessor mappingProcessor, MIRDiModel model, IMapComponent component) {
		return new MIRQueryLookup();
	}
}
