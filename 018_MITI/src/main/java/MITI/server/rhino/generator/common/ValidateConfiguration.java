/*
 * Emits a JavaScript block that starts a configuration validation for the owner object and waits
 * until that operation completes before the script continues.
 */
package MITI.server.rhino.generator.common;

import MITI.server.services.common.mir.ObjectDefinition;

import java.io.PrintStream;

/**
 * Post-restore configuration validation script generator.
 * 
 *
 */
public class ValidateConfiguration extends PostScriptGenerator
{
	public ValidateConfiguration(ObjectDefinition owner)
	{
		super(owner);
	}

	/* (non-Javadoc)
	 * @see MITI.server.rhino.generator.common.PostScriptGenerator#getName()
	 */
	public String getName()
	{
		return "validateConfiguration";
	}

	public void generate(PrintStream outStream)
	{
		outStream.println("    //" + getName());
		outStream.println("    var opId = startConfigurationValidationOperation(" + ScriptGenerator.getObjectIdVariableName(getOwner()) + ");");
		outStream.println("    try {");
		outStream.println("        useInfoForStatus(true);");
		outStream.println("        waitOperationCompletion(opId);");
		// The finally block turns useInfoForStatus back off even when waitOperationCompletion
		// throws, so the setting does not stay on for later script steps.
		outStream.println("    } finally {");
		outStream.println("        useInfoForStatus(false);");
		outStream.println("    }");
		outStream.println();
	}
}
