/*
 * Holds one procedure argument read from the catalog. It refers to its procedure only by package
 * name, procedure name and id rather than by reference, and getProcedure builds a new Procedure
 * from those values on each call. The constructor passes the names through truncate, like the
 * inherited ones.
 */
package MITI.bridges.jdbc4.Import.database.objects;

/**
 * An argument of a procedure, or its result when the kind is RESULT.
 */
public class Argument extends TypedObject
{
  public enum ArgumentType
  {
    IN, OUT, IN_OUT, RESULT, UNKNOWN
  }

  private String packageName;
  private String procedureName;
  /**
   * Starts empty, so before setProcedureId the procedure built by getProcedure has the id "".
   */
  private String procedureId = "";
  private ArgumentType kind = ArgumentType.UNKNOWN;
  private int position = 0;
  private String defaultValue;

  public Argument(String catalogName, String schemaName, String packageName, String procedureName, String name)
  {
    super(catalogName, schemaName, name);
    // May be null; the procedure built by getProcedure then returns no package classifier.
    this.packageName = truncate(packageName);
    this.procedureName = truncate(procedureName);
  }

  /**
   * The procedure the argument belongs to, with the procedure id set by setProcedureId.
   */
  public Procedure getProcedure()
  {
    // The native type is passed as null, so the rebuilt procedure identifies the owner by name and
    // id only.
    Procedure procedure = new Procedure(getCatalogName(), getSchemaName(), packageName, procedureName, null);
    procedure.setId(procedureId);
    return procedure;
  }

  public String getProcedureName()
  {
    return procedureName;
  }

  public void setProcedureId(String procedureId)
  {
    this.procedureId = procedureId;
  }

  public void setKind(ArgumentType kind)
  {
    this.kind = kind;
  }

  public ArgumentType getKind()
  {
    return kind;
  }

  public void setPosition(int position)
  {
    this.position = position;
  }

  public int getPosition()
  {
    return position;
  }

  public void setDefaultValue(String defaultValue)
  {
    this.defaultValue = defaultValue;
  }
}
