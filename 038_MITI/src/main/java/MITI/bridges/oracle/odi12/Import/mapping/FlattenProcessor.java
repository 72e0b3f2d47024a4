package MITI.bridges.oracle.odi12.Import.mapping;

import MITI.sdk.MIRQueryTable;

import oracle.odi.domain.mapping.IMapComponent;

/**
 * Flatten component: the nested attributes of its input as rows.
 */
public class FlattenProcessor extends AbstractProjectorProcessor<IMapComponent, MIRQueryTable> {
}
