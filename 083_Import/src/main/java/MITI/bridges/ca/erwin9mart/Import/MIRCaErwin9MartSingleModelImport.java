package MITI.bridges.ca.erwin9mart.Import;

import MITI.bridges.javabridge.ModelImport;

/**
 * erwin Data Modeler Mart import of the one model named by the model selection option.
 */
public class MIRCaErwin9MartSingleModelImport extends MIRCaErwin9MartImport implements ModelImport
{
   public MIRCaErwin9MartSingleModelImport()
   {
      multimodel = false;
   }
}
