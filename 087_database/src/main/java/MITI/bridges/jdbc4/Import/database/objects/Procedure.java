package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A stored procedure or function of a schema, or of a package when a package name is given.
 */
public class Procedure extends DbObject
{
  private String packageName;
  private String nativeType;
  private String id = "";
  private int position = 0;

  public Procedure(String catalogName, String schemaName, String packageName, String name, String nativeType)
  {
    super(catalogName, schemaName, name);
    this.packageName = truncate(packageName);
    this.nativeType = nativeType;
  }

  /**
   * The package holding the procedure, or null for a procedure of the schema itself.
   */
  public Classifier getClassifier()
  {
    if (packageName == null)
      return null;
    return new Classifier(getCatalogName(), getSchemaName(), packageName);
  }

  /**
   * "PROCEDURE" or "FUNCTION".
   */
  public String getNativeType()
  {
    return nativeType;
  }

  /**
   * Tells overloaded procedures of the same name apart; a null id is kept as an empty one.
   */
  public void setId(String id)
  {
    this.id = id == null ? "" : id;
  }

  public String getId()
  {
    return id;
  }

  public int getPosition()
  {
    return position;
  }
}
