/*
 * Defines a property type: string attributes for initial value, data type, usage and group, a link
 * to the scope that holds it, and links to the property values created from it. getFullName puts
 * the group and a dot in front of the name only when the group is non-empty: group "Physical" with
 * name "Size" gives "Physical.Size", and an empty group gives just "Size". So types with the same
 * name in different groups get different full names.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public class MIRPropertyType extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRPropertyType.class, 70, MIRModelObject.META);
	static final MIRMetaAttribute A_INITIAL_VALUE = META.attribute(104, "InitialValue", "");
	static final MIRMetaAttribute A_DATA_TYPE = META.attribute(105, "DataType", "");
	static final MIRMetaAttribute A_USAGE = META.attribute(106, "Usage", "");
	static final MIRMetaAttribute A_GROUP = META.attribute(107, "Group", "");
	/**
	 * Pairs by name with MIRPropertyElementTypeScope.L_PROPERTY_TYPE: this link's last argument is
	 * PropertyType, and that link's last argument is PropertyElementTypeScope.
	 */
	static final MIRMetaLink L_PROPERTY_ELEMENT_TYPE_SCOPE = META.link(162, "PropertyElementTypeScope", 69, false, 2, "PropertyType");
	/**
	 * Partner of MIRPropertyValue.L_PROPERTY_TYPE, whose last argument spells
	 * InstanciatedPropertyValue exactly this way; renaming one side breaks the match.
	 */
	static final MIRMetaLink L_INSTANCIATED_PROPERTY_VALUE = META.link(163, "InstanciatedPropertyValue", 71, true, 0, "PropertyType");

	public String getInitialValue() { return (String) _getAttribute(A_INITIAL_VALUE); }
	public void setInitialValue(String value) { _setAttribute(A_INITIAL_VALUE, value); }
	public String getDataType() { return (String) _getAttribute(A_DATA_TYPE); }
	public void setDataType(String value) { _setAttribute(A_DATA_TYPE, value); }
	public String getUsage() { return (String) _getAttribute(A_USAGE); }
	public void setUsage(String value) { _setAttribute(A_USAGE, value); }
	public String getGroup() { return (String) _getAttribute(A_GROUP); }
	public void setGroup(String value) { _setAttribute(A_GROUP, value); }
	public MIRPropertyElementTypeScope getPropertyElementTypeScope() { return (MIRPropertyElementTypeScope) _getLink(L_PROPERTY_ELEMENT_TYPE_SCOPE); }
	public boolean addPropertyElementTypeScope(MIRPropertyElementTypeScope value) { return _addLink(L_PROPERTY_ELEMENT_TYPE_SCOPE, value); }
	public SortedSet<MIRPropertyValue> getInstanciatedPropertyValues() { return this.<MIRPropertyValue>_getLinks(L_INSTANCIATED_PROPERTY_VALUE); }
	public <T extends MIRPropertyValue> Iterator<T> getInstanciatedPropertyValueIterator() { return this.<T>_getLinkIterator(L_INSTANCIATED_PROPERTY_VALUE); }
	/** The name qualified by the group, e.g. "Group.Name". */
	public String getFullName() { return getGroup().isEmpty() ? getName() : getGroup() + "." + getName(); }
}
