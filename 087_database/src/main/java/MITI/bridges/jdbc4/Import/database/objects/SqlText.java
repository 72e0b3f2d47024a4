package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A piece of SQL source of a view, procedure, type or trigger. Long sources come as several
 * pieces in order.
 */
public class SqlText extends DbObject
{
  public enum ObjectType
  {
    VIEW, PROCEDURE, TYPE, TRIGGER, UNKNOWN
  }

  private String ownerSchemaName;
  private String ownerName;
  private ObjectType objectType = ObjectType.UNKNOWN;
  private String sqlText = "";
  private String procedureId = "";

  public SqlText(String catalogName, String schemaName, String objectName)
  {
    this(catalogName, schemaName, objectName, null, null);
  }

  /**
   * The source of a procedure of a package.
   */
  public SqlText(String catalogName, String schemaName, String objectName, String packageName)
  {
    this(catalogName, schemaName, objectName, schemaName, packageName);
  }

  /**
   * The owner is the package of a procedure or the table or view of a trigger.
   */
  public SqlText(String catalogName, String schemaName, String objectName, String ownerSchemaName, String ownerName)
  {
    super(catalogName, schemaName, objectName);
    this.ownerSchemaName = truncate(ownerSchemaName);
    this.ownerName = truncate(ownerName);
  }

  public String getObjectName()
  {
    return getName();
  }

  public void setObjectType(ObjectType objectType)
  {
    this.objectType = objectType;
  }

  public ObjectType getObjectType()
  {
    return objectType;
  }

  /**
   * A null text is kept as an empty one, since the pieces are joined.
   */
  public void setSqlText(String sqlText)
  {
    this.sqlText = sqlText == null ? "" : sqlText;
  }

  public String getSqlText()
  {
    return sqlText;
  }

  public void setProcedureId(String procedureId)
  {
    this.procedureId = procedureId;
  }

  /**
   * The view or type the text defines.
   */
  public Classifier getClassifier()
  {
    return new Classifier(getCatalogName(), getSchemaName(), getName());
  }

  public Procedure getProcedure()
  {
    Procedure procedure = new Procedure(getCatalogName(), getSchemaName(), ownerName, getName(), null);
    procedure.setId(procedureId);
    return procedure;
  }

  public Trigger getTrigger()
  {
    return new Trigger(getCatalogName(), getSchemaName(), getName(), Trigger.TriggerOwnerType.UNDEFINED, ownerSchemaName, ownerName);
  }
}
