/*
 * Imports a worksheet of column mappings into models, one row at a time. importSheet walks the
 * rows, and readRow turns the headline columns registered by readHeadline into a caption-to-value
 * map, filling blanks of repeating captions from the previous row. createModel then sends each row
 * either to a specification mapping model plus one shared summary model, or to a design mapping
 * model built around a SQL query. Each path resolves source and target columns through store
 * connection, connection package, table and column lookups that create what is missing and
 * remember the backing model objects in user data.
 */
package MITI.bridges.MicrosoftExcel.Import.Sheets;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRMicrosoftExcel.MBI_EXCL;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQuerySort;
import MITI.sdk.MIRQuerySortItem;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRSummaryMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class MappingsSheetImport extends GeneralSheetImport {

	/**
	 * Counts consecutive rows that have no value in any headline column; importSheet resets it to
	 * zero on each importable row and stops once it reaches 10000, so shorter gaps are skipped
	 * over.
	 */
	private int 					emptyRowsCount=0;
	/**
	 * readRow shifts currentRowOfValues into previousRowOfValues before building a new map, so
	 * previousRowOfValues holds the last importable row read even when empty rows lie in between;
	 * both are null until the first row is read.
	 */
	private LinkedHashMap<String, String>	currentRowOfValues, previousRowOfValues;

	/**
	 * currentMappingModel is the mapping model the last row was added to, compared by identity to
	 * detect that a row starts a different map; both the specification and design paths write it.
	 * currentSummaryModel is created lazily once and then shared by every specification row.
	 */
	private MIRDiModel					currentMappingModel=null, currentSummaryModel=null;
	/**
	 * Turns true the first time a specification mapping model is entered and is never reset, so
	 * createSummaryModel does nothing before that point.
	 */
	private boolean						createdMappingSpecifications=false;
	
	int					            currentRuleLine=0;
	ArrayList<MIRQueryColumn>   ruleSources;
	ArrayList<MIRQueryColumn>   ruleTargets;
	/**
	 * Target columns that already received an order-by item; sortedColumns.add returning false
	 * stops a second Tgt_Sort for the same column from adding another item. The set lives for the
	 * whole sheet, not per map.
	 */
	private HashSet<MIRQueryColumn>	sortedColumns=new HashSet<MIRQueryColumn>();
	
	/**
	 * Both row maps start null, which readRow uses to know that the first row has no previous
	 * values to repeat.
	 */
	public MappingsSheetImport(Workbook wb, Sheet sheet) throws Exception {
		super(wb, sheet, 2);
		currentRowOfValues=previousRowOfValues=null;
	}
	
	/**
	 * Loops until 10000 consecutive non-importable rows are seen, which is its only normal exit;
	 * exceptions from any row propagate and end the import. Each importable row is read into
	 * currentRowOfValues and then handed to createModel.
	 */
	public void importSheet() throws Exception {

		while(true ) {

			setNextCurrentRow();
			if (!isImportableRow()) {
				// Pre-increment: the 10000th empty row in a row returns, and a filled row in
				// between restarts the count from zero.
				if (++emptyRowsCount==10000) return;
				continue;
			}
			emptyRowsCount=0;
			readRow();

			createModel(currentRowOfValues);
		}

	}

	/**
	 * Rows without a Map_Name, after repetition from the previous row has been applied, are
	 * ignored; otherwise Map_Type and getMultiModelType() choose the path.
	 */
	protected void createModel(LinkedHashMap<String, String> valuesOfFields) throws Exception {
		
		String mapName=valuesOfFields.get("Map_Name");
		if (mapName==null || mapName.isEmpty()) return;

		// Read from the currentRowOfValues field rather than the parameter; importSheet passes
		// that same map in. readRow stores blanks as an empty string, so a blank Map_Type with
		// nothing to repeat is neither null nor Specifications and goes to the design branch.
		String mapType=currentRowOfValues.get("Map_Type");
		// Worked example: Map_Type Specifications with multi-model type 1 builds specification and
		// summary models; with type 4 it falls to the else branch and, since 4 is not 2, builds a
		// design model. Map_Type Design with type 2 builds nothing.
		if ((mapType==null || mapType.equals("Specifications")) && getMultiModelType() != 4) {
			createMappingSpecifications(valuesOfFields, mapName);
			createSummaryModel(valuesOfFields);
		} else {
			if (getMultiModelType() != 2) {
				createMappingDesign(valuesOfFields, mapName);
			}
		}

	}

	/**
	 * Adds one row's source-to-target column link to the specification mapping model named by
	 * Map_Name. The target column is resolved before the source, and the row is dropped as soon as
	 * either cannot be found, so a failed target never creates source-side connections. One
	 * feature map per target column collects the source columns mapped to it across rows.
	 */
	private void createMappingSpecifications(LinkedHashMap<String, String> valuesOfFields, String mapName) throws Exception {

		MIRDiModel				mappingModel=(MIRDiModel)createModel(mapName, (short) 2);
		if (mappingModel==null) return;

		// Only on entering a different model: set design level 1, raise
		// createdMappingSpecifications and create the map-level UDPs from this row. Later rows of
		// the same map do not add UDPs again.
		if (currentMappingModel!=mappingModel) {

			currentMappingModel=mappingModel;
			currentMappingModel.setDesignLevel((byte) 1);
			createdMappingSpecifications=true;
			
			createUDP(valuesOfFields, currentMappingModel, currentMappingModel, "Map_UDP_");
			
		}

		String					mapDesc=getRowValue(valuesOfFields,"Map_Desc");
		// Every row with a non-empty Map_Desc is appended after a space, so descriptions from
		// several rows of one map accumulate; starting from an empty description, "A" becomes "
		// A".
		if (!mapDesc.isEmpty()) {
			currentMappingModel.setDescription(currentMappingModel.getDescription()+" "+mapDesc);
		}

		String					tgtModelName=getRowValue(valuesOfFields,"Tgt_Model"), tgtSchemaName=checkSchemaName(getRowValue(valuesOfFields,"Tgt_Schema")), tgtTableName=getRowValue(valuesOfFields,"Tgt_Table"), tgtColumnName=getRowValue(valuesOfFields,"Tgt_Column");
		MIRQueryColumn			targetColumn=getQueryColumnOfMappingSpecifications(valuesOfFields, currentMappingModel,tgtModelName,tgtSchemaName,tgtTableName, tgtColumnName, false);
		if (targetColumn==null) return;

		String					srcModelName=getRowValue(valuesOfFields,"Src_Model"), srcSchemaName=checkSchemaName(getRowValue(valuesOfFields,"Src_Schema")), srcTableName=getRowValue(valuesOfFields,"Src_Table"), srcColumnName=getRowValue(valuesOfFields,"Src_Column");
		MIRQueryColumn			sourceColumn=getQueryColumnOfMappingSpecifications(valuesOfFields, currentMappingModel,srcModelName,srcSchemaName,srcTableName,srcColumnName, true);
		if (sourceColumn==null) return;

		String					mapSpecExpr=getRowValue(valuesOfFields,"Map_Spec_Expr");

		MIRFeatureMap			featureMap;
		featureMap=targetColumn.getDestinationOfFeatureMap();
		// Description, native id (the row address) and spec-level UDPs come only from the first
		// row that maps to this target column; later rows for the same column only add sources and
		// possibly an expression.
		if (featureMap==null) {

			String					mapSpecDesc=getRowValue(valuesOfFields,"Map_Spec_Desc");

			featureMap=getDestinationOfFeatureMapOfMappingSpecifications(targetColumn,true);
			featureMap.setDescription(mapSpecDesc);
			featureMap.setNativeId(getRowAddress());
			createUDP(valuesOfFields, currentMappingModel, featureMap, "Map_Spec_UDP_");

		}

		featureMap=targetColumn.getDestinationOfFeatureMap();
		// The expression is set only while the feature map has none, so the first non-empty
		// Map_Spec_Expr among the rows for a target column is kept and later ones are ignored.
		if (featureMap!=null && featureMap.getOperation().isEmpty() && !mapSpecExpr.isEmpty()) {
			featureMap.setOperation(mapSpecExpr);
		}

		addSourceFeature(featureMap, sourceColumn);
	}

	/**
	 * Returns the classifier map whose destination is targetTable, creating one only when create
	 * is true. A new map lists targetTable both as its destination classifier and through
	 * addClassifier.
	 */
	private MIRClassifierMap getDestinationOfClassifierMapOfMappingSpecifications(MIRClassifier targetTable, boolean create) {

		MIRClassifierMap		destinationOfClassifierMap=targetTable.getDestinationOfClassifierMap();
		if (destinationOfClassifierMap==null && create) {

			destinationOfClassifierMap=new MIRClassifierMap();
			destinationOfClassifierMap.addDestinationClassifier(targetTable);;
			destinationOfClassifierMap.addClassifier(targetTable);

		}

		return destinationOfClassifierMap;

	}

	/**
	 * Finds the feature map targeting targetColumn or, when create is true, builds one and
	 * attaches it to the classifier map of the column's owning classifier, which is itself created
	 * on demand. With create false a missing map yields null.
	 */
	private MIRFeatureMap getDestinationOfFeatureMapOfMappingSpecifications(MIRFeature targetColumn, boolean create) {

		MIRFeatureMap		featureMap=targetColumn.getDestinationOfFeatureMap();
		if (featureMap==null && create) {

			MIRClassifierMap		destinationOfClassifierMap=getDestinationOfClassifierMapOfMappingSpecifications(targetColumn.getClassifier(),true);
			featureMap=new MIRFeatureMap();
			featureMap.addDestinationFeature(targetColumn);
			featureMap.addClassifierMap(destinationOfClassifierMap);

		}

		return featureMap;

	}

	/**
	 * Returns the query column named queryColumnName in the query table for the given store
	 * connection, schema and table, creating only that one column when absent. The new column
	 * takes the physical name, position, optionality and a model-local datatype copy of the
	 * matching classifier feature. Returns null when the table chain fails, no classifier is
	 * recorded, or no eligible feature has that physical name.
	 */
	private MIRQueryColumn getQueryColumnOfMappingSpecifications(LinkedHashMap<String, String> valuesOfFields, MIRDiModel model, String storeConnectionName, String connectionPackageName, String entryName, String queryColumnName, boolean isSourceTable) throws Exception {

		MIRQueryTable			queryTable=getQueryTableOfMappingSpecifications(valuesOfFields, model,storeConnectionName,connectionPackageName,entryName,isSourceTable);
		if (queryTable==null) return null;
			
		MIRClassifier 		tableClassifier=(MIRClassifier)getObjectUserData(queryTable).mirClassifier;
		if (tableClassifier==null) return null;

		MIRQueryColumn			queryColumn;
		queryColumn=(MIRQueryColumn)queryTable.getFeature(queryColumnName);
		if (queryColumn!=null) return queryColumn;

		for (Iterator it = tableClassifier.getFeatureIterator(); it.hasNext();) {

			MIRFeature		sourceFeature=(MIRFeature)it.next();
			// Features of element type 84 and features at design level 1 are never turned into
			// query columns.
			if (sourceFeature.getElementType()==84 || sourceFeature.getDesignLevel()==1) continue;
			
			String			physicalName=MIRBridgeLib.getPhysicalName(sourceFeature);
			if (queryTable.getFeature(physicalName)==null) {

				if (physicalName.equals(queryColumnName)) {

					queryColumn=new MIRQueryColumn();
					queryColumn.setName(physicalName);
					queryColumn.setPosition(sourceFeature.getPosition());
					// Optionality is copied only from features that are instances of type 99,
					// which the cast to MIRStructuralFeature relies on.
					if (sourceFeature.isInstanceOf((short) 99)) {
						queryColumn.setOptional(((MIRStructuralFeature)sourceFeature).getOptional());
					}
					if (isSourceTable)
						queryColumn.setNativeType("SourceColumn");
					else
						queryColumn.setNativeType("TargetColumn");

					// A feature without a type yields a column without one.
					if (sourceFeature.getType()!=null) queryColumn.addType(copyDatatypeInModel(model,sourceFeature.getType()));
					queryTable.addFeature(queryColumn);

					return queryColumn;

				}

			}

		}


		return null;

	}

	/**
	 * Resolves the query table for entryName in the specification model. The name is looked up
	 * among the data package's imported elements first and then its own, and is accepted only when
	 * it is an instance of type 75 or has design level 1. The query table is found or created
	 * under the classifier's physical name and remembers that classifier in user data, which
	 * getQueryColumnOfMappingSpecifications reads back.
	 */
	private MIRQueryTable getQueryTableOfMappingSpecifications(LinkedHashMap<String, String> valuesOfFields, MIRDiModel model, String storeConnectionName, String connectionPackageName, String entryName, boolean isSourceTable) throws Exception {
		
		MIRConnectionPackage	connectionPackage=getConnectionPackageOfMappingSpecifications(valuesOfFields, model,storeConnectionName,connectionPackageName,isSourceTable);
		if (connectionPackage==null)
			return null;
		
		MIRDataPackage 	dataPackage=(MIRDataPackage)getObjectUserData(connectionPackage).mirDataPackage;
		if (dataPackage==null)
			return null;
		
		MIRNamespaceElement		importedSourceNamespaceElement=dataPackage.getImportedNamespaceElement(entryName);
		if (importedSourceNamespaceElement==null) {
			importedSourceNamespaceElement=dataPackage.getNamespaceElement(entryName);
			if (importedSourceNamespaceElement==null)
				return null;
		}

		if (!importedSourceNamespaceElement.isInstanceOf((short) 75) && importedSourceNamespaceElement.getDesignLevel()!=1)
			return null;
		
		MIRClassifier				tableClassifier=(MIRClassifier)importedSourceNamespaceElement;


		MIRQueryTable				queryTable=null;
		// The lookup key is the classifier's physical name, the same name a new query table gets,
		// so rows naming the same table reach the same query table.
		queryTable=(MIRQueryTable)connectionPackage.getNamespaceElement(MIRBridgeLib.getPhysicalName(tableClassifier));
		if (queryTable==null || queryTable.getElementType()!=243) {
					
			// criar queryTable com o mesmo nome físico da tabela de origem
			
			queryTable=new MIRQueryTable();
			// The new query table takes the classifier's physical name, the same name the lookup
			// above uses.
			queryTable.setName(MIRBridgeLib.getPhysicalName(tableClassifier));
			if (isSourceTable)
				queryTable.setNativeType("SourceTable");
			else
				queryTable.setNativeType("TargetTable");
			queryTable.setDescription(tableClassifier.getDescription());
			queryTable.setComment(tableClassifier.getComment());
			connectionPackage.addNamespaceElement(queryTable);
		
		}

		MIRObjectUserData			objectUserData=getObjectUserData(queryTable);
		// The classifier is stored only when none is recorded, so the first classifier bound to a
		// query table stays.
		if (objectUserData.mirClassifier==null) objectUserData.mirClassifier=tableClassifier;
		
		return queryTable;
		
	}

	/**
	 * Resolves or creates the connection package under a store connection. The data package must
	 * exist in the store model recorded for the connection; a new connection package copies its
	 * name, physical name, native type, description and comment, and records that data package in
	 * user data for the table lookup that follows.
	 */
	private MIRConnectionPackage getConnectionPackageOfMappingSpecifications(LinkedHashMap<String, String> valuesOfFields, MIRDiModel model, String storeConnectionName, String connectionPackageName, boolean isSourceTable) throws Exception {

		MIRStoreConnection		storeConnection=getStoreConnectionOfMappingSpecifications(valuesOfFields, model,storeConnectionName,isSourceTable);
		if (storeConnection==null) return null;

		MIRStoreModel 		storeModel=(MIRStoreModel)getObjectUserData(storeConnection).mirStoreModel;
		if (storeModel==null) return null;

		MIRDataPackage			dataPackage=storeModel.getDataPackage(connectionPackageName);
		if (dataPackage==null) return null;
		
		// The data package lookup uses connectionPackageName as given, while this lookup applies
		// checkSchemaName to it once more; callers already pass the schema through
		// checkSchemaName.
		MIRConnectionPackage	connectionPackage=storeConnection.getConnectionPackage(checkSchemaName(connectionPackageName));
		if (connectionPackage==null) {
			
			connectionPackage=new MIRConnectionPackage();
			connectionPackage.setName(dataPackage.getName());
			connectionPackage.setPhysicalName(dataPackage.getPhysicalName());
			connectionPackage.setNativeType(dataPackage.getNativeType());
			connectionPackage.setDescription(dataPackage.getDescription());
			connectionPackage.setComment(dataPackage.getComment());
			storeConnection.addConnectionPackage(connectionPackage);
			
		}

		MIRObjectUserData		objectUserData=getObjectUserData(connectionPackage);
		if (objectUserData.mirDataPackage==null) objectUserData.mirDataPackage=dataPackage;

		return connectionPackage;

	}

	/**
	 * Resolves a store connection of the mapping model by name on the source or destination side,
	 * creating it when absent. The store model must exist through getModel with type 1, otherwise
	 * the row's resolution stops with null. A new connection copies native type, comment and store
	 * type from that model, joins the side given by isSourceTable and gets a unique name with '_'
	 * as separator.
	 */
	private MIRStoreConnection getStoreConnectionOfMappingSpecifications(LinkedHashMap<String, String> valuesOfFields, MIRDiModel model, String storeConnectionName, boolean isSourceTable) throws Exception {

		MIRStoreModel 		storeModel=(MIRStoreModel)getModel(storeConnectionName,(short) 1);
		if (storeModel==null) return null;

		MIRStoreConnection	storeConnection=getStoreConnectionOfMappingSpecifications(model,storeConnectionName,isSourceTable);
		if (storeConnection==null) {

			storeConnection=new MIRStoreConnection();
			storeConnection.setName(storeConnectionName);
			storeConnection.setPhysicalName(storeConnectionName);
			storeConnection.setNativeType(storeModel.getNativeType());
			storeConnection.setComment(storeModel.getComment());
			storeConnection.setStoreType(storeModel.getStoreType());
			if (isSourceTable)
				model.addSourceStoreConnection(storeConnection);
			else
				model.addDestinationStoreConnection(storeConnection);

			model.addStoreConnectionUniqueName(storeConnection,'_');

		}

		MIRObjectUserData		objectUserData=getObjectUserData(storeConnection);
		// The store model is recorded once per connection and read back by
		// getConnectionPackageOfMappingSpecifications.
		if (objectUserData.mirStoreModel==null) objectUserData.mirStoreModel=storeModel;

		return storeConnection;
	}
	
	/**
	 * Linear scan of one side of the model's store connections, returning the first match in
	 * iteration order or null.
	 */
	private MIRStoreConnection getStoreConnectionOfMappingSpecifications(MIRDiModel model, String storeConnectionName, boolean isSourceTable) throws Exception {

		Iterator<MIRStoreConnection>	storeConnectionIterator;

		if (isSourceTable)
			storeConnectionIterator=model.getSourceStoreConnectionIterator();
		else
			storeConnectionIterator=model.getDestinationStoreConnectionIterator();
			
		while(storeConnectionIterator.hasNext()) {
			
			MIRStoreConnection	storeConnection=storeConnectionIterator.next();
			// Matches when the requested name equals the connection's physical name, or
			// equals its name. For example, a request for "Sales2" does not match a connection whose
			// physical name is "Sales". Source and destination connections are searched
			// separately, so one store model can back both.
			if (storeConnectionName.equals(MIRBridgeLib.getPhysicalName(storeConnection)) || storeConnectionName.equals(storeConnection.getName())) return storeConnection;
		
		}
				
		return null;
	}

	/**
	 * Mirrors createMappingSpecifications in a single model named Summary Model: each row links a
	 * source connection data attribute to a target attribute through one summary map per target
	 * attribute. All specification maps of the sheet feed the same summary model, and each row's
	 * Map_Desc is appended to it as well.
	 */
	private void createSummaryModel(LinkedHashMap<String, String> valuesOfFields) throws Exception {
		

		// Until some specification row has entered a mapping model, rows add nothing here;
		// afterwards this also runs for rows whose own mapping model or columns could not be
		// resolved.
		if (!createdMappingSpecifications) return;

		if (currentSummaryModel==null) {

			// criar um único Summary Model

			currentSummaryModel=(MIRDiModel)createModel("Summary Model", (short) 3);
			// Created on the first qualifying row and kept for the rest of the sheet.
			currentSummaryModel.setDesignLevel((byte) 1);
			
		}

		String					mapDesc=getRowValue(valuesOfFields,"Map_Desc");
		if (!mapDesc.isEmpty()) {
			currentSummaryModel.setDescription(currentSummaryModel.getDescription()+" "+mapDesc);
		}

		String					tgtModelName=getRowValue(valuesOfFields,"Tgt_Model"), tgtSchemaName=checkSchemaName(getRowValue(valuesOfFields,"Tgt_Schema")), tgtTableName=getRowValue(valuesOfFields,"Tgt_Table"), tgtColumnName=getRowValue(valuesOfFields,"Tgt_Column");
		MIRConnectionDataAttribute	targetAttribute=getConnectionDataAttributeOfSummaryModel(valuesOfFields, currentSummaryModel,tgtModelName,tgtSchemaName,tgtTableName, tgtColumnName, false);
		if (targetAttribute==null) return;

		String					srcModelName=getRowValue(valuesOfFields,"Src_Model"), srcSchemaName=checkSchemaName(getRowValue(valuesOfFields,"Src_Schema")), srcTableName=getRowValue(valuesOfFields,"Src_Table"), srcColumnName=getRowValue(valuesOfFields,"Src_Column");
		MIRConnectionDataAttribute	sourceAttribute=getConnectionDataAttributeOfSummaryModel(valuesOfFields, currentSummaryModel,srcModelName,srcSchemaName,srcTableName, srcColumnName, true);
		if (sourceAttribute==null) return;

		MIRSummaryMap			summaryMap;
		// Only the first summary map already targeting this attribute is used; when none exists
		// one is created with the row's Map_Spec_Desc and UDPs, so those come from the first row
		// for the attribute.
		Iterator				summaryMapIterator=targetAttribute.getDestinationOfSummaryMapIterator();
		summaryMap=summaryMapIterator.hasNext() ? (MIRSummaryMap)summaryMapIterator.next() : null;
		if (summaryMap==null) {

			String					mapSpecDesc=getRowValue(valuesOfFields,"Map_Spec_Desc");

			summaryMap=new MIRSummaryMap();
			summaryMap.setDescription(mapSpecDesc);
			
			summaryMap.addDestinationConnectionDataAttribute(targetAttribute);
			createUDP(valuesOfFields, currentSummaryModel, summaryMap, "Map_Spec_UDP_");

		}

		String					mapSpecExpr=getRowValue(valuesOfFields,"Map_Spec_Expr");

		// As with feature maps, the first non-empty Map_Spec_Expr for a target attribute is kept.
		if (summaryMap.getOperation().isEmpty() && !mapSpecExpr.isEmpty()) {
			summaryMap.setOperation(mapSpecExpr);
		}

		// Checked before adding, so a source attribute repeated on several rows is listed once.
		if (!summaryMap.containsSourceConnectionDataAttribute(sourceAttribute)) summaryMap.addSourceConnectionDataAttribute(sourceAttribute);
	}
	
	/**
	 * Same algorithm as getQueryColumnOfMappingSpecifications, but for connection data attributes
	 * under a connection data set of the summary model: an existing attribute is returned,
	 * otherwise only the feature whose physical name equals attributeName is copied in, and null
	 * results when none matches.
	 */
	private MIRConnectionDataAttribute getConnectionDataAttributeOfSummaryModel(LinkedHashMap<String, String> valuesOfFields, MIRDiModel model, String storeConnectionName, String connectionPackageName, String entryName, String attributeName, boolean isSourceTable) throws Exception {

		MIRConnectionDataSet	connectionDataSet=getConnectionDataSetOfSummaryModel(valuesOfFields, model,storeConnectionName,connectionPackageName,entryName,isSourceTable);
		
		if (connectionDataSet==null) return null;
			
		MIRClassifier 		tableClassifier=(MIRClassifier)getObjectUserData(connectionDataSet).mirClassifier;
		if (tableClassifier==null) return null;

		MIRConnectionDataAttribute	connectionDataAttribute;
		connectionDataAttribute=(MIRConnectionDataAttribute)connectionDataSet.getFeature(attributeName);
		if (connectionDataAttribute!=null) return connectionDataAttribute;

		for (Iterator it = tableClassifier.getFeatureIterator(); it.hasNext();) {

			MIRFeature		sourceFeature=(MIRFeature)it.next();
			if (sourceFeature.getElementType()==84 || sourceFeature.getDesignLevel()==1) continue;
			
			String			physicalName=MIRBridgeLib.getPhysicalName(sourceFeature);
			if (connectionDataSet.getFeature(physicalName)==null) {

				if (physicalName.equals(attributeName)) {

					connectionDataAttribute=new MIRConnectionDataAttribute();
					connectionDataAttribute.setName(physicalName);
					connectionDataAttribute.setPosition(sourceFeature.getPosition());
					if (sourceFeature.isInstanceOf((short) 99)) {
						connectionDataAttribute.setOptional(((MIRStructuralFeature)sourceFeature).getOptional());
					}
					if (isSourceTable)
						connectionDataAttribute.setNativeType("SourceColumn");
					else
						connectionDataAttribute.setNativeType("TargetColumn");

					if (sourceFeature.getType()!=null) connectionDataAttribute.addType(copyDatatypeInModel(model,sourceFeature.getType()));
					connectionDataSet.addFeature(connectionDataAttribute);

					return connectionDataAttribute;

				}

			}

		}


		return null;

	}

	/**
	 * Counterpart of getQueryTableOfMappingSpecifications that finds or creates a connection data
	 * set, checking element type 254 instead of 243, named by the classifier's physical name and
	 * recording that classifier in user data.
	 */
	private MIRConnectionDataSet getConnectionDataSetOfSummaryModel(LinkedHashMap<String, String> valuesOfFields, MIRDiModel model, String storeConnectionName, String connectionPackageName, String entryName, boolean isSourceTable) throws Exception {
		
		MIRConnectionPackage	connectionPackage=getConnectionPackageOfSummaryModel(valuesOfFields, model,storeConnectionName,connectionPackageName,isSourceTable);
		if (connectionPackage==null)
			return null;
		
		MIRDataPackage 	dataPackage=(MIRDataPackage)getObjectUserData(connectionPackage).mirDataPackage;
		if (dataPackage==null)
			return null;
		
		MIRNamespaceElement		importedSourceNamespaceElement=dataPackage.getImportedNamespaceElement(entryName);
		if (importedSourceNamespaceElement==null) {
			importedSourceNamespaceElement=dataPackage.getNamespaceElement(entryName);
			if (importedSourceNamespaceElement==null)
				return null;
		}

		if (!importedSourceNamespaceElement.isInstanceOf((short) 75) && importedSourceNamespaceElement.getDesignLevel()!=1)
			return null;
		
		MIRClassifier				tableClassifier=(MIRClassifier)importedSourceNamespaceElement;


		MIRConnectionDataSet		connectionDataSet=null;
		connectionDataSet=(MIRConnectionDataSet)connectionPackage.getNamespaceElement(MIRBridgeLib.getPhysicalName(tableClassifier));
		if (connectionDataSet==null || connectionDataSet.getElementType()!=254) {
					
			// criar connectionDataSet com o mesmo nome físico da tabela de origem
			
			connectionDataSet=new MIRConnectionDataSet();
			connectionDataSet.setName(MIRBridgeLib.getPhysicalName(tableClassifier));
			if (isSourceTable)
				connectionDataSet.setNativeType("SourceTable");
			else
				connectionDataSet.setNativeType("TargetTable");
			connectionDataSet.setDescription(tableClassifier.getDescription());
			connectionDataSet.setComment(tableClassifier.getComment());
			connectionPackage.addNamespaceElement(connectionDataSet);
		
		}

		MIRObjectUserData			objectUserData=getObjectUserData(connectionDataSet);
		if (objectUserData.mirClassifier==null) objectUserData.mirClassifier=tableClassifier;
		
		return connectionDataSet;
		
	}

	/**
	 * Connection packages here belong to store connections of the summary model, so they are
	 * separate objects from those built for the specification mapping models even for the same
	 * schema.
	 */
	private MIRConnectionPackage getConnectionPackageOfSummaryModel(LinkedHashMap<String, String> valuesOfFields, MIRDiModel model, String storeConnectionName, String connectionPackageName, boolean isSourceTable) throws Exception {

		MIRStoreConnection		storeConnection=getStoreConnectionOfSummaryModel(valuesOfFields, model,storeConnectionName,isSourceTable);
		if (storeConnection==null) return null;

		MIRStoreModel 		storeModel=(MIRStoreModel)getObjectUserData(storeConnection).mirStoreModel;
		if (storeModel==null) return null;

		MIRDataPackage			dataPackage=storeModel.getDataPackage(connectionPackageName);
		if (dataPackage==null) return null;
		
		MIRConnectionPackage	connectionPackage=storeConnection.getConnectionPackage(checkSchemaName(connectionPackageName));
		if (connectionPackage==null) {
			
			connectionPackage=new MIRConnectionPackage();
			connectionPackage.setName(dataPackage.getName());
			connectionPackage.setPhysicalName(dataPackage.getPhysicalName());
			connectionPackage.setNativeType(dataPackage.getNativeType());
			connectionPackage.setDescription(dataPackage.getDescription());
			connectionPackage.setComment(dataPackage.getComment());
			storeConnection.addConnectionPackage(connectionPackage);
			
		}

		MIRObjectUserData		objectUserData=getObjectUserData(connectionPackage);
		if (objectUserData.mirDataPackage==null) objectUserData.mirDataPackage=dataPackage;

		return connectionPackage;

	}

	/**
	 * Same as the specification version but searching and adding store connections on the summary
	 * model.
	 */
	private MIRStoreConnection getStoreConnectionOfSummaryModel(LinkedHashMap<String, String> valuesOfFields, MIRDiModel model, String storeConnectionName, boolean isSourceTable) throws Exception {

		MIRStoreModel 		storeModel=(MIRStoreModel)getModel(storeConnectionName,(short) 1);
		if (storeModel==null) return null;

		MIRStoreConnection	storeConnection=getStoreConnectionOfSummaryModel(model,storeConnectionName,isSourceTable);
		if (storeConnection==null) {

			storeConnection=new MIRStoreConnection();
			storeConnection.setName(storeConnectionName);
			storeConnection.setPhysicalName(storeConnectionName);
			storeConnection.setNativeType(storeModel.getNativeType());
			storeConnection.setComment(storeModel.getComment());
			storeConnection.setStoreType(storeModel.getStoreType());
			if (isSourceTable)
				model.addSourceStoreConnection(storeConnection);
			else
				model.addDestinationStoreConnection(storeConnection);

			model.addStoreConnectionUniqueName(storeConnection,'_');

		}

		MIRObjectUserData		objectUserData=getObjectUserData(storeConnection);
		if (objectUserData.mirStoreModel==null) objectUserData.mirStoreModel=storeModel;

		return storeConnection;
	}
	
	private MIRStoreConnection getStoreConnectionOfSummaryModel(MIRDiModel model, String storeConnectionName, boolean isSourceTable) throws Exception {

		Iterator<MIRStoreConnection>	storeConnectionIterator;

		if (isSourceTable)
			storeConnectionIterator=model.getSourceStoreConnectionIterator();
		else
			storeConnectionIterator=model.getDestinationStoreConnectionIterator();
			
		while(storeConnectionIterator.hasNext()) {
			
			MIRStoreConnection	storeConnection=storeConnectionIterator.next();
			if (storeConnectionName.equals(MIRBridgeLib.getPhysicalName(storeConnection)) || storeConnectionName.equals(storeConnection.getName())) return storeConnection;
		
		}
				
		return null;
	}

	/**
	 * Adds one row to a design mapping model: a single SQL query whose input query tables are the
	 * source tables and whose one output table is the target, with a feature map per target
	 * column, an optional order-by item and an expression. Unlike the specification path, query
	 * tables get all eligible columns of their classifier on first use, and a source table alias
	 * gives a separately named query table.
	 */
	private void createMappingDesign(LinkedHashMap<String, String> valuesOfFields, String mapName) throws Exception {

		MIRDiModel				mappingModel=(MIRDiModel)createModel(mapName, (short) 4);
		if (mappingModel==null) return;

		if (currentMappingModel!=mappingModel) {
			
			currentMappingModel=mappingModel;
			
			String					mapDesc=getRowValue(valuesOfFields,"Map_Desc");
			// On entering a different design model the description is replaced by this row's
			// Map_Desc rather than appended, and later rows' descriptions are not used.
			currentMappingModel.setDescription(mapDesc);

			createUDP(valuesOfFields, currentMappingModel, currentMappingModel, "Map_UDP_");
			
		}

		String					srcModelName=getRowValue(valuesOfFields,"Src_Model"), srcSchemaName=checkSchemaName(getRowValue(valuesOfFields,"Src_Schema")), srcTableName=getRowValue(valuesOfFields,"Src_Table"), srcTableAlias=getRowValue(valuesOfFields,"Src_TableAlias"), srcColumnName=getRowValue(valuesOfFields,"Src_Column");
		String					tgtModelName=getRowValue(valuesOfFields,"Tgt_Model"), tgtSchemaName=checkSchemaName(getRowValue(valuesOfFields,"Tgt_Schema")), tgtTableName=getRowValue(valuesOfFields,"Tgt_Table"), tgtColumnName=getRowValue(valuesOfFields,"Tgt_Column");
		
		MIRSqlQuery				sqlQuery=getSqlQuery(currentMappingModel, true);

		// A design model holds one target table. After rows targeting CUSTOMER, a row of the same
		// map targeting ORDERS, with no output data set named ORDERS, is logged as
		// ERR_SEVERAL_TARGET_TABLE with the row address and map name and dropped.
		if (sqlQuery.getOutputTransformationDataSetCount()>0 && sqlQuery.getOutputTransformationDataSet(tgtTableName)==null) {

			MBI_EXCL.ERR_SEVERAL_TARGET_TABLE.log(getRowAddress(), currentMappingModel.getName());
			return;

		}

		// Source resolution comes first here, the reverse of the specification path, so a source
		// query table is added to the query even when the target column then fails to resolve.
		MIRQueryColumn			sourceColumn=getQueryColumnOfMappingDesign(valuesOfFields, currentMappingModel, srcModelName, srcSchemaName, srcTableName, srcTableAlias, srcColumnName, true, false, true);
		if (sourceColumn==null) return;
			
		MIRQueryTable				sourceQueryTable=(MIRQueryTable)sourceColumn.getClassifier();

		// addSourceTable runs only for a query table the SQL query does not yet have as input,
		// while addInputQueryTableToSqlQuery is called for every row.
		if (!sqlQuery.containsInputTransformationDataSet(sourceQueryTable)) addSourceTable(currentMappingModel,sourceQueryTable);

		addInputQueryTableToSqlQuery(sqlQuery,sourceQueryTable);

		// The target never uses an alias, so its query table is named after Tgt_Table.
		MIRQueryColumn			targetColumn=getQueryColumnOfMappingDesign(valuesOfFields, currentMappingModel, tgtModelName, tgtSchemaName, tgtTableName, "", tgtColumnName, false, false, true);
		if (targetColumn==null) return;

		MIRQueryTable				targetQueryTable=(MIRQueryTable)targetColumn.getClassifier();

		String					mapSpecDesc=getRowValue(valuesOfFields,"Map_Spec_Desc");
		String					mapSpecExpr=getRowValue(valuesOfFields,"Map_Spec_Expr");
		String					tgtPosition=getRowValue(valuesOfFields,"Tgt_Position");
		String					tgtSort=getRowValue(valuesOfFields,"Tgt_Sort");

		MIRFeatureMap			featureMap;
		featureMap=targetColumn.getDestinationOfFeatureMap();
		if (featureMap==null) {

			// Description, row address and spec UDPs come from the first row for this target
			// column.
			featureMap=getDestinationOfFeatureMapOfMappingDesign(targetColumn, currentMappingModel,true);
			featureMap.setDescription(mapSpecDesc);
			featureMap.setNativeId(getRowAddress());
			createUDP(valuesOfFields, currentMappingModel, featureMap, "Map_Spec_UDP_");

		}
				

		addSourceFeature(featureMap, sourceColumn);
			
			
		// Only the first exportable expression for a target column is kept, because the operation
		// is set only while it is still empty.
		if (featureMap.getOperation().isEmpty() && isExportableExpression(mapSpecExpr)) {

			// expressões delimitadas por '%' (variáveis) não são exportadas

			featureMap.setOperation(mapSpecExpr);

		}

		// Handle an Order-by Clause

		if (!tgtSort.isEmpty() && sortedColumns.add(targetColumn)) {

			// Reached only for the first non-empty Tgt_Sort of a target column in the whole sheet.
			// The target query table's sort is created on first need and then shared by all its
			// sorted columns.
			MIRQuerySort		querySort=targetQueryTable.getQuerySort();
			if (querySort==null) {

				querySort=new MIRQuerySort();
				targetQueryTable.addQuerySort(querySort);

			}

			MIRQuerySortItem		querySortItem=new MIRQuerySortItem();
			querySortItem.setName(targetColumn.getName());
			targetColumn.addQuerySortItem(querySortItem);

			// The default position is the number of items already in the sort, so items get 0, 1,
			// 2 in row order. A Tgt_Position of "5" overrides it with 5; a value that is not a
			// number or lies outside the short range, such as "x" or "40000", silently keeps the
			// default.
			short					position=(short)querySort.getQuerySortItemCount();
			if (!tgtPosition.isEmpty()) {

				try {
					position=Short.parseShort(tgtPosition);
				} catch (NumberFormatException e) {}

			}

			querySortItem.setPosition(position);

			// Only the exact strings Asc and Desc set the direction; any other non-empty Tgt_Sort,
			// such as "asc", still creates the sort item but leaves its ascending flag at its
			// initial value.
			if (tgtSort.equals("Asc"))
				querySortItem.setAscending(true);
			else if (tgtSort.equals("Desc"))
				querySortItem.setAscending(false);

			querySort.addQuerySortItem(querySortItem);

		}

		// Called on every row that reaches this point, including rows for a target table the query
		// already outputs.
		addOutputQueryTableToSqlQuery(sqlQuery,targetQueryTable);

	}

	/**
	 * Returns the named query column of the resolved query table. When it is missing and creation
	 * is allowed, every eligible classifier feature not yet in the table is copied in before the
	 * lookup is repeated, so the first row touching a table fills all its columns and later rows
	 * find them directly. With createIfItDoesntExist false a missing column gives null.
	 */
	private MIRQueryColumn getQueryColumnOfMappingDesign(LinkedHashMap<String, String> valuesOfFields, MIRDiModel model, String storeConnectionName, String connectionPackageName, String entryName, String entryAlias, String queryColumnName, boolean isSourceTable, boolean searchOutputTable, boolean createIfItDoesntExist) throws Exception {

		MIRQueryTable			queryTable=getQueryTableOfMappingDesign(valuesOfFields, model,storeConnectionName,connectionPackageName,entryName,entryAlias,isSourceTable,searchOutputTable, createIfItDoesntExist);
		if (queryTable==null) return null;
			
		MIRClassifier 		tableClassifier=(MIRClassifier)getObjectUserData(queryTable).mirClassifier;
		if (tableClassifier==null) return null;

		MIRQueryColumn			queryColumn;
		queryColumn=(MIRQueryColumn)queryTable.getFeature(queryColumnName);
		if (queryColumn!=null || !createIfItDoesntExist) return queryColumn;

		// all columns of the source classifier are copied into the query table
		for (Iterator it = tableClassifier.getFeatureIterator(); it.hasNext();) {

			MIRFeature		sourceFeature=(MIRFeature)it.next();
			// Features of element type 84 and design-level-1 features are never copied.
			if (sourceFeature.getElementType()==84 || sourceFeature.getDesignLevel()==1) continue;
			
			String			physicalName=MIRBridgeLib.getPhysicalName(sourceFeature);
			if (queryTable.getFeature(physicalName)==null) {

					queryColumn=new MIRQueryColumn();
					queryColumn.setName(physicalName);
					queryColumn.setPosition(sourceFeature.getPosition());
					if (sourceFeature.isInstanceOf((short) 99)) {
						queryColumn.setOptional(((MIRStructuralFeature)sourceFeature).getOptional());
					}
					if (isSourceTable)
						queryColumn.setNativeType("SourceColumn");
					else
						queryColumn.setNativeType("TargetColumn");

					queryColumn.addType(copyDatatypeInModel(model,sourceFeature.getType()));
					queryTable.addFeature(queryColumn);

			}

		}

		// Null when no existing or copied column has that name, for example a Src_Column that
		// matches no feature's physical name.
		return (MIRQueryColumn)queryTable.getFeature(queryColumnName);
		
	}

	/**
	 * Resolves the design query table for a table entry, keyed by the alias when one is given and
	 * otherwise by entryName. Example: Src_Table CUSTOMER with alias C1 yields a query table named
	 * C1 with physical name CUSTOMER; a row with alias C2 creates a second query table over the
	 * same classifier, while rows without an alias share one named CUSTOMER.
	 */
	private MIRQueryTable getQueryTableOfMappingDesign(LinkedHashMap<String, String> valuesOfFields, MIRDiModel model, String storeConnectionName, String connectionPackageName, String entryName, String entryAlias, boolean isSourceTable, boolean searchOutputTable, boolean createIfItDoesntExist) throws Exception {
		
		MIRConnectionPackage	connectionPackage=getConnectionPackageOfMappingDesign(valuesOfFields, model,storeConnectionName,connectionPackageName,isSourceTable,searchOutputTable, createIfItDoesntExist);
		if (connectionPackage==null)
			return null;
		
		MIRDataPackage 	dataPackage=(MIRDataPackage)getObjectUserData(connectionPackage).mirDataPackage;
		if (dataPackage==null)
			return null;
		
		MIRNamespaceElement		importedSourceNamespaceElement=dataPackage.getImportedNamespaceElement(entryName);
		if (importedSourceNamespaceElement==null) {
			importedSourceNamespaceElement=dataPackage.getNamespaceElement(entryName);
			if (importedSourceNamespaceElement==null)
				return null;
		}

		if (!importedSourceNamespaceElement.isInstanceOf((short) 75) && importedSourceNamespaceElement.getDesignLevel()!=1)
			return null;
		
		MIRClassifier			tableClassifier=(MIRClassifier)importedSourceNamespaceElement;

		MIRQueryTable			queryTable;
		if (!entryAlias.isEmpty()) {

			queryTable=(MIRQueryTable)connectionPackage.getClassifier(entryAlias); // entryAlias dá prioridade ao nome da tabela na cláusula FROM
			
		} else {

			queryTable=(MIRQueryTable)connectionPackage.getClassifier(entryName);

		}

		// A lookup hit that is not a query table (element type 243) is replaced by a new one when
		// creation is allowed; with creation disallowed the lookup result is used as it is.
		if (createIfItDoesntExist && (queryTable==null || queryTable.getElementType()!=243)) {
			
			// criar queryTable com o mesmo nome físico da tabela de origem
			
			queryTable=new MIRQueryTable();

			if (!entryAlias.isEmpty()) {

				queryTable.setName(entryAlias);
				queryTable.setPhysicalName(entryName);
				
			} else
				queryTable.setName(entryName);

			if (isSourceTable)
				queryTable.setNativeType("SourceTable");
			else
				queryTable.setNativeType("TargetTable");
			queryTable.setDescription(tableClassifier.getDescription());
			queryTable.setComment(tableClassifier.getComment());
			connectionPackage.addClassifier(queryTable);
			
			// For flat text file classifiers (element type 209) the file descriptor is copied onto
			// the query table through the copy constructor of its concrete class, chosen by
			// element type 326 or 325; a descriptor of any other element type is not copied.
			if (tableClassifier.getElementType()==209) {
				
				MIRFlatFileDescriptor		ffd=((MIRFlatTextFile)tableClassifier).getFlatFileDescriptor();
				if (ffd!=null) {

					if (ffd.getElementType()==326)
						queryTable.addFlatFileDescriptor(new MIRFixedWidthFileDescriptor((MIRFixedWidthFileDescriptor)ffd));
					else if (ffd.getElementType()==325)
						queryTable.addFlatFileDescriptor(new MIRDelimitedFileDescriptor((MIRDelimitedFileDescriptor)ffd));

				}

			}
		
		}

		// As in the other resolvers, the first classifier recorded for the query table stays.
		MIRObjectUserData			objectUserData=getObjectUserData(queryTable);
		if (objectUserData.mirClassifier==null) objectUserData.mirClassifier=tableClassifier;
		
		return queryTable;
		
	}

	/**
	 * Design-path counterpart of the connection package resolver; when createIfItDoesntExist is
	 * false a missing connection package is not created.
	 */
	private MIRConnectionPackage getConnectionPackageOfMappingDesign(LinkedHashMap<String, String> valuesOfFields, MIRDiModel model, String storeConnectionName, String connectionPackageName, boolean isSourceTable, boolean searchOutputTable, boolean createIfItDoesntExist) throws Exception {

		MIRStoreConnection		storeConnection=getStoreConnectionOfMappingDesign(valuesOfFields, model,storeConnectionName,isSourceTable,searchOutputTable,createIfItDoesntExist);
		if (storeConnection==null) return null;

		MIRStoreModel 		storeModel=(MIRStoreModel)getObjectUserData(storeConnection).mirStoreModel;
		if (storeModel==null) return null;

		MIRDataPackage			dataPackage=storeModel.getDataPackage(connectionPackageName);
		if (dataPackage==null) return null;
		
		MIRConnectionPackage	connectionPackage=storeConnection.getConnectionPackage(checkSchemaName(connectionPackageName));
		if (connectionPackage==null && createIfItDoesntExist) {
			
			connectionPackage=new MIRConnectionPackage();
			connectionPackage.setName(dataPackage.getName());
			connectionPackage.setPhysicalName(dataPackage.getPhysicalName());
			connectionPackage.setNativeType(dataPackage.getNativeType());
			connectionPackage.setDescription(dataPackage.getDescription());
			connectionPackage.setComment(dataPackage.getComment());
			storeConnection.addConnectionPackage(connectionPackage);
			
		}

		MIRObjectUserData		objectUserData=getObjectUserData(connectionPackage);
		if (objectUserData.mirDataPackage==null) objectUserData.mirDataPackage=dataPackage;

		return connectionPackage;

	}

	/**
	 * Same shape as the other store connection resolvers, with the search widened by
	 * searchOutputTable and creation gated by createIfItDoesntExist. A new connection also copies
	 * system type and the major, minor and release version from the store model.
	 */
	private MIRStoreConnection getStoreConnectionOfMappingDesign(LinkedHashMap<String, String> valuesOfFields, MIRDiModel model, String storeConnectionName, boolean isSourceTable, boolean searchOutputTable, boolean createIfItDoesntExist) throws Exception {

		MIRStoreModel 		storeModel=(MIRStoreModel)getModel(storeConnectionName,(short) 1);
		if (storeModel==null) return null;

		MIRStoreConnection	storeConnection=getStoreConnectionOfMappingDesign(model,storeConnectionName,isSourceTable,searchOutputTable);
		if (storeConnection==null && createIfItDoesntExist) {

			storeConnection=new MIRStoreConnection();
			storeConnection.setName(storeConnectionName);
			storeConnection.setPhysicalName(storeConnectionName);
			storeConnection.setNativeType(storeModel.getNativeType());
			storeConnection.setComment(storeModel.getComment());
			storeConnection.setStoreType(storeModel.getStoreType());
			storeConnection.setSystemType(storeModel.getSystemType());
			storeConnection.setSystemMajorVersion(storeModel.getSystemMajorVersion());
			storeConnection.setSystemMinorVersion(storeModel.getSystemMinorVersion());
			storeConnection.setSystemReleaseVersion(storeModel.getSystemReleaseVersion());
			if (isSourceTable)
				model.addSourceStoreConnection(storeConnection);
			else
				model.addDestinationStoreConnection(storeConnection);

			model.addStoreConnectionUniqueName(storeConnection,'_');

		}

		MIRObjectUserData		objectUserData=getObjectUserData(storeConnection);
		if (objectUserData.mirStoreModel==null) objectUserData.mirStoreModel=storeModel;

		return storeConnection;
	}
	
	/**
	 * Source connections are searched when isSourceTable or searchOutputTable is set, destination
	 * connections when isSourceTable is false or searchOutputTable is set. With searchOutputTable
	 * true both sides are scanned, source first, so a source connection of the same name wins.
	 */
	private MIRStoreConnection getStoreConnectionOfMappingDesign(MIRDiModel model, String storeConnectionName, boolean isSourceTable, boolean searchOutputTable) throws Exception {

		Iterator<MIRStoreConnection>	storeConnectionIterator;

		if (isSourceTable || searchOutputTable) {
			
			storeConnectionIterator=model.getSourceStoreConnectionIterator();
			while(storeConnectionIterator.hasNext()) {
				
				MIRStoreConnection		storeConnection=storeConnectionIterator.next();
				if (storeConnectionName.equals(MIRBridgeLib.getPhysicalName(storeConnection)) || storeConnectionName.equals(storeConnection.getName())) return storeConnection;
			
			}
					
		}

		if (!isSourceTable || searchOutputTable) {
			
			storeConnectionIterator=model.getDestinationStoreConnectionIterator();
			while(storeConnectionIterator.hasNext()) {
				
				MIRStoreConnection		storeConnection=storeConnectionIterator.next();
				if (storeConnectionName.equals(MIRBridgeLib.getPhysicalName(storeConnection)) || storeConnectionName.equals(storeConnection.getName())) return storeConnection;
			
			}
					
		}

		return null;
	}

	/**
	 * Decides whether a design expression is written to the feature map: an empty string is not,
	 * nor one whose first and last characters are both '%'. Examples: "%VAR%" and a lone "%" are
	 * rejected, while "A%" and "UPPER(x)" are accepted.
	 */
	private boolean isExportableExpression(String mapSpecExpr) {

		if (mapSpecExpr.isEmpty())
			return false;

		if (mapSpecExpr.charAt(0)=='%' && mapSpecExpr.charAt(mapSpecExpr.length()-1)=='%')
			return false;

		return true;

	}

	/**
	 * One known caption of the mappings sheet and whether a blank cell under it inherits the
	 * previous row's value in readRow.
	 */
	private static class PropertyDefinition {
		
		String			captionName; 
		boolean			isRepeating;

		PropertyDefinition(String captionName, boolean isRepeating) {

			this.captionName=captionName;
			this.isRepeating=isRepeating;

		}
		
	}
	
	/**
	 * Array order sets the order in which readHeadline registers captions and the order of prefix
	 * matching in getPropertyDefinition. Map name, type, model, schema, table, alias and column
	 * captions repeat; descriptions, expressions, UDPs, sort and position do not.
	 */
	private static PropertyDefinition [] propertyDefinitions = {
		
		new PropertyDefinition("Map_Name", true),
		new PropertyDefinition("Map_Type", true),
		new PropertyDefinition("Map_Desc", false),
		new PropertyDefinition("Map_UDP_", false),
		new PropertyDefinition("Map_Spec_Desc", false),
		new PropertyDefinition("Map_Spec_Expr", false),
		new PropertyDefinition("Map_Spec_UDP_", false),
		new PropertyDefinition("Tgt_Model", true),
		new PropertyDefinition("Tgt_Schema", true),
		new PropertyDefinition("Tgt_Table", true),
		new PropertyDefinition("Tgt_Sort", false),
		new PropertyDefinition("Tgt_Column", true),
		new PropertyDefinition("Src_Model", true),
		new PropertyDefinition("Src_Schema", true),
		new PropertyDefinition("Src_Table", true),
		new PropertyDefinition("Src_TableAlias", true),
		new PropertyDefinition("Src_Column", true),
		new PropertyDefinition("Tgt_Position", false),
		
	};
	
	/**
	 * Matches by prefix, returning the first definition whose caption starts the given caption, so
	 * Map_UDP_2 resolves to Map_UDP_. Because Src_Table precedes Src_TableAlias in the array,
	 * Src_TableAlias also resolves to the Src_Table entry; both repeat, so the answer is the same.
	 * Unknown captions give null.
	 */
	private PropertyDefinition getPropertyDefinition(String captionName) {

		for (int i=0; i < propertyDefinitions.length; i++)
			if (captionName.startsWith(propertyDefinitions[i].captionName)) return propertyDefinitions[i];

		return null;

	}
	
	/**
	 * A caption with no definition counts as non-repeating.
	 */
	private boolean isRepeatingValue(String caption) {

		PropertyDefinition		propertyDefinition=getPropertyDefinition(caption);
		
		if (propertyDefinition!=null && propertyDefinition.isRepeating) return true;
		
		return false;
		
	}
	
	/**
	 * A row is importable when any headline cell yields a non-null string; a cell read as an empty
	 * string still counts here, while readRow later treats it as blank.
	 */
	protected boolean isImportableRow() {

        int     				cellNumber;
        String					cellValue;
		
        for(Map.Entry<String, Integer> entry: headline.entrySet()) {

        	cellNumber=entry.getValue();
        	cellValue=getCellValueAsString(getCurrentRow(), cellNumber);

            if (cellValue!=null) return true;

        }
        
        return false; // empty row

        
	}

	/**
	 * Builds currentRowOfValues with one entry per headline caption, in headline iteration order.
	 * Blank cells become an empty string unless the caption repeats and a previous row exists, in
	 * which case the previous row's value, itself possibly inherited, is carried over. Example:
	 * rows with Map_Name M1, blank, blank all get M1, while a blank Map_Spec_Expr stays empty.
	 */
	protected void readRow() {

	    String					value;
	    Map.Entry<String, Integer>	entry, previousEntry;
	    String					previousVal;
	    
		previousRowOfValues=currentRowOfValues;
		currentRowOfValues=new LinkedHashMap<String,String>();
		previousEntry=null;
		
	    for(Iterator<Map.Entry<String, Integer>> it = headline.entrySet().iterator(); it.hasNext();) {
			
	    	entry=it.next();

			value=getCellValueAsString(getCurrentRow(), entry.getValue());
			if (value==null || value.isEmpty()) {
				
				value="";
				// On the first row there is nothing to inherit, so blanks stay empty.
				if (previousRowOfValues!=null && isRepeatingValue(entry.getKey())) {

					// Src_TableAlias só é repetido quando a célula precedente (Src_Table) também está vazia

					if (previousEntry!=null && entry.getKey().equals("Src_TableAlias")) {

						// previousEntry is the headline entry read just before Src_TableAlias,
						// which is Src_Table when the headline follows propertyDefinitions order.
						// Example: a row naming a new Src_Table with no alias does not inherit the
						// previous row's alias, but a row with both cells blank inherits both.
						previousVal=getCellValueAsString(getCurrentRow(), previousEntry.getValue());
						if (previousVal==null || previousVal.isEmpty()) 
							value=previousRowOfValues.get(entry.getKey());

					} else
						value=previousRowOfValues.get(entry.getKey());

				}

			}
			
			// Every headline caption gets a key, so on the next row previousRowOfValues.get finds
			// a value for each repeating caption.
			currentRowOfValues.put(entry.getKey(), value);
			previousEntry=entry;

		}

	}
	
	/**
	 * Registers each known caption with the headline through addColumnToHeadline. UDP captions are
	 * numbered from 1 and probed until the first one that is not added: with Map_UDP_1 and
	 * Map_UDP_2 present and Map_UDP_3 absent, a Map_UDP_4 column is never registered.
	 */
	protected void readHeadline() {

		for (int i=0; i < propertyDefinitions.length; i++) {

			String			captionName=propertyDefinitions[i].captionName;

			if (captionName.equals("Map_UDP_") || captionName.equals("Map_Spec_UDP_"))
				for (int j=1; addColumnToHeadline(captionName+j);j++);
			else
				addColumnToHeadline(captionName);
		}

	}

}
