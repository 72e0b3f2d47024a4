/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.xrefs.expression;

import oracle.odi.domain.xrefs.CrossRef;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A SQL expression text. Its cross references are the names alias.column of its text (outside
 * quotes) that its scope resolves to an object, e.g. the source data stores of an interface's
 * data set.
 */
public class Expression {
	/** Resolves the qualified names of an expression's text. */
	public interface Scope {
		/** The object named column in what alias names, or null. */
		Object resolve(String alias, String column);
	}

	private static final Pattern QUALIFIED_NAME = Pattern.compile("'[^']*'|\\b([A-Za-z_][\\w$#]*)\\.([A-Za-z_][\\w$#]*)\\b");

	private final String text;
	private final Scope scope;

	public Expression(String text, Scope scope) {
		this.text = text;
		this.scope = scope;
	}

	public String getAsString() {
		return text;
	}

	/** The objects the text names, null when it names none. */
	public CrossRef[] getCrossRefs() {
		if (scope == null || text == null)
			return null;
		List<CrossRef> refs = new ArrayList<CrossRef>();
		Matcher m = QUALIFIED_NAME.matcher(text);
		while (m.find()) {
			if (m.group(1) == null)
				continue;
			Object referenced = scope.resolve(m.group(1), m.group(2));
			if (referenced != null)
				refs.add(new CrossRef(referenced));
		}
		return refs.isEmpty() ? null : refs.toArray(new CrossRef[refs.size()]);
	}

	@Override
	public String toString() {
		return text;
	}
}
