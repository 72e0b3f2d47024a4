/*
 * Emits restore JavaScript for system objects whose lookup and creation lines come from
 * subclasses. For a positive object id, the script looks the object up and creates it only if the
 * lookup gives null. It logs and counts the object as restored or reused, then writes each
 * optional link. For any other id, it rebuilds a reference from the stored model id, id, type and
 * name and counts it as reused, with no lookup, creation or links.
 */
package MITI.server.rhino.generator.common;

import MITI.MIRException;
import MITI.sdk.MIRElementType;
import MITI.server.rhino.generator.factory.ScriptGeneratorFactory;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.mir.ObjectDefinition;

import java.io.File;
import java.io.PrintStream;
import java.rmi.RemoteException;

/**
 * Javascript Geneator for well-known system objects (users, usergroups, etc...)
 * 
 *
 */
public abstract class SystemObjectGenerator extends ScriptGenerator
{

	public SystemObjectGenerator(ScriptGeneratorFactory factory, ObjectDefinition owner) throws RemoteException, MIRException, AuthenticationException, AuthorizationException
	{
		super(factory, owner);
	}

	@Override
	public void generateScript(File scriptFile, PrintStream outStream) throws MIRException, RemoteException, AuthenticationException, AuthorizationException
	{
		// Example: object id -3 takes the else branch and writes id_3 = new ObjectDefinition(...),
		// because getObjectIdVariableName turns the minus sign into an underscore.
		if(getObjectId() > 0)
		{
			generateGetExistingObjectScript(scriptFile, outStream);
			outStream.println("if(" + getObjectIdVariableName() + " == null) {");
			// The subclass's creation line lands inside the if block, so it runs only when the
			// lookup found nothing.
			generateObjectCreationScript(scriptFile, outStream);
			outStream.println("    RHNO.MSG_RESTORE__RESTORED_OBJECT.log(" + getObjectIdVariableName() + ".toString());");
			outStream.println("    importedObjectsCount++;");
			outStream.println("} else {");
			outStream.println("    RHNO.MSG_RESTORE__REUSED_OBJECT.log(" + getObjectIdVariableName() + ".toString());");
			outStream.println("    reusedObjectsCount++;");
			outStream.println("}");

			// Links are written after the if/else block, so the id variable is set on both paths
			// before any link line uses it.
			for (LinkScriptGenerator lgen : getOptionalLinks())
			{
				lgen.generateLink(outStream);
			}
		}
		else
		{
			// javaScriptString writes a bare null for a null name, and the element type goes out
			// as a MIRElementType constant name.
			outStream.println(getObjectIdVariableName() + " = new ObjectDefinition(" + getModelId() + ", " + getObjectId() + ", MIRElementType." + MIRElementType.toCppString(getObjectType()) + ", " + javaScriptString(getObjectName()) + ");");
			outStream.println("RHNO.MSG_RESTORE__REUSED_OBJECT.log(" + getObjectIdVariableName() + ".toString());");
			outStream.println("reusedObjectsCount++;");
		}
	}

	/* (non-Javadoc)
	 * @see MITI.server.rhino.generator.common.ScriptGenerator#getSupportedChildrenLinks()
	 */
	@Override
	protected short[] getSupportedChildrenLinks()
	{
		// Returning null makes collectChildren skip the repository query, so system objects add no
		// child generators unless a subclass overrides this.
		return null;
	}

	/**
	 * Generates Javascript for getting a system object
	 * @param scriptFile
	 * @param outStream
	 * @throws MIRException
	 * @throws RemoteException
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 */
	protected abstract void generateGetExistingObjectScript(File scriptFile, PrintStream outStream) throws MIRException, RemoteException, AuthenticationException, AuthorizationException;
	/**
	 * Generates Javascript for creating an object
	 * @param scriptFile
	 * @param outStream
	 * @throws MIRException
	 * @throws RemoteException
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 */
	protected abstract void generateObjectCreationScript(File scriptFile, PrintStream outStream) throws MIRException, RemoteException, AuthenticationException, AuthorizationException;
}
