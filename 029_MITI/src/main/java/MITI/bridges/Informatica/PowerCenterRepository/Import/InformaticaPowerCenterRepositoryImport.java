/*
 * Repository import bridge offering three entry points: test checks the connection, browse lists
 * folders or objects, and run performs the full import. Each entry point reads its settings from
 * the bridge options, maps the object-type option text to an InfaObjectType, and builds an
 * Environment. It then hands that Environment to the PmRep helpers. run also checks that exactly
 * one way of reaching the repository is given, either a domain or a gateway host and port. It
 * exports the repository content next to the multi-model file and loads the resulting directory
 * structure through the mix manager.
 */
package MITI.bridges.Informatica.PowerCenterRepository.Import;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOption;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRInformaticaPowerCenter.MBI_IPC;
import MITI.messages.MIRInformaticaPowerCenterRepository.MBI_IPCR;
import MITI.messages.Mimb.MIMB;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

/**
 * INFORMATICA POWERCENTER REPOSITORY (Import) BRIDGE
 */

public class InformaticaPowerCenterRepositoryImport extends JavaBridge implements MultiModelImport, ModelTest, Browse
{
    /**
     * Used to Test the bridge connection
     *
     * @param prefs
     * @return true if the folder list of the repository could be read
     */
    public boolean test( BridgeOptions prefs ) throws MIRException
    {    	
        MIRLogger log = MIRLogger.getLogger();
        
        //trust the prefs, could add checks here if needed
        boolean res = true; 
        
        if (!res)
        	return false;
        
        String domainName             = prefs.getValue( MBI_IPCR.BP_INFORMATICA_DOMAIN );
        String securityDomainName     = prefs.getValue( MBI_IPCR.BP_SECURITY_DOMAIN );
        String hostName               = prefs.getValue( MBI_IPCR.BP_GATEWAY_HOST_NAME_OR_ADDRESS );
        String portNumber             = prefs.getValue( MBI_IPCR.BP_GATEWAY_PORT_NUMBER );
        String repositoryName         = prefs.getValue( MBI_IPCR.BP_REPOSITORY_NAME );
        String repositoryUserName     = prefs.getValue( MBI_IPCR.BP_REPOSITORY_USER_NAME );
        String repositoryUserPassword = prefs.getValue( MBI_IPCR.BP_REPOSITORY_USER_PASSWORD );
        String variablesFile          = prefs.getValue( MBI_IPC.BP_VARIABLE_VALUES_DIR );
        Boolean passwordEncrypted     = prefs.getBooleanValue( MBI_IPCR.BP_REPOSITORY_USER_PASSWORD_IS_ENCRYPTED );
        String infaHomeDir            = prefs.getValue( MBI_IPCR.BP_PATH_TO_THE_INFORMATICA_BINARY_FILES );
        String folderFilter           = prefs.getValue( MBI_IPCR.BP_FOLDER_NAME_FILTER );
        String objectType             = prefs.getValue(MBI_IPCR.BP_OBJECT_TYPES);
        String literal                = prefs.getValue( MBI_IPCR.BP_MISCELLANEOUS );

        // The constant text is compared against the option value, so a null option safely falls
        // through. Text that matches none of the four choices leaves the filter as
        // OBJECT_TYPE_UNKNOWN.
        Common.InfaObjectType objectTypeFilter = Common.InfaObjectType.OBJECT_TYPE_UNKNOWN;
        if (MBI_IPCR.BP_OBJECT_TYPES_ENUM_SOURCES_ONLY.getText().equals(objectType))
        	objectTypeFilter = Common.InfaObjectType.OBJECT_TYPE_SOURCE;
        else
        if (MBI_IPCR.BP_OBJECT_TYPES_ENUM_TARGETS_ONLY.getText().equals(objectType))
        	objectTypeFilter = Common.InfaObjectType.OBJECT_TYPE_TARGET;
        else
        if (MBI_IPCR.BP_OBJECT_TYPES_ENUM_MAPPINGS__SOURCES_AND_TARGETS.getText().equals(objectType))
        	objectTypeFilter = Common.InfaObjectType.OBJECT_TYPE_MAPPING;
        else
        if (MBI_IPCR.BP_OBJECT_TYPES_ENUM_WORKFLOWS_ONLY.getText().equals(objectType))
        	objectTypeFilter = Common.InfaObjectType.OBJECT_TYPE_WORKFLOW;

            
        // read folders of this repo
        Environment env = new Environment(log,
		                                  domainName,
        					              securityDomainName,
		                                  hostName,
        		                          portNumber,
        		                          repositoryName,
        	                              repositoryUserName,
        		                          repositoryUserPassword,
        		                          passwordEncrypted,
         		                          infaHomeDir,
        		                          "",
        		                          folderFilter,
        		                          objectTypeFilter,
        		                          variablesFile,
        		                          false, // don't cache;
        		                          literal); 
       // Connection success is judged only by the folder list. A null list, or a list whose first
       // entry is empty, fails the test. An empty array still passes, so a repository with no
       // folders tests as reachable.
       String[] folderList = PmRepImport.getFolderList(env);
       
       if (folderList == null || (folderList.length>0 && folderList[0].isEmpty()))
           res = false;
                
       return (res);
    } // end test()
    
