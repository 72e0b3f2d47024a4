package MITI.bridges.bo.repository.Import;

import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.concurrent.MIMBTask;
import MITI.messages.MIRBoAnalytic.MBI_BOANLTC;
import MITI.messages.MIRBoCrystalReportCommon.MBI_BOCRST;
import MITI.messages.MIRBoDesigner.MBI_BODSR;
import MITI.messages.MIRBoRepositoryCommon.MBI_BOREP;
import MITI.messages.MIRBoWebIntelligenceCommon.MBI_BOWEB;
import MITI.sdk.MIRStoreContent;

import java.io.File;
import java.util.HashMap;

//==============================================================================
/**
 * Runs the MIMB import and export for one content item.
 */
public class BoMIMBTask extends MIMBTask {
   /** version */
   private String version;
   /** server */
   private String server;
   /** clusterName */
   private String clusterName;
   /** authentication */
   private String authentication;
   /** user */
   private String user;
   /** password */
   private String password;
   /** nativeID */
   private String nativeID;
   /** javaApiPath */
   private String javaApiPath;
   /** classRepresentation */
   private String classRepresentation;
   /** universePath */
   private String universePath;
   /** webi builtin locale */
   private String webiLocale;
   /** content */
   private MIRStoreContent content;
   /** nativeFile */
   private File nativeFile;
   /** crystal java sdk ports */
   private Integer crystalPort;
   /** Thread to port mapping */
   private static HashMap<Thread, Integer> threadPortMap = new HashMap<Thread, Integer>();
   /** Offset */
   private static Integer portOffset = 0;

   //============================================================================
   /**
    * Ctor.
    * @param content MIRStoreContent
    * @param nativeFile File
    * @param resourceFile MIMBCacheResourceFile
    * @param nativeId String
    * @param version String
    * @param server String
    * @param clusterName String
    * @param auth String
    * @param user String
    * @param password String
    * @param javaApiPath String
    * @param classRep String
    * @param universePath String
    * @param crystalPort Integer
    * @param webiLocale String
    */
   public BoMIMBTask(MIRStoreContent content, File nativeFile, MIMBCacheResourceFile resourceFile,
                     String nativeId, String version, String server, String clusterName,
                     String auth, String user, String password, String javaApiPath,
                     String classRep, String universePath, Integer crystalPort,
                     String webiLocale) {
      super(resourceFile);

      this.content = content;
      this.nativeFile = nativeFile;
      this.version = version;
      this.nativeID = nativeId;
      this.server = server;
      this.clusterName = clusterName;
      this.authentication = auth;
      this.user = user;
      this.password = password;
      this.classRepresentation = classRep;
      this.javaApiPath = javaApiPath;
      this.universePath = universePath;
      this.crystalPort = crystalPort;
      this.webiLocale = webiLocale;
   }

   //============================================================================
   /**
    * Return a port number to be used by current {@link Thread}.<br>
    * A new non-used port number is allocated if the current thread does not have one yet.<br>
    * It's also guaranteed that an allocated port won't be reused by another {@link Thread}.
    * @return Integer - the allocated port number
    */
   private Integer getCurrentThreadPortNumber() {
      // Retrieve the current Thread to remember the allocated port for further use in this task
      Thread currentThread = Thread.currentThread();

      // We are in a multi-threaded environment, we lock on the shared variable
      Integer allocatedPort;
      // The map and the offset are both static and shared by every task, so the lookup, the
      // allocation and the increment must all happen under this one lock.
      synchronized (threadPortMap) {
         // Does this Thread has already an allocated port number?
         allocatedPort = threadPortMap.get(currentThread);
         // Entries are never removed, so a thread keeps its port for as long as the class is
         // loaded.
         if (allocatedPort == null) {
            // Allocate a new port for this Thread
            allocatedPort = crystalPort + portOffset;
            // The offset grows by one for each new thread across all tasks. For example, a base of
            // 6400 gives 6400, 6401 and 6402 to the first three threads. The base is the calling
            // task's crystalPort, so a thread keeps its first port even under a later task with a
            // different base.
            portOffset++;
            // Make sure to remember that this Thread must always use the same port number
            threadPortMap.put(currentThread, allocatedPort);
         }
      }

      return allocatedPort;
   }

