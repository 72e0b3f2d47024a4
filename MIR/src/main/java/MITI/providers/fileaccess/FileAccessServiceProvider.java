package MITI.providers.fileaccess;

import MITI.messages.SfCommon.SFCM;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.util.XmlUtil;
import MITI.util.config.MimbConfiguration;
import MITI.util.file.FileUtil;
import MITI.util.xml.SoapUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Base64;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.Part;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * File access service of the agent: lets a client put its local files on the agent for a bridge to
 * read, and fetch the files a bridge wrote. Every file lives in a folder of its own under
 * home/temp/fileaccess; no other path of the agent's machine can be read or deleted.
 */
public class FileAccessServiceProvider extends ServiceProvider
{
	public static final String SERVICE_PROVIDER_NAME = "FileAccessServiceProvider";

	/* operation names */
	public static final String CMD_UPLOAD_FILE_REQUEST = "UploadFileRequest";
	public static final String CMD_UPLOAD_FILE_RESPONSE = "UploadFileResponse";
	public static final String CMD_CREATE_DIRECTORY_REQUEST = "CreateDirectoryRequest";
	public static final String CMD_CREATE_DIRECTORY_RESPONSE = "CreateDirectoryResponse";
	public static final String CMD_DOWNLOAD_FILE_REQUEST = "DownloadFileRequest";
	public static final String CMD_DOWNLOAD_FILE_RESPONSE = "DownloadFileResponse";
	public static final String CMD_DELETE_REQUEST = "DeleteRequest";
	public static final String CMD_DELETE_RESPONSE = "DeleteResponse";

	/* parameter names */
	public static final String PARAM_NAME = "name";
	public static final String PARAM_PATH = "path";
	/** The multipart part of an upload that holds the file content */
	public static final String PART_FILE = "File";

	private File rootDir = null;

	@Override
	public void initProvider(ServiceProviderEnvironment environment) throws ServiceFaultException
	{
		rootDir = new File(MimbConfiguration.getTempPath(), "fileaccess");
		rootDir.mkdirs();
	}

	@Override
	public String getName()
	{
		return SERVICE_PROVIDER_NAME;
	}

	/**
	 * <ul>
	 * <li>UploadFileRequest name="a.xml", with the part File: stores the file in a new folder and
	 * answers its path.</li>
	 * <li>CreateDirectoryRequest: answers the path of a new empty folder, for a bridge to write
	 * to.</li>
	 * <li>DownloadFileRequest path="...": answers the content of the file, base64 encoded.</li>
	 * <li>DeleteRequest path="...": deletes the file or folder.</li>
	 * </ul>
	 */
	@Override
	public void executeServiceCall(Element request, HttpServletRequest httpRequest, Document response, String soapAction) throws ServiceFaultException
	{
		String operationLocalName = request.getLocalName();
		try
		{
			Element operationResponse;
			if (CMD_UPLOAD_FILE_REQUEST.equals(operationLocalName))
			{
				Part part = httpRequest != null ? httpRequest.getPart(PART_FILE) : null;
				if (part == null)
					throw new ServiceFaultException(SFCM.REQUEST_PART_MISSING.getMessage(PART_FILE));
				// only the last name of the path is used
				File file = new File(createDirectory(), new File(request.getAttribute(PARAM_NAME)).getName());
				try (InputStream in = part.getInputStream())
				{
					Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
				operationResponse = appendResponse(response, CMD_UPLOAD_FILE_RESPONSE);
				operationResponse.setAttribute(PARAM_PATH, file.getAbsolutePath());
			}
			else if (CMD_CREATE_DIRECTORY_REQUEST.equals(operationLocalName))
			{
				operationResponse = appendResponse(response, CMD_CREATE_DIRECTORY_RESPONSE);
				operationResponse.setAttribute(PARAM_PATH, createDirectory().getAbsolutePath());
			}
			else if (CMD_DOWNLOAD_FILE_REQUEST.equals(operationLocalName))
			{
				File file = getAllowedFile(request.getAttribute(PARAM_PATH));
				if (!file.isFile())
					throw new ServiceFaultException(SFCM.FILE_NOT_FOUND.getMessage(file.getPath()));
				operationResponse = appendResponse(response, CMD_DOWNLOAD_FILE_RESPONSE);
				operationResponse.setAttribute(PARAM_PATH, file.getAbsolutePath());
				operationResponse.setTextContent(Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath())));
			}
			else if (CMD_DELETE_REQUEST.equals(operationLocalName))
			{
				File file = getAllowedFile(request.getAttribute(PARAM_PATH));
				FileUtil.delete(file);
				operationResponse = appendResponse(response, CMD_DELETE_RESPONSE);
				operationResponse.setAttribute(PARAM_PATH, file.getAbsolutePath());
			}
			else
				throw new ServiceFaultException(SFCM.UNKNOWN_SERVICE.getMessage(operationLocalName));
		}
		catch (IOException | ServletException e)
		{
			throw new ServiceFaultException(e.getMessage(), e);
		}
	}

	private Element appendResponse(Document response, String name)
	{
		Element operationResponse = XmlUtil.appendNewElement(response, SoapUtil.NS_COMMON, name);
		SoapUtil.addNamespaceAttribute(operationResponse, SoapUtil.NS_COMMON);
		return operationResponse;
	}

	private File createDirectory() throws IOException
	{
		return Files.createTempDirectory(rootDir.toPath(), "fa").toFile();
	}

	/**
	 * @return the file, when it lies below the folder of this service
	 */
	private File getAllowedFile(String path) throws IOException, ServiceFaultException
	{
		File file = new File(path);
		if (path.isEmpty() || !FileUtil.isSubPath(rootDir, path) || file.getCanonicalFile().equals(rootDir.getCanonicalFile()))
			throw new ServiceFaultException(SFCM.PATH_NOT_ALLOWED.getMessage(path));
		return file;
	}
}
