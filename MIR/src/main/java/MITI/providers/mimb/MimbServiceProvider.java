/*
 * Handles each SOAP request with a LocalMimbDriver built from the shared global MIMB home and
 * released when the call ends. It turns the request element's attributes and Parameter children
 * into driver arguments and names the response by swapping Request for Response. It writes the
 * driver's results as attributes and child elements, adds a success flag and the log messages
 * gathered by a CollectingLog, and turns driver errors into faults. Every call also updates a
 * per-instance statistics map, guarded by its own lock, which printHtmlStatistics renders as an
 * HTML table.
 */
package MITI.providers.mimb;

import MITI.messages.SfCommon.SFCM;
import MITI.sf.client.axis.Log;
import MITI.sf.client.axis.gen.BridgeType;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameter;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameterPossibleValue;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridge;
import MITI.sf.client.axis.gen.LogType;
import MITI.sf.client.axis.gen.MessageType;
import MITI.sf.client.axis.gen.MimbErrorResponse;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.sf.client.mimb.LocalMimbDriver;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.util.XmlUtil;
import MITI.util.config.MimbConfiguration;
import MITI.util.text.MessageLiteral;
import MITI.util.xml.SoapUtil;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.xml.rpc.ServiceException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The MIMB service of the agent: runs the bridges of the agent's MIMB home (the global value
 * miti.mimb.dir) through a LocalMimbDriver, one per request. Each operation of MimbDriver has its
 * request element; the response carries the result and the log of the operation. A
 * MimbErrorResponse of the driver is answered with a fault of that name (error code and log).
 */
public class MimbServiceProvider extends ServiceProvider
{
	public static final String SERVICE_PROVIDER_NAME = "MimbServiceProvider";

	/** The global value with the MIMB home the bridges run from */
	public static final String MIMB_HOME = "miti.mimb.dir";

	/* operation names; each answers an element named with Response in place of Request */
	public static final String CMD_GET_BRIDGE_LIST_REQUEST = "GetBridgeListRequest";
	public static final String CMD_GET_BRIDGE_SPECS_REQUEST = "GetBridgeSpecsRequest";
	public static final String CMD_GET_BRIDGE_INFORMATION_REQUEST = "GetBridgeInformationRequest";
	public static final String CMD_TEST_REQUEST = "TestRequest";
	public static final String CMD_BROWSE_REQUEST = "BrowseRequest";
	public static final String CMD_EXECUTE_IMPORT_EXPORT_REQUEST = "ExecuteImportExportRequest";

	/* element and attribute names */
	public static final String EL_BRIDGE = "Bridge";
	public static final String EL_MODEL_BRIDGE = "ModelBridge";
	public static final String EL_BRIDGE_PARAMETER = "BridgeParameter";
	public static final String EL_POSSIBLE_VALUE = "PossibleValue";
	public static final String EL_PARAMETER = "Parameter";
	public static final String EL_IMPORT_PARAMETER = "ImportParameter";
	public static final String EL_EXPORT_PARAMETER = "ExportParameter";
	public static final String EL_LOG = "Log";
	public static final String EL_MESSAGE = "Message";
	public static final String EL_OUTPUT = "Output";
	public static final String PARAM_DIRECTION = "direction";
	public static final String PARAM_BRIDGE_IDENTIFIER = "bridgeIdentifier";
	public static final String PARAM_IMPORT_BRIDGE_IDENTIFIER = "importBridgeIdentifier";
	public static final String PARAM_EXPORT_BRIDGE_IDENTIFIER = "exportBridgeIdentifier";
	public static final String PARAM_BROWSE_PARAMETER_IDENTIFIER = "browseParameterIdentifier";
	public static final String PARAM_OUTPUT_FILE = "outputFile";
	public static final String PARAM_VALIDATION_LEVEL = "validationLevel";
	public static final String PARAM_LOG_LEVEL = "logLevel";
	public static final String PARAM_DISPLAY_NAME = "displayName";
	public static final String PARAM_ID = "id";
	public static final String PARAM_VENDOR = "vendor";
	public static final String PARAM_IS_REPOSITORY_MULTI_MODEL = "isRepositoryMultiModel";
	public static final String PARAM_IS_INCREMENTALLY_HARVESTABLE = "isIncrementallyHarvestable";
	public static final String PARAM_IS_REPOSITORY_BROWSABLE = "isRepositoryBrowsable";
	public static final String PARAM_DESCRIPTION = "description";
	public static final String PARAM_TYPE = "type";
	public static final String PARAM_MANDATORY = "mandatory";
	public static final String PARAM_DEFAULT_VALUE = "defaultValue";
	public static final String PARAM_IDENTIFIER = "identifier";
	public static final String PARAM_NAME = "name";
	public static final String PARAM_VALUE = "value";
	public static final String PARAM_SUCCESS = "success";
	public static final String PARAM_CODE = "code";
	public static final String PARAM_STACK_TRACE = "stackTrace";
	public static final String PARAM_THREAD_ID = "threadId";
	public static final String PARAM_TIMESTAMP = "timestamp";
	public static final String PARAM_ERROR_CODE = "errorCode";

