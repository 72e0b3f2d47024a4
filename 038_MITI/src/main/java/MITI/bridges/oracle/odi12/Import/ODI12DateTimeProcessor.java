package MITI.bridges.oracle.odi12.Import;

import MITI.bridges.oracle.odi11.Import.ODI11DateTimeProcessor;

/**
 * The dates of the ODI 12c objects as model dates, as those of ODI 11.
 */
public class ODI12DateTimeProcessor extends ODI11DateTimeProcessor {
}
