/*
 * Base for exporters that turn one MIR transformation or connection data set into a Talend
 * component node. A caller runs convert, which stores the export context and the transformation,
 * copies the name, description and coordinates onto the node, and then hands off to the subclass's
 * internalConvert. Subclasses build the node's schema with the createMetadataFromDataSet
 * overloads, which record each result in transformationMetadataMap. They build its mapper tables
 * with addInputTable, addOutputTable and addVarTable. Column types come from one shared type
 * converter, with id_String as the fallback when a feature has no type or conversion fails.
 */
package MITI.bridges.Talend.Export.Components.Converter;

import MITI.MIRException;
import MITI.bridges.Talend.Common.Wrappers.AbstractDataMapTableWrapper;
import MITI.bridges.Talend.Common.Wrappers.ColumnTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.InputTableWrapper;
import MITI.bridges.Talend.Common.Wrappers.MapperDataWrapper;
import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.OutputTableWrapper;
import MITI.bridges.Talend.Common.Wrappers.VarTableWrapper;
import MITI.bridges.Talend.Export.Components.ActivityModelExporter;
import MITI.bridges.Talend.Export.Components.ExportContext;
import MITI.bridges.Talend.Export.Stat.UserNotes;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.Talend.Export.Utils.TalendExpressionPrinter;
import MITI.bridges.Talend.Export.Utils.TalendStringValidator;
import MITI.bridges.datatypelib.ExportDataTypeInfo;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTalend.MBE_TALEND;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import org.talend.designer.mapper.model.emf.mapper.MapperTableEntry;

public abstract class AbstractComponentExporter {

	/**
	 * The Talend node being filled, either created from the component type name or handed in by a
	 * subclass; labels, parameters, metadata and mapper tables all go onto it.
	 */
	protected NodeTypeWrapper nodeType; 
	protected ExportContext context;
	/**
	 * Set only by the transformation form of convert; logWarn and logErr attach their notes to it,
	 * and it stays null if this exporter has only converted connection data sets.
	 */
	protected MIRTransformation transformationToExport;

	// returns the native type of the MIR transformation being exported.
	public String getNativeType() {
		if (transformationToExport != null) {
			return transformationToExport.getNativeType();
		}
		return "";
	}

	public AbstractComponentExporter(String cmpTypeName) {
		nodeType = new NodeTypeWrapper(cmpTypeName);
	}

	protected AbstractComponentExporter(NodeTypeWrapper nodeType) {
		this.nodeType = nodeType;
	}
	
	public NodeTypeWrapper getNodeType() {
		return nodeType;
	}

	protected void logWarn(String msg) {
		UserNotes.noteWarn(msg, transformationToExport);
	}

	protected void logErr(String msg) {
		UserNotes.noteErr(msg, transformationToExport);
	}

	/**
	 * Sets only the context and the label before handing off, and leaves transformationToExport as
	 * it was, so notes logged here go to whatever it holds, which is null unless a transformation
	 * was converted earlier by this exporter. Always returns true.
	 */
	public boolean convert (MIRConnectionDataSet dataSet, ExportContext context) {
		this.context = context;
		nodeType.setLabel(dataSet.getName());
		internalConvert(dataSet);
		
		return true;
	}

	/**
	 * Context and transformation must be stored before internalConvert, because subclasses read
	 * context and the log helpers attach notes to transformationToExport. Always returns true.
	 */
	public boolean convert (MIRTransformation transformation, ExportContext context) {
		this.context = context;
		transformationToExport = transformation;
		
		nodeType.setLabel(transformation.getName());

		// The CHECK INFORMATION flag is raised only for a non-empty description, while the comment
		// is copied even when the description is empty or null.
		if (!BridgeUtils.isNullOrEmpty(transformation.getDescription())) {
			nodeType.setParameter("CHECK", "INFORMATION", "true");
		}
		nodeType.setComment(transformation.getDescription());

		
		ActivityModelExporter.setCoordinates(transformation, nodeType);
		
		internalConvert(transformation);
		
		return true;
	}
	
