package com.norbevia.developer.schemas.bibus._2;

/**
 * Stand-in for the class QueryOptions of the "Norbevia" BI server's web-service client (bibus 2), which is not
 * served: the members its callers use. The stubs of this package fill it from the answers of the
 * content store stand-in (standin.norbevia).
 */
public class QueryOptions implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;
	private java.math.BigInteger maxObjects;
	private java.math.BigInteger skipObjects;

	public java.math.BigInteger getMaxObjects()
	{
		return maxObjects;
	}

	public void setMaxObjects(java.math.BigInteger maxObjects)
	{
		this.maxObjects = maxObjects;
	}

	public java.math.BigInteger getSkipObjects()
	{
		return skipObjects;
	}

	public void setSkipObjects(java.math.BigInteger skipObjects)
	{
		this.skipObjects = skipObjects;
	}
}
