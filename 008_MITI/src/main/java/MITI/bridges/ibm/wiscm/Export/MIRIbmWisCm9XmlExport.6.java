package MITI.bridges.ibm.wiscm.Export;
import ASCLModel.ASCLBI.OLAPAggregation;
import ASCLModel.ASCLBI.OLAPCollection;
import ASCLModel.ASCLBI.OLAPFilter;
import ASCLModel.ASCLBI.OLAPHierarchy;
import ASCLModel.ASCLBI.OLAPLevel;
import ASCLModel.ASCLBI.OLAPLevelElement;
import ASCLModel.ASCLBI.OLAPMember;
import ASCLModel.ASCLBI.ReportField;
import ASCLModel.ASCLBI.ReportGroup;
import ASCLModel.ASCLBI.ReportObject;
import MITI.bridges.ibm.wiscm.annotations.AttrMap;
import MITI.bridges.ibm.wiscm.annotations.ClassMap;
import MITI.bridges.ibm.wiscm.annotations.ExportMap;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.MultiModelExport;
import MITI.sdk.MIRAggregationOperatorType;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRHierarchy;
import MITI.sdk.MIRHierarchyLevelAssociation;
import MITI.sdk.MIRLevel;
import MITI.sdk.MIRLevelAttribute;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRReportAxis;
import MITI.sdk.MIRReportBlock;
import MITI.sdk.MIRReportField;
import MITI.sdk.MIRReportItem;
import MITI.sdk.MIRReportPage;
import MITI.sdk.MIRReportPageBody;
import MITI.sdk.MIRReportPageFooter;
import MITI.sdk.MIRReportPageHeader;
import MITI.sdk.MIRReportRectangle;
import MITI.sdk.MIRReportText;
import MITI.sdk.MIRType;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Maps MIR report items and OLAP dimensions and datasets onto ASCL BI objects. The ExportMap
 * annotations record the attribute mapping that the methods below carry out.
 */
public class MIRIbmWisCm9XmlExport extends JavaBridge implements MultiModelExport {

	private ExportUtil 		util 					= null;
	private boolean 		doExportLevels 			= false;

	/**
	 * Objects collected here get a later pass. As a HashSet, adding the same feature or dimension
	 * more than once keeps only one entry.
	 */
	private HashSet<MIRModelObject> postProcessObjects;
	
	// #region ===== Code for ReportGroup and ReportField ===================
	
