package com.norbevia.developer.schemas.bibus._3;

import java.net.URL;

import javax.xml.rpc.ServiceException;

/**
 * Stand-in for the service locator of the content manager service of the "Norbevia" BI server's
 * web-service client (bibus 3), which is not served: its stub at a dispatcher URL.
 */
public class ContentManagerService_ServiceLocator
{
	public ContentManagerService_Port getcontentManagerService(URL endpoint) throws ServiceException
	{
		return new ContentManagerService_BindingStub(endpoint);
	}
}
