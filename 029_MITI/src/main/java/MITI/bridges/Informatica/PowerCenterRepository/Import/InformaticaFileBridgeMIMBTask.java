/*
 * Bridge task that converts one exported repository file into a multi-model directory.
 * prepareParameters fills in the import and export bridge names and their options from the values
 * kept by the constructors. The second constructor takes the variables file and the raw
 * miscellaneous string from an Environment.
 */
package MITI.bridges.Informatica.PowerCenterRepository.Import;

import MITI.bridges.concurrent.MIMBTask;
import MITI.messages.MIRInformaticaPowerCenter.MBI_IPC;

public class InformaticaFileBridgeMIMBTask extends MIMBTask
{
    private String sourceFile   = null;
    private String variablesFile   = null;
    private String destFolder   = null;
    private String miscString   = null;   
            
    public InformaticaFileBridgeMIMBTask( String sourceFile,
                                          String variablesFile,
                                          String destFolder )
    {
        // Passes null to the base task; all settings are supplied later by prepareParameters.
        super(null);
        this.sourceFile        = sourceFile;
        this.variablesFile     = variablesFile;
        this.destFolder        = destFolder;
    }

    
    public InformaticaFileBridgeMIMBTask( String sourceFile, String destFolder, Environment env )
    {
    	this (sourceFile, env.getVariablesFile(), destFolder);
        miscString = env.getMiscelleniousString();  
    }
    
    
    public void prepareParameters()
    {
        setImportBridge( "InformaticaPowerCenter" );
        
        // An import option is added only when its value was given. A null source or variables file
        // is left out, and so is an empty or null miscellaneous string.
        if (sourceFile != null)
        	addImportOption(MBI_IPC.BP_FILE.getParameterId(), sourceFile );
        
        if (variablesFile != null)
        	addImportOption(MBI_IPC.BP_VARIABLE_VALUES_DIR.getParameterId(), variablesFile);
        
        if (!Util.isNullOrEmpty(miscString))
        	addImportOption(MBI_IPC.BP_MISCELLANEOUS.getParameterId(), miscString);
        
        // The export bridge writes into the directory named by destFolder, which is passed even
        // when it is null.
        String destKey    = "Directory";
        
        setExportBridge( "MetaIntegrationMultiModelXml" );
        addExportOption( destKey, destFolder );            	
    }

    public void displayStartMessage()
    {
    	// empty
    }
    
    public void displayErrorMessage()
    {
           
    }
    
}
