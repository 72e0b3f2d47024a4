/*
 * Holds one row per column of an index. The inherited name holds the table, not the index, and the
 * index and column names are separate fields. getFeature rebuilds the indexed column from the
 * catalog, schema, table and column names.
 */
package MITI.bridges.jdbc4.Import.database.objects;

/**
 * One column of an index.
 */
public class IndexMember extends DbObject
{
  private String indexName;
  private String columnName;
  /**
   * The column's place within the index, 0 until set.
   */
  private short position = 0;
  private String indexQualifier;
  private boolean unique = false;
  private boolean clustered = false;
  /**
   * Columns count as ascending unless setAscending(false) is called.
   */
  private boolean ascending = true;

  public IndexMember(String catalogName, String schemaName, String classifierName, String indexName, String columnName)
  {
    // The table becomes the DbObject name. For index IX1 on EMP(ID), getName gives "EMP" and
    // getIndexName gives "IX1".
    super(catalogName, schemaName, classifierName);
    this.indexName = truncate(indexName);
    this.columnName = truncate(columnName);
  }

  public Feature getFeature()
  {
    // Here getName() is the table name, so the feature belongs to the indexed table.
    return new Feature(getCatalogName(), getSchemaName(), getName(), columnName);
  }

  public String getIndexName()
  {
    return indexName;
  }

  public void setPosition(short position)
  {
    this.position = position;
  }

  public short getPosition()
  {
    return position;
  }

  /**
   * The catalog or schema the index itself belongs to, when it differs from its table's.
   */
  public void setIndexQualifier(String indexQualifier)
  {
    // Stored as given, without truncate, unlike the index and column names.
    this.indexQualifier = indexQualifier;
  }

  public void setUnique(boolean unique)
  {
    this.unique = unique;
  }

  public boolean isUnique()
  {
    return unique;
  }

  public void setClustered(boolean clustered)
  {
    this.clustered = clustered;
  }

  public boolean isClustered()
  {
    return clustered;
  }

  public void setAscending(boolean ascending)
  {
    this.ascending = ascending;
  }

  public boolean isAscending()
  {
    return ascending;
  }
}
