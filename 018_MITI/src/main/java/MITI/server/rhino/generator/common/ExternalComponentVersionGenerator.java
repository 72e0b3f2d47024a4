/*
 * Generates a script line that resolves an external component's represented version through the
 * latest multi-model version. That multi-model version is looked up at construction, added to the
 * required objects, and used to locate the component's internal id when the script is written.
 */
package MITI.server.rhino.generator.common;

import MITI.MIRException;
import MITI.server.rhino.generator.factory.ScriptGeneratorFactory;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.io.File;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.Set;

public class ExternalComponentVersionGenerator extends ScriptGenerator {
	private ObjectDefinition mmVersionId = null;
	
	public ExternalComponentVersionGenerator(ScriptGeneratorFactory factory, ObjectDefinition object) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
		super(factory, object);
		
		// Fetched once here; both getRequiredObjects and generateScript use this value.
		mmVersionId = getFactory().getServices().getRepository().getLatestMultiModelVersion(getFactory().getSession(), object);
	}

	@Override
	public Set<ObjectDefinition> getRequiredObjects() throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
		Set<ObjectDefinition> result = super.getRequiredObjects();
		// The multi-model version is added without a null check, unlike the optional links of
		// other generators.
		result.add(mmVersionId);
		
		return result;
	}
	
	@Override
	protected short[] getSupportedChildrenLinks() {
		// Returning null means no child links are followed for this object.
		return null;
	}
	
	@Override
	public void generateScript(File tmpFolder, PrintStream out) throws MIRException, RemoteException, AuthenticationException,  AuthorizationException {
		// Finds this component's object id inside the multi-model version; the script pairs that
		// id with the multi-model version's variable.
		ObjectIdentifier versionId = getFactory().getServices().getRepository().getInternalContentId(getFactory().getSession(), this, mmVersionId);

		out.println("var " + getObjectIdVariableName() + " = getRepresentedVersion(new ObjectIdentifier(" + getObjectIdVariableName(mmVersionId)  + ".getObjectId(), " + versionId.getObjectId() + "));");
	}
}
