/*
 * Stand-in for the unchecked exception of the host metadata manager's repository layer
 * (com.bobj.mm.core): it wraps a repository or SQL failure met where no checked exception may pass.
 */
package com.bobj.mm.core;

public class CoreRuntimeException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public CoreRuntimeException(Throwable cause)
	{
		super(cause);
	}
}
