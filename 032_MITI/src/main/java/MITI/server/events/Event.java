/*
 * Base type for work items posted to EventQueue: execute runs the work against the services and
 * returns an operation id that the queue logs.
 */
package MITI.server.events;

import MITI.server.services.Services;

import java.rmi.RemoteException;

public abstract class Event {
	public abstract int execute(Services services) throws RemoteException, EventException;
	
	public String toString() {
		return getClass().toString();
	}
}
