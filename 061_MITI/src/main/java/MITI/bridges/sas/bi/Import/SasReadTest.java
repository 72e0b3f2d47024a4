/*
 * Fetches the metadata of one fixed transformation from the server, turns the returned DOM into
 * text and writes that text to a fixed local file. A single shared instance is handed out by
 * getInstance. readData opens an object store first and disposes of it in a finally block, so each
 * path out of the metadata read releases it.
 */
package MITI.bridges.sas.bi.Import;

import MITI.MIRException;
import MITI.bridges.sas.bi.Import.SasContainers.SasDataReader;
import MITI.bridges.sas.bi.Import.SasObjects.SasObjectBase;

import com.sas.metadata.remote.MdException;
import com.sas.metadata.remote.MdFactoryImpl;
import com.sas.metadata.remote.MdObjectStore;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.rmi.RemoteException;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

public class SasReadTest implements SasDataReader<SasObjectBase> {

   /**
    * Created eagerly; with the private constructor, no other instance can exist.
    */
   private static SasReadTest _instance = new SasReadTest();

   private SasReadTest()
   {
   }

   public static SasReadTest getInstance()
   {
      return _instance;
   }

   @Override
   public void readData(String i_Id, MdFactoryImpl i_ServerFactory) throws RemoteException, MdException, MIRException
   {
      // A null or empty id skips all work, including creating the object store; otherwise the id
      // is not used in the query.
      if ((i_Id != null) && (i_Id.length() != 0)) {
         final MdObjectStore objectStore = i_ServerFactory.createObjectStore();
         try {
         // The request XML is a constant, so the same object is fetched whatever repository id is
         // passed.
         final String s = "<Transformation Id=\"A5B7YQWY.B10002JA\"/>";
         final Document metaData = i_ServerFactory.getOMIUtil().getMetadata(s, 259);
         final String documentText = getStringFromDocument(metaData);

         BufferedWriter out = null;

         try {
            out = new BufferedWriter(new FileWriter("d:\\test.txt"));
            out.write(documentText);
            out.close();
         } catch (final IOException e) {
            e.printStackTrace();
         } finally {
            if (out != null) {
               try {
                  out.close();
               } catch (final IOException e) {
                  e.printStackTrace();
               }
            }
         }

         } finally {
         // Runs in finally so the store is released even when getMetadata throws.
         objectStore.dispose();
         }
      }
   }

   // Get a string from a DOM document
   private static String getStringFromDocument(Document doc)
   {
      try {
         final DOMSource domSource = new DOMSource(doc);
         final StringWriter writer = new StringWriter();
         final StreamResult result = new StreamResult(writer);
         final TransformerFactory tf = TransformerFactory.newInstance();
         final Transformer transformer = tf.newTransformer();
         transformer.transform(domSource, result);
         return writer.toString();
      } catch (final TransformerException ex) {
         ex.printStackTrace();
         // On a transform failure the caller gets null instead of an exception.
         return null;
      }
   }

}
