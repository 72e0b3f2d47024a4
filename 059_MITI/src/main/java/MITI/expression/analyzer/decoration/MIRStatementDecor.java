/*
 * Collects per-statement data for the expression analyzer: the classifier element nodes in a
 * statement and the list of outputs it projects. It then uses them to link feature name parts to
 * the classifiers, queries and statements they refer to. computeOutputFeatures derives outputs
 * from the child node each statement type projects, pulling in nested statements' outputs by
 * position or by name. propagate pushes outputs and the hasCondition flag up to the parent
 * statement's decor. The qualify and propagateFeatures methods attach referenced elements to name
 * parts, building new feature nodes when a referenced list is empty. Nested decors are read
 * through the shared MIRDecors and their outputs are used as they stand, so nested statements need
 * their outputs computed first.
 */
package MITI.expression.analyzer.decoration;

import MITI.expression.analyzer.engine.MIRParserOptions;
import MITI.sdk.MIRBranchingNode;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRObject;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRQueryNode;
import MITI.sdk.MIRStatementNode;
import MITI.sdk.MIRSynonym;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.Stack;

public class MIRStatementDecor {
	/**
	 * Shared registry mapping expression nodes to their decors; every lookup of another
	 * statement's decor goes through it.
	 */
	private MIRDecors decors = null;
	private MIRStatementNode statement = null;
	//all classifiers in this statement
	private ArrayList<MIRElementNode> classifiers = new ArrayList<MIRElementNode>();
	//all features in this statement
	private ArrayList<MIRElementNode> features = new ArrayList<MIRElementNode>();//no using now
	//all projected outputs in this statement
	private ArrayList<MIRStatementOutput> outputFeatures = new ArrayList<MIRStatementOutput>();
	//all generated features for this statement
	ArrayList<MIRElementNode> generatedFeatures = new ArrayList<MIRElementNode>();
	/**
	 * No code here sets this to true directly; propagate only ORs it into the parent's flag.
	 */
	boolean hasCondition = false;
	
	/**
	 * Returns the distinct statement decors that own the expression nodes behind this statement's
	 * outputs; the set drops duplicates when several outputs come from one statement.
	 */
	Set<MIRStatementDecor> getOutputStatementDecors() {
		Set<MIRStatementDecor> decors = new HashSet<MIRStatementDecor>();
		for (MIRStatementOutput output : outputFeatures) {
			for (MIRExpressionNode outputNode : output.features) {
				MIRDecor decor = this.decors.getDecor(outputNode);
				decors.add(decor.getStatementDecor());
			}
		}
		return decors;
	}
	
	public MIRStatementDecor(MIRDecors decor, MIRStatementNode statement) {
		this.decors = decor;
		this.statement = statement;
	}
	
	public int getStatementType() {
		return statement.getStatementType();
	}
	
	//collect classifier and feature element nodes
	public void addElementNode(MIRElementNode elementNode) {
		if (elementNode == null) {
			return;
		}
		// Destination types 23 and 75 go to classifiers and 77 to features; any other type is
		// ignored.
		switch (elementNode.getDestinationElementType()) {
		case 23:
		case 75:
			classifiers.add(elementNode);
			break;
		case 77:
			features.add(elementNode);
			break;
		}
	}
	
	/**
	 * Appends unconditionally, so adding an output before computeOutputFeatures makes that method
	 * return early without deriving the rest.
	 */
	public void addOutputElementNode(MIRElementNode elementNode) {
		MIRStatementOutput output = new MIRStatementOutput(elementNode);
		outputFeatures.add(output);
	}
	
	//follow a referenced statement node to its own output statement
	public MIRStatementNode getOutputStatement() {
		// Only for statement type 4: if its first referenced node is a statement (type 134),
		// recurse into that statement's decor, so chained type 4 references resolve to the first
		// statement of another type.
		if (statement.getStatementType() == 4) {
			MIRExpressionNode subqueryNode = (MIRExpressionNode)(statement.getReferencedExpressionNodes().first());
			if (subqueryNode != null && subqueryNode.getElementType() == 134) {
				return decors.getDecor(subqueryNode).getStatementDecor().getOutputStatement();
			}			
		}
		return statement;
	}
	
