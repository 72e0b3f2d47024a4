package MITI.bridges.SapR3.Objects;

import MITI.MIRException;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRModel;

/**
 * The development packages, read one row at a time; the forms (store model or directory
 * structure) place each package and attach the ones whose parent came later.
 */
public abstract class R3Packages<T extends MIRElement> extends R3ObjectContainerBase<T>
{
	public R3Packages()
	{
		super(R3ObjectManager.R3ObjectType.Package);
	}

	public void initPackage(String[] values, MIRModel model) throws MIRException
	{
		initPackage_internal(new R3Package(values), model);
	}

	protected abstract void initPackage_internal(R3Package pack, MIRModel model) throws MIRException;

	/**
	 * Attaches the packages that were kept for a parent read later; true when any was attached.
	 */
	public abstract boolean processSubPackages(MIRModel model) throws MIRException;
}
