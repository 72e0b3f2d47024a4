package MITI.bridges.ibm.wiscm.Export;

import ASCLModel.ASCLBI.BIFolder;
import ASCLModel.ASCLBI.BIServer;
import ASCLModel.ASCLBI.ReportDataItem;
import ASCLModel.ASCLBI.ReportDataSet;
import ASCLModel.ASCLBI.ReportDef;
import ASCLModel.ASCLBI.ReportGroup;
import ASCLModel.ASCLBI.ReportObject;
import MITI.bridges.ibm.wiscm.annotations.AttrMap;
import MITI.bridges.ibm.wiscm.annotations.ClassMap;
import MITI.bridges.ibm.wiscm.annotations.ExportMap;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.MultiModelExport;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportDataSet;
import MITI.sdk.MIRReportItem;
import MITI.sdk.MIRStatementNode;
import MITI.sdk.MIRStoreModel;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Exports reports, their data sets and the BI folders and servers around them as MDS objects.
 * Folders and servers are looked up through util first, so each is created only when no MDS object
 * is mapped for it yet.
 */
public class MIRIbmWisCm9XmlExport extends JavaBridge implements MultiModelExport {
	/**
	 * Wraps generated prompt names on both sides, e.g. "-=!=- Detail Filter 1 -=!=-".
	 */
	private static final String CONDITION_SEPARATOR = "-=!=-";
	private static final String DETAIL_FILTER = "Detail Filter";
	private static final String SUMMARY_FILTER = "Summary Filter";
		
    private ExportUtil util = null;

    // Report definitions, indexed by the native id of the model content
    private HashMap<String, ReportDef> reportDefsMap = new HashMap<String, ReportDef>();
    
    /**
     * Exported report data sets kept for later post processing; createReportDef adds to it, so it
     * has to be set before that runs.
     */
    private HashSet<MIRModelObject> postProcessObjects;
    
    /**
     * When true, report definitions do not take their name from the model content.
     */
    private boolean singleModel = false;

	/**
	 * Links def to every folder that references the content of the enclosing model. o is used as
	 * is when it passes the (short) 218 check, otherwise its root model is used.
	 */
	private void attachReferencingBiFolders(MIRObject o, ReportDef def) {
		// find all referencing folders
		if (!o.isInstanceOf((short) 218))
			o = o.getRootModel();

		MIRContent content = ((MIRModel) o).getContent();
		if (content == null)
			return;
		
		Iterator<MIRFolder> itFolder = content.getReferencedByFolderIterator();
		while (itFolder.hasNext()) {
			MIRFolder folder = itFolder.next();
			LinkedList<MIRFolder> folders = new LinkedList<MIRFolder>();
			// Each step prepends the parent, so the list always runs from the outermost folder
			// reached so far down to the referencing folder.
			while (folder != null) {
				folders.addFirst(folder);
				folder = folder.getFolder();
				
				// The chain is mapped after every step once it holds two folders, so a referencing
				// folder with no parent folder is never attached. getBiFolder reuses folders
				// already mapped, so later passes only create the newly reached outer folder.
				if (folders.size() > 1) {
					// The server comes from the root model of the outermost folder.
					BIServer biServer = getBiServer(folders.get(0).getRootModel());

					// create MDS objects for referencing folders (if necessary)
					BIFolder biFolder = null;
					for (MIRObject object : folders) {
						biFolder = getBiFolder(biServer, biFolder, object);
					}
					
					if (biFolder != null)
						def.getReferencedBy_BIFolder().add(biFolder);
				}
			}
		}
	}
    
