/*
 * Deploy variant of glossary content: while collecting generators, it follows the published
 * version, or the latest one when none is published. It adds that version's generator to the
 * shared set once and recurses into it.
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

public class GlossaryContentGenerator extends MITI.server.rhino.generator.common.GlossaryContentGenerator {

	public GlossaryContentGenerator(ScriptGeneratorFactory factory,
			ObjectDefinition objectDefinition) throws MIRException,
			RemoteException, AuthenticationException, AuthorizationException {
		super(factory, objectDefinition);
	}
	@Override
	public void collectChildren(Set<ScriptGenerator> scriptGenerators)
			throws MIRException, RemoteException, AuthenticationException,
			AuthorizationException {
		ObjectDefinition root = getPublishedOrLatestVersion();
		// Nothing is added when no version exists or the version is already in the set.
		if (root != null && !scriptGenerators.contains(root)) {
			ScriptGenerator sg = createGenerator(root);
			scriptGenerators.add(sg);
			// The add comes before the recursion so that nested collection does not add this
			// version again.
			sg.collectChildren(scriptGenerators);
		}
	}

}
