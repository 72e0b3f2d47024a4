package MITI.expression.traversal;

import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIROperation;

import java.util.ArrayList;
import java.util.List;

/**
 * Classifier maps of the database operation (stored procedure, script) an expression belongs to.
 */
public class Operation {

	/**
	 * @param expression an expression of a classifier map of the operation
	 * @param others true to leave the expression's own classifier map out
	 * @return the operation's classifier maps
	 */
	public static List<MIRClassifierMap> getCms(MIRExpression expression, boolean others) {
		List<MIRClassifierMap> maps = new ArrayList<MIRClassifierMap>();
		MIRClassifierMap own = expression.getClassifierMap();
		MIROperation operation = own == null ? null : own.getDatabaseOperation();
		if (operation != null) {
			for (MIRClassifierMap map : operation.getClassifierMaps()) {
				if (!others || map != own)
					maps.add(map);
			}
		}
		return maps;
	}
}
