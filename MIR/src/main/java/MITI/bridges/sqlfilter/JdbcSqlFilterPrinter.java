package MITI.bridges.sqlfilter;

import java.util.regex.Pattern;

/**
 * A filter printer that also tests names itself, for names read through JDBC metadata calls that
 * take no condition. LIKE wildcards: '%' any text, '_' one character; names compare with case.
 */
public class JdbcSqlFilterPrinter extends SqlFilterPrinter
{
	public JdbcSqlFilterPrinter(SqlFilterParser parser, TargetType targetType)
	{
		super(parser, targetType);
	}

	/**
	 * True when the name matches an including pattern (or there is none) and no excluding one.
	 */
	public boolean isPrinted(String name)
	{
		if (name == null)
			return false;
		boolean included = parser.getIncludes().isEmpty();
		for (String pattern : parser.getIncludes())
			included |= matches(pattern, name);
		if (!included)
			return false;
		for (String pattern : parser.getExcludes())
			if (matches(pattern, name))
				return false;
		return true;
	}

	private static boolean matches(String like, String name)
	{
		StringBuilder regex = new StringBuilder();
		StringBuilder plain = new StringBuilder();
		for (char c : like.toCharArray())
		{
			if (c == '%' || c == '_')
			{
				regex.append(Pattern.quote(plain.toString())).append(c == '%' ? ".*" : ".");
				plain.setLength(0);
			}
			else
				plain.append(c);
		}
		regex.append(Pattern.quote(plain.toString()));
		return Pattern.compile(regex.toString(), Pattern.DOTALL).matcher(name).matches();
	}
}
