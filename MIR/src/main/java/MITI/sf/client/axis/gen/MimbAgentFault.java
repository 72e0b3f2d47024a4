/*
 * Axis fault carrying only an error text, kept both as the fault message and in its own field for
 * getErrorMessage.
 */
package MITI.sf.client.axis.gen;

import org.apache.axis.AxisFault;

/**
 * Fault of the MIMB agent service itself.
 */
public class MimbAgentFault extends AxisFault {

	private static final long serialVersionUID = 1L;

	private final String errorMessage;

	public MimbAgentFault(String errorMessage) {
		super(errorMessage);
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
