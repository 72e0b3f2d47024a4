/*
 * Supplies Talend-specific hooks for the shared design tree processing. It classifies namespaces
 * against a set of external routine names, parses query parameter notations and filters
 * missing-attribute reports against a source categories string. It also sets profile ids on
 * runtime and store models, and logs parse errors with an ODBC-specific message. The constructor
 * passes the common settings to DesignTreeProcessor and keeps the categories string and routine
 * set, which isNamespaceName and printMissingAttribute read. processStoreModels runs the inherited
 * step first and then post-processes each collected store content.
 */
package MITI.bridges.Talend.Import;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.EtlBridgeLib.parameterProcessor.MIRParameterFinder;
import MITI.MIRException;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIREtlBridgeLib.ETLLIB;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Set;

/**
 * Common implementation of DesignTreeProcessor for Talend
 */
public class TalendDesignTreeProcessor extends DesignTreeProcessor {
	private Set<String> routines = null;
	public TalendDesignTreeProcessor(MIRLogger log, MIRMixManager			mixManager,
			ArrayList<MIRParameterFinder> parameterFinders,
			int											parseErrorLimit,
			MIRDirectoryStructureModel			directory,
			String imvSrcCategories,
			String projectName, Set<String> imvExternalRoutines)
 {
		super(log, mixManager, parameterFinders, parseErrorLimit,  directory, projectName);
		this.imvSrcCategories = imvSrcCategories;
		this.routines = imvExternalRoutines;
 }
	/**
	 * Entries whose store system type is ODBC or XML ODBC, in any letter case, are reported with
	 * the Talend ODBC message; all other entries get the generic parse-error message.
	 */
	void logParseErrorEntries() {
	      for(Object o : imvParseErrorEntries)
	      {
	    	  ParseErrorEntry e = (ParseErrorEntry)o;
	    	  if(e.imvStoreSystemType.equalsIgnoreCase("ODBC") 
	    	    || e.imvStoreSystemType.equalsIgnoreCase("XML ODBC")) {	  
	    	    MBI_TALEND.MSG_PARSE_ERROR_ODBC.log(imvLog, e.imvConnectionName, Integer.toString(e.imvErrorCount));
	    	    continue;
	    	  }	   
	          ETLLIB.MSG_PARSE_ERROR.log(imvLog, e.imvConnectionName, Integer.toString(e.imvErrorCount));
	        }		
	}
	@Override
	public boolean isNamespaceName(MIRElementNode namespace)
	{
		// A namespace counts as one only when its name is among the external routine names given
		// to the constructor.
		if(routines.contains(namespace.getName()))
			return true;
		return false;
	}
	
	protected String imvSrcCategories; 
	/**
	 * Returns the part before the first dot, so myJob.sub gives myJob; a name with no dot, or one
	 * starting with a dot, is returned whole.
	 */
	public static String getTalendJobName(String namespaceName) {
        int pos = namespaceName.indexOf("."); 
        if (pos > 0) {
          return namespaceName.substring(0, pos);
        }
		return namespaceName;		
	}

	@Override
	public int getTransformationExpressionDbType(MIRFeatureMap map) {
		// The tests run in order. No classifier map gives 7. A parent of element type 318 whose
		// native type is ELT gives 2. A parent of type 253 or 219 gives 0 only when the
		// destination feature has element type 84. Everything else gives 7.
		if(map.getClassifierMap()==null) {
			return 7;
		} 

		MIRObject parent = map.getClassifierMap().getParent();
		MIRFeature mirf = map.getDestinationFeature();
        boolean linkChecker = mirf != null && mirf.getElementType() == 84;

		if (parent.getElementType() == 318) {
			if (((MIRSqlQuery) parent).getNativeType().equals("ELT")) {
				return 2;
			}
		}
		
		if(parent.getElementType()==253 && linkChecker )
			return 0;
			
		if(parent.getElementType()==219 && linkChecker)
			return 0;
				
		return 7;
	}
  	
	private static String getName(String lower) {
		return lower.substring(1, lower.length());
	}
	
	@Override
    public String getQueryParameterName(String queryParameter)
    {
        // is either "? param ?" or "$param"

        if (queryParameter.length() > 1 && queryParameter.startsWith("$"))
            return getName(queryParameter);

        // Text between surrounding question marks is returned, so ?id? yields id, and the earlier
        // branch turns $id into id. A lone $, ??, or any other form yields the empty string.
        if (queryParameter.length() > 2 && queryParameter.startsWith("?") && queryParameter.endsWith("?"))
            return queryParameter.substring(1, queryParameter.length() - 1);

        return "";
    }
	@Override
	public String getTransformationTaskVariableName(MIRElement transformationTask, String variableName) {

		// Always empty: no task variable names are produced here.
		return "";
	}
	@Override
	public void onRuntimeCompleted(MIRModel model, CallStackEntry entry)
	{
	    if (model != null) 
	    {
	      // Runtime job models get the Talend runtime profile and take their native type from
	      // their content when they have one.
	      model.getMetadataOrigin().setProfileId(ProfileIds.TALEND__RUNTIME_JOB);
	      if (model.getContent() != null) {
	        model.setNativeType(model.getContent().getNativeType()); 
	      } 
	    } 
	  }
	@Override
	public void printMissingAttribute(String attribute, MIRObject thisObject) {
		String attrToCompare = attribute;
		// The routines. part is stripped before comparison. The report is suppressed when the
		// remaining name occurs anywhere in the source categories string or equals Long.
		if(attribute.startsWith("routines."))
			attrToCompare = attrToCompare.replaceAll("routines.", "");
		if(imvSrcCategories.indexOf(attrToCompare)== -1 && !attrToCompare.equals("Long")) 
		   super.printMissingAttribute(attribute, thisObject);	
	}
	
	@Override
    public int getQueryParameterByPosition(String query, int position)
    {
        int ret = -1;
        // A bare ? maps to the given position unchanged, and a :n marker maps to the zero-based
        // n-1, so :3 gives 2; anything else gives -1.
        if (query.equals("?")) {
          ret = position;
        }
        else if (query.startsWith(":")) {
          ret = Integer.parseInt(query.substring(1)) - 1;
        }
        return ret;
    }
	@Override
	public void processStoreModels() throws MIRException 
	{
	    super.processStoreModels();
		// Collects every object of element type 295 in the directory and treats each one as store
		// content.
		ObjectCollector sc = new ObjectCollector(new short[] { 295 });
        sc.collect(imvDirectory);
        for (MIRStoreContent content: (Set<MIRStoreContent>) (Set) sc.getObjects()) 
        {
          
          // Each content's model is loaded and fills in an empty content native type. HDFS, local
          // file system and database connection models then get matching profiles, while other
          // native types keep theirs. The content is saved as a partial model before the loaded
          // model is deleted.
          MIRStoreModel model = (MIRStoreModel)imvMixManager.loadModel(content);
          if (content.getNativeType().isEmpty())
        	  content.setNativeType(model.getNativeType());
          switch (model.getNativeType()) {
          case "HDFS":
        	  model.getMetadataOrigin().setProfileId(ProfileIds.TALEND__HDFS);
        	  break;
          case "LocalFileSystem":
        	  model.getMetadataOrigin().setProfileId(ProfileIds.TALEND__LOCAL_FILE_SYSTEM);
        	  break;
          case "DbConnection":
        	  model.getMetadataOrigin().setProfileId(ProfileIds.TALEND__DB_CONNECTION);
        	  break;
          default:
			  break;
}
          imvMixManager.savePartialModel(content);
          model.delete();
        } 
	}

}
