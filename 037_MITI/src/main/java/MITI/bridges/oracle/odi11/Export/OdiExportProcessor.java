/*
 * Exports a directory structure model's store models and data-integration designs into an ODI
 * repository inside one transaction. The store phase first caches the repository's existing data
 * servers, physical and logical schemas, projects and model codes. It then hands each store model
 * to a ModelExporter; the mapping phase hands each design model to a MappingExporter. Both
 * exporters call back into this processor for unique names, models, logical schemas, the project
 * and data-store lookups. Models, changed technologies and a new context are kept in memory and
 * persisted together at the end of the store phase, under one freshly named model folder. The
 * store phase must run first, because it fills the caches that the mapping phase's naming helpers
 * read.
 */
package MITI.bridges.oracle.odi11.Export;

import MITI.MIRException;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.messages.MIROracleDataIntegrator.MBE_ODI;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;

import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import oracle.odi.core.OdiInstance;
import oracle.odi.core.persistence.IOdiEntityManager;
import oracle.odi.core.persistence.transaction.ITransactionStatus;
import oracle.odi.core.persistence.transaction.support.ITransactionCallback;
import oracle.odi.domain.model.OdiDataStore;
import oracle.odi.domain.model.OdiModel;
import oracle.odi.domain.model.OdiModelFolder;
import oracle.odi.domain.model.OdiSubModel;
import oracle.odi.domain.model.finder.IOdiModelFinder;
import oracle.odi.domain.model.finder.IOdiModelFolderFinder;
import oracle.odi.domain.project.OdiFolder;
import oracle.odi.domain.project.OdiProject;
import oracle.odi.domain.project.finder.toplink.OdiProjectFinderImpl;
import oracle.odi.domain.topology.OdiContext;
import oracle.odi.domain.topology.OdiContextualSchemaMapping;
import oracle.odi.domain.topology.OdiDataServer;
import oracle.odi.domain.topology.OdiLogicalSchema;
import oracle.odi.domain.topology.OdiPhysicalSchema;
import oracle.odi.domain.topology.OdiTechnology;
import oracle.odi.domain.topology.finder.IOdiContextFinder;
import oracle.odi.domain.topology.finder.IOdiDataServerFinder;
import oracle.odi.domain.topology.finder.IOdiPhysicalSchemaFinder;
import oracle.odi.domain.topology.finder.IOdiTechnologyFinder;
import oracle.odi.domain.topology.finder.toplink.OdiLogicalSchemaFinderImpl;

public class OdiExportProcessor implements ITransactionCallback
{    
    OdiStringValidator stringValidator = new OdiStringValidator();

    /**
     * Static, so the flag is shared by every processor in the process; the shown code only ever
     * sets it to false, on a failed export.
     */
    public static boolean IsSuccessfullyCompleted = true;

    /**
     * Set by the constructor when no context with CONTEXT_CODE exists; exportStoreModels reads it
     * to decide whether to persist the context.
     */
    boolean isCreatedNewContext = false;
    
    public final String mirExportedModelDefaultName = "MIR export";
        
    public final String CONTEXT_CODE = "MITI_GLOBAL";

	private final MIRDirectoryStructureModel directoryStructureModel;
	private final MIRMixManager xmiManager;
    private final OdiInstance odiInstance;
	private final IOdiEntityManager entityManager;   
    private final OdiModelFolder odiExportRoot;
    private OdiContext context;
    private OdiProject project = null;
    private OdiFolder folder = null;

