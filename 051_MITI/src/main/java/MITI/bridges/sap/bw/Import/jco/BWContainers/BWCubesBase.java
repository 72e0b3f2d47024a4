package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjectDependencyWithPosition;
import MITI.bridges.sap.bw.Import.jco.BWObjectType2;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWInfoCube;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

import java.util.Collection;

/**
 * @param <T> the BW object type class derived from BWInfoCube
 * 
 */
public abstract class BWCubesBase<T extends BWInfoCube> extends BWContainerBase<T> {

	/**
	 * @param caller
	 *            caller used for querying SAP table or BAPI
	 */
	public BWCubesBase(IDBCaller caller) {
		super(caller);
	}

	/**
	 * The method initializes dimensions for specified Info Cubes item.
	 * 
	 * @param cubesToFill
	 *            Info Cube items collection to initialzie
	 * @param filterQuery
	 *            flag if the query must be restricted to the given cubes
	 * @throws MIRException
	 */
	protected void initDimensionsInInfoCubes(Collection<T> cubesToFill, boolean filterQuery) throws MIRException {
		// With filtering the IN list is built item by item: cubes A and B give " AND INFOCUBE IN
		// (", "'A'", ", 'B'", ")".
		final SQLQuery sqlQuery = getQuery_initDimensionsInInfoCubes();
		if (filterQuery) {
			sqlQuery.addWhereClauseItem(" AND INFOCUBE IN (");
			// stays true until the first cube is added
			boolean firstCube = true;
			for (BWInfoCube cube : cubesToFill) {
				final String formatClause = firstCube ? "'%s'" : ", '%s'";
				sqlQuery.addWhereClauseItem(new WhereClauseItem(String.format(formatClause, cube.getName()), true));
				firstCube = false;
			}
			if (firstCube) {
				// nothing was added to IN clause so do not execute query
				return;
			}
			sqlQuery.addWhereClauseItem(")");
		}
		getDataFromSapSystemTable(sqlQuery, new ResponseProcessor() {
			@Override
			public void launch(String[] rowFields) throws MIRException {
				// Field indexes follow the column order of getQuery_initDimensionsInInfoCubes:
				// INFOCUBE, DIMENSION, POSIT, IOBJTP.
				final String infoCubeName = rowFields[0].trim();
				final String dimensionName = rowFields[1].trim();
				final String dimensionPosition = rowFields[2].trim();
				final String infoObjectType = rowFields[3].trim();

				final BWInfoCube infoCube = getItem(infoCubeName);
				// An unfiltered query returns rows for every cube, so rows for cubes not in this
				// container are skipped.
				if (infoCube == null) {
					return;
				}
				// An empty position becomes 0; a non-numeric value or one outside the short range
				// throws NumberFormatException.
				short position = dimensionPosition.length() > 0 ? Short.valueOf(dimensionPosition) : (short) 0;
				final BWInfoCube.Dimension dimension = new BWInfoCube.Dimension(dimensionName, position, infoObjectType);
				// Dimensions are keyed by name, so a duplicate row replaces the earlier dimension.
				infoCube.getDetails().getDimensions().put(dimensionName, dimension);
			}
		});
	}

	/**
	 * The method initializes dimension desciptions for specified Info Cubes item.
	 * 
	 * @param cubesToFill
	 *            Info Cube items collection to initialzie
	 * @param filterQuery
	 *            flag if the query must be restricted to the given cubes
	 * @throws MIRException
	 */
	protected void initDimensionText(Collection<T> cubesToFill, boolean filterQuery) throws MIRException {
		// Texts are attached only to dimensions that already exist, so initDimensionsInInfoCubes
		// must run first or every row is dropped.
		final SQLQuery sqlQuery = getQuery_initDimensionText();
		if (filterQuery) {
			sqlQuery.addWhereClauseItem(" AND INFOCUBE IN (");
			// stays true until the first cube is added
			boolean firstCube = true;
			for (BWInfoCube cube : cubesToFill) {
				final String formatClause = firstCube ? "'%s'" : ", '%s'";
				sqlQuery.addWhereClauseItem(new WhereClauseItem(String.format(formatClause, cube.getName()), true));
				firstCube = false;
			}
			if (firstCube) {
				// nothing was added to IN clause so do not execute query
				return;
			}
			sqlQuery.addWhereClauseItem(")");
		}
		getDataFromSapSystemTable(sqlQuery, new ResponseProcessor() {
			@Override
			public void launch(String[] rowFields) throws MIRException {
				final String infoCubeName = rowFields[0].trim();
				final String dimensionName = rowFields[1].trim();
				// Field indexes follow getQuery_initDimensionText: INFOCUBE, DIMENSION, TXTLG.
				final String description = rowFields[2].trim();

				final BWInfoCube infoCube = getItem(infoCubeName);
				if (infoCube == null) {
					return;
				}
				final BWInfoCube.Dimension dimension = (BWInfoCube.Dimension) infoCube.getDetails().getDimensions().get(dimensionName);
				if (dimension == null) {
					return;
				}
				dimension.setDescription(description);
			}
		});
	}