	public void computeOutputFeatures() {
		// Outputs already present mean the list was computed or filled by addOutputElementNode. A
		// statement that yields no outputs is recomputed on every call.
		if (!outputFeatures.isEmpty()) {
			return;
		}
		
		// Each statement type names the child that holds its projection; types not listed here get
		// no outputs.
		int statementType = statement.getStatementType();
		if (statementType == 1) {
			processDelimiterNode((MIRDelimiterNode)(statement.getExpressionNode("SELECT")));
		}
		else if (statementType == 6) {
			// Type 6 takes an operator as its first node and merges the outputs of whichever
			// operands are statements, position by position. The left operand's outputs come first
			// and the right's join the same slots.
			MIROperatorNode op = (MIROperatorNode)(statement.getExpressionNodeByPosition().get(0));
			MIRExpressionNode leftNode = op.getLeftExpressionNode();
			if (leftNode.getElementType() == 134) {
				processStatementNode((MIRStatementNode)leftNode);
			}
			MIRExpressionNode rightNode = op.getRightExpressionNode();
			if (rightNode.getElementType() == 134) {
				processStatementNode((MIRStatementNode)rightNode);
			}
		}
		else if (statementType == 5) {
			// The second node holds the created object kind; only TABLE and VIEW project its list,
			// while a RETURN list, if present, adds further outputs after it.
			MIRDelimiterNode createTypeNode = (MIRDelimiterNode)(statement.getExpressionNodeByPosition().get(1));
			if (createTypeNode.getName().equals("TABLE") || createTypeNode.getName().equals("VIEW")) {
				processDelimiterNode(createTypeNode);
			}
			MIRExpressionNode expr = statement.getExpressionNode("RETURN");
			if (expr != null) {
				processDelimiterNode((MIRDelimiterNode)expr);
			}
		}
		else if (statementType == 2) {
			processDelimiterNode((MIRDelimiterNode)(statement.getExpressionNode("INTO")));
		}
		else if (statementType == 3) {
			processDelimiterNode((MIRDelimiterNode)(statement.getExpressionNode("SET")));
		}
		else if (statementType == 9) {
			// Type 9 projects whatever delimiter is its last node.
			processDelimiterNode((MIRDelimiterNode)(statement.getExpressionNodeByPosition().get(statement.getExpressionNodeCount() - 1)));
		}
		else if (statementType == 10) {
			// Type 10 uses the first child inside the IN delimiter.
			processDelimiterNode((MIRDelimiterNode)((MIRDelimiterNode)(statement.getExpressionNode("IN"))).getExpressionNodes().first());
		}
		else if (statementType == 4) {
			//each referencing expression node becomes an output
			SortedSet<MIRExpressionNode> referencedNodes = (SortedSet<MIRExpressionNode>)(SortedSet)statement.getReferencedExpressionNodes();
			// Outputs follow the referenced set's sort order, so output 0 is its first node, which
			// is the one propagateFeatures maps every input to for this type.
			for (MIRExpressionNode referencedNode : referencedNodes) {
				MIRStatementOutput output = new MIRStatementOutput(referencedNode);
				outputFeatures.add(output);
			}
		}
		else if (statementType == 14) {
			// Type 14 looks at its last node. A nested statement of type 1 or 6 contributes its
			// outputs by position, an element node is resolved through processElementNode, and a
			// type 115 node becomes a single output.
			MIRExpressionNode expr = (MIRExpressionNode)statement.getExpressionNodeByPosition().get(statement.getExpressionNodeCount() - 1);
			if (expr.getElementType() == 134 && 
					(((MIRStatementNode)expr).getStatementType() == 1
					|| ((MIRStatementNode)expr).getStatementType() == 6)) {
				processStatementNode((MIRStatementNode)expr);
			}
			else if (expr.getElementType() == 111) {
				processElementNode((MIRElementNode)expr);
			}
			else if (expr.getElementType() == 115) {
				MIRStatementOutput output = new MIRStatementOutput(expr);
				outputFeatures.add(output);
			}
		}
		else if (statementType == 17) {
			List<MIRExpressionNode> list = (List<MIRExpressionNode>)(List)statement.getExpressionNodeByPosition();
			// The third node is the projected list unless it is named INTO, in which case no
			// outputs are derived.
			MIRExpressionNode expr = list.get(2);
			if (!expr.getName().equals("INTO")) {
				processDelimiterNode((MIRDelimiterNode)expr);
			}
		}
		else if (statementType == 18) {
			// Each child of the MERGE branching node is a branching node whose first child is a
			// statement; their outputs are combined by name rather than by position.
			MIRBranchingNode set = (MIRBranchingNode)(statement.getExpressionNode("MERGE"));
			List<MIRExpressionNode> sets = (List<MIRExpressionNode>)(List)set.getExpressionNodeByPosition();
			for (MIRExpressionNode node : sets) {
				MIRBranchingNode assignmentNode = (MIRBranchingNode)node;
				MIRStatementNode selectNode = (MIRStatementNode)(assignmentNode.getExpressionNodeByPosition().get(0));
				processStatementNodeByName(selectNode);
			}
		}
		else if (statementType == 20) {
			// Only operation nodes among the statement's direct children become outputs, one entry
			// each.
			List<MIRExpressionNode> outputs = (List<MIRExpressionNode>)(List)statement.getExpressionNodeByPosition();
			for (MIRExpressionNode output : outputs) {
				if (output instanceof MIROperationNode) {
					MIRStatementOutput statementOutput = new MIRStatementOutput(output);
					outputFeatures.add(statementOutput);
				}
			}
		}
		else if (statementType == 21) {
			// Type 21 projects the delimiter at its last position.
			MIRDelimiterNode args = (MIRDelimiterNode)(statement.getExpressionNodeByPosition().get(statement.getExpressionNodeCount() - 1));
			processDelimiterNode(args);
		}
	}
	
