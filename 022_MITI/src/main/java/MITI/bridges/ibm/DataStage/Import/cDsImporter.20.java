package MITI.bridges.ibm.DataStage.Import;
import MITI.MIRException;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.messages.MIRIbmDataStage.MBI_ASCL;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.EscapedStringTokenizer;
import java.util.ArrayList;

/**
 * Importer root that turns parsed DataStage elements into folders, databases and jobs, then maps
 * each finished job or new database to MIR and saves it.
 */
class cDsImporter extends cObject {

    /** Job type */
    enum tJobType
    {
    	jtUndefined,
    	jtParallel,
    	jtServer,
    	jtSequence,
    	jtParameter,
    	jtStore
    }

    /**
     * Shared by all instances; it must be set before an element reaches the save step, since it
     * starts out null.
     */
    public      static  MIRMixManager smvMixManager  = null;

    protected IbmDataStageImport                imvIbmDataStageImport;
    protected String                            imvSrcDataFilePath;
    protected cObject.eImportScope              imvSrcImportScope;
    protected MIRDirectoryStructureModel        imvDstMirDirectoryStructure;
    protected MIRMetadataOrigin                 imvDstMirMetadataOrigin;

	/**
	 * Called by parser when element was parsed
	 * @param aElement Element
	 */
	void onElementCompleted(cElement aElement)
	{
		try
		{
			// Elements without an owner are skipped, because a processed element is removed
			// through its owner below.
			if (aElement != null && aElement.getOwner() != null)
			{
				cObject	vlCurrentFolder     = null;
				cFolder.cJob vlProcessedJob = null; 

				// TableDefinition element ?
				if (aElement.getName().equalsIgnoreCase("TableDefinitions"))
				{
					if (imvSrcImportScope == eImportScope.eisAll
						|| imvSrcImportScope == eImportScope.eisTables)
					{
						// search for Records
						ArrayList<cElement>	vlRecords = new ArrayList<cElement>();
						vlRecords = aElement.selectElements(vlRecords, "Record");
						// process all records
						for (cElement vlRecordElem : vlRecords)
						{
							// get Identifier
							final String vlTabIdentifier = vlRecordElem.getAttributeValue("Identifier");

							String vlAccessType = "<Undefined>";
							String vlInstName   = "<Undefined>";
							String vlTabName    = "<Undefined>";
							String vlTabType    = "<Undefined>";
							
							// parse identifier (parts are delimited by '\'), the last three parts are used
							EscapedStringTokenizer vlTokEnu  = new EscapedStringTokenizer(vlTabIdentifier, '\\', '\0');

							// get next token			
							for (String	vlNextToken=vlTokEnu.getNextToken(); vlNextToken != null; vlNextToken=vlTokEnu.getNextToken())
							{
								// Keeps a sliding window of the last three tokens; for "a\b\c\d"
								// this gives access "b", instance "c", table "d". With fewer than
								// three tokens the leading slots stay "<Undefined>".
								vlAccessType = vlInstName;
								vlInstName   = vlTabName;
								vlTabName    = vlNextToken;
							}
							
							// maps "Saved" to FILE
							if (vlAccessType.equalsIgnoreCase("Saved")) vlAccessType = "FILE";
							// Lookup top folder from Category property
							cElement vlPropCategory = vlRecordElem.findFirstElement("Property", "Name", "Category");
							String   vlTopFolderName;
							
							// get folder name from property Category or use default
							if (vlPropCategory != null)
							{
								vlTopFolderName = vlPropCategory.getValue();
							}
							else
							{
								// Without a Category the path is "Table
								// Definitions\<access>\<instance>".
								vlTopFolderName = new String("Table Definitions") +
									              "\\" + 
									              vlAccessType + 
									              "\\" + 
									              vlInstName;
							}					
							
							// get or create required folders in DS intermediate model
							vlCurrentFolder = pathFolders(vlTopFolderName);
							
							// search database
							cDatabase vlDatabase = (cDatabase)vlCurrentFolder.searchInChild(new cMapObject.MapSearchKey [] {
								                                                             new cMapObject.MapSearchKeyByClass(cDatabase.class),
								                                                             new cObject.cSearchKeyByName(vlInstName)});
							
							if (vlDatabase == null)
							{
								// create database
								vlCurrentFolder.addChild(vlDatabase = new cDatabase(vlCurrentFolder, vlInstName, vlAccessType, (byte) 0, aElement)); 
								// Only a database created here triggers the mapping step below;
								// records for an existing database only add tables to it.
								vlProcessedJob = vlDatabase;
							}
							
							// lookup default schema
							cDatabase.cSchema vlSchema = (cDatabase.cSchema)vlDatabase.searchInChild(new cMapObject.MapSearchKey [] {
								                                                                     new cMapObject.MapSearchKeyByClass(cDatabase.cSchema.class),
								                                                                     new cObject.cSearchKeyByName("")});
							if (vlSchema == null)
							{
								// create missing schema
								vlDatabase.addChild(vlSchema = new cDatabase.cSchema(vlDatabase, ""));
							}
							
							// lookup table
							cDatabase.cSchema.cTable vlTable = (cDatabase.cSchema.cTable)vlSchema.searchInChild(new cMapObject.MapSearchKey [] {
								                                                                                 new cMapObject.MapSearchKeyByClass(cDatabase.cSchema.cTable.class),
								                                                                                 new cObject.cSearchKeyByName(vlTabName)});
							if (vlTable == null)
							{	
								// create missing table
								vlDatabase.addChild(vlTable = new cDatabase.cSchema.cTable(vlSchema, vlTabName, vlRecordElem));	
							}							
						}
					}
				}
				
				// Job element ?
				if ((aElement.getName().equalsIgnoreCase("Job") || aElement.getName().equalsIgnoreCase("SharedContainer")) )
				{	
					if (imvSrcImportScope == eImportScope.eisAll
						|| imvSrcImportScope == eImportScope.eisSequence)
					{		
						// If no definition record is found these defaults remain, so a
						// "<Undefined>" folder is still created but no job is added.
						String      vlJobIdentifier      = "<Undefined>"; // Property = Name
						String      vlJobCategory        = "<Undefined>";
						tJobType    vlJobTyp             = tJobType.jtUndefined;
						// lookup record
						cElement vlJobRecord = aElement.findFirstElement("Record", "Type", "JobDefn");
						// for shared container is different
						if (vlJobRecord == null) vlJobRecord = aElement.findFirstElement("Record", "Type", "ContainerDefn");
						
						if (vlJobRecord != null)
						{
							// lookup properties
							vlJobIdentifier = vlJobRecord.findFirstElementValue("Property", "Name", "Name");
							vlJobCategory   = vlJobRecord.findFirstElementValue("Property", "Name", "Category");
							cElement vlJobType = vlJobRecord.findFirstElement("Property", "Name", "JobType");
							if (vlJobType == null) vlJobType = vlJobRecord.findFirstElement("Property", "Name", "ContainerType");
							if (vlJobType != null && vlJobType.getValue().length() > 0)
							{
								// Only the first character counts: '0' and '1' give server, '2'
								// sequence and '3' parallel. Anything else, or an empty value,
								// leaves the type undefined.
								switch (vlJobType.getValue().charAt(0))
								{
								case '0' : 
								case '1' :	vlJobTyp = tJobType.jtServer;	 break;
								case '2' :	vlJobTyp = tJobType.jtSequence;  break;
								case '3' :	vlJobTyp = tJobType.jtParallel;  break;
								}
							}
							
						}
					
						// The folder path is created even when the job type turns out to be
						// undefined.
						vlCurrentFolder = pathFolders(vlJobCategory);					

						switch (vlJobTyp)
						{
						  case jtParallel : vlCurrentFolder.addChild(vlProcessedJob = new cFolder.cParallelJob(vlCurrentFolder, vlJobIdentifier, aElement, vlJobTyp));	break;
						  // Server jobs use the parallel job class; the type passed in tells them
						  // apart.
						  case jtServer   : vlCurrentFolder.addChild(vlProcessedJob = new cFolder.cParallelJob(vlCurrentFolder, vlJobIdentifier, aElement, vlJobTyp));	break;
						  case jtSequence : vlCurrentFolder.addChild(vlProcessedJob = new cFolder.cSequenceJob(vlCurrentFolder, vlJobIdentifier, aElement));			break;
						}
					}
				}	
				
				
				// Both are set only when a job or a new database was built; otherwise the element
				// stays attached to its owner.
				if (vlCurrentFolder != null && vlProcessedJob != null)
				{

					// create MIR components from DS intermediate model and store them 
					final int vlNumNestingLevel = 0;
					
					// log job being processed
					MBI_ASCL.PROCESSING_JOB.log(vlProcessedJob.getSrcName());
					
					// process tree of branch objects 
					while (vlProcessedJob.getIsBranchCompleted() == false)
					{
						// Stops when a pass makes no progress, so an incomplete branch cannot loop
						// forever.
						if (vlProcessedJob.processTree() == 0) break;
					}
					
					// export MIR Model 
					MIRContent vlMirContent = vlProcessedJob.mapToMirContent(vlNumNestingLevel);
					if (vlMirContent != null)
					{	
						// map the job to its MIR model
						MIRModel vlMirModel = vlProcessedJob.mapToMirModel(vlNumNestingLevel);
						
						if (vlMirModel != null)
						{
							// factorize types
							MIRTypeLib.factorizeTypes(vlMirModel);					
							// save content and linked model
							smvMixManager.savePartialModel(vlMirContent);
							// delete model
							vlMirModel.delete();
						}
					}
					// delete current element as it has been processed
					aElement.getOwner().delElement(aElement);
					// Detached from its owner first, then released, so the parsed tree does not
					// keep processed jobs.
					aElement.delete(); 
				}
			}
		}
		catch (MIRException eMir)
		{
		   	// A failure is logged and the import goes on with later elements; the failed element
		   	// is not removed.
		   	MBI_ASCL.CAN_NOT_PROCESS.log(aElement.getName(), eMir.getMessage());
		}
	}

