package MITI.bridges.oracle.odi11.Export;

/**
 * What is told when a text is changed to fit a rule: nothing (FIX_ONLY), or a warning with the
 * text before and after (TRACK_CHANGES).
 */
public enum ValidationMode {
	FIX_ONLY, TRACK_CHANGES
}