	@ExportMap({
			@ClassMap(mirClass=MIRReportField.class, toolClass=ReportField.class, attrs= {
					@AttrMap(mirName="position", toolName="sequence")
					}, calls="ExportUtil.processNewObject"
			),
			@ClassMap(mirClass=MIRReportAxis.class, toolClass=ReportGroup.class, attrs= {
					@AttrMap(mirName="position", toolName="sequence")
					}, calls="ExportUtil.processNewObject"
			),@ClassMap(mirClass=MIRReportBlock.class, toolClass=ReportGroup.class, attrs= {
					@AttrMap(mirName="position", toolName="sequence")
					}, calls="ExportUtil.processNewObject"
			),@ClassMap(mirClass=MIRReportPage.class, toolClass=ReportGroup.class, attrs= {
					@AttrMap(mirName="position", toolName="sequence")
					}, calls="ExportUtil.processNewObject"
			),@ClassMap(mirClass=MIRReportPageBody.class, toolClass=ReportGroup.class, attrs= {
					@AttrMap(mirName="position", toolName="sequence")
					}, calls="ExportUtil.processNewObject"
			),@ClassMap(mirClass=MIRReportPageHeader.class, toolClass=ReportGroup.class, attrs= {
					@AttrMap(mirName="position", toolName="sequence")
					}, calls="ExportUtil.processNewObject"
			),@ClassMap(mirClass=MIRReportPageFooter.class, toolClass=ReportGroup.class, attrs= {
					@AttrMap(mirName="position", toolName="sequence")
					}, calls="ExportUtil.processNewObject"
			),@ClassMap(mirClass=MIRReportRectangle.class, toolClass=ReportGroup.class, attrs= {
					@AttrMap(mirName="position", toolName="sequence")
					}, calls="ExportUtil.processNewObject"
			),@ClassMap(mirClass=MIRReportText.class, toolClass=ReportGroup.class, attrs= {
					@AttrMap(mirName="position", toolName="sequence")
					}, calls="ExportUtil.processNewObject"
			)
	})
	private ReportObject createReportObject(MIRReportItem pMirReportItem){
		// Builds the report object tree recursively. Fields are always leaves. Only groups walk
		// their child report items.
		ReportObject retReportObject = null;

		// fields become a ReportField, all other items a ReportGroup
		if (pMirReportItem.isInstanceOf((short) 123)){
			ReportField wReportField = util.getBiFactory().createReportField();
			util.processNewObject(pMirReportItem, wReportField, util.getDisplayName(pMirReportItem));
			// Only fields are recorded for post-processing. Groups are not.
			postProcessObjects.add(pMirReportItem);
			retReportObject = wReportField;

			wReportField.setSequence(new Integer(pMirReportItem.getPosition()));
		}
		else{
			ReportGroup wReportGroup = util.getBiFactory().createReportGroup();
			util.processNewObject(pMirReportItem, wReportGroup, util.getDisplayName(pMirReportItem));
			retReportObject = wReportGroup;

			wReportGroup.setSequence(new Integer(pMirReportItem.getPosition()));

			// set the group type
			switch (pMirReportItem.getElementType()){
			case 121:
				wReportGroup.setGroupType(ASCLModel.ASCLBI.GroupTypeEnum.CHART_LITERAL);
				break;
			case 125:
				wReportGroup.setGroupType(ASCLModel.ASCLBI.GroupTypeEnum.LIST_LITERAL);
				break;
			case 126:
				wReportGroup.setGroupType(ASCLModel.ASCLBI.GroupTypeEnum.MATRIX_LITERAL);
				break;
			case 127:
				wReportGroup.setGroupType(ASCLModel.ASCLBI.GroupTypeEnum.PAGE_LITERAL);
				break;
			case 128:
				wReportGroup.setGroupType(ASCLModel.ASCLBI.GroupTypeEnum.PAGEBODY_LITERAL);
				break;
			case 129:
				wReportGroup.setGroupType(ASCLModel.ASCLBI.GroupTypeEnum.PAGEFOOTER_LITERAL);
				break;
			case 130:
				wReportGroup.setGroupType(ASCLModel.ASCLBI.GroupTypeEnum.PAGEHEADER_LITERAL);
				break;
			case 131:
				wReportGroup.setGroupType(ASCLModel.ASCLBI.GroupTypeEnum.RECTANGLE_LITERAL);
				break;
			case 132:
				wReportGroup.setGroupType(ASCLModel.ASCLBI.GroupTypeEnum.TABLE_LITERAL);
				break;
			case 133:
				wReportGroup.setGroupType(ASCLModel.ASCLBI.GroupTypeEnum.TEXT_LITERAL);
				break;
			}

			// and now create all the children of this one
			Iterator<?> wIter = pMirReportItem.getChildReportItemIterator();
			while(wIter.hasNext()){
				MIRReportItem wMirChildReportItem = (MIRReportItem)wIter.next();
				ReportObject wChildReportObject = createReportObject(wMirChildReportItem);
				// A child comes back as either a group or a field, and both kinds are attached to
				// this group as their parent.
				if (wChildReportObject instanceof ReportGroup){
					((ReportGroup)wChildReportObject).setOf_ReportGroup(wReportGroup);
				}
				else if (wChildReportObject instanceof ReportField){
					((ReportField)wChildReportObject).setOf_ReportGroup(wReportGroup);
				}
			}
		}
		return retReportObject;
	}
	
	// #endregion ===== Code for ReportGroup and ReportField ===============

	// #region ===== Code for OLAP Models ==================================

