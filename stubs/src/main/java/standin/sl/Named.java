/*
 * Part of the stand-in for the BusinessObjects semantic layer Java SDK (see SlFiles): the name
 * and the description of its objects.
 */
package standin.sl;

public abstract class Named
{
	private String name = "";
	private String description = "";

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}
}
