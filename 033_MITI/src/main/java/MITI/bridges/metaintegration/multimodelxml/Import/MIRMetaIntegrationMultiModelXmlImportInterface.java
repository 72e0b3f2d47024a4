package MITI.bridges.metaintegration.multimodelxml.Import;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRMetaIntegrationXml.MBI_MIMMXML;
import MITI.messages.MIRMetaIntegrationXml.MBI_MIXML;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIRModelProcessor.MPROC;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.validation.MIRValidationLevel;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * XMl import bridge interface.
 */
public class MIRMetaIntegrationMultiModelXmlImportInterface implements BridgeInterface
{
  /**
   * Shared by the directory and subset file parameters.
   */
  private static final String[] fileExtensions = { "xml", "xmi" };
  private static final String MULTIMODEL_IMPORT_CLASS = "MITI.bridges.metaintegration.multimodelxml.Import.MIRMetaIntegrationMultiModelXmlImport";
  private static final String SINGLEMODEL_IMPORT_CLASS = "MITI.bridges.metaintegration.xml.Import.MIRMetaIntegrationXmlImport";
  
  /**
   * Returns the bridge's parameter list.
   * 
   * @return parameters
   * @exception MIRException
   *              if an error occurs
   */
  public Parameters getParameters() throws MIRException
  {
    Parameters parameters = new Parameters();

    parameters.addParameter( MBI_MIMMXML.BP_DIRECTORY,
        true, fileExtensions,
        Parameter.OpenMode.DEFAULT, true );
    
    String[] fileExtensions2 = { "csv" };
    parameters.addParameter( MPROC.BP_ANNOTATION_FILE,
        false, fileExtensions2,
        Parameter.OpenMode.DEFAULT, true );
    parameters.addParameter( MPROC.BP_SUBSET_FILE,
        false, fileExtensions,
        Parameter.OpenMode.DEFAULT, true );
    parameters.addParameter( MPROC.BP_DIAGRAMS_DIR,
        false, null,
        Parameter.OpenMode.READ, true );
    parameters.addParameter( MPROC.BP_PARSE_EXPRESSIONS,
        false, null,
        Parameter.OpenMode.DEFAULT, true );
    parameters.addParameter(MBI_MIMMXML.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.READ, false);
    return parameters;
  }

  /**
   * Runs a bridge operation.
   * 
   * @param bridgeName
   *          bridge name
   * @param mixContainerFile
   *          MIX container file
   * @param options
   *          bridge options
   * @param environment
   *          bridge environment
   * @param logger
   *          logger
   * @return true if no error occurred, false otherwise 
   */
  public boolean run( String bridgeName, File mixContainerFile,
      MimbOptions options,
      BridgeEnvironment environment,
      MIRLogger logger )
  throws MIRException
  {     
    String xmlFilePath =  options.getOptionValue( MBI_MIMMXML.BP_DIRECTORY.getParameterId(), true );
    File outMIXContainer = new File(xmlFilePath);
    // parseBoolean gives false for a missing value or any text other than "true" in any case.
    boolean parseExpressions = Boolean.parseBoolean(options.getOptionValue( MPROC.BP_PARSE_EXPRESSIONS.getParameterId(), false ));

    MIRValidationLevel.Enum vl = environment.getValidationLevel();
    
    File modelFile = MIRMixManager.getMultiModelFile(outMIXContainer);
    File singleModelFile = MIRMixManager.getModelFile(outMIXContainer);
    boolean returnValue = false;
    // With no validation and no expression parsing, the input is copied into the container as it
    // stands and no bridge process is started.
    if( vl == MIRValidationLevel.NONE && !parseExpressions)
    {
      // && binds tighter than ||: either a multi-model file named "main.xml" or a single-model
      // file is enough.
      if(modelFile.isFile() && modelFile.getName().equals("main.xml") || singleModelFile.isFile())
      {
        // Copies from the directory given in the options into the container. A failed copy is
        // logged, and false is returned.
        returnValue = FileUtil.copy( outMIXContainer, mixContainerFile);
        if (!returnValue) {
          BLIB.DBG_ERROR_COPYING_FILE.log( logger, outMIXContainer.getPath(), mixContainerFile.getPath() );
        }
      }
      else
      {
        // Neither a multi-model nor a single-model file was found, so nothing is imported.
        MBI_MIMMXML.NO_DATA.log(logger);
        return false;
      }
    }
    else
    {
      // assemble the bridge class path
      ClassPath classPath = configureClassPath( options, environment, logger );      
      // Same "main.xml" check as in the copy branch. The multi-model case is preferred when both
      // files are present.
      if(modelFile.isFile() && modelFile.getName().equals("main.xml"))
      {
        //only call multimodelxml bridge if there's a multimodel
        JavaBridgeExec bridgeJavaProcess = new JavaBridgeExec(logger,  MULTIMODEL_IMPORT_CLASS, classPath,  environment);
        
        bridgeJavaProcess.configureMiscellaneousOptions(options, MBI_MIMMXML.BP_MISCELLANEOUS);
        
        //pass MIX triple to java bridge
        bridgeJavaProcess.javaImport( MIRMixManager.getMultiModelFile(mixContainerFile), options, getSpecification(bridgeName) );
        returnValue = true;
        
      }
      else if (singleModelFile.isFile())
      {
        JavaBridgeExec bridgeJavaProcess = new JavaBridgeExec(logger,  SINGLEMODEL_IMPORT_CLASS, classPath,  environment);
        
        // The single-model import reads one file, so its source path is passed through the
        // single-model file option.
        options.addOption(MBI_MIXML.BP_FILE.getParameterId(), singleModelFile.getPath(), "");
       
        bridgeJavaProcess.configureMiscellaneousOptions(options, MBI_MIMMXML.BP_MISCELLANEOUS);
        
        //pass MIX triple to java bridge
        bridgeJavaProcess.javaImport( MIRMixManager.getModelFile(mixContainerFile), options, getSpecification(bridgeName) );
        
        returnValue = true;
      }
      else
      {
        MBI_MIMMXML.NO_DATA.log(logger);
        return false;
      }
      
    }
    return returnValue;
  }
  
