package MITI.expression.analyzer.decoration;

import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;

import java.util.List;

/**
 * Name part lookups on element nodes.
 */
public class MIRDecorUtil {

	/** @return the last name part, or null for a node without parts */
	public static MIRElementNamePart getLastPart(MIRElementNode node) {
		List<MIRElementNamePart> parts = node.getElementNamePartByPosition();
		return parts.isEmpty() ? null : parts.get(parts.size() - 1);
	}

	/** @return the first element referenced by the last name part, or null */
	public static MIRElement getLastReference(MIRElementNode node) {
		MIRElementNamePart part = getLastPart(node);
		if (part == null || part.getReferencedElementCount() == 0)
			return null;
		return part.getReferencedElements().iterator().next();
	}

	/**
	 * @return the first element referenced by the last name part designating this type (75 for the
	 *         classifier part of a column), or null
	 */
	public static MIRElement getReference(MIRElementNode node, short type) {
		List<MIRElementNamePart> parts = node.getElementNamePartByPosition();
		for (int i = parts.size() - 1; i >= 0; i--) {
			MIRElementNamePart part = parts.get(i);
			if (part.getSourceElementType() == type) {
				if (part.getReferencedElementCount() == 0)
					return null;
				return part.getReferencedElements().iterator().next();
			}
		}
		return null;
	}

	/** @return the last name part designating a feature (77), or else the last part */
	public static MIRElementNamePart getFeaturePart(MIRElementNode node) {
		List<MIRElementNamePart> parts = node.getElementNamePartByPosition();
		for (int i = parts.size() - 1; i >= 0; i--) {
			if (parts.get(i).getSourceElementType() == 77)
				return parts.get(i);
		}
		return getLastPart(node);
	}
}
