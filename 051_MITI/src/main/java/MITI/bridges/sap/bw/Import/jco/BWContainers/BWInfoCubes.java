package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWInfoCube;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

import java.util.Collection;

/**
 * InfoCubes (RSDCUBE, every cube type but MultiProviders) and their texts; dimensions and
 * InfoObjects come from BWCubesBase. The collector (MetadataCollector) dumps what these queries
 * read; reading the cubes themselves is not supported.
 */
public class BWInfoCubes extends BWCubesBase<BWInfoCube> {

	public BWInfoCubes(IDBCaller caller) {
		super(caller);
	}

	@Override
	protected void queryBaseData() throws MIRException {
		throwUnimplementedException();
	}

	/**
	 * Dimensions come first: their texts and InfoObjects attach to them by name.
	 */
	@Override
	protected void queryDetails(Collection<BWInfoCube> items, boolean filtered) throws MIRException {
		initDimensionsInInfoCubes(items, filtered);
		initDimensionText(items, filtered);
		initInfoObjectsInDimensions(items, filtered);
		initInfoObjectsInInfoCubes(items, filtered);
	}

	@Override
	protected String queryLatestModificationDate() throws MIRException {
		throwUnimplementedException();
		return null;
	}

	public SQLQuery getQuery_initInfoCubes() throws MIRException {
		SQLQuery query = new SQLQuery("RSDCUBE", new String[] { "INFOCUBE", "CUBETYPE", "INFOAREA", "CONTTIMESTMP", "TIMESTMP" });
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A' AND CUBETYPE NE 'M'", false, 0, true));
		return query;
	}

	public SQLQuery getQuery_initInfoCubeTexts() throws MIRException {
		SQLQuery query = new SQLQuery("RSDCUBET", new String[] { "INFOCUBE", "TXTLG" });
		query.addWhereClauseItem(new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng), false, 0, true));
		return query;
	}
}