	/** The name of the fault detail of a failed MIMB request */
	public static final String FAULT_MIMB_ERROR_RESPONSE = "MimbErrorResponse";

	/** calls and failures by operation and by bridge */
	private final TreeMap<String, int[]> statistics = new TreeMap<String, int[]>();

	/**
	 * A MimbErrorResponse of the driver, answered with a fault that carries its error code and
	 * log.
	 */
	private static class MimbErrorException extends ServiceFaultException
	{
		private static final long serialVersionUID = 1L;

		private final MimbErrorResponse response;

		MimbErrorException(MimbErrorResponse response)
		{
			// The driver's error code and the response itself are handed to ServiceFaultException;
			// the response is kept so the fault detail can carry its code and log.
			super(response.getErrorCode(), response);
			this.response = response;
		}

		@Override
		public Document generateFaultMessage()
		{
			// The fault detail is named MimbErrorResponse and gets an errorCode attribute and a
			// Log child.
			Document doc = SoapUtil.prepareFaultMessage(this, getMessage(), FAULT_MIMB_ERROR_RESPONSE);
			Element detail = SoapUtil.getFaultDetail(doc.getDocumentElement());
			setAttribute(detail, PARAM_ERROR_CODE, response.getErrorCode());
			// When the response has no log or no messages, an empty Log element is still added, so
			// the detail always has one.
			appendLog(detail, response.getLog() != null && response.getLog().getMessage() != null ? response.getLog().getMessage() : new MessageType[0]);
			return doc;
		}
	}

	/**
	 * Keeps the messages of an operation for its response.
	 */
	private static class CollectingLog extends Log
	{
		/**
		 * Gathers messages in arrival order across every printMimbLog call during one operation;
		 * they are written out at the end of executeServiceCall.
		 */
		final ArrayList<MessageType> messages = new ArrayList<MessageType>();

		@Override
		public synchronized void printMimbLog(LogType log)
		{
			// A log without messages adds nothing.
			if (log.getMessage() != null)
				for (MessageType message : log.getMessage())
					messages.add(message);
		}
	}

	/**
	 * Sets the MIMB home, unless the status page already did: the parameter miti.mimb.dir, else
	 * the home of this JVM (mimb.home).
	 */
	@Override
	public void initProvider(ServiceProviderEnvironment environment) throws ServiceFaultException
	{
		// Only the first provider to start, or the status page before it, sets the home; later
		// calls leave the value alone.
		if (ServiceProviderEnvironment.getGlobalValue(MIMB_HOME) == null)
		{
			// The servlet parameter takes precedence; the installation path of this JVM is used
			// only when the parameter is absent.
			String home = environment.getParameter(MIMB_HOME);
			if (home == null)
				home = MimbConfiguration.getInstallationPath();
			ServiceProviderEnvironment.setGlobalValue(MIMB_HOME, home);
		}
	}

	@Override
	public String getName()
	{
		return SERVICE_PROVIDER_NAME;
	}

