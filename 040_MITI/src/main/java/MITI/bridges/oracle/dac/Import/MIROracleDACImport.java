/*
 * Connects over JDBC to a DAC repository held in SQL Server or Oracle, lists its active execution
 * plans for browsing, and imports the selected plans. run reads the plans' steps and parameters,
 * resolves "@DAC_" command names through per-application parameters, and writes a parameters.prm
 * file beside the multi-model file: a header of workflow paths, a [Global] section, then one
 * section per workflow. It then passes the collected workflow paths to an Informatica repository
 * task and loads the resulting directory structure. connect is shared by run, test and browse, and
 * each of them closes the connection it opened.
 */
package MITI.bridges.oracle.dac.Import;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIROracleDAC.MBI_ODAC;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.mix.MIRMixManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Java bridge import class for Oracle DAC.
 */
public class MIROracleDACImport extends JavaBridge implements MultiModelImport, Browse, ModelTest
{
	/** {@inheritDoc} */
	@Override
	public java.sql.Connection connect(BridgeOptions bridgeOptions) throws MIRException, java.sql.SQLException
	{
		// The server is read with the flag set to true and the other options with false; the code
		// below treats an empty name, port or user as not given.
		String server = bridgeOptions.getValue(MBI_ODAC.BP_DAC_DBSERVER, true);
		String dbName = bridgeOptions.getValue(MBI_ODAC.BP_DAC_DBNAME, false);
		String dbPort = bridgeOptions.getValue(MBI_ODAC.BP_DAC_DBPORT, false);
		String userId = bridgeOptions.getValue(MBI_ODAC.BP_DAC_DBUSER, false);
		String password = bridgeOptions.getValue(MBI_ODAC.BP_DAC_DBPASSWORD, false);

		java.sql.Connection result = null;
		String url = null;

		java.util.Properties props = new java.util.Properties();

		// Credentials go into the properties only when a user id is set; with an empty user the
		// connection is attempted with neither a user nor a password property.
		if (!userId.isEmpty())
		{
			props.setProperty("user", userId);
			props.setProperty("password", password);
		}

		// The enum value picks the driver: 1 builds a SQL Server URL with a default port of 1433,
		// and 0 builds an Oracle thin URL with a default port of 1521.
		int dbtype = bridgeOptions.getEnumValue(MBI_ODAC.BP_DAC_DBTYPE);
		
		if (dbtype == 1)
		{
			if (dbPort.isEmpty())
				dbPort = "1433";
			
			// A server value that already starts with "jdbc:" is used as the whole URL, so in that
			// case the port and database name options play no part.
			if (server.startsWith("jdbc:"))
			{
				url = server;
			}
			else
			{
				url = "jdbc:sqlserver://" + server + ":" + dbPort;
				if (!dbName.isEmpty())
					url += ";databaseName="+dbName;
			}

			try
			{
				// Loading the driver class makes it available to DriverManager; a missing driver
				// shows up as either of the two errors below, and both are reported as a
				// connection failure carrying the loader's message.
				Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
			}
			catch (ClassNotFoundException ex)
			{
				throw new MIRException(MBI_ODAC.ERR_CONNECTION_FAILED.getMessage(ex.getMessage()));
			}
			catch (NoClassDefFoundError ex)
			{
				throw new MIRException(MBI_ODAC.ERR_CONNECTION_FAILED.getMessage(ex.getMessage()));
			}
		}
		else if (dbtype == 0)
		{
			try
			{
				Class.forName("oracle.jdbc.driver.OracleDriver");
			}
			catch (ClassNotFoundException ex)
			{
				throw new MIRException(MBI_ODAC.ERR_CONNECTION_FAILED.getMessage(ex.getMessage()));
			}
			catch (NoClassDefFoundError ex)
			{
				throw new MIRException(MBI_ODAC.ERR_CONNECTION_FAILED.getMessage(ex.getMessage()));
			}

			if (dbPort.isEmpty())
				dbPort = "1521";

			if (server.startsWith("jdbc:"))
			{
				url = server;
			}
			else
			{
				// Example: server "ora1", an empty port and database "ORCL" give
				// "jdbc:oracle:thin:@ora1:1521:ORCL"; in this branch the database name is appended
				// even when it is empty.
				url = "jdbc:oracle:thin:@" + server + ":" + dbPort + ":" + dbName;
			}
		}

		MBI_ODAC.MSG_CONNECTING.log(url);
		// A SQLException from getConnection reaches the caller unchanged; test turns it into a
		// false result, while run and browse wrap it in an MIRException.
		result = java.sql.DriverManager.getConnection(url, props);
		MBI_ODAC.MSG_CONNECTED.log();
		
		return result;
	}
	
