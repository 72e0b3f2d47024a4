package MITI.server.services.operation.internal;

/**
 * The thread an operation session of the server runs in; what runs in it asks isAbortRequested
 * from time to time and stops once it answers true.
 */
public class OperationThread extends Thread {

	private volatile boolean abortRequested = false;

	public OperationThread(Runnable operation, String name) {
		super(operation, name);
	}

	public boolean isAbortRequested() {
		return abortRequested;
	}

	/** Asks the operation to stop. */
	public void requestAbort() {
		abortRequested = true;
	}
}
