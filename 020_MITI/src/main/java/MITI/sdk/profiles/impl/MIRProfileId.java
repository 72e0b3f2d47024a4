/*
 * Packs a profile base ID and an entity ID into one int as base times 1,000,000 plus entity,
 * unpacks the base, and repacks the pair into a denser range.
 */
package MITI.sdk.profiles.impl;

public class MIRProfileId
{
    //--------------------------------------
    // IDs Reservation Constants
    //--------------------------------------

    private final static int MULT                          = 1000000;
	private final static int MAX_ENTITIES_IN_PROFILE       = 10000;
    private final static int PROFILES_BASE_ID              = MAX_ENTITIES_IN_PROFILE * 10;

    public static int getId(int baseId, int entityId)
    {
        return MULT * baseId + entityId;
    }
    public static int getProfileId(int id)
    {
        return id / MULT;
    }
    public static int getOlEntityId(int entityId)
    {
        // For example 2000015 gives profile 2 and entity 15, so the result is 100000 + 2*10000 +
        // 15 = 120015.
        int profileIndex = getProfileId(entityId);
        return PROFILES_BASE_ID + profileIndex*MAX_ENTITIES_IN_PROFILE + (entityId - profileIndex*MULT);
    }    
}