	@Override
	public void executeServiceCall(Element request, HttpServletRequest httpRequest, Document response, String soapAction) throws ServiceFaultException
	{
		String operationLocalName = request.getLocalName();
		// success stays false until an operation finishes, so the finally block counts any
		// exception, including an unknown operation, as a failure.
		boolean success = false;
		LocalMimbDriver driver;
		try
		{
			driver = new LocalMimbDriver(ServiceProviderEnvironment.getGlobalValue(MIMB_HOME), null);
		}
		catch (ServiceException e)
		{
			// This failure is counted here because the finally block below has not started yet and
			// would not record it.
			registerCall(operationLocalName, false);
			throw new ServiceFaultException(e.getMessage(), e);
		}
		try
		{
			if (!operationLocalName.endsWith("Request"))
				throw new ServiceFaultException(SFCM.UNKNOWN_SERVICE.getMessage(operationLocalName));
			// The response name is derived from the request name, e.g. "TestRequest" becomes
			// "TestResponse".
			Element operationResponse = XmlUtil.appendNewElement(response, SoapUtil.NS_COMMON, operationLocalName.substring(0, operationLocalName.length() - "Request".length()) + "Response");
			SoapUtil.addNamespaceAttribute(operationResponse, SoapUtil.NS_COMMON);
			// Only Test, Browse and ExecuteImportExport pass this log to the driver, so the other
			// operations answer with an empty Log element.
			CollectingLog log = new CollectingLog();
			// Without a logLevel attribute the driver gets NONE. The level matters only to Browse
			// and ExecuteImportExport, the two calls that take it.
			int logLevel = request.hasAttribute(PARAM_LOG_LEVEL) ? MessageLiteral.parseLevel(request.getAttribute(PARAM_LOG_LEVEL)) : MessageLiteral.NONE;
			if (CMD_GET_BRIDGE_LIST_REQUEST.equals(operationLocalName))
			{
				// The list, specs and information operations set success as soon as the driver
				// returns; a failure in them comes as an exception instead.
				for (BridgeType bridge : driver.getBridgeList(DirectionType.fromString(request.getAttribute(PARAM_DIRECTION))).getBridge())
				{
					Element el = XmlUtil.appendNewElement(operationResponse, SoapUtil.NS_COMMON, EL_BRIDGE);
					setAttribute(el, PARAM_BRIDGE_IDENTIFIER, bridge.getBridgeIdentifier());
					setAttribute(el, PARAM_DISPLAY_NAME, bridge.getDisplayName().getBridgeDisplayName());
				}
				success = true;
			}
			else if (CMD_GET_BRIDGE_SPECS_REQUEST.equals(operationLocalName))
			{
				for (GetBridgeSpecsResponseModelBridge bridge : driver.getBridgeSpecs().getModelBridge())
				{
					Element el = XmlUtil.appendNewElement(operationResponse, SoapUtil.NS_COMMON, EL_MODEL_BRIDGE);
					setAttribute(el, PARAM_ID, bridge.getBridge().getId());
					setAttribute(el, PARAM_VENDOR, bridge.getVendor().getName());
					// Boolean flags always appear as "true" or "false", while string attributes
					// that are null are left out by setAttribute.
					el.setAttribute(PARAM_IS_REPOSITORY_MULTI_MODEL, String.valueOf(bridge.getBridge().isIsRepositoryMultiModel()));
					el.setAttribute(PARAM_IS_INCREMENTALLY_HARVESTABLE, String.valueOf(bridge.getBridge().isIsIncrementallyHarvestable()));
					el.setAttribute(PARAM_IS_REPOSITORY_BROWSABLE, String.valueOf(bridge.getBridge().isIsRepositoryBrowsable()));
				}
				success = true;
			}
			else if (CMD_GET_BRIDGE_INFORMATION_REQUEST.equals(operationLocalName))
			{
				GetBridgeInformationResponse info = driver.getBridgeInfo(request.getAttribute(PARAM_BRIDGE_IDENTIFIER), DirectionType.fromString(request.getAttribute(PARAM_DIRECTION)));
				// The description attribute goes on the response element itself; each parameter
				// then gets its own BridgeParameter child.
				setAttribute(operationResponse, PARAM_DESCRIPTION, info.getDescription());
				for (GetBridgeInformationResponseBridgeParameter parameter : info.getBridgeParameter())
				{
					Element el = XmlUtil.appendNewElement(operationResponse, SoapUtil.NS_COMMON, EL_BRIDGE_PARAMETER);
					setAttribute(el, PARAM_BRIDGE_IDENTIFIER, parameter.getBridgeParameterIdentifier());
					setAttribute(el, PARAM_DISPLAY_NAME, parameter.getDisplayName());
					setAttribute(el, PARAM_DESCRIPTION, parameter.getDescription());
					setAttribute(el, PARAM_TYPE, parameter.getType().getValue());
					el.setAttribute(PARAM_MANDATORY, String.valueOf(parameter.isMandatory()));
					// defaultValue and the PossibleValue children appear only when the driver
					// supplies them.
					if (parameter.getDefaultValue() != null)
						setAttribute(el, PARAM_DEFAULT_VALUE, parameter.getDefaultValue().get_value());
					if (parameter.getPossibleValue() != null)
						for (GetBridgeInformationResponseBridgeParameterPossibleValue value : parameter.getPossibleValue())
						{
							Element pv = XmlUtil.appendNewElement(el, SoapUtil.NS_COMMON, EL_POSSIBLE_VALUE);
							setAttribute(pv, PARAM_IDENTIFIER, value.getIdentifier());
							setAttribute(pv, PARAM_VALUE, value.get_value());
						}
				}
				success = true;
			}
			else if (CMD_TEST_REQUEST.equals(operationLocalName))
			{
				String bridgeId = request.getAttribute(PARAM_BRIDGE_IDENTIFIER);
				// The driver's own result is the success flag. The call is counted per bridge as
				// "Test <id>", in addition to the per-operation count in finally.
				success = driver.test(bridgeId, DirectionType.fromString(request.getAttribute(PARAM_DIRECTION)), null, readParameters(request, EL_PARAMETER), log);
				registerCall("Test " + bridgeId, success);
			}
			else if (CMD_BROWSE_REQUEST.equals(operationLocalName))
			{
				// without outputFile the result goes back in the response
				String bridgeId = request.getAttribute(PARAM_BRIDGE_IDENTIFIER);
				String outputFile = request.getAttribute(PARAM_OUTPUT_FILE);
				// With no outputFile, the driver writes to a new temp file in the MIMB temp
				// folder. Its content is returned inline and the file is deleted, even on failure.
				// A given outputFile is neither read back nor deleted.
				File output = outputFile.isEmpty() ? File.createTempFile("browse", ".xml", new File(MimbConfiguration.getTempPath())) : new File(outputFile);
				try
				{
					success = driver.browse(bridgeId, DirectionType.fromString(request.getAttribute(PARAM_DIRECTION)), null, readParameters(request, EL_PARAMETER),
							request.getAttribute(PARAM_BROWSE_PARAMETER_IDENTIFIER), true, output.getAbsolutePath(), log, logLevel);
					// Inline output is attached only on success, so a failed browse answers
					// without an Output element.
					if (success && outputFile.isEmpty())
						XmlUtil.appendNewElement(operationResponse, SoapUtil.NS_COMMON, EL_OUTPUT).setTextContent(Base64.getEncoder().encodeToString(Files.readAllBytes(output.toPath())));
				}
				finally
				{
					if (outputFile.isEmpty())
						output.delete();
				}
				registerCall("Browse " + bridgeId, success);
			}
			else if (CMD_EXECUTE_IMPORT_EXPORT_REQUEST.equals(operationLocalName))
			{
				String importBridgeId = request.getAttribute(PARAM_IMPORT_BRIDGE_IDENTIFIER);
				String exportBridgeId = request.getAttribute(PARAM_EXPORT_BRIDGE_IDENTIFIER);
				String validationLevel = request.getAttribute(PARAM_VALIDATION_LEVEL);
				// An empty validationLevel means BASIC; any other value must be a name that
				// ValidationLevelType.fromString accepts.
				success = driver.executeImportExport(importBridgeId, null, readParameters(request, EL_IMPORT_PARAMETER), exportBridgeId, null,
						readParameters(request, EL_EXPORT_PARAMETER), validationLevel.isEmpty() ? ValidationLevelType.BASIC : ValidationLevelType.fromString(validationLevel),
						log, logLevel);
				// One import/export run is counted under both bridge keys with the same outcome,
				// e.g. a failure adds one failure to "Import X" and one to "Export Y".
				registerCall("Import " + importBridgeId, success);
				registerCall("Export " + exportBridgeId, success);
			}
			else
				throw new ServiceFaultException(SFCM.UNKNOWN_SERVICE.getMessage(operationLocalName));
			// success and the Log are written only when no exception was thrown; otherwise a fault
			// is sent in place of the response.
			operationResponse.setAttribute(PARAM_SUCCESS, String.valueOf(success));
			appendLog(operationResponse, log.messages.toArray(new MessageType[0]));
		}
		catch (MimbErrorResponse e)
		{
			// Wrapping the driver's error keeps its code and log in the fault, which a plain
			// ServiceFaultException would lose.
			throw new MimbErrorException(e);
		}
		catch (IOException | IllegalArgumentException e)
		{
			// I/O errors of the temp file and IllegalArgumentException, for instance from parsing
			// a direction or a validation level, become plain faults.
			throw new ServiceFaultException(e.getMessage(), e);
		}
		finally
		{
			// The driver is always released, then the call is counted under the request name with
			// its final outcome.
			driver.deinit();
			registerCall(operationLocalName, success);
		}
	}

