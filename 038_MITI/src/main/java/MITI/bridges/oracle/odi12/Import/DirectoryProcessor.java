/*
 * Builds and searches the folder tree of the imported directory structure. It creates
 * logical-schema folders under the logical architecture folder and context folders that tie a
 * logical schema to a physical one, and it finds project Mappings and Reusable Mappings folders.
 * registerDatastoreContent stores the ImportedContentInfo built by createContentInfo in
 * importedContents, keyed by internal id. getStoreModelContent and addStoreConnectionLink later
 * read that map, so models must be registered before connections are linked to them. Folders are
 * looked up by name and created only when absent, so repeated imports of the same names reuse
 * existing folders.
 */
package MITI.bridges.oracle.odi12.Import;

import MITI.MIRException;
import MITI.bridges.oracle.odi.common.AbstractDirectoryProcessor;
import MITI.bridges.oracle.odi.common.AbstractIdGenerator;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.util.ObjectCollector;

import java.util.Set;

import oracle.odi.domain.mapping.MapRootContainer;
import oracle.odi.domain.mapping.ReusableMapping;
import oracle.odi.domain.model.OdiModel;
import oracle.odi.domain.project.OdiFolder;
import oracle.odi.domain.project.OdiProject;
import oracle.odi.domain.support.AbstractRepositoryEntity;
import oracle.odi.domain.topology.OdiContext;
import oracle.odi.domain.topology.OdiLogicalSchema;
import oracle.odi.domain.topology.OdiTechnology;

public class DirectoryProcessor extends AbstractDirectoryProcessor
{
	/**
	 * Names of the child folders that getProjectMappingsFolder and
	 * getProjectReusableMappingsFolder look up beneath the folder matching the ODI folder.
	 */
	private static final String OBJECT_TYPE_MAPPINGS="Mappings";
	private static final String OBJECT_TYPE_REUSABLEMAPPINGS="Reusable Mappings";
	
	public DirectoryProcessor(AbstractIdGenerator autoDocIdGenerator)
	{
		super(autoDocIdGenerator);
	}

	/**
	 * Only an OdiModel with a non-null technology yields a result: for any other entity, or a
	 * model without technology, null is returned. The id comes from
	 * AbstractEntityProcessor.buildUniqueId, and the logical schema name stays empty when the
	 * model has no logical schema.
	 */
	@Override
	public ImportedContentInfo createContentInfo(AbstractRepositoryEntity entity, MIRStoreContent storeContent) 
	{
		String name="";
		ImportedContentInfo contentInfo=null;
		OdiTechnology technology=null;
		String internalId="";
		String logicalSchemaName="";
		
		if(entity instanceof OdiModel) 
		{
			name=ModelProcessor.createName(entity);
			technology = ((OdiModel)entity).getTechnology();
			internalId=AbstractEntityProcessor.buildUniqueId(entity);
			OdiLogicalSchema odiLogicalSchema = ((OdiModel)entity).getLogicalSchema();
			if (odiLogicalSchema != null)
			{
				logicalSchemaName = odiLogicalSchema.getName();
			}
		}
		
		if(technology!=null)
			contentInfo =new ImportedContentInfo(this,internalId,name,storeContent,technology.getName(),technology.getInternalName(),logicalSchemaName,technology.isFileTechnology());
		return contentInfo;
	}

	/**
	 * Finds or creates the top-level folder under the logical architecture folder, then the schema
	 * folder inside it. Native ids and the native type are set only on folders created here, so
	 * existing folders keep their values. Timestamps come from the directory structure, not from
	 * the ODI object.
	 */
	@Override
	public MIRFolderContent importLogicalSchema(String topLevelFolderName, String topLevelFolderNativeId, 
			String schemaFolderName, String schemaFolderNativeId, MIRContent mirContent) 
	{
		MIRFolderContent parentFolder = lgArchitectureFolder.getFolderContent(topLevelFolderName);
		if(parentFolder==null)
		{
			parentFolder=createFolder(topLevelFolderName,lgArchitectureFolder, directoryStructure.getCreationTime(), directoryStructure.getModificationTime());
			parentFolder.setNativeId(topLevelFolderNativeId);
		}
		MIRFolderContent schemaFolder= ((MIRFolder)parentFolder).getFolderContent(schemaFolderName);
		if(schemaFolder==null)
		{
			schemaFolder=createFolder(schemaFolderName,(MIRFolder) parentFolder, directoryStructure.getCreationTime(), directoryStructure.getModificationTime());
			schemaFolder.setNativeType(OdiLogicalSchema.class.getSimpleName());
			schemaFolder.setNativeId(schemaFolderNativeId);
		}
		if(mirContent!=null)
			((MIRFolder)schemaFolder).addReferencedFolderContent(mirContent);
		return schemaFolder;
	}

