/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): the universes and connections
 * of the repository of the context's session, by path: the titles of the folders below the
 * application folder (SI_ID 95) and of the object, e.g. /Universes/Sales/eFashion or
 * /Connections/pg. An object's file (SI_FILES) holds its universe or connection.
 */
package com.sap.sl.sdk.authoring.cms;

import com.sap.sl.sdk.authoring.commons.SlResource;
import com.sap.sl.sdk.authoring.connection.Connection;
import com.sap.sl.sdk.framework.SlContext;
import com.sap.sl.sdk.framework.SlException;

import java.io.File;
import java.util.List;

import standin.cms.Cms;
import standin.cms.InfoObject;
import standin.sl.SlFiles;

public class CmsResourceService
{
	private final SlContext context;

	public CmsResourceService(SlContext context)
	{
		this.context = context;
	}

	private File file(String path) throws SlException
	{
		if (!(context.getSession() instanceof Cms.Session))
			throw new SlException("No repository session");
		Cms cms = ((Cms.Session) context.getSession()).getCms();
		int parent = 95;
		InfoObject object = null;
		try
		{
			for (String title : path.split("/"))
			{
				if (title.isEmpty())
					continue;
				object = null;
				for (InfoObject child : cms.query("SELECT SI_ID FROM CI_APPOBJECTS WHERE SI_PARENTID=" + parent))
					if (child.getTitle().equals(title))
						object = child;
				if (object == null)
					throw new SlException("The repository has no object " + path);
				parent = object.getID();
			}
		}
		catch (com.crystaldecisions.sdk.exception.SDKException e)
		{
			throw new SlException(e.getMessage(), e);
		}
		List<File> files = object == null ? null : object.files();
		if (files == null || files.isEmpty())
			throw new SlException("The repository object " + path + " has no file");
		return files.get(0);
	}

	/** Writes the resources of a universe of the repository into a new folder of a folder; the path of its business layer. */
	public String retrieveUniverse(String path, String folder, boolean saveForAllUsers) throws SlException
	{
		return SlFiles.retrieve(file(path), new File(folder));
	}

	public Connection loadConnection(String path) throws SlException
	{
		SlResource connection = SlFiles.load(file(path));
		if (!(connection instanceof Connection))
			throw new SlException("The repository object " + path + " is no connection");
		return (Connection) connection;
	}

	public void close(SlResource resource)
	{
	}
}
