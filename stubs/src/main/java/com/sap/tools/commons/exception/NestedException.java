/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (com.sap.sl.sdk), which reads and writes universes described by local files (see standin.sl.SlFiles): an error with a cause.
 */
package com.sap.tools.commons.exception;

public class NestedException extends RuntimeException
{
	private static final long serialVersionUID = 1L;
}