	/**
	 * Physical and logical schema folders must already exist under their technology folders, or
	 * IllegalStateException is thrown. The context folder and the item folder are created before
	 * those checks, so a failed call still leaves them in the tree.
	 */
	@Override
	public MIRFolderContent importContext(String nativeId, String contextName, String physicaltechnologyName, 
			String logicaltechnologyName, String logicalSchemaName,	String physicalSchemaName) throws MIRException
	{
		MIRFolderContent contextFolder=null;
		// Linear scan of the context folders: only MIRFolder entries count, and the name must
		// match contextName exactly, including case.
		for (MIRFolderContent folderContent : contextsFolder.getFolderContents()) 
		{
			if ( (folderContent instanceof MIRFolder) && folderContent.getName().equals(contextName))
			{
				contextFolder=folderContent;
				break;
			}
		}

		if ( contextFolder == null )
		{
			contextFolder = createFolder( contextName, contextsFolder, directoryStructure.getCreationTime(), directoryStructure.getModificationTime());
			contextFolder.setNativeType( OdiContext.class.getSimpleName() );
			contextFolder.setNativeId( nativeId );
		}

		// Each logical-to-physical pairing gets its own child folder, e.g. logical schema LS_A
		// with physical schema PS_A gives the folder "LS_A :: PS_A".
		String ctxItemName = logicalSchemaName + " :: " + physicalSchemaName;
		MIRFolderContent ctxItemFolder = ((MIRFolder)contextFolder).getFolderContent( ctxItemName );
		if ( ctxItemFolder == null )
		{
			ctxItemFolder = 
				createFolder( ctxItemName, (MIRFolder)contextFolder, directoryStructure.getCreationTime(), directoryStructure.getModificationTime());
			ctxItemFolder.setNativeType("OdiContextItem");
		}
		
		MIRFolderContent phTechnologyFolder=phArchitectureFolder.getFolderContent(physicaltechnologyName);
		MIRFolderContent phSchemaFolder=null;
		if(phTechnologyFolder==null)
		{
			throw new IllegalStateException("importContext:phTechnologyFolder == null");
		}
		else
		{
			phSchemaFolder=((MIRFolder)phTechnologyFolder).getFolderContent(physicalSchemaName);
		}
		MIRFolderContent lgTechnologyFolder=lgArchitectureFolder.getFolderContent(logicaltechnologyName);
		MIRFolderContent lgSchemaFolder=null;
		if(lgTechnologyFolder==null)
		{
			throw new IllegalStateException("importContext:lgTechnologyFolder == null");
		}
		else
		{
			lgSchemaFolder=((MIRFolder)lgTechnologyFolder).getFolderContent(logicalSchemaName);
		}
		if(phSchemaFolder==null|| lgSchemaFolder==null)
			throw new IllegalStateException("importContext:physicalSchemaFolder == null || logicalSchemaFolder == null");
		else
		{
			// The inherited three-argument importContext links the item folder to both schema
			// folders.
			importContext((MIRFolder)ctxItemFolder,(MIRFolder)lgSchemaFolder,(MIRFolder)phSchemaFolder);
		}
		return contextFolder;
	}

	/**
	 * For entities that are not OdiModel, the lookup runs with an empty key instead of a built id.
	 */
	public ImportedContentInfo getStoreModelContent(AbstractRepositoryEntity entity)
	{
		String internalId="";
		if (entity instanceof OdiModel)
		{
			internalId=AbstractEntityProcessor.buildUniqueId(entity);
		}
		return importedContents.get(internalId);
	}

