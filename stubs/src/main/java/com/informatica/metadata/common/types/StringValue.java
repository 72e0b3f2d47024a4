/* Stand-in for the Informatica Developer SDK (not served), see com.informatica.imf.io.impl.XMLDeserializerImpl for the file it reads. */
package com.informatica.metadata.common.types;

/** A value written as text. */
public class StringValue implements Value {
	private final String literal;

	public StringValue(String literal) {
		this.literal = literal;
	}

	public String getValueLiteral() {
		return literal;
	}
}