  /**
   * The processor jars are added only for import, alongside the XML jar.
   */
  private static final String[] PROCESSOR_JARS = {
    "MIRDiagrammer.jar",
    "MIRStitchingUtil.jar",
    "MIRModelProcessor.jar"
  };

  /**
   * Configures the bridge class path.
   * 
   * @param options
   *          bridge options
   * @param environment
   *          bridge environment
   * @param logger
   *          logger
   * @return class path
   * @exception MIRException
   *              if an error occurs
   */
  public ClassPath configureClassPath( MimbOptions options,
      BridgeEnvironment environment, MIRLogger logger ) throws MIRException
  {
    ClassPath classPath = new ClassPath();
    boolean exists = true;
    File jd = environment.getJavaDirectory();
    exists &= classPath.appendRelativeFilePath(jd, "MetaIntegrationXml.jar", logger, true);
    // &= is not short-circuit, so every jar is appended even after one is missing. A single log
    // entry covers all missing jars.
    exists &= classPath.appendRelativeFilePaths(jd, PROCESSOR_JARS, logger);
    if( !exists )
    {
      BLIB.SOME_JARS_NOT_FOUND.log(logger);
    }
    return classPath;
  }
  
  
  /**
   * Tests access to the service.
   * 
   * @param bridgeName
   *          bridge name
   * @param options
   *          bridge options
   * @param environment
   *          bridge environment
   * @param logger
   *          logger
   * @exception MIRException
   *              if an error occurs
   */
  public boolean test( String bridgeName, MimbOptions options, BridgeEnvironment environment, MIRLogger logger )
  throws MIRException
  {
    ClassPath classPath = configureClassPath( options, environment, logger );
    // Testing always goes through the multi-model class, even when the run would use the
    // single-model one.
    JavaBridgeExec bootstrapJavaProcess = new JavaBridgeExec( logger, MULTIMODEL_IMPORT_CLASS, classPath, environment );
    
    bootstrapJavaProcess.configureMiscellaneousOptions(options, MBI_MIMMXML.BP_MISCELLANEOUS);
    
    bootstrapJavaProcess.javaTest( options );
    return true;
  }
  
  /**
   * Browses system's resources.
   * 
   * @param bridgeName
   *          bridge name
   * @param contextFile
   *          context file
   * @param resourceType
   *          resource type
   * @param options
   *          export options
   * @param environment
   *          bridge environment
   * @param logger
   *          logger
   * @return true if successful operation, false otherwise
   * @exception MIRException
   *              if an error occurs
   */
  public boolean browse( String bridgeName, File contextFile,
      String resourceType,
      MimbOptions options,
      BridgeEnvironment environment,
      MIRLogger logger ) throws MIRException
  {
    // Browsing is not supported; this always throws.
    throw new MIRException( MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("MetaIntegrationMultiModelXmlImport", "browse") );
  }
  
  /**
   * Returns the bridge specification.
   * 
   * @param bridgeName
   *          bridge name
   * @return specification
   * @exception MIRException
   *              if an error occurs
   */
  public BridgeSpecification getSpecification( String bridgeName ) throws MIRException
  {
    // The second argument is false here and true in the export interface.
    return MIRModelBridges.buildSpecification( bridgeName, false,
        MBLST.BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_IMPORT,
        MBI_MIMMXML.prefix(),
        getClass() );
  }
}
