package MITI.bridges.Talend.Import;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.talend.designer.core.model.utils.emf.talendfile.impl.ProcessTypeImpl;

/**
 * Both sets are static, so results build up across calls and across folders. A name is never in
 * both sets at once.
 */
public class MasterJobFinder 
{
	static Set<String> rootModel = new HashSet<String>();
	static Set<String> calledModels = new HashSet<String>();
	
	/**
	 * Return the top jobs (jobs not called by any other job through tRunJob)
	 * @param folder
	 */
	public static Set<String> getMasterJobs(ProjectStructure.ProjectFolder folder)  
	{
		for (ProjectStructure.ProjectItem item: folder.getFolderItems().values())
		{
			String key = item.getName();
			//Assume this is "top" job
			//TODO: what resolution is done here when there are 2 "top" jobs that have a common "lower" job?
			if (!calledModels.contains(key) && !rootModel.contains(key))
				rootModel.add(key);

			EList list=item.getItemFileContents();
			if (list!=null)
			{
				for (int j=0;j<list.size();j++)
				{
					EObject obj = (EObject)list.get(j);
					if (obj instanceof ProcessTypeImpl) 
					{
						ProcessTypeWrapper process = new ProcessTypeWrapper((ProcessTypeImpl)obj);
						for(NodeTypeWrapper nwrapper: process.getNodes())
						{
							if (nwrapper.getNode().getComponentName().equals("tRunJob"))
							{
								//Get sub-job name and add to called list
								String jobName = nwrapper.getParameterValue("PROCESS");
								// Disabled tRunJob nodes do not make their target a called job.
								if (nwrapper.isEnabledInTalend())
								{
									if (!calledModels.contains(jobName))
									{
										calledModels.add(jobName);
										rootModel.remove(jobName);
									}
								}
							}
						}
					}
				}
			}
		}
	       	
		//Process Sub-folders
		for (ProjectStructure.ProjectFolder child : folder.getSubfolders())
		{
			// Subfolders are processed after the current folder's items and add to the same shared
			// sets.
			getMasterJobs(child);
		}
		
		return rootModel;
	}
	
}