	/**
	 * API methods
	 */
	public MIRElementNode qualifyClassifier(MIRElementNode methodNode, MIRVariables variables) {
		// Walks backward from the last name part to the nearest part whose source type is 75; if
		// that part already references something, null is returned. If no part has type 75, i ends
		// at 0 and the matching below is skipped.
		List<MIRElementNamePart> methodNameParts = (List<MIRElementNamePart>)(List)methodNode.getElementNamePartByPosition();
		int i = methodNameParts.size();
		//skip trailing name parts until the classifier part
		while (i > 0) {
			MIRElementNamePart part = methodNameParts.get(i - 1);
			if (part.getSourceElementType() != 75) {
				i--;//try next part
				continue;
			}
			if (part.getReferencedElementCount() > 0) {
				//already referenced classifier part
				return null;
			}
			break;
		}
		//find class name with max common prefix
		MIRElementNode bestClassNode = null;
		// Matches the name parts ending at i against the tail of each classifier's name parts,
		// comparing as many parts as the shorter side has. Example: method parts [s, t, c] with t
		// marked 75 give i = 2. Classifier [db, s, t] has h = 3 and maxj = 2; t matches t and s
		// matches s, so it is chosen.
		while (i > 0) {
			for (MIRElementNode classNode : classifiers) {
				// Skips classifiers not longer than the best so far, so the most specific matching
				// name wins; among equal lengths the earlier one is kept.
				if (bestClassNode != null && bestClassNode.getElementNamePartCount() >= classNode.getElementNamePartCount()) {
					continue;
				}
				List<MIRElementNamePart> classNameParts = (List<MIRElementNamePart>)(List)classNode.getElementNamePartByPosition();
				int j = 0;
				int h = classNameParts.size();
				int maxj = Math.min(i, h);
				while (j < maxj) {
					MIRElementNamePart methodPart = methodNameParts.get(i - 1 - j);
					MIRElementNamePart classPart = classNameParts.get(h - 1 - j);
					if (!variables.getOptions().compareNames(methodPart.getName(), classPart.getName())) {
						break;
					}
					j++;
				}
				if (j == maxj) {
					bestClassNode = classNode;
				}
			}
			// With no matching classifier, the name part itself is looked up as a variable; a
			// variable resolving back to the node being qualified is discarded.
			if (bestClassNode == null) {
				//no class name exists, try to use a variable as class
				MIRObject obj = methodNameParts.get(i - 1);
				bestClassNode = variables.get(obj);
				if (bestClassNode == methodNode) {
					//conflict with self
					bestClassNode = null;
				}
			}
			// Only feature nodes (destination 77) retry with the preceding name part; other nodes
			// stop after one attempt. Because i drops each time, the retry can reach 0 and end
			// without a match.
			if (bestClassNode != null || methodNode.getDestinationElementType() != 77) {
				break;
			}
			//try to use next part as class name
			i--;
		}
		// On success the chosen part is marked 75 and linked to the classifier, and every later
		// part is re-marked 77 as a feature path.
		if (bestClassNode != null) {
			MIRElementNamePart bestClassPart = methodNameParts.get(i - 1);
			bestClassPart.setSourceElementType((short)75);
			bestClassPart.addReferencedElement(bestClassNode);
			for (int j = i; j < methodNameParts.size(); j++) {
				methodNameParts.get(j).setSourceElementType((short)77);
			}
		}
		else if (classifiers.size() == 1) {
			// Fallback when nothing matched: a statement with exactly one classifier returns it,
			// but no name part is marked or linked.
			bestClassNode = classifiers.get(0);
		}
		return bestClassNode;
	}
	
