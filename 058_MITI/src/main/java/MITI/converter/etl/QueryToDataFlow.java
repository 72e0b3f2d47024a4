package MITI.converter.etl;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.converter.etl.expression.ExpressionCopier;
import MITI.messages.MIRModelConverter.MBCONV;
import MITI.sdk.MIRAggregationTransformation;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRExpressionTransformation;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRType;
import MITI.sdk.MIRWriterTransformation;
import MITI.util.log.MIRLogger;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Converts a DI model made of one SQL query (its input query tables read from store connections,
 * its output query table written into one) into a data flow: a reader for each input table, one
 * step that computes the output columns from what the readers give (an aggregation with a GROUP
 * BY CONDITION when the output table groups, else an expression; the join and filter conditions of
 * the query become its conditions) and a writer into the output table. Maps keep their operations,
 * and their expressions are copied onto the columns of the new model. The query model is left as
 * it was.
 */
public class QueryToDataFlow implements FeatureMapper {

	private static final String NAME = "QueryToDataFlow";

	private MIRLogger log;
	private MIRDiModel flow;
	/** The copies made so far: the query's columns in the step's inputs, store connections, types. */
	private final Map<Object, Object> copies = new HashMap<Object, Object>();
	private final Set<MIRClassifier> stepInputs = new LinkedHashSet<MIRClassifier>();

	public MIRFeature getCopyOfOriginalFeature(MIRClassifier dataSet, MIRFeature original) {
		Object copy = copies.get(original);
		return copy instanceof MIRFeature && ((MIRFeature) copy).getClassifier() == dataSet ? (MIRFeature) copy : null;
	}

