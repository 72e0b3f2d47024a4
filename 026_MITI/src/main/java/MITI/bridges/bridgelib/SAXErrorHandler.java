package MITI.bridges.bridgelib;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Error handler of the bridges' XML parsers: warnings go to the logger (debug level), errors end
 * the parse.
 */
public class SAXErrorHandler implements ErrorHandler
{
  private final MIRLogger logger;

  public SAXErrorHandler(MIRLogger logger)
  {
    this.logger = logger;
  }

  public void warning(SAXParseException e)
  {
    BLIB.DBG_DEBUG.log(logger, e.getMessage());
  }

  public void error(SAXParseException e) throws SAXException
  {
    throw e;
  }

  public void fatalError(SAXParseException e) throws SAXException
  {
    throw e;
  }
}
