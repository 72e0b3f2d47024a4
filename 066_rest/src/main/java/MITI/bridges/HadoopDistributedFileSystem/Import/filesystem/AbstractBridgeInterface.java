package MITI.bridges.HadoopDistributedFileSystem.Import.filesystem;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The launcher side that the HDFS import bridges share: the class path starts with the bridges'
 * jar, ApacheHDFS.jar, to which each bridge adds the libraries its options point to.
 */
public abstract class AbstractBridgeInterface implements BridgeInterface {

	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment bridgeEnv, MIRLogger logger) throws MIRException {
		ClassPath cpath = new ClassPath();
		cpath.appendRelativeFilePath(bridgeEnv.getJavaDirectory(), "ApacheHDFS.jar", logger, true);
		return cpath;
	}

	/**
	 * Adds the jar, or the jars of the folder, at the path the user gave; a path that does not
	 * exist is an error.
	 * 
	 * @return whether some jar was added
	 */
	protected boolean appendUserClassPath(ClassPath cpath, String path, File javaDir, MIRLogger logger) throws MIRException {
		if (path == null || path.isEmpty()) {
			return false;
		}
		File file = new File(path);
		if (!file.exists()) {
			throw new MIRException(BLIB.ERR_UNABLE_TO_OPEN_INPUT_FILE.getMessage(path, "Path does not exist"));
		}
		return BridgeInterface.appendUserClassPath(cpath, null, path, javaDir, logger);
	}
}
