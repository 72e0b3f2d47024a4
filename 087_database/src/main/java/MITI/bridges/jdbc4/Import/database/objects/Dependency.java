/*
 * Holds one dependency edge. Each side has a Classifier field and a Procedure field, and its
 * DependencyType names its kind. The referenced side also carries its Schema.
 */
package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A view or procedure that depends on a table, view or procedure.
 */
public class Dependency
{
  public enum DependencyType
  {
    TABLE, VIEW, PROCEDURE, UNKNOWN
  }

  /**
   * Has no initializer, so it stays null rather than UNKNOWN until assigned.
   */
  private DependencyType type;
  private Classifier classifier;
  private Procedure procedure;
  private DependencyType referencedType;
  private Classifier referencedClassifier;
  private Procedure referencedProcedure;
  /**
   * Kept beside the referenced objects, which carry their own catalog and schema names.
   */
  private Schema referencedSchema;

  public DependencyType getType()
  {
    return type;
  }

  public Classifier getClassifier()
  {
    return classifier;
  }

  public Procedure getProcedure()
  {
    return procedure;
  }

  public DependencyType getReferencedType()
  {
    return referencedType;
  }

  public Classifier getReferencedClassifier()
  {
    return referencedClassifier;
  }

  public Procedure getReferencedProcedure()
  {
    return referencedProcedure;
  }

  public Schema getReferencedSchema()
  {
    return referencedSchema;
  }
}
