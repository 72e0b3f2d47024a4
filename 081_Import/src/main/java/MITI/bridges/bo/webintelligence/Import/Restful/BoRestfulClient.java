/*
 * Client for the server's REST service under a "biprws" path. The constructor normalizes the
 * server URL and creates one HttpClient. login fetches an XML logon template, fills in the
 * credentials, posts it back and keeps the returned token as a request header. Each query method
 * sends a GET carrying that header and returns the response body as a string. All requests except
 * logoff go through executeMethod, which retries failed attempts and always releases the
 * connection. The token is the shared session state: query methods require it and logout clears
 * it, so login must succeed first.
 */
package MITI.bridges.bo.webintelligence.Import.Restful;

import MITI.MIRException;
import MITI.messages.MIRBoWebIntelligenceCommon.MBI_BOWEB;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.StatusLine;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class BoRestfulClient {
	private static final String	ATTR_USER_NAME	= "userName";
	private static final String	ATTR_PASSWORD	= "password";
	private static final String	ATTR_AUTH		= "auth";
	private static final String	ATTR_LOGON_TOKEN= "logonToken";
	private static final String	BIPRWS			= "biprws";
	/**
	 * Used when the server URL carries no explicit port.
	 */
	private static final int	DEFAULT_PORT = 6405;

	private Header				ACCEPT_APPLICATION_XML							= new Header("accept", "application/xml");
	private Header				ACCEPT_TEXT_XML									= new Header("accept", "text/xml");
	private Header				CONTENT_TYPE_APPLICATION_XML					= new Header("content-type", "application/xml");

	/**
	 * Null until login obtains a token and reset by logout; isSessionValid and every query method
	 * depend on it. Its value is the logon token wrapped in double quotes.
	 */
	private Header				SessionToken	= null;

	private HttpClient			httpClient		= null;
	private String				baseUrl			= null;

	/**
	 * Strips one trailing slash only, so "host/" becomes "host" while "host//" becomes "host/".
	 */
	private static final String removeLastSlash(String baseUrl) {
		if (baseUrl.endsWith("/")) return baseUrl.substring(0, baseUrl.lastIndexOf("/"));
		return baseUrl;
	}

	private void initLog() {
		BoClientLog.setMirLogger(MIRLogger.getLogger());
		// commons-logging reads this system property to choose its Log class, so HttpClient's own
		// messages go through BoClientLog into the MIR log. The logger is installed first so
		// BoClientLog does not have to look it up itself.
		System.setProperty("org.apache.commons.logging.Log",
				BoClientLog.class.getName());
	}

	public BoRestfulClient(String baseUrl) {
		this.baseUrl = removeLastSlash(baseUrl);
		if(!this.baseUrl.endsWith(BIPRWS)) {
			this.baseUrl = String.format("%s/%s", this.baseUrl, BIPRWS);
		}

		if(this.baseUrl.indexOf("://") < 0 ) {
			BLIB.DBG_DEBUG.log("Connection protocol is not specified in server url. Assuming 'http'");
			this.baseUrl = String.format("http://%s", this.baseUrl);
		}

		URL url = null;
		int port = -1;
		try {
			url = new URL(this.baseUrl);
			port = url.getPort();
			if(port <= 0) {
				BLIB.DBG_DEBUG.log("Server URL does not specify port. Using default 6405");
				this.baseUrl = new URL(url.getProtocol(), url.getHost(), DEFAULT_PORT, url.getFile()).toExternalForm();
			}
		} catch (IOException e) {
			MBI_BOWEB.EXCEPTION.log(e, e.getMessage());
			this.baseUrl = null;
		}

	    this.initLog();
		BLIB.DBG_DEBUG.log("Using http socket timeout: 60000 milliseconds");
		httpClient = new HttpClient();
		// The 60-second socket read timeout applies to every request made through this one shared
		// client.
		httpClient.getHttpConnectionManager().getParams().setSoTimeout(60000);
	}

	private boolean hasBaseUrl() {
		return baseUrl != null && !baseUrl.isEmpty();
	}

	private boolean isSessionValid() {
		return hasBaseUrl() && SessionToken != null;
	}

	private void checkSession() throws MIRException {
		if (!isSessionValid()) throw new MIRException("No valid user session is found!");
	}

	/**
	 * Joins with exactly one slash: "logoff" and "/logoff" both give baseUrl + "/logoff".
	 */
	private String getCommandUrl(String command) {
		if (command.startsWith("/")) return baseUrl + command;
		return baseUrl + "/" + command;
	}

	private GetMethod getGetMethod(String command) {
		String commandUrl = getCommandUrl(command);
		return new GetMethod(commandUrl);
	}

	private PostMethod getPostMethod(String command) {
		String commandUrl = getCommandUrl(command);
		return new PostMethod(commandUrl);
	}

	/**
	 * Returns null when the URI cannot be obtained; the value is only used in error text.
	 */
	private String getMethodUri(HttpMethod method) {
		String uri = null;
		try {
			uri = method.getURI().toString();
		} catch (Exception e) {
		}
		return uri;
	}

	/**
	 * Decodes as UTF-8 and joins the lines with their line breaks dropped, so the returned string
	 * contains no newlines from the body.
	 */
	private static String fromStream(InputStream in) throws IOException {
		InputStreamReader isr = new InputStreamReader(in, "UTF-8");
		BufferedReader reader = new BufferedReader(isr);
		StringBuilder sb = new StringBuilder();
		String line = null;
		while ((line = reader.readLine()) != null) {
			sb.append(line);
		}
		return sb.toString();
	}

	/**
	 * Throws on the last attempt; otherwise logs the failure and pauses before the next retry.
	 */
	private void handleError(HttpMethod method, Exception e, boolean lastAttempt) throws MIRException {
		// On every failure the status line, when present, is logged at debug level before deciding
		// whether to throw or retry.
		String uri = getMethodUri(method);
		String msg = null;
		StatusLine statusLine = method.getStatusLine();
		String slString = statusLine != null ? statusLine.toString() : null;
		if (slString != null)
			BLIB.DBG_DEBUG.log(slString);
		if (lastAttempt) {
			msg = String.format("Failed to execute request '%s': %s",
					uri, e.getMessage());
			throw new MIRException(msg, e);
		} else {
			msg = String.format(
					"Failed to execute request '%s': %s. Retrying...", uri,
					e.getMessage());
			BLIB.DBG_DEBUG.log(e, msg);
			try {
				Thread.sleep(200);
			} catch (InterruptedException e1) {
			}
		}
	}

	private static final int RETRY_COUNT = 3;
	/**
	 * Allows up to three attempts. An IOException on attempts one and two is logged, followed by a
	 * 200 ms pause and a retry; on the third, handleError throws. A 500 response also repeats the
	 * loop. Any other non-200 status, such as 404, is logged on the first pass and ends the loop,
	 * and null is returned.
	 */
	private String executeMethod(HttpMethod method) throws MIRException {
		int responseCode = 200;
		boolean bErrorOccured = false;
		int countDown = RETRY_COUNT;
		String responseXml = null;
		try {
			do {
				bErrorOccured = false;
				// Reset each pass so that, after an IOException, the status check below does not
				// call handleError a second time for the same attempt.
				responseCode = HttpStatus.SC_OK;
				try {
					responseCode = httpClient.executeMethod(method);
				} catch (IOException e) {
					handleError(method, e, countDown == 1);
					bErrorOccured = true;
				}
				if (responseCode != HttpStatus.SC_OK) {
					handleError(
							method,
							new HttpException(HttpStatus
									.getStatusText(responseCode)),
							countDown == 1);
				}
			} while ((bErrorOccured || responseCode == HttpStatus.SC_INTERNAL_SERVER_ERROR)
					&& --countDown > 0);

			// The body is read only when the final attempt got 200 without error; otherwise
			// responseXml stays null.
			if (!bErrorOccured && responseCode == HttpStatus.SC_OK) {
				responseXml = fromStream(method.getResponseBodyAsStream());
			}
		} catch (MIRException e) {
			// Rethrown as is so the generic catch below does not wrap it a second time.
			throw e;
		} catch (Exception e1) {
			// Any other failure, for example while reading the body, is treated as final and
			// surfaces as MIRException.
			handleError(method, e1, true);
		} finally {
			try {
				// When nothing is returned to the caller, any raw response body is logged for
				// diagnosis, decoded with the platform default charset. The connection is released
				// in every case.
				if (responseXml == null) {
					byte[] resp = method.getResponseBody();
					if (resp != null) {
						String sResp = new String(resp);
						BLIB.DBG_DEBUG.log("Server response: "
								+ sResp);
					}
				}
			} catch (IOException e) {
			}
			method.releaseConnection();
		}
		return responseXml;
	}

	/**
	 * Returns null without sending a request when no base URL is set; the GET asks for the logon
	 * template as XML.
	 */
	private String getLoginTemplate() throws MIRException {
		if(!hasBaseUrl()){
			BLIB.DBG_DEBUG.log("Can't get login template: base URL is not specified");
			return null;
		}
		GetMethod method = this.getGetMethod("logon/long");
		method.addRequestHeader(ACCEPT_APPLICATION_XML);

		return executeMethod(method);
	}

	/**
	 * Fills the template in place: each attr element whose name attribute matches userName,
	 * password or auth (case-insensitive) gets its text replaced. The document is then serialized
	 * back to an indented XML string for posting. Elements with other names are kept unchanged.
	 */
	private String formatLoginString(String loginTemplate, String username,
			String password, String authType) throws MIRException {
		Document xml = BoXmlParser.parseXMLString(loginTemplate, true);
		NodeList list = xml.getElementsByTagName("attr");
		// Null when the template has no attr elements, and then nothing is filled.
		if(BoXmlParser.isEmpty(list)) return null;

		for (int i = 0, len = list.getLength(); i < len; i++) {
			Element e = (Element) list.item(i);
			String name = e.getAttribute("name");
			if (ATTR_USER_NAME.equalsIgnoreCase(name)) {
				e.setTextContent(username);
			} else if (ATTR_PASSWORD.equalsIgnoreCase(name)) {
				e.setTextContent(password);
			} else if (ATTR_AUTH.equalsIgnoreCase(name)) {
				e.setTextContent(authType);
			}
		}

		DOMSource src = new DOMSource(xml);
		StringWriter stringWriter = new StringWriter();
		StreamResult result = new StreamResult(stringWriter);
		Transformer transformer = null;
		try {
			transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(src, result);
		} catch (TransformerConfigurationException e) {
			// Each of the three transformer failures is wrapped in MIRException so callers handle
			// a single exception type.
			throw new MIRException(e);
		} catch (TransformerFactoryConfigurationError e) {
			throw new MIRException(e);
		} catch (TransformerException e) {
			throw new MIRException(e);
		}

		return stringWriter.toString();
	}

	/**
	 * Posts the filled logon XML to the same "logon/long" resource that supplied the template. It
	 * then scans the response's attr elements for the first one named logonToken.
	 */
	private void getSessionToken(String xmlLog) throws MIRException {
		if (!hasBaseUrl())
			throw new MIRException(
					"Can't get logon token: base URL is not specified");

		PostMethod post = getPostMethod("logon/long");
		post.addRequestHeader(CONTENT_TYPE_APPLICATION_XML);
		post.addRequestHeader(ACCEPT_APPLICATION_XML);

		StringRequestEntity entity = null;

		try {
			// The entity's content type is "application/xml" with no charset given, so the
			// library's default applies.
			entity = new StringRequestEntity(xmlLog,
					ACCEPT_APPLICATION_XML.getValue(), null);
		} catch (UnsupportedEncodingException e) {
			throw new MIRException(e);
		}
		post.setRequestEntity(entity);
		String token = executeMethod(post);
		if (token != null) {
			Document xml = BoXmlParser.parseXMLString(token, false);
			token = null;
			NodeList list = xml == null ? null : xml
					.getElementsByTagName("attr");
			if(BoXmlParser.isEmpty(list)) throw new MIRException("Failed to parse login template");

			for (int i = 0, len = list.getLength(); i < len; i++) {
				Element e = (Element) list.item(i);
				String name = e.getAttribute("name");
				if (ATTR_LOGON_TOKEN.equalsIgnoreCase(name)) {
					// Quotes are added around the token text, so a token abc is sent as "abc" in
					// the header value.
					token = new StringBuilder().append("\"").append(e.getTextContent()).append("\"").toString();
					break;
				}
			}
		}

		// A missing or empty token leaves SessionToken unchanged. login can then return without
		// error while the query methods still fail checkSession.
		if (token != null && !token.isEmpty())
			SessionToken = new Header("X-SAP-LogonToken", token);
	}

	/**
	 * Steps must run in this order: the template comes from the server, the credentials go into
	 * it, and the filled template is exchanged for the token.
	 */
	public void login(String username, String password, String authType) throws MIRException {
		if (!hasBaseUrl())
			throw new MIRException("Can't login: base URL is not specified");

		String loginTemplate = getLoginTemplate();
		String xmlLog = formatLoginString(loginTemplate, username, password, authType);
		getSessionToken(xmlLog);
	}

	public boolean logout() {
		// With no session there is nothing to end, and this counts as success.
		if (!isSessionValid()) return true;

		PostMethod post = getPostMethod("logoff");
		post.addRequestHeader(ACCEPT_APPLICATION_XML);
		post.addRequestHeader(SessionToken);

		int responseCode = 0;
		boolean bRval = false;
		try {
			// Sent directly rather than through executeMethod, so it is tried once and failures
			// are only logged, never thrown.
			responseCode =  httpClient.executeMethod(post);
			bRval =  responseCode == HttpStatus.SC_OK;
		} catch (Exception e) {
			BLIB.DBG_DEBUG.log(e, e.getMessage());
		}finally {
			try {
				// The body is read before release so the connection is left in a reusable state;
				// any error is ignored.
				post.getResponseBody();
			} catch (Exception e2) {
			}
			post.releaseConnection();
		}

		// Cleared even when the logoff request failed, so this client always treats the session as
		// ended.
		SessionToken = null;
		return bRval;
	}

	public String getDocumentList() throws MIRException {
		checkSession();

		// The query string passes limit=50 to the server; no further pages are requested here.
		GetMethod method = getGetMethod("raylight/v1/documents/?limit=50");
		method.addRequestHeader(ACCEPT_APPLICATION_XML);
		method.addRequestHeader(SessionToken);

		return executeMethod(method);
	}

	public String getObjectInfoById(String id) throws MIRException {
		checkSession();

		// Addresses the object by its id in the infostore path; getObjectInfoByCuid does the same
		// with a "cuid_" prefix.
		GetMethod method = getGetMethod(String.format("infostore/%s", id));
		method.addRequestHeader(ACCEPT_APPLICATION_XML);
		method.addRequestHeader(SessionToken);

		return executeMethod(method);
	}

	public String getDataProviders(String documentId) throws MIRException {
		checkSession();

		GetMethod method = getGetMethod(String.format("raylight/v1/documents/%s/dataproviders", documentId));
		method.addRequestHeader(ACCEPT_APPLICATION_XML);
		method.addRequestHeader(SessionToken);

		return executeMethod(method);
	}

	public String getDataProvider(String documentId, String id) throws MIRException {
		checkSession();

		GetMethod method = getGetMethod(String.format("raylight/v1/documents/%s/dataproviders/%s", documentId, id));
		method.addRequestHeader(ACCEPT_APPLICATION_XML);
		method.addRequestHeader(SessionToken);

		return executeMethod(method);
	}

	public String getDataProviderSpecification(String documentId, String id) throws MIRException {
		checkSession();

		GetMethod method = getGetMethod(String.format("raylight/v1/documents/%s/dataproviders/%s/specification", documentId, id));
		// Specification resources are requested as text/xml rather than application/xml.
		method.addRequestHeader(ACCEPT_TEXT_XML);
		method.addRequestHeader(SessionToken);

		return executeMethod(method);
	}

	public String getDocumentVariables(String documentId) throws MIRException {
		checkSession();

		GetMethod method = getGetMethod(String.format("raylight/v1/documents/%s/variables", documentId));
		method.addRequestHeader(ACCEPT_APPLICATION_XML);
		method.addRequestHeader(SessionToken);

		return executeMethod(method);
	}

	public String getDocumentVariable(String documentId, String id) throws MIRException {
		checkSession();

		GetMethod method = getGetMethod(String.format("raylight/v1/documents/%s/variables/%s", documentId, id));
		method.addRequestHeader(ACCEPT_APPLICATION_XML);
		method.addRequestHeader(SessionToken);

		return executeMethod(method);
	}

	public String getDocumentLinks(String documentId) throws MIRException {
		checkSession();

		GetMethod method = getGetMethod(String.format("raylight/v1/documents/%s/links", documentId));
		method.addRequestHeader(ACCEPT_APPLICATION_XML);
		method.addRequestHeader(SessionToken);

		return executeMethod(method);
	}

	public String getDocumentLink(String documentId, String id) throws MIRException {
		checkSession();

		// Like the other per-item getters, returns null instead of throwing for non-200 statuses
		// other than 500.
		GetMethod method = getGetMethod(String.format("raylight/v1/documents/%s/links/%s", documentId, id));
		method.addRequestHeader(ACCEPT_APPLICATION_XML);
		method.addRequestHeader(SessionToken);

		return executeMethod(method);
	}

	public String getObjectInfoByCuid(String cuid) throws MIRException {
		checkSession();

		// The cuid is appended after "cuid_" with no encoding, so it must already be safe for a
		// URL path.
		GetMethod method = getGetMethod(String.format("infostore/cuid_%s", cuid));
		method.addRequestHeader(ACCEPT_APPLICATION_XML);
		method.addRequestHeader(SessionToken);

		return executeMethod(method);
	}

	public String getDataProviderMappings(String documentId, String name, String query) throws MIRException {
		checkSession();

		// The request path uses only documentId.
		GetMethod method = getGetMethod(String.format("raylight/v1/documents/%s/dataproviders/mappings", documentId));
		method.addRequestHeader(ACCEPT_APPLICATION_XML);
		method.addRequestHeader(SessionToken);

		return executeMethod(method);
	}

	public String getDocumentReports(String docId) throws MIRException {
		checkSession();

		GetMethod method = getGetMethod(String.format("raylight/v1/documents/%s/reports", docId));
		method.addRequestHeader(ACCEPT_APPLICATION_XML);
		method.addRequestHeader(SessionToken);

		return executeMethod(method);
	}

	public String getDocumentReport(String docId, String reportId) throws MIRException {
		checkSession();

		// Despite the method name, this fetches the report's specification resource, asking for
		// text/xml.
		GetMethod method = getGetMethod(String.format("raylight/v1/documents/%s/reports/%s/specification", docId, reportId));
		method.addRequestHeader(ACCEPT_TEXT_XML);
		method.addRequestHeader(SessionToken);

		return executeMethod(method);
	}

	public String getDocumentReportElements(String docId, String reportId) throws MIRException {
		checkSession();

		GetMethod method = getGetMethod(String.format("raylight/v1/documents/%s/reports/%s/elements", docId, reportId));
		method.addRequestHeader(ACCEPT_APPLICATION_XML);
		method.addRequestHeader(SessionToken);

		return executeMethod(method);
	}

	public String getDocumentReportElement(String docId, String reportId, String elementId) throws MIRException {
		checkSession();

		// All three ids are placed into the path unencoded, in document, report, element order.
		GetMethod method = getGetMethod(String.format("raylight/v1/documents/%s/reports/%s/elements/%s", docId, reportId, elementId));
		method.addRequestHeader(ACCEPT_APPLICATION_XML);
		method.addRequestHeader(SessionToken);

		return executeMethod(method);
	}

	public String exportReportToXml(String docId, String reportId) throws MIRException {
		checkSession();

		// Fetches the report resource itself rather than its specification, asking for text/xml.
		GetMethod method = getGetMethod(String.format("raylight/v1/documents/%s/reports/%s", docId, reportId));
		method.addRequestHeader(ACCEPT_TEXT_XML);
		method.addRequestHeader(SessionToken);

		return executeMethod(method);
	}
}
