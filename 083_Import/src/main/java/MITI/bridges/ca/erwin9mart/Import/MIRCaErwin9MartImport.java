package MITI.bridges.ca.erwin9mart.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRCaErwin9Mart.MBI_ER9MM;
import MITI.messages.MIRCaErwin9Xml.MBI_ER9;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixManager;
import MITI.server.services.common.LogEvent;
import MITI.util.Exec;
import MITI.util.config.MimbConfiguration;
import MITI.util.file.FileUtil;
import MITI.util.log.BufferedLogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * Bridge interface to erwin Data Modeler, connecting to ModelMart.
 */
public abstract class MIRCaErwin9MartImport extends JavaBridge implements ModelTest, Browse
{
   /**
    * Extracted from the class resources into a temporary file by connect(), because cscript needs
    * a file path to run it.
    */
   private static final String SCRIPT_RESOURCE = "/CaErwin9Mart.js";
   private static final String NATIVE_TYPE_MART = "Mart";
   private static final String NATIVE_TYPE_LIBRARY = "Library";
   private static final String NATIVE_TYPE_MODEL = "Model";
   private static final String NATIVE_TYPE_TEMPLATE = "Template";

   private String bo_serverName;
   private String bo_serverPort;
   private boolean bo_useIIS;
   private boolean bo_useSSL;
   private String bo_applicationName;
   private String bo_authentication;
   private String bo_user;
   private String bo_password;
   private boolean bo_incrementalImport;
   private boolean bo_browseLibrariesOnly;
   private String bo_importUDPs;
   private String bo_importRlshName;
   private String bo_importColumnOrder;
   private String bo_importOwnerSchema;
   private String bo_importDiagrams;
   private String bo_moveEntities;
   private String bo_miscellaneous;
   private String bo_modelSelection;
   private String bo_repositorySubset;
   /**
    * multimodel decides two things: whether library folders get a native ID, and whether test()
    * accepts a library locator as an existing selection.
    */
   private List<String> selectedLocators = new ArrayList<String>(); protected boolean multimodel;

   private MIRLogger log = MIRLogger.getLogger();
   private boolean is64bitAvailable;
   private boolean is32bitAvailable;
   private File interpreter;
   private File script;
   /**
    * Flat list of every browsed model in browse order, across all libraries. Lookups scan it
    * linearly and return the first match.
    */
   private List<Model> models = new ArrayList<Model>();
   /**
    * Flat list of every browsed library, used for locator lookups. The tree itself is kept through
    * parentLibrary and Library.libraries.
    */
   private List<Library> libraries = new ArrayList<Library>();
   /**
    * Stays null until initializeCache runs, which only the run methods call. After browse() or
    * test(), Model.cacheErwinFile and cacheXmiFile therefore stay null.
    */
   private MIMBCache cache = null;

   private MIRDirectoryStructureModel directoryStructure;

   /**
    * A library from ModelMart
    */
   private static class Library
   {
      /**
       * The native ID of the library.
       */
      String nativeId;

      /**
       * The system masquerades library as folders.
       */
      MIRFolder folder;

      /**
       * Models in the masked library.
       */
      List<Model> models = new ArrayList<Model>();

      /**
       * Libraries in this library.
       */
      List<Library> libraries = new ArrayList<Library>();

      /**
       * Owning library.
       */
      Library parentLibrary;
   }

   /**
    * A model from ModelMart
    */
   private static class Model
   {
      /**
       * The native ID of the model.
       */
      String nativeId;

      /**
       * The GUID of the model.
       */
      String guid;

      /**
       * Backup copy of the resource. ".erwin" file.
       */
      MIMBCacheResourceFile cacheErwinFile;

      /**
       * The XMI cache file of the model.
       */
      MIMBCacheResourceFile cacheXmiFile;

      /**
       * The imported model.
       */
      MIRStoreModel model;

      /**
       * Container for the model.
       */
      MIRStoreContent content;

      /**
       * Creation Date of the Model
       */
      MIRDate creationDate;

      /**
       * Modification Date of the Model - can be Null!
       */
      MIRDate modificationDate;
   }

   /* Decode options. ***********************************************************/

   /**
    * Decode bridge options into fields for easy access.
    * @param options The bridge options.
    * @throws MIRException In case of error.
    */
   private void decodeOptions(BridgeOptions options) throws MIRException
   {
      // Get the fields.
      bo_serverName = options.getValue(MBI_ER9MM.BP_SERVER_NAME);
      bo_serverPort = options.getValue(MBI_ER9MM.BP_SERVER_PORT);
      bo_useIIS = options.getBooleanValue(MBI_ER9MM.BP_USE_IIS);
      bo_useSSL = options.getBooleanValue(MBI_ER9MM.BP_USE_SSL);
      bo_applicationName = options.getValue(MBI_ER9MM.BP_APPLICATION_NAME);
      bo_authentication = options.getValue(MBI_ER9MM.BP_AUTHENTICATION);
      bo_user = options.getValue(MBI_ER9MM.BP_USER_NAME);
      bo_password = options.getValue(MBI_ER9MM.BP_PASSWORD);
      bo_incrementalImport = options.getBooleanValue(BLIB.BP_INCREMENTAL_IMPORT);
      bo_browseLibrariesOnly = options.getValue(MBI_ER9MM.BP_BROWSE_MODE).equals(MBI_ER9MM.BP_BROWSE_MODE_ENUM_LIBRARIES.getText());
      bo_importUDPs = options.getValue(MBI_ER9.BP_IMPORT_UDPS);
      bo_importRlshName = options.getValue(MBI_ER9.BP_IMPORT_RELATIONSHIP_NAME);
      bo_importColumnOrder = options.getValue(MBI_ER9.BP_IMPORT_COLUMN_ORDER);
      bo_importOwnerSchema = options.getValue(MBI_ER9.BP_IMPORT_OWNER_SCHEMAS);
      bo_importDiagrams = options.getValue(MBI_ER9.BP_IMPORT_DIAGRAMS);
      bo_moveEntities = options.getValue(MBI_ER9.BP_MOVE_ENTITIES_TO_SUBJECT_AREAS);
      bo_miscellaneous = options.getValue(MBI_ER9.BP_MISCELLANEOUS);
   }

   /* Browse. *******************************************************************/

