/*
 * Deploy generator for an external version: after the base attribute harvesting, it emits a model
 * import operation that runs under the parent content's variable. It waits for the operation to
 * finish and updates the failed or imported counters in the script. The version variable stays
 * null on failure, so the block that the base class emits after harvesting is skipped.
 */
package MITI.server.rhino.generator.deploy;

import MITI.MIRException;
import MITI.server.rhino.generator.common.VersionGenerator;
import MITI.server.rhino.generator.factory.ScriptGeneratorFactory;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.mir.ObjectDefinition;

import java.io.File;
import java.io.PrintStream;
import java.rmi.RemoteException;

public class ExternalVersionGenerator extends VersionGenerator {

	public ExternalVersionGenerator(ScriptGeneratorFactory factory,
			ObjectDefinition objectDefinition) throws MIRException,
			RemoteException, AuthenticationException, AuthorizationException {
		super(factory, objectDefinition);
	}

	@Override
	protected void generateVersionHarvestingScript(File importFolder, PrintStream out) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
		super.generateVersionHarvestingScript(importFolder, out);
		// Declared null first so that a failed import reaches the base class's null check with no
		// object.
		out.println("var " + getObjectIdVariableName() + " = null;");
		// Uses the parent content's variable; getRequiredObjects includes that content as a
		// dependency.
		out.println("var opId = startModelImportOperation(versionAttributes, " + getObjectIdVariableName(getContentId()) + ");");
		out.println("try {");
		// Switched off again in the finally block, even if waiting for the operation throws.
		out.println("    useInfoForStatus(true);");
		out.println("    if(!waitOperationCompletion(opId)) {");
		out.println("        RHNO.MSG_RESTORE__FAILED_TO_RESTORE_OBJECT.log();");
		out.println("        failedImportsCount++;");
		out.println("    } else {");
		// Only set on success; failures log a message and bump failedImportsCount instead.
		out.println("        " + getObjectIdVariableName() + " = getOperationObject(opId);");
		out.println("        RHNO.MSG_RESTORE__RESTORED_OBJECT.log(" + getObjectIdVariableName() + ".toString());");
		out.println("        importedObjectsCount++;");
		out.println("    }");
		out.println("} finally {");
		out.println("    useInfoForStatus(false);");
		out.println("}");		
	}
}
