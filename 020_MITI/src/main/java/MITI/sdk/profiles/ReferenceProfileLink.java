package MITI.sdk.profiles;

/**
 * From an object to an object it refers to through a (non child) link of the profile.
 */
public class ReferenceProfileLink extends ProfileLink {

	private final MIRProfileLink profileLink;

	public ReferenceProfileLink(ProfiledObject source, ProfiledObject destination, MIRProfileLink profileLink) {
		super(source, destination, LINK_TYPE.REFERENCE);
		this.profileLink = profileLink;
	}

	public MIRProfileLink getProfileLink() {
		return profileLink;
	}

	public String getSourceToDestinationLinkMPath() {
		return profileLink.getPath();
	}
}
