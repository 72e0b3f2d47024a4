package MITI.sdk.profiles;

import java.util.Comparator;

/**
 * Orders listed objects by the position of the link (or group) they were reached by, then by the
 * value of the link's order-by attribute (numerically when both are numbers), then by name and
 * definition.
 */
public class SimpleLinkComparator implements Comparator<ProfiledObject> {

	public int compare(ProfiledObject a, ProfiledObject b) {
		if (a.getProfilePosition() != b.getProfilePosition()) {
			return Integer.compare(a.getProfilePosition(), b.getProfilePosition());
		}
		String pa = a.getDataPosition() == null ? "" : a.getDataPosition().getValue();
		String pb = b.getDataPosition() == null ? "" : b.getDataPosition().getValue();
		int c;
		try {
			c = Double.compare(Double.parseDouble(pa), Double.parseDouble(pb));
		} catch (NumberFormatException e) {
			c = pa.compareTo(pb);
		}
		if (c == 0) {
			c = String.valueOf(a.getObjectDefinition().getObjectName()).compareTo(String.valueOf(b.getObjectDefinition().getObjectName()));
		}
		return c != 0 ? c : a.compareTo(b);
	}
}
