package MITI.sdk.profiles;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of links of a profile entity, shown as one node.
 */
public class MIRProfileGroup {

	private final MIRProfileEntity owner;
	private final String name;
	private final String icon;
	private final boolean showWhenHasChildren;
	private final List<MIRProfileLink> links = new ArrayList<MIRProfileLink>();
	private int position;

	public MIRProfileGroup(MIRProfileEntity owner, String name, String icon, boolean showWhenHasChildren) {
		this.owner = owner;
		this.name = name;
		this.icon = icon;
		this.showWhenHasChildren = showWhenHasChildren;
	}

	public MIRProfileEntity getOwner() {
		return owner;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	public boolean isShowWhenHasChildren() {
		return showWhenHasChildren;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void addLink(MIRProfileLink link) {
		links.add(link);
	}

	/** The links in document order, or null when there are none. */
	public MIRProfileLink[] getProfileLinks() {
		return links.isEmpty() ? null : links.toArray(new MIRProfileLink[links.size()]);
	}
}
