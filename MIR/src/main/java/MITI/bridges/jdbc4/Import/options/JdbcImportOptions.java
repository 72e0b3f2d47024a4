package MITI.bridges.jdbc4.Import.options;

/**
 * Options of an import through the standard JDBC metadata calls: how names compare and the
 * queries that read what those calls do not give (synonyms, view and procedure source).
 */
public class JdbcImportOptions extends ImportOptions
{
	/** How the database compares names. */
	public enum CaseSensitivity
	{
		/** As the driver reports it. */
		Auto,
		CaseSensitive,
		CaseInsensitive
	}

	private CaseSensitivity caseSensitive = CaseSensitivity.Auto;
	private String extractSynonym;
	private String extractSql;
	private String extractStoredProceduresText;

	public JdbcImportOptions(String driver, String connectionString)
	{
		super(driver, connectionString);
	}

	public void setCaseSensitive(CaseSensitivity caseSensitive)
	{
		this.caseSensitive = caseSensitive;
	}

	public CaseSensitivity isCaseSensitive()
	{
		return caseSensitive;
	}

	/**
	 * A query listing the synonyms: [catalog,] schema, synonym, target schema, target name. "(?)"
	 * in it stands for the list of imported schemas.
	 */
	public void setExtractSynonym(String extractSynonym)
	{
		this.extractSynonym = extractSynonym;
	}

	public String getExtractSynonym()
	{
		return extractSynonym;
	}

	/**
	 * A query listing the view sources: [catalog,] schema, view, text.
	 */
	public void setExtractSql(String extractSql)
	{
		this.extractSql = extractSql;
	}

	public String getExtractSql()
	{
		return extractSql;
	}

	/**
	 * A query listing the stored procedure sources: [catalog,] schema, procedure, text.
	 */
	public void setExtractStoredProceduresText(String extractStoredProceduresText)
	{
		this.extractStoredProceduresText = extractStoredProceduresText;
	}

	public String getExtractStoredProceduresText()
	{
		return extractStoredProceduresText;
	}
}
