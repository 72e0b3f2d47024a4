/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): an object that writes itself as XML.
 */
package com.crystaldecisions.xml.serialization;

public interface IXMLSerializable
{
	void save(XMLWriter writer, XMLSerializationContext context) throws java.io.IOException;
}
