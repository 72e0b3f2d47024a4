package MITI.converter.etl.expression;

import MITI.MIRException;
import MITI.converter.etl.FeatureMapper;
import MITI.messages.MIRModelConverter.MBCONV;
import MITI.sdk.MIRBranchingNode;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConstantNode;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRPredicate;
import MITI.sdk.MIRPredicateNode;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRStatementNode;
import MITI.sdk.MIR_Object;
import MITI.util.log.MIRLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

/**
 * This class aims at providing means for copying the object-oriented
 * structure of an ETL expression.
 */
public class ExpressionCopier {

	/**
	 * The source data-sets the expression reads.
	 */
	Set<MIRClassifier> sourceDataSets;

	/**
	 * Maps original features to their copies in the source data-sets.
	 */
	FeatureMapper mapper;

	/**
	 * The logger to output messages to.
	 */
	MIRLogger logger = null;

	/**
	 * Source classifiers of the expression's classifier map, keyed by their non-empty "alias"
	 * property. Used only to resolve a two-part element name whose second name part references no
	 * element.
	 */
	Map<String, MIRClassifier> originalClassifiersAliases = new HashMap<String, MIRClassifier>();


	/**
	 * This method aims at copying the object-oriented structure of an ETL
	 * expression.
	 * @param expression The ETL expression to copy.
	 * @param sourceDataSets The source data-sets the expression reads.
	 * @param mapper Maps original features to their copies in the source data-sets.
	 * @param logger The logger to output messages to.
	 * @return A copy of the given expression.
	 */
	public MIRExpression cloneExpression(MIRExpression expression, Set<MIRClassifier> sourceDataSets, FeatureMapper mapper, MIRLogger logger) throws MIRException {
		// These fields are overwritten on every call, so one instance must not copy two
		// expressions at the same time.
		this.sourceDataSets = sourceDataSets;
		this.mapper = mapper;
		this.logger = logger;
		originalClassifiersAliases.clear();
		MIRFeatureMap fmap = expression.getFeatureMap();
		if(fmap != null) {
			MIRClassifierMap cmap = fmap.getClassifierMap();
			if(cmap != null) {
				// The raw cast gives a typed view of the sorted set returned by the classifier
				// map.
				for(MIRClassifier classifier : (SortedSet<MIRClassifier>)(SortedSet)cmap.getSourceClassifiers()) {
					MIRPropertyValue aliasPropValue = classifier.getPropertyValue("alias");
					if(aliasPropValue != null && !aliasPropValue.getValue().isEmpty())
						originalClassifiersAliases.put(aliasPropValue.getValue(), classifier);
				}
			}
		}
		// Statement nodes are copied one by one and attached to the clone. A statement that cannot
		// be copied is skipped with a warning, so the clone may hold fewer statements than the
		// original.
		MIRExpression clonedExpression = (MIRExpression)expression.clone();
		for (MIRStatementNode n : (SortedSet<MIRStatementNode>)(SortedSet)expression.getStatementNodes()) {
			MIRStatementNode clonedNode = (MIRStatementNode)cloneExpressionNode(n); 
			if (clonedNode != null) {
				clonedExpression.addStatementNode(clonedNode);
			} else {
				MBCONV.WARN_EXPRESSION_CLONE.log(logger, MIRElementType.getName(expression.getElementType()));
			}
		}
		return clonedExpression;
	}

	/**
	 * This method is a dispatcher for the so-called clone methods for ETL
	 * type expression nodes.
	 * @param expressionNode The node to copy.
	 * @return A copy of the given node.
	 */
	private MIRExpressionNode cloneExpressionNode(MIRExpressionNode expressionNode) throws MIRException {
		MIR_Object              clonedNode = null;
		if (expressionNode != null) {
			// The element type code selects the copy routine. Any other type is logged as
			// unsupported and yields null, which callers treat as a node that could not be copied.
			switch (expressionNode.getElementType()) {
				case 103 : clonedNode = cloneBranchingNode    ((MIRBranchingNode)(Object)expressionNode); break;
				case 104 : clonedNode = cloneConstantNode     ((MIRConstantNode)(Object)expressionNode);  break;
				case 107 : clonedNode = cloneDelimiterNode    ((MIRDelimiterNode)(Object)expressionNode); break;
				case 111 : clonedNode = cloneElementNode      ((MIRElementNode)expressionNode);           break;
				case 114 : clonedNode = cloneOperationNode    ((MIROperationNode)(Object)expressionNode); break;
				case 115 : clonedNode = cloneOperatorNode     ((MIROperatorNode)expressionNode);          break;
				case 118 : clonedNode = clonePredicateNode    ((MIRPredicateNode)(Object)expressionNode); break;
				case 134 : clonedNode = cloneStatementNode    ((MIRStatementNode)expressionNode);         break;
				case 339 : MBCONV.WARN_EXPRESSION_CLONE_NODE_NOT_SUPPORTED.log(logger, MIRElementType.getName(expressionNode.getElementType()));
				break;
				default: MBCONV.WARN_EXPRESSION_CLONE_NODE_NOT_SUPPORTED.log(logger, MIRElementType.getName(expressionNode.getElementType()));
			}
		}
		return (MIRExpressionNode)clonedNode;
	}

