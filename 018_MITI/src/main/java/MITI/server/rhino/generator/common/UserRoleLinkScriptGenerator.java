/*
 * Writes the JavaScript line for one user-to-role link, always of link type 454, as an indented
 * assignUserGroup call.
 */
package MITI.server.rhino.generator.common;

import MITI.server.services.common.mir.ObjectDefinition;

import java.io.PrintStream;

/**
 * Generates rendering Javascript for User/Role Assignment link 
 * 
 *
 */
public class UserRoleLinkScriptGenerator extends LinkScriptGenerator
{
	public UserRoleLinkScriptGenerator(ObjectDefinition source, ObjectDefinition destination)
	{
		super(source, destination, (short) 454);
	}

	@Override
	public void generateLink(PrintStream outStream)
	{
		// For source id 12 and destination id -4, the line is assignUserGroup(id12, id_4);
		outStream.println("    assignUserGroup(" + ScriptGenerator.getObjectIdVariableName(getSource()) + ", " + ScriptGenerator.getObjectIdVariableName(getDestination()) + ");");
	}

}
