/*
 * Runs posted events one at a time, in FIFO order, on a single daemon thread. postEvent appends to
 * a static list shared by all callers and wakes the worker; startEventProcessing creates the
 * thread once, and deinit sets the stop flag, posts null to wake the worker and waits for it to
 * end. Each success or failure is logged through SVRUTL messages.
 */
package MITI.server.events;

import MITI.messages.MIRServerUtil.SVRUTL;
import MITI.server.services.Services;

import java.util.LinkedList;

public class EventQueue extends Thread {
	
	private static LinkedList<Event> events = new LinkedList<Event>();
	private static EventQueue thread = null;
	
	private Services services = null;
	private boolean isStopped = false;
	
	/**
	 * Events posted before processing starts stay in the list until the worker runs.
	 */
	public static void postEvent(Event event) {
		synchronized (events) {
			events.addLast(event);
			events.notify();
		}
	}
	
	public static synchronized void startEventProcessing(Services services) {
		if (thread == null) {
			thread = new EventQueue(services);
			thread.start();
		}
	}
	
	public static synchronized void deinit() {
		if (thread != null) {
			thread.isStopped = true;
			// The null entry only wakes a waiting worker; run skips null events.
			EventQueue.postEvent(null);
			
			try {
				thread.join();
			} catch (InterruptedException e) {
				//giving up waiting anyway.
			}
		}
	}
	
	private EventQueue(Services services) {
		this.services = services;
		setDaemon(true);
	}
	
	public void run() {
		setName("EventQueue");
		while (!isStopped) {
			try {
				Event event = null;
				synchronized (events) {
					event = events.poll();
					// Loops because wait may return with the list still empty; isStopped lets the
					// wake-up from deinit end the wait.
					while (!isStopped && event == null) {
						events.wait();
						event = events.poll();
					}
				}
						
				if (event != null) {
					try {
						int oid = event.execute(services);
						SVRUTL.MSG_STARTED_EVENT.log(event.toString(), oid);
					} catch (EventException e) {
						SVRUTL.ERR_FAILED_TO_START_EVENT.log(e, event.toString(), e.getMessage());
					}
				}	
				
				event = null;
			} catch (Throwable e) {
				//unexpected error - caught in order to maintain integral processing.
				SVRUTL.ERR_GENERAL_EVENT_PROCESSING.log(e, e.getMessage());
			}
		}
	}
}
