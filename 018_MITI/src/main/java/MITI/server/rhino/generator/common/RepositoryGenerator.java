package MITI.server.rhino.generator.common;

import MITI.MIRException;
import MITI.server.rhino.generator.factory.ScriptGeneratorFactory;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.mir.ObjectDefinition;

import java.io.File;
import java.io.PrintStream;
import java.rmi.RemoteException;

/**
 * Generates a script snippet restoring repositories
 */
public class RepositoryGenerator extends ScriptGenerator {
    
    /**
     * @param factory the root script generator
     * @param object model object to generate
     */
    public RepositoryGenerator(ScriptGeneratorFactory factory, ObjectDefinition object) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        super(factory, object);
    }

    /**
     * Adds the top level directory reference
     * @param scriptFile the script file to write to
     * @param scriptOutputStream the stream to write to
     * @throws MIRException
     * @throws RemoteException
     */
    public void generateScript(File scriptFile, PrintStream scriptOutputStream) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        // Repositories are never created: the variable always aliases rootId and is counted as
        // reused.
        scriptOutputStream.println("var " + getObjectIdVariableName() + " = rootId;"); // $NON-NLS-N$
        scriptOutputStream.println("RHNO.MSG_RESTORE__REUSED_OBJECT.log(" + getObjectIdVariableName() + ".toString());"); //$NON-NLS-1$
        // keep track of repositories reused
        scriptOutputStream.println("reusedObjectsCount++;"); //$NON-NLS-1$

        // generate the optional links
        for(LinkScriptGenerator generator: getOptionalLinks()) {
            // Links are written after the variable is bound, because they refer to it.
            generator.generateLink(scriptOutputStream);
        }
    }

    /**
     * Returns the list of link types that should be processed.
     * 
     * @return the child link types
     */
    protected short[] getSupportedChildrenLinks() {
        // Child link types processed under a repository.
        return new short[] {890, 429};
    }

}
