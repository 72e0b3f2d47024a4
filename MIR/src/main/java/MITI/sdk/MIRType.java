/*
 * An abstract model element for a data type: string attributes for type names, bounds and initial
 * value, integer length and scale, a user-data-type flag, and link ends to the features, arguments
 * and operations typed by it, its alias types and its model. Every value lives in the attribute
 * and link slots of MIR_Object, keyed by the META descriptors declared here.
 */
package MITI.sdk;

import java.util.Iterator;

public abstract class MIRType extends MIRModelElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRType.class, 3, MIRModelElement.META);
	/**
	 * Strings default to the empty string and numbers to 0; since a null slot reads as the
	 * default, a getter returns it both when nothing was set and when null was set.
	 */
	static final MIRMetaAttribute A_INITIAL_VALUE = META.attribute(29, "InitialValue", "");
	static final MIRMetaAttribute A_DATA_TYPE = META.attribute(30, "DataType", "");
	static final MIRMetaAttribute A_LOWER_BOUND = META.attribute(31, "LowerBound", "");
	static final MIRMetaAttribute A_UPPER_BOUND = META.attribute(32, "UpperBound", "");
	static final MIRMetaAttribute A_LENGTH = META.attribute(33, "Length", 0);
	static final MIRMetaAttribute A_NATIVE_DATA_TYPE = META.attribute(34, "NativeDataType", "");
	static final MIRMetaAttribute A_NATIVE_LOGICAL_DATA_TYPE = META.attribute(35, "NativeLogicalDataType", "");
	static final MIRMetaAttribute A_SCALE = META.attribute(36, "Scale", 0);
	static final MIRMetaAttribute A_USER_DATA_TYPE = META.attribute(37, "UserDataType", false);
	static final MIRMetaLink L_FEATURE = META.link(53, "Feature", 77, true, 0, "Type");
	static final MIRMetaLink L_ARGUMENT = META.link(54, "Argument", 24, true, 0, "Type");
	static final MIRMetaLink L_ALIAS_TYPE = META.link(55, "AliasType", 6, true, 0, "Type");
	static final MIRMetaLink L_OPERATION = META.link(56, "Operation", 23, true, 0, "ReturnType");
	static final MIRMetaLink L_MODEL = META.link(57, "Model", 218, false, 2, "Type");

	public String getInitialValue() { return (String) _getAttribute(A_INITIAL_VALUE); }
	public void setInitialValue(String value) { _setAttribute(A_INITIAL_VALUE, value); }
	public String getDataType() { return (String) _getAttribute(A_DATA_TYPE); }
	public void setDataType(String value) { _setAttribute(A_DATA_TYPE, value); }
	public String getLowerBound() { return (String) _getAttribute(A_LOWER_BOUND); }
	public void setLowerBound(String value) { _setAttribute(A_LOWER_BOUND, value); }
	public String getUpperBound() { return (String) _getAttribute(A_UPPER_BOUND); }
	public void setUpperBound(String value) { _setAttribute(A_UPPER_BOUND, value); }
	public int getLength() { return (Integer) _getAttribute(A_LENGTH); }
	public void setLength(int value) { _setAttribute(A_LENGTH, value); }
	public String getNativeDataType() { return (String) _getAttribute(A_NATIVE_DATA_TYPE); }
	public void setNativeDataType(String value) { _setAttribute(A_NATIVE_DATA_TYPE, value); }
	public String getNativeLogicalDataType() { return (String) _getAttribute(A_NATIVE_LOGICAL_DATA_TYPE); }
	public void setNativeLogicalDataType(String value) { _setAttribute(A_NATIVE_LOGICAL_DATA_TYPE, value); }
	public int getScale() { return (Integer) _getAttribute(A_SCALE); }
	public void setScale(int value) { _setAttribute(A_SCALE, value); }
	public boolean getUserDataType() { return (Boolean) _getAttribute(A_USER_DATA_TYPE); }
	public void setUserDataType(boolean value) { _setAttribute(A_USER_DATA_TYPE, value); }
	/**
	 * Iterates a read-only view of the linked objects in creation order; T is unchecked, so naming
	 * a narrower subtype than the linked objects can fail with a ClassCastException when an
	 * element is used.
	 */
	public <T extends MIRFeature> Iterator<T> getFeatureIterator() { return this.<T>_getLinkIterator(L_FEATURE); }
	public int getFeatureCount() { return _getLinkCount(L_FEATURE); }
	public <T extends MIRArgument> Iterator<T> getArgumentIterator() { return this.<T>_getLinkIterator(L_ARGUMENT); }
	/**
	 * Links both ends; false when value is null, already linked, or a single-valued end is taken.
	 */
	public boolean addAliasType(MIRAliasType value) { return _addLink(L_ALIAS_TYPE, value); }
	public boolean removeAliasType(MIRAliasType value) { return _removeLink(L_ALIAS_TYPE, value); }
	public <T extends MIRAliasType> Iterator<T> getAliasTypeIterator() { return this.<T>_getLinkIterator(L_ALIAS_TYPE); }
	public <T extends MIROperation> Iterator<T> getOperationIterator() { return this.<T>_getLinkIterator(L_OPERATION); }
	/**
	 * The linked model, or null when there is none.
	 */
	public MIRModel getModel() { return (MIRModel) _getLink(L_MODEL); }
	public boolean addModel(MIRModel value) { return _addLink(L_MODEL, value); }
	/**
	 * Unlinks the model on both ends; true only when one was linked.
	 */
	public boolean removeModel() { return _removeLinks(L_MODEL); }
	/** The type at the end of the alias chain: this type, or for an alias the type it stands for. */
	public MIRType getActualType() { return this; }
}
