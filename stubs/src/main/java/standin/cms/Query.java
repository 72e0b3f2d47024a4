/*
 * Part of the BusinessObjects Enterprise SDK stand-in (see Cms): a repository query, "SELECT
 * [TOP n] properties FROM table [WHERE condition] [ORDER BY property [ASC|DESC], ...]", or
 * "SELECT COUNT(SI_ID) ..." whose one result holds the count as SI_AGGREGATE_COUNT.SI_ID. The
 * condition compares properties with quoted texts or numbers (=, !=, <>) joined with AND, OR, NOT
 * and parentheses; keywords in any case. The selected properties are not narrowed: an object
 * always has all of its properties.
 */
package standin.cms;

import com.crystaldecisions.sdk.exception.SDKException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Parses the query text once, in the constructor, by recursive descent over its tokens, with OR
 * binding looser than AND and AND looser than NOT. run then filters, sorts and cuts a list of
 * objects held in memory, so each run of the same Query gives the same answer for the same
 * objects.
 */
final class Query
{
	interface Condition
	{
		boolean test(InfoObject object);
	}

	private final String text;
	private final List<String> tokens = new ArrayList<String>();
	private int position;

	String table;
	boolean count;
	int top = -1;
	Condition where;
	final List<String> order = new ArrayList<String>();
	final List<Boolean> descending = new ArrayList<Boolean>();

	Query(String text) throws SDKException
	{
		this.text = text;
		tokenize();
		expect("SELECT");
		if (accept("TOP"))
			top = Integer.parseInt(number());
		if (peek("COUNT"))
		{
			next();
			expect("(");
			next();
			expect(")");
			count = true;
		}
		else
			while (!peek("FROM"))
				next();
		expect("FROM");
		table = next().toUpperCase(Locale.ROOT);
		if (accept("WHERE"))
			where = or();
		if (accept("ORDER"))
		{
			expect("BY");
			do
			{
				order.add(next());
				descending.add(Boolean.valueOf(accept("DESC")));
				accept("ASC");
			}
			while (accept(","));
		}
		if (position < tokens.size())
			throw error();
	}

	List<InfoObject> run(List<InfoObject> objects)
	{
		List<InfoObject> found = new ArrayList<InfoObject>();
		for (InfoObject object : objects)
			if (where == null || where.test(object))
				found.add(object);
		if (!order.isEmpty())
			Collections.sort(found, new Comparator<InfoObject>()
			{
				@SuppressWarnings({ "unchecked", "rawtypes" })
				public int compare(InfoObject a, InfoObject b)
				{
					for (int i = 0; i < order.size(); i++)
					{
						Object x = a.properties().getValue(order.get(i));
						Object y = b.properties().getValue(order.get(i));
						int c = x == null ? (y == null ? 0 : -1) : y == null ? 1
								: x.getClass() == y.getClass() && x instanceof Comparable ? ((Comparable) x).compareTo(y) : x.toString().compareTo(y.toString());
						if (c != 0)
							return descending.get(i).booleanValue() ? -c : c;
					}
					return 0;
				}
			});
		if (top >= 0 && found.size() > top)
			found = new ArrayList<InfoObject>(found.subList(0, top));
		return found;
	}

	private Condition or() throws SDKException
	{
		final Condition left = and();
		if (!accept("OR"))
			return left;
		final Condition right = or();
		return new Condition()
		{
			public boolean test(InfoObject object)
			{
				return left.test(object) || right.test(object);
			}
		};
	}

	private Condition and() throws SDKException
	{
		final Condition left = not();
		if (!accept("AND"))
			return left;
		final Condition right = and();
		return new Condition()
		{
			public boolean test(InfoObject object)
			{
				return left.test(object) && right.test(object);
			}
		};
	}

	private Condition not() throws SDKException
	{
		if (accept("NOT"))
		{
			final Condition condition = not();
			return new Condition()
			{
				public boolean test(InfoObject object)
				{
					return !condition.test(object);
				}
			};
		}
		if (accept("("))
		{
			Condition condition = or();
			expect(")");
			return condition;
		}
		final String name = next();
		final String operator = next();
		if (!operator.equals("=") && !operator.equals("!=") && !operator.equals("<>"))
			throw error();
		String literal = next();
		final boolean quoted = literal.startsWith("'");
		if (!quoted && !literal.matches("-?[0-9]+"))
			throw error();
		final String value = quoted ? literal.substring(1, literal.length() - 1).replace("''", "'") : literal;
		return new Condition()
		{
			public boolean test(InfoObject object)
			{
				return equal(object.properties().getValue(name), value) == operator.equals("=");
			}
		};
	}

	/** A value equals a literal as a number, a boolean (0 or false is false) or a text in any case. */
	static boolean equal(Object value, String literal)
	{
		if (value == null)
			return false;
		if (value instanceof Boolean)
			return ((Boolean) value).booleanValue() == (literal.equals("1") || literal.equalsIgnoreCase("true"));
		if (value instanceof Integer)
			return literal.trim().equals(value.toString());
		if (value instanceof Date)
			return Cms.format((Date) value).equals(literal);
		return value.toString().equalsIgnoreCase(literal);
	}

	private void tokenize() throws SDKException
	{
		int i = 0;
		while (i < text.length())
		{
			char c = text.charAt(i);
			if (Character.isWhitespace(c))
				i++;
			else if (c == '\'')
			{
				int end = i + 1;
				while (end < text.length() && (text.charAt(end) != '\'' || end + 1 < text.length() && text.charAt(end + 1) == '\''))
					end += text.charAt(end) == '\'' ? 2 : 1;
				if (end >= text.length())
					throw error();
				tokens.add(text.substring(i, end + 1));
				i = end + 1;
			}
			else if (c == '!' || c == '<')
			{
				boolean pair = i + 1 < text.length() && "=>".indexOf(text.charAt(i + 1)) >= 0;
				tokens.add(text.substring(i, pair ? i + 2 : i + 1));
				i += pair ? 2 : 1;
			}
			else if ("(),=>".indexOf(c) >= 0)
				tokens.add(String.valueOf(text.charAt(i++)));
			else
			{
				int end = i;
				while (end < text.length() && !Character.isWhitespace(text.charAt(end)) && "(),=!<>'".indexOf(text.charAt(end)) < 0)
					end++;
				tokens.add(text.substring(i, end));
				i = end;
			}
		}
	}

	private boolean peek(String keyword)
	{
		return position < tokens.size() && tokens.get(position).equalsIgnoreCase(keyword);
	}

	private boolean accept(String keyword)
	{
		if (!peek(keyword))
			return false;
		position++;
		return true;
	}

	private void expect(String keyword) throws SDKException
	{
		if (!accept(keyword))
			throw error();
	}

	private String next() throws SDKException
	{
		if (position >= tokens.size())
			throw error();
		return tokens.get(position++);
	}

	private String number() throws SDKException
	{
		String number = next();
		if (!number.matches("[0-9]+"))
			throw error();
		return number;
	}

	private SDKException error()
	{
		return new SDKException("Query syntax error at token " + (position + 1) + ": " + text);
	}
}
