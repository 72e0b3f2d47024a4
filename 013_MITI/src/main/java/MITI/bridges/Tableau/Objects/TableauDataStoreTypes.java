package MITI.bridges.Tableau.Objects;

import MITI.bridges.datatypelib.MIRDataStoreVersion;

import java.util.HashMap;
import java.util.Map;

/**
 * map Tableau type to MIR datastore type.
 * <p>
 * 	The fields here should match what we have in the MIR.
 * 	If we don't have it in the MIR, this should map to 'GENERIC'
 * </p>
 */
public enum TableauDataStoreTypes {

					 // tableau id, MIR datastore id, MIR datastore version
	UNKNOWN					   (null               , "MIRGENERIC", new MIRDataStoreVersion("FILE", 1, 0, 0))
	// tableau -- data extracts
	,TableauDataExtract        ("dataengine"       , "MIRGENERIC", new MIRDataStoreVersion("TABLEAU", 1,0,0))
	,TableauWorkbook           (null               , null, null)
	,TableauServer             ("sqlproxy"         , "MIRGENERIC", new MIRDataStoreVersion("TABLEAU", 1,0,0))
	,MicrosoftAccess           ("msaccess"         , "MIRGENERIC", new MIRDataStoreVersion("ACCESS", 14,0, 0))
	,MicrosoftExcel            ("excel"            , "MICROSOFT EXCEL"			, new MIRDataStoreVersion("MICROSOFT EXCEL.HYPERSONIC_SQL", 2, 0, 0))
	,MicrosoftExcelDirect      ("excel-direct"     , "MICROSOFT EXCEL"		, new MIRDataStoreVersion("MICROSOFT EXCEL.HYPERSONIC_SQL", 2, 0, 0))
	,TextFile                  (null               , null, null)
	,ActianVectorwise          (null               , null, null)
	,AsterDataNCluster         (null               , null, null)
	,ClauderaHadoop            (null               , null, null)
	,DataStaxEnterprise        (null               , null, null)
	,EMCGreenplum              ("greenplum"        , "MIRGENERIC", new MIRDataStoreVersion("POSTGRESQL",	9, 2,0))
	,Firebird                  (null               , null, null)
	,GoogleAanalytics          (null               , null, null)
	,GoogleBigQuery            (null               , null, null)
	,HortonworksHadoopHive	   ("hortonworkshadoophive" , "MIRGENERIC", new MIRDataStoreVersion("HIVE", 1, 0, 0))
	,HadoopHive                ("hadoophive"       , "MIRGENERIC", new MIRDataStoreVersion("HIVE", 1, 0, 0))
	                                                                                                                  
	,HPVertica                 (null               , null, null)
	,IbmDb2                    ("db2"              , "MIRGENERIC", new MIRDataStoreVersion("DB2/390", 10, 0, 0))
	,IbmNetezza                ("netezza"          , "MIRGENERIC", new MIRDataStoreVersion("NETEZZA", 6, 0, 0 ))
	,MapRHadoopHive            (null               , null, null)
	,MicrosoftAnalysisServices (null               , null, null)
	,MicrosoftPowerPivot       (null               , null, null)
	,MicrosoftSqlServer        ("sqlserver"     , "MIRGENERIC", new MIRDataStoreVersion("MICROSOFT SQL SERVER", 10, 0, 0))

	,MySql                     ("mysql"            , "MIRGENERIC", new MIRDataStoreVersion("MYSQL", 5, 0, 0))

	,OData                     (null               , null, null)
	,Oracle                    ("oracle"           , "MIRGENERIC", new MIRDataStoreVersion("ORACLE", 10, 0, 0)) 
	,OracleEssbase             (null               , null, null)
	,ParAccel                  (null               , null, null)
	,PostgreSql                ("postgres"         , "MIRGENERIC", new MIRDataStoreVersion("POSTGRESQL", 9, 2, 0))
	,ProgressOpenEdge          (null               , null, null)
	,Salesforce                (null               , null, null)
	,SapHana                   (null               , null, null)
	// SAP NetWeaver Business Warehouse
	,SapNetWeaverBW            (null               , "SAP_BW", new MIRDataStoreVersion("SAP_BW", 1, 0, 0))
	,SapSybaseIq               (null               , null, null)
	,Teradata                  ("teradata"         , "MIRGENERIC", new MIRDataStoreVersion("TERADATA", 1, 0, 0))
	,WindowsAzureMarketplaceDataMarket (null       , null, null)
	// genericodbc -- generic ODBC
	,Odbc                      ("genericodbc"      , "MIRGENERIC", new MIRDataStoreVersion("ODBC", 2, 0, 0))
	// Vectorwise
	,Vectorwise                ("vectorwise"       , "TABLEAU"   , new MIRDataStoreVersion("TABLEAU", 1, 0, 0), "vectorwise")
	// essbase
	,Essbase                   ("essbase"          , "TABLEAU"   , new MIRDataStoreVersion("TABLEAU", 1, 0, 0))
	// DataStax
	,DataStax                  ("DataStax"         , "TABLEAU"   , new MIRDataStoreVersion("TABLEAU", 1, 0, 0))
	// Tableau 
	,Tableau                   ("tableau"          , "TABLEAU"   , new MIRDataStoreVersion("TABLEAU", 1, 0, 0))

	;
	
