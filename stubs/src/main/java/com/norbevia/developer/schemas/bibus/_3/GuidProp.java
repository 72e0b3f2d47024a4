package com.norbevia.developer.schemas.bibus._3;

/**
 * Stand-in for the class GuidProp of the "Norbevia" BI server's web-service client (bibus 3), which is not
 * served: the members its callers use. The stubs of this package fill it from the answers of the
 * content store stand-in (standin.norbevia).
 */
public class GuidProp implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;
	private Guid value;

	public Guid getValue()
	{
		return value;
	}

	public void setValue(Guid value)
	{
		this.value = value;
	}
}
