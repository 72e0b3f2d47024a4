package com.norbevia.developer.schemas.bibus._3;

/**
 * Stand-in for the logon field of the header of the "Norbevia" BI server's web-service client (bibus 3), which is not
 * served: the members its callers use. The stubs of this package fill it from the answers of the
 * content store stand-in (standin.norbevia).
 */
public class FormFieldVar implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;
	private String name;
	private String value;
	private FormatEnum format;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public void setFormat(FormatEnum format)
	{
		this.format = format;
	}
}
