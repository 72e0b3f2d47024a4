/*
 * Reads a UDML text file one line at a time and turns each recognized DECLARE statement into an
 * object appended to the collections of a shared OBIParsedObjects result. parse() reads a line,
 * dispatches on its prefix to one parseXxx method, then reads the next line. Each parseXxx cuts
 * its header fields out of the current line by locating keyword substrings, then pulls any
 * follow-on lines through getLine until a terminator, most often a line holding both "PRIVILEGES
 * (" and ";". All methods share the mutable fields line and endOfFile, and a method returns with
 * line set to the last line it consumed, which parse() then reads past. Most links between objects
 * are kept as ID strings; foreign key column IDs are instead looked up through the bridge against
 * the columns parsed so far.
 */
package MITI.bridges.oracle.biserver.Import.UdmlParser;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.oracle.biserver.Import.MIROracleBIServerImport;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIAggregateRule;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBICatalogFolder;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIColumn;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIColumnMapping;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIDatabase;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIDatabaseCatalog;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIDatabaseSchema;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIDimension;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIEntityFolder;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIExpression;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIFolderAttribute;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIForeignKey;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIJoin;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBILevel;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBILogicalColumn;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBILogicalForeignKey;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBILogicalKey;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBILogicalTable;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBILogicalTableSource;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBILogicalTableSourceJoinInfo;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIMeasure;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIParsedObjects;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIPhysicalDisplayFolder;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIPresentationAliases;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIRole;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIRoleRelationship;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBISubjectArea;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBITable;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBITableKey;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIVariable;
import MITI.bridges.oracle.biserver.Import.OBIObjects.OBIVariableInitBlock;
import MITI.messages.MIROracleBIServer.MBI_OBI;
import MITI.util.log.MIRLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Scanner;

/**
 * Single-use parser: the constructor opens the file and parse() consumes it once, adding to the
 * result passed in rather than creating one.
 */
public class MIROracleBIServerImportUdmlParser {

	/**
	 * Current trimmed line; several methods also overwrite it with a leftover fragment
	 * (parseDescription, parseDatabaseMap, parseAggregateRule), so later checks see only the text
	 * after a closing brace.
	 */
	private String line = "";
	/**
	 * Set by getLine when the reader is null or readLine returns null; every read loop tests it so
	 * a truncated file ends the parse instead of looping.
	 */
	private boolean endOfFile = false;
	private BufferedReader reader = null;
	private MIROracleBIServerImport bridge = null;
	private MIRLogger log = null;
	private File theFile = null;

	/**
	 * Shared output; each parse method appends to one of its collections as soon as the object is
	 * built.
	 */
	public OBIParsedObjects result = null;

	/**
	 * Opens the UDML file for parsing.
	 */
	public MIROracleBIServerImportUdmlParser(MIROracleBIServerImport bridge, OBIParsedObjects result, File theFile) throws MIRException {
		this.result = result;
		try {
			FileInputStream fi = new FileInputStream(theFile);
			// The stream chain is owned by `reader`, which getLine closes at end of stream. A
			// parse that stops early closes it as well. Open failures are wrapped in MIRException.
			@SuppressWarnings("resource")
			InputStreamReader in = new InputStreamReader(fi, "UTF-8");
			this.reader = new BufferedReader(in);
		} catch (IOException e) {
			throw new MIRException(e);
		}
		// The bridge must not be null, because its log field is read on the next line and
		// parseForeignKey and parseDatabaseMap call back into it.
		this.bridge = bridge;
		this.log = bridge.log;
		this.theFile = theFile;
	}

	/**
	 * Reads the next line from the file
	 */
	private void getLine() throws MIRException {
		// Treats a missing reader as end of input, so loops stop at once.
		if (this.reader == null) {
			endOfFile = true;
			return;
		}
		String s = null;
		try {
			s = this.reader.readLine();
		} catch (IOException e) {
			throw new MIRException(e);
		}
		// At end of stream line is not changed, so loop conditions evaluated after this still see
		// the previous line's text.
		if (s == null) {
			endOfFile = true;
			try {
				this.reader.close();
			} catch (IOException e) {
				throw new MIRException(e);
			}
		} else {
			// Lines are trimmed, so startsWith and endsWith checks below test the first and last
			// non-blank characters; each doubled backslash is also collapsed, e.g. a\\b becomes
			// a\b.
			line = s.trim().replace("\\\\", "\\");
		}
	}

	/**
	 * Used to cut an ID at whichever delimiter, the last ')' or the last ',', sits later in the
	 * line.
	 */
	private int max(int i1, int i2) {
		return i1 > i2 ? i1 : i2;
	}

	/**
	 * Check if the specified UDML version is supported
	 * @return true if the provided version is supported
	 */
	private boolean isVersionSupported(String sV) {
		// The string is split at its first and last dots: for 1.1.301 the major part is 1, the
		// middle part is 1 and the revision is 301, which passes; 1.1.302 or 1.2.0 fails.
		sV = sV.trim();

		// extract revision number
		int idx = sV.lastIndexOf(".");
		if (idx == -1) return false;
		// A non-numeric part makes Integer.parseInt throw NumberFormatException, which leaves
		// parse() uncaught.
		int revisionNum = Integer.parseInt(sV.substring(idx + 1));

		// extract upper part of version number (x.x)
		idx = sV.indexOf(".");
		if (idx == -1) return false;
		int versionNum1 = Integer.parseInt(sV.substring(0, idx));

		// extract lower part of version number (x.x)
		int versionNum2 = Integer.parseInt(sV.substring(idx + 1, sV.lastIndexOf(".")));

		// Only support: version 1.1 revision up to 301
		return (versionNum1 == 1 && versionNum2 == 1 && revisionNum < 302);
	}

