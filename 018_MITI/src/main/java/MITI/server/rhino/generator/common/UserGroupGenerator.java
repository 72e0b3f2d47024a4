/*
 * Emits restore JavaScript for a user group: a lookup by name, and a creation call with the
 * escaped name and two stored attributes. Unlike its base class, it reports a child link type, so
 * collectChildren follows those links and adds a generator for each linked object.
 */
package MITI.server.rhino.generator.common;

import MITI.MIRException;
import MITI.server.rhino.generator.factory.ScriptGeneratorFactory;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.mir.ObjectDefinition;

import java.io.File;
import java.io.PrintStream;
import java.rmi.RemoteException;

/**
 * Rhino script generator for UserGroup objects
 * 
 *
 */
public class UserGroupGenerator extends SystemObjectGenerator
{
	public UserGroupGenerator(ScriptGeneratorFactory factory, ObjectDefinition owner) throws MIRException, RemoteException, AuthenticationException, AuthorizationException
	{
		super(factory, owner);
	}

	@Override
	protected void generateGetExistingObjectScript(File scriptFile, PrintStream outStream) throws MIRException, RemoteException, AuthenticationException, AuthorizationException
	{
		outStream.println("var " + getObjectIdVariableName() + " = getUserGroup(\"" + getEscapedName() + "\");");
	}

	/* (non-Javadoc)
	 * @see MITI.server.rhino.generator.common.ScriptGenerator#getSupportedChildrenLinks()
	 */
	@Override
	protected short[] getSupportedChildrenLinks()
	{
		// Each call returns a fresh one-element array; collectChildren then recurses into every
		// new generator it creates from these links.
		return new short[]  { 453 }; 
	}
	
	@Override
	protected void generateObjectCreationScript(File scriptFile, PrintStream outStream) throws MIRException, RemoteException, AuthenticationException, AuthorizationException
	{
		// The first attribute is quoted and escaped through javaScriptString. The second is
		// concatenated raw, so its stored text must already be valid JavaScript, and a null value
		// is written as null.
		outStream.println("    " + getObjectIdVariableName() + " = createUserGroup(\"" + getEscapedName() + "\", " + javaScriptString(getAttributeValueValue((short) 65)) + ", "	+ getAttributeValueValue((short) 263) + ");");
	}
}
