/*
 * Picks the converter that imports one Talend component, by the component name of its job node.
 * getConverter tries the rules in a fixed order: a constructor registered in CONVERTERS, then a
 * tGenericRow for names in ROW_CONNECTIONS, then a GenericBulkExec wrapping the matching Output
 * converter for names ending in BulkExec, then a tJoblet when the project holds a joblet item of
 * that name, and otherwise a GenericComponent. The two static maps are filled once by the static
 * initializer and only read afterwards. ROW_CONNECTIONS is used twice: to recognise database row
 * components, and later to build the connection of a tGenericRow or tGenericRowReader from its
 * node's component name. The reader methods map a writer name to its counterpart by swapping
 * "Output" for "Input".
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AS400Connection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AccessConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.DB2Connection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.DBConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.GreenplumConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.InformixConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.JDBCConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.MSSQLConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.MySqlConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.NetezzaConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.OracleConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.PostgresqlConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.SQLiteConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.SybaseConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.TeradataConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.VectorWiseConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.tHiveConnection;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tAS400Input;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tAS400Output;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tAccessInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tAccessOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tDB2Input;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tDB2Output;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tDB2SCD;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tDBInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tDBOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tGreenplumInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tGreenplumOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tGreenplumSCD;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tInformixInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tInformixOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tInformixSCD;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tJDBCInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tJDBCOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tMSSqlInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tMSSqlOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tMSSqlSCD;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tMySqlInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tMySqlOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tMysqlSCD;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tNetezzaInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tNetezzaOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tNetezzaSCD;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tOracleInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tOracleOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tOracleSCD;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tPostgresqlInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tPostgresqlOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tPostgresqlSCD;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tSQLiteInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tSQLiteOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tSybaseInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tSybaseOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tSybaseSCD;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tTeradataInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tTeradataOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tVectorWiseInput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tVectorWiseOutput;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.GenericBulkExec;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tGenericRow;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.tGenericRowReader;
import MITI.bridges.Talend.Import.MIRTalendImport;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * The converters of the components, by component name. A component of no converter here is a
 * GenericComponent, except a joblet of the project (tJoblet), a database row component
 * (t...Row: tGenericRow, with the connection of its database) and a bulk load (t...BulkExec, with
 * the writer of its database).
 */
public class ConverterFactory {

