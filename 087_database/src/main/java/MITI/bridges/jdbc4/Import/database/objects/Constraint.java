package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A check constraint of a table: its name and condition text.
 */
public class Constraint
{
  private Classifier classifier;
  private String name;
  private String text;

  public Classifier getClassifier()
  {
    return classifier;
  }

  public String getName()
  {
    return name;
  }

  public String getText()
  {
    return text;
  }
}
