package MITI.bridges.oracle.odi12.Import.mapping;

import MITI.sdk.MIRQueryTable;

import oracle.odi.domain.mapping.IMapComponent;

/**
 * Jagged component: the name-value pairs of its input as attributes.
 */
public class JaggedProcessor extends AbstractProjectorProcessor<IMapComponent, MIRQueryTable> {
}