	// metadata created by this exporter, keyed by the classifier it was built from
	private Map<MIRClassifier, MetadataTypeWrapper> transformationMetadataMap = new HashMap<MIRClassifier, MetadataTypeWrapper>();

	public Map<MIRClassifier, MetadataTypeWrapper> getTransformationMetadataMap() {
		return transformationMetadataMap;
	}

	public void setTransformationMetadataMap(
			Map<MIRClassifier, MetadataTypeWrapper> transformationMetadataMap) {
		this.transformationMetadataMap = transformationMetadataMap;
	}

	private TalendExpressionPrinter lclTalendExpressionPrinter;
	/**
	 * Builds one printer on first use and reuses it for every later call on this exporter.
	 */
	protected String convertExpression(MIRFeatureMap featureMap) {
		if(lclTalendExpressionPrinter == null)
			lclTalendExpressionPrinter = new TalendExpressionPrinter(
					(short) 12,
					(short) 12, null);

		return lclTalendExpressionPrinter.convertExpression(featureMap);

	}

	protected abstract void internalConvert(MIRTransformation transformation);
	
	/**
	 * Does nothing by default; subclasses that export connection data sets override it.
	 */
	protected void internalConvert(MIRConnectionDataSet dataSet) {
		
	}
	
	private static MIRDataTypeConverter _typeConverter = null;
	/**
	 * The converter is static and shared by all exporters and is built on the first call. If
	 * building throws, the stack trace is printed and null is returned, so the next call tries
	 * again.
	 */
	protected synchronized MIRDataTypeConverter getTypeConverter() {
		if (_typeConverter == null) {
			try {
				_typeConverter = BridgeUtils.getTypeConverter("TALEND",
						4,
						2,
						0,
						"TALEND");
			} catch (MIRException e) {
				e.printStackTrace();
			}
		}

		return _typeConverter;
	}
	
	/**
	 * Wraps initialString in a MITI conversion call when the table entry's Talend type differs,
	 * ignoring case, from the type derived for mapFeature. A null entry counts as id_String, and a
	 * null feature gives an empty type that never matches. Example: entry type id_Int and feature
	 * type id_String turn x into MITI.toInt(x). Only id_Date, id_String, id_Double and id_Int are
	 * wrapped; any other mismatched type returns the string unchanged.
	 */
	static String getConversion(MapperTableEntry tableEntry, MIRFeature mapFeature, String initialString, MIRDataTypeConverter typeConverter) {
		String retC = initialString;
		
		String talendDataType = "id_String";
		String extractedFeatureTalendDataType;
		
		if (tableEntry != null)
			talendDataType = tableEntry.getType();
		
		if (mapFeature != null) 
			extractedFeatureTalendDataType = mapDataTypeToTalend(mapFeature, typeConverter);
		else
			extractedFeatureTalendDataType = "";
		
		if (talendDataType.compareToIgnoreCase(extractedFeatureTalendDataType) != 0) {
			// conversion required 
			
			if (talendDataType.compareToIgnoreCase("id_Date")  == 0)
				retC = "MITI.toDate(" + initialString + ")";  
				
			if (talendDataType.compareToIgnoreCase("id_String")  == 0)
				retC = "MITI.toString(" + initialString + ")";  			 	
	
			if (talendDataType.compareToIgnoreCase("id_Double")  == 0)
				retC = "MITI.toDouble(" + initialString + ")";  			 	
	
			if (talendDataType.compareToIgnoreCase("id_Int")  == 0)
				retC = "MITI.toInt(" + initialString + ")";  
		}

		return retC;
	}
	
	/**
	 * Returns 0.0 for id_Double entries and an empty string for every other type; tableEntry must
	 * not be null.
	 */
	static String getNullValue(MapperTableEntry tableEntry) {
		String s = "";
		
		if (tableEntry.getType().compareToIgnoreCase("id_Double")  == 0)
			s = "0.0";
		
		return s;
	}
	