	@ExportMap ({
		@ClassMap(mirClass = MIRFolder.class, toolClass = BIFolder.class, attrs = {}, calls = "ExportUtil.processNewObject"),
		@ClassMap(mirClass = MIRDesignPackage.class, toolClass = BIFolder.class, attrs = {}, calls = "ExportUtil.processNewObject")
	})
	private BIFolder getBiFolder(BIServer biServer, BIFolder biFolder, MIRObject object) {
		BIFolder result = (BIFolder) util.getMdsObject(object);
		
		if (result == null) {
			result = util.getBiFactory().createBIFolder();
			util.processNewObject(object, result, true);

			if (biFolder != null)
				result.setOf_BIFolder(biFolder);
			else
				result.setHostedBy_BIServer(biServer);
		}
		return result;
	}
	
	@ExportMap ({
		@ClassMap(mirClass = MIRDirectoryStructureModel.class, toolClass = BIServer.class, attrs = {}, calls = "ExportUtil.processNewObject"),

		@ClassMap(mirClass = MIRMetadataOrigin.class, toolClass = BIServer.class, attrs = {
			@AttrMap (mirName = "toolName", toolName = "serverType"),
		}, calls = "ExportUtil.processNewObject")
	})
	private BIServer getBiServer(MIRObject object) {
		BIServer result = (BIServer) util.getMdsObject(object);
		
		if (result == null) {
			result = util.getBiFactory().createBIServer();
			util.processNewObject(object, result, true);

			MIRMetadataOrigin origin = object.getRootModel().getMetadataOrigin();
			if (origin != null) {
				String biServerType = origin.getToolName();
				result.setServerType(biServerType);
			}
		}
		
		return result;
	}
	
    @ExportMap ({
        @ClassMap(mirClass = MIRReport.class, toolClass = ReportDef.class, attrs = {
            	@AttrMap(mirName = "PropertyValue.Creator", description="Optional custom property", toolName = "author"),
            	@AttrMap(mirName = "PropertyValue.Creation_Date", description="Optional custom property", toolName = "sourceCreationDate"),
            	@AttrMap(mirName = "PropertyValue.Modification_Date", description="Optional custom property", toolName = "sourceModificationDate")
            }, calls="ExportUtil.processNewObject"),
    	
    	@ClassMap(mirClass = MIRStoreModel.class, toolClass = ReportDef.class, attrs = {
    			@AttrMap(mirName = "author", toolName = "author")
    		}, calls="ExportUtil.processNewObject")
    })
    private ReportDef createReportDef(MIRReport report)
    {
    	ReportDef def = util.getBiFactory().createReportDef();
        util.processNewObject(report, def, true);

        // try to determine author, source creation and modification date, namespace
        String author = ExportUtil.getMirPropertyValue(report, "Creator");

        // find the enclosing model
        MIRObject parent = report.getParent();
        // Climbs to the nearest ancestor passing the (short) 218 check. When none does, parent
        // stays null and the author, the map registration and the date fallbacks are skipped.
        while (parent != null && !parent.isInstanceOf((short) 218))
        {
        	parent = parent.getParent();
        }
        
        if (parent != null) {
        	// determine author
        	if (author != null)
        		def.setAuthor(author);
        	else
        		def.setAuthor(((MIRModel) parent).getAuthor());
        	
        	MIRContent content = ((MIRModel) parent).getContent();
        	// A later report under the same content replaces this entry in reportDefsMap.
        	if (content != null) {
            	// register the report definition by the content native id
            	reportDefsMap.put(content.getNativeId(), def);
        		
                if (!singleModel) {
                	util.setName(def, content, null);
                }
        	}
        }

        // determine creation date
        DateFormat format = DateFormat.getDateTimeInstance();
        format.setLenient(true);
        
        String creationDateText = ExportUtil.getMirPropertyValue(report, "Creation Date"); 
        if (creationDateText != null) {
            // An unparsable Creation Date leaves the date unset, so the model creation time below
            // is used instead.
            Date creationDate = ExportUtil.parseMirDate(creationDateText);

            if (creationDate != null)
            	def.setSourceCreationDate(creationDate);
        }

        if (def.getSourceCreationDate() == null) {
        	// use model creation time instead
        	if (parent != null) {
	            Calendar cal = ((MIRModel) parent).getCreationTime().get();
	            if (cal != null)
	            	def.setSourceCreationDate(cal.getTime());
        	}
        }

        // determine modification date
        String modificationDateText = ExportUtil.getMirPropertyValue(report, "Modification Date");
        if (modificationDateText != null) {
            Date modificationDate = ExportUtil.parseMirDate(modificationDateText);

            if (modificationDate != null)
	            def.setSourceModificationDate(modificationDate);
    	}

        if (def.getSourceModificationDate() == null) {
        	// use model modification time instead
        	if (parent != null) {
	            Calendar cal = ((MIRModel) parent).getModificationTime().get();
	            if (cal != null)
	            	def.setSourceModificationDate(cal.getTime());
        	}
        }

        // namespace is the native ID of the root model's content
        def.setNameSpace(report.getRootModel().getContent().getNativeId());
        
        // set position in folder structure
        BIFolder biFolder = getParentBiFolder(report);
        if (biFolder != null) {
        	def.setOf_BIFolder(biFolder);
        }

        // connect referencing folders
        attachReferencingBiFolders(report, def);
        
        // add report items
        Iterator itReportItems = report.getReportItemIterator();
    	while (itReportItems.hasNext()) {
    		// The created object is linked to def only when it is a ReportGroup.
    		MIRReportItem reportItem = (MIRReportItem) itReportItems.next();

    		ReportObject reportObject = createReportObject(reportItem);
    		
    		// set report reference for report group
    		if (reportObject instanceof ReportGroup) {
    			((ReportGroup) reportObject).setOf_ReportDef(def);
    		}
    	}
    	
    	// add report data sets
    	Iterator itClassifiers = report.getClassifierIterator();
    	while (itClassifiers.hasNext()) {
    		MIRClassifier classifier = (MIRClassifier) itClassifiers.next();

            // Only classifiers passing the (short) 122 check are exported; the cast relies on this
            // check.
            if (classifier.isInstanceOf((short) 122)) {
            	ReportDataSet reportDataSet = createReportDataSet((MIRReportDataSet) classifier);
            	
            	// only add data set if it is defined by operations
            	if (reportDataSet != null) {
                	reportDataSet.setOf_ReportDef(def);
                	
                	// keep the classifier for later post processing
                	postProcessObjects.add(classifier);
            	}
            }
    	}

		return def;
	}

