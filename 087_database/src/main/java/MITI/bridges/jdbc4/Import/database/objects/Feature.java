/*
 * Holds a table or view column. The column names its owner by classifierName only, and
 * getClassifier builds a new Classifier from the catalog, schema and that name on each call. It
 * keeps the catalog's nullability, position, default and identity values.
 */
package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A column of a table or view.
 */
public class Feature extends TypedObject
{
  private String classifierName;
  /**
   * Defaults to nullable, so a column is nullable until setNullable(false) is called.
   */
  private boolean nullable = true;
  private int position = 0;
  /**
   * Starts empty, but setDefaultValue stores what it is given, null included.
   */
  private String defaultValue = "";
  private boolean isIdentity = false;
  /**
   * Identity values are kept as strings and are null when the column is not an identity.
   */
  private String startValue;
  private String increment;
  private String maxValue;
  private boolean duplicate = false;

  public Feature(String catalogName, String schemaName, String classifierName, String name)
  {
    super(catalogName, schemaName, name);
    // Cut the same way as the inherited names. In truncate mode "EMP   " becomes "EMP", which
    // matches the name of the classifier itself.
    this.classifierName = truncate(classifierName);
  }

  /**
   * The table or view the column belongs to.
   */
  public Classifier getClassifier()
  {
    // The new Classifier has type UNKNOWN. Truncating its names again changes nothing, since they
    // are already cut.
    return new Classifier(getCatalogName(), getSchemaName(), classifierName);
  }

  public void setNullable(boolean nullable)
  {
    this.nullable = nullable;
  }

  public boolean isNullable()
  {
    return nullable;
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

  public String getDefaultValue()
  {
    return defaultValue;
  }

  public boolean getIsIdentity()
  {
    return isIdentity;
  }

  public String getStartValue()
  {
    return startValue;
  }

  public String getIncrement()
  {
    return increment;
  }

  public String getMaxValue()
  {
    return maxValue;
  }

  /**
   * A duplicate column repeats a column already loaded for its classifier and is dropped.
   */
  public boolean isDuplicate()
  {
    return duplicate;
  }
}
