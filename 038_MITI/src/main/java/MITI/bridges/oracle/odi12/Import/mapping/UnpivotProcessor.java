package MITI.bridges.oracle.odi12.Import.mapping;

import MITI.sdk.MIRQueryTable;

import oracle.odi.domain.mapping.IMapComponent;

/**
 * UNPIVOT component: rows made of the columns of its input.
 */
public class UnpivotProcessor extends AbstractProjectorProcessor<IMapComponent, MIRQueryTable> {
}
