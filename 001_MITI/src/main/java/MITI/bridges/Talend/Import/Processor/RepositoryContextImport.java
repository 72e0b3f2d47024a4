/*
 * Imports a repository context item as a design content that holds a single model named "Context",
 * keeping one result per item id. getRepositoryContext finds the item through the
 * ProjectStructure. If the first object in the item's file is a ContextTypeImpl, it hands that
 * object to importContextType. importContextType builds the design content, attaches it to the
 * item's target folder and fills the model's parameters through ETLProcessor2.loadParameters.
 */
package MITI.bridges.Talend.Import.Processor;

import MITI.bridges.Talend.Common.Wrappers.ContextTypeWrapper;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFolder;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.talend.designer.core.model.utils.emf.talendfile.ContextType;
import org.talend.designer.core.model.utils.emf.talendfile.impl.ContextTypeImpl;

public class RepositoryContextImport {

	ProjectStructure projectStructure;
	
	/**
	 * Cache keyed by project item id. Only non-null results are stored, so an item with no content
	 * or with a non-context first object is read again on every call.
	 */
	Map<String, MIRDiDesignContent> importedContexts = new HashMap<String, MIRDiDesignContent>();
	public RepositoryContextImport(ProjectStructure projectStructure)
	{
		this.projectStructure = projectStructure;
	}
	
	public MIRDiDesignContent getRepositoryContext(String id)
	{
		MIRDiDesignContent res = importedContexts.get(id);
		
		if (res != null)
		{
			return res;
		}
		
		ProjectStructure.ProjectItem item = projectStructure.getProjectItemById(id);
		MIRFolder folder = ETLProcessor2.getTargetMIRFolder(item);
		
		EList<EObject> contents =  item.getItemFileContents();

		
		
		// If the file is empty or its first object is not a context, res stays null and null is
		// returned.
		if (contents.size() > 0)
		{
			Object firstObj = contents.get(0);
			if ( firstObj instanceof ContextTypeImpl )
			{
				ContextTypeWrapper ctw = new ContextTypeWrapper((ContextType)firstObj);
				
				res = importContextType(item.getName(),ctw,folder);
				if ( res != null)
					importedContexts.put(id, res);

			}
		}

		return res;
	}
	
	private MIRDiDesignContent importContextType(String name, ContextTypeWrapper ctw,
			MIRFolder folder) {
		
		// Create Context Design
		MIRDiDesignContent designContent = new MIRDiDesignContent();
		designContent.setName(name + ".Context");
		designContent.setDescription(name);
		MIRDiModel dataModel = new MIRDiModel();
		MIRTalendImport.createMetadataOrigin(dataModel);
		dataModel.setName("Context");
				
		designContent.addModel(dataModel);
		
		// With no target folder, the design content is still built and returned but belongs to no
		// folder.
		if (folder != null)
			folder.addFolderContentUniqueName(designContent);
		
		// Load Parameters
		ETLProcessor2.loadParameters(ctw.getContextType(), dataModel);
		
	
		return designContent;
		
	}
	
}
