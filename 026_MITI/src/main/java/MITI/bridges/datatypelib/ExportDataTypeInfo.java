package MITI.bridges.datatypelib;

/**
 * The data type of a target data store that a MIR type exports to: its name, whether the store
 * type takes a length and a scale, and tool data, the tool-specific extras of the mapping (empty
 * when it has none).
 */
public class ExportDataTypeInfo
{
  private final String storeDatatype;
  private final boolean hasLength;
  private final boolean hasScale;
  private final String toolData;

  public ExportDataTypeInfo(String storeDatatype, boolean hasLength, boolean hasScale, String toolData)
  {
    this.storeDatatype = storeDatatype;
    this.hasLength = hasLength;
    this.hasScale = hasScale;
    this.toolData = toolData;
  }

  public String getStoreDatatype()
  {
    return storeDatatype;
  }

  public boolean getHasLength()
  {
    return hasLength;
  }

  public boolean getHasScale()
  {
    return hasScale;
  }

  public String getToolData()
  {
    return toolData;
  }
}
