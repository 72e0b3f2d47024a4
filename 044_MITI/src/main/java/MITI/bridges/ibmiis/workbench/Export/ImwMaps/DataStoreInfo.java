/*
 * Describes one data store for the mapping export: its id, store type, host, name, schema, how it
 * is used, and whether it is generated. The store type is kept as a string. It is converted from a
 * MIR type code on creation, or taken as read from XML, and parsed back to a code only when asked
 * for. HostInfo stamps the host name when it registers the store, and getQualifiedName joins host,
 * name and schema in an order that depends on the type code. createDefaultDataStore builds an
 * instance from a MIR data package and marks it for generation.
 */
package MITI.bridges.ibmiis.workbench.Export.ImwMaps;

import MITI.messages.MIRIbmImwMaps.MBC_IBMIMW;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreType;

class DataStoreInfo {
	private String hostName = null;
	private String id = null;
	private String name = null;
	private String schema = null;
	private String storeType = null;
	/**
	 * Usage starts at NONE and is only widened by setUsage. setUsageFromString is the only way to
	 * narrow or reset it.
	 */
	private USAGE usage = USAGE.NONE;
	/**
	 * Stays false unless createDefaultDataStore or an XML "generate" attribute sets it.
	 */
	private boolean generate = false;

	enum USAGE {
		NONE(0),
		SOURCE(1),
		TARGET(2),
		SOURCE_AND_TARGET(3);

		USAGE(int value) {
			this.value = value;
		}

		/**
		 * Combines usages with a bitwise OR, e.g. SOURCE (1) then TARGET (2) gives 3, printed as
		 * "Source, Target". OR never leaves the range 0..3, the constants' order.
		 */
		USAGE add(USAGE use) {
			return values()[this.value | use.value];
		}

		private static boolean hasSubstring(String str, String s) {
			return str.indexOf(s) >= 0;
		}

		@Override
		public String toString() {
			switch (value) {
				case 0:
					return "Undefined";  //$NON-NLS-1$
				case 1:
					return "Source";  //$NON-NLS-1$
				case 2:
					return "Target";  //$NON-NLS-1$
				case 3:
					return "Source, Target";  //$NON-NLS-1$
			}
			return "";  //$NON-NLS-1$
		}

		/**
		 * An empty or unmatched string gives "Undefined". "undefined" wins over everything else.
		 * Both "Source, Target" and "Source/Target" map back to 3.
		 */
		static USAGE fromString(String value) {
			if (ImwUtil.isEmpty(value)) {
				return NONE;
			}
			// Matching is done in lower case, so "SOURCE/TARGET" and "source, target" both give
			// SOURCE_AND_TARGET.
			String lowerCase = value.toLowerCase();
			if (hasSubstring(lowerCase, "undefined")) {
				return NONE;
			} else if (hasSubstring(lowerCase, "source") && hasSubstring(lowerCase, "target")) {
				return SOURCE_AND_TARGET;
			} else if (hasSubstring(lowerCase, "source")) {
				return SOURCE;
			} else if (hasSubstring(lowerCase, "target")) {
				return TARGET;
			}
			return NONE;
		}

		/**
		 * Differs from toString only for value 3. ImwUtil.setDataStoreDescriptions uses this form
		 * in descriptions, while HostInfo writes the toString form to the XML "usage" attribute.
		 */
		String toIISString() {
			switch (value) {
				case 0:
					return "Undefined";  //$NON-NLS-1$
				case 1:
					return "Source";  //$NON-NLS-1$
				case 2:
					return "Target";  //$NON-NLS-1$
				case 3:
					return "Source/Target";  //$NON-NLS-1$
			}
			return "";  //$NON-NLS-1$
		}

		private int value = 0;
	}

	/**
	 * Converts the byte code to its MIRStoreType name, so the store type is always held as a
	 * string whichever constructor is used.
	 */
	DataStoreInfo(String id, byte type) {
		this.id = id;
		this.storeType = MIRStoreType.toString(type);
	}

	/**
	 * Keeps the string as given, which may be empty when it comes from a missing XML attribute.
	 */
	DataStoreInfo(String id, String type) {
		this.id = id;
		this.storeType = type;
	}

	String getHostName() {
		return this.hostName;
	}

	void setHostName(String value) {
		this.hostName = value;
	}

	String getId() {
		return this.id;
	}

	String getName() {
		return this.name;
	}

	void setName(String name) {
		this.name = name;
	}

	String getSchema() {
		return this.schema;
	}

