/*
 * Stand-in for the RESTful Web Service of a BusinessObjects Enterprise server (biprws): serves,
 * on 127.0.0.1, the Web Intelligence documents of a repository described by a folder (see
 * standin.cms.Cms and standin.webi.Wid) as the Web Intelligence RESTful SDK gives them:
 *
 *   GET|POST logon/long (the logon template; the logon, giving a logonToken), POST logoff
 *   GET infostore/{id}                                    an info object (document or universe)
 *   GET raylight/v1/documents/{id}/dataproviders[/{dp}[/specification]]
 *   GET raylight/v1/documents/{id}/variables[/{v}], .../links[/{l}], .../reports[/{r}/specification]
 *
 * A request other than the logon needs the X-SAP-LogonToken of a logon. Start:
 * "RestServer <repository folder> [port]"; the port is by default the one of the URL of the
 * repository's RestWebService application object (SI_ACCESS_URL).
 */
package standin.biprws;

import com.businessobjects.rebean.wi.DPExpression;
import com.businessobjects.rebean.wi.DataProvider;
import com.businessobjects.rebean.wi.DataSourceObject;
import com.businessobjects.rebean.wi.Query;
import com.businessobjects.rebean.wi.QueryNode;
import com.businessobjects.rebean.wi.ReportDictionary;
import com.businessobjects.rebean.wi.ReportExpression;
import com.businessobjects.rebean.wi.SQLDataProvider;
import com.businessobjects.rebean.wi.ServerException;
import com.businessobjects.rebean.wi.ConditionObject;
import com.businessobjects.rebean.wi.VariableExpression;
import com.businessobjects.rebean.wi.Link;
import com.crystaldecisions.sdk.exception.SDKException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import standin.cms.Cms;
import standin.cms.InfoObject;
import standin.webi.Wid;

public class RestServer
{
	private final File folder;
	/**
	 * Tokens stay valid until logoff, with no session timeout like the one the real service has,
	 * and the set is shared by every request the server handles.
	 */
	private final Set<String> tokens = new HashSet<String>();

	private RestServer(File folder)
	{
		this.folder = folder;
	}

