package com.norbevia.developer.schemas.bibus._2;

/**
 * Stand-in for the enumeration PropEnum of the "Norbevia" BI server's web-service client (bibus 2), which is not
 * served: the members its callers use. The stubs of this package fill it from the answers of the
 * content store stand-in (standin.norbevia).
 */
public class PropEnum implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;
	public static final PropEnum defaultName = new PropEnum("defaultName");
	public static final PropEnum searchPath = new PropEnum("searchPath");
	public static final PropEnum defaultDescription = new PropEnum("defaultDescription");
	public static final PropEnum creationTime = new PropEnum("creationTime");
	public static final PropEnum modificationTime = new PropEnum("modificationTime");
	public static final PropEnum contact = new PropEnum("contact");
	public static final PropEnum contactEMail = new PropEnum("contactEMail");
	public static final PropEnum owner = new PropEnum("owner");
	public static final PropEnum metadataModel = new PropEnum("metadataModel");
	public static final PropEnum model = new PropEnum("model");
	public static final PropEnum specification = new PropEnum("specification");
	public static final PropEnum target = new PropEnum("target");
	public static final PropEnum policies = new PropEnum("policies");
	public static final PropEnum userName = new PropEnum("userName");

	private final String value;

	protected PropEnum(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}

	public String toString()
	{
		return value;
	}
}