	/**
	 * Returns false only when the feature has no feature map, or when its map has exactly one
	 * source passing the (short) 105 check and also has either no expression and an empty
	 * operation, or an expression with one statement of type 0 whose single node passes the
	 * (short) 111 check. Everything else counts as calculated.
	 */
	private boolean isDefinedByOperation(MIRFeature feature) {
    	// determine if feature is defined by some operation
    	MIRFeatureMap featureMap = feature.getDestinationOfFeatureMap();
		if (featureMap != null) {
			if (featureMap.getSourceFeatureCount() != 1)
				return true; // feature depends on something else
			else {
				// if it is only based on another feature then check if
				// the expression does something more than just a pass-through
				MIRFeature sourceFeature = (MIRFeature) featureMap.getSourceFeatureIterator().next();
				if (!sourceFeature.isInstanceOf((short) 105))
					return true; // some other object besides a query item
				else {
					MIRExpression expression = featureMap.getExpression();
					if (expression == null) {
						String operation = featureMap.getOperation();
						if (operation == null || operation.length() <= 0)
							return false; // no operation execpt pass-through
						else
							return true; // text operation given
					} else {
						// check if expression is a pass-through
						if (expression.getStatementNodeCount() != 1)
							return true; // complex expression
						else {
							MIRStatementNode statement = expression.getStatementNode(null);
							if (statement.getStatementType() != 0)
								return true; // not a pass-through expression
							else if (statement.getExpressionNodeCount() != 1)
								return true; // more than one expression node
							else {
								if (!statement.getExpressionNode(null).isInstanceOf((short) 111))
									return true; // not a feature reference
								
								// returns that feature was a pass-through
							}
						}
					}
				}
			}
		}

		return false;
    }
    
