/*
 * Turns XML text into DOM documents through MIRBridgeLib and reads them into document id lists and
 * DataProvider, Link, BoQuery and Variable objects. Each public parser starts with parseXMLString,
 * which returns null for empty input and wraps parse failures in MIRException after logging the
 * XML. Callers handle that null differently: the document list comes back empty, parseLinkXml
 * returns null, and the rest throw. parseQuerySpec only fills fields on a DataProvider it is
 * given, so that object must already exist, e.g. from parseDataProviderXml.
 */
package MITI.bridges.bo.webintelligence.Import.Restful;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang.StringEscapeUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Document XML parser.
 * 
 */
public class BoXmlParser {

	/**
	 * These tags are matched as exact text, so a start tag written with attributes or extra spaces
	 * is not found and the query stays inside the XML that gets parsed.
	 */
	private static final String TAG_START_QUERY = "<query>";
	private static final String TAG_END_QUERY = "</query>";
		
	private static String unescapeXml(String value) {
		return StringEscapeUtils.unescapeXml(value);
	}

	/**
	 * Null or empty input returns null without parsing. With unescape set, the whole string is
	 * entity-decoded before parsing, so escaped markup becomes real markup. Each checked parse
	 * failure is logged with the full XML and rethrown wrapped in MIRException.
	 */
	public static Document parseXMLString(String xmlString, boolean unescape) throws MIRException {
		Document doc = null; 
		
		if (isEmpty(xmlString)) {
			return doc;
		}
		
		if (unescape) {
			xmlString = unescapeXml(xmlString); 
		}
		
		try {
			doc = MIRBridgeLib.parseXmlString(xmlString, MIRLogger.getLogger());
		} catch (ParserConfigurationException e1) {
			BLIB.DBG_DEBUG.log("XML string: " + xmlString);
			throw new MIRException(e1);
		}  catch (IOException e) {
			BLIB.DBG_DEBUG.log("XML string: " + xmlString);
			throw new MIRException(e);
		} catch (SAXException e) {
			String msg = null;
			
			// For parse errors the debug message gains a position, e.g. "XML line: 3, column: 12.
			// <parser message>". The thrown MIRException still wraps the original exception, not
			// this text.
			if (e instanceof SAXParseException) {
				SAXParseException se = (SAXParseException) e;
				int line = se.getLineNumber();
				int col  = se.getColumnNumber();
				msg = String.format("XML line: %d, column: %d. %s",line,col,se.getMessage());				
			} else {
				msg = e.getMessage();
			}			
						
			BLIB.DBG_DEBUG.log(msg + ". XML string: " + xmlString);
			throw new MIRException(e);
		}
		
		return doc;	
	}
	
	public static boolean isEmpty(NodeList nodeList) {
		return (nodeList == null || nodeList.getLength() == 0);
	}
	
	public static boolean isEmpty(String str) {
		return (str == null || str.isEmpty());
	}
	
	/**
	 * getElementsByTagName searches all descendants in document order, not just direct children.
	 * So a nested element with the same tag that comes before the parent's own one is the one
	 * returned. Returns null when no match; getTextContent joins all text beneath the match.
	 */
	public static String getXmlElementValue(Element parentElement, String tagName) {
		String ret = null;
		
		NodeList childNodes = parentElement.getElementsByTagName(tagName);
		
		if (!isEmpty(childNodes)) {
			ret = childNodes.item(0).getTextContent();
		}
		
		return ret;
	}
	
	/* Returns the text of the first element whose "name" attribute matches the given name (case-insensitive).
	 */
	public static String getXmlElementValue(NodeList parentNodeList, String name) {
		// Every item is cast to Element, so the list must hold only element nodes. Matching stops
		// at the first hit, so later elements with the same name are ignored.
		String res = null;		
		final int nodeSize = parentNodeList.getLength();
			
		Element node;
		String nodeName;
			
		for (int i = 0; i < nodeSize; i++) {
			node = (Element) parentNodeList.item(i);			
			nodeName = node.getAttribute("name");

			if (name.equalsIgnoreCase(nodeName)) {
				res = node.getTextContent();
				break;
			}
		}
		
		return res;
	}
	
