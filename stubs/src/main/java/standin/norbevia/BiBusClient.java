package standin.norbevia;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Base64;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.axis.AxisFault;
import org.apache.axis.attachments.AttachmentPart;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the SOAP transport of the "Norbevia" client stubs (com.norbevia.developer.schemas.bibus):
 * a request is an XML element "request" (attributes operation, searchPath, the logon namespace,
 * user and password, skip, max, sort, encoding; "prop" children naming the properties asked for)
 * posted to the dispatcher URL; the answer (see ContentStoreServer) is turned into the objects of
 * the stubs' package, their properties set through their setters. A failed call is an AxisFault
 * with the server's text.
 */
public class BiBusClient
{
	private final Document request;

	public BiBusClient(String operation, String searchPath)
	{
		try
		{
			request = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
		request.appendChild(request.createElement("request"));
		set("operation", operation);
		set("searchPath", searchPath);
	}

	/** Sets an attribute of the request; a null value is left out. */
	public BiBusClient set(String name, Object value)
	{
		if (value != null)
			request.getDocumentElement().setAttribute(name, value.toString());
		return this;
	}

	public BiBusClient property(String name)
	{
		Element prop = request.createElement("prop");
		prop.setTextContent(name);
		request.getDocumentElement().appendChild(prop);
		return this;
	}

	/** Posts the request to the endpoint and returns the answer's root element. */
	public Element call(URL endpoint, int timeout) throws AxisFault
	{
		try
		{
			HttpURLConnection connection = (HttpURLConnection) endpoint.openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setReadTimeout(timeout);
			connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			try (OutputStream out = connection.getOutputStream())
			{
				TransformerFactory.newInstance().newTransformer().transform(new DOMSource(request), new StreamResult(out));
			}
			int status = connection.getResponseCode();
			if (status != 200)
			{
				InputStream error = connection.getErrorStream();
				String text = error == null ? "" : new String(error.readAllBytes(), StandardCharsets.UTF_8);
				throw new AxisFault(text.isEmpty() ? "HTTP " + status + " " + connection.getResponseMessage() : text);
			}
			try (InputStream in = connection.getInputStream())
			{
				return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			}
		}
		catch (AxisFault e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw AxisFault.makeFault(e);
		}
	}

	/**
	 * The objects of an answer as instances of the classes of the package (named after the object
	 * class, "_package" for a package; the base class when there is none), in an array of the
	 * base class.
	 */
	public static Object[] objects(Element answer, String packageName) throws AxisFault
	{
		try
		{
			Class<?> baseClass = Class.forName(packageName + ".BaseClass");
			NodeList objects = answer.getElementsByTagName("object");
			Object[] result = (Object[]) Array.newInstance(baseClass, objects.getLength());
			for (int i = 0; i < result.length; i++)
				result[i] = object((Element) objects.item(i), packageName);
			return result;
		}
		catch (ReflectiveOperationException e)
		{
			throw AxisFault.makeFault(e);
		}
	}

	private static Object object(Element element, String packageName) throws ReflectiveOperationException
	{
		String objectClass = element.getAttribute("class");
		Class<?> type;
		try
		{
			type = Class.forName(packageName + "." + (objectClass.equals("package") ? "_package"
					: Character.toUpperCase(objectClass.charAt(0)) + objectClass.substring(1)));
		}
		catch (ClassNotFoundException e)
		{
			type = Class.forName(packageName + ".BaseClass");
		}
		Object object = type.getConstructor().newInstance();
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
		{
			if (!(child instanceof Element) || !((Element) child).getTagName().equals("prop"))
				continue;
			Element prop = (Element) child;
			String name = prop.getAttribute("name");
			Method setter = setter(type, "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
			if (setter == null)
				continue;
			Class<?> propType = setter.getParameterTypes()[0];
			Object value = propType.getConstructor().newInstance();
			Method setValue = setter(propType, "setValue");
			Class<?> valueType = setValue.getParameterTypes()[0];
			if (valueType == String.class)
				setValue.invoke(value, prop.getTextContent());
			else if (valueType == Calendar.class)
				setValue.invoke(value, calendar(prop.getTextContent()));
			else if (valueType.isArray())
			{
				NodeList refs = prop.getElementsByTagName("ref");
				Object array = Array.newInstance(valueType.getComponentType(), refs.getLength());
				for (int i = 0; i < refs.getLength(); i++)
				{
					Element ref = (Element) refs.item(i);
					Element reference = element.getOwnerDocument().createElement("object");
					reference.setAttribute("class", ref.getAttribute("class"));
					Element searchPath = element.getOwnerDocument().createElement("prop");
					searchPath.setAttribute("name", "searchPath");
					searchPath.setTextContent(ref.getTextContent());
					reference.appendChild(searchPath);
					Array.set(array, i, object(reference, packageName));
				}
				setValue.invoke(value, array);
			}
			else
				setValue.invoke(value, valueType.getConstructor(String.class).newInstance(prop.getTextContent()));
			setter.invoke(object, value);
		}
		return object;
	}

	private static Method setter(Class<?> type, String name)
	{
		for (Method method : type.getMethods())
			if (method.getName().equals(name) && method.getParameterCount() == 1)
				return method;
		return null;
	}

	private static Calendar calendar(String instant)
	{
		Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		calendar.setTimeInMillis(Instant.parse(instant).toEpochMilli());
		return calendar;
	}

	/** The attachment of an answer (the compressed specification of a model), or null. */
	public static AttachmentPart attachment(Element answer)
	{
		NodeList attachments = answer.getElementsByTagName("attachment");
		if (attachments.getLength() == 0)
			return null;
		final byte[] content = Base64.getDecoder().decode(attachments.item(0).getTextContent());
		return new AttachmentPart(new DataHandler(new DataSource()
		{
			public InputStream getInputStream()
			{
				return new ByteArrayInputStream(content);
			}

			public OutputStream getOutputStream() throws IOException
			{
				throw new IOException("read only");
			}

			public String getContentType()
			{
				return "application/octet-stream";
			}

			public String getName()
			{
				return "specification";
			}
		}));
	}
}
