/*
 * Loads a Talend project folder in one of two ways. browse loads the structure in browse-only mode
 * and returns it as a directory structure model. importModel loads the structure fully, creates
 * the repository context import kept in contextImport, then runs ETLProcessor2 over the models
 * before the connections.
 */
package MITI.bridges.Talend.Import;

import MITI.bridges.Talend.Import.Processor.ETLProcessor2;
import MITI.bridges.Talend.Import.Processor.RepositoryContextImport;
import MITI.sdk.MIRDirectoryStructureModel;

public class TalendModelLoaderEx {
	
	ImportOptions _options;
	
	public TalendModelLoaderEx(ImportOptions opts)
	{
		_options = opts;
	}
	
	public MIRDirectoryStructureModel browse() {
		ProjectStructure struct = getProjectStructure(true);
		return struct.toStructureModel();
	}
	
	private ProjectStructure getProjectStructure(boolean imvBrowseOnly) {
		ProjectStructure struct = new ProjectStructure(imvBrowseOnly);
		struct.LoadStructure(_options.getProjectFolder());
		return struct;
	}

	/**
	 * Null until importModel assigns it.
	 */
	public RepositoryContextImport contextImport = null;
	public void importModel() {
		ProjectStructure projStructure = getProjectStructure(false);		  		   		  
		
		contextImport = new RepositoryContextImport(projStructure);
		
		ETLProcessor2 processor = new ETLProcessor2(_options, projStructure);
		processor.processModels(projStructure);
		processor.processConnection(projStructure);
	}
	

}
