package standin.repository;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the REST services of the metadata repository application server that the
 * repository bridges (part 012) call; the server itself cannot be had here. It serves a repository
 * kept in a local folder, on 127.0.0.1:
 * <ul>
 * <li>a folder of the repository is a directory;</li>
 * <li>a model content is a directory holding its versions, one model file each, "VERSION.xml";
 * the files attached to a version are in the directory "VERSION" beside it;</li>
 * <li>a configuration is a file "NAME.configuration" listing the model versions published to it,
 * one path a line.</li>
 * </ul>
 * Paths are taken from the folder, with or without a leading '/'. A content path names its latest
 * version. Any user and password are accepted. Errors are answered with an HTTP error and a text.
 * <p>
 * java -cp stubs.jar standin.repository.RepositoryServer PORT FOLDER
 */
public class RepositoryServer
{
	private final File root;

	public RepositoryServer(File root)
	{
		this.root = root;
	}

	public static void main(String[] args) throws IOException
	{
		if (args.length != 2 || !new File(args[1]).isDirectory())
		{
			System.err.println("usage: RepositoryServer PORT FOLDER (an existing folder)");
			System.exit(1);
		}
		start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("Repository of " + new File(args[1]).getAbsolutePath() + " at http://127.0.0.1:" + args[0]);
	}