	public void qualifyFeature(MIRElementNode methodNode, boolean includeThisStatement, MIRVariables variables) {
		// A single-part name is first matched against this statement's own outputs, computing them
		// on demand; a match there ends the search.
		MIRElementNamePart methodPart = MIRDecorUtil.getFeaturePart(methodNode);
		if (includeThisStatement && methodNode.getElementNamePartCount() == 1) {//qualify from current statement
			computeOutputFeatures();
			MIRStatementOutput output = getOutput(methodPart.getName(), variables.getOptions());
			if (output != null) {
				output.qualifyFeature(methodPart);
				return;
			}
		}
		// Otherwise a classifier reference on the name decides the search. An element node (111)
		// is searched alone, and a reference of any other type leaves the part unqualified. With
		// no reference, every classifier of this statement is searched in turn, so a name present
		// in several can collect several references.
		MIRElement table = MIRDecorUtil.getReference(methodNode, (short)75);
		if (table != null) {
			if (table.getElementType() == 111) {
				//specific table referenced
				qualifyFeature(methodPart, (MIRElementNode)table, variables.getOptions());
			}
		}
		else {
			//no specific table, try all classifiers
			for (MIRElementNode classNode : classifiers) {
				qualifyFeature(methodPart, classNode, variables.getOptions());
			}
		}
	}
	
	public <T extends MIRElement> void buildQualifierList(MIRElementNode methodNode, Set<T> qualifiers) {
		if (methodNode == null) {
			return;
		}
		// Feature nodes start from their classifier reference and collect type 75 elements; other
		// nodes collect type 144 elements. Without a specific reference, every classifier of this
		// statement is walked.
		MIRElement qualifier = null;
		short type = 75;
		if (methodNode.getDestinationElementType() == 77) {
			qualifier = MIRDecorUtil.getReference(methodNode, (short)75);
		}
		else {
			type = 144;
		}
		if (qualifier != null) {//specific qualifier found
			buildQualifierList(type, qualifier, qualifiers);
		}
		else {//search all qualifiers of this statement
			buildQualifierList(type, statement, qualifiers);
		}
	}
	
	//propagate features to parent
	public void propagate() {
		// Nothing happens for a top-level statement, whose parent is not an expression node.
		MIRStatementDecor parentDecor = getParent();
		if (parentDecor == null) {
			return;
		}
		
		// The statement type and the parent's type decide what moves upward. Some pairs merge this
		// statement's outputs into the parent's by position, some only OR in hasCondition, and all
		// other pairs do nothing.
		switch (statement.getStatementType()) {
		case 0:
		case 7:
		case 14:
		case 19:
			if (parentDecor.getStatementType() == 0
			|| parentDecor.getStatementType() == 19
			|| parentDecor.getStatementType() == 7) {
				parentDecor.processStatementNode(statement);
				// The condition flag is passed on only when this statement produced at least one
				// output.
				if (getOutputCount() > 0) {
					parentDecor.hasCondition = (parentDecor.hasCondition || hasCondition);
				}
			}
			return;
		case 1:
		case 6:
		case 17:
			if (parentDecor.getStatementType() == 1
			|| parentDecor.getStatementType() == 6
			|| parentDecor.getStatementType() == 2
			|| parentDecor.getStatementType() == 5) {
				parentDecor.hasCondition = (parentDecor.hasCondition || hasCondition);
			}
			else if ((parentDecor.getStatementType() == 7
					|| parentDecor.getStatementType() == 0
					|| parentDecor.getStatementType() == 19
					|| parentDecor.getStatementType() == 14)
					&& getOutputCount() > 0) {
				// These parent types take this statement's outputs by position, and only when it
				// has any.
				parentDecor.hasCondition = (parentDecor.hasCondition || hasCondition);
				parentDecor.processStatementNode(statement);
			}
			return;
		case 10:
			if (parentDecor.getStatementType() == 1) {
				parentDecor.hasCondition = (parentDecor.hasCondition || hasCondition);
			}
			return;
		}
	}
	
	/**
	 * Returns null when the parent is missing or is not an expression node, which propagate treats
	 * as the top of the tree.
	 */
	MIRStatementDecor getParent() {
		MIRStatementDecor parentDecor = null;
		MIRObject parent = statement.getParent();
		if (parent != null && parent instanceof MIRExpressionNode) {
			parentDecor = decors.getDecor((MIRExpressionNode)parent).getStatementDecor();
		}
		return parentDecor;
	}
	
