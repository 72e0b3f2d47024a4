package MITI.util.rest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

/**
 * Calls of REST services: parameters are posted as multipart/form-data, the reply is read as a
 * stream.
 */
public class RestUtil
{
	/**
	 * A text form field.
	 */
	public static class Parameter
	{
		protected String name;
		protected String value;

		public Parameter(String name, String value)
		{
			this.name = name;
			this.value = value;
		}

		public String getName()
		{
			return name;
		}

		public String getValue()
		{
			return value;
		}
	}

	/**
	 * A file part: its bytes are sent as they are; charset is the text encoding of the file, or
	 * "binary".
	 */
	public static class FileParameter extends Parameter
	{
		protected File file;
		protected String charset;
		protected String contentType;

		public FileParameter(String name, File file, String charset, String contentType)
		{
			super(name, null);
			this.file = file;
			this.charset = charset;
			this.contentType = contentType;
		}

		public File getFile()
		{
			return file;
		}
	}

	private static final String CRLF = "\r\n";

	/**
	 * Posts the parameters as multipart/form-data over the connection.
	 *
	 * @return the stream of the reply
	 * @throws IOException when the call fails or the service answers with an HTTP error; the
	 *             message holds the status and the text of the reply
	 */
	public static InputStream callRestApi(HttpURLConnection connection, List<Parameter> parameters) throws IOException
	{
		String boundary = "----" + UUID.randomUUID().toString();
		connection.setDoOutput(true);
		connection.setUseCaches(false);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		OutputStream out = connection.getOutputStream();
		try
		{
			for (Parameter parameter : parameters)
			{
				StringBuilder header = new StringBuilder();
				header.append("--").append(boundary).append(CRLF);
				if (parameter instanceof FileParameter)
				{
					FileParameter fp = (FileParameter) parameter;
					header.append("Content-Disposition: form-data; name=\"").append(fp.name).append("\"; filename=\"").append(fp.file.getName()).append("\"").append(CRLF);
					String type = fp.contentType != null ? fp.contentType : "application/octet-stream";
					if (fp.charset != null && !"binary".equals(fp.charset))
						header.append("Content-Type: ").append(type).append("; charset=").append(fp.charset).append(CRLF);
					else
						header.append("Content-Type: ").append(type).append(CRLF).append("Content-Transfer-Encoding: binary").append(CRLF);
					header.append(CRLF);
					out.write(header.toString().getBytes(StandardCharsets.UTF_8));
					try (InputStream in = new FileInputStream(fp.file))
					{
						copy(in, out);
					}
					out.write(CRLF.getBytes(StandardCharsets.UTF_8));
				}
				else
				{
					header.append("Content-Disposition: form-data; name=\"").append(parameter.name).append("\"").append(CRLF);
					header.append("Content-Type: text/plain; charset=UTF-8").append(CRLF).append(CRLF);
					header.append(parameter.value != null ? parameter.value : "").append(CRLF);
					out.write(header.toString().getBytes(StandardCharsets.UTF_8));
				}
			}
			out.write(("--" + boundary + "--" + CRLF).getBytes(StandardCharsets.UTF_8));
		}
		finally
		{
			out.close();
		}
		int status = connection.getResponseCode();
		if (status >= 400)
		{
			try (InputStream error = connection.getErrorStream())
			{
				String text = error != null ? readStream(error, "UTF-8") : "";
				throw new IOException(status + " " + connection.getResponseMessage() + (text.length() > 0 ? ": " + text : ""));
			}
		}
		return connection.getInputStream();
	}

	/**
	 * Reads the whole stream as text in the charset. The stream is not closed.
	 */
	public static String readStream(InputStream is, String charset) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		copy(is, bytes);
		return bytes.toString(charset);
	}

	/**
	 * Writes the whole stream to the file and closes the stream.
	 */
	public static void downloadFile(InputStream is, File file) throws IOException
	{
		try (InputStream in = is; OutputStream out = new FileOutputStream(file))
		{
			copy(in, out);
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException
	{
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0)
			out.write(buffer, 0, n);
	}
}