	/**
	 * Create path of nested folders if needed, return ref to last child
	 * @param aFolderSpec nested folders descriptor delimited by '\', subfolders are specified from the left to the rightmost - i.e. second\third\fourth
	 * @return last folder of the path, or this object when the path is empty
	 */
	cObject pathFolders(String aFolderSpec)
	{
		// Precondition: aFolderSpec is not null. One leading separator is dropped, so "\a\b" and
		// "a\b" give the same path.
		if (aFolderSpec.length() > 0 && aFolderSpec.charAt(0) == '\\') aFolderSpec = aFolderSpec.substring(1, aFolderSpec.length());
		
		cObject 				vlCurrentFolder = this;

		// traverse path and create folders if needed
		EscapedStringTokenizer vlTokEnu  = new EscapedStringTokenizer(aFolderSpec.toString(), '\\', '\0');
		// get next token			
		String	vlNextToken=vlTokEnu.getNextToken();
		while (vlNextToken != null)
		{
			// Empty tokens from doubled separators are skipped rather than turned into unnamed
			// folders. An empty spec returns this object.
			if (!vlNextToken.isEmpty())
			{
				// lookup next folder
				cObject vlNextFolder = (cFolder)vlCurrentFolder.searchInChild(new cMapObject.MapSearchKey [] {
					                                                          new cMapObject.MapSearchKeyByClass(cFolder.class),
					                                                          new cObject.cSearchKeyByName(vlNextToken)});
				if (vlNextFolder != null)
				{
					vlCurrentFolder = vlNextFolder;
				}
				else
				{
					// create missing folder
					vlCurrentFolder.addChild(vlNextFolder = new cFolder(vlCurrentFolder, vlNextToken));
					vlCurrentFolder = vlNextFolder;
				}
			}
			
			// get next token
			vlNextToken=vlTokEnu.getNextToken();
		}

		return vlCurrentFolder;
	}
	
