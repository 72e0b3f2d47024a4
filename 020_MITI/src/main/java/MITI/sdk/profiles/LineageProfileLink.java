package MITI.sdk.profiles;

/**
 * Lineage from a source object to a destination object, with the expressions of the map and of
 * its parent map, and the database operation of the map when it has one.
 */
public class LineageProfileLink extends ProfileLink {

	private final String[] linkExpressions;
	private final String[] parentLinkExpressions;
	private final ProfiledObject databaseOperation;

	public LineageProfileLink(ProfiledObject source, ProfiledObject destination, LINK_TYPE type, String[] linkExpressions,
			String[] parentLinkExpressions, ProfiledObject databaseOperation) {
		super(source, destination, type);
		this.linkExpressions = linkExpressions;
		this.parentLinkExpressions = parentLinkExpressions;
		this.databaseOperation = databaseOperation;
	}

	/** A lineage link without expressions. */
	public LineageProfileLink(ProfiledObject source, ProfiledObject destination, LINK_TYPE type) {
		this(source, destination, type, null, null, null);
	}

	public String[] getLinkExpressions() {
		return linkExpressions;
	}

	public String[] getParentLinkExpressions() {
		return parentLinkExpressions;
	}

	public ProfiledObject getDatabaseOperation() {
		return databaseOperation;
	}
}
