package MITI.bridges.norbevia.repository.common;

import MITI.MIRException;
import MITI.messages.MIRNorbeviaRepositoryCommon.MBI_COGNR;

/**
 * Exception issued when the transformer configuration XML is invalid.
 * 
 */
class InvalidTransformerConfigException extends MIRException {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor.
	 * 
	 * @param configPath The configuration file.
	 * @param invalidElement The XML element that is either invalid or missing.
	 */
	InvalidTransformerConfigException( String configPath, String invalidElement ) {
		super( MBI_COGNR.ERR_INVALID_TRANSFORMER_CONFIG_XML.getMessage( configPath, invalidElement ));
	}

}
