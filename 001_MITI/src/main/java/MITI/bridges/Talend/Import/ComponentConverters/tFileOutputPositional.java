/*
 * Converts a fixed-width file output node into a writer transformation by overriding
 * internalConvert itself. A source transformation dataset and a destination connection dataset are
 * both built by getOutputDataset from the node's FLOW output metadata, with column lengths taken
 * from the FORMATS table read by getFieldLength. The destination dataset is placed in a connection
 * package of the store connection named by the file connection. A classifier map with per-column
 * feature maps, matched by name, then links the two datasets.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.ColumnTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.HDFSConnection;
import MITI.bridges.Talend.Import.DirectoryProcessor;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.TypeImporter;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRType;
import MITI.sdk.MIRWriterTransformation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import org.talend.designer.core.model.utils.emf.talendfile.ElementValueType;

public class tFileOutputPositional extends GenericFileWriter
{

	@Override
	protected void internalConvert(MIRTransformation _transformation, NodeTypeWrapper node, MIRDiModel model)
	{
		FileConnection fileConnection = getConnectionProperties(this, node);

		MIRWriterTransformation transformation = (MIRWriterTransformation) _transformation;

		// The source dataset is built from the FLOW output columns, not from the input schema;
		// when input metadata exists, it only replaces the comment with the input dataset id.
		final MIRTransformationDataSet srcTrDataset = (MIRTransformationDataSet) getOutputDataset(node, model, new MIRTransformationDataSet());

		MetadataTypeWrapper mwt = node.getInputMetadata();
		if (mwt != null)
		{
			srcTrDataset.setComment(getDataSetId(node, mwt));
		}
		transformation.addInputTransformationDataSet(srcTrDataset);
		// The fixed-width descriptor comes from collectFileDescriptor here, not from
		// collectFlatFileDescriptor, which returns null in this class.
		transformation.addFlatFileDescriptor(collectFileDescriptor(node));

		final MIRStoreContent storeContent = fileConnection.getStoreContent(model);
		transformation.setConnectionName(storeContent.getName());
		// The store connection is looked up by the store content's name, which is the same name
		// set on the transformation just above, so the two stay tied.
		final MIRStoreConnection storeConnection = model.getStoreConnection(storeContent.getName());

		final MIRClassifierMap classifierMap = new MIRClassifierMap();

		final String packageName = fileConnection.getPackageName();
		MIRConnectionPackage conPackage = storeConnection.getConnectionPackage(packageName);
		// An existing package with the same name is reused, so several outputs into one package do
		// not add duplicate packages.
		if (conPackage == null)
		{
			conPackage = new MIRConnectionPackage();
			conPackage.setName(packageName);
			storeConnection.addConnectionPackage(conPackage);
		}
		final String dataSetName = fileConnection.getDataSetName();
		// destDataset is built from the same FLOW columns as srcTrDataset, so its attributes have
		// the same names and lengths.
		final MIRConnectionDataSet destDataset = (MIRConnectionDataSet) getOutputDataset(node, model, new MIRConnectionDataSet());
		destDataset.setName(dataSetName);

		classifierMap.addSourceClassifier(srcTrDataset);
		transformation.addConnectionDataSet(destDataset);
		conPackage.addClassifier(destDataset);
		classifierMap.addDestinationClassifier(destDataset);

		transformation.addClassifierMap(classifierMap);

		// The raw SortedSet cast only adapts the element type for this loop. A source feature with
		// no same-named destination feature gets no feature map.
		for (MIRFeature srcFeature : (SortedSet<MIRFeature>) (SortedSet) srcTrDataset.getFeatures())
		{
			final MIRFeature destFeature = destDataset.getFeature(srcFeature.getName());
			if (destFeature != null)
			{
				final MIRFeatureMap featureMap = new MIRFeatureMap();

				featureMap.addSourceFeature(srcFeature);
				featureMap.addDestinationFeature(destFeature);

				classifierMap.addFeatureMap(featureMap);
			}
		}

	}

	private MIRFlatFileDescriptor collectFileDescriptor(NodeTypeWrapper node)
	{
		final MIRFixedWidthFileDescriptor ffd = new MIRFixedWidthFileDescriptor();
		// The decimal separator is copied only when ADVANCED_SEPARATOR is true; column widths are
		// not set on the descriptor.
		if (node.getParameterAsBool("ADVANCED_SEPARATOR"))
			ffd.setDecimalSeparator(node.getParameterValue("DECIMAL_SEPARATOR"));
		return ffd;
	}

	private MIRClassifier getOutputDataset(NodeTypeWrapper node, MIRDiModel model, MIRClassifier classifier)
	{
		MetadataTypeWrapper mwt = node.getOutputMetadataType("FLOW");
		// Without FLOW metadata, the classifier is named "No name" and gets no features.
		if (mwt == null)
		{
			classifier.setName("No name");
		}
		else
		{
			classifier.setName(mwt.getName());
			classifier.setNativeType(mwt.getConnector());
			classifier.setComment(getDataSetId(mwt.getOwnerNode(), mwt));

			List<ColumnTypeWrapper> columns = mwt.getColumns();
			Map<String, Integer> fieldLengthMap = getFieldLength(node);

			for (int i = 0; i < columns.size(); i++)
			{
				ColumnTypeWrapper column = columns.get(i);
				final String columnName = column.getName();
				int fieldLength = 0;
				// A column missing from FORMATS keeps length 0; for example, if FORMATS lists only
				// id with 10, then id gets length 10 and name gets 0.
				if (fieldLengthMap.containsKey(columnName))
				{
					fieldLength = fieldLengthMap.get(columnName);
				}

				MIRType converted_type = TypeImporter.importType(MIRTalendImport.mirTypeConverter, model, column.getType(), fieldLength, column.getPrecision(), column.getPattern());
				MIRFeature feature = null;
				// The attribute kind follows the classifier passed in: transformation datasets get
				// transformation attributes and connection datasets get connection attributes,
				// while any other classifier gets no features.
				if (classifier instanceof MIRTransformationDataSet)
				{
					feature = new MIRTransformationDataAttribute();
				}
				if (classifier instanceof MIRConnectionDataSet)
				{
					feature = new MIRConnectionDataAttribute();
				}

				if (feature != null)
				{
					feature.setName(column.getName());
					feature.setPhysicalName(column.getName());
					feature.addType(converted_type);
					classifier.addFeatureUniqueName(feature);
				}
			}
		}
		return classifier;
	}

	// FORMATS holds five values per column: the name first, then the size
	private Map<String, Integer> getFieldLength(NodeTypeWrapper node)
	{
		Map<String, Integer> formats = new HashMap<String, Integer>();
		List<ElementValueType> params = node.getParameterValues("FORMATS");

		// Only the first two values of each group of five are read, and the stride skips the rest;
		// for example, values [id, 10, a, b, c, name, (empty), a, b, c] give id→10 and name→0.
		int colCount = 5;

		for (int i = 0; i < params.size(); i += colCount)
		{
			String columnName = params.get(i).getValue();
			String sizeStr = params.get(i + 1).getValue();
			// An empty or non-numeric size leaves 0, the same as a column absent from FORMATS; a
			// repeated column name keeps its last size.
			Integer size = 0;
			if (!sizeStr.isEmpty())
			{
				try
				{
					size = Integer.parseInt(sizeStr);
				}
				catch (NumberFormatException e)
				{
					// Do Nothing
				}
			}
			formats.put(columnName, size);
		}
		return formats;
	}

	@Override
	protected FileConnection getConnectionProperties(AbstractComponentConverter acc, NodeTypeWrapper wrapper)
	{
		if (acc.parentJobItem.getFolder().getGroupType() == DirectoryProcessor.TalendFolderType.MapReduceJob)
		{
			return new HDFSConnection(acc);
		}
		else
		{
			return new FileConnection(acc);
		}
	}

	@Override
	protected MIRFlatFileDescriptor collectFlatFileDescriptor(NodeTypeWrapper wrapper)
	{
		// internalConvert adds the fixed-width descriptor itself, so this method returns null.
		return null;
	}
}