	public static ArrayList<String> getDocumentList(String xmlString) throws MIRException {
		ArrayList<String> docList = new ArrayList<String>();
		Element childElement;
		NodeList childNodes;
		int idx;
		
		Document doc = parseXMLString(xmlString, false);		
		if (doc == null) {
			return docList;
		}
		
		String strVal = null;
		
		childNodes = doc.getElementsByTagName("document");			
		
		if (BoXmlParser.isEmpty(childNodes)) {
			return docList;
		}
		
		for (idx = 0; idx < childNodes.getLength(); idx++) {
			childElement = (Element) childNodes.item(idx);
			strVal = getXmlElementValue(childElement, "id");
			if (strVal != null) {
				docList.add(strVal);
			}
		}
		
		return docList;
	}	

	public static DataProvider parseDataProviderXml(String xmlString) throws MIRException {
		if (isEmpty(xmlString)) {
			throw new IllegalArgumentException("No data provider XML!");
		}
		
		/*
		 *  - The part inside the <query> </query> (if any) is extracted and removed from the main string.
		 *  - The extracted part is unescaped separately and stored as the query.
		 */
		String query = null;
		// indexOf finds the first occurrence of each tag. Example: "<dp><query>a &lt;
		// b</query></dp>" gives qryStart 4 and qryEnd 19. The query becomes "a < b" and the parsed
		// string becomes "<dp><query></query></dp>".
		int qryStart = xmlString.indexOf(TAG_START_QUERY);
		int qryEnd = xmlString.indexOf(TAG_END_QUERY);
		
		// The query is split out only when both tags are found and the start tag is not at index
		// 0. The text between them is taken raw, removed from between the tags in the main
		// string, and it is unescaped on its own. The remaining empty <query></query> pair is what
		// gets parsed as XML.
		if (qryStart > 0 && qryEnd > 0) {
			// extract Query XML string from the main structure:
			query = xmlString.substring(qryStart + TAG_START_QUERY.length(), qryEnd);
			
			// remove Query string from the main string:
			xmlString = xmlString.substring(0, qryStart + TAG_START_QUERY.length()) + xmlString.substring(qryEnd);
			
			// unescape Query string:
			query = unescapeXml(query);
		}
		
		Document doc = parseXMLString(xmlString, false);
		
		if (doc == null) {			
			throw new MIRException("Failed to parse data provider XML");
		}
		
		// These lookups search below the root in document order, so the root's own id, name and
		// dataSourceId must come before any nested element with the same tags.
		Element dpNode = doc.getDocumentElement();		
		final String id = getXmlElementValue(dpNode, "id");
		final String name = getXmlElementValue(dpNode, "name");
		final String dsId = getXmlElementValue(dpNode, "dataSourceId");
		
		DataProvider dp = new DataProvider(id, name);
		dp.setDataSourceId(dsId);
		dp.setQuery(query);
		
		// Expressions are taken from anywhere in the document. qualification and dataType come
		// from attributes, where DOM gives an empty string when the attribute is absent. The other
		// fields come from child text, which is null when the child is missing.
		NodeList childNodes = doc.getElementsByTagName("expression");		
		
		if (BoXmlParser.isEmpty(childNodes)) {
			return dp;
		}
		
		int size = childNodes.getLength(); 
		Element childElement;
		
		for (int idx = 0; idx < size; idx++) {
			childElement = (Element) childNodes.item(idx);
			
			final String qual = childElement.getAttribute("qualification");
			final String dataType = childElement.getAttribute("dataType");
			
			final String exId = getXmlElementValue(childElement, "id");
			final String exName = getXmlElementValue(childElement, "name");
			final String exDscr = getXmlElementValue(childElement, "description");
			final String dsObjId = getXmlElementValue(childElement, "dataSourceObjectId");
			final String dpId = getXmlElementValue(childElement, "dataProviderId");
			final String aggr = getXmlElementValue(childElement, "aggregationFunction");
					
			DataProviderExpression exp = new DataProviderExpression(exId, exName);
			exp.setDataType(dataType);
			exp.setDescription(exDscr);
			exp.setQualification(qual);
			exp.setDataSourceObjectId(dsObjId);
			exp.setDataProviderId(dpId);
			exp.setAggregationFunction(aggr);
			dp.addExpression(exp);
		}
		
		return dp;
	} 

