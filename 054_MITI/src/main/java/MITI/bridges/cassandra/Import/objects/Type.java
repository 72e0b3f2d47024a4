package MITI.bridges.cassandra.Import.objects;

/**
 * The data type of a column: the type name to convert, the name the database shows, its size and
 * scale.
 */
public class Type {
    private final String name;
    private final String displayName;
    private int size = 0;
    private int scale = 0;

    public Type(String name, String displayName) {
        this.name = name;
        this.displayName = displayName;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getSize() {
        return size;
    }

    public int getScale() {
        return scale;
    }
}
