package MITI.bridges.ca.erwin9xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRGraphicsLib;
import MITI.bridges.bridgelib.MIRModelFix;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.bridgelib.parsers.OperationParser;
import MITI.bridges.bridgelib.parsers.SQLViewParser;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRCaErwin9Xml.MBI_ER9;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRPropertyElementTypeScope;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.server.services.common.LogEvent;
import MITI.util.Exec;
import MITI.util.config.MimbConfiguration;
import MITI.util.file.FileUtil;
import MITI.util.log.BufferedLogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Imports a data-modeler file into a new MIRStoreModel. Native binary files are first converted to
 * XML by an external executable, after a probe confirms that an installation exists.
 */
public class MIRCaErwin9XmlImport extends JavaBridge implements ModelImport, ModelTest {

  private String filePath;
  private ArrayList<MIRClassifier> classifiers = new ArrayList<>();
  private ArrayList<MIRDerivedType> systemDomains = new ArrayList<>();
  private MIRStoreModel model = null;
  private MIRLogger log = null;
  private MIRDesignPackage rootPackage = null;
  private File file;
  private MIRBaseType undefinedBaseType = null;
  private TreeMap<String, MIRObject> id2Objects = new TreeMap<>();
  private ArrayList<MIRClassDiagram> diagrams = new ArrayList<>();
  private ArrayList<MIRPresentationElement> guiObjects = new ArrayList<>(15);
  private ArrayList<MIRDatabaseSchema> schemas = new ArrayList<>(5);
  private String bo_importUDP;
  private String bo_importDiagrams;
  private String bo_importRlshName;
  private String bo_importColumnOrder;
  private boolean bo_importOwnerSchemas;
  private boolean bo_moveEntities;
  private String fileVersion;
  private boolean isJapaneseTarget;
  private HashMap<String, ERWINTheme> themes = new HashMap<>(5);
  private HashMap<String, ERWINAnnotation> annotations = new HashMap<>(5);

  private void cleanup() throws MIRException {
    id2Objects.clear();
    guiObjects.clear();
    schemas.clear();
    themes.clear();
    annotations.clear();
    if (model != null)
      MIRBridgeLib.deleteEmptyDataPackages(model);
  }

  private File getFile() throws MIRException {
    File file = new File(filePath);
    if (!file.exists()) {
      throw new MIRException(MBI_ER9.ERW9_I_UNABLE_TO_OPEN_INPUT_FILE.getMessage(filePath, "The file does not exist."));
    }
    if (file.isDirectory()) {
      throw new MIRException(MBI_ER9.ERW9_I_UNABLE_TO_OPEN_INPUT_FILE.getMessage(filePath, "The file is a directory."));
    }
    if (!file.canRead()) {
      throw new MIRException(MBI_ER9.ERW9_I_UNABLE_TO_OPEN_INPUT_FILE.getMessage(filePath, "The file is not readable."));
    }

    // Check the file header.
    if(filePath.toLowerCase().endsWith("xml") && !MIRBridgeLib.checkFileHeader(file, "<ERwin ")){
        throw new MIRException(MBI_ER9.ERW9_I_BAD_ERWIN9HEADER_ERROR.getMessage(filePath));
    }
    return file;
  }

  private void decodeOptions(BridgeOptions options) throws MIRException {
    filePath = options.getValue(MBI_ER9.BP_FILE, true);
    bo_importUDP = options.getValue(MBI_ER9.BP_IMPORT_UDPS, false);
    bo_importRlshName = options.getValue(MBI_ER9.BP_IMPORT_RELATIONSHIP_NAME, false);
    bo_importColumnOrder = options.getValue(MBI_ER9.BP_IMPORT_COLUMN_ORDER, false);
    bo_importOwnerSchemas = options.getBooleanValue(MBI_ER9.BP_IMPORT_OWNER_SCHEMAS);
    bo_importDiagrams = options.getValue(MBI_ER9.BP_IMPORT_DIAGRAMS, false);
    bo_moveEntities = options.getBooleanValue(MBI_ER9.BP_MOVE_ENTITIES_TO_SUBJECT_AREAS);
  }

  /**
   * This checks only the options and the input file's presence, readability and header. No
   * conversion or parsing is done.
   */
  public boolean test(BridgeOptions options) throws MIRException
  {
    decodeOptions(options);
    file = getFile();
    return true;
  }

