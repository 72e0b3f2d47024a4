/*
 * Maps the shell's navigation and editing operations onto the repository service that the
 * SessionContext supplies, passing that context's session handle with every call. Listing returns
 * the sorted, de-duplicated targets of the source object's links. Folder creation walks a
 * slash-separated path one segment at a time, reusing folders it finds along the way. Linking
 * first reads the source's links, so an existing identical link is not added twice.
 */
package MITI.server.rhino;

import MITI.MIRException;
import MITI.messages.MIRRhino.RHNO;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;

import java.rmi.RemoteException;
import java.util.TreeSet;

/**
 * Object context implementation to deal with the MIR.
 *
 */
public class RepositoryObjectContext extends ObjectContext
{
	/**
	 * Constructor.
	 * 
	 * @param id the initial object identifier
	 */
	public RepositoryObjectContext(ObjectIdentifier id) 
	{
		super(id);
	}
	
	@Override
	public ObjectIdentifier getRootObjectId() 
	{
		return Repository.ROOT;
	}

	@Override
	public ObjectIdentifier[] ls( SessionContext context, ObjectIdentifier id) throws MIRException, RemoteException, AuthenticationException, AuthorizationException 
	{
		// build the set of directories and objects (sorted) in the given directory
		TreeSet<ObjectIdentifier> children = new TreeSet<ObjectIdentifier>();
		// The listing covers only the link types in this array; the TreeSet drops a child reached
		// through several link types and orders the result.
		ObjectDefinition objDef = context.getRepository().singleList(context.getSessionId(), id, new short[] {
			890,
			893,
			894,
			395,
			595,
			400
		}, null);
		// A null definition or a null link array gives an empty result array, never null.
		if (objDef != null && objDef.getLinks() != null)
		{
			for (LinkedObject linkedObj : objDef.getLinks()) 
			{
				children.add(linkedObj.getObject());
			}
		}

		// return the result
		return children.toArray(new ObjectIdentifier[children.size()]);
	}

	@Override
	public ObjectIdentifier createFolder(SessionContext context, ObjectIdentifier id, String folderName) throws MIRException,
		RemoteException, AuthenticationException, AuthorizationException, LicenseException
	{
		if (folderName == null)
		{
			throw new IllegalArgumentException();
		}

		// resolve the path
		ObjectIdentifier objId = null;
		String path;
		// A leading slash makes the path absolute, starting at the repository root; the slash is
		// stripped so the loop sees only segment names, otherwise segments are created below id.
		if (folderName.startsWith("/")) 
		{
			objId = Repository.ROOT;
			path = "/";
			folderName = folderName.substring(1);
		}
		else 
		{
			path = this.getPath(context, id);
			objId = id;
		}
		// The path must end with a slash because each loop pass appends "name/".
		if (!path.endsWith("/"))
		{
			path += "/";
		}

		// loop and create successively all the requested folders
		while (folderName != null)
		{
			// extract the next folder name
			String nextFolderName;
			// For "a/b" the first pass takes "a" and keeps "b"; the second takes "b" and sets
			// folderName to null, which ends the loop.
			int slash = folderName.indexOf("/");
			if (slash < 0) 
			{
				nextFolderName = folderName;
				folderName = null;
			}
			else 
			{
				nextFolderName = folderName.substring(0, slash);
				folderName = folderName.substring(slash + 1);
			}
			// Empty segments (from "//" or a trailing slash), "." and ".." throw; folders made for
			// earlier segments have already been created by then.
			if (nextFolderName.length() == 0 || ".".equals(nextFolderName) || "..".equals(nextFolderName))
			{
				throw new IllegalArgumentException(RHNO.ERR_INVALID_FOLDER_NAME.getMessage(nextFolderName));
			}

			// check if the folder already exists
			ObjectIdentifier dirId = null;
			// Only intermediate segments are looked up, through the current object context; the
			// last segment always goes to create.
			if (folderName != null)
			{
				dirId = context.getObjectContext().getId(context, path + "/" + nextFolderName);
			}

			// create the folder object
			if (dirId == null)
			{
				// Each new folder is created under the previous one, and its identifier becomes
				// the parent for the next segment.
				objId = context.getRepository().create(context.getSessionId(), (short)157, nextFolderName, null, objId);
			}
			else 
			{
				objId = dirId;
			}

			// next folder path
			path += nextFolderName + "/";
		}

		// The identifier of the deepest folder, or id itself if the loop never ran.
		return objId;
	}

	@Override
	public void move(SessionContext context, ObjectIdentifier srcId, ObjectIdentifier targetId) throws MIRException, RemoteException, AuthenticationException, AuthorizationException 
	{
		context.getRepository().move(context.getSessionId(), srcId, targetId);
	}

	@Override
	public void delete(SessionContext context, ObjectIdentifier objId) throws MIRException, RemoteException, AuthenticationException, AuthorizationException 
	{
		context.getRepository().singleDelete(context.getSessionId(), objId);
	}

	@Override
	public void setAttributeValue(SessionContext context, ObjectIdentifier objId, short attrLID, String value) throws MIRException, 
		RemoteException, AuthenticationException, AuthorizationException 
	{
		// One attribute value, typed by attrLID, is sent in a single set call.
		AttributeValue[] attrs = new AttributeValue[1];
		attrs[0] = new AttributeValue();
		attrs[0].setType(attrLID);
		attrs[0].setValue(value);
		context.getRepository().set(context.getSessionId(), objId, attrs);
	}

	@Override
	public void link(SessionContext context, ObjectIdentifier src, ObjectIdentifier targetId, int linkLID) throws MIRException, 
		RemoteException, AuthenticationException, AuthorizationException 
	{
		// get the links for the source object
		ObjectDefinition objDef = context.getRepository().singleList(context.getSessionId(), src, null, null);
		if (objDef != null && objDef.getLinks() != null)
		{
			// search the link
			for (LinkedObject link : objDef.getLinks()) 
			{
				// A link to the same target with the same link identifier ends the method, so a
				// repeated call adds nothing.
				if (link.getObject().equals(targetId) && link.getLinkIdentifier().equals(linkLID))
				{
					// the link already exists
					return;
				}
			}
		}

		// create the specified link
		context.getRepository().link(context.getSessionId(), src, targetId, (short)linkLID);
	}

	@Override
	public void unlink(SessionContext context, ObjectIdentifier src, ObjectIdentifier targetId, short linkLID) throws MIRException, 
		RemoteException, AuthenticationException, AuthorizationException 
	{
		context.getRepository().unlink(context.getSessionId(), src, targetId, linkLID);
	}

	@Override
	public void setUdpValue(SessionContext context, ObjectIdentifier objId, String attr, String value) throws MIRException, RemoteException, 
		AuthenticationException, AuthorizationException 
	{
		// The user-defined property is addressed by name rather than by a numeric attribute type.
		context.getRepository().set(context.getSessionId(), objId, new AttributeValue[] {new AttributeValue(attr, value)});
	}
}