	/** The data flow of the query model, or the model itself when it holds no SQL query. */
	public MIRDiModel convert(MIRDiModel model, MIRLogger log) {
		this.log = log;
		MBCONV.CALLING_CONVERTER.log(log, NAME);
		MIRSqlQuery query = null;
		for (MIRTransformation transformation : model.getTransformations()) {
			if (transformation instanceof MIRSqlQuery) {
				query = (MIRSqlQuery) transformation;
			}
		}
		MIRTransformationDataSet output = query == null ? null : query.getOutputTransformationDataSet();
		if (output == null) {
			MBCONV.ERR_NO_SQLQUERY.log(log);
			return model;
		}
		flow = new MIRDiModel();
		copies.clear();
		stepInputs.clear();
		flow.setFrom(model);
		if (model.getMetadataOrigin() != null) {
			MIRMetadataOrigin origin = new MIRMetadataOrigin();
			origin.setFrom(model.getMetadataOrigin());
			flow.addMetadataOrigin(origin);
		}
		MIRTransformation step = isGrouped(output) ? new MIRAggregationTransformation() : new MIRExpressionTransformation();
		step.setName(query.getName());
		for (MIRTransformationDataSet table : query.getInputTransformationDataSets()) {
			readOrWrite(new MIRReaderTransformation(), table);
			MIRTransformationDataSet input = copyOf(table, new MIRTransformationDataSet());
			step.addInputTransformationDataSetUniqueName(input);
			stepInputs.add(input);
			for (MIRFeature column : table.getFeatures()) {
				if (column.getElementType() == 242) {
					MIRFeature copy = copyFeature(column, input, new MIRTransformationDataAttribute());
					map(copy, (MIRFeature) copies.get(column));
					copies.put(column, copy);
				}
			}
		}
		MIRTransformationDataSet result = copyOf(output, new MIRTransformationDataSet());
		step.addOutputTransformationDataSet(result);
		flow.addTransformationUniqueName(step);
		MIRFeature groupBy = step instanceof MIRAggregationTransformation ? addCondition(result, MIRUdpLib.BRIDGE_CONDITION_GROUPBY, null) : null;
		Set<MIRClassifier> tables = new LinkedHashSet<MIRClassifier>(query.getInputTransformationDataSets());
		tables.add(output);
		for (MIRClassifier table : tables) {
			for (MIRFeature feature : table.getFeatures()) {
				if (feature.getElementType() == 334 || feature.getElementType() == 333) {
					addCondition(result, feature.getElementType() == 334 ? MIRUdpLib.BRIDGE_CONDITION_JOIN : MIRUdpLib.BRIDGE_CONDITION_FILTER, feature);
				}
			}
		}
		for (MIRFeature column : output.getFeatures()) {
			if (column.getElementType() == 242) {
				MIRFeature copy = copyFeature(column, result, new MIRTransformationDataAttribute());
				copyMap(column, copy);
				MIRFeatureMap map = copy.getDestinationOfFeatureMap();
				if (groupBy != null && map != null && map.getOperation().isEmpty() && map.getSourceFeatureCount() == 1) {
					MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(groupBy, true), map.getSourceFeatures().first());
				}
				copies.put(column, copy);
			}
		}
		readOrWrite(new MIRWriterTransformation(), output);
		MBCONV.CONVERT_COMPLETE.log(log, NAME);
		return flow;
	}

	/** Whether the output table groups: its GROUP BY or that of one of its columns is set. */
	private static boolean isGrouped(MIRTransformationDataSet output) {
		boolean grouped = !((MIRQueryTable) output).getQueryGroupBy().isEmpty();
		for (MIRFeature column : output.getFeatures()) {
			grouped |= column.getElementType() == 242 && !((MIRQueryColumn) column).getQueryGroupBy().isEmpty();
		}
		return grouped;
	}

	/**
	 * A reader of the table (its connection data set and an output data set, whose columns become
	 * the copies of the table's) or a writer into it (from the copies of the table's columns).
	 */
	private void readOrWrite(MIRConnectedTransformation transformation, MIRTransformationDataSet table) {
		boolean reader = transformation instanceof MIRReaderTransformation;
		transformation.setName((reader ? "Read " : "Write ") + table.getName());
		flow.addTransformationUniqueName(transformation);
		MIRConnectionDataSet dataSet = copyOf(table, new MIRConnectionDataSet());
		transformation.addConnectionDataSet(dataSet);
		MIRConnectionPackage connectionPackage = table.getConnectionPackage();
		if (connectionPackage != null) {
			copyPackage(connectionPackage).addNamespaceElement(dataSet);
		}
		MIRTransformationDataSet read = copyOf(table, new MIRTransformationDataSet());
		if (reader) {
			transformation.addOutputTransformationDataSet(read);
		}
		for (MIRFeature column : table.getFeatures()) {
			if (column.getElementType() == 242) {
				MIRFeature attribute = copyFeature(column, dataSet, new MIRConnectionDataAttribute());
				if (reader) {
					MIRFeature copy = copyFeature(column, read, new MIRTransformationDataAttribute());
					map(copy, attribute);
					copies.put(column, copy);
				} else {
					map(attribute, (MIRFeature) copies.get(column));
				}
			}
		}
	}

	private MIRConnectionPackage copyPackage(MIRConnectionPackage original) {
		MIRConnectionPackage copy = (MIRConnectionPackage) copies.get(original);
		if (copy == null) {
			copies.put(original, copy = new MIRConnectionPackage(original));
			MIRStoreConnection storeConnection = original.getStoreConnection();
			if (storeConnection != null) {
				MIRStoreConnection connection = (MIRStoreConnection) copies.get(storeConnection);
				if (connection == null) {
					copies.put(storeConnection, connection = new MIRStoreConnection(storeConnection));
					flow.addStoreConnection(connection);
				}
				connection.addConnectionPackage(copy);
			}
		}
		return copy;
	}

	private static <T extends MIRClassifier> T copyOf(MIRClassifier table, T dataSet) {
		dataSet.setFrom(table);
		return dataSet;
	}

	private MIRFeature copyFeature(MIRFeature original, MIRClassifier dataSet, MIRFeature copy) {
		copy.setFrom(original);
		dataSet.addFeature(copy);
		if (original.getType() != null) {
			copy.addType(copyType(original.getType()));
		} else {
			MBCONV.FEATURE_DOES_NOT_HAVE_A_TYPE.log(log, original.getPath());
		}
		return copy;
	}

	/** The type in the new model, with the chain of types it derives from. */
	private MIRType copyType(MIRType type) {
		MIRType copy = (MIRType) copies.get(type);
		if (copy == null) {
			copies.put(type, copy = (MIRType) type.clone());
			flow.addType(copy);
			if (type instanceof MIRDerivedType && ((MIRDerivedType) type).getDerivedFromConcreteType() != null) {
				((MIRDerivedType) copy).addDerivedFromConcreteType(copyType(((MIRDerivedType) type).getDerivedFromConcreteType()));
			}
		}
		return copy;
	}

	private static void map(MIRFeature destination, MIRFeature source) {
		if (source != null) {
			MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(destination, true), source);
		}
	}

	/** A condition of the step's output, with the map of the query's join or filter when there is one. */
	private MIRFeature addCondition(MIRTransformationDataSet result, String name, MIRFeature original) {
		MIRCondition condition = new MIRCondition();
		condition.setName(name);
		result.addFeatureUniqueName(condition);
		if (original != null) {
			copyMap(original, condition);
		}
		return condition;
	}

	/** Copies the map of the query's column onto the copy: operation, sources, controls, expression. */
	private void copyMap(MIRFeature original, MIRFeature copy) {
		MIRFeatureMap map = original.getDestinationOfFeatureMap();
		if (map == null) {
			return;
		}
		MIRFeatureMap newMap = MIRBridgeLib.getDestinationOfFeatureMap(copy, true);
		newMap.setFrom(map);
		for (MIRFeature source : map.getSourceFeatures()) {
			if (copies.get(source) instanceof MIRFeature) {
				MIRBridgeLib.addSourceFeature(newMap, (MIRFeature) copies.get(source));
			} else {
				MIRClassifier table = source.getClassifier();
				MBCONV.CAN_NOT_FIND_SOURCE_FEATURE.log(log, source.getName(), table == null ? "" : table.getName(), "", original.getClassifier().getName(), original.getName());
			}
		}
		for (MIRFeature control : map.getControlFeatures()) {
			if (copies.get(control) instanceof MIRFeature) {
				newMap.addControlFeature((MIRFeature) copies.get(control));
			}
		}
		if (map.getExpression() != null) {
			try {
				newMap.addExpression(new ExpressionCopier().cloneExpression(map.getExpression(), stepInputs, this, log));
			} catch (MIRException e) {
				MBCONV.ERR_EXPRESSION_COPY_FATAL_ERROR.log(log, e, e.getMessage());
			}
		}
	}
}
