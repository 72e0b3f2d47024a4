package MITI.EtlBridgeLib;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRSummaryMap;
import MITI.util.log.MIRLogger;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Turns the lineage summary model of a DI multi-model into a data mapping model: the store
 * connections and their packages stay, each connection data set becomes a query table with a query
 * column per attribute, and the summary maps into an attribute become the feature map of its
 * column (sources and controls from the summary maps' attributes, the first operation given), in
 * the classifier map of the target table. When all maps go to one table, the mapping is a data
 * flow: a SQL query (the model's query) reads the source tables and writes that table.
 */
public class TransformationsToMapping {

	public MIRDiModel convertSummaryModelToDataMapping(MIRDiModel summaryModel, MIRLogger log) {
		MIRDiModel mapping = new MIRDiModel();
		mapping.setFrom(summaryModel);
		Map<MIRConnectionDataAttribute, MIRQueryColumn> columns = new IdentityHashMap<MIRConnectionDataAttribute, MIRQueryColumn>();
		for (MIRStoreConnection connection : summaryModel.getStoreConnections()) {
			MIRStoreConnection copy = new MIRStoreConnection(connection);
			mapping.addStoreConnection(copy);
			for (MIRConnectionPackage connectionPackage : connection.getConnectionPackages()) {
				MIRConnectionPackage packageCopy = new MIRConnectionPackage(connectionPackage);
				copy.addConnectionPackage(packageCopy);
				for (MIRNamespaceElement element : connectionPackage.getNamespaceElements()) {
					if (element.isInstanceOf((short) 254)) {
						packageCopy.addNamespaceElement(copyTable((MIRClassifier) element, columns));
					}
				}
			}
		}
		Set<MIRClassifier> targets = new TreeSet<MIRClassifier>();
		Set<MIRClassifier> sources = new TreeSet<MIRClassifier>();
		for (Map.Entry<MIRConnectionDataAttribute, MIRQueryColumn> entry : columns.entrySet()) {
			for (MIRSummaryMap summaryMap : entry.getKey().getDestinationOfSummaryMaps()) {
				MIRFeatureMap featureMap = getFeatureMap(entry.getValue());
				if (featureMap.getOperation().isEmpty()) {
					featureMap.setOperation(summaryMap.getOperation());
				}
				for (MIRConnectionDataAttribute source : (Set<MIRConnectionDataAttribute>) summaryMap.getSourceConnectionDataAttributes()) {
					MIRQueryColumn column = columns.get(source);
					if (column != null && !featureMap.containsSourceFeature(column)) {
						featureMap.addSourceFeature(column);
						addSource(featureMap.getClassifierMap(), column.getClassifier(), sources);
					}
				}
				for (MIRConnectionDataAttribute control : summaryMap.getControlConnectionDataAttributes()) {
					MIRQueryColumn column = columns.get(control);
					if (column != null && !featureMap.containsControlFeature(column)) {
						featureMap.addControlFeature(column);
						addSource(featureMap.getClassifierMap(), column.getClassifier(), sources);
					}
				}
				targets.add(entry.getValue().getClassifier());
			}
		}
		for (MIRStoreConnection connection : mapping.getStoreConnections()) {
			if (uses(connection, sources)) {
				mapping.addSourceStoreConnection(connection);
			}
			if (uses(connection, targets)) {
				mapping.addDestinationStoreConnection(connection);
			}
		}
		if (targets.size() == 1) {
			MIRClassifier target = targets.iterator().next();
			MIRSqlQuery query = new MIRSqlQuery();
			query.setName("QueryTransformation");
			mapping.addTransformation(query);
			mapping.addSqlQuery(query);
			for (MIRClassifier source : sources) {
				query.addInputTransformationDataSet((MIRQueryTable) source);
			}
			query.addOutputTransformationDataSet((MIRQueryTable) target);
			MIRClassifierMap map = target.getDestinationOfClassifierMap();
			map.removeClassifier();
			query.addClassifierMap(map);
		}
		return mapping;
	}

	private static MIRQueryTable copyTable(MIRClassifier dataSet, Map<MIRConnectionDataAttribute, MIRQueryColumn> columns) {
		MIRQueryTable table = new MIRQueryTable();
		table.setFrom(dataSet);
		for (MIRFeature feature : dataSet.getFeatures()) {
			if (feature.isInstanceOf((short) 261)) {
				MIRQueryColumn column = new MIRQueryColumn();
				column.setFrom(feature);
				table.addFeature(column);
				columns.put((MIRConnectionDataAttribute) feature, column);
			}
		}
		return table;
	}

	/** The feature map of a target column, in the classifier map of its table (made when missing). */
	private static MIRFeatureMap getFeatureMap(MIRQueryColumn column) {
		MIRFeatureMap featureMap = column.getDestinationOfFeatureMap();
		if (featureMap == null) {
			MIRClassifier table = column.getClassifier();
			MIRClassifierMap map = table.getDestinationOfClassifierMap();
			if (map == null) {
				map = new MIRClassifierMap();
				map.setName(table.getName());
				map.addDestinationClassifier(table);
				map.addClassifier(table);
			}
			featureMap = new MIRFeatureMap();
			featureMap.addDestinationFeature(column);
			map.addFeatureMap(featureMap);
		}
		return featureMap;
	}

	private static void addSource(MIRClassifierMap map, MIRClassifier table, Set<MIRClassifier> sources) {
		MIRBridgeLib.addSourceClassifier(map, table);
		sources.add(table);
	}

	private static boolean uses(MIRStoreConnection connection, Set<MIRClassifier> tables) {
		for (MIRClassifier table : tables) {
			MIRConnectionPackage connectionPackage = (MIRConnectionPackage) table.getParent();
			if (connectionPackage.getStoreConnection() == connection) {
				return true;
			}
		}
		return false;
	}
}
