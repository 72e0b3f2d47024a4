package MITI.util.text;

/**
 * The specification of one bridge in the bridge list: its id, display name, direction (Import or
 * Export), the bridge name the drivers use, the tool it reads or writes (vendor, tool, versions,
 * web sites), its category and capabilities (a summary, the feature flags in their declared order,
 * the access kind) and the key of its description text. A child specification (a variant of a
 * bridge) names its parent.
 */
public class BridgeSpecificationLiteral extends TextLiteral {

	private final BridgeSpecificationLiteral parent;
	private final String name;
	private final String direction;
	private final String bridgeName;
	private final boolean[] flags;
	private final String[] toolInfo;
	private final String access;
	private final String apiKind;
	private final String fileKind;
	private final String descriptionKey;

	public BridgeSpecificationLiteral(String id, String literal, String text, BridgeSpecificationLiteral parent, String name, String direction,
			String bridgeName, boolean f8, boolean f9, boolean f10, boolean f11, boolean f12,
			boolean f13, boolean f14, boolean f15, String group, String license, String vendor,
			String vendorShort, String vendorUrl, String tool, String toolAlias, String toolVersions, String toolUrl,
			String summary, String category, String detail, boolean f28, boolean f29, boolean f30,
			boolean f31, boolean f32, boolean f33, boolean f34, boolean f35, boolean f36,
			String s37, boolean f38, boolean f39, boolean f40, boolean f41, String s42,
			boolean f43, boolean f44, boolean f45, boolean f46, boolean f47, boolean f48,
			boolean f49, boolean f50, boolean f51, boolean f52, boolean f53, String access,
			String apiKind, String fileKind, String descriptionKey, String specLiteral) {
		super(id, literal, text);
		this.parent = parent;
		this.name = name;
		this.direction = direction;
		this.bridgeName = bridgeName;
		this.flags = new boolean[] { f8, f9, f10, f11, f12, f13, f14, f15, f28, f29, f30, f31, f32, f33, f34, f35, f36, f38, f39, f40, f41, f43, f44, f45, f46, f47, f48, f49, f50, f51, f52, f53 };
		this.toolInfo = new String[] { group, license, vendor, vendorShort, vendorUrl, tool, toolAlias, toolVersions, toolUrl, summary, category, detail, s37, s42 };
		this.access = access;
		this.apiKind = apiKind;
		this.fileKind = fileKind;
		this.descriptionKey = descriptionKey;
	}

	public BridgeSpecificationLiteral getParent() {
		return parent;
	}

	public String getName() {
		return name;
	}

	public String getDirection() {
		return direction;
	}

	public String getBridgeName() {
		return bridgeName;
	}

	public String getAccess() {
		return access;
	}

	public String getApiKind() {
		return apiKind;
	}

	public String getFileKind() {
		return fileKind;
	}

	public String getDescriptionKey() {
		return descriptionKey;
	}

	public boolean isImport() {
		return "Import".equalsIgnoreCase(direction);
	}

	/** The vendor, the tool and its versions and web sites, the category, in the declared order. */
	public String[] getToolInfo() {
		return toolInfo;
	}

	public boolean[] getFlags() {
		return flags;
	}
}
