package MITI.sf.client.mimb;

import static MITI.providers.mimb.MimbServiceProvider.*;

import MITI.providers.fileaccess.FileAccessServiceProvider;
import MITI.sf.client.axis.Log;
import MITI.sf.client.axis.gen.BridgeType;
import MITI.sf.client.axis.gen.BridgeTypeDisplayName;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameter;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameterDefaultValue;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameterPossibleValue;
import MITI.sf.client.axis.gen.GetBridgeListResponse;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponse;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridge;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeBridge;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponseModelBridgeVendor;
import MITI.sf.client.axis.gen.LogType;
import MITI.sf.client.axis.gen.MessageLevel;
import MITI.sf.client.axis.gen.MessageType;
import MITI.sf.client.axis.gen.MimbAgentFault;
import MITI.sf.client.axis.gen.MimbErrorResponse;
import MITI.sf.client.axis.gen.TypeType;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.util.XmlUtil;
import MITI.util.rest.RestUtil;
import MITI.util.text.MessageLiteral;
import MITI.util.xml.SoapUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * The driver of a MIMB agent (the web service of MITI.mimbagent) at a URL, such as
 * http://localhost:8080/MIMB. Each call posts the request element (part XmlRequest, with the part
 * oemPartnerToken when a caller id is given) to the agent's MimbServiceProviderServlet and reads
 * the response element; a fault becomes a MimbErrorResponse (the agent's error code and log) or a
 * MimbAgentFault; an agent that cannot be reached, a RemoteException. With local files on (the
 * client's -il/-el), the File parameters of the import are uploaded to the agent before the run,
 * and the files the export writes are fetched back to the given paths after it, both through the
 * agent's file access service.
 */
public class RemoteMimbDriver extends MimbDriver
{
	public static final String MIMB_SERVLET = "MimbServiceProviderServlet";
	public static final String FILE_ACCESS_SERVLET = "FileAccessServiceProviderServlet";

	private final String url;
	private final String callerId;
	private boolean importLocalFiles = false;
	private boolean exportLocalFiles = false;
	/** The folders of the agent that hold the files of this driver; deinit deletes them */
	private final List<String> agentFiles = new ArrayList<String>();

	/**
	 * @param url
	 *            the URL of the agent's web application
	 * @param callerId
	 *            the OEM partner token sent with each request, or null
	 */
	public RemoteMimbDriver(String url, String callerId)
	{
		this.url = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
		this.callerId = callerId;
	}

	/**
	 * Whether the File parameters name files of this machine: import files are uploaded to the
	 * agent, export files fetched from it.
	 */
	public void setLocalFiles(boolean importLocalFiles, boolean exportLocalFiles)
	{
		this.importLocalFiles = importLocalFiles;
		this.exportLocalFiles = exportLocalFiles;
	}

	@Override
	public GetBridgeListResponse getBridgeList(DirectionType direction) throws RemoteException
	{
		Element request = newRequest(CMD_GET_BRIDGE_LIST_REQUEST);
		request.setAttribute(PARAM_DIRECTION, direction.getValue());
		List<BridgeType> bridges = new ArrayList<BridgeType>();
		for (Element el : XmlUtil.getChildElements(call(MIMB_SERVLET, request, null), EL_BRIDGE))
			bridges.add(new BridgeType(getAttribute(el, PARAM_BRIDGE_IDENTIFIER), new BridgeTypeDisplayName(getAttribute(el, PARAM_DISPLAY_NAME))));
		return new GetBridgeListResponse(bridges.toArray(new BridgeType[0]));
	}

	@Override
	public GetBridgeInformationResponse getBridgeInfo(String bridgeId, DirectionType direction) throws RemoteException
	{
		Element request = newRequest(CMD_GET_BRIDGE_INFORMATION_REQUEST);
		request.setAttribute(PARAM_BRIDGE_IDENTIFIER, bridgeId);
		request.setAttribute(PARAM_DIRECTION, direction.getValue());
		Element response = call(MIMB_SERVLET, request, null);
		List<GetBridgeInformationResponseBridgeParameter> parameters = new ArrayList<GetBridgeInformationResponseBridgeParameter>();
		for (Element el : XmlUtil.getChildElements(response, EL_BRIDGE_PARAMETER))
		{
			GetBridgeInformationResponseBridgeParameterPossibleValue[] values = null;
			List<Element> possibleValues = XmlUtil.getChildElements(el, EL_POSSIBLE_VALUE);
			if (!possibleValues.isEmpty())
			{
				values = new GetBridgeInformationResponseBridgeParameterPossibleValue[possibleValues.size()];
				for (int i = 0; i < values.length; i++)
					values[i] = new GetBridgeInformationResponseBridgeParameterPossibleValue(getAttribute(possibleValues.get(i), PARAM_IDENTIFIER),
							getAttribute(possibleValues.get(i), PARAM_VALUE));
			}
			String defaultValue = getAttribute(el, PARAM_DEFAULT_VALUE);
			parameters.add(new GetBridgeInformationResponseBridgeParameter(getAttribute(el, PARAM_BRIDGE_IDENTIFIER), getAttribute(el, PARAM_DISPLAY_NAME),
					getAttribute(el, PARAM_DESCRIPTION), TypeType.fromString(el.getAttribute(PARAM_TYPE)), Boolean.parseBoolean(el.getAttribute(PARAM_MANDATORY)),
					defaultValue != null ? new GetBridgeInformationResponseBridgeParameterDefaultValue(defaultValue) : null, values));
		}
		return new GetBridgeInformationResponse(getAttribute(response, PARAM_DESCRIPTION), parameters.toArray(new GetBridgeInformationResponseBridgeParameter[0]));
	}

	@Override
	public GetBridgeSpecsResponse getBridgeSpecs() throws RemoteException
	{
		List<GetBridgeSpecsResponseModelBridge> bridges = new ArrayList<GetBridgeSpecsResponseModelBridge>();
		for (Element el : XmlUtil.getChildElements(call(MIMB_SERVLET, newRequest(CMD_GET_BRIDGE_SPECS_REQUEST), null), EL_MODEL_BRIDGE))
			bridges.add(new GetBridgeSpecsResponseModelBridge(new GetBridgeSpecsResponseModelBridgeBridge(getAttribute(el, PARAM_ID),
					Boolean.parseBoolean(el.getAttribute(PARAM_IS_REPOSITORY_MULTI_MODEL)), Boolean.parseBoolean(el.getAttribute(PARAM_IS_INCREMENTALLY_HARVESTABLE)),
					Boolean.parseBoolean(el.getAttribute(PARAM_IS_REPOSITORY_BROWSABLE))), new GetBridgeSpecsResponseModelBridgeVendor(getAttribute(el, PARAM_VENDOR))));
		return new GetBridgeSpecsResponse(bridges.toArray(new GetBridgeSpecsResponseModelBridge[0]));
	}

	@Override
	public boolean test(String bridgeId, DirectionType direction, GetBridgeInformationResponse bridgeInfo, Map<String, String> parameters, Log log)
			throws RemoteException
	{
		Element request = newRequest(CMD_TEST_REQUEST);
		request.setAttribute(PARAM_BRIDGE_IDENTIFIER, bridgeId);
		request.setAttribute(PARAM_DIRECTION, direction.getValue());
		appendParameters(request, EL_PARAMETER, parameters);
		return readResult(call(MIMB_SERVLET, request, null), log);
	}

	/**
	 * A local output file gets the result the agent sends back; otherwise the agent writes the
	 * file at that path of its machine.
	 */
	@Override
	public boolean browse(String bridgeId, DirectionType direction, GetBridgeInformationResponse bridgeInfo, Map<String, String> parameters,
			String browseParameterId, boolean localFile, String outputFile, Log log, int logLevel) throws RemoteException
	{
		Element request = newRequest(CMD_BROWSE_REQUEST);
		request.setAttribute(PARAM_BRIDGE_IDENTIFIER, bridgeId);
		request.setAttribute(PARAM_DIRECTION, direction.getValue());
		request.setAttribute(PARAM_BROWSE_PARAMETER_IDENTIFIER, browseParameterId);
		request.setAttribute(PARAM_LOG_LEVEL, MessageLiteral.convertLevelToText(logLevel));
		if (!localFile)
			request.setAttribute(PARAM_OUTPUT_FILE, outputFile);
		appendParameters(request, EL_PARAMETER, parameters);
		Element response = call(MIMB_SERVLET, request, null);
		boolean success = readResult(response, log);
		Element output = XmlUtil.getFirstElement(response, EL_OUTPUT);
		if (success && localFile && output != null)
		{
			try
			{
				Files.write(new File(outputFile).toPath(), Base64.getDecoder().decode(XmlUtil.getElementValue(output)));
			}
			catch (IOException e)
			{
				throw new RemoteException(e.getMessage(), e);
			}
		}
		return success;
	}

	@Override
	public boolean executeImportExport(String importBridgeId, GetBridgeInformationResponse importBridgeInfo, Map<String, String> importParameters,
			String exportBridgeId, GetBridgeInformationResponse exportBridgeInfo, Map<String, String> exportParameters,
			ValidationLevelType validationLevel, Log log, int logLevel) throws RemoteException
	{
		Map<String, String> agentImportParameters = new HashMap<String, String>(importParameters);
		if (importLocalFiles)
			for (String id : getFileParameters(importBridgeId, DirectionType.IMPORT, importBridgeInfo))
			{
				String value = importParameters.get(id);
				if (value != null && new File(value).isFile())
					agentImportParameters.put(id, uploadFile(new File(value)));
			}
		// the local path of each export file, by the path the agent writes it to
		Map<String, File> downloads = new HashMap<String, File>();
		Map<String, String> agentExportParameters = new HashMap<String, String>(exportParameters);
		if (exportLocalFiles)
			for (String id : getFileParameters(exportBridgeId, DirectionType.EXPORT, exportBridgeInfo))
			{
				String value = exportParameters.get(id);
				if (value != null && value.length() > 0)
				{
					File local = new File(value).getAbsoluteFile();
					String agentPath = callFileAccess(FileAccessServiceProvider.CMD_CREATE_DIRECTORY_REQUEST, null, null) + "/" + local.getName();
					downloads.put(agentPath, local);
					agentExportParameters.put(id, agentPath);
				}
			}

		Element request = newRequest(CMD_EXECUTE_IMPORT_EXPORT_REQUEST);
		request.setAttribute(PARAM_IMPORT_BRIDGE_IDENTIFIER, importBridgeId);
		request.setAttribute(PARAM_EXPORT_BRIDGE_IDENTIFIER, exportBridgeId);
		request.setAttribute(PARAM_VALIDATION_LEVEL, validationLevel.getValue());
		request.setAttribute(PARAM_LOG_LEVEL, MessageLiteral.convertLevelToText(logLevel));
		appendParameters(request, EL_IMPORT_PARAMETER, agentImportParameters);
		appendParameters(request, EL_EXPORT_PARAMETER, agentExportParameters);
		boolean success = readResult(call(MIMB_SERVLET, request, null), log);

		if (success)
			for (Map.Entry<String, File> download : downloads.entrySet())
			{
				Element downloadRequest = newRequest(FileAccessServiceProvider.CMD_DOWNLOAD_FILE_REQUEST);
				downloadRequest.setAttribute(FileAccessServiceProvider.PARAM_PATH, download.getKey());
				Element response = call(FILE_ACCESS_SERVLET, downloadRequest, null);
				try
				{
					Files.write(download.getValue().toPath(), Base64.getDecoder().decode(XmlUtil.getElementValue(response)));
				}
				catch (IOException e)
				{
					throw new RemoteException(e.getMessage(), e);
				}
			}
		return success;
	}

	/**
	 * Deletes the files this driver put on the agent.
	 */
	@Override
	public void deinit()
	{
		for (String path : agentFiles)
		{
			try
			{
				callFileAccess(FileAccessServiceProvider.CMD_DELETE_REQUEST, path, null);
			}
			catch (RemoteException e)
			{
				// the agent removes nothing else; its temporary folder keeps the files
			}
		}
		agentFiles.clear();
	}

	/**
	 * @return the ids of the File parameters of the bridge
	 */
	private List<String> getFileParameters(String bridgeId, DirectionType direction, GetBridgeInformationResponse bridgeInfo) throws RemoteException
	{
		if (bridgeInfo == null)
			bridgeInfo = getBridgeInfo(bridgeId, direction);
		List<String> ids = new ArrayList<String>();
		for (GetBridgeInformationResponseBridgeParameter parameter : bridgeInfo.getBridgeParameter())
			if (parameter.getType() == TypeType.FILE)
				ids.add(parameter.getBridgeParameterIdentifier());
		return ids;
	}

	/**
	 * @return the path of the uploaded copy on the agent
	 */
	private String uploadFile(File file) throws RemoteException
	{
		return callFileAccess(FileAccessServiceProvider.CMD_UPLOAD_FILE_REQUEST, null, file);
	}

	/**
	 * Calls an operation of the file access service: upload (file), create directory or delete
	 * (path). The folder of a new file or directory is kept for deinit.
	 *
	 * @return the path of the response
	 */
	private String callFileAccess(String operation, String path, File file) throws RemoteException
	{
		Element request = newRequest(operation);
		if (path != null)
			request.setAttribute(FileAccessServiceProvider.PARAM_PATH, path);
		if (file != null)
			request.setAttribute(FileAccessServiceProvider.PARAM_NAME, file.getName());
		String agentPath = call(FILE_ACCESS_SERVLET, request, file).getAttribute(FileAccessServiceProvider.PARAM_PATH);
		if (FileAccessServiceProvider.CMD_UPLOAD_FILE_REQUEST.equals(operation))
			agentFiles.add(new File(agentPath).getParent());
		else if (FileAccessServiceProvider.CMD_CREATE_DIRECTORY_REQUEST.equals(operation))
			agentFiles.add(agentPath);
		return agentPath;
	}

	private static Element newRequest(String operation) throws RemoteException
	{
		try
		{
			Document doc = XmlUtil.getDocumentBuilder().newDocument();
			Element request = XmlUtil.appendNewElement(doc, SoapUtil.NS_COMMON, operation);
			SoapUtil.addNamespaceAttribute(request, SoapUtil.NS_COMMON);
			return request;
		}
		catch (ParserConfigurationException e)
		{
			throw new RemoteException(e.getMessage(), e);
		}
	}

	private static void appendParameters(Element request, String elementName, Map<String, String> parameters)
	{
		if (parameters != null)
			for (Map.Entry<String, String> parameter : parameters.entrySet())
			{
				Element el = XmlUtil.appendNewElement(request, SoapUtil.NS_COMMON, elementName);
				el.setAttribute(PARAM_NAME, parameter.getKey());
				el.setAttribute(PARAM_VALUE, parameter.getValue() != null ? parameter.getValue() : "");
			}
	}

	/**
	 * Posts the request to the servlet of the agent.
	 *
	 * @param file
	 *            sent as the part File, or null
	 * @return the response element
	 */
	private Element call(String servlet, Element request, File file) throws RemoteException
	{
		Element response;
		HttpURLConnection connection = null;
		try
		{
			StringBuffer sb = new StringBuffer();
			XmlUtil.printXml(request, sb);
			List<RestUtil.Parameter> parameters = new ArrayList<RestUtil.Parameter>();
			if (callerId != null && callerId.length() > 0)
				parameters.add(new RestUtil.Parameter("oemPartnerToken", callerId));
			parameters.add(new RestUtil.Parameter("XmlRequest", sb.toString()));
			if (file != null)
				parameters.add(new RestUtil.FileParameter(FileAccessServiceProvider.PART_FILE, file, "binary", "application/octet-stream"));
			connection = (HttpURLConnection) new URL(url + "/" + servlet).openConnection();
			try (InputStream in = RestUtil.callRestApi(connection, parameters))
			{
				response = XmlUtil.getDocumentBuilder().parse(in).getDocumentElement();
			}
		}
		catch (IOException | SAXException | ParserConfigurationException | TransformerException e)
		{
			throw new RemoteException(url + ": " + e.getMessage(), e);
		}
		finally
		{
			if (connection != null)
				connection.disconnect();
		}
		if ("Fault".equals(response.getLocalName()) && SoapUtil.NS_SOAP_ENVELOPE.equals(response.getNamespaceURI()))
		{
			Element detail = SoapUtil.getFaultDetail(response);
			if (detail != null && FAULT_MIMB_ERROR_RESPONSE.equals(detail.getLocalName()))
				throw new MimbErrorResponse(detail.getAttribute(PARAM_ERROR_CODE), readLog(detail));
			Element message = detail != null ? XmlUtil.getFirstElement(detail, SoapUtil.FAULT_ERROR_MESSAGE) : null;
			throw new MimbAgentFault(XmlUtil.getElementValue(message != null ? message : XmlUtil.getFirstElement(response, "faultstring")));
		}
		return response;
	}

	/**
	 * Hands the log of the response to log.
	 *
	 * @return the success of the operation
	 */
	private static boolean readResult(Element response, Log log)
	{
		if (log != null)
			log.printMimbLog(readLog(response));
		return Boolean.parseBoolean(response.getAttribute(PARAM_SUCCESS));
	}

	private static LogType readLog(Element parent)
	{
		List<MessageType> messages = new ArrayList<MessageType>();
		Element log = XmlUtil.getFirstElement(parent, EL_LOG);
		if (log != null)
			for (Element el : XmlUtil.getChildElements(log, EL_MESSAGE))
			{
				Calendar time = null;
				if (el.hasAttribute(PARAM_TIMESTAMP))
				{
					time = Calendar.getInstance();
					time.setTimeInMillis(Long.parseLong(el.getAttribute(PARAM_TIMESTAMP)));
				}
				messages.add(new MessageType(getAttribute(el, PARAM_VALUE), MessageLevel.fromString(el.getAttribute(PARAM_TYPE)), getAttribute(el, PARAM_CODE),
						getAttribute(el, PARAM_STACK_TRACE), Long.parseLong(el.getAttribute(PARAM_THREAD_ID)), time));
			}
		return new LogType(messages.toArray(new MessageType[0]));
	}

	/**
	 * @return the attribute, null when the element does not have it
	 */
	private static String getAttribute(Element element, String name)
	{
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}
}