	/**
	 * Resolves a Talend type in three steps: first the feature's own type; failing that, the first
	 * typed source of the feature map that feeds it; failing that, the type of the first
	 * destination feature, among the maps it feeds, that has one. The type found goes through the
	 * converter. id_String is returned for a null feature, when no type is found, when the
	 * converter gives null, or when it throws, which is logged.
	 */
	static String mapDataTypeToTalend(MIRFeature feature, MIRDataTypeConverter typeConverter) {
		String retC = "id_String";
		
		if (feature != null) {
			MIRType featureType = feature.getType();
			
			if (featureType == null) {
				// look for the type on the features mapped into this one
				
				MIRFeatureMap fmContainingThis = feature.getDestinationOfFeatureMap();

				if (fmContainingThis != null) {
					// take the type of the first typed source feature
					
					@SuppressWarnings("unchecked")
					SortedSet<MIRFeature> sourceFeatures = fmContainingThis.getSourceFeatures();
					for (MIRFeature f : sourceFeatures) {
						MIRType fType = f.getType();
						if (fType != null) {
							featureType = fType;
							break;
						}
					}
				}				
			}
			
			if (featureType == null) {

				@SuppressWarnings("unchecked")
				SortedSet<MIRFeatureMap> fMapChildren = feature.getSourceOfFeatureMaps();
				
				// Stops at the first destination feature that carries a type; untyped ones leave
				// featureType null and the search goes on.
				for (MIRFeatureMap fm : fMapChildren)  {
					MIRFeature f = fm.getDestinationFeature();

					if (f != null) {
						featureType = f.getType();
						if (featureType != null)
							break;
					}
				}
			}

			if (featureType != null) {
				try {
				ExportDataTypeInfo dataTypeInfo = typeConverter.getExportType(featureType);
					if (dataTypeInfo != null) {
						retC = dataTypeInfo.getStoreDatatype();				
					}
				} catch (MIRException mirE) {
					MBE_TALEND.DBG_WRONG_DATATYPE_CODE.log(feature.getClassifier().getName(), feature.getName(), featureType.getDataType());
				}
			}
		}
		
		return retC;
	}

	/**
	 * Returns null for a null type instead of calling the converter; converter failures pass to
	 * the caller.
	 */
	protected ExportDataTypeInfo getExportDataType(MIRType type) throws MIRException
	{
		if (type != null) {
			return getTypeConverter().getExportType(type);
		}
		else
			return null;
	}
	
	/**
	 * Starts from id_String and CHAR, which are replaced by the converter's store and tool types
	 * when the feature has a type; a missing type or a converter error is logged and the defaults
	 * kept. The column is named by the physical name when present, else the logical name, and is
	 * never marked as key.
	 */
	protected ColumnTypeWrapper feature2Column (MetadataTypeWrapper metadata, MIRFeature feature) {

		MIRType type = feature.getType();
		ExportDataTypeInfo dataTypeExportInfo = null;
		String storeDatatype = "id_String";
		String sourceType = "CHAR";

		if (type != null) {
			try {
				dataTypeExportInfo = getExportDataType(type);
				storeDatatype = dataTypeExportInfo.getStoreDatatype();
				sourceType = dataTypeExportInfo.getToolData();
			} catch (MIRException mirE) {
				MBE_TALEND.DBG_WRONG_DATATYPE_CODE.log(feature.getClassifier().getName(), feature.getName(), storeDatatype);
			} 
		}
		else {
			MBE_TALEND.DBG_WRONG_DATATYPE_CODE.log(feature.getClassifier().getName(), feature.getName(), "null");
		}
						
		ColumnTypeWrapper column = metadata.createColumn();
		
		if (BridgeUtils.isNullOrEmpty(feature.getPhysicalName())) 
			column.setName(feature.getName());
		else
			column.setName(feature.getPhysicalName());
		
		column.setType(storeDatatype); // talend type
		column.setKey(false);
		column.setSourceType(sourceType);
		
		// for date type columns add a pattern
		if (storeDatatype.equals("id_Date")) {
			String dtFormat = "\"dd-MM-yyyy\"";
			if ( type instanceof MIRDerivedType) {
				MIRDerivedType dt = (MIRDerivedType)type;
				if (!dt.getPattern().isEmpty()) {
					dtFormat = "\"" + dt.getPattern() + "\"";
				} else {
					String warnLogMessage = "Column " + feature.getName() + " uses default date pattern " + dtFormat;
					logWarn(warnLogMessage);
				}
			}
			column.setPattern(dtFormat);
		}
		
		// Length, precision (taken from the type's scale) and the description comment are set only
		// for typed features.
		if (type != null) {
			column.setLength(type.getLength());
			column.setPrecision(type.getScale());
			
			String comment = feature.getDescription();
			column.setComment(comment);
			
		}

		return column;
	}
	
