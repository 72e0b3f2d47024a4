package oracle.bi.soa.proxy;

import java.util.Calendar;

/**
 * Stand-in for the web catalog service's description of an item (see Catalog): its path, caption,
 * type, signature (the kind of object), properties and dates; a shortcut's target.
 */
public class ItemInfo {
	private final String path;
	private final String caption;
	private final ItemInfoType type;
	private final String signature;
	private final String targetPath;
	private final Calendar lastModified;
	private final NameValuePair[] properties;

	ItemInfo(String path, String caption, ItemInfoType type, String signature, String targetPath, Calendar lastModified,
			NameValuePair[] properties) {
		this.path = path;
		this.caption = caption;
		this.type = type;
		this.signature = signature;
		this.targetPath = targetPath;
		this.lastModified = lastModified;
		this.properties = properties;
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

	public NameValuePair[] getItemProperties() {
		return properties;
	}

	public Calendar getLastModified() {
		return lastModified;
	}

	public Calendar getCreated() {
		return lastModified;
	}
}
