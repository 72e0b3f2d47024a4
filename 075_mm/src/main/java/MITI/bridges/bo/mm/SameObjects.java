package MITI.bridges.bo.mm;

import MITI.sdk.profiles.ProfiledObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The objects that stand for the same object: a client (a store connection's object) and the
 *  supplier it is stitched to, and so on through every stitching link.
 *
 */
class SameObjects
{
    private final Map<ProfiledObject, Set<ProfiledObject>> sameObjects =
        new HashMap<ProfiledObject, Set<ProfiledObject>>();

    /** Joins the objects the same as client and those the same as supplier.
     */
    void addClientSupplier(ProfiledObject client, ProfiledObject supplier)
    {
        Set<ProfiledObject> same = resolveObject(client);
        same.addAll(resolveObject(supplier));
        for (ProfiledObject obj : same)
            sameObjects.put(obj, same);
    }

    /** The objects the same as obj, obj among them.
     */
    Set<ProfiledObject> resolveObject(ProfiledObject obj)
    {
        Set<ProfiledObject> same = sameObjects.get(obj);
        if (same == null)
        {
            same = new HashSet<ProfiledObject>();
            same.add(obj);
        }
        return same;
    }

    void clear()
    {
        sameObjects.clear();
    }
}
