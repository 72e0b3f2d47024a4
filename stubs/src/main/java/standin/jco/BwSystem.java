/*
 * Stand-in for an SAP BW system reached through SAP JCo 3 (com.sap.conn.jco, not served by Maven
 * Central). The application server of a destination (jco.client.ashost) is the folder that
 * describes the system:
 *
 *   system.properties   sysid, sysnr, client, release, database, and a line user.NAME=password
 *                       for each user that may log on
 *   TABLE.txt           the rows of a table, tab-separated, the first line naming the columns
 *                       (NAME, or NAME:length; a column is as wide as its longest value else)
 *   BAPI_NAME/TABLE.txt a BAPI and the rows of one of its table parameters
 *
 * The ABAP dictionary (DD03L: TABNAME, FIELDNAME, POSITION, LENG) lists the columns of the table
 * files, unless the folder has its own DD03L.txt. A logon checks the system number, the client,
 * the user and the password. The function modules are executed over the tables:
 * RFC_READ_TABLE (QUERY_TABLE, DELIMITER, ROWSKIPS, ROWCOUNT, OPTIONS where clause, FIELDS; DATA
 * rows of the fields at the offsets FIELDS gives, each followed by the delimiter),
 * RFC_SYSTEM_INFO (RFCSI_EXPORT), STFC_CONNECTION (ECHOTEXT, RESPTEXT) and each BAPI folder (the
 * rows of its tables whose columns named like the import parameters hold their values).
 */
package standin.jco;

import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoMetaData;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoStructure;
import com.sap.conn.jco.JCoTable;
import com.sap.conn.jco.ext.DestinationDataProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Loads each system folder once and keeps it in SYSTEMS by its absolute path, and keeps each table
 * after its first read. logon finds or loads the system and checks the logon. newFunction builds
 * the parameter lists a function module needs. execute fills those lists from the kept tables, so
 * any change to a file after its first read goes unseen.
 */
public class BwSystem
{
	private static final Map<File, BwSystem> SYSTEMS = new HashMap<File, BwSystem>();
	private static final String[] RFCSI = { "RFCPROTO", "RFCDEST", "RFCHOST", "RFCSYSID", "RFCDATABS", "RFCDBSYS", "RFCSAPRL", "RFCOPSYS", "RFCKERNRL" };

	private final File folder;
	private final Properties settings = new Properties();
	private final Map<String, Table> tables = new HashMap<String, Table>();

	/** A table of the system: its columns, their lengths, its rows. */
	private static class Table
	{
		String[] columns;
		int[] lengths;
		List<String[]> rows = new ArrayList<String[]>();
	}

	private BwSystem(File folder) throws IOException
	{
		this.folder = folder;
		try (InputStream in = new FileInputStream(new File(folder, "system.properties")))
		{
			settings.load(in);
		}
	}

	/** The system of the destination's application server, after checking the logon. */
	public static synchronized BwSystem logon(Properties logon) throws JCoException
	{
		String host = logon.getProperty(DestinationDataProvider.JCO_ASHOST, "");
		String sysnr = logon.getProperty(DestinationDataProvider.JCO_SYSNR, "");
		File folder = new File(host).getAbsoluteFile();
		BwSystem system = SYSTEMS.get(folder);
		if (system == null && new File(folder, "system.properties").isFile())
		{
			try
			{
				system = new BwSystem(folder);
			}
			catch (IOException e)
			{
				throw new JCoException("Cannot read the system " + folder + ": " + e.getMessage());
			}
			SYSTEMS.put(folder, system);
		}
		if (system == null || !sysnr.equals(system.settings.getProperty("sysnr")))
			throw new JCoException("Connect to SAP gateway failed: partner '" + host + ":sapgw" + sysnr + "' not reached");
		String client = logon.getProperty(DestinationDataProvider.JCO_CLIENT, "");
		if (!client.equals(system.settings.getProperty("client")))
			throw new JCoException("Client " + client + " is not available in this system");
		String password = system.settings.getProperty("user." + logon.getProperty(DestinationDataProvider.JCO_USER, "").toUpperCase());
		if (password == null || !password.equals(logon.getProperty(DestinationDataProvider.JCO_PASSWD)))
			throw new JCoException("Name or password is incorrect (repeat logon)");
		return system;
	}

	public String getSystemID()
	{
		return settings.getProperty("sysid", "");
	}

	public boolean hasFunction(String name)
	{
		return Arrays.asList("RFC_READ_TABLE", "RFC_SYSTEM_INFO", "STFC_CONNECTION").contains(name)
				|| name.startsWith("BAPI_") && new File(folder, name).isDirectory();
	}