	/** Starts the server on 127.0.0.1 at the port; stop() it when done. */
	public static HttpServer start(int port, File folder) throws IOException
	{
		final RepositoryServer repository = new RepositoryServer(folder);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> repository.handle(exchange));
		server.start();
		return server;
	}

	/** An answer other than 200. */
	private static class Failure extends Exception
	{
		private static final long serialVersionUID = 1L;
		final int status;

		Failure(int status, String text)
		{
			super(text);
			this.status = status;
		}
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		byte[] answer;
		int status = 200;
		String contentType = "text/plain; charset=UTF-8";
		try
		{
			Map<String, byte[]> files = new HashMap<String, byte[]>();
			Map<String, String> fileNames = new HashMap<String, String>();
			Map<String, String> parameters = readParameters(exchange, files, fileNames);
			String path = exchange.getRequestURI().getPath();
			String operation = path.substring(path.lastIndexOf('/') + 1);
			String service = operation.equals("BrowseRepository") ? "/rest/"
					: operation.startsWith("download") ? "/rest/RepositoryImport/" : "/rest/RepositoryExport/";
			if (!path.endsWith(service + operation))
				throw new Failure(404, "No such service: " + path);
			switch (operation)
			{
				case "BrowseRepository":
					answer = browse(file(parameters.get("repositoryPath"))).getBytes(StandardCharsets.UTF_8);
					contentType = "text/xml; charset=UTF-8";
					break;
				case "downloadModelXMI":
					File content = content(parameters.get("versionPath"));
					answer = Files.readAllBytes(version(content, parameters.get("versionPath")).toPath());
					exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + content.getName() + ".xml\"");
					contentType = "application/octet-stream";
					break;
				case "downloadModelAttachment":
					File version = version(content(parameters.get("versionPath")), parameters.get("versionPath"));
					File attachment = new File(attachments(version), new File(parameters.get("attachmentName")).getName());
					if (!attachment.isFile())
						throw new Failure(404, "No attachment " + attachment.getName() + " in " + parameters.get("versionPath"));
					answer = Files.readAllBytes(attachment.toPath());
					contentType = "application/octet-stream";
					break;
				case "LoadModel":
					answer = loadModel(parameters.get("versionPath"), files.get("file"));
					break;
				case "AttachFile":
					version = existingVersion(parameters.get("versionPath"));
					attachments(version).mkdirs();
					Files.write(new File(attachments(version), new File(fileNames.get("file")).getName()).toPath(), files.get("file"));
					answer = "OK".getBytes(StandardCharsets.UTF_8);
					break;
				case "PublishToConfiguration":
					version = existingVersion(parameters.get("modelVersionPath"));
					File configuration = configuration(parameters.get("configurationContentPath"));
					Files.write(configuration.toPath(), (parameters.get("modelVersionPath") + "\n").getBytes(StandardCharsets.UTF_8),
							StandardOpenOption.CREATE, StandardOpenOption.APPEND);
					answer = "OK".getBytes(StandardCharsets.UTF_8);
					break;
				case "TestConnectionAndConfigurationPath":
					if ("true".equals(parameters.get("testConfigurationPath")))
						configuration(parameters.get("configurationContentPath"));
					answer = "OK".getBytes(StandardCharsets.UTF_8);
					break;
				default:
					throw new Failure(404, "No such service: " + path);
			}
		}
		catch (Failure e)
		{
			status = e.status;
			answer = e.getMessage().getBytes(StandardCharsets.UTF_8);
		}
		catch (IOException | RuntimeException e)
		{
			status = 500;
			answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().add("Content-Type", contentType);
		exchange.sendResponseHeaders(status, answer.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(answer);
		}
	}

	/** The file of a repository path; a path leading out of the folder is refused. */
	private File file(String path) throws Failure
	{
		if (path == null)
			throw new Failure(400, "A repository path is missing");
		File file = root;
		for (String name : path.split("/"))
		{
			if (name.equals(".."))
				throw new Failure(400, "Invalid repository path: " + path);
			if (!name.isEmpty() && !name.equals("."))
				file = new File(file, name);
		}
		return file;
	}

	private static boolean isContent(File directory)
	{
		File[] versions = directory.listFiles((dir, name) -> name.endsWith(".xml"));
		return directory.isDirectory() && versions != null && versions.length > 0;
	}

	/** The content of a content path or of a version path. */
	private File content(String path) throws Failure
	{
		File file = file(path);
		if (isContent(file))
			return file;
		if (isContent(file.getParentFile()) && new File(file.getParentFile(), file.getName() + ".xml").isFile())
			return file.getParentFile();
		throw new Failure(404, "No model in the repository at " + path);
	}

	/** The model file of a version path, or of the latest version of a content path. */
	private File version(File content, String path) throws Failure
	{
		File version = new File(content, file(path).getName() + ".xml");
		if (version.isFile())
			return version;
		String[] names = content.list((dir, name) -> name.endsWith(".xml"));
		Arrays.sort(names);
		return new File(content, names[names.length - 1]);
	}

	private File existingVersion(String path) throws Failure
	{
		File version = file(path + ".xml");
		if (!version.isFile())
			throw new Failure(404, "No model version in the repository at " + path);
		return version;
	}

	private static File attachments(File version)
	{
		return new File(version.getParentFile(), version.getName().substring(0, version.getName().length() - 4));
	}

	/** The file of a configuration; its folder must exist. */
	private File configuration(String path) throws Failure
	{
		File file = file(path == null || path.isEmpty() ? "/Published" : path);
		if (file.equals(root) || !file.getParentFile().isDirectory() || isContent(file.getParentFile()))
			throw new Failure(404, "No repository folder for the configuration " + path);
		return new File(file.getParentFile(), file.getName() + ".configuration");
	}

	/** Stores the model file as a new version of its content, making the folders on its path. */
	private byte[] loadModel(String versionPath, byte[] model) throws Failure, IOException
	{
		if (model == null)
			throw new Failure(400, "The model file is missing");
		File version = file(versionPath + ".xml");
		File content = version.getParentFile();
		if (content.equals(root) || (content.exists() && !content.isDirectory()))
			throw new Failure(400, "Invalid model version path: " + versionPath);
		content.mkdirs();
		Files.write(version.toPath(), model);
		return "OK".getBytes(StandardCharsets.UTF_8);
	}

	/** The directory structure under a folder: folders, model contents and configurations. */
	private String browse(File folder) throws Failure
	{
		if (!folder.isDirectory() || isContent(folder))
			throw new Failure(404, "No repository folder " + folder.getPath().substring(root.getPath().length()));
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		xml.append("<repositoryDirectoryStructure>");
		object(xml, folder.equals(root) ? "/" : folder.getName(), 157);
		children(xml, folder);
		return xml.append("</repositoryDirectoryStructure>\n").toString();
	}

	private static void children(StringBuilder xml, File folder)
	{
		File[] files = folder.listFiles();
		Arrays.sort(files);
		for (File file : files)
		{
			if (file.isDirectory())
			{
				xml.append("<links>");
				if (isContent(file))
					object(xml, file.getName(), 308);
				else
				{
					object(xml, file.getName(), 157);
					children(xml, file);
				}
				xml.append("</links>");
			}
			else if (file.getName().endsWith(".configuration"))
			{
				xml.append("<links>");
				object(xml, file.getName().substring(0, file.getName().length() - ".configuration".length()), 168);
				xml.append("</links>");
			}
		}
	}

	private static void object(StringBuilder xml, String name, int type)
	{
		xml.append("<objectName>").append(name.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</objectName>");
		xml.append("<objectType>").append(type).append("</objectType>");
	}

	/**
	 * The parameters of the query and of a multipart/form-data body; the bytes and names of the
	 * file parts go to files and fileNames.
	 */
	private static Map<String, String> readParameters(HttpExchange exchange, Map<String, byte[]> files, Map<String, String> fileNames)
			throws IOException
	{
		Map<String, String> parameters = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null)
			for (String pair : query.split("&"))
			{
				int eq = pair.indexOf('=');
				if (eq > 0)
					parameters.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type == null || !type.startsWith("multipart/form-data") || !type.contains("boundary="))
			return parameters;
		byte[] body = exchange.getRequestBody().readAllBytes();
		byte[] delimiter = ("--" + type.substring(type.indexOf("boundary=") + 9).trim()).getBytes(StandardCharsets.ISO_8859_1);
		int start = indexOf(body, delimiter, 0);
		while (start >= 0)
		{
			int partStart = start + delimiter.length + 2;
			int next = indexOf(body, delimiter, partStart);
			if (next < 0)
				break;
			int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
			String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
			byte[] value = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
			String name = headerValue(headers, "name");
			String fileName = headerValue(headers, "filename");
			if (fileName != null)
			{
				files.put(name, value);
				fileNames.put(name, fileName);
			}
			else if (name != null)
				parameters.put(name, new String(value, StandardCharsets.UTF_8));
			start = next;
		}
		return parameters;
	}

	/** A quoted value of the Content-Disposition header, e.g. name="user". */
	private static String headerValue(String headers, String key)
	{
		int at = headers.indexOf(" " + key + "=\"");
		if (at < 0)
			at = headers.indexOf(";" + key + "=\"");
		if (at < 0)
			return null;
		int from = at + key.length() + 3;
		return headers.substring(from, headers.indexOf('"', from));
	}

	private static int indexOf(byte[] data, byte[] pattern, int from)
	{
		outer: for (int i = from; i <= data.length - pattern.length; i++)
		{
			for (int j = 0; j < pattern.length; j++)
				if (data[i + j] != pattern[j])
					continue outer;
			return i;
		}
		return -1;
	}
}
