package MITI.bridges.sas.bi.Import;

import MITI.MIRException;
import MITI.bridges.sas.bi.Import.SasContainers.SasDataReader;
import MITI.bridges.sas.bi.Import.SasObjects.SasObjectBase;
import MITI.messages.MIRSasBi.MBI_SASBI;

import com.sas.metadata.remote.CMetadata;
import com.sas.metadata.remote.MdException;
import com.sas.metadata.remote.MdFactoryImpl;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.rmi.RemoteException;
import java.util.Collections;
import java.util.List;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.NO_PERMISSION;

/**
 * Wraps one metadata factory and its connection; apart from factory initialization, the methods log
 * and print failures and return a fallback instead of throwing, so callers must check return values.
 */
public class SASManager {

   /**
    * Set only by initializeFactory, which must run before any other method, or those methods
    * dereference null; it also stays null if the constructor throws.
    */
   private MdFactoryImpl _factory;

   private final OutputStream _outputStream;

   /**
    * 
    * Constructor of SASManager
    * 
    * @param i_OutputStream
    *           - SAS output stream
    */
   public SASManager(OutputStream i_OutputStream)
   {
      this._outputStream = i_OutputStream;
   }

   /**
    * 
    * Initializes the factory.
    * 
    */
   public void initializeFactory()
   {
      // A failure here is printed and rethrown, since the manager cannot work without a factory.
      try {
         this._factory = new MdFactoryImpl(false);
         // Debug and log output of the factory is disabled.
         if (false) {
            this._factory.setDebug(false);
            this._factory.setLoggingEnabled(false);
            this._factory.getUtil().setOutputStream(this._outputStream);
            this._factory.getUtil().setLogStream(this._outputStream);
         }
      } catch (final Exception e) {
         e.printStackTrace();
         throw new IllegalStateException(e);
      }
   }

   /**
    * 
    * Connects to the MDS server.
    * 
    * @param i_Host
    *           - the host name
    * @param i_Port
    *           - the port
    * @param i_User
    *           - the user name
    * @param i_Password
    *           - the user password
    * @return true if connects OK
    */
   public boolean connectToServer(String i_Host, String i_Port, String i_User, String i_Password)
   {
      // Stays false for every caught failure; the return value is the caller's only failure
      // signal.
      boolean isConnected = false;

      try {
         this._factory.getConnection().makeOMRConnection(i_Host, i_Port, i_User, i_Password);
         isConnected = true;
      } catch (final MdException se) {
         // With a cause, the SAS severity and message are logged when a severity exists, and
         // communication or permission causes also log the localized message; without a cause only
         // the localized message is logged.
         final Throwable cause = se.getCause();
         if (cause != null) {
            final String sasMessageSeverity = se.getSASMessageSeverity();
            final String sasMessage = se.getSASMessage();
            if (sasMessageSeverity != null) {
               MBI_SASBI.WRN_GENERAL.log(sasMessageSeverity + ": " + sasMessage);
            }
            if (cause instanceof COMM_FAILURE) {
               // Exception Related to CONNECTION Issues
               // For example: wrong server name etc...
               MBI_SASBI.WRN_GENERAL.log(se.getLocalizedMessage());
            }
            else if (cause instanceof NO_PERMISSION) {
               // Exception Related to Authentication Issues
               MBI_SASBI.WRN_GENERAL.log(se.getLocalizedMessage());
            }

         } else {
            MBI_SASBI.WRN_GENERAL.log(se.getLocalizedMessage());
         }
         se.printStackTrace();
      } catch (final RemoteException re) {
         re.printStackTrace();
      }
      return isConnected;
   }

   /**
    * 
    * Gets all repositories from the MDS server.
    *
    * @return the list of repositories, if found, otherwise an empty list.
    */

   public List<CMetadata> getAllRepositories()
   {
      try {
         // Any failure yields an empty list, so an empty result does not distinguish "no
         // repositories" from "query failed".
         return this._factory.getOMIUtil().getRepositories();

      } catch (final Exception ex) {
         ex.printStackTrace();
         MBI_SASBI.WRN_GENERAL.log(String.format("%s: %s", ex.getMessage(), getStackTrace(ex)));
      }
      // The shared empty list is immutable; callers must not add to it.
      return Collections.<CMetadata> emptyList();
   }

   /**
    * 
    * Read data from the server
    *
    * @param i_Reader
    *           - the data reader
    * @param i_RepoId
    *           - the repository Uid
    * @throws MIRException
    */
   public <T extends SasObjectBase> void readData(SasDataReader<T> i_Reader, String i_RepoId) throws MIRException
   {
      // Every Exception from the reader is caught and logged here, so this method returns normally
      // for them.
      try {
         i_Reader.readData(i_RepoId, this._factory);

      } catch (final Exception ex) {
         ex.printStackTrace();
         MBI_SASBI.WRN_GENERAL.log(String.format("%s: %s", ex.getMessage(), getStackTrace(ex)));
      }

   }

   /**
    * Renders the full stack trace as text so it can be embedded in a log message.
    */
   public static String getStackTrace(Throwable aThrowable)
   {
      final StringWriter result = new StringWriter();
      final PrintWriter printWriter = new PrintWriter(result);
      aThrowable.printStackTrace(printWriter);
      return result.toString();
   }

}
