/*
 * Converts fixed-width file input components into a reader transformation tied to its source file.
 * internalConvert builds the output data set from FLOW metadata, taking column widths from the
 * PATTERN parameter where one is given. It adds a REJECT error data set when an enabled reject
 * target exists, and attaches a fixed-width descriptor. It then finds the file's store connection
 * and reuses or creates the named package. A connection data set is built through the same
 * getOutputDataset, and that data set and its columns are mapped onto the reader's output by name.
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
import MITI.messages.MIRTalend.MBI_TALEND;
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
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRType;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;

public class tFileInputPositional extends GenericFileReader {

	/**
	 * internalConvert declares a local variable of the same name, and that local is what the
	 * conversion uses.
	 */
	FileConnection fileConnection;

	@Override
	protected void internalConvert(MIRTransformation transformation, NodeTypeWrapper nodeType, MIRDiModel model) {
		// The connection kind depends on the job folder, so it is chosen once here and used for
		// all later store, package and data set names.
		FileConnection fileConnection = getConnectionProperties(this, nodeType);

		// Prepare one MIRReaderTransformation as output for data to read from the flat file
		MIRReaderTransformation mirTransformation = (MIRReaderTransformation)transformation;
		// Creates transformation data attributes because a MIRTransformationDataSet is passed in.
		// The same method is called again later with a connection data set.
		MIRTransformationDataSet dataset = (MIRTransformationDataSet)getOutputDataset(nodeType, model, new MIRTransformationDataSet());
		mirTransformation.addOutputTransformationDataSet(dataset);

		NodeTypeWrapper rejectTargetNode = nodeType.getTargetNode("REJECT");
		// The reject data set is added only when the REJECT link leads to an enabled node, and
		// only if conversion returns a non-null data set.
		if (rejectTargetNode != null && rejectTargetNode.isEnabled()) {
			MetadataTypeWrapper metadataType = nodeType.getOutputMetadataType("REJECT");
			MIRTransformationDataSet errorDataset = (MIRTransformationDataSet)convertToDataSet(model, true, new MIRTransformationDataSet(), metadataType, nodeType);
			if(errorDataset != null) {
				mirTransformation.addErrorTransformationDataSet(errorDataset);
			}
		}
		// Uses the fixed-width descriptor from collectFileDescriptor, not the result of
		// collectFlatFileDescriptor.
		mirTransformation.addFlatFileDescriptor(collectFileDescriptor(nodeType));

		// Connect the reader transformation to the source file
			// 1) Drop in a store content with the filename
			// 2) Add an transfomation dataset for the data set in the flat file
			// 3) Connect the reader and the file on the transformation level
			// 4) Connect the reader with the specifiked dataset in the model independent of the specific file
		MIRStoreContent storeContent = fileConnection.getStoreContent(model);
		// The store content name also serves as the key for finding the store connection on the
		// next line, so both refer to the same file.
		mirTransformation.setConnectionName(storeContent.getName());
		MIRStoreConnection storeConnection = model.getStoreConnection(storeContent.getName());
		MIRClassifierMap classifierMap = new MIRClassifierMap();
			//Create package
			String packageName = fileConnection.getPackageName();
			// An existing package with the same name is reused, so several readers of one
			// connection share a package instead of creating duplicates.
			MIRConnectionPackage connectionPackage = storeConnection.getConnectionPackage(packageName);
			if(connectionPackage == null) {
				connectionPackage = new MIRConnectionPackage();
				connectionPackage.setName(packageName);
				storeConnection.addConnectionPackage(connectionPackage);
			}
			// Create connection data set
			String datasetName = fileConnection.getDataSetName();
			// Built by the same method as the transformation data set, so its attributes carry the
			// same column names and widths. Only the name is replaced with the connection's data
			// set name.
			MIRConnectionDataSet transformationConnectionDataset = (MIRConnectionDataSet)getOutputDataset(nodeType, model, new MIRConnectionDataSet());
			transformationConnectionDataset.setName(datasetName);
			classifierMap.addSourceClassifier(transformationConnectionDataset);
			// Add connection to reader
			mirTransformation.addConnectionDataSet(transformationConnectionDataset);
			// The connection data set belongs to two places: the reader's connection list and the
			// package on the store connection.
			connectionPackage.addClassifier(transformationConnectionDataset);
			// Add connection to objects and create mappings for columns on connection and transformations
			classifierMap.addDestinationClassifier(dataset);
		// The classifier map is attached before its feature maps are added, and the loop below
		// fills it in afterwards.
		mirTransformation.addClassifierMap(classifierMap);

			// Columns are paired by name. A transformation attribute without a same-named
			// connection attribute gets no feature map. When the FLOW metadata is missing, both
			// data sets are empty and no feature maps are made.
			for(MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) dataset.getFeatures()) {
				MIRFeature connectPart = transformationConnectionDataset.getFeature(feature.getName());
				if(connectPart != null) {
					MIRFeatureMap featureMap = new MIRFeatureMap();
					featureMap.addSourceFeature(connectPart);
					featureMap.addDestinationFeature(feature);
					classifierMap.addFeatureMap(featureMap);
				}
			}
	}


	/**
	 * returns Content of pattern field from NodeTypeWrapper as DicimalList
	 */
	private List<Integer> getPattern(NodeTypeWrapper wrapper) {
		// PATTERN is a comma-separated width list, e.g. "5,10,3" gives [5, 10, 3]. A value
		// starting with "context." yields an empty list. Entries are trimmed before parsing. An
		// entry that fails to parse is logged and kept as a null placeholder, so later widths stay
		// in their columns.
		List<Integer> result = new ArrayList<Integer>();
		if (wrapper.isParameterExists("PATTERN")) {
			String pattern = wrapper.unwrapParameterValue(wrapper.getParameterValueUnwraped("PATTERN"));
			if (!pattern.startsWith("context.")) {
				String[] parts = pattern.split(",");
				for (int i = 0; i < parts.length; i++) {
					try {
						int pat = Integer.parseInt(parts[i].trim());
						result.add(pat);
					} catch (NumberFormatException e) {
						MBI_TALEND.WARN_PATTER_CONTAINS_NON_INT_VALUE.log(parts[i], wrapper.getLabel());
						result.add(null);
					}
				}
			}
		}
		return result;
	}

	/**
	 * Returns the classifier that was passed in, after naming it and adding one attribute per FLOW
	 * column. When there is no FLOW metadata, the name is set to No name and no attributes are
	 * added. The attribute class follows the classifier's class, so one method serves both the
	 * transformation side and the connection side.
	 */
	public MIRClassifier getOutputDataset(NodeTypeWrapper nodeType, MIRDiModel model, MIRClassifier classifier) {
		// Output dataset
		MetadataTypeWrapper outputMetadataType = nodeType.getOutputMetadataType("FLOW");
		if(outputMetadataType == null) {
			classifier.setName("No name");
		} else {
			classifier.setName(outputMetadataType.getName());
			classifier.setNativeType(outputMetadataType.getConnector());
			classifier.setComment(getDataSetId(outputMetadataType.getOwnerNode(), outputMetadataType));

			List<ColumnTypeWrapper> columns = outputMetadataType.getColumns();
			List<Integer> pattern = getPattern(nodeType);
			// Add columns to data set
			for(int i = 0; i<columns.size(); i++)  {
				ColumnTypeWrapper column = columns.get(i);

				// A PATTERN width replaces the column length when one exists at the same index and
				// parsed. For example, three columns of length 20 with PATTERN 5,x,3 get widths 5,
				// 20 and 3. Columns beyond the end of the pattern keep their own length.
				int len = column.getLength();
				if (pattern.size() > i && pattern.get(i) != null) {
					len = pattern.get(i).intValue();
				}
				MIRType type = TypeImporter.importType(MIRTalendImport.mirTypeConverter, model, column.getType(), len, column.getPrecision(), column.getPattern());

				MIRFeature feature = null;
				// Only transformation and connection data sets get attributes. Any other
				// classifier skips every column and comes back with no features.
				if(classifier instanceof MIRTransformationDataSet) {
					feature = new MIRTransformationDataAttribute();
				}
				if(classifier instanceof MIRConnectionDataSet) {
					feature = new MIRConnectionDataAttribute();
				}
				if(feature == null) {
					continue;
				}
				feature.setName(column.getName());
				feature.setPhysicalName(column.getName());

				feature.addType(type);
				classifier.addFeatureUniqueName(feature);
			}
		}
		return classifier;
	}

	/**
	 * Fixed-width counterpart of the delimited descriptors. The decimal separator is set only when
	 * ADVANCED_SEPARATOR is true. HEADER, when present, sets the number of rows to skip;
	 * otherwise, if INCLUDEHEADER merely exists, one row is skipped.
	 */
	private MIRFlatFileDescriptor collectFileDescriptor(NodeTypeWrapper nodeType) {
		MIRFixedWidthFileDescriptor file = new MIRFixedWidthFileDescriptor();

		if (nodeType.getParameterAsBool("ADVANCED_SEPARATOR")) {
			file.setDecimalSeparator(nodeType.getParameterValue("DECIMAL_SEPARATOR"));
		}

		if (nodeType.isParameterExists("HEADER")) {
			file.setFirstRowsToSkip(nodeType.getParameterAsInt("HEADER"));
		} else if (nodeType.isParameterExists("INCLUDEHEADER")) {
			file.setFirstRowsToSkip(1);
		}

		return file;
	}

	@Override
	protected FileConnection getConnectionProperties(AbstractComponentConverter converter, NodeTypeWrapper talendNode) {
		FileConnection result = null;
		// The job folder's group type decides the connection, not any parameter of the node.
		if (converter.parentJobItem.getFolder().getGroupType() == DirectoryProcessor.TalendFolderType.MapReduceJob) {
			result = new HDFSConnection(converter);
		} else {
			result = new FileConnection(converter);
		}
		return result;
	}

	@Override
	protected MIRFlatFileDescriptor collectFlatFileDescriptor(NodeTypeWrapper node) {
		// internalConvert is overridden in this class and attaches its own fixed-width descriptor,
		// so this result is not used there.
		return null;
	}

}