	public boolean propagateFeatures(MIRElementNode outputRef, MIRDelimiterNode outputPropert, MIRElementNode featurePrefix, boolean call) {
		if (outputRef == null) {
			return false;
		}
		// Dispatches on what the name's last reference resolves to. An element node recurses
		// through this same method, so chains of references are followed until a query or
		// statement is reached. A missing target or any other type returns false.
		MIRElement outputElement = MIRDecorUtil.getLastReference(outputRef);
		if (outputElement != null) {
			if (outputElement.getElementType() == 111) {
				return propagateFeatures((MIRElementNode)outputElement, outputPropert, featurePrefix, call);
			}
			else if (outputElement.getElementType() == 339) {
				return propagateFeatures((MIRQueryNode)outputElement, outputPropert, featurePrefix, call);
			}
			else if (outputElement.getElementType() == 134) {
				return propagateFeatures((MIRStatementNode)outputElement, outputPropert, featurePrefix, call);
			}
		}
		return false;
	}
	
	public boolean propagateFeatures(MIRQueryNode outputRef, MIRDelimiterNode outputPropert, MIRElementNode featurePrefix, boolean call) {
		if (outputRef == null) {
			return false;
		}
		// An empty property list is filled with one generated feature per query feature, each
		// linked to its source. Otherwise, only for a call, existing properties are linked to
		// query features by position, stopping at the shorter list. Returns true even when nothing
		// is linked.
		if (outputPropert.getExpressionNodeCount() == 0) {
			for (MIRExpressionNode subproperty : (List<MIRExpressionNode>)(List)outputRef.getFeatureDelimiterNode().getExpressionNodeByPosition()) {
				MIRElementNode outputSubproperty = buildFeatureNode(outputPropert, subproperty.getName(), featurePrefix);
				MIRDecorUtil.getLastPart(outputSubproperty).addReferencedElement(subproperty);//newly built so no need to check already exists
			}
		}
		else if (call) {
			//map existing properties to query features by position
			Iterator<MIRExpressionNode> iter = ((List<MIRExpressionNode>)(List)outputPropert.getExpressionNodeByPosition()).iterator();
			for (MIRExpressionNode subproperty : (List<MIRExpressionNode>)(List)outputRef.getFeatureDelimiterNode().getExpressionNodeByPosition()) {
				if (!iter.hasNext()) {
					break;
				}
				MIRElementNode outputSubproperty = (MIRElementNode)iter.next();
				MIRDecorUtil.getLastPart(outputSubproperty).addReferencedElement(subproperty);
			}
		}
		return true;
	}
	
	public boolean propagateFeatures(MIRStatementNode outputRef, MIRDelimiterNode outputPropert, MIRElementNode featurePrefix, boolean call) {
		if (outputRef == null) {
			return false;
		}
		// The referenced statement's outputs are read as they stand, so they must already be
		// computed.
		MIRStatementDecor outputRefDecor = decors.getDecor(outputRef).getStatementDecor();
		if (outputPropert.getExpressionNodeCount() == 0) {
			for (MIRStatementOutput output : outputRefDecor.outputFeatures) {
				MIRElementNode outputSubproperty = buildFeatureNode(outputPropert, output.getName(), featurePrefix);
				// Generated nodes get kind 2 for a call and 3 otherwise, overriding the 3 set by
				// buildFeatureNode.
				outputSubproperty.setKind(call ? (byte)2 : (byte)3);
				output.qualifyFeature(MIRDecorUtil.getLastPart(outputSubproperty));
			}
		}
		// For a call, input i is qualified by output i, and inputs beyond the output count stay
		// unqualified. Referenced statements of type 20 or 4 map every input to output 0, or to
		// nothing if they have no outputs. Example: three inputs against a type 1 statement with
		// two outputs link inputs 0 and 1 only.
		if (call) {
			//map input features to outputs by position
			List<MIRExpressionNode> inputExprs = (List<MIRExpressionNode>)(List)outputPropert.getExpressionNodeByPosition();
			int m = inputExprs.size();
			for (int i = 0; i < m; i++) {
				MIRElementNode inputSubproperty = (MIRElementNode)inputExprs.get(i);
				MIRStatementOutput output = null;
				if (outputRef.getStatementType() != 20 && outputRef.getStatementType() != 4) {
					if (i < outputRefDecor.outputFeatures.size()) {
						output = outputRefDecor.outputFeatures.get(i);
					}
				}
				else {
					//all input features mapped to the first output
					output = outputRefDecor.getOutput(0);
				}
				if (output != null) {
					output.qualifyFeature(MIRDecorUtil.getLastPart(inputSubproperty));
				}
			}
		}
		return true;
	}
	
