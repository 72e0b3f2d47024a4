/*
 * Checks that escapeChar and EscapedStringTokenizer undo each other, both with the defaults (';'
 * delimiter, quote as escape) and with a chosen delimiter and escape. Also covers splitting with
 * '\0' as the escape, which turns escaping off; empty and null input; and the rule that a quote
 * followed by neither a delimiter nor a quote stays in the token as it is.
 */
package MITI.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class EscapedStringTokenizerTest
{
	@Test
	public void roundTripsEscapedValues()
	{
		// Covers a delimiter inside a value, lone and doubled quotes, and an empty value. The
		// trailing ';' after the last value must not add an extra empty token.
		String[] values = { "plain", "a;b", "it's", "';'", "", "x''';" };
		StringBuilder line = new StringBuilder();
		for (String value : values)
			line.append(EscapedStringTokenizer.escapeChar(value)).append(';');
		assertArrayEquals(values, new EscapedStringTokenizer(line.toString()).getAllTokens());
	}

	@Test
	public void roundTripsOtherDelimiterAndEscape()
	{
		String name = "a/b\\c";
		String escaped = EscapedStringTokenizer.escapeChar(name, '/', '\\');
		// Escaping puts the escape character before each delimiter and before each escape
		// character.
		assertEquals("a\\/b\\\\c", escaped);
		EscapedStringTokenizer st = new EscapedStringTokenizer(escaped + "/next", '/', '\\');
		assertEquals(name, st.getNextToken());
		assertEquals("next", st.getNextToken());
		assertNull(st.getNextToken());
	}

	@Test
	public void splitsWithoutEscape()
	{
		// With '\0' as the escape, the quote in "V0'S1P2" is plain text.
		EscapedStringTokenizer st = new EscapedStringTokenizer("V0S1P1||V0'S1P2|", '|', '\0');
		assertEquals("V0S1P1", st.getNextToken());
		// Two delimiters in a row give an empty token. A trailing delimiter gives none, as the
		// null next shows.
		assertEquals("", st.getNextToken());
		assertEquals("V0'S1P2", st.getNextToken());
		assertNull(st.getNextToken());
		assertNull(new EscapedStringTokenizer(null, '|', '\0').getNextToken());
		assertNull(new EscapedStringTokenizer("").getNextToken());
	}

	@Test
	public void keepsLoneEscapeCharacters()
	{
		// quoted folder names of the repository subset option keep their quotes
		String[] tokens = new EscapedStringTokenizer("'Folder1'/source/*;'Folder2'/target/customer").getAllTokens();
		assertArrayEquals(new String[] { "'Folder1'/source/*", "'Folder2'/target/customer" }, tokens);
	}
}
