/*
 * Writes a MIR model, or a directory structure of models, into an Excel workbook built from a
 * blank template that getBlankFile locates. Each run method stores the mix manager and the opened
 * workbook in static fields, then calls process. Process wraps the workbook's first sheet of each
 * kind in a sheet exporter, hands the list to a table object that fills them, and then drops the
 * sheets that are not exportable. The directory-structure run first replaces each lineage summary
 * model with a data mapping model converted from it. Any failure after the template is located is
 * logged at debug level and rethrown as a MIRException.
 */
package MITI.bridges.MicrosoftExcel.Export;

import MITI.EtlBridgeLib.TransformationsToMapping;
import MITI.MIRException;
import MITI.bridges.MicrosoftExcel.Export.Sheets.ConstraintsSheetExport;
import MITI.bridges.MicrosoftExcel.Export.Sheets.DomainsSheetExport;
import MITI.bridges.MicrosoftExcel.Export.Sheets.EnumerationsSheetExport;
import MITI.bridges.MicrosoftExcel.Export.Sheets.GeneralSheetExport;
import MITI.bridges.MicrosoftExcel.Export.Sheets.MappingsSheetExport;
import MITI.bridges.MicrosoftExcel.Export.Sheets.ModelsSheetExport;
import MITI.bridges.MicrosoftExcel.Export.Sheets.PackagesSheetExport;
import MITI.bridges.MicrosoftExcel.Export.Sheets.RelationshipsSheetExport;
import MITI.bridges.MicrosoftExcel.common.Common;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelExport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelExport;
import MITI.messages.MIR.MIRSDK;
import MITI.messages.MIRMicrosoftExcel.MBE_EXCL;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRLineageSummaryContent;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.config.MimbConfiguration;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Set;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Model bridge for exporting Microsoft Excel models or directory structures.
 * 
 */
public class MIRMicrosoftExcelExport extends JavaBridge implements ModelExport, ModelTest, MultiModelExport
{
   /**
    * Shared static so process can pass the same manager to the directory-structure table; each run
    * sets it before process is called.
    */
   public static MIRMixManager xmiManager = null;
   // this is the name of the output file
   private String               filePath;
   // this is the work book for the export
   public static Workbook       workBook  = null;

   private void process(MIRModel model) throws MIRException
   {
      // A null model leaves the template workbook as loaded, and the caller still writes it to the
      // output file.
      if (model == null) return;

      // Create the sheets
      ArrayList sheetObjects = new ArrayList();
      // Each exporter wraps the first sheet matching the given name in the template; the list
      // order is the order handed to the table object.
      sheetObjects.add(new ModelsSheetExport(workBook, Common.getFirstSheet(workBook, "Models_Sheet")));
      sheetObjects.add(new PackagesSheetExport(workBook, Common.getFirstSheet(workBook, "Packages_Sheet")));
      sheetObjects.add(new DomainsSheetExport(workBook, Common.getFirstSheet(workBook, "Domains_Sheet")));
      sheetObjects.add(new ConstraintsSheetExport(workBook, Common.getFirstSheet(workBook, "Constraints_Sheet")));
      sheetObjects.add(new EnumerationsSheetExport(workBook, Common.getFirstSheet(workBook, "Enumerations_Sheet")));
      sheetObjects.add(new RelationshipsSheetExport(workBook, Common.getFirstSheet(workBook, "Relationships_Sheet")));
      sheetObjects.add(new MappingsSheetExport(workBook, Common.getFirstSheet(workBook, "Mappings_Sheet")));

      MBE_EXCL.MSG_PREPARING_MODEL.log();
      GeneralSheetExport.TableObject xli = null;
      // 286: directory structure model element type
      if (model.getElementType() == 286)
      {
         // Directory structures get the mix manager so the table can reach the models inside the
         // structure.
         xli = new GeneralSheetExport.TableDirectoryStructure((MIRDirectoryStructureModel) model, MIRMicrosoftExcelExport.xmiManager);
      }
      else
      {
         // Every model that is not a directory structure is cast to a store model, so any other
         // model type fails here with a ClassCastException, which run catches and wraps.
         MIRStoreModel storeModel = (MIRStoreModel) model;
         // store type 1: OLAP
         if (storeModel.getStoreType() == 1)
         {
            // OLAP and report stores return before any sheet is filled or removed, so the caller
            // writes the unchanged template.
            MBE_EXCL.ERR_NO_MODELS_OLAP.log();
            return;
         }
         // store type 4: report
         if (storeModel.getStoreType() == 4)
         {
            MBE_EXCL.ERR_NO_MODELS_RPRT.log();
            return;
         }

         xli = new GeneralSheetExport.TableModel(null, storeModel);
      }
      MBE_EXCL.MSG_WRITING_EXCEL_DOCUMENT.log();
      // The table object writes into the sheets through the exporters built above.
      xli.process(sheetObjects);
      // remove the sheets not used in the output
      for (int sheetNo = workBook.getNumberOfSheets() - 1; sheetNo >= 0; sheetNo--)
      {
         // Runs from the last index down because removing a sheet shifts later indices; counting
         // upward would skip the sheet that moves into the removed slot.
         if (!GeneralSheetExport.isExportableSheet(workBook.getSheetAt(sheetNo)))
            workBook.removeSheetAt(sheetNo);
      }
   }

