package com.norbevia.developer.schemas.bibus._3;

/**
 * Stand-in for the class Guid of the "Norbevia" BI server's web-service client (bibus 3), which is not
 * served: the members its callers use. The stubs of this package fill it from the answers of the
 * content store stand-in (standin.norbevia).
 */
public class Guid implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;
	private String _value;

	public Guid()
	{
	}

	public Guid(String _value)
	{
		this._value = _value;
	}

	public String get_value()
	{
		return _value;
	}

	/** The value, as the 8.x client names it. */
	public String getValue()
	{
		return _value;
	}
}