	void setSchema(String schema) {
		this.schema = schema;
	}

	/**
	 * Returns -1 when no type string is held, which falls into the default branch of
	 * getQualifiedName and gives null there.
	 */
	byte getStoreType() {
		if (storeType != null) {
			return MIRStoreType.parseString(storeType);
		}
		return -1;
	}

	String getStoreTypeString() {
		return storeType;
	}

	void setUsage(USAGE usage) {
		// Accumulates rather than replaces. For example, setUsage(SOURCE) and then
		// setUsage(TARGET) leaves SOURCE_AND_TARGET.
		this.usage = this.usage.add(usage);
	}

	String getUsageString() {
		return this.usage.toString();
	}

	void setUsageFromString(String usage) {
		// Replaces any usage accumulated so far with the parsed value.
		this.usage = USAGE.fromString(usage);
	}

	String getUsageIISString() {
		return this.usage.toIISString();
	}

	boolean getGenerate() {
		return this.generate;
	}

	void setGenerate(boolean generate) {
		this.generate = generate;
	}

	String getGenerateString() {
		return String.valueOf(this.generate);
	}

	/**
	 * Type code 0 joins three parts and code 2 joins two. For example, host "h", name "Sales",
	 * schema "dbo" with code 0 gives "h.Sales.dbo". Before addDataStore sets the host, the first
	 * part reads "null".
	 */
	String getQualifiedName() {
		byte type = getStoreType();
		switch (type) {
			case 0:
				return this.hostName + "." + this.name + "." + this.schema;  //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
			case 2:
				return this.hostName + "." + this.name;  //$NON-NLS-1$  //$NON-NLS-2$
			default:
				return null;
		}
	}

	/**
	 * Returns null, after logging a warning, when the package kind or connection store type is not
	 * handled. Otherwise the store carries the given id and has generate set to true.
	 */
	static DataStoreInfo createDefaultDataStore(String id, MIRDataPackage dataPackage) {
		String name = ImwUtil.getPhysicalName(dataPackage);
		boolean database = false;
		boolean schema = false;

		// A package matching this element type code is cast to MIRConnectionPackage, and its
		// connection's store type decides the path.
		if (dataPackage.isInstanceOf((short) 215)) {
			MIRStoreConnection conn = ((MIRConnectionPackage) dataPackage).getStoreConnection();
			// Connection store type 2 takes the database path and 0 the schema path, matching the
			// codes used by getQualifiedName.
			switch (conn.getStoreType()) {
				case 2:
					database = true;
					break;
				case 0:
					schema = true;
					break;
				default:
					// Any other store type logs WRN_STORE_TYPE with the type's name, leaves both
					// flags false, and so returns null.
					String storeName = MIRStoreType.toString(conn.getStoreType());
					MBC_IBMIMW.WRN_STORE_TYPE.log(storeName);
			}
		} else if (dataPackage.isInstanceOf((short) 207)) {
			database = true;
		} else if (dataPackage.isInstanceOf((short) 72)) {
			schema = true;
		} else {
			// This warning goes through ImwUtil.logWarning, so identical text is logged only once
			// per run.
			String itemTypeName = MIRElementType.toString(dataPackage.getElementType());
			ImwUtil.logWarning("Package '%s' is of unsupported type '%s'", name, itemTypeName);
		}

		DataStoreInfo dsi = null;
		if (database) {
			dsi = new DataStoreInfo(id, (byte) 2);
			// An empty package name falls back to the parent's physical name. If the package has
			// no parent, that name becomes "Unknown".
			if (ImwUtil.isEmpty(name)) {
				name = ImwUtil.getPhysicalName(dataPackage.getParent());
			}
			dsi.setName(name);
		} else if (schema) {
			dsi = new DataStoreInfo(id, (byte) 0);
			// For the schema path the package supplies the schema, with "dbo" when it has no name,
			// and the parent supplies the name. For example, an unnamed package under "Sales"
			// gives name "Sales" and schema "dbo".
			final String DEFAULT_SCHEMA = "dbo";  //$NON-NLS-1$
			if (ImwUtil.isEmpty(name)) {
				name = DEFAULT_SCHEMA;
			}
			dsi.setSchema(name);
			name = ImwUtil.getPhysicalName(dataPackage.getParent());
			dsi.setName(name);
		}
		// Only stores that were actually built get generate set; null is returned as is.
		if (dsi != null) {
			dsi.setGenerate(true);
		}

		return dsi;
	}
}
