package MITI.bridges.Tableau.Objects;

import MITI.bridges.Tableau.Import.server.TableauServerHandlerProperty;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Base of the SAX handlers of Tableau files and server responses: keeps the path of the open
 * elements, on which the handlers' properties are matched, and hands the events to the subclass.
 *
 * @param <T> the result of the parse
 */
public abstract class TableauServerHandlerBase<T> extends DefaultHandler
{
	private final List<String> _elementPath = new ArrayList<String>();

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
	{
		_elementPath.add(qName);
		startElementImpl(uri, localName, qName, attributes);
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException
	{
		charactersImpl(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException
	{
		try
		{
			endElementImpl(uri, localName, qName);
		}
		finally
		{
			_elementPath.remove(_elementPath.size() - 1);
		}
	}

	protected abstract void startElementImpl(String uri, String localName, String qName, Attributes attributes) throws SAXException;

	protected abstract void charactersImpl(char[] ch, int start, int length);

	protected abstract void endElementImpl(String uri, String localName, String qName) throws SAXException;

	/** The result of the parse. */
	public abstract T getResults();

	/**
	 * Starts reading a property at the element just opened: its attribute's value, or its text.
	 *
	 * @return whether the element is the property's (and has the attribute, for an attribute)
	 */
	protected boolean handleElement(String qName, TableauServerHandlerProperty property, Attributes attributes)
	{
		if (!property.matches(_elementPath))
			return false;
		if (property.isAttribute())
		{
			String value = attributes.getValue(property.getAttributeName());
			if (value == null)
				return false;
			property.setValue(value);
		}
		else
		{
			property.setValue("");
		}
		return true;
	}

	/** Adds text to a property whose element is the open one. */
	protected boolean handleElementValue(char[] ch, int start, int length, TableauServerHandlerProperty property)
	{
		if (property.isAttribute() || !property.matches(_elementPath))
			return false;
		property.appendValue(ch, start, length);
		return true;
	}

	/** Whether the element being closed is the property's element. */
	protected boolean handleEndElement(String qName, TableauServerHandlerProperty property)
	{
		return property.matches(_elementPath);
	}
}