	/**
	 * Models made during this export, keyed by their unique code, so getModel returns the same
	 * OdiModel for a repeated code; all of them are persisted at the end of exportStoreModels.
	 */
	Hashtable<String, OdiModel> exportedModelsHash = new Hashtable<String, OdiModel>();
    /**
     * Maps each source classifier to the data store created for it; addDataStore fills it and
     * getDatastore reads it.
     */
    Hashtable<MIRClassifier, OdiDataStore> exportedDatastoresHash = new Hashtable<MIRClassifier, OdiDataStore>();
    /**
     * Name-keyed caches of repository objects. The data server and logical schema tables also
     * receive the objects that getNewOdiLogicalSchema creates, so later unique-name checks avoid
     * those names too.
     */
    Hashtable<String, OdiDataServer> repositoryDataServersHash = new Hashtable<String, OdiDataServer>();
    Hashtable<String, OdiPhysicalSchema> repositoryPhysicalSchemasHash = new Hashtable<String, OdiPhysicalSchema>();
    Hashtable<String, OdiLogicalSchema> repositoryLogicalSchemasHash = new Hashtable<String, OdiLogicalSchema>();
    Hashtable<String, OdiProject> repositoryProjectsHash = new Hashtable<String, OdiProject>();
    /**
     * Codes of models already in the repository; getOdiModelUniqueCodeFromRepository checks only
     * this set, not models created in this run.
     */
    HashSet<String> repositoryModelsHash = new HashSet<String>();
	/**
	 * Technologies that received a new logical schema in this run; they are persisted right after
	 * the root model folder.
	 */
	HashSet<OdiTechnology> modifiedTechnologiesHash = new HashSet<OdiTechnology>(5);
    
	public OdiExportProcessor(OdiInstance instance, MIRMixManager xmiManager, MIRDirectoryStructureModel dirStructureModel) {
        this.odiInstance = instance;
        this.entityManager = this.odiInstance.getTransactionalEntityManager();        
        this.xmiManager = xmiManager;
		this.directoryStructureModel = dirStructureModel;
		
        // The context is looked up by code and, if absent, only built in memory; it is persisted
        // later, in exportStoreModels.
        IOdiContextFinder cxf = (IOdiContextFinder)entityManager.getFinder(OdiContext.class);
        context = cxf.findByCode(CONTEXT_CODE);
        
        if (context == null) {
            context = new OdiContext(CONTEXT_CODE);
            
            isCreatedNewContext = true;
            
            BridgeUtils.debugMsg("Created a new Context " + CONTEXT_CODE);
        }
        else {
            BridgeUtils.debugMsg("Used existings Context " + CONTEXT_CODE);
        }
        
        // The root folder name is checked against the repository now, so an existing folder named
        // "MIR export" leads to "MIR export_1".
        String uniqueName = getOdiModelFolderUniqueName(mirExportedModelDefaultName);
        odiExportRoot = new OdiModelFolder(uniqueName);
	}

	/**
	 * Store models are exported and persisted before mappings. A MIRException is logged and clears
	 * IsSuccessfullyCompleted; any other exception is printed, clears IsSuccessfullyCompleted and
	 * is rethrown, so the transaction is not committed. Otherwise the result is null.
	 */
	public Object doInTransaction(ITransactionStatus status) {

        try {
            BridgeUtils.debugMsg("****************** Exporting StoreModels ******************");
            
            exportStoreModels();
            
            /*
            -------------------------------------------------------------------------------------
                                            Mappings creation
            -------------------------------------------------------------------------------------
            */ 

            BridgeUtils.debugMsg("****************** Exporting Mappings ******************");

            BridgeUtils.debugMsg("Excel Business Rules exporting ...");
          
            // Passing null leaves out the procedure step at the end of exportMappings.
            exportMappings(null);
        }
        catch(MIRException mirEx)
        {
            MBE_ODI.ERR_EXPORT_FAILED.log(mirEx.getMessage());
            IsSuccessfullyCompleted = false;
        }
        catch(Exception ex) {
            ex.printStackTrace();
            IsSuccessfullyCompleted = false;
            throw new RuntimeException(ex);
        }
        
		return null;
	}
	
	public OdiContext getExportODIContext() {
		return context;
	}
	
	public IOdiEntityManager getODIEntityManager() {
		return entityManager;
    }

    public OdiInstance getOdiInstance() {
		return this.odiInstance;
	}
	
	public OdiStringValidator getStringValidator() {
		return stringValidator;
    }
    
