package MITI.sdk;

public abstract class MIRObject extends MIR_Object {
	static final MIRMetaClass META = new MIRMetaClass(MIRObject.class, -1, null);
	static final MIRMetaAttribute A_NAME = META.attribute(174, "Name", "");

	public String getName() { return (String) _getAttribute(A_NAME); }
	public void setName(String value) { _setAttribute(A_NAME, value); }
	/** Sets the name, adding separator and a number when the container holds another object of that name. */
	public void setUniqueName(String name, char separator) {
		_setUniqueName(name, separator);
	}
	/** The nearest model containing this object (the object itself when it is a model). */
	public MIRModel getRootModel() {
		MIRObject o = this;
		while (o != null && !(o instanceof MIRModel)) {
			o = o.getParent();
		}
		return (MIRModel) o;
	}
}