	/** A new call of a function module the system has. */
	public JCoFunction newFunction(String name)
	{
		switch (name)
		{
		case "RFC_READ_TABLE":
			return new JCoFunction(name, new JCoParameterList(false, "QUERY_TABLE", "DELIMITER", "NO_DATA", "ROWSKIPS", "ROWCOUNT"), new JCoParameterList(false),
					new JCoParameterList(false).add("OPTIONS", new JCoTable(new JCoMetaData("TEXT")))
							.add("FIELDS", new JCoTable(new JCoMetaData("FIELDNAME", "OFFSET", "LENGTH", "TYPE", "FIELDTEXT")))
							.add("DATA", new JCoTable(new JCoMetaData("WA"))));
		case "RFC_SYSTEM_INFO":
			return new JCoFunction(name, new JCoParameterList(false), new JCoParameterList(false).add("RFCSI_EXPORT", new JCoStructure(new JCoMetaData(RFCSI))),
					new JCoParameterList(false));
		case "STFC_CONNECTION":
			return new JCoFunction(name, new JCoParameterList(false, "REQUTEXT"), new JCoParameterList(false, "ECHOTEXT", "RESPTEXT"), new JCoParameterList(false));
		default:
			JCoParameterList tableList = new JCoParameterList(false);
			for (File file : tableFiles(new File(folder, name)))
			{
				String table = file.getName().substring(0, file.getName().length() - 4);
				try
				{
					tableList.add(table, new JCoTable(new JCoMetaData(table(name + "/" + table).columns)));
				}
				catch (JCoException e)
				{
					throw new IllegalStateException(e.getMessage());
				}
			}
			return new JCoFunction(name, new JCoParameterList(true), new JCoParameterList(false), tableList);
		}
	}

	/** Runs a function module with its import and table parameters, filling its exports and tables. */
	public void execute(JCoFunction function, Properties logon) throws JCoException
	{
		switch (function.getName())
		{
		case "RFC_READ_TABLE":
			readTable(function);
			break;
		case "RFC_SYSTEM_INFO":
			JCoStructure rfcsi = function.getExportParameterList().getStructure("RFCSI_EXPORT");
			String host = new File(logon.getProperty(DestinationDataProvider.JCO_ASHOST)).getName();
			// RFCOPSYS reports the operating system of this JVM, where a real SAP system reports
			// the operating system of its application server.
			String[] values = { "011", host + "_" + getSystemID() + "_" + settings.getProperty("sysnr"), host, getSystemID(), getSystemID(),
					settings.getProperty("database", ""), settings.getProperty("release", ""), System.getProperty("os.name"), settings.getProperty("release", "") };
			for (int i = 0; i < RFCSI.length; i++)
				rfcsi.setValue(RFCSI[i], values[i]);
			break;
		case "STFC_CONNECTION":
			JCoParameterList exports = function.getExportParameterList();
			exports.setValue("ECHOTEXT", function.getImportParameterList().getString("REQUTEXT"));
			exports.setValue("RESPTEXT", "SAP BW Rel. " + settings.getProperty("release", "") + " Sysid: " + getSystemID() + " Date: "
					+ new SimpleDateFormat("yyyyMMdd' Time: 'HHmmss").format(new Date()) + " Logon_Data: " + logon.getProperty(DestinationDataProvider.JCO_CLIENT)
					+ "/" + logon.getProperty(DestinationDataProvider.JCO_USER).toUpperCase() + "/" + logon.getProperty(DestinationDataProvider.JCO_LANG, ""));
			break;
		default:
			callBapi(function);
		}
	}

	private void readTable(JCoFunction function) throws JCoException
	{
		JCoParameterList imports = function.getImportParameterList();
		String name = imports.getString("QUERY_TABLE").trim().toUpperCase();
		Table table = table(name);
		String delimiter = imports.getString("DELIMITER");
		int skip = number(imports.getString("ROWSKIPS"));
		// NO_DATA is declared in newFunction but never read here, so DATA is filled even when it
		// is set. SAP's RFC_READ_TABLE fills only FIELDS when NO_DATA is not blank.
		int count = number(imports.getString("ROWCOUNT"));
		JCoTable options = function.getTableParameterList().getTable("OPTIONS");
		JCoTable fields = function.getTableParameterList().getTable("FIELDS");
		JCoTable data = function.getTableParameterList().getTable("DATA");

		StringBuilder text = new StringBuilder();
		if (options.getNumRows() > 0)
		{
			options.firstRow();
			do
				text.append(options.getString("TEXT")).append(' ');
			while (options.nextRow());
		}
		Where.Condition condition;
		try
		{
			condition = Where.parse(text.toString(), table.columns);
		}
		catch (IllegalArgumentException e)
		{
			throw new JCoException("OPTION_NOT_VALID: " + e.getMessage() + " in " + text.toString().trim());
		}

		List<String> columns = Arrays.asList(table.columns);
		if (fields.getNumRows() == 0)
			for (String column : table.columns)
			{
				fields.appendRow();
				fields.setValue("FIELDNAME", column);
			}
		int[] selected = new int[fields.getNumRows()];
		int offset = 0;
		fields.firstRow();
		for (int i = 0; i < selected.length; i++, fields.nextRow())
		{
			selected[i] = columns.indexOf(fields.getString("FIELDNAME").trim().toUpperCase());
			if (selected[i] < 0)
				throw new JCoException("FIELD_NOT_VALID: " + fields.getString("FIELDNAME") + " is not a field of " + name);
			int length = table.lengths[selected[i]];
			fields.setValue("OFFSET", String.format("%06d", offset));
			fields.setValue("LENGTH", String.format("%06d", length));
			// Each field is typed C and FIELDTEXT stays empty here. SAP's RFC_READ_TABLE reports
			// each field's own ABAP type and its text from the dictionary.
			fields.setValue("TYPE", "C");
			offset += length + delimiter.length();
		}
		if (offset - delimiter.length() > 512)
			throw new JCoException("DATA_BUFFER_EXCEEDED: the fields of " + name + " are wider than 512 characters");

		int matched = 0;
		for (String[] row : table.rows)
		{
			if (count > 0 && data.getNumRows() >= count)
				break;
			if (!condition.test(row) || matched++ < skip)
				continue;
			StringBuilder line = new StringBuilder();
			for (int column : selected)
			{
				String value = row[column];
				int length = table.lengths[column];
				line.append(value.length() > length ? value.substring(0, length) : value);
				for (int pad = value.length(); pad < length; pad++)
					line.append(' ');
				line.append(delimiter);
			}
			data.appendRow();
			data.setValue("WA", line.substring(0, line.length() - delimiter.length()));
		}
	}

