package MITI.sf.common;

import MITI.util.xml.SoapUtil;

import org.w3c.dom.Document;

/**
 * A service call that failed; the agent answers it with a SOAP fault.
 */
public class ServiceFaultException extends Exception
{
	private static final long serialVersionUID = 1L;

	/** The name of the detail element of the fault */
	public static final String FAULT_NAME = "ServiceFault";

	public ServiceFaultException(String message)
	{
		super(message);
	}

	public ServiceFaultException(String message, Throwable cause)
	{
		super(message, cause);
	}

	/**
	 * @return the SOAP fault document for this failure; its detail carries the message
	 */
	public Document generateFaultMessage()
	{
		return SoapUtil.prepareFaultMessage(this, getMessage(), FAULT_NAME);
	}
}
