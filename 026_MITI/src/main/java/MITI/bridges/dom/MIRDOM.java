package MITI.bridges.dom;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * This class provides a very simplified Document Object Model for bridges
 * that want to use XML, but do not want to delve into the XML specifics.
 *
 */
public class MIRDOM
{
  public MIRDOM()
  {
  }

  /**
   * Parses a file.
   * @param file the file to parse
   * @param logger bridge logger.
   * @throws MIRException
   * @return the element over which the user can navigate
   */
  public MIRDOMElement parseFile(File file, MIRLogger logger) throws MIRException
  {
    try
    {
      // Each checked parser exception is wrapped in a MIRException with the original kept as the
      // cause.
      Document doc = MIRBridgeLib.parseXmlFile(file, logger);
      Element element = doc.getDocumentElement();
      // A document without a root element gives null rather than an exception.
      if (element == null)
        return null;
      return new MIRDOMElement(element);
    }
    catch (ParserConfigurationException pce)
    {
      throw new MIRException(pce.getMessage(), pce);
    }
    catch (SAXException se)
    {
      throw new MIRException(se.getMessage(), se);
    }
    catch (IOException ie)
    {
      throw new MIRException(ie.getMessage(), ie);
    }
  }

  /**
   * Currently not implemented
   * @param tagName the tag name
   */
  public void addIgnoredTag(String tagName)
  {
  }
}
