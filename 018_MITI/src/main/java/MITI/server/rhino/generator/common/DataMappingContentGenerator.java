/*
 * Generates find-or-create script for data-mapping content under its parent. Type 338 is handled
 * as physical and needs the logical content linked through 1079. That logical object is then a
 * required object and an argument of the creation call.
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
import java.util.Set;

public class DataMappingContentGenerator extends ContentGenerator {
	/**
	 * Decided once from the object type and used to choose the creation call.
	 */
	private boolean isPhysical = false;
	/**
	 * Set only for physical content; stays null when the object is not type 338.
	 */
	private ObjectDefinition logicalId = null;
	
	public DataMappingContentGenerator(ScriptGeneratorFactory factory, ObjectDefinition object) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
		super(factory, object);
		
		isPhysical = (getObjectType() == 338);
		if(isPhysical) {
			// A physical mapping may lack the link, in which case logicalId stays null and nothing
			// extra is required.
			logicalId = getFactory().getServices().getRepository().getUnaryLink(getFactory().getSession(), this, (short) 1079, null);
		}
	}

	@Override
	public Set<ObjectDefinition> getRequiredObjects() throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
		Set<ObjectDefinition> result = super.getRequiredObjects();
		// Listing the logical content as required lets its variable exist before the physical
		// creation line uses it.
		if(logicalId != null) {
			result.add(logicalId);
		}
		
		return result;
	}
	
	@Override
	protected void generateGetExistingObjectScript(File tmpFolder, PrintStream out) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
		out.println("var " + getObjectIdVariableName() + " = getId(getPath(" + getParentIdVariableName() + ") + \"/" + getEscapedName() + "\");");
	}
	
	@Override
	protected void generateObjectCreationScript(File tmpFolder, PrintStream out) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
		if(isPhysical) {
			// The logical content's variable is passed between the name and the parent.
			out.println("    " + getObjectIdVariableName() + " = createPhysicalDataMappingContent(\"" + getEscapedName() + "\", " + getObjectIdVariableName(logicalId) + ", " + getParentIdVariableName() + ");");
		} else {
			out.println("    " + getObjectIdVariableName() + " = createLogicalDataMappingContent(\"" + getEscapedName() + "\", " + getParentIdVariableName() + ");");
		}
	}
}