   //============================================================================
   @Override
   public void prepareParameters() {
      // The native type picks the import bridge and its options. Matching is exact and
      // case-sensitive.
      String nativeType = content.getNativeType();

      if (nativeType.equals("Universe")) {
         importBridgeId = "BoDesignerRepo";

         // The Designer bridge gets server@cluster as its repository name, while the other bridges
         // get the server alone.
         addImportOption(MBI_BODSR.BP_REPOSITORY_NAME.getParameterId(), server + "@" + clusterName);
         addImportOption(MBI_BODSR.BP_REPOSITORY_AUTHENTICATION_MODE.getParameterId(),
                         authentication);
         addImportOption(MBI_BODSR.BP_REPOSITORY_USER_NAME.getParameterId(), user);
         addImportOption(MBI_BODSR.BP_REPOSITORY_USER_PASSWORD.getParameterId(), password);

         addImportOption(MBI_BODSR.BP_SILENT_EXECUTION.getParameterId(), "Silent");

         addImportOption(MBI_BODSR.BP_CLOSE_AFTER_EXECUTION.getParameterId(), "True");

         addImportOption(MBI_BODSR.BP_UNIVERSE_REPOSITORY_PATH.getParameterId(), nativeID);
         addImportOption(MBI_BODSR.BP_TABLE_DESIGN_LEVEL.getParameterId(), "Logical and physical");
         addImportOption(MBI_BODSR.BP_CLASS_REPRESENTATION.getParameterId(), classRepresentation);
         addImportOption(MBI_BODSR.BP_INCLUDE_LIST_OF_VALUES.getParameterId(), "False");
      } else if (nativeType.equals("WebIntelligence Document")) {
         importBridgeId = "BoWebIntelligence";

         addImportOption(MBI_BOWEB.BP_VERSION.getParameterId(), version);

         addImportOption(MBI_BOWEB.BP_REPOSITORY_NAME.getParameterId(), server);
         addImportOption(MBI_BOWEB.BP_REPOSITORY_AUTHENTICATION_MODE.getParameterId(),
                         authentication);
         addImportOption(MBI_BOWEB.BP_REPOSITORY_USER_NAME.getParameterId(), user);
         addImportOption(MBI_BOWEB.BP_REPOSITORY_USER_PASSWORD.getParameterId(), password);

         addImportOption(MBI_BOWEB.BP_WEBINTELLIGENCE_DOCUMENT_ID.getParameterId(), nativeID);
         addImportOption(MBI_BOWEB.BP_WEBINTELLIGENCE_LOCALE.getParameterId(), webiLocale);
      } else if (nativeType.equals("Crystal Report")) {
         importBridgeId = "BoCrystalReportRasRepo";

         // The 14.1 and 14.0.6 version ids are passed to the Crystal bridge as 14.0. Every other
         // version passes through unchanged.
         if (version.equals(MBI_BOREP.BP_VERSION_ENUM_14_1.getId()) ||
             version.equals(MBI_BOREP.BP_VERSION_ENUM_14_0_6.getId())) {
            addImportOption(MBI_BOCRST.BP_VERSION.getParameterId(),
                            MBI_BOREP.BP_VERSION_ENUM_14_0.getId());
         } else {
            addImportOption(MBI_BOCRST.BP_VERSION.getParameterId(), version);
         }

         addImportOption(MBI_BOCRST.BP_REPOSITORY_NAME.getParameterId(), server);
         addImportOption(MBI_BOCRST.BP_REPOSITORY_AUTHENTICATION_MODE.getParameterId(),
                         authentication);
         addImportOption(MBI_BOCRST.BP_REPOSITORY_USER_NAME.getParameterId(), user);
         addImportOption(MBI_BOCRST.BP_REPOSITORY_USER_PASSWORD.getParameterId(), password);

         addImportOption(MBI_BOCRST.BP_JAVA_API_PATH.getParameterId(), javaApiPath);
         addImportOption(MBI_BOCRST.BP_CRYSTAL_REPORT_DOCUMENT_ID.getParameterId(), nativeID);

         addImportOption(MBI_BOCRST.BP_UNIVERSE_DIRECTORY.getParameterId(), universePath);

         if (crystalPort != null) {
            // Each thread uses its own port, counted up from the configured one.
            addImportOption(MBI_BOCRST.BP_CRYSTAL_CORBA_PORT.getParameterId(),
                            getCurrentThreadPortNumber().toString());
         } else {
            // No port configured: leave the option empty
            addImportOption(MBI_BOCRST.BP_CRYSTAL_CORBA_PORT.getParameterId(), "");
         }
      } else if (nativeType.equals("Document")) {
         importBridgeId = "BoReporterFile";

         // This bridge's options are keyed by literal names instead of parameter ids.
         addImportOption("System", server);
         addImportOption("Authentication mode", authentication);
         addImportOption("User name", user);
         addImportOption("Password", password);

         // This bridge reads the locally downloaded native file rather than a repository document
         // id.
         addImportOption("File", nativeFile.getAbsolutePath());

         addImportOption("Silent execution", "Silent");

         addImportOption("Close after execution", "True");

         addImportOption("Include List of Values", "False");

         // The document name is taken from the content item, not from the import file name.
         addImportOption("__Document name", content.getName());

      } else if (nativeType.equals("Analytic")) {
         importBridgeId = "BoAnalytic";

         addImportOption(MBI_BOANLTC.BP_REPOSITORY_NAME.getParameterId(), server);
         addImportOption(MBI_BOANLTC.BP_REPOSITORY_AUTHENTICATION_MODE.getParameterId(),
                         authentication);
         addImportOption(MBI_BOANLTC.BP_REPOSITORY_USER_NAME.getParameterId(), user);
         addImportOption(MBI_BOANLTC.BP_REPOSITORY_USER_PASSWORD.getParameterId(), password);

         addImportOption(MBI_BOANLTC.BP_JAVA_API_PATH.getParameterId(), javaApiPath);
         addImportOption(MBI_BOANLTC.BP_ANALYTIC_DOCUMENT_ID.getParameterId(), nativeID);

         addImportOption(MBI_BOANLTC.BP_UNIVERSE_DIRECTORY.getParameterId(), universePath);
      }

      // Every type exports to the MetaIntegrationXml file at the xmi resource path. A type with no
      // branch above, such as "Universe (information design tool)", gets no import options and
      // keeps the inherited importBridgeId.
      exportBridgeId = "MetaIntegrationXml";

      addExportOption("File", xmiResource.getFile().getAbsolutePath());
   }

