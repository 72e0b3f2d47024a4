package MITI.bridges.bo.mm;

/** A field the integrator adds to the BOMM objects of some element types besides the profile's
 *  properties: its column name and its display name.
 *
 */
public class CustomFieldDesc
{
    private final String name;
    private final String displayName;

    public CustomFieldDesc(String name, String displayName)
    {
        this.name = name;
        this.displayName = displayName;
    }

    public String getName()
    {
        return name;
    }

    public String getDisplayName()
    {
        return displayName;
    }
}