	/**
	 * A stored value is a list of key=value pieces joined by "_dac_sep_". The first piece starting
	 * with "Text=" or "Variable=" wins, and its remainder is returned. Example:
	 * "Text=abc_dac_sep_Variable=x" gives "abc". When neither key appears the result is "".
	 */
	private String parseTextValue(String value)
	{
		String[] values = value.split("_dac_sep_");
		for (String s : values)
		{
			if (s.startsWith("Text="))
				return s.substring(5);
			else if (s.startsWith("Variable="))
				return s.substring(9);
		}
		
		return "";
	}

	/**
	 * Picks the piece keyed by the database type in force. dsttype starts as oracstr, and a
	 * "connType=" piece switches it: "DAC_SOURCE_DBTYPE" selects msstr, anything else selects
	 * oracstr. The switch only affects pieces that follow it. The first piece matching the current
	 * type is returned at once; otherwise the last "Default=" piece is returned, or "" if there is
	 * none. Example: "connType=DAC_SOURCE_DBTYPE_dac_sep_MSSQL=a_dac_sep_Default=d" with msstr
	 * "MSSQL" returns "a".
	 */
	private String parseDbTextValue(String value, String msstr, String oracstr)
	{
		String defaultVal = "";
		String dsttype = oracstr;

		String[] values = value.split("_dac_sep_");
		for (String s : values)
		{
			if (s.startsWith("connType="))
			{
				if ("DAC_SOURCE_DBTYPE".equals(s.substring(9)))
				{
					dsttype = msstr;
				}
				else
				{
					dsttype = oracstr;
				}
			}

			if (s.startsWith(dsttype+"="))
				return s.substring(dsttype.length()+1);
			else if (s.startsWith("Default="))
				defaultVal = s.substring(8);
		}
		
		return defaultVal;
	}
	
	/**
	 * Collects the Value (or Variable), Formatter and Function pieces, with later pieces
	 * overwriting earlier ones. Function "TO_CUSTOM" returns the bare value; any other function,
	 * including an empty one, wraps it as a call. Example:
	 * "Value=v_dac_sep_Formatter=f_dac_sep_Function=TO_DATE" gives "TO_DATE('v', 'f')", and with
	 * no Function piece it gives "('v', 'f')".
	 */
	private String parseTimestampValue(String value)
	{
		String val = "";
		String formatter = "";
		String function = "";
		
		String[] values = value.split("_dac_sep_");
		for (String s : values)
		{
			if (s.startsWith("Value="))
				val = s.substring(6);
			else if (s.startsWith("Variable="))
				val = s.substring(9);
			else if (s.startsWith("Formatter="))
				formatter = s.substring(10);
			else if (s.startsWith("Function="))
				function = s.substring(9);
		}
		
		if ("TO_CUSTOM".equals(function))
			return val;
		else
			return function + "('" + val + "', '" + formatter + "')";
	}

