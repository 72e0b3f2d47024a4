package com.norbevia.developer.schemas.bibus._3;

/**
 * Stand-in for the class SearchPathMultipleObject of the "Norbevia" BI server's web-service client (bibus 3), which is not
 * served: the members its callers use. The stubs of this package fill it from the answers of the
 * content store stand-in (standin.norbevia).
 */
public class SearchPathMultipleObject implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;
	private String _value;

	public SearchPathMultipleObject()
	{
	}

	public SearchPathMultipleObject(String _value)
	{
		this._value = _value;
	}

	public String get_value()
	{
		return _value;
	}
}
