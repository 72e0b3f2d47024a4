/* Stand-in for the Informatica Developer SDK (not served), see com.informatica.imf.io.impl.XMLDeserializerImpl for the file it reads. */
package com.informatica.metadata.common.core;

/** A rule an element's values keep: its name and expression. */
public class Constraint implements Annotation {
	private final String name;
	private final String expression;

	public Constraint(String name, String expression) {
		this.name = name;
		this.expression = expression;
	}

	public String getName() {
		return name;
	}

	public String getExpression() {
		return expression;
	}
}
