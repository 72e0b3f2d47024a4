/*
 * Converts a bulk-load component by passing it to a wrapped GenericDatabaseWriter. Unless
 * USE_NAMED_PIPE is set, it then converts the same node a second time as a tFileInputDelimited
 * reader and maps that reader's output data set into the writer's input. The mirObject argument is
 * not used, and both transformations come from the two Convert calls.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseWriter;
import MITI.bridges.Talend.Import.ComponentConverters.tFileInputDelimited;
import MITI.bridges.Talend.Import.Processor.FlowProcessor.JobComponent;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRWriterTransformation;

/**
 * Generic converter for bulk components in the database category.
 */
public class GenericBulkExec extends AbstractComponentConverter {

   /**
    * Node parameter that names the bulk file, handed to the tFileInputDelimited reader; it
    * defaults to FILENAME.
    */
   String fileProperty = "FILENAME";

   GenericDatabaseWriter converter = null;

   public GenericBulkExec(GenericDatabaseWriter converter) {
      this(converter, "FILENAME");
   }

   public GenericBulkExec(GenericDatabaseWriter sourceConverter, String fileProperty) {
      this.converter = sourceConverter;
      this.fileProperty = fileProperty;
   }

   @Override
   protected MIRTransformation createMirTransformation(NodeTypeWrapper nodeType) {
      return null;
   }

   @Override
   protected void internalConvert(MIRTransformation mirObject, NodeTypeWrapper nodeType, MIRDiModel DiModel) {
      boolean useNamedPipe = nodeType.getParameterAsBool("USE_NAMED_PIPE");

      JobComponent bulkLoaderComponent = new JobComponent(nodeType);
      // Converted first, while bulkLoaderComponent still carries the node's own id and type.
      MIRWriterTransformation writerTransformation = (MIRWriterTransformation)this.converter.Convert(parentJobItem, bulkLoaderComponent, DiModel, this.getContext(), this.GetProjectStructure());

      MIRWriterTransformation importWriterTransformation = writerTransformation;

      if (!useNamedPipe) {
         // add a file reader
         tFileInputDelimited fileReader = new tFileInputDelimited(fileProperty);
         // The same JobComponent is renamed after the writer conversion, so the reader is
         // converted with a node id such as tBulk_1 turned into tBulk_1_fileReader and with type
         // tFileInputDelimited.
         bulkLoaderComponent.setNativeId(nodeType.getId() + "_fileReader");
         bulkLoaderComponent.setNativeType("tFileInputDelimited");
         MIRReaderTransformation readerTransformation = (MIRReaderTransformation)fileReader.Convert(parentJobItem, bulkLoaderComponent, DiModel, this.getContext(), this.GetProjectStructure());

         // The reader's output feeds the writer's input, and the resulting map is registered on
         // the model itself rather than on either transformation.
         MIRClassifierMap classifierMap = TalendHelper.connectInputOutputDatasets(readerTransformation.getOutputTransformationDataSet(), writerTransformation.getInputTransformationDataSet());
         DiModel.addClassifierMap(classifierMap);
      }
   }
}
