package MITI.bridges.oracle.odi12.Import.mapping;

import MITI.sdk.MIRQueryTable;

import oracle.odi.domain.mapping.IMapComponent;

/**
 * SET component: the union (or intersection, minus) of its inputs, each attribute's expression naming the attributes of each input.
 */
public class SetProcessor extends AbstractProjectorProcessor<IMapComponent, MIRQueryTable> {
}