   //============================================================================
   @Override
   public void displayStartMessage() {
      // A type not listed here logs no start message.
      String nativeType = content.getNativeType();

      if (nativeType.equals("WebIntelligence Document")) {
         MBI_BOREP.BOREPO_I_WEBI_IMPORT.log(logger, content.getName(), nativeID);
      } else if (nativeType.equals("Crystal Report")) {
         MBI_BOREP.BOREPO_I_CRYSTAL_IMPORT.log(logger, content.getName(), nativeID);
      } else if (nativeType.equals("Document")) {
         MBI_BOREP.BOREPO_I_REPORTER_IMPORT.log(logger, content.getName(), nativeID);
      } else if (nativeType.equals("Analytic")) {
         MBI_BOREP.BOREPO_I_ANALYTIC_IMPORT.log(logger, content.getName(), nativeID);
      } else if (nativeType.equals("Universe")) {
         MBI_BOREP.BOREPO_I_DESIGNER_IMPORT.log(logger, content.getName(), nativeID);
      } else if (nativeType.equals("Universe (information design tool)")) {
         MBI_BOREP.UNIVERSE_IDT_IMPORT.log(logger, content.getName(), nativeID);
      }
   }

   //============================================================================
   @Override
   public void displayErrorMessage() {
      // The exception may be null here. A type not listed logs nothing.
      String nativeType = content.getNativeType();

      if (nativeType.equals("WebIntelligence Document")) {
         MBI_BOREP.BOREPO_I_WEBI_IMPORT_ERROR.log(logger, exception, content.getName(), nativeID);
      } else if (nativeType.equals("Crystal Report")) {
         MBI_BOREP.BOREPO_I_CRYSTAL_IMPORT_ERROR.log(logger, exception, content.getName(), nativeID);
      } else if (nativeType.equals("Document")) {
         MBI_BOREP.BOREPO_I_REPORTER_IMPORT_ERROR.log(logger, exception, content.getName(), nativeID);
      } else if (nativeType.equals("Analytic")) {
         MBI_BOREP.BOREPO_I_ANALYTIC_IMPORT_ERROR.log(logger, exception, content.getName(), nativeID);
      } else if (nativeType.equals("Universe")) {
         MBI_BOREP.BOREPO_I_DESIGNER_IMPORT_ERROR.log(logger, exception, content.getName(), nativeID);
      } else if (nativeType.equals("Universe (information design tool)")) {
         MBI_BOREP.UNIVERSE_IDT_IMPORT_ERROR.log(logger, exception, content.getName(), nativeID);
      }
   }
}
