/*
 * Loads transfer rules from SAP BW tables through the IDBCaller and fills each rule with its
 * transfer structure, start routine, per-field rules, source field names and routine code.
 * queryBaseData creates a rule for each row that RSISOSMAP returns. queryDetails then runs a fixed
 * chain of reads, and each read finds its targets through shared lookup maps keyed by transfer
 * structure or by routine code id. The structure map must be filled before the start routine and
 * field reads. Those reads in turn fill the routine maps that the code, settings and routine field
 * reads consume. Rules are handled in partitions, and each finished rule is passed to the optional
 * import launcher.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjectDependency;
import MITI.bridges.sap.bw.Import.jco.BWObjectType2;
import MITI.bridges.sap.bw.Import.jco.BWObjects.ABAP;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWDataSource3x;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWDataSourceBase;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObjectId;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWSourceSystem;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWTransferRule;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;
import MITI.messages.MIRModelBridge.BLIB;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class BWTransferRules extends BWContainerBase<BWTransferRule>
{	
	/**
	 * Used only to build the long description of a new rule. A rule whose data source or source
	 * system is not found here is still created.
	 */
	private final BWDataSources3x _dataSources;
	private final BWSourceSystems _sourceSystems;
	
	/**
	 * Optional. When it is null, queryDetails loads all details but hands no rule on.
	 */
	private BWUpdateRules.ImportLauncher<BWTransferRule> _launcher;
	
	//temporary indexes
	private Map<String, Set<BWTransferRule>> _structuresIndex;
	/**
	 * Maps a code id to every ABAP object that should receive that code's lines. Start routines
	 * and both kinds of conversion routine are registered here.
	 */
	private Map<String, Set<ABAP>> _routinesIndex;
	/**
	 * Maps a code id to the conversion routines that take routine settings and routine fields.
	 * Start routines are never added here, so they get code lines only.
	 */
	private Map<String, Set<BWTransferRule.TransferRuleRoutine>> _routineFieldsIndex;
	
	public BWTransferRules(IDBCaller caller, BWDataSources3x dataSources, BWSourceSystems sourceSystems)
	{
		super(caller);
		_dataSources = dataSources;
		_sourceSystems = sourceSystems;
		// Keyed by a non-empty transfer structure name, holding every rule that shares that
		// structure.
		_structuresIndex = new HashMap<String, Set<BWTransferRule>>();
		_routinesIndex = new HashMap<String, Set<ABAP>>();
		_routineFieldsIndex = new HashMap<String, Set<BWTransferRule.TransferRuleRoutine>>();
	}
	
	public void setImportLauncher(BWUpdateRules.ImportLauncher<BWTransferRule> launcher)
	{
		_launcher = launcher;
	}
	
	@Override
	protected void queryBaseData() throws MIRException
	{
		// Only the rule headers are read here. Structures, fields and code come later from
		// queryDetails.
		initTransferRules();
	}
	
	@Override
	protected void queryDetails(Collection<BWTransferRule> items, boolean isExtendedDetails) throws MIRException
	{
		// Structures must be indexed first, because the start routine, field and code reads all
		// look rules up by transfer structure. An empty or null collection stands for every item,
		// so both reads then run unfiltered.
		boolean filtered = isExtendedDetails && items != null && items.size() > 0;
		// When filtered is false, the structure and start routine reads fetch every row and drop
		// those whose rule or structure is not already known.
		initTransferRuleStructures(items, filtered);
		initTransferRuleStartRoutineIds(items, filtered);
		
		// Needed before partitioning. queryTransferFields is always called with filtered set to
		// true, so it needs the real rules rather than an empty collection.
		if(items == null || items.size() == 0)
			items = getItems();
		
		// A partition limits how many structures or data source pairs go into one query. For
		// example, 2,500 items give partitions of 1000, 1000 and 500. In offline mode everything
		// goes into one partition, and with zero items no partition query runs.
		int partitionSize = 1000;
		
		if(isOfflineMode())
			partitionSize = items.size();
		
		Iterator<BWTransferRule> iterator = items.iterator();
		Collection<BWTransferRule> partition = new HashSet<BWTransferRule>();
		
		while(iterator.hasNext())
		{
			partition.add(iterator.next());
			// A partition closes when it reaches partitionSize or when the last item has been
			// added, so the final partition may be smaller.
			if(partition.size() == partitionSize || !iterator.hasNext())
			{
				// Fields must come first because queryDataSourceFieldInfoObjects matches its rows
				// against each rule's transfer fields. This read also fills the routine maps that
				// the three reads after it consume.
				queryTransferFields(partition, true);
				queryDataSourceFieldInfoObjects(partition, true);
				// In the first partition the routine map still holds the start routines indexed
				// earlier, so their code is read together with that partition's conversion
				// routines.
				initTransformationABAPs();
				initTransformationRoutineSettings();
				initTransformationRoutineFields();
				
				// Cleared so that the next partition queries only its own code ids. As a result,
				// start routines get their code only in the first pass.
				_routinesIndex.clear();
				_routineFieldsIndex.clear();
				
				//fire off importlaunchers
				if(_launcher != null)
				{
					Iterator<BWTransferRule> lIterator = partition.iterator();
					
					while(lIterator.hasNext())
					{
						BWTransferRule item = lIterator.next();
						// A rule is launched only after all five reads for its partition have
						// completed.
						_launcher.Launch(item);
						//remove from collection (items will stay in containers)
						lIterator.remove();
					}
				}
				
				partition.clear();
			}
		}
		
		// The structure index serves every partition, so it is released only after the last one.
		// From here on every lookup map is null, so any method that reads them must run before
		// this point.
		_structuresIndex.clear();
		_structuresIndex = null;
		_routinesIndex = null;
		_routineFieldsIndex = null;
	}
	
	@Override
	protected String queryLatestModificationDate() throws MIRException
	{
		throwUnimplementedException();
		return null;
	}
	
	private void initTransferRules() throws MIRException 
	{		
		getDataFromSapSystemTable(getQuery_initTransferRules(), new ResponseProcessor()
		{
			@Override
			public void launch(String[] row) throws MIRException
			{
				// Column positions follow the field list of getQuery_initTransferRules, with the
				// two timestamps at positions 5 and 6.
				String dataSource = row[0].trim();
				String sourceSystem = row[1].trim();
				String infoSource = row[2].trim();
				String targetType = row[3].trim();
				String moddate_SAP = row[5].trim();
				String ctimedate_SAP = row[6].trim();
				
				// The key joins data source and logical system through getName. Every later read
				// uses the same key to find the rule.
				BWTransferRule tr = new BWTransferRule(BWTransferRules.this.getName(dataSource, sourceSystem));
				tr.getReceiveDataFrom().add(new BWObjectDependency(BWDataSourceBase.getDataSourceName(dataSource, sourceSystem), BWObjectType2.DATASOURCE3X.getStrValue()));
				// The target type sets the dependency type: "I" gives INFOSOURCE3X and anything
				// else gives INFOOBJECT.
				tr.getSendDataTo().add(new BWObjectDependency(infoSource, getBWFromTargetType(targetType).getStrValue()));
				tr.setSourceSystem(sourceSystem);
				tr.setDataSource(dataSource);
				tr.setLastModification(moddate_SAP);
				tr.setLastSystemModification(ctimedate_SAP);
				
				BWDataSource3x dataSource3x = _dataSources.getItem(BWDataSourceBase.getDataSourceName(dataSource, sourceSystem));
				BWSourceSystem sourceSystemItem = _sourceSystems.getItem(sourceSystem);
				
				// Each part is added only when its object was found, so the text is "from X for
				// Y", "from X ", "for Y" or empty.
				String longDescription = "";
				if(dataSource3x != null)
				{
					longDescription += String.format("from %s ", dataSource3x.getShortDescription());
				}
				if(sourceSystemItem != null)
				{
					longDescription += String.format("for %s", sourceSystemItem.getLongDescription());
				}
				tr.setLongDescription(longDescription);
				
				
				addItem(tr);
			}			
		});
	}
	
	private void initTransferRuleStructures(Collection<BWTransferRule> items, boolean filtered) throws MIRException 
	{		
		SQLQuery qry = getQuery_initTransferRuleStructures();
		
		if(filtered)
		{
			boolean first = true;
			
			// Logically the filter reads AND ((OLTPSOURCE EQ 'DS1' AND LOGSYS EQ 'SYS1') OR
			// (OLTPSOURCE EQ 'DS2' AND LOGSYS EQ 'SYS2')) for two rules.
			qry.addWhereClauseItem(" AND (");
			
			int logicalComponent = 0;
			
			for(BWTransferRule transferRule : items)
			{
				// Both items of one pair carry the same counter value, starting at 1.
				logicalComponent++;
				qry.addWhereClauseItem(new WhereClauseItem(String.format(first ? "(OLTPSOURCE EQ '%s'" : "OR (OLTPSOURCE EQ '%s'", transferRule.getDataSource()), Boolean.valueOf(true), logicalComponent));
				qry.addWhereClauseItem(new WhereClauseItem(String.format("AND LOGSYS EQ '%s')", transferRule.getSourceSystem()), Boolean.valueOf(true), logicalComponent));

				first = false;
			}
			
			// Reached only with an empty item list. The method then returns before any query runs.
			if(first)
				return;				    
			
			qry.addWhereClauseItem(")");
		}
		
		getDataFromSapSystemTable(qry, new ResponseProcessor()
		{
			@Override
			public void launch(String[] row) throws MIRException
			{
				String dataSource = row[0].trim();
				String sourceSystem = row[1].trim();
				String transferStructure = row[2].trim();
				
				// Rows for data source and system pairs that have no loaded rule are skipped.
				BWTransferRule tr = BWTransferRules.this.getItem(BWTransferRules.this.getName(dataSource, sourceSystem));
				if(tr == null)
					return;
				
				tr.setTransferStructure(transferStructure);
				
				// A rule with an empty structure keeps that value but stays out of the index, so
				// no later read keyed by structure reaches it.
				if(transferStructure.length() > 0)
				{
					Set<BWTransferRule> rulesSet = _structuresIndex.get(transferStructure);
					if(rulesSet == null)
					{
						rulesSet = new HashSet<BWTransferRule>();
						_structuresIndex.put(transferStructure, rulesSet);
					}
					rulesSet.add(tr);
				}
			}			
		});
	}
	
	private void initTransferRuleStartRoutineIds(Collection<BWTransferRule> items, boolean filtered) throws MIRException 
	{		
		final SQLQuery qry = getQuery_initTransferRuleStartRoutineIds();

		if(filtered)
		{
			// The IN list is built from the items' transfer structures, for example TRANSTRU IN
			// ('T1', 'T2'). It relies on the structure read having already set each rule's
			// structure.
			qry.addWhereClauseItem(" AND TRANSTRU IN (");
			
			boolean first = true;
			
			for(BWTransferRule transferRule : items)
			{				
				qry.addWhereClauseItem(new WhereClauseItem(String.format("%s'%s'", first ? "" : ", ", transferRule.getTransferStructure()), Boolean.valueOf(true)));
				first = false;
			}
			
			if(first)
				return;				    
			
			qry.addWhereClauseItem(")");
		}
				
		getDataFromSapSystemTable(qry, new ResponseProcessor()
		{
			@Override
			public void launch(String[] row) throws MIRException
			{
				String transferStructure = row[0].trim();
				String startRoutineId = row[1].trim();
				
				// Rows without a start routine id leave the rule's start routine untouched.
				if (startRoutineId == null || startRoutineId.length() == 0)
					return;			
				
				Set<BWTransferRule> rules = _structuresIndex.get(transferStructure);
				if(rules == null)
					return;
				
				// Each rule that shares the structure gets its own ABAP object for the same id.
				// All of them are indexed under that id, so every copy receives the same code
				// lines.
				for(BWTransferRule rule:rules)
				{
					ABAP startRoutine = new ABAP(startRoutineId);
					
					rule.setStartRoutine(startRoutine);
					
					Set<ABAP> abaps = _routinesIndex.get(startRoutineId);
					if(abaps == null)
					{
						abaps = new HashSet<ABAP>();
						_routinesIndex.put(startRoutineId, abaps);
					}
					abaps.add(startRoutine);
				}
				
			}			
		});
	}
	
	protected void queryTransferFields(Collection<BWTransferRule> items, boolean filtered) throws MIRException 
	{		
		final SQLQuery qry = getQuery_queryTransferFields();
		
		if(filtered)
		{
			// Uses the same TRANSTRU IN list as the start routine read, limited here to the
			// current partition.
			qry.addWhereClauseItem(" AND TRANSTRU IN (");
			
			boolean first = true;
			
			for(BWTransferRule transferRule : items)
			{				
				qry.addWhereClauseItem(new WhereClauseItem(String.format("%s'%s'", first ? "" : ", ", transferRule.getTransferStructure()), Boolean.valueOf(true)));
				first = false;
			}

			if(first)
				return;				    

			qry.addWhereClauseItem(")");
		}

		getDataFromSapSystemTable(qry, new ResponseProcessor()
		{
			@Override
			public void launch(String[] row) throws MIRException
			{
				String transferStructure = row[0].trim();
				String communicationStructure = row[1].trim();
				String infoObjectName = row[2].trim();
				String infoObjectTimeseriesName = row[3].trim();
				String fixedValue = row[4].trim();
				String convertExitGlobal = row[5].trim();
				String convertExitLocal = row[6].trim();
				String formulaId = row[7].trim();
				
				// Rows for structures not in the index are skipped, and that includes the
				// structures of rules whose structure is empty.
				Set<BWTransferRule> rules = _structuresIndex.get(transferStructure);
				if(rules == null)
					return;
				
				BWTransferRule.TransferRuleRoutine globalRoutine = null;
				
				// Global and local routine ids are each registered in both maps: the code map for
				// their lines and the field map for settings and fields. A new routine object is
				// made per row, so two rows naming the same id yield two objects filled from the
				// same code.
				if(convertExitGlobal != null && convertExitGlobal.length() > 0)
				{
					globalRoutine = new BWTransferRule.TransferRuleRoutine(convertExitGlobal);
					Set<ABAP> routineSet = _routinesIndex.get(convertExitGlobal);
					if(routineSet == null)
					{
						routineSet = new HashSet<ABAP>();
						_routinesIndex.put(convertExitGlobal, routineSet);
					}
					routineSet.add(globalRoutine);
					
					Set<BWTransferRule.TransferRuleRoutine> routineFieldSet = _routineFieldsIndex.get(convertExitGlobal);
					if(routineFieldSet == null)
					{
						routineFieldSet = new HashSet<BWTransferRule.TransferRuleRoutine>();
						_routineFieldsIndex.put(convertExitGlobal, routineFieldSet);
					}
					routineFieldSet.add(globalRoutine);
				}
				
				BWTransferRule.TransferRuleRoutine localRoutine = null;
				
				if(convertExitLocal != null && convertExitLocal.length() > 0)
				{
					localRoutine = new BWTransferRule.TransferRuleRoutine(convertExitLocal);
					Set<ABAP> routineSet = _routinesIndex.get(convertExitLocal);
					if(routineSet == null)
					{
						routineSet = new HashSet<ABAP>();
						_routinesIndex.put(convertExitLocal, routineSet);
					}
					routineSet.add(localRoutine);
					
					Set<BWTransferRule.TransferRuleRoutine> routineFieldSet = _routineFieldsIndex.get(convertExitLocal);
					if(routineFieldSet == null)
					{
						routineFieldSet = new HashSet<BWTransferRule.TransferRuleRoutine>();
						_routineFieldsIndex.put(convertExitLocal, routineFieldSet);
					}
					routineFieldSet.add(localRoutine);
				}
				
				// This one field object is shared by every rule with this transfer structure whose
				// target matches.
				BWTransferRule.TransferRuleField transferRuleField = new BWTransferRule.TransferRuleField(infoObjectName, infoObjectTimeseriesName, fixedValue, globalRoutine, localRoutine, formulaId);

				for(BWTransferRule rule:rules)
				{
					for(BWObjectId id : rule.getSendDataTo())
					{
						// The field is added only when the target name equals the row's
						// communication structure. On a mismatch the field is dropped for that
						// rule and the mismatch is only logged at debug level.
						if(id.getName().equals(communicationStructure))
							rule.getTransferFields().add(transferRuleField);
						else
							BLIB.DBG_DEBUG.log(String.format("Comunication structure %s is not consistent for transferRule %s (infoProvider: %s).", communicationStructure, rule.getNativeId(), id.getName()));
					}
				}		
			}   
		});
	}
	
	private void initTransformationABAPs() throws MIRException 
	{		
		final SQLQuery qry = getQuery_initTransformationABAPs();

		boolean first = true;
		
		qry.addWhereClauseItem(" AND CODEID IN (");
		
		// The IN list holds every code id currently indexed. With none, the method returns before
		// querying.
		for(String codeId : _routinesIndex.keySet())
		{				
			qry.addWhereClauseItem(new WhereClauseItem(String.format("%s'%s'", first ? "" : ", ", codeId), Boolean.valueOf(true)));
			first = false;
		}

		if(first)
			return;				    

		qry.addWhereClauseItem(")");
		
		getDataFromSapSystemTable(qry, new ResponseProcessor()
		{
			@Override
			public void launch(String[] row) throws MIRException
			{
				// The line number and code line are used as returned, without trimming. This keeps
				// the leading spaces of each code line.
				String codeId = row[0].trim();
				String lineNo = row[1];
				String line = row[2];
				
				// Each row is one code line, appended to every ABAP object indexed under its id.
				Set<ABAP> abaps = _routinesIndex.get(codeId);
				
				if(abaps != null)
					for(ABAP abap:abaps)
						if(abap != null)
							abap.addCodeLine(lineNo, line);

			}   
		});	
	}
	
	private void initTransformationRoutineSettings() throws MIRException
	{
		
		final SQLQuery qry = getQuery_initTransformationRoutineSettings();
		boolean first = true;
		
		qry.addWhereClauseItem(" AND CODEID IN (");
		
		for(String codeId : _routineFieldsIndex.keySet())
		{				
			qry.addWhereClauseItem(new WhereClauseItem(String.format("%s'%s'", first ? "" : ", ", codeId), Boolean.valueOf(true)));
			first = false;
		}

		if(first)
			return;				    
		
		qry.addWhereClauseItem(")");
		

		getDataFromSapSystemTable(qry, new ResponseProcessor()
		{
			@Override
			public void launch(String[] row) throws MIRException
			{
				String codeId = row[0];
				String dependency = row[1];
				
				// The row's dependency value becomes the source fields mode of every routine
				// indexed under the code id.
				Set<BWTransferRule.TransferRuleRoutine> routines = _routineFieldsIndex.get(codeId);
				
				if(routines != null)
					for(BWTransferRule.TransferRuleRoutine routine:routines)
						if(routine != null)
							routine.setSourceFieldsMode(dependency);

			}
		});
	}
	
	private void initTransformationRoutineFields() throws MIRException
	{
		
		final SQLQuery qry = getQuery_initTransformationRoutineFields();
		
		boolean first = true;
		
		qry.addWhereClauseItem(" AND CODEID IN (");
		
		// Uses the same code ids as the settings read, so only conversion routines get routine
		// fields, never start routines.
		for(String codeId : _routineFieldsIndex.keySet())
		{				
			qry.addWhereClauseItem(new WhereClauseItem(String.format("%s'%s'", first ? "" : ", ", codeId), Boolean.valueOf(true)));
			first = false;
		}

		if(first)
			return;				    

		qry.addWhereClauseItem(")");

		getDataFromSapSystemTable(qry, new ResponseProcessor()
		{
			@Override
			public void launch(String[] row) throws MIRException
			{
				String codeId = row[0];
				String fieldName = row[1];
				
				// Each row adds one field name to every routine that has that code id.
				Set<BWTransferRule.TransferRuleRoutine> routines = _routineFieldsIndex.get(codeId);
				
				if(routines != null)
					for(BWTransferRule.TransferRuleRoutine routine:routines)
						if(routine != null)
							routine.addRoutineField(fieldName);

			}
		});
	}
	
	private void queryDataSourceFieldInfoObjects(Collection<BWTransferRule> items, boolean filtered) throws MIRException 
	{		
		SQLQuery qry = getQuery_queryDataSourceFieldInfoObjects();
		
		if(filtered)
		{
			boolean first = true;
			
			// Uses the same pair condition as the structure read, limited to the rules in the
			// partition.
			qry.addWhereClauseItem(" AND (");
			
			int logicalComponent = 0;
			
			for(BWTransferRule transferRule : items)
			{
				logicalComponent++;
				qry.addWhereClauseItem(new WhereClauseItem(String.format(first ? "(OLTPSOURCE EQ '%s'" : "OR (OLTPSOURCE EQ '%s'", transferRule.getDataSource()), Boolean.valueOf(true), logicalComponent));
				qry.addWhereClauseItem(new WhereClauseItem(String.format("AND LOGSYS EQ '%s')", transferRule.getSourceSystem()), Boolean.valueOf(true), logicalComponent));

				first = false;
			}
			
			if(first)
				return;				    
			
			qry.addWhereClauseItem(")");
		}

		getDataFromSapSystemTable(qry, new ResponseProcessor()
		{
			@Override
			public void launch(String[] row) throws MIRException
			{
				String dataSource = row[0].trim();
				String sourceSystem = row[1].trim();
				
				BWTransferRule tr = BWTransferRules.this.getItem(BWTransferRules.this.getName(dataSource, sourceSystem));
				
				if(tr == null)
					return;
				
				String fieldName = row[2].trim();
				String infoObjectName = row[3].trim();

				// The source field name goes to the first INFOOBJECT-type field that names the
				// same InfoObject. Later fields with that InfoObject are not set by this loop.
				for(BWTransferRule.TransferRuleField field : tr.getTransferFields())
				{
					if(field.getOperationType().equals(BWTransferRule.TransferRuleOperationType.INFOOBJECT) && field.getInfoObjectName().equals(infoObjectName))
					{
						field.setSrcFieldName(fieldName);
						break;
					}
				}
			}
		});		
	}
	
	private BWObjectType2 getBWFromTargetType(String targetType)
	{
		// Any value other than "I", including an empty one, maps to INFOOBJECT.
		if (targetType.equals("I"))
			return BWObjectType2.INFOSOURCE3X;
		else
			return BWObjectType2.INFOOBJECT;
	}
	
	private String getName(String dataSource, String logicalSystem)
	{
		// Left-justifies the data source in 30 characters before the logical system. For example,
		// "DS1" and "SYS1" give "DS1" followed by 27 spaces and then "SYS1". A data source longer
		// than 30 characters is not cut, so it runs straight into the system name.
		return String.format("%-30s%s", dataSource, logicalSystem);
	}
	
	public SQLQuery getQuery_initTransferRules() throws MIRException
	{
		final String tableName = "RSISOSMAP";
		final String[] fields = {"OLTPSOURCE", "LOGSYS", "ISOURCE", "ISOSTYPE", "ISSRCTYPE", "TIMESTMP", "CONTTIMESTMP"};
		
		SQLQuery query = new SQLQuery(tableName, fields);
		
		// Besides the OBJVERS filter, this header query also excludes rows with ISTYPE 'H'.
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A' AND ISTYPE NE 'H'", Boolean.valueOf(false), 0, true));
		
		return query;
	}
	
	public SQLQuery getQuery_initTransferRuleStructures() throws MIRException
	{
		final String tableName = "RSISOSMAP";
		final String[] fields = {"OLTPSOURCE", "LOGSYS", "TRANSTRU"};
		
		SQLQuery query = new SQLQuery(tableName, fields);
		
		// Every query starts with an OBJVERS condition, so the filters that callers append can
		// begin with AND.
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", Boolean.valueOf(false), 0, true));
		
		return query;
	}
	
	public SQLQuery getQuery_initTransferRuleStartRoutineIds() throws MIRException
	{
		final String tableName = "RSTS";
		final String[] fields = {"TRANSTRU", "STARTROUTINE"};
		
		SQLQuery query = new SQLQuery(tableName, fields);
		
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", Boolean.valueOf(false), 0, true));
		
		return query;
	}
	
	public SQLQuery getQuery_queryTransferFields() throws MIRException
	{
		final String tableName = "RSTSRULES";
		final String[] fields = {"TRANSTRU", "COMSTRU", "IOBJNM", "IOBJNM_TS", "FIXED_VALUE", "CONVROUT_G", "CONVROUT_L", "FORMULA_ID"};
		
		SQLQuery query = new SQLQuery(tableName, fields);
		
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", Boolean.valueOf(false), 0, true));
		
		return query;
	}
	
	public SQLQuery getQuery_queryDataSourceFieldInfoObjects() throws MIRException
	{
		final String tableName = "RSOSFIELDMAP";
		final String[] fields = {"OLTPSOURCE", "LOGSYS", "FIELDNM", "IOBJNM"};
		
		SQLQuery query = new SQLQuery(tableName, fields);
		
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", Boolean.valueOf(false), 0, true));
		
		return query;
	}
	
	public SQLQuery getQuery_initTransformationABAPs() throws MIRException
	{
		final String tableName = "RSAABAP";
		// Rows give code id, line number and text, and initTransformationABAPs appends them in the
		// order they are returned.
		final String[] fields = {"CODEID", "LINE_NO", "LINE"};
		
		SQLQuery query = new SQLQuery(tableName, fields);
		
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", Boolean.valueOf(false), 0, true));
		
		return query;
	}
	
	public SQLQuery getQuery_initTransformationRoutineSettings() throws MIRException
	{
		final String tableName = "RSAROUT";
		final String[] fields = {"CODEID", "DEPENDENCY"};
		
		SQLQuery query = new SQLQuery(tableName, fields);
		
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", Boolean.valueOf(false), 0, true));
		
		return query;
	}
	
	public SQLQuery getQuery_initTransformationRoutineFields() throws MIRException
	{
		final String tableName = "RSARFIELDS";
		final String[] field = {"CODEID", "FIELDNM"};
		
		SQLQuery query = new SQLQuery(tableName, field);
		
		query.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", Boolean.valueOf(false), 0, true));
		
		return query;
	}
}
