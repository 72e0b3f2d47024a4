package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.sdk.MIRDirectoryStructureModel;

/**
 * A bridge that lists what its source holds at a path (the values of a parameter, the models of
 * a repository folder).
 */
public interface Browse {

	MIRDirectoryStructureModel browse(String path, BridgeOptions options) throws MIRException;
}
