package MITI.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date texts. The simple form is "yyyy-MM-dd HH:mm:ss", in UTC or in the local time zone; the
 * UTC form is the XML Schema dateTime "yyyy-MM-dd'T'HH:mm:ss'Z'".
 */
public class DateUtil
{
	public static final String SIMPLE_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	public static final String UTC_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

	/**
	 * Forms parseSimpleDate accepts, tried in this order: the simple form with a zone name after
	 * it ("2013-02-07 14:43:39 UTC", whose zone then wins), the simple form, the same with '/'
	 * and the date alone. Text after a match is ignored.
	 */
	private static final String[] PARSE_FORMATS = { SIMPLE_DATE_FORMAT + " z", SIMPLE_DATE_FORMAT,
			"yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd" };

	private static SimpleDateFormat getFormat(String pattern, boolean utc)
	{
		// SimpleDateFormat is not thread safe, so each call gets its own.
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		format.setTimeZone(utc ? TimeZone.getTimeZone("UTC") : TimeZone.getDefault());
		return format;
	}

	/**
	 * @param utc true for UTC, false for the local time zone
	 */
	public static String formatSimpleDate(long time, boolean utc)
	{
		return getFormat(SIMPLE_DATE_FORMAT, utc).format(new Date(time));
	}

	/**
	 * @param utc true when the text is in UTC, false for the local time zone
	 * @return the date, or null when the text is null or in none of the accepted forms
	 */
	public static Date parseSimpleDate(String text, boolean utc)
	{
		if (text == null)
			return null;
		text = text.trim();
		for (String pattern : PARSE_FORMATS)
		{
			Date date = getFormat(pattern, utc).parse(text, new ParsePosition(0));
			if (date != null)
				return date;
		}
		return null;
	}

	public static String formatUtcDate(long time)
	{
		return getFormat(UTC_DATE_FORMAT, true).format(new Date(time));
	}
}
