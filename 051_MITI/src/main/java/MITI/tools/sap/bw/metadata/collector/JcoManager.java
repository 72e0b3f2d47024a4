package MITI.tools.sap.bw.metadata.collector;

import MITI.MIRException;
import MITI.bridges.concurrent.MIRThreadPoolManager;
import MITI.bridges.sap.bw.Import.jco.BAPIQueryResult;
import MITI.bridges.sap.bw.Import.jco.BWContainers.IBAPIQueryResult;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;
import MITI.messages.MIRSapBw.MBI_SAPBW;

import com.sap.conn.jco.JCoAttributes;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoFunctionTemplate;
import com.sap.conn.jco.JCoMetaData;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoRecordField;
import com.sap.conn.jco.JCoRecordFieldIterator;
import com.sap.conn.jco.JCoRepository;
import com.sap.conn.jco.JCoStructure;
import com.sap.conn.jco.JCoTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class JcoManager implements IDBCaller
{
	private String ABAP_AS_CONNECTION;
	private String systemID;
	public static final int THREAD_COUNT = 5;
	/**
	 * Static, yet every constructor call replaces it, so creating another JcoManager swaps the
	 * pool for all instances.
	 */
	static private MIRThreadPoolManager sqlThreadPoolManager;
	
	/**
	 * endindex is exclusive. For example, offset 10 and size 4 give endindex 14, so substring(10,
	 * 14) returns 4 characters.
	 */
	private static class FieldInfo{
		public int endindex, offset;
		public FieldInfo(int offset, int size){
			this.endindex = offset+size;
			this.offset = offset;
		}
	};

	/**
	 * Runs one normalized query on a pool thread. A MIRException is logged here and turns into a
	 * null result, never a thrown error.
	 */
	private class SQLQueryTask implements Callable<JCoParameterList>{
		private SQLQuery sqlQuery = null;
		private JCoParameterList queryResults = null;
		public SQLQueryTask(SQLQuery sqlQuery){
			this.sqlQuery = sqlQuery;
		}

		@Override
		public JCoParameterList call(){
			try{
				queryResults = querySapSystemTable(sqlQuery);
			}
			catch (MIRException e){
				MBI_SAPBW.ERR_QUERY_FAILED.log(e, sqlQuery.toString(), e.getMessage()); 
				
			}
			return queryResults;
		}
		public JCoParameterList getResults(){
			return queryResults;
		}
	};

	/*
	 * Dictionary column cache, shared between all queries.  It stores, by table, the list of
	 * columns it contains.  We use this to discard columns which no longer exist in the table
	 * as specified by the metamodel, so that we don't fail.
	 */
	private HashMap<String, HashSet<String>> dictionaryColumns = new HashMap<String, HashSet<String>>();
	private HashSet<String> unknownColumns = new HashSet<String>();

	/**
	 * Constructor of the JcoManager class.
	 * @param ABAP_AS_CONNECTION Name of the JCo destination to connect to.
	 */	
	public JcoManager(String ABAP_AS_CONNECTION){
		this.ABAP_AS_CONNECTION = ABAP_AS_CONNECTION;
		sqlThreadPoolManager= new MIRThreadPoolManager(THREAD_COUNT);
	}

	/**
	 * Retrieves the JCo destination for the configured connection
	 * @return JCoDestination is returned instance
	 * @throws MIRException
	 */
	public JCoDestination retrieveDestination() throws MIRException{
		JCoDestination destination = null;
		
        try{
        	destination = JCoDestinationManager.getDestination(ABAP_AS_CONNECTION);
        }
        catch (JCoException e){
			throw new MIRException(MBI_SAPBW.ERR_CONNECTION_ERROR.getMessage(e.getMessage()),e);
		}

        return destination;
	}
	
	/**
	 * Tests the connection and calls the STFC_CONNECTION function.  If this step does not work it is safe to say that something is wrong with the configuration.
	 * @throws MIRException
	 */
	public void checkConnection() throws MIRException{
		JCoFunction function = null;
		JCoParameterList importParams, exportParams;
		//Retrieve the destination.  If you cannot retrieve the destination, the method will throw an exception
		JCoDestination destination = retrieveDestination();
		
		
		function = retrieveFunction(destination, "STFC_CONNECTION");
		importParams = function.getImportParameterList();
		// STFC_CONNECTION echoes the request text, and the reply in RESPTEXT is logged below as
		// proof of a round trip.
		importParams.setValue("REQUTEXT", "Hello SAP");

		executeFunction(function, destination);
		
		exportParams = function.getExportParameterList();
		MBI_SAPBW.DBG_HELLO_MESSAGE.log(exportParams.getString("RESPTEXT"));

	}

	/**
	 * Execution of the RFC_SYSTEM_INFO function to call the connection information data
	 * @throws MIRException General MIRException
	 */
	protected void checkSystemInfo() throws MIRException{
		
		JCoFunction function = null;
		JCoParameterList exportParams;
		
		//Retrieve the destination.  If you cannot retrieve the destination, the method will throw an exception
		JCoDestination destination = retrieveDestination();
		
		function = retrieveFunction(destination, "RFC_SYSTEM_INFO");

		executeFunction(function, destination);
		
		//Get the results of the function
		exportParams = function.getExportParameterList();
		JCoStructure rfcsi = exportParams.getStructure("RFCSI_EXPORT");

		try{
			JCoAttributes attributes = destination.getAttributes();
				// systemID stays null until this method succeeds; it is set nowhere else.
				systemID = attributes.getSystemID();
		}
		catch (JCoException e){
			throw new MIRException(MBI_SAPBW.ERR_EXECUTE_FUNCTION_ERROR.getMessage("RFC_SYSTEM_INFO", e.getMessage()),e);
		}
		MBI_SAPBW.STS_CONNECTION_SUCCESSFUL.log(systemID);
		JCoMetaData pMetaData = rfcsi.getMetaData();

		//Show the structure contained in the export parameters
		for (int i = 0; i < pMetaData.getFieldCount(); i++) 
		{
			MBI_SAPBW.DBG_SYSTEM_DETAIL.log(pMetaData.getName(i), rfcsi.getString(i));
		}
	}
	
	/**
	 * Gets a function template and a function from the destination specified, from the BW server specified
	 * @param destination The JCoDestination instance to find the function in
	 * @param iFunctionTemplate The name of the function template to find
	 * @return a BW function
	 * @throws MIRException
	 */
	public JCoFunction retrieveFunction(JCoDestination destination, String iFunctionTemplate)throws MIRException {
		JCoFunction function;
		
		//Get the repository from the destination
		JCoRepository repository = retrieveRepository(destination);
		
		MBI_SAPBW.DBG_RETRIEVING_FUNCTIONTEMPLATE.log(iFunctionTemplate);
		JCoFunctionTemplate subFunctionTemplate = null;
		
        try{
        	 //Obtain the required functions from the repositories 
        	subFunctionTemplate = repository.getFunctionTemplate(iFunctionTemplate);
                
        }catch (JCoException e){
                throw new MIRException(MBI_SAPBW.ERR_FUNCTIONTEMPLATE_NOT_FOUND.getMessage(iFunctionTemplate, e.getMessage()),e);
        }
        
        // A missing template gives the same error as a lookup exception, with empty detail text.
        if (subFunctionTemplate == null){
			throw new MIRException(MBI_SAPBW.ERR_FUNCTIONTEMPLATE_NOT_FOUND.getMessage(iFunctionTemplate, ""));
		}
        function = subFunctionTemplate.getFunction();
        
        if (function == null){
			throw new MIRException(MBI_SAPBW.ERR_FUNCTIONTEMPLATE_NOT_FOUND.getMessage(iFunctionTemplate, ""));
		}
        return function;
	}
	
	/**
	 * Executes the JCO function
	 * @param function The JCO function to execute
	 * @param destination The JCoDestination instance to use
	 * @throws MIRException JCO Library Exceptions
	 */
	public void executeFunction(JCoFunction function, JCoDestination destination) throws MIRException {
		//Execution of the function
		try{
        	function.execute(destination);
        }catch (JCoException e){
        	throw new MIRException(MBI_SAPBW.ERR_EXECUTE_FUNCTION_ERROR.getMessage(function.getName(), e.getMessage()),e);
        }
	}
	
	/**
	 * Retrieves and logs the repository from the destination specified, from the connection specified
	 * @param destination
	 * @return a JCoRepository instance from the destination
	 * @throws MIRException
	 */
	protected JCoRepository retrieveRepository(JCoDestination destination) throws MIRException{
		JCoRepository repository = null;
		MBI_SAPBW.DBG_RETRIEVING_REPOSITORY.log();
		
		try{
			repository = destination.getRepository();
		}catch (JCoException e){
			throw new MIRException(MBI_SAPBW.ERR_ERROR_RETRIEVING_REPOSITORY.getMessage(e.getMessage()),e);
		}
		
		if (repository == null){
			throw new MIRException(MBI_SAPBW.ERR_ERROR_RETRIEVING_REPOSITORY.getMessage(""));
		}
		return repository;
	}
	/**
	 * Retrieves the data from an SQL query performed on an SAP System Table.  All values are cast as a String.  This method should not be used for large amounts of data, as it may use a lot of memory and throw a memory error.
	 *
	 * This method execute the Java table of the RFC_READ_TABLE function.
	 * @param sqlQuery SQLQuery instance
	 * @return List<String[]> where each row represents a row in the SAP System Table and each item in the row represents a field in the SAP System Table
	 * @throws MIRException
	 */
	public List<String[]> getDataFromSapSystemTable(SQLQuery sqlQuery) throws MIRException {
		//Results for all optimized queries
		List<String[]> data = Collections.synchronizedList(new ArrayList<String[]>());


		// execute the queries - in parallel if possible
		List<JCoParameterList> results = querySapSystemTableInParallel(sqlQuery);
		
		for (JCoParameterList r : results){
			//Results per optimized query
			displayParameterList(r);
			
			// Get the field offset/length information
			JCoTable fields = r.getTable("FIELDS");
			displayTableMetadata(fields);
			HashMap<String, FieldInfo> offsets_info = getFieldInfo(fields);

			// Get the start of row data table 
	        JCoTable dataTable = r.getTable("DATA");
	        displayTableMetadata(dataTable);
	        // DATA must have rows before the do/while below, which reads the current row before it
	        // calls nextRow.
	        if (dataTable==null || dataTable.getNumRows()==0){
	        	// don't process if there are no rows to parse...  Maybe we should report this?
	            continue;
	        }
	        
		  	// Go through all rows in the recordset	
	        do {
	  			//Find rows on the given iterator
	            JCoRecordFieldIterator iter = dataTable.getRecordFieldIterator();             
	            while (iter.hasNextField()) {
	                JCoRecordField field = iter.nextRecordField();
	                // Row arrays follow the columns of the caller's query, not those of the
	                // normalized queries, so every result row has exactly columns.length entries
	                // in request order.
	                String[] columns = sqlQuery.get_columns();
	                
	                // Only the WA field carries data. Each DATA row is one fixed-width line, and
	                // it is cut into values using the FIELDS offsets, not the delimiter.
	                if (field.getName().equals("WA")){
	        			String dataRow = field.getString();
       			
	                	String rowRecord[];
	                	rowRecord = new String[columns.length];
	        			
	                	for (int i = 0; i < columns.length; i++) {
	                		rowRecord[i] = extractValue(dataRow, offsets_info.get(columns[i]));
	        			}
	        			data.add(rowRecord);
	               	}
	            }
	        } while (dataTable.nextRow());
		}

        return data;
	}

	/**
	 * Optimizes and runs a query on a SAP system table.  The query may be optimized to run in parallel if it is evaluated to be large enough.
	 * @param  sqlQuery SQLQuery representing the query to be performed on the SAP system table.
	 * @return  List<JCoParameterList> Results of the query.  One element represents one query.
	 * @throws MIRException General MBI_SAPBW Exception
	 */
	private List<JCoParameterList>  querySapSystemTableInParallel(SQLQuery sqlQuery) throws MIRException {
		// the query results
		List<JCoParameterList> answers = Collections.synchronizedList(new ArrayList<JCoParameterList>());
		// Each normalized query becomes a separate RFC_READ_TABLE call; their results are merged
		// in the order they appear.
		List<SQLQuery> queriesToExecute = sqlQuery.getNormalizedQueries();
		
		// Start Timer
		long startTime = System.currentTimeMillis();

		MBI_SAPBW.DBG_QUERYING_N_OBJECTS.log(queriesToExecute.size());
		// With a single normalized query, the original query runs on the calling thread and any
		// MIRException reaches the caller. With several, each failure is only logged by its task,
		// and the result may be missing those parts.
		if (queriesToExecute.size()==1) {
			answers.add(querySapSystemTable(sqlQuery));
		} else {
			Collection<SQLQueryTask> tasks = new ArrayList<SQLQueryTask>(); 
			for(SQLQuery runnableQuery : queriesToExecute){
				tasks.add(new SQLQueryTask(runnableQuery));
			}
			try{
				sqlThreadPoolManager.invokeAll(tasks);
			}catch(InterruptedException e){
				e.printStackTrace();
				Thread.currentThread().interrupt();
			}
	
			// A task that failed, or never ran because of the interrupt above, leaves a null
			// result. That result is skipped here, so the list can hold fewer entries than
			// queriesToExecute.
			for (SQLQueryTask task : tasks){
				JCoParameterList answer = task.getResults();
				if (answer != null){
					answers.add(answer);
				}
			}
		}
		
		long endTime = System.currentTimeMillis();
		MBI_SAPBW.DBG_QUERY_TIME.log(formatTime(endTime - startTime));		
		
		return answers;
	}
	
	/**
	 * Reads an SAP system table and typecasts all returned values to String.
	 * @param  sqlQuery Table to read from
	 * @return  JCoParameterList instance.  The JCoParameterList instance can be used to get an array of JCoRecordField values.
	 * @throws MIRException General MBI_SAPBW Exception
	 */
	protected JCoParameterList querySapSystemTable(SQLQuery sqlQuery) throws MIRException {
		
		JCoParameterList answer = null;
		
		MBI_SAPBW.DBG_READING_TABLE.log(sqlQuery.get_tableName());
		
		//Get the destination.  If you are unable to get the destination, this method throws an exception.
		JCoDestination destination = retrieveDestination();

		//Retrieve and execute function
		JCoFunction function = retrieveFunction(destination, "RFC_READ_TABLE");
				
		JCoParameterList importParam =  function.getImportParameterList();
		displayParameterList(importParam);
		importParam.setValue("QUERY_TABLE", sqlQuery.get_tableName());
		importParam.setValue("DELIMITER", "|");  
		
		// Limit the number of rows you report, unless skipRows is specified:
		if(sqlQuery.getMaxRows() > 0)
			importParam.setValue("ROWCOUNT", sqlQuery.getMaxRows());

		if(sqlQuery.getSkipRows() > 0)
			importParam.setValue("ROWSKIPS", sqlQuery.getSkipRows());
		
		JCoParameterList tableParam = function .getTableParameterList();
		displayParameterList(tableParam);
		
		JCoTable options = tableParam.getTable("OPTIONS");
		
		String fullTableName = sqlQuery.get_tableName();
		
		// Add the where clause items:
		String whereClause[] = sqlQuery.get_whereClause();
		// Each where item becomes one OPTIONS row with its text in TEXT, appended in the given
		// order.
		if (whereClause != null) {
			for (String s : whereClause) {
				options.appendRow();
				options.setValue("TEXT", s);
			}
		}
		
		// Add the columns
		String columns[] = sqlQuery.get_columns();
		if (columns!=null) {
			
			HashSet<String> dictionaryColumnMap = null;
			// Tables whose names start with DD skip the dictionary check.
			// queryRawDictionaryColumns itself reads DD03L through this method, so checking DD
			// tables here would recurse without end.
			if (!fullTableName.startsWith("DD")) {
				// Get the columns in the dictionary, so we don't attempt
				// to query against columns that don't exist.
				// from the dictionary.  If we query a column that doesn't
				// exist, the whole query fails.  This is not a run-of-the-mill
				// concern, since table versions change.. this guards against
				// running a metadata collection which is based on an older
				// metamodel.
				synchronized (dictionaryColumns) {
					dictionaryColumnMap = dictionaryColumns.get(fullTableName);
				}
				// The column set is cached per table name for the life of this manager. If DD03L
				// has no rows for the table, an empty set is cached and every requested column is
				// then dropped as unknown.
				if (dictionaryColumnMap == null) {
					dictionaryColumnMap = queryRawDictionaryColumns(fullTableName);
					synchronized (dictionaryColumns) {
						dictionaryColumns.put(fullTableName, dictionaryColumnMap);
					}
				}
			}
			JCoTable sqlDataFields = tableParam.getTable("FIELDS");
			for (String col : columns) {
				// With no column set, as for DD tables, every requested column is sent without
				// checking.
				if (dictionaryColumnMap != null) {
					if (!dictionaryColumnMap.contains(col)) {
						String tabcol = fullTableName + "." + col;
						// Each missing table.column pair is logged only once per manager, however
						// many queries ask for it.
						synchronized (unknownColumns) {
							if (!unknownColumns.contains(tabcol)) {
								unknownColumns.add(tabcol);
								MBI_SAPBW.ERR_TABLE_MISSING_COLUMN.log(fullTableName, col);
							}
						}
						// A dropped column is left out of FIELDS, so it has no offset entry.
						// getDataFromSapSystemTable still gives it a slot in each row, and
						// extractValue fills that slot with an empty string.
						continue;
					}
				}
				sqlDataFields.appendRow();
				sqlDataFields.setValue("FIELDNAME",col);
			}
		}
		
		// Execute the function
		try	{
			executeFunction(function, destination);
		} catch (MIRException e) {
			MBI_SAPBW.ERR_EXECUTE_FUNCTION_ERROR.log(e.getMessage(), sqlQuery.toString());
			// The query text is logged here before the same exception is rethrown. A pool task
			// will log it again with its own message.
			throw e;
		}

		displayParameterList(function.getExportParameterList());
		
		
		//Get the results of the function
		answer = function.getTableParameterList();
		displayParameterList(answer);
		return answer;
	}	

	/**
	 * Reads an SAP system table and typecasts all returned values to String.
	 * @param  iTableName Table to read from
	 * @param  iColumnList Columns to read
	 * @param  iWhereClause Option for where clause, note, the program will add WHERE automatically
	 * @return  JCoParameterList instance.  The JCoParameterList instance can be used to get an array of JCoRecordField values.
	 * @throws MIRException General MBI_SAPBW Exception
	 */
	protected JCoParameterList querySapSystemTable(String iTableName, String[] iColumnList, String[] iWhereClause) throws MIRException {

    	// Each raw where string becomes one WhereClauseItem, in order. A null array means no WHERE
    	// restriction.
    	SQLQuery query = new SQLQuery(iTableName, iColumnList);
    	
    	if (iWhereClause==null) {
    		return querySapSystemTable(query);
    	}
    	// use new representation for logic:
    	for (int i=0;i<iWhereClause.length;i++) {
    		query.addWhereClauseItem(new WhereClauseItem(iWhereClause[i]));
    	}

    	return querySapSystemTable(query);
	}

	/**
 	* Retrieves the data from a BAPI query performed on an BW.  The query result is returned in a JCO call. Further information on the BAPIs can be found in the SAP online documentation
 	* @param bapiName name of the BAPI query
 	* @param inputParameters the map containing the input parameter mapping
 	* @return an object containing an IJCO result
 	* @throws MIRException in case of an error 
	*/
	public IBAPIQueryResult getDataFromSapViaBapi(String bapiName, Map<String,String> inputParameters) throws MIRException{
	
		// Retrieve the destination.  If you cannot retrieve the destination, the method will throw an exception
		JCoDestination destination = retrieveDestination();

		// get the function from the repository
		JCoFunction function = retrieveFunction(destination, bapiName);

		JCoParameterList params = function.getImportParameterList();
		
		// Every value is passed as a String, and entries are applied in the map's iteration order.
		for (Map.Entry<String, String> entry : inputParameters.entrySet()) {
		    String key = entry.getKey();
		    String value = entry.getValue();
		    params.setValue(key, value);
		}

      	// Execution of the function
       	executeFunction(function, destination);

       	// return the result and use the benefit of display the return of the function at once: (before parsing the result in the bridge import)
       	return new BAPIQueryResult(function);
	}
	
	
	/**
	 * The Dictionary table should really be orthogonal to the data tables.  However, it's not accurate.  We need to have
	 * a database table that does not exist in the dictionary, which is kind of a failure on the part of SAP.  We have
	 * to bootstrap anyway, so we allow queries to DD* to go against, fail, or produce potentially incorrect results.
	 * Otherwise, a query against a table not in the dictionary will always fail.
	 */
	protected HashSet<String> queryRawDictionaryColumns(String tableName) throws MIRException {
		
		String[] columns = new String[] {"TABNAME", "FIELDNAME"};
		// Single quotes are doubled so the table name stays inside the literal
		JCoParameterList dictionaryParams = querySapSystemTable("DD03L",columns, new String[] {"TABNAME EQ '" + String.valueOf(tableName).replace("'", "''") + "'"});
		// A null result is returned as is, and the caller caches it. Since a cached null looks the
		// same as no entry, the lookup is attempted again on the next query for that table.
		if (dictionaryParams == null) {
			return null;
		}
		displayParameterList(dictionaryParams);
		
				
		// Get the field offset/length information
		JCoTable fields = dictionaryParams.getTable("FIELDS");
		displayTableMetadata(fields);
		HashMap<String, FieldInfo> offsets_info = getFieldInfo(fields);

		// Get the start of row data table 
        JCoTable dataTable = dictionaryParams.getTable("DATA");
        displayTableMetadata(dataTable);
        HashSet<String> columnsInDictionary = new HashSet<String>();
        // An empty set means no dictionary columns are known, so every column requested for this
        // table is later dropped.
        if (dataTable==null || dataTable.getNumRows()<=0){
            return columnsInDictionary;
        }
        
	  	// Go through all rows in the recordset	
        do {
  			//Find rows on the given iterator
            JCoRecordFieldIterator iter = dataTable.getRecordFieldIterator();             
            while (iter.hasNextField()) {
                JCoRecordField field = iter.nextRecordField();
                if (field.getName().equals("WA")){
        			String dataRow = field.getString();

            	    // Insert values into the hashmap
        			extractValue(dataRow, offsets_info.get(columns[0]));
        			// Only FIELDNAME values are collected. The TABNAME extraction above has no
        			// effect on the result.
        			String value = extractValue(dataRow, offsets_info.get(columns[1]));
        			// Skip the .INCLUDE pseudo-field entries
    				if (!value.equals(".INCLUDE")) {
    					columnsInDictionary.add(value);
    				}
               	}
            }
        } while (dataTable.nextRow());
        return columnsInDictionary;
	}
	
	
	/*** HELPER FUNCTIONS ************************************************************************************/
		
	
	/**
	 * Helper function to get the field offset and length information from JCoTable result recordsets
	 * @param  iJCoTable Java Table with the field information
	 * @return HashMap of FieldInfo objects containing information about the field
	 */
	private HashMap<String, FieldInfo> getFieldInfo(JCoTable iJCoTable) {
		// The do/while runs the body once before testing nextRow, so at least one entry is added
		// per call.
		iJCoTable.firstRow();
		HashMap<String, FieldInfo> fields_info_hash = new HashMap<String, FieldInfo>();
		do {
			int offset = 0;
			String fieldName = "";
			int length = 0;
			
			//Find rows on the given iterator
			JCoRecordFieldIterator iter = iJCoTable.getRecordFieldIterator();             
			while (iter.hasNextField()) {
			    JCoRecordField field = iter.nextRecordField();
			    if (field.getName().equals("OFFSET")){
			   		offset = field.getInt();
			    }else if (field.getName().equals("LENGTH")){
			    	length = field.getInt();
			    }else if(field.getName().equals("FIELDNAME")){
			    	fieldName = field.getString();
			    }
			}
			// Field names are stored upper-cased, but lookups use the requested column names as
			// given. A column requested in lower or mixed case finds no entry and reads as an
			// empty string.
			fields_info_hash.put(fieldName.toUpperCase(), new FieldInfo(offset, length));
		} while (iJCoTable.nextRow());
		return fields_info_hash;
	}

	/**
	 * Utility method which can be overridden for testing to display a JCoTable
	 * @param table the JCoTable to display
	 */
	protected void displayTableMetadata(JCoTable table) {
	}

	/**
	 * Utility method which can be overridden for testing to display a JCoParameterList
	 * @param list
	 */
	protected void displayParameterList(JCoParameterList list)	{
	}

	/**
	 * Get a formatted string representing the time in milliseconds 
	 * @param period The period in milliseconds
	 * @return The formatted string
	 */
	private String formatTime(long period){
		// Fields are not zero-padded. For example, 3723456 ms gives 1:2:3.456, and 61005 ms gives
		// 0:1:1.5.
		int miliseconds = (int)period%1000;
		int seconds = (int)(period/1000)%60;
		int minutes = (int)(period/60000)%60;
		int hours = (int)(period/3600000);
		return hours + ":" + minutes + ":" + seconds + "." + miliseconds;
	}
	
	/**
	 * Extracts the field value based on the field offset information.
	 * @param  iString The string to extract the value from
	 * @param  iFieldInfo Field information from where to extract the value
	 * @return  The fixed length string for the non-null true length of the field in the string
	 */
	private String extractValue(String iString, FieldInfo iFieldInfo) {
		
	    String answer = "";

	    // A column with no FIELDS entry yields an empty string, never null.
	    if (iFieldInfo!=null){
			int endIndex = iFieldInfo.endindex;
			// Clamp to the row length, since WA can be shorter than offset plus length. Without
			// it, substring would throw for the last fields of a short row.
			if (endIndex>iString.length()){
				endIndex = iString.length();
			}	   	
			if (endIndex>iFieldInfo.offset){
				answer = iString.substring(iFieldInfo.offset, endIndex);
			}
		}
		return answer;
	}


} // end of class
