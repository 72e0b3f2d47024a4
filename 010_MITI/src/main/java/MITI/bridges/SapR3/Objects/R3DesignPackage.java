package MITI.bridges.SapR3.Objects;

import MITI.sdk.MIRDesignPackage;

/**
 * A design package of the store model (application component, package, function group, program,
 * class or transaction) that knows whether the repository subset selects it.
 */
public class R3DesignPackage extends MIRDesignPackage
{
	private boolean _isSelected;

	public boolean getIsSelected()
	{
		return _isSelected;
	}

	public void setIsSelected(boolean isSelected)
	{
		_isSelected = isSelected;
	}
}
