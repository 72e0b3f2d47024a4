package MITI.bridges.datatypelib;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.DTLIB;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRType;

import java.sql.JDBCType;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Converts the native data type names of a data store to MIR data types ("SQL_VARCHAR", ...):
 * the names of the data store's own types, then the SQL names most stores share, then the MIR
 * names themselves. A name none of these knows is the undefined type.
 */
public class MIRDataTypeConverter
{
  /** Names that most data stores share. */
  private static final Map<String, String> COMMON = new HashMap<String, String>();
  /** The types of a data store, by data store type (the part before a '.' for a tool's subset). */
  private static final Map<String, Map<String, String>> STORES = new HashMap<String, Map<String, String>>();
  /** The type a data store exports for a MIR data type, where it has fewer types than the MIR ones. */
  private static final Map<String, Map<String, String>> EXPORTS = new HashMap<String, Map<String, String>>();

  static
  {
    put(COMMON, "INT", "SQL_INTEGER", "CHARACTER", "SQL_CHAR", "CHARACTER VARYING", "SQL_VARCHAR", "CHAR VARYING", "SQL_VARCHAR",
      "NATIONAL CHARACTER", "SQL_NCHAR", "NATIONAL CHARACTER VARYING", "SQL_NVARCHAR", "DOUBLE PRECISION", "SQL_DOUBLE", "DEC", "SQL_DECIMAL",
      "DATETIME", "SQL_TIMESTAMP", "TEXT", "SQL_LONGVARCHAR", "BIT", "SQL_BOOLEAN", "BOOL", "SQL_BOOLEAN", "BYTE", "SQL_TINYINT",
      "LONG VARCHAR", "SQL_LONGVARCHAR", "STRING", "SQL_VARCHAR", "NUMBER", "SQL_NUMERIC",
      "TIMESTAMP WITHOUT TIME ZONE", "SQL_TIMESTAMP", "TIMESTAMP WITH TIME ZONE", "SQL_TIMESTAMP", "TIME WITHOUT TIME ZONE", "SQL_TIME",
      "TIME WITH TIME ZONE", "SQL_TIME", "INT2", "SQL_SMALLINT", "INT4", "SQL_INTEGER", "INT8", "SQL_BIGINT", "FLOAT4", "SQL_REAL",
      "FLOAT8", "SQL_DOUBLE");
    put(store("ORACLE"), "VARCHAR2", "SQL_VARCHAR", "NVARCHAR2", "SQL_NVARCHAR", "NUMBER", "SQL_NUMERIC", "LONG", "SQL_LONGVARCHAR",
      "RAW", "SQL_VARBINARY", "LONG RAW", "SQL_LONGVARBINARY", "DATE", "SQL_TIMESTAMP", "BINARY_FLOAT", "SQL_REAL",
      "BINARY_DOUBLE", "SQL_DOUBLE", "ROWID", "SQL_VARCHAR", "UROWID", "SQL_VARCHAR", "BFILE", "SQL_LONGVARBINARY");
    put(store("MICROSOFT SQL SERVER"), "DATETIME", "SQL_TIMESTAMP", "DATETIME2", "SQL_TIMESTAMP", "SMALLDATETIME", "SQL_TIMESTAMP",
      "TEXT", "SQL_LONGVARCHAR", "NTEXT", "SQL_NLONGVARCHAR", "IMAGE", "SQL_LONGVARBINARY", "MONEY", "SQL_DECIMAL",
      "SMALLMONEY", "SQL_DECIMAL", "BIT", "SQL_BOOLEAN", "UNIQUEIDENTIFIER", "SQL_CHAR");
    put(store("ERWIN"), "NUMBER", "SQL_NUMERIC", "DATETIME", "SQL_TIMESTAMP", "LONG VARCHAR", "SQL_LONGVARCHAR", "STRING", "SQL_VARCHAR",
      "MONEY", "SQL_DECIMAL", "BLOB", "SQL_BLOB");
    put(store("CASSANDRA"), "TEXT", "SQL_VARCHAR", "ASCII", "SQL_VARCHAR", "VARINT", "SQL_NUMERIC", "UUID", "SQL_CHAR", "TIMEUUID", "SQL_CHAR",
      "COUNTER", "SQL_BIGINT", "INET", "SQL_VARCHAR");
    put(store("MONGODB"), "LONG", "SQL_BIGINT", "DATE", "SQL_TIMESTAMP", "OBJECT_ID", "SQL_CHAR", "REFERENCED_DOCUMENT", "SQL_CHAR",
      "SYMBOL", "SQL_VARCHAR");
    put(store("SAP_R3"), "ACCP", "SQL_CHAR", "CHAR", "SQL_CHAR", "CLNT", "SQL_CHAR", "CUKY", "SQL_CHAR", "CURR", "SQL_DECIMAL",
      "DATS", "SQL_DATE", "DEC", "SQL_DECIMAL", "FLTP", "SQL_DOUBLE", "INT1", "SQL_TINYINT", "INT2", "SQL_SMALLINT", "INT4", "SQL_INTEGER",
      "INT8", "SQL_BIGINT", "LANG", "SQL_CHAR", "LCHR", "SQL_LONGVARCHAR", "LRAW", "SQL_LONGVARBINARY", "NUMC", "SQL_CHAR",
      "PREC", "SQL_SMALLINT", "QUAN", "SQL_DECIMAL", "RAW", "SQL_VARBINARY", "RAWSTRING", "SQL_LONGVARBINARY", "SSTRING", "SQL_VARCHAR",
      "STRING", "SQL_LONGVARCHAR", "TIMS", "SQL_TIME", "UNIT", "SQL_CHAR", "VARC", "SQL_VARCHAR");
    // the types of the business objects and columns of BO universes
    put(store("BO INFORMATION DESIGN TOOL"), "STRING", "SQL_VARCHAR", "NUMERIC", "SQL_NUMERIC", "DATE", "SQL_DATE", "DATETIME", "SQL_TIMESTAMP",
      "BOOLEAN", "SQL_BOOLEAN", "BLOB", "SQL_BLOB", "LONG TEXT", "SQL_LONGVARCHAR");
    // SAP BW's InfoObjects have the types of the same ABAP dictionary
    STORES.put("SAP_BW", STORES.get("SAP_R3"));
    put(store("TALEND"), "id_String", "SQL_VARCHAR", "id_Integer", "SQL_INTEGER", "id_Long", "SQL_BIGINT", "id_Short", "SQL_SMALLINT",
      "id_Byte", "SQL_TINYINT", "id_Double", "SQL_DOUBLE", "id_Float", "SQL_REAL", "id_BigDecimal", "SQL_DECIMAL",
      "id_Boolean", "SQL_BOOLEAN", "id_Date", "SQL_TIMESTAMP", "id_Character", "SQL_CHAR", "id_byte[]", "SQL_VARBINARY",
      "id_Object", "SQL_LONGVARBINARY");
    put(store("W3C XML XSD"), "string", "SQL_VARCHAR", "normalizedString", "SQL_CHAR", "int", "SQL_INTEGER", "long", "SQL_BIGINT",
      "short", "SQL_SMALLINT", "byte", "SQL_TINYINT", "decimal", "SQL_DECIMAL", "integer", "SQL_NUMERIC", "double", "SQL_DOUBLE",
      "float", "SQL_REAL", "boolean", "SQL_BOOLEAN", "date", "SQL_DATE", "dateTime", "SQL_TIMESTAMP", "time", "SQL_TIME",
      "base64Binary", "SQL_VARBINARY", "hexBinary", "SQL_BINARY");
    put(store("INFORMATICA DEVELOPER"), "BIGINT", "SQL_BIGINT", "BINARY", "SQL_VARBINARY", "DATE/TIME", "SQL_TIMESTAMP", "DECIMAL", "SQL_DECIMAL",
      "DOUBLE", "SQL_DOUBLE", "INTEGER", "SQL_INTEGER", "STRING", "SQL_VARCHAR", "TEXT", "SQL_LONGVARCHAR");
    Map<String, String> developer = new HashMap<String, String>();
    EXPORTS.put("INFORMATICA DEVELOPER", developer);
    put(developer, "SQL_BIGINT", "bigint", "SQL_INTEGER", "integer", "SQL_SMALLINT", "integer", "SQL_TINYINT", "integer",
      "SQL_DECIMAL", "decimal", "SQL_NUMERIC", "decimal", "SQL_DOUBLE", "double", "SQL_FLOAT", "double", "SQL_REAL", "double",
      "SQL_CHAR", "string", "SQL_VARCHAR", "string", "SQL_NCHAR", "string", "SQL_NVARCHAR", "string", "SQL_BOOLEAN", "string",
      "SQL_LONGVARCHAR", "text", "SQL_NLONGVARCHAR", "text", "SQL_CLOB", "text", "SQL_DATE", "date/time", "SQL_TIME", "date/time",
      "SQL_TIMESTAMP", "date/time", "SQL_BINARY", "binary", "SQL_VARBINARY", "binary", "SQL_LONGVARBINARY", "binary", "SQL_BLOB", "binary");
  }