    @ExportMap ({
        @ClassMap(mirClass = MIRReportDataSet.class, toolClass = ReportDataSet.class, attrs = {}, calls="ExportUtil.processNewObject"),
        @ClassMap(mirClass = MIRFeatureMap.class, toolClass = ReportDataItem.class, attrs = {
                @AttrMap (mirName = "operation", toolName = "valueExpression")
            }),
    })
    private ReportDataSet createReportDataSet(MIRReportDataSet dataSet)
    {
    	// only export data sets with at least one item defined by an operation
    	boolean hasCalculatedItems = false;

    	Iterator itFeatures = dataSet.getFeatureIterator();
    	while (itFeatures.hasNext()) {
    		MIRFeature feature = (MIRFeature) itFeatures.next();

    		if (isDefinedByOperation(feature)) {
    			hasCalculatedItems = true;
    			break;
    		}
    	}
    	
    	if (!hasCalculatedItems)
    		return null;
    	
    	ReportDataSet reportDataSet = util.getBiFactory().createReportDataSet();
        util.processNewObject(dataSet, reportDataSet, true);

        // set query type based on how it is used in the model
        String subtype = "VARIABLES";
        if (dataSet.getDestinationOfClassifierMap() != null) {
        	MIRClassifierMap classifierMap = dataSet.getDestinationOfClassifierMap();
        	if (classifierMap.getSourceClassifierCount() > 0) {
            	boolean isReportQuery = false;
            	
            	MIRClassifier sourceClassifier = classifierMap.getSourceClassifier(null);
            	if (sourceClassifier.isInstanceOf((short) 106))
            		isReportQuery = true;
	    		
            	if (isReportQuery)
            		subtype = "USAGE";
        	}
        }
        
        reportDataSet.setSubtype(subtype);

        // add query data items
    	Iterator itDataItems = dataSet.getFeatureIterator();
    	while (itDataItems.hasNext()) {
    		MIRFeature feature = (MIRFeature) itDataItems.next();

    		if (!isDefinedByOperation(feature))
    			continue;
    		else {
	            ReportDataItem reportDataItem = util.getBiFactory().createReportDataItem();
	            util.processNewObject(feature, reportDataItem, true);
	            // Sequence follows the feature position in the data set.
	            reportDataItem.setSequence(new Integer(feature.getPosition()));

	            // create an expression if there is an operation on the feature map
	        	MIRFeatureMap featureMap = feature.getDestinationOfFeatureMap();
	        	if (featureMap != null) {
	        		String operation = featureMap.getOperation();
	        		
	        		if (operation != null && operation.length() > 0) {
	        			reportDataItem.setValueExpression(operation);
	        		}
	        	}
	            
	        	reportDataItem.setOf_ReportDataSet(reportDataSet);
    		}
    	}
    
    	return reportDataSet;
    }

