/*
 * Builds the SQL queries that read BEx queries and their elements, each a new SQLQuery per call,
 * and looks up a loaded query by technical name. RSZCOMPDIR maps component ids (COMPUID) to
 * technical names (COMPID); RSZELTDIR, RSZELTTXT, RSZELTPROP, RSZSELECT and RSZCALC key on ELTUID,
 * RSZELTXREF on SELTUID and TELTUID, and RSZCEL on QUERYUID with ELTUID. Every query keeps only
 * the active version ('A').
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWQuery;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

/**
 * Queries and their elements (RSZELTDIR of type REP; RSZCOMPDIR gives their technical names),
 * texts, references, variables, filters, formulas and cells.
 */
public class BWQueries extends BWQueryContainerBase<BWQuery> {

	private final InfoProviders _infoProviders;
	private final BWInfoObjects _infoObjects;

	public BWQueries(IDBCaller caller, InfoProviders infoProviders, BWInfoObjects infoObjects) {
		super(caller);
		_infoProviders = infoProviders;
		_infoObjects = infoObjects;
	}

	/**
	 * The query of a technical name (COMPID), or null.
	 */
	public BWQuery getQueryByTechName(String techName) {
		// A linear scan over getItems(), one pass per call; the first match is returned, so if two
		// items share a technical name the one met first wins.
		for (BWQuery query : getItems()) {
			if (query.getTechName().equals(techName)) {
				return query;
			}
		}
		return null;
	}

	public SQLQuery getQuery_initQueries() throws MIRException {
		SQLQuery query = new SQLQuery("RSZCOMPDIR", new String[] { "COMPUID", "COMPID", "INFOCUBE", "TSTPDAT", "TIMESTMP" });
		// DEFTP EQ 'REP' keeps only the directory rows of queries; getQuery_setItemsNames reads
		// the same table with no DEFTP filter.
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A' AND DEFTP EQ 'REP'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initQueryTexts() throws MIRException {
		SQLQuery query = new SQLQuery("RSZELTTXT", new String[] { "ELTUID", "TXTLG" });
		// Texts key on ELTUID, so one text query serves queries and their elements alike; _lng is
		// read when built.
		query.addWhereClauseItem(new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng), false, 0, true));
		return query;
	}

	public SQLQuery getQuery_fetchQueryRefs() throws MIRException {
		// Each row links element SELTUID to element TELTUID, with INFOCUBE and the position TPOSN
		// read alongside.
		SQLQuery query = new SQLQuery("RSZELTXREF", new String[] { "SELTUID", "TELTUID", "INFOCUBE", "TPOSN" });
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_setItemsNames() throws MIRException {
		// No DEFTP filter here, so technical names come back for every component type, not only
		// queries.
		SQLQuery query = new SQLQuery("RSZCOMPDIR", new String[] { "COMPUID", "COMPID" });
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_setItemsFlags() throws MIRException {
		// DEFTP and SUBDEFTP give each element's type and subtype.
		SQLQuery query = new SQLQuery("RSZELTDIR", new String[] { "ELTUID", "DEFTP", "SUBDEFTP" });
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initQueryVariablesNames() throws MIRException {
		// Variables key on VARUNIID rather than ELTUID, with the InfoObject and variable type of
		// each.
		SQLQuery query = new SQLQuery("RSZGLOBV", new String[] { "VARUNIID", "VNAM", "IOBJNM", "VARTYP" });
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_setFiltersAndFreeCharacteristicScemaNames() throws MIRException {
		// Each row places one characteristic (IOBJNM) of an element on an AXIS.
		SQLQuery query = new SQLQuery("RSZELTPROP", new String[] { "ELTUID", "IOBJNM", "AXIS" });
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_setFilterAndColumsSubItemDetails() throws MIRException {
		// Range conditions per element and InfoObject in SIGN, OPT, LOW, HIGH form; the option
		// column here is OPT, not OPTION as in RSBSPOKESELSET.
		SQLQuery query = new SQLQuery("RSZSELECT", new String[] { "ELTUID", "IOBJNM", "SIGN", "OPT", "LOW", "HIGH" });
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_setFormulaDefinitions() throws MIRException {
		// A formula is a series of rows, one per STEPNR, each with an operator and up to two
		// operands.
		SQLQuery query = new SQLQuery("RSZCALC", new String[] { "ELTUID", "STEPNR", "OPERATOR", "OPERAND1", "OPERAND2" });
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initCells() throws MIRException {
		// Cells key on both QUERYUID and ELTUID, with the cell type CELLTP.
		SQLQuery query = new SQLQuery("RSZCEL", new String[] { "QUERYUID", "ELTUID", "CELLTP" });
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return query;
	}
}