	private void callBapi(JCoFunction function) throws JCoException
	{
		JCoParameterList imports = function.getImportParameterList();
		for (File file : tableFiles(new File(folder, function.getName())))
		{
			String name = file.getName().substring(0, file.getName().length() - 4);
			Table table = table(function.getName() + "/" + name);
			JCoTable result = function.getTableParameterList().getTable(name);
			rows: for (String[] row : table.rows)
			{
				for (String parameter : imports.getNames())
				{
					int column = Arrays.asList(table.columns).indexOf(parameter);
					if (column >= 0 && !row[column].trim().equals(imports.getString(parameter).trim()))
						continue rows;
				}
				result.appendRow();
				for (int i = 0; i < table.columns.length; i++)
					result.setValue(table.columns[i], row[i]);
			}
		}
	}

	private static int number(String text)
	{
		return text.trim().isEmpty() ? 0 : Integer.parseInt(text.trim());
	}

	private static File[] tableFiles(File folder)
	{
		File[] files = folder.listFiles((dir, name) -> name.endsWith(".txt"));
		if (files == null)
			return new File[0];
		Arrays.sort(files);
		return files;
	}

	/** A table read from its file (the dictionary DD03L made from the table files when there is none). */
	private synchronized Table table(String name) throws JCoException
	{
		Table table = tables.get(name);
		if (table != null)
			return table;
		File file = new File(folder, name + ".txt");
		if (file.isFile())
		{
			try
			{
				table = read(file);
			}
			catch (IOException e)
			{
				throw new JCoException("Cannot read the table " + file + ": " + e.getMessage());
			}
		}
		else if (name.equals("DD03L"))
		{
			List<String[]> rows = new ArrayList<String[]>();
			for (File tableFile : tableFiles(folder))
			{
				String tableName = tableFile.getName().substring(0, tableFile.getName().length() - 4);
				Table described = table(tableName);
				for (int i = 0; i < described.columns.length; i++)
					rows.add(new String[] { tableName, described.columns[i], String.format("%04d", i + 1), String.format("%06d", described.lengths[i]) });
			}
			table = table(new String[] { "TABNAME", "FIELDNAME", "POSITION", "LENG" }, rows);
		}
		else
			throw new JCoException("TABLE_NOT_AVAILABLE: the table " + name + " is not in the system " + getSystemID());
		tables.put(name, table);
		return table;
	}

	private static Table read(File file) throws IOException
	{
		List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		String[] header = lines.isEmpty() ? new String[0] : lines.get(0).split("\t", -1);
		List<String[]> rows = new ArrayList<String[]>();
		for (String line : lines.subList(Math.min(1, lines.size()), lines.size()))
			if (!line.isEmpty())
				rows.add(Arrays.copyOf(line.split("\t", -1), header.length));
		Table table = table(header, rows);
		for (int i = 0; i < header.length; i++)
			if (header[i].contains(":"))
			{
				table.columns[i] = header[i].substring(0, header[i].indexOf(':')).trim();
				table.lengths[i] = Integer.parseInt(header[i].substring(header[i].indexOf(':') + 1).trim());
			}
		return table;
	}

	private static Table table(String[] columns, List<String[]> rows)
	{
		Table table = new Table();
		table.columns = columns.clone();
		table.lengths = new int[columns.length];
		table.rows = rows;
		for (String[] row : rows)
			for (int i = 0; i < columns.length; i++)
			{
				if (row[i] == null)
					row[i] = "";
				table.lengths[i] = Math.max(table.lengths[i], row[i].length());
			}
		for (int i = 0; i < columns.length; i++)
			table.lengths[i] = Math.max(1, table.lengths[i]);
		return table;
	}
}
