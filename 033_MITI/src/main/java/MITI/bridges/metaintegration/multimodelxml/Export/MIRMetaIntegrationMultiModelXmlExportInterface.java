package MITI.bridges.metaintegration.multimodelxml.Export;

import MITI.MIRException;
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
import MITI.messages.MIRMetaIntegrationXml.MBE_MIMMXML;
import MITI.messages.MIRMetaIntegrationXml.MBE_MIXML;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIRModelProcessor.MPROC;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

/**
 * XMl export bridge interface.
 */
public class MIRMetaIntegrationMultiModelXmlExportInterface implements BridgeInterface
{
  private static final String MULTIMODEL_EXPORT_CLASS = "MITI.bridges.metaintegration.multimodelxml.Export.MIRMetaIntegrationMultiModelXmlExport";
  private static final String SINGLEMODEL_EXPORT_CLASS = "MITI.bridges.metaintegration.xml.Export.MIRMetaIntegrationXmlExport";
  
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

    // Extensions offered for the output directory parameter.
    String[] extensions = { "xml", "xmi" };
    
    parameters.addParameter( MBE_MIMMXML.BP_DIRECTORY,
        true, extensions,
        Parameter.OpenMode.DEFAULT, true );
    parameters.addParameter( MBE_MIMMXML.BP_VERBOSENESS_LEVEL,
        true, null,
        Parameter.OpenMode.DEFAULT, false );
    parameters.addParameter( MBE_MIMMXML.BP_REMOVE_TEXTUAL_INFORMATION,
        false, null,
        Parameter.OpenMode.DEFAULT, false);
    parameters.addParameter( MPROC.BP_LINKS_SERIALIZATION_FORMAT,
        false, null,
        Parameter.OpenMode.DEFAULT, false);
    parameters.addParameter(MBE_MIMMXML.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.READ, false);
    return parameters;
  }
  
  /**
   * Get the mix level from the options
   * @param options
   * @return mix level
   * @throws MIRException
   */
  private byte getMixLevel(MimbOptions options) throws MIRException
  {
    // Defaults to 2 when the value is neither LOW nor HIGH. LOW gives 0 and HIGH gives 1, so HIGH
    // does not map to the largest number.
    int mixLevel = 2;
    String mixLevelValue = options.getOptionValue(MBE_MIMMXML.BP_VERBOSENESS_LEVEL.getParameterId(), true);
    if( mixLevelValue.equals( MBE_MIMMXML.BP_VERBOSENESS_LEVEL_ENUM_LOW.getId() )  )
    {
      mixLevel = 0;
    }
    else if( mixLevelValue.equals(MBE_MIMMXML.BP_VERBOSENESS_LEVEL_ENUM_HIGH.getId()) )
    {
      mixLevel = 1;
    }
    return (byte)mixLevel;
  }
  
  /**
   * Get the obfuscate flag from the options
   * @param options
   * @return obfuscate flag
   * @throws MIRException
   */
  private boolean getObfuscate(MimbOptions options) throws MIRException
  {
    // The option is not required. Only a value equal to the boolean TRUE id turns it on; anything
    // else means off.
    return options.getOptionValue( MBE_MIMMXML.BP_REMOVE_TEXTUAL_INFORMATION.getParameterId(), false).equals(
        BLIB.BOOLEAN_ENUM_VALUE_TRUE.getId());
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
      MIRLogger logger ) throws MIRException
  {
    File modelFile = MIRMixManager.getMultiModelFile(mixContainerFile);
    File singleModelFile = MIRMixManager.getModelFile(mixContainerFile); 
    // Output directory from the required directory option.
    File outMIXContainer = new File( options.getOptionValue( MBE_MIMMXML.BP_DIRECTORY.getParameterId(), true ) );
    File outModelFile = null;
    
    MBE_MIMMXML.PROCESSING.log();
    
    byte mixLevel = getMixLevel(options);
    boolean obfuscate = getObfuscate(options);
    boolean returnValue = false;
    
    // Level 0 with no textual information removed needs no conversion. The container is moved to
    // the output directory and no bridge process is started, and the result is that of the move.
    if (mixLevel == 0 && !obfuscate) {
      returnValue = FileUtil.move(mixContainerFile, outMIXContainer);
      if (returnValue) {
        FileUtil.delete(mixContainerFile);
      }
    } else {
      ClassPath classPath = configureClassPath( options, environment, logger );
      // The multi-model bridge runs only for a multi-model file named "main.xml". Otherwise the
      // single-model file is tried. If neither exists, no bridge runs and false is returned.
      if(modelFile.isFile() && modelFile.getName().equals("main.xml"))
      {
        // Creates the output directory before the bridge process writes into it.
        outMIXContainer.mkdirs();
        //only call multimodelxml bridge if there's a multimodel
        JavaBridgeExec bridgeJavaProcess = new JavaBridgeExec(logger, MULTIMODEL_EXPORT_CLASS, classPath, environment);
       
        bridgeJavaProcess.configureMiscellaneousOptions(options, MBE_MIMMXML.BP_MISCELLANEOUS);
        //pass MIX triple to java bridge
        bridgeJavaProcess.javaExport( modelFile, options );
        // True once javaExport returns; a failure inside it surfaces as an exception, not as
        // false.
        returnValue = true;
      }
      else if (singleModelFile.isFile())
      {
        JavaBridgeExec bridgeJavaProcess = new JavaBridgeExec(logger, SINGLEMODEL_EXPORT_CLASS, classPath, environment);
        // The single-model export writes one file, so its target path is the model file inside the
        // output directory. That path is passed through the single-model file option.
        outModelFile = MIRMixManager.getModelFile(outMIXContainer);
        options.addOption(MBE_MIXML.BP_FILE.getParameterId(), outModelFile.getPath(), "");
        bridgeJavaProcess.configureMiscellaneousOptions(options, MBE_MIMMXML.BP_MISCELLANEOUS);
        bridgeJavaProcess.javaExport( singleModelFile, options );
        returnValue = true;
      }
    }   
    String links = options.getOptionValue( MPROC.BP_LINKS_SERIALIZATION_FORMAT.getParameterId(), true );
    if(modelFile.isFile() && modelFile.getName().equals("main.xml") && !links.equals(MPROC.BP_LINKS_SERIALIZATION_FORMAT_ENUM_NONE.getId())){
      // Collect the option values by name
      HashMap<String,Object> localOptions = new HashMap<String,Object>();
      for (Iterator<?> it = options.iterator(); it.hasNext();)
      {
        MimbOption opt = (MimbOption) it.next();
        localOptions.put( opt.getName(), opt.getValue());
      }
    }
    
    return returnValue;
  }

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
    // The jar is looked up under the environment's Java directory. A missing jar is logged, and
    // the class path is still returned.
    exists &= classPath.appendRelativeFilePath(jd, "MetaIntegrationXml.jar", logger, true);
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
    JavaBridgeExec bridgeJavaProcess = new JavaBridgeExec(logger, MULTIMODEL_EXPORT_CLASS, classPath, environment);
    bridgeJavaProcess.configureMiscellaneousOptions(options, MBE_MIMMXML.BP_MISCELLANEOUS);
    bridgeJavaProcess.javaTest( options );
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
    throw new MIRException( MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("MetaIntegrationMultiModelXmlExport", "browse") );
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
    return MIRModelBridges.buildSpecification( bridgeName, true,
        MBLST.BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_EXPORT,
        MBE_MIMMXML.prefix(),
        getClass() );
  }
}