	/**
	 * Only the first <link> element is used. The <linkedExpression> elements, however, are
	 * collected from the whole document, not only from under that link.
	 */
	public static Link parseLinkXml(String xmlString) throws MIRException {
		Document doc = BoXmlParser.parseXMLString(xmlString, false);
		if (doc == null) {
			BLIB.DBG_DEBUG.log("Could not parse document link XML: " + xmlString);
			return null;
		}
		
		Element childElement;
		NodeList childNodes = doc.getElementsByTagName("link");
		
		if (isEmpty(childNodes)) {
			return null;
		}
		
		childElement = (Element) childNodes.item(0);
		final String id = BoXmlParser.getXmlElementValue(childElement, "id");
		final String name = BoXmlParser.getXmlElementValue(childElement, "name");
		
		Link link = new Link(id, name);
		
		link.setQualification(childElement.getAttribute("qualification"));
		link.setDataType(childElement.getAttribute("dataType"));
		link.setDescription(BoXmlParser.getXmlElementValue(childElement, "description")); 
		link.setDataSourceObjectId(BoXmlParser.getXmlElementValue(childElement, "dataSourceObjectId")); 
			
		childNodes = doc.getElementsByTagName("linkedExpression");
		if (!isEmpty(childNodes)) {
			for (int i = 0; i < childNodes.getLength(); i++) {
				childElement = (Element) childNodes.item(i);
				link.addLinkedId(childElement.getAttribute("id"));
			}
		}		
				
		return link;
	}
	
	/**
	 * Adds to the caller's set, which drops duplicates: the itemIdentifier of each condition, the
	 * referencedDPObject of each operands element, and the identifier of each resultObjects
	 * element under an operands. When no condition element exists, operands are not examined
	 * either.
	 */
	private static void harvestAllConditions(Element element, Set<String> conditionSet) {
		
		NodeList list = element.getElementsByTagName("condition");
		if (isEmpty(list)) {
			return;
		}
		
		Element e;
		String id;
		
		int len = list.getLength();
		for (int idx = 0; idx < len; idx++) {
			e = (Element) list.item(idx);	
			id = e.getAttribute("itemIdentifier");
			
			if (id != null && !id.isEmpty()) {
				conditionSet.add(id);
			}
		}
		
		list = element.getElementsByTagName("operands");
		if (!isEmpty(list)) {
			len = list.getLength();
			
			for (int idx = 0; idx < len; idx++) {
				e = (Element) list.item(idx);
				id = e.getAttribute("referencedDPObject");
				
				if (id != null && !id.isEmpty()) {
					conditionSet.add(id);
				}

				NodeList resObjList = e.getElementsByTagName("resultObjects");
				if (!isEmpty(resObjList)) {
					for (int j = 0; j < resObjList.getLength(); j++) {
						Element resElement = (Element) resObjList.item(j);
						String resId = resElement.getAttribute("identifier");
						conditionSet.add(resId);
					}
				}
			}
		}
	}