  /** The data store types the types are known of, besides those of STORES. */
  private static final Set<String> KNOWN = new HashSet<String>(Arrays.asList("MIR", "ODBC", "FILE", "DB2/UDB", "DB2/390",
    "TERADATA", "SYBASE", "INFORMIX", "MYSQL", "POSTGRESQL", "NETEZZA", "HIVE", "ACCESS"));
  /** The data store types of a tool (the mapping name), known as "TOOL.TYPE". */
  private static final Map<String, Set<String>> TOOL_TYPES = new HashMap<String, Set<String>>();

  static
  {
    TOOL_TYPES.put("INFORMATICA POWERCENTER", new HashSet<String>(Arrays.asList("FLAT FILE", "VSAM", "XML", "IMS", "SIEBEL")));
  }

  /**
   * The data store version whose types convert those of a data store version for a tool (the
   * mapping name, may be null): the tool's own type ("INFORMATICA POWERCENTER.FLAT FILE" for
   * "Flat File"), else a known data store type, in upper case ("DB2" is "DB2/UDB"); the types do
   * not differ between versions, so the version stays.
   *
   * @return null when the data store type is not known
   */
  public static MIRDataStoreVersion findClosestImportVersion(MIRDataStoreVersion version, String mappingName) throws MIRException
  {
    if (version == null || version.getDataStoreType() == null)
      return null;
    String type = version.getDataStoreType().trim().replaceAll("\\s+", " ").toUpperCase(Locale.ROOT);
    if (type.equals("DB2"))
      type = "DB2/UDB";
    if (mappingName != null && TOOL_TYPES.containsKey(mappingName) && TOOL_TYPES.get(mappingName).contains(type))
      type = mappingName + "." + type;
    else if (!type.equals(mappingName) && !KNOWN.contains(type) && !STORES.containsKey(type))
      return null;
    return new MIRDataStoreVersion(type, version.getMajorVersion(), version.getMinorVersion(), version.getReleaseVersion());
  }

