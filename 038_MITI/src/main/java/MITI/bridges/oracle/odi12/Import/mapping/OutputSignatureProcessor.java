/*
 * Processes output signature components with the inherited projector behaviour and adds nothing of
 * its own.
 */
package MITI.bridges.oracle.odi12.Import.mapping;

import MITI.sdk.MIRQueryTable;

import oracle.odi.domain.mapping.component.OutputSignature;

public class OutputSignatureProcessor extends AbstractProjectorProcessor<OutputSignature, MIRQueryTable> {}