	/**
	 * Keys are exact, case-sensitive Talend component names, and each value is a constructor
	 * reference, so every lookup yields a fresh converter and no instance is shared between nodes.
	 */
	private static final Map<String, Supplier<AbstractComponentConverter>> CONVERTERS = new HashMap<String, Supplier<AbstractComponentConverter>>();
	/**
	 * The key set doubles as the list of database row components; each function builds the
	 * connection from the row converter it is given.
	 */
	private static final Map<String, Function<AbstractComponentConverter, IConnectionProperties>> ROW_CONNECTIONS = new HashMap<String, Function<AbstractComponentConverter, IConnectionProperties>>();
	static {
		CONVERTERS.put("tAccessInput", tAccessInput::new);
		CONVERTERS.put("tAccessOutput", tAccessOutput::new);
		CONVERTERS.put("tAggregateRow", tAggregateRow::new);
		CONVERTERS.put("tAS400Input", tAS400Input::new);
		CONVERTERS.put("tAS400Output", tAS400Output::new);
		CONVERTERS.put("tAvroInput", tAvroInput::new);
		CONVERTERS.put("tAvroOutput", tAvroOutput::new);
		CONVERTERS.put("tBufferInput", tBufferInput::new);
		CONVERTERS.put("tBufferOutput", tBufferOutput::new);
		CONVERTERS.put("tDB2Input", tDB2Input::new);
		CONVERTERS.put("tDB2Output", tDB2Output::new);
		CONVERTERS.put("tDB2SCD", tDB2SCD::new);
		CONVERTERS.put("tDBInput", tDBInput::new);
		CONVERTERS.put("tDBOutput", tDBOutput::new);
		CONVERTERS.put("tFileInputDelimited", tFileInputDelimited::new);
		CONVERTERS.put("tFileInputExcel", tFileInputExcel::new);
		CONVERTERS.put("tFileInputFullRow", tFileInputFullRow::new);
		CONVERTERS.put("tFileInputJSON", tFileInputJSON::new);
		CONVERTERS.put("tFileInputParquet", tFileInputParquet::new);
		CONVERTERS.put("tFileInputPositional", tFileInputPositional::new);
		CONVERTERS.put("tFileInputRegex", tFileInputRegex::new);
		CONVERTERS.put("tFileInputXML", tFileInputXML::new);
		CONVERTERS.put("tFileOutputDelimited", tFileOutputDelimited::new);
		CONVERTERS.put("tFileOutputExcel", tFileOutputExcel::new);
		CONVERTERS.put("tFileOutputJSON", tFileOutputJSON::new);
		CONVERTERS.put("tFileOutputParquet", tFileOutputParquet::new);
		CONVERTERS.put("tFileOutputPositional", tFileOutputPositional::new);
		CONVERTERS.put("tFileOutputXML", tFileOutputXML::new);
		CONVERTERS.put("tFilterRow", tFilterRow::new);
		CONVERTERS.put("tFixedFlowInput", tFixedFlowInput::new);
		CONVERTERS.put("tGreenplumInput", tGreenplumInput::new);
		CONVERTERS.put("tGreenplumOutput", tGreenplumOutput::new);
		CONVERTERS.put("tGreenplumSCD", tGreenplumSCD::new);
		CONVERTERS.put("tHashInput", tHashInput::new);
		CONVERTERS.put("tHashOutput", tHashOutput::new);
		CONVERTERS.put("tHDFSInput", tHDFSInput::new);
		CONVERTERS.put("tHDFSOutput", tHDFSOutput::new);
		CONVERTERS.put("tHiveCreateTable", tHiveCreateTable::new);
		CONVERTERS.put("tHiveInput", tHiveInput::new);
		CONVERTERS.put("tHiveLoad", tHiveLoad::new);
		CONVERTERS.put("tInformixInput", tInformixInput::new);
		CONVERTERS.put("tInformixOutput", tInformixOutput::new);
		CONVERTERS.put("tInformixSCD", tInformixSCD::new);
		CONVERTERS.put("tJava", tJava::new);
		CONVERTERS.put("tJDBCInput", tJDBCInput::new);
		CONVERTERS.put("tJDBCOutput", tJDBCOutput::new);
		CONVERTERS.put("tJoin", tJoin::new);
		CONVERTERS.put("tMap", tMap::new);
		CONVERTERS.put("tMSSqlInput", tMSSqlInput::new);
		CONVERTERS.put("tMSSqlOutput", tMSSqlOutput::new);
		CONVERTERS.put("tMSSqlSCD", tMSSqlSCD::new);
		// The keys keep Talend's "tMysql" spelling while the classes are spelled "MySql"; a key
		// spelled like the class would never match a node's component name.
		CONVERTERS.put("tMysqlInput", tMySqlInput::new);
		CONVERTERS.put("tMysqlOutput", tMySqlOutput::new);
		CONVERTERS.put("tMysqlSCD", tMysqlSCD::new);
		CONVERTERS.put("tNetezzaInput", tNetezzaInput::new);
		CONVERTERS.put("tNetezzaOutput", tNetezzaOutput::new);
		CONVERTERS.put("tNetezzaSCD", tNetezzaSCD::new);
		CONVERTERS.put("tOracleInput", tOracleInput::new);
		CONVERTERS.put("tOracleOutput", tOracleOutput::new);
		CONVERTERS.put("tOracleSCD", tOracleSCD::new);
		CONVERTERS.put("tParseRecordSet", tParseRecordSet::new);
		CONVERTERS.put("tPostgresqlInput", tPostgresqlInput::new);
		CONVERTERS.put("tPostgresqlOutput", tPostgresqlOutput::new);
		CONVERTERS.put("tPostgresqlSCD", tPostgresqlSCD::new);
		CONVERTERS.put("tRunJob", tRunJob::new);
		CONVERTERS.put("tS3Input", tS3Input::new);
		CONVERTERS.put("tS3Output", tS3Output::new);
		CONVERTERS.put("tSortRow", tSortRow::new);
		CONVERTERS.put("tSQLiteInput", tSQLiteInput::new);
		CONVERTERS.put("tSQLiteOutput", tSQLiteOutput::new);
		CONVERTERS.put("tSybaseInput", tSybaseInput::new);
		CONVERTERS.put("tSybaseOutput", tSybaseOutput::new);
		CONVERTERS.put("tSybaseSCD", tSybaseSCD::new);
		CONVERTERS.put("tTeradataInput", tTeradataInput::new);
		CONVERTERS.put("tTeradataOutput", tTeradataOutput::new);
		CONVERTERS.put("tUnite", tUnite::new);
		CONVERTERS.put("tVectorWiseInput", tVectorWiseInput::new);
		CONVERTERS.put("tVectorWiseOutput", tVectorWiseOutput::new);
		ROW_CONNECTIONS.put("tAS400Row", AS400Connection::new);
		ROW_CONNECTIONS.put("tAccessRow", AccessConnection::new);
		ROW_CONNECTIONS.put("tDB2Row", DB2Connection::new);
		ROW_CONNECTIONS.put("tDBRow", DBConnection::new);
		ROW_CONNECTIONS.put("tGreenplumRow", GreenplumConnection::new);
		ROW_CONNECTIONS.put("tHiveRow", tHiveConnection::new);
		ROW_CONNECTIONS.put("tInformixRow", InformixConnection::new);
		ROW_CONNECTIONS.put("tJDBCRow", JDBCConnection::new);
		ROW_CONNECTIONS.put("tMSSqlRow", MSSQLConnection::new);
		ROW_CONNECTIONS.put("tMysqlRow", MySqlConnection::new);
		ROW_CONNECTIONS.put("tNetezzaRow", NetezzaConnection::new);
		// OracleConnection takes a second argument, so a lambda is used instead of a constructor
		// reference; row components pass false.
		ROW_CONNECTIONS.put("tOracleRow", converter -> new OracleConnection(converter, false));
		ROW_CONNECTIONS.put("tPostgresqlRow", PostgresqlConnection::new);
		ROW_CONNECTIONS.put("tSQLiteRow", SQLiteConnection::new);
		ROW_CONNECTIONS.put("tSybaseRow", SybaseConnection::new);
		ROW_CONNECTIONS.put("tTeradataRow", TeradataConnection::new);
		ROW_CONNECTIONS.put("tVectorWiseRow", VectorWiseConnection::new);
	}

