/*
 * Emits restore JavaScript for a user: a lookup by name, a creation call built from its name and
 * three stored attributes, and one role-assignment line per linked role. The roles are read from
 * the repository once, in the constructor, and kept in roles. getOptionalLinks turns them into
 * link generators, which SystemObjectGenerator.generateScript writes after the lookup-or-create
 * block, for positive ids only.
 */
package MITI.server.rhino.generator.common;

import MITI.MIRException;
import MITI.server.rhino.generator.factory.ScriptGeneratorFactory;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;

import java.io.File;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * Javascript generator for User object
 * 
 *
 */
public class UserGenerator extends SystemObjectGenerator
{
	private ArrayList<ObjectDefinition> roles = new ArrayList<ObjectDefinition>();
			
	public UserGenerator(ScriptGeneratorFactory factory, ObjectDefinition owner) throws MIRException, RemoteException, AuthenticationException, AuthorizationException
	{
		super(factory, owner);
		
		// link type 454: user to role assignment
		ObjectDefinition links = factory.getServices().getRepository().singleList(factory.getSession(), this, new short[] { 454 }, null);
		// With no result or no links, roles stays empty and no assignment lines are emitted.
		if(links != null && links.getLinks() != null)
		{
			for(LinkedObject linkedObject : links.getLinks())
			{
				roles.add(linkedObject.getObject());
			}
		}
	}

	@Override
	protected void generateGetExistingObjectScript(File scriptFile, PrintStream outStream) throws MIRException, RemoteException, AuthenticationException, AuthorizationException
	{
		outStream.println("var " + getObjectIdVariableName() + " = getUser(\"" + getEscapedName() + "\");");
	}


	@Override
	protected void generateObjectCreationScript(File scriptFile, PrintStream outStream) throws MIRException, RemoteException, AuthenticationException, AuthorizationException
	{
		// The escaped name is passed twice. Each attribute goes through javaScriptString, so a
		// missing value is written as a bare null rather than a quoted string.
		outStream.println("    " + getObjectIdVariableName() + " = createUser(\"" + getEscapedName() + "\", \"" + getEscapedName() + "\", " + javaScriptString(getAttributeValueValue((short) 295)) + ", " + javaScriptString(getAttributeValueValue((short) 296)) + ", " + javaScriptString(getAttributeValueValue((short) 65)) + ");");
	}
	
	/* (non-Javadoc)
	 * @see MITI.server.rhino.generator.common.ScriptGenerator#getOptionalLinks()
	 */
	@Override
	public List<LinkScriptGenerator> getOptionalLinks()
	{
		// Builds a new list from roles on every call, so the base class list is not consulted here
		// and each caller gets its own fresh list.
		ArrayList<LinkScriptGenerator> newList = new ArrayList<LinkScriptGenerator>();
		for(ObjectDefinition role : roles)
		{
			newList.add(new UserRoleLinkScriptGenerator(this, role));
		}
		
		return newList;
	}
}