	/**
	 * Tableau ID for data source types.
	 */
	private final String _tableauId;
	
	/**
	 * MIR Datastore ID
	 */
	private final String _mirDataStoreId;
	
	/**
	 * MIR Datastore ID for SQL Parser Language, 
	 * for some cases, SQL parser language is different to MIR DataStoreId
	 */
	private final String _parserLangId;

	/**
	 * MIR Datastore version
	 */
	private final MIRDataStoreVersion _dataStoreVersion;

	/**
	 * Filled in the static block; enum constants are built before these fields, so constructors
	 * must not use them.
	 */
	private static Map<String, TableauDataStoreTypes> _tableauIdToValue = new HashMap<String, TableauDataStoreTypes>();
	private static Map<String, TableauDataStoreTypes> _mirIdToValue = new HashMap<String, TableauDataStoreTypes>();
	
	/**
	 * Runs once, after all constants exist, visiting them in declaration order.
	 */
	static
	{
		for (TableauDataStoreTypes t : TableauDataStoreTypes.class.getEnumConstants())
		{
			MIRDataStoreVersion mirVersion = t.getMirDataStoreVersion();
			
			// When several constants share a data store type, the last in declaration order wins,
			// so reordering constants changes what getValueFromMirId returns.
			if (mirVersion != null)
				_mirIdToValue.put(mirVersion.getDataStoreType(), t);
				
			String id = t.getTableauId();
			
			// Constants without a Tableau id are never registered, so they count as unsupported
			// and getValueFromTableauId never returns them; SapNetWeaverBW is reachable only by
			// its MIR id.
			if (id != null)
			{
				_tableauIdToValue.put(id,  t);
			
			}
		}
	}
	
	/** constructor for TableauDataSourceTypes
	 * @param tableauId
	 * 		tableau datastore id
	 * @param mirId
	 * 		MIR datastore id
	 * @param dataStoreVersion
	 * 		MIR datastore version
	 */
	private TableauDataStoreTypes(String tableauId, String mirId, MIRDataStoreVersion dataStoreVersion)
	{
		// Without a parser language, getParserLangId falls back to the data store type.
		this(tableauId, mirId, dataStoreVersion, null);
	}
	
	/** constructor for TableauDataSourceTypes
	 * @param tableauId
	 * 		tableau datastore id
	 * @param mirId
	 * 		MIR datastore id
	 * @param dataStoreVersion
	 * 		MIR datastore version
	 * @param parserLangId
	 * 		SQL parser language id
	 */
	private TableauDataStoreTypes(String tableauId, String mirId, MIRDataStoreVersion dataStoreVersion, String parserLangId)
	{
		this._tableauId = tableauId;
		this._mirDataStoreId = mirId;
		this._dataStoreVersion = dataStoreVersion;
		this._parserLangId = parserLangId;
	}

	/**
	  * Retrieve the literal Tableau id for this type.
	  * @return tableau Id.
	  */
	public String getTableauId()
	{
		return this._tableauId;
	}
	
	/**
	  * Retrieve MIR Datastore Id for tableau type.
	  * @return MIR Datastore id. 
	  */
	public String getMirDataStoreId()
	{
		return this._mirDataStoreId;
	}

	/**
	  * Retrieve the Parser Language Id for SQL statements.
	  * @return Parser Language Id. 
	  */
	public String getParserLangId()
	{
		// Only Vectorwise sets its own parser language here.
		return _parserLangId == null ? _dataStoreVersion.getDataStoreType() : _parserLangId;
	}

	/**
	  * Retrieve the MIR data store version for tableau datastore type.
	  * @return MIR data store version. 
	  */
	public MIRDataStoreVersion getMirDataStoreVersion()
	{
		return this._dataStoreVersion;
	}
	/**
	 *  whether the data store type is supported by MITI
	 * @param dataStoreId
	 * 			genericodbc for normal odbc
	 * @return
	 * 			false - 	data store type is not supported
	 * 			true-  data store type is supported
	 */
	public static boolean isSupportedTableauId(String dataStoreId)
	{
		// Lookup is exact and case-sensitive, e.g. "DataStax" matches but "datastax" does not;
		// null gives false because no null key is stored.
		TableauDataStoreTypes type = _tableauIdToValue.get(dataStoreId);
		if (type != null)
		{
			return true;
		}		
		return false;
	} 
	/** get tableau datastore type according to tableau datastore id 
	 * @param dataStoreId
	 * 			genericodbc for normal odbc
	 * @return type
	 * 			tableau data store type 
	 */
	public static TableauDataStoreTypes getValueFromTableauId(String dataStoreId)
	{
		// Unknown or null ids map to UNKNOWN rather than null.
		TableauDataStoreTypes type = _tableauIdToValue.get(dataStoreId);
		return type != null ? type : UNKNOWN;
	}


	/** get tableau datastore type according to MIR datastore id 
	 * @param dataStoreType
	 * 			MIR data store type 
	 * @return TableauDataStoreType
	 * 			tableau data store type 
	 */
	public static TableauDataStoreTypes getValueFromMirId(String dataStoreType)
	{
		// Unknown or null types map to UNKNOWN rather than null; a shared type resolves to the
		// constant registered last.
		TableauDataStoreTypes type = _mirIdToValue.get(dataStoreType);
		return type != null ? type : UNKNOWN;
	}
}
