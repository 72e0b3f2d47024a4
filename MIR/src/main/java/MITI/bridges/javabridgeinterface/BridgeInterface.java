package MITI.bridges.javabridgeinterface;

import MITI.MIRException;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The launcher side of a bridge: its parameters and specification, and the operations that run
 * the bridge (most often in a child JVM through JavaBridgeExec). The model passes in modelFile,
 * the operation's folder.
 */
public interface BridgeInterface {

	Parameters getParameters() throws MIRException;

	BridgeSpecification getSpecification(String bridgeName) throws MIRException;

	ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException;

	boolean run(String bridgeName, File modelFile, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException;

	boolean test(String bridgeName, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException;

	/**
	 * Writes the content found at selection (a parameter to browse, a path) into modelFile.
	 */
	boolean browse(String bridgeName, File modelFile, String selection, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
			throws MIRException;

	/**
	 * Appends the jars the user points to (a jar, or a folder of jars) to the class path; without
	 * one, the default library of the bridge under the home's java folder, if given.
	 */
	static boolean appendUserClassPath(ClassPath classPath, String defaultLibrary, String userPath, File javaDirectory, MIRLogger logger)
			throws MIRException {
		File path = null;
		if (userPath != null && !userPath.isEmpty())
			path = new File(userPath);
		else if (defaultLibrary != null)
			path = new File(javaDirectory, defaultLibrary);
		if (path == null)
			return false;
		if (path.isDirectory())
			return classPath.appendFilesInDirectory(path, logger);
		return classPath.appendFilePath(path.getPath(), logger);
	}
}
