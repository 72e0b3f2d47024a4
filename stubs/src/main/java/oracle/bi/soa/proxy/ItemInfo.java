package oracle.bi.soa.proxy;

import java.util.Calendar;

/**
 * Stand-in for the web catalog service's description of an item (see Catalog): its path, caption,
 * type, signature (the kind of object) and dates; a shortcut's target.
 */
public class ItemInfo {
	private final String path;
	private final String caption;
	private final ItemInfoType type;
	private final String signature;
	private final String targetPath;
	private final Calendar lastModified;

	ItemInfo(String path, String caption, ItemInfoType type, String signature, String targetPath, Calendar lastModified) {
		this.path = path;
		this.caption = caption;
		this.type = type;
		this.signature = signature;
		this.targetPath = targetPath;
		this.lastModified = lastModified;
	}

	public String getPath() {
		return path;
	}

	public String getCaption() {
		return caption;
	}

	public ItemInfoType getType() {
		return type;
	}

	public String getSignature() {
		return signature;
	}

	public String getTargetPath() {
		return targetPath;
	}

	/** The catalog keeps no properties (description, owner) for its items. */
	public NameValuePair[] getItemProperties() {
		return null;
	}

	public Calendar getLastModified() {
		return lastModified;
	}

	public Calendar getCreated() {
		return lastModified;
	}
}