	/**
	 * The method initializes Info Objects for dimensions in specified Info Cubes.
	 * 
	 * @param cubesToFill
	 *            Info Cube items collection to initialzie
	 * @param filterQuery
	 *            flag if the query must be restricted to the given cubes
	 * @throws MIRException
	 */
	protected void initInfoObjectsInDimensions(Collection<T> cubesToFill, boolean filterQuery) throws MIRException {
		// Info objects are added only to existing dimensions, so initDimensionsInInfoCubes must
		// run first.
		final SQLQuery sqlQuery = getQuery_initInfoObjectsInDimensions();
		if (filterQuery) {
			sqlQuery.addWhereClauseItem(" AND INFOCUBE IN (");
			// stays true until the first cube is added
			boolean firstCube = true;
			for (BWInfoCube cube : cubesToFill) {
				final String formatClause = firstCube ? "'%s'" : ", '%s'";
				sqlQuery.addWhereClauseItem(new WhereClauseItem(String.format(formatClause, cube.getName()), true));
				firstCube = false;
			}
			if (firstCube) {
				// nothing was added to IN clause so do not execute query
				return;
			}
			sqlQuery.addWhereClauseItem(")");
		}
		getDataFromSapSystemTable(sqlQuery, new ResponseProcessor() {
			@Override
			public void launch(String[] rowFields) throws MIRException {
				final String infoCubeName = rowFields[0].trim();
				final String dimensionName = rowFields[1].trim();
				// In RSDDIMEIOBJ the position column comes before the info object name, the
				// reverse of RSDCUBEIOBJ below.
				final String infoObjectPosition = rowFields[2].trim();
				final String infoObjectName = rowFields[3].trim();

				final BWInfoCube infoCube = getItem(infoCubeName);
				if (infoCube == null) {
					return;
				}
				final BWInfoCube.Dimension dimension = (BWInfoCube.Dimension) infoCube.getDetails().getDimensions().get(dimensionName);
				if (dimension == null) {
					return;
				}
				short position = infoObjectPosition.length() > 0 ? Short.valueOf(infoObjectPosition) : (short) 0;
				// The list is appended to, so running this twice for the same cube duplicates
				// entries.
				dimension.getInfoObjects().add(new BWObjectDependencyWithPosition(infoObjectName, BWObjectType2.INFOOBJECT, position));
			}
		});
	}

	/**
	 * The method initializes Info Objects for specified Info Cubes items.
	 * 
	 * @param cubesToFill
	 *            Info Cube items collection to initialzie
	 * @param filterQuery
	 *            flag if the query must be restricted to the given cubes
	 * @throws MIRException
	 */
	protected void initInfoObjectsInInfoCubes(Collection<T> cubesToFill, boolean filterQuery) throws MIRException {
		final SQLQuery sqlQuery = getQuery_initInfoObjectsInInfoCubes();
		if (filterQuery) {
			sqlQuery.addWhereClauseItem(" AND INFOCUBE IN (");
			// stays true until the first cube is added
			boolean firstCube = true;
			for (BWInfoCube cube : cubesToFill) {
				final String formatClause = firstCube ? "'%s'" : ", '%s'";
				sqlQuery.addWhereClauseItem(new WhereClauseItem(String.format(formatClause, cube.getName()), true));
				firstCube = false;
			}
			if (firstCube) {
				// nothing was added to IN clause so do not execute query
				return;
			}
			sqlQuery.addWhereClauseItem(")");
		}
		getDataFromSapSystemTable(sqlQuery, new ResponseProcessor() {
			@Override
			public void launch(String[] rowFields) throws MIRException {
				final String infoCubeName = rowFields[0].trim();
				// In RSDCUBEIOBJ the info object name precedes the position, matching
				// getQuery_initInfoObjectsInInfoCubes.
				final String infoObjectName = rowFields[1].trim();
				final String infoObjectPosition = rowFields[2].trim();
				final BWInfoCube infoCube = getItem(infoCubeName);
				if (infoCube == null) {
					return;
				}
				short position = infoObjectPosition.length() > 0 ? Short.valueOf(infoObjectPosition) : (short) 0;
				infoCube.addInfoObject(new BWObjectDependencyWithPosition(infoObjectName, BWObjectType2.INFOOBJECT, position));
			}
		});
	}

	public SQLQuery getQuery_initDimensionsInInfoCubes() throws MIRException {
		SQLQuery sqlQuery = new SQLQuery("RSDDIME", new String[] { "INFOCUBE", "DIMENSION", "POSIT", "IOBJTP" });
		// Only rows of the active object version 'A' are read.
		sqlQuery.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return sqlQuery;
	}

	public SQLQuery getQuery_initDimensionText() throws MIRException {
		SQLQuery sqlQuery = new SQLQuery("RSDDIMET", new String[] { "INFOCUBE", "DIMENSION", "TXTLG" });
		// _lng is read when the query is built, so the language must be set before this is called.
		sqlQuery.addWhereClauseItem(new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng), false, 0, true));
		return sqlQuery;
	}

	public SQLQuery getQuery_initInfoObjectsInDimensions() throws MIRException {
		SQLQuery sqlQuery = new SQLQuery("RSDDIMEIOBJ", new String[] { "INFOCUBE", "DIMENSION", "POSIT", "IOBJNM" });
		sqlQuery.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return sqlQuery;
	}

	public SQLQuery getQuery_initInfoObjectsInInfoCubes() throws MIRException {
		SQLQuery sqlQuery = new SQLQuery("RSDCUBEIOBJ", new String[] { "INFOCUBE", "IOBJNM", "POSIT" });
		sqlQuery.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return sqlQuery;
	}
}
