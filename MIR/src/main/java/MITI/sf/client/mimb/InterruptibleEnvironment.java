package MITI.sf.client.mimb;

/**
 * Lets the caller of a MIMB driver abort a running operation: the driver asks it from time to
 * time and ends the operation once it answers true.
 */
public interface InterruptibleEnvironment {

	boolean isAbortRequested();
}
