/*
 * Keeps a type name, display name, size and scale as separately set fields, starting from empty
 * names and zeros, and packs them into a Type on request. getType builds a new Type from the
 * current values on every call, so a Type taken earlier keeps the values it was made with.
 */
package MITI.bridges.jdbc4.Import.database.objects;

/**
 * An object that has a data type: columns, arguments and sequences.
 */
public class TypedObject extends DbObject
{
  private String typeName = "";
  private String typeDisplayName = "";
  private int size = 0;
  private int scale = 0;

  public TypedObject(String catalogName, String schemaName, String name)
  {
    super(catalogName, schemaName, name);
  }

  public void setTypeName(String typeName)
  {
    this.typeName = typeName;
  }

  public String getTypeName()
  {
    return typeName;
  }

  public void setTypeDisplayName(String typeDisplayName)
  {
    this.typeDisplayName = typeDisplayName;
  }

  public String getTypeDisplayName()
  {
    return typeDisplayName;
  }

  public void setSize(int size)
  {
    this.size = size;
  }

  public int getSize()
  {
    return size;
  }

  public void setScale(int scale)
  {
    this.scale = scale;
  }

  public int getScale()
  {
    return scale;
  }

  public Type getType()
  {
    return new Type(typeName, typeDisplayName, size, scale);
  }
}
