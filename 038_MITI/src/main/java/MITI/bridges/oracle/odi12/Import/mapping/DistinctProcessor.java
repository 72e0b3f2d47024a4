package MITI.bridges.oracle.odi12.Import.mapping;

import MITI.sdk.MIRQueryTable;

import oracle.odi.domain.mapping.IMapComponent;

/**
 * DISTINCT component: the distinct rows of the attributes it reads.
 */
public class DistinctProcessor extends AbstractProjectorProcessor<IMapComponent, MIRQueryTable> {
}
