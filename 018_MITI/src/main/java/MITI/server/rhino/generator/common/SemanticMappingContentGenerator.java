/*
 * Supplies the two script pieces for a semantic mapping content object: a lookup by path under its
 * parent, and a creation call under that same parent.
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
 * Javascript generator for SemanticMappingContent object
 * 
 *
 */
public class SemanticMappingContentGenerator extends ContentGenerator
{

	public SemanticMappingContentGenerator(ScriptGeneratorFactory factory, ObjectDefinition owner) throws MIRException, RemoteException, AuthenticationException, AuthorizationException
	{
		super(factory, owner);
	}

	@Override
	protected void generateGetExistingObjectScript(File scriptFile, PrintStream outStream) throws MIRException, RemoteException, AuthenticationException, AuthorizationException
	{
		// The path is the parent's path, a slash and the escaped name. For object id 9, parent
		// variable id7 and name Map "A", the line reads var id9 = getId(getPath(id7) + "/Map
		// \"A\"");
		outStream.println("var " + getObjectIdVariableName() + " = getId(getPath(" + getParentIdVariableName() + ") + \"/" + getEscapedName() + "\");");
	}


	@Override
	protected void generateObjectCreationScript(File scriptFile, PrintStream outStream) throws MIRException, RemoteException, AuthenticationException, AuthorizationException
	{
		// Assigns without var, reusing the variable declared by the lookup line, so that line must
		// already have been emitted earlier in the same script.
		outStream.println("    " + getObjectIdVariableName() + " = createSemanticMappingContent(\""	+ getEscapedName() + "\", " + getParentIdVariableName()	+ ");");
	}

}
