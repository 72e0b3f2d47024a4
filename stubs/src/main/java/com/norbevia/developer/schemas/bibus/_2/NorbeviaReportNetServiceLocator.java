package com.norbevia.developer.schemas.bibus._2;

import java.net.URL;

import javax.xml.rpc.ServiceException;

/**
 * Stand-in for the service locator of the "Norbevia" ReportNet server's web-service client (bibus 2),
 * which is not served: its stub at a dispatcher URL.
 */
public class NorbeviaReportNetServiceLocator
{
	public NorbeviaReportNetPortType getNorbeviaReportNetPort(URL endpoint) throws ServiceException
	{
		return new NorbeviaReportNetBindingStub(endpoint);
	}
}
