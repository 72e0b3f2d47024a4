package MITI.bridges.oracle.odi11.Import;

import MITI.sdk.MIRDate;

import java.util.Date;

/**
 * The dates of the ODI 11 objects as model dates.
 */
public class ODI11DateTimeProcessor {

	/** The model date of an ODI date; the current date when it has none. */
	public MIRDate toMIRDate(Date date) {
		return date != null ? new MIRDate(date) : MIRDate.getCurrentDate();
	}
}
