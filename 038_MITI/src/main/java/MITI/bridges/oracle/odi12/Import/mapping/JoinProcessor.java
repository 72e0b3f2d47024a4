package MITI.bridges.oracle.odi12.Import.mapping;

import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRQueryJoin;

import oracle.odi.domain.mapping.IMapComponent;

/**
 * JOIN component: its condition a join of the projector reading it.
 */
public class JoinProcessor extends AbstractConditionProcessor<MIRQueryJoin> {

	@Override
	protected MIRQueryJoin create(MappingModelProcessor mappingProcessor, MIRDiModel model, IMapComponent component) {
		return new MIRQueryJoin();
	}
}
