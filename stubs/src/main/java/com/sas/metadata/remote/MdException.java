package com.sas.metadata.remote;

/**
 * Stand-in for an error of the SAS Java Metadata Interface (see MdFactoryImpl): a failed
 * connection or request, caused by a CORBA exception (COMM_FAILURE, NO_PERMISSION), with the
 * message and severity of the server.
 */
@SuppressWarnings("serial")
public class MdException extends Exception {

	MdException(String message, Throwable cause) {
		super(message, cause);
	}

	public String getSASMessageSeverity() {
		return "ERROR";
	}

	public String getSASMessage() {
		return getMessage();
	}
}
