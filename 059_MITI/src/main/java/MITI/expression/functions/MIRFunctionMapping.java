package MITI.expression.functions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The functions known for a tool and language type: which are aggregations or casts, which
 * arguments are data, conditions, types or keywords (so that DATEADD(day, ...) does not read day as
 * a column), and the neutral name a dialect's function stands for (NVL, ISNULL and IFNULL for
 * COALESCE).
 */
public class MIRFunctionMapping {

	/**
	 * name[=neutral name]; argument count (n, n-m or n+); argument roles; return type; return
	 * length; flags (A aggregation, C cast, L lookup); language types it is limited to.
	 */
	private static final String[] FUNCTIONS = {
			"SUM;1;D;;;A", "AVG;1;D;NUMBER;;A", "MIN;1;D;;;A", "MAX;1;D;;;A", "COUNT;1;D;INTEGER;;A",
			"COUNT_BIG;1;D;INTEGER;;A", "STDDEV;1;D;NUMBER;;A", "STDEV;1;D;NUMBER;;A", "STDDEV_POP;1;D;NUMBER;;A",
			"STDDEV_SAMP;1;D;NUMBER;;A", "VARIANCE;1;D;NUMBER;;A", "VAR;1;D;NUMBER;;A", "VAR_POP;1;D;NUMBER;;A",
			"VAR_SAMP;1;D;NUMBER;;A", "MEDIAN;1;D;NUMBER;;A", "LISTAGG;1-2;DK;STRING;;A", "STRING_AGG;2;DK;STRING;;A",
			"GROUP_CONCAT;1+;D;STRING;;A", "ARRAY_AGG;1;D;;;A", "ANY_VALUE;1;D;;;A",
			"CAST;2;DT;;;C", "TRY_CAST;2;DT;;;C", "SAFE_CAST;2;DT;;;C", "CONVERT;2;TD;;;C;2", "CONVERT;3;TDK;;;C;2",
			"TRY_CONVERT;2-3;TDK;;;C;2", "CONVERT;2;DT;;;C",
			"DATEADD;3;KDD;TIMESTAMP", "DATEDIFF;3;KDD;INTEGER", "DATEPART;2;KD;INTEGER", "DATENAME;2;KD;STRING",
			"DATETRUNC;2;KD;TIMESTAMP", "DATE_TRUNC;2;KD;TIMESTAMP", "DATE_PART;2;KD;NUMBER", "EXTRACT;2;KD;INTEGER",
			"TIMESTAMPDIFF;3;KDD;INTEGER", "TIMESTAMPADD;3;KDD;TIMESTAMP",
			"COALESCE;2+;D", "NVL=COALESCE;2;D;;;;1", "ISNULL=COALESCE;2;D;;;;2", "IFNULL=COALESCE;2;D;;;;10",
			"NULLIF;2;D", "IIF;3;CDD", "IF;3;CDD", "DECODE;3+;D", "CONCAT;2+;D;STRING;$1+$2",
			"SUBSTRING;2-3;D;STRING", "SUBSTR=SUBSTRING;2-3;D;STRING", "UPPER;1;D;;$1", "LOWER;1;D;;$1", "TRIM;1;D;;$1",
			"LTRIM;1;D;;$1", "RTRIM;1;D;;$1", "LENGTH;1;D;INTEGER", "LEN=LENGTH;1;D;INTEGER;;;2", "ROUND;1-2;D",
			"TRUNC;1-2;D", "ABS;1;D", "ROW_NUMBER;0;D;INTEGER", "RANK;0;D;INTEGER", "DENSE_RANK;0;D;INTEGER" };

	private static final Map<String, List<String[]>> TABLE = new HashMap<String, List<String[]>>();

	static {
		for (String row : FUNCTIONS) {
			String[] f = (row + ";;;;;;").split(";", -1);
			String name = f[0].contains("=") ? f[0].substring(0, f[0].indexOf('=')) : f[0];
			List<String[]> list = TABLE.get(name);
			if (list == null) {
				list = new ArrayList<String[]>();
				TABLE.put(name, list);
			}
			list.add(f);
		}
	}

	private final int langType;

	/** The functions of a language type; the tool type does not change them. */
	public MIRFunctionMapping(int toolType, int langType) {
		this.langType = langType;
	}

	private static boolean matchesCount(String count, int argc) {
		if (count.endsWith("+"))
			return argc >= Integer.parseInt(count.substring(0, count.length() - 1));
		int dash = count.indexOf('-');
		if (dash > 0)
			return argc >= Integer.parseInt(count.substring(0, dash)) && argc <= Integer.parseInt(count.substring(dash + 1));
		return argc == Integer.parseInt(count);
	}

	private boolean matchesLanguage(String langs) {
		if (langs.isEmpty())
			return true;
		for (String lang : langs.split(",")) {
			if (Integer.parseInt(lang) == langType)
				return true;
		}
		return false;
	}

	private String[] find(String name, int argc) {
		if (name == null)
			return null;
		List<String[]> list = TABLE.get(name.toUpperCase());
		if (list == null)
			return null;
		for (String[] f : list) {
			if (matchesCount(f[1], argc) && matchesLanguage(f[6]))
				return f;
		}
		return null;
	}

	/** @return the function of that name taking that many arguments, or null if it is not known */
	public FunctionImplementation getFunctionImplementation(String name, int argc) {
		String[] f = find(name, argc);
		if (f == null)
			return null;
		String mirName = f[0].contains("=") ? f[0].substring(f[0].indexOf('=') + 1) : f[0];
		return new FunctionImplementation(name, mirName, f[2], f[3], f[4], f[5].contains("A"), f[5].contains("L"));
	}

	public boolean isCastFunction(String name, int argc) {
		String[] f = find(name, argc);
		return f != null && f[5].contains("C");
	}

	public boolean isAggregationFunction(String name, int argc) {
		String[] f = find(name, argc);
		return f != null && f[5].contains("A");
	}

	/**
	 * How a (neutral) function is written in this mapping's language: the dialect's own name if it
	 * has one, else the name itself.
	 *
	 * @return null if the function is not known
	 */
	public FunctionFormat getFunctionFormat(String name, int argc) {
		if (name == null)
			return null;
		for (List<String[]> list : TABLE.values()) {
			for (String[] f : list) {
				if (f[0].toUpperCase().endsWith("=" + name.toUpperCase()) && !f[6].isEmpty() && matchesLanguage(f[6])
						&& matchesCount(f[1], argc))
					return new FunctionFormat(f[0].substring(0, f[0].indexOf('=')), "");
			}
		}
		String[] f = find(name, argc);
		return f == null ? null : new FunctionFormat(name.toUpperCase(), "");
	}
}