  /**
   * Imports the erwin model file into generic MIR objects and returns them in a new model.
   *
   * @param options The options for this bridge.
   * @return The model that contains the extracted information.
   * @exception MIRException If there is a problem.
   */
  public MIRStoreModel run(BridgeOptions options) throws MIRException
  {
    log = MIRLogger.getLogger();
    decodeOptions(options);
    file = getFile();
    model = new MIRStoreModel();
    // Locale.equals compares language, country and variant, so this is true only for a bare
    // Japanese default locale, not for one that also has a country.
    isJapaneseTarget = Locale.getDefault().equals(Locale.JAPANESE);
    File tmpFile = null;
    try {
      rootPackage = new MIRDesignPackage();
      rootPackage.setUserDefined(false);
      model.addDesignPackage(rootPackage);
      undefinedBaseType = getBaseType("undefined");
      // The path is lowercased and only its ending is tested, so "X.ERWIN" is converted. A name
      // like "myerwin" without a dot is also converted. Every other file is parsed directly as
      // XML.
      if (file.getPath().toLowerCase().endsWith("erwin")
          || file.getPath().toLowerCase().endsWith("erwin_tmpl")) {
        tmpFile = MIRBridgeLib.makeTempFile(new File(MimbConfiguration.getTempPath()), "MIR", ".xml");
        tmpFile.delete();
        MBI_ER9.DETECTING_INSTALLATION.log(log);
        MIRLogger erLogger = MIRLogger.getLogger("erwinApi");
        BufferedLogEventHandler erwinApiLogs = new BufferedLogEventHandler();
        // The probe messages go into a buffer instead of the normal handlers. They are replayed
        // only when neither probe succeeds, so a machine with just one installation shows no error
        // for the other.
        erLogger.removeAllHandlers();
        erLogger.addHandler(erwinApiLogs);

        File dir = new File(MimbConfiguration.getBinPath());
        File erApi64Exe = new File(dir, "ERwinApi64.exe");
        File erApiExe = new File(dir, "ERwinApi.exe");
        // Both probes always run, even when the first succeeds, so the log can report the 64-bit
        // and the 32-bit installation together and the converter choice below can fall back.
        boolean run64 = callERwinApiUtility(erApi64Exe, erLogger);
        boolean run32 = callERwinApiUtility(erApiExe, erLogger);

        if (run64)
          MBI_ER9.FOUND_INSTALLATION.log(log, "64");
        if (run32)
          MBI_ER9.FOUND_INSTALLATION.log(log, "32");
        if (!run64 && !run32) {
          for (LogEvent logEvent : (List<LogEvent>) (List) erwinApiLogs.getEvents()) {
            log.log(logEvent);
          }
          erwinApiLogs.clear();
          throw new MIRException(MBI_ER9.CANNOT_DETECT_ERWIN_INSTALLATION.getMessage());
        }
        // The 64-bit converter is tried first, and the 32-bit one only if that fails. From here
        // on, "file" points at the generated XML, not at the user's input.
        saveErwinAsXml(file, tmpFile, run64, run32);
        file = tmpFile;
      }

      // Process
      processStream();

      if (tmpFile != null) {
        tmpFile.delete();
      }
      MBI_ER9.ERW9_I_POST_PROCESSING.log(log);

      // Process UDPs
      if (bo_importUDP.equals(MBI_ER9.BP_IMPORT_UDPS_ENUM_IN_DESCRIPTION__MIGRATE_DEFAULT_VALUES.getId())) {
        MIRUdpLib.processModelUDPs(model, true, true, true);
      } else if (bo_importUDP.equals(MBI_ER9.BP_IMPORT_UDPS_ENUM_BOTH__MIGRATE_DEFAULT_VALUES.getId())) {
        MIRUdpLib.processModelUDPs(model, true, true, false);
      } else if (bo_importUDP.equals(MBI_ER9.BP_IMPORT_UDPS_ENUM_AS_METADATA__MIGRATE_DEFAULT_VALUES.getId())) {
        MIRUdpLib.processModelUDPs(model, true, false, false);
      }

      // Detail Operations
      DetailingOperation doOperation = new DetailingOperation();
      // A failure during the detailing traversal is swallowed, so the remaining post-processing
      // still runs on the partly detailed model.
      try {
        model.depthTraversal(doOperation);
      } catch(MIRException e) {
        // ignored
      }

      // Cleanup Duplicated Attributes
      cleanupDuplicatedAttributes();
      MIRBridgeLib.deleteDuplicateColumns(model, log);

      // Verify diagrams and process their presentation elements
      for (MIRClassDiagram d : diagrams) {
        MIRGraphicsLib.verifyDiagram(d);
        MIRGraphicsLib.processPresentationElements(d, true, true);
      }
      // The list is emptied once each diagram has been verified and its presentation elements
      // processed, so they are not handled twice.
      diagrams.clear();

      // Postprocess diagram shapes
      postProcessDiagramShapes();

      // Move the entities to their subject areas
      if (bo_moveEntities) {
        for (MIRClassifier classifier : classifiers) {
          MIRBridgeLib.dispatchObjectToSubjectArea(classifier);
        }
      }

      // Factorize Types
      MIRTypeLib.factorizeTypes(model);

      // warn about derived types with values whose datatype is not a string
      for (MIRType type : (SortedSet<MIRType>) (SortedSet) model.getTypes()) {
        if (type.getElementType() == 5) {
          MIRDerivedType domain = (MIRDerivedType)type;
          if (domain.getTypeValueCount() > 0 && !MIRBaseTypeList.isMIRString(domain.getDataType())) {
            // A domain that is not user-defined and has exactly one feature is reported under that
            // feature's name. Any other domain is reported under its own name.
            if (domain.getUserDefined() || domain.getFeatureCount() != 1) {
              MBI_ER9.ERW9_I_DATATYPE_SHOULD_BE_STRING.log(log, domain.getName(), domain.getNativeDataType());
            } else {
              MIRFeature feature = (MIRFeature) domain.getFeatureIterator().next();
              MBI_ER9.ERW9_I_DATATYPE_SHOULD_BE_STRING.log(log, feature.getName(), domain.getNativeDataType());
            }
          }
        }
      }

      // Set the system domains back to not being user-defined
      for (MIRDerivedType domain : systemDomains) {
        domain.setUserDefined(false);
      }

      //process SQL View definitions
      SQLViewParser.processSqlViewAssociations(log, model, false, false, false, 0, 0);

      //process Stored Procedures definitions
      OperationParser.processOperations(log, model);

      // Rename root design package name to name of model
      rootPackage.setName(model.getName());

      // Rename property element scopes to readable names
      for (MIRPropertyElementTypeScope scope : new TreeSet<MIRPropertyElementTypeScope>(
          model.getPropertyElementTypeScopes())) {
        switch (scope.getScope()) {
        case 14:
          scope.setName("Attribute/Column");
          break;

        case 26:
          scope.setName("Column");
          break;

        case 11:
          scope.setName("Diagram");
          break;

        case 5:
          scope.setName("Domain");
          break;

        case 51:
          scope.setName("Index");
          break;

        case 2:
          scope.setName("Model");
          break;

        case 17:
          scope.setName("Relationship");
          break;

        case 9:
          scope.setName("Subject Area");
          break;

        case 13:
          scope.setName("Table/Entity");
          break;

        case 25:
          scope.setName("View");
          break;

        case 27:
          scope.setName("View Relationship");
          break;

        case 100:
          scope.setName("Business Rule");
          break;

        default:
          break;
        }
      }

      // Set metadata
      MIRMetadataOrigin metadata_origin = generateMetadataOrigin();
      model.addMetadataOrigin(metadata_origin);
      metadata_origin.setFormatName("XML");
      metadata_origin.setFormatVersion(fileVersion);
      metadata_origin.setSource(filePath);
      metadata_origin.setEncoding("UTF-8");
      metadata_origin.setProfileId(ProfileIds.CA_ERWIN_DATA_MODELER__MODEL);

      // set the fallback modification date, only if we could not extract a real modification date of the file
      if (model.getModificationTime().get() == null)
        MIRBridgeLib.setModelModificationTime(model, new File[]{file});

      // Fix
      MIRModelFix  modelFix = new MIRModelFix(log);
      modelFix.deleteInvalidObjects(model);
    } finally {
      if (tmpFile != null)
        tmpFile.delete();
    }
    cleanup();

    MIRBridgeLib.renameDuplicateFeatures(model, log);
    return model;
  }

