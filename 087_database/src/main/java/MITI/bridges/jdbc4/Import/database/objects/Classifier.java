package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A table, view, type or package of a schema.
 */
public class Classifier extends DbObject
{
  public enum ClassifierType
  {
    TABLE, VIEW, MATERIALIZED_VIEW, EXTERNAL_TABLE, TYPE, PACKAGE, UNKNOWN
  }

  private ClassifierType type = ClassifierType.UNKNOWN;
  private String externalName = "";
  private String externalOwnerPath = "";

  public Classifier(String catalogName, String schemaName, String name)
  {
    super(catalogName, schemaName, name);
  }

  public void setType(ClassifierType type)
  {
    this.type = type;
  }

  public ClassifierType getType()
  {
    return type;
  }

  /**
   * The file an external table reads.
   */
  public void setExternalName(String externalName)
  {
    this.externalName = externalName;
  }

  public String getExternalName()
  {
    return externalName;
  }

  /**
   * The folder of the file an external table reads.
   */
  public void setExternalOwnerPath(String externalOwnerPath)
  {
    this.externalOwnerPath = externalOwnerPath == null ? "" : externalOwnerPath;
  }

  public String getExternalOwnerPath()
  {
    return externalOwnerPath;
  }
}