	/**
	 * Only features whose element type is one of these three codes become columns or table
	 * entries; fillMetadata, addInputTable and addToTable skip all others.
	 */
	protected Boolean isDataField(MIRFeature feature) {
		return feature.getElementType() == 255
				|| feature.getElementType() == 242
				|| feature.getElementType() == 261;
		
	}
	
	/**
	 * These overloads default the metadata id to the node id, the connector to FLOW and the
	 * ordering flag to false. All except the one taking a pdm end in the rid, connector and
	 * ordering form.
	 */
	protected MetadataTypeWrapper createMetadataFromDataSet(MIRClassifier dataSet) {
		return createMetadataFromDataSet(dataSet, nodeType.getId());
	}
	
	protected MetadataTypeWrapper createMetadataFromDataSet(MIRClassifier dataSet, boolean extractedFeatureOrdering) {
		return createMetadataFromDataSet(dataSet, nodeType.getId(), extractedFeatureOrdering);
	}
	
	/**
	 * Creates the metadata on the node, fills it and records it under the source data set; a
	 * second call for the same data set replaces the earlier map entry.
	 */
	protected MetadataTypeWrapper createMetadataFromDataSet(MIRClassifier dataSet, String rid, String connector, boolean extractedFeatureOrdering) {
		MetadataTypeWrapper pdm = nodeType.createMetadata(rid);
				
		createMetadataFromDataSet(dataSet, connector, pdm, extractedFeatureOrdering);
		
		getTransformationMetadataMap().put(dataSet,  pdm);
		
		return pdm;
	}

	protected MetadataTypeWrapper createMetadataFromDataSet(MIRClassifier dataSet, String rid, String connector) {
		return createMetadataFromDataSet(dataSet, rid, connector, false);
	}

	/**
	 * Fills a metadata object the caller already holds and does not record it in
	 * transformationMetadataMap.
	 */
	protected MetadataTypeWrapper createMetadataFromDataSet(MIRClassifier dataSet, String connector, MetadataTypeWrapper pdm, boolean extractedFeatureOrdering) {
		pdm.setConnector(connector);
		fillMetadata(pdm, dataSet, extractedFeatureOrdering);
		
		return pdm;
	}

	protected MetadataTypeWrapper createMetadataFromDataSet(MIRClassifier dataSet, String rid) {
		return createMetadataFromDataSet(dataSet, rid, "FLOW", false);
	}
	
	protected MetadataTypeWrapper createMetadataFromDataSet(MIRClassifier dataSet, String rid, boolean extractedFeatureOrdering) {
		return createMetadataFromDataSet(dataSet, rid, "FLOW", extractedFeatureOrdering);
	}

	
	/**
	 * Without extracted ordering, columns follow the sorted feature set; with it, they follow
	 * getFeatureByPosition. Either way, non-data features are left out.
	 */
	private void fillMetadata(MetadataTypeWrapper pdm, MIRClassifier dataSet, boolean extractedFeatureOrdering) {

		if (!extractedFeatureOrdering)
		{
			@SuppressWarnings("unchecked")
			SortedSet<MIRFeature> features = dataSet.getFeatures();
			for (MIRFeature feature : features) {
				if (isDataField(feature)) {
					pdm.setColumn(feature2Column(pdm, feature));
				}
			}
		}
		else
		{
			@SuppressWarnings("unchecked")
			List<MIRFeature> features = dataSet.getFeatureByPosition();
			for (MIRFeature feature : features) {
				if (isDataField(feature)) {
					pdm.setColumn(feature2Column(pdm, feature));
				}
			}
		}
	}