	/**
	 * Returns null for a null element, a tag other than bOQuery (compared case-insensitively), or
	 * an element with no child nodes. These nulls are filtered out by parseQuerySpec.
	 */
	private static BoQuery parseBoQuery(Element element) {
		
		if (element == null) {
			return null;
		}
		
		if (!"bOQuery".equalsIgnoreCase(element.getTagName())) {
			BLIB.DBG_DEBUG.log("Query type '" + element.getTagName() + "' is not supported");
			return null;
		}
		
		BoQuery query = new BoQuery();
		query.setId(element.getAttribute("identifier"));
		
		String name = element.getAttribute("name");
		// A missing name attribute reads as empty, so the query falls back to its identifier as
		// its name.
		if (name == null || name.isEmpty()) {
			name = query.getId();
		}
		query.setName(name);
		
		NodeList childNodes = element.getChildNodes();
		if (isEmpty(childNodes)) {
			BLIB.DBG_DEBUG.log("BO Query node is empty: " + query.getName());
			return null;
		} 
			
		ResultObject resObject;
			
		int len = childNodes.getLength();
		for (int idx = 0; idx < len; idx++) {
			Node node = childNodes.item(idx);
			
			// Only direct children named resultObjects become result objects. Deeper resultObjects
			// are seen only by harvestAllConditions, and only when they sit inside operands.
			if ("resultObjects".equals(node.getNodeName())) {
				Element e = (Element) node;
				resObject = new ResultObject();
				resObject.setName(e.getAttribute("name"));
				resObject.setId(e.getAttribute("identifier"));
				query.addResultObject(resObject);
			} 
		}

		Set<String> conditionSet = new HashSet<String>();
		harvestAllConditions(element, conditionSet);
		
		// The condition set is only assigned when non-empty, so a query without conditions keeps
		// whatever BoQuery holds by default.
		if (!conditionSet.isEmpty()) {
			query.setConditionObjects(conditionSet);
		}
		
		return query;
	}
	
	public static void parseQuerySpec(DataProvider dp, String xmlString) throws MIRException {
		Document doc = BoXmlParser.parseXMLString(xmlString, false);
		
		if (doc == null) {
			throw new MIRException("Failed to parse query specification");
		}

		// Only the first queryParameters element and its first duplicatedRowsProperty are read;
		// the raw attribute value is passed on unchanged.
		NodeList childNodes = doc.getElementsByTagName("queryParameters");
		if (!isEmpty(childNodes)) {
			Element e = (Element) childNodes.item(0);
			NodeList nl = e.getElementsByTagName("duplicatedRowsProperty");
			
			if (!isEmpty(nl)) {
				e = (Element) nl.item(0);
				String val = e.getAttribute("value");
				dp.setDuplicatedRows(val);
			}
		}
		
	    ArrayList<BoQuery> boQueries = new ArrayList<BoQuery>();	    
				
		Element docElement = doc.getDocumentElement();
		// The search covers all descendants, so bOQuery elements nested inside other bOQuery
		// elements are parsed as separate queries, in document order.
		childNodes = docElement.getElementsByTagName("bOQuery");
		
		if (!isEmpty(childNodes)) {
			int len = childNodes.getLength();
			for (int idx = 0; idx < len; idx++) {
				Element e = (Element) childNodes.item(idx);
				BoQuery bo = parseBoQuery(e);
				if (bo != null) {
					boQueries.add(bo);
				}
			}
		}
		
		// Always called, even with an empty list, so an earlier list on the DataProvider is
		// replaced.
		dp.setBoQueries(boQueries);
		
		// The operator joining queries is read only when at least two queries were parsed, and
		// only from the first queriesTree element.
		if (boQueries.size() > 1) {
			childNodes = doc.getElementsByTagName("queriesTree");
			
			if (!isEmpty(childNodes)) {
				Element e = (Element) childNodes.item(0);
				String val = e.getAttribute("queryOperator");
				dp.setQueryOperator(val);
			}
		}
	}	

	public static Variable parseVariableXml(String xmlString) throws MIRException {
		Document doc = BoXmlParser.parseXMLString(xmlString, false);
		
		if (doc == null) {
			throw new MIRException("Failed to parse variable specification");
		}
		
		// qualification and dataType are read from attributes of the root element. id, name and
		// definition are the first matching descendants' text, following the same document-order
		// rule as getXmlElementValue.
		Element varNode = doc.getDocumentElement();
		final String qual = varNode.getAttribute("qualification");
		final String dataType = varNode.getAttribute("dataType");
		
		final String varId = getXmlElementValue(varNode, "id");
		final String name = getXmlElementValue(varNode, "name");
		final String definition = getXmlElementValue(varNode, "definition");
		
		Variable var = new Variable(varId, name);
		var.setDataType(dataType);
		var.setDefinition(definition);
		var.setQualification(qual);		
		return var;
	}	
}
