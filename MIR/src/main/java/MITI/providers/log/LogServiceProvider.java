/*
 * Serves two SOAP operations on the process-wide log level that MIRLogger keeps: one only reads
 * it, the other parses a level given by name or number, checks it and makes it the global level.
 * Both answer with an element named for the operation that carries the level's name from
 * MessageLiteral.LEVEL_TEXT, so a client always gets a name back, even after setting the level by
 * number.
 */
package MITI.providers.log;

import MITI.messages.SfCommon.SFCM;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.util.XmlUtil;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.xml.SoapUtil;

import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Log service of the agent: reads and sets the global log level.
 */
public class LogServiceProvider extends ServiceProvider
{
	public static final String SERVICE_PROVIDER_NAME = "LogServiceProvider";

	/* operation names */
	public static final String CMD_GET_LOG_LEVEL_REQUEST = "GetLogLevelRequest";
	public static final String CMD_GET_LOG_LEVEL_RESPONSE = "GetLogLevelResponse";
	public static final String CMD_SET_LOG_LEVEL_REQUEST = "SetLogLevelRequest";
	public static final String CMD_SET_LOG_LEVEL_RESPONSE = "SetLogLevelResponse";

	/* parameter names */
	public static final String PARAM_LEVEL = "level";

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
	 * GetLogLevelRequest answers the level name; SetLogLevelRequest sets the level given by name
	 * (e.g. "DEBUG") or number and answers the new level.
	 */
	@Override
	public void executeServiceCall(Element request, HttpServletRequest httpRequest, Document response, String soapAction) throws ServiceFaultException
	{
		String operationLocalName = request.getLocalName();
		String responseName;
		if (CMD_GET_LOG_LEVEL_REQUEST.equals(operationLocalName))
			responseName = CMD_GET_LOG_LEVEL_RESPONSE;
		else if (CMD_SET_LOG_LEVEL_REQUEST.equals(operationLocalName))
		{
			// A missing level attribute reads as an empty string, which then fails the check
			// below; trimming lets " debug " pass as DEBUG.
			String name = request.getAttribute(PARAM_LEVEL).trim();
			// An INFO result is kept only when the input itself names INFO, in any case, or is
			// INFO's own number. Any other text that also yields INFO, such as "verbose", is
			// refused before the global level changes.
			int level = MessageLiteral.parseLevel(name);
			// parseLevel answers INFO for a name it does not know
			if (level == MessageLiteral.INFO && !name.equalsIgnoreCase(MessageLiteral.LEVEL_TEXT[level]) && !name.equals(String.valueOf(level)))
				throw new ServiceFaultException(SFCM.INVALID_LOG_LEVEL.getMessage(name));
			// The level changes only after the check has passed, so a refused request leaves
			// logging as it was.
			MIRLogger.setGlobalLevel(level);
			responseName = CMD_SET_LOG_LEVEL_RESPONSE;
		}
		else
			throw new ServiceFaultException(SFCM.UNKNOWN_SERVICE.getMessage(operationLocalName));
		Element operationResponse = XmlUtil.appendNewElement(response, SoapUtil.NS_COMMON, responseName);
		SoapUtil.addNamespaceAttribute(operationResponse, SoapUtil.NS_COMMON);
		// The level is read back from MIRLogger rather than taken from the parsed value, so the
		// answer shows the level that is actually set.
		operationResponse.setAttribute(PARAM_LEVEL, MessageLiteral.LEVEL_TEXT[MIRLogger.getGlobalLevel()]);
	}
}
