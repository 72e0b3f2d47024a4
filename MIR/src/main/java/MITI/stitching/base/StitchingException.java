package MITI.stitching.base;

import MITI.MIRException;

/**
 * A client content could not be matched to its supplier content.
 */
public class StitchingException extends MIRException {

	private static final long serialVersionUID = 1L;

	public StitchingException(String message) {
		super(message);
	}
}
