package MITI.processor.diagram;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.processor.Processor;

/**
 * The post processor that enriches the model with the graphical information of the diagrams directory (option BP_DIAGRAMS_DIR).
 * The format of that input is not known to this program, so the processor reports that it does
 * not support the operation.
 */
public class DiagramProcessor extends Processor {

	@Override
	protected void run() throws MIRException {
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(getClass().getSimpleName(), "process"));
	}
}
