package MITI.bridges.norbevia.repository.common.tasks;

import MITI.MIRException;
import MITI.bridges.concurrent.MIMBTask;
import MITI.messages.MIRNorbeviaPowerPlayTransformer.MBI_TRSFR;
import MITI.messages.MIRNorbeviaRepositoryCommon.MBI_COGNR;

import java.io.File;

/**
 * MIMB task to be used for importing Norbevia Transformer cube models.
 * 
 */
public class NorbeviaTransformerMIMBTask extends MIMBTask
   {
   /**
    * Cube model file to be imported.
    */
   private File modelFile = null;
   
   /**
    * Bridge for importing the cube model.
    */
   private String bridgeId = null;
   
   /**
    * Configuration file for the transformer model.
    */
   private String transformerConfigFile = null;
   
   /**
    * Output XML file.
    */
   private String outputXmlFile = null;
   
   /**
    * Constructs new NorbeviaTransformerMIMBTask instance.
    * 
    * @param modelFile
    *           model file to be imported.
    * @param bridgeId
    *           bridge identifier.
    * @param transformerConfigFile
    *           configuration file for the transformer model.
    * @param outputXmlFile
    *           output XML file.
    */
   public NorbeviaTransformerMIMBTask(File modelFile, String bridgeId, String transformerConfigFile, File outputXmlFile)
      {
      // No cache resource is used; the output goes to outputXmlFile instead.
      super(null);
      
      this.modelFile = modelFile;
      this.bridgeId = bridgeId;
      this.transformerConfigFile = transformerConfigFile;
      // The absolute path is fixed at construction time, so a later change of working directory
      // does not move the output. A null outputXmlFile throws here.
      this.outputXmlFile = outputXmlFile.getAbsolutePath();
      }

   /**
    * {@inheritDoc}
    */
   @Override
   public void displayStartMessage()
      {
      MBI_COGNR.MSG_IMPORTING_TRANSFORMER_MODEL.log(logger, modelFile.getAbsolutePath());
      }

   /**
    * {@inheritDoc}
    */
   @Override
   public void prepareParameters() throws MIRException
      {
      // Unlike NorbeviaMIMBTask, the import bridge is set here rather than in the constructor. The
      // config file path is passed on exactly as given and is not made absolute.
      setImportBridge(bridgeId);
      addImportOption(MBI_TRSFR.BP_FILE.getParameterId(), modelFile.getAbsolutePath());
      addImportOption(MBI_TRSFR.BP_CONFIG_FILE.getParameterId(), transformerConfigFile);
      
      setExportBridge("MetaIntegrationXml");
      addExportOption("File", outputXmlFile);
      }
   
   /**
    * {@inheritDoc}
    */ 
   @Override
   public void displayErrorMessage()
      {
      }
   }
