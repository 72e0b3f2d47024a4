package MITI.bridges.SapR3.Objects;

/**
 * One row of the package file (TDEVC): package name, parent package, application component and
 * short text, in that order.
 */
public class R3Package
{
	public String devclass;
	public String parentcl;
	public String component;
	public String ctext;

	public R3Package(String[] values)
	{
		devclass = R3ObjectContainerBase.tryGetValue(values, 0);
		parentcl = R3ObjectContainerBase.tryGetValue(values, 1);
		component = R3ObjectContainerBase.tryGetValue(values, 2);
		ctext = R3ObjectContainerBase.tryGetValue(values, 3);
	}
}
