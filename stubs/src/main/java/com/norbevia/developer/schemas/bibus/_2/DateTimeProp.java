package com.norbevia.developer.schemas.bibus._2;

/**
 * Stand-in for the class DateTimeProp of the "Norbevia" BI server's web-service client (bibus 2), which is not
 * served: the members its callers use. The stubs of this package fill it from the answers of the
 * content store stand-in (standin.norbevia).
 */
public class DateTimeProp implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;
	private java.util.Calendar value;

	public java.util.Calendar getValue()
	{
		return value;
	}

	public void setValue(java.util.Calendar value)
	{
		this.value = value;
	}
}
