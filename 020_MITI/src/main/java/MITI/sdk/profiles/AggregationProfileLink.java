package MITI.sdk.profiles;

/**
 * From an object to one of its children (or group nodes) through a child link of the profile.
 */
public class AggregationProfileLink extends ProfileLink {

	private final MIRProfileLink profileLink;

	public AggregationProfileLink(ProfiledObject source, ProfiledObject destination, MIRProfileLink profileLink) {
		super(source, destination, LINK_TYPE.AGGREGATION);
		this.profileLink = profileLink;
	}

	public MIRProfileLink getProfileLink() {
		return profileLink;
	}

	/** The link path of the profile link, "" for a group node. */
	public String getSourceToDestinationLinkMPath() {
		return profileLink == null ? "" : profileLink.getPath();
	}
}