  /**
   * Calls program that converts ERwin binary format to the XML format
   */
  private boolean callERwinXmlUtility(File xmlExe, File src, File dst) throws MIRException {
    // A missing executable is only a warning. Returning false lets the caller try the other
    // converter.
    if (!xmlExe.exists()) {
      BLIB.WRN_FILE_NOT_FOUND.log(log, xmlExe.getPath());
      return false;
    }

    // The converter's log file is removed after every run, whether it succeeded or not. Only
    // captured stdout and stderr reach the bridge log, and only on failure.
    File outputLog = MIRBridgeLib.makeTempFile(new File(MimbConfiguration.getTempPath()), "MIR", ".txt");
    ByteArrayOutputStream stdout = new ByteArrayOutputStream();
    ByteArrayOutputStream stderr = new ByteArrayOutputStream();
    File cwd = xmlExe.getParentFile();
    String[] cmd = {xmlExe.getPath(), "-version", "9", "-from", src.getPath(), "-to", dst.getPath(), "-log",
        outputLog.getPath()};
    Map env = null;
    boolean success = true;
    int exitCode = 0;
    try {
      exitCode = Exec.exec(cmd, env, cwd, new PrintStream(stdout), new PrintStream(stderr), FileUtil.UTF8);
      if (exitCode != 0) {
        BLIB.ERR_PROCESS_FAILED.log(log, xmlExe.getPath(), exitCode);
        success = false;
      }
    } catch (IOException ex) {
      BLIB.ERR_FAILED_TO_SPAWN_PROCESS.log(log, ex, xmlExe.getPath(), "", ex.getMessage());
      success = false;
    }
    if (outputLog.exists()) {
      outputLog.delete();
    }
    if (!success) {
      if (stdout.size() > 0) {
        BLIB.MSG_PROCESS_STDOUT.log(log, stdout.toString());
      }
      if (stderr.size() > 0) {
        BLIB.MSG_PROCESS_STDERR.log(log, stderr.toString());
      }
    }
    return success;
  }