	/**
	 * Main method
	 * Loop and process line by line
	 */
	public void parse() throws MIRException {
		// The DECLARE check applies only to the first line read; later lines are free to match any
		// branch.
		boolean bFirstLine = true;
		try {
		// Priming read: the loop body always works on a line already read, and the read at the end
		// of the body advances it.
		getLine();
		while (endOfFile != true) {
			if (bFirstLine) {
				bFirstLine = false;
				// make sure the first line is a valid declaration
				if (!line.startsWith("DECLARE ")) {
					throw new MIRException(MBI_OBI.INVALID_FILE_FORMAT.getMessage(theFile.getName()));
				}
			}
			if (line.startsWith("VERSION ")) {
				// Drops the 8-character "VERSION " keyword and the final character, so a line
				// VERSION 1.1.301; yields 1.1.301.
				line = line.substring(8, line.length()-1);
				if (!isVersionSupported(line)) {
					throw new MIRException(MBI_OBI.UDML_NOT_SUPPORTED.getMessage());
				}
				MBI_OBI.DETECTED_VERSION.log(log, line);
			} else if (line.startsWith("DECLARE CATALOG FOLDER ")) {
				// The CATALOG FOLDER branch must stay before DECLARE CATALOG, or the shorter
				// prefix would claim folder statements too.
				parseCatalogFolder();
			} else if (line.startsWith("DECLARE ENTITY FOLDER ")) {
				parseEntityFolder();
			} else if (line.startsWith("DECLARE FOLDER ATTRIBUTE ")) {
				parseFolderAttribute();
			} else if (line.startsWith("DECLARE SUBJECT AREA ")) {
				parseSubjectArea();
			} else if (line.startsWith("DECLARE LOGICAL TABLE SOURCE ")) {
				// Must stay ahead of the DECLARE LOGICAL TABLE branch, since every LOGICAL TABLE
				// SOURCE line also starts with that shorter prefix.
				parseLogicalTableSource();
			} else if (line.startsWith("DECLARE LOGICAL TABLE ")) {
				parseLogicalTable();
			} else if (line.startsWith("DECLARE DATABASE ")) {
				parseDatabase();
			} else if (line.startsWith("DECLARE CUSTOMER TYPE") || line.startsWith("DECLARE SAMPLING TABLE")
					|| line.startsWith("DECLARE QUALIFIED ITEM") || line.startsWith("DECLARE QUALIFYING KEY")
					|| line.startsWith("DECLARE SEGMENTATION CATALOG") || line.startsWith("DECLARE CATALOG LINK")) {
				// Ignore these statements
			} else if (line.startsWith("DECLARE CATALOG ")) {
				// Reached only once the CATALOG FOLDER and CATALOG LINK prefixes have been ruled
				// out by the branches above.
				parseDatabaseCatalog();
			} else if (line.startsWith("DECLARE SCHEMA ")) {
				parseDatabaseSchema();
			} else if (line.startsWith("DECLARE TABLE KEY ")) {
				// Same ordering rule: TABLE KEY has to be tested before the plain DECLARE TABLE
				// prefix.
				parseTableKey();
			} else if (line.startsWith("DECLARE TABLE ")) {
				parseTable();
			} else if (line.startsWith("DECLARE FOREIGN KEY ")) {
				parseForeignKey();
			} else if (line.startsWith("DECLARE JOIN ")) {
				parseJoin();
			} else if (line.startsWith("DECLARE LOGICAL KEY ")) {
				parseLogicalKey();
			} else if (line.startsWith("DECLARE LOGICAL FOREIGN KEY ")) {
				parseLogicalForeignKey();
			} else if (line.startsWith("DECLARE LDAP SERVER ")) {
				// Ignore LDAP servers
				do {
					// Skips the LDAP body up to and including the line that holds both "PRIVILEGES
					// (" and ";".
					getLine();
				} while (endOfFile != true &&
						(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1)));
			} else if (line.startsWith("DECLARE RP VARIABLE ")) {
				parseVariable();
			} else if (line.startsWith("DECLARE SESSION VARIABLE ")) {
				parseVariableInitBlock();
			} else if (line.startsWith("DECLARE ROLE RELATIONSHIP ")) {
				// ROLE RELATIONSHIP must be tested before DECLARE ROLE, which is a prefix of it.
				parseRoleRelationship();
			} else if (line.startsWith("DECLARE ROLE ")) {
				parseRole();
			} else if (line.startsWith("DECLARE DIMENSION ")) {
				parseDimension();
			} else if (line.startsWith("DECLARE LEVEL ")) {
				parseLevel();
			} else if (line.startsWith("DECLARE AGGREGATE MEASURE ")) {
				parseMeasure();
			} else if (line.startsWith("DECLARE AGGREGATE RULE ")) {
				parseAggregateRule();
			} else if (line.startsWith("DECLARE OVERRIDE AGGREGATE RULE ")) {
				parseOverrideAggregateRule();
			} else if (line.startsWith("DECLARE PHYSICAL DISPLAY FOLDER ")) {
				parsePhysicalDisplayFolder();
			}
			// Lines matching no branch, including the body lines of ignored statements, are passed
			// over here one at a time.
			getLine();
		}
		} finally {
			// At end of file getLine has already closed the reader; this closes it only when an
			// exception ends the parse early.
			if (!endOfFile && this.reader != null) {
				try {
					this.reader.close();
				} catch (IOException e) {
					// Ignore
				}
			}
		}
	}

	/**
	 * Parse database information
	 */
	private void parseDatabase() {
		// Every header is assumed to contain " AS "; without it indexOf returns -1 and substring
		// throws StringIndexOutOfBoundsException.
		int pos1 = line.indexOf(" AS ");
		int pos2 = line.indexOf(" ICON INDEX ");
		int pos3 = line.indexOf(" TYPE ");
		String id = line.substring("DECLARE DATABASE ".length(), pos1);
		String physicalName = null;
		if (pos2 != -1) {
			// Strips one character on each side by index instead of calling removeQuotes: in AS
			// "Y" TYPE, pos1 + 5 starts at Y and pos3 - 1 stops before the closing quote.
			physicalName = line.substring(pos1 + 5, pos2 - 1);
		} else {
			physicalName = line.substring(pos1 + 5, pos3 - 1);
		}
		// The type is everything after " TYPE " to the end of the line, kept unchanged; no further
		// lines are read.
		String type = line.substring(pos3 + 6);

		OBIDatabase o = new OBIDatabase(id, physicalName, type);
		result.obiDatabases.add(o);
	}

	/**
	 * Parse the database catalog information
	 */
	private void parseDatabaseCatalog() {
		// Single-line statement: the name runs to ICON INDEX if present, otherwise to the end of
		// the line.
		int pos1 = line.indexOf(" AS ");
		int pos2 = line.indexOf(" ICON INDEX ");
		String id = line.substring("DECLARE CATALOG ".length(), pos1);
		String physicalName = null;
		if (pos2 != -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos2);
		} else {
			physicalName = line.substring(pos1 + " AS ".length());
		}

		OBIDatabaseCatalog o = new OBIDatabaseCatalog(id, MIRBridgeLib.removeQuotes(physicalName));
		result.obiCatalogs.add(o);
	}

	/**
	 * Parse the database schema information
	 */
	private void parseDatabaseSchema() {
		int pos1 = line.indexOf(" AS ");
		int pos2 = line.indexOf(" ICON INDEX ");
		// The search text has two spaces on each side, so only that exact spacing is recognized as
		// the end of the name.
		int pos3 = line.indexOf("  DYNAMIC NAME  ");
		String id = line.substring("DECLARE SCHEMA ".length(), pos1);
		String physicalName = null;
		if (pos2 != -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos2);
		} else if (pos3 != -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos3);
		} else {
			physicalName = line.substring(pos1 + " AS ".length());
		}

		OBIDatabaseSchema o = new OBIDatabaseSchema(id, MIRBridgeLib.removeQuotes(physicalName));
		result.obiSchemas.add(o);
	}

	/**
	 * Parse variable information
	 */
	private void parseVariable() throws MIRException {
		// Without ICON INDEX the name ends at " EXPRESSION ", so that keyword is required; the
		// expression is the rest of the header line.
		int pos1 = line.indexOf(" AS ");
		int pos2 = line.indexOf(" ICON INDEX ");
		int pos3 = line.indexOf(" EXPRESSION ");
		String id = line.substring("DECLARE RP VARIABLE ".length(), pos1).trim();
		String physicalName = null;
		if (pos2 != -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos2);
		} else {
			physicalName = line.substring(pos1 + " AS ".length(), pos3);
		}
		String expr = line.substring(pos3 + " EXPRESSION ".length());

		OBIVariable o = new OBIVariable(id, MIRBridgeLib.removeQuotes(physicalName));
		// An expression written as {abc} is stored as abc; an expression with no braces is kept as
		// is.
		o.expression = removeCurlyBrackets(expr);

		// Add the Variable unless it is duplicated - in which case, ignore the duplicate silently
		if (result.obiVariables.findObjectByName(o.name, false) == null) {
			result.obiVariables.add(o);
		}

		// Loop until the privileges line
		do {
			// Reads until the privileges line; a DESCRIPTION line may itself consume more lines
			// when its closing brace is further down.
			getLine();
			if (line.startsWith("DESCRIPTION")) {
				o.desc = parseDescription();
			}
		} while (endOfFile != true &&
				(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1)));
	}

	/**
	 * Parse session variable initialization block information
	 */
	private void parseVariableInitBlock() throws MIRException {
		// The four branches below cover every combination of ICON INDEX and CONNECTION POOL being
		// present, each ending the name at the first keyword found.
		int pos1 = line.indexOf(" AS ");
		int pos2 = line.indexOf(" ICON INDEX ");
		int pos3 = line.indexOf(" CONNECTION POOL ");
		String id = line.substring("DECLARE SESSION VARIABLE ".length(), pos1).trim();
		String physicalName = "";
		String initCall = "";
		boolean sessionScope = false;
		if (pos2 == -1 && pos3 == -1) {
			physicalName = line.substring(pos1 + " AS ".length());
		} else if (pos2 != -1 && pos3 == -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos2);
		} else if (pos2 == -1 && pos3 != -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos3);
			initCall = line.substring(pos3 + " CONNECTION POOL ".length()).trim();
		} else if (pos2 != -1 && pos3 != -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos2);
			initCall = line.substring(pos3 + " CONNECTION POOL ".length()).trim();
		}

		// Here the keyword has a trailing space because it is mid-line in the header; the later
		// checks omit it because the keyword ends a trimmed line.
		if (line.indexOf(" SESSION SCOPE ") != -1) {
			sessionScope = true;
		}

		OBIVariableInitBlock o = new OBIVariableInitBlock(id, MIRBridgeLib.removeQuotes(physicalName));
		result.obiVariableInitBlocks.add(o);

		// Moves to the first body line so the optional sections can be tested in order: LDAP
		// SERVERS, ASSOCIATED VARIABLES, PREDECESSORS.
		getLine();

		// LDAP SERVERS (
		if (line.startsWith("LDAP SERVERS (")) {
			do {
				// The LDAP list is skipped until a later section header or the privileges line,
				// which is then left in line for the checks below.
				getLine();
			} while (endOfFile != true &&
					!line.startsWith("ASSOCIATED VARIABLES (") && !line.startsWith("PREDECESSORS (") &&
					(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1)));
		}

		if (line.indexOf(" SESSION SCOPE") != -1) {
			sessionScope = true;
		}

		// ASSOCIATED VARIABLES (
		if (line.startsWith("ASSOCIATED VARIABLES (")) {
			// Each entry line is an ID followed by ',' or by ')' optionally followed by a scope
			// clause: "V1", gives "V1", and "V2") SESSION SCOPE gives "V2" and ends the list.
			do {
				getLine();
				String associatedVarID = "";
				if (line.endsWith(",")) {
					associatedVarID = line.substring(0, line.lastIndexOf(",")).trim();
				} else if (line.indexOf(") SESSION SCOPE") != -1) {
					associatedVarID = line.substring(0, line.indexOf(") SESSION SCOPE")).trim();
				} else if (line.indexOf(") RP SCOPE") != -1) {
					associatedVarID = line.substring(0, line.indexOf(") RP SCOPE")).trim();
				} else if (line.endsWith(")")) {
					associatedVarID = line.substring(0, line.lastIndexOf(")")).trim();
				}
				if (!associatedVarID.isEmpty()) {
					o.variableIds.add(associatedVarID);
				}
			} while (endOfFile != true && !line.endsWith(")") &&
					line.indexOf(") SESSION SCOPE") == -1 && line.indexOf(") RP SCOPE") == -1 &&
					(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1)));

			// The scope clause may sit on the line that closed the list, so it is checked again
			// here.
			if (line.indexOf(" SESSION SCOPE") != -1) {
				sessionScope = true;
			}

			// Advances past the closing line so the PREDECESSORS test sees the next section.
			getLine();
		}

		// PREDECESSORS (
		if (line.startsWith("PREDECESSORS (")) {
			// Consumes the predecessor entry lines up to the one closing the list, in the same way
			// as the associated variables list, only to reach the end and pick up a scope clause.
			do {
				getLine();
				String tmpStr = "";
				if (line.endsWith(",")) {
					tmpStr = line.substring(0, line.lastIndexOf(",")).trim();
				} else if (line.indexOf(") SESSION SCOPE") != -1) {
					tmpStr = line.substring(0, line.indexOf(") SESSION SCOPE")).trim();
				} else if (line.indexOf(") RP SCOPE") != -1) {
					tmpStr = line.substring(0, line.indexOf(") RP SCOPE")).trim();
				} else if (line.endsWith(")")) {
					tmpStr = line.substring(0, line.lastIndexOf(")")).trim();
				}
			} while (endOfFile != true && !line.endsWith(")") &&
					line.indexOf(") SESSION SCOPE") == -1 && line.indexOf(") RP SCOPE") == -1 &&
					(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1)));

			if (line.indexOf(" SESSION SCOPE") != -1) {
				sessionScope = true;
			}

			// Leaves line on the line after the list; parse() then reads past it.
			getLine();
		}

		// Applied last because the scope flag may be set by any of the header, LDAP, associated
		// variables or predecessors lines.
		o.sessionScope = sessionScope;

	}

	/**
	 * Parse table information
	 */
	private void parseTable() throws MIRException {
		// Positions here come from nameBounds.findIndexOf rather than line.indexOf, and the ID
		// start falls back to the prefix length when getBoundAt(0) is negative.
		NameBounds nameBounds = new NameBounds(line);
		int pos1 = nameBounds.findIndexOf(line, " AS ");
		int pos2 = nameBounds.findIndexOf(line, " HAVING");
		int pos3 = nameBounds.findIndexOf(line, " ICON INDEX ");			// Table Icon
		int pos4 = nameBounds.findIndexOf(line, " NOT CACHEABLE");
		int pos5 = nameBounds.findIndexOf(line, " EXPIRES IN ");
		int pos6 = nameBounds.findIndexOf(line, " DIAGRAM POSITION ");

		int startPos = nameBounds.getBoundAt(0);
		if (startPos < 0) startPos = "DECLARE TABLE ".length();

		// Super-Object properties
		String id = line.substring(startPos, pos1).trim();
		// Holds the physical name: with HAVING it ends at ICON INDEX when present, otherwise at
		// HAVING; without HAVING it ends at NOT CACHEABLE, EXPIRES IN or DIAGRAM POSITION,
		// whichever is checked first and found, else at the end of the line.
		String ignore = "";
		if (pos2 != -1) {
			if (pos3 != -1) {
				ignore = line.substring(pos1 + 4, pos3);
			} else {
				ignore = line.substring(pos1 + 4, pos2);
			}
		} else if (pos4 != -1) {
			ignore = line.substring(pos1 + 4, pos4);
		} else if (pos5 != -1) {
			ignore = line.substring(pos1 + 4, pos5);
		} else if (pos6 != -1) {
			ignore = line.substring(pos1 + 4, pos6);
		} else {
			ignore = line.substring(pos1 + 4);
		}

		OBITable o = new OBITable(id, MIRBridgeLib.removeQuotes(ignore.trim()));
		result.obiTables.add(o);

		String sourceTableId = "";

		// Column properties
		String desc = "";
		String diagramPosition = "";
		// HAVING means a column list follows the header.
		if (pos2 != -1) {
			// Columns
			// Loop until something different is found
			do {
				getLine();
				// Only lines that start with a double quote and contain " AS " are parsed as
				// columns; parseColumn reads one more line itself, which the loop condition then
				// tests.
				if (line.charAt(0) == '\"' && line.indexOf(" AS ") != -1) {
					parseColumn(o);
				}
			} while (endOfFile != true && !line.startsWith(")") &&
					line.indexOf("POLL FREQUENCY") == -1 &&
					line.indexOf("DATABASE MAP") == -1 &&
					line.indexOf("DIAGRAM POSITION") == -1 &&
					(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1)));
		} else {
			// Without a column list, moves directly to the body line so the property loop below
			// starts on it.
			getLine();
		}

		// Loop until the privileges line
		while (endOfFile != true &&
				(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1))) {

			// The diagram position is the text between " DIAGRAM POSITION " and " ROW COUNT " or "
			// LAST UPDATED "; a line with neither end keyword leaves it unchanged.
			int subPos1 = line.indexOf(" DIAGRAM POSITION ");
			int subPos2 = line.indexOf(" ROW COUNT ");
			int subPos3 = line.indexOf(" LAST UPDATED ");

			if (subPos1 != -1 && subPos2 != -1) {
				diagramPosition = line.substring(subPos1 + " DIAGRAM POSITION ".length(), subPos2);
			} else if (subPos1 != -1 && subPos3 != -1) {
				diagramPosition = line.substring(subPos1 + " DIAGRAM POSITION ".length(), subPos3);
			}

			if (line.endsWith("DATABASE MAP (")) {
				// Grab the table type as well
				int subPos4 = line.indexOf("DATABASE MAP (");
				int subPos5 = line.indexOf("TABLE TYPE");
				if (subPos5 != -1 && subPos4 != -1) {
					// The table type is the text between TABLE TYPE and DATABASE MAP, e.g. SELECT;
					// only SELECT and STORED PROCEDURE tables have their map entries read and
					// their type set.
					String type = line.substring(subPos5 + "TABLE TYPE".length(), subPos4).trim();
					if (type.equals("SELECT") || type.equals("STORED PROCEDURE")) {
						parseDatabaseMap(o);
					}
					if (type.equals("STORED PROCEDURE")) {
						o.type = "sp";
					} else if (type.equals("SELECT")) {
						o.type = "select";
					}
				}
			}

			// Retrieve the source table
			int subPos6 = line.indexOf(" SOURCE \"");
			if (subPos6 != -1) {
				sourceTableId = line.substring(subPos6 + " SOURCE ".length()).trim();
			}

			// Description
			if (line.indexOf("DESCRIPTION ") != -1) {
				desc = parseDescription();
			}

			getLine();
		}

		// Set the object properties
		o.desc = desc;

		// Set the related IDs
		o.sourceTableId = sourceTableId;

		// guiPosition format = (x, y)
		if (!diagramPosition.isEmpty()) {
			try {
				Scanner scanner = new Scanner(diagramPosition);
				try {
					o.x = Integer.parseInt(scanner.findInLine("\\d+"));
					o.y = Integer.parseInt(scanner.findInLine("\\d+"));
				} finally {
					scanner.close();
				}
			} catch (Exception e2) {
				// Ignore
			}
		}

	}

	/**
	 * Parse the database map of a table
	 */
	private void parseDatabaseMap(OBITable o) throws MIRException {
		// Each map entry is a line starting with '{' of the form {db} AS {sql}, followed by ',' to
		// continue or ')' to end the map.
		boolean finished = false;
		do {
			getLine();
			if (line.startsWith("{")) {
				int pos1 = line.indexOf(" AS ");
				if (pos1 != -1) {
					String databaseLookup = line.substring(0, pos1);
					String expression = line.substring(pos1 + " AS ".length());
					// parseDescription works on the field line, so each half is placed there in
					// turn; the SQL half may read more lines if its closing brace is further down.
					line = databaseLookup;
					databaseLookup = parseDescription();
					line = expression;
					expression = parseDescription();

					// The database text is passed to the bridge for conversion, and the raw text
					// is kept as dbType alongside the SQL.
					OBIExpression expr = OBIExpression.getNewInstance(bridge.convertOBIDatabaseToMIR(databaseLookup));
					expr.dbType = databaseLookup;
					expr.expr = expression;
					o.dbSqls.addExpression(expr);

					// Strip out surrounding whitespace
					line = line.trim();
					if (line.startsWith(")")) {
						line = line.substring(1).trim();
						finished = true;
					} else if (line.startsWith(",")) {
						// Keep going
					}
				}
			}
		} while (endOfFile != true && finished == false);
	}

	/**
	 * Parse the column information for a table
	 */
	private void parseColumn(OBITable tbl) throws MIRException {
		// Super-Object properties
		NameBounds nameBounds = new NameBounds(line);
		// " NOT NULLABLE" also contains " NULLABLE", so pos7 is found in both cases and pos6 has
		// to be tested first.
		int pos1 = nameBounds.findIndexOf(line, " AS ");
		int pos2 = nameBounds.findIndexOf(line, " EXTERNAL ");
		int pos3 = nameBounds.findIndexOf(line, " TYPE ");
		int pos4 = nameBounds.findIndexOf(line, " PRECISION ");
		int pos5 = nameBounds.findIndexOf(line, " SCALE ");
		int pos6 = nameBounds.findIndexOf(line, " NOT NULLABLE");
		int pos7 = nameBounds.findIndexOf(line, " NULLABLE");
		int pos8 = nameBounds.findIndexOf(line, " SOURCE \"");
		int pos9 = nameBounds.findIndexOf(line, " ICON INDEX ");

		// Column lines have no DECLARE prefix; the ID is everything before " AS ".
		String id = line.substring(0, pos1).trim();
		String physicalName = "";
		if (pos9 != -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos9);
		} else if (pos2 != -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos2);
		} else if (pos3 != -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos3);
		}

		// TYPE, PRECISION and SCALE must all be present: TYPE "VARCHAR" PRECISION 50 SCALE 0
		// NULLABLE gives type "VARCHAR", precision 50, scale 0 and nullable true.
		String dataType = line.substring(pos3 + " TYPE ".length(), pos4);
		String precision = line.substring(pos4 + " PRECISION ".length(), pos5).trim();

		String scale = "";
		boolean isNullable = false;
		if (pos6 != -1) {
			scale = line.substring(pos5 + " SCALE ".length(), pos6).trim();
			isNullable = false;
		} else {
			scale = line.substring(pos5 + " SCALE ".length(), pos7).trim();
			isNullable = true;
		}
		String source = "";
		if (pos8 != -1) {
			// The source keeps its opening quote, since only " SOURCE " is skipped, and runs to
			// the end of the line.
			source = line.substring(pos8 + " SOURCE ".length());
		}

		// Create the column instance
		OBIColumn o = new OBIColumn(id, MIRBridgeLib.removeQuotes(physicalName), MIRBridgeLib.removeQuotes(dataType), Integer.parseInt(precision), Integer.parseInt(scale), isNullable, source);
		o.table = tbl;

		// Read the next line
		getLine();

		// Description
		if (line.startsWith("DESCRIPTION ")) {
			o.desc = parseDescription();
		}

		// Add the Column unless it is duplicated - in which case, log the duplicate
		if (result.obiColumns.add(o)) {
			tbl.columns.add(o);
		} else {
			MBI_OBI.DUPLICATE_COLUMN.log(log, id);
		}
	}

	/**
	 * Parse Table Key
	 */
	private void parseTableKey() throws MIRException {
		// Table key headers must contain " HAVING"; the name runs from " AS " up to it.
		int pos1 = line.indexOf(" AS ");
		int pos2 = line.indexOf(" HAVING");
		String id = line.substring("DECLARE TABLE KEY ".length(), pos1);
		String physicalName = line.substring(pos1 + " AS ".length(), pos2);

		OBITableKey o = new OBITableKey(id, MIRBridgeLib.removeQuotes(physicalName));
		result.obiTableKeys.add(o);

		// Loop until end-of-key
		do {
			getLine();

			// A lone "(" opens the list; each other line gives the text before its last ',' or,
			// failing that, before its last ')': "c1", gives "c1" and "c2") gives "c2".
			if (!line.equals("(")) {
				int lastBktIdx = line.lastIndexOf(")");
				int lastComIdx = line.lastIndexOf(",");

				String columnId = "";
				if (lastComIdx != -1) {
					columnId = line.substring(0, lastComIdx).trim();
				} else if (lastBktIdx != -1) {
					columnId = line.substring(0, lastBktIdx).trim();
				}

				if (!columnId.isEmpty()) {
					o.columnIds.add(columnId);
				}
			}

		} while (endOfFile != true && line.endsWith(")") != true &&
				(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1)));

	}

	/**
	 * Parse foreign key information
	 */
	private void parseForeignKey() throws MIRException {
		// Without ICON INDEX the name ends at " HAVING", so one of the two must be present.
		int pos1 = line.indexOf(" AS ");
		int pos2 = line.indexOf(" ICON INDEX ");
		int pos3 = line.indexOf(" HAVING");
		String id = line.substring("DECLARE FOREIGN KEY ".length(), pos1);
		String physicalName = null;
		if (pos2 != -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos2);
		} else {
			physicalName = line.substring(pos1 + " AS ".length(), pos3);
		}

		OBIForeignKey o = new OBIForeignKey(id, MIRBridgeLib.removeQuotes(physicalName));
		result.obiForeignKeys.add(o);

		// Loop until end-of-key
		do {
			getLine();
			if (!line.equals("(")) {

				String columnID = "";
				String foreignKeyReference = "";
				// The search uses two spaces after REFERENCES; the text before it holds the column
				// ID and the text after it becomes the key reference.
				int pos4 = line.indexOf("REFERENCES  ");
				String s2 = line;
				if (pos4 != -1) {
					s2 = line.substring(0, pos4).trim();
					foreignKeyReference = line.substring(pos4 + "REFERENCES  ".length()).trim();
				}

				String colID = "";
				int pos6 = s2.lastIndexOf(")");
				int pos7 = s2.lastIndexOf(",");
				if (s2.endsWith(")")) {
					colID = s2.substring(0, pos6).trim();
				} else if (s2.endsWith(",")) {
					colID = s2.substring(0, pos7).trim();
				}

				// Link the columns
				OBIColumn column = null;
				if (!colID.isEmpty()) {
					// The lookup runs against result.obiColumns as filled so far, so it can find
					// only columns from tables declared earlier in the file; a null result adds
					// nothing.
					column = (OBIColumn)bridge.findOBIObject(result.obiColumns, colID, true, "UDML: Parsing Column for" + o.getObjectContext());
				}

				// Add or Continue
				if (column != null) {
					o.columns.add(column);
				}
				// Any line carrying REFERENCES overwrites keyReference, so the last such line
				// wins.
				if (pos4 != -1) {
					o.keyReference = foreignKeyReference.trim();
				}

				// Description
				if (line.indexOf("DESCRIPTION ") != -1) {
					o.desc = parseDescription();
				}
			}
		} while (endOfFile != true &&
				(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1)));

	}

	/**
	 * Parse logical table.
	 */
	private void parseLogicalTable() throws MIRException {
		// Same name rule as foreign keys: up to ICON INDEX, else up to HAVING.
		int pos1 = line.indexOf(" AS ");
		int pos2 = line.indexOf(" ICON INDEX ");
		int pos3 = line.indexOf(" HAVING");
		String id = line.substring("DECLARE LOGICAL TABLE ".length(), pos1);
		String physicalName = null;
		if (pos2 != -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos2);
		} else {
			physicalName = line.substring(pos1 + " AS ".length(), pos3);
		}

		OBILogicalTable o = new OBILogicalTable(id, MIRBridgeLib.removeQuotes(physicalName));
		result.obiLogicalTables.add(o);

		// Columns
		// Loop until something different is found
		do {
			getLine();
			// Every line with " AS " is handed to parseLogicalColumn, which consumes lines up to
			// that column's privileges line.
			if (line.indexOf(" AS ") != -1) {
				parseLogicalColumn(o);
			}
		} while (endOfFile != true && line.indexOf("KEYS (") == -1 &&
				line.indexOf("LOGICAL FOREIGN KEYS (") == -1 && line.indexOf("SOURCES (") == -1 &&
				line.indexOf("DIAGRAM POSITION") == -1 &&
				(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1)));

		// "KEYS (" also occurs inside "LOGICAL FOREIGN KEYS (", so the second test keeps foreign
		// key lists out of this branch.
		if (line.indexOf("KEYS (") != -1 && line.indexOf("LOGICAL FOREIGN KEYS (") == -1) {
			do {
				getLine();
				int bkt = line.lastIndexOf(")");
				int com = line.lastIndexOf(",");
				String keyID = "";
				if (bkt != -1 || com != -1) {
					// A section header such as ") SOURCES (" has its ')' at index 0, giving an
					// empty ID that the isEmpty check drops.
					keyID = line.substring(0, max(bkt, com)).trim();
				}
				if (!keyID.isEmpty()) {
					o.keyIds.add(keyID);
				}
			} while (endOfFile != true && line.indexOf("LOGICAL FOREIGN KEYS (") == -1 &&
					line.indexOf("SOURCES (") == -1 &&
					line.indexOf("DIAGRAM POSITION") == -1 &&
					(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1)));
		}

		if (line.indexOf("LOGICAL FOREIGN KEYS (") != -1) {
			do {
				getLine();
				int bkt = line.lastIndexOf(")");
				int com = line.lastIndexOf(",");
				String keyID = "";
				if (bkt != -1 || com != -1) {
					keyID = line.substring(0, max(com, bkt)).trim();
				}
				if (!keyID.isEmpty()) {
					o.fkIds.add(keyID);
				}
			} while (endOfFile != true && line.indexOf("SOURCES (") == -1 && line.indexOf("DIAGRAM POSITION") == -1 &&
					(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1)));
		}

		// Source entries end with ',', " )" or " ) BRIDGE TABLE", and any DIAGRAM POSITION tail is
		// cut off first: "src1" ) DIAGRAM POSITION (10, 20) gives "src1".
		if (line.indexOf("SOURCES (") != -1) {
			do {
				getLine();

				int diagramIdx = line.indexOf("DIAGRAM POSITION");
				String s2 = "";
				if (diagramIdx != -1) {
					s2 = line.substring(0, diagramIdx).trim();
				} else {
					s2 = line;
				}

				String sourceID = "";
				if (s2.endsWith(",")) {
					sourceID = s2.substring(0, s2.lastIndexOf(",")).trim();
				} else if (s2.endsWith(" )")) {
					sourceID = s2.substring(0, s2.lastIndexOf(" )")).trim();
				} else if (s2.endsWith(" ) BRIDGE TABLE")) {
					sourceID = s2.substring(0, s2.lastIndexOf(" ) BRIDGE TABLE")).trim();
				}
				if (!sourceID.isEmpty()) {
					o.sourceIds.add(sourceID);
				}
			} while (endOfFile != true && line.indexOf("DIAGRAM POSITION") == -1 && line.endsWith(" )") != true &&
					line.endsWith(" ) BRIDGE TABLE") != true &&
					(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1)));
		}

		String diagramPosition = "";
		// The position is read only from the line that ended the list loops, and runs to the end
		// of that line.
		int pos9 = line.indexOf(" DIAGRAM POSITION ");
		if (pos9 != -1) {
			diagramPosition = line.substring(pos9 + " DIAGRAM POSITION ".length());
		}

		// Loop until the privileges line
		String description = "";
		// Reads at least one more line before testing for the privileges terminator.
		do {
			getLine();

			// Description
			if (line.indexOf("DESCRIPTION ") != -1) {
				description = parseDescription();
			}
		} while (endOfFile != true &&
				(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1)));

		o.desc = description;

		// guiPosition format = (x, y)
		if (!diagramPosition.isEmpty()) {
			try {
				Scanner scanner = new Scanner(diagramPosition);
				try {
					o.x = Integer.parseInt(scanner.findInLine("\\d+"));
					o.y = Integer.parseInt(scanner.findInLine("\\d+"));
				} finally {
					scanner.close();
				}
			} catch (Exception e2) {
				// Ignore
			}
		}

	}

	/**
	 * Parse logical column.
	 */
	private void parseLogicalColumn(OBILogicalTable tbl) throws MIRException {
		// Layout is "id" AS "name" [ICON INDEX ...] {expr} ...; the expression lies between " {"
		// and the first "} ", so pos2 + 2 skips the space and brace.
		int pos1 = line.indexOf(" AS ");
		int pos2 = line.indexOf(" {");
		int pos3 = line.indexOf("} ");
		int pos4 = line.indexOf(" ICON INDEX ");
		String id = line.substring(0, pos1).trim();
		String physicalName = "";
		String expression = "";
		if (pos2 != -1 && pos3 != -1) {
			if (pos4 != -1) {
				physicalName = line.substring(pos1 + " AS ".length(), pos4);
			} else {
				physicalName = line.substring(pos1 + " AS ".length(), pos2);
			}
			expression = line.substring(pos2 + 2, pos3);
		} else if (pos4 != -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos4);
		} else {
			physicalName = line.substring(pos1 + " AS ".length());
		}

		OBILogicalColumn o = new OBILogicalColumn(id, MIRBridgeLib.removeQuotes(physicalName));
		// If the keyword DERIVED appears in the line, then it is a derived mapping.
		if (line.indexOf("DERIVED") != -1) {
			o.isDerived = true;
		}
		result.obiLogicalColumns.add(o);

		// Super-Object properties
		o.table = tbl;
		o.expression = expression;
		tbl.columns.add(o);

		// Loop until something different is found
		do {
			// The terminator needs "PRIVILEGES (" with ')' rather than ';', so the line returned
			// here does not also satisfy the table's own ";" terminator.
			getLine();

			// Description
			if (line.indexOf("DESCRIPTION ") != -1) {
				o.desc = parseDescription();
			}
		} while (endOfFile != true &&
				(line.indexOf("PRIVILEGES (") == -1 ||
						(line.indexOf(")") == -1)));
	}

	/**
	 * Parse the description for a Catalog Object
	 */
	private String parseDescription() throws MIRException {
		// Returns the text between the first '{' and the next '}' and leaves line holding what
		// follows the '}', so callers can still scan the rest: DESCRIPTION {Sales} ALIASES ...
		// returns Sales and leaves " ALIASES ...".
		int pos11 = line.indexOf("{");
		int pos12 = line.indexOf("}");
		String description = "";
		if (pos11 != -1 && pos12 != -1) {
			description += line.substring(pos11 + 1, pos12);
			line = line.substring(pos12 + 1);
		} else if (pos11 != -1 && pos12 == -1) {
			description += line.substring(pos11 + 1);
			do {
				getLine();
				description += '\n';
				pos12 = line.indexOf("}");
				if (pos12 == -1) {
					description += line;
				} else {
					description += line.substring(0, pos12);
					line = line.substring(pos12 + 1);
				}
			} while (endOfFile != true && pos12 == -1);
		}
		// A line with no '{' yields an empty string and leaves line untouched.
		return description;
	}

	/**
	 * Parse join information
	 */
	private void parseJoin() throws MIRException {
		// j1)" ON TABLES ("ORCL"."ERROR"."err_call_txn", "ORCL"."SYS_C003404") AS {("ORCL"."ERROR"."err_call_txn"."err_call_id" = "ORCL"."SYS_C003404"."pk_id")}
		int pos1 = line.indexOf(" AS ");
		int pos2 = line.indexOf(" ICON INDEX ");
		int pos3 = line.indexOf(" ON TABLES (");
		// Table IDs are split at the first ", " after ON TABLES; the expression runs from ") AS {"
		// to the next '}', so the sample above gives two quoted table IDs and a parenthesized
		// comparison.
		int pos4 = line.indexOf(", ", pos3);
		int pos5 = line.indexOf(") AS {", pos4);
		int pos6 = line.indexOf("}", pos5);
		String id = line.substring("DECLARE JOIN ".length(), pos1).trim();
		String physicalName = "";
		if (pos2 != -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos2);
		} else {
			physicalName = line.substring(pos1 + " AS ".length(), pos3);
		}
		OBIJoin o = new OBIJoin(id, MIRBridgeLib.removeQuotes(physicalName));
		result.obiJoins.add(o);

		String table1 = line.substring(pos3 + " ON TABLES (".length(), pos4).trim();
		String table2 = line.substring(pos4 + ", ".length(), pos5).trim();
		String expression = line.substring(pos5 + ") AS {".length(), pos6);

		// Super-Object properties
		o.firstTable = table1;
		o.secondTable = table2;
		o.expression = expression;

		// Loop until something different is found
		do {
			// Reads on until a line holding "PRIVILEGES (" and ");", picking up a description on
			// the way.
			getLine();

			// Description
			if (line.indexOf("DESCRIPTION ") != -1) {
				o.desc = parseDescription();
			}
		} while (endOfFile != true &&
				(line.indexOf("PRIVILEGES (") == -1 ||
						(line.indexOf(");") == -1)));
	}

	/**
	 * Role Relationship
	 */
	private void parseRoleRelationship() throws MIRException {
		// Single-line header; the two role IDs come on the following lines.
		int pos31 = line.indexOf(" AS ");
		int pos32 = line.indexOf(" ICON INDEX ");
		String id = line.substring("DECLARE ROLE RELATIONSHIP ".length(), pos31).trim();
		String physicalName = "";
		if (pos32 != -1) {
			physicalName = line.substring(pos31 + " AS ".length(), pos32);
		} else {
			physicalName = line.substring(pos31 + " AS ".length());
		}
		OBIRoleRelationship o = new OBIRoleRelationship(id, MIRBridgeLib.removeQuotes(physicalName));
		result.obiRoleRelationships.add(o);

		// Loop until something different is found
		do {
			getLine();

			// Role 1 and Role 2
			int pos34 = -1;
			// A line ending with ',' gives the first role; a line ending with ')' or with ')' plus
			// a join clause gives the second, and FULL OUTER JOIN sets both outer flags.
			if (line.endsWith(",")) {
				o.role1ID = line.substring(0, line.lastIndexOf(",")).trim();
			} else if (line.endsWith(")")) {
				o.role2ID = line.substring(0, line.lastIndexOf(")")).trim();
			} else if ((pos34 = line.lastIndexOf(") DRIVING TABLE")) != -1) {
				o.role2ID = line.substring(0, pos34).trim();
			} else if ((pos34 = line.lastIndexOf(") LEFT OUTER JOIN")) != -1) {
				o.role2ID = line.substring(0, pos34).trim();
				o.leftOuter = true;
			} else if ((pos34 = line.lastIndexOf(") RIGHT OUTER JOIN")) != -1) {
				o.role2ID = line.substring(0, pos34).trim();
				o.rightOuter = true;
			} else if ((pos34 = line.lastIndexOf(") FULL OUTER JOIN")) != -1) {
				o.role2ID = line.substring(0, pos34).trim();
				o.leftOuter = true;
				o.rightOuter = true;
			}

			// Description
			if (line.indexOf("DESCRIPTION ") != -1) {
				o.desc = parseDescription();
			}
		}  while (endOfFile != true &&
				(line.indexOf("PRIVILEGES (") == -1 ||
						(line.indexOf(");") == -1)));
	}

	/**
	 * Role
	 */
	private void parseRole() throws MIRException {
		// ON ENTITY and MULTIPLICITY are both required; the multiplicity is the rest of the line.
		int pos51 = line.indexOf(" AS ");
		int pos52 = line.indexOf(" ON ENTITY ");
		int pos53 = line.indexOf("MULTIPLICITY ");
		String id = line.substring("DECLARE ROLE ".length(), pos51).trim();
		String physicalName = line.substring(pos51 + " AS ".length(), pos52).trim();
		String entityID = line.substring(pos52 + " ON ENTITY ".length(), pos53).trim();
		String multiplicity = line.substring(pos53 + "MULTIPLICITY ".length()).trim();

		OBIRole o = new OBIRole(id, MIRBridgeLib.removeQuotes(physicalName));
		o.entityID = entityID;
		o.multiplicity = multiplicity;
		result.obiRoles.add(o);

		// Loop until something different is found
		do {
			// The role has no body to read; lines are skipped up to the ");" privileges line.
			getLine();
		}  while (endOfFile != true &&
				(line.indexOf("PRIVILEGES (") == -1 ||
						(line.indexOf(");") == -1)));

	}

	/**
	 * Parse logical key
	 */
	private void parseLogicalKey() throws MIRException {
		// Logical key headers must contain " HAVING".
		int pos1 = line.indexOf(" AS ");
		int pos2 = line.indexOf(" HAVING");
		String id = line.substring("DECLARE LOGICAL KEY ".length(), pos1);
		String physicalName = line.substring(pos1 + " AS ".length(), pos2);

		OBILogicalKey o = new OBILogicalKey(id, MIRBridgeLib.removeQuotes(physicalName));
		result.obiLogicalKeys.add(o);

		// Loop until end-of-key
		getLine();
		// The column list is read only when the line after the header is exactly "("; otherwise
		// control goes straight to the description check.
		if (line.equals("(")) {
			getLine();
			while (endOfFile != true && line.indexOf("DESCRIPTION ") == -1 &&
					(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1))) {

				int pos3 = line.lastIndexOf(")");
				int pos4 = line.lastIndexOf(",");
				String keyIDString = "";
				if (pos4 != -1 || pos3 != -1) {
					// The ID is cut at the later of the last ',' and the last ')': "c1", gives
					// "c1" and "c2") PRIMARY KEY gives "c2".
					keyIDString = line.substring(0, max(pos4, pos3)).trim();
				}

				if (!keyIDString.isEmpty()) {
					o.columnsIds.add(keyIDString);
				}

				if (pos3 != -1) {
					// Checked only on lines with a ')': the key is primary when both PRIMARY and
					// KEY occur after the first character of that line.
					o.isPrimary = (line.indexOf("PRIMARY") > 0 && line.indexOf("KEY") > 0);
				}
				getLine();
			}
		}
		// Description
		if (line.indexOf("DESCRIPTION ") != -1) {
			o.desc = parseDescription();
		}

	}

	/**
	 * Parse logical foreign key
	 */
	private void parseLogicalForeignKey() throws MIRException {
		// Without ICON INDEX the name ends at " HAVING".
		int pos1 = line.indexOf(" AS ");
		int pos2 = line.indexOf(" ICON INDEX ");
		int pos3 = line.indexOf(" HAVING");
		String id = line.substring("DECLARE LOGICAL FOREIGN KEY ".length(), pos1);
		String physicalName = null;
		if (pos2 != -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos2);
		} else {
			physicalName = line.substring(pos1 + " AS ".length(), pos3);
		}

		OBILogicalForeignKey o = new OBILogicalForeignKey(id, MIRBridgeLib.removeQuotes(physicalName));
		result.obiLogicalForeignKeys.add(o);

		// Loop until end-of-key
		int pos5 = -1;
		do {
			getLine();
			if (!line.equals("(")) {
				String logicalColID = "";
				// The ',' test comes first, so pos5 keeps -1 on entry lines and becomes set only
				// on the ") COUNTERPART KEY" line, which ends the loop.
				if (line.endsWith(",")) {
					int pos6 = line.lastIndexOf(",");
					logicalColID = line.substring(0, pos6).trim();
				} else if ((pos5 = line.lastIndexOf(") COUNTERPART KEY")) != -1) {
					logicalColID = line.substring(0, pos5).trim();
				}
				if (!logicalColID.isEmpty()) {
					o.columnsIds.add(logicalColID);
				}
			}
		} while (endOfFile != true && pos5 == -1 &&
				(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1)));

		// Foreign key reference
		if (pos5 != -1) {
			// The key reference runs from after COUNTERPART KEY to the join clause: "c3")
			// COUNTERPART KEY "k1" LEFT OUTER JOIN gives "k1" and leftOuter; DRIVING TABLE sets
			// rightOuter only.
			int leftJoinIdx = line.indexOf(" LEFT OUTER JOIN");
			int rightJoinIdx = line.indexOf(" RIGHT OUTER JOIN");
			int fullJoinIdx = line.indexOf(" FULL OUTER JOIN");
			int drivingIdx = line.indexOf(" DRIVING TABLE");
			if (leftJoinIdx != -1) {
				o.keyReference = line.substring(pos5 + ") COUNTERPART KEY".length(), leftJoinIdx).trim();
				o.leftOuter = true;
			} else if (rightJoinIdx != -1) {
				o.keyReference = line.substring(pos5 + ") COUNTERPART KEY".length(), rightJoinIdx).trim();
				o.rightOuter = true;
			} else if (fullJoinIdx != -1) {
				o.keyReference = line.substring(pos5 + ") COUNTERPART KEY".length(), fullJoinIdx).trim();
				o.leftOuter = true;
				o.rightOuter = true;
			} else if (drivingIdx != -1) {
				o.keyReference = line.substring(pos5 + ") COUNTERPART KEY".length(), drivingIdx).trim();
				o.rightOuter = true;
			} else {
				o.keyReference = line.substring(pos5 + ") COUNTERPART KEY".length()).trim();
			}
		}

		// Loop until something different is found
		do {
			// Reads past the COUNTERPART line up to the ");" privileges line, taking any
			// description.
			getLine();

			// Description
			if (line.indexOf("DESCRIPTION ") != -1) {
				o.desc = parseDescription();
			}
		} while (endOfFile != true &&
				(line.indexOf("PRIVILEGES (") == -1 ||
						(line.indexOf(");") == -1)));
	}

	/**
	 * Remove the optional brackets around the expression for a column
	 */
	private String removeCurlyBrackets(String expr) {
		// Handle Minimum Length of 2
		if (expr.length() < 2) {
			// Strings shorter than 2 cannot hold a pair of braces and are returned as is.
			return expr;
		}

		// Strips a single pair only when both ends are braces: {a} gives a, {} gives an empty
		// string, {a stays {a.
		if ((expr.charAt(0) == '{') && ((expr.charAt(expr.length()-1) == '}'))) {
			return expr.substring(1, expr.length()-1);
		}

		return expr;
	}

	/**
	 * Parse logical table source.
	 */
	private void parseLogicalTableSource() throws MIRException {
		// The name runs to ICON INDEX or to the end of the line; column mappings follow on later
		// lines.
		int pos1 = line.indexOf(" AS ");
		int pos2 = line.indexOf(" ICON INDEX ");
		String id = line.substring("DECLARE LOGICAL TABLE SOURCE ".length(), pos1);
		String physicalName = null;
		if (pos2 != -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos2);
		} else {
			physicalName = line.substring(pos1 + " AS ".length());
		}

		OBILogicalTableSource o = new OBILogicalTableSource(id, MIRBridgeLib.removeQuotes(physicalName));
		result.obiLogicalTableSources.add(o);

		// Column mappings
		// Loop until something different is found
		do {
			getLine();
			// Each mapping line is destination AS expression; a trailing " ," or " )" is removed
			// and braces stripped: "L"."C" AS {"P"."c"} , maps "L"."C" to "P"."c".
			if (line.indexOf("PROJECT (") == -1) {
				int asIdx = -1;
				if ((asIdx = line.indexOf(" AS ")) != -1) {
					String id2 = line.substring(0, asIdx).trim();
					String physName2 = line.substring(asIdx + " AS ".length()).trim();
					if (physName2.endsWith(" ,") || physName2.endsWith(" )")) {
						physName2 = physName2.substring(0, physName2.length() - 2).trim();
					}
					physName2 = removeCurlyBrackets(physName2).trim();
					id2 = removeCurlyBrackets(id2).trim();
					OBIColumnMapping cm = OBIColumnMapping.getNewInstance();
					cm.expression = physName2;
					cm.destinationColumnId = id2;
					o.columnMappings.add(cm);
				}
			}

		} while (endOfFile != true &&
				line.indexOf("FROM") == -1);

		// Loop until something different is found
		if (line.indexOf("FROM") != -1) {
			do {
				getLine();

				// Joins
				int pos3 = line.indexOf("( ");
				int pos4 = line.indexOf(")");
				int pos5 = line.indexOf(", ");
				int pos6 = -1;
				if (pos5 != -1) {
					// Finds the second ", " on the line, the separator before the join ID.
					pos6 = line.indexOf(", ", pos5 + 1);
				}

				// The first three branches accept and ignore a lone "(", an opening line with a
				// single item, and any line holding ')'; only an opening line with three items
				// yields a join: ( "t1", "t2", "j1" gives "j1".
				if (line.equals("(")) {
				} else if (pos3 != -1 && pos4 == -1 && pos5 == -1) {
				} else if (pos3 != -1 && pos4 != -1) {
				} else if (pos3 != -1 && pos4 == -1 && pos5 != -1 && pos6 != -1) {
					String joinID = line.substring(pos6 + ", ".length()).trim();

					// Add the join info
					OBILogicalTableSourceJoinInfo o2 = OBILogicalTableSourceJoinInfo.getNewInstance();
					o2.fkOrJoinId = joinID;
					o.joinInfos.add(o2);
				}
			} while (endOfFile != true && line.indexOf("DETAIL FILTER ") == -1 &&
					line.indexOf("AGGREGATE CONTENT ") == -1 && line.indexOf("DESCRIPTION ") == -1 &&
					(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(");") == -1)));
		}

		// Detail Filter expression
		if (line.indexOf("DETAIL FILTER ") != -1) {
			// The filter must sit on one line between " {" and the first '}'; the next line is
			// then read so the aggregate content check can see it.
			int pos7 = line.indexOf(" {");
			int pos8 = line.indexOf("}");
			if (pos7 != -1 && pos8 != -1) {
				String detailFilter = line.substring(pos7 + 2, pos8).trim();
				o.filterExpression = detailFilter;
			}
			getLine();
		}

		// Aggregate Content
		if (line.indexOf("AGGREGATE CONTENT ") != -1) {
			// Same one-line brace rule as the detail filter.
			int pos9 = line.indexOf(" {");
			int pos10 = line.indexOf("}");
			if (pos9 != -1 && pos10 != -1) {
				String aggregateContent = line.substring(pos9 + 2, pos10).trim();
				o.aggregateExpression = aggregateContent;
			}
			getLine();
		}

		// Description
		if (line.indexOf("DESCRIPTION ") != -1) {
			o.desc = parseDescription();
		}

	}

	/**
	 * Parse subject area information
	 */
	private void parseSubjectArea() throws MIRException {
		// The name runs to ICON INDEX or to the end of the line; member lists start on the next
		// line.
		int pos1 = line.indexOf(" AS ");
		int pos2 = line.indexOf(" ICON INDEX ");
		String id = line.substring("DECLARE SUBJECT AREA ".length(), pos1);
		String physicalName = null;
		if (pos2 != -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos2);
		} else {
			physicalName = line.substring(pos1 + " AS ".length());
		}

		OBISubjectArea o = new OBISubjectArea(id, MIRBridgeLib.removeQuotes(physicalName));
		result.obiSubjectAreas.add(o);

		// Read the next line
		getLine();

		// Dimensions
		if (line.indexOf("DIMENSIONS (") != -1) {
			do {
				getLine();
				int bkt = line.lastIndexOf(")");
				int com = line.lastIndexOf(",");

				String memberIDString = "";
				if (com != -1 || bkt != -1) {
					// IDs are cut at the later of ',' and ')'; this list has no closing test of
					// its own and runs until the LOGICAL TABLES or LOGICAL DISPLAY FOLDERS header.
					memberIDString = line.substring(0, max(com, bkt)).trim();
				}
				if (!memberIDString.isEmpty()) {
					o.dimensionIds.add(memberIDString);
				}
			} while (endOfFile != true && line.indexOf("LOGICAL TABLES (") == -1 &&
					line.indexOf("LOGICAL DISPLAY FOLDERS (") == -1 &&
					(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1)));
		}

		// Logical Tables
		if (line.indexOf("LOGICAL TABLES (") != -1) {
			do {
				getLine();
				int bkt = line.lastIndexOf(")");
				int com = line.lastIndexOf(",");

				String memberIDString = "";
				if (com != -1 || bkt != -1) {
					// "T2") SUBJECT AREA AVAILABLE gives "T2" and, by its ending, closes the list.
					memberIDString = line.substring(0, max(com, bkt)).trim();
				}
				if (!memberIDString.isEmpty()) {
					o.logicalTableIds.add(memberIDString);
				}
			} while (endOfFile != true && !line.endsWith(") SUBJECT AREA AVAILABLE") &&
					!line.endsWith(")") &&
					(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1)));
		}

		// Display Folders
		if (line.indexOf("LOGICAL DISPLAY FOLDERS (") != -1) {
			do {
				// Display folder entries are read only to reach the end of the list; none are
				// stored.
				getLine();

			} while (endOfFile != true && !line.endsWith(") SUBJECT AREA AVAILABLE") &&
					!line.endsWith(")") &&
					(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1)));
		}

		// Loop until something different is found
		do {
			// Reads on to the ");" privileges line, taking any description.
			getLine();

			// Description
			if (line.indexOf("DESCRIPTION ") != -1) {
				o.desc = parseDescription();
			}
		} while (endOfFile != true &&
				(line.indexOf("PRIVILEGES (") == -1 ||
						(line.indexOf(");") == -1)));
	}

	/**
	 * Parse physical display folder information
	 */
	private void parsePhysicalDisplayFolder() throws MIRException {
		int pos1 = line.indexOf(" AS ");
		int pos2 = line.indexOf(" HAVING");
		int pos3 = line.indexOf(" ICON INDEX ");
		// 35 - 3 is 32, the length of "DECLARE PHYSICAL DISPLAY FOLDER ", so the ID starts right
		// after the prefix matched in parse().
		String id = line.substring(35 - 3, pos1).trim();
		String physicalName = null;
		if (pos3 != -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos3).trim();
		} else if (pos2 != -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos2).trim();
		} else {
			physicalName = line.substring(pos1 + " AS ".length());
		}

		OBIPhysicalDisplayFolder o = new OBIPhysicalDisplayFolder(id, MIRBridgeLib.removeQuotes(physicalName));
		result.obiPhysicalDisplayFolders.add(o);

		// Add in any Child objects
		getLine();
		// Child table IDs are read only when the line after the header is exactly "("; each ends
		// with ',' or " )", and the " )" line ends the list.
		if (line.equals("(")) {
			int pos4 = -1;
			do {
				getLine();
				if (!line.equals("(")) {
					String s1 = "";
					if (line.endsWith(",")) {
						int idx2 = line.lastIndexOf(",");
						s1 = line.substring(0, idx2).trim();
					} else if ((pos4 = line.lastIndexOf(" )")) != -1) {
						s1 = line.substring(0, pos4).trim();
					}
					if (!s1.isEmpty()) {
						o.tableIds.add(s1);
					}
				}
			} while (endOfFile != true && pos4 == -1 &&
					(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1)));
		}
	}


	/**
	 * Parse Catalog Folder information
	 */
	private void parseCatalogFolder() throws MIRException {
		int pos1 = line.indexOf(" AS ");
		int pos2 = line.indexOf(" ICON INDEX");
		// 23 is the length of "DECLARE CATALOG FOLDER "; pos1 + 4 likewise skips " AS ".
		String id = line.substring(23, pos1).trim();
		String physicalName = null;
		if (pos2 == -1) {
			physicalName = line.substring(pos1 + 4);
		} else {
			physicalName = line.substring(pos1 + 4, pos2).trim();
		}

		OBICatalogFolder o = new OBICatalogFolder(id, MIRBridgeLib.removeQuotes(physicalName));
		result.obiCatalogFolders.add(o);

		// Add in any Child objects
		do {
			// Skips lines up to the ENTITY FOLDERS header or the privileges line.
			getLine();
		} while (endOfFile != true && line.indexOf("ENTITY FOLDERS (") == -1 &&
				(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1)));
		if (line.indexOf("ENTITY FOLDERS (") != -1) {
			getLine();
			// Entity folder IDs are taken until a property line (DESCRIPTION, ALIASES, DISPLAY
			// NAME, DEFAULT FACT COLUMN, EXPORT LOGICAL KEY) or the privileges line; that line is
			// left for the checks below.
			while (endOfFile != true && line.indexOf("DESCRIPTION ") == -1 && line.indexOf("ALIASES ") == -1 &&
					line.indexOf("DISPLAY NAME ") == -1 && line.indexOf("DEFAULT FACT COLUMN ") == -1 &&
					line.indexOf("EXPORT LOGICAL KEY") == -1 &&
					(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1))) {
				int bkt = line.lastIndexOf(")");
				int com = line.lastIndexOf(",");
				String logicalTableString = "";
				if (bkt != -1 || com != -1) {
					int idx3 = max(bkt, com);
					logicalTableString = line.substring(0, idx3).trim();
				}
				if (!logicalTableString.isEmpty()) {
					o.entityFolderIds.add(logicalTableString);
				}
				getLine();
			}
		}

		// Description
		if (line.startsWith("DESCRIPTION ")) {
			o.desc = parseDescription();
		}

		// Aliases
		if (line.indexOf("ALIASES ") != -1) {
			// Since parseDescription leaves the text after its closing brace in line, an ALIASES
			// clause following a description on the same line is still found.
			parseEntityFolderOrAttributeAliases(line, o.aliases);
		}

	}

	/** Parse the aliases from a line.
	 * Assumes the line contains ALIASES followed by properly quoted names. */
	private static void parseEntityFolderOrAttributeAliases(String line, OBIPresentationAliases aliases) {
		// Callers check for ALIASES before calling; the scan starts right after that keyword.
		String quote = "\"";
		String keyword = "ALIASES";
		int aliasKeywordLength = keyword.length();
		int startPos = line.indexOf(keyword) + aliasKeywordLength - 1;
		boolean searching = true;
		while (searching) {
			// Each pair of double quotes yields one alias, and the search resumes after the
			// closing quote: ALIASES ("A", "B") adds A then B; an unpaired quote ends the scan.
			int firstQuote = line.indexOf(quote, startPos + 1);
			if (firstQuote < 0) {
				searching = false;
				continue;
			}
			int alias0Pos = firstQuote + 1;
			int secondQuote = line.indexOf(quote, alias0Pos + 1);
			String pstrAlias0 = "";
			if (secondQuote < 0) {
				searching = false;
				continue;
			}
			startPos = secondQuote;
			pstrAlias0 = line.substring(alias0Pos, secondQuote);
			aliases.add(pstrAlias0);
		}
	}

	/**
	 * Parse Entity Folder information
	 */
	private void parseEntityFolder() throws MIRException {
		int pos1 = line.indexOf(" AS ");
		int pos2 = line.indexOf(" ICON INDEX");
		// The search text has two spaces after ENTITY, so only that spacing ends the name there.
		int pos3 = line.indexOf(" ENTITY  ");
		String id = line.substring("DECLARE ENTITY FOLDER ".length(), pos1);
		String physicalName = null;
		if (pos2 != -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos2);
		} else if (pos3 != -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos3);
		} else {
			physicalName = line.substring(pos1 + " AS ".length());
		}
		String axisString = "";
		if (pos3 != -1) {
			axisString = line.substring(pos3 + " ENTITY  ".length()).trim();
		}

		OBIEntityFolder o = new OBIEntityFolder(id, MIRBridgeLib.removeQuotes(physicalName));
		result.obiEntityFolders.add(o);

		// Add in any Child objects
		do {
			// Skips lines up to the FOLDER ATTRIBUTES header or the privileges line.
			getLine();
		} while (endOfFile != true && line.indexOf("FOLDER ATTRIBUTES") == -1 &&
				(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1)));
		if (line.indexOf("FOLDER ATTRIBUTES") != -1) {
			getLine();
			// Attribute IDs are read until DISPLAY NAME, ALIASES, DESCRIPTION or the privileges
			// line, each cut at the later of ')' and ','.
			while (endOfFile != true && line.indexOf("DISPLAY NAME ") == -1 && line.indexOf("ALIASES ") == -1 &&
					line.indexOf("DESCRIPTION ") == -1 &&
					(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1))) {
				int bkt = line.lastIndexOf(")");
				int com = line.lastIndexOf(",");
				String folderAttributeString = "";
				if (bkt != -1 || com != -1) {
					int idx3 = max(bkt, com);
					folderAttributeString = line.substring(0, idx3).trim();
				}
				if (!folderAttributeString.isEmpty()) {
					o.attributeIds.add(folderAttributeString);
				}
				getLine();
			}
		}

		// Description
		if (line.indexOf("DESCRIPTION ") != -1) {
			o.desc = parseDescription();
		}

		// Aliases
		if (line.indexOf("ALIASES ") != -1) {
			parseEntityFolderOrAttributeAliases(line, o.aliases);
		}
	}

	/**
	 * Parse Folder Attribute information
	 */
	private void parseFolderAttribute() throws MIRException {
		int pos1 = line.indexOf(" AS ");
		// Without ICON INDEX the name ends at " LOGICAL ATTRIBUTE ", which must be present because
		// the logical column ID is cut from after it.
		int pos2 = line.indexOf(" LOGICAL ATTRIBUTE ");
		int pos3 = line.indexOf(" OVERRIDE LOGICAL NAME");
		int pos4 = line.indexOf(" ICON INDEX ");
		String id = line.substring("DECLARE FOLDER ATTRIBUTE ".length(), pos1);
		String physicalName = null;
		if (pos4 != -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos4);
		} else {
			physicalName = line.substring(pos1 + " AS ".length(), pos2);
		}
		String logicalAttributeString = null;
		if (pos3 != -1) {
			logicalAttributeString = line.substring(pos2 + 20, pos3).trim();
		} else {
			logicalAttributeString = line.substring(pos2 + 20).trim();
		}

		OBIFolderAttribute o = new OBIFolderAttribute(id, MIRBridgeLib.removeQuotes(physicalName));
		o.logicalColumnId = logicalAttributeString;

		// Loop until the description or privileges line
		do {
			// Any body line holding ALIASES adds aliases; the loop stops at a DESCRIPTION line or
			// the privileges line.
			getLine();

			// Aliases
			if (line.indexOf("ALIASES") != -1) {
				parseEntityFolderOrAttributeAliases(line, o.aliases);
			}
		} while (endOfFile != true && line.indexOf("DESCRIPTION ") == -1 &&
				(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1)));

		// Description
		if (line.indexOf("DESCRIPTION ") != -1) {
			o.desc = parseDescription();
		}

		// Add the attribute unless it is duplicated - in which case, log the duplicate
		if (!result.obiFolderAttributes.add(o)) {
			MBI_OBI.DUPLICATE_PRESENTATION_COLUMN.log(log, id);
		}

	}

	/**
	 * Parse dimension information.
	 */
	private void parseDimension() throws MIRException {
		int pos1 = line.indexOf(" AS ");
		// Without ICON INDEX the name ends at the last " ON" in the header.
		int pos2 = line.lastIndexOf(" ON");
		int pos3 = line.indexOf(" ICON INDEX ");
		String id = line.substring("DECLARE DIMENSION ".length(), pos1);
		String physicalName = null;
		if (pos3 != -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos3);
		} else {
			physicalName = line.substring(pos1 + " AS ".length(), pos2);
		}

		OBIDimension o = new OBIDimension(id, MIRBridgeLib.removeQuotes(physicalName));
		result.obiDimensions.add(o);

		// Levels
		getLine();
		do {
			getLine();
			String levelID = "";
			String defaultRootLevelID = "";
			if (line.endsWith(",")) {
				levelID = line.substring(0, line.lastIndexOf(",")).trim();
			} else if (line.lastIndexOf(") DEFAULT ROOT ") != -1) {
				levelID = line.substring(0, line.lastIndexOf(") DEFAULT ROOT ")).trim();
				defaultRootLevelID = line.substring(line.lastIndexOf(") DEFAULT ROOT ") + 15).trim();
				// Matched only when a closing quote sits right before " TIME DIMENSION".
				if (line.lastIndexOf("\" TIME DIMENSION") != -1) {
					o.isTime = true;
				}
			}
			if (!levelID.isEmpty()) {
				o.levelIds.add(levelID);
			}
			if (!defaultRootLevelID.isEmpty()) {
				o.defaultRootID = defaultRootLevelID;
			}
		} while (endOfFile != true && line.indexOf(") DEFAULT ROOT ") == -1 && line.indexOf("DESCRIPTION ") == -1 &&
				(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1)));

		// Description
		if (line.indexOf("DESCRIPTION ") != -1) {
			o.desc = parseDescription();
		}
	}

	/**
	 * Parse level information.
	 */
	private void parseLevel() throws MIRException {
		int pos1 = line.indexOf(" AS ");
		int pos2 = line.indexOf(" ICON INDEX ");
		int pos3 = line.lastIndexOf(" GRAND TOTAL ");
		int pos4 = line.lastIndexOf(" FULL DRILL ");
		String id = line.substring("DECLARE LEVEL ".length(), pos1);
		String physicalName = null;
		// The name ends at ICON INDEX, else the last GRAND TOTAL, else the last FULL DRILL, else
		// the end of the line.
		if (pos2 != -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos2).trim();
		} else if (pos3 != -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos3).trim();
		} else if (pos4 != -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos4).trim();
		} else {
			physicalName = line.substring(pos1 + " AS ".length());
		}

		OBILevel o = new OBILevel(id, MIRBridgeLib.removeQuotes(physicalName));
		result.obiLevels.add(o);

		// Attributes
		getLine();
		if (line.startsWith("HAVING (")) {
			do {
				getLine();
				String attributeID = "";
				if (line.endsWith(",")) {
					attributeID = line.substring(0, line.lastIndexOf(",")).trim();
				} else {
					int grandTotalIdx = line.lastIndexOf(") GRAND TOTAL ");
					int fullDrillIdx = line.lastIndexOf(") FULL DRILL ");
					// FULL DRILL is tested before GRAND TOTAL, so a line with both cuts the ID at
					// the FULL DRILL marker.
					if (fullDrillIdx != -1) {
						attributeID = line.substring(0, fullDrillIdx).trim();
					} else if (grandTotalIdx != -1) {
						attributeID = line.substring(0, grandTotalIdx).trim();
					}
				}
				if (!attributeID.isEmpty()) {
					o.attributeIds.add(attributeID);
				}
			} while (endOfFile != true && line.indexOf(") FULL DRILL ") == -1 && line.indexOf(") GRAND TOTAL ") == -1 &&
					line.indexOf("DESCRIPTION ") == -1 &&
					(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1)));
			// Moves past the line that closed the attribute list so the PARENTS test sees the next
			// line.
			getLine();
		}

		// Parents
		if (line.startsWith("PARENTS (")) {
			do {
				getLine();
				String parentID = "";
				if (line.endsWith(",")) {
					parentID = line.substring(0, line.lastIndexOf(",")).trim();
				} else if (line.lastIndexOf(") CONSTANT ") != -1) {
					parentID = line.substring(0, line.lastIndexOf(") CONSTANT ")).trim();
				}
				// A trailing DEFAULT marker is removed: "P1" DEFAULT, gives "P1".
				if (parentID.endsWith("DEFAULT")) {
					parentID = parentID.substring(0, parentID.lastIndexOf("DEFAULT")).trim();
				}
				if (!parentID.isEmpty()) {
					o.parentLevelIds.add(parentID);
				}
			} while (endOfFile != true && line.indexOf(") CONSTANT ") == -1 && line.indexOf("DESCRIPTION ") == -1 &&
					(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1)));
			getLine();
		}
		// Description
		if (line.indexOf("DESCRIPTION ") != -1) {
			o.desc = parseDescription();
		}
	}

	/**
	 * Parse measure information.
	 */
	private void parseMeasure() throws MIRException {
		int pos1 = line.indexOf(" AS ");
		String id = line.substring("DECLARE AGGREGATE MEASURE ".length(), pos1);
		// The name is the rest of the header line; rule lists follow on the next lines.
		String physicalName = line.substring(pos1 + " AS ".length());

		OBIMeasure o = new OBIMeasure(id, MIRBridgeLib.removeQuotes(physicalName));
		result.obiMeasures.add(o);

		// Rules
		getLine();
		// No space before '(' here; entries end with ',' or ')', and the ')' line closes the list.
		if (line.startsWith("RULES(")) {
			do {
				getLine();
				String ruleID = "";
				if (line.endsWith(",")) {
					ruleID = line.substring(0, line.lastIndexOf(",")).trim();
				} else if (line.endsWith(")")) {
					ruleID = line.substring(0, line.lastIndexOf(")")).trim();
				}
				if (!ruleID.isEmpty()) {
					o.ruleIds.add(ruleID);
				}
			} while (endOfFile != true && line.endsWith(")") != true &&
					(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1)));
			getLine();
		}

		// Override Rules
		if (line.startsWith("OVERRIDE RULES(")) {
			do {
				getLine();
				String ruleID = "";
				if (line.endsWith(",")) {
					ruleID = line.substring(0, line.lastIndexOf(",")).trim();
				} else if (line.endsWith(")")) {
					ruleID = line.substring(0, line.lastIndexOf(")")).trim();
				}
				if (!ruleID.isEmpty()) {
					// Override rule IDs go into the same ruleIds list as plain rules, so the two
					// cannot be told apart afterwards.
					o.ruleIds.add(ruleID);
				}
			} while (endOfFile != true && line.endsWith(")") != true &&
					(line.indexOf("PRIVILEGES (") == -1 || (line.indexOf(";") == -1)));
			getLine();
		}
	}

	/**
	 * Parse Aggregate Rule
	 */
	private void parseAggregateRule() throws MIRException {
		int pos1 = line.indexOf(" AS ");
		// DIMENSION and EXPRESSION are searched from pos1, so text in the ID cannot match;
		// EXPRESSION is required.
		int pos2 = line.indexOf(" DIMENSION ", pos1);
		int pos3 = line.indexOf(" EXPRESSION ", pos1);
		String id = line.substring("DECLARE AGGREGATE RULE ".length(), pos1);
		String physicalName = null;
		String dimensionID = "";
		if (pos2 == -1) {
			physicalName = line.substring(pos1 + " AS ".length(), pos3);
		} else {
			physicalName = line.substring(pos1 + " AS ".length(), pos2);
			dimensionID = line.substring(pos2 + " DIMENSION ".length(), pos3).trim();
		}

		OBIAggregateRule o = new OBIAggregateRule(id, MIRBridgeLib.removeQuotes(physicalName));
		result.obiAggregateRules.add(o);

		// Cuts line after the EXPRESSION keyword so parseDescription's first '{' is the
		// expression's own, which may run over several lines.
		line = line.substring(pos3 + 11);
		o.expression = parseDescription().trim();

		o.dimensionId = dimensionID;
	}

	/**
	 * Parse Override Aggregate Rule
	 */
	private void parseOverrideAggregateRule() throws MIRException {
		int pos1 = line.indexOf(" AS ");
		String id = line.substring("DECLARE OVERRIDE AGGREGATE RULE ".length(), pos1);
		String physicalName = line.substring(pos1 + " AS ".length());

		OBIAggregateRule o = new OBIAggregateRule(id, MIRBridgeLib.removeQuotes(physicalName));
		result.obiAggregateRules.add(o);

		String logicalColString = null;
		getLine();
		// The optional LOGICAL TABLE SOURCE line gives the ID after the keyword and one space; the
		// next line is then read for the expression.
		if (line.startsWith("LOGICAL TABLE SOURCE")) {
			logicalColString = line.substring("LOGICAL TABLE SOURCE".length() + 1);
			o.logicalTableId = logicalColString;
			getLine();
		}
		// Without an EXPRESSION line the expression stays unset and the line is left for parse()
		// to read past.
		if (line.startsWith("EXPRESSION")) {
			line = line.substring("EXPRESSION".length());
			o.expression = parseDescription().trim();
		}
	}

}