    /**
     * Used to browse the source of this bridge
     *
     * @param prefs
     * @return folder list or object list of the repository
     */    
    public MIRDirectoryStructureModel browse( String folder, BridgeOptions prefs ) throws MIRException
    {        	        
        MIRLogger log               = MIRLogger.getLogger();
        
        String domainName           = prefs.getValue( MBI_IPCR.BP_INFORMATICA_DOMAIN );
        String securityDomainName   = prefs.getValue( MBI_IPCR.BP_SECURITY_DOMAIN );
        String hostName             = prefs.getValue( MBI_IPCR.BP_GATEWAY_HOST_NAME_OR_ADDRESS );
        String portNumber           = prefs.getValue( MBI_IPCR.BP_GATEWAY_PORT_NUMBER );
        String repositoryName       = prefs.getValue( MBI_IPCR.BP_REPOSITORY_NAME );
        String repositoryUserName   = prefs.getValue( MBI_IPCR.BP_REPOSITORY_USER_NAME );
        String repositoryUserPassword = prefs.getValue( MBI_IPCR.BP_REPOSITORY_USER_PASSWORD );
        String variablesFile          = prefs.getValue( MBI_IPC.BP_VARIABLE_VALUES_DIR );
        Boolean passwordEncrypted   = prefs.getBooleanValue( MBI_IPCR.BP_REPOSITORY_USER_PASSWORD_IS_ENCRYPTED );
        String infaHomeDir          = prefs.getValue(MBI_IPCR.BP_PATH_TO_THE_INFORMATICA_BINARY_FILES);
        String literal              = prefs.getValue(MBI_IPCR.BP_MISCELLANEOUS);
        
        // When the folder being browsed is the folder filter parameter itself, the folder filter
        // stays empty so that every folder is listed. For any other folder, the configured folder
        // filter narrows the object listing.
        String folderName           = "";
        if (!folder.equals(MBI_IPCR.BP_FOLDER_NAME_FILTER.getParameterId()))
        {
            folderName              = prefs.getValue(MBI_IPCR.BP_FOLDER_NAME_FILTER);
        }
            
        String objectType           = prefs.getValue(MBI_IPCR.BP_OBJECT_TYPES);

        Common.InfaObjectType objectTypeFilter = Common.InfaObjectType.OBJECT_TYPE_UNKNOWN;
        // Unlike test and run, this calls equals on the option value, so objectType must not be
        // null here.
        if (objectType.equals(MBI_IPCR.BP_OBJECT_TYPES_ENUM_SOURCES_ONLY.getText()))
        	objectTypeFilter = Common.InfaObjectType.OBJECT_TYPE_SOURCE;
        else
        if (objectType.equals(MBI_IPCR.BP_OBJECT_TYPES_ENUM_TARGETS_ONLY.getText()))
        	objectTypeFilter = Common.InfaObjectType.OBJECT_TYPE_TARGET;
        else
        if (objectType.equals(MBI_IPCR.BP_OBJECT_TYPES_ENUM_MAPPINGS__SOURCES_AND_TARGETS.getText()))
        	objectTypeFilter = Common.InfaObjectType.OBJECT_TYPE_MAPPING;
        else
        if (objectType.equals(MBI_IPCR.BP_OBJECT_TYPES_ENUM_WORKFLOWS_ONLY.getText()))
        	objectTypeFilter = Common.InfaObjectType.OBJECT_TYPE_WORKFLOW;

        Environment env = new Environment(log,
                						  domainName,
                						  securityDomainName,
                						  hostName,
					                      portNumber,
					                      repositoryName,
					                      repositoryUserName,
					                      repositoryUserPassword,
					                      passwordEncrypted,
					                      infaHomeDir,
					                      "",
					                      folderName,
					                      objectTypeFilter,
					                      variablesFile,
					                      false, // no cache
					                      literal);
				 
       	
		MBI_IPCR.MSG_PROCESSING_DIRECTORY.log(log, repositoryName);
		
        // browsing the folder filter lists folders, otherwise objects are listed
        MIRDirectoryStructureModel res = 
                folder.equals(MBI_IPCR.BP_FOLDER_NAME_FILTER.getParameterId())
                                                         ? PmRepImport.importFolderList(env)
                                                         : PmRepImport.importObjectList(env);
                
		// Tags the returned model with this bridge's metadata origin.
		res.addMetadataOrigin( generateMetadataOrigin() );       
        
        return res;
    }
    
