package com.norbevia.developer.schemas.bibus._2;

/**
 * Stand-in for the class Sort of the "Norbevia" BI server's web-service client (bibus 2), which is not
 * served: the members its callers use. The stubs of this package fill it from the answers of the
 * content store stand-in (standin.norbevia).
 */
public class Sort implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;
	private OrderEnum order;
	private PropEnum propName;

	public void setOrder(OrderEnum order)
	{
		this.order = order;
	}

	public PropEnum getPropName()
	{
		return propName;
	}

	public void setPropName(PropEnum propName)
	{
		this.propName = propName;
	}
}
