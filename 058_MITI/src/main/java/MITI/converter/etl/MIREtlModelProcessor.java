package MITI.converter.etl;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.expression.functions.MIRFunctionMapping;
import MITI.messages.MIRModelConverter.MBCONV;
import MITI.sdk.MIRAggregationTransformation;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRExpressionTransformation;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIRStatementNode;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Changes DI models into the simpler forms that ETL tools take.
 */
public class MIREtlModelProcessor {

	private static final MIRFunctionMapping FUNCTIONS = new MIRFunctionMapping(0, 0);

	/**
	 * Leaves in each aggregation of the model only outputs that are a column it groups by or one
	 * aggregate function of its input: an output whose operation holds aggregate calls within a
	 * larger expression (SUM(A) / COUNT(B)) is computed by an expression transformation added after
	 * the aggregation, from intermediate outputs of the aggregation that hold one call each
	 * (named after the output, _1, _2...); the aggregation's other outputs pass through it, and
	 * what read the aggregation's outputs reads the expression's. An aggregation without GROUP BY
	 * CONDITION is reported and left as it is.
	 */
	public static void simplifyAggregation(MIRDiModel model, MIRLogger log) {
		try {
			for (MIRAggregationTransformation aggregation : new ObjectCollector<MIRAggregationTransformation>(new short[] { 219 }).collect(model)) {
				MIRTransformationDataSet output = aggregation.getOutputTransformationDataSet();
				if (output == null || output.getFeature(MIRUdpLib.BRIDGE_CONDITION_GROUPBY) == null) {
					MBCONV.AGGREGATION_NO_CONDITION.log(log, aggregation.getName());
				} else if (aggregation.getDiModel() == model && hasComplexOutput(output)) {
					split(model, aggregation, output, log);
				}
			}
		} catch (MIRException e) {
			MBCONV.ERR_EXPRESSION_COPY_FATAL_ERROR.log(log, e, e.getMessage());
		}
	}

	private static boolean hasComplexOutput(MIRTransformationDataSet output) {
		for (MIRFeature feature : output.getFeatures()) {
			if (isComplex(feature)) {
				return true;
			}
		}
		return false;
	}

	/** An output whose operation holds aggregate calls and is not just one. */
	private static boolean isComplex(MIRFeature feature) {
		MIRFeatureMap map = feature.getDestinationOfFeatureMap();
		if (!(feature instanceof MIRTransformationDataAttribute) || map == null) {
			return false;
		}
		List<int[]> calls = findAggregateCalls(map.getOperation());
		String operation = map.getOperation().trim();
		return !calls.isEmpty() && !(calls.size() == 1 && operation.length() == calls.get(0)[1] - calls.get(0)[0]);
	}

	/** Start and end of each outermost aggregate function call of the text: NAME(...). */
	private static List<int[]> findAggregateCalls(String text) {
		List<int[]> calls = new ArrayList<int[]>();
		for (int i = 0; i < text.length(); i++) {
			if (!Character.isJavaIdentifierStart(text.charAt(i)) || (i > 0 && Character.isJavaIdentifierPart(text.charAt(i - 1)))) {
				continue;
			}
			int end = i;
			while (end < text.length() && Character.isJavaIdentifierPart(text.charAt(end))) {
				end++;
			}
			int open = end;
			while (open < text.length() && text.charAt(open) == ' ') {
				open++;
			}
			if (open < text.length() && text.charAt(open) == '(' && FUNCTIONS.isAggregationFunction(text.substring(i, end), 1)) {
				int depth = 0;
				int close = open;
				for (; close < text.length(); close++) {
					depth += text.charAt(close) == '(' ? 1 : text.charAt(close) == ')' ? -1 : 0;
					if (depth == 0) {
						break;
					}
				}
				if (close < text.length()) {
					calls.add(new int[] { i, close + 1 });
					end = close + 1;
				}
			}
			i = end - 1;
		}
		return calls;
	}