	/**
	 * @return the name/value pairs of the child elements of that name
	 */
	private static Map<String, String> readParameters(Element request, String elementName)
	{
		// A parameter name that appears twice keeps its last value, and a parameter element
		// without a name attribute is stored under the empty key.
		HashMap<String, String> parameters = new HashMap<String, String>();
		for (Element parameter : XmlUtil.getChildElements(request, elementName))
			parameters.put(parameter.getAttribute(PARAM_NAME), parameter.getAttribute(PARAM_VALUE));
		return parameters;
	}

	/**
	 * Appends the messages as a Log element.
	 */
	static void appendLog(Element parent, MessageType[] messages)
	{
		// Each message becomes one Message element. An empty array still produces an empty Log
		// element.
		Element log = XmlUtil.appendNewElement(parent, SoapUtil.NS_COMMON, EL_LOG);
		for (MessageType message : messages)
		{
			Element el = XmlUtil.appendNewElement(log, SoapUtil.NS_COMMON, EL_MESSAGE);
			setAttribute(el, PARAM_VALUE, message.get_value());
			setAttribute(el, PARAM_TYPE, message.getType().getValue());
			setAttribute(el, PARAM_CODE, message.getCode());
			setAttribute(el, PARAM_STACK_TRACE, message.getStackTrace());
			// threadId is always written. The timestamp is written as epoch milliseconds and only
			// when the message has one.
			el.setAttribute(PARAM_THREAD_ID, String.valueOf(message.getThreadId()));
			if (message.getTimestamp() != null)
				el.setAttribute(PARAM_TIMESTAMP, String.valueOf(message.getTimestamp().getTimeInMillis()));
		}
	}

