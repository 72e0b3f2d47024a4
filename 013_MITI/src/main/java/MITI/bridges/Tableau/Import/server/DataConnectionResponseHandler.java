/*
 * Gathers the data connections listed in a server reply, one entry per data_connection element.
 * SAX start and text events feed three properties: the connection name and the owner's id and
 * type. When a data_connection closes, their values become a TableauBrowseConnection appended to
 * the list, and the properties are reset. getResults hands back that list itself, which keeps
 * growing if parsing continues.
 */
package MITI.bridges.Tableau.Import.server;

import MITI.bridges.Tableau.Import.server.MIRTableauServerImport.TableauBrowseConnection;
import MITI.bridges.Tableau.Objects.TableauServerHandlerBase;

import java.util.ArrayList;
import java.util.Collection;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DataConnectionResponseHandler extends
      TableauServerHandlerBase<Collection<TableauBrowseConnection>> 
{
   public DataConnectionResponseHandler()
   {
      dsName = new TableauServerHandlerProperty(
            "data_connections", "data_connection", "name");
      id  = new TableauServerHandlerProperty(
         "data_connections", "data_connection", "owner", "id");
      type = new TableauServerHandlerProperty(
            "data_connections", "data_connection", "owner", "type");
   }
   
   /**
    * Assigned in the constructor, which runs before any SAX event reaches the callbacks that pass
    * these to the base class helpers.
    */
   private TableauServerHandlerProperty type;
   private TableauServerHandlerProperty id;
   private TableauServerHandlerProperty dsName;
   private final Collection<TableauBrowseConnection> connections = new ArrayList<MIRTableauServerImport.TableauBrowseConnection>();
   
   @Override
   protected void startElementImpl(String uri, String localName,
         String qName, Attributes attributes) throws SAXException
   {
      if (handleElement(qName, id, attributes))
      {
         return;
      }
      
      if (handleElement(qName, dsName, attributes))
      {
         return;
      }
      if (handleElement(qName, type, attributes))
      {
         return;
      }
   }

   @Override
   protected void charactersImpl(final char[] ch, final int start, 
         final int length)
   {
      if (handleElementValue(ch, start, length, id))
      {
         return;
      }
      if (handleElementValue(ch, start, length, dsName))
      {
         return;
      }

      if (handleElementValue(ch, start, length, type))
      {
         return;
      }

   }


   @Override
   protected void endElementImpl(final String uri, final String localName,
         final String qName) throws SAXException
   {
      if (qName.equals("data_connection")) 
      {
         // The constructor takes name, owner id and owner type in that order, which differs from
         // the order the properties are tried in the callbacks.
         TableauBrowseConnection connection = 
            new TableauBrowseConnection(dsName.getValue(), id.getValue(), type.getValue());
         connections.add(connection);
         // Reset after each entry so the next data_connection does not start from this one's
         // captured values.
         dsName.reset();
         id.reset();
         type.reset();
      }
   }

   @Override
   public Collection<TableauBrowseConnection> getResults()
   {
      return connections;
   }
}