	public boolean propagateFeatures(MIRDelimiterNode subqueryRef, MIRDelimiterNode refPropert, MIRElementNode featurePrefix, boolean call) {
		if (subqueryRef == null) {
			return false;
		}
		// Works like the statement overload, but the referenced delimiter's children act as
		// outputs directly; a temporary MIRStatementOutput only supplies each generated feature's
		// name. References are added only when not already present, so the positional pass after
		// generation does not duplicate them.
		if (refPropert.getExpressionNodeCount() == 0) {
			for (MIRExpressionNode subqueryOutputExpr : (List<MIRExpressionNode>)(List)(subqueryRef.getExpressionNodeByPosition())) {
				MIRStatementOutput generatedOutput = new MIRStatementOutput(subqueryOutputExpr);
				MIRElementNode outputSubproperty = buildFeatureNode(refPropert, generatedOutput.getName(), featurePrefix);
				outputSubproperty.setKind(call ? (byte)2 : (byte)3);
				MIRElementNamePart outputSubpropertyPart = MIRDecorUtil.getLastPart(outputSubproperty);
				if (!outputSubpropertyPart.containsReferencedElement(subqueryOutputExpr)) {
					outputSubpropertyPart.addReferencedElement(subqueryOutputExpr);
				}
			}
		}
		if (call) {
			int outputCount = refPropert.getExpressionNodeCount();
			for (int i = 0; i < outputCount; i++) {
				if (i < subqueryRef.getExpressionNodeCount()) {
					MIRElementNamePart outputSubpropertyPart = MIRDecorUtil.getLastPart((MIRElementNode)(refPropert.getExpressionNodeByPosition().get(i)));
					MIRExpressionNode subqueryOutputExpr = (MIRExpressionNode)(subqueryRef.getExpressionNodeByPosition().get(i));
					if (!outputSubpropertyPart.containsReferencedElement(subqueryOutputExpr)) {
						outputSubpropertyPart.addReferencedElement(subqueryOutputExpr);
					}
				}
			}
		}
		return true;
	}
	
	//create new feature node in the feature list, prefixed with the non-feature name parts of the header
	public MIRElementNode buildFeatureNode(MIRDelimiterNode featureList, String name, MIRElementNode featureHeader) {
		// Header parts other than feature parts (77) are copied with their referenced elements,
		// then the new feature part is appended at the next position. Example: header parts [s, t,
		// c] with c a feature give parts [s, t, name], the last at position 2.
		MIRElementNode featureNode = new MIRElementNode();
		featureNode.setName(name);
		featureNode.setDestinationElementType((short)77);
		featureNode.setKind((byte)3);
		//parent feature header path
		if (featureHeader != null) {
			SortedSet<MIRElementNamePart> headerParts = (SortedSet<MIRElementNamePart>)(SortedSet)featureHeader.getElementNameParts();
			for (MIRElementNamePart pathPart : headerParts) {
				if (pathPart.getSourceElementType() == 77) {
					continue;
				}
				MIRElementNamePart pathName = new MIRElementNamePart(pathPart);
				featureNode.addElementNamePart(pathName);
				SortedSet<MIRElement> pathRefElements = (SortedSet<MIRElement>)(SortedSet)pathPart.getReferencedElements();
				for (MIRElement pathRefElement : pathRefElements) {
					pathName.addReferencedElement(pathRefElement);
				}
			}
		}
		//current feature
		MIRElementNamePart part = new MIRElementNamePart();
		part.setName(name);
		part.setSourceElementType((short)77);
		part.setPosition((short)(featureNode.getElementNamePartCount()));
		featureNode.addElementNamePart(part);
		// The node is placed after the list's current children and recorded in generatedFeatures,
		// which processStatementNodeByName later checks.
		featureNode.setPosition((short)(featureList.getExpressionNodeCount()));
		featureList.addExpressionNode(featureNode);
		generatedFeatures.add(featureNode);
		return featureNode;
	}
	
	public int getOutputCount() {
		return outputFeatures.size();
	}
	
	/**
	 * Out-of-range indexes, including any index on an empty output list, return null instead of
	 * throwing.
	 */
	public MIRStatementOutput getOutput(int index) {
		if (index >= 0 && index < outputFeatures.size()) {
			return outputFeatures.get(index);
		}
		return null;
	}
	
