/* Stand-in for the Informatica Developer SDK (not served), see com.informatica.imf.io.impl.XMLDeserializerImpl for the file it reads. */
package com.informatica.metadata.common.typesystem.typelibrary;

import com.informatica.metadata.common.core.NamedElement;
import com.informatica.metadata.common.types.Type;
import com.informatica.metadata.common.types.Value;

import java.util.ArrayList;
import java.util.List;

/**
 * A feature (column) of a complex type: its type, precision and scale, multiplicity (lower and
 * upper), whether it may be null, its default value and its domain (minimum, maximum, values).
 */
public class StructuralFeature extends NamedElement {
	public static final Class<?> ICLASS = StructuralFeature.class;

	private final Type type;
	private final int precision;
	private final int scale;
	private final int lower;
	private final int upper;
	private final boolean nullable;
	private final Value defaultValue;
	private final String minValue;
	private final String maxValue;
	private final List<String> values = new ArrayList<String>();

	public StructuralFeature(String name, Type type, int precision, int scale, int lower, int upper, boolean nullable, Value defaultValue,
			String minValue, String maxValue) {
		super(name);
		this.type = type;
		this.precision = precision;
		this.scale = scale;
		this.lower = lower;
		this.upper = upper;
		this.nullable = nullable;
		this.defaultValue = defaultValue;
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	public Type getType() {
		return type;
	}

	public int getPrecision() {
		return precision;
	}

	public int getScale() {
		return scale;
	}

	public int getLower() {
		return lower;
	}

	public int getUpper() {
		return upper;
	}

	public boolean isNullable() {
		return nullable;
	}

	public Value getDefaultValue() {
		return defaultValue;
	}

	public String getMinValue() {
		return minValue;
	}

	public String getMaxValue() {
		return maxValue;
	}

	/** The values the feature may take, when it takes only some. */
	public List<String> getValues() {
		return values;
	}
}
