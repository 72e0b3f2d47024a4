/*
 * Builds the list of data sources from a server reply. Six properties under datasource capture the
 * id, name, project name, repository URL, path and update time from SAX start and text events.
 * They are tried in that order, and the first match ends each callback. When a datasource element
 * closes, the captured values become a TableauBrowseDatasource appended to _datasources. All six
 * properties are then replaced by fresh ones so the next entry starts empty. getResults returns
 * that same list.
 */
package MITI.bridges.Tableau.Import.server;

import MITI.bridges.Tableau.Import.server.MIRTableauServerImport.TableauBrowseDatasource;
import MITI.bridges.Tableau.Objects.TableauServerHandlerBase;

import java.util.ArrayList;
import java.util.Collection;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DataSourceResponseHandler extends TableauServerHandlerBase<Collection<TableauBrowseDatasource>>
{
   /**
    * Reassigned by initProperties after every datasource, so any reference kept to an earlier
    * instance no longer receives values.
    */
   private TableauServerHandlerProperty _id, _name, _project, _repositoryUrl, _path, _updatedAt;
   /**
    * Package-visible and returned as is by getResults; entries keep the order in which their
    * datasource elements closed.
    */
   Collection<TableauBrowseDatasource> _datasources = new ArrayList<TableauBrowseDatasource>();

   @Override
   public Collection<TableauBrowseDatasource> getResults()
   {
      return _datasources;
   }

   DataSourceResponseHandler()
   {
      initProperties();
   }

   private void initProperties()
   {
      // The first element name is empty here, whereas the other handlers name their root element
      // in that position.
      _id = new TableauServerHandlerProperty("", "datasource", "id");
      _name = new TableauServerHandlerProperty("", "datasource", "name");
      _project = new TableauServerHandlerProperty("", "datasource", "project", "name");
      _repositoryUrl = new TableauServerHandlerProperty("", "datasource", "repository-url");
      _path = new TableauServerHandlerProperty("", "datasource", "path");
      _updatedAt = new TableauServerHandlerProperty("", "datasource", "updated-at");
   }

   // start handler methods
   @Override
   public void startElementImpl(String namespaceUri, String localName, String qualifiedName, Attributes attributes)
         throws SAXException
   {
      if (handleElement(qualifiedName, _id, attributes))
      {
         return;
      }
      if (handleElement(qualifiedName, _name, attributes))
      {
         return;
      }
      if (handleElement(qualifiedName, _project, attributes))
      {
         return;
      }
      if (handleElement(qualifiedName, _repositoryUrl, attributes))
      {
         return;
      }

      if (handleElement(qualifiedName, _path, attributes))
      {
         return;
      }
      if (handleElement(qualifiedName, _updatedAt, attributes))
      {
         return;
      }
   }

   @Override
   public void charactersImpl(final char[] ch, final int start, final int length)
   {
      if (handleElementValue(ch, start, length, _id))
      {
         return;
      }
      if (handleElementValue(ch, start, length, _name))
      {
         return;
      }
      if (handleElementValue(ch, start, length, _project))
      {
         return;
      }
      if (handleElementValue(ch, start, length, _repositoryUrl))
      {
         return;
      }
      if (handleElementValue(ch, start, length, _path))
      {
         return;
      }
      if (handleElementValue(ch, start, length, _updatedAt))
      {
         return;
      }
   }

   @Override
   public void endElementImpl(String namespaceUri, String localName, String qualifiedName)
   {
      if (qualifiedName.equals("datasource"))
      {
         // The constructor order is repository URL, id, name, updated-at, path, project. This
         // differs from the order the properties are declared in, so a change to either side must
         // keep them matched.
         TableauBrowseDatasource datasource = new TableauBrowseDatasource(_repositoryUrl.getValue(), _id.getValue(),
               _name.getValue(), _updatedAt.getValue(), _path.getValue(), _project.getValue());
         _datasources.add(datasource);
         initProperties();
      }
      return;
   }

}