	private void processDelimiterNode(MIRDelimiterNode delimiterNode) {
		if (delimiterNode == null) {
			return;
		}
		
		// Each entry becomes one output, with three exceptions. Assignments use their left side, a
		// delimiter named * is expanded recursively, and query nodes contribute their feature
		// list.
		List<MIRExpressionNode> propertyList = (List<MIRExpressionNode>)(List)delimiterNode.getExpressionNodeByPosition();
		for (MIRExpressionNode property : propertyList) {
			MIRExpressionNode output = property;
			if (property.getElementType() == 115 && property.getName().equals("=")) {
				//assignment - use its left side
				output = ((MIROperatorNode)property).getLeftExpressionNode();
				// In a type 1 statement, an assignment to a variable ends the whole scan, so
				// entries after it add no outputs.
				if (getStatementType() == 1
				&& decors.getDecor(output).isVariable) {
					return;
				}
			}
			if (output.getElementType() == 107 && output.getName().equals("*")) {
				processDelimiterNode((MIRDelimiterNode)output);
				continue;
			}
			if (output.getElementType() == 339) {
				processQueryNode((MIRQueryNode)output);
				continue;
			}
			//add all projection features
			MIRStatementOutput statementOutput = new MIRStatementOutput(output);
			outputFeatures.add(statementOutput);
		}
	}
	
	private void processQueryNode(MIRQueryNode queryNode) {
		if (queryNode == null) {
			return;
		}
		processDelimiterNode(queryNode.getFeatureDelimiterNode());
	}
	
	private void processStatementNode(MIRStatementNode statementNode) {
		if (statementNode == null) {
			return;
		}
		// Output i of the nested statement joins output i here, and extra ones are appended as
		// copies. Example: two existing outputs and three nested ones merge the first two and
		// append a copy of the third.
		MIRStatementDecor statementDecor = decors.getDecor(statementNode).getStatementDecor();
		for (int i = 0; i < statementDecor.outputFeatures.size(); i++) {
			MIRStatementOutput statementOutput = statementDecor.outputFeatures.get(i);
			//merge outputs by position
			if (i < outputFeatures.size()) {
				outputFeatures.get(i).add(statementOutput);
			}
			else {
				outputFeatures.add(new MIRStatementOutput(statementOutput));
			}
		}
	}
	
	//merge outputs by name
	private void processStatementNodeByName(MIRStatementNode statementNode) {
		if (statementNode == null) {
			return;
		}
		MIRStatementDecor statementDecor = decors.getDecor(statementNode).getStatementDecor();
		// When two current outputs share a name, the later one wins in this map, so merges go to
		// it.
		Map<String, MIRStatementOutput> currentOutputs = new HashMap<String, MIRStatementOutput>();
		for (MIRStatementOutput currentOutput : outputFeatures) {
			currentOutputs.put(currentOutput.getName(), currentOutput);
		}
		for (MIRStatementOutput additionalOutput : statementDecor.outputFeatures) {
			boolean combinedInputs = false;
			//check generated features of the source statement
			for (MIRExpressionNode inputFeature : additionalOutput.features) {
				if (statementDecor.generatedFeatures.contains(inputFeature)) {
					generatedFeatures.add((MIRElementNode)inputFeature);
					combinedInputs = true;
				}
			}
			if (combinedInputs) {
				//separate output for generated features
				outputFeatures.add(new MIRStatementOutput(additionalOutput));
			}
			else {
				//combined output according to the name
				MIRStatementOutput currentOutput = currentOutputs.get(additionalOutput.getName());
				if (currentOutput == null) {
					currentOutput = new MIRStatementOutput(additionalOutput);
					currentOutputs.put(currentOutput.getName(), currentOutput);
					outputFeatures.add(currentOutput);
				}
				else {
					currentOutput.add(additionalOutput);
				}
			}
		}
	}
	
	private void processElementNode(MIRElementNode elementNode) {
		if (elementNode == null) {
			return;
		}
		// Feature nodes become an output directly. Classifier nodes follow their last reference to
		// an element, query or statement and take its outputs, recursing through element nodes.
		if (elementNode.getDestinationElementType() == 77) {
			outputFeatures.add(new MIRStatementOutput(elementNode));
		}
		else if (elementNode.getDestinationElementType() == 75) {
			MIRElement refElement = MIRDecorUtil.getLastReference(elementNode);
			if (refElement != null) {
				if (refElement.getElementType() == 111) {
					processElementNode((MIRElementNode)refElement);
				}
				else if (refElement.getElementType() == 339) {
					processQueryNode((MIRQueryNode)refElement);
				}
				else if (refElement.getElementType() == 134) {
					processStatementNode((MIRStatementNode)refElement);
				}
			}
		}
	}
	
