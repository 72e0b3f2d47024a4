package MITI.bridges.jdbc4.Import.database.objects;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A database object read from the catalog, named by catalog, schema and name. The objects refer
 * to each other by these names only; the model processor resolves them in the model.
 */
public class DbObject
{
  /**
   * Catalogs that pad names with blanks (fixed-length CHAR columns) set this, and every name
   * given to an object is then cut at its trailing blanks.
   */
  public static boolean isTruncateMode = false;

  private String catalogName;
  private String schemaName;
  private String name;
  private String comment = "";
  private LinkedHashMap<String, String> udps = new LinkedHashMap<String, String>();

  public DbObject(String catalogName, String schemaName, String name)
  {
    this.catalogName = truncate(catalogName);
    this.schemaName = truncate(schemaName);
    this.name = truncate(name);
  }

  /**
   * Cuts the trailing blanks in truncate mode; null stays null.
   */
  protected static String truncate(String value)
  {
    if (!isTruncateMode || value == null)
      return value;
    int end = value.length();
    while (end > 0 && value.charAt(end - 1) == ' ')
      end--;
    return value.substring(0, end);
  }

  public String getCatalogName()
  {
    return catalogName;
  }

  public String getSchemaName()
  {
    return schemaName;
  }

  public String getName()
  {
    return name;
  }

  public String getComment()
  {
    return comment;
  }

  /**
   * A null comment is kept as an empty one.
   */
  public void setComment(String comment)
  {
    this.comment = comment == null ? "" : comment;
  }

  /**
   * A user-defined property; a later value for the same name replaces the earlier one.
   */
  public void addUDP(String name, String value)
  {
    udps.put(name, value);
  }

  public Set<Map.Entry<String, String>> getUDPs()
  {
    return udps.entrySet();
  }

  public String getPropertyValue(String name)
  {
    return udps.get(name);
  }

  /**
   * The schema this object lives in.
   */
  public Schema getSchema()
  {
    return new Schema(catalogName, schemaName);
  }
}
