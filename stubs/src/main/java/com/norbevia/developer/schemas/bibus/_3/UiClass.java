package com.norbevia.developer.schemas.bibus._3;

/**
 * Stand-in for the class UiClass of the "Norbevia" BI server's web-service client (bibus 3), which is not
 * served: the members its callers use. The stubs of this package fill it from the answers of the
 * content store stand-in (standin.norbevia).
 */
public class UiClass extends BaseClass implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;
	private StringProp defaultDescription;

	public StringProp getDefaultDescription()
	{
		return defaultDescription;
	}

	public void setDefaultDescription(StringProp defaultDescription)
	{
		this.defaultDescription = defaultDescription;
	}
}