	private void qualifyFeature(MIRElementNamePart featurePart, MIRElementNode table, MIRParserOptions options) {
		if (featurePart == null) {
			return;
		}
		// Walks a chain of tables on a stack. Each pass inspects the top and may push the next
		// element it refers to; the loop ends when a pass pushes nothing or the top is null.
		// Example: an element node pushes its type 75 reference, or its type 23 reference if there
		// is none. If that is a query, its labels are searched and its classifier node may be
		// pushed next.
		Stack<MIRElement> tables = new Stack<MIRElement>();
		tables.push(table);
		int tableSize = 0;
		while (tables.size() > tableSize) {
			tableSize++;
			if (tables.peek() == null) {
				break;
			}
			MIRElement tableObject = tables.peek();
			if (tableObject.getElementType() == 111) {
				MIRElement modelType = MIRDecorUtil.getReference((MIRElementNode)tableObject, (short)75);
				if (modelType == null) {
					modelType = MIRDecorUtil.getReference((MIRElementNode)tableObject, (short)23);
				}
				tables.push(modelType);
			}
			else if (tableObject.getElementType() == 114) {
				MIROperationNode expr = (MIROperationNode)tableObject;
				if (expr.getReferencedElementCount() == 1) {
					tables.push((MIRElement)expr.getReferencedElementIterator().next());
				}
			}
			else if (tableObject.getElementType() == 339) {
				//query - column label lookup
				MIRQueryNode query = (MIRQueryNode)tableObject;
				// The query's classifier node is pushed only when the element that led here has a
				// different parent than the query; the label search below runs either way.
				if (tables.size() > 1
				&& tables.get(tables.size() - 2).getParent() != tableObject) {
					tables.push(query.getClassifierElementNode());
				}				
				MIRDelimiterNode propertyList = query.getFeatureDelimiterNode();
				if (propertyList != null) {
					Iterator<MIRExpressionNode> properties = ((SortedSet<MIRExpressionNode>)(SortedSet)propertyList.getExpressionNodes()).iterator();
					while (properties.hasNext()) {
						MIRExpressionNode property = properties.next();
						// Only the first label matching the name is linked; labels are read in the
						// delimiter's sorted order.
						if (options.compareNames(featurePart.getName(), property.getName())) {
							if (!featurePart.containsReferencedElement(property)) {
								featurePart.addReferencedElement(property);
							}
							break;// column label
						}
					}
				}
			}
			else if (tableObject.getElementType() == 134) {
				MIRStatementNode sourceStatement = (MIRStatementNode)tableObject;
				MIRStatementDecor sourceDecor = decors.getDecor(sourceStatement).getStatementDecor();
				// A statement target hands the part to its matching output; nothing is pushed, so
				// the walk stops here.
				MIRStatementOutput output = sourceDecor.getOutput(featurePart.getName(), options);
				if (output != null) {
					output.qualifyFeature(featurePart);
				}
			}
		}
	}
	
	/**
	 * Returns the first output whose name matches under the parser options' comparison, so with
	 * duplicate names the earliest wins.
	 */
	private MIRStatementOutput getOutput(String name, MIRParserOptions options) {
		Iterator<MIRStatementOutput> iter = outputFeatures.iterator();
		while(iter.hasNext()) {
			MIRStatementOutput output = iter.next();
			if (options.compareNames(output.getName(), name)) {
				return output;
			}
		}
		return null;
	}
	
	/**
	 * Resolves the source down to elements of the requested type. Element nodes follow their last
	 * reference, statements walk their decor's classifiers, and synonyms (49) follow their model
	 * object. Anything else that is an instance of the type is added, and all other sources add
	 * nothing.
	 */
	private <T extends MIRElement> void buildQualifierList(short type, MIRElement source, Set<T> collector) {
		if (source.getElementType() == 111) {
			MIRElement qualifier = MIRDecorUtil.getLastReference((MIRElementNode)source);
			if (qualifier != null) {
				buildQualifierList(type, qualifier, collector);
			}
		}
		else if (source.getElementType() == 134) {
			MIRStatementNode statementNode = (MIRStatementNode)source;
			MIRStatementDecor statementDecor = decors.getDecor(statementNode).getStatementDecor();
			Iterator<MIRElementNode> iter = statementDecor.classifiers.iterator();
			while (iter.hasNext()) {
				MIRElement qualifier = iter.next();
				buildQualifierList(type, qualifier, collector);
			}
		}
		else if (source.getElementType() == 49) {
			buildQualifierList(type, ((MIRSynonym)(Object)source).getModelObject(), collector);
		}
		else if (source.isInstanceOf(type)) {
			((Set)collector).add(source);
		}
	}
}
