/*
 * Counts, per loaded job, how many times each component name is logged, then writes those counts
 * as a debug report. logProcessBegin opens a new job record that becomes the current one.
 * LogComponent counts names only against that current job, so names logged before the first
 * logProcessBegin are dropped. outputLog prints each job's counts and then a "Total" section
 * merged from all jobs. Everything is held in the one instance from getInstance, so records pile
 * up across jobs for the life of the process.
 */
package MITI.bridges.Talend.Import;

import MITI.messages.MIRTalend.MBI_TALEND;

import java.util.ArrayList;
import java.util.List;

public class LoaderLog  
{
	/**
	 * Holds one component name and its count; equals and hashCode go by name only, so two entries
	 * with the same name are equal whatever their counts.
	 */
	private class ComponentInfo
	{
		private String _componentName;
		private int _usageCnt;
		
		/**
		 * Starts at 1 because an entry is made only when a name first occurs in a job.
		 */
		ComponentInfo(String name) {
			_componentName=name;
			_usageCnt = 1;
		}
		String getComponentName() {return _componentName;}
		int getUsageCount() {return _usageCnt;}
		void addRef() {_usageCnt++;}
		public boolean equals(Object obj)
		{
			boolean eq = false;
			if (obj instanceof ComponentInfo)
			{
				ComponentInfo n = (ComponentInfo)obj;
				eq = n.getComponentName().equals(getComponentName());
			}
			return eq;
		}
		public int hashCode()
		{
			return _componentName.hashCode();
		}

	}
	
	/**
	 * One job's path plus its distinct component names, kept in first-seen order.
	 */
	private class JobInfo
	{
		JobInfo(String jobPath)
		{
			_jobPath=jobPath;
		}
		String _jobPath;
		List<ComponentInfo> _jobComponents = new ArrayList<ComponentInfo>();
		/**
		 * Scans by exact, case-sensitive name: a repeat raises the existing count and a new name
		 * is appended at 1. Example: adding "tMap", "tLog", "tMap" gives tMap #2, tLog #1.
		 */
		void addComponent(String componentName)
		{	
			boolean found=false;
			//update existing one
			for (ComponentInfo compInfo:_jobComponents)
			{
				if (compInfo.getComponentName().equals(componentName))
				{
					compInfo.addRef();
					found=true;
					break;
				}
			}
			//add component if not found
			if (!found)
			{
				ComponentInfo newComp = new ComponentInfo(componentName);
				_jobComponents.add(newComp);
			}
		}
		List<ComponentInfo> getComponents() {return _jobComponents;}
		String getJobName(){return _jobPath;}	
	}
	
	private List<JobInfo> _jobs = new ArrayList<JobInfo>();
	private static LoaderLog _instance;
	private JobInfo _currentJob;
	
	//Singleton
	private LoaderLog(){}
	/**
	 * Creates the shared instance on the first call and returns that same one afterwards.
	 */
	public static LoaderLog getInstance()
	{
		if (_instance==null)
			_instance = new LoaderLog();
		return _instance;
	}
	public void logProcessBegin(String path) 
	{
		// Each call appends a new record, even for a path already seen, so one path begun twice is
		// reported as two jobs.
		_currentJob = new JobInfo(path);
		_jobs.add(_currentJob);
	}
	public void logProcessEnd() 
	{
	}

	/**
	 * Ignored when no job has been begun yet.
	 */
	public void LogComponent(String name) 
	{
		if (_currentJob!=null)
			_currentJob.addComponent(name);
	}
	
	public void outputLog()
	{
		// The total counts jobs, not uses: each job adds a name once. Example: job A uses tMap 3
		// times and job B once, so Total shows tMap #2.
		JobInfo Cumulative = new JobInfo("Total");
		MBI_TALEND.DBG.log("--------------------------------------------");
		for (JobInfo job: _jobs)
		{
			List<ComponentInfo> compList = job.getComponents();
			// Jobs with no components print no heading line.
			if (compList.size()>0)
				MBI_TALEND.DBG.log("Job Name: " + job.getJobName());
			for (int j=0;j<compList.size();j++)
			{
				ComponentInfo clist =compList.get(j);
				MBI_TALEND.DBG.log("\t" + clist.getComponentName()+ " #"+clist.getUsageCount()); 
				
				//add to cumulative list as well
				Cumulative.addComponent(clist.getComponentName());
			}
		}		
		MBI_TALEND.DBG.log("--------------------------------------------");
		List<ComponentInfo> compList = Cumulative.getComponents();
		if (compList.size()>0)
			MBI_TALEND.DBG.log("Job Name: " + Cumulative.getJobName());
		for (int j=0;j<compList.size();j++)
		{
			ComponentInfo clist =compList.get(j);
			MBI_TALEND.DBG.log("\t" + clist.getComponentName()+ " #"+clist.getUsageCount()); 
			
			//add to cumulative list as well
			Cumulative.addComponent(clist.getComponentName());
		}
		MBI_TALEND.DBG.log("--------------------------------------------");	
	}

}
