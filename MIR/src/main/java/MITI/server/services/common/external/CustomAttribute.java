package MITI.server.services.common.external;

import java.util.ArrayList;
import java.util.List;

/**
 * A custom attribute (user defined property) of the repository: its name, data type, default
 * value, possible values (none: any value), and the entity types it is defined on (its scopes).
 */
public class CustomAttribute {

	/** The data types of custom attribute values. */
	public enum DataType {
		STRING("String"), INTEGER("Integer"), DOUBLE("Double"), BOOLEAN("Boolean"), DATE("Date"), ENUMERATION("Enumeration");

		private final String name;

		private DataType(String name) {
			this.name = name;
		}

		/** The data type of that name (any case), or null. */
		public static DataType fromString(String name) {
			for (DataType t : values()) {
				if (t.name.equalsIgnoreCase(name)) {
					return t;
				}
			}
			return null;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	private int id;
	private String name;
	private DataType dataType = DataType.STRING;
	private String defaultValue = "";
	private String[] possibleValues;
	private List<EntityType> scopes = new ArrayList<EntityType>();

	public CustomAttribute(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public DataType getDataType() {
		return dataType;
	}

	public void setDataType(DataType dataType) {
		this.dataType = dataType;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	/** The possible values, or null when any value is allowed. */
	public String[] getPossibleValues() {
		return possibleValues;
	}

	public void setPossibleValues(String[] possibleValues) {
		this.possibleValues = possibleValues;
	}

	public EntityType[] getScopes() {
		return scopes.toArray(new EntityType[scopes.size()]);
	}

	public void addScope(EntityType scope) {
		scopes.add(scope);
	}
}
