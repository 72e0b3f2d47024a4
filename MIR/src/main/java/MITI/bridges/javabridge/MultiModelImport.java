package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.mix.MIRMixManager;

/**
 * A bridge that imports several models: it saves them through the mix manager and returns the
 * directory structure that holds them.
 */
public interface MultiModelImport {

	MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException;

	/**
	 * The JDBC connection of a bridge that reads its models from a database, made from its
	 * options; null for the others.
	 */
	default java.sql.Connection connect(BridgeOptions options) throws MIRException, java.sql.SQLException {
		return null;
	}
}
