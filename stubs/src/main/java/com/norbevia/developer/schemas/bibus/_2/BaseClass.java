package com.norbevia.developer.schemas.bibus._2;

/**
 * Stand-in for the base class of the content store objects of the "Norbevia" BI server's web-service client (bibus 2), which is not
 * served: the members its callers use. The stubs of this package fill it from the answers of the
 * content store stand-in (standin.norbevia).
 */
public class BaseClass implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;
	private StringProp searchPath;
	private StringProp defaultName;
	private DateTimeProp creationTime;
	private DateTimeProp modificationTime;
	private BaseClassArrayProp owner;

	public StringProp getSearchPath()
	{
		return searchPath;
	}

	public void setSearchPath(StringProp searchPath)
	{
		this.searchPath = searchPath;
	}

	public StringProp getDefaultName()
	{
		return defaultName;
	}

	public void setDefaultName(StringProp defaultName)
	{
		this.defaultName = defaultName;
	}

	public DateTimeProp getCreationTime()
	{
		return creationTime;
	}

	public void setCreationTime(DateTimeProp creationTime)
	{
		this.creationTime = creationTime;
	}

	public DateTimeProp getModificationTime()
	{
		return modificationTime;
	}

	public void setModificationTime(DateTimeProp modificationTime)
	{
		this.modificationTime = modificationTime;
	}

	public BaseClassArrayProp getOwner()
	{
		return owner;
	}

	public void setOwner(BaseClassArrayProp owner)
	{
		this.owner = owner;
	}
}