	/**
	 * Input columns take the incoming feature map's operation text verbatim as their expression,
	 * without going through the expression printer. A missing map or a null operation leaves the
	 * entry's expression unset.
	 */
	protected InputTableWrapper addInputTable(MIRTransformationDataSet datSet) {
		InputTableWrapper inputTable = nodeType.getMapperData().createInputTable(datSet.getName());

		@SuppressWarnings("unchecked")
		SortedSet<MIRFeature> features = datSet.getFeatures();
		
		for (MIRFeature feature : features) 
		{
			// the operation of the incoming feature map becomes the expression of the column
			
			MIRFeatureMap fm = feature.getDestinationOfFeatureMap();
			String operationFormatted = null;
			
			if (fm != null) {
				String operation = fm.getOperation();
					
				if (operation != null) {
					operationFormatted = operation;
				}
			}
			
			
			if (isDataField(feature)) {
				MapperTableEntry entry = feature2TableEntry(inputTable, feature);
				
				if (operationFormatted != null)
					entry.setExpression(operationFormatted);
				
				inputTable.setColumn(entry);
			}
		}
 
		return inputTable;	
	}
	
	/**
	 * Each data feature becomes one entry whose expression comes from its incoming feature map. A
	 * non-empty operation is printed with convertExpression; otherwise the map's first source
	 * feature is referenced as Owner.Name, with the owner StageVars written as Var. A null map or
	 * null source leaves the expression unset. This method reads context, so convert must have run
	 * first.
	 */
	protected void addToTable(AbstractDataMapTableWrapper table, MIRTransformationDataSet dataSet) {
		
		@SuppressWarnings("unchecked")
		SortedSet<MIRFeature> features = dataSet.getFeatures();
		
		for (MIRFeature feature : features)
		{
			if (!isDataField(feature))
				continue;
			
			MIRFeatureMap fm = feature.getDestinationOfFeatureMap();
			String operationFormatted = null;
			
			if (fm != null) {
				String operation = fm.getOperation();
					
				if (operation != null && !operation.isEmpty()) {
					operationFormatted = convertExpression(fm);
				} else {
					
					MIRFeature sourceFeature = (MIRFeature) fm.getSourceFeatures().first();
					if (sourceFeature != null) {
						
						String talendTypeConversionFunction = "";
						String fromTalendType = "";
						String toTalendType = "";
						
						MIRType source = sourceFeature.getType();					
						MIRType target = feature.getType();
						
						// perform type conversion
						try {
							MIRDataTypeConverter typeConverter = getTypeConverter();
							// A conversion function is built only when both features are typed and
							// their store types differ. Example: id_String to id_Date becomes
							// TypeConvert.String2Date, and byte[] is written byteArray to fit in
							// the function name. If the converter throws, no function is used and
							// the plain reference is kept.
							if (source != null && target != null) {
								MIRType sourceType = source;
								fromTalendType = typeConverter.getExportType(sourceType).getStoreDatatype();

								MIRType targetType = target;						
								toTalendType = typeConverter.getExportType(targetType).getStoreDatatype();

								if (!fromTalendType.equals(toTalendType)) {
									
									if (fromTalendType.startsWith("id_")) {
										fromTalendType =fromTalendType.substring(3); }
									if (toTalendType.startsWith("id_")){
										toTalendType = toTalendType.substring(3);
									}

									if (toTalendType.equals("byte[]"))
										toTalendType = "byteArray";
									if (fromTalendType.equals("byte[]"))
										fromTalendType = "byteArray";									

									talendTypeConversionFunction = "TypeConvert." + fromTalendType + "2" + toTalendType;
								}
							}
						} catch (MIRException e) {
							BLIB.DBG_DEBUG.log("Cannot convert MIR type to Talend type!");
						}
												
						
						String extractedFeatureOwnerPerspective = sourceFeature.getParent().getName();

						// stage variables are referenced as Var.VarName
						if (extractedFeatureOwnerPerspective.equals("StageVars"))
							extractedFeatureOwnerPerspective = "Var";
						
						if (!talendTypeConversionFunction.isEmpty()) {
							String extraArgument = "";
							
							// Only a Date target with a derived type adds its pattern, quoted, as
							// a second argument, giving for example
							// TypeConvert.String2Date(in.col,"yyyy-MM-dd").
							if (toTalendType.equals("Date") && (target instanceof MIRDerivedType)) {
								extraArgument = ((MIRDerivedType)target).getPattern(); 
							}

							if (!BridgeUtils.isNullOrEmpty(extraArgument)) {
								extraArgument = "\"" + extraArgument + "\"";
								operationFormatted = talendTypeConversionFunction + "(" + extractedFeatureOwnerPerspective + "." + sourceFeature.getName() + ","+ extraArgument + ")";
							} else {
								operationFormatted = talendTypeConversionFunction + "(" + extractedFeatureOwnerPerspective + "." + sourceFeature.getName() + ")";
							}
						}
						else 
							
						{
							operationFormatted = extractedFeatureOwnerPerspective + "." + sourceFeature.getName();
							
							// A source owned by the model's variable data set is not a column: the
							// name NULL yields null, and any other name becomes a String lookup in
							// globalMap under the name returned by TalendStringValidator.
							if (sourceFeature.getParent() == context.getModel().getVariableConnectionDataSet()) {

								// it must be a variable
								if (sourceFeature.getName().equals("NULL"))
									operationFormatted = "null";
								else {
									TalendStringValidator talendValidator = new TalendStringValidator();
									
									String variableName = talendValidator.getValidString(talendValidator.mirClassifierName, sourceFeature.getName());								
									operationFormatted = "((String)globalMap.get(\"" + variableName + "\"))";
								}
							}
						}										
					}
				}					
			}
			

			MapperTableEntry entry = feature2TableEntry(table, feature);
				
			if (operationFormatted != null)
				entry.setExpression(operationFormatted);
				
			table.setColumn(entry);
		}
	}
	
