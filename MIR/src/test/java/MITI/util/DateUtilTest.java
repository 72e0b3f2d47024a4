/*
 * Checks DateUtil's "yyyy-MM-dd HH:mm:15"-style simple dates and its UTC form against one fixed
 * instant: formatting drops milliseconds, the parser also takes a trailing zone, slashes or a bare
 * day, and unparseable or null text gives null.
 */
package MITI.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;

import org.junit.Test;

public class DateUtilTest
{
	private static final long TIME = 1363354935000L; // 2013-03-15 13:42:15 UTC

	@Test
	public void simpleDateRoundTrips()
	{
		// Each case runs in the local zone and in UTC, so the round trip must hold whichever zone
		// the format and parse share.
		for (boolean utc : new boolean[] { false, true })
		{
			// The extra 789 ms are lost, because the text holds whole seconds only, so parsing
			// gives back exactly TIME.
			String text = DateUtil.formatSimpleDate(TIME + 789, utc);
			assertEquals(new Date(TIME), DateUtil.parseSimpleDate(text, utc));
		}
		assertEquals("2013-03-15 13:42:15", DateUtil.formatSimpleDate(TIME, true));
	}

	@Test
	public void parsesOtherForms()
	{
		// An explicit " UTC" suffix wins over the utc=false flag.
		assertEquals(new Date(TIME), DateUtil.parseSimpleDate("2013-03-15 13:42:15 UTC", false));
		assertEquals(new Date(TIME), DateUtil.parseSimpleDate("2013/03/15 13:42:15", true));
		// A bare day parses to midnight UTC: 49335000 ms is 13 h 42 min 15 s (46800 + 2520 + 15 s)
		// before TIME.
		assertEquals(new Date(TIME - 49335000L), DateUtil.parseSimpleDate("2013-03-15", true));
		assertNull(DateUtil.parseSimpleDate("not a date", false));
		assertNull(DateUtil.parseSimpleDate(null, false));
	}

	@Test
	public void formatsUtcDate()
	{
		// ISO 8601 form, with the T separator and Z zone.
		assertEquals("2013-03-15T13:42:15Z", DateUtil.formatUtcDate(TIME));
	}
}
