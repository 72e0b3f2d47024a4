/*
 * Loads SAP BW aggregates from system tables in two phases through the base container.
 * queryBaseData reads the aggregate directory, its texts and the info areas of the parent cubes.
 * While reading the directory it fills _cubesIndex, which maps each parent cube to its aggregates.
 * queryDetails reads the info objects kept in each aggregate, then uses that same index to copy
 * the parent cube's dimensions and their info objects onto every aggregate of the cube, pruning
 * what the aggregate does not use. The index is dropped at the end of queryDetails, so
 * queryBaseData must run before it.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjectDependency;
import MITI.bridges.sap.bw.Import.jco.BWObjectDependencyWithPosition;
import MITI.bridges.sap.bw.Import.jco.BWObjectType2;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWAggregate;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWAggregate.AggregateInfoObjectItem;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWInfoCube;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWInfoCube.Dimension;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BWAggregates extends BWContainerBase<BWAggregate> {

	public BWAggregates(IDBCaller jcoI) {
		super(jcoI);
	}

	@Override
	protected void queryBaseData() throws MIRException {
		// initAggregates must run first: the text and cube steps look aggregates up by name and
		// read _cubesIndex, which only initAggregates fills.
		initAggregates();
		initAggregateTexts();
		initAggregateCubes();
	}

	@Override
	protected void queryDetails(Collection<BWAggregate> aggregates, boolean filtered) throws MIRException {
		initAggregateAttributes(aggregates, filtered);
		// The three dimension steps are keyed by cube name through _cubesIndex and must run in
		// this order: dimensions are created first, and then texts and info objects are attached
		// only to dimensions that exist.
		initDimensionsInInfoCubes();
		initDimensionText();
		initInfoObjectsInDimensions();
		
		// The index is released here, so no later step of this class can map a cube to its
		// aggregates.
		_cubesIndex.clear();
		_cubesIndex = null; // not needed anymore
		
		// Pruning keeps in each dimension only the info objects the aggregate has an item for,
		// matched by name. Example: a dimension holding X and Y, in an aggregate that only has an
		// item for Y, keeps Y; a dimension holding only X loses X and is then removed.
		for (BWAggregate aggregate : getItems()) {
			// find all used infoobjects. If none is found, remove the dimension as it cannot be visible on any level.
			Map<String, Dimension> dimensions = aggregate.getDetails().getDimensions();
			
			if (dimensions == null) {
				continue;
			}
			
			for (Iterator<Dimension> dimensionIterator = dimensions.values().iterator(); dimensionIterator.hasNext();) {
				Dimension dimension = dimensionIterator.next();
				
				boolean removeDimension = true;
				
				List<BWObjectDependencyWithPosition> dimensionInfoObjects = dimension.getInfoObjects();
				// A dimension whose list is null is kept as is, while an empty list leaves
				// removeDimension true and the dimension is dropped.
				if (dimensionInfoObjects == null) {
					continue;
				}
				
				for (Iterator<BWObjectDependencyWithPosition> iterator = dimensionInfoObjects.iterator(); iterator.hasNext();) {
					BWObjectDependencyWithPosition objectDependencyWPosition = iterator.next();
					
					AggregateInfoObjectItem infoObjectItem = aggregate.getAggregateInfoObject(objectDependencyWPosition.getName());
					
					// Removing through the iterator allows the list to change while it is being
					// walked; calling remove on the list itself inside this loop would break the
					// iteration.
					if (infoObjectItem == null) {
						iterator.remove();
						continue;
					}
					
					removeDimension = false;
				}
				
				if (removeDimension) {
					dimensionIterator.remove();
				}
			}
		}
	}

	@Override
	protected String queryLatestModificationDate() throws MIRException {
		return null; 
	}
	
	// cube name -> names of its aggregates
	private Map<String, Collection<String>> _cubesIndex = new HashMap<String, Collection<String>>();

	private void initAggregates() throws MIRException {
		getDataFromSapSystemTable(getQuery_initAggregates(), new ResponseProcessor() {
			@Override
			public void launch(String[] data) throws MIRException {
				// Indexes follow the field order of getQuery_initAggregates: AGGRUID, AGGRCUBE,
				// INFOCUBE, CONTTIMESTMP, TIMESTMP. The AGGRUID value is the key under which the
				// aggregate is stored and later looked up.
				String aggregateName = data[0].trim();
				String aggregateCube = data[1].trim();
				String cubeName = data[2].trim();
				String systemModificationDate = data[3].trim();
				String modificationDate = data[4].trim();
				
				BWAggregate aggregate = new BWAggregate(aggregateName);
				aggregate.setLastModification(modificationDate);
				aggregate.setLastSystemModification(systemModificationDate);
				aggregate.setAggregateCube(aggregateCube);
				
				// The parent cube is recorded as the source the aggregate receives data from.
				aggregate.getReceiveDataFrom().add(new BWObjectDependency(cubeName, BWObjectType2.INFOCUBE.getStrValue()));
				
				addItem(aggregate);
				
				// Builds the reverse index in row order. Example: two aggregates of one cube end
				// up as cube -> [first, second].
				Collection<String> cubeAggregates = _cubesIndex.get(cubeName);
				if (cubeAggregates == null) {
					cubeAggregates = new ArrayList<String>();
					_cubesIndex.put(cubeName, cubeAggregates);
				}
				
				cubeAggregates.add(aggregateName);
			}
		});
	}

	private void initAggregateTexts() throws MIRException {
		getDataFromSapSystemTable(getQuery_initAggregateTexts(), new ResponseProcessor() {
			@Override
			public void launch(String[] data) throws MIRException {
				String aggregateName = data[0].trim();
				String description = data[1].trim();
				
				// Texts for names not loaded by initAggregates are ignored.
				BWAggregate aggregate = getItem(aggregateName);
				if (aggregate == null) {
					return;
				}
				
				aggregate.setLongDescription(description);
			}
		});
	}
	
	private void initAggregateCubes() throws MIRException {
		
		// With no aggregates there is no cube to filter on, so no query is sent.
		if (_cubesIndex.size() == 0) {
			return;
		}
		
		SQLQuery aggregateCubesQuery = getQuery_initAggregateCubes();
		// The filter becomes for example AND INFOCUBE IN ('C1', 'C2'): the first value has no
		// leading comma and each later value has one.
		aggregateCubesQuery.addWhereClauseItem(" AND INFOCUBE IN (");
		
		boolean firstValue = true;
		for (String cube: _cubesIndex.keySet()) {
			String valueStr = firstValue? "'%s'" : ", '%s'";
			WhereClauseItem item = new WhereClauseItem(String.format(valueStr, cube), true);
			aggregateCubesQuery.addWhereClauseItem(item);
			
			firstValue = false;
		}
		
		if (firstValue) { // query is empty
			return;
		}
		
		aggregateCubesQuery.addWhereClauseItem(")");
		
		getDataFromSapSystemTable(aggregateCubesQuery, new ResponseProcessor() {
			@Override
			public void launch(String[] data) throws MIRException {
				String cube = data[0].trim();
				String infoArea = data[1].trim();
				
				// The cube's info area is added as a dependent of each aggregate built on that
				// cube, so one row can update several aggregates.
				Collection<String> aggregates = _cubesIndex.get(cube);
				if (aggregates == null) {
					return;
				}
				
				for (String aggregateName : aggregates) {
					BWAggregate aggregate = getItem(aggregateName);
					if (aggregate == null) {
						continue;
					}
					
					aggregate.getDependents().add(new BWObjectDependency(infoArea, BWObjectType2.INFOAREA.getStrValue()));
				}
			}
		});
	}
	
	private void initAggregateAttributes(Collection<BWAggregate> aggregates, boolean filtered) throws MIRException {

		SQLQuery aggregateInfoObjectsQuery = getQuery_initAggregateAttributes();
		
		// When filtered, only the given aggregates are queried, and an empty collection ends the
		// step with no query and no attributes loaded. When unfiltered, every active row is read
		// and rows for unknown aggregates are dropped below.
		if (filtered) {
			aggregateInfoObjectsQuery.addWhereClauseItem(" AND AGGRUID IN (");
			
			boolean firstValue = true;
			for (BWAggregate aggregate : aggregates) {
				String valueStr = firstValue? "'%s'" : ", '%s'";
				WhereClauseItem item = new WhereClauseItem(String.format(valueStr, aggregate.getName()), true);
				aggregateInfoObjectsQuery.addWhereClauseItem(item);
				
				firstValue = false;
			}

			if (firstValue) { // collection is empty
				return;
			}
			
			aggregateInfoObjectsQuery.addWhereClauseItem(")");
		}
		
		getDataFromSapSystemTable(aggregateInfoObjectsQuery, new ResponseProcessor() {
			@Override
			public void launch(String[] data) throws MIRException {
				String aggregateUID = data[0].trim();
				String objectName = data[1].trim();
				String status = data[2].trim();
				String value = data[3].trim();
				String hierarchyId = data[4].trim();
				String techLevel = data[5].trim();

				// Rows whose status is the single character % are skipped and produce no info
				// object item.
				if (status.equals("%")) {
					return;
				}

				// The AGGRUID column matches the name used as the key in initAggregates.
				BWAggregate aggregate = getItem(aggregateUID);
				if (aggregate == null) {
					return;
				}
				
				AggregateInfoObjectItem infoObjectItem = new AggregateInfoObjectItem(objectName, status, value, hierarchyId, techLevel);
				aggregate.addInfoObject(infoObjectItem);
			}
		});
	}
	
	private void initDimensionsInInfoCubes() throws MIRException {

		if (_cubesIndex.size() == 0) {
			return;
		}
		
		SQLQuery dimensionsInCubesQuery = getQuery_initDimensionsInInfoCubes();
		dimensionsInCubesQuery.addWhereClauseItem(" AND INFOCUBE IN (");
		
		boolean firstValue = true;
		for (String cube: _cubesIndex.keySet()) {
			String valueStr = firstValue? "'%s'" : ", '%s'";
			WhereClauseItem item = new WhereClauseItem(String.format(valueStr, cube), true);
			dimensionsInCubesQuery.addWhereClauseItem(item);
			
			firstValue = false;
		}
		
		if (firstValue) { // collection is empty
			return;
		}
		
		dimensionsInCubesQuery.addWhereClauseItem(")");
		
		getDataFromSapSystemTable(dimensionsInCubesQuery, new ResponseProcessor() {
			@Override
			public void launch(String[] data) throws MIRException {
				String cubeName = data[0].trim();
				String dimensionName = data[1].trim();
				String posit = data[2].trim();
				String type = data[3].trim();
				
				// Each aggregate of the cube gets its own new Dimension keyed by name, so the
				// later text and info-object steps update per-aggregate copies; a repeated
				// dimension name replaces the earlier entry.
				Collection<String> aggregates = _cubesIndex.get(cubeName);
				if (aggregates == null) {
					return;
				}
				
				for (String aggregate : aggregates) {
					BWInfoCube cube = (BWInfoCube) getItem(aggregate);
					if (cube == null) {
						continue;
					}
					// An empty POSIT gives position 0, and a non-numeric one makes Short.valueOf
					// throw NumberFormatException out of the callback.
					short pos = posit.length() > 0 ? Short.valueOf(posit) : 0;
					Dimension dimension = new Dimension(dimensionName, pos, type);
					cube.getDetails().getDimensions().put(dimensionName, dimension);
				}
			}
		});
	}
	
	private void initDimensionText() throws MIRException {

		if (_cubesIndex.size() == 0) {
			return;
		}
		
		SQLQuery dimensionTextQuery = getQuery_initDimensionText();
		dimensionTextQuery.addWhereClauseItem(" AND INFOCUBE IN (");
		
		boolean firstValue = true;
		for (String cube: _cubesIndex.keySet()) {
			String valueStr = firstValue? "'%s'" : ", '%s'";
			WhereClauseItem item = new WhereClauseItem(String.format(valueStr, cube), true);
			dimensionTextQuery.addWhereClauseItem(item);
			
			firstValue = false;
		}
		
		if (firstValue) { // collection is empty
			return;
		}
		
		dimensionTextQuery.addWhereClauseItem(")");
		
		getDataFromSapSystemTable(dimensionTextQuery, new ResponseProcessor() {
			@Override
			public void launch(String[] data) throws MIRException {
				String cubeName = data[0].trim();
				String dimensionName = data[1].trim();
				String text = data[2].trim();
				
				Collection<String> aggregates = _cubesIndex.get(cubeName);
				if (aggregates == null) {
					return;
				}
				
				for (String aggregate : aggregates) {
					BWInfoCube cube = (BWInfoCube) getItem(aggregate);
					if (cube == null) {
						continue;
					}

					// Text for a dimension that initDimensionsInInfoCubes did not create, such as
					// one whose type falls outside its filter, is skipped.
					Dimension dimension = cube.getDetails().getDimensions().get(dimensionName);
					if (dimension == null) {
						continue;
					}
					
					dimension.setDescription(text);
				}
			}
		});
	}
	
	private void initInfoObjectsInDimensions() throws MIRException {

		if (_cubesIndex.size() == 0) {
			return;
		}
		
		SQLQuery dimensionsInfoObjectsQuery = getQuery_initInfoObjectsInDimensions();
		dimensionsInfoObjectsQuery.addWhereClauseItem(" AND INFOCUBE IN (");
		
		boolean firstValue = true;
		for (String cube: _cubesIndex.keySet()) {
			String valueStr = firstValue? "'%s'" : ", '%s'";
			WhereClauseItem item = new WhereClauseItem(String.format(valueStr, cube), true);
			dimensionsInfoObjectsQuery.addWhereClauseItem(item);
			
			firstValue = false;
		}
		
		if (firstValue) { // collection is empty
			return;
		}
		
		dimensionsInfoObjectsQuery.addWhereClauseItem(")");

		getDataFromSapSystemTable(dimensionsInfoObjectsQuery, new ResponseProcessor() {
			@Override
			public void launch(String[] data) throws MIRException {
				String cubeName = data[0].trim();
				String dimensionName = data[1].trim();
				String posit = data[2].trim();
				String infoObjectName = data[3].trim();
				
				Collection<String> aggregates = _cubesIndex.get(cubeName);
				if (aggregates == null) {
					return;
				}
				
				for (String aggregate : aggregates) {
					BWInfoCube cube = (BWInfoCube) getItem(aggregate);
					if (cube == null) {
						continue;
					}
					
					Dimension dimension = cube.getDetails().getDimensions().get(dimensionName);
					if (dimension == null) {
						continue;
					}

					short pos = posit.length() > 0 ? Short.valueOf(posit) : 0;
					
					// Each info object is stored with its position in the dimension; these lists
					// are what queryDetails later prunes against the aggregate's own info objects.
					BWObjectDependencyWithPosition objectDependencyWPosition = new BWObjectDependencyWithPosition(infoObjectName, BWObjectType2.INFOOBJECT.getStrValue(), pos);
					dimension.getInfoObjects().add(objectDependencyWPosition);
				}
			}
		});
	}
	
	/**
	 * Every query here reads only rows with OBJVERS 'A', and the two text queries also filter by
	 * the language in _lng.
	 */
	public SQLQuery getQuery_initAggregates() throws MIRException {
		String[] queryFields = new String[] { "AGGRUID", "AGGRCUBE", "INFOCUBE", "CONTTIMESTMP", "TIMESTMP"};
		SQLQuery aggregatesQuery = new SQLQuery("RSDDAGGRDIR", queryFields);
		aggregatesQuery.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return aggregatesQuery;
	}
	
	public SQLQuery getQuery_initAggregateTexts() throws MIRException {
		String[] queryFields = new String[] { "AGGRUID", "TXTLG" };
		SQLQuery aggregateTextsQuery = new SQLQuery("RSDDAGGRT", queryFields);
		aggregateTextsQuery.addWhereClauseItem(new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng), false, 0, true));
		return aggregateTextsQuery;
	}
	
	public SQLQuery getQuery_initAggregateCubes() throws MIRException {
		String[] queryFields = new String[] { "INFOCUBE", "INFOAREA" };
		SQLQuery aggregateCubesQuery = new SQLQuery("RSDCUBE", queryFields);
		aggregateCubesQuery.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return aggregateCubesQuery;
	}
	
	public SQLQuery getQuery_initAggregateAttributes() throws MIRException {
		String[] queryFields = new String[] { "AGGRUID", "IOBJNM", "AGGRST", "VALUE", "HIEID", "TLEVEL" };
		SQLQuery aggregateAttributesQuery = new SQLQuery("RSDDAGGRCOMP", queryFields);
		aggregateAttributesQuery.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return aggregateAttributesQuery;
	}
	
	public SQLQuery getQuery_initDimensionsInInfoCubes() throws MIRException {
		String[] queryFields = new String[] { "INFOCUBE", "DIMENSION", "POSIT", "IOBJTP" };
		SQLQuery infoCubeDimensionsQuery = new SQLQuery("RSDDIME", queryFields);
		// Only dimensions whose IOBJTP is one of the five listed types are loaded.
		infoCubeDimensionsQuery.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A' AND IOBJTP IN ('CHA', 'KYF', 'TIM', 'DPA', 'UNI')", false, 0, true));
		return infoCubeDimensionsQuery;
	}
	
	public SQLQuery getQuery_initDimensionText() throws MIRException {
		String[] queryFields = new String[] { "INFOCUBE", "DIMENSION", "TXTLG" };
		SQLQuery dimensionTextQuery = new SQLQuery("RSDDIMET", queryFields);
		dimensionTextQuery.addWhereClauseItem(new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng), false, 0, true));
		return dimensionTextQuery;
	}
	
	public SQLQuery getQuery_initInfoObjectsInDimensions() throws MIRException {
		String[] queryFields = new String[] { "INFOCUBE", "DIMENSION", "POSIT", "IOBJNM" };
		SQLQuery dimensionInfoObjectQuery = new SQLQuery("RSDDIMEIOBJ", queryFields);
		dimensionInfoObjectQuery.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));
		return dimensionInfoObjectQuery;
	}
}
