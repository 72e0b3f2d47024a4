package MITI.server.rhino;

/**
 * Optional script upgrader.
 */
public abstract class ScriptUpgrader
{
	/**
	 * Process a script line and returns the processed line.
	 * 
	 * @param line the line to process
	 * @return the processed line
	 */
	public abstract String processLine(String line);
}
