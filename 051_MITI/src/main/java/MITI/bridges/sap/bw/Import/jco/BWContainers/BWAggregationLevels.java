/*
 * Loads aggregation levels from system tables through the base container. queryBaseData creates
 * one level per row of the level table, recording its info provider as the data source and its
 * info area as a dependent, and then attaches long texts by name. queryDetails adds each level's
 * fields, limited to a given set of levels when filtered. Lookups by name ignore rows for levels
 * not created in the first step.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjectDependency;
import MITI.bridges.sap.bw.Import.jco.BWObjectType2;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWAggregationLevel;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWField;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

import java.util.Collection;

public class BWAggregationLevels extends BWContainerBase<BWAggregationLevel> {

	public BWAggregationLevels(IDBCaller jcoI) {
		super(jcoI);
	}

	@Override
	protected void queryBaseData() throws MIRException {
		// Texts are looked up by level name, so the levels must be loaded first.
		initAggregationLevels();
		initAggregationLevelTexts();
	}

	@Override
	protected void queryDetails(Collection<BWAggregationLevel> aggregationLevels, boolean filtered) throws MIRException {
		initAggregationLevelAttributes(aggregationLevels, filtered);
	}

	@Override
	protected String queryLatestModificationDate() throws MIRException {
		return null;
	}
	
	private void initAggregationLevels() throws MIRException {
		getDataFromSapSystemTable(getQuery_initAggregationLevels(), new ResponseProcessor() {
			@Override
			public void launch(String[] data) throws MIRException {
				// Indexes follow the field order of getQuery_initAggregationLevels: AGGRLEVEL,
				// INFOPROV, INFOAREA, CONTTIMESTMP, TIMESTMP.
				String aggregateLevelName = data[0].trim();
				String infoCube = data[1].trim();
				String infoarea = data[2].trim();
				String systemModificationDate = data[3].trim();
				String modificationDate = data[4].trim();

				BWAggregationLevel aggLevel = new BWAggregationLevel(aggregateLevelName);
				aggLevel.getReceiveDataFrom().add(new BWObjectDependency(infoCube, BWObjectType2.INFOCUBE.getStrValue()));
				aggLevel.getDependents().add(new BWObjectDependency(infoarea, BWObjectType2.INFOAREA.getStrValue()));
				
				aggLevel.setLastModification(modificationDate);
				aggLevel.setLastSystemModification(systemModificationDate);
				
				addItem(aggLevel);
			}
		});
	}

	private void initAggregationLevelTexts() throws MIRException {
		getDataFromSapSystemTable(getQuery_initAggregationLevelTexts(), new ResponseProcessor() {
			@Override
			public void launch(String[] data) throws MIRException {
				String aggLevelName = data[0].trim();
				String description = data[1].trim();
				
				BWAggregationLevel aggregationLevel = getItem(aggLevelName);
				
				if (aggregationLevel == null) {
					return;
				}
				
				aggregationLevel.setLongDescription(description);
			}
		});
	}
	
	private void initAggregationLevelAttributes(Collection<BWAggregationLevel> aggregationLevels, boolean filtered) throws MIRException {
		SQLQuery attributesQuery = getQuery_initAggregationLevelAttributes();
		
		// The filter is an OR chain in parentheses, for example AND (AGGRLEVEL EQ 'L1' OR
		// AGGRLEVEL EQ 'L2'). An empty collection returns before any query is sent, so no fields
		// are loaded.
		if (filtered) {
			attributesQuery.addWhereClauseItem(" AND (");
			
			boolean firstValue = true;
			for (BWAggregationLevel aggregationLevel : aggregationLevels) {
				String valueStr = firstValue? "AGGRLEVEL EQ '%s'" : " OR AGGRLEVEL EQ '%s'";
				WhereClauseItem item = new WhereClauseItem(String.format(valueStr, aggregationLevel.getName()), true);
				attributesQuery.addWhereClauseItem(item);
				
				firstValue = false;
			}
			
			if (firstValue) { // collection is empty
				return;
			}
			
			attributesQuery.addWhereClauseItem(")");
		}

		getDataFromSapSystemTable(attributesQuery, new ResponseProcessor() {
			@Override
			public void launch(String[] data) throws MIRException {
				String aggregationLevelName = data[0].trim();
				// IOBJNM becomes the field name and PARTIOBJ becomes its info object.
				String fieldName = data[1].trim();
				String infoObject = data[2].trim();

				// Rows for levels not loaded in queryBaseData add no field.
				BWAggregationLevel aggregationLevel = getItem(aggregationLevelName);
				if (aggregationLevel == null) {
					return;
				}
				
				BWField field = new BWField();
				field.setName(fieldName);
				field.setInfoObject(infoObject);

				aggregationLevel.addField(field);
			}
		});
	}
	
	/**
	 * Only active rows with OBJVERS 'A' are read, and the text query also filters by _lng.
	 */
	public SQLQuery getQuery_initAggregationLevels() throws MIRException {
		String[] queryFields = new String[] { "AGGRLEVEL", "INFOPROV", "INFOAREA", "CONTTIMESTMP", "TIMESTMP" };
		SQLQuery aggregationLevelsQuery = new SQLQuery("RSPLS_ALVL", queryFields);
		aggregationLevelsQuery.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return aggregationLevelsQuery;
	}
	
	public SQLQuery getQuery_initAggregationLevelTexts() throws MIRException {
		String[] queryFields = new String[] { "AGGRLEVEL", "TXTLG" };
		SQLQuery aggregationLevelTextsQuery = new SQLQuery("RSPLS_ALVLT", queryFields);
		aggregationLevelTextsQuery.addWhereClauseItem(new WhereClauseItem(String.format("LANGU EQ '%s' AND OBJVERS EQ 'A'", _lng), false, 0, true));

		return aggregationLevelTextsQuery;
	}
	
	public SQLQuery getQuery_initAggregationLevelAttributes() throws MIRException {
		String[] queryFields = new String[] { "AGGRLEVEL", "IOBJNM", "PARTIOBJ" };
		SQLQuery attributesQuery = new SQLQuery("RSPLS_ALVL_IOBJ", queryFields);
		attributesQuery.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		
		return attributesQuery;
	}
}