	@ExportMap({
			@ClassMap(mirClass=MIRDimension.class, toolClass=OLAPCollection.class, attrs= {
					@AttrMap(mirName="type", toolName="collectionType")
					}, calls="ExportUtil.processNewObject"
			),
			@ClassMap(mirClass=MIRCondition.class, toolClass=OLAPFilter.class, attrs= {
					}, calls="ExportUtil.processNewObject"
			),
			@ClassMap(mirClass=MIRFeatureMap.class, toolClass=OLAPFilter.class, attrs= {
					@AttrMap(mirName="operation", toolName="filterExpression")
			}),
			@ClassMap(mirClass=MIRDimensionAttribute.class, toolClass=OLAPMember.class, attrs= {
					@AttrMap(mirName="nativeId", toolName="namespace"),
					@AttrMap(mirName="position", toolName="sequence"),
					@AttrMap(mirName="hide", toolName="isExcluded"),
					@AttrMap(mirName="sort", toolName="isSorted")
					}, calls="ExportUtil.processNewObject"
			),
			@ClassMap(mirClass=MIRMeasure.class, toolClass=OLAPMember.class, attrs= {
					@AttrMap(mirName="nativeId", toolName="namespace"),
					@AttrMap(mirName="position", toolName="sequence"),
					@AttrMap(mirName="hide", toolName="isExcluded"),
					@AttrMap(mirName="sort", toolName="isSorted"),
					@AttrMap(mirName="defaultAggregation", toolName="defaultAggregation")
					}, calls="ExportUtil.processNewObject"
			),
			@ClassMap(mirClass=MIRFeatureMap.class, toolClass=OLAPMember.class, attrs= {
					@AttrMap(mirName="operation", toolName="sourceExpression, isComputed")
			}),
			@ClassMap(mirClass=MIRDerivedType.class, toolClass=OLAPMember.class, attrs= {
					@AttrMap(mirName="dataType", toolName="dataType"),
					@AttrMap(mirName="length", toolName="length"),
					@AttrMap(mirName="scale", toolName="scale")
			})
	})