	/**
	 * The entry is stored only when storeContent is non-null, but the internal id is returned in
	 * both cases. That id is the key that getStoreModelContent and addStoreConnectionLink use
	 * later.
	 */
	@Override
	public String registerDatastoreContent(AbstractRepositoryEntity entity, MIRStoreContent storeContent)
	{
		ImportedContentInfo contentInfo = createContentInfo(entity, storeContent); 
		if(storeContent!=null)
		{
			importedContents.put(contentInfo.internalId, contentInfo);
		}
		return contentInfo.internalId;
	}


	/**
	 * Returns null when the Mappings folder cannot be resolved, or when the child named after the
	 * mapping is not a MIRDiDesignContent.
	 */
	public MIRDiDesignContent getMappingDesignContent(MapRootContainer odiTarget) 
	{
		MIRDiDesignContent targetDesignContent = null;
		MIRFolder mirParentFolder = getProjectMappingsFolder(odiTarget);
		if ( mirParentFolder != null)
		{
			MIRFolderContent mirFolderContent = mirParentFolder.getFolderContent(odiTarget.getName());
			if ( mirFolderContent instanceof MIRDiDesignContent )
			{
				targetDesignContent = (MIRDiDesignContent)mirFolderContent;
			}
		}
		else
		{
			BridgeUtils.debugMsg("Can't fine Folder for Mapping "+odiTarget.getName());
		}
		return targetDesignContent;
	}
	
	/**
	 * Resolves three levels in turn: project folder, then the MIR folder that mirrors the ODI
	 * folder, then its Mappings child. Any missing level yields null.
	 */
	public MIRFolder getProjectMappingsFolder( MapRootContainer odiTarget )
	{
		OdiFolder odiFolder = (OdiFolder)odiTarget.getFolder();
		OdiProject odiProject = (OdiProject)odiTarget.getProject();
		MIRFolder mirTopLevel = searchProjectFolder(odiProject);
		MIRFolder mirParentFolder = null;
		if ( mirTopLevel != null )
		{
			mirParentFolder = searchMIRFolder(mirTopLevel, odiFolder);
			if ( mirParentFolder != null )
			{
				mirParentFolder = (MIRFolder)mirParentFolder.getFolderContent(OBJECT_TYPE_MAPPINGS);
			}
		}
		return mirParentFolder;
	}
	
	/**
	 * The store connection's comment is used as the key into importedContents, so it must hold the
	 * internal id returned by registerDatastoreContent. When no entry matches, only a debug
	 * message is written.
	 */
	public void addStoreConnectionLink(MIRContent mirContent, MIRStoreConnection mirStoreConnection, byte usage)
	{
		String connectionName  = mirStoreConnection.getName();
		String internalId = mirStoreConnection.getComment();

		ImportedContentInfo contentInfo = importedContents.get(internalId);
		if ( contentInfo != null )
		{
			addLink(mirContent, contentInfo.modelContent, connectionName, usage);
		}
		else
			BridgeUtils.debugMsg("Can't find datastore model with globalId = "+internalId+ " ("+mirStoreConnection.getName()+")");
	}

	/**
	 * Reuses the client's connection of this name when one exists; on reuse only the usage changes
	 * and the supplier is left as it was.
	 */
	public void addLink( MIRContent mirContent, MIRStoreContent mirSupplier, String connectionName, byte usage )
	{
		MIRConnection connection = mirContent.getClientOfConnection(connectionName);
		if (connection == null)
		{
			connection = new MIRConnection();
			connection.setName(connectionName);
			connection.addClientContent(mirContent);
			connection.addSupplierStoreContent(mirSupplier);
			connection.setUsage(usage);
		}
		else
		{
			byte  desiredUsage = usage;
			byte  curentUsage = connection.getUsage();
			// to avoid overriding read/write
			if ( curentUsage == 2 || ( usage == 0 && curentUsage == 1 ) )
			{
				desiredUsage = 2;
			}
			else if ( usage == 1 && curentUsage == 0 )
			{
				desiredUsage = 2;
			}
			connection.setUsage( desiredUsage );
		}
	}
   
