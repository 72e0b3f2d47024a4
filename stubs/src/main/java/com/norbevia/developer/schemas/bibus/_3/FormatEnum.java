package com.norbevia.developer.schemas.bibus._3;

/**
 * Stand-in for the enumeration FormatEnum of the "Norbevia" BI server's web-service client (bibus 3), which is not
 * served: the members its callers use. The stubs of this package fill it from the answers of the
 * content store stand-in (standin.norbevia).
 */
public class FormatEnum implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;
	public static final FormatEnum not_encrypted = new FormatEnum("not_encrypted");

	private final String value;

	protected FormatEnum(String value)
	{
		this.value = value;
	}

	public String toString()
	{
		return value;
	}
}
