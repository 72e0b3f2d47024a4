/*
 * Sorts attributes for display. Attributes never given a position keep Integer.MAX_VALUE and sort
 * after all the others, and a null display name compares as the text "null".
 */
package MITI.sdk.profiles;

import java.util.Comparator;

/**
 * Orders attributes by profile position, then by display name.
 */
public class SimpleAttributeComparator implements Comparator<ProfiledAttribute> {

	public int compare(ProfiledAttribute a, ProfiledAttribute b) {
		if (a.getProfilePosition() != b.getProfilePosition()) {
			return Integer.compare(a.getProfilePosition(), b.getProfilePosition());
		}
		return String.valueOf(a.getDisplayName()).compareTo(String.valueOf(b.getDisplayName()));
	}
}