	/**
	 * Creates the output table on the given mapper data, which need not be this node's, and fills
	 * it with addToTable.
	 */
	protected OutputTableWrapper addOutputTable(MIRTransformationDataSet outDataSet, MapperDataWrapper mapperData) {
		OutputTableWrapper outputTable = mapperData.createOutputTable(outDataSet.getName());
		
		addToTable(outputTable, outDataSet);
		
		return outputTable;
	}

	protected OutputTableWrapper addOutputTable(MIRTransformationDataSet outDataSet) {
		return addOutputTable(outDataSet, nodeType.getMapperData());
	}

	/**
	 * Var tables are filled the same way as output tables, so their expressions get the same
	 * conversions.
	 */
	protected VarTableWrapper addVarTable(MIRTransformationDataSet varDataSet) {
		VarTableWrapper varTable = nodeType.getMapperData().createVarTable();
		
		addToTable(varTable, varDataSet);
		
		return varTable;
	}

	
	/**
	 * Resolves the entry's type and name as feature2Column does, keeping id_String when the
	 * feature is untyped or the converter throws, but sets nothing else.
	 */
	protected MapperTableEntry feature2TableEntry (AbstractDataMapTableWrapper m, MIRFeature feature) {

		MIRType type = feature.getType();
		String storeDatatype = "id_String";

		if (type != null) {
			try {
				storeDatatype = getTypeConverter().getExportType(type).getStoreDatatype();
			} catch (MIRException mirE) {
				MBE_TALEND.DBG_WRONG_DATATYPE_CODE.log(feature.getClassifier().getName(), feature.getName(), storeDatatype);
			} 
		}
		else 
			MBE_TALEND.DBG_WRONG_DATATYPE_CODE.log(feature.getClassifier().getName(), feature.getName(), "null");
		
		String name = BridgeUtils.isNullOrEmpty(feature.getPhysicalName()) ? feature.getName() : feature.getPhysicalName();
		
						
		return m.createTableEntry(name, storeDatatype);
	}

}
