package MITI.bridges.oracle.odi12.Import.mapping;

import MITI.sdk.MIRQueryTable;

import oracle.odi.domain.mapping.IMapComponent;

/**
 * EXPRESSION component: its attributes computed from the attributes it reads.
 */
public class ExpressionProcessor extends AbstractProjectorProcessor<IMapComponent, MIRQueryTable> {
}