    /*********************************************************************************************************************************************************************
                                                                Filtering helper overloaded methods
    *********************************************************************************************************************************************************************/
    boolean isExported(MIRStoreModel model) {
        // Store models of design level 1 are skipped
        return model.getDesignLevel() != 1;
    }
    
    /**
     * Accepts every content; store models of design level 1 are still skipped through the model
     * overload.
     */
    boolean isExported(MIRStoreContent content) {
        return true;
    }
    
    boolean isExportable(MIRDiDesignContent content) {
        return true;
    }
    
    boolean isExportable(MIRDiModel model) {
        return true;
    }
    
    /*********************************************************************************************************************************************************************
                                                                Technical structure objects creation
    *********************************************************************************************************************************************************************/
	private void exportStoreModels()
			throws Exception {		
		
        // The repository caches below are filled before any ModelExporter runs, so its unique-name
        // checks already see the existing objects.
        short storeModelsMetaTypes[] = {295};  
        ObjectCollector collector = new ObjectCollector(storeModelsMetaTypes);
        Set<MIRStoreContent> models = collector.collect(directoryStructureModel);
        
        IOdiDataServerFinder odiDataServerFinder = (IOdiDataServerFinder) entityManager.getFinder(OdiDataServer.class);
        Collection<OdiDataServer> odiDataServers = odiDataServerFinder.findAll();
        for (OdiDataServer odiDataServer : odiDataServers)
        {
            repositoryDataServersHash.put(odiDataServer.getName(), odiDataServer);
        }
        
        IOdiPhysicalSchemaFinder odiPhysicalSchemaFinder = (IOdiPhysicalSchemaFinder) entityManager.getFinder(OdiPhysicalSchema.class);
        Collection<OdiPhysicalSchema> odiPhysicalSchemas = odiPhysicalSchemaFinder.findAll();
        for (OdiPhysicalSchema odiPhysicalSchema : odiPhysicalSchemas)
        {
            String phName = odiPhysicalSchema.getName(); 
            repositoryPhysicalSchemasHash.put(phName, odiPhysicalSchema);
        }
        BridgeUtils.debugMsg("Added " + repositoryPhysicalSchemasHash.size() + " of Physical Schemas from Repository");
        
        OdiLogicalSchemaFinderImpl odiLogicalSchemaFinder = (OdiLogicalSchemaFinderImpl) entityManager.getFinder(OdiLogicalSchema.class);
        Collection<OdiLogicalSchema> odiLogicalSchemas = odiLogicalSchemaFinder.findAll();
        for (OdiLogicalSchema odiLogicalSchema: odiLogicalSchemas)
        {
            repositoryLogicalSchemasHash.put(odiLogicalSchema.getName(), odiLogicalSchema);
        }
        BridgeUtils.debugMsg("Added " + repositoryLogicalSchemasHash.size() + " of Logical Schemas from Repository");
        
        OdiProjectFinderImpl odiProjectFinder = (OdiProjectFinderImpl) entityManager.getFinder(OdiProject.class);
        Collection<OdiProject> odiProjects = odiProjectFinder.findAll();
        for (OdiProject odiProject : odiProjects)
        {
            repositoryProjectsHash.put(odiProject.getCode(), odiProject);
        }
        BridgeUtils.debugMsg("Added " + repositoryProjectsHash.size() + " of Projects from Repository");
        
        IOdiModelFinder odiModelFinder = (IOdiModelFinder) entityManager.getFinder(OdiModel.class);
        Collection<OdiModel> odiModels = odiModelFinder.findAll();
        for (OdiModel odiModel : odiModels)
        {
            repositoryModelsHash.add(odiModel.getCode());
        }
        BridgeUtils.debugMsg("Added " + repositoryModelsHash.size() + " of Models from Repository");
        
		// A content's model is loaded through the mix manager only when it is not already loaded;
		// unlike the mapping phase, the model is not removed from its content afterwards.
		for (MIRStoreContent content : models)
		{
            if (!isExported(content))
                continue;        
            
            MIRStoreModel model = (MIRStoreModel) content.getModel();
            
            if (model == null)
            {            
                model = (MIRStoreModel) xmiManager.loadModel(content);            
            }
                        
            if (!isExported(model))
                continue;
            
            ModelExporter export = new ModelExporter(this);
            export.export(model);			
		}
		
        // Persistence order is the root folder, then the changed technologies, then the context if
        // it is new, then each model after its data stores are sorted into sub-models and it is
        // attached to the root folder.
        odiExportRoot.setDescription(String.format("MIR Structure Model Name: %s\nDescription: %s\n", directoryStructureModel.getName(), directoryStructureModel.getDescription()));
        entityManager.persist(odiExportRoot);		

		for (OdiTechnology modifiedTech: modifiedTechnologiesHash)
		{
			entityManager.persist(modifiedTech);
		}
        
        // The context is persisted only when it was created by this export
        if (isCreatedNewContext)
            entityManager.persist(context);
        
        for (OdiModel odiModel: exportedModelsHash.values())
        {
        	postProcessModel(odiModel);
        	odiExportRoot.addModel(odiModel);
            entityManager.persist(odiModel);
        }

	}
	
