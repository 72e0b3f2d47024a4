/*
 * Builds the SQL queries that read open hub destinations, each a new SQLQuery per call:
 * destination rows, texts, the InfoSpokes of each destination, fields and field texts, and one
 * detail query per destination type. Every query keeps only the active version and carries OHDEST,
 * so all result sets join on the destination name.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObject;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

/**
 * Open hub destinations (RSBOHDEST), their texts, InfoSpokes and fields, and where they write: a
 * third-party application, a database table or a file.
 */
public class BWOpenHubs extends BWQueryContainerBase<BWObject> {

	public BWOpenHubs(IDBCaller caller) {
		super(caller);
	}

	public SQLQuery getQuery_initOpenbubs() throws MIRException {
		SQLQuery query = new SQLQuery("RSBOHDEST", new String[] { "OHDEST", "DESTTYPE", "INFOAREA", "CONTTIMESTMP", "TIMESTMP" });
		// DESTTYPE is selected here; the three destination queries below filter on its values THJ,
		// TAB and FILE to read the columns each type uses.
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initOpenbubTexts() throws MIRException {
		SQLQuery query = new SQLQuery("RSBOHDESTT", new String[] { "OHDEST", "TXTLG" });
		// _lng is read when the query is built; with _lng "E" the clause is OBJVERS EQ 'A' AND
		// LANGU EQ 'E'.
		query.addWhereClauseItem(new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng), false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initInfoSpokeReferences() throws MIRException {
		SQLQuery query = new SQLQuery("RSBSPOKE", new String[] { "SPOKENAME", "OHDEST" });
		// Reads the SPOKENAME and OHDEST pairs from the InfoSpoke table, so the spokes of one
		// destination are the rows with its OHDEST.
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initOpenHubFields() throws MIRException {
		SQLQuery query = new SQLQuery("RSBOHFIELDS", new String[] { "OHDEST", "POSIT", "FIELDNM", "IOBJNM", "DATATYPE", "LENG", "DECIMALS" });
		// A field row is found by OHDEST plus FIELDNM; POSIT, IOBJNM, DATATYPE, LENG and DECIMALS
		// come with it.
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initOpenHubFieldTexts() throws MIRException {
		SQLQuery query = new SQLQuery("RSBOHFIELDST", new String[] { "OHDEST", "FIELDNM", "TXTLG" });
		// Field texts key on the same OHDEST and FIELDNM pair as the field query, in the language
		// _lng holds when built.
		query.addWhereClauseItem(new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng), false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initOpenHubDestinationApplications() throws MIRException {
		SQLQuery query = new SQLQuery("RSBOHDEST", new String[] { "OHDEST", "RFCDEST" });
		// THJ rows give the RFC destination (RFCDEST) of the third-party application.
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A' AND DESTTYPE EQ 'THJ'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initOpenHubDestinationDatabases() throws MIRException {
		SQLQuery query = new SQLQuery("RSBOHDEST", new String[] { "OHDEST", "TABNAME" });
		// TAB rows give the database table name (TABNAME).
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A' AND DESTTYPE EQ 'TAB'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initOpenHubDestinationFiles() throws MIRException {
		SQLQuery query = new SQLQuery("RSBOHDEST", new String[] { "OHDEST", "FILENAME", "DIRECTORY" });
		// FILE rows give file name and directory; a destination whose DESTTYPE is none of THJ, TAB
		// or FILE gets no detail from these three queries.
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A' AND DESTTYPE EQ 'FILE'", false, 0, true));
		return query;
	}
}
