/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): writes objects as XML into a
 * stream, each as the element that describes it.
 */
package com.crystaldecisions.xml.serialization;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

public class XMLWriter
{
	private final OutputStream stream;

	public XMLWriter(OutputStream stream, SaveOption option)
	{
		this.stream = stream;
	}

	public void writeStartDocument() throws IOException
	{
		stream.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n".getBytes(StandardCharsets.UTF_8));
	}

	public void writeElement(Element element) throws IOException
	{
		try
		{
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			transformer.transform(new DOMSource(element), new StreamResult(stream));
		}
		catch (Exception e)
		{
			throw new IOException(e.toString(), e);
		}
	}

	public void writeEndDocument() throws IOException
	{
		stream.write('\n');
	}

	public void flush() throws IOException
	{
		stream.flush();
	}
}
