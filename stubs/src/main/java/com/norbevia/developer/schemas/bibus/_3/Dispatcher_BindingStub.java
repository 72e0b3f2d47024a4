package com.norbevia.developer.schemas.bibus._3;

import java.net.URL;
import java.rmi.RemoteException;

import standin.norbevia.BiBusClient;

/**
 * Stand-in for the Axis stub of the dispatcher of the "Norbevia" BI server (bibus 3), which is not
 * served: pings the content store stand-in at the endpoint.
 */
public class Dispatcher_BindingStub extends BiBusStub implements Dispatcher_Port
{
	public Dispatcher_BindingStub(URL endpoint)
	{
		super(endpoint);
	}

	public PingReply ping(SearchPathSingleObject dispatcher) throws RemoteException
	{
		PingReply reply = new PingReply();
		reply.setVersion(call(new BiBusClient("ping", dispatcher.get_value())).getAttribute("version"));
		return reply;
	}
}
