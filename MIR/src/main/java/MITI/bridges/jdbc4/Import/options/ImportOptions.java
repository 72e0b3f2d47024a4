package MITI.bridges.jdbc4.Import.options;

import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;

/**
 * What a database import reads and how it connects: the JDBC driver class and connection string,
 * the login, the catalog, the schema and table filters and what to import besides the tables.
 */
public class ImportOptions
{
	/** How much of the stored procedures is imported. */
	public enum SPImportType
	{
		/** Names and arguments. */
		SIGNATURE,
		/** Also the source code. */
		CODE,
		/** Also the source code, parsed for the data lineage. */
		LINEAGE;

		/**
		 * The type at the given place of the option's value list; anything else gives SIGNATURE.
		 */
		public static SPImportType fromInteger(int value)
		{
			SPImportType[] types = values();
			return value >= 0 && value < types.length ? types[value] : SIGNATURE;
		}
	}

	private final String driver;
	private final String connectionString;
	private String user;
	private String password;
	private String catalog;
	private String schemas = "";
	private SqlFilterPrinter schemaPrinter = new SqlFilterPrinter(new SqlFilterParser(null), SqlFilterPrinter.TargetType.Schema);
	private SqlFilterPrinter tablesPrinter = new SqlFilterPrinter(new SqlFilterParser(null), SqlFilterPrinter.TargetType.Table);
	private boolean importIndexes = false;
	private SPImportType spImportType = SPImportType.SIGNATURE;
	private boolean loadSequences = true;
	private boolean loadTriggers = true;
	private boolean systemObjectsImport = false;
	private int fetchSize = 0;

	public ImportOptions(String driver, String connectionString)
	{
		this.driver = driver;
		this.connectionString = connectionString;
	}

	public String getDriver()
	{
		return driver;
	}

	public String getConnectionString()
	{
		return connectionString;
	}

	public void setUser(String user)
	{
		this.user = user;
	}

	public String getUser()
	{
		return user;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public String getPassword()
	{
		return password;
	}

	/**
	 * The catalog (database) to import; an empty value means the connection's own.
	 */
	public void setCatalogs(String catalog)
	{
		this.catalog = catalog == null || catalog.trim().isEmpty() ? null : catalog.trim();
	}

	/**
	 * The catalog to import, or null for the connection's own.
	 */
	public String getCatalog()
	{
		return catalog;
	}

	/**
	 * The schema list as the user gave it.
	 */
	public void setSchemas(String schemas)
	{
		this.schemas = schemas == null ? "" : schemas;
	}

	public String getSchemas()
	{
		return schemas;
	}

	public void setSchemasFilter(SqlFilterPrinter schemaPrinter)
	{
		this.schemaPrinter = schemaPrinter;
	}

	public SqlFilterPrinter getSchemaPrinter()
	{
		return schemaPrinter;
	}

	public void setTableFilter(SqlFilterPrinter tablesPrinter)
	{
		this.tablesPrinter = tablesPrinter;
	}

	public SqlFilterPrinter getTablesPrinter()
	{
		return tablesPrinter;
	}

	public void setImportIndexes(boolean importIndexes)
	{
		this.importIndexes = importIndexes;
	}

	public boolean isImportIndexes()
	{
		return importIndexes;
	}

	public void setSPImportType(SPImportType spImportType)
	{
		this.spImportType = spImportType;
	}

	public SPImportType getSPImportType()
	{
		return spImportType;
	}

	public boolean isImportStoredProceduresCode()
	{
		return spImportType != SPImportType.SIGNATURE;
	}

	public void setIsLoadSequences(boolean loadSequences)
	{
		this.loadSequences = loadSequences;
	}

	public boolean getIsLoadSequences()
	{
		return loadSequences;
	}

	public void setIsLoadTriggers(boolean loadTriggers)
	{
		this.loadTriggers = loadTriggers;
	}

	public boolean getIsLoadTriggers()
	{
		return loadTriggers;
	}

	/**
	 * Whether the objects of the system schemas are imported too.
	 */
	public void setIsSystemObjectsImport(boolean systemObjectsImport)
	{
		this.systemObjectsImport = systemObjectsImport;
	}

	public boolean getIsSystemObjectsImport()
	{
		return systemObjectsImport;
	}

	/**
	 * Rows the driver fetches per round trip; 0 leaves the driver's own setting.
	 */
	public void setFetchSize(int fetchSize)
	{
		this.fetchSize = fetchSize;
	}

	public int getFetchSize()
	{
		return fetchSize;
	}
}