   /**
    * Retrieve and build directory structure model into a hierarchy of folders and contents from ModelMart.
    * @see MITI.bridges.javabridge.Browse#browse(java.lang.String,
    *      MITI.bridges.javabridge.BridgeOptions)
    */
   public MIRDirectoryStructureModel browse(String parameterId, BridgeOptions options) throws MIRException
   {
      // Decode the bridge options into fields.
      decodeOptions(options);

      // Browse Mart.
      try
      {
         // Make sure we can do this.
         connect();

         // Browse repository subset / model selection.
         if (parameterId.equals(MBI_ER9MM.BP_REPOSITORY_SUBSET.getParameterId()))
            browseMart(bo_browseLibrariesOnly);
         else if (parameterId.equals(MBI_ER9MM.BP_MODEL_SELECTION.getParameterId()))
            browseMart(false);
      }
      catch (IOException e)
      {
         throw new MIRException(MBI_ER9MM.MODELMART_ERROR.getMessage(e.getMessage()), e);
      }

      // Clean up.
      finally
      {
         // Get rid of the script when we're done.
         if (script != null)
            if (script.exists())
               script.delete();
      }

      // Return the top of the directory structure model.
      return directoryStructure;
   }

   /* Connect. ******************************************************************/

   /**
    * Determine what versions of the erwin Data Modeler API are installed, and prepare the interpreter and script.
    * @throws MIRException
    */
   private void connect() throws MIRException
   {
      // Identify the installation.
      MBI_ER9.DETECTING_INSTALLATION.log(log);

      // - Detect whether 64 or 32 bit ERwinApi is available.

      // Get the logger for the erwin API to make sure we report the errors relevant to that as a failure in case the command line returns nonzero.
      final MIRLogger erwinApiLogger = MIRLogger.getLogger("erwinApi"); 

      // Buffer the log messages from the erwin API instead of writing them to the bridge log.
      final BufferedLogEventHandler logHandler = new BufferedLogEventHandler();
      // Detaching every other handler keeps erwin API messages out of the bridge log. They are
      // replayed only when both detection probes fail.
      erwinApiLogger.removeAllHandlers();
      erwinApiLogger.addHandler(logHandler);

      // Run the detection checks.
      final File mimbHome = new File(MimbConfiguration.getBinPath());
      File erwinApi64 = new File(mimbHome, "ERwinApi64.exe");  // The 64 bit version.
      File erwinApi32 = new File(mimbHome, "ERwinApi.exe");    // The 32 bit version.
      // Both probes always run. The 64-bit result takes priority when the interpreter is chosen
      // below.
      is64bitAvailable = callERwinApiUtility(erwinApi64, erwinApiLogger);
      is32bitAvailable = callERwinApiUtility(erwinApi32, erwinApiLogger);

      // Provide update to the user about the API availability.
      if (is64bitAvailable)
         MBI_ER9.FOUND_INSTALLATION.log(log, "64");
      if (is32bitAvailable)
         MBI_ER9.FOUND_INSTALLATION.log(log, "32");
      if (!is64bitAvailable && !is32bitAvailable)
      {
         // Write the buffered logs to the CARA bridge log in case there's more information useful in support.
         final List<LogEvent> events = (List<LogEvent>) (List) logHandler.getEvents();
         for (final LogEvent event : events)
            log.log(event);
         logHandler.clear();

         throw new MIRException(MBI_ER9.CANNOT_DETECT_ERWIN_INSTALLATION.getMessage());
      }

      // - Detect what version of the interpreter is available.
      final String windir = System.getenv("SystemRoot");  // Environment variable specifying the path of the operating system
      // The cscript bitness must match the erwin API. On 64-bit Windows, System32 holds the 64-bit
      // binaries and SysWOW64 the 32-bit ones. On 32-bit Windows there is no SysWOW64, so System32
      // already holds the 32-bit cscript.
      if (is64bitAvailable)
      {
         // Get the 64 bit version from the System32 directory.
         interpreter = new File(windir, "System32/cscript.exe");
      }
      else if (is32bitAvailable)
      {
         // Get the 32 bit version from the SysWOW64 directory if it's available...
         interpreter = new File(windir, "SysWOW64/cscript.exe");
         // ...or fall back to the System32 version.
         if (!interpreter.exists())
            interpreter = new File(windir, "System32/cscript.exe");
      }
      // This is reached only when at least one API was found, so interpreter has been assigned.
      if (!interpreter.exists())
         throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(interpreter.getPath()));  // Make sure the interpreter exists.

