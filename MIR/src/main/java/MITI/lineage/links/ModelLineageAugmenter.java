package MITI.lineage.links;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRObjectCollections;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.util.ObjectCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Completes the lineage of a DI model through the data sets that one step writes and another
 * reads: each attribute read (source of feature maps, destination of none) gets a feature map
 * from the attribute of the same physical name that a step writes into the same data set. Two
 * connection data sets are the same data set when their store connection, connection package and
 * own physical names are (compared as the SDK compares names, see MIRObjectCollections).
 */
public class ModelLineageAugmenter {

	public ModelLineageAugmenter(MIRDiModel model) throws MIRException {
		Map<String, List<MIRConnectionDataSet>> written = new HashMap<String, List<MIRConnectionDataSet>>();
		List<MIRConnectionDataSet> dataSets = new ArrayList<MIRConnectionDataSet>(new ObjectCollector<MIRConnectionDataSet>(new short[] { 254 }).collect(model));
		for (MIRConnectionDataSet dataSet : dataSets) {
			String key = getKey(dataSet);
			if (key != null && isWritten(dataSet)) {
				List<MIRConnectionDataSet> list = written.get(key);
				if (list == null) {
					written.put(key, list = new ArrayList<MIRConnectionDataSet>());
				}
				list.add(dataSet);
			}
		}
		for (MIRConnectionDataSet dataSet : dataSets) {
			List<MIRConnectionDataSet> writers = written.get(getKey(dataSet));
			if (writers == null) {
				continue;
			}
			for (MIRFeature attribute : dataSet.getFeatures()) {
				if (attribute.getDestinationOfFeatureMapCount() > 0 || attribute.getSourceOfFeatureMapCount() == 0) {
					continue;
				}
				for (MIRConnectionDataSet writer : writers) {
					MIRFeature writtenAttribute = findFeature(writer, MIRBridgeLib.getPhysicalName(attribute));
					if (writer != dataSet && writtenAttribute != null && writtenAttribute.getDestinationOfFeatureMapCount() > 0) {
						MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(attribute, true), writtenAttribute);
					}
				}
			}
		}
	}

	private static boolean isWritten(MIRConnectionDataSet dataSet) {
		for (MIRFeature attribute : dataSet.getFeatures()) {
			if (attribute.getDestinationOfFeatureMapCount() > 0) {
				return true;
			}
		}
		return false;
	}

	/** "store connection/package/data set" by physical names, or null outside a store connection. */
	private static String getKey(MIRConnectionDataSet dataSet) {
		MIRConnectionPackage connectionPackage = dataSet.getConnectionPackage();
		MIRStoreConnection storeConnection = connectionPackage == null ? null : connectionPackage.getStoreConnection();
		if (storeConnection == null) {
			return null;
		}
		String key = MIRBridgeLib.getPhysicalName(storeConnection) + "/" + MIRBridgeLib.getPhysicalName(connectionPackage) + "/" + MIRBridgeLib.getPhysicalName(dataSet);
		return MIRObjectCollections.__getSdkCaseSensitive() ? key : key.toUpperCase();
	}

	private static MIRFeature findFeature(MIRConnectionDataSet dataSet, String physicalName) {
		boolean caseSensitive = MIRObjectCollections.__getSdkCaseSensitive();
		for (MIRFeature feature : dataSet.getFeatures()) {
			String name = MIRBridgeLib.getPhysicalName(feature);
			if (caseSensitive ? name.equals(physicalName) : name.equalsIgnoreCase(physicalName)) {
				return feature;
			}
		}
		return null;
	}
}
