package MITI.bridges.bo.analytic.Import;

import MITI.messages.MIRBoAnalytic.MBI_BOANLTC;
import MITI.util.XmlUtil;
import MITI.util.log.MIRLogger;

import java.io.StringReader;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Reads the definition of an Analytic document (the SI_DATA property of its info object), an XML
 * workspace whose data sources are universe queries or OLAP cubes:
 *
 * <pre>
 *   &lt;workspace name=".."&gt;
 *     &lt;dataSource type="universe"&gt;
 *       &lt;universeQuery universeId="200" universeCuid="AUniv.."&gt; &lt;object id="o1" name=".."/&gt; ... &lt;/universeQuery&gt;
 *     &lt;/dataSource&gt;
 *     &lt;dataSource type="olap" connection=".." cube=".."/&gt;
 *   &lt;/workspace&gt;
 * </pre>
 */
public class AnalyticXmlUtil {

	private static final String DATA_SOURCE = "dataSource";
	private static final String UNIVERSE_QUERY = "universeQuery";

	private final String xml;
	private final MIRLogger logger;
	private Document document;

	public AnalyticXmlUtil(String xml, MIRLogger logger) {
		this.xml = xml;
		this.logger = logger;
	}

	/**
	 * Parses the definition. A definition that is no XML is logged and gives false.
	 */
	public boolean parseXmlDocument() {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setCoalescing(true);
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setXIncludeAware(false);
			document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
			return true;
		} catch (Exception e) {
			MBI_BOANLTC.WRN_INVALID_DOCUMENT_DEFINITION.log(logger, e, e.getMessage());
			document = null;
			return false;
		}
	}

	/**
	 * @return whether a data source of the document is a universe
	 */
	public boolean isUniverseBased() {
		return universeDataSource() != null;
	}

	/**
	 * @return the query of the first universe data source, or null
	 */
	public Element getUniverseQueryNode() {
		Element dataSource = universeDataSource();
		return dataSource == null ? null : XmlUtil.getFirstElement(dataSource, UNIVERSE_QUERY);
	}

	/**
	 * The universe of a query: its id (Integer) when the query names one, else its CUID (String),
	 * as the repository looks universes up.
	 */
	public Object getUniverseId(Element universeQuery) {
		String id = universeQuery.getAttribute("universeId").trim();
		if (id.length() > 0) {
			try {
				return Integer.valueOf(id);
			} catch (NumberFormatException e) {
				// not an id: the CUID below
			}
		}
		return universeQuery.getAttribute("universeCuid").trim();
	}

	private Element universeDataSource() {
		if (document == null) {
			return null;
		}
		for (Node node = document.getDocumentElement().getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && DATA_SOURCE.equals(node.getNodeName())
					&& "universe".equalsIgnoreCase(((Element) node).getAttribute("type"))) {
				return (Element) node;
			}
		}
		return null;
	}
}
