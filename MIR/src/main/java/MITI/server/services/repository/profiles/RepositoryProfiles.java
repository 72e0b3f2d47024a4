package MITI.server.services.repository.profiles;

import MITI.sdk.MIRElementType;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.server.services.common.external.EntityType;

/**
 * The entity types of the profiles the repository shows its objects with.
 */
public class RepositoryProfiles {

	/** The entity type of the element type in the profile (0: the repository's own profile). */
	public static EntityType getEntityType(short objectType, int profileId) {
		return new EntityType(MIRProfileId.getId(profileId, objectType), MIRElementType.getName(objectType));
	}
}
