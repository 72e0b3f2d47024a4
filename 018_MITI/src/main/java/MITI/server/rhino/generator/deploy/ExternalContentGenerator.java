/*
 * Deploy variant of external content: it follows only the published version while collecting
 * generators, adds that version's generator to the shared set and recurses into it.
 */
package MITI.server.rhino.generator.deploy;

import MITI.MIRException;
import MITI.server.rhino.generator.common.ScriptGenerator;
import MITI.server.rhino.generator.factory.ScriptGeneratorFactory;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.mir.ObjectDefinition;

import java.rmi.RemoteException;
import java.util.Set;

public class ExternalContentGenerator extends MITI.server.rhino.generator.common.ExternalContentGenerator {

	public ExternalContentGenerator(ScriptGeneratorFactory factory,
			ObjectDefinition objectDefinition) throws MIRException,
			RemoteException, AuthenticationException, AuthorizationException {
		super(factory, objectDefinition);
	}
	@Override
	public void collectChildren(Set<ScriptGenerator> scriptGenerators)
			throws MIRException, RemoteException, AuthenticationException,
			AuthorizationException {
		// Unlike the configuration and glossary variants, there is no fallback to the latest
		// version; without a published version, no version generator is added.
		ObjectDefinition root = getPublishedVersion();
		if (root != null && !scriptGenerators.contains(root)) {
			ScriptGenerator sg = createGenerator(root);
			scriptGenerators.add(sg);
			// The set already holds the new generator, so repeated visits through the recursion
			// find it present.
			sg.collectChildren(scriptGenerators);
		}

	}


}
