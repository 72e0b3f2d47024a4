/*
 * Holds a primary, unique or foreign key column. The layout is the same as IndexMember: the
 * inherited name is the table and keyName names the key. Association pairs two of these, and
 * getFeature rebuilds the column.
 */
package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A column of a primary, unique or foreign key, named by its key.
 */
public class KeyColumn extends DbObject
{
  private String keyName;
  private String columnName;
  /**
   * The column's place within the key, 0 until set.
   */
  private short position = 0;
  private boolean primary = false;
  private boolean unique = false;

  public KeyColumn(String catalogName, String schemaName, String classifierName, String keyName, String columnName)
  {
    // The table becomes the DbObject name, and keyName holds the key.
    super(catalogName, schemaName, classifierName);
    this.keyName = truncate(keyName);
    this.columnName = truncate(columnName);
  }

  public Feature getFeature()
  {
    // getName() is the table, so the feature belongs to the key's table.
    return new Feature(getCatalogName(), getSchemaName(), getName(), columnName);
  }

  public String getKeyName()
  {
    return keyName;
  }

  public void setPosition(short position)
  {
    this.position = position;
  }

  public short getPosition()
  {
    return position;
  }

  public void setPrimary(boolean primary)
  {
    this.primary = primary;
  }

  public boolean getPrimary()
  {
    return primary;
  }

  public void setUnique(boolean unique)
  {
    this.unique = unique;
  }

  public boolean getUnique()
  {
    return unique;
  }
}
