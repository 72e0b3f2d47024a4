package MITI.bridges.Talend.Export.Components.Converter;

import MITI.bridges.Talend.Export.Utils.TalendExpressionPrinter;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIROperatorNode;

import org.eclipse.emf.common.util.EList;
import org.talend.designer.core.model.utils.emf.talendfile.ElementValueType;
import org.talend.designer.core.model.utils.emf.talendfile.TalendFileFactory;

/**
 * Prints a condition with the operators that foundOperator gives, and adds each comparison of a
 * column with a value as a row (INPUT_COLUMN, FUNCTION, OPERATOR, RVALUE) to a table of
 * conditions, such as the CONDITIONS of a tFilterRow.
 */
public abstract class ConditionConverter extends TalendExpressionPrinter {

	private static final String COMPARISONS = "=|==|<>|!=|<|>|<=|>=";

	protected EList<ElementValueType> elementParameters;

	public ConditionConverter(EList<ElementValueType> elementParameters) {
		super((short) 12, (short) 12, null);
		this.elementParameters = elementParameters;
	}

	/**
	 * The operator to print between the two operands, as printed.
	 */
	protected abstract String foundOperator(String firstOperand, String operator, String secondOperand);

	@Override
	protected void printOperatorNode(MIROperatorNode operatorNode) {
		String before = toString();
		String first = print(operatorNode.getLeftExpressionNode());
		String second = print(operatorNode.getRightExpressionNode());
		String operator = foundOperator(first, operatorNode.getName(), second);
		clearExpression();
		addText(before + first + operator + second);

		if (operatorNode.getName().matches(COMPARISONS) && operatorNode.getLeftExpressionNode() instanceof MIRElementNode
				&& !(operatorNode.getRightExpressionNode() instanceof MIRElementNode)) {
			addRow("INPUT_COLUMN", ((MIRElementNode) operatorNode.getLeftExpressionNode()).getName());
			addRow("FUNCTION", "");
			addRow("OPERATOR", operator);
			addRow("RVALUE", second);
		}
	}

	private String print(MIRExpressionNode node) {
		clearExpression();
		if (node != null)
			printExpressionNode(node);
		return toString();
	}

	private void addRow(String column, String value) {
		ElementValueType row = TalendFileFactory.eINSTANCE.createElementValueType();
		row.setElementRef(column);
		row.setValue(value);
		elementParameters.add(row);
	}
}
