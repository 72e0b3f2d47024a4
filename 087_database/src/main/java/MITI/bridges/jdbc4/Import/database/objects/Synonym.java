package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A synonym (alias) of a schema and the table or view it stands for.
 */
public class Synonym extends DbObject
{
  public enum SynonymType
  {
    PRIVATE, PUBLIC
  }

  private String refCatalogName;
  private String refSchemaName;
  private String refName;
  private SynonymType synonymType = SynonymType.PRIVATE;

  public Synonym(String catalogName, String schemaName, String name, String refCatalogName, String refSchemaName, String refName)
  {
    super(catalogName, schemaName, name);
    this.refCatalogName = truncate(refCatalogName);
    this.refSchemaName = truncate(refSchemaName);
    this.refName = truncate(refName);
  }

  public SynonymType getSynonymType()
  {
    return synonymType;
  }

  /**
   * The object the synonym stands for.
   */
  public Classifier getClassifier()
  {
    return new Classifier(refCatalogName, refSchemaName, refName);
  }

  /**
   * The qualified name of the object the synonym stands for, e.g. "HR.EMPLOYEES".
   */
  public String getRefName()
  {
    return refSchemaName == null ? refName : refSchemaName + "." + refName;
  }
}
