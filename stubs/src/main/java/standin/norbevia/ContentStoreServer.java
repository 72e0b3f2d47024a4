package standin.norbevia;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the dispatcher of the "Norbevia" BI server (the server cannot be had here): serves
 * the content store of a folder (see ContentStore) on 127.0.0.1 at /p2pd/servlet/dispatch, to the
 * client stubs of com.norbevia.developer.schemas.bibus (see BiBusClient for the requests). Each
 * request carries its logon; a wrong one, an unknown path or a bad search path is answered with
 * HTTP 500 and the fault's text.
 * <p>
 * java -cp stubs.jar standin.norbevia.ContentStoreServer PORT FOLDER [VERSION]
 * <p>
 * (VERSION: the server version the dispatchers answer with, instead of the content store's.)
 */
public class ContentStoreServer
{
	public static final String PATH = "/p2pd/servlet/dispatch";

	private final ContentStore store;

	private ContentStoreServer(ContentStore store)
	{
		this.store = store;
	}

	public static void main(String[] args) throws Exception
	{
		if (args.length < 2 || args.length > 3 || !new File(args[1], "contentstore.xml").isFile())
		{
			System.err.println("usage: ContentStoreServer PORT FOLDER [VERSION] (a folder holding contentstore.xml)");
			System.exit(1);
		}
		start(Integer.parseInt(args[0]), new File(args[1]), args.length == 3 ? args[2] : null);
		System.out.println("Content store of " + new File(args[1]).getAbsolutePath() + " at http://127.0.0.1:" + args[0] + PATH);
	}

	/** Starts the server on 127.0.0.1 at the port (version: null for the content store's); stop() it when done. */
	public static HttpServer start(int port, File folder, String version) throws Exception
	{
		final ContentStoreServer server = new ContentStoreServer(new ContentStore(folder, version));
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", exchange -> server.handle(exchange));
		http.start();
		return http;
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		byte[] answer;
		int status = 200;
		try
		{
			if (!exchange.getRequestURI().getPath().equals(PATH))
				throw new ContentStore.Fault("No service at " + exchange.getRequestURI().getPath());
			Element request = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
			answer = serialize(answer(request));
		}
		catch (ContentStore.Fault e)
		{
			status = 500;
			answer = e.getMessage().getBytes("UTF-8");
		}
		catch (Exception e)
		{
			status = 500;
			answer = e.toString().getBytes("UTF-8");
		}
		exchange.getResponseHeaders().add("Content-Type", status == 200 ? "text/xml; charset=UTF-8" : "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(status, answer.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(answer);
		}
	}

	private Document answer(Element request) throws Exception
	{
		Element account = store.logon(request.getAttribute("namespace"), request.getAttribute("user"), request.getAttribute("password"));
		Document answer = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element response = answer.createElement("response");
		answer.appendChild(response);
		String operation = request.getAttribute("operation");
		if (operation.equals("ping"))
		{
			List<Element> dispatchers = store.query(request.getAttribute("searchPath"), account, false);
			if (dispatchers.isEmpty())
				throw new ContentStore.Fault("No dispatcher at " + request.getAttribute("searchPath"));
			String version = dispatchers.get(0).getAttribute("version");
			response.setAttribute("version", version.isEmpty() ? store.getVersion() : version);
		}
		else if (operation.equals("query"))
		{
			Set<String> properties = new LinkedHashSet<String>();
			NodeList props = request.getElementsByTagName("prop");
			for (int i = 0; i < props.getLength(); i++)
				properties.add(props.item(i).getTextContent());
			List<Element> objects = store.query(request.getAttribute("searchPath"), account, request.hasAttribute("sort"));
			int skip = request.hasAttribute("skip") ? Integer.parseInt(request.getAttribute("skip")) : 0;
			int max = request.hasAttribute("max") ? Integer.parseInt(request.getAttribute("max")) : Integer.MAX_VALUE;
			boolean attachments = "MIMECompressed".equals(request.getAttribute("encoding"));
			for (int i = skip; i < objects.size() && i - skip < max; i++)
				response.appendChild(store.write(answer, objects.get(i), properties, attachments));
		}
		else if (!operation.equals("logon") && !operation.equals("logoff"))
			throw new ContentStore.Fault("Unknown operation " + operation);
		return answer;
	}

	private static byte[] serialize(Document document) throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(bytes));
		return bytes.toByteArray();
	}
}
