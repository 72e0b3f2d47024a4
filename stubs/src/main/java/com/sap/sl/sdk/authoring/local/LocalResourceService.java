/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): the universes and resources
 * in files of this machine.
 */
package com.sap.sl.sdk.authoring.local;

import com.sap.sl.sdk.authoring.commons.SlResource;
import com.sap.sl.sdk.framework.IStatus;
import com.sap.sl.sdk.framework.SlException;

import java.io.File;

import standin.sl.SlFiles;

public class LocalResourceService
{
	/** Writes the resources of a universe file into a new folder of a folder; the path of its business layer. */
	public String retrieve(String universePath, String folder) throws SlException
	{
		File universe = new File(universePath);
		if (!universe.isFile())
			throw new SlException("The universe " + universePath + " does not exist");
		return SlFiles.retrieve(universe, new File(folder));
	}

	public SlResource load(String path) throws SlException
	{
		return SlFiles.load(new File(path));
	}

	public IStatus save(SlResource resource, String path, boolean overwrite) throws SlException
	{
		File file = new File(path);
		if (file.exists() && !overwrite)
			throw new SlException("The file " + path + " exists");
		SlFiles.save(resource, file);
		return SlFiles.status(true, "Saved " + path);
	}

	public void close(SlResource resource)
	{
	}
}
