package MITI.bridges.dom;

import MITI.util.XmlUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Encapsulates an XML element
 *
 */
public class MIRDOMElement
{
  private Element element = null;

  /**
   * Each accessor builds a new wrapper, so two wrappers of the same node are not ==.
   */
  protected MIRDOMElement(Element element)
  {
    this.element = element;
  }

  /**
   * Returns the tag name from the internally encapsulated element
   * @return the tag name of the element
   */
  public String getTagName()
  {
    return element.getTagName();
  }

  /**
   * Returns the parent element
   * @return null if the parent does not exist
   */
  public MIRDOMElement getParent()
  {
    Node node = element.getParentNode();
    // The root's parent is the Document node, not an Element, so the root returns null.
    if (!(node instanceof Element))
      return null;
    return new MIRDOMElement((Element)node);
  }

  /**
   * Returns the attribute value of the given attribute key.
   * @param key the key of the attribute
   * @return empty string if no attribute can be found given the key
   */
  public String getAttribute(String key)
  {
    String str = element.getAttribute(key);
    // Missing attributes come back as "", never null.
    return (str == null) ? "" : str;
  }

  /**
   * Returns the total number of child elements that are at this level.
   * @return the number of child elements that are at this level.
   */
  public int getElementCount()
  {
    // Children are rescanned on every call, so loops that pair this with getElement(n) rescan once
    // per step.
    List<?> elements = XmlUtil.getChildElements(element);
    return elements.size();
  }

  /**
   * Returns the nth child element
   * @return the nth child element
   */
  public MIRDOMElement getElement(int n)
  {
    List<?> elements = XmlUtil.getChildElements(element);
    // n outside 0..count-1 throws IndexOutOfBoundsException.
    return new MIRDOMElement((Element)elements.get(n));
  }

  /**
   * Returns the number of child elements with the given tag name that are at this level.
   * @param tagName the tag name of the children
   * @return the number of child elements with the given tag name.
   */
  public int getElementCount(String tagName)
  {
    List<?> elements = XmlUtil.getChildElements(element, tagName);
    return elements.size();
  }

  /**
   * Returns the nth child element with the given tag name
   * @param tagName the tag name of the children
   * @return the nth child element
   */
  public MIRDOMElement getElement(String tagName, int n)
  {
    List<?> elements = XmlUtil.getChildElements(element, tagName);
    return new MIRDOMElement((Element)elements.get(n));
  }

  /**
   * Returns the value within the first child element with the given tag name.
   * @param tagName the tag name of the child
   * @return if exists the value within the first child of the given tag name,
   * empty string otherwise. does not return null.
   */
  public String getFirstElementValue(String tagName)
  {
    // A missing child and a child without a value both give "".
    String value = XmlUtil.getElementValue(XmlUtil.getFirstElement(this.element, tagName));
    return (value == null) ? "" : value;
  }

  /**
   * Returns the first child element with the given tag name.
   * @param tagName the tag name of the child
   * @return the child element if one can be found. null otherwise.
   */
  public MIRDOMElement getFirstElement(String tagName)
  {
    Element e = XmlUtil.getFirstElement(this.element, tagName);
    return (e == null) ? null : new MIRDOMElement(e);
  }

  /**
   * Returns the value enclosed in this element. Returns an empty string if no value can be extracted
   * @return the value within the element.
   */
  public String getValue()
  {
    String value = XmlUtil.getElementValue(this.element);
    return (value == null) ? "" : value;
  }

  /**
   * Returns the child elements with a given tag name
   * @return the elements with the given tag name in a list.
   */
  @SuppressWarnings("unchecked")
  public List<MIRDOMElement> getElements(String tagName)
  {
    ArrayList<MIRDOMElement> list = new ArrayList<MIRDOMElement>();
    // This cast holds only while XmlUtil returns an ArrayList; any other List type throws
    // ClassCastException.
    ArrayList<Element> elements = (ArrayList<Element>)(ArrayList)XmlUtil.getChildElements(this.element, tagName);
    for (Iterator<Element> i = elements.iterator(); i.hasNext();)
    {
      list.add(new MIRDOMElement(i.next()));
    }
    return list;
  }
}