    private void exportMappings(CustomFunctionsProcessor customProcessor)
            throws Exception
    {
        // Every design content is exported with the one project and folder that getOdiProject
        // creates on its first call; later calls return the cached project.
        short mappingModelsMetaTypes[] = {278};  
        ObjectCollector collector = new ObjectCollector(mappingModelsMetaTypes);
        Set<MIRDiDesignContent> contents = collector.collect(directoryStructureModel);            

		for (MIRDiDesignContent content : contents)
		{
            if (!isExportable(content))
                continue;
            
            project = getOdiProject(content);
            
            MIRDiModel model = (MIRDiModel) content.getModel();

            if (model == null)
            {
                model = (MIRDiModel) xmiManager.loadModel(content);
            }
            
            // The finally block detaches the model from its content whether the export returns, is
            // skipped or throws.
            try {
                if (!isExportable(model))
                {
                    content.removeModel();
                	continue;
                }
                
                MappingExporter export = new MappingExporter(this);
                
                export.export(model, folder);
            }
            finally
            {
                content.removeModel();
            }
		}
		
		// The folder stays null when no design content passed the content filter, because
		// getOdiProject was never called.
		if (customProcessor != null && folder != null)
		{
		    customProcessor.createProcedure("Business Rules", folder);    
		}
    }

	/**
	 * Moves the global sub-model's data stores of type TABLE into a "Tables" sub-model and those
	 * of type VIEW into "Views"; other types stay in the global sub-model. Pairs are gathered
	 * first and moved after the loop, so the loop over the global sub-model's data stores finishes
	 * before any store is reassigned.
	 */
	void postProcessModel(OdiModel model) {
        Hashtable<OdiDataStore, OdiSubModel> dsSubModelHash = new Hashtable<OdiDataStore, OdiSubModel>();
		for (Object dso: model.getGlobalSubModel().getDataStores())
		{
			String subModelName = "";
            OdiDataStore odiDataStore  = (OdiDataStore) dso;
            OdiDataStore.DataStoreType dsType = odiDataStore.getDataStoreType();
            
            switch (dsType)
            {
                case TABLE:
                    subModelName = "Tables";
                    break;
                case VIEW:
                    subModelName = "Views";
                    break;
            }
            
            if (!BridgeUtils.isNullOrEmpty(subModelName))
            {
                OdiSubModel odiSubModel = getSubModel(model, subModelName);
                dsSubModelHash.put(odiDataStore, odiSubModel);
            }
		}
		
		for (Map.Entry<OdiDataStore, OdiSubModel> entry: dsSubModelHash.entrySet())
		{
			OdiDataStore ds = entry.getKey();
			OdiSubModel subModel = entry.getValue();
			subModel.addDataStore(ds);
		}
	}
	
