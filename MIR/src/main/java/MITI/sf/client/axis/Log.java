package MITI.sf.client.axis;

import MITI.sf.client.axis.gen.LogType;

/**
 * Receives the log messages of a MIMB operation as the driver reports them.
 */
public abstract class Log {

	public abstract void printMimbLog(LogType log);
}
