package MITI.processor.subset;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.processor.Processor;

/**
 * The post processor that subsets the model with the information of the XML subset file (option BP_SUBSET_FILE).
 * The format of that input is not known to this program, so the processor reports that it does
 * not support the operation.
 */
public class SubsetProcessor extends Processor {

	@Override
	protected void run() throws MIRException {
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(getClass().getSimpleName(), "process"));
	}
}
