/*
 * Downloads a document's native content from its info object into the task's native resource file,
 * choosing the method by native type. For "Document", the first remote file in the object's file
 * list is downloaded; for "Analytic", the string held in the SI_DATA property is written out as an
 * XML file. Any failure clears the inherited success flag and stores the exception. download
 * returns that flag, and displayErrorMessage logs an error that matches the type.
 */
package MITI.bridges.bo.repository.Import;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.concurrent.DownloadTask;
import MITI.messages.MIRBoRepositoryCommon.MBI_BOREP;
import MITI.sdk.MIRFolderContent;

import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.occa.infostore.IFile;
import com.crystaldecisions.sdk.occa.infostore.IFiles;
import com.crystaldecisions.sdk.occa.infostore.IInfoObject;
import com.crystaldecisions.sdk.occa.infostore.IRemoteFile;
import com.crystaldecisions.sdk.properties.IProperties;
import com.crystaldecisions.sdk.properties.IProperty;

import java.io.File;
import java.io.IOException;

//==============================================================================
/**
 * Task for downloading Deski and Analytics Documents.
 */
public class BoDownloadTask extends DownloadTask {
   /** obj */
   private IInfoObject obj;
   /** content */
   private MIRFolderContent content;

   //============================================================================
   /**
    * Ctor.
    *
    * @param resourceFile MIMBCacheResourceFile
    * @param obj IInfoObject
    * @param content MIRFolderContent
    */
   public BoDownloadTask(MIMBCacheResourceFile resourceFile, IInfoObject obj,
                         MIRFolderContent content) {
      super(resourceFile);

      this.obj = obj;
      this.content = content;
   }

   //============================================================================
   @Override
   public boolean download() throws Exception {
      String nativeType = content.getNativeType();

      if (nativeType.equals("Document")) {
         downloadDeskiDocument();
      } else if (nativeType.equals("Analytic")) {
         downloadAnalyticDocument();
      }

      // Other native types write nothing here and return success unchanged.
      return success;
   }
   //============================================================================
   /**
    * Find the first remote file of the Deski Document
    *
    * @return IRemoteFile
    */
   private IRemoteFile getDeskiDocumentFile() {
      IRemoteFile fComponent = null;

      try {
         IFiles files = obj.getFiles();
         int count = files.size();
         // Stops at the first IRemoteFile. With none found the result is null, which is not a
         // failure by itself.
         for (int i = 0; i < count; ++i) {
            IFile iFile = (IFile)files.get(i);
            if (iFile instanceof IRemoteFile) {
               fComponent = (IRemoteFile)iFile;
               break;
            }
         }
      } catch (SDKException e) {
         // If the file list cannot be read, null is returned and the error is recorded.
         success = false;
         exception = e;
      }
      return fComponent;
   }
   //============================================================================
   /**
    * Download Deski Document
    */
   private void downloadDeskiDocument() {
      File file = nativeResource.getFile();

      IRemoteFile fComponent = getDeskiDocumentFile();

      // if we found the document component, download it into the native file
      if (fComponent != null) {
         try {
            fComponent.download(file.getAbsolutePath());
            fComponent.commit();
         } catch (SDKException e) {
            success = false;
            exception = e;
         }
      }

      // check file
      if (file.exists() == false || file.length() == 0) {
         // A missing or zero-length file fails the task even without an exception, for example
         // when no remote file was found or the download wrote nothing.
         success = false;
      }
   }
   //============================================================================
   /**
    * Download Analytic Document
    */
   private void downloadAnalyticDocument() {
      File file = nativeResource.getFile();

      String xmlSPEC = null;

      // get SI_DATA value from properties if any
      IProperties properties = obj.properties();

      // properties found
      if (properties != null) {
         // The property is looked up by name; a null property bag or a missing property leaves
         // xmlSPEC null.
         IProperty prop = properties.getProperty("SI_DATA");

         if (prop != null) {
            xmlSPEC = (String)prop.getValue();
         }
      }

      if (xmlSPEC != null) {
         try {
            MIRBridgeLib.writeXmlFile(xmlSPEC, file);
         } catch (IOException e) {
            success = false;
            exception = e;
         }
      } else {
         // A missing SI_DATA value counts as a failure with no exception recorded.
         success = false;
      }

      // check file
      if (file.exists() == false || file.length() == 0) {
         // The task also fails if the written file is missing or empty.
         success = false;
      }
   }

   @Override
   public void displayErrorMessage() {
      String msg = "";
      // The message stays empty for failures that recorded no exception, such as the empty-file
      // check.
      if (exception != null) {
         msg = exception.toString();
      }

      String nativeType = content.getNativeType();
      String nativeId = content.getNativeId();

      if (nativeType.equals("Document")) {
         MBI_BOREP.BOREPO_I_REPORTER_DOWNLOAD_ERROR.log(logger, exception, nativeId, msg);
      } else if (nativeType.equals("Analytic")) {
         MBI_BOREP.BOREPO_I_ANALYTIC_DOWNLOAD_ERROR.log(logger, exception, nativeId, msg);
      }
   }
}
