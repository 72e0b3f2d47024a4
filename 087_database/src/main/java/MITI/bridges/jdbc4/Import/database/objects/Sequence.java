package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A sequence; its values are kept as the catalog gives them.
 */
public class Sequence extends TypedObject
{
  private String startValue;
  private String incrementalValue;
  private String minValue;
  private String maxValue;
  private boolean cycleOption = false;
  private String cacheOption;
  private boolean parentIsSchema = false;

  public Sequence(String catalogName, String schemaName, String name, String startValue, String incrementalValue)
  {
    super(catalogName, schemaName, name);
    this.startValue = startValue;
    this.incrementalValue = incrementalValue;
  }

  public String getStartValue()
  {
    return startValue;
  }

  public String getIncrementalValue()
  {
    return incrementalValue;
  }

  public void setMinValue(String minValue)
  {
    this.minValue = minValue;
  }

  public String getMinValue()
  {
    return minValue;
  }

  public void setMaxValue(String maxValue)
  {
    this.maxValue = maxValue;
  }

  public String getMaxValue()
  {
    return maxValue;
  }

  public void setCycleOption(boolean cycleOption)
  {
    this.cycleOption = cycleOption;
  }

  public boolean getCycleOption()
  {
    return cycleOption;
  }

  public void setCacheOption(String cacheOption)
  {
    this.cacheOption = cacheOption;
  }

  public String getCacheOption()
  {
    return cacheOption;
  }

  /**
   * A sequence owned by its schema becomes an element of the schema; otherwise it is a model
   * type the schema imports.
   */
  public void setParentIsSchema(boolean parentIsSchema)
  {
    this.parentIsSchema = parentIsSchema;
  }

  public boolean getParentIsSchema()
  {
    return parentIsSchema;
  }
}