	public static void main(String[] args) throws Exception
	{
		if (args.length < 1)
		{
			System.err.println("RestServer <repository folder> [port]");
			System.exit(1);
		}
		HttpServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : -1);
		System.out.println("Serving the RESTful Web Service of " + args[0] + " on http://127.0.0.1:" + server.getAddress().getPort() + "/biprws");
	}

	/** Starts the service of a repository on a port of 127.0.0.1 (-1: the port of its RestWebService URL). */
	public static HttpServer start(File folder, int port) throws Exception
	{
		if (port < 0)
		{
			List<InfoObject> services = Cms.open(folder.getPath()).query("SELECT SI_ACCESS_URL FROM CI_APPOBJECTS WHERE SI_KIND='RestWebService'");
			if (services.isEmpty())
				throw new IllegalArgumentException("The repository has no RestWebService application object");
			port = new URL(String.valueOf(services.get(0).properties().getValue("SI_ACCESS_URL"))).getPort();
		}
		final RestServer service = new RestServer(folder);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/biprws/", exchange -> service.handle(exchange));
		server.start();
		return server;
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		int status = 200;
		String body;
		try
		{
			String path = exchange.getRequestURI().getPath().substring("/biprws/".length()).replaceAll("/+$", "");
			String[] parts = path.split("/");
			Cms cms = Cms.open(folder.getPath());
			if (path.equals("logon/long"))
				body = exchange.getRequestMethod().equals("POST") ? logon(cms, exchange) : template();
			else if (!authorized(exchange))
			{
				status = 401;
				body = error("Not logged on");
			}
			else if (path.equals("logoff"))
			{
				// Logoff is accepted here for any request method, whereas the real service takes
				// it as a POST.
				tokens.remove(token(exchange));
				body = "";
			}
			else if (parts.length == 2 && parts[0].equals("infostore"))
				body = entry(cms, Integer.parseInt(parts[1]));
			else if (parts.length >= 5 && path.startsWith("raylight/v1/documents/"))
				body = document(Wid.open(cms, Integer.parseInt(parts[3])), parts);
			else
				body = null;
		}
		catch (ServerException | SDKException | NumberFormatException e)
		{
			status = e instanceof SDKException ? 401 : 404;
			body = error(e.getMessage());
		}
		catch (Exception e)
		{
			status = 500;
			body = error(e.toString());
		}
		if (body == null)
		{
			status = 404;
			body = error("Not found: " + exchange.getRequestURI());
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		// Answers are always XML here, whatever the Accept header asks for, while the real service
		// can also answer JSON.
		exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static String token(HttpExchange exchange)
	{
		String token = exchange.getRequestHeaders().getFirst("X-SAP-LogonToken");
		return token == null ? "" : token.replace("\"", "");
	}

	private boolean authorized(HttpExchange exchange)
	{
		return tokens.contains(token(exchange));
	}

	private static String template()
	{
		return "<attrs xmlns=\"http://www.sap.com/rws/bip\"><attr name=\"userName\" type=\"string\"></attr><attr name=\"password\" type=\"string\"></attr>"
				+ "<attr name=\"auth\" type=\"string\" possibilities=\"secEnterprise,secLDAP,secWinAD\">secEnterprise</attr></attrs>";
	}

	private String logon(Cms cms, HttpExchange exchange) throws Exception
	{
		// Only an XML body is read, whereas the real logon also takes the same userName, password
		// and auth attributes as JSON.
		NodeList attrs = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(exchange.getRequestBody()).getElementsByTagName("attr");
		String user = "", password = "", auth = "secEnterprise";
		for (int i = 0; i < attrs.getLength(); i++)
		{
			Element attr = (Element) attrs.item(i);
			String name = attr.getAttribute("name");
			if (name.equalsIgnoreCase("userName"))
				user = attr.getTextContent().trim();
			else if (name.equalsIgnoreCase("password"))
				password = attr.getTextContent().trim();
			else if (name.equalsIgnoreCase("auth"))
				auth = attr.getTextContent().trim();
		}
		cms.logon(user, password, auth);
		String token = UUID.randomUUID().toString();
		tokens.add(token);
		// The token is given only in the body, while the real service also returns it in an
		// X-SAP-LogonToken response header.
		return "<entry><content><attrs><attr name=\"logonToken\" type=\"string\">" + esc(token) + "</attr></attrs></content></entry>";
	}

	private static String error(String message)
	{
		// Errors here carry only a message, without the error_code element of the real service's
		// error answers.
		return "<error><message>" + esc(message) + "</message></error>";
	}

	static String esc(String text)
	{
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static String element(String tag, String text)
	{
		return "<" + tag + ">" + esc(text) + "</" + tag + ">";
	}

	private static String attr(String name, Object value)
	{
		return "<attr name=\"" + name + "\" type=\"string\">" + esc(value == null ? "" : value.toString()) + "</attr>";
	}

	/** An info object, a document or a universe: its title, author and attributes. */
	private static String entry(Cms cms, int id) throws SDKException
	{
		InfoObject object = cms.find("CI_INFOOBJECTS", id);
		if (object == null)
			object = cms.find("CI_APPOBJECTS", id);
		if (object == null)
			throw new ServerException("The repository has no object " + id);
		Object type = object.properties().getValue("SI_SPECIFIC_KIND");
		return "<entry>" + element("title", object.getTitle()) + "<author>" + element("name", String.valueOf(object.properties().getValue("SI_OWNER")))
				+ "</author><content><attrs>" + attr("id", id) + attr("cuid", object.getCUID()) + attr("name", object.getTitle())
				+ attr("description", object.getDescription()) + attr("type", type == null ? object.getKind() : type) + "</attrs></content></entry>";
	}

	private static String qualification(ReportExpression expression)
	{
		String name = expression.getQualification().name();
		return name.charAt(0) + name.substring(1).toLowerCase();
	}

	private static String dataType(ReportExpression expression)
	{
		String type = expression.getType() == null ? "String" : expression.getType().name();
		return type.equals("DATETIME") ? "DateTime" : type.charAt(0) + type.substring(1).toLowerCase();
	}

	/** The resources of a document. */
	private static String document(Wid document, String[] parts) throws Exception
	{
		String resource = parts[4];
		String id = parts.length > 5 ? parts[5] : null;
		ReportDictionary dictionary = document.getDictionary();
		if (resource.equals("dataproviders"))
		{
			if (id == null)
			{
				StringBuilder list = new StringBuilder("<dataproviders>");
				for (int i = 0; i < document.getDataProviders().getCount(); i++)
				{
					DataProvider dp = document.getDataProviders().getItem(i);
					list.append("<dataprovider>").append(element("id", dp.getID())).append(element("name", dp.getName())).append("</dataprovider>");
				}
				return list.append("</dataproviders>").toString();
			}
			for (int i = 0; i < document.getDataProviders().getCount(); i++)
			{
				DataProvider dp = document.getDataProviders().getItem(i);
				if (dp.getID().equals(id))
					return parts.length > 6 && parts[6].equals("specification") ? specification(dp) : dataProvider(document, dp, dictionary);
			}
			return null;
		}
		if (resource.equals("variables") || resource.equals("links"))
		{
			StringBuilder list = new StringBuilder("<" + resource + ">");
			for (int i = 0; i < dictionary.getChildCount(); i++)
			{
				ReportExpression expression = dictionary.getChildAt(i);
				boolean listed = resource.equals("variables") ? expression instanceof VariableExpression : expression instanceof Link;
				if (!listed)
					continue;
				String tag = resource.equals("variables") ? "variable" : "link";
				if (id == null)
					list.append("<" + tag + ">").append(element("id", expression.getID())).append(element("name", expression.getName())).append("</" + tag + ">");
				else if (expression.getID().equals(id))
					return item(tag, expression);
			}
			return id == null ? list.append("</" + resource + ">").toString() : null;
		}
		if (resource.equals("reports"))
		{
			StringBuilder list = new StringBuilder("<reports>");
			for (Element report : document.getReportElements())
			{
				String reportId = report.getAttribute("id");
				if (id == null)
					list.append("<report>").append(element("id", reportId)).append(element("name", report.getAttribute("name")))
							.append(element("reference", "UIREF:RID=" + reportId)).append("</report>");
				else if (reportId.equals(id) && parts.length > 6 && parts[6].equals("specification"))
					return layout(report);
			}
			return id == null ? list.append("</reports>").toString() : null;
		}
		return null;
	}

	private static String item(String tag, ReportExpression expression)
	{
		StringBuilder xml = new StringBuilder("<" + tag + " qualification=\"" + qualification(expression) + "\" dataType=\"" + dataType(expression) + "\">");
		xml.append(element("id", expression.getID())).append(element("name", expression.getName()));
		if (expression instanceof Link)
		{
			xml.append("<description/><linkedExpressions>");
			for (int i = 0; i < ((Link) expression).getExpressionCount(); i++)
				xml.append("<linkedExpression id=\"").append(esc(((Link) expression).getExpression(i).getID())).append("\"/>");
			xml.append("</linkedExpressions>");
		}
		else if (((VariableExpression) expression).getFormula() != null)
			xml.append(element("definition", ((VariableExpression) expression).getFormula().toString()));
		return xml.append("</" + tag + ">").toString();
	}

	private static String dataProvider(Wid document, DataProvider dp, ReportDictionary dictionary)
	{
		StringBuilder xml = new StringBuilder("<dataprovider>");
		xml.append(element("id", dp.getID())).append(element("name", dp.getName()));
		String source = dp.getDataSource().getID();
		xml.append(element("dataSourceId", source.substring(source.indexOf("UnivID=") + "UnivID=".length())));
		xml.append("<dictionary>");
		for (int i = 0; i < dictionary.getChildCount(); i++)
		{
			ReportExpression expression = dictionary.getChildAt(i);
			if (!(expression instanceof DPExpression) || ((DPExpression) expression).getDP() != dp)
				continue;
			String objectId = expression.getID().substring(dp.getID().length() + ".DO".length());
			xml.append("<expression qualification=\"").append(qualification(expression)).append("\" dataType=\"").append(dataType(expression))
					.append("\">").append(element("id", expression.getID())).append(element("name", expression.getName()))
					.append(element("dataSourceObjectId", objectId)).append(element("dataProviderId", dp.getID())).append("</expression>");
		}
		xml.append("</dictionary>");
		if (dp instanceof SQLDataProvider && ((SQLDataProvider) dp).getSQLContainer().getChildCount() > 0)
			xml.append(element("query", ((com.businessobjects.rebean.wi.SQLSelectStatement) ((SQLDataProvider) dp).getSQLContainer().getChildAt(0)).getSQL()));
		return xml.append("</dataprovider>").toString();
	}

	private static List<Query> queries(DataProvider dp)
	{
		List<Query> queries = new ArrayList<Query>();
		if (!dp.hasCombinedQueries())
			queries.add(dp.getQuery());
		else
			for (int i = 0; i < dp.getCombinedQueries().getChildCount(); i++)
			{
				QueryNode node = dp.getCombinedQueries().getChildAt(i);
				if (node instanceof Query)
					queries.add((Query) node);
			}
		return queries;
	}

	/** The query specification of a data provider: its queries, result objects and conditions. */
	private static String specification(DataProvider dp)
	{
		StringBuilder xml = new StringBuilder("<queryspec><queryParameters><duplicatedRowsProperty value=\"");
		xml.append(dp instanceof SQLDataProvider && ((SQLDataProvider) dp).getDuplicatedRows()).append("\"/></queryParameters>");
		List<Query> queries = queries(dp);
		String operator = dp instanceof SQLDataProvider ? ((SQLDataProvider) dp).getSQLContainer().getOperator() : "UNION";
		xml.append("<queriesTree queryOperator=\"").append(esc(operator)).append("\">");
		for (int q = 0; q < queries.size(); q++)
		{
			Query query = queries.get(q);
			xml.append("<bOQuery identifier=\"Q").append(q + 1).append("\" name=\"").append(esc(query.toString())).append("\">");
			for (int i = 0; i < query.getResultObjectCount(); i++)
			{
				DataSourceObject object = query.getResultObject(i);
				xml.append("<resultObjects identifier=\"").append(esc(object.getID())).append("\" name=\"").append(esc(object.getName())).append("\"/>");
			}
			if (query.hasCondition())
			{
				xml.append("<queryCondition>");
				for (int i = 0; i < query.getCondition().getChildCount(); i++)
					xml.append("<condition itemIdentifier=\"")
							.append(esc(((ConditionObject) query.getCondition().getChildAt(i)).getDataSourceObject().getID())).append("\"/>");
				xml.append("</queryCondition>");
			}
			xml.append("</bOQuery>");
		}
		return xml.append("</queriesTree></queryspec>").toString();
	}

	/** The layout of a report, as the document describes it, under a REPORT element. */
	private static String layout(Element report) throws Exception
	{
		org.w3c.dom.Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = document.createElement("REPORT");
		root.setAttribute("rId", report.getAttribute("id"));
		root.setAttribute("name", report.getAttribute("name"));
		for (Element child : Cms.children(report, null))
			root.appendChild(document.importNode(child, true));
		document.appendChild(root);
		StringWriter text = new StringWriter();
		javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		transformer.transform(new DOMSource(document), new StreamResult(text));
		return text.toString();
	}
}
