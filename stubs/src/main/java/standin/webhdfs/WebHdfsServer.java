package standin.webhdfs;

import standin.http.RestServer;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFileAttributes;
import java.nio.file.attribute.PosixFilePermission;
import java.util.Arrays;
import java.util.Map;

/**
 * Stand-in for the WebHDFS REST API of a Hadoop name node (no Hadoop cluster runs here): the file
 * system is a folder tree on this machine. GET /webhdfs/v1/&lt;path&gt;?op=LISTSTATUS answers the
 * statuses of the files and folders at that path ({"FileStatuses":{"FileStatus":[...]}}, owner,
 * group and permission as the local file system has them); a path that does not exist answers 404
 * with a RemoteException, as WebHDFS does.
 * <p>
 * Start: java -cp home/java/stubs.jar standin.webhdfs.WebHdfsServer &lt;port&gt; &lt;folder&gt;
 */
public class WebHdfsServer extends RestServer
{
	private static final String PREFIX = "/webhdfs/v1";

	public WebHdfsServer(int port, File root) throws IOException
	{
		super(port, root, PREFIX);
	}

	public static void main(String[] args) throws IOException
	{
		new WebHdfsServer(Integer.parseInt(args[0]), new File(args[1])).start();
	}

	@Override
	protected Answer answer(String method, String path, Map<String, String> query, HttpExchange exchange) throws IOException
	{
		String hdfsPath = path.substring(PREFIX.length());
		if (!"LISTSTATUS".equalsIgnoreCase(query.get("op")))
			return error(400, "java.lang.IllegalArgumentException", "Invalid value for webhdfs parameter \"op\": " + query.get("op"));
		Path base = root.toPath().toAbsolutePath().normalize();
		Path file = base.resolve(hdfsPath.replaceAll("^/+", "")).normalize();
		if (!file.startsWith(base) || !Files.exists(file))
			return error(404, "java.io.FileNotFoundException", "File " + hdfsPath + " does not exist.");
		StringBuilder json = new StringBuilder("{\"FileStatuses\":{\"FileStatus\":[");
		if (Files.isDirectory(file))
		{
			File[] children = file.toFile().listFiles();
			Arrays.sort(children);
			for (int i = 0; i < children.length; i++)
				json.append(i == 0 ? "" : ",").append(status(children[i].toPath(), children[i].getName()));
		}
		else
			json.append(status(file, ""));
		return new Answer(200, json.append("]}}").toString());
	}

	/** The status of a file or folder, its name as the pathSuffix. */
	private static String status(Path file, String pathSuffix) throws IOException
	{
		PosixFileAttributes attributes = Files.readAttributes(file, PosixFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
		int permission = 0;
		for (PosixFilePermission p : attributes.permissions())
			permission |= 1 << (8 - p.ordinal());
		boolean directory = attributes.isDirectory();
		String[] children = directory ? file.toFile().list() : null;
		return "{\"accessTime\":" + (directory ? 0 : attributes.lastAccessTime().toMillis())
				+ ",\"blockSize\":" + (directory ? 0 : 134217728)
				+ ",\"childrenNum\":" + (children == null ? 0 : children.length)
				+ ",\"fileId\":" + Files.getAttribute(file, "unix:ino", LinkOption.NOFOLLOW_LINKS)
				+ ",\"group\":" + quote(attributes.group().getName())
				+ ",\"length\":" + (directory ? 0 : attributes.size())
				+ ",\"modificationTime\":" + attributes.lastModifiedTime().toMillis()
				+ ",\"owner\":" + quote(attributes.owner().getName())
				+ ",\"pathSuffix\":" + quote(pathSuffix)
				+ ",\"permission\":\"" + Integer.toOctalString(permission) + "\""
				+ ",\"replication\":" + (directory ? 0 : 1)
				+ ",\"type\":\"" + (directory ? "DIRECTORY" : "FILE") + "\"}";
	}

	private static Answer error(int status, String javaClassName, String message)
	{
		return new Answer(status, "{\"RemoteException\":{\"exception\":\"" + javaClassName.substring(javaClassName.lastIndexOf('.') + 1)
				+ "\",\"javaClassName\":\"" + javaClassName + "\",\"message\":" + quote(message) + "}}");
	}
}
