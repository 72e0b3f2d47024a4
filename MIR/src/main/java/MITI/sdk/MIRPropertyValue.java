/*
 * Holds one string value for a property type and attaches to an element. It can be built empty, or
 * from another value through the copy constructor.
 */
package MITI.sdk;

public class MIRPropertyValue extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRPropertyValue.class, 71, MIRModelObject.META);
	static final MIRMetaAttribute A_VALUE = META.attribute(108, "Value", "");
	/**
	 * Matches MIRPropertyType.L_INSTANCIATED_PROPERTY_VALUE: each link's last argument is the
	 * other link's name.
	 */
	static final MIRMetaLink L_PROPERTY_TYPE = META.link(164, "PropertyType", 70, false, 0, "InstanciatedPropertyValue");
	static final MIRMetaLink L_ELEMENT = META.link(165, "Element", 0, false, 2, "PropertyValue");

	public MIRPropertyValue() {
	}

	/**
	 * Takes its state from source through the inherited setFrom.
	 */
	public MIRPropertyValue(MIRPropertyValue source) {
		setFrom(source);
	}

	public String getValue() { return (String) _getAttribute(A_VALUE); }
	public void setValue(String value) { _setAttribute(A_VALUE, value); }
	public MIRPropertyType getPropertyType() { return (MIRPropertyType) _getLink(L_PROPERTY_TYPE); }
	public boolean addPropertyType(MIRPropertyType value) { return _addLink(L_PROPERTY_TYPE, value); }
	public boolean addElement(MIRElement value) { return _addLink(L_ELEMENT, value); }
}