	/**
	 * A new converter of the component.
	 */
	public static AbstractComponentConverter getConverter(NodeTypeWrapper node) {
		String name = node.getComponentName();
		// An exact registered name wins over every later rule, so tOracleOutput, for example,
		// never reaches the BulkExec or joblet checks.
		Supplier<AbstractComponentConverter> converter = CONVERTERS.get(name);
		if (converter != null)
			return converter.get();
		// Only names that are keys of ROW_CONNECTIONS get here; the database connection of the
		// resulting tGenericRow is chosen later through gettRowConnection.
		if (ROW_CONNECTIONS.containsKey(name))
			return new tGenericRow();
		// For example, "tOracleBulkExec" looks up "tOracleOutput"; a name whose Output counterpart
		// is unregistered, or not a GenericDatabaseWriter, falls through to the joblet and generic
		// checks.
		if (name.endsWith("BulkExec")) {
			Supplier<AbstractComponentConverter> writer = CONVERTERS.get(name.replace("BulkExec", "Output"));
			// Each get() builds a new converter: the first instance only serves the instanceof
			// test, and the second is the one wrapped.
			if (writer != null && writer.get() instanceof GenericDatabaseWriter)
				return new GenericBulkExec((GenericDatabaseWriter) writer.get());
		}
		// Comes after the registered names, so a joblet named like a registered component gets
		// that component's converter; the check reads the project folder on every call.
		if (isJoblet(name))
			return new tJoblet();
		// Fallback for any name no earlier rule matched, including every name when no options are
		// set and no joblet can be found.
		return new GenericComponent();
	}

