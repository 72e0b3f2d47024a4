package MITI.expression.analyzer.decoration;

import MITI.expression.analyzer.engine.MIRParserOptions;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRObject;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIRStatementNode;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The names declared while decorating, in nested scopes (statements and IF branches): variables
 * and parameters (element type 24, or a name starting with @ or :), common table expressions and
 * derived tables (a classifier node referring to its query node), and the tables of FROM clauses,
 * which nested statements may refer to.
 */
public class MIRVariables {

	private final MIRParserOptions options;
	private final LinkedList<Map<String, MIRElementNode>> scopes = new LinkedList<Map<String, MIRElementNode>>();
	private final LinkedList<MIRStatementNode> statements = new LinkedList<MIRStatementNode>();
	/** Declarations that are variables, not tables of the model. */
	private final Set<MIRElementNode> variables = Collections.newSetFromMap(new IdentityHashMap<MIRElementNode, Boolean>());

	public MIRVariables(MIRParserOptions options) {
		this.options = options;
		scopes.push(new HashMap<String, MIRElementNode>());
	}

	public MIRParserOptions getOptions() {
		return options;
	}

	public void pushStatement(MIRStatementNode statement) {
		statements.push(statement);
		scopes.push(new HashMap<String, MIRElementNode>());
	}

	public void popStatement() {
		statements.pop();
		scopes.pop();
	}

	/** A THEN or ELSE branch: names declared in it are not seen after it. */
	public void pushBranch(boolean elseBranch) {
		scopes.push(new HashMap<String, MIRElementNode>());
	}

	public void popBranch() {
		scopes.pop();
	}

	private String key(String name) {
		return options.isCaseSensitive() ? name : name.toUpperCase();
	}

	/** The single name of a node, or null for a qualified name. */
	private static String getName(MIRElementNode node) {
		List<MIRElementNamePart> parts = node.getElementNamePartByPosition();
		return parts.size() == 1 ? parts.get(0).getName() : null;
	}

	private MIRElementNode lookup(String name) {
		if (name == null)
			return null;
		for (Map<String, MIRElementNode> scope : scopes) {
			MIRElementNode node = scope.get(key(name));
			if (node != null)
				return node;
		}
		return null;
	}

	private void register(String name, MIRElementNode node, boolean variable) {
		// Declarations (statement 11) belong to the block around them.
		Map<String, MIRElementNode> scope = scopes.peek();
		if (!statements.isEmpty() && statements.peek().getStatementType() == 11 && scopes.size() > 1)
			scope = scopes.get(1);
		scope.put(key(name), node);
		if (variable)
			variables.add(node);
	}

	/** True for a classifier node that names its own query node (WITH x AS, derived table x). */
	private static boolean isQueryName(MIRElementNode node) {
		MIRElementNamePart part = MIRDecorUtil.getLastPart(node);
		if (part == null || node.getParent() == null || node.getParent().getElementType() != 339)
			return false;
		return part.containsReferencedElement((MIRElement) node.getParent());
	}

	/**
	 * Registers a declaration, or links a use to the variable it names.
	 *
	 * @return true if the node is a variable: it is not to be looked up in the model
	 */
	public boolean handle(MIRElementNode node) {
		String name = getName(node);
		if (name == null)
			return false;
		if (node.getDestinationElementType() == 24 || isQueryName(node)) {
			register(name, node, true);
			return true;
		}
		MIRElementNode declaration = lookup(name);
		if (declaration != null && declaration != node && variables.contains(declaration)) {
			MIRElementNamePart part = MIRDecorUtil.getLastPart(node);
			if (!part.containsReferencedElement(declaration))
				part.addReferencedElement(declaration);
			return true;
		}
		// :1, :2 ... are the query's positional parameters, which the analyzer resolves
		if (name.startsWith("@") || name.startsWith(":") && !name.matches(":\\d+")) {
			register(name, node, true);
			return true;
		}
		if (node.getDestinationElementType() == 75 && (node.getKind() == 2 || node.getKind() == 3))
			register(name, node, false);
		return false;
	}

	/** True if the operation node calls a variable. */
	public boolean use(MIROperationNode node) {
		return variables.contains(lookup(node.getName()));
	}

	/** @return the declaration of the name of a name part or element node, or null */
	public MIRElementNode get(MIRObject object) {
		if (object instanceof MIRElementNamePart)
			return lookup(((MIRElementNamePart) object).getName());
		if (object instanceof MIRElementNode)
			return lookup(getName((MIRElementNode) object));
		return null;
	}
}
