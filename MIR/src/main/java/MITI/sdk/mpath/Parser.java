/*
 * Turns textual paths and conditions into identifier objects by looking names up in the metamodel,
 * starting from a given element type. parseLink and parseAttribute share the private link walk,
 * which follows each named link to its destination type. parseCondition parses the left side of
 * each comparison with parseAttribute and builds the Condition one term at a time. An unknown name
 * or malformed text yields null.
 */
package MITI.sdk.mpath;

import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRMetaClass;
import MITI.sdk.MIRMetaLink;
import MITI.server.services.common.mir.AttributeIdentifier;
import MITI.server.services.common.mir.Condition;
import MITI.server.services.common.mir.LinkIdentifier;
import MITI.server.services.common.mir.LinkPart;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the paths of profiles against the metamodel. A link path is link names separated by '/'
 * (".." for the container); an attribute path is an optional link path followed by an attribute
 * name, which may start with '@'; a condition compares attribute paths with quoted values,
 * e.g. "@NativeType = 'TABLE' and Namespace/@Name != ''". Unknown names give null.
 */
public final class Parser {

	private Parser() {
	}

	public static LinkIdentifier parseLink(short elementType, String path) {
		// Both splits give the same steps, so the walk covers every step; spaces around '/' are
		// dropped, e.g. "Namespace / .." gives "Namespace" and "..".
		return link(elementType, path.trim().split("\\s*/\\s*"), 0, path.trim().split("\\s*/\\s*").length);
	}

	private static LinkIdentifier link(short elementType, String[] steps, int from, int to) {
		List<LinkPart> parts = new ArrayList<LinkPart>();
		short type = elementType;
		for (int i = from; i < to; i++) {
			if (steps[i].equals("..")) {
				parts.add(new LinkPart(LinkPart.PARENT, (short) -1));
				// The container's element type isn't taken from the metamodel, so the type becomes
				// -1 and a named step after ".." is looked up for type -1.
				type = -1;
				continue;
			}
			MIRMetaClass mc = MIRMetaClass.getByElementType(type);
			MIRMetaLink l = mc == null ? null : mc.getLink(steps[i]);
			if (l == null) {
				return null;
			}
			type = l.getDestinationMetaClass().getElementType();
			parts.add(new LinkPart(l.getAssociationType(), type));
		}
		return new LinkIdentifier(elementType, parts.toArray(new LinkPart[parts.size()]));
	}

	public static AttributeIdentifier parseAttribute(short elementType, String path) {
		String[] steps = path.trim().split("\\s*/\\s*");
		// All steps but the last form the link path, and a failed walk makes the whole path fail;
		// a single step names an attribute of elementType itself.
		LinkIdentifier links = steps.length > 1 ? link(elementType, steps, 0, steps.length - 1) : null;
		if (steps.length > 1 && links == null) {
			return null;
		}
		MIRMetaClass mc = MIRMetaClass.getByElementType(links == null ? elementType : links.destinationElementType());
		String name = steps[steps.length - 1];
		// A leading '@' is optional, so "@Name" and "Name" find the same attribute.
		MIRMetaAttribute a = mc == null ? null : mc.getAttribute(name.startsWith("@") ? name.substring(1) : name);
		return a == null ? null : new AttributeIdentifier(links, a.getAttributeType());
	}

	public static Condition parseCondition(short elementType, String text) {
		Condition condition = new Condition();
		// or() is called before the first term and again at each 'or', so the terms joined by
		// 'and' sit between or() calls.
		condition.or();
		String rest = text.trim();
		while (!rest.isEmpty()) {
			// The first '=' splits a term. A '!' just before it makes the term '!=' and is kept
			// out of the attribute path, e.g. "Namespace/@Name != ''" gives equal false and the
			// path "Namespace/@Name ". A term that starts with '=' or has none yields null.
			int op = rest.indexOf('=');
			if (op <= 0) {
				return null;
			}
			boolean equal = rest.charAt(op - 1) != '!';
			AttributeIdentifier attribute = parseAttribute(elementType, rest.substring(0, equal ? op : op - 1));
			rest = rest.substring(op + 1).trim();
			if (attribute == null || rest.isEmpty()) {
				return null;
			}
			StringBuilder value = new StringBuilder();
			if (rest.charAt(0) == '\'' || rest.charAt(0) == '"') {
				char q = rest.charAt(0);
				int i = 1;
				for (; i < rest.length(); i++) {
					// A doubled quote stands for one quote, e.g. 'it''s' gives it's; the first
					// single quote ends the value.
					if (rest.charAt(i) == q && i + 1 < rest.length() && rest.charAt(i + 1) == q) {
						value.append(q);
						i++;
					} else if (rest.charAt(i) == q) {
						break;
					} else {
						value.append(rest.charAt(i));
					}
				}
				// The loop ran off the end without a closing quote.
				if (i >= rest.length()) {
					return null;
				}
				rest = rest.substring(i + 1).trim();
			} else {
				// An unquoted value runs up to the first space.
				int end = rest.indexOf(' ');
				value.append(end < 0 ? rest : rest.substring(0, end));
				rest = end < 0 ? "" : rest.substring(end).trim();
			}
			condition.and(attribute, equal, value.toString());
			// Connectives are case-insensitive but need a following space, so text ending in "and"
			// or "or", or two terms without a connective, yields null.
			String lower = rest.toLowerCase();
			if (lower.startsWith("and ")) {
				rest = rest.substring(4).trim();
			} else if (lower.startsWith("or ")) {
				condition.or();
				rest = rest.substring(3).trim();
			} else if (!rest.isEmpty()) {
				return null;
			}
		}
		return condition;
	}
}
