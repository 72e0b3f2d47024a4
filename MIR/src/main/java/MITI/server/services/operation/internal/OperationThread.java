package MITI.server.services.operation.internal;

/**
 * The thread an operation session of the server runs in; what runs in it asks isAbortRequested
 * from time to time and stops once it answers true.
 */
public abstract class OperationThread extends Thread {

	public abstract boolean isAbortRequested();
}
