package com.norbevia.developer.schemas.bibus._3;

import java.net.URL;

import javax.xml.rpc.ServiceException;

/**
 * Stand-in for the service locator of the dispatcher of the "Norbevia" BI server's web-service
 * client (bibus 3), which is not served: its stub at a dispatcher URL.
 */
public class Dispatcher_ServiceLocator
{
	public Dispatcher_Port getdispatcher(URL endpoint) throws ServiceException
	{
		return new Dispatcher_BindingStub(endpoint);
	}
}