    /**
	 * Map object
	 * @param aNestLevel nesting level for debugging
	 */
    @Override
    public boolean mapToMir(int aNestLevel)
    {
    	// Mapping the origin also maps the root directory structure model.
    	return (this.mapToMirMetadataOrigin(aNestLevel) != null);
    }

    /**
     * Map object to MIR, create MIR obj when not exists
     * @param aNestLevel nesting level for debugging
	 */
    MIRDirectoryStructureModel mapToMirDirectoryStructureModel(int aNestLevel)
    {
    	// The field is assigned before the nested call to mapToMirMetadataOrigin, which calls back
    	// here and must then get this object instead of recursing.
    	if (imvDstMirDirectoryStructure == null)
	    {
    		// create new object
    		imvDstMirDirectoryStructure = new MIRDirectoryStructureModel();
    			
    		// set name and description
    		imvDstMirDirectoryStructure.setName(this.imvSrcName        );
    		imvDstMirDirectoryStructure.setDescription(this.imvSrcDescr);
    				    		
    		aNestLevel++;
    		
    		// Map also Metadata Origin
    		this.mapToMirMetadataOrigin(aNestLevel);
        }
    	return imvDstMirDirectoryStructure; 	
    }
    
	/**
	 * Map object
	 * @param aNestLevel nesting level for debugging
	 */
	MIRMetadataOrigin mapToMirMetadataOrigin(int aNestLevel)
	{
		if (imvDstMirMetadataOrigin == null)
		{
			// Returns the existing model when the call began in mapToMirDirectoryStructureModel.
			MIRModel vlModel = this.mapToMirDirectoryStructureModel(aNestLevel); // maps also root model
			
			if (vlModel != null)
			{
				// create MetaDataOrigin
				imvDstMirMetadataOrigin = imvIbmDataStageImport.generateMetadataOrigin();
					
				// set format name and source
				imvDstMirMetadataOrigin.setFormatName(MBI_ASCL.BRIDGE_FORMAT_NAME.toString());
				imvDstMirMetadataOrigin.setSource(imvSrcDataFilePath);
						
				// add to model
				vlModel.addMetadataOrigin(imvDstMirMetadataOrigin);
		
				aNestLevel++;	
			}
		}
		
		return imvDstMirMetadataOrigin;
	}
}
