/*
 * Part of the SAP JCo stand-in (see BwSystem): the where clause of RFC_READ_TABLE, the text of its
 * OPTIONS rows, in the Open SQL of ABAP: conditions "FIELD op 'value'" (EQ NE LT LE GT GE = <> <
 * <= > >=), "FIELD [NOT] IN ('a', 'b')", "FIELD [NOT] LIKE 'a%'", "FIELD [NOT] BETWEEN 'a' AND
 * 'b'", joined with AND, OR, NOT and parentheses. Values compare as CHAR fields do, without
 * their trailing blanks; two numbers compare as numbers.
 */
package standin.jco;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

final class Where
{
	interface Condition
	{
		boolean test(String[] row);
	}

	private static final Pattern NUMBER = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");

	private final List<String> tokens = new ArrayList<String>();
	private final List<String> columns;
	private int position;

	private Where(String text, String[] columns)
	{
		this.columns = Arrays.asList(columns);
		int i = 0;
		while (i < text.length())
		{
			char c = text.charAt(i);
			if (Character.isWhitespace(c))
				i++;
			else if (c == '\'')
			{
				StringBuilder literal = new StringBuilder("'");
				for (i++;; i++)
				{
					if (i >= text.length())
						throw new IllegalArgumentException("unclosed literal");
					if (text.charAt(i) == '\'')
					{
						if (i + 1 < text.length() && text.charAt(i + 1) == '\'')
							i++;
						else
							break;
					}
					literal.append(text.charAt(i));
				}
				tokens.add(literal.toString());
				i++;
			}
			else if (Character.isLetterOrDigit(c) || c == '_' || c == '/' || c == '-' || c == '.')
			{
				int start = i;
				while (i < text.length() && (Character.isLetterOrDigit(text.charAt(i)) || "_/-.".indexOf(text.charAt(i)) >= 0))
					i++;
				tokens.add(text.substring(start, i).toUpperCase());
			}
			else if (text.startsWith("<=", i) || text.startsWith(">=", i) || text.startsWith("<>", i))
			{
				tokens.add(text.substring(i, i + 2));
				i += 2;
			}
			else if ("=<>(),".indexOf(c) >= 0)
			{
				tokens.add(String.valueOf(c));
				i++;
			}
			else
				throw new IllegalArgumentException("unexpected character " + c);
		}
	}

	/** The condition of a where clause over rows of the columns; an empty clause takes every row. */
	static Condition parse(String text, String[] columns)
	{
		Where where = new Where(text, columns);
		if (where.tokens.isEmpty())
			return row -> true;
		Condition condition = where.or();
		if (where.position < where.tokens.size())
			throw new IllegalArgumentException("unexpected " + where.tokens.get(where.position));
		return condition;
	}

	private boolean accept(String token)
	{
		if (position < tokens.size() && tokens.get(position).equals(token))
		{
			position++;
			return true;
		}
		return false;
	}

	private String next()
	{
		if (position >= tokens.size())
			throw new IllegalArgumentException("the clause ends too early");
		return tokens.get(position++);
	}

	private void expect(String token)
	{
		if (!accept(token))
			throw new IllegalArgumentException(token + " expected");
	}

	private Condition or()
	{
		Condition condition = and();
		while (accept("OR"))
		{
			Condition left = condition, right = and();
			condition = row -> left.test(row) || right.test(row);
		}
		return condition;
	}

	private Condition and()
	{
		Condition condition = not();
		while (accept("AND"))
		{
			Condition left = condition, right = not();
			condition = row -> left.test(row) && right.test(row);
		}
		return condition;
	}

	private Condition not()
	{
		if (accept("NOT"))
		{
			Condition condition = not();
			return row -> !condition.test(row);
		}
		if (accept("("))
		{
			Condition condition = or();
			expect(")");
			return condition;
		}
		String field = next();
		int column = columns.indexOf(field);
		if (column < 0)
			throw new IllegalArgumentException("unknown field " + field);
		boolean negated = accept("NOT");
		Condition condition;
		if (accept("IN"))
		{
			expect("(");
			List<String> values = new ArrayList<String>();
			do
				values.add(value());
			while (accept(","));
			expect(")");
			condition = row -> values.stream().anyMatch(value -> compare(row[column], value) == 0);
		}
		else if (accept("LIKE"))
		{
			StringBuilder regex = new StringBuilder();
			for (char c : value().toCharArray())
				regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
			Pattern pattern = Pattern.compile(regex.toString());
			condition = row -> pattern.matcher(trim(row[column])).matches();
		}
		else if (accept("BETWEEN"))
		{
			String low = value();
			expect("AND");
			String high = value();
			condition = row -> compare(row[column], low) >= 0 && compare(row[column], high) <= 0;
		}
		else if (negated)
			throw new IllegalArgumentException("IN, LIKE or BETWEEN expected after NOT");
		else
		{
			// IS NULL and IS NOT NULL, which Open SQL accepts, fail here: IS is taken as the
			// operator, and value() then refuses NULL or NOT.
			String operator = next();
			String value = value();
			switch (operator)
			{
			case "EQ": case "=":
				return row -> compare(row[column], value) == 0;
			case "NE": case "<>":
				return row -> compare(row[column], value) != 0;
			case "LT": case "<":
				return row -> compare(row[column], value) < 0;
			case "LE": case "<=":
				return row -> compare(row[column], value) <= 0;
			case "GT": case ">":
				return row -> compare(row[column], value) > 0;
			case "GE": case ">=":
				return row -> compare(row[column], value) >= 0;
			default:
				throw new IllegalArgumentException("unknown operator " + operator);
			}
		}
		Condition positive = condition;
		return negated ? row -> !positive.test(row) : positive;
	}

	private String value()
	{
		// Open SQL can compare a field with another field, but here a column name on the right
		// side is refused, because only quoted literals and numbers count as values.
		String token = next();
		if (token.startsWith("'"))
			return trim(token.substring(1));
		if (NUMBER.matcher(token).matches())
			return token;
		throw new IllegalArgumentException("a value expected instead of " + token);
	}

	private static String trim(String value)
	{
		int end = value.length();
		while (end > 0 && value.charAt(end - 1) == ' ')
			end--;
		return value.substring(0, end);
	}

	private static int compare(String field, String value)
	{
		String text = trim(field);
		if (NUMBER.matcher(text).matches() && NUMBER.matcher(value).matches())
			return new BigDecimal(text).compareTo(new BigDecimal(value));
		return text.compareTo(value);
	}
}