	@SuppressWarnings("resource")
	@Override
	public MIRDirectoryStructureModel run(BridgeOptions bridgeOptions, MIRMixManager manager) throws MIRException
	{
		try
		{
			// The parameter file is written in the multi-model file's directory, and the
			// Informatica task below is handed that same directory path.
			File parentDirectory = manager.getMultiModelFile().getParentFile();
			File parameterFile = new File(parentDirectory, "parameters.prm");
			// The stream is opened before the connection, so the finally below still closes it
			// when connect or any query fails.
			PrintStream out = new PrintStream(new FileOutputStream(parameterFile), false, "UTF-8");
			java.sql.Connection con = null;
			try
			{

			con = connect(bridgeOptions);

			// Holds one application's parameter maps. A context is built once per application row
			// id and cached in applicationContextMap, so an application shared by several plans is
			// queried only once.
			class AppContext
			{
				TreeMap<String,String> FolderMap = new TreeMap<String,String>(); // Folder param name => Param value
				TreeMap<String,String> WorkflowNameParamsMap = new TreeMap<String,String>(); // Param name => Param value
				TreeMap<String,String> DefinedParamMap = new TreeMap<String,String>(); // Param name => Param value
			}

			TreeSet<String> applicationIds = new TreeSet<String>();
			TreeMap<String,AppContext> applicationContextMap = new TreeMap<String, AppContext>();

			// sectionMap maps a workflow section header to its "name=value" lines. Because these
			// are TreeMap and TreeSet, the output comes out sorted and duplicate lines are
			// dropped. The two command-name maps are keyed by task name and shared across all
			// plans, so a task name met again in a later plan overwrites the earlier entry.
			TreeMap<String,TreeSet<String>> sectionMap = new TreeMap<String, TreeSet<String>>();
			TreeSet<String> workflowSet = new TreeSet<String>();
			TreeMap<String,String> flCommandNameMap = new TreeMap<String, String>();
			TreeMap<String,String> commandNameMap = new TreeMap<String, String>();

			// Process each selected execution plan.
			String applicationId = bridgeOptions.getValue(MBI_ODAC.BP_DAC_APPLICATION, true);

			// The option holds execution plan row ids separated by ";". Each plan runs three
			// queries in turn: the applications it uses, its steps, then its step parameters. The
			// steps need the application contexts, and the parameters need the command-name maps
			// the steps fill.
			String[] appSplit = applicationId.split(";");
			for (String appId : appSplit)
			{
				applicationIds.add(appId);

				String sqlText;
				PreparedStatement stmt;

				String sqlFullApp;
				// The SQL dialect follows the live connection URL rather than the type option, so
				// a "jdbc:" server string also selects correctly. Both variants return the
				// distinct application ids of the plan's steps, leaving out pre- and post-ETL
				// steps.
				if (con.getMetaData().getURL().toLowerCase().startsWith("jdbc:sqlserver"))
				{
					// On SQL Server the query first switches to the DAC repository database.
					sqlFullApp = "USE ORA_APPS_91_DAC SELECT A_W_ETL_APP.ROW_WID ";
					sqlFullApp += "FROM W_ETL_DEFN_STEP DEFN_STEP ";
					sqlFullApp += "INNER JOIN W_ETL_OBJ_REF STEP_REF ON STEP_REF.OBJ_TYPE='W_ETL_STEP' AND STEP_REF.SOFT_DEL_FLG='N' AND STEP_REF.APP_WID=DEFN_STEP.APP_WID AND STEP_REF.OBJ_WID=DEFN_STEP.STEP_WID ";
					sqlFullApp += "INNER JOIN W_ETL_STEP STEP ON STEP_REF.OBJ_WID=STEP.ROW_WID ";
					sqlFullApp += "LEFT OUTER JOIN W_ETL_FOLDER FOLDER ON DEFN_STEP.PHY_FOLDER_WID=FOLDER.ROW_WID ";
					sqlFullApp += "LEFT OUTER JOIN W_ETL_APP A_W_ETL_APP ON DEFN_STEP.APP_WID=A_W_ETL_APP.ROW_WID ";
					sqlFullApp += "WHERE (DEFN_STEP.ETL_DEFN_WID=?) AND (DEFN_STEP.TYPE_CD NOT IN ('Pre ETL Step', 'Post ETL Step')) ";
					sqlFullApp += "GROUP BY A_W_ETL_APP.ROW_WID";
				}
				else
				{
					sqlFullApp = "SELECT A_W_ETL_APP.ROW_WID ";

					sqlFullApp += "FROM W_ETL_DEFN_STEP DEFN_STEP ";

					sqlFullApp += "INNER JOIN W_ETL_OBJ_REF STEP_REF ";
					sqlFullApp += "ON STEP_REF.OBJ_TYPE='W_ETL_STEP' AND STEP_REF.SOFT_DEL_FLG='N' ";
					sqlFullApp += "AND STEP_REF.APP_WID=DEFN_STEP.APP_WID ";
					sqlFullApp += "AND STEP_REF.OBJ_WID=DEFN_STEP.STEP_WID ";

					sqlFullApp += "INNER JOIN W_ETL_STEP STEP ON STEP_REF.OBJ_WID=STEP.ROW_WID ";

					sqlFullApp += "LEFT OUTER JOIN W_ETL_FOLDER FOLDER ON DEFN_STEP.PHY_FOLDER_WID=FOLDER.ROW_WID ";
					sqlFullApp += "LEFT OUTER JOIN W_ETL_APP A_W_ETL_APP ON DEFN_STEP.APP_WID=A_W_ETL_APP.ROW_WID ";

					sqlFullApp += "WHERE ";
					sqlFullApp += "(DEFN_STEP.ETL_DEFN_WID=?) ";
					sqlFullApp += "AND (DEFN_STEP.TYPE_CD NOT IN ('Pre ETL Step', 'Post ETL Step')) ";

					sqlFullApp += "GROUP BY A_W_ETL_APP.ROW_WID";
				}

				stmt = con.prepareStatement(sqlFullApp);
				try
				{
					stmt.setString(1, appId);
					ResultSet rsAll = stmt.executeQuery();
					try
					{
						while (rsAll.next())
						{
							int i = 1;
							String wid = rsAll.getString(i++);
							
							// Only an application seen for the first time is queried; later plans
							// reuse the cached context.
							AppContext context = applicationContextMap.get(wid);
							if (context == null)
							{
								context = new AppContext();

								// Get list of folder references
								sqlText = "SELECT ";
								sqlText += "        PRM.NAME ";
								sqlText += "        ,PRM.VALUE ";
								sqlText += "FROM W_ETL_PARAM PRM ";
								sqlText += "INNER JOIN W_ETL_OBJ_REF OBJ_REF ON OBJ_REF.OBJ_TYPE='W_ETL_PARAM' ";
								sqlText += "        AND OBJ_REF.SOFT_DEL_FLG='N' ";
								sqlText += "        AND OBJ_REF.APP_WID=? ";
								sqlText += "        AND OBJ_REF.OBJ_WID=PRM.ROW_WID ";
								sqlText += "INNER JOIN W_ETL_APP A_W_ETL_APP ON PRM.APP_WID=A_W_ETL_APP.ROW_WID ";
								sqlText += "WHERE ";
								sqlText += "        ((PRM.STEP_WID IS NULL OR PRM.STEP_WID = '') AND PRM.TYPE_CD='Folder') ";
								sqlText += "ORDER BY ";
								sqlText += "        PRM.NAME ASC ";

								// Application-level parameters (those with no step) of type Folder
								// fill FolderMap by name.
								PreparedStatement prmStmt = con.prepareStatement(sqlText);
								try
								{
									prmStmt.setString(1, wid);
									ResultSet rs = prmStmt.executeQuery();
									try
									{
										while (rs.next())
										{
											i = 1;
											String name = rs.getString(i++);
											String value = rs.getString(i++);

											context.FolderMap.put(name, value);
										}
									}
									finally
									{
										rs.close();
									}
								}
								finally
								{
									prmStmt.close();
								}
								
								// Get list of workflow parameters
								String dbtype = "MSSQL";
								// The application row id picks which typed entry a DB Specific
								// Text value yields: ids starting with "Oracle" use the ORACLE
								// entry, and all others use MSSQL.
								if (wid.startsWith("Oracle"))
									dbtype = "ORACLE";
								
								sqlText = "SELECT ";
								sqlText += "        PRM.NAME ";
								sqlText += "        ,PRM.VALUE ";
								sqlText += "FROM W_ETL_PARAM PRM ";
								sqlText += "INNER JOIN W_ETL_OBJ_REF OBJ_REF ON OBJ_REF.OBJ_TYPE='W_ETL_PARAM' ";
								sqlText += "        AND OBJ_REF.SOFT_DEL_FLG='N' ";
								sqlText += "        AND OBJ_REF.APP_WID=? ";
								sqlText += "        AND OBJ_REF.OBJ_WID=PRM.ROW_WID ";
								sqlText += "INNER JOIN W_ETL_APP A_W_ETL_APP ON PRM.APP_WID=A_W_ETL_APP.ROW_WID ";
								sqlText += "WHERE ";
								sqlText += "        (PRM.DATATYPE='DB Specific Text') ";
								sqlText += "ORDER BY ";
								sqlText += "        PRM.NAME ASC ";

								prmStmt = con.prepareStatement(sqlText);
								try
								{
									prmStmt.setString(1, wid);
									ResultSet rs = prmStmt.executeQuery();
									try
									{
										while (rs.next())
										{
											i = 1;
											String name = rs.getString(i++);
											String value = rs.getString(i++);

											// Names starting with "$" are left out of this map; it
											// is looked up below with step command names whose
											// "@DAC_" prefix has been stripped.
											if (name.startsWith("$"))
												continue;

											value = parseDbTextValue(value, "MSSQL", dbtype);
											
											context.WorkflowNameParamsMap.put(name, value);
										}
									}
									finally
									{
										rs.close();
									}
								}
								finally
								{
									prmStmt.close();
								}

								// Get list of defined parameters
								sqlText = "SELECT ";
								sqlText += "        PRM.NAME ";
								sqlText += "        ,PRM.DATATYPE ";
								sqlText += "        ,PRM.VALUE ";
								sqlText += "FROM W_ETL_PARAM PRM ";
								sqlText += "INNER JOIN W_ETL_OBJ_REF OBJ_REF ON OBJ_REF.OBJ_TYPE='W_ETL_PARAM' ";
								sqlText += "        AND OBJ_REF.SOFT_DEL_FLG='N' ";
								sqlText += "        AND OBJ_REF.APP_WID=? ";
								sqlText += "        AND OBJ_REF.OBJ_WID=PRM.ROW_WID ";
								sqlText += "INNER JOIN W_ETL_APP A_W_ETL_APP ON PRM.APP_WID=A_W_ETL_APP.ROW_WID ";
								sqlText += "WHERE ";
								sqlText += "        ((PRM.STEP_WID IS NULL OR PRM.STEP_WID = '') AND PRM.TYPE_CD='Informatica parameters') ";
								sqlText += "ORDER BY ";
								sqlText += "        PRM.NAME ASC ";

								prmStmt = con.prepareStatement(sqlText);
								try
								{
									prmStmt.setString(1, wid);
									ResultSet rs = prmStmt.executeQuery();
									try
									{
										while (rs.next())
										{
											i = 1;
											String name = rs.getString(i++);
											String datatype = rs.getString(i++);
											String value = rs.getString(i++);

											// A null value is written as empty, while Text, DB
											// Specific Text and Timestamp values are parsed; a
											// parameter of any other datatype is skipped and not
											// written at all.
											if (value == null)
												value = "";
											else if ("Text".equals(datatype))
												value = parseTextValue(value);
											else if ("DB Specific Text".equals(datatype))
												value = parseDbTextValue(value, "MSSQL", dbtype);
											else if ("Timestamp".equals(datatype))
												value = parseTimestampValue(value);
											else
												continue;
											
											context.DefinedParamMap.put(name, value);
										}
									}
									finally
									{
										rs.close();
									}
								}
								finally
								{
									prmStmt.close();
								}
								
								applicationContextMap.put(wid, context);
							}
						}
					}
					finally
					{
						rsAll.close();
					}
				}
				finally
				{
					stmt.close();
				}

				// Lists the plan's steps in priority order, then by name, with their folder, both
				// command names and application id.
				sqlText = "SELECT";
				sqlText += "	FOLDER.NAME ";
				sqlText += "	,STEP.NAME";
				sqlText += "	,STEP.CMD_NAME";
				sqlText += "	,STEP.FL_CMD_NAME";
				sqlText += "	,DEFN_STEP.APP_WID ";
				sqlText += "FROM W_ETL_DEFN_STEP DEFN_STEP ";
				sqlText += "INNER JOIN W_ETL_OBJ_REF STEP_REF ON STEP_REF.OBJ_TYPE='W_ETL_STEP' ";
				sqlText += "        AND STEP_REF.SOFT_DEL_FLG='N' ";
				sqlText += "        AND STEP_REF.APP_WID=DEFN_STEP.APP_WID ";
				sqlText += "        AND STEP_REF.OBJ_WID=DEFN_STEP.STEP_WID ";
				sqlText += "INNER JOIN W_ETL_STEP STEP ON STEP_REF.OBJ_WID=STEP.ROW_WID ";
				sqlText += "LEFT OUTER JOIN W_ETL_FOLDER FOLDER ON DEFN_STEP.PHY_FOLDER_WID=FOLDER.ROW_WID ";
				sqlText += "LEFT OUTER JOIN W_ETL_APP A_W_ETL_APP ON DEFN_STEP.APP_WID=A_W_ETL_APP.ROW_WID ";
				sqlText += "WHERE ";
				sqlText += "        (DEFN_STEP.ETL_DEFN_WID=?) ";
				sqlText += "        AND (DEFN_STEP.TYPE_CD NOT IN ('Pre ETL Step', 'Post ETL Step')) ";
				sqlText += "ORDER BY ";
				sqlText += "        DEFN_STEP.PRIORITY ASC, ";
				sqlText += "        STEP.NAME ASC";

				stmt = con.prepareStatement(sqlText);
				try
				{
					stmt.setString(1, appId);
					ResultSet rs = stmt.executeQuery();
					try
					{
						while (rs.next())
						{
							int i = 1;
							String name = rs.getString(i++);
							String taskName = rs.getString(i++);
							String commandName = rs.getString(i++);
							String flCommandName = rs.getString(i++);

							String wid = rs.getString(i++);
							AppContext context = applicationContextMap.get(wid);
							
							// A step contributes only when it has a non-empty folder name and at
							// least one non-null command name; otherwise it adds neither a
							// workflow path nor map entries.
							if ((commandName != null || flCommandName != null) && name != null && !name.isEmpty())
							{
								if (commandName != null && !commandName.isEmpty())
								{
									// A "@DAC_" name is indirect: the prefix is stripped and the
									// rest looked up in the step application's workflow
									// parameters, and when there is no entry the stripped name is
									// kept. Example: "@DAC_WF1" with WF1→"SDE_Load" gives
									// "SDE_Load"; with no entry it gives "WF1".
									if (commandName.startsWith("@DAC_"))
									{
										commandName = commandName.substring(5);
										String resolvedCommandName = context.WorkflowNameParamsMap.get(commandName);
										if (resolvedCommandName != null)
											commandName = resolvedCommandName;
									}
									
									if (commandName != null && commandName.length() > 0)
										workflowSet.add("'"+name+"'/workflow/"+commandName);
								}
								
								if (flCommandName != null && !flCommandName.isEmpty())
								{
									if (flCommandName.startsWith("@DAC_"))
									{
										flCommandName = flCommandName.substring(5);
										String resolvedFlCommandName = context.WorkflowNameParamsMap.get(flCommandName);
										if (resolvedFlCommandName != null)
											flCommandName = resolvedFlCommandName;
									}

									if (flCommandName != null && flCommandName.length() > 0)
										workflowSet.add("'"+name+"'/workflow/"+flCommandName);
								}

								// Both maps store the resolved names, possibly null or empty, for
								// the parameter query below to use in building section headers.
								flCommandNameMap.put(taskName, flCommandName);
								commandNameMap.put(taskName, commandName);
							}
						}
					}
					finally
					{
						rs.close();
					}
				}
				finally
				{
					stmt.close();
				}

				// Returns one row per parameter attached to a step of the plan, with its value,
				// datatype, folder, task and application id.
				sqlText = "SELECT ";
				sqlText += " PARAM.NAME as PARAM_NAME ";
				sqlText += " ,PARAM.VALUE  as VALUE ";
				sqlText += " ,PARAM.DATATYPE as DATATYPE ";
				sqlText += " ,FOLDER.NAME as FOLDER_NAME  ";
				sqlText += " ,STEP.NAME as TASK_NAME  ";
				sqlText += " ,DEFN_STEP.APP_WID ";
				sqlText += "FROM W_ETL_DEFN_STEP DEFN_STEP ";
				sqlText += "INNER JOIN W_ETL_OBJ_REF STEP_REF ON STEP_REF.OBJ_TYPE='W_ETL_STEP' ";
				sqlText += "        AND STEP_REF.SOFT_DEL_FLG='N'";
				sqlText += "        AND STEP_REF.APP_WID=DEFN_STEP.APP_WID";
				sqlText += "        AND STEP_REF.OBJ_WID=DEFN_STEP.STEP_WID ";
				sqlText += "INNER JOIN W_ETL_STEP STEP ON STEP_REF.OBJ_WID=STEP.ROW_WID ";
				sqlText += "INNER JOIN W_ETL_PARAM PARAM ON STEP_REF.OBJ_REF_WID=PARAM.STEP_WID ";
				sqlText += "INNER JOIN W_ETL_OBJ_REF OBJ_REF ON OBJ_REF.OBJ_TYPE='W_ETL_PARAM'   ";
				sqlText += "\t\t\t\t        AND OBJ_REF.SOFT_DEL_FLG='N'   ";
				sqlText += "\t\t\t\t        AND OBJ_REF.APP_WID=DEFN_STEP.APP_WID  ";
				sqlText += "\t\t\t\t        AND OBJ_REF.OBJ_WID=PARAM.ROW_WID   ";
				sqlText += "LEFT OUTER JOIN W_ETL_FOLDER FOLDER ON DEFN_STEP.PHY_FOLDER_WID=FOLDER.ROW_WID ";
				sqlText += "LEFT OUTER JOIN W_ETL_APP A_W_ETL_APP ON DEFN_STEP.APP_WID=A_W_ETL_APP.ROW_WID ";
				sqlText += "WHERE ";
				sqlText += "        (DEFN_STEP.ETL_DEFN_WID=?) ";
				sqlText += "        AND (DEFN_STEP.TYPE_CD NOT IN ('Pre ETL Step', 'Post ETL Step')) ";
				sqlText += "ORDER BY";
				sqlText += "\t\t\t\t\t\t         STEP.NAME ASC";

				stmt = con.prepareStatement(sqlText);
				try
				{
					stmt.setString(1, appId);
					ResultSet rs = stmt.executeQuery();
					try
					{
						while (rs.next())
						{
							int i = 1;
							String name = rs.getString(i++);
							String value = rs.getString(i++);
							String datatype = rs.getString(i++);
							String folder = rs.getString(i++);
							String taskName = rs.getString(i++);
							String wid = rs.getString(i++);
							
							// Only step parameters whose names start with "$" reach the sections;
							// the application-level query above keeps the opposite set.
							if (!name.startsWith("$"))
								continue;

							String dstType = "MSSQL";
							if (wid.startsWith("Oracle"))
								dstType = "ORACLE";

							if (value == null)
								value = "";
							else if ("Text".equals(datatype))
								value = parseTextValue(value);
							else if ("DB Specific Text".equals(datatype))
								value = parseDbTextValue(value, "MSSQL", dstType);
							else if ("Timestamp".equals(datatype))
								value = parseTimestampValue(value);
							else
								continue;
							
							String flCommandName = flCommandNameMap.get(taskName);
							if (flCommandName != null && !flCommandName.isEmpty())
							{
								// Example: folder "F" with full-load command "WF_Full" files the
								// line under "[F.WF:WF_Full]"; a non-empty command name "WF_Inc"
								// also files it under "[F.WF:WF_Inc]".
								flCommandName = "["+folder+".WF:"+ flCommandName + "]";
								
								TreeSet<String> sectionParameters = sectionMap.get(flCommandName);

								if (sectionParameters == null)
								{
									sectionParameters = new TreeSet<String>();
									sectionMap.put(flCommandName, sectionParameters);
								}
								
								sectionParameters.add(name+"="+value);
							}
							
							String commandName = commandNameMap.get(taskName);
							if (commandName != null && !commandName.isEmpty() && !commandName.equals(flCommandName))
							{
								commandName = "["+folder+".WF:"+ commandName + "]";
								
								TreeSet<String> sectionParameters = sectionMap.get(commandName);

								if (sectionParameters == null)
								{
									sectionParameters = new TreeSet<String>();
									sectionMap.put(commandName, sectionParameters);
								}

								sectionParameters.add(name+"="+value);
							}
						}
					}
					finally
					{
						rs.close();
					}
				}
				finally
				{
					stmt.close();
				}
			}
			
			// The first line is "#" followed by the workflow paths joined by ':'. For example, two
			// workflows give "#'F'/workflow/A:'F'/workflow/B". The repository task gets them as its
			// repository subset, joined by ';'.
			StringBuilder modelValue = new StringBuilder();
			modelValue.append("#");
			boolean first = true;
			for (String workflow : workflowSet)
			{
				if (first)
					first = false;
				else
					modelValue.append(":");

				modelValue.append(workflow);
			}
			out.print(modelValue.toString());
			out.println();

			// After the header come a [Global] section of fixed special parameters and placeholder
			// values, then the defined parameters, then the workflow sections.
			out.println("[Global]");

			out.println("# Special parameters");
			out.println("$PMTargetFileDir=c:"+"\\"+"PMTargetFileDir");
			out.println("$PMSourceFileDir=c:"+"\\"+"PMSourceFileDir");
			out.println("$PMLookupFileDir=c:"+"\\"+"PMLookupFileDir");
			out.println("$DBConnection_OLAP=DBConnection_OLAP");
			out.println("$DBConnection_OLTP=DBConnection_OLTP");
			out.println("$DBConnection_OLTP_ELM=DBConnection_OLTP");
			out.println("CONNECTION.*.DBTYPE=Microsoft SQL Server");

			out.println("# Missing parameters");
                        out.println("$$MAX_BAL_DK=0");
                        out.println("$$QTR_START=0");
			out.println("$$MAX_BAL_DK=0");
			out.println("$$START_MONTH_DT_WID=0");
                        out.println("$$YEAR_START=0");
			out.println("$$TREE_STRUCT_ID_LIST=0");
			out.println("$$TREE_SETID_NAME_LIST=0");
			out.println("$$FIRST_DAY_OF_CURRENT_YEAR=0");
			out.println("$$TOP_CONTEXT=0");
                        out.println("$$MCALPERIOD_DT=0");
			out.println("$$TOP_CAL_PERIOD=0");
			
			out.println("# Missing SQL parameters");
                        out.println("$$FLEX_PAY_LEVEL_NAME=FLEX_PAY_LEVEL_NAME");
                        out.println("$$FLEX_JOB_FAMILY=FLEX_JOB_FAMILY");
                        out.println("$$FLEX_JOB_FUNCTION=FLEX_JOB_FUNCTION");
                        out.println("$$FLEX_JOB_LEVEL=FLEX_JOB_LEVEL");
                        out.println("$$FLEX_JOB_CODE=FLEX_JOB_CODE");
			
			out.println("# Defined parameters");
			// Defined parameters are taken only from the application whose row id sorts first;
			// those of other applications are not written.
			if (!applicationContextMap.isEmpty())
				for (Map.Entry<String, String> param : applicationContextMap.firstEntry().getValue().DefinedParamMap.entrySet())
					out.println(param.getKey() + "=" + param.getValue());

			// Workflow sections follow in sorted header order; each is preceded by a blank line
			// and lists its sorted "name=value" lines.
			for (String sectionKey : sectionMap.keySet())
			{
				out.println();
				out.println(sectionKey);

				TreeSet<String> sectionSet = sectionMap.get(sectionKey);
				for (String sectionValue : sectionSet)
					out.println(sectionValue);
			}
			
			// Closed here so that the file is fully written before the Informatica task is
			// started.
			out.close();
			
			// The task receives the workflow paths joined by ";" and the directory holding
			// parameters.prm; a false result from call() aborts the import with an MIRException
			// carrying an empty message.
			InformaticaRepositoryBridgeMIMBTask bridge = new InformaticaRepositoryBridgeMIMBTask(bridgeOptions, String.join(";", workflowSet), manager.getMultiModelFile().getParentFile().getAbsolutePath());
			if (!bridge.call())
				throw new MIRException("");
			
			return manager.loadDirectoryStructure();
			}
			finally
			{
				out.close();
				if (con != null)
					con.close();
			}
		}
		catch (SQLException ex)
		{
			// SQL, file-creation and encoding failures are each rethrown as an MIRException that
			// keeps the original message and cause.
			throw new MIRException(ex.getMessage(), ex);
		}
		catch (FileNotFoundException ex)
		{
			throw new MIRException(ex.getMessage(), ex);
		}
		catch (UnsupportedEncodingException ex)
		{
			throw new MIRException(ex.getMessage(), ex);
		}
	}
	
