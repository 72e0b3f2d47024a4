/*
 * Turns MIR expression trees into Talend Java-style expression text by overriding the printing
 * hooks of MIRExpressionConverter. A simple IF/THEN/ELSE is rewritten as an IIF call, and operator
 * names are mapped through a case-insensitive table. Function calls get a prefix based on their
 * native origin, and quoted constants switch to double quotes. Feature names are rendered as
 * Classifier.name or as a globalMap lookup. convertExpressionNode is the entry point; it clears
 * the buffer first, so one printer can be reused.
 */
package MITI.bridges.Talend.Export.Utils;

import MITI.expression.converter.MIRExpressionConverter;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRBranchingNode;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConstantNode;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIROperatorNode;

import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class TalendExpressionPrinter extends MIRExpressionConverter {

	@Override
	protected void printBranchingNode(MIRBranchingNode branchingNode) {
		// Only an IF with a condition and exactly one THEN body and one ELSE body qualifies. Its
		// three parts become the arguments of a new IIF operation node, which is printed through
		// printOperationNode so that subclass handling also applies.
		if(isSimpleIfThenElse(branchingNode)){
			MIROperationNode iifNode = new MIROperationNode();
			iifNode.setName("IIF");
			iifNode.addExpressionNode(branchingNode.getConditionExpressionNode());
			branchingNode.getConditionExpressionNode().setPosition((short) -1);
			List nodes = branchingNode.getExpressionNodeByPosition();
			iifNode.addExpressionNode((MIRExpressionNode)((MIRDelimiterNode)nodes.get(0)).getExpressionNodeByPosition().get(0));
			iifNode.addExpressionNode((MIRExpressionNode)((MIRDelimiterNode)nodes.get(1)).getExpressionNodeByPosition().get(0));
			printOperationNode(iifNode);
		}else{
			super.printBranchingNode(branchingNode);
		}

	}

	protected void printOperationNode(MIROperationNode operationNode)
	{
		// An empty native type marks a generic function, which gets "MITI." only when
		// getFunctionFormat has no format for that name and argument count. Known origins map to a
		// prefix, and any other origin prints with no prefix.
		String origin = operationNode.getNativeType();
		if(origin.isEmpty()){
			String func = operationNode.getName();
			if(getFunctionFormat(func, operationNode.getExpressionNodeCount()) == null)
			{
				addText("MITI.");
				BLIB.DBG_DEBUG.log("Unsupported function '"+func+"' param count="+operationNode.getExpressionNodeCount());
			}
		}else{
			if(origin.equals("DS") || origin.equals("DS.B"))
			{
				addText("DataStage.");
			}else if(origin.equals("I"))
			{
				addText("Informatica.");
			}
			else if(origin.equals("DS.C") || origin.equals("I.C"))
			{
				addText("Custom.");
			}
		}
		super.printOperationNode(operationNode);
	}
	
	/**
	 * The table is case-insensitive, so "and" and "And" both map to "&&". Names not in the table
	 * are printed as they are.
	 */
	private static TreeMap<String, String> operators = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER); 
	
	@Override
	protected void printOperatorNode(MIROperatorNode operatorNode)
	{
		// Either side may be null and is then skipped, so a node with only a right side prints as
		// the operator text followed by that side. No spacing is added around the operator text
		// here.
		if(operatorNode.getLeftExpressionNode() != null){
			printExpressionNode(operatorNode.getLeftExpressionNode());
		}
		addText(getOperatorText(operatorNode));
		if(operatorNode.getRightExpressionNode() != null){
			printExpressionNode(operatorNode.getRightExpressionNode());
		}
	}
	
	private String getOperatorText(MIROperatorNode operatorNode)
	{
		String name = operatorNode.getName();
		String replacement = operators.get(name);
		if(replacement != null)
		{
			return replacement;
		}
		return name;
	}
	
	private boolean isSimpleIfThenElse(MIRBranchingNode branchingNode){
		if(!branchingNode.getName().equalsIgnoreCase("IF") || branchingNode.getConditionExpressionNode() == null){
			return false;
		}
		// Both children must be delimiter nodes named THEN and ELSE, in that order, and each must
		// hold exactly one expression.
		List mirNodes = branchingNode.getExpressionNodeByPosition();
		if(mirNodes.size() != 2){
			return false;
		}
		MIRExpressionNode mirExpressionNode1 = (MIRExpressionNode) mirNodes.get(0);
		MIRExpressionNode mirExpressionNode2 = (MIRExpressionNode) mirNodes.get(1);
		
		// 107 is the element type of a delimiter node
		if(mirExpressionNode1.getElementType() != 107
				|| !mirExpressionNode1.getName().equalsIgnoreCase("THEN")
				|| mirExpressionNode2.getElementType() != 107
				|| !mirExpressionNode2.getName().equalsIgnoreCase("ELSE")){
			return false;
		}
		if(((MIRDelimiterNode)mirExpressionNode1).getExpressionNodeCount() != 1
				|| ((MIRDelimiterNode)mirExpressionNode2).getExpressionNodeCount() != 1){
			return false;
		}
		return true;
	}

	static {
		operators.put(":",  "+");
		operators.put("AND",  "&&");
		operators.put("OR",  "||");
		operators.put("=",  "==");
		operators.put("<>",  "!=");
		operators.put("NOT",  "!");
		operators.put("Int", "Integer");
	}

	protected HashMap<MIRClassifier, String> readers = null;


	public TalendExpressionPrinter(short readerTypeId, short writerTypeId,
			HashMap<MIRClassifier, String> readers) {
		super(readerTypeId, writerTypeId);
		this.readers = readers;
	}


	public String convertExpressionNode(MIRExpressionNode exprNode) {
		clearExpression();
		printExpressionNode(exprNode);
		return toString();
	}

	protected String getElementName(MIRElement element) {
		String str = "";
		
		// The element name is sanitized with the classifier-name rule, while the classifier's own
		// name is used as is. For example, a feature "amount" of classifier "StageVars" gives
		// "Var.amount". Anything that is not a feature returns "".
		TalendStringValidator v = new TalendStringValidator();
		String validName = v.getValidString(v.mirClassifierName, element.getName());

		if (element instanceof MIRFeature) {
			MIRFeature feature = (MIRFeature) element;
			MIRClassifier parent = feature.getClassifier();
			String classifier = parent.getName();
			// 254 is the connector object type
			if(parent.isInstanceOf((short) 254)){
				return "((String)globalMap.get(\"" + validName +"\"))";
			}else if(classifier.compareTo("StageVars") == 0) {
				classifier = "Var";
			}
			str = classifier + "." + validName;
		}
		return str;
	}

	@Override
	protected void printConstantNode(MIRConstantNode constantNode)
	{
		// A single-quoted literal such as 'abc' becomes "abc". Every single quote is replaced,
		// including any inside the text. "@null", in any letter case, prints as the constant null.
		String text = constantNode.getOriginalText().trim();
		if(text.startsWith("'") && text.endsWith("'"))
		{
			addText(text.replace("'", "\""));
		}
		else if(text.equalsIgnoreCase("@null"))
		{
			MIRConstantNode tempNode = new MIRConstantNode();
			tempNode.setName("null");
			tempNode.setOriginalText("null");
			super.printConstantNode(tempNode);
		}
		else
		{
			super.printConstantNode(constantNode);
		}
	}
}