  private static Map<String, String> store(String dataStoreType)
  {
    Map<String, String> types = new LinkedHashMap<String, String>();
    STORES.put(dataStoreType, types);
    return types;
  }

  private static void put(Map<String, String> types, String... pairs)
  {
    for (int i = 0; i + 1 < pairs.length; i += 2)
      types.put(pairs[i], pairs[i + 1]);
  }

  private final MIRDataStoreVersion targetDataStore;
  private final String mappingName;

  /**
   * @param targetDataStore the data store whose types are converted for the generic type system
   */
  public MIRDataTypeConverter(MIRDataStoreVersion targetDataStore)
  {
    this(targetDataStore, "MIRGENERIC");
  }

  /**
   * @param targetDataStore the data store whose types are converted
   * @param mappingName the type system they are converted for (e.g. "MIRGENERIC")
   */
  public MIRDataTypeConverter(MIRDataStoreVersion targetDataStore, String mappingName)
  {
    this.targetDataStore = targetDataStore;
    this.mappingName = mappingName;
  }

  /**
   * Converts MIR types (of the source data store) to those of the target data store.
   */
  public MIRDataTypeConverter(MIRDataStoreVersion sourceDataStore, MIRDataStoreVersion targetDataStore)
  {
    this(targetDataStore, "MIRGENERIC");
  }

  /**
   * The data store version an export writes types for: the version itself when it names a data
   * store, else null.
   */
  public static MIRDataStoreVersion findClosestExportVersion(MIRDataStoreVersion version, String mappingName)
  {
    return version != null && version.isValid() ? version : null;
  }

  public MIRDataStoreVersion getTargetDataStore()
  {
    return targetDataStore;
  }