   // decode and validate the options
   private void decodeOptions(BridgeOptions options) throws MIRException
   {
      // this will throw an expection if the argument is missing
      this.filePath = options.getValue(MBE_EXCL.BP_FILE, true);
   }

   // locate the blank input file
   private File getBlankFile() throws MIRException
   {
      // With a template path T, the result is T, then MIRMicrosoftExcel, then Standard-Blank.xlsx,
      // joined by the platform separator.
      String templatePath = MimbConfiguration.getModelBridgeTemplatePath() + File.separator + "MIRMicrosoftExcel" + File.separator + "Standard-Blank.xlsx";
      MBE_EXCL.MSG_USING_BLANK.log(templatePath);

      File f = new File(templatePath);
      // Existence and readability are checked separately so the message states which one failed;
      // both throw before any workbook is opened.
      if (!f.exists())
         throw new MIRException(MBE_EXCL.FTL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(templatePath, "The file does not exist."));

      if (!f.canRead())
         throw new MIRException(MBE_EXCL.FTL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(templatePath, "The file is not readable."));

      return f;
   }

   /* (non-Javadoc)
    * @see MITI.bridges.javabridge.ModelExport#run(MITI.sdk.MIRStoreModel, MITI.bridges.javabridge.BridgeOptions, MITI.sdk.mix.MIRMixManager)
    */
   public void run(MIRStoreModel model, BridgeOptions options, MIRMixManager xmiManager) throws MIRException
   {
      // Declared outside the try so finally can close it; it stays null if the failure comes
      // before the output file is opened, and finally then skips the close.
      FileOutputStream fos = null;
      // Option decoding and the template lookup run before the try, so their MIRExceptions
      // propagate as thrown and are not debug-logged.
      decodeOptions(options);
      MIRMicrosoftExcelExport.xmiManager = xmiManager;

      File inputFile = getBlankFile();
      try
      {
         // The template stream is closed in the inner finally even if parsing or process throws.
         InputStream fis = new FileInputStream(inputFile);
         try
         {
            // Create blank workbook
            workBook = new XSSFWorkbook(fis);

            // Create sheets in workbook
            process(model);
         }
         finally
         {
            fis.close();
         }
         // Open outputFile for writing
        MBE_EXCL.MSG_SAVING_EXCEL_DOCUMENT.log();
         // Opened only after process returns, so a failed export does not create or truncate the
         // target file.
         fos = new FileOutputStream(new File(this.filePath));
         workBook.write(fos);
      }
      catch (Throwable t)
      {
         // The logger level is saved, lowered to debug for the exception log, and restored before
         // the rethrow.
         int level = MIRLogger.getLogger().getLevel();
         MIRLogger.getLogger().setLocalLevel(MessageLiteral.DEBUG);
         // log all exceptions
         MIRSDK.EXCEPTION.log(t, t.toString());
         MIRLogger.getLogger().setLocalLevel(level);
         // Every Throwable, including errors, leaves this method wrapped in a MIRException.
         throw new MIRException(t);
      }
      finally
      {
         // Close stream
         if(fos != null)
         {
            try
            {
               // A close failure is printed rather than thrown so it cannot replace an exception
               // already in flight.
               fos.close();
            }
            catch (IOException e)
            {
               e.printStackTrace();
            }
         }
      }
   }