	private OLAPCollection createOlapCollection(MIRDimension pMirDimension){
		// Returns null for a stitched destination, so callers must handle a null collection. In
		// that case nothing is created or recorded.
		OLAPCollection retOLAPCollection = null;
		
		if (checkIfStitchedDestination(pMirDimension)){
			return retOLAPCollection;
		}
		
		
		retOLAPCollection = util.getBiFactory().createOLAPCollection();
		util.processNewObject(pMirDimension, retOLAPCollection, true);
		postProcessObjects.add(pMirDimension);

		// dimension type
		switch (pMirDimension.getType()){
		// Any type other than 0, 1 or 2 falls back to a regular collection.
		case 0: 
			retOLAPCollection.setCollectionType(ASCLModel.ASCLBI.CollectionTypeEnum.FACT_LITERAL);
			break;
		case 1: 
			retOLAPCollection.setCollectionType(ASCLModel.ASCLBI.CollectionTypeEnum.TIME_LITERAL);
			break;
		case 2:
			retOLAPCollection.setCollectionType(ASCLModel.ASCLBI.CollectionTypeEnum.REGULAR_LITERAL);
			break;
		default: 
			retOLAPCollection.setCollectionType(ASCLModel.ASCLBI.CollectionTypeEnum.REGULAR_LITERAL);
			break;
		}

		// now, check if there is a where clause for the dimension
		MIRClassifierMap wClassifierMap = pMirDimension.getDestinationOfClassifierMap();
		// The query expression is only set when the classifier map has a non-empty operation. A
		// missing or empty operation leaves it unset.
		if (wClassifierMap != null  &&  wClassifierMap.getOperation() != null && wClassifierMap.getOperation().length() > 0){
			retOLAPCollection.setQueryExpression(wClassifierMap.getOperation());
		}
		
		// and all the features
		Iterator<?> wIter = pMirDimension.getFeatureIterator();
		while (wIter.hasNext()){
			MIRFeature wMirFeature = (MIRFeature)wIter.next();
			// Every feature is recorded, including conditions that later produce no filter.
			postProcessObjects.add(wMirFeature);
			
			// conditions become filters
			if (wMirFeature.isInstanceOf((short) 84)){
				boolean doExportFeature = true;
				MIRFeatureMap wFMap = wMirFeature.getDestinationOfFeatureMap();
				if (wFMap != null) {
					MIRFeature wSourceFeature = wFMap.getSourceFeature(null);
					if (wSourceFeature != null) {
						// A condition is skipped when its feature map's source is the same kind of
						// feature and the map's operation equals that source's native id. Any
						// other operation text is exported as a filter.
						if (wSourceFeature.isInstanceOf((short) 84)							// external condition feature-maps
								&&  wSourceFeature.getNativeId().equals(wFMap.getOperation()))	// -> ignore these, i.e. only export where-clause on column
							doExportFeature = false;
					}
				}
				
				if (doExportFeature) {
					String wQueryExpression = "";
					if (wFMap != null) wQueryExpression = wFMap.getOperation();
					
					// No filter is created when the condition has no feature map or its operation
					// is null or empty.
					if (wQueryExpression != null && !wQueryExpression.isEmpty()) {
						// conditions 
						OLAPFilter wOLAPFilter = util.getBiFactory().createOLAPFilter();
						util.processNewObject(wMirFeature, wOLAPFilter, true);
						wOLAPFilter.setFilterExpression(wQueryExpression);
						wOLAPFilter.setOf_OLAPCollection(retOLAPCollection);
						// The filter is both owned by the collection and listed as used by it.
						wOLAPFilter.getUsedBy_OLAPCollection().add(retOLAPCollection);
					}
				}
			}
			else{
				// attributes and measures
				OLAPMember wOLAPMember = util.getBiFactory().createOLAPMember();
				util.processNewObject(wMirFeature, wOLAPMember, true);
				wOLAPMember.setSequence(new Integer(wMirFeature.getPosition()));

				if (wMirFeature.getType() != null) {
					wOLAPMember.setLength(wMirFeature.getType().getLength());
					wOLAPMember.setScale(wMirFeature.getType().getScale());
				}

				// initialize as regular member by default
				wOLAPMember.setMemberType(ASCLModel.ASCLBI.MemberTypeEnum.REGULAR_LITERAL);

				// and specificaly for attributes
				if (wMirFeature.isInstanceOf((short) 88)){
					wOLAPMember.setIsExcluded(((MIRDimensionAttribute)wMirFeature).getHide());
					wOLAPMember.setIsSorted(((MIRDimensionAttribute)wMirFeature).getSort());
				}
				
				else if (wMirFeature.isInstanceOf((short) 97)){
					// measure-specific properties
					wOLAPMember.setMemberType(ASCLModel.ASCLBI.MemberTypeEnum.MEASURE_LITERAL);
					wOLAPMember.setIsExcluded(((MIRMeasure)wMirFeature).getHide());
					wOLAPMember.setIsSorted(((MIRMeasure)wMirFeature).getSort());
					// The aggregation below reads this string, so it must be set first.
					wOLAPMember.setDefaultAggregation(MIRAggregationOperatorType.toString(((MIRMeasure)wMirFeature).getDefaultAggregation()));

					// also create an aggregation
					OLAPAggregation wOLAPAggregation = util.getBiFactory().createOLAPAggregation();
					// The aggregation has no MIR source object, so it gets an id directly instead
					// of going through processNewObject.
					util.assignId(wOLAPAggregation);
					wOLAPAggregation.setName(wOLAPMember.getDefaultAggregation());
					wOLAPAggregation.setAggregationRule(wOLAPMember.getDefaultAggregation());

					wOLAPMember.getHas_OLAPAggregation().add(wOLAPAggregation);
				}

				// in any case
				// see of there is a feature-map with sourcexpanssion
				MIRFeatureMap wFeatureMap = wMirFeature.getDestinationOfFeatureMap();
				if (wFeatureMap != null){
					// ok, we have something...
					// we may have create a source expression with a where clause in a property value
					String wSourceExpression = wFeatureMap.getOperation();
					
					// where clause ? 
					MIRPropertyValue wPropertyValue = wFeatureMap.getPropertyValue("WhereClause");
					// Example: operation "SUM(x)" with WhereClause "y > 0" gives "SUM(x) WHERE y >
					// 0". With an empty or null operation the result is just "y > 0".
					if (wPropertyValue != null && wPropertyValue.getValue() != null && wPropertyValue.getValue().length() > 0) {
						if (wSourceExpression != null && wSourceExpression.length() > 0){
							wSourceExpression = wSourceExpression + " WHERE ";
						}
						else{
							wSourceExpression = "";
						}
						wSourceExpression = wSourceExpression + wPropertyValue.getValue();
					}
						
						// ok, now set the source expression
					if (wSourceExpression != null && wSourceExpression.length() > 0){
						wOLAPMember.setSourceExpression(wSourceExpression);
						wOLAPMember.setIsComputed(true);
					}
				}

				// The final member type depends only on whether the feature is a measure. This
				// overrides the earlier settings.
				if (wMirFeature.isInstanceOf((short) 97)){
					wOLAPMember.setMemberType(ASCLModel.ASCLBI.MemberTypeEnum.MEASURE_LITERAL);
				}
				else{
					wOLAPMember.setMemberType(ASCLModel.ASCLBI.MemberTypeEnum.REGULAR_LITERAL);
				}
				
				// derive the type
				MIRType wType = wMirFeature.getType();
				if (wType != null){
					wOLAPMember.setDataType(wType.getDataType());
				}

				// connect
				wOLAPMember.setOf_OLAPCollection(retOLAPCollection);

			}
		}

		
		// then, the hierarchies/levels
		if (doExportLevels == true){
			wIter = pMirDimension.getLevelIterator();
			while(wIter.hasNext()){
				MIRLevel wMirLevel = (MIRLevel)wIter.next();
				OLAPLevel wOlapLevel = createOlapLevel(wMirLevel);
				// Levels are built after the feature loop above. This way each level element can
				// look up the member already created for its dimension attribute.
				wOlapLevel.setOf_OLAPCollection(retOLAPCollection);
			}

			// now the hierarchies
			wIter = pMirDimension.getHierarchyIterator();
			while(wIter.hasNext()){
				MIRHierarchy wMirHierarchy = (MIRHierarchy)wIter.next();
				OLAPHierarchy wOlapHierarchy = createOlapHierarchy(wMirHierarchy);
				wOlapHierarchy.setOf_OLAPCollection(retOLAPCollection);
				
				// if this hierarchy is the default for a dimension
				// we can mark the same hierarchy directly as the default hierarchy for the OLAPCollection
				if (wMirHierarchy.getDefaultOfDimension() != null){
					wOlapHierarchy.setIsDefaultFor_OLAPCollection(retOLAPCollection);
				}
			}
		}
		

		// and finally, set isa/detail associations
		wIter = pMirDimension.getFeatureIterator();
		while(wIter.hasNext()){
			MIRFeature wMirFeature = (MIRFeature)wIter.next();
			if (wMirFeature.isInstanceOf((short) 88)){
				MIRDimensionAttribute wMirDimensionAttribute = (MIRDimensionAttribute)wMirFeature;
				OLAPMember wOLAPMemberBaseAttribute = (OLAPMember) util.getMdsObject(wMirDimensionAttribute);

				// walk down descriptive attributes 
				Iterator<?> wChildIter = wMirDimensionAttribute.getDescriptiveDimensionAttributeIterator();
				while(wChildIter.hasNext()){
					MIRDimensionAttribute wMirChildDimensionAttribute = (MIRDimensionAttribute)wChildIter.next();
					OLAPMember wOLAPMemberChildAttribute = (OLAPMember) util.getMdsObject(wMirChildDimensionAttribute);

					// A child attribute with no member created for it gets no detail link.
					if (wOLAPMemberChildAttribute != null){
						wOLAPMemberChildAttribute.setDetailOf_OLAPMember(wOLAPMemberBaseAttribute);
					}

				}
				
			}
		}
		
		return retOLAPCollection;
	}

	
	/**
	 * Dataset variant. Every member is regular, with no attribute or measure properties. There are
	 * no levels or hierarchies and no detail links. Like the dimension variant, it returns null
	 * for a stitched destination.
	 */
	private OLAPCollection createOlapCollection(MIRDataSet pMirDataSet){
		OLAPCollection retOLAPCollection = null;
		
		if (checkIfStitchedDestination(pMirDataSet)){
			return retOLAPCollection;
		}

		
		retOLAPCollection = util.getBiFactory().createOLAPCollection();
		util.processNewObject(pMirDataSet, retOLAPCollection, true);
		postProcessObjects.add(pMirDataSet);
		

		// dataset is always a regular collection
		retOLAPCollection.setCollectionType(ASCLModel.ASCLBI.CollectionTypeEnum.REGULAR_LITERAL);


		// now, check if there is a where clause for the dataset
		MIRClassifierMap wClassifierMap = pMirDataSet.getDestinationOfClassifierMap();
		if (wClassifierMap != null && wClassifierMap.getOperation() != null && wClassifierMap.getOperation().length() > 0){
			retOLAPCollection.setQueryExpression(wClassifierMap.getOperation());
		}
		
		// and all the features
		Iterator<?> wIter = pMirDataSet.getFeatureIterator();
		while (wIter.hasNext()){
			MIRFeature wMirFeature = (MIRFeature)wIter.next();
			// Every feature is recorded, including conditions that later produce no filter.
			postProcessObjects.add(wMirFeature);

			// conditions become filters
			if (wMirFeature.isInstanceOf((short) 84)){
				boolean doExportFeature = true;
				MIRFeatureMap wFMap = wMirFeature.getDestinationOfFeatureMap();
				if (wFMap != null) {
					MIRFeature wSourceFeature = wFMap.getSourceFeature(null);
					if (wSourceFeature != null) {
						// Same rule as for dimensions: a condition mapped from the same kind of
						// feature with an operation equal to that feature's native id is not
						// exported.
						if (wSourceFeature.isInstanceOf((short) 84)							// external condition feature-maps
								&&  wSourceFeature.getNativeId().equals(wFMap.getOperation()))	// -> ignore these, i.e. only export where-clause on column
							doExportFeature = false;
					}
				}
				
				if (doExportFeature) {
					String wQueryExpression = "";
					if (wFMap != null) wQueryExpression = wFMap.getOperation();
					
					// No filter is created when the condition has no feature map or its operation
					// is null or empty.
					if (wQueryExpression != null && !wQueryExpression.isEmpty()) {
						// conditions 
						OLAPFilter wOLAPFilter = util.getBiFactory().createOLAPFilter();
						util.processNewObject(wMirFeature, wOLAPFilter, true);
						wOLAPFilter.setFilterExpression(wQueryExpression);
						wOLAPFilter.setOf_OLAPCollection(retOLAPCollection);
						wOLAPFilter.getUsedBy_OLAPCollection().add(retOLAPCollection);
					}
				}
			}
			else{
				// attributes and measures
				OLAPMember wOLAPMember = util.getBiFactory().createOLAPMember();
				util.processNewObject(wMirFeature, wOLAPMember, true);
				wOLAPMember.setSequence(new Integer(wMirFeature.getPosition()));

				if (wMirFeature.getType() != null) {
					wOLAPMember.setLength(wMirFeature.getType().getLength());
					wOLAPMember.setScale(wMirFeature.getType().getScale());
				}

				// initialize as regular member by default
				wOLAPMember.setMemberType(ASCLModel.ASCLBI.MemberTypeEnum.REGULAR_LITERAL);

				// in any case
				// see of there is a feature-map with sourcexpanssion
				MIRFeatureMap wFeatureMap = wMirFeature.getDestinationOfFeatureMap();
				if (wFeatureMap != null){
					// ok, we have something...
					// we may have create a source expression with a where clause in a property value
					String wSourceExpression = wFeatureMap.getOperation();
					
					// where clause ? 
					MIRPropertyValue wPropertyValue = wFeatureMap.getPropertyValue("WhereClause");
					// Example: operation "a + b" with WhereClause "c = 1" gives "a + b WHERE c =
					// 1". An empty operation leaves just "c = 1".
					if (wPropertyValue != null && wPropertyValue.getValue() != null && wPropertyValue.getValue().length() > 0) {
						if (wSourceExpression != null && wSourceExpression.length() > 0){
							wSourceExpression = wSourceExpression + " WHERE ";
						}
						else{
							wSourceExpression = "";
						}
						wSourceExpression = wSourceExpression + wPropertyValue.getValue();
					}
						
						// ok, now set the source expression
					if (wSourceExpression != null && wSourceExpression.length() > 0){
						wOLAPMember.setSourceExpression(wSourceExpression);
						wOLAPMember.setIsComputed(true);
					}
				}

				// Dataset members are always regular.
				wOLAPMember.setMemberType(ASCLModel.ASCLBI.MemberTypeEnum.REGULAR_LITERAL);
				
				// derive the type
				MIRType wType = wMirFeature.getType();
				if (wType != null){
					wOLAPMember.setDataType(wType.getDataType());
				}

				// connect
				wOLAPMember.setOf_OLAPCollection(retOLAPCollection);
			}
		}
		
		return retOLAPCollection;
	}