	private static void split(MIRDiModel model, MIRAggregationTransformation aggregation, MIRTransformationDataSet output, MIRLogger log) {
		MIRExpressionTransformation expression = new MIRExpressionTransformation();
		expression.setName(aggregation.getName() + "_Expression");
		model.addTransformationUniqueName(expression);
		MIRTransformationDataSet input = new MIRTransformationDataSet();
		input.setName(output.getName());
		expression.addInputTransformationDataSet(input);
		MIRTransformationDataSet result = new MIRTransformationDataSet();
		result.setName(output.getName());
		expression.addOutputTransformationDataSet(result);
		Map<MIRFeature, MIRFeature> inputs = new HashMap<MIRFeature, MIRFeature>();
		for (MIRFeature feature : new ArrayList<MIRFeature>(output.getFeatures())) {
			if (!(feature instanceof MIRTransformationDataAttribute)) {
				continue;
			}
			MIRFeature computed = copy(feature, result);
			for (MIRFeatureMap map : new ArrayList<MIRFeatureMap>(feature.getSourceOfFeatureMaps())) {
				map.removeSourceFeature(feature);
				map.addSourceFeature(computed);
			}
			for (MIRFeatureMap map : new ArrayList<MIRFeatureMap>(feature.getControlOfFeatureMaps())) {
				map.removeControlFeature(feature);
				map.addControlFeature(computed);
			}
			MIRFeatureMap computedMap = MIRBridgeLib.getDestinationOfFeatureMap(computed, true);
			if (!isComplex(feature)) {
				computedMap.addSourceFeature(input(feature, input, inputs));
				continue;
			}
			MIRFeatureMap map = feature.getDestinationOfFeatureMap();
			String operation = map.getOperation();
			StringBuilder text = new StringBuilder();
			int last = 0;
			for (int[] call : findAggregateCalls(operation)) {
				MIRTransformationDataAttribute intermediate = new MIRTransformationDataAttribute();
				intermediate.setName(feature.getName());
				output.addFeatureUniqueName(intermediate);
				if (feature.getType() != null) {
					intermediate.addType(feature.getType());
				} else {
					MBCONV.CAN_NOT_SET_TYPE_FOR_INTERMEDIATE_COLUMN.log(log, intermediate.getName());
				}
				aggregate(intermediate, operation.substring(call[0], call[1]), map);
				computedMap.addSourceFeature(input(intermediate, input, inputs));
				text.append(operation, last, call[0]).append(intermediate.getName());
				last = call[1];
			}
			computedMap.setOperation(text.append(operation.substring(last)).toString());
			map.delete();
			feature.delete();
		}
	}

	/** A copy of the feature (attributes and type) in the data set. */
	private static MIRFeature copy(MIRFeature feature, MIRTransformationDataSet dataSet) {
		MIRTransformationDataAttribute copy = new MIRTransformationDataAttribute();
		copy.setFrom(feature);
		if (feature.getType() != null) {
			copy.addType(feature.getType());
		}
		dataSet.addFeature(copy);
		return copy;
	}

	/** The input of the expression transformation that an output of the aggregation passes to. */
	private static MIRFeature input(MIRFeature feature, MIRTransformationDataSet input, Map<MIRFeature, MIRFeature> inputs) {
		MIRFeature copy = inputs.get(feature);
		if (copy == null) {
			inputs.put(feature, copy = copy(feature, input));
			MIRBridgeLib.getDestinationOfFeatureMap(copy, true).addSourceFeature(feature);
		}
		return copy;
	}

	/**
	 * The map of an intermediate output: the call, from the sources of the original map named in
	 * it (all of them when none is), with the call as expression (function node over the element).
	 */
	private static void aggregate(MIRFeature intermediate, String call, MIRFeatureMap original) {
		MIRFeatureMap map = MIRBridgeLib.getDestinationOfFeatureMap(intermediate, true);
		map.setOperation(call);
		String argument = call.substring(call.indexOf('(') + 1, call.length() - 1);
		for (MIRFeature source : original.getSourceFeatures()) {
			if (argument.matches("(?s).*\\b\\Q" + source.getName() + "\\E\\b.*")) {
				map.addSourceFeature(source);
			}
		}
		if (map.getSourceFeatureCount() == 0) {
			for (MIRFeature source : original.getSourceFeatures()) {
				map.addSourceFeature(source);
			}
		}
		MIROperationNode function = new MIROperationNode();
		function.setName(call.substring(0, call.indexOf('(')).trim());
		for (MIRFeature source : map.getSourceFeatures()) {
			MIRElementNode element = new MIRElementNode();
			element.setName(source.getName());
			MIRElementNamePart part = new MIRElementNamePart();
			part.setName(source.getName());
			part.addReferencedElement(source);
			element.addElementNamePart(part);
			function.addExpressionNode(element);
		}
		MIRStatementNode statement = new MIRStatementNode();
		statement.addExpressionNode(function);
		MIRExpression expression = new MIRExpression();
		expression.addStatementNode(statement);
		map.addExpression(expression);
	}
}
