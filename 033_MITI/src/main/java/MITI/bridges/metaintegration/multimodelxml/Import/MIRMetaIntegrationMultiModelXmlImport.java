package MITI.bridges.metaintegration.multimodelxml.Import;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRMetaIntegrationXml.MBI_MIMMXML;
import MITI.messages.MIRModelProcessor.MPROC;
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
 * The MIRMetaIntegrationMultiModelXmlImport class implements a bridge that
 * imports MIX files from MetaIntegration XML format.
 */
public class MIRMetaIntegrationMultiModelXmlImport extends JavaBridge implements MultiModelImport, ModelTest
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
   * @param options
   *          bridge options
   * @param manager
   *          manager of the output MIX
   * @return the imported directory structure, or null if none was found
   * @exception MIRException
   *              if an error occurs
   */
  @SuppressWarnings( { "unchecked", "rawtypes" } )
  public MIRDirectoryStructureModel run( BridgeOptions options, MIRMixManager manager) throws MIRException
  {
    MIRDirectoryStructureModel structure = null;
    final MIRLogger logger = MIRLogger.getLogger();
    MBI_MIMMXML.PROCESSING.log(logger);
    // The directory option is required and names the folder holding the XML MIX to read.
    String xmlfile = options.getValue( MBI_MIMMXML.BP_DIRECTORY, true );
    File xmlDir = new File(xmlfile);
    boolean parseExpressions = options.getBooleanValue(MPROC.BP_PARSE_EXPRESSIONS);
    
    // Reader rooted at the input directory. Results go through the manager passed in, not through
    // this one.
    MIRMixManager mgr = new MIRMixManager(logger, xmlDir);
    // Load the structure file
    structure = mgr.loadDirectoryStructure();
    // Returns null without saving anything when the input has no directory structure.
    if (structure == null) {
      return null;
    }
    // 159: content objects
    ObjectCollector collector = new ObjectCollector( new short[] { 159 } );
    structure.depthTraversal( collector );
    // For each content, load its corresponding model from its file
    Set<MIRContent> contents = (Set) collector.getObjects();
    // Save each loaded model through the output mix manager
    for (MIRContent content : contents)
    {
    	// The path comes from the input manager. Contents whose file is missing are skipped.
    	File inFile = mgr.getFile(content);
    	// Skip files that do not exist
    	if (!inFile.exists()) 
    		continue;
    	
      MIRModel m = (MIRModel) MIRMIXImport.load(inFile, logger);    	
      if (m != null)	{
        // Parsing happens before the model is attached and saved, so the saved model already
        // carries the parsed expressions.
        if (parseExpressions)
        {
          // Parse the feature map expressions
          new ExpressionParser(logger).parseModel(m);
        }
        
        content.addModel(m);
             
        // Save the model at the location of its content
        manager.saveModel( content );
        // Deleted only after saveModel, so the model is written before it is dropped.
        m.delete();
      }
    }

    // Save the directory structure
    manager.saveDirectoryStructure( structure );
    
    // The structure is returned even if no content had a loadable model.
    return structure;
  }
}
