package MITI.server.services.datapreview;

import MITI.MIRException;

/**
 * Data of a data source could not be previewed.
 */
public class DataPreviewException extends MIRException {

	private static final long serialVersionUID = 1L;

	public DataPreviewException(String message) {
		super(message);
	}

	public DataPreviewException(String message, Throwable cause) {
		super(message, cause);
	}
}