	/**
	 * Replaces any trailing numeric suffix until the code is absent from repositoryModelsHash,
	 * passing each attempt through the model-code rule. For example, if "DW" is present the result
	 * is "DW_1"; if "DW_1" is present too, the "_1" is stripped and "DW_2" is tried. A code that
	 * arrives as "DW_7" and collides becomes "DW_1". Null or empty input is replaced by a random
	 * UUID.
	 */
	private String getOdiModelUniqueCodeFromRepository(String name) {
		if (BridgeUtils.isNullOrEmpty(name))
		{
			name = UUID.randomUUID().toString();
		}
		
		int uniqueIdx = 1;
        while (repositoryModelsHash.contains(name))
        {
        	name = String.format("%s_%d", name.replaceAll("_[0-9]+$", ""), uniqueIdx);
        	name = stringValidator.getValidString(stringValidator.odiModelCode, name);
        	uniqueIdx++;
        }
		
		return name;
	}
	
    public OdiDataStore getDatastore(MIRClassifier classifier) {
        return exportedDatastoresHash.get(classifier);
    }

	public void addDataStore(MIRClassifier classifier, OdiDataStore ds) {
		exportedDatastoresHash.put(classifier, ds);
	}

	public String getOdiDataServerUniqueNameFromRepository(String name) {    
        return OdiUniqueNamesManager.getOdiUniqueNameFromRepository(repositoryDataServersHash, name, stringValidator.odiDataServerName);
    }

    private String getOdiLogicalSchemaUniqueNameFromRepository(String name) {
        return OdiUniqueNamesManager.getOdiUniqueNameFromRepository(repositoryLogicalSchemasHash, name, stringValidator.odiLogicalSchemaName);
    }

    public String getOdiProjectUniqueCodeFromRepository(String code) {
        return OdiUniqueNamesManager.getOdiUniqueNameFromRepository(repositoryProjectsHash, code, stringValidator.odiProjectCode);
    }
    
    Hashtable<String, OdiModelFolder> repositoryModelsFolders = new Hashtable<String, OdiModelFolder>();
    
    /**
     * Uses the same suffix scheme as the model code, but each attempt is queried from the
     * repository by folder name and is not passed through a validator.
     */
    private String getOdiModelFolderUniqueName(String name) {
        if (BridgeUtils.isNullOrEmpty(name))
        {
            name = UUID.randomUUID().toString();
        }
        
        int uniqueIdx = 1;
        IOdiModelFolderFinder finder = (IOdiModelFolderFinder) entityManager.getFinder(OdiModelFolder.class);
        Collection<OdiModelFolder> folders = finder.findByName(name);
        while (folders.size() > 0)
        {
            name = String.format("%s_%d", name.replaceAll("_[0-9]+$", ""), uniqueIdx);
            uniqueIdx++;
            finder = (IOdiModelFolderFinder) entityManager.getFinder(OdiModelFolder.class);
            folders = finder.findByName(name);
        }
        
        return name;
    }

    /**
     * The code is made unique against the repository first, and the result then keys
     * exportedModelsHash. Two requests with code "DW" (absent from the repository) therefore share
     * one model, which keeps the first call's logical schema, name and description. The MIR model
     * id is stored as the description.
     */
    public OdiModel getModel(OdiLogicalSchema logicalSchema, String name, String code, String mirModelId) {
        String uniqueCode = getOdiModelUniqueCodeFromRepository(code);
        OdiModel model = exportedModelsHash.get(uniqueCode);
        
        if (model == null)
        {
            model = new OdiModel(logicalSchema, name, uniqueCode);
            model.setDescription(mirModelId);
            exportedModelsHash.put(uniqueCode, model);
        }
        
        return model;
    }

