package com.norbevia.developer.schemas.bibus._2;

/**
 * Stand-in for the enumeration OrderEnum of the "Norbevia" BI server's web-service client (bibus 2), which is not
 * served: the members its callers use. The stubs of this package fill it from the answers of the
 * content store stand-in (standin.norbevia).
 */
public class OrderEnum implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;
	public static final OrderEnum ascending = new OrderEnum("ascending");

	private final String value;

	protected OrderEnum(String value)
	{
		this.value = value;
	}

	public String toString()
	{
		return value;
	}
}
