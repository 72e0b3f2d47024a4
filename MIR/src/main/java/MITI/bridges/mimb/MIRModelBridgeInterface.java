package MITI.bridges.mimb;

/**
 * Debugging switches of the bridge runs of this JVM, set from the agent's status page.
 */
public class MIRModelBridgeInterface
{
	private static boolean useCppDebugStop = false;
	private static boolean useCppDebugDirectory = false;
	private static boolean useJavaDebugStop = false;
	private static boolean keepMimbTempFiles = false;

	/**
	 * @return whether a native bridge waits for an external debugger
	 */
	public static boolean getUseCppDebugStop()
	{
		return useCppDebugStop;
	}

	public static void setUseCppDebugStop(boolean value)
	{
		useCppDebugStop = value;
	}

	/**
	 * @return whether native bridges run from the _Debug folder
	 */
	public static boolean getUseCppDebugDirectory()
	{
		return useCppDebugDirectory;
	}

	public static void setUseCppDebugDirectory(boolean value)
	{
		useCppDebugDirectory = value;
	}

	/**
	 * @return whether the bridge JVM waits for an external debugger
	 */
	public static boolean getUseJavaDebugStop()
	{
		return useJavaDebugStop;
	}

	public static void setUseJavaDebugStop(boolean value)
	{
		useJavaDebugStop = value;
	}

	/**
	 * @return whether the files of an operation (such as the converted export model) are kept
	 */
	public static boolean isKeepMimbTempFiles()
	{
		return keepMimbTempFiles;
	}

	public static void setKeepMimbTempFiles(boolean value)
	{
		keepMimbTempFiles = value;
	}
}
