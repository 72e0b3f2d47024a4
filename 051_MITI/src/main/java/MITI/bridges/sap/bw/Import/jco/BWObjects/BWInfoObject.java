package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.bridges.sap.bw.Import.jco.BWObjectType2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An InfoObject (RSDIOBJ) of a type (IOBJTP: CHA, KYF, TIM, UNI, DPA): its dictionary type and
 * output length, the aggregation and decimals of a key figure, its compound and navigation
 * attributes, and in its details its attributes and text flags.
 */
public class BWInfoObject extends BWObject {

	/**
	 * An attribute of an InfoObject at a position.
	 */
	public static class Attribute {
		private final BWInfoObject _infoObject;
		private final short _position;

		public Attribute(BWInfoObject infoObject, short position) {
			_infoObject = infoObject;
			_position = position;
		}
	}

	/**
	 * A navigation attribute (RSDATRNAV) of a characteristic: the owner, its navigation name and
	 * the attribute InfoObject.
	 */
	public class NavigationAttribute {
		private final String _owner;
		private final String _navigationName;
		private final BWInfoObject _attribute;
		private String _description = "";

		public NavigationAttribute(String owner, String navigationName, BWInfoObject attribute) {
			_owner = owner;
			_navigationName = navigationName;
			_attribute = attribute;
		}

		public void setDescrption(String description) {
			_description = description;
		}
	}

	/**
	 * The details read on request: the attributes and the text and time flags.
	 */
	public static class InfoObjectDetails {
		public boolean hasTextTable;
		public boolean hasShortTexts;
		public boolean hasMediumTexts;
		public boolean hasLongTexts;
		public boolean isLanguageDependent;
		public boolean isTimeDependent;
		private final List<Attribute> _attributes = new ArrayList<Attribute>();

		public List<Attribute> getAttributes() {
			return _attributes;
		}
	}

	public String datatypeInDictionary = "";
	public int outputLength;
	public String genericAggregation = "";
	public int decimalPlaces;

	private String _infoObjectType = "";
	private final InfoObjectDetails _details = new InfoObjectDetails();
	private final Map<String, NavigationAttribute> _navAttributes = new HashMap<String, NavigationAttribute>();
	private final List<Attribute> _compaundAttributes = new ArrayList<Attribute>();

	public BWInfoObject(String name) {
		super(name, BWObjectType2.INFOOBJECT);
	}

	public void setInfoObjectType(String infoObjectType) {
		_infoObjectType = infoObjectType;
	}

	public InfoObjectDetails getDetails() {
		return _details;
	}

	public Map<String, NavigationAttribute> getNavAttributes() {
		return _navAttributes;
	}

	public List<Attribute> getCompaundAttributes() {
		return _compaundAttributes;
	}
}
