package MITI.server.rhino.generator.common;

import MITI.MIRException;
import MITI.sdk.MIRAttributeType;
import MITI.server.rhino.generator.factory.ScriptGeneratorFactory;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.ObjectDefinition;

import java.io.File;
import java.io.PrintStream;
import java.rmi.RemoteException;

/** 
 * Generator for regenerating USER and USERGROUP objects
 * 
 *
 */
public abstract class UserObjectGenerator extends ScriptGenerator
{
	public UserObjectGenerator(ScriptGeneratorFactory factory, ObjectDefinition owner) throws RemoteException, MIRException, AuthenticationException, AuthorizationException
	{
		super(factory, owner);
	}


	@Override
	public void generateScript(File scriptFile, PrintStream outStream) throws MIRException, RemoteException, AuthenticationException, AuthorizationException
	{
		// Unlike SystemObjectGenerator, this always looks up or creates the object, whatever the
		// sign of the id.
		generateGetExistingObjectScript(scriptFile, outStream);
		outStream.println("if(" + getObjectIdVariableName() + " == null) {");
		generateObjectCreationScript(scriptFile, outStream);
		outStream.println("    RHNO.MSG_RESTORE__RESTORED_OBJECT.log(" + getObjectIdVariableName() + ".toString());");
		outStream.println("    importedObjectsCount++;");
		outStream.println("} else {");
		outStream.println("    RHNO.MSG_RESTORE__REUSED_OBJECT.log(" + getObjectIdVariableName() + ".toString());");
		outStream.println("    reusedObjectsCount++;");
		outStream.println("}");
		// Properties are written after the if block so setAttribute and setUdp target the id
		// variable on both the created and the reused path. Links are written last.
		generateSetPropertiesScript(scriptFile, outStream);
		
		for (LinkScriptGenerator lgen : getOptionalLinks())
		{
			lgen.generateLink(outStream);
		}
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

	/**
	 * Generates block of JavaScript with directives to assign properties to users and usergroups
	 * @param scriptFile
	 * @param outStream
	 * @throws MIRException
	 * @throws RemoteException
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 */
	protected void generateSetPropertiesScript(File scriptFile, PrintStream outStream) throws MIRException, RemoteException, AuthenticationException, AuthorizationException
	{
		if (getAttributes() != null)
		{
			for (AttributeValue attribute : getAttributes())
			{
				// Null or empty values produce no line.
				if(attribute.getValue() != null && attribute.getValue().length() > 0)
				{
					if(attribute._isUdp())
					{
						// UDPs are written only when the factory is set to export system objects.
						// Other attributes are written regardless of that setting.
						if(getFactory().isExportSystemObjects())
						{
							outStream.println("setUdp(\"" + escapeJavaScript(attribute.getName()) + "\", \"" + escapeJavaScript(attribute.getValue()) + "\", " + getObjectIdVariableName() + ");");
						}
					}
					else
					{
						// Types in NON_EXPORTABLE_ATTRIBUTES are left out. The value is always
						// written as a quoted, escaped string.
						if(!NON_EXPORTABLE_ATTRIBUTES.contains(attribute.getType()))
						{
							outStream.println("setAttribute(MIRAttributeType." + MIRAttributeType.toCppString(attribute.getType()) + ", \"" + escapeJavaScript(attribute.getValue()) + "\", " + getObjectIdVariableName() + ");");
						}
					}
				}
			}
		}		
	}
}