	@ExportMap({
			@ClassMap(mirClass=MIRLevel.class, toolClass=OLAPLevel.class, attrs= {
					}, calls="ExportUtil.processNewObject"
			),
			@ClassMap(mirClass=MIRHierarchyLevelAssociation.class, toolClass=OLAPLevel.class, attrs= {
					@AttrMap(mirName="position", toolName="depth")
			}),
			@ClassMap(mirClass=MIRLevelAttribute.class, toolClass=OLAPLevelElement.class, attrs= {
					@AttrMap(mirName="name", toolName="name"),
					@AttrMap(mirName="position", toolName="sequence")
			}),
			@ClassMap(mirClass=MIRLevel.class, toolClass=OLAPLevelElement.class, attrs= {
					@AttrMap(mirName="nativeId", toolName="namespace")
			})
	})
	private OLAPLevel createOlapLevel(MIRLevel pMirLevel){
		// Creates the level and its level elements. The caller attaches the level to its
		// collection.
		OLAPLevel wOlapLevel = util.getBiFactory().createOLAPLevel();
		util.processNewObject(pMirLevel, wOlapLevel, true);

		// get level depth from the hierarchyLevelAssociation
		if (pMirLevel.getHierarchyLevelAssociationCount() == 1){
			MIRHierarchyLevelAssociation wMirHierarchyLevelAssociation = (MIRHierarchyLevelAssociation) pMirLevel.getHierarchyLevelAssociationIterator().next();
			
			String wName = wMirHierarchyLevelAssociation.getName();
			if (wName != null && wName.length() > 0){
				wOlapLevel.setName(wName);
			}

			// The association's position is narrowed to an int depth.
			wOlapLevel.setLevelDepth((int)wMirHierarchyLevelAssociation.getPosition());
		}

		// and its attributes (= level elements)
		Iterator<?>	wIter = pMirLevel.getFeatureIterator();
		while(wIter.hasNext()){
			// Every feature of a level is cast to MIRLevelAttribute. Any other feature type throws
			// ClassCastException.
			MIRLevelAttribute wMirLevelAttribute = (MIRLevelAttribute)wIter.next();

			OLAPLevelElement wOlapLevelElement = util.getBiFactory().createOLAPLevelElement();
			util.processNewObject(wMirLevelAttribute, wOlapLevelElement, true);
			wOlapLevelElement.setSequence(new Integer(wMirLevelAttribute.getPosition()));

			wOlapLevelElement.setOf_OLAPLevel(wOlapLevel);
			
			MIRDimensionAttribute wMirDimensionAttribute = wMirLevelAttribute.getDimensionAttribute();
			if (wMirDimensionAttribute != null) {
				// This relies on the dimension attribute's member already existing. The lookup
				// only succeeds because levels are built after the members.
				wOlapLevelElement.setIsa_OLAPMember( (OLAPMember) util.getMdsObject(wMirDimensionAttribute) );
			}

			// Any level key on the attribute marks this element as a key of its own level.
			if (wMirLevelAttribute.getLevelKey() != null){
				wOlapLevelElement.setIsKey_OLAPLevel(wOlapLevel);
			}
		}

		return wOlapLevel;
	}
	
	// #endregion ===========================================================

}