  /**
   * @return the MIR data type of a native type name (without length or scale; the data store's own
   *         names as they are spelled, as Talend's "id_String", or in any case) or of a
   *         java.sql.Types code as text (the JDBC importers' type names), "undefined" when unknown
   */
  public String getImportTypeName(String nativeType)
  {
    if (nativeType == null)
      return MIRBaseTypeList.getDataTypeName(null);
    String name = nativeType.trim().replaceAll("\\s+", " ").toUpperCase(Locale.ROOT);
    if (name.matches("-?\\d+"))
    {
      try
      {
        name = JDBCType.valueOf(Integer.parseInt(name)).getName();
      }
      catch (IllegalArgumentException e)
      {
      }
    }
    Map<String, String> types = STORES.get(storeName());
    if (types != null && types.containsKey(nativeType.trim()))
      return types.get(nativeType.trim());
    if (types != null && types.containsKey(name))
      return types.get(name);
    if (COMMON.containsKey(name))
      return COMMON.get(name);
    return MIRBaseTypeList.getDataTypeName(name);
  }

  public static boolean isUndefined(String dataType)
  {
    return MIRBaseTypeList.isMIRUndefined(dataType);
  }

  /**
   * A new derived type for a native type: named after it with its length and scale when given
   * ("VARCHAR(120)", "NUMERIC(10,2)", "NUMERIC(*,2)" without a length), so types that differ in
   * them have different names; of the MIR data type getImportTypeName gives, with the length and
   * scale, and the native type as the store shows it.
   */
  public MIRDerivedType getImportType(String nativeType, int length, int scale, String nativeDisplayName)
  {
    MIRDerivedType type = new MIRDerivedType();
    String size = (length > 0 ? String.valueOf(length) : "*") + (scale > 0 ? "," + scale : "");
    type.setName(length > 0 || scale > 0 ? nativeType + "(" + size + ")" : nativeType);
    type.setDataType(getImportTypeName(nativeType));
    type.setLength(length);
    type.setScale(scale);
    type.setNativeDataType(nativeDisplayName);
    return type;
  }

  /**
   * The data type of the target data store for a MIR type: the type the data store exports for it
   * where it has fewer types, else the first of the data store's own names for its MIR data type, else the MIR name without its "SQL_" prefix (e.g. SQL_VARCHAR
   * gives VARCHAR2 for ORACLE, VARCHAR for others). Character and binary types take a length,
   * decimal types a length (the precision) and a scale. When the mapping is another type system
   * with names of its own (a tool's, e.g. "TALEND"), the type is named in that system and the
   * data store's name is the tool data (SQL_VARCHAR for ORACLE gives id_String, VARCHAR2).
   *
   * @throws MIRException when the type's MIR data type is undefined
   */
  public ExportDataTypeInfo getExportType(MIRType type) throws MIRException
  {
    String dataType = type.getDataType();
    if (dataType.isEmpty() || isUndefined(dataType))
      throw new MIRException(DTLIB.ERROR_EXPORT_MAPPING.getMessage(targetDataStore.getDataStoreType(), type.getName()));
    String storeDatatype = getExportTypeName(dataType);
    boolean decimal = dataType.equals("SQL_DECIMAL") || dataType.equals("SQL_NUMERIC");
    boolean sized = dataType.matches("SQL_N?(VAR)?(CHAR|BINARY)");
    String mapping = mappingName == null ? "" : mappingName.toUpperCase(Locale.ROOT);
    if (STORES.containsKey(mapping) && STORES.get(mapping) != STORES.get(storeName()))
    {
      for (Map.Entry<String, String> entry : STORES.get(mapping).entrySet())
        if (entry.getValue().equals(dataType))
          return new ExportDataTypeInfo(entry.getKey(), decimal || sized, decimal, storeDatatype);
    }
    return new ExportDataTypeInfo(storeDatatype, decimal || sized, decimal, "");
  }

  /**
   * @return the name of the data store's type for a MIR data type ("SQL_VARCHAR"), as getExportType
   *         names it
   */
  public String getExportTypeName(String dataType)
  {
    String storeName = storeName();
    if (EXPORTS.containsKey(storeName) && EXPORTS.get(storeName).containsKey(dataType))
      return EXPORTS.get(storeName).get(dataType);
    Map<String, String> types = STORES.get(storeName);
    if (types != null)
      for (Map.Entry<String, String> entry : types.entrySet())
        if (entry.getValue().equals(dataType))
          return entry.getKey();
    return dataType.startsWith("SQL_") ? dataType.substring(4) : dataType;
  }

  /** The target data store's type, without the part after the '.' of a tool's subset. */
  private String storeName()
  {
    String storeType = targetDataStore.getDataStoreType().toUpperCase(Locale.ROOT);
    int dot = storeType.indexOf('.');
    return dot < 0 ? storeType : storeType.substring(0, dot);
  }

  public static boolean isUndefined(MIRDerivedType type)
  {
    return isUndefined(type.getDataType());
  }
}