    @ExportMap ({
        @ClassMap(mirClass = MIRDataSet.class, toolClass = ReportDataSet.class, attrs = {}, calls="ExportUtil.processNewObject"),
        @ClassMap(mirClass = MIRClassifierMap.class, toolClass = ReportDataSet.class, attrs = {
                @AttrMap (mirName = "operation", toolName = "queryExpression")
            }),
        @ClassMap(mirClass = MIRFeatureMap.class, toolClass = ReportDataItem.class, attrs = {
                @AttrMap (mirName = "operation", toolName = "valueExpression")
            }),
    })
    private ReportDataSet createReportDataSet(MIRDataSet dataSet)
    {
    	ReportDataSet reportDataSet = util.getBiFactory().createReportDataSet();
        util.processNewObject(dataSet, reportDataSet, true);

        // namespace is the path of parent names below the model
        String systemName = null;
        
        // Example: a data set under A, then B, below the model gets the namespace "A\B". A data
        // set directly under the model gets a null namespace.
        MIRObject parent = dataSet.getParent();
        while (parent != null && !parent.isInstanceOf((short) 218)) {
            if (systemName == null)
            	systemName = parent.getName();
            else
            	systemName = parent.getName() + "\\" + systemName;
            	
            parent = parent.getParent();
        }

        reportDataSet.setNameSpace(systemName);

        // set query type based on how it is used in the model
        String subtype = "SUB QUERY";
        // The Variables native type wins. Otherwise the subtype is QUERY only when the map from
        // getSourceOfClassifierMap(null) targets an object passing the (short) 122 check.
        if (dataSet.getNativeType().equals("Variables")) {
        	subtype = "VARIABLES";
            
        } else {
	        // check for a link to a report data set
	        if (dataSet.getSourceOfClassifierMapCount() > 0) {
	    		MIRClassifierMap classifierMap = dataSet.getSourceOfClassifierMap(null);
	        	
	    		MIRClassifier destination = classifierMap.getDestinationClassifier();
	    		if (destination.isInstanceOf((short) 122))
	        		subtype = "QUERY";
	    	}
        }
        
        reportDataSet.setSubtype(subtype);

        // query expression from the SQL statement property or the classifier map operation
        MIRPropertyValue mirPropertyValue;
    	String value = null;
        // The SQL Statement property takes precedence; an empty result sets no query expression.
        if((mirPropertyValue = dataSet.getPropertyValue("SQL Statement")) != null  && mirPropertyValue.getValue() != null )
        	value = mirPropertyValue.getValue();
        else if (dataSet.getDestinationOfClassifierMap() != null)
        	value = dataSet.getDestinationOfClassifierMap().getOperation();
	    
        if (value != null && !value.isEmpty())
        	reportDataSet.setQueryExpression(value);
        
    	// add query data items
    	List<MIRCondition> detailFilters = new ArrayList<MIRCondition>();
    	List<MIRCondition> summaryFilters = new ArrayList<MIRCondition>();
    	
    	Iterator itFeatures = dataSet.getFeatureIterator();
    	while (itFeatures.hasNext()) {
    		MIRFeature feature = (MIRFeature) itFeatures.next();

    		if (feature.isInstanceOf((short) 84)) {
    			// filter, if based on a data set then it is a filter on a column of the database
    			// and should ignored, this should cover query item and database column filters
    			boolean isSqlFilter = false;
    			
    			MIRFeatureMap featureMap = feature.getDestinationOfFeatureMap();
    			// A filter counts as an SQL filter when the first matched object of any source
    			// feature passes the (short) 84 or 89 check. Such filters add nothing to the
    			// condition and get no prompt.
    			if (featureMap != null && featureMap.getSourceFeatureCount() > 0) {
    				Iterator itSourceFeatures = featureMap.getSourceFeatureIterator();
    				while (itSourceFeatures.hasNext()) {
        				MIRFeature sourceFeature = (MIRFeature) itSourceFeatures.next();
        				
        				Set matchedObjects = util.findSameObjects(sourceFeature);
        				if (matchedObjects != null && !matchedObjects.isEmpty()) {
        					MIRObject matchedObject =  (MIRObject) matchedObjects.iterator().next();
        					if (matchedObject.isInstanceOf((short) 84)
        							|| matchedObject.isInstanceOf((short) 89)) {
        						isSqlFilter = true;
        						break;
        					}
        				}
    				}
    			}
                
                // if not an SQL filter, extract expression and export it as a user prompt
                if (!isSqlFilter) {
		    		String text = null;
		    		MIRFeatureMap destinationFeatureMap = feature.getDestinationOfFeatureMap();
	    			if (destinationFeatureMap != null) {
	    				text = destinationFeatureMap.getOperation();
	    				
	    				// ignore filter operation that just passes through the classifiermap operation
	    		    	MIRClassifierMap destinationClassifierMap = destinationFeatureMap.getClassifierMap();
	    	    		if (destinationClassifierMap != null) {
	    	    			// Drops a filter operation identical to the classifier map operation,
	    	    			// so it is not repeated in the condition.
	    	    			if (destinationClassifierMap.getOperation() != null 
	    	    					&& destinationClassifierMap.getOperation().equals(text)) {
	    	    				// classifier map operation is the same as feature map's
	    	    				text = null;
	    	    			}
	    	    		}
	    			}
	    		
		    		if (text != null && !text.isEmpty()) {
		    			// append operation to the list of filters for the classifier
		    			String queryExpression = reportDataSet.getCondition();
		    			// Filters accumulate in feature order, e.g. "a" then "b" gives "a || b".
		    			if (queryExpression != null && !queryExpression.isEmpty())
		    				queryExpression += " || " + text;
		    			else
		    				queryExpression = text;
		    			reportDataSet.setCondition(queryExpression);
		    			
		    			// collect filters to export them as prompts
		    			String nativeType = feature.getNativeType();
		                // Filters of any other native type still extend the condition but get no
		                // prompt.
		                if (nativeType.equals("DetailFilter")) {
		                	detailFilters.add((MIRCondition) feature);
		                } else if (nativeType.equals("SummaryFilter")) {
		                	summaryFilters.add((MIRCondition) feature);
		                }
		    		}
                }
    		} else {
                ReportDataItem reportDataItem = util.getBiFactory().createReportDataItem();
                util.processNewObject(feature, reportDataItem, true);
                reportDataItem.setSequence(new Integer(feature.getPosition()));

                // create an expression if there is an operation on the feature map
            	MIRFeatureMap featureMap = feature.getDestinationOfFeatureMap();
            	if (featureMap != null) {
            		String operation = featureMap.getOperation();
            		
            		if (operation != null && operation.length() > 0) {
            			reportDataItem.setValueExpression(operation);
            		}
            	}
                
                reportDataItem.setOf_ReportDataSet(reportDataSet);
    		}
    	}

    	// export prompts for detail filters
    	int conditionPos = 0;
    	for (MIRCondition condition : detailFilters) {
    		// format condition expression as a prompt display text
    		condition.setName(String.format("%s %s %d %s", CONDITION_SEPARATOR, DETAIL_FILTER, conditionPos + 1, CONDITION_SEPARATOR));
    		createQueryCondition(condition, reportDataSet, conditionPos++, "DETAIL_FILTER");
    	}
    	
    	// export prompts for summary filters
    	conditionPos = 0;
    	for (MIRCondition condition : summaryFilters) {
    		// format expression as a prompt display text
    		condition.setName(String.format("%s %s %d %s", CONDITION_SEPARATOR, SUMMARY_FILTER, conditionPos + 1, CONDITION_SEPARATOR));
    		createQueryCondition(condition, reportDataSet, conditionPos++, "SUMMARY_FILTER");
    	}

    	return reportDataSet;
    }
    
    /**
     * Exports one filter prompt; position becomes the sequence and subtype separates detail from
     * summary filters.
     */
    private ReportDataItem createQueryCondition(MIRCondition condition, ReportDataSet reportDataSet, int position, String subtype) {
        ReportDataItem reportDataItem = util.getBiFactory().createReportDataItem();
        util.processNewObject(condition, reportDataItem, true);
        reportDataItem.setSequence(position);
        reportDataItem.setSubtype(subtype);

        // create an expression if there is an operation on the feature map
    	MIRFeatureMap featureMap = condition.getDestinationOfFeatureMap();
    	if (featureMap != null) {
    		String operation = featureMap.getOperation();
    		
    		if (operation != null && operation.length() > 0) {
    			reportDataItem.setValueExpression(operation);
    		}
    	}
        
        reportDataItem.setOf_ReportDataSet(reportDataSet);
        
        return reportDataItem;
    }
}
