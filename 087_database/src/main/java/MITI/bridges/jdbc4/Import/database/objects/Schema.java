package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A schema; its catalog is null for the connection's own database.
 */
public class Schema extends DbObject
{
  private boolean system = false;

  public Schema(String catalogName, String name)
  {
    super(catalogName, name, name);
  }

  @Override
  public Schema getSchema()
  {
    return this;
  }

  /**
   * System schemas are loaded like the others but their objects are only imported when system
   * objects are asked for.
   */
  public void setSystem(boolean system)
  {
    this.system = system;
  }

  public boolean isSystem()
  {
    return system;
  }
}
