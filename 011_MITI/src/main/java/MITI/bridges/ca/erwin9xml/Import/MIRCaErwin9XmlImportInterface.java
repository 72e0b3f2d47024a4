/*
 * Front end for the erwin 9 XML import bridge: it declares the bridge parameters, validates the
 * chosen input file, and launches the actual importer as a separate Java bridge execution. run
 * builds a class path from CaErwin9Xml.jar, points a JavaBridgeExec at the importer class, applies
 * the miscellaneous options, and imports into the model file under the temporary directory, using
 * the specification from getSpecification. Browsing is not supported.
 */
package MITI.bridges.ca.erwin9xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOption;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRCaErwin9Xml.MBI_ER9;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.MachineInfo;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIRCaErwin9XmlImportInterface
   implements BridgeInterface
{
   /**
    * BP_FILE is the only parameter passed true as its second argument. Its accepted extensions
    * depend on the platform: "xml", "erwin" and "erwin_tmpl" on Windows, only "xml" elsewhere.
    */
   public Parameters getParameters()
   {
      Parameters parameters = new Parameters();
      final boolean isWindows = MachineInfo.isWindows();

      parameters.addParameter(MBI_ER9.BP_FILE,
                              true,
                              isWindows ? new String[] {"xml", "erwin", "erwin_tmpl"} : new String[]{"xml"}, Parameter.OpenMode.DEFAULT, true);

      parameters.addParameter( MBI_ER9.BP_IMPORT_UDPS, false, null, Parameter.OpenMode.DEFAULT, true );
      parameters.addParameter( MBI_ER9.BP_IMPORT_RELATIONSHIP_NAME, false, null, Parameter.OpenMode.DEFAULT, true );
      parameters.addParameter( MBI_ER9.BP_IMPORT_COLUMN_ORDER, false, null, Parameter.OpenMode.DEFAULT, true );
      parameters.addParameter( MBI_ER9.BP_IMPORT_OWNER_SCHEMAS, false, null, Parameter.OpenMode.DEFAULT, true );
      parameters.addParameter( MBI_ER9.BP_IMPORT_DIAGRAMS, false, null, Parameter.OpenMode.DEFAULT, true );
      parameters.addParameter( MBI_ER9.BP_MOVE_ENTITIES_TO_SUBJECT_AREAS, false, null, Parameter.OpenMode.DEFAULT, true );
      parameters.addParameter( MBI_ER9.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, true );

      return parameters;
   }

   /**
    * The class path is built first because the JavaBridgeExec constructor takes it, and the
    * miscellaneous options are configured before javaImport is called. The method returns true
    * whenever javaImport returns without throwing.
    */
   public boolean run(String specName,
                      File temporaryDirectory,
                      MimbOptions options,
                      BridgeEnvironment bridgeEnvironment,
                      MIRLogger logger)
      throws MIRException
   {
      final ClassPath classPath = configureClassPath(options,
                                                     bridgeEnvironment,
                                                     logger);
      final JavaBridgeExec bridge = new JavaBridgeExec(logger,
                                                       "MITI.bridges.ca.erwin9xml.Import.MIRCaErwin9XmlImport",
                                                       classPath,
                                                       bridgeEnvironment);

      bridge.configureMiscellaneousOptions(options, MBI_ER9.BP_MISCELLANEOUS);

      // Output goes to the model file that MIRMixManager derives from temporaryDirectory.
      bridge.javaImport(MIRMixManager.getModelFile(temporaryDirectory), options, getSpecification(specName));
      return true;
   }

   /**
    * A jar that cannot be found only logs SOME_JARS_NOT_FOUND, and the class path built so far is
    * still returned.
    */
   public ClassPath configureClassPath(MimbOptions options,
                                       BridgeEnvironment bridgeEnvironment,
                                       MIRLogger logger)
      throws MIRException
   {
      final ClassPath classPath = new ClassPath();
      if (!classPath.appendRelativeFilePath(bridgeEnvironment.getJavaDirectory(),
                                            "CaErwin9Xml.jar",
                                            logger,
                                            true))
         BLIB.SOME_JARS_NOT_FOUND.log(logger);
      return classPath;
   }

   /**
    * Returns false when no BP_FILE option is set. A path whose lower-cased form does not end in
    * ".xml" (for example an .erwin file) returns true without its content being read. An XML file,
    * such as "model.XML", returns true only if its header matches "<ERwin "; otherwise an
    * exception naming the file is thrown.
    */
   public boolean test(String specName,
                       MimbOptions options,
                       BridgeEnvironment bridgeEnvironment,
                       MIRLogger logger)
      throws MIRException
   {
      final MimbOption option = options.getOption(MBI_ER9.BP_FILE.getParameterId());

      if (option != null)
      {
         final String value = option.getValue();
         if (value.toLowerCase().endsWith(".xml"))
         {
            if (MIRBridgeLib.checkFileHeader(new File(value), "<ERwin "))
               return true;

            throw new MIRException(MBI_ER9.ERW9_I_BAD_ERWIN9HEADER_ERROR.getMessage(value));
         }
         return true;
      }

      return false;
   }

   /**
    * Always throws UNSUPPORTED_BRIDGE_OPERATION, whatever the arguments.
    */
   public boolean browse(String specName,
                         File workDirectory,
                         String extraParameters,
                         MimbOptions options,
                         BridgeEnvironment bridgeEnvironment,
                         MIRLogger logger)
      throws MIRException
   {
      throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("CaErwin9XmlImport",
                                                                          "browse"));
   }


   /**
    * The spec combines specName with the BRIDGE_SPEC_CAERWIN9XML_IMPORT entry and the MBI_ER9
    * message prefix. run passes it to javaImport.
    */
   public BridgeSpecification getSpecification(String specName)
      throws MIRException
   {
      return MIRModelBridges.buildSpecification(specName,
                                                false,
                                                MBLST.BRIDGE_SPEC_CAERWIN9XML_IMPORT,
                                                MBI_ER9.prefix(),
                                                getClass());
   }

}
