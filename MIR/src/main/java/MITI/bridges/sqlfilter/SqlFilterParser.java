package MITI.bridges.sqlfilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses a name filter: SQL LIKE patterns separated by semicolons, e.g. "A%; %B; NOT %SYS; NOT
 * 'SYS%'". A pattern prefixed with NOT excludes; the others include. A pattern in single quotes
 * may hold blanks and semicolons; a quote inside it is doubled. An empty filter keeps every
 * name.
 */
public class SqlFilterParser
{
	private final List<String> includes = new ArrayList<String>();
	private final List<String> excludes = new ArrayList<String>();

	public SqlFilterParser(String filter)
	{
		if (filter == null)
			return;
		StringBuilder item = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < filter.length(); i++)
		{
			char c = filter.charAt(i);
			if (c == '\'')
				quoted = !quoted;
			if (c == ';' && !quoted)
			{
				add(item.toString());
				item.setLength(0);
			}
			else
				item.append(c);
		}
		add(item.toString());
	}

	private void add(String item)
	{
		String pattern = item.trim();
		boolean exclude = false;
		if (pattern.length() > 4 && pattern.substring(0, 4).equalsIgnoreCase("NOT ") )
		{
			exclude = true;
			pattern = pattern.substring(4).trim();
		}
		if (pattern.length() >= 2 && pattern.startsWith("'") && pattern.endsWith("'"))
			pattern = pattern.substring(1, pattern.length() - 1).replace("''", "'");
		if (pattern.isEmpty())
			return;
		(exclude ? excludes : includes).add(pattern);
	}

	public List<String> getIncludes()
	{
		return includes;
	}

	public List<String> getExcludes()
	{
		return excludes;
	}

	public boolean isEmpty()
	{
		return includes.isEmpty() && excludes.isEmpty();
	}
}
