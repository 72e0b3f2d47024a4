package MITI.bridges.oracle.odi12.Import.mapping;

import MITI.sdk.MIRQueryTable;

import oracle.odi.domain.mapping.IMapComponent;

/**
 * TABLEFUNCTION component: the output of a table function of its input.
 */
public class TableFunctionProcessor extends AbstractProjectorProcessor<IMapComponent, MIRQueryTable> {
}
