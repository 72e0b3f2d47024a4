package MITI.expression;

/**
 * Expression tool types: the tool whose expression syntax is parsed, on top of the language type.
 */
public class MIRExpressionToolType {

	private static final String[] NAMES = { "SQL", "Norbevia", "BO Reporter", "BO Designer", "BO Web Intelligence",
			"SQL Server Analysis Services", null, "Oracle BI", "Crystal Reports", null, "Informatica", "DataStage", null,
			"SQL Server Integration Services", "MicroStrategy", "Oracle Data Integrator", "Tableau", "QlikView" };

	/** Unknown types are named by their number. */
	public static String getName(int type) {
		if (type >= 0 && type < NAMES.length && NAMES[type] != null)
			return NAMES[type];
		return String.valueOf(type);
	}
}
