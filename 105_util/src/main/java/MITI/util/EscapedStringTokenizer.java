package MITI.util;

import java.util.ArrayList;

/**
 * Splits a string into tokens at a delimiter character. An escape character placed before a
 * delimiter or before itself makes that character part of the token; elsewhere the escape
 * character is kept as it is. escapeChar writes the form this class reads back: "a;b" with ';'
 * and '\'' becomes "a';b", and "it's" becomes "it''s". An escape character of '\0' means no
 * escaping. The one-argument forms use ';' and '\''.
 * <p>
 * Every token ends at a delimiter or at the end of the string, and nothing after the last
 * delimiter is no token: "a;;b" gives "a", "" and "b"; "a;b;" gives "a" and "b"; "" gives none.
 */
public class EscapedStringTokenizer
{
	public static final char DEFAULT_DELIMITER = ';';
	public static final char DEFAULT_ESCAPE = '\'';

	private final String text;
	private final char delimiter;
	private final char escape;
	private int position = 0;

	public EscapedStringTokenizer(String text)
	{
		this(text, DEFAULT_DELIMITER, DEFAULT_ESCAPE);
	}

	/**
	 * A null text gives no tokens.
	 */
	public EscapedStringTokenizer(String text, char delimiter, char escape)
	{
		this.text = (text == null) ? "" : text;
		this.delimiter = delimiter;
		this.escape = escape;
	}

	/**
	 * @return the next token without its escapes, or null when the text is used up
	 */
	public String getNextToken()
	{
		if (position >= text.length())
			return null;
		StringBuilder token = new StringBuilder();
		while (position < text.length())
		{
			char c = text.charAt(position++);
			if (c == delimiter)
				return token.toString();
			if (escape != '\0' && c == escape && position < text.length())
			{
				char next = text.charAt(position);
				if (next == delimiter || next == escape)
				{
					token.append(next);
					position++;
					continue;
				}
			}
			token.append(c);
		}
		return token.toString();
	}

	/**
	 * @return the tokens not read yet
	 */
	public String[] getAllTokens()
	{
		ArrayList<String> tokens = new ArrayList<String>();
		for (String token = getNextToken(); token != null; token = getNextToken())
			tokens.add(token);
		return tokens.toArray(new String[tokens.size()]);
	}

	public static String escapeChar(String value)
	{
		return escapeChar(value, DEFAULT_DELIMITER, DEFAULT_ESCAPE);
	}

	/**
	 * Puts the escape character before every delimiter and every escape character of the value.
	 * A null value gives "".
	 */
	public static String escapeChar(String value, char delimiter, char escape)
	{
		if (value == null)
			return "";
		StringBuilder result = new StringBuilder(value.length() + 8);
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (escape != '\0' && (c == delimiter || c == escape))
				result.append(escape);
			result.append(c);
		}
		return result.toString();
	}
}
