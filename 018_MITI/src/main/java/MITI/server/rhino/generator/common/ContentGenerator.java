/*
 * Base for content generators whose children are reached through link 395. It resolves either the
 * published version or, failing that, the newest child version.
 */
package MITI.server.rhino.generator.common;

import MITI.MIRException;
import MITI.server.rhino.generator.factory.ScriptGeneratorFactory;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;

import java.rmi.RemoteException;

public abstract class ContentGenerator extends FolderContentGenerator {
	public ContentGenerator(ScriptGeneratorFactory factory, ObjectDefinition object) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
		super(factory, object);
	}
	
	@Override
	protected short[] getSupportedChildrenLinks() {
		// Only link 395 is followed when children are gathered.
		return new short[] { 395 };
	}

	protected ObjectDefinition getPublishedVersion() throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
		// Returns the object linked through 811, or null when none is linked.
		return getFactory().getServices().getRepository().getUnaryLink(getFactory().getSession(), this, (short) 811, null);
	}
	
	/**
	 * Returns the published version if one exists; otherwise the child with the largest object id,
	 * or null when there are no children.
	 */
	protected ObjectDefinition getPublishedOrLatestVersion() throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
		ObjectDefinition publishedVersion = getPublishedVersion();
		if(publishedVersion != null) {
			return publishedVersion;
		}
		
		ObjectDefinition children = getFactory().getServices().getRepository().singleList(getFactory().getSession(), this, new short[] { 395 }, null);
		if((children != null) && (children.getLinks() != null)) {
			for(LinkedObject link : children.getLinks()) {
				// With children 10, 14 and 12, the loop keeps 10, then 14, then leaves 14 in
				// place.
				if((publishedVersion == null) || (link.getObject().getObjectId() > publishedVersion.getObjectId())) {
					publishedVersion = link.getObject();
				}
			}
		}
		
		return publishedVersion;
	}
}