  /**
   * Saves ERwin model in ERwin binary format into specified XML path file
   *
   * @param srcfile Source file ERwin binary file in ERwin format
   * @param dstfile Destination file ERwin XML file
   * @throws MIRException If neither converter succeeds.
   */
  private void saveErwinAsXml(File srcfile, File dstfile, boolean run64, boolean run32) throws MIRException {
    MBI_ER9.ERW9_I_SAVING_AS_XML.log(log);
    boolean success = false;
    File dir = new File(MimbConfiguration.getBinPath());
    File erXml64Exe = new File(dir, "ERwinXml64.exe");
    File erXmlExe = new File(dir, "ERwinXml.exe");
    if(run64){
      if (callERwinXmlUtility(erXml64Exe, srcfile, dstfile)) {
        success = true;
      }
    }
    if(run32 && !success){
      if (callERwinXmlUtility(erXmlExe, srcfile, dstfile)) {
        success = true;
      }
    }

    if (!success) {
      throw new MIRException(MBI_ER9.ERW9_I_ERROR_WHEN_SAVING_AS_XML.getMessage());
    }
  }

  /**
   * Runs the ERwin API utility to check that an ERwin installation is available
   */
  private boolean callERwinApiUtility( File exe, MIRLogger logger) throws MIRException {
    if (!exe.exists()) {
      BLIB.WRN_FILE_NOT_FOUND.log(logger, exe.getPath());
      return false;
    }

    new File(MimbConfiguration.getTempPath());
    ByteArrayOutputStream stdout = new ByteArrayOutputStream();
    ByteArrayOutputStream stderr = new ByteArrayOutputStream();
    File cwd = exe.getParentFile();
    String[] cmd = {exe.getPath(), "-version", "9"};
    Map env = null;
    boolean success = true;
    int exitCode = 0;
    try {
      exitCode = Exec.exec(cmd, env, cwd, new PrintStream(stdout), new PrintStream(stderr), FileUtil.UTF8);
      if (exitCode != 0) {
        BLIB.ERR_PROCESS_FAILED.log(logger, exe.getPath(), exitCode);
        success = false;
      }
    } catch (IOException ex) {
      BLIB.ERR_FAILED_TO_SPAWN_PROCESS.log(logger, ex, exe.getPath(), "", ex.getMessage());
      success = false;
    }
    if (!success) {
      if (stdout.size() > 0) {
        BLIB.MSG_PROCESS_STDOUT.log(logger, stdout.toString());
      }
      if (stderr.size() > 0) {
        BLIB.MSG_PROCESS_STDERR.log(logger, stderr.toString());
      }
    }
    return success;
  }

}