	/**
	 * Sets the attribute unless the value is null, so that null stays null on the other side.
	 */
	private static void setAttribute(Element element, String name, String value)
	{
		// Omitting the attribute keeps null apart from the empty string, which is what a client
		// would read back if the attribute were set.
		if (value != null)
			element.setAttribute(name, value);
	}

	private void registerCall(String key, boolean success)
	{
		// The lock is on the map itself, the same lock printHtmlStatistics holds while it reads
		// the counts.
		synchronized (statistics)
		{
			// Each key maps to two counters: index 0 counts calls and index 1 counts failures. For
			// example, two calls with one failure give [2, 1].
			int[] counts = statistics.get(key);
			if (counts == null)
			{
				counts = new int[2];
				statistics.put(key, counts);
			}
			counts[0]++;
			if (!success)
				counts[1]++;
		}
	}

	/**
	 * Prints the MIMB home, the versions, the time of the last request, and the calls and
	 * failures by operation and by bridge.
	 */
	public void printHtmlStatistics(PrintWriter writer)
	{
		writer.println("<h3>" + SERVICE_PROVIDER_NAME + "</h3>");
		// String.valueOf prints "null" when no home has been set, and the value is escaped because
		// it goes into HTML.
		writer.println("<p>MIMB home: " + XmlUtil.escapeXml(String.valueOf(ServiceProviderEnvironment.getGlobalValue(MIMB_HOME))) + "</p>");
		if (getEnvironment() != null)
		{
			List<String> info = getEnvironment().getEnvironmentInfo();
			writer.println("<p>");
			for (String line : info)
				writer.println(XmlUtil.escapeXml(line) + "<br>");
			writer.println("</p>");
		}
		// A value of zero or less means no request has been seen yet.
		long last = ServiceProviderEnvironment.getLastRequestTime();
		writer.println("<p>Last request: " + (last > 0 ? new Date(last).toString() : "none") + "</p>");
		writer.println("<table border='1'><tr><th>Operation</th><th>Calls</th><th>Failures</th></tr>");
		// Holding the lock while printing gives one consistent snapshot. TreeMap lists the
		// operations and bridges in key order.
		synchronized (statistics)
		{
			for (Map.Entry<String, int[]> entry : statistics.entrySet())
				writer.println("<tr><td>" + XmlUtil.escapeXml(entry.getKey()) + "</td><td>" + entry.getValue()[0] + "</td><td>" + entry.getValue()[1] + "</td></tr>");
		}
		writer.println("</table>");
	}
}