	/** {@inheritDoc} */
	@Override
	public boolean test(BridgeOptions bridgeOptions) throws MIRException
	{
		try
		{
			// Try to connect, if fails go down in the catch to print the error.
			java.sql.Connection con = connect(bridgeOptions);
			// Opens a connection and closes it at once. Only a SQLException yields false, while a
			// driver-loading failure inside connect propagates as an MIRException.
			con.close();
		}
		catch (java.sql.SQLException ex)
		{
			MBI_ODAC.ERR_CONNECTION_FAILED.log(ex, ex.getMessage());
			return false;
		}

		return true;
	}
	
	/** {@inheritDoc} */
	@Override
	public MIRDirectoryStructureModel browse(String id, BridgeOptions properties) throws MIRException
	{
		// Builds a flat model named "DAC" with one entry per execution plan whose INACTIVE_FLG is
		// 'N', ordered by name. Each entry carries the plan's row id as its native id, the same
		// kind of id that run binds to DEFN_STEP.ETL_DEFN_WID.
		MIRDirectoryStructureModel result = new MIRDirectoryStructureModel();
		result.setImportDate(MIRDate.getCurrentDate());
		result.addMetadataOrigin(generateMetadataOrigin());
		result.setName("DAC");
		
		try
		{
			java.sql.Connection con = connect(properties);
			try
			{
				String sqlText;
				sqlText = "SELECT DEFN.NAME, DEFN.ROW_WID FROM W_ETL_DEFN DEFN WHERE DEFN.INACTIVE_FLG='N' ORDER BY DEFN.NAME ASC";
	
				java.sql.PreparedStatement stmt = con.prepareStatement(sqlText);
				ResultSet rs = stmt.executeQuery();
				try
				{
					while (rs.next())
					{
						String name = rs.getString(1);
						String wid = rs.getString(2);

						MIRStoreContent content = new MIRStoreContent();
						content.setName(name);
						content.setNativeId(wid);

						result.addFolderContent(content);
					}
				}
				finally
				{
					rs.close();
				}
			} 
			finally
			{
				// The connection is closed whether the query succeeds or throws, and a
				// SQLException is then wrapped in an MIRException.
				con.close();
			}
		}
		catch (SQLException ex)
		{
			throw new MIRException(ex.getMessage(), ex);
		}
		
		return result;
	}
}
