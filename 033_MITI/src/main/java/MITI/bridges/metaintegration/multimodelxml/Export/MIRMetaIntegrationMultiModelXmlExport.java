package MITI.bridges.metaintegration.multimodelxml.Export;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelExport;
import MITI.messages.MIRMetaIntegrationXml.MBE_MIMMXML;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.Set;

/**
 * The MIRMetaIntegrationMultiModelXmlExport class implements a bridge that
 * exports MIX files to MetaIntegration XML format.
 */
public class MIRMetaIntegrationMultiModelXmlExport extends JavaBridge implements MultiModelExport, ModelTest
{
  /**
   * Tests access to this bridge.
   * 
   * @param options
   *          bridge options
   * @exception MIRException
   *              if an error occurs
   */
  public boolean test( BridgeOptions options ) throws MIRException
  {
    // Always reports success without checking any option or file.
    return true;
  }

  /**
   * Runs the bridge.
   * 
   * @param mix
   *          destination mix
   * @param options
   *          bridge options
   * @param mixManager
   *          manager of the input MIX
   * @exception MIRException
   *              if an error occurs
   */
  @SuppressWarnings( { "unchecked", "rawtypes" } )
  public void run( MIRDirectoryStructureModel mix, BridgeOptions options, MIRMixManager mixManager )
  throws MIRException
  {
    // The directory option is required here and names the folder the output MIX is written to.
    String xmlDir = options.getValue( MBE_MIMMXML.BP_DIRECTORY, true );
    int mixLevel = 2;
    // Verboseness index 0 gives MIX level 0 and index 1 gives level 1; any other index keeps the
    // default of 2.
    if( options.getEnumValue(MBE_MIMMXML.BP_VERBOSENESS_LEVEL) == 0 )
    {
      mixLevel = 0;
    }
    else if( options.getEnumValue(MBE_MIMMXML.BP_VERBOSENESS_LEVEL) == 1 )
    {
      mixLevel = 1;
    }

    File dir = new File( xmlDir );
    MIRLogger logger = MIRLogger.getLogger();
    
    // Load the input directory structure and save the model of each of its contents
    // through the output mix manager
    MIRDirectoryStructureModel inMix = mixManager.loadDirectoryStructure();
    // With no input directory structure nothing is written, not even an empty structure.
    if (inMix != null)
    {
      // 159: content objects
      ObjectCollector collector = new ObjectCollector( new short[] { 159 } );
      inMix.depthTraversal( collector );
      Set<MIRContent> contents = (Set) collector.getObjects();
     
      // Output manager rooted at the target directory. Every model and the structure are saved
      // through it at the chosen MIX level.
      MIRMixManager mgr = new MIRMixManager(logger, dir, (byte)mixLevel);
      mgr.setRemoveTextualInformation(options.getBooleanValue(MBE_MIMMXML.BP_REMOVE_TEXTUAL_INFORMATION));
      for( MIRContent content : contents )
      {
        File modelFile = mixManager.getFile(content);
        // Skip contents without a model file
        if (modelFile.exists()) {
          MIRModel m = (MIRModel) MIRMIXImport.load(modelFile, logger);
          if (m != null) {
            content.addModel(m);
            // Save the model at the location of its content
            mgr.saveModel( content );  
            // Deleted only after saveModel, so the model is written before it is dropped.
            m.delete();
          }
        }
      }
      // The structure is saved last, after every content that had a model has been saved.
      mgr.saveDirectoryStructure( inMix );      
    } 
  }
}
