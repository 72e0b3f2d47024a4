package MITI.bridges.oracle.odi12.Import.mapping;

import MITI.sdk.MIRQueryTable;

import oracle.odi.domain.mapping.IMapComponent;

/**
 * AGGREGATE component: its attributes grouped or aggregated from the attributes it reads.
 */
public class AggregateProcessor extends AbstractProjectorProcessor<IMapComponent, MIRQueryTable> {
}
