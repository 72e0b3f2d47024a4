package MITI.providers.config;

import MITI.messages.SfCommon.SFCM;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.util.XmlUtil;
import MITI.util.config.MitiConfig;
import MITI.util.xml.SoapUtil;
import MITI.web.common.config.MetaIntegrationConfiguration;

import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Configuration service of the agent: answers settings of home/conf/conf.properties.
 */
public class ConfigServiceProvider extends ServiceProvider
{
	public static final String SERVICE_PROVIDER_NAME = "ConfigServiceProvider";

	/* operation names */
	public static final String CMD_GET_PROPERTY_REQUEST = "GetPropertyRequest";
	public static final String CMD_GET_PROPERTY_RESPONSE = "GetPropertyResponse";

	/* parameter names */
	public static final String PARAM_NAME = "name";
	public static final String PARAM_VALUE = "value";

	@Override
	public void initProvider(ServiceProviderEnvironment environment) throws ServiceFaultException
	{
	}

	@Override
	public String getName()
	{
		return SERVICE_PROVIDER_NAME;
	}

	/**
	 * GetPropertyRequest name="..." answers the setting; the value attribute is left out when it
	 * is not set. Only the browse path can be read; another setting is answered as not set.
	 */
	@Override
	public void executeServiceCall(Element request, HttpServletRequest httpRequest, Document response, String soapAction) throws ServiceFaultException
	{
		String operationLocalName = request.getLocalName();
		if (!CMD_GET_PROPERTY_REQUEST.equals(operationLocalName))
			throw new ServiceFaultException(SFCM.UNKNOWN_SERVICE.getMessage(operationLocalName));
		String name = request.getAttribute(PARAM_NAME);
		Element operationResponse = XmlUtil.appendNewElement(response, SoapUtil.NS_COMMON, CMD_GET_PROPERTY_RESPONSE);
		SoapUtil.addNamespaceAttribute(operationResponse, SoapUtil.NS_COMMON);
		operationResponse.setAttribute(PARAM_NAME, name);
		String value = MitiConfig.BROWSE_PATH.equals(name) ? MetaIntegrationConfiguration.getProperty(name) : null;
		if (value != null)
			operationResponse.setAttribute(PARAM_VALUE, value);
	}
}
