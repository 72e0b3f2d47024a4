package MITI.util.xml;

import MITI.util.XmlUtil;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Namespaces and faults of the agent's XML messages. A request or response is one element (the
 * operation) in the namespace of its service; a failure is answered with a SOAP Fault element.
 */
public class SoapUtil
{
	public static final String NS_SOAP_ENVELOPE = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String NS_XMLNS_XSD = XMLConstants.W3C_XML_SCHEMA_NS_URI;
	public static final String NS_XMLNS_XSI = XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI;
	public static final String NS_COMMON = "http://metaintegration.com/integration/common/5";
	public static final String NS_FILEBROWSE = "http://metaintegration.com/integration/filebrowse/5";

	/** The detail child of a fault that carries the error message */
	public static final String FAULT_ERROR_MESSAGE = "errorMessage";

	/**
	 * Declares the namespace on the element: "xsd" and "xsi" for the schema namespaces, the
	 * default namespace for a service namespace (the operation elements carry no prefix).
	 */
	public static void addNamespaceAttribute(Element element, String namespace)
	{
		String name = "xmlns";
		if (NS_XMLNS_XSD.equals(namespace))
			name = "xmlns:xsd";
		else if (NS_XMLNS_XSI.equals(namespace))
			name = "xmlns:xsi";
		else if (NS_SOAP_ENVELOPE.equals(namespace))
			name = "xmlns:soapenv";
		element.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, name, namespace);
	}

	/**
	 * Builds a SOAP fault: faultcode soapenv:Server, the fault string, and a detail element named
	 * faultName (in NS_COMMON) whose errorMessage child holds the message of the error, when it
	 * has one.
	 */
	public static Document prepareFaultMessage(Throwable error, String faultString, String faultName)
	{
		Document doc;
		try
		{
			doc = XmlUtil.getDocumentBuilder().newDocument();
		}
		catch (ParserConfigurationException e)
		{
			throw new IllegalStateException(e.getMessage(), e);
		}
		Element fault = doc.createElementNS(NS_SOAP_ENVELOPE, "soapenv:Fault");
		doc.appendChild(fault);
		addNamespaceAttribute(fault, NS_SOAP_ENVELOPE);
		XmlUtil.appendNewElement(fault, null, "faultcode").setTextContent("soapenv:Server");
		XmlUtil.appendNewElement(fault, null, "faultstring").setTextContent(faultString);
		Element detail = XmlUtil.appendNewElement(XmlUtil.appendNewElement(fault, null, "detail"), NS_COMMON, faultName);
		addNamespaceAttribute(detail, NS_COMMON);
		if (error != null && error.getMessage() != null)
			XmlUtil.appendNewElement(detail, NS_COMMON, FAULT_ERROR_MESSAGE).setTextContent(error.getMessage());
		return doc;
	}

	/**
	 * @return the element inside the detail of a fault, which names the kind of fault, or null
	 *         when root is no SOAP fault or has no detail
	 */
	public static Element getFaultDetail(Element root)
	{
		if (!"Fault".equals(root.getLocalName()) || !NS_SOAP_ENVELOPE.equals(root.getNamespaceURI()))
			return null;
		Element detail = XmlUtil.getFirstElement(root, "detail");
		if (detail == null || XmlUtil.getChildElements(detail).isEmpty())
			return null;
		return XmlUtil.getChildElements(detail).get(0);
	}
}
