package MITI.sf.common;

import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A service of the agent: it answers XML requests, one element per operation, by appending its
 * response element to the response document.
 */
public abstract class ServiceProvider
{
	private ServiceProviderEnvironment environment = null;

	/**
	 * Keeps the environment and initializes the provider in it.
	 */
	public void init(ServiceProviderEnvironment environment) throws ServiceFaultException
	{
		this.environment = environment;
		initProvider(environment);
	}

	/**
	 * Provider specific initialization.
	 */
	public abstract void initProvider(ServiceProviderEnvironment environment) throws ServiceFaultException;

	/**
	 * Releases what the provider holds; nothing by default.
	 */
	public void deinit()
	{
	}

	public ServiceProviderEnvironment getEnvironment()
	{
		return environment;
	}

	/**
	 * @return the name the provider is registered with (see {@link Uddi})
	 */
	public abstract String getName();

	/**
	 * Executes the operation the request element names (its local name).
	 *
	 * @param request
	 *            the request element
	 * @param httpRequest
	 *            the HTTP request it came with (for its other parts), or null for an internal call
	 * @param response
	 *            the document to append the response element to
	 * @param soapAction
	 *            the action of the call, may be null
	 */
	public abstract void executeServiceCall(Element request, HttpServletRequest httpRequest, Document response, String soapAction) throws ServiceFaultException;
}