	/**
	 * Whether the project has a joblet of that name (joblets/name_version.item).
	 */
	private static boolean isJoblet(String name) {
		// Before the import options exist, no name counts as a joblet and the file system is not
		// touched.
		if (MIRTalendImport._options == null)
			return false;
		// Matches by prefix and suffix only, e.g. name "Loader" matches the file "Loader_0.1.item"
		// in the project's joblets folder.
		File[] items = new File(MIRTalendImport._options.getProjectFolder(), "joblets").listFiles(
				(dir, file) -> file.startsWith(name + "_") && file.endsWith(".item"));
		// listFiles returns null when the joblets folder is missing or is not a directory, which
		// must read as "no joblet" instead of throwing.
		return items != null && items.length > 0;
	}

	/**
	 * The component that reads what a writer component writes: tFileOutputDelimited gives
	 * tFileInputDelimited, a database row component itself.
	 */
	public static String getReaderNativeType(String writerComponentName) {
		// A row component both reads and writes through the same component, so its own name is the
		// reader type.
		if (ROW_CONNECTIONS.containsKey(writerComponentName))
			return writerComponentName;
		// String.replace swaps every occurrence; "tFileOutputJSON" gives "tFileInputJSON", and a
		// name without "Output", such as "tMap", comes back unchanged.
		return writerComponentName.replace("Output", "Input");
	}

	/**
	 * A converter that reads what the writer component writes (see getReaderNativeType).
	 */
	public static AbstractComponentConverter getReaderConverter(String writerComponentName) {
		// Row components are checked first because their names have no Output part to swap and no
		// reader is registered for them.
		if (ROW_CONNECTIONS.containsKey(writerComponentName))
			return new tGenericRowReader();
		// For example, "tMSSqlOutput" gives the registered tMSSqlInput; a swapped name with no
		// registered converter yields a GenericComponent.
		Supplier<AbstractComponentConverter> converter = CONVERTERS.get(getReaderNativeType(writerComponentName));
		return converter != null ? converter.get() : new GenericComponent();
	}

	/**
	 * Builds a throwaway converter by the same selection rules as getConverter, including the
	 * joblet lookup on disk, and asks it for the node's transformation type.
	 */
	public static AbstractComponentConverter.eTransformationType getTransformationType(NodeTypeWrapper node) {
		return getConverter(node).getTransformationType(node);
	}

	/**
	 * The connection of the database of a row component, DBConnection for another database.
	 */
	public static IConnectionProperties gettRowConnection(tGenericRow converter) {
		// The overloads accept only the two row converter types; both delegate to the same lookup
		// by component name.
		return getRowConnection(converter);
	}

	/**
	 * Same lookup for the reading side of a row component, so a writer and its reader get the same
	 * kind of connection.
	 */
	public static IConnectionProperties gettRowConnection(tGenericRowReader converter) {
		return getRowConnection(converter);
	}

	private static IConnectionProperties getRowConnection(AbstractComponentConverter converter) {
		// The key is the component name of the converter's node, e.g. "tOracleRow" builds
		// OracleConnection(converter, false).
		Function<AbstractComponentConverter, IConnectionProperties> connection = ROW_CONNECTIONS.get(converter.getNode().getComponentName());
		// A name missing from the map, for a database with no entry, falls back to the generic
		// DBConnection built from the same converter.
		return connection != null ? connection.apply(converter) : new DBConnection(converter);
	}
}
