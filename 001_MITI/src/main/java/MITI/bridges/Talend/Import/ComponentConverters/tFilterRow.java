/*
 * Converts a row-filter node into a filtering transformation. Its input dataset comes from the
 * node's input schema and its output from the FILTER schema, linked by a classifier map named
 * after the transformation, with each output attribute mapped by an operation that names a source
 * column. When the node is wired through the REJECT connector to an enabled node, a second map
 * named REJECT links the input to a reject dataset by matching column names. CONDITIONS and
 * LOGICAL_OP are joined into one expression held by a FILTER CONDITION feature on the output
 * dataset.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.ConnectionTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFilteringTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;

import java.util.Iterator;
import java.util.List;

import org.talend.designer.core.model.utils.emf.talendfile.ElementValueType;

public class tFilterRow extends AbstractComponentConverter
{

	@Override
	protected MIRTransformation createMirTransformation(NodeTypeWrapper node)
	{
		return new MIRFilteringTransformation();
	}

	@Override
	protected void internalConvert(MIRTransformation _transformation , NodeTypeWrapper node , MIRDiModel model)
	{
		MIRFilteringTransformation transformation = (MIRFilteringTransformation) _transformation;

		final MetadataTypeWrapper inputMetadata = node.getInputMetadata();
		final MetadataTypeWrapper outputMetadata = node.getOutputMetadataType("FILTER");

		final MIRTransformationDataSet srcTrDataset = (MIRTransformationDataSet) convertToDataSet(model, false, new MIRTransformationDataSet(), inputMetadata, node);
		final MIRTransformationDataSet filterDataset = (MIRTransformationDataSet) convertToDataSet(model, false, new MIRTransformationDataSet(), outputMetadata, node);
		final MIRClassifierMap filteringMap = new MIRClassifierMap();
		filteringMap.setName(transformation.getName());
		// convertToDataSet can return null, so each dataset is attached only when present, and
		// later steps check for null again.
		if (srcTrDataset != null)
		{
			transformation.addInputTransformationDataSet(srcTrDataset);
			filteringMap.addSourceClassifier(srcTrDataset);
		}
		if (filterDataset != null)
		{
			transformation.addOutputTransformationDataSet(filterDataset);
			filteringMap.addDestinationClassifier(filterDataset);
		}
		NodeTypeWrapper rejectedConnectedNode = null;

		// If several connections use REJECT, the last one found is kept.
		for (ConnectionTypeWrapper flow : node.getOutputDataConnections())
		{
			if (flow.getConnectorName().equals("REJECT"))
			{
				rejectedConnectedNode = flow.getTargetNode();
			}
		}

		// When the reject target is disabled, no reject dataset or map is built.
		if (rejectedConnectedNode != null && rejectedConnectedNode.isEnabled())
		{
			final MetadataTypeWrapper rejectedMetadataType = node.getOutputMetadataType("REJECT");
			final MIRTransformationDataSet rejectDataset = (MIRTransformationDataSet) convertToDataSet(model, false, new MIRTransformationDataSet(), rejectedMetadataType, node);

			if (rejectDataset != null && srcTrDataset != null)
			{
				final MIRClassifierMap rejectMap = new MIRClassifierMap();
				rejectMap.setName("REJECT");
				rejectMap.addSourceClassifier(srcTrDataset);
				transformation.addErrorTransformationDataSet(rejectDataset);
				rejectMap.addDestinationClassifier(rejectDataset);

				Iterator<MIRTransformationDataAttribute> itrRejectDatasetAttribute = rejectDataset.getFeatureIterator();
				while (itrRejectDatasetAttribute.hasNext())
				{
					MIRTransformationDataAttribute attribute = itrRejectDatasetAttribute.next();
					MIRFeature f = srcTrDataset.getFeature(attribute.getName());
					// Reject columns with no same-named input column get no feature map.
					if (f != null)
					{
						MIRFeatureMap rejectFeatureMap = new MIRFeatureMap();
						rejectFeatureMap.addDestinationFeature(attribute);
						rejectFeatureMap.addSourceFeature(f);
						rejectMap.addFeatureMap(rejectFeatureMap);
					}
				}
				transformation.addClassifierMap(rejectMap);
			}
		}

		if (filterDataset != null && srcTrDataset != null)
		{
			Iterator<MIRTransformationDataAttribute> itrFilterDatasetAttribute = filterDataset.getFeatureIterator();
			while (itrFilterDatasetAttribute.hasNext())
			{
				MIRTransformationDataAttribute attribute = itrFilterDatasetAttribute.next();
				MIRFeatureMap fMap = new MIRFeatureMap();
				fMap.addDestinationFeature(attribute);
				// The operation is the source dataset name, a dot and the attribute name, such as
				// row1.age; it is written even when no such source column exists.
				fMap.setOperation(srcTrDataset.getName() + "." + attribute.getName());
				filteringMap.addFeatureMap(fMap);
			}

		}

		transformation.addClassifierMap(filteringMap);

		String condition = node.getParameterValue("LOGICAL_OP");
		String filterCondition = new String();
		List<ElementValueType> conditionList = node.getParameterValues("CONDITIONS");
		// CONDITIONS holds four values per condition: the column at offset 0, the operator at 2
		// and the value at 3, while offset 1 is not read; integer division drops a trailing
		// partial group.
		for (int i = 0; i < (conditionList.size()) / 4; i++)
		{

			ElementValueType elemColumn = conditionList.get(i * 4);
			ElementValueType elemOperator = conditionList.get(i * 4 + 2);
			ElementValueType elemValue = conditionList.get(i * 4 + 3);
			String srcClsName = "";
			if (srcTrDataset != null)
			{
				srcClsName = srcTrDataset.getName();
			}
			// With LOGICAL_OP && and source row1, the conditions (age, >, 18) and (name, ==, x)
			// give row1.age > 18&&row1.name == x; the operator goes only between terms, with no
			// spaces around it. With no source dataset, each term starts with a bare dot.
			filterCondition += (filterCondition.isEmpty() ? "" : condition) + srcClsName + "." + elemColumn.getValue() + " " + elemOperator.getValue() + " " + elemValue.getValue();

		}
		MIRCondition filterConditionFeature = new MIRCondition();
		filterConditionFeature.setName("FILTER CONDITION");
		MIRFeatureMap filterFeatureMap = new MIRFeatureMap();
		filterFeatureMap.addDestinationFeature(filterConditionFeature);
		filterFeatureMap.setOperation(filterCondition);

		// The condition feature is added after the attribute loop above, so it receives only this
		// condition operation and no column mapping.
		if (filterDataset != null)
		{
			filterDataset.addFeatureUniqueName(filterConditionFeature);
			filterDataset.getDestinationOfClassifierMap().addFeatureMap(filterFeatureMap);
		}
	}

}