    /**
     * Performs the actual bridge import.
     */
    public MIRDirectoryStructureModel run( BridgeOptions options, MIRMixManager manager ) throws MIRException
	{
		MIRLogger log                 = MIRLogger.getLogger();
		
		String domainName             = options.getValue( MBI_IPCR.BP_INFORMATICA_DOMAIN );
		String securityDomainName     = options.getValue( MBI_IPCR.BP_SECURITY_DOMAIN );
		String hostName               = options.getValue( MBI_IPCR.BP_GATEWAY_HOST_NAME_OR_ADDRESS );
		String portNumber             = options.getValue( MBI_IPCR.BP_GATEWAY_PORT_NUMBER );
		String repositoryName         = options.getValue( MBI_IPCR.BP_REPOSITORY_NAME );
		String repositoryUserName     = options.getValue( MBI_IPCR.BP_REPOSITORY_USER_NAME );
		String repositoryUserPassword = options.getValue( MBI_IPCR.BP_REPOSITORY_USER_PASSWORD );
		String variablesDir           = options.getValue( MBI_IPC.BP_VARIABLE_VALUES_DIR );
	    String literal                = options.getValue( MBI_IPCR.BP_MISCELLANEOUS );
		Boolean passwordEncrypted     = options.getBooleanValue( MBI_IPCR.BP_REPOSITORY_USER_PASSWORD_IS_ENCRYPTED );
		// The cache is never read during a full import.
		Boolean readCache             = false; 
		String infaHomeDir            = options.getValue(MBI_IPCR.BP_PATH_TO_THE_INFORMATICA_BINARY_FILES);
		
		BridgeOption subsetOpt   	  = options.getOption(MBI_IPCR.BP_REPOSITORY_SUBSET);
		String sourcesString		  = subsetOpt.getValue();		
		
		// The repository subset is the list of objects to import and is mandatory. An empty value
		// stops the import before any connection is attempted.
		if (sourcesString.isEmpty())
		{
			throw new MIRException (MIMB.TOOL_INVALID_MANDATORY_OPTION.getMessage(subsetOpt.getName()));	
		}
		
		String folderFilter           = options.getValue( MBI_IPCR.BP_FOLDER_NAME_FILTER );

		String objectType             = options.getValue(MBI_IPCR.BP_OBJECT_TYPES);
        
		//TODO can use enum getOrdinal()
		Common.InfaObjectType objectTypeFilter = Common.InfaObjectType.OBJECT_TYPE_UNKNOWN;
        if (MBI_IPCR.BP_OBJECT_TYPES_ENUM_SOURCES_ONLY.getText().equals(objectType))
        	objectTypeFilter = Common.InfaObjectType.OBJECT_TYPE_SOURCE;
        else
        if (MBI_IPCR.BP_OBJECT_TYPES_ENUM_TARGETS_ONLY.getText().equals(objectType))
        	objectTypeFilter = Common.InfaObjectType.OBJECT_TYPE_TARGET;
        else
        if (MBI_IPCR.BP_OBJECT_TYPES_ENUM_MAPPINGS__SOURCES_AND_TARGETS.getText().equals(objectType))
        	objectTypeFilter = Common.InfaObjectType.OBJECT_TYPE_MAPPING;
        else
        if (MBI_IPCR.BP_OBJECT_TYPES_ENUM_WORKFLOWS_ONLY.getText().equals(objectType))
        	objectTypeFilter = Common.InfaObjectType.OBJECT_TYPE_WORKFLOW;

        // Exactly one way of reaching the repository must be set. With no domain, both gateway
        // host and port are required. With a domain, host and port must both be empty and a
        // security domain is required. For example, a domain plus a port alone is rejected.
        if (domainName.isEmpty())
        {
        	if (hostName.isEmpty() || portNumber.isEmpty())
        		throw new MIRException (MBI_IPCR.ERR_MUST_SPECIFY_DOMAIN_OR_GATEWAY.getMessage());
        }
        else
        {
        	if (!hostName.isEmpty() || !portNumber.isEmpty())
        		throw new MIRException (MBI_IPCR.ERR_CANNOT_USE_DOAMIN_AND_GATEWAY.getMessage());
        	
        	if (securityDomainName.isEmpty())
        		throw new MIRException (MBI_IPCR.ERR_MUST_SPECIFY_SECURITY_DOMAIN.getMessage());
        }
        		                        
		Environment env = new Environment(log,
                                          domainName,
                						  securityDomainName,
                						  hostName,
                                          portNumber,
                                          repositoryName,
					                      repositoryUserName,
					                      repositoryUserPassword,
					                      passwordEncrypted,
					                      infaHomeDir,
					                      sourcesString,
					                      folderFilter,
					                      objectTypeFilter,
					                      variablesDir,
					                      readCache,
					                      literal);				
		
		// The "-p" miscellaneous key names a folder for the exported XML files, and one leading
		// and one trailing double quote are removed, so "\"out\"" becomes out. A missing key gives
		// "", which means the export is followed by the import.
		String tmpFolderName = env.getMiscellaneous("-p").replaceAll("^\"|\"$", ""); // remove both double quotes, if any
		
		MBI_IPCR.MSG_PROCESSING_CONTENT.log(repositoryName);
    	// The exported files are placed in the directory that contains the multi-model file, which
    	// is where manager.loadDirectoryStructure later reads from.
    	Util.FileHelper helper = new Util.FileHelper (manager.getMultiModelFile().getParent());
    	boolean status = PmRepXmlExport.importInformaticaPowerCenterXml( env, helper, tmpFolderName );
    	
    	// A failed export ends the run with an exception that carries an empty message.
    	if( !status )
    		throw new MIRException("");    		
    	
		// -p is specified as miscellaneous: the xmls are exported but not imported
		if ( !tmpFolderName.isEmpty() )
		{
			// When -p is given, the run always ends here with an exception that reports where the
			// files were written, so no model is returned.
			throw new MIRException ( MBI_IPCR.MSG_EXPORT_DONE_WHITOUTIMPORTING.getMessage( tmpFolderName ) );	
		}
    	
        // Reached only after a successful export with no -p folder; the manager loads the
        // directory structure produced from the exported files.
        MIRDirectoryStructureModel model = manager.loadDirectoryStructure();
        
		return model;
	}
	
    
} // end Bridge class
