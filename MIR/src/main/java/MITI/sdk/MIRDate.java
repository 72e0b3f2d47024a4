package MITI.sdk;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A date and time attribute value; a null date holds no time. The text form is
 * "yyyy-MM-dd HH:mm:ss".
 */
public class MIRDate implements Comparable<MIRDate> {

	private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

	private Calendar calendar;

	/** A null date. */
	public MIRDate() {
	}

	public MIRDate(long millis) {
		calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
	}

	/** A null date for a null date. */
	public MIRDate(Date date) {
		set(date);
	}

	public MIRDate(Calendar calendar) {
		set(calendar);
	}

	public MIRDate(MIRDate date) {
		set(date.calendar);
	}

	/** Parses "yyyy-MM-dd HH:mm:ss"; an empty text, or one in another form, gives a null date. */
	public MIRDate(String text) {
		if (text != null && !text.isEmpty()) {
			try {
				set(new SimpleDateFormat(FORMAT).parse(text.trim()));
			} catch (ParseException e) {
				// a null date
			}
		}
	}

	public static MIRDate getCurrentDate() {
		return new MIRDate(System.currentTimeMillis());
	}

	public boolean isNull() {
		return calendar == null;
	}

	/** The time, or null for a null date. */
	public Calendar get() {
		return calendar;
	}

	public void set(Calendar calendar) {
		this.calendar = calendar == null ? null : (Calendar) calendar.clone();
	}

	public void set(Date date) {
		if (date == null) {
			calendar = null;
		} else {
			calendar = Calendar.getInstance();
			calendar.setTime(date);
		}
	}

	/** A null date sorts before every other date. */
	public int compareTo(MIRDate o) {
		if (calendar == null || o.calendar == null) {
			return calendar == null ? (o.calendar == null ? 0 : -1) : 1;
		}
		return calendar.compareTo(o.calendar);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof MIRDate && compareTo((MIRDate) o) == 0;
	}

	@Override
	public int hashCode() {
		return calendar == null ? 0 : Long.valueOf(calendar.getTimeInMillis()).hashCode();
	}

	/** "yyyy-MM-dd HH:mm:ss", or "" for a null date. */
	@Override
	public String toString() {
		return calendar == null ? "" : new SimpleDateFormat(FORMAT).format(calendar.getTime());
	}
}
