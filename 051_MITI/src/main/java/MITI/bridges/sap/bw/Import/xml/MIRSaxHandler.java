/*
 * Turns an XMI document into BW objects during a SAX parse. Each BW-namespace element with xmi.id
 * creates, by reflection, an instance of "BW" plus the last dotted segment of its raw name. Every
 * XML attribute is set through a set<name>(String) method, and the object is registered in
 * objectMap by type, then by id. An element with xmi.idref under a BW object becomes an XMILink in
 * that parent's links, keyed by element type. Any other element pushes the parent again, so each
 * start is matched by one pop in endElement, where non-empty text is set on the object as a
 * property.
 */
package MITI.bridges.sap.bw.Import.xml;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class MIRSaxHandler extends DefaultHandler {

    /**
     * Elements outside this namespace are ignored on both start and end, though startElement still
     * clears the collected text.
     */
    private static final String NS_BW = "com.sap.bi/metadata/1.0";

    /**
     * One entry per open BW-namespace element: a created BW_Object, an XMILink, or a repeated
     * parent, which may be null.
     */
    private Stack<Object>                             objectStack         = null; // to keep the actual hierarchy
    private String                                    currentElementValue = "";   // the value of an xml-element, to finally set it at appropriate attribute
    private String                                    version             = "";

    /**
     * While positive, start and end tags named skipUntil raise and lower the count, and no other
     * element is processed.
     */
    private int                                       skipCount           = 0;    // to filter subtrees and skip them
    private String                                    skipUntil           = null; // the name of the xml-element-tag, that lets finally stop skipping
    private short[]                                   filter              = null;
    private HashMap<String, HashMap<String, BW_Object>> objectMap       = null;     // the map with all imported objects

    public MIRSaxHandler(HashMap<String, HashMap<String, BW_Object>> objectMap) {
        super();
        this.objectStack = new Stack<Object>();
        this.objectMap = objectMap;
    }

    /**
     * xmi.id, package and protected are renamed because the first is not a valid identifier and
     * the others are Java keywords. The setter name is "set" plus the key unchanged, so "name"
     * looks up setname(String). A missing setter, or one that throws, becomes a SAXException that
     * aborts the parse.
     */
    private void setAttributeValue(String attributeKey, String attributeValue, BW_Object value) throws SAXException {
        if (attributeKey.equals("xmi.id"))
            attributeKey = "xmiId";
        else if (attributeKey.equals("package"))
            attributeKey = "bw_package";
        else if (attributeKey.equals("protected"))
            attributeKey = "bw_protected";

        Method method = null;
        try {
            method = value.getClass().getMethod("set" + attributeKey, String.class);
        } catch (NoSuchMethodException e) {
            throw new SAXException(e);
        }
        try {
            method.invoke(value, attributeValue);
        } catch (InvocationTargetException e) {
            throw new SAXException(e);
        } catch (IllegalAccessException e) {
            throw new SAXException(e);
        }
    }

    @Override
    public void startElement(String namespaceURI, String localName, String rawName, Attributes attributes) throws SAXException {
        currentElementValue = "";
        if (namespaceURI != NS_BW)
            return;

        if (skipCount > 0) {
            if (skipUntil.equals(localName)) {
                skipCount++;
            }
            return;
        }

        Object parent = null;
        if (!objectStack.isEmpty())
            parent = objectStack.peek();
        BW_Object child = null;
        String xmiID = attributes.getValue("xmi.id");
        String xmiIdRef = attributes.getValue("xmi.idref");

        if (xmiID != null && xmiID.length() > 0) {
            // ##########  create and push new child   ##########
            String elementType = "";
            // Example: raw name "x.y.Dimension" gives type "Dimension" and class
            // MITI.bridges.sap.bw.Import.xml.sdk.BWDimension.
            int bwIdx = rawName.lastIndexOf(".");
            if (bwIdx == -1)
                assert (false);
            else
                elementType = rawName.substring(bwIdx + 1);

            String bwType = "MITI.bridges.sap.bw.Import.xml.sdk.BW" + elementType;
            Class bwClass = null;
            try {
                bwClass = Class.forName(bwType);
            } catch (ClassNotFoundException e) {
                throw new SAXException(e);
            }
            try {
                // The class needs an accessible no-argument constructor; anything else aborts the
                // parse with a SAXException.
                child = (BW_Object) bwClass.newInstance();
            } catch (InstantiationException e) {
                throw new SAXException(e);
            } catch (IllegalAccessException e) {
                throw new SAXException(e);
            }

            // ##########  process and set attributes   ##########
            for (int i = 0; i < attributes.getLength(); i++) {
                // xmi.id goes through a setter as well, so every BW class needs setxmiId(String).
                setAttributeValue(attributes.getLocalName(i), attributes.getValue(i), child);
            }
            objectStack.push(child);
            HashMap<String, BW_Object> map = objectMap.get(elementType);
            if (map == null) {
                map = new HashMap<String, BW_Object>();
                objectMap.put(elementType, map);
            }
            // A repeated xmi.id within the same type replaces the earlier object in the map.
            map.put(xmiID, child);
            return;
        }
        // A reference at top level, or one nested directly in another link, fails this test and
        // falls through to the plain push below.
        if (xmiIdRef != null && xmiIdRef.length() > 0 && parent != null && parent instanceof BW_Object) {
            String elementType = "";
            int idx = rawName.lastIndexOf(".");
            if (idx == -1)
                assert (false);
            else
                elementType = rawName.substring(idx + 1);

            XMILink link = new XMILink();
            link.idref = xmiIdRef;
            // Pushed so the matching endElement pops it; its bw_Object stays unset here.
            objectStack.push(link);

            HashMap<String, ArrayList<XMILink>> map = ((BW_Object) parent).links;
            ArrayList<XMILink> array = map.get(elementType);
            if (array == null) {
                array = new ArrayList<XMILink>();
                map.put(elementType, array);
            }
            array.add(link);
            return;
        }
        // member or collection of children, have to push, for endElement-function
        objectStack.push(parent);
        return;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // SAX may deliver text in several chunks, so they are joined here; startElement clears the
        // text, so only text after the last nested start tag remains.
        currentElementValue += new String(ch, start, length);
    }

    @Override
    public void endElement(String namespaceURI, String localName, String qualifiedName) throws SAXException {
        if (namespaceURI != NS_BW)
            return;

        if (skipCount > 0) {
            if (skipUntil.equals(localName)) {
                skipCount--;
            }
            return;
        }

        Object child = objectStack.pop();
        Object parent = null;
        if (!objectStack.isEmpty())
            parent = objectStack.peek();

        // Only property elements re-pushed from a BW object get here; created objects and links
        // are just popped.
        if (child instanceof BW_Object && child == parent) {

            if (currentElementValue.length() > 0) {
                // The local name needs at least two dots: "x.InfoObject.description" sets
                // "description" through setdescription, while "InfoObject.description" sets
                // nothing.
                int idx = localName.lastIndexOf(".");
                if (idx != -1) {
                    /* there was an attribute with value, and we know, where to set it to */
                    String key = localName.substring(idx + 1);
                    String tmp = localName.substring(0, idx);
                    idx = tmp.lastIndexOf(".");
                    if (idx != -1) {
                        tmp.substring(idx + 1);
                        setAttributeValue(key, currentElementValue, (BW_Object) child);
                    }
                }
                // The text is cleared only after non-empty content has been handled.
                currentElementValue = "";
            }

        }
    }

}