	/**
	 * Matches sub-model names ignoring case and keeps the last match. With no match, a new
	 * sub-model is made whose code is the upper-cased name, for example "Tables" gets code
	 * "TABLES".
	 */
	private OdiSubModel getSubModel(OdiModel model, String name) {
		OdiSubModel oSubModel = null;
        for (Object subModel: model.getSubModels())
        {
            OdiSubModel subModelItem = (OdiSubModel) subModel;
            if (subModelItem.getName().equalsIgnoreCase(name))
            {
            	oSubModel = subModelItem;
            }
        }
        
        if (oSubModel == null)
        {
            oSubModel = new OdiSubModel(model, name, name.toUpperCase());
        }
        
        return oSubModel;
	}

	/**
	 * Builds a data server, a physical schema, a logical schema and their contextual mapping for
	 * one technology, and throws IllegalStateException when no technology has the given code. With
	 * code "X", the server name starts from "X.MIR export" and is checked against the cached data
	 * servers. Both new names go into the caches, so a second call for the same technology is
	 * checked against them.
	 */
	public OdiLogicalSchema getNewOdiLogicalSchema(String techCode) {
        IOdiTechnologyFinder odiTechnologyFinder = (IOdiTechnologyFinder) odiInstance.getTransactionalEntityManager().getFinder(OdiTechnology.class);
        OdiTechnology odiTechnology = odiTechnologyFinder.findByCode(techCode);
        
        if (odiTechnology == null)
            throw new IllegalStateException("The technology code '" + techCode + "' was not found.");
        
        String name = getOdiDataServerUniqueNameFromRepository(techCode + "." + mirExportedModelDefaultName);
        OdiDataServer odiDataServer = new OdiDataServer(odiTechnology, name);
        repositoryDataServersHash.put(name, odiDataServer);
        
        BridgeUtils.debugMsg("Created new DataServer '" + odiDataServer.getName() + "'");
        
        OdiPhysicalSchema odiPhysicalHub = new OdiPhysicalSchema(odiDataServer);
        odiPhysicalHub.setSchemaName("MIR export");
        
        BridgeUtils.debugMsg("Created new PhysicalSchema '" + odiPhysicalHub.getName() + "'");
        
        String lsName = getOdiLogicalSchemaUniqueNameFromRepository(mirExportedModelDefaultName);
        OdiLogicalSchema odiLogicalHub = new OdiLogicalSchema(odiTechnology, lsName);
        repositoryLogicalSchemasHash.put(lsName, odiLogicalHub);
        
        BridgeUtils.debugMsg("Created new LogicalSchema '" + odiLogicalHub.getName() + "'");
        
        // The mapping ties the logical schema to the physical one within the export context. The
        // schemas are not persisted in this method; only the technology is queued, for
        // exportStoreModels to persist.
        new OdiContextualSchemaMapping(context, odiLogicalHub, odiPhysicalHub);
        
        BridgeUtils.debugMsg("Created new ContextualSchemaMapping for '" + odiLogicalHub + "' and for '" + odiPhysicalHub + "'");
        
        if (!modifiedTechnologiesHash.contains(odiTechnology))
        {
			modifiedTechnologiesHash.add(odiTechnology);
        }
        
        return odiLogicalHub;            
    }  

    /**
     * After the first call this returns the cached project, so sourceObject matters only on that
     * first call. That call derives the name and code from "MITI export - " plus the root model's
     * physical name. It makes the code unique only when it collides with a cached repository
     * project, creates a "First Folder" for mappings, and persists the project at once.
     */
    public OdiProject getOdiProject(MIRObject sourceObject) {
        if (project != null)
        {
        	return project;
        }
        
        String initValue = "MITI export - " + BridgeUtils.getObjectPhysicalName(sourceObject.getRootModel());
        String name = stringValidator.getValidString(stringValidator.odiProjectName, initValue);
    	String code = stringValidator.getValidString(stringValidator.odiProjectCode, initValue);        

    	if (repositoryProjectsHash.get(code) != null)
        {
    	    code = getOdiProjectUniqueCodeFromRepository(code);
        }
    	
    	project = new OdiProject(name, code);
    	folder = new OdiFolder(project, "First Folder");
        entityManager.persist(project);
        
        return project;
    }

	
}