   /* (non-Javadoc)
    * @see MITI.bridges.javabridge.MultiModelExport#run(MITI.sdk.MIRDirectoryStructureModel, 
    * MITI.bridges.javabridge.BridgeOptions, MITI.sdk.mix.MIRMixManager)
    */
   public void run(MIRDirectoryStructureModel dirModel, BridgeOptions options, MIRMixManager xmiManager) throws MIRException
   {
      FileOutputStream fos = null;
      // As in the store-model run, options and template lookup happen outside the try.
      decodeOptions(options);
      MIRMicrosoftExcelExport.xmiManager = xmiManager;

      MIRDirectoryStructureModel mir = dirModel;
      // The structure is loaded from the mix manager; a null result ends the export with no file
      // written.
      mir = MIRMicrosoftExcelExport.xmiManager.loadDirectoryStructure();
      if (mir == null) return;
      File inputFile = getBlankFile();
      try
      {
         // create a list of the summary model objects used as sources (343: lineage summary content)
         ObjectCollector oc = new ObjectCollector(new short[]
         { 343 });
         // Gathers every lineage summary content object reachable from the structure.
         oc.collect(mir);
         // The double cast through a raw Set retypes the collector's result; the element filter
         // above is what makes the element type hold.
         Set<MIRLineageSummaryContent> summaries = (Set<MIRLineageSummaryContent>) (Set) oc.getObjects();
         // loop through the summary objects found in the directory structure and add a data mapping model and delete the summary model
         for (MIRLineageSummaryContent summary : summaries)
         {
            MIRDiModel summaryModel = (MIRDiModel) MIRMicrosoftExcelExport.xmiManager.loadModel(summary);

            // Converts the loaded summary model into a data mapping model using the shared logger.
            MIRDiModel mde = new TransformationsToMapping().convertSummaryModelToDataMapping(summaryModel, MIRLogger.getLogger());
            // if there is no data flow then change design level to model
            if (mde.getSqlQuery() == null)
            {
               mde.setDesignLevel((byte) 1);
            }
            // The summary model is removed, the converted mapping attached in its place, and the
            // summary saved through the manager, all before the template is read.
            summaryModel.delete();
            summary.addModel(mde);
            MIRMicrosoftExcelExport.xmiManager.saveModel(summary);

            mde.delete();
         }

         // Conversion of every summary finishes before the workbook is created and processed.
         InputStream fis = new FileInputStream(inputFile);
         try
         {
            // Create blank workbook
            workBook = new XSSFWorkbook(fis);

            // Create sheets in workbook
            process(mir);
         }
         finally
         {
            fis.close();
         }
         // Open outputFile for writing
         MBE_EXCL.MSG_SAVING_EXCEL_DOCUMENT.log();
         fos = new FileOutputStream(new File(this.filePath));
         workBook.write(fos);
      }
      catch (Throwable t)
      {
         int level = MIRLogger.getLogger().getLevel();
         MIRLogger.getLogger().setLocalLevel(MessageLiteral.DEBUG);
         // log all exceptions
         MIRSDK.EXCEPTION.log(t, t.toString());
         MIRLogger.getLogger().setLocalLevel(level);
         throw new MIRException(t);
      }
      finally
      {
         // Close stream
         if(fos != null)
         {
            try
            {
               fos.close();
            }
            catch (IOException e)
            {
               e.printStackTrace();
            }
         }
      }
   }

   /* (non-Javadoc)
    * @see MITI.bridges.javabridge.ModelTest#test(MITI.bridges.javabridge.BridgeOptions)
    */
   public boolean test(BridgeOptions options) throws MIRException
   {
      // Only checks that the blank template exists and is readable; otherwise a MIRException is
      // thrown, so true is the only value returned.
      getBlankFile();
      return true;
   }

   public static void main(String[] args)
   {}
}