      // - Retrieve the script.
      // Create a temporary file to put the script into.
      script = MIRBridgeLib.makeTempFile(new File(MimbConfiguration.getTempPath()), "CaErwin9Mart", ".js");
      // Retrieve the script to place in the temporary file.
      final InputStream is = getClass().getResourceAsStream(SCRIPT_RESOURCE);
      if (is == null)
         throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(SCRIPT_RESOURCE));  // Make sure we have a script to run.
      // - Open the script for writing.
      FileOutputStream fos = null;
      try
      {
         fos = new FileOutputStream(script);
      }
      catch (FileNotFoundException e)
      {
         try { is.close(); } catch (IOException ignored) {}
         throw new MIRException(BLIB.ERR_UNABLE_TO_OPEN_INPUT_FILE.getMessage(script.getPath(), e.getMessage()), e);
      }
      // - Copy the contents.
      try
      {
         // Plain 1024-byte chunked copy. Either stream is closed in the finally block, whatever
         // happens.
         byte[] buf = new byte[1024];
         int len;
         while ((len = is.read(buf, 0, 1024)) != -1)
            fos.write(buf, 0, len);
      }
      catch (IOException e)
      {
         // Not null here, because the stream for the same resource was already opened
         // successfully.
         final URL scriptUrl = getClass().getResource(SCRIPT_RESOURCE);
         final String message = BLIB.DBG_ERROR_COPYING_FILE.getMessage(scriptUrl.toString(), script.getPath());
         throw new MIRException(message, e);
      }
      finally
      {
         if (is != null)
            try { is.close(); } catch (IOException e) {}
         if (fos != null)
            try { fos.close(); } catch (IOException e) {}
      }
   }

   /**
    * Call the specified erwin API to determine whether it is available.
    * @param erwinApi The API file to execute.
    * @param logger The logger to use for messages/errors in case the exit code is non-zero.
    * @return <code>true</code> if success; <code>false</code> if failure.
    * @throws MIRException If a fatal error occurs.
    */
   private boolean callERwinApiUtility(File erwinApi, MIRLogger logger) throws MIRException
   {
      // Make sure the file exists.
      if (!erwinApi.exists())
      {
         BLIB.WRN_FILE_NOT_FOUND.log(logger, erwinApi.getPath());
         return false;
      }

      // Spawn the ERwinApi and wait for it to finish.
      final File tempPath = new File(MimbConfiguration.getTempPath());
      // Output is captured in memory and logged only when the probe fails.
      final ByteArrayOutputStream processStdOut = new ByteArrayOutputStream();  // Use these to capture output
      final ByteArrayOutputStream processStdErr = new ByteArrayOutputStream();  //   in case of error.
      // Only exit code 0 counts as available. Any nonzero code, or a failure to spawn, reports the
      // API as missing without throwing.
      final String[] command = new String[] { erwinApi.getPath(), "-version", "9" };
      final Map<String, String> env = null;
      boolean successful = true;
      int exitCode = 0;
      try
      {
         // Run it and see whether what we get back is acceptable.
         exitCode = Exec.exec(command, env, erwinApi.getParentFile(), new PrintStream(processStdOut), new PrintStream(processStdErr), FileUtil.UTF8);
         if (exitCode != 0)
         {
            BLIB.ERR_PROCESS_FAILED.log(logger, erwinApi.getPath(), exitCode);
            successful = false;
         }
      }
      catch (IOException e)
      {
         BLIB.ERR_FAILED_TO_SPAWN_PROCESS.log(logger, e, erwinApi.getPath(), "", e.getMessage());
         successful = false;
      }

      // Write output/error if not successful.  Give the user a hint as to what went wrong.
      if (!successful)
      {
         // Write the output from the process for future reference.
         if (processStdOut.size() > 0)
            BLIB.MSG_PROCESS_STDOUT.log(logger, processStdOut.toString());
         if (processStdErr.size() > 0)
            BLIB.MSG_PROCESS_STDERR.log(logger, processStdErr.toString());
      }

      // Return whether it's successful.
      return successful;
   }

   /* Browse support methods. ***************************************************/

   /**
    * Call the interpreter in order to browse a ModelMart.
    * @param interpreter The program to interpret the script.
    * @param script The script to interpret.
    * @param outputDirectory The file to write the ModelMart contents to.
    * @param logFile The log file to write messages to.
    * @param logger The logger to use for messages/errors in case the exit code is non-zero.
    * @return <code>true</code> if success; <code>false</code> if failure.
    */
   private boolean callBrowseScript(File interpreter, File script, File outputDirectory, File logFile, MIRLogger logger)
   {
      // Make sure the interpreter and script exist.
      if (!interpreter.exists())
      {
         BLIB.WRN_FILE_NOT_FOUND.log(logger, interpreter.getPath());
         return false;
      }
      if (!script.exists())
      {
         BLIB.WRN_FILE_NOT_FOUND.log(logger, script.getPath());
         return false;
      }

      // Spawn the Interpreter and wait for it to finish.
      final ByteArrayOutputStream processStdOut = new ByteArrayOutputStream();  // Use these to capture output
      final ByteArrayOutputStream processStdErr = new ByteArrayOutputStream();  //   in case of error.
      // The script reads these arguments by position, so their order and count must stay in step
      // with the "browse" function of the script.
      final String[] command =
         new String[]
         {
            interpreter.getPath()               // "cscript.exe" or whatever
          , "//E:jscript"                       // Use the JScript VM for this cscript instance.
          , "//Nologo"                          // Turn off the startup banner.
          , script.getPath()                    // The script that does the work.
          , "browse"                            // The function the script runs.
          , bo_serverName                       // The server name where the ModelMart is located.
          , bo_serverPort                       // The server port for the ModelMart.
          , bo_useIIS ? "True" : "False"        // Whether IIS is being used.
          , bo_useSSL ? "True" : "False"        // Whether the server application is using SSL.
          , bo_applicationName                  // The application name.
          , bo_authentication                   // The type of authentication to use for the connection.
          , bo_user                             // The user name to use for authentication to the ModelMart.
          , bo_password                         // The user password to use for authentication for the ModelMart.
          , outputDirectory.getPath()           // File to put the generated ModelMart contents into.
          , logFile.getPath()                   // File to write logfile messages to.
         };
      final Map<String, String> env = null;
      boolean successful = true;
      int exitCode = 0;
      try
      {
         // Run it and see whether what we get back is acceptable.
         exitCode = Exec.exec(command, env, interpreter.getParentFile(), new PrintStream(processStdOut), new PrintStream(processStdErr), FileUtil.UTF8);
         if (exitCode != 0)
         {
            BLIB.ERR_PROCESS_FAILED.log(logger, interpreter.getPath(), exitCode);
            successful = false;
         }
      }
      catch (IOException e)
      {
         BLIB.ERR_FAILED_TO_SPAWN_PROCESS.log(logger, e, interpreter.getPath(), "", e.getMessage());
         successful = false;
      }

      // Write output if not successful.  Give the user a hint as to what went wrong.
      if (!successful)
      {
         // Write the output from the process for future reference.
         if (processStdOut.size() > 0)
            BLIB.MSG_PROCESS_STDOUT.log(logger, processStdOut.toString());
         if (processStdErr.size() > 0)
            BLIB.MSG_PROCESS_STDERR.log(logger, processStdErr.toString());
      }

      // Return whether it's successful.
      return successful;
   }

   /**
    * Call the interpreter in order to save a model from a ModelMart.
    * @param interpreter The program to interpret the script.
    * @param script The script to interpret.
    * @param nativeId The native ID of the model to save from the ModelMart.
    * @param outputFile The file to save the ModelMart model to.
    * @param logFile The log file to write messages to.
    * @param logger The logger to use for messages/errors in case the exit code is non-zero.
    * @return <code>true</code> if success; <code>false</code> if failure.
    */
   private boolean callSaveScript(File interpreter, File script, String nativeId, File outputFile, File logFile, MIRLogger logger)
   {
      // Make sure the interpreter and script exist.
      if (!interpreter.exists())
      {
         BLIB.WRN_FILE_NOT_FOUND.log(logger, interpreter.getPath());
         return false;
      }
      if (!script.exists())
      {
         BLIB.WRN_FILE_NOT_FOUND.log(logger, script.getPath());
         return false;
      }

      // Spawn the Interpreter and wait for it to finish.
      final ByteArrayOutputStream processStdOut = new ByteArrayOutputStream();  // Use these to capture output
      final ByteArrayOutputStream processStdErr = new ByteArrayOutputStream();  //   in case of error.
      // The script reads these arguments by position; nativeId is last for the "download"
      // function. Their order must stay in step with the script.
      final String[] command =
         new String[]
         {
            interpreter.getPath()               // "cscript.exe" or whatever
          , "//E:jscript"                       // Use the JScript VM for this cscript instance.
          , "//Nologo"                          // Turn off the startup banner.
          , script.getPath()                    // The script that does the work.
          , "download"                          // The function the script runs.
          , bo_serverName                       // The server name where the ModelMart is located.
          , bo_serverPort                       // The server port for the ModelMart.
          , bo_useIIS ? "True" : "False"        // Whether IIS is being used.
          , bo_useSSL ? "True" : "False"        // Whether the server application is using SSL.
          , bo_applicationName                  // The application name.
          , bo_authentication                   // The type of authentication to use for the connection.
          , bo_user                             // The user name to use for authentication to the ModelMart.
          , bo_password                         // The user password to use for authentication for the ModelMart.
          , outputFile.getPath()                // File to put the ModelMart model into.
          , logFile.getPath()                   // File to write logfile messages to.
          , nativeId                            // The native ID of the model to save from the ModelMart.
         };
      final Map<String, String> env = null;
      boolean successful = true;
      int exitCode = 0;
      try
      {
         // Run it and see whether what we get back is acceptable.
         exitCode = Exec.exec(command, env, interpreter.getParentFile(), new PrintStream(processStdOut), new PrintStream(processStdErr), FileUtil.UTF8);
         if (exitCode != 0)
         {
            BLIB.ERR_PROCESS_FAILED.log(logger, interpreter.getPath(), exitCode);
            successful = false;
         }
      }
      catch (IOException e)
      {
         BLIB.ERR_FAILED_TO_SPAWN_PROCESS.log(logger, e, interpreter.getPath(), "", e.getMessage());
         successful = false;
      }

      // Write output if not successful.  Give the user a hint as to what went wrong.
      if (!successful)
      {
         // Write the output from the process for future reference.
         if (processStdOut.size() > 0)
            BLIB.MSG_PROCESS_STDOUT.log(logger, processStdOut.toString());
         if (processStdErr.size() > 0)
            BLIB.MSG_PROCESS_STDERR.log(logger, processStdErr.toString());
      }

      // Return whether it's successful.
      return successful;
   }

   /* ModelMart. ****************************************************************/

   /**
    * Browse the ModelMart, creating the directory structure recursively.
    * @param browseLibrariesOnly <code>true</code> to skip reading in the Models and just read in the Libraries.
    */
   private void browseMart(boolean browseLibrariesOnly) throws MIRException, IOException
   {
      // Browse Mart.
      // Create a temporary file and logger that we'll use temporarily.
      final File tempPath = new File(MimbConfiguration.getTempPath());
      // Both temporary files are deleted in the finally block below, even when the script or the
      // parse fails. The error log file is never read back.
      final File browseFile2 = MIRBridgeLib.makeTempFile(tempPath, "CaMart9", ".xml");
      final File errfile = MIRBridgeLib.makeTempFile(tempPath, "erwin", ".log");
      // Browse the ModelMart, getting the documentation in XML to the temp file.
      try
      {
         // A failed script gives one generic connection error with no detail. Process output has
         // already been sent to the bridge log.
         if (!callBrowseScript(interpreter, script, browseFile2, errfile, log))
            throw new MIRException(MBI_ER9MM.CANNOT_CONNECT_TO_MODELMART.getMessage(""));
         final MIRDOM browseDOM2 = new MIRDOM();
         MIRDOMElement rootElement2 = browseDOM2.parseFile(browseFile2, log);

         // Top element should be a mart.
         if (rootElement2.getTagName().equals("mart"))
         {
            // Process all directories and directory units.
            directoryStructure = new MIRDirectoryStructureModel();
            // When the root tag is not "mart", nothing is built here and directoryStructure keeps
            // its earlier value, which is null on first use.
            directoryStructure.setName(rootElement2.getAttribute("name"));
            directoryStructure.setNativeType(NATIVE_TYPE_MART);
            directoryStructure.setImportDate(MIRDate.getCurrentDate());
            directoryStructure.setType((byte) 2);

            List<MIRDOMElement> directories = rootElement2.getElements("directory");
            if (directories != null)
               for (MIRDOMElement child2 : directories)
                  browseLibrary(null, child2, browseLibrariesOnly);
            // Models directly under the mart are browsed even when browseLibrariesOnly is true.
            // The flag only affects models inside libraries.
            List<MIRDOMElement> directoryUnits = rootElement2.getElements("directoryUnit");
            if (directoryUnits != null)
               for (MIRDOMElement child2 : directoryUnits)
                  browseModel(null, child2);

            // Create a metadata origin record for the directory structure.
            final MIRMetadataOrigin md = generateMetadataOrigin();
            md.setFormatName("API");
            md.setSource(bo_serverName);
            md.setEncoding(BLIB.BP_ENCODING_ENUM_UTF_8.getId());
            md.setProfileId(ProfileIds.CA_ERWIN_DATA_MODELER__MART);
            directoryStructure.addMetadataOrigin(md);
         }
      }

      // Clean up at the end.
      finally
      {
         // Runs even when the script or the parse fails.
         browseFile2.delete();
         errfile.delete();
      }
   }

   /**
    * Browse the library and its contents. Recursively include nested libraries.
    * @param parentLibrary The parent library.
    * @param libElement The library element to browse into.
    * @param browseLibrariesOnly <code>true</code> to skip reading in the Models and just read in the Libraries.
    */
   private void browseLibrary(Library parentLibrary, MIRDOMElement libElement, boolean browseLibrariesOnly) throws IOException
   {
      final String libraryName = libElement.getAttribute("name");
      final String description = libElement.getAttribute("description");
      // The library locator is stored without its query part, so it can be matched against model
      // locators and the selected locators.
      final String libLocator = truncateLocator(libElement.getAttribute("locator"));

      // Add the library.
      final MIRFolder folder = new MIRFolder();
      folder.setName(libraryName);
      folder.setDescription(description);
      folder.setNativeType(NATIVE_TYPE_LIBRARY);
      // The folder gets a native ID only in multimodel mode. Library.nativeId below is always set,
      // because lookups depend on it.
      if(multimodel)
      folder.setNativeId(libLocator);
      if (parentLibrary != null)
         parentLibrary.folder.addFolderContentUniqueName(folder);
      else
         directoryStructure.addFolderContentUniqueName(folder);

      Library thisLibrary = new Library();
      thisLibrary.folder = folder;
      thisLibrary.nativeId = libLocator;
      thisLibrary.parentLibrary = parentLibrary;
      if (parentLibrary != null)
         parentLibrary.libraries.add(thisLibrary);
      // Every library is registered in the flat list, nested or not, so lookupLibraryByNativeId
      // can find it at any depth.
      libraries.add(thisLibrary);

      // Process nested libraries.
      List<MIRDOMElement> directories = libElement.getElements("directory");
      if (directories != null)
         for (MIRDOMElement child2 : directories)
            browseLibrary(thisLibrary, child2, browseLibrariesOnly);

      // Process models.
      if (!browseLibrariesOnly)
      {
         List<MIRDOMElement> directoryUnits = libElement.getElements("directoryUnit");
         if (directoryUnits != null)
            for (MIRDOMElement child2 : directoryUnits)
               browseModel(thisLibrary, child2);
      }
   }

   /**
    * Browse the model information and add it to the document/import lists if it should be included.
    * @param thisLibrary The library containing this model, or <code>null</code> if not in a library.
    * @param modelElement The model element to add.
    */
   private void browseModel(Library thisLibrary, MIRDOMElement modelElement) throws IOException
   {
      final String modelLocator = modelElement.getAttribute("locator");
      final String truncatedLocator = truncateLocator(modelLocator);

      // A model selection takes precedence over a repository subset. Only one filter applies, and
      // with neither set every model is kept.
      if (bo_modelSelection != null && !bo_modelSelection.isEmpty())
      {
         // skip the model if model selection was specified but doesn't match the selected model
         if (compareLocators(truncatedLocator, bo_modelSelection) == false)
            return;
      }
      else if (bo_repositorySubset != null && !bo_repositorySubset.isEmpty())
      {
         // skip the model if it isn't part of the repository subset.
         boolean found = false;
         for (int i = 0; i < selectedLocators.size(); ++i)
         {
            String locator = selectedLocators.get(i);
            if (compareLocators(truncatedLocator, locator))
            {
               found = true;
               break;
            }

            // when a library is defined as the selected locator, we want to keep all the models below it.
            Library lib = thisLibrary;
            while (lib != null)
            {
               if (compareLocators(lib.nativeId, locator))
               {
                  found = true;
                  break;
               }
               lib = lib.parentLibrary;
            }
            
            // Leaves the outer loop once a match was found by the ancestor walk.
            if (found)
               break;
         }

         if (found == false)
            return;
      }

      // Get useful information off the element.
      final String modelName = modelElement.getAttribute("name");
      final String description = modelElement.getAttribute("description");
      final MIRDate creationDate = new MIRDate(modelElement.getAttribute("creationDate"));
      final MIRDate modificationDate = new MIRDate(modelElement.getAttribute("lastModification"));
      // With isTemplate fixed at false, content always gets NATIVE_TYPE_MODEL.
      final boolean isTemplate = false; // Templates are not identified yet.

      // Log which model we have.
      MBI_ER9MM.DETECTED_MODEL.log(log, truncatedLocator, creationDate.toString(), modificationDate.toString());

      // Create the resource model.
      final MIRStoreContent content = new MIRStoreContent();
      content.setName(modelName);
      if (isTemplate)
         content.setNativeType(NATIVE_TYPE_TEMPLATE);
      else
         content.setNativeType(NATIVE_TYPE_MODEL);
      // The query part is dropped, so the native ID is the same no matter which query parameters
      // the Mart returns.
      content.setNativeId(truncatedLocator);
      content.setDescription(description);
      if (thisLibrary != null)
         thisLibrary.folder.addFolderContentUniqueName(content);
      else
         directoryStructure.addFolderContentUniqueName(content);

      // content.setLastModificationTime      
      if (!modificationDate.isNull())
         content.setLastModificationTime(modificationDate);
      else if (!creationDate.isNull())
         content.setLastModificationTime(creationDate);
      else
         content.setLastModificationTime(MIRDate.getCurrentDate());

      // Create the model acquisition information.
      final Model modelInfo = new Model();
      modelInfo.content = content;
      modelInfo.nativeId = truncatedLocator;
      // The GUID comes from the full locator, because it lives in the query part that
      // truncateLocator removes.
      modelInfo.guid = getGuid(modelLocator);

      // model.setCreationTime      
      modelInfo.creationDate = creationDate;

      // model.setModificationTime
      modelInfo.modificationDate = modificationDate;

      // backup files kept in the cache.
      if (cache != null)
      {
         // The time passed here is the one chosen above: modification date, else creation date,
         // else the current date.
         modelInfo.cacheErwinFile = cache.getNativeFile(truncatedLocator, content.getLastModificationTime(), "erwin");
         modelInfo.cacheXmiFile = cache.getXmiFile(truncatedLocator, content.getLastModificationTime());
      }

      // Every model that passes the filters is added here, whether or not it sits in a library.
      models.add(modelInfo);

      // Make sure library knows about the model.
      if (thisLibrary != null)
         thisLibrary.models.add(modelInfo);
   }

   /**
    * Remove the transport and the host from the locator.
    */
   private String removeLocatorPrefix(String locator)
   {
      String prefixRemoved = locator;

      // Remove transport.
      if (prefixRemoved.startsWith(protocol1))
         prefixRemoved = prefixRemoved.substring(protocol1.length());
      else if (prefixRemoved.startsWith(protocol2))
         prefixRemoved = prefixRemoved.substring(protocol2.length());
      // Remove the host.
      int i1 = prefixRemoved.indexOf("/");
      if (i1 != -1)
         prefixRemoved = prefixRemoved.substring(i1 + 1);

      return prefixRemoved;
   }

   /**
    * Compare two locators.
    * They can have differences in the transport and host and still be considered equal.
    */
   private boolean compareLocators(String locator1, String locator2)
   {
      return removeLocatorPrefix(locator1).equals(removeLocatorPrefix(locator2));
   }

   /**
    * Remove the ? and everything after it from the locator.
    */
   private String truncateLocator(String locator)
   {
      // Drop everything that appears after the ?.
      int idx = locator.indexOf('?');
      String result;
      if (idx != -1)
         result = locator.substring(0, idx);
      else
         result = locator;
      return result;
   }

   /**
    * Pull the GUID out of the locator, but leave the rest of the locator.
    */
   private String getGuid(String locator)
   {
      String guid = "";

      // Returns "" when there is no "?" or neither field is present. Callers treat an empty GUID
      // as "no GUID".
      int idx1 = locator.indexOf("?");
      if (idx1 != -1)
      {
         // GUID ID is embeded as a query parameter.  Could be either:
         // Model Id=<guid>
         // -or-
         // modelLongId=<guid>
         int fieldLen = -1;
         int idx2 = locator.indexOf("Model Id=", idx1);
         if (idx2 != -1)
            fieldLen = "Model Id=".length();
         if (idx2 == -1)
         {
            // Here idx2 is -1, and String.indexOf treats a negative start as 0, so this search
            // covers the whole locator.
            idx2 = locator.indexOf("modelLongId=", idx2);
            if (idx2 != -1)
               fieldLen = "modelLongId=".length();
         }
         if (idx2 != -1)
         {
            // The value ends at the first "&", else at the first ";", else at the end of the
            // string. For example, "...?Model Id= ABC &v=1" gives " ABC ", which is trimmed to
            // "ABC".
            int idx = locator.indexOf("&", idx2);
            if (idx == -1)
               idx = locator.indexOf(";", idx2);
            if (idx == -1)
               guid = locator.substring(idx2 + fieldLen);
            else
               guid = locator.substring(idx2 + fieldLen, idx);
         }
      }
      return guid.trim();
   }

   /**
    * Split the repository subset into the selected locators.
    */
   private void parseSelectionLocators()
   {
      // bo_repositorySubset must not be null here. Blank entries are skipped, but kept entries are
      // not trimmed. For example, "a;;b" gives ["a", "b"].
      if (!bo_repositorySubset.isEmpty())
      {
         String[] temp = bo_repositorySubset.split(";");
         if (temp != null)
         {
            for (String value : temp)
            {
               if (value != null)
               {
                  if (!value.trim().isEmpty())
                     selectedLocators.add(value);
               }
            }
         }
      }
   }

   /**
    * Matches through compareLocators, so host and protocol case are ignored. The first match in
    * browse order wins.
    */
   private Model lookupModelByNativeId(String nativeId)
   {
      for (Model model : models)
      {
         if (compareLocators(model.nativeId, nativeId))
            return model;
      }
      return null;
   }

   private Library lookupLibraryByNativeId(String nativeId)
   {
      for (Library lib : libraries)
      {
         if (compareLocators(lib.nativeId, nativeId))
            return lib;
      }
      return null;
   }

   /**
    * Lookup a model using only the GUID.
    */
   private Model lookupModelByGUID(String guid)
   {
      for (Model model : models)
      {
         // Case-insensitive match. Callers pass a non-empty GUID, so models without a GUID never
         // match.
         if (model.guid != null && model.guid.equalsIgnoreCase(guid))
            return model;
      }

      return null;
   }

   /* Import. *******************************************************************/

   /**
    * Common initialization before Import Content and Run.
    */
   private void initializeCache() throws IOException
   {
      String target = "";
      // A non-incremental import resets the XMI cache.
      if (!bo_incrementalImport)
         MIMBCache.setResetXmiCache(true);

      // What key do we use for the XMI cache?
      // Create a key using values of parameters that affect the model that could change.
      // The .erwin file copy only needs to change when the ModelMart changes.
      target = "CaMart9Import";
      String key = "";

      // Here's the connection to the ModelMart.
      key += bo_serverName + ";" + bo_serverPort + ";" + bo_applicationName;
      // The key is the connection on one line, then the transform options on the next. For
      // example: "srv;port;app\nudps;rlsh;col;owner;diag;move;". Changing any of these values
      // gives a different cache key.
      key += "\n";

      // Add the important parameters that affect how the ModelMart content is transformed to get a consistent cache.
      key += bo_importUDPs + ";";
      key += bo_importRlshName + ";";
      key += bo_importColumnOrder + ";";
      key += bo_importOwnerSchema + ";";
      key += bo_importDiagrams + ";";
      key += bo_moveEntities + ";";

      final int storeTransformVersion = 3;
      final int cacheCRC32 = 0;
      cache = new MIMBCache(target, key, storeTransformVersion, cacheCRC32);
   }

   /**
    * Download a model from ModelMart into the native file cache.
    * @param model The model to download.
    * @return <code>true</code> if the model is available in the cache; <code>false</code> if failure.
    */
   private boolean saveModel(Model model) throws MIRException
   {
      // try to save the file
      MBI_ER9MM.RETRIEVING_MODEL.log(log, model.nativeId);
      // A .erwin file already in the cache is not downloaded again. The model counts as available
      // without contacting the Mart.
      if (!model.cacheErwinFile.isWritten())
      {
         String nativeId = model.nativeId;

         // Create a logger that we'll use temporarily.
         final File errfile = MIRBridgeLib.makeTempFile(new File(MimbConfiguration.getTempPath()), "erwin", ".log");
         try
         {
            if (!callSaveScript(interpreter, script, nativeId, model.cacheErwinFile.getFile(), errfile, log))
            {
               MBI_ER9MM.COULD_NOT_RETRIEVE_MODEL.log(log, model.nativeId, "");
               return false;
            }
            try
            {
               // The file is marked written only after the script succeeds. A failure to mark it
               // is reported as a retrieval failure.
               model.cacheErwinFile.setWritten();
            }
            catch (IOException e)
            {
               MBI_ER9MM.COULD_NOT_RETRIEVE_MODEL.log(log, e, model.nativeId, e.getMessage());
               return false;
            }
         }
         finally
         {
            // The temporary log is deleted on every path, including early returns.
            errfile.delete();
         }
      }
      return true;
   }

   private void saveModels(Library library) throws MIRException
   {
      for (final Model model : library.models)
      {
         if (!saveModel(model))
         {
            // The failed model's content is deleted and nulled, so later loops skip it.
            model.content.delete();
            model.content = null;
         }
      }

      // Recursion covers all nested libraries of a selected library.
      for (final Library lib : library.libraries)
         saveModels(lib);
   }

   /**
    * Import the model that has been saved off via the MIMB import process.
    * @param model The model to import.
    * @param failOnError Whether failures to import should be considered failures and throw an exception.
    */
   private void importModel(Model model, boolean failOnError) throws MIRException
   {
      // Parse the .erwin file using task-localized erwin API.
      MBI_ER9MM.IMPORTING_MODEL.log(log, model.nativeId);
      // A cached XMI file is reused, and the erwin conversion task runs only when the file is
      // missing.
      if (!model.cacheXmiFile.isWritten())
      {
         final File erwinFile = model.cacheErwinFile.getFile();
         final ERwinMIMBTask task = new ERwinMIMBTask(erwinFile, model.nativeId, model.cacheXmiFile, bo_importUDPs, bo_importRlshName, bo_importColumnOrder, bo_importOwnerSchema,
            bo_importDiagrams, bo_moveEntities, bo_miscellaneous);
         task.call();
         if (!task.isSuccessful())
         {
            // With failOnError false, a failed conversion only logs, and model.model stays null,
            // so the model is not counted by the caller.
            if (failOnError)
               throw new MIRException(MBI_ER9MM.COULD_NOT_IMPORT_MODEL.getMessage(model.nativeId, ""));
            MBI_ER9MM.COULD_NOT_IMPORT_MODEL.log(log, model.nativeId, "");
            return;
         }
         // --> the .mim file should now be in the XMI cache.
      }

      // Import the .mim file via the bridge.
      final File xmiFile = model.cacheXmiFile.getFile();
      try
      {
         // With failOnError false, a load failure is logged, not thrown. model.model then stays null.
         model.model = (MIRStoreModel) MIRMIXImport.load(xmiFile, log);
      }
      catch (MIRException e)
      {
         if (failOnError)
            throw new MIRException(MBI_ER9MM.COULD_NOT_IMPORT_MODEL.getMessage(model.nativeId, e.getMessage()), e);
         MBI_ER9MM.COULD_NOT_IMPORT_MODEL.log(log, e, model.nativeId, e.getMessage());
      }
      if (model.model != null)
      {
         // Make sure the creation and modification times are set properly.
         model.model.setCreationTime(model.creationDate);
         model.model.setModificationTime(model.modificationDate);
      }
      // The model key is the XMI file's modification time, so reusing a cached file keeps the same
      // key.
      if (model.content != null)
      {
         // Make sure we know the model key for version history purposes.
         MIRDate modelKey = new MIRDate(xmiFile.lastModified());
         model.content.setModelKey(modelKey.toString());
      }
   }

   /* Test. *********************************************************************/

   /**
    * Test the connection and verify that the selected models or libraries exist. This test does not require importing the models.
    * @see MITI.bridges.javabridge.ModelTest#test(MITI.bridges.javabridge.BridgeOptions)
    */
   public boolean test(BridgeOptions options) throws MIRException
   {
      // Browsing from root of Mart or repository subset of Mart.
      // Both require browsing the Mart.

      // Decode the bridge options into fields.
      decodeOptions(options);
      // When no repository subset is given, the model selection is checked through the same list.
      bo_repositorySubset = options.getValue(MBI_ER9MM.BP_REPOSITORY_SUBSET);
      if (bo_repositorySubset.isEmpty())
         bo_repositorySubset = options.getValue(MBI_ER9MM.BP_MODEL_SELECTION);

      parseSelectionLocators();
      boolean success = true;

      // Connect to the ModelMart.
      try
      {
         // Make sure we can do this.
         connect();

         // Read in the ModelMart structure.
         browseMart(/*browseLibrariesOnly*/false);

         // When we have a repository, we need to ensure that the selected models or libraries still exist.
         if ((!bo_repositorySubset.isEmpty()))
         {
            for (final String locator : selectedLocators)
            {
               Library lib = lookupLibraryByNativeId(locator);
               Model model = lookupModelByNativeId(locator);
               // repository subset can contain valid libraries
               if ((lib == null && model == null && multimodel) || (model == null && multimodel == false))
               {
                  MBI_ER9MM.COULD_NOT_RETRIEVE_MODEL.log(log, locator, "");
                  success = false;
               }
            }
         }
      }
      catch (IOException e)
      {
         throw new MIRException(MBI_ER9MM.MODELMART_ERROR.getMessage(e.getMessage()), e);
      }

      // Clean up.
      finally
      {
         // Get rid of the script when we're done.
         if (script != null)
            if (script.exists())
               script.delete();
      }

      // Missing selections make the test return false rather than throw.
      return success;
   }

   /* Run. **********************************************************************/

   /**
    * Import the selected model from the ModelMart.
    * @param options The options provided by the importer.
    */
   public MIRStoreModel run(BridgeOptions options) throws MIRException
   {
      // Decode the bridge options into fields.
      decodeOptions(options);
      bo_modelSelection = options.getValue(MBI_ER9MM.BP_MODEL_SELECTION);

      // Use erwin to create the proprietary import file from the ModelMart model resource.
      // Then use CARA to convert the .mim file into a MIR.

      // Run it.
      try
      {
         // Make sure we can connect and save the model.
         connect();
         // The cache must exist before browseMart, because browseModel only assigns cache files
         // when the cache is set.
         initializeCache();
         browseMart(/*browseLibrariesOnly*/false);
         boolean downloadSuccess = false;
         Model model = lookupModelByNativeId(bo_modelSelection);
         if (model == null)
         {
            MBI_ER9MM.COULD_NOT_RETRIEVE_MODEL.log(log, bo_modelSelection, "");
         }
         else
            downloadSuccess = saveModel(model);

         // Any failure to find or download the selected model ends in the same NO_MODEL error.
         if (model == null || !downloadSuccess || !model.cacheErwinFile.isWritten())
         {
            final String errorMessage = MBI_ER9MM.NO_MODEL.getMessage();
            throw new MIRException(errorMessage);
         }

         // The ModelMart model has been downloaded.  Create the model.
         importModel(model, true /*failOnError*/);

         return model.model;
      }
      catch (IOException e)
      {
         throw new MIRException(MBI_ER9MM.MODELMART_ERROR.getMessage(e.getMessage()), e);
      }
      finally
      {
         // Get rid of the script when we're done.
         if (script != null)
            if (script.exists())
               script.delete();
      }
   }

   /**
    * Generate a MIRDirectoryStructureModel for the specified MIR Server from the bridged file.
    * @param options The options provided by the importer.
    * @param mixManager The MIXManager that provides access to the MIX.
    */
   @Override
   public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException
   {
      // Decode the bridge options into fields.
      decodeOptions(options);
      bo_repositorySubset = options.getValue(MBI_ER9MM.BP_REPOSITORY_SUBSET);
      parseSelectionLocators();

      // Use erwin to create the proprietary import file from the ModelMart model resource.
      // Then use CARA to convert the .mim file into a MIR.

      // Run it.
      try
      {
         // Make sure we can connect and save the model.
         connect();
         // The cache must exist before browseMart, because browseModel only assigns cache files
         // when the cache is set.
         initializeCache();
         browseMart(/*browseLibrariesOnly*/false);

         // Make sure we have retrieved the .erwin files.
         // repository subset based import
         if ((!bo_repositorySubset.isEmpty()))
         {
            for (final String locator : selectedLocators)
            {
               Library lib = lookupLibraryByNativeId(locator);
               Model model = lookupModelByNativeId(locator);

               // repository subset can be Models and Libraries
               if (model == null && lib == null) 
               {
                  MBI_ER9MM.COULD_NOT_RETRIEVE_MODEL.log(log, locator, "");
                  continue;
               }

               if (model != null)
               {
                  if (!saveModel(model))
                  {
                     model.content.delete();
                     model.content = null;
                  }
               }
               else if (lib != null)
               {
                  // A selected library downloads every model under it, including nested libraries.
                  saveModels(lib);
               }
            }
         }
         else
         {
            for (final Model model : models)
            {
               if (!saveModel(model))
               {
                  model.content.delete();
                  model.content = null;
               }
            }
         }

         // Import the .mim files.
         // Make sure we have a .mim file from the resource.
         int modelCount = 0;
         for (final Model model : models)
         {
            // Import is attempted only when the .erwin file is in the cache, and failures never
            // throw here.
            if (model.cacheErwinFile.isWritten())
               importModel(model, false /*failOnError*/);
            if (model.model != null)
            {
               modelCount++;

               // Each model is saved to the MIX and released right away, so only one full model is
               // held in memory at a time. It is reloaded for the connection pass below.
               model.content.addModel(model.model);

               // put model in MIX.
               mixManager.saveModel(model.content);
               model.model.delete();
               model.model = null;
            }
            else if (model.content != null)
            {
               model.content.delete();
               model.content = null;
            }
         }

         // Make sure we have at least one model.
         if (modelCount == 0)
         {
            // The import fails only when no model at all was imported. Partial failures are only
            // logged.
            final String errorMessage = MBI_ER9MM.NO_MODEL.getMessage();
            throw new MIRException(errorMessage);
         }

         // -> Now we have the MIRDirectoryStructureModel; get rid of any empty folder references.
         MIRBridgeLib.stripUnusedFolders(directoryStructure);

         // Traverse through the models, looking for connections.
         // We must have all of the contents in the mixManager at this point before we traverse to 
         // be able to resolve the connections properly.
         MBI_ER9MM.PROCESSING_MODEL_SOURCES.log(log);
         for (final Model model : models)
         {
            // We didn't import this one successfully for some reason.
            if (model.content == null)
               continue;

            // Get the fully populated model.
            model.model = (MIRStoreModel) mixManager.loadModel(model.content);

            // Traverse the connections to set up the relationships properly.
            for (final MIRStoreConnection sc : (SortedSet<MIRStoreConnection>) (SortedSet) model.model.getStoreConnections())
            {
               // Get the locator information of the connection.
               String GUID = getGuid(sc.getConnection());
               // The query part is dropped so the locator can match Model.nativeId. The GUID is
               // the fallback when no local model has that locator.
               String nativeId = truncateLocator(sc.getConnection());

               // Only connections of store type 3 with a locator are resolved.
               if (sc.getStoreType() == 3)
               {
                  if (!nativeId.isEmpty())
                  {
                     MBI_ER9MM.PROCESSING_MODEL_SOURCE.log(log, model.nativeId, nativeId);

                     // Locate the model we're coming from.
                     Model supplierModel = lookupModelByNativeId(nativeId);
                     if (supplierModel == null)
                     {
                        // Not a local model; do we have a GUID for this model reference?
                        if (!GUID.isEmpty())
                           supplierModel = lookupModelByGUID(GUID);
                     }

                     // Make a model connection if we have source and target.
                     if (supplierModel != null)
                     {
                        // Make sure we have the model on the MIX.
                        if (supplierModel.content != null)
                        {
                           // Create a connection between the two.
                           final MIRConnection c = new MIRConnection();
                           // A connection is made only when the supplier was both browsed and
                           // imported. Otherwise MODEL_SOURCE_MISSING is logged.
                           c.setName(sc.getName());
                           c.addClientContent(model.content);
                           c.addSupplierStoreContent(supplierModel.content);
                        }
                        else
                        {
                           // The model wasn't imported properly for some reason.
                           MBI_ER9MM.MODEL_SOURCE_MISSING.log(log, nativeId);
                        }
                     }
                     else
                     {
                        // Model not found on import list.
                        MBI_ER9MM.MODEL_SOURCE_MISSING.log(log, nativeId);
                     }
                  }
               }
            }

            // Release the in-memory model.
            model.model.delete();
            // Releases the model reloaded from the MIX before the next one is loaded.
            model.model = null;
         }
      }
      catch (IOException e)
      {
         throw new MIRException(MBI_ER9MM.MODELMART_ERROR.getMessage(e.getMessage()), e);
      }
      finally
      {
         // Get rid of the script when we're done.
         if (script != null)
            if (script.exists())
               script.delete();
      }

      // Return the model directory structure.
      return directoryStructure;
   }

   /* Protocol. *****************************************************************/

   private static final String protocol1 = "Mart://";
   /**
    * Only these two casings of the protocol are stripped by removeLocatorPrefix.
    */
   private static final String protocol2 = "mart://";
}
