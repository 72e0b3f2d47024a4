package MITI.bridges.ca.erwin9mart.Import;

import MITI.bridges.javabridge.MultiModelImport;

/**
 * erwin Data Modeler Mart import of the models of the repository subset (libraries and models),
 * or of the whole Mart.
 */
public class MIRCaErwin9MartMultiModelImport extends MIRCaErwin9MartImport implements MultiModelImport
{
   public MIRCaErwin9MartMultiModelImport()
   {
      multimodel = true;
   }
}
