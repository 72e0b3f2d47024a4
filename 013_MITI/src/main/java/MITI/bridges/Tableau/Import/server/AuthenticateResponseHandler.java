/*
 * Collects the server's authentication reply from SAX callbacks. Start-tag and text events are
 * offered to five properties under authinfo. When authinfo closes, the captured values become an
 * RSA public key spec, a token, a user id and a version. Within each callback the properties are
 * tried in a fixed order, and the first handleElement or handleElementValue call that returns true
 * ends the callback. Until that closing tag is seen, getResults, getToken and getUser return null.
 */
package MITI.bridges.Tableau.Import.server;

import MITI.bridges.Tableau.Objects.TableauServerHandlerBase;

import java.math.BigInteger;
import java.security.spec.RSAPublicKeySpec;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AuthenticateResponseHandler extends
      TableauServerHandlerBase<RSAPublicKeySpec>
{
   public AuthenticateResponseHandler()
   { 
   }

   /**
    * Each property is created with element names beginning at authinfo; userId and product_version
    * go one level deeper, under user and version.
    */
   private final TableauServerHandlerProperty modulus = new TableauServerHandlerProperty("authinfo", "modulus");
   private final TableauServerHandlerProperty exponent = new TableauServerHandlerProperty("authinfo", "exponent");
   private final TableauServerHandlerProperty authenticity_token = new TableauServerHandlerProperty("authinfo", "authenticity_token");
   private final TableauServerHandlerProperty userId = new TableauServerHandlerProperty("authinfo", "user", "id");
   private final TableauServerHandlerProperty product_version= new TableauServerHandlerProperty("authinfo", "version", "product_version");
   /**
    * Stays null until endElementImpl sees authinfo close, so a reply without that element leaves
    * getResults returning null.
    */
   private RSAPublicKeySpec result;
   private String token;
   String user;
   String version;

   @Override
   protected void startElementImpl(String uri, String localName,
         String qName, Attributes attributes) throws SAXException
   {
      if (handleElement(qName, modulus, attributes))
      {
         return;
      }
      if (handleElement(qName, exponent, attributes))
      {
         return;
      }
      if (handleElement(qName, authenticity_token, attributes))
      {
         return;
      }
      if (handleElement(qName, userId, attributes))
      {
         return;
      }
      if (handleElement(qName, product_version, attributes))
      {
         return;
      }
   }

   @Override
   protected void charactersImpl(final char[] ch, final int start, 
         final int length)
   {
      if (handleElementValue(ch, start, length, modulus))
      {
         return;
      }
      if (handleElementValue(ch, start, length, exponent))
      {
         return;
      }
      if (handleElementValue(ch, start, length, authenticity_token))
      {
         return;
       }
      if (handleElementValue(ch, start, length, userId))
      {
         return;
      }
      if (handleElementValue(ch, start, length, product_version))
      {
         return;
      }
   }

   @Override
   protected void endElementImpl(final String uri, final String localName,
         final String qName) throws SAXException
   {
      if (qName.equals("authinfo")) 
      {
         // Both values are parsed as hexadecimal, so a modulus text of "0A1" gives 161. Text that
         // isn't hex makes BigInteger throw NumberFormatException, which propagates out of
         // endElementImpl as an unchecked exception.
         result = new RSAPublicKeySpec(
               new BigInteger(modulus.getValue(), 16), new BigInteger(exponent.getValue(),
                     16));
         
         token = authenticity_token.getValue();
         user  = userId.getValue();
         version = product_version.getValue();
         return;
      }
   }

   @Override
   public RSAPublicKeySpec getResults()
   {
      return result;
   }

   public String getToken()
   {
      return token;
   }

   public String getUser()
   {
      return user;
   }
}