	/**
	 * The supplier found by id is only logged. The embedding is built from a scan of every
	 * collected design content whose native id equals the global id, ignoring case.
	 */
	public void addCalledReusableMappingLink(MIRDiDesignContent mirTargetContent, String connectionName, String globalReusableMappingId) throws MIRException
	{
		MIRDiDesignContent mirSupplierContent = getMappingDesignContentById(getProjectsFolder(), globalReusableMappingId);
		if ( mirSupplierContent != null )
		{
			BridgeUtils.debugMsg("REUSABLE "+mirSupplierContent);
		}
		// collects all design contents of the directory structure
		ObjectCollector oc = new ObjectCollector(new short[]{278});
		Set<MIRDiDesignContent> dc = oc.collect(directoryStructure);
		for (MIRDiDesignContent mirDiDesignContent : dc)
		{
			if ( mirDiDesignContent.getNativeId().equalsIgnoreCase(globalReusableMappingId) )
			{
				// Skipped when the target is already client of an embedding with this name, so an
				// existing link is never duplicated under the same name.
				if ( mirTargetContent.getClientOfDiEmbedding(connectionName) == null )
				{
					MIRDiEmbedding embedding = new MIRDiEmbedding();
					embedding.setName(connectionName);
					embedding.addClientDiDesignContent(mirTargetContent);
					embedding.addSupplierDiDesignContent(mirDiDesignContent);
				}
			}
		}
	}
			
	/**
	 * A null folder falls back to the projects folder before the id search.
	 */
	public MIRDiDesignContent getMappingDesignContentById(MIRFolder mirFolder, String globalReusableMappingId )
	{
		MIRFolder mirParentFolder = mirFolder;
		if ( mirParentFolder == null )
		{
			mirParentFolder = getProjectsFolder();
		}
		MIRDiDesignContent mirDesignContent =  getDesignContentById(mirParentFolder, globalReusableMappingId);
		return mirDesignContent;
	}

	/**
	 * Same three-level resolution as getProjectMappingsFolder, ending at the Reusable Mappings
	 * child instead.
	 */
	public MIRFolder getProjectReusableMappingsFolder( MapRootContainer odiTarget)
	{
		OdiFolder odiFolder = (OdiFolder)odiTarget.getFolder();
		OdiProject odiProject = (OdiProject)odiTarget.getProject();
		MIRFolder mirTopLevel = searchProjectFolder(odiProject);
		MIRFolder mirParentFolder = null;
		if ( mirTopLevel != null )
		{
			mirParentFolder = searchMIRFolder(mirTopLevel, odiFolder);
			if ( mirParentFolder != null )
			{
				mirParentFolder = (MIRFolder)mirParentFolder.getFolderContent(OBJECT_TYPE_REUSABLEMAPPINGS);
			}
		}
		return mirParentFolder;
	}

   /**
	* Generates the path of the reusable mapping.  For global reusable
	* mappings, it will be "Global Reusable Mappings/$mapping_name$".  For project
	* reusable mappings, "$project_name$/$folder_path$/$mapping_name$".
	* 
	* @param odiReusableMapping the reusable mapping for which to retrieve the path
	* @return the path to the mapping
	*/
   public String getReusableMappingsPath( ReusableMapping odiReusableMapping)
   {
	  String reusableMappingsPath = null;

	  // A null folder is what marks a global reusable mapping. For example, mapping RM in project
	  // P with folder path F1/F2 gives "P/F1/F2/RM", while a global RM gives "Global Reusable
	  // Mappings/RM".
	  if (odiReusableMapping.getFolder() == null)
	  {
		 reusableMappingsPath = "Global Reusable Mappings/"+odiReusableMapping.getName();
	  }
	  else
	  {
		 String folderPath = BridgeUtils.buildFullPath((OdiFolder)odiReusableMapping.getFolder());
		 String projectName=odiReusableMapping.getFolder().getProject().getName();
		 reusableMappingsPath = projectName+"/"+folderPath+"/"+odiReusableMapping.getName();
	  }

	  return reusableMappingsPath;
   }

}
