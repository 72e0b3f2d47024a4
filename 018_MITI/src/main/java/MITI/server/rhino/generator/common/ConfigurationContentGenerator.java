/*
 * Emits script that finds or creates a configuration content by name under its parent. When the
 * factory exports system objects, it also makes this configuration the default of each linked user
 * group.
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

public class ConfigurationContentGenerator extends ContentGenerator {
	public ConfigurationContentGenerator(ScriptGeneratorFactory factory, ObjectDefinition object) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
		super(factory, object);
	}
	
	@Override
	protected void generateGetExistingObjectScript(File tmpFolder, PrintStream out) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
		// The script looks the object up by its parent's path plus "/" and the escaped name; the
		// creation line runs when that lookup gives nothing.
		out.println("var " + getObjectIdVariableName() + " = getId(getPath(" + getParentIdVariableName() + ") + \"/" + getEscapedName() + "\");");
	}
	
	@Override
	protected void generateObjectCreationScript(File tmpFolder, PrintStream out) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
		out.println("    " + getObjectIdVariableName() + " = createConfigurationContent(\"" + getEscapedName() + "\", " + getParentIdVariableName() + ");");
	}
	
	@Override
	protected void generateSetPropertiesScript(File tmpFolder, PrintStream out) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
		// Base properties are written first, so the user-group calls come after them.
		super.generateSetPropertiesScript(tmpFolder, out);
		
		if(getFactory().isExportSystemObjects()) {
			// One list over link 456 gives the user groups; a null result or null link array emits
			// nothing.
			ObjectDefinition userGroup = getFactory().getServices().getRepository().singleList(getFactory().getSession(), this, new short[] { 456 }, null);
			if((userGroup != null) && (userGroup.getLinks() != null)) {
				for(LinkedObject link : userGroup.getLinks()) {
					// Each group's variable is built from the linked object, so it is expected to
					// be declared earlier in the script.
					out.println("setUserGroupDefaultConfiguration(" + getObjectIdVariableName(link.getObject()) + "," + getObjectIdVariableName() + ");");
				}
			}
		}
	}
}
