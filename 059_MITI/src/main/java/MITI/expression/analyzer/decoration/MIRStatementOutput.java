package MITI.expression.analyzer.decoration;

import MITI.expression.converter.MIRRefExpressionPrinter;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRStatementNode;

import java.util.ArrayList;
import java.util.List;

/**
 * One output (projected column) of a statement: the nodes that produce it, several when the
 * outputs of combined statements (UNION) are merged, and its name.
 */
public class MIRStatementOutput {

	List<MIRExpressionNode> features = new ArrayList<MIRExpressionNode>();
	private final String name;

	public MIRStatementOutput(MIRExpressionNode node) {
		features.add(node);
		name = getName(node);
	}

	public MIRStatementOutput(MIRStatementOutput output) {
		features.addAll(output.features);
		name = output.name;
	}

	/** The name of an element node's last part; other expressions have no name. */
	private static String getName(MIRExpressionNode node) {
		if (node.getElementType() == 111) {
			MIRElementNamePart part = MIRDecorUtil.getLastPart((MIRElementNode) node);
			return part != null ? part.getName() : node.getName();
		}
		return "";
	}

	public String getName() {
		return name;
	}

	/** Merges the nodes of another output into this one. */
	public void add(MIRStatementOutput output) {
		for (MIRExpressionNode node : output.features) {
			if (!features.contains(node))
				features.add(node);
		}
	}

	/** Makes the name part refer to the nodes of this output. */
	public void qualifyFeature(MIRElementNamePart part) {
		for (MIRExpressionNode node : features) {
			if (!part.containsReferencedElement(node))
				part.addReferencedElement(node);
		}
	}

	/** Sets the data type of the output's nodes that have none. */
	public void setDataType(String dataType) {
		for (MIRExpressionNode node : features) {
			if (node.getDataType().isEmpty())
				node.setDataType(dataType);
		}
	}

	/**
	 * Fills the feature map from this output: an expression referring to its nodes (statement type
	 * 4), the source and control features they reach, and the operation text when the output is
	 * more than a plain column.
	 */
	public void buildFeatureMap(MIRDecors decors, MIRFeatureMap featureMap) {
		if (featureMap.getExpression() == null) {
			MIRExpression expression = new MIRExpression();
			MIRStatementNode reference = new MIRStatementNode();
			reference.setStatementType(4);
			for (MIRExpressionNode node : features)
				reference.addReferencedExpressionNode(node);
			expression.addStatementNode(reference);
			featureMap.addExpression(expression);
		}
		MIRFeatureMapBuilder builder = new MIRFeatureMapBuilder(decors, featureMap);
		for (MIRExpressionNode node : features)
			builder.traverseExpression(node);
		MIRRefExpressionPrinter printer = new MIRRefExpressionPrinter();
		String operation = printer.convertExpression(featureMap);
		if (!printer.isSimple())
			featureMap.setOperation(operation);
	}
}
