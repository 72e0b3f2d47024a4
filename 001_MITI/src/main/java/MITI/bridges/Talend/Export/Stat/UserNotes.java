/*
 * Collects warning and error messages for each exported model and writes them out as CSV files at
 * the end of an export. setCurrentModel selects or creates the ExportModelNotes that noteWarn,
 * noteErr and the query methods then act on, so it must be called before any of them. All state is
 * static and shared by the whole export run. printStats first writes a statistics file from each
 * model's error and warning counts. Then, only when some model has errors, it writes a
 * tab-delimited errors file listing every stored message.
 */
package MITI.bridges.Talend.Export.Stat;

import MITI.bridges.Talend.Export.Components.Converter.ConnectedConverterFactory;
import MITI.bridges.Talend.Export.MIRTalendExport;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.statistics.Statistics;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserNotes
{
	// inner data objects
	private static Map<MIRModel, ExportModelNotes> notes = new HashMap<MIRModel, ExportModelNotes>();
	
	// settings
	private static String delimiter = "\t";
	// other
	private static ExportModelNotes currentNotes;
	
	/**
	 * A repeated model gets its existing notes back, so messages from several passes over one
	 * model accumulate together.
	 */
	public static void setCurrentModel(MIRModel model){
		if(!notes.containsKey(model)){
			currentNotes = new ExportModelNotes(model);
			notes.put(model, currentNotes);
		}else{
			currentNotes = notes.get(model);
		}
	}
	
	public static void noteWarn(String text, MIRObject object){
		Message message = new Message(Message.MessageType.WARNING, text);
		currentNotes.addMessage(object, message);
	}
	
	public static void noteErr(String text, MIRObject object){
		Message message = new Message(Message.MessageType.ERROR, text);
		currentNotes.addMessage(object, message);
	}
	
	public static String getErrorNote(){
		return currentNotes.getErrorText();
	}
	
	public static String getWarnNote(){
		return currentNotes.getWarnText();
	}
	
	public static boolean hasWarns(){
		return currentNotes.hasWarning();
	}
	
	public static boolean hasErrors(){
		return currentNotes.hasErrors();
	}
	
	// statistic methods
	private static void printBridgeStats(String exportPath){
		MIRMetadataOrigin conf = MIRTalendExport.directoryStructureModel.getMetadataOrigin();
		if(conf.getDescription().isEmpty()){
			return;
		}
		Statistics statistics = new Statistics(conf.getDescription());
		
		ConnectedConverterFactory.fillExportedNames(statistics);
		
		for(Map.Entry<MIRModel, ExportModelNotes> entry : notes.entrySet()){
			String modelPath = entry.getKey().getPath(false);
			String modelName = entry.getKey().getName();
			
			// counter type 0 = errors, 1 = warnings
			statistics.incModelCounter(modelPath, modelName, (short) 0, entry.getValue().getErrorsCount());
			statistics.incModelCounter(modelPath, modelName, (short) 1, entry.getValue().getWarnCount());
		}
		String stat = statistics.printCsv();
		try
		{
			PrintWriter out = new PrintWriter(new File(exportPath, "TalendExportStatistics.csv"));
			out.print(stat);
			out.close();
		}catch(Exception e)
		{
			e.printStackTrace();
			return;
		}
	}
	
	public static void printStats(String exportPath){
		printBridgeStats(exportPath);
		// The errors file is written when any model has errors, and lists the messages of all models.
		boolean anyErrors = false;
		for(ExportModelNotes modelNotes : notes.values()){
			anyErrors |= modelNotes.hasErrors();
		}
		if(!anyErrors){
			return;
		}
		
	    String pathFileName = new File(exportPath, "TalendExportErrors.csv").getPath();
	    File file = new File(pathFileName);
	    BufferedWriter output = null;
	    try{
	      output = new BufferedWriter(new FileWriter(file));
	      // header
	      output.write("ModelName" + delimiter + "Path" + delimiter + "Component" + delimiter + "MsgType" + delimiter + "Text\r\n");
	    	 for(Map.Entry<MIRModel, ExportModelNotes> entry : notes.entrySet()){
	    		   MIRModel model = entry.getKey();
	    		   ExportModelNotes notes = entry.getValue();
	    		   
	    		   String modelName = model.getName();
	    		   String modelPath = model.getPath();
	    		   
	    		   // Inside this loop, notes is the current model's ExportModelNotes, not the
	    		   // static map. Messages held at model level repeat the model name in the
	    		   // Component column, while messages tied to an object use that object's name
	    		   // instead.
	    		   for(Message message : notes.messages){
	    				  output.write(modelName + delimiter + modelPath + delimiter + modelName + delimiter +  message.getType().name() + delimiter + message.getText() + "\r\n");
	    		   }
	    		   for(Map.Entry<MIRObject, List<Message>> modelEntry :  notes.modelMessages.entrySet() ){
	    			   String objectName = modelEntry.getKey().getName();
	    			   for(Message message : modelEntry.getValue()){
	    				  output.write(modelName + delimiter + modelPath + delimiter + objectName + delimiter +  message.getType().name() + delimiter + message.getText() + "\r\n");
	    			   }
	    		   }
	    	 }
	      output.write("\r\n");
	    }catch ( IOException e ){
	      e.printStackTrace();
	    }finally{
	      // Closing in finally releases the file even when a write failed part way.
	      if ( output != null )
	      {
	        try{
				output.close();
			}catch (IOException e){
				e.printStackTrace();
			}
	      }
	    }
	}
}
