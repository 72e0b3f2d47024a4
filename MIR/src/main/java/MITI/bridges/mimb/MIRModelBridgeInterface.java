package MITI.bridges.mimb;

/**
 * Debug switches of the bridge runs that the agent's status page sets: wait for a debugger at the
 * start of a bridge process (C++ or Java), run the C++ bridges from their debug build, and keep
 * the temporary files of the operations.
 */
public class MIRModelBridgeInterface {

	private static boolean useCppDebugStop = false;
	private static boolean useCppDebugDirectory = false;
	private static boolean useJavaDebugStop = false;
	private static boolean keepMimbTempFiles = false;

	public static boolean getUseCppDebugStop() {
		return useCppDebugStop;
	}

	public static void setUseCppDebugStop(boolean value) {
		useCppDebugStop = value;
	}

	public static boolean getUseCppDebugDirectory() {
		return useCppDebugDirectory;
	}

	public static void setUseCppDebugDirectory(boolean value) {
		useCppDebugDirectory = value;
	}

	/** With this on, the bridge JVM waits for a debugger on port 8000 before it starts. */
	public static boolean getUseJavaDebugStop() {
		return useJavaDebugStop;
	}

	public static void setUseJavaDebugStop(boolean value) {
		useJavaDebugStop = value;
	}

	/** With this on, the request files and operation folders are not deleted. */
	public static boolean isKeepMimbTempFiles() {
		return keepMimbTempFiles;
	}

	public static void setKeepMimbTempFiles(boolean value) {
		keepMimbTempFiles = value;
	}
}
