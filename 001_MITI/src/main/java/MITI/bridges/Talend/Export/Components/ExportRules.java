package MITI.bridges.Talend.Export.Components;

import MITI.sdk.MIRTransformation;

import java.util.HashSet;
import java.util.Set;

/**
 * Rules that the preprocessing of a model sets for the export of its transformations.
 */
public class ExportRules {

	/**
	 * Expressions whose columns are exported in the order of their positions, not of their names,
	 * so that they line up by position with the component they feed.
	 */
	private static Set<MIRTransformation> positionalExpressions = new HashSet<MIRTransformation>();

	public static void putExpressionToExportPositionally(MIRTransformation expression) {
		positionalExpressions.add(expression);
	}

	public static boolean isExportPositionally(MIRTransformation expression) {
		return positionalExpressions.contains(expression);
	}
}
