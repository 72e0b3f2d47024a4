/*
 * Reads the login reply. User name, id and site prefix under successful_login/user are captured
 * and turned into a TableauUser when the user element closes. Under error, the ids of listed sites
 * are collected into a list instead. getResults returns null unless a user element closed, and
 * getSites returns the list, which stays empty when no site element is seen.
 */
package MITI.bridges.Tableau.Import.server;

import MITI.bridges.Tableau.Import.server.MIRTableauServerImport.TableauUser;
import MITI.bridges.Tableau.Objects.TableauServerHandlerBase;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class LoginResponseHandler extends TableauServerHandlerBase<TableauUser> 
{

   public LoginResponseHandler()
   {
      _userName = new TableauServerHandlerProperty(
            "successful_login", "user", "name");
      _userId = new TableauServerHandlerProperty(
         "successful_login", "user", "id");
      _sitePrefix = new TableauServerHandlerProperty(
         "successful_login", "user", "site_prefix");
      // Its last name starts with @. It is passed to handleElement, which receives the tag's
      // attributes, but never to handleElementValue.
      _siteId = new TableauServerHandlerProperty(
            "error", "sites", "site", "@id");
   }
   
   private TableauServerHandlerProperty _userName, _userId, _sitePrefix, _siteId;
   private final List<String> sites = new ArrayList<String>();
   private TableauUser        _user;

   @Override
   public TableauUser getResults()
   {
      return _user;
   }

   public List<String> getSites()
   {
      return sites;
   }

   // start handler methods
   @Override
   public void startElementImpl(String uri, String localName,
         String qName, Attributes attributes) throws SAXException
   {
      if (handleElement(qName, _userId, attributes))
      {
         return;
      }
      if (handleElement(qName, _userName, attributes))
      {
         return;
      }
      if (handleElement(qName, _sitePrefix, attributes))
      {
         return;
      }
      if (handleElement(qName, _siteId, attributes))
      {
         return;
      }
   }

   @Override
   public void charactersImpl(final char[] ch, final int start, 
         final int length)
   {
      if (handleElementValue(ch, start, length, _userId))
      {
         return;
      }
      if (handleElementValue(ch, start, length, _userName))
      {
         return;
      }

      if (handleElementValue(ch, start, length, _sitePrefix))
      {
         return;
      }
   }

   @Override
   protected void endElementImpl(final String uri, final String localName,
         final String qName)
   {
      // Each closing user tag rebuilds _user from the current values, so a second user element
      // replaces the first. These three properties are not reset here, unlike _siteId.
      if (qName.equals("user")) {
         _user = new TableauUser(_userName.getValue(), _userId.getValue(), 
            _sitePrefix.getValue());
      }
      else if (qName.equals("site"))
      {
         // One entry is added per closing site tag, then _siteId is reset so the next site's id is
         // captured afresh.
         sites.add(_siteId.getValue());
         _siteId.reset();
      }
      
      return;
   }
}