	/**
	 * Returns a deep clone of the given branching node.
	 * @param branchingNode The node to copy.
	 * @return A deep clone of the given node.
	 */
	protected MIRBranchingNode cloneBranchingNode(MIRBranchingNode branchingNode) throws MIRException {
		// Attributes come through setFrom. The condition is copied first, then the child nodes in
		// position order.
		MIRBranchingNode clone = new MIRBranchingNode();
		clone.setFrom(branchingNode);
		if(branchingNode.getConditionExpressionNode() != null) {
			clone.addConditionExpressionNode(cloneExpressionNode(branchingNode.getConditionExpressionNode()));			
		}
		List<MIRExpressionNode> expressionNodes = branchingNode.getExpressionNodeByPosition();
		for(int i = 0; i < expressionNodes.size(); i++) {
			clone.addExpressionNode(cloneExpressionNode(expressionNodes.get(i)));
		}
		return clone;
	}

	/**
	 * Returns a deep clone of the given delimiter node.
	 * @param delimiterNode The node to copy.
	 * @return A deep clone of the given node.
	 */
	protected MIRDelimiterNode cloneDelimiterNode(MIRDelimiterNode delimiterNode) throws MIRException {
		// Child nodes are copied in position order before the optional condition node.
		MIRDelimiterNode clone = new MIRDelimiterNode();
		clone.setFrom(delimiterNode);
		List<MIRExpressionNode> expressionNodes = delimiterNode.getExpressionNodeByPosition();
		for(int i = 0; i < expressionNodes.size(); i++) {
			clone.addExpressionNode(cloneExpressionNode(expressionNodes.get(i)));
		}
		if(delimiterNode.getConditionExpressionNode() != null) {
			clone.addConditionExpressionNode(cloneExpressionNode(delimiterNode.getConditionExpressionNode()));			
		}
		return clone;
	}

	/**
	 * Returns a deep clone of the given predicate node.
	 * @param predicateNode The node to copy.
	 * @return A deep clone of the given node.
	 */
	protected MIRPredicateNode clonePredicateNode(MIRPredicateNode predicateNode) throws MIRException {
		MIRPredicateNode clone = new MIRPredicateNode();
		clone.setFrom(predicateNode);
		List<MIRPredicate> predicates = predicateNode.getPredicateByPosition();
		for(int i = 0; i < predicates.size(); i++) {
			// Predicates are copied with setFrom only. Their contents are not walked recursively.
			MIRPredicate predicate = new MIRPredicate();
			predicate.setFrom(predicates.get(i));
			clone.addPredicate(predicate);
		}
		if(predicateNode.getExpressionNode() != null) {
			clone.addExpressionNode(cloneExpressionNode(predicateNode.getExpressionNode()));			
		}
		return clone;
	}

	/**
	 * Returns a deep clone of the given statement node.
	 * @param statementNode The node to copy.
	 * @return A deep clone of the given node.
	 */
	private MIRStatementNode cloneStatementNode(MIRStatementNode statementNode) throws MIRException {
		// Child expression nodes are copied recursively. A child that cannot be copied is left out
		// and a warning is logged.
		MIRStatementNode clonedStatementNode = (MIRStatementNode)statementNode.clone();
		for (MIRExpressionNode n : (SortedSet<MIRExpressionNode>)(SortedSet)statementNode.getExpressionNodes()) {
			MIRExpressionNode clonedNode = cloneExpressionNode(n); 
			if (clonedNode != null) {
				clonedStatementNode.addExpressionNode(clonedNode);
			} else {
				MBCONV.WARN_EXPRESSION_CLONE.log(logger, MIRElementType.getName(statementNode.getElementType()));
			}
		}
		return clonedStatementNode;
	}

