package MITI.server.services.common.mir;

import java.util.ArrayList;
import java.util.List;

/**
 * A test on attribute values: comparisons "attribute = 'value'" or "attribute != 'value'" joined
 * by "and" and "or" ("and" binds tighter).
 */
public class Condition {

	private final List<List<Object[]>> alternatives = new ArrayList<List<Object[]>>();

	/** Starts a new "or" alternative. */
	public void or() {
		alternatives.add(new ArrayList<Object[]>());
	}

	/** Adds a comparison to the current alternative. */
	public void and(AttributeIdentifier attribute, boolean equal, String value) {
		if (alternatives.isEmpty()) {
			or();
		}
		alternatives.get(alternatives.size() - 1).add(new Object[] { attribute, equal, value });
	}

	/** The attributes the condition reads. */
	public AttributeIdentifier[] getAttributes() {
		List<AttributeIdentifier> result = new ArrayList<AttributeIdentifier>();
		for (List<Object[]> alternative : alternatives) {
			for (Object[] c : alternative) {
				if (!result.contains(c[0])) {
					result.add((AttributeIdentifier) c[0]);
				}
			}
		}
		return result.toArray(new AttributeIdentifier[result.size()]);
	}

	/** True when one alternative holds; a missing value reads as "". */
	public boolean matches(AttributeValue[] values) {
		for (List<Object[]> alternative : alternatives) {
			boolean all = true;
			for (Object[] c : alternative) {
				String v = "";
				for (int i = 0; values != null && i < values.length; i++) {
					if (values[i].sameAttribute((AttributeIdentifier) c[0])) {
						v = values[i].getValue() == null ? "" : values[i].getValue();
					}
				}
				all &= v.equals(c[2]) == (Boolean) c[1];
			}
			if (all) {
				return true;
			}
		}
		return false;
	}

	public String toMPath() {
		StringBuilder sb = new StringBuilder();
		for (List<Object[]> alternative : alternatives) {
			sb.append(sb.length() == 0 ? "" : " or ");
			for (int i = 0; i < alternative.size(); i++) {
				Object[] c = alternative.get(i);
				sb.append(i == 0 ? "" : " and ").append(((AttributeIdentifier) c[0]).toMPath())
						.append((Boolean) c[1] ? " = '" : " != '").append(((String) c[2]).replace("'", "''")).append('\'');
			}
		}
		return sb.toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Condition && toMPath().equals(((Condition) o).toMPath());
	}

	@Override
	public int hashCode() {
		return toMPath().hashCode();
	}
}
