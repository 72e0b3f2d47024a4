package MITI.bridges.sap.bw.Import.jco;

import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObject;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObjectId;

/**
 * A reference to another BW object by its name and type code (BWObjectType2.getStrValue), and
 * the object itself once it is known. Two dependencies are equal when name and type are.
 */
public class BWObjectDependency extends BWObjectId {

	private final String _type;
	private BWObject _targetObject;

	public BWObjectDependency(String name, String type) {
		super(name);
		_type = type;
	}

	public String getType() {
		return _type;
	}

	public void setTargetObject(BWObject targetObject) {
		_targetObject = targetObject;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof BWObjectDependency && getName().equals(((BWObjectDependency) other).getName())
				&& _type.equals(((BWObjectDependency) other)._type);
	}

	@Override
	public int hashCode() {
		return getName().hashCode() * 31 + _type.hashCode();
	}
}