	/**
	 * Returns a deep clone of the given constant node.
	 * @param constantNode The node to copy.
	 * @return A deep clone of the given node.
	 */
	private MIRConstantNode cloneConstantNode(MIRConstantNode constantNode) {
		// A constant node has no children, so copying its attributes is enough.
		MIRConstantNode clonedConstantNode = new MIRConstantNode();
		clonedConstantNode.setFrom(constantNode);
		return clonedConstantNode;
	}

	/**
	 * Returns a copy of the given element node. With two or more name parts,
	 * the first part is taken as the alias of the data set and the second as
	 * the name of the element; with a single name part, it is taken as the
	 * name of the element. When the referenced element has a copy in one of
	 * the source data sets, the new node refers to that copy.
	 * @param elementNode The node to copy.
	 * @return A copy of the given node.
	 */
	private MIRElementNode cloneElementNode(MIRElementNode elementNode) throws MIRException {
		MIRElementNode   clonedElementNode   = null;

		List<MIRElementNamePart> nameParts = elementNode.getElementNamePartByPosition();
		MIRElement originalElement = null;
		MIRClassifier originalSourceClassifier = null;
		String originalElementName = "";
		String aliasName = null;
		// With two or more name parts, part 1 holds the element name and part 0 the alias. Parts
		// past index 1 are ignored. For example, "o.amount" gives alias "o" and name "amount".
		if(nameParts.size() > 1) {
			MIRElementNamePart part = nameParts.get(1);
			originalElementName = part.getName();
			originalElement = part.getReferencedElement(originalElementName);
			MIRElementNamePart classifierPart = nameParts.get(0);
			aliasName = classifierPart.getName();
		} else if(nameParts.size() > 0) {
			MIRElementNamePart part = nameParts.get(0);
			originalElementName = part.getName();
			originalElement = part.getReferencedElement(part.getName());
			// A single part whose references hold nothing under its own name falls back to the
			// first referenced element, so a renamed reference still resolves.
			if(originalElement == null && part.getReferencedElementCount() > 0) {
				originalElement = (MIRElement)part.getReferencedElements().first();
			}
		}
		// The alias lookup only runs when the name was qualified and no element was found, and it
		// searches only the features of the aliased source classifier.
		if(originalElement == null && aliasName != null) {
			originalSourceClassifier = originalClassifiersAliases.get(aliasName);
			if(originalSourceClassifier != null) {
				originalElement = originalSourceClassifier.getFeature(originalElementName);
			}
		}

		MIRFeature originalFeature = null;
		MIRClassifier originalClassifier = null;
		if (originalElement != null) {
			clonedElementNode = new MIRElementNode();

			// Find the copy of the original feature in one of the source data sets.
			MIRFeature currentFeature = null;
			MIRClassifier  currentDataSet   = null;
			Iterator<MIRClassifier> iteratorDataSet = sourceDataSets.iterator();
			// The first source data set, in the set's iteration order, that holds a copy of the
			// feature wins. Later data sets are not checked.
			while (iteratorDataSet.hasNext()) {
				currentDataSet = iteratorDataSet.next();
				// The referenced element is cast to MIRFeature here, so an element of another kind
				// fails at this point.
				currentFeature = (MIRFeature)mapper.getCopyOfOriginalFeature(currentDataSet,(MIRFeature)originalElement);
				if (currentFeature != null) {
					originalFeature = currentFeature;
					originalClassifier = currentDataSet;
					break;
				}
			}
			// With a single source data set the element name needs no qualifier.
			if (sourceDataSets.size() == 1) {
				originalClassifier = null;
			}
			// Build the element node.
			if (originalFeature != null) {
				return createElementNode(originalFeature,originalClassifier);
			} else {
				// Fall back to the name of the original element.
				clonedElementNode = new MIRElementNode();
				MIRElementNamePart nameComponent = new MIRElementNamePart();
				nameComponent.setPosition((short)0);
				nameComponent.setName(originalElement.getName());
				clonedElementNode.addElementNamePart(nameComponent);
				clonedElementNode.setName(originalElement.getName());
			}			
		} else {
			// Nothing could be resolved. The node keeps the original node's name as its single
			// part, and a warning names the element.
			clonedElementNode = new MIRElementNode(); 
			clonedElementNode.setName(elementNode.getName());
			MIRElementNamePart nameComponent = new MIRElementNamePart();
			nameComponent.setPosition((short) 0);
			nameComponent.setName(elementNode.getName());
			clonedElementNode.addElementNamePart(nameComponent);
			MBCONV.CAN_NOT_GET_REFERENCED_ELEMENT.log(elementNode.getName());
		}
		return clonedElementNode;
	}

