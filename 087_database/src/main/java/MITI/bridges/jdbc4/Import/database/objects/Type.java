package MITI.bridges.jdbc4.Import.database.objects;

/**
 * The data type of a column, argument or sequence: the name the converter maps, the name the
 * database shows, the size (length or precision) and the scale.
 */
public class Type
{
  private String name;
  private String displayName;
  private int size;
  private int scale;

  public Type(String name, String displayName, int size, int scale)
  {
    this.name = name;
    this.displayName = displayName;
    this.size = size;
    this.scale = scale;
  }

  public String getName()
  {
    return name;
  }

  public String getDisplayName()
  {
    return displayName;
  }

  public int getSize()
  {
    return size;
  }

  public int getScale()
  {
    return scale;
  }
}