	/**
	 * Builds a new instance of element node for the MDR SDK.
	 * @param feature The feature to set in the element node.
	 * @param classifier The classifier to set in the element node.
	 * @return A new instance of element node.
	 */
	private MIRElementNode createElementNode(MIRFeature feature, MIRClassifier classifier) {
		MIRElementNode clonedElementNode = null;

		if (feature != null) {
			clonedElementNode = new MIRElementNode();
			// Positions are assigned in order. With a classifier, the data set part is at 0 and
			// the feature at 1, and the name is joined with a dot, e.g. "Orders.amount". Without
			// one, the feature is at 0.
			short position = 0;

			// If a creator (e.g. the owner data set) has been provided, add it
			if (classifier != null) {
				MIRElementNamePart ownerDataSetElt = new MIRElementNamePart();
				ownerDataSetElt.setPosition(position++);
				ownerDataSetElt.addReferencedElement(classifier);
				ownerDataSetElt.setName(classifier.getName());
				clonedElementNode.addElementNamePart(ownerDataSetElt);
			}

			MIRElementNamePart featureElt = new MIRElementNamePart();
			featureElt.setPosition(position++);
			featureElt.addReferencedElement(feature);
			featureElt.setName(feature.getName());
			clonedElementNode.addElementNamePart(featureElt);
			if (classifier != null) {
				clonedElementNode.setName(classifier.getName()+ "."  +feature.getName());
			} else {
				clonedElementNode.setName(feature.getName());
			}
		}

		return clonedElementNode;
	}

	/**
	 * Returns a deep clone of the given operation node.
	 * @param operationNode The node to copy.
	 * @return A deep clone of the given node.
	 */
	private MIROperationNode cloneOperationNode(MIROperationNode operationNode) throws MIRException {
		// Operands keep their position order. An operand that cannot be copied is dropped with a
		// warning, which shortens the argument list.
		MIROperationNode clonedOperationNode = new MIROperationNode();
		clonedOperationNode.setFrom(operationNode);
		List<MIRExpressionNode> expressionNodes = operationNode.getExpressionNodeByPosition();
		for (int i = 0; i < expressionNodes.size(); i ++) {
			MIRExpressionNode clonedNode = cloneExpressionNode(expressionNodes.get(i)); 
			if (clonedNode != null) {
				clonedOperationNode.addExpressionNode(clonedNode);
			} else {
				MBCONV.WARN_EXPRESSION_CLONE.log(logger, MIRElementType.getName(operationNode.getElementType()));
			}
		}
		return clonedOperationNode;
	}

	/**
	 * Returns a deep clone of the given operator node.
	 * @param operatorNode The node to copy.
	 * @return A deep clone of the given node.
	 */
	private MIROperatorNode cloneOperatorNode(MIROperatorNode operatorNode) throws MIRException {
		MIROperatorNode clonedOperatorNode = new MIROperatorNode();
		clonedOperatorNode.setFrom(operatorNode);
		// The left, right and condition sides are each copied independently. A side whose copy
		// fails is logged and left empty on the clone.
		if (operatorNode.getLeftExpressionNode() != null) {
			MIRExpressionNode leftExpressionNode = cloneExpressionNode(operatorNode.getLeftExpressionNode());
			if (leftExpressionNode != null) {
				clonedOperatorNode.addLeftExpressionNode(leftExpressionNode);
			} else {
				MBCONV.WARN_EXPRESSION_CLONE.log(logger, MIRElementType.getName(operatorNode.getElementType()));
			}
		}
		if (operatorNode.getRightExpressionNode() != null) {
			MIRExpressionNode rightExpressionNode = cloneExpressionNode(operatorNode.getRightExpressionNode());
			if (rightExpressionNode != null) {
				clonedOperatorNode.addRightExpressionNode(rightExpressionNode);
			} else {
				MBCONV.WARN_EXPRESSION_CLONE.log(logger, MIRElementType.getName(operatorNode.getElementType()));
			}
		}
		if (operatorNode.getConditionExpressionNode() != null) {
			MIRExpressionNode condExpressionNode = cloneExpressionNode(operatorNode.getConditionExpressionNode());
			if (condExpressionNode != null) {
				clonedOperatorNode.addConditionExpressionNode(condExpressionNode);
			} else {
				MBCONV.WARN_EXPRESSION_CLONE.log(logger, MIRElementType.getName(operatorNode.getElementType()));
			}
		}
		return clonedOperatorNode;
	}
}
